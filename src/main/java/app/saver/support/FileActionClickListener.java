/*
 * Turns a click on the preview's Save button into a background save. The activity, path and file
 * name captured at construction are handed to a DownloadStatusTask, which runs on the IO
 * dispatcher, so the click handler returns at once and the copy happens off the main thread.
 */
package app.saver.support;

import android.view.View;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class FileActionClickListener implements View.OnClickListener {
    public final SaveMediaActivity activity;
    public final String path;
    public final String fileName;

    public FileActionClickListener(SaveMediaActivity activity, String path, String fileName) {
        this.activity = activity;
        this.path = path;
        this.fileName = fileName;
    }

    /**
     * Each click builds a new scope on Dispatchers.IO, so two quick clicks start two separate
     * tasks, and nothing here cancels either of them.
     */
    @Override
    public final void onClick(View view) {
        // The preview's Save button.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(fileName, "$name");

        // Runs the task in a new coroutine scope
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DownloadStatusTask(fileName, activity, path).invoke(continuation));
    }
}
