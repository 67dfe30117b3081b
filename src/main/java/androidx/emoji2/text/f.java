package androidx.emoji2.text;

/**
 * EmojiCompat under the short name the decompiled callers use: every call is handed on to
 * EmojiCompat.get(), which throws IllegalStateException while EmojiCompat is not configured.
 */
public final class f {
    private static final f INSTANCE = new f();

    private f() {
    }

    public static f a() {
        EmojiCompat.get();
        return INSTANCE;
    }

    /** The load state, as EmojiCompat.getLoadState(). */
    public int b() {
        return EmojiCompat.get().getLoadState();
    }

    /** Processes text from start to end, as EmojiCompat.process(text, start, end). */
    public CharSequence f(int start, int end, CharSequence text) {
        return EmojiCompat.get().process(text, start, end);
    }

    public void g(e_2 callback) {
        EmojiCompat.get().registerInitCallback(callback);
    }

    /** An EmojiCompat.InitCallback whose b runs once EmojiCompat has loaded. */
    public abstract static class e_2 extends EmojiCompat.InitCallback {
        public void b() {
        }

        @Override
        public void onInitialized() {
            b();
        }
    }
}
