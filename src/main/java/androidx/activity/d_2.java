package androidx.activity;

import a6.b0_2;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.lifecycle.f0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.weldazo.auxacremotecontrol.RemoteAnimation;
import com.weldazo.auxacremotecontrol.RemoteCloseUp;
import com.weldazo.auxacremotecontrol.RemoteCloseUp10;
import com.weldazo.auxacremotecontrol.RemoteCloseUp11;
import com.weldazo.auxacremotecontrol.RemoteCloseUp2;
import com.weldazo.auxacremotecontrol.RemoteCloseUp3;
import com.weldazo.auxacremotecontrol.RemoteCloseUp4;
import com.weldazo.auxacremotecontrol.RemoteCloseUp5;
import com.weldazo.auxacremotecontrol.RemoteCloseUp6;
import com.weldazo.auxacremotecontrol.RemoteCloseUp7;
import com.weldazo.auxacremotecontrol.RemoteCloseUp8;
import com.weldazo.auxacremotecontrol.RemoteCloseUp9;

import i7.i0_2;

import j.d4_2;

import java.lang.reflect.Method;

/**
 * A Runnable that dispatches on the id t, casting the target u to the type that id expects. A
 * target of the wrong type fails with ClassCastException.
 */
public final class d_2 implements Runnable {
    public final Object u;
    public final int t;

    public d_2(final int id, final Object target) {
        this.t = id;
        this.u = target;
    }

    @Override
    public final void run() {
        final int id = this.t;
        final Object target = this.u;
        switch (id) {
            // Any id without its own case lands here, and the target must then be a
            // RemoteCloseUp9.
            default: {
                final RemoteCloseUp9 screen = (RemoteCloseUp9)target;
                final int requestCode = RemoteCloseUp9.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                // If i0_2.A returns instead of throwing, "throw null" raises a
                // NullPointerException, so execution never continues with a null view.
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                // 4 is View.INVISIBLE. The image is hidden but keeps its layout space, unlike
                // GONE.
                view.setVisibility(4);
                break;
            }
            case 27: {
                final RemoteCloseUp8 screen = (RemoteCloseUp8)target;
                final int requestCode = RemoteCloseUp8.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 26: {
                final RemoteCloseUp7 screen = (RemoteCloseUp7)target;
                final int requestCode = RemoteCloseUp7.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 25: {
                final RemoteCloseUp6 screen = (RemoteCloseUp6)target;
                final int requestCode = RemoteCloseUp6.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 24: {
                final RemoteCloseUp5 screen = (RemoteCloseUp5)target;
                final int requestCode = RemoteCloseUp5.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 23: {
                final RemoteCloseUp4 screen = (RemoteCloseUp4)target;
                final int requestCode = RemoteCloseUp4.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 22: {
                final RemoteCloseUp3 screen = (RemoteCloseUp3)target;
                final int requestCode = RemoteCloseUp3.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 21: {
                final RemoteCloseUp2 screen = (RemoteCloseUp2)target;
                final int requestCode = RemoteCloseUp2.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 20: {
                final RemoteCloseUp11 screen = (RemoteCloseUp11)target;
                final int requestCode = RemoteCloseUp11.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 19: {
                final RemoteCloseUp10 screen = (RemoteCloseUp10)target;
                final int requestCode = RemoteCloseUp10.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 18: {
                final RemoteCloseUp screen = (RemoteCloseUp)target;
                final int requestCode = RemoteCloseUp.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 17: {
                final RemoteAnimation screen = (RemoteAnimation)target;
                final int requestCode = RemoteAnimation.REQUEST_CODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    i0_2.A("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 15: {
                final x7.a_2 installations = (x7.a_2)target;
                final Object lock = x7.a_2.m;
                y7.a_2 entry;
                // The static monitor m and the lock from u5.c_2.a are both held for the
                // read-modify-write of the stored entry. The second lock may be null and is
                // released in finally.
                synchronized (x7.a_2.m) {
                    final v6.g_2 app = installations.a;
                    app.a();
                    final u5.c_2 processLock = u5.c_2.a(app.a);
                    try {
                        entry = installations.c.g();
                        final y7.c_2 notGenerated = y7.c_2.NOT_GENERATED;
                        final y7.c_2 status = entry.b;
                        // Only entries in NOT_GENERATED or ATTEMPT_MIGRATION get a new id. They
                        // are saved as UNREGISTERED, so a second run leaves them unchanged.
                        if (status == notGenerated || status == y7.c_2.ATTEMPT_MIGRATION) {
                            final String generatedId = installations.f(entry);
                            final u5.c_2 store = installations.c;
                            final d4_2 builder = entry.a();
                            builder.t = generatedId;
                            builder.k(y7.c_2.UNREGISTERED);
                            entry = builder.g();
                            store.e(entry);
                        }
                    }
                    finally {
                        if (processLock != null) {
                            processLock.h();
                        }
                    }
                }
                // This runs after both locks are released and receives the entry as possibly
                // rewritten above.
                installations.i(entry);
                installations.i.execute(new b0_2(1, installations));
                break;
            }
            case 14: {
                ((TextInputLayout)target).w.requestLayout();
                break;
            }
            case 13: {
                final k6.k_2 delegate = (k6.k_2)target;
                // The popup state is read once, so the value passed to t always matches the value
                // stored in m.
                final boolean popupShowing = delegate.h.isPopupShowing();
                delegate.t(popupShowing);
                delegate.m = popupShowing;
                break;
            }
            case 12: {
                ((k6.d_2)target).t(true);
                break;
            }
            case 11: {
                final v4.k_2 tracker = (v4.k_2)target;
                // The flag c is cleared before anything else, whichever branch follows.
                tracker.c = false;
                final s0.e_2 dragHelper = ((SideSheetBehavior)tracker.b).B;
                // While drag helper g() reports true, tracker.a is called again with the same d.
                // Otherwise x(d) is applied only when A equals 2.
                if (dragHelper != null && dragHelper.g()) {
                    tracker.a(tracker.d);
                }
                else {
                    final SideSheetBehavior behavior = (SideSheetBehavior)tracker.b;
                    if (behavior.A == 2) {
                        behavior.x(tracker.d);
                    }
                }
                break;
            }
            case 10: {
                final b6.f_2 pending = (b6.f_2)target;
                final b6.c_2 callback = pending.a;
                // With no callback set, this id does nothing.
                if (callback != null) {
                    callback.b(pending.b, pending.c, true);
                }
                break;
            }
            case 8: {
                ((CarouselLayoutManager)target).l0();
                break;
            }
            case 7: {
                final u3.k_2 task = (u3.k_2)target;
                final c7.c_2 action = new c7.c_2(5, task);
                ((v3.k_2)task.d).f(action);
                break;
            }
            case 6: {
                final f0_2 owner = (f0_2)target;
                final f0_2 instance = f0_2.B;
                // The pause check runs first, so a stop in the same pass can see the v flag it
                // just set. For example, with u == 0 and t == 0 one run dispatches ON_PAUSE and
                // then ON_STOP.
                if (owner.u == 0) {
                    owner.v = true;
                    owner.y.e(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (owner.t == 0 && owner.v) {
                    owner.y.e(androidx.lifecycle.l_2.ON_STOP);
                    owner.w = true;
                }
                break;
            }
            case 5: {
                ((InputMethodManager)((View)target).getContext().getSystemService("input_method")).showSoftInput((View)((View)target), 0);
                break;
            }
            // A finishing activity is left alone. Otherwise it is always recreated, either
            // directly or through the reflective path below.
            case 4: {
                final Activity activity = (Activity)target;
                final int unusedFlag = a0.e_2.b;
                if (activity.isFinishing()) {
                    break;
                }
                final int sdk_INT = Build.VERSION.SDK_INT;
                // From API 28 on, a plain recreate() is used and none of the reflective fields are
                // read.
                if (sdk_INT >= 28) {
                    final Class recreatorClass = a0.g_2.a;
                    activity.recreate();
                    break;
                }
                final Class recreatorClass = a0.g_2.a;
                final boolean isApi26Or27 = sdk_INT == 26 || sdk_INT == 27;
                final Method method = a0.g_2.f;
                // The reflective path is tried only if method f is present, or the device is not
                // on API 26/27, and at least one of the fields e or d is non-null. Otherwise it
                // falls straight through to the recreate() at the end.
                if ((!isApi26Or27 || method != null) && (a0.g_2.e != null || a0.g_2.d != null)) {
                    try {
                        // Both values read from the activity must be non-null. If either is null,
                        // control drops to the plain recreate() below.
                        final Object value = a0.g_2.c.get(activity);
                        if (value != null) {
                            final Object receiver = a0.g_2.b.get(activity);
                            if (receiver != null) {
                                final Application application = activity.getApplication();
                                final a0.f_2 callbacks = new a0.f_2(activity);
                                // The callbacks are registered before the recreate call so they
                                // are in place while it runs.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                final Handler handler = a0.g_2.g;
                                handler.post(new j.j_2(callbacks, value, 2));
                                try {
                                    if (sdk_INT == 26 || sdk_INT == 27) {
                                        // On API 26/27 the recreate goes through the reflected
                                        // method with nine arguments, the first being the value
                                        // read from field c.
                                        method.invoke(receiver, new Object[] { value, null, null, 0, false, null, null, false, false });
                                    }
                                    else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    // This runnable is posted in finally, so it is queued even
                                    // when the invoke or recreate throws.
                                    handler.post(new j.j_2(application, callbacks, 3));
                                }
                                // The return skips the trailing recreate(), so a successful
                                // reflective attempt never recreates twice.
                                return;
                            }
                        }
                    }
                    catch (final Throwable ignored) {
                        // Any failure of the reflective path falls back to a plain recreate below.
                    }
                }
                activity.recreate();
                break;
            }
            case 2: {
                p_2.b((p_2)target);
                break;
            }
            case 1: {
                final m_2 holder = (m_2)target;
                final Runnable runnable = holder.u;
                // The runnable is cleared only after it returns. If it throws, u stays set and a
                // later run calls it again.
                if (runnable != null) {
                    runnable.run();
                    holder.u = null;
                    break;
                }
                break;
            }
            case 0: {
                ((n_2)target).invalidateOptionsMenu();
                break;
            }
        }
    }
}
