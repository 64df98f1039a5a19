package app.config;

/**
 * Both kinds behave the same. A failure clears AppHelper.interstitialAd, and a success replaces it
 * with the loaded ad.
 */
public final class InterstitialLoadCallback extends j4.b_2 {
    public final int kind;

    public InterstitialLoadCallback(int kind) {
        this.kind = kind;

    }

    @Override
    public final void C(z3.j_2 adError) {
        // Handle the error.
        switch (this.kind) {
            case 0:
                // After a failed load, callers find null rather than an earlier ad.
                AppHelper.interstitialAd = null;
                break;
            default:
                AppHelper.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void D(Object obj) {

        switch (this.kind) {
            case 0:
                AppHelper.interstitialAd = (j4.a_2) obj;
                break;
            default:
                AppHelper.interstitialAd = (j4.a_2) obj;
                break;
        }

    }
}
