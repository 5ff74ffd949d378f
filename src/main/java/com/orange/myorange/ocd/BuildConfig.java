package com.orange.myorange.ocd;

/** Build settings of the app (what the Android build would generate). */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.orange.myorange.ocd";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "qualif";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** Where the app's servers are: the stand-ins on this machine, unless -Dserver.url says otherwise. */
    public static final String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8480");
}
