/*
 * Wraps PointerIcon.getSystemIcon to return the system hand pointer icon for the given context.
 */
package app.saver.support;

import android.content.Context;
import android.view.PointerIcon;

public final class PointerIconHelper {
    public static PointerIcon getPointerIcon(Context context) {
        // 1002 = PointerIcon.TYPE_HAND
        return PointerIcon.getSystemIcon(context, 1002);
    }
}
