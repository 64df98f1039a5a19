/*
 * Runs an air-conditioner remote screen that keeps a mode, fan speed and temperature in a shared
 * RemoteState, shows them through image opacities and text, and sends them as an infrared signal.
 * onCreate looks up the remote by the "id" extra, collects the images, wires every button to
 * RemoteCloseUp8Listener, opens the preferences file and calls restoreState to reload and draw the
 * last sent setting. sendCommand asks the remote data for a code string, and sendIrCode saves the
 * setting and turns the hex words into a frequency and pattern for ConsumerIrManager. Pause and
 * resume track time so that returning redraws the setting and may prompt again.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;

import app.config.AppHelper;
import app.config.FadeAnimations;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteCloseUp8Listener;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class RemoteCloseUp8 extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Name of the private preferences file that holds the last sent setting under modeKey, fanKey
     * and tempKey.
     */
    public final String prefsName;
    public final String modeKey;
    public final String fanKey;
    public final String tempKey;
    /**
     * Opacity of unselected fan images; restoreState and onResume dim every fan to this before one
     * is raised to 1.
     */
    public final float fanDimAlpha;
    public final float modeDimAlpha;
    public final float screenOffAlpha;
    public SharedPreferences sharedPreferences;
    public int remoteId;
    /**
     * sendCommand returns at once while this is false.
     */
    public boolean isReady;
    public long lastPauseTime;
    /**
     * Counts onResume calls so the first one, which follows onCreate, can be skipped.
     */
    public int resumeCount;
    public RemoteState myRemoteData;

    /**
     * Fan images in fan-index order, cut in onCreate to the remote's fan count, with the auto
     * image last.
     */
    public ArrayList<ImageView> fanImagesArray;
    public ArrayList<ImageView> modeImagesArray;
    public ImageView irShowImg;
    public View turnOffScreenView;
    public TextView tempText;
    public TextView noTempView;
    public Button switchAnimation;

    public View alternativeScreen;
    public View alternativeNeedHelp;



    public RemoteCloseUp8() {
        prefsName = "RemoteCloseUp8";
        modeKey = "MODE";
        fanKey = "FAN";
        tempKey = "TEMP";

        fanDimAlpha = 0.01f;
        modeDimAlpha = 0.04f;
        screenOffAlpha = 0.9635f;
    }

    public final RemoteState getMyRemoteData () {
        return myRemoteData;
    }

    /**
     * Raises the image at the current fan index to full opacity over 80 ms. The other images are
     * dimmed only in the auto case, which is why restoreState and onResume dim them all
     * beforehand.
     */
    public final void updateFanImages() {
        // the last fan image stands for the auto setting: dim all before highlighting it
        if (getMyRemoteData().getFanIndex() == fanImagesArray.size() - 1) {
            for (ImageView fanImg : fanImagesArray) {
                fadeView(fanImg, fanDimAlpha, 5L);
            }
        }

        fadeView(fanImagesArray.get(getMyRemoteData().getFanIndex()), 1.0f, 80L);
    }
    /**
     * A mode listed in getModesWithoutFan sends -1 for fan, and one in getModesWithoutTemp sends
     * -1 for temperature. When getIrCode returns null for the combination, nothing is sent or
     * saved.
     */
    public final void sendCommand () {
        if (!isReady) return;

        int mode = getMyRemoteData().getModeIndex();
        int fan = ArraysKt.contains(getMyRemoteData().getModesWithoutFan(), getMyRemoteData().getModeIndex()) ? -1 : getMyRemoteData().getFanIndex();
        int temp = ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex()) ? -1 : getMyRemoteData().getTemperature();
        IrCommand setting = new IrCommand(mode, fan, temp);
        String signal = getMyRemoteData().getIrCode(setting);
        if (signal == null) return;

        sendIrCode(signal);
    }

    /**
     * Fades the selected mode image to 1 and the rest to modeDimAlpha over 100 ms, then swaps
     * tempText for noTempView when the mode has no temperature.
     */
    public final void updateModeImages () {
        int index = 0;
        for (ImageView img : modeImagesArray) {
            int current = index++;
            fadeView(modeImagesArray.get(current), (current == getMyRemoteData().getModeIndex()) ? 1.0f : modeDimAlpha, 100L);
        }
        if (ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex())) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText () {
        // For example, 22 is shown as "22°C".
        tempText.setText(getMyRemoteData().getTemperature() + "°C");
    }

    /**
     * Reads sharedPreferences, so it must run after onCreate has assigned that field.
     */
    public final void restoreState () {
        // setAlpha applies the dim level at once, so the fades that follow start from it.
        for (ImageView modeImg : modeImagesArray) {
            modeImg.setVisibility(View.VISIBLE);
            modeImg.setAlpha(modeDimAlpha);
        }
        for (ImageView fanImg : fanImagesArray) {
            fanImg.setVisibility(View.VISIBLE);
            fanImg.setAlpha(fanDimAlpha);
        }
        irShowImg.setVisibility(View.VISIBLE);
        fadeView(turnOffScreenView, screenOffAlpha,0L);

        // Each reset runs before its stored value is applied. When nothing has been saved, the
        // defaults are 22 degrees, mode 0 and the remote's default fan index.
        getMyRemoteData().resetTempState();
        getMyRemoteData().setTemperature(sharedPreferences.getInt(tempKey, 22));
        getMyRemoteData().resetModeState();
        getMyRemoteData().setModeIndex(sharedPreferences.getInt(modeKey, DEFAULT_MODE));
        getMyRemoteData().setFanIndex(sharedPreferences.getInt(fanKey, getMyRemoteData().getDefaultFanIndex()));


        // Drawing waits until all three values are set, because updateModeImages also decides
        // whether the temperature is shown.
        updateFanImages();
        updateTempText();
        updateModeImages();
    }

    public final void fadeView (View img, float target, long duration) {
        img.animate().alpha(target).setDuration(duration);
    }
    /**
     * Appearing fades from 0 to 1 and makes the view visible at once. Disappearing fades from 1 to
     * 0 through a VisibilityAnimationListener and is skipped if the view is already transparent or
     * invisible.
     */
    public final void animateView(View view, boolean appear, long duration) {
        Animation animation;
        if (appear) {
            animation = FadeAnimations.fade(0F, 1F, duration);
        } else {
            if (view.getAlpha() == 0F) return;
            if (view.getVisibility() == View.INVISIBLE) return;
            animation = FadeAnimations.fade(1F, 0F, duration);
            animation.setAnimationListener(new VisibilityAnimationListener(view, 11));
        }
        view.startAnimation(animation);
        if (appear) view.setVisibility(View.VISIBLE);
    }
    /**
     * The setting is saved before the code is parsed, so it is kept even when parsing throws or
     * the device has no IR emitter.
     */
    public final void sendIrCode (String irCode){
        AppHelper.vibrate(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor != null) {
            editor.putInt(modeKey, getMyRemoteData().getModeIndex());
            editor.putInt(fanKey, getMyRemoteData().getFanIndex());
            editor.putInt(tempKey, getMyRemoteData().getTemperature());
            editor.apply();
        }

        Handler delayAction = new Handler(Looper.getMainLooper());
        irShowImg.setVisibility(View.VISIBLE);
        delayAction.postDelayed(() -> irShowImg.setVisibility(View.INVISIBLE), 250);

        List<String> splitIrCode = Arrays.asList(irCode.split(" "));
        // drop trailing empty words
        List trimmedWords = EmptyList.INSTANCE;
        // Walks back to the last non-empty word and keeps everything up to it. If all words are
        // empty, the list stays empty and the first header removal below throws.
        for (ListIterator<String> listIterator = splitIrCode.listIterator(splitIrCode.size()); listIterator.hasPrevious(); ) {
            if (!listIterator.previous().isEmpty()) {
                trimmedWords = CollectionsKt.take(splitIrCode, listIterator.nextIndex() + 1);
                break;
            }
        }
        // Copied into an ArrayList because the header words are removed from the front, which a
        // fixed-size Arrays.asList list cannot do.
        ArrayList hexValues = new ArrayList(Arrays.asList(Arrays.copyOf(trimmedWords.toArray(new String[0]), trimmedWords.size())));
        // header: skipped word, carrier divisor, two more skipped words; the rest are burst lengths
        hexValues.remove(0);
        // Worked example: the word 006D is 109, 109 × 0.241246 ≈ 26.296, and 1000000 / 26.296
        // truncates to 38028 Hz. A code with fewer than four words, or a word that is not hex,
        // throws here or in the loop below.
        int frequency = (int) (1000000 / (Integer.parseInt((String) hexValues.remove(0), 16) * 0.241246));
        hexValues.remove(0);
        hexValues.remove(0);
        // A whole number of microseconds: 1000000 / 38028 gives 26, dropping the fraction.
        int periodMicros = 1000000 / frequency;

        int[] pattern = new int[hexValues.size()];
        for (int i = 0, size = hexValues.size(); i < size; i++) {
            // Each word counts carrier periods and becomes microseconds for transmit; for example,
            // 0018 (24) gives 24 × 26 = 624.
            pattern[i] = Integer.parseInt((String) hexValues.get(i), 16) * periodMicros;
        }

        Object consumerIrService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // Any result that is not a ConsumerIrManager, null included, counts as no IR support.
        ConsumerIrManager irManager = (consumerIrService instanceof ConsumerIrManager) ? (ConsumerIrManager) consumerIrService : null;
        if (irManager == null || !irManager.hasIrEmitter()) {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
            return;
        }

        irManager.transmit(frequency, pattern);
    }

    public final void setAlternative_screen(View view) {
        this.alternativeScreen = view;
    }
    public final void setAlternative_needHelp(View view) {
        this.alternativeNeedHelp = view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up8);

        // Callers must pass an "id" that indexes RemoteRegistry.remotes; without it myRemoteData
        // stays null and the getMyRemoteData calls below throw.
        int dataId = getIntent().getIntExtra("id", -1);
        if (dataId != -1) {
            remoteId = dataId;
            myRemoteData = RemoteRegistry.remotes[dataId];
        }

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        irShowImg = findViewById(R.id.irShow);
        turnOffScreenView = findViewById(R.id.turnOffScreen);
        turnOffScreenView.setVisibility(View.VISIBLE);
        tempText = findViewById(R.id.temperatureTextView);
        noTempView = findViewById(R.id.noTemp);
        modeImagesArray = CollectionsKt.arrayListOf(
                findViewById(R.id.modeImg0),
                findViewById(R.id.modeImg1),
                findViewById(R.id.modeImg2),
                findViewById(R.id.modeImg3)
        );
        // Runs before restoreState reads the mode state.
        getMyRemoteData().initModes();
        fanImagesArray = CollectionsKt.arrayListOf(
                findViewById(R.id.fan0),
                findViewById(R.id.fan1),
                findViewById(R.id.fan2),
                findViewById(R.id.fan3),
                findViewById(R.id.fan4)
        );
        // remove extra fan images
        int fanDiff = fanImagesArray.size() - getMyRemoteData().getFanCount();
        // With three fan speeds, fanDiff is 2 and fan4 and fan3 are removed. A count above five
        // makes fanDiff negative, so nothing is removed.
        for (int i = 0; i < fanDiff; i++) {
            fanImagesArray.remove(fanImagesArray.size() - 1);
        }
        // Appended last so that its index is size() - 1, the index updateFanImages treats as auto.
        fanImagesArray.add(findViewById(R.id.fanAuto));

        // All buttons share one listener class, told apart by the number passed with this
        // activity.
        findViewById(R.id.turnOff).setOnClickListener(new RemoteCloseUp8Listener(this, 0));
        findViewById(R.id.tempUp).setOnClickListener(new RemoteCloseUp8Listener(this, 2));
        findViewById(R.id.tempDown).setOnClickListener(new RemoteCloseUp8Listener(this, 3));
        findViewById(R.id.mode).setOnClickListener(new RemoteCloseUp8Listener(this, 4));
        findViewById(R.id.fan).setOnClickListener(new RemoteCloseUp8Listener(this, 5));
        findViewById(R.id.backBtn).setOnClickListener(new RemoteCloseUp8Listener(this, 6));
        findViewById(R.id.alternative_turnon_btn).setOnClickListener(new RemoteCloseUp8Listener(this, 7));
        findViewById(R.id.cancel).setOnClickListener(new RemoteCloseUp8Listener(this, 8));
        findViewById(R.id.help_turnon_txt).setOnClickListener(new RemoteCloseUp8Listener(this, 9));
        findViewById(R.id.exit_help_screen).setOnClickListener(new RemoteCloseUp8Listener(this, 10));

        switchAnimation = findViewById(R.id.switchAnimation);
        switchAnimation.setOnClickListener(new RemoteCloseUp8Listener(this, 1));

        setAlternative_screen(findViewById(R.id.turnon_help_screen));
        setAlternative_needHelp(findViewById(R.id.alternative_help));

        // Opened before restoreState, which reads it.
        sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        restoreState();

        AppHelper.showPrompt(this);
        AppHelper.blinkButton(switchAnimation);
    }
    @Override
    public final void onPause() {
        super.onPause();
        // elapsedRealtime keeps counting in deep sleep and ignores wall-clock changes, so the
        // pause length measured in onResume holds.
        lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();

        resumeCount++;
        // The first resume follows onCreate, where restoreState has already drawn the setting.
        if (resumeCount == 1) return;

        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTempText();
        updateModeImages();
        // Every fan image is dimmed first because updateFanImages dims the others only in the auto
        // case.
        for (ImageView fanImg : fanImagesArray) {
            fadeView(fanImg, fanDimAlpha, 0L);
        }
        updateFanImages();

        long elapsed = SystemClock.elapsedRealtime() - lastPauseTime;
        // The prompt appears again only after more than 25 seconds away.
        if (elapsed > 25000) {
            AppHelper.showPrompt(this);
        }
    }
}
