/*
 * Empty interface in the ads package that declares no methods.
 */
package com.fenlanix.framework.core.ads;

public interface AdsListAdapter {
}
