/*
 * Shares a saved status file from the preview screen through a send intent. On API levels above 29
 * the work is delegated to the activity's copyToTempAndShare. On 29 and below, the file at path is
 * wrapped in a FileProvider content URI and sent directly with ACTION_SEND. The file name is
 * passed on only in the newer branch.
 */
package app.saver.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFileClickListener implements View.OnClickListener {
    public final SaveMediaActivity activity;
    public final String path;
    public final String fileName;

    public ShareFileClickListener(SaveMediaActivity activity, String path, String fileName) {
        this.activity = activity;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        // The preview's Share button.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(fileName, "$name");

        // Above API 29 the activity copies the file and shares it. A SecurityException there is
        // caught here, showing its error toast.
        if (Build.VERSION.SDK_INT > 29) {
            try {
                activity.copyToTempAndShare(activity, path, fileName);
            } catch (SecurityException e) {
                Toast.makeText(activity, "Sorry! Share File Not Supported In this version of device.", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // A builder with no detections enabled yields an empty policy, so this replaces
            // whatever VmPolicy the process had before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The wildcard MIME type lets any app that accepts sends be offered, whether the file
            // is an image or a video.
            intent.setType("*/*");
            // The read grant lets the receiving app open the content URI. getUriForFile throws
            // IllegalArgumentException if the authority or the file's location is not covered by a
            // configured FileProvider.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File outputFile = new File(path);
            Uri fileURI = FileProvider.getUriForFile(activity, "com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.provider", outputFile);

            intent.putExtra(Intent.EXTRA_STREAM, fileURI);
            activity.startActivity(intent);
        }
    }
}
