/*
 * Plays two-over matches between six Reds and six Blues on the group's live scoring screen. It
 * checks the score line, the scorecard, commentary, overs and settings tabs, and what is stored
 * under the match's LiveMatches and CompletedMatches paths. startMatch builds the group, starts
 * the match and opens the screen; openPlay, chase and chaseIntoItsSecondOver then bring it to
 * known states that the tests build on. Each ball is a keypad button plus a popup item through
 * ball, wickets go through out and its dialogs, and names are picked from the player-list dialog.
 * The view helpers compare trimmed texts and skip hidden views, and latest reads one field of the
 * newest stored ball.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LI_CommentryFragment;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LI_OversFragment;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LI_ScorecardFragment;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LI_SettingsFragment;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Live scoring of a match between two sides of the group, on its scoring screen LimitedInternalActivity. */
@Config(qualifiers = "h1600dp")
public class InternalScoringTest extends AppRun {

    /**
     * The order fixes who plays: openPlay sends in Ann and Ben with Eve bowling, and chase brings
     * in Gus and Hal. With six a side, a chase won without losing a wicket is won by 5 wickets.
     */
    static final String[] REDS = {"Ann", "Ben", "Cal", "Dan", "Eli", "Flo"}, BLUES = {"Eve", "Fay", "Gus", "Hal", "Ivy", "Jon"};

    @Test
    public void ballsAreScoredAsCricketCountsThem() {
        View s = openPlay(startMatch());
        ball(s, R.id.button_seven, R.id.item_bat);          // 7 run: Ann 7 (1), the strike goes to Ben
        ball(s, R.id.button_four, R.id.item_boundry);       // a four to Ben
        ball(s, R.id.button_wide, R.id.item_wide_1);        // wide + 1 run: 2 extras, no ball, strike back to Ann
        ball(s, R.id.button_Noball, R.id.item_no);          // no-ball: 1 extra, faced by Ann, no legal ball
        ball(s, R.id.button_two, R.id.item_bye);            // 2 byes: a ball, nothing to Ann or the bowler
        ball(s, R.id.button_one, R.id.item_legbye);         // 1 leg bye: the strike goes to Ben
        ball(s, R.id.button_penalty, R.id.item_5p);         // 5 penalty runs, no ball
        ball(s, R.id.button_six, R.id.item_boundry);        // a six to Ben
        // Worked: 7 + 4 + 2 + 1 + 2 + 1 + 5 + 6 = 28 runs. The legal balls are the 7, the four,
        // the byes, the leg bye and the six: 5 balls, so 0.5 overs.
        assertEquals("28/0 (0.5 ov)", ticker(s, R.id.tv_FI_scorewkt) + " " + ticker(s, R.id.tv_FI_overs));
        assertEquals("Ben 10 (2)", text(s, R.id.textview_striker) + " " + text(s, R.id.tv_striker_runs) + " " + text(s, R.id.tv_striker_balls));
        // Ann's 4 balls are the 7, the no-ball, the byes and the leg bye she faced; only the 7
        // counts as her runs.
        assertEquals("Ann 7 (4)", text(s, R.id.textview_nonstriker) + " " + text(s, R.id.tv_nonstk_runs) + " " + text(s, R.id.tv_nonstk_balls));
        // Eve is charged 7 + 4 + 2 + 1 + 6 = 20: the wide and the no-ball count against her, while
        // byes, leg byes and penalties do not.
        assertEquals("Eve 0.5 - 0 - 20 - 0", text(s, R.id.tv_bowler) + " " + text(s, R.id.bowler_score));

        ball(s, R.id.button_dot, 0);                        // the over ends: Ann faces the next one
        assertEquals("28/0 (1.0 ov)", ticker(s, R.id.tv_FI_scorewkt) + " " + ticker(s, R.id.tv_FI_overs));
        assertEquals("Ann", text(s, R.id.textview_striker));
        assertNotNull(find(s, "Add bowler"));
        // The extras add up to 2 + 1 + 2 + 1 + 5 = 11, and 7 + 4 + 6 + 11 = 28.
        assertTrue(texts(s).contains("b 2, lb 1, w 2, nb 1, p 5"));
    }

    @Test
    public void wicketsAskForTheNextBatsmanAndRecordFallAndPartnership() {
        LimitedInternalActivity match = startMatch();
        View s = openPlay(match);
        // The single puts Ben on strike, so the bowled wicket that follows is his.
        ball(s, R.id.button_one, R.id.item_bat);
        out(s, "Bowled");                                   // Ben b Eve at 1, 0.2
        newBatsman(s, "Cal");
        out(s, "Caught");                                   // Cal c Fay b Eve at 1, 0.3
        pick("Fay");
        newBatsman(s, "Dan");
        out(s, "Run out");                                  // Dan takes a run, Ann is run out at 2, 0.4
        menu(R.id.item_runout);
        Dialog runout = ShadowDialog.getLatestDialog();
        runout.findViewById(R.id.RL_batsmen2).performClick();
        ((EditText) runout.findViewById(R.id.edit_runs)).setText("1");
        runout.findViewById(R.id.button_save).performClick();
        idle();
        newBatsman(s, "Eli");
        out(s, "Other");                                    // Dan hit the ball twice at 2, 0.5
        menu(R.id.item_hittwice);
        ok();
        newBatsman(s, "Flo");
        out(s, "Retired");                                  // Flo retires: no wicket, he may come back
        ShadowDialog.getLatestDialog().findViewById(R.id.RL_batsmen1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_save).performClick();
        idle();
        newBatsman(s, "Flo");

        // Five legal balls: the single, bowled, caught, run out and hit twice. The retirement is
        // neither a ball nor a wicket, so the score is 4 wickets for 2 runs.
        assertEquals("2/4 (0.5 ov)", ticker(s, R.id.tv_FI_scorewkt) + " " + ticker(s, R.id.tv_FI_overs));
        // Eve is credited with the bowled and the caught; the run out and the hit-twice dismissal
        // are not the bowler's.
        assertEquals("Eve 0.5 - 0 - 2 - 2", text(s, R.id.tv_bowler) + " " + text(s, R.id.bowler_score));
        assertTrue(texts(page(match, 2, LI_ScorecardFragment.class)).contains("1-1 (Ben, 0.2 ov), 2-1 (Cal, 0.3 ov), 3-2 (Ann, 0.4 ov), 4-2 (Dan, 0.5 ov)"));
        // A limit of -1 keeps trailing empty fields, so the field indices stay fixed.
        String[] batting = latest("battingArr_data").split("`", -1);
        assertEquals("1,0,1,0,0", batting[18]);             // partnership runs: Ann-Ben, Ann-Cal, Ann-Dan, Dan-Eli, Flo-Eli
        assertEquals("2,1,1,1,0", batting[19]);             // and balls
        assertEquals("Out,Out,Out,Out,Not Out", batting[20]);
    }

    @Test
    public void theLastBallsAreUndoneOneByOne() {
        View s = openPlay(startMatch());
        ball(s, R.id.button_one, R.id.item_bat);
        ball(s, R.id.button_four, R.id.item_boundry);
        ball(s, R.id.button_two, R.id.item_bat);
        // 1 + 4 + 2 = 7; the single gave Ben the strike, so the 4 and the 2 are his.
        assertEquals("7/0 (0.3 ov) Ben 6", scoreLine(s));
        tap(s, "Undo");
        // One undo removes only the last ball: its runs, the ball count and the batter's score.
        assertEquals("5/0 (0.2 ov) Ben 4", scoreLine(s));
        tap(s, "Undo");
        tap(s, "Undo");
        // After three undos the innings is back at its start, with Ann on strike.
        assertEquals("0/0 (0.0 ov) Ann 0", scoreLine(s));
        ball(s, R.id.button_six, R.id.item_boundry);
        assertEquals("6/0 (0.1 ov) Ann 6", scoreLine(s));
        // Eve's figures show only the six, so undone balls are removed from the bowler's record
        // too.
        assertEquals("Eve 0.1 - 0 - 6 - 0", text(s, R.id.tv_bowler) + " " + text(s, R.id.bowler_score));
    }

    @Test
    public void theBowlerChangesAtTheOverEndAndTheBatsmenAreChanged() {
        View s = openPlay(startMatch());
        s.findViewById(R.id.changeBatsmen1_button).performClick();   // Ann was picked wrongly: Cal instead
        idle();
        // item_replace swaps the chosen batter for another without any wicket.
        menu(R.id.item_replace);
        pick("Cal");
        assertEquals("Cal", text(s, R.id.textview_striker));
        ball(s, R.id.button_one, R.id.item_bat);
        for (int i = 0; i < 5; i++) ball(s, R.id.button_dot, 0);
        assertEquals("Cal", text(s, R.id.textview_striker));      // a single, five dots by Ben, then the over's swap

        tap(s, "Add bowler");
        // playerList lays the dialog's list out first, so a missing name means Eve is not offered
        // rather than not yet bound.
        assertNull(find(playerList(), "Eve"));                    // last over's bowler can't bowl this one
        pick("Fay");
        assertEquals("Fay 0.0 - 0 - 0 - 0", text(s, R.id.tv_bowler) + " " + text(s, R.id.bowler_score));
        // The strike-change button swaps striker and non-striker.
        s.findViewById(R.id.button_strikechange).performClick();
        idle();
        assertEquals("Ben", text(s, R.id.textview_striker));
        assertEquals("Cal", text(s, R.id.textview_nonstriker));
    }

    @Test
    public void theInningsAndThenTheMatchEndWithTheResult() {
        LimitedInternalActivity match = startMatch();
        View s = chase(match);
        // 10 runs is Reds' 9 plus one, and 12 balls is two overs of six.
        assertTrue(texts(s).contains("'Blues' needs 10 runs from 12 balls"));
        newBatsman(s, "Gus");
        newBatsman(s, "Hal");
        tap(s, "Add bowler");
        pick("Ann");
        ball(s, R.id.button_six, R.id.item_boundry);
        ball(s, R.id.button_four, R.id.item_boundry);
        // The six and the four make 10 in two balls with no wicket lost, which leaves 5 wickets
        // with six a side.
        assertTrue(texts(s).contains("'Blues' won by 5 wickets"));

        tap(s, "Save & Close Match");
        // Three seconds of looper time let the save's delayed steps run before the started screen
        // is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(EditCompletedMatchActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
        String group = "Groups/" + GroupActivity.grpid;
        // stored returns "null" for the live match's path, so the live copy is removed once the
        // match is saved.
        assertEquals("null", EditGroupTest.stored(group + "/LiveMatches/" + LimitedInternalActivity.MatchId));
        String completed = EditGroupTest.stored(group + "/CompletedMatches");
        // 12 balls less the 2 used gives "with 10 balls remaining".
        assertTrue(completed, completed.contains("Winner=Blues") && completed.contains("Win_Margin=won by 5 wickets (with 10 balls remaining)"));
        // Reds' innings lasted 1.0 overs and Blues' 0.2.
        assertTrue(completed, completed.contains("OversCompleted=1.0") && completed.contains("OversCompleted=0.2"));

        // A fresh GroupActivity is built with the group's id so its Matches tab can list the saved
        // result; EditGroupTest.wait(3) gives its data time to load.
        Intent open = new Intent(match, GroupActivity.class).putExtra("groupid", GroupActivity.grpid).putExtra("callingFrom", "MainActivity");
        GroupActivity groupScreen = Robolectric.buildActivity(GroupActivity.class, open).setup().get();
        EditGroupTest.wait(3);
        tap(groupScreen.getWindow().getDecorView(), "Matches");
        // The result on the Matches tab has two spaces after the team name.
        assertTrue(texts(groupScreen).contains("'Blues'  won by 5 wickets"));
    }

    @Test
    public void scorecardCommentaryAndOversTabsFollowTheMatch() {
        LimitedInternalActivity match = startMatch();
        View s = openPlay(match);
        ball(s, R.id.button_four, R.id.item_boundry);
        ball(s, R.id.button_wide, R.id.item_wide);
        out(s, "Bowled");
        newBatsman(s, "Cal");
        for (int i = 0; i < 4; i++) ball(s, R.id.button_one, R.id.item_bat);
        tap(s, "Add bowler");
        pick("Fay");
        ball(s, R.id.button_six, R.id.item_boundry);

        List<String> card = texts(page(match, 2, LI_ScorecardFragment.class));
        // Ann's 4 plus 1 wide makes 5 when she is bowled at 0.2. Cal's four singles take the total
        // to 9 at 1.0, and Ben's six to 15/1 at 1.1.
        assertTrue(card.toString(), card.containsAll(Arrays.asList("Ann (c)", "b Eve", "15/1 (1.1 ov)", "1-5 (Ann, 0.2 ov)")));
        // Editing Ann's runs from 4 to 5 gives a strike rate of 5 / 2 balls × 100 = 250.00.
        tap(page(match, 2, LI_ScorecardFragment.class), "Ann (c)");    // edit her runs: 4 -> 5
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_runs)).setText("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        idle();
        assertTrue(texts(page(match, 2, LI_ScorecardFragment.class)).containsAll(Arrays.asList("5", "250.00")));

        List<String> commentary = texts(page(match, 3, LI_CommentryFragment.class));
        assertEquals("1.1", commentary.get(2));                         // newest first
        assertTrue(commentary.toString(), commentary.containsAll(Arrays.asList("Fay to Ben, SIX",
                "End of over: 1 | 9 Runs 1 Wkt | Reds: 9/1 | CRR: 9.00", "Eve to Ann, OUT", "Ann b Eve  4(2b 1x4 0x6) SR:200.00", "Eve to Ann, 1 wide")));

        List<String> overs = texts(page(match, 4, LI_OversFragment.class));
        // Over 1 lists Eve's balls in order (the four, the wide, the wicket, then four singles)
        // with 9 runs and all three batters who faced her; over 2 has only Fay's six to Ben.
        assertEquals(Arrays.asList("Over 1", "9 runs", "Eve", "Ann & Cal & Ben", "4", "1wd", "W", "1", "1", "1", "1", "-",
                "Over 2", "6 runs", "Fay", "Ben", "6", "-"), overs);
    }

    @Test
    public void theOverCutShortByTheWinIsListedAfterTheFullOne() {
        LimitedInternalActivity match = startMatch();
        View s = chaseIntoItsSecondOver(match);
        ball(s, R.id.button_six, R.id.item_boundry);
        ball(s, R.id.button_four, R.id.item_boundry);
        List<String> overs = texts(page(match, 4, LI_OversFragment.class));     // the chase's over 2 beside no first-innings over 2
        // The first innings' over 1 and the chase's over 1 share the "Over 1" heading. Under "Over
        // 2" the first innings has nothing, shown as "-", and the chase has the two balls that won
        // the match.
        assertEquals(Arrays.asList("Over 1", "9 runs", "Eve", "Ann & Ben", "4", "1", "1", "1", "1", "1", "0 runs", "Ann", "Gus", "0", "0", "0", "0", "0", "0",
                "Over 2", "-", "10 runs", "Ben", "Hal", "6", "4"), overs);
    }

    @Test
    public void settingsChangeOversGroundAndScorerAndDeleteTheMatch() {
        LimitedInternalActivity match = startMatch();
        String live = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedInternalActivity.MatchId;
        View set = page(match, 0, LI_SettingsFragment.class);
        // plus_btn raises the overs from 2 to 3, the value checked after the update.
        set.findViewById(R.id.plus_btn).performClick();
        set.findViewById(R.id.button_addGround).performClick();
        idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_player)).setText("oval");
        // The ground typed as "oval" is stored as "Oval", and spinner position 2 selects it before
        // the update.
        ok();
        ((Spinner) set.findViewById(R.id.spinner_ground)).setSelection(2);
        set.findViewById(R.id.button_update).performClick();
        idle();
        assertEquals("3", EditGroupTest.stored(live + "/Overs"));
        assertEquals("Oval", EditGroupTest.stored(live + "/Ground"));
        // The toolbar subtitle shows the new number of overs.
        assertEquals("T10 # 1 (3 Overs)", text(match.getWindow().getDecorView(), R.id.toolbar_subtitle));

        // Pal, who has signed in once and been made a scorer of the group, takes the match over; this screen closes.
        FirebaseDatabase.getInstance().getReference().child("Users").child("pal").child("userEmail").setValue("pal@localhost");
        FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid).child("Scorerss").child("pal").setValue(true);
        // The idle lets the settings page receive the new scorer; the page is then fetched again,
        // so the spinner read is the current one.
        idle();
        set = page(match, 0, LI_SettingsFragment.class);
        ((Spinner) set.findViewById(R.id.spinner_scorers)).setSelection(1);
        set.findViewById(R.id.button_update_scorer).performClick();
        idle();
        ok();
        assertEquals("pal", EditGroupTest.stored(live + "/scorer"));
        // Handing the match to another scorer finishes this screen.
        assertTrue(match.isFinishing());

        // Opened again, the match is cancelled from its settings.
        match = Robolectric.buildActivity(LimitedInternalActivity.class, match.getIntent()).setup().get();
        // The screen is rebuilt with the old intent, so it reopens the same live match.
        idle();
        page(match, 0, LI_SettingsFragment.class).findViewById(R.id.button_delete).performClick();
        idle();
        ok();
        // Deleting from the settings removes the whole live match node.
        assertEquals("null", EditGroupTest.stored(live));
        assertTrue(match.isFinishing());
    }

    @Test
    public void aBowledBatsmansStrikeRateCountsTheWicketBall() {
        LimitedInternalActivity match = startMatch();
        View s = openPlay(match);
        ball(s, R.id.button_four, R.id.item_boundry);
        ball(s, R.id.button_two, R.id.item_bat);
        ball(s, R.id.button_dot, 0);
        ball(s, R.id.button_dot, 0);
        out(s, "Bowled");                                   // Ann b Eve 6 (5): 120.00, not the 150.00 of her first 4 balls
        assertTrue(texts(page(match, 2, LI_ScorecardFragment.class)).contains("120.00"));
        // Field 3 of the batting record holds the batters' strike rates with Ann's first: 6 runs
        // off 5 balls × 100 = 120.00.
        assertEquals("120.00", latest("battingArr_data").split("`", -1)[3].split(",")[0]);
    }

    @Test
    public void theFirstInningsTotalIsEditedAfterTheSecondStartsOnTheSameScreen() {
        View s = chase(startMatch());
        s.findViewById(R.id.tv_edit_total).performClick();   // 9 was made: it was 12
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.editext_score)).setText("12");
        edit.findViewById(R.id.button).performClick();
        idle();
        String live = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedInternalActivity.MatchId;
        // The target is the edited total plus one: 12 + 1 = 13.
        assertEquals("13", EditGroupTest.stored(live + "/Target"));
        // The newest 1st-innings ball record, at index FIballs, now starts with the edited total
        // of 12.
        assertTrue(EditGroupTest.stored(live + "/undo_ball_data/1st/" + EditGroupTest.stored(live + "/FIballs") + "/int_data").startsWith("12,0,1,"));
    }

    @Test
    public void aSecondInningsBowlerReplacedOnTheScorecardIsReplacedInTheOverSummary() {
        LimitedInternalActivity match = startMatch();
        View s = chaseIntoItsSecondOver(match);
        tap(page(match, 2, LI_ScorecardFragment.class), "Ann");        // the first over was Cal's, not Ann's
        Dialog edit = ShadowDialog.getLatestDialog();
        Spinner bowlers = edit.findViewById(R.id.spinner_bowlers);
        // getPosition finds Cal in the bowler spinner's adapter, so the edit picks him by name
        // rather than by position.
        bowlers.setSelection(((ArrayAdapter<String>) bowlers.getAdapter()).getPosition("Cal"));
        edit.findViewById(R.id.update).performClick();
        idle();
        // Reopening with the same intent checks that the change holds on a newly built screen.
        match = Robolectric.buildActivity(LimitedInternalActivity.class, match.getIntent()).setup().get();   // opened again
        idle();
        List<String> commentary = texts(page(match, 3, LI_CommentryFragment.class));
        // Cal's summary reads 1.0-1-0-0: one over, one maiden, no runs and no wickets.
        assertTrue(commentary.toString(), commentary.contains("Cal  1.0-1-0-0"));     // the end-of-over summary's bowler
    }

    @Test
    public void runOutAndObstructionSavedWithTheRunsFieldClearedAddNoRuns() {
        View s = openPlay(startMatch());
        out(s, "Run out");
        menu(R.id.item_runout);
        Dialog runout = ShadowDialog.getLatestDialog();
        runout.findViewById(R.id.RL_batsmen1).performClick();
        ((EditText) runout.findViewById(R.id.edit_runs)).setText("");
        // Saving with an empty runs field still records the run out.
        runout.findViewById(R.id.button_save).performClick();
        idle();
        newBatsman(s, "Cal");
        out(s, "Other");
        menu(R.id.item_obstruct);
        Dialog obstruct = ShadowDialog.getLatestDialog();
        obstruct.findViewById(R.id.RL_batsmen1).performClick();
        ((EditText) obstruct.findViewById(R.id.edit_runs)).setText("");
        obstruct.findViewById(R.id.button_save).performClick();
        idle();
        // Two wickets on two legal balls, with no runs added by either.
        assertEquals("0/2 (0.2 ov)", ticker(s, R.id.tv_FI_scorewkt) + " " + ticker(s, R.id.tv_FI_overs));
    }

    // ---- steps ----

    /** A group with the two sides' players, made from the home screen, and a 2-over match started on it: Reds win the toss and bat. */
    static LimitedInternalActivity startMatch() {
        // All twelve players go into one group, Reds' six first and then Blues' six.
        List<String> players = new ArrayList<String>(Arrays.asList(REDS));
        players.addAll(Arrays.asList(BLUES));
        EditActivity edit = EditGroupTest.createGroupWithPlayers("Lane Eleven", players.toArray(new String[0]));
        // EditGroupTest.startMatch gives the scoring intent for a 2-over match, and setup() takes
        // the activity through create, start and resume.
        Intent scoring = EditGroupTest.startMatch(edit, "Reds", REDS, "Blues", BLUES, 2);
        LimitedInternalActivity match = Robolectric.buildActivity(LimitedInternalActivity.class, scoring).setup().get();
        idle();
        return match;
    }

    /** Ann and Ben open (Ann on strike) and Eve bowls; returns the screen. */
    static View openPlay(LimitedInternalActivity match) {
        // The screen helpers search the activity's decor view; dialog contents have their own
        // windows, so they are reached through ShadowDialog instead.
        View screen = match.getWindow().getDecorView();
        newBatsman(screen, "Ann");
        newBatsman(screen, "Ben");
        tap(screen, "Add bowler");
        pick("Eve");
        return screen;
    }

    /** Reds make 9 (a four and five singles) in the first innings and the second is started; returns the screen. */
    static View chase(LimitedInternalActivity match) {
        View s = openPlay(match);
        ball(s, R.id.button_four, R.id.item_boundry);
        // The four and five singles make 9 runs in six balls, one full over.
        for (int i = 0; i < 5; i++) ball(s, R.id.button_one, R.id.item_bat);
        // End innings and Start Second Inning each ask for a confirmation, which ok accepts.
        tap(s, "End innings");
        ok();
        tap(s, "Start Second Inning");
        ok();
        return s;
    }

    /** The chase opened by Gus and Hal, Ann's maiden over bowled, and Ben on to bowl the second; returns the screen. */
    static View chaseIntoItsSecondOver(LimitedInternalActivity match) {
        View s = chase(match);
        newBatsman(s, "Gus");
        newBatsman(s, "Hal");
        tap(s, "Add bowler");
        pick("Ann");
        // Six dots complete Ann's maiden, and the over's end swaps the strike.
        for (int i = 0; i < 6; i++) ball(s, R.id.button_dot, 0);
        tap(s, "Add bowler");
        pick("Ben");
        return s;
    }

    static void newBatsman(View screen, String name) {
        // "Add batsman" opens the player list from which pick chooses the name.
        tap(screen, "Add batsman");
        pick(name);
    }

    /** A keypad button, then the item of the popup menu it opens (0: none opens). */
    static void ball(View screen, int button, int item) {
        screen.findViewById(button).performClick();
        idle();
        // An item of 0 means the button opens no popup, as with a dot ball.
        if (item != 0) menu(item);
    }

    static void out(View screen, String how) {
        screen.findViewById(R.id.button_out).performClick();
        idle();
        // The kind of dismissal is chosen by its text in the dialog's own window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), how);
    }

    static void menu(int item) {
        // performIdentifierAction runs the item as a tap on it would; it needs a popup to have
        // been opened just before.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * The latest dialog must be an AlertDialog, since any other dialog class makes the cast throw
     * ClassCastException.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The open player list, laid out. */
    static RecyclerView playerList() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_plist);
        // The same measure-and-layout step as elsewhere, so every name in the dialog's list is
        // bound before it is searched.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static void pick(String name) {
        // The search stays inside the list, so a name shown elsewhere on screen is never tapped.
        tap(playerList(), name);
    }

    /** Clicks the view showing `text` (spaces around it ignored), or the clickable layout it stands in. */
    static void tap(View root, String text) {
        // Texts are compared trimmed and whole, and the first match found depth first is used.
        View view = findTrimmed(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        // The click goes to the first clickable view at or above the text; the idle lets its
        // dialogs and writes run.
        view.performClick();
        idle();
    }

    static View findTrimmed(View view, String text) {
        // A hidden view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The trimmed text must equal the wanted text, so a longer text that merely contains it
        // does not match.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTrimmed(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown under `root`, trimmed, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<String>();
        if (root.getVisibility() != View.VISIBLE) return out;
        // Texts are trimmed and blank ones skipped, unlike GroupTest.shown, which keeps them
        // untrimmed.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().length() > 0) out.add(((TextView) root).getText().toString().trim());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    static String ticker(View root, int id) {
        // The score and overs are TickerViews, read through their getText.
        return ((TickerView) root.findViewById(id)).getText();
    }

    static String scoreLine(View s) {
        // Gives score, overs, striker and the striker's runs as one string, for example "7/0 (0.3
        // ov) Ben 6".
        return ticker(s, R.id.tv_FI_scorewkt) + " " + ticker(s, R.id.tv_FI_overs) + " " + text(s, R.id.textview_striker) + " " + text(s, R.id.tv_striker_runs);
    }

    /** A tab of the scoring screen, shown, laid out tall enough for all its rows. */
    static View page(LimitedInternalActivity match, int tab, Class<? extends Fragment> cls) {
        ((ViewPager) match.findViewById(R.id.viewpager)).setCurrentItem(tab);
        idle();
        // The tab's fragment is found by class among the fragment manager's fragments; the first
        // instance found wins.
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                View v = f.getView();
                // EXACTLY specs of 1000 by 4000 px give the fragment's view a fixed tall size, so
                // the rows of its lists get laid out.
                v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1000, 4000);
                return v;
            }
        }
        // No fragment of the class means the tab was never created, which fails the test.
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    /** A part of the latest ball's record of the current innings, as stored. */
    static String latest(String part) {
        String match = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedInternalActivity.MatchId;
        // undoballs gives the newest ball's index in the current innings; the ball's data sits
        // under undo_ball_data/<inning>/<index>/<part>.
        return EditGroupTest.stored(match + "/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + EditGroupTest.stored(match + "/undoballs") + "/" + part);
    }
}
