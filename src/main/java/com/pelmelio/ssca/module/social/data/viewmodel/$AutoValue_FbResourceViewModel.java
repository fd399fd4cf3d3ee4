/*
 * Wraps a single required resource as a view model value. equals and hashCode defer entirely to
 * the wrapped resource, so two view models match when their resources do.
 */
package com.pelmelio.ssca.module.social.data.viewmodel;

import com.pelmelio.ssca.module.social.data.entity.FbResource;

public abstract class $AutoValue_FbResourceViewModel extends FbResourceViewModel {

  public final FbResource fbResource;

  public $AutoValue_FbResourceViewModel(
      FbResource fbResource) {
    // A null resource is rejected here, so equals and hashCode can use it unguarded.
    if (fbResource == null) {
      throw new NullPointerException("Null fbResource");
    }
    this.fbResource = fbResource;
  }

  @Override
  public String toString() {
    return "FbResourceViewModel{"
        + "fbResource=" + fbResource
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbResourceViewModel) {
      $AutoValue_FbResourceViewModel that = ($AutoValue_FbResourceViewModel) o;
      return (this.fbResource.equals(that.fbResource));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.fbResource.hashCode();
    return h;
  }

  public static final class Builder extends FbResourceViewModel.Builder {
    public FbResource fbResource;
  }

}
