package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.Tour_EditMatchCenterFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Live.LiveMatchTourActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** A tournament's stats and rankings, its completed matches and its live match, as a follower sees them (issue 14). */
@Config(qualifiers = "h2000dp")
public class TourStatsTest extends AppRun {

    /** The texts of page i of the activity's pager, once shown. */
    static List<String> page(Activity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(i, false);
        idle();
        return TourScoringTest.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView());
    }

    /** Opens the first match of the tournament's Matches tab. */
    static <T extends Activity> T openMatch(TournamentActivity tour, Class<T> cls) {
        page(tour, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = tour.findViewById(R.id.recycler_list);
        list.getChildAt(0).performClick();
        idle();
        T match = next(tour, cls);
        TournamentTest.settle();
        return match;
    }

    @Test
    public void statsAndRankingsAreLockedUntilAProPurchase() {
        TourScoringTest.playMatch(TourScoringTest.startScoring()).finish();
        TournamentActivity tour = TourScoringTest.tour;
        assertTrue(page(tour, 3).containsAll(Arrays.asList("Go Pro", "Most runs in tournament", "Most wickets in tournament")));
        assertTrue(!page(tour, 3).contains("Runs :") && page(tour, 4).contains("Go Pro") && !page(tour, 4).contains("# 1"));

        page(tour, 3);
        tour.findViewById(R.id.btn_goPro).performClick();
        idle();
        ProFeaturesActivity pro = next(tour, ProFeaturesActivity.class);
        pro.findViewById(R.id.LL_btn_monthly).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        TournamentTest.settle();
        pro.onPaymentSuccess("pay_test");
        TournamentTest.settle();
        pro.finish();
        tour.finish();
        tour = Robolectric.buildActivity(TournamentActivity.class, tour.getIntent()).setup().get();
        TournamentTest.settle();

        // Tigers 4/2 (Tigers 1: 4 off 2, out), Lions 6/0 (Lions 1: 6* off 2); Lions 1 took 2/4 in 3 balls
        String stats = String.join("|", page(tour, 3));
        assertTrue(stats.contains("# 1|Lions 1|Lions|Runs :|6|Mat : 1|Inng : 1|Balls : 2|Avg : 0.00|SR : 300.00|NotOut : 1|Best : 6 *"));
        assertTrue(stats.contains("# 2|Tigers 1|Tigers|Runs :|4|Mat : 1|Inng : 1|Balls : 2|Avg : 4.00|SR : 200.00|NotOut : 0|Best : 4"));
        assertTrue(stats.contains("# 1|Lions 1|Lions|Wkts :|2|Mat : 1|Inng : 1|Best : 2/4|Econ : 8.00|Avg : 2.00|SR : 1.50|Balls : 3|Runs : 4"));
        List<String> ranks = page(tour, 4);
        assertEquals(Arrays.asList("# 1", "Lions 1", "Team : Lions"), ranks.subList(ranks.indexOf("# 1"), ranks.indexOf("# 1") + 3));
        assertTrue(ranks.contains("POM : 1"));
    }

    @Test
    public void openACompletedMatch() {
        TourScoringTest.playMatch(TourScoringTest.startScoring()).finish();
        ViewTourCompletedMatchActivity view = openMatch(TourScoringTest.tour, ViewTourCompletedMatchActivity.class);
        assertTrue(texts(view).containsAll(Arrays.asList("TIGERS vs LIONS", "'Lions'  won by 2 wickets (with 10 balls remaining)")));
        assertTrue(page(view, 0).containsAll(Arrays.asList("Group Match", "Tigers opt to bat", "Lions")));
        String summary = String.join("|", page(view, 1));
        assertTrue(summary.contains("TIGERS|4/2|(0.3 ov)|Tigers 1|4 (2)") && summary.contains("LIONS|6/0|(0.2 ov)|Lions 1|6* (2)"));
        String card = String.join("|", page(view, 2));
        assertTrue(card.contains("Tigers 1|4|2|1|0|200.00|b Lions 1") && card.contains("Lions 1|0.3|0|4|2|8.00"));
        for (int i = 3; i <= 5; i++) assertEquals(Arrays.asList("Go Pro"), page(view, i));

        // the player points of the summary are for subscribers too
        page(view, 1);
        TourScoringTest.tap(view.getWindow().getDecorView(), "Player points");
        next(view, ProFeaturesActivity.class);
    }

    @Test
    public void watchALiveMatchFollowTheScorersBalls() {
        EditTourMatchInningActivity inn = TourScoringTest.startScoring();
        View c = TourScoringTest.page(inn, Tour_EditMatchCenterFragment.class);
        TourScoringTest.openInnings(c, "Tigers 1", "Tigers 2", "Lions 1");
        TourScoringTest.press(c, R.id.button_four);
        TourScoringTest.popup(R.id.item_boundry);

        LiveMatchTourActivity live = openMatch(TourScoringTest.tour, LiveMatchTourActivity.class);
        String center = String.join("|", page(live, 1));
        assertTrue(center.contains("Tigers 1|4|(1)|1|0|400.00") && center.contains("Lions 1|0.1 - 0 - 4 - 0"));

        TourScoringTest.press(c, R.id.button_six);
        TourScoringTest.popup(R.id.item_boundry);
        TournamentTest.settle();
        center = String.join("|", page(live, 1));
        assertTrue(center.contains("Tigers 1|10|(2)|1|1|500.00") && center.contains("Lions 1|0.2 - 0 - 10 - 0"));
        assertTrue(center.contains("0.2|6|Lions 1 to Tigers 1, SIX"));
        for (int i = 3; i <= 5; i++) assertTrue(page(live, i).contains("Go Pro"));
    }
}
