package g6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a view by id below a binding's root. */
public final class a_2 {
    private a_2() {
    }

    public static View h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
