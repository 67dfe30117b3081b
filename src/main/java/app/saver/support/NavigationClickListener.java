package app.saver.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdState;
import app.bindings.ActivityWhatsAppStatusesBinding;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DirectChatActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.SaveMediaActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.WhatsAppStatuses;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity;
import com.facebook.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects both the action and the target type: 0 MainActivity, 1 SaveMediaActivity, 2
 * WhatsAppStatuses, 3 AllMessagesActivity, and anything else returns. A mismatched target throws
 * ClassCastException on click.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity it = (MainActivity) target;
                // The Direct Chat tile.
                Intrinsics.checkNotNullParameter(it, "this$0");
                Context context = it;
                // The intent is kept in AdState so it can still be reached after the ad branch
                // returns without starting it.
                AdState.pendingIntent = new Intent(context, DirectChatActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Show the interstitial if one is ready, otherwise open the chat screen directly
                InterstitialAd interstitialAd = AdState.interstitialAd;
                // The ad is shown only if it is loaded and not invalidated, and then this click
                // does not start the chat screen.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    InterstitialAd ad = AdState.interstitialAd;
                    Intrinsics.checkNotNull(ad);
                    if (!ad.isAdInvalidated()) {
                        InterstitialAd adToShow = AdState.interstitialAd;
                        Intrinsics.checkNotNull(adToShow);
                        adToShow.show();
                        break;
                    }
                }
                context.startActivity(AdState.pendingIntent);
                AdState.pendingIntent = null;
                break;
            case 1:
                SaveMediaActivity saveMediaActivity = (SaveMediaActivity) target;
                // The preview's back arrow.
                Intrinsics.checkNotNullParameter(saveMediaActivity, "this$0");
                // Uses onBackPressed so that this click takes the same path as a system back
                // press.
                saveMediaActivity.onBackPressed();
                break;
            case 2:
                WhatsAppStatuses whatsAppStatuses = (WhatsAppStatuses) target;
                // The Saved tab: its page is shown and its tab marked.
                Intrinsics.checkNotNullParameter(whatsAppStatuses, "this$0");
                ActivityWhatsAppStatusesBinding binding = whatsAppStatuses.binding;
                // binding is read again before each use, and a null at any step makes the click
                // throw via Intrinsics.throwUninitializedPropertyAccessException("binding").
                if (binding != null) {
                    binding.viewPager.setCurrentItem(2);
                    // The icon and label are set after resetTabs, so anything resetTabs puts on
                    // icSaved and txtSaved is overwritten.
                    whatsAppStatuses.resetTabs();
                    ActivityWhatsAppStatusesBinding iconBinding = whatsAppStatuses.binding;
                    if (iconBinding != null) {
                        ImageView imageView = iconBinding.icSaved;
                        Intrinsics.checkNotNullExpressionValue(imageView, "icSaved");
                        imageView.setImageResource(R.drawable.ic_download_selected);
                        ActivityWhatsAppStatusesBinding labelBinding = whatsAppStatuses.binding;
                        if (labelBinding != null) {
                            TextView textView = labelBinding.txtSaved;
                            Intrinsics.checkNotNullExpressionValue(textView, "txtSaved");
                            WhatsAppStatuses.setTextColorRes(textView, whatsAppStatuses, R.color.purple_500);

                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 3:
                AllMessagesActivity allMessagesActivity = (AllMessagesActivity) target;
                // The conversation screen's close button.
                Intrinsics.checkNotNullParameter(allMessagesActivity, "this$0");
                allMessagesActivity.finish();
                break;
            default:
                break;
        }
    }
}
