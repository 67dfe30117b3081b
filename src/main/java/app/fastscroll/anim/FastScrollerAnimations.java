/*
 * Gives a fast scroller's view provider its context and a hide behaviour that is created on first
 * use. That behaviour wraps a FastScrollAnimator whose pivot factors of 1,1 place the origin at
 * the bottom-right corner.
 */
package app.fastscroll.anim;

import android.content.Context;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public abstract class FastScrollerAnimations {

    public FastScroller scroller;
    public ViewBehavior hideAnimator;

    public final Context getContext() {
        return this.scroller.getContext();
    }

    public final ViewBehavior getAnimator() {
        if (this.hideAnimator == null) {
            // The cast means getAnimator works only in subclasses that are FastScrollerHost.
            this.hideAnimator = new FastScrollBehavior(new FastScrollAnimator(((FastScrollerHost) this).view, 1.0f, 1.0f));
        }
        return this.hideAnimator;
    }

    /**
     * Always returns null, so no behaviour is supplied here.
     */
    public final ViewBehavior getPendingAnimator() {
        return null;
    }
}
