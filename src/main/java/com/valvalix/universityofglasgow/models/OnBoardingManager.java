/*
 * Shows a chain of tooltip hints the first time each screen appears. load reads OnBoardingData
 * once into a map from screen data file name to that screen's ordered hints. It must run before
 * showHint, which also relies on the context that load stores. showHint checks which screens are
 * recorded as shown in shared preferences, records the new one, and shows its hints one at a time;
 * a tap on the tooltip or its button advances through showNextHint until the list runs out and the
 * overlay is hidden.
 */
package com.valvalix.universityofglasgow.models;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;
import com.valvalix.universityofglasgow.R;
import com.valvalix.universityofglasgow.support.helpers.Dimensions;
import com.valvalix.universityofglasgow.support.helpers.IDHelper;
import com.valvalix.universityofglasgow.support.helpers.JSONHelper;
import com.valvalix.universityofglasgow.views.OnboardingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class OnBoardingManager implements ToolTipView.OnToolTipViewClickedListener, OnboardingView.Delegate {

    private static OnBoardingManager sharedInstance;

    ToolTip toolTip;
    ToolTipRelativeLayout toolTipRelativeLayout;
    OnboardingView onboardingView;
    int currentIndex = 0;
    int numberOfViews;
    ToolTipView currentTooltipView;
    Activity activity;
    Context context;
    private String currentDataFile;
    ArrayList<String> displayedScreens = new ArrayList<>();
    HashMap<String, ArrayList<OnBoardingObject>> viewsToObjects = new HashMap<>();

    public static OnBoardingManager getSharedInstance() {
        if(sharedInstance == null) {
            sharedInstance = new OnBoardingManager();
        }
        return sharedInstance;
    }

    private OnBoardingManager() {
    }

    /**
     * Expects {"OnBoarding": [{"ScreenName": [{"view_id", "title_id", "info_text_id"}, ...]},
     * ...]}, and every field of every array entry becomes one screen. A screen whose value is not
     * an array gets an empty list, and a name repeated later replaces the earlier list.
     */
    public void load(Context context) {
        this.context = context;

        JsonNode json = JSONHelper.getJSONFromFile(context, "OnBoardingData");
        JsonNode onboarding = json.get("OnBoarding");
        for(JsonNode screen : onboarding) {
            Iterator<String> itr = screen.fieldNames();
            while(itr.hasNext()) {
                String key = itr.next();
                ArrayList<OnBoardingObject> screenObjects = new ArrayList<>();
                JsonNode objects = screen.get(key);
                if(objects.isArray()) {
                   // The index restarts at 0 for each screen, so it is the hint's position within
                   // that screen's list; displayOnBoard uses it to choose the button label.
                   int i = 0;
                    for(JsonNode objectNode : objects) {
                        String viewID = objectNode.get("view_id").asText();
                        String titleID = objectNode.get("title_id").asText();
                        String textID = objectNode.get("info_text_id").asText();
                        OnBoardingObject object = new OnBoardingObject(i++, viewID, titleID, textID);
                        screenObjects.add(object);
                    }
                }
                viewsToObjects.put(key, screenObjects);
            }
        }
    }

    public void showHint(Activity activity, String dataFile, View view) {
        this.activity = activity;
        currentDataFile = dataFile;

        loadDisplayed();
        // The screen is recorded before its first hint shows, so leaving part-way through does not
        // bring the hints back.
        if(!hasDisplayed(dataFile)) {
            saveDisplayed(dataFile);
            // Each screen's hints start from its first entry
            currentIndex = 0;
            showNextHint();
        }
    }

    /**
     * Adds the stored names to the in-memory list on each call, so a name may appear more than
     * once; the contains check in hasDisplayed and the set written by saveDisplayed are both
     * unaffected by repeats.
     */
    private void loadDisplayed() {
        if(activity != null) {
            Set<String> displayedHintList = activity.getApplicationContext().getSharedPreferences("UofGPrefs", Context.MODE_PRIVATE).getStringSet(Constants.Default.onboardingDisplayKey, null);
            if(displayedHintList != null) {
                displayedScreens.addAll(displayedHintList);
            }
        }
    }

    private void saveDisplayed(String dataFile) {
        displayedScreens.add(dataFile);
        SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("UofGPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // A new set is built from the whole list each time, so the stored set holds every screen
        // shown so far, without repeats.
        Set<String> displayedHintList = new HashSet<>();
        displayedHintList.addAll(displayedScreens);
        editor.putStringSet(Constants.Default.onboardingDisplayKey, displayedHintList);

        editor.apply();
    }

    public boolean hasDisplayed(String dataFile) {
        return displayedScreens.contains(dataFile);
    }

    /**
     * Screens with no hints do nothing. currentIndex is post-incremented, so with three hints the
     * calls show entries 0, 1 and 2, and a fourth call finds currentIndex 3 equal to the size and
     * hides the overlay.
     */
    private void showNextHint() {
        if(viewsToObjects.containsKey(currentDataFile)) {
            ArrayList<OnBoardingObject> objects = viewsToObjects.get(currentDataFile);
            numberOfViews = objects.size();
            if(currentIndex < objects.size()) {
                OnBoardingObject object = objects.get(currentIndex++);
                displayOnBoard(activity, object);

                if (toolTipRelativeLayout != null) {
                    toolTipRelativeLayout.setBackgroundResource(R.color.uOfGOnBoardingBG);
                    toolTipRelativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if(toolTipRelativeLayout != null) {
                    toolTipRelativeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The view and tooltip are built once for each activity and reused; later calls detach the
     * view from its old tooltip first, as a view can have only one parent.
     */
    private void displayOnBoard(Activity activity, OnBoardingObject object) {
        if(onboardingView == null || onboardingView.getContext() != activity) {
            onboardingView = new OnboardingView(activity);
            onboardingView.setDelegate(this);
            // The value passed to getPixelsFromDP is at most 320, whatever the screen width.
            onboardingView.setMaxWidth(Dimensions.getPixelsFromDP(activity, (int) Math.min(320, Dimensions.getScreenWidth(activity))));
            toolTipRelativeLayout = (ToolTipRelativeLayout) activity.getWindow().getDecorView().findViewById(R.id.activity_main_tooltipRelativeLayout);
            toolTip = new ToolTip().withColor(activity.getResources().getColor(R.color.uOfGUniversityBlue)).withAnimationType(ToolTip.AnimationType.NONE).withContentView(onboardingView);
        } else {
            ((ViewGroup)onboardingView.getParent()).removeView(onboardingView);
        }

        toolTipRelativeLayout.setClickable(true);
        onboardingView.setText(object.getTextID());

        // With numberOfViews 3, only the hint with index 2 gets the finish label, and the others
        // get the next label.
        String buttonText = object.index != (numberOfViews - 1) ? "ONBOARD_NEXT" : "ONBOARD_FINISH";
        onboardingView.setButtonText(buttonText);
        // The target view is found by turning the hint's view_id string into a resource ID through
        // IDHelper, using the context given to load.
        currentTooltipView = toolTipRelativeLayout.showToolTipForView(toolTip, activity.getWindow().getDecorView().findViewById(IDHelper.getIDForObject(context, object.getViewID())));
        currentTooltipView.setOnToolTipViewClickedListener(this);
        currentTooltipView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        moveToNextHint();
    }

    @Override
    public void onButtonPressed() {
        // Removes the current tooltip before moving on, while the tooltip's own click listener
        // only advances.
        currentTooltipView.remove();
        moveToNextHint();
    }

    private void moveToNextHint() {
        // displayOnBoard sets the layout clickable again when another hint shows.
        toolTipRelativeLayout.setClickable(false);
        showNextHint();
    }
}
