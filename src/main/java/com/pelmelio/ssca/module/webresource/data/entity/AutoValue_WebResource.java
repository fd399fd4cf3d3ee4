/*
 * Immutable value holding one web resource row (id, category, title, description, url and
 * screenshot), with equals and hashCode over all six fields. Instances come from
 * WebResource.ROW_MAPPER, which hands this constructor to the row mapper. WebResourcePresenter
 * reads url when an item is tapped.
 */
package com.pelmelio.ssca.module.webresource.data.entity;

public final class AutoValue_WebResource extends WebResource {

    public final Long id;
    public final String category;
    public final String title;
    public final String description;
    public final String url;
    public final String screenshot;

    /**
     * Only title and url are required: a null for either throws NullPointerException, while the
     * other four fields may be null.
     */
    public AutoValue_WebResource(
            Long id,
            String category,
            String title,
            String description,
            String url,
            String screenshot) {
        this.id = id;
        this.category = category;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.description = description;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.screenshot = screenshot;
    }

    public String title() {
        return title;
    }

    @Override
    public String toString() {
        // Labels id as _id and category as cat, so log text differs from the field names.
        return "WebResource{"
                + "_id=" + id + ", "
                + "cat=" + category + ", "
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "url=" + url + ", "
                + "screenshot=" + screenshot
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Nullable fields are compared null-safely; title and url skip that check because the
        // constructor rejects null for them.
        if (o instanceof WebResource) {
            AutoValue_WebResource that = (AutoValue_WebResource) o;
            return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                 && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
                 && (this.title.equals(that.title))
                 && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                 && (this.url.equals(that.url))
                 && ((this.screenshot == null) ? (that.screenshot == null) : this.screenshot.equals(that.screenshot));
        }
        return false;
    }

    /**
     * Each step multiplies by 1000003 and XORs in one field hash, with null counting as 0 and int
     * overflow wrapping. The first step gives 1000003, and an id of 5L (hash 5) turns it into
     * 1000003 ^ 5 = 1000006.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (screenshot == null) ? 0 : screenshot.hashCode();
        return h;
    }

}
