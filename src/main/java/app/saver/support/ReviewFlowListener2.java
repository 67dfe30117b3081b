/*
 * Handles the completion of a Play in-app review request for one of two hosts: type 0 casts host
 * to MainActivity, and any other value casts it to AllMessagesActivity. When the request succeeds,
 * the returned ReviewInfo goes to launchReviewFlow on the same ReviewManager, and a
 * CompositeCallbacks is attached to the launch task, with a different argument for each host. The
 * caller must pair the type with the matching host class, or the cast throws ClassCastException.
 */
package app.saver.support;

import androidx.appcompat.app.AppCompatActivity;

import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.MainActivity;
import com.app.statussaver.statusdownloader.downloadstatus.allstatussaver.recover.AllMessagesActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener2 implements OnCompleteListener<ReviewInfo> {
    /**
     * Selects the host cast: 0 means MainActivity, and every other value means
     * AllMessagesActivity.
     */
    public final int type;
    public final ReviewManager manager;
    public final AppCompatActivity host;

    public ReviewFlowListener2(ReviewManager manager, AppCompatActivity host, int type) {
        this.type = type;
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        int type = this.type;
        ReviewManager manager = this.manager;
        AppCompatActivity host = this.host;

        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) host;
                // MainActivity's review request has completed.
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // The review flow is launched only when task.isSuccessful() is true; otherwise the callback
                // returns quietly and reports nothing.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    // The ReviewInfo from the finished request is handed back to the same manager,
                    // which shows the review flow over this activity.
                    Task<Void> launchTask = manager.launchReviewFlow(activity, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
                    // This branch passes 1 to CompositeCallbacks and the other branch passes 0.
                    // What each value does is decided inside that class.
                    launchTask.addOnCompleteListener(new CompositeCallbacks(1));
                }
                break;

            // The default branch catches every type other than 0, so type 2, for example, also
            // lands here and casts host to AllMessagesActivity.
            default:
                AllMessagesActivity allMessagesActivity = (AllMessagesActivity) host;
                // AllMessagesActivity's review request has completed.
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(allMessagesActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    ReviewInfo info = task.getResult();
                    Task<Void> launchTask = manager.launchReviewFlow(allMessagesActivity, info);
                    Intrinsics.checkNotNullExpressionValue(launchTask, "launchReviewFlow(...)");
                    launchTask.addOnCompleteListener(new CompositeCallbacks(0));
                }
                break;
        }
    }

}
