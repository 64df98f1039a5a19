/*
 * Runs a remote-control screen whose settings are mode, fan and temperature. The settings live in
 * a RemoteState taken from RemoteRegistry by the intent's "id" extra, and the activity shows them
 * as highlighted or dimmed mode and fan images and a temperature label. onCreate binds the views,
 * trims the fan images to the remote's fan count and gives eleven controls a CloseUp2ClickHandler
 * with codes 0 to 10. It then calls restoreSettings, which loads the last saved settings from
 * SharedPreferences. sendCommand turns the current state into an IrCommand and gets a code string
 * from RemoteState; transmitIrCode saves the state, shows the IR image, converts the string's hex
 * words to a carrier frequency and microsecond durations, and sends them through
 * ConsumerIrManager. After the first resume, onResume redraws from the RemoteState and shows the
 * prompt again after more than 25 seconds away.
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

import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.AppHelper;
import app.config.CloseUp2ClickHandler;
import app.config.RemoteRegistry;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds view bindings and display constants only; the mode, fan and temperature values are read
 * from and written to the RemoteState.
 */
public final class RemoteCloseUp2 extends AppCompatActivity {
    public TextView tempText;
    public Button switchAnimationButton;
    /**
     * Holds modeImg0 to modeImg3 in that order, so a list position equals a mode index from
     * getModeIndex.
     */
    public ArrayList modeImages;
    /**
     * After onCreate this holds the first getFanCount fan images and then fanAuto, so the last
     * position is the one updateFanImages treats specially.
     */
    public ArrayList fanImages;
    /**
     * sendCommand transmits only while this is true; the field starts false.
     */
    public boolean irReady;
    public int deviceId;
    public TextView noTempText;
    public ImageView irShowImage;
    public SharedPreferences sharedPreferences;
    public View turnOffScreen;
    public RemoteState myRemoteData;
    public final String prefsName;
    public final String modeKey;
    public final String fanKey;
    public final String tempKey;
    /**
     * Counts onResume calls so that onResume can skip the first one, which follows onCreate.
     */
    public int resumeCount;
    /**
     * Set from elapsedRealtime in onPause; elapsedRealtime keeps counting in deep sleep, so the
     * time onResume measures includes sleep.
     */
    public long lastPauseTime;
    public View alternativeScreen;
    public View alternativeNeedHelp;
    /**
     * The dim levels 0.01 for fans and 0.04 for modes leave unselected images almost invisible;
     * restoreSettings applies turnOffAlpha to the turnOffScreen overlay.
     */
    public final float fanDimAlpha;
    public final float modeDimAlpha;
    public final float turnOffAlpha;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException until onCreate has stored a remote, so
     * every method here that reads settings depends on a valid "id" extra.
     */
    public final RemoteState getMyRemoteData() {
        RemoteState data = this.myRemoteData;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
        }
        return data;
    }

    /**
     * When the fan index is the last one (fanAuto), every fan image is first dimmed over 5 ms, and
     * the 80 ms fade to 1 then replaces that dim on the selected view. For any other index nothing
     * is dimmed here, so onResume and restoreSettings dim all fans before calling it.
     */
    public final void updateFanImages() {
        if (this.getMyRemoteData().getFanIndex() == this.fanImages.size() - 1) {
            Iterable<ImageView> fanImagesIterable = this.fanImages;
            if (fanImagesIterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            }
            for (ImageView image : fanImagesIterable) {
                this.animateAlpha(image, this.fanDimAlpha, 5L);
            }
        }
        List fanImagesList = this.fanImages;
        if (fanImagesList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        }
        // A fan index at or beyond the list size, such as one saved for a remote with more fans,
        // throws IndexOutOfBoundsException here.
        this.animateAlpha((View) fanImagesList.get(this.getMyRemoteData().getFanIndex()), 1.0F, 80);
    }

    /**
     * If getIrCode returns null, the method does nothing: no vibration, no saved settings and no
     * transmission.
     */
    public final void sendCommand() {
        if (!this.irReady) {
            return;
        }

        int modeIndex = this.getMyRemoteData().getModeIndex();
        // -1 is passed for fan or temperature when ArraysKt.contains matches the current
        // mode against getModesWithoutFan or getModesWithoutTemp.
        int fanIndex = ArraysKt.contains(this.getMyRemoteData().getModesWithoutFan(), this.getMyRemoteData().getModeIndex()) ? -1 : this.getMyRemoteData().getFanIndex();
        int temp = ArraysKt.contains(this.getMyRemoteData().getModesWithoutTemp(), this.getMyRemoteData().getModeIndex()) ? -1 : this.getMyRemoteData().getTemperature();

        IrCommand settings = new IrCommand(modeIndex, fanIndex, temp);

        String irCode = this.getMyRemoteData().getIrCode(settings);
        if (irCode != null) {
            this.transmitIrCode(irCode);
        }
    }

    /**
     * Fades the image at getModeIndex to full alpha over 100 ms and every other mode image to
     * modeDimAlpha.
     */
    public final void updateModeImages() {
        int index = 0;
        for (Object item : this.modeImages) {
            int nextIndex = index + 1;
            // This throws only if the counter wraps past Integer.MAX_VALUE, which cannot happen
            // with the four mode images.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageView child = (ImageView) item;
            this.animateAlpha((ImageView) this.modeImages.get(index), index == this.getMyRemoteData().getModeIndex() ? 1.0F : this.modeDimAlpha, 100L);
            index = nextIndex;
        }
        // INVISIBLE keeps the hidden label's layout space, so the two labels swap in place.
        if (ArraysKt.contains(this.getMyRemoteData().getModesWithoutTemp(), this.getMyRemoteData().getModeIndex())) {
            this.tempText.setVisibility(View.INVISIBLE);
            this.noTempText.setVisibility(View.VISIBLE);
        } else {
            this.tempText.setVisibility(View.VISIBLE);
            this.noTempText.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        // Appends the Celsius suffix, so 22 becomes "22°C"; no range check is made here.
        this.tempText.setText(this.getMyRemoteData().getTemperature() + "°C");
    }

    /**
     * Resets the display, loads the saved settings into the RemoteState, then redraws.
     */
    public final void restoreSettings() {

        // setAlpha takes effect at once, unlike animateAlpha, so every image starts dim before
        // updateFanImages and updateModeImages fade the selected ones up.
        for (ImageView modeImgChild : (Iterable<ImageView>) this.modeImages) {
            modeImgChild.setVisibility(View.VISIBLE);
            modeImgChild.setAlpha(this.modeDimAlpha);
        }

        for (ImageView fanChild : (Iterable<ImageView>) this.fanImages) {
            fanChild.setVisibility(View.VISIBLE);
            fanChild.setAlpha(this.fanDimAlpha);
        }

        ImageView irShowImg = irShowImage;
        if (irShowImg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
        }
        irShowImg.setVisibility(View.VISIBLE);
        View turnOffScreenView = turnOffScreen;
        if (turnOffScreenView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
        }
        // A duration of 0 puts the overlay at 0.9635 at once.
        this.animateAlpha(turnOffScreenView, this.turnOffAlpha, 0L);
        RemoteState temperatureState = this.getMyRemoteData();
        // resetTempState runs before setTemperature, and resetModeState before setModeIndex, so
        // the saved value is applied after any reset.
        this.getMyRemoteData().resetTempState();
        SharedPreferences sp = this.sharedPreferences;
        if (sp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        // The keys are not combined with deviceId, so values saved under one remote are read for
        // any other. Missing keys fall back to 22 °C, mode 0 and the remote's default fan index.
        temperatureState.setTemperature(sp.getInt(this.tempKey, 22));
        RemoteState modeState = this.getMyRemoteData();
        this.getMyRemoteData().resetModeState();
        modeState.setModeIndex(sp.getInt(this.modeKey, 0));
        RemoteState fanState = this.getMyRemoteData();
        fanState.setFanIndex(sp.getInt(fanKey, fanState.getDefaultFanIndex()));
        // These redraw only after all three values are set; updateModeImages also picks the
        // temperature or no-temperature label for the restored mode.
        updateFanImages();
        updateTempText();
        updateModeImages();
    }

    /**
     * Showing always runs a fade from 0 to 1 and then sets VISIBLE. Hiding returns early when the
     * view is already at alpha 0 or INVISIBLE, so a repeated hide does not restart the fade;
     * otherwise the fade gets a VisibilityAnimationListener with code 5. A GONE view passes the
     * early check.
     */
    public final void fadeView(View view, boolean show, long duration) {
        Animation animation;
        if (show) {
            animation = FadeAnimations.fade(0.0F, 1.0F, duration);
        } else {
            if (view.getAlpha() == 0.0F || view.getVisibility() == View.INVISIBLE) return;

            animation = FadeAnimations.fade(1.0F, 0.0F, duration);
            animation.setAnimationListener(new VisibilityAnimationListener(view, 5));
        }

        view.startAnimation(animation);
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects at least four hex words separated by spaces. The second word is the frequency, the
     * first, third and fourth are discarded, and every remaining word is a duration in carrier
     * cycles.
     */
    public final void transmitIrCode(String irCode) {
        Intrinsics.checkNotNullParameter(irCode, "irCode");
        AppHelper.vibrate(this);

        SharedPreferences prefs = this.sharedPreferences;
        ConsumerIrManager consumerIR = null;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        }
        // Settings are saved before the code is parsed, so they persist even if parsing throws
        // later; apply writes them asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putInt(this.modeKey, this.getMyRemoteData().getModeIndex());
            editor.putInt(this.fanKey, this.getMyRemoteData().getFanIndex());
            editor.putInt(this.tempKey, this.getMyRemoteData().getTemperature());
            editor.apply();
        }

        Handler handler = new Handler(Looper.getMainLooper());
        ImageView irShowImg = this.irShowImage;
        if (irShowImg == null) {
            Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
        }
        irShowImg.setVisibility(View.VISIBLE);
        // The IR image is shown now, and HideIrImageTask(21, this) is posted to the main looper to
        // run 250 ms later.
        handler.postDelayed(new HideIrImageTask(21, this), 250);

        // Splits on each single space as String.split does: "A  B" gives "A", "", "B", and a
        // string without a space gives a one-element list.
        Pattern pattern = Pattern.compile(" ");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(irCode);
        List parts;
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(irCode);
        } else {
            ArrayList splitParts = new ArrayList<>(10);
            int start = 0;
            do {
                splitParts.add(irCode.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            splitParts.add(irCode.subSequence(start, irCode.length()).toString());
            parts = splitParts;
        }

        // Drop trailing empty parts; an all-empty list becomes empty
        List trimmedParts = EmptyList.INSTANCE;
        // The scan runs from the end, and take keeps everything up to the last non-empty part, so
        // ["0000", "006D", ""] keeps the first two parts.
        if (!parts.isEmpty()) {
            ListIterator partsIterator = parts.listIterator(parts.size());
            while (partsIterator.hasPrevious()) {
                if (((String) partsIterator.previous()).length() != 0) {
                    trimmedParts = CollectionsKt.take(parts, partsIterator.nextIndex() + 1);
                    break;
                }
            }
        }

        String[] partArray = (String[]) trimmedParts.toArray(new String[0]);
        List needParts = new ArrayList(Arrays.asList(Arrays.copyOf(partArray, partArray.length)));

        // remove(0) throws IndexOutOfBoundsException when fewer than four parts exist. An empty
        // word in the middle, left by a double space, makes parseInt throw NumberFormatException.
        needParts.remove(0);
        String frequencyCode = (String) needParts.remove(0);
        CharsKt.checkRadix(16);
        // Reads the word as hex, so "006D" gives 109.
        int frequencyValue = Integer.parseInt(frequencyCode, 16);
        needParts.remove(0);
        needParts.remove(0);

        // Worked example: 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 = 38028.87, truncated to
        // 38028 Hz. clockMicro is then 1000000 / 38028 = 26 µs per cycle after integer division.
        int clockFreq = (int) (1000000 / (frequencyValue * 0.241246));
        // A frequency word of 0 divides by 0.0 and gives Infinity, which casts to
        // Integer.MAX_VALUE and makes clockMicro 0, so every duration becomes 0.
        int clockMicro = 1000000 / clockFreq;

        int[] durations = new int[needParts.size()];
        int index = 0;

        for (int count = needParts.size(); index < count; ++index) {
            String durationWord = (String) needParts.get(index);
            CharsKt.checkRadix(16);
            // Each word counts carrier cycles, so with the example above "0022" = 34 × 26 = 884
            // µs. The truncated clockMicro makes every duration a little short.
            durations[index] = Integer.parseInt(durationWord, 16) * clockMicro;
        }
        Object serviceObj = this.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (serviceObj instanceof ConsumerIrManager) {
            consumerIR = (ConsumerIrManager) serviceObj;
        }
        // Without an IR emitter the user only gets a toast; by then the settings are already saved
        // and the IR image has been shown.
        if (consumerIR != null && consumerIR.hasIrEmitter()) {
            consumerIR.transmit(clockFreq, durations);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_remote_close_up2);
        // Without an "id" extra other than -1, myRemoteData stays unset and the first
        // getMyRemoteData call throws. An id outside RemoteRegistry.remotes throws
        // ArrayIndexOutOfBoundsException.
        int remoteId = this.getIntent().getIntExtra("id", -1);
        if (remoteId != -1) {
            this.deviceId = remoteId;
            RemoteState remote = RemoteRegistry.remotes[remoteId];
            Intrinsics.checkNotNullParameter(remote, "<set-?>");
            this.myRemoteData = remote;
        }
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        View irShow = this.findViewById(R.id.irShow);
        Intrinsics.checkNotNullExpressionValue(irShow, "findViewById(...)");
        this.irShowImage = (ImageView) irShow;
        View turnOffScreen = this.findViewById(R.id.turnOffScreen);
        Intrinsics.checkNotNullExpressionValue(turnOffScreen, "findViewById(...)");
        this.turnOffScreen = turnOffScreen;
        turnOffScreen.setVisibility(View.VISIBLE);
        View temperatureText = this.findViewById(R.id.temperatureTextView);
        Intrinsics.checkNotNullExpressionValue(temperatureText, "findViewById(...)");
        this.tempText = (TextView) temperatureText;
        View noTemp = this.findViewById(R.id.noTemp);
        Intrinsics.checkNotNullExpressionValue(noTemp, "findViewById(...)");
        this.noTempText = (TextView) noTemp;
        View modeImg0 = this.findViewById(R.id.modeImg0);
        Intrinsics.checkNotNullExpressionValue(modeImg0, "findViewById(...)");
        View modeImg1 = this.findViewById(R.id.modeImg1);
        Intrinsics.checkNotNullExpressionValue(modeImg1, "findViewById(...)");
        View modeImg2 = this.findViewById(R.id.modeImg2);
        Intrinsics.checkNotNullExpressionValue(modeImg2, "findViewById(...)");
        View modeImg3 = this.findViewById(R.id.modeImg3);
        Intrinsics.checkNotNullExpressionValue(modeImg3, "findViewById(...)");
        this.modeImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) modeImg0, (ImageView) modeImg1, (ImageView) modeImg2, (ImageView) modeImg3});
        // This is the first getMyRemoteData call, so a missing id fails here, before any fan view
        // is bound.
        this.getMyRemoteData().initModes();
        View fan0 = this.findViewById(R.id.fan0);
        Intrinsics.checkNotNullExpressionValue(fan0, "findViewById(...)");
        View fan1 = this.findViewById(R.id.fan1);
        Intrinsics.checkNotNullExpressionValue(fan1, "findViewById(...)");
        View fan2 = this.findViewById(R.id.fan2);
        Intrinsics.checkNotNullExpressionValue(fan2, "findViewById(...)");
        View fan3 = this.findViewById(R.id.fan3);
        Intrinsics.checkNotNullExpressionValue(fan3, "findViewById(...)");
        View fan4 = this.findViewById(R.id.fan4);
        Intrinsics.checkNotNullExpressionValue(fan4, "findViewById(...)");
        this.fanImages = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) fan0, (ImageView) fan1, (ImageView) fan2, (ImageView) fan3, (ImageView) fan4});
        List fanList = this.fanImages;
        if (fanList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        }

        // Keep only as many fan images as the remote supports
        int extraFans = fanList.size() - this.getMyRemoteData().getFanCount();
        int removed = 0;

        // For example, getFanCount 3 removes fan4 and fan3, leaving fan0 to fan2. A count above
        // five makes extraFans negative, and nothing is removed. This only shortens the list; the
        // layout views are left as they are.
        for (int limit = extraFans; removed < limit; ++removed) {
            fanList = this.fanImages;
            if (fanList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            }
            fanList.remove(fanList.size() - 1);
        }

        fanList = this.fanImages;
        if (fanList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        }

        View fanAuto = this.findViewById(R.id.fanAuto);
        Intrinsics.checkNotNullExpressionValue(fanAuto, "findViewById(...)");
        // fanAuto goes last, so its position is the list size minus one, the index updateFanImages
        // checks for.
        fanList.add(fanAuto);
        Button turnOff = this.findViewById(R.id.turnOff);
        Intrinsics.checkNotNullExpressionValue(turnOff, "findViewById(...)");
        // Each control gets a CloseUp2ClickHandler with its own code; the handler decides what
        // each code does.
        turnOff.setOnClickListener(new CloseUp2ClickHandler(this, 0));
        Button tempUp = this.findViewById(R.id.tempUp);
        Intrinsics.checkNotNullExpressionValue(tempUp, "findViewById(...)");
        tempUp.setOnClickListener(new CloseUp2ClickHandler(this, 2));
        Button tempDown = this.findViewById(R.id.tempDown);
        Intrinsics.checkNotNullExpressionValue(tempDown, "findViewById(...)");
        tempDown.setOnClickListener(new CloseUp2ClickHandler(this, 3));
        Button mode = this.findViewById(R.id.mode);
        Intrinsics.checkNotNullExpressionValue(mode, "findViewById(...)");
        mode.setOnClickListener(new CloseUp2ClickHandler(this, 4));
        Button fan = this.findViewById(R.id.fan);
        Intrinsics.checkNotNullExpressionValue(fan, "findViewById(...)");
        fan.setOnClickListener(new CloseUp2ClickHandler(this, 5));
        Button back = this.findViewById(R.id.backBtn);
        Intrinsics.checkNotNullExpressionValue(back, "findViewById(...)");
        back.setOnClickListener(new CloseUp2ClickHandler(this, 6));
        Button alternativeTurnOn = this.findViewById(R.id.alternative_turnon_btn);
        Intrinsics.checkNotNullExpressionValue(alternativeTurnOn, "findViewById(...)");
        alternativeTurnOn.setOnClickListener(new CloseUp2ClickHandler(this, 7));
        ImageButton cancel = this.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(cancel, "findViewById(...)");
        cancel.setOnClickListener(new CloseUp2ClickHandler(this, 8));
        TextView helpTurnOnText = this.findViewById(R.id.help_turnon_txt);
        Intrinsics.checkNotNullExpressionValue(helpTurnOnText, "findViewById(...)");
        helpTurnOnText.setOnClickListener(new CloseUp2ClickHandler(this, 9));
        ImageButton exitHelpScreen = this.findViewById(R.id.exit_help_screen);
        Intrinsics.checkNotNullExpressionValue(exitHelpScreen, "findViewById(...)");
        exitHelpScreen.setOnClickListener(new CloseUp2ClickHandler(this, 10));
        View switchAnimation = this.findViewById(R.id.switchAnimation);
        Intrinsics.checkNotNullExpressionValue(switchAnimation, "findViewById(...)");
        this.switchAnimationButton = (Button) switchAnimation;
        Button switchButton = this.switchAnimationButton;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchAnimation");
        }
        switchButton.setOnClickListener(new CloseUp2ClickHandler(this, 1));
        View helpScreen = this.findViewById(R.id.turnon_help_screen);
        Intrinsics.checkNotNullExpressionValue(helpScreen, "findViewById(...)");
        this.setAlternative_screen(helpScreen);
        View needHelp = this.findViewById(R.id.alternative_help);
        Intrinsics.checkNotNullExpressionValue(needHelp, "findViewById(...)");
        this.setAlternative_needHelp(needHelp);
        // These private preferences must be assigned before restoreSettings, which reads them and
        // would otherwise throw UninitializedPropertyAccessException.
        SharedPreferences prefs = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.sharedPreferences = prefs;
        this.restoreSettings();
        AppHelper.showPrompt(this);
        switchButton = this.switchAnimationButton;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchAnimation");
        }
        AppHelper.blinkButton(switchButton);
    }

    /**
     * ViewPropertyAnimator starts by itself, and a new alpha call on the same view cancels the
     * alpha animation already running there.
     */
    public final void animateAlpha(View img, float toAlpha, long duration) {
        Intrinsics.checkNotNullParameter(img, "img");
        img.animate().alpha(toAlpha).setDuration(duration);
    }

    /**
     * checkNotNullParameter throws on null, so this field and alternativeNeedHelp are either unset
     * or hold a view.
     */
    public final void setAlternative_screen(View screen) {
        Intrinsics.checkNotNullParameter(screen, "<set-?>");
        this.alternativeScreen = screen;
    }

    public final void setAlternative_needHelp(View needHelp) {
        Intrinsics.checkNotNullParameter(needHelp, "<set-?>");
        this.alternativeNeedHelp = needHelp;
    }

    /**
     * Fixes the preference file name, the three keys and the alpha levels; every remote id uses
     * the same file.
     */
    public RemoteCloseUp2() {
        this.prefsName = "RemoteCloseUp2";
        this.modeKey = "MODE";
        this.fanKey = "FAN";
        this.tempKey = "TEMP";
        this.fanDimAlpha = 0.01F;
        this.modeDimAlpha = 0.04F;
        this.turnOffAlpha = 0.9635F;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The first resume follows onCreate, whose restoreSettings has already drawn everything,
        // so it returns early.
        if (++this.resumeCount == 1) return;

        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        updateTempText();
        updateModeImages();
        // updateFanImages dims the other fans only when the last index is selected, so all fans
        // are dimmed here first with a zero duration.
        for (Object fanImg : fanImages) {
            animateAlpha((View) fanImg, fanDimAlpha, 0);
        }
        updateFanImages();

        long timeInBackground = SystemClock.elapsedRealtime() - this.lastPauseTime;
        // 25000 ms is 25 seconds since the last onPause.
        if (timeInBackground > 25000) {
            AppHelper.showPrompt(this);
        }

    }
}
