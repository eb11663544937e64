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
        String start = app.activity.getString(R.string.ONBOARD_INTRO_BUTTON);
        print("Pressed \"" + start + "\"", app.press(start));
        for (String given : System.getProperty("press", "").split(";")) {
            String step = given.trim();
            if (step.equals("Back")) {
                print(step, app.back());
            } else if (step.equals("Restart")) {
                print(step, app.launch());
            } else if (!step.isEmpty()) {
                print("Pressed \"" + step + "\"", app.press(step));
            }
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
