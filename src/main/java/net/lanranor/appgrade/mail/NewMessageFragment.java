/*
 * Builds a message screen for the chosen participants. newInstance stores their ids and names in
 * the arguments, and the view is a single text line that shows the names.
 */
package net.lanranor.appgrade.mail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.lanranor.framework.app.ContentFragment;

public class NewMessageFragment extends ContentFragment {

    /**
     * The argument keys are the same strings that EntityListActivity puts into its result intent.
     */
    public static NewMessageFragment newInstance(long[] participantIds, String participantNames) {
        NewMessageFragment fragment = new NewMessageFragment();
        Bundle args = new Bundle();
        args.putLongArray("PARTICIPANTS_ID", participantIds);
        args.putString("PARTICIPANTS_NAME", participantNames);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(getArguments().getString("PARTICIPANTS_NAME"));
        return view;
    }
}
