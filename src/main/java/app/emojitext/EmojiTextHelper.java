package app.emojitext;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

/**
 * Wraps a TextView so that all emoji handling goes through a GatedTextHelper, which does nothing
 * to the view while EmojiCompat.sInstance is null.
 */
public final class EmojiTextHelper {
    public final BaseTextHelper helper;

    public EmojiTextHelper(@NonNull TextView textView) {
        Objects.requireNonNull(textView, "textView cannot be null");

        // Callers always get the gated helper. Calls made before EmojiCompat.sInstance is set only record the
        // enabled flag and never reach EnabledTextHelper directly.
        helper = new GatedTextHelper(textView);
    }

    /**
     * Adds or removes EmojiInputFilter and EmojiTransformationMethod on textView according to
     * enabled. One filter instance is created per helper, so filterInputs can find it by identity.
     */
    public static final class EnabledTextHelper extends BaseTextHelper {
        public final TextView textView;
        public boolean enabled;
        public final EmojiInputFilter filter;

        public EnabledTextHelper(@NonNull TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.filter = new EmojiInputFilter(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            // when toggling enabled state, we add the emoji input filter and update
            // the transformation method as needed to reflect the new state
            this.enabled = enabled;
            // Both calls read the view's current value back, so setting the same state twice
            // leaves the view unchanged. An existing wrap is kept and the filter is added only
            // once.
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
            textView.setFilters(filterInputs(textView.getFilters()));
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public InputFilter[] filterInputs(@NonNull final InputFilter[] startingFilters) {
            @NonNull final InputFilter[] newFilters;

            // The disabled path removes every EmojiInputFilter by type, including instances from
            // other helpers. The enabled path looks only for this helper's own instance.
            if (!enabled) {
                // if we're disabled, remove any instances of emoji input filter
                SparseArray<EmojiInputFilter> instanceIndices = null;

                for (int filterIndex = 0; filterIndex < startingFilters.length; ++filterIndex) {
                    final InputFilter filter = startingFilters[filterIndex];

                    if (filter instanceof EmojiInputFilter) {
                        if (instanceIndices == null) {
                            // The array is created only when a match is found, so the usual case
                            // returns startingFilters without allocating.
                            instanceIndices = new SparseArray<>(1);
                        }
                        instanceIndices.put(filterIndex, (EmojiInputFilter) filter);
                    }
                }

                if (instanceIndices != null) {
                    // Example: with 4 filters and EmojiInputFilter at indices 1 and 3, the new
                    // array has 2 entries, the filters from indices 0 and 2, in their original
                    // order.
                    newFilters = new InputFilter[startingFilters.length - instanceIndices.size()];

                    int newFilterIndex = 0;
                    for (int i = 0; i < startingFilters.length; ++i) {
                        if (instanceIndices.indexOfKey(i) < 0) {
                            newFilters[newFilterIndex] = startingFilters[i];
                            newFilterIndex++;
                        }
                    }
                } else {
                    // The same array instance is returned when nothing was removed.
                    newFilters = startingFilters;
                }
                return newFilters;
            } else {
                // enabled, add emoji filter, if not already attached
                final int n = startingFilters.length;
                for (int i = 0; i < n; i++) {
                    // This is an identity comparison. Returning the input unchanged keeps repeated
                    // calls from stacking the filter.
                    if (startingFilters[i] == filter) {
                        // already attached
                        return startingFilters;
                    }
                }

                // add the filter at the end
                newFilters = new InputFilter[startingFilters.length + 1];
                // Example: 2 existing filters become 3. The others keep their positions and the
                // emoji filter goes at index 2.
                System.arraycopy(startingFilters, 0, newFilters, 0, n);
                newFilters[n] = filter;
                return newFilters;
            }
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            if (enabled) {
                // An existing EmojiTransformationMethod is returned as is, so it is never wrapped
                // twice.
                final boolean isAlreadyWrapped =
                        transformationMethod instanceof EmojiTransformationMethod;
                // PasswordTransformationMethod is never wrapped, so password fields get no emoji
                // processing.
                final boolean isSafeToWrap =
                        !(transformationMethod instanceof PasswordTransformationMethod);

                return isAlreadyWrapped || !isSafeToWrap ? transformationMethod
                        : new EmojiTransformationMethod(transformationMethod);
            } else {
                if (transformationMethod instanceof EmojiTransformationMethod) {
                    // Only one level is unwrapped. The inner method is returned as stored and may
                    // be null.
                    return ((EmojiTransformationMethod) transformationMethod).wrapped;
                }

                return transformationMethod;
            }
        }

        @Override
        public void updateTransformation(boolean doCallerUpdateTransformation) {
            // Passing false leaves the view untouched.
            if (doCallerUpdateTransformation) {
                textView.setTransformationMethod(
                        wrapTransformation(textView.getTransformationMethod()));
            }
        }
    }

    // Forwards to the enabled helper only once EmojiCompat has been configured.
    public static final class GatedTextHelper extends BaseTextHelper {
        public final EnabledTextHelper enabledHelper;

        public GatedTextHelper(TextView textView) {
            enabledHelper = new EnabledTextHelper(textView);
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (!EmojiCompat.isConfigured()) {
                // While EmojiCompat.sInstance is null, only the flag is stored and the view's filters and
                // transformation are left as they are.
                enabledHelper.enabled = enabled;
            } else {
                enabledHelper.setEnabled(enabled);
            }
        }

        @Override
        public boolean isEnabled() {
            // Reports the stored flag even while EmojiCompat.sInstance is null.
            return enabledHelper.enabled;
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] startingFilters) {
            // While EmojiCompat.sInstance is null, the input array is returned unchanged.
            return !EmojiCompat.isConfigured() ? startingFilters
                    : enabledHelper.filterInputs(startingFilters);
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return !EmojiCompat.isConfigured() ? transformationMethod
                    : enabledHelper.wrapTransformation(transformationMethod);
        }

        @Override
        public void updateTransformation(boolean doCallerUpdateTransformation) {
            if (!EmojiCompat.isConfigured()) {
                return;
            } else {
                enabledHelper.updateTransformation(doCallerUpdateTransformation);
            }
        }
    }

    /**
     * Has no behaviour of its own. Every method executes throw null, which throws
     * NullPointerException, so subclasses must override all of them.
     */
    public static class BaseTextHelper {
        @NonNull
        public InputFilter[] filterInputs(@NonNull final InputFilter[] filters) { throw null; }

        @NonNull
        public TransformationMethod wrapTransformation(
            @Nullable final TransformationMethod transformationMethod) { throw null; }

        public void updateTransformation(boolean doCallerUpdateTransformation) { throw null; }

        public void setEnabled(boolean enabled) { throw null; }

        public boolean isEnabled() { throw null; }
    }
}
