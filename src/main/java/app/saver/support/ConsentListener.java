package app.saver.support;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.ump.ConsentInformation;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        MainActivity instance;
        // MainActivity's consent request has succeeded: the ad SDK may start.
        Intrinsics.checkNotNullParameter(instance = this.activity, "this$0");
        ConsentInformation consentInformation = instance.consentInformation;
        // consentInformation must be assigned before this callback runs; otherwise it throws.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Initialization waits until consentInformation.canRequestAds() is true, and a false result returns
        // without starting the SDK.
        if (!consentInformation.canRequestAds()) return;
        // Initialize the ad SDK only once
        if (instance.adsInitialized.getAndSet(true)) return;
        AudienceNetworkAds.initialize(instance);
    }
}
