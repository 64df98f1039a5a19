package app.config;

import android.view.View;

import com.weldazo.auxacremotecontrol.RemoteAnimation;

import kotlin.collections.ArraysKt;

/**
 * One listener per control of the RemoteAnimation screen. The type fixed at construction picks the
 * branch in onClick: 0 power, 1 back to the close-up, 2 back, 3 and 4 temperature up and down,
 * 5 mode, 6 fan, 7 reset, 8 hide help, 9 show the alternative screen. Any other value hides the
 * alternative screen.
 */
public final class RemoteClickListener implements View.OnClickListener {
    public static final int MIN_TEMPERATURE = 16;
    public static final int DEFAULT_TEMPERATURE = 22;
    public static final int DEFAULT_MODE = 0;

    public final int type;
    public final RemoteAnimation activity;

    public RemoteClickListener(RemoteAnimation activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteAnimation activity = this.activity;
        RemoteState data = activity.getMyRemoteData();
        switch (type) {
            case 0:
                // The flag is flipped first, so each branch acts on the new power state.
                activity.isActive = !activity.isActive;
                if (activity.isActive) {
                    activity.turnOn(true);
                } else {
                    // The overlay comes back over the screen, the help hint fades out and the off
                    // code is sent.
                    RemoteAnimation.fadeIn(activity.turnOffScreenView, 150L);
                    activity.animateView(activity.alternativeNeedHelp, false, 250L);
                    activity.transmitIr(data.getPowerOffCode());
                }
                return;
            case 1:
            case 2:
                // Both return to the close-up screen underneath.
                activity.finish();
                return;
            case 3:
                // Modes without temperature ignore both temperature buttons. Past the maximum the
                // value is set back and nothing is redrawn or sent.
                if (!ArraysKt.contains(data.getModesWithoutTemp(), data.getModeIndex())) {
                    data.setTemperature(data.getTemperature() + 1);
                    if (data.getTemperature() > data.getMaxTemperature()) {
                        data.setTemperature(data.getMaxTemperature());
                    } else {
                        activity.updateTempText();
                        activity.sendCurrentCommand();
                    }
                }
                return;
            case 4:
                if (!ArraysKt.contains(data.getModesWithoutTemp(), data.getModeIndex())) {
                    data.setTemperature(data.getTemperature() - 1);
                    int temperature = data.getTemperature();
                    data.commitChange();
                    // Below the floor the value is held there and nothing is redrawn or sent.
                    if (temperature < MIN_TEMPERATURE) {
                        data.commitChange();
                        data.setTemperature(MIN_TEMPERATURE);
                    } else {
                        activity.updateTempText();
                        activity.sendCurrentCommand();
                    }
                }
                return;
            case 5:
                // The mode wraps to 0 after the last mode image.
                data.setModeIndex(data.getModeIndex() + 1);
                if (data.getModeIndex() >= activity.modeImagesArray.size()) {
                    data.setModeIndex(DEFAULT_MODE);
                }
                activity.updateModeImages();
                activity.sendCurrentCommand();
                return;
            case 6:
                if (!ArraysKt.contains(data.getModesWithoutFan(), data.getModeIndex())) {
                    data.setFanIndex(data.getFanIndex() + 1);
                    // After the auto image (the last one) it fades out and the fan returns to 0.
                    int lastIndex = activity.fanImagesArray.size() - 1;
                    if (data.getFanIndex() > lastIndex) {
                        RemoteAnimation.fadeOut(activity.fanImagesArray.get(lastIndex), 100L);
                        data.setFanIndex(0);
                    }
                    activity.showFanImage();
                    activity.sendCurrentCommand();
                }
                return;
            case 7:
                // Reset to the default temperature, mode and fan, then send the power-on code.
                data.resetTempState();
                data.setTemperature(DEFAULT_TEMPERATURE);
                data.resetModeState();
                data.setModeIndex(DEFAULT_MODE);
                data.setFanIndex(data.getDefaultFanIndex());
                activity.updateTempText();
                activity.updateModeImages();
                // All fan images are hidden at once, so only the default one fades in.
                for (View fanImage : activity.fanImagesArray) {
                    RemoteAnimation.fadeOut(fanImage, 0L);
                }
                activity.showFanImage();
                activity.alternativeScreen.setVisibility(View.INVISIBLE);
                activity.animateView(activity.alternativeNeedHelp, false, 250L);
                activity.transmitIr(data.getPowerOnCode());
                return;
            case 8:
                activity.animateView(activity.alternativeNeedHelp, false, 250L);
                return;
            case 9:
                activity.animateView(activity.alternativeScreen, true, 750L);
                return;
            default:
                // Hidden at once, unlike the 750 ms fade that shows it.
                activity.alternativeScreen.setVisibility(View.INVISIBLE);
        }
    }
}
