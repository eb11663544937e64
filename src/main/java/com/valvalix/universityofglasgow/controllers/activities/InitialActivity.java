/*
 * Decides where each launch goes. It loads the on-boarding hint data, reads a stored flag, and
 * starts either the on-boarding screen or the main tab screen, then closes itself.
 */
package com.valvalix.universityofglasgow.controllers.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.OnBoardingManager;

/**
 * Handles the launch of the application, by checking to see if a particular shared preference is set or not and thus, whether to do the on boarding.
 */

public class InitialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.initial_layout);
        /* Load on boarding info */
        OnBoardingManager.getSharedInstance().load(getApplicationContext());

        /* Default view controller to show */
        Intent intentToDisplay;

        /* Determine what view controller to init */
        boolean displayedIntro = getApplicationContext().getSharedPreferences("UofGPrefs", Context.MODE_PRIVATE).getBoolean("IntroDisplayed", false);

        /* If it hasn't been displayed yet, display it */
        if (displayedIntro == false) {
            // The flag is stored under "IntroDisplayed" in the "UofGPrefs" file, which are the
            // keys OnBoardingActivity writes. A missing flag reads as false, so a first launch
            // comes here.
            intentToDisplay = new Intent(this, OnBoardingActivity.class);
        } else {
            intentToDisplay = new Intent(this, MainActivity.class);
        }

        startActivity(intentToDisplay);
        // Finishing removes this routing screen from the back stack, so Back from the started
        // screen does not return to it.
        finish();
    }
}
