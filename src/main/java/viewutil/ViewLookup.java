package viewutil;

import android.view.View;

import views.ViewFinder;

/** Finds a view by id below a binding's root: the same as ViewFinder.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChild(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
