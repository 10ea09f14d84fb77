/*
 * Robolectric tests that drive MainActivity through its drawer and check each screen: login
 * choices, mail with participant picking, speaker tabs with search and filter, and participant
 * matchmaking. Each test inserts rows into the database singleton and stores a participant id in
 * preferences before opening the activity, because the screens read that state when they are
 * built. open makes a new activity and picks a drawer entry, and idle runs queued main-thread work
 * before assertions.
 */
package net.lanranor.appgrade.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.appgrade.login.LoginOptionFragment;
import net.lanranor.appgrade.mail.EntityListActivity;
import net.lanranor.database.AppgradeDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;

    private void open(int entry) {
        // setupActivity runs create, start and resume, so the drawer listener is in place before
        // the click.
        mActivity = Robolectric.setupActivity(MainActivity.class);
        pick(entry);
    }

    private void pick(int entry) {
        shadowOf((ListView) view(R.id.drawer)).performItemClick(entry);
        idle();
    }

    private static void idle() {
        // Runs pending main-looper tasks, such as committed fragment transactions, so the next
        // check sees their result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return mActivity.findViewById(id);
    }

    private String screen() {
        // The simple class name of the fragment now in content_frame, so screens can be compared
        // as strings.
        return mActivity.getFragmentManager().findFragmentById(R.id.content_frame).getClass().getSimpleName();
    }

    private String tabs() {
        ViewPager pager = (ViewPager) view(R.id.pager);
        String tabs = "";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Page i is read from pager child i + 1, skipping child 0. The result is each title
            // followed by its row count, for example "Recommendation 2 All 3 ".
            tabs += pager.getAdapter().getPageTitle(i) + " " + ((ListView) pager.getChildAt(i + 1).findViewById(android.R.id.list)).getCount() + " ";
        }
        return tabs;
    }

    private static void insert(String table, Object... values) {
        // Builds one placeholder per value; three values give VALUES (?,?,?). The values must
        // match the table's column count and order.
        AppgradeDatabase.getInstance().getWritableDatabase().execSQL("INSERT INTO " + table + " VALUES (?" + ",?".repeat(values.length - 1) + ")", values);
    }

    private static void login() {
        // Stores participant id 5 under the key expo, the slug the later assertions expect. User
        // then reports a logged-in participant with id 5.
        AppgradeApplication.getInstance().getSharedPreferences("user", 0).edit().putLong("expo", 5).commit();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        open(0);
        String screens = "";
        for (int i = 0; i < 4; i++) {
            pick(i);
            screens += screen() + " ";
        }
        // PersonFragment appears twice because positions 2 and 3 build it for speakers and for
        // participants.
        assertEquals("LoginOptionFragment MailFragment PersonFragment PersonFragment ", screens);
    }

    @Test
    public void loginOptionSwitchesToTheChosenLogin() {
        open(0);
        assertEquals("Login to expo", mActivity.getActionBar().getTitle());
        assertEquals("How do you take part?", ((TextView) view(R.id.login_message_title)).getText().toString());
        // The overlay background must equal the color resource that the application also reads
        // into mainColor.
        assertEquals(mActivity.getColor(R.color.main_color), ((ColorDrawable) view(R.id.overlaid).getBackground()).getColor());
        view(R.id.login_button_visitor).performClick();
        idle();
        assertEquals("FormAuthFragment", screen());
        // Popping the visitor form puts the login options back on screen, so the exhibitor button
        // can be clicked.
        mActivity.getFragmentManager().popBackStackImmediate();
        view(R.id.login_button_exhibitor).performClick();
        idle();
        assertEquals("LoginExhibitorCredentialFragment", screen());

        LoginOptionFragment fragment = new LoginOptionFragment();
        fragment.setArguments(new Bundle());
        // An event_slug argument changes the slug shown in the title from expo to fair.
        fragment.getArguments().putString("event_slug", "fair");
        mActivity.switchContent(fragment);
        idle();
        assertEquals("Login to fair", mActivity.getActionBar().getTitle());
    }

    @Test
    public void mailListsAndSendsToThePickedParticipant() {
        open(1);
        // Before any login, the mail screen hides its action button.
        assertEquals(View.GONE, view(R.id.action_button).getVisibility());
        insert("mail", 1, "Ann", "Hello");
        insert("person", 7, "participant", "Bob", 0, 0, 0);
        login();
        open(1);
        // After login and one mail row, the All tab shows 1 row and the button reads New message.
        assertEquals("All 1 New message", tabs() + ((TextView) view(R.id.action_button)).getText());
        view(R.id.action_button).performClick();
        // The button starts a picker for a result. Without the unified login flag, no EVENT_SLUG
        // extra is set, so it reads as null.
        Intent intent = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals("message null", intent.getStringExtra("ENTITY_TYPE") + " " + intent.getStringExtra("EVENT_SLUG"));
        EntityListActivity picker = Robolectric.buildActivity(EntityListActivity.class, intent).setup().get();
        shadowOf(picker.getListView()).performItemClick(0);
        // The picker's result, with Bob's id and name, is fed back to the main activity, which
        // then shows NewMessageFragment with Bob's name as its text.
        shadowOf(mActivity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("NewMessageFragment Bob", screen() + " " + ((TextView) ((ViewGroup) view(R.id.content_frame)).getChildAt(0)).getText());

        // With the flag set to "1" for expo, the next picker intent carries expo as its slug.
        insert("meta", "event", "expo", "event_unified_login_enable", "1");
        open(1);
        view(R.id.action_button).performClick();
        assertEquals("expo", shadowOf(mActivity).getNextStartedActivityForResult().intent.getStringExtra("EVENT_SLUG"));
        insert("mail", 2, "Di", "Hi");
        // The update_mail_broadcast broadcast makes the mail screen show a toast and list the
        // second row.
        LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("update_mail_broadcast"));
        idle();
        assertEquals("Mail up to date All 2 ", ShadowToast.getTextOfLatestToast() + " " + tabs());
    }

    @Test
    public void speakerTabsAreOrderedSearchedAndFiltered() {
        insert("meta", "event", "expo", "speaker_tab_order", "recommendation,all");
        open(2);
        // Recommendation is listed first in the order, yet only All appears while no speaker
        // exists.
        assertEquals("All 0 ", tabs());
        insert("category", 1, "person", "Design");
        insert("person", 1, "speaker", "Ann", 1, 1, 1);
        insert("person", 2, "speaker", "Abe", 0, 1, 2);
        insert("person", 3, "speaker", "Bob", 0, 0, 1);
        open(2);
        // Ann and Abe have recommendation 1, so that tab shows 2 of the 3 speakers.
        assertEquals("Recommendation 2 All 3 ", tabs());
        ((SearchView) shadowOf(mActivity).getOptionsMenu().findItem(R.id.search).getActionView()).setQuery("A", true);
        // Submitting "A" keeps Ann and Abe in both tabs and drops Bob from All.
        assertEquals("Recommendation 2 All 2 ", tabs());
        shadowOf(mActivity).clickMenuItem(R.id.filter);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 2 is the first category, Design with id 1, after the favorites and recommended
        // entries.
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Search "A" plus category 1 leaves only Ann in both tabs: Abe has category 2, and Bob
        // fails the search.
        assertEquals("Recommendation 1 All 1 ", tabs());

        AppgradeDatabase.getInstance().getWritableDatabase().delete("meta", null, null);
        open(2);
        pick(0);
        mActivity.getFragmentManager().popBackStackImmediate();
        // Once the meta order is deleted, the rebuilt speaker screen uses the default order with
        // All first. It is reached here by opening the login screen and popping back.
        assertEquals("All 3 Recommendation 2 ", tabs());
    }

    @Test
    public void matchmakingGivesParticipantsAMatchTabWithoutSwiping() {
        insert("meta", "event", "expo", "event_matchmaking_enable", "1");
        // Matchmaking needs both the event flag and a per-person flag keyed by the logged-in id 5.
        insert("meta", "person", "5", "participant_matchmaking_enable", "1");
        insert("person", 1, "participant", "Ann", 0, 1, 0);
        insert("person", 2, "participant", "Bob", 0, 0, 0);
        login();
        open(3);
        // The participant screen gains a Recommendation tab with Ann, next to All with both
        // participants.
        assertEquals("Recommendation 1 All 2 ", tabs());
        int[] downMoveMoveUp = {0, 2, 2, 1};
        // The actions are down, move, move and up. x runs 300, 210, 120, 30 at y 100, 20 ms apart,
        // which is a left swipe. The pager stays on page 0 because touches are consumed while
        // paging is off.
        for (int i = 0; i < 4; i++) view(R.id.pager).dispatchTouchEvent(MotionEvent.obtain(0, i * 20, downMoveMoveUp[i], 300 - i * 90, 100, 0));
        assertEquals(0, ((ViewPager) view(R.id.pager)).getCurrentItem());
    }
}
