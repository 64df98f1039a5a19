/*
 * Handles presses on the RemoteCloseUp3 screen, one handler per action code, each bound to the
 * activity it acts on. onClick picks a branch by the fixed code and edits the activity's power
 * flag and the object from getMyRemoteData (temperature, mode and fan index). It then refreshes
 * views through updateTempText, updateModeImages or updateFanImages, and in several branches it
 * calls sendCommand or transmitIrCode afterwards. The handler only holds a reference, so every
 * handler on the same activity works on one shared state. A still-null view makes Intrinsics throw
 * UninitializedPropertyAccessException, after any earlier steps of that branch have already run.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp3;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloseUp3ClickHandler implements View.OnClickListener {
    /**
     * Fixed branch selector: values 0 through 9 map to their own branches, and anything else falls
     * to the default, which hides the alternative screen.
     */
    public final int action;
    /**
     * Target of every branch; it holds all the state, views and animation helpers the handler
     * uses.
     */
    public final RemoteCloseUp3 activity;

    public CloseUp3ClickHandler(RemoteCloseUp3 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoteCloseUp3 activity = this.activity;
        // action tells which control of the screen was pressed
        switch (action) {
            case 0:
                // Throws through Intrinsics if activity is null, before the power flag or any view
                // is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // power toggle: the new state decides which path runs
                activity.irReady = !activity.irReady;
                // irReady changes before the null checks, so an uninitialized turnOffScreenView or
                // alternativeNeedHelp leaves the flag flipped with nothing animated or sent. The
                // off path never reaches sendCommand.
                if (!activity.irReady) {
                    // When turning off, the off overlay fades to offScreenAlpha over 150 ms, the
                    // help view fades out over 250 ms, and only then is the power-off code
                    // transmitted.
                    View turnOffScreenView = activity.turnOffScreenView;
                    if (turnOffScreenView != null) {
                        activity.animateAlpha(turnOffScreenView, activity.offScreenAlpha, 150);
                        View needHelp = activity.alternativeNeedHelp;
                        if (needHelp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        activity.fadeView(needHelp, false, 250);
                        activity.transmitIrCode(activity.getMyRemoteData().getPowerOffCode());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                } else {
                    // restoreState comes first, so getPowerOnCode below is read after the
                    // restore.
                    activity.restoreState();
                    View turnOffScreenView = activity.turnOffScreenView;
                    if (turnOffScreenView != null) {
                        // When turning on, the overlay returns to alpha 0 over 150, the reverse of
                        // the offScreenAlpha used when turning off.
                        activity.animateAlpha(turnOffScreenView, 0.0f, 150);
                        View needHelp = activity.alternativeNeedHelp;
                        if (needHelp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        // The help view fades in over 675 if its alpha is below 0.9, or if it is
                        // near opaque but its visibility is not VISIBLE. Example: alpha 0.2 fades
                        // in, alpha 0.95 and GONE fades in, and alpha 0.95 and VISIBLE gets
                        // nothing.
                        if (needHelp.getAlpha() < 0.9f) {
                            View shownNeedHelp = activity.alternativeNeedHelp;
                            if (shownNeedHelp != null) {
                                activity.fadeView(shownNeedHelp, true, 675);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                throw null;
                            }
                        } else {
                            View visibleNeedHelp = activity.alternativeNeedHelp;
                            if (visibleNeedHelp == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                throw null;
                            } else if (visibleNeedHelp.getVisibility() != View.VISIBLE) {
                                View shownNeedHelp = activity.alternativeNeedHelp;
                                if (shownNeedHelp != null) {
                                    activity.fadeView(shownNeedHelp, true, 675);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                            }
                        }
                        // Only the on path follows the IR code with sendCommand.
                        activity.transmitIrCode(activity.getMyRemoteData().getPowerOnCode());
                        activity.sendCommand();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Opens RemoteAnimation and leaves the remote state as it is. "RemoteCloseUp3" is
                // passed as literal text under "className", and the current irReady under
                // "isActive".
                Intent intent = new Intent(activity, RemoteAnimation.class);
                intent.putExtra("id", activity.remoteId);
                intent.putExtra("className", "RemoteCloseUp3");
                intent.putExtra("isActive", activity.irReady);
                activity.startActivity(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // In a mode listed by getModesWithoutTemp, both temperature buttons do nothing.
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutTemp(), activity.getMyRemoteData().getModeIndex())) {
                    // The value is clamped after the increment: a value above getMaxTemperature is
                    // set back to the max, and the branch returns early without the text update or
                    // the command. Example: with max 30, 30 goes to 31 and back to 30 with nothing
                    // sent, while 18 goes to 19 and is shown and sent.
                    activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() + 1);
                    if (activity.getMyRemoteData().getTemperature() > activity.getMyRemoteData().getMaxTemperature()) {
                        activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getMaxTemperature());
                        return;
                    } else {
                        activity.updateTempText();
                        activity.sendCommand();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutTemp(), activity.getMyRemoteData().getModeIndex())) {
                    activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() - 1);
                    // The lowered value is captured and committed before it is checked against the
                    // fixed floor of 16.
                    int temperature = activity.getMyRemoteData().getTemperature();
                    activity.getMyRemoteData().commitChange();
                    // Below 16 the state is committed a second time and then set to 16, and the
                    // branch returns without refreshing the text or sending. Example: 16 goes to
                    // 15 and back to 16 with no command, while 17 goes to 16 and the text is
                    // updated and the command sent.
                    if (temperature < 16) {
                        RemoteState myRemoteData = activity.getMyRemoteData();
                        activity.getMyRemoteData().commitChange();
                        myRemoteData.setTemperature(16);
                        return;
                    }
                    activity.updateTempText();
                    activity.sendCommand();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The mode index steps forward and wraps to 0 at modeImagesArray.size(). Example:
                // with 3 images, index 2 goes to 3 and then to 0, and index 0 goes to 1. No mode
                // is excluded from this button, and both outcomes update the images and send.
                activity.getMyRemoteData().setModeIndex(activity.getMyRemoteData().getModeIndex() + 1);
                int mode = activity.getMyRemoteData().getModeIndex();
                Collection<ImageView> modeImages = activity.modeImagesArray;
                if (modeImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                } else if (mode >= modeImages.size()) {
                    activity.getMyRemoteData().setModeIndex(0);
                    activity.updateModeImages();
                    activity.sendCommand();
                    return;
                } else {
                    activity.updateModeImages();
                    activity.sendCommand();
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Fan presses are ignored in any mode listed by getModesWithoutFan.
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutFan(), activity.getMyRemoteData().getModeIndex())) {
                    activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getFanIndex() + 1);
                    List fanImagesList = activity.fanImagesArray;
                    if (fanImagesList != null) {
                        // The wrap check uses the last index of fanImagesArray. When the
                        // incremented index passes it, the last image is dimmed to fanDimAlpha
                        // over 100 and the index resets to 0. Example: with 3 images, index 2 goes
                        // to 3, which is above 2, so image 2 is dimmed and the index becomes 0. An
                        // empty list makes lastIndex -1, and get(-1) throws
                        // IndexOutOfBoundsException.
                        int lastIndex = fanImagesList.size() - 1;
                        if (activity.getMyRemoteData().getFanIndex() > lastIndex) {
                            List fanImagesForReset = activity.fanImagesArray;
                            if (fanImagesForReset != null) {
                                activity.animateAlpha((View) fanImagesForReset.get(lastIndex), activity.fanDimAlpha, 100);
                                activity.getMyRemoteData().setFanIndex(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                                throw null;
                            }
                        }
                        activity.updateFanImages();
                        activity.sendCommand();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Restores defaults. Temperature 22 and mode 0 are set after resetTempState and
                // resetModeState run, and the fan index is set to getDefaultFanIndex.
                RemoteState temperatureState = activity.getMyRemoteData();
                activity.getMyRemoteData().resetTempState();
                temperatureState.setTemperature(22);
                RemoteState modeState = activity.getMyRemoteData();
                activity.getMyRemoteData().resetModeState();
                modeState.setModeIndex(0);
                activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getDefaultFanIndex());
                activity.updateTempText();
                activity.updateModeImages();
                Collection<ImageView> allFanImages = activity.fanImagesArray;
                if (allFanImages != null) {
                    // All fan images drop to fanDimAlpha with duration 0 first, so only the image
                    // raised next is left at full alpha.
                    for (ImageView imageView : allFanImages) {
                        activity.animateAlpha(imageView, activity.fanDimAlpha, 0);
                    }
                    List fanImagesList = activity.fanImagesArray;
                    if (fanImagesList != null) {
                        // The fan index just set from getDefaultFanIndex picks the image brought
                        // to alpha 1.0 over 167.
                        activity.animateAlpha((View) fanImagesList.get(activity.getMyRemoteData().getFanIndex()), 1.0f, 167);
                        View alternativeScreenView = activity.alternativeScreen;
                        if (alternativeScreenView != null) {
                            // INVISIBLE: the screen is hidden while keeping its layout space.
                            alternativeScreenView.setVisibility(View.INVISIBLE);
                            View needHelpView = activity.alternativeNeedHelp;
                            if (needHelpView != null) {
                                activity.fadeView(needHelpView, false, 250);
                                // Sends the power-on code without touching irReady and without
                                // calling sendCommand.
                                activity.transmitIrCode(activity.getMyRemoteData().getPowerOnCode());
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                throw null;
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Fades only the help view out over 250; no state changes.
                View needHelpView = activity.alternativeNeedHelp;
                if (needHelpView != null) {
                    activity.fadeView(needHelpView, false, 250);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Fades the alternative screen in over 750; branch 7 and the default branch hide
                // it at once.
                View alternativeScreenView = activity.alternativeScreen;
                if (alternativeScreenView != null) {
                    activity.fadeView(alternativeScreenView, true, 750);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            // Any action other than 0 to 9 ends here and sets the alternative screen INVISIBLE
            // straight away, with no animation.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View screenToHide = activity.alternativeScreen;
                if (screenToHide != null) {
                    screenToHide.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
        }
    }
}
