/*
 * Shares the file at path through the system share sheet. It wraps the file in a content Uri from
 * the app's FileProvider authority and sends that Uri as the stream extra of an ACTION_SEND intent
 * with a wildcard MIME type.
 */
package app.saver.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

import androidx.core.content.FileProvider;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareMediaClickListener implements View.OnClickListener {
    public final DisplayMedia media;
    public final String path;

    public ShareMediaClickListener(DisplayMedia displayMedia, String str) {
        this.media = displayMedia;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        // The saved item's Share button.
        Context displayMedia = this.media;
        Intrinsics.checkNotNullParameter(displayMedia, "this$0");
        String str = this.path;
        Intrinsics.checkNotNullParameter(str, "$path");
        // Installs an empty VM policy for the whole process, replacing any VM checks set earlier.
        // The change affects every later operation, not only this share.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        // Lets the receiving app read the content Uri without holding a storage permission of its
        // own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(str);
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority, and nothing here catches it.
        Uri uri = FileProvider.getUriForFile(displayMedia, "com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.provider",
                file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        intent.putExtra("android.intent.extra.STREAM", uri);
        displayMedia.startActivity(intent);
    }
}
