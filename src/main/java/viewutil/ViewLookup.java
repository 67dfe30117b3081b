package viewutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view by id below a binding's root. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
