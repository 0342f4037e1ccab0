/*
 * Start screen that calls the inherited loadInters, loads a native ad for the fb string resource,
 * and swaps the progress bar for the scroll view once that ad's media finishes downloading or its
 * load fails. Its three View-taking handlers open the character list, open the tips list, or send
 * the user to this app's store page.
 */
package com.daltarix.snipysm;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import me.anwarshahriar.calligrapher.Calligrapher;

public class Main1Activity extends nativeAdsNative {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        loadInters();
        final ScrollView sview = findViewById(R.id.SCROLLER_ID);
        final ProgressBar pBar = findViewById(R.id.progressBar2);


        // The listener is attached before loadAd below, so none of its callbacks are missed.
        nativeAd = new NativeAd(this, getString(R.string.fb));
        nativeAd.setAdListener(new NativeAdListener() {
            // This callback and onError both reveal the content, so the screen becomes usable
            // whether the ad arrives or not.
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
                pBar.setVisibility(View.INVISIBLE);
                sview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                pBar.setVisibility(View.INVISIBLE);
                sview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad other than the one this screen holds in nativeAd,
                // then hands that ad to the inherited inflateAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        });

        nativeAd.loadAd();

        // Runs after setContentView, so the csfont.otf asset is applied to views that already
        // exist.
        new Calligrapher(this).setFont(this, "csfont.otf", true);
    }

    /**
     * Starts the character list before trying the interstitial; any exception from show is
     * ignored, so the navigation already started goes ahead.
     */
    public void contact (View view) {
        startActivity(new Intent(Main1Activity.this, MainActivity.class));
        try {
            interstitialAd.show();
        } catch (Exception e) {
        }

    }

    /**
     * Same order as contact, but opens the tips list.
     */
    public void Tips (View view) {
        startActivity(new Intent(Main1Activity.this, MainTips.class));
        try {
            interstitialAd.show();
        } catch (Exception e) {
        }
    }

    /**
     * Tries the market: URI for this package first; if no activity handles it, the
     * ActivityNotFoundException falls back to the web store URL with the same package name.
     */
    public void aawnona(View view) {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(
                    Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e1) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(
                    Intent.ACTION_VIEW, uri));
        }
    }


}
