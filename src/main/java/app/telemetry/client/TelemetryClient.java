package app.telemetry.client;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import apicalls.ApiCallRunner;
import apicalls.FeatureApiCall;
import apicalls.TaskApi;
import apicalls.TelemetryRegistry;
import apicalls.TelemetryRequest;

import calls.TelemetryDataSerializer;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import common.Feature;

import features.TelemetryFeatures;

import internal.ClientSettings;
import internal.TelemetryData;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.ReviewTask;
import tasks.TaskCompletionSource;

/**
 * Sends telemetry data to the client telemetry service.
 */
public final class TelemetryClient extends GoogleApi {
    /**
     * Built once in the static block below, so every TelemetryClient shares the same Api and
     * client key.
     */
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        API = new Api<>(clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, ClientSettings clientSettings) {
        super(context, API, clientSettings, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Queues the telemetry send on the registry's handler and returns at once; the call requires
     * the telemetry feature, and the returned task completes later when that call has run.
     */
    public final ReviewTask sendTelemetry(TelemetryData telemetryData) {
        FeatureApiCall featureApiCall;
        TaskApi.TaskApiBuilder taskApiBuilder = new TaskApi.TaskApiBuilder<>();
        Feature[] featureArr = new Feature[1];
        featureArr[0] = TelemetryFeatures.telemetryFeature;

        taskApiBuilder.call = new TelemetryDataSerializer(telemetryData);

        featureApiCall = new FeatureApiCall(taskApiBuilder,
                featureArr, false);

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        TelemetryRegistry telemetryRegistry = this.h;
        // Fails fast with a NullPointerException if the registry is null, before anything is
        // queued.
        telemetryRegistry.getClass();

        Handler handler = telemetryRegistry.handler;
        ApiCallRunner baseApiCallRunner = new ApiCallRunner(featureApiCall,
                taskCompletionSource, g);

        // Only the counter's current value is read; sending does not increment it.
        AtomicInteger atomicInteger = telemetryRegistry.callCounter;
        TelemetryRequest telemetryRequest = new TelemetryRequest(baseApiCallRunner,
                atomicInteger.get(), this);

        // Code 4 and the request travel together; the handler runs the request later on its own
        // looper thread.
        Message obtainMessage = handler.obtainMessage(4, telemetryRequest);
        handler.sendMessage(obtainMessage);

        return taskCompletionSource.a;
    }

}
