/*
 * Stand-in for Google Mobile Ads' interstitial (not served here): a load hands back a stand-in
 * ad at once, and show() only records that it was shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        shown = true;
    }

    public boolean wasShown() {
        return shown;
    }
}
