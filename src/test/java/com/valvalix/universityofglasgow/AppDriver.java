package com.valvalix.universityofglasgow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valvalix.universityofglasgow.controllers.activities.InitialActivity;
import com.valvalix.universityofglasgow.models.CheckboxManager;
import com.valvalix.universityofglasgow.models.FavouritesManager;
import com.valvalix.universityofglasgow.models.OnBoardingManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Drives the app under Robolectric as a user does: launches it as the phone's launcher does,
 * follows each activity that it starts, presses what shows a given text, and reads the screen.
 */
public class AppDriver {
    public Activity activity;
    /** The last intent that went to another app, such as a browser. */
    public Intent external;

    /** Starts the app as a new process: no singleton survives, the app's files and settings do. */
    public AppDriver launch() {
        for (Class<?> manager : new Class<?>[]{FavouritesManager.class, CheckboxManager.class, OnBoardingManager.class}) {
            try {
                Field instance = manager.getDeclaredField("sharedInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        follow();
        return this;
    }

    public AppDriver skipIntro() {
        RuntimeEnvironment.getApplication().getSharedPreferences("UofGPrefs", 0).edit().putBoolean("IntroDisplayed", true).commit();
        return this;
    }

    /** Runs what the app has posted, then moves to the activity that it started, if any. */
    public void follow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                external = next;
                continue;
            }
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Presses the control that shows this text (or says it, for an image), or the one beside it. */
    public AppDriver press(String label) {
        View view = find(label);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + label + "\" on:\n" + screen());
        }
        for (int level = 0; !view.isClickable() && level < 3 && view.getParent() instanceof ViewGroup; level++) {
            List<View> clickable = new ArrayList<>();
            for (View candidate : shown((ViewGroup) view.getParent())) {
                if (candidate.isClickable()) clickable.add(candidate);
            }
            view = clickable.size() == 1 ? clickable.get(0) : (View) view.getParent();
        }
        if (blocked(view)) {
            throw new AssertionError("Something lies over \"" + label + "\" on:\n" + screen());
        }
        view.performClick();
        follow();
        return this;
    }

    /** Presses through the hints that show, as a user does before the page can be used. */
    public AppDriver closeHints() {
        String next = activity.getString(R.string.ONBOARD_NEXT), finish = activity.getString(R.string.ONBOARD_FINISH);
        while (find(next) != null || find(finish) != null) {
            press(find(next) != null ? next : finish);
        }
        return this;
    }

    public AppDriver back() {
        activity.onBackPressed();
        follow();
        return this;
    }

    public View find(String label) {
        for (View view : shown(activity.getWindow().getDecorView())) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            if (text != null && label.equals(text.toString())) return view;
        }
        return null;
    }

    /**
     * What the screen shows, one text a line in reading order; a check box shows as [x] or [ ], an
     * image as [what it says: its picture], a video as [video its address].
     */
    public String screen() {
        StringBuilder screen = new StringBuilder();
        List<View> views = shown(activity.getWindow().getDecorView());
        views.sort(Comparator.comparingInt((View view) -> location(view)[1]).thenComparingInt(view -> location(view)[0]));
        for (View view : views) {
            if (view instanceof CompoundButton) {
                screen.append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ");
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                screen.append(((TextView) view).getText()).append('\n');
            } else if (view.getContentDescription() != null) {
                screen.append('[').append(view.getContentDescription());
                if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                    screen.append(": ").append(view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
                }
                screen.append("]\n");
            }
            if (view instanceof VideoView) {
                screen.append("[video ").append(shadowOf((VideoView) view).getVideoURIString()).append(((VideoView) view).isPlaying() ? ", playing]\n" : "]\n");
            }
        }
        return screen.toString();
    }

    private static int[] location(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** The visible views, in drawing order, leaving out those that an opaque sibling covers. */
    static List<View> shown(View view) {
        List<View> views = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return views;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!coveredByLaterSibling(group, i)) views.addAll(shown(group.getChildAt(i)));
            }
        }
        return views;
    }

    private static boolean coveredByLaterSibling(ViewGroup group, int index) {
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View later = group.getChildAt(i);
            if (later.getBackground() != null && later.getBackground().getOpacity() == PixelFormat.OPAQUE && covers(later, group.getChildAt(index))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a view that takes presses lies over this one, as a hint's overlay does. */
    private static boolean blocked(View view) {
        for (; view.getParent() instanceof ViewGroup; view = (View) view.getParent()) {
            ViewGroup group = (ViewGroup) view.getParent();
            for (int i = group.indexOfChild(view) + 1; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).isClickable() && covers(group.getChildAt(i), view)) return true;
            }
        }
        return false;
    }

    private static boolean covers(View later, View child) {
        return later.getVisibility() == View.VISIBLE
                && later.getLeft() <= child.getLeft() && later.getTop() <= child.getTop()
                && later.getRight() >= child.getRight() && later.getBottom() >= child.getBottom();
    }
}
