/*
 * Static helpers that read string resources and event meta settings. A flag is on only when its
 * stored value is exactly "1", and a config list is the stored value split at commas.
 */
package net.lanranor.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lanranor.AppgradeApplication;
import net.lanranor.database.AppgradeDatabase;

public class ResourceManager {

    public static String getString(int resId, Object... formatArgs) {
        return AppgradeApplication.getInstance().getString(resId, formatArgs);
    }

    public static boolean getFlag(String key) {
        return getFlag(key, AppgradeApplication.getCurrentEventSlug());
    }

    public static boolean getFlag(String key, String eventSlug) {
        return AppgradeDatabase.getInstance().retrieveMeta("event", eventSlug, key).equals("1");
    }

    public static List<String> getConfigList(String key) {
        return getConfigTabOrderList(AppgradeDatabase.getInstance().retrieveMeta("event", AppgradeApplication.getCurrentEventSlug(), key));
    }

    public static List<String> getConfigTabOrderList(String order) {
        // An empty value gives an empty list, where split would give one empty item. For example,
        // "recommendation,all" yields [recommendation, all].
        return order.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(order.split(",")));
    }
}
