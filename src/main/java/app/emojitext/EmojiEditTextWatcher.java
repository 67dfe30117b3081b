package app.emojitext;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Runs EmojiCompat.get().process over newly inserted text. When EmojiCompat.get().getLoadState() reports 0 or 3, it instead registers a
 * callback that later refreshes the whole text.
 */
public final class EmojiEditTextWatcher implements TextWatcher {

    public final EditText editText;
    public final boolean skipEmojiCheck;
    public boolean enabled;
    public EditTextInitCallback callback;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        // skipEmojiCheck is always false, so the EmojiCompat.isConfigured check in onTextChanged always applies.
        this.skipEmojiCheck = false;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int after) {
        if (editText.isInEditMode()) return;
        // Short-circuit if disabled, or if EmojiCompat is not configured and that check is not skipped.
        if (!enabled || (!skipEmojiCheck && !EmojiCompat.isConfigured())) return;

        // Short-circuit if this is a removal.
        if (before > after) {
            // Example: replacing 3 characters with 2 (before 3, after 2) also returns here, so
            // those 2 inserted characters are not processed.
            return;
        }

        // Short-circuit if charSeq is not instance of spannable.
        if (!(charSequence instanceof Spannable)) {
            // we cannot add spans!
            return;
        }

        final EmojiCompat emojiCompat = EmojiCompat.get();
        final int emojiCompatLoadState = emojiCompat.getLoadState();

        switch (emojiCompatLoadState) {
            case EmojiCompat.LOAD_STATE_FAILED:
                return;
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                final Spannable spannable = (Spannable) charSequence;
                // Only the inserted range is processed. Example: start 5 and after 2 cover offsets
                // 5 and 6.
                EmojiCompat.get().process(spannable, start, start + after);
                break;
            case EmojiCompat.LOAD_STATE_LOADING:
                // fall-through
            case EmojiCompat.LOAD_STATE_DEFAULT:
                // In case EmojiCompat is in loading state, we register a initCallback to
                // process the EditText contents on load.
                if (callback == null) {
                    // One callback per watcher, reused for every later registration.
                    callback = new EditTextInitCallback(editText);
                }
                emojiCompat.registerInitCallback(callback);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Holds the EditText weakly so that a pending callback does not keep the view reachable.
     */
    public static final class EditTextInitCallback extends EmojiCompat.InitCallback {

        public final WeakReference<EditText> editTextRef;

        public EditTextInitCallback(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            // Passes 1 so that refreshText runs. get() returns null once the view is collected,
            // and refreshText ignores null.
            refreshText(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }


    /**
     * Helper method to refresh the contents of <code>editText</code> with the latest metadata
     * contained within {@link EmojiCompat}. The refresh operation maintains the current
     * selection within the <code>editText</code>.
     *
     * @param editText EditText whose contents will be refreshed
     * @param loadState load state; the contents are only refreshed when it is 1
     */
    public static void refreshText(@Nullable final EditText editText, final int loadState) {
        if (
            loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
                && editText != null && editText.isAttachedToWindow()
        ) {
            final Editable text = editText.getEditableText();
            // Captured before EmojiCompat.get().process runs. Either value is -1 when there is no selection, and the
            // branches below handle that.
            final int selStart = Selection.getSelectionStart(text);
            final int selEnd = Selection.getSelectionEnd(text);
            // If text is null, a length of 0 is passed.
            EmojiCompat.get().process(text, 0, text == null ? 0 : text.length());
            // Restores a range when both ends exist. If only one end exists, the cursor is
            // collapsed to it.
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
