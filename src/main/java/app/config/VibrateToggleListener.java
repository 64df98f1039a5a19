/*
 * Saves the state of the vibration switch under the vibrate key that AppHelper.vibrate reads.
 */
package app.config;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class VibrateToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        // Both branches store isChecked unchanged.
        if (isChecked) {
            sharedPreferences = AppHelper.prefs;
            // If prefs is not set yet, the change is dropped and nothing is saved.
            if (sharedPreferences == null) return;
            editor = sharedPreferences.edit();
            editor.putBoolean("vibrate", true);
        } else {
            sharedPreferences = AppHelper.prefs;
            if (sharedPreferences == null) return;
            editor = sharedPreferences.edit();
            editor.putBoolean("vibrate", false);
        }

        // One apply covers both branches.
        editor.apply();
    }
}
