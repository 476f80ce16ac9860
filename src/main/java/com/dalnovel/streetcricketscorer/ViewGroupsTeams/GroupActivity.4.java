package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Activity for a group that holds completed match data in static lists shared with other screens.
 * The lists are filled from the group's CompletedMatches node.
 */
public class GroupActivity extends AppCompatActivity {
    public static DatabaseReference grpDatabase;

    /**
     * Every completed_arr_ list below is indexed by match, so position i in each list describes
     * the same match as completed_arr_MatchId at i. Add, set and remove must touch every list at
     * the same index, or later indexes drift apart. These lists are used here without being
     * created, so they must already hold list objects before the listener below fires.
     */
    public static ArrayList<String> completed_arr_SI_commntryData;
    public static ArrayList<String> completed_arr_SI_commntryStats;

    public static ArrayList<String> completed_arr_MatchId,completed_arr_mnum,completed_arr_TotalOvers,completed_arr_BallsPerOver;
    public static ArrayList<String> completed_arr_mTypes,completed_arr_BatFirst,completed_arr_BatSecond,completed_arr_format;
    public static ArrayList<String> completed_arr_MatchStartDate,completed_arr_MatchEndDate,completed_arr_Winner,completed_arr_WinMargin,completed_arr_TossWin,completed_arr_electedTo,completed_arr_ground;
    public static ArrayList<String> completed_arr_series,completed_arr_scorer,completed_arr_result,completed_arr_POM;

    public static ArrayList<String> completed_arr_FI_Captain,completed_arr_FI_tmname,completed_arr_FI_score,completed_arr_FI_wkt,completed_arr_FI_Overs,completed_arr_FI_extras,completed_arr_FI_Keeper,completed_arr_FI_LastOverRuns;
    public static ArrayList<String> completed_arr_FI_Squad,completed_arr_FI_BattingData,completed_arr_FI_BowlingData,completed_arr_FI_fastest3050100,completed_arr_FI_HattrickData,completed_arr_FI_pshipData,completed_arr_FI_commntryData,completed_arr_FI_commntryStats;

    public static ArrayList<String> completed_arr_SI_Captain,completed_arr_SI_tmname,completed_arr_SI_score,completed_arr_SI_wkt,completed_arr_SI_Overs,completed_arr_SI_extras,completed_arr_SI_Keeper,completed_arr_SI_LastOverRuns;
    public static ArrayList<String> completed_arr_SI_Squad,completed_arr_SI_BattingData,completed_arr_SI_BowlingData,completed_arr_SI_fastest3050100,completed_arr_SI_HattrickData,completed_arr_SI_pshipData;

    // Loads completed matches from the database and keeps the match lists in step as children are
    // added, changed or removed.
    public void retriveCompleted_MatchesData(){

        // grpDatabase must be set before this method runs, since it is dereferenced at once.
        DatabaseReference dref=grpDatabase.child("CompletedMatches");
        // keepSynced(true) keeps this location in the local cache and syncs it even while no
        // listener is active. It is turned on only when the plan string equals "VIP Subscription"
        // exactly.
        if(NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")) {
            dref.keepSynced(true);
        }
        // Each call to this method attaches another listener to the same location. Firebase
        // delivers these callbacks on the main thread, which is where the lists and the screen are
        // updated.
        dref.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName)
            {
                // Only a match snapshot with more than 14 children is read on add. Anything at or
                // below that count is skipped and never reaches the lists here.
                if(dataSnapshot.getChildrenCount()>14){
                    String ms_id = dataSnapshot.getKey().toString();
                    String mnum = dataSnapshot.child("MatchNumber").getValue().toString();
                    String batFirst = dataSnapshot.child("Bat_first").getValue().toString();
                    String batSecond = dataSnapshot.child("Bat_second").getValue().toString();
                    String mFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                    String mTypes = dataSnapshot.child("MatchType").getValue().toString();
                    String TotalOvers = dataSnapshot.child("Overs").getValue().toString();
                    String msdate = dataSnapshot.child("MatchStartDate").getValue().toString();
                    String medate = dataSnapshot.child("MatchEndDate").getValue().toString();
                    String Winner = dataSnapshot.child("Winner").getValue().toString();
                    String WinMargin = dataSnapshot.child("Win_Margin").getValue().toString();
                    String TossWin = dataSnapshot.child("Toss_Win").getValue().toString();
                    String electedTo = dataSnapshot.child("electedTo").getValue().toString();
                    String ground = dataSnapshot.child("Ground").getValue().toString();
                    String series = dataSnapshot.child("Series").getValue().toString();
                    String scorer = dataSnapshot.child("scorer").getValue().toString();
                    // A missing POM is stored as "-". That value is what the check below tests
                    // before asking for a player of the match.
                    String POM = dataSnapshot.child("POM").exists() ? dataSnapshot.child("POM").getValue().toString() : "-";
                    // A match with no BallsPerOver child is treated as 6 balls per over.
                    String BallsPerOver=dataSnapshot.child("BallsPerOver").exists()? dataSnapshot.child("BallsPerOver").getValue().toString() :"6";

                    // The first innings team name starts as the Bat_first value and is replaced
                    // only if a "1st" innings node exists. Without one, the other first innings
                    // fields stay empty strings and the score and wickets stay 0.
                    String FI_Captain = "",FI_tmname=batFirst;
                    String TeamPship1="",FI_Overs="",FI_commntryData="",FI_commntryStats="";
                    String FI_Squad="",FI_BattingData="",FI_BowlingData="",FI_extras="",FI_Keeper="",FI_LastOverRuns="";
                    String FI_fastest3050100="",FI_HattrickData="";

                    // The second innings team name falls back to Bat_second in the same way. A
                    // match with no "2nd" innings keeps empty strings and zero score and wickets
                    // for that side.
                    String SI_Captain = "",SI_tmname=batSecond;
                    String TeamPship2="",SI_Overs="";
                    String SI_Squad="",SI_BattingData="",SI_BowlingData="",SI_extras="",SI_Keeper="",SI_LastOverRuns="";
                    String SI_fastest3050100="",SI_HattrickData="";
                    String SI_commntryData="",SI_commntryStats="";
                    int FI_Score=0,FI_Wkt=0,SI_Score=0,SI_Wkt=0;

                    // Only the "1st" and "2nd" children of InningsDetails are read, and any other
                    // key is ignored.
                    for (DataSnapshot inngSnapshot : dataSnapshot.child("InningsDetails").getChildren()) {

                        if (inngSnapshot.getKey().equals("1st")){
                            FI_Captain = inngSnapshot.child("Captain").getValue().toString();
                            FI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                            // Score and Wickets are parsed as int and later stored back as text. A
                            // stored "07" is therefore listed as "7", and a value that is not an
                            // integer throws NumberFormatException.
                            FI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                            FI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                            FI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                            FI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                            FI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                            FI_extras = inngSnapshot.child("Extras").getValue().toString();
                            FI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                            FI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                            FI_Squad = inngSnapshot.child("Squad").getValue().toString();
                            FI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                            FI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                            FI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                            FI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                            TeamPship1= inngSnapshot.child("pshipArr_data").getValue().toString();
                       }
                        else if (inngSnapshot.getKey().equals("2nd")) {
                            SI_Captain = inngSnapshot.child("Captain").getValue().toString();
                            SI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                            SI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                            SI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                            SI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                            SI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                            SI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                            SI_extras = inngSnapshot.child("Extras").getValue().toString();
                            SI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                            SI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                            SI_Squad = inngSnapshot.child("Squad").getValue().toString();
                            SI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                            SI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                            SI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                            SI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                            TeamPship2= inngSnapshot.child("pshipArr_data").getValue().toString();
                        }
                    }

                    // Result text shown for the match, built from the winner and the win margin
                    String result=WinMargin;
                    // With Winner "-", the result is the margin text alone. With winner A and
                    // margin "Match Tied", it becomes "Match Tied. Tie Winner is 'A'.". With any
                    // other margin, it becomes "'A'" followed by two spaces and the margin.
                    if(!Winner.equals("-")){
                        if(WinMargin.equals("Match Tied")) result=result+". Tie Winner is '"+Winner+"'.";
                        else result="'"+Winner+"'  "+WinMargin;
                    }

                    // indexOf returns -1 only for an id not yet listed. An add event for an id
                    // already present changes nothing, so the lists never hold the same match
                    // twice even if this method attaches more than one listener.
                    int index=completed_arr_MatchId.indexOf(ms_id);
                    if(index==-1){

                        // This block appends in the same list order as the set block in
                        // onChildChanged and the remove block in onChildRemoved. A new list has to
                        // be added to all three blocks.
                        completed_arr_MatchId.add(ms_id);
                        completed_arr_mnum.add(mnum);
                        completed_arr_TotalOvers.add(TotalOvers);
                        completed_arr_BallsPerOver.add(BallsPerOver);
                        completed_arr_mTypes.add(mTypes);
                        completed_arr_BatFirst.add(batFirst);
                        completed_arr_BatSecond.add(batSecond);
                        completed_arr_format.add(mFormat);
                        completed_arr_MatchStartDate.add(msdate);
                        completed_arr_MatchEndDate.add(medate);
                        completed_arr_Winner.add(Winner);
                        completed_arr_WinMargin.add(WinMargin);
                        completed_arr_TossWin.add(TossWin);
                        completed_arr_electedTo.add(electedTo);
                        completed_arr_ground.add(ground);
                        completed_arr_series.add(series);
                        completed_arr_scorer.add(scorer);
                        completed_arr_result.add(result);
                        completed_arr_POM.add(POM);

                        completed_arr_FI_Captain.add(FI_Captain);
                        completed_arr_FI_tmname.add(FI_tmname);
                        completed_arr_FI_score.add(""+FI_Score);
                        completed_arr_FI_wkt.add(""+FI_Wkt);
                        completed_arr_FI_Overs.add(FI_Overs);
                        completed_arr_FI_extras.add(FI_extras);
                        completed_arr_FI_Keeper.add(FI_Keeper);
                        completed_arr_FI_LastOverRuns.add(FI_LastOverRuns);
                        completed_arr_FI_Squad.add(FI_Squad);
                        completed_arr_FI_BattingData.add(FI_BattingData);
                        completed_arr_FI_BowlingData.add(FI_BowlingData);
                        completed_arr_FI_fastest3050100.add(FI_fastest3050100);
                        completed_arr_FI_HattrickData.add(FI_HattrickData);
                        completed_arr_FI_pshipData.add(TeamPship1);
                        completed_arr_FI_commntryData.add(FI_commntryData);
                        completed_arr_FI_commntryStats.add(FI_commntryStats);

                        completed_arr_SI_Captain.add(SI_Captain);
                        completed_arr_SI_tmname.add(SI_tmname);
                        completed_arr_SI_score.add(""+SI_Score);
                        completed_arr_SI_wkt.add(""+SI_Wkt);
                        completed_arr_SI_Overs.add(SI_Overs);
                        completed_arr_SI_extras.add(SI_extras);
                        completed_arr_SI_Keeper.add(SI_Keeper);
                        completed_arr_SI_LastOverRuns.add(SI_LastOverRuns);
                        completed_arr_SI_Squad.add(SI_Squad);
                        completed_arr_SI_BattingData.add(SI_BattingData);
                        completed_arr_SI_BowlingData.add(SI_BowlingData);
                        completed_arr_SI_fastest3050100.add(SI_fastest3050100);
                        completed_arr_SI_HattrickData.add(SI_HattrickData);
                        completed_arr_SI_pshipData.add(TeamPship2);
                        completed_arr_SI_commntryData.add(SI_commntryData);
                        completed_arr_SI_commntryStats.add(SI_commntryStats);

                        // "-" is the value POM gets when the snapshot has no POM child, so
                        // getPOM_forMatch runs only for matches without a stored player of the
                        // match.
                        if(POM.equals("-")){

                            ArrayList<String> team1Squad=new ArrayList<>();
                            // A side whose match type is "External Match" and whose team is
                            // "External Team" keeps an empty squad list. Otherwise the squad text
                            // is split on commas. For "A,B,C" that gives three names, and an empty
                            // squad string gives one empty name, not an empty list.
                            if(!(mTypes.equals("External Match") && batFirst.equals("External Team")))
                                Collections.addAll(team1Squad,FI_Squad.split(","));

                            ArrayList<String> team2Squad=new ArrayList<>();
                            if(!(mTypes.equals("External Match") && batSecond.equals("External Team")))
                                Collections.addAll(team2Squad,SI_Squad.split(","));

                            getPOM_forMatch(ms_id,mTypes,mFormat,Winner,batFirst,batSecond,FI_tmname,SI_tmname,
                                    FI_BattingData,FI_BowlingData,TeamPship1,team1Squad,
                                    SI_BattingData,SI_BowlingData,TeamPship2,team2Squad);
                        }
                        // The screen is redrawn only after every list has received the new match,
                        // so the display never reads lists of unequal length.
                        new ViewMatchesFragment().showOnScreen();

                    }

                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName)
            {
                // This handler reads and parses the same fields as onChildAdded but without the
                // child-count check. It builds the result text the same way, so a changed match
                // shows the same text it would on add.
                String ms_id = dataSnapshot.getKey().toString();
                String mnum = dataSnapshot.child("MatchNumber").getValue().toString();
                String batFirst = dataSnapshot.child("Bat_first").getValue().toString();
                String batSecond = dataSnapshot.child("Bat_second").getValue().toString();
                String mFormat = dataSnapshot.child("MatchFormat").getValue().toString();
                String mTypes = dataSnapshot.child("MatchType").getValue().toString();
                String TotalOvers = dataSnapshot.child("Overs").getValue().toString();
                String msdate = dataSnapshot.child("MatchStartDate").getValue().toString();
                String medate = dataSnapshot.child("MatchEndDate").getValue().toString();
                String Winner = dataSnapshot.child("Winner").getValue().toString();
                String WinMargin = dataSnapshot.child("Win_Margin").getValue().toString();
                String TossWin = dataSnapshot.child("Toss_Win").getValue().toString();
                String electedTo = dataSnapshot.child("electedTo").getValue().toString();
                String ground = dataSnapshot.child("Ground").getValue().toString();
                String series = dataSnapshot.child("Series").getValue().toString();
                String scorer = dataSnapshot.child("scorer").getValue().toString();
                String POM = dataSnapshot.child("POM").exists() ? dataSnapshot.child("POM").getValue().toString() : "-";
                String BallsPerOver=dataSnapshot.child("BallsPerOver").exists()? dataSnapshot.child("BallsPerOver").getValue().toString() :"6";

                String FI_Captain = "",FI_tmname=batFirst;
                String TeamPship1="",FI_Overs="",FI_commntryData="",FI_commntryStats="";
                String FI_Squad="",FI_BattingData="",FI_BowlingData="",FI_extras="",FI_Keeper="",FI_LastOverRuns="";
                String FI_fastest3050100="",FI_HattrickData="";

                String SI_Captain = "",SI_tmname=batSecond;
                String TeamPship2="",SI_Overs="";
                String SI_Squad="",SI_BattingData="",SI_BowlingData="",SI_extras="",SI_Keeper="",SI_LastOverRuns="";
                String SI_fastest3050100="",SI_HattrickData="";
                String SI_commntryData="",SI_commntryStats="";
                int FI_Score=0,FI_Wkt=0,SI_Score=0,SI_Wkt=0;

                for (DataSnapshot inngSnapshot : dataSnapshot.child("InningsDetails").getChildren()) {

                    if (inngSnapshot.getKey().equals("1st")){
                        FI_Captain = inngSnapshot.child("Captain").getValue().toString();
                        FI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                        // Same int parse as on add, so the stored score and wickets text is
                        // normalised in the same way.
                        FI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                        FI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                        FI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                        FI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                        FI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                        FI_extras = inngSnapshot.child("Extras").getValue().toString();
                        FI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                        FI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                        FI_Squad = inngSnapshot.child("Squad").getValue().toString();
                        FI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                        FI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                        FI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                        FI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                        TeamPship1= inngSnapshot.child("pshipArr_data").getValue().toString();
                    }
                    else if (inngSnapshot.getKey().equals("2nd")) {
                        SI_Captain = inngSnapshot.child("Captain").getValue().toString();
                        SI_tmname = inngSnapshot.child("Teamname").getValue().toString();
                        SI_Score = Integer.parseInt(inngSnapshot.child("Score").getValue().toString());
                        SI_Wkt = Integer.parseInt(inngSnapshot.child("Wickets").getValue().toString());
                        SI_Overs = inngSnapshot.child("OversCompleted").getValue().toString();
                        SI_commntryData=inngSnapshot.child("Commentry_data").getValue().toString();
                        SI_commntryStats=inngSnapshot.child("Commentry_stats").getValue().toString();

                        SI_extras = inngSnapshot.child("Extras").getValue().toString();
                        SI_Keeper = inngSnapshot.child("Keeper").getValue().toString();
                        SI_LastOverRuns = inngSnapshot.child("LastOverRuns").getValue().toString();
                        SI_Squad = inngSnapshot.child("Squad").getValue().toString();
                        SI_BattingData = inngSnapshot.child("battingArr_data").getValue().toString();
                        SI_BowlingData = inngSnapshot.child("bowlingArr_data").getValue().toString();
                        SI_fastest3050100= inngSnapshot.child("fastest30s50s100sArr_data").getValue().toString();
                        SI_HattrickData= inngSnapshot.child("hattrickArr_data").getValue().toString();
                        TeamPship2= inngSnapshot.child("pshipArr_data").getValue().toString();
                    }
                }

                // Result text shown for the match, built from the winner and the win margin
                String result=WinMargin;
                // The same result rules as on add apply here. A replaced winner or margin changes
                // the listed result text.
                if(!Winner.equals("-")){
                    if(WinMargin.equals("Match Tied")) result=result+". Tie Winner is '"+Winner+"'.";
                    else result="'"+Winner+"'  "+WinMargin;
                }

                int index = completed_arr_MatchId.indexOf(ms_id);
                // A change only updates a match that is already listed. An id not found by indexOf
                // is left out, so this handler never adds a match.
                if(index>-1){

                    completed_arr_MatchId.set(index,ms_id);
                    completed_arr_mnum.set(index,mnum);
                    completed_arr_TotalOvers.set(index, TotalOvers);
                    completed_arr_BallsPerOver.set(index, BallsPerOver);
                    completed_arr_mTypes.set(index, mTypes);
                    completed_arr_BatFirst.set(index, batFirst);
                    completed_arr_BatSecond.set(index, batSecond);
                    completed_arr_format.set(index, mFormat);
                    completed_arr_MatchStartDate.set(index, msdate);
                    completed_arr_MatchEndDate.set(index, medate);
                    completed_arr_Winner.set(index, Winner);
                    completed_arr_WinMargin.set(index, WinMargin);
                    completed_arr_TossWin.set(index, TossWin);
                    completed_arr_electedTo.set(index, electedTo);
                    completed_arr_ground.set(index, ground);
                    completed_arr_series.set(index, series);
                    completed_arr_scorer.set(index, scorer);
                    completed_arr_result.set(index, result);
                    completed_arr_POM.set(index, POM);

                    completed_arr_FI_Captain.set(index, FI_Captain);
                    completed_arr_FI_tmname.set(index, FI_tmname);
                    completed_arr_FI_score.set(index, ""+FI_Score);
                    completed_arr_FI_wkt.set(index, ""+FI_Wkt);
                    completed_arr_FI_Overs.set(index, FI_Overs);
                    completed_arr_FI_extras.set(index, FI_extras);
                    completed_arr_FI_Keeper.set(index, FI_Keeper);
                    completed_arr_FI_LastOverRuns.set(index, FI_LastOverRuns);
                    completed_arr_FI_Squad.set(index, FI_Squad);
                    completed_arr_FI_BattingData.set(index, FI_BattingData);
                    completed_arr_FI_BowlingData.set(index, FI_BowlingData);
                    completed_arr_FI_fastest3050100.set(index, FI_fastest3050100);
                    completed_arr_FI_HattrickData.set(index, FI_HattrickData);
                    completed_arr_FI_pshipData.set(index, TeamPship1);
                    completed_arr_FI_commntryData.set(index, FI_commntryData);
                    completed_arr_FI_commntryStats.set(index, FI_commntryStats);

                    completed_arr_SI_Captain.set(index, SI_Captain);
                    completed_arr_SI_tmname.set(index, SI_tmname);
                    completed_arr_SI_score.set(index, ""+SI_Score);
                    completed_arr_SI_wkt.set(index, ""+SI_Wkt);
                    completed_arr_SI_Overs.set(index, SI_Overs);
                    completed_arr_SI_extras.set(index, SI_extras);
                    completed_arr_SI_Keeper.set(index, SI_Keeper);
                    completed_arr_SI_LastOverRuns.set(index, SI_LastOverRuns);
                    completed_arr_SI_Squad.set(index, SI_Squad);
                    completed_arr_SI_BattingData.set(index, SI_BattingData);
                    completed_arr_SI_BowlingData.set(index, SI_BowlingData);
                    completed_arr_SI_fastest3050100.set(index, SI_fastest3050100);
                    completed_arr_SI_HattrickData.set(index, SI_HattrickData);
                    completed_arr_SI_pshipData.set(index, TeamPship2);
                    completed_arr_SI_commntryData.set(index, SI_commntryData);
                    completed_arr_SI_commntryStats.set(index, SI_commntryStats);
                    // The redraw follows the full set of updates, so the display sees the whole
                    // match replaced at once.
                    new ViewMatchesFragment().showOnScreen();
                }
            }

            // A cancelled listener is ignored, so the lists keep whatever they held when it
            // stopped.
            @Override
            public void onCancelled(DatabaseError databaseError){ }
            // Moves are ignored, so the lists stay in the order matches were first added, not in
            // the database order.
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName){}
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot){
                // The removed match is found by its key alone, and nothing else in the snapshot is
                // read.
                String ms_id=dataSnapshot.getKey().toString();
                int index=completed_arr_MatchId.indexOf(ms_id);
                // Removing at index shifts every later match down by one in each list. All lists
                // must drop the same index here before anything reads them, or matches after it
                // would pair with the wrong data.
                if(index>-1){

                    completed_arr_MatchId.remove(index);
                    completed_arr_mnum.remove(index);
                    completed_arr_TotalOvers.remove(index);
                    completed_arr_BallsPerOver.remove(index);
                    completed_arr_mTypes.remove(index);
                    completed_arr_BatFirst.remove(index);
                    completed_arr_BatSecond.remove(index);
                    completed_arr_format.remove(index);
                    completed_arr_MatchStartDate.remove(index);
                    completed_arr_MatchEndDate.remove(index);
                    completed_arr_Winner.remove(index);
                    completed_arr_WinMargin.remove(index);
                    completed_arr_TossWin.remove(index);
                    completed_arr_electedTo.remove(index);
                    completed_arr_ground.remove(index);
                    completed_arr_series.remove(index);
                    completed_arr_scorer.remove(index);
                    completed_arr_result.remove(index);
                    completed_arr_POM.remove(index);

                    completed_arr_FI_Captain.remove(index);
                    completed_arr_FI_tmname.remove(index);
                    completed_arr_FI_score.remove(index);
                    completed_arr_FI_wkt.remove(index);
                    completed_arr_FI_Overs.remove(index);
                    completed_arr_FI_extras.remove(index);
                    completed_arr_FI_Keeper.remove(index);
                    completed_arr_FI_LastOverRuns.remove(index);
                    completed_arr_FI_Squad.remove(index);
                    completed_arr_FI_BattingData.remove(index);
                    completed_arr_FI_BowlingData.remove(index);
                    completed_arr_FI_fastest3050100.remove(index);
                    completed_arr_FI_HattrickData.remove(index);
                    completed_arr_FI_pshipData.remove(index);
                    completed_arr_FI_commntryData.remove(index);
                    completed_arr_FI_commntryStats.remove(index);

                    completed_arr_SI_Captain.remove(index);
                    completed_arr_SI_tmname.remove(index);
                    completed_arr_SI_score.remove(index);
                    completed_arr_SI_wkt.remove(index);
                    completed_arr_SI_Overs.remove(index);
                    completed_arr_SI_extras.remove(index);
                    completed_arr_SI_Keeper.remove(index);
                    completed_arr_SI_LastOverRuns.remove(index);
                    completed_arr_SI_Squad.remove(index);
                    completed_arr_SI_BattingData.remove(index);
                    completed_arr_SI_BowlingData.remove(index);
                    completed_arr_SI_fastest3050100.remove(index);
                    completed_arr_SI_HattrickData.remove(index);
                    completed_arr_SI_pshipData.remove(index);
                    completed_arr_SI_commntryData.remove(index);
                    completed_arr_SI_commntryStats.remove(index);

                    // The redraw comes after every list has dropped the match, so all lists have
                    // the same length again.
                    new ViewMatchesFragment().showOnScreen();
                }
            }
        });
    }

}
