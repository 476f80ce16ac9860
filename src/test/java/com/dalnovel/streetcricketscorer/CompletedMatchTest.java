/*
 * Builds a finished one-over match straight into the database of a group made through the screens,
 * opens it from the group's Matches list, and checks what ViewCompletedMatchActivity shows on each
 * tab, its PDF share, its player points and its editing and deletion. openMatch is the setup each
 * test calls first; it fills the static p and group, which later steps and assertions read. tab,
 * page, shown, tap and trimmed read and drive the pager's pages, which are laid out by hand before
 * their texts are collected. buyPro passes through the Pro screen and returns a freshly built
 * match screen, so tests must use its return value afterwards.
 */
package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.MatchPlayerPointsActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewSquadActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewMatchesFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A completed match: viewed from the group's matches, its Pro tabs, the scorecard's PDF, points, editing it. */
public class CompletedMatchTest extends AppRun {

    /** Lions (Aman, Bala, Chetan) bat first against Tigers (Dev, Eshan, Farhan): one over each. */
    static String[] names = {"Aman", "Bala", "Chetan", "Dev", "Eshan", "Farhan"};
    /**
     * Player ids in the order of names, filled by openMatch; p[3] is Dev's and p[5] Farhan's, the
     * ids later assertions compare against.
     */
    static String[] p = new String[6];
    /**
     * Kept so that tests can click the group's tabs again and read what it started with
     * next(group, ...).
     */
    static GroupActivity group;

    /**
     * A group made on the home screen, its six players added on the edit screen, and a 1-over match stored as
     * the scorer's save-and-close writes it (LI_EditMatchFragment.save_close_Match); opened from the Matches tab.
     */
    static ViewCompletedMatchActivity openMatch() {
        group = EditGroupTest.createGroup("Lane Eleven");
        EditActivity edit = EditGroupTest.openEditScreen(group);
        EditGroupTest.tap(edit, "Players");
        for (String name : names) EditGroupTest.addPlayer(edit, name);
        // Lets the six player writes and their listeners run, so getPlayerId can find each id by
        // name.
        EditGroupTest.wait(2);
        for (int i = 0; i < 6; i++) p[i] = GroupActivity.getPlayerId(names[i]);
        DatabaseReference g = GroupActivity.grpDatabase;
        // Short aliases keep the long strings below readable: a to f are Aman to Farhan in order.
        String a = p[0], b = p[1], c = p[2], d = p[3], e = p[4], f = p[5];
        // Every key starts with "/CompletedMatches/<new key>/", so the single updateChildren on g
        // writes the whole match at once.
        String id = g.child("CompletedMatches").push().getKey(), m = "/CompletedMatches/" + id + "/";
        // A raw Map because the values mix String and Integer.
        Map u = new HashMap();
        u.put(m + "Bat_first", "Team A");
        u.put(m + "Bat_second", "Team B");
        u.put(m + "Ground", "Park");
        u.put(m + "MatchFormat", "T10 (1-10 Overs)");
        u.put(m + "MatchStartDate", "01-Jan-2024 10:00:00 AM");
        u.put(m + "MatchEndDate", "01-Jan-2024 10:30:00 AM");
        u.put(m + "MatchType", "Internal Match");
        u.put(m + "Overs", 1);
        u.put(m + "BallsPerOver", 6);
        u.put(m + "Toss_Win", "Lions");
        u.put(m + "electedTo", "bat");
        u.put(m + "inning", "2nd");
        // Matches the innings totals below: 14 - 13 = 1 run.
        u.put(m + "Winner", "Lions");
        u.put(m + "Win_Margin", "won by 1 run");
        u.put(m + "Series", "Not now");
        u.put(m + "scorer", "localuser");
        u.put(m + "POM", "-");
        u.put(m + "MatchNumber", "T10 # 1");
        // 1st innings: Aman 1, Bala 4 0 6 1, Aman 2 off Dev: 14/0.
        String i1 = m + "InningsDetails/1st/";
        u.put(i1 + "Teamname", "Lions");
        u.put(i1 + "Captain", a);
        u.put(i1 + "Keeper", b);
        u.put(i1 + "Squad", a + "," + b + "," + c);
        // 1 + 4 + 0 + 6 + 1 + 2 = 14, the sum of the six balls in Commentry_data.
        u.put(i1 + "Score", 14);
        u.put(i1 + "Wickets", 0);
        u.put(i1 + "OversCompleted", "1.0");
        u.put(i1 + "Extras", "0,0,0,0,0");
        u.put(i1 + "LastOverRuns", 14);
        // Seven backtick-joined rows, each with 11 comma-separated columns that line up: the
        // fourth ball's column holds 0.4, Dev, Bala, 6, SIX and bndry. The fifth row uses "|"
        // between entries instead of commas.
        u.put(i1 + "Commentry_data", String.join("`",
                "-,-,-,0.1,0.2,0.3,0.4,0.5,0.6,-,-",
                "-,-,-," + d + "," + d + "," + d + "," + d + "," + d + "," + d + ",-,-",
                "-,-,-," + a + "," + b + "," + b + "," + b + "," + b + "," + a + ",-,-",
                "-,-,-,1,4,0,6,1,2,-,-",
                "-|-|-|1 run|FOUR|no run|SIX|1 run|2 runs|-|-",
                "normalStats,normalStats,normalStats,runs,bndry,runs,bndry,runs,runs,cOver,matchover",
                a + "," + b + "," + d + ",-,-,-,-,-,-,-,-"));
        // Eleven entries, one per Commentry_data column: index 9 holds the over summary under the
        // cOver column, and index 10 the match state under matchover.
        u.put(i1 + "Commentry_stats", String.join("`",
                "Aman, Right-hand bat, comes to the crease", "Bala, Right-hand bat, comes to the crease",
                "Dev, Right-arm medium, comes into the attack", "-", "-", "-", "-", "-", "-",
                "1|14|0|Lions|14/0|14.00|" + a + "|3 (2b)|" + b + "|11 (4b)|" + d + "|1.0-0-14-0|-|-",
                "Match State: Innings Break"));
        // One comma entry per batter in each row; strike rates follow runs/balls*100, so 3/2 gives
        // 150.00 and 11/4 gives 275.00.
        u.put(i1 + "battingArr_data", String.join("`", a + "," + b, "3,11", "2,4", "150.00,275.00", "0,1", "0,1",
                "not out,not out", "-,-", "-,-", "-,-", "-,-", "-,-", "-,-"));
        // The one stand: 3 + 11 = 14 runs from 2 + 4 = 6 balls.
        u.put(i1 + "pshipArr_data", String.join("`", a, b, "14", "6", "not out", "3", "11", "2", "4"));
        // Dev's over: 1.0 overs, 0 maidens, 14 runs, 0 wickets, economy 14.00.
        u.put(i1 + "bowlingArr_data", String.join("`", d, "1.0", "0", "14", "0", "14.00", "1", "1", "1", "0", "0"));
        u.put(i1 + "fastest30s50s100sArr_data", "");
        u.put(i1 + "hattrickArr_data", "");
        // 2nd innings: Dev 4 then bowled by Aman, Farhan 6 1, Eshan 0 2: 13/1, Lions win by 1 run.
        String i2 = m + "InningsDetails/2nd/";
        u.put(i2 + "Teamname", "Tigers");
        u.put(i2 + "Captain", d);
        u.put(i2 + "Keeper", e);
        u.put(i2 + "Squad", d + "," + e + "," + f);
        // 4 + 0 (the wicket) + 6 + 1 + 0 + 2 = 13, one short of 14.
        u.put(i2 + "Score", 13);
        u.put(i2 + "Wickets", 1);
        u.put(i2 + "OversCompleted", "1.0");
        u.put(i2 + "Extras", "0,0,0,0,0");
        u.put(i2 + "LastOverRuns", 13);
        // Twelve columns here: the extra "-" column after the wicket lines up with Commentry_stats
        // entry 5, where Farhan comes to the crease.
        u.put(i2 + "Commentry_data", String.join("`",
                "-,-,-,0.1,0.2,-,0.3,0.4,0.5,0.6,-,-",
                "-,-,-," + a + "," + a + ",-," + a + "," + a + "," + a + "," + a + ",-,-",
                "-,-,-," + d + "," + d + ",-," + f + "," + f + "," + e + "," + e + ",-,-",
                "-,-,-,4,W,-,6,1,0,2,-,-",
                "-|-|-|FOUR|OUT|-|SIX|1 run|no run|2 runs|-|-",
                "normalStats,normalStats,normalStats,bndry,Wkt,normalStats,bndry,runs,runs,runs,cOver,matchover",
                d + "," + e + "," + a + ",-," + d + "," + f + ",-,-,-,-,-,-"));
        u.put(i2 + "Commentry_stats", String.join("`",
                "Dev, Right-hand bat, comes to the crease", "Eshan, Right-hand bat, comes to the crease",
                "Aman, Right-arm medium, comes into the attack", "-", "-", "Farhan, Right-hand bat, comes to the crease",
                "-", "-", "-", "-",
                "1|13|1|Tigers|13/1|13.00|0.00|2|0|" + e + "|2 (2b)|" + f + "|7 (2b)|" + a + "|1.0-0-13-1|" + d + "|1.0-0-14-0",
                "Match State: 'Lions' won by 1 run"));
        // Dev 4/2 = 200.00, Eshan 2/2 = 100.00 and Farhan 7/2 = 350.00; Dev's entries name the
        // bowler a, the score 4 and the over 0.2, which the scorecard shows as "1-4 (Dev, 0.2
        // ov)".
        u.put(i2 + "battingArr_data", String.join("`", d + "," + e + "," + f, "4,2,7", "2,2,2", "200.00,100.00,350.00",
                "1,0,0", "0,0,1", "b,not out,not out", "-,-,-", "-,-,-", a + ",-,-", "1,-,-", "4,-,-", "0.2,-,-"));
        // Two stands, Dev with Eshan for 4 and Farhan with Eshan for 6 + 1 + 0 + 2 = 9, together
        // 13.
        u.put(i2 + "pshipArr_data", String.join("`", d + "," + f, e + "," + e, "4,9", "2,4", "Out,not out",
                "4,7", "0,2", "2,2", "0,2"));
        // Aman's over: 13 runs, 1 wicket, economy 13.00.
        u.put(i2 + "bowlingArr_data", String.join("`", a, "1.0", "0", "13", "1", "13.00", "2", "1", "1", "0", "0"));
        u.put(i2 + "fastest30s50s100sArr_data", "");
        u.put(i2 + "hattrickArr_data", "");
        g.updateChildren(u);
        // Gives the group's listeners time to pick up the new match before the Matches tab is
        // opened.
        EditGroupTest.wait(2);
        click(group, "Matches");
        View list = ViewMatchesFragment.recyclerMatchList;
        // The list has no size here, so it is measured and laid out by hand; without this,
        // findViewHolderForAdapterPosition(0) finds no bound row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        ViewMatchesFragment.recyclerMatchList.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The row starts the match screen from the group activity, so that is where the started
        // intent is read.
        return next(group, ViewCompletedMatchActivity.class);
    }

    /** Shows the pager's tab `index` and returns the texts of its page, laid out tall enough for every row. */
    static String tab(ViewCompletedMatchActivity view, int index) {
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(index).select();
        idle();
        // Exact 1080 x 6000 measuring lays out every row of a long page; rows never laid out would
        // be missing from shown.
        View page = page(view).getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 6000);
        idle();
        return shown(page);
    }

    static Fragment page(ViewCompletedMatchActivity view) {
        ViewPager pager = view.findViewById(R.id.viewpager);
        // Returns the fragment of the pager's current item, whose view tab measures and tests
        // search.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** The texts shown under `root`, trimmed, joined with "|". */
    static String shown(View root) {
        List<String> out = new ArrayList<String>();
        collect(root, out);
        return String.join("|", out);
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Unlike AppRun's collect, this trims each text and skips whitespace-only ones, so
        // assertions compare against clean "|"-joined texts while inner spacing such as "LIONS  vs
        // TIGERS" stays.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** Taps the row or button that holds the shown text `text`. */
    static void tap(View root, String text) {
        // The match is exact and case-sensitive, unlike AppRun.find, which ignores case.
        View view = trimmed(root, text);
        assertTrue("no " + text, view != null);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View trimmed(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // Depth-first search that skips hidden subtrees; the first match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = trimmed(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * On the Pro screen that `from` opened: PREMIUM and its payment, which the billing stand-in refuses; the
     * test pays (ProFeaturesActivity.onPaymentSuccess). The person comes back to the match, which opens again.
     */
    static ViewCompletedMatchActivity buyPro(ViewCompletedMatchActivity from) {
        ProFeaturesActivity pro = next(from, ProFeaturesActivity.class);
        // The monthly plan opens a dialog whose payment button starts the payment.
        pro.findViewById(R.id.LL_btn_monthly).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.LL_Payment).performClick();
        // Polls at most 100 times, one second each, for a toast starting "Payment failed";
        // String.valueOf turns a missing toast into "null", so the loop keeps waiting.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Payment failed"); i++) EditGroupTest.wait(1);
        // The purchase is completed by calling the success callback directly with a payment id.
        pro.onPaymentSuccess("pay_test");
        idle();
        pro.finish();
        from.finish();
        // Both screens are closed and the match screen is rebuilt from the old intent, as a person
        // returning to the match would see it.
        ViewCompletedMatchActivity view = Robolectric.buildActivity(ViewCompletedMatchActivity.class, from.getIntent()).setup().get();
        idle();
        return view;
    }

    @Test
    public void openFromTheGroupsMatches() {
        ViewCompletedMatchActivity view = openMatch();
        // The title keeps its two spaces on each side of "vs".
        assertTrue(shown(view.findViewById(R.id.customToolbar)).contains("LIONS  vs  TIGERS"));
        assertTrue(tab(view, 0).startsWith("T10 # 1|Internal Match|Lions|Lions opt to bat|1|Park"));
        assertTrue(tab(view, 1).startsWith("LIONS|14/0|(1.0 ov)|Bala|11* (4)|Aman|3* (2)|Dev|0/14 (1.0 ov)|TIGERS|13/1|(1.0 ov)|Farhan|7* (2)"));
        String card = tab(view, 2);
        assertTrue(card.contains("Lions|14/0 (1.0 ov)|Batsman|R|B|4s|6s|SR|Aman (c)|3|2|0|0|150.00|not out|Bala (wk)|11|4|1|1|275.00|not out"));
        assertTrue(card.contains("Dev|1.0|0|14|0|14.00"));
        assertTrue(card.contains("Tigers|13/1 (1.0 ov)|Batsman|R|B|4s|6s|SR|Dev (c)|4|2|1|0|200.00|b Aman|Eshan (wk)|2|2|0|0|100.00|not out|Farhan|7|2|0|1|350.00|not out"));
        // The fall of wicket reads 1-4: the first wicket at score 4, Dev out at ball 0.2.
        assertTrue(card.contains("1-4 (Dev, 0.2 ov)|Bowler|O|M|R|W|Econ|0s|WD,NB|Aman|1.0|0|13|1|13.00"));

        // The Tigers' squad, from the info tab.
        tab(view, 0);
        // Tapping the second team opens the squads screen on its second page, index 1.
        tap(page(view).getView(), "Tigers");
        ViewSquadActivity squads = next(view, ViewSquadActivity.class);
        assertEquals(1, ((ViewPager) squads.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(texts(squads).containsAll(java.util.Arrays.asList("Dev (c)", "Eshan (wk)")));
    }

    @Test
    public void aSuperOverSavedBeforeItsFirstBowlerOpens() {
        ViewCompletedMatchActivity view = openMatch();
        // The screen is closed before the write, and the write is applied before the screen is
        // rebuilt, so the new screen reads the super over when it opens.
        view.finish();
        // The super over's record as the scorer's save writes it: Tigers' openers chosen, no bowler yet (last list empty).
        GroupActivity.grpDatabase.child("CompletedMatches").child(ViewCompletedMatchActivity.MatchId).child("InningsDetails").child("2nd")
                .child("tieArr_data").setValue("Super Over`Team B`Team A`0`0`0`0`0`0`" + p[3] + "," + p[4] + "`1st,1st`0,0`0,0`not out,not out`");
        idle();
        view = Robolectric.buildActivity(ViewCompletedMatchActivity.class, view.getIntent()).setup().get();
        idle();
        // With both openers chosen but no ball bowled, the tie row shows a 0/0 score from 0 balls.
        assertEquals("0/0|(0 b)", shown(view.findViewById(R.id.LL_FI_tie)));
        assertTrue(tab(view, 1).startsWith("LIONS|14/0|(1.0 ov)"));
    }

    @Test
    public void commentaryOversAndGraphAreLockedUntilProIsBought() {
        ViewCompletedMatchActivity view = openMatch();
        // Tabs 3 to 5 show nothing but "Go Pro" until Pro is bought.
        for (int t = 3; t <= 5; t++) assertEquals("Go Pro", tab(view, t));
        tab(view, 4);
        // This button starts the Pro screen that buyPro picks up with next.
        page(view).getView().findViewById(R.id.btn_goPro).performClick();
        idle();
        view = buyPro(view);

        // Commentary runs newest first: ball 0.2's wicket comes before 0.1's four.
        assertTrue(tab(view, 4).contains("0.2|W|Aman to Dev, OUT|Dev b Aman  4(2b 1x4 0x6) SR:200.00|0.1|4|Aman to Dev, FOUR"));
        // The second over's bowler is Aman, and its batters are listed in the order they came in.
        assertEquals("Over 1|14 runs|Dev|Aman & Bala|1|4|0|6|1|2|13 runs|Aman|Dev & Farhan & Eshan|4|W|6|1|0|2", tab(view, 5));
        // The graphs' page is shown; once loaded (this host's WebView loads nothing) it is handed the overs.
        tab(view, 3);
        WebView web = page(view).getView().findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        // The page is never loaded here, so the page-finished callback is called by hand, which
        // makes the screen load its javascript call with the match figures.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:getRetiveData('Lions','Tigers','1','1st','14','13','14','13','14.00','13.00','1','','0.2 Dev OUT,4/1'"));
    }

    @Test
    public void shareTheScorecardAsAPdf() throws Exception {
        ViewCompletedMatchActivity view = openMatch();
        tab(view, 2);
        tap(page(view).getView(), "Share PDF");
        Intent share = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The file name joins MatchNumber and both team names; in the content URI the space
        // becomes %20 and "#" becomes %23.
        assertEquals("content://com.dalnovel.streetcricketscorer.provider/scorecards/T10%20%23%201_Lions_vs_Tigers.pdf", share.getExtras().get(Intent.EXTRA_STREAM).toString());
        File pdf = new File(view.getCacheDir(), "scorecards/T10 # 1_Lions_vs_Tigers.pdf");
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF cannot break the
        // startsWith and endsWith checks.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF-1.4") && text.contains("/Type /Page ") && text.endsWith("%%EOF\n"));
    }

    @Test
    public void playerPointsOfTheMatchForProOnly() {
        ViewCompletedMatchActivity view = openMatch();
        tab(view, 1);
        // Without Pro this tap opens the Pro screen, which buyPro takes over.
        tap(page(view).getView(), "Player points");
        view = buyPro(view);
        tab(view, 1);
        tap(page(view).getView(), "Player points");
        MatchPlayerPointsActivity points = next(view, MatchPlayerPointsActivity.class);
        // From the group's points structure (the web server stand-in's table), T10 values.
        assertTrue(String.join("|", texts(points)).contains("Aman|Lions|52 Points|Bala|Lions|22 Points|Farhan|Tigers|15 Points"));
        android.widget.ExpandableListAdapter list = ((android.widget.ExpandableListView) points.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        // The first player's fourth row: one wicket taken, worth 25 points.
        assertEquals("Data`Wicket taken`1`25", list.getChild(0, 3));
    }

    @Test
    public void editTheCompletedMatchThenDeleteIt() {
        ViewCompletedMatchActivity view = openMatch();
        // Closed so the group screen is in front again for its Info tab.
        view.finish();
        click(group, "Info");
        EditActivity editGroup = EditGroupTest.openEditScreen(group);
        EditGroupTest.tap(editGroup, "Edit Match");
        EditGroupTest.tap(editGroup, "Lions");
        EditCompletedMatchActivity edit = next(editGroup, EditCompletedMatchActivity.class);
        View card = edit.findViewById(R.id.expandableListView);

        // Player of the match: Aman's card, changed to Farhan.
        tap(edit.findViewById(R.id.RL_POM), "Aman");
        ListView players = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Laid out by hand so that Farhan's row exists to be tapped.
        players.layout(0, 0, 1000, 3000);
        EditGroupTest.tap(players, "Farhan");
        // Bala's innings: 15 runs; Dev's over: 18 runs and a wicket.
        card.layout(0, 0, 1080, 8000);
        tap(card, "Bala (wk)");
        Dialog batting = ShadowDialog.getLatestDialog();
        ((EditText) batting.findViewById(R.id.edit_runs)).setText("15");
        batting.findViewById(R.id.update).performClick();
        idle();
        card.layout(0, 0, 1080, 8000);
        tap(card, "Dev");
        Dialog bowling = ShadowDialog.getLatestDialog();
        ((EditText) bowling.findViewById(R.id.edit_runs)).setText("18");
        ((EditText) bowling.findViewById(R.id.edit_wkts)).setText("1");
        bowling.findViewById(R.id.update).performClick();
        idle();
        // Player of the match is now stored as Farhan's id, where it was "-".
        assertEquals(p[5], EditGroupTest.stored("Groups/" + GroupActivity.grpid + "/CompletedMatches/" + ViewCompletedMatchActivity.MatchId + "/POM"));

        // The match, viewed again.
        view = Robolectric.buildActivity(ViewCompletedMatchActivity.class, view.getIntent()).setup().get();
        idle();
        // Bala's 15 runs and Dev's 18 runs with 1 wicket now show on the summary.
        assertTrue(tab(view, 1).contains("LIONS|14/0|(1.0 ov)|Bala|15* (4)|Aman|3* (2)|Dev|1/18 (1.0 ov)"));
        assertTrue(tab(view, 1).endsWith("Farhan|Tigers|Player points"));
        // 15/4*100 = 375.00, Bala's new strike rate.
        assertTrue(tab(view, 2).contains("Bala (wk)|15|4|1|1|375.00|not out"));

        // Delete it: it leaves the database and the group's matches.
        shadowOf(edit).clickMenuItem(R.id.item_delete_match);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
        // This match was the only one, so after the delete nothing is left at CompletedMatches and
        // stored reads "null".
        assertEquals("null", EditGroupTest.stored("Groups/" + GroupActivity.grpid + "/CompletedMatches"));
        // The group's in-memory list of completed match ids drops it as well.
        assertFalse(GroupActivity.completed_arr_MatchId.contains(ViewCompletedMatchActivity.MatchId));
    }
}
