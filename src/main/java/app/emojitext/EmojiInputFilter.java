/*
 * Swaps each inserted piece of text for EmojiCompat's processed copy once emoji data has loaded.
 * filter decides by load state: after success it processes inline, while loading it lets the text
 * pass and registers one TextViewInitCallback per filter, and after failure it does nothing. The
 * callback later reprocesses all of the view's text and puts the selection back.
 */
package app.emojitext;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runs EmojiCompat over the text that an edit puts into textView. While EmojiCompat is still
 * loading, the text passes unchanged and a callback processes the whole text once it has loaded.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    /**
     * Created on the first call that sees a pending load and then kept, so EmojiCompat is handed
     * the same object each time.
     */
    public TextViewInitCallback callback;

    public EmojiInputFilter(@NonNull TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        if (textView.isInEditMode()) {
            return source;
        }
        // EmojiCompat.get throws IllegalStateException if EmojiCompat was never initialized, so
        // init must come before the first edit of a filtered view.
        switch (EmojiCompat.get().getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // setText on an empty view hands in the view's own text; that text is left as is.
                if (source == null || (dstart == 0 && dend == 0 && dest.length() == 0
                        && source == textView.getText())) {
                    return source;
                }
                // Only the part of source that goes into the text is processed.
                final CharSequence text = start == 0 && end == source.length()
                        ? source : source.subSequence(start, end);
                // For a source of length 10 with start 2 and end 5, the three characters at 2 to 4
                // are cut out and processed, and the result replaces that range.
                return EmojiCompat.get().process(text, 0, text.length());
            case EmojiCompat.LOAD_STATE_LOADING:
            // DEFAULT means loading has not started yet; both states leave the text plain for now
            // and count on the callback to catch up.
            case EmojiCompat.LOAD_STATE_DEFAULT:
                if (callback == null) {
                    // One callback per filter, reused for every later registration.
                    callback = new TextViewInitCallback(textView, this);
                }
                EmojiCompat.get().registerInitCallback(callback);
                return source;
            // Reached on LOAD_STATE_FAILED: the text stays plain and no callback is registered, so
            // nothing reprocesses it later.
            default:
                return source;
        }
    }

    /**
     * Holds the view and the filter weakly, and processes the view's text once EmojiCompat has
     * loaded, as long as the filter is still set on the view.
     */
    public static final class TextViewInitCallback extends EmojiCompat.InitCallback {

        /**
         * Weak because EmojiCompat, a process-wide singleton, keeps registered callbacks; strong
         * references would keep a closed screen's view alive.
         */
        public final WeakReference<TextView> textViewRef;
        public final WeakReference<InputFilter> filterRef;

        public TextViewInitCallback(TextView textView, InputFilter filter) {
            textViewRef = new WeakReference<>(textView);
            filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            final TextView textView = textViewRef.get();
            final InputFilter filter = filterRef.get();
            if (textView == null || filter == null || !textView.isAttachedToWindow()) {
                return;
            }
            boolean registered = false;
            // Compared by identity, so if setFilters replaced or dropped this filter the callback
            // does nothing.
            for (InputFilter each : textView.getFilters()) {
                if (each == filter) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                return;
            }
            final CharSequence result = EmojiCompat.get().process(textView.getText());
            // getSelectionStart and getSelectionEnd return -1 when result has no selection, so
            // each end is tested before use below.
            final int selStart = Selection.getSelectionStart(result);
            final int selEnd = Selection.getSelectionEnd(result);
            // setText runs the view's filters again; with loading done, this filter takes the
            // SUCCEEDED branch.
            textView.setText(result);
            // The selection is restored on the text the view now holds.
            if (textView.getText() instanceof Spannable) {
                final Spannable text = (Spannable) textView.getText();
                if (selStart >= 0 && selEnd >= 0) {
                    Selection.setSelection(text, selStart, selEnd);
                } else if (selStart >= 0) {
                    Selection.setSelection(text, selStart);
                } else if (selEnd >= 0) {
                    Selection.setSelection(text, selEnd);
                }
            }
        }
    }
}
