/*
 * Checks the main activity's tabs and pages against the page data read from src/main/assets. The
 * tab bar shows five labelled tabs whose icons mark the selected one. Each page starts with its
 * Save star and title, has one cell per TableData entry and shows every string that those entries
 * name. Every DefaultOption cell opens its page, and Back returns to an identical screen.
 * Highlighted words are bold. String names are turned into resource ids through StringHelper.
 */
package com.valvalix.universityofglasgow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valvalix.universityofglasgow.controllers.activities.MainActivity;
import com.valvalix.universityofglasgow.support.helpers.StringHelper;
import com.valvalix.universityofglasgow.views.CustomTabBarFragment;
import com.valvalix.universityofglasgow.views.MiddleTabBarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Tab labels in bar order, matched by index with TAB_IDS and, for the first four, with PAGES.
     */
    private static final String[] TABS = {"Thinking", "Applying", "UofG", "Going", "Saved"};
    private static final int[] TAB_IDS = {R.id.think_tab_id, R.id.wanting_tab_id, R.id.uofg_tab_id, R.id.going_tab_id, R.id.favourite_tab_id};
    /**
     * Data file names, without .json, of the four tab pages; the Saved tab has no data file.
     */
    private static final String[] PAGES = {"ThinkingMainViewController", "WantingMainViewController", "GlasgowMainViewController", "GoingMainViewController"};
    /**
     * CellData keys whose values name string resources that the cell must show.
     */
    private static final List<String> TEXT_KEYS = Arrays.asList("IntroText", "SubtitleText", "InfoText", "OptionTitle", "LinkTitle", "TitleText", "LinkText", "BulletText", "CheckText");

    private final AppDriver app = new AppDriver().skipIntro().launch().closeHints();

    @Test
    public void theTabBarShowsFiveTabsAndPressingOneSelectsItAndShowsItsPageOnce() {
        assertEquals(MiddleTabBarItem.class, app.activity.findViewById(R.id.uofg_tab_id).getClass());
        MainActivity main = (MainActivity) app.activity;
        List<Integer> pressed = new ArrayList<>();
        ((CustomTabBarFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).setDelegate(index -> {
            pressed.add(index);
            main.onTabPressed(index);
        });
        for (int selected = 0; selected < TABS.length; selected++) {
            pressed.clear();
            // closeHints clears each tab's hints on its first showing, so that they cannot cover
            // later presses.
            app.press(TABS[selected]).closeHints();
            // Each press must report exactly once, with that tab's own index.
            assertEquals(Arrays.asList(selected), pressed);
            for (int tab = 0; tab < TABS.length; tab++) {
                ViewGroup tabView = app.activity.findViewById(TAB_IDS[tab]);
                assertEquals(TABS[tab], ((TextView) tabView.findViewById(R.id.textView)).getText().toString());
                int icon = shadowOf(((ImageView) tabView.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
                String name = app.activity.getResources().getResourceEntryName(icon);
                // An icon's name carries its state: _on for the selected tab and _off for the
                // others, while the middle tab, index 2, always shows badge.
                assertTrue(TABS[tab] + " shows " + name, tab == 2 ? name.equals("badge") : name.endsWith(tab == selected ? "_on" : "_off"));
            }
            // Index 4 is Saved, whose title comes from FAVOURITES_TITLE and which has no Save
            // star.
            String title = selected < 4 ? title(read(PAGES[selected])) : app.activity.getString(R.string.FAVOURITES_TITLE);
            assertTrue(app.screen(), app.screen().startsWith(selected < 4 ? "[Save: fav_icon_bar_off]\n" + title + "\n" : title + "\n"));
        }
    }

    /** Opens every page, from the tabs and through every option, and checks it against its data. */
    @Test
    public void everyPageShowsOneCellForEachEntryAndItsOptionsOpenPagesThatBackLeaves() {
        for (int tab = 0; tab < PAGES.length; tab++) {
            app.press(TABS[tab]).closeHints();
            checkPageAndItsOptions(PAGES[tab]);
        }
    }

    /**
     * Works depth first: the page's screen is read once, then each DefaultOption cell opens its
     * page, which is checked the same way, and Back returns before the next cell.
     */
    private void checkPageAndItsOptions(String page) {
        JsonNode data = read(page);
        String screen = app.screen();
        assertTrue(screen, screen.startsWith("[Save: fav_icon_bar_off]\n" + title(data) + "\n"));
        List<ViewGroup> containers = new ArrayList<>();
        for (View view : AppDriver.shown(app.activity.getWindow().getDecorView())) {
            // shown leaves out hidden and covered views, so only the current page's container is
            // counted.
            if (view.getId() == R.id.scroll_container) containers.add((ViewGroup) view);
        }
        assertEquals(1, containers.size());
        // There must be one child per TableData entry; for example, a page with 5 entries must
        // hold 5 cell views.
        assertEquals(data.get("TableData").size(), containers.get(0).getChildCount());
        for (JsonNode cell : data.get("TableData")) {
            for (Iterator<String> keys = cell.get("CellData").fieldNames(); keys.hasNext(); ) {
                String key = keys.next();
                if (TEXT_KEYS.contains(key)) {
                    int text = id(cell.get("CellData").get(key).asText());
                    // A result of 0 means the name matched no string resource.
                    assertNotEquals(page + " names no string " + cell.get("CellData").get(key), 0, text);
                    // Each text must appear on the screen at the end of a line, on the screen read
                    // before any option was opened.
                    assertTrue(page + " lacks " + key, screen.contains(app.activity.getString(text) + "\n"));
                }
            }
            if (cell.get("CellType").asText().equals("DefaultOption")) {
                app.press(app.activity.getString(id(cell.get("CellData").get("OptionTitle").asText())));
                checkPageAndItsOptions(cell.get("CellData").get("ViewController").asText());
                app.back();
                // Back must restore exactly the screen read on entry, including the star's state.
                assertEquals(screen, app.screen());
            }
        }
    }

    @Test
    public void theWordsInAHighlightedStringAreBoldAndNoOthers() {
        // The text is found without pressing a tab, so it must be on the page that shows after
        // launch.
        TextView intro = (TextView) app.find(app.activity.getString(R.string.THINKING_INTRO));
        Spanned text = (Spanned) intro.getText();
        List<String> bold = new ArrayList<>();
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            if (span.getStyle() == Typeface.BOLD) bold.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        // The highlighted string lists the bold words separated by commas: a value of "a,b" needs
        // bold spans over exactly "a" and then "b", in the order getSpans returns them.
        assertEquals(Arrays.asList(app.activity.getString(R.string.THINKING_INTRO_HIGHLIGHTED).split(",")), bold);
    }

    private String title(JsonNode page) {
        return app.activity.getString(id(page.get("Title").asText()));
    }

    private int id(String name) {
        return StringHelper.getIDForString(app.activity, name);
    }

    static JsonNode read(String page) {
        try {
            // The path is relative to the working directory, so the tests must run where
            // src/main/assets can be found.
            return new ObjectMapper().readTree(new File("src/main/assets/" + page + ".json"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
