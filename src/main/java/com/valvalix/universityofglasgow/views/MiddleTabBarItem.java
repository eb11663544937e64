/*
 * A tab bar item for the centre slot whose inner button holder grows taller when selected.
 * setupView(int, int) must run after the item already has RelativeLayout layout parameters. It
 * records the index, sizes the tab to its full selected height, pins it to the bottom centre of
 * its parent and then applies the selected or unselected look. The onSelected and onUnselected
 * hooks from CustomTabBarItemView swap the background, label colour and holder height, while the
 * holder width stays fixed.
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

// special middle tab
// layout is different

public class MiddleTabBarItem extends CustomTabBarItemView {

    RelativeLayout buttonHolder; // holder that will scale and change height
    int index;
    /**
     * Both heights are kept in dp, as given to the constructor. getStandardHeight and
     * getSelectedHeight convert them to pixels each time they are read.
     */
    int standardHeight;
    int selectedHeight;

    public MiddleTabBarItem(Context context,  int standardHeightDP, int selectedHeightDP) {
        super(context);
        this.standardHeight = standardHeightDP;
        this.selectedHeight = selectedHeightDP;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.tab_bar_middle;
    }

    @Override
    protected void setupView() {

        this.button = (Button) this.findViewById(R.id.button);
        this.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item itself, not its index, to the delegate.
                if (delegate != null) delegate.onTabPressed(MiddleTabBarItem.this);
            }
        });

        this.label = (TextView) this.findViewById(R.id.textView);
        this.imageView = (ImageView) this.findViewById(R.id.imageView);
        buttonHolder = (RelativeLayout) this.findViewById(R.id.buttonHolder);

    }

    @Override
    protected void onSelected() {
        this.button.setBackgroundResource(R.drawable.middle_button_background_on);
        this.label.setTextColor(this.getResources().getColor(R.color.uOfGWhite));
        // The width depends only on startingWidth and Constants.TabBar.middleScale, so selecting
        // changes only the holder's height. For example, a startingWidth of 93 px at a scale of
        // 1.15 gives 106.95, which the cast truncates to 106.
        int holderWidth = (int) (startingWidth * Constants.TabBar.middleScale);
        this.setHolderToDimensions(holderWidth, this.getSelectedHeight());
    }

    @Override
    protected void onUnselected() {
        this.button.setBackgroundResource(R.drawable.middle_button_background_off);
        this.label.setTextColor(this.getResources().getColor(R.color.uOfGBlack));
        int holderWidth = (int) (startingWidth * Constants.TabBar.middleScale);
        this.setHolderToDimensions(holderWidth, this.getStandardHeight());
    }

    @Override
    protected int getStandardHeight() {
        // The conversion uses the current context on every call rather than a value cached at
        // construction.
        return Dimensions.getPixelsFromDP(this.getContext(), standardHeight);
    }

    @Override
    protected int getSelectedHeight() {
        return Dimensions.getPixelsFromDP(this.getContext(), selectedHeight);
    }

    // this function overrides the method in the superclass
    // the middle tab bar button will have width 1.15x of the other tab bars

    @Override
    public void setupView(int index, int width) {
        this.index = index;
        // The tab's own height is the selected height. This leaves room for the holder to rise
        // without the item resizing itself on each selection.
        this.setStartingDimensions(width, this.getSelectedHeight());
        int tabWidth = (int) (startingWidth * Constants.TabBar.selectedScale);
        int holderWidth = (int) (startingWidth * Constants.TabBar.middleScale);
        // Pins the tab to the parent's bottom centre with no bottom margin. The size update that
        // follows writes into the same LayoutParams object, so the rules set here are kept.
        this.setupBaseLayout();
        this.setToDimensions(tabWidth, this.getSelectedHeight());
        this.setHolderToDimensions(holderWidth, this.getStandardHeight());
        // Index 0 starts selected and every other index starts unselected. Either hook then
        // overwrites the holder height set on the line above.
        if (this.index == 0) {
            this.onSelected();
        }
        else {
            this.onUnselected();
        }
    }

    private void setupBaseLayout() {

        // The cast requires RelativeLayout.LayoutParams to be already set on this item. With no
        // layout params, the addRule calls below throw a null pointer exception.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.bottomMargin = 0;

        this.setLayoutParams(lp);
    }

    private void setToPosition(int x) {

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Only the left margin moves the tab; the rule keeps it on the bottom edge.
        lp.leftMargin = x;

        this.setLayoutParams(lp);
    }

    private void setToDimensions(int width, int height) {

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();

        lp.width = width;
        lp.height = height;

        this.setLayoutParams(lp);
    }

    private void setHolderToDimensions(int width, int height) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.buttonHolder.getLayoutParams();

        layoutParams.width = width;
        layoutParams.height = height;

        this.buttonHolder.setLayoutParams(layoutParams);
    }

    private void setHolderToScale(float scale) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.buttonHolder.getLayoutParams();

        // Scales both starting dimensions by the same factor, unlike onSelected and onUnselected,
        // which take their heights from dp values.
        layoutParams.width = (int) (startingWidth * scale);
        layoutParams.height = (int) (startingHeight * scale);

        this.buttonHolder.setLayoutParams(layoutParams);
    }
}
