/*
 * Lets the user pick one participant from a list sorted by name, returns that person's id and name
 * as the activity result, then finishes.
 */
package net.lanranor.appgrade.mail;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import net.lanranor.database.AppgradeDatabase;

public class EntityListActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are an empty search, no favorite or recommendation filter and no category
        // ids, so every participant row is listed. The cursor's _id column supplies the item id
        // that is passed on click.
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, AppgradeDatabase.getInstance().retrievePersons("participant", "", false, false, ""),
                new String[] {"name"}, new int[] {android.R.id.text1}, 0));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Column 1 is name, because retrievePersons selects _id and then name.
        Cursor participant = (Cursor) l.getItemAtPosition(position);
        setResult(RESULT_OK, new Intent().putExtra("PARTICIPANTS_ID", new long[] {id}).putExtra("PARTICIPANTS_NAME", participant.getString(1)));
        finish();
    }
}
