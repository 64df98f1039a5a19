/*
 * An air conditioner remote screen that keeps a mode, a fan speed and a temperature in a shared
 * RemoteState, draws them as bright or dimmed images, and sends the matching IR code through
 * ConsumerIrManager. onCreate takes the RemoteState from RemoteRegistry using the "id" intent
 * extra, binds the views, and hands each button to a RemoteCloseUp5ClickHandler with its own
 * integer case. It then restores the last mode, fan and temperature from SharedPreferences through
 * applySavedState. sendIrCode saves the current setting each time it sends a usable code, so the
 * restored state is the last one sent. onResume redraws from the shared RemoteState on every
 * resume after the first.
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

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

import com.google.android.gms.ads.AdView;

import app.config.AppHelper;
import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.RemoteRegistry;
import app.config.RemoteCloseUp5ClickHandler;
import app.config.RemoteState;
import app.config.IrCommand;
import app.config.VisibilityAnimationListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class RemoteCloseUp5 extends AppCompatActivity {

    /**
     * sendCurrentCommand does nothing while this is false; as a Java field it starts false.
     */
    public boolean canSend;
    public int deviceId;
    /**
     * Set in onPause from the elapsed-realtime clock; onResume uses it to measure how long the
     * screen was in the background.
     */
    public long lastPauseTime;
    public RemoteState remoteData;
    /**
     * After onCreate, holds the first getFanCount fan images followed by the auto fan image, so
     * the list index matches the fan index and the last index means auto.
     */
    public ArrayList fanImages;
    /**
     * Four mode images in the same order as the mode index.
     */
    public ArrayList modeImages;
    public ImageView irShowImg;
    public View turnOffScreenView;
    public TextView tempText;
    public View alternativeNeedHelp;
    public View alternativeScreen;
    public Button switchAnimationButton;
    public TextView noTempView;
    /**
     * Counts onResume calls, so the first resume, which follows onCreate's own drawing, can skip
     * the redraw.
     */
    public int resumeCount;
    /**
     * Near-zero alphas keep unselected images visible but faint, so animating alpha alone switches
     * the selection.
     */
    public final float fanDimAlpha;
    public final float modeDimAlpha;
    public final String modeKey;
    public final String fanKey;
    public final String tempKey;
    public SharedPreferences sharedPreferences;
    public final String prefsName;
    public final float turnOffAlpha;

    /**
     * Throws when onCreate got no "id" extra, because remoteData is then never assigned; every
     * other method reaches the state through here.
     */
    public final RemoteState getRemoteData() {
        RemoteState remote = remoteData;

        if (remote == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
            throw (null);
        }
        return remote;
    }

    public final void setAlternative_needHelp(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        alternativeNeedHelp = view;
    }

    public final void setAlternative_screen(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        alternativeScreen = view;
    }

    /**
     * Only in the auto case (index = size − 1) are all fan images dimmed first; otherwise only the
     * selected image is raised, so callers dim the rest beforehand, as onResume does. Example:
     * with 3 fans the list has 4 images and index 3 is auto.
     */
    public final void updateFanImages() {
        if (getRemoteData().getFanIndex() == fanImages.size() - 1) {
            Iterator iterator = fanImages.iterator();
            while (iterator.hasNext()) {
                View fanImage = (View) iterator.next();
                animateAlpha(fanImage, fanDimAlpha, 5);
            }
        }
        animateAlpha((View) fanImages.get(getRemoteData().getFanIndex()), 1f, 80);
    }

    public final void sendCurrentCommand() {
        if (!canSend) {
            return;
        }

        int mode = getRemoteData().getModeIndex();
        // In modes listed in getModesWithoutFan, fan is passed as -1, so the lookup key does not
        // depend on the stored fan. Temperature works the same way for modes without a temperature.
        int fan = ArraysKt.contains(getRemoteData().getModesWithoutFan(), getRemoteData().getModeIndex()) ? -1 : getRemoteData().getFanIndex();
        int temp = isTempHidden() ? -1 : getRemoteData().getTemperature();

        // getIrCode returns null when no code exists for this mode, fan and temperature, and then
        // nothing is sent.
        IrCommand key = new IrCommand(mode, fan, temp);
        String code = getRemoteData().getIrCode(key);
        if (code != null) {
            sendIrCode(code);
        }
    }

    public final void updateModeImages() {
        Iterator iterator = modeImages.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw (null);
            }
            View view = (View) item;
            // The selected mode goes to full alpha and every other mode goes to 0.04, all over 100
            // ms.
            animateAlpha((View) modeImages.get(i), (i == getRemoteData().getModeIndex()) ? 1f : modeDimAlpha, 100);
            i = next;
        }

        // In modes listed in getModesWithoutTemp, the temperature text is swapped for the noTemp
        // view.
        if (isTempHidden()) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
        } else {
            tempText.setVisibility(View.VISIBLE);
            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: a temperature of 22 is shown as "22°C".
     */
    public final void updateTemperatureText() {
        int temperature = getRemoteData().getTemperature();
        StringBuilder sb = new StringBuilder();
        sb.append(temperature);
        sb.append("°C");
        tempText.setText(sb.toString());
    }

    /**
     * All images are first made visible at their dim alpha, so the update calls below only need to
     * raise the selected ones.
     */
    public final void applySavedState() {
        Iterator modeIter = modeImages.iterator();
        while (modeIter.hasNext()) {
            ImageView mode = (ImageView) modeIter.next();
            mode.setVisibility(View.VISIBLE);
            mode.setAlpha(modeDimAlpha);
        }

        Iterator fanIter = fanImages.iterator();
        while (fanIter.hasNext()) {
            ImageView fan = (ImageView) fanIter.next();
            fan.setVisibility(View.VISIBLE);
            fan.setAlpha(fanDimAlpha);
        }

        irShowImg.setVisibility(View.VISIBLE);
        // A duration of 0 sets the turn-off overlay to its alpha on the next frame, with no
        // visible fade.
        animateAlpha(turnOffScreenView, turnOffAlpha, 0);
        RemoteState tempTarget = getRemoteData();
        getRemoteData().resetTempState();
        // With nothing saved, the temperature defaults to 22, the mode to 0 and the fan to the
        // remote's default fan index. The matching reset runs before each value is set.
        tempTarget.setTemperature(sharedPreferences.getInt(tempKey, 22));
        RemoteState modeTarget = getRemoteData();
        getRemoteData().resetModeState();
        modeTarget.setModeIndex(sharedPreferences.getInt(modeKey, 0));
        RemoteState fanTarget = getRemoteData();
        int defaultFan = getRemoteData().getDefaultFanIndex();
        fanTarget.setFanIndex(sharedPreferences.getInt(fanKey, defaultFan));
        // The images and text are redrawn only after all three values are restored, since
        // updateModeImages checks the restored mode to decide whether the temperature is hidden.
        updateFanImages();
        updateTemperatureText();
        updateModeImages();
    }

    public final boolean isTempHidden() {
        return ArraysKt.contains(getRemoteData().getModesWithoutTemp(), getRemoteData().getModeIndex());
    }

    public final void fadeView(View view, boolean isVisible, long duration) {
        if (isVisible) {
            Animation anim = FadeAnimations.fade(0f, 1f, duration);
            view.startAnimation(anim);
            view.setVisibility(View.VISIBLE);
            return;
        }

        // Fades out only a view that is currently showing. The listener then sets it to INVISIBLE
        // once the animation ends.
        if (view.getAlpha() != 0f && view.getVisibility() != View.INVISIBLE) {
            Animation anim = FadeAnimations.fade(1f, 0f, duration);
            anim.setAnimationListener(new VisibilityAnimationListener(view, 8));
            view.startAnimation(anim);
        }
    }

    public final void sendIrCode(String irCode) {
        // The vibration runs even when the code is then rejected as too short.
        AppHelper.vibrate(this);

        // Codes shorter than five characters are dropped before anything is saved or shown.
        if (irCode.length() == 0 || irCode.length() < 5) {
            return;
        }


        // The setting is saved before transmission, so it is stored even when the device has no IR
        // emitter.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (editor != null) {
            int mode = getRemoteData().getModeIndex();
            editor.putInt(modeKey, mode);
            int fan = getRemoteData().getFanIndex();
            editor.putInt(fanKey, fan);
            int temp = getRemoteData().getTemperature();
            editor.putInt(tempKey, temp);
            editor.apply();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        irShowImg.setVisibility(View.VISIBLE);
        // The IR indicator shown above is scheduled to be hidden by HideIrImageTask after 250 ms.
        handler.postDelayed(new HideIrImageTask(24, this), 250);

        Pattern pattern = Pattern.compile(" ");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");

        // Split parts and remove trailing empty ones
        Matcher matcher = pattern.matcher(irCode);
        List splitParts;
        // With no space at all, the whole code is a single word.
        if (!matcher.find()) {
            splitParts = CollectionsKt.listOf(irCode);
        } else {
            ArrayList found = new ArrayList(10);
            int start = 0;
            do {
                found.add(irCode.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            found.add(irCode.subSequence(start, irCode.length()).toString());
            splitParts = found;
        }

        List trimmed = EmptyList.INSTANCE;
        if (!splitParts.isEmpty()) {
            ListIterator iterator = splitParts.listIterator(splitParts.size());
            while (iterator.hasPrevious()) {
                String part = (String) iterator.previous();
                if (part.length() != 0) {
                    // After previous(), nextIndex() is the index of the last non-empty word, so
                    // adding one keeps every word up to it. Example: "A B " splits into "A", "B",
                    // "" and keeps "A", "B". Empty words inside the code stay in the list.
                    trimmed = CollectionsKt.take(splitParts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }

        // Copying into a new ArrayList gives a mutable list for the remove calls below.
        Object[] partArray = trimmed.toArray(new String[0]);
        List parts = new ArrayList(Arrays.asList(Arrays.copyOf(partArray, partArray.length)));

        // Skip the first header word, read the frequency word, skip the next two
        parts.remove(0);
        String frequencyWord = (String) parts.remove(0);
        CharsKt.checkRadix(16);
        // The word is read as hexadecimal, and a word that is not valid hex, including an empty
        // one, throws NumberFormatException.
        int rawFrequency = Integer.parseInt(frequencyWord, 16);
        parts.remove(0);
        parts.remove(0);

        // Compute carrier frequency
        double unitFactor = 0.241246;
        // Example: a frequency word of 006D is 109, and 109 × 0.241246 ≈ 26.2958, so the carrier
        // is (int)(1,000,000 / 26.2958) = 38028 Hz. The period is then 1,000,000 / 38028 = 26 µs
        // after integer division.
        int frequency = (int) (1_000_000 / (rawFrequency * unitFactor));
        int period = 1_000_000 / frequency;

        int i = 0;
        int[] durations = new int[parts.size()];
        Iterator valueIterator = parts.iterator();
        while (valueIterator.hasNext()) {
            String value = (String) valueIterator.next();
            CharsKt.checkRadix(16);
            // Each remaining word is a hex count of carrier periods, turned into microseconds for
            // transmit's alternating on/off pattern. Example: 0016 is 22, and 22 × 26 = 572 µs.
            durations[i] = Integer.parseInt(value, 16) * period;
            i++;
        }

        Object systemService = getSystemService(Context.CONSUMER_IR_SERVICE);
        // The service is null-checked and type-checked, so a missing or absent emitter leads to
        // the toast instead of a crash.
        ConsumerIrManager irManager = systemService instanceof ConsumerIrManager ? (ConsumerIrManager) systemService : null;
        if (irManager != null && irManager.hasIrEmitter()) {
            irManager.transmit(frequency, durations);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_close_up5);

        // Without the "id" extra, remoteData stays unset and the first getRemoteData call below
        // throws.
        int id = getIntent().getIntExtra("id", -1);
        if (id != -1) {
            deviceId = id;
            // The activity keeps a reference to the registry's RemoteState, so changes made
            // through it by other screens show up here.
            RemoteState data = RemoteRegistry.remotes[id];
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            remoteData = data;
        }

        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        View view = findViewById(R.id.irShow);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        irShowImg = (ImageView)view;

        view = findViewById(R.id.turnOffScreen);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        turnOffScreenView = view;
        // The turn-off overlay is made visible here; applySavedState then sets its alpha.
        view.setVisibility(View.VISIBLE);
        view = findViewById(R.id.temperatureTextView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        tempText = (TextView)view;

        view = findViewById(R.id.noTemp);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        noTempView = (TextView)view;

        View[] modeViews = new ImageView[4];
        // Setup mode images
        view = findViewById(R.id.modeImg0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[0] = (ImageView)view;

        view = findViewById(R.id.modeImg1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[1] = (ImageView)view;

        view = findViewById(R.id.modeImg2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[2] = (ImageView)view;

        view = findViewById(R.id.modeImg3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[3] = (ImageView)view;

        modeImages = CollectionsKt.arrayListOf(modeViews);

        // Remove excess fan image views
        getRemoteData().initModes();
        View[] fanViews = new ImageView[5];
        view = findViewById(R.id.fan0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[0] = (ImageView)view;

        view = findViewById(R.id.fan1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[1] = (ImageView)view;

        view = findViewById(R.id.fan2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[2] = (ImageView)view;

        view = findViewById(R.id.fan3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[3] = (ImageView)view;

        view = findViewById(R.id.fan4);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[4] = (ImageView)view;

        fanImages = CollectionsKt.arrayListOf(fanViews);
        // Example: a remote with 3 fan speeds gives 5 − 3 = 2, so fan4 and then fan3 are removed
        // from the end. With 5 or more speeds the loop does not run.
        int excess = fanImages.size() - getRemoteData().getFanCount();

        for(int i = 0; i < excess; ++i) {
            fanImages.remove(fanImages.size() - 1);
        }

        // The auto image goes last, so its index equals the fan count, which is the last index
        // updateFanImages treats as auto.
        fanImages.add(findViewById(R.id.fanAuto));
        ((Button)findViewById(R.id.turnOff)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 0));
        ((Button)findViewById(R.id.tempUp)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 2));
        ((Button)findViewById(R.id.tempDown)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 3));
        ((Button)findViewById(R.id.mode)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 4));
        ((Button)findViewById(R.id.fan)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 5));
        ((Button)findViewById(R.id.backBtn)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 6));
        ((Button)findViewById(R.id.alternative_turnon_btn)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 7));
        ((ImageButton)findViewById(R.id.cancel)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 8));
        ((TextView)findViewById(R.id.help_turnon_txt)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 9));
        ((ImageButton)findViewById(R.id.exit_help_screen)).setOnClickListener(new RemoteCloseUp5ClickHandler(this, 10));

        View switchView = findViewById(R.id.switchAnimation);
        Intrinsics.checkNotNullExpressionValue(switchView, "findViewById(...)");
        switchAnimationButton = (Button)switchView;
        // The switch button uses handler case 1; the other buttons above use cases 0 and 2 to 10.
        switchAnimationButton.setOnClickListener(new RemoteCloseUp5ClickHandler(this, 1));
        setAlternative_screen(findViewById(R.id.turnon_help_screen));
        setAlternative_needHelp(findViewById(R.id.alternative_help));

        // Load previous state
        SharedPreferences prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        // This field must be set before applySavedState reads it, and sendIrCode writes through it
        // later.
        sharedPreferences = prefs;
        applySavedState();

        AppHelper.showPrompt(this);

        // The switch button is made to blink once setup is done.
        AppHelper.blinkButton(switchAnimationButton);
    }

    public final void animateAlpha(View img, float alpha, long duration) {
        // The ViewPropertyAnimator starts on its own, and a new call on the same view replaces any
        // alpha animation still running.
        img.animate().alpha(alpha).setDuration(duration);
    }

    public RemoteCloseUp5() {
        super();
        // Preferences file name and the keys under which sendIrCode saves the mode, temperature
        // and fan, and applySavedState reads them back.
        this.prefsName = "RemoteCloseUp5";
        this.modeKey = "MODE";
        this.tempKey = "TEMP";
        this.fanKey = "FAN";
        this.modeDimAlpha = 0.04f;
        this.fanDimAlpha = 0.01f;
        // Target alpha of the turn-off overlay, applied in applySavedState.
        this.turnOffAlpha = 0.9635f;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate, which has already drawn the state.
        ++this.resumeCount;
        if (this.resumeCount == 1) {
            return;
        }
        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTemperatureText();
        updateModeImages();
        // Every fan image is dimmed at once, because updateFanImages only dims the others when
        // auto is selected.
        for (Object fanImage : fanImages) {
            animateAlpha((View) fanImage, fanDimAlpha, 0L);
        }
        updateFanImages();
        long elapsed = SystemClock.elapsedRealtime() - this.lastPauseTime;

        if (elapsed > 25000L) { // 25000ms means 25 seconds the activity was in background
            AppHelper.showPrompt(this);
        }
    }

}
