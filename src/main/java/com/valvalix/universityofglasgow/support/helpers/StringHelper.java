/*
 * Looks up string resources by name and builds styled text from them. getIDForString turns a
 * resource name into an id, and getBoldText uses it twice: once for the base text and once for a
 * companion resource that lists the words to bold. Cells in the views package call these with
 * names read from their JSON data.
 */
package com.valvalix.universityofglasgow.support.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    /**
     * Resources.getIdentifier returns 0 when no string resource with this name exists in the app's
     * package, so callers get 0 rather than an exception.
     */
    public static int getIDForString(Context context, String idString) {
        return context.getResources().getIdentifier(idString, "string", context.getPackageName());
    }

    public static SpannableStringBuilder getBoldText(Context context, String idString) {

        int fullStringID = getIDForString(context, idString);
        // The companion resource is the same name with "_HIGHLIGHTED" appended, for example
        // "INTRO" and "INTRO_HIGHLIGHTED"; it holds a comma-separated list of words to bold.
        int boldStringID = getIDForString(context, idString + "_HIGHLIGHTED");
        SpannableStringBuilder build;

        // A 0 id means there is no companion resource, so the text is returned with no styling. In
        // both branches the base name must resolve, because getString on id 0 throws
        // Resources.NotFoundException.
        if (boldStringID != 0) {

            String fullStringText = context.getString(fullStringID);
            String[] separated =  context.getString(boldStringID).split(",");

            build = new SpannableStringBuilder();

            List<String> tokens = new ArrayList<>();

            for (String textToBold: separated) {

                tokens.add(textToBold);

            }

            build.append(fullStringText);

            // Each comma-separated token goes into the pattern exactly as written, so any regex
            // characters in it act as syntax, and spaces after commas stay part of the token. For
            // example, "Glasgow,campus" becomes \b(Glasgow|campus)\b, which matches only whole
            // words.
            String patternString = "\\b(" + TextUtils.join("|", tokens) + ")\\b";
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(fullStringText);

            while (matcher.find())
            {
                int startingIndex = matcher.start();
                int endingIndex = matcher.end();
                // Match offsets are taken from fullStringText, which is the same text appended to
                // build, so the offsets line up with the span positions. A flags value of 0 uses
                // the default span behaviour.
                build.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
            }

        } else {

            // With no companion resource, the builder holds the plain string so both branches
            // return the same type.
            String fullStringText = context.getString(fullStringID);
            build = new SpannableStringBuilder();
            build.append(fullStringText);
        }

        return build;
    }

}
