/*
 * Loads show and hide animator sets for one view from resources. The hide set starts after a 1000
 * ms delay and carries a listener built on the view. updatePivot sets the scale origin to the
 * view's measured size multiplied by the two factors.
 */
package app.fastscroll.anim;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

public final class FastScrollAnimator {

    public final AnimatorSet hideAnimatorSet;
    public final float pivotXFactor;
    public final float pivotYFactor;
    public final AnimatorSet showAnimatorSet;
    public final View view;

    public FastScrollAnimator(View view, float pivotXFactor, float pivotYFactor) {
        this.view = view;
        this.pivotXFactor = pivotXFactor;
        this.pivotYFactor = pivotYFactor;
        AnimatorSet hideSet = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.fastscroll__default_hide);
        this.hideAnimatorSet = hideSet;
        hideSet.setStartDelay(1000);
        hideSet.setTarget(view);
        AnimatorSet showSet = (AnimatorSet) AnimatorInflater.loadAnimator(view.getContext(), R.animator.fastscroll__default_show);
        this.showAnimatorSet = showSet;
        showSet.setTarget(view);
        hideSet.addListener(new HideAnimatorListener(view));
        updatePivot();
    }

    /**
     * The pivot is the measured size times the factor; for example, a width of 40 with factor 1.0
     * gives pivotX 40, the right edge. Before measurement the sizes are 0, so the pivot is 0,0
     * until this method runs again.
     */
    public final void updatePivot() {
        View view = this.view;
        view.setPivotX(view.getMeasuredWidth() * this.pivotXFactor);
        view.setPivotY(view.getMeasuredHeight() * this.pivotYFactor);
    }
}
