/*
 * Global holder for view references, consent state and remote lookup tables. Every field is static
 * and shared by the whole process, and most start as null until other code assigns them.
 */
package app.config;

import android.os.Handler;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.weldazo.auxacremotecontrol.R;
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

import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppState {
    public static ViewPager2 viewPager = null;
    public static Handler handler = null;
    public static int tabCount = 0;

    /**
     * Raw list with no initializer, so it is null until assigned.
     */
    public static ArrayList pageList;
    public static LoopingImageAdapter pagerAdapter;

    public static ActionBarDrawerToggle drawerToggle = null;
    public static NavigationView navigationView = null;
    public static DrawerLayout drawerLayout = null;
    public static MaterialToolbar toolbar = null;

    /**
     * ConsentCallback reads this and throws if it is still null, so it must be set before the
     * consent form can be dismissed.
     */
    public static ConsentInformation consentInformation = null;
    /**
     * ConsentCallback flips this once with getAndSet, which limits ad initialization to a single
     * launch per process.
     */
    public static final AtomicBoolean consentRequested = new AtomicBoolean(false);

    /**
     * Eleven classes in the same order as remoteImages: RemoteCloseUp with rone, RemoteCloseUp2
     * with rtwo, up to RemoteCloseUp11 with releven. Add or remove entries in both arrays at the
     * same position.
     */
    public static final Class<?>[] remoteClasses = {
        RemoteCloseUp.class,
        RemoteCloseUp2.class,
        RemoteCloseUp3.class,
        RemoteCloseUp4.class,
        RemoteCloseUp5.class,
        RemoteCloseUp6.class,
        RemoteCloseUp7.class,
        RemoteCloseUp8.class,
        RemoteCloseUp9.class,
        RemoteCloseUp10.class,
        RemoteCloseUp11.class
    };

    public static final int[] remoteImages = {
        R.drawable.rone,
        R.drawable.rtwo,
        R.drawable.rthree,
        R.drawable.rfour,
        R.drawable.rfive,
        R.drawable.rsix,
        R.drawable.rseven,
        R.drawable.reight,
        R.drawable.rnine,
        R.drawable.rten,
        R.drawable.releven
    };
}
