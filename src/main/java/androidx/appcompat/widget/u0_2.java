package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/** The API 29 bind call under the short name the decompiled callers use. */
public final class u0_2 {
    private u0_2() {
    }

    /** Binds the service with its callbacks run on the executor, as Context.bindService. */
    @RequiresApi(29)
    public static boolean m(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return context.bindService(intent, flags, executor, connection);
    }
}
