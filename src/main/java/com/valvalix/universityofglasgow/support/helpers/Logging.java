/*
 * Defines a static Debug(String) whose body is empty, so calling it produces no output.
 */
package com.valvalix.universityofglasgow.support.helpers;

public class Logging {

    private static String tag = "UofG";

    public static void Debug(String message) {
    }

}
