/*
 * view is null until assigned; the class adds nothing else to FastScrollerAnimations.
 */
package app.fastscroll.anim;

import android.view.View;

/**
 * The scroller animations for one view, the one that the hide and show animators run on.
 */
public class FastScrollerHost extends FastScrollerAnimations {

    public View view;
}
