/*
 * Keeps one shared map from checkbox ID to checked state and mirrors it in checkboxes.json in the
 * app's files directory. setContext must be called first because it reads the file into the map;
 * after that, each setChecked writes the whole map back at once.
 */
package com.valvalix.universityofglasgow.models;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CheckboxManager {

    Context context;
    ObjectMapper mapper = new ObjectMapper();
    private HashMap<String, Boolean> checkedList = new HashMap<>();

    /**
     * Created lazily on the first getSharedInstance call, so all callers share this one map.
     */
    private static CheckboxManager sharedInstance = null;
    public static CheckboxManager getSharedInstance() {
        if(sharedInstance == null) {
            sharedInstance = new CheckboxManager();
        }
        return sharedInstance;
    }

    private CheckboxManager() {
    }

    public void setContext(Context context) {
        this.context = context;
        this.load();
    }

    /**
     * Writes the whole map and replaces the file; without a context nothing is written and the
     * change stays in memory only.
     */
    private void save() {
        if(context != null) {
            try {
                File favouritesFile = new File(this.context.getFilesDir(), "checkboxes.json");
                mapper.writeValue(favouritesFile, checkedList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the map with the file contents; if the file is missing or unreadable, the exception
     * is printed and the current map is kept.
     */
    private void load() {
        try {
            File favouritesFile = new File(this.context.getFilesDir(), "checkboxes.json");
            checkedList = mapper.readValue(favouritesFile, new TypeReference<HashMap<String,Boolean>>(){});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * IDs that were never set read as unchecked.
     */
    public boolean isChecked(String checkID) {
        if(checkedList.containsKey(checkID)) {
            return checkedList.get(checkID);
        }
        return false;
    }

    public void setChecked(String checkID, boolean wasChecked) {
        checkedList.put(checkID, wasChecked);
        this.save();
    }
}
