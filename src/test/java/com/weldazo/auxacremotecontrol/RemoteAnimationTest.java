/*
 * Tests the animated remote for model 2, opened either from RemoteCloseUp3's switchAnimation
 * button or directly with "id", "className" and "isActive" extras. The RemoteState in
 * RemoteRegistry.remotes[2] and the "RemoteCloseUp3" preferences (TEMP, MODE, FAN) carry settings
 * between the two screens, so tests check both after each step. Every click is followed by a
 * second of virtual time, and IR output is compared with codes the RemoteState builds itself, via
 * CloseUpScreensTest.assertTransmitted.
 */
package com.weldazo.auxacremotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.config.AppHelper;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The animated remote screen: the switch from a close-up and back, its sends and its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingConsumerIrShadow.class)
public class RemoteAnimationTest {
    private static final int ID = 2; // RemoteCloseUp3's model
    /**
     * The tests read this entry after clicks to see the settings the screen changed.
     */
    private final RemoteState remote = RemoteRegistry.remotes[ID];
    /**
     * Recorded IR sends; tests clear it or count its size to see how many a step caused.
     */
    private final List<RecordingConsumerIrShadow.Transmission> sent = RecordingConsumerIrShadow.transmissions();

    @Before
    public void freshProcess() {
        CloseUpScreensTest.resetApp();
        AppHelper.reviewRequested = true;
    }

    /**
     * One second of virtual time after each step, enough for the fades the tests wait on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The animation gets this name through the "className" extra, so both screens keep TEMP, MODE
     * and FAN in one file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RemoteCloseUp3", Context.MODE_PRIVATE);
    }

    /**
     * active chooses whether the screen opens on, overlay alpha 0, or off, overlay alpha 1.
     */
    private static RemoteAnimation openAnimation(boolean active) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RemoteAnimation.class)
                .putExtra("id", ID).putExtra("className", "RemoteCloseUp3").putExtra("isActive", active);
        RemoteAnimation animation = Robolectric.buildActivity(RemoteAnimation.class, intent).setup().get();
        idle();
        return animation;
    }

    @Test
    public void switchingThereAndBackKeepsPowerAndTheSettingChangedThere() {
        Intent closeUpIntent = new Intent(RuntimeEnvironment.getApplication(), RemoteCloseUp3.class).putExtra("id", ID);
        ActivityController<RemoteCloseUp3> closeUpController = Robolectric.buildActivity(RemoteCloseUp3.class, closeUpIntent).setup();
        RemoteCloseUp3 closeUp = closeUpController.get();
        idle();
        click(closeUp, R.id.turnOff);
        click(closeUp, R.id.tempUp);
        click(closeUp, R.id.tempUp);
        click(closeUp, R.id.switchAnimation);
        Intent started = shadowOf(closeUp).getNextStartedActivity();
        // Paused as the system would while the animation covers it; resume below is when it must
        // reread the changed settings.
        closeUpController.pause();
        // Cleared so the next checks count only what opening the animation sends, which must be
        // nothing.
        sent.clear();

        RemoteAnimation animation = Robolectric.buildActivity(RemoteAnimation.class, started).setup().get();
        idle();
        assertEquals(0f, animation.turnOffScreenView.getAlpha(), 0f);
        assertTrue(sent.isEmpty());
        // The two tempUp presses made on the close-up carry over.
        assertEquals("24°C", text(animation, R.id.temperatureTextView));
        assertEquals(View.VISIBLE, animation.modeImagesArray.get(0).getVisibility());

        click(animation, R.id.tempDown);
        click(animation, R.id.mode);
        click(animation, R.id.fan);
        click(animation, R.id.switchOriginal);
        assertTrue(animation.isFinishing());

        closeUpController.resume();
        idle();
        // 24 lowered once gives 23; mode and fan are now index 1, with index 0 dimmed to the
        // close-up's dim alphas.
        assertEquals("23°C", text(closeUp, R.id.temperatureTextView));
        assertEquals(1f, closeUp.modeImagesArray.get(1).getAlpha(), 0f);
        assertEquals(closeUp.modeDimAlpha, closeUp.modeImagesArray.get(0).getAlpha(), 1e-4f);
        assertEquals(1f, closeUp.fanImagesArray.get(1).getAlpha(), 0f);
        assertEquals(closeUp.fanDimAlpha, closeUp.fanImagesArray.get(0).getAlpha(), 1e-4f);
        assertEquals(0f, closeUp.turnOffScreenView.getAlpha(), 0f);
        assertEquals(23, prefs().getInt("TEMP", 0));
        assertEquals(1, prefs().getInt("MODE", 0));
        assertEquals(1, prefs().getInt("FAN", 0));
    }

    @Test
    public void aSendIsTheModelsCodeForTheSettingWithoutTemperatureInModesThatHaveNone() {
        RemoteAnimation animation = openAnimation(true);
        click(animation, R.id.mode);
        // Two mode presses reach mode 2; its code is built with -1 as the temperature, where mode
        // 0 uses 22.
        click(animation, R.id.mode); // mode 2 has no temperature
        assertEquals(2, sent.size());
        CloseUpScreensTest.assertTransmitted("RemoteAnimation", remote.getIrCode(new IrCommand(2, 0, -1)), sent.get(1));
        assertEquals(View.VISIBLE, animation.findViewById(R.id.noTemp).getVisibility());

        click(animation, R.id.tempUp);
        click(animation, R.id.tempDown);
        // In a mode without temperature, tempUp and tempDown send nothing and leave 22.
        assertEquals(2, sent.size());
        assertEquals(22, remote.getTemperature());
    }

    @Test
    public void powerTogglesTheOverlayAndSendsOnlyWhileOn() {
        RemoteAnimation animation = openAnimation(false);
        assertEquals(1f, animation.turnOffScreenView.getAlpha(), 0f);
        assertTrue(sent.isEmpty());

        click(animation, R.id.turnOff);
        assertEquals(0f, animation.turnOffScreenView.getAlpha(), 0f);
        // Power on sends two codes: the power-on code, then the current setting (mode 0, fan 0,
        // 22).
        assertEquals(2, sent.size());
        CloseUpScreensTest.assertTransmitted("RemoteAnimation", remote.getPowerOnCode(), sent.get(0));
        CloseUpScreensTest.assertTransmitted("RemoteAnimation", remote.getIrCode(new IrCommand(0, 0, 22)), sent.get(1));

        click(animation, R.id.turnOff);
        assertEquals(1f, animation.turnOffScreenView.getAlpha(), 0f);
        assertEquals(View.VISIBLE, animation.turnOffScreenView.getVisibility());
        // Power off sends one code and brings the overlay back.
        assertEquals(3, sent.size());
        CloseUpScreensTest.assertTransmitted("RemoteAnimation", remote.getPowerOffCode(), sent.get(2));

        click(animation, R.id.tempUp);
        click(animation, R.id.mode);
        click(animation, R.id.fan);
        // While off, temperature, mode and fan presses send nothing.
        assertEquals(3, sent.size());
    }

    @Test
    public void temperatureStopsAtItsLimitsAndModeAndFanWrapAround() {
        // Starts at the top temperature, mode 3 and fan index getFanCount, one past the last speed
        // index.
        prefs().edit().putInt("TEMP", remote.getMaxTemperature()).putInt("MODE", 3).putInt("FAN", remote.getFanCount()).commit();
        RemoteAnimation animation = openAnimation(true);
        click(animation, R.id.mode); // mode 3 wraps to 0
        assertEquals(0, remote.getModeIndex());
        click(animation, R.id.tempUp);
        assertEquals(remote.getMaxTemperature(), remote.getTemperature());
        click(animation, R.id.fan); // auto wraps to the lowest speed
        assertEquals(0, remote.getFanIndex());
        assertEquals(0f, animation.fanImagesArray.get(remote.getFanCount()).getAlpha(), 0f);
        assertEquals(View.VISIBLE, animation.fanImagesArray.get(0).getVisibility());
        // Only the mode and fan presses sent; tempUp at the maximum did not.
        assertEquals(2, sent.size());

        remote.setTemperature(16);
        click(animation, R.id.tempDown);
        assertEquals(16, remote.getTemperature());
        // 16 is the lower limit, so tempDown neither lowers it nor sends.
        assertEquals(2, sent.size());
    }

    @Test
    public void resetSendsPowerOnAtTheDefaultSettingAndBackFinishes() {
        prefs().edit().putInt("TEMP", 27).putInt("MODE", 1).putInt("FAN", 2).commit();
        RemoteAnimation animation = openAnimation(true);
        click(animation, R.id.help_turnon_txt);
        assertEquals(View.VISIBLE, animation.alternativeScreen.getVisibility());

        click(animation, R.id.alternative_turnon_btn);
        assertEquals(View.INVISIBLE, animation.alternativeScreen.getVisibility());
        // The reset sends only the power-on code, no setting code.
        assertEquals(1, sent.size());
        CloseUpScreensTest.assertTransmitted("RemoteAnimation", remote.getPowerOnCode(), sent.get(0));
        assertEquals("22°C", text(animation, R.id.temperatureTextView));
        assertEquals(22, prefs().getInt("TEMP", 0));
        assertEquals(0, prefs().getInt("MODE", -1));
        // The reset saves 22, mode 0 and the model's default fan, whatever was stored before.
        assertEquals(remote.getDefaultFanIndex(), prefs().getInt("FAN", -1));

        click(animation, R.id.backBtn);
        assertTrue(animation.isFinishing());
    }
}
