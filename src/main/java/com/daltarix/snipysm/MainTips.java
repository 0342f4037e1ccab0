/*
 * Tips list screen. It fills the shared static arrayList with seven Tips entries, shows each one's
 * name through TipsAdapter, and on a tap opens Main3Activity with the row's position under posi.
 * Main3Activity reads from that static list directly, so its order here is the order the next
 * button walks. The screen also calls loadInters, loads a native ad that swaps the progress bar
 * for the scroll view, and applies the csfont.otf font.
 */
package com.daltarix.snipysm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import me.anwarshahriar.calligrapher.Calligrapher;

public class MainTips extends nativeAdsNative {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        loadInters();

        final ScrollView sview = findViewById(R.id.SCROLLER_ID);
        final ProgressBar pBar = findViewById(R.id.progressBar2);

        // The listener is attached before loadAd below, so none of its callbacks are missed.
        nativeAd = new NativeAd(this, getString(R.string.fb));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
                pBar.setVisibility(View.INVISIBLE);
                sview.setVisibility(View.VISIBLE);
            }

            // Reveals the content even when the ad fails, so the list is not left behind the
            // progress bar.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                pBar.setVisibility(View.INVISIBLE);
                sview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad other than the one held in nativeAd before handing it
                // to the inherited inflateAd.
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
        // Runs after setContentView, so the font reaches the views already inflated.
        new Calligrapher(this).setFont(this, "csfont.otf", true);


        // the list is static, so drop entries left from an earlier visit
        arrayList.clear();
        // Ids start at 1 and positions at 0, so each id equals its position plus 1. Every entry
        // uses the same bdo drawable, which Main3Activity shows as its image.
        arrayList.add(new Tips(1, "First Floor", R.drawable.bdo, "There are five entrances to the school: one in the front, two on each side, and two in the back. The plaza is also located in the middle of the first floor; this is where nearly all students gather to gossip in the morning"));
        arrayList.add(new Tips(2, "Second Floor", R.drawable.bdo, "It contains many rooms, including classrooms, club meeting rooms and a cafeteria, where twelve students gather to gossip at lunch."));
        arrayList.add(new Tips(3, "Third Floor", R.drawable.bdo, "The third floor is the third level of Akademi High School. \nThe player can access the rooftop from the stairs of the third floor."));
        arrayList.add(new Tips(4, "Rooftop", R.drawable.bdo, "The rooftop is a location at the top of Akademi High School. It is located above all three stories of the main building"));
        arrayList.add(new Tips(5, "Martial Arts Club", R.drawable.bdo, "The Martial Arts Club room is located in the northern wing of the second floor. The room has dark green walls with a light green rim and tatami mats. In the middle of the room is a large grey-green mat"));
        arrayList.add(new Tips(6, "Occult Club", R.drawable.bdo, "The room is located on the first floor in the northern wing. The floor has a purple and black checkerboard color scheme, and the walls are purple as well. On the floor is a large black rug decorated with an inverted pentacle and ten candles around it."));
        arrayList.add(new Tips(7, "Cooking Club", R.drawable.bdo, "This room is located in the northern wing of the first floor. It is divided into two sections, a kitchen and a dining area, by a partial interior wall against the kitchen counter. The kitchen has a pink-and-white checkered floor with pink walls, as well as matching pink countertops and appliances"));

        // The adapter holds this same static list rather than a copy, so it sees the entries just
        // added.
        TipsAdapter adapter = new TipsAdapter(arrayList);

        ListView listView1 = findViewById(R.id.listview1);
        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MainTips.this, Main3Activity.class);
                Bundle bundle = new Bundle();
                // Passes the 0-based row position, not the Tips id; the first row sends 0, which
                // Main3Activity uses as a direct index.
                bundle.putInt("posi", position);
                intent.putExtras(bundle);
                startActivity(intent);
                // The detail screen is started first; any exception from showing the interstitial
                // is ignored.
                try {
                    interstitialAd.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Inner class so getView can use the activity's getLayoutInflater; it adapts Tips objects to
     * the ListView, showing only their titles.
     */
    class TipsAdapter extends BaseAdapter {

        ArrayList<Tips> item;

        TipsAdapter(ArrayList<Tips> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        /**
         * Returns the title, not the Tips object, so getItem gives a String.
         */
        @Override
        public String getItem(int position) {

            return item.get(position).getNom();
        }

        /**
         * Returns the Tips id, so onItemClick receives 1 as the id for the first row.
         */
        @Override
        public long getItemId(int position) {

            return item.get(position).getId();
        }

        /**
         * Inflates a fresh ligne1 row each call and ignores convertView. Unlike ContactAdapter, it
         * fills only the txt view, so the avatar does not appear in the list.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = getLayoutInflater().inflate(R.layout.ligne1, null);

            TextView txt = row.findViewById(R.id.txt);

            txt.setText(item.get(position).getNom());

            return row;

        }
    }

    /**
     * Public and static so Main3Activity can read entries by the posi index without them being
     * passed in the Intent.
     */
    public static ArrayList<Tips> arrayList = new ArrayList<Tips>();

}
