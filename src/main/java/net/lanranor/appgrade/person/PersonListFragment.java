/*
 * Lists persons of one type by name, filtered by search text, favorite and recommendation flags,
 * and a comma-separated list of category ids. The setters only store values, so update must be
 * called afterwards to query again and replace the cursor. The type comes from the arguments set
 * by newInstance.
 */
package net.lanranor.appgrade.person;

import android.app.ListFragment;
import android.os.Bundle;
import android.widget.CursorAdapter;
import android.widget.SimpleCursorAdapter;

import net.lanranor.database.AppgradeDatabase;

public class PersonListFragment extends ListFragment {

    /**
     * An empty search matches every name, since the query wraps it as %search%. An empty category
     * list adds no category condition.
     */
    private String mSearch = "";
    private boolean mFavorite;
    private boolean mRecommendation;
    private String mCategoryIds = "";

    public static PersonListFragment newInstance(String type) {
        PersonListFragment fragment = new PersonListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSearch(String search) {
        mSearch = search;
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
    }

    public void setRecommendation(boolean recommendation) {
        mRecommendation = recommendation;
    }

    public void setCategoryIds(String categoryIds) {
        mCategoryIds = categoryIds;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, null, new String[] {"name"}, new int[] {android.R.id.text1}, 0));
        update();
    }

    /**
     * The fragment needs arguments with a type key, and the adapter exists only after
     * onActivityCreated. Calling this earlier fails with a NullPointerException on the null
     * adapter.
     */
    public void update() {
        ((CursorAdapter) getListAdapter()).changeCursor(AppgradeDatabase.getInstance().retrievePersons(getArguments().getString("type"), mSearch, mFavorite, mRecommendation, mCategoryIds));
    }
}
