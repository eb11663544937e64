/*
 * Identifies one favourited screen by its title ID and view controller ID, plus the root section
 * it came from. When FavouritesManager reads favourites.json, Jackson builds instances through the
 * no-argument constructor.
 */
package com.valvalix.universityofglasgow.models;

public class FavouritesObject {

   private String titleID;
   private String viewControllerID;

   private String rootType;

    public FavouritesObject() {}

    public FavouritesObject(String titleID, String viewControllerID, String rootType) {
        this.titleID = titleID;
        this.viewControllerID = viewControllerID;
        this.rootType = rootType;
    }

    public String getTitleID() {
        return titleID;
    }

    public String getViewControllerID() {
        return viewControllerID;
    }

    public String getRootType() {
        return rootType;
    }
}
