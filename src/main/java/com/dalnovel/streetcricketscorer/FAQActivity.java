/*
 * Shows the static FAQ layout, and the screen has no logic of its own.
 */
package com.dalnovel.streetcricketscorer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class FAQActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
    }
}
