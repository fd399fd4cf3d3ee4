/*
 * Holds one XML resource identifier, 2131951616 (0x7F130000, entry 0).
 */
package com.fenlanix.framework.social.fb;

public final class R$xml {
   public static final int app_remote_config_defaults = 2131951616;
}
