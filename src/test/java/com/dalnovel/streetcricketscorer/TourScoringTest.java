/*
 * These tests score a tournament match through its real screens, then change its settings while it
 * is live and edit it once completed. The static helpers work on view trees. tap and seek find a
 * visible text depth-first, press clicks by id, dialog and popup act on the latest dialog or popup
 * menu, and page finds a tab's fragment view by class. The static `tour` set by startScoring is
 * reused later to read the points table and brackets. The stored results are checked through
 * TournamentTest.read at paths built by tourPath under the current TournamentActivity.TourId.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditCommentryFragment;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditMatchCenterFragment;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditMatchSettingsFragment;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditScorecardFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.TournamentBracketsActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Scoring a tournament match, its settings while live, and editing it once completed. */
@Config(qualifiers = "h2000dp")
public class TourScoringTest extends AppRun {

    /** The tournament that startScoring made. */
    static TournamentActivity tour;

    /** The scoring screen of a started 2-over match, Tigers batting first (TournamentTest's helpers). */
    static EditTourMatchInningActivity startScoring() {
        // The tournament is kept in `tour` because the later points-table and brackets checks page
        // through it.
        tour = TournamentTest.createTournament(true, "League Tournament");
        // The intent from startTourMatch opens the scoring screen directly, in place of the tap
        // that would start it in the app.
        return Robolectric.buildActivity(EditTourMatchInningActivity.class,
                TournamentTest.startTourMatch(TournamentTest.addTeamsAndPlayers(tour))).setup().get();
    }

    /** Taps the first shown text under root, through its nearest clickable ancestor. */
    static void tap(View root, String text) {
        // A missing text fails the test here with its name, rather than later with a
        // NullPointerException.
        View v = seek(root, text);
        assertNotNull("no view with text " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling after the click lets posted work such as dialogs and list refreshes finish before
        // the next lookup.
        idle();
    }

    /** The first shown view whose trimmed text is `text`. */
    static View seek(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so hidden copies of a text are never
        // matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
        // The search runs pre-order in child order, so the first match found is the topmost and
        // earliest in layout order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = seek(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void press(View root, int id) {
        // findViewById returns null for an absent id, so this throws instead of silently doing
        // nothing.
        root.findViewById(id).performClick();
        idle();
    }

    static View dialog() {
        // This is the most recently shown dialog, so each call has to follow the action that opens
        // the intended one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks an item of the popup menu just shown. */
    static void popup(int item) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the item found by id, just as a user's
        // choice would reach it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    static View page(EditTourMatchInningActivity inn, Class<? extends Fragment> cls) {
        // This returns the first attached fragment of that class, or null if none is attached or
        // its view is not created.
        for (Fragment f : inn.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped and the others trimmed, so the list holds only shown strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString().trim());
        // Children are visited in order, giving texts in layout order. Invisible subtrees are left
        // out by the check above.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Opens the batsmen and the bowler of an innings on the match center. */
    static void openInnings(View c, String striker, String nonStriker, String bowler) {
        // The first batsman added takes strike, and the second is the non-striker.
        tap(c, "Add batsman");
        tap(dialog(), striker);
        tap(c, "Add batsman");
        tap(dialog(), nonStriker);
        tap(c, "Add bowler");
        tap(dialog(), bowler);
    }

    static void bowled(View c) {
        press(c, R.id.button_out);
        // Each wicket goes through the out button, then the Bowled row of its dialog.
        tap(dialog(), "Bowled");
    }

    /** Tigers 4/2 all out, Lions reach 6/0: the match is saved and its editor opens. */
    static EditTourCompletedMatchActivity playMatch(EditTourMatchInningActivity inn) {
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        // Tigers 1 hits a four and is bowled, then Tigers 3 comes in and is bowled, giving 4/2
        // with the innings closed.
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        bowled(c);
        tap(c, "Add batsman");
        tap(dialog(), "Tigers 3");
        bowled(c);
        return secondInnings(inn, c);
    }

    static EditTourCompletedMatchActivity secondInnings(EditTourMatchInningActivity inn, View c) {
        tap(c, "Start 2nd Inng");
        // "Yes" confirms ending the first innings in the dialog.
        tap(dialog(), "Yes");
        openInnings(c, "Lions 1", "Lions 2", "Tigers 1");
        // The four and the two make 6 off two balls, which passes the target of 5.
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        press(c, R.id.button_two);
        popup(R.id.item_bat);
        tap(c, "Save & close Match");
        // This is checked before idling, so a scoring screen that closes itself on save fails here
        // rather than at next().
        assertFalse("the scoring screen closed before the saved match opened", inn.isFinishing());
        // Three seconds of main-looper time let delayed posts after the save run, including the
        // one that opens the editor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(inn, EditTourCompletedMatchActivity.class);
    }

    static String tourPath(String child) {
        // Everything a tournament stores lies under its id, so these tests read it with this path.
        return "Tournaments/" + TournamentActivity.TourId + "/" + child;
    }

    @Test
    public void scoreBallsUndoChangeBowlerAndEndBothInnings() {
        EditTourMatchInningActivity inn = startScoring();
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        press(c, R.id.button_one);
        popup(R.id.item_bat);
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        press(c, R.id.button_wide);
        popup(R.id.item_wide);
        // A wide is not a legal ball, so after 1, 4 and a wide the figures are 2 balls, 6 runs and
        // 0 wickets.
        assertTrue(texts(c).contains("0.2 - 0 - 6 - 0"));
        tap(c, "Undo");
        // Undo removes only the wide, taking the runs back to 5 and leaving the balls at 0.2.
        assertTrue(texts(c).contains("0.2 - 0 - 5 - 0"));
        bowled(c);
        press(c, R.id.changeBowler_button);
        // "Replace" swaps Lions 1 for Lions 2, and the dismissal just made then shows "b Lions 2".
        popup(R.id.item_replace);
        tap(dialog(), "Lions 2");
        assertTrue(texts(c).contains("b Lions 2"));
        tap(c, "Add batsman");
        tap(dialog(), "Tigers 3");
        bowled(c);

        EditTourCompletedMatchActivity done = secondInnings(inn, c);
        // Lions reach 6 in 2 legal balls of the 12 in 2 overs, which leaves 10 balls remaining.
        assertTrue(texts(done).contains("'Lions'  won by 2 wickets (with 10 balls remaining)"));
        // Saving the completed match removes it from LiveMatches.
        assertNull(TournamentTest.read(tourPath("LiveMatches")));
        // There is one completed match, so the first value is the one just saved.
        Map<?, ?> match = (Map<?, ?>) ((Map<?, ?>) TournamentTest.read(tourPath("CompletedMatches"))).values().iterator().next();
        assertEquals(TournamentActivity.getTeamId("Lions"), match.get("WinnerId"));
        // the points table: played, won, lost, tied, no result, points
        ((ViewPager) tour.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        // Lions have played 1 and won 1, with no losses, ties or no results, for 2 points.
        assertTrue(String.join(" ", texts(tour.getWindow().getDecorView())).contains("Lions 1 1 0 0 0 2"));
    }

    @Test
    public void retireTheStrikerFromHisMenu() {
        EditTourMatchInningActivity inn = startScoring();
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        // The striker's own menu holds the retire item.
        press(c, R.id.changeBatsmen1_button);
        popup(R.id.item_retired);
        // The retired striker's place is empty again, so "Add batsman" shows once more.
        assertNotNull(seek(c, "Add batsman"));
        assertTrue(TournamentTest.read(tourPath("LiveMatches")).toString().contains("retired: out"));
    }

    @Test
    public void changeMatchSettingsDuringTheMatch() {
        EditTourMatchInningActivity inn = startScoring();
        ((ViewPager) inn.findViewById(R.id.viewpager)).setCurrentItem(0);
        idle();
        View settings = page(inn, Tour_EditMatchSettingsFragment.class);
        // The plus button raises the overs from 2 to 3.
        press(settings, R.id.plus_btn);
        TournamentTest.select(settings.findViewById(R.id.spinner_matchstate), "Semi-Final");
        TournamentTest.select(settings.findViewById(R.id.spinner_batfirst), "Lions");
        // Nothing is stored until Update is pressed, and the checks below read the stored live
        // match.
        press(settings, R.id.tv_update);
        Map<?, ?> live = (Map<?, ?>) ((Map<?, ?>) TournamentTest.read(tourPath("LiveMatches"))).values().iterator().next();
        assertEquals("3", live.get("Overs"));
        assertEquals("Semi-Final", live.get("MatchState"));
        assertEquals(TournamentActivity.getTeamId("Lions"), live.get("Bat_firstId"));
        // With Lions batting first, Tigers (the toss winner) are stored as having elected to
        // field. The center's toss line confirms this.
        assertEquals("field", live.get("electedTo"));
        assertTrue(texts(inn).contains("Match No. 1 (3 Overs)"));
        assertTrue(texts(page(inn, Tour_EditMatchCenterFragment.class)).contains("'Tigers' won the toss and elected to field"));
    }

    @Test
    public void editTheCompletedMatchThenDeleteIt() {
        EditTourCompletedMatchActivity done = playMatch(startScoring());
        View screen = done.getWindow().getDecorView();
        // The player-of-the-match row opens a list dialog of players.
        press(screen, R.id.RL_POM);
        TournamentTest.clickRow(dialog(), R.id.listview, "Tigers 1");
        assertEquals("Tigers 1", ((TextView) done.findViewById(R.id.tv_POM)).getText().toString());

        View card = done.findViewById(R.id.expandableListView);
        // Tapping a row of the expandable scorecard opens that player's edit dialog.
        tap(card, "Tigers 1");
        ((EditText) dialog().findViewById(R.id.edit_runs)).setText("10");
        press(dialog(), R.id.update);
        tap(card, "Lions 1");
        ((EditText) dialog().findViewById(R.id.edit_runs)).setText("12");
        press(dialog(), R.id.update);
        String figures = String.join(" ", texts(card));
        // Tigers 1 now has 10 off 2 balls, giving SR 10 / 2 * 100 = 500.00.
        assertTrue(figures.contains("Tigers 1 10 2 1 0 500.00"));
        // Lions 1 bowled 0.3 overs, which is 3 balls or half an over, so 12 runs give an economy
        // of 12 / 0.5 = 24.00.
        assertTrue(figures.contains("Lions 1 0.3 0 12 2 24.00"));

        // The edit icon opens the match-details dialog, which holds the number and stage.
        press(screen, R.id.img_edit);
        ((EditText) dialog().findViewById(R.id.edit_mnum)).setText("3");
        TournamentTest.select(dialog().findViewById(R.id.spinner_matchstate), "Final");
        press(dialog(), R.id.btn_update);
        assertTrue(texts(done).contains("Match No. 3 (2 Overs) | Final"));
        Map<?, ?> match = (Map<?, ?>) ((Map<?, ?>) TournamentTest.read(tourPath("CompletedMatches"))).values().iterator().next();
        assertEquals("Tigers 1", TournamentActivity.getPlayername(match.get("POM").toString()));
        assertEquals("3", match.get("MatchNumber"));
        // The edited runs appear in the stored match's backtick-separated fields.
        assertTrue(match.toString().contains("`10,0,0`2,0,1`"));
        assertTrue(match.toString().contains("`0.3`0`12`2`"));
        // the Final's winner heads the season, which is now completed
        String[] season = TournamentTest.read(tourPath("SeasonDetails/Season1")).toString().split("`");
        assertEquals("Completed", season[2]);
        assertEquals(TournamentActivity.getTeamId("Lions"), season[6]);
        // the brackets show the Final with its winner
        ((ViewPager) tour.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        // The Brackets entry sits on the tournament's tab 2.
        tap(tour.getWindow().getDecorView(), "Brackets");
        Activity brackets = next(tour, TournamentBracketsActivity.class);
        ((ViewPager) brackets.findViewById(R.id.brackets_viewpager)).setCurrentItem(2, false);
        idle();
        assertTrue(String.join(" ", texts(brackets)).contains("Match No. 3 Tigers 4/2 (0.3) Lions 6/0 (0.2)"));

        // Deleting needs the confirm dialog's "Yes, Delete", after which the editor finishes.
        shadowOf(done).clickMenuItem(R.id.item_delete_match);
        idle();
        tap(dialog(), "Yes, Delete");
        assertTrue(done.isFinishing());
        // The match is gone from CompletedMatches, and with it that node.
        assertNull(TournamentTest.read(tourPath("CompletedMatches")));
    }

    @Test
    public void strikeRateOfABowledBatsmanCountsTheDismissalBall() {
        EditTourMatchInningActivity inn = startScoring();
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        press(c, R.id.button_two);
        popup(R.id.item_bat);
        // Dot balls take no popup choice, unlike the run buttons.
        press(c, R.id.button_dot);
        press(c, R.id.button_dot);
        bowled(c);
        // 6 runs off 5 balls, the last the one he was bowled by: 120.00, not 6 off 4 (150.00)
        assertTrue(String.join(" ", texts(page(inn, Tour_EditScorecardFragment.class))).contains("Tigers 1 6 5 1 0 120.00"));
        // The stored live record keeps the same 6 runs, 5 balls and 120.00 strike rate as the
        // scorecard.
        assertTrue(TournamentTest.read(tourPath("LiveMatches")).toString().contains("`6,0`5,0`120.00,0.00`"));
    }

    @Test
    public void editTheFirstInningsTotalAfterStartingTheSecond() {
        EditTourMatchInningActivity inn = startScoring();
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        bowled(c);
        tap(c, "Add batsman");
        tap(dialog(), "Tigers 3");
        bowled(c);
        tap(c, "Start 2nd Inng");
        tap(dialog(), "Yes");
        // The total's edit link is on the match center even during the second innings.
        press(c, R.id.tv_edit_total);
        ((EditText) dialog().findViewById(R.id.editext_score)).setText("10");
        press(dialog(), R.id.button);
        Map<?, ?> live = (Map<?, ?>) ((Map<?, ?>) TournamentTest.read(tourPath("LiveMatches"))).values().iterator().next();
        // The target is the edited first-innings total plus one, so 10 gives 11.
        assertEquals(11L, ((Number) live.get("Target")).longValue());
        // The first innings' stored data now starts with the edited 10 runs and its 2 wickets.
        assertTrue(TournamentTest.read(tourPath("LiveMatches")).toString().contains("int_data=10,2,0,"));
    }

    @Test
    public void commentaryTabShowsTheBallsAndNotTheUnstartedSecondInnings() {
        EditTourMatchInningActivity inn = startScoring();
        View c = page(inn, Tour_EditMatchCenterFragment.class);
        openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        press(c, R.id.button_four);
        popup(R.id.item_boundry);
        ((ViewPager) inn.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Waiting lets the commentary list finish loading before it is read.
        EditGroupTest.wait(2);
        View comm = page(inn, Tour_EditCommentryFragment.class);
        assertTrue(texts(comm).toString(), texts(comm).contains("Lions 1 to Tigers 1, FOUR"));
        // the scorer picks the 2nd innings, not started yet
        Spinner inng = comm.findViewById(R.id.spinner_inng);
        // A touch comes first so the spinner sees a user interaction before the selection changes.
        inng.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        inng.setSelection(1);
        EditGroupTest.wait(2);
        // Picking the unstarted second innings shows this toast.
        assertEquals("2nd Inning is not started yet.", ShadowToast.getTextOfLatestToast());
        // The first innings' ball rows are no longer listed after that pick.
        assertTrue(texts(comm).toString(), !texts(comm).contains("Lions 1 to Tigers 1, FOUR"));
    }
}
