/*
 * Robolectric tests of a tournament as a follower sees it: the Stats and rankings tabs before and
 * after a Pro purchase, the completed match screen, and the live match screen as it follows the
 * scorer. Matches reach the database in one of two ways: TourScoringTest scores them through the
 * scorer's screens, and TournamentTest.storeMatch writes completed ones straight into it. Each
 * test then opens a screen with Robolectric and reads the texts of its pager pages through page.
 * State carries over between helper calls through statics such as TourScoringTest.tour and
 * TournamentActivity's team and tournament ids. So scoring or storing must come before a match
 * screen is opened, and goProAndReopen must run before Pro pages are read.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditMatchCenterFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Live.LiveMatchTourActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams.ViewTeamProfileActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** A tournament's stats and rankings, its completed matches and its live match, as a follower sees them. */
@Config(qualifiers = "h2000dp")
public class TourStatsTest extends AppRun {

    /** The texts of page i of the activity's pager, once shown. */
    static List<String> page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Passing false skips the smooth scroll, so the page is current at once and no animation
        // frames are left pending when the texts are read.
        pager.setCurrentItem(i, false);
        idle();
        return TourScoringTest.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView());
    }

    /** Starts scoring the tournament's match with its innings opened; the scorer's center page. */
    static View openScoring() {
        // The center fragment is found by its class on the scoring screen; later assertions show
        // Tigers 1 on strike and Lions 1 bowling, so the names are passed as the striker, the
        // other opener and the bowler.
        View c = TourScoringTest.page(TourScoringTest.startScoring(), Tour_EditMatchCenterFragment.class);
        TourScoringTest.openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        return c;
    }

    /** Opens the first match of the tournament's Matches tab. */
    static <T extends Activity> T openMatch(TournamentActivity tour, Class<T> cls) {
        return openMatchKept(tour, cls).get();
    }

    /** The same, with the match screen's controller kept. */
    static <T extends Activity> ActivityController<T> openMatchKept(TournamentActivity tour, Class<T> cls) {
        // Page 1 of the tournament screen is its Matches tab; the extra second of looper time lets
        // delayed work fill the list before its first row is read.
        page(tour, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = tour.findViewById(R.id.recycler_list);
        list.getChildAt(0).performClick();
        idle();
        // Under Robolectric the click only records the intent. Its target is checked, and then the
        // activity is built from that intent and taken through setup, so the caller gets a resumed
        // screen.
        Intent intent = shadowOf(tour).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> match = Robolectric.buildActivity(cls, intent).setup();
        // settle lets the match screen's database reads come back before the caller reads its
        // texts.
        TournamentTest.settle();
        return match;
    }

    @Test
    public void statsAndRankingsAreLockedUntilAProPurchase() {
        TourScoringTest.playMatch(TourScoringTest.startScoring()).finish();
        TournamentActivity tour = TourScoringTest.tour;
        // Without Pro, the Stats page shows the Go Pro button and the record headings but no
        // figures ("Runs :"), and the rankings page shows Go Pro and no "# 1".
        assertTrue(page(tour, 3).containsAll(Arrays.asList("Go Pro", "Most runs in tournament", "Most wickets in tournament")));
        assertTrue(!page(tour, 3).contains("Runs :") && page(tour, 4).contains("Go Pro") && !page(tour, 4).contains("# 1"));

        tour = goProAndReopen(tour);

        // Tigers 4/2 (Tigers 1: 4 off 2, out), Lions 6/0 (Lions 1: 6* off 2); Lions 1 took 2/4 in 3 balls
        String stats = String.join("|", page(tour, 3));
        // Lions 1 is not out, so no dismissal divides the runs and Avg shows 0.00; SR is 6 runs
        // over 2 balls times 100, which is 300.00.
        assertTrue(stats.contains("# 1|Lions 1|Lions|Runs :|6|Mat : 1|Inng : 1|Balls : 2|Avg : 0.00|SR : 300.00|NotOut : 1|Best : 6 *"));
        // Tigers 1 was out once, so Avg is 4 / 1 = 4.00; SR is 4 / 2 * 100 = 200.00.
        assertTrue(stats.contains("# 2|Tigers 1|Tigers|Runs :|4|Mat : 1|Inng : 1|Balls : 2|Avg : 4.00|SR : 200.00|NotOut : 0|Best : 4"));
        // Lions 1 conceded 4 runs off 3 balls: Econ is 4 * 6 / 3 = 8.00, Avg is 4 runs per 2
        // wickets = 2.00, and SR is 3 balls per 2 wickets = 1.50.
        assertTrue(stats.contains("# 1|Lions 1|Lions|Wkts :|2|Mat : 1|Inng : 1|Best : 2/4|Econ : 8.00|Avg : 2.00|SR : 1.50|Balls : 3|Runs : 4"));
        List<String> ranks = page(tour, 4);
        // The three texts starting at the first "# 1" are the rank, the player and the team line,
        // so subList takes exactly that window.
        assertEquals(Arrays.asList("# 1", "Lions 1", "Team : Lions"), ranks.subList(ranks.indexOf("# 1"), ranks.indexOf("# 1") + 3));
        assertTrue(ranks.contains("POM : 1"));
    }

    @Test
    public void openACompletedMatch() {
        TourScoringTest.playMatch(TourScoringTest.startScoring()).finish();
        ViewTourCompletedMatchActivity view = openMatch(TourScoringTest.tour, ViewTourCompletedMatchActivity.class);
        // The match had 2 overs, which is 12 balls; Lions chased in 0.2 overs, which is 2 balls,
        // leaving the 10 balls quoted in the result.
        assertTrue(texts(view).containsAll(Arrays.asList("TIGERS vs LIONS", "'Lions'  won by 2 wickets (with 10 balls remaining)")));
        assertTrue(page(view, 0).containsAll(Arrays.asList("Group Match", "Tigers opt to bat", "Lions")));
        String summary = String.join("|", page(view, 1));
        assertTrue(summary.contains("TIGERS|4/2|(0.3 ov)|Tigers 1|4 (2)") && summary.contains("LIONS|6/0|(0.2 ov)|Lions 1|6* (2)"));
        String card = String.join("|", page(view, 2));
        // The batting row reads runs 4 off 2 balls with one four and no six, at 200.00, bowled by
        // Lions 1; the bowling row reads 0.3 overs, no maiden, 4 runs, 2 wickets, economy 8.00.
        assertTrue(card.contains("Tigers 1|4|2|1|0|200.00|b Lions 1") && card.contains("Lions 1|0.3|0|4|2|8.00"));
        // Pages 3 to 5 of the completed match screen hold nothing but the Go Pro prompt until a
        // purchase.
        for (int i = 3; i <= 5; i++) assertEquals(Arrays.asList("Go Pro"), page(view, i));

        // the player points of the summary are for subscribers too
        page(view, 1);
        TourScoringTest.tap(view.getWindow().getDecorView(), "Player points");
        // next asserts that the tap started the Pro screen, so the points stay behind the same
        // purchase as the other locked pages.
        next(view, ProFeaturesActivity.class);
    }

    @Test
    public void watchALiveMatchFollowTheScorersBalls() {
        View c = openScoring();
        TourScoringTest.press(c, R.id.button_four);
        // The popup after a four or six asks how the runs came; picking the boundary item records
        // it as a boundary.
        TourScoringTest.popup(R.id.item_boundry);

        LiveMatchTourActivity live = openMatch(TourScoringTest.tour, LiveMatchTourActivity.class);
        String center = String.join("|", page(live, 1));
        // One ball faced: 4 runs, one four, no six, and SR 4 / 1 * 100 = 400.00; the bowler line
        // reads 0.1 overs, 0 maidens, 4 runs, 0 wickets.
        assertTrue(center.contains("Tigers 1|4|(1)|1|0|400.00") && center.contains("Lions 1|0.1 - 0 - 4 - 0"));

        TourScoringTest.press(c, R.id.button_six);
        TourScoringTest.popup(R.id.item_boundry);
        // The live screen is already open, so settle is needed for its listeners to receive the
        // new ball before the page is read again.
        TournamentTest.settle();
        center = String.join("|", page(live, 1));
        // After the six, Tigers 1 has 10 runs off 2 balls, a four and a six, and SR 10 / 2 * 100 =
        // 500.00.
        assertTrue(center.contains("Tigers 1|10|(2)|1|1|500.00") && center.contains("Lions 1|0.2 - 0 - 10 - 0"));
        assertTrue(center.contains("0.2|6|Lions 1 to Tigers 1, SIX"));
        for (int i = 3; i <= 5; i++) assertTrue(page(live, i).contains("Go Pro"));
    }

    @Test
    public void liveMatchTabsFollowTheBallsAfterTheScreenComesBack() {
        View c = openScoring();
        TourScoringTest.press(c, R.id.button_four);
        TourScoringTest.popup(R.id.item_boundry);
        ActivityController<LiveMatchTourActivity> controller = openMatchKept(TourScoringTest.tour, LiveMatchTourActivity.class);
        LiveMatchTourActivity live = controller.get();
        assertTrue(String.join("|", page(live, 1)).contains("Tigers 1|4|(1)|1|0|400.00"));

        // the follower leaves the screen (e.g. a player's career) and comes back, then the scorer scores a six
        controller.pause().stop().restart().start().resume();
        TournamentTest.settle();
        TourScoringTest.press(c, R.id.button_six);
        TourScoringTest.popup(R.id.item_boundry);
        TournamentTest.settle();
        String center = String.join("|", page(live, 1));
        // The shown text is passed as the failure message, so a miss prints what the center page
        // held.
        assertTrue(center, center.contains("Tigers 1|10|(2)|1|1|500.00") && center.contains("Lions 1|0.2 - 0 - 10 - 0"));
    }

    @Test
    public void liveMatchProjectedScoreWhereTheDecimalSeparatorIsAComma() {
        View c = openScoring();
        TourScoringTest.press(c, R.id.button_four);
        TourScoringTest.popup(R.id.item_boundry);
        Locale locale = Locale.getDefault();
        // The default locale is set before the screen is built, so its number formatting uses the
        // German comma separator.
        Locale.setDefault(Locale.GERMANY);
        try {
            LiveMatchTourActivity live = openMatch(TourScoringTest.tour, LiveMatchTourActivity.class);
            // 4 runs off 1 ball: 24 an over; 11 balls ("1.5") left give 1.5 * 24 + 4 = 40
            assertTrue(texts(live).toString(), texts(live).contains("CRR : 24,00\nProjected score : 40"));
        } finally {
            // The finally block restores the saved locale even when the assertion fails, so later
            // tests format numbers as before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void lowestInningsTotalsOfTheSeasonPicked() {
        TournamentActivity tour = TournamentTest.leagueWithTwoMatches();
        String tigers = TournamentActivity.getTeamId("Tigers"), lions = TournamentActivity.getTeamId("Lions");
        // a match of another season: 8/3 and 9/0
        String other = TournamentTest.storeMatch("Group Match", tigers, lions, lions, "won by 10 wickets", "8/3/2.0", "9/0/1.0");
        // storeMatch always writes Season1, so the season field is overwritten afterwards to move
        // this match into another season.
        FirebaseDatabase.getInstance().getReference().child(TourScoringTest.tourPath("CompletedMatches/" + other + "/season")).setValue("Season2");
        idle();
        // Records page 4 lists team records; the spinner is set to the lowest totals.
        View teams = recordsPage(goProAndReopen(tour), 4, "Lowest innings totals");
        // Season1, the season picked: 20, 21, 25 and 30, not the other season's 8 and 9
        RecyclerView list = teams.findViewById(R.id.recycler_ranklist);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void fastestThirtiesOfALiveAndACompletedMatch() {
        View c = openScoring();
        // Five sixes off five balls take Tigers 1 to 30 in the live match.
        for (int i = 0; i < 5; i++) {
            TourScoringTest.press(c, R.id.button_six);
            TourScoringTest.popup(R.id.item_boundry);
        }
        // a completed match where Lions 1 reached 30 off 8 balls
        String tigers = TournamentActivity.getTeamId("Tigers"), lions = TournamentActivity.getTeamId("Lions");
        String done = TournamentTest.storeMatch("Group Match", lions, tigers, lions, "won by 5 runs", "35/1/2.0", "30/2/2.0");
        // The squad list is backtick-separated, and its first entry is the player that storeMatch
        // credits with all the runs.
        String lions1 = TournamentActivity.getTeamSquadlist(lions, "Season1").split("`")[0];
        // storeMatch leaves this record empty, so the test writes one for the first innings
        // afterwards.
        FirebaseDatabase.getInstance().getReference().child(TourScoringTest.tourPath("CompletedMatches/" + done + "/InningsDetails/1st/fastest30s50s100sArr_data")).setValue(lions1 + ":30:8:3:1");
        idle();
        // Records page 0 lists batting records.
        View batting = recordsPage(goProAndReopen(TourScoringTest.tour), 0, "Fastest 30's");
        // Tigers 1 (30 off 5 balls, live) and Lions 1 (30 off 8)
        List<String> shown = TourScoringTest.texts(batting.findViewById(R.id.recycler_ranklist));
        assertTrue(shown.toString(), shown.contains("Tigers 1") && shown.contains("Lions 1"));
    }

    /** Buys the monthly Pro plan from the Stats tab, then opens the tournament again. */
    static TournamentActivity goProAndReopen(TournamentActivity tour) {
        page(tour, 3);
        tour.findViewById(R.id.btn_goPro).performClick();
        idle();
        // next asserts that Go Pro opened the Pro screen and returns it.
        ProFeaturesActivity pro = next(tour, ProFeaturesActivity.class);
        pro.findViewById(R.id.LL_btn_monthly).performClick();
        idle();
        // The monthly plan opens a dialog whose Payment button starts the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        TournamentTest.settle();
        // The success callback is invoked by the test itself, as createTournament does after
        // billing reports a failure.
        pro.onPaymentSuccess("pay_test");
        TournamentTest.settle();
        pro.finish();
        tour.finish();
        // The tournament screen is rebuilt from its own intent, so it reads the Pro state afresh;
        // the tests read the unlocked pages only from this new screen.
        tour = Robolectric.buildActivity(TournamentActivity.class, tour.getIntent()).setup().get();
        TournamentTest.settle();
        return tour;
    }

    /** Page i of the Stats tab's records, showing the record type picked. */
    static View recordsPage(TournamentActivity tour, int i, String type) {
        page(tour, 3);
        TournamentTest.settle();
        // The Stats fragment holds its own pager with the same id, so the search starts from that
        // fragment's view to reach the inner pager and not the outer one.
        ViewPager records = ((FragmentPagerAdapter) ((ViewPager) tour.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView().findViewById(R.id.viewpager);
        records.setCurrentItem(i, false);
        idle();
        // FragmentPagerAdapter.instantiateItem returns the fragment already added for that
        // position, so the view read is the one on screen.
        View view = ((Fragment) records.getAdapter().instantiateItem(records, i)).getView();
        TournamentTest.select(view.findViewById(R.id.spinner_format), type);
        return view;
    }

    @Test
    public void aCareerOpenedFromAnotherCareerThenClosed() {
        TournamentActivity tour = TournamentTest.leagueWithTwoMatches();
        TournamentTest.tab(tour, "Points");
        click(tour, "Tigers");
        ViewTeamProfileActivity team = next(tour, ViewTeamProfileActivity.class);
        TournamentTest.clickRow(team.getWindow().getDecorView(), R.id.datagrid, "Tigers 1");
        // The career screen is built from the intent the row click recorded.
        ActivityController<ViewTourPlayerCareerActivity> first = Robolectric.buildActivity(ViewTourPlayerCareerActivity.class, shadowOf(team).getNextStartedActivity()).setup();
        idle();
        // its Matches tab, a match, and from the match's summary another player's career
        page(first.get(), 3);
        // Page 3 of the career screen is its Matches tab; its first row opens a completed match.
        RecyclerView matches = ((FragmentPagerAdapter) ((ViewPager) first.get().findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView().findViewById(R.id.recycler_list);
        matches.getChildAt(0).performClick();
        idle();
        ViewTourCompletedMatchActivity match = next(first.get(), ViewTourCompletedMatchActivity.class);
        TournamentTest.settle();
        page(match, 1);
        TourScoringTest.tap(match.getWindow().getDecorView(), "Lions 1");
        // The first career screen is paused and stopped, as it would be when the second career
        // covers it.
        first.pause().stop();
        ActivityController<ViewTourPlayerCareerActivity> second = Robolectric.buildActivity(ViewTourPlayerCareerActivity.class, shadowOf(match).getNextStartedActivity()).setup();
        page(second.get(), 3);
        // back from it, then the first career is left and shown again
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        // The first career is then left and shown once more, and its texts must survive both
        // returns.
        first.pause().stop().restart().resume();
        idle();
        assertTrue(texts(first.get()).contains("Tigers 1"));
    }

    /** Stores a match whose InningsDetails/2nd is gone (Tigers 1: 30* off 10, Lions 1: 1/30 in 2 overs), a Final (the Points table counts group matches only). */
    static void storeMatchWithoutASecondInnings() {
        String tigers = TournamentActivity.getTeamId("Tigers"), lions = TournamentActivity.getTeamId("Lions");
        // The first innings is 30/1 in 2.0 overs by Tigers and the second 10/0 in 1.0 by Lions;
        // the state is Final.
        String id = TournamentTest.storeMatch("Final", tigers, lions, tigers, "won by 5 runs", "30/1/2.0", "10/0/1.0");
        // storeMatch has written both innings, so the second is removed afterwards.
        FirebaseDatabase.getInstance().getReference().child(TourScoringTest.tourPath("CompletedMatches/" + id + "/InningsDetails/2nd")).removeValue();
        idle();
    }

    @Test
    public void statsRankingsAndCareerShowAMatchWithoutASecondInnings() {
        TournamentActivity tour = TournamentTest.leagueWithTwoMatches();
        storeMatchWithoutASecondInnings();
        TournamentTest.tab(tour, "Points");
        click(tour, "Tigers");
        ViewTeamProfileActivity team = next(tour, ViewTeamProfileActivity.class);
        TournamentTest.clickRow(team.getWindow().getDecorView(), R.id.datagrid, "Tigers 1");
        ViewTourPlayerCareerActivity player = next(team, ViewTourPlayerCareerActivity.class);
        // Tigers 1: 30*, 21* and 30* (81); Tigers 1 took 2/25 and 1/20, Lions 1 1/30 twice and 0/21
        String shown = String.join(" ", texts(player));
        // storeMatch records 10 balls for each batter's innings, so three innings give Balls 30;
        // Tigers 1 bowled only in the two league matches, because the stored Final has no second
        // innings.
        assertTrue(shown, shown.contains("Inning 3 Runs 81 Balls 30 Best 30 *") && shown.contains("Inning 2 Wickets 3 Best 2/25 Econ 12.50"));
        shown = String.join(" ", page(player, 2));
        assertTrue(shown, shown.contains("Catches"));
        player.finish();
        team.finish();

        tour = goProAndReopen(tour);
        String stats = String.join("|", page(tour, 3));
        // The figures with the missing innings still rank Tigers 1 first in both runs (81) and
        // wickets (3).
        assertTrue(stats, stats.contains("# 1|Tigers 1|Tigers|Runs :|81") && stats.contains("# 1|Tigers 1|Tigers|Wkts :|3"));
        List<String> ranks = page(tour, 4);
        assertTrue(ranks.toString(), ranks.contains("# 1"));
    }

    @Test
    public void liveCareerSheetsShowAMatchWithoutASecondInnings() {
        View c = openScoring();
        TourScoringTest.press(c, R.id.button_four);
        TourScoringTest.popup(R.id.item_boundry);
        storeMatchWithoutASecondInnings();
        LiveMatchTourActivity live = openMatch(TourScoringTest.tour, LiveMatchTourActivity.class);
        page(live, 1);
        // The center page's fragment view holds the striker's and bowler's profile buttons, each
        // of which opens a sheet dialog.
        View center = ((FragmentPagerAdapter) ((ViewPager) live.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        center.findViewById(R.id.profile_striker).performClick();
        idle();
        // Tigers 1: 4 (live) and 30*
        String sheet = String.join("|", TourScoringTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The labels come first and the values follow: 2 matches, 4 live runs plus 30 stored ones
        // makes 34, and the high score is 30 not out.
        assertTrue(sheet, sheet.contains("Matches :|Runs :|HS :|Avg :|2|34|30 *"));
        center.findViewById(R.id.profile_bowler).performClick();
        idle();
        sheet = String.join("|", TourScoringTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Lions 1 bowled only in the stored Final's first innings, which gives 1 match, 1 wicket
        // and a best of 1/30.
        assertTrue(sheet, sheet.contains("Matches :|Wkts :|BBI :|Avg :|1|1|1/30"));
    }

    @Test
    public void liveGraphOfATeamWithAnApostropheInItsName() {
        View c = openScoring();
        TourScoringTest.press(c, R.id.button_four);
        TourScoringTest.popup(R.id.item_boundry);
        // The Tigers team entry is renamed to a name containing an apostrophe before the live
        // screen opens.
        FirebaseDatabase.getInstance().getReference().child(TourScoringTest.tourPath("Teams/" + TournamentActivity.getTeamId("Tigers"))).setValue("Kings' XI");
        LiveMatchTourActivity live = openMatch(TourScoringTest.tour, LiveMatchTourActivity.class);
        page(live, 3);
        WebView graph = ((FragmentPagerAdapter) ((ViewPager) live.findViewById(R.id.viewpager)).getAdapter()).getItem(3).getView().findViewById(R.id.webview);
        // Robolectric loads no page, so the page-finished callback is called directly to make the
        // graph page send its data script.
        shadowOf(graph).getWebViewClient().onPageFinished(graph, "file:///android_asset/www/index.html");
        String script = shadowOf(graph).getLastLoadedUrl();
        // The team names are passed in double quotes, so the apostrophe in Kings' XI stays inside
        // the string argument.
        assertTrue(script, script.startsWith("javascript:getRetiveData(\"Kings' XI\",\"Lions\",'2','1st'"));
    }
}
