/*
 * Base view for one tab in CustomTabBarFragment. Each constructor calls init, which inflates the
 * layout chosen by the subclass into this frame and then calls the subclass's setupView(). Later,
 * the fragment sets the label, the two image ids, the delegate and the index, and calls
 * setupView(index, width) and setToSelected. setToSelected shows one image or the other and hands
 * off to onSelected or onUnselected.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class CustomTabBarItemView extends FrameLayout {

    /**
     * Implemented by CustomTabBarFragment, which uses getIndex() on the reported item to update
     * its selection.
     */
    public interface CustomTabBarItemDelegate {
        public void onTabPressed(CustomTabBarItemView itemView);
    }

    // Dimensions
    protected int startingHeight;
    /**
     * Stored by setStartingDimensions; nothing in this class reads these fields back.
     */
    protected int startingWidth;

    // Delegate
    protected CustomTabBarItemDelegate delegate;

    // Selected / Unselected
    protected int selectedImageID;
    protected int unselectedImageID;

    // Position in the tab bar
    protected int index;

    // Views
    protected Button button;
    /**
     * This class never assigns imageView or label, yet setToSelected and setLabelText dereference
     * them, so a subclass's setupView() must assign them.
     */
    protected ImageView imageView;
    protected TextView label;

    public CustomTabBarItemView(Context context) {
        super(context);
        init();
    }

    public CustomTabBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabBarItemView(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Each item in the tab bar has a custom layout
    protected abstract int getLayoutID();

    // Setup the view locations / images / sizes
    protected abstract void setupView();

    // Setup view with the width for animation later
    public abstract void setupView(int index, int tabWidth);

    // Actions for selected / Unselected
    protected abstract void onSelected();
    protected abstract void onUnselected();

    // Sizes
    protected abstract int getSelectedHeight();
    protected abstract int getStandardHeight();

    /**
     * Runs inside the superclass constructor chain, so the subclass's getLayoutID and setupView()
     * execute before the subclass's own field initialisers and constructor body. They cannot rely
     * on those fields yet.
     */
    private void init() {
        inflate(getContext(), this.getLayoutID() , this);
        this.setupView();
    }

    // Image set
    public void setToSelected(Boolean selected) {

        // The Boolean is unboxed here, so passing null throws a NullPointerException.
        if (selected) {
            this.imageView.setImageResource(this.selectedImageID);

            // Perform on Selected
            this.onSelected();

        } else {
            this.imageView.setImageResource(this.unselectedImageID);

            // Perform on Unselected
            this.onUnselected();
        }
    }

    public void setLabelText(String text) {
        this.label.setText(text);
    }

    // Setters
    public void setSelectedImageID(int selectedImageID) {
        this.selectedImageID = selectedImageID;
    }

    public void setUnselectedImageID(int unselectedImageID) {
        this.unselectedImageID = unselectedImageID;
    }

    public void setDelegate(CustomTabBarItemDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Widths and heights are recorded only; subclasses decide how to use them.
     */
    public void setStartingDimensions(int startingWidth, int startingHeight) {
        this.startingWidth = startingWidth;
        this.startingHeight = startingHeight;
    }


}
