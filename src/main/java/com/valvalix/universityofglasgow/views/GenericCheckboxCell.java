/*
 * Shows a checkbox with a label, whose checked state is stored in the shared CheckboxManager under
 * the label's resource name. setToData reads that name, shows the text, and restores the saved
 * state; each later click writes the new state back through setChecked.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.CheckboxManager;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

// Data template: { "CheckText": value }
public class GenericCheckboxCell extends RelativeLayout implements GenericCell {

    /**
     * Both the manager key and the label resource name; null until setToData runs, so clicks
     * before that are stored under a null key.
     */
    String checkID;
    CheckBox checkBox;
    String viewOption;
    TextView textView;

    public GenericCheckboxCell(Context context) {
        super(context);
        init();
    }

    public GenericCheckboxCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericCheckboxCell(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_checkbox_cell,this);
        this.textView = (TextView)findViewById(R.id.checkbox_text);
        this.checkBox = (CheckBox)findViewById(R.id.checkBox);
        // A click listener rather than a change listener, so the manager is written only by user
        // clicks and by setChecked calls, not by other changes to the box.
        this.checkBox.setOnClickListener(new OnClickListener() {

            // The box has already toggled itself by the time this runs
            @Override
            public void onClick(View v) {
                // Passing the box's current state to setChecked leaves the box unchanged but saves
                // that state in CheckboxManager.
                if(!checkBox.isChecked())
                    setChecked(false);
                else
                    setChecked(true);
            }
        });
    }

    public void setTitle(String titleID) {
        this.textView.setText(StringHelper.getIDForString(getContext(), titleID));
    }

    @Override
    public void setToData(JsonNode data) {
        if (data != null) {
            // The default applies only when "CheckText" holds JSON null; an absent key makes get
            // return null and throws.
            String title = data.get("CheckText").asText("BUTTON TITLE");
            this.setTitle(title);
            this.checkID = title;
            // Restoring the saved state goes through setChecked, which writes the same value
            // straight back to the manager.
            this.setChecked(CheckboxManager.getSharedInstance().isChecked(checkID));
        }
    }

    /**
     * Keeps the box and the shared manager in step; every state change in this class goes through
     * here.
     */
    private void setChecked(boolean isChecked) {
        this.checkBox.setChecked(isChecked);
        CheckboxManager.getSharedInstance().setChecked(checkID, isChecked);
    }
}
