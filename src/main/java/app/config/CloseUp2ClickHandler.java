/*
 * Turns clicks on the RemoteCloseUp2 screen into changes of its remote state, view animations and
 * outgoing commands. Each handler carries one action code fixed at construction and a reference to
 * the activity, and onClick switches on that code. Each branch works directly on the activity's
 * fields and on the object returned by getMyRemoteData. Within a branch the state is changed
 * first, then the views are refreshed, and only then do sendCommand or transmitIrCode run, so
 * those calls come after the new values are in place. A view that is still null makes Intrinsics
 * throw UninitializedPropertyAccessException, and any earlier steps of that branch have already
 * taken effect.
 */
package app.config;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class CloseUp2ClickHandler implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 to 9 each have their own, and any other value hides the
     * alternative screen. It is final, so one handler stays bound to one action for its whole
     * life.
     */
    public final int action;
    /**
     * Screen that every branch reads and changes. The handler keeps no state of its own, so all
     * handlers built on the same activity share its power flag, views and remote state.
     */
    public final RemoteCloseUp2 activity;

    public CloseUp2ClickHandler(RemoteCloseUp2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemoteCloseUp2 activity = this.activity;
        // action tells which control of the screen was pressed
        switch (this.action) {
            case 0:
                // checkNotNullParameter throws if activity is null, before any state changes;
                // every branch starts with the same check.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // power toggle: the new state decides which path runs
                activity.irReady = !activity.irReady;
                // The flag is already flipped when the view checks below run. A null turnOffScreen
                // or alternativeNeedHelp therefore throws with irReady changed but no animation
                // run and no code sent.
                if (!activity.irReady) {
                    // The off path dims the overlay to turnOffAlpha rather than 0, hides the help
                    // view and sends only the power-off code. Unlike the on path, it never calls
                    // sendCommand.
                    View turnOffScreenView = activity.turnOffScreen;
                    if (turnOffScreenView != null) {
                        activity.animateAlpha(turnOffScreenView, activity.turnOffAlpha, 150);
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
                    // restoreSettings runs before getPowerOnCode is read, so the code sent below
                    // is taken after the restore.
                    activity.restoreSettings();
                    View turnOffScreenView = activity.turnOffScreen;
                    if (turnOffScreenView != null) {
                        // On the on path the overlay animates back to alpha 0 over 150, before the
                        // code decides whether the help view needs showing.
                        activity.animateAlpha(turnOffScreenView, 0.0f, 150);
                        View needHelp = activity.alternativeNeedHelp;
                        if (needHelp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alternative_needHelp");
                            throw null;
                        }
                        // The help view fades in over 675 when its alpha is below 0.9, or when it
                        // is opaque enough but not VISIBLE; otherwise it is left as it is.
                        // Example: alpha 0.4 fades in, alpha 1.0 and INVISIBLE fades in, and alpha
                        // 1.0 and VISIBLE gets no call.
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
                // This branch only starts RemoteAnimation; the state is unchanged and nothing is
                // sent. The class name goes as a literal string, so renaming the activity class
                // does not change this extra.
                Intent intent = new Intent(activity, RemoteAnimation.class);
                intent.putExtra("id", activity.deviceId);
                intent.putExtra("className", "RemoteCloseUp2");
                intent.putExtra("isActive", activity.irReady);
                activity.startActivity(intent);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Modes listed in getModesWithoutTemp ignore both temperature buttons.
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutTemp(), activity.getMyRemoteData().getModeIndex())) {
                    // The value is raised first and clamped after. Past getMaxTemperature it is
                    // set back to the max and the branch returns before updateTempText and
                    // sendCommand, so a press at the max sends nothing. Example: with max 30,
                    // temperature 30 goes to 31 and back to 30 with no command, while 24 goes to
                    // 25 and the text is updated and the command sent.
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
                    // commitChange runs on every lowered value before the bound check, so even a
                    // value that is about to be raised back to 16 is committed first.
                    activity.getMyRemoteData().setTemperature(activity.getMyRemoteData().getTemperature() - 1);
                    int temperature = activity.getMyRemoteData().getTemperature();
                    activity.getMyRemoteData().commitChange();
                    // The lower bound is a fixed 16, while the upper bound in the branch above
                    // comes from getMaxTemperature. Example: 16 goes to 15, commitChange runs
                    // twice, the value is set to 16 and the branch returns with no text update or
                    // command. 20 goes to 19, and the text is updated and the command sent.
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
                // The mode steps through the indices of modeImages and wraps once it reaches the
                // list size. Example: with 5 images, index 4 goes to 5 and then to 0. Neither
                // exclusion list gates this branch, and both outcomes refresh the mode images and
                // send.
                activity.getMyRemoteData().setModeIndex(activity.getMyRemoteData().getModeIndex() + 1);
                int mode = activity.getMyRemoteData().getModeIndex();
                Collection<ImageView> modeImages = activity.modeImages;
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
                // In a mode listed by getModesWithoutFan the press is ignored and fanIndex does
                // not move.
                if (!ArraysKt.contains(activity.getMyRemoteData().getModesWithoutFan(), activity.getMyRemoteData().getModeIndex())) {
                    activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getFanIndex() + 1);
                    List fanImagesList = activity.fanImages;
                    if (fanImagesList != null) {
                        // The fan index cycles over fanImages, and on wrap the last image is
                        // dimmed to fanDimAlpha over 100 before the index returns to 0. Example: 4
                        // images give lastIndex 3, so index 3 goes to 4, image 3 is dimmed and the
                        // index becomes 0; index 1 goes to 2 with no wrap. An empty list gives
                        // lastIndex -1, so get(-1) throws IndexOutOfBoundsException.
                        int lastIndex = fanImagesList.size() - 1;
                        if (activity.getMyRemoteData().getFanIndex() > lastIndex) {
                            List fanImagesForReset = activity.fanImages;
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
                // Resets to fixed defaults. resetTempState and resetModeState run first, then
                // temperature 22 and mode 0 are set, so these values are what stay after the
                // resets. The fan goes to getDefaultFanIndex.
                RemoteState temperatureState = activity.getMyRemoteData();
                activity.getMyRemoteData().resetTempState();
                temperatureState.setTemperature(22);
                RemoteState modeState = activity.getMyRemoteData();
                activity.getMyRemoteData().resetModeState();
                modeState.setModeIndex(0);
                activity.getMyRemoteData().setFanIndex(activity.getMyRemoteData().getDefaultFanIndex());
                activity.updateTempText();
                activity.updateModeImages();
                Collection<ImageView> allFanImages = activity.fanImages;
                if (allFanImages != null) {
                    // Every fan image is dimmed with duration 0, then only the default one is
                    // raised to alpha 1.0 over 167, so one fan image ends up highlighted.
                    for (ImageView imageView : allFanImages) {
                        activity.animateAlpha(imageView, activity.fanDimAlpha, 0);
                    }
                    List fanImagesList = activity.fanImages;
                    if (fanImagesList != null) {
                        // getDefaultFanIndex must be a valid index into fanImages, or List.get
                        // throws IndexOutOfBoundsException.
                        activity.animateAlpha((View) fanImagesList.get(activity.getMyRemoteData().getFanIndex()), 1.0f, 167);
                        View alternativeScreenView = activity.alternativeScreen;
                        if (alternativeScreenView != null) {
                            // INVISIBLE, so the screen is hidden but keeps its layout space.
                            alternativeScreenView.setVisibility(View.INVISIBLE);
                            View needHelpView = activity.alternativeNeedHelp;
                            if (needHelpView != null) {
                                activity.fadeView(needHelpView, false, 250);
                                // The reset sends the power-on code, but it neither changes
                                // irReady nor calls sendCommand.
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
                // Only hides the help view over 250; the state and the other views are untouched.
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
                View alternativeScreenView = activity.alternativeScreen;
                if (alternativeScreenView != null) {
                    // Shows the alternative screen over 750; branch 7 and the default branch hide
                    // it again at once.
                    activity.fadeView(alternativeScreenView, true, 750);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alternative_screen");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any action outside 0 to 9 lands here and hides the alternative screen at once,
                // with no fade and no state change.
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
