/*
 * These tests check that a follower's live-match screen keeps up with a match that another screen
 * in the same process is scoring. The scoring helpers (startMatch, openPlay, ball, out, score,
 * page, next) are statically imported from ExternalScoringTest, and the group and account helpers
 * come from EditGroupTest. Each test first sets up and scores the match, keeping the scorer's view
 * in the static `scorer`, and only then calls watch to switch to the follower. It then scores more
 * balls on `scorer` and reads the same follower screen again, without rebuilding it.
 */
package com.dalnovel.streetcricketscorer;

import static com.dalnovel.streetcricketscorer.ExternalScoringTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_ExternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_InternalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** A follower watches a live match from the group's matches while its scorer, in the same process, scores it. */
public class LiveWatchTest extends AppRun {

    /** Another account follows the group, opens it from the home grid and taps the LIVE match on its Matches tab. */
    static <T extends Activity> ActivityController<T> watch(Class<T> screen) {
        // From here on the session belongs to "fan", so the match has to be set up before watch is
        // called.
        EditGroupTest.signIn("fan", "Fan");
        // GroupActivity.grpid is read as a static at call time, so it names the group of the match
        // the caller just started.
        EditGroupTest.follow(GroupActivity.grpid);
        GroupActivity group = EditGroupTest.openGroup(startApp(), "Lions");
        page(group, 1);
        tap(group.findViewById(R.id.viewpager), "LIVE");
        // Tapping LIVE only records the intent the group screen started, and building the activity
        // from getNextStartedActivity() is what opens the screen with the app's own extras.
        ActivityController<T> live = Robolectric.buildActivity(screen, shadowOf(group).getNextStartedActivity()).setup();
        idle();
        return live;
    }

    /**
     * This is static so that a test can keep scoring on the scorer's view after watch has returned
     * the follower's screen. The external helper sets it, and so does each internal test.
     */
    static View scorer;

    /** The external match of ExternalScoringTest with Amit's single scored (its scorer's screen kept in `scorer`), watched. */
    static ActivityController<LiveMatch_ExternalActivity> watchExternalMatch() {
        // The match is 2 overs, which is 12 balls. The projected-score test relies on this when it
        // counts 11 balls left after one is bowled.
        scorer = openPlay(startMatch(2));
        // The single is scored before watching, so the follower's first view already shows 1/0.
        ball(scorer, R.id.button_one, R.id.item_bat);
        return watch(LiveMatch_ExternalActivity.class);
    }

    @Test
    public void followerWatchesAnExternalMatchBallByBall() {
        LiveMatch_ExternalActivity screen = watchExternalMatch().get();
        // This is runs/wickets followed by the overs bowled, which is one legal ball (0.1).
        assertEquals("1/0 (0.1 ov) |  ", score(screen));
        String center = page(screen, 1);
        // After Amit's single the strike rotates, so Bala leads with 0 off 0. Amit follows with 1
        // off 1 (SR 100.00), then the partnership 1 (1), then bowler figures in
        // overs-maidens-runs-wickets order.
        assertTrue(center, center.startsWith("Bala|0|(0)|0|0|0.00|Amit|1|(1)|0|0|100.00|1 (1)|Over 1|0.1 - 0 - 1 - 0"));
        // The four is scored on the scorer's screen while the follower's screen is already open,
        // so the next reads show whether it updates live.
        ball(scorer, R.id.button_four, R.id.item_boundry);
        assertEquals("5/0 (0.2 ov) |  ", score(screen));
        center = page(screen, 1);
        // Bala now has 4 off 1, giving SR 400.00. The partnership becomes 5 (2) and the bowler's
        // figures 0.2 - 0 - 5 - 0.
        assertTrue(center, center.startsWith("Bala|4|(1)|1|0|400.00|Amit|1|(1)|0|0|100.00|5 (2)|Over 1|0.2 - 0 - 5 - 0") && center.contains("Over 1 to Bala, FOUR"));
    }

    @Test
    public void projectedScoreWhereTheDecimalSeparatorIsAComma() {
        scorer = openPlay(startMatch(2));
        ball(scorer, R.id.button_one, R.id.item_bat);
        Locale locale = Locale.getDefault();
        // The locale changes after scoring and before the follower's screen is built, so that
        // screen formats its decimals with a comma.
        Locale.setDefault(Locale.GERMANY);
        try {
            LiveMatch_ExternalActivity screen = watch(LiveMatch_ExternalActivity.class).get();
            // 1 run off 1 ball: 6 an over; 11 balls ("1.5") left give 1.5 * 6 + 1 = 10
            assertEquals("CRR : 6,00, Projected score : 10", ((TextView) screen.findViewById(R.id.textview_FI_crr)).getText().toString());
        } finally {
            // The JVM default locale is restored even if the assertion fails, so later tests are
            // not affected by it.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void followerWatchesAnInternalMatchBallByBall() {
        // This is the internal-match path, using a group of four of its own players, two to a
        // side.
        EditActivity edit = EditGroupTest.createGroupWithPlayers("Lions", "Ann", "Ben", "Cal", "Dan");
        LimitedInternalActivity match = Robolectric.buildActivity(LimitedInternalActivity.class,
                EditGroupTest.startMatch(edit, "Reds", new String[]{"Ann", "Ben"}, "Blues", new String[]{"Cal", "Dan"}, 2)).setup().get();
        idle();
        // The whole window of the scoring activity serves as `scorer`, so tap() and ball() can
        // reach its dialogs' triggers and buttons.
        scorer = match.getWindow().getDecorView();
        // Ann is added first and takes strike, so after her single Ben is the one listed first.
        tap(scorer, "Add batsman"); pick("Ann");
        tap(scorer, "Add batsman"); pick("Ben");
        tap(scorer, "Add bowler"); pick("Cal");
        ball(scorer, R.id.button_one, R.id.item_bat);
        // The same watch helper runs here, opening the internal live screen class instead.
        LiveMatch_InternalActivity screen = watch(LiveMatch_InternalActivity.class).get();
        assertEquals("1/0 (0.1 ov) |  ", score(screen));
        String center = page(screen, 1);
        // The layout matches the external center, except that the bowler's name (Cal) stands where
        // the external screen shows "Over 1".
        assertTrue(center, center.startsWith("Ben|0|(0)|0|0|0.00|Ann|1|(1)|0|0|100.00|1 (1)|Cal|0.1 - 0 - 1 - 0"));
        ball(scorer, R.id.button_four, R.id.item_boundry);
        assertEquals("5/0 (0.2 ov) |  ", score(screen));
        center = page(screen, 1);
        // The commentary line names bowler then batsman ("Cal to Ben, FOUR"), where the external
        // center showed "Over 1 to Bala".
        assertTrue(center, center.startsWith("Ben|4|(1)|1|0|400.00|Ann|1|(1)|0|0|100.00|5 (2)|Cal|0.2 - 0 - 5 - 0") && center.contains("Cal to Ben, FOUR"));
    }

    @Test
    public void scorecardTabDuringTheMatch() {
        LiveMatch_ExternalActivity screen = watchExternalMatch().get();
        String card = page(screen, 2);
        // Scorecard cells are joined by "|". Amit (c) has 1 off 1 and Bala (wk) 0 off 0, and both
        // are not out.
        assertTrue(card, card.contains("Lions|1/0 (0.1 ov)|Batsman|R|B|4s|6s|SR|Amit (c)|1|1|0|0|100.00|not out|Bala (wk)|0|0|0|0|0.00|not out"));
        // Bala, on strike after the single, is bowled. That counts as his first ball, hence "0|1".
        out(scorer, "Bowled");
        card = page(screen, 2);
        // The fall of wickets "1-1 (Bala, 0.2 ov)" means the first wicket fell with the score at
        // 1, after two balls.
        assertTrue(card, card.contains("Bala (wk)|0|1|0|0|") && card.contains("bowled") && card.contains("1/1 (0.2 ov)") && card.contains("1-1 (Bala, 0.2 ov)"));
    }

    @Test
    public void commentaryOversAndGraphLockedUntilPro() {
        // The controller is kept so the screen can be cycled through its lifecycle once Pro is
        // bought.
        ActivityController<LiveMatch_ExternalActivity> live = watchExternalMatch();
        LiveMatch_ExternalActivity screen = live.get();
        // Pages 3 to 5 (graph, commentary, overs) each show only "Go Pro" before the purchase.
        assertEquals("Go Pro", page(screen, 3));
        assertEquals("Go Pro", page(screen, 4));
        assertEquals("Go Pro", page(screen, 5));
        // Go Pro: PREMIUM and its payment, which the billing stand-in refuses; the test pays.
        tap(screen.findViewById(R.id.viewpager), "Go Pro");
        ProFeaturesActivity pro = next(screen, ProFeaturesActivity.class);
        pro.findViewById(R.id.LL_btn_monthly).performClick();
        idle();
        // The payment option in the plan dialog starts the payment flow.
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        EditGroupTest.wait(2);
        // The payment attempt ends in a "Payment failed" toast, so the success callback below is
        // invoked directly to complete the purchase.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed"));
        pro.onPaymentSuccess("pay_test");
        idle();
        pro.finish();
        // Stopping and restarting the follower's screen lets it check the purchase again, so the
        // pages are expected to be unlocked on return.
        live.pause().stop().restart().start().resume();
        idle();
        String commentary = page(screen, 4);
        assertTrue(commentary, commentary.contains("Full Commentary") && commentary.contains("Over 1 to Amit, 1 run"));
        // The follower picks Wickets: the list is rebuilt with no ball rows.
        ViewPager pager = screen.findViewById(R.id.viewpager);
        Spinner comm = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView().findViewById(R.id.spinner_comm);
        // A touch is dispatched first so the spinner sees a user interaction before the selection
        // changes, as a real pick would.
        comm.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        comm.setSelection(1);
        EditGroupTest.wait(2);
        commentary = page(screen, 4);
        assertTrue(commentary, commentary.contains("Wickets") && !commentary.contains("1 run"));
        // The overs page lists each over with its runs, here "Over 1|1 runs".
        assertTrue(page(screen, 5).startsWith("Over 1|1 runs"));
        // Paging to the graph is done first so its fragment's view exists before it is looked up.
        page(screen, 3);
        WebView graph = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.webview);
        assertEquals(View.VISIBLE, graph.getVisibility());
        assertEquals("file:///android_asset/www/index.html", shadowOf(graph).getLastLoadedUrl());
        // The page loaded, the match's series go to its chart script.
        shadowOf(graph).getWebViewClient().onPageFinished(graph, "file:///android_asset/www/index.html");
        assertTrue(shadowOf(graph).getLastLoadedUrl().startsWith("javascript:getRetiveData('Lions','Tigers','2','1st'"));
    }

    @Test
    public void internalMatchGraphOfATeamWithAnApostropheInItsName() {
        EditActivity edit = EditGroupTest.createGroupWithPlayers("Lions", "Ann", "Ben", "Cal", "Dan");
        // The scoring activity is built only to start the match, and no balls are scored.
        Robolectric.buildActivity(LimitedInternalActivity.class,
                EditGroupTest.startMatch(edit, "Kings' XI", new String[]{"Ann", "Ben"}, "Blues", new String[]{"Cal", "Dan"}, 2)).setup();
        idle();
        LiveMatch_InternalActivity screen = watch(LiveMatch_InternalActivity.class).get();
        page(screen, 3);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        WebView graph = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.webview);
        shadowOf(graph).getWebViewClient().onPageFinished(graph, "file:///android_asset/www/index.html");
        // The app keeps the name as "Kings' Xi", and the call quotes team names with double quotes
        // so the apostrophe does not end the JavaScript string.
        String script = shadowOf(graph).getLastLoadedUrl();
        // the name as the match keeps it, "Kings' Xi", reaches the chart whole
        assertTrue(script, script.startsWith("javascript:getRetiveData(\"Kings' Xi\",\"Blues\",'2','1st'"));
    }
}
