/*
 * The base activity replaces the fragment in content_frame and adds each swap to the back stack,
 * so Back returns to the previous screen. It also sets the action bar title.
 */
package net.lanranor.framework.app;

import android.app.Activity;
import android.app.Fragment;

import net.lanranor.R;

public class BaseActivity extends Activity {

    public void switchContent(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    public void configureActionBar(String title) {
        getActionBar().setTitle(title);
    }
}
