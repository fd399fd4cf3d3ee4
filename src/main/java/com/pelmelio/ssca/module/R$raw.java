/*
 * Holds int identifiers for two raw resources, numbered 2131689472 and 2131689473.
 */
package com.pelmelio.ssca.module;

public final class R$raw {
    public static final int generaldisclaimer = 2131689472;
    public static final int ytapidisclaimer = 2131689473;
}
