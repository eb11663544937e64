/*
 * Shows one tappable option in a generic content screen. setToData reads a title resource name and
 * a target name from JSON. Clicks then pass that target name to the delegate, which decides what
 * to open.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

// Data template: { "OptionTitle": value, "ViewController": value }
public class GenericButtonCell extends RelativeLayout implements GenericCell {

    /**
     * Null until setToData runs, so a click before that passes null to the delegate.
     */
    String viewOption;
    Button button;
    Delegate delegate;

    /**
     * The single callback receives the raw "ViewController" string from the data.
     */
    public interface Delegate {
        public void onOptionPressed(String option);
    }

    public GenericButtonCell(Context context) {
        super(context);
        init();
    }

    public GenericButtonCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericButtonCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(),R.layout.generic_button_cell, this);
        this.button = (Button)findViewById(R.id.button_item);
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicks with no delegate set are ignored.
                if (delegate != null) {
                    delegate.onOptionPressed(viewOption);
                }

            }
        });
    }

    public void setTitle(String titleID) {
        // Resolved to a resource id; an unknown name gives 0, and setText(0) throws
        // Resources.NotFoundException.
        this.button.setText(StringHelper.getIDForString(getContext(), titleID));
    }

    @Override
    public void setToData(JsonNode data) {
        if (data != null) {
            // The fallback applies only to a JSON null value; a missing "OptionTitle" or
            // "ViewController" key makes get return null and throws here.
            String title = data.get("OptionTitle").asText("BUTTON TITLE");
            this.setTitle(title);
            // The title is applied before the target is stored, so if the title lookup throws,
            // viewOption keeps its previous value.
            this.viewOption = data.get("ViewController").asText("VIEW CONTROLLER");
        }
    }

    /**
     * May be set before or after setToData; the click listener reads the field at click time.
     */
    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

}
