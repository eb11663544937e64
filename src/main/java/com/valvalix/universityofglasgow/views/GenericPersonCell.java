/*
 * Shows a person's title and name in the Adobe typeface and reports taps to a delegate, passing a
 * URL taken from JSON. setToData fills both text views through string resource ids and stores the
 * URL that the button's listener passes on. If no delegate is set, a tap does nothing.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.Fonts;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

public class GenericPersonCell extends RelativeLayout implements GenericCell {

    /**
     * Each cell has one receiver, and setDelegate replaces any earlier one. The argument is the
     * stored URL, which is null until setToData has run.
     */
    public interface Delegate {
        void onPersonPressed(String url);
    }

    TextView titleTextView;
    TextView nameTextView;

    Button personButton; // used to manage clicks
    String url;
    Delegate delegate;

    public GenericPersonCell(Context context) {
        super(context);
        init();
    }

    public GenericPersonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericPersonCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_person_cell, this);

        titleTextView = (TextView) findViewById(R.id.person_title_text);
        titleTextView.setTypeface(Fonts.adobeFont(this.getContext()));
        nameTextView = (TextView) findViewById(R.id.person_name_text);
        nameTextView.setTypeface(Fonts.adobeFont(this.getContext()));

        personButton = (Button) findViewById(R.id.person_button);
        personButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) delegate.onPersonPressed(url);
            }
        });
    }

    public void setTitleText(String textID) {
        // The key is passed through getIDForString and shown via TextView.setText(int), which
        // reads it as a string resource id, not as display text.
        titleTextView.setText(StringHelper.getIDForString(this.getContext(), textID));
    }

    public void setNameText(String textID) {
        nameTextView.setText(StringHelper.getIDForString(this.getContext(), textID));
    }

    public void setToData(JsonNode data) {
        if (data != null) {
            String titleText = data.get("TitleText").asText("PERSON TITLE TEXT");
            this.setTitleText(titleText);

            // The name comes from the LinkText field, not from a name-specific field. The fallback
            // text is used only when that field is JSON null.
            String personText = data.get("LinkText").asText("PERSON NAME TEXT");
            this.setNameText(personText);

            this.url = data.get("URL").asText("URL");
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
