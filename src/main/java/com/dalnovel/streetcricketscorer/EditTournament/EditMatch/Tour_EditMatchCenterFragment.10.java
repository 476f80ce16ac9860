package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * This fragment receives item clicks from CustomAlertRecyclerAdapter through ItemClickListner.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    /**
     * Sums a player's bowling over every completed match, then every live match, from
     * TournamentActivity's parallel static lists. It then shows a bottom sheet with matches,
     * wickets, best figure and runs per over.
     */
    public void bottomsheetPlayerBowlingCareer(String playerid) {

        // The output always has exactly two decimals, e.g. 4.5 is shown as "4.50".
        DecimalFormat temp = new DecimalFormat("#.##");
        temp.setMaximumFractionDigits(2);
        temp.setMinimumFractionDigits(2);
        ArrayList<String> completed_arr_singleMatchBowlingFI_Names,completed_arr_singleMatchBowlingSI_Names;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Overs,completed_arr_singleMatchBowlingSI_Overs;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Maidens,completed_arr_singleMatchBowlingSI_Maidens;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Runs,completed_arr_singleMatchBowlingSI_Runs;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Wickets,completed_arr_singleMatchBowlingSI_Wickets;
        ArrayList<String> completed_arr_singleMatchBowling_FI_06s,completed_arr_singleMatchBowlingSI_06s;
        ArrayList<String> completed_arr_singleMatchBowling_FI_Wd,completed_arr_singleMatchBowling_SI_Wd;
        ArrayList<String> completed_arr_singleMatchBowling_FI_Nb,completed_arr_singleMatchBowling_SI_Nb;
        ArrayList<String> completed_arr_singleMatchBowling_FI_DB,completed_arr_singleMatchBowling_SI_DB;
        ArrayList<String> completed_arr_singleMatchBowling_FI_LB,completed_arr_singleMatchBowling_SI_LB;

        ArrayList<String> live_arr_singleMatchBowlingFI_Names, live_arr_singleMatchBowlingSI_Names;
        ArrayList<String> live_arr_singleMatchBowlingFI_Overs, live_arr_singleMatchBowlingSI_Overs;
        ArrayList<String> live_arr_singleMatchBowlingFI_Maidens, live_arr_singleMatchBowlingSI_Maidens;
        ArrayList<String> live_arr_singleMatchBowlingFI_Runs, live_arr_singleMatchBowlingSI_Runs;
        ArrayList<String> live_arr_singleMatchBowlingFI_Wickets, live_arr_singleMatchBowlingSI_Wickets;
        ArrayList<String> live_arr_singleMatchBowling_FI_06s, live_arr_singleMatchBowlingSI_06s;
        ArrayList<String> live_arr_singleMatchBowling_FI_Wd, live_arr_singleMatchBowling_SI_Wd;
        ArrayList<String> live_arr_singleMatchBowling_FI_Nb, live_arr_singleMatchBowling_SI_Nb;
        ArrayList<String> live_arr_singleMatchBowling_FI_DB, live_arr_singleMatchBowling_SI_DB;
        ArrayList<String> live_arr_singleMatchBowling_FI_LB, live_arr_singleMatchBowling_SI_LB;

        // result holds the best figure as "wickets/runs"; result2 holds the runs-per-over text.
        String result="0/0", result2="";
        int Matches = 0;
        int ballsBowled = 0;
        int Wickets = 0;
        int TotalRuns = 0;

        /* ===================================================== COMPLETED MATCHES ====================================================== *** */

        int temp123 = 0;
        // All completed_arr_* lists are read at the same index, so each must be at least as long
        // as completed_arr_MatchId.
        while(temp123 < TournamentActivity.completed_arr_MatchId.size())
        {
            // only the last match keeps what it sets in result2
            String previousResult2 = result2;

            // The lists are fresh for each match, so one match's bowlers never carry into the
            // next.
            completed_arr_singleMatchBowlingFI_Names = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Names = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Overs = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Overs = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Maidens = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Maidens = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Runs = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Runs = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Wickets = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Wickets = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_06s= new ArrayList<>(); completed_arr_singleMatchBowlingSI_06s = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_Wd= new ArrayList<>(); completed_arr_singleMatchBowling_SI_Wd = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_Nb= new ArrayList<>(); completed_arr_singleMatchBowling_SI_Nb = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_DB= new ArrayList<>(); completed_arr_singleMatchBowling_SI_DB = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_LB= new ArrayList<>(); completed_arr_singleMatchBowling_SI_LB = new ArrayList<>();

            String completed_BattingFIID = TournamentActivity.completed_arr_BatFirstId.get(temp123);
            String completed_BattingSIID = TournamentActivity.completed_arr_BatSecondId.get(temp123);

            String Date = TournamentActivity.completed_arr_MatchStartDate.get(temp123);
            String[] DateArray = Date.split(" ");
            String completed_Date = DateArray[0].split("-")[2];

                    /* check if player is in the singleMatch. */
            ArrayList<String> completed_singleMatch_Playing11 = new ArrayList<>();

            Collections.addAll(completed_singleMatch_Playing11, TournamentActivity.completed_arr_FI_Squad.get(temp123).split("`"));

            // A match counts once: the second squad is checked only when the player is not in the
            // first.
            if (completed_singleMatch_Playing11.indexOf(playerid) > -1)
            {
                Matches++;
            }
            else
            {
                completed_singleMatch_Playing11.clear();
                Collections.addAll(completed_singleMatch_Playing11, TournamentActivity.completed_arr_SI_Squad.get(temp123).split("`"));
                if (completed_singleMatch_Playing11.indexOf(playerid) > -1)
                {
                    Matches++;
                }
            }



            String FI_bowlingArr_data = TournamentActivity.completed_arr_FI_BowlingData.get(temp123);
            // Fields are separated by backticks and read by position: 0 names, 1 overs, 2 maidens,
            // 3 runs, 4 wickets, and 6 to 10 into the 06s, Wd, Nb, DB and LB lists. Field 5 is not
            // read. Each field is a comma list, and the same index in every list is the same
            // bowler, so a record needs at least 11 fields.
            String[] FI_bowlingArr = FI_bowlingArr_data.split("`");
            if (FI_bowlingArr.length > 0)
            {

                Collections.addAll(completed_arr_singleMatchBowlingFI_Names, FI_bowlingArr[0].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Overs, FI_bowlingArr[1].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Maidens, FI_bowlingArr[2].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Runs, FI_bowlingArr[3].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Wickets, FI_bowlingArr[4].split(","));

                Collections.addAll(completed_arr_singleMatchBowling_FI_06s, FI_bowlingArr[6].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_Wd, FI_bowlingArr[7].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_Nb, FI_bowlingArr[8].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_DB, FI_bowlingArr[9].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_LB, FI_bowlingArr[10].split(","));

                // indexOf finds the first matching name. The player's overs, wickets and runs are
                // read from that same index.
                if (completed_arr_singleMatchBowlingFI_Names.indexOf(playerid) > -1)
                {
                    // Overs are stored as "overs.balls". For example, "3.2" with BallsPerOver 6
                    // gives 3*6+2 = 20 balls. Every entry must contain the dot, or runs[1] is out
                    // of range.
                    String[] runs=completed_arr_singleMatchBowlingFI_Overs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                    ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                    ballsBowled+=Integer.parseInt(runs[1]);

                    int playerWickets = Integer.parseInt(completed_arr_singleMatchBowlingFI_Wickets.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    Wickets+=playerWickets;
                    int playerRuns = Integer.parseInt(completed_arr_singleMatchBowlingFI_Runs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    TotalRuns+=playerRuns;

                    String[] Temp = result.split("/");

                    int bestWickets = 0;
                    int bestRuns = 0;
                    // "-" is read as 0. The last completed match can turn result into "-/-" before
                    // the live loop reads it again, so this check is needed.
                    if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                    if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                    // Best figure rule: more wickets always wins, and on equal wickets only fewer
                    // runs replaces it. Since result starts at 0/0 and runs are never below 0, a
                    // spell with no wicket never replaces it. For example, 0/12 leaves 0/0, and
                    // 2/30 followed by 2/25 keeps 2/25.
                    if (playerWickets == bestWickets)
                    {
                        if (playerRuns < bestRuns)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    } else if (playerWickets > bestWickets)
                    {
                        result = playerWickets + "/" + playerRuns;
                    }
                }
            }

            String SI_bowlingArr_data = TournamentActivity.completed_arr_SI_BowlingData.get(temp123);
            String[] SI_bowlingArr = SI_bowlingArr_data.split("`");
            if (SI_bowlingArr.length > 0)
            {
                Collections.addAll(completed_arr_singleMatchBowlingSI_Names, SI_bowlingArr[0].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Overs, SI_bowlingArr[1].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Maidens, SI_bowlingArr[2].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Runs, SI_bowlingArr[3].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Wickets, SI_bowlingArr[4].split(","));

                Collections.addAll(completed_arr_singleMatchBowlingSI_06s, SI_bowlingArr[6].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_Wd, SI_bowlingArr[7].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_Nb, SI_bowlingArr[8].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_DB, SI_bowlingArr[9].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_LB, SI_bowlingArr[10].split(","));

                if (completed_arr_singleMatchBowlingSI_Names.indexOf(playerid) > -1)
                {
                    String[] runs=completed_arr_singleMatchBowlingSI_Overs.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)).split("\\.");
                    ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                    ballsBowled+=Integer.parseInt(runs[1]);

                    int playerWickets = Integer.parseInt(completed_arr_singleMatchBowlingSI_Wickets.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                    Wickets+=playerWickets;
                    int playerRuns = Integer.parseInt(completed_arr_singleMatchBowlingSI_Runs.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                    TotalRuns+=playerRuns;

                    String[] Temp = result.split("/");

                    int bestWickets = 0;
                    int bestRuns = 0;
                    if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                    if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                    if (playerWickets == bestWickets)
                    {
                        if (playerRuns < bestRuns)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    } else if (playerWickets > bestWickets)
                    {
                        result = playerWickets + "/" + playerRuns;
                    }
                }
                // This is a placeholder only. On any match but the last it is undone by the
                // restore below. On the last it stays only when no ball was bowled.
                result2 = "-";
            }else{ result2 = "-"; }

            // The best figure and rate are finalised once, after the last completed match is
            // added. The totals and result keep accumulating in the live loop.
            if(temp123 == TournamentActivity.completed_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                String wickets = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                String[] Temp2 = result.split("/");
                if (!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if (!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                // Only 0/0 can remain when no spell took a wicket, so that case is shown as "-/-".
                // Any stored figure with a wicket has a nonzero first part.
                if(temp5==0 && temp6==0) { result= "-/-"; }

                // This is runs per over across every spell. The float cast comes before the
                // division so it is not integer division. For example, 45 runs in 20 balls with
                // BallsPerOver 6 gives 45*6/20 = 13.5, shown as "13.50". The guard means zero
                // balls never divides by zero.
                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * EditTourMatchInningActivity.BallsPerOver / ballsBowled);
            }
            else { result2 = previousResult2; }

            temp123++;
        }

        /* ===================================================== LIVE MATCHES ====================================================== *** */

        int temp124 = 0;
        // Matches, wickets, runs, balls and the best figure carry on from the completed loop, so
        // live figures add to them.
        while(temp124 < TournamentActivity.live_arr_MatchId.size())
        {
            live_arr_singleMatchBowlingFI_Names = new ArrayList<>(); live_arr_singleMatchBowlingSI_Names = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Overs = new ArrayList<>(); live_arr_singleMatchBowlingSI_Overs = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Maidens = new ArrayList<>(); live_arr_singleMatchBowlingSI_Maidens = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Runs = new ArrayList<>(); live_arr_singleMatchBowlingSI_Runs = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Wickets = new ArrayList<>(); live_arr_singleMatchBowlingSI_Wickets = new ArrayList<>();
            live_arr_singleMatchBowling_FI_06s= new ArrayList<>(); live_arr_singleMatchBowlingSI_06s = new ArrayList<>();
            live_arr_singleMatchBowling_FI_Wd= new ArrayList<>(); live_arr_singleMatchBowling_SI_Wd = new ArrayList<>();
            live_arr_singleMatchBowling_FI_Nb= new ArrayList<>(); live_arr_singleMatchBowling_SI_Nb = new ArrayList<>();
            live_arr_singleMatchBowling_FI_DB= new ArrayList<>(); live_arr_singleMatchBowling_SI_DB = new ArrayList<>();
            live_arr_singleMatchBowling_FI_LB= new ArrayList<>(); live_arr_singleMatchBowling_SI_LB = new ArrayList<>();

            String live_BattingFIID = TournamentActivity.live_arr_BatFirstId.get(temp124);
            String live_BattingSIID = TournamentActivity.live_arr_BatSecondId.get(temp124);

            String Date = TournamentActivity.live_arr_MatchStartDate.get(temp124);
            String[] DateArray = Date.split(" ");
            String live_Date = DateArray[0].split("-")[2];

            /* check if player is in the singleMatch. */
            ArrayList<String> live_singleMatch_Playing11 = new ArrayList<>();

            // Unlike completed matches, the squad comes from getTeamPlaying11 for the team and the
            // current season, not from a per-match stored squad.
            Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingFIID, EditTourMatchInningActivity.curSeason)).split("`")));

            if (live_singleMatch_Playing11.indexOf(playerid) > -1)
            {
                Matches++;
            }
            else
            {
                live_singleMatch_Playing11.clear();
                Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingSIID, EditTourMatchInningActivity.curSeason)).split("`")));
                if (live_singleMatch_Playing11.indexOf(playerid) > -1)
                {
                    Matches++;
                }
            }

            String FI_bowlingArr_data = TournamentActivity.live_FI_bowlingArr_data.get(temp124);

            String[] arraySI_data, arrayFI_data;
            // If the data is empty, split yields a single empty field and reading field 1 would
            // throw, so the innings is skipped.
            if (!FI_bowlingArr_data.equals(""))
            {
                arrayFI_data = FI_bowlingArr_data.split("`");

                if (arrayFI_data.length > 0)
                {
                    Collections.addAll(live_arr_singleMatchBowlingFI_Names, arrayFI_data[0].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Overs, arrayFI_data[1].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Maidens, arrayFI_data[2].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Runs, arrayFI_data[3].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Wickets, arrayFI_data[4].split(","));

                    Collections.addAll(live_arr_singleMatchBowling_FI_06s, arrayFI_data[6].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_Wd, arrayFI_data[7].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_Nb, arrayFI_data[8].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_DB, arrayFI_data[9].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_LB, arrayFI_data[10].split(","));

                    if (live_arr_singleMatchBowlingFI_Names.indexOf(playerid) > -1)
                    {
                        String[] runs=live_arr_singleMatchBowlingFI_Overs.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                        ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                        ballsBowled+=Integer.parseInt(runs[1]);

                        int playerWickets = Integer.parseInt(live_arr_singleMatchBowlingFI_Wickets.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                        Wickets+=playerWickets;
                        int playerRuns = Integer.parseInt(live_arr_singleMatchBowlingFI_Runs.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                        TotalRuns+=playerRuns;

                        String[] Temp = result.split("/");

                        int bestWickets = 0;
                        int bestRuns = 0;
                        if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                        if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                        if (playerWickets == bestWickets)
                        {
                            if (playerRuns < bestRuns)
                            {
                                result = playerWickets + "/" + playerRuns;
                            }
                        } else if (playerWickets > bestWickets)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    }
                }
            }

            String SI_bowlingArr_data = TournamentActivity.live_SI_bowlingArr_data.get(temp124);

            if (!SI_bowlingArr_data.equals(""))
            {
                arraySI_data = SI_bowlingArr_data.split("`");

                if (arraySI_data.length > 0)
                {
                    Collections.addAll(live_arr_singleMatchBowlingSI_Names, arraySI_data[0].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Overs, arraySI_data[1].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Maidens, arraySI_data[2].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Runs, arraySI_data[3].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Wickets, arraySI_data[4].split(","));

                    Collections.addAll(live_arr_singleMatchBowlingSI_06s, arraySI_data[6].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_Wd, arraySI_data[7].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_Nb, arraySI_data[8].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_DB, arraySI_data[9].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_LB, arraySI_data[10].split(","));

                    if (live_arr_singleMatchBowlingSI_Names.indexOf(playerid) > -1)
                    {
                        String[] runs=live_arr_singleMatchBowlingSI_Overs.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)).split("\\.");
                        ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                        ballsBowled+=Integer.parseInt(runs[1]);

                        int playerWickets = Integer.parseInt(live_arr_singleMatchBowlingSI_Wickets.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                        Wickets+=playerWickets;
                        int playerRuns = Integer.parseInt(live_arr_singleMatchBowlingSI_Runs.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                        TotalRuns+=playerRuns;

                        String[] Temp = result.split("/");

                        int bestWickets = 0;
                        int bestRuns = 0;
                        if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                        if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                        if (playerWickets == bestWickets)
                        {
                            if (playerRuns < bestRuns)
                            {
                                result = playerWickets + "/" + playerRuns;
                            }
                        } else if (playerWickets > bestWickets)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    }
                }
            }

            // When there is any live match, this replaces the completed loop's result2 with the
            // rate over completed and live balls together. It sets "-" if none were bowled.
            if(temp124 == TournamentActivity.live_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                String runs = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                String[] Temp2 = result.split("/");
                if(!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if(!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                if(temp5==0 && temp6==0) { result= "-/-"; }

                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * EditTourMatchInningActivity.BallsPerOver / ballsBowled);
                else result2 = "-";
            }

            temp124++;
        }

        // With neither completed nor live matches, no last-iteration step runs. In that case
        // result stays 0/0 and result2 keeps its initial value.
        String matches = Matches + "";
        String runs = Wickets + "";

        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        final CircleImageView profile_image = view.findViewById(R.WideMenuIds.profile_image);

        TextView tv_name = view.findViewById(R.WideMenuIds.tv_name);
        TextView tv_role = view.findViewById(R.WideMenuIds.tv_role);
        TextView tv_header1 = view.findViewById(R.WideMenuIds.tv_header1);
        TextView tv_value1 = view.findViewById(R.WideMenuIds.tv_value1);
        TextView tv_header2 = view.findViewById(R.WideMenuIds.tv_header2);
        TextView tv_value2 = view.findViewById(R.WideMenuIds.tv_value2);
        TextView tv_header3 = view.findViewById(R.WideMenuIds.tv_header3);
        TextView tv_value3 = view.findViewById(R.WideMenuIds.tv_value3);
        TextView tv_header4 = view.findViewById(R.WideMenuIds.tv_header4);
        TextView tv_value4 = view.findViewById(R.WideMenuIds.tv_value4);
        TextView button_fullcareer = view.findViewById(R.WideMenuIds.button_fullcareer);
        TextView tv_career_type = view.findViewById(R.WideMenuIds.tv_career_type);

        tv_name.setText((TournamentActivity.getPlayername(playerid)).toUpperCase());
        tv_role.setText(TournamentActivity.getRolePlayer(playerid));
        tv_career_type.setText("BOWLING CAREER");
        tv_header1.setText("Matches : ");
        tv_header2.setText("Wkts : ");
        tv_header3.setText("BBI : ");
        tv_header4.setText("Avg : ");

        tv_value1.setText(matches);
        // runs holds the wicket total, shown under the Wkts header.
        tv_value2.setText(runs);
        tv_value3.setText(result);
        tv_value4.setText(result2);

        final String imagePath = TournamentActivity.getPlayerImage(playerid);

        // The offline policy reads only from the cache. Only on a miss does the retry below load
        // normally, showing default_img meanwhile.
        Picasso.get()
                .load(imagePath)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() { }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get()
                                .load(imagePath)
                                .placeholder(R.drawable.default_img)
                                .into(profile_image);
                    }
                });

        button_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        /*Calling another activity with a value*/
                Intent page = new Intent(getContext(), ViewTourPlayerCareerActivity.class);
                // playerid is the method parameter, captured by this listener.
                page.putExtra("playerid", playerid);
                page.putExtra("callingFrom", "ViewPlayerCareerActivity");
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                getActivity().startActivity(page);
            }
        });
        dialog.show();
    }





}
