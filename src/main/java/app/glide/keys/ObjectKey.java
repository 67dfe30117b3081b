package app.glide.keys;

import com.google.android.gms.internal.measurement.c1_2;

import j3.e_2;

import java.security.MessageDigest;

/**
 * Cache key wrapping an arbitrary object; equality and hash come from that object.
 */
public final class ObjectKey implements e_2 {
    public final Object object;

    public ObjectKey(Object obj) {
        c1_2.o(obj);
        this.object = obj;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The digest uses toString() while equality uses equals(), so two unequal objects with the
        // same string produce the same digest bytes.
        messageDigest.update(this.object.toString().getBytes(e_2.a));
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
