/*
 * An activity that shows one air-conditioner remote, chosen by the "id" intent extra from
 * RemoteRegistry.remotes, and sends its settings as infrared. onCreate binds the mode and fan
 * image lists and the buttons, each button getting a CloseUpClickListener with a numeric action
 * code, then restores the last sent mode, fan and temperature from shared preferences. The update
 * methods redraw the setting held in the remote's RemoteState. sendIrCommand turns that setting
 * into an IrCommand and asks the remote for a code string. transmitIrCode saves the setting,
 * flashes the indicator, converts the string's hex words into pulse durations and sends them
 * through ConsumerIrManager.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.collections.ArraysKt;

import app.config.AppHelper;
import app.config.CloseUpClickListener;
import app.config.FadeAnimations;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class RemoteCloseUp extends AppCompatActivity {
    public static final int ZERO_INDEX = 0;
    /**
     * The preference file and keys hold the mode index, fan index and temperature saved on each
     * transmit attempt, which showInitialState reads back.
     */
    public final String PREFS_NAME = "RemoteCloseUp";
    public final String MODE_KEY = "MODE";
    public final String FAN_KEY = "FAN";
    public final String TEMP_KEY = "TEMP";
    /**
     * Set only when the intent carries an "id" extra, and it is the same object held in
     * RemoteRegistry.remotes, so changes made to that entry elsewhere show up here.
     */
    public RemoteState myRemoteData;
    public ImageView irShowImg;
    public View turnOffScreenView;
    public TextView tempText;
    public TextView noTempView;
    public ArrayList<ImageView> modeImagesArray;
    public ArrayList<ImageView> fanImagesArray;
    public SharedPreferences sharedPreferences;
    /**
     * Inactive images are nearly transparent rather than hidden, so their layout positions stay in
     * place.
     */
    public final float fanInactiveAlpha = 0.01f;
    public final float modeInactiveAlpha = 0.04f;
    public final float screenOffAlpha = 0.9635f;
    /**
     * pausedAtMillis uses elapsedRealtime, so onResume can measure the pause even across deep
     * sleep; resumeCount lets onResume skip the redraw on its first call.
     */
    public long pausedAtMillis = 0;
    public int resumeCount = 0;
    /**
     * Stays 0 when the intent has no "id" extra.
     */
    public int remoteId;
    /**
     * False by default, and while false sendIrCommand returns without doing anything.
     */
    public boolean canTransmit;

    /**
     * The ViewPropertyAnimator starts on its own, and a duration of 0 jumps straight to the target
     * alpha.
     */
    public final void animateAlpha(final View img, final float targetAlpha, final long duration) {
        img.animate().alpha(targetAlpha).setDuration(duration);
    }

    public final RemoteState getRemoteData(){
        return myRemoteData;
    }

    /**
     * Reads sharedPreferences, so onCreate must assign it first; the defaults are 22 °C, mode 0
     * and the remote's default fan index.
     */
    public final void showInitialState() {
        for (final ImageView modeImg : modeImagesArray) {
            modeImg.setVisibility(View.VISIBLE);
            modeImg.setAlpha(modeInactiveAlpha);
        }
        for (final ImageView fanImg : fanImagesArray) {
            fanImg.setVisibility(View.VISIBLE);
            fanImg.setAlpha(fanInactiveAlpha);
        }

        irShowImg.setVisibility(View.VISIBLE);
        // Duration 0 dims the overlay at once to screenOffAlpha.
        animateAlpha(turnOffScreenView, screenOffAlpha, 0);

        getRemoteData().resetTempState();
        getRemoteData().setTemperature(sharedPreferences.getInt(TEMP_KEY, 22));
        getRemoteData().resetModeState();
        getRemoteData().setModeIndex(sharedPreferences.getInt(MODE_KEY, 0));
        getRemoteData().setFanIndex(sharedPreferences.getInt(FAN_KEY, getRemoteData().getDefaultFanIndex()));

        updateFanImages();
        updateTemperatureText();
        updateModeImages();
    }

    public final boolean isTempHidden(){
        // Modes in getModesWithoutTemp swap the temperature text for noTempView and send -1 as the
        // temperature.
        return ArraysKt.contains(getRemoteData().getModesWithoutTemp(), getRemoteData().getModeIndex());
    }

    /**
     * The loop variable is unused, and i indexes the list instead; for mode index 2, image 2 goes
     * to alpha 1 and the other three to 0.04 over 100 ms.
     */
    public final void updateModeImages(){
        int i = 0;
        for (ImageView ignored : modeImagesArray) {
            // A mode image's position in the list is its mode number, so getModeIndex() must stay
            // below the four images.
            float alpha = (i == getRemoteData().getModeIndex()) ? 1.0f : modeInactiveAlpha;
            animateAlpha(modeImagesArray.get(i), alpha , 100);
            i++;
        }

        if(isTempHidden()) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        }
        else{
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateFanImages(){
        // The last entry is the fanAuto image that onCreate appended, so choosing auto first dims
        // every fan image. For any other index nothing is dimmed here, so images that are already
        // lit stay lit. For example, with three fans the list is fan0, fan1, fan2, fanAuto, and
        // index 3 dims all four and then lights only fanAuto.
        if(getRemoteData().getFanIndex() == fanImagesArray.size() - 1){
            for (ImageView fanImg: fanImagesArray) {
                animateAlpha(fanImg, fanInactiveAlpha, 5);
            }
        }

        final float alpha =1.0f;
        // getFanIndex() must be a valid index into the trimmed list.
        animateAlpha(fanImagesArray.get(getRemoteData().getFanIndex()), alpha, 80);
    }

    public final void updateTemperatureText() {
        // For example, 22 gives "22°C".
        tempText.setText(getRemoteData().getTemperature() + "\u00B0C");
    }

    /**
     * The fan and temperature are sent as -1 when the current mode has no fan or temperature. A
     * null code means the remote has none for that combination, so nothing happens, not even the
     * vibration.
     */
    public final void sendIrCommand() {
        if(!canTransmit)
            return;

        int mode = getRemoteData().getModeIndex();
        int fan =  ArraysKt.contains(getRemoteData().getModesWithoutFan(), getRemoteData().getModeIndex()) ? -1 : getRemoteData().getFanIndex();
        int temperature = isTempHidden() ? -1 : getRemoteData().getTemperature();


        String irCode = getRemoteData().getIrCode(new IrCommand(mode, fan, temperature));
        if(null != irCode){
            transmitIrCode(irCode);
        }
    }

    public final void transmitIrCode(String irCode) {
        AppHelper.vibrate(this);

        // Very short codes return after vibrating but before saving or transmitting.
        if(irCode.isEmpty() || irCode.length() < 5)
            return;

        // Save last command on shared preferences
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(null != editor) {
            editor.putInt(MODE_KEY, getRemoteData().getModeIndex());
            editor.putInt(FAN_KEY, getRemoteData().getFanIndex());
            editor.putInt(TEMP_KEY, getRemoteData().getTemperature());
            editor.apply();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        irShowImg.setVisibility(View.VISIBLE);
        // The indicator stays visible for 250 ms.
        handler.postDelayed(() -> irShowImg.setVisibility(View.INVISIBLE), 250);

        // irCode is a list of hex words separated by spaces, and any word that is not hex makes
        // Integer.parseInt throw.
        final Pattern spacePattern = Pattern.compile(" ");
        List<String> numsList = new ArrayList<>(Arrays.asList(spacePattern.split(irCode)));
        // Drop the first word, read the carrier word, then drop the next two words
        numsList.remove(ZERO_INDEX);
        int carrier = Integer.parseInt(numsList.remove(0), 16);
        numsList.remove(0);
        numsList.remove(0);
        // Word 1 becomes the carrier in Hz. For example, "006D" = 109, 109*0.241246 = 26.2958, and
        // 1000000/26.2958 gives 38029. The unit is the integer period in microseconds,
        // 1000000/38029 = 26.
        carrier = (int) (1000000/(carrier*0.241246));
        int unit = 1000000/carrier;
        int[] irSignal = new int[numsList.size()];

        // Converting String list to int array
        int numElements = numsList.size();
        for (int i = ZERO_INDEX; i < numElements; i++) {
            // Each remaining word is a count of carrier periods. For example, "0022" = 34 gives
            // 34*26 = 884 µs, the alternating on/off durations that ConsumerIrManager.transmit
            // takes.
            irSignal[i] = unit * Integer.parseInt(numsList.get(i),16);
        }

        Object irService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // The instanceof test also maps a null service to null, so both a missing service and a
        // device without an emitter end in the toast.
        ConsumerIrManager irManager = irService instanceof ConsumerIrManager ? (ConsumerIrManager) irService : null;
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(carrier, irSignal);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A fade-in always restarts from alpha 0 and makes the view visible. A fade-out hands the view
     * and code 2 to a VisibilityAnimationListener.
     */
    public final void fadeView(View view, boolean isFadeIn, long duration) {
        Animation anim;
        if (isFadeIn) {
            anim = FadeAnimations.fade(0.0f, 1.0f, duration);
        } else {
            // This skips a fade-out on a view that is already transparent or invisible, so it is
            // not replayed.
            if(view.getAlpha() == 0.0f || view.getVisibility() == View.INVISIBLE) return;
            anim = FadeAnimations.fade(1.0f, 0.0f, duration);

            anim.setAnimationListener(new VisibilityAnimationListener(view, 2));
        }

        view.startAnimation(anim);
        if(isFadeIn)
            view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up);

        final int emptyValIndicator = -1;
        // The "id" extra selects the entry in RemoteRegistry.remotes. Everything below, including
        // getFanCount and showInitialState, reads that remote.
        int extraId = getIntent().getIntExtra("id",emptyValIndicator );

        if(extraId != emptyValIndicator) {
            remoteId = extraId;
            myRemoteData = RemoteRegistry.remotes[extraId];
        }

        // The banner ad loads before the controls are set up.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



        //region Inits
        irShowImg = findViewById(R.id.irShow);
        turnOffScreenView = findViewById(R.id.turnOffScreen);
        turnOffScreenView.setVisibility(View.VISIBLE);
        tempText = findViewById(R.id.temperatureTextView);
        noTempView = findViewById(R.id.noTemp);

        // A mode image's position in this list is its mode number, which updateModeImages relies
        // on.
        modeImagesArray = new ArrayList<>(Arrays.<ImageView>asList(
                findViewById(R.id.modeImg0),
                findViewById(R.id.modeImg1),
                findViewById(R.id.modeImg2),
                findViewById(R.id.modeImg3)));

        getRemoteData().initModes();

        fanImagesArray = new ArrayList<>(Arrays.<ImageView>asList(
                findViewById(R.id.fan0),
                findViewById(R.id.fan1),
                findViewById(R.id.fan2),
                findViewById(R.id.fan3),
                findViewById(R.id.fan4)));

        // The list is trimmed from the end to the remote's fan count. For example, a count of 3
        // gives extraFans = 2 and removes fan4 and fan3, so fanAuto then lands at index 3, equal
        // to the count. A count of 5 or more removes nothing.
        int extraFans = fanImagesArray.size() - getRemoteData().getFanCount();
        for (int i = 0; i < extraFans; i++) {
            fanImagesArray.remove(fanImagesArray.size() - 1);
        }

        fanImagesArray.add(findViewById(R.id.fanAuto));
        //endregion

        Button turnOff = findViewById(R.id.turnOff);
        // Every control gets the same listener class with the activity and a distinct action code;
        // code 1 goes to switchAnimationButton below.
        turnOff.setOnClickListener(new CloseUpClickListener(this, 0));

        Button tempUp = findViewById(R.id.tempUp);
        tempUp.setOnClickListener(new CloseUpClickListener(this, 2));

        Button tempDown = findViewById(R.id.tempDown);
        tempDown.setOnClickListener(new CloseUpClickListener(this, 3));

        Button mode = findViewById(R.id.mode);
        mode.setOnClickListener(new CloseUpClickListener(this, 4));

        Button fan = findViewById(R.id.fan);
        fan.setOnClickListener(new CloseUpClickListener(this, 5));

        Button back = findViewById(R.id.backBtn);
        back.setOnClickListener(new CloseUpClickListener(this, 6));

        Button turnOnAlternative = findViewById(R.id.alternative_turnon_btn);
        turnOnAlternative.setOnClickListener(new CloseUpClickListener(this, 7));

        ImageButton exitHelpScreen = findViewById(R.id.cancel);
        exitHelpScreen.setOnClickListener(new CloseUpClickListener(this, 8));

        TextView helpTurnOnTxt = findViewById(R.id.help_turnon_txt);
        helpTurnOnTxt.setOnClickListener(new CloseUpClickListener(this, 9));

        ImageButton exitAlternativeHelpScreen = findViewById(R.id.exit_help_screen);
        exitAlternativeHelpScreen.setOnClickListener(new CloseUpClickListener(this, 10));

        // switchAnimationButton must be assigned here, before the blinkButton calls at the end of
        // onCreate.
        switchAnimationButton = findViewById(R.id.switchAnimation);
        switchAnimationButton.setOnClickListener(new CloseUpClickListener(this, 1));

        setAlternative_screen(findViewById(R.id.turnon_help_screen));
        setAlternative_needHelp(findViewById(R.id.alternative_help));

        // This must come before showInitialState, which reads the saved setting.
        sharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        showInitialState();

        AppHelper.blinkButton(switchAnimationButton);
        AppHelper.showPrompt(this);
        AppHelper.blinkButton(switchAnimationButton);
    }

    /**
     * These are assigned during onCreate.
     */
    public View alternativeScreen;
    public View alternativeHelpView;
    public Button switchAnimationButton;

    @Override
    public final void onPause() {
        super.onPause();
        pausedAtMillis = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first onResume follows onCreate, whose showInitialState has already drawn
        // everything.
        ++resumeCount;
        if(resumeCount == 1)
            return;

        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTemperatureText();
        updateModeImages();
        // Every fan image is dimmed first because updateFanImages only dims them all for the auto
        // index.
        for (ImageView fanImg : fanImagesArray) {
            animateAlpha(fanImg, fanInactiveAlpha, 0);
        }
        updateFanImages();

        // currentMillis is the time elapsed since the last pause, and a pause longer than 25
        // seconds shows the prompt again.
        long currentMillis = SystemClock.elapsedRealtime() - pausedAtMillis;
        if (currentMillis > 25000) {
            AppHelper.showPrompt(this);
        }
    }


    public final void setAlternative_screen(View alternativeScreen) {
        this.alternativeScreen = alternativeScreen;
    }

    public final void setAlternative_needHelp(View alternativeView) {
        this.alternativeHelpView = alternativeView;
    }
}
