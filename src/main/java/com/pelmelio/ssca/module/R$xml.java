/*
 * Holds int IDs of XML resources, for use in Android Resources lookups.
 */
package com.pelmelio.ssca.module;

public final class R$xml {
    public static final int app_remote_config_defaults = 2131951616;
    public static final int preferences = 2131951618;
}
