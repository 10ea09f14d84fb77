/*
 * Holds the process-wide application instance and the main color, and reads event slugs from
 * string resources. The static getters read sInstance, so they only work after onCreate has run.
 */
package net.lanranor;

import android.app.Application;

import net.lanranor.util.ResourceManager;

public class AppgradeApplication extends Application {

    public static int mainColor;

    private static AppgradeApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that the database singleton, ResourceManager and User can reach a
        // Context through getInstance.
        sInstance = this;
        mainColor = getResources().getColor(R.color.main_color);
    }

    public static AppgradeApplication getInstance() {
        return sInstance;
    }

    public static String getAppEventSlug() {
        return sInstance.getString(R.string.event_slug);
    }

    public static String getCurrentEventSlug() {
        return getAppEventSlug();
    }

    public static String getEventSlugWithUnifiedLogin() {
        // The app's slug is chosen when the event_unified_login_enable meta value for that slug is
        // "1". Otherwise the current slug is used, which getCurrentEventSlug also takes from the
        // app slug.
        return ResourceManager.getFlag("event_unified_login_enable", getAppEventSlug()) ? getAppEventSlug() : getCurrentEventSlug();
    }
}
