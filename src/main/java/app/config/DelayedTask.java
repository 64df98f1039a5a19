/*
 * A Runnable whose kind picks one of two UI actions on the given activity: kind 0 fades in the
 * suggestion text over 1500 ms, and any other kind loads a banner ad.
 */
package app.config;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.weldazo.auxacremotecontrol.MainActivity;
import com.weldazo.auxacremotecontrol.R;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public DelayedTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so the 1 passed by AdsInitCoroutine reaches the banner
        // branch.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // suggest_try_remote must be a TextView. Alpha is set to 0 before VISIBLE, so the
                // fade starts from fully transparent.
                final TextView textView = this.activity.findViewById(R.id.suggest_try_remote);
                textView.setAlpha(0.0f);
                textView.setVisibility(View.VISIBLE);
                textView.animate().alpha(1.0f).setDuration(1500).start();
                return;
            default:
                AdView adView = this.activity.findViewById(R.id.adView);
                // Each run builds a new AdRequest, so running the task twice loads the banner
                // twice.
                adView.loadAd(new AdRequest.Builder().build());
                return;
        }
    }
}
