/*
 * Click handler for the rate popup's buttons. Kind 0 records that the user rated, starts the Play
 * in-app review request and hides the popup. Kind 1 and every other kind just call closeRatePopup.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.weldazo.auxacremotecontrol.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences sharedPreferences = activity.sharedPreferences;
                // If the activity has no preferences yet, the click does nothing and the popup
                // stays shown.
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        // The rated flag is written before the review request, so it is stored
                        // even if the review flow later fails.
                        editor.putBoolean(activity.ratedKey, true);
                    }
                    if (editor != null) {
                        // apply writes asynchronously and does not block the UI thread.
                        editor.apply();
                    }

                    Context applicationContext = activity.getApplicationContext();
                    Context appContextOfApp = applicationContext.getApplicationContext();
                    // Falls back to the first application context if the second lookup returns
                    // null.
                    Context context = appContextOfApp != null ? appContextOfApp : applicationContext;

                    // in-app review flow
                    ReviewManager manager = ReviewManagerFactory.create(context);
                    // With no Play Store the task fails, and the listener ends there quietly.
                    Task<ReviewInfo> task = manager.requestReviewFlow();
                    // The outcome arrives later in ReviewFlowListener, and the popup is hidden
                    // below without waiting for it.
                    task.addOnCompleteListener(new ReviewFlowListener(manager, activity));
                    View ratePopup = activity.rate_popup_screen;
                    // Throws if the popup view was never assigned, by which point the flag and the
                    // review request are already done.
                    if (ratePopup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rate_popup_screen");
                        throw null;
                    }
                    activity.animateVisibility(ratePopup, false, 500);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.closeRatePopup();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.closeRatePopup();
                return;
            }
        }
    }
}
