/*
 * A deferred UI action: the constructor stores a screen object and an id, and run later uses the
 * id to pick one of twelve screen classes, cast the object to it and set that screen's IR
 * indicator ImageView to INVISIBLE. Ids 17 to 27 each have their own case, and every other id is
 * treated as a RemoteCloseUp9. The task keeps no state beyond its two final fields, so one
 * instance can be run repeatedly and gives the same effect each time. Android only allows view
 * changes on the main thread, so it must be run there.
 */
package app.config;

import android.view.View;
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
 * Hides a screen's IR image, posted 250 ms after it was shown. The id tells the screen, and the
 * target is cast to that screen's type; a target of the wrong type fails with ClassCastException.
 */
public final class HideIrImageTask implements Runnable {
    /**
     * Typed as Object so that one task class can serve every screen type; only run gives it a
     * concrete type, through the cast in the branch chosen by id.
     */
    public final Object target;
    /**
     * Must match the class of target: for example id 19 needs a RemoteCloseUp10, and id 5 falls to
     * the default branch and needs a RemoteCloseUp9.
     */
    public final int id;

    /**
     * Nothing is checked here, so an id and a target that do not match fail only when run is
     * called.
     */
    public HideIrImageTask(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * The view field is read when the task runs, not when it is built, so a view assigned after
     * construction is still found. Each branch repeats the same steps: cast, read the field, check
     * it for null, hide it.
     */
    @Override
    public final void run() {
        switch (id) {
            // Any id without its own case lands here, and the target must then be a
            // RemoteCloseUp9.
            default: {
                final RemoteCloseUp9 screen = (RemoteCloseUp9)target;
                final ImageView view = screen.irShowImg;
                // If Intrinsics.throwUninitializedPropertyAccessException returns instead of
                // throwing, "throw null" raises a NullPointerException, so execution never
                // continues with a null view.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                // The image is hidden but keeps its layout space, unlike GONE.
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 27: {
                final RemoteCloseUp8 screen = (RemoteCloseUp8)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 26: {
                final RemoteCloseUp7 screen = (RemoteCloseUp7)target;
                // The screens name this field differently (irShowImg, irShowImage, irShowView), so
                // each case reads its own field and passes that name to the error call.
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 25: {
                final RemoteCloseUp6 screen = (RemoteCloseUp6)target;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 24: {
                final RemoteCloseUp5 screen = (RemoteCloseUp5)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 23: {
                final RemoteCloseUp4 screen = (RemoteCloseUp4)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 22: {
                final RemoteCloseUp3 screen = (RemoteCloseUp3)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 21: {
                final RemoteCloseUp2 screen = (RemoteCloseUp2)target;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            // The ids do not follow the class numbers: 18 is RemoteCloseUp, 19 and 20 are
            // RemoteCloseUp10 and RemoteCloseUp11, and 21 is RemoteCloseUp2. A new screen needs an
            // unused id and a case that matches it.
            case 20: {
                final RemoteCloseUp11 screen = (RemoteCloseUp11)target;
                // RemoteCloseUp11 is the only screen here whose field is called irShowView.
                final ImageView view = screen.irShowView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowView");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 19: {
                final RemoteCloseUp10 screen = (RemoteCloseUp10)target;
                final ImageView view = screen.irShowImage;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImage");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            case 18: {
                final RemoteCloseUp screen = (RemoteCloseUp)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
            // Every case ends in break, and nothing follows the switch, so one run hides exactly
            // one view or throws.
            case 17: {
                final RemoteAnimation screen = (RemoteAnimation)target;
                final ImageView view = screen.irShowImg;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
                view.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
