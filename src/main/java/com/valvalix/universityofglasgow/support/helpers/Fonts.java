/*
 * Turns two font files under the assets fonts folder into typefaces; each method passes its fixed
 * path to Typeface.createFromAsset using the given context's assets.
 */
package com.valvalix.universityofglasgow.support.helpers;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {

    public static Typeface adobeFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/AdobeGaramondRegular.ttf");
    }

    public static Typeface swissBTFont(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Swiss721.ttf");
    }
}
