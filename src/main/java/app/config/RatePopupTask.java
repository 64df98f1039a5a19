package app.config;

import com.weldazo.auxacremotecontrol.MainActivity;

/** The review ask: shows the main screen's rate popup unless the user has already rated. */
public final class RatePopupTask implements Runnable {
    public final int kind;

    public RatePopupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = MainActivity.instance;
        if (activity != null && !activity.sharedPreferences.getBoolean(activity.ratedKey, false)) {
            activity.animateVisibility(activity.rate_popup_screen, true, 500);
        }
    }
}
