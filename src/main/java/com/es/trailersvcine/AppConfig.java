/*
 * Groups the app's switches and run-time values as public static fields that any code can
 * reassign. Readers get the current value each time they read, so an assignment changes later
 * checks, not work already under way.
 */
package com.es.trailersvcine;

/**
 * The app's static settings. The fields are not final: the start and the tests point
 * API_SERVER_URL at the stand-in server and may turn FULL_MODE off; the rest are set at run time
 * (splash, account sync, DNS check, CDN login).
 */
public class AppConfig {

    // Sent in the "API-KEY" header of every request.
    public static String API_KEY = "trailersvcine-dev-key";

    // Base URL of the REST backend (RetrofitClient rebuilds its client when this changes).
    public static String API_SERVER_URL = "http://127.0.0.1:8080/";

    // true: the app's own catalogue, live TV and plans; false: the TMDB-only menus.
    public static boolean FULL_MODE = true;

    // Posters and episode thumbnails are shown unblurred unless the "copyright" option is on.
    public static boolean SHOW_POSTERS = true;
    public static boolean SHOW_UNBLURRED_IMAGES = true;

    // Shop buttons that open the plans screen.
    public static boolean ENABLE_PURCHASE = true;
    public static boolean ENABLE_SHOPPING = true;
    public static boolean PURCHASE_CODE_ENABLE = true;

    // Cleared by the splash when the device language is not allowed or the device is blocked.
    public static boolean APP_ALLOWED = true;

    // Ids taken by the splash from a watch/, live-tv/ or refer/ link.
    public static String DEEP_LINK_WATCH_ID = "";
    public static String DEEP_LINK_LIVE_TV_ID = "";
    public static String DEEP_LINK_REFER_CODE = "";

    // CDN credentials, filled by WebSocketAuthenticator.
    public static String cdnSn = "";
    public static String cdnSnToken = "";
    public static String cdnUserId = "";
    public static String cdnUserToken = "";

    // Set by AppUtils.checkPrivateDns when a blocked private DNS is in use.
    public static String blockedDns = "";
    public static boolean dnsBlocked = false;

    // Cleared when the account sync answers "region".
    public static boolean regionAllowed = true;
}
