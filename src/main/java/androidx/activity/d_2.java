package androidx.activity;

import android.widget.ImageView;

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

import kotlin.jvm.internal.Intrinsics;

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
                final int requestCode = RemoteCloseUp9.ZERO;
                final ImageView view = screen.irShowImg;
                // If Intrinsics.throwUninitializedPropertyAccessException returns instead of
                // throwing, "throw null" raises a NullPointerException, so execution never
                // continues with a null view.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                // 4 is View.INVISIBLE. The image is hidden but keeps its layout space, unlike
                // GONE.
                view.setVisibility(4);
                break;
            }
            case 27: {
                final RemoteCloseUp8 screen = (RemoteCloseUp8)target;
                final int requestCode = RemoteCloseUp8.DEFAULT_MODE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 26: {
                final RemoteCloseUp7 screen = (RemoteCloseUp7)target;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 25: {
                final RemoteCloseUp6 screen = (RemoteCloseUp6)target;
                final int requestCode = RemoteCloseUp6.defaultIndex;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 24: {
                final RemoteCloseUp5 screen = (RemoteCloseUp5)target;
                final int requestCode = RemoteCloseUp5.DEFAULT_VALUE;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 23: {
                final RemoteCloseUp4 screen = (RemoteCloseUp4)target;
                final int requestCode = RemoteCloseUp4.defaultIndex;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 22: {
                final RemoteCloseUp3 screen = (RemoteCloseUp3)target;
                final int requestCode = RemoteCloseUp3.DEFAULT_ID;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 21: {
                final RemoteCloseUp2 screen = (RemoteCloseUp2)target;
                final int requestCode = RemoteCloseUp2.DEFAULT_ID;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 20: {
                final RemoteCloseUp11 screen = (RemoteCloseUp11)target;
                final int requestCode = RemoteCloseUp11.DEFAULT_MODE;
                final ImageView view = screen.irShowView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowView");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 19: {
                final RemoteCloseUp10 screen = (RemoteCloseUp10)target;
                final int requestCode = RemoteCloseUp10.DEFAULT_VALUE;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 18: {
                final RemoteCloseUp screen = (RemoteCloseUp)target;
                final int requestCode = RemoteCloseUp.ZERO_INDEX;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
            case 17: {
                final RemoteAnimation screen = (RemoteAnimation)target;
                final int requestCode = RemoteAnimation.ZERO;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(4);
                break;
            }
        }
    }
}
