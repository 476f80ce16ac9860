package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    public static LimitedExternalActivity LEx;
    public static AlertDialog alertSelectPlayer;
    public static DecimalFormat df;
    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView;
    ImageButton btn_strikeChange;
    TextView tv_edit_total;

    /**
     * Replaces batsman strikerId with tieStriker everywhere the current snapshot refers to him and
     * stores that snapshot under the current undo ball. Despite its name, tieStriker is the
     * replacement id in both branches. strikerId must be in the relevant batting list, because
     * indexOf gives -1 for an absent id and set(-1, ...) throws.
     */
    public void saveSelectedReplaceBatsmen_new(String tieStriker, String strikerId) {

        if (LimitedExternalActivity.TieState.contains("Super Over")){

            int i = LimitedExternalActivity.tieBattingPID_arrList.indexOf(strikerId);

            LimitedExternalActivity.tieBattingPID_arrList.set(i,tieStriker);

            if (!strikerId.equals(tieStriker)){

                Map updateHashMap = new HashMap();

                // Only two cases are told apart here. If the replaced id is not the super-over
                // striker, the non-striker is overwritten unconditionally.
                if (LimitedExternalActivity.tieStriker.equals(strikerId)){
                    LimitedExternalActivity.tieStriker = tieStriker;
                }
                else {
                    LimitedExternalActivity.tieNon_Striker = tieStriker;
                }

                // The scan walks backwards from the newest commentary entry and stops at the first
                // "cOver" or "matchover" marker. Only entries after the last over break are
                // rewritten here, unlike the normal branch, which scans the whole list.
                for (int k=LimitedExternalActivity.comBalls_arrList.size()-1; k>=0; k--){

                    if (LimitedExternalActivity.comBalls_arrList.get(k).equals("-")){
                        if (LimitedExternalActivity.comBallType_arrList.get(k).equals("cOver") || LimitedExternalActivity.comBallType_arrList.get(k).equals("matchover")){
                            break;
                        }
                        if (LimitedExternalActivity.comBallType_arrList.get(k).equals("normalStats")){

                            String strikerId_comNormal = LimitedExternalActivity.comOutBatsmen_arrList.get(k);

                            if (strikerId_comNormal.equals(strikerId)){
                                LimitedExternalActivity.comOutBatsmen_arrList.set(k,tieStriker);
                            }
                            if (LimitedExternalActivity.comStatsComm_arrList.get(k).contains("comes to the crease for super over") && !strikerId_comNormal.equals("-")){

                                String comStats = GroupActivity.getPlayername(tieStriker)+", comes to the crease for super over";
                                LimitedExternalActivity.comStatsComm_arrList.set(k,comStats);
                            }
                        }
                    }
                    else{
                        // Ball entries keep their striker id unless the commentary text mentions
                        // "super over". Only then is the id swapped.
                        if (LimitedExternalActivity.comStriker_arrList.get(k).equals(strikerId)){
                            if (LimitedExternalActivity.comStatsComm_arrList.get(k).contains("super over")){
                                LimitedExternalActivity.comStriker_arrList.set(k,tieStriker);
                            }
                        }

                    }
                }

                // The layout is seven sections separated by backticks. Each section is joined with
                // commas, except the runs section, which uses "|". The reader splits on the same
                // separators in the same order, so ids and values must not contain ",", "|" or
                // "`".
                String tie_comntryArray_dataStr = TextUtils.join(",",LimitedExternalActivity.comBalls_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.comBowler_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.comStriker_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.comRuns_circle_arrList)+"`"+
                        TextUtils.join("|",LimitedExternalActivity.comRuns_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.comBallType_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.comOutBatsmen_arrList);

                // Each stats entry becomes one backtick-separated item, so a backtick inside a
                // commentary line would split it into two entries.
                String tie_comntryArray_statDataStr = TextUtils.join("`",LimitedExternalActivity.comStatsComm_arrList);

                // Field order is fixed and positional. Adding, removing or reordering a field
                // shifts every field after it for whoever reads tieArr_data back.
                String tieArray_data_str = LimitedExternalActivity.TieState+"`"+ LimitedExternalActivity.tieInng+"`"+
                        LimitedExternalActivity.tieInngState+"`"+LimitedExternalActivity.tieBatFirstId+"`"+
                        LimitedExternalActivity.tieBatSecondId+"`"+LimitedExternalActivity.tieStriker+"`"+
                        LimitedExternalActivity.tieNon_Striker+"`"+LimitedExternalActivity.tieCurrentBowler+"`"+
                        LimitedExternalActivity.tieCanceledBowler+"`"+LimitedExternalActivity.tieBowlerState+"`"+
                        LimitedExternalActivity.tieStrikerState+"`"+LimitedExternalActivity.tieNonStrikerState+"`"+
                        LimitedExternalActivity.superOverWickets + "`" + LimitedExternalActivity.superOverScore +
                        "`" + LimitedExternalActivity.superOverBalls + "`" + LimitedExternalActivity.FI_superOverWickets +
                        "`" + LimitedExternalActivity.FI_superOverScore + "`" + LimitedExternalActivity.FI_superOverBalls + "`" +
                        TextUtils.join(",",LimitedExternalActivity.tieBattingPID_arrList)+"`"+TextUtils.join(",",LimitedExternalActivity.tieBattingIng_arrlist)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.tieBatsmenRuns_arrList)+"`"+TextUtils.join(",",LimitedExternalActivity.tieBatsmenBalls_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.tieBatsmenOutDetails_arrList)+"`"+
                        TextUtils.join(",",LimitedExternalActivity.tieBowlingPID_arrList)+"`"+LimitedExternalActivity.tieWinner;

                // All paths sit under the current inning and UndoBalls counter, so this edit
                // overwrites the snapshot of the latest ball rather than creating a new one.
                updateHashMap.put("/undo_ball_data/"+LimitedExternalActivity.currentInning+"/"+LimitedExternalActivity.UndoBalls+"/tieArr_data",tieArray_data_str);
                updateHashMap.put("/undo_ball_data/"+LimitedExternalActivity.currentInning+"/"+LimitedExternalActivity.UndoBalls+"/comntryArr_data",tie_comntryArray_dataStr);
                updateHashMap.put("/undo_ball_data/"+LimitedExternalActivity.currentInning+"/"+LimitedExternalActivity.UndoBalls+"/comntryArr_stat",tie_comntryArray_statDataStr);
                // The database is written only when the id actually changes. checkShowSaveData
                // below runs either way.
                LimitedExternalActivity.matchDatabase.updateChildren(updateHashMap);

            }

            checkShowSaveData();

        }
        else {

            int i = LimitedExternalActivity.BattingPID_arrList.indexOf(strikerId);

            LimitedExternalActivity.BattingPID_arrList.set(i, tieStriker);

            int batsmenRuns = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(i));
            int batsmenBalls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(i));
            // The strike rate is runs times 100 over balls, for example 25 runs off 20 balls gives
            // 125. The division is in float, so zero balls gives NaN or Infinity instead of
            // throwing. df must be assigned before this runs, or format throws
            // NullPointerException.
            float sr = (float) (batsmenRuns * 100) / batsmenBalls;
            LimitedExternalActivity.BatsmenSR_arrList.set(i, "" + LE_EditMatchFragment.df.format(sr));

            // i is reused as the loop index, so the batting position found above is no longer
            // available after this point.
            for (i = 0; i < LimitedExternalActivity.PshipPartners1_arrList.size(); i++) {
                if (LimitedExternalActivity.PshipPartners1_arrList.get(i).equals(strikerId))
                    LimitedExternalActivity.PshipPartners1_arrList.set(i, tieStriker);
            }

            for (i = 0; i < LimitedExternalActivity.PshipPartners2_arrList.size(); i++) {
                if (LimitedExternalActivity.PshipPartners2_arrList.get(i).equals(strikerId))
                    LimitedExternalActivity.PshipPartners2_arrList.set(i, tieStriker);
            }

            Map updateHashMap = new HashMap();

            String batData_str = TextUtils.join(",", LimitedExternalActivity.BattingPID_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenRuns_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenBallsF_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenSR_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.Batsmen4s_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.Batsmen6s_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenOutDetails_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder2_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byBowler_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenCareerMatches_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenCareerRuns_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenCareerHS_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.WicketNo_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.FallAtScore_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.FallAtOver_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners1_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners2_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PartnershipRuns_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PartnershipBalls_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PartnershipOutDetails_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners1_runs_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners2_runs_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners1_balls_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.PshipPartners2_balls_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenPshipRuns_arrList) + "`" +
                    TextUtils.join(",", LimitedExternalActivity.BatsmenPshipBalls_arrList);

            // Batting data is always written, even when the same player is picked, because the
            // strike rate above has been recomputed. Every other snapshot key is written only when
            // the id changes.
            updateHashMap.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/battingArr_data", batData_str);

            if (!strikerId.equals(tieStriker)) {

                // Both ends are checked independently, so neither end is assumed to hold the
                // replaced id.
                if (LimitedExternalActivity.Striker.equals(strikerId)) {
                    LimitedExternalActivity.Striker = tieStriker;
                }
                if (LimitedExternalActivity.Non_Striker.equals(strikerId)) {
                    LimitedExternalActivity.Non_Striker = tieStriker;
                }

                // These 13 comma-separated fields are positional, and the striker and non-striker
                // must already be replaced before they are joined.
                String string_data = LimitedExternalActivity.Striker + "," + LimitedExternalActivity.Non_Striker + "," + LimitedExternalActivity.LastOverBowler + "," +
                        LimitedExternalActivity.CurrentBowler + "," + LimitedExternalActivity.CanceledBowler + "," + LimitedExternalActivity.BowlerState
                        + "," + LimitedExternalActivity.StrikerState + "," + LimitedExternalActivity.NonStrikerState + "," + LimitedExternalActivity.InngState
                        + "," + LimitedExternalActivity.LastOutBatsmen + "," + LimitedExternalActivity.chgBatsmenState + "," + LimitedExternalActivity.Winner + "," + LimitedExternalActivity.WinMargin;

                /* Replace the batsman id in the fastest records */
                String splitFastest;
                // Fastest records are colon-separated with at least five fields, the first being
                // the batsman id. Empty entries are skipped, and a non-empty entry with fewer than
                // five fields throws.
                for (i = 0; i < LimitedExternalActivity.FastestArray_arrList.size(); i++) {
                    splitFastest = "";
                    if (!LimitedExternalActivity.FastestArray_arrList.get(i).equals("")) {
                        splitFastest = LimitedExternalActivity.FastestArray_arrList.get(i);
                        String[] split = splitFastest.split(":");
                        if (split[0].equals(strikerId)) {
                            LimitedExternalActivity.FastestArray_arrList.set(i, tieStriker + ":" + split[1] + ":" + split[2] + ":" + split[3] + ":" + split[4]);
                        }
                    }
                }
                String bowlData_str = TextUtils.join(",", LimitedExternalActivity.BowlingPID_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerOvers_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerMaiden_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerRuns_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerWickets_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerEconomy_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerDot_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.Bowler4s_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.Bowler6s_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerCareerMatches_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerCareerWickets_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerCareerBBI_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.latestBBI_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.CurrentOverArray_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.FastestArray_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.Hattrick_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerExtrasWide_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerExtrasNoBall_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerHattrickState_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.BowlerHattrickWicketIds_arrList);
                int k;
                // The ids at 217 and 220 are replaced before the "comes to the crease" check at
                // 255. That way the rebuilt text picks up the new player's name and batting style.
                for (k = LimitedExternalActivity.comBalls_arrList.size() - 1; k >= 0; k--) {
                    if (LimitedExternalActivity.comStriker_arrList.get(k).equals(strikerId)) {
                        LimitedExternalActivity.comStriker_arrList.set(k, tieStriker);
                    }
                    if (LimitedExternalActivity.comOutBatsmen_arrList.get(k).equals(strikerId)) {
                        LimitedExternalActivity.comOutBatsmen_arrList.set(k, tieStriker);
                    }
                    if (LimitedExternalActivity.comBalls_arrList.get(k).equals("-")) {
                        if (LimitedExternalActivity.comBallType_arrList.get(k).equals("cOver")) {
                            String[] split_cOver;
                            // When the two commentary lists differ in length, the stats entry is
                            // read one position later than k. The end-of-over entry is still
                            // written back at k.
                            if(LimitedExternalActivity.comBalls_arrList.size() != LimitedExternalActivity.comStatsComm_arrList.size()){
                                split_cOver = LimitedExternalActivity.comStatsComm_arrList.get(k + 1).split("\\|");
                            }
                            else {
                                split_cOver = LimitedExternalActivity.comStatsComm_arrList.get(k).split("\\|");
                            }

                            // End-of-over stats keep the batsmen ids at fixed positions per inning
                            if (LimitedExternalActivity.currentInning.equals("1st")) {
                                if (split_cOver[6].equals(strikerId))
                                    split_cOver[6] = tieStriker;
                                if (split_cOver[8].equals(strikerId))
                                    split_cOver[8] = tieStriker;

                                String comStats = split_cOver[0] + "|" + split_cOver[1] + "|" + split_cOver[2] + "|" + split_cOver[3] + "|" + split_cOver[4] + "|" + split_cOver[5] + "|" + split_cOver[6] +
                                        "|" + split_cOver[7] + "|" + split_cOver[8] + "|" + split_cOver[9] + "|" + split_cOver[10] + "|" + split_cOver[11] + "|" + split_cOver[12] + "|" + split_cOver[13];
                                LimitedExternalActivity.comStatsComm_arrList.set(k, comStats);
                            } else {
                                if (split_cOver[9].equals(strikerId))
                                    split_cOver[9] = tieStriker;
                                if (split_cOver[11].equals(strikerId))
                                    split_cOver[11] = tieStriker;

                                String comStats = split_cOver[0] + "|" + split_cOver[1] + "|" + split_cOver[2] + "|" + split_cOver[3] + "|" + split_cOver[4] + "|" + split_cOver[5] + "|" + split_cOver[6] + "|" + split_cOver[7] +
                                        "|" + split_cOver[8] + "|" + split_cOver[9] + "|" + split_cOver[10] + "|" + split_cOver[11] + "|" + split_cOver[12] + "|" + split_cOver[13] + "|" + split_cOver[14]
                                        + "|" + split_cOver[15] + "|" + split_cOver[16];
                                LimitedExternalActivity.comStatsComm_arrList.set(k, comStats);
                            }
                        } else if (LimitedExternalActivity.comBallType_arrList.get(k).equals("normalStats")) {
                            String playerId = LimitedExternalActivity.comOutBatsmen_arrList.get(k);
                            // Every "comes to the crease" line with a recorded player is rebuilt
                            // from the current player data, not only the replaced player's line.
                            if (LimitedExternalActivity.comStatsComm_arrList.get(k).contains("comes to the crease") && !playerId.equals("-")) {
                                String comStats = GroupActivity.getPlayername(playerId) + ", " + GroupActivity.getPlayerBattingStyle(playerId) + ", comes to the crease";
                                LimitedExternalActivity.comStatsComm_arrList.set(k, comStats);
                            }

                        }
                    }
                }
                String commentaryArray_data = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`" +
                        TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) + "`" +
                        TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);

                String commentaryArray_stat = TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

                updateHashMap.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/string_data", string_data);
                updateHashMap.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/bowlingArr_data", bowlData_str);
                updateHashMap.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/comntryArr_data", commentaryArray_data);
                updateHashMap.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/comntryArr_stat", commentaryArray_stat);
            }
            // All keys collected in updateHashMap are sent in a single updateChildren call.
            LimitedExternalActivity.matchDatabase.updateChildren(updateHashMap);

            checkShowSaveData();
        }
        // The toast and the dialog dismissal happen on both branches. alertSelectPlayer must have
        // been created before this call.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        LE_EditMatchFragment.alertSelectPlayer.dismiss();

    }

    public void strikeChange_Clicked() {
        btn_strikeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The strike is swapped before saving so the stored undo snapshot holds the
                // swapped pair. The display is refreshed only after that.
                changeStrike();
                saveUndoData_inDatabase();
                displayStrikerDetails();
                displayNonStrikerDetails();
            }
        });
    }

    public void editTotalScore_Clicked() {
        tv_edit_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LEx is static and must be assigned before this listener fires.
                LEx.showDialog_EditTotal(getActivity());
            }
        });
    }

    public void playerImageClicked() {
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // During a super over, the tie ids are shown instead of the main-innings striker,
                // non-striker and bowler.
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    bottomsheetPlayerBattingCareer(LEx.tieStriker);
                }else {
                    bottomsheetPlayerBattingCareer(LEx.Striker);
                }
            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    bottomsheetPlayerBattingCareer(LEx.tieNon_Striker);
                }else {
                    bottomsheetPlayerBattingCareer(LEx.Non_Striker);
                }
            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    bottomsheetPlayerBowlingCareer(LEx.tieCurrentBowler);
                }else {
                    bottomsheetPlayerBowlingCareer(LEx.CurrentBowler);
                }

            }
        });
    }

}
