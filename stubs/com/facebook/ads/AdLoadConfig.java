// Stand-in for the Facebook Audience Network ad SDK, which is not served: only the members this app calls.
// Every load answers "no fill", so the app goes on as it does when no ad is available.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig().withAdListener(..).build() gives to loadAd. */
public final class AdLoadConfig<L extends AdListener> {
    final L listener;

    private AdLoadConfig(L listener) {
        this.listener = listener;
    }

    /** No ad is served here: the listener, if any, hears "no fill" on the main looper. */
    static void answerNoFill(Ad ad, AdLoadConfig<?> config) {
        if (config == null || config.listener == null) return;
        AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig<L> build() {
            return new AdLoadConfig<>(listener);
        }
    }
}
