package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.Adapters.EditExpandableScorecardAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All match data is held in static fields shared by every instance. They must be filled before
 * showTitleBar or fill_Show_InningsData runs, or those methods read nulls.
 */
public class EditCompletedMatchActivity extends AppCompatActivity {

    public static EditExpandableScorecardAdapter BAdapter;
    public static String MatchType, BatFirst, BatSecond, MatchNumber, Winner, WinMargin;
    public static int TotalOvers;
    public static TextView subtitleBar, titleBar, tv_result;

    // FirstInningsData
    public static String FI_Captain, FI_keeper, FI_overs, FI_customTeamname;
    public static int FI_score, FI_Wickets, FI_Bye, FI_LegBye, FI_Wide, FI_NoBall, FI_Penalty;
    public static ArrayList<String> FI_BattingPID_arrList, FI_BatsmenOutDetails_arrList, FI_BatsmenOut_byBowler_arrList,
            FI_BatsmenOut_byFielder_arrList, FI_BatsmenOut_byFielder2_arrList, FI_BatsmenRuns_arrList,
            FI_BatsmenBallsF_arrList, FI_Batsmen4s_arrList, FI_Batsmen6s_arrList, FI_WicketNo_arrList,
            FI_FallAtScore_arrList, FI_FallAtOver_arrList, FI_squad;
    public static ArrayList<String> FI_BowlingPID_arrList, FI_BowlerOvers_arrList, FI_BowlerMaiden_arrList,
            FI_BowlerRuns_arrList, FI_BowlerWickets_arrList, FI_BowlerEconomy_arrList, FI_BowlerDot_arrList,
            FI_Bowler4s_arrList, FI_Bowler6s_arrList, FI_BowlerExtrasWide_arrList, FI_BowlerExtrasNoBall_arrList;

    // SecondInningsData
    public static String SI_Captain, SI_keeper, SI_overs, SI_customTeamname;
    public static int SI_score, SI_Wickets, SI_Bye, SI_LegBye, SI_Wide, SI_NoBall, SI_Penalty;
    public static ArrayList<String> SI_BattingPID_arrList, SI_BatsmenOutDetails_arrList, SI_BatsmenOut_byBowler_arrList,
            SI_BatsmenOut_byFielder_arrList, SI_BatsmenOut_byFielder2_arrList, SI_BatsmenRuns_arrList,
            SI_BatsmenBallsF_arrList, SI_Batsmen4s_arrList, SI_Batsmen6s_arrList, SI_WicketNo_arrList,
            SI_FallAtScore_arrList, SI_FallAtOver_arrList, SI_squad;
    public static ArrayList<String> SI_BowlingPID_arrList, SI_BowlerOvers_arrList, SI_BowlerMaiden_arrList,
            SI_BowlerRuns_arrList, SI_BowlerWickets_arrList, SI_BowlerEconomy_arrList, SI_BowlerDot_arrList,
            SI_Bowler4s_arrList, SI_Bowler6s_arrList, SI_BowlerExtrasWide_arrList, SI_BowlerExtrasNoBall_arrList;

    public static List<String> expandableListTitle;
    public static HashMap<String, List<String>> expandableListDetail;
    public static ExpandableListView exp_list;
    public static ProgressDialog progressDialog;
    public static DecimalFormat df;

    /**
     * The number of numbered batsmen an external side fields, used to list who is yet to bat.
     */
    public static int ext_plCount;

    // Set app title, e.g. "TeamA vs TeamB"
    public static void showTitleBar() {
        // A marquee scrolls only on a single-line view that is selected. The focus calls let it
        // start, and a repeat limit of -1 keeps it scrolling indefinitely.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        // This second requestFocus moves focus from the title to the subtitle. The title keeps
        // scrolling because setSelected(true) was already called on it.
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);

        titleBar.setText(FI_customTeamname + " vs " + SI_customTeamname);
        subtitleBar.setText("Match No. " + MatchNumber + " (" + TotalOvers + " Overs) | " + MatchType);

    }

    // fill complete match data and create expandable list for each innings
    public static void fill_Show_InningsData() {
        // Both collections are emptied so repeated calls rebuild exactly two groups instead of
        // appending to the old ones.
        expandableListDetail.clear();
        expandableListTitle.clear();

        String headerString, ballsFaced, out_description, player;

        List<String> Innings1BattingData = new ArrayList<>();
        List<String> Innings2BattingData = new ArrayList<>();


        String string1 = "Batting`" + "Header" + "`" + BatFirst;
        Innings1BattingData.add(string1);
        // Every FI_ batting list is read at the same index as FI_BattingPID_arrList. Each must
        // hold at least as many entries, or get(i) throws.
        for (int i = 0; i < FI_BattingPID_arrList.size(); i++) {
            {
                if (BatFirst.equals("External Team")) {
                    ballsFaced = FI_BattingPID_arrList.get(i);
                    out_description = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
                    // For an external side the row holds the id, fall score, fall over and
                    // dismissal only. There are no name, runs, balls or strike-rate fields.
                    headerString = "Batting`" + "Data" + "`" + BatFirst + "`" +
                            ballsFaced + "`" + FI_FallAtScore_arrList.get(i) + "`" + FI_FallAtOver_arrList.get(i) +
                            "`" + out_description;

                    headerString += "`" + "1st";
                } else {
                    //logic for get out description
                    if (MatchType.equals("Internal Match"))
                        out_description = getOut_description(FI_BatsmenOutDetails_arrList.get(i), FI_BatsmenOut_byBowler_arrList.get(i), FI_BatsmenOut_byFielder_arrList.get(i), FI_BatsmenOut_byFielder2_arrList.get(i));
                    else
                        out_description = getOurOutDescription(FI_BatsmenOutDetails_arrList.get(i));

                    //logic for append captain codename //logic for append keeper codename
                    player = getShortName(GroupActivity.getPlayername(FI_BattingPID_arrList.get(i)), 18);
                    // Separate checks let one player carry both tags, as "Name (c) (wk)".
                    if (FI_BattingPID_arrList.get(i).equals(FI_Captain))
                        player += " (c)";
                    if (FI_BattingPID_arrList.get(i).equals(FI_keeper))
                        player += " (wk)";

                    //logic for strike rate
                    int calculate = Integer.parseInt(FI_BatsmenRuns_arrList.get(i)) * 100;
                    String srate = "0.00";
                    // With zero balls faced the rate stays "0.00" instead of dividing by zero. A
                    // runs or balls entry that is not a whole number makes parseInt throw.
                    if (Integer.parseInt(FI_BatsmenBallsF_arrList.get(i)) > 0) {
                        srate = df.format((float) calculate / Integer.parseInt(FI_BatsmenBallsF_arrList.get(i)));
                    }
                    // Fields are joined with a backtick in a fixed order, and the innings tag
                    // "1st" or "2nd" is always the last field. A value containing a backtick would
                    // shift every field after it.
                    headerString = "Batting`" + "Data" + "`" + BatFirst + "`" + FI_BattingPID_arrList.get(i) + "`" +
                            player + "`" + FI_BatsmenRuns_arrList.get(i) + "`" + FI_BatsmenBallsF_arrList.get(i) +
                            "`" + FI_Batsmen4s_arrList.get(i) + "`" + FI_Batsmen6s_arrList.get(i) + "`" + srate + "`" + out_description;

                    headerString += "`" + "1st";
                }
                Innings1BattingData.add(headerString);
            }
        }

        //logic for calculate total extras
        string1 = FI_Bye + FI_LegBye + FI_Wide + FI_NoBall + FI_Penalty + "";
        headerString = "Batting`" + "Extras" + "`" + string1 + "`" +
                "b " + FI_Bye + ", lb " + FI_LegBye + ", w " + FI_Wide + ", nb " + FI_NoBall + ", p " + FI_Penalty;

        Innings1BattingData.add(headerString);

        //logic for calculate total runrate
        string1 = FI_score + "/" + FI_Wickets;
        headerString = "Batting`" + "Total" + "`" +
                string1 + " (" + FI_overs + " ov)" + "`" + "CRR " + getCRR(FI_score, FI_overs);

        Innings1BattingData.add(headerString);

        //logic for yet to bat players
        List<String> outPlayerPID = new ArrayList<>();
        if (BatFirst.equals("External Team")) {
            // External batsmen have no squad, only numbered ids. With 4 rows batted and
            // ext_plCount 11, this lists Batsmen_5 to Batsmen_11. If ext_plCount is not above the
            // rows already batted, the row shows "-".
            for (int i = (FI_BattingPID_arrList.size() + 1); i <= ext_plCount; i++) {
                String temp = "Batsmen_" + i;
                if (FI_BattingPID_arrList.indexOf(temp) == -1)
                    outPlayerPID.add(temp);
            }

            if (outPlayerPID.size() == 0)
                outPlayerPID.add("-");

            string1 = TextUtils.join(", ", outPlayerPID);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings1BattingData.add(headerString);
        } else {
            // Squad members with no batting row are listed as yet to bat, tagged for captain and
            // keeper. If all have batted, the row shows "-".
            for (int i = 0; i < FI_squad.size(); i++) {
                if (FI_BattingPID_arrList.indexOf(FI_squad.get(i)) == -1) {
                    String name = getShortName(GroupActivity.getPlayername(FI_squad.get(i)), 12);
                    if (FI_squad.get(i).equals(FI_Captain))
                        name += " (c)";

                    if (FI_squad.get(i).equals(FI_keeper))
                        name += " (wk)";

                    outPlayerPID.add(name);
                }
            }

            if (outPlayerPID.size() == 0)
                outPlayerPID.add("-");

            string1 = TextUtils.join(", ", outPlayerPID);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings1BattingData.add(headerString);

            List<String> fow = new ArrayList<>();
            // Wicket numbers are stored as text, one per batting row, at the same position as the
            // batting lists. Each number from 1 to FI_Wickets is looked up in turn, so the list
            // comes out in order of dismissal. A number with no matching row is skipped.
            for (int i = 1; i <= FI_Wickets; i++) {
                int out_index = FI_WicketNo_arrList.indexOf(i + "");
                if (out_index > -1) {
                    fow.add(i + "-" + FI_FallAtScore_arrList.get(out_index) + " (" + getShortName(GroupActivity.getPlayername(FI_BattingPID_arrList.get(out_index)), 12) + ", " + FI_FallAtOver_arrList.get(out_index) + " ov" + ")");
                }
            }

            //logic for check "fall of wicket"
            if (fow.size() == 0)
                fow.add("noWicketsFallen");

            string1 = TextUtils.join(", ", fow);
            headerString = "Batting`" + "Fall of wickets" + "`" + string1;
            Innings1BattingData.add(headerString);
        }

        // The bowling header and rows go into the same group list as the batting rows, after the
        // fall-of-wickets row.
        headerString = "Bowling`" + "Header";
        Innings1BattingData.add(headerString);
        for (int i = 0; i < FI_BowlingPID_arrList.size(); i++) {
            // First-innings bowlers belong to the side batting second, so the row is tagged with
            // BatSecond. External bowlers rows have no short-name field, so they carry one field
            // fewer than the rows built below.
            if (BatSecond.equals("External Team")) {
                headerString = "Bowling`" + "Data" + "`" + BatSecond + "`" + FI_BowlingPID_arrList.get(i) + "`" + FI_BowlerOvers_arrList.get(i) + "`" +
                        FI_BowlerMaiden_arrList.get(i) + "`" + FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" +
                        FI_BowlerEconomy_arrList.get(i) + "`" + FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                        FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "1st";
                Innings1BattingData.add(headerString);
            } else {
                string1 = getShortName(GroupActivity.getPlayername(FI_BowlingPID_arrList.get(i)), 15);

                headerString = "Bowling`" + "Data" + "`" + BatSecond + "`" + FI_BowlingPID_arrList.get(i) + "`" + string1 + "`" + FI_BowlerOvers_arrList.get(i) + "`" +
                        FI_BowlerMaiden_arrList.get(i) + "`" + FI_BowlerRuns_arrList.get(i) + "`" + FI_BowlerWickets_arrList.get(i) + "`" +
                        FI_BowlerEconomy_arrList.get(i) + "`" + FI_BowlerDot_arrList.get(i) + "`" + FI_Bowler4s_arrList.get(i) + "`" + FI_Bowler6s_arrList.get(i) + "`" +
                        FI_BowlerExtrasWide_arrList.get(i) + "`" + FI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "1st";
                Innings1BattingData.add(headerString);
            }
        }

        string1 = FI_score + "/" + FI_Wickets;
        headerString = string1 + " (" + FI_overs + " ov)";

        // The map key and the title must be the same string. If both innings produced the same
        // title, put would replace the first innings' rows with the second's.
        expandableListDetail.put(getFormated_teamname("BatFirst") + ":" + headerString, Innings1BattingData);
        expandableListTitle.add(getFormated_teamname("BatFirst") + ":" + headerString);

        // second innings players data preparation.

        string1 = "Batting`" + "Header" + "`" + BatSecond;
        Innings2BattingData.add(string1);
        for (int i = 0; i < SI_BattingPID_arrList.size(); i++) {
            {
                if (BatSecond.equals("External Team")) {
                    ballsFaced = SI_BattingPID_arrList.get(i);
                    //logic for get out description
                    out_description = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
                    headerString = "Batting`" + "Data" + "`" + BatSecond + "`" +
                            ballsFaced + "`" + SI_FallAtScore_arrList.get(i) + "`" + SI_FallAtOver_arrList.get(i) +
                            "`" + out_description;

                    headerString += "`" + "2nd";
                } else {
                    //logic for get out description
                    if (MatchType.equals("Internal Match"))
                        out_description = getOut_description(SI_BatsmenOutDetails_arrList.get(i), SI_BatsmenOut_byBowler_arrList.get(i), SI_BatsmenOut_byFielder_arrList.get(i), SI_BatsmenOut_byFielder2_arrList.get(i));
                    else
                        out_description = getOurOutDescription(SI_BatsmenOutDetails_arrList.get(i));

                    //logic for append captain codename //logic for append keeper codename
                    player = getShortName(GroupActivity.getPlayername(SI_BattingPID_arrList.get(i)), 18);
                    if (SI_BattingPID_arrList.get(i).equals(SI_Captain))
                        player += " (c)";
                    if (SI_BattingPID_arrList.get(i).equals(SI_keeper))
                        player += " (wk)";

                    //logic for strike rate
                    int calculate = Integer.parseInt(SI_BatsmenRuns_arrList.get(i)) * 100;
                    String srate = "0.00";
                    if (Integer.parseInt(SI_BatsmenBallsF_arrList.get(i)) > 0) {
                        srate = df.format((float) calculate / Integer.parseInt(SI_BatsmenBallsF_arrList.get(i)));
                    }
                    headerString = "Batting`" + "Data" + "`" + BatSecond + "`" + SI_BattingPID_arrList.get(i) + "`" +
                            player + "`" + SI_BatsmenRuns_arrList.get(i) + "`" + SI_BatsmenBallsF_arrList.get(i) +
                            "`" + SI_Batsmen4s_arrList.get(i) + "`" + SI_Batsmen6s_arrList.get(i) + "`" + srate + "`" + out_description;

                    headerString += "`" + "2nd";
                }
                Innings2BattingData.add(headerString);
            }
        }

        //logic for calculate total extras
        string1 = SI_Bye + SI_LegBye + SI_Wide + SI_NoBall + SI_Penalty + "";
        headerString = "Batting`" + "Extras" + "`" + string1 + "`" +
                "b " + SI_Bye + ", lb " + SI_LegBye + ", w " + SI_Wide + ", nb " + SI_NoBall + ", p " + SI_Penalty;

        Innings2BattingData.add(headerString);

        //logic for calculate total runrate
        string1 = SI_score + "/" + SI_Wickets;
        headerString = "Batting`" + "Total" + "`" +
                string1 + " (" + SI_overs + " ov)" + "`" + "CRR " + getCRR(SI_score, SI_overs);

        Innings2BattingData.add(headerString);

        //logic for yet to bat players
        List<String> outPlayerInnings2 = new ArrayList<>();

        Log.d("ext_plCount", ext_plCount + "");

        if (BatSecond.equals("External Team")) {
            // Numbered ids continue after the rows already batted, up to ext_plCount. An empty
            // result is shown as "-".
            for (int i = (SI_BattingPID_arrList.size() + 1); i <= ext_plCount; i++) {
                String temp = "Batsmen_" + i;
                if (SI_BattingPID_arrList.indexOf(temp) == -1)
                    outPlayerInnings2.add(temp);
            }

            if (outPlayerInnings2.size() == 0)
                outPlayerInnings2.add("-");

            string1 = TextUtils.join(", ", outPlayerInnings2);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings2BattingData.add(headerString);
        } else {
            for (int i = 0; i < SI_squad.size(); i++) {
                if (SI_BattingPID_arrList.indexOf(SI_squad.get(i)) == -1) {
                    String name = getShortName(GroupActivity.getPlayername(SI_squad.get(i)), 12);
                    if (SI_squad.get(i).equals(SI_Captain))
                        name += " (c)";

                    if (SI_squad.get(i).equals(SI_keeper))
                        name += " (wk)";

                    outPlayerInnings2.add(name);
                }
            }

            if (outPlayerInnings2.size() == 0)
                outPlayerInnings2.add("-");

            string1 = TextUtils.join(", ", outPlayerInnings2);
            headerString = "Batting`" + "Yet to bat" + "`" + string1;
            Innings2BattingData.add(headerString);

            List<String> fow = new ArrayList<>();
            for (int i = 1; i <= SI_Wickets; i++) {
                int out_index = SI_WicketNo_arrList.indexOf(i + "");
                if (out_index > -1) {
                    fow.add(i + "-" + SI_FallAtScore_arrList.get(out_index) + " (" + getShortName(GroupActivity.getPlayername(SI_BattingPID_arrList.get(out_index)), 12) + ", " + SI_FallAtOver_arrList.get(out_index) + " ov" + ")");
                }
            }

            //logic for check "fall of wicket"
            if (fow.size() == 0)
                fow.add("noWicketsFallen");

            string1 = TextUtils.join(", ", fow);
            headerString = "Batting`" + "Fall of wickets" + "`" + string1;
            Innings2BattingData.add(headerString);
        }

        headerString = "Bowling`" + "Header";
        Innings2BattingData.add(headerString);
        for (int i = 0; i < SI_BowlingPID_arrList.size(); i++) {
            // Second-innings bowlers belong to the side that batted first. The external row again
            // omits the short-name field.
            if (BatFirst.equals("External Team")) {
                headerString = "Bowling`" + "Data" + "`" + BatFirst + "`" + SI_BowlingPID_arrList.get(i) + "`" + SI_BowlerOvers_arrList.get(i) + "`" +
                        SI_BowlerMaiden_arrList.get(i) + "`" + SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" +
                        SI_BowlerEconomy_arrList.get(i) + "`" + SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                        SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i);
                headerString += "`" + "2nd";
                Innings2BattingData.add(headerString);
            } else {
                string1 = getShortName(GroupActivity.getPlayername(SI_BowlingPID_arrList.get(i)), 15);

                headerString = "Bowling`" + "Data" + "`" + BatFirst + "`" + SI_BowlingPID_arrList.get(i) + "`" + string1 + "`" + SI_BowlerOvers_arrList.get(i) + "`" +
                        SI_BowlerMaiden_arrList.get(i) + "`" + SI_BowlerRuns_arrList.get(i) + "`" + SI_BowlerWickets_arrList.get(i) + "`" +
                        SI_BowlerEconomy_arrList.get(i) + "`" + SI_BowlerDot_arrList.get(i) + "`" + SI_Bowler4s_arrList.get(i) + "`" + SI_Bowler6s_arrList.get(i) + "`" +
                        SI_BowlerExtrasWide_arrList.get(i) + "`" + SI_BowlerExtrasNoBall_arrList.get(i);

                headerString += "`" + "2nd";
                Innings2BattingData.add(headerString);
            }
        }

        string1 = SI_score + "/" + SI_Wickets;
        headerString = string1 + " (" + SI_overs + " ov)";

        expandableListDetail.put(getFormated_teamname("BatSecond") + ":" + headerString, Innings2BattingData);
        expandableListTitle.add(getFormated_teamname("BatSecond") + ":" + headerString);

        //SHOW WINNER TEAM NAME WITH WIN MARGIN
        if (Winner.equals("-"))
            string1 = WinMargin;
        else {
            if (WinMargin.equals("Match Tied")) {
                string1 = WinMargin + ". Tie Winner is '" + Winner + "'.";
            } else
                string1 = "'" + Winner + "'  " + WinMargin;
        }

        tv_result.setText(string1);

        // The adapter is refreshed before expanding so that group indices 0 and 1, the two innings
        // added above, exist in the list.
        BAdapter.notifyDataSetChanged();
        exp_list.expandGroup(0);
        exp_list.expandGroup(1);
        // The dialog is dismissed only after the list and result text are filled.
        progressDialog.dismiss();
    }
}
