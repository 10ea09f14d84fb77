/*
 * The main screen has a drawer list and a content frame. The home button shows the drawer, and
 * picking an entry replaces the content through BaseActivity.switchContent and hides the drawer
 * again.
 */
package net.lanranor.appgrade.main;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.lanranor.R;
import net.lanranor.appgrade.login.LoginOptionFragment;
import net.lanranor.appgrade.mail.MailFragment;
import net.lanranor.appgrade.person.PersonFragment;
import net.lanranor.framework.app.BaseActivity;

public class MainActivity extends BaseActivity {

    private ListView mDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        mDrawer = (ListView) findViewById(R.id.drawer);
        mDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drawer positions 0 to 3 select, in order, login options, mail, speakers and
                // participants. All four fragments are built fresh on every click, so no screen
                // keeps state between picks.
                Fragment[] screens = {new LoginOptionFragment(), new MailFragment(), PersonFragment.newInstance("speaker"), PersonFragment.newInstance("participant")};
                switchContent(screens[position]);
                closeDrawers();
            }
        });
    }

    public void closeDrawers() {
        // The drawer is closed by hiding the list view; onOptionsItemSelected makes it visible
        // again.
        mDrawer.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button, enabled in onCreate, opens the drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            mDrawer.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
