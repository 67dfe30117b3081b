/*
 * A Glide key that writes no bytes into the disk-cache digest; the single INSTANCE is shared.
 */
package app.glide.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
