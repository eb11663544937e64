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

/**
 * Tab fragment for the "Want" section; its content comes from the generic controller, driven by a
 * JSON data file and a root type set before the parent builds the view.
 */
public class WantController extends GenericFragmentController implements CustomTabBarItemContentInterface {

    public WantController() {
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater  The LayoutInflater object that can be used to inflate
     *                  any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's
     *                  UI should be attached to.  The fragment should not add the view itself,
     *                  but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A data file set before the view is created is kept; only when none was given does
            // this tab fall back to its main screen file.
            if(dataFile == null) {
                dataFile = "WantingMainViewController";
            }

            // Index 1 of sectionKeys is "Want", so favourites saved from this tab are grouped
            // under that key; reordering sectionKeys would move them to another section.
            this.rootType = Constants.Default.sectionKeys[1];

            // dataFile and rootType must be assigned before this call, since the parent builds the
            // view from them.
            View body = super.onCreateView(inflater,container,savedInstanceState);

            // Returns the top of the hierarchy the inflated body belongs to, not the body itself.
            return body.getRootView();
    }

    @Override
    public CustomTabBarItemView tabBarView(Context context) {
        return new StandardTabBarItem(context, Constants.TabBar.standardHeight, Constants.TabBar.selectedHeight);
    }

    @Override
    public String tabLabel() {
        // The visible label is "Applying" even though the section key is "Want".
        return "Applying";
    }

    @Override
    public int tabSelectedImageID() {
        return R.drawable.know_icon_on;
    }

    @Override
    public int tabUnSelectedImageID() {
        return R.drawable.know_icon_off;
    }

    @Override
    public int tabID() {
        return R.id.wanting_tab_id;
    }
}
