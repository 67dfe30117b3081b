package app.saver.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the notification listener settings from a dialog button, and the value of which is
 * ignored.
 */
public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NotificationSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context;
        Intent intent;
        // The OK button of the notification-access dialog.
        Intrinsics.checkNotNullParameter(context = this.activity, "this$0");
        try {
            // Both branches send the same intent with FLAG_ACTIVITY_SINGLE_TOP,
            // whatever the SDK level.
            if (Build.VERSION.SDK_INT >= 22) {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } else {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Fall back to the security settings screen
            try {
                intent = new Intent("android.settings.SECURITY_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // If neither settings screen can be opened, the exception message is shown as a
                // long toast.
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
