/*
 * An immutable pair of a pager title and the fragment shown on that page, read by TabFragment's
 * adapter.
 */
package net.lanranor.framework.model;

import android.app.Fragment;

public class Tab {

    public final String mTitle;
    public final Fragment mFragment;

    public Tab(String title, Fragment fragment, String screenName) {
        mTitle = title;
        mFragment = fragment;
    }
}
