/*
 * Adds a search field and a filter dialog to a tabbed entity screen. Submitting a query stores it
 * in mSearch, and confirming the dialog stores the favorite, recommended and category choices.
 * Subclasses then read these fields in applySearch and applyFilter. The categories are those
 * stored for mEntityName, which a subclass must set before the filter item is used.
 */
package net.lanranor.framework.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import net.lanranor.R;
import net.lanranor.database.AppgradeDatabase;

public abstract class EntityListFragment extends TabFragment {

    protected String mSearch = "";
    protected String mFilterCategoryIds = "";
    protected boolean mFilterFavorite;
    protected boolean mFilterRecommendation;

    protected abstract void applySearch();

    protected abstract void applyFilter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.entity_list, menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearch = query;
                applySearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView; the search only runs on submit.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets the activity or other fragments handle any other item.
        if (item.getItemId() != R.id.filter) return false;

        Cursor cursor = AppgradeDatabase.getInstance().retrieveCategories(mEntityName);
        // Two fixed entries come first, so category row n sits at index n + 2. categoryIds uses
        // the same indices and leaves 0 and 1 null.
        final String[] labels = new String[cursor.getCount() + 2];
        final String[] categoryIds = new String[labels.length];
        labels[0] = getString(R.string.filter_favorites);
        labels[1] = getString(R.string.filter_recommended);
        while (cursor.moveToNext()) {
            categoryIds[cursor.getPosition() + 2] = cursor.getString(0);
            labels[cursor.getPosition() + 2] = cursor.getString(1);
        }
        cursor.close();
        // No item starts checked, even after an earlier filter, and no listener is given, so the
        // choices are read from the list view only when OK is pressed. Dismissing the dialog
        // leaves the filters unchanged. Pressing OK replaces all three filter fields.
        new AlertDialog.Builder(getActivity())
                .setMultiChoiceItems(labels, null, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SparseBooleanArray checked = ((AlertDialog) dialog).getListView().getCheckedItemPositions();
                        String ids = "";
                        // For checked categories with ids 4 and 9, ids becomes ",4,9" and
                        // replaceFirst removes the leading comma to give "4,9". With none checked
                        // it stays empty, which means no category filter.
                        for (int i = 2; i < labels.length; i++) {
                            if (checked.get(i)) ids += "," + categoryIds[i];
                        }
                        mFilterFavorite = checked.get(0);
                        mFilterRecommendation = checked.get(1);
                        mFilterCategoryIds = ids.replaceFirst(",", "");
                        applyFilter();
                    }
                })
                .show();
        return true;
    }
}
