package com.dalnovel.streetcricketscorer;

import static com.dalnovel.streetcricketscorer.GroupTest.*;
import static com.dalnovel.streetcricketscorer.InternalScoringTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ComparePlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The group's Stats and Rankings tabs and the player comparison, on the match of GroupTest.storeMatch. */
public class GroupStatsTest extends AppRun {

    /** The texts of page i of the inner pager of a Stats or Rankings tab. */
    static List<String> inner(View tab, int i) {
        return shown(innerPage(tab, i));
    }

    /** Page i of the inner pager of a Stats or Rankings tab, shown. */
    static View innerPage(View tab, int i) {
        ViewPager pager = tab.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        settle();
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Picks entry `label` of a records page's spinner and returns the texts of its list, laid out whole. */
    static List<String> records(View page, int label) {
        ((Spinner) page.findViewById(R.id.spinner_format)).setSelection(label);
        settle();
        RecyclerView list = page.findViewById(R.id.recycler_ranklist);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return shown(list);
    }

    /** On the scoring screen: ends the 1st innings and opens the 2nd, Eve and Fay batting and Ann bowling. */
    static void secondInnings(View s) {
        tap(s, "End innings");
        ok();
        tap(s, "Start Second Inning");
        ok();
        newBatsman(s, "Eve");
        newBatsman(s, "Fay");
        tap(s, "Add bowler");
        pick("Ann");
    }

    /** Buys the monthly plan from the Stats tab's Go Pro (the payment succeeding as Razorpay would report it); the group opened again. */
    static GroupActivity goPro(GroupActivity group) {
        page(group, 3).findViewById(R.id.btn_goPro).performClick();
        idle();
        ProFeaturesActivity pro = next(group, ProFeaturesActivity.class);
        pro.findViewById(R.id.LL_btn_monthly).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        settle();
        pro.onPaymentSuccess("pay_test");
        settle();
        assertEquals("PREMIUM Subscription", NavigationActivity.getSubscriptionPlan());
        return openFromGrid();
    }

    @Test
    public void statsAndRankingsShowTheirLockToAnUnpaidUser() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        GroupActivity group = openFromGrid();
        for (int tab = 3; tab <= 4; tab++) {
            View page = page(group, tab);
            List<String> first = inner(page, 0);
            assertTrue(first.contains("Go Pro"));
            assertFalse(first.contains("Ann"));
            page.findViewById(R.id.btn_goPro).performClick();
            idle();
            next(group, ProFeaturesActivity.class);
        }
    }

    /**
     * Hand-worked from the stored match (Ann: 20 off 10 with 2 fours and a six, out; 1-0-8-1 with 2 dots and a four
     * given; Dan: one catch) and the points structure of the web server stand-in, T10 column:
     * batting average 20/1 = 20.00, strike rate 20*100/10 = 200.00, economy 8/1 = 8.00, bowling strike rate 6/1 = 6.00;
     * batting points 20 runs + 2 fours + 2 for the six + 4 (strike rate 200-249.99) + 4 (innings of 20-24)
     * + 2 (partnership of 26) = 34, bowling points 25 (wicket) + 2 (dots) + 0 (economy 7.01-8) - 1 (four) = 26,
     * player of the year 34 + 26 + 4 (in the squad) = 64, rating 64*10/1 = 640; Dan's catch 8.
     */
    @Test
    public void aProPurchaseShowsTheFiguresOfTheCompletedMatches() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        GroupActivity group = goPro(openFromGrid());
        View stats = page(group, 3);
        assertTrue(inner(stats, 0).containsAll(Arrays.asList("Ann", "Avg : 20.00", "SR : 200.00")));
        assertTrue(inner(stats, 1).containsAll(Arrays.asList("Ann", "Econ : 8.00", "SR : 6.00")));
        List<String> pship = inner(stats, 3);
        assertEquals("Pship Runs : 26", pship.get(pship.indexOf("Ben") + 1));

        View ranks = page(group, 4);
        assertEquals(Arrays.asList("# 1", "Ann", "Points : 64", "Ratings : 640"), inner(ranks, 0).subList(0, 4));
        assertEquals(Arrays.asList("# 1", "Ann", "Points : 34"), inner(ranks, 1).subList(0, 3));
        assertEquals(Arrays.asList("# 1", "Ann", "Points : 26"), inner(ranks, 2).subList(0, 3));
        assertEquals(Arrays.asList("# 1", "Dan", "Ratings : 8"), inner(ranks, 3).subList(0, 3));
        inner(ranks, 0);
        assertEquals(Arrays.asList("# 1", "Dan", "Ratings : 8"), inner(ranks, 3).subList(0, 3));   // its page made again
        List<String> lossAsCaptain = records(innerPage(stats, 5), 7);
        assertTrue(lossAsCaptain.toString(), lossAsCaptain.containsAll(Arrays.asList("Cal", "%Loss : 100.00%")));

        ViewPlayerCareerActivity ann = career(group, "Ann");
        tap(ann, "Compare");
        ComparePlayerCareerActivity compare = next(ann, ComparePlayerCareerActivity.class);
        List<String> shown = texts(compare);
        assertEquals(Arrays.asList("20.00", "200.00", "8.00"), Arrays.asList(after(shown, "Average"), after(shown, "Strike rate"), after(shown, "Economy")));
    }

    /** The Ranking tab of a career, laid out whole: the rank texts of its first row (year, overall, batting, bowling, fielding). */
    static List<String> careerRanks(ViewPlayerCareerActivity career) {
        View page = page(career, 3);
        settle();
        RecyclerView list = page.findViewById(R.id.recycler_ranklist);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.getChildAt(0);
        List<String> out = new java.util.ArrayList<String>();
        for (int id : new int[]{R.id.tv_rankHeader, R.id.tv_rankYear, R.id.tv_rankBatting, R.id.tv_rankBowling, R.id.tv_rankFielding})
            out.add(((android.widget.TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    /**
     * The stored match with, in its 2nd innings, b0 caught by a fielder left blank and b1 run out by Ben: the blank takes no
     * fielding place, so Ben (run out, 6 points) is second after Dan (a catch in the 1st innings, 8 points).
     */
    @Test
    public void aBlankSecondInningsFielderTakesNoPlaceInACareerRanking() {
        List<String> ids = setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        String matches = "Groups/" + GroupActivity.grpid + "/CompletedMatches";
        String id = (String) ((java.util.Map<?, ?>) read(matches)).keySet().iterator().next();
        String batting = joined(ids.get(2) + " 10 8 125.00 1 0 c X - " + ids.get(0) + " 1 14 2.0", ids.get(3) + " 4 4 100.00 0 0 run_out " + ids.get(1) + " - - 2 14 2.0");
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference()
                .child(matches + "/" + id + "/InningsDetails/2nd/battingArr_data").setValue(batting.replace("`X,", "`,"));
        settle();
        home = startApp();
        GroupActivity group = goPro(openFromGrid());
        List<String> ranks = careerRanks(career(group, "Ben"));
        assertEquals(Arrays.asList("Ranking for 2024", "#2"), Arrays.asList(ranks.get(0), ranks.get(4)));
    }

    /** A stored match without its 2nd innings: the Stats and Rankings tabs, a career's Ranking tab and the comparison show the 1st innings' figures. */
    @Test
    public void aProCareerShowsAMatchWithoutASecondInnings() {
        setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        goPro(openFromGrid());
        String matches = "Groups/" + GroupActivity.grpid + "/CompletedMatches";
        String id = (String) ((java.util.Map<?, ?>) read(matches)).keySet().iterator().next();
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child(matches + "/" + id + "/InningsDetails/2nd").removeValue();
        settle();
        home = startApp();
        GroupActivity group = openFromGrid();
        assertTrue(inner(page(group, 3), 0).containsAll(Arrays.asList("Ann", "Avg : 20.00")));
        assertEquals(Arrays.asList("# 1", "Ann", "Points : 34"), inner(page(group, 4), 1).subList(0, 3));
        ViewPlayerCareerActivity cal = career(group, "Cal");
        assertEquals("Ranking for 2024", careerRanks(cal).get(0));
        tap(cal, "Compare");
        ComparePlayerCareerActivity compare = next(cal, ComparePlayerCareerActivity.class);
        assertEquals("14.00", after(texts(compare), "Economy"));
    }

    /**
     * All-Round Records on a match scored on the scoring screen: Ann (10 runs) opened the 1st innings' batting and
     * the 2nd's bowling (1 wicket), Eve (4 runs) the 1st's bowling (no wicket) and the 2nd's batting; nobody has 100 career runs.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void allRoundRecordsListThePlayersOfEachLabel() {
        View s = openPlay(startMatch());
        ball(s, R.id.button_four, R.id.item_boundry);
        ball(s, R.id.button_six, R.id.item_boundry);
        for (int i = 0; i < 4; i++) ball(s, R.id.button_dot, 0);     // an innings ends after a whole over
        secondInnings(s);
        ball(s, R.id.button_four, R.id.item_boundry);
        out(s, "Bowled");
        newBatsman(s, "Gus");
        ball(s, R.id.button_six, R.id.item_boundry);
        ball(s, R.id.button_six, R.id.item_boundry);
        tap(s, "Save & Close Match");
        settle();
        home = startApp();
        GroupActivity group = openFromGrid();
        assertTrue(inner(page(group, 3), 6).contains("Go Pro"));

        group = goPro(group);
        View stats = page(group, 3);
        assertFalse(inner(stats, 6).contains("# 1"));
        View allRound = innerPage(stats, 6);
        List<String> ann = Arrays.asList("# 1", "Ann", "Points : -", "Ratings : -", "Inng : 1st", "Runs : 10 | Wkts : 1");
        List<String> eve = Arrays.asList("# 2", "Eve", "Points : -", "Ratings : -", "Inng : 2nd", "Runs : 4 | Wkts : 0");
        for (int label = 1; label <= 2; label++) {
            List<String> rows = records(allRound, label);
            List<String> expected = new java.util.ArrayList<String>(ann);
            if (label == 2) expected.addAll(eve);
            assertEquals(expected, rows.subList(rows.indexOf("# 1"), rows.size()));
        }
        ((SearchView) allRound.findViewById(R.id.edittext_search)).setQuery("eve", false);
        settle();
        assertFalse(shown(allRound).contains("Ann"));
        assertTrue(shown(allRound).contains("Eve"));
        assertFalse(records(allRound, 1).contains("Ann"));   // another label, the search text still shown
    }

    /** A match left live in its 2nd innings (Ann 4 in the 1st, Eve 4 not out in the 2nd): Most runs in an innings labels her row "Inng : 2nd". */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLiveSecondInningsRowIsLabelledSecond() {
        View s = openPlay(startMatch());
        ball(s, R.id.button_four, R.id.item_boundry);
        for (int i = 0; i < 5; i++) ball(s, R.id.button_dot, 0);
        secondInnings(s);
        ball(s, R.id.button_four, R.id.item_boundry);
        home = startApp();
        View stats = page(goPro(openFromGrid()), 3);
        List<String> rows = records(innerPage(stats, 0), 1);
        assertEquals(rows.toString(), "Inng : 2nd", rows.get(rows.indexOf("Eve") + 7));
        List<String> matches = shown(page(career(openFromGrid(), "Ann"), 4));
        assertTrue(matches.toString(), matches.contains("1 matches"));   // the live match, of the format picked
    }

    /**
     * Two stored matches, the first moved to 2023 in T20: with the year 2024 picked (format T20 first), no match passes
     * the filters and the records that set a limit from the top ten players' average (the career batting average and
     * strike rate, the best winning percentage) list nobody.
     */
    @Test
    public void recordsWithALimitListNobodyWhenNoMatchPassesTheFilters() {
        List<String> ids = setUpGroup("Lane Eleven", true, "Ann", "Ben", "Cal", "Dan");
        String first = "Groups/" + GroupActivity.grpid + "/CompletedMatches/" + ((java.util.Map<?, ?>) read("Groups/" + GroupActivity.grpid + "/CompletedMatches")).keySet().iterator().next();
        storeMatch(ids.get(0), ids.get(1), ids.get(2), ids.get(3));
        java.util.Map<String, Object> moved = new java.util.HashMap<String, Object>();
        moved.put(first + "/MatchFormat", "T20 (11-20 Overs)");
        moved.put(first + "/MatchStartDate", "05-Mar-2023 10:00:00 AM");
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().updateChildren(moved);
        settle();
        home = startApp();
        View stats = page(goPro(openFromGrid()), 3);
        Spinner year = stats.findViewById(R.id.spinner_year);
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        year.setSelection(1);
        settle();
        assertEquals("2024", year.getSelectedItem());
        assertFalse(records(innerPage(stats, 5), 4).contains("# 1"));
        innerPage(stats, 0);   // the pager keeps its first page's fragment from before the year was picked
        View batting = androidx.fragment.app.FragmentManager.findFragment(stats).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        assertFalse(records(batting, 2).contains("# 1"));
        assertFalse(records(batting, 3).contains("# 1"));
    }

    /**
     * An external match of one over, Lions (our four) against Tigers (3), left live in Tigers' chase: Amit's 30 off 5 balls
     * is a fastest 30, Chetan's over of the 2nd innings (2 runs, a wicket) is among the bowling figures, and Tigers' count
     * of players is no player.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLiveExternalChaseCountsOurBowlerAndNotTheOutsideSquad() {
        View s = ExternalScoringTest.openPlay(ExternalScoringTest.startMatch(1));
        for (int i = 0; i < 5; i++) ExternalScoringTest.ball(s, R.id.button_six, R.id.item_boundry);
        ExternalScoringTest.ball(s, R.id.button_dot, 0);
        ExternalScoringTest.tap(s, "Start Second Inning");
        ExternalScoringTest.yes();
        ExternalScoringTest.tap(s, "Add bowler");
        ExternalScoringTest.pick("Chetan");
        ExternalScoringTest.ball(s, R.id.button_two, R.id.item_bat);
        ExternalScoringTest.out(s, "Bowled");
        home = startApp();
        View stats = page(goPro(openFromGrid()), 3);
        assertTrue(inner(stats, 1).contains("Chetan"));
        assertTrue(records(innerPage(stats, 0), 16).contains("Amit"));   // Fastest 30's
        List<String> matches = records(innerPage(stats, 5), 1);
        assertTrue(matches.toString(), matches.containsAll(Arrays.asList("Amit", "Bala", "Chetan", "Dev")));
        assertFalse(matches.toString(), matches.contains("# 5"));
    }

    /** An external match of one over where Tigers win the toss and bat: 36 off the over; Lions' openers Amit and Bala in. */
    static View tigersBatFirst() {
        String[] lions = {"Amit", "Bala", "Chetan", "Dev"};
        View s = org.robolectric.Robolectric.buildActivity(com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity.class,
                EditGroupTest.startExternalMatch(EditGroupTest.createGroupWithPlayers("Lions", lions), lions, "Tigers", 3, 1, "Tigers")).setup().get().getWindow().getDecorView();
        idle();
        ExternalScoringTest.tap(s, "Add bowler");
        ExternalScoringTest.pick("Chetan");
        for (int i = 0; i < 6; i++) ExternalScoringTest.ball(s, R.id.button_six, R.id.item_boundry);
        ExternalScoringTest.tap(s, "Start Second Inning");
        ExternalScoringTest.yes();
        ExternalScoringTest.tap(s, "Add batsman");
        ExternalScoringTest.pick("Amit");
        ExternalScoringTest.tap(s, "Add batsman");
        ExternalScoringTest.pick("Bala");
        ExternalScoringTest.tap(s, "New over");
        return s;
    }

    /** Tigers bat first; Lions' chase is live, Amit 30 off 5 balls: each of our four has played the match, and Amit's is a fastest 30. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aLiveExternalChaseByOurSideCountsOurSquad() {
        View s = tigersBatFirst();
        for (int i = 0; i < 5; i++) ExternalScoringTest.ball(s, R.id.button_six, R.id.item_boundry);
        home = startApp();
        View stats = page(goPro(openFromGrid()), 3);
        assertTrue(records(innerPage(stats, 0), 16).contains("Amit"));   // Fastest 30's
        List<String> matches = records(innerPage(stats, 5), 1);
        assertTrue(matches.toString(), matches.containsAll(Arrays.asList("Amit", "Bala", "Chetan", "Dev")));
    }

    /** Tigers bat first, 36 off the over, and Lions make 1: Tigers win, and each of our four has a loss. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void anExternalMatchLostBattingSecondIsALossForOurSquad() {
        View s = tigersBatFirst();
        ExternalScoringTest.ball(s, R.id.button_one, R.id.item_bat);
        for (int i = 0; i < 5; i++) ExternalScoringTest.ball(s, R.id.button_dot, 0);
        assertTrue(InternalScoringTest.texts(s).toString(), InternalScoringTest.texts(s).contains("'Tigers' won by 35 runs"));
        ExternalScoringTest.tap(s, "Save & Close Match");
        EditGroupTest.wait(3);
        home = startApp();
        View stats = page(goPro(openFromGrid()), 3);
        List<String> losses = records(innerPage(stats, 5), 3);
        assertTrue(losses.toString(), losses.containsAll(Arrays.asList("Amit", "Bala", "Chetan", "Dev")));
    }
}
