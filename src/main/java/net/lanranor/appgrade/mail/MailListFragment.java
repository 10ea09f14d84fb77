/*
 * Shows every mail row as sender over subject in a two-line list. update runs the query again and
 * swaps in the new cursor.
 */
package net.lanranor.appgrade.mail;

import android.app.ListFragment;
import android.os.Bundle;
import android.widget.CursorAdapter;
import android.widget.SimpleCursorAdapter;

import net.lanranor.database.AppgradeDatabase;

public class MailListFragment extends ListFragment {

    public static MailListFragment newInstance() {
        return new MailListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with a null cursor so it exists before update supplies data; update
        // depends on it being a CursorAdapter.
        setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, null, new String[] {"sender", "subject"}, new int[] {android.R.id.text1, android.R.id.text2}, 0));
        update();
    }

    /**
     * changeCursor closes the previous cursor, so repeated calls do not leave old cursors open.
     */
    public void update() {
        ((CursorAdapter) getListAdapter()).changeCursor(AppgradeDatabase.getInstance().retrieveMail());
    }
}
