package com.fenlanix.framework.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;

import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.screen.Screen;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.app.SscaRouter;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.screen.search.SermonSearchScreen;
import com.pelmelio.ssca.module.unlocker.screen.premium.$AutoValue_PremiumUnlockerScreen;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerScreen;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flow.Direction;
import flow.Flow;
import flow.History;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The back-stack rules FlowDispatcher applies to what the navigator asks for, in the running shell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NavigationTest {

    MainActivity activity;
    AppRouter router;
    Navigator navigator;
    Screen home;

    @Before
    public void startOnHome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        router = activity.getBaseApplication().getRouter();
        navigator = activity.getNavigator();
        home = router.getDefaultScreen();
        // The first run passes the splash screen, which then shows the home screen on its own.
        assertTrue(settle(() -> history().size() == 1 && home.equals(history().top())));
    }

    @Test
    public void lockedPremiumScreenIsReplacedByTheUnlocker() {
        Screen markers = router.getScreen(R.id.menu_item_sermon_marker);

        // On top of another screen only the top is swapped: [home, markers] -> [home, unlocker].
        navigator.showScreen(markers);
        assertTrue(settle(() -> history().top() instanceof PremiumUnlockerScreen));
        assertEquals(2, history().size());
        assertEquals(home, history().peek(1));
        assertEquals(markers, (($AutoValue_PremiumUnlockerScreen) history().top()).targetScreen);

        // Alone in the history it gets the home screen below it, so back leads home.
        Screen scripture = router.getScreen(R.id.menu_item_sermon_scripture);
        navigator.setHistory(History.single(scripture), Direction.REPLACE);
        assertTrue(settle(() -> history().top() instanceof PremiumUnlockerScreen
                && scripture.equals((($AutoValue_PremiumUnlockerScreen) history().top()).targetScreen)));
        assertEquals(2, history().size());
        assertEquals(home, history().peek(1));
        assertTrue(navigator.goBack());
        assertTrue(settle(() -> history().size() == 1 && home.equals(history().top())));
    }

    @Test
    public void searchScreenIsDroppedWhenAnotherScreenOpensOnTopOfIt() {
        // A search from the search widget arrives as ACTION_SEARCH.
        activity.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "grace"));
        assertTrue(settle(() -> history().top() instanceof SermonSearchScreen));
        assertEquals(2, history().size());

        // [home, search, next] -> [home, next]
        // A screen with no drawer entry, so the history is not collapsed for a menu screen.
        Screen next = ((SscaRouter) router).createPremiumScreen(router.getScreen(R.id.menu_item_sermon_marker));
        navigator.showScreen(next);
        assertTrue(settle(() -> history().size() == 2 && next == history().top()));
        assertEquals(home, history().peek(1));
    }

    History history() {
        return Flow.get(activity).getHistory();
    }

    /** Runs the main looper (and the background work it waits for) until done, at most ~20 s. */
    static boolean settle(BooleanSupplier done) {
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

    /** Each test starts its own app, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
