package app.config;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.weldazo.auxacremotecontrol.MainActivity;
import com.weldazo.auxacremotecontrol.R;

/**
 * Posted by AppHelper.showPrompt. Kind 2 shows the loaded interstitial, if any, and loads the next
 * one; any other kind asks for a review.
 */
public final class PromptTask implements Runnable {
    public final int kind;

    public PromptTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                MainActivity activity = MainActivity.instance;
                // Without the main screen there is no activity to show or load from.
                if (activity == null) {
                    return;
                }
                // An interstitial shows once, so it is dropped until the next one has loaded.
                if (AppHelper.interstitialAd != null) {
                    AppHelper.interstitialAd.show(activity);
                    AppHelper.interstitialAd = null;
                }
                InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), new InterstitialLoadCallback(0));
                return;
            default:
                new RatePopupTask(1).run();
        }
    }
}
