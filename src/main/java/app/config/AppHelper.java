/*
 * Static state and helpers shared by the main screen. On each call, showPrompt either shows a
 * blocking dialog or posts prompt tasks to the main looper. blinkButton schedules a delayed button
 * action, and vibrate gives tap feedback that a stored setting can switch off. Other classes read
 * and write the public static fields as process-wide state, such as interstitialAd and prefs.
 */
package app.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.weldazo.auxacremotecontrol.MainActivity;
import com.weldazo.auxacremotecontrol.R;

public abstract class AppHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int adInterval = 2;
    public static final int dialogInterval = 2;
    public static final int maxVisibleSeconds = 90;
    public static final int vibrateSeconds = 5;
    public static final int shortVibrateMs = 8;
    public static boolean adsEnabled = true;
    public static boolean firstPrompt = true;
    public static SharedPreferences prefs = null;

    /**
     * InterstitialLoadCallback sets this when an interstitial loads and resets it to null when
     * loading fails.
     */
    public static InterstitialAd interstitialAd = null;

    public static int promptShown = 0;
    public static boolean dialogShown = false;
    public static int adShownCount = 0;
    public static int rateCount = 0;

    public static boolean adPending = false;

    public static MainActivity mainActivity = null;
    public static boolean reviewRequested = false;

    public static int clickCount = 0;

    public static void blinkButton(Button button) {
        // Posts through a fresh main-looper Handler with a 1500 ms delay, so the action runs later
        // on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredUiAction(button, 0), 1500);
    }

    public static void showPrompt(Activity activity) {
        if (!adsEnabled) {
            // firstPrompt flips on every call, so PromptTask(3) is posted on calls 1, 3 and 5, but
            // not on calls 2 and 4.
            if (firstPrompt) {
                new Handler(Looper.getMainLooper()).postDelayed(new PromptTask(3), 100);
            }

            firstPrompt = !firstPrompt;

            View dialogView = LayoutInflater.from(activity).inflate(R.layout.no_ir_box, null);

            // Back press and outside touches cannot cancel it, so the OK button is the only way to
            // close it.
            AlertDialog alertBox = new AlertDialog.Builder(activity).setView(dialogView).setCancelable(false).create();
            alertBox.setCanceledOnTouchOutside(false);
            Button okButton = dialogView.findViewById(R.id.dialog_button);
            okButton.setOnClickListener(v -> alertBox.dismiss());
            alertBox.show();

            return;
        }

        // The rate popup task is posted at most once per process, on the first call made with ads
        // enabled.
        if (!reviewRequested) {
            mainHandler.post(new RatePopupTask(1));
            reviewRequested = true;
        }

        clickCount++;
        // With adInterval 2, clicks 1, 2, 3 and 4 give remainders 1, 0, 1 and 0. So every second
        // click resets the three counters and posts PromptTask(2) 100 ms later.
        if (clickCount % adInterval == 0) {
            adShownCount = 0;
            rateCount = 0;
            adPending = false;
            new Handler(Looper.getMainLooper()).postDelayed(new PromptTask(2), 100);
        }
        return;
    }

    public static void vibrate(Context context) {
        // With prefs still null, or with the key never written, the device vibrates. Only a stored
        // false, as VibrateToggleListener writes, turns vibration off.
        if (prefs != null && !prefs.getBoolean("vibrate", true)) {
            return;
        }

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // API 26 and up takes the value from VibrationEffects.oneShot(). Older devices use the
            // plain duration form, 50 ms.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffects.oneShot());
            } else {
                vibrator.vibrate(50);
            }
        }
    }
}
