/*
 * A tab-bar button that sits along the bottom of a RelativeLayout and changes its size and colours
 * when selected. setupView(int, int) sizes the outer view to the selected footprint and the inner
 * holder to the normal footprint. It then shifts the tab sideways by its index and applies the
 * selected or unselected state. onSelected and onUnselected swap the background and label colour
 * but resize only the holder, so the tab grows inside space already reserved. Clicks are passed on
 * to the delegate.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.Constants;
import com.valvalix.universityofglasgow.support.helpers.Dimensions;

public class StandardTabBarItem extends CustomTabBarItemView{

    /**
     * Heights are kept in dp and converted to pixels on each read by getStandardHeight and
     * getSelectedHeight.
     */
    int standardHeight;
    int selectedHeight;

    /**
     * Position of this tab in the bar; it sets the left offset and decides which state the tab
     * starts in.
     */
    int index;

    RelativeLayout buttonHolder;

    public StandardTabBarItem(Context context, int standardHeight, int selectedHeight){
        super(context);
        this.standardHeight = standardHeight;
        this.selectedHeight = selectedHeight;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.tab_bar_standard;
    }

    @Override
    protected void setupView() {

        // onSelected, onUnselected and setHolderToDimensions use the views found here, so this
        // lookup must run before any of them.
        button = (Button)findViewById(R.id.button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab with no delegate ignores presses instead of failing.
                if (delegate != null){
                    delegate.onTabPressed(StandardTabBarItem.this);
                }
            }
        });

        label = (TextView) findViewById(R.id.textView);
        imageView = (ImageView) findViewById(R.id.imageView);

        buttonHolder = (RelativeLayout) findViewById(R.id.buttonHolder);

    }

    @Override
    protected void onSelected() {
        button.setBackgroundResource(R.drawable.standard_button_background_on);
        label.setTextColor(getResources().getColor(R.color.uOfGWhite));

        // The outer view was already given this width in setupView, so the holder's growth stays
        // inside its bounds.
        int selectedTabWidth = (int)(startingWidth * Constants.TabBar.selectedScale);

        setHolderToDimensions(selectedTabWidth, getSelectedHeight());
    }

    @Override
    protected void onUnselected() {
        button.setBackgroundResource(R.drawable.standard_button_background_off);
        label.setTextColor(getResources().getColor(R.color.uOfGBlack));

        int normalButtonWidth = startingWidth;

        setHolderToDimensions(normalButtonWidth, getStandardHeight());
    }

    @Override
    protected int getStandardHeight() {
        return Dimensions.getPixelsFromDP(getContext(), standardHeight);
    }

    @Override
    protected int getSelectedHeight() {
        return Dimensions.getPixelsFromDP(getContext(), selectedHeight);
    }


    @Override
    public void setupView(int index,int itemWidth){

        this.index = index;

        setStartingDimensions(itemWidth, getSelectedHeight());

        int selectedTabWidth = (int)(startingWidth * Constants.TabBar.selectedScale);
        int normalButtonWidth = startingWidth;

        setupBaseLayout();
        setToDimensions(selectedTabWidth, getSelectedHeight());
        setHolderToDimensions(normalButtonWidth, getStandardHeight());
        // Tabs sit side by side at their unscaled width: with an itemWidth of 100 px, index 2
        // starts at a left margin of 200 px.
        setToPosition(normalButtonWidth * index);

        // Only the first tab starts selected; every other tab starts unselected.
        if (index == 0){
            onSelected();
        }else{
            onUnselected();
        }
    }

    private void setupBaseLayout() {
        // The view must already sit inside a RelativeLayout; otherwise the params are null or of
        // another type and this throws.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // Pins the tab to the parent's bottom edge so a taller selected tab grows upward.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.bottomMargin = 0;
        this.setLayoutParams(params);
    }

    private void setToPosition(int x){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The tab's horizontal position comes only from this left margin.
        params.leftMargin = x;
        this.setLayoutParams(params);
    }

    private void setToDimensions(int width,int height){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        params.width = width;
        params.height = height;
        this.setLayoutParams(params);
    }

    private void setHolderToDimensions(int width,int height){
        RelativeLayout.LayoutParams buttonHolderLayoutParams = (RelativeLayout.LayoutParams) buttonHolder.getLayoutParams();
        buttonHolderLayoutParams.width = width;
        buttonHolderLayoutParams.height = height;
        buttonHolder.setLayoutParams(buttonHolderLayoutParams);
    }
    private void setHolderToScale(float scale){
        RelativeLayout.LayoutParams buttonHolderLayoutParams = (RelativeLayout.LayoutParams) buttonHolder.getLayoutParams();
        // Scales from the starting dimensions, not the current ones, so repeated calls do not
        // compound.
        buttonHolderLayoutParams.width = (int)(startingWidth * scale);
        buttonHolderLayoutParams.height = (int)(startingHeight * scale);
        buttonHolder.setLayoutParams(buttonHolderLayoutParams);
    }

}
