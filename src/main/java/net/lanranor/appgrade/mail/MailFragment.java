/*
 * Builds the mail screen: a single "all" tab holding the mail list, a new-message button for
 * logged-in users, and a refresh triggered by a local broadcast. onAttach names the entity and
 * builds the tab, while onActivityCreated sets up the button once the view exists. The button
 * opens EntityListActivity to pick message recipients. An OK result carrying participant ids then
 * opens NewMessageFragment. While the screen is resumed, an "update_mail_broadcast" shows a toast
 * and refreshes the list.
 */
package net.lanranor.appgrade.mail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.appgrade.main.MainActivity;
import net.lanranor.framework.app.TabFragment;
import net.lanranor.framework.model.Tab;
import net.lanranor.model.User;
import net.lanranor.util.ResourceManager;
import net.lanranor.views.BorderlessButton;
import net.lanranor.views.Toast;

public class MailFragment extends TabFragment {

    private BorderlessButton mActionButton;
    private MailListFragment mailFragment;

    /**
     * This receiver is registered only between onResume and onPause, so broadcasts sent while
     * paused are missed. It relies on mailFragment, which onAttach assigns first.
     */
    private BroadcastReceiver mUpdateMailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getBaseActivity(), ResourceManager.getString(R.string.mail_up_to_date), Toast.LENGTH_SHORT).show();
            mailFragment.update();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs here rather than in onAttach because configActionButton calls getView(), which
        // is only available after the view is created.
        configActionButton();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mEntityType = "mail";
        mEntityName = "mail";

        // The instance is kept in a field so that the broadcast receiver updates the same list
        // that is shown in the tab.
        mailFragment = MailListFragment.newInstance();

        final ArrayList<Tab> tabs = new ArrayList<Tab>();

        tabs.add(new Tab(ResourceManager.getString(R.string.tab_all), mailFragment, mScreenName + " List"));

        setTabs(tabs);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_message_tab_pager, container, false);
    }

    @Override
    protected void configActionButton() {
        // When the user is not logged in for this event slug, the button keeps its layout
        // visibility and gets no listener.
        if (User.isLoggedIn(AppgradeApplication.getEventSlugWithUnifiedLogin())) {
            mActionButton = (BorderlessButton) getView().findViewById(R.id.action_button);
            mActionButton.setVisibility(View.VISIBLE);
            mActionButton.setText(ResourceManager.getString(R.string.mail_new_message));
            mActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getBaseActivity()).closeDrawers();
                    Intent intent = new Intent(getActivity(), EntityListActivity.class);
                    intent.putExtra("ENTITY_TYPE", "message");
                    // The EVENT_SLUG extra is added only when the unified login flag is set for
                    // the app's event; otherwise the activity receives just the entity type.
                    if (ResourceManager.getFlag("event_unified_login_enable", AppgradeApplication.getAppEventSlug())) {
                        intent.putExtra("EVENT_SLUG", AppgradeApplication.getAppEventSlug());
                    }
                    // onActivityResult does not check this request code; it acts on any OK result
                    // that carries PARTICIPANTS_ID.
                    startActivityForResult(intent, 102);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both conditions are needed, so a cancelled pick or a result without ids leaves the
        // screen unchanged.
        if (resultCode == Activity.RESULT_OK && data.hasExtra("PARTICIPANTS_ID")) {

            long[] persons_id = data.getExtras().getLongArray("PARTICIPANTS_ID");
            String participants_name = data.getExtras().getString("PARTICIPANTS_NAME");
            getBaseActivity().switchContent(NewMessageFragment.newInstance(persons_id, participants_name));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUpdateMailReceiver, new IntentFilter("update_mail_broadcast"));

    }

    @Override
    public void onPause() {
        // The receiver is unregistered before super.onPause(), which keeps each registration from
        // onResume paired with one removal.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUpdateMailReceiver);
        super.onPause();
    }
}
