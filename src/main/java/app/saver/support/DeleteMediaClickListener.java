/*
 * Click listener for DisplayMedia's delete action. It builds a confirmation dialog and passes the
 * screen and path to a DeleteConfirmListener on the positive button, so the file is removed only
 * after the user confirms.
 */
package app.saver.support;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteMediaClickListener implements View.OnClickListener {
    public final DisplayMedia media;
    public final String path;

    public DeleteMediaClickListener(DisplayMedia displayMedia, String str) {
        this.media = displayMedia;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        // The saved item's Delete button: it asks first.
        DisplayMedia displayMedia = this.media;
        Intrinsics.checkNotNullParameter(displayMedia, "this$0");
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "$path");
        final AlertDialog.Builder builder = new AlertDialog.Builder(displayMedia);
        builder.setTitle("Delete Media");
        builder.setMessage("Are you sure you want to delete?");
        // The path is handed on unchanged; no file check happens until the user presses Yes.
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(displayMedia, str);
        builder.setPositiveButton(android.R.string.yes, deleteConfirmListener);
        // A null listener means No just dismisses the dialog and leaves the file untouched.
        builder.setNegativeButton(android.R.string.no, null);
        builder.setIcon(android.R.drawable.ic_delete);
        builder.create().show();
    }
}
