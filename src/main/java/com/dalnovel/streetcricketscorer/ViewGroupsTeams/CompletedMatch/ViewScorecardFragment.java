/*
 * Shows a finished match's two innings as a scorecard in two forms, both read from static fields
 * of ViewCompletedMatchActivity: an expandable list whose groups hold backtick-separated row
 * strings, and a bundled HTML page in a WebView that receives the same figures through one
 * JavaScript call. onCreateView finds the views, loads the page, wires the share buttons and
 * builds the list rows; a pull-to-refresh rebuilds the list and reloads the page.
 * fill_Show_InningsData makes the list rows, while loadWeb loads the page and, once it has
 * finished loading, sendMatchData passes it 60 quoted arguments built by jsArg. A side that is the
 * literal "External Team" takes its own path, showing player IDs in place of looked-up names.
 * sharePdf prints the WebView to a PDF in the cache and offers it through a send intent.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnovel.streetcricketscorer.Adapters.CustomExpandableScorecardAdapter1;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.webviewtopdf.PdfView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewScorecardFragment extends Fragment {

    /**
     * Public and static, so it is shared by every instance of this fragment and reassigned on each
     * onCreateView; it formats strike rates with exactly two decimals.
     */
    public static DecimalFormat df;
    /**
     * Built once in onCreateView over expandableListTitle and expandableListDetail;
     * fill_Show_InningsData calls notifyDataSetChanged on it after refilling them.
     */
    CustomExpandableScorecardAdapter1 BAdapter;
    /**
     * Made with new rather than started through an Intent, and used only to call its instance
     * helpers (getOut_description, getOurOutDescription, getFormated_teamname); all match figures
     * are read from static fields of its class.
     */
    public ViewCompletedMatchActivity actView;
    public GroupActivity navAct;
    ImageView imgbtn_print;
    LinearLayout LL_sharePdf;
    SwipeRefreshLayout mySwipeRefreshLayout ;
    /**
     * Maps each group title (team plus score) to that innings' row strings; cleared and refilled
     * in place by fill_Show_InningsData, never reassigned, so it stays the map handed to the
     * adapter.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in display order, first innings at index 0 and second at index 1; the same keys
     * as expandableListDetail.
     */
    List<String> expandableListTitle;
    ExpandableListView exp_list;
    /**
     * Displays the bundled scorecard page and is also the view handed to PdfView.createWebPrintJob
     * in sharePdf.
     */
    WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_li__scorecard, container, false);

        // Fresh helper instance, replaced again at the start of every fill_Show_InningsData.
        actView = new ViewCompletedMatchActivity();
        navAct = new GroupActivity();
        exp_list = (ExpandableListView) v.findViewById(R.id.expandableListView);
        webview = (WebView) v.findViewById(R.id.webview);
        LL_sharePdf = (LinearLayout) v.findViewById(R.id.LL_sharePdf);
        mySwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        imgbtn_print = (ImageView) v.findViewById(R.id.imgbtn_print);


        // Setting both minimum and maximum fraction digits to 2 forces two decimals whatever the
        // pattern says, so 50 formats as "50.00" and 138.888… as "138.89".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Created empty here and passed to the adapter on the next lines; fill_Show_InningsData
        // fills them later in this method.
        expandableListDetail = new HashMap<>();
        expandableListTitle = new ArrayList<>();
        // The adapter gets the title list and detail map objects themselves, which is why later
        // code clears and refills them instead of creating new ones.
        BAdapter = new CustomExpandableScorecardAdapter1(getActivity(), this.expandableListTitle, this.expandableListDetail, "Team");
        exp_list.setAdapter(BAdapter);

        // JavaScript must be on both for the page's own script and for the "javascript:" URL that
        // sendMatchData loads to deliver the data.
        webview.getSettings().setJavaScriptEnabled(true);
        // Loading the page first starts its asynchronous load; its data arrives later through
        // onPageFinished, independent of the list rows built after the listeners are attached.
        loadWeb();
        createWebPagePrint_clicked();
        fill_Show_InningsData();

        // set refesher listener ( pull to refresh)
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-to-refresh rebuilds the list from the current static fields, which also stops
            // the spinner, then reloads the page so onPageFinished sends the data again.
            @Override
            public void onRefresh() {
                fill_Show_InningsData();
                loadWeb();
            }
        });

        return v;
    }




    /**
     * Rebuilds both list groups from the static match fields. Each row is one backtick-separated
     * string whose first token names the section ("Batting" or "Bowling") and second the row kind
     * (Header, Data, Extras, Total, Yet to bat, Fall of wickets); the remaining tokens are fields.
     * A backtick inside any value would split it into an extra field. All FI_ and SI_ per-player
     * lists are read by the same index, so each must be at least as long as the PID list it is
     * paired with.
     */
    public void fill_Show_InningsData(){

        actView = new ViewCompletedMatchActivity();
        // Clearing first keeps a refresh from appending a second copy of every group and row.
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> group1, group2;
        group1 = new ArrayList<>();
        group2 = new ArrayList<>();

        /* add headder for BatFirst Team */
        String TN = "Batting`Header`"+ViewCompletedMatchActivity.BatFirst;
        // Group 1 opens with the batting header carrying the side that batted first.
        group1.add(TN);

        /* first inning team for Batsmen */
        for (int i = 0; i < ViewCompletedMatchActivity.FI_BattingPID_arrList.size(); i++) {
            // For the external side no names or batting figures are built; the row uses the raw
            // player ID and the fall-of-wicket score and over in place of runs and balls.
            if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {
                // Dismissal text for the external side always comes from the four-argument helper,
                // using the bowler and both fielder entries at the same index.
                String outdescription = actView.getOut_description(
                        ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byFielder_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byFielder2_arrList.get(i)
                );
                String PID = ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i);
                // External data row has five fields after "Batting`Data": team, ID, fall score,
                // fall over, dismissal.
                String firstline = "Batting`Data`"+
                                   ViewCompletedMatchActivity.BatFirst+"`"+
                                   PID+"`"+
                                   ViewCompletedMatchActivity.FI_FallAtScore_arrList.get(i)+"`"+
                                   ViewCompletedMatchActivity.FI_FallAtOver_arrList.get(i)+"`"+
                                   outdescription;
                group1.add(firstline);

            } else {

                // For the group's own side the dismissal helper depends on MatchType: an "Internal
                // Match" uses the full four-argument description, any other type uses
                // getOurOutDescription with the out details alone.
                String outdescription = "";
                if (ViewCompletedMatchActivity.MatchType.equals("Internal Match")) {
                    outdescription = actView.getOut_description(
                            ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byFielder_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                } else {
                    outdescription = actView.getOurOutDescription( ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i) );
                }
                // getShortName is given 18 for batting rows, against 12 for yet-to-bat and
                // fall-of-wicket names and 15 for bowlers.
                String Batsmen_name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i));
                String Batsmen_name_formated = ViewCompletedMatchActivity.getShortName(Batsmen_name, 18);
                // The two checks are independent, so a player who is both captain and keeper gets
                // " (c) (wk)".
                if (ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.FI_Captain)) {
                    Batsmen_name_formated += " (c)";
                }
                if (ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.FI_keeper)) {
                    Batsmen_name_formated += " (wk)";
                }



                // Runs and balls faced are stored as strings; both are parsed here only for the
                // strike rate, so a non-integer value throws NumberFormatException and stops the
                // whole rebuild.
                int runs = Integer.parseInt(ViewCompletedMatchActivity.FI_BatsmenRuns_arrList.get(i));
                int ballsf = Integer.parseInt(ViewCompletedMatchActivity.FI_BatsmenBallsF_arrList.get(i));
                String BS_runs = ViewCompletedMatchActivity.FI_BatsmenRuns_arrList.get(i);
                String BS_runs_fours = ViewCompletedMatchActivity.FI_Batsmen4s_arrList.get(i);
                String BS_runs_sixes = ViewCompletedMatchActivity.FI_Batsmen6s_arrList.get(i);
                String BS_SR = "0.00";
                // The ballsf check avoids dividing by zero and leaves "0.00". Example: 25 runs off
                // 18 balls gives 2500 / 18 = 138.888…, formatted "138.89"; the cast to float keeps
                // the fraction the integer division would drop.
                if (ballsf > 0) {
                    BS_SR = df.format((float) (runs * 100) / ballsf);
                }
                String BID = ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i);

                // Own-side data row has nine fields after "Batting`Data": team, ID, formatted
                // name, runs, balls, fours, sixes, strike rate, dismissal.
                String firstline = "Batting`Data`"+
                                   ViewCompletedMatchActivity.BatFirst+"`"+
                                   BID+"`"+
                                   Batsmen_name_formated+"`"+
                                   BS_runs+"`"+
                                   ViewCompletedMatchActivity.FI_BatsmenBallsF_arrList.get(i)+"`"+
                                   BS_runs_fours+"`"+
                                   BS_runs_sixes+"`"+
                                   BS_SR+"`"+
                                   outdescription;
                group1.add(firstline);
            }
        }

        /* first inning extras and total score*/
        int extraScore = ViewCompletedMatchActivity.FI_Bye +
                         ViewCompletedMatchActivity.FI_LegBye +
                         ViewCompletedMatchActivity.FI_Wide +
                         ViewCompletedMatchActivity.FI_NoBall +
                         ViewCompletedMatchActivity.FI_Penalty;
        // Extras are byes, leg byes, wides, no-balls and penalties summed; for b 1, lb 2, w 3, nb
        // 0, p 0 the row becomes "Batting`Extras`6`b 1, lb 2, w 3, nb 0, p 0".
        String extrasDetail = "b " + ViewCompletedMatchActivity.FI_Bye + ", lb " + ViewCompletedMatchActivity.FI_LegBye + ", w " + ViewCompletedMatchActivity.FI_Wide + ", nb " + ViewCompletedMatchActivity.FI_NoBall + ", p " + ViewCompletedMatchActivity.FI_Penalty;
        String currChildData = "Batting`Extras`"+extraScore+"`"+extrasDetail;
        group1.add(currChildData);

        // Score as runs/wickets, e.g. 120 runs for 5 wickets gives "120/5"; the bare value is
        // reused below for the group title.
        String score = ViewCompletedMatchActivity.FI_score + "/" + ViewCompletedMatchActivity.FI_Wickets;
        // The backtick before "CRR" makes the run rate its own field, so the Total row has two
        // fields: "120/5 (15.2 ov)" and "CRR" followed by getCRR's result.
        String CC_score = score + " (" + ViewCompletedMatchActivity.FI_overs + " ov)`CRR " + ViewCompletedMatchActivity.getCRR(ViewCompletedMatchActivity.FI_score, ViewCompletedMatchActivity.FI_overs);
        currChildData = "Batting`Total`"+CC_score;
        group1.add(currChildData);


        /* first inning team for YetToBat Players*/
        ArrayList<String> ytb = new ArrayList<>();
        // The external side has no squad list, so yet-to-bat names are made as "Batsmen_" plus a
        // number up to ext_plCount.
        if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {
            // Numbering starts one past the number who batted. Example: 7 batted and ext_plCount
            // is 11, so j runs 8 to 11 and adds Batsmen_8 to Batsmen_11; if ext_plCount is 7 or
            // less the loop does not run.
            for (int j = (ViewCompletedMatchActivity.FI_BattingPID_arrList.size() + 1); j <= ViewCompletedMatchActivity.ext_plCount; j++) {
                String a = "Batsmen_" + j;
                int ir = ViewCompletedMatchActivity.FI_BattingPID_arrList.indexOf(a);
                if (ir == -1) {
                    ytb.add(a);
                }
            }
            // An empty list is shown as a single "-" so the row always has a value to display.
            if (ytb.size() == 0) {
                ytb.add("-");
            }
            currChildData = "Batting`Yet to bat`"+TextUtils.join(", ", ytb);
            group1.add(currChildData);

        } else {

            // Own side: every squad ID that never appears in the batting PID list is treated as
            // yet to bat, in squad order.
            for (int j = 0; j < ViewCompletedMatchActivity.FI_squad.size(); j++) {
                int p = ViewCompletedMatchActivity.FI_BattingPID_arrList.indexOf(ViewCompletedMatchActivity.FI_squad.get(j));
                if (p == -1) {
                    String yetToBatName = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_squad.get(j));
                    // Captain and keeper tags are added after shortening, so they are never cut
                    // off.
                    String yettoBatName_formated = ViewCompletedMatchActivity.getShortName(yetToBatName, 12);
                    if (ViewCompletedMatchActivity.FI_squad.get(j).equals(ViewCompletedMatchActivity.FI_Captain)) {
                        yettoBatName_formated += " (c)";
                    }
                    if (ViewCompletedMatchActivity.FI_squad.get(j).equals(ViewCompletedMatchActivity.FI_keeper)) {
                        yettoBatName_formated += " (wk)";
                    }
                    ytb.add(yettoBatName_formated);
                }
            }
            if (ytb.size() == 0) {
                ytb.add("-");
            }
            currChildData = "Batting`Yet to bat`"+TextUtils.join(", ", ytb);
            group1.add(currChildData);


            /* first inning team for FallOfwickets*/
            ArrayList<String> fow;
            fow = new ArrayList<>();
            // Fall of wickets is built only for the group's own side; the external branch above
            // adds no such row. Wickets are walked in order from 1 to FI_Wickets.
            for (int k = 1; k <= ViewCompletedMatchActivity.FI_Wickets; k++) {
                // Wicket numbers are stored as strings, so k is turned into a String first;
                // indexOf with an int would box to Integer and never match. The index q found is
                // then used on the batting PID, fall score and fall over lists.
                int q = ViewCompletedMatchActivity.FI_WicketNo_arrList.indexOf("" + k);
                if (q > -1) {
                    String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BattingPID_arrList.get(q));
                    name = ViewCompletedMatchActivity.getShortName(name, 12);
                    // Example entry: third wicket at 45 in over 6.2 gives "3-45 (Name, 6.2 ov)"; a
                    // wicket number with no match in the list is skipped.
                    fow.add(k + "-" + ViewCompletedMatchActivity.FI_FallAtScore_arrList.get(q) + " (" + name + ", " + ViewCompletedMatchActivity.FI_FallAtOver_arrList.get(q) + " ov)");
                }
            }

            if (fow.size() == 0) {
                // With no wickets the row carries the marker text "noWicketsFallen" instead of an
                // empty field.
                fow.add("noWicketsFallen");
            }
            currChildData = "Batting`Fall of wickets`"+TextUtils.join(", ", fow);
            group1.add(currChildData);

        }


        /* first inning team for Bowling Players*/
        currChildData = "Bowling`Header";
        // The bowling section follows in the same group, since the bowlers of an innings are
        // listed with that innings' batting.
        group1.add(currChildData);

        // First-innings bowlers come from the side batting second, so both the external check and
        // the team field use BatSecond.
        for (int i = 0; i < ViewCompletedMatchActivity.FI_BowlingPID_arrList.size(); i++) {
            if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {
                // External bowler row: team, ID and ten figures (overs, maidens, runs, wickets,
                // economy, dots, fours, sixes, wides, no-balls), twelve fields in all.
                currChildData = "Bowling`Data`"+
                                ViewCompletedMatchActivity.BatSecond+"`"+
                                ViewCompletedMatchActivity.FI_BowlingPID_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerOvers_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerMaiden_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerRuns_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerWickets_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerEconomy_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerDot_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_Bowler4s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_Bowler6s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerExtrasWide_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerExtrasNoBall_arrList.get(i);
                group1.add(currChildData);

            } else {

                // Own-side bowler rows add the looked-up name after the ID, giving thirteen
                // fields.
                String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BowlingPID_arrList.get(i));
                name = ViewCompletedMatchActivity.getShortName(name, 15);
                currChildData = "Bowling`Data`"+
                                ViewCompletedMatchActivity.BatSecond+"`"+
                                ViewCompletedMatchActivity.FI_BowlingPID_arrList.get(i)+"`"+
                                name+"`"+
                                ViewCompletedMatchActivity.FI_BowlerOvers_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerMaiden_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerRuns_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerWickets_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerEconomy_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerDot_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_Bowler4s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_Bowler6s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerExtrasWide_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.FI_BowlerExtrasNoBall_arrList.get(i);
                group1.add(currChildData);
            }
        }


        // The group title uses the score and overs without the run rate.
        String titleScore = score + " (" + ViewCompletedMatchActivity.FI_overs + " ov)";
        // The title string is both the map key and the list entry; if both innings produced the
        // same title, the second put would replace group1 in the map while the title list held two
        // equal entries.
        expandableListDetail.put(actView.getFormated_teamname("BatFirst") + ":" + titleScore, group1);
        expandableListTitle.add(actView.getFormated_teamname("BatFirst") + ":" + titleScore);

        /* add headder for BatSecond Team */
        currChildData = "Batting`Header`"+ViewCompletedMatchActivity.BatSecond;
        // Group 2 follows the same row order as group 1, with the sides swapped.
        group2.add(currChildData);

        /* second inning team for Batsmen Players*/
        for (int i = 0; i < ViewCompletedMatchActivity.SI_BattingPID_arrList.size(); i++) {

            // Same external-side layout as the first innings, read from the SI_ lists.
            if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {
                String outdescription = actView.getOut_description(
                        ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byBowler_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byFielder_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byFielder2_arrList.get(i)
                );
                String PID = ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i);
                currChildData = "Batting`Data`"+
                                ViewCompletedMatchActivity.BatSecond+"`"+
                                PID+"`"+
                                ViewCompletedMatchActivity.SI_FallAtScore_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_FallAtOver_arrList.get(i)+"`"+
                                outdescription;
                group2.add(currChildData);

            } else {

                String outdescription = "";
                if (ViewCompletedMatchActivity.MatchType.equals("Internal Match")) {
                    outdescription = actView.getOut_description(
                            ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byBowler_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byFielder_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byFielder2_arrList.get(i));
                } else {
                    outdescription = actView.getOurOutDescription( ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i) );
                }
                String Batsmen_name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i));
                String Batsmen_name_formated = ViewCompletedMatchActivity.getShortName(Batsmen_name, 18);
                if (ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.SI_Captain)) {
                    Batsmen_name_formated += " (c)";
                }
                if (ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.SI_keeper)) {
                    Batsmen_name_formated += " (wk)";
                }


                int runs = Integer.parseInt(ViewCompletedMatchActivity.SI_BatsmenRuns_arrList.get(i));
                int ballsf = Integer.parseInt(ViewCompletedMatchActivity.SI_BatsmenBallsF_arrList.get(i));
                String BS_runs = ViewCompletedMatchActivity.SI_BatsmenRuns_arrList.get(i);
                String BS_runs_fours = ViewCompletedMatchActivity.SI_Batsmen4s_arrList.get(i);
                String BS_runs_sixes = ViewCompletedMatchActivity.SI_Batsmen6s_arrList.get(i);
                String BS_SR = "0.00";
                if (ballsf > 0) {
                    BS_SR = df.format((float) (runs * 100) / ballsf);
                }
                String BID = ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i);
                currChildData = "Batting`Data`"+
                                ViewCompletedMatchActivity.BatSecond+"`"+
                                BID+"`"+
                                Batsmen_name_formated+"`"+
                                BS_runs+"`"+
                                ViewCompletedMatchActivity.SI_BatsmenBallsF_arrList.get(i)+"`"+
                                BS_runs_fours+"`"+
                                BS_runs_sixes+"`"+
                                BS_SR+"`"+
                                outdescription;
                group2.add(currChildData);
            }
        }

        /* second inning extras*/
        extraScore = ViewCompletedMatchActivity.SI_Bye + ViewCompletedMatchActivity.SI_LegBye + ViewCompletedMatchActivity.SI_Wide + ViewCompletedMatchActivity.SI_NoBall + ViewCompletedMatchActivity.SI_Penalty;
        // Second-innings extras reuse the same variables and the same format as the first innings.
        extrasDetail = "b " + ViewCompletedMatchActivity.SI_Bye + ", lb " + ViewCompletedMatchActivity.SI_LegBye + ", w " + ViewCompletedMatchActivity.SI_Wide + ", nb " + ViewCompletedMatchActivity.SI_NoBall + ", p " + ViewCompletedMatchActivity.SI_Penalty;
        currChildData = "Batting`Extras`"+extraScore+"`"+extrasDetail;
        group2.add(currChildData);

        /* second inning total score*/
        score = ViewCompletedMatchActivity.SI_score + "/" + ViewCompletedMatchActivity.SI_Wickets;
        // Same two-field Total row as the first innings, from SI_score, SI_Wickets and SI_overs.
        CC_score = score + " (" + ViewCompletedMatchActivity.SI_overs + " ov)`CRR " + ViewCompletedMatchActivity.getCRR(ViewCompletedMatchActivity.SI_score, ViewCompletedMatchActivity.SI_overs);
        currChildData = "Batting`Total`"+CC_score;
        group2.add(currChildData);


        /* second inning team for YetToBat Players*/
        Log.d("ext_plCount", ViewCompletedMatchActivity.ext_plCount + "");
        // A new list is needed because the first-innings names are still in ytb; reusing it would
        // prefix them to this innings' yet-to-bat row.
        ytb = new ArrayList<>();
        // Same numbering rule as the first innings, but compared against the second-innings
        // batting IDs.
        if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {
            for (int j = (ViewCompletedMatchActivity.SI_BattingPID_arrList.size() + 1); j <= ViewCompletedMatchActivity.ext_plCount; j++) {
                String a = "Batsmen_" + j;
                int ir = ViewCompletedMatchActivity.SI_BattingPID_arrList.indexOf(a);
                if (ir == -1) {
                    ytb.add(a);
                }
            }
            if (ytb.size() == 0) {
                ytb.add("-");
            }
            currChildData = "Batting`Yet to bat`"+TextUtils.join(", ", ytb);
            group2.add(currChildData);

        } else {

            for (int j = 0; j < ViewCompletedMatchActivity.SI_squad.size(); j++) {
                int p = ViewCompletedMatchActivity.SI_BattingPID_arrList.indexOf(ViewCompletedMatchActivity.SI_squad.get(j));
                if (p == -1) {
                    String yetToBatName = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_squad.get(j));
                    String yettoBatName_formated = ViewCompletedMatchActivity.getShortName(yetToBatName, 12);
                    if (ViewCompletedMatchActivity.SI_squad.get(j).equals(ViewCompletedMatchActivity.SI_Captain)) {
                        yettoBatName_formated += " (c)";
                    }
                    if (ViewCompletedMatchActivity.SI_squad.get(j).equals(ViewCompletedMatchActivity.SI_keeper)) {
                        yettoBatName_formated += " (wk)";
                    }
                    ytb.add(yettoBatName_formated);
                }
            }
            if (ytb.size() == 0) {
                ytb.add("-");
            }
            currChildData = "Batting`Yet to bat`"+TextUtils.join(", ", ytb);
            group2.add(currChildData);


            /* second inning team for FallOfwickets*/
            ArrayList<String> fow = new ArrayList<>();
            // Wickets 1 to SI_Wickets are looked up in SI_WicketNo_arrList as strings, as for the
            // first innings.
            for (int k = 1; k <= ViewCompletedMatchActivity.SI_Wickets; k++) {
                int q = ViewCompletedMatchActivity.SI_WicketNo_arrList.indexOf("" + k);
                if (q > -1) {
                    String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BattingPID_arrList.get(q));
                    name = ViewCompletedMatchActivity.getShortName(name, 12);
                    fow.add(k + "-" + ViewCompletedMatchActivity.SI_FallAtScore_arrList.get(q) + " (" + name + ", " + ViewCompletedMatchActivity.SI_FallAtOver_arrList.get(q) + " ov)");
                }
            }

            if (fow.size() == 0) {
                // Same "noWicketsFallen" marker when no wicket entry is found.
                fow.add("noWicketsFallen");
            }
            currChildData = "Batting`Fall of wickets`"+TextUtils.join(", ", fow);
            group2.add(currChildData);

        }


        /* second inning team for Bowling Players*/
        currChildData = "Bowling`Header";
        group2.add(currChildData);

        // Second-innings bowlers belong to the side that batted first, so BatFirst drives both the
        // external check and the team field.
        for (int i = 0; i < ViewCompletedMatchActivity.SI_BowlingPID_arrList.size(); i++) {
            if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {
                currChildData = "Bowling`Data`"+
                                ViewCompletedMatchActivity.BatFirst+"`"+
                                ViewCompletedMatchActivity.SI_BowlingPID_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerOvers_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerMaiden_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerRuns_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerWickets_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerEconomy_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerDot_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_Bowler4s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_Bowler6s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerExtrasWide_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerExtrasNoBall_arrList.get(i);
                group2.add(currChildData);

            } else {

                String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BowlingPID_arrList.get(i));
                name = ViewCompletedMatchActivity.getShortName(name, 15);
                // Own-side bowler row with name, thirteen fields as in the first innings.
                currChildData = "Bowling`Data`"+
                                ViewCompletedMatchActivity.BatFirst+"`"+
                                ViewCompletedMatchActivity.SI_BowlingPID_arrList.get(i)+"`"+
                                name+"`"+
                                ViewCompletedMatchActivity.SI_BowlerOvers_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerMaiden_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerRuns_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerWickets_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerEconomy_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerDot_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_Bowler4s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_Bowler6s_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerExtrasWide_arrList.get(i)+"`"+
                                ViewCompletedMatchActivity.SI_BowlerExtrasNoBall_arrList.get(i);
                group2.add(currChildData);
            }
        }


        titleScore = score + " (" + ViewCompletedMatchActivity.SI_overs + " ov)";
        // Second group stored under its own title; insertion order puts it at index 1.
        expandableListDetail.put(actView.getFormated_teamname("BatSecond") + ":" + titleScore, group2);
        expandableListTitle.add(actView.getFormated_teamname("BatSecond") + ":" + titleScore);


        // Tells the adapter its title list and map have changed so the list redraws.
        BAdapter.notifyDataSetChanged();
        // Both groups are opened after each rebuild; indices 0 and 1 always exist because exactly
        // two titles were just added.
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);
        // Stops the pull-to-refresh spinner; also called on the first build, where no refresh is
        // running.
        mySwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Loads the bundled scorecard page and arranges for sendMatchData to push the match figures
     * into it once loading ends; called on creation and on each refresh.
     */
    public void loadWeb(){
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        // Page from the app's assets folder under www; it must define the getRetiveData function
        // that sendMatchData calls.
        webview.loadUrl("file:///android_asset/www/scorecard.html");
        webview.getSettings().setBuiltInZoomControls(true);
        // Asks for the smallest starting zoom, so with overview mode and a wide viewport the page
        // opens zoomed out to its full width; built-in zoom controls let the user zoom in.
        webview.setInitialScale(1);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);

        // Data is sent from onPageFinished because the page's function only exists once the page
        // has loaded; calling sendMatchData earlier would target a function that is not yet
        // defined.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String Url) {
                sendMatchData();
            }
        });
    }

    /**
     * Gathers both innings into parallel lists and calls the page's getRetiveData with them.
     * Unlike the list rows, names here are not always shortened, batting and bowling columns go as
     * separate lists joined by backticks, and bowler fours and sixes are not sent.
     */
    public void sendMatchData(){

        String matchType = ViewCompletedMatchActivity.MatchType;
        String matchFormat = ViewCompletedMatchActivity.MatchFormat;
        String toss = ViewCompletedMatchActivity.TossWinTeam + " opt to " + ViewCompletedMatchActivity.toss_optTo;

        String result;
        // A Winner of "-" means the margin text is shown alone.
        if (ViewCompletedMatchActivity.Winner.equals("-")) {
            result = ViewCompletedMatchActivity.WinMargin;
        }else{
            // For a tie the margin and winner are combined, e.g. "Match Tied. Tie Winner is X.";
            // any other result becomes winner, two spaces, then the margin.
            if(ViewCompletedMatchActivity.WinMargin.equals("Match Tied")){
                result = ViewCompletedMatchActivity.WinMargin + ". Tie Winner is " + ViewCompletedMatchActivity.Winner + ".";
            }else{
                result = ViewCompletedMatchActivity.Winner + "  " + ViewCompletedMatchActivity.WinMargin;
            }
        }

        // Full looked-up names are sent for both squads, without getShortName or captain and
        // keeper tags, later joined with a bare comma.
        ArrayList<String> FI_newSquadArr = new ArrayList<>();
        for (int i = 0; i < ViewCompletedMatchActivity.FI_squad.size(); i++) {
            String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_squad.get(i));
            FI_newSquadArr.add(name);
        }

        ArrayList<String> SI_newSquadArr = new ArrayList<>();
        for (int i = 0; i < ViewCompletedMatchActivity.SI_squad.size(); i++) {
            String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_squad.get(i));
            SI_newSquadArr.add(name);
        }

        // The same formatted team names that title the list groups.
        String FI_Team = actView.getFormated_teamname("BatFirst");
        String SI_Team = actView.getFormated_teamname("BatSecond");
        // Same extras sum as the list, but the detail string is wrapped in parentheses here, e.g.
        // "(b 1, lb 2, w 3, nb 0, p 0)".
        int FI_Total_Extras = ViewCompletedMatchActivity.FI_Bye + ViewCompletedMatchActivity.FI_LegBye + ViewCompletedMatchActivity.FI_Wide + ViewCompletedMatchActivity.FI_NoBall + ViewCompletedMatchActivity.FI_Penalty;
        String ExtrasDetail = "(b " + ViewCompletedMatchActivity.FI_Bye + ", lb " + ViewCompletedMatchActivity.FI_LegBye + ", w " + ViewCompletedMatchActivity.FI_Wide + ", nb " + ViewCompletedMatchActivity.FI_NoBall + ", p " + ViewCompletedMatchActivity.FI_Penalty + ")";

        ArrayList<String> FI_Batsmen = new ArrayList<>();
        ArrayList<String> FI_Batsmen_Runs = new ArrayList<>();
        ArrayList<String> FI_Batsmen_Balls = new ArrayList<>();
        ArrayList<String> FI_Batsmen_4s = new ArrayList<>();
        ArrayList<String> FI_Batsmen_6s = new ArrayList<>();
        ArrayList<String> FI_Batsmen_SR = new ArrayList<>();
        ArrayList<String> FI_Batsmen_Dismisal = new ArrayList<>();
        // The seven batting lists grow together by one entry per batter, so entry i of each
        // describes the same player for the page.
        for (int i = 0; i < ViewCompletedMatchActivity.FI_BattingPID_arrList.size(); i++) {
            if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {
                String outdescription = actView.getOut_description(
                        ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byFielder_arrList.get(i),
                        ViewCompletedMatchActivity.FI_BatsmenOut_byFielder2_arrList.get(i)
                );
                // For the external side the ID stands in for the name, and the runs and balls
                // columns carry the fall score and fall over, mirroring the list rows.
                FI_Batsmen.add(ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i));
                FI_Batsmen_Runs.add(ViewCompletedMatchActivity.FI_FallAtScore_arrList.get(i));
                FI_Batsmen_Balls.add(ViewCompletedMatchActivity.FI_FallAtOver_arrList.get(i));
                // Fours, sixes and strike rate are not recorded for the external side, so "-" is
                // sent to keep the columns aligned.
                FI_Batsmen_4s.add("-");
                FI_Batsmen_6s.add("-");
                FI_Batsmen_SR.add("-");
                FI_Batsmen_Dismisal.add(outdescription);

            } else {

                String outdescription = "";
                if (ViewCompletedMatchActivity.MatchType.equals("Internal Match")) {
                    outdescription = actView.getOut_description(
                            ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byBowler_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byFielder_arrList.get(i),
                            ViewCompletedMatchActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                } else {
                    outdescription = actView.getOurOutDescription( ViewCompletedMatchActivity.FI_BatsmenOutDetails_arrList.get(i) );
                }
                String Batsmen_name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i));
                String Batsmen_name_formated = ViewCompletedMatchActivity.getShortName(Batsmen_name, 18);
                if (ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.FI_Captain)) {
                    Batsmen_name_formated += " (c)";
                }
                if (ViewCompletedMatchActivity.FI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.FI_keeper)) {
                    Batsmen_name_formated += " (wk)";
                }


                // Parsed only for the strike rate; a non-integer string throws
                // NumberFormatException here, as in the list build.
                int runs = Integer.parseInt(ViewCompletedMatchActivity.FI_BatsmenRuns_arrList.get(i));
                int ballsf = Integer.parseInt(ViewCompletedMatchActivity.FI_BatsmenBallsF_arrList.get(i));
                String BS_SR = "0.00";
                if (ballsf > 0) {
                    // Same two-decimal strike rate as the list, "0.00" when no balls were faced.
                    BS_SR = df.format((float) (runs * 100) / ballsf);
                }
                FI_Batsmen.add(Batsmen_name_formated);
                FI_Batsmen_Runs.add(ViewCompletedMatchActivity.FI_BatsmenRuns_arrList.get(i));
                FI_Batsmen_Balls.add(ViewCompletedMatchActivity.FI_BatsmenBallsF_arrList.get(i));
                FI_Batsmen_4s.add(ViewCompletedMatchActivity.FI_Batsmen4s_arrList.get(i));
                FI_Batsmen_6s.add(ViewCompletedMatchActivity.FI_Batsmen6s_arrList.get(i));
                FI_Batsmen_SR.add(BS_SR);
                FI_Batsmen_Dismisal.add(outdescription);

            }
        }

        // Yet-to-bat names and the fall-of-wickets text are built per side type, as in the list.
        ArrayList<String> FI_YetToBat = new ArrayList<>();
        String FI_FallofWicket = "";
        if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {
            // Generated "Batsmen_" names from one past the number who batted up to ext_plCount,
            // with "-" when none remain.
            for (int j = (ViewCompletedMatchActivity.FI_BattingPID_arrList.size() + 1); j <= ViewCompletedMatchActivity.ext_plCount; j++) {
                String a = "Batsmen_" + j;
                int ir = ViewCompletedMatchActivity.FI_BattingPID_arrList.indexOf(a);
                if (ir == -1) {
                    FI_YetToBat.add(a);
                }
            }
            if (FI_YetToBat.size() == 0) {
                FI_YetToBat.add("-");
            }

            // The external side sends "-" for fall of wickets, since no wicket data is built for
            // it.
            FI_FallofWicket = "-";

        } else {

            for (int j = 0; j < ViewCompletedMatchActivity.FI_squad.size(); j++) {
                int p = ViewCompletedMatchActivity.FI_BattingPID_arrList.indexOf(ViewCompletedMatchActivity.FI_squad.get(j));
                if (p == -1) {
                    String yetToBatName = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_squad.get(j));
                    String yettoBatName_formated = ViewCompletedMatchActivity.getShortName(yetToBatName, 12);
                    if (ViewCompletedMatchActivity.FI_squad.get(j).equals(ViewCompletedMatchActivity.FI_Captain)) {
                        yettoBatName_formated += " (c)";
                    }
                    if (ViewCompletedMatchActivity.FI_squad.get(j).equals(ViewCompletedMatchActivity.FI_keeper)) {
                        yettoBatName_formated += " (wk)";
                    }
                    FI_YetToBat.add(yettoBatName_formated);
                }
            }
            if (FI_YetToBat.size() == 0) {
                FI_YetToBat.add("-");
            }


            // Unlike the list, no marker is added when no wicket matches; joining an empty list
            // yields an empty string for the page.
            ArrayList<String> fow = new ArrayList<>();
            for (int k = 1; k <= ViewCompletedMatchActivity.FI_Wickets; k++) {
                int q = ViewCompletedMatchActivity.FI_WicketNo_arrList.indexOf("" + k);
                if (q > -1) {
                    String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BattingPID_arrList.get(q));
                    name = ViewCompletedMatchActivity.getShortName(name, 12);
                    String fow_line = k + "-" + ViewCompletedMatchActivity.FI_FallAtScore_arrList.get(q) + " (" + name + ", " + ViewCompletedMatchActivity.FI_FallAtOver_arrList.get(q) + " ov)";
                    fow.add(fow_line);
                }
            }
            // Entries joined with comma and space, e.g. "1-12 (Name, 2.3 ov), 2-30 (Name, 5.1
            // ov)".
            FI_FallofWicket = TextUtils.join(", ", fow);

        }

        ArrayList<String> FI_Bowling_Players = new ArrayList<>();
        ArrayList<String> FI_Bowler_Overs = new ArrayList<>();
        ArrayList<String> FI_Bowler_Maidens = new ArrayList<>();
        ArrayList<String> FI_Bowler_Runs = new ArrayList<>();
        ArrayList<String> FI_Bowler_Wicket = new ArrayList<>();
        ArrayList<String> FI_Bowler_Economy = new ArrayList<>();
        ArrayList<String> FI_Bowler_Dots = new ArrayList<>();
        ArrayList<String> FI_Bowler_Wides = new ArrayList<>();
        ArrayList<String> FI_Bowler_NoBalls = new ArrayList<>();
        // First-innings bowling belongs to the side batting second, so BatSecond decides whether
        // IDs or names are sent.
        for (int i = 0; i < ViewCompletedMatchActivity.FI_BowlingPID_arrList.size(); i++) {
            if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {

                FI_Bowling_Players.add(ViewCompletedMatchActivity.FI_BowlingPID_arrList.get(i));
                FI_Bowler_Overs.add(ViewCompletedMatchActivity.FI_BowlerOvers_arrList.get(i));
                FI_Bowler_Maidens.add(ViewCompletedMatchActivity.FI_BowlerMaiden_arrList.get(i));
                FI_Bowler_Runs.add(ViewCompletedMatchActivity.FI_BowlerRuns_arrList.get(i));
                FI_Bowler_Wicket.add(ViewCompletedMatchActivity.FI_BowlerWickets_arrList.get(i));
                FI_Bowler_Economy.add(ViewCompletedMatchActivity.FI_BowlerEconomy_arrList.get(i));
                FI_Bowler_Dots.add(ViewCompletedMatchActivity.FI_BowlerDot_arrList.get(i));
                FI_Bowler_Wides.add(ViewCompletedMatchActivity.FI_BowlerExtrasWide_arrList.get(i));
                FI_Bowler_NoBalls.add(ViewCompletedMatchActivity.FI_BowlerExtrasNoBall_arrList.get(i));

            } else {

                // The bowler's full looked-up name is sent, unlike the list, which shortens it
                // with 15.
                String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.FI_BowlingPID_arrList.get(i));
                FI_Bowling_Players.add(name);
                FI_Bowler_Overs.add(ViewCompletedMatchActivity.FI_BowlerOvers_arrList.get(i));
                FI_Bowler_Maidens.add(ViewCompletedMatchActivity.FI_BowlerMaiden_arrList.get(i));
                FI_Bowler_Runs.add(ViewCompletedMatchActivity.FI_BowlerRuns_arrList.get(i));
                FI_Bowler_Wicket.add(ViewCompletedMatchActivity.FI_BowlerWickets_arrList.get(i));
                FI_Bowler_Economy.add(ViewCompletedMatchActivity.FI_BowlerEconomy_arrList.get(i));
                FI_Bowler_Dots.add(ViewCompletedMatchActivity.FI_BowlerDot_arrList.get(i));
                FI_Bowler_Wides.add(ViewCompletedMatchActivity.FI_BowlerExtrasWide_arrList.get(i));
                FI_Bowler_NoBalls.add(ViewCompletedMatchActivity.FI_BowlerExtrasNoBall_arrList.get(i));

            }
        }

        // Second-innings extras with the same parenthesised detail format as ExtrasDetail.
        int SI_Total_Extras = ViewCompletedMatchActivity.SI_Bye + ViewCompletedMatchActivity.SI_LegBye + ViewCompletedMatchActivity.SI_Wide + ViewCompletedMatchActivity.SI_NoBall + ViewCompletedMatchActivity.SI_Penalty;
        String SExtrasDetail = "(b " + ViewCompletedMatchActivity.SI_Bye + ", lb " + ViewCompletedMatchActivity.SI_LegBye + ", w " + ViewCompletedMatchActivity.SI_Wide + ", nb " + ViewCompletedMatchActivity.SI_NoBall + ", p " + ViewCompletedMatchActivity.SI_Penalty + ")";


        ArrayList<String> SI_Batsmen = new ArrayList<>();
        ArrayList<String> SI_Batsmen_Runs = new ArrayList<>();
        ArrayList<String> SI_Batsmen_Balls = new ArrayList<>();
        ArrayList<String> SI_Batsmen_4s = new ArrayList<>();
        ArrayList<String> SI_Batsmen_6s = new ArrayList<>();
        ArrayList<String> SI_Batsmen_SR = new ArrayList<>();
        ArrayList<String> SI_Batsmen_Dismisal = new ArrayList<>();
        // Second-innings batting lists, built exactly as the first innings from the SI_ lists.
        for (int i = 0; i < ViewCompletedMatchActivity.SI_BattingPID_arrList.size(); i++) {

            if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {
                String outdescription = actView.getOut_description(
                        ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byBowler_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byFielder_arrList.get(i),
                        ViewCompletedMatchActivity.SI_BatsmenOut_byFielder2_arrList.get(i)
                );
                SI_Batsmen.add(ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i));
                SI_Batsmen_Runs.add(ViewCompletedMatchActivity.SI_FallAtScore_arrList.get(i));
                SI_Batsmen_Balls.add(ViewCompletedMatchActivity.SI_FallAtOver_arrList.get(i));
                SI_Batsmen_4s.add("-");
                SI_Batsmen_6s.add("-");
                SI_Batsmen_SR.add("-");
                SI_Batsmen_Dismisal.add(outdescription);

            } else {

                String outdescription = "";
                if (ViewCompletedMatchActivity.MatchType.equals("Internal Match")) {
                    outdescription = actView.getOut_description(
                            ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byBowler_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byFielder_arrList.get(i),
                            ViewCompletedMatchActivity.SI_BatsmenOut_byFielder2_arrList.get(i));
                } else {
                    outdescription = actView.getOurOutDescription( ViewCompletedMatchActivity.SI_BatsmenOutDetails_arrList.get(i) );
                }
                String Batsmen_name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i));
                String Batsmen_name_formated = ViewCompletedMatchActivity.getShortName(Batsmen_name, 18);
                if (ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.SI_Captain)) {
                    Batsmen_name_formated += " (c)";
                }
                if (ViewCompletedMatchActivity.SI_BattingPID_arrList.get(i).equals(ViewCompletedMatchActivity.SI_keeper)) {
                    Batsmen_name_formated += " (wk)";
                }


                int runs = Integer.parseInt(ViewCompletedMatchActivity.SI_BatsmenRuns_arrList.get(i));
                int ballsf = Integer.parseInt(ViewCompletedMatchActivity.SI_BatsmenBallsF_arrList.get(i));
                String BS_SR = "0.00";
                if (ballsf > 0) {
                    BS_SR = df.format((float) (runs * 100) / ballsf);
                }
                SI_Batsmen.add(Batsmen_name_formated);
                SI_Batsmen_Runs.add(ViewCompletedMatchActivity.SI_BatsmenRuns_arrList.get(i));
                SI_Batsmen_Balls.add(ViewCompletedMatchActivity.SI_BatsmenBallsF_arrList.get(i));
                SI_Batsmen_4s.add(ViewCompletedMatchActivity.SI_Batsmen4s_arrList.get(i));
                SI_Batsmen_6s.add(ViewCompletedMatchActivity.SI_Batsmen6s_arrList.get(i));
                SI_Batsmen_SR.add(BS_SR);
                SI_Batsmen_Dismisal.add(outdescription);

            }
        }

        ArrayList<String> SI_YetToBat = new ArrayList<>();
        String SI_FallofWicket = "";
        // External second-innings side: generated yet-to-bat names and "-" for fall of wickets.
        if (ViewCompletedMatchActivity.BatSecond.equals("External Team")) {
            for (int j = (ViewCompletedMatchActivity.SI_BattingPID_arrList.size() + 1); j <= ViewCompletedMatchActivity.ext_plCount; j++) {
                String a = "Batsmen_" + j;
                int ir = ViewCompletedMatchActivity.SI_BattingPID_arrList.indexOf(a);
                if (ir == -1) {
                    SI_YetToBat.add(a);
                }
            }
            if (SI_YetToBat.size() == 0) {
                SI_YetToBat.add("-");
            }

            SI_FallofWicket = "-";

        } else {

            // Own second-innings side: squad IDs missing from the batting list, with captain and
            // keeper tags.
            for (int j = 0; j < ViewCompletedMatchActivity.SI_squad.size(); j++) {
                int p = ViewCompletedMatchActivity.SI_BattingPID_arrList.indexOf(ViewCompletedMatchActivity.SI_squad.get(j));
                if (p == -1) {
                    String yetToBatName = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_squad.get(j));
                    String yettoBatName_formated = ViewCompletedMatchActivity.getShortName(yetToBatName, 12);
                    if (ViewCompletedMatchActivity.SI_squad.get(j).equals(ViewCompletedMatchActivity.SI_Captain)) {
                        yettoBatName_formated += " (c)";
                    }
                    if (ViewCompletedMatchActivity.SI_squad.get(j).equals(ViewCompletedMatchActivity.SI_keeper)) {
                        yettoBatName_formated += " (wk)";
                    }
                    SI_YetToBat.add(yettoBatName_formated);
                }
            }
            if (SI_YetToBat.size() == 0) {
                SI_YetToBat.add("-");
            }


            ArrayList<String> fow = new ArrayList<>();
            // Fall-of-wicket entries for wickets 1 to SI_Wickets, empty when none match.
            for (int k = 1; k <= ViewCompletedMatchActivity.SI_Wickets; k++) {
                int q = ViewCompletedMatchActivity.SI_WicketNo_arrList.indexOf("" + k);
                if (q > -1) {
                    String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BattingPID_arrList.get(q));
                    name = ViewCompletedMatchActivity.getShortName(name, 12);
                    String fow_line = k + "-" + ViewCompletedMatchActivity.SI_FallAtScore_arrList.get(q) + " (" + name + ", " + ViewCompletedMatchActivity.SI_FallAtOver_arrList.get(q) + " ov)";
                    fow.add(fow_line);
                }
            }
            SI_FallofWicket = TextUtils.join(", ", fow);

        }

        ArrayList<String> SI_Bowling_Players = new ArrayList<>();
        ArrayList<String> SI_Bowler_Overs = new ArrayList<>();
        ArrayList<String> SI_Bowler_Maidens = new ArrayList<>();
        ArrayList<String> SI_Bowler_Runs = new ArrayList<>();
        ArrayList<String> SI_Bowler_Wicket = new ArrayList<>();
        ArrayList<String> SI_Bowler_Economy = new ArrayList<>();
        ArrayList<String> SI_Bowler_Dots = new ArrayList<>();
        ArrayList<String> SI_Bowler_Wides = new ArrayList<>();
        ArrayList<String> SI_Bowler_NoBalls = new ArrayList<>();

        // Second-innings bowlers come from the side batting first, so BatFirst decides between IDs
        // and names.
        for (int i = 0; i < ViewCompletedMatchActivity.SI_BowlingPID_arrList.size(); i++) {


            if (ViewCompletedMatchActivity.BatFirst.equals("External Team")) {

                SI_Bowling_Players.add(ViewCompletedMatchActivity.SI_BowlingPID_arrList.get(i));
                SI_Bowler_Overs.add(ViewCompletedMatchActivity.SI_BowlerOvers_arrList.get(i));
                SI_Bowler_Maidens.add(ViewCompletedMatchActivity.SI_BowlerMaiden_arrList.get(i));
                SI_Bowler_Runs.add(ViewCompletedMatchActivity.SI_BowlerRuns_arrList.get(i));
                SI_Bowler_Wicket.add(ViewCompletedMatchActivity.SI_BowlerWickets_arrList.get(i));
                SI_Bowler_Economy.add(ViewCompletedMatchActivity.SI_BowlerEconomy_arrList.get(i));
                SI_Bowler_Dots.add(ViewCompletedMatchActivity.SI_BowlerDot_arrList.get(i));
                SI_Bowler_Wides.add(ViewCompletedMatchActivity.SI_BowlerExtrasWide_arrList.get(i));
                SI_Bowler_NoBalls.add(ViewCompletedMatchActivity.SI_BowlerExtrasNoBall_arrList.get(i));

            } else {

                String name = GroupActivity.getPlayername(ViewCompletedMatchActivity.SI_BowlingPID_arrList.get(i));
                SI_Bowling_Players.add(name);
                SI_Bowler_Overs.add(ViewCompletedMatchActivity.SI_BowlerOvers_arrList.get(i));
                SI_Bowler_Maidens.add(ViewCompletedMatchActivity.SI_BowlerMaiden_arrList.get(i));
                SI_Bowler_Runs.add(ViewCompletedMatchActivity.SI_BowlerRuns_arrList.get(i));
                SI_Bowler_Wicket.add(ViewCompletedMatchActivity.SI_BowlerWickets_arrList.get(i));
                SI_Bowler_Economy.add(ViewCompletedMatchActivity.SI_BowlerEconomy_arrList.get(i));
                SI_Bowler_Dots.add(ViewCompletedMatchActivity.SI_BowlerDot_arrList.get(i));
                SI_Bowler_Wides.add(ViewCompletedMatchActivity.SI_BowlerExtrasWide_arrList.get(i));
                SI_Bowler_NoBalls.add(ViewCompletedMatchActivity.SI_BowlerExtrasNoBall_arrList.get(i));

            }
        }

        // The call passes 60 arguments by position: 14 match-level values, then 23 for the first
        // innings and 23 for the second, each in the order score, wickets, overs, extras total,
        // extras detail, seven batting lists, yet to bat, fall of wickets, nine bowling lists.
        // getRetiveData in the page must take them in this exact order; adding or moving one
        // shifts every later argument. Each is quoted by jsArg so no value can break out of its
        // string literal.
        webview.loadUrl("javascript:getRetiveData(" + jsArg(GroupActivity.groupname) + "," +
                jsArg(ViewCompletedMatchActivity.MatchNumber) + "," +
                jsArg(matchType) + "," +
                jsArg(matchFormat) + "," +
                jsArg(ViewCompletedMatchActivity.MatchStartDate) + "," +
                jsArg(FI_Team) + "," +
                jsArg(SI_Team) + "," +
                jsArg(ViewCompletedMatchActivity.BatFirst) + "," +
                jsArg(ViewCompletedMatchActivity.BatSecond) + "," +
                jsArg(ViewCompletedMatchActivity.Ground) + "," +
                jsArg(toss) + "," +
                jsArg(result) + "," +
                jsArg(TextUtils.join(",", FI_newSquadArr)) + "," +
                jsArg(TextUtils.join(",", SI_newSquadArr)) + "," +

                jsArg(ViewCompletedMatchActivity.FI_score) + "," +
                jsArg(ViewCompletedMatchActivity.FI_Wickets) + "," +
                jsArg(ViewCompletedMatchActivity.FI_overs) + "," +
                jsArg(FI_Total_Extras) + "," +
                jsArg(ExtrasDetail) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_Dismisal)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_Runs)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_Balls)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_4s)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_6s)) + "," +
                jsArg(TextUtils.join("`", FI_Batsmen_SR)) + "," +
                jsArg(TextUtils.join(",", FI_YetToBat)) + "," +
                jsArg(FI_FallofWicket) + "," +
                jsArg(TextUtils.join("`", FI_Bowling_Players)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Overs)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Maidens)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Runs)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Wicket)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Economy)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Dots)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_Wides)) + "," +
                jsArg(TextUtils.join("`", FI_Bowler_NoBalls)) +


                "," +

                jsArg(ViewCompletedMatchActivity.SI_score) + "," +
                jsArg(ViewCompletedMatchActivity.SI_Wickets) + "," +
                jsArg(ViewCompletedMatchActivity.SI_overs) + "," +
                jsArg(SI_Total_Extras) + "," +
                jsArg(SExtrasDetail) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_Dismisal)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_Runs)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_Balls)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_4s)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_6s)) + "," +
                jsArg(TextUtils.join("`", SI_Batsmen_SR)) + "," +
                jsArg(TextUtils.join(",", SI_YetToBat)) + "," +
                jsArg(SI_FallofWicket) + "," +
                jsArg(TextUtils.join("`", SI_Bowling_Players)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Overs)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Maidens)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Runs)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Wicket)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Economy)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Dots)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_Wides)) + "," +
                jsArg(TextUtils.join("`", SI_Bowler_NoBalls)) +

                ")");

    }

    private static String jsArg(Object value) {
        String s = String.valueOf(value);
        // Capacity is only the starting size for the plain case plus two quotes; the builder grows
        // when escapes are added.
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('\'');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only this small set passes through unchanged; anything outside it, including
            // accented letters, is escaped.
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                sb.append(c);
            } else {
                sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
            }
        }
        sb.append('\'');
        return sb.toString();
    }

    /**
     * Both the print image and the share layout start the same PDF-and-share flow.
     */
    public void createWebPagePrint_clicked() {
        imgbtn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePdf();
            }
        });

        LL_sharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePdf();
            }
        });

    }

    /**
     * Prints the current WebView content to a PDF and, when the file is written, opens a send
     * chooser for it; the page should have received its data before this runs.
     */
    public void sharePdf(){
        // Files go in a "scorecards" folder under the app cache directory.
        final File folder = new File(getActivity().getCacheDir(),"scorecards");
        // Name built from match number and both custom team names, e.g. match 12 between Lions and
        // Tigers gives "12_Lions_vs_Tigers.pdf"; a later share of the same match uses the same
        // name.
        final String filename = ViewCompletedMatchActivity.MatchNumber + "_" + ViewCompletedMatchActivity.FI_customTeamname + "_vs_" + ViewCompletedMatchActivity.SI_customTeamname + ".pdf";
        // The print job runs asynchronously and reports through this callback, so sharing happens
        // only after success.
        PdfView.createWebPrintJob(getActivity(), webview, folder, filename, new PdfView.Callback() {
            @Override
            public void success(String path) {
                // The file is rebuilt from the same folder and name used for the print job rather
                // than from the returned path.
                File file = new File(folder, filename);
                // The authority must equal the provider authority declared in the manifest, and
                // the scorecards cache folder must be among the provider's paths, or getUriForFile
                // throws IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(
                        getActivity(),
                        getActivity().getApplicationContext().getPackageName() + ".provider",
                        file);
                // A plain ACTION_SEND with the PDF MIME type and the content URI as EXTRA_STREAM
                // lets any app that accepts PDFs receive it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Started from this fragment, so the result of the share goes nowhere and nothing
                // is done afterwards.
                startActivity(shareIntent);
            }

            @Override
            public void failure() {

            }
        });
    }

}
