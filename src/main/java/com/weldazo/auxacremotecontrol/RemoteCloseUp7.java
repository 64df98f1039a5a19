/*
 * Drives an air-conditioner remote screen. onCreate picks a RemoteState from RemoteRegistry by the
 * "id" intent extra. It binds four mode images and a fan row cut to the remote's speed count plus
 * an auto image, and gives each control its own action number on RemoteCloseUp7ClickHandler. The
 * shared RemoteState holds mode, fan and temperature; the refresh methods only read it to set
 * alphas and text, so they must run after it changes. sendCurrentCode looks up the hex code for
 * the current setting, and transmitIr saves that setting before sending it through
 * ConsumerIrManager.
 */
package com.weldazo.auxacremotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.RemoteState;
import app.config.RemoteCloseUp7ClickHandler;
import app.config.RemoteRegistry;
import app.config.AppHelper;
import app.config.VisibilityAnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteCloseUp7 extends AppCompatActivity {
    /**
     * Set from SystemClock.elapsedRealtime() in onPause; onResume subtracts it to measure how long
     * the screen was away.
     */
    public long pausedAt;
    /**
     * Counts onResume calls so that the first one, which directly follows onCreate, can be
     * skipped.
     */
    public int resumeCount;
    public int remoteID;
    /**
     * sendCurrentCode returns without doing anything while this is false.
     */
    public boolean irReady;
    public RemoteState remoteData;
    public View turnOffScreenView;
    /**
     * Four images indexed by mode number: the selected one is drawn at full alpha and the rest at
     * modeDimAlpha.
     */
    public ArrayList<ImageView> modeImagesArray;
    /**
     * Speed images trimmed to getFanCount(), followed by the auto image as the last entry;
     * getFanIndex() is used as an index into this list.
     */
    public ArrayList<ImageView> fanImagesArray;
    public View alternativeNeedHelp;
    public View alternativeScreen;
    public Button switchAnimationButton;
    public TextView tempText;
    public TextView noTempView;
    public ImageView irShowImage;
    /**
     * Opened in onCreate under prefsName and written only by transmitIr, so it holds the last
     * setting that was actually sent.
     */
    public SharedPreferences sharedPreferences;
    public final String prefsName = "RemoteCloseUp7";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";
    /**
     * These alphas are near zero rather than zero, so dimmed images stay faintly drawn; fadeView
     * treats only an alpha of exactly 0 as hidden.
     */
    public final float fanDimAlpha = 0.01f;
    /**
     * Applied to turnOffScreenView in restoreUiState with zero duration.
     */
    public final float screenOffAlpha = 0.9635f;
    public final float modeDimAlpha = 0.04f;

    public final RemoteState getRemoteData() {
        return this.remoteData;
    }

    /**
     * Nothing is started explicitly: the ViewPropertyAnimator returned by animate() begins on its
     * own, so callers can issue several in a row and each runs over its own duration.
     */
    public final void animateAlpha(View img, float desired_alpha, long duration) {
        img.animate().alpha(desired_alpha).setDuration(duration);
    }

    // Whether the given mode is listed in the array
    private static boolean contains(int[] values, int value) {
        // Linear scan of the array; an empty array gives false.
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brightens the image at getFanIndex(). When that is the last entry, the auto image, every fan
     * image is first dimmed over 5 ms so only auto stands out; otherwise the images that are not
     * selected are left as they were. Example: getFanCount() 3 gives a list of four, so fan index
     * 3 selects auto.
     */
    public final void refreshFanImages() {
        int fanIndex = getRemoteData().getFanIndex();
        if (fanIndex == this.fanImagesArray.size() - 1) {
            for (ImageView view : this.fanImagesArray) {
                animateAlpha(view, this.fanDimAlpha, 5L);
            }
        }
        // getFanIndex() must be a valid index into the trimmed fan list.
        animateAlpha(this.fanImagesArray.get(getRemoteData().getFanIndex()), 1.0f, 80L);
    }

    /**
     * Returns at once unless irReady; otherwise builds an IrCommand from mode, fan and temperature
     * and passes the code found for it to transmitIr.
     */
    public final void sendCurrentCode() {
        if (!this.irReady) {
            return;
        }
        int modeIndex = getRemoteData().getModeIndex();
        // Modes listed in getModesWithoutFan() send -1 as the fan value, and modes listed in
        // getModesWithoutTemp() send -1 as the temperature. These modes still take part in the
        // code lookup.
        int fanIndex = contains(getRemoteData().getModesWithoutFan(), getRemoteData().getModeIndex()) ? -1 : getRemoteData().getFanIndex();
        int temperature = contains(getRemoteData().getModesWithoutTemp(), getRemoteData().getModeIndex()) ? -1 : getRemoteData().getTemperature();
        String code = getRemoteData().getIrCode(new IrCommand(modeIndex, fanIndex, temperature));
        // No code is sent when getIrCode() has no entry for this combination.
        if (code != null) {
            transmitIr(code);
        }
    }

    public final void refreshModeImages() {
        int index = 0;
        for (ImageView item : this.modeImagesArray) {
            // Every image moves over 100 ms toward full or dim alpha, so a mode change cross-fades
            // the old and the new image.
            animateAlpha(this.modeImagesArray.get(index), index == getRemoteData().getModeIndex() ? 1.0f : this.modeDimAlpha, 100L);
            index++;
        }
        // Modes listed in getModesWithoutTemp() have no temperature, so the number is hidden and
        // the no-temp text is shown instead.
        if (contains(getRemoteData().getModesWithoutTemp(), getRemoteData().getModeIndex())) {
            this.tempText.setVisibility(View.INVISIBLE);
            this.noTempView.setVisibility(View.VISIBLE);
        } else {
            this.tempText.setVisibility(View.VISIBLE);
            this.noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        // Example: temperature 22 shows as "22°C". Whether the text is visible is decided in
        // refreshModeImages, not here.
        this.tempText.setText(getRemoteData().getTemperature() + "°C");
    }

    /**
     * Puts every image in its dimmed starting state, then loads the saved setting into the shared
     * RemoteState and draws it.
     */
    public final void restoreUiState() {
        for (ImageView view : this.modeImagesArray) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(this.modeDimAlpha);
        }
        for (ImageView view : this.fanImagesArray) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(this.fanDimAlpha);
        }
        this.irShowImage.setVisibility(View.VISIBLE);
        animateAlpha(this.turnOffScreenView, this.screenOffAlpha, 0L);
        RemoteState temperatureState = getRemoteData();
        // resetTempState and resetModeState run before the saved values are set, so the saved
        // values are the last writes.
        getRemoteData().resetTempState();
        // The defaults are 22 °C, mode 0 and the remote's own getDefaultFanIndex() fan value when
        // nothing has been saved yet.
        temperatureState.setTemperature(this.sharedPreferences.getInt(this.tempKey, 22));
        RemoteState modeState = getRemoteData();
        getRemoteData().resetModeState();
        modeState.setModeIndex(this.sharedPreferences.getInt(this.modeKey, 0));
        getRemoteData().setFanIndex(this.sharedPreferences.getInt(this.fanKey, getRemoteData().getDefaultFanIndex()));
        // Images are refreshed only after the model values are set, because they read
        // getModeIndex(), getFanIndex() and getTemperature().
        refreshFanImages();
        updateTempText();
        refreshModeImages();
    }

    public final void fadeView(View view, boolean show, long duration) {
        Animation alpha;
        if (show) {
            alpha = FadeAnimations.fade(0.0f, 1.0f, duration);
        } else {
            // Already hidden, nothing to fade out
            if (view.getAlpha() == 0.0f || view.getVisibility() == View.INVISIBLE) {
                return;
            }
            alpha = FadeAnimations.fade(1.0f, 0.0f, duration);
            alpha.setAnimationListener(new VisibilityAnimationListener(view, 10));
        }
        view.startAnimation(alpha);
        // VISIBLE is set after startAnimation, so a view that was INVISIBLE appears already at the
        // animation's starting alpha of 0.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Vibrates, saves the current setting, briefly shows the IR indicator, then turns irCode, a
     * string of space-separated hex words, into a carrier frequency and pulse durations. The
     * setting is saved even when the device has no IR emitter.
     */
    public final void transmitIr(String irCode) {
        AppHelper.vibrate(this);
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        if (edit != null) {
            edit.putInt(this.modeKey, getRemoteData().getModeIndex());
            edit.putInt(this.fanKey, getRemoteData().getFanIndex());
            edit.putInt(this.tempKey, getRemoteData().getTemperature());
            edit.apply();
        }
        Handler runOnUI = new Handler(Looper.getMainLooper());
        this.irShowImage.setVisibility(View.VISIBLE);
        // HideIrImageTask is posted to the main looper to run 250 ms after the indicator is made
        // visible.
        runOnUI.postDelayed(new HideIrImageTask(26, this), 250L);
        // Splits on single spaces and keeps the empty words between double spaces, so "A  B"
        // yields "A", "", "B".
        Pattern pattern = Pattern.compile(" ");
        Matcher matcher = pattern.matcher(irCode);
        List<String> words;
        if (matcher.find()) {
            ArrayList<String> matchList = new ArrayList<>(10);
            int index = 0;
            do {
                matchList.add(irCode.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            matchList.add(irCode.subSequence(index, irCode.length()).toString());
            words = matchList;
        } else {
            words = Collections.singletonList(irCode);
        }
        // Drop trailing empty words
        List<String> trimmed = Collections.emptyList();
        // Walks back from the end: after previous() returns the last non-empty word, nextIndex() +
        // 1 is the count of words up to it. If every word is empty, trimmed stays the empty list.
        if (!words.isEmpty()) {
            ListIterator<String> it = words.listIterator(words.size());
            while (it.hasPrevious()) {
                if (it.previous().length() != 0) {
                    trimmed = words.subList(0, it.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] array = trimmed.toArray(new String[0]);
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and the remove
        // calls below need a resizable one.
        ArrayList<String> rawIR = new ArrayList<>(Arrays.asList(Arrays.copyOf(array, array.length)));
        // First word is skipped, second gives the carrier, next two are skipped
        rawIR.remove(0);
        String preambleStr = rawIR.remove(0);
        // Parsed as hex; a word that is not hex makes parseInt throw NumberFormatException.
        int preamble = Integer.parseInt(preambleStr, 16);
        rawIR.remove(0);
        rawIR.remove(0);
        // Example: preamble 0x006D = 109 gives 109 × 0.241246 ≈ 26.296, so freq = 1000000 / 26.296
        // ≈ 38029 Hz after the cast truncates. The next line's integer division then gives unit =
        // 1000000 / 38029 = 26.
        int freq = (int) (1000000 / (preamble * 0.241246));
        int unit = 1000000 / freq;
        int[] durations = new int[rawIR.size()];
        int size = rawIR.size();
        for (int i = 0; i < size; i++) {
            String numberStr = rawIR.get(i);
            // Each remaining hex word is a count of units; with unit 26, "0022" (34) becomes 884.
            // ConsumerIrManager.transmit reads the array as alternating on and off times in
            // microseconds.
            durations[i] = Integer.parseInt(numberStr, 16) * unit;
        }
        Object systemService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // A missing service and a device without an emitter both lead to the toast instead of a
        // send.
        ConsumerIrManager irManager = systemService instanceof ConsumerIrManager ? (ConsumerIrManager) systemService : null;
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(freq, durations);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up7);
        int extraId = getIntent().getIntExtra("id", -1);
        if (extraId != -1) {
            this.remoteID = extraId;
            // The "id" extra is used directly as an index into RemoteRegistry.remotes.
            this.remoteData = RemoteRegistry.remotes[extraId];
        }
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        this.irShowImage = findViewById(R.id.irShow);
        this.turnOffScreenView = findViewById(R.id.turnOffScreen);
        this.turnOffScreenView.setVisibility(View.VISIBLE);
        this.tempText = findViewById(R.id.temperatureTextView);
        this.noTempView = findViewById(R.id.noTemp);
        ImageView[] modeArrayView = {findViewById(R.id.modeImg0), findViewById(R.id.modeImg1), findViewById(R.id.modeImg2), findViewById(R.id.modeImg3)};
        this.modeImagesArray = new ArrayList<>(Arrays.asList(modeArrayView));
        getRemoteData().initModes();
        ImageView[] fanArrayView = {findViewById(R.id.fan0), findViewById(R.id.fan1), findViewById(R.id.fan2), findViewById(R.id.fan3), findViewById(R.id.fan4)};
        this.fanImagesArray = new ArrayList<>(Arrays.asList(fanArrayView));
        // Keep only as many fan images as the remote has fan speeds
        int amountOfTrim = this.fanImagesArray.size() - getRemoteData().getFanCount();
        // Example: getFanCount() 3 removes two of the five speed images.
        for (int i = 0; i < amountOfTrim; i++) {
            this.fanImagesArray.remove(this.fanImagesArray.size() - 1);
        }
        // The auto image is added after trimming, so its index is always getFanCount() or 5,
        // whichever is smaller.
        this.fanImagesArray.add(findViewById(R.id.fanAuto));
        ((Button) findViewById(R.id.turnOff)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 0));
        ((Button) findViewById(R.id.tempUp)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 2));
        ((Button) findViewById(R.id.tempDown)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 3));
        ((Button) findViewById(R.id.mode)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 4));
        ((Button) findViewById(R.id.fan)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 5));
        ((Button) findViewById(R.id.backBtn)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 6));
        ((Button) findViewById(R.id.alternative_turnon_btn)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 7));
        ((ImageButton) findViewById(R.id.cancel)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 8));
        ((TextView) findViewById(R.id.help_turnon_txt)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 9));
        ((ImageButton) findViewById(R.id.exit_help_screen)).setOnClickListener(new RemoteCloseUp7ClickHandler(this, 10));
        this.switchAnimationButton = findViewById(R.id.switchAnimation);
        // Each control gets its own action number on RemoteCloseUp7ClickHandler, from 0 to 10;
        // this button takes 1 and is also made to blink at the end of onCreate.
        this.switchAnimationButton.setOnClickListener(new RemoteCloseUp7ClickHandler(this, 1));
        setAlternative_screen(findViewById(R.id.turnon_help_screen));
        setAlternative_needHelp(findViewById(R.id.alternative_help));
        // The preferences must be opened before restoreUiState, which reads them.
        this.sharedPreferences = getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        restoreUiState();
        AppHelper.showPrompt(this);
        AppHelper.blinkButton(this.switchAnimationButton);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // elapsedRealtime keeps counting during deep sleep, so the gap measured in onResume
        // includes time asleep.
        this.pausedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows onCreate
        if (++this.resumeCount == 1) {
            return;
        }
        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTempText();
        refreshModeImages();
        // refreshFanImages dims the row only when auto is selected, so all images are dimmed here
        // first to clear a speed that was lit before.
        for (ImageView view : this.fanImagesArray) {
            animateAlpha(view, this.fanDimAlpha, 0L);
        }
        refreshFanImages();
        long elapsed = SystemClock.elapsedRealtime() - this.pausedAt;
        // The prompt from onCreate is shown again only after an absence of more than 25000 ms,
        // that is 25 s.
        if (elapsed > 25000) {
            AppHelper.showPrompt(this);
        }
    }

    public final void setAlternative_needHelp(View view) {
        this.alternativeNeedHelp = view;
    }

    public final void setAlternative_screen(View view) {
        this.alternativeScreen = view;
    }
}
