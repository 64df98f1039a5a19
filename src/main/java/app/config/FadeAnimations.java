package app.config;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** The app's fade helper: an alpha animation from one opacity to another over the given time. */
public final class FadeAnimations {
    public static Animation fade(float from, float to, long durationMs) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMs);
        return animation;
    }
}
