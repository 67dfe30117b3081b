/*
 * Binds and unbinds Android services through one lazily created, process-wide instance. Each
 * connection that is not a zzs is recorded in a concurrent map when binding starts, so that the
 * later unbind can find it and drop it. doBind refuses to bind when the target component's package
 * is flagged as stopped. It removes the map entry again when the bind returns false or throws.
 * unbindService ignores the exceptions raised when unbinding a connection that is unknown or
 * already gone.
 */
package app.connection;

import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.common.internal.Preconditions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import android.content.pm.ApplicationInfo;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Process-wide registry mapping each caller's connection to the connection actually bound; zzs
 * connections are never recorded.
 */
public final class ConnectionTracker {
    public static final Object lock = new Object();
    /**
     * The field is volatile so that a thread passing the unlocked null check in getInstance sees a
     * fully constructed tracker.
     */
    public static volatile ConnectionTracker instance;
    public final ConcurrentHashMap serviceConnections = new ConcurrentHashMap();

    /**
     * Uses double-checked locking: the second null check inside the lock stops two racing threads
     * from each creating a tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        // The volatile field is read once into a local, so the value that is checked is the same
        // value that is returned.
        ConnectionTracker connectionTracker = instance;
        Preconditions.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * A connection found in the map is unbound through its stored value, and the method returns
     * from inside the try. Connections that are zzs, or that are not in the map, fall through to a
     * direct unbind.
     */
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof zzs)) {
            ConcurrentHashMap concurrentHashMap = this.serviceConnections;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                    return;
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    return;
                } finally {
                    // This runs after either return above, so the entry is dropped whether the
                    // unbind succeeded or threw.
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        return doBind(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    /**
     * The caller string appears only in the duplicate-binding warning.
     */
    public final boolean doBind(Context context, String caller, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            try {
                // When the package is flagged as stopped, the method returns false without
                // binding. When the package is not found, the exception is ignored and the bind
                // still goes ahead.
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean isProxy = serviceConnection instanceof zzs;
        if (!isProxy) {
            ConcurrentHashMap concurrentHashMap = this.serviceConnections;
            // The connection is registered before binding starts. Because each value equals its
            // key, the warning fires only when a different but equal object is already stored;
            // binding the same object twice logs nothing.
            ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (existing != null && serviceConnection != existing) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, caller, intent.getAction()));
            }
            try {
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    if (context.bindService(intent, flags, executor, serviceConnection)) {
                        return true;
                    }
                    // The two-argument remove deletes the entry only while it still maps to this
                    // connection.
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                if (context.bindService(intent, serviceConnection, flags)) {
                    return true;
                }
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            } catch (Throwable e) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw e;
            }
        }
        // zzs connections are bound the same way but never added to the map.
        return Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
    }
}
