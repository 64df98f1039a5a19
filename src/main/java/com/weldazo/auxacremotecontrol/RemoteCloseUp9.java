/*
 * Shows and sends the setting of one air conditioner remote. onCreate picks the RemoteState for
 * the "id" extra, binds the views, trims the fan images to the remote's level count, wires the
 * buttons and calls restoreSavedState, which reads mode, fan and temperature from
 * SharedPreferences and redraws them. sendCurrentCommand turns the state into an IrCommand, asks
 * the state for an IR code string and hands it to transmitIrCode. That method flashes irShowImg,
 * converts the hex words into a carrier frequency and a microsecond pattern and sends them through
 * ConsumerIrManager. Every view update reads myRemoteData afresh, so onResume can redraw from it.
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

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppHelper;
import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteCloseUp9Listener;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.EmptyList;
import kotlin.collections.ArraysKt;

import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen remote for one air conditioner from RemoteRegistry.remotes. Each send stores mode, fan
 * and temperature so the next visit restores them.
 */
final public class RemoteCloseUp9 extends AppCompatActivity {
    /**
     * Index from the "id" extra; it keeps its default of 0 when the extra is missing.
     */
    public int deviceId;
    /**
     * Entry of RemoteRegistry.remotes chosen by id. Every update and send goes through
     * getRemoteData() to this object.
     */
    public RemoteState myRemoteData;
    /**
     * Mode images in mode order, so a mode index is also a list index.
     */
    public ArrayList<ImageView> modeImagesArray;
    /**
     * One image per fan level, followed by fanAuto as the last entry (built in onCreate).
     */
    public ArrayList<ImageView> fanImagesArray;

    public TextView tempText;
    public TextView noTempView;
    public ImageView irShowImg;
    public View turnOffScreenView;

    /**
     * Gate for sendCurrentCommand. It is false by default and is not set anywhere in this class,
     * so nothing is sent until something outside sets it.
     */
    public boolean canSendIr;

    /**
     * SharedPreferences file and keys that hold the last sent mode, fan index and temperature.
     */
    public final String prefsName = "RemoteCloseUp9";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";

    /**
     * Alphas for unselected fan and mode images. screenOffAlpha is applied to turnOffScreenView
     * when the state is restored.
     */
    public final float fanDimAlpha = 0.01f;
    public final float modeDimAlpha = 0.04f;
    public final float screenOffAlpha = 0.9635f;

    public SharedPreferences sharedPreferences;

    /**
     * elapsedRealtime at the last onPause, which onResume compares against 25000 ms.
     */
    public long lastPausedTime;
    /**
     * Number of onResume calls since creation, used to skip the first one.
     */
    public int resumeCount;
    public Button switchAnimation;
    public View alternativeScreen;
    public View alternativeHelp;

    public final RemoteState getRemoteData() {
        return myRemoteData;
    }





    /**
     * When the fan index is the last entry (auto), every image is first dimmed over 5 ms. The
     * selected image is then raised to 1.0 over 80 ms. Other levels keep their current alpha, so a
     * caller that needs only one lit image dims the set first, as onResume does.
     */
    public final void updateFanImages() {
        if (getRemoteData().getFanIndex() == fanImagesArray.size() - 1) {
            for (ImageView view : fanImagesArray) {
                animateAlpha(view, fanDimAlpha, 5L);
            }
        }
        animateAlpha(fanImagesArray.get(getRemoteData().getFanIndex()), 1.0f, 80L);
    }

    public final void sendCurrentCommand() {
        // Returns without sending, saving or flashing anything while canSendIr is false.
        if (!canSendIr) return;

        int mode = getRemoteData().getModeIndex();

        // -1 marks a setting that the current mode does not use
        int fanSpeed = ArraysKt.contains(getRemoteData().getModesWithoutFan(), getRemoteData().getModeIndex())
                ? -1
                : getRemoteData().getFanIndex();

        // Same test against getModesWithoutTemp. For example, if the current mode is listed there,
        // temperature becomes -1 and fanSpeed still carries the fan index.
        int temperature = ArraysKt.contains(getRemoteData().getModesWithoutTemp(), getRemoteData().getModeIndex())
                ? -1
                : getRemoteData().getTemperature();

        IrCommand command = new IrCommand(mode, fanSpeed,temperature);
        String irCode = getRemoteData().getIrCode(command);

        // A null code from getIrCode means no transmission and no save to SharedPreferences.
        if (irCode != null) {
            transmitIrCode(irCode);
        }
    }

    /**
     * Mode values index modeImagesArray directly: image i is at full alpha only when i equals the
     * mode. The same contains test that makes sendCurrentCommand send -1 for temperature also
     * swaps the temperature text for noTempView.
     */
    public final void updateModeViews() {
        int i = 0;
        for (ImageView modeImg : modeImagesArray) {
            // With four images, a mode index outside 0..3 leaves every image dimmed.
            animateAlpha(modeImg, (i == getRemoteData().getModeIndex()) ? 1.0f : modeDimAlpha, 100L);
            i++;
        }

        if (ArraysKt.contains(getRemoteData().getModesWithoutTemp(),getRemoteData().getModeIndex())) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        TextView textView = tempText;
        StringBuilder sb = new StringBuilder();
        // Builds the label from the temperature, the degree sign (char 176) and 'C', e.g. 22 gives
        // "22°C".
        sb.append(getRemoteData().getTemperature());
        sb.append((char) 176);
        sb.append('C');
        textView.setText(sb.toString());
    }



    /**
     * Shows every mode and fan image dimmed, then loads the stored values. With empty preferences
     * the defaults are temperature 22, mode 0 and the remote's default fan index. Needs
     * sharedPreferences and both image lists, so onCreate calls it last.
     */
    public final void restoreSavedState() {
        for (ImageView modeImg : modeImagesArray) {
            modeImg.setVisibility(View.VISIBLE);
            modeImg.setAlpha(modeDimAlpha);
        }

        for (ImageView fanImg : fanImagesArray) {
            fanImg.setVisibility(View.VISIBLE);
            fanImg.setAlpha(fanDimAlpha);
        }

        irShowImg.setVisibility(View.VISIBLE);
        animateAlpha(turnOffScreenView, screenOffAlpha, 0L);
        // tempState, modeState and fanState are all the same myRemoteData object. Each reset call
        // runs before the matching setter.
        RemoteState tempState = getRemoteData();
        getRemoteData().resetTempState();
        tempState.setTemperature(sharedPreferences.getInt(tempKey, 22));
        RemoteState modeState = getRemoteData();
        getRemoteData().resetModeState();
        modeState.setModeIndex(sharedPreferences.getInt(modeKey, 0));
        RemoteState fanState = getRemoteData();
        int defaultFan = getRemoteData().getDefaultFanIndex();
        fanState.setFanIndex(sharedPreferences.getInt(fanKey, defaultFan));

        // Redraws from the values just loaded. updateModeViews also picks between tempText and
        // noTempView.
        updateFanImages();
        updateTempText();
        updateModeViews();
    }

    /**
     * Fade-in starts the animation and then sets the view VISIBLE. Fade-out attaches a
     * VisibilityAnimationListener to the animation.
     */
    public final void fadeView(final View view, boolean fadeIn, long duration) {
        Animation fade;


        if (fadeIn) {
            fade = FadeAnimations.fade(0.0f, 1.0f, duration);

        } else {
            // A view that is already at alpha 0 or INVISIBLE gets no fade-out.
            if (view.getAlpha() == 0.0f || view.getVisibility()==View.INVISIBLE) {
                return;
            }
            fade = FadeAnimations.fade(
                    1.0f,       // from alpha (fully visible)
                    0.0f,       // to alpha (invisible)
                    duration       // duration in ms
            );
            fade.setAnimationListener(new VisibilityAnimationListener(view, 12));
        }

        view.startAnimation(fade);

        if (fadeIn) {
            view.setVisibility(View.VISIBLE);
        }
    }



    public final void transmitIrCode(String irCode) {
        AppHelper.vibrate(this);
        // The state is stored before any parsing or transmission, so it is kept even when parsing
        // throws or the device has no IR emitter.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor != null) {
            editor.putInt(modeKey, getRemoteData().getModeIndex());
            editor.putInt(fanKey, getRemoteData().getFanIndex());
            editor.putInt(tempKey, getRemoteData().getTemperature());
            editor.apply();
        }
        // irShowImg is shown now, and a HideIrImageTask runs on the main thread 250 ms later.
        Handler handler = new Handler(Looper.getMainLooper());
        irShowImg.setVisibility(View.VISIBLE);
        handler.postDelayed(new HideIrImageTask(28, this), 250L);

        // Splits the code on single spaces. A string with no space becomes a one-word list. Empty
        // words between double spaces stay in the list; only trailing ones are dropped below.
        Pattern spacePattern = Pattern.compile(" ");
        Matcher matcher = spacePattern.matcher(irCode);
        List<String> words = null;
        int lastStart = 0;
        if (!matcher.find()) {
            words = CollectionsKt.listOf(irCode);
        } else {
            ArrayList matchList = new ArrayList(10);
            do {
                matchList.add(irCode.subSequence(lastStart, matcher.start()).toString());
                lastStart = matcher.end();
            } while (matcher.find());
            matchList.add(irCode.subSequence(lastStart, irCode.length()).toString());
            words = matchList;
        }
        // Drop trailing empty entries
        List trimmedList = EmptyList.INSTANCE;
        // Walks back from the end. After previous(), nextIndex() is the index of the last
        // non-empty word, so +1 is the number of words kept. An all-empty list stays
        // EmptyList.INSTANCE.
        ListIterator<String> iterator = words.listIterator(words.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                trimmedList = CollectionsKt.take(words, iterator.nextIndex() + 1);
                break;
            }
        }
        String[] strArray = (String[]) trimmedList.toArray(new String[0]);
        // Mutable copy, so the leading words can be removed. Fewer than four words makes remove(0)
        // throw IndexOutOfBoundsException.
        ArrayList<String> codeParts = new ArrayList<>(Arrays.asList(Arrays.copyOf(strArray, strArray.length)));
        // Skip the first word, read the carrier word, then skip the two count words
        codeParts.remove(0);
        String carrierWord = codeParts.remove(0);
        // Parsed as hex. A non-hex word throws NumberFormatException.
        int carrierDivisor = Integer.parseInt(carrierWord,16);
        codeParts.remove(0);
        codeParts.remove(0);
        // Example: carrier word "006D" is 109; 109 * 0.241246 is about 26.296, giving frequency
        // 38029 (in Hz for ConsumerIrManager). A divisor of 0 divides by 0.0, giving Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        int frequency = (int) (1000000 / (carrierDivisor * 0.241246));
        // One carrier period in whole microseconds. For 38029 this is 26, because of integer
        // division.
        int delay = 1000000 / frequency;
        int[] pattern = new int[codeParts.size()];
        for (int i = 0; i < pattern.length; i++) {
            String hex = codeParts.get(i);
            // Each remaining hex word counts carrier periods. For example, "0010" is 16 periods,
            // which gives 16 * 26 = 416 microseconds in the pattern.
            pattern[i] = delay * Integer.parseInt(hex,16);
        }

        Object systemService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // The instanceof test also turns a null service into null, which leads to the Toast.
        ConsumerIrManager consumerIrManager = systemService instanceof ConsumerIrManager ? (ConsumerIrManager) systemService : null;
        if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
            consumerIrManager.transmit(frequency, pattern);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up9);

        // The launching intent must pass "id" as an index into RemoteRegistry.remotes. Otherwise
        // myRemoteData stays null and initModes below fails.
        int id = getIntent().getIntExtra("id", -1);

        if (id != -1) {
            deviceId = id;
            // An id outside the bounds of RemoteRegistry.remotes throws
            // ArrayIndexOutOfBoundsException.
            myRemoteData = RemoteRegistry.remotes[id];

        }

        AdView mAdView =findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());


        this.irShowImg = findViewById(R.id.irShow);
        this.turnOffScreenView = findViewById(R.id.turnOffScreen);
        this.turnOffScreenView.setVisibility(View.VISIBLE);
        this.tempText = findViewById(R.id.temperatureTextView);
        this.noTempView = findViewById(R.id.noTemp);

        ImageView[] modeImages = new ImageView[4];
        modeImages[0] = findViewById(R.id.modeImg0);
        modeImages[1] = findViewById(R.id.modeImg1);
        modeImages[2] = findViewById(R.id.modeImg2);
        modeImages[3] = findViewById(R.id.modeImg3);
        this.modeImagesArray = CollectionsKt.arrayListOf(modeImages);


        getRemoteData().initModes();


        ImageView[] fanImages = new ImageView[5];
        fanImages[0] = findViewById(R.id.fan0);
        fanImages[1] = findViewById(R.id.fan1);
        fanImages[2] = findViewById(R.id.fan2);
        fanImages[3] = findViewById(R.id.fan3);
        fanImages[4] = findViewById(R.id.fan4);
        this.fanImagesArray = CollectionsKt.arrayListOf(fanImages);
        // Keep only as many fan images as this remote has fan levels
        int itemsToRemove = fanImagesArray.size() - getRemoteData().getFanCount();
        // Example: getFanCount() of 3 removes fan4 and fan3, leaving fan0 to fan2 before fanAuto
        // is appended at index 3.
        for (int i = 0; i < itemsToRemove; i++) {
            fanImagesArray.remove(fanImagesArray.size() - 1);
        }
        // fanAuto is appended after trimming, so with at most five levels its index equals
        // getFanCount(), the last position that updateFanImages treats as auto. More than five
        // levels gives a negative count and removes nothing.
        fanImagesArray.add(findViewById(R.id.fanAuto));

        Button turnOff = findViewById(R.id.turnOff);
        // Each control gets its own RemoteCloseUp9Listener with a distinct number from 0 to 10.
        turnOff.setOnClickListener(new RemoteCloseUp9Listener(this ,0));
        Button tempUp = findViewById(R.id.tempUp);
        tempUp.setOnClickListener(new RemoteCloseUp9Listener(this , 2));
        Button tempDown = findViewById(R.id.tempDown);
        tempDown.setOnClickListener(new RemoteCloseUp9Listener(this ,3));
        Button mode = findViewById(R.id.mode);
        mode.setOnClickListener(new RemoteCloseUp9Listener(this ,4));
        Button fan = findViewById(R.id.fan);
        fan.setOnClickListener(new RemoteCloseUp9Listener(this ,5));

        Button back = findViewById(R.id.backBtn);
        back.setOnClickListener(new RemoteCloseUp9Listener(this ,6));

        Button turnOnAlternative = findViewById(R.id.alternative_turnon_btn);
        turnOnAlternative.setOnClickListener(new RemoteCloseUp9Listener(this ,7));

        ImageButton cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new RemoteCloseUp9Listener(this ,8));

        TextView helpTurnOnTxt = findViewById(R.id.help_turnon_txt);
        helpTurnOnTxt.setOnClickListener(new RemoteCloseUp9Listener(this ,9));

        ImageButton exitHelpScreen = findViewById(R.id.exit_help_screen);
        exitHelpScreen.setOnClickListener(new RemoteCloseUp9Listener(this ,10));

        switchAnimation= findViewById(R.id.switchAnimation);
        switchAnimation.setOnClickListener(new RemoteCloseUp9Listener(this ,1));

        alternativeScreen= findViewById(R.id.turnon_help_screen);

        alternativeHelp= findViewById(R.id.alternative_help);


        // Must come before restoreSavedState, which reads from it.
        this.sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        restoreSavedState();

        AppHelper.showPrompt(this);

        AppHelper.blinkButton(switchAnimation);
    }

    public final void animateAlpha(View img, float alpha, long duration) {
        // ViewPropertyAnimator starts on its own at the next frame, so no start() call is needed.
        // A 0 ms duration sets the alpha on that frame.
        img.animate()
                .alpha(alpha)
                .setDuration(duration);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Read by the next onResume to measure how long the screen was away.
        lastPausedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onResume() {
        super.onResume();
        int resumeCount= this.resumeCount + 1;
        this.resumeCount=resumeCount;
        // The first resume follows onCreate, which already showed the prompt
        if (resumeCount==1) {
        }
        else {
            // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
            updateTempText();
            updateModeViews();
            // All fan images are dimmed at once because updateFanImages only raises the selected
            // one, unless the selected one is auto.
            for (ImageView view : fanImagesArray) {
                animateAlpha(view, fanDimAlpha, 0L);
            }
            updateFanImages();
            long pauseDuration = SystemClock.elapsedRealtime() - lastPausedTime;
            // Example: a pause of 30000 ms is more than 25000, so the prompt is shown again; a
            // pause of 10000 ms shows nothing.
            if (pauseDuration > 25000) {
                AppHelper.showPrompt(this);
            }
        }
    }

    public final void setAlternative_needHelp(View alternative_needHelp) {
        // Replaces the view found for R.id.alternative_help in onCreate.
        this.alternativeHelp = alternative_needHelp;
    }

    public final void setAlternative_screen(View alternative_screen) {
        // Replaces the view found for R.id.turnon_help_screen in onCreate.
        this.alternativeScreen = alternative_screen;
    }


}
