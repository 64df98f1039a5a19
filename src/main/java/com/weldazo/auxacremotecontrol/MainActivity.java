/*
 * Builds the main screen: a navigation drawer on the toolbar, a vibrate switch backed by
 * preferences, a looping carousel of remote images with peeking neighbours, and the rate popup
 * with its two buttons. One second after creation a DelayedTask is posted to the main looper, and
 * the consent request starts so that ConsentCallback takes over once consent is settled. The
 * static instance lets code outside the activity reach it: RatePopupTask reads instance,
 * sharedPreferences, ratedKey and rate_popup_screen, then calls animateVisibility to show the
 * popup unless the rated flag is set.
 */
package com.weldazo.auxacremotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppHelper;
import app.config.AppState;
import app.config.CarouselPageTransformer;
import app.config.ConsentCallback;
import app.config.DelayedTask;
import app.config.LoopingImageAdapter;
import app.config.RateClickListener;
import app.config.VibrateToggleListener;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

/**
 * Main screen: a carousel of the remote models; tapping one opens its close-up screen.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate and never cleared here. RatePopupTask does nothing while it is null, and the
     * tests set it to null so each run starts as a fresh process would.
     */
    public static MainActivity instance;
    public SharedPreferences sharedPreferences;
    /**
     * This is the preference key RatePopupTask checks. The popup is shown only while this flag is
     * false or absent.
     */
    public final String ratedKey = "rated";
    public View rate_popup_screen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        // One preferences file holds the rated flag and the vibrate switch that AppHelper reads.
        sharedPreferences = getSharedPreferences("UserChoise", MODE_PRIVATE);
        AppHelper.prefs = sharedPreferences;

        AppState.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(AppState.toolbar);
        AppState.drawerLayout = findViewById(R.id.drawer_layout);
        AppState.navigationView = findViewById(R.id.nav_view);
        AppState.drawerToggle = new ActionBarDrawerToggle(this, AppState.drawerLayout, AppState.toolbar, R.string.open_drawer, R.string.close_drawer);
        AppState.drawerLayout.addDrawerListener(AppState.drawerToggle);
        AppState.drawerToggle.syncState();

        SwitchCompat vibrateSwitch = findViewById(R.id.vibrate_switch);
        // The switch starts on when the key has never been stored.
        vibrateSwitch.setChecked(sharedPreferences.getBoolean("vibrate", true));
        vibrateSwitch.setOnCheckedChangeListener(new VibrateToggleListener());

        AppState.pageList = new ArrayList<Integer>();
        // The adapter gets its own list, filled from the remoteImages array.
        for (int image : AppState.remoteImages) {
            AppState.pageList.add(image);
        }
        AppState.viewPager = findViewById(R.id.viewPager);
        AppState.pagerAdapter = new LoopingImageAdapter(AppState.pageList, AppState.viewPager);
        AppState.viewPager.setAdapter(AppState.pagerAdapter);
        AppState.viewPager.setPageTransformer(new CarouselPageTransformer());
        // The neighbours peek in at the sides, smaller than the centred page.
        AppState.viewPager.setOffscreenPageLimit(1);
        // The pager's first child is cast to RecyclerView. Padding it by 48 dp on each side (96 px
        // at density 2.0) leaves room for the neighbours, and setClipToPadding(false) lets them
        // draw inside that padding.
        RecyclerView pages = (RecyclerView) AppState.viewPager.getChildAt(0);
        int peek = (int) (48 * getResources().getDisplayMetrics().density);
        pages.setPadding(peek, 0, peek, 0);
        pages.setClipToPadding(false);
        // Starts mid-way on the first model, so the carousel turns both ways.
        int middle = Integer.MAX_VALUE / 2;
        // Subtracting the remainder lands on a multiple of the image count, so the first image
        // shows. With 11 images, Integer.MAX_VALUE / 2 = 1073741823 is already a multiple and is
        // used as it is.
        AppState.viewPager.setCurrentItem(middle - middle % AppState.remoteImages.length, false);

        rate_popup_screen = findViewById(R.id.rate_popup_screen);
        findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(this, 0));
        findViewById(R.id.close_rate_button).setOnClickListener(new RateClickListener(this, 1));

        // DelayedTask with type 0 runs on the main thread 1000 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 0), 1000);

        // Ads start from ConsentCallback once consent is settled.
        AppState.consentInformation = UserMessagingPlatform.getConsentInformation(this);
        ConsentCallback consentCallback = new ConsentCallback(this);
        // On success the form is loaded and shown only if required. The callback's dismissed
        // handler is passed as the failure listener, so both paths end in ConsentCallback.
        AppState.consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, consentCallback),
                consentCallback::onConsentFormDismissed);
    }

    /**
     * Maps a carousel position to a screen class with the same modulo the start position relies
     * on. For example, position 1073741825 with 11 classes gives index 2, the third class, and
     * that index also goes in the "id" extra.
     */
    public final void handleAction(int position) {
        int index = position % AppState.remoteClasses.length;
        Intent intent = new Intent(this, AppState.remoteClasses[index]);
        intent.putExtra("id", index);
        startActivity(intent);
    }

    public final void animateVisibility(View view, boolean visible, long duration) {
        // Alpha is set to 0 before the view becomes visible, so the fade starts from transparent
        // instead of flashing at full opacity.
        if (visible) {
            view.setAlpha(0.0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1.0f).setDuration(duration);
        } else {
            // INVISIBLE is set only in the end action, so the view stays on screen while it fades.
            // Alpha is left at 0, which the next show overwrites anyway.
            view.animate().alpha(0.0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.INVISIBLE));
        }
    }

    /**
     * Hides the popup over the same 500 ms that RatePopupTask uses to show it.
     */
    public final void closeRatePopup() {
        animateVisibility(rate_popup_screen, false, 500);
    }
}
