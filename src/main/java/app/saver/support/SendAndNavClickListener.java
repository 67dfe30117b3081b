/*
 * Dispatches four click actions by kind, casting owner to the activity each one needs. Kind 0 is
 * Direct Chat's send for the "com.whatsapp.w4b" package. Kind 1 is MainActivity's WhatsApp tile,
 * kind 2 selects the image page of the statuses screen, and any other kind closes
 * AllUsersActivity. With all REQUIRED_PERMISSIONS granted, kind 1 sets StatusFolders.enabled to
 * true and opens WhatsAppStatuses through the shared AdState interstitial; without them it
 * requests the permissions with code 10. StatusTabClickListener repeats this with enabled set to
 * false.
 */
package app.saver.support;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DirectChatActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.WhatsAppStatuses;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity;
import com.facebook.ads.InterstitialAd;

import java.util.Arrays;

import app.ads.AdState;
import base.BaseActivity;
import app.bindings.ActivityWhatsAppStatusesBinding;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import app.status.ui.StatusFolders;
import kotlin.text.StringsKt;

public final class SendAndNavClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as BaseActivity, while each case casts it to a subclass, so an owner of the wrong
     * class for its kind throws ClassCastException.
     */
    public final BaseActivity owner;

    public SendAndNavClickListener(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                // Direct Chat's Send button for WhatsApp Business.
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                EditText numberInput = directChatActivity.editTextCarrierNumber;
                if (numberInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextCarrierNumber");
                    throw null;
                }
                Editable carrierText = numberInput.getText();
                Intrinsics.checkNotNullExpressionValue(carrierText, "getText(...)");
                // Whitespace-only text counts as blank, so " " in either field leads to the toast.
                boolean hasNumber = !StringsKt.isBlank(carrierText);
                EditText messageInput = directChatActivity.edText;
                if (messageInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                Editable messageText = messageInput.getText();
                Intrinsics.checkNotNullExpressionValue(messageText, "getText(...)");
                // Both fields must be non-blank. An empty number with a message, or a number with
                // no message, shows the toast.
                if (hasNumber & !StringsKt.isBlank(messageText)) {
                    String fullNumber = directChatActivity.getCcp().getFullNumber();
                    Intrinsics.checkNotNullExpressionValue(fullNumber, "getFullNumber(...)");
                    EditText messageInputToSend = directChatActivity.edText;
                    if (messageInputToSend == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    // Same flow as kind 0 of MultiActionClickListener, differing only in this
                    // target package.
                    directChatActivity.openWhatsApp(fullNumber, messageInputToSend.getText().toString(), "com.whatsapp.w4b");
                } else {
                    Toast.makeText(directChatActivity, "Enter Text First", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) owner;
                // The WhatsApp tile.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
                // The check receives a copy made by Arrays.copyOf, so the shared
                // REQUIRED_PERMISSIONS array itself is never passed to it.
                if (MainActivity.hasAllPermissions(mainActivity, Arrays.copyOf(permissions, permissions.length))) {
                    // Set before the screen opens on both the ad path and the direct path. The
                    // Business tile sets false, and this value is the only difference between the
                    // two tiles' launches.
                    StatusFolders.enabled = true;
                    Intent intent = new Intent(mainActivity, (Class<?>) WhatsAppStatuses.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Stored before the ad check. If the ad is shown, the method returns without
                    // starting the activity.
                    AdState.pendingIntent = intent;
                    // Show the interstitial when it is ready, otherwise open the screen directly
                    InterstitialAd interstitialAd = AdState.interstitialAd;
                    // A null, unloaded or invalidated ad falls through to a direct start.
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
                    // Cleared after the direct start so the shared field keeps no stale intent.
                    AdState.pendingIntent = null;
                    return;
                }
                // This click opens nothing. Request code 10 comes back with the permission result.
                ActivityCompat.requestPermissions(mainActivity, permissions, 10);
                return;
            case 2:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) owner;
                // The Images tab: its page is shown and its tab marked.
                Intrinsics.checkNotNullParameter(whatsAppStatuses, "this$0");
                ActivityWhatsAppStatusesBinding binding = whatsAppStatuses.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Page 0 belongs to the Images tab; the Videos tab in StatusTabClickListener uses
                // page 1.
                binding.viewPager.setCurrentItem(0);
                // resetTabs runs before the icon and the colour are set, so those two changes are
                // the last ones applied to this tab.
                whatsAppStatuses.resetTabs();
                ActivityWhatsAppStatusesBinding iconBinding = whatsAppStatuses.binding;
                if (iconBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                iconBinding.icImage.setImageResource(R.drawable.ic_img_selected);
                ActivityWhatsAppStatusesBinding labelBinding = whatsAppStatuses.binding;
                if (labelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = labelBinding.txtImage;
                Intrinsics.checkNotNullExpressionValue(textView, "txtImage");
                // The colour is given as a resource id and resolved against the activity.
                WhatsAppStatuses.setTextColorRes(textView, whatsAppStatuses, R.color.purple_500);
                return;
            default:
                Activity allUsersActivity = (AllUsersActivity) owner;
                // The senders list's close button.
                Intrinsics.checkNotNullParameter(allUsersActivity, "this$0");
                // Only this activity is finished; no result or intent is passed back.
                allUsersActivity.finish();
                return;
        }
    }
}
