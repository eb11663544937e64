/*
 * Hosts a row of tab item views above a content container. setToActivities asks each
 * CustomTabBarItemContentInterface for its item view, configures it, and adds it to the holder.
 * layoutTabs later gives each tab an equal share of the screen width. A press on an item calls
 * back into onTabPressed, which records the index; setToSelected then updates every tab's image,
 * adjusts the drawing order and passes the index on to the delegate. setToFragment swaps the
 * content shown under the bar. onCreateView must run before setToActivities, because addTab uses
 * tabHolder.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.interfaces.CustomTabBarItemContentInterface;

import java.util.ArrayList;

public class CustomTabBarFragment extends Fragment implements
        CustomTabBarItemView.CustomTabBarItemDelegate {

    /**
     * Receives the selected index every time setToSelected runs, whether from a press or from
     * onResume, so it can be called with the same index more than once.
     */
    public interface CustomTabBarDelegate {
        public void onTabPressed(int index);
    }

    private CustomTabBarDelegate delegate;

    /**
     * Order matches each tab's index: item i was given setIndex(i) when it was added, so
     * selectedIndex can index this list directly.
     */
    private ArrayList<CustomTabBarItemView> tabs = new ArrayList<CustomTabBarItemView>();

    // Views
    private RelativeLayout tabHolder;
    private FrameLayout activityContainer;

    /**
     * Starts at 0, so the first tab is selected on the first resume unless a press changes it.
     */
    private int selectedIndex = 0;

    // Sizes
    private Rect size;
    /**
     * Despite its name, this holds the full display width in pixels; layoutTabs divides it among
     * the tabs.
     */
    private int tabWidth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_custom_tab_bar, container, false);

        this.tabHolder = (RelativeLayout)rootView.findViewById(R.id.tab_bar_holder);

        // Get Size
        DisplayMetrics metrics = new DisplayMetrics();

        // The width comes from the default display's metrics rather than from the holder's
        // measured size, so the tabs split the whole screen width.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.tabWidth = metrics.widthPixels;

        // Lay out the tabs once the holder has been attached
        this.tabHolder.post(new Runnable() {
            @Override
            public void run() {
                layoutTabs();
            }
        });


        // Reference is stored but this class does not read it again; setToFragment targets the
        // container through R.id.activity_container instead.
        this.activityContainer = (FrameLayout)rootView.findViewById(R.id.activity_container);

        return rootView;
    }

    /**
     * Re-runs layout and selection on every resume. setToSelected looks up
     * tabs.get(selectedIndex), so setToActivities must have added at least one tab before the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        layoutTabs();
        setToSelected();
    }

    /**
     * Each tab's index is its position in tabControllers. Calling this again appends to the
     * existing tabs rather than replacing them, because removeAllTabs is not called here.
     */
    public void setToActivities(final Context context, ArrayList<CustomTabBarItemContentInterface> tabControllers) {

        for (int i = 0; i < tabControllers.size(); i++) {

            CustomTabBarItemContentInterface contentInterface = tabControllers.get(i);
            CustomTabBarItemView itemView = contentInterface.tabBarView(context);
            itemView.setLabelText(contentInterface.tabLabel());
            itemView.setSelectedImageID(contentInterface.tabSelectedImageID());
            itemView.setUnselectedImageID(contentInterface.tabUnSelectedImageID());
            itemView.setDelegate(this);
            itemView.setIndex(i);
            // Sets the pivot point used for scale and rotation to 50 and 100 pixels from the
            // view's top-left corner.
            itemView.setPivotX(50f);
            itemView.setPivotY(100f);
            // Overrides the item's view id with the id from the content interface.
            itemView.setId(contentInterface.tabID());

            this.addTab(itemView);
        }

    }

    /**
     * Delegate callback from a CustomTabBarItemView; the item reports its own index, which is its
     * position in tabs.
     */
    @Override
    public void onTabPressed(CustomTabBarItemView itemView) {
        // setToSelected notifies the delegate.
        this.selectedIndex = itemView.getIndex();
        this.setToSelected();
    }

    /**
     * Clears both the holder's children and the list, keeping them in step with each other.
     */
    private void removeAllTabs() {
        this.tabHolder.removeAllViews();
        this.tabs.clear();
    }

    // Add tab to list
    private void addTab(CustomTabBarItemView customTabBarItemView) {
        this.tabs.add(customTabBarItemView);

        this.tabHolder.addView(customTabBarItemView);
    }

    // Give each tab its index and an equal share of the width
    private void layoutTabs() {

        if (this.tabs.isEmpty() == false) {
            // Integer division drops the remainder, so the tabs can fall a few pixels short of the
            // full width. For example, 1080 / 7 = 154 each, filling 1078 pixels.
            int itemWidth = this.tabWidth / this.tabs.size();

            for (int i = 0; i < this.tabs.size(); i++) {
                CustomTabBarItemView tab = this.tabs.get(i);
                tab.setupView(i, itemWidth);
            }
        }

    }

    // Sets the correct tab image / size to selected
    private void setToSelected() {

        // Every tab is updated, so exactly one receives the selected state and all the others the
        // unselected state.
        for (int i = 0; i < this.tabs.size(); i++) {
            CustomTabBarItemView tab = this.tabs.get(i);
            tab.setToSelected(i == this.selectedIndex);
        }

        // Bring the selected tab to the front
        this.tabHolder.bringChildToFront(this.tabs.get(this.selectedIndex));

        // Bring to front if odd number / bulge
        if (this.tabs.size() % 2 != 0) {
            // For an odd count, the middle tab (for example index 2 of 5) is raised after the
            // selected one. It therefore ends up on top even when another tab is selected.
            this.tabHolder.bringChildToFront(this.tabs.get(this.tabs.size() / 2));
        }

        // Reorder
        this.tabHolder.requestLayout();
        // bringChildToFront reorders the children; the layout request and invalidate make the
        // holder measure and redraw in that new order.
        this.tabHolder.invalidate();

        if (delegate != null) {
            // The delegate receives the index, not the view, so the host must map it back to its
            // own list of content.
            this.delegate.onTabPressed(this.selectedIndex);
        }

    }

    /**
     * Uses replace, so any fragment already in activity_container is removed, and no back-stack
     * entry is added.
     */
    public void setToFragment(Fragment fragment) {

        // Replace the content fragment
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_container, fragment)
                .commit();
    }

    public void setDelegate(CustomTabBarDelegate delegate) {
        this.delegate = delegate;
    }

}
