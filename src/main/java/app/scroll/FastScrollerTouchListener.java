package app.scroll;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import fastscroll.HandleAnimationManager;

/**
 * Drives the fast scroller from touches on its handle. Down and move set the position; up ends the
 * drag.
 */
public final class FastScrollerTouchListener implements View.OnTouchListener {

    public final FastScroller scroller;

    public FastScrollerTouchListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Sent on every event so the parent cannot take over the gesture partway through a drag.
        scroller.requestDisallowInterceptTouchEvent(true);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Initial touch down event or moving while touching
            if (scroller.z != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                if (scroller.y.handleBehavior() != null) {
                    scroller.y.handleBehavior().onHandleGrabbed();
                }
            }

            // Marks a drag in progress; only ACTION_UP clears it.
            scroller.x = true;
            float relativePos;
            if (scroller.c()) {
                relativePos = event.getRawY();
                // getLocationInWindow overwrites both entries. Example: raw Y 700, parent top 100,
                // scroller 1100 tall, handle 100 gives (700 - 100) / 1000 = 0.6. The value is not
                // clamped here.
                final int[] fastScrollerOffset = {0, (int) scroller.p.getY()};
                ((View)scroller.p.getParent()).getLocationInWindow(fastScrollerOffset);
                relativePos -= fastScrollerOffset[1];
                // convert to <0, 1> with respect to fastscroller height minus handle height
                relativePos /= (scroller.getHeight() - scroller.p.getHeight());
            } else {
                relativePos = event.getRawX();
                final int[] fastScrollerOffset = {(int) scroller.p.getX(), 0};
                ((View)scroller.p.getParent()).getLocationInWindow(fastScrollerOffset);
                relativePos -= fastScrollerOffset[0];
                // convert to <0, 1> with respect to fastscroller width minus handle width
                relativePos /= (scroller.getWidth() - scroller.p.getWidth());
            }
            scroller.setScrollerPosition(relativePos);
            FastScroller.a(scroller, relativePos);
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            scroller.x = false;
            if (scroller.z != null) {
                if (scroller.y.handleBehavior() != null) {
                    // Reset comes before start so the release animation plays from the beginning
                    // each time.
                    HandleAnimationManager manager = (HandleAnimationManager) scroller.y.handleBehavior().animationManager;
                    manager.reset();
                    manager.animator.start();
                }
            }
            return true;
        }

        // Other actions, cancel included, are not consumed and leave x unchanged.
        return false;
    }
}
