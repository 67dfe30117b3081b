package g6;

import android.view.View;

import views.ViewFinder;

/** Finds a view by id below a binding's root: the same as ViewFinder.findChildViewById. */
public final class a_2 {
    private a_2() {
    }

    public static View h(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
