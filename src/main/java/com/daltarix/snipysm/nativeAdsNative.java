package com.daltarix.snipysm;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen that shows ads: holds the native ad and the interstitial, and puts a loaded
 * native ad into the screen's ad container (native_ad_container, outside its ScrollView).
 */
public class nativeAdsNative extends Activity {

    protected static final String TAG = nativeAdsNative.class.getSimpleName();

    protected NativeAd nativeAd;
    protected InterstitialAd interstitialAd;

    /**
     * Creates the interstitial for its placement and starts loading it; show() is called on
     * navigation.
     */
    public void loadInters() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inters));
        interstitialAd.loadAd();
    }

    public void inflateAd(NativeAd nativeAd) {
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        View adView = getLayoutInflater().inflate(R.layout.native_ad, adContainer, false);
        adContainer.addView(adView);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, clickableViews);
    }
}
