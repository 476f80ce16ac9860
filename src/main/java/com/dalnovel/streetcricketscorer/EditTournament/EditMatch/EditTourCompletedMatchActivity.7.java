package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

public class EditTourCompletedMatchActivity extends AppCompatActivity {
    /**
     * Season key used to find the player's team in the profile dialog. It is static, so it must be
     * set before showDialog_PlayerProfile_vmix is called, or the team lookup runs with whatever
     * season was set last.
     */
    public static String curSeason;

    // Player profile dialog with live innings, career and recent match statistics, for tournament mix matches
    public static void showDialog_PlayerProfile_vmix(final String plid, final String inng, final Activity activity) {
        final View customView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_playercareer, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(customView);
        alertDialog.setCancelable(true);

        final CircleImageView profile_image = customView.findViewById(R.id.profile_image);
        final TextView tv_name = customView.findViewById(R.id.tv_name);
        final TextView tv_team = customView.findViewById(R.id.tv_team);
        final TextView tv_role = customView.findViewById(R.id.tv_role);
        final TextView tv_editPlayer = customView.findViewById(R.id.tv_editPlayer);
        final TextView tv_update_batInng = customView.findViewById(R.id.tv_update_batInng);
        final TextView tv_update_bowlInng = customView.findViewById(R.id.tv_update_bowlInng);

        final LinearLayout LL_curMatchBat = customView.findViewById(R.id.LL_curMatchBat);
        final LinearLayout LL_curMatchBowl = customView.findViewById(R.id.LL_curMatchBowl);

        tv_name.setText(TournamentActivity.getPlayername(plid).toUpperCase());
        // The team comes from the player's entry for curSeason, so a player with teams in several
        // seasons shows the team for the current one.
        tv_team.setText(TournamentActivity.getTeamname(TournamentActivity.getPlayerTeamId(plid, curSeason)));
        tv_role.setText(TournamentActivity.getRolePlayer(plid));

        final String imageUrl = TournamentActivity.getPlayerImage(plid);
        // The first load reads only from Picasso's cache (NetworkPolicy.OFFLINE), so a cached
        // photo shows without a network round trip.
        Picasso.get().load(imageUrl)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        // On a cache miss the image is loaded again with the default network
                        // policy. default_img is shown while that load is in progress.
                        Picasso.get().load(imageUrl).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });

        // The live batting record is backtick-separated. Field 0 equal to "not batted" hides the
        // whole section. Otherwise the record must have at least 10 fields, because fields 1 to 4
        // and field 9 are read. Fields 5 to 8 are not shown.
        String[] player_liveIng_Bat = TournamentActivity.getPlayer_liveIng_Bat(plid).split("`");
        if (player_liveIng_Bat[0].equals("not batted"))
            LL_curMatchBat.setVisibility(View.GONE);
        else {
            LL_curMatchBat.setVisibility(View.VISIBLE);
            final TextView tv_bat_runs = customView.findViewById(R.id.tv_bat_runs);
            final TextView tv_bat_balls = customView.findViewById(R.id.tv_bat_balls);
            final TextView tv_bat_fours = customView.findViewById(R.id.tv_bat_fours);
            final TextView tv_bat_sixes = customView.findViewById(R.id.tv_bat_sixes);
            final TextView tv_bat_SR = customView.findViewById(R.id.tv_bat_SR);
            tv_bat_runs.setText(player_liveIng_Bat[1]);
            tv_bat_balls.setText(player_liveIng_Bat[2]);
            tv_bat_fours.setText(player_liveIng_Bat[3]);
            tv_bat_sixes.setText(player_liveIng_Bat[4]);
            tv_bat_SR.setText(player_liveIng_Bat[9]);
        }

        // Same layout for bowling. "not bowled" in field 0 hides the section. Otherwise at least 9
        // fields are needed, because fields 1 to 4, 7 and 8 are read.
        String[] player_liveIng_Bowl = TournamentActivity.getPlayer_liveIng_Bowl(plid).split("`");
        if (player_liveIng_Bowl[0].equals("not bowled"))
            LL_curMatchBowl.setVisibility(View.GONE);
        else {
            LL_curMatchBowl.setVisibility(View.VISIBLE);
            final TextView tv_bowl_ov = customView.findViewById(R.id.tv_bowl_ov);
            final TextView tv_bowl_runs = customView.findViewById(R.id.tv_bowl_runs);
            final TextView tv_bowl_wkts = customView.findViewById(R.id.tv_bowl_wkts);
            final TextView tv_bowl_eco = customView.findViewById(R.id.tv_bowl_eco);
            final TextView tv_bowl_dot = customView.findViewById(R.id.tv_bowl_dot);
            final TextView tv_bowl_extra = customView.findViewById(R.id.tv_bowl_extra);
            tv_bowl_ov.setText(player_liveIng_Bowl[1]);
            tv_bowl_runs.setText(player_liveIng_Bowl[2]);
            tv_bowl_wkts.setText(player_liveIng_Bowl[3]);
            tv_bowl_eco.setText(player_liveIng_Bowl[4]);
            tv_bowl_dot.setText(player_liveIng_Bowl[7]);
            tv_bowl_extra.setText(player_liveIng_Bowl[8]);
        }

        final LinearLayout LL_batCareer = customView.findViewById(R.id.LL_batCareer);
        final TextView tv_batCareer_mat = customView.findViewById(R.id.tv_batCareer_mat);
        final TextView tv_batCareer_inng = customView.findViewById(R.id.tv_batCareer_inng);
        final TextView tv_batCareer_runs = customView.findViewById(R.id.tv_batCareer_runs);
        final TextView tv_batCareer_balls = customView.findViewById(R.id.tv_batCareer_balls);
        final TextView tv_batCareer_4s = customView.findViewById(R.id.tv_batCareer_4s);
        final TextView tv_batCareer_6s = customView.findViewById(R.id.tv_batCareer_6s);
        final TextView tv_batCareer_best = customView.findViewById(R.id.tv_batCareer_best);
        final TextView tv_batCareer_sr = customView.findViewById(R.id.tv_batCareer_sr);
        final TextView tv_batCareer_avg = customView.findViewById(R.id.tv_batCareer_avg);
        String[] player_career_Bat = TournamentActivity.getPlayer_career_Bat(plid).split("`");
        // Field 1 (innings) decides whether the batting career block is shown, so a player with
        // matches but no innings gets no block. parseInt throws NumberFormatException if the field
        // is not an integer. When shown, the record needs at least 14 fields, because field 13 is
        // read.
        if (Integer.parseInt(player_career_Bat[1]) > 0) {
            tv_batCareer_mat.setText(player_career_Bat[0]);
            tv_batCareer_inng.setText(player_career_Bat[1]);
            tv_batCareer_runs.setText(player_career_Bat[2]);
            tv_batCareer_balls.setText(player_career_Bat[3]);
            tv_batCareer_4s.setText(player_career_Bat[4]);
            tv_batCareer_6s.setText(player_career_Bat[5]);
            tv_batCareer_best.setText(player_career_Bat[11]);
            tv_batCareer_sr.setText(player_career_Bat[12]);
            tv_batCareer_avg.setText(player_career_Bat[13]);
        } else {
            LL_batCareer.setVisibility(View.GONE);
        }

        final LinearLayout LL_bowlCareer = customView.findViewById(R.id.LL_bowlCareer);
        final TextView tv_bowlCareer_mat = customView.findViewById(R.id.tv_bowlCareer_mat);
        final TextView tv_bowlCareer_inng = customView.findViewById(R.id.tv_bowlCareer_inng);
        final TextView tv_bowlCareer_wkts = customView.findViewById(R.id.tv_bowlCareer_wkts);
        final TextView tv_bowlCareer_balls = customView.findViewById(R.id.tv_bowlCareer_balls);
        final TextView tv_bowlCareer_runs = customView.findViewById(R.id.tv_bowlCareer_runs);
        final TextView tv_bowlCareer_best = customView.findViewById(R.id.tv_bowlCareer_best);
        final TextView tv_bowlCareer_3w = customView.findViewById(R.id.tv_bowlCareer_3w);
        final TextView tv_bowlCareer_4w = customView.findViewById(R.id.tv_bowlCareer_4w);
        final TextView tv_bowlCareer_5w = customView.findViewById(R.id.tv_bowlCareer_5w);
        final TextView tv_bowlCareer_eco = customView.findViewById(R.id.tv_bowlCareer_eco);
        String[] player_career_Bowl = TournamentActivity.getPlayer_career_Bowl(plid).split("`");
        // The record order differs from the display order: runs are field 2, balls field 3,
        // wickets field 5, best field 10 and economy field 11. Keep these indexes in step with the
        // record, not with the layout. At least 12 fields are needed.
        if (Integer.parseInt(player_career_Bowl[1]) > 0) {
            tv_bowlCareer_mat.setText(player_career_Bowl[0]);
            tv_bowlCareer_inng.setText(player_career_Bowl[1]);
            tv_bowlCareer_wkts.setText(player_career_Bowl[5]);
            tv_bowlCareer_balls.setText(player_career_Bowl[3]);
            tv_bowlCareer_runs.setText(player_career_Bowl[2]);
            tv_bowlCareer_best.setText(player_career_Bowl[10]);
            tv_bowlCareer_3w.setText(player_career_Bowl[6]);
            tv_bowlCareer_4w.setText(player_career_Bowl[7]);
            tv_bowlCareer_5w.setText(player_career_Bowl[8]);
            tv_bowlCareer_eco.setText(player_career_Bowl[11]);
        } else {
            LL_bowlCareer.setVisibility(View.GONE);
        }

        final LinearLayout LL_fieldCareer = customView.findViewById(R.id.LL_fieldCareer);
        final TextView tv_fieldCareer_mat = customView.findViewById(R.id.tv_fieldCareer_mat);
        final TextView tv_fieldCareer_catches = customView.findViewById(R.id.tv_fieldCareer_catches);
        final TextView tv_fieldCareer_st = customView.findViewById(R.id.tv_fieldCareer_st);
        final TextView tv_fieldCareer_ro = customView.findViewById(R.id.tv_fieldCareer_ro);
        String[] player_career_field = TournamentActivity.getPlayer_career_field(plid).split("`");
        // The fielding block is shown only when catches + stumpings + run-outs is above zero. A
        // non-zero match count alone, e.g. "5`0`0`0", keeps it hidden.
        if (Integer.parseInt(player_career_field[1]) + Integer.parseInt(player_career_field[2]) + Integer.parseInt(player_career_field[3]) > 0) {
            tv_fieldCareer_mat.setText(player_career_field[0]);
            tv_fieldCareer_catches.setText(player_career_field[1]);
            tv_fieldCareer_st.setText(player_career_field[2]);
            tv_fieldCareer_ro.setText(player_career_field[3]);
        } else {
            LL_fieldCareer.setVisibility(View.GONE);
        }


        final LinearLayout LL_recentBat = customView.findViewById(R.id.LL_recentBat);
        final TableRow row_batHeader = customView.findViewById(R.id.row_batHeader2);
        final TableRow row_batData = customView.findViewById(R.id.row_batData2);
        final TextView tv_batHeader_vs1 = customView.findViewById(R.id.tv_batHeader_vs1);
        final TextView tv_batHeader_vs2 = customView.findViewById(R.id.tv_batHeader_vs2);
        final TextView tv_batHeader_vs3 = customView.findViewById(R.id.tv_batHeader_vs3);
        final TextView tv_batHeader_vs4 = customView.findViewById(R.id.tv_batHeader_vs4);
        final TextView tv_batHeader_vs5 = customView.findViewById(R.id.tv_batHeader_vs5);
        final TextView tv_batHeader_vs6 = customView.findViewById(R.id.tv_batHeader_vs6);
        final TextView tv_batHeader_vs7 = customView.findViewById(R.id.tv_batHeader_vs7);
        final TextView tv_batHeader_vs8 = customView.findViewById(R.id.tv_batHeader_vs8);
        final TextView tv_batData_vs1 = customView.findViewById(R.id.tv_batData_vs1);
        final TextView tv_batData_vs2 = customView.findViewById(R.id.tv_batData_vs2);
        final TextView tv_batData_vs3 = customView.findViewById(R.id.tv_batData_vs3);
        final TextView tv_batData_vs4 = customView.findViewById(R.id.tv_batData_vs4);
        final TextView tv_batData_vs5 = customView.findViewById(R.id.tv_batData_vs5);
        final TextView tv_batData_vs6 = customView.findViewById(R.id.tv_batData_vs6);
        final TextView tv_batData_vs7 = customView.findViewById(R.id.tv_batData_vs7);
        final TextView tv_batData_vs8 = customView.findViewById(R.id.tv_batData_vs8);

        // Every recent-batting slot, both overflow rows and the section start hidden. The loop
        // below reveals only the slots it fills, so unused slots never show stale layout text.
        LL_recentBat.setVisibility(View.GONE);
        row_batHeader.setVisibility(View.GONE);
        row_batData.setVisibility(View.GONE);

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

        ArrayList<String> details_recentBat = new ArrayList<>();
        details_recentBat = TournamentActivity.getPlayer_recentBat(plid);

        // Fill up to eight most recent matches, newest first
        int tv_counter = 1;
        String playerPlayed = "-";
        // Entries are read from the end of the list backwards, so the last element lands in slot
        // 1.
        for (int i = details_recentBat.size() - 1; i >= 0; i--) {
            // Each entry is "value`opponent". Field 1 is read for every entry, so an entry without
            // a backtick throws ArrayIndexOutOfBoundsException.
            String[] s = details_recentBat.get(i).split("`");
            // playerPlayed records whether any of the displayed entries holds something other than
            // "-". Entries past the eighth are never examined.
            if (!s[0].equals("-"))
                playerPlayed = s[0];

            if (tv_counter == 1) {
                tv_batData_vs1.setText(s[0]);
                tv_batHeader_vs1.setText("v " + s[1]);
                tv_batData_vs1.setVisibility(View.VISIBLE);
                tv_batHeader_vs1.setVisibility(View.VISIBLE);
            } else if (tv_counter == 2) {
                tv_batData_vs2.setText(s[0]);
                tv_batHeader_vs2.setText("v " + s[1]);
                // The section is turned on only when a second entry is reached. With exactly one
                // entry, slot 1 is filled but the section stays hidden.
                LL_recentBat.setVisibility(View.VISIBLE);
                tv_batData_vs2.setVisibility(View.VISIBLE);
                tv_batHeader_vs2.setVisibility(View.VISIBLE);
            } else if (tv_counter == 3) {
                tv_batData_vs3.setText(s[0]);
                tv_batHeader_vs3.setText("v " + s[1]);
                tv_batData_vs3.setVisibility(View.VISIBLE);
                tv_batHeader_vs3.setVisibility(View.VISIBLE);
            } else if (tv_counter == 4) {
                tv_batData_vs4.setText(s[0]);
                tv_batHeader_vs4.setText("v " + s[1]);
                tv_batData_vs4.setVisibility(View.VISIBLE);
                tv_batHeader_vs4.setVisibility(View.VISIBLE);
            } else if (tv_counter == 5) {
                tv_batData_vs5.setText(s[0]);
                tv_batHeader_vs5.setText("v " + s[1]);
                tv_batData_vs5.setVisibility(View.VISIBLE);
                tv_batHeader_vs5.setVisibility(View.VISIBLE);
                // Slots 5 to 8 sit in a second header/data row pair. Those rows appear only once a
                // fifth entry exists.
                row_batHeader.setVisibility(View.VISIBLE);
                row_batData.setVisibility(View.VISIBLE);
            } else if (tv_counter == 6) {
                tv_batData_vs6.setText(s[0]);
                tv_batHeader_vs6.setText("v " + s[1]);
                tv_batData_vs6.setVisibility(View.VISIBLE);
                tv_batHeader_vs6.setVisibility(View.VISIBLE);
            } else if (tv_counter == 7) {
                tv_batData_vs7.setText(s[0]);
                tv_batHeader_vs7.setText("v " + s[1]);
                tv_batData_vs7.setVisibility(View.VISIBLE);
                tv_batHeader_vs7.setVisibility(View.VISIBLE);
            } else if (tv_counter == 8) {
                tv_batData_vs8.setText(s[0]);
                tv_batHeader_vs8.setText("v " + s[1]);
                tv_batData_vs8.setVisibility(View.VISIBLE);
                tv_batHeader_vs8.setVisibility(View.VISIBLE);
            }

            // The comparison uses the value before the increment, so the loop stops right after
            // filling slot 8. For example, counter 8 gives 8 > 7, the loop breaks, and the counter
            // is left at 9. At most eight entries are ever shown.
            if (tv_counter++ > 7)
                break;
        }
        if (playerPlayed.equals("-"))
            LL_recentBat.setVisibility(View.GONE);

        final LinearLayout LL_recentBowl = customView.findViewById(R.id.LL_recentBowl);
        final TableRow row_bowlHeader = customView.findViewById(R.id.row_bowlHeader2);
        final TableRow row_bowlData = customView.findViewById(R.id.row_bowlData2);
        final TextView tv_bowlHeader_vs1 = customView.findViewById(R.id.tv_bowlHeader_vs1);
        final TextView tv_bowlHeader_vs2 = customView.findViewById(R.id.tv_bowlHeader_vs2);
        final TextView tv_bowlHeader_vs3 = customView.findViewById(R.id.tv_bowlHeader_vs3);
        final TextView tv_bowlHeader_vs4 = customView.findViewById(R.id.tv_bowlHeader_vs4);
        final TextView tv_bowlHeader_vs5 = customView.findViewById(R.id.tv_bowlHeader_vs5);
        final TextView tv_bowlHeader_vs6 = customView.findViewById(R.id.tv_bowlHeader_vs6);
        final TextView tv_bowlHeader_vs7 = customView.findViewById(R.id.tv_bowlHeader_vs7);
        final TextView tv_bowlHeader_vs8 = customView.findViewById(R.id.tv_bowlHeader_vs8);
        final TextView tv_bowlData_vs1 = customView.findViewById(R.id.tv_bowlData_vs1);
        final TextView tv_bowlData_vs2 = customView.findViewById(R.id.tv_bowlData_vs2);
        final TextView tv_bowlData_vs3 = customView.findViewById(R.id.tv_bowlData_vs3);
        final TextView tv_bowlData_vs4 = customView.findViewById(R.id.tv_bowlData_vs4);
        final TextView tv_bowlData_vs5 = customView.findViewById(R.id.tv_bowlData_vs5);
        final TextView tv_bowlData_vs6 = customView.findViewById(R.id.tv_bowlData_vs6);
        final TextView tv_bowlData_vs7 = customView.findViewById(R.id.tv_bowlData_vs7);
        final TextView tv_bowlData_vs8 = customView.findViewById(R.id.tv_bowlData_vs8);

        // Same reset as for batting, so only slots filled below become visible.
        LL_recentBowl.setVisibility(View.GONE);
        row_bowlHeader.setVisibility(View.GONE);
        row_bowlData.setVisibility(View.GONE);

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

        ArrayList<String> details_recentBowl = TournamentActivity.getPlayer_recentBowl(plid);

        // The counter and the played marker are reused from the batting loop and must be reset
        // here. Otherwise bowling would start at slot 9 and fill nothing, or inherit the batting
        // result.
        tv_counter = 1;
        playerPlayed = "-";
        for (int i = details_recentBowl.size() - 1; i >= 0; i--) {
            // Same "value`opponent" format as the batting entries. A missing field 1 throws here
            // too.
            String[] s2 = details_recentBowl.get(i).split("`");
            if (!s2[0].equals("-"))
                playerPlayed = s2[0];

            if (tv_counter == 1) {
                tv_bowlData_vs1.setText(s2[0]);
                tv_bowlHeader_vs1.setText("v " + s2[1]);
                tv_bowlData_vs1.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs1.setVisibility(View.VISIBLE);
            } else if (tv_counter == 2) {
                tv_bowlData_vs2.setText(s2[0]);
                tv_bowlHeader_vs2.setText("v " + s2[1]);
                // As with batting, the section appears only from the second entry onward.
                LL_recentBowl.setVisibility(View.VISIBLE);
                tv_bowlData_vs2.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs2.setVisibility(View.VISIBLE);
            } else if (tv_counter == 3) {
                tv_bowlData_vs3.setText(s2[0]);
                tv_bowlHeader_vs3.setText("v " + s2[1]);
                tv_bowlData_vs3.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs3.setVisibility(View.VISIBLE);
            } else if (tv_counter == 4) {
                tv_bowlData_vs4.setText(s2[0]);
                tv_bowlHeader_vs4.setText("v " + s2[1]);
                tv_bowlData_vs4.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs4.setVisibility(View.VISIBLE);
            } else if (tv_counter == 5) {
                tv_bowlData_vs5.setText(s2[0]);
                tv_bowlHeader_vs5.setText("v " + s2[1]);
                tv_bowlData_vs5.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs5.setVisibility(View.VISIBLE);
                // The second row pair holds slots 5 to 8 and is revealed at the fifth entry.
                row_bowlHeader.setVisibility(View.VISIBLE);
                row_bowlData.setVisibility(View.VISIBLE);
            } else if (tv_counter == 6) {
                tv_bowlData_vs6.setText(s2[0]);
                tv_bowlHeader_vs6.setText("v " + s2[1]);
                tv_bowlData_vs6.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs6.setVisibility(View.VISIBLE);
            } else if (tv_counter == 7) {
                tv_bowlData_vs7.setText(s2[0]);
                tv_bowlHeader_vs7.setText("v " + s2[1]);
                tv_bowlData_vs7.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs7.setVisibility(View.VISIBLE);
            } else if (tv_counter == 8) {
                tv_bowlData_vs8.setText(s2[0]);
                tv_bowlHeader_vs8.setText("v " + s2[1]);
                tv_bowlData_vs8.setVisibility(View.VISIBLE);
                tv_bowlHeader_vs8.setVisibility(View.VISIBLE);
            }
            // Post-increment check, so the loop stops after slot 8, exactly as in the batting
            // loop.
            if (tv_counter++ > 7)
                break;
        }
        // Hides the section when no displayed bowling entry had a value other than "-".
        if (playerPlayed.equals("-"))
            LL_recentBowl.setVisibility(View.GONE);


        // Listeners are attached after show(). They still take effect, because clicks are
        // delivered on the UI thread only after this method returns.
        alertDialog.create().show();

        tv_editPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditTournamentPlayerProfieActivity.class);
                // The extra keys "playerid" and "callingFrom" must match the names the profile
                // activity reads.
                intent.putExtra("playerid", plid);
                intent.putExtra("callingFrom", "Li_EditMatchFragment_Cricket");
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                activity.startActivity(intent);
            }
        });

        tv_update_batInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The innings id captured when the dialog was opened is reused here, together with
                // the same player and activity.
                showBattingDialog(inng, plid, activity);
            }
        });
        tv_update_bowlInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBowlingDialog(inng, plid, activity);
            }
        });
    }
}
