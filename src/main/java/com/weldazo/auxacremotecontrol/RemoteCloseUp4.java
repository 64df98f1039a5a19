/*
 * Shows a control screen for one remote, taken from RemoteRegistry by the launching intent's id,
 * and draws its mode, fan level and temperature as faded icons and text. onCreate binds the views
 * and gives every button a CloseUp4ClickHandler holding this activity and a numeric code.
 * restoreState then loads the last selection from SharedPreferences and redraws. The shared
 * RemoteState holds the current selection: sendCurrentState turns it into an IrCommand and asks it
 * for a code string. transmitIr saves the selection, parses the hex words into microsecond
 * durations and sends them through ConsumerIrManager, and onResume redraws from the same state
 * when the activity returns.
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

import app.config.AppHelper;
import app.config.CloseUp4ClickHandler;
import app.config.FadeAnimations;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteCloseUp4 extends AppCompatActivity {

    public int remoteId;
    public RemoteState myRemoteData;
    /**
     * One preferences file; the keys below don't include remoteId, so every remote opened here
     * reads and writes the same three saved values.
     */
    public final String prefsName = "RemoteCloseUp4";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";

    /** ───── Views ───── */
    public ImageView irShowImg;
    /**
     * After onCreate, fanImagesArray holds one image per fan level of this remote followed by the
     * auto image, so its last index is the auto fan index.
     */
    public ArrayList<ImageView> modeImagesArray,fanImagesArray;

    public TextView tempText, noTempView;
    public View turnOffScreenView;
    /**
     * Near-zero alphas keep inactive icons barely visible rather than hidden; restoreState sets
     * them directly and fadeView animates toward them.
     */
    public final float inactiveFanAlpha = 0.01f;
    public final float inactiveModeAlpha = 0.04f;
    /**
     * Alpha that restoreState gives the turn-off overlay through a zero-duration fade.
     */
    public final float turnOffScreenAlpha = 0.9635f;

    public SharedPreferences sharedPreferences;

    public final RemoteState getMyRemoteData() {
        return myRemoteData;
    }

    public final void setAlternative_screen(View alternative_screen) {
        this.alternativeScreen = alternative_screen;
    }

    public final void setAlternative_needHelp(View alternative_needHelp) {
        this.alternativeNeedHelp = alternative_needHelp;
    }

    /**
     * sendCurrentState does nothing while this is false, and as a field it starts false.
     */
    public boolean canSend;
    public Button switchAnimation; // בחירת סוג אנימציה
    public View alternativeNeedHelp, alternativeScreen;
    @Override
    public final void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up4);

        // Every later step reads myRemoteData, so callers must pass an "id" that indexes
        // RemoteRegistry.remotes.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            remoteId = id;
            myRemoteData = RemoteRegistry.remotes[remoteId];
        }

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // ───── initialize views ──────
        irShowImg = findViewById(R.id.irShow);
        turnOffScreenView = findViewById(R.id.turnOffScreen);
        turnOffScreenView.setVisibility(View.VISIBLE);

        //temperature views
        {
            tempText = findViewById(R.id.temperatureTextView);
            noTempView = findViewById(R.id.noTemp);
        }

        //mode images
        modeImagesArray = new ArrayList<>(Arrays.asList(new ImageView[]{ findViewById(R.id.modeImg0),
                findViewById(R.id.modeImg1),
                findViewById(R.id.modeImg2),
                findViewById(R.id.modeImg3)}));
        // initModes runs on the state before restoreState reads and sets the mode.
        myRemoteData.initModes();


        //fan images
        {
            fanImagesArray = new ArrayList<>(Arrays.asList(new ImageView[]{
                    findViewById(R.id.fan0),
                    findViewById(R.id.fan1),
                    findViewById(R.id.fan2),
                    findViewById(R.id.fan3),
                    findViewById(R.id.fan4)
            }));

            // Trims the five level images to the remote's fan count, then appends the auto image;
            // with a fan count of 3, two are removed, leaving fan0 to fan2 at indexes 0 to 2 and
            // fanAuto at 3. A count above five makes imagesToRemove negative, so the loop does not
            // run.
            int fanImageCount = fanImagesArray.size();
            int neededFanImages = myRemoteData.getFanCount();
            int imagesToRemove = fanImageCount - neededFanImages;
            for(int i = 0; i<imagesToRemove; ++i)
                fanImagesArray.remove(fanImagesArray.size()-1);
            fanImagesArray.add(findViewById(R.id.fanAuto));
        }

        // ───── Buttons ─────
        Button turnOffBtn = findViewById(R.id.turnOff);
        // Each control gets its own CloseUp4ClickHandler bound to this activity and a distinct
        // code from 0 to 10.
        turnOffBtn.setOnClickListener(new CloseUp4ClickHandler(this, 0));
        Button tempUp = findViewById(R.id.tempUp);
        tempUp.setOnClickListener(new CloseUp4ClickHandler(this, 2));
        Button tempDown = findViewById(R.id.tempDown);
        tempDown.setOnClickListener(new CloseUp4ClickHandler(this, 3));
        Button changeMode = findViewById(R.id.mode);
        changeMode.setOnClickListener(new CloseUp4ClickHandler(this, 4));

        Button changeFan = findViewById(R.id.fan);
        changeFan.setOnClickListener(new CloseUp4ClickHandler(this, 5));

        Button backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new CloseUp4ClickHandler(this, 6));
        Button ALT_turnOnBtn = findViewById(R.id.alternative_turnon_btn);
        ALT_turnOnBtn.setOnClickListener(new CloseUp4ClickHandler(this, 7));
        ImageButton exit = findViewById(R.id.cancel);
        exit.setOnClickListener(new CloseUp4ClickHandler(this, 8));
        {
            TextView try_alternative_txt = findViewById(R.id.help_turnon_txt);
            try_alternative_txt.setOnClickListener(new CloseUp4ClickHandler(this, 9));
        }{
            ImageButton exitHelp = findViewById(R.id.exit_help_screen);
            exitHelp.setOnClickListener(new CloseUp4ClickHandler(this, 10));
        }
        //switch animation button
        {
            switchAnimation = findViewById(R.id.switchAnimation);
            switchAnimation.setOnClickListener(new CloseUp4ClickHandler(this, 1));
        }

        {
            setAlternative_screen(findViewById(R.id.turnon_help_screen));
            setAlternative_needHelp(findViewById(R.id.alternative_help));
        }

        // Preferences must be opened before restoreState, which reads them at once.
        sharedPreferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        restoreState();


        AppHelper.showPrompt(this);
        AppHelper.blinkButton(switchAnimation);
    }

    /**
     * Highlight the active fan level.
     */
    public final void updateFanImages() {

            // Highlight active fan icon
            int currentFanIndex = myRemoteData.getFanIndex();
            // When the last index (auto) is selected, every fan icon, the auto one included, dims
            // over 5 ms before the selected one fades to full alpha over 80 ms; otherwise the
            // other icons keep their current alpha, which is why onResume dims them all first.
            if(currentFanIndex==fanImagesArray.size()-1)
            {
                for(ImageView img:fanImagesArray)
                    fadeView(img, inactiveFanAlpha, 5);

            }
            // A new animate() call on the same view replaces the running alpha animation, so the
            // selected icon ends at 1 even right after the dimming loop.
            fadeView(fanImagesArray.get(myRemoteData.getFanIndex()), 1f, 80);
    }

    /**
     * Build and send an infra-red command based on the current remoteData data.
     * Supports regular temperatures or the special NO_TEMP case.
     */
    public final void sendCurrentState() {
        if(canSend) {
            // 1. Decide fan level to send
            int fanToSend;
            // Modes in getModesWithoutFan send -1 for the fan and no-temp modes send -1 for the
            // temperature, so the IrCommand carries -1 for each field the mode ignores.
            if(ArraysKt.contains(myRemoteData.getModesWithoutFan(), myRemoteData.getModeIndex()))
                fanToSend = -1;
            else fanToSend = myRemoteData.getFanIndex();


            // 2. Build the command object
            IrCommand irCommand = new IrCommand(myRemoteData.getModeIndex(), fanToSend, isNoTempMode()?-1:myRemoteData.getTemperature());

            // 3. Resolve the actual IR code string and transmit
            String irCode = myRemoteData.getIrCode(irCommand);
            // A null code means nothing is sent and the selection is not saved, since saving
            // happens only inside transmitIr.
            if (irCode != null) {
                transmitIr(irCode);
            }
        }
    }


    /**
     * Adjust visual representation of the mode buttons so only the active
     * mode is clearly visible.
     */
    public final void updateModeImages() {
        // Dim / highlight frames of each mode
        {
            int i = 0;
            for (ImageView img : modeImagesArray) {
                // The counter i serves as the mode index, so image i is fully opaque only when i
                // equals getModeIndex; with mode 2, images 0, 1 and 3 fade to 0.04 over 100 ms.
                fadeView(modeImagesArray.get(i), (i == myRemoteData.getModeIndex()) ? 1f : inactiveModeAlpha, 100);
                ++i;
            }

        }

        // Toggle the temperature indicator depending on "no-temp"
        if (isNoTempMode()) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }



    public final void updateTempText() {
        // Shows the integer temperature with a Celsius suffix, so 22 becomes "22°C".
        tempText.setText(myRemoteData.getTemperature() + "°C");
    }

    /**
     * Reload last-used selection from SharedPreferences and update visuals.
     */
    public final void restoreState() {
        // Every icon starts visible at its inactive alpha, so the update calls below only need to
        // raise the selected ones.
        for (ImageView currentModeView : modeImagesArray) {
            currentModeView.setVisibility(View.VISIBLE);
            currentModeView.setAlpha(inactiveModeAlpha);
        }

        for (ImageView fanImg:fanImagesArray) {
            fanImg.setVisibility(View.VISIBLE);
            fanImg.setAlpha(inactiveFanAlpha);
        }

        irShowImg.setVisibility(View.VISIBLE);
        fadeView(turnOffScreenView,turnOffScreenAlpha,0);

        // Each reset runs before its setter, so the value read from preferences is set after the
        // reset. First-run defaults are 22 degrees, mode 0 and the remote's own default fan index.
        myRemoteData.resetTempState();
        myRemoteData.setTemperature(sharedPreferences.getInt(tempKey, 22));
        myRemoteData.resetModeState();
        myRemoteData.setModeIndex(sharedPreferences.getInt(modeKey, 0));
        myRemoteData.setFanIndex(sharedPreferences.getInt(fanKey, myRemoteData.getDefaultFanIndex()));
        // Drawing waits until all three values are set; updateModeImages also needs the mode to
        // choose between the temperature and no-temp views.
        updateFanImages();
        updateTempText();
        updateModeImages();
    }

    /**
     * Determine if the current mode is one that doesn't expect a temperature value.
     */
    public final boolean isNoTempMode() {
        // True when the current mode index appears in getModesWithoutTemp; both updateModeImages
        // and sendCurrentState rely on it.
        return ArraysKt.contains(myRemoteData.getModesWithoutTemp(), myRemoteData.getModeIndex());
    }


    /**
     * Animate visibility of a view. If {@code show == true} the view fades in,
     * otherwise it fades out and is hidden on completion.
     */
    public final void animateFade(View imgView, boolean show, long duration) {
        // Fading in always runs from 0 to 1; fading out runs from 1 to 0 only when the view is
        // neither at alpha 0 nor INVISIBLE, otherwise no animation starts.
        Animation anim = show ? FadeAnimations.fade(0, 1, duration)
                : (imgView.getAlpha() == 0 || imgView.getVisibility() == View.INVISIBLE)
                ? null
                : FadeAnimations.fade(1, 0, duration);

        if (anim == null) return; // Nothing to do
        if (!show)
            anim.setAnimationListener(new VisibilityAnimationListener(imgView, 7));

        imgView.startAnimation(anim);
        if (show) {
            // Visibility is set after the fade-in starts, so the view appears while its animation
            // runs up from alpha 0.
            imgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quick helper for changing image alpha.
     */
    public final void fadeView(View img, float finalAlpha, long duration) {
        // ViewPropertyAnimator starts by itself on the next frame, so no start() call is needed; a
        // duration of 0 applies the alpha almost at once.
        img.animate().alpha(finalAlpha).setDuration(duration);
    }

    {
        // The Handler is bound to the main looper, so the delayed hide of irShowImg runs on the UI
        // thread; the field below has no initializer, so this assignment stays.
        mainHandler = new Handler(Looper.getMainLooper());
    }
    private Handler mainHandler;

    /**
     * Emit an IR pattern using Android's ConsumerIrManager API.
     */
    public final void transmitIr(String pattern) {
        // pattern is a space separated list of hex words: a leading word, the
        // frequency word, two more header words and then the burst durations
        AppHelper.vibrate(this);
        // The vibration happens even when the code is too short; a pattern under five characters
        // returns before anything is saved or shown.
        if(pattern.isEmpty() || pattern.length()<5) return;
        //save current state
        {
            // Only a pattern that passes the length check saves mode, fan and temperature, which
            // restoreState reads on the next launch.
            final var editor = sharedPreferences.edit();
            if(editor != null){
                editor.putInt(modeKey, myRemoteData.getModeIndex());
                editor.putInt(fanKey, myRemoteData.getFanIndex());
                editor.putInt(tempKey, myRemoteData.getTemperature());
                editor.apply();
            }
        }
        irShowImg.setVisibility(View.VISIBLE);
        mainHandler.postDelayed(()-> {
            irShowImg.setVisibility(View.INVISIBLE);

        },250);
        //vital values:
        /*
        forCarrierFreq = ( 1_000_000 ) / (Integer.parseInt(samples.get(1),16) * 0.241246)
        unit = 1_000_000 / forCarrierFreq
        */

        List<String> words;
        //split the raw code
        {
            List<String> splitWords;
            // Splits at each single space and keeps empty parts between adjacent spaces; a pattern
            // with no space becomes one word.
            Pattern spacePattern = Pattern.compile(" ");
            Matcher match = spacePattern.matcher( pattern );
            if (!match.find()) {
                splitWords = Collections.singletonList(pattern); // No delimiter found
            } else {
                ArrayList<String> parts = new ArrayList<>(10);
                int start = 0;
                do {
                    parts.add(pattern.subSequence(start, match.start()).toString());
                    start = match.end();
                } while (match.find());
                parts.add(pattern.subSequence(start, pattern.length()).toString());
                splitWords = parts;
            }
            // drop trailing empty parts
            words = Collections.emptyList();
            if (!splitWords.isEmpty()) {
                // Walks back to the last non-empty part and keeps everything up to it: for "A B "
                // the parts are "A", "B" and "", the last non-empty one is at index 1, and
                // nextIndex() + 1 gives subList(0, 2). If every part is empty, words stays empty.
                ListIterator<String> iterator = splitWords.listIterator(splitWords.size());
                while (iterator.hasPrevious()) {
                    if (!iterator.previous().isEmpty()) {
                        words = splitWords.subList(0, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
        }
        // convert the hex words to durations
        var samples = new ArrayList<>(words);
        samples.remove(0);

        // The second word is the frequency word; the first, third and fourth are dropped, leaving
        // only burst words.
        final var freqWord = Integer.parseInt(samples.remove(0),16);

        samples.remove(0);
        samples.remove(0);

        // Example: frequency word 006D is 109, and 109 * 0.241246 = 26.296, so freq = 1,000,000 /
        // 26.296 = 38,028 after truncation and regUnit = 1,000,000 / 38,028 = 26 by integer
        // division; burst word 0157 (343) then becomes 343 * 26 = 8,918 microseconds. A frequency
        // word of 0 makes the division infinite, the cast gives Integer.MAX_VALUE and regUnit
        // becomes 0.
        int freq = (int) ((1_000_000)/(freqWord*0.241246));
        int regUnit = 1_000_000 / freq;
        int[] durations = new int[samples.size()];
        for (int j = 0; j < samples.size(); j++)
            durations[j] = regUnit * Integer.parseInt(samples.get(j), 16);

        // Obtain the system IR service
        Object irService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // getSystemService may return null or another type; the instanceof check turns both into
        // null, which leads to the toast.
        ConsumerIrManager irManager = (irService instanceof ConsumerIrManager) ? (ConsumerIrManager) irService : null;

        // Transmit if an emitter exists
        if (irManager != null && irManager.hasIrEmitter()) {
            // transmit takes the carrier frequency in hertz and alternating on and off durations
            // in microseconds.
            irManager.transmit(freq, durations);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * elapsedRealtime counts from boot, deep sleep included, and ignores wall-clock changes, so
     * the gap measured in onResume holds.
     */
    public long lastPauseTime;
    /**
     * Only the first count matters: it marks the resume right after onCreate, where restoreState
     * has already drawn the screen.
     */
    public int resumeCount = 0;
    @Override
    public final void onPause() {
        super.onPause();
        // Save the time when the activity pauses (e.g., minimized or switched)
        lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ignore the initial onResume call when the activity is first created
        if (++resumeCount == 1) return;
        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTempText();
        updateModeImages();
        // All fan icons are dimmed instantly first because updateFanImages dims the others only
        // when auto is selected.
        for (ImageView img : fanImagesArray)
            fadeView(img, inactiveFanAlpha, 0);
        updateFanImages();
        // Calculate how long the activity was in the background
        long timeSinceLastPause = SystemClock.elapsedRealtime() - lastPauseTime;
        // More than 25 seconds in the background shows the prompt again, as onCreate does at
        // launch.
        if(timeSinceLastPause > 25_000){
            AppHelper.showPrompt(this);
        }
    }
}
