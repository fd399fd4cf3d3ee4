/*
 * An immutable value for one stored resource row, with equality, hashing and toString based on all
 * seven fields. The constructor rejects a null title, ytType or ytId, so later code dereferences
 * those three directly. The other four fields may be null, and equals and hashCode compare and
 * hash them in a null-aware way. YtResource passes this constructor as the creator for its row
 * mapper.
 */
package com.pelmelio.ssca.module.media.data.entity;

public final class AutoValue_YtResource extends YtResource {
	public final Long rowId;
	public final String category;
	public final String title;
	public final String description;
	public final String ytType;
	public final String ytId;
	public final String thumbnail;

	/**
	 * The parameter order is the order in which the creator passed as AutoValue_YtResource::new
	 * receives values, so reordering parameters would put values into the wrong fields.
	 */
	public AutoValue_YtResource(
			Long rowId,
			String category,
			String title,
			String description,
			String ytType,
			String ytId,
			String thumbnail) {
		this.rowId = rowId;
		this.category = category;
		// The exception messages use the column-style names yt_type and yt_id rather than the
		// field names.
		if (title == null) {
			throw new NullPointerException("Null title");
		}
		this.title = title;
		this.description = description;
		if (ytType == null) {
			throw new NullPointerException("Null yt_type");
		}
		this.ytType = ytType;
		if (ytId == null) {
			throw new NullPointerException("Null yt_id");
		}
		this.ytId = ytId;
		this.thumbnail = thumbnail;
	}

	public String yt_id() {
		return ytId;
	}

	public String yt_type() {
		return ytType;
	}

	@Override
	public String toString() {
		// The labels _id and cat differ from the field names rowId and category.
		return new StringBuilder("YtResource{")
				.append("_id=").append(rowId).append(", ")
				.append("cat=").append(category).append(", ")
				.append("title=").append(title).append(", ")
				.append("description=").append(description).append(", ")
				.append("yt_type=").append(ytType).append(", ")
				.append("yt_id=").append(ytId).append(", ")
				.append("thumbnail=").append(thumbnail)
				.append("}")
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof YtResource) {
			AutoValue_YtResource that = (AutoValue_YtResource) o;
			// The required fields use equals directly, because the constructor already rejected
			// null for them.
			return ((this.rowId == null) ? (that.rowId == null) : this.rowId.equals(that.rowId))
					&& ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
					&& (this.title.equals(that.title))
					&& ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
					&& (this.ytType.equals(that.ytType))
					&& (this.ytId.equals(that.ytId))
					&& ((this.thumbnail == null) ? (that.thumbnail == null) : this.thumbnail.equals(that.thumbnail));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
		// that field's hash, with null counting as 0. Int overflow wraps. For example, a null
		// rowId leaves h at 1000003 after the first two steps. Because field order affects the
		// result, reordering the steps changes every hash value. The hash stays consistent with
		// equals.
		int h = 1;
		h *= 1000003;
		h ^= (rowId == null) ? 0 : this.rowId.hashCode();
		h *= 1000003;
		h ^= (category == null) ? 0 : this.category.hashCode();
		h *= 1000003;
		h ^= this.title.hashCode();
		h *= 1000003;
		h ^= (description == null) ? 0 : this.description.hashCode();
		h *= 1000003;
		h ^= this.ytType.hashCode();
		h *= 1000003;
		h ^= this.ytId.hashCode();
		h *= 1000003;
		h ^= (thumbnail == null) ? 0 : this.thumbnail.hashCode();
		return h;
	}
}
