/*
 * Checks the Save star and the Saved tab. The star's picture switches between its on and off
 * drawables, and saved pages are listed under their tab's heading in tab order. The empty list
 * shows a message carrying a star image, and saved pages survive a relaunch.
 */
package com.valvalix.universityofglasgow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final AppDriver app = new AppDriver().skipIntro().launch().closeHints();

    @Test
    public void theStarSavesThePageAndPressingItAgainUnsavesIt() {
        app.press("Choosing a subject");
        // The star is found by its content description, Save, and its drawable name shows whether
        // the page is saved.
        assertTrue(app.screen().startsWith("[Save: fav_icon_bar_off]\nChoosing a subject\n"));
        app.press("Save");
        assertTrue(app.screen().startsWith("[Save: fav_icon_bar_on]\nChoosing a subject\n"));
        app.back().press("Saved");
        // Each saved page is listed under a heading for its tab, here Thinking, followed by the
        // page title.
        assertTrue(app.screen(), app.screen().startsWith("Saved\nThinking\nChoosing a subject\n"));

        app.press("Choosing a subject").press("Save");
        assertTrue(app.screen().startsWith("[Save: fav_icon_bar_off]\nChoosing a subject\n"));
        app.back();
        // Unsaving the only saved page brings back the empty message directly under the heading.
        assertTrue(app.screen(), app.screen().startsWith("Saved\n" + app.activity.getString(R.string.NO_FAVOURITES_TEXT) + "\n"));
    }

    @Test
    public void theSavedTabListsPagesUnderTheirSectionsInTabOrderAndOpensThem() {
        app.press("Saved");
        TextView none = (TextView) app.find(app.activity.getString(R.string.NO_FAVOURITES_TEXT));
        ImageSpan star = ((Spanned) none.getText()).getSpans(0, none.getText().length(), ImageSpan.class)[0];
        // The first image span in the empty message must sit on a '*' character, which the star
        // picture draws over.
        assertEquals('*', none.getText().charAt(((Spanned) none.getText()).getSpanStart(star)));

        // Pages are saved in the order Going, UofG, Thinking, yet the list below must follow the
        // tab order.
        app.press("Going").closeHints().press("Your first week").press("Save");
        app.press("UofG").closeHints().press("Find the campus").press("Save");
        app.press("Thinking").press("Save");
        app.press("Saved");
        assertTrue(app.screen(), app.screen().startsWith("Saved\nThinking\nThinking about university\nUofG\nFind the campus\nGoing\nYour first week\n"));

        app.press("Your first week");
        assertTrue(app.screen(), app.screen().startsWith("[Save: fav_icon_bar_on]\nYour first week\n"));
    }

    @Test
    public void pagesSavedBeforeARestartAreListedAfterIt() {
        app.press("Applying").closeHints().press("Save");
        app.launch().press("Saved");
        // The Applying tab's own page is titled Applying, so the heading and the entry read alike.
        assertTrue(app.screen(), app.screen().startsWith("Saved\nApplying\nApplying\n"));
    }
}
