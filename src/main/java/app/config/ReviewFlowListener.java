package app.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.internal.ads.mr0;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.weldazo.auxacremotecontrol.MainActivity;

/**
 * Completion listener for the review request task. It runs once the task finishes, whether it
 * succeeded or failed.
 */
public final class ReviewFlowListener implements n5.c_2 {
    public final u5.c_2 manager;
    public final MainActivity activity;

    public ReviewFlowListener(u5.c_2 manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void a(n5.h_2 task) {
        MainActivity instance = MainActivity.instance;
        u5.c_2 manager = this.manager;
        i7.i0_2.j(manager, "$manager");
        Activity activity = this.activity;
        i7.i0_2.j(activity, "this$0");

        i7.i0_2.j(task, "it");
        // A failed request ends here silently; nothing is shown to the user.
        if (task.f()) {
            o6.b_2 reviewInfo = (o6.b_2) (o6.a_2) task.d();
            // When reviewInfo.u is set, no dialog activity is started.
            if (reviewInfo.u) {
                mr0.q(null);
                return;
            }
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.t);
            // Passes the current system UI visibility flags to the wrapper activity under
            // "window_flags".
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            n5.i_2 taskSource = new n5.i_2();
            intent.putExtra("result_receiver", new o6.c_2((Handler) manager.v, taskSource));
            activity.startActivity(intent);
        }
    }
}
