/*
 * Builds an over-by-over comparison of both innings of a completed match and shows it in a list,
 * or shows a go-pro button in place of the list when the subscription state reads "not purchased".
 * onStart runs the first-innings pass and then the second-innings pass. Each pass walks the
 * per-ball lists read through actView, groups deliveries into overs at each "cOver" marker, and
 * fills seven parallel per-over lists for its innings. The first pass clears tempOverNumbers_list
 * and both passes add to it, so the second pass must run last: it pads each innings with "-" rows
 * for overs only the other innings has, then hands all fourteen lists to CustomAdapterOversTab.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterOversTab;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;

public class ViewOversFragment extends Fragment {

    public GroupActivity navAct;
    /**
     * Source of the per-ball lists, the innings overs strings, the last-over runs and the
     * BatFirst/BatSecond team kinds; onCreateView replaces this instance each time the view is
     * built.
     */
    public ViewCompletedMatchActivity actView = new ViewCompletedMatchActivity();
    LinearLayout btn_goPro, LL_list, LL_nodata;
    ListView listview;
    /**
     * Every over number seen in either innings, in first-seen order; only fill_Show_FI_OversData
     * clears it, so it holds the union only after both passes have run.
     */
    ArrayList<String> tempOverNumbers_list = new ArrayList<>();
    /**
     * Parallel per-over lists: index i in each refers to the same over, and the three ball-level
     * lists hold one comma-joined string per over.
     */
    ArrayList<String> FI_overNum, FI_overRuns, FI_overBowlers, FI_overBatsmens, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle;
    ArrayList<String> SI_overNum, SI_overRuns, SI_overBowlers, SI_overBatsmens, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_overs, container, false);

        // Fresh instances are created every time the view is inflated, and the fill methods read
        // all their match data through actView.
        actView = new ViewCompletedMatchActivity();
        navAct = new GroupActivity();

        btn_goPro = v.findViewById(R.id.btn_goPro);
        listview = v.findViewById(R.id.overslistview);
        LL_nodata = v.findViewById(R.id.LL_nodata);
        LL_list = v.findViewById(R.id.LL_list);

        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                // Slides the pro-features screen in from the right while this screen slides out to
                // the left.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first-innings pass must come first because it resets tempOverNumbers_list, which the
        // second pass then extends and uses for padding and for choosing between the list and the
        // no-data view.
        fill_Show_FI_OversData();
        fill_Show_SI_OversData();

        NavigationActivity nav = new NavigationActivity();

        // Runs after both fills, so the list and its adapter are already built even when they stay
        // hidden; the fills touch only listview and LL_nodata, while this branch decides between
        // LL_list and btn_goPro.
        if (nav.subscribtion_state.equals("not purchased")) {
            // show go pro layout
            LL_list.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        } else {
            // show list view
            LL_list.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

    }

    public void fill_Show_FI_OversData() {

        // Clearing here rather than in the second pass lets both innings add their over numbers to
        // one shared union.
        tempOverNumbers_list.clear();

        // New output lists on each call keep a repeated onStart from appending the same overs
        // twice.
        FI_overNum = new ArrayList<>();
        FI_overRuns = new ArrayList<>();
        FI_overBowlers = new ArrayList<>();
        FI_overBatsmens = new ArrayList<>();
        FI_overBalls_BallType = new ArrayList<>();
        FI_overBalls_comRuns = new ArrayList<>();
        FI_overBalls_circle = new ArrayList<>();

        // Per-over values still holding raw bowler and striker values; the second loop below turns
        // them into display names.
        ArrayList<String> overNumList = new ArrayList<String>();
        ArrayList<String> overRunsList = new ArrayList<String>();
        ArrayList<String> overBowlersList = new ArrayList<String>();
        ArrayList<String> overBatsmenList = new ArrayList<String>();
        ArrayList<String> overBallTypeList = new ArrayList<String>();
        ArrayList<String> overComRunsList = new ArrayList<String>();
        ArrayList<String> overCircleList = new ArrayList<String>();

        ArrayList<String> tempBalls_list = new ArrayList<>();

        // intializing
        tempBalls_list = (ArrayList<String>) actView.FI_comBalls_arrList.clone();
        ArrayList<String> tempBowler_arr = (ArrayList<String>) actView.FI_comBowler_arrList.clone();
        ArrayList<String> tempStriker_arr = (ArrayList<String>) actView.FI_comStriker_arrList.clone();
        ArrayList<String> tempCircle_arr = (ArrayList<String>) actView.FI_comRuns_circle_arrList.clone();
        ArrayList<String> tempComRuns_arr = (ArrayList<String>) actView.FI_comRuns_arrList.clone();
        ArrayList<String> tempBallType_arr = (ArrayList<String>) actView.FI_comBallType_arrList.clone();
        ArrayList<String> tempComStats_arr = (ArrayList<String>) actView.FI_comStats_arrList.clone();

        // Accumulators for the over being built; a "cOver" marker flushes them into the per-over
        // lists and clears them.
        ArrayList<String> temp_overBalls_BallType = new ArrayList<>();
        ArrayList<String> temp_overBalls_comRuns = new ArrayList<>();
        ArrayList<String> temp_overBalls_circle = new ArrayList<>();
        ArrayList<String> temp_overBatsman_arr = new ArrayList<>();
        ArrayList<String> temp_overBowler_arr = new ArrayList<>();

        // prcessing each ball in balls list
        for (int i = 0; i < tempBalls_list.size(); i++) {
            // Entries marked "super over" are skipped entirely, so they never reach any over.
            if (!tempComStats_arr.get(i).equals("super over")) {
                // A "-" ball is a marker row rather than a delivery; its ball type chooses between
                // closing an over, adding a penalty, or closing the match.
                if (tempBalls_list.get(i).equals("-")) {

                    if (tempBallType_arr.get(i).equals("cOver")) {
                        // The stats value is split on "|" into over number and over runs; for
                        // example "3|12" records over "3" with runs "12", together with the
                        // comma-joined balls gathered since the previous marker.
                        String[] cOverSpilt = tempComStats_arr.get(i).split("\\|");
                        String overNum = cOverSpilt[0];
                        String overRuns = cOverSpilt[1];
                        overNumList.add(overNum);
                        overRunsList.add(overRuns);
                        overBatsmenList.add(TextUtils.join(",", temp_overBatsman_arr));
                        overBowlersList.add(TextUtils.join(",", temp_overBowler_arr));
                        overBallTypeList.add(TextUtils.join(",", temp_overBalls_BallType));
                        overComRunsList.add(TextUtils.join(",", temp_overBalls_comRuns));
                        overCircleList.add(TextUtils.join(",", temp_overBalls_circle));
                        temp_overBalls_BallType.clear();
                        temp_overBalls_comRuns.clear();
                        temp_overBalls_circle.clear();
                        temp_overBatsman_arr.clear();
                        temp_overBowler_arr.clear();
                    } else if (tempBallType_arr.get(i).equals("penalty")) {
                        // A penalty stays inside the current over; the first space-separated token
                        // of its runs value becomes the circle label, so a runs value of "5 x"
                        // gives "5P".
                        String[] cPenSpilt = tempComRuns_arr.get(i).split(" ");
                        String overNum = cPenSpilt[0];
                        temp_overBalls_BallType.add(tempBallType_arr.get(i));
                        temp_overBalls_comRuns.add(tempComRuns_arr.get(i));
                        temp_overBalls_circle.add(overNum + "P");
                    } else if (tempBallType_arr.get(i).equals("matchover")) {
                        // Closes an over that has no "cOver" marker yet. With FI_overs "4.3" and
                        // balls pending, the over number is 5; with "4.0" and nothing pending, it
                        // is 4. The over is added only if that number is not already listed, and
                        // its runs come from FI_LatsOverRuns. The accumulators are not cleared
                        // here.
                        String[] data = actView.FI_overs.split("\\.");
                        int thisOverNum = 0;
                        if (temp_overBalls_BallType.size() > 0) {
                            thisOverNum = Integer.parseInt(data[0]) + 1;
                        } else {
                            thisOverNum = Integer.parseInt(data[0]);
                        }
                        int thisOvNumIdx = overNumList.indexOf("" + thisOverNum);
                        if (thisOvNumIdx == -1) {
                            overNumList.add("" + thisOverNum);
                            overRunsList.add("" + actView.FI_LatsOverRuns);
                            overBatsmenList.add(TextUtils.join(",", temp_overBatsman_arr));
                            overBowlersList.add(TextUtils.join(",", temp_overBowler_arr));
                            overBallTypeList.add(TextUtils.join(",", temp_overBalls_BallType));
                            overComRunsList.add(TextUtils.join(",", temp_overBalls_comRuns));
                            overCircleList.add(TextUtils.join(",", temp_overBalls_circle));
                        }
                    }

                } else {
                    // A real delivery: its type, runs and circle label are queued, and its bowler
                    // and striker are added once each, in first-seen order.
                    temp_overBalls_BallType.add(tempBallType_arr.get(i));
                    temp_overBalls_comRuns.add(tempComRuns_arr.get(i));
                    temp_overBalls_circle.add(tempCircle_arr.get(i));

                    if (temp_overBowler_arr.indexOf(tempBowler_arr.get(i)) == -1) {
                        temp_overBowler_arr.add(tempBowler_arr.get(i));
                    }
                    if (temp_overBatsman_arr.indexOf(tempStriker_arr.get(i)) == -1) {
                        temp_overBatsman_arr.add(tempStriker_arr.get(i));
                    }

                }
            }
        }

        // Second loop: copies each over across and turns its comma-joined bowler and batsman
        // values into display text joined with " & ", so "a,b" becomes "A & B".
        for (int i = 0; i < overNumList.size(); i++) {
            FI_overNum.add(overNumList.get(i));
            FI_overRuns.add(overRunsList.get(i));

            // Adds this over number to the shared union only the first time it is seen.
            if (tempOverNumbers_list.indexOf(overNumList.get(i)) == -1) {
                tempOverNumbers_list.add(overNumList.get(i));
            }

            String bowlerNames = "";
            String[] splitBow = overBowlersList.get(i).split(",");
            int count = 1;
            // First-innings bowlers belong to the side batting second. For an "External Team" the
            // stored values are shown as they are; otherwise each value goes through
            // GroupActivity.getPlayername and is shortened to 15 by getShortName. An empty joined
            // string still splits into one empty element, so the lookup runs once even when the
            // over has no bowler.
            if (actView.BatSecond.equals("External Team")) {
                for (int j = 0; j < splitBow.length; j++) {
                    if (count == 1) {
                        bowlerNames = splitBow[j];
                    } else {
                        bowlerNames = bowlerNames + " & " + splitBow[j];
                    }
                    count++;
                }
            } else {
                for (int j = 0; j < splitBow.length; j++) {
                    if (count == 1) {
                        bowlerNames = actView.getShortName(GroupActivity.getPlayername(splitBow[j]), 15);
                    } else {
                        bowlerNames = bowlerNames + " & " + actView.getShortName(GroupActivity.getPlayername(splitBow[j]), 15);
                    }
                    count++;
                }
            }
            FI_overBowlers.add(bowlerNames);

            String batsmenNames = "";
            String[] splitBats = overBatsmenList.get(i).split(",");
            int count2 = 1;
            // First-innings batsmen belong to the side batting first, so here BatFirst chooses
            // between raw values and name lookup.
            if (actView.BatFirst.equals("External Team")) {
                for (int k = 0; k < splitBats.length; k++) {
                    if (count2 == 1) {
                        batsmenNames = splitBats[k];
                    } else {
                        batsmenNames = batsmenNames + " & " + splitBats[k];
                    }
                    count2++;
                }
            } else {
                for (int k = 0; k < splitBats.length; k++) {
                    if (count2 == 1) {
                        batsmenNames = actView.getShortName(GroupActivity.getPlayername(splitBats[k]), 15);
                    } else {
                        batsmenNames = batsmenNames + " & " + actView.getShortName(GroupActivity.getPlayername(splitBats[k]), 15);
                    }
                    count2++;
                }
            }
            FI_overBatsmens.add(batsmenNames);

            // The ball-level strings pass through unchanged, still comma-joined, for the adapter
            // to split.
            FI_overBalls_BallType.add(overBallTypeList.get(i));
            FI_overBalls_comRuns.add(overComRunsList.get(i));
            FI_overBalls_circle.add(overCircleList.get(i));
        }

    }

    /**
     * Mirrors the first-innings pass over the SI_ lists, with SI_overs and SI_LatsOverRuns closing
     * the last over. It does not clear tempOverNumbers_list, swaps which team kind applies to
     * bowlers and batsmen, and then pads both innings and fills the list view.
     */
    public void fill_Show_SI_OversData() {
        SI_overNum = new ArrayList<>();
        SI_overRuns = new ArrayList<>();
        SI_overBowlers = new ArrayList<>();
        SI_overBatsmens = new ArrayList<>();
        SI_overBalls_BallType = new ArrayList<>();
        SI_overBalls_comRuns = new ArrayList<>();
        SI_overBalls_circle = new ArrayList<>();

        ArrayList<String> overNumList = new ArrayList<String>();
        ArrayList<String> overRunsList = new ArrayList<String>();
        ArrayList<String> overBowlersList = new ArrayList<String>();
        ArrayList<String> overBatsmenList = new ArrayList<String>();
        ArrayList<String> overBallTypeList = new ArrayList<String>();
        ArrayList<String> overComRunsList = new ArrayList<String>();
        ArrayList<String> overCircleList = new ArrayList<String>();

        ArrayList<String> tempBalls_list = new ArrayList<>();

        // intializing
        tempBalls_list = (ArrayList<String>) actView.SI_comBalls_arrList.clone();
        ArrayList<String> tempBowler_arr = (ArrayList<String>) actView.SI_comBowler_arrList.clone();
        ArrayList<String> tempStriker_arr = (ArrayList<String>) actView.SI_comStriker_arrList.clone();
        ArrayList<String> tempCircle_arr = (ArrayList<String>) actView.SI_comRuns_circle_arrList.clone();
        ArrayList<String> tempComRuns_arr = (ArrayList<String>) actView.SI_comRuns_arrList.clone();
        ArrayList<String> tempBallType_arr = (ArrayList<String>) actView.SI_comBallType_arrList.clone();
        ArrayList<String> tempComStats_arr = (ArrayList<String>) actView.SI_comStats_arrList.clone();

        ArrayList<String> temp_overBalls_BallType = new ArrayList<>();
        ArrayList<String> temp_overBalls_comRuns = new ArrayList<>();
        ArrayList<String> temp_overBalls_circle = new ArrayList<>();
        ArrayList<String> temp_overBatsman_arr = new ArrayList<>();
        ArrayList<String> temp_overBowler_arr = new ArrayList<>();

        // prcessing each ball in balls list
        for (int i = 0; i < tempBalls_list.size(); i++) {
            if (!tempComStats_arr.get(i).equals("super over")) {
                if (tempBalls_list.get(i).equals("-")) {

                    if (tempBallType_arr.get(i).equals("cOver")) {
                        String[] cOverSpilt = tempComStats_arr.get(i).split("\\|");
                        String overNum = cOverSpilt[0];
                        String overRuns = cOverSpilt[1];
                        overNumList.add(overNum);
                        overRunsList.add(overRuns);
                        overBatsmenList.add(TextUtils.join(",", temp_overBatsman_arr));
                        overBowlersList.add(TextUtils.join(",", temp_overBowler_arr));
                        overBallTypeList.add(TextUtils.join(",", temp_overBalls_BallType));
                        overComRunsList.add(TextUtils.join(",", temp_overBalls_comRuns));
                        overCircleList.add(TextUtils.join(",", temp_overBalls_circle));
                        temp_overBalls_BallType.clear();
                        temp_overBalls_comRuns.clear();
                        temp_overBalls_circle.clear();
                        temp_overBatsman_arr.clear();
                        temp_overBowler_arr.clear();
                    } else if (tempBallType_arr.get(i).equals("penalty")) {
                        String[] cPenSpilt = tempComRuns_arr.get(i).split(" ");
                        String overNum = cPenSpilt[0];
                        temp_overBalls_BallType.add(tempBallType_arr.get(i));
                        temp_overBalls_comRuns.add(tempComRuns_arr.get(i));
                        temp_overBalls_circle.add(overNum + "P");
                    } else if (tempBallType_arr.get(i).equals("matchover")) {
                        String[] data = actView.SI_overs.split("\\.");
                        int thisOverNum = 0;
                        if (temp_overBalls_BallType.size() > 0) {
                            thisOverNum = Integer.parseInt(data[0]) + 1;
                        } else {
                            thisOverNum = Integer.parseInt(data[0]);
                        }
                        int thisOvNumIdx = overNumList.indexOf("" + thisOverNum);
                        if (thisOvNumIdx == -1) {
                            overNumList.add("" + thisOverNum);
                            overRunsList.add("" + actView.SI_LatsOverRuns);
                            overBatsmenList.add(TextUtils.join(",", temp_overBatsman_arr));
                            overBowlersList.add(TextUtils.join(",", temp_overBowler_arr));
                            overBallTypeList.add(TextUtils.join(",", temp_overBalls_BallType));
                            overComRunsList.add(TextUtils.join(",", temp_overBalls_comRuns));
                            overCircleList.add(TextUtils.join(",", temp_overBalls_circle));
                        }
                    }

                } else {
                    temp_overBalls_BallType.add(tempBallType_arr.get(i));
                    temp_overBalls_comRuns.add(tempComRuns_arr.get(i));
                    temp_overBalls_circle.add(tempCircle_arr.get(i));

                    if (temp_overBowler_arr.indexOf(tempBowler_arr.get(i)) == -1) {
                        temp_overBowler_arr.add(tempBowler_arr.get(i));
                    }
                    if (temp_overBatsman_arr.indexOf(tempStriker_arr.get(i)) == -1) {
                        temp_overBatsman_arr.add(tempStriker_arr.get(i));
                    }
                }
            }
        }

        for (int i = 0; i < overNumList.size(); i++) {
            SI_overNum.add(overNumList.get(i));
            SI_overRuns.add(overRunsList.get(i));

                // Extends the union started by the first-innings pass; an over batted only in this
                // innings becomes a padding row in the first innings below.
                if (tempOverNumbers_list.indexOf(overNumList.get(i)) == -1) {
                    tempOverNumbers_list.add(overNumList.get(i));
                }

            String bowlerNames = "";
            String[] splitBow = overBowlersList.get(i).split(",");
            int count = 1;
            // Second-innings bowlers come from the side batting first, the reverse of the
            // first-innings pass.
            if (actView.BatFirst.equals("External Team")) {
                for (int j = 0; j < splitBow.length; j++) {
                    if (count == 1) {
                        bowlerNames = splitBow[j];
                    } else {
                        bowlerNames = bowlerNames + " & " + splitBow[j];
                    }
                    count++;
                }
            } else {
                for (int j = 0; j < splitBow.length; j++) {
                    if (count == 1) {
                        bowlerNames = actView.getShortName(GroupActivity.getPlayername(splitBow[j]), 15);
                    } else {
                        bowlerNames = bowlerNames + " & " + actView.getShortName(GroupActivity.getPlayername(splitBow[j]), 15);
                    }
                    count++;
                }
            }
            SI_overBowlers.add(bowlerNames);

            String batsmenNames = "";
            String[] splitBats = overBatsmenList.get(i).split(",");
            int count2 = 1;
            // Second-innings batsmen come from the side batting second.
            if (actView.BatSecond.equals("External Team")) {
                for (int k = 0; k < splitBats.length; k++) {
                    if (count2 == 1) {
                        batsmenNames = splitBats[k];
                    } else {
                        batsmenNames = batsmenNames + " & " + splitBats[k];
                    }
                    count2++;
                }
            } else {
                for (int k = 0; k < splitBats.length; k++) {
                    if (count2 == 1) {
                        batsmenNames = actView.getShortName(GroupActivity.getPlayername(splitBats[k]), 15);
                    } else {
                        batsmenNames = batsmenNames + " & " + actView.getShortName(GroupActivity.getPlayername(splitBats[k]), 15);
                    }
                    count2++;
                }
            }
            SI_overBatsmens.add(batsmenNames);

            SI_overBalls_BallType.add(overBallTypeList.get(i));
            SI_overBalls_comRuns.add(overComRunsList.get(i));
            SI_overBalls_circle.add(overCircleList.get(i));
        }

        // Padding gives each innings a row for every over number in the union. For example, if the
        // second innings reached over 6 and the first only over 5, the first innings gets an over
        // "6" with "-" in all six other fields. Padding rows are appended after the real overs.
        if (tempOverNumbers_list.size() > 0) {
            for (int i = 0; i < tempOverNumbers_list.size(); i++) {

                // check first inning data filled
                if (FI_overNum.indexOf(tempOverNumbers_list.get(i)) == -1) {

                    FI_overNum.add(tempOverNumbers_list.get(i));
                    FI_overRuns.add("-");
                    FI_overBowlers.add("-");
                    FI_overBatsmens.add("-");
                    FI_overBalls_BallType.add("-");
                    FI_overBalls_comRuns.add("-");
                    FI_overBalls_circle.add("-");

                }

                // check second inning data filled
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
            // The adapter needs a Context, so it is built only while the fragment is attached;
            // when it is detached, the lists are filled but the view is left as it was.
            if(getActivity()!=null){
                CustomAdapterOversTab customAdapter = new CustomAdapterOversTab(
                        getActivity(),
                        // first inning ball data
                        FI_overNum, FI_overRuns, FI_overBowlers, FI_overBatsmens,
                        FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle,
                        // second inning ball data
                        SI_overNum, SI_overRuns, SI_overBowlers, SI_overBatsmens,
                        SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle
                );
                listview.setAdapter(customAdapter);
                listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // toggle views visibility
                LL_nodata.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
            }

        } else {
            // toggle views visibility
            LL_nodata.setVisibility(View.VISIBLE);
            // Reached when neither innings produced an over, so the no-data layout replaces the
            // list.
            listview.setVisibility(View.GONE);
        }


    }
}
