/*
 * The "Thinking" tab: a generic page that loads "ThinkingMainViewController" unless another data
 * name was set. Its favourites go under section key 0, and it has its own label, icons and id.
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

public class ThinkMainController extends GenericFragmentController implements CustomTabBarItemContentInterface {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // To set up the data file
        if(dataFile == null) {
            // Used only when dataFile is still null, so a name given through setDataFile
            // beforehand is kept.
            dataFile = "ThinkingMainViewController";
        }

        // Assigned on every view creation, replacing any earlier setRootType, so favourites from
        // this tab and the pages opened from it fall in section 0.
        rootType = Constants.Default.sectionKeys[0];
        // The parent reads both fields as it builds the page, so they must be set first.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView.getRootView();
    }

    @Override
    public CustomTabBarItemView tabBarView(Context context) {
        return new StandardTabBarItem(context, Constants.TabBar.standardHeight, Constants.TabBar.selectedHeight);
    }

    @Override
    public String tabLabel() {
        return "Thinking";
    }

    @Override
    public int tabSelectedImageID() {
        return R.drawable.thinking_icon_on;
    }

    @Override
    public int tabUnSelectedImageID() {
        return R.drawable.thinking_icon_off;
    }

    @Override
    public int tabID() {
        return R.id.think_tab_id;
    }
}
