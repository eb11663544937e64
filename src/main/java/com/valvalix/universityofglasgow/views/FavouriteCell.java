/*
 * Provides a list row for one favourite: a single button from favourite_button_cell. When pressed,
 * it hands its stored FavouritesObject to a delegate. FavouritesView creates these cells, sets the
 * object, the title and itself as the delegate.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.FavouritesObject;

public class FavouriteCell extends RelativeLayout {

    /**
     * Package-private interface, so only classes in this package, such as FavouritesView, can
     * implement it.
     */
    interface Delegate {
        public void onFavouritePressed(FavouritesObject favouritesObject);
    }

    /**
     * May still be null when pressed if setFavouritesObject was never called; the delegate then
     * receives null.
     */
    FavouritesObject favouritesObject;
    Button button;
    Delegate delegate;

    public FavouriteCell(Context context) {
        super(context);
        init();
    }

    public FavouriteCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavouriteCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(),R.layout.favourite_button_cell, this);
        // The lookup must follow inflate, because button_item exists only in the inflated layout.
        button = (Button)findViewById(R.id.button_item);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks before setDelegate, or after it is set to null, are ignored.
                if (delegate != null) {
                    delegate.onFavouritePressed(favouritesObject);
                }

            }
        });
    }

    // Set the dynamic data to the view
    public void setFavouritesObject(FavouritesObject favouritesObject) {
        this.favouritesObject = favouritesObject;
    }

    /**
     * The text is shown exactly as given, with no resource lookup, although FavouritesView passes
     * it the value of getTitleID().
     */
    public void setTitle(String titleID) {
        button.setText(titleID);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
