/*
 * Splash screen that requests an interstitial ad only while AppHelper.interstitialAd is null. It
 * fades the app icon from 0 to 1 over 2050 ms and then runs DeferredUiAction(this, 1). It also
 * adds one to a stored count of app openings in the "UserChoise" preferences.
 */
package com.weldazo.auxacremotecontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.AppHelper;
import app.config.DeferredUiAction;
import app.config.InterstitialLoadCallback;

final public class SplashScreenActivity extends AppCompatActivity {
   public ImageView myappsIcon;
   public SharedPreferences sharedPreferences;
   public final String userChoicePrefs = "UserChoise";
   public final String entranceCountKey = "Numberentrances";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_splash_screen);
      if (AppHelper.interstitialAd == null) {
         AdRequest adRequest = new AdRequest.Builder().build();
         String interstitialAdUnitId = getString(R.string.interstitial_ad_id);
         InterstitialLoadCallback callback = new InterstitialLoadCallback(1);
         // The load result goes to InterstitialLoadCallback(1); this method does not wait for it.
         InterstitialAd.load( this, interstitialAdUnitId, adRequest, callback );
      }
      this.myappsIcon = findViewById(R.id.myapps);
      myappsIcon.setAlpha(0.0f);
      long fadeDuration = 2050L;
      ViewPropertyAnimator viewPropertyAnimator = myappsIcon.animate().setDuration(fadeDuration);
      // The end action runs only after the 2050 ms fade finishes.
      viewPropertyAnimator.alpha(1.0f).withEndAction(new DeferredUiAction(this,1));
      // Count how many times the app has been opened
      sharedPreferences = getSharedPreferences(userChoicePrefs, Context.MODE_PRIVATE);
      // The count defaults to 0 when missing, so the first opening stores 1.
      int count= sharedPreferences.getInt(entranceCountKey, 0) + 1;
      SharedPreferences.Editor editor = sharedPreferences.edit();
      if(editor !=null){
         editor.putInt(entranceCountKey, count);
      }
      if (editor !=null) {
         // apply() writes asynchronously, so onCreate does not block on disk.
         editor.apply();
      }
   }

}
