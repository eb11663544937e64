/*
 * Shows one block of intro text in the app's Adobe typeface, filled from a JSON node. Every
 * constructor inflates the same layout and caches the text view, so setText and setToData work as
 * soon as the cell exists.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.Fonts;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

// LAYOUT
//      textview
public class GenericIntroCell extends RelativeLayout implements GenericCell {

    TextView textView;

    public GenericIntroCell(Context context) {
        super(context);
        init();
    }

    public GenericIntroCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericIntroCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_intro_cell, this);

        // The id must match the text view in generic_intro_cell; if it does not, findViewById
        // returns null and the setTypeface call below throws.
        textView = (TextView) findViewById(R.id.checkbox_text);
        textView.setTypeface(Fonts.adobeFont(this.getContext()));
    }

    public void setText(String textID) {
        textView.setText(StringHelper.getBoldText(this.getContext(), textID));
    }

    public void setToData(JsonNode data) {
        if (data != null) {
            // The placeholder is used only when IntroText holds JSON null. A null data node leaves
            // the previous text in place.
            String text = data.get("IntroText").asText("NEED INTRO TEXT");
            this.setText(text);
        }
    }
}
