/*
 * Forwards each click to the static MainActivity.instance as handleAction(action), using the code
 * fixed at construction; while that instance is null, clicks do nothing.
 */
package app.config;

import android.view.View;

import com.weldazo.auxacremotecontrol.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int action;

    public MainActivityClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        MainActivity instance = MainActivity.instance;
        if (instance != null) {
            instance.handleAction(action);
        }
    }
}
