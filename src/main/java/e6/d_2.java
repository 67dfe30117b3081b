package e6;

import com.google.android.gms.common.util.PlatformVersion;

/** play-services' PlatformVersion under the short name the decompiled callers use. */
public final class d_2 {
    private d_2() {
    }

    /** Whether the platform is Android O (API 26) or later. */
    public static boolean a() {
        return PlatformVersion.isAtLeastO();
    }
}
