/*
 * Runs when the consent form is dismissed. It logs any form error, then launches AdsInitCoroutine
 * once on the IO dispatcher if consent now allows ads.
 */
package app.config;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import com.weldazo.auxacremotecontrol.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The error is only logged, and the flow still goes on to check whether ads may be
        // requested.
        if (formError != null) {
            Log.w("ContentValues", formError.getErrorCode() + ": " + formError.getMessage());
        }

        ConsentInformation consentInformation = AppState.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // getAndSet returns the old value: the first qualifying dismissal sees false and launches,
        // and later ones see true and skip. The new scope is not tied to the activity's lifecycle.
        if (consentInformation.canRequestAds() && !AppState.consentRequested.getAndSet(true)) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitCoroutine(this.activity, null));
        }
    }
}
