/*
 * Builds the five main tab controllers and hands them to the tab bar once the inherited setup has
 * created the bar.
 */
package com.valvalix.universityofglasgow.controllers.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.valvalix.universityofglasgow.controllers.fragments.FavouritesController;
import com.valvalix.universityofglasgow.controllers.fragments.GoingController;
import com.valvalix.universityofglasgow.controllers.fragments.ThinkMainController;
import com.valvalix.universityofglasgow.controllers.fragments.UniversityOfGlasgowController;
import com.valvalix.universityofglasgow.controllers.fragments.WantController;
import com.valvalix.universityofglasgow.models.CheckboxManager;
import com.valvalix.universityofglasgow.models.FavouritesManager;
import com.valvalix.universityofglasgow.support.interfaces.CustomTabBarItemContentInterface;

import java.util.ArrayList;

public class MainActivity extends CustomTabBarActivity {
    ArrayList<CustomTabBarItemContentInterface> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both managers get the application context before super.onCreate, so it is set before any
        // tab content is created.
        FavouritesManager.getSharedInstance().setContext(getApplicationContext());
        CheckboxManager.getSharedInstance().setContext(getApplicationContext());
        // Portrait is requested before the inherited setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs every time the activity comes back, and the null check builds the tabs
        // only the first time. By then onCreate has already created the tab bar fragment. List
        // order sets the tab indices: 0 thinking, 1 want, 2 UofG, 3 going, 4 saved.
        if(fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new ThinkMainController());
            fragments.add(new WantController());
            fragments.add(new UniversityOfGlasgowController());
            fragments.add(new GoingController());
            fragments.add(new FavouritesController());

            setTabControllers(fragments);
        }
    }
}
