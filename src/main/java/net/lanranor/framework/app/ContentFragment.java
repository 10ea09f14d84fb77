/*
 * A fragment base whose host must be a BaseActivity; otherwise the cast in getBaseActivity throws.
 */
package net.lanranor.framework.app;

import android.app.Fragment;

public class ContentFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
