/*
 * Detail screen for one character. It reads the list index passed under the extra posi and shows
 * that entry's description and image from MainActivity's static arrayList, next to a native ad.
 * Any exception during setup, such as a missing extra or an index past the end, sends the user to
 * ReeteActivity instead. Rediro opens a new copy of this screen for the following index. With ten
 * characters, tapping it on index 9 asks for index 10, which throws in onCreate and lands on
 * ReeteActivity.
 */
package com.daltarix.snipysm;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import me.anwarshahriar.calligrapher.Calligrapher;

public class Main2Activity extends nativeAdsNative {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // One try covers all setup, so the ad is already requested when a bad index throws further
        // down.
        try {
            new Calligrapher(this).setFont(this, "csfont.otf", true);
            final ScrollView sview = findViewById(R.id.SCROLLER_ID);
            final ProgressBar pBar = findViewById(R.id.progressBar2);

            nativeAd = new NativeAd(this, getString(R.string.fb));
            nativeAd.setAdListener(new NativeAdListener() {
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
                    // Ignores callbacks for an ad other than the current nativeAd.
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

            TextView textView = findViewById(R.id.textView);
            ImageView imageView = findViewById(R.id.imageView);

            // getInt returns 0 when the bundle lacks posi. A launch with no extras makes getExtras
            // return null, and the call throws into the catch.
            int position = getIntent().getExtras().getInt("posi");
            // Kept for Rediro: showing index 3 makes the next tap open index 4.
            nextPosition = position + 1;
            // Only MainActivity.onCreate fills this static list, so it is empty in a process where
            // that screen has not run, and get throws.
            textView.setText(MainActivity.arrayList.get(position).getDesc());
            imageView.setImageResource(MainActivity.arrayList.get(position).getAvatar());

            // Lets the TextView scroll long descriptions itself.
            textView.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
            startActivity(new Intent(Main2Activity.this, ReeteActivity.class));
        }


    }


    /**
     * After the default back handling, calls the inherited loadInters.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loadInters();
    }


    /**
     * Stays 0 if onCreate threw before setting it.
     */
    int nextPosition;
    /**
     * Each tap stacks a new instance on top of this one instead of replacing it; a failure to
     * start it redirects to ReeteActivity.
     */
    public void Rediro (View view) {
        try {
            Intent intent = new Intent(Main2Activity.this, Main2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("posi", nextPosition);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Main2Activity.this, ReeteActivity.class));
        }
    }
}
