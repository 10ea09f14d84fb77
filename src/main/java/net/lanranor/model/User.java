/*
 * Reads the logged-in participant id for an event slug from the user shared preferences. The
 * default 0 means nobody is logged in. The public getter uses the slug chosen by the unified login
 * flag.
 */
package net.lanranor.model;

import android.content.Context;

import net.lanranor.AppgradeApplication;

public class User {

    public static boolean isLoggedIn(String eventSlug) {
        return getParticipantId(eventSlug) != 0;
    }

    public static long getParticipantId() {
        return getParticipantId(AppgradeApplication.getEventSlugWithUnifiedLogin());
    }

    private static long getParticipantId(String eventSlug) {
        return AppgradeApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE).getLong(eventSlug, 0);
    }
}
