package app.config;

import android.util.Log;

import com.weldazo.auxacremotecontrol.MainActivity;

import i5.w0_2;

public final class ConsentCallback {
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    public final void onConsentInfoUpdated(r6.c_2 formError) {
        MainActivity instance = MainActivity.instance;
        i7.i0_2.j(this.activity, "this$0");
        // A form error is only logged. Initialization below still depends only on the consent
        // state.
        if (formError != null) {
            Log.w("ContentValues", formError.a + ": " + formError.b);
        }

        w0_2 consentInformation = AppState.consentInformation;
        if (consentInformation == null) {
            i7.i0_2.A("consentInformation");
            throw null;
        }

        // getAndSet makes ads initialization start at most once per process, even if this callback
        // fires again.
        if (consentInformation.a() && !AppState.consentRequested.getAndSet(true)) {
            d5.g_2.d(i7.i0_2.c(a9.g0_2.b), new AdsInitCoroutine(this.activity, null));
        }
    }
}
