/*
 * Wraps the JSON of one screen data file, loaded by name through JSONHelper, and answers table
 * questions by row: how many rows there are, each row's CellData, and the CellType that decides
 * how the row is shown.
 */
package com.valvalix.universityofglasgow.models;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.support.helpers.JSONHelper;

public class GenericViewObject {

    private JsonNode jsonNode;

    public GenericViewObject(Context context, String dataFile) {
        jsonNode = JSONHelper.getJSONFromFile(context, dataFile);
    }

    public String getTitle() {
        // path() yields a missing node instead of null, so a file with no Title gives the
        // placeholder text.
        return jsonNode.path(Constants.Generic.controllerTitleKey).asText("VIEW CONTROLLER TITLE");
    }

    /**
     * A missing TableData gives a size of 0.
     */
    public int getNumberOfOptions() {
        JsonNode options = jsonNode.path(Constants.Generic.tableDataKey);
        return options.size();
    }

    public JsonNode getTableData() {
        return jsonNode.path(Constants.Generic.tableDataKey);
    }

    public JsonNode getCellData(int row) {
        JsonNode tableData = getTableData();
        // get returns null for a row past the end.
        return tableData.get(row);
    }

    public CellType getCellType(int row) {
        // The CellType text must equal a constant name exactly, such as "Subtitle"; any other text
        // makes valueOf throw IllegalArgumentException.
        String stringType = getCellData(row).get(Constants.Generic.cellTypeKey).asText("NoType");
        return CellType.valueOf(stringType);
    }

    public JsonNode getCellTypeData(int row) {
        return getCellData(row).get(Constants.Generic.cellDataKey);
    }

    public enum CellType {
        Subtitle,
        IntroText,
        InfoText,
        DefaultOption,
        Video,
        Link,
        Person,
        Map,
        Bullet,
        CheckItem,
        NoType
    }
}
