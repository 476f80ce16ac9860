/*
 * Shows the commentary of a completed match as a list, filtered by innings and by a choice of full
 * commentary, wickets only or boundaries only. onCreateView finds the views and wires two spinners
 * and an upgrade button. onStart uses the subscription state to show either the list area or the
 * upgrade button, then fills the list. The list is also refilled when the user changes either
 * spinner. fill_Show_CommentryData copies the chosen innings' parallel per-ball lists from
 * ViewCompletedMatchActivity, walks them from last entry to first, and turns each entry into a row
 * type plus a backtick-separated text for CustomAdapterCommentry. The two private helpers map a
 * super-over batting turn to an "Our Team" or "External Team" label.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * A fragment whose views are all looked up in onCreateView. Every other method here reads those
 * view fields, so fill_Show_CommentryData depends on onCreateView having run first. The Fragment
 * lifecycle calls onStart only after the view is created, which gives that order.
 */
public class ViewCommentryFragment extends Fragment {

    /**
     * Upgrade button. onStart shows it in place of LL_list when the subscription state is "not
     * purchased", and hides it otherwise.
     */
    LinearLayout btn_goPro;


    /**
     * spinner_teams picks the innings: position 0 is read as "1st" and any other position as
     * "2nd". spinner_comm holds the filter labels, which fill_Show_CommentryData compares as exact
     * strings.
     */
    Spinner spinner_teams,spinner_comm;
    /**
     * Both flags are set only by touch listeners and cleared after each refill. A selection event
     * that was not preceded by a touch, such as the programmatic setSelection in onCreateView,
     * therefore leaves the list as it is.
     */
    private boolean is_spinner_teams_Touched = false;
    private boolean is_spinner_comm_Touched = false;
    /**
     * Shows the rows built by fill_Show_CommentryData. It is shown or hidden opposite LL_nodata,
     * depending on whether the chosen innings has any entries.
     */
    ListView listview;

    /**
     * A new adapter is created on every refill, so there is no incremental update. The adapter
     * receives the two freshly built lists of row types and row texts.
     */
    CustomAdapterCommentry customlist;

    /**
     * Static, so every instance of this fragment shares one formatter. Each onCreateView replaces
     * it with the same two-decimal setup. It formats strike rates throughout
     * fill_Show_CommentryData.
     */
    public static DecimalFormat df;
    GroupActivity navAct;
    /**
     * Handle for reading match data. fill_Show_CommentryData replaces it with a new
     * ViewCompletedMatchActivity on every call, and the two super-over helpers read tieBatFirstId
     * and tieBatSecondId through whatever instance it holds at that moment.
     */
    public com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity actView;
    /**
     * LL_nodata is shown when the selected innings has no entries. LL_list is the container that
     * onStart shows or hides according to the subscription check.
     */
    LinearLayout LL_nodata,LL_list;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_le__commentry, container, false);

        navAct = new GroupActivity();
        actView = new com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity();

        listview = (ListView)view.findViewById(R.id.overslistview);

        btn_goPro = (LinearLayout)view.findViewById(R.id.btn_goPro);

        spinner_teams = (Spinner)view.findViewById(R.id.spinner_inng);
        spinner_comm = (Spinner)view.findViewById(R.id.spinner_comm);

        LL_nodata = (LinearLayout) view.findViewById(R.id.LL_nodata);
        LL_list = (LinearLayout) view.findViewById(R.id.LL_list);


        // The pattern alone would drop trailing zeros. Setting both the minimum and the maximum to
        // 2 forces exactly two decimals, so 148 prints as "148.00" and 333.333 as "333.33".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);



        // The first label is the BatFirst team name and the second is the BatSecond team name.
        // Their positions 0 and 1 are what fill_Show_CommentryData maps to "1st" and "2nd".
        final String[] teamData = {actView.getFormated_teamname("BatFirst"),actView.getFormated_teamname("BatSecond")};
        ArrayAdapter<String> teamsArr = new ArrayAdapter<String>(getContext(),R.layout.spinner_item, teamData);
        teamsArr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_teams.setAdapter(teamsArr);


        // Opens on the innings given by ViewCompletedMatchActivity.currentInning: "1st" selects
        // position 0, and any other value selects position 1. Because no touch has happened yet,
        // the selection event this may raise does not trigger a refill.
        if(ViewCompletedMatchActivity.currentInning.equals("1st")){
            spinner_teams.setSelection(0);
        }else{
            spinner_teams.setSelection(1);
        }

        // Refills the list only for selections that follow a touch. The spinner's own initial or
        // programmatic selections fall through without work, because the flag is still false.
        spinner_teams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id){

                if(is_spinner_teams_Touched) {
                    fill_Show_CommentryData();

                    // Both flags are cleared, not just this one, so a touch left over on the other
                    // spinner cannot make its next programmatic selection event trigger an extra
                    // refill.
                    is_spinner_teams_Touched = false;
                    is_spinner_comm_Touched = false;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView){
            }
        });
        // Marks that the user interacted with the innings spinner. The onItemSelected call that
        // follows is then treated as a real user choice.
        spinner_teams.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_teams_Touched = true;
                // Returning false leaves the event unconsumed, so the Spinner still handles the
                // touch and opens its dropdown as usual.
                return false;
            }
        });

        // These exact strings are the values fill_Show_CommentryData compares against: "Full
        // Commentary", "Wickets" and "Boundary". Renaming one here without changing the matching
        // equals check would leave the list empty for that choice.
        final String[] commData = {"Full Commentary", "Wickets", "Boundary"};
        ArrayAdapter<String> commArr = new ArrayAdapter<String>(getContext(),R.layout.spinner_item, commData);
        commArr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_comm.setAdapter(commArr);

        // Same touch-gated pattern as the innings spinner. A Spinner selects position 0 once its
        // adapter is set, so "Full Commentary" is the starting filter.
        spinner_comm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id){

                if(is_spinner_comm_Touched) {
                    fill_Show_CommentryData();

                    is_spinner_teams_Touched = false;
                    is_spinner_comm_Touched = false;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView){
            }
        });
        spinner_comm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_comm_Touched = true;
                return false;
            }
        });


        // Opens ProFeaturesActivity from this fragment's context.
        btn_goPro.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                Intent pro = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(pro);
                // overridePendingTransition applies to the transition that has just been
                // requested, so it must come right after startActivity for the slide animation to
                // take effect.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }});


        return view;
    }

    @Override
    public void onStart(){
        super.onStart();

        //for full commentry checking purchased or not
        NavigationActivity nav = new NavigationActivity();
        // Reads subscribtion_state through a newly constructed NavigationActivity. Only the exact
        // value "not purchased" hides LL_list and shows the upgrade button; any other value shows
        // the list.
        if(nav.subscribtion_state.equals("not purchased")){

            LL_list.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);

        }else {
            LL_list.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);

        }

        // The data is filled whatever the subscription result, so the list is ready even when its
        // container is hidden.
        fill_Show_CommentryData();
    }


    /**
     * doInBackground does no work and returns "Done" at once. onPostExecute runs on the main
     * thread, where it refills the list and clears both touch flags in the same way the spinner
     * listeners do.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... arr) {

            return "Done";
        }
        @Override
        protected void onPostExecute(final String result) {
            // Touching views is only permitted on the main thread, so the refill sits here and not
            // in doInBackground.
            fill_Show_CommentryData();

            is_spinner_teams_Touched = false;
            is_spinner_comm_Touched = false;
        }
    }

    /**
     * Builds the commentary rows for the selected innings and filter. Each row is two strings: a
     * type in type_arrLst and a text in text_arrLst at the same index. The text packs its fields
     * with backticks. All per-ball data comes from parallel lists on ViewCompletedMatchActivity,
     * where index i refers to the same entry in each list. The method then hands the two lists to
     * CustomAdapterCommentry, or shows the no-data layout if the innings has no entries.
     */
    public void fill_Show_CommentryData(){

        actView = new ViewCompletedMatchActivity();


        String selinng = actView.currentInning;
        String battinginng;
        String sel_comment = "";

        // With two items in the innings spinner, position 0 means "1st" and every other position
        // means "2nd". The rest of the method branches on this value, not on the spinner directly.
        if(spinner_teams.getSelectedItemPosition()==0) {
            battinginng = "1st";
        }else{
            battinginng = "2nd";
        }
        // The selected label decides which of the three loops below runs. A label matching none of
        // them adds no rows, but the adapter is still set.
        sel_comment = spinner_comm.getSelectedItem().toString();


                // The output lists. Every branch that emits a row adds exactly one entry to each
                // list, so the two stay aligned by index. An entry whose type is not handled adds
                // to neither.
                ArrayList<String> type_arrLst = new ArrayList<String>();
                ArrayList<String> text_arrLst = new ArrayList<String>();

        ArrayList<String> stats_arrlst = new ArrayList<String>();

                // Default empty lists, replaced below by copies of the chosen innings' lists. All
                // of them are indexed by the same i as balls_arrlst. stats_arrlst may be one entry
                // longer, as handled in the over-summary branches.
                ArrayList<String> balls_arrlst = new ArrayList<String>();
                ArrayList<String> bowler_arrlst = new ArrayList<String>();
                ArrayList<String> striker_arrlst = new ArrayList<String>();
                ArrayList<String> runs_circle_arrlst = new ArrayList<String>();
                ArrayList<String> runs_arrlst = new ArrayList<String>();
                ArrayList<String> balltype_arrlst = new ArrayList<String>();
                ArrayList<String> out_batsmen_arrlst = new ArrayList<String>();



                // clone gives this method its own ArrayList objects holding the same string
                // elements, so the activity's lists are not touched while the rows are built. The
                // FI_ lists serve the first innings and the SI_ lists the second.
                if (battinginng.equals("1st")) {
                    balls_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comBalls_arrList.clone();
                    bowler_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comBowler_arrList.clone();
                    striker_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comStriker_arrList.clone();
                    runs_circle_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comRuns_circle_arrList.clone();
                    runs_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comRuns_arrList.clone();
                    balltype_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comBallType_arrList.clone();
                    out_batsmen_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comOutBatsmen_arrList.clone();

                    stats_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.FI_comStats_arrList.clone();


                } else {

                    balls_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comBalls_arrList.clone();
                    bowler_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comBowler_arrList.clone();
                    striker_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comStriker_arrList.clone();
                    runs_circle_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comRuns_circle_arrList.clone();
                    runs_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comRuns_arrList.clone();
                    balltype_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comBallType_arrList.clone();
                    out_batsmen_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comOutBatsmen_arrList.clone();

                    stats_arrlst = (ArrayList<String>) ViewCompletedMatchActivity.SI_comStats_arrList.clone();

                }

                // Two labels that decide, further down, which of bowler and striker is resolved
                // through GroupActivity.getPlayername and which is shown as stored. They also
                // decide which form the dismissal lines take.
                String bat_team = "", bowl_team = "";

                // In an external match the labels are only "Our Team" or "External Team". For the
                // first innings they follow BatSecond, and for the second innings they follow
                // BatFirst. In both cases, if the checked side equals "Our Team", bat_team becomes
                // "Our Team" and bowl_team "External Team"; otherwise they are swapped.
                if (actView.MatchType.equals("External Match")) {
                    if (battinginng.equals("1st")) {
                        if (actView.BatSecond.equals("Our Team")) {
                            bat_team = "Our Team";
                            bowl_team = "External Team";
                        } else {
                            bat_team = "External Team";
                            bowl_team = "Our Team";
                        }


                    } else {
                        if (actView.BatFirst.equals("Our Team")) {
                            bat_team = "Our Team";
                            bowl_team = "External Team";
                        } else {
                            bat_team = "External Team";
                            bowl_team = "Our Team";
                        }

                    }
                }else{
                    // In any other match type the labels are the stored team keys. In the first
                    // innings bat_team takes BatSecond and bowl_team takes BatFirst; in the second
                    // innings it is the other way round.
                    if (battinginng.equals("1st")) {
                        bat_team = actView.BatSecond;
                        bowl_team = actView.BatFirst;
                    } else {
                        bat_team = actView.BatFirst;
                        bowl_team = actView.BatSecond;
                    }
                }




                // An empty innings shows LL_nodata and hides the list. A non-empty innings always
                // replaces the adapter, even when the filter matches nothing, which leaves an
                // empty list rather than the no-data layout.
                if(balls_arrlst.size() > 0){

                    if (sel_comment.equals("Full Commentary")) {

                        // Tracks which super-over turn the backward walk is in. It starts at "2nd"
                        // because the newest entries are read first, and it changes once, to
                        // "1st", at the first super-over target row met. The two super-over
                        // helpers use it to label the sides.
                        String batting_turn = "2nd";
                        // Walks from the last entry to the first, so the newest delivery appears
                        // at the top of the list and the toss line, if recorded, at the bottom.
                        for (int i = balls_arrlst.size() -1;i >= 0;i--) {


                            // A ball label of "-" marks an event row rather than a delivery. Its
                            // kind is read from balltype_arrlst, and each recognised kind adds one
                            // "extra_line", "end_of_over" or "end_of_superover" row.
                            if (balls_arrlst.get(i).equals("-")) {
                                // Builds the toss line from TossWinTeam and toss_optTo. The
                                // winning team's name is wrapped in single quotes.
                                if (balltype_arrlst.get(i).equals("toss")) {
                                    String line = "'" + actView.TossWinTeam + "' won the toss and elected to " + actView.toss_optTo;
                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(line);
                                } else if (balltype_arrlst.get(i).equals("cOver")) {

                                    // Each cOver entry carries a '|'-separated summary of the over
                                    // just finished. The field positions differ between the two
                                    // innings, as read below.
                                    String[] stats;

                                    if(balls_arrlst.size() != stats_arrlst.size()){
                                        // the stats list is out of step with the balls list here, so the over's stats are in the next entry
                                        stats = stats_arrlst.get(i + 1).split("\\|");
                                    }else{
                                        stats = stats_arrlst.get(i).split("\\|");
                                    }

                                    String over = "", striker1 = "", striker2 = "", striker3 = "", striker4 = "", striker1_score = "", striker2_score = "", striker3_score = "", striker4_score = "", total_score = "";
                                    String comm = "";
                                    if (battinginng.equals("1st")) {

                                        // First-innings layout: [0] over label, [1] runs in the
                                        // over, [2] wickets in the over, [4] team score, [5]
                                        // current run rate, and four id/score pairs at [6]-[13].
                                        // [3] is not read. [1] and [2] must be integer text, or
                                        // parseInt throws NumberFormatException.
                                        int runs_conceded3 = Integer.parseInt(stats[1]);
                                        int wickets = Integer.parseInt(stats[2]);
                                        String stats_msg = "";
                                        // Worked cases: 0 runs, 0 wickets gives "(Maiden)"; 0 and
                                        // 1 give "(Wicket Maiden)"; 0 and 2 give "(2 Wickets
                                        // Maiden)"; 1 and 0 give "1 Run"; 7 and 1 give "7 Runs 1
                                        // Wkt"; 1 and 3 give "1 Run 3 Wkts".
                                        if (runs_conceded3 == 0) {
                                            if (wickets == 0) {
                                                stats_msg = "(Maiden)";
                                            } else if (wickets == 1) {
                                                stats_msg = "(Wicket Maiden)";
                                            } else {
                                                stats_msg = "(" + wickets + " Wickets" + " Maiden)";
                                            }
                                        } else {
                                            if (wickets == 0) {

                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs";
                                                }

                                            } else if (wickets == 1) {
                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run 1 Wkt";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs 1 Wkt";
                                                }
                                            } else {
                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run " + wickets + " Wkts";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs " + wickets + " Wkts";
                                                }
                                            }
                                        }

                                        over = stats[0];
                                        // Always labelled with the BatFirst team name, since this
                                        // branch is the first innings. The result looks like
                                        // "<name>: <score> | CRR: <rate>".
                                        total_score = actView.getFormated_teamname("BatFirst") + ": " + stats[4] + " | CRR: " + stats[5];

                                        // When bowl_team is "External Team" the first two pairs
                                        // are blanked, so only pairs three and four can show
                                        // names. Within any pair, an id of "-" blanks both the
                                        // name and the score.
                                        if (bowl_team.equals("External Team")) {
                                            striker1 = "";
                                            striker1_score = "";
                                            striker2 = "";
                                            striker2_score = "";
                                        } else {
                                            if (!stats[6].equals("-")) {
                                                striker1 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[6]), 15);
                                                striker1_score = stats[7];
                                            } else {
                                                striker1 = "";
                                                striker1_score = "";
                                            }
                                            if (!stats[8].equals("-")) {
                                                striker2 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[8]), 15);
                                                striker2_score = stats[9];
                                            } else {
                                                striker2 = "";
                                                striker2_score = "";
                                            }
                                        }
                                        // Pairs three and four are filled whatever bowl_team is.
                                        // Names are resolved by id and passed through getShortName
                                        // with 15.
                                        if (!stats[10].equals("-")) {
                                            striker3 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[10]), 15);
                                            striker3_score = stats[11];
                                        } else {
                                            striker3 = "";
                                            striker3_score = "";
                                        }
                                        if (!stats[12].equals("-")) {
                                            striker4 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[12]), 15);
                                            striker4_score = stats[13];
                                        } else {
                                            striker4 = "";
                                            striker4_score = "";
                                        }


                                        // For example "End of over: 4 | 7 Runs 1 Wkt | <name>:
                                        // 32/2 | CRR: 8.00", where the over label and score
                                        // strings come straight from the stats fields.
                                        comm = "End of over: " + over + " | " + stats_msg + " | " + total_score;
                                    } else {

                                        ///////2nd inning//////////
                                        int wickets = Integer.parseInt(stats[2]);
                                        // Second-innings layout: [0] over, [1] runs, [2] wickets,
                                        // [4] score, [5] current rate, [6] required rate, [7] runs
                                        // still needed, [8] balls left, and four id/score pairs at
                                        // [9]-[16]. [3] is not read.
                                        int runs_conceded3 = Integer.parseInt(stats[1]);
                                        String stats_msg = "";
                                        if (runs_conceded3 == 0) {
                                            if (wickets == 0) {
                                                stats_msg = "(Maiden)";
                                            } else if (wickets == 1) {
                                                stats_msg = "(Wicket Maiden)";
                                            } else {
                                                stats_msg = "(" + wickets + " Wickets" + " Maiden)";
                                            }
                                        } else {
                                            if (wickets == 0) {

                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs";
                                                }

                                            } else if (wickets == 1) {
                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run 1 Wkt";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs 1 Wkt";
                                                }
                                            } else {
                                                if (runs_conceded3 == 1) {
                                                    stats_msg = "1 Run " + wickets + " Wkts";
                                                } else {
                                                    stats_msg = runs_conceded3 + " Runs " + wickets + " Wkts";
                                                }
                                            }
                                        }
                                        over = stats[0];
                                        // [7] and [8] must be integer text. Only when both are
                                        // positive is the chase shown: 12 and 9 give "(12 runs
                                        // required from 9 balls, CRR: …, RRR: …)". A zero or
                                        // negative value in either gives "(Match Over)".
                                        int toWin_runs = Integer.parseInt(stats[7]);
                                        int toWin_balls = Integer.parseInt(stats[8]);
                                        if (toWin_runs > 0 && toWin_balls > 0) {
                                            total_score = actView.getFormated_teamname("BatSecond") + ": " + stats[4] + " (" + stats[7] + " runs required from " + stats[8] + " balls, CRR: " + stats[5] + ", RRR: " + stats[6] + ")";
                                        } else {
                                            total_score = actView.getFormated_teamname("BatSecond") + ": " + stats[4] + " (Match Over)";
                                        }
                                        if (bowl_team.equals("External Team")) {
                                            striker1 = "";
                                            striker1_score = "";
                                            striker2 = "";
                                            striker2_score = "";
                                        } else {
                                            // Same blanking rules as the first innings, shifted by
                                            // three positions because [6]-[8] hold the chase
                                            // fields.
                                            if (!stats[9].equals("-")) {
                                                striker1 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[9]), 15);
                                                striker1_score = stats[10];
                                            } else {
                                                striker1 = "";
                                                striker1_score = "";
                                            }
                                            if (!stats[11].equals("-")) {
                                                striker2 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[11]), 15);
                                                striker2_score = stats[12];
                                            } else {
                                                striker2 = "";
                                                striker2_score = "";
                                            }
                                        }

                                        if (!stats[13].equals("-")) {
                                            striker3 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[13]), 15);
                                            striker3_score = stats[14];
                                        } else {
                                            striker3_score = "";
                                            striker3 = "";
                                        }
                                        if (!stats[15].equals("-")) {
                                            striker4 = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(stats[15]), 15);
                                            striker4_score = stats[16];
                                        } else {
                                            striker4 = "";
                                            striker4_score = "";
                                        }

                                        comm = "End of over: " + over + " | " + stats_msg + " | " + total_score;
                                    }

                                    // The text is nine backtick-separated fields: the summary
                                    // line, then four name/score pairs. Blank pairs are written as
                                    // empty strings so that field positions stay fixed for the
                                    // adapter.
                                    type_arrLst.add("end_of_over");
                                    text_arrLst.add(comm + "`" + striker1 + "`" + striker1_score + "`" + striker2 + "`" + striker2_score + "`" + striker3 + "`" + striker3_score + "`" + striker4 + "`" + striker4_score);
                                } else if (balltype_arrlst.get(i).equals("cSuperOver")) {

                                    // A super-over summary: [0] runs and [1] wickets are shown as
                                    // "runs/wickets", and [2] is the team key passed to
                                    // getFormated_teamname. Like cOver, the entry is read at i+1
                                    // when the list sizes differ.
                                    String[] stats;

                                    if(balls_arrlst.size() != stats_arrlst.size()){
                                        // the stats list is out of step with the balls list here, so the over's stats are in the next entry
                                        stats = stats_arrlst.get(i + 1).split("\\|");
                                    }else{
                                        stats = stats_arrlst.get(i).split("\\|");
                                    }

                                    String super_score = stats[0] + "/" + stats[1];
                                    String batting_team = stats[2];

                                    // Exactly three fields marks the end of the first super-over
                                    // turn, and the line shows a target of runs plus one. For
                                    // example "8|1|BatFirst" shows a target of 9 runs and a score
                                    // of 8/1. Longer entries produce the winner line instead.
                                    if (stats.length == 3) {

                                        String comm = "Super Over Target : `" + (Integer.parseInt(stats[0]) + 1) + " runs`" + actView.getFormated_teamname(batting_team) + " :`" + super_score;
                                        text_arrLst.add(comm);

                                    } else {

                                        // A Winner of "-" is shown as-is. Any other value is
                                        // formatted through getFormated_teamname.
                                        if (actView.Winner.equals("-")) {
                                            String comm = "Super Over Winner : `" + "-" + "`" + actView.getFormated_teamname(batting_team) + " :`" + super_score;
                                            text_arrLst.add(comm);
                                        } else {

                                            String winner = actView.getFormated_teamname(actView.Winner);

                                            String comm = "Super Over Winner : `" + winner + "`" + actView.getFormated_teamname(batting_team) + " :`" + super_score;
                                            text_arrLst.add(comm);
                                        }
                                    }

                                    // In this branch the text is added before the type, unlike the
                                    // other branches. Each list still gains exactly one entry, so
                                    // the indices stay aligned.
                                    type_arrLst.add("end_of_superover");


                                    // Passing the target row while walking backwards means every
                                    // older entry belongs to the first super-over turn. The
                                    // condition only moves from "2nd" to "1st", so a later
                                    // three-field row cannot flip it back.
                                    if(batting_turn.equals("2nd") && stats.length == 3) {
                                        batting_turn = "1st";
                                    }


                                } else if (balltype_arrlst.get(i).equals("retired")) {
                                    // A retirement is shown as one text line describing the
                                    // batter's exit. The batter is found by id in per-innings or
                                    // super-over lists that are parallel to one another.
                                    String out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                    int indx;
                                    int runs;
                                    int balls;
                                    String SR;

                                    String outline = "";
                                    // Entries whose stats text is "super over" look the batter up
                                    // in the tie lists by id. Those lists give runs and balls but
                                    // no boundaries, so the line ends with only "runs(balls b)".
                                    // The id must be present, or indexOf returns -1 and get
                                    // throws.
                                    if (stats_arrlst.get(i).equals("super over")) {
                                        indx = actView.tieBattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.tieBatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.tieBatsmenBalls_arrList.get(indx));

                                        // The side label comes from the current batting_turn. When
                                        // it is "External Team", the name is resolved and the line
                                        // uses getOurOutDescription. Otherwise the stored id is
                                        // printed and getOut_description gets "-" for bowler and
                                        // both fielders.
                                        if (getSuperOver_BowlingTeam(batting_turn).equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.tieBatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b)";
                                        } else {
                                            out_batsman = out_batsmen_arrlst.get(i);

                                            String outdesc = actView.getOut_description(actView.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");
                                            outline = out_batsman + " " + outdesc;
                                        }

                                    } else {
                                        // Regular innings: the id is looked up in
                                        // FI_BattingPID_arrList. The same index is then read from
                                        // every FI_ batting list, so those lists must stay
                                        // index-aligned per batter.
                                        if (battinginng.equals("1st")) {
                                            indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                            // The strike rate is runs per 100 balls. For example
                                            // 37 runs from 25 balls gives "148.00", and 10 from 3
                                            // gives "333.33". Zero balls gives "0.00" rather than
                                            // the non-finite result that float division by zero
                                            // would produce.
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }

                                            // When bat_team is "External Team", the line uses the
                                            // resolved name, getOurOutDescription and full
                                            // figures: runs, balls, fours, sixes and strike rate.
                                            if (bat_team.equals("External Team")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = out_batsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                // Otherwise the description is built from the out
                                                // details plus the bowler and both fielders at the
                                                // same index.
                                                String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                                // An "Internal Match" adds full figures after the
                                                // description. Any other match type prints the
                                                // stored id and the fall-of-wicket score from
                                                // FI_FallAtScore_arrList instead.
                                                if (actView.MatchType.equals("Internal Match")) {
                                                    out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                                } else {
                                                    out_batsman = out_batsmen_arrlst.get(i);

                                                    outline = out_batsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }

                                        } else {
                                            // Second innings: the same three-way choice as above,
                                            // reading the SI_ lists at the index of the out
                                            // batter's id.
                                            indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }


                                            if (bat_team.equals("External Team")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = out_batsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                                if (actView.MatchType.equals("Internal Match")) {
                                                    out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                                } else {
                                                    out_batsman = out_batsmen_arrlst.get(i);

                                                    outline = out_batsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }
                                        }
                                    }

                                    // All three outcomes above become a single "extra_line" row.
                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(outline);
                                } else if (balltype_arrlst.get(i).equals("runout")) {

                                    // Builds the dismissal line exactly as for a retirement, with
                                    // the same super-over, innings and match-type choices.
                                    String out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                    int indx;
                                    int runs;
                                    int balls;
                                    String SR;
                                    String outline = "";
                                    if (stats_arrlst.get(i).equals("super over")) {
                                        indx = actView.tieBattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.tieBatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.tieBatsmenBalls_arrList.get(indx));

                                        if (getSuperOver_BowlingTeam(batting_turn).equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.tieBatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b)";
                                        } else {
                                            out_batsman = out_batsmen_arrlst.get(i);

                                            String outdesc = actView.getOut_description(actView.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");
                                            outline = out_batsman + " " + outdesc;
                                        }

                                    } else {
                                        if (battinginng.equals("1st")) {
                                            indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }

                                            if (bat_team.equals("External Team")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = out_batsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                                if (actView.MatchType.equals("Internal Match")) {
                                                    out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                                } else {
                                                    out_batsman = out_batsmen_arrlst.get(i);

                                                    outline = out_batsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }

                                        } else {
                                            indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }


                                            if (bat_team.equals("External Team")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = out_batsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                                if (actView.MatchType.equals("Internal Match")) {
                                                    out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                                } else {
                                                    out_batsman = out_batsmen_arrlst.get(i);

                                                    outline = out_batsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }
                                        }
                                    }

                                    type_arrLst.add("extra_line");
                                    // The row shows a fixed sentence about the bowler removing the
                                    // bails at the non-striker's end before delivery, then a line
                                    // break and the dismissal line.
                                    text_arrLst.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + outline);

                                } else if (balltype_arrlst.get(i).equals("penalty")) {

                                    // Shows the value stored in runs_arrlst for this entry,
                                    // followed by " given to batting team".
                                    String line = runs_arrlst.get(i) + " given to batting team";
                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(line);

                                } else if (balltype_arrlst.get(i).equals("needruns")) {

                                    // Built from FI_score, with the ball count taken from
                                    // TotalOvers times BallsPerOver. For example 5 overs of 6
                                    // balls shows "in 30 balls".
                                    String pen_run = actView.FI_score + 1 + "";

                                    String comm = "Match State: '" + actView.getFormated_teamname("BatSecond") + "'  " + "needs " + pen_run + "  runs in " + actView.TotalOvers * actView.BallsPerOver + " balls";

                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(comm);
                                } else if (balltype_arrlst.get(i).equals("matchover")) {

                                    // The stored stats text is shown unchanged as the match-over
                                    // line.
                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(stats_arrlst.get(i));

                                } else if (balltype_arrlst.get(i).equals("normalStats")) {
                                    // Player-change notices carry the player id in
                                    // out_batsmen_arrlst. An id of "-" skips every special case
                                    // and falls through to the raw stats text.
                                    String line_out = out_batsmen_arrlst.get(i);
                                    // The super-over phrases contain the plain phrases as
                                    // substrings: "comes to the crease for super over" contains
                                    // "comes to the crease". These checks must therefore come
                                    // first, or super-over entries would take the plain branch and
                                    // gain a style.
                                    if (stats_arrlst.get(i).contains("comes to the crease for super over") && !line_out.equals("-")) {
                                            String line = GroupActivity.getPlayername(line_out) + ", comes to the crease for super over";
                                            type_arrLst.add("extra_line");
                                            text_arrLst.add(line);
                                    }else if (stats_arrlst.get(i).contains("comes into the attack for super over") && !line_out.equals("-")) {
                                        String line = GroupActivity.getPlayername(line_out) + ", comes into the attack for super over";
                                        type_arrLst.add("extra_line");
                                        text_arrLst.add(line);
                                    } else if (stats_arrlst.get(i).contains("comes to the crease") && !line_out.equals("-")) {
                                        // Regular arrivals add the batting style after the name.
                                        // Arrivals into the attack add the bowling style.
                                        String line = GroupActivity.getPlayername(line_out) + ", " + GroupActivity.getPlayerBattingStyle(line_out) + ", comes to the crease";
                                        type_arrLst.add("extra_line");
                                        text_arrLst.add(line);

                                    } else if (stats_arrlst.get(i).contains("comes into the attack") && !line_out.equals("-")) {
                                        String line = GroupActivity.getPlayername(line_out) + ", " + GroupActivity.getPlayerBowlingStyle(line_out) + ", comes into the attack";
                                        type_arrLst.add("extra_line");
                                        text_arrLst.add(line);
                                    } else {
                                        // Any other notice text, or a notice without a player id,
                                        // is shown verbatim.
                                        type_arrLst.add("extra_line");
                                        text_arrLst.add(stats_arrlst.get(i));
                                    }
                                }

                            } else {

                                // A delivery row. Its text carries seven backtick-separated
                                // fields: ball, ball type, runs-circle value, bowler, striker,
                                // runs, and the dismissal line, which is empty unless the type is
                                // "Wkt".
                                type_arrLst.add("balls");

                                String ball = balls_arrlst.get(i);
                                String Pball_type = balltype_arrlst.get(i);
                                String rc = runs_circle_arrlst.get(i);
                                String bowl = "";
                                String striker = "";
                                String r = runs_arrlst.get(i);
                                String wkt = "";

                                // For super-over deliveries in an external match, the side comes
                                // from getSuperOver_BattingTeam(batting_turn). External batting
                                // resolves the bowler's name and shows the striker as stored; "Our
                                // Team" batting does the reverse. Other match types resolve both
                                // names.
                                if (stats_arrlst.get(i).equals("super over")) {

                                    if (actView.MatchType.equals("External Match")) {
                                        if (getSuperOver_BattingTeam(batting_turn).equals("External Team")) {
                                            bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                            striker = striker_arrlst.get(i);
                                        } else if (getSuperOver_BattingTeam(batting_turn).equals("Our Team")) {
                                            bowl = bowler_arrlst.get(i);
                                            striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                        } else {
                                            bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                            striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                        }
                                    } else {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    }
                                } else {
                                    // Regular deliveries use bowl_team. "External Team" resolves
                                    // the bowler and leaves the striker as stored, "Our Team" does
                                    // the reverse, and any other label, as in non-external
                                    // matches, resolves both.
                                    if (bowl_team.equals("External Team")) {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = striker_arrlst.get(i);
                                    } else if (bowl_team.equals("Our Team")) {
                                        bowl = bowler_arrlst.get(i);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    } else {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    }
                                }


                                // Only "Wkt" deliveries get a dismissal line. It is built with the
                                // same super-over, innings and match-type rules as the retirement
                                // rows.
                                if (balltype_arrlst.get(i).equals("Wkt")) {
                                    String outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                    int indx;
                                    int runs;
                                    int balls;
                                    String SR;
                                    String outline = "";
                                    if (stats_arrlst.get(i).equals("super over")) {
                                        indx = actView.tieBattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.tieBatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.tieBatsmenBalls_arrList.get(indx));

                                        if (getSuperOver_BowlingTeam(batting_turn).equals("External Team")) {
                                            outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = outBatsman + " " + actView.getOurOutDescription(actView.tieBatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b)";
                                        } else {
                                            outBatsman = out_batsmen_arrlst.get(i);

                                            String outdesc = actView.getOut_description(actView.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");
                                            outline = outBatsman + " " + outdesc;
                                        }

                                    } else {
                                        if (battinginng.equals("1st")) {
                                            indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }

                                            if (bat_team.equals("External Team")) {
                                                outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = outBatsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                                if (actView.MatchType.equals("Internal Match")) {
                                                    outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = outBatsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                                } else {
                                                    outBatsman = out_batsmen_arrlst.get(i);

                                                    outline = outBatsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }

                                        } else {
                                            indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                            runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                            balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                            if (balls > 0) {
                                                SR = df.format((float) (runs * 100) / balls);
                                            } else {
                                                SR = "0.00";
                                            }


                                            if (bat_team.equals("External Team")) {
                                                outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                                outline = outBatsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                                if (actView.MatchType.equals("Internal Match")) {
                                                    outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                    outline = outBatsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                                } else {
                                                    outBatsman = out_batsmen_arrlst.get(i);

                                                    outline = outBatsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                                }
                                            }
                                        }
                                    }


                                    wkt = outline;
                                }
                                // Every delivery row has exactly seven fields. The field count and
                                // order are what the "balls" rows are built with, and an empty
                                // wicket field still keeps its backtick.
                                text_arrLst.add(ball + "`" + Pball_type + "`" + rc + "`" + bowl + "`" + striker + "`" + r + "`" + wkt);

                            }


                        }
                    }else if (sel_comment.equals("Wickets")) {

                        // The wickets filter keeps only retirements and "runout" event rows, plus
                        // "Wkt" deliveries. Entries marked "super over" are skipped, so
                        // batting_turn is not needed in this loop.
                        for (int i = balls_arrlst.size() -1;i >= 0;i--) {
                            if (balls_arrlst.get(i).equals("-")) {

                                // Same dismissal line as in full commentary, restricted to regular
                                // innings lookups in the FI_ or SI_ lists.
                                if (balltype_arrlst.get(i).equals("retired") && !stats_arrlst.get(i).equals("super over")) {

                                    String outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                    int indx;
                                    int runs;
                                    int balls;
                                    String SR;
                                    String outline = "";
                                    if (battinginng.equals("1st")) {
                                        indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }

                                        if (bat_team.equals("External Team")) {
                                            outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = outBatsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = outBatsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                            } else {
                                                outBatsman = out_batsmen_arrlst.get(i);

                                                outline = outBatsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }

                                    } else {
                                        indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }


                                        if (bat_team.equals("External Team")) {
                                            String OutBat = out_batsmen_arrlst.get(i);

                                            outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(OutBat), 15);

                                            outline = outBatsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                outBatsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = outBatsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                outBatsman = out_batsmen_arrlst.get(i);

                                                outline = outBatsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }
                                    }

                                    type_arrLst.add("extra_line");
                                    text_arrLst.add(outline);


                                } else if (balltype_arrlst.get(i).equals("runout") && !stats_arrlst.get(i).equals("super over")) {


                                    // Same outline as the retirement case above, then shown with
                                    // the fixed non-striker sentence in front.
                                    String out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                    int indx;
                                    int runs;
                                    int balls;
                                    String SR;
                                    String outline = "";
                                    if (battinginng.equals("1st")) {
                                        indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }

                                        if (bat_team.equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                            } else {
                                                out_batsman = out_batsmen_arrlst.get(i);

                                                outline = out_batsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }

                                    } else {
                                        indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }


                                        if (bat_team.equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                out_batsman = out_batsmen_arrlst.get(i);

                                                outline = out_batsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }
                                    }

                                    type_arrLst.add("extra_line");
                                    text_arrLst.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + outline);

                                }

                            } else {

                                // Wicket deliveries become full "balls" rows: the same seven-field
                                // text as full commentary, with bowler and striker resolved by the
                                // bowl_team rules.
                                if (balltype_arrlst.get(i).equals("Wkt") && !stats_arrlst.get(i).equals("super over")) {

                                    type_arrLst.add("balls");

                                    String ball = balls_arrlst.get(i);
                                    String Pball_type = balltype_arrlst.get(i);
                                    String rc = runs_circle_arrlst.get(i);
                                    String bowl = "";
                                    String striker = "";
                                    String r = runs_arrlst.get(i);
                                    String wkt = "";

                                    // Same bowler/striker choice as for regular deliveries in full
                                    // commentary, keyed on bowl_team.
                                    if (bowl_team.equals("External Team")) {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = striker_arrlst.get(i);
                                    } else if (bowl_team.equals("Our Team")) {
                                        bowl = bowler_arrlst.get(i);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    } else {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    }


                                    String out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                    int indx;

                                    int runs;
                                    int balls;
                                    String SR;

                                    String outline = "";

                                    if (battinginng.equals("1st")) {
                                        indx = actView.FI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.FI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.FI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }

                                        if (bat_team.equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.FI_BatsmenOutDetails_arrList.get(indx), actView.FI_BatsmenOut_byBowler_arrList.get(indx), actView.FI_BatsmenOut_byFielder_arrList.get(indx), actView.FI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.FI_Batsmen4s_arrList.get(indx) + "x4 " + actView.FI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;
                                            } else {
                                                out_batsman = out_batsmen_arrlst.get(i);

                                                outline = out_batsman + " " + outdesc + " (fall at score : " + actView.FI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }

                                    } else {
                                        indx = actView.SI_BattingPID_arrList.indexOf(out_batsmen_arrlst.get(i));
                                        runs = Integer.parseInt(actView.SI_BatsmenRuns_arrList.get(indx));
                                        balls = Integer.parseInt(actView.SI_BatsmenBallsF_arrList.get(indx));
                                        if (balls > 0) {
                                            SR = df.format((float) (runs * 100) / balls);
                                        } else {
                                            SR = "0.00";
                                        }


                                        if (bat_team.equals("External Team")) {
                                            out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);

                                            outline = out_batsman + " " + actView.getOurOutDescription(actView.SI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                        } else {
                                            String outdesc = actView.getOut_description(actView.SI_BatsmenOutDetails_arrList.get(indx), actView.SI_BatsmenOut_byBowler_arrList.get(indx), actView.SI_BatsmenOut_byFielder_arrList.get(indx), actView.SI_BatsmenOut_byFielder2_arrList.get(indx));

                                            if (actView.MatchType.equals("Internal Match")) {
                                                out_batsman = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(out_batsmen_arrlst.get(i)), 15);
                                                outline = out_batsman + " " + outdesc + "  " + runs + "(" + balls + "b " + actView.SI_Batsmen4s_arrList.get(indx) + "x4 " + actView.SI_Batsmen6s_arrList.get(indx) + "x6) " + "SR:" + SR;

                                            } else {
                                                out_batsman = out_batsmen_arrlst.get(i);

                                                outline = out_batsman + " " + outdesc + " (fall at score : " + actView.SI_FallAtScore_arrList.get(indx) + ")";
                                            }
                                        }
                                    }

                                    wkt = outline;


                                    // The dismissal line fills the seventh field, so the adapter
                                    // gets the same shape of row as in full commentary.
                                    text_arrLst.add(ball + "`" + Pball_type + "`" + rc + "`" + bowl + "`" + striker + "`" + r + "`" + wkt);

                                }

                            }

                        }

                    }else if(sel_comment.equals("Boundary")) {

                        // The boundary filter keeps delivery rows whose type is exactly "bndry"
                        // and ignores every event row. Bowler and striker names follow the
                        // main-innings bowl_team rules.
                        for (int i = balls_arrlst.size() -1;i >= 0;i--) {
                            if (!balls_arrlst.get(i).equals("-")) {

                                String ballType = balltype_arrlst.get(i);
                                if (ballType.equals("bndry")) {

                                    type_arrLst.add("balls");

                                    String ball = balls_arrlst.get(i);
                                    String rc = runs_circle_arrlst.get(i);
                                    String bowl = "";
                                    String striker = "";
                                    String r = runs_arrlst.get(i);

                                    if (bowl_team.equals("External Team")) {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = striker_arrlst.get(i);
                                    } else if (bowl_team.equals("Our Team")) {
                                        bowl = bowler_arrlst.get(i);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    } else {
                                        bowl = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(bowler_arrlst.get(i)), 15);
                                        striker = ViewCompletedMatchActivity.getShortName(GroupActivity.getPlayername(striker_arrlst.get(i)), 15);
                                    }

                                    // The row has the same seven fields as a delivery row, with
                                    // the wicket field left empty after the final backtick.
                                    text_arrLst.add(ball + "`" + ballType + "`" + rc + "`" + bowl + "`" + striker + "`" + r + "`");
                                }
                            }
                        }

                    }

                    // getContext() is null once the fragment is detached. In that case the built
                    // rows are dropped and the visibility of the list and no-data views is left
                    // unchanged.
                    if(getContext() != null) {

                        customlist = new CustomAdapterCommentry(getContext(), type_arrLst, text_arrLst);
                        listview.setAdapter(customlist);
                        listview.setChoiceMode(listview.CHOICE_MODE_SINGLE);
                        LL_nodata.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    }

                }else{

                            // Reached only when the copied balls list is empty, whichever filter
                            // is chosen.
                            LL_nodata.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                }

    }



    /**
     * Returns the super-over bowling side for a turn. For "1st" it returns "Our Team" if
     * tieBatSecondId equals "Our Team", and "External Team" otherwise. For any other turn value
     * the same test uses tieBatFirstId.
     */
    private String getSuperOver_BowlingTeam(String batting_turn){

        String bowl_team;

        // Only "1st" selects the tieBatSecondId test. "2nd", and any other string, use
        // tieBatFirstId.
        if (batting_turn.equals("1st")) {
            if (actView.tieBatSecondId.equals("Our Team")) {
                bowl_team = "Our Team";
            } else {
                bowl_team = "External Team";
            }

        } else {
            if (actView.tieBatFirstId.equals("Our Team")) {
                bowl_team = "Our Team";
            } else {
                bowl_team = "External Team";
            }
        }

        return bowl_team;
    }

    /**
     * Returns the label opposite to getSuperOver_BowlingTeam for the same turn. For example, with
     * turn "1st" and tieBatSecondId equal to "Our Team", the bowling side is "Our Team" and this
     * returns "External Team".
     */
    private String getSuperOver_BattingTeam(String batting_turn){

        String bat_team;

        if (batting_turn.equals("1st")) {
            if (actView.tieBatSecondId.equals("Our Team")) {
                bat_team = "External Team";
            } else {
                bat_team = "Our Team";
            }
        } else {
            if (actView.tieBatFirstId.equals("Our Team")) {
                bat_team = "External Team";
            } else {
                bat_team = "Our Team";
            }
        }

        return bat_team;
    }
}
