package app.config;

import android.os.VibrationEffect;

/** The vibration for API 26 and up: the same 50 ms one-shot as the older duration form. */
public final class VibrationEffects {
    public static VibrationEffect oneShot() {
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
