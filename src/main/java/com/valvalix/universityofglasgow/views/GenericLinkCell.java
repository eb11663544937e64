/*
 * Shows a link title and forwards taps, along with a URL read from JSON, to a delegate. setToData
 * sets the title and stores the URL. The button's listener reads the URL and the delegate only
 * when tapped, so they can be set in either order. A tap before setToData passes null.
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

// LAYOUT
//      textview
//      button

public class GenericLinkCell extends RelativeLayout implements GenericCell {

    public interface Delegate {
        void onLinkPressed(String url);
    }

    TextView textView;
    Button linkButton; // used to manage clicks
    String url;
    Delegate delegate;

    public GenericLinkCell(Context context) {
        super(context);
        init();
    }

    public GenericLinkCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericLinkCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_link_cell, this);

        textView = (TextView) findViewById(R.id.link_text_view);
        textView.setTypeface(Fonts.adobeFont(this.getContext()));

        linkButton = (Button) findViewById(R.id.link_button);
        linkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) delegate.onLinkPressed(url);
            }
        });
    }

    public void setText(String textID) {
        // getIDForString turns the JSON key into an int that TextView.setText(int) reads as a
        // string resource id. GenericIntroCell instead passes its text through getBoldText.
        textView.setText(StringHelper.getIDForString(this.getContext(), textID));
    }

    public void setToData(JsonNode data) {
        if (data != null) {
            String text = data.get("LinkTitle").asText("NEED INTRO TEXT");
            this.setText(text);

            // The URL is stored only for the tap handler. The title shows at once, but the URL has
            // no visible effect until the button is pressed.
            this.url = data.get("URL").asText("URL TEXT");
        }
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
