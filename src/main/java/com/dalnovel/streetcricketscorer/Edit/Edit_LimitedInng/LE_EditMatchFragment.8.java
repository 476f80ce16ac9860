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
 * Fragment that builds a bottom-sheet summary of one player's batting career from the match arrays
 * held statically on GroupActivity.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner  {



    /**
     * Must be assigned before bottomsheetPlayerBattingCareer runs, because the player name, role
     * and group id are read through it.
     */
    public static GroupActivity grpAct;




    /**
     * Totals matches, runs, highest score and average for one player across completed and live
     * matches of the current format, then shows them in a bottom sheet. Every GroupActivity
     * completed_* and live_* list is read at the same index i, so all lists in a set must have the
     * same length as its MatchId list.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid) {

        //only matches of the current format are counted
        String T_matchFormat = LimitedExternalActivity.MatchFormat;
        // Always two decimals: 7 / 3 shows as "2.33" and 10 / 2 as "5.00".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        String Avg = "";

        String result = "-";

        int matches = 0;
        int inngs = 0;
        int notouts = 0;
        int runs = 0;
        // Highest score is kept as text, "45" when out or "45 *" when not out. Only the part
        // before the space is ever parsed, so that format has to be kept.
        String hs = "0";


        // Completed matches. Each match counts toward "matches" at most once, and each of its two
        // innings can add one innings for the player.
        for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {


            ArrayList<String> plrId = new ArrayList<String>();

            ArrayList<String> p_runs = new ArrayList<String>();
            ArrayList<String> p_balls = new ArrayList<String>();
            ArrayList<String> p_role = new ArrayList<String>();
            ArrayList<String> p_fow = new ArrayList<String>();
            ArrayList<String> p_Status = new ArrayList<String>();



            String inngFormat = GroupActivity.completed_arr_format.get(i);
            String type = GroupActivity.completed_arr_mTypes.get(i);
            String bF = GroupActivity.completed_arr_BatFirst.get(i);
            String bS = GroupActivity.completed_arr_BatSecond.get(i);


            String startDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            // The first space-separated part of the start date must split on "-" into at least
            // three pieces, or reading dateResult[2] throws.
            String[] arrOfStr = startDate.split(" ");
            String dateResult[] = arrOfStr[0].split("-");
            String day = dateResult[2];


            // Matches of any other format add nothing, not even to the matches count.
            if (T_matchFormat.equals(inngFormat)) {

                //Match played or not

                if (type.equals("External Match")) {

                    ArrayList<String> squadId = new ArrayList<String>();
                    // In an external match only the group's own side is searched. If the external
                    // team batted first, the group's squad is the second-innings one, and the
                    // reverse. If neither side is "External Team", the match is not counted.
                    if (bF.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(squadId, squad.split(","));

                        int index = squadId.indexOf(playerid);

                        if (index > -1) {
                            matches += 1;
                        }

                    } else {

                        if (bS.equals("External Team")) {
                            String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                            Collections.addAll(squadId, squad.split(","));


                            int index = squadId.indexOf(playerid);

                            if (index > -1) {
                                matches += 1;
                            }

                        }

                    }

                } else {

                    // For a match between two group teams, both squads are searched. The
                    // else-branch means a player found in the first squad is not counted twice.
                    ArrayList<String> squadId = new ArrayList<String>();

                    String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(squadId, squad.split(","));


                    int index = squadId.indexOf(playerid);


                    if (index > -1) {
                        matches += 1;
                    } else {

                        String squad2 = GroupActivity.completed_arr_SI_Squad.get(i);
                        squadId.clear();

                        Collections.addAll(squadId, squad2.split(","));


                        int index2 = squadId.indexOf(playerid);

                        if (index2 > -1) {
                            matches += 1;
                        }


                    }

                }

                //Match Played or not end






                String batsmanString = GroupActivity.completed_arr_FI_BattingData.get(i);
                //extract all batting data

                String[] data_Arr = batsmanString.split("`");

                if (data_Arr.length > 0) {

                    // Batting data is backtick-separated columns, each a comma list in batting
                    // order: 0 ids, 1 runs, 2 balls, 4 role, 5 fall of wicket, 6 status. Column 3
                    // is skipped. The lists are parallel, so a player's values all share one
                    // position, and indexOf returns the player's first entry.
                    Collections.addAll(plrId, data_Arr[0].split(","));
                    Collections.addAll(p_runs, data_Arr[1].split(","));
                    Collections.addAll(p_balls, data_Arr[2].split(","));
                    Collections.addAll(p_role, data_Arr[4].split(","));
                    Collections.addAll(p_fow, data_Arr[5].split(","));
                    Collections.addAll(p_Status, data_Arr[6].split(","));


                    //Adding stats for an inngs


                    int index = plrId.indexOf(playerid);

                    // Innings only count when the player appears in this innings' batting list,
                    // not merely in the squad.
                    if (index > -1) {

                        inngs += 1;

                        // Each "not out" innings is taken off the dismissal count used for the
                        // average.
                        String sts = p_Status.get(index);
                        if (sts.equals("not out")) {
                            notouts += 1;


                        }

                        // The runs and balls entries must be integer text, or parseInt throws and
                        // no sheet is shown.
                        int r = Integer.parseInt(p_runs.get(index));

                        int b = Integer.parseInt(p_balls.get(index));

                        runs += r;


                        //Check HS
                        String[] fargeArray = hs.split(" ");

                        // Only the numeric part before " *" is compared.
                        int currHS = Integer.parseInt(fargeArray[0]);
                        if (r >= currHS) {

                            // On a tie, a plain score is upgraded to the starred form when this
                            // innings was not out. A score already starred is left alone. So "45"
                            // followed by 45 not out becomes "45 *". From the initial "0", a
                            // not-out duck gives "0 *".
                            if (r == currHS) {
                                //Draw Situation

                                if (fargeArray.length == 1) {

                                    if (sts.equals("not out")) {

                                        hs = r + " " + "*";

                                    }

                                }

                            } else {

                                //Score is greater than Current HS
                                if (sts.equals("not out")) {


                                    hs = r + " " + "*";

                                } else {
                                    hs = "" + r;
                                }

                            }

                        }


                    }


                }


                //Check 2nd Inngs



                ArrayList<String> plrId2 = new ArrayList<String>();

                ArrayList<String> p_runs2 = new ArrayList<String>();
                ArrayList<String> p_balls2 = new ArrayList<String>();
                ArrayList<String> p_role2 = new ArrayList<String>();
                ArrayList<String> p_fow2 = new ArrayList<String>();
                ArrayList<String> p_Status2 = new ArrayList<String>();





                // Second innings of the same match, using the same column layout and the same
                // highest-score rules.
                String batsmanString2 = GroupActivity.completed_arr_SI_BattingData.get(i);
                //extract all batting data

                String[] data_Arr2 = batsmanString2.split("`");

                if (data_Arr2.length > 0) {

                    Collections.addAll(plrId2, data_Arr2[0].split(","));
                    Collections.addAll(p_runs2, data_Arr2[1].split(","));
                    Collections.addAll(p_balls2, data_Arr2[2].split(","));
                    Collections.addAll(p_role2, data_Arr2[4].split(","));
                    Collections.addAll(p_fow2, data_Arr2[5].split(","));
                    Collections.addAll(p_Status2, data_Arr2[6].split(","));


                    //Adding stats for 2nd inngs


                    int index2 = plrId2.indexOf(playerid);



                    if (index2 > -1) {

                        inngs += 1;
                        String sts2 = p_Status2.get(index2);

                        if (sts2.equals("not out")) {
                            notouts += 1;


                        }
                        int r2 = Integer.parseInt(p_runs2.get(index2));


                        int b2 = Integer.parseInt(p_balls2.get(index2));

                        runs += r2;


                        //Check HS
                        String[] fargeArray2 = hs.split(" ");
                        int currHS2 = Integer.parseInt(fargeArray2[0]);

                        if (r2 >= currHS2) {

                            if (r2 == currHS2) {
                                //Draw Situation

                                if (fargeArray2.length == 1) {

                                    if (sts2.equals("not out")) {

                                        hs = r2 + " " + "*";

                                    }

                                }

                            } else {

                                //Score is greater than Current HS
                                if (sts2.equals("not out")) {


                                    hs = r2 + " " + "*";

                                } else {
                                    hs = "" + r2;
                                }

                            }

                        }


                    }


                }





            }


        }


        // Live matches are added to the same totals with the same rules, so a match still in
        // progress already counts.
        for (int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {

            ArrayList<String> plrId = new ArrayList<String>();

            ArrayList<String> p_runs = new ArrayList<String>();
            ArrayList<String> p_balls = new ArrayList<String>();
            ArrayList<String> p_role = new ArrayList<String>();
            ArrayList<String> p_fow = new ArrayList<String>();
            ArrayList<String> p_Status = new ArrayList<String>();



            String inngFormat = GroupActivity.live_arr_format.get(i);
            String type = GroupActivity.live_arr_matchTypes.get(i);
            // Live lists hold the batting side ids under different names than the completed lists.
            // The same "External Team" comparison is applied.
            String bF = GroupActivity.live_arr_BatFirstId.get(i);
            String bS = GroupActivity.live_arr_BatSecondId.get(i);


            String startDate = GroupActivity.live_arr_MatchStartDate.get(i);
            String[] arrOfStr = startDate.split(" ");
            String dateResult[] = arrOfStr[0].split("-");
            String day = dateResult[2];


            if (T_matchFormat.equals(inngFormat)) {

                //Match played or not

                if (type.equals("External Match")) {

                    ArrayList<String> squadId = new ArrayList<String>();
                    if (bF.equals("External Team")) {
                        String squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(squadId, squad.split(","));

                        int index = squadId.indexOf(playerid);

                        if (index > -1) {
                            matches += 1;
                        }

                    } else {

                        if (bS.equals("External Team")) {
                            String squad = GroupActivity.live_arr_FI_squad.get(i);
                            Collections.addAll(squadId, squad.split(","));


                            int index = squadId.indexOf(playerid);

                            if (index > -1) {
                                matches += 1;
                            }

                        }

                    }

                } else {

                    ArrayList<String> squadId = new ArrayList<String>();

                    String squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(squadId, squad.split(","));


                    int index = squadId.indexOf(playerid);


                    if (index > -1) {
                        matches += 1;
                    } else {

                        String squad2 = GroupActivity.live_arr_SI_squad.get(i);
                        squadId.clear();

                        Collections.addAll(squadId, squad2.split(","));


                        int index2 = squadId.indexOf(playerid);

                        if (index2 > -1) {
                            matches += 1;
                        }


                    }

                }

                //Match Played or not end



                String batsmanString = GroupActivity.live_FI_battingArr_data.get(i);

                // An empty string means this innings has no batting data yet and is skipped. The
                // squad check above still counts the match.
                if (!batsmanString.equals("")) {
                    //extract all batting data

                    String[] data_Arr = batsmanString.split("`");

                    if (data_Arr.length > 0) {

                        Collections.addAll(plrId, data_Arr[0].split(","));
                        Collections.addAll(p_runs, data_Arr[1].split(","));
                        Collections.addAll(p_balls, data_Arr[2].split(","));
                        Collections.addAll(p_role, data_Arr[4].split(","));
                        Collections.addAll(p_fow, data_Arr[5].split(","));
                        Collections.addAll(p_Status, data_Arr[6].split(","));


                        //Adding stats for an inngs


                        int index = plrId.indexOf(playerid);

                        if (index > -1) {

                            inngs += 1;

                            String sts = p_Status.get(index);
                            if (sts.equals("not out")) {
                                notouts += 1;


                            }

                            int r = Integer.parseInt(p_runs.get(index));

                            int b = Integer.parseInt(p_balls.get(index));

                            runs += r;


                            //Check HS
                            String[] fargeArray = hs.split(" ");

                            int currHS = Integer.parseInt(fargeArray[0]);
                            if (r >= currHS) {

                                if (r == currHS) {
                                    //Draw Situation

                                    if (fargeArray.length == 1) {

                                        if (sts.equals("not out")) {

                                            hs = r + " " + "*";

                                        }

                                    }

                                } else {

                                    //Score is greater than Current HS
                                    if (sts.equals("not out")) {


                                        hs = r + " " + "*";

                                    } else {
                                        hs = "" + r;
                                    }

                                }

                            }


                        }


                    }

                }


                //Check 2nd Inngs



                ArrayList<String> plrId2 = new ArrayList<String>();
                ArrayList<String> p_runs2 = new ArrayList<String>();
                ArrayList<String> p_balls2 = new ArrayList<String>();
                ArrayList<String> p_role2 = new ArrayList<String>();
                ArrayList<String> p_fow2 = new ArrayList<String>();
                ArrayList<String> p_Status2 = new ArrayList<String>();


                String batsmanString2 = GroupActivity.live_SI_battingArr_data.get(i);


                //extract all batting data
                if (!batsmanString2.equals("")) {
                    // Same empty-string skip for a second innings that has not started.
                    String[] data_Arr2 = batsmanString2.split("`");

                    if (data_Arr2.length > 0) {

                        Collections.addAll(plrId2, data_Arr2[0].split(","));
                        Collections.addAll(p_runs2, data_Arr2[1].split(","));
                        Collections.addAll(p_balls2, data_Arr2[2].split(","));
                        Collections.addAll(p_role2, data_Arr2[4].split(","));
                        Collections.addAll(p_fow2, data_Arr2[5].split(","));
                        Collections.addAll(p_Status2, data_Arr2[6].split(","));


                        //Adding stats for 2nd inngs


                        int index2 = plrId2.indexOf(playerid);

                        if (index2 > -1) {

                            inngs += 1;
                            String sts2 = p_Status2.get(index2);

                            if (sts2.equals("not out")) {
                                notouts += 1;


                            }
                            int r2 = Integer.parseInt(p_runs2.get(index2));


                            int b2 = Integer.parseInt(p_balls2.get(index2));

                            runs += r2;


                            //Check HS
                            String[] fargeArray2 = hs.split(" ");
                            int currHS2 = Integer.parseInt(fargeArray2[0]);

                            if (r2 >= currHS2) {

                                if (r2 == currHS2) {
                                    //Draw Situation

                                    if (fargeArray2.length == 1) {

                                        if (sts2.equals("not out")) {

                                            hs = r2 + " " + "*";

                                        }

                                    }

                                } else {

                                    //Score is greater than Current HS
                                    if (sts2.equals("not out")) {


                                        hs = r2 + " " + "*";

                                    } else {
                                        hs = "" + r2;
                                    }

                                }

                            }


                        }


                    }

                }





            }


        }



        //Calculating Average

        int total_dismissals = inngs-notouts;
        // Average is runs divided by dismissals (innings minus not-outs). For example, 120 runs in
        // 5 innings with 2 not out gives 120 / 3 = "40.00". With no dismissals, including no
        // innings at all, it shows "-" to avoid dividing by zero.
        if(total_dismissals>0) {
            float temp = (float) (runs) / total_dismissals;
            Avg = "" + df.format(temp);
        }else{
            //Infinity or Never Dismissed
            Avg = "-";
        }




        result = ""+matches;
        String r = ""+runs;
        String a = Avg;





        //Preparing the Custom Alert
        final View view = LayoutInflater.from(LE_EditMatchFragment.this.getContext()).inflate(R.layout.custom_bottom_career, null);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(LE_EditMatchFragment.this.getContext());
        mBottomSheetDialog.setContentView(view);

        CircleImageView profileImg = view.findViewById(R.id.profile_image);
        TextView tvname = view.findViewById(R.id.tv_name);
        TextView tvrole = view.findViewById(R.id.tv_role);
        TextView tvh1 = view.findViewById(R.id.tv_header1);
        TextView tvv1 = view.findViewById(R.id.tv_value1);
        TextView tvh2 = view.findViewById(R.id.tv_header2);
        TextView tvv2 = view.findViewById(R.id.tv_value2);
        TextView tvh3 = view.findViewById(R.id.tv_header3);
        TextView tvv3 = view.findViewById(R.id.tv_value3);
        TextView tvh4 = view.findViewById(R.id.tv_header4);
        TextView tvv4 = view.findViewById(R.id.tv_value4);
        TextView bt_fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tvcareerType=view.findViewById(R.id.tv_career_type);


        // The name is shown in upper case. Both lookups go through grpAct.
        tvname.setText(grpAct.getPlayername(playerid).toUpperCase());
        tvrole.setText(grpAct.getPlayerRole(playerid));
        tvcareerType.setText("BATTING CAREER");


        tvh1.setText("Matches  : ");
        tvh2.setText("Runs   : ");
        tvh3.setText("HS             :");
        tvh4.setText("Avg      : ");




        tvv1.setText(result);
        tvv2.setText(r);




        tvv3.setText(hs);
        tvv4.setText(a);

        //load the profile pic, trying the offline cache first
        String imagepath = GroupActivity.getPlayerImage(playerid);
        // The NetworkPolicy.OFFLINE request is served only from Picasso's cache. On a cache miss,
        // onError retries normally.
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(profileImg, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

                // Second attempt goes to the network and shows the default image while it loads.
                Picasso.get()
                        .load(imagepath)
                        .placeholder(R.drawable.default_img)

                        .into(profileImg);

            }


        });



        // Opens the full career screen. It receives the player id and the group id under the extra
        // keys "playerid" and "groupid", which the receiving activity reads by those names.
        bt_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LE_EditMatchFragment.this.getContext(),ViewPlayerCareerActivity.class);

                i.putExtra("playerid",playerid);
                i.putExtra("groupid",grpAct.grpid);

                LE_EditMatchFragment.this.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                LE_EditMatchFragment.this.getActivity().startActivity(i);
            }
        });



        mBottomSheetDialog.show();







    }


}
