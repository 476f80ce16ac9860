/*
 * Robolectric tests of the tournament screens from creation to deletion: paid creation, the points
 * table, team profiles and player careers, knockout brackets, a paid next season, following and
 * unfollowing, and deletion by the creator. Its static helpers also serve TourStatsTest, and they
 * chain. createTournament drives the creation form through payment, addTeamsAndPlayers adds two
 * three-player teams, and startTourMatch sets up a match and returns the scoring intent.
 * storeMatch writes a finished match straight into the database, and settle lets the database's
 * answers arrive. State is shared through TournamentActivity statics such as TourId and
 * completed_arr_MatchId, and through the auth.uid and auth.name system properties that openAs
 * sets. Teams must therefore exist before getTeamId or storeMatch is called.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.EditTournament.EditActivity_Tour;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.EditTournament.MatchSettingsActivity_tournament;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.TournamentBracketsActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentManagementActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentNextSeasonActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams.ViewTeamProfileActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// a tall screen, so that whole lists are laid out
@Config(qualifiers = "w411dp-h2400dp")
public class TournamentTest extends AppRun {

    /** Runs the looper until the web server's answers have come back. */
    public static void settle() {
        // Twenty rounds of idle and a 50 ms sleep, about one second in all: idle alone only runs
        // what is already queued, and the sleeps give other threads time to post their answers to
        // the main looper.
        for (int i = 0; i < 20; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever the final sleep let through.
        idle();
    }

    /**
     * From the home screen's "Create tournament": fills the form ("Street Cup", "League Tournament" or
     * "Knockout Tournament", season 1, one group, squad limit 3) and presses Create and Pay; billing answers
     * unpaid and nothing is stored. When paid, the test then pays by calling onPaymentSuccess itself;
     * returns the opened tournament, else null.
     */
    public static TournamentActivity createTournament(boolean paid, String type) {
        NavigationActivity home = startApp();
        // a second start in a test leaves a stray start of the home screen (as in openAs)
        while (shadowOf(home).getNextStartedActivity() != null) ;
        click(home, "Create tournament");
        TournamentManagementActivity create = next(home, TournamentManagementActivity.class);
        ((EditText) create.findViewById(R.id.edittext_tourname)).setText("Street Cup");
        ((EditText) create.findViewById(R.id.edittext_org)).setText("Lane Club");
        ((EditText) create.findViewById(R.id.edittext_place)).setText("Pune");
        Spinner types = create.findViewById(R.id.spinner_Type);
        // Position 1 is chosen only for "League Tournament"; any other type string picks position
        // 0.
        types.setSelection(type.equals("League Tournament") ? 1 : 0);
        ((Spinner) create.findViewById(R.id.spinner_squadlimit)).setSelection(8);
        ((EditText) create.findViewById(R.id.edit_nooggroups)).setText("1");
        ((EditText) create.findViewById(R.id.edit_season)).setText("1");
        for (int id : new int[]{R.id.LL_startdate, R.id.LL_enddate}) {
            // Each date field opens a dialog, and pressing its positive button accepts the date it
            // shows.
            create.findViewById(id).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        create.findViewById(R.id.LL_create_tournament).performClick();
        idle();
        Dialog payment = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.LL_Payment).performClick();
        settle();
        // This first payment attempt must fail, start no screen and store nothing under
        // Groups_Details, so creation depends on the success callback alone.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed"));
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(read("Groups_Details"));
        if (!paid) return null;
        // Only the success callback creates the tournament; next then asserts that the tournament
        // screen was started and returns it.
        create.onPaymentSuccess("pay_test");
        idle();
        return next(create, TournamentActivity.class);
    }

    /** Clicks the row of the list `listId` that shows `text`. */
    public static void clickRow(View root, int listId, String text) {
        ViewGroup list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // find searches the whole row, so a text anywhere inside it matches.
            if (find(list.getChildAt(i), text) != null) {
                View row = list.getChildAt(i);
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).performItemClick(row, i, i);
                } else {
                    View card = row.findViewById(R.id.cardview);
                    (row.hasOnClickListeners() || card == null ? row : card).performClick();
                }
                idle();
                return;
            }
        }
        // Only rows that are laid out count as children, which is why the class asks for a tall
        // screen; a row off screen ends here.
        throw new AssertionError("no row " + text);
    }

    /** Clicks the nearest clickable view around the shown text. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Types `text` into the latest dialog's name field and presses its create button. */
    public static void dialogCreate(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editext_name)).setText(text);
        dialog.findViewById(R.id.button_create).performClick();
        idle();
    }

    /** The info tab's Edit. */
    public static EditActivity_Tour openEdit(TournamentActivity tour) {
        tour.findViewById(R.id.RL_scorer).performClick();
        idle();
        return next(tour, EditActivity_Tour.class);
    }

    /**
     * On the open tournament (squad limit 3): Edit, then the Teams tab creates "Tigers" and "Lions", each
     * with three players ("Tigers 1".."Tigers 3"). Returns the edit screen.
     */
    public static EditActivity_Tour addTeamsAndPlayers(TournamentActivity tour) {
        EditActivity_Tour edit = openEdit(tour);
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        for (String team : new String[]{"Tigers", "Lions"}) {
            edit.findViewById(R.id.btn_addTeam).performClick();
            idle();
            dialogCreate(team);
            // The team just created is opened from the list to reach its profile, where players
            // are added.
            clickRow(edit.getWindow().getDecorView(), R.id.recycler_teamslist, team);
            EditTournamentTeamProfieActivity profile = next(edit, EditTournamentTeamProfieActivity.class);
            for (int p = 1; p <= 3; p++) {
                profile.findViewById(R.id.btn_addPlayers).performClick();
                idle();
                dialogCreate(team + " " + p);
            }
            // The profile is closed, so the edit screen is current again for the next team.
            profile.finish();
            idle();
        }
        return edit;
    }

    /**
     * From the edit screen's Matches tab: a 2-over "Group Match", Tigers v Lions, Tigers win the toss and
     * bat. Returns the intent that opens the scoring screen (EditTourMatchInningActivity).
     */
    public static Intent startTourMatch(EditActivity_Tour edit) {
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        edit.findViewById(R.id.btn_NewMatch).performClick();
        idle();
        MatchSettingsActivity_tournament settings = next(edit, MatchSettingsActivity_tournament.class);
        ((Spinner) settings.findViewById(R.id.spinner_matchstate)).setSelection(1);
        select(settings.findViewById(R.id.spinner_teamA), "Tigers");
        select(settings.findViewById(R.id.spinner_teamB), "Lions");
        ((EditText) settings.findViewById(R.id.edit_overs)).setText("2");
        settings.findViewById(R.id.button_submit).performClick();
        idle();
        Dialog toss = ShadowDialog.getLatestDialog();
        toss.findViewById(R.id.RL_teamA_bat).performClick();
        toss.findViewById(R.id.RL_elects_bat).performClick();
        toss.findViewById(R.id.button_start).performClick();
        // Three seconds of looper time let the delayed start of the scoring screen run before its
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent scoring = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditTourMatchInningActivity.class.getName(), scoring.getComponent().getClassName());
        return scoring;
    }

    public static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are matched by their toString. idle after setSelection lets the spinner's
            // listener run before the caller goes on.
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /**
     * Signs out; the app starts again as another user, who opens the tournament from the home grid when
     * following it, else from the Search tab.
     */
    public static TournamentActivity openAs(String uid, String name) {
        // These properties carry the user for the restart. clearName removes only auth.name after
        // each test, so the uid last set here stays.
        System.setProperty("auth.uid", uid);
        System.setProperty("auth.name", name);
        FirebaseAuth.getInstance().signOut();
        NavigationActivity home = startApp();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        View grid = home.findViewById(R.id.datagrid);
        // A tournament the user follows shows in the home grid; otherwise it is reached through
        // Search.
        if (find(grid, "Street Cup") != null) {
            clickRow(grid, R.id.datagrid, "Street Cup");
        } else {
            click(home, "Search");
            tap(home, "Street Cup");
        }
        return next(home, TournamentActivity.class);
    }

    /**
     * Stores a completed match of Season1 as the scorer saves it (Tour_EditMatchCenterFragment): innings
     * "score/wickets/overs"; the first player of each side made all its runs, the first of the other side
     * bowled all the overs.
     */
    public static String storeMatch(String state, String first, String second, String winner, String margin, String inn1, String inn2) {
        // Each innings string holds "score/wickets/overs", and overs must take the "x.y" form that
        // the split of ov below needs.
        String[] a = inn1.split("/"), b = inn2.split("/");
        String first1 = TournamentActivity.getTeamSquadlist(first, "Season1").split("`")[0];
        String second1 = TournamentActivity.getTeamSquadlist(second, "Season1").split("`")[0];
        Map<String, Object> m = new HashMap<>();
        String mid = FirebaseDatabase.getInstance().getReference().push().getKey();
        // MatchNumber is one past the count of completed match ids that TournamentActivity holds
        // at this moment.
        String[][] fields = {{"MatchNumber", "" + (TournamentActivity.completed_arr_MatchId.size() + 1)}, {"season", "Season1"},
                {"Group", "Group A"}, {"MatchState", state}, {"Bat_firstId", first}, {"Bat_secondId", second},
                {"Toss_WinId", first}, {"electedTo", "bat"}, {"WinnerId", winner}, {"Win_Margin", margin}, {"Overs", "2"},
                {"BallsPerOver", "6"}, {"MatchStartDate", "1-Jan-2025"}, {"MatchEndDate", "1-Jan-2025"}, {"scorer", "localuser"},
                {"inning", "2nd"}, {"youtubeId", "-"}, {"youtubeHeader", "-"}};
        for (String[] f : fields) m.put(f[0], f[1]);
        // Each innings row holds its key, the batting team, score, wickets and overs, then the
        // batter credited with all the runs (the batting side's first player) and the bowler of
        // all the overs (the other side's first player).
        String[][] inns = {{"1st", first, a[0], a[1], a[2], first1, second1}, {"2nd", second, b[0], b[1], b[2], second1, first1}};
        for (String[] i : inns) {
            String in = "InningsDetails/" + i[0] + "/";
            String[] ov = i[4].split("\\.");
            // The economy is runs * 6 / balls: "25/2/1.4" gives 150 / (6 + 4) = 15.00, and
            // "30/1/2.0" gives 180 / 12 = 15.00.
            String eco = String.format("%.2f", Integer.parseInt(i[2]) * 6f / (Integer.parseInt(ov[0]) * 6 + Integer.parseInt(ov[1])));
            m.put(in + "Captain", "-");
            m.put(in + "Keeper", "-");
            m.put(in + "Squad", TournamentActivity.getTeamSquadlist(i[1], "Season1"));
            m.put(in + "Score", i[2]);
            m.put(in + "Wickets", i[3]);
            m.put(in + "OversCompleted", i[4]);
            m.put(in + "Extras", "0,0,0,0,0");
            // Every stored batter is not out after 10 balls; the career tests rely on this, so two
            // innings show Balls 20 and three show Balls 30.
            m.put(in + "battingArr_data", i[5] + "`" + i[2] + "`10`0`2`1`not out`-`-`-`-`-`-");
            m.put(in + "pshipArr_data", i[5] + "`" + i[5] + "`" + i[2] + "`10`not out`" + i[2] + "`0`10`0");
            // The record fields are left empty; tests that need a record write it afterwards using
            // the returned id.
            m.put(in + "fastest30s50s100sArr_data", "");
            m.put(in + "hattrickArr_data", "");
            m.put(in + "Commentry_data", "``````");
            m.put(in + "Commentry_stats", "");
            m.put(in + "bowlingArr_data", i[6] + "`" + i[4] + "`0`" + i[2] + "`" + i[3] + "`" + eco + "`3`0`0`0`0");
        }
        // updateChildren with slash-separated keys writes all the nested fields under the match in
        // one call.
        FirebaseDatabase.getInstance().getReference().child("Tournaments/" + TournamentActivity.TourId + "/CompletedMatches/" + mid).updateChildren(m);
        idle();
        // The push key is returned, so tests can change or remove parts of the match.
        return mid;
    }

    /** The texts shown in a view, space-joined. */
    public static String line(View view) {
        // A GONE or INVISIBLE view gives nothing, so hidden text never appears in the line.
        if (view.getVisibility() != View.VISIBLE) return "";
        String out = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof ViewGroup) {
            // Each child's text is appended after a space and the result trimmed, so an empty
            // child leaves no stray space: "Tigers" plus "" gives "Tigers " and then "Tigers".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out = (out + " " + line(((ViewGroup) view).getChildAt(i))).trim();
        }
        return out;
    }

    /** A tab of the tournament screen, by its title. */
    public static void tab(TournamentActivity tour, String title) {
        ViewPager pager = tour.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Every page is checked, and a title that matches nothing leaves the current tab as it
            // was.
            if (pager.getAdapter().getPageTitle(i).equals(title)) pager.setCurrentItem(i);
        }
        idle();
    }

    /** A league season: Tigers beat Lions twice. */
    static TournamentActivity leagueWithTwoMatches() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        addTeamsAndPlayers(tour).finish();
        String tigers = TournamentActivity.getTeamId("Tigers"), lions = TournamentActivity.getTeamId("Lions");
        // Tigers bat first, make 30/1 in 2 overs, and hold Lions to 25/2 in 1.4.
        storeMatch("Group Match", tigers, lions, tigers, "won by 5 runs", "30/1/2.0", "25/2/1.4");
        // Lions bat first and make 20/1; Tigers chase 21/0 in 1.3.
        storeMatch("Group Match", lions, tigers, tigers, "won by 3 wickets", "20/1/2.0", "21/0/1.3");
        return tour;
    }

    @Test
    public void pointsTableOfALeagueSeason() {
        TournamentActivity tour = leagueWithTwoMatches();
        tab(tour, "Points");
        ListView table = tour.findViewById(R.id.listview);
        // header, then the teams by points: played, won, lost, tied, no result, points, net run rate
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) rows.add(line(table.getChildAt(i)));
        // Tigers: 30 in 2 overs and 21 in 1.3 (1.5) overs for, 25 (all out: the full 2 overs) and 20 in 2 against
        assertEquals(Arrays.asList("Group A Teams (Group A) M W L T NR Pts NRR", "Tigers 2 2 0 0 0 4 3.321",
                "Lions 2 0 2 0 0 0 -3.321"), rows);
    }

    @Test
    public void teamProfileSquadAndPlayerCareer() {
        TournamentActivity tour = leagueWithTwoMatches();
        tab(tour, "Points");
        click(tour, "Tigers");
        ViewTeamProfileActivity team = next(tour, ViewTeamProfileActivity.class);
        // matches, won, lost, tied; the squad; the team's matches
        String shown = String.join(" ", texts(team));
        assertTrue(shown, shown.contains("Played Won Lost Tied 2 2 0 0 Squad Matches Tigers 1 Batsman Tigers 2 Batsman Tigers 3 Batsman"));
        assertTrue(shown, shown.contains("'Tigers'  won by 3 wickets"));
        clickRow(team.getWindow().getDecorView(), R.id.datagrid, "Tigers 1");
        ViewTourPlayerCareerActivity player = next(team, ViewTourPlayerCareerActivity.class);
        // Tigers 1 made all the runs (30 not out, 21 not out) and bowled all the overs
        shown = String.join(" ", texts(player));
        // 30 and 21 not out make 51 runs, and storeMatch's 10 balls per innings make Balls 20.
        assertTrue(shown, shown.contains("Inning 2 Runs 51 Balls 20 Best 30 *"));
        assertTrue(shown, shown.contains("Inning 2 Wickets 3 Best 2/25 Econ 12.50"));
    }

    @Test
    public void bracketsOfAKnockoutSeason() {
        TournamentActivity tour = createTournament(true, "Knockout Tournament");
        addTeamsAndPlayers(tour).finish();
        String tigers = TournamentActivity.getTeamId("Tigers"), lions = TournamentActivity.getTeamId("Lions");
        String fin = storeMatch("Final", tigers, lions, tigers, "won by 5 runs", "30/1/2.0", "25/2/1.4");
        tab(tour, "Matches");
        tap(tour, "Brackets");
        TournamentBracketsActivity brackets = next(tour, TournamentBracketsActivity.class);
        ViewPager rounds = brackets.findViewById(R.id.brackets_viewpager);
        assertEquals(3, rounds.getAdapter().getCount());
        assertEquals("Final", rounds.getAdapter().getPageTitle(2));
        rounds.setCurrentItem(2);
        idle();
        // instantiateItem returns the fragment already added for the Final's page, and its list's
        // first cell is read.
        View cell = ((ViewGroup) ((Fragment) rounds.getAdapter().instantiateItem(rounds, 2)).getView().findViewById(R.id.brackets_recycler)).getChildAt(0);
        assertEquals("Match No. 1 Tigers 30/1 (2.0) Lions 25/2 (1.4) 1-Jan-2025", line(cell));
        // The winning team's name is drawn in green.
        assertEquals(Color.GREEN, ((TextView) cell.findViewById(R.id.team_one_name)).getCurrentTextColor());
        cell.performClick();
        ViewTourCompletedMatchActivity match = next(brackets, ViewTourCompletedMatchActivity.class);
        // The cell opens the completed match screen with the stored match's id as its "matchid"
        // extra.
        assertEquals(fin, match.getIntent().getStringExtra("matchid"));
        assertTrue(texts(match).contains("'Tigers'  won by 5 runs"));
    }

    @Test
    public void nextSeasonByTheCreatorPaidLikeCreation() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        click(tour, "Next season");
        // A next season is refused while the current season is still live.
        assertEquals("Tournament season must be in completed state.", ShadowToast.getTextOfLatestToast());
        EditActivity_Tour edit = openEdit(tour);
        // The season's state is set to Completed and saved through the edit screen's create
        // button.
        select(edit.findViewById(R.id.spinner_livestate), "Completed");
        edit.findViewById(R.id.button_create).performClick();
        idle();
        edit.finish();
        click(tour, "Next season");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TournamentNextSeasonActivity season = next(tour, TournamentNextSeasonActivity.class);
        assertEquals("2", ((EditText) season.findViewById(R.id.edit_season)).getText().toString());
        season.findViewById(R.id.LL_create_tournament).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        settle();
        // As with creation, the failed payment adds no season, so the list of seasons is still
        // only Season1.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment failed"));
        assertEquals("Season1", read("Groups_Details/" + TournamentActivity.TourId + "/seasons"));
        season.onPaymentSuccess("pay_test");
        idle();
        TournamentActivity second = next(season, TournamentActivity.class);
        // After the success callback, Season2 is appended to the seasons list and becomes the
        // selected season.
        assertEquals("Season1,Season2", read("Groups_Details/" + TournamentActivity.TourId + "/seasons"));
        assertEquals("Season2", ((Spinner) second.findViewById(R.id.spinner_season)).getSelectedItem());
        assertTrue(read("Tournaments/" + TournamentActivity.TourId + "/SeasonDetails/Season2").toString().startsWith("1`3`LIVE`League Tournament"));

        // the info tab: a past season with third and fourth places shows those rows; back on Season2,
        // a later change to Season1 does not show
        View info = second.findViewById(R.id.LL_prize3);
        while (info.findViewById(R.id.spinner_season) == null) info = (View) info.getParent();
        String details = "Tournaments/" + TournamentActivity.TourId + "/SeasonDetails/Season1";
        FirebaseDatabase.getInstance().getReference().child(details).setValue("1`3`Completed`League Tournament`1-Jan-2025`2-Jan-2025`a`b`c`d`Pune`Old Club");
        idle();
        // While Season2 is picked, the prize3 row stays hidden even though Season1's details have
        // just changed.
        assertEquals(View.GONE, info.findViewById(R.id.LL_prize3).getVisibility());
        select(info.findViewById(R.id.spinner_season), "Season1");
        assertTrue(texts(second).contains("Old Club"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.LL_prize3).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.LL_prize4).getVisibility());
        select(info.findViewById(R.id.spinner_season), "Season2");
        // With Season2 picked again, this change to Season1 must not reach the shown info, so the
        // Season1 listener is checked as no longer applied.
        FirebaseDatabase.getInstance().getReference().child(details).setValue("1`3`Completed`League Tournament`1-Jan-2025`2-Jan-2025`a`b`c`d`Pune`Other Club");
        idle();
        assertTrue(texts(second).contains("Lane Club"));
        assertFalse(texts(second).contains("Other Club"));
    }

    @After
    public void clearName() {
        System.clearProperty("auth.name");
    }

    static MenuItem deleteItem(TournamentActivity tour) {
        // The delete item sits in the custom toolbar's menu; the tests check its visibility, which
        // depends on the user.
        return ((Toolbar) tour.findViewById(R.id.customToolbar)).getMenu().findItem(R.id.item_delete_match);
    }

    @Test
    public void tournamentScreenSeasonsFollowersEditDelete() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        // the creator: info of the season picked, edit and delete
        assertEquals("Season1", ((Spinner) tour.findViewById(R.id.spinner_season)).getSelectedItem());
        // The creator counts as the first follower.
        assertTrue(texts(tour).containsAll(Arrays.asList("Lane Club", "Pune", "League Tournament", "1   followers", "Edit", "Next season")));
        assertTrue(deleteItem(tour).isVisible());

        // another user: no edit, no delete; follows, sees the followers, unfollows
        TournamentActivity fan = openAs("fan", "Fan");
        assertFalse(texts(fan).contains("Edit"));
        assertFalse(deleteItem(fan).isVisible());
        assertFalse(texts(fan).contains("Next season"));
        click(fan, "Follow");
        assertTrue(texts(fan).contains("2   followers"));
        // Following stores the value "None" under the fan's Followed_Groups entry for the
        // tournament; unfollowing removes that entry.
        assertEquals("None", read("Followed_Groups/fan/" + TournamentActivity.TourId));
        fan.findViewById(R.id.LL_followers).performClick();
        idle();
        ListView followers = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, followers.getCount());
        ShadowDialog.getLatestDialog().dismiss();
        click(fan, "Following");
        assertTrue(texts(fan).contains("1   followers"));
        assertNull(read("Followed_Groups/fan/" + TournamentActivity.TourId));

        // the creator deletes it: a copy is kept under deleted_Groups
        TournamentActivity own = openAs("localuser", "Local User");
        shadowOf(own).clickMenuItem(R.id.item_delete_match);
        // Deletion asks twice, and each confirmation needs its own positive button press.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("Groups_Details/" + TournamentActivity.TourId));
        assertNull(read("Tournaments/" + TournamentActivity.TourId));
        // The tournament's details are copied under deleted_Groups before the live entries are
        // removed.
        assertEquals("Street Cup", read("deleted_Groups/" + TournamentActivity.TourId + "/Groups_Details/groupname"));
        assertTrue(own.isFinishing());
    }

    @Test
    public void deleteAfterEditingThenASecondTournament() {
        TournamentActivity tour = leagueWithTwoMatches();
        // the edit screen (closed) left its Matches tab listening to the matches
        tour.finish();
        TournamentActivity own = openAs("localuser", "Local User");
        tab(own, "Matches");
        assertTrue(texts(own).toString(), texts(own).contains("2 matches"));
        tab(own, "Info");
        shadowOf(own).clickMenuItem(R.id.item_delete_match);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time lets the removals and the screen's finish take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(read("Tournaments/" + TournamentActivity.TourId));
        assertTrue(own.isFinishing());
        // a second tournament lists none of the first one's matches
        TournamentActivity second = createTournament(true, "League Tournament");
        tab(second, "Matches");
        assertTrue(texts(second).toString(), texts(second).contains("0 matches"));
    }

    @Test
    public void createTournamentUnpaidThenPaid() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        // Creation sets TournamentActivity's static name and current season, which other helpers
        // read later.
        assertEquals("Street Cup", TournamentActivity.TournamentName);
        assertTrue(texts(tour).contains("Street Cup"));
        assertEquals("Season1", TournamentActivity.curSeason);
        assertTrue(read("Tournaments/" + TournamentActivity.TourId + "/SeasonDetails/Season1").toString().startsWith("1`3`LIVE`League Tournament"));
    }
}
