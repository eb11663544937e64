/*
 * The "Going" tab: a generic page whose default data is "GoingMainViewController". Its favourites
 * are filed under section key 2, and it has its own tab label, icons and id.
 */
package com.valvalix.universityofglasgow.controllers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.Constants;
import com.valvalix.universityofglasgow.support.interfaces.CustomTabBarItemContentInterface;
import com.valvalix.universityofglasgow.views.CustomTabBarItemView;
import com.valvalix.universityofglasgow.views.StandardTabBarItem;

public class GoingController extends GenericFragmentController implements CustomTabBarItemContentInterface {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // To set up the data file
        if(dataFile == null) {
            // The default applies only when no data name was set, so a setDataFile call made
            // beforehand takes priority.
            dataFile = "GoingMainViewController";
        }

        // Always assigned, overriding any earlier setRootType, so this tab's favourites land in
        // section 2 and appear under that title in the saved tab.
        rootType = Constants.Default.sectionKeys[2];
        // Both fields are set before the parent builds the page from them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView.getRootView();
    }

    @Override
    public CustomTabBarItemView tabBarView(Context context) {
        return new StandardTabBarItem(context, Constants.TabBar.standardHeight, Constants.TabBar.selectedHeight);
    }

    @Override
    public String tabLabel() {
        return "Going";
    }

    @Override
    public int tabSelectedImageID() {
        return R.drawable.going_icon_on;
    }

    @Override
    public int tabUnSelectedImageID() {
        return R.drawable.going_icon_off;
    }

    @Override
    public int tabID() {
        return R.id.going_tab_id;
    }
}
