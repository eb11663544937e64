/*
 * Shows one onboarding message with a button that reports presses to a delegate, and lets the
 * caller cap the view's measured width. The text and the button caption are set from keys turned
 * into string resource ids, and the label uses the Adobe typeface.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.Fonts;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

public class OnboardingView extends RelativeLayout {

    public interface Delegate {
        void onButtonPressed();
    }

    protected TextView label;
    protected Button button;
    protected ImageView imageView;

    /**
     * Integer.MAX_VALUE means there is no cap until setMaxWidth is called.
     */
    protected int maxWidth = Integer.MAX_VALUE;

    protected Delegate delegate;

    public OnboardingView(Context context) {
        super(context);
        init();
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnboardingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setMaxWidth(int max) {
        this.maxWidth = max;
    }

    private void init() {
        inflate(getContext(), R.layout.onboarding_view, this);

        this.label = (TextView) findViewById(R.id.onboard_text);
        label.setTypeface(Fonts.adobeFont(this.getContext()));

        this.button = (Button) findViewById(R.id.onboard_button);
        this.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one delegate is held; with none set, a press does nothing.
                if (delegate != null) delegate.onButtonPressed();
            }
        });

    }

    public void setButtonText(String text) {
        button.setText(StringHelper.getIDForString(this.getContext(), text));
    }

    public void setText(String text) {
        // getIDForString yields an int that TextView.setText(int) reads as a string resource id.
        int id = StringHelper.getIDForString(this.getContext(), text);
        label.setText(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured against the full width spec first. The cap below trims only this
        // view's own measured width, so children keep their wider measurements. For example, a
        // measured width of 1200 with a maxWidth of 800 becomes 800 at the same height.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        if(this.getMeasuredWidth() > this.maxWidth) {
            this.setMeasuredDimension(this.maxWidth, this.getMeasuredHeight());
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
