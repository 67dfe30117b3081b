package app.glide.keys;

import j3.e_2;

import java.security.MessageDigest;

public final class EmptySignature implements e_2 {
    /**
     * A single shared instance, since it carries no state.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void b(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }
}
