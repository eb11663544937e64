package com.valvalix.universityofglasgow.support.helpers;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.io.IOException;
import java.io.InputStream;

public class JSONHelper {

    /**
     * Reads the data shipped with the app under that name (assets/name.json). Missing or unreadable
     * data gives a missing node, so path() lookups fall back to their defaults.
     */
    public static JsonNode getJSONFromFile(Context context, String name) {
        try (InputStream stream = context.getAssets().open(name + ".json")) {
            return new ObjectMapper().readTree(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return MissingNode.getInstance();
        }
    }
}
