package com.pelmelio.ssca.module.sermon;

import com.fenlanix.framework.core.security.ObfuscatedString;

public final class SermonConstants {

  /**
   * These values are decoded once, when the class is first loaded. Every later read gets the same
   * String.
   */
  public final static String sermonStringA = ObfuscatedString.decodeString(new long[] { 4927380133396452055L,
      -1192072406520040887L,
      -8042079507186398574L });
  public final static String sermonStringB = ObfuscatedString.decodeString(new long[] { 417407429772740168L,
      -2830757433427324140L,
      -1092759575747511441L });

  // The sermon catalogue: its asset file name and its SQLCipher key
  public final static String DATABASE_NAME = "sermons.db";
  public final static String DATABASE_KEY = "catalogue-key-0001";

  // Base url for sermon
  public final static String baseUrl =
      ObfuscatedString.decodeString(new long[] { -5169058995479277957L, -1176904044474569888L, -7259673163589060519L,
          -3036163853747569092L, 435974024480622284L });

  /**
   * The base url in use: the "ssca.sermon.baseUrl" system property when one is set (a local text
   * server sets it while it runs), otherwise baseUrl.
   */
  public static String getBaseUrl() {
    return System.getProperty("ssca.sermon.baseUrl", baseUrl);
  }
}
