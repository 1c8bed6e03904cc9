/**
 * Build constants of the app, in the form the Android build writes them.
 */
package com.renbera.general;

public final class BuildConfig {
  public static final String VERSION_NAME = "1.0.0";
  // Field from default config.
  public static final int APP_ID = 1;
  // Field from default config: the server the app talks to unless the server_url setting names another.
  public static final String SERVER_URL = "http://localhost:8080/";
}
