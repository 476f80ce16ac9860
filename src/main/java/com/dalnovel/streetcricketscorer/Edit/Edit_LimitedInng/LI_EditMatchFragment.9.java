package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.*;

/**
 * Fragment whose player images open a career summary in a bottom sheet. LIA and grpAct are shared
 * static instances, read for the current players, the match format and the group id.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{
    public static LimitedInternalActivity LIA = new LimitedInternalActivity();
    public static GroupActivity grpAct = new GroupActivity();
    private CircleImageView strikerImageView , nonStkImageView,bowlerImageView;

    /**
     * Attaches career pop-ups to the striker, non-striker and bowler images. The three image views
     * must already be assigned, since listeners are set on them directly.
     */
    public void playerImageClicked() {
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TieState is read on every click, so the sheet shows whoever holds that role at
                // that moment. While it contains "Super Over", the tie players are used instead of
                // the regular ones.
                if (LIA.TieState.contains("Super Over")){
                    bottomsheetPlayerBattingCareer(LIA.tieStriker);
                }else {
                    bottomsheetPlayerBattingCareer(LIA.Striker);
                }
            }
        });

        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")){
                    bottomsheetPlayerBattingCareer(LIA.tieNon_Striker);
                }else {
                    bottomsheetPlayerBattingCareer(LIA.Non_Striker);
                }
            }
        });

        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")){
                    bottomsheetPlayerBowlingCareer(LIA.tieCurrentBowler);
                }else {
                    bottomsheetPlayerBowlingCareer(LIA.CurrentBowler);
                }
            }
        });
    }

    /**
     * Builds a batting summary for one player from the completed and live match lists: matches,
     * runs, high score and average. It then shows the summary in a bottom sheet. Every call
     * rescans all matches, and nothing is kept between calls.
     */
    public void bottomsheetPlayerBattingCareer(String playerid){
        String matchFormat = LIA.MatchFormat;
        // Always two decimals: 37 runs over 3 outs shows 12.33, and 45 over 2 shows 22.50.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        int playerRuns=0,PlayerMatches=0,playerInnings=0,playerNotOuts=0;
        // The high score starts at "0", so a first innings of 0 runs replaces it only when not out
        // ("0 *"). A duck leaves "0".
        String playerHighScore="0";
        for (int i=0; i<completed_arr_MatchId.size(); i++) {
            ArrayList<String> arr_FI_battingIds = new ArrayList<String>();
            ArrayList<String> arr_FI_battingRuns = new ArrayList<String>();
            ArrayList<String> arr_Fi_battingBalls = new ArrayList<String>();
            ArrayList<String> arr_FI_battingExtras_A = new ArrayList<String>();
            ArrayList<String> arr_FI_battingExtras_B = new ArrayList<String>();
            ArrayList<String> arr_FI_battingOutTypes = new ArrayList<String>();

            String mFormat = completed_arr_format.get(i);
            String mType = completed_arr_mTypes.get(i);
            String firstInn = completed_arr_BatFirst.get(i);
            String seccondInn = completed_arr_BatSecond.get(i);
            String matchDate = completed_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

            // Only matches whose format equals LIA.MatchFormat are counted, in both the completed
            // and the live loop.
            if (matchFormat.equals(mFormat)){

                // For a match against an external side only the other side's squad is searched. If
                // the external team batted first, that squad is the second-innings one; otherwise
                // it is the first-innings one. If neither side is named "External Team", the match
                // adds no appearance.
                if (mType.equals("External Match")){
                    ArrayList<String> SIsquad = new ArrayList<String>();
                    if (firstInn.equals("External Team")){
                        String SI_squadStr = completed_arr_SI_Squad.get(i);
                        String[] str_squad = SI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1) {
                            PlayerMatches++;
                        }
                    }else if (seccondInn.equals("External Team")){
                        String FI_squadStr = completed_arr_FI_Squad.get(i);
                        String[] str_squad = FI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1){
                            PlayerMatches++;
                        }
                    }
                }else {

                    ArrayList<String> FIsquad = new ArrayList<String>();
                    ArrayList<String> SIsquad = new ArrayList<String>();

                    String FI_squadStr = completed_arr_FI_Squad.get(i);
                    String[] str_squad = FI_squadStr.split(",");
                    Collections.addAll(FIsquad, str_squad);

                    // The second-innings squad is checked only when the player is not in the
                    // first. A match therefore counts once even if the id sits in both squads.
                    if (FIsquad.indexOf(playerid)>-1) {
                        PlayerMatches++;
                    }else{
                        SIsquad.clear();

                        String SI_squadStr = completed_arr_SI_Squad.get(i);
                        str_squad = SI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1) {
                            PlayerMatches++;
                        }
                    }
                }

                // Batting data holds '`'-separated columns, each a comma-separated list with one entry per batsman
                String batsFI = completed_arr_FI_BattingData.get(i);
                // String.split takes a regex, so the backtick is quoted to be matched literally.
                String[] FI_battingArray_str = batsFI.split(Pattern.quote("`"));
                // Columns 0, 1, 2, 4, 5 and 6 are read and column 3 is skipped, so the data must
                // hold at least seven columns. String.split drops trailing empty strings, so an
                // empty out-type column leaves too few elements and reading index 6 throws.
                if (FI_battingArray_str.length>0){
                    String str_FI_battingIds = FI_battingArray_str[0];
                    String[] str_arr_FI_battingIds = str_FI_battingIds.split(",");
                    Collections.addAll(arr_FI_battingIds, str_arr_FI_battingIds);

                    String str_FI_battingRuns = FI_battingArray_str[1];
                    String[] str_arr_FI_battingRuns = str_FI_battingRuns.split(",");
                    Collections.addAll(arr_FI_battingRuns, str_arr_FI_battingRuns);

                    String str_Fi_battingBalls = FI_battingArray_str[2];
                    String[] str_arr_Fi_battingBalls = str_Fi_battingBalls.split(",");
                    Collections.addAll(arr_Fi_battingBalls, str_arr_Fi_battingBalls);

                    String str_FI_battingExtras_A = FI_battingArray_str[4];
                    String[] str_arr_FI_battingExtras_A = str_FI_battingExtras_A.split(",");
                    Collections.addAll(arr_FI_battingExtras_A, str_arr_FI_battingExtras_A);

                    String str_FI_battingExtras_B = FI_battingArray_str[5];
                    String[] str_arr_FI_battingExtras_B = str_FI_battingExtras_B.split(",");
                    Collections.addAll(arr_FI_battingExtras_B, str_arr_FI_battingExtras_B);

                    String str_FI_battingOutTypes = FI_battingArray_str[6];
                    String[] str_arr_FI_battingOutTypes = str_FI_battingOutTypes.split(",");
                    Collections.addAll(arr_FI_battingOutTypes, str_arr_FI_battingOutTypes);

                    // The columns are parallel lists. The player's position in the id column picks
                    // the same position in the runs, balls and out-type columns, and only the
                    // first occurrence of the id is used.
                    int individualIndex = arr_FI_battingIds.indexOf(playerid);
                    // Innings are counted per batting record, separately from matches. A player in
                    // the squad who did not bat adds a match but no innings.
                    if (individualIndex > -1){
                        playerInnings++;
                        String outType =arr_FI_battingOutTypes.get(individualIndex);
                        // Only the exact string "not out" counts as undismissed. Any other out
                        // type counts as a dismissal for the average.
                        if (outType.equals("not out")){
                            playerNotOuts++;
                        }
                        // Runs and balls must be plain integer strings, or parseInt throws and the
                        // sheet is never shown.
                        int Indruns = Integer.parseInt(arr_FI_battingRuns.get(individualIndex));
                        int Indballs = Integer.parseInt(arr_Fi_battingBalls.get(individualIndex));
                        playerRuns = playerRuns+Indruns;
                        // The high score is kept as "N" for a dismissal or "N *" for a not-out.
                        // Splitting on the space gives one element when the best so far was out
                        // and two when it was not out, and scr[0] always holds the runs.
                        String[] scr = playerHighScore.split(" ");
                        int highscore = Integer.parseInt(scr[0]);
                        if (Indruns>=highscore){
                            // On a tie only a not-out replaces an out score. 45 then 45 not out
                            // gives "45 *", while 45 not out then 45 out stays "45 *".
                            if (Indruns == highscore){
                                if (scr.length == 1 && outType.equals("not out")){
                                    playerHighScore = Indruns+" *";
                                }
                            }else {

                                // A strictly higher score always replaces the old one and carries
                                // its own not-out mark.
                                if (outType.equals("not out")){
                                    playerHighScore = Indruns+" *";
                                }else {
                                    playerHighScore = Indruns+"";
                                }
                            }
                        }
                    }
                }

                // The second innings is read the same way. A player who bats in both innings of
                // one match adds two innings but one match.
                ArrayList<String> arr_SI_battingIds = new ArrayList<String>();
                ArrayList<String> arr_SI_battingRuns = new ArrayList<String>();
                ArrayList<String> arr_SI_battingBalls = new ArrayList<String>();
                ArrayList<String> arr_SI_battingExtras_A = new ArrayList<String>();
                ArrayList<String> arr_SI_battingExtras_B = new ArrayList<String>();
                ArrayList<String> arr_SI_battingOutTypes = new ArrayList<String>();

                String batsSI = completed_arr_SI_BattingData.get(i);
                String[] SI_battingArray_str = batsSI.split(Pattern.quote("`"));
                if (SI_battingArray_str.length>0){
                    String str_SI_battingIds = SI_battingArray_str[0];
                    String[] str_arr_SI_battingIds = str_SI_battingIds.split(",");
                    Collections.addAll(arr_SI_battingIds, str_arr_SI_battingIds);

                    String str_SI_battingRuns = SI_battingArray_str[1];
                    String[] str_arr_SI_battingRuns = str_SI_battingRuns.split(",");
                    Collections.addAll(arr_SI_battingRuns, str_arr_SI_battingRuns);

                    String str_SI_battingBalls = SI_battingArray_str[2];
                    String[] str_arr_SI_battingBalls = str_SI_battingBalls.split(",");
                    Collections.addAll(arr_SI_battingBalls, str_arr_SI_battingBalls);

                    String str_SI_battingExtras_A = SI_battingArray_str[4];
                    String[] str_arr_SI_battingExtras_A = str_SI_battingExtras_A.split(",");
                    Collections.addAll(arr_SI_battingExtras_A, str_arr_SI_battingExtras_A);

                    String str_SI_battingExtras_B = SI_battingArray_str[5];
                    String[] str_arr_SI_battingExtras_B = str_SI_battingExtras_B.split(",");
                    Collections.addAll(arr_SI_battingExtras_B, str_arr_SI_battingExtras_B);

                    String str_SI_battingOutTypes = SI_battingArray_str[6];
                    String[] str_arr_SI_battingOutTypes = str_SI_battingOutTypes.split(",");
                    Collections.addAll(arr_SI_battingOutTypes, str_arr_SI_battingOutTypes);

                    int individualIndex = arr_SI_battingIds.indexOf(playerid);
                    if (individualIndex>-1){
                        playerInnings++;
                        String outType =arr_SI_battingOutTypes.get(individualIndex);
                        if (outType.equals("not out")){
                            playerNotOuts++;
                        }
                        int Indruns = Integer.parseInt(arr_SI_battingRuns.get(individualIndex));
                        int Indballs = Integer.parseInt(arr_SI_battingBalls.get(individualIndex));
                        playerRuns = playerRuns+Indruns;
                        String[] scr = playerHighScore.split(" ");
                        int highscore = Integer.parseInt(scr[0]);
                        if (Indruns>=highscore){
                            if (Indruns == highscore){
                                if (scr.length == 1 && outType.equals("not out")){
                                    playerHighScore = Indruns+" *";

                                }
                            }else {

                                if (outType.equals("not out")){
                                    playerHighScore = Indruns+" *";

                                }else {
                                    playerHighScore = Indruns+"";

                                }
                            }
                        }

                    }

                }

            }
        }

        // Live matches add to the same totals, so innings still in progress count alongside
        // completed ones. Here the external side is looked for in the batting-first and
        // batting-second id lists.
        for (int i=0; i<live_arr_MatchId.size(); i++){
            ArrayList<String> arr_FI_battingIds = new ArrayList<String>();
            ArrayList<String> arr_FI_battingRuns = new ArrayList<String>();
            ArrayList<String> arr_Fi_battingBalls = new ArrayList<String>();
            ArrayList<String> arr_FI_battingExtras_A = new ArrayList<String>();
            ArrayList<String> arr_FI_battingExtras_B = new ArrayList<String>();
            ArrayList<String> arr_FI_battingOutTypes = new ArrayList<String>();

            String mFormat = live_arr_format.get(i);
            String mType = live_arr_matchTypes.get(i);
            String firstInn_id = live_arr_BatFirstId.get(i);

            String seccondInn_id = live_arr_BatSecondId.get(i);
            String matchDate = live_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

            if (matchFormat.equals(mFormat)){
                if (mType.equals("External Match")){
                    ArrayList<String> SIsquad = new ArrayList<String>();
                    if (firstInn_id.equals("External Team")){
                        String SI_squadStr = live_arr_SI_squad.get(i);
                        String[] str_squad = SI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1) {
                            PlayerMatches++;
                        }
                    }else if (seccondInn_id.equals("External Team")){
                        String FI_squadStr = live_arr_FI_squad.get(i);
                        String[] str_squad = FI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1){
                            PlayerMatches++;
                        }
                    }
                }else {

                    ArrayList<String> FIsquad = new ArrayList<String>();
                    ArrayList<String> SIsquad = new ArrayList<String>();

                    String FI_squadStr = live_arr_FI_squad.get(i);
                    String[] str_squad = FI_squadStr.split(",");
                    Collections.addAll(FIsquad, str_squad);

                    if (FIsquad.indexOf(playerid)>-1) {
                        PlayerMatches++;
                    }else{
                        SIsquad.clear();

                        String SI_squadStr = live_arr_SI_squad.get(i);
                        str_squad = SI_squadStr.split(",");
                        Collections.addAll(SIsquad, str_squad);
                        if (SIsquad.indexOf(playerid)>-1) {
                            PlayerMatches++;
                        }
                    }
                }

                String batsFI = live_FI_battingArr_data.get(i);
                // A live innings whose batting string is empty is skipped, so that side adds no
                // innings for the match.
                if (!batsFI.equals("")){
                    String[] FI_battingArray_str = batsFI.split(Pattern.quote("`"));

                    if (FI_battingArray_str.length>0){
                        String str_FI_battingIds = FI_battingArray_str[0];
                        String[] str_arr_FI_battingIds = str_FI_battingIds.split(",");
                        Collections.addAll(arr_FI_battingIds, str_arr_FI_battingIds);

                        String str_FI_battingRuns = FI_battingArray_str[1];
                        String[] str_arr_FI_battingRuns = str_FI_battingRuns.split(",");
                        Collections.addAll(arr_FI_battingRuns, str_arr_FI_battingRuns);

                        String str_Fi_battingBalls = FI_battingArray_str[2];
                        String[] str_arr_Fi_battingBalls = str_Fi_battingBalls.split(",");
                        Collections.addAll(arr_Fi_battingBalls, str_arr_Fi_battingBalls);

                        String str_FI_battingExtras_A = FI_battingArray_str[4];
                        String[] str_arr_FI_battingExtras_A = str_FI_battingExtras_A.split(",");
                        Collections.addAll(arr_FI_battingExtras_A, str_arr_FI_battingExtras_A);

                        String str_FI_battingExtras_B = FI_battingArray_str[5];
                        String[] str_arr_FI_battingExtras_B = str_FI_battingExtras_B.split(",");
                        Collections.addAll(arr_FI_battingExtras_B, str_arr_FI_battingExtras_B);

                        String str_FI_battingOutTypes = FI_battingArray_str[6];
                        String[] str_arr_FI_battingOutTypes = str_FI_battingOutTypes.split(",");
                        Collections.addAll(arr_FI_battingOutTypes, str_arr_FI_battingOutTypes);

                        int individualIndex = arr_FI_battingIds.indexOf(playerid);
                        if (individualIndex > -1){
                            playerInnings++;
                            String outType =arr_FI_battingOutTypes.get(individualIndex);
                            if (outType.equals("not out")){
                                playerNotOuts++;
                            }
                            int Indruns = Integer.parseInt(arr_FI_battingRuns.get(individualIndex));
                            int Indballs = Integer.parseInt(arr_Fi_battingBalls.get(individualIndex));
                            playerRuns = playerRuns+Indruns;
                            String[] scr = playerHighScore.split(" ");
                            int highscore = Integer.parseInt(scr[0]);
                            if (Indruns>=highscore){
                                if (Indruns == highscore){
                                    if (scr.length == 1 && outType.equals("not out")){
                                        playerHighScore = Indruns+" *";
                                    }
                                }else {

                                    if (outType.equals("not out")){
                                        playerHighScore = Indruns+" *";

                                    }else {
                                        playerHighScore = Indruns+"";

                                    }
                                }
                            }

                        }

                    }
                }

                ArrayList<String> arr_SI_battingIds = new ArrayList<String>();
                ArrayList<String> arr_SI_battingRuns = new ArrayList<String>();
                ArrayList<String> arr_SI_battingBalls = new ArrayList<String>();
                ArrayList<String> arr_SI_battingExtras_A = new ArrayList<String>();
                ArrayList<String> arr_SI_battingExtras_B = new ArrayList<String>();
                ArrayList<String> arr_SI_battingOutTypes = new ArrayList<String>();


                String batsSI = live_SI_battingArr_data.get(i);
                if (!batsSI.equals("")){
                    String[] SI_battingArray_str = batsSI.split(Pattern.quote("`"));
                    if (SI_battingArray_str.length>0){
                        String str_SI_battingIds = SI_battingArray_str[0];
                        String[] str_arr_SI_battingIds = str_SI_battingIds.split(",");
                        Collections.addAll(arr_SI_battingIds, str_arr_SI_battingIds);

                        String str_SI_battingRuns = SI_battingArray_str[1];
                        String[] str_arr_SI_battingRuns = str_SI_battingRuns.split(",");
                        Collections.addAll(arr_SI_battingRuns, str_arr_SI_battingRuns);

                        String str_SI_battingBalls = SI_battingArray_str[2];
                        String[] str_arr_SI_battingBalls = str_SI_battingBalls.split(",");
                        Collections.addAll(arr_SI_battingBalls, str_arr_SI_battingBalls);

                        String str_SI_battingExtras_A = SI_battingArray_str[4];
                        String[] str_arr_SI_battingExtras_A = str_SI_battingExtras_A.split(",");
                        Collections.addAll(arr_SI_battingExtras_A, str_arr_SI_battingExtras_A);

                        String str_SI_battingExtras_B = SI_battingArray_str[5];
                        String[] str_arr_SI_battingExtras_B = str_SI_battingExtras_B.split(",");
                        Collections.addAll(arr_SI_battingExtras_B, str_arr_SI_battingExtras_B);

                        String str_SI_battingOutTypes = SI_battingArray_str[6];
                        String[] str_arr_SI_battingOutTypes = str_SI_battingOutTypes.split(",");
                        Collections.addAll(arr_SI_battingOutTypes, str_arr_SI_battingOutTypes);

                        int individualIndex = arr_SI_battingIds.indexOf(playerid);
                        if (individualIndex>-1){
                            playerInnings++;
                            String outType =arr_SI_battingOutTypes.get(individualIndex);
                            if (outType.equals("not out")){
                                playerNotOuts++;
                            }
                            int Indruns = Integer.parseInt(arr_SI_battingRuns.get(individualIndex));
                            int Indballs = Integer.parseInt(arr_SI_battingBalls.get(individualIndex));
                            playerRuns = playerRuns+Indruns;

                            String[] scr = playerHighScore.split(" ");
                            int highscore = Integer.parseInt(scr[0]);

                            if (Indruns>=highscore){
                                if (Indruns == highscore){
                                    if (scr.length == 1 && outType.equals("not out")){
                                        playerHighScore = Indruns+" *";
                                    }
                                }else {

                                    if (outType.equals("not out")){
                                        playerHighScore = Indruns+" *";
                                    }else {
                                        playerHighScore = Indruns+"";
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        String Average ="-";
        // Only dismissed innings divide the runs. For example, 150 runs over 5 innings with 2 not
        // outs gives 150 / 3 = 50.00. A player never dismissed, or with no innings at all, shows
        // "-" and no division by zero is done.
        int onlyOuts = playerInnings - playerNotOuts;
        if (onlyOuts>0){
            Average = ""+ df.format(((float)playerRuns/onlyOuts));
        }

        String str_matches = "" + PlayerMatches;
        String str_runs ="" + playerRuns;

        // A fresh sheet is inflated on every call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        BottomSheetDialog bottomSheet = new BottomSheetDialog(getContext());
        bottomSheet.setContentView(view);

        CircleImageView profileImage = view.findViewById(R.id.profile_image);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_role = view.findViewById(R.id.tv_role);
        TextView tv_header1 = view.findViewById(R.id.tv_header1);
        TextView tv_value1 = view.findViewById(R.id.tv_value1);
        TextView tv_header2 = view.findViewById(R.id.tv_header2);
        TextView tv_value2 = view.findViewById(R.id.tv_value2);

        TextView tv_header3 = view.findViewById(R.id.tv_header3);
        TextView tv_value3 = view.findViewById(R.id.tv_value3);
        TextView tv_header4 = view.findViewById(R.id.tv_header4);
        TextView tv_value4 = view.findViewById(R.id.tv_value4);

        TextView btton_fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tv_career_type = view.findViewById(R.id.tv_career_type);

        tv_name.setText(getPlayername(playerid).toUpperCase());
        tv_role.setText(getPlayerRole(playerid));

        tv_career_type.setText("BATTING CAREER");

        tv_header1.setText("Matches  : ");
        tv_header2.setText("Runs   : ");
        tv_header3.setText("HS             :");
        tv_header4.setText("Avg      : ");

        tv_value1.setText(str_matches);
        tv_value2.setText(str_runs);
        tv_value3.setText(playerHighScore);
        tv_value4.setText(Average);

        // Try the cached image first, fall back to loading it from the network
        String imagepath = getPlayerImage(playerid);
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(profileImage, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) {
                // On a cache miss the image is loaded again with network access allowed, and the
                // default image is shown while it loads.
                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(profileImage);
            }
        });


        // The full career screen receives the player id and the group id from grpAct.
        btton_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid", playerid);
                intent.putExtra("groupid", grpAct.grpid);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                getActivity().startActivity(intent);
            }
        });

        bottomSheet.show();

    }

}
