package com.daltarix.snipysm;

import android.app.Activity;
import android.os.Bundle;

/**
 * Fallback screen, opened by Main2Activity and Main3Activity when a page can't show its entry.
 */
public class ReeteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reete);
    }
}
