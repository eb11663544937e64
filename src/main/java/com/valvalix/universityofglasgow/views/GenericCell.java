/*
 * Common entry point that lets a screen fill any cell type from its JSON node.
 */
package com.valvalix.universityofglasgow.views;

import com.fasterxml.jackson.databind.JsonNode;

public interface GenericCell {
    public void setToData(JsonNode data);
}
