/*
 * Pads a view by the system-bar insets and completes task continuations with -1. The type value is
 * stored at construction and is not read by the methods here.
 */
package app.recover.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * AllMessagesActivity's window-insets listener (type 0), and a task continuation. The other types'
 * behaviours belonged to library code merged into this class and are gone; `type` is still kept.
 */
public final class AppHelper implements
        OnApplyWindowInsetsListener,
        Continuation {

    public final int type;

    public AppHelper(int type) {
        this.type = type;
    }

    /**
     * Ignores the task and always yields the boxed Integer -1.
     */
    @Override
    public final Object then(Task request) {
        return -1;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "v");
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Replaces the view's existing padding with the inset sizes, for example 24 at the top for
        // a status bar and 48 at the bottom for a navigation bar.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returns the insets unconsumed, so dispatch can carry them on past this view.
        return windowInsets;
    }
}
