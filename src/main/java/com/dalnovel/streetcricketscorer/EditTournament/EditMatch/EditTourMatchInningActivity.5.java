package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

/**
 * Match context lives in static fields shared by every instance and the static helpers. They must
 * be set before the title bar or player dialog are built.
 */
public class EditTourMatchInningActivity extends AppCompatActivity {

    /**
     * curSeason is read by the player dialog to resolve the player's team. BatFirstId and
     * BatSecondId feed the title bar.
     */
    public static String BatFirstId, BatSecondId, MatchNumber, MatchState, curSeason;
    /**
     * This stays 0 until assigned, so the subtitle reads "0 Overs" if it is built first.
     */
    public static int TotalOvers=0;
    public static TextView titleBar, subtitleBar;
        /**
         * A marquee only scrolls when the view is single-line, selected and ellipsized with
         * MARQUEE. A repeat limit of -1 scrolls forever. The subtitle requests focus last, so it
         * ends up holding focus.
         */
        public void showTitleBar(){
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(TournamentActivity.getTeamname(BatFirstId)+" vs "+
                TournamentActivity.getTeamname(BatSecondId));
        // With MatchNumber "3" and TotalOvers 20, this reads "Match No. 3 | 20 Overs | " followed
        // by MatchState.
        subtitleBar.setText("Match No. "+ MatchNumber+" | "+TotalOvers+" Overs | "+MatchState);
    }

    /**
     * This forwards straight to the profile dialog. teamid and view are not read here.
     */
    public static void showPlayerMenu(String plid, String inng, String teamid, View view, Activity activity){
            showDialog_PlayerProfile(plid, inng, activity);
    }

    /**
     * This builds and shows the player card dialog. Every stats source is a backtick-separated
     * string read by fixed index, so the field order from TournamentActivity must stay in step
     * with the indices used below.
     */
    public static void showDialog_PlayerProfile(String plid, String inng, Activity activity){
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_playercareer,null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setCancelable(true);

        CircleImageView profile_image = (CircleImageView)dialogView.findViewById(R.WideMenuIds.profile_image);
        TextView tv_name = (TextView)dialogView.findViewById(R.WideMenuIds.tv_name);
        TextView tv_team = (TextView) dialogView.findViewById(R.WideMenuIds.tv_team);
        TextView tv_role = (TextView) dialogView.findViewById(R.WideMenuIds.tv_role);
        TextView tv_editPlayer = (TextView) dialogView.findViewById(R.WideMenuIds.tv_editPlayer);
        TextView tv_batInng = (TextView) dialogView.findViewById(R.WideMenuIds.tv_update_batInng);
        TextView tv_bowlInng = (TextView) dialogView.findViewById(R.WideMenuIds.tv_update_bowlInng);

        LinearLayout LL_curMatchBat = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_curMatchBat);
        LinearLayout LL_curMatchBowl = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_curMatchBowl);


        tv_name.setText(TournamentActivity.getPlayername(plid).toUpperCase());
        // The team is resolved for curSeason, so that field must be set before this dialog opens.
        tv_team.setText(TournamentActivity.getTeamname(TournamentActivity.getPlayerTeamId(plid, curSeason)));
        tv_role.setText(TournamentActivity.getRolePlayer(plid));

        String thumbimg = TournamentActivity.getPlayerImage(plid);
        // Try the cached image first, fall back to loading it with a placeholder
        Picasso.get()
                .load(thumbimg)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    // A cache hit already shows the image, so nothing more is needed here.
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError(Exception e) {

                        // The cache missed, so load again with network allowed. The placeholder
                        // appears only on this path while loading.
                        Picasso.get()
                                .load(thumbimg)
                                .placeholder(R.drawable.default_img)
                                .into(profile_image);
                    }
                });

        /************* curMatch Stats *************/
        /************ Batting Stats **************/
        String batStats = TournamentActivity.getPlayer_liveIng_Bat(plid);
        // String.split drops trailing empty fields, so the string must keep at least 10
        // non-empty-tailed fields when the player has batted. Otherwise reading batData[9] throws
        // ArrayIndexOutOfBoundsException.
        String[] batData = batStats.split("`");

        // The literal "not batted" in the first field is the marker for no batting in the live
        // innings. The check is case-sensitive and exact.
        if(batData[0].equals("not batted")){
            LL_curMatchBat.setVisibility(View.GONE);
        }
        else {
            LL_curMatchBat.setVisibility(View.VISIBLE);
            TextView tv_bat_runs, tv_bat_balls, tv_bat_fours, tv_bat_sixes, tv_bat_SR;
            tv_bat_runs = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bat_runs);
            tv_bat_balls = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bat_balls);
            tv_bat_fours = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bat_fours);
            tv_bat_sixes = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bat_sixes);
            tv_bat_SR = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bat_SR);

            // Only fields 1 to 4 and 9 are shown here. Fields 5 to 8 are carried in the string but
            // not displayed.
            tv_bat_runs.setText(batData[1]);
            tv_bat_balls.setText(batData[2]);
            tv_bat_fours.setText(batData[3]);
            tv_bat_sixes.setText(batData[4]);
            tv_bat_SR.setText(batData[9]);
        }

        /************ Bowling Stats **************/
        String bowlStats = TournamentActivity.getPlayer_liveIng_Bowl(plid);
        String[] bowlData = bowlStats.split("`");

        // "not bowled" is the exact marker for no bowling in the live innings. Otherwise at least
        // 9 fields are needed for dot balls at 7 and extras at 8.
        if(bowlData[0].equals("not bowled")){
            LL_curMatchBowl.setVisibility(View.GONE);
        }
        else {
            LL_curMatchBowl.setVisibility(View.VISIBLE);
            TextView tv_bowl_ov, tv_bowl_runs, tv_bowl_wkts, tv_bowl_eco, tv_bowl_dot, tv_bowl_extra;
            tv_bowl_ov = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_ov);
            tv_bowl_runs = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_runs);
            tv_bowl_wkts = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_wkts);
            tv_bowl_eco = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_eco);
            tv_bowl_dot = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_dot);
            tv_bowl_extra = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowl_extra);

            tv_bowl_ov.setText(bowlData[1]);
            tv_bowl_runs.setText(bowlData[2]);
            tv_bowl_wkts.setText(bowlData[3]);
            tv_bowl_eco.setText(bowlData[4]);
            tv_bowl_dot.setText(bowlData[7]);
            tv_bowl_extra.setText(bowlData[8]);
        }

        /************* Career Stats *************/

        /************ Batting Stats **************/
        LinearLayout LL_batCareer = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_batCareer);
        TextView tv_batCareer_mat = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_mat);
        TextView tv_batCareer_inng = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_inng);
        TextView tv_batCareer_runs = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_runs);
        TextView tv_batCareer_balls = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_balls);
        TextView tv_batCareer_4s = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_4s);
        TextView tv_batCareer_6s = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_6s);
        TextView tv_batCareer_best = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_best);
        TextView tv_batCareer_sr = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_sr);
        TextView tv_batCareer_avg = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batCareer_avg);

        String playerCareerBat_data = TournamentActivity.getPlayer_career_Bat(plid);
        String[] playerCareerBat = playerCareerBat_data.split("`");

        // The innings count at index 1 must parse as an int or NumberFormatException is thrown.
        // When it is 0 the whole career batting block is hidden. A non-zero count needs at least
        // 14 fields, since best, strike rate and average sit at 11 to 13.
        if(Integer.parseInt(playerCareerBat[1]) > 0) {
            tv_batCareer_mat.setText(playerCareerBat[0]);
            tv_batCareer_inng.setText(playerCareerBat[1]);
            tv_batCareer_runs.setText(playerCareerBat[2]);
            tv_batCareer_balls.setText(playerCareerBat[3]);
            tv_batCareer_4s.setText(playerCareerBat[4]);
            tv_batCareer_6s.setText(playerCareerBat[5]);
            tv_batCareer_best.setText(playerCareerBat[11]);
            tv_batCareer_sr.setText(playerCareerBat[12]);
            tv_batCareer_avg.setText(playerCareerBat[13]);
        }
        else{
            // With no innings, the block stays hidden and its views are never filled.
            LL_batCareer.setVisibility(View.GONE);
        }

        /************ Bowling Stats **************/
        LinearLayout LL_bowlCareer = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_bowlCareer);
        TextView tv_bowlCareer_mat = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_mat);
        TextView tv_bowlCareer_inng = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_inng);
        TextView tv_bowlCareer_wkts = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_wkts);
        TextView tv_bowlCareer_balls = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_balls);
        TextView tv_bowlCareer_runs = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_runs);
        TextView tv_bowlCareer_best = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_best);
        TextView tv_bowlCareer_3w = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_3w);
        TextView tv_bowlCareer_4w = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_4w);
        TextView tv_bowlCareer_5w = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_5w);
        TextView tv_bowlCareer_eco = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlCareer_eco);

        String playerCareerBowl_data = TournamentActivity.getPlayer_career_Bowl(plid);
        String[] playerCareerBowl = playerCareerBowl_data.split("`");

        // This is the same rule as career batting. Index 1 must be numeric, and a non-zero count
        // needs at least 12 fields because economy is read from index 11.
        if(Integer.parseInt(playerCareerBowl[1]) > 0) {
            tv_bowlCareer_mat.setText(playerCareerBowl[0]);
            tv_bowlCareer_inng.setText(playerCareerBowl[1]);
            // Field order differs from view order: runs are at 2, balls at 3 and wickets at 5.
            // Indices 4 and 9 are never read.
            tv_bowlCareer_wkts.setText(playerCareerBowl[5]);
            tv_bowlCareer_balls.setText(playerCareerBowl[3]);
            tv_bowlCareer_runs.setText(playerCareerBowl[2]);
            tv_bowlCareer_best.setText(playerCareerBowl[10]);
            tv_bowlCareer_3w.setText(playerCareerBowl[6]);
            tv_bowlCareer_4w.setText(playerCareerBowl[7]);
            tv_bowlCareer_5w.setText(playerCareerBowl[8]);
            tv_bowlCareer_eco.setText(playerCareerBowl[11]);
        }
        else{
            // With no bowling innings, the block is hidden and never filled.
            LL_bowlCareer.setVisibility(View.GONE);
        }

        /************ Fielding Stats **************/
        LinearLayout LL_fieldCareer = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_fieldCareer);
        TextView tv_fieldCareer_mat = (TextView) dialogView.findViewById(R.WideMenuIds.tv_fieldCareer_mat);
        TextView tv_fieldCareer_catches = (TextView) dialogView.findViewById(R.WideMenuIds.tv_fieldCareer_catches);
        TextView tv_fieldCareer_st = (TextView) dialogView.findViewById(R.WideMenuIds.tv_fieldCareer_st);
        TextView tv_fieldCareer_ro = (TextView) dialogView.findViewById(R.WideMenuIds.tv_fieldCareer_ro);

        String playerCareerField_data = TournamentActivity.getPlayer_career_field(plid);
        String[] playerCareerField = playerCareerField_data.split("`");

        // Catches, stumpings and run-outs are summed to decide visibility, so 2 + 0 + 1 = 3 shows
        // the block while 0 + 0 + 0 hides it. The match count at index 0 plays no part, so a
        // player with matches but no dismissals gets no fielding block. Any non-numeric field
        // throws NumberFormatException.
        int totalCatches = Integer.parseInt(playerCareerField[1]) +Integer.parseInt(playerCareerField[2]) + Integer.parseInt(playerCareerField[3]);
        if(totalCatches >0) {
            tv_fieldCareer_mat.setText(playerCareerField[0]);
            tv_fieldCareer_catches.setText(playerCareerField[1]);
            tv_fieldCareer_st.setText(playerCareerField[2]);
            tv_fieldCareer_ro.setText(playerCareerField[3]);
        }
        else{
            // The block is hidden only when all three dismissal counts are zero.
            LL_fieldCareer.setVisibility(View.GONE);
        }

        /************* Recent Stats *************/

        /************ Batting Stats **************/
        LinearLayout LL_recentBat = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_recentBat);

        TableRow row_batHeader2 = (TableRow) dialogView.findViewById(R.WideMenuIds.row_batHeader2);
        TableRow row_batData2 = (TableRow) dialogView.findViewById(R.WideMenuIds.row_batData2);

        TextView tv_batHeader_vs1 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs1);
        TextView tv_batHeader_vs2 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs2);
        TextView tv_batHeader_vs3 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs3);
        TextView tv_batHeader_vs4 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs4);
        TextView tv_batHeader_vs5 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs5);
        TextView tv_batHeader_vs6 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs6);
        TextView tv_batHeader_vs7 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs7);
        TextView tv_batHeader_vs8 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batHeader_vs8);
        TextView tv_batData_vs1 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs1);
        TextView tv_batData_vs2 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs2);
        TextView tv_batData_vs3 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs3);
        TextView tv_batData_vs4 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs4);
        TextView tv_batData_vs5 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs5);
        TextView tv_batData_vs6 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs6);
        TextView tv_batData_vs7 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs7);
        TextView tv_batData_vs8 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_batData_vs8);

        // Everything starts hidden so only slots that receive an entry are shown. Fewer than 8
        // entries leave the remaining slots hidden.
        LL_recentBat.setVisibility(View.GONE);
        row_batHeader2.setVisibility(View.GONE);
        row_batData2.setVisibility(View.GONE);
        tv_batHeader_vs1.setVisibility(View.GONE);
        tv_batHeader_vs2.setVisibility(View.GONE);
        tv_batHeader_vs3.setVisibility(View.GONE);
        tv_batHeader_vs4.setVisibility(View.GONE);
        tv_batHeader_vs5.setVisibility(View.GONE);
        tv_batHeader_vs6.setVisibility(View.GONE);
        tv_batHeader_vs7.setVisibility(View.GONE);
        tv_batHeader_vs8.setVisibility(View.GONE);
        tv_batData_vs1.setVisibility(View.GONE);
        tv_batData_vs2.setVisibility(View.GONE);
        tv_batData_vs3.setVisibility(View.GONE);
        tv_batData_vs4.setVisibility(View.GONE);
        tv_batData_vs5.setVisibility(View.GONE);
        tv_batData_vs6.setVisibility(View.GONE);
        tv_batData_vs7.setVisibility(View.GONE);
        tv_batData_vs8.setVisibility(View.GONE);

        ArrayList<String> recent_batData = new ArrayList<>();

        // This replaces the empty list created above. The returned list is read from its last
        // element backward.
        recent_batData = TournamentActivity.getPlayer_recentBat(plid);
        String batData_currentMatch = "-";
        // The slot number is 1-based, so slot 1 holds the newest entry.
        int batCount = 1;

        // Newest entries first, at most 8
        for (int i = recent_batData.size() - 1; i >= 0; i--) {
            // This reuses the live-innings array. Each recent entry needs at least 2 fields: the
            // figure or "-" at 0 and the opponent name at 1.
            batData = recent_batData.get(i).split("`");

            // Walking newest to oldest, this ends up holding the oldest non-"-" value among the
            // slots shown. It is only read as a flag for whether any shown entry has real data.
            if (!batData[0].equals("-")) {
                batData_currentMatch = batData[0];
            }

                // Slot 1 fills its own views, but the recent section itself only becomes visible
                // at slot 2. A player with a single recent entry therefore never sees this
                // section.
                if (batCount == 1) {
                    tv_batData_vs1.setText(batData[0]);
                    tv_batHeader_vs1.setText("v " + batData[1]);

                    tv_batData_vs1.setVisibility(View.VISIBLE);
                    tv_batHeader_vs1.setVisibility(View.VISIBLE);
                } else if (batCount == 2) {
                    tv_batData_vs2.setText(batData[0]);
                    tv_batHeader_vs2.setText("v " + batData[1]);

                    LL_recentBat.setVisibility(View.VISIBLE);
                    tv_batData_vs2.setVisibility(View.VISIBLE);
                    tv_batHeader_vs2.setVisibility(View.VISIBLE);
                } else if (batCount == 3) {
                    tv_batData_vs3.setText(batData[0]);
                    tv_batHeader_vs3.setText("v " + batData[1]);

                    tv_batData_vs3.setVisibility(View.VISIBLE);
                    tv_batHeader_vs3.setVisibility(View.VISIBLE);
                } else if (batCount == 4) {
                    tv_batData_vs4.setText(batData[0]);
                    tv_batHeader_vs4.setText("v " + batData[1]);

                    tv_batData_vs4.setVisibility(View.VISIBLE);
                    tv_batHeader_vs4.setVisibility(View.VISIBLE);
                } else if (batCount == 5) {
                    tv_batData_vs5.setText(batData[0]);
                    tv_batHeader_vs5.setText("v " + batData[1]);

                    tv_batData_vs5.setVisibility(View.VISIBLE);
                    tv_batHeader_vs5.setVisibility(View.VISIBLE);

                    // The second table row holds slots 5 to 8 and is revealed only once a fifth
                    // entry exists.
                    row_batHeader2.setVisibility(View.VISIBLE);
                    row_batData2.setVisibility(View.VISIBLE);
                } else if (batCount == 6) {
                    tv_batData_vs6.setText(batData[0]);
                    tv_batHeader_vs6.setText("v " + batData[1]);

                    tv_batData_vs6.setVisibility(View.VISIBLE);
                    tv_batHeader_vs6.setVisibility(View.VISIBLE);
                } else if (batCount == 7) {
                    tv_batData_vs7.setText(batData[0]);
                    tv_batHeader_vs7.setText("v " + batData[1]);

                    tv_batData_vs7.setVisibility(View.VISIBLE);
                    tv_batHeader_vs7.setVisibility(View.VISIBLE);
                } else if (batCount == 8) {
                    tv_batData_vs8.setText(batData[0]);
                    tv_batHeader_vs8.setText("v " + batData[1]);

                    tv_batData_vs8.setVisibility(View.VISIBLE);
                    tv_batHeader_vs8.setVisibility(View.VISIBLE);
                }
                batCount++;

            // This stops after the eighth slot so older entries are ignored. An empty list skips
            // the loop and leaves the section hidden.
            if(batCount>8) break;
        }
        // If every shown entry was "-", the section is hidden again, even when slots were filled
        // and made visible in the loop.
        if(batData_currentMatch.equals("-")){
            LL_recentBat.setVisibility(View.GONE);
        }

        /************ Bowling Stats **************/
        LinearLayout LL_recentBowl = (LinearLayout) dialogView.findViewById(R.WideMenuIds.LL_recentBowl);

        TableRow row_bowlHeader2 = (TableRow) dialogView.findViewById(R.WideMenuIds .row_bowlHeader2);
        TableRow row_bowlData2 = (TableRow) dialogView.findViewById(R.WideMenuIds .row_bowlData2);

        TextView tv_bowlHeader_vs1 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs1);
        TextView tv_bowlHeader_vs2 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs2);
        TextView tv_bowlHeader_vs3 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs3);
        TextView tv_bowlHeader_vs4 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs4);
        TextView tv_bowlHeader_vs5 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs5);
        TextView tv_bowlHeader_vs6 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs6);
        TextView tv_bowlHeader_vs7 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs7);
        TextView tv_bowlHeader_vs8 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlHeader_vs8);
        TextView tv_bowlData_vs1 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs1);
        TextView tv_bowlData_vs2 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs2);
        TextView tv_bowlData_vs3 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs3);
        TextView tv_bowlData_vs4 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs4);
        TextView tv_bowlData_vs5 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs5);
        TextView tv_bowlData_vs6 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs6);
        TextView tv_bowlData_vs7 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs7);
        TextView tv_bowlData_vs8 = (TextView) dialogView.findViewById(R.WideMenuIds.tv_bowlData_vs8);

        // Bowling slots start hidden for the same reason as batting, so only filled slots appear.
        LL_recentBowl.setVisibility(View.GONE);
        row_bowlHeader2.setVisibility(View.GONE);
        row_bowlData2.setVisibility(View.GONE);
        tv_bowlHeader_vs1.setVisibility(View.GONE);
        tv_bowlHeader_vs2.setVisibility(View.GONE);
        tv_bowlHeader_vs3.setVisibility(View.GONE);
        tv_bowlHeader_vs4.setVisibility(View.GONE);
        tv_bowlHeader_vs5.setVisibility(View.GONE);
        tv_bowlHeader_vs6.setVisibility(View.GONE);
        tv_bowlHeader_vs7.setVisibility(View.GONE);
        tv_bowlHeader_vs8.setVisibility(View.GONE);
        tv_bowlData_vs1.setVisibility(View.GONE);
        tv_bowlData_vs2.setVisibility(View.GONE);
        tv_bowlData_vs3.setVisibility(View.GONE);
        tv_bowlData_vs4.setVisibility(View.GONE);
        tv_bowlData_vs5.setVisibility(View.GONE);
        tv_bowlData_vs6.setVisibility(View.GONE);
        tv_bowlData_vs7.setVisibility(View.GONE);
        tv_bowlData_vs8.setVisibility(View.GONE);

        // Entries are read newest first, the last list element first, capped at 8 like batting.
        ArrayList<String> recent_bowlData = TournamentActivity.getPlayer_recentBowl(plid);
        String bowlData_currentMatch = "-";
        int bowlCount = 1;

        // Newest entries first, at most 8
        for (int i = recent_bowlData.size() - 1; i >= 0; i--) {
            // This follows the batting rules: each entry needs at least 2 fields, with the figure
            // or "-" first and the opponent second.
            bowlData = recent_bowlData.get(i).split("`");

            if (!bowlData[0].equals("-")) {
                bowlData_currentMatch = bowlData[0];
            }

            if (bowlCount == 1) {
                tv_bowlData_vs1.setText(bowlData[0]);
                tv_bowlHeader_vs1.setText("v " + bowlData[1]);

                tv_bowlData_vs1.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs1.setVisibility(View.VISIBLE);
            } else if (bowlCount == 2) {
                tv_bowlData_vs2.setText(bowlData[0]);
                tv_bowlHeader_vs2.setText("v " + bowlData[1]);

                // As with batting, the bowling section is only made visible from the second entry
                // onward.
                LL_recentBowl.setVisibility(View.VISIBLE);
                tv_bowlData_vs2.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs2.setVisibility(View.VISIBLE);
            } else if (bowlCount == 3) {
                tv_bowlData_vs3.setText(bowlData[0]);
                tv_bowlHeader_vs3.setText("v " + bowlData[1]);

                tv_bowlData_vs3.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs3.setVisibility(View.VISIBLE);
            } else if (bowlCount == 4) {
                tv_bowlData_vs4.setText(bowlData[0]);
                tv_bowlHeader_vs4.setText("v " + bowlData[1]);

                tv_bowlData_vs4.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs4.setVisibility(View.VISIBLE);
            } else if (bowlCount == 5) {
                tv_bowlData_vs5.setText(bowlData[0]);
                tv_bowlHeader_vs5.setText("v " + bowlData[1]);

                tv_bowlData_vs5.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs5.setVisibility(View.VISIBLE);

                // Slots 5 to 8 live in the second bowling row, which is revealed on the fifth
                // entry.
                row_bowlHeader2.setVisibility(View.VISIBLE);
                row_bowlData2.setVisibility(View.VISIBLE);
            } else if (bowlCount == 6) {
                tv_bowlData_vs6.setText(bowlData[0]);
                tv_bowlHeader_vs6.setText("v " + bowlData[1]);

                tv_bowlData_vs6.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs6.setVisibility(View.VISIBLE);
            } else if (bowlCount == 7) {
                tv_bowlData_vs7.setText(bowlData[0]);
                tv_bowlHeader_vs7.setText("v " + bowlData[1]);

                tv_bowlData_vs7.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs7.setVisibility(View.VISIBLE);
            } else if (bowlCount == 8) {
                tv_bowlData_vs8.setText(bowlData[0]);
                tv_bowlHeader_vs8.setText("v " + bowlData[1]);

                tv_bowlData_vs8.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs8.setVisibility(View.VISIBLE);
            }
            // The counter advances for every entry, including those whose figure is "-".
            bowlCount++;

            // This stops after 8 slots, matching the batting cap.
            if(bowlCount>8) break;
        }
        // This hides the bowling section when no shown entry carries a figure other than "-".
        if(bowlData_currentMatch.equals("-")){
            LL_recentBowl.setVisibility(View.GONE);
        }


        // The dialog is shown before the click listeners are attached. Both steps run on the UI
        // thread within this call, so no click can be handled in between.
        AlertDialog dialog = builder.create();
        dialog.show();

        tv_editPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, EditTournamentPlayerProfieActivity.class);
                // The keys "playerid" and "callingFrom" must match what the profile screen reads
                // from its intent.
                in.putExtra("playerid", plid);
                in.putExtra("callingFrom", "Li_EditMatchFragment_Cricket");
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.startActivity(in);
            }
        });
        tv_batInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the innings and player through unchanged. The profile dialog stays
                // open underneath.
                showBattingDialog(inng, plid, activity);
            }
        });
        tv_bowlInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the batting action, but it opens the bowling editor for this player and
                // innings.
                showBowlingDialog(inng, plid, activity);
            }
        });
    }

}
