/*
 * Handles three click actions by kind. Kind 0 makes the DisplayMedia screen go back, kind 1 is
 * MainActivity's WhatsApp Business tile, and any other kind selects the video page of the statuses
 * screen. The tile mirrors the one in SendAndNavClickListener. With every permission in
 * REQUIRED_PERMISSIONS it sets StatusFolders.enabled to false and opens WhatsAppStatuses, through
 * the shared interstitial when one is ready. Without them it requests the permissions with code
 * 10.
 */
package app.saver.support;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.WhatsAppStatuses;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;

import app.ads.AdState;
import base.BaseActivity;
import app.bindings.ActivityWhatsAppStatusesBinding;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import app.status.ui.StatusFolders;

public final class StatusTabClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to DisplayMedia, MainActivity or WhatsAppStatuses according to kind; a mismatched owner
     * throws ClassCastException.
     */
    public final BaseActivity owner;

    public StatusTabClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                DisplayMedia displayMedia = (DisplayMedia) owner;
                // The saved item's back arrow.
                Intrinsics.checkNotNullParameter(displayMedia, "this$0");
                displayMedia.onBackPressed();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) owner;
                // The WhatsApp Business tile.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
                if (MainActivity.hasAllPermissions(mainActivity, Arrays.copyOf(permissions, permissions.length))) {
                    // false here against true from the other tile. This is the only difference in
                    // how the two tiles open WhatsAppStatuses.
                    StatusFolders.enabled = false;
                    Intent intent = new Intent(mainActivity, (Class<?>) WhatsAppStatuses.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Held in AdState before the ad check. When the ad is shown, this method
                    // returns without starting the activity.
                    AdState.pendingIntent = intent;
                    // Show the interstitial when it is ready, otherwise open the screen directly
                    InterstitialAd interstitialAd = AdState.interstitialAd;
                    // The ad must be both loaded and not invalidated; otherwise the screen opens
                    // directly.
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
                    // Cleared after the direct start so no stale intent stays in the shared field.
                    AdState.pendingIntent = null;
                    return;
                }
                // Uses the same request code 10 as the other tile, so the permission result alone
                // does not tell which tile asked.
                ActivityCompat.requestPermissions(mainActivity, permissions, 10);
                return;
            default:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) owner;
                // The Videos tab: its page is shown and its tab marked.
                Intrinsics.checkNotNullParameter(whatsAppStatuses, "this$0");
                ActivityWhatsAppStatusesBinding binding = whatsAppStatuses.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Page 1 is the video page, next to page 0 used by the Images tab.
                binding.viewPager.setCurrentItem(1);
                // resetTabs runs first, so the icon and label colour set after it are the last
                // changes to the Videos tab.
                whatsAppStatuses.resetTabs();
                ActivityWhatsAppStatusesBinding iconBinding = whatsAppStatuses.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = iconBinding.icVideo;
                Intrinsics.checkNotNullExpressionValue(imageView, "icVideo");
                imageView.setImageResource(R.drawable.ic_video_selected);
                ActivityWhatsAppStatusesBinding labelBinding = whatsAppStatuses.binding;
                if (labelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = labelBinding.txtVideo;
                Intrinsics.checkNotNullExpressionValue(textView, "txtVideo");
                // purple_500 marks the selected label, the same colour the Images tab uses.
                WhatsAppStatuses.setTextColorRes(textView, whatsAppStatuses, R.color.purple_500);
                return;
        }
    }
}
