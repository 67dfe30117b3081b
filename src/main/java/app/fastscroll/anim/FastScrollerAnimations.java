package app.fastscroll.anim;

import android.content.Context;

import androidx.lifecycle.s_2;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollerAnimations {

    public FastScroller scroller;
    public s_2 hideAnimator;

    public final Context getContext() {
        return this.scroller.getContext();
    }

    public final s_2 getAnimator() {
        // Created on first use and reused after that.
        if (this.hideAnimator == null) {
            // The cast assumes every subclass is a FastScrollerHost; any other subclass fails here
            // with ClassCastException.
            this.hideAnimator = new s_2(2, new FastScrollAnimator(((FastScrollerHost) this).view, 1.0f, 1.0f));
        }
        return this.hideAnimator;
    }

    public final s_2 getPendingAnimator() {
        // Always null.
        return null;
    }
}
