/*
 * Shows one bullet line in a generic content screen: it inflates generic_bullet_cell, sets the
 * text view to the serif asset font, and fills it from the "BulletText" field. The field holds a
 * string resource name, and StringHelper.getBoldText turns it into text with its highlighted words
 * in bold.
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

// Data template: { "BulletText": value }
public class GenericBulletCell extends RelativeLayout implements GenericCell {

    /**
     * Assigned in init and used by setText; package-private like the other cells' view fields.
     */
    TextView textView;

    public GenericBulletCell(Context context) {
        super(context);
        init();
    }

    public GenericBulletCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericBulletCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_bullet_cell, this);
        this.textView = (TextView)this.findViewById(R.id.bullet_text_view);
        // Fonts.adobeFont creates a Typeface from the asset each time a cell is built.
        this.textView.setTypeface(Fonts.adobeFont(getContext()));
    }

    /**
     * The argument is a string resource name, not display text. If the name does not resolve,
     * getBoldText throws.
     */
    public void setText(String textID) {
        this.textView.setText(StringHelper.getBoldText(getContext(), textID));
    }

    @Override
    public void setToData(JsonNode data) {

        if (data != null) {
            // asText returns the fallback only when the field holds JSON null. If the key is
            // absent, get returns Java null and this line throws NullPointerException.
            String text = data.get("BulletText").asText("Bullet INTRO TEXT");
            this.setText(text);
        }
    }

}
