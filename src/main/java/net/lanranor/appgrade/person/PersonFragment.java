/*
 * Builds a tabbed list of persons of one type, "speaker" when no arguments are given. onAttach
 * picks a tab order from configuration and, for each entry, adds an "all" list, a matchmaking tab
 * or a recommendation list, depending on event flags and stored data. applySearch and applyFilter
 * push the current search or filter state into the "all" list and, when it exists, the
 * recommendation list. They do so only while the "all" list is visible.
 */
package net.lanranor.appgrade.person;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import net.lanranor.R;
import net.lanranor.database.AppgradeDatabase;
import net.lanranor.framework.app.EntityListFragment;
import net.lanranor.framework.app.analytics.Analytics;
import net.lanranor.framework.model.Tab;
import net.lanranor.model.User;
import net.lanranor.util.ResourceManager;

public class PersonFragment extends EntityListFragment {

    /**
     * This field is assigned only when the recommendation tab is a plain list; the code reads it
     * only when mHasRecommendation is true.
     */
    private PersonListFragment mRecommendationListFragment;
    private PersonListFragment mAllListFragment;
    private PersonMatchFragment mPersonMatchFragment;
    /**
     * This is true only when event matchmaking is off and the database holds a recommendation for
     * this person type.
     */
    private boolean mHasRecommendation;

    /**
     * The type is stored under "type"; onAttach reads it back and uses "speaker" when there are no
     * arguments.
     */
    public static PersonFragment newInstance(String type) {
        PersonFragment personFragment = new PersonFragment();

        final Bundle args = new Bundle();
        args.putString("type", type);
        personFragment.setArguments(args);

        return personFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mEntityName = "person";
        mEntityType = getArguments() != null ? getArguments().getString("type") : "speaker";

        // The logged-in participant's own matchmaking meta value is read once before the loop; the
        // "recommendation" case later compares it with "1".
        final String participantMatchmakingEnabled = AppgradeDatabase.getInstance().retrieveMeta("person", User.getParticipantId(), "participant_matchmaking_enable");

        List<String> tabOrder;
        // Participants take their order from getConfigTabOrderList with "recommendation,all" as
        // its argument. Other types read a config list keyed by type, for example
        // "speaker_tab_order".
        if (mEntityType.equals("participant")) {
            tabOrder = ResourceManager.getConfigTabOrderList("recommendation,all");
        } else {
            tabOrder = ResourceManager.getConfigList(mEntityType + "_tab_order");
        }

        // An empty order is replaced with the result of
        // getConfigTabOrderList("all,recommendation").
        if (tabOrder.size() == 0) tabOrder = ResourceManager.getConfigTabOrderList("all,recommendation");

        final ArrayList<Tab> tabs = new ArrayList<Tab>();
        for (int i = 0; i < tabOrder.size(); i++) {
            // The switch has no default, so unknown entries add no tab. A repeated "all" adds two
            // tabs but leaves mAllListFragment pointing at the later one.
            switch (tabOrder.get(i)) {
                case "all":
                    mAllListFragment = PersonListFragment.newInstance(mEntityType);

                    tabs.add(new Tab(ResourceManager.getString(R.string.tab_all), mAllListFragment, mScreenName + " List"));
                    break;
                case "recommendation":
                    // Three outcomes follow. A participant list with event and participant
                    // matchmaking both on gets a match tab with paging off. With event matchmaking
                    // off, a recommendation list is added only if the database has any. Any other
                    // combination adds no tab.
                    if (mEntityType.equals("participant") && ResourceManager.getFlag("event_matchmaking_enable") && participantMatchmakingEnabled.equals("1")) {
                        mPagingEnabled = false;
                        configureMatchRecommendation(tabs);
                    } else if (!ResourceManager.getFlag("event_matchmaking_enable")) {
                        mHasRecommendation = AppgradeDatabase.getInstance().hasAnyRecommendation("person", mEntityType);
                        if (mHasRecommendation) {
                            mRecommendationListFragment = PersonListFragment.newInstance(mEntityType);
                            mRecommendationListFragment.setRecommendation(true);
                            tabs.add(new Tab(ResourceManager.getString(R.string.tab_recommendation), mRecommendationListFragment, mScreenName + " List Recommendation"));
                        }
                    }
                    break;
            }
        }

        setTabs(tabs);
    }

    @Override
    protected void applySearch() {
        Analytics.sendFilterEvent(mScreenName, mScreenName, mSearch);
        // If the "all" list is absent or hidden, neither list receives the search.
        if (mAllListFragment != null && mAllListFragment.isVisible()) {
            mAllListFragment.setSearch(mSearch);
            mAllListFragment.update();
            if (mHasRecommendation) {
                mRecommendationListFragment.setSearch(mSearch);
                mRecommendationListFragment.update();
            }
        }
    }

    @Override
    protected void applyFilter() {
        Analytics.sendFilterEvent(mScreenName, mScreenName, mFilterCategoryIds);
        // Two separate events are sent, one for the category ids and one for the favorite flag as
        // "true" or "false".
        Analytics.sendFilterEvent(mScreenName, mScreenName, String.valueOf(mFilterFavorite));
        if (mAllListFragment != null && mAllListFragment.isVisible()) {
            mAllListFragment.setFavorite(mFilterFavorite);
            mAllListFragment.setRecommendation(mFilterRecommendation);
            mAllListFragment.setCategoryIds(mFilterCategoryIds);
            mAllListFragment.update();
            if (mHasRecommendation) {
                mRecommendationListFragment.setFavorite(mFilterFavorite);
                // The recommendation list always keeps recommendation set to true, whatever
                // mFilterRecommendation holds.
                mRecommendationListFragment.setRecommendation(true);
                mRecommendationListFragment.setCategoryIds(mFilterCategoryIds);
                mRecommendationListFragment.update();
            }
        }
    }

    private void configureMatchRecommendation(ArrayList<Tab> tabs) {
        mPersonMatchFragment = PersonMatchFragment.newInstance(mEntityType);
        tabs.add(new Tab(ResourceManager.getString(R.string.tab_recommendation), mPersonMatchFragment, mScreenName + " Match making"));
    }
}
