package m0;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.view.KeyEventDispatcher;

/** androidx.core's KeyEventDispatcher under the short names the decompiled callers use. */
public final class j_2 {
    private j_2() {
    }

    /** A KeyEventDispatcher.Component whose plain super dispatch is f. */
    public interface a_2 extends KeyEventDispatcher.Component {
        boolean f(KeyEvent event);

        @Override
        default boolean superDispatchKeyEvent(KeyEvent event) {
            return f(event);
        }
    }

    /** Gives the unhandled-key listeners of the view tree the first look at the event. */
    public static boolean a(View root, KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(root, event);
    }

    /** Dispatches the event to the component, as KeyEventDispatcher.dispatchKeyEvent. */
    public static boolean b(a_2 component, View root, Window.Callback callback, KeyEvent event) {
        return KeyEventDispatcher.dispatchKeyEvent(component, root, callback, event);
    }
}
