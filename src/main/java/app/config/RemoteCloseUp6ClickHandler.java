/*
 * Maps each button of the RemoteCloseUp6 screen to a handler picked in onClick by the action code
 * given at construction. Handlers change the screen's shared getRemoteData() state, update the
 * matching views through fadeTo and fadeView, and several transmit through transmitIrCode and
 * sendCurrentState. The sendEnabled flag is flipped by the power handler and forwarded as isActive
 * by the details handler. Any null view field makes
 * Intrinsics.throwUninitializedPropertyAccessException throw rather than skip that step.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp6;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteCloseUp6ClickHandler implements View.OnClickListener {

    /**
     * Screen whose remote state, views and send methods every handler reads and changes.
     */
    public final RemoteCloseUp6 screen;
    /**
     * Chooses the handler: 0 to 9 map to power, details, temperature up, temperature down, mode,
     * fan, exit, reset, hide help and show settings in that order; every other value hides the
     * settings panel.
     */
    public final int action;

    public RemoteCloseUp6ClickHandler(RemoteCloseUp6 screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        RemoteCloseUp6 self = screen;
        switch (action) {
            case 0:
                handlePowerToggle(self);
                break;
            case 1:
                handleOpenDetails(self);
                break;
            case 2:
                handleTemperatureUp(self);
                break;
            case 3:
                handleTemperatureDown(self);
                break;
            case 4:
                handleModeClick(self);
                break;
            case 5:
                handleFanClick(self);
                break;
            case 6:
                handleExit(self);
                break;
            case 7:
                handleReset(self);
                break;
            case 8:
                handleHideHelpOnSave(self);
                break;
            case 9:
                handleShowSettingsPanel(self);
                break;
            default:
                handleHideSettingsPanel(self);
                break;
        }
    }

    private void handlePowerToggle(RemoteCloseUp6 instance) {
        // Flipped before the branch, so true here means the remote has just been turned on.
        instance.sendEnabled ^= true;
        if (instance.sendEnabled) {
            instance.restoreState();
            View turnOffScreen = instance.turnOffScreen;
            if (turnOffScreen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
            }
            // The overlay fades to alpha 0 over 150 ms when turning on and back to screenOffAlpha
            // when turning off.
            instance.fadeTo(turnOffScreen, 0.0f, 150L);

            View needHelp = instance.alternativeHelp;
            if (needHelp == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
            }
            // Fade the help hint in unless it is already fully shown
            if (!(needHelp.getAlpha() >= 0.9F && needHelp.getVisibility() == View.VISIBLE)) {
                instance.fadeView(needHelp, true, 675L);
            }

            // Power-on code goes out before sendCurrentState in the same click.
            instance.transmitIrCode(instance.getRemoteData().getPowerOnCode());
            instance.sendCurrentState();
        } else {
            View turnOffScreen = instance.turnOffScreen;
            if (turnOffScreen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
            }

            // Turning off hides the help hint over 250 ms and transmits only the power-off code.
            instance.fadeTo(turnOffScreen, instance.screenOffAlpha, 150L);
            View needHelp = instance.alternativeHelp;
            if (needHelp != null) {
                instance.fadeView(needHelp, false, 250L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
            }

            instance.transmitIrCode(instance.getRemoteData().getPowerOffCode());
        }
    }

    private void handleOpenDetails(RemoteCloseUp6 instance) {
        Intent intent = new Intent(instance, RemoteAnimation.class);
        // sendEnabled is read at click time and passed as isActive with the remote id and this
        // class name.
        intent.putExtra("id", instance.remoteId);
        intent.putExtra("className", "RemoteCloseUp6");
        intent.putExtra("isActive", instance.sendEnabled);
        instance.startActivity(intent);
    }

    private void handleTemperatureUp(RemoteCloseUp6 instance) {
        // Both temperature keys are ignored while isNoTemp() returns true.
        if (!instance.isNoTemp()) {
            // Raise first, check after: with a maximum of 30, a press at 30 gives 31, which is set
            // back to 30 with no text update or send.
            instance.getRemoteData().setTemperature(instance.getRemoteData().getTemperature() + 1);
            if (instance.getRemoteData().getTemperature() > instance.getRemoteData().getMaxTemperature()) {
                instance.getRemoteData().setTemperature(instance.getRemoteData().getMaxTemperature());
            } else {
                instance.updateTemperatureText();
                instance.sendCurrentState();
            }
        }
    }

    private void handleTemperatureDown(RemoteCloseUp6 instance) {
        if (!instance.isNoTemp()) {
            instance.getRemoteData().setTemperature(instance.getRemoteData().getTemperature() - 1);
            // Fixed floor of 16: from 16 the value drops to 15, is found below 16 and is set back
            // to 16 without updating the text or sending.
            int temperature = instance.getRemoteData().getTemperature();
            // commitChange is called on every press, and a second time on the clamp path before
            // the value returns to 16.
            instance.getRemoteData().commitChange();
            if (temperature < 16) {
                RemoteState remoteData = instance.getRemoteData();
                instance.getRemoteData().commitChange();
                remoteData.setTemperature(16);
            } else {
                instance.updateTemperatureText();
                instance.sendCurrentState();
            }
        }
    }

    private void handleModeClick(RemoteCloseUp6 instance) {
        // Cycles through the modes: with 5 mode images, index 4 steps to 5, which is not below 5,
        // so it wraps to 0; the images update and the state is sent either way.
        instance.getRemoteData().setModeIndex(instance.getRemoteData().getModeIndex() + 1);
        int mode = instance.getRemoteData().getModeIndex();
        Collection<?> modeImages = instance.modeImages;
        if (modeImages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
        }

        if (mode >= modeImages.size()) {
            instance.getRemoteData().setModeIndex(0);
        }

        instance.updateModeImages();
        instance.sendCurrentState();
    }

    private void handleFanClick(RemoteCloseUp6 instance) {
        // When ArraysKt.contains returns true for the fan lock and the current mode, the press does
        // nothing.
        if (!ArraysKt.contains(instance.getRemoteData().getModesWithoutFan(), instance.getRemoteData().getModeIndex())) {
            instance.getRemoteData().setFanIndex(instance.getRemoteData().getFanIndex() + 1);
            List<ImageView> fanImages = instance.fanImages;
            if (fanImages == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            }

            // Example with 3 fan images: lastIndex is 2, a press at index 2 gives 3, image 2 fades
            // to fanDimAlpha over 100 ms and the index wraps to 0.
            int lastIndex = fanImages.size() - 1;
            // Wrap around to the first fan speed after the last one
            if (instance.getRemoteData().getFanIndex() > lastIndex) {
                instance.fadeTo(fanImages.get(lastIndex), instance.fanDimAlpha, 100L);
                instance.getRemoteData().setFanIndex(0);
            }

            // Update and send happen on every press that passes the mode check.
            instance.updateFanImages();
            instance.sendCurrentState();
        }
    }

    private void handleExit(RemoteCloseUp6 instance) {
        // Finishes the activity; nothing is transmitted.
        instance.finish();
    }

    private void handleReset(RemoteCloseUp6 instance) {
        // Puts temperature at 22, mode at 0 and fan at getDefaultFanIndex(), each reset method
        // running before its set.
        RemoteState remoteData = instance.getRemoteData();
        instance.getRemoteData().resetTempState();
        remoteData.setTemperature(22);
        remoteData = instance.getRemoteData();
        instance.getRemoteData().resetModeState();
        remoteData.setModeIndex(0);
        instance.getRemoteData().setFanIndex(instance.getRemoteData().getDefaultFanIndex());
        instance.updateTemperatureText();
        instance.updateModeImages();
        List<ImageView> fanImages = instance.fanImages;
        if (fanImages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        }

        // All fan images drop to fanDimAlpha at once (0 ms) before the selected one is brought to
        // full alpha, leaving only it lit.
        for (ImageView fanImage : fanImages) {
            instance.fadeTo(fanImage, instance.fanDimAlpha, 0L);
        }

        fanImages = instance.fanImages;
        if (fanImages == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        }

        // getDefaultFanIndex() has to be a valid fanImages index, or get throws
        // IndexOutOfBoundsException.
        instance.fadeTo(fanImages.get(instance.getRemoteData().getFanIndex()), 1.0F, 167L);
        View alternativeScreen = instance.alternativeScreen;
        if (alternativeScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
        }

        // The panel disappears at once, the help hint fades out, and only the power-on code is
        // transmitted, with no sendCurrentState.
        alternativeScreen.setVisibility(View.INVISIBLE);
        View needHelp = instance.alternativeHelp;
        if (needHelp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
        }

        instance.fadeView(needHelp, false, 250L);
        instance.transmitIrCode(instance.getRemoteData().getPowerOnCode());
    }

    private void handleHideHelpOnSave(RemoteCloseUp6 instance) {
        View needHelp = instance.alternativeHelp;
        if (needHelp != null) {
            // Fades the help hint out over 250 ms; no code is sent.
            instance.fadeView(needHelp, false, 250L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
        }
    }

    private void handleShowSettingsPanel(RemoteCloseUp6 instance) {
        View alternativeScreen = instance.alternativeScreen;
        if (alternativeScreen != null) {
            instance.fadeView(alternativeScreen, true, 750L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
        }
    }

    private void handleHideSettingsPanel(RemoteCloseUp6 instance) {
        View alternativeScreen = instance.alternativeScreen;
        if (alternativeScreen != null) {
            // Hides alternativeScreen at once, with no fade, unlike the 750 ms fade-in of action
            // 9.
            alternativeScreen.setVisibility(View.INVISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
        }
    }
}
