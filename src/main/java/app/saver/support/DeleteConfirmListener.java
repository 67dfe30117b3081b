/*
 * A dialog button listener that deletes the file at path. On success it shows a toast and finishes
 * the DisplayMedia screen it was built with.
 */
package app.saver.support;

import android.content.DialogInterface;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final String path;
    public final DisplayMedia media;

    public DeleteConfirmListener(DisplayMedia media, String path) {
        this.path = path;
        this.media = media;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The Yes button of the delete dialog: the file goes and the screen closes.
        String path = this.path;
        Intrinsics.checkNotNullParameter(path, "$path");
        DisplayMedia media = this.media;
        Intrinsics.checkNotNullParameter(media, "this$0");
        File file = new File(path);
        try {
            // Nothing happens when the file is missing or delete() returns false: no toast appears
            // and the screen stays open.
            if (file.exists() && file.delete()) {
                Toast.makeText(media, "File Deleted! Refresh to Update!", Toast.LENGTH_LONG).show();
                media.finish();
            }
        } catch (RuntimeException e) {
            // Runtime failures, such as a SecurityException from the file calls, are only logged,
            // and the screen stays open.
            e.printStackTrace();
        }
    }
}
