/*
 * Checks the page cells through AppDriver, on an app whose introduction is skipped and whose first
 * hints are closed. A video cell plays its clip in an overlay, the error dialog shows and closes,
 * and link and person cells send view intents to another app. A map cell shows its location each
 * time its page opens, and checklist ticks come back after a relaunch.
 */
package com.valvalix.universityofglasgow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.valvalix.universityofglasgow.models.ErrorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CellsTest {
    /**
     * JUnit makes a new instance for each test, so every test starts a fresh app; skipIntro must
     * run before launch so that the main activity opens straight away.
     */
    private final AppDriver app = new AppDriver().skipIntro().launch().closeHints();

    @Test
    public void aVideoCellPlaysItsClipInTheOverlayWhoseCloseButtonStopsIt() {
        app.press("Student life").press("Play video");
        View holder = app.activity.findViewById(R.id.videoHolder);
        VideoView video = app.activity.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, holder.getVisibility());
        // The address names the raw clip by its numeric resource id under the app's package.
        assertEquals("android.resource://" + app.activity.getPackageName() + "/" + R.raw.campus, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());

        app.press("Close");
        assertEquals(View.GONE, holder.getVisibility());
        assertFalse(video.isPlaying());
    }

    @Test
    public void theErrorDialogShowsItsTitleAndMessageAndItsButtonClosesIt() {
        ErrorManager.getSharedInstance().display(app.activity, "Error", "Unable to display video.");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Unable to display video.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // follow idles the main looper, so the dismissal that the button posts runs before
        // isShowing is read.
        app.follow();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLinkAndAPersonOpenTheirAddressesInAnotherApp() {
        // Applying has its own hints, which must be closed before its option can be pressed.
        app.press("Applying").closeHints().press("Who to contact");
        app.press(app.activity.getString(R.string.CONTACT_LINK));
        // The press records the outgoing intent in app.external, and the second press overwrites
        // it.
        assertEquals(Intent.ACTION_VIEW, app.external.getAction());
        assertEquals("https://www.gla.ac.uk/undergraduate/", app.external.getDataString());
        app.press(app.activity.getString(R.string.CONTACT_PERSON_NAME));
        assertEquals(Intent.ACTION_VIEW, app.external.getAction());
        assertEquals("https://www.gla.ac.uk/contact/", app.external.getDataString());
    }

    @Test
    public void aMapCellShowsItsLocationAndMarkerEachTimeItsPageOpens() {
        app.press("UofG").closeHints();
        // Two visits show that the camera and marker are set again each time the page is created,
        // not only the first time.
        for (int visit = 0; visit < 2; visit++) {
            app.press("Find the campus");
            TextView map = (TextView) app.activity.findViewById(R.id.map);
            assertEquals("Map centred on 55.8721, -4.2882 at zoom 15.0\nMarker \"Marker\" at 55.8721, -4.2882", map.getText().toString());
            app.back();
        }
    }

    @Test
    public void ticksOnTheChecklistAreKeptAcrossARestart() {
        app.press("Applying").closeHints().press("Application checklist").press("Write your personal statement").press("Ask for a reference");
        // A second press unticks this item, so the stored state must follow the latest press.
        app.press("Ask for a reference");
        // launch clears the managers' singletons but keeps the app's files and settings, so the
        // ticks must be read back from storage; the hints for these pages were already seen, so
        // none are closed.
        app.launch().press("Applying").press("Application checklist");
        assertTrue(app.screen(), app.screen().contains("[x] Write your personal statement\n[ ] Ask for a reference\n[ ] Note the application deadline\n"));
    }
}
