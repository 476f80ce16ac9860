/*
 * Builds an over-by-over summary of both innings of a limited-overs match for one list view,
 * pairing each first-innings over with the second-innings over that has the same number. Each fill
 * method reads the parallel ball-by-ball lists held as statics on LimitedExternalActivity, groups
 * the entries into overs at "cOver" markers, and produces seven parallel per-over lists for its
 * innings. fill_Show_FI_OversData must run before fill_Show_SI_OversData: the first resets the
 * shared tempOverNumbers_list, and the second adds its own over numbers, pads each innings with
 * "-" rows, sets the adapter and stops the refresh spinner. onStart, the pull-to-refresh handler
 * and the database listener all call the two methods in that order.
 */
package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterOversTab;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class LE_OversFragment extends Fragment
{

    ListView listview;
    SwipeRefreshLayout mySwipeRefreshLayout;
    GroupActivity navAct;
    LimitedExternalActivity LEx;
    /**
     * Holds every over number from both innings, each once, in first-seen order. Only
     * fill_Show_FI_OversData clears it, both fill methods append to it, and the padding step at
     * the end of fill_Show_SI_OversData reads it.
     */
    ArrayList<String> tempOverNumbers_list = new ArrayList<>(); // required for arranging all overs list
    /**
     * Kept as a field so onDestroyView can remove the same listener instance that onCreateView
     * added to matchDatabase.
     */
    private ValueEventListener matchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_li__overs, container, false);

        LEx = new LimitedExternalActivity();
        navAct = new GroupActivity();

        listview = (ListView) v.findViewById(R.id.overslistview);
        mySwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefresh);
        ((LinearLayout) v.findViewById(R.id.btn_goPro)).setVisibility(View.GONE);
        // setup refresh listener which triggers new data loading
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reruns both fills in the required order; the spinner is turned off at the end of
                // fill_Show_SI_OversData, not here.
                fill_Show_FI_OversData();
                fill_Show_SI_OversData();

            }
        });

        // The snapshot passed in is not read; every change under matchDatabase rebuilds both
        // innings from the static lists of LimitedExternalActivity.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fill_Show_FI_OversData();
                fill_Show_SI_OversData();
            }
            @Override
            public void onCancelled(DatabaseError e) {}
        };
        // LimitedExternalActivity.matchDatabase must already be non-null when this view is
        // created, because the listener is attached here without a check.
        LimitedExternalActivity.matchDatabase.addValueEventListener(matchListener);

        return  v;
    }

    /**
     * Output rows for the first innings. Index i of all seven lists describes one over: its
     * number, its runs text, the bowler names, the batsman names, and the comma-joined ball types,
     * run texts and circle labels of its balls. They are replaced with new lists on every fill.
     */
    ArrayList<String> FI_overNum ,FI_overRuns,  FI_overBowlers,FI_overBatsmens,  FI_overBalls_BallType, FI_overBalls_comRuns ,  FI_overBalls_circle;
    /**
     * Same seven parallel lists for the second innings; fill_Show_SI_OversData also pads these,
     * and FI's, with "-" rows.
     */
    ArrayList<String> SI_overNum ,SI_overRuns,  SI_overBowlers,SI_overBatsmens,  SI_overBalls_BallType, SI_overBalls_comRuns ,  SI_overBalls_circle;

    @Override
    public void onStart() {
        super.onStart();

        // call fn to fill/ show data on fragment appears;
        fill_Show_FI_OversData();
        fill_Show_SI_OversData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addValueEventListener call in onCreateView, so data changes stop refilling a
        // view that no longer exists.
        LimitedExternalActivity.matchDatabase.removeEventListener(matchListener);
    }


    /**
     * Rebuilds the FI_ row lists from the first innings' entries. It takes the live lists while
     * the first innings is being played and the FI_ archived lists otherwise, groups the entries
     * into overs, and then turns the bowler and batsman fields into display names.
     */
    public void fill_Show_FI_OversData()
    {
        // Clearing here starts a new union of over numbers for each FI-then-SI pass; calling
        // fill_Show_SI_OversData alone would append to the union from the previous pass.
        tempOverNumbers_list.clear();
        FI_overNum = new ArrayList<>();
        FI_overRuns= new ArrayList<>();
        FI_overBowlers=new ArrayList<>();
        FI_overBatsmens=new ArrayList<>();
        FI_overBalls_BallType=new ArrayList<>();
        FI_overBalls_comRuns =new ArrayList<>();
        FI_overBalls_circle=new ArrayList<>();

        ArrayList<String> tempOverNumbers = new ArrayList<>();
        ArrayList<String> tempOverRuns= new ArrayList<>();
        ArrayList<String> tempOverBowlers=new ArrayList<>();
        ArrayList<String> tempOverBatsmens=new ArrayList<>();
        ArrayList<String> tempOverBalls_BallType=new ArrayList<>();
        ArrayList<String> tempOverBalls_comRuns =new ArrayList<>();
        ArrayList<String> tempOverBalls_circle=new ArrayList<>();

        // data OverNumber, single_over_Result,  bowlerName+bowlerName , strikerName+nonstrikerName, ballType[d,w,.../], ballType_runs , balltype_colour

        ArrayList<String> bi_Balls_arrL = new ArrayList<>(); // totalballs
        ArrayList<String> bi_Bowlers_arrL =new ArrayList<>(); // for each over all bowlers of that over
        ArrayList<String> bi_Strikers_arrL =new ArrayList<>(); // for each over all strikers of that over
        ArrayList<String> bi_Circles_arrl = new ArrayList<>(); // runs circle
        ArrayList<String> bi_runs_arrL = new ArrayList<>(); // runs text
        ArrayList<String> bi_BallTypes_arrl=new ArrayList<>(); // ball types
        ArrayList<String> bi_Comments_arrl=new ArrayList<>(); // stats comments

        // While the first innings is in progress, its entries are in the live com* lists; after
        // that they are read from the FI_com* copies. ArrayList.clone gives a shallow copy, so the
        // loop below walks its own list objects while still sharing the String elements.
        if (LimitedExternalActivity.currentInning.equals("1st")) {
            bi_Balls_arrL =  (ArrayList<String>) LimitedExternalActivity.comBalls_arrList.clone();
            bi_Bowlers_arrL =  (ArrayList<String>) LimitedExternalActivity.comBowler_arrList.clone();
            bi_Strikers_arrL = (ArrayList<String>) LimitedExternalActivity.comStriker_arrList.clone();
            bi_Circles_arrl = (ArrayList<String>) LimitedExternalActivity.comRuns_circle_arrList.clone();
            bi_runs_arrL = (ArrayList<String>) LimitedExternalActivity.comRuns_arrList.clone();
            bi_BallTypes_arrl = (ArrayList<String>) LimitedExternalActivity.comBallType_arrList.clone();
            bi_Comments_arrl = (ArrayList<String>) LimitedExternalActivity.comStatsComm_arrList.clone();
        }
        else
        {
            bi_Balls_arrL = (ArrayList<String>) LimitedExternalActivity.FI_comBalls_arrList.clone(); // totalballs
            bi_Bowlers_arrL =(ArrayList<String>) LimitedExternalActivity.FI_comBowler_arrList.clone(); // for each over all bowlers of that over
            bi_Strikers_arrL = (ArrayList<String>) LimitedExternalActivity.FI_comStriker_arrList.clone(); // for each over all strikers of that over
            bi_Circles_arrl = (ArrayList<String>) LimitedExternalActivity.FI_comRuns_circle_arrList.clone(); // runs circle
            bi_runs_arrL = (ArrayList<String>) LimitedExternalActivity.FI_comRuns_arrList.clone(); // runs text
            bi_BallTypes_arrl=(ArrayList<String>) LimitedExternalActivity.FI_comBallType_arrList.clone(); // ball types
            bi_Comments_arrl=(ArrayList<String>) LimitedExternalActivity.FI_comStats_arrList.clone(); // stats comments
        }


        // The loop reads index off_b from all seven source lists, so they must be parallel and
        // each at least as long as the balls list.
        if(bi_Balls_arrL.size()>0) // if any balls are recorded
        {   // All declared temp variables of this FOR loop
            // Buffers for the over being assembled. They are emptied only when a "cOver" marker
            // closes an over, so every ball and penalty after the previous marker belongs to the
            // next row.
            ArrayList<String> b_BTypes = new ArrayList<>();
            ArrayList<String> b_BRun = new ArrayList<>();
            ArrayList<String> b_BCirc = new ArrayList<>();
            ArrayList<String> b_BStriker = new ArrayList<>();
            ArrayList<String> b_Bowler = new ArrayList<>();

            for(int off_b =0;off_b<bi_Balls_arrL.size(); off_b++)
            {
                // skip super over entries
                if(bi_Comments_arrl.get(off_b).equals("super over"))
                {

                }else {


                    // "-" in the balls list marks an entry that is not a ball; its ball type tells
                    // which kind of marker it is.
                    if (bi_Balls_arrL.get(off_b).equals("-"))
                    {
                        if (bi_BallTypes_arrl.get(off_b).equals("cOver")) {
                            // The marker's comment has the form "number|runs", so a comment "4|12"
                            // makes row "4" with runs text "12". split takes a regex, which is why
                            // the pipe is escaped. A comment without "|" makes the read of index 1
                            // throw ArrayIndexOutOfBoundsException.
                            String[] b_CummOverData = bi_Comments_arrl.get(off_b).split("\\|");
                            String t_overNumber = b_CummOverData[0];
                            String t_CummOverData = b_CummOverData[1];

                            tempOverNumbers.add(t_overNumber);
                            tempOverRuns.add(t_CummOverData); // for each over total runs
                            tempOverBatsmens.add(TextUtils.join(",", b_BStriker));
                            tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                            tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                            tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                            tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));

                            // Bowlers and strikers are reset as well, so each row names only the
                            // players of its own over.
                            b_BTypes.clear();
                            b_BRun.clear();
                            b_BCirc.clear();
                            b_BStriker.clear();
                            b_Bowler.clear();

                        }
                        else if(bi_BallTypes_arrl.get(off_b).equals("penalty"))
                        {
                            // A penalty joins the current over with no bowler or striker. Its
                            // circle label is the first space-separated word of its run text plus
                            // "P", so a run text whose first word is "5" gives "5P".
                            String[] myPenaltyRuns = bi_runs_arrL.get(off_b).split(" ");
                            b_BTypes.add(bi_BallTypes_arrl.get(off_b));
                            b_BRun.add(bi_runs_arrL.get(off_b));
                            b_BCirc.add(myPenaltyRuns[0]+"P");
                        }
                        else if(bi_BallTypes_arrl.get(off_b).equals("matchover"))
                        {
                            if (LimitedExternalActivity.currentInning.equals("1st")) {
                                // The over in progress at match end is added with the
                                // completed-over count + 1 as its number (the count itself if no
                                // balls are buffered). It is added only if no row with that same
                                // number string already exists, so an earlier row under that
                                // number is not repeated.
                                if(tempOverNumbers.indexOf("" + (LimitedExternalActivity.curOversCompleted + (b_BTypes.size() > 0 ? 1 : 0)))==-1)
                                {
                                    tempOverNumbers.add((LimitedExternalActivity.curOversCompleted + (b_BTypes.size() > 0 ? 1 : 0)) + "");
                                    tempOverRuns.add(LimitedExternalActivity.thisOverRuns + ""); // for each over total runs
                                    tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                    tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                    tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                    tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                    tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));
                                }
                            }
                            else
                            {
                                // Same rule with the archived first-innings counters:
                                // FI_OversCompleted 7 with two buffered entries gives "8", which
                                // is skipped if a row "8" already exists.
                                if(tempOverNumbers.indexOf("" + (LimitedExternalActivity.FI_OversCompleted + (b_BTypes.size() > 0 ? 1 : 0)))==-1)
                                {
                                    tempOverNumbers.add((LimitedExternalActivity.FI_OversCompleted + (b_BTypes.size() > 0 ? 1 : 0)) + "");
                                    tempOverRuns.add(LimitedExternalActivity.FI_thisOverRuns + ""); // for each over total runs
                                    tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                    tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                    tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                    tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                    tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));
                                }
                            }

                        }
                    }
                    else
                    {
                        // A real ball. Each bowler and striker is added once per over, in the
                        // order first seen, so a bowler change mid-over gives that row two bowler
                        // names.
                        b_BTypes.add(bi_BallTypes_arrl.get(off_b));
                        b_BRun.add(bi_runs_arrL.get(off_b));
                        b_BCirc.add(bi_Circles_arrl.get(off_b));
                        if(b_Bowler.indexOf(bi_Bowlers_arrL.get(off_b))== -1)
                            b_Bowler.add(bi_Bowlers_arrL.get(off_b));
                        if (b_BStriker.indexOf(bi_Strikers_arrL.get(off_b))== -1)
                            b_BStriker.add(bi_Strikers_arrL.get(off_b));
                        // When the last entry is a ball, no "cOver" marker closes the current
                        // over, so it is added here as the next over number. For example,
                        // curOversCompleted 2 gives row "3", and its runs come from thisOverRuns
                        // rather than from a marker comment.
                        if(off_b == bi_Balls_arrL.size()-1)
                        {
                            // save an uncomplete over into over name arr
                            if (LimitedExternalActivity.currentInning.equals("1st")) {
                                tempOverNumbers.add((LimitedExternalActivity.curOversCompleted + 1) + ""); // incomplete over number + 1
                                tempOverRuns.add(LimitedExternalActivity.thisOverRuns + ""); // for each over total runs
                                tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));
                            }
                            else
                            {
                                tempOverNumbers.add((LimitedExternalActivity.FI_OversCompleted + 1) + ""); // incomplete over number + 1
                                tempOverRuns.add(LimitedExternalActivity.FI_thisOverRuns + ""); // for each over total runs
                                tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));
                            }
                        }
                    }
                }

            }
        }

        // In the first innings the side batting second is bowling, so OurTeam here holds the
        // bowling side's label and OppTeam the batting side's.
        String OurTeam;
        String OppTeam;
        if (LimitedExternalActivity.BatSecond.equals("Our Team"))
        {
            OurTeam = "Our Team";
            OppTeam = "External Team";
        }
        else
        {
            OurTeam = "External Team";
            OppTeam = "Our Team";
        }

        // Copies each grouped over into the FI_ lists. The bowler and batsman fields are converted
        // to display names on the way.
        for(int inc_i=0;inc_i<tempOverNumbers.size();inc_i++)
        {
            FI_overNum.add(tempOverNumbers.get(inc_i));
            FI_overRuns.add(tempOverRuns.get(inc_i));


            Log.d("coover", tempOverNumbers.get(inc_i));
            // indexOf keeps each over number in the union only once.
            if(tempOverNumbers_list.indexOf(tempOverNumbers.get(inc_i))==-1)
            {
                tempOverNumbers_list.add(tempOverNumbers.get(inc_i)); // complete inning over list
            }


            // For "Our Team", each comma-separated bowler entry goes through
            // GroupActivity.getPlayername and then getShortName with 15, and the results are
            // joined with " & ". External-team entries are joined as stored. An over with no
            // bowlers is an empty string, which split turns into a one-element array holding "".
            String[] bExtrac = tempOverBowlers.get(inc_i).split(",");
            String bTempStr = "";
            // BwInc only tells the first element apart from the rest; it always equals b + 1.
            int BwInc = 1;
            if (OurTeam.equals("Our Team")) {
                for (int b = 0; b < bExtrac.length; b++) {
                    if (BwInc == 1)
                        bTempStr = LimitedExternalActivity.getShortName(GroupActivity.getPlayername(bExtrac[b]),15);
                    else
                        bTempStr = bTempStr + " & " + LimitedExternalActivity.getShortName(GroupActivity.getPlayername(bExtrac[b]),15);
                    BwInc = BwInc + 1;
                }
            } else {
                for (int b = 0; b < bExtrac.length; b++) {
                    if (BwInc == 1)
                        bTempStr = bExtrac[b];
                    else
                        bTempStr = bTempStr + " & " + bExtrac[b];
                    BwInc = BwInc + 1;
                }

            }

            FI_overBowlers.add(bTempStr);

            String[] batExtrac = tempOverBatsmens.get(inc_i).split(",");
            String batTempStr = "";
            int batInc = 1;

            // The batting side is "Our Team" only when BatSecond is not "Our Team"; only then are
            // batsman entries resolved through GroupActivity.getPlayername.
            if (OppTeam.equals("Our Team"))
            {
                for (int butc = 0; butc < batExtrac.length; butc++)
                {
                    if (batInc == 1)
                        batTempStr = LimitedExternalActivity.getShortName(GroupActivity.getPlayername(batExtrac[butc]),15);
                    else
                        batTempStr = batTempStr + " & " + LimitedExternalActivity.getShortName(GroupActivity.getPlayername(batExtrac[butc]),15);
                    batInc = batInc + 1;
                }
            } else {
                for (int butc = 0; butc < batExtrac.length; butc++) {

                    if (batInc == 1)
                        batTempStr = batExtrac[butc];
                    else
                        batTempStr = batTempStr + " & " + batExtrac[butc];
                    batInc = batInc + 1;
                }
            }

            FI_overBatsmens.add(batTempStr);

            // The ball type, run text and circle strings pass through unchanged as the
            // comma-joined values built above.
            FI_overBalls_BallType.add(tempOverBalls_BallType.get(inc_i));
            FI_overBalls_comRuns.add(tempOverBalls_comRuns.get(inc_i));
            FI_overBalls_circle.add(tempOverBalls_circle.get(inc_i));
        }

    }



    /**
     * Rebuilds the SI_ rows from the live lists, but only while currentInning is "2nd"; in any
     * other state its sources stay empty and SI gets nothing but "-" padding rows. It then pads
     * both innings to the shared over numbers and shows the result.
     */
    public void fill_Show_SI_OversData()
    {

        SI_overNum = new ArrayList<>();
        SI_overRuns= new ArrayList<>();
        SI_overBowlers=new ArrayList<>();
        SI_overBatsmens=new ArrayList<>();
        SI_overBalls_BallType=new ArrayList<>();
        SI_overBalls_comRuns =new ArrayList<>();
        SI_overBalls_circle=new ArrayList<>();


        ArrayList<String> tempOverNumbers = new ArrayList<>();
        ArrayList<String> tempOverRuns= new ArrayList<>();
        ArrayList<String> tempOverBowlers=new ArrayList<>();
        ArrayList<String> tempOverBatsmens=new ArrayList<>();
        ArrayList<String> tempOverBalls_BallType=new ArrayList<>();
        ArrayList<String> tempOverBalls_comRuns =new ArrayList<>();
        ArrayList<String> tempOverBalls_circle=new ArrayList<>();

        // data OverNumber, single_over_Result,  bowlerName+bowlerName , strikerName+nonstrikerName, ballType[d,w,.../], ballType_runs , balltype_colour


        ArrayList<String> bi_Balls_arrL = new ArrayList<>(); // totalballs
        ArrayList<String> bi_Bowlers_arrL =new ArrayList<>(); // for each over all bowlers of that over
        ArrayList<String> bi_Strikers_arrL =new ArrayList<>(); // for each over all strikers of that over
        ArrayList<String> bi_Circles_arrl = new ArrayList<>(); // runs circle
        ArrayList<String> bi_runs_arrL = new ArrayList<>(); // runs text
        ArrayList<String> bi_BallTypes_arrl=new ArrayList<>(); // ball types
        ArrayList<String> bi_Comments_arrl=new ArrayList<>(); // stats comments

        // No archived second-innings lists are read here. The second innings appears only while it
        // is the current innings.
        if (LimitedExternalActivity.currentInning.equals("2nd"))
        {
            bi_Balls_arrL = (ArrayList<String>) LimitedExternalActivity.comBalls_arrList.clone();
            bi_Bowlers_arrL = (ArrayList<String>) LimitedExternalActivity.comBowler_arrList.clone();
            bi_Strikers_arrL = (ArrayList<String>) LimitedExternalActivity.comStriker_arrList.clone();
            bi_Circles_arrl = (ArrayList<String>) LimitedExternalActivity.comRuns_circle_arrList.clone();
            bi_runs_arrL = (ArrayList<String>) LimitedExternalActivity.comRuns_arrList.clone();
            bi_BallTypes_arrl = (ArrayList<String>) LimitedExternalActivity.comBallType_arrList.clone();
            bi_Comments_arrl = (ArrayList<String>) LimitedExternalActivity.comStatsComm_arrList.clone();
        }


        if(bi_Balls_arrL.size()>0) // if any balls are recorded
        {   // All declared temp variables of this FOR loop
            ArrayList<String> b_BTypes = new ArrayList<>();
            ArrayList<String> b_BRun = new ArrayList<>();
            ArrayList<String> b_BCirc = new ArrayList<>();
            ArrayList<String> b_BStriker = new ArrayList<>();
            ArrayList<String> b_Bowler = new ArrayList<>();

            for(int off_b =0;off_b<bi_Balls_arrL.size(); off_b++)
            {
                // skip super over entries
                if(bi_Comments_arrl.get(off_b).equals("super over"))
                {
                }
                else
                {


                    // '-' marks an entry that is not a ball (over end, penalty, match over)
                    if (bi_Balls_arrL.get(off_b).equals("-"))
                    {
                        if(bi_BallTypes_arrl.get(off_b).equals("cOver")) {

                            String[] b_CummOverData = bi_Comments_arrl.get(off_b).split("\\|");
                            String t_overNumber = b_CummOverData[0];
                            String t_CummOverData = b_CummOverData[1];

                            tempOverNumbers.add(t_overNumber);
                            tempOverRuns.add(t_CummOverData); // for each over total runs
                            tempOverBatsmens.add(TextUtils.join(",", b_BStriker));
                            tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                            tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                            tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                            tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));

                            b_BTypes.clear();
                            b_BRun.clear();
                            b_BCirc.clear();
                            b_BStriker.clear();
                            b_Bowler.clear();

                        }
                        else if(bi_BallTypes_arrl.get(off_b).equals("penalty"))
                        {
                            String[] myPenaltyRuns = bi_runs_arrL.get(off_b).split(" ");
                            b_BTypes.add(bi_BallTypes_arrl.get(off_b));
                            b_BRun.add(bi_runs_arrL.get(off_b));
                            b_BCirc.add(myPenaltyRuns[0]+"P");
                        }
                        else if(bi_BallTypes_arrl.get(off_b).equals("matchover"))
                        {
                            // Same duplicate check as in the first innings. For example,
                            // curOversCompleted 3 with no buffered entries gives "3", which is
                            // skipped when a "cOver" marker already produced row "3".
                            if (LimitedExternalActivity.currentInning.equals("2nd"))
                            {
                                if(tempOverNumbers.indexOf("" + (LimitedExternalActivity.curOversCompleted + (b_BTypes.size() > 0 ? 1 : 0)))==-1)
                                {
                                    tempOverNumbers.add((LimitedExternalActivity.curOversCompleted + (b_BTypes.size() > 0 ? 1 : 0)) + "");
                                    tempOverRuns.add(LimitedExternalActivity.thisOverRuns + ""); // for each over total runs
                                    tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                    tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                    tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                    tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                    tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));
                                }
                            }
                        }
                    }
                    else
                    {
                        b_BTypes.add(bi_BallTypes_arrl.get(off_b));
                        b_BRun.add(bi_runs_arrL.get(off_b));
                        b_BCirc.add(bi_Circles_arrl.get(off_b));
                        if(b_Bowler.indexOf(bi_Bowlers_arrL.get(off_b))== -1)
                            b_Bowler.add(bi_Bowlers_arrL.get(off_b));
                        if (b_BStriker.indexOf(bi_Strikers_arrL.get(off_b))== -1)
                            b_BStriker.add(bi_Strikers_arrL.get(off_b));

                        // As in the first innings, a final ball with no closing marker creates the
                        // in-progress over row, numbered curOversCompleted + 1.
                        if(off_b == bi_Balls_arrL.size()-1)
                        {
                            if (LimitedExternalActivity.currentInning.equals("2nd"))
                            {
                                // save an uncomplete over into over name arr
                                tempOverNumbers.add((LimitedExternalActivity.curOversCompleted + 1) + ""); // incomplete over number + 1
                                tempOverRuns.add(LimitedExternalActivity.thisOverRuns + ""); // for each over total runs
                                tempOverBatsmens.add(TextUtils.join(",", b_BStriker)); // list striker name + non striker name
                                tempOverBowlers.add(TextUtils.join(",", b_Bowler));
                                tempOverBalls_BallType.add(TextUtils.join(",", b_BTypes));
                                tempOverBalls_comRuns.add(TextUtils.join(",", b_BRun));
                                tempOverBalls_circle.add(TextUtils.join(",", b_BCirc));

                            }
                        }
                    }
                }
            }
        }

        String OurTeam;
        String OppTeam;
        // In the second innings the side batting first is bowling, so BatFirst decides which field
        // holds "Our Team" players.
        if (LimitedExternalActivity.BatFirst.equals("Our Team"))
        {
            OurTeam = "Our Team";
            OppTeam = "External Team";
        }
        else
        {
            OurTeam = "External Team";
            OppTeam = "Our Team";
        }

        for(int inc_i=0;inc_i<tempOverNumbers.size();inc_i++)
        {
            SI_overNum.add(tempOverNumbers.get(inc_i));
            SI_overRuns.add(tempOverRuns.get(inc_i));

            // Second-innings over numbers are added after the first innings' numbers, so the union
            // lists the first innings' overs first.
            if(tempOverNumbers_list.indexOf(tempOverNumbers.get(inc_i))==-1)
            {
                tempOverNumbers_list.add(tempOverNumbers.get(inc_i)); // complete inning over list
            }

            String[] bExtrac = tempOverBowlers.get(inc_i).split(",");
            String bTempStr = "";
            int BwInc = 1;
            if (OurTeam.equals("Our Team")) {
                for (int b = 0; b < bExtrac.length; b++) {
                    if (BwInc == 1)
                        bTempStr = LimitedExternalActivity.getShortName(GroupActivity.getPlayername(bExtrac[b]),15);
                    else
                        bTempStr = bTempStr + " & " + LimitedExternalActivity.getShortName(GroupActivity.getPlayername(bExtrac[b]),15);
                    BwInc = BwInc + 1;
                }
            } else {
                for (int b = 0; b < bExtrac.length; b++) {
                    if (BwInc == 1)
                        bTempStr = bExtrac[b];
                    else
                        bTempStr = bTempStr + " & " + bExtrac[b];
                    BwInc = BwInc + 1;
                }

            }

            SI_overBowlers.add(bTempStr);

            String[] batExtrac = tempOverBatsmens.get(inc_i).split(",");
            String batTempStr = "";
            int batInc = 1;

            if (OppTeam.equals("Our Team"))
            {
                for (int butc = 0; butc < batExtrac.length; butc++)
                {
                    if (batInc == 1)
                        batTempStr = LimitedExternalActivity.getShortName(GroupActivity.getPlayername(batExtrac[butc]),15);
                    else
                        batTempStr = batTempStr + " & " + LimitedExternalActivity.getShortName(GroupActivity.getPlayername(batExtrac[butc]),15);
                    batInc = batInc + 1;
                }
            } else {
                for (int butc = 0; butc < batExtrac.length; butc++) {

                    if (batInc == 1)
                        batTempStr = batExtrac[butc];
                    else
                        batTempStr = batTempStr + " & " + batExtrac[butc];
                    batInc = batInc + 1;
                }
            }

            SI_overBatsmens.add(batTempStr);

            SI_overBalls_BallType.add(tempOverBalls_BallType.get(inc_i));
            SI_overBalls_comRuns.add(tempOverBalls_comRuns.get(inc_i));
            SI_overBalls_circle.add(tempOverBalls_circle.get(inc_i));

        }

        // now if any new over exist which are not present in previous array then add it as blank enteries

        if(tempOverNumbers_list.size()>0)
        {
            // The union is walked from its last element down, and any number missing from one side
            // is appended to that side as a "-" row. Example: FI has "1","2","3" and SI has only
            // "1", so SI gets "3" and then "2", which gives SI_overNum "1","3","2".
            for (int po = tempOverNumbers_list.size() - 1; po >= 0; po--) {
                // add if not
                if (FI_overNum.indexOf(tempOverNumbers_list.get(po)) == -1) {
                    FI_overNum.add((tempOverNumbers_list.get(po)));
                    // All six data fields get "-" so the seven FI_ lists stay the same length.
                    FI_overRuns.add("-");
                    FI_overBowlers.add("-");
                    FI_overBatsmens.add("-");
                    FI_overBalls_BallType.add("-");
                    FI_overBalls_comRuns.add("-");
                    FI_overBalls_circle.add("-");
                }


                // add if not
                if (SI_overNum.indexOf(tempOverNumbers_list.get(po)) == -1) {
                    // Same padding for the second innings, keeping its seven lists the same length
                    // as each other.
                    SI_overNum.add((tempOverNumbers_list.get(po)));
                    SI_overRuns.add("-");
                    SI_overBowlers.add("-");
                    SI_overBatsmens.add("-");
                    SI_overBalls_BallType.add("-");
                    SI_overBalls_comRuns.add("-");
                    SI_overBalls_circle.add("-");
                }
            }
            // getActivity() is null while the fragment is detached; in that case the lists are
            // built but no adapter is set.
            if(getActivity() != null) {

                // The adapter receives these list instances directly. The next fill creates new
                // lists and a new adapter instead of changing these.
                CustomAdapterOversTab adapter = new CustomAdapterOversTab(getActivity(), FI_overNum, FI_overRuns, FI_overBowlers, FI_overBatsmens, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle, SI_overNum, SI_overRuns, SI_overBowlers, SI_overBatsmens, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle);
                listview.setAdapter(adapter);
                listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listview.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Reached only when neither innings produced any over, so the list is hidden.
            listview.setVisibility(View.GONE);
        }

        // Runs on every path, so a pull-to-refresh always ends even when nothing is shown.
        mySwipeRefreshLayout.setRefreshing(false);

    }



}
