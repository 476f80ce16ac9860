package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Fragment for editing a limited-overs match. It also acts as the click listener for
 * CustomAlertRecyclerAdapter rows.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static GroupActivity grpAct;

    /*
     * Works out a player's bowling career totals from the completed and live match arrays,
     * then shows them in a bottom sheet with a button that opens the full career screen.
     */
    public void bottomsheetPlayerBowlingCareer(String playerid)
    {
        // Must not be null, since equals is called on it for every match.
        String matchformat = LimitedExternalActivity.MatchFormat;

        // These totals are never reset between the completed loop and the live loop, so the sheet
        // shows both kinds of match combined.
        int match_played = 0;
        int wickets_takeen =0;
        int balls_bowled = 0;
        int runs_conceded = 0;
        // Starts at "0/0", so the first spell with at least one wicket replaces it. A wicketless
        // spell compares runs < 0 and never replaces it.
        String best_bbi = "0/0";
        // Stays an empty string when both match lists are empty, because it is only filled on the
        // last pass of either loop.
        String average = "";
        // Both fraction-digit limits are fixed at 2, so 7.5 shows as "7.50" and 5 as "5.00".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The completed_arr_* lists are parallel and indexed by i. Every one of them must be at
        // least as long as completed_arr_MatchId.
        for(int i=0; i< GroupActivity.completed_arr_MatchId.size(); i++)
        {
            // These lists are rebuilt for each match so one match's columns never carry into the
            // next.
            ArrayList<String>FI_bowlingArr_playerid = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_overs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_maidens = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_runs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wickets = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wides = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_noballs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_byes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_lbyes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_penalty = new ArrayList<>();

            String format = GroupActivity.completed_arr_format.get(i);
            String mtype = GroupActivity.completed_arr_mTypes.get(i);
            String BATFIRST = GroupActivity.completed_arr_BatFirst.get(i);
            String BATSECOND = GroupActivity.completed_arr_BatSecond.get(i);
            String date = GroupActivity.completed_arr_MatchStartDate.get(i);
            // Keeps the third dash-separated part of the first space-separated token, e.g. "a-b-c
            // rest" becomes "c". A value with fewer than three dash parts throws.
            date = date.split(" ")[0].split("-")[2];


            if(matchformat.equals(format))
            {
                // In an external match, only the group's own side is searched. If the external
                // side batted first, that is the second-innings squad, and otherwise the first. If
                // neither side is "External Team", nothing is counted.
                if(mtype.equals("External Match"))
                {
                    ArrayList<String> players = new ArrayList<>();
                    if (BATFIRST.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        // Squads are comma-separated ids. indexOf needs an exact match, so an id
                        // with stray spaces is not found.
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                    else if(BATSECOND.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }

                else
                {
                    // Searches the first-innings squad, then the second, so a player counts at
                    // most once per match even if listed in both.
                    ArrayList<String> players = new ArrayList<>();
                    String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(players, squad.split(","));
                    int x = players.indexOf(playerid);
                    if (x > -1) {
                        match_played++;
                    }
                    else
                    {
                        players.clear();
                        squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }


                // bowling data is a "`"-separated list of comma-separated columns
                String FI_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // Column layout: 0 ids, 1 overs, 2 maidens, 3 runs, 4 wickets, then 6 to 10 wides,
                // noballs, byes, lbyes and penalty. Column 5 is not read. Every column lists
                // bowlers in the same order, so the position of the id in column 0 selects that
                // bowler's value in the others. All eleven columns must be present or indexing
                // throws.
                String [] FI_BowlingSplit = FI_BowlingData.split("`");
                if(FI_BowlingSplit.length>0) {
                    Collections.addAll(FI_bowlingArr_playerid, FI_BowlingSplit[0].split(","));
                    Collections.addAll(FI_bowlingArr_overs, FI_BowlingSplit[1].split(","));
                    Collections.addAll(FI_bowlingArr_maidens, FI_BowlingSplit[2].split(","));
                    Collections.addAll(FI_bowlingArr_runs, FI_BowlingSplit[3].split(","));
                    Collections.addAll(FI_bowlingArr_wickets, FI_BowlingSplit[4].split(","));
                    Collections.addAll(FI_bowlingArr_wides, FI_BowlingSplit[6].split(","));
                    Collections.addAll(FI_bowlingArr_noballs, FI_BowlingSplit[7].split(","));
                    Collections.addAll(FI_bowlingArr_byes, FI_BowlingSplit[8].split(","));
                    Collections.addAll(FI_bowlingArr_lbyes, FI_BowlingSplit[9].split(","));
                    Collections.addAll(FI_bowlingArr_penalty, FI_BowlingSplit[10].split(","));

                    // Only the first entry for this id in the innings is used.
                    int x = FI_bowlingArr_playerid.indexOf(playerid);
                    if(x>-1)
                    {
                        // Overs are written "overs.balls". With 6 balls per over, "3.4" gives
                        // 3*6+4 = 22 balls. The dot is escaped because split takes a regex. A
                        // value without a dot throws.
                        String[] overs_split = FI_bowlingArr_overs.get(x).split("\\.");
                        int bb = Integer.parseInt(overs_split[0])* LimitedExternalActivity.BallsPerOver + Integer.parseInt(overs_split[1]);
                        balls_bowled+=bb;

                        int wickets = Integer.parseInt(FI_bowlingArr_wickets.get(x));
                        wickets_takeen+=wickets;
                        int runs = Integer.parseInt(FI_bowlingArr_runs.get(x));
                        runs_conceded+=runs;

                        // best figures: more wickets, or same wickets for fewer runs
                        String[] best_split = best_bbi.split("/");
                        // "-" reads as 0, because the summary below may already have rewritten
                        // best_bbi to "-/-" before the live loop parses it again.
                        int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                        int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                        // More wickets always wins, and equal wickets win only with fewer runs.
                        // 3/20 is replaced by 3/15 but not by 3/25, and 4/40 replaces 3/10.
                        if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                        else if(wickets > mw){best_bbi = wickets+"/"+runs;}
                    }
                }


                ArrayList<String> SI_bowlingArr_playerid = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_overs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_maidens = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_runs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wickets = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wides = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_noballs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_byes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_lbyes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_penalty = new ArrayList<>();


                // The second innings uses the same column layout and rules as the first.
                String SI_BowlingData = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String[] SI_bowlingData_split = SI_BowlingData.split("`");

                if(SI_bowlingData_split.length>0)
                {
                    Collections.addAll(SI_bowlingArr_playerid, SI_bowlingData_split[0].split(","));
                    Collections.addAll(SI_bowlingArr_overs, SI_bowlingData_split[1].split(","));
                    Collections.addAll(SI_bowlingArr_maidens, SI_bowlingData_split[2].split(","));
                    Collections.addAll(SI_bowlingArr_runs, SI_bowlingData_split[3].split(","));
                    Collections.addAll(SI_bowlingArr_wickets, SI_bowlingData_split[4].split(","));
                    Collections.addAll(SI_bowlingArr_wides, SI_bowlingData_split[6].split(","));
                    Collections.addAll(SI_bowlingArr_noballs, SI_bowlingData_split[7].split(","));
                    Collections.addAll(SI_bowlingArr_byes, SI_bowlingData_split[8].split(","));
                    Collections.addAll(SI_bowlingArr_lbyes, SI_bowlingData_split[9].split(","));
                    Collections.addAll(SI_bowlingArr_penalty, SI_bowlingData_split[10].split(","));

                    int x = SI_bowlingArr_playerid.indexOf(playerid);
                    if (x > -1)
                    {
                        String[] overs_split = SI_bowlingArr_overs.get(x).split("\\.");
                        int bOvers = Integer.parseInt(overs_split[0])*LimitedExternalActivity.BallsPerOver +
                                Integer.parseInt(overs_split[1]);
                        balls_bowled += bOvers;

                        int wickets = Integer.parseInt(SI_bowlingArr_wickets.get(x));
                        wickets_takeen += wickets;


                        int runs = Integer.parseInt(SI_bowlingArr_runs.get(x));
                        runs_conceded += runs;


                        String[] best_split = best_bbi.split("/");
                        int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                        int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                        if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                        else if(wickets>mw){best_bbi = wickets+"/"+runs;}
                    }
                }
            }
            // The summary is built on the last completed match. If there are no live matches, the
            // values set here are what the sheet shows.
            if(i==GroupActivity.completed_arr_MatchId.size()-1)
            {
                ArrayList<String> bowler_value = new ArrayList<>();
                ArrayList<String> bowler_header = new ArrayList<>();

                String matchesst = ""+match_played;
                String wicketst = ""+wickets_takeen;

                String[] best_split = best_bbi.split("/");
                int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                // 0/0 means no wicket-taking spell was found, so it is shown as "-/-".
                if(mw == 0 && mr == 0) best_bbi = "-/-";

                // Runs per over from balls: 45 runs off 54 balls with 6 balls per over gives
                // 45*6/54 = 5.00. The float cast keeps the fraction, and the balls_bowled check
                // avoids dividing by zero.
                if(balls_bowled > 0) average = ""+df.format((float)runs_conceded* LimitedExternalActivity.BallsPerOver/balls_bowled);
                else average = "-";
            }
        }



        // Live matches keep adding to the same totals and best figures as the completed ones.
        for(int i = 0; i< GroupActivity.live_arr_MatchId.size(); i++)
        {
            ArrayList<String>FI_bowlingArr_playerid = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_overs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_maidens = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_runs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wickets = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wides = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_noballs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_byes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_lbyes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_penalty = new ArrayList<>();

            String format = GroupActivity.live_arr_format.get(i);
            String mtype = GroupActivity.live_arr_matchTypes.get(i);
            String BATFIRST = GroupActivity.live_arr_BatFirstId.get(i);
            String BATSECOND = GroupActivity.live_arr_BatSecondId.get(i);
            String date = GroupActivity.live_arr_MatchStartDate.get(i);
            date = date.split(" ")[0].split("-")[2];

            if(matchformat.equals(format))
            {
                if(mtype.equals("External Match"))
                {
                    ArrayList<String> players = new ArrayList<>();
                    if (BATFIRST.equals("External Team")) {
                        String squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) { match_played++; }
                    }

                    else if(BATSECOND.equals("External Team")) {
                        String squad = GroupActivity.live_arr_FI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }

                else
                {
                    ArrayList<String> players = new ArrayList<>();
                    String squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(players, squad.split(","));
                    int x = players.indexOf(playerid);
                    if (x > -1) {
                        match_played++;
                    }
                    else
                    {
                        players.clear();
                        squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }


                String FI_BowlingData = GroupActivity.live_FI_bowlingArr_data.get(i);
                // An innings with no bowling recorded yet has an empty string. Splitting "" yields
                // one empty field, so reading column 1 onward would throw, and the innings is
                // skipped instead.
                if(!FI_BowlingData.equals(""))
                {
                    String[] FI_bowlingData_split = FI_BowlingData.split("`");
                    if(FI_bowlingData_split.length>0)
                    {
                        Collections.addAll(FI_bowlingArr_playerid, FI_bowlingData_split[0].split(","));
                        Collections.addAll(FI_bowlingArr_overs, FI_bowlingData_split[1].split(","));
                        Collections.addAll(FI_bowlingArr_maidens, FI_bowlingData_split[2].split(","));
                        Collections.addAll(FI_bowlingArr_runs, FI_bowlingData_split[3].split(","));
                        Collections.addAll(FI_bowlingArr_wickets, FI_bowlingData_split[4].split(","));
                        Collections.addAll(FI_bowlingArr_wides, FI_bowlingData_split[6].split(","));
                        Collections.addAll(FI_bowlingArr_noballs, FI_bowlingData_split[7].split(","));
                        Collections.addAll(FI_bowlingArr_byes, FI_bowlingData_split[8].split(","));
                        Collections.addAll(FI_bowlingArr_lbyes, FI_bowlingData_split[9].split(","));
                        Collections.addAll(FI_bowlingArr_penalty, FI_bowlingData_split[10].split(","));

                        int x = FI_bowlingArr_playerid.indexOf(playerid);
                        if (x > -1)
                        {
                            String[] overs_split = FI_bowlingArr_overs.get(x).split("\\.");
                            int bb = Integer.parseInt(overs_split[0])*LimitedExternalActivity.BallsPerOver + Integer.parseInt(overs_split[1]);
                            balls_bowled+=bb;

                            int wickets = Integer.parseInt(FI_bowlingArr_wickets.get(x));
                            int runs = Integer.parseInt(FI_bowlingArr_runs.get(x));
                            runs_conceded+=runs;

                            String[] best_split = best_bbi.split("/");
                            // The wickets total is independent of the best-figures check, so its
                            // position among these steps does not change the result.
                            wickets_takeen+=wickets;
                            int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                            int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                            if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                            else if(wickets > mw){best_bbi = wickets+"/"+runs;}
                        }
                    }
                }


                ArrayList<String> SI_bowlingArr_playerid = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_overs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_maidens = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_runs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wickets = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wides = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_noballs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_byes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_lbyes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_penalty = new ArrayList<>();

                // Same empty-innings rule as the first innings above.
                String SI_BowlingData = GroupActivity.live_SI_bowlingArr_data.get(i);
                if(!SI_BowlingData.equals(""))
                {
                    String[] SI_bowlingData_split = SI_BowlingData.split("`");
                    if (SI_bowlingData_split.length > 0)
                    {
                        Collections.addAll(SI_bowlingArr_playerid, SI_bowlingData_split[0].split(","));
                        Collections.addAll(SI_bowlingArr_overs, SI_bowlingData_split[1].split(","));
                        Collections.addAll(SI_bowlingArr_maidens, SI_bowlingData_split[2].split(","));
                        Collections.addAll(SI_bowlingArr_runs, SI_bowlingData_split[3].split(","));
                        Collections.addAll(SI_bowlingArr_wickets, SI_bowlingData_split[4].split(","));
                        Collections.addAll(SI_bowlingArr_wides, SI_bowlingData_split[6].split(","));
                        Collections.addAll(SI_bowlingArr_noballs, SI_bowlingData_split[7].split(","));
                        Collections.addAll(SI_bowlingArr_byes, SI_bowlingData_split[8].split(","));
                        Collections.addAll(SI_bowlingArr_lbyes, SI_bowlingData_split[9].split(","));
                        Collections.addAll(SI_bowlingArr_penalty, SI_bowlingData_split[10].split(","));

                        int x = SI_bowlingArr_playerid.indexOf(playerid);
                        if (x > -1)
                        {
                            String[] overs_split = SI_bowlingArr_overs.get(x).split("\\.");
                            int bOvers = Integer.parseInt(overs_split[0])* LimitedExternalActivity.BallsPerOver +
                                    Integer.parseInt(overs_split[1]);
                            balls_bowled+=bOvers;

                            int wickets = Integer.parseInt(SI_bowlingArr_wickets.get(x));
                            wickets_takeen+=wickets;
                            int runs = Integer.parseInt(SI_bowlingArr_runs.get(x));
                            runs_conceded+=runs;

                            String[] best_split = best_bbi.split("/");
                            int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                            int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                            if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                            else if(wickets> mw){best_bbi = wickets+"/"+runs;}
                        }
                    }
                }
            }
            // Recomputes the summary with live matches included. It overrides the completed-loop
            // values whenever the live list is not empty.
            if(i==GroupActivity.live_arr_MatchId.size()-1)
            {
                ArrayList<String> bowler_value = new ArrayList<>();
                ArrayList<String> bowler_header = new ArrayList<>();

                String matchesst = ""+match_played;
                String wicketst = ""+wickets_takeen;

                String[] best_split = best_bbi.split("/");
                int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                if(mw == 0 && mr == 0) best_bbi = "-/-";

                if(balls_bowled > 0) average = ""+df.format((float)runs_conceded* LimitedExternalActivity.BallsPerOver/balls_bowled);
                else average = "-";
            }
        }


        //total player played till yet
        String matchesst = ""+match_played;
        String wicketst = ""+wickets_takeen;
        // Inflated without a parent; the dialog supplies one through setContentView.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);

        CircleImageView image = view.findViewById(R.id.profile_image);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRole = view.findViewById(R.id.tv_role);
        TextView tvHeader1 = view.findViewById(R.id.tv_header1);
        TextView tvValue1 = view.findViewById(R.id.tv_value1);
        TextView tvHeader2 = view.findViewById(R.id.tv_header2);
        TextView tvValue2 = view.findViewById(R.id.tv_value2);
        TextView tvHeader3 = view.findViewById(R.id.tv_header3);
        TextView tvValue3 = view.findViewById(R.id.tv_value3);
        TextView tvHeader4 = view.findViewById(R.id.tv_header4);
        TextView tvValue4 = view.findViewById(R.id.tv_value4);
        TextView buttonfullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tvCareerType = view.findViewById(R.id.tv_career_type);

        // The name is upper-cased for display only; playerid itself is used unchanged for all
        // lookups.
        tvName.setText(GroupActivity.getPlayername(playerid).toUpperCase());
        tvRole.setText(GroupActivity.getPlayerRole(playerid));

        tvCareerType.setText("BOWLING CAREER");
        tvHeader1.setText("Matches  : ");
        tvHeader2.setText("Wkts    : ");
        tvHeader3.setText("BBI            : ");
        tvHeader4.setText("Avg : ");

        tvValue1.setText(matchesst);
        tvValue2.setText(wicketst);
        tvValue3.setText(best_bbi);
        tvValue4.setText(average);


        String imagepath = GroupActivity.getPlayerImage(playerid);

        // try the cached image first, then fall back to loading it with a placeholder
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) { String path = imagepath;
                Picasso.get().load(path).placeholder(R.drawable.default_img).into(image);
            }
        });

        // The button opens the full career screen for the same player and the current group.
        buttonfullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                // Extras are passed under plain string keys, so the receiving screen must use
                // exactly "playerid" and "groupid".
                intent.putExtra("playerid",playerid);
                intent.putExtra("groupid",GroupActivity.grpid);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                getActivity().startActivity(intent);
            }
        });
        // Shown only after every field is filled, so the sheet never appears half-populated. The
        // image may still arrive later through the callback.
        dialog.show();
    }

}
