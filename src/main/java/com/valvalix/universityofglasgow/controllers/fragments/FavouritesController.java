/*
 * Shows the saved pages as a tab, listed in groups by section. The list is rebuilt from
 * FavouritesManager whenever the tab resumes and whenever the activity's fragment back stack
 * changes. A page pushed from another tab changes the back stack when it closes, so favourites
 * toggled there appear without reopening this tab.
 */
package com.valvalix.universityofglasgow.controllers.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.Constants;
import com.valvalix.universityofglasgow.models.FavouritesManager;
import com.valvalix.universityofglasgow.models.FavouritesObject;
import com.valvalix.universityofglasgow.support.interfaces.CustomTabBarItemContentInterface;
import com.valvalix.universityofglasgow.views.CustomTabBarItemView;
import com.valvalix.universityofglasgow.views.FavouritesView;
import com.valvalix.universityofglasgow.views.StandardTabBarItem;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouritesController extends Fragment implements CustomTabBarItemContentInterface, FragmentManager.OnBackStackChangedListener {
    private FavouritesView favouritesView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        favouritesView = new FavouritesView(getActivity(), inflater, container);
        favouritesView.setTitle(R.string.FAVOURITES_TITLE);
        // Registered while the view exists, and it then fires for every push and pop on the
        // activity's back stack.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);
        return favouritesView.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupFavourites();
    }

    private void setupFavourites() {
        // Clearing first keeps repeated rebuilds from stacking duplicate cells.
        favouritesView.removeAllCells();
        favouritesView.displayFavourites(FavouritesManager.getSharedInstance().hasFavourites());
        HashMap<String, ArrayList<FavouritesObject>> favourites = FavouritesManager.getSharedInstance().getFavourites();
        // Sections follow the order of sectionKeys, and a missing or empty section gets no title.
        // For example, if only the key at index 2 holds two entries, the list shows title 2
        // followed by those two cells.
        for(int i = 0; i< Constants.Default.sectionKeys.length; i++) {
            if(favourites.containsKey(Constants.Default.sectionKeys[i]) && !favourites.get(Constants.Default.sectionKeys[i]).isEmpty()) {
                favouritesView.addTitle(i);
                ArrayList<FavouritesObject> array = favourites.get(Constants.Default.sectionKeys[i]);
                for(FavouritesObject favourite: array) {
                    favouritesView.addCell(i, favourite);
                }
            }
        }
    }

    @Override
    public CustomTabBarItemView tabBarView(Context context) {
        // Uses the same size arguments as the thinking and going tabs.
        return new StandardTabBarItem(context, Constants.TabBar.standardHeight, Constants.TabBar.selectedHeight);
    }

    @Override
    public String tabLabel() {
        return "Saved";
    }

    @Override
    public int tabSelectedImageID() {
        return R.drawable.fav_icon_on;
    }

    @Override
    public int tabUnSelectedImageID() {
        return R.drawable.fav_icon_off;
    }

    @Override
    public void onBackStackChanged() {
        // Rebuilds here as well, because a popped page may have changed a favourite while this tab
        // stayed resumed.
        setupFavourites();
    }

    @Override
    public int tabID() {
        return R.id.favourite_tab_id;
    }
}
