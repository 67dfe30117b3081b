package j3;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** Glide's Key under the short names the decompiled callers use: b writes the key's bytes. */
public interface e_2 extends Key {
    java.nio.charset.Charset a = Key.CHARSET;

    void b(MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(MessageDigest messageDigest) {
        b(messageDigest);
    }
}
