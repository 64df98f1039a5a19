/*
 * Drives the RemoteCloseUp4 screen: each handler keeps one action code and the activity, and
 * onClick switches on the code. The branches update canSend, the remote state from getMyRemoteData
 * and the views. Here fadeView takes a target alpha and a duration, while animateFade takes a show
 * or hide flag and a duration. The temperature, mode and fan branches end with sendCurrentState
 * unless a temperature limit is hit or the current mode excludes the button, and the power and
 * reset branches send an IR code through transmitIr. A view field that is still null makes
 * Intrinsics throw UninitializedPropertyAccessException, leaving any earlier changes of that
 * branch in place.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp4;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloseUp4ClickHandler implements View.OnClickListener {
    /**
     * Picks the onClick branch: 0 to 9 have their own, and any other value hides the alternative
     * screen.
     */
    public final int action;
    /**
     * All state lives on this activity and the handler only refers to it, so handlers sharing it
     * see each other's changes.
     */
    public final RemoteCloseUp4 activity;

    public CloseUp4ClickHandler(RemoteCloseUp4 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoteCloseUp4 activity = this.activity;
        // action tells which control of the screen was pressed
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // power toggle: the new state decides which path runs
                activity.canSend = !activity.canSend;
                // canSend flips before any view check, so an uninitialized turnOffScreenView or
                // alternativeNeedHelp throws with the flag already changed and no code sent.
                if (!activity.canSend) {
                    View turnOffScreenView = activity.turnOffScreenView;
                    if (turnOffScreenView != null) {
                        // On the off path the overlay goes to turnOffScreenAlpha over 150, the
                        // help view is hidden over 250, and then only the power-off code is sent;
                        // sendCurrentState is not called.
                        activity.fadeView(turnOffScreenView, activity.turnOffScreenAlpha, 150);
                        View needHelp = activity.alternativeNeedHelp;
                        if (needHelp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        activity.animateFade(needHelp, false, 250);
                        activity.transmitIr(activity.getMyRemoteData().getPowerOffCode());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                } else {
                    // restoreState runs first, so getPowerOnCode below is read after it.
                    activity.restoreState();
                    View turnOffScreenView = activity.turnOffScreenView;
                    if (turnOffScreenView != null) {
                        // When turning back on, the overlay animates to alpha 0 over 150.
                        activity.fadeView(turnOffScreenView, 0.0f, 150);
                        View needHelp = activity.alternativeNeedHelp;
                        if (needHelp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        // The help view is shown over 675 when its alpha is under 0.9, or when it
                        // is near opaque but not VISIBLE. Example: alpha 0.3 is shown, alpha 1.0
                        // and INVISIBLE is shown, and alpha 1.0 and VISIBLE gets no call.
                        if (needHelp.getAlpha() < 0.9f) {
                            View shownNeedHelp = activity.alternativeNeedHelp;
                            if (shownNeedHelp != null) {
                                activity.animateFade(shownNeedHelp, true, 675);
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
                                    activity.animateFade(shownNeedHelp, true, 675);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                                    throw null;
                                }
                            }
                        }
                        // The on path is the only power path that follows the IR code with
                        // sendCurrentState.
                        activity.transmitIr(activity.getMyRemoteData().getPowerOnCode());
                        activity.sendCurrentState();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Starts RemoteAnimation with no state change. "RemoteCloseUp4" goes as literal
                // text and canSend as "isActive", so the launched screen gets the power flag as it
                // is at this moment.
                Intent intent = new Intent(activity, RemoteAnimation.class);
                intent.putExtra("id", activity.remoteId);
                intent.putExtra("className", "RemoteCloseUp4");
                intent.putExtra("isActive", activity.canSend);
                activity.startActivity(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isNoTempMode gates both temperature buttons; when it returns true, the press
                // does nothing.
                if (!activity.isNoTempMode()) {
                    // The increment is undone when it passes getMaxTemperature, and the branch
                    // returns without updateTempText or sendCurrentState. Example: with max 30, 30
                    // goes to 31 and back to 30 with nothing sent, while 21 goes to 22 and is
                    // shown and sent.
                    activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() + 1);
                    if (activity.getMyRemoteData().getTemperature() > activity.getMyRemoteData().getMaxTemperature()) {
                        activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getMaxTemperature());
                        return;
                    } else {
                        activity.updateTempText();
                        activity.sendCurrentState();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (!activity.isNoTempMode()) {
                    activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() - 1);
                    // The lowered value is read and commitChange runs before the comparison, for
                    // every press that gets past isNoTempMode.
                    int temperature = activity.getMyRemoteData().getTemperature();
                    activity.getMyRemoteData().commitChange();
                    // The floor is a literal 16, unlike the upper bound, which comes from state.
                    // Example: 16 goes to 15, commitChange runs a second time, the value is set to
                    // 16 and the branch returns with no update or send. 23 goes to 22 and is shown
                    // and sent.
                    if (temperature < 16) {
                        RemoteState myRemoteData = activity.getMyRemoteData();
                        activity.getMyRemoteData().commitChange();
                        myRemoteData.setTemperature(16);
                        return;
                    }
                    activity.updateTempText();
                    activity.sendCurrentState();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The mode wraps at modeImagesArray.size(), with no exclusion check. Example: with
                // 4 images, index 3 goes to 4 and then to 0, and both outcomes update the images
                // and send.
                activity.getMyRemoteData().setModeIndex(activity.getMyRemoteData().getModeIndex() + 1);
                int mode = activity.getMyRemoteData().getModeIndex();
                Collection<ImageView> modeImages = activity.modeImagesArray;
                if (modeImages == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                } else if (mode >= modeImages.size()) {
                    activity.getMyRemoteData().setModeIndex(0);
                    activity.updateModeImages();
                    activity.sendCurrentState();
                    return;
                } else {
                    activity.updateModeImages();
                    activity.sendCurrentState();
                    return;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Modes listed in getModesWithoutFan ignore the fan button.
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutFan(), activity.getMyRemoteData().getModeIndex())) {
                    activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getFanIndex() + 1);
                    List fanImagesList = activity.fanImagesArray;
                    if (fanImagesList != null) {
                        // When the incremented fan index passes the last image, that image is
                        // faded to inactiveFanAlpha over 100 and the index goes back to 0.
                        // Example: with 5 images, index 4 goes to 5, which is above 4, so image 4
                        // is faded and the index becomes 0. With an empty list lastIndex is -1,
                        // and get(-1) throws IndexOutOfBoundsException.
                        int lastIndex = fanImagesList.size() - 1;
                        if (activity.getMyRemoteData().getFanIndex() > lastIndex) {
                            List fanImagesForReset = activity.fanImagesArray;
                            if (fanImagesForReset != null) {
                                activity.fadeView((View) fanImagesForReset.get(lastIndex), activity.inactiveFanAlpha, 100);
                                activity.getMyRemoteData().setFanIndex(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                                throw null;
                            }
                        }
                        activity.updateFanImages();
                        activity.sendCurrentState();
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
                // Sets the defaults. Temperature 22 and mode 0 are set after resetTempState and
                // resetModeState, and then the fan index comes from getDefaultFanIndex.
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
                    // Each fan image is set to inactiveFanAlpha with duration 0, then the default
                    // one is raised to 1.0 over 167, leaving only that one at full alpha.
                    for (ImageView imageView : allFanImages) {
                        activity.fadeView(imageView, activity.inactiveFanAlpha, 0);
                    }
                    List fanImagesList = activity.fanImagesArray;
                    if (fanImagesList != null) {
                        activity.fadeView((View) fanImagesList.get(activity.getMyRemoteData().getFanIndex()), 1.0f, 167);
                        View alternativeScreenView = activity.alternativeScreen;
                        if (alternativeScreenView != null) {
                            // INVISIBLE, so the screen is hidden but still takes its layout space.
                            alternativeScreenView.setVisibility(View.INVISIBLE);
                            View needHelpView = activity.alternativeNeedHelp;
                            if (needHelpView != null) {
                                activity.animateFade(needHelpView, false, 250);
                                // The reset transmits the power-on code but leaves canSend
                                // unchanged and skips sendCurrentState.
                                activity.transmitIr(activity.getMyRemoteData().getPowerOnCode());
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
                // Hides the help view over 250; nothing else changes.
                View needHelpView = activity.alternativeNeedHelp;
                if (needHelpView != null) {
                    activity.animateFade(needHelpView, false, 250);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                    throw null;
                }
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the alternative screen over 750; branch 7 and the default branch make it
                // INVISIBLE again without animation.
                View alternativeScreenView = activity.alternativeScreen;
                if (alternativeScreenView != null) {
                    activity.animateFade(alternativeScreenView, true, 750);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            // Every action outside 0 to 9 ends here and hides the alternative screen at once, with
            // no state change.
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
