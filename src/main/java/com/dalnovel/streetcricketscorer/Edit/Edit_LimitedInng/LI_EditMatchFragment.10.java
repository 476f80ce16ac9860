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
 * Fragment that implements CustomAlertRecyclerAdapter.ItemClickListner and builds player career
 * sheets from the static match lists held in GroupActivity.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static GroupActivity grpAct = new GroupActivity();

    // Builds and shows the bowling career bottom sheet for one player,
    // totalling figures from completed and live matches of the current format.
    public void bottomsheetPlayerBowlingCareer(String playerid) {
        String currentformat = LimitedInternalActivity.MatchFormat;
        String cmp_value;
        int matches=0,inns=0,wkts=0;
        String bbi="0/0",sr="",avg="";
        int run2 = 0,ball2 = 0;
        DecimalFormat df2 = new DecimalFormat("#.##");
        df2.setMaximumFractionDigits(2);
        df2.setMinimumFractionDigits(2);

        /**************** COMPLETED MATCHES ************************/
        for(int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {
            ArrayList<String> playerlist = new ArrayList<String>();
            ArrayList<String> player_ov_list = new ArrayList<String>();
            ArrayList<String> player_md_list = new ArrayList<String>();
            ArrayList<String> player_rn_list = new ArrayList<String>();
            ArrayList<String> player_wkt_list = new ArrayList<String>();
            ArrayList<String> player_5_list = new ArrayList<String>();
            ArrayList<String> player_6_list = new ArrayList<String>();
            ArrayList<String> player_7_list = new ArrayList<String>();
            ArrayList<String> player_8_list = new ArrayList<String>();
            ArrayList<String> player_9_list = new ArrayList<String>();

            /*****check format is same as match format********/
            String matchformat = GroupActivity.completed_arr_format.get(i);
            String mtype = GroupActivity.completed_arr_mTypes.get(i);
            String battingTeam1 = GroupActivity.completed_arr_BatFirst.get(i);
            String battingTeam2 = GroupActivity.completed_arr_BatSecond.get(i);
            // The start date must have a space-separated first part with at least three "-"
            // separated fields, or index 2 throws. This runs for every match, including matches of
            // other formats.
            String date = GroupActivity.completed_arr_MatchStartDate.get(i).split(" ")[0];
            String[] date_arr = date.split("-");
            String onlydate = date_arr[2];
            // Matches of other formats add nothing to any total.
            if (currentformat.equals(matchformat)) {

                /*****check match type is external match******/
                if (mtype.equals("External Match")) {
                    ArrayList<String> teamv= new ArrayList<String>();
                    if (battingTeam1.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                    else if(battingTeam2.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                }
                /*****this General match****/
                else {
                    // The first-innings squad is tried first and the second only when the player
                    // is absent from it, so a player listed in both squads counts once.
                    ArrayList<String> teamv= new ArrayList<String>();
                    Collections.addAll(teamv, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                    int flag0 = teamv.indexOf(playerid);
                    if(flag0 > -1) {
                        matches++;
                    }
                    else {
                        teamv.clear();
                        Collections.addAll(teamv, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        int flag1 = teamv.indexOf(playerid);
                        if(flag1 > -1) {
                            matches++;
                        }
                    }
                }

                /********** CALCULATE FIRST INNINGS BOWLING STATS*********************/

                String bowl_FI_data = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // Bowling records are backtick-separated fields, and each field is a comma list
                // aligned by position: 0 player ids, 1 overs, 2 maidens, 3 runs, 4 wickets, and 6
                // to 10 further per-bowler values. Field 5 is not read. All eleven fields must be
                // present, or the indexing below throws.
                String bowl_FI_arr[] = bowl_FI_data.split("`");
                if(bowl_FI_arr.length > 0) {

                    Collections.addAll(playerlist, bowl_FI_arr[0].split(","));
                    Collections.addAll(player_ov_list, bowl_FI_arr[1].split(","));
                    Collections.addAll(player_md_list, bowl_FI_arr[2].split(","));
                    Collections.addAll(player_rn_list, bowl_FI_arr[3].split(","));
                    Collections.addAll(player_wkt_list, bowl_FI_arr[4].split(","));
                    Collections.addAll(player_5_list, bowl_FI_arr[6].split(","));
                    Collections.addAll(player_6_list, bowl_FI_arr[7].split(","));
                    Collections.addAll(player_7_list, bowl_FI_arr[8].split(","));
                    Collections.addAll(player_8_list, bowl_FI_arr[9].split(","));
                    Collections.addAll(player_9_list, bowl_FI_arr[10].split(","));

                    // One index is used for every list, so all lists must keep the same bowler
                    // order. indexOf compares whole strings, so an id with surrounding spaces is
                    // not found and that innings adds nothing.
                    int ind = playerlist.indexOf(playerid);

                    if (ind > -1) {
                        String over = player_ov_list.get(ind);
                        String[] over_arr = over.split("\\.");
                        // Overs are stored as "overs.balls". For example, "3.2" with BallsPerOver
                        // 6 adds 3*6+2 = 20 balls. The entry must contain a dot ("4.0", not "4"),
                        // or over_arr[1] does not exist.
                        ball2 += (Integer.parseInt(over_arr[0]) * LimitedInternalActivity.BallsPerOver) + Integer.parseInt(over_arr[1]);
                        int wicket_per_over = Integer.parseInt(player_wkt_list.get(ind));
                        wkts += wicket_per_over;
                        int run_per_over = Integer.parseInt(player_rn_list.get(ind));
                        run2 += run_per_over;
                        cmp_value = bbi;

                        // A "-" on either side of the stored best figures counts as 0, so "-/-"
                        // compares like "0/0".
                        String bbi_arr[] = cmp_value.split("/");
                        int cmp_w = 0, cmp_r = 0;
                        if (!bbi_arr[0].equals("-")) {
                            cmp_w = Integer.parseInt(bbi_arr[0]);
                        }
                        if (!bbi_arr[1].equals("-")) {
                            cmp_r = Integer.parseInt(bbi_arr[1]);
                        }


                        // Best figures rule: more wickets always wins, and with equal wickets
                        // fewer runs wins. For example, best "2/30" is replaced by 2/25 and by
                        // 3/50, but not by 2/31. Starting from "0/0", a wicketless spell never
                        // replaces it, because runs cannot go below 0.
                        if (wicket_per_over == cmp_w) {
                            if (run_per_over < cmp_r) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        } else if (wicket_per_over > cmp_w) {

                            bbi = wicket_per_over + "/" + run_per_over;
                        }

                    }
                }

                /*****SECOND INNINGS BOWLING STATS*************/
                ArrayList<String> s_playerlist = new ArrayList<String>();
                ArrayList<String> s_player_ov_list = new ArrayList<String>();
                ArrayList<String> s_player_md_list = new ArrayList<String>();
                ArrayList<String> s_player_rn_list = new ArrayList<String>();
                ArrayList<String> s_player_wkt_list = new ArrayList<String>();
                ArrayList<String> s_player_5_list = new ArrayList<String>();
                ArrayList<String> s_player_6_list = new ArrayList<String>();
                ArrayList<String> s_player_7_list = new ArrayList<String>();
                ArrayList<String> s_player_8_list = new ArrayList<String>();
                ArrayList<String> s_player_9_list = new ArrayList<String>();
                String bowl_SI_data = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String bowl_SI_Arr[] = bowl_SI_data.split("`");
                if(bowl_SI_Arr.length > 0) {

                    Collections.addAll(s_playerlist, bowl_SI_Arr[0].split(","));
                    Collections.addAll(s_player_ov_list, bowl_SI_Arr[1].split(","));
                    Collections.addAll(s_player_md_list, bowl_SI_Arr[2].split(","));
                    Collections.addAll(s_player_rn_list, bowl_SI_Arr[3].split(","));
                    Collections.addAll(s_player_wkt_list, bowl_SI_Arr[4].split(","));
                    Collections.addAll(s_player_5_list, bowl_SI_Arr[6].split(","));
                    Collections.addAll(s_player_6_list, bowl_SI_Arr[7].split(","));
                    Collections.addAll(s_player_7_list, bowl_SI_Arr[8].split(","));
                    Collections.addAll(s_player_8_list, bowl_SI_Arr[9].split(","));
                    Collections.addAll(s_player_9_list, bowl_SI_Arr[10].split(","));

                    int ind = s_playerlist.indexOf(playerid);

                    if (ind > -1) {
                        String over = s_player_ov_list.get(ind);
                        String[] over_arr = over.split("\\.");

                        ball2 += (Integer.parseInt(over_arr[0])) * LimitedInternalActivity.BallsPerOver + Integer.parseInt(over_arr[1]);
                        int wicket_per_over = Integer.parseInt(s_player_wkt_list.get(ind));
                        wkts += wicket_per_over;
                        int run_per_over = Integer.parseInt(s_player_rn_list.get(ind));
                        run2 += run_per_over;
                        cmp_value = bbi;

                        String bbi_arr[] = cmp_value.split("/");
                        int cmp_w = 0, cmp_r = 0;
                        if (!bbi_arr[0].equals("-")) {
                            cmp_w = Integer.parseInt(bbi_arr[0]);
                        }
                        if (!bbi_arr[1].equals("-")) {
                            cmp_r = Integer.parseInt(bbi_arr[1]);
                        }

                        if (wicket_per_over == cmp_w) {
                            if (run_per_over < cmp_r) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        } else if (wicket_per_over > cmp_w) {
                            bbi = wicket_per_over + "/" + run_per_over;
                        }

                    }
                }
            }
            // This summary runs only on the last iteration and sits outside the format check. It
            // therefore uses the totals from every matching match, even when the final match has
            // another format. Totals are cumulative and the live loop repeats this block, so its
            // result overwrites this one whenever live matches exist.
            if (i == GroupActivity.completed_arr_MatchId.size() - 1) {
                ArrayList<String> run_list = new ArrayList<String>();
                ArrayList<String> ball_list = new ArrayList<String>();
                // Innings equal the match count. A match counts when the player is in a squad,
                // whether or not they bowled in it.
                inns=matches;
                // The wicket total is kept as text in sr and shown under "Wkts".
                sr=""+wkts;
                String bbi_arr[] = bbi.split("/");
                int cmp_w=0,cmp_r=0;
                if(!bbi_arr[0].equals("-")) {
                    cmp_w = Integer.parseInt(bbi_arr[0]);
                }
                if(!bbi_arr[1].equals("-")) {
                    cmp_r = Integer.parseInt(bbi_arr[1]);
                }

                // Figures still at 0/0 after all matches are shown as "-/-".
                if(cmp_w == 0 && cmp_r == 0) {
                    bbi = "-/-";
                }
                if (ball2 > 0) {
                    // Runs conceded per BallsPerOver balls. The float cast avoids integer
                    // division. For example, 45 runs off 40 balls with 6 balls per over gives
                    // 45*6/40 = 6.75. df2 forces two decimals, so 7 shows as "7.00". With no balls
                    // bowled, "-" is shown instead of dividing by zero.
                    avg = "" + df2.format((((float) run2 *LimitedInternalActivity.BallsPerOver)/ball2));
                }
                else {
                    avg = "-";
                }
            }

        }

        /**************** LIVE MATCHES ************************/
        for(int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {
            ArrayList<String> playerlist = new ArrayList<String>();
            ArrayList<String> player_ov_list = new ArrayList<String>();
            ArrayList<String> player_md_list = new ArrayList<String>();
            ArrayList<String> player_rn_list = new ArrayList<String>();
            ArrayList<String> player_wkt_list = new ArrayList<String>();
            ArrayList<String> player_5_list = new ArrayList<String>();
            ArrayList<String> player_6_list = new ArrayList<String>();
            ArrayList<String> player_7_list = new ArrayList<String>();
            ArrayList<String> player_8_list = new ArrayList<String>();
            ArrayList<String> player_9_list = new ArrayList<String>();

            /*****check format is same as match format********/
            String matchformat = GroupActivity.live_arr_format.get(i);
            String mtype = GroupActivity.live_arr_matchTypes.get(i);
            String battingTeam1 = GroupActivity.live_arr_BatFirstId.get(i);
            String battingTeam2 = GroupActivity.live_arr_BatSecondId.get(i);
            String date = GroupActivity.live_arr_MatchStartDate.get(i).split(" ")[0];
            String[] date_arr = date.split("-");
            String onlydate = date_arr[2];
            if (currentformat.equals(matchformat)) {

                /*****check match type is external match******/
                if (mtype.equals("External Match")) {
                    ArrayList<String> teamv= new ArrayList<String>();
                    if (battingTeam1.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.live_arr_SI_squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                    else if(battingTeam2.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.live_arr_FI_squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                }
                /*****this General match****/
                else {
                    ArrayList<String> teamv= new ArrayList<String>();
                    Collections.addAll(teamv, GroupActivity.live_arr_FI_squad.get(i).split(","));
                    int flag0 = teamv.indexOf(playerid);
                    if(flag0 > -1) {
                        matches++;
                    }
                    else {
                        teamv.clear();
                        Collections.addAll(teamv, GroupActivity.live_arr_SI_squad.get(i).split(","));
                        int flag1 = teamv.indexOf(playerid);
                        if(flag1 > -1) {
                            matches++;
                        }
                    }
                }

                /********** CALCULATE FIRST INNINGS BOWLING STATS*********************/

                String bowl_FI_data = GroupActivity.live_FI_bowlingArr_data.get(i);

                // Live innings that have not started hold an empty record. They are skipped here
                // so the field indexing below is not attempted.
                if(!bowl_FI_data.equals("")) {
                    String bowl_FI_arr[] = bowl_FI_data.split("`");
                    if(bowl_FI_arr.length > 0) {

                        Collections.addAll(playerlist, bowl_FI_arr[0].split(","));
                        Collections.addAll(player_ov_list, bowl_FI_arr[1].split(","));
                        Collections.addAll(player_md_list, bowl_FI_arr[2].split(","));
                        Collections.addAll(player_rn_list, bowl_FI_arr[3].split(","));
                        Collections.addAll(player_wkt_list, bowl_FI_arr[4].split(","));
                        Collections.addAll(player_5_list, bowl_FI_arr[6].split(","));
                        Collections.addAll(player_6_list, bowl_FI_arr[7].split(","));
                        Collections.addAll(player_7_list, bowl_FI_arr[8].split(","));
                        Collections.addAll(player_8_list, bowl_FI_arr[9].split(","));
                        Collections.addAll(player_9_list, bowl_FI_arr[10].split(","));

                        int ind = playerlist.indexOf(playerid);

                        if (ind > -1) {
                            String over = player_ov_list.get(ind);
                            String[] over_arr = over.split("\\.");
                            ball2 += (Integer.parseInt(over_arr[0]) * LimitedInternalActivity.BallsPerOver) + Integer.parseInt(over_arr[1]);
                            int wicket_per_over = Integer.parseInt(player_wkt_list.get(ind));
                            int run_per_over = Integer.parseInt(player_rn_list.get(ind));
                            run2 += run_per_over;

                            String bbi_arr[] = bbi.split("/");
                            int cmp_w = 0, cmp_r = 0;
                            if (!bbi_arr[0].equals("-")) {
                                cmp_w = Integer.parseInt(bbi_arr[0]);
                            }
                            if (!bbi_arr[1].equals("-")) {
                                cmp_r = Integer.parseInt(bbi_arr[1]);
                            }
                            wkts += wicket_per_over;

                            if (wicket_per_over == cmp_w) {
                                if (run_per_over < cmp_r) {
                                    bbi = wicket_per_over + "/" + run_per_over;
                                }

                            } else if (wicket_per_over > cmp_w) {

                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        }
                    }
                }

                /*****SECOND INNINGS BOWLING STATS, IF DATA AVAILABLE*************/
                ArrayList<String> s_playerlist = new ArrayList<String>();
                ArrayList<String> s_player_ov_list = new ArrayList<String>();
                ArrayList<String> s_player_md_list = new ArrayList<String>();
                ArrayList<String> s_player_rn_list = new ArrayList<String>();
                ArrayList<String> s_player_wkt_list = new ArrayList<String>();
                ArrayList<String> s_player_5_list = new ArrayList<String>();
                ArrayList<String> s_player_6_list = new ArrayList<String>();
                ArrayList<String> s_player_7_list = new ArrayList<String>();
                ArrayList<String> s_player_8_list = new ArrayList<String>();
                ArrayList<String> s_player_9_list = new ArrayList<String>();

                String bowl_SI_data = GroupActivity.live_SI_bowlingArr_data.get(i);
                // Same rule for the second innings, which stays empty until it begins.
                if(!bowl_SI_data.equals("")) {
                    String bowl_SI_Arr[] = bowl_SI_data.split("`");
                    if(bowl_SI_Arr.length > 0) {

                        Collections.addAll(s_playerlist, bowl_SI_Arr[0].split(","));
                        Collections.addAll(s_player_ov_list, bowl_SI_Arr[1].split(","));
                        Collections.addAll(s_player_md_list, bowl_SI_Arr[2].split(","));
                        Collections.addAll(s_player_rn_list, bowl_SI_Arr[3].split(","));
                        Collections.addAll(s_player_wkt_list, bowl_SI_Arr[4].split(","));
                        Collections.addAll(s_player_5_list, bowl_SI_Arr[6].split(","));
                        Collections.addAll(s_player_6_list, bowl_SI_Arr[7].split(","));
                        Collections.addAll(s_player_7_list, bowl_SI_Arr[8].split(","));
                        Collections.addAll(s_player_8_list, bowl_SI_Arr[9].split(","));
                        Collections.addAll(s_player_9_list, bowl_SI_Arr[10].split(","));

                        int ind = s_playerlist.indexOf(playerid);

                        if (ind > -1) {
                            String over = s_player_ov_list.get(ind);
                            String[] over_arr = over.split("\\.");

                            ball2 += (Integer.parseInt(over_arr[0])) * LimitedInternalActivity.BallsPerOver + Integer.parseInt(over_arr[1]);
                            int wicket_per_over = Integer.parseInt(s_player_wkt_list.get(ind));
                            wkts += wicket_per_over;
                            int run_per_over = Integer.parseInt(s_player_rn_list.get(ind));
                            run2 += run_per_over;

                            String bbi_arr[] = bbi.split("/");
                            int cmp_w = 0, cmp_r = 0;
                            if (!bbi_arr[0].equals("-")) {
                                cmp_w = Integer.parseInt(bbi_arr[0]);
                            }
                            if (!bbi_arr[1].equals("-")) {
                                cmp_r = Integer.parseInt(bbi_arr[1]);
                            }

                            if (wicket_per_over == cmp_w) {
                                if (run_per_over < cmp_r) {
                                    bbi = wicket_per_over + "/" + run_per_over;
                                }

                            } else if (wicket_per_over > cmp_w) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        }
                    }
                }
            }
            if (i == GroupActivity.live_arr_MatchId.size() - 1) {
                ArrayList<String> run_list = new ArrayList<String>();
                ArrayList<String> ball_list = new ArrayList<String>();
                inns=matches;
                sr=""+wkts;
                String bbi_arr[] = bbi.split("/");
                int cmp_w=0,cmp_r=0;
                if(!bbi_arr[0].equals("-")) {
                    cmp_w = Integer.parseInt(bbi_arr[0]);
                }
                if(!bbi_arr[1].equals("-")) {
                    cmp_r = Integer.parseInt(bbi_arr[1]);
                }

                if(cmp_w == 0 && cmp_r == 0) {
                    bbi = "-/-";
                }
                if (ball2 > 0) {
                    avg = "" + df2.format((((float) run2 *LimitedInternalActivity.BallsPerOver) / ball2));
                }
                else {
                    avg = "-";
                }


            }


        }




        // When both match lists are empty, the last-iteration blocks never run. These lines still
        // set the shown values, and in that case bbi stays "0/0" and avg stays empty.
        inns=matches;
        sr=""+wkts;
        // getContext() must be non-null, so call this method only while the fragment is attached.
        LayoutInflater inflater2= LayoutInflater.from(getContext()) ;
        View  view = inflater2.inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);

        CircleImageView profile_image = view.findViewById(R.id.profile_image);
        TextView t_name =  view.findViewById(R.id.tv_name);
        TextView t_role =  view.findViewById(R.id.tv_role);
        TextView t_header8 =  view.findViewById(R.id.tv_header1);
        TextView t_value8 =  view.findViewById(R.id.tv_value1);
        TextView t_header9 =  view.findViewById(R.id.tv_header2);
        TextView t_value9 =  view.findViewById(R.id.tv_value2);
        TextView t_header10 =  view.findViewById(R.id.tv_header3);
        TextView t_value10 =  view.findViewById(R.id.tv_value3);
        TextView t_header11 =  view.findViewById(R.id.tv_header4);
        TextView t_value11 =  view.findViewById(R.id.tv_value4);
        TextView fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView career_type = view.findViewById(R.id.tv_career_type);

        String playername = GroupActivity.getPlayername(playerid);
        t_name.setText(playername.toUpperCase());
        t_role.setText(GroupActivity.getPlayerRole(playerid));
        career_type.setText("BOWLING CAREER");
        t_header8.setText("Matches  : ");
        t_header9.setText("Wkts    : ");
        t_header10.setText("BBI            : ");
        t_header11.setText("Avg : ");

        t_value8.setText(inns+"");
        t_value9.setText(sr+"");
        t_value10.setText(bbi);
        t_value11.setText(""+avg);

        final String s = GroupActivity.getPlayerImage(playerid);
        // First try the image from the local cache only. On failure, load it normally with the
        // default picture as placeholder.
        Picasso.get().load(s).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
            @Override public void onSuccess() {
            }
            @Override public void onError(Exception e) {
                Picasso.get().load(s).placeholder(R.drawable.default_img).into(profile_image);
            }
        });


        fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                // The career screen reads the player and group ids from these extras.
                intent.putExtra("playerid", playerid);
                intent.putExtra("groupid", GroupActivity.grpid);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                getActivity().startActivity(intent);

            }
        });

        dialog.show();
    }

}
