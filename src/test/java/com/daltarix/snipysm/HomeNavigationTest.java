/*
 * Tests the home screen: how it looks once loaded and where each of its three buttons leads.
 * Buttons are found by position in the scroller's column, so reordering them in the layout changes
 * what the tests press. Interstitial shows are counted from the stub InterstitialAd's log lines,
 * which appear only when a loaded interstitial is shown.
 */
package com.daltarix.snipysm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    static Main1Activity startHome() {
        Main1Activity home = Robolectric.buildActivity(Main1Activity.class).setup().get();
        // Idling runs the stub native ad's posted load so the screen is in its loaded state.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The home screen's buttons: Characters, Tips, Rate. */
    static Button button(Main1Activity home, int index) {
        // The casts assume the scroller's first child is a ViewGroup whose first three children
        // are Buttons.
        return (Button) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.SCROLLER_ID)).getChildAt(0)).getChildAt(index);
    }

    static int interstitialsShown() {
        // Each shown interstitial writes one line under this tag, and Robolectric resets ShadowLog
        // between tests, so counts start at zero.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void homeOpensWithContentRevealedInCsfont() {
        Main1Activity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.SCROLLER_ID).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.progressBar2).getVisibility());
        for (int i = 0; i < 3; i++) {
            // Robolectric's shadow typeface records the asset path it was created from, which
            // stands in for the family name here.
            assertEquals("csfont.otf", shadowOf(button(home, i).getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void charactersButtonOpensListAndShowsInterstitial() {
        Main1Activity home = startHome();
        button(home, 0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void tipsButtonOpensTipsAndShowsInterstitial() {
        Main1Activity home = startHome();
        button(home, 1).performClick();
        assertEquals(MainTips.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void rateButtonOpensStoreApp() {
        Main1Activity home = startHome();
        button(home, 2).performClick();
        // Robolectric does not check by default that an intent resolves, so the market intent is
        // recorded as started even with no store app.
        assertEquals("market://details?id=com.daltarix.snipysm", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateButtonFallsBackToWebStoreWithoutStoreApp() {
        Application app = RuntimeEnvironment.getApplication();
        String web = "https://play.google.com/store/apps/details?id=com.daltarix.snipysm";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only the web URL gets a handler, and checkActivities(true) makes starting an unresolved
        // intent throw, so the market intent fails and home must fall back to the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        Main1Activity home = startHome();
        button(home, 2).performClick();
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }
}
