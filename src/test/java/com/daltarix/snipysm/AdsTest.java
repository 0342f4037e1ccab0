/*
 * Checks the ad behaviour shared by the screens built on nativeAdsNative, running real activities
 * under Robolectric and opening them through the start helpers of the other test classes. The stub
 * native ad answers on the main looper, and those helpers idle it, so the ad container can be
 * inspected right after opening. Clicks are counted from log lines under the nativeAdsNative tag,
 * and interstitial loading is seen through the interstitialAd field.
 */
package com.daltarix.snipysm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Loaded content means the scroller is visible and the progress bar INVISIBLE rather than
     * GONE, and this holds whether or not an ad arrived.
     */
    static void assertContentShown(nativeAdsNative screen) {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.SCROLLER_ID).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progressBar2).getVisibility());
    }

    @Test
    public void everyScreenShowsTheLoadedNativeAd() {
        // posi 0 picks the first entry, so both page screens show a real entry instead of starting
        // the fallback screen.
        Intent page = new Intent().putExtra("posi", 0);
        nativeAdsNative[] screens = {HomeNavigationTest.startHome(), TipsTest.openTips(), CharactersTest.openCharacters(),
                CharactersTest.open(Main2Activity.class, page), CharactersTest.open(Main3Activity.class, page)};
        for (nativeAdsNative screen : screens) {
            ViewGroup container = screen.findViewById(R.id.native_ad_container);
            // Exactly one child, so an ad view inflated twice into the container fails here.
            assertEquals(1, container.getChildCount());
            TextView title = container.findViewById(R.id.native_ad_title);
            assertEquals(screen.nativeAd.getAdvertiserName(), title.getText().toString());
            assertEquals(screen.nativeAd.getAdBodyText(), ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
            assertEquals(screen.nativeAd.getAdCallToAction(), ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText().toString());
            assertContentShown(screen);
            // The title is one of the views registered as clickable, so each click goes to the ad
            // listener; five screens give the five click lines counted below.
            title.performClick();
        }
        assertEquals(5, ShadowLog.getLogsForTag("nativeAdsNative").stream().filter(log -> log.msg.equals("Native ad clicked!")).count());
    }

    @Test
    public void withoutNetworkNoAdIsShownButTheContentIs() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the stub native ad reports a network error instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main1Activity home = HomeNavigationTest.startHome();
        // No ad view is added on error, yet the content is still revealed, so showing the screen
        // does not wait for an ad.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
        assertContentShown(home);
    }

    @Test
    public void backFromAPageLoadsAnInterstitial() {
        // With no extras these pages start the fallback screen but are not torn down, so
        // onBackPressed can still be called on them.
        Intent page = new Intent();
        nativeAdsNative[] pages = {CharactersTest.open(Main2Activity.class, page), CharactersTest.open(Main3Activity.class, page)};
        for (nativeAdsNative screen : pages) {
            // The interstitial is created only on back navigation, not when the page opens.
            assertNull(screen.interstitialAd);
            screen.onBackPressed();
            assertNotNull(screen.interstitialAd);
        }
    }
}
