package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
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
 * Edit-match screen fragment. It wires the strike change, total edit and player image clicks, and
 * shows a player's batting career summary in a bottom sheet.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    TextView tv_edit_total;
    ImageButton  btn_strikeChange;
    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView;

    public void strikeChange_Clicked(){
        btn_strikeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Strike is swapped before the undo data is saved, so the save sees the swapped
                // state. Both batter panels are refreshed afterwards to show it.
                changeStrike();
                saveUndoData_inDatabase();

                displayStrikerDetails();
                displayNonStrikerDetails();

            }
        });
    }

    public void editTotalScore_Clicked(){
        tv_edit_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the total is handed to the dialog in LIA, with the hosting activity as
                // context.
                LIA.showDialog_EditTotal(getActivity());
            }
        });
    }

    public void playerImageClicked(){
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile dialogs are not opened while the tie state mentions a super over.
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.Striker, LIA.currentInning, getActivity());
                }
            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.Non_Striker, LIA.currentInning, getActivity());
                }
            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.CurrentBowler, LIA.currentInning, getActivity());
                }
            }
        });
    }

    /**
     * Builds a compact batting career for one player from TournamentActivity's static match lists,
     * then shows it in a bottom sheet. Completed matches come first, then live ones. Every list
     * read with index i must be at least as long as its match-id list.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid){

        /************************************   STORE THE STATS IN STRING     **************************/

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // This starts at "0" so the first comparison can parse a number. A player whose only
        // innings are 0 out keeps "0"; a 0 not out turns it into "0 *".
        String highestScore = "0";

        int matches=0;
        int runs=0;
        int inns=0;
        int notouts=0;
        int outs=0;


        /**************************************    COMPLETED MATCHES   ****************************************/
        for(int i=0; i< TournamentActivity.completed_arr_MatchId.size(); i++){

            // These lists are recreated for every match so positions from one scorecard never mix
            // with another.
            ArrayList<String> batterids = new ArrayList<>();
            ArrayList<String> batterruns = new ArrayList<>();
            ArrayList<String> batterballs = new ArrayList<>();
            ArrayList<String> batter4s = new ArrayList<>();
            ArrayList<String> batter6s = new ArrayList<>();
            ArrayList<String> batterstatus = new ArrayList<>();

            String batFirst = TournamentActivity.completed_arr_BatFirstId.get(i);
            String batSecond = TournamentActivity.completed_arr_BatSecondId.get(i);
            String Date = TournamentActivity.completed_arr_MatchStartDate.get(i);
            String date = Date.split(" ")[0];
            // The start date's first space-separated token needs at least three hyphen-separated
            // parts, or this index throws.
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            Collections.addAll(playerSquadList, TournamentActivity.completed_arr_FI_Squad.get(i).split("`"));
            // A match counts once. The second-innings squad is checked only when the player is
            // missing from the first, so appearing in both does not double count.
            if(playerSquadList.indexOf(playerid)>-1){
                matches = matches+1;
            }else{
                playerSquadList.clear();
                Collections.addAll(playerSquadList, TournamentActivity.completed_arr_SI_Squad.get(i).split("`"));
                if(playerSquadList.indexOf(playerid)>-1){
                    matches = matches+1;
                }
            }

            /****    FIRST INNINGS        ****/
            String battingArr=TournamentActivity.completed_arr_FI_BattingData.get(i);
            // Batting data is sections separated by backticks, each a comma list aligned by batter
            // position. Section 0 is the ids, 1 runs, 2 balls, 4 fours, 5 sixes and 6 status.
            // Section 3 is not read. Fewer than seven sections throws here.
            String[] battingTeamArr = battingArr.split("`");
            if(battingTeamArr.length>0){

                // All lists are filled from the same positions, so playerIndex from the id list
                // addresses the matching runs, balls and status.
                Collections.addAll(batterids, battingTeamArr[0].split(","));
                Collections.addAll(batterruns, battingTeamArr[1].split(","));
                Collections.addAll(batterballs, battingTeamArr[2].split(","));
                Collections.addAll(batter4s, battingTeamArr[4].split(","));
                Collections.addAll(batter6s, battingTeamArr[5].split(","));
                Collections.addAll(batterstatus, battingTeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids.indexOf(playerid);
                if(playerIndex>-1){

                    inns = inns+1;
                    String status=batterstatus.get(playerIndex);
                    // Only the exact text "not out" counts as not out. Any other status counts as
                    // a dismissal in the average.
                    if(status.equals("not out")){ notouts = notouts+1; }
                    // Runs and balls must be plain integers, or parseInt throws and the bottom
                    // sheet is never shown.
                    int r=Integer.parseInt(batterruns.get(playerIndex));
                    int b=Integer.parseInt(batterballs.get(playerIndex));
                    runs = runs+r;
                    String[] hs_check = highestScore.split(" ");
                    // The highest score is kept as text: plain runs when the batter was out, runs
                    // followed by " *" when not out. Only the number before the space is compared.
                    // For example, "45" plus a new 45 not out becomes "45 *", while "45 *" plus a
                    // new 45 out stays "45 *". On a tie, the not-out form wins and is never
                    // downgraded.
                    if(r>= Integer.parseInt(hs_check[0])){
                        if(r==Integer.parseInt(hs_check[0])){
                            if(hs_check.length==1) {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                }
                            }
                        }else {
                            if(status.equals("not out")){
                                highestScore=""+r+" *";
                            }else {
                                highestScore=""+r;
                            }
                        }
                    }
                }

            }

            /****    SECOND INNINGS      ****/
            ArrayList<String> batterids2 = new ArrayList<>();
            ArrayList<String> batterruns2 = new ArrayList<>();
            ArrayList<String> batterballs2 = new ArrayList<>();
            ArrayList<String> batter4s2 = new ArrayList<>();
            ArrayList<String> batter6s2 = new ArrayList<>();
            ArrayList<String> batterstatus2 = new ArrayList<>();

            // The second innings follows the same format and highest-score rules as the first.
            String batting2Arr=TournamentActivity.completed_arr_SI_BattingData.get(i);
            String[] batting2TeamArr = batting2Arr.split("`");
            if(batting2TeamArr.length>0){

                Collections.addAll(batterids2, batting2TeamArr[0].split(","));
                Collections.addAll(batterruns2, batting2TeamArr[1].split(","));
                Collections.addAll(batterballs2, batting2TeamArr[2].split(","));
                Collections.addAll(batter4s2, batting2TeamArr[4].split(","));
                Collections.addAll(batter6s2, batting2TeamArr[5].split(","));
                Collections.addAll(batterstatus2, batting2TeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids2.indexOf(playerid);
                if(playerIndex>-1){
                    inns = inns+1;
                    String status=batterstatus2.get(playerIndex);
                    if(status.equals("not out")){ notouts = notouts+1; }
                    int r=Integer.parseInt(batterruns2.get(playerIndex));
                    int b=Integer.parseInt(batterballs2.get(playerIndex));
                    runs = runs+r;
                    String[] hs_check = highestScore.split(" ");
                    if(r>= Integer.parseInt(hs_check[0])){
                        if(r==Integer.parseInt(hs_check[0])){
                            if(hs_check.length==1) {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                }
                            }
                        }else {
                            if(status.equals("not out")){
                                highestScore=""+r+" *";
                            }else {
                                highestScore=""+r;
                            }
                        }
                    }
                }
            }
        }

        /**************************************    LIVE MATCHES   ****************************************/
        for(int i = 0; i< TournamentActivity.live_arr_MatchId.size(); i++){

            ArrayList<String> batterids = new ArrayList<>();
            ArrayList<String> batterruns = new ArrayList<>();
            ArrayList<String> batterballs = new ArrayList<>();
            ArrayList<String> batter4s = new ArrayList<>();
            ArrayList<String> batter6s = new ArrayList<>();
            ArrayList<String> batterstatus = new ArrayList<>();

            String batFirst = TournamentActivity.live_arr_BatFirstId.get(i);
            String batSecond = TournamentActivity.live_arr_BatSecondId.get(i);
            String Date = TournamentActivity.live_arr_MatchStartDate.get(i);
            String date = Date.split(" ")[0];
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            // Live matches use each team's current playing eleven for the current season instead
            // of a stored squad.
            Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batFirst, LIA.curSeason).split("`"));
            if(playerSquadList.indexOf(playerid)>-1){
                matches = matches+1;
            }else{
                playerSquadList.clear();
                Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batSecond, LIA.curSeason).split("`"));
                if(playerSquadList.indexOf(playerid)>-1){
                    matches = matches+1;
                }
            }

            /****    FIRST INNINGS        ****/
            String battingArr=TournamentActivity.live_FI_battingArr_data.get(i);

            // An empty string means this innings has no batting data yet, so parsing is skipped
            // for it.
            if(!battingArr.equals("")) {
                String[] battingTeamArr = battingArr.split("`");

                if (battingTeamArr.length > 0) {
                    Collections.addAll(batterids, battingTeamArr[0].split(","));
                    Collections.addAll(batterruns, battingTeamArr[1].split(","));
                    Collections.addAll(batterballs, battingTeamArr[2].split(","));
                    Collections.addAll(batter4s, battingTeamArr[4].split(","));
                    Collections.addAll(batter6s, battingTeamArr[5].split(","));
                    Collections.addAll(batterstatus, battingTeamArr[6].split(","));


                    /******   CAREER STATS OF CURRENT PLAYER   *********/

                    int playerIndex = batterids.indexOf(playerid);
                    if (playerIndex > -1) {

                        inns = inns + 1;
                        String status = batterstatus.get(playerIndex);
                        if (status.equals("not out")) {
                            notouts = notouts + 1;
                        }
                        int r = Integer.parseInt(batterruns.get(playerIndex));
                        int b = Integer.parseInt(batterballs.get(playerIndex));
                        runs = runs + r;
                        String[] hs_check = highestScore.split(" ");
                        if (r >= Integer.parseInt(hs_check[0])) {
                            if (r == Integer.parseInt(hs_check[0])) {
                                if (hs_check.length == 1) {
                                    if (status.equals("not out")) {
                                        highestScore = "" + r + " *";
                                    }
                                }
                            } else {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                } else {
                                    highestScore = "" + r;
                                }
                            }
                        }
                    }
                }
            }

            /****    SECOND INNINGS      ****/
            ArrayList<String> batterids2 = new ArrayList<>();
            ArrayList<String> batterruns2 = new ArrayList<>();
            ArrayList<String> batterballs2 = new ArrayList<>();
            ArrayList<String> batter4s2 = new ArrayList<>();
            ArrayList<String> batter6s2 = new ArrayList<>();
            ArrayList<String> batterstatus2 = new ArrayList<>();

            String batting2Arr=TournamentActivity.live_SI_battingArr_data.get(i);
            // Same as the first innings: a live second innings with no data yet is skipped.
            if(!batting2Arr.equals("")) {
                String[] batting2TeamArr = batting2Arr.split("`");

                if (batting2TeamArr.length > 0) {
                    Collections.addAll(batterids2, batting2TeamArr[0].split(","));
                    Collections.addAll(batterruns2, batting2TeamArr[1].split(","));
                    Collections.addAll(batterballs2, batting2TeamArr[2].split(","));
                    Collections.addAll(batter4s2, batting2TeamArr[4].split(","));
                    Collections.addAll(batter6s2, batting2TeamArr[5].split(","));
                    Collections.addAll(batterstatus2, batting2TeamArr[6].split(","));

                    /******   CAREER STATS OF CURRENT PLAYER   *********/

                    int playerIndex = batterids2.indexOf(playerid);
                    if (playerIndex > -1) {
                        inns = inns + 1;
                        String status = batterstatus2.get(playerIndex);
                        if (status.equals("not out")) {
                            notouts = notouts + 1;
                        }
                        int r = Integer.parseInt(batterruns2.get(playerIndex));
                        int b = Integer.parseInt(batterballs2.get(playerIndex));
                        runs = runs + r;
                        String[] hs_check = highestScore.split(" ");
                        if (r >= Integer.parseInt(hs_check[0])) {
                            if (r == Integer.parseInt(hs_check[0])) {
                                if (hs_check.length == 1) {
                                    if (status.equals("not out")) {
                                        highestScore = "" + r + " *";
                                    }
                                }
                            } else {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                } else {
                                    highestScore = "" + r;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Dismissals are innings minus not-outs. For example, 5 innings with 1 not out gives 4
        // outs.
        outs = inns-notouts;
        String avg="-";
        // The average is shown as "-" when there are no dismissals, avoiding a division by zero.
        // Otherwise it always has two decimals: 130 runs over 4 outs gives "32.50", and 30 over 1
        // gives "30.00".
        if(outs>0){ avg=""+df.format(((float)runs/(float)outs)); }

        String mat=""+matches;
        String run=""+runs;

        /*****    SHOW COMPACT CAREER IN BOTTOM SHEET         *********/

        View bottomView= LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career,null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(bottomView);

        // initialize view objects
        CircleImageView imageView=bottomView.findViewById(R.WideMenuIds.profile_image);
        TextView tv_name=bottomView.findViewById(R.WideMenuIds.tv_name);
        TextView tv_role=bottomView.findViewById(R.WideMenuIds.tv_role);
        TextView tv_stat1=bottomView.findViewById(R.WideMenuIds.tv_header1);
        TextView tv_val1=bottomView.findViewById(R.WideMenuIds.tv_value1);
        TextView tv_stat2=bottomView.findViewById(R.WideMenuIds.tv_header2);
        TextView tv_val2=bottomView.findViewById(R.WideMenuIds.tv_value2);
        TextView tv_stat3=bottomView.findViewById(R.WideMenuIds.tv_header3);
        TextView tv_val3=bottomView.findViewById(R.WideMenuIds.tv_value3);
        TextView tv_stat4=bottomView.findViewById(R.WideMenuIds.tv_header4);
        TextView tv_val4=bottomView.findViewById(R.WideMenuIds.tv_value4);
        TextView btn_completeCareer = bottomView.findViewById(R.WideMenuIds.button_fullcareer);
        TextView tv_career_type = bottomView.findViewById(R.WideMenuIds.tv_career_type);

        // set view data
        String playername = TournamentActivity.getPlayername(playerid);
        tv_name.setText(playername.toUpperCase());

        String role = TournamentActivity.getRolePlayer(playerid);
        tv_role.setText(role);

        tv_career_type.setText("BATTING CAREER");

        tv_stat1.setText("Matches : ");
        tv_stat2.setText("Runs : ");
        tv_stat3.setText("HS : ");
        tv_stat4.setText("Avg : ");

        tv_val1.setText(mat);
        tv_val2.setText(run);
        tv_val3.setText(highestScore);
        tv_val4.setText(avg);

        String imagepath = TournamentActivity.getPlayerImage(playerid);
        // The image is tried from cache only first, so no network is used when a cached copy
        // exists. The error callback falls back to a normal load with a default placeholder.
        Picasso.get()
                .load(imagepath)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //try again online if cache failed
                        Picasso.get()
                                .load(imagepath)
                                .placeholder(R.drawable.default_img)
                                .into(imageView);
                    }
                });

        // full career button click listener
        btn_completeCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show full career in new activity...
                Intent next = new Intent(getContext(), ViewTourPlayerCareerActivity.class);
                // The career activity receives the player id and a fixed caller tag under these
                // keys.
                next.putExtra("playerid",playerid);
                next.putExtra("callingFrom","ViewPlayerCareerActivity");
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                getActivity().startActivity(next);
            }
        });

        bottomSheetDialog.show();

    }

}
