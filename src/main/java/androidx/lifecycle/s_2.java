package androidx.lifecycle;

import app.fastscroll.anim.FastScrollAnimator;
import app.fastscroll.anim.FastScrollBehavior;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * The merged class under the short name FastScrollerAnimations uses; kind says which of the merged
 * classes it stands for. Kind 2, the one built here, is the fast scroller's show-and-hide
 * behaviour, app.fastscroll.anim.FastScrollBehavior, to which every call is handed on.
 */
public final class s_2 implements ViewBehavior {

    public final int kind;
    public final FastScrollBehavior behavior;

    public s_2(int kind, FastScrollAnimator animator) {
        this.kind = kind;
        this.behavior = new FastScrollBehavior(animator);
    }

    @Override
    public void onHandleGrabbed() {
        behavior.onHandleGrabbed();
    }

    @Override
    public void onHandleReleased() {
        behavior.onHandleReleased();
    }

    @Override
    public void onScrollStarted() {
        behavior.onScrollStarted();
    }

    @Override
    public void onScrollFinished() {
        behavior.onScrollFinished();
    }
}
