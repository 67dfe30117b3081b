/*
 * A Glide key that wraps a non-null object. The disk-cache digest uses the object's toString bytes
 * in Key.CHARSET, while equals and hashCode defer to the object itself.
 */
package app.glide.keys;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        Preconditions.checkNotNull(obj);
        this.object = obj;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends only on toString, so two unequal objects with the same text produce
        // the same disk-cache bytes.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
