/*
 * Runnable that carries out one deferred UI step chosen by action: 0 pulses a button on the first
 * run only, and any other value moves from the splash activity to MainActivity with a fade, then
 * finishes the splash. target must have the type its branch casts to, or run() throws
 * ClassCastException.
 */
package app.config;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.weldazo.auxacremotecontrol.MainActivity;
import com.weldazo.auxacremotecontrol.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredUiAction implements Runnable {

    /**
     * A Button for action 0, a SplashScreenActivity for every other value.
     */
    public final KeyEvent.Callback target;
    public final int action;


    public DeferredUiAction(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (action) {

            case 0 -> {
                Button button = (Button) target;
                Intrinsics.checkNotNullParameter(button, "$button");
                // Pulse the button only the first time
                int shownCount = AppHelper.promptShown;
                // promptShown is a static count shared by every instance and raised on each
                // action-0 run, so only the run that finds it at 0 animates.
                AppHelper.promptShown = shownCount + 1;
                if (shownCount == 0) {
                    // Grows to 115% about its centre, then one reverse repeat shrinks it back: 1640
                    // ms in all.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.15f, 1.0f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(820L);
                    scaleAnimation.setRepeatCount(1);
                    scaleAnimation.setRepeatMode(Animation.REVERSE);
                    button.startAnimation(scaleAnimation);
                }
            }
            default -> {
                SplashScreenActivity activity = (SplashScreenActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                // From Android 13 the fade travels in ActivityOptions; older versions set it with
                // overridePendingTransition right after startActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.startActivity(intent, ActivityOptions.makeCustomAnimation(activity.getBaseContext(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
                } else {
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                // Finishing removes the splash from the back stack once MainActivity has been
                // started.
                activity.finish();
            }
        }
    }
}
