/*
 * Builds per-over and partnership chart data for both innings of a completed match and hands it to
 * a bundled HTML page in a WebView. It reads shared static lists and counters from
 * ViewTourCompletedMatchActivity: the ball-by-ball lists of each innings are walked to make one
 * row per over, and the partnership lists are filtered and renumbered. Control runs onStart →
 * loadWeb → page load → onPageFinished → sendGraphData, which makes one javascript: call and then
 * stops the swipe spinner. Swiping calls loadWeb again, so the page reloads and the whole set of
 * data is rebuilt from the static lists.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Completed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import static com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity.*;

/**
 * This fragment shows per-over and partnership graphs for both innings of a completed tournament
 * match in a bundled HTML page. The data comes from static lists imported from ViewTourCompletedMatchActivity.
 */
public class ViewGraphTourFragment extends Fragment {

    /**
     * Shows the chart page; it is hidden for users who have not subscribed.
     */
    WebView webview;
    /**
     * Its spinner is switched on in onCreateView and switched off only at the end of
     * sendGraphData.
     */
    SwipeRefreshLayout refreshswipe;
    /**
     * Upsell button that is shown in place of the WebView when the subscription check fails.
     */
    LinearLayout btn_goPro;
    /**
     * Formatter for run-rate strings, set up in onCreateView before any data is sent.
     */
    DecimalFormat df;
    TournamentActivity trAct;
    ViewTourCompletedMatchActivity vact;

    public ViewGraphTourFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, wires the refresh and upsell listeners and prepares the formatter.
     * Loading the page is left to onStart, so the spinner is switched on here and cleared once the
     * first data push finishes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_viev_graph, container, false);
        
        webview=(WebView)view.findViewById(R.id.webview);
        refreshswipe=(SwipeRefreshLayout)view.findViewById(R.id.swipe);

        // A swipe reloads the page instead of calling sendGraphData directly, so the data is
        // pushed again only after the page has finished loading.
        refreshswipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWeb();
            }
        });
        refreshswipe.setRefreshing(true);

        btn_goPro=(LinearLayout)view.findViewById(R.id.btn_goPro);
        vact=new ViewTourCompletedMatchActivity();
        trAct = new TournamentActivity();

        webview.getSettings().setJavaScriptEnabled(true);

        // With "#.##" and both fraction limits at 2, every rate has exactly two decimals, e.g. 8
        // becomes "8.00" and 6.666 becomes "6.67".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Opens ProFeaturesActivity with a right-to-left slide.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getContext(), ProFeaturesActivity.class);
                getActivity().overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                startActivity(i);
            }
        });

        return view;
    }

    /**
     * Reloads the page each time the fragment starts, then picks WebView or upsell button from the
     * static subscription state. Only the exact text "not purchased" hides the charts; any other
     * value shows them.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadWeb();

        NavigationActivity navigationActivity=new NavigationActivity();
        if(NavigationActivity.subscribtion_state.equals("not purchased")){
            webview.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else{
            webview.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the bundled index page and registers a client whose onPageFinished triggers
     * sendGraphData. Because the data is sent only from that callback, the javascript: call
     * reaches the loaded page instead of a blank one.
     */
    public void loadWeb(){
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());

        webview.loadUrl("file:///android_asset/www/index.html");
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                sendGraphData();
            }
        });
    }

    /**
     * Builds three sets of lists: per-over rows for each innings, rows padded or cut to
     * TotalOvers, and partnership rows. It then sends them all in one call to the page function
     * getRetiveData. Every value is sent as a string, and each list is turned into a single
     * backtick-joined argument.
     */
    public void sendGraphData(){

        //PER-OVER DATA OF BOTH INNINGS PASSED TO THE GRAPH PAGE
        ArrayList<String> fiOverLabels=new ArrayList<>();
        ArrayList<String> siOverLabels=new ArrayList<>();
        ArrayList<String> fiRunsLabels=new ArrayList<>();
        ArrayList<String> siRunsLabels=new ArrayList<>();
        ArrayList<String> fiRateLabels=new ArrayList<>();
        ArrayList<String> siRateLabels=new ArrayList<>();
        ArrayList<String> overNumbers=new ArrayList<>();
        ArrayList<String> fiNotesSplit=new ArrayList<>();
        ArrayList<String> siNotesSplit=new ArrayList<>();

        //1ST INNINGS DATA-----------------------------------------------------
        ArrayList<String> fI_runs_col=new ArrayList<>();
        ArrayList<String> fI_wkts_col=new ArrayList<>();
        ArrayList<String> fI_rates_col=new ArrayList<>();
        ArrayList<String> fI_over_col=new ArrayList<>();
        ArrayList<String> fI_notes_col=new ArrayList<>();

        ArrayList<String> fiOverList=new ArrayList<>();

        String fi_ballType="",fi_outPlayer="",fallEntry="";
        int fI_wh_no=0;
        // FI_comBallType_arrList, FI_comStats_arrList and FI_comOutBatsmen_arrList are read at the
        // same index q, so each must be at least as long as FI_comBalls_arrList. Fall-of-wicket
        // notes collect in fiOverList until the next over row is closed.
        for(int q=0;q<FI_comBalls_arrList.size();q++) {
            fi_ballType=FI_comBallType_arrList.get(q);
            // Entries whose ball text is "-" are not deliveries; they are dispatched by type to
            // close an over, close the match, or record a retirement or run out.
            if (FI_comBalls_arrList.get(q).equals("-")) {
                if(fi_ballType.equals("cOver")){
                    // Only tokens 0, 1 and 4 of the "|"-separated stats are read: over number,
                    // runs in that over, and a value whose part before "/" becomes the running
                    // total in fI_wh_no. A stats string with fewer than five tokens throws here.
                    String replyString=FI_comStats_arrList.get(q);
                    String delims = "[|]";
                    String[] tokens = replyString.split(delims);
                    int ov_nos = Integer.parseInt(tokens[0]);
                    int ov_runs = Integer.parseInt(tokens[1]);
                    String ovWkts = tokens[4];
                    fI_wh_no = Integer.parseInt(ovWkts.split("/")[0]);
                    // Rate is total × BallsPerOver ÷ balls bowled. Example with BallsPerOver 6:
                    // over 3 and fifth token "24/1" give 24 × 6 ÷ 18 = 8, stored as "8.00".
                    float run_rate = (float) fI_wh_no * BallsPerOver / (float) (ov_nos * BallsPerOver);
                    String newRate_string = df.format(run_rate);

                    fI_runs_col.add(""+ov_runs);
                    fI_wkts_col.add(""+fI_wh_no);
                    fI_rates_col.add(newRate_string);
                    fI_over_col.add(""+ov_nos);
                    // Wickets collected since the previous over row go into this over's note,
                    // joined with "|". An over with no wickets gets an empty string.
                    fI_notes_col.add(TextUtils.join("|",fiOverList));

                    fiOverList.clear();
                }
                else if(fi_ballType.equals("matchover")){
                    // FI_overs must look like "overs.balls"; without a dot, reading the second
                    // part throws.
                    int ov_runs=0;
                    String[] fI_over_sp = FI_overs.split("\\.");
                    int fi_ov_no = Integer.parseInt(fI_over_sp[0]);
                    int fi_ov_ball_no = Integer.parseInt(fI_over_sp[1]);
                    // A row is added only for a partly bowled last over (1 to BallsPerOver−1
                    // balls). Example "4.3" with BallsPerOver 6 becomes row 5, and its rate
                    // divides by (5−1) × 6 + 3 = 27 balls, so a total of 30 gives "6.67". For
                    // "4.0" no row is added.
                    if((fi_ov_ball_no<BallsPerOver)&&fi_ov_ball_no>0){
                        fi_ov_no = fi_ov_no + 1;

                        ov_runs=FI_LatsOverRuns;
                        // The last-over runs are added to the total carried from the most recent
                        // cOver entry, or to 0 if there was none.
                        fI_wh_no = fI_wh_no + FI_LatsOverRuns;
                        String newRate_string = "0.00";

                        if ((fi_ov_no - 1) > 0 || (fi_ov_ball_no) > 0) {
                            float run_rate;
                            if (fi_ov_ball_no == BallsPerOver)
                                run_rate = (float) fI_wh_no * BallsPerOver / (float) ((fi_ov_no - 1) * BallsPerOver);
                            else
                                run_rate = (float) fI_wh_no * BallsPerOver / (float) ((fi_ov_no - 1) * BallsPerOver + fi_ov_ball_no);
                            newRate_string = df.format(run_rate);
                        }

                        fI_runs_col.add(""+ov_runs);
                        fI_wkts_col.add(""+fI_wh_no);
                        fI_rates_col.add(newRate_string);
                        fI_over_col.add(""+fi_ov_no);
                        fI_notes_col.add(TextUtils.join("|", fiOverList));

                        fiOverList.clear();
                    }
                }
                else if(fi_ballType.equals("retired")){
                    // Entries whose stats equal "super over" are left out of the notes.
                    if (!FI_comStats_arrList.get(q).equals("super over")) {
                        String out_player = TournamentActivity.getPlayername(FI_comOutBatsmen_arrList.get(q));
                        fi_outPlayer=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        // The out batsman's id must be in FI_BattingPID_arrList. indexOf returns
                        // −1 otherwise, and the get calls below would then throw.
                        int wkt_index = FI_BattingPID_arrList.indexOf(FI_comOutBatsmen_arrList.get(q));
                        String fall_over = FI_FallAtOver_arrList.get(wkt_index) + " "+fi_outPlayer+" OUT";
                        String fall_score = FI_FallAtScore_arrList.get(wkt_index)+"/"+FI_WicketNo_arrList.get(wkt_index);
                        // Note format is "<fall over> <short name> OUT,<score>/<wicket no>". The
                        // comma separates the over text from the score inside a single note.
                        fallEntry=fall_over + "," + fall_score;
                        fiOverList.add(fallEntry);
                    }
                }
                else if(fi_ballType.equals("runout")){
                    if (!FI_comStats_arrList.get(q).equals("super over")) {
                        String out_player = TournamentActivity.getPlayername(FI_comOutBatsmen_arrList.get(q));
                        fi_outPlayer=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        int wkt_index = FI_BattingPID_arrList.indexOf(FI_comOutBatsmen_arrList.get(q));
                        String fall_over = FI_FallAtOver_arrList.get(wkt_index) + " "+fi_outPlayer+" OUT";
                        String fall_score = FI_FallAtScore_arrList.get(wkt_index)+"/"+FI_WicketNo_arrList.get(wkt_index);
                        fallEntry=fall_over + "," + fall_score;
                        fiOverList.add(fallEntry);
                    }
                }
            }
            else {
                // Fall-of-wicket notes for ordinary deliveries follow the same format as
                // retirements and run outs.
                if (fi_ballType.equals("Wkt")) {
                    if (!FI_comStats_arrList.get(q).equals("super over")) {
                        String out_player = TournamentActivity.getPlayername(FI_comOutBatsmen_arrList.get(q));
                        fi_outPlayer=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        int wkt_index = FI_BattingPID_arrList.indexOf(FI_comOutBatsmen_arrList.get(q));
                        String fall_over = FI_FallAtOver_arrList.get(wkt_index) + " "+fi_outPlayer+" OUT";
                        String fall_score = FI_FallAtScore_arrList.get(wkt_index)+"/"+FI_WicketNo_arrList.get(wkt_index);
                        fallEntry=fall_over + "," + fall_score;
                        fiOverList.add(fallEntry);
                    }
                }
                // Runs only when the final list entry is a real delivery. If the list ends with a
                // "-" entry, the matchover branch above is the one that can close the last over.
                if(q==FI_comBalls_arrList.size()-1) {

                    String[] overs_array = FI_overs.split("\\.");
                    int fI_over = Integer.parseInt(overs_array[0]);
                    int fI_ball = Integer.parseInt(overs_array[1]);

                    float run_rate;
                    int mi11_runs=FI_LatsOverRuns;
                    fI_wh_no = fI_wh_no + FI_LatsOverRuns;
                    String newRate_string = "0.00";
                    // Both the over and ball counts at 0 leave the rate at "0.00", which avoids
                    // dividing by zero. Otherwise the divisor is overs × BallsPerOver + balls,
                    // e.g. "2.4" with BallsPerOver 6 gives 16 balls.
                    if ((fI_ball > 0) || (fI_over > 0)) {
                        if (fI_ball == BallsPerOver)
                            run_rate = (float) fI_wh_no * BallsPerOver / (float) (fI_over * BallsPerOver);
                        else
                            run_rate = (float) fI_wh_no * BallsPerOver / (float) ((fI_over + 1) * BallsPerOver - BallsPerOver + fI_ball);

                        newRate_string = df.format(run_rate);
                    }
                    //PUsh the new value---
                    fI_runs_col.add(""+mi11_runs);
                    fI_wkts_col.add(""+fI_wh_no);
                    fI_rates_col.add(newRate_string);
                    // The row is labelled one past the completed-overs count, e.g. "2.4" becomes
                    // over 3.
                    fI_over_col.add(""+(fI_over+1));
                    fI_notes_col.add(TextUtils.join("|", fiOverList));

                    fiOverList.clear();
                }
            }
        }
        // Notes still waiting when the walk ends are discarded, because they have no over row to
        // attach to.
        fiOverList.clear();

        //END---------------------------------------------------------------------------------------



        //Similarly, to get data for the second inning this time---------------------------------
        ArrayList<String> si_runs_col=new ArrayList<>();
        ArrayList<String> si_wkts_col=new ArrayList<>();
        ArrayList<String> si_rates_col=new ArrayList<>();
        ArrayList<String> si_over_col=new ArrayList<>();
        ArrayList<String> si_notes_col=new ArrayList<>();

        ArrayList<String> siOverList=new ArrayList<>();

        String si_ball_type="";
        int si_wh_no = 0;
        // Mirrors the first-innings walk over the SI_ lists, with the same parallel-length and
        // index rules.
        for(int w=0;w<SI_comBalls_arrList.size();w++){
            si_ball_type=SI_comBallType_arrList.get(w);
            if (SI_comBalls_arrList.get(w).equals("-")) {
                if(si_ball_type.equals("cOver")){
                    Log.d("comStats"+w, SI_comStats_arrList.get(w));
                    String replyString = SI_comStats_arrList.get(w);
                    String delims = "[|]";
                    String[] tokens = replyString.split(delims);
                    int ov_nos = Integer.parseInt(tokens[0]);
                    int ov_runs = Integer.parseInt(tokens[1]);
                    String ovWkts = tokens[4];
                    si_wh_no = Integer.parseInt(ovWkts.split("/")[0]);
                    // Same rate rule as the first innings: e.g. over 5 with fifth token "40/3" and
                    // BallsPerOver 6 gives 40 × 6 ÷ 30 = "8.00".
                    float run_rate = (float) si_wh_no * BallsPerOver / (float) (ov_nos * BallsPerOver);
                    String newRate_string = df.format(run_rate);

                    si_runs_col.add(""+ov_runs);
                    si_wkts_col.add(""+si_wh_no);
                    si_rates_col.add(newRate_string);
                    si_over_col.add(""+ov_nos);
                    si_notes_col.add(TextUtils.join("|",siOverList));
                    siOverList.clear();
                }
                else if(si_ball_type.equals("matchover")){
                    // Unlike the first-innings branch, a matchover entry marked "super over" adds
                    // no row here.
                    if (!SI_comStats_arrList.get(w).equals("super over")) {
                        String[] si_over_sp = SI_overs.split("\\.");
                        int si_ov_no = Integer.parseInt(si_over_sp[0]);
                        int si_ov_ball_no = Integer.parseInt(si_over_sp[1]);
                        
                        // As in the first innings, a row is added only for a partly bowled last
                        // over. "7.2" becomes row 8 with a divisor of 7 × 6 + 2 = 44 balls when
                        // BallsPerOver is 6.
                        if((si_ov_ball_no<BallsPerOver)&&si_ov_ball_no>0){
                            si_ov_no = si_ov_no + 1;

                            int ov_runs=SI_LatsOverRuns;
                            si_wh_no = si_wh_no + SI_LatsOverRuns;
                            String newRate_string = "0.00";

                            if ((si_ov_no - 1) > 0 || (si_ov_ball_no) > 0) {
                                float run_rate;
                                int fI_ball = si_ov_ball_no;
                                if (fI_ball == BallsPerOver)
                                    run_rate = (float) si_wh_no * BallsPerOver / (float) ((si_ov_no - 1) * BallsPerOver);
                                else
                                    run_rate = (float) si_wh_no * BallsPerOver / (float) ((si_ov_no - 1) * BallsPerOver + fI_ball);
                                newRate_string = df.format(run_rate);
                            }


                            si_runs_col.add(""+ov_runs);
                            si_wkts_col.add(""+si_wh_no);
                            si_rates_col.add(newRate_string);
                            si_over_col.add(""+si_ov_no);
                            si_notes_col.add(TextUtils.join("|",siOverList));

                            siOverList.clear();
                        }

                    }
                }
                else if(si_ball_type.equals("retired")){
                    if (!SI_comStats_arrList.get(w).equals("super over")) {
                        String out_player = TournamentActivity.getPlayername(SI_comOutBatsmen_arrList.get(w));
                        String batsman_short=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        // The out batsman's id must be in SI_BattingPID_arrList, or the lookups
                        // below throw.
                        int wkt_index = SI_BattingPID_arrList.indexOf(SI_comOutBatsmen_arrList.get(w));
                        String fall_over = SI_FallAtOver_arrList.get(wkt_index) + " "+batsman_short+" OUT";
                        String fall_score = SI_FallAtScore_arrList.get(wkt_index)+"/"+SI_WicketNo_arrList.get(wkt_index);
                        String fallEntrySI=fall_over + "," + fall_score;
                        siOverList.add(fallEntrySI);
                    }
                }
                else if(si_ball_type.equals("runout")){
                    if (!SI_comStats_arrList.get(w).equals("super over")) {
                        String out_player = TournamentActivity.getPlayername(SI_comOutBatsmen_arrList.get(w));
                        String batsman_short=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        int wkt_index = SI_BattingPID_arrList.indexOf(SI_comOutBatsmen_arrList.get(w));
                        String fall_over = SI_FallAtOver_arrList.get(wkt_index) + " "+batsman_short+" OUT";
                        String fall_score = SI_FallAtScore_arrList.get(wkt_index)+"/"+SI_WicketNo_arrList.get(wkt_index);
                        String fallEntrySI=fall_over + "," + fall_score;
                        siOverList.add(fallEntrySI);
                    }
                }
            }
            else{
                if (si_ball_type.equals("Wkt")) {
                    if (!SI_comStats_arrList.get(w).equals("super over")) {

                        String out_player = TournamentActivity.getPlayername(SI_comOutBatsmen_arrList.get(w));
                        String batsman_short=ViewTourCompletedMatchActivity.getShortName(out_player,12);
                        int wkt_index = SI_BattingPID_arrList.indexOf(SI_comOutBatsmen_arrList.get(w));
                        String fall_over = SI_FallAtOver_arrList.get(wkt_index) + " "+batsman_short+" OUT";
                        String fall_score = SI_FallAtScore_arrList.get(wkt_index)+"/"+SI_WicketNo_arrList.get(wkt_index);

                        String fallEntrySI=fall_over + "," + fall_score;
                        siOverList.add(fallEntrySI);
                    }
                }
                // Closes the final over from SI_overs when the last entry is a delivery; SI_overs
                // needs the same "overs.balls" form.
                if(w==SI_comBalls_arrList.size()-1) {


                    String[] overs_array = SI_overs.split("\\.");
                    int si_over = Integer.parseInt(overs_array[0]);
                    int si_ball = Integer.parseInt(overs_array[1]);

                    float run_rate;
                    int mi11_runs=SI_LatsOverRuns;
                    si_wh_no = si_wh_no + SI_LatsOverRuns;
                    String newRate_string = "0.00";
                    // A 0.0 innings keeps "0.00" so the rate never divides by zero.
                    if ((si_ball > 0) || (si_over > 0)) {
                        if (si_ball == BallsPerOver)
                            run_rate = (float) si_wh_no * BallsPerOver / (float) (si_over * BallsPerOver);
                        else
                            run_rate = (float) si_wh_no * BallsPerOver / (float) ((si_over + 1) * BallsPerOver - BallsPerOver + si_ball);

                        newRate_string = df.format(run_rate);
                    }
                    //PUSH THE NEW VALUE---
                    si_runs_col.add(""+mi11_runs);
                    si_wkts_col.add(""+si_wh_no);
                    si_rates_col.add(newRate_string);
                    si_over_col.add(""+(si_over+1));
                    si_notes_col.add(TextUtils.join("|", siOverList));

                    siOverList.clear();
                }
            }
        }

        //END OF 2ND INNING DATA DICTIONARY---------------------------------------------------------

        //CREATE REPULATED MASSIVE ARRAYLIST OF OVERS AND RUNS PER--------------------------------
        int index=0;
        // Rows are matched to overs by position (index is always p−1), not by over number. Overs
        // with no row get runs, the second value and the rate as "0", and notes as "-". Rows past
        // TotalOvers are dropped.
        for(int p=1;p<=TotalOvers;p++){

            String fi_runs="0",fi_wkts="0",fi_rate="0",fi_notes="-";
            if(index<fI_runs_col.size()){
                fi_runs=fI_runs_col.get(index);
                fi_wkts=fI_wkts_col.get(index);
                fi_rate=fI_rates_col.get(index);
                fi_notes=fI_notes_col.get(index);
            }

            String si_runs="0",si_wkts="0",si_rate="0",si_notes="-";
            if(index<si_runs_col.size()){
                si_runs=si_runs_col.get(index);
                si_wkts=si_wkts_col.get(index);
                si_rate=si_rates_col.get(index);
                si_notes=si_notes_col.get(index);
            }

            // The label lists are filled in their fixed pairing: fiOverLabels holds the runs
            // column, fiRunsLabels the fI_wh_no column and fiRateLabels the rate column. Their
            // order in the JavaScript call has to stay the same.
            fiOverLabels.add(fi_runs);siOverLabels.add(si_runs);
            fiRunsLabels.add(fi_wkts);siRunsLabels.add(si_wkts);
            fiRateLabels.add(fi_rate);siRateLabels.add(si_rate);
            overNumbers.add(""+p);
            fiNotesSplit.add(fi_notes);
            siNotesSplit.add(si_notes);
            index++;
        }




        //FOR PARTNERSHIPS-----------------------------------------------------------------------------------

        //FOR 1st INNING
        ArrayList<String> FI_PartNos=new ArrayList<>();
        ArrayList<String> FI_Runs=new ArrayList<>();
        ArrayList<String> FI_Balls=new ArrayList<>();

        ArrayList<String> FI_Batsman1=new ArrayList<>();
        ArrayList<String> FI_Batsman2=new ArrayList<>();
        ArrayList<String> FI_Batsman1_runs=new ArrayList<>();
        ArrayList<String> FI_Batsman1_balls=new ArrayList<>();
        ArrayList<String> FI_Batsman2_runs=new ArrayList<>();
        ArrayList<String> FI_Batsman2_balls=new ArrayList<>();

        ArrayList<String> FI_PartnershipOut=new ArrayList<>();

        //FOR 2ND INNING
        ArrayList<String> SI_PartNos=new ArrayList<>();
        ArrayList<String> SI_Runs=new ArrayList<>();
        ArrayList<String> SI_Balls=new ArrayList<>();

        ArrayList<String> SI_Batsman1=new ArrayList<>();
        ArrayList<String> SI_Batsman2=new ArrayList<>();
        ArrayList<String> SI_Batsman1_runs=new ArrayList<>();
        ArrayList<String> SI_Batsman1_balls=new ArrayList<>();
        ArrayList<String> SI_Batsman2_runs=new ArrayList<>();
        ArrayList<String> SI_Batsman2_balls=new ArrayList<>();

        ArrayList<String> SI_PartnershipOut=new ArrayList<>();

        int pno=1;
        // Slots with an empty first partner are skipped, and pno numbers the kept rows 1, 2, 3…
        // without gaps. Every other FI_ partnership list must be at least as long as
        // FI_PshipPartners1_arrList.
        for(int w=0;w<FI_PshipPartners1_arrList.size();w++){
            if(!FI_PshipPartners1_arrList.get(w).equals("")){
                FI_PartNos.add(""+pno);
                FI_Runs.add(FI_PartnershipRuns_arrList.get(w));
                FI_Balls.add(FI_PartnershipBalls_arrList.get(w));
                // Ids are turned into names and cut with getShortName(…, 12), the same cut used
                // for the wicket notes.
                FI_Batsman1.add(ViewTourCompletedMatchActivity.getShortName(TournamentActivity.getPlayername(FI_PshipPartners1_arrList.get(w)),12));
                FI_Batsman2.add(ViewTourCompletedMatchActivity.getShortName(TournamentActivity.getPlayername(FI_PshipPartners2_arrList.get(w)),12));
                FI_Batsman1_runs.add(FI_PshipPartners1_runs_arrList.get(w));
                FI_Batsman1_balls.add(FI_PshipPartners1_balls_arrList.get(w));
                FI_Batsman2_runs.add(FI_PshipPartners2_runs_arrList.get(w));
                FI_Batsman2_balls.add(FI_PshipPartners2_balls_arrList.get(w));
                FI_PartnershipOut.add(FI_PartnershipOutDetails_arrList.get(w));
                pno++;
            }
        }
        pno=1;
        // The second innings gets the same filtering and fresh numbering from 1.
        for(int w=0;w<SI_PshipPartners1_arrList.size();w++){
            if(!SI_PshipPartners1_arrList.get(w).equals("")){
                SI_PartNos.add(""+pno);
                SI_Runs.add(SI_PartnershipRuns_arrList.get(w));
                SI_Balls.add(SI_PartnershipBalls_arrList.get(w));
                SI_Batsman1.add(ViewTourCompletedMatchActivity.getShortName(TournamentActivity.getPlayername(SI_PshipPartners1_arrList.get(w)),12));
                SI_Batsman2.add(ViewTourCompletedMatchActivity.getShortName(TournamentActivity.getPlayername(SI_PshipPartners2_arrList.get(w)),12));
                SI_Batsman1_runs.add(SI_PshipPartners1_runs_arrList.get(w));
                SI_Batsman1_balls.add(SI_PshipPartners1_balls_arrList.get(w));
                SI_Batsman2_runs.add(SI_PshipPartners2_runs_arrList.get(w));
                SI_Batsman2_balls.add(SI_PshipPartners2_balls_arrList.get(w));
                SI_PartnershipOut.add(SI_PartnershipOutDetails_arrList.get(w));
                pno++;
            }
        }



        // The arguments are positional: two team names, TotalOvers, "1st", thirteen per-over lists
        // and twenty partnership lists, all of which must match the page function's parameter
        // order. Each list is joined with a backtick, and each over's note already uses "|" and
        // ",", so notes carry three levels of separators. Only team names, notes, batsman names
        // and partnership-out details pass through escapeJs.
        webview.loadUrl("javascript:getRetiveData('"+escapeJs(FI_customTeamname)+"','"+escapeJs(SI_customTeamname)+"','"+TotalOvers+"','1st'," +
                    "'"+TextUtils.join("`",fiOverLabels)+"','"+TextUtils.join("`",siOverLabels)+"'," +
                    "'"+TextUtils.join("`",fiRunsLabels)+"','"+TextUtils.join("`",siRunsLabels)+"'," +
                    "'"+TextUtils.join("`",fiRateLabels)+"','"+TextUtils.join("`",siRateLabels)+"'," +
                    "'"+TextUtils.join("`",overNumbers)+"','"+escapeJs(TextUtils.join("`",fiNotesSplit))+"','"+escapeJs(TextUtils.join("`",siNotesSplit))+"'," +
                    "'"+TextUtils.join("`",FI_PartNos)+"','"+TextUtils.join("`",FI_Runs)+"','"+TextUtils.join("`",FI_Balls)+"','"+escapeJs(TextUtils.join("`",FI_Batsman1))+"','"+escapeJs(TextUtils.join("`",FI_Batsman2))+"'," +
                    "'"+TextUtils.join("`",FI_Batsman1_runs)+"','"+TextUtils.join("`",FI_Batsman1_balls)+"','"+TextUtils.join("`",FI_Batsman2_runs)+"','"+TextUtils.join("`",FI_Batsman2_balls)+"'," +
                    "'"+escapeJs(TextUtils.join("`",FI_PartnershipOut))+"'," +
                    "'"+TextUtils.join("`",SI_PartNos)+"','"+TextUtils.join("`",SI_Runs)+"','"+TextUtils.join("`",SI_Balls)+"'," +
                "'"+escapeJs(TextUtils.join("`",SI_Batsman1))+"','"+escapeJs(TextUtils.join("`",SI_Batsman2))+"'," +
                    "'"+TextUtils.join("`",SI_Batsman1_runs)+"','"+TextUtils.join("`",SI_Batsman1_balls)+"','"+TextUtils.join("`",SI_Batsman2_runs)+"'," +
                    "'"+TextUtils.join("`",SI_Batsman2_balls)+"','"+escapeJs(TextUtils.join("`",SI_PartnershipOut))+"')");

            // The spinner is cleared once the call is queued, whether it came from the first load
            // or from a swipe.
            refreshswipe.setRefreshing(false);

    }

    // Makes a value safe to place inside a single-quoted JavaScript string literal
    private static String escapeJs(String value){
        // Backslashes are doubled first so that the escapes added after them are not doubled
        // again; for example, a'b becomes a\'b. String.valueOf turns a null value into the text
        // "null" rather than throwing.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

}
