/*
 * Builds the screen for a generic content page. It inflates a fragment layout with a toolbar, a
 * favourite button and a scroll container, and it drives a full-screen video overlay found in the
 * hosting activity's window. Cells are appended to the scroll container in call order. The
 * favourite button only notifies the delegate, and the icon changes only when setFavourite is
 * called, so the favourite state lives outside this class.
 */
package com.valvalix.universityofglasgow.views;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;

public class GenericView {

    // raw android views
    private View rootView; // main view in layout file
    private Context context;
    private Toolbar toolbar;
    private ImageButton favouriteButton;
    private ViewGroup scrollContainer;

    // below is the code for the video overlay

    private View videoHolder;
    private VideoView videoView;
    private MediaController mediaController;

    private Delegate delegate;

    public interface Delegate {
        void onFavouritePressed();
    }

    public GenericView(Context context, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the caller must attach or return getRootView
        // itself, as a fragment's onCreateView does.
        this.rootView = inflater.inflate(R.layout.generic_fragment_layout, container, false);
        this.context = context;

        toolbar = (Toolbar) this.rootView.findViewById(R.id.main_toolbar);
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.uOfGUniversityBlue));

        this.favouriteButton = (ImageButton) this.rootView.findViewById(R.id.favourite_button);
        this.favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFavourite();
            }
        });

        // videoview for entire screen
        ViewGroup activityView = (ViewGroup) ((Activity) this.context).getWindow().getDecorView().getRootView();

        // The video views are looked up in the activity's decor view, not in rootView. The context
        // must therefore be an Activity (the cast above throws otherwise), and its layout must
        // contain videoHolder, videoView and videoButton. Every GenericView in that activity
        // shares the same overlay.
        this.videoHolder = activityView.findViewById(R.id.videoHolder);
        this.videoView = (VideoView) activityView.findViewById(R.id.videoView);

        this.mediaController = new MediaController(this.context);

        mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(mediaController);

        Button videoButton = (Button) activityView.findViewById(R.id.videoButton);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops playback and releases the player before hiding the overlay.
                videoView.stopPlayback();
                videoHolder.setVisibility(View.GONE);
            }
        });


        this.scrollContainer = (ViewGroup) this.rootView.findViewById(R.id.scroll_container);

    }

    public View getRootView() {
        return this.rootView;
    }

    public void setTitle(String title) {
        this.toolbar.setTitle(StringHelper.getIDForString(this.context, title));
    }

    public String getTitle() {
        return (String) toolbar.getTitle();
    }

    public void addCell(GenericCell cell) {
        // Because of this cast, every GenericCell passed in must also be a ViewGroup. All the
        // cells shown extend RelativeLayout.
        this.scrollContainer.addView((ViewGroup) cell);
    }

    public void setFavourite(boolean favourite) {
        this.favouriteButton.setImageResource(favourite ? R.drawable.fav_icon_bar_on : R.drawable.fav_icon_bar_off);
    }

    public void addFavourite() {
        if (delegate != null) delegate.onFavouritePressed();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void displayVideo(Uri uri) {
        // display the video
        this.videoHolder.setVisibility(View.VISIBLE);
        // The holder is made visible before the URI is set and playback starts. The overlay stays
        // up until videoButton is pressed.
        this.videoView.setVideoURI(uri);
        videoView.start();
    }
}
