package com.pelmelio.ctlgapp.ssca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flow.Flow;

import com.facebook.internal.FacebookInitProvider;

import localserver.GraphApiServer;
import localserver.SermonTextServer;
import localserver.YouTubeApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app started as a user starts it: SscaApp from the manifest, then MainActivity from the
 * launcher intent (or from the intent a notification or link sends).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /** A sermon of the shipped catalogue (src/main/sql). */
    static final String CATALOGUE_TITLE = "A Lamp unto the Feet";

    @Test
    public void startsOnTheAtoZListThenReopensTheLastUsedScreen() {
        // First run: the splash initialises the app, then the A-to-Z list shows the catalogue.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        MainActivity activity = first.get();
        assertTrue(settle(() -> visibleTexts(activity).contains(CATALOGUE_TITLE)));
        assertEquals(activity.getString(R.string.menu_title_sermon_alpha), title(activity));
        assertTrue(titleDrawn(activity));

        // The user picks another screen in the drawer and leaves the app.
        pickInDrawer(activity, R.id.menu_item_sermon_chrono);
        String chronoTitle = activity.getString(R.string.menu_title_sermon_chrono);
        assertTrue(settle(() -> chronoTitle.equals(title(activity))));
        first.pause().stop().destroy();

        // Second run of the same app: it opens on that screen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        assertTrue(settle(() -> chronoTitle.equals(title(again))));
    }

    @Test
    public void lockedPremiumScreenChosenInTheDrawerOpensTheUnlocker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup().get();
        assertTrue(settle(() -> visibleTexts(activity).contains(CATALOGUE_TITLE)));
        assertTrue(drawerMenu(activity).findItem(R.id.menu_item_premium).isVisible());

        pickInDrawer(activity, R.id.menu_item_sermon_scripture);
        String unlockerTitle = activity.getString(R.string.title_sermon_premium);
        assertTrue(settle(() -> unlockerTitle.equals(title(activity))));
    }

    /**
     * The README's start command: -Dstart=1 [-Dstart.action=A] [-Dstart.data=URI]
     * [-Dstart.extras=k=v,k=v]. Prints the visible screen and saves target/start.png.
     */
    @Test
    public void start() throws Exception {
        assumeTrue("1".equals(System.getProperty("start")));
        Intent intent = launcherIntent();
        String action = System.getProperty("start.action");
        if (action != null) {
            intent = new Intent(action).addCategory(Intent.CATEGORY_DEFAULT);
        }
        String data = System.getProperty("start.data");
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        String extras = System.getProperty("start.extras");
        if (extras != null) {
            for (String pair : extras.split(",")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // The intent reaches MainActivity through the manifest's filters, as on a device.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity declares " + intent, handler);
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);

        // The local stand-ins of the sermon text, Graph and YouTube servers, as the app reaches them.
        SermonTextServer sermons = SermonTextServer.start(0);
        GraphApiServer graph = GraphApiServer.start();
        FacebookSdk.setFacebookDomain(graph.domain);
        // The manifest's Facebook provider, which Robolectric does not create before a run as a device does.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pelmelio.ctlgapp.ssca.FacebookInitProvider");
        YouTubeApiServer youtube = YouTubeApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.yt_data_api_root_url)).getPort());
        try {
            show(intent);
        } finally {
            sermons.stop();
            graph.stop();
            youtube.stop();
        }
    }

    static void show(Intent intent) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("intent: " + intent);
        List<Object> screens = new ArrayList<>();
        List<String> last = new ArrayList<>();
        int[] unchanged = {0};
        settle(() -> {
            // Each screen shown on the way, e.g. the splash of a first run, then the list.
            Object screen = Flow.get(activity).getHistory().top();
            if (screens.isEmpty() || !screens.get(screens.size() - 1).equals(screen)) {
                screens.add(screen);
                System.out.println("screen: " + screen.getClass().getSimpleName().replace("AutoValue_", ""));
            }
            // Settled once the screen and its texts stay the same for a second.
            List<String> now = visibleTexts(activity);
            unchanged[0] = now.equals(last) ? unchanged[0] + 1 : 0;
            last.clear();
            last.addAll(now);
            return unchanged[0] >= 10 && !now.isEmpty();
        });
        System.out.println("title: " + title(activity));
        for (String text : visibleTexts(activity)) {
            System.out.println("text: " + text);
        }
        Menu menu = drawerMenu(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                System.out.println("drawer: " + menu.getItem(i).getTitle());
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: target/start.png");
    }

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Runs the main looper (and the background work it waits for) until done, at most ~20 s. */
    static boolean settle(BooleanSupplier done) {
        return settle(done, 200);
    }

    static boolean settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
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

    /** The screen title, in the action bar or in the collapsing toolbar. */
    static String title(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            return String.valueOf(actionBar.getTitle());
        }
        for (View view : find(activity, CollapsingToolbarLayout.class, true)) {
            if (((CollapsingToolbarLayout) view).isTitleEnabled()) {
                return String.valueOf(((CollapsingToolbarLayout) view).getTitle());
            }
        }
        return null;
    }

    /** Whether the collapsing toolbar draws its title: white pixels right of the drawer icon. */
    static boolean titleDrawn(Activity activity) {
        View bar = find(activity, CollapsingToolbarLayout.class, true).get(0);
        Bitmap bitmap = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        for (int x = bar.getWidth() / 5; x < bar.getWidth() / 2; x++) {
            for (int y = 0; y < bar.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the drawer and taps an item, as a user does. Robolectric draws no frames, so the
     * drawer's slides are finished at once.
     */
    static void pickInDrawer(Activity activity, int itemId) {
        DrawerLayout drawer = (DrawerLayout) find(activity, DrawerLayout.class, false).get(0);
        drawer.openDrawer(GravityCompat.START, false);
        drawerMenu(activity).performIdentifierAction(itemId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
    }

    static Menu drawerMenu(Activity activity) {
        return ((NavigationView) find(activity, NavigationView.class, false).get(0)).getMenu();
    }

    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : find(activity, TextView.class, true)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        return texts;
    }

    /** The views of a type in the window (only the shown ones if asked), in drawing order. */
    static List<View> find(Activity activity, Class<?> type, boolean shownOnly) {
        List<View> found = new ArrayList<>();
        find(activity.getWindow().getDecorView(), type, shownOnly, found);
        return found;
    }

    static void find(View view, Class<?> type, boolean shownOnly, List<View> found) {
        // A closed drawer's views count as shown, but they are off the screen.
        if (shownOnly && (!view.isShown() || view instanceof NavigationView && view.getParent() instanceof DrawerLayout
                && !((DrawerLayout) view.getParent()).isDrawerVisible(view))) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, shownOnly, found);
            }
        }
    }
}
