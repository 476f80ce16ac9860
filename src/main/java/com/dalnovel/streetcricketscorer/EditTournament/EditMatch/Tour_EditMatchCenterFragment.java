package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import androidx.annotation.NonNull;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import java.util.Collections;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.robinhood.ticker.TickerUtils;
import android.widget.ImageView;
import android.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.HashMap;
import java.util.Map;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.os.Handler;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TableRow;
import static com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity.*;
import static com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity.Squad_limit;

// Match centre screen for editing a tournament match: view setup, button wiring and undo handling.
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner{

    public static String new_matchid;
    EditTourMatchInningActivity LIA = new EditTourMatchInningActivity();
    TournamentActivity trAct = new TournamentActivity();
    String selectedOutId = "-";
    TextView tv_batFirstTeam,
            tv_batSecTeam, tv_FI_CRR, tv_SI_CRR,
            tv_partnership,tv_pshipText, tv_tossBar,
            tv_stk_runs,tv_Striker, tv_AddBowler, tv_nonStriker,tv_nonstk_runs, tv_stk_balls,tv_nonstk_balls,
            tv_stk_4s, tv_stk_6s,tv_stk_SR,tv_nonstk_4s, tv_nonstk_6s,tv_nonstk_SR,
            tv_bowler,tv_bowler_score,tv_bowler_econ,tv_bowler_dots,tv_bowler_4s,tv_bowler_6s,tv_bowler_extras,
            tv_thisOverRuns, tv_outBatsmen,tv_outDetails,tv_outScore,tv_outBowler;
    Button btn_bowled, btn_caught, btn_lbw, btn_hitwicket, btn_runout, btn_stumped, btn_retired, btn_otherWkt,
            btn_zero, btn_one,btn_two,btn_three,btn_four,btn_five,btn_six,btn_seven,
            btn_wideball,btn_noball,btn_penalty,
            btn_out, btn_endInng,btn_saveInng,btn_tieWinner;
    ImageButton btn_bowlerChange,btn_StrikerChange,btn_strikeChange,btn_nonStkChange;

    LinearLayout btn_addBatsmen1, layoutPship,
            btn_addBatsmen2,layoutBatsmen1,layoutBatsmen2,layoutBowler,layoutButtons,LL_stk_46SR,LL_nonstk_46SR,
            LL_undo, LL_undo1, LL_FI_tie, LL_SI_tie;

    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView, tmlogo1, tmlogo2;
    TickerView tv_FI_overs, tv_SI_overs, tv_FI_scoreWkt, tv_SI_scoreWkt,tv_FI_overs_tie,tv_SI_overs_tie, tv_FI_scorewkt_tie, tv_SI_scorewkt_tie;
    View view_out;
    HorizontalScrollView horizontalOut;
    TableLayout tbl_overball;
    RelativeLayout layoutSaveInng;
    Animation animScale;
    BottomSheetDialog bottomDialog;
    ValueEventListener matchListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EditTourMatchInningActivity.liveMatchDB.removeEventListener(matchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to the container, because the fragment's host
        // adds it.
        View root = inflater.inflate(R.layout.fragment_li__edit_match, container, false);
        // This is needed for the fragment's own options-menu callbacks to be called.
        setHasOptionsMenu(true);

        // The dialog is stored in a static field, so the most recently created fragment's dialog
        // is the one all code reaches.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed with back or an outside tap, so it stays up until code
        // hides it.
        progressDialog.setCancelable(false);
        tv_batFirstTeam = root.findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = root.findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = root.findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = root.findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = root.findViewById(R.id.tv_FI_overs);
        tv_SI_overs = root.findViewById(R.id.tv_SI_overs);
        tv_FI_CRR = root.findViewById(R.id.textview_FI_crr);
        tv_SI_CRR = root.findViewById(R.id.textview_SI_crr);
        tv_partnership = root.findViewById(R.id.textview_partnership);
        tv_pshipText = root.findViewById(R.id.tv_pshipText);
        tv_tossBar = root.findViewById(R.id.textview_tossbar);
        tv_Striker = root.findViewById(R.id.textview_striker);
        tv_nonStriker = root.findViewById(R.id.textview_nonstriker);
        tv_stk_runs = root.findViewById(R.id.tv_striker_runs);
        tv_nonstk_runs = root.findViewById(R.id.tv_nonstk_runs);
        tv_stk_balls = root.findViewById(R.id.tv_striker_balls);
        tv_nonstk_balls = root.findViewById(R.id.tv_nonstk_balls);

        tv_stk_4s = root.findViewById(R.id.textview_4s);
        tv_stk_6s = root.findViewById(R.id.textview_6s);
        tv_stk_SR = root.findViewById(R.id.textview_sr);
        tv_nonstk_4s = root.findViewById(R.id.textview_nonstk_4s);
        tv_nonstk_6s = root.findViewById(R.id.textview_nonstk_6s);
        tv_nonstk_SR = root.findViewById(R.id.textview_nonstk_sr);
        tv_bowler = root.findViewById(R.id.tv_bowler);
        tv_bowler_score = root.findViewById(R.id.bowler_score);
        tv_bowler_econ = root.findViewById(R.id.textview_econ);
        tv_bowler_dots = root.findViewById(R.id.textview_dots);
        tv_bowler_4s = root.findViewById(R.id.textview_fours);
        tv_bowler_6s = root.findViewById(R.id.textview_sixes);
        tv_bowler_extras = root.findViewById(R.id.textview_extras);
        tv_thisOverRuns = root.findViewById(R.id.thisoverRuns);
        btn_bowlerChange = root.findViewById(R.id.changeBowler_button);
        btn_StrikerChange = root.findViewById(R.id.changeBatsmen1_button);
        btn_nonStkChange = root.findViewById(R.id.changeBatsmen2_button);
        tv_AddBowler = root.findViewById(R.id.tv_addbowler);
        tv_edit_total = root.findViewById(R.id.tv_edit_total);
        tv_outBatsmen = root.findViewById(R.id.tv_outBatsmen);
        tv_outDetails = root.findViewById(R.id.tv_outDetails);
        tv_outScore = root.findViewById(R.id.tv_outScore);
        tv_outBowler = root.findViewById(R.id.tv_outBowler);
        LL_undo = root.findViewById(R.id.LL_undo);
        LL_undo1 = root.findViewById(R.id.LL_undo1);
        LL_stk_46SR = root.findViewById(R.id.LL_stk_46SR);
        LL_nonstk_46SR = root.findViewById(R.id.LL_nonstk_46SR);
        LL_FI_tie = root.findViewById(R.id.LL_FI_tie);
        LL_SI_tie = root.findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = root.findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = root.findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = root.findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = root.findViewById(R.id.tv_SI_overs_tie);

        btn_zero = root.findViewById(R.id.button_dot);
        btn_one = root.findViewById(R.id.button_one);
        btn_two = root.findViewById(R.id.button_two);
        btn_three = root.findViewById(R.id.button_three);
        btn_four = root.findViewById(R.id.button_four);
        btn_six = root.findViewById(R.id.button_six);
        btn_seven = root.findViewById(R.id.button_seven);
        btn_five = root.findViewById(R.id.button_five);
        btn_wideball = root.findViewById(R.id.button_wide);
        btn_noball = root.findViewById(R.id.button_Noball);
        btn_penalty = root.findViewById(R.id.button_penalty);
        btn_out = root.findViewById(R.id.button_out);
        btn_endInng = root.findViewById(R.id.button_endIng);
        btn_saveInng = root.findViewById(R.id.button_saveInng);
        btn_tieWinner = root.findViewById(R.id.button_tiewinner);
        btn_strikeChange = root.findViewById(R.id.button_strikechange);

        strikerImageView = root.findViewById(R.id.profile_striker);
        nonStkImageView = root.findViewById(R.id.profile_nonstk);
        bowlerImageView = root.findViewById(R.id.profile_bowler);
        tmlogo1 = root.findViewById(R.id.teamlogo1);
        tmlogo2 = root.findViewById(R.id.teamlogo2);

        btn_addBatsmen1 = root.findViewById(R.id.layout_AddBatsmen1);
        btn_addBatsmen2 = root.findViewById(R.id.layout_AddBatsmen2);
        layoutBatsmen1 = root.findViewById(R.id.layout_batsmen1);
        layoutBatsmen2 = root.findViewById(R.id.layout_batsmen2);
        layoutPship = root.findViewById(R.id.layout_partnership);
        layoutBowler = root.findViewById(R.id.layoutBowler);
        layoutButtons = root.findViewById(R.id.layout_buttons);
        layoutSaveInng = root.findViewById(R.id.layout_saveInng);

        view_out = root.findViewById(R.id.view_out);
        horizontalOut = root.findViewById(R.id.horizontalOut);
        tbl_overball = root.findViewById(R.id.tbl_overball);

        setTickerAnimation();

        // With both the minimum and maximum fraction digits set to 2, values always show two
        // decimals. For example, 7.5 becomes "7.50" and 6 becomes "6.00". The formatter is static
        // and shared.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        // Tapping the empty striker slot opens the batsman list. The string passed in tells the
        // dialog which slot is being filled.
        btn_addBatsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showBatsmenList_dialog("add Striker");
            }
        });

        // Same dialog as for the striker, but with the non-striker label.
        btn_addBatsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showBatsmenList_dialog("add NonStriker");

            }
        });

        // Each of these calls wires listeners onto views found above. They must run after all the
        // findViewById calls, or they would act on null views.
        undoClicked();
        addBowler_Clicked();
        changeBowler_Clicked();
        changeStriker_Clicked();
        changeNonStriker_Clicked();
        playerImageClicked();
        zero_Clicked();
        one_Clicked();
        two_Clicked();
        three_Clicked();
        four_Clicked();
        five_Clicked();
        six_Clicked();
        seven_Clicked();
        extras_Clicked();
        penalty_Clicked();
        wideBall_Clicked();
        noBall_Clicked();
        out_Clicked();
        endInng_clicked();
        saveInning_Clicked();
        getTieWinner_Clicked();
        strikeChange_Clicked();
        editTotalScore_Clicked();

        // This runs after every listener is attached, so any data it shows appears on a screen
        // whose buttons are already active.
        retriveLive_changedata();


        return root;
    }

    /**
     * Both undo buttons share the same logic. Keep the two handlers in step: a change made to only
     * one makes them behave differently for the same match.
     */
    public void undoClicked() {

        LL_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guard keeps the counter from going below zero. At zero, a tap does nothing,
                // so there is no write and no remove.
                if (LIA.UndoBalls > 0) {
                    // The counter is decremented before the key is built. Because of this, the
                    // entry removed below is the one at the old count.
                    LIA.UndoBalls--;

                    // The lowered count is written back to "undoballs" so the stored value matches
                    // the in-memory one.
                    LIA.liveMatchDB.child("undoballs").setValue(LIA.UndoBalls);
                    // UndoBalls + 1 is the count from before the decrement, so this removes the
                    // most recent entry for the current inning. For example, a count of 3 drops to
                    // 2 and removes entry "3". The keys are the numbers as strings, so they must
                    // use the same 1-based numbering.
                    LIA.liveMatchDB.child("undo_ball_data").child(LIA.currentInning).child((LIA.UndoBalls + 1)+"").removeValue();

                    // The current arrays are rebuilt and the page redrawn only once the last
                    // stored undo entry is gone. While any entries remain, the screen is not
                    // refreshed here.
                    if (LIA.UndoBalls == 0) {

                        LIA.initialise_current_arrayList();
                        displayOnPage();

                    }
                }
            }
        });

        LL_undo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule as the other undo button: nothing happens when the count is already
                // zero.
                if (LIA.UndoBalls > 0) {
                    LIA.UndoBalls--;

                    LIA.liveMatchDB.child("undoballs").setValue(LIA.UndoBalls);
                    // Removes the entry at the pre-decrement count. For example, going from 1 to 0
                    // removes entry "1".
                    LIA.liveMatchDB.child("undo_ball_data").child(LIA.currentInning).child((LIA.UndoBalls + 1)+"").removeValue();

                    // Reaching zero means this inning has no stored undo entries left, so the
                    // current arrays and display are rebuilt.
                    if (LIA.UndoBalls == 0) {

                        LIA.initialise_current_arrayList();
                        displayOnPage();


                    }

                }
            }
        });

    }

    /**
     * A static field, so it is shared by every instance of this fragment.
     */
    public static AlertDialog alertSelectPlayer;
    TextView tv_edit_total, tv;


    /**
     * Created in onCreateView. It stays null until that method has run at least once.
     */
    public static DecimalFormat df;
    public static ProgressDialog progressDialog;




    /**
     * Registers a listener on liveMatchDB and rebuilds the match state from the whole snapshot on
     * every change. The listener stays registered after this returns, so later writes to the match
     * node run the full reload again.
     */
    public void retriveLive_changedata(){
        matchListener = EditTourMatchInningActivity.liveMatchDB.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                //retrieve changable data
                if (snapshot.hasChildren()){
                    // Saved before currentInning is overwritten, so the check below can tell
                    // whether the inning changed since the last snapshot.
                    String temp_currentInn = EditTourMatchInningActivity.currentInning;
                    // Every child read in this block must exist. getValue() returns null for an
                    // absent child, and toString() on it throws before any later field is set.
                    EditTourMatchInningActivity.MatchNumber = snapshot.child("MatchNumber").getValue().toString();
                    // Overs, undoballs, FIballs and Target must hold integer text.
                    // Integer.parseInt throws NumberFormatException on anything else, including an
                    // empty string.
                    EditTourMatchInningActivity.TotalOvers = Integer.parseInt(snapshot.child("Overs").getValue().toString());
                    EditTourMatchInningActivity.currentInning = snapshot.child("inning").getValue().toString();
                    EditTourMatchInningActivity.UndoBalls = Integer.parseInt(snapshot.child("undoballs").getValue().toString());
                    EditTourMatchInningActivity.FIUndoBalls = Integer.parseInt(snapshot.child("FIballs").getValue().toString());
                    EditTourMatchInningActivity.Target = Integer.parseInt(snapshot.child("Target").getValue().toString());
                    EditTourMatchInningActivity.MatchStartDate = snapshot.child("MatchStartDate").getValue().toString();
                    EditTourMatchInningActivity.TossWinTeamId = snapshot.child("Toss_WinId").getValue().toString();
                    EditTourMatchInningActivity.BatFirstId = snapshot.child("Bat_firstId").getValue().toString();
                    EditTourMatchInningActivity.BatSecondId = snapshot.child("Bat_secondId").getValue().toString();
                    EditTourMatchInningActivity.toss_optTo = snapshot.child("electedTo").getValue().toString();
                    EditTourMatchInningActivity.Group = snapshot.child("Group").getValue().toString();
                    EditTourMatchInningActivity.MatchState = snapshot.child("MatchState").getValue().toString();
                    EditTourMatchInningActivity.scorer = snapshot.child("scorer").getValue().toString();
                    EditTourMatchInningActivity.curSeason = snapshot.child("season").getValue().toString();

                    // Matches stored without a BallsPerOver child fall back to 6 balls per over.
                    // The field is reset here so a value from an earlier snapshot does not carry
                    // over.
                    EditTourMatchInningActivity.BallsPerOver = 6;
                    if (snapshot.child("BallsPerOver").exists()){
                        EditTourMatchInningActivity.BallsPerOver = Integer.parseInt(snapshot.child("BallsPerOver").getValue().toString());
                    }

                    // First-inning data is reloaded only when the inning value differs from the
                    // one held before this snapshot. Updates within the same inning skip that
                    // work.
                    if (!EditTourMatchInningActivity.currentInning.equals(temp_currentInn)){
                        retrieve_FirstInning(snapshot);
                    }

                    // batfirst squad
                    EditTourMatchInningActivity.arrList_batFirst_squad.clear();
                    // Squads are rebuilt from the team's playing eleven for the match's own
                    // season, not from the snapshot.
                    String team_id = EditTourMatchInningActivity.BatFirstId;
                    String s = TournamentActivity.getTeamPlaying11(team_id, EditTourMatchInningActivity.curSeason);
                    // The playing eleven is a backtick-separated id list. "-" and empty entries
                    // are placeholders and are skipped.
                    String[] sp1 = s.split("`");
                    for (int i = 0; i < sp1.length; i++) {
                        if (!sp1[i].equals("-") && !sp1[i].equals("")) {
                            // Only ids also present in TournamentActivity.pid_arrlist are kept, so
                            // the squad never lists a player with no known record. indexOf is a
                            // linear scan for each id.
                            if (TournamentActivity.pid_arrlist.indexOf(sp1[i])>-1) {
                                EditTourMatchInningActivity.arrList_batFirst_squad.add(sp1[i]);
                            }
                        }
                    }
                    // batsec squad
                    EditTourMatchInningActivity.arrList_batSec_squad.clear();
                    team_id = EditTourMatchInningActivity.BatSecondId;
                    s = TournamentActivity.getTeamPlaying11(team_id, EditTourMatchInningActivity.curSeason);
                    sp1 = s.split("`");
                    for (int i = 0; i < sp1.length; i++) {
                        if (!sp1[i].equals("-") && !sp1[i].equals("")) {
                            if (TournamentActivity.pid_arrlist.indexOf(sp1[i])>-1) {
                                EditTourMatchInningActivity.arrList_batSec_squad.add(sp1[i]);
                            }
                        }
                    }

                    // initialise arrayList
                    EditTourMatchInningActivity.initialise_current_arrayList();


                    // restore the state saved for the last undo ball
                    if (EditTourMatchInningActivity.UndoBalls>0){
                        // Restores the state saved with the most recent undo ball, which is the
                        // entry numbered UndoBalls under the current inning. This only runs when
                        // UndoBalls is above zero.
                        String inng = EditTourMatchInningActivity.currentInning;
                        // tieArr_data defaults to "-", the same marker the tie section checks for,
                        // so a snapshot without a tie entry leaves TieState at "-". The other
                        // fields default to empty strings.
                        String string_data ="", int_data="", battingArr_data="", bowlingArr_data="", comntryArr_data="", comntryArr_stat="", tieArr_data = "-";
                        // Path of the saved ball. For example, inning "2" with UndoBalls 4 reads
                        // undo_ball_data/2/4.
                        String tableName = "undo_ball_data/"+inng+"/"+EditTourMatchInningActivity.UndoBalls;
                        for (DataSnapshot item_snapshot : snapshot.child(tableName).getChildren()) {
                            // Children are matched by key, so their order in the snapshot does not
                            // matter. Keys not listed here are ignored.
                            if (item_snapshot.getKey().equals("string_data")){
                                string_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("int_data")){
                                int_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("battingArr_data")){
                                battingArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("bowlingArr_data")){
                                bowlingArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("comntryArr_data")){
                                comntryArr_data = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("comntryArr_stat")){
                                comntryArr_stat = item_snapshot.getValue().toString();
                            }
                            if (item_snapshot.getKey().equals("tieArr_data")){
                                tieArr_data = item_snapshot.getValue().toString();
                            }
                        }

                        /// split
                        String sData = string_data;
                        // string_data holds 15 comma-separated fields in the order of the comment
                        // below. String.split drops trailing empty fields: "a,b,,," gives length
                        // 2, not 5. Every field up to BatsmenPos2 must therefore be non-empty for
                        // indices 0–14 to exist.
                        String[] splitted = sData.split(",");
                        //Striker, Non_Striker, LastOverBowler, CurrentBowler, CanceledBowler, BowlerState, StrikerState, NonStrikerState, InngState, LastOutBatsmen, chgBatsmenState, Winner, WinMargin, BatsmenPos1, BatsmenPos2;
                        EditTourMatchInningActivity.Striker = splitted[0];
                        EditTourMatchInningActivity.Non_Striker = splitted[1];
                        EditTourMatchInningActivity.LastOverBowler = splitted[2];
                        EditTourMatchInningActivity.CurrentBowler = splitted[3];
                        EditTourMatchInningActivity.CanceledBowler = splitted[4];
                        EditTourMatchInningActivity.BowlerState = splitted[5];
                        EditTourMatchInningActivity.StrikerState = splitted[6];
                        EditTourMatchInningActivity.NonStrikerState = splitted[7];
                        EditTourMatchInningActivity.InngState = splitted[8];
                        EditTourMatchInningActivity.LastOutBatsmen = splitted[9];
                        EditTourMatchInningActivity.chgBatsmenState = splitted[10];
                        EditTourMatchInningActivity.Winner = splitted[11];
                        EditTourMatchInningActivity.WinMargin = splitted[12];
                        EditTourMatchInningActivity.BatsmenPos1 = splitted[13];
                        EditTourMatchInningActivity.BatsmenPos2 = splitted[14];

                        // int_data holds 15 comma-separated integers in the order listed below.
                        // The same trailing-empty rule applies, and each field must parse as an
                        // int.
                        sData = int_data;
                        splitted = sData.split(",");
                        //curScore, curWickets, curOversCompleted, curOverRuns, curOverBalls, curPship_runs, curPship_balls, bowlerGivenRuns, thisOverRuns, Bye_total, LegBye_total, Wide_total, NoBall_total, thisOverWkts, Penalty_total;
                        EditTourMatchInningActivity.curScore = Integer.parseInt(splitted[0]);
                        EditTourMatchInningActivity.curWickets = Integer.parseInt(splitted[1]);
                        EditTourMatchInningActivity.curOversCompleted = (Integer.parseInt(splitted[2]));
                        EditTourMatchInningActivity.curOverRuns = Integer.parseInt(splitted[3]);
                        EditTourMatchInningActivity.curOverBalls = Integer.parseInt(splitted[4]);
                        EditTourMatchInningActivity.curPship_runs = Integer.parseInt(splitted[5]);
                        EditTourMatchInningActivity.curPship_balls = Integer.parseInt(splitted[6]);
                        EditTourMatchInningActivity.bowlerGivenRuns = Integer.parseInt(splitted[7]);
                        EditTourMatchInningActivity.thisOverRuns = Integer.parseInt(splitted[8]);
                        EditTourMatchInningActivity.Bye_total = Integer.parseInt(splitted[9]);
                        EditTourMatchInningActivity.LegBye_total = Integer.parseInt(splitted[10]);
                        EditTourMatchInningActivity.Wide_total = Integer.parseInt(splitted[11]);
                        EditTourMatchInningActivity.NoBall_total = Integer.parseInt(splitted[12]);
                        EditTourMatchInningActivity.thisOverWkts = Integer.parseInt(splitted[13]);
                        EditTourMatchInningActivity.Penalty_total = Integer.parseInt(splitted[14]);

                        sData = battingArr_data;
                        // Two-level format: backticks separate the 27 lists in the order given
                        // below, and commas separate the items inside one list. For example,
                        // "p1,p2`12,7`..." puts p1 and p2 in BattingPID_arrList and 12 and 7 in
                        // BatsmenRuns_arrList.
                        splitted = sData.split("`");
                        // This guard is false only when the string is made entirely of backticks.
                        // An empty string still splits into one element. Each segment is split on
                        // its own, and an empty segment adds a single "" item to its list.
                        // Collections.addAll appends, so anything already in a list stays ahead of
                        // the restored items.
                        if (splitted.length > 0){
                            //BattingPID_arrList, BatsmenRuns_arrList, BatsmenBallsF_arrList, BatsmenSR_arrList, Batsmen4s_arrList, Batsmen6s_arrList, BatsmenOutDetails_arrList, BatsmenOut_byFielder_arrList, BatsmenOut_byFielder2_arrList, BatsmenOut_byBowler_arrList, BatsmenCareerMatches_arrList, BatsmenCareerRuns_arrList, BatsmenCareerHS_arrList, WicketNo_arrList, FallAtScore_arrList, FallAtOver_arrList, PshipPartners1_arrList, PshipPartners2_arrList, PartnershipRuns_arrList, PartnershipBalls_arrList, PartnershipOutDetails_arrList, PshipPartners1_runs_arrList, PshipPartners2_runs_arrList, PshipPartners1_balls_arrList, PshipPartners2_balls_arrList, BatsmenPshipRuns_arrList, BatsmenPshipBalls_arrList;
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList, ary);

                            lst = splitted[4];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList, ary);

                            lst = splitted[7];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList, ary);

                            lst = splitted[8];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList, ary);

                            lst = splitted[9];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList, ary);

                            lst = splitted[10];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList, ary);

                            lst = splitted[11];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList, ary);

                            lst = splitted[12];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList, ary);

                            lst = splitted[13];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList, ary);

                            lst = splitted[14];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList, ary);

                            lst = splitted[15];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList, ary);

                            lst = splitted[16];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList, ary);

                            lst = splitted[17];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList, ary);

                            lst = splitted[18];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList, ary);

                            lst = splitted[20];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList, ary);

                            lst = splitted[21];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList, ary);

                            lst = splitted[22];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList, ary);

                            lst = splitted[23];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList, ary);

                            lst = splitted[24];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList, ary);

                            lst = splitted[25];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList, ary);

                            lst = splitted[26];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList, ary);
                        }

                        // Bowling data uses the same backtick/comma layout with 20 lists, in the
                        // order given below. Position in the string decides which list each
                        // segment fills.
                        sData = bowlingArr_data;
                        splitted = sData.split("`");
                        if (splitted.length > 0){
                            //BowlingPID_arrList, BowlerOvers_arrList, BowlerMaiden_arrList, BowlerRuns_arrList, BowlerWickets_arrList, BowlerEconomy_arrList, BowlerDot_arrList, Bowler4s_arrList, Bowler6s_arrList, BowlerCareerMatches_arrList, BowlerCareerWickets_arrList, BowlerCareerBBI_arrList, latestBBI_arrList, CurrentOverArray_arrList, FastestArray_arrList, Hattrick_arrList, BowlerExtrasWide_arrList, BowlerExtrasNoBall_arrList, BowlerHattrickState_arrList, BowlerHattrickWicketIds_arrList;
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList, ary);

                            lst = splitted[4];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList, ary);

                            lst = splitted[7];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList, ary);

                            lst = splitted[8];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList, ary);

                            lst = splitted[9];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList, ary);

                            lst = splitted[10];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList, ary);

                            lst = splitted[11];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList, ary);

                            lst = splitted[12];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList, ary);

                            lst = splitted[13];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList, ary);

                            lst = splitted[14];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList, ary);

                            lst = splitted[15];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList, ary);

                            lst = splitted[16];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList, ary);

                            lst = splitted[17];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList, ary);

                            lst = splitted[18];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList, ary);
                        }

                        // Commentary data uses the same layout with 7 lists, in the order given
                        // below.
                        sData = comntryArr_data;
                        splitted = sData.split("`");
                        if (splitted.length > 0){
                            //comBalls_arrList, comBowler_arrList, comStriker_arrList, comRuns_circle_arrList, comRuns_arrList, comBallType_arrList, comOutBatsmen_arrList
                            String lst = splitted[0];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBalls_arrList, ary);

                            lst = splitted[1];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBowler_arrList, ary);

                            lst = splitted[2];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comStriker_arrList, ary);

                            lst = splitted[3];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList, ary);

                            lst = splitted[4];
                            // This list alone is split on "|". The backslashes are needed because
                            // split takes a regex, and a bare "|" matches the empty string, which
                            // would cut the text into single characters.
                            ary = lst.split("\\|");
                            Collections.addAll(EditTourMatchInningActivity.comRuns_arrList, ary);

                            lst = splitted[5];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comBallType_arrList, ary);

                            lst = splitted[6];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList, ary);
                        }

                        sData = comntryArr_stat;
                        splitted = sData.split("`");
                        // Stats commentary entries are kept whole, one per backtick segment,
                        // without a comma split. Empty segments are dropped here, unlike the lists
                        // above.
                        for (int i=0; i<splitted.length; i++){
                            if (!splitted[i].equals("")){
                                EditTourMatchInningActivity.comStatsComm_arrList.add(splitted[i]);
                            }
                        }

                        if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() == 0){
                            if (EditTourMatchInningActivity.UndoBalls > 0){

                            } else {

                            }
                        } else if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() == 1){
                            if (EditTourMatchInningActivity.InngState.equals("running")){
                                // A lone "" here comes from an empty current-over segment, which
                                // still splits into one empty item. Clearing it makes a running
                                // innings show no balls in the current over.
                                if (EditTourMatchInningActivity.CurrentOverArray_arrList.get(0).equals("")){
                                    EditTourMatchInningActivity.CurrentOverArray_arrList.clear();
                                    if (EditTourMatchInningActivity.UndoBalls > 0){

                                    } else {

                                    }
                                }
                            }
                        }

                        // tieArr_data
                        EditTourMatchInningActivity.TieState = "-";
                        // "-" means no tie data was stored. Otherwise the string holds 25
                        // backtick-separated fields: 12 text fields, 6 super-over integers, 6
                        // comma lists, and the tie winner at index 24.
                        if (!tieArr_data.equals("-")){
                            sData = tieArr_data;
                            splitted = sData.split("`");
                            //TieState, tieInng, tieInngState, tieBatFirstId, tieBatSecondId, tieStriker, tieNon_Striker, tieCurrentBowler, tieCanceledBowler, tieBowlerState, tieStrikerState, tieNonStrikerState, superOverWickets, superOverScore, superOverBalls, FI_superOverWickets, FI_superOverScore, FI_superOverBalls, tieBattingPID_arrList, tieBattingIng_arrlist, tieBatsmenRuns_arrList, tieBatsmenBalls_arrList, tieBatsmenOutDetails_arrList, tieBowlingPID_arrList, tieWinner
                            EditTourMatchInningActivity.TieState = splitted[0];
                            EditTourMatchInningActivity.tieInng = splitted[1];
                            EditTourMatchInningActivity.tieInngState = splitted[2];
                            EditTourMatchInningActivity.tieBatFirstId = splitted[3];
                            EditTourMatchInningActivity.tieBatSecondId = splitted[4];
                            EditTourMatchInningActivity.tieStriker = splitted[5];
                            EditTourMatchInningActivity.tieNon_Striker = splitted[6];
                            EditTourMatchInningActivity.tieCurrentBowler = splitted[7];
                            EditTourMatchInningActivity.tieCanceledBowler = splitted[8];
                            EditTourMatchInningActivity.tieBowlerState = splitted[9];
                            EditTourMatchInningActivity.tieStrikerState = splitted[10];
                            EditTourMatchInningActivity.tieNonStrikerState = splitted[11];
                            // The super-over counts at indices 12–17 must be integer text, or
                            // parseInt throws.
                            EditTourMatchInningActivity.superOverWickets = Integer.parseInt(splitted[12]);
                            EditTourMatchInningActivity.superOverScore = Integer.parseInt(splitted[13]);
                            EditTourMatchInningActivity.superOverBalls = Integer.parseInt(splitted[14]);
                            EditTourMatchInningActivity.FI_superOverWickets = Integer.parseInt(splitted[15]);
                            EditTourMatchInningActivity.FI_superOverScore = Integer.parseInt(splitted[16]);
                            EditTourMatchInningActivity.FI_superOverBalls = Integer.parseInt(splitted[17]);

                            String lst = splitted[18];
                            String[] ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBattingPID_arrList, ary);

                            lst = splitted[19];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBattingIng_arrlist, ary);

                            lst = splitted[20];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenRuns_arrList, ary);

                            lst = splitted[21];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenBalls_arrList, ary);

                            lst = splitted[22];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBatsmenOutDetails_arrList, ary);

                            lst = splitted[23];
                            ary = lst.split(",");
                            Collections.addAll(EditTourMatchInningActivity.tieBowlingPID_arrList, ary);

                            // The last field is read as-is. Because split drops trailing empty
                            // fields, an empty winner would leave the array shorter than 25.
                            EditTourMatchInningActivity.tieWinner = splitted[24];

                        }

                    }

                    // Runs after every non-empty snapshot, whether or not undo-ball state was
                    // restored, so the page always shows the values just loaded.
                    displayOnPage();

                } else {
                    // match not exists
                    if (progressDialog.isShowing()) {
                        // An empty snapshot means the match node is gone. The dialog is closed
                        // before the screen is finished.
                        progressDialog.dismiss();
                    }
                    // getActivity() is null once the fragment is detached. Because the listener
                    // can fire after that, finish() is called only while an activity is attached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }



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

    public void changeBowler_Clicked() {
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
                                        getActivity().startActivity(intentclass);
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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

    public void bowlerRetired()
    {
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // The eight com*_arrList lists are parallel, one commentary row per index. Scanning
            // from the end removes only the most recent "normalStats" row whose comOutBatsmen slot
            // holds this bowler's id; break stops after that one row. On an empty list the loop
            // does not run.
            int canceledBallIndex=EditTourMatchInningActivity.comStatsComm_arrList.size()-1;//removing stats of canceled bowler from commentarybox
            for(int i=canceledBallIndex;i>=0;i--)
            {
                if(EditTourMatchInningActivity.comBallType_arrList.get(i).equals("normalStats") && EditTourMatchInningActivity.comOutBatsmen_arrList.get(i).equals(EditTourMatchInningActivity.tieCurrentBowler))
                {
                    // Remove the same index from all eight lists so the rows stay aligned; leaving
                    // one out would shift every later row in that list.
                    EditTourMatchInningActivity.comBalls_arrList.remove(i);
                    EditTourMatchInningActivity.comBowler_arrList.remove(i);
                    EditTourMatchInningActivity.comStriker_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_circle_arrList.remove(i);
                    EditTourMatchInningActivity.comBallType_arrList.remove(i);
                    EditTourMatchInningActivity.comOutBatsmen_arrList.remove(i);
                    EditTourMatchInningActivity.comStatsComm_arrList.remove(i);
                    break;
                }
            }

            // The over counts as finished when its ball count has reached BallsPerOver or no ball
            // of it has been recorded; only a bowler leaving mid-over is remembered as cancelled.
            if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver || EditTourMatchInningActivity.CurrentOverArray_arrList.size()==0)
            {
                EditTourMatchInningActivity.tieBowlerState="not added";//over is complete so nothing to remove
            }
            else
            {
                EditTourMatchInningActivity.tieBowlerState="over cancelled";//canceled bowler retired in between an over
                // tieCanceledBowler is left out of the replacement list built in
                // showReplaceBowlerDialog, so the same player cannot be picked to finish this
                // over.
                EditTourMatchInningActivity.tieCanceledBowler=EditTourMatchInningActivity.tieCurrentBowler;

                int lastballIndex=EditTourMatchInningActivity.comBallType_arrList.size()-1;

                // The last row is checked so that retiring again before a ball is bowled does not
                // add a second "Bowler has been changed now" row.
                if(EditTourMatchInningActivity.comBallType_arrList.get(lastballIndex).equals("normalStats") && EditTourMatchInningActivity.comStatsComm_arrList.get(lastballIndex).equals("Bowler has been changed now"))
                {
                    //already commented change player so dont comment again
                }
                else
                {
                    //commentary
                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    // Entries are appended in the same order to every list so the new stats row
                    // has one index across all of them.
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("normalStats");//means stats
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("Bowler has been changed now");
                }
            }
            // Cleared only after it has been copied into tieCanceledBowler and matched by the scan
            // above, both of which read it.
            EditTourMatchInningActivity.tieCurrentBowler="-";
        }
        else
        {
            // Same backward scan as the super over branch, matched against CurrentBowler instead
            // of tieCurrentBowler.
            int canceledBallIndex=EditTourMatchInningActivity.comStatsComm_arrList.size()-1;//removing stats of canceled bowler from commentarybox
            for(int i=canceledBallIndex;i>=0;i--)
            {
                if(EditTourMatchInningActivity.comBallType_arrList.get(i).equals("normalStats") && EditTourMatchInningActivity.comOutBatsmen_arrList.get(i).equals(EditTourMatchInningActivity.CurrentBowler))
                {
                    EditTourMatchInningActivity.comBalls_arrList.remove(i);
                    EditTourMatchInningActivity.comBowler_arrList.remove(i);
                    EditTourMatchInningActivity.comStriker_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_circle_arrList.remove(i);
                    EditTourMatchInningActivity.comBallType_arrList.remove(i);
                    EditTourMatchInningActivity.comOutBatsmen_arrList.remove(i);
                    EditTourMatchInningActivity.comStatsComm_arrList.remove(i);
                    break;
                }
            }

            if(EditTourMatchInningActivity.curOverBalls==EditTourMatchInningActivity.BallsPerOver || EditTourMatchInningActivity.CurrentOverArray_arrList.size()==0)
            {
                EditTourMatchInningActivity.BowlerState="not added";//over is complete so nothing to remove
            }
            else
            {
                EditTourMatchInningActivity.BowlerState="over cancelled";//canceled bowler retired in between an over
                // CanceledBowler is left out of the normal-innings replacement list, together with
                // LastOverBowler and CurrentBowler.
                EditTourMatchInningActivity.CanceledBowler=EditTourMatchInningActivity.CurrentBowler;

                int lastballIndex=EditTourMatchInningActivity.comBallType_arrList.size()-1;

                if(EditTourMatchInningActivity.comBallType_arrList.get(lastballIndex).equals("normalStats") && EditTourMatchInningActivity.comStatsComm_arrList.get(lastballIndex).equals("Bowler has been changed now"))
                {
                    //already commented change player so dont comment again
                }
                else
                {
                    //commentary
                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("normalStats");//means stats
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("Bowler has been changed now");
                }
            }

            //remove from bowler list if he has no overs, wides or no balls
            int bowlerIndex=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            if(bowlerIndex>-1)
            {
                // Figures are stored as strings. Overs such as "0.0" parse to 0, so a bowler with
                // no legal balls, wides or no-balls is dropped from the bowling list. A
                // non-numeric string makes the parse throw.
                float oversbowled=Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerIndex));
                int noballs=Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                int wides=Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowlerIndex));

                if(oversbowled<=0 && wides==0 && noballs==0)
                {
                    removeBowlerFromList(bowlerIndex);
                }
            }

            // Reset last, after every use of the retiring bowler's id in this branch.
            EditTourMatchInningActivity.CurrentBowler="-";

        }

        displayBowlerDetails();
        showBowlerList_dialog();

    }//end of bowler retired method

    public void showReplaceBowlerDialog()
    {
        LayoutInflater inflater=LayoutInflater.from(getContext());
        View view=inflater.inflate(R.layout.dialog_replace_player,null);

        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setView(view);

        RecyclerView recycler_list=view.findViewById(R.id.recycler_plist);
        TextView tv_header=view.findViewById(R.id.tv_header),tv_pname=view.findViewById(R.id.tv_pname),tv_score=view.findViewById(R.id.tv_score),tv_nobowler=view.findViewById(R.id.tv_nobowler);
        CircleImageView circlePlayerimage=view.findViewById(R.id.profile_image);
        SearchView edittext_search=view.findViewById(R.id.edittext_search);
        TextView tv_edit_squad=view.findViewById(R.id.tv_edit_squad);
        ImageView imageview=view.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        // Hidden until the candidate list is known to be empty.
        tv_nobowler.setVisibility(View.GONE);

        imageview.setImageResource(R.mipmap.bowler);

        List<Players> list=new ArrayList<>();

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            tv_pname.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler));//replaced bowler name
            String imgpath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieCurrentBowler);
            // "default" means the player has no stored image path, so the bundled drawable is
            // used.
            if(imgpath.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(circlePlayerimage);
            }
            else
            {
                // The cache is tried first with OFFLINE. Only on failure does onError load the
                // same path again with the network allowed, showing the default image while it
                // waits.
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circlePlayerimage, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError(Exception e)
                    {
                        //Try again online if cache failed
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circlePlayerimage);
                    }
                });
            }
            tv_score.setText("-");

            ArrayList<String> team_squad=new ArrayList<>();

            //to get current bowling team squad
            if(EditTourMatchInningActivity.tieInng.equals("1st"))//for super over teamid is saved in backup places
            {
                // In the super over's first innings the bowling side is tieBatSecondId. Comparing
                // it with BatFirstId picks which stored squad list belongs to that team.
                if(EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId))//tieBatSecondId is previously canceled batting team id ie current bowling team id
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                }
                else
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }
            else
            {
                // In the second super over innings the bowling side is tieBatFirstId, matched
                // against BatFirstId the same way.
                if(EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId))//tieBatFirstId is previously canceled batting team id ie current bowling team id
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                }
                else
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }

            //to get all bowlers of current bowling team
            for(int i=0;i<team_squad.size();i++)
            {
                // Only the cancelled super over bowler is left out here.
                if(!team_squad.get(i).equals(EditTourMatchInningActivity.tieCanceledBowler))//removed canceled bowler
                {
                    String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                    pid=team_squad.get(i);
                    pname=TournamentActivity.getPlayername(team_squad.get(i));
                    prole=TournamentActivity.getRolePlayer(team_squad.get(i));
                    pimage=TournamentActivity.getPlayerImage(team_squad.get(i));
                    // Super over candidates show "-" instead of figures.
                    pscore="-";

                    list.add(new Players(pid,pname,prole,pimage,pscore));
                }
            }
        }
        else
        {
            tv_pname.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler));//replaced bowler name
            String imgpath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.CurrentBowler);
            if(imgpath.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(circlePlayerimage);
            }
            else
            {
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circlePlayerimage, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError(Exception e)
                    {
                        //Try again online if cache failed
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circlePlayerimage);
                    }
                });
            }
            int index=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            // Shown as overs - maidens - runs - wickets from the parallel bowler lists at the same
            // index.
            tv_score.setText(EditTourMatchInningActivity.BowlerOvers_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerMaiden_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerRuns_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerWickets_arrList.get(index));

            //to get all bowlers of current bowling team
            if(EditTourMatchInningActivity.currentInning.equals("1st"))//for normal innings
            {
                for(int i=0;i<EditTourMatchInningActivity.arrList_batSec_squad.size();i++)
                {
                    // The last over's bowler, the bowler being replaced and any cancelled bowler
                    // are left out.
                    if(!EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler) && !EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler) && !EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler))
                    {
                        String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                        pid=EditTourMatchInningActivity.arrList_batSec_squad.get(i);
                        pname=TournamentActivity.getPlayername(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        prole=TournamentActivity.getRolePlayer(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        pimage=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        pscore="-";

                        list.add(new Players(pid,pname,prole,pimage,pscore));
                    }
                }
            }

            else
            {
                for(int i=0;i<EditTourMatchInningActivity.arrList_batFirst_squad.size();i++)
                {
                    if(!EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler) && !EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler) && !EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler))
                    {
                        String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                        pid=EditTourMatchInningActivity.arrList_batFirst_squad.get(i);
                        pname=TournamentActivity.getPlayername(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        prole=TournamentActivity.getRolePlayer(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        pimage=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        pscore="-";

                        list.add(new Players(pid,pname,prole,pimage,pscore));
                    }
                }
            }
        }

        if(list.size()==0)
        {
            tv_nobowler.setVisibility(View.VISIBLE);
        }

        recycler_list.setHasFixedSize(true);
        recycler_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recycler_list.getContext(),DividerItemDecoration.VERTICAL);
        recycler_list.addItemDecoration(itemDecorator);

        // The "replaceBowler" mode string is passed to the adapter with this fragment as the click
        // listener.
        CustomAlertRecyclerAdapter adapter=new CustomAlertRecyclerAdapter(getActivity(),list,this,"replaceBowler","");//context,list,clicklistner
        recycler_list.setAdapter(adapter);

        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // own handling in place.
                adapter.getFilter().filter(s);
                return false;
            }
        });

        builder.setView(view);

        alertSelectPlayer=builder.create();

        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //open the squad of the current bowling team
                String callteamid="";
                // The squad opened is the current bowling team, worked out the same way as when
                // the candidate list was built: second batting side in a 1st innings, first
                // batting side otherwise, using the tie ids during a super over.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                {
                    if(EditTourMatchInningActivity.tieInng.equals("1st"))
                    {
                        callteamid=EditTourMatchInningActivity.tieBatSecondId;
                    }
                    else
                    {
                        callteamid=EditTourMatchInningActivity.tieBatFirstId;
                    }
                }
                else
                {
                    if(EditTourMatchInningActivity.currentInning.equals("1st"))
                    {
                        callteamid=EditTourMatchInningActivity.BatSecondId;
                    }
                    else
                    {
                        callteamid=EditTourMatchInningActivity.BatFirstId;
                    }
                }

                Intent i=new Intent(getContext(), EditTournamentTeamProfieActivity.class);

                i.putExtra("callTeamid",callteamid);
                // Lets the team profile screen know which screen opened it.
                i.putExtra("callingFrom","EditMatchInningActivity");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                // Dismissed once the squad screen is started, so the dialog is not still showing
                // over it.
                alertSelectPlayer.dismiss();
            }
        });
    }




    /**
     * Replaces the bowler of the current over with NewBowlerID. It rewrites this over's
     * commentary, moves the figures from the old bowler to the new one, and saves the result under
     * the current inning's UndoBalls slot.
     */
    public void saveSelectedReplaceBowler(String NewBowlerID) {
        int _CBPosition;

        // A TieState containing "Super Over" selects the super-over path, which edits only the tie
        // and commentary lists. Every other state edits the innings bowler lists.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            //new Super Over
            String OldBowlerID = EditTourMatchInningActivity.tieCurrentBowler;

            // The old ID is replaced in place in the super-over bowling list. If the old bowler is
            // not listed, nothing is added.
            _CBPosition = EditTourMatchInningActivity.tieBowlingPID_arrList.indexOf(OldBowlerID);
            if (_CBPosition > -1) {
                EditTourMatchInningActivity.tieBowlingPID_arrList.set(_CBPosition, NewBowlerID);
            }
            String CName;
            // Same backward walk as the normal path, but it also stops at "matchover", so entries
            // from before the super over are never touched.
            for (int iii = EditTourMatchInningActivity.comBalls_arrList.size() - 1; iii >= 0; iii--) {
                if (EditTourMatchInningActivity.comBalls_arrList.get(iii).equals("-")) {
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("cOver") ||
                            EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("matchover")) {
                        break;
                    }
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("normalStats")) {
                        CName = EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii);
                        if (CName.equals(OldBowlerID)) {
                            EditTourMatchInningActivity.comOutBatsmen_arrList.set(iii, NewBowlerID);
                        }
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("into the attack for super over")) {
                            if (!CName.equals("-")) {
                                CName = TournamentActivity.getPlayername(NewBowlerID) + ", comes into the attack for super over";
                                EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                            }
                        }
                    }
                } else {
                    // In a super over only deliveries whose stats text mentions "super over" are
                    // reassigned. Bowler figures are not recalculated on this path.
                    if (EditTourMatchInningActivity.comBowler_arrList.get(iii).equals(OldBowlerID)) {
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("super over")) {
                            EditTourMatchInningActivity.comBowler_arrList.set(iii, NewBowlerID);
                        }
                    }
                }
            }

            Map<String, Object> childUpdates = new HashMap<>();
            //Save super over and ball-to-ball data
            EditTourMatchInningActivity.tieCurrentBowler = NewBowlerID;
            String UpdateStr1, UpdateStr2, UpdateStr3;

            // Ball-by-ball record: fields are separated by backticks and list items by commas,
            // except the runs list, which is joined with "|". Readers must split with the same
            // separators in the same field order.
            UpdateStr1 = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) +
                    "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);

            // Stats commentary entries are joined with backticks, so an entry containing a
            // backtick would split into two on reading.
            UpdateStr2 = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);

            // Tie state is one backtick-separated record. The field order here must match whatever
            // parses tieArr_data.
            UpdateStr3 = EditTourMatchInningActivity.TieState +
                    "`" + EditTourMatchInningActivity.tieInng +
                    "`" + EditTourMatchInningActivity.tieInngState +
                    "`" + EditTourMatchInningActivity.tieBatFirstId +
                    "`" + EditTourMatchInningActivity.tieBatSecondId +
                    "`" + EditTourMatchInningActivity.tieStriker +
                    "`" + EditTourMatchInningActivity.tieNon_Striker +
                    "`" + EditTourMatchInningActivity.tieCurrentBowler +
                    "`" + EditTourMatchInningActivity.tieCanceledBowler +
                    "`" + EditTourMatchInningActivity.tieBowlerState +
                    "`" + EditTourMatchInningActivity.tieStrikerState +
                    "`" + EditTourMatchInningActivity.tieNonStrikerState +
                    "`" + EditTourMatchInningActivity.superOverWickets +
                    "`" + EditTourMatchInningActivity.superOverScore +
                    "`" + EditTourMatchInningActivity.superOverBalls +
                    "`" + EditTourMatchInningActivity.FI_superOverWickets +
                    "`" + EditTourMatchInningActivity.FI_superOverScore +
                    "`" + EditTourMatchInningActivity.FI_superOverBalls +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist)+
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList) +
                    "`" + EditTourMatchInningActivity.tieWinner;

            // All keys sit under the same currentInning and UndoBalls path and are sent in one
            // updateChildren call, so this ball's snapshot is replaced as a set.
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/tieArr_data", UpdateStr3);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", UpdateStr1);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", UpdateStr2);

            EditTourMatchInningActivity.liveMatchDB.updateChildren(childUpdates);

            checkShowSaveData();
        } else {
            //normal match (not Tie)
            String OldBowlerID = EditTourMatchInningActivity.CurrentBowler;

            //check if Bowler already Exist
            if (EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID) <= -1) {
                // A new bowler gets a zeroed row appended to every parallel bowler list, so a
                // single index stays valid across all of them. Any new bowler list must be
                // appended here too. Career matches starts at 1, counting this match.
                EditTourMatchInningActivity.BowlingPID_arrList.add(NewBowlerID);
                EditTourMatchInningActivity.BowlerOvers_arrList.add("0.0");
                EditTourMatchInningActivity.BowlerMaiden_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerRuns_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerWickets_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerDot_arrList.add(0 + "");
                EditTourMatchInningActivity.Bowler4s_arrList.add(0 + "");
                EditTourMatchInningActivity.Bowler6s_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerEconomy_arrList.add("0.00");
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerHattrickState_arrList.add(0 + "");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.add("-");
                EditTourMatchInningActivity.BowlerCareerMatches_arrList.add(1 + "");
                EditTourMatchInningActivity.BowlerCareerWickets_arrList.add(0 + "");

                EditTourMatchInningActivity.latestBBI_arrList.add(0 + "/" + 0);
                EditTourMatchInningActivity.BowlerCareerBBI_arrList.add(0 + "/" + 0);
            }

            // Looked up after the possible append above, so the new bowler always has a position
            // here.
            _CBPosition = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID);

            String CName;
            // Edit Bowler records and ball to ball function
            int
                    bRuns = 0,
                    bWickets = 0,
                    bDots = 0,
                    b4s = 0,
                    b6s = 0,
                    bExtrasWide = 0,
                    bExtrasNoBall = 0,
                    bBalls = 0;
            // Walks the commentary from the newest entry backwards and stops at the first "cOver"
            // marker. Only deliveries of the current over move to the new bowler, and earlier
            // overs keep their bowler.
            for (int iii = EditTourMatchInningActivity.comBalls_arrList.size() - 1; iii >= 0; iii--) {
                // Entries whose ball value is "-" are stats or marker rows, not deliveries. They
                // only have their IDs and text patched, and never count towards figures.
                if (EditTourMatchInningActivity.comBalls_arrList.get(iii).equals("-")) {
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("cOver")) {
                        break;
                    }
                    if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("runout")) {
                        // A run-out row moves the bowler or fielder credit from the old bowler to
                        // the new one. It does not add to the wicket count, because only "Wkt"
                        // deliveries are counted as bowler wickets below.
                        int BatmanPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii));
                        if (EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(BatmanPos).equals(OldBowlerID)) {
                            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(BatmanPos, NewBowlerID);
                        }
                        if (EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(BatmanPos).equals(OldBowlerID)) {
                            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(BatmanPos, NewBowlerID);
                        }
                    } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("normalStats")) {
                        CName = EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii);
                        if (CName.equals(OldBowlerID)) {
                            EditTourMatchInningActivity.comOutBatsmen_arrList.set(iii, NewBowlerID);
                        }
                        // Commentary lines are rewritten only when CName is not "-", so marker
                        // rows without a player keep their text.
                        if (EditTourMatchInningActivity.comStatsComm_arrList.get(iii).contains("into the attack")) {
                            if (!CName.equals("-")) {
                                int nBowlerPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(NewBowlerID);
                                // Overs of zero or less means the new bowler has not bowled yet in
                                // this innings. His figures are read before the moved deltas are
                                // added below, so the text shows his prior spell, as
                                // "overs-maidens-runs-wickets", e.g. "2.3-0-18-1".
                                if (Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(nBowlerPos)) <= 0) {
                                    //no ball bowled yet by the new bowler
                                    CName = TournamentActivity.getPlayername(NewBowlerID) + ", comes into the attack";
                                    EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                                } else {
                                    String bowler_stats = EditTourMatchInningActivity.BowlerOvers_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerMaiden_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerRuns_arrList.get(nBowlerPos) + "-" +
                                            EditTourMatchInningActivity.BowlerWickets_arrList.get(nBowlerPos);
                                    CName = TournamentActivity.getPlayername(NewBowlerID) + " [" + bowler_stats + "] is back into the attack";
                                    EditTourMatchInningActivity.comStatsComm_arrList.set(iii, CName);
                                }


                            }
                        }
                    }
                } else {
                    if (EditTourMatchInningActivity.comBowler_arrList.get(iii).equals(OldBowlerID)) {
                        // Every reassigned delivery is counted first, then wides and no-balls take
                        // the count back down, so bBalls ends as legal balls only.
                        bBalls++;
                        EditTourMatchInningActivity.comBowler_arrList.set(iii, NewBowlerID);
                        // A wicket is moved only when the dismissed batsman is credited to the old
                        // bowler. A wicket that falls off a wide or no-ball still adds its extras
                        // and is not a legal ball.
                        if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("Wkt")) {
                            int BatmanPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.comOutBatsmen_arrList.get(iii));
                            if (EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(BatmanPos).equals(OldBowlerID)) {
                                EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(BatmanPos, NewBowlerID);
                                bWickets++;
                            }
                            // wides and no balls are not counted as legal balls
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("wide")) {
                                // The first space-separated token of a wide entry is its run
                                // count, and all of it is charged to the bowler as wides.
                                String[] rW = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                bRuns += Integer.parseInt(rW[0]);
                                bExtrasWide += Integer.parseInt(rW[0]);
                                bBalls--;
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                // A no-ball charges one penalty run. When the text mentions runs,
                                // the first token adds the runs scored as well.
                                bRuns += 1;
                                bExtrasNoBall++;
                                if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                                    String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                    bRuns += Integer.parseInt(rO[0]);
                                }
                                bBalls--;
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("OUT")) {
                                bDots++;
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("extras")) {
                            bBalls--;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("wide")) {
                                String[] rT = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                bRuns += Integer.parseInt(rT[0]);
                                bExtrasWide += Integer.parseInt(rT[0]);
                            } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                // "1 declare" on a no-ball is charged as one extra run on top of
                                // the penalty. It is checked before the generic "run" case.
                                if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("1 declare")) {
                                    bRuns += 1;
                                } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                                    String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                                    bRuns += Integer.parseInt(rO[0]);
                                }
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("bndry") &&
                                EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("FOUR")) {
                            b4s++;
                            bRuns += 4;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                bBalls--;
                            }
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(iii).equals("bndry") &&
                                EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("SIX")) {
                            b6s++;
                            bRuns += 6;
                            if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("no ball")) {
                                bRuns += 1;
                                bExtrasNoBall++;
                                bBalls--;
                            }
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("no run")) {
                            bDots++;
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).equals("1 declare")) {
                            bRuns += 1;
                        } else if (EditTourMatchInningActivity.comRuns_arrList.get(iii).contains("run")) {
                            String[] rO = EditTourMatchInningActivity.comRuns_arrList.get(iii).split(" ");
                            bRuns += Integer.parseInt(rO[0]);
                        }
                    }
                }
            }

            //check and update old bowler
            int obPosition = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(OldBowlerID);
            if (obPosition > -1) {
                //Bowler
                int bFinalRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(_CBPosition)) + bRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(_CBPosition, bFinalRuns + "");

                int bFinalWickets = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(_CBPosition)) + bWickets;
                EditTourMatchInningActivity.BowlerWickets_arrList.set(_CBPosition, bFinalWickets + "");

                int bFinalDots = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(_CBPosition)) + bDots;
                EditTourMatchInningActivity.BowlerDot_arrList.set(_CBPosition, bFinalDots + "");

                int bFinal4s = Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(_CBPosition)) + b4s;
                EditTourMatchInningActivity.Bowler4s_arrList.set(_CBPosition, bFinal4s + "");

                int bFinal6s = Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(_CBPosition)) + b6s;
                EditTourMatchInningActivity.Bowler6s_arrList.set(_CBPosition, bFinal6s + "");

                int bFinalExtraW = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(_CBPosition)) + bExtrasWide;
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(_CBPosition, bFinalExtraW + "");

                int bFinalExtraNB = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(_CBPosition)) + bExtrasNoBall;
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(_CBPosition, bFinalExtraNB + "");

                // The hat-trick streak passes to the new bowler, and the old bowler's streak is
                // reset to "0" and "-" further down.
                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(_CBPosition, EditTourMatchInningActivity.BowlerHattrickState_arrList.get(obPosition));
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(_CBPosition, EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.get(obPosition));


                //convert overs to balls and add the moved balls
                int nB2_IntPart = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(_CBPosition));
                int nB2_DecimalPart = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(_CBPosition)) - nB2_IntPart) * 10);
                nB2_DecimalPart += bBalls;
                // Economy is runs per BallsPerOver legal balls, e.g. 20 runs off 18 balls with
                // BallsPerOver 6 gives 20*6/18 = 6.67 before formatting with df.
                float nBowlerECON = (float) (bFinalRuns * EditTourMatchInningActivity.BallsPerOver) /
                        (float) ((nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart);
                // df must be assigned before this method runs, because it formats both economy
                // values.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(_CBPosition, df.format(nBowlerECON) + "");

                int _IntPart = (nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart;
                int n2 = _IntPart / EditTourMatchInningActivity.BallsPerOver;
                int n3 = _IntPart - (EditTourMatchInningActivity.BallsPerOver * n2);
                EditTourMatchInningActivity.BowlerOvers_arrList.set(_CBPosition, n2 + "." + n3);



                //old Bowler to be decreased
                bRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(obPosition)) - bRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(obPosition, bRuns + "");

                bWickets = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(obPosition)) - bWickets;
                EditTourMatchInningActivity.BowlerWickets_arrList.set(obPosition, bWickets + "");

                bDots = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(obPosition)) - bDots;
                EditTourMatchInningActivity.BowlerDot_arrList.set(obPosition, bDots + "");

                b4s = Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(obPosition)) - b4s;
                EditTourMatchInningActivity.Bowler4s_arrList.set(obPosition, b4s + "");

                b6s = Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(obPosition)) - b6s;
                EditTourMatchInningActivity.Bowler6s_arrList.set(obPosition, b6s + "");

                bExtrasWide = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(obPosition)) - bExtrasWide;
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(obPosition, bExtrasWide + "");

                bExtrasNoBall = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(obPosition)) - bExtrasNoBall;
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(obPosition, bExtrasNoBall + "");

                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(obPosition, "0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(obPosition, "-");


                //convert overs to balls and remove the moved balls
                nB2_IntPart = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition));
                nB2_DecimalPart = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition)) - nB2_IntPart) * 10);
                // Subtracting the moved balls can leave the ball digit negative. The ball-count
                // recombination below normalises it, e.g. with BallsPerOver 6, "3.1" minus 3 balls
                // gives 3*6+1-3 = 16 balls, which becomes "2.4".
                nB2_DecimalPart -= bBalls;

                //Econ Check
                nBowlerECON = (float) (bRuns * EditTourMatchInningActivity.BallsPerOver) /
                        (float) ((nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart);
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(obPosition, df.format(nBowlerECON) + "");

                _IntPart = (nB2_IntPart * EditTourMatchInningActivity.BallsPerOver) + nB2_DecimalPart;
                n2 = _IntPart / EditTourMatchInningActivity.BallsPerOver;
                n3 = _IntPart - (EditTourMatchInningActivity.BallsPerOver * n2);
                EditTourMatchInningActivity.BowlerOvers_arrList.set(obPosition, n2 + "." + n3);

                // The old bowler's row is dropped only when no legal balls remain and no wides or
                // no-balls are still credited to him. An old bowler who bowled only moved balls
                // and no extras is removed entirely.
                if ((Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(obPosition)) <= 0) && bExtrasWide == 0 && bExtrasNoBall == 0) {
                    removeBowlerFromList(obPosition);
                }
            }

            Map<String, Object> childUpdates = new HashMap<>();
            //Save Bowler Scores
            String UpdateStr, UpdateStr1, UpdateStr2, UpdateStr3, UpdateStr4;


            //build bowler data
            UpdateStr4 = TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList);

            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/bowlingArr_data", UpdateStr4);


            //build match state string data
            UpdateStr3 = EditTourMatchInningActivity.Striker +
                    "," + EditTourMatchInningActivity.Non_Striker +
                    "," + EditTourMatchInningActivity.LastOverBowler +
                    "," + EditTourMatchInningActivity.CurrentBowler +
                    "," + EditTourMatchInningActivity.CanceledBowler +
                    "," + EditTourMatchInningActivity.BowlerState +
                    "," + EditTourMatchInningActivity.StrikerState +
                    "," + EditTourMatchInningActivity.NonStrikerState +
                    "," + EditTourMatchInningActivity.InngState +
                    "," + EditTourMatchInningActivity.LastOutBatsmen +
                    "," + EditTourMatchInningActivity.chgBatsmenState +
                    "," + EditTourMatchInningActivity.Winner +
                    "," + EditTourMatchInningActivity.WinMargin +
                    "," + EditTourMatchInningActivity.BatsmenPos1 +
                    "," + EditTourMatchInningActivity.BatsmenPos2;

            // id's replace with new Bowler ID
            UpdateStr3 = UpdateStr3.replaceAll(OldBowlerID, NewBowlerID);

            // Only the first 13 fields are read back, so BatsmenPos1 and BatsmenPos2 keep their
            // values. The split assumes no field contains a comma, otherwise every later index
            // shifts.
            String[] pp = UpdateStr3.split(",");
            EditTourMatchInningActivity.Striker = pp[0];
            EditTourMatchInningActivity.Non_Striker = pp[1];
            EditTourMatchInningActivity.LastOverBowler = pp[2];
            EditTourMatchInningActivity.CurrentBowler = pp[3];
            EditTourMatchInningActivity.CanceledBowler = pp[4];
            EditTourMatchInningActivity.BowlerState = pp[5];
            EditTourMatchInningActivity.StrikerState = pp[6];
            EditTourMatchInningActivity.NonStrikerState = pp[7];
            EditTourMatchInningActivity.InngState = pp[8];
            EditTourMatchInningActivity.LastOutBatsmen = pp[9];
            EditTourMatchInningActivity.chgBatsmenState = pp[10];
            EditTourMatchInningActivity.Winner = pp[11];
            EditTourMatchInningActivity.WinMargin = pp[12];


            //build batting data
            UpdateStr = TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList);

            //build ball-to-ball data
            UpdateStr1 = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) +
                    "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) +
                    "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);


            //build ball-to-ball statistics data
            UpdateStr2 = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);


            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/string_data", UpdateStr3);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/battingArr_data", UpdateStr);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", UpdateStr1);
            childUpdates.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", UpdateStr2);

            EditTourMatchInningActivity.liveMatchDB.updateChildren(childUpdates);

            checkShowSaveData();
        }

        // Runs after either path, so alertSelectPlayer must already be assigned when a bowler is
        // picked.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();

    }


    //method to show edit, replace and retired out of Striker Batsman
    public void changeStriker_Clicked(){

        // Calling this again replaces the earlier listener rather than adding a second one.
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //popup menu
                PopupMenu popupMenu=new PopupMenu(getContext(),btn_StrikerChange);
                // A new popup is built on every click. Both buttons share edit_batsmen_menu, so
                // the item ids handled below must exist in that menu.
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu,popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){

                            case R.id.item_edit:
                                //open user profile for edit
                                Intent intent1=new Intent(getContext(), EditTournamentPlayerProfieActivity.class);
                                // In a super over the tie striker is edited instead of the
                                // main-inning striker.
                                if(LIA.TieState.contains("Super Over")){
                                    intent1.putExtra("playerid",LIA.tieStriker);
                                }
                                else
                                    intent1.putExtra("playerid",LIA.Striker);
                                // Tells the profile screen it was opened from a match.
                                intent1.putExtra("callingFrom","fromMatch");
                                getActivity().startActivity(intent1);
                                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left); //animation for activity transition
                                break;

                            case R.id.item_replace:
                                // replace the Batsmen
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LIA.Striker);

                                break;

                            case R.id.item_retired:

                              // Retiring needs a running inning, both batsman slots filled and a
                              // bowler chosen. Each failed check only shows a message.
                              if(LIA.TieState.contains("Super Over")){ //tie inning running
                                  if(LIA.tieInngState.equals("running")){
                                      // "-" marks an empty batsman slot.
                                      if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                                          if(!LIA.tieBowlerState.equals("not added")) {
                                              //retired striker Batsmen
                                              checkSave_retired(LIA.tieStriker);
                                          }
                                          else{
                                              Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                          }
                                      }
                                      else{
                                          //open Batsmen list dialog
                                          showBatsmenList_dialog("add Striker");
                                          // Showing the add dialog first lets the user fill the
                                          // empty slot straight away.
                                          Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                      }
                                  }
                                  else{
                                      Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!",Toast.LENGTH_LONG).show();
                                  }
                              }
                              else{  //normal inning running

                                  // Same checks as the tie branch, applied to the normal-inning
                                  // fields.
                                  if(LIA.InngState.equals("running")){
                                      if(!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                                          if(!LIA.BowlerState.equals("not added")) {
                                              //retired striker Batsmen
                                              checkSave_retired(LIA.Striker);
                                          }
                                          else{
                                              Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                          }
                                      }
                                      else{
                                          //open Batsmen list dialog
                                          showBatsmenList_dialog("add Striker");
                                          Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                      }
                                  }
                                  else{
                                      Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!",Toast.LENGTH_LONG).show();
                                  }
                              }

                                break;
                        }
                        // Every click is reported as handled, including ids not listed in the
                        // switch.
                        return true;
                    }
                });

                popupMenu.show();
            }
        });
    }


    //method to show edit, replace and retired out of Non-Striker Batsman
    public void changeNonStriker_Clicked(){

        // Mirrors the striker handler, but uses the non-striker fields.
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //popup menu
                PopupMenu popupMenu=new PopupMenu(getContext(),btn_nonStkChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu,popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){

                            case R.id.item_edit:
                                //open user profile for edit
                                Intent intent1=new Intent(getContext(), EditTournamentPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over")){
                                    intent1.putExtra("playerid",LIA.tieNon_Striker);
                                }
                                else
                                    intent1.putExtra("playerid",LIA.Non_Striker);
                                intent1.putExtra("callingFrom","fromMatch");
                                getActivity().startActivity(intent1);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;

                            case R.id.item_replace:
                                // replace the Batsmen
                                if(LIA.TieState.contains("Super Over")){
                                    showReplaceBatsmenDialog(LIA.tieNon_Striker);
                                }
                                else
                                    showReplaceBatsmenDialog(LIA.Non_Striker);
                                break;

                            case R.id.item_retired:

                                // Retiring the non-striker needs the same three checks as retiring
                                // the striker.
                                if(LIA.TieState.contains("Super Over")){ //tie inning running
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                //retired Non-striker Batsmen
                                                checkSave_retired(LIA.tieNon_Striker);
                                            }
                                            else{
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                        else{
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{
                                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    // Same checks as the tie branch, applied to the normal-inning
                                    // fields.
                                    if(LIA.InngState.equals("running")) {
                                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                                            if (!LIA.BowlerState.equals("not added")) {
                                                //retired Non-striker Batsmen
                                                checkSave_retired(LIA.Non_Striker);
                                            } else {
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{
                                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                                    }
                                }

                                break;
                        }
                        return true;
                    }
                });

                popupMenu.show();

            }
        });
    }


    //replaces the current Striker Batsmen
    public void replaceBatsmen(){

        // indexOf gives -1 when Striker is "-" or not in the batting list. In that case the list
        // and Striker stay as they are.
        int indexOfStriker = LIA.BattingPID_arrList.indexOf(LIA.Striker);

        // The id is kept before Striker is reset to "-", because the commentary search below still
        // has to match the outgoing batsman.
        String outStriker = LIA.Striker;

        //if statement is for removing Striker batsmen and setting "-" for Striker name
        if(indexOfStriker > -1 ){ //Striker Batsmen is found
            //Striker Batsmen is replaced and set name to "-"

            if(LIA.FallAtScore_arrList.get(indexOfStriker).equals("retiredOut")){
                // A striker marked "retiredOut" keeps his row so the retirement stays on the
                // scorecard. Any other striker is removed from the lists.
                LIA.BatsmenOutDetails_arrList.set(indexOfStriker,"retired out");
            }
            else
                removeBatsmenFromList(indexOfStriker);

            //set Striker name to '-'
            LIA.Striker="-";
            LIA.StrikerState ="not added";

        }

        // This copies the striker after the reset, so the position holds "-" when a batsman was
        // replaced.
        LIA.BatsmenPos1=LIA.Striker;

        LIA.BatsmenPos2 = LIA.Non_Striker;

        //remove last recent ball stats

        //finding the last 'normalStats' entry whose out batsman is the replaced Striker
        int removeBowlStats = LIA.comStatsComm_arrList.size() - 1;

        // The scan runs from the newest entry backwards. Only the most recent matching entry is
        // removed, and if none matches the loop ends at -1 with nothing removed.
        while (removeBowlStats>=0) {


            // The loop bound comes from comStatsComm_arrList, so every com* list must have the
            // same length for these gets to stay in range.
            if(LIA.comBallType_arrList.get(removeBowlStats).equals("normalStats") && LIA.comOutBatsmen_arrList.get(removeBowlStats).equals(outStriker)){


                //remove that ball's details
                LIA.comBalls_arrList.remove(removeBowlStats);
                // All parallel commentary lists drop the same index, so entry i still describes
                // one ball in every list.
                LIA.comBowler_arrList.remove(removeBowlStats);
                LIA.comStriker_arrList.remove(removeBowlStats);
                LIA.comRuns_arrList.remove(removeBowlStats);
                LIA.comRuns_circle_arrList.remove(removeBowlStats);
                LIA.comBallType_arrList.remove(removeBowlStats);
                LIA.comOutBatsmen_arrList.remove(removeBowlStats);
                LIA.comStatsComm_arrList.remove(removeBowlStats);

                // Stop after the first match so older balls involving this batsman stay.
                break;
            }

            removeBowlStats--;
        }


        //update strike
        displayStrikerDetails();
        // The striker slot is now "-", so the user is asked at once to pick the incoming batsman.
        showBatsmenList_dialog("add Striker");

    }

    //Shows a dialog to replace a wrongly selected batsman with a player from the batting squad
    public void showReplaceBatsmenDialog(final String player) {

        final View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null); //Creating a view from the dialog_replace_player layout

        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setView(dialog_view);
        final RecyclerView rv_plist = (RecyclerView) dialog_view.findViewById(R.id.recycler_plist);
        TextView tvTitle = (TextView) dialog_view.findViewById(R.id.tv_header);
        TextView tvPlayername = (TextView) dialog_view.findViewById(R.id.tv_pname);
        TextView tvBtngScore = (TextView) dialog_view.findViewById(R.id.tv_score);
        TextView tvNopLayers = (TextView) dialog_view.findViewById(R.id.tv_nobowler);
        final CircleImageView circleImageView = (CircleImageView) dialog_view.findViewById(R.id.profile_image);
        final SearchView searchview =  dialog_view.findViewById(R.id.edittext_search);
        TextView tv_tour_name = (TextView) dialog_view.findViewById(R.id.tv_edit_squad);
        ImageView image =  (ImageView) dialog_view.findViewById(R.id.imageview);

        tvTitle.setText("Wrongly selected batsman");
        tvPlayername.setText(TournamentActivity.getPlayername(player));

        tvNopLayers.setText("No extra Batsmens found");
        tvNopLayers.setVisibility(View.GONE);
        image.setImageResource(R.mipmap.batsman);
        final String imgpath = TournamentActivity.getPlayerImage(player);
        // A stored path of "default" loads the bundled image and makes no network request.
        if (imgpath.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(circleImageView);
        } else {

            // The image is tried from Picasso's cache first; onError retries without the offline
            // policy so a network load can still fill it.
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circleImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    //Try again online if cache failed
                    Picasso.get()
                            .load(imgpath)
                            .placeholder(R.drawable.default_img)
                            .into(circleImageView);
                }
            });
        }

        List<Players> list_players = new ArrayList<>();

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // The player must already be in tieBattingPID_arrList, because indexOf returns -1
            // otherwise and get(-1) throws. The runs and balls lists are read at the same index,
            // so all three lists must stay in step.
            int player_array_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(player);
            tvBtngScore.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(player_array_index) + " (" + EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(player_array_index) + ")");
            final ArrayList<String> arrList_squad = new ArrayList<>();

            // Squads are stored by main-match batting order, while the super over may reverse it.
            // The tie team's id is therefore compared with BatFirstId to choose the right squad.
            if(EditTourMatchInningActivity.tieInng.equals("1st"))
            {
                if(EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId))
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                else
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }
            else
            {
                if(EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId))
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                else
                    arrList_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }

            // Only squad members who have not batted in this super over innings are offered. An
            // empty squad or a fully used squad leaves the list empty.
            for (int i = 0; i < arrList_squad.size(); i++) {
                if (EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(arrList_squad.get(i)) == -1)
                    list_players.add(new Players(arrList_squad.get(i), TournamentActivity.getPlayername(arrList_squad.get(i)), TournamentActivity.getRolePlayer(arrList_squad.get(i)), TournamentActivity.getPlayerImage(arrList_squad.get(i)),"-"));
            }

        }
        else
        {

            // Same parallel-list rule as the super over branch: player must be in
            // BattingPID_arrList, and runs and balls share its index.
            int player_array_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(player);
            tvBtngScore.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(player_array_index) + " (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(player_array_index) + ")");

            if(EditTourMatchInningActivity.currentInning.equals("1st"))
            {

                // Offers players from the batting squad who have not yet appeared in this innings.
                // Each check is a linear indexOf scan.
                for (int i = 0; i < EditTourMatchInningActivity.arrList_batFirst_squad.size(); i++) {
                    String p = EditTourMatchInningActivity.arrList_batFirst_squad.get(i);
                    if (EditTourMatchInningActivity.BattingPID_arrList.indexOf(p) == -1)
                        list_players.add(new Players(p, TournamentActivity.getPlayername(p), TournamentActivity.getRolePlayer(p), TournamentActivity.getPlayerImage(p),"-"));
                }
            }
            else
            {

                for (int i = 0; i < EditTourMatchInningActivity.arrList_batSec_squad.size(); i++) {
                    String p = EditTourMatchInningActivity.arrList_batSec_squad.get(i);
                    if (EditTourMatchInningActivity.BattingPID_arrList.indexOf(p) == -1)
                        list_players.add(new Players(p, TournamentActivity.getPlayername(p), TournamentActivity.getRolePlayer(p), TournamentActivity.getPlayerImage(p),"-"));
                }
            }

        }

        // The "no extra batsmen" message starts hidden and is shown only when no replacement
        // candidate was found.
        if(list_players.size()==0)
        {
            tvNopLayers.setVisibility(View.VISIBLE);
        }


        rv_plist.setHasFixedSize(true);
        rv_plist.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_plist.addItemDecoration(new DividerItemDecoration(rv_plist.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets the "replaceBatsmen" mode and the player being replaced, and reports
        // item clicks back to this fragment.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), list_players, this,"replaceBatsmen",player);
        rv_plist.setAdapter(recyclerAdapter);

        //searchview
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // own handling in place.
                recyclerAdapter.getFilter().filter(s);
                return false;
            }
        });


        builderSingle.setView(dialog_view);


        // The dialog is kept in a static field so it can be dismissed outside this method, as the
        // squad link below does.
        alertSelectPlayer = builderSingle.create();
        alertSelectPlayer.show();


        //open edit squad
        tv_tour_name.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //pick the id of the team that is batting
                String team_id = "";

                // The team id is chosen by the same inning rules as the squad list, so the squad
                // screen opens for the team whose players were listed.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    team_id =   EditTourMatchInningActivity.tieInng.equals("1st")?EditTourMatchInningActivity.tieBatFirstId:EditTourMatchInningActivity.tieBatSecondId;
                    //call team id according the current inning on which it is.
                else
                    team_id =   EditTourMatchInningActivity.currentInning.equals("1st")?EditTourMatchInningActivity.BatFirstId:EditTourMatchInningActivity.BatSecondId;

                    Intent sqad_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    sqad_intent.putExtra("callTeamid", team_id);
                    sqad_intent.putExtra("callingFrom", "EditMatchInningActivity");
                    startActivity(sqad_intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    // The dialog is closed when the squad screen opens, so it does not remain
                    // showing from before the squad edit.
                    alertSelectPlayer.dismiss();
            }
        });
    }

    /**
     * Replaces replace_pid with selected_pid in the in-memory match state and writes the rebuilt
     * snapshot under the current undo step. When both IDs are equal, the super over branch writes
     * nothing. The regular branch still rewrites the batting snapshot with a fresh strike rate.
     */
    public void saveSelectedReplaceBatsmen_new(final String selected_pid, final String replace_pid) {
        // The branch is chosen by a substring match on TieState, not by the current inning.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {       //replace batsmen in super over
            //super over array
            int pid_pos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(replace_pid);
            // replace_pid must be in tieBattingPID_arrList. indexOf returns -1 otherwise, and
            // set(-1, ...) throws.
            EditTourMatchInningActivity.tieBattingPID_arrList.set(pid_pos, selected_pid);
            // Skipped when the same player is picked again. checkShowSaveData still runs below.
            if (!replace_pid.equals(selected_pid)) {
                //replace in all string data regarding super over
                Map contdata = new HashMap();
                // If replace_pid is not the striker, it is assumed to be the non-striker. The else
                // branch assigns without checking.
                if (EditTourMatchInningActivity.tieStriker.equals(replace_pid))
                    EditTourMatchInningActivity.tieStriker = selected_pid;
                else
                    EditTourMatchInningActivity.tieNon_Striker = selected_pid;

                // Walks back from the latest commentary row and stops at the first "cOver" or
                // "matchover" marker. Only rows after that marker are rewritten.
                for (int tieBall_pos = EditTourMatchInningActivity.comBalls_arrList.size() - 1; tieBall_pos >= 0; tieBall_pos--) {     //walk back from the latest ball until an over/match end marker
                    // A "-" in comBalls marks a non-ball row, whose meaning is carried by
                    // comBallType rather than by a delivery.
                    if (EditTourMatchInningActivity.comBalls_arrList.get(tieBall_pos).equals("-")) {
                        if (EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("cOver") || EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("matchover")) {
                            break;
                        } else if (EditTourMatchInningActivity.comBallType_arrList.get(tieBall_pos).equals("normalStats")) {     //replace outbatsmen
                            // The original out-batsman ID is kept so the crease check below tests
                            // the value from before the swap.
                            String comoutbatPlayer_Pid = EditTourMatchInningActivity.comOutBatsmen_arrList.get(tieBall_pos);
                            if (comoutbatPlayer_Pid.equals(replace_pid))
                                EditTourMatchInningActivity.comOutBatsmen_arrList.set(tieBall_pos, selected_pid);
                            //check comes to crease of batsmen
                            if (EditTourMatchInningActivity.comStatsComm_arrList.get(tieBall_pos).contains("comes to the crease for super over") && !comoutbatPlayer_Pid.equals("-")) {
                                // The whole entry is replaced, so any other wording it held is
                                // lost and only the selected player's name and the fixed text
                                // remain.
                                String comesToCrease = TournamentActivity.getPlayername(selected_pid) + ", comes to the crease for super over";
                                EditTourMatchInningActivity.comStatsComm_arrList.set(tieBall_pos, comesToCrease);
                            }
                        }
                    } else {
                        // Only delivery rows whose commentary mentions "super over" get a new
                        // striker. Earlier rows with the same striker are left as they are.
                        if (EditTourMatchInningActivity.comStriker_arrList.get(tieBall_pos).equals(replace_pid) && EditTourMatchInningActivity.comStatsComm_arrList.get(tieBall_pos).contains("super over"))
                            EditTourMatchInningActivity.comStriker_arrList.set(tieBall_pos, selected_pid);
                    }
                }
                // Same field layout as the regular-innings commentary, but without replaceAll. The
                // swaps were already made directly in the lists above.
                String comntry_data = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);
                String comntryStat_data = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);
                // Backtick-separated and positional, so field order must stay fixed.
                String tiedata = EditTourMatchInningActivity.TieState + "`" + EditTourMatchInningActivity.tieInng + "`" + EditTourMatchInningActivity.tieInngState + "`"
                        + EditTourMatchInningActivity.tieBatFirstId + "`" + EditTourMatchInningActivity.tieBatSecondId + "`" + EditTourMatchInningActivity.tieStriker + "`" + EditTourMatchInningActivity.tieNon_Striker + "`"
                        + EditTourMatchInningActivity.tieCurrentBowler + "`" + EditTourMatchInningActivity.tieCanceledBowler + "`" + EditTourMatchInningActivity.tieBowlerState + "`" + EditTourMatchInningActivity.tieStrikerState + "`"
                        + EditTourMatchInningActivity.tieNonStrikerState + "`" + EditTourMatchInningActivity.superOverWickets + "`" + EditTourMatchInningActivity.superOverScore + "`" + EditTourMatchInningActivity.superOverBalls + "`"
                        + EditTourMatchInningActivity.FI_superOverWickets + "`" + EditTourMatchInningActivity.FI_superOverScore + "`" + EditTourMatchInningActivity.FI_superOverBalls + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList) + "`" + EditTourMatchInningActivity.tieWinner;
                // All three keys sit under the same currentInning/UndoBalls snapshot, so a later
                // undo of this step reads the edited data.
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/tieArr_data", tiedata);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", comntry_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", comntryStat_data);
                // updateChildren writes only the listed paths and leaves the other children of the
                // snapshot unchanged.
                EditTourMatchInningActivity.liveMatchDB.updateChildren(contdata);
            }
            // Runs whether or not anything changed.
            checkShowSaveData();
        } else {       //replace in normal inning
            //batsmen arraylist
            int pid_pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(replace_pid);
            // replace_pid must be in BattingPID_arrList. A -1 index from indexOf makes set throw
            // before anything is saved.
            EditTourMatchInningActivity.BattingPID_arrList.set(pid_pos, selected_pid);
            // The cast comes before the division, so this is float division of runs*100 by balls
            // faced: 25 runs off 20 balls gives 2500 / 20 = 125.0. With zero balls faced, float
            // division yields Infinity or NaN instead of throwing.
            float sr = (float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(pid_pos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(pid_pos));
            // df must already be assigned when this branch runs, because it is static and set
            // outside this method.
            EditTourMatchInningActivity.BatsmenSR_arrList.set(pid_pos, "" + df.format(sr));

            //Prepare contents
            Map contdata = new HashMap();
            // replaceAll treats replace_pid as a regex and swaps every occurrence in all 27
            // fields. That includes partnership partners, dismissal fielders and bowlers, not just
            // the batting ID column.
            String battingArr_data = (TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList) + "`"
                    + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList))
                    .replaceAll(replace_pid, selected_pid);
            contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/battingArr_data", battingArr_data);

            //clear arraylists and update with replaced content
            EditTourMatchInningActivity.BattingPID_arrList = new ArrayList<>();
            // The lists are replaced with new objects rather than cleared. Any code still holding
            // a reference to an old list keeps the unswapped content.
            EditTourMatchInningActivity.BatsmenRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenBallsF_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenSR_arrList = new ArrayList<>();
            EditTourMatchInningActivity.Batsmen4s_arrList = new ArrayList<>();
            EditTourMatchInningActivity.Batsmen6s_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOutDetails_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerMatches_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenCareerHS_arrList = new ArrayList<>();
            EditTourMatchInningActivity.WicketNo_arrList = new ArrayList<>();
            EditTourMatchInningActivity.FallAtScore_arrList = new ArrayList<>();
            EditTourMatchInningActivity.FallAtOver_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipBalls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PartnershipOutDetails_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_runs_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_runs_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners1_balls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.PshipPartners2_balls_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList = new ArrayList<>();
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList = new ArrayList<>();

            // Indices 0 to 26 must follow the exact join order used to build battingArr_data.
            // Adding, removing or reordering a field in the join needs the same change here.
            String[] Batting_CArr = battingArr_data.split("`");
            // String.split returns at least one element, even for an empty string.
            if (Batting_CArr.length > 0) {
                String[] Batting_PID = Batting_CArr[0].split(",");
                Collections.addAll(EditTourMatchInningActivity.BattingPID_arrList, Batting_PID);
                String[] BatsmenRuns = Batting_CArr[1].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenRuns_arrList, BatsmenRuns);
                String[] BatsmenBallsF = Batting_CArr[2].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenBallsF_arrList, BatsmenBallsF);
                String[] BatsmenSR = Batting_CArr[3].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenSR_arrList, BatsmenSR);
                String[] Batsmen4s = Batting_CArr[4].split(",");
                Collections.addAll(EditTourMatchInningActivity.Batsmen4s_arrList, Batsmen4s);
                String[] Batsmen6s = Batting_CArr[5].split(",");
                Collections.addAll(EditTourMatchInningActivity.Batsmen6s_arrList, Batsmen6s);
                String[] BatsmenOutDetails = Batting_CArr[6].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOutDetails_arrList, BatsmenOutDetails);
                String[] BatsmenOut_byFielder = Batting_CArr[7].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList, BatsmenOut_byFielder);
                String[] BatsmenOut_byFielder2 = Batting_CArr[8].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList, BatsmenOut_byFielder2);
                String[] BatsmenOut_byBowler = Batting_CArr[9].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList, BatsmenOut_byBowler);
                String[] BatsmenCareerMatches = Batting_CArr[10].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerMatches_arrList, BatsmenCareerMatches);
                String[] BatsmenCareerRuns = Batting_CArr[11].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerRuns_arrList, BatsmenCareerRuns);
                String[] BatsmenCareerHS = Batting_CArr[12].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenCareerHS_arrList, BatsmenCareerHS);
                String[] WicketNo = Batting_CArr[13].split(",");
                Collections.addAll(EditTourMatchInningActivity.WicketNo_arrList, WicketNo);
                String[] FallAtScore = Batting_CArr[14].split(",");
                Collections.addAll(EditTourMatchInningActivity.FallAtScore_arrList, FallAtScore);
                String[] FallAtOver = Batting_CArr[15].split(",");
                Collections.addAll(EditTourMatchInningActivity.FallAtOver_arrList, FallAtOver);
                String[] PshipPartners1 = Batting_CArr[16].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_arrList, PshipPartners1);
                String[] PshipPartners2 = Batting_CArr[17].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_arrList, PshipPartners2);
                String[] PartnershipRuns = Batting_CArr[18].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipRuns_arrList, PartnershipRuns);
                String[] PartnershipBalls = Batting_CArr[19].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipBalls_arrList, PartnershipBalls);
                String[] PartnershipOutDetails = Batting_CArr[20].split(",");
                Collections.addAll(EditTourMatchInningActivity.PartnershipOutDetails_arrList, PartnershipOutDetails);
                String[] PartnigPshipRunsWicketsD = Batting_CArr[21].split(",");
                // Fields 21 to 24 go to the partner runs/balls lists in join order. The local
                // variable names here do not describe them.
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_runs_arrList, PartnigPshipRunsWicketsD);
                String[] PartnigPshipBallsWicketsD = Batting_CArr[22].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_runs_arrList, PartnigPshipBallsWicketsD);
                String[] BatsmenPshipRunsWicketsD = Batting_CArr[23].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners1_balls_arrList, BatsmenPshipRunsWicketsD);
                String[] BatsmenPshipBallsWicketsD = Batting_CArr[24].split(",");
                Collections.addAll(EditTourMatchInningActivity.PshipPartners2_balls_arrList, BatsmenPshipBallsWicketsD);
                String[] BatsmenPshipRunsWicketsB = Batting_CArr[25].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenPshipRuns_arrList, BatsmenPshipRunsWicketsB);
                String[] BatsmenPshipBallsWicketsB = Batting_CArr[26].split(",");
                Collections.addAll(EditTourMatchInningActivity.BatsmenPshipBalls_arrList, BatsmenPshipBallsWicketsB);
            }
            // When the same player is picked again, only battingArr_data is saved. The string,
            // bowling and commentary state is left untouched.
            if (!replace_pid.equals(selected_pid)) {
                //check striker or non-striker
                if (EditTourMatchInningActivity.Striker.equals(replace_pid)) {
                    EditTourMatchInningActivity.Striker = selected_pid;
                } else
                    EditTourMatchInningActivity.Non_Striker = selected_pid;
                // These are set before string_data is built so the saved snapshot carries the new
                // IDs in its last two fields.
                EditTourMatchInningActivity.BatsmenPos1 = EditTourMatchInningActivity.Striker;
                EditTourMatchInningActivity.BatsmenPos2 = EditTourMatchInningActivity.Non_Striker;
                // Fifteen comma-separated fields, so no value here may contain a comma. Only the
                // first 13 are read back below, because BatsmenPos1 and BatsmenPos2 were already
                // set above.
                String string_data = (EditTourMatchInningActivity.Striker + "," + EditTourMatchInningActivity.Non_Striker + "," + EditTourMatchInningActivity.LastOverBowler + "," + EditTourMatchInningActivity.CurrentBowler + "," +
                        EditTourMatchInningActivity.CanceledBowler + "," + EditTourMatchInningActivity.BowlerState + "," + EditTourMatchInningActivity.StrikerState
                        + "," + EditTourMatchInningActivity.NonStrikerState + "," + EditTourMatchInningActivity.InngState + "," + EditTourMatchInningActivity.LastOutBatsmen
                        + "," + EditTourMatchInningActivity.chgBatsmenState + "," + EditTourMatchInningActivity.Winner + "," + EditTourMatchInningActivity.WinMargin
                        + "," + EditTourMatchInningActivity.BatsmenPos1 + "," + EditTourMatchInningActivity.BatsmenPos2).replaceAll(replace_pid, selected_pid);
                //update string fields
                String[] String_CArr = string_data.split(",");
                // These read back positions 0 to 12 in the order of string_data above.
                EditTourMatchInningActivity.Striker = String_CArr[0];
                EditTourMatchInningActivity.Non_Striker = String_CArr[1];
                EditTourMatchInningActivity.LastOverBowler = String_CArr[2];
                EditTourMatchInningActivity.CurrentBowler = String_CArr[3];
                EditTourMatchInningActivity.CanceledBowler = String_CArr[4];
                EditTourMatchInningActivity.BowlerState = String_CArr[5];
                EditTourMatchInningActivity.StrikerState = String_CArr[6];
                EditTourMatchInningActivity.NonStrikerState = String_CArr[7];
                EditTourMatchInningActivity.InngState = String_CArr[8];
                EditTourMatchInningActivity.LastOutBatsmen = String_CArr[9];
                EditTourMatchInningActivity.chgBatsmenState = String_CArr[10];
                EditTourMatchInningActivity.Winner = String_CArr[11];
                EditTourMatchInningActivity.WinMargin = String_CArr[12];

                //Bowling arrlist
                String bowlingArr_data = (TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList))
                        .replaceAll(replace_pid, selected_pid);
                //update bowling arraylist
                EditTourMatchInningActivity.BowlingPID_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerOvers_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerMaiden_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerRuns_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerWickets_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerEconomy_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerDot_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Bowler4s_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Bowler6s_arrList = new ArrayList<>();
                EditTourMatchInningActivity.latestBBI_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerMatches_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerWickets_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerCareerBBI_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerExtrasWide_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerHattrickState_arrList = new ArrayList<>();
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList = new ArrayList<>();
                EditTourMatchInningActivity.CurrentOverArray_arrList = new ArrayList<>();
                EditTourMatchInningActivity.FastestArray_arrList = new ArrayList<>();
                EditTourMatchInningActivity.Hattrick_arrList = new ArrayList<>();

                // Twenty fields, indices 0 to 19, in the join order above. latestBBI is field 12
                // and CurrentOverArray is 13, even though the reset lines above list them in a
                // different order.
                String[] Bowling_CArr = bowlingArr_data.split("`");
                if (Bowling_CArr.length > 0) {
                    String[] Bowling_PID = Bowling_CArr[0].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlingPID_arrList, Bowling_PID);
                    String[] BowlerOvers = Bowling_CArr[1].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerOvers_arrList, BowlerOvers);
                    String[] BowlerMaiden = Bowling_CArr[2].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerMaiden_arrList, BowlerMaiden);
                    String[] BowlerRuns = Bowling_CArr[3].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerRuns_arrList, BowlerRuns);
                    String[] BowlerWickets = Bowling_CArr[4].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerWickets_arrList, BowlerWickets);
                    String[] BowlerEconomy = Bowling_CArr[5].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerEconomy_arrList, BowlerEconomy);
                    String[] BowlerDot = Bowling_CArr[6].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerDot_arrList, BowlerDot);
                    String[] Bowler4s = Bowling_CArr[7].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Bowler4s_arrList, Bowler4s);
                    String[] Bowler6s = Bowling_CArr[8].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Bowler6s_arrList, Bowler6s);
                    String[] BowlerCareerMatches = Bowling_CArr[9].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerMatches_arrList, BowlerCareerMatches);
                    String[] BowlerCareerWickets = Bowling_CArr[10].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerWickets_arrList, BowlerCareerWickets);
                    String[] BowlerCareerBBI = Bowling_CArr[11].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerCareerBBI_arrList, BowlerCareerBBI);
                    String[] latestBBI = Bowling_CArr[12].split(",");
                    Collections.addAll(EditTourMatchInningActivity.latestBBI_arrList, latestBBI);
                    String[] CurrentOverArray = Bowling_CArr[13].split(",");
                    Collections.addAll(EditTourMatchInningActivity.CurrentOverArray_arrList, CurrentOverArray);
                    String[] FastestArray = Bowling_CArr[14].split(",");
                    Collections.addAll(EditTourMatchInningActivity.FastestArray_arrList, FastestArray);
                    String[] Hattrick = Bowling_CArr[15].split(",");
                    Collections.addAll(EditTourMatchInningActivity.Hattrick_arrList, Hattrick);
                    String[] BowlerExtrasWide = Bowling_CArr[16].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerExtrasWide_arrList, BowlerExtrasWide);
                    String[] BowlerExtrasNoBall = Bowling_CArr[17].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList, BowlerExtrasNoBall);
                    String[] BowlerHattrickState = Bowling_CArr[18].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerHattrickState_arrList, BowlerHattrickState);
                    String[] BowlerHattrickWicketIds = Bowling_CArr[19].split(",");
                    Collections.addAll(EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList, BowlerHattrickWicketIds);
                }

                //replace in all commentary data
                String comntry_data = (TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`"
                        + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList))
                        .replaceAll(replace_pid, selected_pid);
                //update commentry array
                EditTourMatchInningActivity.comBalls_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comBowler_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comStriker_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comRuns_circle_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comRuns_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comBallType_arrList = new ArrayList<>();
                EditTourMatchInningActivity.comOutBatsmen_arrList = new ArrayList<>();
                // Seven fields in the join order above. comRuns at index 4 uses a different
                // separator from the rest.
                String[] Commentry_CArr = comntry_data.split("`");
                if (Commentry_CArr.length > 0) {
                    String[] comBalls = Commentry_CArr[0].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBalls_arrList, comBalls);
                    String[] comBowler = Commentry_CArr[1].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBowler_arrList, comBowler);
                    String[] comStriker = Commentry_CArr[2].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comStriker_arrList, comStriker);
                    String[] comRuns_circle = Commentry_CArr[3].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comRuns_circle_arrList, comRuns_circle);
                    // The pipe is escaped because split takes a regex. A bare "|" matches the
                    // empty string and would split between every character. comRuns is joined with
                    // "|" rather than ",", so a single entry may hold commas.
                    String[] comRuns = Commentry_CArr[4].split("\\|");
                    Collections.addAll(EditTourMatchInningActivity.comRuns_arrList, comRuns);
                    String[] comBallType = Commentry_CArr[5].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comBallType_arrList, comBallType);
                    String[] comOutBatsmen = Commentry_CArr[6].split(",");
                    Collections.addAll(EditTourMatchInningActivity.comOutBatsmen_arrList, comOutBatsmen);
                }

                //replace in commentry state array
                String comntryStat_data = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList).replaceAll(replace_pid, selected_pid);
                // Entries are separated by backticks, so no commentary line may contain one.
                EditTourMatchInningActivity.comStatsComm_arrList = new ArrayList<>();
                String[] comStatsComm_CArr = comntryStat_data.split("`");
                for (int i = 0; i < comStatsComm_CArr.length; i++) {
                    // Empty entries are dropped while rebuilding, so this list can come back
                    // shorter than the joined string's field count.
                    if (!comStatsComm_CArr[i].equals(""))
                        EditTourMatchInningActivity.comStatsComm_arrList.add(comStatsComm_CArr[i]);
                }
                //update contents to database
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/string_data", string_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/bowlingArr_data", bowlingArr_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_data", comntry_data);
                contdata.put("/undo_ball_data/" + EditTourMatchInningActivity.currentInning + "/" + EditTourMatchInningActivity.UndoBalls + "/comntryArr_stat", comntryStat_data);
            }
            // Runs in both cases of the check above. contdata always holds at least
            // battingArr_data here.
            EditTourMatchInningActivity.liveMatchDB.updateChildren(contdata);
            checkShowSaveData();
        }
        // Shown as soon as the write is issued, not after the database confirms it.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        // alertSelectPlayer is static and must be non-null here. It is dismissed after either
        // branch.
        alertSelectPlayer.dismiss();
    }

    public void strikeChange_Clicked(){
        btn_strikeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Strike is swapped before the undo data is saved, so the save sees the swapped
                // state. Both batter panels are refreshed afterwards to show it.
                changeStrike();
                saveUndoData_inDatabase();

                displayStrikerDetails();
                displayNonStrikerDetails();

            }
        });
    }

    public void editTotalScore_Clicked(){
        tv_edit_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the total is handed to the dialog in LIA, with the hosting activity as
                // context.
                LIA.showDialog_EditTotal(getActivity());
            }
        });
    }

    public void playerImageClicked(){
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile dialogs are not opened while the tie state mentions a super over.
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.Striker, LIA.currentInning, getActivity());
                }
            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.Non_Striker, LIA.currentInning, getActivity());
                }
            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LIA.TieState.contains("Super Over")) {
                    LIA.showDialog_PlayerProfile(LIA.CurrentBowler, LIA.currentInning, getActivity());
                }
            }
        });
    }

    /**
     * Builds a compact batting career for one player from TournamentActivity's static match lists,
     * then shows it in a bottom sheet. Completed matches come first, then live ones. Every list
     * read with index i must be at least as long as its match-id list.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid){

        /************************************   STORE THE STATS IN STRING     **************************/

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // This starts at "0" so the first comparison can parse a number. A player whose only
        // innings are 0 out keeps "0"; a 0 not out turns it into "0 *".
        String highestScore = "0";

        int matches=0;
        int runs=0;
        int inns=0;
        int notouts=0;
        int outs=0;


        /**************************************    COMPLETED MATCHES   ****************************************/
        for(int i=0; i< TournamentActivity.completed_arr_MatchId.size(); i++){

            // These lists are recreated for every match so positions from one scorecard never mix
            // with another.
            ArrayList<String> batterids = new ArrayList<>();
            ArrayList<String> batterruns = new ArrayList<>();
            ArrayList<String> batterballs = new ArrayList<>();
            ArrayList<String> batter4s = new ArrayList<>();
            ArrayList<String> batter6s = new ArrayList<>();
            ArrayList<String> batterstatus = new ArrayList<>();

            String batFirst = TournamentActivity.completed_arr_BatFirstId.get(i);
            String batSecond = TournamentActivity.completed_arr_BatSecondId.get(i);
            String Date = TournamentActivity.completed_arr_MatchStartDate.get(i);
            String date = Date.split(" ")[0];
            // The start date's first space-separated token needs at least three hyphen-separated
            // parts, or this index throws.
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            Collections.addAll(playerSquadList, TournamentActivity.completed_arr_FI_Squad.get(i).split("`"));
            // A match counts once. The second-innings squad is checked only when the player is
            // missing from the first, so appearing in both does not double count.
            if(playerSquadList.indexOf(playerid)>-1){
                matches = matches+1;
            }else{
                playerSquadList.clear();
                Collections.addAll(playerSquadList, TournamentActivity.completed_arr_SI_Squad.get(i).split("`"));
                if(playerSquadList.indexOf(playerid)>-1){
                    matches = matches+1;
                }
            }

            /****    FIRST INNINGS        ****/
            String battingArr=TournamentActivity.completed_arr_FI_BattingData.get(i);
            // Batting data is sections separated by backticks, each a comma list aligned by batter
            // position. Section 0 is the ids, 1 runs, 2 balls, 4 fours, 5 sixes and 6 status.
            // Section 3 is not read. Fewer than seven sections throws here.
            String[] battingTeamArr = battingArr.split("`");
            if(battingTeamArr.length>0){

                // All lists are filled from the same positions, so playerIndex from the id list
                // addresses the matching runs, balls and status.
                Collections.addAll(batterids, battingTeamArr[0].split(","));
                Collections.addAll(batterruns, battingTeamArr[1].split(","));
                Collections.addAll(batterballs, battingTeamArr[2].split(","));
                Collections.addAll(batter4s, battingTeamArr[4].split(","));
                Collections.addAll(batter6s, battingTeamArr[5].split(","));
                Collections.addAll(batterstatus, battingTeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids.indexOf(playerid);
                if(playerIndex>-1){

                    inns = inns+1;
                    String status=batterstatus.get(playerIndex);
                    // Only the exact text "not out" counts as not out. Any other status counts as
                    // a dismissal in the average.
                    if(status.equals("not out")){ notouts = notouts+1; }
                    // Runs and balls must be plain integers, or parseInt throws and the bottom
                    // sheet is never shown.
                    int r=Integer.parseInt(batterruns.get(playerIndex));
                    int b=Integer.parseInt(batterballs.get(playerIndex));
                    runs = runs+r;
                    String[] hs_check = highestScore.split(" ");
                    // The highest score is kept as text: plain runs when the batter was out, runs
                    // followed by " *" when not out. Only the number before the space is compared.
                    // For example, "45" plus a new 45 not out becomes "45 *", while "45 *" plus a
                    // new 45 out stays "45 *". On a tie, the not-out form wins and is never
                    // downgraded.
                    if(r>= Integer.parseInt(hs_check[0])){
                        if(r==Integer.parseInt(hs_check[0])){
                            if(hs_check.length==1) {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                }
                            }
                        }else {
                            if(status.equals("not out")){
                                highestScore=""+r+" *";
                            }else {
                                highestScore=""+r;
                            }
                        }
                    }
                }

            }

            /****    SECOND INNINGS      ****/
            ArrayList<String> batterids2 = new ArrayList<>();
            ArrayList<String> batterruns2 = new ArrayList<>();
            ArrayList<String> batterballs2 = new ArrayList<>();
            ArrayList<String> batter4s2 = new ArrayList<>();
            ArrayList<String> batter6s2 = new ArrayList<>();
            ArrayList<String> batterstatus2 = new ArrayList<>();

            // The second innings follows the same format and highest-score rules as the first.
            String batting2Arr=TournamentActivity.completed_arr_SI_BattingData.get(i);
            String[] batting2TeamArr = batting2Arr.split("`");
            if(batting2TeamArr.length>0){

                Collections.addAll(batterids2, batting2TeamArr[0].split(","));
                Collections.addAll(batterruns2, batting2TeamArr[1].split(","));
                Collections.addAll(batterballs2, batting2TeamArr[2].split(","));
                Collections.addAll(batter4s2, batting2TeamArr[4].split(","));
                Collections.addAll(batter6s2, batting2TeamArr[5].split(","));
                Collections.addAll(batterstatus2, batting2TeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids2.indexOf(playerid);
                if(playerIndex>-1){
                    inns = inns+1;
                    String status=batterstatus2.get(playerIndex);
                    if(status.equals("not out")){ notouts = notouts+1; }
                    int r=Integer.parseInt(batterruns2.get(playerIndex));
                    int b=Integer.parseInt(batterballs2.get(playerIndex));
                    runs = runs+r;
                    String[] hs_check = highestScore.split(" ");
                    if(r>= Integer.parseInt(hs_check[0])){
                        if(r==Integer.parseInt(hs_check[0])){
                            if(hs_check.length==1) {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                }
                            }
                        }else {
                            if(status.equals("not out")){
                                highestScore=""+r+" *";
                            }else {
                                highestScore=""+r;
                            }
                        }
                    }
                }
            }
        }

        /**************************************    LIVE MATCHES   ****************************************/
        for(int i = 0; i< TournamentActivity.live_arr_MatchId.size(); i++){

            ArrayList<String> batterids = new ArrayList<>();
            ArrayList<String> batterruns = new ArrayList<>();
            ArrayList<String> batterballs = new ArrayList<>();
            ArrayList<String> batter4s = new ArrayList<>();
            ArrayList<String> batter6s = new ArrayList<>();
            ArrayList<String> batterstatus = new ArrayList<>();

            String batFirst = TournamentActivity.live_arr_BatFirstId.get(i);
            String batSecond = TournamentActivity.live_arr_BatSecondId.get(i);
            String Date = TournamentActivity.live_arr_MatchStartDate.get(i);
            String date = Date.split(" ")[0];
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            // Live matches use each team's current playing eleven for the current season instead
            // of a stored squad.
            Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batFirst, LIA.curSeason).split("`"));
            if(playerSquadList.indexOf(playerid)>-1){
                matches = matches+1;
            }else{
                playerSquadList.clear();
                Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batSecond, LIA.curSeason).split("`"));
                if(playerSquadList.indexOf(playerid)>-1){
                    matches = matches+1;
                }
            }

            /****    FIRST INNINGS        ****/
            String battingArr=TournamentActivity.live_FI_battingArr_data.get(i);

            // An empty string means this innings has no batting data yet, so parsing is skipped
            // for it.
            if(!battingArr.equals("")) {
                String[] battingTeamArr = battingArr.split("`");

                if (battingTeamArr.length > 0) {
                    Collections.addAll(batterids, battingTeamArr[0].split(","));
                    Collections.addAll(batterruns, battingTeamArr[1].split(","));
                    Collections.addAll(batterballs, battingTeamArr[2].split(","));
                    Collections.addAll(batter4s, battingTeamArr[4].split(","));
                    Collections.addAll(batter6s, battingTeamArr[5].split(","));
                    Collections.addAll(batterstatus, battingTeamArr[6].split(","));


                    /******   CAREER STATS OF CURRENT PLAYER   *********/

                    int playerIndex = batterids.indexOf(playerid);
                    if (playerIndex > -1) {

                        inns = inns + 1;
                        String status = batterstatus.get(playerIndex);
                        if (status.equals("not out")) {
                            notouts = notouts + 1;
                        }
                        int r = Integer.parseInt(batterruns.get(playerIndex));
                        int b = Integer.parseInt(batterballs.get(playerIndex));
                        runs = runs + r;
                        String[] hs_check = highestScore.split(" ");
                        if (r >= Integer.parseInt(hs_check[0])) {
                            if (r == Integer.parseInt(hs_check[0])) {
                                if (hs_check.length == 1) {
                                    if (status.equals("not out")) {
                                        highestScore = "" + r + " *";
                                    }
                                }
                            } else {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                } else {
                                    highestScore = "" + r;
                                }
                            }
                        }
                    }
                }
            }

            /****    SECOND INNINGS      ****/
            ArrayList<String> batterids2 = new ArrayList<>();
            ArrayList<String> batterruns2 = new ArrayList<>();
            ArrayList<String> batterballs2 = new ArrayList<>();
            ArrayList<String> batter4s2 = new ArrayList<>();
            ArrayList<String> batter6s2 = new ArrayList<>();
            ArrayList<String> batterstatus2 = new ArrayList<>();

            String batting2Arr=TournamentActivity.live_SI_battingArr_data.get(i);
            // Same as the first innings: a live second innings with no data yet is skipped.
            if(!batting2Arr.equals("")) {
                String[] batting2TeamArr = batting2Arr.split("`");

                if (batting2TeamArr.length > 0) {
                    Collections.addAll(batterids2, batting2TeamArr[0].split(","));
                    Collections.addAll(batterruns2, batting2TeamArr[1].split(","));
                    Collections.addAll(batterballs2, batting2TeamArr[2].split(","));
                    Collections.addAll(batter4s2, batting2TeamArr[4].split(","));
                    Collections.addAll(batter6s2, batting2TeamArr[5].split(","));
                    Collections.addAll(batterstatus2, batting2TeamArr[6].split(","));

                    /******   CAREER STATS OF CURRENT PLAYER   *********/

                    int playerIndex = batterids2.indexOf(playerid);
                    if (playerIndex > -1) {
                        inns = inns + 1;
                        String status = batterstatus2.get(playerIndex);
                        if (status.equals("not out")) {
                            notouts = notouts + 1;
                        }
                        int r = Integer.parseInt(batterruns2.get(playerIndex));
                        int b = Integer.parseInt(batterballs2.get(playerIndex));
                        runs = runs + r;
                        String[] hs_check = highestScore.split(" ");
                        if (r >= Integer.parseInt(hs_check[0])) {
                            if (r == Integer.parseInt(hs_check[0])) {
                                if (hs_check.length == 1) {
                                    if (status.equals("not out")) {
                                        highestScore = "" + r + " *";
                                    }
                                }
                            } else {
                                if (status.equals("not out")) {
                                    highestScore = "" + r + " *";
                                } else {
                                    highestScore = "" + r;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Dismissals are innings minus not-outs. For example, 5 innings with 1 not out gives 4
        // outs.
        outs = inns-notouts;
        String avg="-";
        // The average is shown as "-" when there are no dismissals, avoiding a division by zero.
        // Otherwise it always has two decimals: 130 runs over 4 outs gives "32.50", and 30 over 1
        // gives "30.00".
        if(outs>0){ avg=""+df.format(((float)runs/(float)outs)); }

        String mat=""+matches;
        String run=""+runs;

        /*****    SHOW COMPACT CAREER IN BOTTOM SHEET         *********/

        View bottomView= LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career,null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(bottomView);

        // initialize view objects
        CircleImageView imageView=bottomView.findViewById(R.id.profile_image);
        TextView tv_name=bottomView.findViewById(R.id.tv_name);
        TextView tv_role=bottomView.findViewById(R.id.tv_role);
        TextView tv_stat1=bottomView.findViewById(R.id.tv_header1);
        TextView tv_val1=bottomView.findViewById(R.id.tv_value1);
        TextView tv_stat2=bottomView.findViewById(R.id.tv_header2);
        TextView tv_val2=bottomView.findViewById(R.id.tv_value2);
        TextView tv_stat3=bottomView.findViewById(R.id.tv_header3);
        TextView tv_val3=bottomView.findViewById(R.id.tv_value3);
        TextView tv_stat4=bottomView.findViewById(R.id.tv_header4);
        TextView tv_val4=bottomView.findViewById(R.id.tv_value4);
        TextView btn_completeCareer = bottomView.findViewById(R.id.button_fullcareer);
        TextView tv_career_type = bottomView.findViewById(R.id.tv_career_type);

        // set view data
        String playername = TournamentActivity.getPlayername(playerid);
        tv_name.setText(playername.toUpperCase());

        String role = TournamentActivity.getRolePlayer(playerid);
        tv_role.setText(role);

        tv_career_type.setText("BATTING CAREER");

        tv_stat1.setText("Matches : ");
        tv_stat2.setText("Runs : ");
        tv_stat3.setText("HS : ");
        tv_stat4.setText("Avg : ");

        tv_val1.setText(mat);
        tv_val2.setText(run);
        tv_val3.setText(highestScore);
        tv_val4.setText(avg);

        String imagepath = TournamentActivity.getPlayerImage(playerid);
        // The image is tried from cache only first, so no network is used when a cached copy
        // exists. The error callback falls back to a normal load with a default placeholder.
        Picasso.get()
                .load(imagepath)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //try again online if cache failed
                        Picasso.get()
                                .load(imagepath)
                                .placeholder(R.drawable.default_img)
                                .into(imageView);
                    }
                });

        // full career button click listener
        btn_completeCareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show full career in new activity...
                Intent next = new Intent(getContext(), ViewTourPlayerCareerActivity.class);
                // The career activity receives the player id and a fixed caller tag under these
                // keys.
                next.putExtra("playerid",playerid);
                next.putExtra("callingFrom","ViewPlayerCareerActivity");
                getActivity().startActivity(next);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
            }
        });

        bottomSheetDialog.show();

    }

    /**
     * Sums a player's bowling over every completed match, then every live match, from
     * TournamentActivity's parallel static lists. It then shows a bottom sheet with matches,
     * wickets, best figure and runs per over.
     */
    public void bottomsheetPlayerBowlingCareer(String playerid) {

        // The output always has exactly two decimals, e.g. 4.5 is shown as "4.50".
        DecimalFormat temp = new DecimalFormat("#.##");
        temp.setMaximumFractionDigits(2);
        temp.setMinimumFractionDigits(2);
        ArrayList<String> completed_arr_singleMatchBowlingFI_Names,completed_arr_singleMatchBowlingSI_Names;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Overs,completed_arr_singleMatchBowlingSI_Overs;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Maidens,completed_arr_singleMatchBowlingSI_Maidens;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Runs,completed_arr_singleMatchBowlingSI_Runs;
        ArrayList<String> completed_arr_singleMatchBowlingFI_Wickets,completed_arr_singleMatchBowlingSI_Wickets;
        ArrayList<String> completed_arr_singleMatchBowling_FI_06s,completed_arr_singleMatchBowlingSI_06s;
        ArrayList<String> completed_arr_singleMatchBowling_FI_Wd,completed_arr_singleMatchBowling_SI_Wd;
        ArrayList<String> completed_arr_singleMatchBowling_FI_Nb,completed_arr_singleMatchBowling_SI_Nb;
        ArrayList<String> completed_arr_singleMatchBowling_FI_DB,completed_arr_singleMatchBowling_SI_DB;
        ArrayList<String> completed_arr_singleMatchBowling_FI_LB,completed_arr_singleMatchBowling_SI_LB;

        ArrayList<String> live_arr_singleMatchBowlingFI_Names, live_arr_singleMatchBowlingSI_Names;
        ArrayList<String> live_arr_singleMatchBowlingFI_Overs, live_arr_singleMatchBowlingSI_Overs;
        ArrayList<String> live_arr_singleMatchBowlingFI_Maidens, live_arr_singleMatchBowlingSI_Maidens;
        ArrayList<String> live_arr_singleMatchBowlingFI_Runs, live_arr_singleMatchBowlingSI_Runs;
        ArrayList<String> live_arr_singleMatchBowlingFI_Wickets, live_arr_singleMatchBowlingSI_Wickets;
        ArrayList<String> live_arr_singleMatchBowling_FI_06s, live_arr_singleMatchBowlingSI_06s;
        ArrayList<String> live_arr_singleMatchBowling_FI_Wd, live_arr_singleMatchBowling_SI_Wd;
        ArrayList<String> live_arr_singleMatchBowling_FI_Nb, live_arr_singleMatchBowling_SI_Nb;
        ArrayList<String> live_arr_singleMatchBowling_FI_DB, live_arr_singleMatchBowling_SI_DB;
        ArrayList<String> live_arr_singleMatchBowling_FI_LB, live_arr_singleMatchBowling_SI_LB;

        // result holds the best figure as "wickets/runs"; result2 holds the runs-per-over text.
        String result="0/0", result2="";
        int Matches = 0;
        int ballsBowled = 0;
        int Wickets = 0;
        int TotalRuns = 0;

        /* ===================================================== COMPLETED MATCHES ====================================================== *** */

        int temp123 = 0;
        // All completed_arr_* lists are read at the same index, so each must be at least as long
        // as completed_arr_MatchId.
        while(temp123 < TournamentActivity.completed_arr_MatchId.size())
        {
            // only the last match keeps what it sets in result2
            String previousResult2 = result2;

            // The lists are fresh for each match, so one match's bowlers never carry into the
            // next.
            completed_arr_singleMatchBowlingFI_Names = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Names = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Overs = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Overs = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Maidens = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Maidens = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Runs = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Runs = new ArrayList<>();
            completed_arr_singleMatchBowlingFI_Wickets = new ArrayList<>(); completed_arr_singleMatchBowlingSI_Wickets = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_06s= new ArrayList<>(); completed_arr_singleMatchBowlingSI_06s = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_Wd= new ArrayList<>(); completed_arr_singleMatchBowling_SI_Wd = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_Nb= new ArrayList<>(); completed_arr_singleMatchBowling_SI_Nb = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_DB= new ArrayList<>(); completed_arr_singleMatchBowling_SI_DB = new ArrayList<>();
            completed_arr_singleMatchBowling_FI_LB= new ArrayList<>(); completed_arr_singleMatchBowling_SI_LB = new ArrayList<>();

            String completed_BattingFIID = TournamentActivity.completed_arr_BatFirstId.get(temp123);
            String completed_BattingSIID = TournamentActivity.completed_arr_BatSecondId.get(temp123);

            String Date = TournamentActivity.completed_arr_MatchStartDate.get(temp123);
            String[] DateArray = Date.split(" ");
            String completed_Date = DateArray[0].split("-")[2];

                    /* check if player is in the singleMatch. */
            ArrayList<String> completed_singleMatch_Playing11 = new ArrayList<>();

            Collections.addAll(completed_singleMatch_Playing11, TournamentActivity.completed_arr_FI_Squad.get(temp123).split("`"));

            // A match counts once: the second squad is checked only when the player is not in the
            // first.
            if (completed_singleMatch_Playing11.indexOf(playerid) > -1)
            {
                Matches++;
            }
            else
            {
                completed_singleMatch_Playing11.clear();
                Collections.addAll(completed_singleMatch_Playing11, TournamentActivity.completed_arr_SI_Squad.get(temp123).split("`"));
                if (completed_singleMatch_Playing11.indexOf(playerid) > -1)
                {
                    Matches++;
                }
            }



            String FI_bowlingArr_data = TournamentActivity.completed_arr_FI_BowlingData.get(temp123);
            // Fields are separated by backticks and read by position: 0 names, 1 overs, 2 maidens,
            // 3 runs, 4 wickets, and 6 to 10 into the 06s, Wd, Nb, DB and LB lists. Field 5 is not
            // read. Each field is a comma list, and the same index in every list is the same
            // bowler, so a record needs at least 11 fields.
            String[] FI_bowlingArr = FI_bowlingArr_data.split("`");
            if (FI_bowlingArr.length > 0)
            {

                Collections.addAll(completed_arr_singleMatchBowlingFI_Names, FI_bowlingArr[0].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Overs, FI_bowlingArr[1].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Maidens, FI_bowlingArr[2].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Runs, FI_bowlingArr[3].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingFI_Wickets, FI_bowlingArr[4].split(","));

                Collections.addAll(completed_arr_singleMatchBowling_FI_06s, FI_bowlingArr[6].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_Wd, FI_bowlingArr[7].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_Nb, FI_bowlingArr[8].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_DB, FI_bowlingArr[9].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_FI_LB, FI_bowlingArr[10].split(","));

                // indexOf finds the first matching name. The player's overs, wickets and runs are
                // read from that same index.
                if (completed_arr_singleMatchBowlingFI_Names.indexOf(playerid) > -1)
                {
                    // Overs are stored as "overs.balls". For example, "3.2" with BallsPerOver 6
                    // gives 3*6+2 = 20 balls. Every entry must contain the dot, or runs[1] is out
                    // of range.
                    String[] runs=completed_arr_singleMatchBowlingFI_Overs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                    ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                    ballsBowled+=Integer.parseInt(runs[1]);

                    int playerWickets = Integer.parseInt(completed_arr_singleMatchBowlingFI_Wickets.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    Wickets+=playerWickets;
                    int playerRuns = Integer.parseInt(completed_arr_singleMatchBowlingFI_Runs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    TotalRuns+=playerRuns;

                    String[] Temp = result.split("/");

                    int bestWickets = 0;
                    int bestRuns = 0;
                    // "-" is read as 0. The last completed match can turn result into "-/-" before
                    // the live loop reads it again, so this check is needed.
                    if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                    if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                    // Best figure rule: more wickets always wins, and on equal wickets only fewer
                    // runs replaces it. Since result starts at 0/0 and runs are never below 0, a
                    // spell with no wicket never replaces it. For example, 0/12 leaves 0/0, and
                    // 2/30 followed by 2/25 keeps 2/25.
                    if (playerWickets == bestWickets)
                    {
                        if (playerRuns < bestRuns)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    } else if (playerWickets > bestWickets)
                    {
                        result = playerWickets + "/" + playerRuns;
                    }
                }
            }

            String SI_bowlingArr_data = TournamentActivity.completed_arr_SI_BowlingData.get(temp123);
            String[] SI_bowlingArr = SI_bowlingArr_data.split("`");
            if (SI_bowlingArr.length > 0)
            {
                Collections.addAll(completed_arr_singleMatchBowlingSI_Names, SI_bowlingArr[0].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Overs, SI_bowlingArr[1].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Maidens, SI_bowlingArr[2].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Runs, SI_bowlingArr[3].split(","));
                Collections.addAll(completed_arr_singleMatchBowlingSI_Wickets, SI_bowlingArr[4].split(","));

                Collections.addAll(completed_arr_singleMatchBowlingSI_06s, SI_bowlingArr[6].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_Wd, SI_bowlingArr[7].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_Nb, SI_bowlingArr[8].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_DB, SI_bowlingArr[9].split(","));
                Collections.addAll(completed_arr_singleMatchBowling_SI_LB, SI_bowlingArr[10].split(","));

                if (completed_arr_singleMatchBowlingSI_Names.indexOf(playerid) > -1)
                {
                    String[] runs=completed_arr_singleMatchBowlingSI_Overs.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)).split("\\.");
                    ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                    ballsBowled+=Integer.parseInt(runs[1]);

                    int playerWickets = Integer.parseInt(completed_arr_singleMatchBowlingSI_Wickets.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                    Wickets+=playerWickets;
                    int playerRuns = Integer.parseInt(completed_arr_singleMatchBowlingSI_Runs.get(completed_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                    TotalRuns+=playerRuns;

                    String[] Temp = result.split("/");

                    int bestWickets = 0;
                    int bestRuns = 0;
                    if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                    if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                    if (playerWickets == bestWickets)
                    {
                        if (playerRuns < bestRuns)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    } else if (playerWickets > bestWickets)
                    {
                        result = playerWickets + "/" + playerRuns;
                    }
                }
                // This is a placeholder only. On any match but the last it is undone by the
                // restore below. On the last it stays only when no ball was bowled.
                result2 = "-";
            }else{ result2 = "-"; }

            // The best figure and rate are finalised once, after the last completed match is
            // added. The totals and result keep accumulating in the live loop.
            if(temp123 == TournamentActivity.completed_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                String wickets = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                String[] Temp2 = result.split("/");
                if (!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if (!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                // Only 0/0 can remain when no spell took a wicket, so that case is shown as "-/-".
                // Any stored figure with a wicket has a nonzero first part.
                if(temp5==0 && temp6==0) { result= "-/-"; }

                // This is runs per over across every spell. The float cast comes before the
                // division so it is not integer division. For example, 45 runs in 20 balls with
                // BallsPerOver 6 gives 45*6/20 = 13.5, shown as "13.50". The guard means zero
                // balls never divides by zero.
                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * EditTourMatchInningActivity.BallsPerOver / ballsBowled);
            }
            else { result2 = previousResult2; }

            temp123++;
        }

        /* ===================================================== LIVE MATCHES ====================================================== *** */

        int temp124 = 0;
        // Matches, wickets, runs, balls and the best figure carry on from the completed loop, so
        // live figures add to them.
        while(temp124 < TournamentActivity.live_arr_MatchId.size())
        {
            live_arr_singleMatchBowlingFI_Names = new ArrayList<>(); live_arr_singleMatchBowlingSI_Names = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Overs = new ArrayList<>(); live_arr_singleMatchBowlingSI_Overs = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Maidens = new ArrayList<>(); live_arr_singleMatchBowlingSI_Maidens = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Runs = new ArrayList<>(); live_arr_singleMatchBowlingSI_Runs = new ArrayList<>();
            live_arr_singleMatchBowlingFI_Wickets = new ArrayList<>(); live_arr_singleMatchBowlingSI_Wickets = new ArrayList<>();
            live_arr_singleMatchBowling_FI_06s= new ArrayList<>(); live_arr_singleMatchBowlingSI_06s = new ArrayList<>();
            live_arr_singleMatchBowling_FI_Wd= new ArrayList<>(); live_arr_singleMatchBowling_SI_Wd = new ArrayList<>();
            live_arr_singleMatchBowling_FI_Nb= new ArrayList<>(); live_arr_singleMatchBowling_SI_Nb = new ArrayList<>();
            live_arr_singleMatchBowling_FI_DB= new ArrayList<>(); live_arr_singleMatchBowling_SI_DB = new ArrayList<>();
            live_arr_singleMatchBowling_FI_LB= new ArrayList<>(); live_arr_singleMatchBowling_SI_LB = new ArrayList<>();

            String live_BattingFIID = TournamentActivity.live_arr_BatFirstId.get(temp124);
            String live_BattingSIID = TournamentActivity.live_arr_BatSecondId.get(temp124);

            String Date = TournamentActivity.live_arr_MatchStartDate.get(temp124);
            String[] DateArray = Date.split(" ");
            String live_Date = DateArray[0].split("-")[2];

            /* check if player is in the singleMatch. */
            ArrayList<String> live_singleMatch_Playing11 = new ArrayList<>();

            // Unlike completed matches, the squad comes from getTeamPlaying11 for the team and the
            // current season, not from a per-match stored squad.
            Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingFIID, EditTourMatchInningActivity.curSeason)).split("`")));

            if (live_singleMatch_Playing11.indexOf(playerid) > -1)
            {
                Matches++;
            }
            else
            {
                live_singleMatch_Playing11.clear();
                Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingSIID, EditTourMatchInningActivity.curSeason)).split("`")));
                if (live_singleMatch_Playing11.indexOf(playerid) > -1)
                {
                    Matches++;
                }
            }

            String FI_bowlingArr_data = TournamentActivity.live_FI_bowlingArr_data.get(temp124);

            String[] arraySI_data, arrayFI_data;
            // If the data is empty, split yields a single empty field and reading field 1 would
            // throw, so the innings is skipped.
            if (!FI_bowlingArr_data.equals(""))
            {
                arrayFI_data = FI_bowlingArr_data.split("`");

                if (arrayFI_data.length > 0)
                {
                    Collections.addAll(live_arr_singleMatchBowlingFI_Names, arrayFI_data[0].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Overs, arrayFI_data[1].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Maidens, arrayFI_data[2].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Runs, arrayFI_data[3].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingFI_Wickets, arrayFI_data[4].split(","));

                    Collections.addAll(live_arr_singleMatchBowling_FI_06s, arrayFI_data[6].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_Wd, arrayFI_data[7].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_Nb, arrayFI_data[8].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_DB, arrayFI_data[9].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_FI_LB, arrayFI_data[10].split(","));

                    if (live_arr_singleMatchBowlingFI_Names.indexOf(playerid) > -1)
                    {
                        String[] runs=live_arr_singleMatchBowlingFI_Overs.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                        ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                        ballsBowled+=Integer.parseInt(runs[1]);

                        int playerWickets = Integer.parseInt(live_arr_singleMatchBowlingFI_Wickets.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                        Wickets+=playerWickets;
                        int playerRuns = Integer.parseInt(live_arr_singleMatchBowlingFI_Runs.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                        TotalRuns+=playerRuns;

                        String[] Temp = result.split("/");

                        int bestWickets = 0;
                        int bestRuns = 0;
                        if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                        if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                        if (playerWickets == bestWickets)
                        {
                            if (playerRuns < bestRuns)
                            {
                                result = playerWickets + "/" + playerRuns;
                            }
                        } else if (playerWickets > bestWickets)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    }
                }
            }

            String SI_bowlingArr_data = TournamentActivity.live_SI_bowlingArr_data.get(temp124);

            if (!SI_bowlingArr_data.equals(""))
            {
                arraySI_data = SI_bowlingArr_data.split("`");

                if (arraySI_data.length > 0)
                {
                    Collections.addAll(live_arr_singleMatchBowlingSI_Names, arraySI_data[0].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Overs, arraySI_data[1].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Maidens, arraySI_data[2].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Runs, arraySI_data[3].split(","));
                    Collections.addAll(live_arr_singleMatchBowlingSI_Wickets, arraySI_data[4].split(","));

                    Collections.addAll(live_arr_singleMatchBowlingSI_06s, arraySI_data[6].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_Wd, arraySI_data[7].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_Nb, arraySI_data[8].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_DB, arraySI_data[9].split(","));
                    Collections.addAll(live_arr_singleMatchBowling_SI_LB, arraySI_data[10].split(","));

                    if (live_arr_singleMatchBowlingSI_Names.indexOf(playerid) > -1)
                    {
                        String[] runs=live_arr_singleMatchBowlingSI_Overs.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)).split("\\.");
                        ballsBowled+=Integer.parseInt(runs[0])*EditTourMatchInningActivity.BallsPerOver;
                        ballsBowled+=Integer.parseInt(runs[1]);

                        int playerWickets = Integer.parseInt(live_arr_singleMatchBowlingSI_Wickets.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                        Wickets+=playerWickets;
                        int playerRuns = Integer.parseInt(live_arr_singleMatchBowlingSI_Runs.get(live_arr_singleMatchBowlingSI_Names.indexOf(playerid)));
                        TotalRuns+=playerRuns;

                        String[] Temp = result.split("/");

                        int bestWickets = 0;
                        int bestRuns = 0;
                        if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                        if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                        if (playerWickets == bestWickets)
                        {
                            if (playerRuns < bestRuns)
                            {
                                result = playerWickets + "/" + playerRuns;
                            }
                        } else if (playerWickets > bestWickets)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    }
                }
            }

            // When there is any live match, this replaces the completed loop's result2 with the
            // rate over completed and live balls together. It sets "-" if none were bowled.
            if(temp124 == TournamentActivity.live_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                String runs = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                String[] Temp2 = result.split("/");
                if(!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if(!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                if(temp5==0 && temp6==0) { result= "-/-"; }

                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * EditTourMatchInningActivity.BallsPerOver / ballsBowled);
                else result2 = "-";
            }

            temp124++;
        }

        // With neither completed nor live matches, no last-iteration step runs. In that case
        // result stays 0/0 and result2 keeps its initial value.
        String matches = Matches + "";
        String runs = Wickets + "";

        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        final CircleImageView profile_image = view.findViewById(R.id.profile_image);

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
        TextView button_fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tv_career_type = view.findViewById(R.id.tv_career_type);

        tv_name.setText((TournamentActivity.getPlayername(playerid)).toUpperCase());
        tv_role.setText(TournamentActivity.getRolePlayer(playerid));
        tv_career_type.setText("BOWLING CAREER");
        tv_header1.setText("Matches : ");
        tv_header2.setText("Wkts : ");
        tv_header3.setText("BBI : ");
        tv_header4.setText("Avg : ");

        tv_value1.setText(matches);
        // runs holds the wicket total, shown under the Wkts header.
        tv_value2.setText(runs);
        tv_value3.setText(result);
        tv_value4.setText(result2);

        final String imagePath = TournamentActivity.getPlayerImage(playerid);

        // The offline policy reads only from the cache. Only on a miss does the retry below load
        // normally, showing default_img meanwhile.
        Picasso.get()
                .load(imagePath)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() { }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get()
                                .load(imagePath)
                                .placeholder(R.drawable.default_img)
                                .into(profile_image);
                    }
                });

        button_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        /*Calling another activity with a value*/
                Intent page = new Intent(getContext(), ViewTourPlayerCareerActivity.class);
                // playerid is the method parameter, captured by this listener.
                page.putExtra("playerid", playerid);
                page.putExtra("callingFrom", "ViewPlayerCareerActivity");
                getActivity().startActivity(page);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        dialog.show();
    }

    /**
     * Lists the bowling side's squad minus the players barred from bowling next. This must run
     * while the fragment is attached, since it needs getContext and the layout inflater.
     */
    public void showBowlerList_dialog() {
        List<Players> batsmen_list = new ArrayList<>();
        // This is a substring match, so any tie state containing "Super Over" takes the super-over
        // path.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            ArrayList<String> super_bowler_squad = new ArrayList<>();
            // In the first super-over innings the bowling side is the tie's second batting team.
            // Squads are stored by main-match batting order, so the tie team id is compared with
            // BatFirstId to find the right list.
            if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                //for bowling team = second team
                if (EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    // bowling = By firsrt team
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            } else {
                //bowling team = first team
                if (EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_bowler_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }
            //adding from super_bowler_squad to display
            for (int i = 0; i < super_bowler_squad.size(); i++) {
                // In a super over only the cancelled bowler is left out. The last-over and
                // current-bowler rules of the main innings do not apply here.
                if (!super_bowler_squad.get(i).equals(EditTourMatchInningActivity.tieCanceledBowler)) {
                    batsmen_list.add(new Players(super_bowler_squad.get(i), TournamentActivity.getPlayername(super_bowler_squad.get(i)), TournamentActivity.getRolePlayer(super_bowler_squad.get(i)), TournamentActivity.getPlayerImage(super_bowler_squad.get(i)), "-"));
                }
            }
        } else {

            // filter list , remove last overbowler
            ArrayList<String> bowlers_squad = new ArrayList<>();
            // In the main innings the side batting second bowls the 1st innings, and the side
            // batting first bowls the 2nd.
            if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                //bowling team = second team
                bowlers_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            } else {
                //bowling team = first team
                bowlers_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
            }
            //adding from bowlers_squad to display
            for (int i = 0; i < bowlers_squad.size(); i++) {
                // A player is listed only if they are none of the last-over bowler, the current
                // bowler or the cancelled bowler. With a small squad the list can end up empty,
                // and the edit-squad link is then the only action left.
                if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler)) {
                    if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler)) {
                        if (!bowlers_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler)) {
                            batsmen_list.add(new Players(bowlers_squad.get(i), TournamentActivity.getPlayername(bowlers_squad.get(i)), TournamentActivity.getRolePlayer(bowlers_squad.get(i)), TournamentActivity.getPlayerImage(bowlers_squad.get(i)), "-"));
                        }
                    }
                }
            }

        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null); // create layout
        final TextView pl_title = mView.findViewById(R.id.textview);
        final SearchView pl_search = mView.findViewById(R.id.edittext_search);
        final RecyclerView recycler_plist = mView.findViewById(R.id.recycler_plist);
        final TextView tv_edit_squad = mView.findViewById(R.id.tv_edit_squad);
        final ImageView cric_icon = mView.findViewById(R.id.imageview);
        tv_edit_squad.setVisibility(View.VISIBLE);
        pl_title.setText("Select Bowler");
        cric_icon.setImageResource(R.mipmap.bowler);
        cric_icon.setVisibility(View.VISIBLE);
        recycler_plist.setHasFixedSize(true);
        recycler_plist.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

        // The adapter calls back into this fragment, its ItemClickListner, when a row is picked.
        final CustomAlertRecyclerAdapter adapter_pList = new CustomAlertRecyclerAdapter(getActivity(), batsmen_list, this, "new Bowler", "");
        recycler_plist.setAdapter(adapter_pList);
        pl_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String data) {
                // Returning false leaves submit to the SearchView's default handling. Filtering is
                // done as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter's rows with each keystroke. batsmen_list itself is built
                // once per dialog.
                adapter_pList.getFilter().filter(newText);
                return false;
            }
        });
        mBuilder.setView(mView);
        alertSelectPlayer = mBuilder.create();
        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the same side whose players were listed, the bowling side,
                // so players can be added to that squad.
                String team_id = "";
                if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
                    if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                        team_id = EditTourMatchInningActivity.tieBatSecondId;
                    } else {
                        team_id = EditTourMatchInningActivity.tieBatFirstId;
                    }
                } else {
                    if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                        team_id = EditTourMatchInningActivity.BatSecondId;
                    } else {
                        team_id = EditTourMatchInningActivity.BatFirstId;
                    }
                }
                Intent profile_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                profile_intent.putExtra("callTeamid", team_id);
                profile_intent.putExtra("callingFrom", "EditMatchInningActivity");
                startActivity(profile_intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
            }
        });

    }

    /**
     * Records PID as the bowler. It appends one "stats" row to every commentary list. Those lists
     * are parallel and must grow together, so that one index refers to the same row in each.
     */
    public void saveSelectedBowler(String PID) {
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            // save current bowler pid
            EditTourMatchInningActivity.tieCurrentBowler = PID;
            EditTourMatchInningActivity.tieBowlerState = "canChange";
            // Appended on every super-over pick, with no check for an existing entry.
            EditTourMatchInningActivity.tieBowlingPID_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
            String super_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler) + ", comes into the attack for super over";
            // A stats row has no ball, striker or runs. Its fields are "-" and its type is
            // "normalStats", and the bowler's id goes in the out-batsman column.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
            EditTourMatchInningActivity.comStatsComm_arrList.add(super_state_comment);
        } else {
            //saving current bowlling id
            EditTourMatchInningActivity.CurrentBowler = PID;
            EditTourMatchInningActivity.BowlerState = "canChange";
            //search for bowler is coming in bowling arrays or not
            if (EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler) > -1) {
                //search bowler
                int ball_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                // Figures are overs-maidens-runs-wickets, e.g. "3.2" overs, "0", "21", "1" gives
                // "3.2-0-21-1".
                String bowler_stats = EditTourMatchInningActivity.BowlerOvers_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerMaiden_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerRuns_arrList.get(ball_index) + "-" + EditTourMatchInningActivity.BowlerWickets_arrList.get(ball_index);
                String bowler_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler) + " [" + bowler_stats + "] is back into the attack";
                //adding to arraylist
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStatsComm_arrList.add(bowler_state_comment);
                displayBowlerDetails();
            } else {
                //first time pid
                EditTourMatchInningActivity.BowlingPID_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.BowlerOvers_arrList.add("0.0");
                EditTourMatchInningActivity.BowlerMaiden_arrList.add("0");
                EditTourMatchInningActivity.BowlerRuns_arrList.add("0");
                EditTourMatchInningActivity.BowlerWickets_arrList.add("0");
                EditTourMatchInningActivity.BowlerDot_arrList.add("0");
                EditTourMatchInningActivity.Bowler4s_arrList.add("0");
                EditTourMatchInningActivity.Bowler6s_arrList.add("0");
                EditTourMatchInningActivity.BowlerEconomy_arrList.add("0.00");
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.add("0");
                EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.add("0");
                EditTourMatchInningActivity.BowlerHattrickState_arrList.add("0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.add("-");
                // Starts at "1" because this match counts as one of the bowler's career matches.
                EditTourMatchInningActivity.BowlerCareerMatches_arrList.add("1");
                EditTourMatchInningActivity.BowlerCareerWickets_arrList.add("0");
                EditTourMatchInningActivity.latestBBI_arrList.add("0/0");
                EditTourMatchInningActivity.BowlerCareerBBI_arrList.add("0/0");
                String bowler_state_comment = TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler) + ", comes into the attack";
                //adding to arraylist
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStatsComm_arrList.add(bowler_state_comment);
            }

        }
        // Runs after either branch has updated the lists, and before the dialog is closed.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();
    }


    /**
     * Lists batting-side players who may come in next. displayText is passed through to the
     * adapter unchanged.
     */
    public void showBatsmenList_dialog(String displayText) {
        List<Players> batsmen_list = new ArrayList<>();
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            ArrayList<String> super_batsman_squad = new ArrayList<>();
            // In the first super-over innings the tie's first batting team bats. Its squad is
            // found by comparing its id with BatFirstId, as in the bowler dialog.
            if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                //batting team = first team of the super over
                if (EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            } else {
                //batting team = second team of the super over
                if (EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId)) {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                } else {
                    super_batsman_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }

            //adding from super_batsman_squad to display
            for (int i = 0; i < super_batsman_squad.size(); i++) {
                //checking in batting team pid list if batsman came to bat or not
                int ball_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(super_batsman_squad.get(i));
                // Anyone already in the super-over batting list is left out. There is no
                // retired-out return here.
                if (ball_index == -1) {
                    //means this batsman is not in batting list
                    batsmen_list.add(new Players(super_batsman_squad.get(i), TournamentActivity.getPlayername(super_batsman_squad.get(i)), TournamentActivity.getRolePlayer(super_batsman_squad.get(i)), TournamentActivity.getPlayerImage(super_batsman_squad.get(i)), "-"));
                }
            }
        } else {
            // In the main innings the side batting first bats the 1st innings, and the other side
            // bats the 2nd.
            ArrayList<String> opponents_team_list = new ArrayList<>();
            if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                //batting team = first team
                opponents_team_list.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
            } else {
                //batting team = second team
                opponents_team_list.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
            }
            //adding from opponents_team_list to display
            for (int i = 0; i < opponents_team_list.size(); i++) {
                //checking in batting team pid list if batsman came to bat or not
                int ball_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(opponents_team_list.get(i));
                // Players who have not batted yet are listed.
                if (ball_index == -1) {
                    //means this batsman is not in batting list
                    batsmen_list.add(new Players(opponents_team_list.get(i), TournamentActivity.getPlayername(opponents_team_list.get(i)), TournamentActivity.getRolePlayer(opponents_team_list.get(i)), TournamentActivity.getPlayerImage(opponents_team_list.get(i)), "-"));
                } else {
                    //means this player has played before so check if he is in retired-out state or not
                    if (EditTourMatchInningActivity.FallAtScore_arrList.get(ball_index).equals("retiredOut")) {
                        batsmen_list.add(new Players(opponents_team_list.get(i), TournamentActivity.getPlayername(opponents_team_list.get(i)), TournamentActivity.getRolePlayer(opponents_team_list.get(i)), TournamentActivity.getPlayerImage(opponents_team_list.get(i)), "-"));
                    }
                }
            }

        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null); // create layout
        final TextView pl_title = mView.findViewById(R.id.textview);
        final SearchView pl_search = mView.findViewById(R.id.edittext_search);
        final RecyclerView recycler_plist = mView.findViewById(R.id.recycler_plist);
        final TextView tv_edit_squad = mView.findViewById(R.id.tv_edit_squad);
        final ImageView cric_icon = mView.findViewById(R.id.imageview);
        tv_edit_squad.setVisibility(View.VISIBLE);
        pl_title.setText("Select New Batsman");
        cric_icon.setImageResource(R.mipmap.batsman);
        cric_icon.setVisibility(View.VISIBLE);
        recycler_plist.setHasFixedSize(true);
        recycler_plist.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

        final CustomAlertRecyclerAdapter adapter_pList = new CustomAlertRecyclerAdapter(getActivity(), batsmen_list, this, "new Batsmen", displayText);
        recycler_plist.setAdapter(adapter_pList);
        pl_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String data) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter_pList.getFilter().filter(newText);
                return false;
            }
        });
        mBuilder.setView(mView);
        alertSelectPlayer = mBuilder.create();
        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the batting side here, the opposite team to the one in the
                // bowler dialog's edit-squad link.
                String team_id = "";
                if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
                    if (EditTourMatchInningActivity.tieInng.equals("1st")) {
                        team_id = EditTourMatchInningActivity.tieBatFirstId;
                    } else {
                        team_id = EditTourMatchInningActivity.tieBatSecondId;
                    }
                } else {
                    if (EditTourMatchInningActivity.currentInning.equals("1st")) {
                        team_id = EditTourMatchInningActivity.BatFirstId;
                    } else {
                        team_id = EditTourMatchInningActivity.BatSecondId;
                    }
                }
                Intent profile_intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                profile_intent.putExtra("callTeamid", team_id);
                profile_intent.putExtra("callingFrom", "EditMatchInningActivity");
                startActivity(profile_intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
            }
        });
    }


    /**
     * Records the chosen player id as striker or non-striker and appends matching scorecard and
     * commentary rows. state must equal "add Striker" or "add NonStriker" exactly; any other value
     * assigns neither end but still adds every row below.
     */
    public void saveSelectedBatsmen(String striker, String state) {

        String playername = TournamentActivity.getPlayername(striker);

        // A super over keeps its own batting lists, so the regular innings scorecard stays
        // untouched while the tie is played.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {

            if (state.equals("add Striker")) {
                EditTourMatchInningActivity.tieStriker = striker;
                EditTourMatchInningActivity.tieStrikerState = "canChange";

            } else if (state.equals("add NonStriker")) {
                EditTourMatchInningActivity.tieNon_Striker = striker;
                EditTourMatchInningActivity.tieNonStrikerState = "canChange";
            }

            // Unlike the regular innings, there is no lookup here. Every call appends a fresh row,
            // and the five tie lists stay index-aligned only because each gets exactly one add.
            EditTourMatchInningActivity.tieBattingPID_arrList.add(striker);

            EditTourMatchInningActivity.tieBattingIng_arrlist.add(EditTourMatchInningActivity.tieInng);
            EditTourMatchInningActivity.tieBatsmenRuns_arrList.add("0");
            EditTourMatchInningActivity.tieBatsmenBalls_arrList.add("0");
            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.add("not out");

            // The eight com lists are appended together so one index reads the same entry across
            // all of them. Ball, bowler, striker and runs hold "-" for this entry, and the player
            // id goes into the out-batsmen slot.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(striker);
            EditTourMatchInningActivity.comStatsComm_arrList.add(playername + ", comes to the crease for super over");

        } else {

            if (state.equals("add Striker")) {
                EditTourMatchInningActivity.Striker = striker;
                EditTourMatchInningActivity.StrikerState = "canChange";

            } else if (state.equals("add NonStriker")) {
                EditTourMatchInningActivity.Non_Striker = striker;
                EditTourMatchInningActivity.NonStrikerState = "canChange";
            }

            // Copied after the assignment above so both positions reflect the pair including the
            // newly chosen player. The end that was not changed keeps its current value.
            EditTourMatchInningActivity.BatsmenPos1 = EditTourMatchInningActivity.Striker;
            EditTourMatchInningActivity.BatsmenPos2 = EditTourMatchInningActivity.Non_Striker;

            // a batsman already in the list is set back to "not out", a new one gets fresh entries
            int index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(striker);
            if (index > -1) {
                // Only the out status is reset. Runs, balls and the other figures at this index
                // are kept, so a returning batsman resumes from the earlier totals.
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(index, "not out");
            } else {
                // Every list below is indexed in parallel with BattingPID_arrList. Adding to one
                // without the others shifts every later lookup by index. Figures are stored as
                // strings, for example the strike rate starts as "0.00".
                EditTourMatchInningActivity.BattingPID_arrList.add(striker);
                EditTourMatchInningActivity.BatsmenRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenBallsF_arrList.add("0");
                EditTourMatchInningActivity.BatsmenSR_arrList.add("0.00");
                EditTourMatchInningActivity.Batsmen4s_arrList.add("0");
                EditTourMatchInningActivity.Batsmen6s_arrList.add("0");
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.add("not out");
                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.add("-");
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.add("-");
                EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.add("-");
                EditTourMatchInningActivity.WicketNo_arrList.add("-");
                EditTourMatchInningActivity.FallAtScore_arrList.add("-");
                EditTourMatchInningActivity.FallAtOver_arrList.add("-");

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.add("0");

                // Career matches starts at "1", counting this match, while career runs and highest
                // score start at "0".
                EditTourMatchInningActivity.BatsmenCareerMatches_arrList.add("1");
                EditTourMatchInningActivity.BatsmenCareerRuns_arrList.add("0");
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.add("0");
            }

            // Same commentary layout as the super over branch, with one entry per list so the
            // indexes stay aligned.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("normalStats");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(striker);
            EditTourMatchInningActivity.comStatsComm_arrList.add(playername + ", comes to the crease");
        }

        // Saved only after every list is updated, so the undo snapshot already contains the new
        // batsman.
        saveUndoData_inDatabase();
        // alertSelectPlayer is static and must be assigned before this runs, otherwise dismiss()
        // throws a NullPointerException.
        alertSelectPlayer.dismiss();
    }



    /**
     * Each *_Clicked method only attaches a listener, and calling it again replaces the previous
     * one. Zero has no options, so it scores straight away without a menu.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRuns_toStriker(0, "bat", "-");

            }
        });
    }

    public void one_Clicked() {
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new menu is built on every tap and anchored to this button.
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_one);
                popupMenu.getMenuInflater().inflate(R.menu.btn_one_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // An item id not matched here adds no runs, but true is still returned, so
                        // the click counts as handled.
                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(1, "bat", "-");
                                break;
                            }

                            // Only the one-run menu offers "dec". Four and six are the only ones
                            // with "boundary".
                            case R.id.item_dec: {
                                addRuns_toStriker(1, "bat", "dec");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(1, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(1, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void two_Clicked() {
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_two);
                popupMenu.getMenuInflater().inflate(R.menu.btn_two_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(2, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(2, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(2, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void three_Clicked() {
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_three);
                popupMenu.getMenuInflater().inflate(R.menu.btn_three_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(3, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(3, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(3, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void four_Clicked() {
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_four);
                popupMenu.getMenuInflater().inflate(R.menu.btn_four_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(4, "bat", "-");
                                break;
                            }


                            // "boundary" is only ever passed with "bat". Byes and leg byes of four
                            // use "-".
                            case R.id.item_boundry: {
                                addRuns_toStriker(4, "bat", "boundary");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(4, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(4, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void six_Clicked() {
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_six);
                popupMenu.getMenuInflater().inflate(R.menu.btn_six_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(6, "bat", "-");
                                break;
                            }


                            // Same split as four: the boundary option and the plain bat option
                            // differ only in the third argument.
                            case R.id.item_boundry: {
                                addRuns_toStriker(6, "bat", "boundary");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(6, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(6, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void five_Clicked() {
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_five);
                popupMenu.getMenuInflater().inflate(R.menu.btn_five_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(5, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(5, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(5, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Seven offers only bat, bye and leg bye, like two, three and five.
     */
    public void seven_Clicked() {
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_seven);
                popupMenu.getMenuInflater().inflate(R.menu.btn_seven_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item_bat: {
                                addRuns_toStriker(7, "bat", "-");
                                break;
                            }

                            case R.id.item_bye: {
                                addRuns_toStriker(7, "bye", "-");
                                break;
                            }

                            case R.id.item_legbye: {
                                addRuns_toStriker(7, "legbye", "-");
                                break;
                            }
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Records one delivery worth batRuns. addRins is expected to be "bat", "bye" or "legbye", and
     * dec_bndry "dec", "boundary" or "-". A "dec" is honoured only with 1 run, and "boundary" only
     * with 4 or 6. Any other pairing falls through to the plain-runs branch, so 4 with "-" shows
     * as "4" rather than "FOUR".
     */
    public void addRuns_toStriker(int batRuns,String addRins,String dec_bndry){
        // A tie in "Super Over" state writes only to the tie* lists and superOver counters. The
        // regular innings totals, bowler figures and partnerships are left untouched.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){
            if(!(EditTourMatchInningActivity.tieStriker.equals("-")) && !(EditTourMatchInningActivity.tieNon_Striker.equals("-"))){
                if(!(EditTourMatchInningActivity.tieBowlerState.equals("not added"))){
                    // Bowling a ball locks both batsmen: a state of "canChange" becomes "-", so
                    // they can no longer be swapped for this delivery.
                    if(EditTourMatchInningActivity.tieStrikerState.equals("canChange"))
                    {   EditTourMatchInningActivity.tieStrikerState="-"; }
                    if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange"))
                    {   EditTourMatchInningActivity.tieNonStrikerState="-"; }

                    // The striker must be present in tieBattingPID_arrList. indexOf gives -1
                    // otherwise, and the set() calls below would throw.
                    int PID=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker); //gets index of Striker

                    // Score and ball count advance before the run type is checked, so byes and leg
                    // byes count towards superOverScore as well.
                    EditTourMatchInningActivity.superOverBalls++;
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+batRuns;

                    // Super over balls are always labelled in over 0, for example "0.1" to "0.6".
                    EditTourMatchInningActivity.comBalls_arrList.add("0."+EditTourMatchInningActivity.superOverBalls);
                    EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                    EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                    // The com* lists are parallel, one entry per delivery at the same index. Every
                    // branch below must add exactly one item to comRuns, comRuns_circle,
                    // comBallType and comStatsComm to keep them aligned.
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

                    if(addRins.equals("bat")){

                        if(batRuns==1 && dec_bndry.equals("dec")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("1d");
                            EditTourMatchInningActivity.comRuns_arrList.add("1 declare");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("1d");
                            EditTourMatchInningActivity.comBallType_arrList.add("runs");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(batRuns==4 && dec_bndry.equals("boundary")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("FOUR");
                            EditTourMatchInningActivity.comRuns_arrList.add("FOUR");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                            EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(batRuns==6 && dec_bndry.equals("boundary")){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("SIX");
                            EditTourMatchInningActivity.comRuns_arrList.add("SIX");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                            EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(""+batRuns);
                            if(batRuns==0) { EditTourMatchInningActivity.comRuns_arrList.add("no run"); EditTourMatchInningActivity.comRuns_circle_arrList.add("0");}
                            else if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 run");EditTourMatchInningActivity.comRuns_circle_arrList.add("1"); }
                            else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" runs"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns); }

                            EditTourMatchInningActivity.comBallType_arrList.add("runs");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                        // Only bat runs go to the batsman's runs, but every delivery adds one ball
                        // faced.
                        EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(PID))+batRuns));
                        EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(PID))+1));

                         // Strike changes only on an odd run count with no modifier. A declared
                         // single ("dec") keeps the strike, and 4 or 6 are even anyway.
                         if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                        checkShowSaveData();
                    }
                    else if(addRins.equals("bye")|| addRins.equals("legbye")){
                        if(addRins.equals("bye"))
                        {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns+"b");

                            if(batRuns==1)
                            { EditTourMatchInningActivity.comRuns_arrList.add("1 bye"); EditTourMatchInningActivity.comRuns_circle_arrList.add("1");
                                EditTourMatchInningActivity.comBallType_arrList.add("runs"); EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                            else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" byes");EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);
                                EditTourMatchInningActivity.comBallType_arrList.add("runs"); EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                        }
                        else {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns+"lb");

                            if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);
                                EditTourMatchInningActivity.comBallType_arrList.add("runs");  EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                            else{ EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" leg byes");EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns);  EditTourMatchInningActivity.comStatsComm_arrList.add("super over");}
                        }

                        // Byes and leg byes add a ball faced but no runs to the batsman.
                        EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(PID))+1));

                         if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                        checkShowSaveData();
                    }
                }
                else{Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();}
            }
            else {Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                // When both batsmen are missing, the striker is asked for first.
                if(EditTourMatchInningActivity.tieStriker.equals("-")){showBatsmenList_dialog("add Striker");}
                else{showBatsmenList_dialog("add NonStriker");}
            }
        }
        else {
            // Balls can only be added while the innings is "running"; otherwise only a message is
            // shown.
            if(EditTourMatchInningActivity.InngState.equals("running")) {

                if (!(EditTourMatchInningActivity.Striker.equals("-")) && !(EditTourMatchInningActivity.Non_Striker.equals("-"))) {
                    if (!(EditTourMatchInningActivity.BowlerState.equals("not added"))) {

                        if (EditTourMatchInningActivity.StrikerState.equals("canChange")) {
                            EditTourMatchInningActivity.StrikerState = "-";
                        }
                        if (EditTourMatchInningActivity.NonStrikerState.equals("canChange")) {
                            EditTourMatchInningActivity.NonStrikerState = "-";
                        }

                        // Striker and current bowler must both be present in their PID lists. A -1
                        // index would make the set() calls below throw.
                        int PID = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker); //gets index of Striker
                        int BBPID = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

                        // Over, partnership and total counters advance before the run type is
                        // checked. They therefore include byes and leg byes as well as bat runs.
                        EditTourMatchInningActivity.curOverBalls++;
                        EditTourMatchInningActivity.curPship_balls++;
                        EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + batRuns;
                        EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + batRuns;
                        EditTourMatchInningActivity.thisOverRuns =EditTourMatchInningActivity.thisOverRuns+batRuns;
                        EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + batRuns;

                        EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);
                        EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                        EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                        EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                        // Any delivery recorded here is passed on as "no wicket", including byes
                        // and leg byes.
                        checkForHattrick(BBPID,"no wicket","-");

                        if(addRins.equals("bat")){

                            if(batRuns==1 && dec_bndry.equals("dec")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("1d");
                                EditTourMatchInningActivity.comRuns_arrList.add("1 declare");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("1d");
                                EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else if(batRuns==4 && dec_bndry.equals("boundary")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("FOUR");
                                // Fours and sixes are counted for both the batsman and the bowler,
                                // but only outside a super over.
                                EditTourMatchInningActivity.Batsmen4s_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.Batsmen4s_arrList.get(PID))+1));
                                EditTourMatchInningActivity.Bowler4s_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(BBPID))+1));
                                EditTourMatchInningActivity.comRuns_arrList.add("FOUR");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                                EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else if(batRuns==6 && dec_bndry.equals("boundary")){
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add("SIX");
                                EditTourMatchInningActivity.Batsmen6s_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.Batsmen6s_arrList.get(PID))+1));
                                EditTourMatchInningActivity.Bowler6s_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(BBPID))+1));
                                EditTourMatchInningActivity.comRuns_arrList.add("SIX");
                                EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                                EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }
                            else{
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(""+batRuns);
                                if(batRuns==0) { EditTourMatchInningActivity.comRuns_arrList.add("no run"); EditTourMatchInningActivity.comRuns_circle_arrList.add("0");}
                                else if(batRuns==1){ EditTourMatchInningActivity.comRuns_arrList.add("1 run");EditTourMatchInningActivity.comRuns_circle_arrList.add("1"); }
                                else { EditTourMatchInningActivity.comRuns_arrList.add(batRuns+" runs"); EditTourMatchInningActivity.comRuns_circle_arrList.add(""+batRuns); }

                                EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                            }

                            // The old total is captured before the update so that
                            // checkForFastestScore can compare runs before and after this ball.
                            int prev_runs=Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(PID));
                            EditTourMatchInningActivity.BatsmenRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(PID))+batRuns));
                            // Career runs are raised together with match runs, so undoing a ball
                            // has to adjust both.
                            EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(PID))+batRuns));
                            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(PID))+1));
                            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(PID))+batRuns));
                            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(PID,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(PID))+1));
                            checkForFastestScore(PID,prev_runs);
                            checkBatsmen_HighestScore(PID);

                            // Only bat runs are charged to the bowler. Byes and leg byes go to
                            // Bye_total and LegBye_total instead.
                            EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+batRuns;
                            EditTourMatchInningActivity.BowlerRuns_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(BBPID))+batRuns));
                           checkBowler_BBI(BBPID);

                            // bowler overs are stored as "overs.balls"; add one ball
                            int upd_bowl_overs=(int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID));
                            // Math.round removes floating-point error in the ball part. For
                            // example, "2.3" gives 2, then (2.3 - 2) * 10 is about
                            // 3.0000000000000018, which rounds to 3. Adding 1 gives 4, so the
                            // stored value becomes "2.4".
                            int upd_bowl_balls=(int)(Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID))-upd_bowl_overs)*10))+1;
                            EditTourMatchInningActivity.BowlerOvers_arrList.set(BBPID,upd_bowl_overs+"."+upd_bowl_balls);

                            // A 0-run ball counts as a dot. Because of the else-if, strike is only
                            // checked when runs were scored.
                            if(batRuns==0){EditTourMatchInningActivity.BowlerDot_arrList.set(BBPID,""+(Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(BBPID))+1));}
                            // odd runs -> strike change
                            else if( (batRuns==1 || batRuns==3 || batRuns==5 || batRuns==7) && dec_bndry.equals("-")){changeStrike();}

                            checkShowSaveData();
                        }
                        else if(addRins.equals("bye")|| addRins.equals("legbye")) {
                            if (addRins.equals("bye")) {
                                // curScore has already been raised above; this only tracks the
                                // extras breakdown.
                                EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + batRuns;
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns + "b");

                                if (batRuns == 1) {
                                    EditTourMatchInningActivity.comRuns_arrList.add("1 bye");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("1");
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                } else {
                                    EditTourMatchInningActivity.comRuns_arrList.add(batRuns + " byes");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                }
                            } else {
                                EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total + batRuns;
                                EditTourMatchInningActivity.CurrentOverArray_arrList.add(batRuns + "lb");

                                if (batRuns == 1) {
                                    EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                } else {
                                    EditTourMatchInningActivity.comRuns_arrList.add(batRuns + " leg byes");
                                    EditTourMatchInningActivity.comBallType_arrList.add("runs");
                                    EditTourMatchInningActivity.comRuns_circle_arrList.add("" + batRuns);
                                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                                }
                            }

                            // Batsman and partnership balls go up, but BatsmenPshipRuns does not.
                            // curPship_runs above does include these byes, so the two partnership
                            // totals can differ.
                            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(PID, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(PID)) + 1));
                            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(PID, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(PID)) + 1));
                            int upd_bowl_overs1 = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID));
                            int upd_bowl_balls1 = (int) (Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(BBPID)) - upd_bowl_overs1) * 10)) + 1;
                            EditTourMatchInningActivity.BowlerOvers_arrList.set(BBPID, upd_bowl_overs1 + "." + upd_bowl_balls1);

                            // A bye or leg bye always counts as a dot ball for the bowler,
                            // whatever the number of runs.
                            EditTourMatchInningActivity.BowlerDot_arrList.set(BBPID, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(BBPID)) + 1));
                            if ((batRuns == 1 || batRuns == 3 || batRuns == 5 || batRuns == 7) && dec_bndry.equals("-")) {//check for odd
                                changeStrike();
                            }

                            checkShowSaveData();
                        }
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (EditTourMatchInningActivity.Striker.equals("-")) {showBatsmenList_dialog("add Striker");}
                    else {showBatsmenList_dialog("add NonStriker");}
                }


            }
            else{
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Only attaches the listener; btn_penalty must already be assigned when this is called. Each
     * tap builds a new popup menu anchored to the button.
     */
    public void penalty_Clicked(){
        btn_penalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), btn_penalty);
                popupMenu.getMenuInflater().inflate(R.menu.btn_penalty_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // Positive items add 1 to 5 or 10 penalty runs; negative items take off 1
                        // to 5. An id not listed here does nothing.
                        switch (item.getItemId()){

                            case R.id.item_1p:
                                addPenaltyRuns(1);
                                break;
                            case R.id.item_2p:
                                addPenaltyRuns(2);
                                break;
                            case R.id.item_3p:
                                addPenaltyRuns(3);
                                break;
                            case R.id.item_4p:
                                addPenaltyRuns(4);
                                break;
                            case R.id.item_5p:
                                addPenaltyRuns(5);
                                break;
                            case R.id.item_10p:
                                addPenaltyRuns(10);
                                break;
                            case R.id.item_minus1p:
                                addPenaltyRuns(-1);
                                break;
                            case R.id.item_minus2p:
                                addPenaltyRuns(-2);
                                break;
                            case R.id.item_minus3p:
                                addPenaltyRuns(-3);
                                break;
                            case R.id.item_minus4p:
                                addPenaltyRuns(-4);
                                break;
                            case R.id.item_minus5p:
                                addPenaltyRuns(-5);
                                break;
                        }
                        // The click is reported as handled for every item, including ids that
                        // match no case.
                        return true;
                    }
                });

                popupMenu.show();

            }
        });
    }

    public void addPenaltyRuns(int runs) {
        // This is a substring match, so any TieState containing "Super Over" takes the super over
        // path. Penalty runs there go only into superOverScore and leave curScore and
        // Penalty_total untouched.
        if (EditTourMatchInningActivity.TieState.contains("Super Over")){
            if (!EditTourMatchInningActivity.tieBowlerState.equals("not added")){
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs;

                // Each event adds exactly one entry to every com*_arrList, so entries at the same
                // index describe the same event. Any new list must be appended here too, or the
                // lists fall out of step.
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add(runs+" penalty runs");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("penalty");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                // "super over" tags the entry so it can be told apart from normal-innings entries,
                // which store "-" in this list.
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");

                // Penalty runs show in the current over as a number with a "P" suffix, for example
                // "5P". They carry no ball number, bowler or striker.
                EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"P");

                checkShowSaveData();

            }
            else {
                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
            }
        }

        else {
            if (EditTourMatchInningActivity.InngState.equals("running")){
                if (!EditTourMatchInningActivity.BowlerState.equals("not added")){
                    // Penalty runs count toward the over, score and penalty total. Unlike wides,
                    // they do not touch the bowler's runs or the partnership.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns + runs;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns + runs;
                    EditTourMatchInningActivity.curScore=EditTourMatchInningActivity.curScore + runs;
                    EditTourMatchInningActivity.Penalty_total=EditTourMatchInningActivity.Penalty_total + runs;

                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add(runs+" penalty runs");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("penalty");
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");

                    EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"P");

                    checkShowSaveData();

                }
                else {
                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void wideBall_Clicked() {
        // This only installs the listener, so btn_wideball must already be assigned before the
        // call.
        btn_wideball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")){
                    // super over
                    if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")){
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LIA.tieStriker.equals("-")){
                            showBatsmenList_dialog("add Striker");
                        }
                        else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    }
                    else {
                        // batsman is added check for bowler

                        if (!LIA.tieBowlerState.equals("not added")){

                            PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                            popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    // The plain wide item passes 0 extra runs, and item_wide_1d is
                                    // the only item that passes "dec". An id not listed here does
                                    // nothing.
                                    switch (item.getItemId()) {
                                        case R.id.item_wide:
                                            addRuns_extras_wide(0,"-");
                                            break;
                                        case R.id.item_wide_1:
                                            addRuns_extras_wide(1,"-");
                                            break;
                                        case R.id.item_wide_1d:
                                            addRuns_extras_wide(1,"dec");
                                            break;
                                        case R.id.item_wide_2:
                                            addRuns_extras_wide(2,"-");
                                            break;
                                        case R.id.item_wide_3:
                                            addRuns_extras_wide(3,"-");
                                            break;
                                        case R.id.item_wide_4:
                                            addRuns_extras_wide(4,"-");
                                            break;
                                        case R.id.item_wide_5:
                                            addRuns_extras_wide(5,"-");
                                            break;
                                        case R.id.item_wide_6:
                                            addRuns_extras_wide(6,"-");
                                            break;
                                        case R.id.item_wide_7:
                                            addRuns_extras_wide(7,"-");
                                            break;
                                    }
                                    // The click is reported as handled even when no case matched.
                                    return true;
                                }
                            });
                            popup.show();

                        }
                        else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }


                    }

                }

                else {
                    if (LIA.InngState.equals("running")){
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else {
                            // batsman is added check for bowler

                            if (!LIA.BowlerState.equals("not added")){

                                // wide ball
                                PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                // The normal innings uses the same menu and the same run mapping
                                // as the super over branch above.
                                popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_wide:
                                                addRuns_extras_wide(0,"-");
                                                break;
                                            case R.id.item_wide_1:
                                                addRuns_extras_wide(1,"-");
                                                break;
                                            case R.id.item_wide_1d:
                                                addRuns_extras_wide(1,"dec");
                                                break;
                                            case R.id.item_wide_2:
                                                addRuns_extras_wide(2,"-");
                                                break;
                                            case R.id.item_wide_3:
                                                addRuns_extras_wide(3,"-");
                                                break;
                                            case R.id.item_wide_4:
                                                addRuns_extras_wide(4,"-");
                                                break;
                                            case R.id.item_wide_5:
                                                addRuns_extras_wide(5,"-");
                                                break;
                                            case R.id.item_wide_6:
                                                addRuns_extras_wide(6,"-");
                                                break;
                                            case R.id.item_wide_7:
                                                addRuns_extras_wide(7,"-");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popup.show();

                            }
                            else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    public void addRuns_extras_wide(int runs_extras, String option) {
        if (LIA.TieState.contains("Super Over")){
            // Once a wide is recorded, a batsman state of "canChange" becomes "-". Any other state
            // is left as it is.
            if (LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState="-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState="-";
            }

            // A wide always costs one run plus the runs taken off it. For example, runs_extras 3
            // adds 4 to the score and is recorded as "wd+3", "4 wides" and "4wd".
            EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+(1+runs_extras);

            // The ball label uses the next ball number, but no ball counter is advanced anywhere
            // in this method. As a result, the delivery after a wide gets the same label.
            EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
            EditTourMatchInningActivity.comBowler_arrList.add(LIA.tieCurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(LIA.tieStriker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

            if (runs_extras==0){
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd");
                EditTourMatchInningActivity.comRuns_arrList.add("1 wide");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("1wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
            }
            else if (runs_extras==1){
                // The "dec" and plain one-run cases differ only in the "d" suffix in the current
                // over; the commentary entries are identical.
                if (option.equals("dec")){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1+"d");
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                }
                else {
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1);
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                }
            }
            else {
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs_extras);
                EditTourMatchInningActivity.comRuns_arrList.add((1+runs_extras)+" wides");
                EditTourMatchInningActivity.comRuns_circle_arrList.add((1+runs_extras)+"wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
            }

            // for change strike
            if ((runs_extras ==1) || (runs_extras ==3) || (runs_extras ==5) || (runs_extras ==7)){
                if (option.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();

        }

        else {
            // Same reset as in the super over path: a "canChange" state becomes "-" once this
            // delivery is logged.
            if (LIA.StrikerState.equals("canChange")){
                LIA.StrikerState="-";
            }
            if (LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState="-";
            }
            // The bowler's index is looked up once and reused for every per-bowler list below.
            // CurrentBowler must be in BowlingPID_arrList; otherwise indexOf gives -1 and the set
            // calls throw.
            int index_outBowler= EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + (1+runs_extras);
            // In a normal innings the partnership also gets the full wide value. The super over
            // path keeps no partnership total.
            EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + (1+runs_extras);
            EditTourMatchInningActivity.thisOverRuns = EditTourMatchInningActivity.thisOverRuns + (1+runs_extras);
            EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + (1+runs_extras);
            // Wide_total counts the one-run penalty as well as the runs taken, matching the score
            // added above.
            EditTourMatchInningActivity.Wide_total = EditTourMatchInningActivity.Wide_total + (1+runs_extras);

            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
            EditTourMatchInningActivity.comBowler_arrList.add(LIA.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(LIA.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

            // The wide is passed to the hat-trick check as a delivery without a wicket. This
            // happens after the ball, bowler, striker and out-batsman entries are appended, but
            // before the runs entries.
            checkForHattrick(index_outBowler, "no wicket", "-");

            if (runs_extras==0){
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd");
                EditTourMatchInningActivity.comRuns_arrList.add("1 wide");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("1wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
            }
            else if (runs_extras==1){
                if (option.equals("dec")){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1+"d");
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else {
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+1);
                    EditTourMatchInningActivity.comRuns_arrList.add("2 wides");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("2wd");
                    EditTourMatchInningActivity.comBallType_arrList.add("extras");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
            }
            else {
                EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs_extras);
                EditTourMatchInningActivity.comRuns_arrList.add((1+runs_extras)+" wides");
                EditTourMatchInningActivity.comRuns_circle_arrList.add((1+runs_extras)+"wd");
                EditTourMatchInningActivity.comBallType_arrList.add("extras");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
            }

            EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns + (1+runs_extras);
            // BowlerRuns_arrList holds numbers as strings, so each update parses, adds and writes
            // back. For example, "12" with runs_extras 2 becomes "15". An entry that is not an
            // integer throws NumberFormatException here.
            EditTourMatchInningActivity.BowlerRuns_arrList.set(index_outBowler, String.valueOf((Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(index_outBowler)) +(1+runs_extras))));
            // Best-bowling figures are rechecked only after this bowler's runs have been updated.
            checkBowler_BBI(index_outBowler);

            // The bowler's wide count gets the same 1 + runs_extras as the score.
            EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(index_outBowler, String.valueOf((Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(index_outBowler)) + (1+runs_extras))));

            // for change strike
            if ((runs_extras ==1) || (runs_extras ==3) || (runs_extras ==5) || (runs_extras ==7)){
                if (option.equals("-")){
                    changeStrike();
                }
            }

            // This runs last, after every total and list has been updated for the delivery.
            checkShowSaveData();

        }
    }

    /**
     * This attaches the no-ball handler, so btn_noball must already be assigned. A click does
     * nothing until batsmen and a bowler are set and the inning is running or in a Super Over.
     */
    public void noBall_Clicked() {
        btn_noball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Super Over state is checked before the regular inning. During a tie, the tie*
                // fields decide readiness, not Striker, Non_Striker or BowlerState.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        // A missing striker is asked for first. The non-striker dialog opens only
                        // once a striker is set.
                        if (LIA.tieStriker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    } else if (LIA.tieBowlerState.equals("not added"))
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    else {
                        PopupMenu pop = new PopupMenu(getContext(), btn_noball);
                        pop.getMenuInflater().inflate(R.menu.btn_noball_menu, pop.getMenu());
                        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                switch (item.getItemId()) {
                                    // A plain no-ball and the boundary items score directly with
                                    // bat runs. The other items go through the run-type dialog
                                    // first.
                                    case R.id.item_no:
                                        addRuns_extras_noball(0, "bat", "-");
                                        break;
                                    case R.id.item_no_1:
                                        check_noBall_RunsType(1, "-");
                                        break;
                                    case R.id.item_no_1d:
                                        check_noBall_RunsType(1, "dec");
                                        break;
                                    case R.id.item_no_2:
                                        check_noBall_RunsType(2, "-");
                                        break;
                                    case R.id.item_no_3:
                                        check_noBall_RunsType(3, "-");
                                        break;
                                    case R.id.item_no_4:
                                        check_noBall_RunsType(4, "-");
                                        break;
                                    case R.id.item_no_5:
                                        check_noBall_RunsType(5, "-");
                                        break;
                                    case R.id.item_no_6:
                                        check_noBall_RunsType(6, "-");
                                        break;
                                    case R.id.item_no_7:
                                        check_noBall_RunsType(7, "-");
                                        break;
                                    case R.id.item_no_four:
                                        addRuns_extras_noball(4, "bat", "boundary");
                                        break;
                                    case R.id.item_no_six:
                                        addRuns_extras_noball(6, "bat", "boundary");
                                        break;
                                }
                                // The click is reported as handled even for menu ids not listed
                                // above, which then do nothing.
                                return true;
                            }
                        });
                        pop.show();
                    }
                } else if (LIA.InngState.equals("running")) {
                    if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LIA.Striker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    } else if (LIA.BowlerState.equals("not added"))
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    else {
                        PopupMenu pop = new PopupMenu(getContext(), btn_noball);
                        pop.getMenuInflater().inflate(R.menu.btn_noball_menu, pop.getMenu());
                        pop.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // This switch must stay in step with the Super Over menu handler
                                // above, because both inflate the same menu.
                                switch (item.getItemId()) {
                                    case R.id.item_no:
                                        addRuns_extras_noball(0, "bat", "-");
                                        break;
                                    case R.id.item_no_1:
                                        check_noBall_RunsType(1, "-");
                                        break;
                                    case R.id.item_no_1d:
                                        check_noBall_RunsType(1, "dec");
                                        break;
                                    case R.id.item_no_2:
                                        check_noBall_RunsType(2, "-");
                                        break;
                                    case R.id.item_no_3:
                                        check_noBall_RunsType(3, "-");
                                        break;
                                    case R.id.item_no_4:
                                        check_noBall_RunsType(4, "-");
                                        break;
                                    case R.id.item_no_5:
                                        check_noBall_RunsType(5, "-");
                                        break;
                                    case R.id.item_no_6:
                                        check_noBall_RunsType(6, "-");
                                        break;
                                    case R.id.item_no_7:
                                        check_noBall_RunsType(7, "-");
                                        break;
                                    case R.id.item_no_four:
                                        addRuns_extras_noball(4, "bat", "boundary");
                                        break;
                                    case R.id.item_no_six:
                                        addRuns_extras_noball(6, "bat", "boundary");
                                        break;
                                }
                                return true;
                            }
                        });
                        pop.show();
                    }
                } else
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks whether a no-ball's extra runs were bat, leg-bye or bye runs, then records them. noRuns
     * is the count chosen from the menu (1–7).
     */
    public void check_noBall_RunsType(final int noRuns, final String dec_type){
        // Examples: 3 with "-" gives "No Ball + 3 runs", and 1 with "dec" gives "No Ball + 1
        // declare run".
        String diaTitle = "No Ball + " + noRuns + " runs";
        if (noRuns == 1 && dec_type.equals("dec"))
            diaTitle = "No Ball + 1 declare run";
        final String[] type_arr = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(diaTitle);
        // Cancelling the dialog adds no runs at all.
        builder.setCancelable(true);
        // The empty listener lets the list keep its own checked state. The choice is only read
        // when OK is pressed, so tapping a row records nothing.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AlertDialog aDialog = (AlertDialog) dialogInterface;
                ListView alertListview = aDialog.getListView();
                // Position 0 is preselected below, so this index is valid even when the user
                // presses OK without tapping a row.
                int checked_id = alertListview.getCheckedItemPosition();
                String got_type = type_arr[checked_id];
                String runsType = "";
                // This matches on the labels in type_arr, so renaming a label also means changing
                // the match here. Anything that is not bat or leg-bye falls through to "bye".
                if (got_type.equals("Bat Runs"))
                    runsType = "bat";
                else if (got_type.equals("Leg-Bye Runs"))
                    runsType = "legbye";
                else runsType = "bye";
                // dec_type is passed through unchanged. It is "-" for ordinary runs or "dec" for
                // the declared single.
                addRuns_extras_noball(noRuns, runsType, dec_type);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

/**
 * Records a no-ball plus whatever came off it. runs excludes the one-run no-ball penalty, so every
 * team total below adds runs + 1. For example, a no-ball hit for four adds 5 to the score. split1
 * is "bat", "bye" or "legbye"; split2 is "dec", "boundary" or "-".
 */
public void addRuns_extras_noball(int runs,
                                  String split1,
                                  String split2){

            // Super-over deliveries only touch the tie-breaker score and the tie batting lists.
            // The main innings totals, the bowler figures and the extras counters stay unchanged.
            if(EditTourMatchInningActivity.TieState.contains("Super Over")) {
                // Once a delivery is recorded, a "canChange" striker or non-striker state is
                // cleared to "-".
                if (EditTourMatchInningActivity.tieStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.tieStrikerState = "-";
                if (EditTourMatchInningActivity.tieNonStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.tieNonStrikerState = "-";

                EditTourMatchInningActivity.superOverScore = EditTourMatchInningActivity.superOverScore + (runs + 1);
                // The label uses the next ball number, but superOverBalls is not advanced because
                // a no-ball is not a legal delivery. The following ball therefore gets the same
                // label.
                EditTourMatchInningActivity.comBalls_arrList.add("0." + (EditTourMatchInningActivity.superOverBalls + 1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                if (split1.equals("bat")) {
                    if (runs == 1 && split2.equals("dec")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+1d");
                        EditTourMatchInningActivity.comRuns_arrList.add("1 declare(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("1d+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 4 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+4");
                        EditTourMatchInningActivity.comRuns_arrList.add("FOUR (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 6 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+6");
                        EditTourMatchInningActivity.comRuns_arrList.add("SIX (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 0) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs));
                        if(runs==1) {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " run(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " runs(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }


                    // indexOf returns -1 if the striker is not in the list, and set(-1) then
                    // throws. The striker must already be registered.
                    int tieStrikerIndex = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    // Counts are kept as decimal strings, so each update is a parse, add and
                    // store. A non-numeric entry throws NumberFormatException.
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(tieStrikerIndex)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(tieStrikerIndex)) + 1));


                    // Strike changes only on odd runs that were actually run (split2 "-").
                    // Declared runs and boundaries never swap ends here, so "nb+1d" keeps the same
                    // striker.
                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();

                    checkShowSaveData();
                } else if (split1.equals("bye") || split1.equals("legbye")) {
                    if (split1.equals("bye")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "b");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "b+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "lb");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " leg bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "lb+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    // Byes and leg byes count as a ball faced by the striker but add nothing to
                    // the striker's runs.
                    int tieStrikerIndex = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(tieStrikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(tieStrikerIndex)) + 1));

                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();
                    checkShowSaveData();
                }
            } else {
                // Once a delivery is recorded, a "canChange" state is cleared to "-".
                if (EditTourMatchInningActivity.StrikerState.equals("canChange"))
                    EditTourMatchInningActivity.StrikerState = "-";
                if (EditTourMatchInningActivity.NonStrikerState.equals("canChange"))
                    EditTourMatchInningActivity.NonStrikerState = "-";

                int strikerIndex = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                int bowlerIndex = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

                // The partnership ball count moves on for a no-ball, but curOverBalls does not.
                // This keeps the over at six legal deliveries.
                EditTourMatchInningActivity.curPship_balls = EditTourMatchInningActivity.curPship_balls + 1;
                EditTourMatchInningActivity.curOverRuns = EditTourMatchInningActivity.curOverRuns + (runs + 1);
                EditTourMatchInningActivity.curPship_runs = EditTourMatchInningActivity.curPship_runs + (runs + 1);

                EditTourMatchInningActivity.thisOverRuns = EditTourMatchInningActivity.thisOverRuns + (runs + 1);
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + (runs + 1);

                // Ball label is "overs.nextBall". For example, after 3 overs and 2 legal balls a
                // no-ball is labelled "3.3", and the next legal ball reuses that label.
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + (EditTourMatchInningActivity.curOverBalls + 1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");

                // Called before the split1 branch, so every no-ball, whatever came off it, is
                // passed on as a non-wicket delivery.
                checkForHattrick(bowlerIndex, "no wicket", "-");

                // Counted once per no-ball, before the branch, so bat, bye and leg-bye no-balls
                // all add to the total.
                EditTourMatchInningActivity.NoBall_total++;
                // Only "bat", "bye" and "legbye" append the run-side commentary entries that pair
                // with the ones added above.
                if (split1.equals("bat")) {
                    if (runs == 1 && split2.equals("dec")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+1d");
                        EditTourMatchInningActivity.comRuns_arrList.add("1 declare(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("1d+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 4 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+4");
                        // Fours and sixes off a no-ball still count toward the batter's and the
                        // bowler's boundary tallies.
                        EditTourMatchInningActivity.Batsmen4s_arrList.set(strikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Batsmen4s_arrList.get(strikerIndex)) + 1));
                        EditTourMatchInningActivity.Bowler4s_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Bowler4s_arrList.get(bowlerIndex)) + 1));

                        EditTourMatchInningActivity.comRuns_arrList.add("FOUR (no ball)");
                        // Boundary circles show the plain "4" or "6" rather than "4+nb", and the
                        // ball type is "bndry" instead of "extras".
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("4");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 6 && split2.equals("boundary")) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+6");
                        EditTourMatchInningActivity.Batsmen6s_arrList.set(strikerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Batsmen6s_arrList.get(strikerIndex)) + 1));
                        EditTourMatchInningActivity.Bowler6s_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.Bowler6s_arrList.get(bowlerIndex)) + 1));

                        EditTourMatchInningActivity.comRuns_arrList.add("SIX (no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("6");
                        EditTourMatchInningActivity.comBallType_arrList.add("bndry");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 0) {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add("nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs));
                        if(runs==1) {
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " run(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " runs(no ball)");
                            EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "+nb");
                            EditTourMatchInningActivity.comBallType_arrList.add("extras");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }


                    int i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // prevScore must be read before the runs are added. checkForFastestScore
                    // compares the old and new totals of the same batter.
                    int prevScore = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)) + runs));
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(i)) + runs));
                    // The batter is credited with a ball faced even though the ball does not count
                    // toward the over.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)) + 1));

                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i)) + 1));

                    checkForFastestScore(i, prevScore);
                    checkBatsmen_HighestScore(i);

                    // The bowler is charged the penalty plus the runs off the bat. For example, a
                    // no-ball hit for 2 costs the bowler 3.
                    EditTourMatchInningActivity.bowlerGivenRuns += (runs + 1);
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerIndex)) + (runs + 1)));

                    // Runs the best-bowling check after the bowler's runs are updated, so it sees
                    // this ball's cost.
                    checkBowler_BBI(bowlerIndex);
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));

                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();

                    checkShowSaveData();
                } else if (split1.equals("bye") || split1.equals("legbye")) {
                    if (split1.equals("bye")) {
                        // Byes and leg byes off a no-ball go to the team extras totals and never
                        // to the bowler. Only the one-run penalty is charged below.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + runs;
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "b");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "b+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total + runs;
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + String.valueOf(runs) + "lb");
                        EditTourMatchInningActivity.comRuns_arrList.add(String.valueOf(runs) + " leg bye(no ball)");
                        EditTourMatchInningActivity.comRuns_circle_arrList.add(String.valueOf(runs) + "lb+nb");
                        EditTourMatchInningActivity.comBallType_arrList.add("extras");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }


                    int batsmenIndex = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // A bye or leg bye off a no-ball still counts as a ball faced for the striker
                    // and the partnership.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(batsmenIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batsmenIndex)) + 1));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsmenIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsmenIndex)) + 1));

                    // Only the penalty run is charged to the bowler. For example, a no-ball with 3
                    // byes costs the bowler 1, while the team gets 4.
                    EditTourMatchInningActivity.bowlerGivenRuns = EditTourMatchInningActivity.bowlerGivenRuns + 1;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerIndex)) + 1));
                    checkBowler_BBI(bowlerIndex);
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));


                    // Odd byes or leg byes that were run swap the batters, the same as runs off
                    // the bat.
                    if (((runs == 1) || (runs == 3) || (runs == 5) || (runs == 7)) && split2.equals("-"))
                        changeStrike();
                    checkShowSaveData();
                }
            }
    }

 public void out_Clicked(){
     // Each tap builds a new dismissal sheet and rebinds every dismissal button field to that
     // sheet's views.
     btn_out.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out,null);
             bottomDialog = new BottomSheetDialog(getContext());
             bottomDialog.setContentView(v);
             // The button fields must be bound before the *_Clicked methods run, because those
             // methods dereference them to attach listeners.
             btn_bowled = v.findViewById(R.id.button_bld);
             btn_stumped = v.findViewById(R.id.button_st);
             btn_caught = v.findViewById(R.id.button_ct);
             btn_runout = v.findViewById(R.id.button_ro);
             btn_hitwicket = v.findViewById(R.id.button_hit);
             btn_lbw = v.findViewById(R.id.button_lbw);
             btn_otherWkt = v.findViewById(R.id.button_otherWkt);
             btn_retired = v.findViewById(R.id.button_retired);

             bottomDialog.show();

             // Listeners are attached after show(). Taps are delivered on the main thread only
             // after this handler returns, so none are missed.
             bowled_Clicked();
             lbw_Clicked();
             hitwicket_Clicked();

             caught_Clicked();
             stumped_Clicked();
             otherWkt_Clicked();
             runout_clicked();
             retired_clicked();
         }
     });
 }
  public void bowled_Clicked(){
      btn_bowled.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // "b" is the dismissal code passed for bowled.
              wkt_type("b");
          }
      });
  }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "lbw" is the dismissal code passed for leg before wicket.
                wkt_type("lbw");
            }
        });
    }
  public void hitwicket_Clicked(){
      btn_hitwicket.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // "hit-wicket" is the dismissal code passed for hit wicket.
              wkt_type("hit-wicket");
          }
      });
  }

    /**
     * Records a non-caught wicket of kind type_wickets on the current striker. A ball is recorded
     * only when the inning is running, both batsmen are set and a bowler is chosen. Otherwise a
     * toast is shown and, if a batsman is missing, the picker for the empty slot is opened. The
     * value "-" marks an empty batsman slot throughout.
     */
    public void wkt_type(String type_wickets){
        if (LIA.TieState.contains("Super Over")){
            //              Super Over
            if (LIA.tieInngState.equals("running")) {
                if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                    if (!LIA.tieBowlerState.equals("not added")) {
                        // Once a ball is bowled, a batsman who could still be swapped becomes
                        // fixed.
                        if (LIA.tieStrikerState.equals("canChange")) {
                            LIA.tieStrikerState = "-";
                        }
                        if (LIA.tieNonStrikerState.equals("canChange")) {
                            LIA.tieNonStrikerState = "-";
                        }

                        // Captured before tieStriker is cleared to "-" below, so the commentary
                        // names the batsman who was out.
                        final String OutBatsmen = LIA.tieStriker;

                        // The striker must be present in tieBattingPID_arrList. Otherwise indexOf
                        // gives -1 and the get below throws.
                        int Striker_position = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

                        LIA.superOverBalls++;
                        LIA.superOverWickets++;

                        LIA.CurrentOverArray_arrList.add("W");
                        // Super over balls are labelled with an over count of 0, for example the
                        // third ball is "0.3".
                        LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(OutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        int curr_batsmen_balls = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(Striker_position));
                        curr_batsmen_balls++;
                        String batsmen_balls = String.valueOf(curr_batsmen_balls);
                        LIA.tieBatsmenBalls_arrList.set(Striker_position, batsmen_balls);

                        LIA.tieBatsmenOutDetails_arrList.set(Striker_position, type_wickets);
                        LIA.tieStriker = "-";

                        checkShowSaveData();
                        bottomDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.tieStriker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    } else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            } else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }else {
            //              Normal Inning
            if (LIA.InngState.equals("running")) {
                if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                    if (!LIA.BowlerState.equals("not added")) {
                        if (LIA.StrikerState.equals("canChange")) {
                            LIA.StrikerState = "-";
                        }
                        if (LIA.NonStrikerState.equals("canChange")) {
                            LIA.NonStrikerState = "-";
                        }

                        // Saved before Striker is cleared to "-", so commentary, hat-trick check
                        // and partnership entries all see the dismissed batsman.
                        LIA.LastOutBatsmen = LIA.Striker;

                        // Both positions are looked up before any list changes. A striker or
                        // bowler missing from its list gives -1 and makes the get calls below
                        // throw.
                        int Striker_position = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        int Bowler_position = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                        LIA.curOverBalls++;
                        // The wicket ball is counted before the partnership is closed, so the
                        // stored partnership balls include it.
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        // Closes the current partnership as one entry across these five lists.
                        // They must grow together to stay aligned.
                        LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
                        LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
                        LIA.PartnershipRuns_arrList.add(String.valueOf(LIA.curPship_runs)); //partner runs
                        LIA.PartnershipBalls_arrList.add(String.valueOf(LIA.curPship_balls)); //partner balls
                        LIA.PartnershipOutDetails_arrList.add("Out");

                        // The next partnership starts from zero.
                        LIA.curPship_balls = 0;
                        LIA.curPship_runs = 0;

                        checkForHattrick(Bowler_position, "got Wicket", LIA.LastOutBatsmen);

                        int curr_batsmen_balls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(Striker_position));
                        curr_batsmen_balls++;
                        String batsmen_balls = String.valueOf(curr_batsmen_balls);
                        LIA.BatsmenBallsF_arrList.set(Striker_position, batsmen_balls); //Batsman Balls Played
                        LIA.BatsmenSR_arrList.set(Striker_position, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(Striker_position)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(Striker_position))) + ""); // an out batsman is not displayed again, so his rate is refreshed here

                        int batsmen_pship_balls = Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(Striker_position));
                        batsmen_pship_balls++;
                        String pship_balls = String.valueOf(batsmen_pship_balls);
                        // The striker's partnership balls are raised before the snapshot further
                        // down, so the stored value includes the wicket ball.
                        LIA.BatsmenPshipBalls_arrList.set(Striker_position, pship_balls); //Batsman Partnership Balls Played

                        //---------> Position wise data <--------
                        LIA.BatsmenOutDetails_arrList.set(Striker_position, type_wickets); // Batsman Out Details
                        LIA.BatsmenOut_byBowler_arrList.set(Striker_position, LIA.CurrentBowler); // Bowler who took the wicket

                        int bowlerWicket = Integer.parseInt(LIA.BowlerWickets_arrList.get(Bowler_position));
                        bowlerWicket++;
                        String bowlerWicketUpdate = String.valueOf(bowlerWicket);
                        LIA.BowlerWickets_arrList.set(Bowler_position, bowlerWicketUpdate); //Bowler Wickets Match

                        int bowlerCareerWicket = Integer.parseInt(LIA.BowlerCareerWickets_arrList.get(Bowler_position));
                        bowlerCareerWicket++;
                        String bowlerCareerWicketUpdate = String.valueOf(bowlerCareerWicket);
                        LIA.BowlerCareerWickets_arrList.set(Bowler_position, bowlerCareerWicketUpdate); //Bowler Career Wickets

                        //------Checking for Bowler BBI------
                        checkBowler_BBI(Bowler_position);

                        // curWickets was already incremented, so the first dismissal records "1".
                        // curScore is unchanged because a wicket adds no runs.
                        LIA.WicketNo_arrList.set(Striker_position, String.valueOf(LIA.curWickets)); // number of wicket on which batsman out
                        LIA.FallAtScore_arrList.set(Striker_position, String.valueOf(LIA.curScore)); // Score on which Batsman out
                        // Uses the balls count after this delivery, for example over 4 ball 3 is
                        // stored as "4.3".
                        LIA.FallAtOver_arrList.set(Striker_position, LIA.curOversCompleted + "." + LIA.curOverBalls); // Over on which Batsman out

                        //------Checking for Batsmen Highest Score------
                        checkBatsmen_HighestScore(Striker_position);

                        // overs are stored as "overs.balls"; take the balls digit and add this ball
                        int bowler_overs = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(Bowler_position));
                        // Worked example: "2.3" gives 2, and (2.3 - 2) * 10 is about 2.9999, which
                        // rounds to 3. After the increment the value stored is "2.4". Without
                        // Math.round the cast would give 2. This assumes one balls digit, and the
                        // overs part is not advanced here.
                        int bowlerOvr = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(Bowler_position)) - bowler_overs) * 10.0);
                        bowlerOvr++;
                        LIA.BowlerOvers_arrList.set(Bowler_position, bowler_overs + "." + bowlerOvr);

                        // A wicket ball concedes no runs, so it also counts as a dot for the
                        // bowler.
                        int bowler_dot = Integer.parseInt(LIA.BowlerDot_arrList.get(Bowler_position));
                        bowler_dot++;
                        LIA.BowlerDot_arrList.set(Bowler_position, String.valueOf(bowler_dot));

                        //----- Store each partner's partnership runs and balls, then reset them -------
                        int partner1_position = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);
                        String partner1_runs = LIA.BatsmenPshipRuns_arrList.get(partner1_position);
                        LIA.PshipPartners1_runs_arrList.add(partner1_runs);
                        String partner1_balls = LIA.BatsmenPshipBalls_arrList.get(partner1_position);
                        LIA.PshipPartners1_balls_arrList.add(partner1_balls);
                        LIA.BatsmenPshipRuns_arrList.set(partner1_position, "0");
                        LIA.BatsmenPshipBalls_arrList.set(partner1_position, "0");

                        int partner2_position = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);
                        String partner2_runs = LIA.BatsmenPshipRuns_arrList.get(partner2_position);
                        LIA.PshipPartners2_runs_arrList.add(partner2_runs);
                        String partner2_balls = LIA.BatsmenPshipBalls_arrList.get(partner2_position);
                        LIA.PshipPartners2_balls_arrList.add(partner2_balls);
                        LIA.BatsmenPshipRuns_arrList.set(partner2_position, "0");
                        LIA.BatsmenPshipBalls_arrList.set(partner2_position, "0");

                        // Clearing the striker means the next ball is refused until a new batsman
                        // is added.
                        LIA.Striker = "-";
                        // Runs only after every list has been updated, then the wicket-type sheet
                        // is closed.
                        checkShowSaveData();
                        bottomDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.Striker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    } else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            } else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

       /**
        * Binds the caught button. The click handler only checks the same preconditions as wkt_type
        * and records nothing itself. The work happens in showCaughtFielder_dialog.
        */
       public void caught_Clicked() {
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LIA.TieState.contains("Super Over")) {      //              Super Over
                    if (LIA.tieInngState.equals("running")) {
                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                            if (!LIA.tieBowlerState.equals("not added")) {
                                showCaughtFielder_dialog();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                } else {         //              Normal Inning
                    if (LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                            if (!LIA.BowlerState.equals("not added")) {
                                showCaughtFielder_dialog();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * In a super over the catch is recorded at once as "c", with no fielder chosen. In a normal
     * inning this only opens the fielder picker, and the wicket is not recorded here.
     */
    public void showCaughtFielder_dialog() {
        if (LIA.TieState.contains("Super Over")){
            // Same batsman-locking rule as in wkt_type.
            if (LIA.tieStrikerState.equals("canChange")) {
                LIA.tieStrikerState = "-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")) {
                LIA.tieNonStrikerState = "-";
            }

            // Taken before tieStriker is reset to "-".
            final String OutBatsmen = LIA.tieStriker;

            int Striker_position = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

            // The dismissal kind is fixed to "c" here, unlike wkt_type, which takes it as a
            // parameter.
            LIA.tieBatsmenOutDetails_arrList.set(Striker_position, "c"); // Batsman Out Details

            LIA.superOverBalls++;
            LIA.superOverWickets++;

            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comRuns_arrList.add("OUT");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("Wkt");
            LIA.comStatsComm_arrList.add("super over");

            int curr_batsmen_balls = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(Striker_position));
            curr_batsmen_balls++;
            String batsmen_balls = String.valueOf(curr_batsmen_balls);
            LIA.tieBatsmenBalls_arrList.set(Striker_position, batsmen_balls);

            LIA.tieStriker = "-";
            checkShowSaveData();
            bottomDialog.dismiss();

        }else {
            List<Players> plist = new ArrayList<>();

            // The catcher comes from the fielding side. In the first inning that is the team
            // batting second, otherwise the team that batted first.
            if (LIA.currentInning.equals("1st")) {
                for (int j = 0; j < LIA.arrList_batSec_squad.size(); j++) {
                    plist.add(new Players(LIA.arrList_batSec_squad.get(j), TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(j)), TournamentActivity.getRolePlayer(LIA.arrList_batSec_squad.get(j)), TournamentActivity.getPlayerImage(LIA.arrList_batSec_squad.get(j)), "-"));
                }

            } else {
                for (int j = 0; j < LIA.arrList_batFirst_squad.size(); j++) {
                    plist.add(new Players(LIA.arrList_batFirst_squad.get(j), TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(j)), TournamentActivity.getRolePlayer(LIA.arrList_batFirst_squad.get(j)), TournamentActivity.getPlayerImage(LIA.arrList_batFirst_squad.get(j)), "-"));
                }
            }

            AlertDialog.Builder alertP = new AlertDialog.Builder(getContext());
            // Inflated with no parent. The dialog supplies the container when setView is called.
            View root_view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView tv_alertTitle = root_view.findViewById(R.id.textview);
            SearchView search_playerList = root_view.findViewById(R.id.edittext_search);
            RecyclerView recyclerView_player = root_view.findViewById(R.id.recycler_plist);
            TextView edit_squad_list = root_view.findViewById(R.id.tv_edit_squad);
            ImageView imgview = root_view.findViewById(R.id.imageview);

            edit_squad_list.setVisibility(View.VISIBLE);
            tv_alertTitle.setText("Select Catch Taken by");
            imgview.setImageResource(R.mipmap.fielder);
            imgview.setVisibility(View.VISIBLE);

            recyclerView_player.setHasFixedSize(true);
            recyclerView_player.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView_player.addItemDecoration(new DividerItemDecoration(recyclerView_player.getContext(), DividerItemDecoration.VERTICAL));

            // Passes this fragment as the click listener, with the mode "CaughtFielder", so the
            // adapter reports which fielder was picked.
            final CustomAlertRecyclerAdapter customAlertRecyclerAdapter = new CustomAlertRecyclerAdapter(
                    getActivity(), plist, Tour_EditMatchCenterFragment.this,"CaughtFielder","");
            recyclerView_player.setAdapter(customAlertRecyclerAdapter);

            search_playerList.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView. Filtering already
                    // happens while typing.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The list is filtered on every keystroke, and an empty query is passed on
                    // like any other text.
                    customAlertRecyclerAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            alertP.setView(root_view);
            // Held in a static field so the dialog can be dismissed from outside this method, as
            // the edit-squad handler does below.
            alertSelectPlayer = alertP.create();
            alertSelectPlayer.show();

            //to move to fielder edit squad
            edit_squad_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same fielding-side rule as the player list: the opponent of whichever side
                    // is batting in the current inning or super over inning.
                    String team_id;
                    if (LIA.TieState.contains("Super Over")) {
                        if (LIA.tieInng.equals("1st")) {
                            team_id = LIA.tieBatSecondId;
                        } else {
                            team_id = LIA.tieBatFirstId;
                        }
                    } else {
                        if (LIA.currentInning.equals("1st")) {
                            team_id = LIA.BatSecondId;
                        } else {
                            team_id = LIA.BatFirstId;
                        }
                    }

                    Intent intent_in = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    intent_in.putExtra("callTeamid", team_id);
                    // Tells the team profile screen which screen opened it.
                    intent_in.putExtra("callingFrom", "EditMatchInningActivity");
                    startActivity(intent_in);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The picker is closed once the squad editor is launched, so its list is not
                    // left open in the background.
                    alertSelectPlayer.dismiss();
                }
            });
        }
    }

    /**
     * Records a caught dismissal of the current striker. Striker and CurrentBowler must be present
     * in their PID lists, otherwise indexOf returns -1 and the set calls throw. alertSelectPlayer
     * and bottomDialog must already exist, since both are dismissed at the end.
     */
    public void saveSelectedCaughtFielder(String catchFielder) {
        if(EditTourMatchInningActivity.StrikerState.equals("canChange")) { EditTourMatchInningActivity.StrikerState = "-"; }
        if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")) { EditTourMatchInningActivity.NonStrikerState = "-"; }

        // LastOutBatsmen is taken before Striker is cleared below, because the commentary and the
        // hat-trick check both read it.
        EditTourMatchInningActivity.LastOutBatsmen = EditTourMatchInningActivity.Striker;
        int batPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
        int bowPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
        //Save data in Batsmen Array
        if(catchFielder.equals(EditTourMatchInningActivity.CurrentBowler)){
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(batPos,"c & b");
        }else{
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(batPos,"c");
        }

        // These counters go up before the commentary label and fall-of-wicket over are built, so
        // both show the ball just bowled. With curOversCompleted 3 and curOverBalls 2, the label
        // is "3.3". WicketNo at 73 likewise takes the new wicket count.
        EditTourMatchInningActivity.curOverBalls++;
        EditTourMatchInningActivity.curPship_balls++;
        EditTourMatchInningActivity.curWickets++;
        EditTourMatchInningActivity.thisOverWkts++;

        // The com*_arrList lists run in parallel, one entry per delivery. Every branch must append
        // to all of them so their indices stay aligned.
        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
        EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);
        EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
        EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
        EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
        EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
        EditTourMatchInningActivity.comStatsComm_arrList.add("-");

        checkForHattrick(bowPos,"got Wicket",EditTourMatchInningActivity.LastOutBatsmen);

        // Per-player counts are kept as numeric strings, so parseInt throws if an entry is not a
        // number.
        EditTourMatchInningActivity.BatsmenBallsF_arrList.set(batPos,""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos))+1));
        EditTourMatchInningActivity.BatsmenSR_arrList.set(batPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(batPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batPos))+1));
        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(batPos,catchFielder);
        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(batPos,EditTourMatchInningActivity.CurrentBowler);
        EditTourMatchInningActivity.WicketNo_arrList.set(batPos,""+EditTourMatchInningActivity.curWickets);
        EditTourMatchInningActivity.FallAtScore_arrList.set(batPos,""+EditTourMatchInningActivity.curScore);
        EditTourMatchInningActivity.FallAtOver_arrList.set(batPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

        checkBatsmen_HighestScore(batPos);

        int bol_oversC = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowPos));
        // Overs are stored as "O.B" strings. For "2.3", bol_oversC is 2 and (2.3 - 2) * 10 is
        // about 2.9999, so rounding is needed to get 3. The new value is "2.4". The ball digit is
        // never carried into the overs here, so "2.5" becomes "2.6".
        double d = (double) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowPos))-bol_oversC)*10);
        int currentOverBalls = (int) d;
        EditTourMatchInningActivity.BowlerOvers_arrList.set(bowPos,bol_oversC+"."+(currentOverBalls+1));

        // A wicket ball counts as a dot ball for the bowler.
        EditTourMatchInningActivity.BowlerDot_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowPos))+1));
        EditTourMatchInningActivity.BowlerWickets_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(bowPos))+1));
        EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(bowPos,
                ""+(Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(bowPos))+1));

        checkBowler_BBI(bowPos);

        //Save data in Partnership Array
        EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PartnershipRuns_arrList.add(""+EditTourMatchInningActivity.curPship_runs);
        EditTourMatchInningActivity.PartnershipBalls_arrList.add(""+EditTourMatchInningActivity.curPship_balls);
        EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
        EditTourMatchInningActivity.curPship_balls=0;
        EditTourMatchInningActivity.curPship_runs=0;

        // Each partner's share is copied into the history and then zeroed for the next stand.
        // BatsmenPos1 and BatsmenPos2 must be in BattingPID_arrList, or indexOf gives -1 and get
        // throws.
        int bat1Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(bat1Pos));
        EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(bat1Pos));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(bat1Pos,"0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(bat1Pos,"0");

        int bat2Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(bat2Pos));
        EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(bat2Pos));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(bat2Pos,"0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(bat2Pos,"0");

        // "-" marks the striker's end as empty. The stumped handler uses this to prompt for a new
        // striker before another ball.
        EditTourMatchInningActivity.Striker = "-";
        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();

    }


    /**
     * Attaches the stumping handler, so btn_stumped must be assigned first. A ball is allowed only
     * while the inning is running, both batsmen are set and a bowler has been added. Otherwise a
     * toast is shown, and if a batsman is missing the picker opens for the striker first.
     */
    public void stumped_Clicked(){
        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInngState.equals("running")) {
                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                            if (!LIA.tieBowlerState.equals("not added")) {

                                // The menu records whether the stumping came off a fair ball or a
                                // wide, and that choice is passed on as extras.
                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_stumped);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_fair:
                                                showKeeper_dialog("No Extras");
                                                break;
                                            case R.id.item_wide:
                                                showKeeper_dialog("Wide Ball");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            } else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                            if (!LIA.BowlerState.equals("not added")) {

                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_stumped);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_fair:
                                                showKeeper_dialog("No Extras");
                                                break;
                                            case R.id.item_wide:
                                                showKeeper_dialog("Wide Ball");
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            } else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
    }

    /**
     * In a super over the stumping is recorded at once without choosing a keeper. Otherwise a
     * keeper picker opens for the fielding side, leaving out the current bowler.
     */
    public void showKeeper_dialog(final String extras){

        if(LIA.TieState.contains("Super Over")){
            if(LIA.tieStrikerState.equals("canChange"))       { LIA.tieStrikerState = "-";    }
            if(LIA.tieNonStrikerState.equals("canChange"))    { LIA.tieNonStrikerState = "-"; }

            // The striker is captured here because tieStriker is reset to "-" after the commentary
            // is written.
            String OutBatsmen = LIA.tieStriker;
            // If tieStriker is not in tieBattingPID_arrList, pos is -1 and the set below throws.
            int pos = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

            LIA.tieBatsmenOutDetails_arrList.set(pos,"st");

            // A wide adds one run but does not advance superOverBalls, so its label repeats the
            // last legal ball number. The batsman's balls faced are also left unchanged. A fair
            // ball advances the count first, so the third ball reads "0.3".
            if(extras.equals("Wide Ball")){
                LIA.superOverScore++;
                LIA.superOverWickets++;
                LIA.CurrentOverArray_arrList.add("wd+W");
                LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("1 wide, OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
            }else{
                LIA.superOverBalls++;
                LIA.superOverWickets++;
                LIA.CurrentOverArray_arrList.add("W");
                LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
                LIA.tieBatsmenBalls_arrList.set(pos,""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(pos))+1));
            }
            LIA.tieStriker = "-";

            // Only bottomDialog is closed in this branch, because no player picker was opened.
            checkShowSaveData();

            bottomDialog.dismiss();
        }else {

            List<Players> player_list = new ArrayList<>();

            // The keeper comes from the fielding side, excluding the current bowler
            if(LIA.currentInning.equals("1st")){
                for(int i=0;i<LIA.arrList_batSec_squad.size();i++){
                    if(!LIA.arrList_batSec_squad.get(i).equals(LIA.CurrentBowler)) {
                        player_list.add(new Players(
                                LIA.arrList_batSec_squad.get(i),
                                TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(i)),
                                TournamentActivity.getRolePlayer(LIA.arrList_batSec_squad.get(i)),
                                TournamentActivity.getPlayerImage(LIA.arrList_batSec_squad.get(i)),
                                "-"));
                    }
                }
            }else{
                for(int i=0;i<LIA.arrList_batFirst_squad.size();i++){
                    if(!LIA.arrList_batFirst_squad.get(i).equals(LIA.CurrentBowler)) {
                        player_list.add(new Players(
                                LIA.arrList_batFirst_squad.get(i),
                                TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(i)),
                                TournamentActivity.getRolePlayer(LIA.arrList_batFirst_squad.get(i)),
                                TournamentActivity.getPlayerImage(LIA.arrList_batFirst_squad.get(i)),
                                "-"));
                    }
                }
            }

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
            View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
            TextView tv_dialog_heading = (TextView) mView.findViewById(R.id.textview);
            SearchView searchView = (SearchView) mView.findViewById(R.id.edittext_search);
            RecyclerView dialog_recyclerview = (RecyclerView) mView.findViewById(R.id.recycler_plist);
            TextView tv_editSquad = (TextView) mView.findViewById(R.id.tv_edit_squad);
            ImageView imageView = (ImageView) mView.findViewById(R.id.imageview);
            tv_editSquad.setVisibility(View.VISIBLE);

            tv_dialog_heading.setText("Select Keeper");
            imageView.setImageResource(R.mipmap.keeper);
            imageView.setVisibility(View.VISIBLE);

            dialog_recyclerview.setHasFixedSize(true);
            dialog_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            dialog_recyclerview.addItemDecoration(new DividerItemDecoration(dialog_recyclerview.getContext(),DividerItemDecoration.VERTICAL));

            // The adapter receives this fragment as its click listener, along with "Keeper" and
            // extras. The selection callback can then tell a keeper pick apart and know whether
            // the ball was a wide.
            final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(),player_list, this,"Keeper",extras);
            dialog_recyclerview.setAdapter(recyclerAdapter);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // The list is filtered on every keystroke. Returning false leaves the default
                    // SearchView handling in place.
                    recyclerAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            mBuilder.setView(mView);
            // The dialog is kept in the static field so it can be dismissed after a keeper is
            // chosen.
            alertSelectPlayer = mBuilder.create();
            alertSelectPlayer.show();

            tv_editSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String callTeamId;

                    // Open the fielding team's profile to edit its squad
                    if(LIA.TieState.contains("Super Over")){

                        if(LIA.tieInng.equals("1st")){
                            callTeamId = EditTourMatchInningActivity.tieBatSecondId;
                        }else{
                            callTeamId = LIA.tieBatFirstId;
                        }

                    }else {
                        if (LIA.currentInning.equals("1st")) {
                            callTeamId = LIA.BatSecondId;
                        } else {
                            callTeamId = LIA.BatFirstId;
                        }
                    }

                    Intent intent = new Intent(getContext(), EditTournamentTeamProfieActivity.class);
                    intent.putExtra("callTeamid",callTeamId);
                    intent.putExtra("callingFrom","EditMatchInningActivity");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

                    // player_list was built before the dialog opened, so squad edits appear only
                    // when showKeeper_dialog runs again.
                    alertSelectPlayer.dismiss();
                }
            });
        }
    }

    /**
     * Records a stumping of the current striker by the selected keeper. Striker, CurrentBowler,
     * BatsmenPos1 and BatsmenPos2 must be present in their PID lists, because indexOf gives -1 and
     * the later set/get calls throw. alertSelectPlayer and bottomDialog must both be non-null,
     * since both are dismissed at the end.
     */
    public void saveSelectedKeeper(String selected_fielder, String wicketType) {

        // Any striker or non-striker state still marked "canChange" is set to "-" once this wicket
        // is recorded.
        if (EditTourMatchInningActivity.StrikerState.equals("canChange")) {

            EditTourMatchInningActivity.StrikerState = "-";
        }

        if (EditTourMatchInningActivity.NonStrikerState.equals("canChange")) {

            EditTourMatchInningActivity.NonStrikerState = "-";
        }

        // LastOutBatsmen has to be set before the hat-trick check and the commentary entry,
        // because both read it.
        EditTourMatchInningActivity.LastOutBatsmen = EditTourMatchInningActivity.Striker;
        // The index is taken now, while Striker still names the dismissed batsman. Striker is
        // cleared to "-" at the end of the method.
        int dismissedBatsmen_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
        int curBowl_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
        checkForHattrick(curBowl_index, "got Wicket", EditTourMatchInningActivity.LastOutBatsmen);

        // The dismissal is marked "st" whichever branch runs below.
        EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(dismissedBatsmen_index, "st");

        // A stumping off a wide is not a legal ball. One wide run goes to the score, the over and
        // the partnership, but the ball count, the batsman's balls faced and the bowler's overs
        // stay unchanged.
        if (wicketType.equals("Wide Ball")) {

            EditTourMatchInningActivity.Wide_total++;
            EditTourMatchInningActivity.curOverRuns++;
            EditTourMatchInningActivity.curPship_runs++;
            EditTourMatchInningActivity.thisOverRuns++;
            EditTourMatchInningActivity.curScore++;
            // The wicket count is raised before WicketNo is written, so the entry holds this
            // wicket's number. For example, with 3 down before this ball it stores "4".
            EditTourMatchInningActivity.curWickets++;
            EditTourMatchInningActivity.thisOverWkts++;

            EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
            EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
            EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");

            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(dismissedBatsmen_index, selected_fielder);
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.WicketNo_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curWickets);
            EditTourMatchInningActivity.FallAtScore_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curScore);
            // Because the ball count was not advanced, the fall-of-wicket over repeats the
            // previous ball's label.
            EditTourMatchInningActivity.FallAtOver_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);

            checkBatsmen_HighestScore(dismissedBatsmen_index);

            // The wide run is charged to the bowler as a run and as a wide extra, and the wicket
            // still goes to the bowler.
            EditTourMatchInningActivity.bowlerGivenRuns++;
            EditTourMatchInningActivity.BowlerRuns_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(curBowl_index)) + 1));

            checkBowler_BBI(curBowl_index);

        } else {

            // On a legal delivery the ball count goes up first, so the commentary and
            // fall-of-wicket labels show this ball.
            EditTourMatchInningActivity.curOverBalls++;
            EditTourMatchInningActivity.curPship_balls++;
            EditTourMatchInningActivity.curWickets++;
            EditTourMatchInningActivity.thisOverWkts++;

            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
            EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
            EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");

            // The delivery counts as a ball faced by the dismissed batsman, both in total and in
            // the current partnership.
            EditTourMatchInningActivity.BatsmenBallsF_arrList.set(dismissedBatsmen_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(dismissedBatsmen_index)) + 1));
            EditTourMatchInningActivity.BatsmenSR_arrList.set(dismissedBatsmen_index, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(dismissedBatsmen_index)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(dismissedBatsmen_index))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(dismissedBatsmen_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(dismissedBatsmen_index)) + 1));
            EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(dismissedBatsmen_index, selected_fielder);
            EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.CurrentBowler);
            EditTourMatchInningActivity.WicketNo_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curWickets);
            EditTourMatchInningActivity.FallAtScore_arrList.set(dismissedBatsmen_index, "" + EditTourMatchInningActivity.curScore);
            EditTourMatchInningActivity.FallAtOver_arrList.set(dismissedBatsmen_index, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);

            checkBatsmen_HighestScore(dismissedBatsmen_index);

            // Bowler overs are kept as "overs.balls" text. Math.round guards against floating
            // error. For "2.3", (2.3 - 2) * 10 is 2.9999999999999982, which plain truncation would
            // make 2. Rounding gives 3, so the value is stored as "2.4".
            double bowlOvers = Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(curBowl_index));
            int b = (int) bowlOvers;
            int balls = (int) Math.round((bowlOvers - b) * 10);
            balls++;
            EditTourMatchInningActivity.BowlerOvers_arrList.set(curBowl_index, "" + b + "." + balls);

            // No run is scored, so the stumping is also counted as a dot ball for the bowler.
            EditTourMatchInningActivity.BowlerDot_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(curBowl_index)) + 1));
            EditTourMatchInningActivity.BowlerCareerWickets_arrList.set(curBowl_index, "" + (Integer.parseInt(EditTourMatchInningActivity.BowlerCareerWickets_arrList.get(curBowl_index)) + 1));

            checkBowler_BBI(curBowl_index);
        }

        // The partnership that just ended is archived. This must happen before the running totals
        // are reset to zero.
        EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PartnershipRuns_arrList.add("" + EditTourMatchInningActivity.curPship_runs);
        EditTourMatchInningActivity.PartnershipBalls_arrList.add("" + EditTourMatchInningActivity.curPship_balls);
        EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

        EditTourMatchInningActivity.curPship_balls = 0;
        EditTourMatchInningActivity.curPship_runs = 0;

        // Each partner's share of the partnership is copied out before it is zeroed for the next
        // pair.
        int batsman1_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
        EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(batsman1_index));
        EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsman1_index));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(batsman1_index, "0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsman1_index, "0");

        int batsman2_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
        EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(batsman2_index));
        EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(batsman2_index));
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(batsman2_index, "0");
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(batsman2_index, "0");

        // Clearing the striker makes the next action prompt for a new batsman.
        EditTourMatchInningActivity.Striker = "-";

        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();
    }

    /**
     * Attaches the handler for the "other wicket" button. The popup is shown only while an innings
     * is running, both batsmen are set and a bowler is chosen.
     */
    public void otherWkt_Clicked() {

        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // in a super over the tie innings' batsmen and bowler are checked
                if (LIA.TieState.contains("Super Over")) {

                    // If the tie innings is not running, the click does nothing and no message is
                    // shown.
                    if (LIA.tieInngState.equals("running")) {

                        if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {

                            if (!LIA.tieBowlerState.equals("not added")) {

                                PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                                popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {

                                        // Handled-ball and hit-twice are saved directly.
                                        // Obstruction opens a further dialog first.
                                        switch (item.getItemId()) {

                                            case R.id.item_handleball:
                                                checkSave_OtherWkt_extras("handled the ball");
                                                break;

                                            case R.id.item_hittwice:
                                                checkSave_OtherWkt_extras("hit ball twice");
                                                break;

                                            case R.id.item_obstruct:
                                                showDialog_obstructfield();
                                                break;
                                        }

                                        // Returning true marks the menu click as handled.
                                        return true;
                                    }
                                });

                                popupMenu.show();

                            } else {

                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            // The striker is asked for first, and the non-striker only once a
                            // striker is set.
                            if (LIA.tieStriker.equals("-")) {

                                showBatsmenList_dialog("add Striker");

                            } else {

                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }

                } else if (LIA.InngState.equals("running")) {

                    if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {

                        if (!LIA.BowlerState.equals("not added")) {

                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                            popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    switch (item.getItemId()) {

                                        case R.id.item_handleball:
                                            checkSave_OtherWkt_extras("handled the ball");
                                            break;

                                        case R.id.item_hittwice:
                                            checkSave_OtherWkt_extras("hit ball twice");
                                            break;

                                        case R.id.item_obstruct:
                                            showDialog_obstructfield();
                                            break;
                                    }

                                    return true;
                                }
                            });

                            popupMenu.show();

                        } else {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                        if (LIA.Striker.equals("-")) {

                            showBatsmenList_dialog("add Striker");

                        } else {

                            showBatsmenList_dialog("add NonStriker");
                        }
                    }

                } else {

                    // Reached when the main innings is no longer running.
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a dialog that records a wicket's details and updates the match state
     * for the super over or the normal innings.
     */
    public void checkSave_OtherWkt_extras(String wktDetails) {
        // 0: fair delivery; 1: no ball
        String[] type_arr = {"Fair Delivery", "No Ball"};

        // getContext() is used for the builder, so the fragment must be attached when this runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);
        // Single-choice list of options extras available
        builder.setSingleChoiceItems(type_arr, 0,
                new DialogInterface.OnClickListener() {

                    // no-op: the selection is read when OK is pressed
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Set OK button and check which radio-button is checked
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dlg, int sumthin) {
                        // Item 0 is checked from the start, so pos is 0 or 1 when OK is pressed.
                        int pos = ((AlertDialog) dlg).getListView().getCheckedItemPosition();
                        String item = type_arr[pos];
                        String typeOfOut;

                        // typeOfOut follows pos: 0 gives "Fair Delivery", anything else gives "No
                        // Ball".
                        if(pos == 0) {
                            typeOfOut = "Fair Delivery";
                        }
                        else {
                            typeOfOut = "No Ball";
                        }

                        /**
                         * for tie check if super over
                         */
                        if(LIA.TieState.contains("Super Over")) {

                            /**
                             * disable the non-striker/ runner running
                             */
                            if(LIA.tieStrikerState.equals("canChange")) {
                                LIA.tieStrikerState = "-";
                            }

                            if(LIA.tieNonStrikerState.equals("canChange")) {
                                LIA.tieNonStrikerState = "-";
                            }

                            // The striker is captured before tieStriker is cleared further down.
                            String LastOutTieBatsmen = LIA.tieStriker;

                            // tieStriker must be present in tieBattingPID_arrList. Otherwise
                            // indexOf gives -1 and the set below throws.
                            int LastBatsmenIndex = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

                            /**
                             * update tieBatsmen data
                             */
                            LIA.tieBatsmenOutDetails_arrList.set(LastBatsmenIndex, wktDetails);

                            /**
                             * when wide/no-ball has occurred the no of balls is same for bowling team
                             */
                            if (typeOfOut.equals("No Ball")) {
                                LIA.superOverScore++;
                                LIA.superOverWickets++;
                                LIA.CurrentOverArray_arrList.add("nb+W");
                                LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                                LIA.comStriker_arrList.add(LIA.tieStriker);
                                LIA.comOutBatsmen_arrList.add(LastOutTieBatsmen);
                                LIA.comRuns_arrList.add("no ball, OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("super over");

                                // The striker is charged a ball faced in both branches, including
                                // when out off a no ball.
                                LIA.tieBatsmenBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(LastBatsmenIndex)) + 1));
                            } else {
                                // superOverBalls is raised before the label is built, so the third
                                // legal ball reads "0.3". In the no-ball branch the label keeps
                                // the current count.
                                LIA.superOverBalls++;
                                LIA.superOverWickets++;
                                LIA.CurrentOverArray_arrList.add("W");
                                LIA.comBalls_arrList.add("0." + LIA.superOverBalls);
                                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                                LIA.comStriker_arrList.add(LIA.tieStriker);
                                LIA.comOutBatsmen_arrList.add(LastOutTieBatsmen);
                                LIA.comRuns_arrList.add("OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("super over");

                                LIA.tieBatsmenBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(LastBatsmenIndex)) + 1));

                            }

                            // The striker slot is set to "-" only after every record above has
                            // used the outgoing batsman.
                            LIA.tieStriker = "-";

                            checkShowSaveData();
                        }

                        else {  // for normal match
                            /**
                             * disable the non-striker/ runner running
                             */
                            if (LIA.StrikerState.equals("canChange")) {
                                LIA.StrikerState = "-";
                            }

                            if (LIA.NonStrikerState.equals("canChange")) {
                                LIA.NonStrikerState = "-";
                            }

                            LIA.LastOutBatsmen = LIA.Striker;

                            // Striker and CurrentBowler must be present in their PID lists. A -1
                            // index makes every later set or get on these lists throw.
                            int LastBatsmenIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                            int OutBatsmenIndex = LastBatsmenIndex;
                            int BowlerIndex = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                            LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                            // check for hat-trick
                            checkForHattrick(BowlerIndex, "no wicket", "-");

                            /**
                             * when wide/no-ball has occurred the no of balls is same for bowling team
                             */
                            if (typeOfOut.equals("No Ball")) {
                                LIA.NoBall_total++;
                                LIA.curPship_balls++;
                                LIA.curOverRuns++;
                                LIA.curPship_runs++;
                                LIA.thisOverRuns++;
                                LIA.curScore++;
                                LIA.curWickets++;
                                LIA.thisOverWkts++;
                                LIA.CurrentOverArray_arrList.add("nb+W");
                                LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                                LIA.comBowler_arrList.add(LIA.CurrentBowler);
                                LIA.comStriker_arrList.add(LIA.Striker);
                                LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                                LIA.comRuns_arrList.add("no ball, OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("-");

                                LIA.BatsmenBallsF_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex)) + 1));
                                LIA.BatsmenSR_arrList.set(LastBatsmenIndex, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(LastBatsmenIndex)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                                // The striker's partnership balls are raised before the
                                // partnership snapshot below reads them.
                                LIA.BatsmenPshipBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(LastBatsmenIndex)) + 1));

                                LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                                // These are read after curWickets and curScore have been raised,
                                // so they describe this wicket. A no-ball wicket at 45/2 falls at
                                // 46 as wicket 3.
                                LIA.WicketNo_arrList.set(OutBatsmenIndex, "" + LIA.curWickets);
                                LIA.FallAtScore_arrList.set(OutBatsmenIndex, "" + LIA.curScore);
                                LIA.FallAtOver_arrList.set(OutBatsmenIndex, "" + LIA.curOversCompleted + "." + LIA.curOverBalls);

                                checkBatsmen_HighestScore(OutBatsmenIndex);

                                LIA.bowlerGivenRuns++;
                                LIA.BowlerRuns_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerRuns_arrList.get(BowlerIndex)) + 1));

                                checkBowler_BBI(BowlerIndex);

                                LIA.BowlerExtrasNoBall_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(BowlerIndex)) + 1));

                            } else {
                                // The ball counter is raised before the commentary label is built.
                                // With 3 overs and 2 balls done, this wicket is recorded as "3.3".
                                LIA.curOverBalls++;
                                LIA.curPship_balls++;
                                LIA.curWickets++;
                                LIA.thisOverWkts++;
                                LIA.CurrentOverArray_arrList.add("W");
                                LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + LIA.curOverBalls);
                                LIA.comBowler_arrList.add(LIA.CurrentBowler);
                                LIA.comStriker_arrList.add(LIA.Striker);
                                LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                                LIA.comRuns_arrList.add("OUT");
                                LIA.comRuns_circle_arrList.add("W");
                                LIA.comBallType_arrList.add("Wkt");
                                LIA.comStatsComm_arrList.add("-");

                                LIA.BatsmenBallsF_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex)) + 1));
                                LIA.BatsmenSR_arrList.set(LastBatsmenIndex, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(LastBatsmenIndex)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(LastBatsmenIndex))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                                LIA.BatsmenPshipBalls_arrList.set(LastBatsmenIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(LastBatsmenIndex)) + 1));

                                LIA.BatsmenOutDetails_arrList.set(OutBatsmenIndex, wktDetails);
                                LIA.WicketNo_arrList.set(OutBatsmenIndex, "" + LIA.curWickets);
                                LIA.FallAtScore_arrList.set(OutBatsmenIndex, "" + LIA.curScore);
                                LIA.FallAtOver_arrList.set(OutBatsmenIndex, "" + LIA.curOversCompleted + "." + LIA.curOverBalls);

                                checkBatsmen_HighestScore(OutBatsmenIndex);

                                // BowlerOvers holds "overs.balls" text. For "2.3", ballOver is 2
                                // and (2.3 - 2) * 10 is 2.999…, so the round is needed to get 3
                                // rather than 2. The result is stored as "2.4".
                                int ballOver = (int) (Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlerIndex)));
                                int ballBall = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlerIndex)) - ballOver) * 10);
                                ballBall = ballBall + 1;
                                // Only the ball digit is raised here. The whole-over part is
                                // written back unchanged.
                                LIA.BowlerOvers_arrList.set(BowlerIndex, "" + ballOver + "." + ballBall);

                                LIA.BowlerDot_arrList.set(BowlerIndex,
                                        "" +
                                                (Integer.parseInt(LIA.BowlerDot_arrList.get(BowlerIndex)) + 1));
                            }
                            // The finished partnership is closed as one entry added to each of
                            // these lists. Their entries must stay in step across the lists.
                            LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
                            LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
                            LIA.PartnershipRuns_arrList.add("" + LIA.curPship_runs);
                            LIA.PartnershipBalls_arrList.add("" + LIA.curPship_balls);
                            LIA.PartnershipOutDetails_arrList.add("Out");

                            int Partner1Index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);
                            // Each partner's partnership figures are read before being reset to
                            // "0". Swapping this order would record zeros.
                            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(Partner1Index));
                            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(Partner1Index));

                            LIA.BatsmenPshipRuns_arrList.set(Partner1Index, "0");
                            LIA.BatsmenPshipBalls_arrList.set(Partner1Index, "0");


                            int Partner2Index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);
                            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(Partner2Index));
                            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(Partner2Index));
                            LIA.BatsmenPshipRuns_arrList.set(Partner2Index, "0");
                            LIA.BatsmenPshipBalls_arrList.set(Partner2Index, "0");

                            // reset pship runs and balls
                            LIA.curPship_balls = 0;
                            LIA.curPship_runs = 0;

                            // The striker slot is set to "-" only after every record above has
                            // used the outgoing batsman.
                            LIA.Striker = "-";
                            checkShowSaveData();
                        }
                        // bottomDialog must have been assigned before OK is pressed, because it is
                        // dismissed here after the wicket is saved.
                        bottomDialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the obstructing-field dialog. It reads the striker, non-striker and their figures from
     * the static fields of EditTourMatchInningActivity, so these must be set first.
     */
    public void showDialog_obstructfield() {
        // Reset so a choice from an earlier dialog can't carry over into this one.
        selectedOutId="-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        alertDialog.setView(view);

        Spinner sp_extra=view.findViewById(R.id.spinner_extras);
        Spinner sp_runstype=view.findViewById(R.id.spinner_runtype);
        EditText edit_runs=view.findViewById(R.id.edit_runs);
        TextView plus_btn=view.findViewById(R.id.plus_btn);
        TextView minus_btn=view.findViewById(R.id.minus_btn);
        Button button_save=view.findViewById(R.id.button_save);
        TextView textview_header=view.findViewById(R.id.textview_header);
        RelativeLayout RL_batsmen1=view.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2=view.findViewById(R.id.RL_batsmen2);

        ImageView profile_image1=view.findViewById(R.id.profile_image1);
        ImageView profile_image2=view.findViewById(R.id.profile_image2);

        TextView tv_batsmen1=view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2=view.findViewById(R.id.tv_batsmen2);

        TextView tv_score1=view.findViewById(R.id.tv_score1);
        TextView tv_score2=view.findViewById(R.id.tv_score2);

        String batsman1_img,batsman2_img;
        // In a super over, the tie* players and lists are used instead of the main innings ones.
        // Both batsmen must be in the matching batting-ID list, or indexOf gives -1 and get()
        // throws.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){//If super over
            tv_batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker));
            tv_score1.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker))
                    +"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker))+")");
            tv_score2.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieNon_Striker))
                    +"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieNon_Striker))+")");
            batsman1_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
            batsman2_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);
        }else {
            tv_batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker));
            tv_score1.setText("Score  : " + EditTourMatchInningActivity.BatsmenRuns_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker))
                    + "* (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker)) + ")");
            tv_score2.setText("Score  : " + EditTourMatchInningActivity.BatsmenRuns_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker))
                    + "* (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker)) + ")");
            batsman1_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            batsman2_img=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        //Load profile image
        if(batsman1_img.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }else {
            String imgpath=batsman1_img;
            // Try the local cache first (OFFLINE policy); only if that fails does onError fetch
            // from the network, showing the default image until it arrives.
            Picasso.get().load(batsman1_img).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image1);
                }
            });
        }
        if(batsman2_img.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }else {
            String imgpath=batsman2_img;
            Picasso.get().load(batsman2_img).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image2);
                }
            });
        }

        textview_header.setText("Obstructing field out details");
        LinearLayout layoutfielder1=view.findViewById(R.id.layoutfielder1);
        LinearLayout layoutfielder2=view.findViewById(R.id.layoutfielder2);
        // The shared run-out layout's fielder sections are hidden; this dismissal records no
        // fielder.
        layoutfielder1.setVisibility(View.GONE);
        layoutfielder2.setVisibility(View.GONE);

        //Extra Runs Spinner
        String[] items = new String[]{"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(dataAdapter);
        String[] items1 = new String[]{"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(dataAdapter1);

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                // A blank field counts as 0. The check trims the text but the untrimmed text is
                // parsed.
                if(!edit_runs.getText().toString().trim().equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }
                // The plus button stops at 10 and the minus button at 0. A value typed into the
                // field is not limited here.
                if (runs < 10) {
                    runs++;
                    edit_runs.setText("" + runs);
                }
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }
                if (runs > 0) {
                    runs--;
                    edit_runs.setText("" + runs);
                }
            }
        });
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The super-over check runs at click time, picking the same player that was shown
                // in the first card.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    selectedOutId=EditTourMatchInningActivity.tieStriker;
                else
                    selectedOutId=EditTourMatchInningActivity.Striker;
                // The blue border marks the chosen card; the other card is reset so only one is
                // highlighted.
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border_blue);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                    selectedOutId=EditTourMatchInningActivity.tieNon_Striker;
                else
                    selectedOutId=EditTourMatchInningActivity.Non_Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border_blue);
            }
        });

        alertDialog.setCancelable(true);
        AlertDialog dialog = alertDialog.create();
        dialog.show();

        // Set after create() because the listener closes this dialog instance. The button lives in
        // the custom view, so clicking it does not dismiss the dialog by itself.
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String extra_runs=edit_runs.getText().toString().trim();
                String extras=sp_extra.getSelectedItem().toString();
                String runs_type=sp_runstype.getSelectedItem().toString();

                // Without a chosen batsman the dialog stays open and nothing is saved.
                if(selectedOutId.equals("-")){
                    Toast.makeText(getContext(),"Please select 'Out Batsmen'",Toast.LENGTH_SHORT).show();
                }else {
                    // An empty runs field counts as 0, as with the plus/minus buttons
                    int totalRuns = extra_runs.equals("") ? 0 : Integer.parseInt(extra_runs);
                    // Close only after the save call returns, so a throw there leaves the dialog
                    // open.
                    checkSave_obstruct(totalRuns, selectedOutId,extras, runs_type);
                    dialog.dismiss();
                }
            }
        });
    }

    /*
     * Records an obstructing-the-field dismissal, for both the super over and the normal innings,
     * and updates the scorer's state to match.
     */
    public void checkSave_obstruct(final int runs, final String outBatsmanId, final String extraType, final String runType)
    {
        // A TieState holding "Super Over" sends the ball to the tie* lists and superOver*
        // counters, and the normal-innings totals are left alone. The else branch does the
        // reverse. In the super over, bowler figures, extras totals and partnerships are never
        // updated.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // Any pending "canChange" on either end is cleared to "-" as soon as a wicket is
            // recorded, whichever batter was out.
            if(EditTourMatchInningActivity.tieStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";
            }
            if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";
            }
            Log.d("sdjhgsfd",outBatsmanId+" | "+EditTourMatchInningActivity.tieBattingPID_arrList);
            // indexOf returns -1 when the id is not in tieBattingPID_arrList, and set(-1, ...)
            // throws. So outBatsmanId must belong to the super-over batting side.
            int outBattedpos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsmanId);

            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBattedpos, "Obstructing the Field");

            // Only "Fair Delivery", "No Ball" and "Wide Ball" are handled. Any other extraType
            // records no delivery, but the batter's end is still cleared and the dialog still
            // dismissed below.
            if(extraType.equals("Fair Delivery"))
            {
                // A fair delivery is the only case that counts a legal ball. The counter is raised
                // before the commentary label is built, so the third legal ball shows as "0.3".
                // The score takes the runs for bat, bye and leg-bye alike.
                EditTourMatchInningActivity.superOverBalls++;
                EditTourMatchInningActivity.superOverWickets++;
                //Score
                EditTourMatchInningActivity.superOverScore += runs;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add( "0." + EditTourMatchInningActivity.superOverBalls);
                // Each delivery appends exactly one entry to every com* list, keeping them the
                // same length.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                // runType must be "Bat Runs", "Bye Runs" or "Leg-Bye Runs". Any other value leaves
                // comRuns, comBallType and comStatsComm one entry shorter than the other com*
                // lists.
                if (runType.equals("Bat Runs")) { //bat runs
                    // With no runs the over summary is a bare "W"; otherwise the runs are
                    // prefixed, e.g. 2 runs gives "2+W".
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " runs, OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    // Runs and the ball faced go to the striker, who need not be the batter given
                    // out. tieStriker must be in tieBattingPID_arrList, or get(-1) throws.
                    // Counters are stored as strings, and int addition runs left to right before
                    // "" is appended, so 12 + 4 + "" gives "16", not "124".
                    int BatBatsmenRuns = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(battedTie_ArrPos, BatBatsmenRuns + runs + "");
                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }

                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")) { //bye and Leg-Bye check
                    // Byes and leg byes give the striker a ball faced but no runs; the team score
                    // already took them above.
                    if (runType.equals("Bye Runs")) { //bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    } else { //leg bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
            }

            else if(extraType.equals("No Ball")){
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add( "0." + (EditTourMatchInningActivity.superOverBalls+1) );
                // A no ball is not a legal delivery, so superOverBalls is not raised and the label
                // is one ball ahead. After two legal balls it reads "0.3", and the next legal ball
                // is labelled "0.3" too.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                // Bat runs off a no ball: the team gets runs + 1 (the extra for the no ball), and
                // the striker gets the runs and a ball faced. For example, 2 bat runs add 3 to
                // superOverScore.
                if (runType.equals("Bat Runs")) { //bat runs
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");

                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        //commentary
                        if (runs == 1) {
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            EditTourMatchInningActivity.comRuns_arrList.add( runs + " runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    //score
                    EditTourMatchInningActivity.superOverScore += runs + 1;
                    EditTourMatchInningActivity.superOverWickets++;
                    //scorecard
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int BatBatsmenRuns = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList.set(battedTie_ArrPos, BatBatsmenRuns + runs + "");
                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs"))
                { //bye runs
                    // Byes or leg byes off a no ball: the team still gets runs + 1, but the
                    // striker gets only a ball faced.
                    if(runType.equals("Bye Runs")) {
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    else{ //leg bye runs
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }
                    //scorecard
                    EditTourMatchInningActivity.superOverScore += runs + 1;
                    EditTourMatchInningActivity.superOverWickets++;
                    int battedTie_ArrPos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    int Bat_BatsmenBallsF = Integer.parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battedTie_ArrPos));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList.set(battedTie_ArrPos, Bat_BatsmenBallsF + 1 + "");
                }
            }

            else if(extraType.equals("Wide Ball") ){

                // A wide is worth one run plus any runs taken. runs = 2 gives EnteredRuns = 3 and
                // the text "3 wides, OUT"; runs = 0 gives "1 wide, OUT". No ball is counted and no
                // batter figures change.
                int EnteredRuns=runs+1;

                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsmanId);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
                //set current over summary
                if(runs==0)
                {EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");}
                else{EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(EnteredRuns+" wides, OUT");}
                EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                //score
                EditTourMatchInningActivity.superOverScore += EnteredRuns;
                EditTourMatchInningActivity.superOverWickets++;
                //no scorecard for wide ball
            }

            // The dismissed batter's end is set to "-". Any id that is not the striker is treated
            // as the non-striker. checkShowSaveData runs only after the end is cleared.
            if (outBatsmanId.equals(EditTourMatchInningActivity.tieStriker)) {
                EditTourMatchInningActivity.tieStriker = "-";
                checkShowSaveData();
            }
            else {
                EditTourMatchInningActivity.tieNon_Striker = "-";
                checkShowSaveData();
            }

        }

        else{ //tie ends and batting
            //strike change
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }

            // Set first because the commentary entries below read LastOutBatsmen as the dismissed
            // batter.
            EditTourMatchInningActivity.LastOutBatsmen=outBatsmanId;
            // CurrentBowler must be in BowlingPID_arrList; with a -1 index every bowler-list get
            // and set below throws.
            int bowledPos = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            // The bowler's wicket tally is never raised in this method, and the hat-trick check is
            // passed "no wicket", matching that.
            checkForHattrick(bowledPos, "no wicket", "-"); //Hattrick

            if(extraType.equals("Fair Delivery")){
                //Score and over and wickets
                EditTourMatchInningActivity.curOverBalls++;
                EditTourMatchInningActivity.curPship_balls++;
                EditTourMatchInningActivity.curOverRuns += runs;
                EditTourMatchInningActivity.curPship_runs += runs;
                EditTourMatchInningActivity.thisOverRuns += runs;
                EditTourMatchInningActivity.curScore += runs;
                // Raised before WicketNo is written, so the first wicket of the innings is stored
                // as "1".
                EditTourMatchInningActivity.curWickets++;
                EditTourMatchInningActivity.thisOverWkts++;
                //Partnership details
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;
                //scorecard
                int battedPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);
                // outBatsmanId must be in BattingPID_arrList. The fall is recorded at the score
                // after this ball's runs: at 40 with runs = 2 it stores "42".
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos, "Obstructing the Field");
                EditTourMatchInningActivity.WicketNo_arrList.set(battedPos, EditTourMatchInningActivity.curWickets + "");
                EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos, EditTourMatchInningActivity.curScore + "");
                EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos, EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);


                checkBatsmen_HighestScore(battedPos);
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if (runType.equals("Bat Runs")) { //runs by bat
                    // The bowler gets a dot ball only when no bat runs were scored.
                    if (runs == 0) {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        //scoreboard bowling part
                        int Bat_BowlerDot = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowledPos));
                        EditTourMatchInningActivity.BowlerDot_arrList.set(bowledPos, Bat_BowlerDot + 1 + "");
                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    } else {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " runs, OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    //scorecard
                    int battedPos_arrPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Read before the update, so checkForFastestScore gets the striker's total
                    // from before this ball.
                    int PreviousRuns = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos)) + 1 + "");
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battedPos_arrPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battedPos_arrPos)) + runs + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos)) + 1 + "");

                    checkForFastestScore(battedPos_arrPos, PreviousRuns);
                    checkBatsmen_HighestScore(battedPos_arrPos);
                    //scoreboard bowling part
                    EditTourMatchInningActivity.bowlerGivenRuns += runs;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos, Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos)) + runs + "");
                    checkBowler_BBI(bowledPos);

                    // BowlerOvers holds "overs.balls" as a string. For "2.3", count_over is 2, and
                    // the fraction times 10 is close to 3 but not exact in a double, hence
                    // Math.round. Adding one gives "2.4". Only the ball digit moves here; nothing
                    // is carried into the over count.
                    int count_over = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos));
                    int count_ball_over = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos)) - count_over) * 10) + 1;
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(bowledPos, count_over + "." + count_ball_over);
                }

                else if (runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")) { //bye and Leg-Bye check
                    if (runType.equals("Bye Runs")) { //bye runs
                        // Byes go to the extras total, not to the batter or the bowler.
                        EditTourMatchInningActivity.Bye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "b" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    } else { //leg bye runs
                        EditTourMatchInningActivity.LegBye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb" + "+W");
                            //commentary
                            if(runs==1)
                            {EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");}
                            else{EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");}
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }

                    }
                    //scorecard
                    int battedPos_arrPos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos)) + 1 + "");
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battedPos_arrPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos, Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos)) + 1 + "");

                    //scoreboard bowling part
                    int count_over = (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos));
                    int count_ball_over = (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowledPos)) - count_over) * 10) + 1;
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(bowledPos, count_over + "." + count_ball_over);

                    // The bowler is given a dot ball for byes and leg byes, whatever runs were
                    // taken.
                    int BatBowlerDot = Integer.parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowledPos));
                    EditTourMatchInningActivity.BowlerDot_arrList.set(bowledPos, BatBowlerDot + 1 + "");

                }

                // Both current partners' partnership runs and balls are copied into the partner
                // lists and then zeroed. This runs after the runType branch, so the striker's
                // share from this ball is already included. BatsmenPos1 and BatsmenPos2 must both
                // be in BattingPID_arrList.
                int BatsmenPos1Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos, "0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos, "0");

                int BatsmenPos2Pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos, "0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos, "0");
            }

            else if(extraType.equals("No Ball"))
            {
                //extras
                EditTourMatchInningActivity.NoBall_total++;
                //Score and over and wickets
                EditTourMatchInningActivity.curPship_balls++;
                // The no ball counts toward the partnership's balls even though curOverBalls is
                // not raised, and the partnership gets runs + 1.
                EditTourMatchInningActivity.curPship_runs+=runs+1;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
                // The label shows the next ball number because a no ball does not advance
                // curOverBalls. The bowler's over count is not changed in this branch.
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if(runType.equals("Bat Runs"))
                { //bat runs
                    if(runs==0)
                    {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb"+"+W");
                        //commentary
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else
                    {
                        //set current over summary
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb"+"+"+runs+"+W");
                        //commentary
                        if(runs==1)
                        {EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");}
                        else{EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");}
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    //score and over
                    EditTourMatchInningActivity.curOverRuns +=runs+1;
                    EditTourMatchInningActivity.thisOverRuns +=runs+1;
                    EditTourMatchInningActivity.curScore +=runs+1;
                    EditTourMatchInningActivity.curWickets++;
                    EditTourMatchInningActivity.thisOverWkts++;
                    //partnership details
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;
                    //scoreboard
                    int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);

                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                    EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                    EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                    EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    checkBatsmen_HighestScore(battedPos);
                    //values
                    int battedPos_arrPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    int PreviousRuns=Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos));
                    EditTourMatchInningActivity.BatsmenRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))+1+"");
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battedPos_arrPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battedPos_arrPos))+runs+"");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos))+1+"");

                    checkForFastestScore(battedPos_arrPos,PreviousRuns);
                    checkBatsmen_HighestScore(battedPos_arrPos);
                    //values
                    EditTourMatchInningActivity.bowlerGivenRuns +=runs+1;
                    // The bowler is charged bat runs plus the no-ball run; with 5 already and runs
                    // = 2, 5 + 2 + 1 + "" stores "8".
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+runs+1+"");

                    checkBowler_BBI(bowledPos);

                    // One no ball is added to the bowler's extras, whatever runs came off it.
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowledPos))+1+"");
                }
                else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs"))
                { //bye check and Leg-Bye check
                    if(runType.equals("Bye Runs")) { //bye runs
                        EditTourMatchInningActivity.Bye_total += runs;

                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+" + runs + "b" + "+W");
                            //commentary
                            if (runs == 1) {
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    else{ //leg bye runs
                        EditTourMatchInningActivity.LegBye_total += runs;
                        if (runs == 0) {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+W");
                            //commentary
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        } else {
                            //set current over summary
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb" + "+" + runs + "lb" + "+W");
                            //commentary
                            if (runs == 1) {
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //score and over
                    EditTourMatchInningActivity.curOverRuns +=runs+1;
                    EditTourMatchInningActivity.thisOverRuns +=runs+1;
                    EditTourMatchInningActivity.curScore +=runs+1;
                    EditTourMatchInningActivity.curWickets++;
                    EditTourMatchInningActivity.thisOverWkts++;
                    //partnership details
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;
                    //scoreboard
                    int battedPos_arrPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    // The striker gets a ball faced but no runs, since byes and leg byes are not
                    // bat runs.
                    EditTourMatchInningActivity.BatsmenBallsF_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))+1+"");
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battedPos_arrPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battedPos_arrPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battedPos_arrPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battedPos_arrPos,Integer.parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battedPos_arrPos))+1+"");

                    int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);

                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                    EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                    EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                    EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    checkBatsmen_HighestScore(battedPos);

                    //values
                    EditTourMatchInningActivity.bowlerGivenRuns +=1;
                    // With byes or leg byes off a no ball, the bowler is charged only the one
                    // no-ball run; the other runs go to Bye_total or LegBye_total.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+1+"");

                    checkBowler_BBI(bowledPos);

                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowledPos))+1+"");

                }

                int BatsmenPos1Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos,"0");

                int BatsmenPos2Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos,"0");

            }

            else if(extraType.equals("Wide Ball") ){
                //score and over and wickets
                int EnteredRuns=runs+1;

                // Every run off a wide counts as wides, including the wide itself, so runs = 1
                // adds 2.
                EditTourMatchInningActivity.Wide_total += EnteredRuns;
                //commentary
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+(EditTourMatchInningActivity.curOverBalls+1));
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");
                //set current over summary
                if(runs==0)
                {EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd"+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");}
                else{EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd"+"+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(EnteredRuns+" wides, OUT");}
                EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                //score and over
                EditTourMatchInningActivity.curOverRuns +=EnteredRuns;
                // A wide adds runs to the partnership but no ball, and curOverBalls is not raised.
                EditTourMatchInningActivity.curPship_runs+=EnteredRuns;
                EditTourMatchInningActivity.thisOverRuns +=EnteredRuns;
                EditTourMatchInningActivity.curScore +=EnteredRuns;
                EditTourMatchInningActivity.curWickets++;
                EditTourMatchInningActivity.thisOverWkts++;
                //partnership
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                // The per-batter partnership figures are copied and zeroed before curPship_runs
                // and curPship_balls are reset below. Neither step reads the other's values, so
                // the order gives the same result as in the other branches.
                int BatsmenPos1Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos1Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos1Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos1Pos,"0");

                int BatsmenPos2Pos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(BatsmenPos2Pos));
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(BatsmenPos2Pos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(BatsmenPos2Pos,"0");

                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;
                //scoreboard
                int battedPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsmanId);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battedPos,"Obstructing the Field");
                EditTourMatchInningActivity.WicketNo_arrList.set(battedPos,EditTourMatchInningActivity.curWickets+"");
                EditTourMatchInningActivity.FallAtScore_arrList.set(battedPos,EditTourMatchInningActivity.curScore+"");
                EditTourMatchInningActivity.FallAtOver_arrList.set(battedPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                checkBatsmen_HighestScore(battedPos);

                //values
                EditTourMatchInningActivity.bowlerGivenRuns +=EnteredRuns;
                EditTourMatchInningActivity.BowlerRuns_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowledPos))+EnteredRuns+"");

                // The bowler's wide extras below grow by EnteredRuns, not by one as for a no ball.
                checkBowler_BBI(bowledPos);
                //extras
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(bowledPos,Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowledPos))+EnteredRuns+"");

            }

            // As in the super over, the dismissed batter's end is set to "-", and any id that is
            // not the striker is treated as the non-striker.
            if (outBatsmanId.equals(EditTourMatchInningActivity.Striker)) {
                EditTourMatchInningActivity.Striker = "-";
                checkShowSaveData();
            }
            else {
                EditTourMatchInningActivity.Non_Striker = "-";
                checkShowSaveData();
            }
        }

        // Reached on every path, including an unrecognised extraType, after all state has been
        // written.
        bottomDialog.dismiss();
    }

    public void runout_clicked() {
        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The super over branch reads the tie* fields, and the regular innings branch
                // reads the normal ones.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        // The striker is checked first, so when both are missing only the "add
                        // Striker" dialog opens.
                        if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LIA.tieBowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // The run out menu appears only when both batsmen are present and a
                            // bowler is selected.
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_runout);
                            popupMenu.getMenuInflater().inflate(R.menu.runout_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.id.item_runout:
                                            showDialog_runout();
                                            break;

                                        case R.id.item_backing:
                                            addRunout_backingUp();
                                            break;

                                    }
                                    // Returning true marks the click as handled, even for items
                                    // with no matching case.
                                    return true;
                                }
                            });// to implement on click event on items of menu
                            popupMenu.show();
                        }
                    }
                }
                else {

                    if (LIA.InngState.equals("running")) {

                        //first need to check if both batsmens are added?
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            }
                            else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LIA.BowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_runout);
                            popupMenu.getMenuInflater().inflate(R.menu.runout_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem menuItem) {
                                    switch (menuItem.getItemId()) {
                                        case R.id.item_runout:
                                            showDialog_runout();
                                            break;

                                        case R.id.item_backing:
                                            addRunout_backingUp();
                                            break;

                                    }
                                    return true;
                                }
                            });// to implement on click event on items of menu
                            popupMenu.show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }
        );
    }

    /**
     * Records a run out of the non-striker while backing up. The non-striker is always the batsman
     * out, and no legal ball is counted, which is why the ball and runs entries are "-".
     */
    public void addRunout_backingUp() {
        if (LIA.TieState.contains("Super Over")) {
            // Clears the "canChange" flags, so neither batsman can be swapped once a wicket has
            // fallen.
            if (LIA.tieStrikerState.equals("canChange")) {
                LIA.tieStrikerState = "-";
            }
            if (LIA.tieNonStrikerState.equals("canChange")) {
                LIA.tieNonStrikerState = "-";
            }

            // The non-striker must be in tieBattingPID_arrList. Otherwise indexOf returns -1 and
            // the set below throws.
            String LastOutBatsmen = LIA.tieNon_Striker;

            int position = LIA.tieBattingPID_arrList.indexOf(LastOutBatsmen);

            // A super over only tracks its own wicket count and out details. It keeps no
            // partnership or fall-of-wicket records.
            LIA.superOverWickets = LIA.superOverWickets + 1;

            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            // Super over events are tagged "super over" here, while regular innings use "-".
            LIA.comStatsComm_arrList.add("super over");

            LIA.tieBatsmenOutDetails_arrList.set(position, "run out");

            // Marking the non-striker as "-" makes runout_clicked ask for a new batsman before the
            // next dismissal.
            LIA.tieNon_Striker = "-";

            checkShowSaveData();

        } else {
            if (LIA.StrikerState.equals("canChange")) {
                LIA.StrikerState = "-";
            }
            if (LIA.NonStrikerState.equals("canChange")) {
                LIA.NonStrikerState = "-";
            }

            LIA.LastOutBatsmen = LIA.Non_Striker;

            int Batsmenposition = LIA.BattingPID_arrList.indexOf(LIA.LastOutBatsmen);
            int Bowlerposition = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);


            LIA.curWickets = LIA.curWickets + 1;
            LIA.thisOverWkts = LIA.thisOverWkts + 1;

            // Each com* list gets exactly one entry per event, so all of them stay the same length
            // and share an index. Skipping or adding a list here would misalign the commentary.
            LIA.CurrentOverArray_arrList.add("W");
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("-");

            // Closes the current partnership. BatsmenPos1 and BatsmenPos2 must both be in
            // BattingPID_arrList, or the get with -1 throws.
            LIA.PshipPartners1_arrList.add(LIA.BatsmenPos1);
            LIA.PshipPartners2_arrList.add(LIA.BatsmenPos2);
            LIA.PartnershipRuns_arrList.add(Integer.toString(LIA.curPship_runs));
            LIA.PartnershipBalls_arrList.add(Integer.toString(LIA.curPship_balls));
            LIA.PartnershipOutDetails_arrList.add("Out");

            int index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos1);

            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(index));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(index));
            // Resets each partner's per-partnership tally so the next partnership starts from
            // zero.
            LIA.BatsmenPshipRuns_arrList.set(index, "0");
            LIA.BatsmenPshipBalls_arrList.set(index, "0");

            index = LIA.BattingPID_arrList.indexOf(LIA.BatsmenPos2);

            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(index));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(index));
            LIA.BatsmenPshipRuns_arrList.set(index, "0");
            LIA.BatsmenPshipBalls_arrList.set(index, "0");


            LIA.curPship_balls = 0;
            LIA.curPship_runs = 0;


            LIA.BatsmenOutDetails_arrList.set(Batsmenposition, "run out");
            // The current bowler is stored as the fielder credited with the run out.
            LIA.BatsmenOut_byFielder_arrList.set(Batsmenposition, LIA.CurrentBowler);
            // Stored after the increment, so the first wicket of the innings records "1".
            LIA.WicketNo_arrList.set(Batsmenposition, "" + LIA.curWickets);

            LIA.FallAtScore_arrList.set(Batsmenposition, "" + LIA.curScore);
            // For example, 3 completed overs and 2 balls gives "3.2".
            LIA.FallAtOver_arrList.set(Batsmenposition, LIA.curOversCompleted + "." + LIA.curOverBalls);

            checkBatsmen_HighestScore(Batsmenposition);

            LIA.Non_Striker = "-";

            checkShowSaveData();
        }

        bottomDialog.dismiss();
    }

    /**
     * Builds and shows the run-out dialog, then passes the picked batsman, fielders, runs, extra
     * and runs type to checkSave_runout.
     */
    public void showDialog_runout(){
        // Reset on every open so a pick from an earlier dialog cannot let save through without a
        // new choice.
        selectedOutId = "-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);

        //view initializing details
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setView(view);

        Spinner spinner_fielder1 = view.findViewById(R.id.spinner_fielder1);
        Spinner spinner_fielder2 = view.findViewById(R.id.spinner_fielder2);
        Spinner spinner_extra = view.findViewById(R.id.spinner_extras);
        Spinner spinner_runstype = view.findViewById(R.id.spinner_runtype);
        EditText edit_runs = view.findViewById(R.id.edit_runs);
        TextView plus_btn = view.findViewById(R.id.plus_btn);
        TextView minus_btn = view.findViewById(R.id.minus_btn);
        Button button_save = view.findViewById(R.id.button_save);
        final LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);

        final RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        ImageView imageView1 = view.findViewById(R.id.profile_image1);
        ImageView imageView2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);

        //profile images of both batsmen
        final String profile_image1;
        final String profile_image2;

        //setting of players in fielders spinner
        final ArrayList<String> Fielder_arr = new ArrayList<>();
        final ArrayList<String> FielderId_arr = new ArrayList<>();

        // In a super over the tie* lists are used, and the fielder pickers are hidden because
        // fielders are saved as "-".
        if (LIA.TieState.contains("Super Over")){
            tv_batsmen1.setText(TournamentActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(LIA.tieNon_Striker));
            // Runs and balls sit at the same index as the player id in the batting id list, so the
            // striker must be in that list or indexOf gives -1 and get throws.
            tv_score1.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+"* (" + LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+")");
            tv_score2.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+"* (" + LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+")");

            profile_image1 = TournamentActivity.getPlayerImage(LIA.tieStriker);
            profile_image2 = TournamentActivity.getPlayerImage(LIA.tieNon_Striker);

            LinearLayout layoutfielder1 = view.findViewById(R.id.layoutfielder1);
            LinearLayout layoutfielder2 = view.findViewById(R.id.layoutfielder2);
            layoutfielder1.setVisibility(View.GONE);
            layoutfielder2.setVisibility(View.GONE);
        }
        else {
            tv_batsmen1.setText(TournamentActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(TournamentActivity.getPlayername(LIA.Non_Striker));
            // Balls faced come from BatsmenBallsF_arrList here, not from a plain balls list.
            tv_score1.setText("Score  : "+LIA.BatsmenRuns_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Striker))+"* (" + LIA.BatsmenBallsF_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Striker))+")");
            tv_score2.setText("Score  : "+LIA.BatsmenRuns_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Non_Striker))+"* (" + LIA.BatsmenBallsF_arrList.get(LIA.BattingPID_arrList.indexOf(LIA.Non_Striker))+")");

            profile_image1 = TournamentActivity.getPlayerImage(LIA.Striker);
            profile_image2 = TournamentActivity.getPlayerImage(LIA.Non_Striker);

            //add player_names in spinner_fielder
            if (LIA.currentInning.equals("1st")) {
                for (int i = 0; i < LIA.arrList_batSec_squad.size(); i++) {
                    // The placeholder is added once, at index 0 with an empty id, so names and ids
                    // stay aligned by index. An empty squad adds no placeholder and leaves the
                    // spinners with nothing selected.
                    if (i == 0) {
                        Fielder_arr.add("Select...");
                        FielderId_arr.add("");
                    }
                    Fielder_arr.add(TournamentActivity.getPlayername(LIA.arrList_batSec_squad.get(i)));
                    FielderId_arr.add(LIA.arrList_batSec_squad.get(i));
                }
            } else {
                for (int i = 0; i < LIA.arrList_batFirst_squad.size(); i++) {
                    if (i == 0) {
                        Fielder_arr.add("Select...");
                        FielderId_arr.add("");
                    }
                    Fielder_arr.add(TournamentActivity.getPlayername(LIA.arrList_batFirst_squad.get(i)));
                    FielderId_arr.add(LIA.arrList_batFirst_squad.get(i));
                }
            }
            //creating an adapter for spinner
            ArrayAdapter<String> adapter_fielder = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_item, Fielder_arr);
            //drop down layout style - list view
            adapter_fielder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Both fielder spinners share one adapter, so they always list the same names.
            spinner_fielder1.setAdapter(adapter_fielder);
            spinner_fielder2.setAdapter(adapter_fielder);
        }

        // Both boxes start with the plain border; the blue border marks the batsman picked as out.
        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        //---------------------------------------------------------------------------------------------
        //loading player profile image
        if (profile_image1.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(imageView1);
        }
        else{
            // Tries the local cache first and only goes to the network, with a placeholder, if
            // that fails.
            Picasso.get().load(profile_image1).networkPolicy(NetworkPolicy.OFFLINE).into(imageView1, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(profile_image1).placeholder(R.drawable.default_img).into(imageView1);
                }
            });
        }
        if (profile_image2.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(imageView2);
        }
        else{
            Picasso.get().load(profile_image2).networkPolicy(NetworkPolicy.OFFLINE).into(imageView2, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(profile_image2).placeholder(R.drawable.default_img).into(imageView2);
                }
            });
        }
        //---------------------------------------------------------------------------------------------

        //setting extras spinner
        String extras[] = {"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> adapter_extras = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, extras);
        //drop down layout style - list view
        adapter_extras.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_extra.setAdapter(adapter_extras);

        //setting runs type spinner
        String runstype[] = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> adapter_runstype = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, runstype);
        //drop down layout style - list view
        adapter_runstype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_runstype.setAdapter(adapter_runstype);

        spinner_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A wide hides the runs type row, but the spinner keeps its selection, so that
                // value is still passed on save.
                if(adapterView.getItemAtPosition(i).toString().equals("Wide Ball")) {
                    LL_runstype.setVisibility(View.GONE);
                } else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if (!edit_runs.getText().toString().trim().equals("")){
                val = Integer.parseInt(edit_runs.getText().toString());}
                // Plus stops at 10 and minus at 0; an empty field counts as 0, so plus on empty
                // gives 1. A typed value above 10 is not capped.
                if(val < 10){ val = val + 1; edit_runs.setText(val+"");}
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = 0;
                if (!edit_runs.getText().toString().trim().equals("")){
                    val = Integer.parseInt(edit_runs.getText().toString());}
                if(val > 0){ val = val - 1; edit_runs.setText(val+"");}
            }
        });

        //setting out batsmen from both batsmen
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //getting out batsmen , non- striker or striker
                if (LIA.TieState.contains("Super Over")) {
                    // The first box always stands for the striker of the current state.
                    selectedOutId = LIA.tieStriker;
                } else {
                    selectedOutId = LIA.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border_blue);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //getting out batsmen , non- striker or striker
                if (LIA.TieState.contains("Super Over")) {
                    // The second box always stands for the non-striker.
                    selectedOutId = LIA.tieNon_Striker;
                } else {
                    selectedOutId = LIA.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border_blue);
            }
        });

        //show dialog
        dialog.setCancelable(true);
        // The save listener is set after show; it closes over d to dismiss the dialog.
        final AlertDialog d = dialog.create();
        d.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String selectedruns = edit_runs.getText().toString().trim();
                String selectedextra = spinner_extra.getSelectedItem().toString();
                String selectedruntype = spinner_runstype.getSelectedItem().toString();

                // The dialog stays open until a batsman is picked.
                if (selectedOutId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Run out Batsmen'", Toast.LENGTH_SHORT).show();
                }

                else {
                    //an empty runs field counts as 0, as the plus/minus buttons do
                    int runs = selectedruns.equals("") ? 0 : Integer.parseInt(selectedruns);

                    if (LIA.TieState.contains("Super Over")) {
                        // Super over run outs are saved with "-" for both fielders.
                        checkSave_runout(runs, selectedOutId, "-", "-", selectedextra, selectedruntype);
                    } else {
                        String fielder1= spinner_fielder1.getSelectedItem().toString();
                        String fielder2= spinner_fielder2.getSelectedItem().toString();

                        //match fielder name to their player id
                        String selected_fielder1 = "-";
                        // "-" stands for no fielder chosen, which is what a "Select..." pick
                        // leaves.
                        String selected_fielder2 = "-";

                        if(!fielder1.equals("Select...")) {
                            // Names are mapped back to ids by first match, so two players with the
                            // same name both resolve to the first one's id.
                            int index = Fielder_arr.indexOf(fielder1);
                            selected_fielder1 = FielderId_arr.get(index);
                        }

                        if(!fielder2.equals("Select...")) {

                            int index = Fielder_arr.indexOf(fielder2);
                            selected_fielder2 = FielderId_arr.get(index);
                        }
                        checkSave_runout(runs, selectedOutId, selected_fielder1, selected_fielder2, selectedextra, selectedruntype);
                    }
                    // Only reached after checkSave_runout, so a refused save keeps the dialog and
                    // its choices.
                    d.dismiss();
                }
            }
        });
    }

/**
 * Records a run-out on the current delivery. deliveryType must be "Fair Delivery", "No Ball" or
 * "Wide Ball", and runType must be "Bat Runs", "Bye Runs" or "Leg-Bye Runs"; other strings skip
 * the matching branch, so fewer entries are added to the parallel comment lists. outBatsman and
 * the striker must both appear in the batting id list. indexOf gives -1 for an absent id, and set
 * or get at -1 throws IndexOutOfBoundsException. The counters are kept as decimal strings, so a
 * non-numeric entry makes Integer.parseInt throw NumberFormatException.
 */
public void checkSave_runout(int runs, String outBatsman , String fielder1 , String fielder2 ,String deliveryType, String runType){

        // The super over path keeps its own score, ball and wicket counters and only the tie*
        // batting lists. No bowler figures, partnership or extras totals are touched here.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){    //super over

            // Once a ball is recorded, a "canChange" state for either batsman is cleared to "-".
            if(EditTourMatchInningActivity.tieStrikerState .equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";}
            if(EditTourMatchInningActivity.tieNonStrikerState .equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";}

            // Only a fair delivery advances superOverBalls; no-balls and wides below leave it
            // alone.
            if(deliveryType .equals ("Fair Delivery")){

                EditTourMatchInningActivity.superOverBalls ++;
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs;
                EditTourMatchInningActivity.superOverWickets ++;

                // The label is built after the increment, so it names this ball. For example,
                // superOverBalls going from 2 to 3 gives "0.3".
                EditTourMatchInningActivity.comBalls_arrList.add("0."+EditTourMatchInningActivity.superOverBalls);
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                // Both run-out entries in this branch look up the out batsman rather than the
                // striker, so either batsman can be the one recorded as out.
                int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");


                // Each branch below adds exactly one entry to CurrentOverArray, comRuns,
                // comBallType and comStatsComm. This keeps them the same length as the comBalls
                // and comBowler lists filled above.
                if(runType .equals("Bat Runs")){  //for run

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    else{
                        // For example, runs = 2 gives "2+W" in the over strip and "2 runs, OUT" in
                        // the commentary.
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"+W");

                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs, OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }

                    // The striker gets the runs and a ball faced even when the non-striker is the
                    // one run out.
                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){  //for bye runs

                    if(runType .equals("Bye Runs")){

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            // For example, runs = 3 gives "3b+W".
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"b+W");

                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes, OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }else {

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    // Byes and leg byes count as a ball faced by the striker but add nothing to
                    // his runs. The team score is also not increased in this fair bye branch.
                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);

                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));
                }

            }else if (deliveryType .equals("No Ball")){  //if ball is no ball

                // A no-ball is not a legal ball, so superOverBalls is not advanced. The label
                // points at the ball that still has to be bowled: with 2 balls done it reads
                // "0.3", and the re-bowled ball gets the same label.
                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if (runType .equals("Bat Runs")) {    //for run batting runs

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                    }


                    // The extra 1 is the no-ball penalty. For example, runs = 2 adds 3 to the
                    // super over score.
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs+1;

                    EditTourMatchInningActivity.superOverWickets ++;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets

                    int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);


                    EditTourMatchInningActivity.tieBatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")){

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"b+W");
                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }

                    }else{  //no ball and leg bye runs

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball/OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes(no ball), OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    // On a no-ball, byes and leg byes also carry the 1-run penalty, so runs = 2
                    // adds 3.
                    EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+runs+1;

                    EditTourMatchInningActivity.superOverWickets ++;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets

                    int battingPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                    EditTourMatchInningActivity.tieBatsmenBalls_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(battingPos)) + 1));

                    int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    // The out-details entry follows the out batsman's own index, so it does not
                    // matter which end he was at.
                    EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out"); //out batsman will always be at same position whether it is striker or non striker

                }
            }else if (deliveryType .equals("Wide Ball")){    // if the ball is wide ball

                // Every wide is worth at least 1. For example, runs = 2 running between wickets
                // gives totalRuns = 3.
                int totalRuns=runs+1;

                EditTourMatchInningActivity.comBalls_arrList.add("0."+(EditTourMatchInningActivity.superOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.tieCurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.tieStriker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(outBatsman);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");

                if(runs==0){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else{
                    // The over strip shows the runs run ("wd+2+W") while the commentary shows the
                    // wide total ("3 wides, OUT").
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    EditTourMatchInningActivity.comRuns_arrList.add(totalRuns+" wides, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }

                // A wide adds to the score but not to superOverBalls.
                EditTourMatchInningActivity.superOverScore=EditTourMatchInningActivity.superOverScore+totalRuns;

                int outBatsPos=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(outBatsPos,"run out");

                //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets
                EditTourMatchInningActivity.superOverWickets ++;

                // not entering balls to current over
            }

            // Whichever end the out batsman was at is emptied to "-". Any id that does not equal
            // the striker is treated as the non-striker.
            if(outBatsman .equals(EditTourMatchInningActivity.tieStriker)){
                EditTourMatchInningActivity.tieStriker="-";
                checkShowSaveData();

            }
            else{
                EditTourMatchInningActivity.tieNon_Striker="-";
                checkShowSaveData();

            }



        }
        else{   //normal match

            // The normal innings path updates team, batsman, bowler, partnership and extras
            // figures together.
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }

            // Set before the commentary lists read it further down.
            EditTourMatchInningActivity.LastOutBatsmen= outBatsman;

            // All bowler lists below are indexed by this position, so CurrentBowler must be in
            // BowlingPID_arrList.
            int bowlerPos=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);

            // Called before any counter changes. A run-out is passed as "no wicket", and this
            // method never touches the bowler's wicket count.
            checkForHattrick(bowlerPos , "no wicket" ,"-");

            if(deliveryType .equals ("Fair Delivery")){

                // Only a fair delivery advances curOverBalls; the no-ball and wide paths below do
                // not.
                EditTourMatchInningActivity.curOverBalls ++;
                EditTourMatchInningActivity.curPship_balls ++;

                EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs;
                EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs;

                EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs;
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs;

                // The wicket and score counters are raised before they are copied into WicketNo,
                // FallAtScore and FallAtOver. That way the out batsman's record includes this
                // ball. For example, 45/2 with 3 runs run becomes wicket 3 at 48.
                EditTourMatchInningActivity.curWickets ++;
                EditTourMatchInningActivity.thisOverWkts ++;

                //partnership details updation in array list
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                // These five appends form one partnership record at the same index in each list.
                // PshipPartners1/2_runs and _balls get their matching entries at the end of this
                // branch.
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                // curPship_runs and curPship_balls already include this ball, so the stored
                // partnership counts it. They are reset to 0 right after for the next pair.
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                //partnership details resetting
                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;

                //comments adding part
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ EditTourMatchInningActivity.curOverBalls);

                // The ball label added just above uses curOverBalls after its increment. For
                // example, 4 overs done and curOverBalls going from 2 to 3 gives "4.3".
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);
                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                // The out-details lists are indexed by batting position, so this entry lands on
                // the out batsman's row whichever end he was at.
                int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                // FallAtOver uses the same over.ball form as the commentary label.
                EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                // A run-out non-striker scores nothing this ball, so his highest score can be
                // checked now. The striker is checked further down, after this ball's runs are
                // added.
                if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                    checkBatsmen_HighestScore(outBatsPos);

                }

                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);


                if(runType .equals("Bat Runs")){  //for run

                    // A run-out off a fair ball with no runs counts as a dot ball for the bowler.
                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");

                        //adding dot ball for bowler
                        EditTourMatchInningActivity.BowlerDot_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowlerPos))+1));

                        EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run, OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs, OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }

                    // The striker is credited even if he is the one run out, because he faced the
                    // ball.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Must be read before the runs are added; checkForFastestScore compares the
                    // score before and after this ball.
                    int max=Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos));    //runs before this ball

                    EditTourMatchInningActivity.BatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) + runs)) ;

                    // Career runs move together with the match runs so both totals stay
                    // consistent.
                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battingPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here

                    //batsmen runs and balls for partnership of current batsmen
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));

                    // Called only after BatsmenRuns holds the new total.
                    checkForFastestScore(battingPos , max);

                    checkBatsmen_HighestScore(battingPos);

                    //updation for bowling stats
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+runs;
                    // bowlerGivenRuns is a separate running total kept beside the per-bowler list,
                    // and both get the same runs. Byes and leg byes are never charged here.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + runs)) ;

                    // Checked after the runs are added so the best-figures test sees this ball.
                    checkBowler_BBI(bowlerPos);    //for bbi of bowler

                    //for bowler overs
                    int over= (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos));
                    // The overs string is read as over.ball. Math.round is needed because the
                    // subtraction is not exact: for "2.3", 2.3 - 2 = 0.2999999999999998, and times
                    // 10 a plain cast would give 2 instead of 3. "2.3" becomes over 2, ball 4,
                    // stored as "2.4".
                    int ball= (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos))-over)*10)+1;
                    // +1 because the complete over above was calculated so extra 1 is added and it also points to next ball from ball that had run done
                    EditTourMatchInningActivity.BowlerOvers_arrList .set(bowlerPos , (over +"."+ ball));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")) {

                        // Byes go to the team extras total only. The bowler's runs and the
                        // striker's runs are left as they were.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total + runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs+"b+W");

                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye, OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes, OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }else{  //for leg byes

                        EditTourMatchInningActivity.LegBye_total =EditTourMatchInningActivity.LegBye_total +runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("W");
                            EditTourMatchInningActivity.comRuns_arrList.add("OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else {
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs + " leg byes, OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    // A bye or leg bye still counts as a ball faced by the striker, for the match
                    // and for the current partnership.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    //batsman balls for this match
                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battingPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    //batsman balls for current partnership partnership
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));


                    //for bowler overs
                    int over= (int) Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos));
                    // Same over.ball step as for bat runs: "1.5" becomes "1.6".
                    int ball= (int) Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerPos))-over)*10)+1;
                    // The next statement counts this ball as a dot for the bowler, since byes and
                    // leg byes are not charged to him.
                    EditTourMatchInningActivity.BowlerOvers_arrList .set(bowlerPos , (over +"."+ ball));

                    //bye and leg bye balls count as dot balls for bowler
                    EditTourMatchInningActivity.BowlerDot_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerDot_arrList.get(bowlerPos))+1));

                }

                //for partnership updation
                //partnership for batsman take the current runs and balls of current partnership position and store to new array list for future use  and at last reset current partnership balls and runs to 0
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                // This snapshot must come after the striker's partnership runs and balls for this
                // ball have been added above. Otherwise the stored share would miss the last ball.
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                // Clearing the share after copying it makes the next partnership for this batsman
                // start from zero.
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                // Appended in the same order as PshipPartners2_arrList so both index the same
                // partnership.
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

            }else if (deliveryType .equals("No Ball")){  //if ball is no ball

                // NoBall_total gets only the 1-run penalty. Runs off the bat go to the batsman,
                // and byes go to their own totals below.
                EditTourMatchInningActivity.NoBall_total = EditTourMatchInningActivity.NoBall_total+1;

                // The no-ball is not a legal ball, so curOverBalls is not advanced. The label
                // points at the ball to be re-bowled: 3 overs and 2 balls gives "3.3".
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ (EditTourMatchInningActivity.curOverBalls+1)); //** not adding ball to over balls when ball is no ball
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);

                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                if (runType .equals("Bat Runs")) {    //for run batting runs

                    if(runs==0){
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                        EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }
                    else{
                        EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"+W");
                        if(runs==1){
                            EditTourMatchInningActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        }
                        else{
                            EditTourMatchInningActivity.comRuns_arrList.add(runs+" runs(no ball), OUT");
                        }
                        EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                        EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                    }

                    // In this branch the partnership gains a ball while the over count does not.
                    EditTourMatchInningActivity.curPship_balls ++;

                    // Runs plus the 1-run penalty go to the over, partnership and team. For
                    // example, runs = 4 adds 5.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs+1;
                    EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs+1;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs+1;
                    EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs + 1;

                    EditTourMatchInningActivity.curWickets ++;
                    EditTourMatchInningActivity.thisOverWkts ++;


                    //partnership details updation in array list
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                    //partnership details resetting
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;

                    //this wicket is entered in ball by ball wicket ,summary wicket,number of wickets //wickets update for out batsman done
                    int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                    EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                    // curOverBalls was not advanced for the no-ball, so the fall of wicket shows
                    // the last legal ball.
                    EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                        checkBatsmen_HighestScore(outBatsPos);

                    }

                    EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                    EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);

                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);

                    // Runs before this ball, read before the update for checkForFastestScore.
                    int max=Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos));

                    EditTourMatchInningActivity.BatsmenRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenCareerRuns_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenCareerRuns_arrList.get(battingPos)) + runs)) ;

                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battingPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here

                    //batsmen runs and balls for partnership of current batsmen
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos)) + runs));
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));


                    checkForFastestScore(battingPos , max);

                    checkBatsmen_HighestScore(battingPos);

                    //bowler overs are not increased
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+runs+1;
                    // The bowler is charged the bat runs plus the penalty. For example, runs = 4
                    // adds 5 to his figures, and his overs are left as they were.
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + runs+1)) ;
                    //wicket for bowler is not done

                    checkBowler_BBI(bowlerPos);

                    //for no ball updation
                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerPos))+1));

                }else if (runType .equals("Bye Runs")||runType .equals("Leg-Bye Runs")){

                    if(runType .equals("Bye Runs")){

                        // The byes go to Bye_total, while the penalty run is counted in
                        // NoBall_total above.
                        EditTourMatchInningActivity.Bye_total = EditTourMatchInningActivity.Bye_total+runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball, OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"b+W");
                            if(runs==1){
                                EditTourMatchInningActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            }
                            else{
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" byes(no ball), OUT");
                            }
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }

                    }else{  //no ball and leg bye runs

                        EditTourMatchInningActivity.LegBye_total = EditTourMatchInningActivity.LegBye_total+runs;

                        if(runs==0){
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+W");
                            EditTourMatchInningActivity.comRuns_arrList.add("no ball/OUT");
                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                        else{
                            EditTourMatchInningActivity.CurrentOverArray_arrList.add("nb+"+runs+"lb+W");
                            if(runs==1)
                                EditTourMatchInningActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                EditTourMatchInningActivity.comRuns_arrList.add(runs+" leg byes(no ball), OUT");

                            EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                            EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    // The team still gets runs plus the penalty. For example, 2 byes off a no-ball
                    // adds 3.
                    EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+runs+1;
                    EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+runs+1;
                    EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+runs+1;
                    EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + runs + 1;

                    EditTourMatchInningActivity.curWickets ++;
                    EditTourMatchInningActivity.thisOverWkts ++;


                    //partnership details updation in array list
                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                    //partnership details resetting
                    EditTourMatchInningActivity.curPship_balls=0;
                    EditTourMatchInningActivity.curPship_runs=0;


                    // The striker is charged a ball faced but no runs for byes or leg byes off a
                    // no-ball.
                    int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    //batsman balls for this match
                    EditTourMatchInningActivity.BatsmenBallsF_arrList .set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos)) + 1));
                    EditTourMatchInningActivity.BatsmenSR_arrList.set(battingPos, df.format((float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(battingPos)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(battingPos))) + ""); // an out batsman is not displayed again, so his rate is refreshed here
                    //batsman balls for current partnership partnership
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,""+(Integer . parseInt(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos)) + 1));

                    //now wickets for the out batsman runout,balls for the batsman striker and also updation for bowler overs and extras runs
                    int outBatsPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                    EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(outBatsPos,"run out");

                    EditTourMatchInningActivity.WicketNo_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                    EditTourMatchInningActivity.FallAtScore_arrList.set(outBatsPos,Integer.toString(EditTourMatchInningActivity.curScore));
                    EditTourMatchInningActivity.FallAtOver_arrList.set(outBatsPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                    if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){ //if run out batsman will be non striker

                        checkBatsmen_HighestScore(outBatsPos);

                    }

                    EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(outBatsPos,fielder1);
                    EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(outBatsPos,fielder2);

                    // Only the penalty run is charged to the bowler; byes and leg byes are not
                    // his.
                    EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+1;
                    EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + 1)) ;

                    checkBowler_BBI(bowlerPos);

                    EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerPos))+1));

                }

                //for partnership updation
                //partnership for batsman take the current runs and balls of current partnership position and store to new array list for future use  and at last reset current partnership balls and runs to 0
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

            }else if (deliveryType .equals("Wide Ball")){    // if the ball is wide ball

                // Every wide is worth at least 1. For example, runs = 2 gives totalRuns = 3.
                int totalRuns=runs+1;

                // The whole wide amount, including runs run, goes to Wide_total.
                EditTourMatchInningActivity.Wide_total = EditTourMatchInningActivity.Wide_total + totalRuns;
                //ball not added
                EditTourMatchInningActivity.comBalls_arrList.add(EditTourMatchInningActivity.curOversCompleted+"."+ (EditTourMatchInningActivity.curOverBalls+1));
                //comments adding part
                EditTourMatchInningActivity.comBowler_arrList.add(EditTourMatchInningActivity.CurrentBowler);
                EditTourMatchInningActivity.comStriker_arrList.add(EditTourMatchInningActivity.Striker);

                EditTourMatchInningActivity.comOutBatsmen_arrList.add(EditTourMatchInningActivity.LastOutBatsmen);
                EditTourMatchInningActivity.comRuns_circle_arrList.add("W");


                if(runs==0){
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+W");
                    EditTourMatchInningActivity.comRuns_arrList.add("1 wide, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }
                else{
                    EditTourMatchInningActivity.CurrentOverArray_arrList.add("wd+"+runs+"+W");
                    // The over strip shows the runs run ("wd+2+W") while the commentary shows the
                    // wide total ("3 wides, OUT").
                    EditTourMatchInningActivity.comRuns_arrList.add(totalRuns+" wides, OUT");
                    EditTourMatchInningActivity.comBallType_arrList.add("Wkt");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("-");
                }

                //not increasing the ball over

                EditTourMatchInningActivity.curOverRuns=EditTourMatchInningActivity.curOverRuns+totalRuns;
                // The partnership gets the runs but no ball for a wide.
                EditTourMatchInningActivity.curPship_runs=EditTourMatchInningActivity.curPship_runs+totalRuns;
                EditTourMatchInningActivity.thisOverRuns=EditTourMatchInningActivity.thisOverRuns+totalRuns;
                EditTourMatchInningActivity.curScore = EditTourMatchInningActivity.curScore + totalRuns;

                EditTourMatchInningActivity.curWickets ++;
                EditTourMatchInningActivity.thisOverWkts ++;

                //partnership details updation in array list
                EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PartnershipRuns_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_runs));
                // curPship_balls is stored without this ball, since a wide is not faced as a legal
                // ball.
                EditTourMatchInningActivity.PartnershipBalls_arrList.add(Integer.toString(EditTourMatchInningActivity.curPship_balls));
                EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Out");

                EditTourMatchInningActivity.curPship_balls=0;
                EditTourMatchInningActivity.curPship_runs=0;

                //partnership for batsman partnership add to array list
                int battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                // The wide path does not add to the batsmen's partnership shares, so this snapshot
                // holds their totals before this ball.
                EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                //for resetting the partnership runs of non striker and striker
                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //for second partnership batsman
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(battingPos));
                EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(battingPos));

                EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(battingPos,"0");
                EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(battingPos,"0");

                //out batsman details
                battingPos=EditTourMatchInningActivity.BattingPID_arrList.indexOf(outBatsman);
                EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(battingPos,"run out");

                EditTourMatchInningActivity.WicketNo_arrList.set(battingPos,Integer.toString(EditTourMatchInningActivity.curWickets));
                EditTourMatchInningActivity.FallAtScore_arrList.set(battingPos,Integer.toString(EditTourMatchInningActivity.curScore));
                // curOverBalls is unchanged by the wide, so the fall of wicket shows the last
                // legal ball.
                EditTourMatchInningActivity.FallAtOver_arrList.set(battingPos,EditTourMatchInningActivity.curOversCompleted+"."+EditTourMatchInningActivity.curOverBalls);

                if(outBatsman .equals(EditTourMatchInningActivity.Non_Striker)){

                    checkBatsmen_HighestScore(battingPos);

                }

                EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.set(battingPos,fielder1);
                EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.set(battingPos,fielder2);

                //update bowler
                EditTourMatchInningActivity.bowlerGivenRuns=EditTourMatchInningActivity.bowlerGivenRuns+totalRuns;
                // The bowler is charged the full wide total. For example, runs = 2 adds 3.
                EditTourMatchInningActivity.BowlerRuns_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(bowlerPos)) + totalRuns)) ;

                checkBowler_BBI(bowlerPos);

                //for wide bowler
                EditTourMatchInningActivity.BowlerExtrasWide_arrList.set(bowlerPos,""+(Integer . parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowlerPos))+totalRuns));
            }

            // The out batsman's end is emptied to "-". Any id that does not equal Striker is
            // treated as the non-striker.
            if(outBatsman .equals(EditTourMatchInningActivity.Striker)){
                EditTourMatchInningActivity.Striker="-";
                checkShowSaveData();

            }
            else{
                EditTourMatchInningActivity.Non_Striker="-";
                checkShowSaveData();

            }


        }
     // Reached after every path through the method, so bottomDialog must be non-null or this
     // throws NullPointerException.
     this.bottomDialog.dismiss();
    }


    public void retired_clicked(){

        // A retirement is allowed only while the inning is running, both batsmen slots are filled
        // and a bowler has been added. A missing batsman opens the picker for the empty slot,
        // striker first.
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(EditTourMatchInningActivity.TieState.contains("Super Over")){

                    // In a super over that is not running, the click does nothing and shows no
                    // message.
                    if(EditTourMatchInningActivity.tieInngState.equals("running")){
                        if(EditTourMatchInningActivity.tieStriker.equals("-") || EditTourMatchInningActivity.tieNon_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.tieStriker.equals("-")){
                                //open Batsmen List
                                showBatsmenList_dialog("add Striker");
                            }else {
                                //open Batsmen List
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }else if(!EditTourMatchInningActivity.tieBowlerState.equals("not added")){
                            showDialog_retired();
                        }else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                }else {
                    //check the inning state
                    if(EditTourMatchInningActivity.InngState.equals("running")){
                        if(EditTourMatchInningActivity.Striker.equals("-") || EditTourMatchInningActivity.Non_Striker.equals("-")){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(EditTourMatchInningActivity.Striker.equals("-")){
                                //open Batsmen List
                                showBatsmenList_dialog("add Striker");
                            }else {
                                //open Batsmen List
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }else if(!EditTourMatchInningActivity.BowlerState.equals("not added")){
                            showDialog_retired();
                        }else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    public void showDialog_retired(){
        // Clear any batsman picked the last time this dialog was open, so Save cannot reuse a
        // stale choice.
        selectedOutId="-";

        View alertdialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(alertdialogView);

        RelativeLayout RL_batsmen1 = alertdialogView.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2 = alertdialogView.findViewById(R.id.RL_batsmen2);
        CircleImageView img1 = alertdialogView.findViewById(R.id.profile_image1);
        CircleImageView img2 = alertdialogView.findViewById(R.id.profile_image2);
        TextView batsmen1 = alertdialogView.findViewById(R.id.tv_batsmen1);
        TextView batsmen2 = alertdialogView.findViewById(R.id.tv_batsmen2);
        TextView score1 = alertdialogView.findViewById(R.id.tv_score1);
        TextView score2 = alertdialogView.findViewById(R.id.tv_score2);
        Button btn_save = alertdialogView.findViewById(R.id.button_save);


        // Each branch assigns both paths exactly once, which keeps them effectively final as the
        // Picasso callbacks below require.
        String imgpath1;String imgpath2;
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){

            batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker));
            batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker));

            // If the PID occurs more than once, the last match wins. If it is absent, the score
            // keeps the layout's default text.
            for(int i =0;i<EditTourMatchInningActivity.tieBattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.tieBattingPID_arrList.get(i).equals(EditTourMatchInningActivity.tieStriker)){
                    score1.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");
                }
            }

            for(int i =0;i<EditTourMatchInningActivity.tieBattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.tieBattingPID_arrList.get(i).equals(EditTourMatchInningActivity.tieNon_Striker)){
                    score2.setText("Score  : "+EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");
                }
            }

            imgpath1 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
            imgpath2 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);

        }else {
            batsmen1.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker));
            batsmen2.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker));

            // The regular inning reads balls from BatsmenBallsF_arrList, while the super over
            // reads tieBatsmenBalls_arrList.
            for(int i =0;i<EditTourMatchInningActivity.BattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.BattingPID_arrList.get(i).equals(EditTourMatchInningActivity.Striker)){
                    score1.setText("Score  : "+EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            for(int i =0;i<EditTourMatchInningActivity.BattingPID_arrList.size();i++){
                if(EditTourMatchInningActivity.BattingPID_arrList.get(i).equals(EditTourMatchInningActivity.Non_Striker)){
                    score2.setText("Score  : "+EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+"* ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            imgpath1 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            imgpath2 = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);

        }

        // Both rows start unselected, and the click handlers below move the highlight.
        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // "default" means the player has no stored image, so the bundled drawable is used.
        if(imgpath1.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(img1);
        }else {

            // Try Picasso's cache only first, and fall back to a network load in onError.
            Picasso.get()
                    .load(imgpath1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(img1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get()
                                    .load(imgpath1)
                                    .placeholder(R.drawable.default_img)
                                    .into(img1);
                        }
                    });

        }

        if(imgpath2.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(img2);
        }else {

            Picasso.get()
                    .load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(img2, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get()
                                    .load(imgpath2)
                                    .placeholder(R.drawable.default_img)
                                    .into(img2);
                        }
                    });

        }



        // The PID is read again at click time from the current striker fields, not captured when
        // the dialog was built.
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    selectedOutId=EditTourMatchInningActivity.tieStriker;
                }else {
                    selectedOutId=EditTourMatchInningActivity.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    selectedOutId=EditTourMatchInningActivity.tieNon_Striker;
                }else {
                    selectedOutId=EditTourMatchInningActivity.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });


        dialogBuilder.setCancelable(true);
        // The Save listener is attached after create() so it can dismiss this dialog instance.
        final AlertDialog d = dialogBuilder.create();
        d.show();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open until a batsman row has been chosen.
                if(selectedOutId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Retired out Batsmen'.", Toast.LENGTH_SHORT).show();
                }else {
                    checkSave_retired(selectedOutId);
                    d.dismiss();
                }

            }
        });

    }

    /**
     * Precondition: select is one of the two batsmen at the crease and is present in the batting
     * PID list. Otherwise indexOf gives -1 and the set() calls throw IndexOutOfBoundsException.
     */
    public void checkSave_retired(String select){

        if(EditTourMatchInningActivity.TieState.contains("Super Over")){

            // Any batsman slot still marked "canChange" is locked to "-" once a retirement is
            // recorded.
            if(EditTourMatchInningActivity.tieStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieStrikerState="-";
            }
            if(EditTourMatchInningActivity.tieNonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.tieNonStrikerState="-";
            }

            int pos = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(select);
            EditTourMatchInningActivity.tieBatsmenOutDetails_arrList.set(pos,"retired: out");
            // Only striker and non-striker are offered in the dialog, so anything not matching the
            // striker is taken to be the non-striker.
            if(select.equals(EditTourMatchInningActivity.tieStriker)){
                EditTourMatchInningActivity.tieStriker="-";
            }else {
                EditTourMatchInningActivity.tieNon_Striker="-";
            }


            // The eight commentary lists are parallel, so each event appends exactly one entry to
            // every list to keep their indices aligned.
            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("retired");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(select);
            EditTourMatchInningActivity.comStatsComm_arrList.add("super over");

            checkShowSaveData();

        }else {
            if(EditTourMatchInningActivity.StrikerState.equals("canChange")){
                EditTourMatchInningActivity.StrikerState="-";
            }
            if(EditTourMatchInningActivity.NonStrikerState.equals("canChange")){
                EditTourMatchInningActivity.NonStrikerState="-";
            }
            EditTourMatchInningActivity.LastOutBatsmen=select;

            // Retiring ends the current partnership. It is closed with "Not Out" because no wicket
            // fell, and it must be recorded before the striker slot is cleared below.
            EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
            EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
            EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs+"");
            EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls+"");
            EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("Not Out");

            // Each partner's partnership share is copied into the history and then reset to "0",
            // so the next partnership starts from zero.
            int pos1 = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
            EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(pos1));
            EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(pos1));
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(pos1,"0");
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(pos1,"0");
            int pos2 = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
            EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(pos2));
            EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(pos2));
            EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(pos2,"0");
            EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(pos2,"0");
            // Reset only after the totals were appended above as strings, for example 34 runs
            // becomes "34".
            EditTourMatchInningActivity.curPship_balls=0;
            EditTourMatchInningActivity.curPship_runs=0;

            int pos = EditTourMatchInningActivity.BattingPID_arrList.indexOf(select);
            EditTourMatchInningActivity.BatsmenOutDetails_arrList.set(pos,"retired: out");
            // FallAtScore gets "retiredOut" instead of a score, so a retirement is kept apart from
            // a normal fall of wicket.
            EditTourMatchInningActivity.FallAtScore_arrList.set(pos,"retiredOut");
            checkBatsmen_HighestScore(pos);
            if(select.equals(EditTourMatchInningActivity.Striker)){
                EditTourMatchInningActivity.Striker="-";
            }else {
                EditTourMatchInningActivity.Non_Striker="-";
            }


            EditTourMatchInningActivity.comBalls_arrList.add("-");
            EditTourMatchInningActivity.comBowler_arrList.add("-");
            EditTourMatchInningActivity.comStriker_arrList.add("-");
            EditTourMatchInningActivity.comRuns_arrList.add("-");
            EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
            EditTourMatchInningActivity.comBallType_arrList.add("retired");
            EditTourMatchInningActivity.comOutBatsmen_arrList.add(select);
            EditTourMatchInningActivity.comStatsComm_arrList.add("-");


            checkShowSaveData();


        }
        // The bottom sheet may never have been shown, so the dismiss is skipped when it is null.
        if(bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    public void endInng_clicked(){

        btn_endInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The 1st inning and any super over inning can only be declared. Only the 2nd
                // inning of a regular match also offers abandoning.
                if(EditTourMatchInningActivity.currentInning.equals("1st")){
                    declareInng();
                }else {
                    //check if SuperOver or not
                    if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                        declareInng();
                    }else {
                        PopupMenu popup = new PopupMenu(getContext(), btn_endInng);
                        popup.getMenuInflater().inflate(R.menu.end_inng_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                int itemId = item.getItemId();
                                if (itemId == R.id.item_abandone) {
                                    abandonInng();
                                } else if (itemId == R.id.item_declare) {
                                    declareInng();
                                }

                                // Returning true marks the menu click as handled.
                                return true;
                            }
                        });

                        popup.show();
                    }
                }


            }
        });

    }

    public void saveInning_Clicked(){
        btn_saveInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A super over tracks its own inning in tieInng. In either case the 1st inning
                // moves on to the 2nd, and any later inning saves and closes the match.
                if(EditTourMatchInningActivity.TieState.contains("Super Over")){
                    //Check for inning
                    if(EditTourMatchInningActivity.tieInng.equals("1st")){
                        setSecondInng();
                    }else {
                        save_close_Match();
                    }
                }else {
                    //Check for currentInning
                    if(EditTourMatchInningActivity.currentInning.equals("1st")){
                        setSecondInng();
                    }else {
                        save_close_Match();
                    }
                }


            }
        });

    }

    /**
     * Asks for confirmation, then closes the first inning. In a normal match it snapshots the
     * first-inning score, lists and commentary and sets the target. In a super over it saves the
     * super-over totals and resets the tie players.
     */
    public void setSecondInng() {

        //confirmation
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        // The test is a substring match on the static TieState. The block at 39 reads the same
        // field, so the dialog text and the branch taken agree.
        if(EditTourMatchInningActivity.TieState.contains("Super Over")){
            alert.setTitle("Super Over : 2nd inng");
            alert.setMessage("Are you sure you want to 'start Second Inning'??");
        }else{
            alert.setTitle("Start 2nd Inning");
            alert.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\n"+"Are you sure you want to 'start Second Inning'??");
        }
        // Back or an outside tap dismisses without a callback, since no negative button is set.
        alert.setCancelable(true);
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // All state changes happen only after "Yes". Cancelling the dialog leaves the
                // inning untouched.
                dialog.dismiss();

                /*save 1st inng data*/
                if(!LIA.TieState.contains("Super Over")) {
                    // The chasing side needs one run more than the first score, e.g. 120 gives a
                    // Target of 121.
                    LIA.Target = LIA.curScore + 1;
                    // FIUndoBalls must take UndoBalls before UndoBalls is set to 0 two lines
                    // below, or the first inning's count is lost.
                    LIA.FIUndoBalls = LIA.UndoBalls;
                    LIA.currentInning = "2nd";
                    LIA.UndoBalls = 0;    //undo balls restart for the 2nd inning
                    LIA.InngState = "running";
                    LIA.CurrentBowler = "-";

                    // Written after the fields above are assigned, so the database gets the
                    // 2nd-inning values and the new Target.
                    Map<String, Object> updateInng = new HashMap<>();
                    updateInng.put("inning", LIA.currentInning);
                    updateInng.put("undoballs", LIA.UndoBalls);
                    updateInng.put("Target", LIA.Target);
                    updateInng.put("FIballs", LIA.FIUndoBalls);
                    LIA.liveMatchDB.updateChildren(updateInng);

                    // Runs before the addAll copies below, which append to the FI_ lists.
                    LIA.initialise_FI_arrayListVariables();
                    LIA.FI_TeamScore = LIA.curScore;
                    LIA.FI_Wickets = LIA.curWickets;
                    LIA.FI_OversCompleted = LIA.curOversCompleted;
                    LIA.FI_CurrentOverBalls = LIA.curOverBalls;
                    LIA.FI_thisOverRuns = LIA.thisOverRuns;
                    LIA.FI_Bye_total = LIA.Bye_total;
                    LIA.FI_LegBye_total = LIA.LegBye_total;
                    LIA.FI_Wide_total = LIA.Wide_total;
                    LIA.FI_NoBall_total = LIA.NoBall_total;
                    LIA.FI_Penalty_total = LIA.Penalty_total;
                    // The int_data last saved for the 1st inning (as saveUndoData_inDatabase builds it): showDialog_EditTotal reads it
                    LIA.FI_int_data = LIA.curScore + "," + LIA.curWickets + "," + LIA.curOversCompleted + "," + LIA.curOverRuns + "," + LIA.curOverBalls + "," + LIA.curPship_runs + "," + LIA.curPship_balls + "," + LIA.bowlerGivenRuns + "," + LIA.thisOverRuns + "," + LIA.Bye_total + "," + LIA.LegBye_total + "," + LIA.Wide_total + "," + LIA.NoBall_total + "," + LIA.thisOverWkts + "," + LIA.Penalty_total;
                    LIA.FI_BattingPID_arrList.addAll(LIA.BattingPID_arrList);
                    LIA.FI_BatsmenRuns_arrList.addAll(LIA.BatsmenRuns_arrList);
                    LIA.FI_BatsmenBallsF_arrList.addAll(LIA.BatsmenBallsF_arrList);
                    LIA.FI_BatsmenSR_arrList.addAll(LIA.BatsmenSR_arrList);
                    LIA.FI_Batsmen4s_arrList.addAll(LIA.Batsmen4s_arrList);
                    LIA.FI_Batsmen6s_arrList.addAll(LIA.Batsmen6s_arrList);
                    LIA.FI_BatsmenOutDetails_arrList.addAll(LIA.BatsmenOutDetails_arrList);
                    LIA.FI_BatsmenOut_byFielder_arrList.addAll(LIA.BatsmenOut_byFielder_arrList);
                    LIA.FI_BatsmenOut_byFielder2_arrList.addAll(LIA.BatsmenOut_byFielder2_arrList);
                    LIA.FI_BatsmenOut_byBowler_arrList.addAll(LIA.BatsmenOut_byBowler_arrList);
                    LIA.FI_BatsmenCareerMatches_arrList.addAll(LIA.BatsmenCareerMatches_arrList);
                    LIA.FI_BatsmenCareerRuns_arrList.addAll(LIA.BatsmenCareerRuns_arrList);
                    LIA.FI_BatsmenCareerHS_arrList.addAll(LIA.BatsmenCareerHS_arrList);
                    LIA.FI_WicketNo_arrList.addAll(LIA.WicketNo_arrList);
                    LIA.FI_FallAtScore_arrList.addAll(LIA.FallAtScore_arrList);
                    LIA.FI_FallAtOver_arrList.addAll(LIA.FallAtOver_arrList);
                    LIA.FI_PshipPartners1_arrList.addAll(LIA.PshipPartners1_arrList);
                    LIA.FI_PshipPartners2_arrList.addAll(LIA.PshipPartners2_arrList);
                    LIA.FI_PartnershipRuns_arrList.addAll(LIA.PartnershipRuns_arrList);
                    LIA.FI_PartnershipBalls_arrList.addAll(LIA.PartnershipBalls_arrList);
                    LIA.FI_PartnershipOutDetails_arrList.addAll(LIA.PartnershipOutDetails_arrList);
                    LIA.FI_PshipPartners1_runs_arrList.addAll(LIA.PshipPartners1_runs_arrList);
                    LIA.FI_PshipPartners2_runs_arrList.addAll(LIA.PshipPartners2_runs_arrList);
                    LIA.FI_PshipPartners1_balls_arrList.addAll(LIA.PshipPartners1_balls_arrList);
                    LIA.FI_PshipPartners2_balls_arrList.addAll(LIA.PshipPartners2_balls_arrList);
                    LIA.FI_BatsmenPshipRuns_arrList.addAll(LIA.BatsmenPshipRuns_arrList);
                    LIA.FI_BatsmenPshipBalls_arrList.addAll(LIA.BatsmenPshipBalls_arrList);
                    // Each list is joined with "," and the fields are separated by "`", in this
                    // fixed order, which a reader must split in the same order. PIDs [a,b] and
                    // runs [10,4] start as "a,b`10,4`...". An empty list leaves an empty field
                    // between two backticks, and a value containing "," or "`" shifts every later
                    // field.
                    LIA.FI_batting_data = TextUtils.join(",", LIA.FI_BattingPID_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenBallsF_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenSR_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Batsmen4s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Batsmen6s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOutDetails_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byFielder_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byFielder2_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenOut_byBowler_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerMatches_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenCareerHS_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_WicketNo_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FallAtScore_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FallAtOver_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipBalls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PartnershipOutDetails_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_runs_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_runs_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners1_balls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_PshipPartners2_balls_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenPshipRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BatsmenPshipBalls_arrList);

                    LIA.FI_BowlingPID_arrList.addAll(LIA.BowlingPID_arrList);
                    LIA.FI_BowlerOvers_arrList.addAll(LIA.BowlerOvers_arrList);
                    LIA.FI_BowlerMaiden_arrList.addAll(LIA.BowlerMaiden_arrList);
                    LIA.FI_BowlerRuns_arrList.addAll(LIA.BowlerRuns_arrList);
                    LIA.FI_BowlerWickets_arrList.addAll(LIA.BowlerWickets_arrList);
                    LIA.FI_BowlerEconomy_arrList.addAll(LIA.BowlerEconomy_arrList);
                    LIA.FI_BowlerDot_arrList.addAll(LIA.BowlerDot_arrList);
                    LIA.FI_Bowler4s_arrList.addAll(LIA.Bowler4s_arrList);
                    LIA.FI_Bowler6s_arrList.addAll(LIA.Bowler6s_arrList);
                    LIA.FI_BowlerCareerMatches_arrList.addAll(LIA.BowlerCareerMatches_arrList);
                    LIA.FI_BowlerCareerWickets_arrList.addAll(LIA.BowlerCareerWickets_arrList);
                    LIA.FI_BowlerCareerBBI_arrList.addAll(LIA.BowlerCareerBBI_arrList);
                    LIA.FI_FastestArray_arrList.addAll(LIA.FastestArray_arrList);
                    LIA.FI_Hattrick_arrList.addAll(LIA.Hattrick_arrList);
                    LIA.FI_BowlerExtrasWide_arrList.addAll(LIA.BowlerExtrasWide_arrList);
                    LIA.FI_BowlerExtrasNoBall_arrList.addAll(LIA.BowlerExtrasNoBall_arrList);
                    // Twenty backtick-separated fields. latestBBI, CurrentOverArray,
                    // BowlerHattrickState and BowlerHattrickWicketIds come from the live lists,
                    // not FI_ copies, so this must be built before initialise_current_arrayList
                    // below.
                    LIA.FI_bowling_data = TextUtils.join(",", LIA.FI_BowlingPID_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerOvers_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerMaiden_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerWickets_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerEconomy_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerDot_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Bowler4s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Bowler6s_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerMatches_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerWickets_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerCareerBBI_arrList) + "`" +
                            TextUtils.join(",", LIA.latestBBI_arrList) + "`" +
                            TextUtils.join(",", LIA.CurrentOverArray_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_FastestArray_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_Hattrick_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerExtrasWide_arrList) + "`" +
                            TextUtils.join(",", LIA.FI_BowlerExtrasNoBall_arrList) + "`" +
                            TextUtils.join(",", LIA.BowlerHattrickState_arrList) + "`" +
                            TextUtils.join(",", LIA.BowlerHattrickWicketIds_arrList);

                    /*save commentry data of the first batting team*/
                    LIA.FI_comBalls_arrList.addAll(LIA.comBalls_arrList);
                    LIA.FI_comBowler_arrList.addAll(LIA.comBowler_arrList);
                    LIA.FI_comStriker_arrList.addAll(LIA.comStriker_arrList);
                    LIA.FI_comRuns_circle_arrList.addAll(LIA.comRuns_circle_arrList);
                    LIA.FI_comRuns_arrList.addAll(LIA.comRuns_arrList);
                    LIA.FI_comBallType_arrList.addAll(LIA.comBallType_arrList);
                    LIA.FI_comOutBatsmen_arrList.addAll(LIA.comOutBatsmen_arrList);
                    //eliminating blank elements from comStatsComm_arrList
                    for (int i = 0; i < LIA.comStatsComm_arrList.size(); i++) {
                        // Blank entries are dropped only from FI_comStats_arrList.
                        // FI_Commentry_stats below joins the unfiltered list, so blanks stay there
                        // as empty fields.
                        if (!LIA.comStatsComm_arrList.get(i).equals("")) {
                            LIA.FI_comStats_arrList.add(LIA.comStatsComm_arrList.get(i));
                        }
                    }
                    // Read from the live commentary lists, so this must come before they are
                    // reset. comRuns is joined with "|", while the other fields use ",".
                    LIA.FI_Commentry_data = TextUtils.join(",", LIA.comBalls_arrList) + "`" +
                            TextUtils.join(",", LIA.comBowler_arrList) + "`" +
                            TextUtils.join(",", LIA.comStriker_arrList) + "`" +
                            TextUtils.join(",", LIA.comRuns_circle_arrList) + "`" +
                            TextUtils.join("|", LIA.comRuns_arrList) + "`" +
                            TextUtils.join(",", LIA.comBallType_arrList) + "`" +
                            TextUtils.join(",", LIA.comOutBatsmen_arrList);
                    LIA.FI_Commentry_stats = TextUtils.join("`", LIA.comStatsComm_arrList);
                    //resetting the current inning lists
                    LIA.initialise_current_arrayList();

                    // Derived from the new Target and the current score.
                    int runsRequired = LIA.Target - LIA.curScore;
                    int ballsLeft;
                    // When the current over count equals BallsPerOver, the full over is taken as
                    // already counted in curOversCompleted, so those balls are not added again.
                    // With TotalOvers 5 and BallsPerOver 6: 2 completed plus 3 balls leaves 30 -
                    // 15 = 15, and 2 completed plus 6 balls leaves 30 - 12 = 18.
                    if (LIA.curOverBalls == LIA.BallsPerOver) {
                        int totalBalls = LIA.TotalOvers * LIA.BallsPerOver;
                        int currentBalls = 0 + (LIA.curOversCompleted * LIA.BallsPerOver);
                        ballsLeft = totalBalls - currentBalls;
                    } else {
                        int totalBalls = LIA.TotalOvers * LIA.BallsPerOver;
                        int currentBalls = (LIA.curOversCompleted * LIA.BallsPerOver) + LIA.curOverBalls;
                        ballsLeft = totalBalls - currentBalls;
                    }
                    // Overs are shown as completed.balls, e.g. 4 and 3 give "4.3". A full over
                    // count shows as "4.0" rather than "4.6".
                    String TeamOneOvers = LIA.FI_OversCompleted + "." + LIA.FI_CurrentOverBalls;
                    if (LIA.FI_CurrentOverBalls == LIA.BallsPerOver) {
                        TeamOneOvers = LIA.FI_OversCompleted + ".0";
                    }
                    String TeamTwoOvers = LIA.curOversCompleted + "." + LIA.curOverBalls;
                    if (LIA.curOverBalls == LIA.BallsPerOver) {
                        TeamTwoOvers = LIA.curOversCompleted + ".0";
                    }
                    // Team names come from trAct by BatFirstId and BatSecondId, and the score line
                    // uses the FI_ snapshot for the first side.
                    String message = LIA.MatchState + " : " +
                            trAct.getTeamname(LIA.BatFirstId) + " " + LIA.FI_TeamScore + "/" + LIA.FI_Wickets + " (" + TeamOneOvers + ") vs" +
                            " " + trAct.getTeamname(LIA.BatSecondId) + " " + LIA.curScore + "/" + LIA.curWickets + " (" + TeamTwoOvers + ")\n\n" +
                            "'" + trAct.getTeamname(LIA.BatSecondId) + "' needs " + runsRequired + " runs from " + ballsLeft + " balls";
                    // Sent once per confirmation, so the notification only goes out after "Yes".
                    trAct.sendNotification(trAct.TournamentName, message, getActivity());
                }else{
                    // The tie players and bowler go back to "-" and "not added", so the 2nd
                    // super-over inning starts with none chosen.
                    LIA.tieInng = "2nd";
                    LIA.tieInngState = "running";
                    LIA.tieCurrentBowler="-";
                    LIA.tieStriker = "-";
                    LIA.tieNon_Striker = "-";
                    LIA.tieCanceledBowler = "-";
                    LIA.tieBowlerState = "not added";
                    LIA.tieStrikerState = "not added";
                    LIA.tieNonStrikerState = "not added";
                    //saving 1st inning data
                    LIA.FI_superOverWickets = LIA.superOverWickets;
                    LIA.FI_superOverScore = LIA.superOverScore;
                    LIA.FI_superOverBalls = LIA.superOverBalls;
                    LIA.superOverWickets = 0;
                    LIA.superOverScore = 0;
                    LIA.superOverBalls = 0 ;
                    //removing all elements from current overArray
                    LIA.CurrentOverArray_arrList.clear();
                    //saving undo data in database
                    saveUndoData_inDatabase();
                    //notification messages
                    String Notification_title = LIA.MatchState+" : "+trAct.getTeamname(LIA.tieBatFirstId)+"  vs  "+trAct.getTeamname(LIA.tieBatSecondId)+"\nMatch Tied";
                    // The super-over target is one more than the first super-over score, e.g. 12
                    // gives 13, and the chase is always one over of BallsPerOver balls.
                    String Notification_body = "'"+trAct.getTeamname(LIA.tieBatSecondId)+"' needs "+(LIA.FI_superOverScore+1)+" runs from "+LIA.BallsPerOver+
                            " balls to win super over";
                    trAct.sendNotification(trAct.TournamentName,Notification_title+"\n\n"+Notification_body,getActivity());
                }
                // Runs for both branches, after the fields have been updated.
                displayOnPage();
            }
        });

        AlertDialog alert11 = alert.create();
        alert11.show();
    }


    public void declareInng() {
        // A started super over sets TieState to "Super Over started", which contains this text.
        // From then on, ending an inning marks tieInngState and leaves InngState alone.
        if (!LIA.TieState.contains("Super Over")){
            // Both the score and the completed overs must be above zero. A team on zero runs, or
            // one that has not finished a full over, is sent to the refusal dialog.
            if (LIA.curScore>0 && LIA.curOversCompleted>0){ //Check Overs played atleast 1 over
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The state is set before checkShowSaveData runs, so that call sees the
                        // inning as completed. An over that is already complete is not counted
                        // again.
                        LIA.InngState = "completed";
                        if (LIA.curOverBalls == LIA.BallsPerOver) LIA.curOverBalls = 0;
                        checkShowSaveData();

                    }
                });

                AlertDialog d = builder.create();
                d.show();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score " +
                        "(greter than zero) and check overs (min 1 over) must be played.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog d = builder.create();
                d.show();

            }

        }else {
            // A super-over inning needs only one ball bowled and a score above zero, not a full
            // over.
            if (LIA.superOverScore>0 && LIA.superOverBalls>0){ //Check atleast 1 ball played
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LIA.tieInngState = "completed";
                        checkShowSaveData();

                    }
                });

                AlertDialog d = builder.create();
                d.show();
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score " +
                        "(greter than zero) and check overs (min 1 ball) must be played.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog d = builder.create();
                d.show();
            }
        }

    }

    /**
     * Abandoning needs no score or over check. It always records a No Result with Winner "-" and
     * marks InngState completed, even during a super over.
     */
    public void abandonInng(){
        AlertDialog.Builder builder = new AlertDialog.Builder((getContext()));
        builder.setTitle("Abandone Match");
        builder.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                LIA.WinMargin = "No Result : Match has been abandoned";
                LIA.Winner = "-";
                LIA.InngState = "completed";
                if (LIA.curOverBalls == LIA.BallsPerOver) LIA.curOverBalls = 0;
                checkShowSaveData();

            }
        });

        AlertDialog d = builder.create();
        d.show();
    }


    /**
     * This only attaches the click listener, so btn_tieWinner must already be set when it is
     * called. The dialog and its listeners are built fresh on every click.
     */
    public void getTieWinner_Clicked() {
        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogLayout = LayoutInflater.from(getContext())
                        .inflate(R.layout.dialog_tiewinner, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(dialogLayout);

                Spinner sp_team = (Spinner)dialogLayout.findViewById(R.id.spinner_winnerteam);

                Button btn_save = (Button)dialogLayout.findViewById(R.id.button_save);
                RadioButton radio_tie = (RadioButton)dialogLayout.findViewById(R.id.radio_tie);
                RadioButton radio_winner = (RadioButton)dialogLayout.findViewById(R.id.radio_winner);
                RadioButton radio_superOver = (RadioButton)dialogLayout.findViewById(R.id.radio_superOver);

                // Once a super over has been played, the option to start another one is hidden.
                if (LIA.TieState.contains("Super Over")){
                    radio_superOver.setVisibility(View.GONE);
                }

                // The team spinner starts disabled. Only the "winner" choice enables it, and the
                // other two choices disable it again.
                sp_team.setEnabled(false);

                radio_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(false);
                            btn_save.setText("Save & close Match");
                        }
                    }
                });
                radio_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(true);
                            btn_save.setText("Save & close Match");
                        }
                    }
                });
                radio_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b){sp_team.setEnabled(false);
                            btn_save.setText("Start Super Over");
                        }
                    }
                });

                // Entry 0 is a placeholder, followed by the first and second batting teams. The
                // placeholder text must stay identical to the check in the save handler below, or
                // an unselected spinner would be taken as a team.
                String[] items = new String[]{"Select...", trAct.getTeamname(LIA.BatFirstId), trAct.getTeamname(LIA.BatSecondId)};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter);

                builder.setCancelable(true);
                // The save button sits inside the custom layout, not among the dialog's own
                // buttons. The dialog is created here so the handler can dismiss it, and it stays
                // open on validation errors.
                AlertDialog d = builder.create();
                d.show();

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When nothing is checked, the last branch shows a toast and keeps the
                        // dialog open.
                        if (radio_superOver.isChecked()){
                            LIA.Winner = "-";
                            LIA.WinMargin = "Match Tied";

                            LIA.TieState = "Super Over started";
                            LIA.tieInng = "1st";
                            LIA.tieInngState = "running";
                            // The batting order is reversed for the super over: the team that
                            // batted second bats first.
                            LIA.tieBatFirstId = LIA.BatSecondId;
                            LIA.tieBatSecondId = LIA.BatFirstId;

                            LIA.tieStriker = "-";
                            LIA.tieNon_Striker = "-";
                            LIA.tieCurrentBowler = "-";
                            LIA.tieCanceledBowler = "-";
                            LIA.tieBowlerState = "not added";
                            LIA.tieStrikerState = "not added";
                            LIA.tieNonStrikerState = "not added";
                            LIA.tieWinner = "-";
                            // Both sets of super-over counters start at zero, so the first ball
                            // can pass the one-ball check in declareInng.
                            LIA.superOverWickets = 0;
                            LIA.superOverScore = 0;
                            LIA.superOverBalls = 0;
                            LIA.FI_superOverWickets = 0;
                            LIA.FI_superOverScore = 0;
                            LIA.FI_superOverBalls = 0;

                            // The current over is emptied, but the commentary lists are not
                            // cleared. Each of the eight lists gets exactly one placeholder entry,
                            // so they stay the same length and their entries stay aligned by
                            // index.
                            LIA.CurrentOverArray_arrList.clear();
                            LIA.comBalls_arrList.add("-");
                            LIA.comBowler_arrList.add("-");
                            LIA.comStriker_arrList.add("-");
                            LIA.comRuns_arrList.add("-");
                            LIA.comRuns_circle_arrList.add("-");
                            LIA.comBallType_arrList.add("normalStats");
                            LIA.comOutBatsmen_arrList.add("-");
                            LIA.comStatsComm_arrList.add("Super Over is in progress");

                            tv_tossBar.setText("Match Tied.");
                            // The tie is now decided, so the tie-winner button is hidden and the
                            // save button is shown with the scale animation.
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            // Only the super-over path keeps the match open and saves undo data.
                            // The tie and winner paths close the match instead.
                            saveUndoData_inDatabase();
                            d.dismiss();
                        }
                        else if (radio_tie.isChecked()){
                            LIA.Winner = "-";
                            LIA.tieWinner = "-";
                            LIA.WinMargin = "Match Tied";

                            tv_tossBar.setText("Match Tied.");
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            save_close_Match();
                            d.dismiss();
                        }else if (radio_winner.isChecked()){
                            String selectedItem = sp_team.getSelectedItem().toString();
                            if (selectedItem.equals("Select...")){
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                // The chosen display name is mapped back to a team id. Winner
                                // copies tieWinner, while WinMargin still records the match as
                                // tied.
                                LIA.tieWinner = trAct.getTeamId(selectedItem);
                                LIA.Winner = LIA.tieWinner;
                                LIA.WinMargin = "Match Tied";
                                tv_tossBar.setText("Match Tied. Tie Winner : '"+selectedItem+"'");
                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);
                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);
                                save_close_Match();
                                d.dismiss();
                            }
                        }
                        else {
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }


    /**
     * The map is filled in this order: match fields, 1st-innings details, 2nd-innings details, an
     * optional super-over record, then MatchNumber. All values come from static fields of
     * EditTourMatchInningActivity and TournamentActivity, which must already hold the finished
     * match.
     */
    public void save_close_Match() {

        // With no dialog or no attached activity, the method returns without saving anything.
        if (progressDialog == null || getActivity() == null) {
            return;
        }
        // An already visible dialog is dismissed and then shown again, leaving a single visible
        // instance.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
        // Each call pushes a fresh key, so a second tap would create a second completed-match
        // record. The button is disabled before the write to block that.
        btn_saveInng.setEnabled(false);

        // push().getKey() creates a unique child key on the client without writing anything. It is
        // stored in a static field so the delayed Runnable can read it.
        new_matchid = TournamentActivity.trnDatabase.child("CompletedMatches").push().getKey();

        //find match end date & time
        Calendar calendar = Calendar.getInstance();
        // "hh" with "aa" gives 12-hour time plus an AM/PM marker. The month abbreviation and
        // marker follow the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String MatchEndDate = dateFormat.format(calendar.getTime());

        // Push data to firebase database
        Map TrnCompletedMatch_map = new HashMap();

        TrnCompletedMatch_map.put("Toss_WinId", EditTourMatchInningActivity.TossWinTeamId);
        TrnCompletedMatch_map.put("WinnerId", EditTourMatchInningActivity.Winner);
        TrnCompletedMatch_map.put("Win_Margin", EditTourMatchInningActivity.WinMargin);
        TrnCompletedMatch_map.put("MatchStartDate", EditTourMatchInningActivity.MatchStartDate);
        TrnCompletedMatch_map.put("MatchEndDate", MatchEndDate);
        TrnCompletedMatch_map.put("Bat_firstId", EditTourMatchInningActivity.BatFirstId);
        TrnCompletedMatch_map.put("Bat_secondId", EditTourMatchInningActivity.BatSecondId);
        TrnCompletedMatch_map.put("Overs", EditTourMatchInningActivity.TotalOvers);
        TrnCompletedMatch_map.put("BallsPerOver", EditTourMatchInningActivity.BallsPerOver);
        TrnCompletedMatch_map.put("Group", EditTourMatchInningActivity.Group);
        TrnCompletedMatch_map.put("MatchState", EditTourMatchInningActivity.MatchState);
        TrnCompletedMatch_map.put("electedTo", EditTourMatchInningActivity.toss_optTo);
        TrnCompletedMatch_map.put("inning", EditTourMatchInningActivity.currentInning);
        TrnCompletedMatch_map.put("scorer", EditTourMatchInningActivity.scorer);
        TrnCompletedMatch_map.put("youtubeId", "-");
        TrnCompletedMatch_map.put("youtubeHeader", "-");
        TrnCompletedMatch_map.put("season", TournamentActivity.curSeason);

        // Keys that start with "/" are paths. updateChildren writes them as nested children under
        // the new match node, while plain keys become direct children.
        TrnCompletedMatch_map.put("/InningsDetails/1st/Captain", TournamentActivity.getTeamCaptain(EditTourMatchInningActivity.BatFirstId, EditTourMatchInningActivity.curSeason));
        TrnCompletedMatch_map.put("/InningsDetails/1st/Keeper", "-");
        // Squad player IDs are joined with backticks.
        TrnCompletedMatch_map.put("/InningsDetails/1st/Squad", TextUtils.join("`", EditTourMatchInningActivity.arrList_batFirst_squad));
        TrnCompletedMatch_map.put("/InningsDetails/1st/Score", EditTourMatchInningActivity.FI_TeamScore);
        TrnCompletedMatch_map.put("/InningsDetails/1st/Wickets", EditTourMatchInningActivity.FI_Wickets);

        String t_overs;
        // A full current over is written as ".0" instead of showing the ball count. Example: with
        // 6 balls per over, 4 overs plus 6 balls gives "4.0", and 4 overs plus 3 balls gives
        // "4.3".
        if (EditTourMatchInningActivity.FI_CurrentOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            t_overs = (EditTourMatchInningActivity.FI_OversCompleted + ".0");
        } else {
            t_overs = (EditTourMatchInningActivity.FI_OversCompleted + "." + EditTourMatchInningActivity.FI_CurrentOverBalls);
        }

        TrnCompletedMatch_map.put("/InningsDetails/1st/OversCompleted", t_overs);
        // The five extras totals are comma separated in the order bye, leg bye, wide, no ball,
        // penalty. Example: "2,0,5,1,0".
        TrnCompletedMatch_map.put("/InningsDetails/1st/Extras", (EditTourMatchInningActivity.FI_Bye_total + "," + EditTourMatchInningActivity.FI_LegBye_total + "," + EditTourMatchInningActivity.FI_Wide_total + "," + EditTourMatchInningActivity.FI_NoBall_total + "," + EditTourMatchInningActivity.FI_Penalty_total));
        TrnCompletedMatch_map.put("/InningsDetails/1st/LastOverRuns", EditTourMatchInningActivity.FI_thisOverRuns);

        TrnCompletedMatch_map.put("/InningsDetails/2nd/Captain", TournamentActivity.getTeamCaptain(EditTourMatchInningActivity.BatSecondId, EditTourMatchInningActivity.curSeason));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Keeper", "-");
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Squad", TextUtils.join("`", EditTourMatchInningActivity.arrList_batSec_squad));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Score", EditTourMatchInningActivity.curScore);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Wickets", EditTourMatchInningActivity.curWickets);
        String t_overs2;
        // This follows the same overs rule as the 1st innings, using the live 2nd-innings
        // counters.
        if (EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            t_overs2 = (EditTourMatchInningActivity.curOversCompleted + ".0");
        } else {
            t_overs2 = (EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls);
        }
        TrnCompletedMatch_map.put("/InningsDetails/2nd/OversCompleted", t_overs2);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Extras", (EditTourMatchInningActivity.Bye_total + "," + EditTourMatchInningActivity.LegBye_total + "," + EditTourMatchInningActivity.Wide_total + "," + EditTourMatchInningActivity.NoBall_total + "," + EditTourMatchInningActivity.Penalty_total));
        TrnCompletedMatch_map.put("/InningsDetails/2nd/LastOverRuns", EditTourMatchInningActivity.thisOverRuns);

        TrnCompletedMatch_map.put("/InningsDetails/1st/Commentry_data", EditTourMatchInningActivity.FI_Commentry_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/Commentry_stats", EditTourMatchInningActivity.FI_Commentry_stats);

        //2nd innings commentary
        String DATA = "";
        // The 2nd-innings commentary is built here from seven lists separated by backticks. The
        // runs list is joined with "|" rather than ",", so a reader must split that segment on a
        // different delimiter.
        DATA = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList) + "`" + TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);
        String COM_Stats = "";
        COM_Stats = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Commentry_data", DATA);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/Commentry_stats", COM_Stats);

        //*********batting, partnership & bowling arr combined into big string with backtick ` as delimitter between arr list. same arr list will have comma as delimitter

        //battingArr_data
        ArrayList<String> FI_Bat_PlayerId_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_BallsFaced_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_StrikeRate_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Fours_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Sixes_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byFielder_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byFielder2_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_Out_byBowler_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_WicketNo_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_FallAtScore_arrList = new ArrayList<>();
        ArrayList<String> FI_Bat_FallAtOver_arrList = new ArrayList<>();
        // Blank IDs and repeated IDs are skipped, so only the first entry for each batsman is
        // kept. Every parallel list is read at index i, so each must be at least as long as
        // FI_BattingPID_arrList, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < EditTourMatchInningActivity.FI_BattingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_BattingPID_arrList.get(i).equals("") && FI_Bat_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_BattingPID_arrList.get(i)) == -1) {
                FI_Bat_PlayerId_arrList.add(EditTourMatchInningActivity.FI_BattingPID_arrList.get(i));
                FI_Bat_Runs_arrList.add(EditTourMatchInningActivity.FI_BatsmenRuns_arrList.get(i));
                FI_Bat_BallsFaced_arrList.add(EditTourMatchInningActivity.FI_BatsmenBallsF_arrList.get(i));
                FI_Bat_StrikeRate_arrList.add(EditTourMatchInningActivity.FI_BatsmenSR_arrList.get(i));
                FI_Bat_Fours_arrList.add(EditTourMatchInningActivity.FI_Batsmen4s_arrList.get(i));
                FI_Bat_Sixes_arrList.add(EditTourMatchInningActivity.FI_Batsmen6s_arrList.get(i));
                FI_Bat_OutDetails_arrList.add(EditTourMatchInningActivity.FI_BatsmenOutDetails_arrList.get(i));
                FI_Bat_Out_byFielder_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                FI_Bat_Out_byFielder2_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                FI_Bat_Out_byBowler_arrList.add(EditTourMatchInningActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                FI_Bat_WicketNo_arrList.add(EditTourMatchInningActivity.FI_WicketNo_arrList.get(i));
                FI_Bat_FallAtScore_arrList.add(EditTourMatchInningActivity.FI_FallAtScore_arrList.get(i));
                FI_Bat_FallAtOver_arrList.add(EditTourMatchInningActivity.FI_FallAtOver_arrList.get(i));
            }
        }
        String battingArr_data;
        // The thirteen batting lists are joined with commas inside a list and backticks between
        // lists. A reader must split on backticks first, then on commas, in this exact order. An
        // empty innings still yields twelve backticks with empty segments between them.
        battingArr_data = TextUtils.join(",", FI_Bat_PlayerId_arrList) + "`" + TextUtils.join(",", FI_Bat_Runs_arrList) + "`" + TextUtils.join(",", FI_Bat_BallsFaced_arrList) + "`" + TextUtils.join(",", FI_Bat_StrikeRate_arrList) + "`" + TextUtils.join(",", FI_Bat_Fours_arrList) + "`" + TextUtils.join(",", FI_Bat_Sixes_arrList) + "`" + TextUtils.join(",", FI_Bat_OutDetails_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byFielder_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byFielder2_arrList) + "`" + TextUtils.join(",", FI_Bat_Out_byBowler_arrList) + "`" + TextUtils.join(",", FI_Bat_WicketNo_arrList) + "`" + TextUtils.join(",", FI_Bat_FallAtScore_arrList) + "`" + TextUtils.join(",", FI_Bat_FallAtOver_arrList);

        //pshipArr_data
        ArrayList<String> FI_Psh_Partners1_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_Partners2_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_TeamRuns_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_TeamBallsFaced_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P2Runs_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1Balls_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P2Balls_arrList = new ArrayList<>();
        ArrayList<String> FI_Psh_P1P2IDArr = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FI_PshipPartners1_arrList.size(); i++) {
            // A partnership's identity is partner1 + "_" + partner2, so the same two players in
            // swapped order count as a different partnership. Rows whose first partner is blank
            // are dropped.
            String t_pshipID = EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i) + "_" + EditTourMatchInningActivity.FI_PshipPartners2_arrList.get(i);
            if (!EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i).equals("") && FI_Psh_P1P2IDArr.indexOf(t_pshipID) == -1) {
                FI_Psh_Partners1_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_arrList.get(i));
                FI_Psh_Partners2_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_arrList.get(i));
                FI_Psh_TeamRuns_arrList.add(EditTourMatchInningActivity.FI_PartnershipRuns_arrList.get(i));
                FI_Psh_TeamBallsFaced_arrList.add(EditTourMatchInningActivity.FI_PartnershipBalls_arrList.get(i));
                FI_Psh_OutDetails_arrList.add(EditTourMatchInningActivity.FI_PartnershipOutDetails_arrList.get(i));
                FI_Psh_P1Runs_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_runs_arrList.get(i));
                FI_Psh_P2Runs_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_runs_arrList.get(i));
                FI_Psh_P1Balls_arrList.add(EditTourMatchInningActivity.FI_PshipPartners1_balls_arrList.get(i));
                FI_Psh_P2Balls_arrList.add(EditTourMatchInningActivity.FI_PshipPartners2_balls_arrList.get(i));
                FI_Psh_P1P2IDArr.add(t_pshipID);
            }
        }
        String pshipArr_data;
        // The nine partnership lists follow the same backtick-then-comma layout.
        pshipArr_data = TextUtils.join(",", FI_Psh_Partners1_arrList) + "`" + TextUtils.join(",", FI_Psh_Partners2_arrList) + "`" + TextUtils.join(",", FI_Psh_TeamRuns_arrList) + "`" + TextUtils.join(",", FI_Psh_TeamBallsFaced_arrList) + "`" + TextUtils.join(",", FI_Psh_OutDetails_arrList) + "`" + TextUtils.join(",", FI_Psh_P1Runs_arrList) + "`" + TextUtils.join(",", FI_Psh_P2Runs_arrList) + "`" + TextUtils.join(",", FI_Psh_P1Balls_arrList) + "`" + TextUtils.join(",", FI_Psh_P2Balls_arrList);

        //bowlingArr_data
        ArrayList<String> FI_Bowl_PlayerId_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Overs_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Maiden_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_RunsGiven_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Wickets_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Economy_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_DotBalls_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Fours_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_Sixes_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_ExtrasWide_arrList = new ArrayList<>();
        ArrayList<String> FI_Bowl_ExtrasNoBalls_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FI_BowlingPID_arrList.size(); i++) {
            // Bowlers get the same treatment: blank and repeated IDs are skipped, and the first
            // row for each bowler wins.
            if (!EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i).equals("") && FI_Bowl_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i)) == -1) {
                FI_Bowl_PlayerId_arrList.add(EditTourMatchInningActivity.FI_BowlingPID_arrList.get(i));
                FI_Bowl_Overs_arrList.add(EditTourMatchInningActivity.FI_BowlerOvers_arrList.get(i));
                FI_Bowl_Maiden_arrList.add(EditTourMatchInningActivity.FI_BowlerMaiden_arrList.get(i));
                FI_Bowl_RunsGiven_arrList.add(EditTourMatchInningActivity.FI_BowlerRuns_arrList.get(i));
                FI_Bowl_Wickets_arrList.add(EditTourMatchInningActivity.FI_BowlerWickets_arrList.get(i));
                FI_Bowl_Economy_arrList.add(EditTourMatchInningActivity.FI_BowlerEconomy_arrList.get(i));
                FI_Bowl_DotBalls_arrList.add(EditTourMatchInningActivity.FI_BowlerDot_arrList.get(i));
                FI_Bowl_Fours_arrList.add(EditTourMatchInningActivity.FI_Bowler4s_arrList.get(i));
                FI_Bowl_Sixes_arrList.add(EditTourMatchInningActivity.FI_Bowler6s_arrList.get(i));
                FI_Bowl_ExtrasWide_arrList.add(EditTourMatchInningActivity.FI_BowlerExtrasWide_arrList.get(i));
                FI_Bowl_ExtrasNoBalls_arrList.add(EditTourMatchInningActivity.FI_BowlerExtrasNoBall_arrList.get(i));
            }
        }
        String bowlingArr_data;
        // The eleven bowling lists follow the same backtick-then-comma layout as the batting
        // string.
        bowlingArr_data = TextUtils.join(",", FI_Bowl_PlayerId_arrList) + "`" + TextUtils.join(",", FI_Bowl_Overs_arrList) + "`" + TextUtils.join(",", FI_Bowl_Maiden_arrList) + "`" + TextUtils.join(",", FI_Bowl_RunsGiven_arrList) + "`" + TextUtils.join(",", FI_Bowl_Wickets_arrList) + "`" + TextUtils.join(",", FI_Bowl_Economy_arrList) + "`" + TextUtils.join(",", FI_Bowl_DotBalls_arrList) + "`" + TextUtils.join(",", FI_Bowl_Fours_arrList) + "`" + TextUtils.join(",", FI_Bowl_Sixes_arrList) + "`" + TextUtils.join(",", FI_Bowl_ExtrasWide_arrList) + "`" + TextUtils.join(",", FI_Bowl_ExtrasNoBalls_arrList);

        //fastest30s50s100sArr_data
        ArrayList<String> FI_Fastest_PlayerId_arrList = new ArrayList<>();
        // Only unique, non-blank player IDs are kept, with the order of first appearance
        // preserved.
        for (int i = 0; i < EditTourMatchInningActivity.FI_FastestArray_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_FastestArray_arrList.get(i).equals("") && FI_Fastest_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_FastestArray_arrList.get(i)) == -1) {
                FI_Fastest_PlayerId_arrList.add(EditTourMatchInningActivity.FI_FastestArray_arrList.get(i));
            }
        }
        String fastest30s50s100sArr_data;
        fastest30s50s100sArr_data = TextUtils.join(",", FI_Fastest_PlayerId_arrList);

        //hattrickArr_data
        ArrayList<String> FI_Hattrick_PlayerId_arrList = new ArrayList<>();
        // Hat-trick IDs are deduplicated the same way as the fastest-scores list.
        for (int i = 0; i < EditTourMatchInningActivity.FI_Hattrick_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FI_Hattrick_arrList.get(i).equals("") && FI_Hattrick_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FI_Hattrick_arrList.get(i)) == -1) {
                FI_Hattrick_PlayerId_arrList.add(EditTourMatchInningActivity.FI_Hattrick_arrList.get(i));
            }
        }
        String hattrickArr_data;
        hattrickArr_data = TextUtils.join(",", FI_Hattrick_PlayerId_arrList);

        // The 1st-innings strings go into the map here, before the same variables are reused for
        // the 2nd innings, so this put must stay ahead of those reassignments.
        TrnCompletedMatch_map.put("/InningsDetails/1st/battingArr_data", battingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/pshipArr_data", pshipArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/bowlingArr_data", bowlingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/fastest30s50s100sArr_data", fastest30s50s100sArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/1st/hattrickArr_data", hattrickArr_data);

        //2nd innings batting, partnership & bowling arrays
        ArrayList<String> PlayerId_arrList = new ArrayList<>();
        ArrayList<String> Runs_arrList = new ArrayList<>();
        ArrayList<String> BallsFaced_arrList = new ArrayList<>();
        ArrayList<String> StrikeRate_arrList = new ArrayList<>();
        ArrayList<String> Fours_arrList = new ArrayList<>();
        ArrayList<String> Sixes_arrList = new ArrayList<>();
        ArrayList<String> OutDetails_arrList = new ArrayList<>();
        ArrayList<String> Out_byFielder_arrList = new ArrayList<>();
        ArrayList<String> Out_byFielder2_arrList = new ArrayList<>();
        ArrayList<String> Out_byBowler_arrList = new ArrayList<>();
        ArrayList<String> WicketNo_arrList = new ArrayList<>();
        ArrayList<String> FallAtScore_arrList = new ArrayList<>();
        ArrayList<String> FallAtOver_arrList = new ArrayList<>();
        // The 2nd innings mirrors the 1st-innings steps but reads the lists without the FI_
        // prefix.
        for (int i = 0; i < EditTourMatchInningActivity.BattingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.BattingPID_arrList.get(i).equals("") && PlayerId_arrList.indexOf(EditTourMatchInningActivity.BattingPID_arrList.get(i)) == -1) {
                PlayerId_arrList.add(EditTourMatchInningActivity.BattingPID_arrList.get(i));
                Runs_arrList.add(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
                BallsFaced_arrList.add(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i));
                StrikeRate_arrList.add(EditTourMatchInningActivity.BatsmenSR_arrList.get(i));
                Fours_arrList.add(EditTourMatchInningActivity.Batsmen4s_arrList.get(i));
                Sixes_arrList.add(EditTourMatchInningActivity.Batsmen6s_arrList.get(i));
                OutDetails_arrList.add(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(i));
                Out_byFielder_arrList.add(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(i));
                Out_byFielder2_arrList.add(EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.get(i));
                Out_byBowler_arrList.add(EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(i));
                WicketNo_arrList.add(EditTourMatchInningActivity.WicketNo_arrList.get(i));
                FallAtScore_arrList.add(EditTourMatchInningActivity.FallAtScore_arrList.get(i));
                FallAtOver_arrList.add(EditTourMatchInningActivity.FallAtOver_arrList.get(i));
            }
        }
        // battingArr_data is overwritten here with 2nd-innings data. The 1st-innings value was
        // already put in the map above.
        battingArr_data = TextUtils.join(",", PlayerId_arrList) + "`" + TextUtils.join(",", Runs_arrList) + "`" + TextUtils.join(",", BallsFaced_arrList) + "`" + TextUtils.join(",", StrikeRate_arrList) + "`" + TextUtils.join(",", Fours_arrList) + "`" + TextUtils.join(",", Sixes_arrList) + "`" + TextUtils.join(",", OutDetails_arrList) + "`" + TextUtils.join(",", Out_byFielder_arrList) + "`" + TextUtils.join(",", Out_byFielder2_arrList) + "`" + TextUtils.join(",", Out_byBowler_arrList) + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList);

        ArrayList<String> Partners1_arrList = new ArrayList<>();
        ArrayList<String> Partners2_arrList = new ArrayList<>();
        ArrayList<String> TeamRuns_arrList = new ArrayList<>();
        ArrayList<String> TeamBallsFaced_arrList = new ArrayList<>();
        ArrayList<String> OutDetails2_arrList = new ArrayList<>();
        ArrayList<String> P1Runs_arrList = new ArrayList<>();
        ArrayList<String> P2Runs_arrList = new ArrayList<>();
        ArrayList<String> P1Balls_arrList = new ArrayList<>();
        ArrayList<String> P2Balls_arrList = new ArrayList<>();
        ArrayList<String> P1P2IDArr = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.PshipPartners1_arrList.size(); i++) {
            String t_pshipID = EditTourMatchInningActivity.PshipPartners1_arrList.get(i) + "_" + EditTourMatchInningActivity.PshipPartners2_arrList.get(i);
            if (!EditTourMatchInningActivity.PshipPartners1_arrList.get(i).equals("") && P1P2IDArr.indexOf(t_pshipID) == -1) {
                Partners1_arrList.add(EditTourMatchInningActivity.PshipPartners1_arrList.get(i));
                Partners2_arrList.add(EditTourMatchInningActivity.PshipPartners2_arrList.get(i));
                TeamRuns_arrList.add(EditTourMatchInningActivity.PartnershipRuns_arrList.get(i));
                TeamBallsFaced_arrList.add(EditTourMatchInningActivity.PartnershipBalls_arrList.get(i));
                OutDetails2_arrList.add(EditTourMatchInningActivity.PartnershipOutDetails_arrList.get(i));
                P1Runs_arrList.add(EditTourMatchInningActivity.PshipPartners1_runs_arrList.get(i));
                P2Runs_arrList.add(EditTourMatchInningActivity.PshipPartners2_runs_arrList.get(i));
                P1Balls_arrList.add(EditTourMatchInningActivity.PshipPartners1_balls_arrList.get(i));
                P2Balls_arrList.add(EditTourMatchInningActivity.PshipPartners2_balls_arrList.get(i));
                P1P2IDArr.add(t_pshipID);
            }
        }
        pshipArr_data = TextUtils.join(",", Partners1_arrList) + "`" + TextUtils.join(",", Partners2_arrList) + "`" + TextUtils.join(",", TeamRuns_arrList) + "`" + TextUtils.join(",", TeamBallsFaced_arrList) + "`" + TextUtils.join(",", OutDetails2_arrList) + "`" + TextUtils.join(",", P1Runs_arrList) + "`" + TextUtils.join(",", P2Runs_arrList) + "`" + TextUtils.join(",", P1Balls_arrList) + "`" + TextUtils.join(",", P2Balls_arrList);

        ArrayList<String> PlayerId2_arrList = new ArrayList<>();
        ArrayList<String> Overs2_arrList = new ArrayList<>();
        ArrayList<String> Maiden2_arrList = new ArrayList<>();
        ArrayList<String> RunsGiven2_arrList = new ArrayList<>();
        ArrayList<String> Wickets2_arrList = new ArrayList<>();
        ArrayList<String> Economy2_arrList = new ArrayList<>();
        ArrayList<String> DotBalls2_arrList = new ArrayList<>();
        ArrayList<String> Fours2_arrList = new ArrayList<>();
        ArrayList<String> Sixes2_arrList = new ArrayList<>();
        ArrayList<String> ExtrasWide2_arrList = new ArrayList<>();
        ArrayList<String> ExtrasNoBalls2_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.BowlingPID_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.BowlingPID_arrList.get(i).equals("") && PlayerId2_arrList.indexOf(EditTourMatchInningActivity.BowlingPID_arrList.get(i)) == -1) {
                PlayerId2_arrList.add(EditTourMatchInningActivity.BowlingPID_arrList.get(i));
                Overs2_arrList.add(EditTourMatchInningActivity.BowlerOvers_arrList.get(i));
                Maiden2_arrList.add(EditTourMatchInningActivity.BowlerMaiden_arrList.get(i));
                RunsGiven2_arrList.add(EditTourMatchInningActivity.BowlerRuns_arrList.get(i));
                Wickets2_arrList.add(EditTourMatchInningActivity.BowlerWickets_arrList.get(i));
                Economy2_arrList.add(EditTourMatchInningActivity.BowlerEconomy_arrList.get(i));
                DotBalls2_arrList.add(EditTourMatchInningActivity.BowlerDot_arrList.get(i));
                Fours2_arrList.add(EditTourMatchInningActivity.Bowler4s_arrList.get(i));
                Sixes2_arrList.add(EditTourMatchInningActivity.Bowler6s_arrList.get(i));
                ExtrasWide2_arrList.add(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(i));
                ExtrasNoBalls2_arrList.add(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(i));
            }
        }
        bowlingArr_data = TextUtils.join(",", PlayerId2_arrList) + "`" + TextUtils.join(",", Overs2_arrList) + "`" + TextUtils.join(",", Maiden2_arrList) + "`" + TextUtils.join(",", RunsGiven2_arrList) + "`" + TextUtils.join(",", Wickets2_arrList) + "`" + TextUtils.join(",", Economy2_arrList) + "`" + TextUtils.join(",", DotBalls2_arrList) + "`" + TextUtils.join(",", Fours2_arrList) + "`" + TextUtils.join(",", Sixes2_arrList) + "`" + TextUtils.join(",", ExtrasWide2_arrList) + "`" + TextUtils.join(",", ExtrasNoBalls2_arrList);

        //fastest30s50s100sArr_data
        ArrayList<String> Fastest_PlayerId_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.FastestArray_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.FastestArray_arrList.get(i).equals("") && Fastest_PlayerId_arrList.indexOf(EditTourMatchInningActivity.FastestArray_arrList.get(i)) == -1) {
                Fastest_PlayerId_arrList.add(EditTourMatchInningActivity.FastestArray_arrList.get(i));
            }
        }
        fastest30s50s100sArr_data = TextUtils.join(",", Fastest_PlayerId_arrList);

        //hattrickArr_data
        ArrayList<String> Hattrick_PlayerId_arrList = new ArrayList<>();
        for (int i = 0; i < EditTourMatchInningActivity.Hattrick_arrList.size(); i++) {
            if (!EditTourMatchInningActivity.Hattrick_arrList.get(i).equals("") && Hattrick_PlayerId_arrList.indexOf(EditTourMatchInningActivity.Hattrick_arrList.get(i)) == -1) {
                Hattrick_PlayerId_arrList.add(EditTourMatchInningActivity.Hattrick_arrList.get(i));
            }
        }
        hattrickArr_data = TextUtils.join(",", Hattrick_PlayerId_arrList);


        // These paths mirror the 1st-innings ones under "2nd".
        TrnCompletedMatch_map.put("/InningsDetails/2nd/battingArr_data", battingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/pshipArr_data", pshipArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/bowlingArr_data", bowlingArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/fastest30s50s100sArr_data", fastest30s50s100sArr_data);
        TrnCompletedMatch_map.put("/InningsDetails/2nd/hattrickArr_data", hattrickArr_data);

        //tie arr, sends only if superover
        if (EditTourMatchInningActivity.TieState.contains("Super Over")) {
            TrnCompletedMatch_map.put("/InningsDetails/2nd/tieArr_data", (EditTourMatchInningActivity.TieState + "`" + EditTourMatchInningActivity.tieBatFirstId + "`" + EditTourMatchInningActivity.tieBatSecondId + "`" + EditTourMatchInningActivity.FI_superOverWickets + "`" + EditTourMatchInningActivity.FI_superOverScore + "`" + EditTourMatchInningActivity.FI_superOverBalls + "`" + EditTourMatchInningActivity.superOverWickets + "`" + EditTourMatchInningActivity.superOverScore + "`" + EditTourMatchInningActivity.superOverBalls + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", EditTourMatchInningActivity.tieBowlingPID_arrList)));
        }



        //now add MatchNumber (id) for this savedmatch in respect to season. find number of completed matches in this season, add 1 and save
        int matchSeasonCount = 0;
        // MatchNumber is the count of completed matches already in the current season plus one.
        // This relies on completed_arr_season being index-aligned with completed_arr_MatchId.
        // Example: three earlier matches in this season give "4".
        for (int i = TournamentActivity.completed_arr_MatchId.size() - 1; i >= 0; i--) {
            if (TournamentActivity.completed_arr_season.get(i).equals(TournamentActivity.curSeason)) {
                matchSeasonCount++;
            }
        }
        // MatchNumber is stored as a string, not a number.
        TrnCompletedMatch_map.put("MatchNumber", ("" + (matchSeasonCount + 1)));

        //save completed match, remove curent live match
        TournamentActivity.trnDatabase.child("CompletedMatches").child(new_matchid).updateChildren(TrnCompletedMatch_map);
        // The live match node is removed straight after the completed-match write is issued.
        // Neither call has a completion listener, so this method does not learn whether either
        // write succeeded.
        EditTourMatchInningActivity.liveMatchDB.removeEventListener(matchListener);
        EditTourMatchInningActivity.liveMatchDB.removeValue();

        // find winning margin
        String toastMessage = "";
        // This is an exact string match. Any other wording falls through to the score comparison
        // below.
        if (EditTourMatchInningActivity.WinMargin.equals("No Result : Match has been abandoned")) {
            toastMessage = EditTourMatchInningActivity.WinMargin;
        } else {
            // Target - 1 is treated as the first innings total. Reaching Target is a win by
            // wickets, equalling Target - 1 is a tie, and anything lower is a win by runs.
            // Example: Squad_limit 11 and curWickets 3 gives 11 - 1 - 3 = 7 wickets.
            if (EditTourMatchInningActivity.curScore >= EditTourMatchInningActivity.Target) {
                int wicketsLeft = TournamentActivity.Squad_limit - 1 - EditTourMatchInningActivity.curWickets;
                if (wicketsLeft == 1) {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + "' won by " + wicketsLeft + " wicket";
                } else {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + "' won by " + wicketsLeft + " wickets";
                }
            } else if (EditTourMatchInningActivity.curScore == (EditTourMatchInningActivity.Target - 1)) {
                // Example: with Target 151, a 2nd-innings score of 150 is a tie.
                toastMessage = "Match Tied";
            } else {
                // Example: Target 151 and curScore 140 gives 151 - 1 - 140 = 10 runs.
                int wonBy = EditTourMatchInningActivity.Target - 1 - EditTourMatchInningActivity.curScore;
                if (wonBy == 1) {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + "' won by " + wonBy + " run";
                } else {
                    toastMessage = "'" + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + "' won by " + wonBy + " runs";
                }
            }
        }

        //add winning & losing team to seasonDetails for final and 3rd & 4th place matches
        String Winner = "", Loser = "";
        // A Final sets the season's winner and loser in the first and second place slots and marks
        // the tournament Completed. The "3rd & 4th place" branch instead fills the third and
        // fourth slots and keeps the existing first and second values. Any other MatchState leaves
        // SeasonDetails untouched.
        if (EditTourMatchInningActivity.MatchState.equals("Final")) {
            // Whenever Winner does not equal BatFirstId, the team batting second is recorded as
            // winner.
            if (EditTourMatchInningActivity.Winner.equals(EditTourMatchInningActivity.BatFirstId)) {
                Winner = EditTourMatchInningActivity.BatFirstId;
                Loser = EditTourMatchInningActivity.BatSecondId;
            } else {
                Winner = EditTourMatchInningActivity.BatSecondId;
                Loser = EditTourMatchInningActivity.BatFirstId;
            }

            //update tournament seasondetails
            TrnCompletedMatch_map.clear(); //clear map
            // TournamentState must be set before seasonDetails is built, because that string
            // embeds it.
            TournamentActivity.TournamentState = "Completed";
            String seasonDetails;
            // There are twelve backtick-separated season fields. Here Winner and Loser take the
            // first and second prize positions.
            seasonDetails = TournamentActivity.No_of_Groups + "`" + TournamentActivity.Squad_limit + "`" + TournamentActivity.TournamentState + "`" + TournamentActivity.TournamentType + "`" + TournamentActivity.start_date + "`" + TournamentActivity.end_date + "`" + Winner + "`" + Loser + "`" + TournamentActivity.third_prize + "`" + TournamentActivity.fourth_prize + "`" + TournamentActivity.Place + "`" + TournamentActivity.Organiser;
            // The map is reused with one key, the season, so updateChildren on SeasonDetails
            // replaces only this season's entry.
            TrnCompletedMatch_map.put(EditTourMatchInningActivity.curSeason, seasonDetails);
            TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(TrnCompletedMatch_map);

        } else if (EditTourMatchInningActivity.MatchState.equals("3rd & 4th place")) {
            if (EditTourMatchInningActivity.Winner.equals(EditTourMatchInningActivity.BatFirstId)) {
                Winner = EditTourMatchInningActivity.BatFirstId;
                Loser = EditTourMatchInningActivity.BatSecondId;
            } else {
                Winner = EditTourMatchInningActivity.BatSecondId;
                Loser = EditTourMatchInningActivity.BatFirstId;
            }

            //update tournament seasondetails
            TrnCompletedMatch_map.clear(); //clear map
            String seasonDetails;
            // Here Winner and Loser take the third and fourth prize positions, while first_prize
            // and second_prize are carried over unchanged.
            seasonDetails = TournamentActivity.No_of_Groups + "`" + TournamentActivity.Squad_limit + "`" + TournamentActivity.TournamentState + "`" + TournamentActivity.TournamentType + "`" + TournamentActivity.start_date + "`" + TournamentActivity.end_date + "`" + TournamentActivity.first_prize + "`" + TournamentActivity.second_prize + "`" + Winner + "`" + Loser + "`" + TournamentActivity.Place + "`" + TournamentActivity.Organiser;
            TrnCompletedMatch_map.put(EditTourMatchInningActivity.curSeason, seasonDetails);
            TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(TrnCompletedMatch_map);
        }

        //convert innings 2 scores to string, add balls to over
        String curOvers_2 = EditTourMatchInningActivity.curOversCompleted + "." + EditTourMatchInningActivity.curOverBalls;
        // This repeats the t_overs2 rule so the notification text matches the saved OversCompleted
        // value.
        if (EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver) {
            curOvers_2 = (EditTourMatchInningActivity.curOversCompleted + ".0");
        }

        //send broadcast notification
        String notifi_message = EditTourMatchInningActivity.MatchState + " : " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId) + " " + EditTourMatchInningActivity.FI_TeamScore + "/" + EditTourMatchInningActivity.FI_Wickets + " (" + t_overs + ") vs " + TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId) + " " + EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + " (" + curOvers_2 + ")\n\n" + toastMessage;
        // The notification reads as "<MatchState> : <team> score/wkts (overs) vs <team> score/wkts
        // (overs)", followed by a blank line and the result text.
        TournamentActivity.sendNotification(TournamentActivity.TournamentName, notifi_message, getActivity());

        //go to the completed match after 2 seconds
        new Handler().postDelayed(new Runnable() {
            // Navigation waits 2000 ms after the writes are issued.
            @Override
            public void run() {
                // new_matchid is read when the Runnable runs, 2000 ms later, not when it is
                // posted. A save started in between would change which match is opened.
                goToCompletedMatches(new_matchid);
            }
        }, 2000); //2 seconds
    }


    public void goToCompletedMatches(String matchid) {

        //CHECK ACTIVITY NOT NULL
        if (progressDialog == null || getActivity() == null) { return; }

        //DISMISS PROGRESS DIALOG
        progressDialog.dismiss();

        //DISPLAY TOAST
        Toast.makeText(getActivity(), "Match Saved Successfully", Toast.LENGTH_SHORT).show();

        //GO TO COMPLETED MATCHES
        Intent intent = new Intent(getActivity(), EditTourCompletedMatchActivity.class);
        intent.putExtra("matchid", matchid);
        intent.putExtra("callingFrom", "ViewCompletedMatchActivity");
        getActivity().startActivity(intent);
        // finish() after startActivity closes this screen, so Back does not return to the match
        // being edited.
        getActivity().finish();
    }


    //TOURNAMENT BATSMEN FUNCTIONS/////////////////////////////////////////////////////////////////////////////////////////////
    public void checkForFastestScore(int batPos, int previousRuns) {
        //30 Runs, 50 Runs & 100 Runs ARRAY FORMAT
        //PID:milestone:balls:4's:6's

        int currentMatchRuns = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(batPos));
        String fastestRecord;


        // The else-if chain records at most one milestone per call, the lowest one crossed. For
        // example, previousRuns 20 with 55 runs now adds only a ":30:" entry, not ":50:". There is
        // no duplicate check, so a repeat call with the same previousRuns adds another entry.
        if(previousRuns < 30 && currentMatchRuns >= 30) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":30:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);

        }else if(previousRuns < 50 && currentMatchRuns >= 50 ) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":50:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);

        }else if(previousRuns < 100 && currentMatchRuns >= 100) {
            fastestRecord = EditTourMatchInningActivity.BattingPID_arrList.get(batPos) + ":100:" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(batPos)+":" + EditTourMatchInningActivity.Batsmen4s_arrList.get(batPos) +":"+  EditTourMatchInningActivity.Batsmen6s_arrList.get(batPos);
            EditTourMatchInningActivity.FastestArray_arrList.add(fastestRecord);
        }
    }


    /**
     * Counts consecutive wickets per bowler. Here batPos indexes the bowler lists. At 3, a record
     * is added to Hattrick_arrList and the run starts over.
     */
    public void checkForHattrick(int batPos, String wicketType, String currentModId) {

        // A ball with no wicket breaks the run. The state goes back to "0" and the ids to "-", the
        // empty marker tested below.
        if(wicketType.equals("no wicket")){
            EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,"0");
            EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,"-");
        }else{
            int currentHattrickState = Integer.parseInt(EditTourMatchInningActivity.BowlerHattrickState_arrList.get(batPos));
            String currentHattrickWkts = EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.get(batPos);

            // Any wicketType other than exactly "no wicket" extends the run. For example, state
            // "1" and ids "a" with currentModId "b" give state "2" and ids "a|b".
            int updatedHattrickState = ++currentHattrickState;
            String updatedHattrickWkts;

            if(currentHattrickWkts.equals("-")){
                updatedHattrickWkts = currentModId;
            }else{
                updatedHattrickWkts = currentHattrickWkts+"|"+currentModId;
            }

            EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,""+updatedHattrickState);
            EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,updatedHattrickWkts);

            //Has Bowler Taken Hattrick ?
            if(updatedHattrickState == 3){
                // The record is the bowler PID, a ':' and the wicket ids separated by '|'. The
                // reset below keeps the next wicket from continuing this run.
                String hattrickArray = EditTourMatchInningActivity.BowlingPID_arrList.get(batPos)+":"+updatedHattrickWkts+"|"+currentModId;
                EditTourMatchInningActivity.Hattrick_arrList.add(hattrickArray);

                //RESET BOWLER HATTRICK DATA
                EditTourMatchInningActivity.BowlerHattrickState_arrList.set(batPos,"0");
                EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.set(batPos,"-");
            }

        }

    }

    /**
     * Raises the batsman's career highest score to this innings' runs, marking a not-out score
     * with '*'.
     */
    public void checkBatsmen_HighestScore(int pos){

        // Get Career Score Details
        String currentTopScore = EditTourMatchInningActivity.BatsmenCareerHS_arrList.get(pos);
        // The first space-separated token must parse as an integer, or parseInt throws. Because
        // the test is >=, an equal score also replaces the stored one, which can add or drop the
        // '*'. For example, stored "50" and 50 not out gives "50*".
        String[] topScoreProps = currentTopScore.split(" ");

        // Get Current Innings Details
        int latest_matchScore = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos));

        //Compare Latest Score with Career Top Score
        if(latest_matchScore >= Integer.parseInt(topScoreProps[0])){
            //Check If Batsmen Is Not Out
            if(EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(pos).equals("Not Out")){
                //Update Career Top Score & add * to  Highest Score
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.set(pos,EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos)+"*");
            }else{
                //Update Career Top Score
                EditTourMatchInningActivity.BatsmenCareerHS_arrList.set(pos,EditTourMatchInningActivity.BatsmenRuns_arrList.get(pos));
            }
        }
    }


    /**
     * More wickets win, and equal wickets go to fewer runs. Against career "3/20": match 3/15
     * gives "3/15", 3/25 copies "3/20", 4/40 gives "4/40", and 2/5 leaves latestBBI_arrList
     * unchanged.
     */
    public void checkBowler_BBI(int pos){

        String latestBBI_details, latest_matchBBI_details;

        // Get Career BBI Details
        latestBBI_details = EditTourMatchInningActivity.BowlerCareerBBI_arrList.get(pos);
        String[] details;
        // BBI is stored as "wickets/runs" and both parts must parse as integers, or parseInt
        // throws. Only latestBBI_arrList is written; the career value stays as loaded.
        details = latestBBI_details.split("/");
        int careerWkts = Integer.parseInt(details[0]);
        int careerRuns = Integer.parseInt(details[1]);

        // Get Current Inning Details
        int latest_matchWkts = Integer.parseInt(EditTourMatchInningActivity.BowlerWickets_arrList.get(pos));
        int latest_matchRuns = Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(pos));

        //Compare Latest Wicket with Career Best
        if(latest_matchWkts >= careerWkts){
            //If Wickets are equal, compare runs
            if(latest_matchWkts == careerWkts){
                //Compare Runs Of Both BBI
                if(latest_matchRuns < careerRuns){
                    //If Latest Runs are less update BBI
                    latest_matchBBI_details = latest_matchWkts+"/"+latest_matchRuns;
                    EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
                }else{
                    //Update with Saved Career Best
                    latest_matchBBI_details = EditTourMatchInningActivity.BowlerCareerBBI_arrList.get(pos);
                    EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
                }
            }else{
                //Latest Wickets are greater: Update the BBI Array
                latest_matchBBI_details = latest_matchWkts+"/"+latest_matchRuns;
                EditTourMatchInningActivity.latestBBI_arrList.set(pos,latest_matchBBI_details);
            }
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////TOURNAMENT BATSMAN FUNCTIONS (END)/////////////////////////////////////////////////////////////////////////////////////////////



    ///////////////// COMMON FUNCTIONS //////////////////////////////////////////////////////////////////////////////////////
    public void changeStrike(){
        // In a super over the tie fields are swapped instead of the main ones. Names and states
        // are swapped together so each batsman keeps its own state.
        if(EditTourMatchInningActivity.TieState.contains("Super Over") ){
            String strike1,non_strike1;
            strike1 = EditTourMatchInningActivity.tieStriker;
            non_strike1 = EditTourMatchInningActivity.tieNon_Striker;
            EditTourMatchInningActivity.tieStriker = non_strike1;
            EditTourMatchInningActivity.tieNon_Striker = strike1;

            //CHANGE STRIKER & NON STRIKERS STATE
            strike1 = EditTourMatchInningActivity.tieStrikerState;
            non_strike1 = EditTourMatchInningActivity.tieNonStrikerState;
            EditTourMatchInningActivity.tieStrikerState = non_strike1;
            EditTourMatchInningActivity.tieNonStrikerState = strike1;

        }else{

            String strike,non_strike;
            strike = EditTourMatchInningActivity.Striker;
            non_strike = EditTourMatchInningActivity.Non_Striker;
            EditTourMatchInningActivity.Striker = non_strike;
            EditTourMatchInningActivity.Non_Striker = strike;

            //CHANGE STRIKER & NON STRIKERS STATE
            strike = EditTourMatchInningActivity.StrikerState;
            non_strike = EditTourMatchInningActivity.NonStrikerState;
            EditTourMatchInningActivity.StrikerState = non_strike;
            EditTourMatchInningActivity.NonStrikerState = strike;
        }

        // Called after both swaps so the display reads the new striker and non-striker.
        displayStrikerDetails();
        displayNonStrikerDetails();
    }


    public void removeBatsmenFromList(int pos){

        //REMOVE ALL DETAILS FROM ARRAYLIST
        EditTourMatchInningActivity.BattingPID_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenBallsF_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenSR_arrList.remove(pos);
        EditTourMatchInningActivity.Batsmen4s_arrList.remove(pos);
        EditTourMatchInningActivity.Batsmen6s_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOutDetails_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerMatches_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenCareerHS_arrList.remove(pos);

        EditTourMatchInningActivity.WicketNo_arrList.remove(pos);
        EditTourMatchInningActivity.FallAtScore_arrList.remove(pos);
        EditTourMatchInningActivity.FallAtOver_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenPshipRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BatsmenPshipBalls_arrList.remove(pos);

    }

    public void removeBowlerFromList(int pos){

        //REMOVE ALL DETAILS FROM ARRAYLIST
        EditTourMatchInningActivity.BowlingPID_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerOvers_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerMaiden_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerRuns_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerWickets_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerDot_arrList.remove(pos);
        EditTourMatchInningActivity.Bowler4s_arrList.remove(pos);
        EditTourMatchInningActivity.Bowler6s_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerEconomy_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerExtrasWide_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerHattrickState_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerMatches_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerWickets_arrList.remove(pos);

        EditTourMatchInningActivity.latestBBI_arrList.remove(pos);
        EditTourMatchInningActivity.BowlerCareerBBI_arrList.remove(pos);

    }



    ////////////////////   SAVE UNDO DATA  //////////////////////////////////////////////////////////////////////////////////////////
    public void saveUndoData_inDatabase(){

        //INCREMENT NO OF UNDOBALLS OF CURRENT INNING
        EditTourMatchInningActivity.UndoBalls += 1;

        //SAVES MATCH STATE IN DATABASE UNDER currentInning NODE

        //SAVE CONSTANT DATA(STRING & INTEGER DATA)
        String undoArray_string;
        // Each snapshot field is read back by position. Scalars are separated by ','. Each list is
        // joined with ',' and lists are separated by '`'. Adding, removing or reordering an entry
        // changes the layout of every stored snapshot, and a value that holds ',' or '`' shifts
        // every later field.
        String undoArray_int;
        // comRuns_arrList is joined with '|' instead of ',', so that segment must be split on '|'.
        // comntryArr_stat joins whole entries with '`'. An empty list joins to an empty segment,
        // so the number of '`' separators stays fixed.
        String undoArray_battingArr,undoArray_bowlingArr, undoArray_commntryArr, commEntryStats;

        //GET STRING DATA
         undoArray_string = EditTourMatchInningActivity.Striker +","+
                         EditTourMatchInningActivity.Non_Striker +","+
                         EditTourMatchInningActivity.LastOverBowler +","+
                         EditTourMatchInningActivity.CurrentBowler +","+
                         EditTourMatchInningActivity.CanceledBowler +","+
                         EditTourMatchInningActivity.BowlerState +","+
                         EditTourMatchInningActivity.StrikerState +","+
                         EditTourMatchInningActivity.NonStrikerState +","+
                         EditTourMatchInningActivity.InngState +","+
                         EditTourMatchInningActivity.LastOutBatsmen +","+
                         EditTourMatchInningActivity.chgBatsmenState +","+
                         EditTourMatchInningActivity.Winner +","+
                         EditTourMatchInningActivity.WinMargin +","+
                         EditTourMatchInningActivity.BatsmenPos1 +","+
                         EditTourMatchInningActivity.BatsmenPos2  ;


        //GET INTEGER DATA
        undoArray_int = EditTourMatchInningActivity.curScore+","+
                        EditTourMatchInningActivity.curWickets+","+
                        EditTourMatchInningActivity.curOversCompleted+","+
                        EditTourMatchInningActivity.curOverRuns+","+
                        EditTourMatchInningActivity.curOverBalls+","+
                        EditTourMatchInningActivity.curPship_runs+","+
                        EditTourMatchInningActivity.curPship_balls+","+
                        EditTourMatchInningActivity.bowlerGivenRuns+","+
                        EditTourMatchInningActivity.thisOverRuns+","+
                        EditTourMatchInningActivity.Bye_total+","+
                        EditTourMatchInningActivity.LegBye_total+","+
                        EditTourMatchInningActivity.Wide_total+","+
                        EditTourMatchInningActivity.NoBall_total+","+
                        EditTourMatchInningActivity.thisOverWkts+","+
                        EditTourMatchInningActivity.Penalty_total;


        //CONVERT ARRAYLISTS TO STRING
        undoArray_battingArr = TextUtils.join(",", EditTourMatchInningActivity.BattingPID_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenBallsF_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenSR_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Batsmen4s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Batsmen6s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOutDetails_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byFielder2_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenOut_byBowler_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerMatches_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenCareerHS_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.WicketNo_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FallAtScore_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FallAtOver_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipBalls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PartnershipOutDetails_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_runs_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_runs_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners1_balls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.PshipPartners2_balls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BatsmenPshipBalls_arrList);


        //CONVERT ARRAYLISTS TO STRING
        undoArray_bowlingArr = TextUtils.join(",", EditTourMatchInningActivity.BowlingPID_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerOvers_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerMaiden_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerWickets_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerEconomy_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerDot_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Bowler4s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Bowler6s_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerMatches_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerWickets_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerCareerBBI_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.latestBBI_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.CurrentOverArray_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.FastestArray_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.Hattrick_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasWide_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerExtrasNoBall_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickState_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.BowlerHattrickWicketIds_arrList);


        //CONVERT ARRAYLISTS TO STRING
        undoArray_commntryArr = TextUtils.join(",", EditTourMatchInningActivity.comBalls_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comBowler_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comStriker_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comRuns_circle_arrList)+"`"+
                                TextUtils.join("|", EditTourMatchInningActivity.comRuns_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comBallType_arrList)+"`"+
                                TextUtils.join(",", EditTourMatchInningActivity.comOutBatsmen_arrList);

        //COMMENTRY STATS
        commEntryStats = TextUtils.join("`", EditTourMatchInningActivity.comStatsComm_arrList);


        //SAVE UNDOARRAY INTO MATCH STATE NODE
        String currentInning_matchState_node =   "/undo_ball_data/" +EditTourMatchInningActivity.currentInning+"/"+EditTourMatchInningActivity.UndoBalls+"/";

        //SAVE ALL THE DATA AT ONCE
        Map<String,Object> saveUndoBallData = new HashMap<>();
        // Snapshots are keyed /undo_ball_data/<currentInning>/<UndoBalls>/. For example, inning 1
        // on the 5th call writes /undo_ball_data/1/5/string_data, and every other key of that ball
        // sits beside it.
        saveUndoBallData.put(currentInning_matchState_node+"string_data", undoArray_string);
        saveUndoBallData.put(currentInning_matchState_node+"int_data", undoArray_int);
        saveUndoBallData.put(currentInning_matchState_node+"battingArr_data",undoArray_battingArr);
        saveUndoBallData.put(currentInning_matchState_node+"bowlingArr_data",undoArray_bowlingArr);
        saveUndoBallData.put(currentInning_matchState_node+"comntryArr_data",undoArray_commntryArr);
        saveUndoBallData.put(currentInning_matchState_node+"comntryArr_stat",commEntryStats);
        // UndoBalls is incremented before the path is built, so the snapshot key and the stored
        // /undoballs count are always the same number. Moving the increment below the path would
        // file ball n under n-1.
        saveUndoBallData.put("/undoballs",EditTourMatchInningActivity.UndoBalls);


        //SAVE TIE VARIABLE
        if(EditTourMatchInningActivity.TieState.contains("Super Over")) {

            // Tie data is written only while TieState contains "Super Over". Otherwise no
            // tieArr_data key exists for that ball. Fields are separated by '`' and lists inside
            // them by ','.
            String tieVariable_Array = EditTourMatchInningActivity.TieState +"`"
                    + EditTourMatchInningActivity.tieInng +"`"
                    + EditTourMatchInningActivity.tieInngState +"`"
                    + EditTourMatchInningActivity.tieBatFirstId +"`"
                    + EditTourMatchInningActivity.tieBatSecondId +"`"
                    + EditTourMatchInningActivity.tieStriker +"`"
                    + EditTourMatchInningActivity.tieNon_Striker +"`"
                    + EditTourMatchInningActivity.tieCurrentBowler +"`"
                    + EditTourMatchInningActivity.tieCanceledBowler +"`"
                    + EditTourMatchInningActivity.tieBowlerState +"`"
                    + EditTourMatchInningActivity.tieStrikerState +"`"
                    + EditTourMatchInningActivity.tieNonStrikerState +"`"
                    + EditTourMatchInningActivity.superOverWickets +"`"
                    + EditTourMatchInningActivity.superOverScore +"`"
                    + EditTourMatchInningActivity.superOverBalls +"`"
                    + EditTourMatchInningActivity.FI_superOverWickets +"`"
                    + EditTourMatchInningActivity.FI_superOverScore +"`"
                    + EditTourMatchInningActivity.FI_superOverBalls +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBattingPID_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBattingIng_arrlist) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenRuns_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenBalls_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBatsmenOutDetails_arrList) +"`"
                    + TextUtils.join(",",EditTourMatchInningActivity.tieBowlingPID_arrList) +"`"
                    + EditTourMatchInningActivity.tieWinner;

            //ADD TO MAP
            saveUndoBallData.put(currentInning_matchState_node+"tieArr_data", tieVariable_Array);
        }

        //SAVE NODE INTO DB
        EditTourMatchInningActivity.liveMatchDB.updateChildren(saveUndoBallData);

        //DISPLAY UI CHANGES
        displayOnPage();

    }

    /**
     * Runs after each recorded ball. It updates the display, writes an over summary when an over
     * ends, and writes a result row when the innings ends. Super over state and regular innings
     * state are kept in separate fields, and TieState decides which branch runs.
     */
    public void checkShowSaveData()
    {
        int i;
        String CurBowler_Inning_Stats="";
        String CRR, Batsman_name1,Batsman_Score1,Batsman_name2,Batsman_Score2,Bowler_name1,Bowler_Stats1,Bowler_name2,Bowler_Stats2;

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // A non-empty current over means this bowler has already bowled in it, so the same
            // bowler stays on until the over ends.
            if(EditTourMatchInningActivity.CurrentOverArray_arrList.size()>0)
            {EditTourMatchInningActivity.tieBowlerState="oldbowler";}


            displayThisOverDetails();

            //OVER COMPLETE
            if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver)//over Completed
            {

                String overDetails;

                if(EditTourMatchInningActivity.tieInng.equals("1st")){
                     overDetails =   EditTourMatchInningActivity.superOverScore +"|"+ EditTourMatchInningActivity.superOverWickets + "|" + EditTourMatchInningActivity.tieBatFirstId;
                }else {
                    // The second-innings row names the team batting second and adds a field built
                    // from the first super over score, so it has one more field than the
                    // first-innings row.
                    overDetails =   EditTourMatchInningActivity.superOverScore +"|"+ EditTourMatchInningActivity.superOverWickets + "|" + EditTourMatchInningActivity.tieBatSecondId +"|"+EditTourMatchInningActivity.FI_superOverScore+"1";
                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                // The ball type tags the row. All other commentary lists get "-" so that every
                // list grows by exactly one and the same index still refers to the same row.
                EditTourMatchInningActivity.comBallType_arrList.add("cSuperOver");
                EditTourMatchInningActivity.comStatsComm_arrList.add(overDetails);
                // Reset so that a bowler must be chosen before the next ball.
                EditTourMatchInningActivity.tieBowlerState="not added";

            }

            //CHECK INNING COMPLETE OR NOT
            if(EditTourMatchInningActivity.tieInng.equals("2nd") && (EditTourMatchInningActivity.superOverScore>EditTourMatchInningActivity.FI_superOverScore))//2nd inng win
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }else if(EditTourMatchInningActivity.superOverWickets==2)//either team all out
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }else if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver)//2nd inng Lose / innings tie
            {
                EditTourMatchInningActivity.tieInngState="completed";

            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();

            //IF INNING COMPLETED
            if(EditTourMatchInningActivity.tieInngState.equals("completed"))
            {
                String matchResultText="";

                // In a super over the tie-aware hide/show routine runs instead of the regular one.
                checkShowHide_IngComplete_winner_tie();


                if(EditTourMatchInningActivity.tieInng.equals("2nd"))
                {
                    // The order matters: a level score is reported as a tie before either team can
                    // be named the winner.
                    if(EditTourMatchInningActivity.superOverScore==EditTourMatchInningActivity.FI_superOverScore)
                    {
                        matchResultText="Super Over also tied now";

                    }else if(EditTourMatchInningActivity.superOverScore>EditTourMatchInningActivity.FI_superOverScore)
                    {
                        matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.tieBatSecondId)+"' won the super over battle";

                    }else
                        matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.tieBatFirstId)+"' won the super over battle";
                }
                else
                    matchResultText="Innings Break";

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("matchover");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comStatsComm_arrList.add("Match State: "+matchResultText);


                Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

            }

        }else
        {
            if(EditTourMatchInningActivity.CurrentOverArray_arrList.size()>0)
            {EditTourMatchInningActivity.BowlerState="oldbowler";}

            displayCurrentPShip();
            displayThisOverDetails();

            //OVER COMPLETE
            if(EditTourMatchInningActivity.curOverBalls==EditTourMatchInningActivity.BallsPerOver)//over Completed
            {

                // Index of the last entry of this over. The list must not be empty here, or
                // get(-1) throws.
                int j=EditTourMatchInningActivity.CurrentOverArray_arrList.size()-1;
                // An over whose last entry contains "P" does not add to curOversCompleted.
                if(!EditTourMatchInningActivity.CurrentOverArray_arrList.get(j).contains("P"))//Full Over
                {
                    EditTourMatchInningActivity.curOversCompleted++;

                }

                // CurrentBowler must be in BowlingPID_arrList. An index of -1 would make the get
                // calls below throw.
                i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                //update bowler stats

                int bowlOvers=(int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(i));
                // Overs are stored as "overs.balls" text. For example, "3.4" gives bowlOvers 3 and
                // bowlOverBalls 4. Rounding is needed because 3.4 - 3 is slightly below 0.4 as a
                // double, and truncating would give 3.
                int bowlOverBalls= (int)Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(i)) - bowlOvers) *10);
                // Economy is runs per BallsPerOver balls. For example, 30 runs off "3.4" with
                // 6-ball overs is 30*6/(18+4) ≈ 8.18. The float cast comes before the division, so
                // the result is not truncated.
                float economy=(float)Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(i))*EditTourMatchInningActivity.BallsPerOver/((EditTourMatchInningActivity.BallsPerOver*bowlOvers)+bowlOverBalls);
                // Computed before the overs text is normalised below. Both forms count the same
                // balls, for example "2.6" and "3.0" are both 18.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(i,df.format(economy) +"");


                // Carries completed balls into the overs count. With 6-ball overs, "2.6" becomes
                // "3.0", and "2.7" becomes "3.1".
                if(bowlOverBalls>=EditTourMatchInningActivity.BallsPerOver)
                {
                    int extraBowlBalls=bowlOverBalls%EditTourMatchInningActivity.BallsPerOver;//to handle if extra balls thrown than the set BallsPerOver
                    EditTourMatchInningActivity.BowlerOvers_arrList.set(i,(bowlOvers+1)+"."+extraBowlBalls);

                }


                // An over with no runs charged to the bowler adds one maiden.
                if(EditTourMatchInningActivity.bowlerGivenRuns==0)
                {
                    int temp=Integer.parseInt(EditTourMatchInningActivity.BowlerMaiden_arrList.get(i))+1;
                    EditTourMatchInningActivity.BowlerMaiden_arrList.set(i,temp+"");
                }

                //NOW SHOW MATCH COMMENTARY
                CRR=EditTourMatchInningActivity.get_curIng_CRR();

                // "-" marks an empty crease or no bowler. Those slots are written as "-" instead
                // of being looked up.
                if(!EditTourMatchInningActivity.Striker.equals("-")){
                    Batsman_name1=EditTourMatchInningActivity.Striker;
                    i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
                    Batsman_Score1=EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+"b)";
                }else {
                    Batsman_name1="-";
                    Batsman_Score1="-";
                }

                if(!EditTourMatchInningActivity.Non_Striker.equals("-")) {
                    Batsman_name2=EditTourMatchInningActivity.Non_Striker;
                    i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
                    Batsman_Score2=EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)+" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+"b)";
                }else {
                    Batsman_name2="-";
                    Batsman_Score2="-";
                }

                if(!EditTourMatchInningActivity.CurrentBowler.equals("-")) {
                    Bowler_name1=EditTourMatchInningActivity.CurrentBowler;
                    i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
                    Bowler_Stats1=EditTourMatchInningActivity.BowlerOvers_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerMaiden_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerRuns_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerWickets_arrList.get(i);
                }else {
                    Bowler_name1="-";
                    Bowler_Stats1="-";
                }

                if(!EditTourMatchInningActivity.LastOverBowler.equals("-")) {
                    Bowler_name2=EditTourMatchInningActivity.LastOverBowler;
                    i=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.LastOverBowler);
                    Bowler_Stats2=EditTourMatchInningActivity.BowlerOvers_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerMaiden_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerRuns_arrList.get(i)+"-"+EditTourMatchInningActivity.BowlerWickets_arrList.get(i);
                }else {
                    Bowler_name2="-";
                    Bowler_Stats2="-";
                }

                if(EditTourMatchInningActivity.currentInning.equals("1st"))
                {
                    // First-innings row: overs|over runs|over wickets|team|score/wickets|CRR|then
                    // the two batsmen and two bowlers as name|figures pairs.
                    CurBowler_Inning_Stats=EditTourMatchInningActivity.curOversCompleted +"|"+ EditTourMatchInningActivity.thisOverRuns+"|"+ EditTourMatchInningActivity.thisOverWkts + "|"+ EditTourMatchInningActivity.BatFirstId+"|" +EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + "|" + CRR+"|"+Batsman_name1+"|"+Batsman_Score1+"|"+Batsman_name2+"|"+Batsman_Score2+"|"+Bowler_name1+"|"+Bowler_Stats1+"|"+Bowler_name2+"|"+Bowler_Stats2;

                }else {
                    // Target is the score needed to win. For example, target 151 at 140 leaves 11.
                    int RunsLeft=EditTourMatchInningActivity.Target-EditTourMatchInningActivity.curScore;
                    // Only completed overs are counted, which matches the ball count at the end of
                    // an over. For example, 20 overs of 6 at 15 overs done leaves 120 - 90 = 30.
                    int BallsLeft=(EditTourMatchInningActivity.TotalOvers*EditTourMatchInningActivity.BallsPerOver) - ((EditTourMatchInningActivity.curOversCompleted*EditTourMatchInningActivity.BallsPerOver)+0);
                    String rrr = EditTourMatchInningActivity.get_curIng_RequiredRR();

                    //overs|over runs|over wickets|team|score|CRR|RRR|runs left|balls left|batsmen and bowlers
                    CurBowler_Inning_Stats= EditTourMatchInningActivity.curOversCompleted +"|"+ EditTourMatchInningActivity.thisOverRuns+"|"+ EditTourMatchInningActivity.thisOverWkts + "|"+ EditTourMatchInningActivity.BatSecondId+"|" + EditTourMatchInningActivity.curScore + "/" + EditTourMatchInningActivity.curWickets + "|" + CRR+"|"+rrr+"|"+RunsLeft+"|"+BallsLeft+"|"+Batsman_name1+"|"+Batsman_Score1+"|"+Batsman_name2+"|"+Batsman_Score2+"|"+Bowler_name1+"|"+Bowler_Stats1+"|"+Bowler_name2+"|"+Bowler_Stats2;

                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("cOver");
                EditTourMatchInningActivity.comStatsComm_arrList.add(CurBowler_Inning_Stats);

                //REMEMBER LAST OVER BOWLER, AND CHANGE STRIKE
                EditTourMatchInningActivity.LastOverBowler=EditTourMatchInningActivity.CurrentBowler;
                // The innings ends when completed overs reach the limit. Because overs ending in a
                // "P" entry are not counted, they never trigger this.
                if(EditTourMatchInningActivity.curOversCompleted==EditTourMatchInningActivity.TotalOvers)//inning Completed
                {
                    EditTourMatchInningActivity.InngState="completed";
                }
                EditTourMatchInningActivity.BowlerState="not added";
                // Batsmen swap ends at every completed over.
                changeStrike();
            }


            //CHECK INNING COMPLETE OR NOT
            if(EditTourMatchInningActivity.currentInning.equals("2nd") && (EditTourMatchInningActivity.curScore>=EditTourMatchInningActivity.Target))//2nd inng win
            {
                EditTourMatchInningActivity.InngState="completed";

            }else if(EditTourMatchInningActivity.curWickets==(TournamentActivity.Squad_limit-1))//all out
            {
                EditTourMatchInningActivity.InngState="completed";
            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            //IF INNING COMPLETED
            if(EditTourMatchInningActivity.InngState.equals("completed"))
            {

                //FOR ADDING CURRENT PARTNERSHIP
                if(!EditTourMatchInningActivity.Striker.equals("-") && !EditTourMatchInningActivity.Non_Striker.equals("-")) {

                    EditTourMatchInningActivity.PshipPartners1_arrList.add(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners2_arrList.add(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PartnershipRuns_arrList.add(EditTourMatchInningActivity.curPship_runs + "");
                    EditTourMatchInningActivity.PartnershipBalls_arrList.add(EditTourMatchInningActivity.curPship_balls + "");
                    EditTourMatchInningActivity.PartnershipOutDetails_arrList.add("not out");

                    //NOW ADD EACH PARTNER'S SHARE IN THIS PARTNERSHIP
                    i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos1);
                    EditTourMatchInningActivity.PshipPartners1_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i));
                    EditTourMatchInningActivity.PshipPartners1_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i));
                    // Each partner's share is copied into the partnership lists and then zeroed,
                    // so it cannot be counted twice if it is recorded again.
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, 0 + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, 0 + "");

                    i = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.BatsmenPos2);
                    EditTourMatchInningActivity.PshipPartners2_runs_arrList.add(EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(i));
                    EditTourMatchInningActivity.PshipPartners2_balls_arrList.add(EditTourMatchInningActivity.BatsmenPshipBalls_arrList.get(i));
                    EditTourMatchInningActivity.BatsmenPshipRuns_arrList.set(i, 0 + "");
                    EditTourMatchInningActivity.BatsmenPshipBalls_arrList.set(i, 0 + "");
                }




                String matchResultText="";

                checkShowHide_IngComplete();


                if(EditTourMatchInningActivity.currentInning.equals("2nd"))
                {
                    // Checked first, so an abandoned match overrides any result based on the
                    // score.
                    if(EditTourMatchInningActivity.WinMargin.equals("No Result : Match has been abandoned"))
                    {
                        matchResultText=EditTourMatchInningActivity.WinMargin;

                    }else if(EditTourMatchInningActivity.curScore>=EditTourMatchInningActivity.Target)
                    {
                        // Wickets in hand. For example, a squad of 11 with 4 down gives 10 - 4 =
                        // 6, and exactly 1 uses the singular "wicket".
                        i=(TournamentActivity.Squad_limit-1) - EditTourMatchInningActivity.curWickets;
                        if(i==1)
                        {
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId)+"' won by "+i+" wicket";
                        }else
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatSecondId)+"' won by "+i+" wickets";

                    }else if(EditTourMatchInningActivity.curScore==(EditTourMatchInningActivity.Target-1)) {
                        //Match tie
                        matchResultText="Match Tied";

                    }else {
                        // Run margin measured against the first-innings score. For example, target
                        // 151 and a score of 140 gives 150 - 140 = 10 runs.
                        i=(EditTourMatchInningActivity.Target-1) - EditTourMatchInningActivity.curScore;
                        if(i==1)
                        {
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId)+"' won by "+i+" run";
                        }else
                            matchResultText="'"+ TournamentActivity.getTeamname(EditTourMatchInningActivity.BatFirstId)+"' won by "+i+" runs";
                    }

                }else {
                    matchResultText="Innings Break";
                }

                //Added to commentary list
                EditTourMatchInningActivity.comBalls_arrList.add("-");
                EditTourMatchInningActivity.comBowler_arrList.add("-");
                EditTourMatchInningActivity.comStriker_arrList.add("-");
                EditTourMatchInningActivity.comRuns_arrList.add("-");
                EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                EditTourMatchInningActivity.comBallType_arrList.add("matchover");
                EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                EditTourMatchInningActivity.comStatsComm_arrList.add("Match State: "+matchResultText);



                if(EditTourMatchInningActivity.currentInning.equals("1st"))
                {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

                }else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();

                }


            }

        }



        //SAVE UNDO DATA IN DATABASE
        saveUndoData_inDatabase();


    }

    /**
     * The regular striker is drawn first. In a super over the same views are then overwritten from
     * the tie fields, so the regular values never remain on screen.
     */
    public void displayStrikerDetails() {

        int i;
        if(EditTourMatchInningActivity.Striker.equals("-"))
        {
            layoutBatsmen1.setVisibility(View.GONE);

            // The add-batsman button, with its scale animation, appears only while the innings can
            // still take a batsman.
            if(EditTourMatchInningActivity.InngState.equals("completed")){
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }else {
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }

        }else {
            tv_Striker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker),15));
            i=EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
            tv_stk_runs.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i));
            tv_stk_balls.setText(" ("+EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i)+")");
            tv_stk_4s.setText(" "+EditTourMatchInningActivity.Batsmen4s_arrList.get(i)+" ");
            tv_stk_6s.setText(" "+EditTourMatchInningActivity.Batsmen6s_arrList.get(i)+" ");
            // A striker with no balls faced shows 0.00, which avoids dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i))==0)
            {tv_stk_SR.setText(" 0.00 ");}
            else
            {float SRF=  (float)(Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(i)) *100)/Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(i));
                // The stored strike rate is refreshed here, only when balls faced is above zero.
                // For example, 45 runs off 30 balls gives 150.
                EditTourMatchInningActivity.BatsmenSR_arrList.set(i,df.format(SRF) +"");
                tv_stk_SR.setText(" "+df.format(SRF) +" ");}

            //NOW SET STRIKER IMAGE, OFFLINE CACHE FIRST
            final String imagepath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Striker);
            // The image is tried from the offline cache first. On failure it is loaded again with
            // network allowed, showing the default image meanwhile.
            Picasso.get().load(imagepath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(strikerImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                        }
                    });

            btn_addBatsmen1.setVisibility(View.GONE);
            btn_addBatsmen1.setAnimation(null);
            layoutBatsmen1.setVisibility(View.VISIBLE);
            LL_stk_46SR.setVisibility(View.VISIBLE);

        }




        if(EditTourMatchInningActivity.TieState.contains("Super Over")){


            if(EditTourMatchInningActivity.tieStriker.equals("-"))
            {

                layoutBatsmen1.setVisibility(View.GONE);

                if(EditTourMatchInningActivity.tieInngState.equals("completed"))
                {
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }else {
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }

            }else {
                tv_Striker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieStriker),15));
                i=EditTourMatchInningActivity.tieBattingPID_arrList.indexOf(EditTourMatchInningActivity.tieStriker);
                tv_stk_runs.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(i));
                tv_stk_balls.setText(" ("+EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(i)+")");

                //NOW SET STRIKER IMAGE, OFFLINE CACHE FIRST
                final String imagepath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieStriker);
                Picasso.get().load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                            }
                        });

                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
                // The tie lists shown here supply only runs and balls, so the 4s/6s/SR row is
                // hidden in a super over.
                LL_stk_46SR.setVisibility(View.GONE);

            }


        }


    }

    //------------------------------------------------------------------------------------------------
    public void displayNonStrikerDetails()
    {
        if(EditTourMatchInningActivity.Non_Striker.equals("-"))
        {
            layoutBatsmen2.setVisibility(View.GONE);
            // A completed innings offers no add-batsman button, and its pulsing animation is
            // cleared with it.
            if(EditTourMatchInningActivity.InngState.equals("completed")){ btn_addBatsmen2.setVisibility(View.GONE); btn_addBatsmen2.setAnimation(null); }
            else{ btn_addBatsmen2.setVisibility(View.VISIBLE); btn_addBatsmen2.setAnimation(animScale); }
        }
        else
        {
            int b_index = 0;
            tv_nonStriker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker), 15));
            // All batting lists are parallel and indexed by the player's position in
            // BattingPID_arrList. If the id is missing, indexOf returns -1 and the get calls below
            // throw.
            b_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
            tv_nonstk_runs.setText(EditTourMatchInningActivity.BatsmenRuns_arrList.get(b_index));
            tv_nonstk_balls.setText( " (" + EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index) + ")");
            tv_nonstk_4s.setText(" " + EditTourMatchInningActivity.Batsmen4s_arrList.get(b_index) + " ");
            tv_nonstk_6s.setText(" " + EditTourMatchInningActivity.Batsmen6s_arrList.get(b_index) + " ");
            // A batsman with no balls faced shows 0.00 instead of dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index)) == 0) tv_nonstk_SR.setText(" 0.00 ");
            else
            {
                // Strike rate is runs per hundred balls. For example, 25 runs off 20 balls gives
                // 125.00.
                float strikeRate = (float) (Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(b_index)) * 100) / Integer.parseInt(EditTourMatchInningActivity.BatsmenBallsF_arrList.get(b_index));
                // The formatted strike rate is also written back into BatsmenSR_arrList, so
                // displaying it updates the stored figures.
                EditTourMatchInningActivity.BatsmenSR_arrList.set(b_index,"" + df.format(strikeRate)); tv_nonstk_SR.setText(" " + df.format(strikeRate) + " ");
            }

            String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.Non_Striker);
            // The image is tried from Picasso's offline cache first. Only on a cache miss is it
            // fetched again with network allowed, showing default_img while it loads.
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback()
            {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
            });

            btn_addBatsmen2.setVisibility(View.GONE);
            btn_addBatsmen2.setAnimation(null);

            layoutBatsmen2.setVisibility(View.VISIBLE);
            LL_nonstk_46SR.setVisibility(View.VISIBLE);
        }

        // This block runs after the main-innings block and overrides the views it set, so the
        // super over display wins. The main block still runs first, so Non_Striker must be "-" or
        // present in BattingPID_arrList even during a super over.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if(EditTourMatchInningActivity.tieNon_Striker.equals("-"))
            {
                layoutBatsmen2.setVisibility(View.GONE);
                if(EditTourMatchInningActivity.tieInngState.equals("completed")){ btn_addBatsmen2.setVisibility(View.GONE); btn_addBatsmen2.setAnimation(null); }
                else{ btn_addBatsmen2.setVisibility(View.VISIBLE); btn_addBatsmen2.setAnimation(animScale); }
            }
            else
            {
                int t_index = 0;
                tv_nonStriker.setText(EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieNon_Striker), 15));
                t_index = EditTourMatchInningActivity.tieBattingPID_arrList.indexOf( EditTourMatchInningActivity.tieNon_Striker );
                tv_nonstk_runs.setText(EditTourMatchInningActivity.tieBatsmenRuns_arrList.get(t_index));
                tv_nonstk_balls.setText( " (" + EditTourMatchInningActivity.tieBatsmenBalls_arrList.get(t_index) + ")");

                String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback()
                {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
                });

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
                // Super over figures only carry runs and balls, so the 4s/6s/SR row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current bowler's figures, or the add-bowler prompt when none is set or the over is
     * finished.
     */
    public void displayBowlerDetails()
    {
        // <><><><><><><> Display Bowler Details <><><><><><><>
        if(EditTourMatchInningActivity.CurrentBowler.equals("-") || EditTourMatchInningActivity.curOverBalls == EditTourMatchInningActivity.BallsPerOver)
        {
            tv_AddBowler.setVisibility(View.VISIBLE);
            tv_AddBowler.setAnimation(animScale);

            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
            btn_bowlerChange.setVisibility(View.GONE);
        }
        else
        {
            tv_bowler.setText(EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler), 15));
            int b_index = EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            String sc = EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerMaiden_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index) + " - " + EditTourMatchInningActivity.BowlerWickets_arrList.get(b_index);
            tv_bowler_score.setText(sc);
            tv_bowler_dots.setText(EditTourMatchInningActivity.BowlerDot_arrList.get(b_index));
            tv_bowler_4s.setText(EditTourMatchInningActivity.Bowler4s_arrList.get(b_index));
            tv_bowler_6s.setText(EditTourMatchInningActivity.Bowler6s_arrList.get(b_index));

            // overs are stored as "overs.balls"
            int b_overs = (int)Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index));
            // Overs are stored as "overs.balls", so the fraction times ten is the balls bowled.
            // Rounding absorbs floating error: "3.4" gives 3 overs, and (3.4 - 3) * 10 = 3.9999…,
            // which rounds to 4 balls.
            int b_balls = (int)Math.round((Double.parseDouble(EditTourMatchInningActivity.BowlerOvers_arrList.get(b_index)) - b_overs) * 10);
            // Returning early on zero runs or zero balls shows "0.00" and keeps the division below
            // from dividing by zero.
            if(Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index)) == 0 || (b_overs==0 && b_balls==0)) tv_bowler_econ.setText("0.00");
            else
            {
                // Economy is runs per over, computed over legal balls. For example, 20 runs in 3.4
                // overs with 6 balls per over gives 20 * 6 / (3 * 6 + 4) = 120 / 22 = 5.45.
                float economy = (float)Integer.parseInt(EditTourMatchInningActivity.BowlerRuns_arrList.get(b_index))*EditTourMatchInningActivity.BallsPerOver/((b_overs*EditTourMatchInningActivity.BallsPerOver)+b_balls);
                // Like the strike rate, the economy is written back into BowlerEconomy_arrList as
                // a side effect of displaying it.
                EditTourMatchInningActivity.BowlerEconomy_arrList.set(b_index,""+df.format(economy)); tv_bowler_econ.setText(""+df.format(economy));
            }

            int ex1 = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(b_index));
            int ex2 = Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(b_index));
            String extras = "0";
            // Extras text: only wides gives "(3wd)", only no-balls gives "(2nb)", and both gives
            // no-balls first, e.g. 2 wides and 1 no-ball gives "(1nb,2wd)".
            if(ex1>0 & ex2==0) extras = "(" + Integer.toString(ex1) + "wd)";
            else if(ex1==0 & ex2>0) extras = "(" + Integer.toString(ex2) + "nb)";
            else if(ex2==0 & ex1==0) extras = "0";
            else extras = "(" + Integer.toString(ex2) + "nb," +  Integer.toString(ex1) + "wd)";
            tv_bowler_extras.setText(extras);

            String imagepath = TournamentActivity.getPlayerImage(EditTourMatchInningActivity.CurrentBowler);
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView, new Callback()
            {
                @Override
                public void onSuccess() { }
                @Override
                public void onError(Exception e) { Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView); }
            });

            tv_AddBowler.setVisibility(View.GONE);
            tv_AddBowler.setAnimation(null);
            tv_bowler.setVisibility(View.VISIBLE);
            layoutBowler.setVisibility(View.VISIBLE);
            btn_bowlerChange.setVisibility(View.VISIBLE);
            // A completed innings cannot change bowler.
            if(EditTourMatchInningActivity.InngState.equals("completed")) btn_bowlerChange.setVisibility(View.GONE);
        }

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if(EditTourMatchInningActivity.tieCurrentBowler.equals("-"))
            {
                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);

                tv_bowler.setVisibility(View.GONE);
                btn_bowlerChange.setVisibility(View.GONE);
            }
            else
            {
                tv_bowler.setText(EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler), 15));
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                if(EditTourMatchInningActivity.tieInngState.equals("completed")) btn_bowlerChange.setVisibility(View.GONE);
            }
            // Bowler figures are never shown during a super over, only the name and change button.
            layoutBowler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the current partnership only when both batting slots are filled.
     */
    public void displayCurrentPShip()
    {
        if( EditTourMatchInningActivity.Striker.equals("-") || EditTourMatchInningActivity.Non_Striker.equals("-") )
        {
            // INVISIBLE rather than GONE keeps the partnership area's space in the layout.
            layoutPship.setVisibility(View.INVISIBLE);
        }
        else
        {
            int s_index =  EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Striker);
            int ns_index = EditTourMatchInningActivity.BattingPID_arrList.indexOf(EditTourMatchInningActivity.Non_Striker);
            String ship = TournamentActivity.getPlayername(EditTourMatchInningActivity.Striker) + " " + EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(s_index) + ", " + TournamentActivity.getPlayername(EditTourMatchInningActivity.Non_Striker) + " " + EditTourMatchInningActivity.BatsmenPshipRuns_arrList.get(ns_index);
            tv_partnership.setText(EditTourMatchInningActivity.curPship_runs + " (" + EditTourMatchInningActivity.curPship_balls + ")");
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            if( EditTourMatchInningActivity.tieStriker.equals("-") || EditTourMatchInningActivity.tieNon_Striker.equals("-") )
            {
                layoutPship.setVisibility(View.INVISIBLE);
            }
            else
            {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }
            // In a super over the partnership layout stays visible for the strike-change button,
            // but its text and value are hidden.
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the run total and one circle per ball for the current over.
     */
    public void displayThisOverDetails()
    {
        //this over details
        if(getContext() != null)
        {
            if(EditTourMatchInningActivity.TieState.contains("Super Over")) tv_thisOverRuns.setText(EditTourMatchInningActivity.superOverScore + " runs");
            else tv_thisOverRuns.setText(EditTourMatchInningActivity.thisOverRuns + " runs");

            // The table is cleared first so that repeated calls do not stack earlier balls of the
            // over.
            tbl_overball.removeAllViews();

            TableRow tbRow = new TableRow(getContext());
            TableRow.LayoutParams layRow = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            tbRow.setLayoutParams(layRow);

            String s;
            if (EditTourMatchInningActivity.CurrentOverArray_arrList.size() > 0)
            {
                for (int i = 0; i < EditTourMatchInningActivity.CurrentOverArray_arrList.size(); i++)
                {
                    s = EditTourMatchInningActivity.CurrentOverArray_arrList.get(i);
                    // Empty entries in the over list are skipped and draw no circle.
                    if (!s.equals(""))
                    {
                        // Checks run in order, so an entry containing "W" is shown as a wicket
                        // even if it also holds "wd" or "nb".
                        if (s.contains("W"))
                            addToCircleDesign(" " + s + " ", 1);

                        else if (s.contains("wd"))
                            addToCircleDesign(" " + s + " ", 2);

                        else if (s.contains("nb"))
                            addToCircleDesign(" " + s + " ", 2);

                        else if (s.contains("FOUR"))
                            addToCircleDesign(" 4 ", 3);

                        else if (s.contains("SIX"))
                            addToCircleDesign(" 6 ", 4);

                        else
                            addToCircleDesign(" " + s + " ", 0);

                        // tv is the field that addToCircleDesign has just replaced, so each ball's
                        // view must be added right after that call and before the next one.
                        tbRow.addView(tv);
                    }
                }
                // The row is only attached when the over has entries, so a fresh over leaves the
                // table empty.
                tbl_overball.addView(tbRow);
            }
        }
    }

    /**
     * Shows the most recently dismissed batsman with dismissal text and figures, hidden when the
     * id is "-".
     */
    public void displayLastOutBatsmen()
    {
        if(!EditTourMatchInningActivity.LastOutBatsmen.equals("-"))
        {
            int index = EditTourMatchInningActivity.BattingPID_arrList.indexOf( EditTourMatchInningActivity.LastOutBatsmen );
            int runs = Integer.parseInt(EditTourMatchInningActivity.BatsmenRuns_arrList.get(index));
            int balls = Integer.parseInt( EditTourMatchInningActivity.BatsmenBallsF_arrList.get(index) );
            int fours = Integer.parseInt( EditTourMatchInningActivity.Batsmen4s_arrList.get(index) );
            int sixes = Integer.parseInt( EditTourMatchInningActivity.Batsmen6s_arrList.get(index) );
            String name = TournamentActivity.getPlayername(EditTourMatchInningActivity.LastOutBatsmen);
            String outDetails = EditTourMatchInningActivity.BatsmenOutDetails_arrList.get(index);
            String bowlerId =  EditTourMatchInningActivity.BatsmenOut_byBowler_arrList.get(index);
            String bowlerName = "";

            // "not out" shows no dismissal text. Unlisted dismissal kinds are shown as stored.
            if(outDetails.equals("not out")) outDetails = "";
            else if(outDetails.equals("lbw") || outDetails.equals("hit-wicket")) outDetails = outDetails + "  " + ("b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12));
            else if(outDetails.equals("b")) outDetails = "b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );
            else if(outDetails.equals("c & b")) outDetails = "c & b " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );

            else if(outDetails.equals("c") || outDetails.equals("st"))
            {
                bowlerName = "  b  " + EditTourMatchInningActivity.getShortName( TournamentActivity.getPlayername(bowlerId), 12 );
                String f1 = EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index);
                outDetails = outDetails + " " + EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(f1),12);
            }

            else if(outDetails.equals("run out"))
            {
                String main = EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index)), 12);
                String f2 = EditTourMatchInningActivity.BatsmenOut_byFielder_arrList.get(index);
                if(!f2.equals("-")) outDetails = outDetails + "  (" + main + " / " + EditTourMatchInningActivity.getShortName(TournamentActivity.getPlayername(f2),12) + ")";
                else outDetails = outDetails + "  (" + main + ")";
            }

            String sr = "0.00";
            // A dismissed batsman with no balls faced shows SR "0.00".
            if(balls != 0) sr = df.format((float)(runs*100)/balls);

            tv_outBatsmen.setText(name);
            tv_outDetails.setText(outDetails);
            tv_outBowler.setText(bowlerName);
            tv_outScore.setText(runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR : " + sr);

            view_out.setVisibility(View.VISIBLE);
            horizontalOut.setVisibility(View.VISIBLE);
        }
        else
        {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }

        // The last-out strip is always hidden during a super over, whatever the main innings
        // holds.
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }
    }

    //------------------------------------------------------------------------------------------------

    public void addToCircleDesign(String txt, int flag)
    {
        // Each call builds a fresh TextView and only stores it in tv; the caller is responsible
        // for adding it to a row.
        tv = new TextView(getContext());

        TableRow.LayoutParams tvParam = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        tvParam.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(tvParam);

        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        // Two more spaces are added around text the caller has usually already padded.
        tv.setText(" " + txt + " ");

        // Flag styles: 0 is black text on the default circle, 1 is a red circle for a wicket, 2 is
        // a grey circle for a wide or no-ball, 3 is a green circle for a four, and 4 is black text
        // on a yellow circle for a six. Any other flag keeps the default circle with white text.
        switch (flag)
        {
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
            case 1:
                tv.setBackgroundResource(R.drawable.circle_shape_red);
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.circle_shape_grey);
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.circle_shape_green);
                break;
            case 4:
                tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.circle_shape_yellow);
                break;
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<INNINGS COMPLETE STUFF

    public void display_TeamScore() {
        tv_batFirstTeam.setText(TournamentActivity.getTeamname(BatFirstId));
        tv_batSecTeam.setText(TournamentActivity.getTeamname(BatSecondId));
        tv_tossBar.setTextColor(Color.BLACK);

        if(currentInning.equals("1st")) {
            //score and overs
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            // A full over (curOverBalls equal to BallsPerOver) is shown as whole overs, so 3
            // completed with 6 of 6 balls reads "(3.0 ov)" and not "3.6".
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            if (InngState.equals("completed"))
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            else {
                int temp = 0;
                if(curOverBalls==BallsPerOver)
                    temp=0;
                else
                    temp=curOverBalls;
                // This assumes a full over is already counted in curOversCompleted, so it adds no
                // extra balls. For example, 5 overs of 6 balls with 2 completed and 4 balls bowled
                // gives 30 - (12 + 4) = 14 balls left.
                int balls_remaining = TotalOvers * BallsPerOver - (curOversCompleted * BallsPerOver + temp);
                String overs_remaining = (balls_remaining / BallsPerOver) + "." + (balls_remaining % BallsPerOver);
                // get_curIng_CRR must return numeric text here, because Float.parseFloat throws
                // NumberFormatException on anything else.
                float crr = Float.parseFloat(EditTourMatchInningActivity.get_curIng_CRR().replace(',', '.'));
                // overs_remaining is the text "overs.balls" read back as a float, so the ball
                // count becomes a decimal fraction. For example, 14 balls left at 6 per over gives
                // "2.2", which reads as 2.2. With CRR 7.4 rounded to 7 and a score of 40, this
                // gives (int)(2.2 * 7 + 40) = 55.
                int projected_score = (int) (Float.parseFloat(overs_remaining) * Math.round(crr) + curScore);
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + "\nProjected score : " + projected_score);
            }
            tv_SI_scoreWkt.setText("");
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");
            tv_tossBar.setText("'" + TournamentActivity.getTeamname(TossWinTeamId) + "' won the toss and elected to " + toss_optTo);
        }else{ //IF 2ND INNING
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);
            if (curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "  \nRequired RR : " + get_curIng_RequiredRR());

            //first team score
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if (FI_CurrentOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());

            int runs_needed=(Target-curScore);
            int balls_remaining=0;
            if(curOverBalls == BallsPerOver)
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+0);
            else
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+curOverBalls);

            if (InngState.equals("completed")) {
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                // The abandoned text is checked before the scores so it takes priority over any
                // result worked out from runs.
                if(WinMargin.equals("No Result : Match has been abandoned"))
                    tv_tossBar.setText(WinMargin);
                else if(curScore>=Target) {
                    // This counts wickets in hand as squad size minus one minus wickets lost. With
                    // Squad_limit 11 and 3 down, that is 7.
                    int wicket_left=Squad_limit-1-curWickets;
                    if(wicket_left==1)
                        tv_tossBar.setText("'"+TournamentActivity.getTeamname(BatSecondId)+"' won by "+wicket_left+" wicket");
                    else
                        tv_tossBar.setText("'"+TournamentActivity.getTeamname(BatSecondId)+"' won by "+wicket_left+" wickets");
                }
                else if(curScore==Target-1)
                    tv_tossBar.setText("Match Tied");
                else {
                    // This gives the first team's margin. With Target 150 and curScore 145, the
                    // first team made 149 and won by 4.
                    int run_left = Target - 1 - curScore;
                    if (run_left == 1)
                        tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatFirstId)+"' won by " + run_left + " run");
                    else
                        tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatFirstId)+"' won by " + run_left + " runs");
                }
            } else {
                tv_tossBar.setText("'" + TournamentActivity.getTeamname(BatSecondId) + "' needs " + runs_needed + " runs from " + balls_remaining + " balls");
            }
        }

        //if SUPER OVER
        if(TieState.contains("Super Over")) {
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_FI_CRR.setVisibility(View.GONE);
            tv_SI_CRR.setVisibility(View.GONE);

            // Which row gets the super-over figures depends on whether the super-over batting side
            // is the main innings' first batting side, not on super-over order.
            if(tieInng.equals("1st")) {
                if(tieBatFirstId.equals(BatFirstId)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText("");
                    tv_SI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText("");
                    tv_FI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                tv_tossBar.setText("Match Tied. Super Over : 1st inning");
            }
            else{
                if(tieBatSecondId.equals(BatFirstId)){
                    tv_FI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_SI_scorewkt_tie.setText(FI_superOverScore +"/"+ FI_superOverWickets);
                    tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                }
                else{
                    tv_SI_scorewkt_tie.setText(superOverScore+"/"+superOverWickets);
                    tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                    tv_FI_scorewkt_tie.setText(FI_superOverScore +"/"+ FI_superOverWickets);
                    tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                }
                if(tieInngState.equals("completed")) {
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                    // "-" means no tie winner has been picked yet.
                    if(tieWinner.equals("-")) //tie winner not selected yet
                        tv_tossBar.setText("Match tied. Super Over Tie winner : -");
                    else
                        tv_tossBar.setText("Match Tied. Tie Winner : '"+TournamentActivity.getTeamname(tieWinner)+"'");
                }
                else{
                    // A super over is one over, so balls left is BallsPerOver minus
                    // superOverBalls. With FI_superOverScore 12, superOverScore 8 and 3 of 6 balls
                    // bowled, it needs 5 from 3.
                    tv_tossBar.setText("'"+TournamentActivity.getTeamname(tieBatSecondId)+"' needs " + ((FI_superOverScore+1)-superOverScore) + " runs from " + (BallsPerOver-superOverBalls) + " balls to win super over");
                }
            }
        }
        else{
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }
    }

    /**
     * This is called once the main innings is over. After the 1st innings it offers to start the
     * 2nd; after the 2nd it settles the result.
     */
    public void checkShowHide_IngComplete() {
        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);
        if (currentInning.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
        }
        else {
            // The tie button is hidden before checkWinner runs, so checkWinner can show it again
            // on a tie, and the save button stays only when the result is decided.
            btn_saveInng.setText("Save & close Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }
    }

    /**
     * This sets the shared Winner and WinMargin from the current scores. A super-over result, when
     * present, replaces the Winner chosen from the main innings.
     */
    public void checkWinner(){
        //decide winner
        if (WinMargin.equals("No Result : Match has been abandoned"))
            Winner = "-";
        else if(curScore >= Target) {
            Winner = BatSecondId;
            //single match : WinMargin = "won by 3 wickets (with 12 balls remaining)"
            int balls_remaining=0;
            if(curOverBalls == BallsPerOver)
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+0);
            else
                balls_remaining= TotalOvers*BallsPerOver-(curOversCompleted*BallsPerOver+curOverBalls);
            int wicket_left=Squad_limit-1-curWickets;
            if(wicket_left==1)
                WinMargin="won by "+wicket_left+" wicket (with "+balls_remaining+" balls remaining)";
            else
                WinMargin="won by "+wicket_left+" wickets (with "+balls_remaining+" balls remaining)";

        }
        else if(curScore == Target-1) {
            // On a tie, Winner and WinMargin are left as they are. The tie-winner button replaces
            // save only while the tie is not yet settled and Winner is still "-".
            if(!WinMargin.equals("Match set as Tied") && !WinMargin.equals("Tie Winner Selected") && Winner.equals("-")) {
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            }
        }
        else {
            Winner = BatFirstId;
            //single match : WinMargin = "won by 4 runs"
            int run_left=Target-1-curScore;
            if(run_left==1)
                WinMargin="won by "+run_left+" run";
            else
                WinMargin="won by "+run_left+" runs";
        }
        if(TieState.contains("Super Over")) {//check for tie winner and super over state
            // Equal super-over scores reset tieWinner to "-" and make the user pick a winner with
            // the tie button.
            if (superOverScore == FI_superOverScore) { //SUPER OVER TIE
                tieWinner = "-";
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            } else if (superOverScore >= FI_superOverScore + 1) {
                tieWinner = tieBatSecondId;
                Winner=tieWinner;
            } else {
                tieWinner = tieBatFirstId;
                Winner=tieWinner;
            }
        }
    }

    /**
     * This is the super-over counterpart of checkShowHide_IngComplete, keyed on tieInng instead of
     * currentInning.
     */
    private void checkShowHide_IngComplete_winner_tie() { //super over innings complete
        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);

        if (tieInng.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
        }
        else {
            btn_saveInng.setText("Save Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<INNINGS COMPLETE STUFF END

    public void displayOnPage() {
        // Without a context the fragment is not attached, so nothing is drawn.
        if(getContext()!=null) {
            String logopath=TournamentActivity.getTeamLogo(BatFirstId,curSeason);
            // "default" marks a team with no uploaded logo, which gets the bundled image.
            if(logopath.equals("default"))
                Picasso.get().load(R.mipmap.defaultteam).into(tmlogo1);
            else {
                // The logo is tried from Picasso's cache first. Only if that fails is it loaded
                // again over the network, with the default image as placeholder.
                Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo1, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(tmlogo1);
                    }
                });
            }
            tmlogo1.setVisibility(View.VISIBLE);
            tmlogo2.setVisibility(View.VISIBLE);
            String logopath2=TournamentActivity.getTeamLogo(BatSecondId,curSeason);
            if(logopath2.equals("default"))
                Picasso.get().load(R.mipmap.defaultteam).into(tmlogo2);
            else {
                Picasso.get().load(logopath2).networkPolicy(NetworkPolicy.OFFLINE).into(tmlogo2, new Callback() {
                    @Override
                    public void onSuccess() {
                    }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(logopath2).placeholder(R.mipmap.defaultteam).into(tmlogo2);
                    }
                });
            }
            display_TeamScore();
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            displayCurrentPShip();
            displayThisOverDetails();
            displayLastOutBatsmen();
            //show hide button and save inng
            if (InngState.equals("completed")) {
                checkShowHide_IngComplete();
            } else {
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);

                // The total can be edited only while the 2nd innings is still being scored.
                tv_edit_total.setVisibility(View.GONE);
                if(EditTourMatchInningActivity.currentInning.equals("2nd"))
                    tv_edit_total.setVisibility(View.VISIBLE);
            }

            //if super over
            if (TieState.contains("Super Over")) {
                // In a super over the main-innings buttons are all reset first.
                // checkShowHide_IngComplete_winner_tie then shows again only the buttons the
                // super-over state calls for.
                tv_edit_total.setVisibility(View.GONE);
                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
                //show hide button and save inng
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
                displayBowlerDetails();
                displayCurrentPShip();

                if (tieInngState.equals("completed")) {
                    checkShowHide_IngComplete_winner_tie();
                } else {
                    layoutButtons.setVisibility(View.VISIBLE);
                    layoutSaveInng.setVisibility(View.GONE);
                }
            }
        }
    }

    public void extras_Clicked() {}

    //player selection dialog ItemClickListner
    @Override
    public void onItemClick(Players item, String identifier, String other) {
        // The dialog identifier picks the handler. "other" is passed on only for batsmen, keeper
        // and replacement batsmen, and an unknown identifier does nothing.
        if (identifier.equals("new Bowler"))
            saveSelectedBowler(item.getPlayerId());
        else if (identifier.equals("new Batsmen"))
            saveSelectedBatsmen(item.getPlayerId(), other);
        else if (identifier.equals("CaughtFielder"))
            saveSelectedCaughtFielder(item.getPlayerId());
        else if (identifier.equals("Keeper"))
            saveSelectedKeeper(item.getPlayerId(), other);
        else if (identifier.equals("replaceBowler"))
            saveSelectedReplaceBowler(item.getPlayerId());
        else if (identifier.equals("replaceBatsmen"))
            saveSelectedReplaceBatsmen_new(item.getPlayerId(), other);
    }
}
