/*
 * Supplies one tab for CustomTabBarFragment: its label, its selected and unselected image ids, its
 * item view, and its view id.
 */
package com.valvalix.universityofglasgow.support.interfaces;

import android.content.Context;

import com.valvalix.universityofglasgow.views.CustomTabBarItemView;

public interface CustomTabBarItemContentInterface {

    String tabLabel();
    int tabSelectedImageID();
    int tabUnSelectedImageID();
    CustomTabBarItemView tabBarView(Context context);
    int tabID();
}
