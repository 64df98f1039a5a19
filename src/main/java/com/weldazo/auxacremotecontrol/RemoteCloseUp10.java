/*
 * Runs a remote-control screen for one RemoteState, which is picked by the intent's "id" extra.
 * The screen shows the mode, fan and temperature and sends the matching infrared code. onCreate
 * binds the views, trims the fan images to the remote's fan count and wires the buttons to
 * CloseUp10ClickListener. It then calls restoreState, which loads the last saved mode, fan and
 * temperature from SharedPreferences and redraws. sendIrCommand builds an IrCommand and asks the
 * RemoteState for a code. transmitIrCode saves the state, flashes the IR image and turns Pronto
 * hex text into a carrier frequency and microsecond durations for ConsumerIrManager. onResume
 * redraws from the shared state on every resume but the first.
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

import app.config.AppHelper;
import app.config.CloseUp10ClickListener;
import app.config.FadeAnimations;
import app.config.HideIrImageTask;
import app.config.IrCommand;
import app.config.RemoteRegistry;
import app.config.RemoteState;
import app.config.VisibilityAnimationListener;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.text.CharsKt;

public final class RemoteCloseUp10 extends AppCompatActivity {
    /**
     * SharedPreferences file name. The three keys below hold the last transmitted mode, fan and
     * temperature: transmitIrCode writes them and restoreState reads them.
     */
    public final String prefsName = "RemoteCloseUp10";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";
    /**
     * Alpha of unselected fan images; modeDimAlpha plays the same role for the mode images.
     */
    public final float fanDimAlpha = 0.01f;
    public final float modeDimAlpha = 0.04f;
    public SharedPreferences sharedPreferences;
    public RemoteState remoteData;
    /**
     * Gate for sendIrCommand: while it is false, sendIrCommand returns without building or sending
     * a code.
     */
    public boolean canTransmit;
    /**
     * Index into RemoteRegistry.remotes taken from the intent; it stays 0 when no "id" extra is
     * given.
     */
    public int remoteId;
    /**
     * Mode images in layout order; a position in this list is the mode index compared with
     * getModeIndex.
     */
    public ArrayList modeImages;
    /**
     * Fan images for the remote's levels, followed by the auto image as the last element; onCreate
     * builds this list.
     */
    public ArrayList<ImageView> fanImages;
    public TextView temperatureText;
    public ImageView irShowImage;
    public View turnOffScreen;
    /**
     * Alpha that restoreState gives the turn-off overlay at once.
     */
    public final float turnOffAlpha = 0.9635f;
    /**
     * Counts onResume calls, so the first one, which directly follows onCreate, can skip the
     * redraw.
     */
    public int resumeCount;
    /**
     * elapsedRealtime at the last onPause, used by onResume to measure the time away.
     */
    public long pausedTime;
    public View alternativeScreen;
    public View alternativeNeedHelp;
    public Button switchAnimationButton;
    public TextView noTempText;

    public final RemoteState getRemoteData() {
        RemoteState data = this.remoteData;
        // Throws instead of returning null when onCreate found no remote, so every caller can
        // treat the state as non-null.
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
            throw null;
        }
        return data;
    }

    /**
     * The stored fan value must be a valid index into fanImages, which holds getFanCount() images
     * plus the auto image.
     */
    public final void updateFanImages() {
        // Example: with a fan count of 3, fanImages is fan0, fan1, fan2, auto, so size - 1 is 3
        // and index 3 means auto.
        int fan = this.getRemoteData().getFanIndex();
        Collection fanCollection = this.fanImages;
        if (fanCollection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            throw null;
        }

        // Only the auto choice dims every image here; otherwise the other images keep their
        // current alpha, which is why onResume dims them all before calling this.
        if (fan == fanCollection.size() - 1) {
            Iterable fanIterable = this.fanImages;
            if (fanIterable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                throw null;
            }

            Iterator fanIterator = fanIterable.iterator();
            while (fanIterator.hasNext()) {
                ImageView image = (ImageView) fanIterator.next();
                this.animateAlpha(image, this.fanDimAlpha, 5L);
            }
        }

        List fanList = this.fanImages;
        if (fanList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            throw null;
        }

        // Brightens the chosen image over 80 ms. In the auto case this alpha() call on the same
        // view's animator replaces the 5 ms dimming just started, so the auto image ends at full
        // alpha.
        this.animateAlpha((View) fanList.get(this.getRemoteData().getFanIndex()), 1.0F, 80L);
    }

    public final void sendIrCommand() {
        if (!this.canTransmit) {
            return;
        }

        // A mode listed in getModesWithoutFan or getModesWithoutTemp puts -1 in that field of the
        // IrCommand instead of the stored value. Example: mode 2 listed without temperature and a
        // stored 24 gives temperature -1.
        int mode = this.getRemoteData().getModeIndex();
        int fan = ArraysKt.contains(this.getRemoteData().getModesWithoutFan(), this.getRemoteData().getModeIndex()) ? -1 : this.getRemoteData().getFanIndex();
        int temperature = ArraysKt.contains(this.getRemoteData().getModesWithoutTemp(), this.getRemoteData().getModeIndex()) ? -1 : this.getRemoteData().getTemperature();
        String irCode = this.getRemoteData().getIrCode(new IrCommand(mode, fan, temperature));
        // A null code skips transmitIrCode, so nothing vibrates, is saved or is shown.
        if (irCode != null) this.transmitIrCode(irCode);
    }

    public final void updateModeImages() {
        Iterable modeIterable = this.modeImages;
        if (modeIterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
            throw null;
        }

        // Manual index kept beside the for-each loop; the negative check catches int overflow of
        // that counter.
        int nextIndex = 0;
        for (Object item : modeIterable) {
            int index = nextIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ImageView image = (ImageView) item;
            List modeList = this.modeImages;
            if (modeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                throw null;
            }

            // The selected mode goes to full alpha and the rest to modeDimAlpha, over 100 ms.
            // Example: mode 1 of 4 gives the alphas 0.04, 1, 0.04, 0.04.
            this.animateAlpha((ImageView) modeList.get(index), index == this.getRemoteData().getModeIndex() ? 1.0F : this.modeDimAlpha, 100L);
        }

        // INVISIBLE keeps its layout space, so the two texts can share one spot.
        if (ArraysKt.contains(this.getRemoteData().getModesWithoutTemp(), this.getRemoteData().getModeIndex())) {
            View tempView = this.temperatureText;
            if (tempView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tempText");
                throw null;
            }

            tempView.setVisibility(View.INVISIBLE);
            View noTempView = this.noTempText;
            if (noTempView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noTempView");
                throw null;
            }

            noTempView.setVisibility(View.VISIBLE);
        } else {
            View tempView = this.temperatureText;
            if (tempView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tempText");
                throw null;
            }

            tempView.setVisibility(View.VISIBLE);
            View noTempView = this.noTempText;
            if (noTempView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noTempView");
                throw null;
            }

            noTempView.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateTempText() {
        TextView tempView = this.temperatureText;
        if (tempView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tempText");
            throw null;
        }

        // Shows the stored value with a Celsius suffix, so 22 becomes "22°C"; nothing here bounds
        // the value.
        tempView.setText(this.getRemoteData().getTemperature() + "°C");
    }

    public final void restoreState() {
        Iterable modeIterable = this.modeImages;
        if (modeIterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
            throw null;
        }

        Iterator modeIterator = modeIterable.iterator();
        while (modeIterator.hasNext()) {
            ImageView image = (ImageView) modeIterator.next();
            // Every image is made visible and dimmed first, so the update calls at the end only
            // need to brighten the chosen ones.
            image.setVisibility(View.VISIBLE);
            image.setAlpha(this.modeDimAlpha);
        }

        Iterable fanIterable = this.fanImages;
        if (fanIterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            throw null;
        }

        Iterator fanIterator = fanIterable.iterator();

        while (fanIterator.hasNext()) {
            ImageView image = (ImageView) fanIterator.next();
            image.setVisibility(View.VISIBLE);
            image.setAlpha(this.fanDimAlpha);
        }

        ImageView irView = this.irShowImage;
        if (irView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
            throw null;
        }

        irView.setVisibility(View.VISIBLE);
        View offScreen = this.turnOffScreen;
        if (offScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
            throw null;
        }

        // A duration of 0 sets the overlay alpha on the next frame instead of fading it.
        this.animateAlpha(offScreen, this.turnOffAlpha, 0L);
        // tempState is the same object that getRemoteData returns. setTemperature runs after
        // resetTempState, so the loaded value is the one that stays.
        RemoteState tempState = this.getRemoteData();
        this.getRemoteData().resetTempState();
        SharedPreferences tempPrefs = this.sharedPreferences;
        if (tempPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        // Defaults when nothing is saved: 22 for temperature, mode 0, and the remote's own default
        // fan index.
        tempState.setTemperature(tempPrefs.getInt(this.tempKey, 22));
        RemoteState modeState = this.getRemoteData();
        this.getRemoteData().resetModeState();
        SharedPreferences modePrefs = this.sharedPreferences;
        if (modePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        modeState.setModeIndex(modePrefs.getInt(this.modeKey, 0));
        RemoteState fanState = this.getRemoteData();
        int defaultFan = this.getRemoteData().getDefaultFanIndex();
        SharedPreferences fanPrefs = this.sharedPreferences;
        if (fanPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        fanState.setFanIndex(fanPrefs.getInt(this.fanKey, defaultFan));
        // The redraw runs only after all three values are loaded, since the update methods read
        // them from the remote data.
        this.updateFanImages();
        this.updateTempText();
        this.updateModeImages();
    }

    public final void fadeView(View view, boolean isFadeIn, long duration) {
        Animation anim;
        if (isFadeIn) {
            anim = FadeAnimations.fade(0.0F, 1.0F, duration);
        } else {
            // Fading out a view that is already transparent or INVISIBLE returns early, so no
            // animation starts and no listener is attached.
            if (view.getAlpha() == 0.0F || view.getVisibility() == View.INVISIBLE) return;

            Animation fadeOut = FadeAnimations.fade(1.0F, 0.0F, duration);
            fadeOut.setAnimationListener(new VisibilityAnimationListener(view, 3));
            anim = fadeOut;
        }

        view.startAnimation(anim);
        // Only fade-in changes visibility in this method; fade-out leaves it as it is here.
        if (isFadeIn) view.setVisibility(View.VISIBLE);
    }

    public final void animateAlpha(View img, float targetAlpha, long duration) {
        Intrinsics.checkNotNullParameter(img, "img");
        // animate() starts by itself on the next frame, moving from the view's current alpha, so
        // no start() call is needed.
        img.animate().alpha(targetAlpha).setDuration(duration);
    }

    public final void transmitIrCode(String irCode) {
        Intrinsics.checkNotNullParameter(irCode, "irCode");
        // Vibration, state saving and the IR image all happen before parsing, so they occur even
        // on a device without an emitter.
        AppHelper.vibrate(this);
        SharedPreferences prefs = this.sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        // apply() writes asynchronously; these values are what restoreState loads on the next
        // onCreate.
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putInt(this.modeKey, this.getRemoteData().getModeIndex());
            editor.putInt(this.fanKey, this.getRemoteData().getFanIndex());
            editor.putInt(this.tempKey, this.getRemoteData().getTemperature());
            editor.apply();
        }

        // The IR image is shown now, and HideIrImageTask is posted on the main thread to run 250
        // ms later.
        Handler handler = new Handler(Looper.getMainLooper());
        ImageView irView = this.irShowImage;
        if (irView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
            throw null;
        }

        irView.setVisibility(View.VISIBLE);
        handler.postDelayed(new HideIrImageTask(19, this), 250L);

        // Splits by hand, and each space ends a word. Words must be separated by exactly one
        // space: two spaces in a row make an empty middle word, which parseInt below rejects with
        // NumberFormatException.
        Pattern pattern = Pattern.compile(" ");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");

        Matcher matcher = pattern.matcher(irCode);
        List parts;
        // Text with no space becomes a one-word list.
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(irCode);
        } else {
            ArrayList splitParts = new ArrayList(10);
            int start = 0;

            do {
                splitParts.add(irCode.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());

            // The text after the last space becomes the final word, which is empty when the code
            // ends with a space.
            splitParts.add(irCode.subSequence(start, irCode.length()).toString());
            parts = splitParts;
        }

        // Drop trailing empty words
        List trimmedParts;
        trim: {
            if (parts.isEmpty()) {
                trimmedParts = EmptyList.INSTANCE;
            } else {
                // Walks back from the end over empty words; after the last previous(), nextIndex
                // is the index of the last non-empty word. Example: [0000, 006D, "", ""] stops at
                // index 1, so take keeps the first 2 words.
                ListIterator iterator = parts.listIterator(parts.size());

                do {
                    if (!iterator.hasPrevious()) {
                        trimmedParts = EmptyList.INSTANCE;
                        break trim;
                    }
                } while (((CharSequence) iterator.previous()).length() == 0);

                int lastIndex = iterator.nextIndex();
                trimmedParts = CollectionsKt.take(parts, lastIndex + 1);
            }
        }

        // At least four words must remain, since four header words are removed below.
        String[] partArray = (String[]) trimmedParts.toArray(new String[0]);
        ArrayList words = new ArrayList(Arrays.asList(Arrays.copyOf(partArray, partArray.length)));
        // Pronto hex header: the second word gives the carrier frequency, the other three are skipped
        words.remove(0);
        String frequencyWord = (String) words.remove(0);
        CharsKt.checkRadix(16);
        // Example: the frequency word 006D is 109, and 1000000 / (109 × 0.241246) is about
        // 38028.9, which the int cast truncates to 38028 Hz.
        int timebase = Integer.parseInt(frequencyWord, 16);
        words.remove(0);
        words.remove(0);
        int frequency = (int) (1000000 / (timebase * 0.241246));
        // Integer division gives whole microseconds per carrier cycle; 1000000 / 38028 is 26.
        int timebaseMicroseconds = 1000000 / frequency;

        int[] durations = new int[words.size()];
        int size = words.size();

        for (int index = 0; index < size; ++index) {
            String word = (String) words.get(index);
            CharsKt.checkRadix(16);
            // Each remaining word is a count of carrier cycles; for example 0010 is 16 cycles, and
            // 16 × 26 = 416 µs. ConsumerIrManager.transmit reads the array as alternating on and
            // off durations.
            durations[index] = Integer.parseInt(word, 16) * timebaseMicroseconds;
        }

        Object irService = this.getSystemService(Context.CONSUMER_IR_SERVICE);
        ConsumerIrManager irEmitter = irService instanceof ConsumerIrManager ? (ConsumerIrManager) irService : null;

        // The instanceof check gives null when the service is absent; both null and a device
        // without an emitter show the toast instead of sending.
        if (irEmitter != null && irEmitter.hasIrEmitter()) {
            irEmitter.transmit(frequency, durations);
        } else {
            Toast.makeText(this, "Device does not support IR", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_remote_close_up10);

        // With no "id" extra, remoteData stays unset. getRemoteData then always ends in a throw,
        // first at initModes below.
        int id = this.getIntent().getIntExtra("id", -1);
        // -1 is the default for a missing extra, so only a supplied id selects a remote. The
        // RemoteState is the registry's array element itself, so changes made to it elsewhere show
        // here.
        if (id != -1) {
            this.remoteId = id;
            RemoteState state = RemoteRegistry.remotes[id];
            Intrinsics.checkNotNullParameter(state, "<set-?>");
            this.remoteData = state;
        }

        AdView mAdView = this.findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        View view = this.findViewById(R.id.irShow);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.irShowImage = (ImageView) view;
        View offScreen = this.findViewById(R.id.turnOffScreen);
        Intrinsics.checkNotNullExpressionValue(offScreen, "findViewById(...)");
        this.turnOffScreen = offScreen;
        // The turn-off overlay is made visible here; restoreState then sets its alpha.
        this.turnOffScreen.setVisibility(View.VISIBLE);
        view = this.findViewById(R.id.temperatureTextView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.temperatureText = (TextView) view;
        view = this.findViewById(R.id.noTemp);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.noTempText = (TextView) view;
        ImageView[] modeViews = new ImageView[4];
        view = this.findViewById(R.id.modeImg0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[0] = (ImageView) view;
        view = this.findViewById(R.id.modeImg1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[1] = (ImageView) view;
        view = this.findViewById(R.id.modeImg2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[2] = (ImageView) view;
        view = this.findViewById(R.id.modeImg3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        modeViews[3] = (ImageView) view;
        // Mode images are listed as modeImg0 to modeImg3, so mode index n maps to modeImg n;
        // initModes runs after the list exists.
        this.modeImages = CollectionsKt.arrayListOf(modeViews);
        this.getRemoteData().initModes();
        ImageView[] fanViews = new ImageView[5];
        view = this.findViewById(R.id.fan0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[0] = (ImageView) view;
        view = this.findViewById(R.id.fan1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[1] = (ImageView) view;
        view = this.findViewById(R.id.fan2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[2] = (ImageView) view;
        view = this.findViewById(R.id.fan3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[3] = (ImageView) view;
        view = this.findViewById(R.id.fan4);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        fanViews[4] = (ImageView) view;
        this.fanImages = CollectionsKt.arrayListOf(fanViews);
        // Keep only as many fan images as this remote has fan levels
        int extraFans = this.fanImages.size() - this.getRemoteData().getFanCount();

        // Example: a fan count of 3 removes fan4 and then fan3. A fan count above 5 makes
        // extraFans negative, and nothing is removed.
        for (int count = 0; count < extraFans; ++count) {
            ArrayList fanList = this.fanImages;
            if (fanList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                throw null;
            }

            fanList.remove(fanList.size() - 1);
        }

        List fanList = this.fanImages;
        if (fanList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            throw null;
        }
        View found = this.findViewById(R.id.fanAuto);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        // The auto image is appended last, after trimming; updateFanImages relies on this when it
        // tests size - 1.
        fanList.add(found);

        // Each button and text below gets a CloseUp10ClickListener that holds this activity and
        // its own integer; the eleven calls use 0 to 10.
        found = this.findViewById(R.id.turnOff);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 0));
        found = this.findViewById(R.id.tempUp);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 2));
        found = this.findViewById(R.id.tempDown);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 3));
        found = this.findViewById(R.id.mode);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 4));
        found = this.findViewById(R.id.fan);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 5));
        found = this.findViewById(R.id.backBtn);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 6));
        found = this.findViewById(R.id.alternative_turnon_btn);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((Button) found).setOnClickListener(new CloseUp10ClickListener(this, 7));

        found = this.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((ImageButton) found).setOnClickListener(new CloseUp10ClickListener(this, 8));
        found = this.findViewById(R.id.help_turnon_txt);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((TextView) found).setOnClickListener(new CloseUp10ClickListener(this, 9));
        found = this.findViewById(R.id.exit_help_screen);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        ((ImageButton) found).setOnClickListener(new CloseUp10ClickListener(this, 10));

        found = this.findViewById(R.id.switchAnimation);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        // Kept in a field because blinkButton at the end of onCreate uses it again.
        this.switchAnimationButton = (Button) found;

        this.switchAnimationButton.setOnClickListener(new CloseUp10ClickListener(this, 1));
        found = this.findViewById(R.id.turnon_help_screen);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.setAlternative_screen(found);
        found = this.findViewById(R.id.alternative_help);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.setAlternative_needHelp(found);

        // This must be set before restoreState, which reads from it.
        SharedPreferences prefs = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.sharedPreferences = prefs;
        this.restoreState();
        // showPrompt runs after the restored draw; onResume shows it again after a long pause.
        AppHelper.showPrompt(this);

        Button switchButton = this.switchAnimationButton;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchAnimation");
            throw null;
        }

        AppHelper.blinkButton(switchButton);
    }

    public final void setAlternative_screen(View view) {
        // Stores the turnon_help_screen view that onCreate passes in; a null view is rejected.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.alternativeScreen = view;
    }

    public final void setAlternative_needHelp(View view) {
        // Stores the alternative_help view that onCreate passes in; a null view is rejected.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.alternativeNeedHelp = view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so the
        // gap onResume measures is the real time away.
        this.pausedTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ++this.resumeCount;
        // The first resume follows onCreate, where restoreState has already drawn everything.
        if (this.resumeCount == 1) return;

        // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
        this.updateTempText();
        this.updateModeImages();
        // Every fan image is dimmed at once, since updateFanImages brightens only the chosen one
        // outside the auto case.
        for (ImageView fan : this.fanImages) {
            this.animateAlpha(fan, this.fanDimAlpha, 0L);
        }
        this.updateFanImages();

        long diff = SystemClock.elapsedRealtime() - this.pausedTime;
        // Example: paused at 100000 ms and resumed at 130000 ms gives 30000, which is over 25000,
        // so the prompt shows again; a gap of exactly 25000 does not show it.
        if (diff > 25_000L) AppHelper.showPrompt(this);
    }
}
