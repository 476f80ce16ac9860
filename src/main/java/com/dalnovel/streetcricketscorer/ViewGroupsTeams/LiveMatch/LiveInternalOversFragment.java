/*
 * Builds an over-by-over table of a live cricket match for both innings and keeps it in step with
 * the match node in Firebase Realtime Database. The database listener, the swipe-to-refresh
 * gesture and onStart each run the same three steps in the same order. The fill methods never read
 * the snapshot; they rebuild everything from the per-ball lists held on a
 * LiveMatch_InternalActivity instance. fill_Show_FI_OversData must run before
 * fill_Show_SI_OversData, because the first resets tempOverNumbers_list and the second reads it to
 * pad both innings to the same over numbers and then binds the adapter. The subscription state
 * decides whether the table or an upgrade button is shown.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterOversTab;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class LiveInternalOversFragment extends Fragment {
    LiveMatch_InternalActivity liveAct;
    GroupActivity navAct;
    DatabaseReference mGroupsDatabase,matchDatabase;
    ListView listview;
    SwipeRefreshLayout mySwipeRefreshLayout ;

    /**
     * First-innings display rows, one entry per over. Each row appends to all seven lists, so they
     * stay the same length and are paired by index.
     */
    ArrayList<String> FI_overNum,FI_overRuns,FI_overBowlers,FI_overBatsmens,FI_overBalls_BallType,FI_overBalls_comRuns,FI_overBalls_circle;
    /**
     * Second-innings display rows, built the same way as the first-innings lists. After padding
     * they can be lined up by index with the first-innings rows.
     */
    ArrayList<String> SI_overNum,SI_overRuns,SI_overBowlers,SI_overBatsmens,SI_overBalls_BallType,SI_overBalls_comRuns,SI_overBalls_circle;

    /**
     * Union of over numbers seen in either innings, in first-seen order. Only the first-innings
     * fill clears it, and the second-innings fill appends to it and then reads it for padding.
     */
    ArrayList<String> tempOverNumbers_list = new ArrayList<>();
    LinearLayout btn_goPro,LL_list;
    /**
     * Kept in a field so onDestroyView can detach the same instance that was registered.
     */
    ValueEventListener matchListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_li__overs,container,false);
        // Group and match ids, the ball lists, inning counters and name lookups are all read
        // through these two instances rather than through getActivity().
        liveAct = new LiveMatch_InternalActivity();
        navAct = new GroupActivity();
        listview = view.findViewById(R.id.overslistview);
        mySwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        btn_goPro=view.findViewById(R.id.btn_goPro);
        LL_list=view.findViewById(R.id.LL_list);
        // The listener below watches Groups/<GroupId>/LiveMatches/<MatchId>, so any write anywhere
        // under that match triggers a rebuild.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(liveAct.GroupId);
        matchDatabase =mGroupsDatabase.child("LiveMatches").child(liveAct.MatchId);
        // A pull-to-refresh runs the same rebuild as a database change. The spinner is cleared at
        // the end of fill_Show_SI_OversData, so that call must stay last.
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
        // Firebase value listeners fire once when attached and again on every change under the
        // node. The snapshot is not read here; each event only triggers a rebuild from the
        // activity's lists.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                display_TeamScore();
                fill_Show_FI_OversData();
                fill_Show_SI_OversData();


            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Registered while the view exists, and removed again in onDestroyView, so callbacks only
        // rebuild while this view is alive.
        matchDatabase.addValueEventListener(matchListener);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),ProFeaturesActivity.class);
                startActivity(intent);
                // Slide animation for the move to the upgrade screen. getActivity() is used
                // without a null check, which relies on the fragment being attached when the
                // button is tapped.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both fields are set in onCreateView. The checks cover a view that is destroyed before
        // they were assigned.
        if (matchDatabase != null && matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {

        super.onStart();
        // Rebuilding on every start shows the current lists when the fragment returns, without
        // waiting for the next database event.
        display_TeamScore();
        fill_Show_FI_OversData();
        fill_Show_SI_OversData();
        NavigationActivity navigationActivity=new NavigationActivity();
        String subscribtionState= navigationActivity.subscribtion_state;
        // Only the exact string "not purchased" hides the list and shows the upgrade button. Any
        // other value shows the list.
        if (subscribtionState.equals("not purchased")){
            LL_list.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else {
            LL_list.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    public void display_TeamScore(){
    }
    /**
     * Groups the first innings' ball-by-ball entries into per-over rows and turns them into
     * display strings. While the first innings is live, the entries come from the current lists;
     * otherwise they come from the archived FI_ lists.
     */
    public void fill_Show_FI_OversData(){
        // Starting a fresh union here lets the second-innings fill, which runs next, pad both
        // innings against over numbers from this pass only.
        tempOverNumbers_list.clear();
        FI_overNum =new ArrayList<>();
        FI_overRuns =new ArrayList<>();
        FI_overBowlers =new ArrayList<>();
        FI_overBatsmens =new ArrayList<>();
        FI_overBalls_BallType =new ArrayList<>();
        FI_overBalls_comRuns =new ArrayList<>();
        FI_overBalls_circle =new ArrayList<>();

        // Per-over accumulators. Each index is one over, with its bowlers, batsmen, ball types,
        // runs and circle labels stored as comma-joined strings.
        ArrayList<String> overNumbers_list=new ArrayList<>();
        ArrayList<String> overRuns_list=new ArrayList<>();
        ArrayList<String> overBowlers_list=new ArrayList<>();
        ArrayList<String> overBatsmen_list=new ArrayList<>();
        ArrayList<String> overBallTypes_list=new ArrayList<>();
        ArrayList<String> overComRuns_list=new ArrayList<>();
        ArrayList<String> overCircles_list=new ArrayList<>();

        // Entries of the over currently being walked. They are flushed into the per-over lists at
        // an over-end marker, at match end or at the last ball.
        ArrayList<String> curOverBowlers_list=new ArrayList<>();
        ArrayList<String> curOverBatsmen_list=new ArrayList<>();
        ArrayList<String> curOverBallTypes_list=new ArrayList<>();
        ArrayList<String> curOverComRuns_list=new ArrayList<>();
        ArrayList<String> curOverCircles_list=new ArrayList<>();

        ArrayList<String> tempBalls_list =new ArrayList<>();
        ArrayList<String> tempBalls_Bowler_list=new ArrayList<>();
        ArrayList<String> tempBalls_striker_list=new ArrayList<>();
        ArrayList<String> tempBalls_runs_circle_list=new ArrayList<>();
        ArrayList<String> tempBalls_comRuns_list=new ArrayList<>();
        ArrayList<String> tempBalls_BallType_list=new ArrayList<>();
        ArrayList<String> tempBalls_comStats_list=new ArrayList<>();

        // During the first innings the live com* lists hold its balls. Once the second innings has
        // started, the first innings is read from the FI_ copies and the live counters are swapped
        // for FI_OversCompleted and FI_thisOverRuns.
        if(liveAct.currentInning.equals("1st")){
            // Cloning lets the loop walk a fixed copy even if the activity's lists change during
            // the rebuild.
            tempBalls_list =(ArrayList<String>) liveAct.comBalls_arrList.clone();
            tempBalls_Bowler_list =(ArrayList<String>) liveAct.comBowler_arrList.clone();
            tempBalls_striker_list =(ArrayList<String>) liveAct.comStriker_arrList.clone();
            tempBalls_runs_circle_list =(ArrayList<String>) liveAct.comRuns_circle_arrList.clone();
            tempBalls_comRuns_list =(ArrayList<String>) liveAct.comRuns_arrList.clone();
            tempBalls_BallType_list =(ArrayList<String>) liveAct.comBallType_arrList.clone();
            tempBalls_comStats_list =(ArrayList<String>) liveAct.comStatsComm_arrList.clone();
        }
        else{
            tempBalls_list =(ArrayList<String>) liveAct.FI_comBalls_arrList.clone();
            tempBalls_Bowler_list =(ArrayList<String>) liveAct.FI_comBowler_arrList.clone();
            tempBalls_striker_list =(ArrayList<String>) liveAct.FI_comStriker_arrList.clone();
            tempBalls_runs_circle_list =(ArrayList<String>) liveAct.FI_comRuns_circle_arrList.clone();
            tempBalls_comRuns_list =(ArrayList<String>) liveAct.FI_comRuns_arrList.clone();
            tempBalls_BallType_list =(ArrayList<String>) liveAct.FI_comBallType_arrList.clone();
            tempBalls_comStats_list =(ArrayList<String>) liveAct.FI_comStats_arrList.clone();
        }
        if(tempBalls_list.size()>0) {
            // All seven source lists are read at the same index i, so each must have at least as
            // many entries as the balls list.
            for (int i = 0; i < tempBalls_list.size(); i++) {
                // Super-over entries are skipped entirely. They are neither added to an over nor
                // used to close one.
                if(tempBalls_comStats_list.get(i).equals("super over"))
                    continue;
                // A "-" in the balls list marks a non-delivery entry, and its ball type says what
                // kind it is. A "-" entry whose type is not one of the three handled below adds
                // nothing.
                if (tempBalls_list.get(i).equals("-")) {
                    if (tempBalls_BallType_list.get(i).equals("cOver")) {
                        // The over-end stats use the form overNumber|overRuns, and the pipe is
                        // escaped because split takes a regex. For example, "3|12" gives over "3"
                        // with "12" runs.
                        String[] parts = tempBalls_comStats_list.get(i).split("\\|");
                        String overNum=parts[0];
                        String overRuns=parts[1];
                        overNumbers_list.add(overNum);
                        overRuns_list.add(overRuns);
                        // The finished over is stored as comma-joined strings, so "dot,wide,four"
                        // stays one entry per over and is split again only for display.
                        overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                        overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                        overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                        overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                        overCircles_list.add(TextUtils.join(",",curOverCircles_list));

                        // Clearing all five accumulators starts the next over empty. Without this,
                        // balls would carry over into the following row.
                        curOverBallTypes_list.clear();
                        curOverComRuns_list.clear();
                        curOverCircles_list.clear();
                        curOverBatsmen_list.clear();
                        curOverBowlers_list.clear();
                        continue;
                    }
                    if (tempBalls_BallType_list.get(i).equals("penalty")) {
                        // A penalty adds a ball type, runs and a circle label built from the first
                        // space-separated token of its runs text. For example, "5 runs" becomes
                        // "5P". It adds no bowler or batsman.
                        String[] parts = tempBalls_comRuns_list.get(i).split(" ");
                        curOverBallTypes_list.add(tempBalls_BallType_list.get(i));
                        curOverComRuns_list.add(tempBalls_comRuns_list.get(i));
                        curOverCircles_list.add(parts[0]+"P");

                        continue;
                    }
                    // At match end, any over still in progress is emitted. The accumulators are
                    // not cleared, because this is the last meaningful entry.
                    if (tempBalls_BallType_list.get(i).equals("matchover")) {
                        if(liveAct.currentInning.equals("1st")){
                            // The over number is the completed overs plus one if balls are
                            // pending. With 3 overs completed and two balls pending it is "4";
                            // with nothing pending it is "3", which an over-end marker usually
                            // already added, so the index check prevents a duplicate row.
                            if(overNumbers_list.indexOf(""+(liveAct.curOversCompleted+(curOverBallTypes_list.size()>0?1:0)))==-1){
                                overNumbers_list.add(""+(liveAct.curOversCompleted+(curOverBallTypes_list.size()>0?1:0)));
                                overRuns_list.add(""+liveAct.thisOverRuns);
                                overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                                overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                                overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                                overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                                overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                            }
                        }
                        else{
                            if(overNumbers_list.indexOf(""+(liveAct.FI_OversCompleted+(curOverBallTypes_list.size()>0?1:0)))==-1){
                                overNumbers_list.add(""+(liveAct.FI_OversCompleted+(curOverBallTypes_list.size()>0?1:0)));
                                overRuns_list.add(""+liveAct.FI_thisOverRuns);
                                overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                                overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                                overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                                overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                                overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                            }
                        }

                        continue;
                    }
                } else {
                    // A real delivery adds its ball type, runs and circle label.
                    curOverBallTypes_list.add(tempBalls_BallType_list.get(i));
                    curOverComRuns_list.add(tempBalls_comRuns_list.get(i));
                    curOverCircles_list.add(tempBalls_runs_circle_list.get(i));
                    // Bowler and striker ids are de-duplicated within the over, so an over with a
                    // change of bowler lists both ids once, in first-appearance order.
                    if(curOverBowlers_list.indexOf(tempBalls_Bowler_list.get(i))==-1)
                        curOverBowlers_list.add(tempBalls_Bowler_list.get(i));

                    if(curOverBatsmen_list.indexOf(tempBalls_striker_list.get(i))==-1)
                        curOverBatsmen_list.add(tempBalls_striker_list.get(i));

                    // When the last entry is a delivery, the over in progress is emitted as
                    // completed+1 with the live over runs. With 4 overs completed it becomes row
                    // "5".
                    if(i==(tempBalls_list.size()-1)){
                        if(liveAct.currentInning.equals("1st")){
                            overNumbers_list.add(""+(liveAct.curOversCompleted+1));
                            overRuns_list.add(""+liveAct.thisOverRuns);
                            overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                            overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                            overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                            overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                            overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                        }
                        else{
                            overNumbers_list.add(""+(liveAct.FI_OversCompleted+1));
                            overRuns_list.add(""+liveAct.FI_thisOverRuns);
                            overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                            overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                            overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                            overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                            overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                        }


                    }
                }
            }
        }
        // Converts each over row into display strings and records its number in the shared union.
        for(int k=0;k<overNumbers_list.size();k++){
            FI_overNum.add(overNumbers_list.get(k));
            FI_overRuns.add(overRuns_list.get(k));

            if(tempOverNumbers_list.indexOf(overNumbers_list.get(k))==-1)
                tempOverNumbers_list.add(overNumbers_list.get(k));

            // Bowler ids are mapped to names, each shortened to at most 15 by getShortName, and
            // joined with " & ". For example, "a,b" becomes "NameA & NameB". An empty string still
            // splits into one empty id, which is passed to the lookup.
            String[] parts = overBowlers_list.get(k).split(",");
            String target="";
            int count=1;

            for(int m=0;m<parts.length;m++) {
                // count is 1 only on the first part, so the separator is placed between names and
                // never before the first.
                if (count == 1) {
                    target = liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                } else {
                    target += " & " + liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                }
                count++;
            }
            FI_overBowlers.add(target);
            // Batsmen use the same split-and-join as bowlers, applied to the striker ids collected
            // for the over.
            parts = overBatsmen_list.get(k).split(",");
            target="";
            count=1;

            for(int m=0;m<parts.length;m++) {
                if (count == 1) {
                    target = liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                } else {
                    target += " & " + liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                }
                count++;
            }
            FI_overBatsmens.add(target);

            // Ball-level fields stay comma-joined, one string per over, in the same order as the
            // balls.
            FI_overBalls_BallType.add(overBallTypes_list.get(k));
            FI_overBalls_comRuns.add(overComRuns_list.get(k));
            FI_overBalls_circle.add(overCircles_list.get(k));

        }


    }
    /**
     * Builds the second-innings rows with the same grouping rules, but only while the second
     * innings is the current one. Otherwise its lists stay empty and receive only placeholders. It
     * then pads both innings and binds the adapter.
     */
    public void fill_Show_SI_OversData(){

        SI_overNum =new ArrayList<>();
        SI_overRuns =new ArrayList<>();
        SI_overBowlers =new ArrayList<>();
        SI_overBatsmens =new ArrayList<>();
        SI_overBalls_BallType =new ArrayList<>();
        SI_overBalls_comRuns =new ArrayList<>();
        SI_overBalls_circle =new ArrayList<>();

        ArrayList<String> overNumbers_list=new ArrayList<>();
        ArrayList<String> overRuns_list=new ArrayList<>();
        ArrayList<String> overBowlers_list=new ArrayList<>();
        ArrayList<String> overBatsmen_list=new ArrayList<>();
        ArrayList<String> overBallTypes_list=new ArrayList<>();
        ArrayList<String> overComRuns_list=new ArrayList<>();
        ArrayList<String> overCircles_list=new ArrayList<>();

        ArrayList<String> curOverBowlers_list=new ArrayList<>();
        ArrayList<String> curOverBatsmen_list=new ArrayList<>();
        ArrayList<String> curOverBallTypes_list=new ArrayList<>();
        ArrayList<String> curOverComRuns_list=new ArrayList<>();
        ArrayList<String> curOverCircles_list=new ArrayList<>();

        // These stay empty unless the second innings is live, so the walk below is skipped and no
        // second-innings rows are built.
        ArrayList<String> tempBalls_list=new ArrayList<>();
        ArrayList<String> tempBalls_Bowler_list=new ArrayList<>();
        ArrayList<String> tempBalls_striker_list=new ArrayList<>();
        ArrayList<String> tempBalls_runs_circle_list=new ArrayList<>();
        ArrayList<String> tempBalls_comRuns_list=new ArrayList<>();
        ArrayList<String> tempBalls_BallType_list=new ArrayList<>();
        ArrayList<String> tempBalls_comStats_list=new ArrayList<>();

        if(liveAct.currentInning.equals("2nd")){
            tempBalls_list =(ArrayList<String>) liveAct.comBalls_arrList.clone();
            tempBalls_Bowler_list =(ArrayList<String>) liveAct.comBowler_arrList.clone();
            tempBalls_striker_list =(ArrayList<String>) liveAct.comStriker_arrList.clone();
            tempBalls_runs_circle_list =(ArrayList<String>) liveAct.comRuns_circle_arrList.clone();
            tempBalls_comRuns_list =(ArrayList<String>) liveAct.comRuns_arrList.clone();
            tempBalls_BallType_list =(ArrayList<String>) liveAct.comBallType_arrList.clone();
            tempBalls_comStats_list =(ArrayList<String>) liveAct.comStatsComm_arrList.clone();
        }
        // The walk below matches the first-innings one, using the live counters curOversCompleted
        // and thisOverRuns for the over in progress.
        if(tempBalls_list.size()>0) {
            for (int i = 0; i < tempBalls_list.size(); i++) {
                if(tempBalls_comStats_list.get(i).equals("super over"))
                    continue;
                if (tempBalls_list.get(i).equals("-")) {
                    if (tempBalls_BallType_list.get(i).equals("cOver")) {
                        String[] parts = tempBalls_comStats_list.get(i).split("\\|");
                        String overNum=parts[0];
                        String overRuns=parts[1];
                        overNumbers_list.add(overNum);
                        overRuns_list.add(overRuns);
                        overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                        overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                        overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                        overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                        overCircles_list.add(TextUtils.join(",",curOverCircles_list));

                        curOverBallTypes_list.clear();
                        curOverComRuns_list.clear();
                        curOverCircles_list.clear();
                        curOverBatsmen_list.clear();
                        curOverBowlers_list.clear();
                        continue;
                    }
                    if (tempBalls_BallType_list.get(i).equals("penalty")) {
                        String[] parts = tempBalls_comRuns_list.get(i).split(" ");
                        curOverBallTypes_list.add(tempBalls_BallType_list.get(i));
                        curOverComRuns_list.add(tempBalls_comRuns_list.get(i));
                        curOverCircles_list.add(parts[0]+"P");

                        continue;
                    }
                    if (tempBalls_BallType_list.get(i).equals("matchover")) {
                        if(liveAct.currentInning.equals("2nd")){
                            if(overNumbers_list.indexOf("" + (liveAct.curOversCompleted+(curOverBallTypes_list.size()>0?1:0)))==-1){
                                overNumbers_list.add(""+(liveAct.curOversCompleted+(curOverBallTypes_list.size()>0?1:0)));
                                overRuns_list.add(""+liveAct.thisOverRuns);
                                overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                                overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                                overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                                overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                                overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                            }
                        }

                        continue;
                    }
                } else {
                    curOverBallTypes_list.add(tempBalls_BallType_list.get(i));
                    curOverComRuns_list.add(tempBalls_comRuns_list.get(i));
                    curOverCircles_list.add(tempBalls_runs_circle_list.get(i));
                    if(curOverBowlers_list.indexOf(tempBalls_Bowler_list.get(i))==-1)
                        curOverBowlers_list.add(tempBalls_Bowler_list.get(i));

                    if(curOverBatsmen_list.indexOf(tempBalls_striker_list.get(i))==-1)
                        curOverBatsmen_list.add(tempBalls_striker_list.get(i));

                    if(i==(tempBalls_list.size()-1)){
                        if(liveAct.currentInning.equals("2nd")){
                            overNumbers_list.add(""+(liveAct.curOversCompleted+1));
                            overRuns_list.add(""+liveAct.thisOverRuns);
                            overBowlers_list.add(TextUtils.join(",",curOverBowlers_list));
                            overBatsmen_list.add(TextUtils.join(",",curOverBatsmen_list));
                            overBallTypes_list.add(TextUtils.join(",",curOverBallTypes_list));
                            overComRuns_list.add(TextUtils.join(",",curOverComRuns_list));
                            overCircles_list.add(TextUtils.join(",",curOverCircles_list));
                        }

                    }
                }
            }
        }
        // Same conversion as in the first-innings fill. Over numbers are appended to the union
        // without clearing it, so it ends up holding the numbers from both innings.
        for(int k=0;k<overNumbers_list.size();k++){
            SI_overNum.add(overNumbers_list.get(k));
            SI_overRuns.add(overRuns_list.get(k));

            if(tempOverNumbers_list.indexOf(overNumbers_list.get(k))==-1)
                tempOverNumbers_list.add(overNumbers_list.get(k));

            String[] parts = overBowlers_list.get(k).split(",");
            String target="";
            int count=1;

            for(int m=0;m<parts.length;m++) {
                if (count == 1) {
                    target = liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                } else {
                    target += " & " + liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                }
                count++;
            }
            SI_overBowlers.add(target);
            parts = overBatsmen_list.get(k).split(",");
            target="";
            count=1;

            for(int m=0;m<parts.length;m++) {
                if (count == 1) {
                    target = liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                } else {
                    target += " & " + liveAct.getShortName(navAct.getPlayername(parts[m]), 15);
                }
                count++;
            }
            SI_overBatsmens.add(target);

            SI_overBalls_BallType.add(overBallTypes_list.get(k));
            SI_overBalls_comRuns.add(overComRuns_list.get(k));
            SI_overBalls_circle.add(overCircles_list.get(k));

        }
        // An empty union means neither innings has an over row, so the list is hidden instead of
        // bound.
        if(tempOverNumbers_list.size()>0) {
            // pad each innings with placeholder rows for overs only the other innings has
            for(int j=(tempOverNumbers_list.size()-1);j>=0;j--) {
                // Walking the union backwards appends missing numbers highest first. For example,
                // if the first innings has overs "1" to "4" and the second has "1" and "2", the
                // second gets placeholder rows "4" then "3", each field set to "-".
                if (FI_overNum.indexOf(tempOverNumbers_list.get(j)) == -1) {
                    FI_overNum.add(tempOverNumbers_list.get(j));
                    FI_overRuns.add("-");
                    FI_overBowlers.add("-");
                    FI_overBatsmens.add("-");
                    FI_overBalls_BallType.add("-");
                    FI_overBalls_comRuns.add("-");
                    FI_overBalls_circle.add("-");

                }
                if (SI_overNum.indexOf(tempOverNumbers_list.get(j)) == -1) {
                    SI_overNum.add(tempOverNumbers_list.get(j));
                    SI_overRuns.add("-");
                    SI_overBowlers.add("-");
                    SI_overBatsmens.add("-");
                    SI_overBalls_BallType.add("-");
                    SI_overBalls_comRuns.add("-");
                    SI_overBalls_circle.add("-");

                }
            }
            // A listener or refresh callback can run while the fragment is detached, and then
            // getActivity() is null and the adapter cannot be built.
            if(getActivity()!=null){
                // The adapter receives all fourteen parallel lists, and after padding the two
                // innings contain the same set of over numbers.
                CustomAdapterOversTab customAdapterOversTab=new CustomAdapterOversTab(getActivity(),FI_overNum,FI_overRuns,FI_overBowlers,FI_overBatsmens
                        ,FI_overBalls_BallType,FI_overBalls_comRuns,FI_overBalls_circle
                        ,SI_overNum,SI_overRuns,SI_overBowlers,SI_overBatsmens
                        ,SI_overBalls_BallType,SI_overBalls_comRuns,SI_overBalls_circle);
                listview.setAdapter(customAdapterOversTab);
                listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listview.setVisibility(View.VISIBLE);
            }
        }
        else{
            // This case is reached when no over row was built for either innings.
            listview.setVisibility(View.GONE);
        }
        // The refresh spinner is stopped on every path, whether the rebuild came from a swipe, a
        // database event or onStart.
        mySwipeRefreshLayout.setRefreshing(false);
    }
}
