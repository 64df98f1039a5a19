/*
 * Drives the splash, the main screen, its drawer, the rate popup, prompts and ads under
 * Robolectric, with the IR shadow recording every send. Each test starts from
 * CloseUpScreensTest.resetApp, opens the screen it needs, then moves the main looper's virtual
 * clock with idle so delayed posts and fades run. Results are read back from launched intents, the
 * "UserChoise" preferences and AppHelper's statics (interstitialAd, reviewRequested, adsEnabled).
 * Several tests set those statics directly to force the branch they check.
 */
package com.weldazo.auxacremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppHelper;
import app.config.AppState;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The way to the remotes: splash, main screen, drawer, rate popup, prompts, consent and ads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingConsumerIrShadow.class)
public class MainScreenTest {
    /**
     * Runs before every test, so each starts from what resetApp sets up rather than from the
     * statics and preferences the previous test left.
     */
    @Before
    public void freshProcess() {
        CloseUpScreensTest.resetApp();
    }

    /**
     * Runs every task posted or delayed within ms of virtual time; no real time passes, so waiting
     * 2100 ms costs nothing.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup drives create, start and resume; each call makes a new instance, which the vibration
     * test uses as a restart.
     */
    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Jumps to the page without smooth scrolling and idles so it is laid out and bound; the
     * pager's first child is the RecyclerView holding the pages, and only a bound page has a view
     * holder to return.
     */
    private static View page(int position) {
        AppState.viewPager.setCurrentItem(position, false);
        idle(10);
        RecyclerView pages = (RecyclerView) AppState.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView);
    }

    @Test
    public void splashCountsTheLaunchLoadsAnInterstitialAndOpensTheMainScreen() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNotNull("interstitial preloaded", AppHelper.interstitialAd);
        // The test expects 2100 ms to be enough for the splash to start MainActivity and finish
        // itself.
        idle(2100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The launch counter in "UserChoise" under "Numberentrances" goes 1 then 2 after a second
        // splash, so it persists across activity instances.
        assertEquals(1, splash.getSharedPreferences("UserChoise", 0).getInt("Numberentrances", 0));

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals(2, splash.getSharedPreferences("UserChoise", 0).getInt("Numberentrances", 0));
    }

    @Test
    public void tappingAPictureOpensThatModelAlsoAFullTurnLater() {
        MainActivity main = openMain();
        int first = AppState.viewPager.getCurrentItem();
        // The test treats the carousel as cycling through 11 models, so the start page need only
        // be 0 modulo 11.
        assertEquals("starts on the first model", 0, first % 11);

        // All three positions reduce to model 3 modulo 11: first+3, first+14 (one turn on) and
        // first-8 (-8+11=3), so each click must open RemoteCloseUp4 with "id" 3.
        for (int position : new int[]{first + 3, first + 3 + 11, first - 8}) {
            page(position).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(RemoteCloseUp4.class.getName(), started.getComponent().getClassName());
            assertEquals(3, started.getIntExtra("id", -1));
        }
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsSwitchStopsVibrationAfterARestart() {
        MainActivity main = openMain();
        View navigationButton = null;
        // Takes the last ImageButton among the toolbar's children as the navigation button.
        for (int i = 0; i < AppState.toolbar.getChildCount(); i++) {
            if (AppState.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                navigationButton = AppState.toolbar.getChildAt(i);
            }
        }
        navigationButton.performClick();
        // The drawer slides in as it is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Thirty rounds of 20 ms idle plus a full draw step the slide through 600 ms of virtual
        // time.
        for (int i = 0; i < 30; i++) {
            idle(20);
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(AppState.drawerLayout.isDrawerOpen(GravityCompat.START));

        SwitchCompat vibrate = main.findViewById(R.id.vibrate_switch);
        // Vibration is on by default; one click saves false under "vibrate".
        assertTrue(vibrate.isChecked());
        vibrate.performClick();
        assertFalse(main.getSharedPreferences("UserChoise", 0).getBoolean("vibrate", true));

        // A second instance reads the saved flag, so its switch comes up unchecked.
        MainActivity restarted = openMain();
        assertFalse(((SwitchCompat) restarted.findViewById(R.id.vibrate_switch)).isChecked());
        Vibrator vibrator = (Vibrator) restarted.getSystemService(Context.VIBRATOR_SERVICE);
        Activity remote = Robolectric.buildActivity(RemoteCloseUp.class, new Intent().putExtra("id", 0)).setup().get();
        remote.findViewById(R.id.turnOff).performClick();
        // The power press still sends its two transmissions, yet the vibrator stays still.
        assertEquals(2, RecordingConsumerIrShadow.transmissions().size());
        assertFalse("switched off", shadowOf(vibrator).isVibrating());

        ((SwitchCompat) restarted.findViewById(R.id.vibrate_switch)).performClick();
        // After switching on again from the restarted screen, the next press vibrates, so the flag
        // is read per press rather than when the remote opened.
        remote.findViewById(R.id.tempUp).performClick();
        assertTrue("switched on", shadowOf(vibrator).isVibrating());
    }

    @Test
    public void hintFadesInAndBannerShowsAfterConsent() throws InterruptedException {
        MainActivity main = openMain();
        TextView banner = main.findViewById(R.id.adView);
        // Ads start on an IO thread once consent is settled, and the banner loads on the UI thread.
        for (int i = 0; i < 500 && !"Ad".contentEquals(banner.getText()); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals("Ad", banner.getText().toString());
        // A further second lets the suggest_try_remote hint finish fading in.
        idle(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.suggest_try_remote).getVisibility());
    }

    @Test
    public void reviewAskShowsTheRatePopupOnceAndRatingSavesTheFlag() {
        MainActivity main = openMain();
        View popup = main.findViewById(R.id.rate_popup_screen);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        AppHelper.showPrompt(main);
        idle(600);
        assertEquals(View.VISIBLE, popup.getVisibility());

        main.findViewById(R.id.close_rate_button).performClick();
        idle(600);
        assertEquals(View.INVISIBLE, popup.getVisibility());
        AppHelper.showPrompt(main);
        idle(600);
        // Clearing reviewRequested below lets the popup show again, so this flag is what blocks a
        // repeat.
        assertEquals("asked once per process", View.INVISIBLE, popup.getVisibility());

        AppHelper.reviewRequested = false;
        AppHelper.showPrompt(main);
        idle(600);
        // The review is asked of the Play Store; with none it fails quietly.
        main.findViewById(R.id.rate_button).performClick();
        idle(600);
        // Success is judged by a PlayCore log line naming requestInAppReview, plus the flag saved
        // under ratedKey.
        assertTrue("review requested", ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(item -> item.msg.contains("requestInAppReview")));
        assertTrue(main.getSharedPreferences("UserChoise", 0).getBoolean(main.ratedKey, false));
        assertEquals(View.INVISIBLE, popup.getVisibility());

        AppHelper.reviewRequested = false;
        AppHelper.showPrompt(main);
        idle(600);
        // The saved rated flag keeps the popup hidden even with reviewRequested cleared.
        assertEquals("never after rating", View.INVISIBLE, popup.getVisibility());
    }

    @Test
    public void everySecondPromptShowsTheInterstitialAndLoadsTheNext() {
        // The splash loads the first interstitial; reviewRequested true keeps the rate popup out,
        // leaving only the ad path.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        InterstitialAd loaded = AppHelper.interstitialAd;
        MainActivity main = openMain();
        AppHelper.reviewRequested = true;

        AppHelper.showPrompt(main);
        idle(200);
        assertFalse(loaded.wasShown());
        AppHelper.showPrompt(main);
        idle(200);
        assertTrue(loaded.wasShown());
        // Showing an ad replaces it with a freshly loaded, unshown one.
        assertNotSame("the next one is loaded", loaded, AppHelper.interstitialAd);
        assertFalse(AppHelper.interstitialAd.wasShown());
    }

    @Test
    public void withAdsOffEveryPromptShowsTheNoIrBoxAndEveryOtherAsksForAReview() {
        MainActivity main = openMain();
        // Set after opening, so only showPrompt sees ads off.
        AppHelper.adsEnabled = false;
        View popup = main.findViewById(R.id.rate_popup_screen);

        AppHelper.showPrompt(main);
        idle(600);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, popup.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main.closeRatePopup();
        idle(600);
        AppHelper.showPrompt(main);
        idle(600);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows on both prompts, the rate popup only on the first.
        assertEquals("the second prompt asks nothing", View.INVISIBLE, popup.getVisibility());
    }
}
