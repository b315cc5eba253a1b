/* Stand-in for the Google Mobile Ads SDK: no ad server can be reached here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads here, so isLoaded() stays false and show() does nothing. */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        // No network: onAdLoaded is never called.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
