/*
 * Shows live-match charts in a WebView and reloads them each time the match data changes. A
 * Firebase listener added in onCreateView and removed in onDestroyView calls loadWeb on every data
 * change, and so does a swipe-to-refresh gesture. loadWeb reloads a bundled HTML page, and once
 * that page has finished loading, sendGraphData rebuilds the over-by-over and partnership lists
 * from static fields of LiveMatchTourActivity and passes them to the page's getRetiveData
 * JavaScript function. sendGraphData has to wait for the page to load, which is why it is started
 * from onPageFinished. onStart shows a go-pro button in place of the chart when the subscription
 * state reads "not purchased".
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Live;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The fragment keeps no match data between renders: every render recomputes all lists from
 * LiveMatchTourActivity's static state as it stands when the page finishes loading.
 */
public class LiveMatchGraphTourFragment extends Fragment {

    WebView webview;
    SwipeRefreshLayout refreshswipe;
    LinearLayout btn_goPro;

    TournamentActivity trAct;
    LiveMatchTourActivity liveMatchActivity;
    /**
     * Run-rate formatter, set up once in onCreateView and reused by every sendGraphData call.
     */
    DecimalFormat df;
    /**
     * Kept in a field so that onDestroyView can unregister the same instance that onCreateView
     * registered.
     */
    ValueEventListener matchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viev_graph, container, false);

        webview = (WebView) view.findViewById(R.id.webview);


        refreshswipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);

        // A swipe reloads the whole page, which in turn resends all data through onPageFinished.
        refreshswipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWeb();
            }
        });
        // The spinner is switched on here and switched off only at the end of sendGraphData, so it
        // stays visible until the first data has been pushed to the page.
        refreshswipe.setRefreshing(true);

        btn_goPro = (LinearLayout) view.findViewById(R.id.btn_goPro);

        liveMatchActivity = new LiveMatchTourActivity();
        trAct = new TournamentActivity();

        // The page's charts and the javascript: URL loaded by sendGraphData both need JavaScript
        // to be enabled.
        webview.getSettings().setJavaScriptEnabled(true);

        df = new DecimalFormat("#.##");
        // Minimum and maximum fraction digits of 2 override the optional digits of the "#.##"
        // pattern, so 9 is formatted as "9.00" and 6.6667 as "6.67".
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Firebase calls onDataChange once with the current data right after the listener is
        // added, then again on every change, so this listener produces the first render as well as
        // the live updates.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                loadWeb();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        // This runs on every onCreateView. The matching removal in onDestroyView keeps a recreated
        // view from ending up with two listeners that each reload the page.
        LiveMatchTourActivity.matchDatabase.addValueEventListener(matchListener);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                // overridePendingTransition comes straight after startActivity so that the slide
                // animation applies to that transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs every time the fragment starts, so a change in subscription state takes
        // effect when the user comes back to this screen.
        NavigationActivity navact = new NavigationActivity();

        // Only the exact string "not purchased" hides the chart. Any other value, including an
        // unexpected one, shows the chart and hides the button.
        if (navact.subscribtion_state.equals("not purchased")) {
            webview.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        } else {
            webview.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Without this removal, later data changes would keep calling loadWeb on the WebView of a
        // discarded view.
        LiveMatchTourActivity.matchDatabase.removeEventListener(matchListener);
        super.onDestroyView();
    }


    /**
     * Each call reloads the entire asset page instead of updating it in place, then relies on
     * onPageFinished to push fresh data. getRetiveData exists only after the page has loaded, so
     * calling sendGraphData before that would leave the javascript: call with no function to run.
     */
    public void loadWeb() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        webview.loadUrl("file:///android_asset/www/index.html");

        // A new client is installed on every call, and its onPageFinished is the only place in
        // this fragment that starts sendGraphData.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                sendGraphData();
            }
        });
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String text) {
        // Backslashes are doubled before quotes are escaped. In the reverse order, the backslash
        // added in front of each quote would be doubled as well. Examples: it's becomes it\'s, and
        // a\b becomes a\\b.
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Builds nine parallel per-over lists in which index k of every list describes the same over.
     * The "ov" lists hold the team batting first and the "com" lists the team batting second. It
     * then builds two groups of partnership lists and sends everything to the page in one
     * javascript: call.
     */
    public void sendGraphData() {
        ArrayList<String> ovRuns = new ArrayList<String>();
        ArrayList<String> comRuns = new ArrayList<String>();
        ArrayList<String> ovScores = new ArrayList<String>();
        ArrayList<String> comScores = new ArrayList<String>();
        ArrayList<String> ovRates = new ArrayList<String>();
        ArrayList<String> comRates = new ArrayList<String>();
        ArrayList<String> ovNumbers = new ArrayList<>();
        ArrayList<String> ovWickets = new ArrayList<>();
        ArrayList<String> comWickets = new ArrayList<>();

        // Any value other than "1st" is treated as the second innings. The first innings' FI_
        // commentary then fills the ov side, and the current commentary fills the com side.
        if (!LiveMatchTourActivity.currentInning.equals("1st")) {

            // Holds the wicket labels collected since the last over row. Each row takes them
            // joined with "|" and then empties the list, so a wicket appears on the first row
            // produced after it.
            ArrayList<String> CommentaryTempWickets = new ArrayList<>();

            // ovScore keeps the last completed-over total, so that a partial-over row can add the
            // runs of the current over to it.
            int ovRun = 0;
            int ovScore = 0;
            int ovNo = 0;
            int comRun = 0;
            int comScore = 0;
            int comNo = 0;

            // These lists get one entry per over row, in the order the rows are produced. They are
            // merged by position into the output lists further down.
            ArrayList<String> tempOvRuns = new ArrayList<String>();
            ArrayList<String> tempOvScores = new ArrayList<String>();
            ArrayList<String> tempOvRates = new ArrayList<String>();
            ArrayList<String> tempOvNo = new ArrayList<String>();
            ArrayList<String> tempOvWktNo = new ArrayList<String>();

            // FI_comBallType_arrList, FI_comStats_arrList and FI_comOutBatsmen_arrList are read at
            // the same index b, so each must be at least as long as FI_comBalls_arrList.
            for (int b = 0; b < LiveMatchTourActivity.FI_comBalls_arrList.size(); b++) {
                String type = LiveMatchTourActivity.FI_comBallType_arrList.get(b);

                // Entries whose ball value is "-" are markers rather than deliveries. The types
                // handled here are cOver, matchover, retired and runout.
                if (LiveMatchTourActivity.FI_comBalls_arrList.get(b).equals("-")) {
                    if (type.equals("cOver")) {

                        String bstats = LiveMatchTourActivity.FI_comStats_arrList.get(b);

                        // The stats string is split on "|". Field 0 is the over number, field 1
                        // the runs in that over, and field 4 a total/wickets pair whose first part
                        // is taken as the score; fields 2 and 3 are not read. For example, field 0
                        // = 5, field 1 = 12 and field 4 = "45/2" gives over 5, 12 runs and a score
                        // of 45. Fewer than five fields, or a non-numeric part, throws and aborts
                        // the render.
                        String[] ballStats = bstats.split("\\|");

                        ovNo = Integer.parseInt(ballStats[0]);
                        ovRun = Integer.parseInt(ballStats[1]);
                        ovScore = Integer.parseInt((ballStats[4].split("/"))[0]);

                        // BallsPerOver cancels out, so the rate is the total divided by the overs
                        // bowled: 45 after 5 overs gives 9.00.
                        float prate = LiveMatchTourActivity.BallsPerOver * (((float) ovScore) / (((float) ovNo) * LiveMatchTourActivity.BallsPerOver));


                        tempOvRuns.add("" + ovRun);
                        tempOvScores.add("" + ovScore);
                        tempOvRates.add(df.format(prate));
                        tempOvNo.add("" + ovNo);

                        tempOvWktNo.add(TextUtils.join("|", CommentaryTempWickets));

                        CommentaryTempWickets.clear();

                    } else if (type.equals("matchover")) {

                        // A match-over marker adds a row only for an unfinished over in which at
                        // least one ball was bowled. A finished over already got its row from its
                        // cOver marker.
                        if (LiveMatchTourActivity.FI_CurrentOverBalls < LiveMatchTourActivity.BallsPerOver) {
                            if (LiveMatchTourActivity.FI_CurrentOverBalls > 0) {

                                // The over number counts the partial over. The score is the last
                                // completed-over total plus the runs so far in this over, so 45
                                // after 5 overs plus 7 runs gives a row for over 6 with 52.
                                ovNo = LiveMatchTourActivity.FI_OversCompleted + 1;
                                ovRun = LiveMatchTourActivity.FI_thisOverRuns;
                                ovScore = ovScore + LiveMatchTourActivity.FI_thisOverRuns;

                                float prate = 0;
                                // The rate is worked out from balls bowled. With 6 balls per over,
                                // 5 overs and 3 balls bowled and 52 runs, it is 6 × 52 / 33 ≈
                                // 9.45. With no overs and no balls, the rate stays 0.
                                if (LiveMatchTourActivity.FI_OversCompleted > 0 || LiveMatchTourActivity.FI_CurrentOverBalls > 0) {
                                    if (LiveMatchTourActivity.FI_CurrentOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) ovScore) / (((float) LiveMatchTourActivity.FI_OversCompleted) * LiveMatchTourActivity.BallsPerOver));
                                    } else {
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) ovScore) / (((float) LiveMatchTourActivity.FI_OversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.FI_CurrentOverBalls));
                                    }
                                }

                                tempOvRuns.add("" + ovRun);
                                tempOvScores.add("" + ovScore);
                                tempOvRates.add("" + df.format(prate));
                                tempOvNo.add("" + ovNo);

                                tempOvWktNo.add(TextUtils.join("|", CommentaryTempWickets));
                                CommentaryTempWickets.clear();

                            }

                        }


                    } else if (type.equals("retired")) {

                        // The batsman's position in FI_BattingPID_arrList selects his
                        // fall-of-wicket entries. The label reads "<fall-at-over> <name via
                        // getShortName(…, 12)> OUT,<score>/<wicket number>". If the id is absent,
                        // indexOf returns -1 and the get calls throw.
                        String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));
                        int position = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));

                        final String pfallover = LiveMatchTourActivity.FI_FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                        final String pfallscore = LiveMatchTourActivity.FI_FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.FI_WicketNo_arrList.get(position);

                        CommentaryTempWickets.add(pfallover + "," + pfallscore);

                    } else if (type.equals("runout")) {

                        // A run-out marker produces the same label as a retirement. In this loop,
                        // neither is filtered for super overs.
                        String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));
                        int position = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));

                        final String pfallover = LiveMatchTourActivity.FI_FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                        final String pfallscore = LiveMatchTourActivity.FI_FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.FI_WicketNo_arrList.get(position);

                        CommentaryTempWickets.add(pfallover + "," + pfallscore);

                    }
                } else {

                    //wickets needs to be added too
                    if (type.equals("Wkt")) {

                        // A delivery typed "Wkt" adds a label unless its stats read "super over",
                        // so super-over dismissals are left off the chart.
                        String mstats = LiveMatchTourActivity.FI_comStats_arrList.get(b);
                        if (!mstats.equals("super over")) {
                            String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));
                            int position = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(LiveMatchTourActivity.FI_comOutBatsmen_arrList.get(b));

                            final String pfallover = LiveMatchTourActivity.FI_FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                            final String pfallscore = LiveMatchTourActivity.FI_FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.FI_WicketNo_arrList.get(position);

                            CommentaryTempWickets.add(pfallover + "," + pfallscore);

                        }

                    }

                    // When the last entry is a delivery, it closes the in-progress over. That row
                    // uses the live FI_ over, ball and run counters instead of a cOver stats
                    // string.
                    if (b == LiveMatchTourActivity.FI_comBalls_arrList.size() - 1) {

                        ovNo = LiveMatchTourActivity.FI_OversCompleted + 1;
                        ovRun = LiveMatchTourActivity.FI_thisOverRuns;
                        ovScore = ovScore + LiveMatchTourActivity.FI_thisOverRuns;

                        float prate = 0;
                        if (LiveMatchTourActivity.FI_OversCompleted > 0 || LiveMatchTourActivity.FI_CurrentOverBalls > 0) {
                            // When the current over's ball count equals BallsPerOver, the rate
                            // divides by completed overs only. Otherwise the balls of the partial
                            // over are added to the divisor.
                            if (LiveMatchTourActivity.FI_CurrentOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) ovScore) / (((float) LiveMatchTourActivity.FI_OversCompleted) * LiveMatchTourActivity.BallsPerOver));
                            } else {
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) ovScore) / (((float) LiveMatchTourActivity.FI_OversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.FI_CurrentOverBalls));
                            }
                        }

                        tempOvRuns.add("" + ovRun);
                        tempOvScores.add("" + ovScore);
                        tempOvRates.add("" + df.format(prate));
                        tempOvNo.add("" + ovNo);

                        tempOvWktNo.add(TextUtils.join("|", CommentaryTempWickets));

                        CommentaryTempWickets.clear();

                    }
                }
            }

            ArrayList<String> tempComRuns = new ArrayList<String>();
            ArrayList<String> tempComScores = new ArrayList<String>();
            ArrayList<String> tempComRates = new ArrayList<String>();
            ArrayList<String> tempComNo = new ArrayList<String>();
            ArrayList<String> tempComWktNo = new ArrayList<String>();


            // This is the same walk over the current innings' lists, for the team batting second.
            // The live values here come from the cur and thisOver counters instead of the FI_
            // ones.
            for (int b = 0; b < LiveMatchTourActivity.comBalls_arrList.size(); b++) {
                String type = LiveMatchTourActivity.comBallType_arrList.get(b);

                if (LiveMatchTourActivity.comBalls_arrList.get(b).equals("-")) {
                    if (type.equals("cOver")) {

                        String bstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);

                        String[] ballStats = bstats.split("\\|");

                        comNo = Integer.parseInt(ballStats[0]);
                        comRun = Integer.parseInt(ballStats[1]);
                        comScore = Integer.parseInt((ballStats[4].split("/"))[0]);
                        float prate = 0;
                        // The rate of a completed-over row stays 0 until the live innings has
                        // completed at least one over.
                        if (LiveMatchTourActivity.curOversCompleted > 0) {
                            prate = LiveMatchTourActivity.BallsPerOver * (((float) comScore) / (((float) comNo) * LiveMatchTourActivity.BallsPerOver));
                        }


                        tempComRuns.add("" + comRun);
                        tempComScores.add("" + comScore);
                        tempComRates.add("" + df.format(prate));
                        tempComNo.add("" + comNo);

                        tempComWktNo.add(TextUtils.join("|", CommentaryTempWickets));

                        CommentaryTempWickets.clear();

                    } else if (type.equals("matchover")) {

                        if (LiveMatchTourActivity.curOverBalls < LiveMatchTourActivity.BallsPerOver) {
                            if (LiveMatchTourActivity.curOverBalls > 0) {

                                comNo = LiveMatchTourActivity.curOversCompleted + 1;
                                comRun = LiveMatchTourActivity.thisOverRuns;
                                // The row's score is built from comScore, while the rate below
                                // divides the live total curScore.
                                comScore = comScore + LiveMatchTourActivity.thisOverRuns;

                                float prate = 0;
                                if (LiveMatchTourActivity.curOversCompleted > 0 || LiveMatchTourActivity.curOverBalls > 0) {
                                    if (LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver));
                                    } else {
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.curOverBalls));
                                    }
                                }

                                tempComRuns.add("" + comRun);
                                tempComScores.add("" + comScore);
                                tempComRates.add("" + df.format(prate));
                                tempComNo.add("" + comNo);

                                tempComWktNo.add(TextUtils.join("|", CommentaryTempWickets));
                                CommentaryTempWickets.clear();
                            }

                        }


                    } else if (type.equals("retired")) {

                        // Unlike the first-innings loop, retirements and run outs are skipped here
                        // when their stats read "super over".
                        String mstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);
                        if (!mstats.equals("super over")) {

                            String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                            int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                            final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                            final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                            CommentaryTempWickets.add(pfallover + "," + pfallscore);

                        }

                    } else if (type.equals("runout")) {

                        String mstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);
                        if (!mstats.equals("super over")) {
                            String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                            int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                            final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                            final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                            CommentaryTempWickets.add(pfallover + "," + pfallscore);


                        }

                    }
                } else {

                    //wickets needs to be added too
                    if (type.equals("Wkt")) {


                        String mstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);
                        if (!mstats.equals("super over")) {

                            String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                            int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                            final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                            final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                            CommentaryTempWickets.add(pfallover + "," + pfallscore);

                        }
                    }

                    // The last delivery of the chase closes its in-progress over with the live
                    // counters. As with matchover, the rate uses curScore.
                    if (b == LiveMatchTourActivity.comBalls_arrList.size() - 1) {

                        comNo = LiveMatchTourActivity.curOversCompleted + 1;
                        comRun = LiveMatchTourActivity.thisOverRuns;
                        comScore = comScore + LiveMatchTourActivity.thisOverRuns;

                        float prate = 0;
                        if (LiveMatchTourActivity.curOversCompleted > 0 || LiveMatchTourActivity.curOverBalls > 0) {
                            if (LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver));
                            } else {
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.curOverBalls));
                            }
                        }


                        tempComRuns.add("" + comRun);
                        tempComScores.add("" + comScore);
                        tempComRates.add("" + df.format(prate));
                        tempComNo.add("" + comNo);

                        tempComWktNo.add(TextUtils.join("|", CommentaryTempWickets));

                        CommentaryTempWickets.clear();

                    }
                }
            }

            //------------ OVER LEVEL DATA------


            for (int i = 1, j = 0; i <= (LiveMatchTourActivity.TotalOvers); i++) {


                //Run
                String dataRun;
                String dataComRun;
                //Score
                String dataScore;
                String dataComScore;
                //Rate
                String dataRate;
                String dataComRate;
                //wicket

                String ovwick;
                String combwick;


                // One output row is produced per over from 1 to TotalOvers, and j is always i − 1.
                // The k-th temp row is therefore placed at over k+1, whatever over number it
                // carries itself. Rows beyond a side's data get "0" values and "-" for wickets.
                // For example, with 10 overs and a chase of 4 rows, overs 5 to 10 show 0 on the
                // com side.
                if (j < tempOvRuns.size()) {
                    dataRun = tempOvRuns.get(j);
                    dataScore = tempOvScores.get(j);
                    dataRate = tempOvRates.get(j);
                    ovwick = tempOvWktNo.get(j);
                } else {
                    dataRun = "0";
                    dataScore = "0";
                    dataRate = "0";
                    ovwick = "-";
                }


                // The chasing side is padded the same way, independently of the first innings, so
                // both sides always yield exactly TotalOvers entries.
                if (j < tempComRuns.size()) {

                    dataComRun = tempComRuns.get(j);
                    dataComScore = tempComScores.get(j);
                    dataComRate = tempComRates.get(j);

                    combwick = tempComWktNo.get(j);

                } else {
                    dataComRun = "0";
                    dataComScore = "0";
                    dataComRate = "0";

                    combwick = "-";
                }

                j++;
                // Inserting to list
                ovRuns.add(dataRun);
                comRuns.add(dataComRun);
                ovScores.add(dataScore);
                comScores.add(dataComScore);
                ovRates.add(dataRate);
                comRates.add(dataComRate);
                // Over numbers come from the loop counter, not from the temp over lists.
                ovNumbers.add("" + i);
                ovWickets.add(ovwick);
                comWickets.add(combwick);
            }


        } else {

            // First innings: only the ov lists carry data, from the current commentary. The com
            // lists get "0" and "-" in every row so that all nine lists keep the same length.
            ArrayList<String> CommentaryTempWickets = new ArrayList<>();


            int comRun = 0;
            int comScore = 0;
            int comNo = 0;


            // j counts the rows added, so the padding loop below knows how many overs are still
            // missing.
            int j = 0;
            for (int b = 0; b < LiveMatchTourActivity.comBalls_arrList.size(); b++) {
                String type = LiveMatchTourActivity.comBallType_arrList.get(b);

                if (LiveMatchTourActivity.comBalls_arrList.get(b).equals("-")) {
                    if (type.equals("cOver")) {

                        String bstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);

                        String[] ballStats = bstats.split("\\|");

                        comNo = Integer.parseInt(ballStats[0]);
                        comRun = Integer.parseInt(ballStats[1]);
                        comScore = Integer.parseInt((ballStats[4].split("/"))[0]);


                        float prate = 0;
                        // The rate stays 0 until at least one over of this innings is complete.
                        // Otherwise it is the total divided by the over number.
                        if (LiveMatchTourActivity.curOversCompleted > 0) {
                            prate = LiveMatchTourActivity.BallsPerOver * (((float) comScore) / (((float) comNo) * LiveMatchTourActivity.BallsPerOver));
                        }

                        ovRuns.add("" + comRun);
                        comRuns.add("0");
                        ovScores.add("" + comScore);
                        comScores.add("0");
                        ovRates.add("" + df.format(prate));
                        comRates.add("0");
                        ovNumbers.add("" + comNo);
                        ovWickets.add(TextUtils.join("|", CommentaryTempWickets));

                        comWickets.add("-");
                        // Each row-producing branch increments j, and the padding relies on these
                        // increments.
                        j++;
                        CommentaryTempWickets.clear();

                    } else if (type.equals("matchover")) {

                        if (LiveMatchTourActivity.curOverBalls < LiveMatchTourActivity.BallsPerOver) {
                            if (LiveMatchTourActivity.curOverBalls > 0) {
                                comNo = LiveMatchTourActivity.curOversCompleted + 1;
                                comRun = LiveMatchTourActivity.thisOverRuns;
                                // A partial over is added only when 0 < curOverBalls <
                                // BallsPerOver. Its score is the last completed total plus the
                                // runs so far in this over.
                                comScore = comScore + LiveMatchTourActivity.thisOverRuns;

                                float prate = 0;
                                if (LiveMatchTourActivity.curOversCompleted > 0 || LiveMatchTourActivity.curOverBalls > 0) {
                                    if (LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                        // In this branch, the matchover rate divides curScore,
                                        // while the last-delivery row further down divides
                                        // comScore.
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver));
                                    } else {
                                        prate = LiveMatchTourActivity.BallsPerOver * (((float) LiveMatchTourActivity.curScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.curOverBalls));

                                    }
                                }

                                ovRuns.add("" + comRun);
                                comRuns.add("0");
                                ovScores.add("" + comScore);
                                comScores.add("0");
                                ovRates.add("" + df.format(prate));
                                comRates.add("0");
                                ovNumbers.add("" + comNo);
                                ovWickets.add(TextUtils.join("|", CommentaryTempWickets));

                                comWickets.add("-");

                                CommentaryTempWickets.clear();
                                j++;
                            }

                        }


                    } else if (type.equals("retired")) {

                        // First-innings retirements and run outs are labelled without a super-over
                        // check. Only "Wkt" deliveries are filtered.
                        String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                        int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                        final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                        final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                        CommentaryTempWickets.add(pfallover + "," + pfallscore);


                    } else if (type.equals("runout")) {
                        String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                        int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                        final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                        final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                        CommentaryTempWickets.add(pfallover + "," + pfallscore);
                    }
                } else {

                    if (type.equals("Wkt")) {

                        String mstats = LiveMatchTourActivity.comStatsComm_arrList.get(b);
                        if (!mstats.equals("super over")) {

                            String batsmanName = TournamentActivity.getPlayername(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));
                            int position = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.comOutBatsmen_arrList.get(b));

                            final String pfallover = LiveMatchTourActivity.FallAtOver_arrList.get(position) + " " + LiveMatchTourActivity.getShortName(batsmanName, 12) + " OUT";
                            final String pfallscore = LiveMatchTourActivity.FallAtScore_arrList.get(position) + "/" + LiveMatchTourActivity.WicketNo_arrList.get(position);

                            CommentaryTempWickets.add(pfallover + "," + pfallscore);

                        }

                    }

                    // When the last entry is a delivery, it produces the row for the over in
                    // progress, numbered curOversCompleted + 1.
                    if (b == LiveMatchTourActivity.comBalls_arrList.size() - 1) {

                        comNo = LiveMatchTourActivity.curOversCompleted + 1;
                        comRun = LiveMatchTourActivity.thisOverRuns;
                        comScore = comScore + LiveMatchTourActivity.thisOverRuns;

                        float prate = 0;
                        if (LiveMatchTourActivity.curOversCompleted > 0 || LiveMatchTourActivity.curOverBalls > 0) {
                            if (LiveMatchTourActivity.curOverBalls == LiveMatchTourActivity.BallsPerOver) {
                                // With 6 balls per over, 3 overs and 2 balls bowled and 25 runs,
                                // the rate is 6 × 25 / 20 = 7.50.
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) comScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver));
                            } else {
                                prate = LiveMatchTourActivity.BallsPerOver * (((float) comScore) / (((float) LiveMatchTourActivity.curOversCompleted) * LiveMatchTourActivity.BallsPerOver + LiveMatchTourActivity.curOverBalls));
                            }
                        }


                        ovRuns.add("" + comRun);
                        comRuns.add("0");

                        ovScores.add(String.valueOf(comScore));
                        comScores.add("0");

                        ovRates.add("" + df.format(prate));
                        comRates.add("0");

                        ovNumbers.add("" + comNo);

                        ovWickets.add(TextUtils.join("|", CommentaryTempWickets));
                        comWickets.add("-");

                        j++;

                        CommentaryTempWickets.clear();

                    }
                }
            }

            // Pads the lists up to TotalOvers with zero rows numbered in sequence. For example, 20
            // overs with 7 rows adds overs 8 to 20. If j already reaches TotalOvers, nothing is
            // added.
            while (j < LiveMatchTourActivity.TotalOvers) {
                ovRuns.add("0");
                comRuns.add("0");
                ovScores.add("0");
                comScores.add("0");
                ovRates.add("0");
                comRates.add("0");
                ovNumbers.add("" + (j + 1));
                ovWickets.add("-");
                comWickets.add("-");
                j++;
            }
        }

        //draw partnerships graph & table data

        ArrayList<String> pshipNumbers = new ArrayList<>();
        // The pship lists hold the first innings' partnerships and the otherPship lists the second
        // innings'. Each group's ten lists are index-aligned, with one entry per partnership.
        ArrayList<String> pshipRuns = new ArrayList<>();
        ArrayList<String> pshipBalls = new ArrayList<>();
        ArrayList<String> pshipPlayer1 = new ArrayList<>();
        ArrayList<String> pshipPlayer2 = new ArrayList<>();
        ArrayList<String> pshipP1Runs = new ArrayList<>();
        ArrayList<String> pshipP1Balls = new ArrayList<>();
        ArrayList<String> pshipP2Runs = new ArrayList<>();
        ArrayList<String> pshipP2Balls = new ArrayList<>();
        ArrayList<String> pshipOutDetails = new ArrayList<>();

        // In the first innings these lists stay empty and reach the page as empty strings.
        ArrayList<String> otherPshipNumbers = new ArrayList<>();
        ArrayList<String> otherPshipRuns = new ArrayList<>();
        ArrayList<String> otherPshipBalls = new ArrayList<>();
        ArrayList<String> otherPshipPlayer1 = new ArrayList<>();
        ArrayList<String> otherPshipPlayer2 = new ArrayList<>();
        ArrayList<String> otherPshipP1Runs = new ArrayList<>();
        ArrayList<String> otherPshipP1Balls = new ArrayList<>();
        ArrayList<String> otherPshipP2Runs = new ArrayList<>();
        ArrayList<String> otherPshipP2Balls = new ArrayList<>();
        ArrayList<String> otherPshipOutDetails = new ArrayList<>();

        if (LiveMatchTourActivity.currentInning.equals("1st")) {

            int p = 1;

            //Current Partnerships
            for (int a = 0; a < LiveMatchTourActivity.PshipPartners1_arrList.size(); a++) {
                // Entries with an empty first partner are skipped and not numbered, so partnership
                // numbers run 1, 2, 3 without gaps.
                if (!LiveMatchTourActivity.PshipPartners1_arrList.get(a).equals("")) {
                    pshipNumbers.add("" + p);
                    pshipRuns.add(LiveMatchTourActivity.PartnershipRuns_arrList.get(a));
                    pshipBalls.add(LiveMatchTourActivity.PartnershipBalls_arrList.get(a));
                    pshipPlayer1.add(TournamentActivity.getPlayername(LiveMatchTourActivity.PshipPartners1_arrList.get(a)));
                    pshipPlayer2.add(TournamentActivity.getPlayername(LiveMatchTourActivity.PshipPartners2_arrList.get(a)));

                    pshipP1Runs.add(LiveMatchTourActivity.PshipPartners1_runs_arrList.get(a));
                    pshipP1Balls.add(LiveMatchTourActivity.PshipPartners1_balls_arrList.get(a));
                    pshipP2Runs.add(LiveMatchTourActivity.PshipPartners2_runs_arrList.get(a));
                    pshipP2Balls.add(LiveMatchTourActivity.PshipPartners2_balls_arrList.get(a));
                    pshipOutDetails.add(LiveMatchTourActivity.PartnershipOutDetails_arrList.get(a));
                    p++;
                }

            }

            //Current Partnerships ( data) display only when innings is not completed
            if (!LiveMatchTourActivity.InngState.equals("completed") && !LiveMatchTourActivity.Striker.equals("-") && !LiveMatchTourActivity.Non_Striker.equals("-")) {
                // The live partnership is appended after the finished ones only while the innings
                // is not completed and both batsmen are set ("-" means no batsman). Its
                // per-batsman runs and balls come from each batsman's position in
                // BattingPID_arrList, and it is marked "not out". If either id is absent, the get
                // calls throw.
                int posA = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Striker);
                int posB = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Non_Striker);

                pshipNumbers.add("" + p);
                pshipRuns.add("" + LiveMatchTourActivity.curPship_runs);
                pshipBalls.add("" + LiveMatchTourActivity.curPship_balls);
                pshipPlayer1.add(TournamentActivity.getPlayername(LiveMatchTourActivity.Striker));
                pshipPlayer2.add(TournamentActivity.getPlayername(LiveMatchTourActivity.Non_Striker));

                pshipP1Runs.add(LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(posA));
                pshipP1Balls.add(LiveMatchTourActivity.BatsmenPshipBalls_arrList.get(posA));
                pshipP2Runs.add(LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(posB));
                pshipP2Balls.add(LiveMatchTourActivity.BatsmenPshipBalls_arrList.get(posB));
                pshipOutDetails.add("not out");
            }

        } else {

            // In the second innings, the finished first-innings partnerships fill the pship lists.
            // They carry no live entry, because that innings is over.
            int p = 1;

            //First innings partnerships
            for (int a = 0; a < LiveMatchTourActivity.FI_PshipPartners1_arrList.size(); a++) {
                if (!LiveMatchTourActivity.FI_PshipPartners1_arrList.get(a).equals("")) {
                    pshipNumbers.add("" + p);
                    pshipRuns.add(LiveMatchTourActivity.FI_PartnershipRuns_arrList.get(a));
                    pshipBalls.add(LiveMatchTourActivity.FI_PartnershipBalls_arrList.get(a));
                    pshipPlayer1.add(TournamentActivity.getPlayername(LiveMatchTourActivity.FI_PshipPartners1_arrList.get(a)));
                    pshipPlayer2.add(TournamentActivity.getPlayername(LiveMatchTourActivity.FI_PshipPartners2_arrList.get(a)));

                    pshipP1Runs.add(LiveMatchTourActivity.FI_PshipPartners1_runs_arrList.get(a));
                    pshipP1Balls.add(LiveMatchTourActivity.FI_PshipPartners1_balls_arrList.get(a));
                    pshipP2Runs.add(LiveMatchTourActivity.FI_PshipPartners2_runs_arrList.get(a));
                    pshipP2Balls.add(LiveMatchTourActivity.FI_PshipPartners2_balls_arrList.get(a));
                    pshipOutDetails.add(LiveMatchTourActivity.FI_PartnershipOutDetails_arrList.get(a));
                    p++;
                }

            }

            // op numbers the current innings' partnerships separately, again starting at 1.
            int op = 1;

            for (int a = 0; a < LiveMatchTourActivity.PshipPartners1_arrList.size(); a++) {
                if (!LiveMatchTourActivity.PshipPartners1_arrList.get(a).equals("")) {
                    otherPshipNumbers.add("" + op);
                    otherPshipRuns.add(LiveMatchTourActivity.PartnershipRuns_arrList.get(a));
                    otherPshipBalls.add(LiveMatchTourActivity.PartnershipBalls_arrList.get(a));
                    otherPshipPlayer1.add(TournamentActivity.getPlayername(LiveMatchTourActivity.PshipPartners1_arrList.get(a)));
                    otherPshipPlayer2.add(TournamentActivity.getPlayername(LiveMatchTourActivity.PshipPartners2_arrList.get(a)));

                    otherPshipP1Runs.add(LiveMatchTourActivity.PshipPartners1_runs_arrList.get(a));
                    otherPshipP1Balls.add(LiveMatchTourActivity.PshipPartners1_balls_arrList.get(a));
                    otherPshipP2Runs.add(LiveMatchTourActivity.PshipPartners2_runs_arrList.get(a));
                    otherPshipP2Balls.add(LiveMatchTourActivity.PshipPartners2_balls_arrList.get(a));
                    otherPshipOutDetails.add(LiveMatchTourActivity.PartnershipOutDetails_arrList.get(a));
                    op++;
                }

            }

            //Current Partnerships ( data) display only when innings is not completed
            if (!LiveMatchTourActivity.InngState.equals("completed") && !LiveMatchTourActivity.Striker.equals("-") && !LiveMatchTourActivity.Non_Striker.equals("-")) {
                // The live partnership belongs to the innings in progress, so it goes into the
                // other lists here.
                int posA = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Striker);
                int posB = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Non_Striker);

                otherPshipNumbers.add("" + op);
                otherPshipRuns.add("" + LiveMatchTourActivity.curPship_runs);
                otherPshipBalls.add("" + LiveMatchTourActivity.curPship_balls);
                otherPshipPlayer1.add(TournamentActivity.getPlayername(LiveMatchTourActivity.Striker));
                otherPshipPlayer2.add(TournamentActivity.getPlayername(LiveMatchTourActivity.Non_Striker));

                otherPshipP1Runs.add(LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(posA));
                otherPshipP1Balls.add(LiveMatchTourActivity.BatsmenPshipBalls_arrList.get(posA));
                otherPshipP2Runs.add(LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(posB));
                otherPshipP2Balls.add(LiveMatchTourActivity.BatsmenPshipBalls_arrList.get(posB));
                otherPshipOutDetails.add("not out");
            }


        }

        // The arguments are positional and must match the parameter order of getRetiveData. They
        // are: two team names as JSON-quoted strings, TotalOvers and currentInning inside single
        // quotes, then 29 lists, each joined with a backtick and escaped for a single-quoted
        // literal. Inside an over's wicket text, labels are separated by "|", and each label
        // splits at "," into its fall text and its score.
        webview.loadUrl("javascript:getRetiveData(" + JSONObject.quote(TournamentActivity.getTeamname(LiveMatchTourActivity.BatFirstId)) + "," + JSONObject.quote(TournamentActivity.getTeamname(LiveMatchTourActivity.BatSecondId)) + ",'" + LiveMatchTourActivity.TotalOvers + "','" + LiveMatchTourActivity.currentInning + "','" + escapeJs(TextUtils.join("`", ovRuns)) + "','" + escapeJs(TextUtils.join("`", comRuns)) + "','" + escapeJs(TextUtils.join("`", ovScores)) + "','" + escapeJs(TextUtils.join("`", comScores)) + "','" + escapeJs(TextUtils.join("`", ovRates)) + "','" + escapeJs(TextUtils.join("`", comRates)) + "','" + escapeJs(TextUtils.join("`", ovNumbers)) + "','" + escapeJs(TextUtils.join("`", ovWickets)) + "','" + escapeJs(TextUtils.join("`", comWickets)) + "','" + escapeJs(TextUtils.join("`", pshipNumbers)) + "','" + escapeJs(TextUtils.join("`", pshipRuns)) + "','" + escapeJs(TextUtils.join("`", pshipBalls)) + "','" + escapeJs(TextUtils.join("`", pshipPlayer1)) + "','" + escapeJs(TextUtils.join("`", pshipPlayer2)) + "','" + escapeJs(TextUtils.join("`", pshipP1Runs)) + "','" + escapeJs(TextUtils.join("`", pshipP1Balls)) + "','" + escapeJs(TextUtils.join("`", pshipP2Runs)) + "','" + escapeJs(TextUtils.join("`", pshipP2Balls)) + "','" + escapeJs(TextUtils.join("`", pshipOutDetails)) + "','" + escapeJs(TextUtils.join("`", otherPshipNumbers)) + "','" + escapeJs(TextUtils.join("`", otherPshipRuns)) + "','" + escapeJs(TextUtils.join("`", otherPshipBalls)) + "','" + escapeJs(TextUtils.join("`", otherPshipPlayer1)) + "','" + escapeJs(TextUtils.join("`", otherPshipPlayer2)) + "','" + escapeJs(TextUtils.join("`", otherPshipP1Runs)) + "','" + escapeJs(TextUtils.join("`", otherPshipP1Balls)) + "','" + escapeJs(TextUtils.join("`", otherPshipP2Runs)) + "','" + escapeJs(TextUtils.join("`", otherPshipP2Balls)) + "','" + escapeJs(TextUtils.join("`", otherPshipOutDetails)) + "')");

        // Stops the spinner started in onCreateView or by a swipe. This happens only after the
        // data has been sent.
        refreshswipe.setRefreshing(false);

    }

}
