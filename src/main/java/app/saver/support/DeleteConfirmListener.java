package app.saver.support;

import android.content.DialogInterface;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final String path;
    public final DisplayMedia media;

    public DeleteConfirmListener(DisplayMedia displayMedia, String str) {
        this.path = str;
        this.media = displayMedia;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "$path");
        DisplayMedia displayMedia = this.media;
        Intrinsics.checkNotNullParameter(displayMedia, "this$0");
        File file = new File(str);
        try {
            if (file.exists() && file.delete()) {
                Toast.makeText(displayMedia, "File Deleted! Refresh to Update!", Toast.LENGTH_LONG).show();
                displayMedia.finish();
            }
        } catch (RuntimeException e2) {
            e2.printStackTrace();
        }
    }
}
