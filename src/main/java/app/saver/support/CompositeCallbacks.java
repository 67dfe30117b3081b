/*
 * Groups small callbacks that need no state beyond kind. onComplete ignores the finished task for
 * every kind, so it only marks the end of a review flow. The consent failure hook does nothing.
 * onApplyWindowInsets pads a view by the system bar insets, and readVersion returns the app's
 * declared minimum SDK as text.
 */
package app.saver.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small callbacks told apart by kind: 0 is the consent failure listener and a review completion
 * listener; 1 is the review-launch completion listener and AllUsersActivity's insets listener.
 */
public final class CompositeCallbacks implements OnCompleteListener, OnApplyWindowInsetsListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Only onComplete reads it, and both of its branches do the same null check and return, so
     * every value behaves alike.
     */
    public final int kind;

    public CompositeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // The review flow of DisplayMedia or AllMessagesActivity has ended; nothing follows.
                Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
                return;
            default:
                // MainActivity's review flow has ended; nothing follows.
                Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
                return;
        }
    }

    /** A failed consent update is ignored: the ad SDK then stays uninitialized. */
    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
    }

    /**
     * Returns minSdkVersion from the app's ApplicationInfo as a string, for example "21". It
     * returns an empty string when there is no ApplicationInfo or the device runs below API 24,
     * where that field does not exist.
     */
    public String readVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat state) {
        Intrinsics.checkNotNullParameter(view, "v");
        // 7 = status bars, navigation bars and caption bar
        Insets insets = state.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // Replaces all four paddings with the bar insets. For example, top 63 and bottom 126 on a
        // device with those bar heights keep the content clear of the bars. Any padding set in the
        // layout is overwritten.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returns the insets unconsumed so child views still receive them.
        return state;
    }
}
