/*
 * Detail screen for one tips entry. It reads the index passed under the extra posi and shows that
 * entry's description and image from MainTips' static arrayList, beside a native ad. Any exception
 * during setup, including a missing extra or an index past the end, sends the user to
 * ReeteActivity. Rediro opens a new copy for the following index. With seven tips, tapping it on
 * index 6 asks for index 7, which throws in onCreate and redirects.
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

public class Main3Activity extends nativeAdsNative {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // One try wraps all setup, so a failure anywhere here skips the remaining views and ends
        // in the catch.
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

            // getInt gives 0 if posi is absent, while a launch with no extras makes getExtras null
            // and throws into the catch.
            int position = getIntent().getExtras().getInt("posi");
            // Kept for Rediro: showing index 2 makes the next tap open index 3.
            nextPosition = position + 1;
            // Only MainTips.onCreate fills this static list, so it is empty unless that screen has
            // run in this process.
            textView.setText(MainTips.arrayList.get(position).getDesc());
            imageView.setImageResource(MainTips.arrayList.get(position).getAvatar());

            textView.setMovementMethod(new ScrollingMovementMethod());
        } catch (Exception e) {
            startActivity(new Intent(Main3Activity.this, ReeteActivity.class));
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
     * Stacks a new instance for the next index; any exception from starting it is ignored and the
     * current screen stays as it is.
     */
    public void Rediro (View view) {
        try {
            Intent intent = new Intent(Main3Activity.this, Main3Activity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("posi", nextPosition);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
