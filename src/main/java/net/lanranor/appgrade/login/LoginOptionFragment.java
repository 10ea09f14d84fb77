/*
 * Shows a login choice screen whose visitor and exhibitor buttons each replace the current content
 * with their own login fragment. onCreate resolves the event slug, either from the arguments or
 * from the application's current event. onCreateView uses that slug for the action bar title, then
 * inflates the layout, binds the views, tints the overlay with the app's main color and fills in
 * the texts from string resources.
 */
package net.lanranor.appgrade.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.framework.app.ContentFragment;
import net.lanranor.util.ResourceManager;
import net.lanranor.views.BorderlessButton;

public class LoginOptionFragment extends ContentFragment {

    /**
     * Argument key for the event slug; without it, onCreate falls back to the application's
     * current event slug.
     */
    protected static final String EVENT_SLUG = "event_slug";

    @Bind(net.lanranor.e3cexpo.R.id.overlaid)
    LinearLayout mOverlaid;

    @Bind(R.id.login_button_visitor)
    BorderlessButton mButtonLoginVisitor;

    @Bind(R.id.login_button_exhibitor)
    BorderlessButton mButtonLoginExhibitor;

    @Bind(R.id.login_message_title)
    TextView mLoginMessageTitle;

    @Bind(R.id.login_message_description)
    TextView mLoginMessageDescription;

    /**
     * Set in onCreate, so it is ready before onCreateView builds the action bar title from it.
     */
    protected String mEventSlug;

    @OnClick(R.id.login_button_visitor)
    protected void configLoginVisitorScreen() {
        getBaseActivity().switchContent(new FormAuthFragment());
    }

    @OnClick(R.id.login_button_exhibitor)
    protected void configLoginExpositorScreen() {
        getBaseActivity().switchContent(new LoginExhibitorCredentialFragment());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check tests the key, not the value, so a slug stored as null under this key stays
        // null rather than taking the fallback.
        if (getArguments() != null && getArguments().containsKey(EVENT_SLUG)) {
            mEventSlug = getArguments().getString(EVENT_SLUG);
        } else {
            mEventSlug = AppgradeApplication.getCurrentEventSlug();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title depends only on mEventSlug, not on any view, so it can be set before
        // inflation.
        setActionBarTitle();

        View view = inflater.inflate(R.layout.fragment_login_option, container, false);
        // All bound fields are null until this call, so every use of mOverlaid and the text views
        // must come after it.
        ButterKnife.bind(this, view);

        mOverlaid.setBackgroundColor(AppgradeApplication.mainColor);

        configTextView();
        return view;
    }

    protected void setActionBarTitle() {
        // The login_required_title string is formatted with the event slug as its argument.
        getBaseActivity().configureActionBar(ResourceManager.getString(R.string.login_required_title, mEventSlug));
    }

    private void configTextView() {
        mLoginMessageTitle.setText(ResourceManager.getString(R.string.login_selection_title));
        mLoginMessageDescription.setText(ResourceManager.getString(R.string.login_selection_description));

        mButtonLoginVisitor.setText(ResourceManager.getString(R.string.login_selection_visitor_button));
        mButtonLoginExhibitor.setText(ResourceManager.getString(R.string.login_selection_exhibitor_button));
    }
}
