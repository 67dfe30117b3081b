package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view by id below a binding's root. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
