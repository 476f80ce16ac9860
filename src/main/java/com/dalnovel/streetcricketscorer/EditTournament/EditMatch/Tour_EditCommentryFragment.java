/*
 * Builds the commentary list for one tournament match inning from ball-by-ball records held in
 * static parallel lists of EditTourMatchInningActivity, newest entry first. onStart, and any
 * spinner change the user has touched, runs a BackgroundTask whose onPostExecute calls
 * fill_Show_CommentryData. That method picks the current-inning lists or the first-inning FI_
 * lists by the team spinner and filters them by the commentary spinner (full, wickets,
 * boundaries). It turns each kept entry into a row kind and a backtick-separated text, and hands
 * both to CustomAdapterCommentry. Names, roles, scores and dismissal text come from static and
 * instance methods of EditTourMatchInningActivity and TournamentActivity.
 */
package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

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

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Commentary tab for a tournament match. It rebuilds the list from the shared static ball-by-ball
 * lists in EditTourMatchInningActivity each time it starts, and again whenever the user changes
 * either spinner.
 */
public class Tour_EditCommentryFragment extends Fragment {

    /**
     * Instance made with new in onCreateView and used only to call getOut_description when a
     * dismissal line is built.
     */
    EditTourMatchInningActivity LIA;
    /**
     * Instance made with new in onCreateView and used for the non-static lookups getPlayername and
     * getPlayerRoleHandArm, which take a player id.
     */
    TournamentActivity trAct;

    /**
     * spinner_teams picks the inning by position, 0 for the side that batted first and 1 for the
     * other. spinner_comm picks the filter by its item text.
     */
    Spinner spinner_teams, spinner_comm;
    /**
     * Shows the rows. Its adapter is replaced on every rebuild rather than updated.
     */
    ListView listview;
    /**
     * Holds the adapter last set on the list view. It is rebuilt from new row lists on each fill.
     */
    CustomAdapterCommentry customlist;
    /**
     * Static formatter for strike rates. It is set up in onCreateView and shared by every instance
     * of the fragment, and it prints exactly two decimals.
     */
    public static DecimalFormat df;
    /**
     * Each flag is true only after the user has touched the matching spinner. The listeners
     * rebuild the list only while it is set, so selections made by code (setSelection, the first
     * layout pass) start no extra build. BackgroundTask clears both.
     */
    private boolean is_spinner_teams_Touched = false,
            is_spinner_comm_Touched = false;

    /**
     * Sets up both spinners and the list view but leaves the list empty. onStart fills it through
     * the task.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Uses the shared commentary layout. The go-pro button and no-data panel in it are hidden
        // below.
        View v = inflater.inflate(R.layout.fragment_le__commentry, container, false);

        // Both helpers are created with new rather than taken from a running screen. Only their
        // lookup methods are called on them.
        LIA = new EditTourMatchInningActivity();
        trAct = new TournamentActivity();
        // The list view and both spinners are looked up once here and reused by every rebuild.
        listview = v.findViewById(R.id.overslistview);
        spinner_teams = v.findViewById(R.id.spinner_inng);
        spinner_comm = v.findViewById(R.id.spinner_comm);

        // The layout's go-pro button is not used on this screen.
        LinearLayout btn_goPro = v.findViewById(R.id.btn_goPro);
        btn_goPro.setVisibility(View.GONE);

        // The no-data panel stays hidden even when the list comes out empty.
        LinearLayout btn_findmore = v.findViewById(R.id.LL_nodata);
        btn_findmore.setVisibility(View.GONE);

        // Pattern #.## with the minimum and maximum fraction digits both set to 2. So 150 formats
        // as 150.00 and 133.333 as 133.33.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        //TEAM SPINNER
        String[] items = {TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId), TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId)};
        // The items are the two team names in batting order. Their positions 0 and 1 map to the
        // 1st and 2nd inning in fill_Show_CommentryData.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, items);
        // The closed spinner uses the app's spinner_item layout, while the open list uses the
        // platform's simple drop-down row.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_teams.setAdapter(adapter);
        // Starts on the inning being played: position 0 when currentInning is 1st, otherwise
        // position 1. The touch flag is still false here, so this selection does not start a
        // rebuild.
        if (EditTourMatchInningActivity.currentInning.equals("1st")) spinner_teams.setSelection(0);
        else spinner_teams.setSelection(1);
        // Selection events also fire for code-made selections and the first layout pass, hence the
        // touch gate inside.
        spinner_teams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            // Position and id are not read. The fill method reads the current selection from the
            // spinner itself.
            public void onItemSelected(AdapterView<?> parentView, View arg1, int arg2, long arg3)
            {
                // Rebuild only after a real touch. onStart already builds the first list, and an
                // ungated callback would start a second, overlapping task.
                if(is_spinner_teams_Touched) {
                    new BackgroundTask().execute();
                }
            }
            // With a fixed two-item adapter there is nothing to undo, so no-selection does
            // nothing.
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Records that the user interacted before any selection they make can fire.
        spinner_teams.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Setting the flag on any touch event, even one that ends without a change, is
                // enough. A change with the same item does not fire onItemSelected.
                is_spinner_teams_Touched = true;
                // Returning false lets the spinner still handle the touch and open its drop-down.
                return false;
            }
        });

        //Commentry SPINNER
        String[] items2 = new String[] {"Full Commentary", "Wickets", "Boundary"};
        // The three filter names. fill_Show_CommentryData compares the selected text with these
        // exact strings, so renaming one here needs the same change there.
        ArrayAdapter<String> adapter_players = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, items2);
        adapter_players.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // No setSelection call, so the spinner starts on position 0, Full Commentary.
        spinner_comm.setAdapter(adapter_players);
        // Same gate as the team spinner: only a touched change rebuilds the list.
        spinner_comm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parentView, View arg1, int arg2, long arg3)
            {
                // A filter change reuses the inning selection currently shown in the team spinner.
                if(is_spinner_comm_Touched) {
                    new BackgroundTask().execute();
                }
            }
            // Nothing to do when no filter is selected.
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // Same pattern as the team spinner: mark the touch and let the event through.
        spinner_comm.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_comm_Touched = true;
                // False keeps the spinner's own touch handling and drop-down.
                return false;
            }
        });

        // The list is filled later from onStart, not here.
        return v;
    }


    /**
     * Rebuilds the rows on the UI thread from the spinner state and the static lists. Each row is
     * a pair: item_type gives its kind (extra_line, end_of_over, end_of_superover, balls) and
     * item_data its text, with fields joined by backticks. Every field is read by index from
     * parallel lists, so for a given inning those lists must line up entry by entry. Each
     * dismissed player id must also appear in that inning's batting id list.
     */
    public void fill_Show_CommentryData(){
        String sel_inng;
        // Position 0 is the side that batted first, so it maps to the 1st inning. Any other
        // position maps to 2nd.
        if(spinner_teams.getSelectedItemPosition()==0){
            sel_inng = "1st";
        } else{
            sel_inng = "2nd";
        }
        // Text of the chosen filter, matched exactly against the three names given to
        // spinner_comm. Any other text builds no rows.
        String sel_comm = spinner_comm.getSelectedItem().toString();

        // item_type and item_data gain one entry each per row and must stay the same length for
        // the adapter.
        ArrayList<String> item_type = new ArrayList<String>();
        ArrayList<String> item_data = new ArrayList<String>();

        // Local copies of the eight parallel inning lists. They stay empty when no branch below
        // fills them, which makes the size check skip all building.
        ArrayList<String> comBalls_arrList = new ArrayList<String>();
        // Bowler id per entry, looked up into a short name for delivery rows.
        ArrayList<String> comBowler_arrList = new ArrayList<String>();
        ArrayList<String> comStriker_arrList = new ArrayList<String>();
        // Run-circle text per entry, passed through unchanged as the third field of a delivery
        // row.
        ArrayList<String> comRuns_circle_arrList = new ArrayList<String>();
        ArrayList<String> comRuns_arrList = new ArrayList<String>();
        // Ball type per entry. For event entries it selects the kind of row, for deliveries it
        // marks wickets (Wkt) and boundaries (bndry).
        ArrayList<String> comBallType_arrList = new ArrayList<String>();
        // Player id per entry: the out batsman for dismissals, or the player named in a normal
        // stats line, with '-' for none.
        ArrayList<String> comOutBatsmen_arrList = new ArrayList<String>();
        // Stats text per entry: an over summary split on '|', a marker such as 'super over', or a
        // line shown as is.
        ArrayList<String> comStats_arrList = new ArrayList<String>();

        // The live lists are used when the selected inning is the current one. clone makes shallow
        // copies, so the loop works on a fixed snapshot of the list structure.
        if(EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING IS SELECTED
            comBalls_arrList = (ArrayList<String>) EditTourMatchInningActivity.comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) EditTourMatchInningActivity.comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) EditTourMatchInningActivity.comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) EditTourMatchInningActivity.comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) EditTourMatchInningActivity.comRuns_arrList.clone();
            // Ball types decide the kind of each row below, so this copy must line up with the
            // ball labels copied above.
            comBallType_arrList = (ArrayList<String>) EditTourMatchInningActivity.comBallType_arrList.clone();
            comOutBatsmen_arrList = (ArrayList<String>) EditTourMatchInningActivity.comOutBatsmen_arrList.clone();
            // The current inning's stats come from comStatsComm_arrList, while the first inning's
            // come from FI_comStats_arrList. The names differ though the roles match.
            comStats_arrList = (ArrayList<String>) EditTourMatchInningActivity.comStatsComm_arrList.clone();
        }
        else if(EditTourMatchInningActivity.currentInning.equals("1st") && sel_inng.equals("2nd")){//1ST INNING IS BATTING BUT 2nd INNING IS SELECTED
            //2ND INING NOT STARTED YET
            Toast.makeText(getContext(),"2nd Inning is not started yet.", Toast.LENGTH_SHORT).show();
        }
        else{//2ND INNING IS BATTING AND 1ST INNING is SELECTED
            // Reached when the selected inning is not the current one and the 1st-to-2nd case did
            // not apply. With inning values of 1st and 2nd only, this means the 2nd inning is
            // being played and the 1st is selected, so the FI_ lists are copied.
            comBalls_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comBallType_arrList.clone();
            comOutBatsmen_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comOutBatsmen_arrList.clone();
            comStats_arrList = (ArrayList<String>) EditTourMatchInningActivity.FI_comStats_arrList.clone();
        }

        // Empty lists, from an inning with no entries or the not-started case, skip all building
        // and leave an empty adapter.
        if(comBalls_arrList.size()>0) {

            // Full Commentary turns every entry into a row. Entries whose ball label is '-' are
            // events told apart by ball type, and any other label is a delivery.
            if (sel_comm.equals("Full Commentary")) {
                // Walk from the newest entry to the oldest, so the list reads latest first.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (comBalls_arrList.get(i).equals("-")) {//NOT A BALL
                        //MATCH TOSS
                        if (comBallType_arrList.get(i).equals("toss")) {
                            // Toss line: the winning team's name in quotes plus toss_optTo. Both
                            // are read from the activity's statics, not from the entry.
                            String toss_str = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.TossWinTeamId) + "'" + " won the toss and elected to " + EditTourMatchInningActivity.toss_optTo;
                            item_type.add("extra_line");
                            item_data.add(toss_str);
                        }
                        //END OF OVER
                        else if (comBallType_arrList.get(i).equals("cOver")) {
                            // When the stats list and the balls list differ in size, this over's
                            // summary is read one place later, at i + 1; otherwise it is read at
                            // i. Fields are split on '|'.
                            String[] str_arr;
                            //CHECK IF END OF INNING OVER
                            if (comBalls_arrList.size() != comStats_arrList.size()) {
                                str_arr = comStats_arrList.get(i + 1).split("\\|");
                            } else {
                                str_arr = comStats_arrList.get(i).split("\\|");
                            }

                            // First-inning summary layout: [0] over, [1] runs in the over, [2]
                            // wickets in it, [4] team score, [5] current run rate. Id/score pairs
                            // follow for two batsmen at [6]-[9] and two bowlers at [10]-[13]. [3]
                            // is not read.
                            if (sel_inng.equals("1st")) {
                                // Both counts are parsed as integers, so these fields must hold
                                // plain numbers.
                                int cValue = Integer.parseInt(str_arr[1]);
                                int wValue = Integer.parseInt(str_arr[2]);
                                String cScore;
                                // No runs gives a maiden form: 0 runs 0 wickets is (Maiden), 0 and
                                // 1 is (Wicket Maiden), 0 and 3 is (3 Wickets Maiden). Otherwise
                                // runs and wickets are shown with singular forms for 1, e.g. 7
                                // runs 2 wickets is 7 Runs 2 Wkts and 1 run 1 wicket is 1 Run 1
                                // Wkt.
                                if(cValue==0){
                                    if(wValue==0){
                                        cScore = "(Maiden)";
                                    } else if(wValue==1){
                                        cScore = "(Wicket Maiden)";
                                    } else {
                                        cScore = "(" + wValue + " Wickets Maiden)";
                                    }
                                } else {
                                    if (wValue == 0) {
                                        if (cValue == 1) {
                                            cScore = "1 Run";
                                        } else {
                                            cScore = cValue + " Runs";
                                        }
                                    } else if (wValue == 1) {
                                        if (cValue == 1) {
                                            cScore = "1 Run 1 Wkt";
                                        } else {
                                            cScore = cValue + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (cValue == 1) {
                                            cScore = "1 Run" + " " + wValue + " Wkts";
                                        } else {
                                            cScore = cValue + " Runs" + " " + wValue + " Wkts";
                                        }
                                    }
                                }

                                // Headline of the row, e.g. End of over: 5 | 7 Runs 2 Wkts |
                                // <first batting team>: <score> | CRR: <rate>. The score and rate
                                // are copied as stored, not recomputed.
                                String lineOverScore = "End of over: " + str_arr[0] + " | " + cScore + " | " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + ": " + str_arr[4] + " | CRR: " + str_arr[5];

                                // An id of '-' means no player in that slot and leaves both name
                                // and score blank. Otherwise the name is looked up and shortened
                                // with a limit of 15.
                                String playerName1 = "";
                                String playerScore1 = "";
                                if (!str_arr[6].equals("-")) {
                                    playerName1 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[6]), 15);
                                    playerScore1 = str_arr[7];
                                }
                                String playerName2 = "";
                                String playerScore2 = "";
                                if (!str_arr[8].equals("-")) {
                                    playerName2 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[8]), 15);
                                    playerScore2 = str_arr[9];
                                }
                                // Bowler slots follow the batsman slots and use the same '-' rule.
                                String bowlerName1 = "";
                                String bowlerScore1 = "";
                                if (!str_arr[10].equals("-")) {
                                    bowlerName1 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[10]), 15);
                                    bowlerScore1 = str_arr[11];
                                }
                                String bowlerName2 = "";
                                String bowlerScore2 = "";
                                if (!str_arr[12].equals("-")) {
                                    bowlerName2 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[12]), 15);
                                    bowlerScore2 = str_arr[13];
                                }
                                // The row packs nine backtick-separated fields: the headline, then
                                // name and score for two batsmen and two bowlers, in that order.
                                item_type.add("end_of_over");
                                item_data.add(lineOverScore + "`" + playerName1 + "`" + playerScore1 + "`" +
                                        playerName2 + "`" + playerScore2 + "`" + bowlerName1 + "`" +
                                        bowlerScore1 + "`" + bowlerName2 + "`" + bowlerScore2);
                            }
                            else {
                                // The second-inning summary has the same [0]-[2] and [4]-[5]
                                // fields, plus [6] required run rate, [7] runs still needed and
                                // [8] balls left. The player pairs therefore move to [9]-[16].
                                int cValue = Integer.parseInt(str_arr[1]);
                                int wValue = Integer.parseInt(str_arr[2]);
                                String cScore="";
                                // Same maiden and runs/wickets wording as the first-inning branch,
                                // e.g. 0 runs 1 wicket gives (Wicket Maiden).
                                if(cValue==0){
                                    if(wValue==0){
                                        cScore = "(Maiden)";
                                    } else if(wValue==1){
                                        cScore = "(Wicket Maiden)";
                                    } else {
                                        cScore = "(" + wValue + " Wickets Maiden)";
                                    }
                                } else {
                                    if (wValue == 0) {
                                        if (cValue == 1) {
                                            cScore = "1 Run";
                                        } else {
                                            cScore = cValue + " Runs";
                                        }
                                    } else if (wValue == 1) {
                                        if (cValue == 1) {
                                            cScore = "1 Run 1 Wkt";
                                        } else {
                                            cScore = cValue + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (cValue == 1) {
                                            cScore = "1 Run" + " " + wValue + " Wkts";
                                        } else {
                                            cScore = cValue + " Runs" + " " + wValue + " Wkts";
                                        }
                                    }
                                }
                                String lineOverScore;

                                // Required runs and balls left above zero mean the chase is still
                                // on, e.g. 24 runs required from 18 balls with both rates. If
                                // either is zero or less the headline ends with (Match Over).
                                int target_runs = Integer.parseInt(str_arr[7]);
                                int target_balls = Integer.parseInt(str_arr[8]);
                                if (target_runs > 0 && target_balls > 0) {
                                    // The chasing side's name comes from BatSecondId here, where
                                    // the first-inning headline uses BatFirstId.
                                    lineOverScore = "End of over: " + str_arr[0] + " | " + cScore + " | " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + ": " + str_arr[4] + " (" +
                                            str_arr[7] + " runs required from " + str_arr[8] + " balls, CRR: " + str_arr[5] + ", RRR: " + str_arr[6] + ")";
                                } else {
                                    lineOverScore = "End of over: " + str_arr[0] + " | " + cScore + " | " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + ": " + str_arr[4] + " (Match Over)";
                                }

                                // Player pairs start at [9] here, three places later than in the
                                // first inning, because of the chase fields.
                                String playerName1 = "";
                                String playerScore1 = "";
                                if (!str_arr[9].equals("-")) {
                                    playerName1 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[9]), 15);
                                    playerScore1 = str_arr[10];
                                }

                                String playerName2 = "";
                                String playerScore2 = "";
                                if (!str_arr[11].equals("-")) {
                                    playerName2 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[11]), 15);
                                    playerScore2 = str_arr[12];
                                }

                                // Bowler pairs sit at [13]-[16] and use the same '-' rule.
                                String bowlerName1 = "";
                                String bowlerScore1 = "";
                                if (!str_arr[13].equals("-")) {
                                    bowlerName1 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[13]), 15);
                                    bowlerScore1 = str_arr[14];
                                }

                                String bowlerName2 = "";
                                String bowlerScore2 = "";
                                if (!str_arr[15].equals("-")) {
                                    bowlerName2 = EditTourMatchInningActivity.getShortName(trAct.getPlayername(str_arr[15]), 15);
                                    bowlerScore2 = str_arr[16];
                                }

                                // Same nine-field layout as the first-inning row, so the adapter
                                // reads both the same way.
                                item_type.add("end_of_over");
                                item_data.add(lineOverScore + "`" + playerName1 + "`" + playerScore1 + "`" +
                                        playerName2 + "`" + playerScore2 + "`" + bowlerName1 + "`" +
                                        bowlerScore1 + "`" + bowlerName2 + "`" + bowlerScore2 );
                            }
                        }
                        //END OF SUPER OVER
                        else if (comBallType_arrList.get(i).equals("cSuperOver")) {
                            // Super-over summary fields are [0] runs, [1] wickets and [2] the
                            // side's team id. The index is chosen with the same size check as a
                            // normal over.
                            String[] str_arr;
                            //CHECK IF END OF INNING OVER
                            if (comBalls_arrList.size() != comStats_arrList.size()) {
                                str_arr = comStats_arrList.get(i + 1).split("\\|");
                            } else {
                                str_arr = comStats_arrList.get(i).split("\\|");
                            }
                            // Score as runs/wickets, e.g. 12/1.
                            String score_str = str_arr[0] + "/" + str_arr[1];
                            String teamName = str_arr[2];
                            // With exactly three fields the row states a target one run above the
                            // runs, e.g. 12 runs gives 13 runs. With more fields it states the
                            // winner taken from tieWinner instead.
                            if(str_arr.length==3){
                                item_data.add("Super Over Target : `" + (Integer.parseInt(str_arr[0])+1) + " runs`"+ TournamentActivity.getTeamname(teamName) + " :`" + score_str);
                            } else {
                                //SUPER OVER WINNER
                                if(EditTourMatchInningActivity.tieWinner.equals("-")){
                                    //SUPER OVER DRAW
                                    item_data.add("Super Over Winner : `" + "-" +"`"+ TournamentActivity.getTeamname(teamName) + " :`" + score_str);
                                } else {
                                    // A tieWinner of '-' shows '-' as the winner. Any other value
                                    // is a team id turned into a name.
                                    item_data.add("Super Over Winner : `" + TournamentActivity.getTeamname(EditTourMatchInningActivity.tieWinner) +"`"+ TournamentActivity.getTeamname(teamName) + " :`" + score_str);
                                }
                            }
                            // The type is added after the text here, but each list still gains
                            // exactly one entry for this row.
                            item_type.add("end_of_superover");
                        }
                        //RETIRED
                        else if (comBallType_arrList.get(i).equals("retired")) {
                            // Retired batsman: the out batsman id at this entry drives the lookups
                            // for his line.
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            // A stats value of 'super over' sends the lookup to the tie lists.
                            // Those hold runs, balls and dismissal details but no fours or sixes,
                            // so '-' is passed for bowler and fielders and no strike rate is
                            // shown.
                            if(comStats_arrList.get(i).equals("super over")){
                                // indexOf gives the batsman's place in the tie id list. The runs,
                                // balls and out-detail lists are read at that same place, so they
                                // must run parallel to it.
                                int item_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(item_index));
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.get(item_index),"-", "-", "-") + "  " + player_runs + "(" + player_balls + "b)";
                            } else {
                                // Outside the super over the lists come from the current inning
                                // when it is selected, otherwise from the FI_ first-inning lists.
                                if(EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                    int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        // Strike rate is runs per 100 balls, e.g. 37 runs from 25
                                        // balls gives 3700 / 25 = 148.00. The product is cast to
                                        // float before dividing so the fraction is kept, and no
                                        // balls faced gives 0.00 without dividing.
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    // Line format: short name, dismissal text from
                                    // getOut_description with the bowler and two fielder ids, then
                                    // runs(balls b fours x4 sixes x6) and SR, e.g. 37(25b 4x4 1x6)
                                    // SR:148.00.
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                                }
                                else{//1ST INNING SELECTED
                                    // Same lookup and format against the first-inning FI_ lists.
                                    int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                                }
                            }
                            item_type.add("extra_line");
                            item_data.add(lineSB);
                        }
                        //RUNOUT
                        else if (comBallType_arrList.get(i).equals("runout")) {
                            // Run-out entries build the batsman line the same way as retired ones.
                            // Only the text put in front differs.
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            if(comStats_arrList.get(i).equals("super over")){
                                int item_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(item_index));
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.get(item_index),"-", "-", "-") + "  " + player_runs + "(" + player_balls + "b)";
                            } else {
                                if (EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                    int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                                } else {//1ST INNING SELECTED
                                    int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;

                                }
                            }
                            item_type.add("extra_line");
                            // The row is a fixed sentence about the non-striker leaving the crease
                            // early, then a line break and the batsman's line.
                            item_data.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + lineSB);
                        }
                        //PENALTY
                        else if (comBallType_arrList.get(i).equals("penalty")) {
                            // Penalty row: the run text stored for this entry followed by a fixed
                            // phrase.
                            String penalty_str = comRuns_arrList.get(i) + " given to batting team";
                            item_type.add("extra_line");
                            item_data.add(penalty_str);
                        }
                        //NEED TARGET LINE
                        else if (comBallType_arrList.get(i).equals("needruns")) {
                            // The chase line uses Target and the full allowance of balls,
                            // TotalOvers times BallsPerOver, not the balls left. E.g. 5 overs of 6
                            // balls gives 30 balls.
                            String need_msg = "Match State: '" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + "'  needs " + EditTourMatchInningActivity.Target + "  runs in " + (EditTourMatchInningActivity.TotalOvers * EditTourMatchInningActivity.BallsPerOver) + " balls";
                            item_type.add("extra_line");
                            item_data.add(need_msg);
                        }
                        //MATCH OVER
                        else if (comBallType_arrList.get(i).equals("matchover")) {
                            // Match-over rows show the stored stats text as it is.
                            item_type.add("extra_line");
                            item_data.add(comStats_arrList.get(i));
                        }
                        //NORMAL STATS
                        else if (comBallType_arrList.get(i).equals("normalStats")) {
                            // For normal stats the out-batsman slot holds a player id, or '-' when
                            // no player is involved.
                            String pID = comOutBatsmen_arrList.get(i);
                            //CHECK FOR TIE BREAKER
                            if (comStats_arrList.get(i).contains("comes to the crease for super over") && !pID.equals("-")) {
                                String playername = trAct.getPlayername(pID);
                                String myItem = playername + ", comes to the crease for super over";
                                item_type.add("extra_line");
                                item_data.add(myItem);
                            }
                            else if (comStats_arrList.get(i).contains("comes into the attack for super over") && !pID.equals("-")) {
                                String playername = trAct.getPlayername(pID);
                                String myItem = playername + ", comes into the attack for super over";
                                item_type.add("extra_line");
                                item_data.add(myItem);
                            }
                            //CHECK FOR COMES TO THE CREASE
                            else if (comStats_arrList.get(i).contains("comes to the crease") && !pID.equals("-")) {
                                String playername = trAct.getPlayername(pID);
                                // The role string is split on commas and field 1 is used as the
                                // batting style, so it needs at least two fields.
                                String battingStyle = trAct.getPlayerRoleHandArm(pID).split(",")[1];
                                String myItem = playername + ", " + battingStyle + ", comes to the crease";
                                item_type.add("extra_line");
                                item_data.add(myItem);
                            }
                            //CHECK FOR COMES TO THE ATTACK
                            else if (comStats_arrList.get(i).contains("comes into the attack") && !pID.equals("-")) {
                                // Field 2 of the same role string is used as the bowling style, so
                                // it needs at least three fields.
                                String bowlingStyle = trAct.getPlayerRoleHandArm(pID).split(",")[2];
                                String myItem = trAct.getPlayername(pID) + ", " + bowlingStyle + ", comes into the attack";
                                item_type.add("extra_line");
                                item_data.add(myItem);
                            } else {
                                // Any other text, or a known phrase with no player id, is shown as
                                // stored.
                                item_type.add("extra_line");
                                item_data.add(comStats_arrList.get(i));
                            }
                        }
                    }

                    //BALL
                    else {
                        // Delivery row of type balls with seven backtick-separated fields: ball
                        // label, ball type, run-circle text, bowler, striker, runs and the out
                        // batsman's line.
                        item_type.add("balls");
                        String ball = comBalls_arrList.get(i);
                        String ballType = comBallType_arrList.get(i);
                        String ballRun_circle = comRuns_circle_arrList.get(i);
                        // Bowler and striker ids are looked up and shortened with a limit of 15,
                        // the same as in the summary rows.
                        String bowl = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comBowler_arrList.get(i)), 15);
                        String striker = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comStriker_arrList.get(i)), 15);
                        String ballRun = comRuns_arrList.get(i);

                        // Stays empty unless the ball is a wicket, so the seventh field is blank
                        // for ordinary deliveries.
                        String outedBatsman = "";
                        // Only type Wkt fills the seventh field. The batsman line uses the same
                        // super-over and inning choice as retired entries.
                        if (comBallType_arrList.get(i).equals("Wkt")) {
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            if(comStats_arrList.get(i).equals("super over")){
                                int item_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(item_index));
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.get(item_index),"-", "-", "-") + "  " + player_runs + "(" + player_balls + "b)";
                            } else {
                                if (EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                    int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                                } else {//1ST INNING SELECTED
                                    int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                    int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                    String player_sr;
                                    if (player_balls > 0) {
                                        player_sr = df.format((float) (player_runs * 100) / player_balls);
                                    } else {
                                        player_sr = "0.00";
                                    }
                                    lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                            EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;

                                }
                            }
                            outedBatsman = lineSB;
                        }
                        item_data.add( ball + "`" + ballType + "`" + ballRun_circle + "`" + bowl + "`" + striker + "`" + ballRun + "`" + outedBatsman);
                    }
                }
            }

            else if (sel_comm.equals("Wickets")) {
                // Wickets view keeps only dismissal entries outside the super over, still newest
                // first. Overs, toss and other event lines are dropped.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (comBalls_arrList.get(i).equals("-")) {//NOT A BALL
                        //RETIRED
                        if (comBallType_arrList.get(i).equals("retired") && !comStats_arrList.get(i).equals("super over")) { //NOT SUPER OVER
                            // Retired and run-out events give extra_line rows built as in the full
                            // view. Super-over events are skipped, so the tie lists are never read
                            // here.
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            // Current-inning lists when that inning is selected, otherwise the
                            // first-inning FI_ lists.
                            if (EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            else{//NOT CURRENT INING
                                int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            item_type.add("extra_line");
                            item_data.add(lineSB);
                        }
                        //RUN OUT
                        else if (comBallType_arrList.get(i).equals("runout") && !comStats_arrList.get(i).equals("super over")) {//NOT SUPER OVER
                            // Run-out rows get the same fixed sentence and batsman line as in the
                            // full view.
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            if (EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            else{//NOT CURRENT INING
                                int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            item_type.add("extra_line");
                            item_data.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + lineSB);
                        }
                    }
                    //BALL
                    else {
                        //WICKET
                        if (comBallType_arrList.get(i).equals("Wkt") && !comStats_arrList.get(i).equals("super over")) {//NOT SUPER OVER
                            // Wicket deliveries give the same seven-field balls row as in the full
                            // view, with the batsman's line last.
                            item_type.add("balls");
                            String ball = comBalls_arrList.get(i);
                            String ballType = comBallType_arrList.get(i);
                            String ballRun_circle = comRuns_circle_arrList.get(i);
                            String bowl = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comBowler_arrList.get(i)), 15);
                            String striker = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comStriker_arrList.get(i)), 15);
                            String ballRun = comRuns_arrList.get(i);
                            String outedBatsman = "";
                            String lineName = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                            String lineSB;
                            //CURRENT INNING SELECTED
                            if (EditTourMatchInningActivity.currentInning.equals(sel_inng)) {//CURRENT INNING SELECTED
                                // The out batsman is found by id in the current inning's batting
                                // list, and his stats are read at that place.
                                int item_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            else{//NOT CURRENT INING
                                int item_index = EditTourMatchInningActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int player_runs = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(item_index));
                                int player_balls = Integer.parseInt(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(item_index));
                                String player_sr;
                                if (player_balls > 0) {
                                    player_sr = df.format((float) (player_runs * 100) / player_balls);
                                } else {
                                    player_sr = "0.00";
                                }
                                lineSB = lineName + " " + LIA.getOut_description(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(item_index),
                                        EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(item_index)) + "  " + player_runs + "(" + player_balls + "b " + EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(item_index) + "x4 " + EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(item_index) + "x6)" + " SR:" + player_sr;
                            }
                            outedBatsman = lineSB;
                            item_data.add(ball + "`" + ballType + "`" + ballRun_circle + "`" + bowl + "`" + striker + "`" + ballRun + "`" + outedBatsman);
                        }
                    }
                }
            }
            else if (sel_comm.equals("Boundary")) {
                // Boundary view keeps only deliveries of type bndry. All event entries are
                // ignored.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (!comBalls_arrList.get(i).equals("-")) {//A BALL
                        //BOUNDARY
                        if (comBallType_arrList.get(i).equals("bndry")) {
                            item_type.add("balls");
                            String ball = comBalls_arrList.get(i);
                            String ballType = comBallType_arrList.get(i);
                            String ballRun_circle = comRuns_circle_arrList.get(i);
                            String bowl = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comBowler_arrList.get(i)), 15);
                            String striker = EditTourMatchInningActivity.getShortName(trAct.getPlayername(comStriker_arrList.get(i)), 15);
                            String ballRun = comRuns_arrList.get(i);
                            // The trailing backtick leaves the seventh field empty, since no
                            // batsman is out on these rows.
                            item_data.add( ball + "`" + ballType + "`" + ballRun_circle + "`" + bowl + "`" + striker + "`" + ballRun + "`");
                        }
                    }
                }
            }
        }

        // getContext is null once the fragment is detached. A task finishing after that leaves the
        // list untouched.
        if(getContext()!=null){
            // A new adapter is built on each call from the freshly filled lists and replaces the
            // previous one.
            customlist = new CustomAdapterCommentry(getContext(), item_type, item_data);
            listview.setAdapter(customlist);
            // Single choice mode lets at most one row be marked as checked at a time.
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }


    /**
     * Each start builds the list once through the task, so entries added to the static lists while
     * the fragment was stopped are picked up.
     */
    @Override
    public void onStart() {
        super.onStart();
        new BackgroundTask().execute();
    }

    /**
     * Runs the build through AsyncTask, back on the UI thread. Every spinner change starts a new
     * task, and two tasks may overlap.
     */
    class BackgroundTask extends AsyncTask< String, Void, String > {
        /**
         * Nothing is done before the task beyond the default.
         */
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        /**
         * The background step only clears both touch flags. After that, a code-made selection does
         * not rebuild until the user touches a spinner again. No building happens here, and
         * onPostExecute does not read the returned string.
         */
        @Override
        protected String doInBackground(String... params) {
            is_spinner_teams_Touched = false;
            is_spinner_comm_Touched = false;
            return "Done";
        }

        /**
         * Runs after doInBackground, so both flags are already clear when the list is built.
         */
        @Override
        protected void onPostExecute(String result) {
            // The list is rebuilt on the UI thread, which alone may touch the list view.
            fill_Show_CommentryData();
        }
    }
}
