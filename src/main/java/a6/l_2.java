package a6;

import com.google.android.gms.common.internal.Preconditions;

/** play-services' Preconditions under the short name the decompiled callers use. */
public final class l_2 {
    private l_2() {
    }

    /** Returns the value, or throws NullPointerException when it is null. */
    public static <T> T i(T value) {
        return Preconditions.checkNotNull(value);
    }
}
