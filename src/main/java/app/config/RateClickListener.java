package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.mr0;
import com.weldazo.auxacremotecontrol.MainActivity;

import java.util.HashMap;
import java.util.Locale;

/**
 * Click handler for the rate popup buttons. Kind 0 records the rating and starts the in-app
 * review. Every other kind only closes the popup.
 */
public final class RateClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public RateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MainActivity instance = MainActivity.instance;
                MainActivity activity = this.activity;
                i7.i0_2.j(activity, "this$0");
                SharedPreferences sharedPreferences = activity.sharedPreferences;
                // With no preferences loaded, the click does nothing, and the popup stays open.
                if (sharedPreferences != null) {
                    if (sharedPreferences == null) {
                        i7.i0_2.A("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        // The rated flag is written before the review request starts, so it stays
                        // set even when the review never shows. apply() writes it in the
                        // background.
                        editor.putBoolean(activity.ratedKey, true);
                    }
                    if (editor != null) {
                        editor.apply();
                    }

                    Context applicationContext = activity.getApplicationContext();
                    Context applicationContext2 = applicationContext.getApplicationContext();
                    // Uses the application context's own application context when there is one,
                    // and otherwise falls back to the first.
                    Context context = applicationContext2 != null ? applicationContext2 : applicationContext;

                    // in-app review flow
                    o6.e_2 reviewService = new o6.e_2(context);
                    u5.c_2 manager = new u5.c_2(reviewService);
                    o6.e_2 service = (o6.e_2) manager.u;
                    i4.f0_2 logger = o6.e_2.c;
                    logger.a("requestInAppReview (%s)", service.b);
                    n5.o_2 task;
                    // With no service connection, a task is still built from a status with code
                    // -1, so the listener attached below covers both branches.
                    if (service.a == null) {
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", i4.f0_2.b(logger.a,
                                    "Play Store app is either not installed or not the official version", noArgs));
                        }
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = -1;
                        HashMap errorMessages = q6.a_2.a;
                        Integer errorCode = -1;
                        // Adds the known text for code -1 plus its reference anchor. If the code
                        // has no entry, an empty string is used.
                        formatArgs[1] = !errorMessages.containsKey(errorCode) ? ""
                                : (String) errorMessages.get(errorCode)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) q6.a_2.b.get(errorCode) + ")";
                        String message = String.format(Locale.getDefault(), "Review Error(%d): %s", formatArgs);
                        task = mr0.p(new u4.j_2(new Status(message, -1)));
                    } else {
                        n5.i_2 taskSource = new n5.i_2();
                        p6.j_2 connection = service.a;
                        p6.h_2 request = new p6.h_2(service, taskSource, taskSource, 2);
                        // Registering the pending task and checking the counter each happen under
                        // the connection.f lock.
                        synchronized (connection.f) {
                            connection.e.add(taskSource);
                            taskSource.a.h(new v4.l_2(connection, taskSource, 1));
                        }
                        synchronized (connection.f) {
                            // getAndIncrement counts requests. Any earlier count only adds a debug
                            // log, and the request is still posted below.
                            if (connection.k.getAndIncrement() > 0) {
                                i4.f0_2 connectionLogger = connection.b;
                                Object[] noArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", i4.f0_2.b(connectionLogger.a, "Already connected to the service.", noArgs));
                                }
                            }
                        }
                        connection.a().post(new p6.h_2(connection, taskSource, request, 0));
                        task = taskSource.a;
                    }
                    task.h(new ReviewFlowListener(manager, activity));
                    View view2 = activity.rate_popup_screen;
                    if (view2 == null) {
                        i7.i0_2.A("rate_popup_screen");
                        throw null;
                    }
                    // The popup fades out over 500 ms right after the request starts, without
                    // waiting for the review result.
                    activity.animateVisibility(view2, false, 500);
                }
                return;
            }
            // Kind 1 and any unknown kind act the same: they close the popup.
            case 1: {
                MainActivity instance2 = MainActivity.instance;
                i7.i0_2.j(this.activity, "this$0");
                this.activity.closeRatePopup();
                return;
            }
            default: {
                MainActivity instance3 = MainActivity.instance;
                i7.i0_2.j(this.activity, "this$0");
                this.activity.closeRatePopup();
                return;
            }
        }
    }
}
