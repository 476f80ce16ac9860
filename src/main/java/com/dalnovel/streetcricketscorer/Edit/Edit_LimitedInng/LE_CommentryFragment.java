/*
 * Builds a ball-by-ball commentary list for a limited-overs match between "Our Team" and an
 * "External Team", rendering rows from parallel static lists held on LimitedExternalActivity. Two
 * spinners choose the innings and a filter (full commentary, wickets only, boundaries only). A
 * database value listener and user-made spinner changes both lead to fill_Show_CommentryData,
 * which rebuilds the whole list from scratch each time. That method walks the chosen innings'
 * entries from last to first and turns each into a row kind string plus a backtick-separated
 * content string, then gives both lists to CustomAdapterCommentry. Our Team player ids are
 * resolved to names through GroupActivity, while External Team names are shown as stored.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Holds no commentary data of its own: every rebuild reads LimitedExternalActivity's static
 * fields, so the list always reflects whatever state that class holds at the moment of the
 * rebuild.
 */
public class LE_CommentryFragment extends Fragment {

    /**
     * Used only to call instance formatting helpers (team names and out descriptions); all match
     * data is read through static fields of the same class instead.
     */
    LimitedExternalActivity LEx;
    /**
     * Used only for player lookups by id: names, batting style and bowling style.
     */
    GroupActivity navAct;

    ListView listview;
    CustomAdapterCommentry customlist;
    Spinner spinner_teams,spinner_comm;
    /**
     * Each flag is set by its spinner's touch listener, checked in onItemSelected and cleared in
     * BackgroundTask.onPostExecute, so only selections that follow a user touch trigger a rebuild,
     * not the programmatic setSelection done during setup.
     */
    private boolean is_spinner_teams_Touched = false;
    private boolean is_spinner_comm_Touched = false;
    /**
     * Kept in a field so onDestroyView can detach the same listener instance that onCreateView
     * attached.
     */
    private ValueEventListener matchListener;

  /**
   * Static and shared by every instance; it is configured in onCreateView, so
   * fill_Show_CommentryData must not run before that. With two fixed fraction digits a strike rate
   * of 233.333 prints as "233.33" and 125.0 as "125.00".
   */
  public static DecimalFormat df;

  /**
   * Inflates the layout, wires both spinners and attaches the database listener. No rows are built
   * here directly: the first list comes from the listener's first onDataChange, which Firebase
   * delivers with the current data once a value listener is attached.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View view= inflater.inflate(R.layout.fragment_le__commentry, container, false);
      // A fresh instance is created only to reach its formatting helpers; fill_Show_CommentryData
      // replaces it again on every rebuild.
      LEx = new LimitedExternalActivity();
      navAct = new GroupActivity();

      listview =view.findViewById(R.id.overslistview);
      spinner_teams=view.findViewById(R.id.spinner_inng);
      spinner_comm=view.findViewById(R.id.spinner_comm);
      // This fragment never makes either of these panels visible again, so a match with no
      // commentary shows an empty list rather than the no-data layout.
      LinearLayout LL_goPro = view.findViewById(R.id.btn_goPro);
      LL_goPro.setVisibility(View.GONE);
      LinearLayout LL_noData = view.findViewById(R.id.LL_nodata);
      LL_noData.setVisibility(View.GONE);

      // The pattern alone would drop trailing zeros; forcing minimum and maximum fraction digits
      // to 2 makes every strike rate show exactly two decimals.
      df = new DecimalFormat("#.##");
      df.setMaximumFractionDigits(2);
      df.setMinimumFractionDigits(2);

      //Creating list of team
      String[] array_teams=new String[2];
      // Order matters: fill_Show_CommentryData maps position 0 to "1st" and any other position to
      // "2nd", so index 0 must be the team batting first and index 1 the team batting second.
      array_teams[0] = LEx.getFormated_teamname(LimitedExternalActivity.BatFirst);
      array_teams[1] = LEx.getFormated_teamname(LimitedExternalActivity.BatSecond);
      //Team spinner adapter class
      ArrayAdapter<String> aa1 =new ArrayAdapter<String>(getContext(), R.layout.spinner_item, array_teams);
      aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner_teams.setAdapter(aa1);

      // Starts on the live innings; for example currentInning "2nd" selects position 1, the second
      // batting team. Any value other than "1st" selects position 1.
      if(LimitedExternalActivity.currentInning.equals("1st"))
          spinner_teams.setSelection(0);
      else
          spinner_teams.setSelection(1);

      //reload commentary only when the user picked a team
      spinner_teams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
              // Spinners also report a selection when set programmatically, so the touch flag
              // limits rebuilds to changes the user made.
              if (is_spinner_teams_Touched) {
                  // A new task is created each time because an AsyncTask instance can execute only
                  // once.
                  new LE_CommentryFragment.BackgroundTask().execute();
              }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
          }
      });
      // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown; the
      // flag is set before the resulting selection callback arrives.
      spinner_teams.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
              LE_CommentryFragment.this.is_spinner_teams_Touched = true;
              return false;
          }
      });

      //Creating list of commentry type
      String[] array_comm=new String[3];
      // These labels are compared verbatim in fill_Show_CommentryData to choose the filter mode,
      // so changing any text here requires the same change in those comparisons.
      array_comm[0] ="Full Commentary";
      array_comm[1] ="Wickets";
      array_comm[2] ="Boundary";

      //Commentry type spinner adapter class
      ArrayAdapter<String> aa2 =new ArrayAdapter<String>(getContext(), R.layout.spinner_item, array_comm);
      aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner_comm.setAdapter(aa2);

      spinner_comm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
              // Same guard as the team spinner: only a touched spinner starts a rebuild.
              if (is_spinner_comm_Touched) {
                  new LE_CommentryFragment.BackgroundTask().execute();
              }
          }

          @Override
          public void onNothingSelected(AdapterView<?> adapterView) {
          }
      });
      // Same pattern as the team spinner: set the flag and let the spinner handle the touch
      // normally.
      spinner_comm.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
              LE_CommentryFragment.this.is_spinner_comm_Touched = true;
              return false;
          }
      });
      // Every change anywhere under the match reference rebuilds the full list; there is no
      // incremental update of single rows.
      matchListener = new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot snapshot) {
              fill_Show_CommentryData();
          }

          // Errors are ignored, so after a cancelled read the list keeps its last content.
          @Override
          public void onCancelled(DatabaseError error) {
          }
      };
      // Attached to the static match reference; it stays active until onDestroyView removes it, so
      // the two must stay paired.
      LimitedExternalActivity.matchDatabase.addValueEventListener(matchListener);
      return view;
  }

  /**
   * Removing the listener stops later data changes from calling fill_Show_CommentryData after the
   * views are gone. Clearing the field makes a repeated call skip the removal.
   */
  @Override
  public void onDestroyView() {
      super.onDestroyView();
      if (matchListener != null) {
          LimitedExternalActivity.matchDatabase.removeEventListener(matchListener);
          matchListener = null;
      }
  }

    /**
     * Rebuilds the adapter from scratch: picks the innings lists, works out which side bats and
     * bowls, then walks entries from last to first in one of three filter modes. Each emitted row
     * adds exactly one kind to type_arrList and one content string to content_arrList, so the two
     * stay aligned by index. An entry whose kind matches no branch adds nothing.
     */
    public void fill_Show_CommentryData() {
        // Replaced on each call, like in onCreateView; only its formatting helpers are used below.
        LEx = new LimitedExternalActivity();
        String orgInng = LimitedExternalActivity.currentInning;
        String currentInning;
        // Mirrors the team spinner order: position 0 is the first innings, every other position
        // the second.
        if(spinner_teams.getSelectedItemPosition() == 0){
            currentInning = "1st";
        }
        else{
            currentInning = "2nd";
        }
        // Holds one of the three labels defined in onCreateView; a label matching none of the
        // three branches below produces an empty list.
        String comm_Type = spinner_comm.getSelectedItem().toString();

        // Output lists: the adapter reads a row kind from type_arrList and the matching content
        // from content_arrList at the same index.
        ArrayList<String> type_arrList = new ArrayList<>();
        ArrayList<String> content_arrList = new ArrayList<>();
        // Input lists are parallel: index i of each one describes the same commentary entry (ball
        // label, bowler, striker, run circle, runs, ball type, out batsman, stats text).
        ArrayList<String> comBalls_arrList = new ArrayList<>();
        ArrayList<String> comBowler_arrList = new ArrayList<>();
        ArrayList<String> comStriker_arrList = new ArrayList<>();
        ArrayList<String> comRuns_circle_arrList = new ArrayList<>();
        ArrayList<String> comRuns_arrList = new ArrayList<>();
        ArrayList<String> comBallType_arrList = new ArrayList<>();
        ArrayList<String> comOutBatsmen_arrList = new ArrayList<>();
        ArrayList<String> comStats_arrList = new ArrayList<>();

        // The viewed innings is the live one, so the current lists are used. clone makes shallow
        // copies, so this pass indexes its own lists even if the shared ones grow later.
        if(LimitedExternalActivity.currentInning.equals(currentInning)){
            comBalls_arrList = (ArrayList<String>) LimitedExternalActivity.comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LimitedExternalActivity.comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LimitedExternalActivity.comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LimitedExternalActivity.comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LimitedExternalActivity.comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LimitedExternalActivity.comBallType_arrList.clone();
            comOutBatsmen_arrList = (ArrayList<String>) LimitedExternalActivity.comOutBatsmen_arrList.clone();
            comStats_arrList = (ArrayList<String>) LimitedExternalActivity.comStatsComm_arrList.clone();
        }
        else if(LimitedExternalActivity.currentInning.equals("1st") && currentInning.equals("2nd")){
            Toast.makeText(getContext(), "2nd Inning is not started yet.", Toast.LENGTH_SHORT).show();
        }
        else {
            comBalls_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comBallType_arrList.clone();
            comOutBatsmen_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comOutBatsmen_arrList.clone();
            comStats_arrList = (ArrayList<String>) LimitedExternalActivity.FI_comStats_arrList.clone();
        }

        String battingTeam, bowlingTeam;
        // For the first innings, Our Team bowls when it bats second; for the second innings, it
        // bowls when it batted first. Example: BatFirst "External Team", BatSecond "Our Team",
        // viewing "1st" gives bowlingTeam "Our Team" and battingTeam "External Team".
        if((currentInning.equals("1st")) ? (LimitedExternalActivity.BatSecond.equals("Our Team")) : (LimitedExternalActivity.BatFirst.equals("Our Team"))){
            bowlingTeam = "Our Team";
            battingTeam = "External Team";
        }
        else{
            bowlingTeam = "External Team";
            battingTeam = "Our Team";
        }

        // A local copy that the loops may switch from "2nd" to "1st" while walking back through
        // super-over entries, without changing the static value.
        String tieInng = LimitedExternalActivity.tieInng;
        // Row kinds understood by CustomAdapterCommentry; each kind expects its own
        // backtick-separated content layout, built below.
        String type_balls = "balls", type_text = "extra_line", type_endOver = "end_of_over", type_superOver = "end_of_superover";

        // With no entries every mode is skipped and the adapter is still set, with empty lists.
        if(comBalls_arrList.size() > 0){

            //Full commentry section
            if (comm_Type.equals("Full Commentary")) {

                // Walks from the last stored entry to the first, so the list shows entries in
                // reverse of stored order.
                for (int i = (comBalls_arrList.size() - 1); i >= 0; i--) {

                    // A ball label of "-" marks an entry that is not a delivery; its ball type
                    // decides which text row is built.
                    if (comBalls_arrList.get(i).equals("-")) {

                        // ----- commenting code for toss commentry (start) ------ //
                        if (comBallType_arrList.get(i).equals("toss")) {
                            // Toss details come from the static toss fields at rebuild time, not
                            // from anything stored with the entry.
                            String txtText = "'" + LimitedExternalActivity.TossWinTeam + "' won the toss" + " and elected to " + LimitedExternalActivity.toss_optTo;
                            type_arrList.add(type_text);
                            content_arrList.add(txtText);
                        }
                        // ----- commenting code for toss commentry (end) ------ //


                        // ----- commenting code for end of over stats commentry (start) ------ //
                        else if (comBallType_arrList.get(i).equals("cOver")) {

                            String[] commStats;
                            // When the stats list and the ball list differ in length, this entry's
                            // stats are read one position later (i + 1); when they match, position
                            // i is used. Either way the entry must exist.
                            if(comBalls_arrList.size() != comStats_arrList.size())
                                commStats = comStats_arrList.get(i + 1).split("\\|");
                            else
                                commStats = comStats_arrList.get(i).split("\\|");
                            String striker1 = "", striker1_stats = "";
                            String striker2 = "", striker2_stats = "";
                            String bowler = "", bowler_stats = "";
                            String bowlTeam = "", bowlTeam_stats = "";

                            String overText;
                            // First-innings stats layout as used here: 0 over, 1 runs in the over,
                            // 2 wickets in the over, 4 team score, 5 current run rate, 6 and 7
                            // first batsman id and stats, 8 and 9 second batsman, 10 and 11
                            // bowler, 12 and 13 a further id and stats pair. Index 3 is not read.
                            if (currentInning.equals("1st")) {
                                int runs = Integer.parseInt(commStats[1]);
                                int wickets = Integer.parseInt(commStats[2]);
                                // Examples: 0 runs 0 wickets gives "(Maiden)", 0 runs 2 wickets
                                // "(2 Wickets Maiden)", 1 run 0 wickets "1 Run", 7 runs 1 wicket
                                // "7 Runs 1 Wkt", 7 runs 3 wickets "7 Runs 3 Wkts".
                                if (runs == 0) {
                                    if (wickets == 0)
                                        overText = "(Maiden)";
                                    else if (wickets == 1)
                                        overText = "(Wicket Maiden)";
                                    else
                                        overText = "(" + wickets + " Wickets Maiden)";
                                } else {
                                    if (wickets == 0) {
                                        if (runs == 1)
                                            overText = "1 Run";
                                        else
                                            overText = runs + " Runs";
                                    } else {
                                        if (wickets == 1) {
                                            if (runs == 1)
                                                overText = "1 Run 1 Wkt";
                                            else
                                                overText = runs + " Runs 1 Wkt";
                                        }
                                        else{
                                            if (runs == 1)
                                                overText = "1 Run " + wickets + " Wkts";
                                            else
                                                overText = runs + " Runs " + wickets + " Wkts";
                                        }

                                    }
                                }
                                // With 7 runs and 1 wicket this yields "End of over: " followed by
                                // field 0, then " | 7 Runs 1 Wkt | ", the first batting team's
                                // name, ": " and field 4, then " | CRR: " and field 5.
                                overText = "End of over: " + commStats[0] + " | " + overText +
                                        " | " + LEx.getFormated_teamname(LimitedExternalActivity.BatFirst) + ": " + commStats[4] + " | CRR: " + commStats[5];

                                // Batsman slots are filled only when Our Team bats, since only its
                                // ids can be resolved to names; otherwise they stay empty strings.
                                // A "-" in a slot means nobody, and leaves that slot empty.
                                if (battingTeam.equals("Our Team")) {

                                    if (!commStats[6].equals("-")) {
                                        striker1 = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[6]), 15);
                                        striker1_stats = commStats[7];
                                    }
                                    if (!commStats[8].equals("-")) {
                                        striker2 = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[8]), 15);
                                        striker2_stats = commStats[9];
                                    }
                                }
                                // Bowler slots are filled regardless of which side bats, as long
                                // as the id field is not "-".
                                if (!commStats[10].equals("-")) {
                                    bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[10]), 15);
                                    bowler_stats = commStats[11];
                                }
                                if (!commStats[12].equals("-")) {
                                    bowlTeam = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[12]), 15);
                                    bowlTeam_stats = commStats[13];
                                }

                            } else {
                                // Second-innings layout shifts after field 5: 6 required run rate,
                                // 7 runs required, 8 balls remaining, then id and stats pairs at
                                // 9-10, 11-12, 13-14 and 15-16. The over wording logic is
                                // identical to the first innings.
                                int runs = Integer.parseInt(commStats[1]);
                                int wickets = Integer.parseInt(commStats[2]);
                                if (runs == 0) {
                                    if (wickets == 0)
                                        overText = "(Maiden)";
                                    else if (wickets == 1)
                                        overText = "(Wicket Maiden)";
                                    else
                                        overText = "(" + wickets + " Wickets Maiden)";
                                } else {
                                    if (wickets == 0) {
                                        if (runs == 1)
                                            overText = "1 Run";
                                        else
                                            overText = runs + " Runs";
                                    } else {
                                        if (wickets == 1) {
                                            if (runs == 1)
                                                overText = "1 Run 1 Wkt";
                                            else
                                                overText = runs + " Runs 1 Wkt";
                                        }
                                        else{
                                            if (runs == 1)
                                                overText = "1 Run " + wickets + " Wkts";
                                            else
                                                overText = runs + " Runs " + wickets + " Wkts";
                                        }

                                    }
                                }
                                // The chase line appears only while both runs required and balls
                                // remaining are positive; for example 12 and 18 give "(12 runs
                                // required from 18 balls, CRR: …, RRR: …)". If either is 0 or
                                // less, the line ends with "(Match Over)".
                                if (Integer.parseInt(commStats[7]) > 0 && Integer.parseInt(commStats[8]) > 0) {
                                    overText = "End of over: " + commStats[0] + " | " + overText +
                                            " | " + LEx.getFormated_teamname(LimitedExternalActivity.BatSecond) + ": " + commStats[4] + " (" + commStats[7] + " runs required from " + commStats[8] + " balls, CRR: " + commStats[5] + ", RRR: " + commStats[6] + ")";
                                } else {
                                    overText = "End of over: " + commStats[0] + " | " + overText +
                                            " | " + LEx.getFormated_teamname(LimitedExternalActivity.BatSecond) + ": " + commStats[4] + " (Match Over)";
                                }

                                // Same rule as the first innings: batsman names only when Our Team
                                // bats, read from the shifted positions.
                                if (battingTeam.equals("Our Team")) {

                                    if (!commStats[9].equals("-")) {
                                        striker1 = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[9]), 15);
                                        striker1_stats = commStats[10];
                                    }
                                    if (!commStats[11].equals("-")) {
                                        striker2 = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[11]), 15);
                                        striker2_stats = commStats[12];
                                    }
                                }
                                if (!commStats[13].equals("-")) {
                                    bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[13]), 15);
                                    bowler_stats = commStats[14];
                                }
                                if (!commStats[15].equals("-")) {
                                    bowlTeam = LimitedExternalActivity.getShortName(navAct.getPlayername(commStats[15]), 15);
                                    bowlTeam_stats = commStats[16];
                                }
                            }
                            // Nine backtick-separated fields: over text, then four name and stats
                            // pairs. The adapter relies on this order, so none of the fields may
                            // contain a backtick.
                            String overContent = overText + "`" + striker1 + "`" + striker1_stats + "`" + striker2 + "`" + striker2_stats +
                                    "`" + bowler + "`" + bowler_stats + "`" + bowlTeam + "`" + bowlTeam_stats;
                            type_arrList.add(type_endOver);
                            content_arrList.add(overContent);
                        }
                        // ----- commenting code for end of over stats commentry (end) ------ //

                        // ----- commenting code for end of super over stats commentry (start) ------ //
                        else if (comBallType_arrList.get(i).equals("cSuperOver")) {

                            // Same stats lookup rule as for end-of-over rows, including the shift
                            // to i + 1 when list sizes differ.
                            String[] commStats;
                            if(comBalls_arrList.size() != comStats_arrList.size())
                                commStats = comStats_arrList.get(i + 1).split("\\|");
                            else
                                commStats = comStats_arrList.get(i).split("\\|");
                            String overText;

                            // Super-over stats: field 0 runs, field 1 wickets, field 2 the batting
                            // team id, shown as score "runs/wickets".
                            String teamScore = commStats[0] + "/" + commStats[1];
                            String battingTeamId = commStats[2];

                            type_arrList.add(type_superOver);
                            // Three fields mark a target row: target is runs + 1, so a 9/2 super
                            // over gives "10 runs". Any other length is a winner row, showing "-"
                            // as the winner while tieWinner is still "-".
                            if (commStats.length == 3) {
                                int target = Integer.parseInt(commStats[0]) + 1;
                                overText = "Super Over Target : `" + target + " runs`" + LEx.getFormated_teamname(battingTeamId) + " :`" + teamScore;
                            } else {
                                if (LimitedExternalActivity.tieWinner.equals("-"))
                                    overText = "Super Over Winner : `-`" + LEx.getFormated_teamname(battingTeamId) + " :`" + teamScore;
                                else
                                    overText = "Super Over Winner : `" + LEx.getFormated_teamname(LimitedExternalActivity.tieWinner) + "`" + LEx.getFormated_teamname(battingTeamId) + " :`" + teamScore;
                            }

                            // Walking backwards, passing the target row while tieInng is "2nd"
                            // switches it to "1st", so every entry processed after it resolves
                            // super-over teams as the first tie innings.
                            if (tieInng.equals("2nd") && commStats.length == 3)
                                tieInng = "1st";

                            content_arrList.add(overText);
                        }
                        // ----- commenting code for end of super over stats commentry (end) ------ //

                        //--------------------------retired----------------------------------//

                        else if (comBallType_arrList.get(i).equals("retired")) {

                            // A retired entry is shown as the out-batsman line only, built the
                            // same way as a wicket line.
                            String ret = "", ret_content;
                            String superOverStatus = comStats_arrList.get(i);


                            // The stats text "super over" routes the lookup to the tie lists
                            // instead of the innings lists.
                            if(superOverStatus.equals("super over")){

                                // The out batsman's id must be present in the tie batting id list;
                                // its position then indexes the tie runs, balls and out-detail
                                // lists.
                                int indx = LimitedExternalActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(indx));
                                String bowlingTeamId = getSuperOver_BowlingTeam(tieInng);

                                // If External Team bowls, the batsman is from Our Team: his id is
                                // resolved to a name and shown with runs and balls. Otherwise the
                                // stored name is used, with "-" passed for bowler and both
                                // fielders.
                                if (bowlingTeamId.equals("External Team"))
                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " + LEx.getOurOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + runs + "(" + balls + "b)";
                                else
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");

                            }
                            else{
                                int indx;
                                // Same innings choice as at the top: the live innings reads the
                                // current batting lists, the other innings reads the FI_ lists; in
                                // both, the id's position indexes all parallel batsman lists.
                                if(LimitedExternalActivity.currentInning.equals(currentInning)){
                                    indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));
                                    // Strike rate is runs × 100 / balls, for example 7 runs from 3
                                    // balls gives "233.33". With 0 balls it shows "0.00" instead
                                    // of dividing.
                                    String sr;
                                    if (balls > 0)
                                        sr = df.format(((float) (runs * 100) / (float) (balls)));
                                    else
                                        sr = "0.00";
                                    // Our Team batsmen get a full line with fours, sixes and
                                    // strike rate; External Team batsmen get the stored name, an
                                    // out description built from bowler and fielder fields, and
                                    // the fall-at score.
                                    if (bowlingTeam.equals("External Team")) {

                                        ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                                LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                                else{
                                    // Mirrors the live-innings branch using the FI_ lists for the
                                    // innings that is not live.
                                    indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runs = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                                    int balls = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));
                                    String sr;
                                    if (balls > 0)
                                        sr = df.format(((float) (runs * 100) / (float) (balls)));
                                    else
                                        sr = "0.00";
                                    if (bowlingTeam.equals("External Team")) {

                                        ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                                LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                            }
                            ret_content = ret;

                            type_arrList.add(type_text);
                            content_arrList.add(ret_content);
                        }// -------------------------------------------------------------RETIRED-----------------------------------------------------------//

                        //----------------------RUNOUT ERROR----------------------//
                        else if (comBallType_arrList.get(i).equals("runout")) {

                            // Built exactly like the retired entry; only the fixed explanatory
                            // text wrapped around it differs.
                            String ret = "", ret_content;
                            String superOverStatus = comStats_arrList.get(i);

                            if(superOverStatus.equals("super over")){
                                int indx = LimitedExternalActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(indx));

                                String bowlingTeamId = getSuperOver_BowlingTeam(tieInng);

                                if (bowlingTeamId.equals("External Team"))
                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " + LEx.getOurOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + runs + "(" + balls + "b)";
                                else
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");

                            } else {
                                int indx;
                                if (LimitedExternalActivity.currentInning.equals(currentInning)) {

                                    indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));

                                    String sr;
                                    if (balls > 0)
                                        sr = df.format(((float) (runs * 100) / (float) (balls)));
                                    else
                                        sr = "0.00";
                                    if (bowlingTeam.equals("External Team")) {

                                        ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                                LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                                else{
                                    indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runs = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                                    int balls = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));
                                    String sr;
                                    if (balls > 0)
                                        sr = df.format(((float) (runs * 100) / (float) (balls)));
                                    else
                                        sr = "0.00";
                                    if (bowlingTeam.equals("External Team")) {

                                        ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                                LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                            }
                            // The fixed explanation comes first, then a newline and the batsman
                            // line built above.
                            ret_content = "That's OUT!! Bowler dissmissed the bells at non-striker end " +
                                    "before delivering a ball."+
                                    " Non-striker batsmen whilst backing up, leaves the " +
                                    "popping crease before the bowler has actually delivered the ball. \n "
                                    + ret; //final content for this type commentry ( Runout error )

                            type_arrList.add(type_text);
                            content_arrList.add(ret_content); //final content add to the list
                        }
                        // ----------------------RUNOUT ERROR----------------------//

                        else if (comBallType_arrList.get(i).equals("penalty")) {
                            // The stored runs text is shown followed by a fixed suffix.
                            String text = comRuns_arrList.get(i) + " given to batting team";
                            type_arrList.add(type_text);
                            content_arrList.add(text);
                        }
                        else if (comBallType_arrList.get(i).equals("needruns")) {
                            // Uses Target and over settings as they are at rebuild time; for
                            // example Target 120 with 20 overs of 6 balls reads "needs 120 runs in
                            // 120 balls".
                            String text = "Match State: '" + LEx.getFormated_teamname(LimitedExternalActivity.BatSecond) + "'  needs " + LimitedExternalActivity.Target + "  runs in " + LimitedExternalActivity.TotalOvers * LimitedExternalActivity.BallsPerOver + " balls";
                            type_arrList.add(type_text);
                            content_arrList.add(text);
                        }
                        else if (comBallType_arrList.get(i).equals("matchover")) {
                            type_arrList.add(type_text);
                            // Match-over text is stored ready-made in the stats list and shown
                            // unchanged.
                            String ret = comStats_arrList.get(i);
                            content_arrList.add(ret);

                        }
                        else if (comBallType_arrList.get(i).equals("normalStats")) {

                            // Checks run in this order because "comes to the crease for super
                            // over" also contains "comes to the crease"; testing the plain phrase
                            // first would capture super-over entries and add a batting style they
                            // do not get.
                            String strikOut = comOutBatsmen_arrList.get(i);
                            if (comStats_arrList.get(i).contains("comes to the crease for super over") && !strikOut.equals("-")) {
                                type_arrList.add(type_text);
                                String ret = navAct.getPlayername(strikOut) + ", comes to the crease for super over";
                                content_arrList.add(ret);
                            }
                            else if (comStats_arrList.get(i).contains("comes into the attack for super over") && !strikOut.equals("-")) {
                                type_arrList.add(type_text);
                                String ret = navAct.getPlayername(strikOut);
                                ret += ", comes into the attack for super over";
                                content_arrList.add(ret);
                            }

                            else if (comStats_arrList.get(i).contains("comes to the crease") && !strikOut.equals("-")) {
                                type_arrList.add(type_text);
                                // Regular crease entries add the player's batting style between
                                // name and phrase; bowling entries below add the bowling style the
                                // same way.
                                String ret = navAct.getPlayername(strikOut) + ", " + navAct.getPlayerBattingStyle(strikOut) + ", comes to the crease";
                                content_arrList.add(ret);
                            }
                            else if (comStats_arrList.get(i).contains("comes into the attack") && !strikOut.equals("-")) {
                                type_arrList.add(type_text);
                                String ret = navAct.getPlayername(strikOut);
                                ret += ", " + navAct.getPlayerBowlingStyle(strikOut) + ", comes into the attack";
                                content_arrList.add(ret);
                            }
                            else {
                                // Fallback for any other text, and for entries whose player id is
                                // "-": the stats text is shown as stored.
                                type_arrList.add(type_text);
                                content_arrList.add(comStats_arrList.get(i));
                            }
                        }
                    }
                    else {
                        // Delivery row: its kind is added first, and the content is added once the
                        // seven fields are ready.
                        type_arrList.add(type_balls);

                        String balls_ = comBalls_arrList.get(i);
                        String ballType_ = comBallType_arrList.get(i);
                        String runs_circle_ = comRuns_circle_arrList.get(i);
                        String bowler = "", striker = "";
                        // Super-over deliveries decide name resolution from the tie batting order
                        // and the current tieInng rather than the innings' batting side.
                        if (comStats_arrList.get(i).equals("super over")) {

                            String battingTeamId = getSuperOver_BattingTeam(tieInng);

                            // Only the Our Team player is resolved through GroupActivity and
                            // shortened to at most 15 characters; the other side's name is used as
                            // stored.
                            if (battingTeamId.equals("Our Team")) {
                                bowler = comBowler_arrList.get(i);
                                striker = LimitedExternalActivity.getShortName(navAct.getPlayername(comStriker_arrList.get(i)), 15);
                            } else {
                                bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(comBowler_arrList.get(i)), 15);
                                striker = comStriker_arrList.get(i);
                            }
                        } else {
                            if (battingTeam.equals("Our Team")) {
                                bowler = comBowler_arrList.get(i);
                                striker = LimitedExternalActivity.getShortName(navAct.getPlayername(comStriker_arrList.get(i)), 15);
                            } else {
                                bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(comBowler_arrList.get(i)), 15);
                                striker = comStriker_arrList.get(i);
                            }
                        }
                        // wicketText stays empty unless the ball type is "Wkt"; it is then built
                        // with the same lookups as retired entries.
                        String runs = comRuns_arrList.get(i), wicketText = "";
                        if (comBallType_arrList.get(i).equals("Wkt")) {

                            if (comStats_arrList.get(i).equals("super over")) {

                                int indx = LimitedExternalActivity.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runsWkt = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(indx));
                                int ballsWkt = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(indx));
                                String bowlingTeamId = getSuperOver_BowlingTeam(tieInng);

                                if (bowlingTeamId.equals("External Team"))
                                    wicketText = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " + LEx.getOurOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + runsWkt + "(" + ballsWkt + "b)";
                                else
                                    wicketText = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");

                            } else {
                                int indx;
                                if (LimitedExternalActivity.currentInning.equals(currentInning)) {

                                    indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runsWkt = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                                    int ballsWkt = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));

                                    String sr;
                                    if (ballsWkt > 0)
                                        sr = df.format(((float) (runsWkt * 100) / (float) (ballsWkt)));
                                    else
                                        sr = "0.00";
                                    if (bowlingTeam.equals("External Team")) {

                                        wicketText = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runsWkt + "(" + ballsWkt + "b " +
                                                LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        wicketText = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    int runsWkt = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                                    int ballsWkt = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));

                                    String sr;
                                    if (ballsWkt > 0)
                                        sr = df.format(((float) (runsWkt * 100) / (float) (ballsWkt)));
                                    else
                                        sr = "0.00";
                                    if (bowlingTeam.equals("External Team")) {

                                        wicketText = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                                LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runsWkt + "(" + ballsWkt + "b " +
                                                LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                    } else {
                                        wicketText = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                            }
                        }

                        // Seven backtick-separated fields: ball label, ball type, run circle,
                        // bowler, striker, runs and wicket text. For a non-wicket ball the last
                        // field is empty but present.
                        String ballsContent = balls_ + "`" + ballType_ + "`" + runs_circle_ + "`" + bowler + "`" + striker + "`" + runs + "`" + wicketText;//final content for this type commentry ( Ball by Ball )

                        content_arrList.add(ballsContent);
                    }
                }
            } else if (comm_Type.equals("Wickets")) {

                // Wickets mode skips every super-over entry, so tieInng is never switched here and
                // only retired, runout and "Wkt" entries produce rows.
                for (int i = (comBalls_arrList.size() - 1); i >= 0; i--) {

                    //-----------------------------------------------------------------------------------------------------//
                    if (comBalls_arrList.get(i).equals("-")) {

                        //--------------------------retired----------------------------------//
                        if (comBallType_arrList.get(i).equals("retired") && !(comStats_arrList.get(i).equals("super over"))) {

                            String ret = "", ret_content;
                            int indx;
                            if (LimitedExternalActivity.currentInning.equals(currentInning)) {
                                indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));
                                String sr;
                                if (balls > 0)
                                    sr = df.format(((float) (runs * 100) / (float) (balls)));
                                else
                                    sr = "0.00";
                                if (bowlingTeam.equals("External Team")) {

                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                            LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                            LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                } else {
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";
                                }
                            } else {
                                indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));
                                String sr;
                                if (balls > 0)
                                    sr = df.format(((float) (runs * 100) / (float) (balls)));
                                else
                                    sr = "0.00";

                                if (bowlingTeam.equals("External Team")) {

                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                            LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                            LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                } else {
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";
                                }

                            }

                            ret_content = ret;
                            type_arrList.add(type_text);
                            content_arrList.add(ret_content);

                        }// -------------------------------------------------------------RETIRED-----------------------------------------------------------//

                        //----------------------RUNOUT ERROR----------------------//
                        else if (comBallType_arrList.get(i).equals("runout") && !(comStats_arrList.get(i).equals("super over"))) {

                            String ret = "";
                            int indx;
                            if (LimitedExternalActivity.currentInning.equals(currentInning)) {


                                indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));
                                String sr;
                                if (balls > 0)
                                    sr = df.format(((float) (runs * 100) / (float) (balls)));
                                else
                                    sr = "0.00";
                                if (bowlingTeam.equals("External Team")) {

                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                            LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                            LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                } else {
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";
                                }
                            } else {
                                indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                int runs = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                                int balls = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));
                                String sr;
                                if (balls > 0)
                                    sr = df.format(((float) (runs * 100) / (float) (balls)));
                                else
                                    sr = "0.00";

                                if (bowlingTeam.equals("External Team")) {

                                    ret = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                            LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runs + "(" + balls + "b " +
                                            LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;
                                } else {
                                    ret = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";
                                }

                            }
                            String ret_content = "That's OUT!! Bowler dissmissed the bells at non-striker end "+
                                    "before delivering a ball."+
                                    " Non-striker batsmen whilst backing up, leaves the " +
                                    "popping crease before the bowler has actually delivered the ball. \n "
                                    + ret; //final content for this type commentry ( Runout error )
                            type_arrList.add(type_text);
                            content_arrList.add(ret_content); //final content add to the list

                        }//----------------------RUNOUT ERROR----------------------//
                    }
                    //----------------------------------------------------------------------------------------------------//
                    else if (comBallType_arrList.get(i).equals("Wkt") && !(comStats_arrList.get(i).equals("super over"))) {
                        type_arrList.add(type_balls);

                        String balls_ = comBalls_arrList.get(i);
                        String ballType_ = comBallType_arrList.get(i);
                        String runs_circle_ = comRuns_circle_arrList.get(i);
                        String bowler = "", striker = "";
                        // Super-over entries are excluded above, so the innings' batting side
                        // alone decides which name is resolved.
                        if (battingTeam.equals("Our Team")) {
                            bowler = comBowler_arrList.get(i);
                            striker = LimitedExternalActivity.getShortName(navAct.getPlayername(comStriker_arrList.get(i)), 15);
                        } else {
                            bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(comBowler_arrList.get(i)), 15);
                            striker = comStriker_arrList.get(i);
                        }

                        String runs = comRuns_arrList.get(i), wicketText = "";

                        int indx;
                        if (LimitedExternalActivity.currentInning.equals(currentInning)) {

                            indx = LimitedExternalActivity.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                            int runsWkt = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indx));
                            int ballsWkt = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indx));

                            String sr;
                            if (ballsWkt > 0)
                                sr = df.format(((float) (runsWkt * 100) / (float) (ballsWkt)));
                            else
                                sr = "0.00";

                            if (bowlingTeam.equals("External Team")) {

                                wicketText = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                        LEx.getOurOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx)) + "  " + runsWkt + "(" + ballsWkt + "b " +
                                        LimitedExternalActivity.Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;

                            } else {
                                wicketText = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FallAtScore_arrList.get(indx) + ")";

                            }
                        } else {
                            indx = LimitedExternalActivity.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                            int runsWkt = Integer.parseInt(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(indx));
                            int ballsWkt = Integer.parseInt(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(indx));

                            String sr;
                            if (ballsWkt > 0)
                                sr = df.format(((float) (runsWkt * 100) / (float) (ballsWkt)));
                            else
                                sr = "0.00";

                            if (bowlingTeam.equals("External Team")) {

                                wicketText = LimitedExternalActivity.getShortName(navAct.getPlayername(comOutBatsmen_arrList.get(i)), 15) + " " +
                                        LEx.getOurOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx)) + "  " + runsWkt + "(" + ballsWkt + "b " +
                                        LimitedExternalActivity.FI_Batsmen4s_arrList.get(indx) + "x4 " + LimitedExternalActivity.FI_Batsmen6s_arrList.get(indx) + "x6" + ") SR:" + sr;

                            } else {
                                wicketText = comOutBatsmen_arrList.get(i) + " " + LEx.getExternalOutDescription(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(indx), LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(indx)) + " (fall at score : " + LimitedExternalActivity.FI_FallAtScore_arrList.get(indx) + ")";

                            }
                        }

                        // Same seven-field layout as full commentary, so the adapter renders it as
                        // a normal ball row.
                        String ballsContent = balls_ + "`" + ballType_ + "`" + runs_circle_ + "`" + bowler + "`" + striker + "`" + runs + "`" + wicketText;//final content for this type commentry ( wickets )

                        content_arrList.add(ballsContent);

                    }
                }
            }
            else if (comm_Type.equals("Boundary")) {

                // Boundary mode keeps only delivery entries of type "bndry", but still tracks
                // super-over target rows so tieInng stays correct for older super-over boundaries.
                for (int i = (comBalls_arrList.size() - 1); i >= 0; i--) {

                    if (!comBalls_arrList.get(i).equals("-")) {
                        if (comBallType_arrList.get(i).equals("bndry")) {

                            type_arrList.add(type_balls);

                            String balls_ = comBalls_arrList.get(i);
                            String ballType_ = comBallType_arrList.get(i);
                            String runs_circle_ = comRuns_circle_arrList.get(i);
                            String bowler = "", striker = "";
                            // Super-over boundaries take the batting side from the tie order,
                            // because the innings' batting side does not apply to them.
                            String bndryBattingTeam = battingTeam;
                            if (comStats_arrList.get(i).equals("super over"))
                                bndryBattingTeam = getSuperOver_BattingTeam(tieInng);
                            if (bndryBattingTeam.equals("Our Team")) {
                                bowler = comBowler_arrList.get(i);
                                striker = LimitedExternalActivity.getShortName(navAct.getPlayername(comStriker_arrList.get(i)), 15);
                            } else {
                                bowler = LimitedExternalActivity.getShortName(navAct.getPlayername(comBowler_arrList.get(i)), 15);
                                striker = comStriker_arrList.get(i);
                            }
                            String runs = comRuns_arrList.get(i);

                            // The trailing backtick keeps the seven-field layout with an empty
                            // wicket field.
                            String ballsContent = balls_ + "`" + ballType_ + "`" + runs_circle_ + "`" + bowler + "`" + striker + "`" + runs + "`";//final content for this type commentry ( boundaries )

                            content_arrList.add(ballsContent);
                        }
                    } else if (comBallType_arrList.get(i).equals("cSuperOver") && tieInng.equals("2nd")) {
                        // Same stats lookup and "2nd" to "1st" switch as in full commentary; no
                        // row is added for this entry.
                        String[] commStats = (comBalls_arrList.size() != comStats_arrList.size() ? comStats_arrList.get(i + 1) : comStats_arrList.get(i)).split("\\|");
                        if (commStats.length == 3)
                            tieInng = "1st";
                    }
                }
            }
        }
        //setting up all information in customlist
        if (getContext() != null) {

            // A new adapter replaces the old one on every rebuild instead of updating it.
            customlist = new CustomAdapterCommentry(getContext(), type_arrList, content_arrList);
            listview.setAdapter(customlist);
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }

    /**
     * For tie innings "1st", Our Team bowls when it bats second in the tie; for any other value,
     * when it bats first. Example: tieBatFirstId "Our Team" and tieInng "2nd" give "Our Team".
     */
    private String getSuperOver_BowlingTeam(String tieInng){
        String bowlingTeam;

        if((tieInng.equals("1st")) ? (LimitedExternalActivity.tieBatSecondId.equals("Our Team")) : (LimitedExternalActivity.tieBatFirstId.equals("Our Team"))){
            bowlingTeam = "Our Team";
        }
        else{
            bowlingTeam = "External Team";
        }
        return bowlingTeam;
    }

    /**
     * Same test as getSuperOver_BowlingTeam with the results swapped, so for the same tieInng the
     * two methods always return opposite sides.
     */
    private String getSuperOver_BattingTeam(String tieInng){

        String battingTeam;

        if((tieInng.equals("1st")) ? (LimitedExternalActivity.tieBatSecondId.equals("Our Team")) : (LimitedExternalActivity.tieBatFirstId.equals("Our Team"))){
            battingTeam = "External Team";
        }
        else{
            battingTeam = "Our Team";
        }
        return battingTeam;
    }


    //----------background thread---------//
    class BackgroundTask extends AsyncTask<String,Void,String>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Does no work off the UI thread and returns a constant; the task only serves to run
         * onPostExecute.
         */
        @Override
        protected String doInBackground(String... strings) {
            return "Done";
        }

        /**
         * Runs on the UI thread, so the rebuild may touch views and show toasts. Both flags are
         * cleared together whichever spinner was touched, so the next untouched selection is
         * ignored again.
         */
        @Override
        protected void onPostExecute(String s) {
            // the list view and toasts must be updated on the UI thread
            fill_Show_CommentryData();
            is_spinner_teams_Touched = false;
            is_spinner_comm_Touched = false;
        }
    }
    //----------background thread---------//

} // Class end
