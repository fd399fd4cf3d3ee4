package com.fenlanix.framework.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;
import android.support.v4.util.ObjectsCompat;
import android.util.TypedValue;

import com.facebook.FacebookSdk;
import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.lib.simplecustomtabs.CustomTabs;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.firebase.analytics.FirebaseAnalyticsManager;
import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.fenlanix.framework.firebase.crash.FirebaseCrashTree;
import com.fenlanix.framework.sqlcipher.brite.SqlCipherBrite;
import com.google.android.gms.ads.MobileAds;
import com.pelmelio.ctlgapp.ssca.app.SscaRouter;
import com.pelmelio.ssca.module.sermon.SermonConstants;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadScreen;
import com.squareup.sqlbrite.SqlBrite;

import java.util.Locale;

/**
 * The app's own static helpers (a shrinker had merged them into the support library's
 * AnimationUtilsCompat, whose name the callers keep).
 */
public final class AnimationUtilsCompat {

    /** Background thread for downloadable font requests, started on first use. */
    private static Handler fontHandler;

    // region Units, colours and drawables

    /** dp to pixels. */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Highlight colour of a marker colour index, 1 to 4. */
    public static int markerColor(Context context, int colorIndex) {
        int[] colors = {R.color.marker_color_1, R.color.marker_color_2, R.color.marker_color_3, R.color.marker_color_4};
        return ContextCompat.getColor(context, colors[colorIndex - 1]);
    }

    /** The colour with its alpha multiplied by factor: 0.4 gives a more transparent colour than 0.8. */
    public static int scaleAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** The theme's colour for the attribute, or defaultColor when the theme has none. */
    public static int themeColor(Context context, int attr, int defaultColor) {
        TypedArray a = context.obtainStyledAttributes(new int[] {attr});
        int color = a.getColor(0, defaultColor);
        a.recycle();
        return color;
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Tints the drawable in place. */
    public static void tint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /** A copy of the drawable tinted with the colour resource. */
    public static Drawable tintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = getDrawable(context, drawableRes).mutate();
        tint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** A copy of the drawable tinted with the state list. */
    public static Drawable tintedDrawable(Context context, int drawableRes, ColorStateList tint) {
        Drawable drawable = DrawableCompat.wrap(getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTintList(drawable, tint);
        return drawable;
    }

    // endregion

    public static boolean equal(Object first, Object second) {
        return ObjectsCompat.equals(first, second);
    }

    /** The installed version code of the app. */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // region Opening other apps and pages

    /** Starts the activity if one can handle the intent; returns whether one was started. */
    public static boolean startIfHandled(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /** Opens the URL in a custom tab, in the session CustomTabs.Warmer opened when it is connected. */
    public static void openUrl(Activity activity, String url) {
        new CustomTabsIntent.Builder(CustomTabs.session).build().launchUrl(activity, Uri.parse(url));
    }

    /** Opens a Facebook page (id or name) in the Facebook app, or else in a custom tab. */
    public static void openFacebookPage(FragmentActivity activity, String pageId) {
        String pageUrl = "https://" + FacebookSdk.getFacebookDomain() + "/" + pageId;
        if (!startIfHandled(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + pageUrl)))) {
            openUrl(activity, pageUrl);
        }
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        Uri marketUri = Uri.parse(context.getString(R.string.format_playstore_url_market, packageName));
        if (!startIfHandled(context, new Intent(Intent.ACTION_VIEW, marketUri))) {
            Uri webUri = Uri.parse(context.getString(R.string.format_playstore_url_http, packageName));
            startIfHandled(context, new Intent(Intent.ACTION_VIEW, webUri));
        }
    }

    /** Shares the text through the apps the user picks. */
    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.title_sharing_via)));
    }

    // endregion

    // region Sermons

    /**
     * The address of the sermon's PDF, next to its text file on the sermon server (the base URL
     * setting the sermon downloader reads).
     */
    public static String pdfUrl(Sermon sermon) {
        AutoValue_Sermon value = (AutoValue_Sermon) sermon;
        return SermonConstants.getBaseUrl() + String.format(Locale.US, "sermons/zv%1$02d/%2$s", value.volume, value.pdfName);
    }

    /** Shares the sermon's title and the address of its PDF. */
    public static void shareSermon(Context context, SermonViewModel viewModel) {
        AutoValue_Sermon sermon = (AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) viewModel).sermonVolume).sermon;
        shareText(context, sermon.title, sermon.title + "\n" + pdfUrl(sermon));
    }

    /** Logs the opening and shows the sermon in the reader. */
    public static void openSermon(Navigator navigator, SermonViewModel viewModel, SermonAnalyticsHelper analyticsHelper) {
        Sermon sermon = ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) viewModel).sermonVolume).sermon;
        analyticsHelper.logOpenSermon(sermon);
        SermonReadScreen.Builder builder = SermonReadScreen.builder();
        builder.sermonId(((AutoValue_Sermon) sermon).id);
        navigator.showScreen(builder.build());
    }

    /** Stores the sermon's favourite flag in its extra row (new or existing); a like is logged. */
    public static void saveFavorite(SermonDataManager dataManager, SermonViewModel viewModel, boolean favorite,
                                    SermonAnalyticsHelper analyticsHelper) {
        AutoValue_SermonViewModel model = (AutoValue_SermonViewModel) viewModel;
        AutoValue_Sermon sermon = (AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) model.sermonVolume).sermon;
        AutoValue_SermonExtra.Builder builder = model.extra != null
                ? new AutoValue_SermonExtra.Builder(model.extra)
                : (AutoValue_SermonExtra.Builder) SermonExtra.newBuilder();
        builder.sermonId = sermon.id;
        builder.favorite = favorite;
        dataManager.dbManager.saveExtra(builder.build());
        if (favorite) {
            ((FirebaseAnalyticsManager) analyticsHelper.analyticsManager).logLikeItem("sermon", sermon.title, sermon.number);
        }
    }

    // endregion

    /**
     * Premium lock: while feature.premium is locked, shows the premium unlocker for the screen and
     * returns true; otherwise returns false.
     */
    public static boolean a(AppFeatures features, Navigator navigator, Screen screen) {
        return features.navigateIfLocked("feature.premium", navigator, ((SscaRouter) navigator.router).createPremiumScreen(screen));
    }

    /** Requests the font family from the Google Fonts provider; the callback gets the result. */
    public static void requestFont(Context context, String fontFamily, FontsContractCompat.FontRequestCallback callback) {
        if (fontHandler == null) {
            HandlerThread thread = new HandlerThread("fonts");
            thread.start();
            fontHandler = new Handler(thread.getLooper());
        }
        FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms",
                fontFamily, R.array.com_google_android_gms_fonts_certs);
        FontsContractCompat.requestFont(context, request, callback, fontHandler);
    }

    /** Initialises the ads SDK with the app id. */
    public static void initializeAds(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    // region Providers for the Dagger factories

    public static FirebaseCrashTree crashTree() {
        return new FirebaseCrashTree();
    }

    public static FirebaseRemoteConfigApi remoteConfigApi() {
        return new FirebaseRemoteConfigApi(R.xml.app_remote_config_defaults);
    }

    public static SqlBrite sqlBrite() {
        return new SqlBrite.Builder().build();
    }

    public static SqlCipherBrite sqlCipherBrite() {
        return SqlCipherBrite.create();
    }

    // endregion
}
