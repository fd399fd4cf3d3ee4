/*
 * Holds the three arguments of a web resource screen (title, featureLock and category) and
 * compares them by value. Its Builder collects the same fields, and build creates the parcelable
 * AutoValue_WebResourceScreen. WebResourceFragment later reads category from that object.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_WebResourceScreen extends WebResourceScreen {

    public final String title;
    public final String featureLock;
    public final String category;

    public $AutoValue_WebResourceScreen(
            String title,
            String featureLock,
            String category) {
        this.title = title;
        this.featureLock = featureLock;
        this.category = category;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The screen name is the featureLock value, not the title.
     */
    @Override
    public String getName() {
        return featureLock;
    }

    @Override
    public String toString() {
        return "WebResourceScreen{"
                + "title=" + title + ", "
                + "featureLock=" + featureLock + ", "
                + "category=" + category
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any of the three fields may be null, so each one is compared null-safely.
        if (o instanceof WebResourceScreen) {
            $AutoValue_WebResourceScreen that = ($AutoValue_WebResourceScreen) o;
            return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                 && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
                 && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (featureLock == null) ? 0 : featureLock.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        return h;
    }

    /**
     * Only setTitle goes through a setter here; featureLock and category are public fields that
     * are set directly and passed to build unchanged.
     */
    public static final class Builder extends WebResourceScreen.Builder {
        public String title;
        public String featureLock;
        public String category;

        /**
         * The value is stored in title, so it replaces what getTitle returns.
         */
        @Override
        public Screen.ScreenBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public WebResourceScreen build() {
            // Builds the concrete subclass so the result carries the parcel code that
            // WebResourceScreen.createView relies on.
            return new AutoValue_WebResourceScreen(title, featureLock, category);
        }
    }

}
