/*
 * Shows one section heading in the favourites list. setTitle takes a string resource name,
 * resolves it to an id, and shows that resource's text.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

public class FavouriteTitleCell extends RelativeLayout {

    private TextView titleView;

    public FavouriteTitleCell(Context context) {
        super(context);
        init();
    }

    public FavouriteTitleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FavouriteTitleCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.favourite_title_cell, this);
        // The lookup targets favourite_text_view inside the layout just inflated into this view.
        titleView = (TextView)this.findViewById(R.id.favourite_text_view);
    }

    public void setTitle(String title) {
        if (this.titleView != null) {
            // The name is resolved to a resource id first. If it is unknown the id is 0, and
            // setText on id 0 throws Resources.NotFoundException.
            this.titleView.setText(StringHelper.getIDForString(getContext(),title));
        }
    }

}
