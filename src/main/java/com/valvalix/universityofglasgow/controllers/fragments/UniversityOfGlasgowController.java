/*
 * The centre "UofG" tab: a generic page that loads "GlasgowMainViewController" unless another data
 * name was set. Its favourites go under section key 3, and it uses a distinct tab item view.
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
import com.valvalix.universityofglasgow.views.MiddleTabBarItem;

public class UniversityOfGlasgowController extends GenericFragmentController implements CustomTabBarItemContentInterface {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // To set up the data file
        if(dataFile == null) {
            // Used only when no data name was set beforehand.
            dataFile = "GlasgowMainViewController";
        }

        // Always replaces rootType, so favourites from this tab are filed in section 3.
        rootType = Constants.Default.sectionKeys[3];
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView.getRootView();
    }

    @Override
    public CustomTabBarItemView tabBarView(Context context) {
        // Uses a different tab item class from the other tabs, with larger size arguments.
        return new MiddleTabBarItem(context, Constants.TabBar.middleStandardHeight, Constants.TabBar.middleSelectedHeight);
    }

    @Override
    public String tabLabel() {
        return "UofG";
    }

    @Override
    public int tabSelectedImageID() {
        return R.drawable.badge;
    }

    @Override
    public int tabUnSelectedImageID() {
        // The same image is used for both states, so this tab's icon does not change when it is
        // selected.
        return R.drawable.badge;
    }

    @Override
    public int tabID() {
        return R.id.uofg_tab_id;
    }
}
