/*
 * Dispatches clicks on a RemoteCloseUp9 remote screen by action: toggling power, opening
 * RemoteAnimation, stepping the temperature up or down, cycling mode and fan speed, closing,
 * restoring defaults, and showing or hiding the help and alternative overlays. Branches edit the
 * RemoteState from getRemoteData(), refresh views through the screen's update methods and transmit
 * with transmitIrCode() or sendCurrentCommand(). Here animateAlpha() takes a target alpha and
 * fadeView() takes a show flag. A branch that reads a view or image-list field still holding null
 * throws UninitializedPropertyAccessException naming the property.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp9;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteCloseUp9Listener implements View.OnClickListener {

    /**
     * The activity every branch works on; each branch checks it non-null first.
     */
    public final RemoteCloseUp9 screen;
    /**
     * Set once; 0 to 9 select their own branch, and any other value hides alternativeScreen.
     */
    public final int action;

    public RemoteCloseUp9Listener(RemoteCloseUp9 screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // XOR with true inverts canSendIr, and the result chooses the path, e.g. true
                // becomes false and the power-off path runs.
                boolean canSend = screen.canSendIr ^ true;
                // Stored before any view is touched, so the flag flips even if a later null check
                // throws.
                screen.canSendIr = canSend;
                // Turning on restores saved state, clears the off overlay, shows help, then
                // transmits getPowerOnCode() and the current command.
                if (canSend) {
                    // Saved state is restored before the overlay fades or any code is transmitted.
                    screen.restoreSavedState();
                    View offView = screen.turnOffScreenView;
                    if (offView != null) {
                        screen.animateAlpha(offView, 0.0f, 150L);
                        View helpView = screen.alternativeHelp;
                        if (helpView != null) {
                            // Show the help prompt unless it is already fully visible
                            boolean helpVisible = false;
                            // Alpha 0.9 or more together with VISIBLE counts as shown; otherwise
                            // help fades in over 675 ms.
                            if (helpView.getAlpha() >= 0.9f) {
                                View shownHelpView = screen.alternativeHelp;
                                if (shownHelpView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                                helpVisible = shownHelpView.getVisibility() == View.VISIBLE;
                            }
                            if (!helpVisible) {
                                View hiddenHelpView = screen.alternativeHelp;
                                if (hiddenHelpView != null) {
                                    screen.fadeView(hiddenHelpView, true, 675L);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                            }
                            // The power-on code is transmitted before sendCurrentCommand(), in
                            // that order.
                            screen.transmitIrCode(screen.getRemoteData().getPowerOnCode());
                            screen.sendCurrentCommand();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                } else {
                    // Turning off transmits getPowerOffCode() instead of getPowerOnCode() and sends
                    // no command.
                    View offView = screen.turnOffScreenView;
                    if (offView != null) {
                        // The overlay returns to screenOffAlpha over 150 ms, and help hides over
                        // 250 ms.
                        screen.animateAlpha(offView, screen.screenOffAlpha, 150L);
                        View helpView = screen.alternativeHelp;
                        if (helpView != null) {
                            screen.fadeView(helpView, false, 250L);
                            screen.transmitIrCode(screen.getRemoteData().getPowerOffCode());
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
                // RemoteAnimation gets deviceId, this screen's name and the power flag as extras.
                Intent intent = new Intent(screen, RemoteAnimation.class);
                intent.putExtra("id", screen.deviceId);
                // RemoteCloseUp8Listener sends "RemoteCloseUp8" under the same key, so this value
                // marks the source screen.
                intent.putExtra("className", "RemoteCloseUp9");
                intent.putExtra("isActive", screen.canSendIr);
                // Starts the activity without finishing this screen or changing its state.
                screen.startActivity(intent);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // If this check on getModesWithoutTemp() and getModeIndex() returns true, the click
                // is ignored.
                if (!ArraysKt.contains(screen.getRemoteData().getModesWithoutTemp(), screen.getRemoteData().getModeIndex())) {
                    // getTemperature() rises by one and is clamped to getMaxTemperature() with no
                    // redraw or send, e.g. maximum 30 keeps temperature 30.
                    screen.getRemoteData().setTemperature(screen.getRemoteData().getTemperature() + 1);
                    // Under the maximum the new value is shown and sent, e.g. 24 with maximum 30
                    // becomes 25.
                    if (screen.getRemoteData().getTemperature() > screen.getRemoteData().getMaxTemperature()) {
                        screen.getRemoteData().setTemperature(screen.getRemoteData().getMaxTemperature());
                    } else {
                        screen.updateTempText();
                        screen.sendCurrentCommand();
                    }
                }
            }
            case 3 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Same gate as raising: a mode listed by getModesWithoutTemp() ignores the press.
                if (!ArraysKt.contains(screen.getRemoteData().getModesWithoutTemp(), screen.getRemoteData().getModeIndex())) {
                    screen.getRemoteData().setTemperature(screen.getRemoteData().getTemperature() - 1);
                    // Read after the decrement and before commitChange(), so the floor test uses
                    // the lowered temperature.
                    int loweredTemp = screen.getRemoteData().getTemperature();
                    // commitChange() runs for every decrement, then again in the floor branch
                    // before 16 is set.
                    screen.getRemoteData().commitChange();
                    // Below 16, the temperature is forced back to 16 and nothing is redrawn or
                    // sent.
                    if (loweredTemp < 16) {
                        // E.g. 16 drops to 15 and this branch restores 16; 21 drops to 20, which
                        // is shown and sent.
                        RemoteState state = screen.getRemoteData();
                        screen.getRemoteData().commitChange();
                        // 16 is written after the second commitChange(), the same reset-then-set
                        // order the defaults button uses.
                        state.setTemperature(16);
                    } else {
                        screen.updateTempText();
                        screen.sendCurrentCommand();
                    }
                }
            }
            case 4 -> {
                // No mode gate applies to mode cycling, unlike the temperature and fan buttons.
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // getModeIndex() wraps to 0 once it reaches the mode image count, e.g. 4 images
                // take mode 3 to 0.
                screen.getRemoteData().setModeIndex(screen.getRemoteData().getModeIndex() + 1);
                // Read after the increment, e.g. mode 1 with 4 images becomes 2 and stays.
                int nextMode = screen.getRemoteData().getModeIndex();
                Collection<?> modeImageList = screen.modeImagesArray;
                if (modeImageList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                }
                // The number of modes is the size of modeImagesArray.
                if (nextMode >= modeImageList.size()) {
                    screen.getRemoteData().setModeIndex(0);
                }
                // Views refresh and the command goes out on every press, including a wrap.
                screen.updateModeViews();
                screen.sendCurrentCommand();
            }
            case 5 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // This check uses getModesWithoutFan(), not getModesWithoutTemp().
                if (!ArraysKt.contains(screen.getRemoteData().getModesWithoutFan(), screen.getRemoteData().getModeIndex())) {
                    // The fan index rises by one, bounded by the number of fan images.
                    screen.getRemoteData().setFanIndex(screen.getRemoteData().getFanIndex() + 1);
                    List<ImageView> fanImageList = screen.fanImagesArray;
                    if (fanImageList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                        throw null;
                    }
                    // lastIndex is one below the image count, e.g. 4 images give 3; the index
                    // wraps only when it passes this.
                    int lastIndex = fanImageList.size() - 1;
                    // On wrap the last fan image is dimmed before getFanIndex() returns to 0, e.g.
                    // 4 images take fan 3 to 0 and dim image 3.
                    if (screen.getRemoteData().getFanIndex() > lastIndex) {
                        List<ImageView> fanViews = screen.fanImagesArray;
                        if (fanViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                            throw null;
                        }
                        // Only the old last image dims here, to fanDimAlpha over 100 ms; showing
                        // image 0 is left to updateFanImages().
                        screen.animateAlpha(fanViews.get(lastIndex), screen.fanDimAlpha, 100L);
                        screen.getRemoteData().setFanIndex(0);
                    }
                    screen.updateFanImages();
                    screen.sendCurrentCommand();
                }
            }
            case 6 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Closes the screen without transmitting any code.
                screen.finish();
            }
            case 7 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Restores defaults: temperature 22, mode 0, getDefaultFanIndex() fan; the setters
                // run after resetTempState() and resetModeState().
                RemoteState tempState = screen.getRemoteData();
                // canSendIr is not touched by the reset, so the next power press still inverts its
                // earlier value.
                screen.getRemoteData().resetTempState();
                tempState.setTemperature(22);
                RemoteState modeState = screen.getRemoteData();
                screen.getRemoteData().resetModeState();
                modeState.setModeIndex(0);
                // Set before the fan images below are redrawn, which read it back through
                // getFanIndex().
                screen.getRemoteData().setFanIndex(screen.getRemoteData().getDefaultFanIndex());
                screen.updateTempText();
                screen.updateModeViews();
                List<ImageView> fanImageList = screen.fanImagesArray;
                if (fanImageList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // Every fan image dims at once, then the getDefaultFanIndex() image fades to full
                // over 167 ms; that fan index must be in range.
                for (ImageView fanImg : fanImageList) {
                    screen.animateAlpha(fanImg, screen.fanDimAlpha, 0L);
                }
                List<ImageView> fanViews = screen.fanImagesArray;
                if (fanViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                // getFanIndex() here is the default set above.
                screen.animateAlpha(fanViews.get(screen.getRemoteData().getFanIndex()), 1.0f, 167L);
                View screenView = screen.alternativeScreen;
                if (screenView != null) {
                    // INVISIBLE: hidden but still taking layout space.
                    screenView.setVisibility(View.INVISIBLE);
                    View helpView = screen.alternativeHelp;
                    if (helpView != null) {
                        // Help hides over 250 ms, as in the power-off path.
                        screen.fadeView(helpView, false, 250L);
                        // The reset ends with getPowerOnCode() and no command.
                        screen.transmitIrCode(screen.getRemoteData().getPowerOnCode());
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
                // Hides help over 250 ms and transmits nothing.
                View helpView = screen.alternativeHelp;
                if (helpView != null) {
                    screen.fadeView(helpView, false, 250L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
            }
            case 9 -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Shows alternativeScreen with fadeView() over 750 ms; the default branch hides it
                // again.
                View screenView = screen.alternativeScreen;
                if (screenView != null) {
                    screen.fadeView(screenView, true, 750L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(screen, "this$0");
                // Hides alternativeScreen instantly as INVISIBLE, without the animation case 9
                // uses to show it.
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
