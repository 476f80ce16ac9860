/*
 * Shows ball-by-ball commentary for a live match inside a fragment, rebuilt from list data held in
 * static fields of LiveMatch_InternalActivity. A Firebase listener on the match node and the two
 * spinners (innings team and commentary filter) both lead into fill_Show_CommentryData. That
 * method copies the chosen innings' parallel lists, walks them from last entry to first, and turns
 * each entry into a type tag plus a backtick-separated text row. CustomAdapterCommentry then
 * renders those rows. Spinner changes go through BackgroundTask, and touch flags ensure that only
 * a user's own selection causes a refresh.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Fragment host for the commentary list; all scoring data is read from LiveMatch_InternalActivity
 * statics, so this class keeps only view references, the Firebase listener handle and the spinner
 * touch flags.
 */
public class LiveInternalCommentryFragment extends Fragment {
    /**
     * spinner_teams picks the innings (position 0 maps to "1st", any other to "2nd") and
     * spinner_comm picks the filter: "Full Commentary", "Wickets" or "Boundary".
     */
    Spinner spinner_teams,spinner_comm;
    ListView listview;
    /**
     * Shared formatter for strike rates, set in onCreateView to exactly two fraction digits, so
     * 150 prints as "150.00" and 133.333 as "133.33".
     */
    public static DecimalFormat df;
    LiveMatch_InternalActivity liveAct;
    GroupActivity navAct;

    LinearLayout LL_list,btn_goPro;


    /**
     * mGroupsDatabase points at the group node and matchDatabase at its LiveMatches child for the
     * current match; matchDatabase is kept so onDestroyView can detach the same listener from the
     * same reference.
     */
    DatabaseReference mGroupsDatabase,matchDatabase;
    /**
     * Handle returned by addValueEventListener, kept only so it can be removed when the view is
     * destroyed.
     */
    ValueEventListener matchListener;

    CustomAdapterCommentry customlist;

    /**
     * The touch flags tell a user's selection apart from selections set in code: onTouch sets
     * them, the item-selected listeners refresh only while they are true, and BackgroundTask
     * clears them after the refresh.
     */
    private boolean is_spinner_teams_Touched = false;
    private boolean is_spinner_comm_Touched = false;

    /**
     * Empty no-argument constructor, which the Android framework needs when it re-creates a
     * fragment from saved state.
     */
    public LiveInternalCommentryFragment(){

    }


    /**
     * Inflates the layout, builds the Firebase path from the activity's static GroupId and
     * MatchId, fills both spinners, wires the listeners, and returns the root view. The commentary
     * list is first filled when the Firebase listener delivers data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v= inflater.inflate(R.layout.fragment_le__commentry, container, false);

        // These instances are used only as receivers for helper calls such as getFormated_teamname
        // and getShortName; data is read from static fields, not from these objects.
        liveAct = new LiveMatch_InternalActivity();
        navAct = new GroupActivity();

        listview = (ListView) v.findViewById(R.id.overslistview);

        spinner_teams = (Spinner) v.findViewById(R.id.spinner_inng);
        spinner_comm  = (Spinner) v.findViewById(R.id.spinner_comm);
        LL_list = (LinearLayout) v.findViewById(R.id.LL_list);
        btn_goPro = (LinearLayout) v.findViewById(R.id.btn_goPro);

        // The no-data panel is hidden unconditionally; an empty result shows as an empty list
        // instead.
        LinearLayout LL_nodata = (LinearLayout) v.findViewById(R.id.LL_nodata);LL_nodata.setVisibility(View.GONE);
        // Path is Groups/<GroupId>/LiveMatches/<MatchId>, so GroupId and MatchId must already be
        // set on LiveMatch_InternalActivity before this view is created.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(LiveMatch_InternalActivity.GroupId);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_InternalActivity.MatchId);

        // Pattern "#.##" alone would drop trailing zeros; forcing minimum and maximum to 2
        // fraction digits makes every strike rate show two decimals.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Order matters: index 0 is the team that batted first and index 1 the team that batted
        // second, which is how fill_Show_CommentryData maps position to "1st" or "2nd".
        String[] teams_array = {liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatFirst),liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),R.layout.spinner_item,teams_array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_teams.setAdapter(adapter);

        // Preselects the innings in progress. Because is_spinner_teams_Touched is still false,
        // this selection does not start a refresh.
        if(LiveMatch_InternalActivity.currentInning.equals("1st")){
            spinner_teams.setSelection(0);
        }else{
            spinner_teams.setSelection(1);
        }

        // Refreshes only after a real touch; setAdapter and the setSelection calls above also fire
        // onItemSelected, and without the flag each would rebuild the list needlessly.
        spinner_teams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(is_spinner_teams_Touched) {
                    new BackgroundTask().execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returns false so the spinner still handles the touch and opens its dropdown; the
        // listener only records that a user interaction happened.
        spinner_teams.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_teams_Touched=true;
                return false;
            }
        });


        // These strings are matched literally in fill_Show_CommentryData, so changing any label
        // here also changes which branch runs.
        String[] options_array = {"Full Commentary", "Wickets","Boundary"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(),R.layout.spinner_item,options_array);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_comm.setAdapter(adapter2);

        // Same touch-gated refresh as the team spinner; the default selection on setAdapter is
        // ignored because the flag starts false.
        spinner_comm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(is_spinner_comm_Touched) {
                    new BackgroundTask().execute();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returns false so the normal spinner behaviour continues after the flag is set.
        spinner_comm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_comm_Touched=true;
                return false;
            }
        });
        // Runs fill_Show_CommentryData with the current data when attached and again on every
        // change under the match node. The snapshot itself is not read, because the static lists
        // are expected to be updated elsewhere.
        matchListener = matchDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                fill_Show_CommentryData();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
        // Opens ProFeaturesActivity with a slide-in-from-right transition; this button is visible
        // only when onStart finds the subscription not purchased.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } );
        return v;
    }
    /**
     * Detaches the match listener so later database changes no longer call fill_Show_CommentryData
     * against a listview whose view has been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
        }
    }
    /**
     * Chooses between the commentary list and the upgrade button each time the fragment becomes
     * visible; only the exact string "not purchased" hides the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        NavigationActivity navigationActivity = new NavigationActivity();
        if (navigationActivity.subscribtion_state.equals("not purchased")){
            listview.setVisibility(View.GONE);btn_goPro.setVisibility(View.VISIBLE);
        }else {
            listview.setVisibility(View.VISIBLE);btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the visible rows for the innings and filter chosen in the spinners. It fills two
     * parallel lists, a type tag and a text per row, walking entries from last to first so the
     * newest event is on top. Entries whose ball value is "-" are non-ball events such as toss,
     * end of over, super over, retirement, run out, penalty, target or match-end; other entries
     * are deliveries. Fields inside a text row are joined with backticks, in the order
     * CustomAdapterCommentry expects for that type.
     */
    public void fill_Show_CommentryData(){

        liveAct = new LiveMatch_InternalActivity();

        String CurrentInning = liveAct.currentInning;
        String SelectedInning;

        // Maps spinner position to the innings key used by the static data: 0 gives "1st", 1 gives
        // "2nd".
        int pos = spinner_teams.getSelectedItemPosition();
        if(pos ==0){
            SelectedInning = "1st";
        }else{
            SelectedInning = "2nd";
        }

        // The filter label is compared word for word below; an unmatched label leaves both output
        // lists empty.
        String SelectedComm = spinner_comm.getSelectedItem().toString();

        display_TeamScore();


        // Type_arrList and Text_arrList grow together, one pair per row, so every branch that adds
        // a type must also add exactly one text, or the adapter's rows drift out of step.
        ArrayList<String>  Type_arrList = new ArrayList<>();
        ArrayList<String>  Text_arrList = new ArrayList<>();

        // The eight source lists are parallel: index i in each one describes the same commentary
        // entry, and they start empty so a not-yet-started innings yields an empty adapter.
        ArrayList<String>  balls_arrList = new ArrayList<>();
        ArrayList<String>  bowler_arrList = new ArrayList<>();
        ArrayList<String>  striker_arrList = new ArrayList<>();
        ArrayList<String>  runs_circle_arrList = new ArrayList<>();
        ArrayList<String>  runs_arrList = new ArrayList<>();
        ArrayList<String>  ballType_arrList = new ArrayList<>();
        ArrayList<String>  outBatsmen_arrList = new ArrayList<>();
        ArrayList<String>  stats_arrList = new ArrayList<>();

        // Three cases: viewing the innings in progress uses the live com* lists; viewing the 2nd
        // while the 1st is still on shows a toast and leaves the lists empty; otherwise (viewing
        // the 1st during the 2nd) uses the FI_ lists. ArrayList.clone makes a shallow copy, so
        // later changes to the static lists' sizes do not disturb this pass.
        if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
            balls_arrList = (ArrayList) LiveMatch_InternalActivity.comBalls_arrList.clone();
            bowler_arrList = (ArrayList) LiveMatch_InternalActivity.comBowler_arrList.clone();
            striker_arrList = (ArrayList) LiveMatch_InternalActivity.comStriker_arrList.clone();
            runs_circle_arrList = (ArrayList) LiveMatch_InternalActivity.comRuns_circle_arrList.clone();
            runs_arrList = (ArrayList) LiveMatch_InternalActivity.comRuns_arrList.clone();
            ballType_arrList = (ArrayList) LiveMatch_InternalActivity.comBallType_arrList.clone();
            outBatsmen_arrList = (ArrayList) LiveMatch_InternalActivity.comOutBatsmen_arrList.clone();
            stats_arrList = (ArrayList) LiveMatch_InternalActivity.comStatsComm_arrList.clone();
        }else
        if(LiveMatch_InternalActivity.currentInning.equals("1st") && SelectedInning.equals("2nd")){
            // The getContext check avoids creating a toast when the fragment is detached, since
            // this method can run from a Firebase callback.
            if(getContext() != null) Toast.makeText(getContext(), "2nd Inning is not started yet.", Toast.LENGTH_SHORT).show();
        }else{
            balls_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comBalls_arrList.clone();
            bowler_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comBowler_arrList.clone();
            striker_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comStriker_arrList.clone();
            runs_circle_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comRuns_circle_arrList.clone();
            runs_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comRuns_arrList.clone();
            ballType_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comBallType_arrList.clone();
            outBatsmen_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comOutBatsmen_arrList.clone();
            stats_arrList = (ArrayList) LiveMatch_InternalActivity.FI_comStats_arrList.clone();
        }
        // With no entries every filter branch is skipped and an empty adapter is still set below,
        // which clears any earlier rows.
        if(balls_arrList.size()>0) {

            if(SelectedComm.equals("Full Commentary")){

                // Reverse iteration puts the latest entry first; with 10 entries the rows are
                // built from index 9 down to 0.
                for (int i = balls_arrList.size() - 1; i >= 0; i--) {

                    // "-" in the ball column marks a non-ball entry; the ballType checks below are
                    // independent ifs, so each such entry is expected to carry one of these types,
                    // and an unknown type adds no row.
                    if (balls_arrList.get(i).equals("-")) {

                        // Toss row uses the activity's TossWinTeam and toss_optTo, for example
                        // "'Team A' won the toss and elected to bat".
                        if (ballType_arrList.get(i).equals("toss")) {
                            String TossWin_opt = "'" + LiveMatch_InternalActivity.TossWinTeam + "' won the toss and elected to " + LiveMatch_InternalActivity.toss_optTo;
                            Type_arrList.add("extra_line");Text_arrList.add(TossWin_opt);
                        }

                        // End-of-over entry: builds a summary sentence plus up to two batsmen and
                        // two bowlers with their figures.
                        if (ballType_arrList.get(i).equals("cOver")) {
                            String[] over_stats;
                            // When the stats list is not the same length as the balls list, the
                            // stats for entry i sit one place later; with 10 balls and 11 stats,
                            // entry 4 reads stats index 5.
                            if(balls_arrList.size() != stats_arrList.size()) {
                                over_stats = stats_arrList.get(i+1).split("\\|");
                            }else{
                                over_stats = stats_arrList.get(i).split("\\|");
                            }
                            String Over_runs;

                            // Name and run slots default to empty strings so that a "-" id still
                            // leaves a well-formed eight-field tail in the text row.
                            String BatsmenName1 = "";
                            String BatsmenRuns1 = "";
                            String BatsmenName2 = "";
                            String BatsmenRuns2 = "";
                            String BowlerName1 = "";
                            String BowlerRuns1 = "";
                            String BowlerName2 = "";
                            String BowlerRuns2 = "";

                            String Comm_overs = "";
                            // First-innings stats use fields 0 over, 1 runs, 2 wickets, 4 score, 5
                            // run rate, then id/value pairs at 6-7 and 8-9 for batsmen and 10-11
                            // and 12-13 for bowlers.
                            if(SelectedInning.equals("1st")) {
                                int overRuns = Integer.parseInt(over_stats[1]);
                                int overWkts = Integer.parseInt(over_stats[2]);

                                // Runs and wickets pick the wording: 0 runs and 0 wickets gives
                                // "(Maiden)", 0 runs and 2 wickets gives "(2 Wickets Maiden)", 1
                                // run and 0 wickets gives "1 Run", 7 runs and 1 wicket gives "7
                                // Runs 1 Wkt".
                                if (overRuns == 0) {
                                    if (overWkts == 0) {
                                        Over_runs = "(Maiden)";
                                    } else if (overWkts == 1) {
                                        Over_runs = "(Wicket Maiden)";
                                    } else {
                                        Over_runs = "(" + overWkts + " Wickets Maiden)";
                                    }
                                } else {
                                    if (overWkts == 0) {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run";
                                        } else {
                                            Over_runs = overRuns + " Runs";
                                        }
                                    } else if (overWkts == 1) {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run 1 Wkt";
                                        } else {
                                            Over_runs = overRuns + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run " + overWkts + " Wkts";
                                        } else {
                                            Over_runs = overRuns + " Runs " + overWkts + " Wkts";
                                        }
                                    }
                                }

                                // Example row: "End of over: 5 | 7 Runs 1 Wkt | Team A: 42/2 |
                                // CRR: 8.40", using whatever strings are stored in fields 0, 4 and
                                // 5.
                                Comm_overs = "End of over: " + over_stats[0]+ " | " + Over_runs
                                        +" | "+ liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatFirst)
                                        + ": " + over_stats[4] + " | CRR: " + over_stats[5];

                                // A "-" id means no player in that slot, so the name and figure
                                // stay empty; otherwise the id is turned into a name and passed to
                                // getShortName with 15.
                                if(!over_stats[6].equals("-")) {
                                    String Striker1 = GroupActivity.getPlayername(over_stats[6]);
                                    BatsmenName1 = liveAct.getShortName(Striker1, 15);
                                    BatsmenRuns1 = over_stats[7];
                                }
                                if(!over_stats[8].equals("-")) {
                                    String Striker2 = GroupActivity.getPlayername(over_stats[8]);
                                    BatsmenName2 = liveAct.getShortName(Striker2, 15);
                                    BatsmenRuns2 = over_stats[9];
                                }
                                if(!over_stats[10].equals("-")) {
                                    String Bowler1 = GroupActivity.getPlayername(over_stats[10]);
                                    BowlerName1 = liveAct.getShortName(Bowler1, 15);
                                    BowlerRuns1 = over_stats[11];
                                }
                                if(!over_stats[12].equals("-")) {
                                    String Bowler2 = GroupActivity.getPlayername(over_stats[12]);
                                    BowlerName2 = liveAct.getShortName(Bowler2, 15);
                                    BowlerRuns2 = over_stats[13];
                                }

                            }else{

                                // Second-innings stats insert the required run rate at 6, runs
                                // needed at 7 and balls left at 8, which shifts the player pairs
                                // to 9-10, 11-12, 13-14 and 15-16.
                                int overRuns = Integer.parseInt(over_stats[1]);
                                int overWkts = Integer.parseInt(over_stats[2]);

                                // Same runs and wickets wording rules as the first-innings branch.
                                if (overRuns == 0) {
                                    if (overWkts == 0) {
                                        Over_runs = "(Maiden)";
                                    } else if (overWkts == 1) {
                                        Over_runs = "(Wicket Maiden)";
                                    } else {
                                        Over_runs = "(" + overWkts + " Wickets Maiden)";
                                    }
                                } else {
                                    if (overWkts == 0) {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run";
                                        } else {
                                            Over_runs = overRuns + " Runs";
                                        }
                                    } else if (overWkts == 1) {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run 1 Wkt";
                                        } else {
                                            Over_runs = overRuns + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (overRuns == 1) {
                                            Over_runs = "1 Run " + overWkts + " Wkts";
                                        } else {
                                            Over_runs = overRuns + " Runs " + overWkts + " Wkts";
                                        }
                                    }
                                }

                                // Both numbers must parse as integers; a non-numeric field here
                                // throws NumberFormatException and stops the rebuild.
                                int reqRuns =  Integer.parseInt(over_stats[7]);
                                int reqBalls =  Integer.parseInt(over_stats[8]);

                                // The chase text appears only while runs and balls are both still
                                // positive; if either is 0 or less, for example 0 runs needed, the
                                // row reads "(Match Over)".
                                if(reqRuns > 0 && reqBalls > 0) {
                                    Comm_overs   = "End of over: " + over_stats[0] + " | " + Over_runs
                                            +" | "+ liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)
                                            + ": " + over_stats[4] + " (" + over_stats[7] + " runs required from " + over_stats[8] + " balls, CRR: "
                                            +  over_stats[5] + ", RRR: " + over_stats[6] + ")";

                                }else{
                                    Comm_overs   = "End of over: " + over_stats[0] + " | " + Over_runs
                                            +" | "+ liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)
                                            + ": " + over_stats[4] + " (Match Over)";
                                }

                                if(!over_stats[9].equals("-")) {
                                    String Striker1 = GroupActivity.getPlayername(over_stats[9]);
                                    BatsmenName1 = liveAct.getShortName(Striker1, 15);
                                    BatsmenRuns1 = over_stats[10];
                                }
                                if(!over_stats[11].equals("-")) {
                                    String Striker2 = GroupActivity.getPlayername(over_stats[11]);
                                    BatsmenName2 = liveAct.getShortName(Striker2, 15);
                                    BatsmenRuns2 = over_stats[12];
                                }
                                if(!over_stats[13].equals("-")) {
                                    String Bowler1 = GroupActivity.getPlayername(over_stats[13]);
                                    BowlerName1 = liveAct.getShortName(Bowler1, 15);
                                    BowlerRuns1 = over_stats[14];
                                }
                                if(!over_stats[15].equals("-")) {
                                    String Bowler2 = GroupActivity.getPlayername(over_stats[15]);
                                    BowlerName2 = liveAct.getShortName(Bowler2, 15);
                                    BowlerRuns2 = over_stats[16];
                                }

                            }

                            // end_of_over text is the summary followed by eight backtick fields:
                            // batsman 1 name and runs, batsman 2 name and runs, bowler 1 name and
                            // figure, bowler 2 name and figure.
                            Type_arrList.add("end_of_over");
                            Text_arrList.add(Comm_overs + "`" + BatsmenName1 + "`" + BatsmenRuns1 + "`" + BatsmenName2 + "`" + BatsmenRuns2 + "`" + BowlerName1 + "`" + BowlerRuns1 + "`" + BowlerName2 + "`" + BowlerRuns2);

                        }

                        // Super-over summary row; it reads stats with the same one-place offset
                        // rule as the end-of-over case.
                        if (ballType_arrList.get(i).equals("cSuperOver")) {

                            String[] superover_stats;
                            if(balls_arrList.size() != stats_arrList.size()) {
                                superover_stats = stats_arrList.get(i+1).split("\\|");
                            }else{
                                superover_stats = stats_arrList.get(i).split("\\|");
                            }

                            // Fields 0 and 1 form the score such as "12/1" and field 2 is the team
                            // key passed to getFormated_teamname.
                            String Scorecard = superover_stats[0]+"/"+superover_stats[1];
                            String Team = superover_stats[2];

                            // A three-field record is read as the first super-over innings and
                            // shows a target of score plus one, so "12|1|X" gives "13 runs";
                            // longer records show the winner, or "-" while Winner is still "-".
                            if(superover_stats.length==3) {
                                int Target = Integer.parseInt(superover_stats[0]);
                                Text_arrList.add("Super Over Target : `" + (Target + 1) + " runs`" + liveAct.getFormated_teamname(Team) + " :`" + Scorecard);
                            }else{
                                if(LiveMatch_InternalActivity.Winner.equals("-")){
                                    Text_arrList.add("Super Over Winner : " + "`-`" + liveAct.getFormated_teamname(Team) + " :`" + Scorecard);
                                }else {
                                    Text_arrList.add("Super Over Winner : " + "`" + liveAct.getFormated_teamname(LiveMatch_InternalActivity.Winner) + "`" + liveAct.getFormated_teamname(Team) + " :`" + Scorecard);
                                }
                            }

                            // The type is added after the text in this branch; the pair still
                            // lines up because exactly one text was added above.
                            Type_arrList.add("end_of_superover");
                        }


                        // Retired batsman row. The out-batsman id picks the player's figures from
                        // one of three record sets: super-over (tie) lists, live innings lists, or
                        // first-innings (FI_) lists.
                        if (ballType_arrList.get(i).equals("retired")) {

                            String BatsmanPID = outBatsmen_arrList.get(i);
                            String BatsmanName = GroupActivity.getPlayername(BatsmanPID);
                            BatsmanName = liveAct.getShortName(BatsmanName, 15);
                            String Batsman = BatsmanName;

                            String comm_obatsmen;

                            // The stats text "super over" marks entries from a tied-match super
                            // over; those use the tie lists and show only runs and balls, passing
                            // "-" for bowler and fielders.
                            if (stats_arrList.get(i).equals("super over")) {
                                int j = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(outBatsmen_arrList.get(i));

                                // The batsman id must be in tieBattingPID_arrList; indexOf returns
                                // -1 otherwise and get(-1) throws IndexOutOfBoundsException.
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(j));

                                String OD = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(j);
                                OD = liveAct.getOut_description(OD,"-","-","-");
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b)" ;

                            }else
                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                // Strike rate is runs times 100 over balls, kept at "0.00" for
                                // zero balls to avoid dividing by zero; 27 runs off 18 balls gives
                                // 150.00.
                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                // The out-detail code and the bowler and fielder ids are turned
                                // into readable dismissal text by getOut_description.
                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                // Example row: "Name retired  27(18b 3x4 1x6) SR:150.00", with two
                                // spaces between the dismissal text and the figures.
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }
                            Type_arrList.add("extra_line");
                            Text_arrList.add(comm_obatsmen);

                        }

                        // Non-striker run-out row: same three-way lookup as the retired case,
                        // shown after a fixed explanatory sentence.
                        if (ballType_arrList.get(i).equals("runout")) {

                            String BatsmanPID = outBatsmen_arrList.get(i);
                            String BatsmanName = GroupActivity.getPlayername(BatsmanPID);
                            BatsmanName = liveAct.getShortName(BatsmanName, 15);
                            String Batsman = BatsmanName;

                            String comm_obatsmen;

                            if (stats_arrList.get(i).equals("super over")) {
                                int j = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(outBatsmen_arrList.get(i));

                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(j));

                                String OD = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(j);
                                OD = liveAct.getOut_description(OD,"-","-","-");
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b)" ;

                            }else
                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }
                            Type_arrList.add("extra_line");
                            // " \n " puts the batsman's figures on a new line below the fixed
                            // explanation inside a single row.
                            Text_arrList.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball." + " \n " + comm_obatsmen);

                        }

                        // Penalty row shows the runs column value followed by " given to batting
                        // team".
                        if (ballType_arrList.get(i).equals("penalty")) {
                            String Penalty =runs_arrList.get(i) +" given to batting team";
                            Type_arrList.add("extra_line");
                            Text_arrList.add(Penalty);
                        }

                        // Target row uses the full allotment of balls, overs times balls per over;
                        // 5 overs of 6 balls gives "needs <Target>  runs in 30 balls".
                        if(ballType_arrList.get(i).equals("needruns")) {
                            String Target_Stats = "Match State: '" + liveAct.getFormated_teamname(LiveMatch_InternalActivity.BatSecond)+"'  needs "+
                                    LiveMatch_InternalActivity.Target+"  runs in "+(LiveMatch_InternalActivity.TotalOvers*LiveMatch_InternalActivity.BallsPerOver)+" balls";
                            Type_arrList.add("extra_line");
                            Text_arrList.add(Target_Stats);
                        }

                        // Match-over row shows the stored stats text unchanged.
                        if(ballType_arrList.get(i).equals("matchover")) {
                            Type_arrList.add("extra_line");
                            Text_arrList.add(stats_arrList.get(i));
                        }

                        // Player-arrival rows. The super-over phrases are tested first because
                        // "comes to the crease for super over" also contains "comes to the
                        // crease"; reversing the order would send super-over entries to the
                        // batting-style branch.
                        if (ballType_arrList.get(i).equals("normalStats")) {
                            // For these entries the out-batsman column holds the arriving player's
                            // id; "-" there skips all four phrase branches and shows the raw stats
                            // text.
                            String number = outBatsmen_arrList.get(i);
                            if (stats_arrList.get(i).contains("comes to the crease for super over") && !number.equals("-")) {
                                String Str = GroupActivity.getPlayername(number) + ", comes to the crease for super over";
                                Type_arrList.add("extra_line");Text_arrList.add(Str);
                            } else if (stats_arrList.get(i).contains("comes into the attack for super over") && !number.equals("-")) {
                                String Str = GroupActivity.getPlayername(number) + ", comes into the attack for super over";
                                Type_arrList.add("extra_line");Text_arrList.add(Str);
                            } else
                            if (stats_arrList.get(i).contains("comes to the crease") && !number.equals("-")) {
                                // Regular arrivals add the player's batting style, or bowling
                                // style for bowlers, between the name and the phrase.
                                String Str = GroupActivity.getPlayername(number) + ", "+GroupActivity.getPlayerBattingStyle(number)+", comes to the crease";
                                Type_arrList.add("extra_line");Text_arrList.add(Str);
                            } else if (stats_arrList.get(i).contains("comes into the attack") && !number.equals("-")) {
                                String Str = GroupActivity.getPlayername(number) + ", "+GroupActivity.getPlayerBowlingStyle(number)+", comes into the attack";
                                Type_arrList.add("extra_line");Text_arrList.add(Str);
                            } else
                                {
                                    // Any other normalStats text is shown as stored.
                                    Type_arrList.add("extra_line");Text_arrList.add(stats_arrList.get(i));
                            }
                        }

                    }else {

                        // Delivery row. Its text has seven backtick fields: ball label, ball type,
                        // run-circle value, bowler name, striker name, runs, and a description
                        // that is empty unless the ball is a wicket.
                        Type_arrList.add("balls");

                        String Balls = balls_arrList.get(i);
                        String BallType = ballType_arrList.get(i);
                        String RunCircle = runs_circle_arrList.get(i);
                        // Bowler and striker columns hold player ids; each is turned into a name
                        // and passed to getShortName with 15 before display.
                        String Bowler = bowler_arrList.get(i);
                        Bowler = GroupActivity.getPlayername(Bowler);
                        Bowler = liveAct.getShortName(Bowler, 15);
                        String Striker = striker_arrList.get(i);
                        Striker = GroupActivity.getPlayername(Striker);
                        Striker = liveAct.getShortName(Striker, 15);
                        String Runs = runs_arrList.get(i);

                        String Description = "";
                        String OutBatsmen = "";
                        // For "Wkt" deliveries the description becomes the dismissed batsman's
                        // line, built with the same super-over, live or first-innings lookup as
                        // the retired case.
                        if(ballType_arrList.get(i).equals("Wkt")){
                            OutBatsmen = outBatsmen_arrList.get(i);
                            OutBatsmen = GroupActivity.getPlayername(OutBatsmen);
                            OutBatsmen = liveAct.getShortName(OutBatsmen, 15);

                            String comm_obatsmen;

                            if (stats_arrList.get(i).equals("super over")) {
                                int j = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(outBatsmen_arrList.get(i));

                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(j));

                                String OD = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(j);
                                OD = liveAct.getOut_description(OD,"-","-","-");
                                comm_obatsmen = OutBatsmen+" " +OD + "  "+ B_runs + "("+B_balls+"b)" ;

                            }else
                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = OutBatsmen+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours =  LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes =  LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = OutBatsmen+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }
                            Description = comm_obatsmen;
                        }
                        // The description comes last so an empty value leaves a trailing backtick,
                        // which keeps the field count fixed at seven.
                        String Text = Balls+"`"+BallType+"`"+RunCircle+"`"+Bowler+"`"+Striker+"`"+Runs+"`"+Description;
                        Text_arrList.add(Text);
                    }

                }

            }else
            if(SelectedComm.equals("Wickets")) {

                // Wickets filter: keeps only dismissal-related entries, again newest first, using
                // the same row types and text formats as the full commentary.
                for (int i = balls_arrList.size() - 1; i >= 0; i--) {

                    if (balls_arrList.get(i).equals("-")) {
                        // Retired entries are listed whether or not they come from a super over;
                        // super-over ones use the tie lists and show only runs and balls.
                        if (ballType_arrList.get(i).equals("retired")) {
                            String BatsmanPID = outBatsmen_arrList.get(i);
                            String BatsmanName = GroupActivity.getPlayername(BatsmanPID);
                            BatsmanName = liveAct.getShortName(BatsmanName, 15);
                            String Batsman = BatsmanName;

                            String comm_obatsmen;

                            if (stats_arrList.get(i).equals("super over")) {
                                int j = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(outBatsmen_arrList.get(i));

                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(j));
                                int B_balls =  Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(j));

                                String OD = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(j);
                                OD = liveAct.getOut_description(OD,"-","-","-");
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b)" ;
                                Type_arrList.add("extra_line");
                                Text_arrList.add(comm_obatsmen);
                            }else
                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)  && !stats_arrList.get(i).equals("super over")) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls  = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                                Type_arrList.add("extra_line");
                                Text_arrList.add(comm_obatsmen);
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;

                                Type_arrList.add("extra_line");
                                Text_arrList.add(comm_obatsmen);
                            }
                        }

                        // Run-out entries from a super over are left out of this filter, so only
                        // the live or first-innings lookup is needed here.
                        if (ballType_arrList.get(i).equals("runout") && !stats_arrList.get(i).equals("super over")) {

                            String BatsmanPID = outBatsmen_arrList.get(i);
                            String BatsmanName = GroupActivity.getPlayername(BatsmanPID);
                            BatsmanName = liveAct.getShortName(BatsmanName, 15);
                            String Batsman = BatsmanName;

                            String comm_obatsmen;

                            // Same rule as full commentary: the innings in progress uses live
                            // lists, the finished first innings uses FI_ lists.
                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls  = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = Batsman+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }

                            Type_arrList.add("extra_line");
                            // Run-out text matches the full-commentary version so the adapter
                            // renders both the same way.
                            Text_arrList.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball." + " \n " + comm_obatsmen);
                        }

                    }else {

                        // Wicket deliveries are kept only when not from a super over; other
                        // deliveries add no row under this filter.
                        if(ballType_arrList.get(i).equals("Wkt")  && !stats_arrList.get(i).equals("super over")){

                            // The "balls" tag is added only inside this condition so every tag
                            // still has one matching text.
                            Type_arrList.add("balls");

                            String Balls = balls_arrList.get(i);
                            String BallType = ballType_arrList.get(i);
                            String RunCircle = runs_circle_arrList.get(i);
                            String Bowler = bowler_arrList.get(i);
                            Bowler = GroupActivity.getPlayername(Bowler);
                            Bowler = liveAct.getShortName(Bowler, 15);
                            String Striker = striker_arrList.get(i);
                            Striker = GroupActivity.getPlayername(Striker);
                            Striker = liveAct.getShortName(Striker, 15);
                            String Runs = runs_arrList.get(i);

                            String OutBatsmen = outBatsmen_arrList.get(i);
                            OutBatsmen = GroupActivity.getPlayername(OutBatsmen);
                            OutBatsmen = liveAct.getShortName(OutBatsmen, 15);
                            String comm_obatsmen;

                            if(LiveMatch_InternalActivity.currentInning.equals(SelectedInning)) {
                                int j = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(j));
                                int B_balls  = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = OutBatsmen+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }else{

                                int j = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(outBatsmen_arrList.get(i));
                                int B_runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(j));
                                int B_balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(j));
                                String B_fours  = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(j);
                                String B_sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(j);

                                String SR = "0.00";
                                if(B_balls>0)
                                    SR = df.format((float)(B_runs*100)/B_balls);

                                String OD = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(j);
                                String B_Bowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(j);
                                String Fielder = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(j);
                                String Fielder2 = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(j);
                                OD = liveAct.getOut_description(OD,B_Bowler,Fielder,Fielder2);
                                comm_obatsmen = OutBatsmen+" " +OD + "  "+ B_runs + "("+B_balls+"b "+ B_fours + "x4 "+B_sixes+"x6) SR:" + SR;
                            }

                            // Seven-field delivery row as in full commentary, with the dismissal
                            // line always present as the description.
                            String Text = Balls+"`"+BallType+"`"+RunCircle+"`"+Bowler+"`"+Striker+"`"+Runs+"`"+comm_obatsmen;
                            Text_arrList.add(Text);

                        }

                    }
                }
            }else
            if(SelectedComm.equals("Boundary")) {

                // Boundary filter: keeps only deliveries whose type is "bndry"; non-ball entries
                // and every other delivery are skipped.
                for (int i = balls_arrList.size() - 1; i >= 0; i--) {

                    if (!balls_arrList.get(i).equals("-")) {
                        String BallType = ballType_arrList.get(i);

                        if(BallType.equals("bndry")) {
                            Type_arrList.add("balls");

                            String Balls = balls_arrList.get(i);
                            String btype = ballType_arrList.get(i);
                            String RunCircle = runs_circle_arrList.get(i);
                            String Bowler = bowler_arrList.get(i);
                            Bowler = GroupActivity.getPlayername(Bowler);
                            Bowler = liveAct.getShortName(Bowler, 15);
                            String Striker = striker_arrList.get(i);
                            Striker = GroupActivity.getPlayername(Striker);
                            Striker = liveAct.getShortName(Striker, 15);
                            String Runs = runs_arrList.get(i);
                            // The description field is left empty, so the row ends with a backtick
                            // and still has seven fields.
                            String Text = Balls + "`" + btype + "`" + RunCircle + "`" + Bowler + "`" + Striker + "`" + Runs + "`";

                            Text_arrList.add(Text);
                        }

                    }


            }
            }
        }

        // A new adapter is built from scratch on every refresh; without a context, as after
        // detach, the rebuilt rows are discarded and the old adapter stays.
        if(getContext() != null) {
            customlist = new CustomAdapterCommentry(getContext(), Type_arrList, Text_arrList);
            listview.setAdapter(customlist);
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }

    public void display_TeamScore(){

    }


    /**
     * Empty background step used only to defer the refresh: doInBackground returns at once and
     * onPostExecute, on the main thread, does the work.
     */
    class BackgroundTask extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            return "Done";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The list is rebuilt first, then both touch flags are cleared, so the next selection
            // fires only after another touch.
            fill_Show_CommentryData();
            is_spinner_teams_Touched = false;
            is_spinner_comm_Touched = false;
        }

    }
}
