/*
 * Wraps one FbPage as a list item; equality and hashing delegate entirely to the wrapped page, so
 * it must be non-null.
 */
package com.fenlanix.framework.social.fb.data;

public final class AutoValue_FbPageViewModel extends FbPageViewModel {

  public final FbPage fbPage;

  public AutoValue_FbPageViewModel(
      FbPage fbPage) {
    this.fbPage = fbPage;
  }

  @Override
  public String toString() {
    return "FbPageViewModel{"
        + "fbPage=" + fbPage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbPageViewModel) {
      AutoValue_FbPageViewModel that = (AutoValue_FbPageViewModel) o;
      return (this.fbPage.equals(that.fbPage));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= fbPage.hashCode();
    return h;
  }

}
