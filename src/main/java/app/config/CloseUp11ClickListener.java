/*
 * Maps each button press on a RemoteCloseUp11 screen to one handler, picked by the action number
 * given at construction. The power, temperature, mode, fan and reset actions also end in an
 * infrared send. Handlers change the host's canSendIr flag and its getMyRemoteData() state in
 * place, then call the host's refresh and transmit methods. Here the host's fadeView takes a
 * target alpha, while animateFade takes a show or hide flag. The host must have built its views,
 * image lists and remote data before the first click.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import kotlin.collections.ArraysKt;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp11;

/**
 * Unified click listener for RemoteCloseUp11 buttons.
 * Pass the click type ID to distinguish between different button actions.
 */
public final class CloseUp11ClickListener implements View.OnClickListener {

    /**
     * Action number checked in onClick; values 0 to 9 pick a handler and anything else, negative
     * included, hides the alternative screen.
     */
    public final int clickType;
    /**
     * Activity whose fields and remote data all handlers read and modify.
     */
    public final RemoteCloseUp11 hostActivity;

    public CloseUp11ClickListener(RemoteCloseUp11 activity, int type) {
        this.clickType = type;
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        int type = clickType;
        if (type == 0) {
            onToggleOnOff();
        } else if (type == 1) {
            onOpenSettings();
        } else if (type == 2) {
            onTempPlus();
        } else if (type == 3) {
            onTempMinus();
        } else if (type == 4) {
            onToggleMode();
        } else if (type == 5) {
            onToggleFan();
        } else if (type == 6) {
            onFinishActivity();
        } else if (type == 7) {
            onResetMode();
        } else if (type == 8) {
            onHelpButton();
        } else if (type == 9) {
            onAlternativeButton();
        } else {
            onCloseAltScreen();
        }
    }

    /**
     * canSendIr is flipped first, so the true branch runs when the remote has just been turned on.
     */
    private void onToggleOnOff() {
        RemoteCloseUp11 activity = hostActivity;
        activity.canSendIr = !activity.canSendIr;
        if (activity.canSendIr) {
            // State is restored, the off overlay is faded to alpha 0 over 150 ms, and then the
            // power-on code is sent before sendCurrentIr, in that order.
            activity.restoreState();
            activity.fadeView(activity.turnOffScreenView, 0.0F, 150L);
            // show the help hint unless it is already fully visible
            if (activity.alternativeNeedHelp.getAlpha() < 0.9F
                    || activity.alternativeNeedHelp.getVisibility() != View.VISIBLE) {
                activity.animateFade(activity.alternativeNeedHelp, true, 675L);
            }
            activity.transmitIr(activity.getMyRemoteData().getPowerOnCode());
            activity.sendCurrentIr();
        } else {
            // Powering off raises turnOffScreenView to screenOffAlpha, hides the help hint and sends
            // the off command.
            activity.fadeView(activity.turnOffScreenView, activity.screenOffAlpha, 150L);
            activity.animateFade(activity.alternativeNeedHelp, false, 250L);
            activity.transmitIr(activity.getMyRemoteData().getPowerOffCode());
        }
    }

    /**
     * Opens RemoteAnimation and passes the remote id, the literal host class name and the current
     * canSendIr value as extras.
     */
    private void onOpenSettings() {
        RemoteCloseUp11 activity = hostActivity;
        Intent intent = new Intent(activity, RemoteAnimation.class);
        intent.putExtra("id", activity.remoteId);
        intent.putExtra("className", "RemoteCloseUp11");
        intent.putExtra("isActive", activity.canSendIr);
        activity.startActivity(intent);
    }

    /**
     * Adds one degree. If the maximum is 30, 25 becomes 26 and is shown and sent; 30 becomes 31,
     * is clamped back to 30, and the text and send are both skipped.
     */
    private void onTempPlus() {
        RemoteCloseUp11 activity = hostActivity;
        // The step is skipped when the check on getModesWithoutTemp() and the current mode index
        // is true.
        if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutTemp(), activity.getMyRemoteData().getModeIndex())) {
            activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() + 1);

            if (activity.getMyRemoteData().getTemperature() > activity.getMyRemoteData().getMaxTemperature()) {
                activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getMaxTemperature());
            } else {
                activity.updateTempText();
                activity.sendCurrentIr();
            }
        }
    }

    /**
     * Subtracts one degree with 16 as the floor. For example, 20 becomes 19 and is shown and sent;
     * 16 becomes 15, is reset to 16, and nothing is shown or sent.
     */
    private void onTempMinus() {
        RemoteCloseUp11 activity = hostActivity;
        if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutTemp(), activity.getMyRemoteData().getModeIndex())) {

            activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() - 1);
            // This value is captured before commitChange and is the one compared against the
            // floor.
            int currentTemp = activity.getMyRemoteData().getTemperature();
            activity.getMyRemoteData().commitChange();

            // the minimum temperature is applied as the constant 16
            if (currentTemp < 16) {
                RemoteState remoteState = activity.getMyRemoteData();
                activity.getMyRemoteData().commitChange();
                remoteState.setTemperature(16);
            } else {
                activity.updateTempText();
                activity.sendCurrentIr();
            }
        }
    }

    /**
     * Advances the mode index and wraps it at the size of modeImages; no mode list guards it. With
     * four images, index 3 becomes 4, which is not below 4, so it resets to 0.
     */
    private void onToggleMode() {
        RemoteCloseUp11 activity = hostActivity;
        activity.getMyRemoteData().setModeIndex(activity.getMyRemoteData().getModeIndex() + 1);
        int modeIdx = activity.getMyRemoteData().getModeIndex();

        if (modeIdx >= activity.modeImages.size()) {
            activity.getMyRemoteData().setModeIndex(0);
        }

        activity.updateModeImages();
        activity.sendCurrentIr();
    }

    /**
     * Advances the fan index through fanImages. With three images maxIdx is 2: index 2 becomes 3,
     * the last image fades to fanDimAlpha over 100 ms and the index returns to 0 before
     * updateFanImages.
     */
    private void onToggleFan() {
        RemoteCloseUp11 activity = hostActivity;
        // The whole step is skipped when the check on getModesWithoutFan() and the current mode
        // index is true.
        if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutFan(), activity.getMyRemoteData().getModeIndex())) {
            activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getFanIndex() + 1);

            int maxIdx = activity.fanImages.size() - 1;
            if (activity.getMyRemoteData().getFanIndex() > maxIdx) {
                activity.fadeView(activity.fanImages.get(maxIdx), activity.fanDimAlpha, 100L);
                activity.getMyRemoteData().setFanIndex(0);
            }

            activity.updateFanImages();
            activity.sendCurrentIr();
        }
    }

    /**
     * Ends the host activity; state is neither reset nor sent.
     */
    private void onFinishActivity() {
        RemoteCloseUp11 activity = hostActivity;
        activity.finish();
    }

    /**
     * Resets temperature to 22, mode to 0 and fan to its default, then refreshes the text and
     * images. It also hides the alternative screen and help hint and sends the power-on code,
     * leaving canSendIr unchanged.
     */
    private void onResetMode() {
        RemoteCloseUp11 activity = hostActivity;

        // the default temperature and mode are applied as the constants 22 and 0
        RemoteState remoteState = activity.getMyRemoteData();
        activity.getMyRemoteData().resetTempState();
        remoteState.setTemperature(22);
        RemoteState modeState = activity.getMyRemoteData();
        activity.getMyRemoteData().resetModeState();
        modeState.setModeIndex(0);

        // getDefaultFanIndex() must be below fanImages.size(), since the image at that index is
        // fetched further down.
        activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getDefaultFanIndex());
        activity.updateTempText();
        activity.updateModeImages();
        // for each item in the fanImages list
        for (ImageView fan : activity.fanImages) {
            activity.fadeView(fan, activity.fanDimAlpha, 0L);
        }
        activity.fadeView(activity.fanImages.get(activity.getMyRemoteData().getFanIndex()), 1.0F, 167L);
        activity.alternativeScreen.setVisibility(View.INVISIBLE);
        activity.animateFade(activity.alternativeNeedHelp, false, 250L);
        // Only the power-on code goes out; sendCurrentIr is not called here.
        activity.transmitIr(activity.getMyRemoteData().getPowerOnCode());
    }

    /**
     * Hides the help hint with a 250 ms fade; the power-on path may show it again.
     */
    private void onHelpButton() {
        RemoteCloseUp11 activity = hostActivity;
        activity.animateFade(activity.alternativeNeedHelp, false, 250L);
    }

    /**
     * Shows the alternative screen with a 750 ms fade; actions 7 and the default make it INVISIBLE
     * immediately.
     */
    private void onAlternativeButton() {
        RemoteCloseUp11 activity = hostActivity;
        activity.animateFade(activity.alternativeScreen, true, 750L);
    }

    /**
     * Handles every action number outside 0 to 9.
     */
    private void onCloseAltScreen() {
        RemoteCloseUp11 activity = hostActivity;
        activity.alternativeScreen.setVisibility(View.INVISIBLE);
    }
}
