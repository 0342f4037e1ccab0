/*
 * Stand-in for the ad network's SDK (an ad service, not rebuilt): loadAd marks the interstitial
 * loaded, show logs it and clears it.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        Log.i("InterstitialAd", "Interstitial shown: " + placementId);
        loaded = false;
        return true;
    }
}
