/*
 * Writes one info-level log line under the tag Analytics, containing the screen name, the category
 * and the value.
 */
package net.lanranor.framework.app.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is no part of this app: each event goes to the log.
 */
public class Analytics {

    public static void sendFilterEvent(String screenName, String category, String value) {
        Log.i("Analytics", "filter " + screenName + " " + category + ": " + value);
    }
}
