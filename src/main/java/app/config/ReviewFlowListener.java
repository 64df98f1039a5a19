/*
 * Completion handler for the Play in-app review request. When the request succeeded, it hands the
 * returned ReviewInfo to the same manager to show the review flow over the activity.
 */
package app.config;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.weldazo.auxacremotecontrol.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final MainActivity activity;

    public ReviewFlowListener(ReviewManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewManager manager = this.manager;
        // These checks throw if the manager, the activity or the task is null.
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since it throws on a failed task.
            ReviewInfo reviewInfo = task.getResult();
            manager.launchReviewFlow(activity, reviewInfo);
        }
    }
}
