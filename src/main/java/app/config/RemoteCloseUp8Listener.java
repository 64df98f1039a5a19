/*
 * Handles clicks on a RemoteCloseUp8 remote screen, with action picking the branch: power toggle,
 * opening RemoteAnimation, temperature up and down, mode and fan cycling, closing, resetting
 * defaults, and showing or hiding two overlay views. Branches change the RemoteState from
 * getMyRemoteData(), redraw through the screen's update methods and transmit with sendIrCode() or
 * sendCommand(). Here fadeView() takes a target alpha and animateView() takes a show flag. When a
 * view or image-list field a branch reads is still null, the branch throws
 * UninitializedPropertyAccessException naming the property.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp8;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteCloseUp8Listener implements View.OnClickListener {


    /**
     * The activity whose fields and methods every branch uses; each branch checks it non-null
     * before touching it.
     */
    public final RemoteCloseUp8 screen;
    /**
     * Fixed at construction; 0 to 9 each have a branch, and any other value hides
     * alternativeScreen.
     */
    public final int action;


    public RemoteCloseUp8Listener(RemoteCloseUp8 screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // XOR with true flips isReady, and the new value picks the path, e.g. false
                // becomes true and the power-on path runs.
                boolean ready = screen.isReady ^ true;
                // The flag is stored before any view is touched, so it flips even if a later null
                // check throws.
                screen.isReady = ready;
                // Turning on restores the saved state, clears the off overlay to alpha 0, shows
                // the help prompt, then sends getPowerOnCode() followed by the current command.
                if (ready) {
                    // restoreState() runs first, before the overlay fades and before any code is
                    // sent.
                    screen.restoreState();
                    View offView = screen.turnOffScreenView;
                    if (offView != null) {
                        screen.fadeView(offView, 0.0f, 150L);
                        View helpView = screen.alternativeNeedHelp;
                        if (helpView != null) {
                            // Show the help prompt unless it is already fully visible
                            boolean helpVisible = false;
                            // Counts as fully visible only with alpha at least 0.9 and VISIBLE;
                            // otherwise the prompt animates in over 675 ms.
                            if (helpView.getAlpha() >= 0.9f) {
                                View shownHelpView = screen.alternativeNeedHelp;
                                if (shownHelpView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                                helpVisible = shownHelpView.getVisibility() == View.VISIBLE;
                            }
                            if (!helpVisible) {
                                View hiddenHelpView = screen.alternativeNeedHelp;
                                if (hiddenHelpView != null) {
                                    screen.animateView(hiddenHelpView, true, 675L);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                            }
                            // The power-on code goes out before sendCommand(), so the two
                            // transmissions happen in that order.
                            screen.sendIrCode(screen.getMyRemoteData().getPowerOnCode());
                            screen.sendCommand();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                } else {
                    // Turning off sends getPowerOffCode() instead of getPowerOnCode(), and no
                    // command follows.
                    View offView = screen.turnOffScreenView;
                    if (offView != null) {
                        // The overlay fades to screenOffAlpha over 150 ms, and help hides over 250
                        // ms.
                        screen.fadeView(offView, screen.screenOffAlpha, 150L);
                        View helpView = screen.alternativeNeedHelp;
                        if (helpView != null) {
                            screen.animateView(helpView, false, 250L);
                            screen.sendIrCode(screen.getMyRemoteData().getPowerOffCode());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // RemoteAnimation receives the remote id, this screen's name and the current power
                // flag as extras.
                Intent intent = new Intent(screen, RemoteAnimation.class);
                intent.putExtra("id", screen.remoteId);
                // RemoteCloseUp9Listener puts "RemoteCloseUp9" under the same key, so this value
                // marks which screen started the activity.
                intent.putExtra("className", "RemoteCloseUp8");
                intent.putExtra("isActive", screen.isReady);
                // Only starts the activity; this screen is not finished and its state is
                // unchanged.
                screen.startActivity(intent);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // When this check on getModesWithoutTemp() and getModeIndex() returns true, the
                // click does nothing.
                if (!ArraysKt.contains(screen.getMyRemoteData().getModesWithoutTemp(), screen.getMyRemoteData().getModeIndex())) {
                    // getTemperature() rises by one; past getMaxTemperature() it is pulled back to
                    // getMaxTemperature() with no redraw or send, e.g. maximum 30 and temperature
                    // 30 stays 30.
                    screen.getMyRemoteData().setTemperature(screen.getMyRemoteData().getTemperature() + 1);
                    // Below the maximum the new value is drawn and sent, e.g. 24 with maximum 30
                    // becomes 25.
                    if (screen.getMyRemoteData().getTemperature() > screen.getMyRemoteData().getMaxTemperature()) {
                        screen.getMyRemoteData().setTemperature(screen.getMyRemoteData().getMaxTemperature());
                    } else {
                        screen.updateTempText();
                        // sendCommand() runs after the new temperature is set and drawn.
                        screen.sendCommand();
                    }
                }
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Same gate as the raise button: in a mode listed by getModesWithoutTemp() the
                // press is ignored.
                if (!ArraysKt.contains(screen.getMyRemoteData().getModesWithoutTemp(), screen.getMyRemoteData().getModeIndex())) {
                    // getTemperature() is read after the decrement but before commitChange(), so
                    // the floor check sees the lowered value.
                    screen.getMyRemoteData().setTemperature(screen.getMyRemoteData().getTemperature() - 1);
                    int loweredTemp = screen.getMyRemoteData().getTemperature();
                    // commitChange() runs on every lowering, and once more in the floor branch
                    // before 16 is written.
                    screen.getMyRemoteData().commitChange();
                    // 16 is the floor: below it the temperature is set back to 16 with no redraw or
                    // send.
                    if (loweredTemp < 16) {
                        // E.g. 16 lowers to 15 and this branch writes 16 back; 20 lowers to 19,
                        // which is drawn and sent.
                        RemoteState state = screen.getMyRemoteData();
                        screen.getMyRemoteData().commitChange();
                        // 16 is written after the second commitChange(), the same reset-then-set
                        // order the defaults button uses.
                        state.setTemperature(16);
                    } else {
                        screen.updateTempText();
                        screen.sendCommand();
                    }
                }
            }
            case 4 -> {
                // Mode cycling has no mode gate, unlike the temperature and fan buttons.
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // getModeIndex() steps forward and wraps to 0 on reaching the mode image count,
                // e.g. with 4 images mode 3 goes to 0.
                screen.getMyRemoteData().setModeIndex(screen.getMyRemoteData().getModeIndex() + 1);
                // nextMode is read after the increment, e.g. mode 2 with 4 images becomes 3 and
                // stays.
                int nextMode = screen.getMyRemoteData().getModeIndex();
                Collection<?> modeImageList = screen.modeImagesArray;
                if (modeImageList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                }
                // The mode count comes from the size of modeImagesArray.
                if (nextMode >= modeImageList.size()) {
                    screen.getMyRemoteData().setModeIndex(0);
                }
                // Redraw and send happen on every press, wrap included.
                screen.updateModeImages();
                screen.sendCommand();
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // This check uses getModesWithoutFan() rather than getModesWithoutTemp().
                if (!ArraysKt.contains(screen.getMyRemoteData().getModesWithoutFan(), screen.getMyRemoteData().getModeIndex())) {
                    // The fan index rises by one; the number of fan images bounds it.
                    screen.getMyRemoteData().setFanIndex(screen.getMyRemoteData().getFanIndex() + 1);
                    List<ImageView> fanImageList = screen.fanImagesArray;
                    if (fanImageList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                        throw null;
                    }
                    // lastIndex is the image count minus one, e.g. 4 images give 3, and the index
                    // wraps only once it exceeds it.
                    int lastIndex = fanImageList.size() - 1;
                    // On wrap the last fan image is dimmed before getFanIndex() returns to 0, e.g.
                    // with 4 images fan 3 goes to 0 and image 3 fades.
                    if (screen.getMyRemoteData().getFanIndex() > lastIndex) {
                        List<ImageView> fanImages = screen.fanImagesArray;
                        if (fanImages == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                            throw null;
                        }
                        // Only the old last image is dimmed here, to fanDimAlpha over 100 ms; the
                        // image for index 0 is left to updateFanImages().
                        screen.fadeView(fanImages.get(lastIndex), screen.fanDimAlpha, 100L);
                        screen.getMyRemoteData().setFanIndex(0);
                    }
                    screen.updateFanImages();
                    screen.sendCommand();
                }
            }
            case 6 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Closes the screen without sending any code.
                screen.finish();
            }
            case 7 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Resets to defaults: temperature 22, mode 0, fan to getDefaultFanIndex(); each
                // setter runs after resetTempState() or resetModeState().
                RemoteState tempState = screen.getMyRemoteData();
                // isReady is left as it was, so the power button's next toggle flips its previous
                // value.
                screen.getMyRemoteData().resetTempState();
                tempState.setTemperature(22);
                RemoteState modeState = screen.getMyRemoteData();
                screen.getMyRemoteData().resetModeState();
                modeState.setModeIndex(0);
                // Set before the fan images are redrawn below, which read it back through
                // getFanIndex().
                screen.getMyRemoteData().setFanIndex(screen.getMyRemoteData().getDefaultFanIndex());
                screen.updateTempText();
                screen.updateModeImages();
                List<ImageView> fanImageList = screen.fanImagesArray;
                if (fanImageList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // All fan images dim at once (0 ms), then the one at getDefaultFanIndex() fades to
                // full over 167 ms; that fan index must be a valid index.
                for (ImageView fanImg : fanImageList) {
                    screen.fadeView(fanImg, screen.fanDimAlpha, 0L);
                }
                List<ImageView> fanImages = screen.fanImagesArray;
                if (fanImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // getFanIndex() here returns the default set above.
                screen.fadeView(fanImages.get(screen.getMyRemoteData().getFanIndex()), 1.0f, 167L);
                View screenView = screen.alternativeScreen;
                if (screenView != null) {
                    // INVISIBLE, so the view keeps its layout space.
                    screenView.setVisibility(View.INVISIBLE);
                    View helpView = screen.alternativeNeedHelp;
                    if (helpView != null) {
                        // Help hides over 250 ms, as when powering off.
                        screen.animateView(helpView, false, 250L);
                        // The reset ends by sending getPowerOnCode(), with no command after it.
                        screen.sendIrCode(screen.getMyRemoteData().getPowerOnCode());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            }
            case 8 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Hides the help overlay over 250 ms; nothing is sent.
                View helpView = screen.alternativeNeedHelp;
                if (helpView != null) {
                    screen.animateView(helpView, false, 250L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
            }
            case 9 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Brings alternativeScreen in with animateView() over 750 ms; the default branch
                // hides it again.
                View screenView = screen.alternativeScreen;
                if (screenView != null) {
                    screen.animateView(screenView, true, 750L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Hides alternativeScreen at once as INVISIBLE, with no animation, unlike its
                // animated showing in case 9.
                View screenView = screen.alternativeScreen;
                if (screenView != null) {
                    screenView.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            }
        }
    }
}
