/*
 * Receives the outcome of an interstitial ad load and stores it in AppHelper.interstitialAd, the
 * shared slot other code reads.
 */
package app.config;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;

    public InterstitialLoadCallback(int kind) {
        this.kind = kind;

    }

    /**
     * On failure the slot is set to null. Every kind behaves the same here and in onAdLoaded.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Handle the error.
        switch (this.kind) {
            case 0:
                AppHelper.interstitialAd = null;
                break;
            default:
                AppHelper.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {

        switch (this.kind) {
            case 0:
                // A new load replaces any ad already held.
                AppHelper.interstitialAd = interstitialAd;
                break;
            default:
                AppHelper.interstitialAd = interstitialAd;
                break;
        }

    }
}
