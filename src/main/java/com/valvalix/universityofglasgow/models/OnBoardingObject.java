/*
 * Holds one hint: its position in the screen's list, the view_id string naming the view it points
 * at, and the IDs of its title and text, as read by OnBoardingManager.load. OnBoardingManager
 * reads index directly as a package-private field to decide whether this is the last hint.
 */
package com.valvalix.universityofglasgow.models;

public class OnBoardingObject {

    int index;
    String viewID;
    String titleID;
    String textID;

    public OnBoardingObject(int index, String viewID, String titleID, String textID) {
        this.index = index;
        this.viewID = viewID;
        this.titleID = titleID;
        this.textID = textID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public String getTitleID() {
        return titleID;
    }

    public void setTitleID(String titleID) {
        this.titleID = titleID;
    }

    public String getTextID() {
        return textID;
    }

    public void setTextID(String textID) {
        this.textID = textID;
    }
}
