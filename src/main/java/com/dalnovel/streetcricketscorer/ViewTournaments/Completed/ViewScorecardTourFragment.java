/*
 * Shows a finished tournament match's scorecard twice: as an expandable list with one group per
 * innings, and as an HTML page in a WebView that can be shared as a PDF. All figures come from
 * fields on actView, and team and player ids are turned into names through trAct.
 * fill_Show_InningsData encodes each innings as backtick-separated row strings for the list
 * adapter. loadWeb loads a bundled page, and once that page finishes loading, sendMatchData passes
 * the whole match to it in one JavaScript call. Both builds need the views bound in onCreateView,
 * and swipe-to-refresh runs both again.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Completed;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.webviewtopdf.PdfView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewScorecardTourFragment extends Fragment {

    /**
     * Holds the same title list and detail map instances created in onCreateView, so clearing,
     * refilling and then calling notifyDataSetChanged updates the list without a new adapter.
     */
    CustomExpandableScorecardAdapter1 BAdapter;
    /**
     * Keys are exactly the strings added to expandableListTitle, so each title finds its rows
     * here.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group titles in display order: index 0 is the first innings, index 1 the second.
     */
    List<String> expandableListTitle;
    ExpandableListView exp_list;
    /**
     * Static and public, so every instance shares it; onCreateView replaces it each time a view is
     * created.
     */
    public static DecimalFormat df;
    WebView webview;
    LinearLayout LL_sharePdf;
    /**
     * Source of every match figure used here; FI_ and SI_ lists for one innings are read at the
     * same index as that innings' player id list.
     */
    public ViewTourCompletedMatchActivity actView = new ViewTourCompletedMatchActivity();
    /**
     * Resolves team and player ids to names and supplies the tournament name sent to the web page.
     */
    TournamentActivity trAct = new TournamentActivity();
    SwipeRefreshLayout mySwipeRefreshLayout ;
    ImageView imgbtn_print;
    /**
     * The framework needs a public no-argument constructor to re-create the fragment.
     */
    public ViewScorecardTourFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_li__scorecard, container, false);
        exp_list = rootView.findViewById(R.id.expandableListView);
        webview = rootView.findViewById(R.id.webview);
        LL_sharePdf = rootView.findViewById(R.id.LL_sharePdf);
        mySwipeRefreshLayout = rootView.findViewById(R.id.swiperefresh);
        imgbtn_print = rootView.findViewById(R.id.imgbtn_print);
        // Setting both minimum and maximum fraction digits to 2 forces exactly two decimals, e.g.
        // 148 prints as "148.00" rather than "148".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Fresh collections on each view creation; the adapter below keeps these references, and
        // later refills mutate them in place.
        expandableListDetail = new HashMap<String, List<String>>();
        expandableListTitle = new ArrayList<String>();
        BAdapter = new CustomExpandableScorecardAdapter1(getActivity(),expandableListTitle, expandableListDetail,"Tournament");
        exp_list.setAdapter(BAdapter);
        // JavaScript must be on because sendMatchData calls a page function through a javascript:
        // URL.
        webview.getSettings().setJavaScriptEnabled(true);
        // The page loads asynchronously, so its data arrives later from onPageFinished, while the
        // list is filled synchronously on the next lines.
        loadWeb();
        createWebPagePrint_clicked();
        fill_Show_InningsData();

        // A refresh rebuilds the list, which also stops the spinner, and reloads the page, which
        // sends the data again once loading finishes.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        fill_Show_InningsData();
                        loadWeb();
                    }
                }
        );
        return rootView;
    }

    /**
     * Rebuilds both innings groups. The first two backtick fields of each row name the section
     * (Batting or Bowling) and the row kind (Header, Data, Extras, Total, Yet to bat, Fall of
     * wickets); later fields depend on the kind.
     */
    public void fill_Show_InningsData(){
        // Clearing first makes a refresh replace the two groups instead of appending two more.
        expandableListDetail.clear();
        expandableListTitle.clear();
        List<String> FIList = new ArrayList<String>();
        List<String> SIList = new ArrayList<String>();

        FIList.add("Batting`Header`"+trAct.getTeamname(actView.BatFirstId));
        // Each index reads the same position from the parallel FI_ batting lists, so those lists
        // must be at least as long as FI_BattingPID_arrList or get throws
        // IndexOutOfBoundsException.
        for(int i=0;i<actView.FI_BattingPID_arrList.size();i++){

            String out_r = "";
            out_r = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(i)
                    ,actView.FI_BatsmenOut_byBowler_arrList.get(i),actView.FI_BatsmenOut_byFielder_arrList.get(i)
                    ,actView.FI_BatsmenOut_byFielder2_arrList.get(i));

            // The name is shortened to 20 before the tags are added, so a captain who keeps wicket
            // gets both " (c) (wk)" and can exceed that length.
            String PName = actView.getShortName(trAct.getPlayername(actView.FI_BattingPID_arrList.get(i)),(20));
            if(actView.FI_BattingPID_arrList.get(i).equals(actView.FI_Captain))PName = PName + " (c)";
            if(actView.FI_BattingPID_arrList.get(i).equals(actView.FI_keeper))PName = PName+ " (wk)";

            // Runs and balls are stored as strings, and parseInt throws NumberFormatException on
            // any value that is not an integer.
            int r = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(i));
            String SR = "0.00";
            // With zero balls faced the rate stays "0.00" instead of dividing by zero; e.g. 37
            // runs off 25 balls gives 3700 / 25 = 148.0, shown as "148.00".
            if (b>0) {
                SR = df.format((float) (r * 100) / b);
            }
            // Data row fields after the kind: team, player id, display name, runs, balls, fours,
            // sixes, strike rate, dismissal text.
            FIList.add("Batting`Data`"+trAct.getTeamname(actView.BatFirstId) + "`" + actView.FI_BattingPID_arrList.get(i) + "`" + PName + "`" + actView.FI_BatsmenRuns_arrList.get(i) + "`" + actView.FI_BatsmenBallsF_arrList.get(i) + "`" + actView.FI_Batsmen4s_arrList.get(i) + "`" + actView.FI_Batsmen6s_arrList.get(i) + "`" + SR + "`" + out_r);
        }
        // Extras are the sum of five counters; e.g. b 1, lb 2, w 3, nb 0, p 0 gives 6 with that
        // breakdown as the row's second field.
        int FI_extras = actView.FI_Bye + actView.FI_LegBye + actView.FI_Wide + actView.FI_NoBall + actView.FI_Penalty;
        String Extras_Brk = "b "+actView.FI_Bye+", lb "+actView.FI_LegBye+", w "+actView.FI_Wide+", nb "+actView.FI_NoBall+", p "+actView.FI_Penalty;
        FIList.add("Batting`Extras`"+FI_extras+"`"+Extras_Brk);

        // Score and wickets such as "142/6"; the same value is reused below in the group title.
        String RR = actView.FI_score+"/"+ actView.FI_Wickets;
        FIList.add("Batting`Total`"+RR+" ("+ actView.FI_overs+" ov)`CRR "+ actView.getCRR(actView.FI_score, actView.FI_overs));

        // Squad members whose id never appears in the batting list, kept in squad order.
        List<String> FI_remainingPlayers = new ArrayList<>();
        for(int i = 0; i< actView.FI_squad.size(); i++){
            int indx = actView.FI_BattingPID_arrList.indexOf(actView.FI_squad.get(i));
            if(indx==-1){
                String PName = actView.getShortName(trAct.getPlayername(actView.FI_squad.get(i)),(20));
                if(actView.FI_squad.get(i).equals(actView.FI_Captain))PName = PName + " (c)";
                if(actView.FI_squad.get(i).equals(actView.FI_keeper))PName = PName+ " (wk)";
                FI_remainingPlayers.add(PName);
            }
        }
        // A "-" placeholder keeps the row from carrying empty text when the whole squad batted.
        if(FI_remainingPlayers.size()==0)FI_remainingPlayers.add("-");
        Log.d("Yet to bat", FI_remainingPlayers + ":" + FI_remainingPlayers.size());
        FIList.add("Batting`Yet to bat`"+ TextUtils.join(", ",FI_remainingPlayers));

        List<String> FI_FOW = new ArrayList<>();
        // Wickets are listed in number order by looking up "1", "2", ... in FI_WicketNo_arrList,
        // and that index is reused for score, over and batter id. Numbers not found are skipped;
        // e.g. wicket 2 stored at index 3 with score 58 at 7.4 overs gives "2-58 (Name, 7.4 ov)".
        for(int i = 1; i<= actView.FI_Wickets;i++){
            int indx = actView.FI_WicketNo_arrList.indexOf(""+i);
            if(indx>-1){
                FI_FOW.add(i + "-" + actView.FI_FallAtScore_arrList.get(indx) + " (" + actView.getShortName(trAct.getPlayername(actView.FI_BattingPID_arrList.get(indx)),(20)) + ", " + actView.FI_FallAtOver_arrList.get(indx) + " ov)");
            }
        }
        // "noWicketsFallen" is a marker for no listed wickets, which includes FI_Wickets being 0.
        if(FI_FOW.size()==0)FI_FOW.add("noWicketsFallen");
        FIList.add("Batting`Fall of wickets`"+ TextUtils.join(", ",FI_FOW));

        // Unlike the batting header, the bowling header carries no team name.
        FIList.add("Bowling`Header");
        for(int i=0;i<actView.FI_BowlingPID_arrList.size();i++){
            // First-innings bowlers belong to the side batting second. Names are cut to 15, and
            // the fields are team, id, name, overs, maidens, runs, wickets, economy, dots, fours,
            // sixes, wides, no-balls.
            FIList.add("Bowling`Data`"+trAct.getTeamname(actView.BatSecondId)+"`"+actView.FI_BowlingPID_arrList.get(i)+"`"+actView.getShortName(trAct.getPlayername(actView.FI_BowlingPID_arrList.get(i)),(15))+"`"+actView.FI_BowlerOvers_arrList.get(i)+"`"+actView.FI_BowlerMaiden_arrList.get(i)+"`"+actView.FI_BowlerRuns_arrList.get(i)+"`"+actView.FI_BowlerWickets_arrList.get(i)+"`"+actView.FI_BowlerEconomy_arrList.get(i)+"`"+actView.FI_BowlerDot_arrList.get(i)+"`"+actView.FI_Bowler4s_arrList.get(i)+"`"+actView.FI_Bowler6s_arrList.get(i)+"`"+actView.FI_BowlerExtrasWide_arrList.get(i)+"`"+actView.FI_BowlerExtrasNoBall_arrList.get(i));
        }

        // The title reads like "Lions:142/6 (20.0 ov)" and serves as both the map key and the
        // displayed group title.
        String FI_RR = RR+" ("+ actView.FI_overs+" ov)";
        expandableListDetail.put(trAct.getTeamname(actView.BatFirstId)+":"+FI_RR, FIList);
        expandableListTitle.add(trAct.getTeamname(actView.BatFirstId)+":"+FI_RR);

        // The second innings mirrors the first, with SI_ fields and the two team ids swapped.
        SIList.add("Batting`Header`"+trAct.getTeamname(actView.BatSecondId));
        for(int i=0;i<actView.SI_BattingPID_arrList.size();i++) {

            String out_r = "";
            out_r = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(i),actView.SI_BatsmenOut_byBowler_arrList.get(i),actView.SI_BatsmenOut_byFielder_arrList.get(i),actView.SI_BatsmenOut_byFielder2_arrList.get(i));

            String PName = actView.getShortName(trAct.getPlayername(actView.SI_BattingPID_arrList.get(i)),(20));
            if(actView.SI_BattingPID_arrList.get(i).equals(actView.SI_Captain))PName = PName + " (c)";
            if(actView.SI_BattingPID_arrList.get(i).equals(actView.SI_keeper))PName = PName+ " (wk)";

            int r = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(i));
            String SR = "0.00";
            if (b>0) {
                SR = df.format((float) (r * 100) / b);
            }
            SIList.add("Batting`Data`"+trAct.getTeamname(actView.BatSecondId) + "`" + actView.SI_BattingPID_arrList.get(i) + "`" + PName + "`" + actView.SI_BatsmenRuns_arrList.get(i) + "`" + actView.SI_BatsmenBallsF_arrList.get(i) + "`" + actView.SI_Batsmen4s_arrList.get(i) + "`" + actView.SI_Batsmen6s_arrList.get(i) + "`" + SR + "`" + out_r);
        }
        int SI_extras = actView.SI_Bye + actView.SI_LegBye + actView.SI_Wide + actView.SI_NoBall + actView.SI_Penalty;
        // Reuses Extras_Brk and RR; the first-innings values were already copied into FIList and
        // its title.
        Extras_Brk = "b "+actView.SI_Bye+", lb "+actView.SI_LegBye+", w "+actView.SI_Wide+", nb "+actView.SI_NoBall+", p "+actView.SI_Penalty;
        SIList.add("Batting`Extras`"+SI_extras+"`"+Extras_Brk);

        RR = actView.SI_score+"/"+ actView.SI_Wickets;
        SIList.add("Batting`Total`"+RR+" ("+ actView.SI_overs+" ov)`CRR "+ actView.getCRR(actView.SI_score, actView.SI_overs));

        List<String> SI_remainingPlayers = new ArrayList<>();
        for(int i = 0; i< actView.SI_squad.size(); i++){
            int indx = actView.SI_BattingPID_arrList.indexOf(actView.SI_squad.get(i));
            if(indx==-1){
                String PName = actView.getShortName(trAct.getPlayername(actView.SI_squad.get(i)),(20));
                if(actView.SI_squad.get(i).equals(actView.SI_Captain))PName = PName + " (c)";
                if(actView.SI_squad.get(i).equals(actView.SI_keeper))PName = PName+ " (wk)";
                SI_remainingPlayers.add(PName);
            }
        }
        if(SI_remainingPlayers.size()==0)SI_remainingPlayers.add("-");
        SIList.add("Batting`Yet to bat`"+ TextUtils.join(", ",SI_remainingPlayers));

        List<String> SI_FOW = new ArrayList<>();
        for(int i = 1; i<= actView.SI_Wickets;i++){
            int indx = actView.SI_WicketNo_arrList.indexOf(""+i);
            if(indx>-1){
                SI_FOW.add(i + "-" + actView.SI_FallAtScore_arrList.get(indx) + " (" + actView.getShortName(trAct.getPlayername(actView.SI_BattingPID_arrList.get(indx)),(20)) + ", " + actView.SI_FallAtOver_arrList.get(indx) + " ov)");
            }
        }
        if(SI_FOW.size()==0)SI_FOW.add("noWicketsFallen");
        SIList.add("Batting`Fall of wickets`"+ TextUtils.join(", ",SI_FOW));

        SIList.add("Bowling`Header");
        for(int i=0;i<actView.SI_BowlingPID_arrList.size();i++){
            // Second-innings bowlers belong to the side that batted first.
            SIList.add("Bowling`Data`"+trAct.getTeamname(actView.BatFirstId)+"`"+actView.SI_BowlingPID_arrList.get(i)+"`"+actView.getShortName(trAct.getPlayername(actView.SI_BowlingPID_arrList.get(i)),(15))+"`"+actView.SI_BowlerOvers_arrList.get(i)+"`"+actView.SI_BowlerMaiden_arrList.get(i)+"`"+actView.SI_BowlerRuns_arrList.get(i)+"`"+actView.SI_BowlerWickets_arrList.get(i)+"`"+actView.SI_BowlerEconomy_arrList.get(i)+"`"+actView.SI_BowlerDot_arrList.get(i)+"`"+actView.SI_Bowler4s_arrList.get(i)+"`"+actView.SI_Bowler6s_arrList.get(i)+"`"+actView.SI_BowlerExtrasWide_arrList.get(i)+"`"+actView.SI_BowlerExtrasNoBall_arrList.get(i));
        }

        String SI_RR = RR+" ("+ actView.SI_overs+" ov)";
        expandableListDetail.put(trAct.getTeamname(actView.BatSecondId)+":"+SI_RR, SIList);
        expandableListTitle.add(trAct.getTeamname(actView.BatSecondId)+":"+SI_RR);

        // Notified once, after both groups exist, so the adapter never sees a half-built second
        // innings.
        BAdapter.notifyDataSetChanged();
        // Both groups are always added above, so indexes 0 and 1 are valid here.
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);

        // Stops the refresh spinner; on the first call from onCreateView no refresh is running.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Loads the bundled scorecard page. The client is attached right after loadUrl, which is fine
     * because loading is asynchronous and onPageFinished fires later.
     */
    public void loadWeb(){

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient  (new WebChromeClient());
        webview.loadUrl("file:///android_asset/www/scorecard.html");
        webview.getSettings().setBuiltInZoomControls(true);
        // The smallest initial scale, together with overview mode and a wide viewport, opens the
        // page zoomed out to the screen width; built-in zoom lets the user enlarge it.
        webview.setInitialScale(1);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url)
            {
               // The page's function exists only once the page has loaded, so the data is pushed
               // from here rather than straight after loadUrl.
               sendMatchData();
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(Object value) {
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again; e.g. O'Brien becomes O\'Brien. A null value becomes the text "null" through
        // String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Gathers the same innings data as the list into per-column lists, with batter names cut to
     * 18, yet-to-bat and fall-of-wicket names cut to 12, and bowler names in full, then passes
     * them all positionally to the page's getRetiveData.
     */
    public void sendMatchData(){

        String MatchState = actView.MatchState, MatchFormat = actView.MatchFormat;
        String tossData = trAct.getTeamname(actView.TossWinTeamId) + " opt to " + actView.toss_optTo;
        // With WinnerId "-" only the margin text is shown; for "Match Tied" the tie winner's name
        // is appended; otherwise the winner's name is followed by two spaces and the margin.
        String result = actView.WinnerId.equals("-")?actView.WinMargin:
                        actView.WinMargin.equals("Match Tied")?actView.WinMargin + ". Tie Winner is "+trAct.getTeamname(actView.WinnerId)+".":
                        trAct.getTeamname(actView.WinnerId) + "  " + actView.WinMargin;
        // Full squad names, joined with commas further down.
        List<String> FI_squad_names = new ArrayList<String>();
        for(int i=0;i<actView.FI_squad.size();i++)
        {FI_squad_names.add(trAct.getPlayername(actView.FI_squad.get(i)));}
        List<String> SI_squad_names = new ArrayList<String>();
        for(int i=0;i<actView.SI_squad.size();i++)
        {SI_squad_names.add(trAct.getPlayername(actView.SI_squad.get(i)));}

        String FI_teamName = trAct.getTeamname(actView.BatFirstId);
        String SI_teamName = trAct.getTeamname(actView.BatSecondId);

        //FI Batters Scorecard

        int FI_extras = actView.FI_Bye + actView.FI_LegBye + actView.FI_Wide + actView.FI_NoBall + actView.FI_Penalty;
        // Unlike the list's version, this breakdown is wrapped in parentheses.
        String FI_extras_Brk = "(b "+actView.FI_Bye+", lb "+actView.FI_LegBye+", w "+actView.FI_Wide+", nb "+actView.FI_NoBall+", p "+actView.FI_Penalty+")";
        List<String> FI_pName = new ArrayList<>();
        List<String> FI_r = new ArrayList<>();
        List<String> FI_b = new ArrayList<>();
        List<String> FI_4s = new ArrayList<>();
        List<String> FI_6s = new ArrayList<>();
        List<String> FI_SR = new ArrayList<>();
        List<String> FI_outDetails = new ArrayList<>();

        // Fills one list per column at matching indexes, so the page can pair entries by position
        // after splitting on backticks.
        for(int i=0;i<actView.FI_BattingPID_arrList.size();i++) {
            String out_r = "";
            out_r = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(i)
                    ,actView.FI_BatsmenOut_byBowler_arrList.get(i),actView.FI_BatsmenOut_byFielder_arrList.get(i)
                    ,actView.FI_BatsmenOut_byFielder2_arrList.get(i));
            String PName = actView.getShortName(trAct.getPlayername(actView.FI_BattingPID_arrList.get(i)),(18));
            if(actView.FI_BattingPID_arrList.get(i).equals(actView.FI_Captain))PName = PName + " (c)";
            if(actView.FI_BattingPID_arrList.get(i).equals(actView.FI_keeper))PName = PName+ " (wk)";
            int r = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(i));
            String SR = "0.00";
            if (b>0) {
                SR = df.format((float) (r * 100) / b);
            }

            FI_pName.add(PName);
            FI_r.add(actView.FI_BatsmenRuns_arrList.get(i));
            FI_b.add(actView.FI_BatsmenBallsF_arrList.get(i));
            FI_4s.add(actView.FI_Batsmen4s_arrList.get(i));
            FI_6s.add(actView.FI_Batsmen6s_arrList.get(i));
            FI_SR.add(SR);
            FI_outDetails.add(out_r);
        }

        List<String> FI_remainingPlayers = new ArrayList<>();
        for(int i = 0; i< actView.FI_squad.size(); i++){
            int indx = actView.FI_BattingPID_arrList.indexOf(actView.FI_squad.get(i));
            if(indx==-1){
                // Yet-to-bat names are cut to 12 here, shorter than in the list rows.
                String PName = actView.getShortName(trAct.getPlayername(actView.FI_squad.get(i)),12);
                if(actView.FI_squad.get(i).equals(actView.FI_Captain))PName = PName + " (c)";
                if(actView.FI_squad.get(i).equals(actView.FI_keeper))PName = PName+ " (wk)";
                FI_remainingPlayers.add(PName);
            }
        }
        // The "-" placeholder appears here too, but the fall-of-wickets string below gets no
        // placeholder.
        if(FI_remainingPlayers.size()==0)FI_remainingPlayers.add("-");

        List<String> FI_FOW = new ArrayList<>();
        for(int i = 1; i<= actView.FI_Wickets;i++){
            int indx = actView.FI_WicketNo_arrList.indexOf(""+i);
            if(indx>-1){
                FI_FOW.add(i + "-" + actView.FI_FallAtScore_arrList.get(indx) + " (" + actView.getShortName(trAct.getPlayername(actView.FI_BattingPID_arrList.get(indx)),(12)) + ", " + actView.FI_FallAtOver_arrList.get(indx) + " ov)");
            }
        }
        // With no listed wickets this join yields an empty string.
        String FI_FOW_str = TextUtils.join(", ",FI_FOW);

        List<String> FI_oName = new ArrayList<>();
        List<String> FI_oO = new ArrayList<>();
        List<String> FI_oM = new ArrayList<>();
        List<String> FI_oR = new ArrayList<>();
        List<String> FI_oW = new ArrayList<>();
        List<String> FI_oE = new ArrayList<>();
        List<String> FI_oD = new ArrayList<>();
        List<String> FI_oW_Ex = new ArrayList<>();
        List<String> FI_oNB_Ex = new ArrayList<>();
        for(int i=0;i<actView.FI_BowlingPID_arrList.size();i++){
            // Bowler names go to the page unshortened.
            FI_oName.add(trAct.getPlayername(actView.FI_BowlingPID_arrList.get(i)));
            FI_oO.add(actView.FI_BowlerOvers_arrList.get(i));
            FI_oM.add(actView.FI_BowlerMaiden_arrList.get(i));
            FI_oR.add(actView.FI_BowlerRuns_arrList.get(i));
            FI_oW.add(actView.FI_BowlerWickets_arrList.get(i));
            FI_oE.add(actView.FI_BowlerEconomy_arrList.get(i));
            FI_oD.add(actView.FI_BowlerDot_arrList.get(i));
            FI_oW_Ex.add(actView.FI_BowlerExtrasWide_arrList.get(i));
            FI_oNB_Ex.add(actView.FI_BowlerExtrasNoBall_arrList.get(i));
        }

        //SI Batters Scorecard
        int SI_extras = actView.SI_Bye + actView.SI_LegBye + actView.SI_Wide + actView.SI_NoBall + actView.SI_Penalty;
        // Second-innings extras, built the same way as the first.
        String SI_extras_Brk = "(b "+actView.SI_Bye+", lb "+actView.SI_LegBye+", w "+actView.SI_Wide+", nb "+actView.SI_NoBall+", p "+actView.SI_Penalty+")";
        List<String> SI_pName = new ArrayList<>();
        List<String> SI_r = new ArrayList<>();
        List<String> SI_b = new ArrayList<>();
        List<String> SI_4s = new ArrayList<>();
        List<String> SI_6s = new ArrayList<>();
        List<String> SI_SR = new ArrayList<>();
        List<String> SI_outDetails = new ArrayList<>();
        // Second-innings batters, collected column by column like the first innings.
        for(int i=0;i<actView.SI_BattingPID_arrList.size();i++) {
            String out_r = "";
            out_r = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(i)
                    ,actView.SI_BatsmenOut_byBowler_arrList.get(i),actView.SI_BatsmenOut_byFielder_arrList.get(i)
                    ,actView.SI_BatsmenOut_byFielder2_arrList.get(i));
            String PName = actView.getShortName(trAct.getPlayername(actView.SI_BattingPID_arrList.get(i)),(18));
            if(actView.SI_BattingPID_arrList.get(i).equals(actView.SI_Captain))PName = PName + " (c)";
            if(actView.SI_BattingPID_arrList.get(i).equals(actView.SI_keeper))PName = PName+ " (wk)";
            int r = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(i));
            int b = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(i));
            String SR = "0.00";
            if (b>0) {
                SR = df.format((float) (r * 100) / b);
            }

            SI_pName.add(PName);
            SI_r.add(actView.SI_BatsmenRuns_arrList.get(i));
            SI_b.add(actView.SI_BatsmenBallsF_arrList.get(i));
            SI_4s.add(actView.SI_Batsmen4s_arrList.get(i));
            SI_6s.add(actView.SI_Batsmen6s_arrList.get(i));
            SI_SR.add(SR);
            SI_outDetails.add(out_r);
        }

        // Second-innings yet-to-bat list, names cut to 12, "-" when everyone batted.
        List<String> SI_remainingPlayers = new ArrayList<>();
        for(int i = 0; i< actView.SI_squad.size(); i++){
            int indx = actView.SI_BattingPID_arrList.indexOf(actView.SI_squad.get(i));
            if(indx==-1){
                String PName = actView.getShortName(trAct.getPlayername(actView.SI_squad.get(i)),12);
                if(actView.SI_squad.get(i).equals(actView.SI_Captain))PName = PName + " (c)";
                if(actView.SI_squad.get(i).equals(actView.SI_keeper))PName = PName+ " (wk)";
                SI_remainingPlayers.add(PName);
            }
        }
        if(SI_remainingPlayers.size()==0)SI_remainingPlayers.add("-");

        // Second-innings fall of wickets, looked up by wicket number as for the first innings.
        List<String> SI_FOW = new ArrayList<>();
        for(int i = 1; i<= actView.SI_Wickets;i++){
            int indx = actView.SI_WicketNo_arrList.indexOf(""+i);
            if(indx>-1){
                SI_FOW.add(i + "-" + actView.SI_FallAtScore_arrList.get(indx) + " (" + actView.getShortName(trAct.getPlayername(actView.SI_BattingPID_arrList.get(indx)),(12)) + ", " + actView.SI_FallAtOver_arrList.get(indx) + " ov)");
            }
        }
        String SI_FOW_str = TextUtils.join(", ",SI_FOW);

        // Second-innings bowlers, one list per column at matching indexes.
        List<String> SI_oName = new ArrayList<>();
        List<String> SI_oO = new ArrayList<>();
        List<String> SI_oM = new ArrayList<>();
        List<String> SI_oR = new ArrayList<>();
        List<String> SI_oW = new ArrayList<>();
        List<String> SI_oE = new ArrayList<>();
        List<String> SI_oD = new ArrayList<>();
        List<String> SI_oW_Ex = new ArrayList<>();
        List<String> SI_oNB_Ex = new ArrayList<>();
        for(int i=0;i<actView.SI_BowlingPID_arrList.size();i++){
            SI_oName.add(trAct.getPlayername(actView.SI_BowlingPID_arrList.get(i)));
            SI_oO.add(actView.SI_BowlerOvers_arrList.get(i));
            SI_oM.add(actView.SI_BowlerMaiden_arrList.get(i));
            SI_oR.add(actView.SI_BowlerRuns_arrList.get(i));
            SI_oW.add(actView.SI_BowlerWickets_arrList.get(i));
            SI_oE.add(actView.SI_BowlerEconomy_arrList.get(i));
            SI_oD.add(actView.SI_BowlerDot_arrList.get(i));
            SI_oW_Ex.add(actView.SI_BowlerExtrasWide_arrList.get(i));
            SI_oNB_Ex.add(actView.SI_BowlerExtrasNoBall_arrList.get(i));
        }

        // Every argument is a single-quoted string. Name and text fields pass through escapeJs and
        // the count columns are concatenated as they are. Two fixed 'Internal Team' values sit
        // after the team names. Per-player columns are joined with backticks, squads and
        // yet-to-bat with commas. The argument count and order must match the page function's
        // parameters exactly.
        String varCall = "javascript:getRetiveData('"+escapeJs(trAct.TournamentName)+"','"+escapeJs(actView.MatchNumber)+"','"+escapeJs(MatchState)+"'," +
                "'"+escapeJs(MatchFormat)+"','"+escapeJs(actView.MatchStartDate)+"','"+escapeJs(FI_teamName)+"','"+escapeJs(SI_teamName)+"','Internal Team','Internal Team'," +
                "'"+escapeJs(actView.Group)+"','"+escapeJs(tossData)+"','"+escapeJs(result)+"','"+escapeJs(TextUtils.join(",",FI_squad_names))+"'," +
                "'"+escapeJs(TextUtils.join(",",SI_squad_names))+"','"+actView.FI_score+"','"+actView.FI_Wickets+"','"+actView.FI_overs+"'," +
                "'"+FI_extras+"','"+FI_extras_Brk+"','"+escapeJs(TextUtils.join("`",FI_pName))+"','"+escapeJs(TextUtils.join("`",FI_outDetails))+"'," +
                "'"+TextUtils.join("`",FI_r)+"','"+TextUtils.join("`",FI_b)+"','"+TextUtils.join("`",FI_4s)+"','"+TextUtils.join("`",FI_6s)+"'," +
                "'"+TextUtils.join("`",FI_SR)+"','"+escapeJs(TextUtils.join(",",FI_remainingPlayers))+"','"+escapeJs(FI_FOW_str)+"','"+escapeJs(TextUtils.join("`",FI_oName))+"'," +
                "'"+TextUtils.join("`",FI_oO)+"','"+TextUtils.join("`",FI_oM)+"','"+TextUtils.join("`",FI_oR)+"','"+TextUtils.join("`",FI_oW)+"'," +
                "'"+TextUtils.join("`",FI_oE)+"','"+TextUtils.join("`",FI_oD)+"','"+TextUtils.join("`",FI_oW_Ex)+"','"+TextUtils.join("`",FI_oNB_Ex)+"'," +
                "'"+actView.SI_score+"','"+actView.SI_Wickets+"','"+actView.SI_overs+"'," +
                "'"+SI_extras+"','"+SI_extras_Brk+"','"+escapeJs(TextUtils.join("`",SI_pName))+"','"+escapeJs(TextUtils.join("`",SI_outDetails))+"'," +
                "'"+TextUtils.join("`",SI_r)+"','"+TextUtils.join("`",SI_b)+"','"+TextUtils.join("`",SI_4s)+"','"+TextUtils.join("`",SI_6s)+"'," +
                "'"+TextUtils.join("`",SI_SR)+"','"+escapeJs(TextUtils.join(",",SI_remainingPlayers))+"','"+escapeJs(SI_FOW_str)+"','"+escapeJs(TextUtils.join("`",SI_oName))+"'," +
                "'"+TextUtils.join("`",SI_oO)+"','"+TextUtils.join("`",SI_oM)+"','"+TextUtils.join("`",SI_oR)+"','"+TextUtils.join("`",SI_oW)+"'," +
                "'"+TextUtils.join("`",SI_oE)+"','"+TextUtils.join("`",SI_oD)+"','"+TextUtils.join("`",SI_oW_Ex)+"','"+TextUtils.join("`",SI_oNB_Ex)+"')";

        // A javascript: URL runs the script in the currently loaded page instead of navigating
        // away.
        webview.loadUrl(varCall);

    }

    /**
     * Both the print icon and the share layout start the same PDF share.
     */
    public void createWebPagePrint_clicked(){
        imgbtn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePdf();
            }
        });
        LL_sharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePdf();
            }
        });
    }

    /**
     * Prints the WebView's current content to a PDF in a "scorecards" folder under the app cache.
     * The file is named from the match number and the two custom team names.
     */
    public void sharePdf(){
        File folder = new File(getActivity().getCacheDir(), "scorecards");
        String fileName = actView.MatchNumber+"_"+actView.FI_customTeamname+"_vs_"+actView.SI_customTeamname+".pdf";
        PdfView.createWebPrintJob(getActivity(), webview, folder, fileName, new PdfView.Callback() {
            @Override
            public void success(String path) {
                // The file is rebuilt from the same folder and name passed to the print job
                // instead of using the returned path.
                File file =  new File(folder, fileName);
                // The authority must match a FileProvider declared for this package whose paths
                // cover the cache folder, or getUriForFile throws IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
                // ACTION_SEND with the content URI in EXTRA_STREAM and a PDF MIME type lets a
                // receiving app read the file through the provider.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(shareIntent);
            }

            @Override
            public void failure() {

            }
        });
    }
}
