/*
 * Runs a remote-control screen with mode, fan and temperature settings for the RemoteState that
 * the intent's "id" extra selects from RemoteRegistry. The last mode, fan and temperature are
 * restored from a SharedPreferences file named by the "className" extra and shown through fading
 * image and text views. Clicks go to RemoteClickListener instances tagged with numbers, which act
 * on this activity. Sending runs from sendCurrentCommand, which builds an IrCommand key and looks
 * up a code string, to transmitIr, which saves the state, turns the string of hex words into a
 * carrier and pulse array and hands them to ConsumerIrManager. onCreate must wire views, image
 * lists and preferences before restoreState or turnOn runs.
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

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.CharsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.RemoteClickListener;
import app.config.IrCommand;
import app.config.RemoteState;
import app.config.RemoteRegistry;
import app.config.AppHelper;
import app.config.VisibilityAnimationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteAnimation extends AppCompatActivity {
    /**
     * Counts onResume calls, so the first resume, which follows onCreate, can skip the prompt.
     */
    public int resumeCount;
    /**
     * Elapsed-realtime stamp taken in onPause and compared against in onResume.
     */
    public long lastPausedTime;
    public ImageView irShowImg;
    public TextView tempText;
    public TextView noTempView;
    public SharedPreferences sharedPreferences;
    /**
     * Copied from the "isActive" extra; while false, sendCurrentCommand sends nothing and onCreate
     * does not call turnOn.
     */
    public boolean isActive;
    /**
     * Holds modeImg0 to modeImg3 in order, so position i is the image for mode index i.
     */
    public ArrayList<ImageView> modeImagesArray;
    /**
     * After onCreate this holds the first getFanCount fan images followed by fanAuto, so the auto
     * image is always at the last index.
     */
    public ArrayList<ImageView> fanImagesArray;

    public RemoteState myRemoteData;
    public String className = "";
    /**
     * Index into RemoteRegistry.remotes, taken from the "id" extra.
     */
    public int deviceId;
    public View turnOffScreenView;
    public View alternativeNeedHelp;
    public View alternativeScreen;
    public View ratePopupScreen;

    /**
     * These keys, in the preferences file opened under className, are written by transmitIr and
     * read back by restoreState.
     */
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";

    public final RemoteState getMyRemoteData() {
        return this.myRemoteData;
    }

    /**
     * Every call starts from alpha 0, so a view that is already showing drops to transparent and
     * fades back in.
     */
    public static void fadeIn(View view, long duration) {
        view.setAlpha(0.0F);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0F).setDuration(duration);
    }

    /**
     * A view already at alpha 0 is left alone. Otherwise it snaps to 1 and animates to 0.
     * Visibility is not changed, so the view stays VISIBLE but transparent.
     */
    public static void fadeOut(View view, long duration) {
        if (view.getAlpha() != 0.0F) {
            view.setAlpha(1.0F);
            view.animate().alpha(0.0F).setDuration(duration);
        }
    }

    public final void showFanImage() {
        int current = this.getMyRemoteData().getFanIndex();

        // The last slot is the fanAuto image appended in onCreate; with getFanCount 3 the list is
        // fan0, fan1, fan2, fanAuto and maxIndex is 3.
        int maxIndex = this.fanImagesArray.size() - 1;

        // When the last (auto) image is selected, hide all fan images first
        if (current == maxIndex) {
            for (ImageView view : this.fanImagesArray) {
                fadeOut(view, 0L);
            }
        }

        // Fade in the current selected fan image
        fadeIn(this.fanImagesArray.get(this.getMyRemoteData().getFanIndex()), 20L);
    }

    /**
     * Sends the IR code for the current mode, fan and temperature, but only while isActive is
     * true.
     */
    public final void sendCurrentCommand() {
        if (!this.isActive) {
            return;
        }

        int mode = this.getMyRemoteData().getModeIndex();
        int fanIndex;
        int tempValue;
        // For modes listed in getModesWithoutFan the key carries -1 instead of the fan index, and
        // the temperature check below does the same, so those modes look up one code whatever fan
        // or temperature is set.
        if (ArraysKt.contains(this.getMyRemoteData().getModesWithoutFan(), this.getMyRemoteData().getModeIndex())) {
            fanIndex = -1;
        } else {
            fanIndex = this.getMyRemoteData().getFanIndex();
        }

        if (ArraysKt.contains(this.getMyRemoteData().getModesWithoutTemp(), this.getMyRemoteData().getModeIndex())) {
            tempValue = -1;
        } else {
            tempValue = this.getMyRemoteData().getTemperature();
        }

        IrCommand key = new IrCommand(mode, fanIndex, tempValue);
        String command = this.getMyRemoteData().getIrCode(key);
        // When the remote has no code for this key, nothing is sent and no state is saved.
        if (command != null) {
            transmitIr(command);
        }
    }

    public final void updateModeImages() {
        int position = 0;
        for (Object item : this.modeImagesArray) {
            int index = position++;
            // Guards the position counter against int overflow; with four images it is never
            // reached.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Only the image whose position equals the mode index fades in; a mode index outside 0
            // to 3 leaves all four fading out.
            if (index == this.getMyRemoteData().getModeIndex()) {
                fadeIn(this.modeImagesArray.get(index), 100L);
            } else {
                fadeOut(this.modeImagesArray.get(index), 100L);
            }
        }

        // Modes with no temperature hide the temperature text and show noTempView instead.
        if (ArraysKt.contains(this.getMyRemoteData().getModesWithoutTemp(), this.getMyRemoteData().getModeIndex())) {
            this.tempText.setVisibility(View.INVISIBLE);
            this.noTempView.setVisibility(View.VISIBLE);
        } else {
            this.tempText.setVisibility(View.VISIBLE);
            this.noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        // A temperature of 22 shows as "22°C".
        this.tempText.setText(this.getMyRemoteData().getTemperature() + "°C");
    }

    /**
     * Hides every mode, fan and IR image, reloads the saved state into the remote data, and then
     * redraws the fan, temperature and mode views from it.
     */
    public final void restoreState() {
        // Hide all mode images
        for (ImageView img : modeImagesArray) {
            img.setVisibility(View.INVISIBLE);
        }
        findViewById(R.id.modeImg3).setVisibility(View.INVISIBLE);

        // Hide all fan images
        for (ImageView fan : fanImagesArray) {
            fan.setVisibility(View.INVISIBLE);
        }

        // Hide IR show image
        irShowImg.setVisibility(View.INVISIBLE);

        // Restore temp
        getMyRemoteData().resetTempState();
        // When nothing is stored yet the defaults are 22 for temperature, 0 for mode and the
        // remote's getDefaultFanIndex for fan.
        getMyRemoteData().setTemperature(
                sharedPreferences.getInt(tempKey, 22)
        );

        // Restore mode
        getMyRemoteData().resetModeState();
        getMyRemoteData().setModeIndex(
                sharedPreferences.getInt(modeKey, 0)
        );

        // Restore fan
        getMyRemoteData().setFanIndex(
                sharedPreferences.getInt(fanKey, getMyRemoteData().getDefaultFanIndex())
        );

        // Update UI
        showFanImage();
        // The views are redrawn only after all three values have been set.
        updateTempText();
        updateModeImages();
    }

    /**
     * Plays a fade view animation; a show fades from 0 to 1 and a hide fades from 1 to 0 with a
     * VisibilityAnimationListener attached.
     */
    public final void animateView(View view, boolean visible, long duration) {
        Animation animation;
        if (visible) {
            animation = FadeAnimations.fade(0.0F, 1.0F, duration);
        } else {
            // A hide is skipped for a view that is already at alpha 0 or INVISIBLE, so no fade
            // plays on something already hidden.
            if (view.getAlpha() == 0.0F || view.getVisibility() == View.INVISIBLE) return;
            animation = FadeAnimations.fade(1.0F, 0.0F, duration);
            animation.setAnimationListener(new VisibilityAnimationListener(view, 1));
        }
        view.startAnimation(animation);

        // VISIBLE is set only when showing, so a view that was INVISIBLE appears as its fade
        // starts.
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs a string of space-separated hex words with at least four words; a shorter or empty
     * string makes the remove(0) calls below throw.
     */
    public final void transmitIr(String irCode) {
        AppHelper.vibrate(this);
        // State is saved before sending, even when the device turns out to have no emitter.
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        if (editor != null) {
            editor.putInt(this.modeKey, this.getMyRemoteData().getModeIndex());
            editor.putInt(this.fanKey, this.getMyRemoteData().getFanIndex());
            editor.putInt(this.tempKey, this.getMyRemoteData().getTemperature());
            editor.apply();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        this.irShowImg.setVisibility(View.VISIBLE);
        // irShowImg is shown at once, and a HideIrImageTask is posted on the main looper to run
        // 250 ms later.
        handler.postDelayed(new HideIrImageTask(17, this), 250L);

        // Split irCode by spaces and drop trailing empty entries
        Pattern pattern = Pattern.compile(" ");
        Matcher matcher = pattern.matcher(irCode);
        List rawParts;
        // A string with no space becomes a one-element list.
        if (!matcher.find()) {
            rawParts = CollectionsKt.listOf(irCode);
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(irCode.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(irCode.subSequence(start, irCode.length()).toString());
            rawParts = parts;
        }
        // Trailing empty words are cut: "a b  " splits to [a, b, "", ""] and becomes [a, b]; a
        // list of only empty words stays empty.
        List fixed = EmptyList.INSTANCE;
        if (!rawParts.isEmpty()) {
            ListIterator iterator = rawParts.listIterator(rawParts.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    fixed = CollectionsKt.take(rawParts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }

        // Convert list to ArrayList<String>
        ArrayList data = new ArrayList(Arrays.asList(fixed.toArray(new String[0])));

        // Drop the first element and read the frequency word
        data.remove(0);
        // For "0000 0064 0000 0001 0010 0020", the first word is dropped, "0064" is read here, the
        // next two are skipped, and data is left as [0010, 0020].
        String startValue = (String) data.remove(0);

        // Convert hex to decimal for carrier frequency
        CharsKt.checkRadix(16);
        // With "0064" (100), the carrier becomes (int)(1000000 / 24.1246) = 41451 and the timing
        // becomes 1000000 / 41451 = 24.
        int carrier = Integer.parseInt(startValue, 16);
        data.remove(0); // skip next element
        data.remove(0); // skip next element as well

        // Calculate carrier frequency
        carrier = (int) (1000000 / (carrier * 0.241246));

        // Calculate timing factor
        int timing = 1000000 / carrier;

        // Convert remaining pulses into array
        int[] pulses = new int[data.size()];
        // Each remaining word is multiplied by timing, so [0010, 0020] gives [384, 768], the
        // microsecond durations that ConsumerIrManager.transmit expects.
        for (int i = 0; i < pulses.length; ++i) {
            String word = (String) data.get(i);
            CharsKt.checkRadix(16);
            pulses[i] = timing * Integer.parseInt(word, 16);
        }

        Object systemService = this.getSystemService(Context.CONSUMER_IR_SERVICE);
        ConsumerIrManager irManager = systemService instanceof ConsumerIrManager ? (ConsumerIrManager) systemService : null;
        // Without an IR emitter a Toast is shown and nothing is sent.
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(carrier, pulses);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the saved state, fades out the turn-off cover and shows the help view, then with
     * sendResults true sends the power-on code followed by the current command.
     */
    public final void turnOn(boolean sendResults) {
        restoreState();

        fadeOut(turnOffScreenView, 150L);

        // The help view's fade is started only when it is not already visible at nearly full
        // alpha.
        if (alternativeNeedHelp.getAlpha() < 0.9f ||
                alternativeNeedHelp.getVisibility() != View.VISIBLE) {
            animateView(alternativeNeedHelp, true, 675L);
        }

        if (!sendResults) return;

        // transmitIr runs whatever the value of isActive, but the following sendCurrentCommand
        // sends only while isActive is true.
        transmitIr(getMyRemoteData().getPowerOnCode());
        sendCurrentCommand();
    }

    /**
     * Reads the intent extras, gathers views and image lists, attaches the click listeners, opens
     * the preferences, restores state, and calls turnOn(false) when the "isActive" extra was set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_animation);

        // Read the selected remote from the intent
        int intentId = getIntent().getIntExtra("id", -1);
        // The activity needs a valid "id" extra within RemoteRegistry.remotes. Without it,
        // myRemoteData stays null and later calls to getMyRemoteData fail.
        if (intentId != -1) {
            deviceId = intentId;
            myRemoteData = RemoteRegistry.remotes[intentId];
            className = getIntent().getStringExtra("className");
            isActive = getIntent().getBooleanExtra("isActive", false);
        }

        // irShowImg
        irShowImg = this.findViewById(R.id.irShow);

        // turnOffScreenView
        turnOffScreenView = this.findViewById(R.id.turnOffScreen);
        // The turn-off cover starts visible, and turnOn fades it out.
        turnOffScreenView.setVisibility(View.VISIBLE);

        // tempText
        tempText = this.findViewById(R.id.temperatureTextView);

        // noTempView
        noTempView = this.findViewById(R.id.noTemp);

        // Mode images
        ImageView[] modeImgs = new ImageView[4];
        int[] modeIds = {R.id.modeImg0, R.id.modeImg1, R.id.modeImg2, R.id.modeImg3};
        for (int i = 0; i < modeIds.length; i++) {
            modeImgs[i] = this.findViewById(modeIds[i]);
        }
        modeImagesArray = CollectionsKt.arrayListOf(modeImgs);
        // initModes runs after the mode images have been gathered.
        getMyRemoteData().initModes();

        // Fan images
        ImageView[] fanImgs = new ImageView[5];
        int[] fanIds = {R.id.fan0, R.id.fan1, R.id.fan2, R.id.fan3, R.id.fan4};
        for (int i = 0; i < fanIds.length; i++) {
            fanImgs[i] = this.findViewById(fanIds[i]);
        }
        fanImagesArray = CollectionsKt.arrayListOf(fanImgs);

        // Remove extra fan images not needed
        int imagesArrayLength = fanImagesArray.size() - getMyRemoteData().getFanCount();
        // Removes images from the end until getFanCount remain; 5 images with a fan count of 3
        // removes 2, and a count of 5 or more removes none.
        for (int i = 0; i < imagesArrayLength; i++) {
            fanImagesArray.remove(fanImagesArray.size() - 1);
        }

        // Add fanAuto image
        fanImagesArray.add(this.findViewById(R.id.fanAuto));

        // Buttons with click listeners
        ((ImageButton) this.findViewById(R.id.turnOff))
                .setOnClickListener(new RemoteClickListener(this, 0));

        ((Button) this.findViewById(R.id.backBtn))
                .setOnClickListener(new RemoteClickListener(this,2));

        ((ImageButton) this.findViewById(R.id.tempUp))
                .setOnClickListener(new RemoteClickListener(this,3));

        ((ImageButton) this.findViewById(R.id.tempDown))
                .setOnClickListener(new RemoteClickListener(this,4));

        ((Button) this.findViewById(R.id.mode))
                .setOnClickListener(new RemoteClickListener(this,5));

        ((Button) this.findViewById(R.id.fan))
                .setOnClickListener(new RemoteClickListener(this,6));

        ((Button) this.findViewById(R.id.alternative_turnon_btn))
                .setOnClickListener(new RemoteClickListener(this,7));

        ((ImageButton) this.findViewById(R.id.cancel))
                .setOnClickListener(new RemoteClickListener(this,8));

        ((TextView) this.findViewById(R.id.help_turnon_txt))
                .setOnClickListener(new RemoteClickListener(this,9));

        ((ImageButton) this.findViewById(R.id.exit_help_screen))
                .setOnClickListener(new RemoteClickListener(this,10));

        ((Button) this.findViewById(R.id.switchOriginal))
                .setOnClickListener(new RemoteClickListener(this,1));

        // Other views
        setAlternative_screen(this.findViewById(R.id.turnon_help_screen));

        setAlternative_needHelp(this.findViewById(R.id.alternative_help));

        // Shared preferences and restore state
        // Must be assigned before restoreState, which reads from it.
        sharedPreferences = getSharedPreferences(className, MODE_PRIVATE);
        // turnOn below calls restoreState again, so with isActive true the state is loaded twice.
        restoreState();

        if (isActive) turnOn(false);

        // Setup AdView
        AdView adView = this.findViewById(R.id.adView);
        // A default AdRequest is loaded into the banner view.
        adView.loadAd(new AdRequest.Builder().build());

        // The prompt is shown on every create; onResume shows it again only after long pauses.
        AppHelper.showPrompt(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        lastPausedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ++resumeCount;
        // The first resume comes right after onCreate, which has already shown the prompt.
        if (resumeCount == 1) return;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastPausedTime;
        // The prompt shows only after a pause of more than 25000 ms; a 30000 ms pause shows it and
        // a 20000 ms pause does not.
        if (elapsed <= 25000L) return;
        AppHelper.showPrompt(this);
    }

    public final void setAlternative_screen(View view) {
        this.alternativeScreen = view;
    }

    public final void setAlternative_needHelp(View view) {
        this.alternativeNeedHelp = view;
    }

    public final void setRate_popup_screen(View view) {
        this.ratePopupScreen = view;
    }
}
