/*
 * Checks a first launch with no stored settings. The introduction activity shows only its title,
 * body and button. The button leads to the main activity and stores IntroDisplayed in UofGPrefs,
 * and a relaunch then goes straight to the main activity.
 */
package com.valvalix.universityofglasgow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvalix.universityofglasgow.controllers.activities.MainActivity;
import com.valvalix.universityofglasgow.controllers.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsTheIntroductionWhoseButtonLeadsOnForGood() {
        AppDriver app = new AppDriver().launch();
        assertEquals(OnBoardingActivity.class, app.activity.getClass());
        String intro = app.activity.getString(R.string.ONBOARD_INTRO_TITLE) + "\n"
                + app.activity.getString(R.string.ONBOARD_INTRO_BODY) + "\n"
                + app.activity.getString(R.string.ONBOARD_INTRO_BUTTON) + "\n";
        // The whole screen is compared, so any other visible text fails the test.
        assertEquals(intro, app.screen());

        app.press(app.activity.getString(R.string.ONBOARD_INTRO_BUTTON));
        assertEquals(MainActivity.class, app.activity.getClass());
        assertTrue(app.activity.getSharedPreferences("UofGPrefs", 0).getBoolean("IntroDisplayed", false));

        // launch clears the singletons but keeps the preferences, so the stored flag alone decides
        // to skip the introduction.
        assertEquals(MainActivity.class, app.launch().activity.getClass());
    }
}
