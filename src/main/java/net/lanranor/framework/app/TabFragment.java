/*
 * A base for tabbed screens. It inflates a pager layout and fills a ViewPager from mTabs, adding
 * each tab's fragment as a child fragment when its page is first needed. Subclasses supply tabs
 * with setTabs before the view is created, and may override inflateView with another layout that
 * still contains R.id.pager. mPagingEnabled controls whether touches can swipe between tabs.
 */
package net.lanranor.framework.app;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.lanranor.R;
import net.lanranor.framework.model.Tab;

public class TabFragment extends ContentFragment {

    protected String mEntityType;
    protected String mEntityName;
    /**
     * The simple name of the runtime subclass, computed at construction.
     */
    protected String mScreenName = getClass().getSimpleName();
    protected boolean mPagingEnabled = true;

    private ArrayList<Tab> mTabs = new ArrayList<Tab>();

    protected void setTabs(ArrayList<Tab> tabs) {
        // The adapter reads mTabs on every call, so tabs set before onCreateView are the ones
        // shown.
        mTabs = tabs;
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tab_pager, container, false);
    }

    protected void configActionButton() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mTabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabs.get(position).mTitle;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = mTabs.get(position).mFragment;
                // Each fragment is added at most once, into the pager container, and committed at
                // once so its view exists when the pager calls isViewFromObject. A fragment that
                // is already added is returned as it is.
                if (!fragment.isAdded()) getChildFragmentManager().beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
                return fragment;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page matches when the view is the root view of the tab's fragment.
                return ((Fragment) object).getView() == view;
            }
        });
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so while mPagingEnabled is false the user
                // cannot swipe. setCurrentItem still changes the page.
                return !mPagingEnabled;
            }
        });
        return view;
    }
}
