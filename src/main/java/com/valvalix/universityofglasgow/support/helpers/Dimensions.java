/*
 * Converts between dp and pixels using the density of the display.
 */
package com.valvalix.universityofglasgow.support.helpers;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class Dimensions {

    public static int getPixelsFromDP(Context context, int dp) {
        // The product is rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5, which
        // rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The width of the activity's screen in dp.
     */
    public static float getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by density give dp: 1080 pixels at density 3.0 give 360 dp.
        return metrics.widthPixels / metrics.density;
    }
}
