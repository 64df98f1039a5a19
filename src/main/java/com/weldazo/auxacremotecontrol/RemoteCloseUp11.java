/*
 * Runs a remote-control screen for one RemoteState, picked from RemoteRegistry.remotes by the "id"
 * intent extra. onCreate binds the views, wires the buttons to CloseUp11ClickListener, and calls
 * restoreState to reload the last mode, fan and temperature from SharedPreferences. The
 * RemoteState in myRemoteData is the shared model: the update methods redraw the mode images, fan
 * images and temperature text from it by fading alpha. sendCurrentIr builds an IrCommand from the
 * model and asks it for a code string, which transmitIr saves, flags on screen, parses into
 * timings and sends through ConsumerIrManager. onResume redraws from the model on every resume
 * after the first.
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
import app.config.AppHelper;
import app.config.CloseUp11ClickListener;
import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteCloseUp11 extends AppCompatActivity {
    public TextView noTempView;
    public int remoteId;
    public boolean canSendIr;
    /**
     * Elapsed-realtime clock value set in onPause; onResume subtracts it from the current clock to
     * measure how long the screen was away.
     */
    public long lastPauseTime;

    /**
     * Counts onResume calls, so the redraw in onResume is skipped on the first resume, which
     * directly follows onCreate's own restoreState.
     */
    public int resumeCount;
    /**
     * Built in onCreate: the first getFanCount fan images, then the fanAuto image as the last
     * entry, so fan index size-1 selects the auto image.
     */
    public ArrayList<ImageView> fanImages;
    public ImageView irShowView;
    public View turnOffScreenView;
    public TextView tempText;
    public ArrayList modeImages;
    public SharedPreferences sharedPreferences;
    /**
     * SharedPreferences file name plus the three keys under which transmitIr stores the mode, fan
     * and temperature that restoreState reads back.
     */
    public final String prefsName;
    public final String modeKey;
    public final String fanKey;
    public final String tempKey;
    public View alternativeNeedHelp;
    public View alternativeScreen;
    public Button switchAnimationButton;
    public RemoteState myRemoteData;

    public RemoteCloseUp11() {
        this.prefsName = "RemoteCloseUp11";
        this.modeKey = "MODE";
        this.fanKey = "FAN";
        this.tempKey = "TEMP";
        this.fanDimAlpha = 0.01f; // Initial alpha for fan images
        this.modeDimAlpha = 0.04f; // The alpha for 'off' state of mode images.
        this.screenOffAlpha = 0.9635f; // The alpha for the screen overlay.
    }


    public final float fanDimAlpha;
    public final float modeDimAlpha;
    public final float screenOffAlpha;



    /**
     * Returns the model or throws if onCreate never assigned it; every update and send method goes
     * through here.
     */
    public final RemoteState getMyRemoteData() {
        RemoteState source = this.myRemoteData;
        if (source != null) {
            return source;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
        throw null;
    }

    /**
     * When the selected fan index is the last entry, every fan image is dimmed before the selected
     * one is faded to full alpha. For any other index, only the selected image is faded in and
     * images already lit stay lit. For example, with three speeds plus auto, stepping 0, 1, 2
     * lights three images, and reaching 3 dims them all and lights only the last.
     */
    public final void updateFanImages() {
        if (this.getMyRemoteData().getFanIndex() == this.fanImages.size() - 1) {
            for (final ImageView imageView : this.fanImages) {
                this.fadeView(imageView, this.fanDimAlpha, 5L);
            }
        }
        this.fadeView(this.fanImages.get(this.getMyRemoteData().getFanIndex()), 1.0f, 80L);
    }

    /**
     * Does nothing while canSendIr is false; otherwise it sends the code the model maps to the
     * current settings.
     */
    public final void sendCurrentIr() {
        if (!this.canSendIr) {
            return;
        }
        int mode = this.getMyRemoteData().getModeIndex();
        // Fan is passed as -1 for modes listed in getModesWithoutFan, so the lookup ignores the
        // fan setting in those modes.
        int fan = ArraysKt.contains(this.getMyRemoteData().getModesWithoutFan(), this.getMyRemoteData().getModeIndex()) ? -1 : this.getMyRemoteData().getFanIndex();
        // Temperature is likewise -1 for modes listed in getModesWithoutTemp.
        final int temp = !ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex()) ? getMyRemoteData().getTemperature() : -1;
        final String irCode = this.getMyRemoteData().getIrCode(new IrCommand(mode, fan, temp));
        // A null code (no entry for this combination) means nothing is transmitted, saved or
        // shown.
        if (irCode != null) {
            this.transmitIr(irCode);
        }
    }

    /**
     * Fades the image at the model's mode index to full alpha and all others to modeDimAlpha over
     * 100 ms, then shows either the temperature text or the no-temperature view.
     */
    public final void updateModeImages() {
        int index = 0;
        for (final Object item : this.modeImages) {
            final int nextIndex = index + 1;
            // Guards against the int counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            final ImageView modeImage = (ImageView) item;
            this.fadeView((View) this.modeImages.get(index), (index == this.getMyRemoteData().getModeIndex()) ? 1.0f : this.modeDimAlpha, 100L);
            index = nextIndex;
        }
        // Modes without a temperature hide the number and show noTempView instead, matching the -1
        // temperature that sendCurrentIr sends for them.
        if (ArraysKt.contains(getMyRemoteData().getModesWithoutTemp(), getMyRemoteData().getModeIndex())) {
            tempText.setVisibility(View.INVISIBLE);
            noTempView.setVisibility(View.VISIBLE);
            return;
        }
        tempText.setVisibility(View.VISIBLE);
        noTempView.setVisibility(View.INVISIBLE);
    }

    public final void updateTempText() {
        final TextView tempText = this.tempText;
        if (tempText != null) {
            // Shows the model's temperature followed by "°C", e.g. 22 becomes "22°C".
            tempText.setText(this.getMyRemoteData().getTemperature() + "°C");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tempText");
        throw null;
    }

    /**
     * Resets every mode and fan image to visible and dimmed, then loads the saved settings into
     * the model and redraws. Needs sharedPreferences, fanImages and modeImages to be set first, as
     * onCreate does.
     */
    public final void restoreState() {
        final Iterator<ImageView> modeIterator = modeImages.iterator();
        while (modeIterator.hasNext()) {
            final ImageView modeImage = modeIterator.next();
            modeImage.setVisibility(View.VISIBLE);
            modeImage.setAlpha(modeDimAlpha);
        }
        final Iterator<ImageView> fanIterator = fanImages.iterator();
        while (fanIterator.hasNext()) {
            final ImageView fanImage = fanIterator.next();
            fanImage.setVisibility(View.VISIBLE);
            fanImage.setAlpha(fanDimAlpha);
        }
        ImageView irShowView = this.irShowView;
        if (irShowView != null) {
            irShowView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
            throw null;
        }
        // A zero duration puts the screen-off overlay at screenOffAlpha straight away instead of
        // animating it.
        fadeView(turnOffScreenView, screenOffAlpha, 0L);
        final RemoteState tempTarget = getMyRemoteData();
        // Each reset is called before the matching setter, so the saved value is applied after the
        // reset rather than being overwritten by it.
        getMyRemoteData().resetTempState();
        // With nothing saved yet, the defaults are 22 for temperature, mode 0 and the model's own
        // default fan index.
        tempTarget.setTemperature(sharedPreferences.getInt(tempKey, 22));
        final RemoteState modeTarget = getMyRemoteData();
        getMyRemoteData().resetModeState();
        modeTarget.setModeIndex(sharedPreferences.getInt(modeKey, 0));
        final RemoteState fanTarget = getMyRemoteData();
        final int defaultFan = getMyRemoteData().getDefaultFanIndex();
        fanTarget.setFanIndex(sharedPreferences.getInt(fanKey, defaultFan));
        updateFanImages();
        updateTempText();
        updateModeImages();
    }


    /**
     * When showing, it fades the view in from 0 to 1 and makes it visible. When hiding, it returns
     * early if the view is already transparent or INVISIBLE; otherwise it fades from 1 to 0 and
     * hands the view to a VisibilityAnimationListener.
     */
    public final void animateFade(final View view, final boolean show, final long durationMs) {
        Animation animation;
        if (show) {
            animation = FadeAnimations.fade(0.0f, 1.0f, durationMs);
        } else {
            if (view.getAlpha() == 0.0f || view.getVisibility() == View.INVISIBLE) {
                return;
            }
            animation = FadeAnimations.fade(1.0f, 0.0f, durationMs);
            animation.setAnimationListener(new VisibilityAnimationListener(view, 4));
        }
        view.startAnimation(animation);
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Vibrates, saves the current settings, and shows irShowView, which HideIrImageTask handles
     * 250 ms later. It then splits irCode into hexadecimal words and transmits them. The settings
     * are saved and the indicator shown even when the device has no IR emitter.
     */
    public final void transmitIr(final String irCode) {
        Intrinsics.checkNotNullParameter(irCode, "irCode");
        AppHelper.vibrate(this);
        final SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        if (edit != null) {
            edit.putInt(this.modeKey, this.getMyRemoteData().getModeIndex());
            edit.putInt(this.fanKey, this.getMyRemoteData().getFanIndex());
            edit.putInt(this.tempKey, this.getMyRemoteData().getTemperature());
            // Saving on every send means restoreState reopens the screen on the last settings
            // sent, not the last ones shown.
            edit.apply();
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final ImageView irShowView = this.irShowView;
        if (irShowView != null) {
            irShowView.setVisibility(View.VISIBLE);
            handler.postDelayed(new HideIrImageTask(20, this), 250L);
            // Split the code on spaces
            final Pattern pattern = Pattern.compile(" ");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            final Matcher matcher = pattern.matcher(irCode);
            List parts;
            // No space at all gives a single part holding the whole code.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(irCode);
            } else {
                final ArrayList pieces = new ArrayList(10);
                int start = 0;
                do {
                    // Each space ends one part, so two spaces in a row leave an empty part in the
                    // middle; that part later fails parseInt with a NumberFormatException.
                    pieces.add(irCode.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(irCode.subSequence(start, irCode.length()).toString());
                parts = pieces;
            }
            // Drop trailing empty parts
            List trimmedParts;
            trim: {
                // Walks back from the end to the last non-empty part and keeps everything up to
                // it. For example, "A B " splits into "A", "B", "" and keeps two parts. If every
                // part is empty the list becomes empty.
                if (!parts.isEmpty()) {
                    final ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            trimmedParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break trim;
                        }
                    }
                }
                trimmedParts = EmptyList.INSTANCE;
            }
            final String[] codeParts = (String[]) trimmedParts.toArray(new String[0]);
            final ArrayList<String> words = new ArrayList<String>(Arrays.asList(Arrays.copyOf(codeParts, codeParts.length)));
            // The second of the four header words holds the carrier frequency code
            words.remove(0);
            final String frequencyWord = words.remove(0);
            CharsKt.checkRadix(16);
            final int frequencyCode = Integer.parseInt(frequencyWord, 16);
            words.remove(0);
            words.remove(0);
            // Worked example: frequency word "006D" is 109, and 109 × 0.241246 ≈ 26.2958, so
            // frequency = (int)(1000000 / 26.2958) = 38028. Period = 1000000 / 38028 = 26 after
            // integer division.
            final int frequency = (int)(1000000 / (frequencyCode * 0.241246));
            final int period = 1000000 / frequency;
            final int[] durations = new int[words.size()];
            int i = 0;
            for (int size = words.size(); i < size; ++i) {
                final String word = words.get(i);
                CharsKt.checkRadix(16);
                // Each remaining word is a count of periods, so with a period of 26, word "0010"
                // (16) becomes a duration of 416 in the array passed to transmit.
                durations[i] = Integer.parseInt(word, 16) * period;
            }
            final Object systemService = this.getSystemService(Context.CONSUMER_IR_SERVICE);
            final ConsumerIrManager consumerIrManager = (ConsumerIrManager)((systemService instanceof ConsumerIrManager) ? systemService : null);
            // Without the IR system service or an emitter, a toast is shown instead, after the
            // settings have already been saved.
            if (consumerIrManager != null && consumerIrManager.hasIrEmitter()) {
                consumerIrManager.transmit(frequency, durations);
                return;
            }
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
        throw null;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // The setup order matters: the model must be set before initModes and getFanCount, and
        // sharedPreferences must be set before restoreState reads it.
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_remote_close_up11);
        // Without an "id" extra, myRemoteData stays unset, and the first getMyRemoteData call
        // throws. An id outside RemoteRegistry.remotes throws here.
        final int id = this.getIntent().getIntExtra("id", -1);
        if (id != -1) {
            this.remoteId = id;
            final RemoteState state = RemoteRegistry.remotes[id];
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            myRemoteData = state;
        }

        final AdView adView = this.findViewById(R.id.adView);
        // Requests an ad for the AdView in the layout on every create.
        adView.loadAd(new AdRequest.Builder().build());

        final View irShow = this.findViewById(R.id.irShow);
        Intrinsics.checkNotNullExpressionValue(irShow, "findViewById(...)");
        irShowView = (ImageView)irShow;

        final View turnOffScreen = this.findViewById(R.id.turnOffScreen);
        Intrinsics.checkNotNullExpressionValue(turnOffScreen, "findViewById(...)");
        turnOffScreenView = turnOffScreen;
        turnOffScreenView.setVisibility(View.VISIBLE);
        final View temperatureTextView = this.findViewById(R.id.temperatureTextView);
        Intrinsics.checkNotNullExpressionValue(temperatureTextView, "findViewById(...)");
        tempText = (TextView)temperatureTextView;
        final View noTemp = this.findViewById(R.id.noTemp);
        Intrinsics.checkNotNullExpressionValue(noTemp, "findViewById(...)");
        noTempView = (TextView)noTemp;
        // Four mode images; updateModeImages lights the one whose list position equals the model's
        // mode index.
        final ImageView[] modeViews = new ImageView[4];
        final View modeImg0 = this.findViewById(R.id.modeImg0);
        Intrinsics.checkNotNullExpressionValue(modeImg0, "findViewById(...)");
        modeViews[0] = (ImageView)modeImg0;
        final View modeImg1 = this.findViewById(R.id.modeImg1);
        Intrinsics.checkNotNullExpressionValue(modeImg1, "findViewById(...)");
        modeViews[1] = (ImageView)modeImg1;
        final View modeImg2 = this.findViewById(R.id.modeImg2);
        Intrinsics.checkNotNullExpressionValue(modeImg2, "findViewById(...)");
        modeViews[2] = (ImageView)modeImg2;
        final View modeImg3 = this.findViewById(R.id.modeImg3);
        Intrinsics.checkNotNullExpressionValue(modeImg3, "findViewById(...)");
        modeViews[3] = (ImageView)modeImg3;
        modeImages = CollectionsKt.arrayListOf(modeViews);
        
        // initModes is called on the model before any fan or mode state is read from it.
        this.getMyRemoteData().initModes();
        final ImageView[] fanViews = new ImageView[5];
        final View fan0 = this.findViewById(R.id.fan0);
        Intrinsics.checkNotNullExpressionValue(fan0, "findViewById(...)");
        fanViews[0] = (ImageView)fan0;
        final View fan1 = this.findViewById(R.id.fan1);
        Intrinsics.checkNotNullExpressionValue(fan1, "findViewById(...)");
        fanViews[1] = (ImageView)fan1;
        final View fan2 = this.findViewById(R.id.fan2);
        Intrinsics.checkNotNullExpressionValue(fan2, "findViewById(...)");
        fanViews[2] = (ImageView)fan2;
        final View fan3 = this.findViewById(R.id.fan3);
        Intrinsics.checkNotNullExpressionValue(fan3, "findViewById(...)");
        fanViews[3] = (ImageView)fan3;
        final View fan4 = this.findViewById(R.id.fan4);
        Intrinsics.checkNotNullExpressionValue(fan4, "findViewById(...)");
        fanViews[4] = (ImageView)fan4;
        this.fanImages = CollectionsKt.arrayListOf(fanViews);
        // Keep only as many fan images as the remote has fan speeds
        for (int i = 0, size = this.fanImages.size() - this.getMyRemoteData().getFanCount(); i < size; ++i) {
            final ArrayList fanList = this.fanImages;
            fanList.remove(fanList.size() - 1);
        }
        // The auto image always goes last, after the trim, which is what updateFanImages treats as
        // the last index.
        this.fanImages.add(this.findViewById(R.id.fanAuto));
        (( Button)this.findViewById(R.id.turnOff)).setOnClickListener(new CloseUp11ClickListener(this, 0));
        (( Button)this.findViewById(R.id.tempUp)).setOnClickListener(new CloseUp11ClickListener(this, 2));
        (( Button)this.findViewById(R.id.tempDown)).setOnClickListener(new CloseUp11ClickListener(this, 3));
        (( Button)this.findViewById(R.id.mode)).setOnClickListener(new CloseUp11ClickListener(this, 4));
        (( Button)this.findViewById(R.id.fan)).setOnClickListener(new CloseUp11ClickListener(this, 5));
        (( Button)this.findViewById(R.id.backBtn)).setOnClickListener(new CloseUp11ClickListener(this, 6));
        (( Button)this.findViewById(R.id.alternative_turnon_btn)).setOnClickListener(new CloseUp11ClickListener(this, 7));
        (( ImageButton)this.findViewById(R.id.cancel)).setOnClickListener(new CloseUp11ClickListener(this, 8));
        (( TextView)this.findViewById(R.id.help_turnon_txt)).setOnClickListener(new CloseUp11ClickListener(this, 9));
        (( ImageButton)this.findViewById(R.id.exit_help_screen)).setOnClickListener(new CloseUp11ClickListener(this, 10));
        // The integer passed to each CloseUp11ClickListener selects which action that listener
        // performs for its button.
        this.switchAnimationButton = this.findViewById(R.id.switchAnimation);
        final Button switchAnimationButton = this.switchAnimationButton;
        if (switchAnimationButton != null) {
            switchAnimationButton.setOnClickListener(new CloseUp11ClickListener(this, 1));
            final View turnonHelpScreen = this.findViewById(R.id.turnon_help_screen);
            Intrinsics.checkNotNullExpressionValue(turnonHelpScreen, "findViewById(...)");
            this.setAlternative_screen(turnonHelpScreen);
            final View alternativeHelp = this.findViewById(R.id.alternative_help);
            Intrinsics.checkNotNullExpressionValue(alternativeHelp, "findViewById(...)");
            this.setAlternative_needHelp(alternativeHelp);
            final SharedPreferences sharedPreferences = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            this.sharedPreferences = sharedPreferences;
            this.restoreState();
            // The prompt is shown and the switch-animation button starts blinking once the saved
            // state has been drawn.
            AppHelper.showPrompt(this);
            final Button switchButton = this.switchAnimationButton;
            if (switchButton != null) {
                AppHelper.blinkButton(switchButton);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("switchAnimation");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("switchAnimation");
        throw null;
    }
    
    /**
     * Starts a view-property animation toward the target alpha. Visibility is never changed, so a
     * view faded to 0 still takes its layout space.
     */
    public final void fadeView(final View view, final float alpha, final long durationMs) {
        Intrinsics.checkNotNullParameter(view, "img");
        view.animate().alpha(alpha).setDuration(durationMs);
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        this.lastPauseTime = SystemClock.elapsedRealtime();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate, which has already restored and drawn the
        // state, so only later resumes redraw.
        if (++this.resumeCount > 1) {
            // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
            this.updateTempText();
            this.updateModeImages();
            // All fan images are dimmed at once before updateFanImages runs, because that method
            // dims the others only when the auto index is selected.
            for (final ImageView imageView : this.fanImages) {
                this.fadeView(imageView, this.fanDimAlpha, 0L);
            }
            this.updateFanImages();
            final long pausedMillis = SystemClock.elapsedRealtime() - this.lastPauseTime;
            // A pause of more than 25000 ms (25 seconds) of elapsed realtime shows the prompt
            // again; shorter absences do not.
            if (pausedMillis > 25000L) {
                AppHelper.showPrompt(this);
            }
        }
    }
    
    /**
     * Stores the help view found in onCreate; a null argument throws from checkNotNullParameter.
     */
    public final void setAlternative_needHelp(final View alternativeNeedHelp) {
        Intrinsics.checkNotNullParameter(alternativeNeedHelp, "<set-?>");
        this.alternativeNeedHelp = alternativeNeedHelp;
    }
    
    public final void setAlternative_screen(final View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.alternativeScreen = view;
    }
}
