/*
 * Shows a single subtitle line from the SubtitleText JSON field, passed through
 * StringHelper.getBoldText. Unlike the other text cells, it keeps the layout's own typeface
 * instead of setting the Adobe font.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

// LAYOUT
//      textView

public class GenericSubtitleCell extends RelativeLayout implements GenericCell {

    TextView textView;


    public GenericSubtitleCell(Context context) {
        super(context);
        init();
    }

    public GenericSubtitleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericSubtitleCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_subtitle_cell, this);

        textView = (TextView) findViewById(R.id.subtitle_text_view);
    }

    public void setText(String textID) {
        // getBoldText receives the context and the raw text, so the string from JSON goes in
        // unchanged rather than being turned into a resource id first.
        textView.setText(StringHelper.getBoldText(this.getContext(), textID));
    }

    public void setToData(JsonNode data) {
        if (data != null) {
            String text = data.get("SubtitleText").asText("SUBTITLE TEXT");
            this.setText(text);
        }
    }
}
