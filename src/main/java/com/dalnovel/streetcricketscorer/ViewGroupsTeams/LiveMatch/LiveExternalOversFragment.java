/*
 * Builds an over-by-over comparison of both innings of a live match against an external team, for
 * display in a list. The data comes from per-ball commentary lists held as static fields on
 * LiveMatch_ExternalActivity, not from the database snapshot itself. Three triggers rebuild the
 * view: the Firebase value listener on the match node, swipe-to-refresh and onStart. Each calls
 * display_TeamScore, fill_Show_FI_OversData and then fill_Show_SI_OversData, in that order. The
 * first-innings pass clears the shared over-number union, and the second-innings pass pads both
 * innings to that union and hands every list to CustomAdapterOversTab. The listener is attached in
 * onCreateView and removed in onDestroyView.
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

/**
 * Owns the list views, the match database reference and fourteen parallel per-over lists, seven
 * for each innings, which are rebuilt from scratch on every refresh.
 */
public class LiveExternalOversFragment extends Fragment {
    LiveMatch_ExternalActivity liveAct;
    GroupActivity navAct;

    /**
     * mGroupsDatabase points at Groups/<grpid> and matchDatabase at its LiveMatches/<MatchId>
     * child; only matchDatabase gets a listener.
     */
    DatabaseReference mGroupsDatabase, matchDatabase;
    /**
     * Kept as a field so that onDestroyView can remove the very instance that was added, and then
     * null it.
     */
    ValueEventListener matchListener;
    ListView listview;
    LinearLayout btn_goPro, LL_list;

    /**
     * Parallel lists for the first innings: index i of each describes the same over. The three
     * Balls lists hold comma-joined per-ball values for that over, and the bowler and batsmen
     * lists hold display names joined with " & ".
     */
    ArrayList<String> FI_overNum, FI_overBatsmens, FI_overBowlers, FI_overRuns, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle;
    /**
     * Same layout for the second innings; once padding is done, FI and SI lists each contain every
     * over number that appears in either innings.
     */
    ArrayList<String> SI_overNum, SI_overBatsmens, SI_overBowlers, SI_overRuns, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle;

    /**
     * Union of over numbers seen in either innings. It is cleared only at the start of
     * fill_Show_FI_OversData and appended to by both fill methods, so the first-innings pass must
     * run before the second for the union to match the current data.
     */
    ArrayList<String> tempOverNumbers_list = new ArrayList<>();

    SwipeRefreshLayout mySwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_li__overs, container, false);
        liveAct = new LiveMatch_ExternalActivity();
        navAct = new GroupActivity();

        listview = (ListView) v.findViewById(R.id.overslistview);

        mySwipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swiperefresh);
        btn_goPro = (LinearLayout) v.findViewById(R.id.btn_goPro);
        LL_list = (LinearLayout) v.findViewById(R.id.LL_list);


        // The path is built from the static GroupActivity.grpid and
        // LiveMatch_ExternalActivity.MatchId, so both must be set before this view is created.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_ExternalActivity.MatchId);

        // A swipe re-reads the static lists rather than fetching anything; the spinner is stopped
        // at the end of fill_Show_SI_OversData.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh items
                        display_TeamScore();
                        // First innings before second: the first pass resets tempOverNumbers_list
                        // and the second pass reads it to pad rows and build the adapter.
                        fill_Show_FI_OversData();
                        fill_Show_SI_OversData();
                    }
                }
        );

        // onDataChange does not read the snapshot; a change anywhere under the match node just
        // reruns the same three rebuild calls.
        matchListener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot datasnapshot) {
                display_TeamScore();
                fill_Show_FI_OversData();
                fill_Show_SI_OversData();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // A Firebase value listener fires once with the current data right after it is attached
        // and again after each change, so the list is built at least once here as well as in
        // onStart.
        matchDatabase.addValueEventListener(matchListener);
        // Opens ProFeaturesActivity with a slide-in-from-right transition.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return v;
    }

    /**
     * Rebuilds the rows every time the fragment becomes visible, then chooses between the over
     * list and the go-pro button.
     */
    @Override
    public void onStart() {
        super.onStart();

        display_TeamScore();
        fill_Show_FI_OversData();
        fill_Show_SI_OversData();

        NavigationActivity navact = new NavigationActivity();
        // Only the exact value "not purchased" hides the list and shows the button; any other
        // subscription state shows the list.
        if(navact.subscribtion_state.equals("not purchased")) {
            LL_list.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else{
            LL_list.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroyView() {
        // The null check plus the reset below keeps a second onDestroyView from removing the
        // listener again.
        if (matchListener != null) {
            matchDatabase.removeEventListener(matchListener);
            matchListener = null;
        }
        super.onDestroyView();
    }

    public void display_TeamScore() {

    }

    /**
     * Walks the first-innings ball entries in order, buffering real balls until an over marker
     * closes them into one row. It then converts bowler and batter ids into display strings and
     * fills the FI_ lists. It also records every over number in tempOverNumbers_list.
     */
    public void fill_Show_FI_OversData() {
        tempOverNumbers_list.clear();

        FI_overNum = new ArrayList<>();
        FI_overRuns = new ArrayList<>();
        FI_overBowlers = new ArrayList<>();
        FI_overBatsmens = new ArrayList<>();

        FI_overBalls_BallType = new ArrayList<>();
        FI_overBalls_comRuns = new ArrayList<>();
        FI_overBalls_circle = new ArrayList<>();

        ArrayList<String> overNumbers = new ArrayList<>();
        ArrayList<String> overRuns = new ArrayList<>();
        ArrayList<String> overBowlers = new ArrayList<>();
        ArrayList<String> overBatsmens = new ArrayList<>();
        ArrayList<String> overBalls_BallType = new ArrayList<>();
        ArrayList<String> overBalls_comRuns = new ArrayList<>();
        ArrayList<String> overBalls_circle = new ArrayList<>();

        ArrayList<String> comBalls_arrList = new ArrayList<>();
        ArrayList<String> comRuns_arrList = new ArrayList<>();
        ArrayList<String> comBallType_arrList = new ArrayList<>();
        ArrayList<String> comRuns_circle_arrList = new ArrayList<>();
        ArrayList<String> comStatsComm_arrList = new ArrayList<>();
        ArrayList<String> comStriker_arrList = new ArrayList<>();
        ArrayList<String> comBowler_arrList = new ArrayList<>();

        // While the first innings is live, its balls are in the current lists; once the second
        // innings has started, they come from the FI_ archived lists. ArrayList.clone gives
        // shallow copies, so this pass iterates its own lists even if the shared ones change.
        if (LiveMatch_ExternalActivity.currentInning.equals("1st")) {
            comBalls_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBallType_arrList.clone();
            comStatsComm_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStatsComm_arrList.clone();
        }else {
            comBalls_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBallType_arrList.clone();
            comStatsComm_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comStats_arrList.clone();
        }

        // Index y refers to the same entry in all seven lists, so every list must be at least as
        // long as comBalls_arrList.
        if (comBalls_arrList.size() > 0) {
            // Buffers for the over in progress: ball types, run texts and circle labels in ball
            // order, plus bowler and striker ids without duplicates.
            ArrayList<String> LegaloverBallType = new ArrayList<>();
            ArrayList<String> LegaloverRuns = new ArrayList<>();
            ArrayList<String> Legaloverrunscircle = new ArrayList<>();
            ArrayList<String> LegaloverBatsmens = new ArrayList<>();
            ArrayList<String> LegaloverBowlers = new ArrayList<>();

            for (int y = 0; y < comBalls_arrList.size(); y++) {

                // Entries whose stats comment is exactly "super over" are skipped entirely, so
                // super-over balls never reach any row.
                if (!comStatsComm_arrList.get(y).equals("super over")){
                    // A "-" ball value marks an event rather than a delivery; its type then picks
                    // cOver, penalty or matchover, and any other type is ignored.
                    if (comBalls_arrList.get(y).equals("-")) {
                        if (comBallType_arrList.get(y).equals("cOver")) {
                            // completed-over comment: "overNo|overRuns|..."
                            String overNo;
                            String thisOverRuns;
                            // For example "5|12|..." gives over number "5" with 12 runs; a comment
                            // with fewer than two fields would throw here.
                            String[] stats_com = comStatsComm_arrList.get(y).split("\\|");
                            thisOverRuns = stats_com[1];
                            overNo = stats_com[0];

                            overNumbers.add(overNo);
                            overRuns.add(thisOverRuns);
                            // Ids are joined with commas, so the split further down recovers them;
                            // the row's run total comes from the marker, not from summing the
                            // buffered balls.
                            overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                            overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                            overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                            overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                            overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));

                            // Clearing after the flush starts an empty buffer for the next over.
                            LegaloverBallType.clear();
                            LegaloverRuns.clear();
                            Legaloverrunscircle.clear();
                            LegaloverBatsmens.clear();
                            LegaloverBowlers.clear();
                        } else if (comBallType_arrList.get(y).equals("penalty")) {
                            // The circle label is the first space-separated token of the run text
                            // plus "P", so "5 penalty" becomes "5P".
                            String[] penalty_arry = comRuns_arrList.get(y).split(" ");

                            LegaloverBallType.add(comBallType_arrList.get(y));
                            LegaloverRuns.add(comRuns_arrList.get(y));
                            Legaloverrunscircle.add(penalty_arry[0]+"P");
                        }else if (comBallType_arrList.get(y).equals("matchover")){
                            if (LiveMatch_ExternalActivity.currentInning.equals("1st")) {
                                // For example, with curOversCompleted 3 and two balls buffered
                                // this gives 4; with an empty buffer it gives 3.
                                int match_oversCompleted = LiveMatch_ExternalActivity.curOversCompleted + (LegaloverBallType.size() > 0 ? 1 : 0);
                                // If a cOver entry already closed this over, no balls are buffered,
                                // its number is already listed, and the indexOf check keeps the
                                // match-end marker from adding it twice. A partial over uses the
                                // completed count + 1.
                                int firstIndex = overNumbers.indexOf("" + match_oversCompleted);
                                if (firstIndex == -1) {
                                    overNumbers.add("" + match_oversCompleted);
                                    overRuns.add("" + LiveMatch_ExternalActivity.thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                    overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                    overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                    overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                    overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));

                                }
                            }else{
                                // In this branch the second innings is live, so the first innings
                                // is finished and its archived FI_OversCompleted and
                                // FI_thisOverRuns are used.
                                int match_oversCompleted = LiveMatch_ExternalActivity.FI_OversCompleted + (LegaloverBallType.size() > 0 ? 1 : 0);
                                int firstIndex = overNumbers.indexOf("" + match_oversCompleted);
                                if (firstIndex == -1) {
                                    overNumbers.add("" + match_oversCompleted);
                                    overRuns.add("" + LiveMatch_ExternalActivity.FI_thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                    overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                    overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                    overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                    overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));

                                }
                            }
                        }
                    } else {
                        // A real delivery: its type, run text and circle label join the over in
                        // progress.
                        LegaloverBallType.add(comBallType_arrList.get(y));
                        LegaloverRuns.add(comRuns_arrList.get(y));
                        Legaloverrunscircle.add(comRuns_circle_arrList.get(y));

                        // The indexOf checks keep first-seen order and drop repeats, so bowlers A,
                        // A, B give "A,B".
                        int firstIndex = LegaloverBowlers.indexOf(comBowler_arrList.get(y));
                        if (firstIndex == -1) {
                            LegaloverBowlers.add(comBowler_arrList.get(y));
                        }
                        int secondIndex = LegaloverBatsmens.indexOf(comStriker_arrList.get(y));
                        if (secondIndex == -1) {
                            LegaloverBatsmens.add(comStriker_arrList.get(y));
                        }

                        // When the last entry is a delivery rather than a marker, the unfinished
                        // over is emitted here; otherwise its balls stay in the buffer and never
                        // form a row.
                        if (y == comBalls_arrList.size()-1) {

                            if (LiveMatch_ExternalActivity.currentInning.equals("1st")) {
                                // With 7 overs completed and 3 balls into the next, this row is
                                // numbered "8" and shows the live thisOverRuns.
                                int match_oversCompleted = LiveMatch_ExternalActivity.curOversCompleted+1;

                                overNumbers.add("" + match_oversCompleted);
                                overRuns.add("" + LiveMatch_ExternalActivity.thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));
                            }
                            else
                            {
                                // Same emission for the archived first innings, using its
                                // completed count and last over's runs.
                                int match_oversCompleted = LiveMatch_ExternalActivity.FI_OversCompleted+1;

                                overNumbers.add("" + match_oversCompleted);
                                overRuns.add("" + LiveMatch_ExternalActivity.FI_thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));
                            }

                        }
                    }
                }
            }
        }
        // Bowling and batting sides for the first innings: if our team bats second, the external
        // team batted first and our team bowled.
        String cOverBowler, cOverBat1;
        boolean comp = LiveMatch_ExternalActivity.BatSecond.equals("Our Team");
        if (comp) {
            cOverBat1 = "External Team";
            cOverBowler = "Our Team";
        } else {
            cOverBat1 = "Our Team";
            cOverBowler = "External Team";
        }

        // Turns each raw row into display strings. Our team's ids are resolved through
        // GroupActivity.getPlayername and shortened by getShortName with limit 15, while
        // external-team entries are used as stored.
        for (int i = 0; i < overNumbers.size(); i++) {

            FI_overNum.add(overNumbers.get(i));

            FI_overRuns.add(overRuns.get(i));
            // Adds this over number to the cross-innings union only if it is not already there.
            int firstIndex = tempOverNumbers_list.indexOf(overNumbers.get(i));
            if (firstIndex == -1) {
                tempOverNumbers_list.add(overNumbers.get(i));
            }

            String bowlername = "";

            String Inning_BowlerString = overBowlers.get(i);
            // An over with no buffered balls joins to "", which split turns into one empty
            // element, so the loop below still runs once.
            String[] Inning_bowlers = Inning_BowlerString.split(",");
            if (cOverBowler.equals("Our Team")) {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bowlers.length; i_b++) {

                    // The first name starts the string and later ones are added with " & ", so two
                    // bowlers read "A & B".
                    if (numb == 1) {bowlername = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bowlers[i_b]),15);
                    } else bowlername = bowlername + " & " + LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bowlers[i_b]),15);
                    numb++;
                }
            } else {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bowlers.length; i_b++) {

                    if (numb == 1) {bowlername = Inning_bowlers[i_b];
                    } else bowlername = bowlername + " & " + Inning_bowlers[i_b];
                    numb++;
                }
            }


            FI_overBowlers.add(bowlername);

            String batsmenStr = "";
            String Inning_BatString = overBatsmens.get(i);
            String[] Inning_bat = Inning_BatString.split(",");
            // Batters follow the same rule with the opposite side: ids are resolved only when our
            // team is batting.
            if (cOverBat1.equals("Our Team")) {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bat.length; i_b++) {


                    if (numb == 1) {batsmenStr = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bat[i_b]),15);
                    } else batsmenStr = batsmenStr + " & " + LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bat[i_b]),15);
                    numb++;
                }
            } else {
                int numb11 = 1;
                for (int i_b = 0; i_b < Inning_bat.length; i_b++) {

                    if (numb11 == 1) batsmenStr = Inning_bat[i_b];
                    else
                        batsmenStr = batsmenStr + " & " + Inning_bat[i_b];
                    numb11++;

                }
            }




            FI_overBatsmens.add(batsmenStr);

            // Per-ball strings are copied unchanged; CustomAdapterOversTab receives them still
            // comma-joined.
            FI_overBalls_BallType.add(overBalls_BallType.get(i));
            FI_overBalls_comRuns.add(overBalls_comRuns.get(i));
            FI_overBalls_circle.add(overBalls_circle.get(i));
        }


    }

    /**
     * Builds the second-innings rows the same way, then pads both innings to the shared
     * over-number union. It attaches a fresh adapter, or hides the list when neither innings has
     * an over, and finally stops the refresh spinner.
     */
    public void fill_Show_SI_OversData() {
        SI_overNum = new ArrayList<>();
        SI_overRuns = new ArrayList<>();
        SI_overBowlers = new ArrayList<>();
        SI_overBatsmens = new ArrayList<>();

        SI_overBalls_BallType = new ArrayList<>();
        SI_overBalls_comRuns = new ArrayList<>();
        SI_overBalls_circle = new ArrayList<>();

        ArrayList<String> overNumbers = new ArrayList<>();
        ArrayList<String> overRuns = new ArrayList<>();
        ArrayList<String> overBowlers = new ArrayList<>();
        ArrayList<String> overBatsmens = new ArrayList<>();
        ArrayList<String> overBalls_BallType = new ArrayList<>();
        ArrayList<String> overBalls_comRuns = new ArrayList<>();
        ArrayList<String> overBalls_circle = new ArrayList<>();

        ArrayList<String> comBalls_arrList = new ArrayList<>();
        ArrayList<String> comRuns_arrList = new ArrayList<>();
        ArrayList<String> comBallType_arrList = new ArrayList<>();
        ArrayList<String> comRuns_circle_arrList = new ArrayList<>();
        ArrayList<String> comStatsComm_arrList = new ArrayList<>();
        ArrayList<String> comStriker_arrList = new ArrayList<>();
        ArrayList<String> comBowler_arrList = new ArrayList<>();

        // Second-innings data exists only while currentInning is "2nd". Otherwise every list stays
        // empty, no SI rows are built, and the SI side is filled purely by padding.
        if (LiveMatch_ExternalActivity.currentInning.equals("2nd")) {
            comBalls_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBallType_arrList.clone();
            comStatsComm_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStatsComm_arrList.clone();
        }
        // Same grouping rules as the first-innings pass: super-over entries skipped, cOver flushes
        // a row, penalty adds an "nP" label, matchover closes a partial over once.
        if (comBalls_arrList.size() > 0) {
            ArrayList<String> LegaloverBallType = new ArrayList<>();
            ArrayList<String> LegaloverRuns = new ArrayList<>();
            ArrayList<String> Legaloverrunscircle = new ArrayList<>();
            ArrayList<String> LegaloverBatsmens = new ArrayList<>();
            ArrayList<String> LegaloverBowlers = new ArrayList<>();

            for (int y = 0; y < comBalls_arrList.size(); y++) {

                if (!comStatsComm_arrList.get(y).equals("super over")){
                    if (comBalls_arrList.get(y).equals("-")) {
                        if (comBallType_arrList.get(y).equals("cOver")) {
                            // completed-over comment: "overNo|overRuns|..."
                            String overNo;
                            String thisOverRuns;
                            String[] stats_com = comStatsComm_arrList.get(y).split("\\|");

                            thisOverRuns = stats_com[1];
                            overNo = stats_com[0];

                            overNumbers.add(overNo);
                            overRuns.add(thisOverRuns);
                            overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                            overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                            overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                            overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                            overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));

                            LegaloverBallType.clear();
                            LegaloverRuns.clear();
                            Legaloverrunscircle.clear();
                            LegaloverBatsmens.clear();
                            LegaloverBowlers.clear();
                        } else if (comBallType_arrList.get(y).equals("penalty")) {
                            String[] penalty_arry = comRuns_arrList.get(y).split(" ");

                            LegaloverBallType.add(comBallType_arrList.get(y));
                            LegaloverRuns.add(comRuns_arrList.get(y));
                            Legaloverrunscircle.add(penalty_arry[0]+"P");
                        }else if (comBallType_arrList.get(y).equals("matchover")){
                            // Unlike the first-innings pass there is no archived branch, because
                            // these lists are filled only while the second innings is live.
                            if (LiveMatch_ExternalActivity.currentInning.equals("2nd")) {
                                int match_oversCompleted = LiveMatch_ExternalActivity.curOversCompleted + (LegaloverBallType.size() > 0 ? 1 : 0);
                                int firstIndex = overNumbers.indexOf("" + match_oversCompleted);
                                if (firstIndex == -1) {
                                    overNumbers.add("" + match_oversCompleted);
                                    overRuns.add("" + LiveMatch_ExternalActivity.thisOverRuns);
                                    overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                    overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                    overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                    overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                    overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));

                                }
                            }
                        }
                    } else {
                        LegaloverBallType.add(comBallType_arrList.get(y));
                        LegaloverRuns.add(comRuns_arrList.get(y));
                        Legaloverrunscircle.add(comRuns_circle_arrList.get(y));

                        int firstIndex = LegaloverBowlers.indexOf(comBowler_arrList.get(y));
                        if (firstIndex == -1) {
                            LegaloverBowlers.add(comBowler_arrList.get(y));
                        }
                        int secondIndex = LegaloverBatsmens.indexOf(comStriker_arrList.get(y));
                        if (secondIndex == -1) {
                            LegaloverBatsmens.add(comStriker_arrList.get(y));
                        }

                        if (y == comBalls_arrList.size()-1) {

                            if (LiveMatch_ExternalActivity.currentInning.equals("2nd")) {
                                // Example: 4 completed overs and a ball in progress produce row
                                // "5" with the live thisOverRuns.
                                int match_oversCompleted = LiveMatch_ExternalActivity.curOversCompleted+1;

                                overNumbers.add("" + match_oversCompleted);
                                overRuns.add("" + LiveMatch_ExternalActivity.thisOverRuns);
                                overBatsmens.add(TextUtils.join(",", LegaloverBatsmens));
                                overBowlers.add(TextUtils.join(",", LegaloverBowlers));
                                overBalls_BallType.add(TextUtils.join(",", LegaloverBallType));
                                overBalls_comRuns.add(TextUtils.join(",", LegaloverRuns));
                                overBalls_circle.add(TextUtils.join(",", Legaloverrunscircle));
                            }

                        }
                    }
                }
            }
        }
        String cOverBowler, cOverBat1;
        // Roles for the second innings come from BatFirst: if our team batted first, it bowls now
        // and the external team bats.
        boolean comp = LiveMatch_ExternalActivity.BatFirst.equals("Our Team");
        if (comp) {
            cOverBat1 = "External Team";
            cOverBowler = "Our Team";
        } else {
            cOverBat1 = "Our Team";
            cOverBowler = "External Team";
        }

        for (int i = 0; i < overNumbers.size(); i++) {

            SI_overNum.add(overNumbers.get(i));

            SI_overRuns.add(overRuns.get(i));
            // Shares the union with the first-innings pass, so an over number present in both
            // innings is stored once.
            int firstIndex = tempOverNumbers_list.indexOf(overNumbers.get(i));
            if (firstIndex == -1) {
                tempOverNumbers_list.add(overNumbers.get(i));
            }

            String bowlername = "";

            String Inning_BowlerString = overBowlers.get(i);
            String[] Inning_bowlers = Inning_BowlerString.split(",");
            // Only our team's ids are looked up and shortened to 15; the external side's entries
            // are already display text.
            if (cOverBowler.equals("Our Team")) {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bowlers.length; i_b++) {

                    if (numb == 1) {bowlername = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bowlers[i_b]),15);
                    } else bowlername = bowlername + " & " + LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bowlers[i_b]),15);
                    numb++;
                }
            } else {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bowlers.length; i_b++) {

                    if (numb == 1) {bowlername = Inning_bowlers[i_b];
                    } else bowlername = bowlername + " & " + Inning_bowlers[i_b];
                    numb++;
                }
            }


            SI_overBowlers.add(bowlername);

            String batsmenStr = "";
            String Inning_BatString = overBatsmens.get(i);
            String[] Inning_bat = Inning_BatString.split(",");
            // Batting side uses the opposite team from bowling, so exactly one of the two name
            // strings goes through the player lookup.
            if (cOverBat1.equals("Our Team")) {
                int numb = 1;
                for (int i_b = 0; i_b < Inning_bat.length; i_b++) {


                    if (numb == 1) {batsmenStr = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bat[i_b]),15);
                    } else batsmenStr = batsmenStr + " & " + LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Inning_bat[i_b]),15);
                    numb++;
                }
            } else {
                int numb11 = 1;
                for (int i_b = 0; i_b < Inning_bat.length; i_b++) {

                    if (numb11 == 1) batsmenStr = Inning_bat[i_b];
                    else
                        batsmenStr = batsmenStr + " & " + Inning_bat[i_b];
                    numb11++;

                }
            }




            SI_overBatsmens.add(batsmenStr);

            // Ball-level strings pass through as built, so an over with no balls carries empty
            // strings rather than "-".
            SI_overBalls_BallType.add(overBalls_BallType.get(i));
            SI_overBalls_comRuns.add(overBalls_comRuns.get(i));
            SI_overBalls_circle.add(overBalls_circle.get(i));

        }

        // An empty union means neither innings has an over row, and the list is hidden instead of
        // padded.
        if (tempOverNumbers_list.size() > 0) {
            // pad each innings with "-" rows for overs only the other innings has
            for (int i = tempOverNumbers_list.size()-1; i >= 0; i--) {


                // For example, FI with overs 1 to 5 and SI with 1 to 3 gives SI two "-" rows.
                // Padded rows go after the existing ones, in reverse union order here, "5" then
                // "4", and are not sorted by over number.
                if (FI_overNum.indexOf(tempOverNumbers_list.get(i)) == -1) {
                    FI_overNum.add(tempOverNumbers_list.get(i));
                    FI_overRuns.add("-");
                    FI_overBowlers.add("-");
                    FI_overBatsmens.add("-");
                    FI_overBalls_BallType.add("-");
                    FI_overBalls_comRuns.add("-");
                    FI_overBalls_circle.add("-");
                }

                // Padding both sides keeps the FI and SI lists the same length, one entry per over
                // number in the union.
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

            // getActivity() is null once the fragment is detached, so a listener callback arriving
            // then builds the lists but sets no adapter.
            if (getActivity() != null) {
                // A new adapter is made on every rebuild and replaces the previous one; it gets
                // the freshly built lists.
                CustomAdapterOversTab adapterCUS = new CustomAdapterOversTab(getActivity(),
                        FI_overNum, FI_overRuns, FI_overBowlers, FI_overBatsmens, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle,
                        SI_overNum, SI_overRuns, SI_overBowlers, SI_overBatsmens, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle);
                listview.setAdapter(adapterCUS);

                // Single-choice mode lets one over row be selected at a time.
                listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                listview.setVisibility(View.VISIBLE);
            }
        } else {
            // Hidden when no overs exist yet.
            listview.setVisibility(View.GONE);

        }
        // Runs on every path, whether or not the list was shown, so a swipe refresh always ends
        // its spinner here.
        mySwipeRefreshLayout.setRefreshing(false);
    }
}
