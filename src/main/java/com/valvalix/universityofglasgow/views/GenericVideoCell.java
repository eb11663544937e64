/*
 * Holds only a button that hands a video reference from JSON to a delegate; the cell itself plays
 * nothing. GenericView.displayVideo is where playback happens.
 */
package com.valvalix.universityofglasgow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;

public class GenericVideoCell extends RelativeLayout implements GenericCell {

    public interface Delegate {
        void onVideoPressed(String videoURL);
    }

    Button button;
    /**
     * Comes from the VideoFilename field. It stays null until setToData runs, so a tap before then
     * passes null to the delegate.
     */
    String videoURL;
    Delegate delegate;

    public GenericVideoCell(Context context) {
        super(context);
        init();
    }

    public GenericVideoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericVideoCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(this.getContext(), R.layout.generic_video_cell, this);

        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read at tap time, so setDelegate and setToData can be called in
                // either order after construction.
                if (delegate != null) delegate.onVideoPressed(videoURL);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setToData(JsonNode data) {
        if (data != null) {
            this.videoURL = data.get("VideoFilename").asText("VIDEO URL");
        }
    }
}
