/*
 * Renders a page from a named data source as a list of typed cells and reacts to presses on them.
 * On view creation it builds the page model from dataFile, adds one cell per option in order, then
 * sets the favourite icon. An option cell opens another instance of this class on top, which
 * inherits rootType. Videos, links and people open media or outside viewers. The favourite button
 * adds the page to FavouritesManager under rootType, or removes it. Subclasses and callers must
 * set dataFile and rootType before the view is created.
 */
package com.valvalix.universityofglasgow.controllers.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.models.ErrorManager;
import com.valvalix.universityofglasgow.models.FavouritesManager;
import com.valvalix.universityofglasgow.models.FavouritesObject;
import com.valvalix.universityofglasgow.models.GenericViewObject;
import com.valvalix.universityofglasgow.models.OnBoardingManager;
import com.valvalix.universityofglasgow.views.GenericBulletCell;
import com.valvalix.universityofglasgow.views.GenericButtonCell;
import com.valvalix.universityofglasgow.views.GenericCell;
import com.valvalix.universityofglasgow.views.GenericCheckboxCell;
import com.valvalix.universityofglasgow.views.GenericInfoCell;
import com.valvalix.universityofglasgow.views.GenericIntroCell;
import com.valvalix.universityofglasgow.views.GenericLinkCell;
import com.valvalix.universityofglasgow.views.GenericMapCell;
import com.valvalix.universityofglasgow.views.GenericPersonCell;
import com.valvalix.universityofglasgow.views.GenericSubtitleCell;
import com.valvalix.universityofglasgow.views.GenericVideoCell;
import com.valvalix.universityofglasgow.views.GenericView;

import java.util.HashMap;
import java.util.Map;

public class GenericFragmentController extends Fragment implements GenericButtonCell.Delegate, GenericVideoCell.Delegate, GenericView.Delegate, GenericLinkCell.Delegate, GenericPersonCell.Delegate {
    /**
     * Name of the page data. It is also the page's id in favourites and the key for its
     * on-boarding hint.
     */
    protected String dataFile;

    /**
     * Section key the page's favourites are filed under, copied into every page opened from this
     * one.
     */
    protected String rootType;

    /**
     * Maps each added cell to its option position; cells of unhandled types never enter it.
     */
    private Map<GenericCell, Integer> cellToIndexDict = new HashMap<>();

    protected GenericView genericView;
    protected GenericViewObject genericViewObject;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        genericViewObject = new GenericViewObject(getActivity(), dataFile);
        genericView = new GenericView(getActivity(), inflater, container);
        genericView.setDelegate(this);
        // Order matters: setupView puts the title on the view, and setToFavourite then reads that
        // title to look the page up.
        setupView();
        setToFavourite();

        return genericView.getRootView();
    }

    @Override
    public void onStart() {
        // Runs on every start, not just the first, so showHint is called each time the page
        // becomes visible.
        super.onStart();

        // Show any pop over for this particular view controller
        OnBoardingManager.getSharedInstance().showHint(getActivity(), dataFile, getActivity().getWindow().getDecorView());
    }

    private void setupView() {
        String title = genericViewObject.getTitle();
        genericView.setTitle(title);

        // Options become cells in their listed order, and zero options leaves only the title.
        for(int i=0; i< genericViewObject.getNumberOfOptions(); i++) {
            addCell(i);
        }

    }

    /**
     * Creates the cell for one option according to its type and adds it to the view.
     */
    private void addCell(int index) {

        GenericViewObject.CellType cellType = genericViewObject.getCellType(index);
        // Stays null for a type the switch does not handle, and such an option is skipped below.
        GenericCell cell = null;
        switch (cellType) {
            case Subtitle:
                cell = getSubtitle(index);
                break;
            case IntroText:
                cell = getIntroText(index);
                break;
            case InfoText:
                cell = getInfoText(index);
                break;
            case DefaultOption:
                cell = getDefaultOption(index);
                break;
            case Video:
                cell = getVideo(index);
                break;
            case Link:
                cell = getLinkCell(index);
                break;
            case Person:
                cell = getPersonCell(index);
                break;
            case Bullet:
                cell = getBulletCell(index);
                break;
            case CheckItem:
                cell = getCheckboxCell(index);
                break;
            case Map:
                cell = getMapCell(index);
                break;
            default:
                break;
        }
        if(cell != null) {
            cellToIndexDict.put(cell, index);
            genericView.addCell(cell);
        }
    }

    /**
     * Video, button, link and person cells get this fragment as their delegate, so their presses
     * come back to the matching on...Pressed method. The other cell types only display data.
     */
    private GenericVideoCell getVideo(int index) {
        GenericVideoCell videoCell = new GenericVideoCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        videoCell.setToData(cellData);
        videoCell.setDelegate(this);
        return videoCell;
    }

    private GenericButtonCell getDefaultOption(int index) {
        GenericButtonCell buttonCell = new GenericButtonCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        buttonCell.setToData(cellData);
        buttonCell.setDelegate(this);
        return buttonCell;
    }

    private GenericIntroCell getIntroText(int index) {
        GenericIntroCell introCell = new GenericIntroCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        introCell.setToData(cellData);
        return introCell;
    }

    private GenericInfoCell getInfoText(int index) {
        GenericInfoCell infoCell = new GenericInfoCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        infoCell.setToData(cellData);
        return infoCell;
    }

    private GenericSubtitleCell getSubtitle(int index) {
        GenericSubtitleCell subtitleCell = new GenericSubtitleCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        subtitleCell.setToData(cellData);
        return subtitleCell;
    }

    private GenericLinkCell getLinkCell(int index) {
        GenericLinkCell linkCell = new GenericLinkCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        linkCell.setDelegate(this);
        linkCell.setToData(cellData);
        return linkCell;
    }

    private GenericPersonCell getPersonCell(int index) {
        GenericPersonCell personCell = new GenericPersonCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        personCell.setDelegate(this);
        personCell.setToData(cellData);
        return personCell;
    }

    private GenericBulletCell getBulletCell(int index) {
        GenericBulletCell bulletCell = new GenericBulletCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        bulletCell.setToData(cellData);
        return bulletCell;
    }

    private GenericCheckboxCell getCheckboxCell(int index) {
        GenericCheckboxCell checkboxCell = new GenericCheckboxCell(getContext());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        checkboxCell.setToData(cellData);
        return checkboxCell;
    }

    private GenericMapCell getMapCell(int index) {
        GenericMapCell mapCell = new GenericMapCell(getContext());
        // The map cell gets the hosting activity as well as its context, and gets it before its
        // data is set.
        mapCell.setFragmentActivity(getActivity());
        JsonNode cellData = genericViewObject.getCellTypeData(index);
        mapCell.setToData(cellData);
        return mapCell;
    }

    @Override
    public void onOptionPressed(String optionView) {
        // Pushes a new page named by optionView over this one in activity_container. Using add
        // rather than replace keeps this page underneath, and addToBackStack lets Back pop the new
        // page. Passing on rootType files favourites from nested pages under the same section.
        GenericFragmentController fragment = new GenericFragmentController();
        fragment.setDataFile(optionView);
        fragment.setRootType(rootType);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.activity_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onVideoPressed(String videoURL) {
        try {
            // The part before the first dot, lower-cased, is looked up as a raw resource; for
            // example, "Intro.mp4" gives "intro". The resource id then forms an android.resource
            // URI for this package.
            String[] fileParts = videoURL.split("\\.");

            int id = this.getResources().getIdentifier(fileParts[0].toLowerCase(), "raw", getActivity().getPackageName());
            String fileName = "android.resource://" + getActivity().getPackageName() + "/" + id;
            Uri uri = Uri.parse(fileName);
            genericView.displayVideo(uri);
        } catch (Exception e) {
            try {
                String[] fileParts = videoURL.split("\\.");

                int id = this.getResources().getIdentifier(fileParts[0].toLowerCase(), "raw", getActivity().getPackageName());
                String fileName = "android.resource://" + getActivity().getPackageName() + "/" + id;
                Uri uri = Uri.parse(fileName);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                ErrorManager.getSharedInstance().display(getActivity(), "Error", "Unable to display video.\nPlease try again later");
            }
        }
    }

    @Override
    public void onFavouritePressed() {
        // Get the favourite object corresponding to the displayed view
        String title = genericView.getTitle();
        // The page is identified by its shown title, dataFile and rootType. isFavourite builds the
        // same three values, so the check and the toggle agree.
        String viewControllerID = dataFile;
        FavouritesObject favouritesObject = new FavouritesObject(title, viewControllerID, rootType);

        // If it is already a favourite, remove it from the model
        if(isFavourite()) {
            FavouritesManager.getSharedInstance().removeFavourite(rootType, favouritesObject);
        } else {
            FavouritesManager.getSharedInstance().addFavourite(rootType, favouritesObject);
        }

        // Refreshes the icon from the manager's state after the change.
        setToFavourite();
    }

    /**
     * Builds a new object on each call and leaves the matching to FavouritesManager.isFavourite.
     */
    private Boolean isFavourite() {
        String title = genericView.getTitle();
        String viewControllerID = dataFile;
        FavouritesObject favouritesObject = new FavouritesObject(title, viewControllerID, rootType);

        return FavouritesManager.getSharedInstance().isFavourite(rootType, favouritesObject);
    }

    private void setToFavourite() {
        genericView.setFavourite(isFavourite());
    }

    @Override
    public void onLinkPressed(String url) {
        // Both links and people open their URL in whichever app handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            ErrorManager.getSharedInstance().display(getActivity(), "Error", "Unable to open link.\nPlease try again later");
        }
    }

    @Override
    public void onPersonPressed(String url) {
        onLinkPressed(url);
    }

    /**
     * Must be called before the fragment's view is created, because onCreateView reads it.
     */
    public void setDataFile(String dataFile) {
        this.dataFile = dataFile;
    }

    /**
     * Has the same timing as setDataFile, but the tab subclasses overwrite it in their own
     * onCreateView.
     */
    public void setRootType(String rootType) {
        this.rootType = rootType;
    }
}
