/*
 * Shows a one-time introduction with a title, a body and a button. Pressing the button stores a
 * flag so later launches skip the introduction, then moves on to the main tab screen.
 */
package com.valvalix.universityofglasgow.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvalix.universityofglasgow.R;

/**
 * Handles the on boarding of a new app user, this needs to be displayed the very first time a user opens the application.
 */

public class OnBoardingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_layout);

        TextView introTitle = (TextView) findViewById(R.id.intro_title_text);
        // All texts come from string resources and replace whatever the layout set.
        introTitle.setText(R.string.ONBOARD_INTRO_TITLE);

        TextView introBody = (TextView) findViewById(R.id.intro_info_text);
        introBody.setText(R.string.ONBOARD_INTRO_BODY);

        Button introButton = (Button) findViewById(R.id.intro_button);
        introButton.setText(R.string.ONBOARD_INTRO_BUTTON);
        introButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Record that we have displayed the on boarding info
                final SharedPreferences settings = getApplicationContext().getSharedPreferences("UofGPrefs", Context.MODE_PRIVATE);
                // The "UofGPrefs" file and "IntroDisplayed" key must match what InitialActivity
                // reads, or the introduction shows on every launch.
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("IntroDisplayed", true);
                // apply() writes to disk in the background but updates the in-memory value at
                // once, so the flag is already set when MainActivity starts.
                editor.apply();

                Intent myIntent = new Intent(OnBoardingActivity.this, MainActivity.class);
                OnBoardingActivity.this.startActivity(myIntent);
                // Finishing keeps Back from returning to the introduction.
                OnBoardingActivity.this.finish();
            }
        });
    }
}
