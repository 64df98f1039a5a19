/*
 * Launches the app as the launcher would: resolves the MAIN/LAUNCHER intent for the app's package,
 * builds that activity, gives it 2500 ms of virtual time to start the next screen, then builds
 * that screen from the captured intent. After letting image loading settle, it prints both class
 * names, the carousel's model position and every visible text, and saves the drawn window as a
 * PNG. Native graphics and the fixed 360x640dp xhdpi qualifiers make the picture real pixels of a
 * known size.
 */
package com.weldazo.auxacremotecontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.config.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the host. Launches the manifest's launcher activity, lets the splash
 * fade end so that it opens the main screen, prints what that screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = RecordingConsumerIrShadow.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; with no launcher activity in the manifest, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> splashClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records a start but does not perform it, so the next screen is built here
        // from the recorded intent, extras included.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 100; i++) { // Glide decodes on its own threads, then posts back
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep lets background threads finish; the idle then runs what they posted,
            // 2 s of virtual time in all.
            Thread.sleep(10);
        }
        System.out.println("Launcher " + splashClass.getSimpleName() + " opened " + main.getClass().getSimpleName());
        // The item modulo the image count gives the model even for a large page index; with 11
        // models, page 36 is model 3.
        System.out.println("Carousel page " + AppState.viewPager.getCurrentItem() % AppState.remoteImages.length
                + " of " + AppState.remoteImages.length + " remote models");
        printTexts(main.getWindow().getDecorView());

        View root = main.getWindow().getDecorView();
        // At xhdpi the 360x640dp window is 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main_screen.png");
        // Creates target/screenshots under the working directory if absent.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }

    /**
     * A view that is not VISIBLE skips its whole subtree; buttons print too, being TextViews.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Shows: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
