/*
 * Handles two click targets chosen by kind. Kind 0 sends a Direct Chat screen back. Any other kind
 * is MainActivity's message-log tile. The tile reads the system's list of enabled notification
 * listeners. If this app's package appears there, it opens AllUsersActivity, going through the
 * shared interstitial in AdState when one is ready. Otherwise it shows a dialog whose OK button is
 * a NotificationSettingsClickListener. The host's real class must match its kind, or the cast
 * throws ClassCastException.
 */
package app.saver.support;

import android.content.ContentResolver;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DirectChatActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity;
import com.facebook.ads.InterstitialAd;

import app.ads.AdState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AccessClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed only as KeyEvent.Callback so both activities fit. onClick casts it to
     * DirectChatActivity for kind 0 and to MainActivity for every other value.
     */
    public final KeyEvent.Callback host;

    public AccessClickListener(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback host = this.host;
        switch (kind) {
            case 0:
                DirectChatActivity.goBack((DirectChatActivity) host);
                return;
            default:
                MainActivity mainActivity = (MainActivity) host;
                // The Message Log tile: with notification access it opens the senders list, else it asks for it.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Stays false unless the lookup below succeeds, so any failure counts as no access
                // and leads to the dialog.
                boolean hasAccess = false;
                try {
                    ContentResolver contentResolver = mainActivity.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                    // The setting holds all enabled listener components as one string. If it is
                    // null, the check on the next line throws a NullPointerException, which the
                    // catch turns into no access.
                    String enabledListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners");
                    Intrinsics.checkNotNullExpressionValue(enabledListeners, "getString(...)");
                    String packageName = mainActivity.getPackageName();
                    Intrinsics.checkNotNull(packageName);
                    // A case-sensitive substring test over the whole string (false means case is
                    // not ignored). The separate entries are never parsed.
                    if (StringsKt.contains(enabledListeners, packageName, false)) {
                        hasAccess = true;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (hasAccess) {
                    Intent intent = new Intent(mainActivity, (Class<?>) AllUsersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Stored before any ad decision. When the ad is shown, the method returns
                    // without starting the activity, and the intent stays in AdState.
                    AdState.pendingIntent = intent;
                    // Show the interstitial when it is ready, otherwise open the screen directly
                    InterstitialAd interstitialAd = AdState.interstitialAd;
                    // A null ad, an unloaded ad or an invalidated one all fall through to a direct
                    // start.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        InterstitialAd ad = AdState.interstitialAd;
                        Intrinsics.checkNotNull(ad);
                        if (!ad.isAdInvalidated()) {
                            InterstitialAd adToShow = AdState.interstitialAd;
                            Intrinsics.checkNotNull(adToShow);
                            adToShow.show();
                            return;
                        }
                    }
                    mainActivity.startActivity(AdState.pendingIntent);
                    // Cleared after the direct start so the shared field holds no leftover intent.
                    AdState.pendingIntent = null;
                    return;
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle("Allow Permission to Detect Messages");
                builder.setMessage("Notification Permission is required to use this future.\n After allowing this permission, when you will receive messages on Recovery App1 or Recovery App2 these messages will be shown here!");
                NotificationSettingsClickListener notificationSettingsClickListener = new NotificationSettingsClickListener(mainActivity);
                builder.setPositiveButton(android.R.string.ok, notificationSettingsClickListener);
                builder.create().show();
                return;
        }
    }
}
