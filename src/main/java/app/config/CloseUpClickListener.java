/*
 * Handles button presses on a RemoteCloseUp screen, one listener per button, with the action
 * picked by the integer passed at construction. onClick switches on that number and calls a
 * private handler. Each handler edits the host's canTransmit flag and its getRemoteData() state in
 * place and then calls the host's refresh and transmit methods. Temperature buttons are gated by
 * the host's isTempHidden(), while the fan button is gated by the modesWithoutFan list. The host's
 * views, image arrays and remote data must be ready before any click.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp;

import kotlin.collections.ArraysKt;

/**
 * Unified click listener for RemoteCloseUp buttons.
 * Pass the click type ID to distinguish between different button actions.
 */
public final class CloseUpClickListener implements View.OnClickListener {

    /**
     * clickType picks the action in onClick: 0 power, 1 the animated screen, 2 and 3 temperature
     * up and down, 4 mode, 5 fan, 6 close, 7 reset, 8 hide help, 9 show the alternative screen.
     * Any other value, negative ones included, hides the alternative screen.
     */
    public final int clickType;
    /**
     * Activity whose fields, views and remote data every handler reads and writes; case 7 also
     * passes it to the reset method as an argument.
     */
    public final RemoteCloseUp hostActivity;

    public CloseUpClickListener(RemoteCloseUp activity, int type) {
        this.clickType = type;
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each case calls exactly one handler and breaks, so one click never runs two actions.
        switch (clickType) {
            case 0:
                onToggleOnOff();
                break;
            case 1:
                onOpenAnimation();
                break;
            case 2:
                onTempPlus();
                break;
            case 3:
                onTempMinus();
                break;
            case 4:
                onToggleMode();
                break;
            case 5:
                onToggleFan();
                break;
            case 6:
                onFinishActivity();
                break;
            case 7:
                resetCloseUpModeAndTempValuesTask(hostActivity);
                break;
            case 8:
                onHelpButton();
                break;
            case 9:
                onAlternativeButton();
                break;
            default:
                onCloseAltScreen();
                break;
        }
    }

    /**
     * canTransmit is inverted before the test, so the first branch runs when power has just been
     * switched on.
     */
    private void onToggleOnOff() {
        RemoteCloseUp activity = hostActivity;
        activity.canTransmit = !activity.canTransmit;
        if (activity.canTransmit) {
            // The initial state is shown first, then the off overlay fades to 0 over 150 ms; after
            // that the power-on code is sent, followed by sendIrCommand.
            activity.showInitialState();
            activity.animateAlpha(activity.turnOffScreenView, 0.0F, 150L);
            // show the help hint unless it is already fully visible
            if (activity.alternativeHelpView.getAlpha() < 0.9F
                    || activity.alternativeHelpView.getVisibility() != View.VISIBLE) {
                activity.fadeView(activity.alternativeHelpView, true, 675L);
            }
            activity.transmitIrCode(activity.getRemoteData().getPowerOnCode());
            activity.sendIrCommand();
        } else {
            // Powering off raises turnOffScreenView to screenOffAlpha, hides the help hint and
            // sends the off command.
            activity.animateAlpha(activity.turnOffScreenView, activity.screenOffAlpha, 150L);
            activity.fadeView(activity.alternativeHelpView, false, 250L);
            activity.transmitIrCode(activity.getRemoteData().getPowerOffCode());
        }
    }

    /**
     * Launches RemoteAnimation with the remote id, the literal name of this host class and the
     * current canTransmit value as extras.
     */
    private void onOpenAnimation() {
        RemoteCloseUp activity = hostActivity;
        Intent intent = new Intent(activity, RemoteAnimation.class);
        intent.putExtra("id", activity.remoteId);
        intent.putExtra("className", "RemoteCloseUp");
        intent.putExtra("isActive", activity.canTransmit);
        activity.startActivity(intent);
    }

    /**
     * Increases the temperature by one. With a maximum of 30, 25 becomes 26 and is shown and sent;
     * 30 becomes 31, is clamped to 30, and no refresh or send follows.
     */
    private void onTempPlus() {
        RemoteCloseUp activity = hostActivity;
        // Nothing changes while isTempHidden() returns true.
        if (!activity.isTempHidden()) {
            activity.getRemoteData().setTemperature(activity.getRemoteData().getTemperature() + 1);

            if (activity.getRemoteData().getTemperature() > activity.getRemoteData().getMaxTemperature()) {
                activity.getRemoteData().setTemperature(activity.getRemoteData().getMaxTemperature());
            } else {
                activity.updateTemperatureText();
                activity.sendIrCommand();
            }
        }
    }

    /**
     * Decreases the temperature by one, using the same isTempHidden() gate with 16 as the floor.
     * For example, 20 becomes 19 and is shown and sent; 16 becomes 15, is put back to 16, and
     * nothing is shown or sent.
     */
    private void onTempMinus() {
        RemoteCloseUp activity = hostActivity;
        if (!activity.isTempHidden()) {

            activity.getRemoteData().setTemperature(activity.getRemoteData().getTemperature() - 1);
            // The value is read before commitChange, and the floor comparison uses this read.
            int currentTemp = activity.getRemoteData().getTemperature();
            activity.getRemoteData().commitChange();

            // the minimum temperature is applied as the constant 16
            if (currentTemp < 16) {
                RemoteState remoteState = activity.getRemoteData();
                activity.getRemoteData().commitChange();
                remoteState.setTemperature(16);
            } else {
                activity.updateTemperatureText();
                activity.sendIrCommand();
            }
        }
    }

    /**
     * Steps the mode index and wraps it at the size of modeImagesArray, with no gate. With five
     * images, index 4 becomes 5, which is not below 5, so it is set to 0 before the refresh and
     * send.
     */
    private void onToggleMode() {
        RemoteCloseUp activity = hostActivity;
        activity.getRemoteData().setModeIndex(activity.getRemoteData().getModeIndex() + 1);
        int modeIdx = activity.getRemoteData().getModeIndex();

        if (modeIdx >= activity.modeImagesArray.size()) {
            activity.getRemoteData().setModeIndex(0);
        }

        activity.updateModeImages();
        activity.sendIrCommand();
    }

    /**
     * Steps the fan index through fanImagesArray. With three images maxIdx is 2: index 2 becomes
     * 3, image 2 fades to fanInactiveAlpha over 100 ms, and the index goes to 0 before
     * updateFanImages runs.
     */
    private void onToggleFan() {
        RemoteCloseUp activity = hostActivity;
        // The whole step is skipped when the check on getModesWithoutFan() and the current mode
        // index is true.
        if (!ArraysKt.contains(activity.getRemoteData().getModesWithoutFan(), activity.getRemoteData().getModeIndex())) {
            activity.getRemoteData().setFanIndex(activity.getRemoteData().getFanIndex() + 1);

            int maxIdx = activity.fanImagesArray.size() - 1;
            if (activity.getRemoteData().getFanIndex() > maxIdx) {
                activity.animateAlpha(activity.fanImagesArray.get(maxIdx), activity.fanInactiveAlpha, 100L);
                activity.getRemoteData().setFanIndex(0);
            }

            activity.updateFanImages();
            activity.sendIrCommand();
        }
    }

    /**
     * Finishes the host activity; nothing is reset or sent.
     */
    private void onFinishActivity() {
        RemoteCloseUp activity = hostActivity;
        activity.finish();
    }

    /**
     * Puts temperature at 22, mode at 0 and fan at its default, then refreshes the text and mode
     * images. It hides the alternative screen and help view and sends the power-on code, leaving
     * canTransmit as it was.
     */
    private void resetCloseUpModeAndTempValuesTask(RemoteCloseUp activity) {

        // the default temperature and mode are applied as the constants 22 and 0
        RemoteState remoteState = activity.getRemoteData();
        activity.getRemoteData().resetTempState();
        remoteState.setTemperature(22);
        RemoteState modeState = activity.getRemoteData();
        activity.getRemoteData().resetModeState();
        modeState.setModeIndex(0);

        // getDefaultFanIndex() must be below fanImagesArray.size(), since the image at that index
        // is fetched further down.
        activity.getRemoteData().setFanIndex(activity.getRemoteData().getDefaultFanIndex());
        activity.updateTemperatureText();
        activity.updateModeImages();
        // for each item in the fanImagesArray
        for (ImageView iv : activity.fanImagesArray) {
            activity.animateAlpha(iv, activity.fanInactiveAlpha, 0L);
        }
        activity.animateAlpha(activity.fanImagesArray.get(activity.getRemoteData().getFanIndex()), 1.0F, 167L);
        activity.alternativeScreen.setVisibility(View.INVISIBLE);
        activity.fadeView(activity.alternativeHelpView, false, 250L);
        // Only the power-on code is transmitted; sendIrCommand is not called at the end of the
        // reset.
        activity.transmitIrCode(activity.getRemoteData().getPowerOnCode());
    }

    /**
     * Fades the help view out over 250 ms; turning the power on may fade it back in.
     */
    private void onHelpButton() {
        RemoteCloseUp activity = hostActivity;
        activity.fadeView(activity.alternativeHelpView, false, 250L);
    }

    /**
     * Fades the alternative screen in over 750 ms; reset and the default action set it INVISIBLE
     * without a fade.
     */
    private void onAlternativeButton() {
        RemoteCloseUp activity = hostActivity;
        activity.fadeView(activity.alternativeScreen, true, 750L);
    }

    /**
     * Also runs for negative numbers and for any number above 9.
     */
    private void onCloseAltScreen() {
        RemoteCloseUp activity = hostActivity;
        activity.alternativeScreen.setVisibility(View.INVISIBLE);
    }

}
