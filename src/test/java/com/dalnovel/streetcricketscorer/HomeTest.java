/*
 * Runs the home screen from a fresh app start and checks what it shows and what it writes to the
 * database. The write, storeUser and storeGroup helpers put records straight into the database
 * with the same keys the app's screens use, so tests can start out with other users' groups. later
 * moves the main looper's clock three seconds on, so the teams grid's delayed refresh runs. The
 * tests cover the empty grid, group creation with its name check and its cap of three, searching
 * and following, creation from the Scorer tab, the drawer's search, and accepting or rejecting
 * profile requests in the notifications tab.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;

import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The home screen's jobs, from the app's start. */
public class HomeTest extends AppRun {

    static void write(String path, Object value) {
        // setValue returns at once; the idle that follows lets the write and any listeners it
        // fires run before the next step.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        idle();
    }

    /** A user's record, as SplashActivity writes it. */
    static void storeUser(String uid, String name, String email) {
        Map<String, Object> user = new HashMap<>();
        user.put("username", name);
        user.put("userEmail", email);
        user.put("userImagePath", "default");
        user.put("device_token", "-");
        write("Users/" + uid, user);
    }

    /** A group as MainTeamFragment's create dialog stores it. */
    static void storeGroup(String id, String name, String creator) {
        // The detail keys match the ones createGroupChecksTheNameAndTheLimitOfThree reads back
        // after a real creation, such as groupname and creator.
        Map<String, Object> details = new HashMap<>();
        details.put("groupname", name);
        details.put("imagePath", "default");
        details.put("thumb_image", "default");
        details.put("grouptype", "Team / Club");
        details.put("created_date", "01-Jan-2024 10:00:00 AM");
        details.put("creator", creator);
        write("Groups_Details/" + id, details);
        // Besides the details, the creator is stored as a scorer (true) and as a follower with the
        // value "None", the same three places a real creation fills.
        write("Groups/" + id + "/Scorerss/" + creator, true);
        write("Followed_Groups/" + creator + "/" + id, "None");
    }

    /** Lets the grid's delayed refresh run. */
    static void later() {
        // idleFor advances the main looper's clock by 3 s and runs every task that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Types a name in the create-group dialog of the teams grid and presses its button. */
    static Dialog createGroup(NavigationActivity home, String name) {
        // The dialog opened by the "Create group" click is the latest dialog, so it is fetched
        // straight after the click.
        click(home, "Create group");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editext_name)).setText(name);
        // The button press both checks the name and, if the name is accepted, creates the group.
        dialog.findViewById(R.id.button).performClick();
        idle();
        // The dialog is returned so that a test can read an error left on its name field.
        return dialog;
    }

    @Test
    public void startShowsTheEmptyTeamsGrid() {
        NavigationActivity home = startApp();
        GridView grid = home.findViewById(R.id.datagrid);
        // A fresh start follows no groups, so the grid's adapter is empty.
        assertEquals(0, grid.getAdapter().getCount());
        assertTrue(texts(home).contains("My Teams / Groups"));
        // Starting the app stores the signed-in user's record with the name Local User and no
        // CreditsPremium entry.
        assertEquals("Local User", read("Users/localuser/username"));
        assertNull(read("CreditsPremium/localuser"));
    }

    @Test
    public void createGroupChecksTheNameAndTheLimitOfThree() {
        NavigationActivity home = startApp();
        createGroup(home, "Lane Eleven");
        // A group opens as soon as it is made; its new id travels in the groupid extra.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), opened.getComponent().getClassName());
        String id = opened.getStringExtra("groupid");
        assertEquals("Lane Eleven", read("Groups_Details/" + id + "/groupname"));
        assertEquals("localuser", read("Groups_Details/" + id + "/creator"));
        assertEquals(true, read("Groups/" + id + "/Scorerss/localuser"));
        // New groups get default match settings, with wideBallRuns set to "1 Run".
        assertEquals("1 Run", read("Groups/" + id + "/AdditionalMatchSettings/wideBallRuns"));
        assertEquals("None", read("Followed_Groups/localuser/" + id));
        // The grid refreshes only after a delay, so later() runs before the grid is searched.
        later();
        assertNotNull(find(home.findViewById(R.id.datagrid), "Lane Eleven"));

        Dialog again = createGroup(home, "Lane Eleven");
        // A repeated name sets the error on the name field; getNextStartedActivity removed the
        // earlier intent, so null means no screen was started this time.
        assertEquals("name already taken", ((EditText) again.findViewById(R.id.editext_name)).getError().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The rejected dialog stays open, so it is dismissed before the next creation.
        again.dismiss();
        createGroup(home, "Lane Two");
        createGroup(home, "Lane Three");
        later();
        // The latest dialog is kept so the test can show that the fourth click opens no new one.
        Dialog last = ShadowDialog.getLatestDialog();
        click(home, "Create group");
        // With three groups made, the fourth attempt only shows the toast, and Followed_Groups
        // still holds exactly three entries.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You can create upto 3 groups"));
        assertEquals(last, ShadowDialog.getLatestDialog());
        assertEquals(3, ((Map) read("Followed_Groups/localuser")).size());
    }

    @Test
    public void searchGroupsAndFollowOne() {
        // Both groups belong to friend, so localuser follows neither of them at the start.
        storeUser("friend", "Friend", "friend@gmail.com");
        storeGroup("g1", "River Side", "friend");
        storeGroup("g2", "Hill Top", "friend");

        NavigationActivity home = startApp();
        // Page 1 of the pager is the search tab.
        home.vpager.setCurrentItem(1);
        idle();
        ((EditText) home.findViewById(R.id.edittext_search)).setText("River");
        home.findViewById(R.id.btn_Search).performClick();
        idle();
        // Searching "River" leaves out "Hill Top".
        assertNull(find(home.findViewById(R.id.recycler_teamlist), "Hill Top"));
        // The click must land on the row layout with id RL, so the loop climbs from the name's
        // text up to it.
        View row = find(home.findViewById(R.id.recycler_teamlist), "River Side");
        while (row.getId() != R.id.RL) row = (View) row.getParent();
        row.performClick();
        GroupActivity group = next(home, GroupActivity.class);
        click(group, "Follow");
        // Following stores "-" under the group's Followerss and "None" under the user's
        // Followed_Groups.
        assertEquals("-", read("Groups/g1/Followerss/localuser"));
        assertEquals("None", read("Followed_Groups/localuser/g1"));
        group.finish();

        // After the restart the grid lists only the followed groups: River Side, but not Hill Top.
        home = startApp();
        later();
        assertNotNull(find(home.findViewById(R.id.datagrid), "River Side"));
        assertNull(find(home.findViewById(R.id.datagrid), "Hill Top"));
    }

    @Test
    public void scorerTabCreatesAGroup() {
        NavigationActivity home = startApp();
        // Page 4 is the Scorer tab, which has its own create-team link.
        home.vpager.setCurrentItem(4);
        idle();
        assertTrue(texts(home).contains("Scorer"));
        home.findViewById(R.id.tv_createTeam).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editext_name)).setText("back LANE");
        // The typed "back LANE" is stored as "Back Lane": the first letter of each word becomes
        // upper case and the rest lower case.
        dialog.findViewById(R.id.button).performClick();
        idle();
        later();
        Map groups = (Map) read("Followed_Groups/localuser");
        assertEquals(1, groups.size());
        String id = (String) groups.keySet().iterator().next();
        assertEquals("Back Lane", read("Groups_Details/" + id + "/groupname"));
        // The follow is stored under the top-level Followed_Groups, not inside the user's record.
        assertNull(read("Users/localuser/Followed_Groups"));
        // Back on page 0, the grid shows the new group once later() has run.
        home.vpager.setCurrentItem(0);
        idle();
        assertNotNull(find(home.findViewById(R.id.datagrid), "Back Lane"));
    }

    @Test
    public void drawerSearchOpensATappedResult() {
        storeUser("friend", "Friend", "friend@gmail.com");
        storeGroup("g1", "River Side", "friend");
        storeGroup("t1", "River Cup", "friend");
        // t1 becomes a tournament, while g1 stays a Team / Club group.
        write("Groups_Details/t1/grouptype", "Tournament");

        NavigationActivity home = startApp();
        home.findViewById(R.id.nav_search).performClick();
        SearchTeamsActivity search = next(home, SearchTeamsActivity.class);
        ((SearchView) search.findViewById(R.id.edittext_search)).setQuery("River S", false);
        // "River S" narrows the results to River Side, leaving out River Cup.
        idle();
        assertNull(find(search.findViewById(R.id.recycler_teamlist), "River Cup"));
        View row = find(search.findViewById(R.id.recycler_teamlist), "River Side");
        while (row.getId() != R.id.RL) row = (View) row.getParent();
        row.performClick();
        // A group result opens GroupActivity, which shows the group's name.
        assertTrue(texts(next(search, GroupActivity.class)).contains("River Side"));

        ((SearchView) search.findViewById(R.id.edittext_search)).setQuery("River C", false);
        idle();
        row = find(search.findViewById(R.id.recycler_teamlist), "River Cup");
        while (row.getId() != R.id.RL) row = (View) row.getParent();
        row.performClick();
        // A tournament result starts TournamentActivity instead, with the id in the tourid extra.
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(TournamentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("t1", opened.getStringExtra("tourid"));
    }

    @Test
    public void notificationsTabAcceptsAndRejectsProfileRequests() {
        storeUser("friend", "Friend", "friend@gmail.com");
        storeGroup("g1", "River Side", "localuser");
        // Two players, p1 and p2, each with a pending request (n1 and n2) from friend to link a
        // career profile.
        for (String n : new String[]{"1", "2"}) {
            Map<String, Object> player = new HashMap<>();
            player.put("playername", "Player " + n);
            player.put("thumb_image", "default");
            write("Groups/g1/Players/p" + n, player);
            Map<String, Object> request = new HashMap<>();
            request.put("playerId", "p" + n);
            request.put("state", "pending");
            request.put("userId", "friend");
            request.put("userPhotoUrl", "default");
            request.put("useremail", "friend@gmail.com");
            request.put("username", "Friend");
            request.put("datetimes", "01-Jan-2024 10:00:00 AM");
            request.put("extraData", "-");
            write("Groups/g1/Notifications/n" + n, request);
        }

        NavigationActivity home = startApp();
        home.vpager.setCurrentItem(3);
        idle();
        ListView list = home.findViewById(R.id.listview);
        // Both pending requests are listed.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(home).contains("'friend@gmail.com' is requesting to set his default career profile of player 'Player 2'"));
        // Position 0 is n1's request, as the removal of n1 after accepting shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        idle();
        // Accepting deletes the request from the group's Notifications.
        assertNull(read("Groups/g1/Notifications/n1"));
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle();
        // Rejecting deletes the last request as well, leaving no Notifications node.
        assertNull(read("Groups/g1/Notifications"));
        assertNotNull(find(home.getWindow().getDecorView(), "No notifications"));

        // This signs out first and then sets only auth.uid, so the restart signs in as friend.
        FirebaseAuth.getInstance().signOut();
        System.setProperty("auth.uid", "friend");
        home = startApp();
        // The accepted request linked friend to p1: friend's Followed_Groups entry for g1 holds
        // p1, and the rejected p2 left no link.
        assertEquals("p1", read("Followed_Groups/friend/g1"));
        home.vpager.setCurrentItem(3);
        idle();
        // The notifications tab shows its empty-state view for friend.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_noNotify).getVisibility());
    }
}
