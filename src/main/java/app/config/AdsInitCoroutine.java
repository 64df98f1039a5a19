package app.config;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.bf;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.wl;
import com.weldazo.auxacremotecontrol.MainActivity;

import g4.c1_2;
import g4.h2_2;
import g4.i2_2;
import g4.j2_2;
import g4.v2_2;

import java.util.ArrayList;

/**
 * Coroutine body that initializes mobile ads and then loads the banner on the UI thread.
 */
public final class AdsInitCoroutine extends n8.g_2 implements r8.p_2 {
    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity activity, l8.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // Builds a fresh instance through j and runs its body at once.
        return ((AdsInitCoroutine) j((a9.x_2) scope, (l8.e_2) continuation)).n(j8.h_2.a);
    }

    @Override
    public final l8.e_2 j(Object value, l8.e_2 continuation) {
        return new AdsInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object n(Object result) {
        MainActivity mainActivity = this.activity;
        i7.i0_2.z(result);

        InitCompleteListener init = new InitCompleteListener();
        final j2_2 manager = j2_2.e();
        boolean startInit = false;
        // The manager.a lock decides three cases. If init is under way, the listener is queued. If
        // init is done, manager.d() is called. Otherwise this call claims init. Only one caller
        // can get startInit true.
        synchronized (manager.a) {
            if (manager.b) {
                ((ArrayList) manager.e).add(init);
            } else if (manager.c) {
                manager.d();
            } else {
                manager.b = true;
                ((ArrayList) manager.e).add(init);
                startInit = true;
            }
        }
        if (startInit) {
            if (mainActivity == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (manager.d) {
                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    manager.c(mainActivity);
                    ((c1_2) manager.f).B1(new i2_2(manager));
                    ((c1_2) manager.f).A0(new wl());
                    Object configuration = manager.h;
                    // A value of -1 in both fields means no custom request configuration, so
                    // nothing is sent.
                    if (((z3.p_2) configuration).a != -1 || ((z3.p_2) configuration).b != -1) {
                        z3.p_2 requestConfiguration = (z3.p_2) configuration;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ((c1_2) manager.f).Y3(new v2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            ts.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    // An initialization failure is only logged; ff.a and the init paths below
                    // still run.
                    ts.h("MobileAdsSettingManager initialization failed", e2);
                }
                ff.a(mainActivity);
                // There are two background paths. Each schedules the banner and returns early.
                // Only when neither pair of flags is true does init run on the calling thread.
                if (((Boolean) eg.a.m()).booleanValue()) {
                    bf setting = ff.w9;
                    if (((Boolean) g4.r_2.d.c.a(setting)).booleanValue()) {
                        ts.b("Initializing on bg thread");
                        os.a.execute(new h2_2(manager, mainActivity, 0));
                        MainActivity mainActivity2 = this.activity;
                        mainActivity2.runOnUiThread(new DelayedTask(mainActivity2, 1));
                        return j8.h_2.a;
                    }
                }
                if (((Boolean) eg.b.m()).booleanValue()) {
                    bf setting = ff.w9;
                    if (((Boolean) g4.r_2.d.c.a(setting)).booleanValue()) {
                        os.b.execute(new h2_2(manager, mainActivity, 1));
                        MainActivity mainActivity2 = this.activity;
                        mainActivity2.runOnUiThread(new DelayedTask(mainActivity2, 1));
                        return j8.h_2.a;
                    }
                }
                ts.b("Initializing on calling thread");
                manager.g(mainActivity);
            }
        }
        // Reached when init ran on the calling thread or was started or finished elsewhere. Every
        // path schedules the banner exactly once.
        MainActivity mainActivity2 = this.activity;
        mainActivity2.runOnUiThread(new DelayedTask(mainActivity2, 1));
        return j8.h_2.a;
    }
}
