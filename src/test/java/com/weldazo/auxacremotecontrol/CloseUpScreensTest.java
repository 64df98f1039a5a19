/*
 * Runs every close-up remote screen, one parameter per AppState.remoteClasses entry, through
 * opening, power, temperature, mode, fan, reset, help, saving, the IR flash and the two navigation
 * buttons. RecordingConsumerIrShadow records each IR transmission, and assertTransmitted turns an
 * expected Pronto code into the carrier and microsecond pattern a transmission should hold. Each
 * test starts from resetApp, drives the screen with clicks followed by main-looper idling, and
 * then reads both the views and the screen's RemoteState, which is the shared instance at the same
 * index in RemoteRegistry.
 */
package com.weldazo.auxacremotecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import app.config.AppHelper;
import app.config.AppState;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The 11 close-up remote screens, each run through the same jobs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = RecordingConsumerIrShadow.class)
public class CloseUpScreensTest {
    private static final int[] MODE_IMAGES = {R.id.modeImg0, R.id.modeImg1, R.id.modeImg2, R.id.modeImg3};
    /**
     * There are five numbered fan images. A model with fewer speeds must leave the rest unlit, and
     * auto uses the separate fanAuto view.
     */
    private static final int[] FAN_IMAGES = {R.id.fan0, R.id.fan1, R.id.fan2, R.id.fan3, R.id.fan4};
    /**
     * This is the alpha the off overlay has while the power is off, checked after opening and
     * after powering off.
     */
    private static final float OFF_ALPHA = 0.9635f;

    /**
     * One row per screen class: its index and its simple name. The name labels each run and each
     * assertion message, and also names the preferences file that assertSaved reads.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (int id = 0; id < AppState.remoteClasses.length; id++) {
            screens.add(new Object[] {id, AppState.remoteClasses[id].getSimpleName()});
        }
        return screens;
    }

    private final int id;
    private final String name;
    private final RemoteState model;
    private Activity screen;

    public CloseUpScreensTest(int id, String name) {
        this.id = id;
        this.name = name;
        // The screen class and its model share an index, so the screen at id is checked against
        // remotes[id].
        this.model = RemoteRegistry.remotes[id];
    }

    @Before
    public void freshProcess() {
        resetApp();
    }

    /** The app's static state as a new process has it, and no IR sent yet. */
    static void resetApp() {
        MainActivity.instance = null;
        AppHelper.prefs = null;
        AppHelper.interstitialAd = null;
        AppHelper.adsEnabled = true;
        AppHelper.firstPrompt = true;
        AppHelper.reviewRequested = false;
        AppHelper.clickCount = 0;
        RecordingConsumerIrShadow.reset();
    }

    /**
     * setup() takes the activity through create, start and resume with the "id" extra. The 200 ms
     * idle then runs work the screen posted while opening.
     */
    static Activity open(int id) {
        Activity activity = Robolectric.buildActivity(AppState.remoteClasses[id].asSubclass(Activity.class),
                new Intent().putExtra("id", id)).setup().get();
        idle(200);
        return activity;
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock, running posted tasks and animations that fall
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int viewId) {
        screen.findViewById(viewId).performClick();
        // A 300 ms wait outlasts the 250 ms IR flash, so each click's animations and posts have
        // finished.
        idle(300);
    }

    private View view(int viewId) {
        return screen.findViewById(viewId);
    }

    /**
     * This is the recorder's live list, so clear() on it resets the counts that later assertions
     * check.
     */
    private List<RecordingConsumerIrShadow.Transmission> sent() {
        return RecordingConsumerIrShadow.transmissions();
    }

    private boolean noTemp(int mode) {
        return Arrays.stream(model.getModesWithoutTemp()).anyMatch(m -> m == mode);
    }

    private String settingCode(int mode, int fan, int temperature) {
        // Only the temperature slot gets -1 here, for modes without temperature; the fan index is
        // passed as given.
        return model.getIrCode(new IrCommand(mode, fan, noTemp(mode) ? -1 : temperature));
    }

    /** The Pronto code as carrier and pattern: word 0 dropped, carrier word, 2 words skipped, durations. */
    static void assertTransmitted(String what, String pronto, RecordingConsumerIrShadow.Transmission actual) {
        String[] words = pronto.split(" ");
        // Converts the carrier word with the Pronto factor and truncates the result to whole
        // hertz.
        int carrier = (int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246));
        int[] pattern = new int[words.length - 4];
        for (int i = 0; i < pattern.length; i++) {
            // Each duration is the carrier period in whole microseconds times the word's count.
            // For example, at 38000 Hz the period is 1000000 / 38000 = 26, so a word of 0x10
            // becomes 416. Because the expected period is truncated, the screen must round the
            // same way for the arrays to match.
            pattern[i] = (1000000 / carrier) * Integer.parseInt(words[i + 4], 16);
        }
        assertEquals(what + " carrier", carrier, actual.carrierFrequency);
        assertArrayEquals(what + " pattern", pattern, actual.pattern);
    }

    private RecordingConsumerIrShadow.Transmission last() {
        return sent().get(sent().size() - 1);
    }

    /**
     * Checks the shown temperature text, the model's mode and fan, each mode image's alpha (1 for
     * the current mode, 0.04 for the others) and that the current fan image is fully shown.
     */
    private void assertShown(String temperature, int mode, int fan) {
        assertEquals(name + " temperature text", temperature, ((TextView) view(R.id.temperatureTextView)).getText().toString());
        assertEquals(name + " mode", mode, model.getModeIndex());
        assertEquals(name + " fan", fan, model.getFanIndex());
        for (int m = 0; m < MODE_IMAGES.length; m++) {
            assertEquals(name + " mode image " + m, m == mode ? 1f : 0.04f, view(MODE_IMAGES[m]).getAlpha(), 0.001f);
        }
        assertEquals(name + " fan image " + fan, 1f, view(fanImage(fan)).getAlpha(), 0.001f);
    }

    private int fanImage(int fan) {
        // An index equal to fanCount is auto. With three speeds, fans 0 to 2 use fan0 to fan2 and
        // fan 3 uses fanAuto.
        return fan == model.getFanCount() ? R.id.fanAuto : FAN_IMAGES[fan];
    }

    private void assertSaved(int mode, int fan, int temperature) {
        SharedPreferences prefs = screen.getSharedPreferences(name, Context.MODE_PRIVATE);
        // The -1 default makes a key that was never saved fail against any real value.
        assertEquals(name + " saved mode", mode, prefs.getInt("MODE", -1));
        assertEquals(name + " saved fan", fan, prefs.getInt("FAN", -1));
        assertEquals(name + " saved temperature", temperature, prefs.getInt("TEMP", -1));
    }

    private void powerOn() {
        click(R.id.turnOff);
        // Power-on sends two codes; clearing them lets each test count only its own sends.
        sent().clear();
    }

    @Test
    public void opensOffWithTheDefaultSetting() {
        screen = open(id);
        assertShown("22°C", 0, model.getDefaultFanIndex());
        // Fan images from fanCount up to index 4 must be hidden or at alpha 0.05 or less. With
        // three speeds, these are fan3 and fan4.
        for (int f = model.getFanCount(); f < FAN_IMAGES.length; f++) {
            View unused = view(FAN_IMAGES[f]);
            assertFalse(name + " fan image " + f + " past the model's speeds lit", unused.isShown() && unused.getAlpha() > 0.05f);
        }
        assertEquals(name + " off overlay", View.VISIBLE, view(R.id.turnOffScreen).getVisibility());
        assertEquals(name + " off overlay alpha", OFF_ALPHA, view(R.id.turnOffScreen).getAlpha(), 0.001f);
        assertEquals(name + " help hint", View.INVISIBLE, view(R.id.alternative_help).getVisibility());
        assertEquals(name + " alternative screen", View.INVISIBLE, view(R.id.turnon_help_screen).getVisibility());
        assertEquals(name + " sends nothing on opening", 0, sent().size());
    }

    @Test
    public void powerOnSendsOnThenTheSettingPowerOffSendsOffAndNothingWhileOff() {
        screen = open(id);
        // No idle follows this click, so the vibration is checked while it still runs.
        view(R.id.turnOff).performClick();
        assertTrue(name + " vibrates", shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        idle(300);
        assertEquals(name + " overlay faded out", 0f, view(R.id.turnOffScreen).getAlpha(), 0.001f);
        assertEquals(name + " help hint", View.VISIBLE, view(R.id.alternative_help).getVisibility());
        // Power-on sends the power-on code first, then the current setting.
        assertEquals(name + " sends on, then setting", 2, sent().size());
        assertTransmitted(name + " " + "power on", model.getPowerOnCode(), sent().get(0));
        assertTransmitted(name + " " + "setting", settingCode(0, model.getDefaultFanIndex(), 22), sent().get(1));

        click(R.id.turnOff);
        assertEquals(name + " overlay raised", OFF_ALPHA, view(R.id.turnOffScreen).getAlpha(), 0.001f);
        assertEquals(name + " help hint hidden", View.INVISIBLE, view(R.id.alternative_help).getVisibility());
        assertEquals(name + " sends off", 3, sent().size());
        assertTransmitted(name + " " + "power off", model.getPowerOffCode(), sent().get(2));

        // While off, these four buttons must send nothing, so the count stays at 3.
        for (int button : new int[] {R.id.tempUp, R.id.tempDown, R.id.mode, R.id.fan}) {
            click(button);
        }
        assertEquals(name + " sends nothing while off", 3, sent().size());
    }

    @Test
    public void temperatureStepsWithin16AndTheMaximumAndSendsNothingAtALimit() {
        screen = open(id);
        powerOn();
        int fan = model.getDefaultFanIndex();
        int max = model.getMaxTemperature();
        // Each step up from 22 sends the new setting; with a maximum of 32 that is 10 sends. One
        // more click past the maximum changes nothing and sends nothing.
        for (int t = 23; t <= max; t++) {
            click(R.id.tempUp);
            assertShown(t + "°C", 0, fan);
            assertTransmitted(name + " " + "setting at " + t, settingCode(0, fan, t), last());
        }
        assertEquals(name + " one send per step up", max - 22, sent().size());
        click(R.id.tempUp);
        assertShown(max + "°C", 0, fan);
        assertEquals(name + " temperature at maximum", max, model.getTemperature());
        assertEquals(name + " nothing sent past the maximum", max - 22, sent().size());

        sent().clear();
        // From one below the maximum down to 16 there is one send per step, so with a maximum of
        // 32 there are 16 sends in all; a click at 16 then sends nothing.
        for (int t = max - 1; t >= 16; t--) {
            click(R.id.tempDown);
            assertShown(t + "°C", 0, fan);
        }
        assertTransmitted(name + " " + "setting at 16", settingCode(0, fan, 16), last());
        assertEquals(name + " one send per step down", max - 16, sent().size());
        click(R.id.tempDown);
        assertShown("16°C", 0, fan);
        assertEquals(name + " temperature at minimum", 16, model.getTemperature());
        assertEquals(name + " nothing sent below 16", max - 16, sent().size());
    }

    @Test
    public void modeStepsThroughTheFourImagesAndWraps() {
        screen = open(id);
        powerOn();
        int fan = model.getDefaultFanIndex();
        for (int step = 1; step <= 4; step++) {
            // step % 4 makes the fourth click wrap back to mode 0, and that wrap must also send.
            int mode = step % 4;
            click(R.id.mode);
            assertShown("22°C", mode, fan);
            assertEquals(name + " one send per mode step", step, sent().size());
            assertTransmitted(name + " " + "mode " + mode, settingCode(mode, fan, 22), last());
        }
    }

    @Test
    public void fanStepsThroughTheFanImagesAndAutoAndWraps() {
        screen = open(id);
        powerOn();
        int auto = model.getFanCount();
        int fan = model.getDefaultFanIndex();
        // fanCount + 1 clicks cycle through every speed and auto back to the start. With three
        // speeds and default 0, the clicks go 1, 2, 3 (auto), then 0.
        for (int step = 1; step <= auto + 1; step++) {
            fan = (fan + 1) % (auto + 1);
            click(R.id.fan);
            assertShown("22°C", 0, fan);
            assertEquals(name + " one send per fan step", step, sent().size());
            assertTransmitted(name + " " + "fan " + fan, settingCode(0, fan, 22), last());
            if (fan == auto) {
                for (int f = 0; f < auto; f++) {
                    // While auto is selected, every numbered fan image is dimmed to 0.01.
                    assertEquals(name + " fan image " + f + " dimmed for auto", 0.01f, view(FAN_IMAGES[f]).getAlpha(), 0.001f);
                }
            }
        }
        assertEquals(name + " wrapped back to the default fan", model.getDefaultFanIndex(), model.getFanIndex());
    }

    @Test
    public void aSettingChangedWhileAwayIsShownWhenTheScreenComesBack() {
        // The controller is kept so the screen can be paused and resumed around a change made from
        // outside it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                AppState.remoteClasses[id].asSubclass(Activity.class), new Intent().putExtra("id", id)).setup();
        screen = controller.get();
        idle(200);
        powerOn();
        controller.pause();
        // As the animated screen changes the shared model while it is on top.
        model.setTemperature(25);
        model.setModeIndex(1);
        // Taking the remainder by fanCount keeps this a numbered speed, never auto.
        int fan = (model.getDefaultFanIndex() + 1) % model.getFanCount();
        model.setFanIndex(fan);
        controller.resume();
        idle(300);
        assertShown("25°C", 1, fan);
        // On resume, the default fan image is dimmed and the new one lit, while the overlay stays
        // at alpha 0 because the power is still on.
        assertEquals(name + " earlier fan image dimmed", 0.01f, view(fanImage(model.getDefaultFanIndex())).getAlpha(), 0.001f);
        assertEquals(name + " still on", 0f, view(R.id.turnOffScreen).getAlpha(), 0.001f);
    }

    @Test
    public void modeWithoutTemperatureShowsNoTemperatureAndItsButtonsDoNothing() {
        screen = open(id);
        powerOn();
        // This first click reaches mode 1; each loop click then reaches modes 2 and 3, and the
        // final click wraps to mode 0.
        click(R.id.mode);
        for (int mode = 2; mode <= 3; mode++) {
            click(R.id.mode);
            assertEquals(name + " number hidden in mode " + mode, View.INVISIBLE, view(R.id.temperatureTextView).getVisibility());
            assertEquals(name + " no-temperature text in mode " + mode, View.VISIBLE, view(R.id.noTemp).getVisibility());
            sent().clear();
            click(R.id.tempUp);
            click(R.id.tempDown);
            assertEquals(name + " temperature kept in mode " + mode, 22, model.getTemperature());
            assertEquals(name + " nothing sent in mode " + mode, 0, sent().size());
        }
        click(R.id.mode);
        assertEquals(name + " number back in mode 0", View.VISIBLE, view(R.id.temperatureTextView).getVisibility());
        assertEquals(name + " no-temperature text gone", View.INVISIBLE, view(R.id.noTemp).getVisibility());
    }

    @Test
    public void resetRestoresTheDefaultsHidesHelpAndSendsPowerOn() {
        screen = open(id);
        powerOn();
        click(R.id.tempUp);
        click(R.id.mode);
        click(R.id.fan);
        // The alternative screen is opened so the check below can show that reset hides it.
        click(R.id.help_turnon_txt);
        sent().clear();

        // Reset sends only the power-on code, not the restored setting.
        click(R.id.alternative_turnon_btn);
        assertShown("22°C", 0, model.getDefaultFanIndex());
        assertEquals(name + " alternative screen hidden", View.INVISIBLE, view(R.id.turnon_help_screen).getVisibility());
        assertEquals(name + " help hint hidden", View.INVISIBLE, view(R.id.alternative_help).getVisibility());
        assertEquals(name + " sends once", 1, sent().size());
        assertTransmitted(name + " " + "power on", model.getPowerOnCode(), sent().get(0));
    }

    @Test
    public void helpTextShowsTheAlternativeScreenExitHidesItCancelHidesTheHint() {
        screen = open(id);
        powerOn();
        click(R.id.help_turnon_txt);
        assertEquals(name + " alternative screen shown", View.VISIBLE, view(R.id.turnon_help_screen).getVisibility());
        click(R.id.exit_help_screen);
        assertEquals(name + " alternative screen hidden", View.INVISIBLE, view(R.id.turnon_help_screen).getVisibility());
        assertEquals(name + " hint still shown", View.VISIBLE, view(R.id.alternative_help).getVisibility());
        click(R.id.cancel);
        assertEquals(name + " hint hidden", View.INVISIBLE, view(R.id.alternative_help).getVisibility());
        assertEquals(name + " help sends nothing", 0, sent().size());
    }

    @Test
    public void everySendSavesTheSettingInTheScreensPreferencesAndReopeningRestoresIt() {
        screen = open(id);
        powerOn();
        // The next speed after the default wraps over fanCount + 1, so it may be auto.
        int fan = (model.getDefaultFanIndex() + 1) % (model.getFanCount() + 1);
        click(R.id.tempUp);
        assertSaved(0, model.getDefaultFanIndex(), 23);
        click(R.id.mode);
        assertSaved(1, model.getDefaultFanIndex(), 23);
        click(R.id.fan);
        assertSaved(1, fan, 23);

        model.setModeIndex(0); // a new process: the model is back at its defaults
        model.setFanIndex(model.getDefaultFanIndex());
        model.setTemperature(22);
        // Reopening must read the saved mode, fan and temperature back from the screen's
        // preferences into the model.
        screen = open(id);
        assertShown("23°C", 1, fan);
        sent().clear();
        click(R.id.turnOff);
        // Powering on again ends with the restored setting, not the default one.
        assertTransmitted(name + " " + "restored setting", settingCode(1, fan, 23), last());
    }

    @Test
    public void eachSendFlashesTheIrImageFor250Ms() {
        screen = open(id);
        powerOn();
        // The flash from power-on has already ended during powerOn's 300 ms idle.
        assertEquals(name + " IR image hidden after the flash", View.INVISIBLE, view(R.id.irShow).getVisibility());
        view(R.id.tempUp).performClick();
        assertEquals(name + " IR image flashes", View.VISIBLE, view(R.id.irShow).getVisibility());
        // 249 ms in the flash still shows; 2 ms more brings the total to 251 ms, by which point it
        // must be hidden.
        idle(249);
        assertEquals(name + " IR image still shown at 249 ms", View.VISIBLE, view(R.id.irShow).getVisibility());
        idle(2);
        assertEquals(name + " IR image hidden at 250 ms", View.INVISIBLE, view(R.id.irShow).getVisibility());
    }

    @Test
    public void backClosesTheScreen() {
        screen = open(id);
        click(R.id.backBtn);
        assertTrue(name + " finishing", screen.isFinishing());
    }

    @Test
    public void switchAnimationOpensRemoteAnimationWithIdClassNameAndPowerState() {
        screen = open(id);
        // The intent must carry the screen's id, its simple class name and whether the power is
        // on, false before power-on and true after.
        click(R.id.switchAnimation);
        Intent off = shadowOf(screen).getNextStartedActivity();
        assertEquals(name + " opens", RemoteAnimation.class.getName(), off.getComponent().getClassName());
        assertEquals(name + " id", id, off.getIntExtra("id", -1));
        assertEquals(name + " className", name, off.getStringExtra("className"));
        assertFalse(name + " isActive while off", off.getBooleanExtra("isActive", true));

        powerOn();
        click(R.id.switchAnimation);
        assertTrue(name + " isActive while on", shadowOf(screen).getNextStartedActivity().getBooleanExtra("isActive", false));
    }
}
