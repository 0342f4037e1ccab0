/*
 * Character list screen. It fills the shared static arrayList with ten Contact entries, shows each
 * as an image-and-name row through ContactAdapter, and on a tap opens Main2Activity with the row's
 * position under posi. Main2Activity reads straight from that static list, so the order and
 * contents here decide what each detail screen and its next button show. Like the other screens,
 * it calls loadInters, loads a native ad that swaps the progress bar for the scroll view, and
 * applies the csfont.otf font.
 */
package com.daltarix.snipysm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

public class MainActivity extends nativeAdsNative {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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

            // Reveals the content even when the ad fails, so a failed ad does not leave the list
            // hidden behind the progress bar.
            @Override
            public void onError(Ad ad, AdError adError) {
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
        // Ids run from 1 while list positions run from 0, so each id equals its position plus 1.
        // This order decides which entry Main2Activity's next button shows after each one.
        arrayList.add(new Contact(1, "Senpai", R.drawable.char1, "The Japanese word \"senpai\" refers to someone who has seniority over someone else. For example, if you are a first-year student, all second-year and third-year students are your \"senpai\". If you start working at a new job, any co-worker who has been employed at the workplace longer than you is your \"senpai\"."));
        arrayList.add(new Contact(2, "Ryoba", R.drawable.char2, "Ryoba Aishi is the mother of Ayano Aishi, the protagonist of Yandere Simulator. Ryoba attended the same school as her daughter in the late 80s. She has lived in the same neighborhood for her entire life.\n\n"));
        arrayList.add(new Contact(3, "Yandere-chan", R.drawable.char3, "Ayano Aishi is the protagonist of Yandere Simulator. She is known as \"Yandere-chan\" to players of the game, and has been given the cute nickname \"Yan-chan\" by her classmates."));
        arrayList.add(new Contact(4, "Megami", R.drawable.char4, "Megami is the heiress to Saikou Corp, the most powerful business conglomerate in Japan. She is impossibly wealthy, a certified genius"));
        arrayList.add(new Contact(5, "Osana", R.drawable.char5, "Osana and Senpai have been close friends ever since they were very young children. They have always lived next-door to each other, and have always walked to school together.\n\n"));
        arrayList.add(new Contact(6, "Osoro", R.drawable.char6, "Osoro is the leader of the school's gang of delinquents. Very little is known about her past, or her goals. She has been known to be violent, so most people tend to stay away from her out of fear."));
        arrayList.add(new Contact(7, "Amai", R.drawable.char7, "Amai is the president of the school's cooking club. Her culinary skills are far beyond her age, and nothing makes her happier than seeing people enjoy the food that she has prepared."));
        arrayList.add(new Contact(8, "Asu Rito", R.drawable.char8, "Asu is the president of the school's sports club. She's the top student athlete in the region, and many of her classmates predict that she'll be winning gold medals at the Olympics in a few years."));
        arrayList.add(new Contact(9, "Kizana", R.drawable.char9, "Kizana is the president of the school's drama club. Her short-term goal is to be the most popular girl in school, and her long-term goal is to be the most famous actress who has ever lived."));
        arrayList.add(new Contact(10, "Oka Ruto", R.drawable.char10, "Oka is the president of the school's occult club. She is completely convinced that ghosts, demons, and black magic really exist, and wants to dedicate her life to proving that these things are real."));

        // The adapter holds this same static list rather than a copy, so it sees the entries just
        // added.
        ContactAdapter adapter = new ContactAdapter(arrayList);

        ListView listView1 = findViewById(R.id.listview1);
        listView1.setAdapter(adapter);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MainActivity.this, Main2Activity.class);
                Bundle bundle = new Bundle();
                // Passes the 0-based row position, not the Contact id. Tapping the first row sends
                // 0, which Main2Activity uses to index arrayList directly.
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
     * Inner class so getView can use the activity's getLayoutInflater; it adapts a list of Contact
     * objects to the ListView.
     */
    class ContactAdapter extends BaseAdapter {

        ArrayList<Contact> item;

        ContactAdapter(ArrayList<Contact> item) {
            this.item = item;
        }

        @Override
        public int getCount() {
            return item.size();
        }

        /**
         * Returns the name, not the Contact, so getItem gives a String.
         */
        @Override
        public String getItem(int position) {

            return item.get(position).getNom();
        }

        /**
         * Returns the Contact id, so the id passed to onItemClick is 1 for the first row.
         */
        @Override
        public long getItemId(int position) {

            return item.get(position).getId();
        }

        /**
         * Inflates a new ligne row on every call and ignores convertView, so rows are never
         * recycled. With a null root, the row's own root layout params are not applied against the
         * list.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = getLayoutInflater().inflate(R.layout.ligne, null);

            ImageView img = row.findViewById(R.id.img);
            TextView txt = row.findViewById(R.id.txt);

            img.setImageResource(item.get(position).getAvatar());
            txt.setText(item.get(position).getNom());

            return row;

        }
    }

    /**
     * Public and static so Main2Activity can index it by the posi extra without the data being
     * passed in the Intent.
     */
    public static ArrayList<Contact> arrayList = new ArrayList<Contact>();


}
