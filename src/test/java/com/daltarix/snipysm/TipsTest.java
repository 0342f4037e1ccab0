/*
 * Tests the tips flow the same way CharactersTest tests characters, reusing its follow, next and
 * drawableOf helpers: a list of seven tips, a tip page and the fallback past the last tip.
 */
package com.daltarix.snipysm;

import static com.daltarix.snipysm.CharactersTest.drawableOf;
import static com.daltarix.snipysm.CharactersTest.follow;
import static com.daltarix.snipysm.CharactersTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    static MainTips openTips() {
        Main1Activity home = HomeNavigationTest.startHome();
        HomeNavigationTest.button(home, 1).performClick();
        return follow(home, MainTips.class);
    }

    @Test
    public void listShowsSevenTipNames() {
        ListView list = openTips().findViewById(R.id.listview1);
        assertEquals(7, list.getAdapter().getCount());
        // Row 6 is the last of the seven.
        TextView row = list.getAdapter().getView(6, null, list).findViewById(R.id.txt);
        assertEquals("Cooking Club", row.getText().toString());
    }

    @Test
    public void tapOpensThatTipAndNextStepsOn() {
        MainTips tips = openTips();
        ((ListView) tips.findViewById(R.id.listview1)).performItemClick(null, 0, 1);
        // One interstitial from the Tips button and one from this tap.
        assertEquals(2, HomeNavigationTest.interstitialsShown());
        Main3Activity page = follow(tips, Main3Activity.class);
        assertTrue(((TextView) page.findViewById(R.id.textView)).getText().toString().startsWith("There are five entrances"));
        assertEquals(R.drawable.bdo, drawableOf((ImageView) page.findViewById(R.id.imageView)));
        next(page);
        // Next from the first tip asks for posi 1.
        assertEquals(1, shadowOf(page).getNextStartedActivity().getExtras().getInt("posi"));
    }

    @Test
    public void nextPastTheLastTipFallsBack() {
        MainTips tips = openTips();
        ((ListView) tips.findViewById(R.id.listview1)).performItemClick(null, 6, 7);
        Main3Activity page = follow(tips, Main3Activity.class);
        next(page);
        Main3Activity beyond = follow(page, Main3Activity.class);
        follow(beyond, ReeteActivity.class);
    }
}
