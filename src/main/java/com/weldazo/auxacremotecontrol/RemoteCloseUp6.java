/*
 * Shows one air-conditioner remote's mode, fan speed and temperature as images and text, and sends
 * the matching infrared code through ConsumerIrManager. onCreate selects a RemoteState from
 * RemoteRegistry using the "id" intent extra. It then collects the mode and fan images into lists
 * and wires the buttons to RemoteCloseUp6ClickHandler. Finally restoreState loads the last sent
 * setting from SharedPreferences and redraws. sendCurrentState builds an IrCommand from the state
 * and asks the RemoteState for its code string; transmitIrCode saves the setting, parses the hex
 * words into pulse durations and transmits them. The redraw methods read the same RemoteState
 * object, so onResume can redraw a setting changed elsewhere.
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
import app.config.RemoteCloseUp6ClickHandler;
import app.config.RemoteRegistry;
import app.config.AppHelper;
import app.config.VisibilityAnimationListener;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteCloseUp6 extends AppCompatActivity {
    public SharedPreferences preferences;
    /**
     * Set from SystemClock.elapsedRealtime() in onPause and compared in onResume to measure how
     * long the screen was away.
     */
    public long pausedAt;
    /**
     * Counts every onResume; the first, which follows onCreate, is skipped because restoreState
     * has already drawn the state.
     */
    public int resumeCount;
    public final String prefsName = "RemoteCloseUp6";
    public final String modeKey = "MODE";
    public final String fanKey = "FAN";
    public final String tempKey = "TEMP";
    public int remoteId;
    /**
     * sendCurrentState returns at once while this is false, so no code is looked up or sent.
     */
    public boolean sendEnabled;
    /**
     * Alpha for unselected images: mode images dim to 0.04 and fan images to 0.01, and the
     * selected image is raised to 1.
     */
    public final float modeDimAlpha = 0.04F;
    public final float fanDimAlpha = 0.01F;
    /**
     * Target alpha for the turnOffScreen overlay, applied with zero duration in restoreState.
     */
    public final float screenOffAlpha = 0.9635F;
    /**
     * Filled in onCreate with modeImg0 to modeImg3 in that order, so a list index equals
     * RemoteState's mode index.
     */
    public ArrayList modeImages;
    /**
     * Holds the first getFanCount() fan images plus fanAuto as the last entry, so the last index
     * is the auto setting.
     */
    public ArrayList fanImages;
    public TextView temperatureText;
    public TextView noTempText;
    public Button switchAnimationButton;
    public View alternativeScreen;
    public View alternativeHelp;
    public View turnOffScreen;
    public ImageView irShowImage;
    public RemoteState remoteData;
    /**
     * Returns the RemoteState chosen in onCreate; if no valid "id" extra set it, this throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final RemoteState getRemoteData() {
        RemoteState data = remoteData;
        if (data != null) {
            return data;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myRemoteData");
            throw null;
        }
    }

    /**
     * Only the auto index, the last one, first dims every fan image to fanDimAlpha over 5 ms. Any
     * other index just raises its own image to 1 over 80 ms, and the other images keep their
     * current alpha. Callers that need a clean redraw, such as onResume, dim all images first.
     */
    public final void updateFanImages() {
        int fanIndex = this.getRemoteData().getFanIndex();
        Collection collection = this.fanImages;
        if (collection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
            throw null;
        } else {
            if (fanIndex == collection.size() - 1) {
                Iterable iterable = this.fanImages;
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        this.fadeTo((View) iterator.next(), this.fanDimAlpha, 5L);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                    throw null;
                }
            }

            List fanImages = this.fanImages;
            if (fanImages != null) {
                this.fadeTo((View) fanImages.get(this.getRemoteData().getFanIndex()), 1.0F, 80L);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
                throw null;
            }
        }
    }

    public final void sendCurrentState() {
        if (!this.sendEnabled) {
            return;
        } else {
            int mode = this.getRemoteData().getModeIndex();
            // A mode listed in getModesWithoutFan() sends -1 for fan, and a mode without
            // temperature sends -1 for temp, so the stored values do not change the command key in
            // those modes.
            int fan = ArraysKt.contains(this.getRemoteData().getModesWithoutFan(), this.getRemoteData().getModeIndex()) ? -1 : this.getRemoteData().getFanIndex();
            int temp = this.isNoTemp() ? -1 : this.getRemoteData().getTemperature();
            IrCommand key = new IrCommand(mode, fan, temp);
            String code = this.getRemoteData().getIrCode(key);
            // getIrCode may have no code for this combination; then nothing is sent, there is no
            // vibration, and nothing is saved.
            if (code != null) {
                this.transmitIrCode(code);
            }
        }
    }

    /**
     * Raises the selected mode's image to alpha 1 and dims the others to modeDimAlpha over 100 ms.
     * Then it shows either the temperature text or the no-temperature text, depending on
     * isNoTemp().
     */
    public final void updateModeImages() {
        Iterable iterable = this.modeImages;
        if (iterable != null){
            int i = 0;
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int next = i + 1;
                // Guards the running index against int overflow; with four images it is never
                // negative.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ImageView imageView = (ImageView) element;
                // For example, with mode index 2 the images get alphas 0.04, 0.04, 1, 0.04.
                float alpha = i == this.getRemoteData().getModeIndex() ? 1 : this.modeDimAlpha;
                ArrayList images = this.modeImages;
                if (images != null) {
                    this.fadeTo((View) images.get(i), alpha, 100L);
                    i = next;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
                    throw null;
                }
            }

            View view;
            // INVISIBLE keeps the layout space while the two texts swap.
            if (this.isNoTemp()) {
                view = this.temperatureText;
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                    view = this.noTempText;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("noTempView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tempText");
                    throw null;
                }
            } else {
                view = this.temperatureText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    view = this.noTempText;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("noTempView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tempText");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
            throw null;
        }
    }

    /**
     * Formats the stored temperature in Celsius, so 24 becomes "24°C"; it is called after every
     * temperature change and on restore.
     */
    public final void updateTemperatureText() {
        TextView textView = this.temperatureText;
        if (textView != null) {
            textView.setText(this.getRemoteData().getTemperature() + "\u00b0C");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tempText");
            throw null;
        }
    }

    /**
     * Needs modeImages, fanImages, irShowImage, turnOffScreen and preferences already set, so
     * onCreate calls it last. It makes all images visible and dims them, loads the saved
     * temperature, mode and fan into the RemoteState, and redraws.
     */
    public final void restoreState() {
        Iterable iterable = this.modeImages;
        if (iterable != null) {
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                ((ImageView) element).setVisibility(View.VISIBLE);
                ((ImageView) element).setAlpha(this.modeDimAlpha);
            }

            iterable = this.fanImages;
            if (iterable != null) {
                iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ((ImageView) element).setVisibility(View.VISIBLE);
                    ((ImageView) element).setAlpha(this.fanDimAlpha);
                }

                ImageView imageView = this.irShowImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    View view = this.turnOffScreen;
                    if (view != null) {
                        // A duration of 0 sets the overlay's alpha on the next frame without a
                        // visible fade.
                        this.fadeTo(view, this.screenOffAlpha, 0L);
                        RemoteState data = this.getRemoteData();
                        // The reset runs before the saved temperature is written, so the loaded
                        // value replaces whatever the reset leaves.
                        this.getRemoteData().resetTempState();
                        SharedPreferences prefs = this.preferences;
                        if (prefs != null) {
                            // The file and keys are not per remote, so a value saved by one remote
                            // is restored into another. Defaults apply only when a key is absent:
                            // 22 for temperature, 0 for mode and getDefaultFanIndex() for fan.
                            data.setTemperature(prefs.getInt(this.tempKey, 22));
                            data = this.getRemoteData();
                            this.getRemoteData().resetModeState();
                            prefs = this.preferences;
                            if (prefs != null) {
                                data.setModeIndex(prefs.getInt(this.modeKey, 0));
                                data = this.getRemoteData();
                                // The default fan index is read after the mode has been set, so it
                                // reflects the restored mode when no fan value is stored.
                                int defaultFan = this.getRemoteData().getDefaultFanIndex();
                                prefs = this.preferences;
                                if (prefs != null) {
                                    data.setFanIndex(prefs.getInt(this.fanKey, defaultFan));
                                    // Fan images are drawn first, then the text, then the modes.
                                    // updateModeImages also picks which temperature text is
                                    // visible, so it must follow updateTemperatureText.
                                    this.updateFanImages();
                                    this.updateTemperatureText();
                                    this.updateModeImages();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("turnOffScreenView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }

                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fanImagesArray");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modeImagesArray");
        }

        throw null;
    }

    /**
     * True when the current mode index appears in getModesWithoutTemp().
     */
    public final boolean isNoTemp() {
        return ArraysKt.contains(this.getRemoteData().getModesWithoutTemp(), this.getRemoteData().getModeIndex());
    }

    /**
     * ViewPropertyAnimator starts by itself on the next frame, and a new call on the same view
     * replaces the running alpha animation.
     */
    public final void fadeTo(View img, float alpha, long duration) {
        Intrinsics.checkNotNullParameter(img, "img");
        img.animate().alpha(alpha).setDuration(duration);
    }

    public final void fadeView(View v, boolean fadeIn, long duration) {
        if (fadeIn) {
            Animation animation = FadeAnimations.fade(0.0F, 1.0F, duration);
            v.startAnimation(animation);
            v.setVisibility(View.VISIBLE);
        } else if (v.getAlpha() != 0.0F && v.getVisibility() != View.INVISIBLE) {
            Animation animation = FadeAnimations.fade(1.0F, 0.0F, duration);
            // The listener receives the view and the code 9 and handles what happens when the
            // fade-out ends.
            animation.setAnimationListener(new VisibilityAnimationListener(v, 9));
            v.startAnimation(animation);
        }

    }

    /**
     * Takes a string of hex words separated by single spaces and needs at least four of them: word
     * two gives the carrier and every word after word four is a pulse length.
     */
    public final void transmitIrCode(String irCode) {
        Intrinsics.checkNotNullParameter(irCode, "irCode");
        // The vibration happens before the length check, so a string shorter than 5 characters
        // still vibrates but sends nothing and saves nothing.
        AppHelper.vibrate(this);
        if (irCode.length() != 0 && irCode.length() >= 5) {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences != null) {
                // The setting is saved before sending. restoreState therefore reloads the last
                // setting that reached this point, whether or not the device has an IR emitter.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    editor.putInt(this.modeKey, this.getRemoteData().getModeIndex());
                    editor.putInt(this.fanKey, this.getRemoteData().getFanIndex());
                    editor.putInt(this.tempKey, this.getRemoteData().getTemperature());
                    editor.apply();
                }

                Handler handler = new Handler(Looper.getMainLooper());
                ImageView imageView = this.irShowImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    // irShowImage is shown now, and a HideIrImageTask built with code 25 and this
                    // activity is posted to run 250 ms later on the main thread.
                    handler.postDelayed(new HideIrImageTask(25, this), 250L);
                    Pattern pattern = Pattern.compile(" ");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(irCode);
                    List parts;
                    // A string with no space becomes a one-element list and later fails at the
                    // third remove(0). A double space produces an empty word, which
                    // Integer.parseInt rejects with NumberFormatException.
                    if (!matcher.find()) {
                        parts = CollectionsKt.listOf(irCode);
                    } else {
                        // split on single spaces, keeping empty pieces
                        ArrayList pieces = new ArrayList<>(10);
                        int start = 0;
                        do {
                            pieces.add(irCode.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        pieces.add(irCode.subSequence(start, irCode.length()).toString());
                        parts = pieces;
                    }
                    String[] tokens;
                    List trimmed;
                    if (!parts.isEmpty()) {
                        // The iterator starts after the last element and walks back past empty
                        // pieces. For "a b  " the pieces are ["a","b","",""]. The walk stops on
                        // "b" at index 1, nextIndex() returns 1, and take(2) leaves ["a","b"].
                        ListIterator iterator = parts.listIterator(parts.size());

                        // drop trailing empty pieces
                        while(iterator.hasPrevious() && ((CharSequence)iterator.previous()).length() == 0) {
                        }

                        trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    } else {
                        trimmed = EmptyList.INSTANCE;
                    }

                    // hex words: the first is skipped, the second gives the carrier, the next two are skipped
                    tokens = (String[]) trimmed.toArray(new String[0]);
                    // A mutable copy is needed because the first four words are removed in place,
                    // which shifts the rest down.
                    ArrayList<String> words = new ArrayList<String>(Arrays.asList(Arrays.copyOf(tokens, tokens.length)));
                    words.remove(0);
                    String carrierWord = words.remove(0);
                    CharsKt.checkRadix(16);
                    int carrierValue = Integer.parseInt(carrierWord, 16);
                    words.remove(0);
                    words.remove(0);
                    // For a carrier word "006D" (109): 109 × 0.241246 ≈ 26.296, the integer
                    // frequency is 1000000 / 26.296 = 38028, and the period is 1000000 / 38028 =
                    // 26.
                    int frequency= (int) (1000000 /(carrierValue*0.241246));
                    int period= 1000000/frequency;
                    int[] durations=new int[words.size()];
                    for(int i=0;i<words.size();i++){
                        String word = words.get(i);
                        CharsKt.checkRadix(16);
                        // Each remaining word counts carrier periods. With period 26, the word
                        // "0010" (16) gives 416, which transmit reads as microseconds, alternating
                        // on and off.
                        durations[i]=Integer.parseInt(word, 16)*period;
                    }
                    ConsumerIrManager manager = null;
                    // getSystemService can return null or another type, so the cast is done only
                    // after an instanceof check. A missing service then reaches the toast instead
                    // of throwing.
                    Object systemService = getSystemService(Context.CONSUMER_IR_SERVICE);
                    if (systemService instanceof ConsumerIrManager) {
                        manager = (ConsumerIrManager) systemService;
                    }
                    if (manager != null && manager.hasIrEmitter()){
                        manager.transmit(frequency,durations);
                    } else {
                        Toast.makeText(this,"Device does not support IR",Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("irShowImg");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
    }

    public final void setAlternative_screen(View alternativeScreen) {
        Intrinsics.checkNotNullParameter(alternativeScreen, "<set-?>");
        this.alternativeScreen = alternativeScreen;
    }

    public final void setAlternative_needHelp(View alternativeHelp) {
        Intrinsics.checkNotNullParameter(alternativeHelp, "<set-?>");
        this.alternativeHelp = alternativeHelp;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_remote_close_up6);
        // Without the extra, id is -1 and remoteData stays unset, so the first getRemoteData()
        // call below (initModes) throws. An id outside RemoteRegistry.remotes throws at the array
        // access.
        int id = this.getIntent().getIntExtra("id", -1);
        if (id != -1) {
            this.remoteId = id;
            // The id must index RemoteRegistry.remotes, or this throws ArrayIndexOutOfBoundsException.
            RemoteState selected = RemoteRegistry.remotes[id];
            Intrinsics.checkNotNullParameter(selected, "<set-?>");
            remoteData = selected;
        }

        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        View irShow = this.findViewById(R.id.irShow);
        Intrinsics.checkNotNullExpressionValue(irShow, "findViewById(...)");
        irShowImage = (ImageView) irShow;
        View turnOffScreen = this.findViewById(R.id.turnOffScreen);
        Intrinsics.checkNotNullExpressionValue(turnOffScreen, "findViewById(...)");
        this.turnOffScreen = turnOffScreen;
        View temperatureTextView = this.findViewById(R.id.temperatureTextView);
        Intrinsics.checkNotNullExpressionValue(temperatureTextView, "findViewById(...)");
        temperatureText = (TextView) temperatureTextView;
        View noTemp = this.findViewById(R.id.noTemp);
        Intrinsics.checkNotNullExpressionValue(noTemp, "findViewById(...)");
        noTempText = (TextView) noTemp;
        // The overlay is made visible here, and restoreState later sets its alpha to
        // screenOffAlpha.
        turnOffScreen.setVisibility(View.VISIBLE);
        View[] modeViews = new ImageView[]{this.findViewById(R.id.modeImg0), this.findViewById(R.id.modeImg1), this.findViewById(R.id.modeImg2), this.findViewById(R.id.modeImg3)};
        this.modeImages = CollectionsKt.arrayListOf(modeViews);
        // initModes runs on the selected RemoteState before any of its mode data is read.
        this.getRemoteData().initModes();
        View[] fanViews = new ImageView[]{this.findViewById(R.id.fan0), this.findViewById(R.id.fan1), this.findViewById(R.id.fan2), this.findViewById(R.id.fan3), this.findViewById(R.id.fan4)};
        this.fanImages = CollectionsKt.arrayListOf(fanViews);
        // keep only as many fan images as the remote has fan speeds
        int excess = this.fanImages.size() - this.getRemoteData().getFanCount();

        // Five fan images exist. A remote with 3 fan speeds gives excess 2, which removes fan4 and
        // fan3; a count of 5 or more removes none.
        for (int i = 0; i < excess; ++i) {
            this.fanImages.remove(this.fanImages.size() - 1);
        }

        // fanAuto is appended after the trim, so its index is getFanCount() when the count is at
        // most five.
        this.fanImages.add((ImageView) this.findViewById(R.id.fanAuto));

        Button turnOff = this.findViewById(R.id.turnOff);
        // Every button gets a handler bound to this activity with its own integer code, from 0 to
        // 10. The handler uses the code to pick the action.
        turnOff.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 0));

        Button tempUp = this.findViewById(R.id.tempUp);
        tempUp.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 2));

        Button tempDown = this.findViewById(R.id.tempDown);
        tempDown.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 3));

        Button mode = this.findViewById(R.id.mode);
        mode.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 4));

        Button fan = this.findViewById(R.id.fan);
        fan.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 5));

        Button back = this.findViewById(R.id.backBtn);
        back.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 6));
        View alternativeTurnOn = this.findViewById(R.id.alternative_turnon_btn);
        alternativeTurnOn.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 7));
        View cancel = this.findViewById(R.id.cancel);
        cancel.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 8));
        View helpTurnon= this.findViewById(R.id.help_turnon_txt);
        helpTurnon.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 9));
        View exitHelp= this.findViewById(R.id.exit_help_screen);
        exitHelp.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 10));
        switchAnimationButton = this.findViewById(R.id.switchAnimation);
        switchAnimationButton.setOnClickListener(new RemoteCloseUp6ClickHandler(this, 1));

        this.setAlternative_screen(this.findViewById(R.id.turnon_help_screen));
        this.setAlternative_needHelp(this.findViewById(R.id.alternative_help));
        // Preferences must be assigned before restoreState, which reads them. The name is fixed,
        // so every remote uses the same file.
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        preferences = sharedPreferences;
        this.restoreState();
        AppHelper.showPrompt(this);
        AppHelper.blinkButton(switchAnimationButton);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // elapsedRealtime keeps counting during deep sleep and ignores wall-clock changes, so the
        // gap measured in onResume is reliable.
        this.pausedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ++this.resumeCount;
        if (this.resumeCount == 1) {
            return;
        } else {
            // Redraw the setting, which RemoteAnimation may have changed in the shared remote data.
            this.updateTemperatureText();
            this.updateModeImages();
            // Every fan image is dimmed at once first, because updateFanImages raises only the
            // selected image unless the auto index is selected.
            for (Object fanImage : this.fanImages) {
                this.fadeTo((View) fanImage, this.fanDimAlpha, 0L);
            }
            this.updateFanImages();
            // show the prompt again only after a long absence
            int promptDelay = 25000;
            // For example, paused at 100000 ms and resumed at 130000 ms gives an elapsed time of
            // 30000, which is more than 25000, so the prompt is shown; a 10-second absence does
            // not show it.
            long elapsed = SystemClock.elapsedRealtime() - this.pausedAt;
            if (elapsed > promptDelay){
                AppHelper.showPrompt(this);
            }
        }
    }
}
