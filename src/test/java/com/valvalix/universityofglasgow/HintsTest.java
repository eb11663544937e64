/*
 * Checks the hint overlays of the main activity with the introduction skipped and the hints left
 * open. A page's hints show one at a time behind Next and then Finish, and once finished they
 * never return, even after a relaunch. A page not yet shown in one window still shows its hint in
 * a new window of the same process.
 */
package com.valvalix.universityofglasgow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valvalix.universityofglasgow.controllers.activities.InitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HintsTest {
    private final AppDriver app = new AppDriver().skipIntro().launch();

    @Test
    public void aPagesHintsShowOneAfterAnotherOnItsFirstShowingOnly() {
        String first = app.activity.getString(R.string.HINT_SAVE_TEXT), second = app.activity.getString(R.string.HINT_SAVED_TEXT);
        // At first only the first hint shows, with Next; pressing Next swaps it for the second,
        // whose button reads Finish.
        assertTrue(app.screen(), app.screen().contains(first + "\n") && app.screen().contains("Next\n"));
        assertFalse(app.screen().contains(second));

        app.press("Next");
        assertTrue(app.screen(), app.screen().contains(second + "\n") && app.screen().contains("Finish\n"));
        assertFalse(app.screen().contains(first));

        app.press("Finish");
        assertEquals(View.GONE, app.activity.findViewById(R.id.activity_main_tooltipRelativeLayout).getVisibility());
        app.press("Going").closeHints().press("Thinking");
        assertFalse(app.screen(), app.screen().contains("Next\n"));
        // launch keeps the stored settings, so hints finished before a relaunch stay closed.
        assertFalse(app.launch().screen().contains("Next\n"));
    }

    @Test
    public void aPageFirstShownInALaterWindowOfTheSameProcessShowsItsHintThere() {
        app.closeHints();
        // A new window is built without clearing the singletons, as in the same process; the Going
        // page was never shown in the first window.
        app.activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        app.follow();
        app.press("Going");
        assertTrue(app.screen(), app.screen().contains(app.activity.getString(R.string.HINT_GOING_TEXT) + "\n"));
    }
}
