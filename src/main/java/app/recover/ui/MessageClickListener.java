/*
 * Opens AllMessagesActivity for the clicked user, passing the name, app type, picture and position
 * as extras. Clicks are counted in the static AppController.count, which all listeners share. On
 * an ad click, the intent is parked in AdState.pendingIntent and the interstitial is shown if it
 * is loaded and not invalidated. If the ad is not ready, the activity starts at once and the slot
 * is cleared.
 */
package app.recover.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.AppController;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity;
import com.facebook.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdState;
import app.chatstore.AllUsersEntity;

public final class MessageClickListener implements View.OnClickListener {
    public final UsersAdapter.UserViewHolder holder;
    public final AllUsersEntity item;
    public final UsersAdapter.UserViewHolder itemHolder;

    public MessageClickListener(UsersAdapter.UserViewHolder holder, AllUsersEntity item, UsersAdapter.UserViewHolder itemHolder) {
        this.holder = holder;
        this.item = item;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        // These checks throw if a captured value is null, before any intent is built.
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        AllUsersEntity item = this.item;
        Intrinsics.checkNotNullParameter(item, "$this_with");
        RecyclerView.ViewHolder itemHolder = this.itemHolder;
        Intrinsics.checkNotNullParameter(itemHolder, "$this_with$1");
        Intent intent = new Intent(holder.itemView.getContext(), AllMessagesActivity.class);
        intent.putExtra("NAME_EXTRA", item.userName);
        intent.putExtra("APP_EXTRA", item.WAType);
        intent.putExtra("PERSON_EXTRA", item.userPicture);
        intent.putExtra("ID_EXTRA", item.position);
        // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top is reused
        // instead of stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Every fifth click tries to show an interstitial before opening the chat
        boolean showAd = false;
        // The counter advances before the test, as this trace shows: counts 0 to 3 become 1 to 4
        // with no ad, then a count of 4 becomes 5, which is greater than 4, so it resets to 0 and
        // the ad path runs.
        int count = AppController.count;
        AppController.count = count + 1;
        if (count + 1 > 4) {
            AppController.count = 0;
            showAd = true;
        }
        View itemView = itemHolder.itemView;
        if (showAd) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The intent is stored before the ad check, so it stays in AdState after show()
            // returns.
            AdState.pendingIntent = intent;
            InterstitialAd interstitialAd = AdState.interstitialAd;
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                InterstitialAd ad = AdState.interstitialAd;
                Intrinsics.checkNotNull(ad);
                if (!ad.isAdInvalidated()) {
                    InterstitialAd adToShow = AdState.interstitialAd;
                    Intrinsics.checkNotNull(adToShow);
                    // The activity is not started here; the intent stays in AdState.pendingIntent.
                    adToShow.show();
                    return;
                }
            }
            // Fallback when the ad is missing, not loaded or invalidated: the activity is launched
            // from the stored intent and the slot is emptied.
            context.startActivity(AdState.pendingIntent);
            AdState.pendingIntent = null;
            return;
        }
        // On a click without an ad, the activity starts straight away.
        itemView.getContext().startActivity(intent);
    }
}
