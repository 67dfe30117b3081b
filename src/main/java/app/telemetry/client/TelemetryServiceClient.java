package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectionCallbacks;
import apicalls.ConnectionFailedListener;

import common.Feature;

import features.TelemetryFeatures;

import internal.ClientConfig;
import internal.ClientSettings;
import internal.ServiceClient;

/**
 * Binds to the client telemetry service.
 */
public final class TelemetryServiceClient
        extends ServiceClient {
    public final ClientSettings settings;

    public TelemetryServiceClient(Context context, Looper looper,
                                  ClientConfig clientConfig, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks,
                                  ConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, clientConfig,
                connectionCallbacks, onConnectionFailedListener);
        this.settings = clientSettings;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface rather than an exception.
        if (iBinder == null) {
            return null;
        }
        // The descriptor must equal getServiceDescriptor(). A local stub is reused when the
        // service lives in this process; otherwise the remote binder is wrapped in a new stub.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof ClientTelemetryStub ? (ClientTelemetryStub) queryLocalInterface : new ClientTelemetryStub(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.features;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        Bundle bundle = new Bundle();
        ClientSettings clientSettings = this.settings;
        // Fails fast with a NullPointerException if the settings are null.
        clientSettings.getClass();

        // The "api" extra is added only when set; otherwise the service receives an empty bundle.
        if (clientSettings.a != null) {
            bundle.putString("api", clientSettings.a);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay identical to the descriptor passed to queryLocalInterface above.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
