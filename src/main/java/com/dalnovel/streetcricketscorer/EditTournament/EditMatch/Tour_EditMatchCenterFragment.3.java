package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.firebase.database.DataSnapshot;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import java.util.Collections;

public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    TickerView tv_FI_scoreWkt, tv_FI_overs, tv_SI_scoreWkt, tv_SI_overs, tv_FI_scorewkt_tie, tv_FI_overs_tie, tv_SI_scorewkt_tie, tv_SI_overs_tie;
    TextView tv_AddBowler;
    ImageButton btn_bowlerChange;

    /**
     * Instance fields below are written on this object, while the click handlers read and reset
     * static members through the EditTourMatchInningActivity class name.
     */
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();



    //*************************   FIRST INNING STARTs HERE  *********************************\\
    public void retrieve_FirstInning(DataSnapshot dataSnapshot) {
        String intData = "";

        if (dataSnapshot.hasChildren()) {
            // The lists are cleared before refilling because Collections.addAll appends. Without
            // this, reloading a snapshot would duplicate every row.
            LIA.initialise_FI_arrayListVariables();
            LIA.FI_batting_data = "";
            LIA.FI_bowling_data = "";
            LIA.FI_Commentry_data = "";
            LIA.FI_Commentry_stats = "";

            // The path selects the first-inning entry for the current undo count. For example, an
            // FIUndoBalls of 3 reads "undo_ball_data/1st/3".
            for (DataSnapshot upSnapShot : dataSnapshot.child("undo_ball_data/" + "1st" + "/" + LIA.FIUndoBalls).getChildren()) {

                if (upSnapShot.getKey().equals("string_data")) upSnapShot.getValue().toString();
                if (upSnapShot.getKey().equals("int_data")) intData = upSnapShot.getValue().toString();
                if (upSnapShot.getKey().equals("battingArr_data")) LIA.FI_batting_data = upSnapShot.getValue().toString();
                if (upSnapShot.getKey().equals("bowlingArr_data")) LIA.FI_bowling_data = upSnapShot.getValue().toString();
                if (upSnapShot.getKey().equals("comntryArr_data")) LIA.FI_Commentry_data = upSnapShot.getValue().toString();
                if (upSnapShot.getKey().equals("comntryArr_stat")) LIA.FI_Commentry_stats = upSnapShot.getValue().toString();
            }

            // int
            String[] intBreak = intData.split(",");
            LIA.FI_TeamScore = Integer.parseInt(intBreak[0]);
            LIA.FI_Wickets = Integer.parseInt(intBreak[1]);
            LIA.FI_OversCompleted = Integer.parseInt(intBreak[2]);
            LIA.FI_CurrentOverBalls = Integer.parseInt(intBreak[4]);
            LIA.FI_thisOverRuns = Integer.parseInt(intBreak[8]);
            LIA.FI_Bye_total = Integer.parseInt(intBreak[9]);
            LIA.FI_LegBye_total = Integer.parseInt(intBreak[10]);
            LIA.FI_Wide_total = Integer.parseInt(intBreak[11]);
            LIA.FI_NoBall_total = Integer.parseInt(intBreak[12]);
            LIA.FI_Penalty_total = Integer.parseInt(intBreak[14]);


            // *************** String ARRAYS - BackUp ************************
            String[] dbBatIndBreak = LIA.FI_batting_data.split("`");
            String[] arr;
            // String.split never returns a zero-length array here, because "" splits to [""]. The
            // batting string must carry 27 backtick-separated sections in this fixed order. Split
            // also drops trailing empty sections, so "a`b``" yields only 2 elements, and the later
            // indices must still be present.
            if (dbBatIndBreak.length > 0) {
                arr = dbBatIndBreak[0].split(",");
                Collections.addAll(LIA.FI_BattingPID_arrList, arr);

                arr = dbBatIndBreak[1].split(",");
                Collections.addAll(LIA.FI_BatsmenRuns_arrList, arr);

                arr = dbBatIndBreak[2].split(",");
                Collections.addAll(LIA.FI_BatsmenBallsF_arrList, arr);

                arr = dbBatIndBreak[3].split(",");
                Collections.addAll(LIA.FI_BatsmenSR_arrList, arr);

                arr = dbBatIndBreak[4].split(",");
                Collections.addAll(LIA.FI_Batsmen4s_arrList, arr);

                arr = dbBatIndBreak[5].split(",");
                Collections.addAll(LIA.FI_Batsmen6s_arrList, arr);

                arr = dbBatIndBreak[6].split(",");
                Collections.addAll(LIA.FI_BatsmenOutDetails_arrList, arr);

                arr = dbBatIndBreak[7].split(",");
                Collections.addAll(LIA.FI_BatsmenOut_byFielder_arrList, arr);

                arr = dbBatIndBreak[8].split(",");
                Collections.addAll(LIA.FI_BatsmenOut_byFielder2_arrList, arr);

                arr = dbBatIndBreak[9].split(",");
                Collections.addAll(LIA.FI_BatsmenOut_byBowler_arrList, arr);

                arr = dbBatIndBreak[10].split(",");
                Collections.addAll(LIA.FI_BatsmenCareerMatches_arrList, arr);

                arr = dbBatIndBreak[11].split(",");
                Collections.addAll(LIA.FI_BatsmenCareerRuns_arrList, arr);

                arr = dbBatIndBreak[12].split(",");
                Collections.addAll(LIA.FI_BatsmenCareerHS_arrList, arr);

                arr = dbBatIndBreak[13].split(",");
                Collections.addAll(LIA.FI_WicketNo_arrList, arr);

                arr = dbBatIndBreak[14].split(",");
                Collections.addAll(LIA.FI_FallAtScore_arrList, arr);

                arr = dbBatIndBreak[15].split(",");
                Collections.addAll(LIA.FI_FallAtOver_arrList, arr);

                arr = dbBatIndBreak[16].split(",");
                Collections.addAll(LIA.FI_PshipPartners1_arrList, arr);

                arr = dbBatIndBreak[17].split(",");
                Collections.addAll(LIA.FI_PshipPartners2_arrList, arr);

                arr = dbBatIndBreak[18].split(",");
                Collections.addAll(LIA.FI_PartnershipRuns_arrList, arr);

                arr = dbBatIndBreak[19].split(",");
                Collections.addAll(LIA.FI_PartnershipBalls_arrList, arr);

                arr = dbBatIndBreak[20].split(",");
                Collections.addAll(LIA.FI_PartnershipOutDetails_arrList, arr);

                arr = dbBatIndBreak[21].split(",");
                Collections.addAll(LIA.FI_PshipPartners1_runs_arrList, arr);

                arr = dbBatIndBreak[22].split(",");
                Collections.addAll(LIA.FI_PshipPartners2_runs_arrList, arr);

                arr = dbBatIndBreak[23].split(",");
                Collections.addAll(LIA.FI_PshipPartners1_balls_arrList, arr);

                arr = dbBatIndBreak[24].split(",");
                Collections.addAll(LIA.FI_PshipPartners2_balls_arrList, arr);

                arr = dbBatIndBreak[25].split(",");
                Collections.addAll(LIA.FI_BatsmenPshipRuns_arrList, arr);

                arr = dbBatIndBreak[26].split(",");
                Collections.addAll(LIA.FI_BatsmenPshipBalls_arrList, arr);
            }


            // Bowling data needs at least 18 backtick sections. Sections 12 and 13 are not read
            // into any list.
            String[] dbBowlIndBreak = LIA.FI_bowling_data.split("`");
            if (dbBowlIndBreak.length > 0) {
                arr = dbBowlIndBreak[0].split(",");
                Collections.addAll(LIA.FI_BowlingPID_arrList, arr);

                arr = dbBowlIndBreak[1].split(",");
                Collections.addAll(LIA.FI_BowlerOvers_arrList, arr);

                arr = dbBowlIndBreak[2].split(",");
                Collections.addAll(LIA.FI_BowlerMaiden_arrList, arr);

                arr = dbBowlIndBreak[3].split(",");
                Collections.addAll(LIA.FI_BowlerRuns_arrList, arr);

                arr = dbBowlIndBreak[4].split(",");
                Collections.addAll(LIA.FI_BowlerWickets_arrList, arr);

                arr = dbBowlIndBreak[5].split(",");
                Collections.addAll(LIA.FI_BowlerEconomy_arrList, arr);

                arr = dbBowlIndBreak[6].split(",");
                Collections.addAll(LIA.FI_BowlerDot_arrList, arr);

                arr = dbBowlIndBreak[7].split(",");
                Collections.addAll(LIA.FI_Bowler4s_arrList, arr);

                arr = dbBowlIndBreak[8].split(",");
                Collections.addAll(LIA.FI_Bowler6s_arrList, arr);

                arr = dbBowlIndBreak[9].split(",");
                Collections.addAll(LIA.FI_BowlerCareerMatches_arrList, arr);

                arr = dbBowlIndBreak[10].split(",");
                Collections.addAll(LIA.FI_BowlerCareerWickets_arrList, arr);

                arr = dbBowlIndBreak[11].split(",");
                Collections.addAll(LIA.FI_BowlerCareerBBI_arrList, arr);

                arr = dbBowlIndBreak[14].split(",");
                Collections.addAll(LIA.FI_FastestArray_arrList, arr);

                arr = dbBowlIndBreak[15].split(",");
                Collections.addAll(LIA.FI_Hattrick_arrList, arr);

                arr = dbBowlIndBreak[16].split(",");
                Collections.addAll(LIA.FI_BowlerExtrasWide_arrList, arr);

                arr = dbBowlIndBreak[17].split(",");
                Collections.addAll(LIA.FI_BowlerExtrasNoBall_arrList, arr);
            }


            // ************ BALL BY BALL COMMENTRY *****************
            String[] dbCommIndBreak = LIA.FI_Commentry_data.split("`");
            if (dbCommIndBreak.length > 0) {
                arr = dbCommIndBreak[0].split(",");
                Collections.addAll(LIA.FI_comBalls_arrList, arr);

                arr = dbCommIndBreak[1].split(",");
                Collections.addAll(LIA.FI_comBowler_arrList, arr);

                arr = dbCommIndBreak[2].split(",");
                Collections.addAll(LIA.FI_comStriker_arrList, arr);

                arr = dbCommIndBreak[3].split(",");
                Collections.addAll(LIA.FI_comRuns_circle_arrList, arr);

                // Runs entries are split on a literal pipe rather than a comma. The backslashes
                // are needed because split takes a regex, and a bare | would match the empty
                // string between every character.
                arr = dbCommIndBreak[4].split("\\|");
                Collections.addAll(LIA.FI_comRuns_arrList, arr);

                arr = dbCommIndBreak[5].split(",");
                Collections.addAll(LIA.FI_comBallType_arrList, arr);

                arr = dbCommIndBreak[6].split(",");
                Collections.addAll(LIA.FI_comOutBatsmen_arrList, arr);
            }

            // Stats entries are separated by backticks, and empty entries are skipped, so "a``b"
            // adds two items, not three.
            String[] dbStatsCommIndBreak = LIA.FI_Commentry_stats.split("`");
            for (int i = 0; i < dbStatsCommIndBreak.length; i++) {
                if (!dbStatsCommIndBreak[i].equals("")) LIA.FI_comStats_arrList.add(dbStatsCommIndBreak[i]);
            }

            // Runs only after every list has been rebuilt, so the page reads a complete
            // first-inning state.
            displayOnPage();
        }
    }

    /**
     * Giving each ticker the number character list lets digit changes animate by rolling through
     * numerals.
     */
    public void setTickerAnimation() {
        tv_FI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scoreWkt.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs.setCharacterLists(TickerUtils.provideNumberList());

        tv_FI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_scorewkt_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_FI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
        tv_SI_overs_tie.setCharacterLists(TickerUtils.provideNumberList());
    }

    public void addBowler_Clicked() {
        tv_AddBowler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // During a super over, the normal over state is left alone and the dialog opens
                // straight away.
                if (!EditTourMatchInningActivity.TieState.contains("Super Over")) {
                    // When the over is complete, current-over state is reset before picking the
                    // next bowler, so the new bowler starts with zero balls and runs.
                    if (EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver) {
                        EditTourMatchInningActivity.bowlerGivenRuns = EditTourMatchInningActivity.curOverBalls = 0;
                        EditTourMatchInningActivity.CurrentBowler = "-";
                        EditTourMatchInningActivity.thisOverRuns = EditTourMatchInningActivity.thisOverWkts = 0;
                        EditTourMatchInningActivity.CanceledBowler = "-";
                        EditTourMatchInningActivity.CurrentOverArray_arrList.clear();
                    }
                }
                showBowlerList_dialog();
            }
        });
    }

    /**
     * The first tap only swaps in the inner listener, so the popup menu opens from the second tap
     * onward.
     */
    public void changeBowler_Clicked() {
        btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PopupMenu popup = new PopupMenu(getContext(), btn_bowlerChange);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.edit_bowler_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {

                                switch (item.getItemId()) {
                                    case R.id.item_edit: {
                                        Intent intentclass = new Intent(getContext(), EditTournamentPlayerProfieActivity.class);
                                        // A super over tracks its own bowler, so the profile
                                        // opened is tieCurrentBowler rather than CurrentBowler.
                                        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
                                            intentclass.putExtra("playerid", EditTourMatchInningActivity.tieCurrentBowler);
                                        } else {
                                            intentclass.putExtra("playerid", EditTourMatchInningActivity.CurrentBowler);
                                        }
                                        intentclass.putExtra("callingFrom", "fromMatch");
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        getActivity().startActivity(intentclass);
                                        break;
                                    }

                                    case R.id.item_replace: {
                                        showReplaceBowlerDialog();
                                        break;
                                    }

                                    case R.id.item_retired: {
                                        bowlerRetired();
                                        break;
                                    }
                                }
                                // Returns true for every item, so the click is consumed even when
                                // the id matches no case.
                                return true;
                            }
                        });
                        popup.show();
                    }
                });
            }
        });
    }



}
