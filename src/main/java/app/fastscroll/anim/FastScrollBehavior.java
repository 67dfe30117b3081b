/*
 * Drives the scroller's show and hide animator sets from handle events; FastScrollAnimator owns
 * the view and both sets, and this class only decides when each starts.
 */
package app.fastscroll.anim;

import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * Shows the animated view while the handle is held, and hides it again when the handle is
 * released. Scrolling alone changes nothing.
 */
public final class FastScrollBehavior implements ViewBehavior {

    public final FastScrollAnimator animator;

    public FastScrollBehavior(FastScrollAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onHandleGrabbed() {
        // Cancelling first stops a running hide before any show starts; the show then runs only if
        // the view is INVISIBLE.
        animator.hideAnimatorSet.cancel();
        View view = animator.view;
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            animator.updatePivot();
            animator.showAnimatorSet.start();
        }
    }

    @Override
    public void onHandleReleased() {
        animator.updatePivot();
        animator.hideAnimatorSet.start();
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollFinished() {
    }
}
