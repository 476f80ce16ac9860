/*
 * Tests of live scoring against an outside side that has only a name and a player count.
 * startMatch builds a group of four Lions, starts a match against three Tigers and returns the
 * scoring screen. Small helpers press keypad buttons, pick popup items and confirm dialogs, each
 * followed by idle so the screen's work finishes before the next step. score reads the header
 * tickers and page flattens a pager page into one "|"-joined string of its visible texts, which
 * the tests match against. Checks also read static fields of LimitedExternalActivity (MatchId,
 * UndoBalls, FIUndoBalls) and stored values under "Groups/<grpid>/LiveMatches/<MatchId>/".
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live scoring of a match against an outside team, named and counted on the match settings (LimitedExternalActivity). */
public class ExternalScoringTest extends AppRun {

    /**
     * A group "Lions" of four made from the home screen; on its edit screen a match of `overs` overs against "Tigers"
     * (3 players), toss won by Lions who bat; the scoring screen that the start opens.
     */
    static LimitedExternalActivity startMatch(int overs) {
        // The same four names make the group and are passed as Lions' playing side when the match
        // starts.
        String[] lions = {"Amit", "Bala", "Chetan", "Dev"};
        EditActivity edit = EditGroupTest.createGroupWithPlayers("Lions", lions);
        // Tigers are given 3 players; setup() runs the screen through create, start and resume.
        LimitedExternalActivity match = Robolectric.buildActivity(LimitedExternalActivity.class,
                EditGroupTest.startExternalMatch(edit, lions, "Tigers", 3, overs)).setup().get();
        idle();
        return match;
    }

    /** Picks `name` in the latest player list dialog. */
    static void pick(String name) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_plist);
        // The dialog's list is measured and laid out 1000 by 4000 so the RecyclerView binds its
        // rows. Without it there are no row views for tap to find.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        tap(list, name);
    }

    static void tap(View root, String text) {
        // A missing text fails here with the text in the message rather than with a null pointer
        // below.
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Presses the keypad button `key`, then the popup item `item` (0 when none opens). */
    static void ball(View root, int key, int item) {
        root.findViewById(key).performClick();
        idle();
        // Keys such as one, two and four open a popup asking how the runs came; the dot key opens
        // none, so 0 is passed.
        if (item != 0) menu(item);
    }

    static void menu(int item) {
        // Acts on the item as if it were tapped in the most recent popup menu.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static void out(View root, String how) {
        root.findViewById(R.id.button_out).performClick();
        idle();
        // The out button opens a dialog listing dismissals, and the one whose text is `how` is
        // tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), how);
    }

    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Both innings' score and overs as the screen's header shows them. */
    static String score(Activity screen) {
        // An empty second innings shows blank tickers, so the string ends " |  ". For example,
        // after one first-innings over it reads "5/0 (1.0 ov) |  ".
        return ((TickerView) screen.findViewById(R.id.tv_FI_scorewkt)).getText() + " " + ((TickerView) screen.findViewById(R.id.tv_FI_overs)).getText()
                + " | " + ((TickerView) screen.findViewById(R.id.tv_SI_scorewkt)).getText() + " " + ((TickerView) screen.findViewById(R.id.tv_SI_overs)).getText();
    }

    /** Shows the pager's page `index` and returns its texts, laid out tall enough to show every row. */
    static String page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        idle();
        // The adapter hands back the fragment already made for this index, whose view is then laid
        // out.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        // Measuring and laying out twice, with idle between, lets content that changed after the
        // first layout be placed as well.
        for (int i = 0; i < 2; i++) {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 6000);
            idle();
        }
        List<String> out = new ArrayList<String>();
        collect(page, out);
        return String.join("|", out);
    }

    static void collect(View view, List<String> out) {
        // Views that are not visible are skipped with all their children, and blank texts are left
        // out, so the joined string holds only what shows.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Lions' openers Amit and Bala, and the outside side's first over. */
    static View openPlay(LimitedExternalActivity match) {
        View root = match.getWindow().getDecorView();
        // Amit takes strike and Bala is at the other end.
        tap(root, "Add batsman"); pick("Amit");
        tap(root, "Add batsman"); pick("Bala");
        tap(root, "New over");
        return root;
    }

    @Test
    public void scoresBallsForBothSides() {
        LimitedExternalActivity match = startMatch(1);
        View root = openPlay(match);
        ball(root, R.id.button_one, R.id.item_bat);
        ball(root, R.id.button_four, R.id.item_boundry);
        // 1 + 4 + four dots is six balls: 5 runs in 1.0 over, so Tigers need 6 from 6.
        for (int i = 0; i < 4; i++) ball(root, R.id.button_dot, 0);
        assertEquals("5/0 (1.0 ov) |  ", score(match));
        tap(root, "Start Second Inning");
        yes();
        // Tigers bat: a Lions bowler; their batsmen come in by number, up to their count of 3.
        tap(root, "Add bowler"); pick("Chetan");
        assertTrue(texts(match).contains("'Tigers' needs 6 runs from 6 balls"));
        // A 2 leaves 6 - 2 = 4 runs from 6 - 1 = 5 balls.
        ball(root, R.id.button_two, R.id.item_bat);
        assertEquals("5/0 (1.0 ov) | 2/0 (0.1 ov)", score(match));
        assertTrue(texts(match).contains("'Tigers' needs 4 runs from 5 balls"));
        assertEquals("2nd", EditGroupTest.stored("Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/inning"));
        // The outside side's batsmen have no player ids; they get numbered ids, two of them so
        // far.
        assertEquals(Arrays.asList("Batsmen_1", "Batsmen_2"), LimitedExternalActivity.BattingPID_arrList);
    }

    @Test
    public void wicketUndoChangeBowlerEndInningsAndMatch() {
        LimitedExternalActivity match = startMatch(2);
        View root = openPlay(match);
        ball(root, R.id.button_one, R.id.item_bat);
        // After the single Bala is on strike and is bowled: 1/1 in 0.2 overs. Undo takes back only
        // the wicket ball, giving 1/0 in 0.1.
        out(root, "Bowled");
        assertEquals("1/1 (0.2 ov) |  ", score(match));
        tap(root, "Undo");
        assertEquals("1/0 (0.1 ov) |  ", score(match));
        // Five dots complete the 1.0 overs before the innings is ended by hand, leaving Tigers 2
        // to win.
        for (int i = 0; i < 5; i++) ball(root, R.id.button_dot, 0);
        tap(root, "End innings");
        yes();
        tap(root, "Start Second Inning");
        yes();
        // Tigers chase 2: Chetan bowls a ball, then Dev takes his over.
        tap(root, "Add bowler"); pick("Chetan");
        ball(root, R.id.button_dot, 0);
        root.findViewById(R.id.changeBowler_button).performClick();
        idle();
        menu(R.id.item_replace);
        pick("Dev");
        // Dev shows 0.1 overs after replacing Chetan, so the ball already bowled is now in Dev's
        // figures.
        assertTrue(texts(match).containsAll(Arrays.asList("Dev", "0.1 - 0 - 0 - 0")));
        ball(root, R.id.button_two, R.id.item_bat);
        assertTrue(texts(match).contains("'Tigers' won by 2 wickets"));
        tap(root, "Save & Close Match");
        // Waits for the save before checking that the completed-match screen was started.
        EditGroupTest.wait(3);
        assertEquals(EditCompletedMatchActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
        // The group's matches tab lists it.
        GroupActivity group = EditGroupTest.openGroup(startApp(), "Lions");
        String matches = page(group, 1);
        // The group's matches page lists both scores with overs and the result.
        assertTrue(matches, matches.contains("Lions|1/0|(1.0 ov)|Tigers|2/0|(0.2 ov)|'Tigers'  won by 2 wickets"));
    }

    @Test
    public void scorecardCommentaryOversAndSettingsTabs() {
        LimitedExternalActivity match = startMatch(2);
        View root = openPlay(match);
        ball(root, R.id.button_one, R.id.item_bat);
        ball(root, R.id.button_four, R.id.item_boundry);
        out(root, "Bowled");
        tap(root, "Add batsman"); pick("Chetan");
        for (int i = 0; i < 3; i++) ball(root, R.id.button_dot, 0);
        String scorecard = page(match, 2);
        // Bala made 4 off 2 balls with one four, and Chetan bowled him; Chetan is 0 off 3. The
        // wicket fell at 5 on the third ball.
        assertTrue(scorecard, scorecard.contains("Bala (wk)|4|2|1|0|") && scorecard.contains("|bowled|Chetan|0|3|") && scorecard.contains("5/1 (1.0 ov)") && scorecard.contains("1-5 (Bala, 0.3 ov)"));
        String commentary = page(match, 3);
        // Commentary is newest first: the wicket ball 0.3, then the four at 0.2.
        assertTrue(commentary, commentary.contains("0.3|W|Over 1 to Bala, OUT|Bala bowled  4(2b 1x4 0x6) SR:200.00|0.2|4|Over 1 to Bala, FOUR"));
        // The overs page shows over 1 ball by ball: 1, 4, W, then three dots.
        assertEquals("Over 1|5 runs|Over 1|Amit & Bala & Chetan|1|4|W|0|0|0|-", page(match, 4));
        // Settings: a third over and a fourth Tigers player.
        assertTrue(page(match, 0).contains("Tigers|-|3|+"));
        // Plus raises the overs from 2 to 3, and update saves them. The opposite side's plus then
        // raises Tigers from 3 to 4 players, saved by its own update button.
        root.findViewById(R.id.plus_btn).performClick();
        root.findViewById(R.id.button_update).performClick();
        idle();
        root.findViewById(R.id.opp_plus_btn).performClick();
        root.findViewById(R.id.button_updateCount).performClick();
        idle();
        String live = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/";
        assertEquals("3", EditGroupTest.stored(live + "Overs"));
        assertEquals("4", EditGroupTest.stored(live + "Team_B_Players"));
        // The subtitle follows the new overs.
        assertEquals("T10 # 1 (3 Overs)", ((TextView) match.findViewById(R.id.toolbar_subtitle)).getText().toString());
    }

    @Test
    public void oversRefusedInTheSecondInningsKeepTheMatchFormat() {
        LimitedExternalActivity match = startMatch(1);
        View root = openPlay(match);
        for (int i = 0; i < 6; i++) ball(root, R.id.button_dot, 0);
        tap(root, "Start Second Inning");
        yes();
        // Shows the settings page so its fields are laid out before they are edited.
        page(match, 0);
        ((TextView) root.findViewById(R.id.edit_overs)).setText("15");   // refused: the chase has begun
        root.findViewById(R.id.button_update).performClick();
        idle();
        String live = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/";
        // The stored overs stay 1 and the match format stays unchanged, as does the subtitle.
        assertEquals("1", EditGroupTest.stored(live + "Overs"));
        assertEquals("T10 (1-10 Overs)", EditGroupTest.stored(live + "MatchFormat"));
        assertEquals("T10 # 1 (1 Overs)", ((TextView) match.findViewById(R.id.toolbar_subtitle)).getText().toString());
    }

    @Test
    public void dismissedBatsmanKeepsHisStrikeRate() {
        LimitedExternalActivity match = startMatch(2);
        View root = openPlay(match);
        ball(root, R.id.button_one, R.id.item_bat);
        ball(root, R.id.button_four, R.id.item_boundry);
        out(root, "Bowled");
        // Bala: 4 off 2 balls, the second his wicket: 200.00, not the 400.00 of before the wicket ball.
        String scorecard = page(match, 2);
        // Bala's strike rate is 4 runs over 2 balls times 100, 200.00. The wicket ball counts as
        // faced.
        assertTrue(scorecard, scorecard.contains("Bala (wk)|4|2|1|0|200.00"));
        String live = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/undo_ball_data/1st/" + LimitedExternalActivity.UndoBalls;
        // The undo record's batting data is backtick-separated; its fourth field holds the two
        // batsmen's strike rates: Amit 1 off 1 is 100.00, Bala 200.00.
        assertEquals("100.00,200.00", ((String) read(live + "/battingArr_data")).split("`")[3]);
    }

    @Test
    public void obstructionSavedWithTheRunsFieldClearedAddsNoRuns() {
        LimitedExternalActivity match = startMatch(1);
        View root = openPlay(match);
        out(root, "Other");
        menu(R.id.item_obstruct);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.RL_batsmen1).performClick();
        ((TextView) dialog.findViewById(R.id.edit_runs)).setText("");
        dialog.findViewById(R.id.button_save).performClick();
        idle();
        assertEquals("0/1 (0.1 ov) |  ", score(match));
    }

    @Test
    public void editFirstInningsTotalAfterStartingSecond() {
        LimitedExternalActivity match = startMatch(1);
        View root = openPlay(match);
        ball(root, R.id.button_one, R.id.item_bat);
        ball(root, R.id.button_four, R.id.item_boundry);
        for (int i = 0; i < 4; i++) ball(root, R.id.button_dot, 0);
        tap(root, "Start Second Inning");
        yes();
        tap(root, "Add bowler"); pick("Chetan");
        // The first innings' last undo record, keyed by FIUndoBalls, holds the total as the first
        // comma-separated value of int_data.
        String first = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/undo_ball_data/1st/" + LimitedExternalActivity.FIUndoBalls + "/int_data";
        String saved = (String) read(first);
        // On the same screen, the first innings' 5 is edited to 9: only the total changes, and the target with it.
        root.findViewById(R.id.tv_edit_total).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.editext_score)).setText("9");
        dialog.findViewById(R.id.button).performClick();
        idle();
        // Only the part before the first comma changes from 5 to 9; the rest of the record is as
        // saved.
        assertEquals("9" + saved.substring(saved.indexOf(',')), read(first));
        // The target becomes the new total plus one: 9 + 1 = 10.
        assertEquals(10L, ((Number) read("Groups/" + GroupActivity.grpid + "/LiveMatches/" + LimitedExternalActivity.MatchId + "/Target")).longValue());
    }
}
