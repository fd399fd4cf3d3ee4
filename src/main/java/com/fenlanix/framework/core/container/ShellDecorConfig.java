/*
 * Describes which shell decorations a screen wants: app bar, drawer, hero, tabs, FAB, title and
 * ads. A Builder owns one mutable child builder per section, and callers set their public fields
 * or fluent setters. build() then hands the Builder to the constructor, which reads each child
 * builder once into a matching final config object. Defaults come from each child builder's
 * reset(), which the ConfigBuilder constructor runs. Callback pairs a screen's config with the
 * widgets built for it.
 */
package com.fenlanix.framework.core.container;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.fenlanix.framework.core.R;

public class ShellDecorConfig {
    //---------------
    // Layouts
    //---------------
    public static final int DEFAULT_APPBAR_TAB_LAYOUT = R.layout.appbar_tab_default;
    public static final int DEFAULT_FAB_LAYOUT = R.layout.fab_standard_default;
    public static final int DEFAULT_FAB_MINI_LAYOUT = R.layout.fab_mini_default;
    //---------------
    // Config Classes
    //---------------
    public final AdsConfig adsConfig;
    public final AppBarConfig appBarConfig;
    public final DrawerConfig drawerConfig;
    public final HeroConfig heroConfig;
    public final TabConfig tabConfig;
    public final FabConfig fabConfig;
    public final TitleConfig titleConfig;
    //---------------
    // Entry point
    //---------------
    public ShellDecorConfig(Builder builder) {
        // Each section config copies its builder's field values, so reassigning a builder field
        // after build() leaves this config unchanged, and one Builder can produce several configs.
        appBarConfig = new AppBarConfig(builder.appBarBuilder);
        drawerConfig = new DrawerConfig(builder.drawerBuilder);
        heroConfig = new HeroConfig(builder.heroBuilder);
        tabConfig = new TabConfig(builder.tabBuilder);
        fabConfig = new FabConfig(builder.fabBuilder);
        titleConfig = new TitleConfig(builder.titleBuilder);
        adsConfig = new AdsConfig(builder.adsBuilder);
    }
    public static Builder newBuilder() {
        return new Builder();
    }
    //---------------
    // Callback
    //---------------
    public interface Callback {
        /**
         * These take the same config and yield the same widget type as
         * DecoredContainer.createDecorWidgets, along with the screen's argument bundle.
         */
        ShellDecorConfig getDecorConfig();
        void onDecorCreated(ShellDecorWidgetsProvider widgets, Bundle args);
    }
    //---------------
    // Enums & Config Classes
    //---------------
    public static class AppBarConfig {
        public final boolean visible;
        public final boolean scrollable;
        public final int elevation;
        public AppBarConfig(Builder.AppBarConfigBuilder builder) {
            this.visible = builder.visible;
            this.scrollable = builder.scrollable;
            this.elevation = builder.elevation;
        }
    }
    public static class DrawerConfig {
        public final int gravity;
        public DrawerConfig(Builder.DrawerConfigBuilder builder) {
            this.gravity = builder.gravity;
        }
    }
    public enum HeroMode { STANDARD_IMAGE, KENBURNS_IMAGE, CUSTOM }
    public static class HeroConfig {
        public final HeroMode mode;
        public final int customLayout;
        public HeroConfig(Builder.HeroConfigBuilder builder) {
            this.mode = builder.mode;
            // customLayout is kept only in CUSTOM mode. After setCustomLayout(L) followed by
            // useStandardImage(), the builder still holds L but this config stores 0. If no hero
            // method was called, mode stays null.
            this.customLayout = ((mode == HeroMode.CUSTOM) ? builder.customLayout : 0);
        }
    }
    public static class TabConfig {
        public final int layout;
        public TabConfig(Builder.TabConfigBuilder builder) {
            this.layout = builder.tabLayout;
        }
    }
    public enum FabAnchorMode { APPBAR, CONTENT, VIEW }
    public static class FabConfig {
        public final int layout;
        public final FabAnchorMode anchor;
        public final int containerId;
        public final int sheetLayout;
        public FabConfig(Builder.FabConfigBuilder builder) {
            this.layout = builder.layout;
            this.anchor = builder.anchor;
            // containerId and sheetLayout are copied whatever the anchor mode is.
            this.containerId = builder.containerId;
            this.sheetLayout = builder.sheetLayout;
        }
    }
    public static class TitleConfig {
        public final CharSequence title;
        public final boolean titleVisible;
        public TitleConfig(Builder.TitleConfigBuilder builder) {
            // Through reset() or setTitleText the title is never null, only possibly "".
            title = builder.titleText;
            this.titleVisible = builder.titleVisible;
        }
    }
    public static class AdsConfig {
        public final boolean hidden;
        public AdsConfig(Builder.AdsConfigBuilder builder) {
            hidden = builder.hidden;
        }
    }
    //---------------
    // Builder Class
    //---------------
    public static class Builder {
        /**
         * Each section builder is an inner-class instance bound to this Builder and created once.
         * The fields are final, so a section's values can change but the section itself cannot be
         * swapped.
         */
        public final AppBarConfigBuilder appBarBuilder = new AppBarConfigBuilder();
        public final DrawerConfigBuilder drawerBuilder = new DrawerConfigBuilder();
        public final HeroConfigBuilder heroBuilder = new HeroConfigBuilder();
        public final TabConfigBuilder tabBuilder = new TabConfigBuilder();
        public final FabConfigBuilder fabBuilder = new FabConfigBuilder();
        public final TitleConfigBuilder titleBuilder = new TitleConfigBuilder();
        public final AdsConfigBuilder adsBuilder = new AdsConfigBuilder();

        // The config constructor builds the child configs from the child builders
        public ShellDecorConfig build() {
            return new ShellDecorConfig(this);
        }
        //---------------
        // Abstract Config Builder
        //---------------
        //noinspection WeakerAccess
        public abstract class ConfigBuilder {
            /**
             * A no-op in the base class, so a section without an override, such as
             * TabConfigBuilder, keeps Java's zero, false and null defaults.
             */
            public void reset() {}
            /**
             * reset() runs here, before the subclass's own field initializers. That works only
             * because the section fields have no initializers; adding one, for example elevation =
             * 4, would overwrite the reset() default after it is set.
             */
            public ConfigBuilder() {
                reset();
            }
        }
        //---------------
        // AppBar Builder
        //---------------
        public class AppBarConfigBuilder extends ConfigBuilder {

            public boolean visible;
            public boolean scrollable;
            public int elevation;

            @Override
            public void reset() {
                visible = false;
                scrollable = false;
                elevation = 0;
            }
        }
        //---------------
        // Drawer Config Builder
        //---------------
        public class DrawerConfigBuilder extends ConfigBuilder {

            public int gravity;

            @Override
            public void reset() {
                // The drawer defaults to the left edge. Gravity.LEFT is an absolute side and does
                // not flip for right-to-left layouts.
                gravity = Gravity.LEFT;
            }
        }
        //---------------
        // Hero config Builder
        //---------------
        public class HeroConfigBuilder extends ConfigBuilder {

            public HeroMode mode;
            public int customLayout;

            @Override
            public void reset() {
                mode  = null;
                customLayout = 0;
            }

            /**
             * Switches to STANDARD_IMAGE but leaves customLayout as it was; HeroConfig discards it
             * for any mode other than CUSTOM.
             */
            public HeroConfigBuilder useStandardImage() {
                mode = HeroMode.STANDARD_IMAGE;
                return this;
            }

            /**
             * Setting a layout also selects CUSTOM mode, so HeroConfig keeps the layout unless a
             * later mode call replaces CUSTOM.
             */
            public HeroConfigBuilder setCustomLayout(int layout) {
                mode = HeroMode.CUSTOM;
                customLayout = layout;
                return this;
            }
        }
        //---------------
        // Tab config Builder
        //---------------
        public class TabConfigBuilder extends ConfigBuilder {

            /**
             * There is no reset() override, so tabLayout is 0 until it is set;
             * DEFAULT_APPBAR_TAB_LAYOUT is not applied on its own.
             */
            public int tabLayout;
        }
        //---------------
        // Fab config Builder
        //---------------
        public class FabConfigBuilder extends ConfigBuilder {
            public int layout;
            public FabAnchorMode anchor;
            /**
             * The view the FAB is anchored to in VIEW mode.
             */
            public int containerId;
            /**
             * Layout of the sheet the FAB expands into; 0 for none.
             */
            public int sheetLayout;

            @Override
            public void reset() {
                layout = 0;
                // By default there is no FAB layout, the FAB anchors to the content, and there is
                // no anchor view and no sheet.
                anchor = FabAnchorMode.CONTENT;
                containerId = 0;
                sheetLayout = 0;
            }

            /**
             * Selects DEFAULT_FAB_LAYOUT; any other layout goes through the public layout field.
             */
            public FabConfigBuilder useStandardLayout() {
                layout = DEFAULT_FAB_LAYOUT;
                return this;
            }
        }
        //---------------
        // Title Config builder
        //---------------
        public class TitleConfigBuilder extends ConfigBuilder {

            public CharSequence titleText;
            public boolean titleVisible;

            @Override
            public void reset() {
                titleText = "";
                titleVisible = false;
            }

            public TitleConfigBuilder setTitleText(CharSequence title) {
                // Null and empty input both become "", so setTitleText(null) leaves titleText as
                // "". titleVisible is not touched and stays false unless assigned directly.
                this.titleText = TextUtils.isEmpty(title) ? "" : title;
                return this;
            }
        }
        //---------------
        // Ads config Builder
        //---------------
        public class AdsConfigBuilder extends ConfigBuilder {
            public boolean hidden;

            @Override
            public void reset() {
                // Ads are shown unless hidden is set to true.
                hidden = false;
            }
        }
    }
}
