package com.fenlanix.framework.social.fb.data;

/**
 * Represent any item in a FaceBook page list which may contain:
 * <ul>
 * <li>Message</li>
 * <li>Photo/Video</li>
 * <li>Social links widget preview</li>
 * </ul>
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class FbPageViewModel {

}
