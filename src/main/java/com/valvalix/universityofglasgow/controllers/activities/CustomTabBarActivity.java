/*
 * Hosts a tab bar fragment, fills it with the tab controllers a subclass supplies, and swaps the
 * shown content when a tab is pressed. onCreate must run before setTabControllers, because
 * onCreate creates the tab bar fragment and gives it this activity as its delegate.
 */
package com.valvalix.universityofglasgow.controllers.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.interfaces.CustomTabBarItemContentInterface;
import com.valvalix.universityofglasgow.views.CustomTabBarFragment;

import java.util.ArrayList;

public class CustomTabBarActivity extends UofGActivity implements CustomTabBarFragment.CustomTabBarDelegate {

    private CustomTabBarFragment customTabBarFragment;
    private ArrayList<CustomTabBarItemContentInterface> tabControllers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_tab_bar);
        customTabBarFragment = new CustomTabBarFragment();
        // Setting the delegate before the transaction means tab presses reach onTabPressed as soon
        // as the bar is live.
        customTabBarFragment.setDelegate(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, customTabBarFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Replaces the whole list and pushes it to the tab bar, so a controller's position in the list
     * becomes the index later passed to onTabPressed.
     */
    public void setTabControllers(ArrayList<CustomTabBarItemContentInterface> tabControllers) {
        this.tabControllers = tabControllers;
        onTabControllersUpdated();
    }

    private void onTabControllersUpdated() {
        customTabBarFragment.setToActivities(this, tabControllers);
    }

    @Override
    public void onTabPressed(int index) {
        if (index <= tabControllers.size()) {
            // Every tab controller must also be a Fragment, or this cast fails.
            Fragment fragment = (Fragment) tabControllers.get(index);
            customTabBarFragment.setToFragment(fragment);
        }
    }

}
