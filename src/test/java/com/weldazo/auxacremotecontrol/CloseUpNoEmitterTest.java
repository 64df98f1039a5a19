/*
 * Opens each close-up screen without registering the recording IR shadow, so power-on runs on a
 * device with no IR emitter. The test then checks that the screen reports this in a toast instead
 * of sending anything.
 */
package com.weldazo.auxacremotecontrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.config.AppHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The close-up screens on a phone with no IR emitter (no RecordingConsumerIrShadow here). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CloseUpNoEmitterTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        // Same parameters as CloseUpScreensTest, so the run covers the same ids and names.
        return CloseUpScreensTest.screens();
    }

    private final int id;
    private final String name;

    public CloseUpNoEmitterTest(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Test
    public void powerOnShowsTheNoIrToast() {
        // These statics are cleared here because this class does not call
        // CloseUpScreensTest.resetApp.
        AppHelper.prefs = null;
        AppHelper.interstitialAd = null;
        MainActivity.instance = null;
        Activity screen = CloseUpScreensTest.open(id);
        screen.findViewById(R.id.turnOff).performClick();
        assertEquals(name + " toast", "Device does not support IR", ShadowToast.getTextOfLatestToast());
    }
}
