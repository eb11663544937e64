/*
 * Shows a paragraph of information text in a generic content screen, in the serif asset font. It
 * reads a string resource name from the "InfoText" field and bolds the words listed in that
 * resource's companion highlight resource.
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

public class GenericInfoCell extends RelativeLayout implements GenericCell {

    TextView textView;

    public GenericInfoCell(Context context) {
        super(context);
        init();
    }

    public GenericInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericInfoCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_info_cell, this);
        // The view is found by the id checkbox_text inside the generic_info_cell layout that was
        // just inflated.
        this.textView = (TextView)this.findViewById(R.id.checkbox_text);
        // Set once here; getBoldText adds only bold spans, so the typeface stays the same.
        this.textView.setTypeface(Fonts.adobeFont(getContext()));
    }

    /**
     * The argument is a resource name; getBoldText throws if it does not resolve.
     */
    public void setText(String textID) {
        this.textView.setText(StringHelper.getBoldText(getContext(),textID));
    }

    @Override
    public void setToData(JsonNode data) {

        if (data != null) {
            // The fallback covers only a JSON null value; a missing "InfoText" key makes get
            // return null and throws.
            String text = data.get("InfoText").asText("NEED INTRO TEXT");
            this.setText(text);
        }

    }
}
