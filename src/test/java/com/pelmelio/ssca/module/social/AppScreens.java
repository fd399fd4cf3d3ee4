package com.pelmelio.ssca.module.social;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app as a user drives it: MainActivity from the launcher, a drawer item, a tap on a row.
 */
public final class AppScreens {

    /** Starts the app and opens the screen of a drawer item. */
    public static MainActivity open(int drawerItemId) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // the splash sets the app up, then shows the first list
        settle(() -> find(activity.getWindow().getDecorView(), RecyclerView.class).stream()
                .anyMatch(list -> ((RecyclerView) list).getChildCount() > 0 && !(list.getParent() instanceof NavigationView)));
        // what the drawer does with the picked item once it has closed
        activity.getNavigator().selectMenu(drawerItemId);
        return activity;
    }

    /** Runs the main looper (and the background work it waits for) until done, at most ~20 s. */
    public static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Waits until the screen shows all these texts. */
    public static void assertShows(MainActivity activity, String... expected) {
        if (!settle(() -> texts(activity).containsAll(Arrays.asList(expected)))) {
            throw new AssertionError("expected " + Arrays.toString(expected) + ", shown " + texts(activity));
        }
    }

    /** The texts on screen. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View text : find(activity.getWindow().getDecorView(), TextView.class)) {
            texts.add(((TextView) text).getText().toString());
        }
        return texts;
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(MainActivity activity, String text) {
        for (View list : find(activity.getWindow().getDecorView(), RecyclerView.class)) {
            for (View view : find(list, TextView.class)) {
                if (text.contentEquals(((TextView) view).getText())) {
                    while (view.getParent() != list) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    public static void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    public static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (view.isShown() && type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
