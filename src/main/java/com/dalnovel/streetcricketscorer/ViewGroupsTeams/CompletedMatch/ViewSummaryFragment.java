/*
 * Fills a completed-match summary screen from the static match state kept in
 * ViewCompletedMatchActivity: both innings' totals, up to two batting rows and two bowling rows
 * per innings, and one or two player-of-the-match cards. onCreateView binds every widget, sets the
 * click handlers that do not depend on data, and then calls showOnScreen once the views exist.
 * showOnScreen runs displayPOM first, then the team headers, then four ranked blocks that all
 * follow one pattern: take rows from GroupActivity.arraySort_DescAsc, fill slot 1 and slot 2, then
 * hide slot 2 if only one row came back. Player rows and cards open ViewPlayerCareerActivity with
 * the player id and GroupActivity.grpid, and the points link goes either to the pro-features
 * screen or to the match points screen.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * showOnScreen writes into every widget field, so it must run only after all the findViewById
 * calls in onCreateView have assigned them; otherwise a setText would hit a null field.
 */
public class ViewSummaryFragment extends Fragment {

    /**
     * Header widgets: team name, "score/wickets" and "(overs ov)" for the side batting first
     * (batf) and the side batting second (bats).
     */
    TextView tv_firstTeam,tv_batf_score,tv_batf_overs,tv_secTeam,tv_bats_score,tv_bats_overs;
    public ViewCompletedMatchActivity actView;
    /**
     * First-innings slots: two batting rows and two bowling rows, each with a name view and a
     * score view.
     */
    TextView tv_FI_batsmen1name,tv_FI_batsmen1score,tv_FI_batsmen2name,tv_FI_batsmen2score,tv_FI_bowler1name,
            tv_FI_bowler1score,tv_FI_bowler2name,tv_FI_bowler2score;
    /**
     * Second-innings slots, laid out the same way as the first-innings ones.
     */
    TextView tv_SI_batsmen1name,tv_SI_batsmen1score,tv_SI_batsmen2name,tv_SI_batsmen2score,tv_SI_bowler1name,
            tv_SI_bowler1score,tv_SI_bowler2name,tv_SI_bowler2score;
    /**
     * Row containers; in each innings 1 and 2 are the batting rows and 3 and 4 the bowling rows,
     * and they are what gets hidden or made clickable.
     */
    RelativeLayout RL_FI_1,RL_FI_2,RL_FI_3,RL_FI_4,RL_SI_1,RL_SI_2,RL_SI_3,RL_SI_4;

    /**
     * Separator lines paired by number with the RL_FI_n and RL_SI_n rows, hidden together with
     * them.
     */
    View FI_viewLine1,FI_viewLine2,FI_viewLine3,FI_viewLine4,SI_viewLine1,SI_viewLine2,SI_viewLine3,SI_viewLine4;
    CircleImageView pom_ImageView1, pom_ImageView2;
    TextView tv_POM1,tv_POM_team1,tv_POM2,tv_POM_team2,tv_no_POM;
    RelativeLayout RL_POM_1,RL_POM_2;
    /**
     * Player-of-the-match ids; "-" means no player, and displayPOM resets both to it before
     * parsing so an earlier call leaves nothing behind.
     */
    String POM1="-",POM2="-";

    View view_devider;
    LinearLayout LL_viewPoints;
    /**
     * Set by showOnScreen; every click handler reads navAct.grpid when the click happens, so it
     * sees the instance set there.
     */
    GroupActivity navAct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_view_summary, container, false);
        actView=new ViewCompletedMatchActivity();

        tv_firstTeam=view.findViewById(R.id.tv_firstTeam);
        tv_batf_score=view.findViewById(R.id.tv_batf_score);
        tv_batf_overs=view.findViewById(R.id.tv_batf_overs);
        tv_FI_batsmen1name=view.findViewById(R.id.tv_FI_batsmen1name);
        tv_FI_batsmen1score=view.findViewById(R.id.tv_FI_batsmen1score);
        tv_FI_batsmen2name=view.findViewById(R.id.tv_FI_batsmen2name);
        tv_FI_batsmen2score=view.findViewById(R.id.tv_FI_batsmen2score);
        tv_FI_bowler1name=view.findViewById(R.id.tv_FI_bowler1name);
        tv_FI_bowler1score=view.findViewById(R.id.tv_FI_bowler1score);
        tv_FI_bowler2name=view.findViewById(R.id.tv_FI_bowler2name);
        tv_FI_bowler2score=view.findViewById(R.id.tv_FI_bowler2score);

        tv_secTeam=view.findViewById(R.id.tv_secTeam);
        tv_bats_score=view.findViewById(R.id.tv_bats_score);
        tv_bats_overs=view.findViewById(R.id.tv_bats_overs);
        tv_SI_batsmen1name=view.findViewById(R.id.tv_SI_batsmen1name);
        tv_SI_batsmen1score=view.findViewById(R.id.tv_SI_batsmen1score);
        tv_SI_batsmen2name=view.findViewById(R.id.tv_SI_batsmen2name);
        tv_SI_batsmen2score=view.findViewById(R.id.tv_SI_batsmen2score);
        tv_SI_bowler1name=view.findViewById(R.id.tv_SI_bowler1name);
        tv_SI_bowler1score=view.findViewById(R.id.tv_SI_bowler1score);
        tv_SI_bowler2name=view.findViewById(R.id.tv_SI_bowler2name);
        tv_SI_bowler2score=view.findViewById(R.id.tv_SI_bowler2score);

        RL_FI_1 = view.findViewById(R.id.RL_FI_1);
        RL_FI_2 = view.findViewById(R.id.RL_FI_2);
        RL_FI_3 = view.findViewById(R.id.RL_FI_3);
        RL_FI_4 = view.findViewById(R.id.RL_FI_4);
        RL_SI_1 = view.findViewById(R.id.RL_SI_1);
        RL_SI_2 = view.findViewById(R.id.RL_SI_2);
        RL_SI_3 = view.findViewById(R.id.RL_SI_3);
        RL_SI_4 = view.findViewById(R.id.RL_SI_4);

        FI_viewLine1 = view.findViewById(R.id.FI_viewLine1);
        FI_viewLine2 = view.findViewById(R.id.FI_viewLine2);
        FI_viewLine3 = view.findViewById(R.id.FI_viewLine3);
        FI_viewLine4 = view.findViewById(R.id.FI_viewLine4);
        SI_viewLine1 = view.findViewById(R.id.SI_viewLine1);
        SI_viewLine2 = view.findViewById(R.id.SI_viewLine2);
        SI_viewLine3 = view.findViewById(R.id.SI_viewLine3);
        SI_viewLine4 = view.findViewById(R.id.SI_viewLine4);

        pom_ImageView1=view.findViewById(R.id.profile_image_POM);
        tv_POM1=view.findViewById(R.id.tv_POM);
        tv_POM_team1=view.findViewById(R.id.tv_POM_team);
        view_devider=view.findViewById(R.id.view_devider);
        pom_ImageView2=view.findViewById(R.id.profile_image_POM2);
        tv_POM2=view.findViewById(R.id.tv_POM2);
        tv_POM_team2=view.findViewById(R.id.tv_POM_team2);
        tv_no_POM=view.findViewById(R.id.tv_no_POM);
        RL_POM_1=view.findViewById(R.id.RL_POM);
        RL_POM_2=view.findViewById(R.id.RL_POM2);

        LL_viewPoints=view.findViewById(R.id.LL_viewPlayerPoints);
        // The points link depends on NavigationActivity.subscribtion_state.
        LL_viewPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity nav=new NavigationActivity();
                String state = nav.subscribtion_state;
                // Only the exact value "not purchased" opens ProFeaturesActivity with a slide
                // animation; any other value opens MatchPlayerPointsActivity with callingFrom set
                // to "fromGroup".
                if(state.equals("not purchased")){
                    Intent pro=new Intent(getContext(), ProFeaturesActivity.class);
                    startActivity(pro);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else {
                    Intent mtch = new Intent(getContext(), MatchPlayerPointsActivity.class);
                    mtch.putExtra("callingFrom", "fromGroup");
                    mtch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mtch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mtch);
                }
            }
        });

        // POM1 is read at click time, so the id opened is the one displayPOM parsed most recently.
        RL_POM_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                viewPlayer.putExtra("playerid",POM1);
                viewPlayer.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(viewPlayer);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        RL_POM_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                viewPlayer.putExtra("playerid",POM2);
                viewPlayer.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(viewPlayer);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Runs after every view and static listener above is set up, because it fills the views
        // and adds the per-row listeners.
        showOnScreen();

        return view;
    }


    /**
     * Uses the static innings fields and lists from ViewCompletedMatchActivity to fill the screen;
     * GroupActivity supplies the row ordering, names, images and the group id. displayPOM runs
     * first because it uses navAct, which is assigned on the line before it.
     */
    public void showOnScreen() {

        actView = new ViewCompletedMatchActivity();
        navAct=new GroupActivity();

        displayPOM();

        tv_firstTeam.setText(actView.getFormated_teamname("BatFirst").toUpperCase());
        // For example, FI_score 142 and FI_Wickets 6 show "142/6", and FI_overs 20 shows "(20
        // ov)".
        tv_batf_score.setText(FI_score + "/" + FI_Wickets);
        tv_batf_overs.setText("(" + FI_overs + " ov)");
        tv_secTeam.setText(actView.getFormated_teamname("BatSecond").toUpperCase());
        tv_bats_score.setText(SI_score + "/" + SI_Wickets);
        tv_bats_overs.setText("(" + SI_overs + " ov)");


        // Batting rows for the first innings are filled only when the side batting first is not
        // "External Team"; otherwise both batting rows and their lines are hidden.
        if (!BatFirst.equals("External Team")) {

            // Each row returned here is [runs, balls faced, player id] built from the three
            // parallel lists, and the row order alone decides which player gets slot 1 and which
            // gets slot 2.
            String[][] BatsFI = navAct.arraySort_DescAsc(FI_BatsmenRuns_arrList, FI_BatsmenBallsF_arrList, FI_BattingPID_arrList);
            int FI_b = 1;
            for (String[] arr : BatsFI) {
                // Runs and balls must be integer strings; anything else makes parseInt throw and
                // the rest of the screen is left unfilled.
                int runs = Integer.parseInt(arr[0]);
                int balls = Integer.parseInt(arr[1]);
                String batid = arr[2];
                // The out detail is found by the id's position in the PID list, which needs the
                // lists to line up by index; with a duplicate id, indexOf returns the first match.
                int findex = FI_BattingPID_arrList.indexOf(batid);

                if (FI_b == 1) {
                    tv_FI_batsmen1name.setText(navAct.getPlayername(batid));
                    // With runs 45 and balls 30, "not out" shows "45* (30)" and any other out
                    // detail shows "45 (30)".
                    if (FI_BatsmenOutDetails_arrList.get(findex).equals("not out")) {
                        tv_FI_batsmen1score.setText(runs + "* (" + balls + ")");
                    } else {
                        tv_FI_batsmen1score.setText(runs + " (" + balls + ")");
                    }
                    FI_b++;
                    // The listener holds the loop's own batid, so each row opens the career screen
                    // of the player shown in it.
                    RL_FI_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",batid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else if (FI_b == 2) {
                    tv_FI_batsmen2name.setText(navAct.getPlayername(batid));
                    if (FI_BatsmenOutDetails_arrList.get(findex).equals("not out")) {
                        tv_FI_batsmen2score.setText(runs + "* (" + balls + ")");
                    } else {
                        tv_FI_batsmen2score.setText(runs + " (" + balls + ")");
                    }
                    FI_b++;
                    RL_FI_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",batid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                    // Stops after the second row, so any further batsmen are not shown.
                    break;
                }
            }
            // FI_b is still 2 only when exactly one row came back, so the empty second row and its
            // line are hidden; with no rows FI_b stays 1 and neither row is hidden.
            if (FI_b == 2) {
                RL_FI_2.setVisibility(View.GONE);
                FI_viewLine2.setVisibility(View.GONE);
            }

        } else {
            RL_FI_1.setVisibility(View.GONE);
            RL_FI_2.setVisibility(View.GONE);
            FI_viewLine1.setVisibility(View.GONE);
            FI_viewLine2.setVisibility(View.GONE);
        }

        // Bowling rows are [wickets, runs conceded, player id]; the first innings is bowled by the
        // side batting second, so BatSecond decides how they are shown.
        String[][] BowlFI = navAct.arraySort_DescAsc(FI_BowlerWickets_arrList, FI_BowlerRuns_arrList, FI_BowlingPID_arrList);
        int FI_bl = 1;
        for (String[] arr : BowlFI) {
            int wkt = Integer.parseInt(arr[0]);
            int runs = Integer.parseInt(arr[1]);
            String bowid = arr[2];
            int findex = FI_BowlingPID_arrList.indexOf(bowid);
            if (FI_bl == 1) {
                // For an external bowling side the id itself is shown as the name, the score is
                // just "wkt/runs", and the row gets no click handler.
                if (BatSecond.equals("External Team")) {
                    tv_FI_bowler1name.setText(bowid);
                    tv_FI_bowler1score.setText(wkt + "/" + runs);
                } else {
                    tv_FI_bowler1name.setText(navAct.getPlayername(bowid));
                    // For example, 3 wickets for 22 runs with overs "4" shows "3/22 (4 ov)"; overs
                    // are looked up by the bowler's index in FI_BowlingPID_arrList.
                    tv_FI_bowler1score.setText(wkt + "/" + runs + " (" + FI_BowlerOvers_arrList.get(findex) + " ov)");
                    RL_FI_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",bowid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                }
                FI_bl++;
            } else if (FI_bl == 2) {
                if (BatSecond.equals("External Team")) {
                    tv_FI_bowler2name.setText(bowid);
                    tv_FI_bowler2score.setText(wkt + "/" + runs);
                } else {
                    tv_FI_bowler2name.setText(navAct.getPlayername(bowid));
                    tv_FI_bowler2score.setText(wkt + "/" + runs + " (" + FI_BowlerOvers_arrList.get(findex) + " ov)");
                    RL_FI_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",bowid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                }
                FI_bl++;
                // Only the first two bowlers are shown.
                break;
            }
        }
        // A single bowler hides the second bowling row; with no bowlers FI_bl stays 1 and both
        // rows stay in the layout.
        if (FI_bl == 2) {
            RL_FI_4.setVisibility(View.GONE);
            FI_viewLine4.setVisibility(View.GONE);
        }


        // Second-innings batting mirrors the first-innings block, gated on BatSecond this time.
        if (!BatSecond.equals("External Team")) {

            // Rows are [runs, balls faced, player id] from the SI lists; their order fills slot 1,
            // then slot 2.
            String[][] BatsSI = navAct.arraySort_DescAsc(SI_BatsmenRuns_arrList, SI_BatsmenBallsF_arrList, SI_BattingPID_arrList);
            int SI_b = 1;
            for (String[] arr : BatsSI) {
                int runs = Integer.parseInt(arr[0]);
                int balls = Integer.parseInt(arr[1]);
                String batid = arr[2];
                // Out details are looked up by position in SI_BattingPID_arrList, so these lists
                // must line up by index too.
                int findex = SI_BattingPID_arrList.indexOf(batid);
                if (SI_b == 1) {
                    tv_SI_batsmen1name.setText(navAct.getPlayername(batid));
                    if (SI_BatsmenOutDetails_arrList.get(findex).equals("not out")) {
                        tv_SI_batsmen1score.setText(runs + "* (" + balls + ")");
                    } else {
                        tv_SI_batsmen1score.setText(runs + " (" + balls + ")");
                    }
                    SI_b++;
                    RL_SI_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",batid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                } else if (SI_b == 2) {
                    tv_SI_batsmen2name.setText(navAct.getPlayername(batid));
                    if (SI_BatsmenOutDetails_arrList.get(findex).equals("not out")) {
                        tv_SI_batsmen2score.setText(runs + "* (" + balls + ")");
                    } else {
                        tv_SI_batsmen2score.setText(runs + " (" + balls + ")");
                    }
                    SI_b++;
                    RL_SI_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",batid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                    // Any batsmen after the second are not shown.
                    break;
                }
            }
            // Exactly one batsman hides the second row; with none, nothing is hidden.
            if (SI_b == 2) {
                RL_SI_2.setVisibility(View.GONE);
                SI_viewLine2.setVisibility(View.GONE);
            }

        } else {
            RL_SI_1.setVisibility(View.GONE);
            RL_SI_2.setVisibility(View.GONE);
            SI_viewLine1.setVisibility(View.GONE);
            SI_viewLine2.setVisibility(View.GONE);
        }

        // The second innings is bowled by the side batting first, so BatFirst decides the naming
        // and whether rows are clickable.
        String[][] BowlSI = navAct.arraySort_DescAsc(SI_BowlerWickets_arrList, SI_BowlerRuns_arrList, SI_BowlingPID_arrList);
        int SI_bl = 1;
        for (String[] arr : BowlSI) {
            int wkt = Integer.parseInt(arr[0]);
            int runs = Integer.parseInt(arr[1]);
            String bowid = arr[2];
            int findex = SI_BowlingPID_arrList.indexOf(bowid);
            if (SI_bl == 1) {
                // When the side batting first is external, the raw id is shown as the name and no
                // career link is set. The score line is then shown without overs, as in the other
                // external-team rows.
                if (BatFirst.equals("External Team")) {
                    tv_SI_bowler1name.setText(bowid);
                    tv_SI_bowler1score.setText(wkt + "/" + runs);
                } else {
                    tv_SI_bowler1name.setText(navAct.getPlayername(bowid));
                    // Overs come from SI_BowlerOvers_arrList at the bowler's index, for example
                    // "2/18 (4 ov)".
                    tv_SI_bowler1score.setText(wkt + "/" + runs + " (" + SI_BowlerOvers_arrList.get(findex) + " ov)");
                    RL_SI_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",bowid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                }
                SI_bl++;
            } else if (SI_bl == 2) {
                if (BatFirst.equals("External Team")) {
                    tv_SI_bowler2name.setText(bowid);
                    tv_SI_bowler2score.setText(wkt + "/" + runs);
                } else {
                    tv_SI_bowler2name.setText(navAct.getPlayername(bowid));
                    tv_SI_bowler2score.setText(wkt + "/" + runs + " (" + SI_BowlerOvers_arrList.get(findex) + " ov)");
                    RL_SI_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent viewPlayer=new Intent(getActivity(), ViewPlayerCareerActivity.class);
                            viewPlayer.putExtra("playerid",bowid);
                            viewPlayer.putExtra("groupid",navAct.grpid);
                            getActivity().startActivity(viewPlayer);
                            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    });
                }
                SI_bl++;
                // Bowlers after the second are not shown.
                break;
            }
        }
        // A single bowler hides the second bowling row and its line; with no bowlers both stay.
        if (SI_bl == 2) {
            RL_SI_4.setVisibility(View.GONE);
            SI_viewLine4.setVisibility(View.GONE);
        }

    }

    /**
     * Parses POM into up to two ids and either shows one or two player cards, each with name,
     * image and team, or hides the cards and shows a text in their place.
     */
    public void displayPOM() {

        POM1="-";
        POM2="-";

        // POM holds one or two player ids separated by a backtick
        if(!POM.equals("Given to Opposite Team")) {
            // For example, "p1`p2" gives POM1 p1 and POM2 p2, while "p1" gives only POM1; segments
            // after the second are ignored.
            String pom[] = POM.split("`");
            if (pom.length > 1) {
                POM1 = pom[0];
                POM2 = pom[1];
            }else {
                POM1 = pom[0];
            }
        }

        // Both ids are still "-" only when POM was "Given to Opposite Team", so both cards and the
        // divider are hidden.
        if(POM1.equals("-") && POM2.equals("-")) {
            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            view_devider.setVisibility(View.GONE);
            // The text depends only on MatchType: "Internal Match" says none was selected, and any
            // other type says the award went to the opposite team.
            if (MatchType.equals("Internal Match")) {
                tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
                tv_no_POM.setVisibility(View.VISIBLE);
            }else{
                tv_no_POM.setText("'PLAYER OF THE MATCH' given to Opposite team");
                tv_no_POM.setVisibility(View.VISIBLE);
            }
        }else{
            tv_no_POM.setVisibility(View.GONE);
            if(!POM1.equals("-")){
                tv_POM1.setText(navAct.getPlayername(POM1));
                // getPlayerImage returns either "default" or a path Picasso can load.
                final String imagepath = navAct.getPlayerImage(POM1);
                // "default" loads the bundled drawable, so no network or cache lookup happens.
                if(imagepath.equals("default")){
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView1);
                }else {
                    // OFFLINE makes Picasso use only its cache for this first try, so a cached
                    // image shows without going to the network.
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                        // When the cache misses, the image is loaded again without the offline
                        // policy and shows default_img until it arrives.
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView1);
                        }
                    });
                }

                // The team label comes from the first squad that contains the id; FI_squad is
                // checked first, so if both contain it the first team's name is shown, and if
                // neither does the label is blank.
                if(FI_squad.indexOf(POM1)>-1)
                    tv_POM_team1.setText(FI_customTeamname);
                else if(SI_squad.indexOf(POM1)>-1)
                    tv_POM_team1.setText(SI_customTeamname);
                else
                    tv_POM_team1.setText("");
            }
            // With one player of the match, the second card and the divider are hidden, so only
            // the first card remains.
            if(POM2.equals("-")){
                RL_POM_2.setVisibility(View.GONE);
                view_devider.setVisibility(View.GONE);
            }else{
                // The divider is shown only when there is a second card to separate.
                view_devider.setVisibility(View.VISIBLE);
                tv_POM2.setText(navAct.getPlayername(POM2));
                final String imagepath = navAct.getPlayerImage(POM2);
                if(imagepath.equals("default")){
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView2);
                }else {
                    // Same cache-first load as the first card, with a network retry if the cache
                    // misses.
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView2);
                        }
                    });
                }
                // The team label is chosen the same way as for the first card: first-innings
                // squad, then second, else blank.
                if(FI_squad.indexOf(POM2)>-1)
                    tv_POM_team2.setText(FI_customTeamname);
                else if(SI_squad.indexOf(POM2)>-1)
                    tv_POM_team2.setText(SI_customTeamname);
                else
                    tv_POM_team2.setText("");
            }
        }
    }

}
