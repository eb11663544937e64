package com.valvalix.universityofglasgow.support.helpers;

import android.content.Context;

public class IDHelper {

    /**
     * Looks up a view id by its name in this package; returns 0 when no id has that name.
     */
    public static int getIDForObject(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "id", context.getPackageName());
    }
}
