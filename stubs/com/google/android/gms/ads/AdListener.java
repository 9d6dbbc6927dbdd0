package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener (ads are not rebuilt here): InterstitialAd calls
 * onAdClosed once its (empty) ad has been shown.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
