package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

/** play-services' package manager wrapper under the short names ConnectionTracker uses. */
public final class c_2 {
    public final PackageManagerWrapper wrapper;

    private c_2(PackageManagerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static c_2 a(Context context) {
        return new c_2(Wrappers.packageManager(context));
    }

    /** The ApplicationInfo of packageName, read with the given flags. */
    public ApplicationInfo a(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return wrapper.getApplicationInfo(packageName, flags);
    }
}
