package com.valvalix.universityofglasgow;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (see README.md): launches it as the phone's launcher does and
 * prints each screen; presses the introduction's button, then each label given in -Dpress,
 * separated by ';' ("Back" goes back, "Restart" starts the app again as a new process).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() {
        // What the app logs (such as data files that are not there yet) is not part of the screen.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        AppDriver app = new AppDriver().launch();
        print("Launched", app);
        app.press(app.activity.getString(R.string.ONBOARD_INTRO_BUTTON));
        print("Pressed \"" + app.activity.getString(R.string.ONBOARD_INTRO_BUTTON) + "\"", app);
        for (String step : System.getProperty("press", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            if (step.trim().equals("Back")) app.back();
            else if (step.trim().equals("Restart")) app.launch();
            else app.press(step.trim());
            print(step.trim().equals("Back") || step.trim().equals("Restart") ? step.trim() : "Pressed \"" + step.trim() + "\"", app);
        }
    }

    private static void print(String step, AppDriver app) {
        System.out.println("== " + step + ": " + app.activity.getClass().getSimpleName() + " ==");
        System.out.print(app.screen());
        if (app.external != null) {
            System.out.println("(opened in another app: " + app.external.getAction() + " " + app.external.getData() + ")");
            app.external = null;
        }
        System.out.println();
    }
}
