/*
 * Maps menu item view ids to Screen objects and navigates by id. The constructor registers each
 * menu screen with a title from string resources, tags two screens with a premium feature id and
 * gives three page screens their page ids. It then adds a premium screen built around the default
 * screen. getScreen looks a screen up by id, indexOfScreen does the reverse lookup, and navigateTo
 * hands a found screen to the view's navigator.
 */
package com.fenlanix.framework.core.app;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.util.SparseValueArray;
import com.fenlanix.framework.core.R;
import com.pelmelio.ctlgapp.ssca.app.SscaRouter;
import com.pelmelio.ssca.module.media.screen.ytresource.YtResourceScreen;
import com.pelmelio.ssca.module.sermon.screen.alpha.SermonAlphaScreen;
import com.pelmelio.ssca.module.sermon.screen.chrono.SermonChronoScreen;
import com.pelmelio.ssca.module.sermon.screen.favorite.SermonFavoriteScreen;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerScreen;
import com.pelmelio.ssca.module.sermon.screen.scripture.SermonScriptureScreen;
import com.pelmelio.ssca.module.sermon.screen.sotw.SermonSotwScreen;
import com.pelmelio.ssca.module.setting.screen.main.MainSettingScreen;
import com.pelmelio.ssca.module.social.screen.fbpage.FbPageScreen;
import com.pelmelio.ssca.module.social.screen.fbresource.FbResourceScreen;
import com.pelmelio.ssca.module.webresource.screen.web.WebResourceScreen;

abstract public class AppRouter {

    public final Context context;
    public final SparseValueArray<Screen> screens;

    public AppRouter(Context context, AppConfig config) {
        // context must be assigned before any registration, because this class's getResources
        // reads it. A subclass that is not an SscaRouter throws ClassCastException at the cast
        // below.
        this.context = context;
        this.screens = new SparseValueArray<>();
        // register every screen under its view id, titled from string resources
        SscaRouter router = (SscaRouter) this;
        Resources resources = router.getResources();
        screens.put(R.id.menu_item_sermon_sotw, SermonSotwScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_sotw).build());
        screens.put(R.id.menu_item_sermon_alpha, SermonAlphaScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_alpha).build());
        screens.put(R.id.menu_item_sermon_chrono, SermonChronoScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_chrono).build());
        SermonScriptureScreen.Builder scriptureBuilder = SermonScriptureScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_scripture);
        // The scripture and marker screens are tagged with the feature id feature.premium before
        // being built; the other screens get no feature tag here.
        scriptureBuilder.feature("feature.premium");
        screens.put(R.id.menu_item_sermon_scripture, scriptureBuilder.build());
        screens.put(R.id.menu_item_sermon_favorite, SermonFavoriteScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_favorite).build());
        SermonMarkerScreen.Builder markerBuilder = SermonMarkerScreen.builder().setTitleRes(resources, R.string.menu_title_sermon_marker);
        markerBuilder.feature("feature.premium");
        screens.put(R.id.menu_item_sermon_marker, markerBuilder.build());
        FbPageScreen.Builder firstPageBuilder = FbPageScreen.newBuilder().setTitleRes(resources, R.string.menu_title_fb_page_1);
        // Each page screen takes its page id from a separate string resource, read once at
        // construction.
        firstPageBuilder.setPageId(resources.getString(R.string.fb_page_id_1));
        screens.put(R.id.menu_item_fb_page_1, firstPageBuilder.build());
        FbPageScreen.Builder secondPageBuilder = FbPageScreen.newBuilder().setTitleRes(resources, R.string.menu_title_fb_page_2);
        secondPageBuilder.setPageId(resources.getString(R.string.fb_page_id_2));
        screens.put(R.id.menu_item_fb_page_2, secondPageBuilder.build());
        FbPageScreen.Builder thirdPageBuilder = FbPageScreen.newBuilder().setTitleRes(resources, R.string.menu_title_fb_page_3);
        thirdPageBuilder.setPageId(resources.getString(R.string.fb_page_id_3));
        screens.put(R.id.menu_item_fb_page_3, thirdPageBuilder.build());
        screens.put(R.id.menu_item_yt_resource, YtResourceScreen.builder().setTitleRes(resources, R.string.menu_title_yt_resource).build());
        screens.put(R.id.menu_item_fb_resource, FbResourceScreen.newBuilder().setTitleRes(resources, R.string.menu_title_fb_resource).build());
        screens.put(R.id.menu_item_web_resource, WebResourceScreen.builder().setTitleRes(resources, R.string.menu_title_web_resource).build());
        screens.put(R.id.menu_item_setting, MainSettingScreen.builder().setTitleRes(resources, R.string.menu_title_setting).build());
        // This must stay after the alpha registration, because getDefaultScreen looks the alpha
        // screen up in this same array; registered earlier, createPremiumScreen would be given
        // null.
        screens.put(R.id.menu_item_premium, router.createPremiumScreen(router.getDefaultScreen()));
    }

    public abstract int getStartScreenId();

    @Nullable
    public Screen getScreen(@IdRes int screenId) {
        // Returns null when the array is empty or the id was never registered.
        return screens != null && screens.size() != 0 ? screens.get(screenId) : null;
    }

    /**
     * Reverse lookup by a linear scan with equals. It returns the key of the first match in key
     * order, or 0 when nothing matches. For example, with idA -> s1 and idB -> s2, asking for s2
     * returns idB, and a null screen matches only a null value.
     */
    public int indexOfScreen(@Nullable Screen screen) {
        int screenId = 0;
        if (screens != null && screens.size() != 0) {
            int index = -1;
            SparseArrayCompat<Screen> sparseArray = screens;
            int i = 0;
            for (int n = sparseArray.size(); i < n; i++) {
                Screen foundScreen = sparseArray.valueAt(i);
                if (screen != null ? screen.equals(foundScreen) : foundScreen == null) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                screenId = screens.keyAt(index);
            }
        }
        return screenId;
    }

    public void navigateTo(ShellMvp.View view, @IdRes int screenId) {
        Screen screen = getScreen(screenId);
        // Unregistered ids are ignored without error.
        if (screen != null) {
            view.getNavigator().showScreen(screen);
        }
    }

    public Resources getResources() {
        return context.getResources();
    }

    /**
     * The alpha screen doubles as the default, and it also feeds the premium screen built in the
     * constructor.
     */
    public Screen getDefaultScreen() {
        return getScreen(R.id.menu_item_sermon_alpha);
    }

    /**
     * Returns the screen unchanged; overrides may adjust it before it is shown.
     */
    public Screen prepareScreen(@NonNull Screen screen) {
        return screen;
    }

}
