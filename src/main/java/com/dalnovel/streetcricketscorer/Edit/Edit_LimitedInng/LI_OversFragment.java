/*
 * Builds an over-by-over summary of both innings of a limited-overs match from ball-by-ball
 * commentary lists held as static fields on LimitedInternalActivity, and shows the two innings
 * side by side in a ListView through CustomAdapterOversTab. A database value listener and the
 * pull-to-refresh gesture both run display_TeamScore, fill_Show_FI_OversData and
 * fill_Show_SI_OversData, in that order. The first-innings method clears tempOverNumbers_list and
 * fills the FI_ lists. The second-innings method adds to that same list, fills the SI_ lists, pads
 * each side with "-" rows for overs that only the other innings has, and binds the adapter. The
 * second-innings method therefore depends on the first having just run.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterOversTab;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class LI_OversFragment extends Fragment {

    LimitedInternalActivity LIA;
    GroupActivity navAct;
    /**
     * Over numbers seen in either innings, kept in order of first appearance with no repeats. Only
     * fill_Show_FI_OversData clears it; fill_Show_SI_OversData adds to it and then reads it to pad
     * both sides.
     */
    ArrayList<String> tempOverNumbers_list=new ArrayList<>();
    SwipeRefreshLayout mySwipeRefreshLayout;

    ListView listview;
    /**
     * Kept so onDestroyView can detach exactly this listener from matchDatabase.
     */
    ValueEventListener matchListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_li__overs,container,false);

        LIA=new LimitedInternalActivity();
        navAct=new GroupActivity();

        listview=view.findViewById(R.id.overslistview);
        mySwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        // The go-pro button in the shared layout is hidden on this screen.
        LinearLayout btn_goPro=view.findViewById(R.id.btn_goPro);
        btn_goPro.setVisibility(View.GONE);

        // A manual refresh rebuilds the whole table the same way a database change does. The
        // spinner is stopped at the end of fill_Show_SI_OversData.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        display_TeamScore();

                        fill_Show_FI_OversData();
                        fill_Show_SI_OversData();
                    }
                }
        );

        // The listener is registered on the static matchDatabase reference, and the returned
        // listener is stored. Each data change rebuilds both innings from the static commentary
        // lists rather than from dataSnapshot.
        matchListener=LimitedInternalActivity.matchDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                display_TeamScore();

                fill_Show_FI_OversData();
                fill_Show_SI_OversData();
            }

            // Errors are ignored, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        return view;
    }

    /**
     * Parallel lists for the first innings: index k in each list describes the same over. Over
     * numbers and runs are copied as they are, player columns hold display names joined by " & ",
     * and ball columns hold comma-joined per-ball values.
     */
    ArrayList<String> FI_overNum,FI_overRuns,FI_overBowlers,FI_overBatsmens;
    ArrayList<String> FI_overBalls_BallType,FI_overBalls_comRuns,FI_overBalls_circle;

    /**
     * Reads from the live commentary lists while the first innings is in play, and from the
     * archived FI_ lists once it is over. It groups rows into overs in a first pass, then turns
     * player ids into short names in a second pass. It works on shallow clones of the static
     * lists. Every cloned list is indexed with the same i as comBalls_temp, so each must be at
     * least as long as comBalls_temp.
     */
    public void fill_Show_FI_OversData(){
        tempOverNumbers_list.clear();

        FI_overNum=new ArrayList<>();
        FI_overRuns=new ArrayList<>();
        FI_overBowlers=new ArrayList<>();
        FI_overBatsmens=new ArrayList<>();
        FI_overBalls_BallType=new ArrayList<>();
        FI_overBalls_comRuns=new ArrayList<>();
        FI_overBalls_circle=new ArrayList<>();

        ArrayList<String> overNum=new ArrayList<>();
        ArrayList<String> overRuns=new ArrayList<>();
        ArrayList<String> overBowlers=new ArrayList<>();
        ArrayList<String> overBatsmens=new ArrayList<>();
        ArrayList<String> overBalls_BallType=new ArrayList<>();
        ArrayList<String> overBalls_comRuns=new ArrayList<>();
        ArrayList<String> overBalls_circle=new ArrayList<>();

        ArrayList<String> comBalls_temp=new ArrayList<>();
        ArrayList<String> comBowler_temp=new ArrayList<>();
        ArrayList<String> comStriker_temp=new ArrayList<>();
        ArrayList<String> comRuns_circle_temp=new ArrayList<>();
        ArrayList<String> comRuns_temp=new ArrayList<>();
        ArrayList<String> comBallType_temp=new ArrayList<>();
        ArrayList<String> comStatsComm_temp=new ArrayList<>();

        if(LimitedInternalActivity.currentInning.equals("1st")){
            comBalls_temp=(ArrayList<String>)LimitedInternalActivity.comBalls_arrList.clone();
            comBowler_temp=(ArrayList<String>)LimitedInternalActivity.comBowler_arrList.clone();
            comStriker_temp=(ArrayList<String>)LimitedInternalActivity.comStriker_arrList.clone();
            comRuns_circle_temp=(ArrayList<String>)LimitedInternalActivity.comRuns_circle_arrList.clone();
            comRuns_temp=(ArrayList<String>)LimitedInternalActivity.comRuns_arrList.clone();
            comBallType_temp=(ArrayList<String>)LimitedInternalActivity.comBallType_arrList.clone();
            comStatsComm_temp=(ArrayList<String>)LimitedInternalActivity.comStatsComm_arrList.clone();
        }
        else {
            comBalls_temp=(ArrayList<String>)LimitedInternalActivity.FI_comBalls_arrList.clone();
            comBowler_temp=(ArrayList<String>)LimitedInternalActivity.FI_comBowler_arrList.clone();
            comStriker_temp=(ArrayList<String>)LimitedInternalActivity.FI_comStriker_arrList.clone();
            comRuns_circle_temp=(ArrayList<String>)LimitedInternalActivity.FI_comRuns_circle_arrList.clone();
            comRuns_temp=(ArrayList<String>)LimitedInternalActivity.FI_comRuns_arrList.clone();
            comBallType_temp=(ArrayList<String>)LimitedInternalActivity.FI_comBallType_arrList.clone();
            comStatsComm_temp=(ArrayList<String>)LimitedInternalActivity.FI_comStats_arrList.clone();
        }

        // Per-over buffers collect deliveries until an over-closing row flushes them.
        if(comBalls_temp.size()>0){

            ArrayList<String> tempballs=new ArrayList<>();
            ArrayList<String> tempruns=new ArrayList<>();
            ArrayList<String> tempcircles=new ArrayList<>();
            ArrayList<String> tempStriker=new ArrayList<>();
            ArrayList<String> tempBowler=new ArrayList<>();

            for(int i=0;i<comBalls_temp.size();i++){
                // Rows whose stats comment is "super over" are skipped entirely, so they never
                // reach any buffer.
                if(!comStatsComm_temp.get(i).equals("super over")){

                    // A "-" in the ball column marks a control row rather than a delivery; the
                    // ball type says which kind.
                    if(comBalls_temp.get(i).equals("-")){
                        if(comBallType_temp.get(i).equals("cOver")){

                            // The stats comment of a cOver row is split on "|". Field 0 is the
                            // over number and field 1 is its runs, so "3|12" yields over "3" with
                            // "12" runs. Fewer than two fields would throw here.
                            String[] arrStatsComm=comStatsComm_temp.get(i).split("\\|");
                            String op_overRuns=arrStatsComm[1];

                            overNum.add(arrStatsComm[0]);
                            overRuns.add(op_overRuns);
                            overBatsmens.add(TextUtils.join(",", tempStriker));
                            overBowlers.add(TextUtils.join(",", tempBowler));
                            overBalls_BallType.add(TextUtils.join(",", tempballs));
                            overBalls_comRuns.add(TextUtils.join(",", tempruns));
                            overBalls_circle.add(TextUtils.join(",", tempcircles));

                            // Clearing the buffers after the flush starts the next over empty.
                            // Bowler and striker lists are cleared too, so each over lists only
                            // its own players.
                            tempballs.clear();
                            tempruns.clear();
                            tempcircles.clear();
                            tempStriker.clear();
                            tempBowler.clear();
                        }
                        else if(comBallType_temp.get(i).equals("penalty")){

                            // A penalty goes into the current over's ball buffers but not into the
                            // bowler or striker lists. Its circle label is the first
                            // space-separated token of the runs text plus "P", so "5 runs" gives
                            // "5P".
                            String[] arrRun=comRuns_temp.get(i).split(" ");

                            tempballs.add(comBallType_temp.get(i));
                            tempruns.add(comRuns_temp.get(i));
                            tempcircles.add(arrRun[0]+"P");
                        }
                        else if(comBallType_temp.get(i).equals("matchover")){
                            // Uses the live counters, because the first innings is the one in
                            // play.
                            if(LimitedInternalActivity.currentInning.equals("1st")){
                                // The match can end exactly at the end of an over that already has
                                // a "cOver" row. This check stops that over from being added
                                // twice. If the over was never closed, the partial over is added
                                // under the completed-overs count + 1.
                                if(overNum.indexOf(""+(LimitedInternalActivity.curOversCompleted+(tempballs.size()>0?1:0)))==-1){
                                    overNum.add(""+(LimitedInternalActivity.curOversCompleted+(tempballs.size()>0?1:0)));
                                    overRuns.add(""+LimitedInternalActivity.thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", tempStriker));
                                    overBowlers.add(TextUtils.join(",", tempBowler));
                                    overBalls_BallType.add(TextUtils.join(",", tempballs));
                                    overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                    overBalls_circle.add(TextUtils.join(",", tempcircles));
                                }
                            }
                            else {
                                // In the second innings the first-innings figures come from the
                                // archived FI_OversCompleted and FI_thisOverRuns. With
                                // FI_OversCompleted of 4 and three balls buffered, the over is
                                // "5". With an empty buffer it is "4", which is skipped if a cOver
                                // row already added "4".
                                if(overNum.indexOf(""+(LimitedInternalActivity.FI_OversCompleted+(tempballs.size()>0?1:0)))==-1){
                                    overNum.add(""+(LimitedInternalActivity.FI_OversCompleted+(tempballs.size()>0?1:0)));
                                    overRuns.add(""+LimitedInternalActivity.FI_thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", tempStriker));
                                    overBowlers.add(TextUtils.join(",", tempBowler));
                                    overBalls_BallType.add(TextUtils.join(",", tempballs));
                                    overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                    overBalls_circle.add(TextUtils.join(",", tempcircles));
                                }
                            }
                        }
                    }
                    else {
                        // An ordinary delivery is appended to the current over. Bowler and striker
                        // ids are kept once each, in first-seen order, so a mid-over change of
                        // bowler gives two entries.
                        tempballs.add(comBallType_temp.get(i));
                        tempruns.add(comRuns_temp.get(i));
                        tempcircles.add(comRuns_circle_temp.get(i));

                        if(tempBowler.indexOf(comBowler_temp.get(i))==-1){
                            tempBowler.add(comBowler_temp.get(i));
                        }

                        if(tempStriker.indexOf(comStriker_temp.get(i))==-1){
                            tempStriker.add(comStriker_temp.get(i));
                        }

                        // When the last row is a delivery, the over is still in progress and is
                        // emitted under completed overs + 1 with the running over total. For
                        // example, two completed overs plus four balls gives over "3". Nothing is
                        // emitted here when the last row is a control row.
                        if(i==comBalls_temp.size()-1){
                            if(LimitedInternalActivity.currentInning.equals("1st")){
                                overNum.add(""+(LimitedInternalActivity.curOversCompleted+1));
                                overRuns.add(""+LimitedInternalActivity.thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", tempStriker));
                                overBowlers.add(TextUtils.join(",", tempBowler));
                                overBalls_BallType.add(TextUtils.join(",", tempballs));
                                overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                overBalls_circle.add(TextUtils.join(",", tempcircles));
                            }
                            else {
                                overNum.add(""+(LimitedInternalActivity.FI_OversCompleted+1));
                                overRuns.add(""+LimitedInternalActivity.FI_thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", tempStriker));
                                overBowlers.add(TextUtils.join(",", tempBowler));
                                overBalls_BallType.add(TextUtils.join(",", tempballs));
                                overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                overBalls_circle.add(TextUtils.join(",", tempcircles));
                            }
                        }
                    }
                }
            }
        }

        // The second pass copies over numbers and runs straight across and records each over
        // number in the shared list.
        for (int k = 0; k < overNum.size(); k++) {
            FI_overNum.add(overNum.get(k));
            FI_overRuns.add(overRuns.get(k));
            if(tempOverNumbers_list.indexOf(overNum.get(k))==-1){
                tempOverNumbers_list.add(overNum.get(k));
            }

            // Player ids were comma-joined in the first pass and are split again here. Each id is
            // turned into a name and shortened to 15 characters.
            String[] arrBowlerNames = overBowlers.get(k).split(",");
            String str_BowlerOvers="";
            int j=1;
            for(int i=0;i < arrBowlerNames.length;i++) {

                String playername=GroupActivity.getPlayername(arrBowlerNames[i]);
                String shortName=LimitedInternalActivity.getShortName(playername,15);

                // The counter only decides whether a separator is needed: the first name stands
                // alone and later ones are appended after " & ", giving for example "Ravi & Sam".
                if(j==1){
                    str_BowlerOvers=shortName;
                }
                else {
                    str_BowlerOvers += " & "+shortName;
                }
                j++;
            }
            FI_overBowlers.add(str_BowlerOvers);

            String[] arrBatsmenNames = overBatsmens.get(k).split(",");
            String str_BatsmensOvers="";
            int jj=1;
            for(int i=0;i < arrBatsmenNames.length;i++){

                String playername=GroupActivity.getPlayername(arrBatsmenNames[i]);
                String shortName=LimitedInternalActivity.getShortName(playername,15);

                if(jj==1){
                    str_BatsmensOvers=shortName;
                }
                else {
                    str_BatsmensOvers += " & "+shortName;
                }
                jj++;
            }
            FI_overBatsmens.add(str_BatsmensOvers);


            // Ball-level values stay as comma-joined strings; the adapter receives them unchanged.
            FI_overBalls_BallType.add(overBalls_BallType.get(k));
            FI_overBalls_comRuns.add(overBalls_comRuns.get(k));
            FI_overBalls_circle.add(overBalls_circle.get(k));
        }

    }

    /**
     * Parallel lists for the second innings, laid out the same way as the FI_ lists.
     */
    ArrayList<String> SI_overNum,SI_overRuns,SI_overBowlers,SI_overBatsmens;
    ArrayList<String> SI_overBalls_BallType,SI_overBalls_comRuns,SI_overBalls_circle;

    /**
     * Parses the live commentary the same way as the first-innings method, but only while the
     * second innings is current. Otherwise the working lists stay empty and the SI_ side is made
     * only of "-" padding rows. It then merges over numbers, pads both sides, and binds the
     * adapter, so it must run after fill_Show_FI_OversData in each refresh.
     */
    public void fill_Show_SI_OversData() {
        SI_overNum = new ArrayList<>();
        SI_overRuns = new ArrayList<>();
        SI_overBowlers = new ArrayList<>();
        SI_overBatsmens = new ArrayList<>();
        SI_overBalls_BallType = new ArrayList<>();
        SI_overBalls_comRuns = new ArrayList<>();
        SI_overBalls_circle = new ArrayList<>();

        ArrayList<String> overNum = new ArrayList<>();
        ArrayList<String> overRuns = new ArrayList<>();
        ArrayList<String> overBowlers = new ArrayList<>();
        ArrayList<String> overBatsmens = new ArrayList<>();
        ArrayList<String> overBalls_BallType = new ArrayList<>();
        ArrayList<String> overBalls_comRuns = new ArrayList<>();
        ArrayList<String> overBalls_circle = new ArrayList<>();

        ArrayList<String> comBalls_temp = new ArrayList<>();
        ArrayList<String> comBowler_temp = new ArrayList<>();
        ArrayList<String> comStriker_temp = new ArrayList<>();
        ArrayList<String> comRuns_circle_temp = new ArrayList<>();
        ArrayList<String> comRuns_temp = new ArrayList<>();
        ArrayList<String> comBallType_temp = new ArrayList<>();
        ArrayList<String> comStatsComm_temp = new ArrayList<>();

        // There is no archived second-innings source, because second-innings data exists only
        // while that innings is current.
        if (LimitedInternalActivity.currentInning.equals("2nd")) {
            comBalls_temp = (ArrayList<String>) LimitedInternalActivity.comBalls_arrList.clone();
            comBowler_temp = (ArrayList<String>) LimitedInternalActivity.comBowler_arrList.clone();
            comStriker_temp = (ArrayList<String>) LimitedInternalActivity.comStriker_arrList.clone();
            comRuns_circle_temp = (ArrayList<String>) LimitedInternalActivity.comRuns_circle_arrList.clone();
            comRuns_temp = (ArrayList<String>) LimitedInternalActivity.comRuns_arrList.clone();
            comBallType_temp = (ArrayList<String>) LimitedInternalActivity.comBallType_arrList.clone();
            comStatsComm_temp = (ArrayList<String>) LimitedInternalActivity.comStatsComm_arrList.clone();
        }

        if (comBalls_temp.size() > 0) {

            ArrayList<String> tempballs = new ArrayList<>();
            ArrayList<String> tempruns = new ArrayList<>();
            ArrayList<String> tempcircles = new ArrayList<>();
            ArrayList<String> tempStriker = new ArrayList<>();
            ArrayList<String> tempBowler = new ArrayList<>();

            for (int i = 0; i < comBalls_temp.size(); i++) {
                if (!comStatsComm_temp.get(i).equals("super over")) {

                    if (comBalls_temp.get(i).equals("-")) {
                        if (comBallType_temp.get(i).equals("cOver")) {

                            // Same "overNumber|runs" layout as the first innings: field 0 is the
                            // over and field 1 is its runs.
                            String[] arrStatsComm = comStatsComm_temp.get(i).split("\\|");
                            String op_overRuns = arrStatsComm[1];

                            overNum.add(arrStatsComm[0]);
                            overRuns.add(op_overRuns);
                            overBatsmens.add(TextUtils.join(",", tempStriker));
                            overBowlers.add(TextUtils.join(",", tempBowler));
                            overBalls_BallType.add(TextUtils.join(",", tempballs));
                            overBalls_comRuns.add(TextUtils.join(",", tempruns));
                            overBalls_circle.add(TextUtils.join(",", tempcircles));

                            tempballs.clear();
                            tempruns.clear();
                            tempcircles.clear();
                            tempStriker.clear();
                            tempBowler.clear();
                        } else if (comBallType_temp.get(i).equals("penalty")) {

                            // The penalty label is the first token of the runs text plus "P", as
                            // in the first innings.
                            String[] arrRun = comRuns_temp.get(i).split(" ");

                            tempballs.add(comBallType_temp.get(i));
                            tempruns.add(comRuns_temp.get(i));
                            tempcircles.add(arrRun[0] + "P");
                        } else if (comBallType_temp.get(i).equals("matchover")) {
                            if (LimitedInternalActivity.currentInning.equals("2nd")) {
                                // If the match ended at the close of an over that a cOver row
                                // already recorded, that over number is already present and is not
                                // added again. Otherwise a partial over is added under completed
                                // overs + 1.
                                if (overNum.indexOf("" + (LimitedInternalActivity.curOversCompleted + (tempballs.size() > 0 ? 1 : 0))) == -1) {
                                    overNum.add("" + (LimitedInternalActivity.curOversCompleted + (tempballs.size() > 0 ? 1 : 0)));
                                    overRuns.add("" + LimitedInternalActivity.thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", tempStriker));
                                    overBowlers.add(TextUtils.join(",", tempBowler));
                                    overBalls_BallType.add(TextUtils.join(",", tempballs));
                                    overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                    overBalls_circle.add(TextUtils.join(",", tempcircles));
                                }
                            }
                        }
                    } else {
                        tempballs.add(comBallType_temp.get(i));
                        tempruns.add(comRuns_temp.get(i));
                        tempcircles.add(comRuns_circle_temp.get(i));

                        if (tempBowler.indexOf(comBowler_temp.get(i)) == -1) {
                            tempBowler.add(comBowler_temp.get(i));
                        }

                        if (tempStriker.indexOf(comStriker_temp.get(i)) == -1) {
                            tempStriker.add(comStriker_temp.get(i));
                        }

                        // A trailing delivery means the over is unfinished, so it is shown under
                        // curOversCompleted + 1 with the live thisOverRuns.
                        if (i == comBalls_temp.size() - 1) {
                            if (LimitedInternalActivity.currentInning.equals("2nd")) {
                                overNum.add("" + (LimitedInternalActivity.curOversCompleted + 1));
                                overRuns.add("" + LimitedInternalActivity.thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", tempStriker));
                                overBowlers.add(TextUtils.join(",", tempBowler));
                                overBalls_BallType.add(TextUtils.join(",", tempballs));
                                overBalls_comRuns.add(TextUtils.join(",", tempruns));
                                overBalls_circle.add(TextUtils.join(",", tempcircles));
                            }
                        }
                    }
                }
            }
        }

        // Second-innings over numbers that are not yet in tempOverNumbers_list are appended after
        // the first-innings ones, so the list becomes the union of both innings.
        for (int k = 0; k < overNum.size(); k++) {
            SI_overNum.add(overNum.get(k));
            SI_overRuns.add(overRuns.get(k));
            if (tempOverNumbers_list.indexOf(overNum.get(k)) == -1) {
                tempOverNumbers_list.add(overNum.get(k));
            }

            String[] arrBowlerNames = overBowlers.get(k).split(",");
            String str_BowlerOvers = "";
            int j = 1;
            for (int i = 0; i < arrBowlerNames.length; i++) {

                String playername = GroupActivity.getPlayername(arrBowlerNames[i]);
                String shortName = LimitedInternalActivity.getShortName(playername,15);

                if (j == 1) {
                    str_BowlerOvers = shortName;
                } else {
                    str_BowlerOvers += " & " + shortName;
                }
                j++;
            }
            SI_overBowlers.add(str_BowlerOvers);

            String[] arrBatsmenNames = overBatsmens.get(k).split(",");
            String str_BatsmensOvers = "";
            int jj = 1;
            for (int i = 0; i < arrBatsmenNames.length; i++) {

                String playername = GroupActivity.getPlayername(arrBatsmenNames[i]);
                String shortName = LimitedInternalActivity.getShortName(playername,15);

                if (jj == 1) {
                    str_BatsmensOvers = shortName;
                } else {
                    str_BatsmensOvers += " & " + shortName;
                }
                jj++;
            }
            SI_overBatsmens.add(str_BatsmensOvers);


            SI_overBalls_BallType.add(overBalls_BallType.get(k));
            SI_overBalls_comRuns.add(overBalls_comRuns.get(k));
            SI_overBalls_circle.add(overBalls_circle.get(k));
        }

        // With no overs in either innings, the list is hidden instead of showing an empty adapter.
        if (tempOverNumbers_list.size() > 0) {

            // Every over number in the union gets a row on both sides, filled with "-" where that
            // innings has no such over. The loop runs from the end of the union, so padded rows
            // are appended in descending order. If the first innings has overs 1–5 and the second
            // has 1–2, the SI_ lists end as 1, 2, 5, 4, 3.
            for(int i=tempOverNumbers_list.size()-1;i>=0;i--){

                if (FI_overNum.indexOf(tempOverNumbers_list.get(i)) == -1) {
                    FI_overNum.add(tempOverNumbers_list.get(i));
                    FI_overRuns.add("-");
                    FI_overBowlers.add("-");
                    FI_overBatsmens.add("-");
                    FI_overBalls_BallType.add("-");
                    FI_overBalls_comRuns.add("-");
                    FI_overBalls_circle.add("-");
                }

                if (SI_overNum.indexOf(tempOverNumbers_list.get(i)) == -1) {
                    SI_overNum.add(tempOverNumbers_list.get(i));
                    SI_overRuns.add("-");
                    SI_overBowlers.add("-");
                    SI_overBatsmens.add("-");
                    SI_overBalls_BallType.add("-");
                    SI_overBalls_comRuns.add("-");
                    SI_overBalls_circle.add("-");
                }
            }


            // getActivity() is null once the fragment is detached. A late database callback then
            // skips binding, and the list keeps its previous adapter.
            if (getActivity() != null) {

                CustomAdapterOversTab customAdapterOversTab = new CustomAdapterOversTab(getActivity(), FI_overNum, FI_overRuns,
                        FI_overBowlers, FI_overBatsmens, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle,
                        SI_overNum, SI_overRuns,SI_overBowlers, SI_overBatsmens, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle);
                listview.setAdapter(customAdapterOversTab);
                // Single choice mode lets the list hold one selected row.
                listview.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                listview.setVisibility(View.VISIBLE);
            }
        }
        else {
            listview.setVisibility(View.GONE);
        }
        // Runs in both branches, so a refresh spinner started by the swipe gesture is always
        // stopped here, including when the list is empty.
        mySwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Detaching the listener stops database changes from calling back into this fragment after its
     * views are destroyed. Setting the field to null makes a repeated call do nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(matchListener!=null){
            LimitedInternalActivity.matchDatabase.removeEventListener(matchListener);
            matchListener=null;
        }
    }

    /**
     * The body is empty, so the calls to it from the refresh and database callbacks have no
     * effect.
     */
    public void display_TeamScore() {
    }


    /**
     * doInBackground returns "Done" without other work, and the pre- and post-execute steps add
     * nothing beyond the superclass call.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return "Done";
        }

        @Override
        protected void onPostExecute(String result) {

        }
    }
}
