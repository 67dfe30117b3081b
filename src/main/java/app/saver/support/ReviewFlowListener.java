package app.saver.support;

import android.content.Intent;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.DisplayMedia;

import review.ReviewDetails;
import review.ReviewManager;
import runtime.Checks;
import services.ReviewManagerHolder;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.ReviewTask;

public final class ReviewFlowListener implements CompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReviewFlowListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(PendingTask task) {
        int i2 = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i2) {
            case 0:
                ReviewManager reviewManager = (ReviewManager) first;
                DisplayMedia displayMedia = (DisplayMedia) second;
                int i3 = DisplayMedia.DEFAULT_ZERO;
                Checks.checkParameterNotNull(reviewManager, "$manager");
                Checks.checkParameterNotNull(displayMedia, "this$0");
                Checks.checkParameterNotNull(task, "task");
                if (task.isSuccessful()) {
                    ReviewTask reviewTask = reviewManager.launchReviewFlow(displayMedia, (ReviewDetails) task.getResult());
                    Checks.checkExpressionNotNull(reviewTask, "launchReviewFlow(...)");
                    reviewTask.addCompleteListener(new CompositeCallbacks(0));
                    return;
                }
                return;
            default:
                ReviewManagerHolder reviewManagerHolder = (ReviewManagerHolder) first;
                Intent intent = (Intent) second;
                int i4 = ReviewManagerHolder.STATE;
                reviewManagerHolder.handleIntent(intent);
                return;
        }
    }
}
