/*
 * An Android activity that shows one air-conditioner remote from RemoteRegistry, chosen by the
 * "id" intent extra, and keeps its mode, fan and temperature on screen. onCreate collects the mode
 * and fan images, trims the fan list to the remote's fan count, and wires every button to a
 * CloseUp3ClickHandler. It then restores the last sent setting from SharedPreferences through
 * restoreState. sendCommand turns the current setting into an IrCommand key and looks up an IR
 * code string. transmitIrCode saves the setting, parses that string into a carrier frequency and
 * pulse pattern, and sends it with ConsumerIrManager. onResume redraws the setting on later
 * resumes and shows a prompt again after a pause of more than 25 seconds.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.RemoteState;
import app.config.CloseUp3ClickHandler;
import app.config.RemoteRegistry;
import app.config.AppHelper;
import app.config.VisibilityAnimationListener;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public final class RemoteCloseUp3 extends AppCompatActivity {

    /**
     * The preference file name and the keys under which transmitIrCode stores the last sent
     * setting and restoreState reads it back.
     */
    public final String prefsName = "RemoteCloseUp3";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";

    /**
     * Alpha values for inactive fan and mode images, and the alpha of the turn-off overlay after
     * restoreState.
     */
    public final float fanDimAlpha = 0.01f;
    public final float modeDimAlpha = 0.04f;
    public final float offScreenAlpha = 0.9635f;

    public RemoteState myRemoteData;
    public SharedPreferences sharedPreferences;
    public ImageView irShowImg;
    public View turnOffScreenView;
    public View alternativeScreen;
    public View alternativeNeedHelp;
    public Button switchAnimation;
    public ArrayList<ImageView> fanImagesArray;
    public ArrayList<ImageView> modeImagesArray;
    public TextView tempText;
    public TextView noTempView;

    public int remoteId;
    /**
     * While false, sendCommand returns without looking up or sending anything.
     */
    public boolean irReady;

    /**
     * resumeCount lets onResume skip its first call, which directly follows onCreate.
     * lastPauseTime is an elapsedRealtime stamp used to time the pause.
     */
    public int resumeCount = 0;
    public long lastPauseTime = 0;

    /**
     * Acts as a lateinit getter: it throws UninitializedPropertyAccessException instead of
     * returning null when onCreate got no "id" extra.
     */
    public final RemoteState getMyRemoteData() {
        if (myRemoteData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
            throw null;
        }
        return myRemoteData;
    }

    public final void setAlternative_screen(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        alternativeScreen = view;
    }

    public final void setAlternative_needHelp(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        alternativeNeedHelp = view;
    }

    /**
     * Fan images are dimmed all at once only when the index is the last entry, which is the auto
     * image appended in onCreate. Other indexes just brighten their own image. With fanCount 3 the
     * list is fan0, fan1, fan2, fanAuto, so only index 3 dims the rest first.
     */
    public final void updateFanImages() {
        int fanIndex = getMyRemoteData().getFanIndex();

        if (fanIndex == fanImagesArray.size() - 1) {
            for (ImageView fanImg : fanImagesArray) {
                animateAlpha(fanImg, fanDimAlpha, 5L);
            }
        }

        ImageView activeFan = fanImagesArray.get(getMyRemoteData().getFanIndex());
        animateAlpha(activeFan, 1f, 80L);
    }

    /**
     * Modes listed in getModesWithoutFan or getModesWithoutTemp put -1 in that slot of the key.
     * For example, if mode 2 is listed in getModesWithoutTemp, the key is (2, fanIndex, -1). When
     * getIrCode has no code for the key, nothing is sent.
     */
    public final void sendCommand() {
        if (!irReady) return;

        int mode = getMyRemoteData().getModeIndex();
        int fan = ArraysKt.contains(getMyRemoteData().getModesWithoutFan(), getMyRemoteData().getModeIndex()) ? -1 : getMyRemoteData().getFanIndex();
        int temp = ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex()) ? -1 : getMyRemoteData().getTemperature();

        IrCommand key = new IrCommand(mode, fan, temp);
        String irCode = getMyRemoteData().getIrCode(key);

        if (irCode != null) {
            transmitIrCode(irCode);
        }
    }

    /**
     * The current mode image goes to full alpha and every other one to modeDimAlpha. The
     * temperature text is swapped for the noTemp view when the mode has no temperature.
     */
    public final void updateModeImages() {
        int index = 0;
        for (ImageView img : modeImagesArray) {
            ImageView imgView = modeImagesArray.get(index);
            float alpha = index == getMyRemoteData().getModeIndex() ? 1.0f : modeDimAlpha;
            animateAlpha(imgView, alpha, 100L);
            index++;
        }

        if (ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex())) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        StringBuilder sb = new StringBuilder();
        sb.append(getMyRemoteData().getTemperature());
        sb.append("°C");
        tempText.setText(sb.toString());
    }

    /**
     * Every image is first set to its dim alpha without animation, so the update calls below start
     * from a known baseline. The overlay is set with a zero-length animation.
     */
    public final void restoreState() {
        for (ImageView modeImg : modeImagesArray) {
            modeImg.setVisibility(View.VISIBLE);
            modeImg.setAlpha(modeDimAlpha);
        }

        for (ImageView fanImg : fanImagesArray) {
            fanImg.setVisibility(View.VISIBLE);
            fanImg.setAlpha(fanDimAlpha);
        }

        irShowImg.setVisibility(View.VISIBLE);
        animateAlpha(turnOffScreenView, offScreenAlpha, 0L);

        // The stored values are applied before the update calls, because those calls read the
        // current state from getMyRemoteData(). The defaults are 22 °C and mode 0 when nothing has
        // been saved yet.
        getMyRemoteData().resetTempState();
        getMyRemoteData().setTemperature(sharedPreferences.getInt(tempKey, 22));
        getMyRemoteData().resetModeState();
        getMyRemoteData().setModeIndex(sharedPreferences.getInt(modeKey, 0));
        getMyRemoteData().setFanIndex(sharedPreferences.getInt(fanKey, getMyRemoteData().getDefaultFanIndex()));

        updateFanImages();
        updateTempText();
        updateModeImages();
    }

    /**
     * The animation runs from the view's current alpha and starts on its own, without a start()
     * call.
     */
    public final void animateAlpha(View img, float alpha, long duration) {
        Intrinsics.checkNotNullParameter(img, "img");
        img.animate().alpha(alpha).setDuration(duration);
    }

    /**
     * Fading out is skipped when the view is already transparent or invisible.
     * VisibilityAnimationListener with code 6 handles the end of the fade-out. On fade-in, the
     * view is made visible after the animation is started.
     */
    public final void fadeView(View view, boolean fadeIn, long duration) {
        Animation anim;
        if (fadeIn) {
            anim = FadeAnimations.fade(0f, 1f, duration);
        } else {
            if (view.getAlpha() == 0f || view.getVisibility() == View.INVISIBLE) return;
            anim = FadeAnimations.fade(1f, 0f, duration);
            anim.setAnimationListener(new VisibilityAnimationListener(view, 6));
        }

        view.startAnimation(anim);
        if (fadeIn) view.setVisibility(View.VISIBLE);
    }

    /**
     * The setting is saved on every transmit attempt, even if the device has no emitter. The IR
     * indicator image is shown and HideIrImageTask is posted to run 250 ms later.
     */
    public final void transmitIrCode(String irCode) {
        Intrinsics.checkNotNullParameter(irCode, "irCode");
        AppHelper.vibrate(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor != null) {
            editor.putInt(modeKey, getMyRemoteData().getModeIndex());
            editor.putInt(fanKey, getMyRemoteData().getFanIndex());
            editor.putInt(tempKey, getMyRemoteData().getTemperature());
            editor.apply();
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        irShowImg.setVisibility(View.VISIBLE);
        mainHandler.postDelayed(new HideIrImageTask(22, this), 250L);

        // Split on spaces, dropping trailing empty entries
        Pattern spacePattern = Pattern.compile(" ");
        // The code needs at least four words, or the remove calls throw IndexOutOfBoundsException.
        // The first, third and fourth words are discarded, and the second is the frequency word.
        ArrayList<String> sendCodeList = new ArrayList<>(Arrays.asList(spacePattern.split(irCode, 0)));
        sendCodeList.remove(0);
        String freqHex = sendCodeList.remove(0);
        // checkRadix only checks the radix, and 16 passes, so a word that is not hex fails in
        // parseInt with NumberFormatException.
        CharsKt.checkRadix(16);
        int freq = Integer.parseInt(freqHex, 16);
        sendCodeList.remove(0);
        sendCodeList.remove(0);

        // Convert the hex word into a carrier frequency and the remaining words into pulse durations
        freq = (int) (1000000 / (freq * 0.241246));
        // Worked example: the word 006D is 109, and 1000000 / (109 * 0.241246) truncates to 38028
        // Hz. Integer division then gives a unit of 26, so a pulse word 0010 (16) becomes 416
        // microseconds, the unit ConsumerIrManager.transmit expects.
        int unit = 1000000 / freq;

        int[] irPattern = new int[sendCodeList.size()];
        int index = 0;

        for (int size = sendCodeList.size(); index < size; ++index) {
            CharsKt.checkRadix(16);
            irPattern[index] = Integer.parseInt(sendCodeList.get(index), 16) * unit;
        }

        Object irService = getSystemService(Context.CONSUMER_IR_SERVICE);

        // The instanceof test also covers a null service, so devices without the IR service get
        // the toast rather than a crash.
        ConsumerIrManager irManager = irService instanceof ConsumerIrManager ? (ConsumerIrManager) irService : null;
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(freq, irPattern);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up3);

        // If no id is passed, myRemoteData stays null and the first getMyRemoteData() call throws.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            remoteId = id;
            myRemoteData = RemoteRegistry.remotes[id];
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        irShowImg = findViewById(R.id.irShow);

        turnOffScreenView = findViewById(R.id.turnOffScreen);
        turnOffScreenView.setVisibility(View.VISIBLE);

        tempText = findViewById(R.id.temperatureTextView);
        noTempView = findViewById(R.id.noTemp);

        // There are always four mode images, indexed to match getModeIndex.
        modeImagesArray = CollectionsKt.arrayListOf(
                findViewById(R.id.modeImg0),
                findViewById(R.id.modeImg1),
                findViewById(R.id.modeImg2),
                findViewById(R.id.modeImg3)
        );

        getMyRemoteData().initModes();
        fanImagesArray = CollectionsKt.arrayListOf(
                findViewById(R.id.fan0),
                findViewById(R.id.fan1),
                findViewById(R.id.fan2),
                findViewById(R.id.fan3),
                findViewById(R.id.fan4)
        );

        // Removes surplus fan images from the end. With getFanCount 3, sizeDiff is 2, and fan4
        // then fan3 are removed. A count above five makes sizeDiff negative, so nothing is
        // removed.
        int sizeDiff = fanImagesArray.size() - getMyRemoteData().getFanCount();
        for (int i = 0; i < sizeDiff; i++) {
            fanImagesArray.remove(fanImagesArray.size() - 1);
        }

        // Appending fanAuto last puts it at index fanCount, the index updateFanImages treats
        // specially.
        fanImagesArray.add(findViewById(R.id.fanAuto));

        // One handler class serves every button. The integer picks its action, and codes 0 to 10
        // are each used once.
        findViewById(R.id.turnOff).setOnClickListener(new CloseUp3ClickHandler(this, 0));
        findViewById(R.id.tempUp).setOnClickListener(new CloseUp3ClickHandler(this, 2));
        findViewById(R.id.tempDown).setOnClickListener(new CloseUp3ClickHandler(this, 3));
        findViewById(R.id.mode).setOnClickListener(new CloseUp3ClickHandler(this, 4));
        findViewById(R.id.fan).setOnClickListener(new CloseUp3ClickHandler(this, 5));
        findViewById(R.id.backBtn).setOnClickListener(new CloseUp3ClickHandler(this, 6));
        findViewById(R.id.alternative_turnon_btn).setOnClickListener(new CloseUp3ClickHandler(this, 7));
        findViewById(R.id.cancel).setOnClickListener(new CloseUp3ClickHandler(this, 8));
        findViewById(R.id.help_turnon_txt).setOnClickListener(new CloseUp3ClickHandler(this, 9));
        findViewById(R.id.exit_help_screen).setOnClickListener(new CloseUp3ClickHandler(this, 10));

        switchAnimation = findViewById(R.id.switchAnimation);
        switchAnimation.setOnClickListener(new CloseUp3ClickHandler(this, 1));

        setAlternative_screen(findViewById(R.id.turnon_help_screen));

        setAlternative_needHelp(findViewById(R.id.alternative_help));

        // This must be assigned before restoreState, which reads the saved setting from it.
        sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        restoreState();
        AppHelper.showPrompt(this);

        AppHelper.blinkButton(switchAnimation);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // elapsedRealtime keeps counting during deep sleep and is unaffected by wall-clock
        // changes.
        lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume is skipped, since onCreate has just drawn the restored state.
        if (resumeCount == 1) return;

        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTempText();
        updateModeImages();
        // This dims every fan immediately, because updateFanImages dims the others only for the
        // auto index.
        for (ImageView fanImg : fanImagesArray) {
            animateAlpha(fanImg, fanDimAlpha, 0L);
        }
        updateFanImages();

        long timeSinceLastPause = SystemClock.elapsedRealtime() - lastPauseTime;
        // The prompt is shown again only when the activity was paused for more than 25 seconds.
        if (timeSinceLastPause <= 25000) return;

        AppHelper.showPrompt(this);
    }
}
