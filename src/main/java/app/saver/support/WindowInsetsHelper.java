/*
 * Sets the tappable element insets on a platform WindowInsets.Builder, changing the builder in
 * place and returning nothing.
 */
package app.saver.support;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
