/*
 * Decorates another TextView transformation so that its output is also run through EmojiCompat;
 * EmojiTextHelper adds and removes this wrapper as emoji support is toggled.
 */
package app.emojitext;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

/**
 * Applies the wrapped transformation and then, when EmojiCompat.get().getLoadState() is 1, runs EmojiCompat.get().process over the whole
 * result. In any other state the result is returned unprocessed.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    @Nullable
    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(@Nullable TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In the layout editor the text is returned as given, so the wrapped transformation is
        // skipped as well.
        if (view.isInEditMode()) {
            return source;
        }

        if (wrapped != null) {
            source = wrapped.getTransformation(source, view);
        }

        // process covers the transformed text, not the original source, and a null result from the
        // wrapped method is passed through unchanged.
        return source != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED
            ? EmojiCompat.get().process(source, 0, source.length())
            : source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence source, boolean focused, int direction,
        Rect previouslyFocusedRect) {
        // Only the wrapped method reacts to focus changes.
        if (wrapped != null) {
            wrapped.onFocusChanged(view, source, focused, direction, previouslyFocusedRect);
        }
    }
}
