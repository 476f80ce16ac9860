/*
 * Draws live-match charts in a WebView by loading a bundled HTML page and passing per-over and
 * partnership data into it through one JavaScript call. Control runs from the Firebase value
 * listener, or a pull-to-refresh, to loadWeb, which reloads the page, then to onPageFinished,
 * which calls sendGraphData. sendGraphData reads the static match lists and counters on
 * LiveMatch_ExternalActivity and builds parallel string lists. It joins them with backticks,
 * escapes them with jsString and passes them as 33 positional arguments to getRetiveData. The
 * listener added in onCreateView is removed in onDestroyView, and onStart decides whether the
 * graph or the go-pro button is visible.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Keeps no match data between calls: every run of sendGraphData creates fresh local lists from the
 * shared fields, so repeated refreshes never add duplicate entries to what the page receives.
 */
public class LiveExternalMatchGraphFragment extends Fragment{

    /**
     * Hosts the chart page. JavaScript must stay enabled on it because the data arrives as a
     * javascript: URL call into that page.
     */
    WebView webview;

    LiveMatch_ExternalActivity LIA;
    /**
     * Used only through getPlayername, which turns the player IDs stored in the match lists into
     * the display names shown in wicket labels and partnership rows.
     */
    GroupActivity grpact;
    /**
     * Shown in place of the WebView when onStart reads the subscription state "not purchased";
     * tapping it opens ProFeaturesActivity.
     */
    LinearLayout btn_goPro;
    /**
     * Formats every computed run rate. It is set up in onCreateView and used only inside
     * sendGraphData, so onCreateView must have run first.
     */
    DecimalFormat df;
    /**
     * Its spinner is turned on when the view is created and turned off at the end of
     * sendGraphData, so it stays visible until data has actually been sent to the page.
     */
    SwipeRefreshLayout refreshswipe;
    /**
     * Kept in a field so that onDestroyView removes exactly the instance that onCreateView
     * registered.
     */
    ValueEventListener matchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_viev_graph, container, false);


        webview = (WebView) rootView.findViewById(R.id.webview);
        refreshswipe =  (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);
        // A pull-to-refresh reloads the whole page instead of calling sendGraphData directly, so
        // data is always pushed into a freshly loaded page.
        refreshswipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                loadWeb();
            }
        });
        // Spins before any data exists; the first listener callback leads through loadWeb and
        // onPageFinished to sendGraphData, which stops it.
        refreshswipe.setRefreshing(true);

        btn_goPro = (LinearLayout)rootView.findViewById(R.id.btn_goPro);

        LIA=new LiveMatch_ExternalActivity();
        grpact=new GroupActivity();

        // Enabled here and again in loadWeb; both the chart page's own script and the
        // getRetiveData call need it.
        webview.getSettings().setJavaScriptEnabled(true);

        // The pattern alone would print 9.0 as "9". Forcing at least two fraction digits gives
        // "9.00", and the maximum of two turns 8.5454 into "8.55".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Any change to the watched match data reloads the chart page from scratch; nothing is
        // updated in place.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                loadWeb();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // A Firebase value listener receives the current value once right after it is added and
        // again on every change, so the chart fills without a manual refresh. It must stay paired
        // with the removal in onDestroyView.
        LiveMatch_ExternalActivity.matchDatabase.addValueEventListener(matchListener);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition is called after startActivity so that the slide
                // animation applies to this launch.
                Intent intent=new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        NavigationActivity na=new NavigationActivity();
        // Runs on every start of the fragment. Only the exact string "not purchased" hides the
        // graph and shows the button; any other value shows the graph and hides the button.
        if(na.subscribtion_state.equals("not purchased")){
            webview.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else {
            webview.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration from onCreateView. Without it, later data changes would keep
        // calling loadWeb on the WebView of a destroyed view, and each recreated view would add
        // one more listener.
        LiveMatch_ExternalActivity.matchDatabase.removeEventListener(matchListener);
    }

    /**
     * Never sends data itself. The javascript: call in sendGraphData targets a function of the
     * loaded page, so it is made from onPageFinished, after that page has loaded.
     */
    public void loadWeb(){
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl("file:///android_asset/www/index.html");

        // A new client is installed on every call and replaces the previous one, so only the
        // latest client's onPageFinished sends the data.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                sendGraphData();
            }

        });
    }

    /**
     * Builds two groups of parallel lists and sends them in one call. The first group holds
     * per-over series: runs in the over, cumulative runs, run rate, wicket events and over labels.
     * The second holds partnership rows. Each group has an FI_ side and a comments side. Every
     * list of a group gains one element at a time, so index i describes the same over or
     * partnership row in each list.
     */
    public void sendGraphData(){

        // Final per-over series. Both branches below fill them row by row and pad them with zero
        // rows up to TotalOvers, so the page can read all nine lists by the same index.
        ArrayList<String> arr_FI_OverRuns=new ArrayList<>();
        ArrayList<String> arr_comments_OverRuns=new ArrayList<>();
        ArrayList<String> arr_FI_CumRuns=new ArrayList<>();
        ArrayList<String> arr_comments_CumRuns=new ArrayList<>();
        ArrayList<String> arr_FI_RunRate=new ArrayList<>();
        ArrayList<String> arr_comments_RunRate=new ArrayList<>();
        ArrayList<String> arr_OverNo=new ArrayList<>();
        ArrayList<String> arr_FI_OverEvents=new ArrayList<>();
        ArrayList<String> arr_comments_OverEvents=new ArrayList<>();


        // Any value other than "1st" takes the two-innings path, which builds the FI_ lists and
        // the current lists separately and then merges them over by over. The else branch builds
        // only the current innings and fixes the comments side at zeros.
        if(!LiveMatch_ExternalActivity.currentInning.equals("1st")) {

            // per-over data of each innings, merged over by over below
            ArrayList<String> fi_OverRuns=new ArrayList<>();
            ArrayList<String> fi_CumRuns=new ArrayList<>();
            ArrayList<String> fi_RunRate=new ArrayList<>();
            ArrayList<String> fi_OverEvents=new ArrayList<>();
            ArrayList<String> co_OverRuns=new ArrayList<>();
            ArrayList<String> co_CumRuns=new ArrayList<>();
            ArrayList<String> co_RunRate=new ArrayList<>();
            ArrayList<String> co_OverEvents=new ArrayList<>();

            // Running values for one innings, carried from entry to entry and reset before the
            // second loop.
            int tot_runs = 0;
            int over_runs = 0;
            int OverNo = 0;

            String runrate = "";
            // Collects wicket labels until the next over boundary. There they are joined with "|"
            // into that over's event string and the list is cleared; the same list is reused by
            // both loops.
            ArrayList <String> wicketsList=new ArrayList<>();

            // first innings
            for (int c = 0; c < LiveMatch_ExternalActivity.FI_comBalls_arrList.size(); c++) {

                // Entries whose ball value is "-" are markers (cOver, matchover, retired, runout),
                // not deliveries. Deliveries matter here only for "Wkt" and for closing an
                // unfinished last over.
                String Event = LiveMatch_ExternalActivity.FI_comBallType_arrList.get(c);

                if (LiveMatch_ExternalActivity.FI_comBalls_arrList.get(c).equals("-")) {

                    if (Event.equals("cOver")) {
                        // Over-summary stats are separated by "|": field 0 is the over number,
                        // field 1 the runs in that over and field 4 a "runs/wickets" score. For
                        // "5|12|x|y|45/2" this gives OverNo 5, over_runs 12 and tot_runs 45.
                        String[] OverParts = LiveMatch_ExternalActivity.FI_comStats_arrList.get(c).split("\\|");
                        OverNo = Integer.parseInt(OverParts[0]);
                        over_runs = Integer.parseInt(OverParts[1]);
                        String[] score = OverParts[4].split("/");
                        tot_runs = Integer.parseInt(score[0]);

                        // Rate over completed overs only. 45 runs after 5 overs gives 45*6/(5*6) =
                        // 270/30 = 9.0, shown as "9.00".
                        runrate = df.format(((float)tot_runs*6)/((float)(OverNo*6)));

                        fi_OverRuns.add("" + over_runs);
                        fi_CumRuns.add("" + tot_runs);
                        fi_RunRate.add(runrate);
                        // Wickets collected since the previous boundary belong to this over. Two
                        // wickets give "a,b|c,d", and an over with none gives an empty string.
                        String joined_over=TextUtils.join("|",wicketsList);
                        wicketsList.clear();


                        fi_OverEvents.add(joined_over);
                    }
                    else if (Event.equals("matchover")) {

                        // A match-over marker adds a row for the unfinished over only when 1 to 5
                        // of its balls were bowled; with 0 or 6 balls nothing is added here.
                        if (LiveMatch_ExternalActivity.FI_CurrentOverBalls < 6 && LiveMatch_ExternalActivity.FI_CurrentOverBalls > 0) {

                            // The unfinished over is numbered one past FI_OversCompleted, and its
                            // runs from FI_thisOverRuns are added onto the last completed total.
                            OverNo = LiveMatch_ExternalActivity.FI_OversCompleted + 1;
                            over_runs = LiveMatch_ExternalActivity.FI_thisOverRuns;
                            tot_runs = tot_runs + LiveMatch_ExternalActivity.FI_thisOverRuns;

                            if(LiveMatch_ExternalActivity.FI_OversCompleted>0 || LiveMatch_ExternalActivity.FI_CurrentOverBalls>0) {
                                if (LiveMatch_ExternalActivity.FI_CurrentOverBalls == 6) {
                                    runrate=df.format(((float)tot_runs*6)/((float)(LiveMatch_ExternalActivity.FI_OversCompleted*6)));
                                } else {
                                    // A partial over divides by balls, not whole overs. 47 runs
                                    // after 5 overs and 3 balls gives 47*6/(30+3) = 282/33 =
                                    // 8.545..., shown as "8.55".
                                    runrate=df.format(((float)tot_runs*6)/((LiveMatch_ExternalActivity.FI_OversCompleted*6)+(float)LiveMatch_ExternalActivity.FI_CurrentOverBalls));
                                }
                            }
                            else{
                                // With no completed over and no ball, the rate is fixed at "0.00"
                                // instead of being divided out.
                                runrate="0.00";
                            }

                            fi_OverRuns.add("" + over_runs);
                            fi_CumRuns.add("" + tot_runs);
                            fi_RunRate.add(runrate);
                            String joined_over=TextUtils.join("|",wicketsList);
                            wicketsList.clear();
                            fi_OverEvents.add(joined_over);
                        }
                    }
                    else if (Event.equals("retired")) {

                        // A retired batsman is labelled in the same way as a dismissal. The player
                        // ID is found in FI_BattingPID_arrList, and that position indexes the FI_
                        // fall-of-wicket lists.
                        String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                        int pos = LiveMatch_ExternalActivity.FI_BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                        // Builds "<fall over> <short name> OUT", with the name passed through
                        // getShortName with 12. The fall score "<runs>/<wicket no>" is then
                        // appended after a comma.
                        NOName = LiveMatch_ExternalActivity.FI_FallAtOver_arrList.get(pos)+" "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";

                        String fallScore = LiveMatch_ExternalActivity.FI_FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.FI_WicketNo_arrList.get(pos);

                        // The comma separates a wicket's label from its score, "|" separates
                        // wickets within an over and the backtick separates overs. The page
                        // receives three levels of nesting in one argument.
                        wicketsList.add(NOName+","+fallScore);
                    }
                    else if (Event.equals("runout")) {

                        // Same lookup and the same label and score format as the retired branch.
                        String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                        int pos = LiveMatch_ExternalActivity.FI_BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                        NOName = LiveMatch_ExternalActivity.FI_FallAtOver_arrList.get(pos) + " "+LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";

                        String fallScore = LiveMatch_ExternalActivity.FI_FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.FI_WicketNo_arrList.get(pos);
                        wicketsList.add(NOName+","+fallScore);
                    }
                } else {

                    if(Event.equals("Wkt")){
                        // Wicket deliveries whose stats entry reads "super over" are left out of
                        // the over's event string.
                        if (!LiveMatch_ExternalActivity.FI_comStats_arrList.get(c).equals("super over")) {

                            String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                            int pos = LiveMatch_ExternalActivity.FI_BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.get(c));

                            NOName = LiveMatch_ExternalActivity.FI_FallAtOver_arrList.get(pos) +" "+LiveMatch_ExternalActivity.getShortName ( NOName,12 )+ " OUT";

                            String fallScore = LiveMatch_ExternalActivity.FI_FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.FI_WicketNo_arrList.get(pos);

                            wicketsList.add(NOName+","+fallScore);
                        }
                    }
                    // When the last entry is a delivery, the over in progress has no cOver marker
                    // yet, so it is closed here from the live FI_ counters. Wickets taken in that
                    // over are flushed into its event string at the same time.
                    if(c==LiveMatch_ExternalActivity.FI_comBalls_arrList.size()-1){

                        OverNo=LiveMatch_ExternalActivity.FI_OversCompleted+1;
                        over_runs=LiveMatch_ExternalActivity.FI_thisOverRuns;
                        tot_runs=tot_runs+LiveMatch_ExternalActivity.FI_thisOverRuns;

                        // Guards the rate: with zero completed overs and zero balls it becomes
                        // "0.00" rather than a division by zero.
                        if(LiveMatch_ExternalActivity.FI_OversCompleted>0 || LiveMatch_ExternalActivity.FI_CurrentOverBalls>0) {
                            if (LiveMatch_ExternalActivity.FI_CurrentOverBalls == 6) {
                                runrate=df.format(((float)tot_runs*6)/((float)(LiveMatch_ExternalActivity.FI_OversCompleted*6)));
                            } else {
                                runrate=df.format(((float)tot_runs*6)/((LiveMatch_ExternalActivity.FI_OversCompleted*6)+(float)LiveMatch_ExternalActivity.FI_CurrentOverBalls));
                            }
                        }
                        else{
                            runrate="0.00";
                        }

                        fi_OverRuns.add(""+over_runs);
                        fi_CumRuns.add(""+tot_runs);
                        fi_RunRate.add(runrate);
                        String joined_over=TextUtils.join("|",wicketsList);
                        wicketsList.clear();
                        fi_OverEvents.add(joined_over);
                    }
                }
            }

            // current innings
            tot_runs = 0;
            // The counters start again from zero so the current innings' totals don't build on the
            // FI_ totals.
            over_runs = 0;
            OverNo = 0;
            runrate = "";

            // Same walk for the current innings, reading comBalls_arrList, comBallType_arrList and
            // comStatsComm_arrList in parallel by index c.
            for (int c = 0; c < LiveMatch_ExternalActivity.comBalls_arrList.size(); c++) {

                String Event = LiveMatch_ExternalActivity.comBallType_arrList.get(c);

                if (LiveMatch_ExternalActivity.comBalls_arrList.get(c).equals("-")) {

                    if (Event.equals("cOver")) {
                        String[] OverParts = LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).split("\\|");
                        OverNo = Integer.parseInt(OverParts[0]);
                        over_runs = Integer.parseInt(OverParts[1]);
                        String[] score = OverParts[4].split("/");
                        tot_runs = Integer.parseInt(score[0]);

                        // Unlike the FI_ loop, the completed-over rate here reads "0.00" while
                        // curOversCompleted is still 0.
                        if(LiveMatch_ExternalActivity.curOversCompleted>0)
                        runrate = df.format(((float)tot_runs*6)/((float)(OverNo*6)));
                        else
                        runrate="0.00";

                        co_OverRuns.add("" + over_runs);
                        co_CumRuns.add("" + tot_runs);
                        co_RunRate.add("" + runrate);
                        String joined_over=TextUtils.join("|",wicketsList);
                        wicketsList.clear();

                        co_OverEvents.add(joined_over);
                    }

                    else if (Event.equals("matchover")) {

                        if (LiveMatch_ExternalActivity.curOverBalls < 6 && LiveMatch_ExternalActivity.curOverBalls > 0) {

                            OverNo = LiveMatch_ExternalActivity.curOversCompleted + 1;
                            over_runs = LiveMatch_ExternalActivity.thisOverRuns;
                            tot_runs = tot_runs + LiveMatch_ExternalActivity.thisOverRuns;

                            if(LiveMatch_ExternalActivity.curOversCompleted>0 || LiveMatch_ExternalActivity.curOverBalls>0) {
                                if (LiveMatch_ExternalActivity.curOverBalls == 6) {

                                    // For the unfinished over, the rate uses curScore instead of
                                    // the tot_runs built up in this loop, while the
                                    // cumulative-runs column still uses tot_runs.
                                    runrate = df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((float) (LiveMatch_ExternalActivity.curOversCompleted * 6)));
                                } else {
                                    runrate = df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((LiveMatch_ExternalActivity.curOversCompleted * 6) + (float) LiveMatch_ExternalActivity.curOverBalls));
                                }
                            }
                            else{
                                runrate="0.00";
                            }
                            co_OverRuns.add("" + over_runs);
                            co_CumRuns.add("" + tot_runs);
                            co_RunRate.add("" + runrate);
                            String joined_over=TextUtils.join("|",wicketsList);
                            wicketsList.clear();
                            co_OverEvents.add(joined_over);
                        }

                    }

                    else if (Event.equals("retired")) {
                        // In the current innings, retired and run-out markers are also skipped
                        // when their stats entry reads "super over".
                        if (!LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).equals("super over")) {

                            String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                            int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                            NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos)+" "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";
                            String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);
                            wicketsList.add(NOName+","+fallScore);
                        }
                    }
                    else if (Event.equals("runout")) {
                        if (!LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).equals("super over")) {

                            String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                            int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                            NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos) + " "+LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";
                            String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);
                            wicketsList.add(NOName+","+fallScore);
                        }
                    }

                } else {

                    if(Event.equals("Wkt")){

                        if (!LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).equals("super over")) {

                            String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));

                            int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));

                            NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos) + " "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";

                            String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);

                            wicketsList.add(NOName+","+fallScore);
                        }
                    }
                    // Closes the in-progress over in the same way as the FI_ loop, using the
                    // current-innings counters and curScore for the rate.
                    if(c==LiveMatch_ExternalActivity.comBalls_arrList.size()-1){

                        OverNo=LiveMatch_ExternalActivity.curOversCompleted+1;
                        over_runs=LiveMatch_ExternalActivity.thisOverRuns;
                        tot_runs=tot_runs+LiveMatch_ExternalActivity.thisOverRuns;

                        if(LiveMatch_ExternalActivity.curOversCompleted>0 || LiveMatch_ExternalActivity.curOverBalls>0) {
                            if (LiveMatch_ExternalActivity.curOverBalls == 6) {
                                runrate=df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((float)(LiveMatch_ExternalActivity.curOversCompleted * 6)));
                            } else {
                                runrate=df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((LiveMatch_ExternalActivity.curOversCompleted * 6) + (float)LiveMatch_ExternalActivity.curOverBalls));
                            }
                        }
                        else {
                            runrate="0.00";
                        }
                        co_OverRuns.add("" + over_runs);
                        co_CumRuns.add("" + tot_runs);
                        co_RunRate.add("" + runrate);
                        String joined_over=TextUtils.join("|",wicketsList);
                        wicketsList.clear();
                        co_OverEvents.add(joined_over);
                    }

                }
            }

            // Merges both innings into exactly TotalOvers rows, with index a = o - 1. For example,
            // with TotalOvers 5, five FI_ overs and two current overs, rows 3 to 5 get "0" on the
            // current side. Entries beyond TotalOvers are not sent.
            for(int o=1,a=0;o<=LiveMatch_ExternalActivity.TotalOvers;o++,a++){
                String fiOver = "";
                String fiCumRuns = "";
                String fiRate = "";
                String fiEvents = "";
                String coOver = "";
                String coCumRuns = "";
                String coRate = "";
                String coEvents = "";

                if (a < fi_OverRuns.size()) {
                    fiOver = fi_OverRuns.get(a);
                    fiCumRuns = fi_CumRuns.get(a);
                    fiRate = fi_RunRate.get(a);
                    fiEvents = fi_OverEvents.get(a);
                }
                else {
                    // A missing over is sent as zeros with "-" as its event text, so both sides
                    // keep equal-length lists.
                    fiOver = "0";
                    fiCumRuns = "0";
                    fiRate = "0";
                    fiEvents = "-";
                }

                if (a < co_OverRuns.size()) {

                    coOver = co_OverRuns.get(a);
                    coCumRuns = co_CumRuns.get(a);
                    coRate = co_RunRate.get(a);
                    coEvents = co_OverEvents.get(a);

                }
                else {
                    coCumRuns = "0";
                    coOver = "0";
                    coRate = "0";
                    coEvents = "-";
                }

                arr_FI_OverRuns.add(fiOver);
                arr_comments_OverRuns.add(coOver);
                arr_FI_CumRuns.add(fiCumRuns);
                arr_comments_CumRuns.add(coCumRuns);
                arr_FI_RunRate.add(fiRate);
                arr_comments_RunRate.add(coRate);
                // Row labels come from the loop counter, not from the over numbers parsed from the
                // stats.
                arr_OverNo.add(""+o);

                arr_FI_OverEvents.add(fiEvents);
                arr_comments_OverEvents.add(coEvents);
            }
        }
        else {

            // Only one innings exists, so each over is written straight into the final lists, with
            // the comments side fixed at "0" and "-".
            ArrayList<String> wicketsList_fi=new ArrayList<>();
            int tot_runs = 0;
            int over_runs = 0;
            int OverNo = 0;

            String runrate = "";

            // number of overs added so far
            int o = 0;

            for (int c = 0; c < LiveMatch_ExternalActivity.comBalls_arrList.size(); c++) {

                String Event = LiveMatch_ExternalActivity.comBallType_arrList.get(c);

                if (LiveMatch_ExternalActivity.comBalls_arrList.get(c).equals("-")) {

                    if (Event.equals("cOver")) {

                        // Parsed the same way as in the two-innings path: field 0 is the over
                        // number, field 1 the over's runs and field 4 the "runs/wickets" score.
                        String[] OverParts = LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).split("\\|");
                        OverNo = Integer.parseInt(OverParts[0]);
                        over_runs = Integer.parseInt(OverParts[1]);
                        String[] score = OverParts[4].split("/");
                        tot_runs = Integer.parseInt(score[0]);

                        // While curOversCompleted is 0, the completed-over rate reads "0.00".
                        if(LiveMatch_ExternalActivity.curOversCompleted>0)
                        runrate = df.format(((float)tot_runs*6)/((float)(OverNo*6)));
                        else
                        runrate="0.00";

                        arr_FI_OverRuns.add("" + over_runs);
                        arr_comments_OverRuns.add("0");

                        arr_FI_CumRuns.add("" + tot_runs);
                        arr_comments_CumRuns.add("0");

                        arr_FI_RunRate.add("" + runrate);
                        arr_comments_RunRate.add("0");

                        // Here the row label is the parsed or derived over number, unlike the
                        // merge loop, which counts rows.
                        arr_OverNo.add("" + OverNo);

                        String join_fiEvents=TextUtils.join("|",wicketsList_fi);
                        wicketsList_fi.clear();
                        arr_FI_OverEvents.add(join_fiEvents);
                        arr_comments_OverEvents.add("-");

                        // o counts the rows appended in this loop, so the padding loop below knows
                        // which label to start from.
                        o++;

                    }
                    else if (Event.equals("matchover")) {

                        // As before, a match-over marker adds the unfinished over only when it has
                        // 1 to 5 balls bowled.
                        if (LiveMatch_ExternalActivity.curOverBalls < 6 && LiveMatch_ExternalActivity.curOverBalls > 0) {

                            OverNo = LiveMatch_ExternalActivity.curOversCompleted + 1;
                            over_runs = LiveMatch_ExternalActivity.thisOverRuns;
                            tot_runs = tot_runs + LiveMatch_ExternalActivity.thisOverRuns;

                            if(LiveMatch_ExternalActivity.curOversCompleted>0 || LiveMatch_ExternalActivity.curOverBalls>0) {
                                if (LiveMatch_ExternalActivity.curOverBalls == 6) {
                                    // The match-over rows take their rate from curScore, while the
                                    // cumulative column uses the accumulated tot_runs.
                                    runrate = df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((float) (LiveMatch_ExternalActivity.curOversCompleted * 6)));
                                } else {
                                    runrate = df.format(((float) LiveMatch_ExternalActivity.curScore * 6) / ((LiveMatch_ExternalActivity.curOversCompleted * 6) + (float) LiveMatch_ExternalActivity.curOverBalls));
                                }
                            }
                            else{
                                runrate="0.00";
                            }

                            arr_FI_OverRuns.add("" + over_runs);
                            arr_comments_OverRuns.add("0");

                            arr_FI_CumRuns.add("" + tot_runs);
                            arr_comments_CumRuns.add("0");

                            arr_FI_RunRate.add("" + runrate);
                            arr_comments_RunRate.add("0");

                            arr_OverNo.add("" + OverNo);


                            String join_fiEvents=TextUtils.join("|",wicketsList_fi);
                            wicketsList_fi.clear();
                            arr_FI_OverEvents.add(join_fiEvents);
                            arr_comments_OverEvents.add("-");
                            o++;
                        }

                    } else if (Event.equals("retired")) {

                        // A retired batsman's label is built from the current-innings lists: the
                        // ID's position in BattingPID_arrList picks the fall over, fall score and
                        // wicket number.
                        String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                        int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                        NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos) + " "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";
                        String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);
                        wicketsList_fi.add(NOName+","+fallScore);
                    }
                    else if (Event.equals("runout")) {

                        String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                        int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));
                        NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos) + " "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";
                        String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);
                        wicketsList_fi.add(NOName+","+fallScore);
                    }
                } else {

                    if(Event.equals("Wkt")){
                        if (!LiveMatch_ExternalActivity.comStatsComm_arrList.get(c).equals("super over")) {

                            String NOName = grpact.getPlayername(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));

                            int pos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.comOutBatsmen_arrList.get(c));

                            NOName = LiveMatch_ExternalActivity.FallAtOver_arrList.get(pos) + " "+ LiveMatch_ExternalActivity.getShortName(NOName,12) + " OUT";

                            String fallScore = LiveMatch_ExternalActivity.FallAtScore_arrList.get(pos) + "/" + LiveMatch_ExternalActivity.WicketNo_arrList.get(pos);

                            // The label "<fall over> <short name> OUT,<score>/<wicket no>" waits
                            // in wicketsList_fi until the over is closed.
                            wicketsList_fi.add(NOName+","+fallScore);
                        }
                    }
                    // Closes the in-progress over when the last entry is a delivery. This branch
                    // computes its rate from tot_runs, while the match-over branch uses curScore.
                    if(c==LiveMatch_ExternalActivity.comBalls_arrList.size()-1){

                        OverNo=LiveMatch_ExternalActivity.curOversCompleted+1;
                        over_runs=LiveMatch_ExternalActivity.thisOverRuns;
                        tot_runs=tot_runs+LiveMatch_ExternalActivity.thisOverRuns;

                        if(LiveMatch_ExternalActivity.curOversCompleted>0 || LiveMatch_ExternalActivity.curOverBalls>0) {
                            if (LiveMatch_ExternalActivity.curOverBalls == 6) {
                                runrate=df.format(((float) tot_runs * 6) / ((float)(LiveMatch_ExternalActivity.curOversCompleted * 6)));
                            } else {
                                runrate=df.format(((float) tot_runs * 6) / ((LiveMatch_ExternalActivity.curOversCompleted * 6) + (float)LiveMatch_ExternalActivity.curOverBalls));
                            }
                        }
                        else{
                            runrate="0.00";
                        }

                        arr_FI_OverRuns.add("" + over_runs);
                        arr_comments_OverRuns.add("0");

                        arr_FI_CumRuns.add("" + tot_runs);
                        arr_comments_CumRuns.add("0");

                        arr_FI_RunRate.add("" + runrate);
                        arr_comments_RunRate.add("0");

                        arr_OverNo.add("" + OverNo);

                        String join_fiEvents=TextUtils.join("|",wicketsList_fi);
                        wicketsList_fi.clear();
                        arr_FI_OverEvents.add(join_fiEvents);
                        arr_comments_OverEvents.add("-");
                        o++;
                    }

                }
            }

            // This fills the remaining overs with zero entries labelled from o+1 up to and including
            // TotalOvers.
            for(int a=o+1;a<=LiveMatch_ExternalActivity.TotalOvers;a++){
                // With 3 rows already added and TotalOvers 5, this adds rows labelled 4 and 5,
                // each with zero runs, zero rate and "-" events. When o is already TotalOvers or
                // more, nothing is added.
                arr_FI_OverRuns.add("0");
                arr_comments_OverRuns.add("0");

                arr_FI_CumRuns.add("0");
                arr_comments_CumRuns.add("0");

                arr_FI_RunRate.add("0");
                arr_comments_RunRate.add("0");

                arr_OverNo.add(""+a);

                arr_FI_OverEvents.add("-");
                arr_comments_OverEvents.add("-");
            }

        }

        // Partnership columns, one list per field, kept in step by index; the FI_ group and the
        // comment group are sent as separate argument blocks.
        ArrayList<String> arr_FI_PshipNo=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_runs=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_balls=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P1_name=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P2_name=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P1_Runs=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P1_Balls=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P2_Runs=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_P2_Balls=new ArrayList<>();
        ArrayList<String> arr_FI_Pship_outStatus=new ArrayList<>();
        ArrayList<String> arr_comment_PshipNo=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_runs=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_balls=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P1_name=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P2_name=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P1_Runs=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P1_Balls=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P2_Runs=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_P2_Balls=new ArrayList<>();
        ArrayList<String> arr_comment_Pship_outStatus=new ArrayList<>();
        // In the first innings the current lists fill the FI_ group and the comment group stays
        // empty, so each of its joined arguments is an empty string.
        if(LiveMatch_ExternalActivity.currentInning.equals("1st")) {

            int fiPshipNo = 1;
            for (int c = 0; (c < LiveMatch_ExternalActivity.PshipPartners1_arrList.size()); c++) {

                // Entries with an empty first partner are skipped while numbering stays
                // consecutive. For partners ["A", "", "B"] the rows are numbered 1 and 2.
                if (!LiveMatch_ExternalActivity.PshipPartners1_arrList.get(c).equals("")) {

                    arr_FI_PshipNo.add(""+fiPshipNo);
                    arr_FI_Pship_runs.add(LiveMatch_ExternalActivity.PartnershipRuns_arrList.get(c));
                    arr_FI_Pship_balls.add(LiveMatch_ExternalActivity.PartnershipBalls_arrList.get(c));
                    arr_FI_Pship_P1_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.PshipPartners1_arrList.get(c)));
                    arr_FI_Pship_P2_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.PshipPartners2_arrList.get(c)));
                    arr_FI_Pship_P1_Runs.add(LiveMatch_ExternalActivity.PshipPartners1_runs_arrList.get(c));
                    arr_FI_Pship_P1_Balls.add(LiveMatch_ExternalActivity.PshipPartners1_balls_arrList.get(c));
                    arr_FI_Pship_P2_Runs.add(LiveMatch_ExternalActivity.PshipPartners2_runs_arrList.get(c));
                    arr_FI_Pship_P2_Balls.add(LiveMatch_ExternalActivity.PshipPartners2_balls_arrList.get(c));
                    arr_FI_Pship_outStatus.add(LiveMatch_ExternalActivity.PartnershipOutDetails_arrList.get(c));
                    fiPshipNo++;
                }
            }

            // current pship

            if (!LiveMatch_ExternalActivity.InngState.equals("completed") && !LiveMatch_ExternalActivity.Striker.equals("-") && !LiveMatch_ExternalActivity.Non_Striker.equals("-")) {

                // The live partnership is added only while InngState isn't "completed" and both
                // striker and non-striker are set (neither is "-"). Each batsman's partnership
                // runs and balls are read from the BatsmenPship lists at that batsman's position
                // in BattingPID_arrList.
                int StrikerPos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.Striker);
                String Strikerruns = LiveMatch_ExternalActivity.BatsmenPshipRuns_arrList.get(StrikerPos);
                String Strikerballs = LiveMatch_ExternalActivity.BatsmenPshipBalls_arrList.get(StrikerPos);

                int Non_StrikerPos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.Non_Striker);
                String Non_Strikerruns = LiveMatch_ExternalActivity.BatsmenPshipRuns_arrList.get(Non_StrikerPos);
                String Non_Strikerballs = LiveMatch_ExternalActivity.BatsmenPshipBalls_arrList.get(Non_StrikerPos);


                // The live partnership takes the number after the last stored row and is always
                // marked "not out".
                arr_FI_PshipNo.add(""+fiPshipNo);
                arr_FI_Pship_runs.add(""+LiveMatch_ExternalActivity.curPship_runs);
                arr_FI_Pship_balls.add(""+LiveMatch_ExternalActivity.curPship_balls);
                arr_FI_Pship_P1_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.Striker));
                arr_FI_Pship_P2_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.Non_Striker));
                arr_FI_Pship_P1_Runs.add(Strikerruns);
                arr_FI_Pship_P1_Balls.add(Strikerballs);
                arr_FI_Pship_P2_Runs.add(Non_Strikerruns);
                arr_FI_Pship_P2_Balls.add(Non_Strikerballs);
                arr_FI_Pship_outStatus.add("not out");
            }
        }
        else{

            // In later innings, the FI_ partnership lists fill the FI_ group, and the current
            // lists plus the live partnership fill the comment group, each numbered from 1.
            int fiPshipNo = 1;
            for (int c = 0; (c < LiveMatch_ExternalActivity.FI_PshipPartners1_arrList.size()); c++) {

                if (!LiveMatch_ExternalActivity.FI_PshipPartners1_arrList.get(c).equals("")) {

                    arr_FI_PshipNo.add(""+fiPshipNo);
                    arr_FI_Pship_runs.add(LiveMatch_ExternalActivity.FI_PartnershipRuns_arrList.get(c));
                    arr_FI_Pship_balls.add(LiveMatch_ExternalActivity.FI_PartnershipBalls_arrList.get(c));
                    arr_FI_Pship_P1_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.FI_PshipPartners1_arrList.get(c)));
                    arr_FI_Pship_P2_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.FI_PshipPartners2_arrList.get(c)));
                    arr_FI_Pship_P1_Runs.add(LiveMatch_ExternalActivity.FI_PshipPartners1_runs_arrList.get(c));
                    arr_FI_Pship_P1_Balls.add(LiveMatch_ExternalActivity.FI_PshipPartners1_balls_arrList.get(c));
                    arr_FI_Pship_P2_Runs.add(LiveMatch_ExternalActivity.FI_PshipPartners2_runs_arrList.get(c));
                    arr_FI_Pship_P2_Balls.add(LiveMatch_ExternalActivity.FI_PshipPartners2_balls_arrList.get(c));
                    arr_FI_Pship_outStatus.add(LiveMatch_ExternalActivity.FI_PartnershipOutDetails_arrList.get(c));
                    fiPshipNo++;
                }
            }

            int coPshipNo = 1;
            for (int c = 0; (c < LiveMatch_ExternalActivity.PshipPartners1_arrList.size()); c++) {

                if (!LiveMatch_ExternalActivity.PshipPartners1_arrList.get(c).equals("")) {

                    arr_comment_PshipNo.add(""+coPshipNo);
                    arr_comment_Pship_runs.add(LiveMatch_ExternalActivity.PartnershipRuns_arrList.get(c));
                    arr_comment_Pship_balls.add(LiveMatch_ExternalActivity.PartnershipBalls_arrList.get(c));
                    arr_comment_Pship_P1_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.PshipPartners1_arrList.get(c)));
                    arr_comment_Pship_P2_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.PshipPartners2_arrList.get(c)));
                    arr_comment_Pship_P1_Runs.add(LiveMatch_ExternalActivity.PshipPartners1_runs_arrList.get(c));
                    arr_comment_Pship_P1_Balls.add(LiveMatch_ExternalActivity.PshipPartners1_balls_arrList.get(c));
                    arr_comment_Pship_P2_Runs.add(LiveMatch_ExternalActivity.PshipPartners2_runs_arrList.get(c));
                    arr_comment_Pship_P2_Balls.add(LiveMatch_ExternalActivity.PshipPartners2_balls_arrList.get(c));
                    arr_comment_Pship_outStatus.add(LiveMatch_ExternalActivity.PartnershipOutDetails_arrList.get(c));
                    coPshipNo++;
                }
            }

            // The live partnership goes only to the comment group here, since it belongs to the
            // innings being played.
            if (!LiveMatch_ExternalActivity.InngState.equals("completed") && !LiveMatch_ExternalActivity.Striker.equals("-") && !LiveMatch_ExternalActivity.Non_Striker.equals("-")) {

                int StrikerPos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.Striker);
                String Strikerruns = LiveMatch_ExternalActivity.BatsmenPshipRuns_arrList.get(StrikerPos);
                String Strikerballs = LiveMatch_ExternalActivity.BatsmenPshipBalls_arrList.get(StrikerPos);

                int Non_StrikerPos = LiveMatch_ExternalActivity.BattingPID_arrList.indexOf(LiveMatch_ExternalActivity.Non_Striker);
                String Non_Strikerruns = LiveMatch_ExternalActivity.BatsmenPshipRuns_arrList.get(Non_StrikerPos);
                String Non_Strikerballs = LiveMatch_ExternalActivity.BatsmenPshipBalls_arrList.get(Non_StrikerPos);


                arr_comment_PshipNo.add(""+coPshipNo);
                arr_comment_Pship_runs.add(""+LiveMatch_ExternalActivity.curPship_runs);
                arr_comment_Pship_balls.add(""+LiveMatch_ExternalActivity.curPship_balls);
                arr_comment_Pship_P1_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.Striker));
                arr_comment_Pship_P2_name.add(grpact.getPlayername(LiveMatch_ExternalActivity.Non_Striker));
                arr_comment_Pship_P1_Runs.add(Strikerruns);
                arr_comment_Pship_P1_Balls.add(Strikerballs);
                arr_comment_Pship_P2_Runs.add(Non_Strikerruns);
                arr_comment_Pship_P2_Balls.add(Non_Strikerballs);
                arr_comment_Pship_outStatus.add("not out");
            }

        }

        // Sends 33 single-quoted arguments in a fixed order: both formatted team names,
        // TotalOvers, currentInning, the nine over series, then ten FI_ partnership columns and
        // ten comment columns. The arguments are positional, so changing this order changes what
        // each page parameter receives. Each value passes through jsString so that quotes in names
        // can't end an argument early.
        webview.loadUrl("javascript:getRetiveData('"+
                jsString(LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.BatFirst))+"','"+
                jsString(LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.BatSecond))+"','"+
                jsString(LiveMatch_ExternalActivity.TotalOvers)+"','"+
                jsString(LiveMatch_ExternalActivity.currentInning)+"','"+
                jsString(TextUtils.join("`", arr_FI_OverRuns))+"','"+
                jsString(TextUtils.join("`", arr_comments_OverRuns))+"','"+
                jsString(TextUtils.join("`", arr_FI_CumRuns))+"','"+
                jsString(TextUtils.join("`", arr_comments_CumRuns))+"','"+
                jsString(TextUtils.join("`", arr_FI_RunRate))+"','"+
                jsString(TextUtils.join("`", arr_comments_RunRate))+"','"+
                jsString(TextUtils.join("`", arr_OverNo))+"','"+
                jsString(TextUtils.join("`", arr_FI_OverEvents))+"','"+
                jsString(TextUtils.join("`", arr_comments_OverEvents))+"','"+

                jsString(TextUtils.join("`", arr_FI_PshipNo))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_runs))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_balls))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P1_name))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P2_name))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P1_Runs))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P1_Balls))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P2_Runs))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_P2_Balls))+"','"+
                jsString(TextUtils.join("`",arr_FI_Pship_outStatus))+"','"+

                jsString(TextUtils.join("`", arr_comment_PshipNo))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_runs))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_balls))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P1_name))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P2_name))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P1_Runs))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P1_Balls))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P2_Runs))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_P2_Balls))+"','"+
                jsString(TextUtils.join("`",arr_comment_Pship_outStatus))+
                "')");

        // Reached after the page has loaded and the call has been made, which ends the spinner
        // started in onCreateView or by a pull-to-refresh.
        refreshswipe.setRefreshing(false);
    }

    // escapes a value for use inside a single-quoted JavaScript string in a javascript: URL
    private static String jsString(Object value) {
        // Taking Object lets numbers such as TotalOvers be passed directly; a null reference
        // becomes the text "null".
        String s = String.valueOf(value);
        // The extra capacity only leaves room for a few escapes; it affects reallocation, not the
        // result.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch < 0x20 || ch > 0x7e || ch == '\'' || ch == '"' || ch == '\\'
                    || ch == '%' || ch == '<' || ch == '>' || ch == '&') {
                sb.append(String.format("\\u%04x", (int) ch));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
