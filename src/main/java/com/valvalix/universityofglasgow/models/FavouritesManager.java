/*
 * Holds the user's favourites as a map from section key to a list of FavouritesObject and keeps it
 * in favourites.json in the app's files directory. setContext loads the file; addFavourite and
 * removeFavourite change the map and save it straight away. Table code asks by section index,
 * which getFavourite and getNumberOfRowsInSection turn into a key through
 * Constants.Default.sectionKeys. Two favourites count as the same when both titleID and
 * viewControllerID are equal; rootType plays no part.
 */
package com.valvalix.universityofglasgow.models;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class FavouritesManager {

    Context context;
    ObjectMapper mapper = new ObjectMapper();
    private HashMap<String, ArrayList<FavouritesObject>> favourites = new HashMap<>();

    private static FavouritesManager sharedInstance = null;
    public static FavouritesManager getSharedInstance() {
        if(sharedInstance == null) {
            sharedInstance = new FavouritesManager();
        }
        return sharedInstance;
    }

    private FavouritesManager() {
    }

    public void setContext(Context context) {
        this.context = context;
        this.load();
    }

    public void save() {
        if(context != null) {
            try {
                File favouritesFile = new File(this.context.getFilesDir(), "favourites.json");
                mapper.writeValue(favouritesFile, favourites);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the whole map from the file; on a missing or unreadable file, the exception is
     * printed and the current map stays.
     */
    public void load() {
        try {
            File favouritesFile = new File(this.context.getFilesDir(), "favourites.json");
            favourites = mapper.readValue(favouritesFile, new TypeReference<HashMap<String,ArrayList<FavouritesObject>>>(){});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any section list is non-empty; a section left with an empty list after its last item
     * was removed does not count.
     */
    public boolean hasFavourites() {
        for(ArrayList<FavouritesObject> favouriteObjects : favourites.values()) {
            if(!favouriteObjects.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * section must be 0 to 3 to index sectionKeys, and row must be below
     * getNumberOfRowsInSection(section), or ArrayList.get throws; a section with no list gives
     * null.
     */
    public FavouritesObject getFavourite(int section, int row) {
        if(favourites.get(Constants.Default.sectionKeys[section]) != null) {
            ArrayList<FavouritesObject> sectionArray = favourites.get(Constants.Default.sectionKeys[section]);
            return sectionArray.get(row);
        }
        return null;
    }

    public boolean isFavourite(String key, FavouritesObject favouriteObject) {
        if(favourites.containsKey(key)) {
            ArrayList<FavouritesObject> favouriteArray = favourites.get(key);
            for (int i = 0; i < favouriteArray.size(); i++) {
                FavouritesObject favourite = favouriteArray.get(i);
                if (favourite.getTitleID().equals(favouriteObject.getTitleID()) && favourite.getViewControllerID().equals(favouriteObject.getViewControllerID())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Duplicates are not filtered here; isFavourite is the check for an existing match.
     */
    public void addFavourite(String key, FavouritesObject favouriteObject) {
        if(favourites.get(key) == null){
            favourites.put(key, new ArrayList<FavouritesObject>());
        }
        ArrayList<FavouritesObject> favouriteArray = favourites.get(key);
        favouriteArray.add(favouriteObject);
        favourites.put(key, favouriteArray);
        this.save();
    }

    public void removeFavourite(String key, FavouritesObject favouriteObject) {
        if(favourites.containsKey(key)) {
            ArrayList<FavouritesObject> favouriteArray = favourites.get(key);
            for(FavouritesObject favourite : favouriteArray) {
                if (favourite.getTitleID().equals(favouriteObject.getTitleID()) && favourite.getViewControllerID().equals(favouriteObject.getViewControllerID())) {
                    // Leaving the loop right after the removal stops the for-each iterator from
                    // advancing over the changed list, which would throw
                    // ConcurrentModificationException; only the first match is removed.
                    favouriteArray.remove(favourite);
                    break;
                }
            }
            favourites.put(key, favouriteArray);
        }
        this.save();
    }

    /**
     * Returns the live map, so changes made through it are written by the next save.
     */
    public HashMap<String, ArrayList<FavouritesObject>> getFavourites() {
        return favourites;
    }

    public int getNumberOfRowsInSection(int section) {
        return favourites.get(Constants.Default.sectionKeys[section]) != null ? favourites.get(Constants.Default.sectionKeys[section]).size() : 0;
    }
}
