/*
 * Receives the result of an in-app review request. For kind 0, first is the ReviewManager and
 * second the DisplayMedia activity. A successful result goes to launchReviewFlow, whose own
 * completion goes to CompositeCallbacks kind 0. Any other kind ignores the task.
 */
package app.saver.support;

import android.content.Intent;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The kind sits between the two objects in the argument list. Swapping first and second makes
     * the kind 0 casts throw ClassCastException.
     */
    public ReviewFlowListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ReviewManager reviewManager = (ReviewManager) first;
                DisplayMedia displayMedia = (DisplayMedia) second;
                // DisplayMedia's review request has completed.
                Intrinsics.checkNotNullParameter(reviewManager, "$manager");
                Intrinsics.checkNotNullParameter(displayMedia, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed request is dropped: no review is shown and nothing is retried.
                if (task.isSuccessful()) {
                    // getResult is read only after isSuccessful, since it would throw on a failed
                    // task.
                    Task<Void> reviewTask = reviewManager.launchReviewFlow(displayMedia, task.getResult());
                    Intrinsics.checkNotNullExpressionValue(reviewTask, "launchReviewFlow(...)");
                    reviewTask.addOnCompleteListener(new CompositeCallbacks(0));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
