package text;

/** Kotlin's CharSequence.contains under the name the listeners call: a case-sensitive substring test. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
