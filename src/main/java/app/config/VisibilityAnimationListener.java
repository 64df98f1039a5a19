/*
 * Animation listener bound to one view that hides the view when an animation ends.
 * onAnimationStart and onAnimationRepeat do nothing beyond checking their argument. The only state
 * is the view and the kind number fixed at construction, and each instance only ever hides its own
 * view.
 */
package app.config;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the view when its animation ends. Kind 0 uses GONE, which also frees the view's layout
 * space. Every other kind, including values above 11, uses INVISIBLE, which keeps the space, so
 * surrounding views do not shift. The listener never restores visibility itself; whoever starts
 * the next animation must set the view visible again first.
 */
public final class VisibilityAnimationListener implements Animation.AnimationListener {
    /**
     * Chooses the visibility set at the end of an animation. It is set once in the constructor and
     * never changed.
     */
    public final int kind;
    /**
     * The view that gets hidden. It is not checked for null here, so a null view fails only when
     * an animation ends.
     */
    public final View view;

    /**
     * Callers pass the view first and the kind second, the reverse of the field order.
     */
    public VisibilityAnimationListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Each branch checks the argument first and only then sets the view's visibility. No other
     * state changes here.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Copies the field into a local so every branch uses the same reference.
        View view = this.view;
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws if animation is null, so in that case the view
                // keeps its visibility.
                Intrinsics.checkNotNullParameter(animation, "animation");
                // GONE is used only for kind 0. Changing it to INVISIBLE would leave an empty gap
                // where the view sat.
                view.setVisibility(View.GONE);
                // Returning right after the visibility call keeps control from falling into case
                // 1.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // Kinds 1 to 11 and the default give the same result, so the kind number matters
                // only as 0 versus anything else.
                view.setVisibility(View.INVISIBLE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                // Negative kinds land here too, so they also get INVISIBLE.
                Intrinsics.checkNotNullParameter(animation, "animation");
                view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The framework calls this each time a repeating animation starts a new cycle. Here it only
     * validates the argument, so repeats leave the view as it is.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
        // All thirteen branches are identical, so the kind has no effect on repeat handling.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                // As in the other branches, a null animation throws, and a non-null one returns
                // with no effect.
                Intrinsics.checkNotNullParameter(animation, "animation");
        }
    }

    /**
     * Called as an animation begins. Like onAnimationRepeat, it only checks that animation is
     * non-null and returns.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        // Thirteen identical branches: kind is read but plays no part in the start callback.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                // Default branch for kinds outside 0 to 11. It falls out of the switch after the
                // check, with the same outcome as the returning cases.
                Intrinsics.checkNotNullParameter(animation, "animation");

        }
    }
}
