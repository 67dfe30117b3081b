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
    public final BaseActivity owner;

    public SendAndNavClickListener(BaseActivity baseActivity, int i2) {
        this.kind = i2;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.kind;
        BaseActivity owner = this.owner;
        switch (i2) {
            case 0:
                DirectChatActivity directChatActivity = (DirectChatActivity) owner;
                // Direct Chat's Send button for WhatsApp Business.
                Intrinsics.checkNotNullParameter(directChatActivity, "this$0");
                EditText editText = directChatActivity.editTextCarrierNumber;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("editTextCarrierNumber");
                    throw null;
                }
                Editable carrierText = editText.getText();
                Intrinsics.checkNotNullExpressionValue(carrierText, "getText(...)");
                boolean z = !StringsKt.isBlank(carrierText);
                EditText editText2 = directChatActivity.edText;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("message");
                    throw null;
                }
                Editable messageText = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(messageText, "getText(...)");
                if (z & !StringsKt.isBlank(messageText)) {
                    String fullNumber = directChatActivity.getCcp().getFullNumber();
                    Intrinsics.checkNotNullExpressionValue(fullNumber, "getFullNumber(...)");
                    EditText editText3 = directChatActivity.edText;
                    if (editText3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                        throw null;
                    }
                    directChatActivity.openWhatsApp(fullNumber, editText3.getText().toString(), "com.whatsapp.w4b");
                } else {
                    Toast.makeText(directChatActivity, "Enter Text First", Toast.LENGTH_LONG).show();
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) owner;
                // The WhatsApp tile.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                String[] permissions = MainActivity.REQUIRED_PERMISSIONS;
                if (MainActivity.hasAllPermissions(mainActivity, Arrays.copyOf(permissions, permissions.length))) {
                    StatusFolders.enabled = true;
                    Intent intent = new Intent(mainActivity, (Class<?>) WhatsAppStatuses.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AdState.pendingIntent = intent;
                    // Show the interstitial when it is ready, otherwise open the screen directly
                    InterstitialAd interstitialAd = AdState.interstitialAd;
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        InterstitialAd interstitialAd2 = AdState.interstitialAd;
                        Intrinsics.checkNotNull(interstitialAd2);
                        if (!interstitialAd2.isAdInvalidated()) {
                            InterstitialAd interstitialAd3 = AdState.interstitialAd;
                            Intrinsics.checkNotNull(interstitialAd3);
                            interstitialAd3.show();
                            return;
                        }
                    }
                    mainActivity.startActivity(AdState.pendingIntent);
                    AdState.pendingIntent = null;
                    return;
                }
                ActivityCompat.requestPermissions(mainActivity, permissions, 10);
                return;
            case 2:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) owner;
                // The Images tab: its page is shown and its tab marked.
                Intrinsics.checkNotNullParameter(whatsAppStatuses, "this$0");
                ActivityWhatsAppStatusesBinding activityWhatsAppStatusesBinding = whatsAppStatuses.binding;
                if (activityWhatsAppStatusesBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityWhatsAppStatusesBinding.viewPager.setCurrentItem(0);
                whatsAppStatuses.resetTabs();
                ActivityWhatsAppStatusesBinding activityWhatsAppStatusesBinding2 = whatsAppStatuses.binding;
                if (activityWhatsAppStatusesBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityWhatsAppStatusesBinding2.icImage.setImageResource(R.drawable.ic_img_selected);
                ActivityWhatsAppStatusesBinding activityWhatsAppStatusesBinding3 = whatsAppStatuses.binding;
                if (activityWhatsAppStatusesBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = activityWhatsAppStatusesBinding3.txtImage;
                Intrinsics.checkNotNullExpressionValue(textView, "txtImage");
                WhatsAppStatuses.setTextColorRes(textView, whatsAppStatuses, R.color.purple_500);
                return;
            default:
                Activity allUsersActivity = (AllUsersActivity) owner;
                // The senders list's close button.
                Intrinsics.checkNotNullParameter(allUsersActivity, "this$0");
                allUsersActivity.finish();
                return;
        }
    }
}
