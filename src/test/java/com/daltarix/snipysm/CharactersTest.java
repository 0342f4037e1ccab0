/*
 * Tests the characters flow: home, the list of ten characters, a character page and the fallback
 * screen. No navigation happens for real; follow reads the intent a screen last started, checks
 * its target class and builds that activity anew from the same intent, so extras such as posi
 * carry over. The helpers open, follow, drawableOf and next are shared with AdsTest and TipsTest.
 */
package com.daltarix.snipysm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharactersTest {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup runs the lifecycle through resume; idling the main looper then runs posted work
        // such as the stub ad's load callback, which later checks rely on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Checks that {@code from} started {@code screen} last, and opens it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static int drawableOf(ImageView image) {
        // Gives the resource id the drawable was created from, so images are compared by id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Presses the page's Next button. */
    static void next(Activity page) {
        // Assumes the scroller's only child is a column whose last child is the Next button.
        ViewGroup column = (ViewGroup) ((ViewGroup) page.findViewById(R.id.SCROLLER_ID)).getChildAt(0);
        column.getChildAt(column.getChildCount() - 1).performClick();
    }

    static MainActivity openCharacters() {
        Main1Activity home = HomeNavigationTest.startHome();
        HomeNavigationTest.button(home, 0).performClick();
        return follow(home, MainActivity.class);
    }

    @Test
    public void listShowsTenCharactersWithTheirOwnAvatars() {
        ListView list = openCharacters().findViewById(R.id.listview1);
        int[] avatars = {R.drawable.char1, R.drawable.char2, R.drawable.char3, R.drawable.char4, R.drawable.char5,
                R.drawable.char6, R.drawable.char7, R.drawable.char8, R.drawable.char9, R.drawable.char10};
        // The adapter holds ten entries while the list lays out more than one child, so data and
        // rendering are both checked.
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < 10; i++) {
            // Rows are built straight from the adapter, so rows off screen are checked too.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(avatars[i], drawableOf((ImageView) row.findViewById(R.id.img)));
            assertFalse(((TextView) row.findViewById(R.id.txt)).getText().toString().isEmpty());
        }
        // getItem gives the row's name string.
        assertEquals("Senpai", list.getAdapter().getItem(0));
    }

    @Test
    public void tapOpensThatCharacterAndNextStepsOn() {
        MainActivity characters = openCharacters();
        ListView list = characters.findViewById(R.id.listview1);
        // Position 2 is the third character, so the page is expected to show char3 and the Ayano
        // Aishi text.
        list.performItemClick(null, 2, list.getAdapter().getItemId(2));
        // Two interstitials: one from the Characters button on home and one from this tap.
        assertEquals(2, HomeNavigationTest.interstitialsShown());
        Main2Activity page = follow(characters, Main2Activity.class);
        assertTrue(((TextView) page.findViewById(R.id.textView)).getText().toString().startsWith("Ayano Aishi"));
        assertEquals(R.drawable.char3, drawableOf((ImageView) page.findViewById(R.id.imageView)));
        next(page);
        // Next from position 2 asks for posi 3, one step on.
        assertEquals(3, shadowOf(page).getNextStartedActivity().getExtras().getInt("posi"));
    }

    @Test
    public void nextPastTheLastCharacterFallsBack() {
        MainActivity characters = openCharacters();
        ((ListView) characters.findViewById(R.id.listview1)).performItemClick(null, 9, 10);
        Main2Activity page = follow(characters, Main2Activity.class);
        assertEquals(R.drawable.char10, drawableOf((ImageView) page.findViewById(R.id.imageView)));
        next(page);
        // Next from the last character asks for a page with no entry, which then starts the
        // fallback screen itself.
        Main2Activity beyond = follow(page, Main2Activity.class);
        follow(beyond, ReeteActivity.class);
    }

    @Test
    public void pageWithoutExtrasOpensFallbackScreen() {
        Main2Activity page = open(Main2Activity.class, new Intent());
        ReeteActivity fallback = follow(page, ReeteActivity.class);
        // The fallback layout's first content child holds the not_found text.
        TextView message = (TextView) ((ViewGroup) fallback.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(fallback.getString(R.string.not_found), message.getText().toString());
    }
}
