package a3;

import android.os.VibrationEffect;

/** The vibration for API 26 and up: the same 50 ms one-shot as the older duration form. */
public final class b_2 {
    public static VibrationEffect k() {
        return VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
