package app.saver.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;
import android.view.View;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllUsersActivity;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import components.ComponentCreator;
import components.ComponentScope;
import encoding.StreamEncoder;
import events.EventPayload;
import geometry.EdgeInsets;
import json.JsonParsing;
import persistence.EventStore;
import platform.LibraryVersions;
import runtime.Checks;
import services.EventEncoders;
import services.ServiceRegistry;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.TaskContinuation;
import transform.ValueTransformer;
import transport.PayloadEncoding;
import transport.TransportFunction;
import viewinsets.InsetsListener;
import viewinsets.WindowInsetsState;

public final class CompositeCallbacks implements CompleteListener, ValueTransformer, InsetsListener, EventStore.CursorFunction,
        LibraryVersions.VersionReader, JsonParsing.ObjectParser, TaskContinuation, TransportFunction, ComponentCreator {
    public final int kind;

    public CompositeCallbacks(int i2) {
        this.kind = i2;
    }

    @Override
    public void onComplete(PendingTask task) {
        switch (this.kind) {
            case 0:
                int i2 = DisplayMedia.DEFAULT_ZERO;
                Checks.checkParameterNotNull(task, "<anonymous parameter 0>");
                return;
            default:
                String[] strArr = MainActivity.REQUIRED_PERMISSIONS;
                Checks.checkParameterNotNull(task, "<anonymous parameter 0>");
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            default:
                EventPayload payload = (EventPayload) obj;
                payload.getClass();
                StreamEncoder encoder = EventEncoders.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 4:
                return JsonParsing.readValue(jsonReader);
            default:
                return JsonParsing.readObject(jsonReader);
        }
    }

    @Override
    public Object create(ComponentScope scope) {
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 1:
                return TransportRegistrar.c(scope);
            default:
                return FirebaseSessionsRegistrar.f(scope);
        }
    }

    @Override
    public String readVersion(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public Object then(PendingTask task) {
        Object obj = ServiceRegistry.sharedState;
        return 403;
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState state) {
        int i2 = AllUsersActivity.STATE;
        Checks.checkParameterNotNull(view, "v");
        // 7 = status bars, navigation bars and caption bar
        EdgeInsets insets = state.getInsets(7);
        Checks.checkExpressionNotNull(insets, "getInsets(...)");
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return state;
    }
}
