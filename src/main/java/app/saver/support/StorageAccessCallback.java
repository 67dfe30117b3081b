package app.saver.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;

import java.util.Objects;

import app.statussaver.pages.StatusListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * source is cast differently in each callback: onActivityResult expects a MainActivity and onRefresh expects a
 * StatusListFragment, so a source of the wrong type throws ClassCastException.
 */
public final class StorageAccessCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final Object source;

    public StorageAccessCallback(Object source) {
        this.source = source;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = (MainActivity) this.source;
        // The result of the media folder picker: the chosen tree's read and write grant is
        // persisted, so the statuses can still be listed through it after a restart.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A persistable grant is taken only when the result code is RESULT_OK and getData() holds an Intent; any other result
        // does nothing.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ContentResolver contentResolver = mainActivity.getContentResolver();
            Uri data = result.getData().getData();
            Intrinsics.checkNotNull(data);
            // 3 = read and write URI permission
            contentResolver.takePersistableUriPermission(data, 3);
        }
    }

    /**
     * Pull to refresh: reloads the fragment's section, whose observer then stops the spinner.
     */
    @Override
    public final void onRefresh() {
        ((StatusListFragment) this.source).reloadSection();
    }
}
