/*
 * Wraps the favourites screen layout and fills four section holders with rows. The constructor
 * inflates the layout, styles the toolbar, and builds the intro text with an inline icon. Callers
 * use addTitle and addCell to place headings and rows by section number, and displayFavourites to
 * hide or show the empty-state block. Pressing a row comes back through onFavouritePressed, which
 * opens a GenericFragmentController for that favourite on top of the current screen.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.controllers.fragments.GenericFragmentController;
import com.valvalix.universityofglasgow.models.Constants;
import com.valvalix.universityofglasgow.models.FavouritesObject;

/**
 * A plain object rather than a View; the host takes getRootView() and places it itself.
 */
public class FavouritesView implements FavouriteCell.Delegate {

    private View rootView;
    private Context context;
    private FragmentActivity activity;
    private TextView introText;
    private Toolbar toolbar;
    private ViewGroup noFavouritesHolder;
    private ViewGroup scrollContainer;

    private ViewGroup thinkFavouritesHolder;
    private ViewGroup wantFavouritesHolder;
    private ViewGroup goingFavouritesHolder;
    private ViewGroup glasgowFavouritesHolder;

    public FavouritesView(FragmentActivity context, LayoutInflater layoutInflater, ViewGroup container) {

        this.rootView = layoutInflater.inflate(R.layout.favourite_layout, container, false);
        this.context = context;
        // The same FragmentActivity is kept twice: as a Context for building cells and resources,
        // and as an activity for its support fragment manager.
        this.activity = context;

        this.toolbar = (Toolbar)this.rootView.findViewById(R.id.main_toolbar);
        // Resources.getColor(int) is the older form with no theme argument.
        this.toolbar.setTitleTextColor(context.getResources().getColor(R.color.uOfGUniversityBlue));

        this.introText = (TextView)this.rootView.findViewById(R.id.no_favourites_text);

        // The empty-state text is built once here, so it does not follow later changes to the
        // resource while this view exists.
        SpannableStringBuilder ssb = new SpannableStringBuilder(context.getResources().getString(R.string.NO_FAVOURITES_TEXT));

        Bitmap favouriteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fav_icon_bar_off);
        // The single character at offsets 48 to 49 of the resource string is drawn as the
        // favourite icon. The string must therefore have at least 49 characters, or setSpan throws
        // IndexOutOfBoundsException.
        ssb.setSpan(new ImageSpan(context,favouriteIcon), 48, 49, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        this.introText.setText(ssb, TextView.BufferType.SPANNABLE);

        // Holders are all looked up once, so the same views are reused across removeAllCells and
        // later additions.
        this.noFavouritesHolder = (ViewGroup)this.rootView.findViewById(R.id.no_favourites_holder);
        this.scrollContainer = (ViewGroup)this.rootView.findViewById(R.id.scroll_container);

        // The four holders map to section numbers 0 to 3 in addViewToSection.
        this.thinkFavouritesHolder = (ViewGroup)this.rootView.findViewById(R.id.think_favourites_holder);
        this.wantFavouritesHolder = (ViewGroup)this.rootView.findViewById(R.id.want_favourites_holder);
        this.goingFavouritesHolder = (ViewGroup)this.rootView.findViewById(R.id.going_favourites_holder);
        this.glasgowFavouritesHolder = (ViewGroup)this.rootView.findViewById(R.id.glasgow_favourites_holder);
    }

    public View getRootView() {
        return rootView;
    }

    public void setTitle(int title) {
        this.toolbar.setTitle(title);
    }

    // Show or hide the block that says no favourites selected
    public void displayFavourites(boolean display) {
        // The flag means there are favourites to show: true hides the empty-state block and false
        // shows it. The section holders themselves are never hidden here.
        this.noFavouritesHolder.setVisibility(display ? View.GONE : View.VISIBLE);
    }

    /**
     * Rows are appended after anything already in the section, so callers add the title first and
     * then the rows in display order.
     */
    public void addCell(int section, FavouritesObject favourite) {

        FavouriteCell cell = new FavouriteCell(this.context);
        cell.setFavouritesObject(favourite);
        cell.setDelegate(this);
        cell.setTitle(favourite.getTitleID());

        addViewToSection(section, cell);
    }

    /**
     * Constants.Default.sectionTitleKeys is indexed directly, so a section outside its bounds
     * throws ArrayIndexOutOfBoundsException before the switch's default case is reached.
     */
    public void addTitle(int section) {
        FavouriteTitleCell cell = new FavouriteTitleCell(this.context);
        cell.setTitle(Constants.Default.sectionTitleKeys[section]);
        this.addViewToSection(section, cell);
    }

    /**
     * Section 0 maps to think, 1 to want, 2 to going and 3 to glasgow; any other number drops the
     * view without adding it.
     */
    private void addViewToSection(int section, View cell) {
        switch (section) {
            case 0:
                this.thinkFavouritesHolder.addView(cell);
                break;
            case 1:
                this.wantFavouritesHolder.addView(cell);
                break;
            case 2:
                this.goingFavouritesHolder.addView(cell);
                break;
            case 3:
                this.glasgowFavouritesHolder.addView(cell);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFavouritePressed(FavouritesObject favouritesObject) {

        // The new fragment is given the favourite's view-controller id as its data file, plus its
        // root type.
        GenericFragmentController fragment = new GenericFragmentController();
        fragment.setDataFile(favouritesObject.getViewControllerID());
        fragment.setRootType(favouritesObject.getRootType());

        // Uses add with a back-stack entry, so the detail fragment sits over whatever is already
        // in activity_container and back removes it again.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.activity_container, fragment)
                .addToBackStack(null)
                .commit();

    }

    /**
     * Removes titles as well as rows, since both are added to these same holders. The empty-state
     * block is left as it is.
     */
    public void removeAllCells() {
        thinkFavouritesHolder.removeAllViews();
        wantFavouritesHolder.removeAllViews();
        goingFavouritesHolder.removeAllViews();
        glasgowFavouritesHolder.removeAllViews();
    }

}
