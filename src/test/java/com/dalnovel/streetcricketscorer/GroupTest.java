/*
 * Drives a group's screen under Robolectric from a fresh app start. setUpGroup builds a group with
 * named players through the edit flow and can write one finished match straight into the database.
 * It then restarts the app and keeps the home screen in the static home field, which openFromGrid
 * uses. The view helpers walk visible view trees to collect texts, read the value after a label,
 * lay out recycler lists so every row binds, and click the nearest clickable view above a text.
 * The tests check the Info, Matches and Players tabs, following and deleting a group, players'
 * career figures worked out from the stored match, the "This is me" link and the locked pro pages.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A group's screen: its Info, Matches and Players tabs and the players' careers. */
public class GroupTest extends AppRun {

    /**
     * Home screen of the latest app start. setUpGroup and careersShowAMatchWithoutASecondInnings
     * set it and openFromGrid reads it, so within a test openFromGrid only works after one of them
     * has run.
     */
    static NavigationActivity home;

    /**
     * From the app's start: a group made with the home screen's dialog, its players added on its edit screen and, with
     * `played`, a completed match of the first four stored (storeMatch); then the app started again. Returns the players' ids.
     */
    static List<String> setUpGroup(String name, boolean played, String... players) {
        // The group is made first so that GroupActivity.grpid names it; the player ids are then
        // read back from Groups/<grpid>/Players, because the edit flow assigns them.
        EditGroupTest.createGroupWithPlayers(name, players);
        Map<?, ?> stored = (Map<?, ?>) read("Groups/" + GroupActivity.grpid + "/Players");
        List<String> ids = new ArrayList<String>();
        // Ids are matched by playername and listed in the order of the players argument, not the
        // map's order, so ids.get(0) belongs to the first name given; a name stored twice adds
        // both of its ids.
        for (String p : players)
            for (Map.Entry<?, ?> e : stored.entrySet())
                if (p.equals(((Map<?, ?>) e.getValue()).get("playername"))) ids.add((String) e.getKey());
        // storeMatch takes four ids, so played with fewer than four names throws
        // IndexOutOfBoundsException; the first two players form Reds and the next two Blues.
        if (played) storeMatch(ids.get(0), ids.get(1), ids.get(2), ids.get(3));
        // Settling before the restart lets the writes reach the database, so the new app start
        // reads them.
        settle();
        home = startApp();
        return ids;
    }

    /** Opens the first group of the home screen's teams grid. */
    static GroupActivity openFromGrid() {
        GridView grid = home.findViewById(R.id.datagrid);
        // Clicking the adapter's own view for position 0 goes through the grid's item listener as
        // a user's tap would; on an empty grid, getView fails.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
        GroupActivity group = next(home, GroupActivity.class);
        // The group screen gets its data through database callbacks, so the helper settles before
        // returning it.
        settle();
        return group;
    }

    /** Rows of one record (one row a player) as LI_EditMatchFragment.save_close_Match joins them: a column a field. */
    static String joined(String... rows) {
        // Worked example: joined("a 1 x", "b 2 y") splits into the rows [a,1,x] and [b,2,y] and
        // returns "a,b`1,2`x,y"; columns are separated by backticks and each column lists the
        // rows' values, separated by commas.
        String[][] cells = new String[rows.length][];
        for (int r = 0; r < rows.length; r++) cells[r] = rows[r].split(" ");
        StringBuilder out = new StringBuilder();
        // The column count comes from the first row: a later row with fewer fields throws
        // ArrayIndexOutOfBoundsException, and any extra fields are dropped.
        for (int c = 0; c < cells[0].length; c++) {
            if (c > 0) out.append('`');
            for (int r = 0; r < rows.length; r++) out.append(r > 0 ? "," : "").append(cells[r][c].replace('_', ' '));
        }
        return out.toString();
    }

    /** One innings under CompletedMatches/<m>/InningsDetails/<inng>, with the keys save_close_Match writes. */
    static void innings(Map<String, Object> m, String p, String team, String captain, String keeper, String squad, int score, int wkts,
                        String overs, String extras, String batting, String bowling, String pships) {
        // Every key is p followed by a field name, so two calls with different p values add both
        // innings to the same map for one multi-path write.
        m.put(p + "Teamname", team);
        m.put(p + "Captain", captain);
        m.put(p + "Keeper", keeper);
        m.put(p + "Squad", squad);
        m.put(p + "Score", score);
        m.put(p + "Wickets", wkts);
        m.put(p + "OversCompleted", overs);
        m.put(p + "Extras", extras);
        // The last-over, commentary, milestone and hat-trick fields get the same fixed values for
        // every innings; only the team, squad, totals and the three joined arrays vary between
        // calls.
        m.put(p + "LastOverRuns", 0);
        m.put(p + "Commentry_data", "``````");
        m.put(p + "Commentry_stats", "");
        m.put(p + "battingArr_data", batting);
        m.put(p + "bowlingArr_data", bowling);
        m.put(p + "pshipArr_data", pships);
        m.put(p + "fastest30s50s100sArr_data", "");
        m.put(p + "hattrickArr_data", "");
    }

    /**
     * A 2-over internal T10 match of 5 Mar 2024, Reds (a0 captain, a1 keeper) against Blues (b0 captain, b1 keeper),
     * stored as save_close_Match stores it. Reds 26/1: a0 20 (10 balls, 2x4, 1x6) c b1 b b0, a1 5* (2 balls, 1x4),
     * 1 wide; b0 1-0-14-1, b1 1-0-12-0. Blues 14/1: b0 10 (8 balls, 1x4) b a0, b1 4* (4 balls); a0 1-0-8-1,
     * a1 1-0-6-0. Reds won by 12 runs.
     */
    static void storeMatch(String a0, String a1, String b0, String b1) {
        Map<String, Object> m = new HashMap<String, Object>();
        // push() only makes a fresh unique child key under CompletedMatches without writing
        // anything; every key that follows starts with that path, relative to grpDatabase.
        String id = GroupActivity.grpDatabase.child("CompletedMatches").push().getKey(), p = "/CompletedMatches/" + id + "/";
        m.put(p + "Bat_first", "Team A");
        m.put(p + "Bat_second", "Team B");
        m.put(p + "Ground", "Park");
        m.put(p + "MatchFormat", "T10 (1-10 Overs)");
        m.put(p + "MatchStartDate", "05-Mar-2024 10:00:00 AM");
        m.put(p + "MatchEndDate", "05-Mar-2024 10:40:00 AM");
        m.put(p + "MatchType", "Internal Match");
        // Two overs of six balls agree with both innings' OversCompleted of "2.0": each side used
        // all twelve balls.
        m.put(p + "Overs", 2);
        m.put(p + "BallsPerOver", 6);
        m.put(p + "Toss_Win", "Reds");
        m.put(p + "electedTo", "Bat");
        m.put(p + "inning", "2nd");
        m.put(p + "Winner", "Reds");
        m.put(p + "Win_Margin", "won by 12 runs");
        m.put(p + "Series", "Not now");
        m.put(p + "scorer", NavigationActivity.mCurrent_user_id);
        m.put(p + "POM", "-");
        m.put(p + "MatchNumber", "T10 # 1");
        // Reds' batting rows give a0 20 off 10 balls (200.00 = 20 / 10 × 100, with 2 fours and 1
        // six) and a1 5 off 2; the 20 + 5 plus the single 1 among the extras makes the score of
        // 26. The partnership row holds 26 runs over 12 balls.
        innings(m, p + "InningsDetails/1st/", "Reds", a0, a1, a0 + "," + a1, 26, 1, "2.0", "0,0,1,0,0",
                joined(a0 + " 20 10 200.00 2 1 c " + b1 + " - " + b0 + " 1 26 2.0", a1 + " 5 2 250.00 1 0 not_out - - - - - -"),
                joined(b0 + " 1.0 0 14 1 14.00 1 2 0 1 0", b1 + " 1.0 0 12 0 12.00 0 1 1 0 0"),
                joined(a0 + " " + a1 + " 26 12 Out 20 5 10 2"));
        // Blues' 10 + 4 = 14 with no extras, which is 12 short of 26 and matches Win_Margin; the 8
        // conceded by a0 and the 6 by a1 also add up to 14.
        innings(m, p + "InningsDetails/2nd/", "Blues", b0, b1, b0 + "," + b1, 14, 1, "2.0", "0,0,0,0,0",
                joined(b0 + " 10 8 125.00 1 0 b - - " + a0 + " 1 14 2.0", b1 + " 4 4 100.00 0 0 not_out - - - - - -"),
                joined(a0 + " 1.0 0 8 1 8.00 2 1 0 0 0", a1 + " 1.0 0 6 0 6.00 2 0 0 0 0"),
                joined(b0 + " " + b1 + " 14 12 Out 10 4 8 4"));
        // One updateChildren call writes every path collected in m; it returns before the write is
        // confirmed, so callers settle afterwards, as setUpGroup does.
        GroupActivity.grpDatabase.updateChildren(m);
    }

    /** Lets the database callbacks, the web server stand-in's answers and the screens' delayed posts run. */
    static void settle() {
        // Thirty rounds of a 30 ms real sleep and one second of main-looper time each, about 0.9 s
        // of wall time and 30 s of looper time in all. The sleep gives background threads time to
        // post their results, and the idle runs what they posted, plus posts delayed by up to a
        // second.
        for (int i = 0; i < 30; i++) {
            // An interrupt only cuts one pause short, and the loop carries on.
            try { Thread.sleep(30); } catch (InterruptedException e) { }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The view of page i of the activity's pager, shown. */
    static View page(android.app.Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Selecting the page and settling first lets the pager create and attach that page's
        // fragment before its view is read.
        pager.setCurrentItem(i);
        settle();
        // The view comes from the fragment the adapter returns for i.
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The texts a person sees in a view, in layout order. */
    static List<String> shown(View view) {
        List<String> out = new ArrayList<String>();
        // A hidden view hides its whole subtree, so nothing under a GONE or INVISIBLE parent is
        // collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped and the rest are kept untrimmed; the walk is depth first, so a
        // view's own text comes before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The text shown after a label. */
    static String after(List<String> texts, String label) {
        // The first occurrence of label is used. A missing label fails with a message naming it,
        // while a label in last place throws IndexOutOfBoundsException instead.
        assertTrue("no " + label + " in " + texts, texts.contains(label));
        return texts.get(texts.indexOf(label) + 1);
    }

    /** The Players tab, with all its rows laid out. */
    static View players(GroupActivity group) {
        View page = page(group, 2);
        RecyclerView list = page.findViewById(R.id.recycler_list);
        // measure(0, 0) passes UNSPECIFIED specs; laying the list out at 1000 by 4000 px then
        // gives it room to bind rows beyond a default screen.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return page;
    }

    /** Opens a player's career page from the Players tab. */
    static ViewPlayerCareerActivity career(GroupActivity group, String name) {
        // The row is the first clickable view at or above the name's text, which is where the
        // click has to land.
        View row = find(players(group), name);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        idle();
        return next(group, ViewPlayerCareerActivity.class);
    }

    /** Clicks the nearest clickable view around the shown text. */
    static void tap(android.app.Activity activity, String text) {
        // The whole window is searched, so if the text appears twice, the first view in layout
        // order wins.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view with text " + text, view != null);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Settling after the click lets database writes and reloads finish before the test reads
        // screens or paths.
        settle();
    }

    @Test
    public void openCreatedGroupFromTheGrid() {
        // Two players and no match, so the tabs should show a newly made group.
        setUpGroup("Lane Eleven", false, "Ann", "Ben");
        GroupActivity group = openFromGrid();
        List<String> info = shown(page(group, 0));
        assertTrue(texts(group).containsAll(Arrays.asList("Lane Eleven", "Info", "Matches", "Players", "Stats", "Rankings")));
        assertEquals("Team / Club", info.get(0));
        // The value shown after "Edit" on the Info page is 2, the same as the number of players
        // added.
        assertEquals("2", after(info, "Edit"));
        assertTrue(shown(page(group, 1)).containsAll(Arrays.asList("0 matches", "No matches played")));
        // assertEquals on the whole list fixes the order: the count heading, then for each player
        // the name, role and match count, with Ann before Ben.
        assertEquals(Arrays.asList("2 players", "Ann", "Batsmen", "Matches : 0", "Ben", "Batsmen", "Matches : 0"), shown(page(group, 2)));
    }

    /** Signs out and starts the app again as another user, who opens the group from the Search tab. */
    static GroupActivity openAsOtherUser(String group) {
        // Both properties are set before signOut and startApp so that the restarted app signs in
        // as otheruser named Other User; system properties stay set in the same JVM until changed.
        System.setProperty("auth.uid", "otheruser");
        System.setProperty("auth.name", "Other User");
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        NavigationActivity other = startApp();
        // Tapping "Search" and then the group's name reaches the group the way a user who is not
        // its creator would.
        tap(other, "Search");
        tap(other, group);
        GroupActivity g = next(other, GroupActivity.class);
        settle();
        return g;
    }

    static boolean deleteShown(GroupActivity group) {
        // Reads the menu of GroupActivity's static toolbar, so the answer reflects the group
        // screen opened last.
        return GroupActivity.mToolbar.getMenu().findItem(R.id.item_delete_match).isVisible();
    }

    @Test
    public void anotherUserFollowsSeesFollowersAndUnfollows() {
        setUpGroup("Lane Eleven", false, "Ann", "Ben");
        GroupActivity group = openAsOtherUser("Lane Eleven");
        // The delete item is hidden for a user who is not the creator.
        assertFalse(deleteShown(group));
        tap(group, "Follow");
        // Two followers after the tap: the creator, who has followed since making the group, and
        // otheruser. The count text has three spaces in it as shown.
        assertTrue(texts(group).contains("2   followers"));
        // Following stores "None" under the user's Followed_Groups entry, the same value that
        // group creation gives the creator.
        assertEquals("None", read("Followed_Groups/otheruser/" + GroupActivity.grpid));

        tap(group, "Followers");
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals("2 followers", ((TextView) list.findViewById(R.id.textview)).getText().toString());
        ListView followers = list.findViewById(R.id.listview);
        assertEquals(2, followers.getCount());
        // The two users' order in the list isn't fixed, so the expected userid is picked from
        // whichever name sits at position 0.
        followers.performItemClick(null, 0, 0);
        assertEquals(followers.getItemAtPosition(0).equals("Local User") ? "localuser" : "otheruser",
                shadowOf(group).getNextStartedActivity().getStringExtra("userid"));
        list.dismiss();

        tap(group, "Following");
        // Unfollowing lowers the count to 1 and removes the user's Followed_Groups entry.
        assertTrue(texts(group).contains("1   followers"));
        assertNull(read("Followed_Groups/otheruser/" + GroupActivity.grpid));
    }

    @Test
    public void creatorEditsAndDeletes() {
        setUpGroup("Lane Eleven", false, "Ann", "Ben");
        GroupActivity group = openFromGrid();
        String id = GroupActivity.grpid;
        tap(group, "Edit");
        // Only the started intent's class is checked; EditActivity itself is not opened.
        assertEquals(EditActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());

        assertTrue(deleteShown(group));
        // clickMenuItem goes through the activity's menu handling as a tap on the toolbar item
        // would.
        shadowOf(group).clickMenuItem(R.id.item_delete_match);
        idle();
        // Two confirmations in a row: the positive button of the first dialog leads to a second
        // one, whose positive button starts the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Deleting keeps a copy of the details under deleted_Groups and removes the group's
        // details and the creator's follow entry.
        assertEquals("Lane Eleven", read("deleted_Groups/" + id + "/Groups_Details/groupname"));
        assertNull(read("Groups_Details/" + id));
        assertNull(read("Followed_Groups/localuser/" + id));
        assertTrue(group.isFinishing());
    }

    @Test
    public void playersOpenTheirCareersFromCompletedMatches() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        GroupActivity group = openFromGrid();
        // With the stored match, each player's row counts one match.
        assertTrue(shown(players(group)).containsAll(Arrays.asList("4 players", "Dan", "Matches : 1")));
        // Ann is a0 in storeMatch: 20 off 10 balls batting and 1-0-8-1 bowling, so her best is 1/8
        // and her economy 8 runs ÷ 1 over = 8.00.
        ViewPlayerCareerActivity ann = career(group, "Ann");
        List<String> batting = shown(page(ann, 0)), bowling = shown(page(ann, 1));
        assertEquals(Arrays.asList("1", "20", "10", "20"), Arrays.asList(after(batting, "Inning"), after(batting, "Runs"), after(batting, "Balls"), after(batting, "Best")));
        assertEquals(Arrays.asList("1", "1/8", "8.00"), Arrays.asList(after(bowling, "Wickets"), after(bowling, "Best"), after(bowling, "Econ")));
        // Dan is b1, who caught a0 in the Reds' innings: one match, one catch and no run-outs.
        List<String> fielding = shown(page(career(group, "Dan"), 2));
        assertEquals(Arrays.asList("1", "1", "0"), Arrays.asList(after(fielding, "Matches"), after(fielding, "Catches"), after(fielding, "Runouts")));
    }

    /** A stored match without its 2nd innings (no InningsDetails/2nd): the careers show the 1st innings' figures. */
    @Test
    public void careersShowAMatchWithoutASecondInnings() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        String matches = "Groups/" + GroupActivity.grpid + "/CompletedMatches";
        // The group holds a single completed match, so the first key is that match.
        String id = (String) ((Map<?, ?>) read(matches)).keySet().iterator().next();
        // Only the 2nd innings node is removed; the rest of the match record stays.
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child(matches + "/" + id + "/InningsDetails/2nd").removeValue();
        settle();
        // The restart makes the home and group screens load the changed data afresh.
        home = startApp();
        GroupActivity group = openFromGrid();
        // Cal is b0, who bowled in the kept innings: 1-0-14-1, so his best is 1/14 and his economy
        // 14.00.
        ViewPlayerCareerActivity cal = career(group, "Cal");
        List<String> bowling = shown(page(cal, 1));
        assertEquals(Arrays.asList("1", "1/14", "14.00"), Arrays.asList(after(bowling, "Wickets"), after(bowling, "Best"), after(bowling, "Econ")));
        List<String> batting = shown(page(career(group, "Ann"), 0));
        // Ann batted in the 1st innings, so her figures are unchanged.
        assertEquals(Arrays.asList("1", "20"), Arrays.asList(after(batting, "Inning"), after(batting, "Runs")));
        List<String> fielding = shown(page(career(group, "Dan"), 2));
        // Dan's catch was taken in the 1st innings, so it still counts.
        assertEquals(Arrays.asList("1", "0"), Arrays.asList(after(fielding, "Catches"), after(fielding, "Runouts")));
    }

    /** "This is me" on a career links the player to the user in the group; the Players tab then offers that career. */
    @Test
    public void thisIsMeLinksThePlayerToTheUser() {
        List<String> ids = setUpGroup("Lane Eleven", false, "Ann", "Ben");
        GroupActivity group = openFromGrid();
        ViewPlayerCareerActivity ben = career(group, "Ben");
        tap(ben, "This is me");
        // ids.get(1) is Ben's id; linking replaces the creator's "None" follow value with the
        // player's id.
        assertEquals(ids.get(1), read("Followed_Groups/localuser/" + GroupActivity.grpid));
        assertTrue(texts(ben).contains("My profile"));
        // The "This is me" button is gone once the player is linked.
        assertNull(find(ben.getWindow().getDecorView(), "This is me"));

        // Opening from the grid again builds a fresh group screen that reads the new link.
        group = openFromGrid();
        View players = page(group, 2);
        // The Players tab now shows the linked career row; clicking its careerProfile view opens
        // the career for the linked player id.
        assertTrue(players.findViewById(R.id.LL_defaultCareerProfile).isShown());
        players.findViewById(R.id.careerProfile).performClick();
        idle();
        assertEquals(ids.get(1), next(group, ViewPlayerCareerActivity.class).getIntent().getStringExtra("playerid"));
    }

    @Test
    public void careerRankingAndCompareShowTheirLockToAnUnpaidUser() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        ViewPlayerCareerActivity ann = career(openFromGrid(), "Ann");
        // Page 3 of the career shows only the "Go Pro" text to a user who has not paid.
        assertEquals(Arrays.asList("Go Pro"), shown(page(ann, 3)));
        tap(ann, "Compare");
        next(ann, ProFeaturesActivity.class);
    }

    /** A tournament's batting records searched by a player's name keep that player's row (names of the tournament's players). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void tournamentRecordsSearchFindsThePlayerByName() {
        // A tournament match is played and finished through TourScoringTest's steps, and the
        // tournament is then reopened through TourStatsTest.goProAndReopen; the h2000dp qualifier
        // gives a tall screen for the rows.
        TourScoringTest.playMatch(TourScoringTest.startScoring()).finish();
        TournamentActivity tour = TourStatsTest.goProAndReopen(TourScoringTest.tour);
        // Inner page 0 of the tournament's page 3, reached through GroupStatsTest.innerPage, holds
        // the batting records with their search box.
        View batting = GroupStatsTest.innerPage(page(tour, 3), 0);
        ((SearchView) batting.findViewById(R.id.edittext_search)).setQuery("lions", false);
        settle();
        RecyclerView list = batting.findViewById(R.id.recycler_ranklist);
        // The same measure-and-layout step as in players, so that every matching row is bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertTrue(shown(list).contains("Lions 1"));
        // The other side's row is filtered out.
        assertFalse(shown(list).contains("Tigers 1"));
    }
}
