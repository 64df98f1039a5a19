/*
 * A coroutine body in SuspendLambda form: when launched, it starts the Mobile Ads SDK for the
 * stored activity, then posts a DelayedTask of kind 1 to the UI thread, whose default branch loads
 * the banner.
 */
package app.config;

import com.google.android.gms.ads.MobileAds;
import com.weldazo.auxacremotecontrol.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through create and runs its body at once.
        return ((AdsInitCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance carrying the same activity, so the object
        // ConsentCallback builds with a null continuation acts as a template.
        return new AdsInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before any ad work starts.
        ResultKt.throwOnFailure(result);

        // ConsentCallback launches this on the IO dispatcher, so the view work that follows is
        // handed to the UI thread with runOnUiThread.
        MobileAds.initialize(this.activity, new InitCompleteListener());
        // The banner is scheduled once initialization has been asked for.
        this.activity.runOnUiThread(new DelayedTask(this.activity, 1));
        return Unit.INSTANCE;
    }
}
