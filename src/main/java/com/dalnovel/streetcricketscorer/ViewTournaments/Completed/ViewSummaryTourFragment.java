/*
 * Shows the summary of a completed tournament match: both innings totals, the top two batsmen and
 * top two bowlers of each innings, and up to two players of the match. onCreateView binds every
 * widget and sets the tap handlers, then calls showOnScreen, which runs getPOM first and then
 * fills the four ranking sections; both write to the views, so they need the widgets already
 * bound. Match figures are read from fields of actView, while names, pictures, team names and the
 * subscription check come from trAct. Tapping a player row opens that player's career screen with
 * the id in the "playerid" extra, and the points row is gated on the subscription state.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Completed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.MatchPlayerPointsActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds only view references and two player ids; each onCreateView rebinds every view and redraws
 * all text from actView and trAct.
 */
public class ViewSummaryTourFragment extends Fragment {

    //Variables
    TextView tv_firstTeam,tv_secTeam;
    /**
     * Total and overs labels: the "batf" pair is filled with the first innings, the "bats" pair
     * with the second innings.
     */
    TextView tv_batf_score,tv_batf_overs;
    TextView tv_bats_score,tv_bats_overs;
    /**
     * Name and score labels for the top two batsmen and top two bowlers; FI fields are filled from
     * first-innings lists, SI fields from second-innings lists.
     */
    TextView tv_FI_batsmen1name,tv_FI_batsmen1score;
    TextView tv_FI_batsmen2name,tv_FI_batsmen2score;
    TextView tv_SI_batsmen1name,tv_SI_batsmen1score;
    TextView tv_SI_batsmen2name,tv_SI_batsmen2score;
    TextView tv_FI_bowler1name,tv_FI_bowler1score;
    TextView tv_FI_bowler2name,tv_FI_bowler2score;
    TextView tv_SI_bowler1name,tv_SI_bowler1score;
    TextView tv_SI_bowler2name,tv_SI_bowler2score;
    /**
     * Separator between the two player-of-the-match rows, made visible only when a second player
     * exists.
     */
    View view_devider;

    /**
     * Tappable rows per innings: slots 1 and 2 show the top two batsmen, slots 3 and 4 the top two
     * bowlers; slots 2 and 4 are hidden when the sorted list has only one entry.
     */
    RelativeLayout RL_FI_1,RL_FI_2,RL_SI_1,RL_SI_2;
    RelativeLayout RL_FI_3,RL_FI_4,RL_SI_3,RL_SI_4;

    View FI_viewLine1,FI_viewLine2,SI_viewLine1,SI_viewLine2;
    View FI_viewLine3,FI_viewLine4,SI_viewLine3,SI_viewLine4;

    CircleImageView pom_ImageView1,pom_ImageView2;
    TextView tv_POM1,tv_POM2,tv_POM_team1,tv_POM_team2,tv_no_POM;
    RelativeLayout RL_POM_1,RL_POM_2;
    LinearLayout LL_viewPoints;
    /**
     * Ids of the players of the match, where "-" means that slot is empty. The row listeners read
     * these fields at tap time, so they get whatever getPOM last wrote.
     */
    String POM1 = "-",POM2 = "-";

    /**
     * Supplies every match figure read here (team ids, totals, per-player lists, squads, the
     * player-of-the-match string) and the sorting helper arraySort_DescAsc.
     */
    public ViewTourCompletedMatchActivity actView = new ViewTourCompletedMatchActivity();
    /**
     * Supplies team and player names by id, player image paths and the subscription check.
     */
    TournamentActivity trAct = new TournamentActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_view_summary, container, false);

        //setup UI components
        tv_firstTeam = (TextView)rootView.findViewById(R.id.tv_firstTeam);

        tv_batf_score = (TextView)rootView.findViewById(R.id.tv_batf_score);
        tv_batf_overs = (TextView)rootView.findViewById(R.id.tv_batf_overs);

        tv_FI_batsmen1name = (TextView)rootView.findViewById(R.id.tv_FI_batsmen1name);
        tv_FI_batsmen1score = (TextView)rootView.findViewById(R.id.tv_FI_batsmen1score);
        tv_FI_batsmen2name = (TextView)rootView.findViewById(R.id.tv_FI_batsmen2name);
        tv_FI_batsmen2score = (TextView)rootView.findViewById(R.id.tv_FI_batsmen2score);

        tv_FI_bowler1name = (TextView)rootView.findViewById(R.id.tv_FI_bowler1name);
        tv_FI_bowler1score = (TextView)rootView.findViewById(R.id.tv_FI_bowler1score);
        tv_FI_bowler2name = (TextView)rootView.findViewById(R.id.tv_FI_bowler2name);
        tv_FI_bowler2score = (TextView)rootView.findViewById(R.id.tv_FI_bowler2score);

        tv_secTeam = (TextView)rootView.findViewById(R.id.tv_secTeam);

        tv_bats_score = (TextView)rootView.findViewById(R.id.tv_bats_score);
        tv_bats_overs = (TextView)rootView.findViewById(R.id.tv_bats_overs);

        tv_SI_batsmen1name = (TextView)rootView.findViewById(R.id.tv_SI_batsmen1name);
        tv_SI_batsmen1score = (TextView)rootView.findViewById(R.id.tv_SI_batsmen1score);
        tv_SI_batsmen2name = (TextView)rootView.findViewById(R.id.tv_SI_batsmen2name);
        tv_SI_batsmen2score = (TextView)rootView.findViewById(R.id.tv_SI_batsmen2score);

        tv_SI_bowler1name = (TextView) rootView.findViewById(R.id.tv_SI_bowler1name);
        tv_SI_bowler1score = (TextView)rootView.findViewById(R.id.tv_SI_bowler1score);
        tv_SI_bowler2name = (TextView)rootView.findViewById(R.id.tv_SI_bowler2name);
        tv_SI_bowler2score = (TextView)rootView.findViewById(R.id.tv_SI_bowler2score);

        RL_FI_1 = (RelativeLayout)rootView.findViewById(R.id.RL_FI_1);
        RL_FI_2 = (RelativeLayout)rootView.findViewById(R.id.RL_FI_2);
        RL_FI_3 = (RelativeLayout)rootView.findViewById(R.id.RL_FI_3);
        RL_FI_4 = (RelativeLayout)rootView.findViewById(R.id.RL_FI_4);
        RL_SI_1 = (RelativeLayout)rootView.findViewById(R.id.RL_SI_1);
        RL_SI_2 = (RelativeLayout)rootView.findViewById(R.id.RL_SI_2);
        RL_SI_3 = (RelativeLayout)rootView.findViewById(R.id.RL_SI_3);
        RL_SI_4 = (RelativeLayout)rootView.findViewById(R.id.RL_SI_4);

        FI_viewLine1 = rootView.findViewById(R.id.FI_viewLine1);
        FI_viewLine2 = rootView.findViewById(R.id.FI_viewLine2);
        FI_viewLine3 = rootView.findViewById(R.id.FI_viewLine3);
        FI_viewLine4 = rootView.findViewById(R.id.FI_viewLine4);
        SI_viewLine1 = rootView.findViewById(R.id.SI_viewLine1);
        SI_viewLine2 = rootView.findViewById(R.id.SI_viewLine2);
        SI_viewLine3 = rootView.findViewById(R.id.SI_viewLine3);
        SI_viewLine4 = rootView.findViewById(R.id.SI_viewLine4);

        // Widgets of the two player-of-the-match rows; ids without a trailing 2 belong to the
        // first row.
        pom_ImageView1 = (CircleImageView) rootView.findViewById(R.id.profile_image_POM);
        tv_POM1 = (TextView)rootView.findViewById(R.id.tv_POM);
        tv_POM_team1 = (TextView)rootView.findViewById(R.id.tv_POM_team);
        view_devider = rootView.findViewById(R.id.view_devider);
        pom_ImageView2 = (CircleImageView) rootView.findViewById(R.id.profile_image_POM2);
        tv_POM2 = (TextView)rootView.findViewById(R.id.tv_POM2);
        tv_POM_team2 = (TextView)rootView.findViewById(R.id.tv_POM_team2);

        // Message label shown only when neither player of the match is set.
        tv_no_POM = (TextView)rootView.findViewById(R.id.tv_no_POM);

        RL_POM_1 = (RelativeLayout)rootView.findViewById(R.id.RL_POM);
        RL_POM_2 = (RelativeLayout)rootView.findViewById(R.id.RL_POM2);

        // Row leading to the player points screen; where it leads depends on the subscription
        // check at tap time.
        LL_viewPoints = (LinearLayout)rootView.findViewById(R.id.LL_viewPlayerPoints);
        LL_viewPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //checking User's current premium subscription state
                boolean fakeUserStatus = trAct.checkUser_premiumSubState();

                // Without a subscription (checkUser_premiumSubState false) the user is sent to
                // ProFeaturesActivity instead of the player points screen.
                if(!fakeUserStatus){
                    //display view to purchase premium ads free
                    Intent iPro = new Intent(getContext(), ProFeaturesActivity.class);
                    startActivity(iPro);
                    // The slide animation is applied only on the ProFeatures path; the points
                    // screen opens without it.
                    getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
                else{
                    //display player points
                    Intent iPoints = new Intent(getContext(),MatchPlayerPointsActivity.class);
                    // Marks the caller with callingFrom set to "fromTournament" for the points
                    // screen to read; both flags are added before launch.
                    iPoints.putExtra("callingFrom","fromTournament");
                    iPoints.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    iPoints.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(iPoints);
                }
            }
        });

        //clicking the POM view to view career
        RL_POM_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //viewing POM player's career
                Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                // POM1 is read when the row is tapped, not when this listener is set, so it
                // carries the id that getPOM writes later during showOnScreen.
                iCareer.putExtra("playerid",POM1);
                getActivity().startActivity(iCareer);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });

        //clicking the second POM(if exists) view to view their career
        RL_POM_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //viewing Second POM player's career
                Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                // Same as the first row but with POM2; this row is hidden whenever POM2 is "-", so
                // it can be tapped only when a second player exists.
                iCareer.putExtra("playerid",POM2);
                getActivity().startActivity(iCareer);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

            }
        });
        // Must run after every findViewById call above, since showOnScreen and getPOM set text and
        // visibility on these views.
        showOnScreen();

        return rootView;
    }

    /**
     * Fills the screen in a fixed order: player of the match, both totals, first-innings batsmen,
     * first-innings bowlers, second-innings batsmen, then second-innings bowlers. Each ranking
     * section sorts its lists, fills slot 1 and then slot 2 from the first two rows, and hides
     * slot 2 when only one row exists.
     */
    public void showOnScreen()
    {
        getPOM();
        int counter;

        // Example: a first team with 145 runs for 6 wickets in 20 overs gives "145/6" and "(20
        // ov)"; the team name is looked up by id and upper-cased.
        tv_firstTeam.setText(trAct.getTeamname(actView.BatFirstId).toUpperCase());
        tv_batf_score.setText(actView.FI_score+"/"+actView.FI_Wickets);
        tv_batf_overs.setText("("+actView.FI_overs+" ov)");

        tv_secTeam.setText(trAct.getTeamname(actView.BatSecondId).toUpperCase());
        tv_bats_score.setText(actView.SI_score+"/"+actView.SI_Wickets);
        tv_bats_overs.setText("("+actView.SI_overs+" ov)");

        // counter is the slot the next row fills: 1 before any row, 2 after the first, 3 after the
        // second, when the loop breaks. After the loop a value of 2 means exactly one row was
        // shown; with no rows it stays 1 and neither slot is hidden.
        counter = 1;
        //for Top Batsmen Innings 1 start descending runs, if runs same then order by balls
        String[][] sortedBatRun = actView.arraySort_DescAsc(actView.FI_BatsmenRuns_arrList,actView.FI_BatsmenBallsF_arrList,actView.FI_BattingPID_arrList);

        // Each sorted row is {runs, balls faced, player id} as strings, ordered by runs from high
        // to low with balls deciding ties, as the comment above says; Integer.parseInt throws if
        // either number is not a whole number.
        for(String arr[] : sortedBatRun)
        {
            int runs = Integer.parseInt(arr[0]);
            int balls = Integer.parseInt(arr[1]);
            String batsmanId = arr[2];

            //get index of this in actual arrayList
            final int index = actView.FI_BattingPID_arrList.indexOf(batsmanId);

            // index is the first position of this id in the unsorted list, so the out-detail list
            // must share the order of FI_BattingPID_arrList. An id missing from that list would
            // give -1 and the get call would throw.
            if(counter==1){
                // Example: 45 runs off 30 balls with the out detail "not out" shows "45* (30)";
                // any other detail shows "45 (30)".
                tv_FI_batsmen1name.setText(trAct.getPlayername(batsmanId));
                //check if batsmen is out if out then dont use *
                if(actView.FI_BatsmenOutDetails_arrList.get(index).equals("not out")){
                    //use * for not out
                    tv_FI_batsmen1score.setText(runs+"*"+" ("+balls+")");
                }
                else{
                    //use normal runs field, batsman is out
                    tv_FI_batsmen1score.setText(runs+" ("+balls+")");
                }
                counter++;
                // Copied to a final local so the anonymous listener can capture it; each row's
                // listener opens the career screen for its own player.
                final String finalBatsmanId = batsmanId;
                RL_FI_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBatsmanId);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
            }
            else if(counter==2)
            {
                tv_FI_batsmen2name.setText(trAct.getPlayername(batsmanId));
                //check if batsmen is out if out then dont use *
                if(actView.FI_BatsmenOutDetails_arrList.get(index).equals("not out")){
                    //use * for not out
                    tv_FI_batsmen2score.setText(runs+"*"+" ("+balls+")");
                }
                else{
                    //use normal runs field, batsman is out
                    tv_FI_batsmen2score.setText(runs+" ("+balls+")");
                }
                counter++;

                final String finalBatsmanId = batsmanId;
                RL_FI_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBatsmanId);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
                // Stops after the second batsman, so rows past the top two are never read or
                // parsed.
                break;
            }
        }
        // Example: a one-batsman list leaves counter at 2, so row 2 and its line are removed from
        // the layout.
        if(counter==2)
        {   //means if only 1 is there, so set not visible
            RL_FI_2.setVisibility(View.GONE);
            FI_viewLine2.setVisibility(View.GONE);
        }


        counter = 1;
        //for Top Bowler Innings 1 start descending wicket, if wickets same then order by runs
        String[][] sortedFIBowWickets = actView.arraySort_DescAsc(actView.FI_BowlerWickets_arrList,actView.FI_BowlerRuns_arrList,actView.FI_BowlingPID_arrList);

        // Rows are {wickets, runs conceded, bowler id}, ordered by wickets from high to low with
        // runs deciding ties, as the comment above says.
        for(String arr[] : sortedFIBowWickets)
        {
            int wickets = Integer.parseInt(arr[0]);
            int runs = Integer.parseInt(arr[1]);
            String bowid = arr[2];

            //get index of this in actual arrayList
            final int index = actView.FI_BowlingPID_arrList.indexOf(bowid);

            if(counter==1){
                tv_FI_bowler1name.setText(trAct.getPlayername(bowid));
                // Overs come from FI_BowlerOvers_arrList at the bowler's unsorted index. Example:
                // 3 wickets for 22 runs in "4" overs shows "3/22 (4 ov)".
                tv_FI_bowler1score.setText(wickets+"/"+runs+" ("+actView.FI_BowlerOvers_arrList.get(index)+" ov)");

                final String finalBowid = bowid;
                RL_FI_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBowid);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
                counter++;
            }
            else if(counter==2)
            {
                tv_FI_bowler2name.setText(trAct.getPlayername(bowid));
                tv_FI_bowler2score.setText(wickets+"/"+runs+" ("+actView.FI_BowlerOvers_arrList.get(index)+" ov)");

                final String finalBowid = bowid;
                RL_FI_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBowid);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
                counter++;
                break;
            }
        }

        // Same rule as for the batsmen: one bowler in the list hides row 4 and its line.
        if(counter==2)
        {   //means if only 1 is there, so set not visible
            RL_FI_4.setVisibility(View.GONE);
            FI_viewLine4.setVisibility(View.GONE);
        }


        // Second-innings batsmen follow the same steps as the first innings, using the SI lists
        // and rows RL_SI_1 and RL_SI_2.
        counter = 1;
        //for Top Batsmen Innings 2
        String[][] sortedBatRunSecInngs = actView.arraySort_DescAsc(actView.SI_BatsmenRuns_arrList,actView.SI_BatsmenBallsF_arrList,actView.SI_BattingPID_arrList);

        for(String arr[] : sortedBatRunSecInngs)
        {
            int runs = Integer.parseInt(arr[0]);
            int balls = Integer.parseInt(arr[1]);
            String batsmanId = arr[2];
            //get index of this in actual arrayList
            final int index = actView.SI_BattingPID_arrList.indexOf(batsmanId);

            if(counter==1){
                tv_SI_batsmen1name.setText(trAct.getPlayername(batsmanId));
                //check if batsmen is out if out then dont use *
                if(actView.SI_BatsmenOutDetails_arrList.get(index).equals("not out")){
                    //use * for not out
                    tv_SI_batsmen1score.setText(runs+"*"+" ("+balls+")");
                }
                else{
                    //use normal runs field, batsman is out
                    tv_SI_batsmen1score.setText(runs+" ("+balls+")");
                }
                counter++;
                final String finalBatsmanId = batsmanId;
                RL_SI_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBatsmanId);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
            }
            else if(counter==2)
            {
                tv_SI_batsmen2name.setText(trAct.getPlayername(batsmanId));

                //check if batsmen is out if out then dont use *
                if(actView.SI_BatsmenOutDetails_arrList.get(index).equals("not out")){
                    //use * for not out
                    tv_SI_batsmen2score.setText(runs+"*"+" ("+balls+")");
                }
                else{
                    //use normal runs field, batsman is out
                    tv_SI_batsmen2score.setText(runs+" ("+balls+")");
                }
                counter++;

                final String finalBatsmanId = batsmanId;
                RL_SI_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBatsmanId);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });

                break;
            }
        }

        // One second-innings batsman hides row 2 of that innings and its line.
        if(counter==2)
        {   //means if only 1 is there, so set not visible
            RL_SI_2.setVisibility(View.GONE);
            SI_viewLine2.setVisibility(View.GONE);
        }


        // Second-innings bowlers use the same format and tie rule as the first innings, filling
        // rows RL_SI_3 and RL_SI_4.
        counter = 1;
        //for Top Bowler Innings 2
        String[][] sortedSIBowWickets = actView.arraySort_DescAsc(actView.SI_BowlerWickets_arrList,actView.SI_BowlerRuns_arrList,actView.SI_BowlingPID_arrList);

        for(String arr[] : sortedSIBowWickets)
        {
            int wickets = Integer.parseInt(arr[0]);
            int runs = Integer.parseInt(arr[1]);
            String bowid = arr[2];
            //get index of this in actual arrayList
            final int index = actView.SI_BowlingPID_arrList.indexOf(bowid);

            if(counter==1){
                tv_SI_bowler1name.setText(trAct.getPlayername(bowid));

                final String finalBowid = bowid;
                RL_SI_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBowid);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
                // Set after the listener in this slot, which makes no difference; overs come from
                // SI_BowlerOvers_arrList at the unsorted index.
                tv_SI_bowler1score.setText(wickets+"/"+runs+" ("+actView.SI_BowlerOvers_arrList.get(index)+" ov)");
                counter++;
            }
            else if(counter==2)
            {
                tv_SI_bowler2name.setText(trAct.getPlayername(bowid));
                tv_SI_bowler2score.setText(wickets+"/"+runs+" ("+actView.SI_BowlerOvers_arrList.get(index)+" ov)");

                final String finalBowid = bowid;
                RL_SI_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //viewing player's career
                        Intent iCareer = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                        iCareer.putExtra("playerid",finalBowid);
                        getActivity().startActivity(iCareer);
                        getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                });
                counter++;
                break;
            }
        }
        // One second-innings bowler hides row 4 and its line.
        if(counter==2)
        {   //means if only 1 is there, so set not visible
            RL_SI_4.setVisibility(View.GONE);
            SI_viewLine4.setVisibility(View.GONE);
        }
    }

    /**
     * Splits actView.POM, either "-" or one or two ids joined by a backtick, into POM1 and POM2.
     * It then fills the matching rows with name, picture and team, or shows a message when there
     * is none. Both ids are reset to "-" at the start, so a second call cannot keep ids from an
     * earlier one.
     */
    public void getPOM() {
        //get players
        POM1 = "-"; POM2 = "-";
        // When POM is "-", both ids stay "-" and the no-player branch below runs.
        if (!actView.POM.equals("-")) {
            //POM is set get players seperated by "`"
            String[] splitPOM = actView.POM.split("`");
            // Example: "p12`p40" splits into two parts, giving POM1 "p12" and POM2 "p40"; "p12"
            // gives one part, so only POM1 is set. Any third part is ignored.
            if (splitPOM.length > 1) {
                POM1 = splitPOM[0];
                POM2 = splitPOM[1];
            } else {
                POM1 = splitPOM[0];
            }
        }
        //now get names and pictures n display

        //ckecking if no POM has been selected
        if (POM1.equals("-") && POM2.equals("-")) {
            // No player: both rows and the divider are hidden, and a fixed message is shown in
            // their place.
            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            view_devider.setVisibility(View.GONE);
            tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
            tv_no_POM.setVisibility(View.VISIBLE);
        }
        else
        {
            //player of the match exist
            tv_no_POM.setVisibility(View.GONE);
            if (!POM1.equals("-")) {
                // Name comes from trAct by id. The team label is chosen by squad: the
                // first-innings squad is checked first, then the second, and the label is left
                // blank if the player is in neither.
                tv_POM1.setText(trAct.getPlayername(POM1));

                final String imagepath = trAct.getPlayerImage(POM1);
                // "default" marks a player without a stored picture, so the bundled drawable is
                // loaded instead of a path.
                if (imagepath.equals("default")) {
                    //is default image
                    Picasso.get().load(R.drawable.default_img)
                            .into(pom_ImageView1);
                } else {
                    // NetworkPolicy.OFFLINE lets Picasso use only its caches; if that fails,
                    // onError loads the same path again with the network allowed, showing the
                    // default image while it loads. onSuccess has nothing left to do.
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE)
                            .into(pom_ImageView1, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    //try loading online
                                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img)
                                            .into(pom_ImageView1);
                                }
                            });
                }

                //check which innings this player played in
                if(actView.FI_squad.indexOf(POM1) > -1)
                    tv_POM_team1.setText(actView.FI_customTeamname);
                else if(actView.SI_squad.indexOf(POM1) > -1)
                    tv_POM_team1.setText(actView.SI_customTeamname);
                else
                    tv_POM_team1.setText("");



            }
            //check if second POM exists
            if (POM2.equals("-")) {
                // Only one player: row 2 and the divider are hidden, so the first row stands
                // alone.
                RL_POM_2.setVisibility(View.GONE);
                view_devider.setVisibility(View.GONE);
            }
            else{
                //second pom exists
                view_devider.setVisibility(View.VISIBLE);
                // Filled the same way as the first player: name by id, picture from cache and then
                // the network, team by squad membership.
                tv_POM2.setText(trAct.getPlayername(POM2));

                final String imagepath = trAct.getPlayerImage(POM2);
                if (imagepath.equals("default")) {
                    //is default image
                    Picasso.get().load(R.drawable.default_img)
                            .into(pom_ImageView2);
                } else {
                    // Same cache-first fallback as for the first player, targeting the second
                    // image view.
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE)
                            .into(pom_ImageView2, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    //try loading online
                                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img)
                                            .into(pom_ImageView2);
                                }
                            });
                }

                //check which innings this player played in
                if(actView.FI_squad.indexOf(POM2) > -1)
                    tv_POM_team2.setText(actView.FI_customTeamname);
                else if(actView.SI_squad.indexOf(POM2) > -1)
                    tv_POM_team2.setText(actView.SI_customTeamname);
                else
                    tv_POM_team2.setText("");
            }
        }
    }
}
