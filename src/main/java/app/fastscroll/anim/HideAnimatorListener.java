/*
 * One listener instance can serve repeated runs: the cancel flag is set in onAnimationCancel and
 * cleared at every end.
 */
package app.fastscroll.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the view invisible when the hide animation ends, unless the animation was cancelled.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public boolean wasCanceled;

    public HideAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Animator calls onAnimationCancel before onAnimationEnd, so a cancelled run reaches here
        // with the flag set and leaves visibility alone.
        if (!wasCanceled) {
            view.setVisibility(View.INVISIBLE);
        }
        wasCanceled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        wasCanceled = true;
    }
}
