package com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng;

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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.robinhood.ticker.TickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Collections;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.robinhood.ticker.TickerUtils;
import android.widget.ImageView;
import android.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.HashMap;
import java.util.Map;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity.*;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBattingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBowlingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerId;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerImage;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerRole;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayername;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.os.Handler;
import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import android.widget.TableRow;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

/**
 * Fragment for editing a limited-innings match. It binds the scoring views, wires the scoring and
 * undo controls, and redraws from the match data. It also receives item clicks from
 * CustomAlertRecyclerAdapter.
 */
@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class LE_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {
    /**
     * These static fields are reassigned on every onCreateView, so they hold the values from the
     * most recent view creation.
     */
    public static LimitedExternalActivity LEx;
    public static GroupActivity grpAct;
    public static DecimalFormat df;
    public static AlertDialog alertSelectPlayer;
    ProgressDialog progressDialog;
    int totalMatches = 0;
    String selected_outId = "-";
    BottomSheetDialog bottomDialog;
    Animation animScale;

    ValueEventListener matchListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LimitedExternalActivity.matchDatabase.removeEventListener(matchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_le__edit_match, container, false);
        setHasOptionsMenu(true);
        LEx = new LimitedExternalActivity();
        grpAct = new GroupActivity();
        // getContext() is used here because onCreateView runs while the fragment is attached, so a
        // context is available for the dialog.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog


        tv_batFirstTeam = (TextView) rootView.findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = (TextView) rootView.findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = (TickerView) rootView.findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = (TickerView) rootView.findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = (TickerView) rootView.findViewById(R.id.tv_FI_overs);
        tv_SI_overs = (TickerView) rootView.findViewById(R.id.tv_SI_overs);

        tv_FI_CRR = (TextView) rootView.findViewById(R.id.textview_FI_crr);
        tv_SI_CRR = (TextView) rootView.findViewById(R.id.textview_SI_crr);
        tv_pshipText = (TextView) rootView.findViewById(R.id.tv_pshipText);
        tv_partnership = (TextView) rootView.findViewById(R.id.textview_partnership);
        tv_tossBar = (TextView) rootView.findViewById(R.id.textview_tossbar);
        tv_Striker = (TextView) rootView.findViewById(R.id.textview_striker);
        tv_nonStriker = (TextView) rootView.findViewById(R.id.textview_nonstriker);
        tv_stk_runs = (TextView) rootView.findViewById(R.id.tv_striker_runs);
        tv_nonstk_runs = (TextView) rootView.findViewById(R.id.tv_nonstk_runs);
        tv_stk_balls = (TextView) rootView.findViewById(R.id.tv_striker_balls);
        tv_nonstk_balls = (TextView) rootView.findViewById(R.id.tv_nonstk_balls);
        tv_stk_4s = (TextView) rootView.findViewById(R.id.textview_4s);
        tv_stk_6s = (TextView) rootView.findViewById(R.id.textview_6s);
        tv_stk_SR = (TextView) rootView.findViewById(R.id.textview_sr);
        tv_nonstk_4s = (TextView) rootView.findViewById(R.id.textview_nonstk_4s);
        tv_nonstk_6s = (TextView) rootView.findViewById(R.id.textview_nonstk_6s);
        tv_nonstk_SR = (TextView) rootView.findViewById(R.id.textview_nonstk_sr);
        tv_bowler = (TextView) rootView.findViewById(R.id.tv_bowler);
        tv_bowler_score = (TextView) rootView.findViewById(R.id.bowler_score);
        tv_bowler_econ = (TextView) rootView.findViewById(R.id.textview_econ);
        tv_bowler_dots = (TextView) rootView.findViewById(R.id.textview_dots);
        tv_bowler_4s = (TextView) rootView.findViewById(R.id.textview_fours);
        tv_bowler_6s = (TextView) rootView.findViewById(R.id.textview_sixes);
        tv_bowler_extras = (TextView) rootView.findViewById(R.id.textview_extras);
        tv_thisOverRuns = (TextView) rootView.findViewById(R.id.thisoverRuns);
        btn_bowlerChange = (ImageButton) rootView.findViewById(R.id.changeBowler_button);
        btn_StrikerChange = (ImageButton) rootView.findViewById(R.id.changeBatsmen1_button);
        btn_nonStkChange = (ImageButton) rootView.findViewById(R.id.changeBatsmen2_button);
        tv_AddBowler = (TextView) rootView.findViewById(R.id.tv_addbowler);
        tv_External_newOver = (TextView) rootView.findViewById(R.id.tv_External_newOver);
        tv_bowler_external = (TextView) rootView.findViewById(R.id.tv_bowler_external);
        tv_bowler_score_external = (TextView) rootView.findViewById(R.id.tv_bowler_score_external);
        // LL_undo and LL_undo1 must be bound before undoClicked() runs further down, because it
        // attaches listeners to these fields and they are null until this point.
        LL_undo = (LinearLayout) rootView.findViewById(R.id.LL_undo);
        LL_undo1 = (LinearLayout) rootView.findViewById(R.id.LL_undo1);
        tv_edit_total = (TextView) rootView.findViewById(R.id.tv_edit_total);
        tv_outBatsmen = (TextView) rootView.findViewById(R.id.tv_outBatsmen);
        tv_outDetails = (TextView) rootView.findViewById(R.id.tv_outDetails);
        tv_outScore = (TextView) rootView.findViewById(R.id.tv_outScore);
        tv_outBowler = (TextView) rootView.findViewById(R.id.tv_outBowler);
        view_out = rootView.findViewById(R.id.view_out);
        horizontalOut = (HorizontalScrollView) rootView.findViewById(R.id.horizontalOut);
        LL_stk_46SR = (LinearLayout) rootView.findViewById(R.id.LL_stk_46SR);
        LL_nonstk_46SR = (LinearLayout) rootView.findViewById(R.id.LL_nonstk_46SR);
        LL_FI_tie = (LinearLayout) rootView.findViewById(R.id.LL_FI_tie);
        LL_SI_tie = (LinearLayout) rootView.findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = (TickerView) rootView.findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = (TickerView) rootView.findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = (TickerView) rootView.findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = (TickerView) rootView.findViewById(R.id.tv_SI_overs_tie);

        btn_zero = (Button) rootView.findViewById(R.id.button_dot);
        btn_one = (Button) rootView.findViewById(R.id.button_one);
        btn_two = (Button) rootView.findViewById(R.id.button_two);
        btn_three = (Button) rootView.findViewById(R.id.button_three);
        btn_four = (Button) rootView.findViewById(R.id.button_four);
        btn_six = (Button) rootView.findViewById(R.id.button_six);
        btn_seven = (Button) rootView.findViewById(R.id.button_seven);
        btn_five = (Button) rootView.findViewById(R.id.button_five);
        btn_wideball = (Button) rootView.findViewById(R.id.button_wide);
        btn_noball = (Button) rootView.findViewById(R.id.button_Noball);
        btn_penalty = (Button) rootView.findViewById(R.id.button_penalty);
        btn_out = (Button) rootView.findViewById(R.id.button_out);
        btn_endInng = (Button) rootView.findViewById(R.id.button_endIng);
        btn_saveInng = (Button) rootView.findViewById(R.id.button_saveInng);
        btn_tieWinner = (Button) rootView.findViewById(R.id.button_tiewinner);
        btn_strikeChange = (ImageButton) rootView.findViewById(R.id.button_strikechange);

        strikerImageView = (CircleImageView) rootView.findViewById(R.id.profile_striker);
        nonStkImageView = (CircleImageView) rootView.findViewById(R.id.profile_nonstk);
        bowlerImageView = (CircleImageView) rootView.findViewById(R.id.profile_bowler);

        /*
            Add inning Layouts
         */
        btn_addBatsmen1 = (LinearLayout) rootView.findViewById(R.id.layout_AddBatsmen1);
        btn_addBatsmen2 = (LinearLayout) rootView.findViewById(R.id.layout_AddBatsmen2);
        /*
            Visibility Layout s
         */
        layoutBatsmen1 = (LinearLayout) rootView.findViewById(R.id.layout_batsmen1);
        layoutBatsmen2 = (LinearLayout) rootView.findViewById(R.id.layout_batsmen2);
        layoutPship = (LinearLayout) rootView.findViewById(R.id.layout_partnership);
        layoutBowler_internal = (LinearLayout) rootView.findViewById(R.id.layoutBowler_internal);
        layoutButtons = (LinearLayout) rootView.findViewById(R.id.layout_buttons);
        layoutSaveInng = (RelativeLayout) rootView.findViewById(R.id.layout_saveInng);
        LL_internalBowlers = (LinearLayout) rootView.findViewById(R.id.LL_internalBowlers);
        LL_externalBowlers = (LinearLayout) rootView.findViewById(R.id.LL_externalBowlers);
        layoutBowler_external = (LinearLayout) rootView.findViewById(R.id.layoutBowler_external);
        LL_BatsmenDetails = (LinearLayout) rootView.findViewById(R.id.LL_BatsmenDetails);

        //table
        tbl_overball = (TableLayout) rootView.findViewById(R.id.tbl_overball);


        setTicketAnimation();

        // The pattern "#.##" alone would drop trailing zeros, but the minimum of two fraction
        // digits forces them back. 7.5 becomes "7.50", 6 becomes "6.00", and 7.456 rounds to
        // "7.46".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        // Both add-batsman layouts open the same dialog. Only the string passed in differs between
        // them.
        btn_addBatsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOurBatsmenList_dialog("add Striker");
            }
        });
        btn_addBatsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOurBatsmenList_dialog("add NonStriker");
            }
        });

        // refresh the screen whenever the match data changes
        matchListener = LimitedExternalActivity.matchDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Runs on every change to matchDatabase, including changes this fragment writes
                // itself, so the page follows the stored data.
                displayOnPage();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        /*
            Button Listeners
         */


        undoClicked();
        addBowler_Clicked();
        external_newOverClicked();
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
        return rootView;
    }

    /**
     * Redraws when the fragment becomes visible again, without waiting for the next database
     * change event.
     */
    @Override
    public void onStart() {
        super.onStart();
        displayOnPage();
    }

    String new_matchid;

    public void undoClicked(){
        LL_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undoBall();
            }
        });
        // Both undo layouts trigger the same single-ball undo.
        LL_undo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undoBall();
            }
        });
    }

    /**
     * Steps back one recorded ball. It does nothing when the counter is already zero, so the
     * counter never goes negative. The counter is lowered and saved before the matching entry is
     * removed. Example: with UndoBalls at 3, "undoballs" is written as 2 and
     * undo_ball_data/<currentInning>/3 is deleted.
     */
    public void undoBall(){
        if(LimitedExternalActivity.UndoBalls>0) {
            LimitedExternalActivity.UndoBalls = (LimitedExternalActivity.UndoBalls-1);
            LimitedExternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedExternalActivity.MatchId).child("undoballs").setValue(LimitedExternalActivity.UndoBalls);
            // The key is UndoBalls+1 because the counter was already lowered above, so it names
            // the newest entry, the one numbered by the old count. Moving this line above the
            // decrement would delete the wrong entry.
            LimitedExternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedExternalActivity.MatchId).child("undo_ball_data").child(LimitedExternalActivity.currentInning).child(""+(LimitedExternalActivity.UndoBalls+1)).removeValue();
            // Called only after the newest entry has been deleted and the counter updated.
            retriveUndoBallData();
            // When no undo entries are left, the current lists are reinitialised and the page is
            // redrawn here directly, in addition to any redraw from the database listener.
            if(LimitedExternalActivity.UndoBalls==0){
                LimitedExternalActivity.initialise_current_arrayList();
                displayOnPage();
            }
        }

    }

    LinearLayout btn_addBatsmen1, btn_addBatsmen2,LL_undo, LL_undo1;
    LinearLayout layoutBatsmen1, layoutBatsmen2, layoutButtons, layoutPship,
            LL_internalBowlers,LL_externalBowlers, layoutBowler_internal,layoutBowler_external,LL_BatsmenDetails;
    RelativeLayout layoutSaveInng;
    LinearLayout LL_stk_46SR, LL_nonstk_46SR,LL_FI_tie,LL_SI_tie;
    TickerView tv_FI_scoreWkt, tv_FI_scorewkt_tie, tv_SI_scoreWkt, tv_SI_scorewkt_tie,tv_FI_overs, tv_SI_overs,tv_FI_overs_tie, tv_SI_overs_tie;
    TextView tv_batFirstTeam, tv_batSecTeam,tv_FI_CRR, tv_SI_CRR, tv_pshipText, tv_partnership, tv_tossBar,tv_thisOverRuns;
    TextView tv_Striker, tv_nonStriker, tv_stk_runs, tv_nonstk_runs, tv_stk_balls, tv_nonstk_balls,
            tv_nonstk_4s,tv_nonstk_6s,tv_nonstk_SR;
    TextView tv_stk_4s, tv_stk_6s, tv_stk_SR;
    TextView tv_bowler, tv_bowler_score, tv_bowler_econ, tv_bowler_dots, tv_bowler_4s, tv_bowler_6s, tv_bowler_extras;
    TextView tv_bowler_external, tv_bowler_score_external,tv_outBatsmen, tv_outDetails, tv_outScore, tv_outBowler;
    TextView tv;
    Button btn_zero, btn_one, btn_two, btn_three, btn_four, btn_six, btn_seven, btn_five, btn_wideball, btn_noball;
    Button btn_penalty, btn_out, btn_endInng, btn_saveInng, btn_tieWinner;
    Button btn_bowled, btn_caught, btn_hitwicket, btn_lbw, btn_otherWkt, btn_retired, btn_runout, btn_stumped;
    ImageButton btn_StrikerChange,btn_nonStkChange, btn_bowlerChange, btn_strikeChange;
    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView;
    TextView tv_External_newOver, tv_AddBowler, tv_edit_total;
    View view_out;
    HorizontalScrollView horizontalOut;
    TableLayout tbl_overball;


    // Reloads the saved undo-ball data for the current live match and restores the match state from it.
    public void retriveUndoBallData() {

        // The key is LiveMatches/MatchId/undo_ball_data/currentInning/UndoBalls, with UndoBalls
        // turned into a string key by + "". The listener fires once and is not kept.
        LEx.mGroupsDatabase.child("LiveMatches").child(LEx.MatchId).child("undo_ball_data").child(LEx.currentInning).child(LEx.UndoBalls + "").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                // With no children at that key nothing is reset or redrawn, so the current state
                // stays as it was.
                if (dataSnapshot.hasChildren()) {

                    // Every list below is filled only by appending with Collections.addAll, so the
                    // lists are expected to start empty here. Otherwise the restored entries would
                    // land after the old ones.
                    LEx.initialise_current_arrayList();

                    // These six children must exist. getValue() on a missing child is null and
                    // toString() then throws, which stops the restore partway.
                    String string_data = dataSnapshot.child("string_data").getValue().toString();
                    String int_data = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String comntryArr_data = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String comntryArr_stat = dataSnapshot.child("comntryArr_stat").getValue().toString();
                    // Tie data is optional. "-" marks its absence and is checked again before the
                    // tie block.
                    String tieArr_data = "-";

                    if(dataSnapshot.child("tieArr_data").exists())
                    {
                        tieArr_data = dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    // Needs at least 13 comma fields in this fixed order. String.split drops
                    // trailing empty fields, so an empty last field leaves fewer entries and
                    // reading index 12 throws.
                    String[] strKey = string_data.split(",");
                    LEx.Striker=strKey[0];
                    LEx.Non_Striker=strKey[1];
                    LEx.LastOverBowler=strKey[2];
                    LEx.CurrentBowler=strKey[3];
                    LEx.CanceledBowler=strKey[4];
                    LEx.BowlerState=strKey[5];
                    LEx.StrikerState=strKey[6];
                    LEx.NonStrikerState=strKey[7];
                    LEx.InngState=strKey[8];

                    LEx.LastOutBatsmen=strKey[9];
                    LEx.chgBatsmenState=strKey[10];
                    LEx.Winner=strKey[11];
                    LEx.WinMargin=strKey[12];


                    // Needs at least 15 comma fields, each a valid integer. Any other text throws
                    // NumberFormatException.
                    String[] intKey = int_data.split(",");
                    LEx.curScore = Integer.parseInt(intKey[0]);
                    LEx.curWickets = Integer.parseInt(intKey[1]);
                    LEx.curOversCompleted = Integer.parseInt(intKey[2]);
                    LEx.curOverRuns = Integer.parseInt(intKey[3]);
                    LEx.curOverBalls = Integer.parseInt(intKey[4]);
                    LEx.curPship_runs = Integer.parseInt(intKey[5]);
                    LEx.curPship_balls = Integer.parseInt(intKey[6]);
                    LEx.bowlerGivenRuns = Integer.parseInt(intKey[7]);
                    LEx.thisOverRuns = Integer.parseInt(intKey[8]);
                    LEx.Bye_total = Integer.parseInt(intKey[9]);
                    LEx.LegBye_total = Integer.parseInt(intKey[10]);
                    LEx.Wide_total = Integer.parseInt(intKey[11]);
                    LEx.NoBall_total = Integer.parseInt(intKey[12]);
                    LEx.thisOverWkts = Integer.parseInt(intKey[13]);

                    LEx.Penalty_total = Integer.parseInt(intKey[14]);

                    // Backtick separates 27 groups and each group is a comma list. Group n always
                    // fills the same list, so the order here must match the order the data was
                    // written in.
                    String[] battingArrKey = battingArr_data.split("`");

                    if (battingArrKey.length > 0) {

                        //Array1
                        String[] batting_PID_data = battingArrKey[0].split(",");
                        Collections.addAll(LEx.BattingPID_arrList, batting_PID_data);
                        //Array2
                        String[] batsmen_Runs_data = battingArrKey[1].split(",");
                        Collections.addAll(LEx.BatsmenRuns_arrList, batsmen_Runs_data);
                        //Array3
                        String[] batsmen_BallsF_data = battingArrKey[2].split(",");
                        Collections.addAll(LEx.BatsmenBallsF_arrList, batsmen_BallsF_data);
                        //Array4
                        String[] batsmen_SR_data = battingArrKey[3].split(",");
                        Collections.addAll(LEx.BatsmenSR_arrList, batsmen_SR_data);
                        //Array5
                        String[] batsmen_4s_data = battingArrKey[4].split(",");
                        Collections.addAll(LEx.Batsmen4s_arrList, batsmen_4s_data);
                        //array6
                        String[] batsmen_6s_data = battingArrKey[5].split(",");
                        Collections.addAll(LEx.Batsmen6s_arrList, batsmen_6s_data);
                        //array7
                        String[] batsmen_OutDetails_data = battingArrKey[6].split(",");
                        Collections.addAll(LEx.BatsmenOutDetails_arrList, batsmen_OutDetails_data);
                        //array8
                        String[] batsmen_OutbyFielder_data = battingArrKey[7].split(",");
                        Collections.addAll(LEx.BatsmenOut_byFielder_arrList, batsmen_OutbyFielder_data);
                        //array9
                        String[] batsmen_OutbyFielder2_data = battingArrKey[8].split(",");
                        Collections.addAll(LEx.BatsmenOut_byFielder2_arrList, batsmen_OutbyFielder2_data);
                        //array10
                        String[] batsmen_OutbyBowler_data = battingArrKey[9].split(",");
                        Collections.addAll(LEx.BatsmenOut_byBowler_arrList, batsmen_OutbyBowler_data);
                        //array11
                        String[] batsmen_CareerMatches_data = battingArrKey[10].split(",");
                        Collections.addAll(LEx.BatsmenCareerMatches_arrList, batsmen_CareerMatches_data);
                        //array12
                        String[] batsmen_CareerRuns_data = battingArrKey[11].split(",");
                        Collections.addAll(LEx.BatsmenCareerRuns_arrList, batsmen_CareerRuns_data);
                        //array13
                        String[] batsmen_CareerHS_data = battingArrKey[12].split(",");
                        Collections.addAll(LEx.BatsmenCareerHS_arrList, batsmen_CareerHS_data);
                        //array14
                        String[] WicketNo_data = battingArrKey[13].split(",");
                        Collections.addAll(LEx.WicketNo_arrList, WicketNo_data);
                        //array15
                        String[] FallAtScore_data = battingArrKey[14].split(",");
                        Collections.addAll(LEx.FallAtScore_arrList, FallAtScore_data);
                        //array16
                        String[] FallAtOver_data = battingArrKey[15].split(",");
                        Collections.addAll(LEx.FallAtOver_arrList, FallAtOver_data);
                        //array17
                        String[] PshipPartners1_data = battingArrKey[16].split(",");
                        Collections.addAll(LEx.PshipPartners1_arrList, PshipPartners1_data);
                        //array18
                        String[] PshipPartners2_data = battingArrKey[17].split(",");
                        Collections.addAll(LEx.PshipPartners2_arrList, PshipPartners2_data);
                        //array19
                        String[] PartnershipRuns_data = battingArrKey[18].split(",");
                        Collections.addAll(LEx.PartnershipRuns_arrList, PartnershipRuns_data);
                        //array20
                        String[] PartnershipBalls_data = battingArrKey[19].split(",");
                        Collections.addAll(LEx.PartnershipBalls_arrList, PartnershipBalls_data);
                        //array21
                        String[] PartnershipOutDetails_data = battingArrKey[20].split(",");
                        Collections.addAll(LEx.PartnershipOutDetails_arrList, PartnershipOutDetails_data);
                        //array22
                        String[] PshipPartners1_runs_data = battingArrKey[21].split(",");
                        Collections.addAll(LEx.PshipPartners1_runs_arrList, PshipPartners1_runs_data);
                        //array23
                        String[] PshipPartners2_runs_data = battingArrKey[22].split(",");
                        Collections.addAll(LEx.PshipPartners2_runs_arrList, PshipPartners2_runs_data);
                        //array24
                        String[] PshipPartners1_balls_data = battingArrKey[23].split(",");
                        Collections.addAll(LEx.PshipPartners1_balls_arrList, PshipPartners1_balls_data);
                        //array25
                        String[] PshipPartners2_balls_data = battingArrKey[24].split(",");
                        Collections.addAll(LEx.PshipPartners2_balls_arrList, PshipPartners2_balls_data);
                        //array26
                        String[] BatsmenPshipRuns_data = battingArrKey[25].split(",");
                        Collections.addAll(LEx.BatsmenPshipRuns_arrList, BatsmenPshipRuns_data);
                        //array27
                        String[] BatsmenPshipBalls_data = battingArrKey[26].split(",");
                        Collections.addAll(LEx.BatsmenPshipBalls_arrList, BatsmenPshipBalls_data);

                    }

                    // Same layout as the batting data with 20 groups. Group 13 becomes
                    // CurrentOverArray_arrList, which is checked at the end of the method.
                    String[] bowlingArrKey = bowlingArr_data.split("`");

                    if (bowlingArrKey.length > 0) {

                        String[] bowling_PID_data = bowlingArrKey[0].split(",");
                        Collections.addAll(LEx.BowlingPID_arrList, bowling_PID_data);

                        String[] bowler_Overs_data = bowlingArrKey[1].split(",");
                        Collections.addAll(LEx.BowlerOvers_arrList, bowler_Overs_data);

                        String[] bowler_Maiden_data = bowlingArrKey[2].split(",");
                        Collections.addAll(LEx.BowlerMaiden_arrList, bowler_Maiden_data);

                        String[] bowler_Runs_data = bowlingArrKey[3].split(",");
                        Collections.addAll(LEx.BowlerRuns_arrList, bowler_Runs_data);

                        String[] bowler_Wickets_data = bowlingArrKey[4].split(",");
                        Collections.addAll(LEx.BowlerWickets_arrList, bowler_Wickets_data);

                        String[] bowler_Economy_data = bowlingArrKey[5].split(",");
                        Collections.addAll(LEx.BowlerEconomy_arrList, bowler_Economy_data);

                        String[] bowler_Dot_data = bowlingArrKey[6].split(",");
                        Collections.addAll(LEx.BowlerDot_arrList, bowler_Dot_data);

                        String[] bowler_4s_data = bowlingArrKey[7].split(",");
                        Collections.addAll(LEx.Bowler4s_arrList, bowler_4s_data);

                        String[] bowler_6s_data = bowlingArrKey[8].split(",");
                        Collections.addAll(LEx.Bowler6s_arrList, bowler_6s_data);

                        String[] bowler_CareerMatches_data = bowlingArrKey[9].split(",");
                        Collections.addAll(LEx.BowlerCareerMatches_arrList, bowler_CareerMatches_data);

                        String[] bowler_CareerWickets_data = bowlingArrKey[10].split(",");
                        Collections.addAll(LEx.BowlerCareerWickets_arrList, bowler_CareerWickets_data);

                        String[] bowler_CareerBBI_data = bowlingArrKey[11].split(",");
                        Collections.addAll(LEx.BowlerCareerBBI_arrList, bowler_CareerBBI_data);

                        String[] bowler_latestBBI_data = bowlingArrKey[12].split(",");
                        Collections.addAll(LEx.latestBBI_arrList, bowler_latestBBI_data);

                        String[] bowler_CurrentOver_data = bowlingArrKey[13].split(",");
                        Collections.addAll(LEx.CurrentOverArray_arrList, bowler_CurrentOver_data);

                        String[] bowler_Fastest_data = bowlingArrKey[14].split(",");
                        Collections.addAll(LEx.FastestArray_arrList, bowler_Fastest_data);

                        String[] bowler_Hattrick_data = bowlingArrKey[15].split(",");
                        Collections.addAll(LEx.Hattrick_arrList, bowler_Hattrick_data);

                        String[] bowler_ExtrasW = bowlingArrKey[16].split(",");
                        Collections.addAll(LEx.BowlerExtrasWide_arrList, bowler_ExtrasW);

                        String[] bowler_ExtrasNb = bowlingArrKey[17].split(",");
                        Collections.addAll(LEx.BowlerExtrasNoBall_arrList, bowler_ExtrasNb);

                        String[] BowlerHattrickState_data = bowlingArrKey[18].split(",");
                        Collections.addAll(LEx.BowlerHattrickState_arrList, BowlerHattrickState_data);

                        String[] BowlerHattrickWicketIds_data = bowlingArrKey[19].split(",");
                        Collections.addAll(LEx.BowlerHattrickWicketIds_arrList, BowlerHattrickWicketIds_data);

                    }

                    String[] comntryArrKey = comntryArr_data.split("`");

                    if (comntryArrKey.length > 0) {

                        String[] comntry_Balls = comntryArrKey[0].split(",");
                        Collections.addAll(LEx.comBalls_arrList, comntry_Balls);

                        String[] comntry_Bowler = comntryArrKey[1].split(",");
                        Collections.addAll(LEx.comBowler_arrList, comntry_Bowler);

                        String[] comntry_Striker = comntryArrKey[2].split(",");
                        Collections.addAll(LEx.comStriker_arrList, comntry_Striker);

                        String[] comntry_Runs_circle = comntryArrKey[3].split(",");
                        Collections.addAll(LEx.comRuns_circle_arrList, comntry_Runs_circle);

                        // Only this group is separated by "|" instead of ",". split takes a regex,
                        // so the pipe has to be escaped or it would match between every character.
                        String[] comntry_Runs = comntryArrKey[4].split("\\|");
                        Collections.addAll(LEx.comRuns_arrList, comntry_Runs);

                        String[] comntry_BallType = comntryArrKey[5].split(",");
                        Collections.addAll(LEx.comBallType_arrList, comntry_BallType);

                        String[] comntry_OutBatsmen = comntryArrKey[6].split(",");
                        Collections.addAll(LEx.comOutBatsmen_arrList, comntry_OutBatsmen);

                    }

                    // Empty segments are skipped, so leading, trailing or doubled backticks add no
                    // blank commentary entries.
                    String[] comntryStat_Key = comntryArr_stat.split("`");
                    for(int i=0; i<comntryStat_Key.length; i++)
                    {
                        if(!comntryStat_Key[i].equals(""))
                            LEx.comStatsComm_arrList.add(comntryStat_Key[i]);
                    }

                    // Reset first so tie state from a later ball does not survive when this
                    // snapshot has no tie data.
                    LEx.TieState = "-";

                    if(!tieArr_data.equals("-")) {

                        // Needs 25 backtick fields. Indices 12 to 17 must be integers, and 18 to
                        // 23 are comma lists.
                        String[] tieStateKey = tieArr_data.split("`");
                        LEx.TieState = tieStateKey[0];
                        LEx.tieInng = tieStateKey[1];
                        LEx.tieInngState = tieStateKey[2];
                        LEx.tieBatFirstId = tieStateKey[3];
                        LEx.tieBatSecondId = tieStateKey[4];
                        LEx.tieStriker = tieStateKey[5];
                        LEx.tieNon_Striker = tieStateKey[6];
                        LEx.tieCurrentBowler = tieStateKey[7];
                        LEx.tieCanceledBowler = tieStateKey[8];
                        LEx.tieBowlerState = tieStateKey[9];
                        LEx.tieStrikerState = tieStateKey[10];
                        LEx.tieNonStrikerState = tieStateKey[11];
                        LEx.superOverWickets = Integer.parseInt(tieStateKey[12]);
                        LEx.superOverScore = Integer.parseInt(tieStateKey[13]);
                        LEx.superOverBalls = Integer.parseInt(tieStateKey[14]);
                        LEx.FI_superOverWickets = Integer.parseInt(tieStateKey[15]);
                        LEx.FI_superOverScore = Integer.parseInt(tieStateKey[16]);
                        LEx.FI_superOverBalls = Integer.parseInt(tieStateKey[17]);

                        String[] tieBattingPID_data = tieStateKey[18].split(",");
                        Collections.addAll(LEx.tieBattingPID_arrList, tieBattingPID_data);

                        String[] tieBattingIng_data = tieStateKey[19].split(",");
                        Collections.addAll(LEx.tieBattingIng_arrlist, tieBattingIng_data);

                        String[] tieBatsmenRuns_data = tieStateKey[20].split(",");
                        Collections.addAll(LEx.tieBatsmenRuns_arrList, tieBatsmenRuns_data);

                        String[] tieBatsmenBalls_data = tieStateKey[21].split(",");
                        Collections.addAll(LEx.tieBatsmenBalls_arrList, tieBatsmenBalls_data);

                        String[] tieBatsmenOutDetails_data = tieStateKey[22].split(",");
                        Collections.addAll(LEx.tieBatsmenOutDetails_arrList, tieBatsmenOutDetails_data);

                        String[] tieBowlingPID_data = tieStateKey[23].split(",");
                        Collections.addAll(LEx.tieBowlingPID_arrList, tieBowlingPID_data);

                        LEx.tieWinner = tieStateKey[24];
                    }

                    // An empty current over with no bowler yet is taken as the start of a new
                    // over, and strike is swapped only when UndoBalls is above 2 (as the
                    // activity's own load does).
                    if (LEx.BowlerState.equals("not added") && LEx.CurrentOverArray_arrList.size() == 0 && LEx.UndoBalls > 2)
                        changeStrike();
                    else if (LEx.CurrentOverArray_arrList.size() == 1 && LEx.InngState.equals("running")) {
                        if (LEx.CurrentOverArray_arrList.get(0).equals("")) {
                            // Drops the placeholder so later code sees an over with no balls.
                            LEx.CurrentOverArray_arrList.clear();

                            if (LEx.BowlerState.equals("not added") && LEx.UndoBalls > 2)
                                changeStrike();
                        }
                    }

                    // Runs only after every field and list is restored, so the page never shows a
                    // half-loaded state.
                    displayOnPage();
                }
            }

            // A cancelled read is ignored, leaving the state unchanged and the page not redrawn.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Digits-only character lists let each TickerView animate changes to scores and overs digit by
     * digit.
     */
    public void setTicketAnimation() {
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
            public void onClick(View v) {
                if (!LEx.TieState.contains("Super Over")) {
                    // The per-over counters are reset only when the current over is complete. A
                    // partly bowled over keeps its balls and runs. The reset is skipped in a Super
                    // Over.
                    if (LEx.curOverBalls == LEx.BallsPerOver) {
                        LEx.bowlerGivenRuns = 0;
                        LEx.curOverBalls = 0;
                        LEx.CurrentBowler = "-";
                        LEx.thisOverRuns = 0;
                        LEx.thisOverWkts = 0;
                        LEx.CanceledBowler = "-";
                        LEx.CurrentOverArray_arrList.clear();
                    }
                }
                showOurBowlerList_dialog();
            }
        });
    }

    public void external_newOverClicked() {
        tv_External_newOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LEx.TieState.contains("Super Over")) {
                    // A Super Over always uses the fixed id "Super Over 1" instead of an over
                    // number.
                    LEx.tieCurrentBowler = "Super Over 1";
                    LEx.tieBowlerState = "oldbowler";
                    LEx.tieBowlingPID_arrList.add(LEx.tieCurrentBowler);
                } else {
                    if (LEx.curOverBalls == LEx.BallsPerOver) {
                        LEx.bowlerGivenRuns = 0;
                        LEx.curOverBalls = 0;
                        LEx.CurrentBowler = "-";
                        LEx.thisOverRuns = 0;
                        LEx.thisOverWkts = 0;
                        LEx.CanceledBowler = "-";
                        LEx.CurrentOverArray_arrList.clear();
                    }
                    // In this mode each over is recorded as a pseudo-bowler named by its number.
                    // For example, after 3 completed overs the id is "Over 4".
                    LEx.CurrentBowler = "Over " + (LEx.curOversCompleted + 1);
                    LEx.BowlerState = "oldbowler";
                    // A pseudo-bowler that already exists is reused. Otherwise one default row is
                    // appended to every Bowler* list, which must stay index-aligned with
                    // BowlingPID_arrList.
                    if (LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler) > -1) {
                        displayBowlerDetails();
                    } else {
                        LEx.BowlingPID_arrList.add(LEx.CurrentBowler);
                        LEx.BowlerOvers_arrList.add("0.0");
                        LEx.BowlerMaiden_arrList.add("0");
                        LEx.BowlerRuns_arrList.add("0");
                        LEx.BowlerWickets_arrList.add("0");
                        LEx.BowlerDot_arrList.add("0");
                        LEx.Bowler4s_arrList.add("0");
                        LEx.Bowler6s_arrList.add("0");
                        LEx.BowlerEconomy_arrList.add("0.00");
                        LEx.BowlerExtrasWide_arrList.add("0");
                        LEx.BowlerExtrasNoBall_arrList.add("0");
                        LEx.BowlerHattrickState_arrList.add("0");
                        LEx.BowlerHattrickWicketIds_arrList.add("-");
                        LEx.BowlerCareerMatches_arrList.add("1");
                        LEx.BowlerCareerWickets_arrList.add("0");
                        LEx.latestBBI_arrList.add("0/0");
                        LEx.BowlerCareerBBI_arrList.add("0/0");
                    }
                }
                // The undo snapshot is saved after both the Super Over path and the normal path.
                saveUndoData_inDatabase();
            }
        });
    }

    public void changeBowler_Clicked() {
        btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), btn_bowlerChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_bowler_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.item_replace:
                                showReplaceBowlerDialog();
                                break;
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // The editor gets the Super Over bowler during a tie, otherwise
                                // the regular current bowler.
                                if (LEx.TieState.contains("Super Over")) {
                                    intent.putExtra("playerid", LEx.tieCurrentBowler);
                                } else {
                                    intent.putExtra("playerid", LEx.CurrentBowler);
                                }
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_retired:
                                bowlerRetired();
                                break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    public void bowlerRetired() {
        if (LEx.TieState.contains("Super Over")) {
            // drop the latest stats entry recorded for this bowler
            for (int i = LEx.comStatsComm_arrList.size() - 1; i >= 0; i--) {
                // The loop is bounded by comStatsComm_arrList but reads comBallType_arrList and
                // comOutBatsmen_arrList at the same index. All eight com* lists must stay the same
                // length and index-aligned, and each is removed from once.
                if (LEx.comBallType_arrList.get(i).equals("normalStats") && LEx.comOutBatsmen_arrList.get(i).equals(LEx.tieCurrentBowler)) {
                    LEx.comBalls_arrList.remove(i);
                    LEx.comBowler_arrList.remove(i);
                    LEx.comStriker_arrList.remove(i);
                    LEx.comRuns_arrList.remove(i);
                    LEx.comRuns_circle_arrList.remove(i);
                    LEx.comBallType_arrList.remove(i);
                    LEx.comOutBatsmen_arrList.remove(i);
                    LEx.comStatsComm_arrList.remove(i);
                    break;
                }
            }
            // Only a partly bowled over that already has deliveries counts as cancelled, so that
            // bowler is held in tieCanceledBowler. A full over or an empty current over just marks
            // the bowler "not added".
            if (LEx.superOverBalls != LEx.BallsPerOver && LEx.CurrentOverArray_arrList.size() != 0) {
                LEx.tieBowlerState = "over cancelled";
                LEx.tieCanceledBowler = LEx.tieCurrentBowler;
                int lastPos = LEx.comBallType_arrList.size() - 1;
                // Adds the "Bowler has been changed now" marker only when the last commentary
                // entry is not already that marker, so repeated retirements leave one marker.
                // comBallType_arrList must not be empty here, since get(-1) would throw.
                if (!LEx.comBallType_arrList.get(lastPos).equals("normalStats") || !LEx.comStatsComm_arrList.get(lastPos).equals("Bowler has been changed now")) {
                    LEx.comBalls_arrList.add("-");
                    LEx.comBowler_arrList.add("-");
                    LEx.comStriker_arrList.add("-");
                    LEx.comRuns_arrList.add("-");
                    LEx.comRuns_circle_arrList.add("-");
                    LEx.comBallType_arrList.add("normalStats");
                    LEx.comOutBatsmen_arrList.add("-");
                    LEx.comStatsComm_arrList.add("Bowler has been changed now");
                }
            } else {
                LEx.tieBowlerState = "not added";
            }
            // Cleared only after being copied to tieCanceledBowler. The Super Over branch never
            // removes a bowler row.
            LEx.tieCurrentBowler = "-";
        } else {
            // drop the latest stats entry recorded for this bowler
            for (int i = LEx.comStatsComm_arrList.size() - 1; i >= 0; i--) {
                if (LEx.comBallType_arrList.get(i).equals("normalStats") && LEx.comOutBatsmen_arrList.get(i).equals(LEx.CurrentBowler)) {
                    LEx.comBalls_arrList.remove(i);
                    LEx.comBowler_arrList.remove(i);
                    LEx.comStriker_arrList.remove(i);
                    LEx.comRuns_arrList.remove(i);
                    LEx.comRuns_circle_arrList.remove(i);
                    LEx.comBallType_arrList.remove(i);
                    LEx.comOutBatsmen_arrList.remove(i);
                    LEx.comStatsComm_arrList.remove(i);
                    break;
                }
            }
            // Same rule as the Super Over branch, but counted with curOverBalls instead of
            // superOverBalls.
            if (LEx.curOverBalls != LEx.BallsPerOver && LEx.CurrentOverArray_arrList.size() != 0) {
                LEx.BowlerState = "over cancelled";
                // Captured before CurrentBowler is reset to "-" below.
                LEx.CanceledBowler = LEx.CurrentBowler;
                int lastPos = LEx.comBallType_arrList.size() - 1;
                if (!LEx.comBallType_arrList.get(lastPos).equals("normalStats") || !LEx.comStatsComm_arrList.get(lastPos).equals("Bowler has been changed now")) {
                    LEx.comBalls_arrList.add("-");
                    LEx.comBowler_arrList.add("-");
                    LEx.comStriker_arrList.add("-");
                    LEx.comRuns_arrList.add("-");
                    LEx.comRuns_circle_arrList.add("-");
                    LEx.comBallType_arrList.add("normalStats");
                    LEx.comOutBatsmen_arrList.add("-");
                    LEx.comStatsComm_arrList.add("Bowler has been changed now");
                }
            } else {
                LEx.BowlerState = "not added";
            }
            // indexOf must run before CurrentBowler is cleared. A result of -1 means the bowler
            // has no row, so nothing is removed.
            int getPos = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
            if (getPos > -1) {
                // Overs are stored as strings such as "2.3". Only "0.0" with no wides and no
                // no-balls counts as not having bowled.
                float ov = Float.parseFloat(LEx.BowlerOvers_arrList.get(getPos));
                int wd = Integer.parseInt(LEx.BowlerExtrasWide_arrList.get(getPos)), nb = Integer.parseInt(LEx.BowlerExtrasNoBall_arrList.get(getPos));
                // a bowler who has not bowled a ball yet is removed from the list
                if (ov <= 0 && wd == 0 && nb == 0) {
                    removeBowlerFromList(getPos);
                }
            }
            LEx.CurrentBowler = "-";
        }
        // The details are refreshed with the cleared bowler first, then the chooser opens so a
        // replacement can be picked.
        displayBowlerDetails();
        showOurBowlerList_dialog();
    }

    /**
     * Shows a dialog that lets the user pick a replacement bowler from the squad,
     * with a link that opens the squad editor.
     */
    public void showReplaceBowlerDialog() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player,null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setView(rootView);

        RecyclerView view_players = rootView.findViewById(R.id.recycler_plist);
        TextView tv_header = rootView.findViewById(R.id.tv_header);
        TextView tv_pname = rootView.findViewById(R.id.tv_pname);
        TextView tv_score = rootView.findViewById(R.id.tv_score);
        TextView tv_nobowler = rootView.findViewById(R.id.tv_nobowler);
        CircleImageView profile_image = rootView.findViewById(R.id.profile_image);
        SearchView edittext_search = rootView.findViewById(R.id.edittext_search);
        TextView tv_edit_squad = rootView.findViewById(R.id.tv_edit_squad);
        ImageView imageView = rootView.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        tv_nobowler.setVisibility(View.GONE);

        imageView.setImageResource(R.mipmap.bowler);

        // Final so the Picasso error callback can capture it; both branches assign it.
        final String imgpath;

        List<Players> arrayList=new ArrayList<>();

        // In a super over the list comes from the tie-bowler fields, and only tieCanceledBowler is
        // left out, so the current tie bowler stays selectable.
        if (LimitedExternalActivity.TieState.contains("Super Over")){

            tv_pname.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieCurrentBowler));
            imgpath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieCurrentBowler);
            tv_score.setText("-");

            for (int i =0; i<LimitedExternalActivity.arrList_our_squad.size();i++){
                if (!LimitedExternalActivity.arrList_our_squad.get(i).equals(
                        LimitedExternalActivity.tieCanceledBowler)) {
                    arrayList.add(new Players(
                            LimitedExternalActivity.arrList_our_squad.get(i),
                            GroupActivity.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerImage(LimitedExternalActivity.arrList_our_squad.get(i)),"-"));//score not needed
                }
            }

        }else{

            tv_pname.setText(GroupActivity.getPlayername(LimitedExternalActivity.CurrentBowler));
            imgpath = GroupActivity.getPlayerImage(LimitedExternalActivity.CurrentBowler);

            // CurrentBowler must be present in BowlingPID_arrList; otherwise indexOf returns -1
            // and the get(c) calls below throw.
            int c = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

            // The four bowler lists are parallel and share index c, giving "overs - maidens - runs
            // - wickets", for example "3 - 0 - 24 - 1".
            tv_score.setText(LimitedExternalActivity.BowlerOvers_arrList.get(c)+" - "+LimitedExternalActivity.BowlerMaiden_arrList.get(c)+" - "+
                    LimitedExternalActivity.BowlerRuns_arrList.get(c)+" - "+LimitedExternalActivity.BowlerWickets_arrList.get(c));

            for (int i =0; i<LimitedExternalActivity.arrList_our_squad.size();i++){
                String searchKey = LimitedExternalActivity.arrList_our_squad.get(i);
                // The last over's bowler, the current bowler and the canceled bowler are never
                // offered as replacements.
                if (!searchKey.equals(LimitedExternalActivity.LastOverBowler)
                        && !searchKey.equals(LimitedExternalActivity.CurrentBowler)
                        && !searchKey.equals(LimitedExternalActivity.CanceledBowler))
                    arrayList.add(new Players(searchKey, GroupActivity.getPlayername(searchKey),
                            GroupActivity.getPlayerRole(searchKey), GroupActivity.getPlayerImage(searchKey),"-"));//score not needed
            }

        }

        // "default" means no stored image, so the bundled drawable is shown instead of a URL load.
        if(imgpath.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // Tries the local cache only first; if that fails, onError reloads the same path from
            // the network with the default image as placeholder.
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception ex) {
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                        }
                    });
        }

        // An empty list still gets an adapter; only the "No extra bowlers found" text becomes
        // visible.
        if (arrayList.size() == 0) tv_nobowler.setVisibility(View.VISIBLE);

        view_players.setHasFixedSize(true);
        view_players.setLayoutManager(new LinearLayoutManager(getContext()));
        view_players.addItemDecoration(new DividerItemDecoration(
                view_players.getContext(), DividerItemDecoration.VERTICAL));

        final CustomAlertRecyclerAdapter recyclerAdapter =
                new CustomAlertRecyclerAdapter(getActivity(),arrayList,this,"replaceBowler","");
        view_players.setAdapter(recyclerAdapter);

        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke; returning false leaves the SearchView's default
                // handling in place.
                recyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), EditSquadActivity.class);
                intent.putExtra("manage_team", "Team A");
                intent.putExtra("arrList_edit_squad", LimitedExternalActivity.arrList_our_squad);
                intent.putExtra("edit_captain", LimitedExternalActivity.our_Captain);
                intent.putExtra("edit_keeper", LimitedExternalActivity.our_keeper);
                intent.putExtra("edit_teamname", LimitedExternalActivity.our_teamname);
                intent.putExtra("opp_teamname", LimitedExternalActivity.ext_teamname);
                // The player count is sent as a String extra, not an int.
                intent.putExtra("opp_playerCount", ""+LimitedExternalActivity.ext_plCount);
                intent.putExtra("matchid", LimitedExternalActivity.MatchId);
                intent.putExtra("match_type", LimitedExternalActivity.MatchType);
                intent.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent);
                // The transition override applies to the startActivity call just before it.
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

                // Dismissed before finish so the dialog is not left attached to a finishing
                // activity window.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        dialogBuilder.setView(rootView);
        alertSelectPlayer = dialogBuilder.create();
        alertSelectPlayer.show();

    }

    /**
     * Replaces the bowler of the over in progress with the player id tieCurrentBowler_. It
     * rewrites the commentary of the unfinished over, moves that over's figures from the old
     * bowler to the new one in normal play, and stores the result in the snapshot for the current
     * ball count.
     */
    public void saveSelectedReplaceBowler(String tieCurrentBowler_) {
        String oldbowler;
        // Super over state keeps its own bowler list. This branch only swaps ids in tie state and
        // commentary; no bowling figures move.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            oldbowler = LimitedExternalActivity.tieCurrentBowler;
            int bowlerIndex = LimitedExternalActivity.tieBowlingPID_arrList.indexOf(oldbowler);
            // If the old bowler is missing from the list, nothing is replaced here, but the
            // commentary is still rewritten below.
            if (bowlerIndex > -1) {
                LimitedExternalActivity.tieBowlingPID_arrList.set(bowlerIndex, tieCurrentBowler_);
            }
            // now in commentary replace bowlers name of not completed overs
            for (int iBalls = LimitedExternalActivity.comBalls_arrList.size() - 1; iBalls >= 0; iBalls--) {
                // The walk runs backwards from the newest entry. "-" in comBalls marks a
                // non-delivery entry. A "cOver" or "matchover" marker ends the unfinished over, so
                // earlier entries keep their bowler.
                if (LimitedExternalActivity.comBalls_arrList.get(iBalls).equals("-")) {
                    if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("cOver") || LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("matchover")) {
                        break;
                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("normalStats")) {
                        // Read before the set below, so the test further down still sees the old
                        // value.
                        String tempBatsmen = LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls);
                        if (tempBatsmen.equals(oldbowler)) {
                            LimitedExternalActivity.comOutBatsmen_arrList.set(iBalls, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("into the attack for super over")) {

                            // Only announcements that carry a player ("-" means none) are
                            // rewritten.
                            if (!tempBatsmen.equals("-")) {
                                String recordMessage = GroupActivity.getPlayername(tieCurrentBowler_) + ", comes into the attack for super over";
                                LimitedExternalActivity.comStatsComm_arrList.set(iBalls, recordMessage);
                            }
                        }
                    }

                } else {
                    // A delivery is renamed only if the old bowler bowled it and its stat comment
                    // mentions the super over.
                    if (LimitedExternalActivity.comBowler_arrList.get(iBalls).equals(oldbowler) && LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("super over")) {
                        LimitedExternalActivity.comBowler_arrList.set(iBalls, tieCurrentBowler_);
                    }
                }
            }
            Map<String, Object> postValues = new HashMap<>();

            // Must come before tieArrType_data is built, because that string embeds
            // tieCurrentBowler.
            LimitedExternalActivity.tieCurrentBowler = tieCurrentBowler_;
            // Arrays are joined by backticks and elements by commas, except comRuns, which uses
            // "|". The order and separators must match the reader of these strings, and elements
            // must not contain their own separator.
            String comArr_stat1 = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`"
                    + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
            // One backtick per comment. Comment text, including names from getPlayername, must not
            // contain a backtick.
            String comArr_stat2 = TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

            // 25 positional backtick-separated fields. Inserting or reordering one shifts every
            // later field.
            String tieArrType_data = LimitedExternalActivity.TieState + "`" + LimitedExternalActivity.tieInng + "`" + LimitedExternalActivity.tieInngState + "`" + LimitedExternalActivity.tieBatFirstId + "`" + LimitedExternalActivity.tieBatSecondId + "`" + LimitedExternalActivity.tieStriker + "`" + LimitedExternalActivity.tieNon_Striker + "`" + LimitedExternalActivity.tieCurrentBowler + "`" + LimitedExternalActivity.tieCanceledBowler + "`" + LimitedExternalActivity.tieBowlerState + "`" + LimitedExternalActivity.tieStrikerState + "`" + LimitedExternalActivity.tieNonStrikerState + "`" + LimitedExternalActivity.superOverWickets + "`" + LimitedExternalActivity.superOverScore + "`" + LimitedExternalActivity.superOverBalls + "`" + LimitedExternalActivity.FI_superOverWickets + "`" + LimitedExternalActivity.FI_superOverScore + "`" + LimitedExternalActivity.FI_superOverBalls + "`" + TextUtils.join(",", LimitedExternalActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.tieBowlingPID_arrList) + "`" + LimitedExternalActivity.tieWinner;

            // All keys go under the snapshot for currentInning and UndoBalls, overwriting what was
            // stored for this ball.
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "tieArr_data", tieArrType_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_data", comArr_stat1);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_stat", comArr_stat2);
            // One updateChildren call sends all three keys together.
            LimitedExternalActivity.matchDatabase.updateChildren(postValues);
            checkShowSaveData();

        } else {
            // In normal play the bowler being replaced is always CurrentBowler.
            oldbowler = LimitedExternalActivity.CurrentBowler;
            int newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
            // A new bowler gets a zeroed row appended to every parallel bowler list, so one index
            // addresses the same player in all of them. Appending at the end leaves the old
            // bowler's index unchanged. Career matches starts at "1", not "0".
            if (newBowlerIndex <= -1) {
                LimitedExternalActivity.BowlingPID_arrList.add(tieCurrentBowler_);
                LimitedExternalActivity.BowlerOvers_arrList.add("0.0");
                LimitedExternalActivity.BowlerMaiden_arrList.add("0");
                LimitedExternalActivity.BowlerRuns_arrList.add("0");
                LimitedExternalActivity.BowlerWickets_arrList.add("0");
                LimitedExternalActivity.BowlerDot_arrList.add("0");
                LimitedExternalActivity.Bowler4s_arrList.add("0");
                LimitedExternalActivity.Bowler6s_arrList.add("0");
                LimitedExternalActivity.BowlerEconomy_arrList.add("0.00");

                LimitedExternalActivity.BowlerExtrasWide_arrList.add("0");
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.add("0");
                LimitedExternalActivity.BowlerHattrickState_arrList.add("0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.add("-");


                LimitedExternalActivity.BowlerCareerMatches_arrList.add("1");
                LimitedExternalActivity.BowlerCareerWickets_arrList.add("0");
                LimitedExternalActivity.latestBBI_arrList.add("0/0");
                LimitedExternalActivity.BowlerCareerBBI_arrList.add("0/0");
            }
            // now in commentary replace bowlers name of not completed overs, eco, and in each ball array
            newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
            // These counters collect what the old bowler conceded in the unfinished over. They are
            // later added to the new bowler and subtracted from the old one. balls counts legal
            // deliveries only.
            int tempballs1 = LimitedExternalActivity.comBalls_arrList.size() - 1, balls = 0, runs = 0, wickets = 0, dotBalls = 0, four_ = 0, six_ = 0, wides_ = 0, noballs_ = 0;
            for (int iBalls = tempballs1; iBalls >= 0; iBalls--) {
                // Same backwards walk, but here only "cOver" ends it.
                if (LimitedExternalActivity.comBalls_arrList.get(iBalls).equals("-")) {
                    if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("cOver")) {
                        break;
                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("runout")) {
                        // The run-out batsman must be in BattingPID_arrList; an index of -1 would
                        // make the get below throw. A run-out moves bowler or fielder credit but
                        // adds nothing to wickets.
                        int currentB = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls));
                        if (LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(currentB).equals(oldbowler)) {
                            LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(currentB, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(currentB).equals(oldbowler)) {
                            LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(currentB, tieCurrentBowler_);
                        }

                    } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("normalStats")) {
                        String tempBatsmen = LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls);
                        if (tempBatsmen.equals(oldbowler)) {
                            LimitedExternalActivity.comOutBatsmen_arrList.set(iBalls, tieCurrentBowler_);
                        }
                        if (LimitedExternalActivity.comStatsComm_arrList.get(iBalls).contains("into the attack")) {

                            if (!tempBatsmen.equals("-")) {
                                // The loop runs before the transfer, so these are the new bowler's
                                // figures without this over. Zero overs gives the first-spell
                                // wording; otherwise "[O-M-R-W] is back into the attack".
                                newBowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(tieCurrentBowler_);
                                if (Float.parseFloat(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex)) <= 0) {
                                    String recordMessage = GroupActivity.getPlayername(tieCurrentBowler_) + ", " + GroupActivity.getPlayerBowlingStyle(tieCurrentBowler_) + ", comes into the attack";
                                    LimitedExternalActivity.comStatsComm_arrList.set(iBalls, recordMessage);

                                } else {
                                    String BowlerStats = LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerMaiden_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerRuns_arrList.get(newBowlerIndex) + "-" +
                                            LimitedExternalActivity.BowlerWickets_arrList.get(newBowlerIndex);

                                    String recordMessage = GroupActivity.getPlayername(tieCurrentBowler_) + " [" + BowlerStats + "]" + " is back into the attack";

                                    LimitedExternalActivity.comStatsComm_arrList.set(iBalls, recordMessage);
                                }

                            }
                        }
                    }

                } else {


                    // Every delivery by the old bowler counts as one ball until a wide or no-ball
                    // branch takes it back.
                    if (LimitedExternalActivity.comBowler_arrList.get(iBalls).equals(oldbowler)) {

                        balls++;
                        // replace name
                        LimitedExternalActivity.comBowler_arrList.set(iBalls, tieCurrentBowler_);
                        //now add every thing else with new bowler (Runout handeld above)
                        if (!LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("Wkt")) {
                            if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("extras")) {
                                // Extras are not legal deliveries. For wides, the first
                                // space-separated token is the runs, and they count both as runs
                                // and as wides.
                                balls--;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("wide")) {
                                    String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                    runs = runs + Integer.parseInt(strArray[0]);
                                    wides_ = wides_ + Integer.parseInt(strArray[0]);

                                } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {

                                    // A no-ball adds one run on its own, plus the leading number
                                    // when the entry contains "run". For example, a leading "2"
                                    // adds 3 runs and 0 balls.
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("1 declare")) {
                                        runs = runs + 1;

                                    } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                        String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                        int toAdd = Integer.parseInt(strArray[0]);
                                        runs = runs + toAdd;
                                    }
                                }
                            } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("bndry") && LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("FOUR")) {
                                // A boundary off a no-ball adds 5 (or 7 for a six) and no legal
                                // ball.
                                four_ = four_ + 1;
                                runs = runs + 4;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    balls--;
                                }

                            } else if (LimitedExternalActivity.comBallType_arrList.get(iBalls).equals("bndry") && LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("SIX")) {
                                six_ = six_ + 1;
                                runs = runs + 6;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {
                                    runs = runs + 1;
                                    noballs_ = noballs_ + 1;
                                    balls--;
                                }

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("1 declare")) {
                                runs = runs + 1;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("no run")) {
                                dotBalls = dotBalls + 1;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                int toAdd = Integer.parseInt(strArray[0]);
                                runs = runs + toAdd;

                            }

                        } else {

                            // fetch out player
                            int currentB = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.comOutBatsmen_arrList.get(iBalls));
                            // A wicket is credited only if the dismissal was credited to the old
                            // bowler.
                            if (LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(currentB).equals(oldbowler)) {
                                LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(currentB, tieCurrentBowler_);
                                wickets++;

                            }

                            // Wides and no-balls with a wicket are still not legal balls and add
                            // their runs.
                            if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("wide")) {
                                String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                runs = runs + Integer.parseInt(strArray[0]);
                                wides_ = wides_ + Integer.parseInt(strArray[0]);
                                balls--;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("no ball")) {

                                runs = runs + 1;
                                noballs_ = noballs_ + 1;
                                if (LimitedExternalActivity.comRuns_arrList.get(iBalls).contains("run")) {
                                    String[] strArray = LimitedExternalActivity.comRuns_arrList.get(iBalls).split(" ");
                                    int toAdd = Integer.parseInt(strArray[0]);
                                    runs = runs + toAdd;
                                }
                                balls--;

                            } else if (LimitedExternalActivity.comRuns_arrList.get(iBalls).equals("OUT")) {
                                // A plain "OUT" is a dot ball.
                                dotBalls = dotBalls + 1;
                            }
                        }
                    }
                }

            }
            // If the old bowler is absent, the counters are discarded, though the names were
            // already swapped above.
            int bowlingIndex1 = LimitedExternalActivity.BowlingPID_arrList.indexOf(oldbowler);
            if (bowlingIndex1 > -1) {

                // newBowlerIndex is valid here because a missing bowler was appended above.
                int newruns_ = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(newBowlerIndex)) + runs;
                LimitedExternalActivity.BowlerRuns_arrList.set(newBowlerIndex, newruns_ + "");

                int newwickets_ = Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(newBowlerIndex)) + wickets;
                LimitedExternalActivity.BowlerWickets_arrList.set(newBowlerIndex, newwickets_ + "");

                int newDots_ = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(newBowlerIndex)) + dotBalls;
                LimitedExternalActivity.BowlerDot_arrList.set(newBowlerIndex, newDots_ + "");

                int new4_s_ = Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(newBowlerIndex)) + four_;
                LimitedExternalActivity.Bowler4s_arrList.set(newBowlerIndex, new4_s_ + "");

                int new6_s_ = Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(newBowlerIndex)) + six_;
                LimitedExternalActivity.Bowler6s_arrList.set(newBowlerIndex, new6_s_ + "");

                int newWides_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(newBowlerIndex)) + wides_;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(newBowlerIndex, newWides_ + "");

                int newNoBalls_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(newBowlerIndex)) + noballs_;
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(newBowlerIndex, newNoBalls_ + "");

                // Hat-trick progress moves with the over. The new bowler inherits it, and the old
                // bowler is reset below.
                LimitedExternalActivity.BowlerHattrickState_arrList.set(newBowlerIndex, LimitedExternalActivity.BowlerHattrickState_arrList.get(bowlingIndex1));
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(newBowlerIndex, LimitedExternalActivity.BowlerHattrickWicketIds_arrList.get(bowlingIndex1));


                // Overs are stored as "O.B", with B read as one decimal digit. For "3.4" with
                // BallsPerOver 6 and balls 2: 3*6 + 4 + 2 = 24 balls, giving "4.0". Math.round
                // absorbs the error in (3.4 - 3) * 10.
                int old_M = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex));
                int new_Mpart = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(newBowlerIndex)) - old_M) * 10);
                int totalNewBalls = (old_M * LimitedExternalActivity.BallsPerOver) + new_Mpart + balls;
                float neweco = 0;
                // With zero balls the economy stays 0 instead of dividing by zero. Otherwise it is
                // runs per over, e.g. 30 runs off 24 balls at 6 per over is 7.50.
                if (totalNewBalls > 0) {
                    neweco = ((float) newruns_ * LimitedExternalActivity.BallsPerOver) / totalNewBalls;
                }
                LimitedExternalActivity.BowlerEconomy_arrList.set(newBowlerIndex, "" + df.format(neweco));

                int allBallsNew = totalNewBalls / LimitedExternalActivity.BallsPerOver;
                int remainingBallsNew = totalNewBalls - allBallsNew * LimitedExternalActivity.BallsPerOver;
                LimitedExternalActivity.BowlerOvers_arrList.set(newBowlerIndex, allBallsNew + "." + remainingBallsNew);


                //now remove old Bowler ball and others from arrays


                int oldruns = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlingIndex1)) - runs;
                LimitedExternalActivity.BowlerRuns_arrList.set(bowlingIndex1, oldruns + "");

                int oldWickets = Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(bowlingIndex1)) - wickets;
                LimitedExternalActivity.BowlerWickets_arrList.set(bowlingIndex1, oldWickets + "");

                int oldDots = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlingIndex1)) - dotBalls;
                LimitedExternalActivity.BowlerDot_arrList.set(bowlingIndex1, oldDots + "");

                int old4s = Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowlingIndex1)) - four_;
                LimitedExternalActivity.Bowler4s_arrList.set(bowlingIndex1, old4s + "");

                int old6s = Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowlingIndex1)) - six_;
                LimitedExternalActivity.Bowler6s_arrList.set(bowlingIndex1, old6s + "");

                int oldWides = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bowlingIndex1)) - wides_;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bowlingIndex1, oldWides + "");
                int oldNoBalls = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlingIndex1)) - noballs_;
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlingIndex1, oldNoBalls + "");
                LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlingIndex1, "0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlingIndex1, "-");

                // Same decoding, minus this over's balls. For example, "2.3" with balls 3 gives 15
                // balls, written as "2.0".
                int old_O = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1));
                int old_Opart = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1)) - old_O) * 10);
                int totalOldBalls = (old_O * LimitedExternalActivity.BallsPerOver) + old_Opart - balls;
                float oldeco = 0;
                if (totalOldBalls > 0) {
                    oldeco = ((float) oldruns * LimitedExternalActivity.BallsPerOver) / totalOldBalls;
                }
                LimitedExternalActivity.BowlerEconomy_arrList.set(bowlingIndex1, "" + df.format(oldeco));

                int allBallsOld = totalOldBalls / LimitedExternalActivity.BallsPerOver;
                int remainingBallsOld = totalOldBalls - allBallsOld * LimitedExternalActivity.BallsPerOver;
                LimitedExternalActivity.BowlerOvers_arrList.set(bowlingIndex1, allBallsOld + "." + remainingBallsOld);

                // The old bowler's row is passed to removeBowlerFromList only when he has no
                // balls, wides or no-balls left. This runs last, after every write through
                // newBowlerIndex and bowlingIndex1.
                if (Float.parseFloat(LimitedExternalActivity.BowlerOvers_arrList.get(bowlingIndex1)) <= 0 && oldWides == 0 && oldNoBalls == 0) {
                    removeBowlerFromList(bowlingIndex1);
                }

            }
            //Now Hattrick
            for (int it_ = 0; it_ < LimitedExternalActivity.Hattrick_arrList.size(); it_++) {
                // Non-empty entries start with a bowler id and must hold a colon, otherwise
                // strings[1] throws. A rewrite keeps only the part between the first and second
                // colon.
                String[] strings = LimitedExternalActivity.Hattrick_arrList.get(it_).split(":");
                String clearString = LimitedExternalActivity.Hattrick_arrList.get(it_);
                if (!clearString.equals("")) {
                    if (strings[0].equals(oldbowler)) {
                        String cleanString = tieCurrentBowler_ + ":" + strings[1];
                        LimitedExternalActivity.Hattrick_arrList.set(it_, cleanString);
                    }
                }
            }

            Map<String, Object> postValues = new HashMap<>();
            // 20 positional fields. This order differs from the order rows are appended above, and
            // the reader depends on this order.
            String btArr_data = TextUtils.join(",", LimitedExternalActivity.BowlingPID_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerOvers_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerMaiden_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerRuns_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerWickets_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerEconomy_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerDot_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Bowler4s_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Bowler6s_arrList) + "`"

                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerMatches_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerWickets_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerCareerBBI_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.latestBBI_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.CurrentOverArray_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.FastestArray_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.Hattrick_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerExtrasWide_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerExtrasNoBall_arrList) + "`"

                    + TextUtils.join(",", LimitedExternalActivity.BowlerHattrickState_arrList) + "`"
                    + TextUtils.join(",", LimitedExternalActivity.BowlerHattrickWicketIds_arrList);

            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "bowlingArr_data", btArr_data);
            // These pointer fields must be updated before stringArr_data is built, since it embeds
            // them.
            if (LimitedExternalActivity.LastOverBowler.equals(oldbowler)) {
                LimitedExternalActivity.LastOverBowler = tieCurrentBowler_;
            }
            if (LimitedExternalActivity.CurrentBowler.equals(oldbowler)) {
                LimitedExternalActivity.CurrentBowler = tieCurrentBowler_;
            }
            if (LimitedExternalActivity.CanceledBowler.equals(oldbowler)) {
                LimitedExternalActivity.CanceledBowler = tieCurrentBowler_;
            }

            // 13 comma-separated fields, so none of the values may contain a comma.
            String stringArr_data = LimitedExternalActivity.Striker + "," + LimitedExternalActivity.Non_Striker + "," + LimitedExternalActivity.LastOverBowler + "," + LimitedExternalActivity.CurrentBowler + "," + LimitedExternalActivity.CanceledBowler + "," + LimitedExternalActivity.BowlerState + "," + LimitedExternalActivity.StrikerState + "," + LimitedExternalActivity.NonStrikerState + "," + LimitedExternalActivity.InngState + "," + LimitedExternalActivity.LastOutBatsmen + "," + LimitedExternalActivity.chgBatsmenState + "," + LimitedExternalActivity.Winner + "," + LimitedExternalActivity.WinMargin;


            // Rewritten because the out-by-bowler and out-by-fielder credits may have changed.
            String battingArr_data = TextUtils.join(",", LimitedExternalActivity.BattingPID_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenSR_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.Batsmen4s_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.Batsmen6s_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.WicketNo_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.FallAtScore_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.FallAtOver_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenPshipRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.BatsmenPshipBalls_arrList);

            // Same layout as comArr_stat1 in the super over branch.
            String comArr_data = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`" + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
            String comArr_stat = TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "string_data", stringArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "battingArr_data", battingArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_data", comArr_data);
            postValues.put("/undo_ball_data/" + LimitedExternalActivity.currentInning + "/" + LimitedExternalActivity.UndoBalls + "/" + "comntryArr_stat", comArr_stat);
            LimitedExternalActivity.matchDatabase.updateChildren(postValues);
            checkShowSaveData();

        }

        // Reached after either branch.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }

    /**
     * The batting row cleared here is always the current Striker's. selectPlayerId is only used to
     * find the commentary entry to drop.
     */
    public void replaceBatsmen(String selectPlayerId, String player) {

        int index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
        if (index > -1) {
            // A striker whose fall entry is "retiredOut" keeps the batting row, with only the out
            // detail relabelled. Any other striker has the whole row removed.
            if (LimitedExternalActivity.FallAtScore_arrList.get(index).equals("retiredOut")) {
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(index, "retired out");
            } else
                removeBatsmenFromList(index);

            // "-" and "not added" are the empty-slot markers that the retired checks below test
            // for.
            LimitedExternalActivity.Striker = "-";
            LimitedExternalActivity.StrikerState = "not added";
        }

        /*now find the selectPlayerId in the commentary and remove that entry
        */
        int i = LimitedExternalActivity.comStatsComm_arrList.size() - 1;
        // Walks backwards so that only the most recent matching ball is removed, even if the
        // batsman appears more than once. The loop is bounded by comStatsComm_arrList, so every
        // com list must have the same length.
        for (; i >= 0; i--) {
            if (LimitedExternalActivity.comBallType_arrList.get(i).equals("normalStats") && LimitedExternalActivity.comOutBatsmen_arrList.get(i).equals(selectPlayerId)) {
                // All eight commentary lists are parallel and share one index. Each must lose the
                // same position, or later entries would pair with the wrong ball.
                LimitedExternalActivity.comBalls_arrList.remove(i);
                LimitedExternalActivity.comBowler_arrList.remove(i);
                LimitedExternalActivity.comStriker_arrList.remove(i);
                LimitedExternalActivity.comRuns_arrList.remove(i);
                LimitedExternalActivity.comRuns_circle_arrList.remove(i);
                LimitedExternalActivity.comBallType_arrList.remove(i);
                LimitedExternalActivity.comOutBatsmen_arrList.remove(i);
                LimitedExternalActivity.comStatsComm_arrList.remove(i);
                break;//remove only the last appearance of the batsman
            }
        }
        //refresh striker details and ask for a new striker
        displayStrikerDetails();
        // The striker slot is now empty, so the user is prompted straight away for a replacement.
        showOurBatsmenList_dialog("add Striker");
    }
// -------------------------------------------- REPLACE PLAYER ----------------------------------------------------

    public void showReplaceBatsmenDialog(final String player) {
        // Builds a dialog showing the wrongly selected batsman's score. It lists the squad members
        // who have not batted yet, as candidates to take that place.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null);
        AlertDialog.Builder alert_message = new AlertDialog.Builder(getContext());
        alert_message.setView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_header = view.findViewById(R.id.tv_header);
        TextView tv_pname = view.findViewById(R.id.tv_pname);
        TextView tv_extra = view.findViewById(R.id.tv_score);
        TextView tv_total_matchbowlers = view.findViewById(R.id.tv_nobowler);
        final CircleImageView circleImageView = view.findViewById(R.id.profile_image);
        SearchView search_playerlist = view.findViewById(R.id.edittext_search);
        TextView textview_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageview = view.findViewById(R.id.imageview);


        tv_header.setText("Wrongly selected batsman");
        tv_pname.setText(GroupActivity.getPlayername(player));

        tv_total_matchbowlers.setText("No extra Batsmens found");
        tv_total_matchbowlers.setVisibility(View.GONE);
        imageview.setImageResource(R.mipmap.batsman);

//-------------------- player image----------------------------------------------
        final String imgpath = GroupActivity.getPlayerImage(player);
        // "default" selects the bundled drawable instead of a remote image.
        if (imgpath.equals("default"))
            Picasso.get().load(R.drawable.default_img).into(circleImageView);
        else
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circleImageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {

                    Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circleImageView);
                }
            });
//------------------------------------------------------------------------------
        List<Players> data_playerslist = new ArrayList<>();
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // player must be in the tie batting list. Otherwise indexOf gives -1 and get(-1)
            // throws IndexOutOfBoundsException.
            int index = LimitedExternalActivity.tieBattingPID_arrList.indexOf(player);
            tv_extra.setText(LimitedExternalActivity.tieBatsmenRuns_arrList.get(index) + " (" +
                    LimitedExternalActivity.tieBatsmenBalls_arrList.get(index) + ")");
            for (int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++) {
                // A squad member already in the batting list is excluded, so nobody can be picked
                // to bat twice.
                if (LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.arrList_our_squad.get(i)) == -1)
                    data_playerslist.add(new Players(LimitedExternalActivity.arrList_our_squad.get(i), GroupActivity.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LimitedExternalActivity.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LimitedExternalActivity.arrList_our_squad.get(i)), "-"));
            }
        } else {
            // Same precondition as the super-over branch: player must already be in
            // BattingPID_arrList.
            int index = LimitedExternalActivity.BattingPID_arrList.indexOf(player);
            tv_extra.setText(LimitedExternalActivity.BatsmenRuns_arrList.get(index) + " (" +
                    LimitedExternalActivity.BatsmenBallsF_arrList.get(index) + ")");
            for (int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++) {
                String s = LimitedExternalActivity.arrList_our_squad.get(i);
                if (LimitedExternalActivity.BattingPID_arrList.indexOf(s) == -1)
                    data_playerslist.add(new Players(s, GroupActivity.getPlayername(s), GroupActivity.getPlayerRole(s),
                            GroupActivity.getPlayerImage(s), "-"));
            }
        }
        // The "No extra Batsmens found" text was hidden above and appears only when every squad
        // member has already batted.
        if (data_playerslist.size() == 0) {
            tv_total_matchbowlers.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // This fragment is passed as the click listener, together with the "replaceBatsmen" tag
        // and the id of the player being replaced.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), data_playerslist,
                this, "replaceBatsmen", player);
        recyclerView.setAdapter(recyclerAdapter);

        //used for search in list
        search_playerlist.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. Returning false leaves the SearchView's own handling
                // in place.
                recyclerAdapter.getFilter().filter(s);
                return false;
            }
        });

        //for edit squad
        textview_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent_edit_sqad = new Intent(getContext(), EditSquadActivity.class);
                // "Team A" together with the our_* fields tells the editor that this batting
                // side's squad is the one being changed.
                intent_edit_sqad.putExtra("manage_team", "Team A");

                intent_edit_sqad.putExtra("arrList_edit_squad", LimitedExternalActivity.arrList_our_squad);
                intent_edit_sqad.putExtra("edit_captain", LimitedExternalActivity.our_Captain);
                intent_edit_sqad.putExtra("edit_keeper", LimitedExternalActivity.our_keeper);
                intent_edit_sqad.putExtra("edit_teamname", LimitedExternalActivity.our_teamname);

                intent_edit_sqad.putExtra("opp_teamname", LimitedExternalActivity.ext_teamname);
                // The player count is sent as a String, so the receiver must read it with
                // getStringExtra.
                intent_edit_sqad.putExtra("opp_playerCount", "" + LimitedExternalActivity.ext_plCount);
                intent_edit_sqad.putExtra("matchid", LimitedExternalActivity.MatchId);
                intent_edit_sqad.putExtra("match_type", LimitedExternalActivity.MatchType);
                intent_edit_sqad.putExtra("callingFrom", "LimitedExternalActivity");

                startActivity(intent_edit_sqad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the host activity finishes, so it is not left
                // attached to a closing window.
                alertSelectPlayer.dismiss();
                // The match screen is closed rather than kept on the back stack while the squad is
                // edited.
                getActivity().finish();
            }
        });
        alert_message.setView(view);
        // Kept in a static field so the dialog can be dismissed from outside this method. Each
        // call overwrites the previous reference.
        alertSelectPlayer = alert_message.create();
        alertSelectPlayer.show();
    }

    /**
     * Only attaches the listener. btn_StrikerChange must already be bound to a view, or
     * setOnClickListener throws NullPointerException.
     */
    public void changeStriker_Clicked() {
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(getContext(), btn_StrikerChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                final Intent intent_editProfileBatsmen = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // In a super over the profile opened is tieStriker, not the
                                // main-innings striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.tieStriker);
                                else
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.Striker);
                                intent_editProfileBatsmen.putExtra("groupid", GroupActivity.grpid);
                                intent_editProfileBatsmen.putExtra("grouptype", GroupActivity.grouptype);
                                intent_editProfileBatsmen.putExtra("groupname", GroupActivity.groupname);
                                intent_editProfileBatsmen.putExtra("callingFrom", "fromMatch");
                                getActivity().startActivity(intent_editProfileBatsmen);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;

                            case R.id.item_replace:
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LimitedExternalActivity.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LimitedExternalActivity.Striker);
                                break;
                            case R.id.item_retired:
                                // Retiring is allowed only with an innings running, both batsman
                                // slots filled and a bowler chosen. The checks run in that order,
                                // and the first one that fails shows a message and stops.
                                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                                    if (!LimitedExternalActivity.tieInngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    // Either slot holding "-" means the batsmen are incomplete.
                                    // The user is sent to add a striker instead.
                                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                                        //send to batsmen add options
                                        showOurBatsmenList_dialog("add Striker");
                                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.tieStriker);
                                } else {
                                    if (!LimitedExternalActivity.InngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                                        //send to batsmen add options
                                        showOurBatsmenList_dialog("add Striker");
                                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.BowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.Striker);
                                }
                                break;
                            default:
                                break;
                        }
                        // Returns true for every item, including unknown ones, so the menu click
                        // is always treated as handled.
                        return true;
                    }
                });
                popupMenu.show();
            }

        });
    }

    /**
     * Same menu as the striker button, but it acts on the non-striker slot and asks for a
     * non-striker when prompting for a batsman.
     */
    public void changeNonStriker_Clicked() {
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(getContext(), btn_nonStkChange);
                popupMenu.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                final Intent intent_editProfileBatsmen = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // In a super over the profile opened is tieNon_Striker, not the
                                // main-innings non-striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.tieNon_Striker);
                                else
                                    intent_editProfileBatsmen.putExtra("playerid", LimitedExternalActivity.Non_Striker);
                                intent_editProfileBatsmen.putExtra("groupid", GroupActivity.grpid);
                                intent_editProfileBatsmen.putExtra("grouptype", GroupActivity.grouptype);
                                intent_editProfileBatsmen.putExtra("groupname", GroupActivity.groupname);
                                intent_editProfileBatsmen.putExtra("callingFrom", "fromMatch");
                                getActivity().startActivity(intent_editProfileBatsmen);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;

                            case R.id.item_replace:
                                if (LimitedExternalActivity.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LimitedExternalActivity.tieNon_Striker);
                                else
                                    showReplaceBatsmenDialog(LimitedExternalActivity.Non_Striker);
                                break;

                            case R.id.item_retired:
                                // The same order of checks as for the striker applies before
                                // checkSave_retired is called for the non-striker.
                                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                                    if (!LimitedExternalActivity.tieInngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                                        Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        showOurBatsmenList_dialog("add NonStriker");
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.tieNon_Striker);
                                } else {
                                    if (!LimitedExternalActivity.InngState.equals("running")) {
                                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                                        Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        break;
                                    }
                                    if (LimitedExternalActivity.BowlerState.equals("not added")) {
                                        Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        showOurBatsmenList_dialog("add NonStriker");
                                        break;
                                    }
                                    checkSave_retired(LimitedExternalActivity.Non_Striker);

                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });

                popupMenu.show();
            }

        });
    }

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




    /**
     * Totals matches, runs, highest score and average for one player across completed and live
     * matches of the current format, then shows them in a bottom sheet. Every GroupActivity
     * completed_* and live_* list is read at the same index i, so all lists in a set must have the
     * same length as its MatchId list.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid) {

        //only matches of the current format are counted
        String T_matchFormat = LimitedExternalActivity.MatchFormat;
        // Always two decimals: 7 / 3 shows as "2.33" and 10 / 2 as "5.00".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        String Avg = "";

        String result = "-";

        int matches = 0;
        int inngs = 0;
        int notouts = 0;
        int runs = 0;
        // Highest score is kept as text, "45" when out or "45 *" when not out. Only the part
        // before the space is ever parsed, so that format has to be kept.
        String hs = "0";


        // Completed matches. Each match counts toward "matches" at most once, and each of its two
        // innings can add one innings for the player.
        for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {


            ArrayList<String> plrId = new ArrayList<String>();

            ArrayList<String> p_runs = new ArrayList<String>();
            ArrayList<String> p_balls = new ArrayList<String>();
            ArrayList<String> p_role = new ArrayList<String>();
            ArrayList<String> p_fow = new ArrayList<String>();
            ArrayList<String> p_Status = new ArrayList<String>();



            String inngFormat = GroupActivity.completed_arr_format.get(i);
            String type = GroupActivity.completed_arr_mTypes.get(i);
            String bF = GroupActivity.completed_arr_BatFirst.get(i);
            String bS = GroupActivity.completed_arr_BatSecond.get(i);


            String startDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            // The first space-separated part of the start date must split on "-" into at least
            // three pieces, or reading dateResult[2] throws.
            String[] arrOfStr = startDate.split(" ");
            String dateResult[] = arrOfStr[0].split("-");
            String day = dateResult[2];


            // Matches of any other format add nothing, not even to the matches count.
            if (T_matchFormat.equals(inngFormat)) {

                //Match played or not

                if (type.equals("External Match")) {

                    ArrayList<String> squadId = new ArrayList<String>();
                    // In an external match only the group's own side is searched. If the external
                    // team batted first, the group's squad is the second-innings one, and the
                    // reverse. If neither side is "External Team", the match is not counted.
                    if (bF.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(squadId, squad.split(","));

                        int index = squadId.indexOf(playerid);

                        if (index > -1) {
                            matches += 1;
                        }

                    } else {

                        if (bS.equals("External Team")) {
                            String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                            Collections.addAll(squadId, squad.split(","));


                            int index = squadId.indexOf(playerid);

                            if (index > -1) {
                                matches += 1;
                            }

                        }

                    }

                } else {

                    // For a match between two group teams, both squads are searched. The
                    // else-branch means a player found in the first squad is not counted twice.
                    ArrayList<String> squadId = new ArrayList<String>();

                    String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(squadId, squad.split(","));


                    int index = squadId.indexOf(playerid);


                    if (index > -1) {
                        matches += 1;
                    } else {

                        String squad2 = GroupActivity.completed_arr_SI_Squad.get(i);
                        squadId.clear();

                        Collections.addAll(squadId, squad2.split(","));


                        int index2 = squadId.indexOf(playerid);

                        if (index2 > -1) {
                            matches += 1;
                        }


                    }

                }

                //Match Played or not end






                String batsmanString = GroupActivity.completed_arr_FI_BattingData.get(i);
                //extract all batting data

                String[] data_Arr = batsmanString.split("`");

                if (data_Arr.length > 0) {

                    // Batting data is backtick-separated columns, each a comma list in batting
                    // order: 0 ids, 1 runs, 2 balls, 4 role, 5 fall of wicket, 6 status. Column 3
                    // is skipped. The lists are parallel, so a player's values all share one
                    // position, and indexOf returns the player's first entry.
                    Collections.addAll(plrId, data_Arr[0].split(","));
                    Collections.addAll(p_runs, data_Arr[1].split(","));
                    Collections.addAll(p_balls, data_Arr[2].split(","));
                    Collections.addAll(p_role, data_Arr[4].split(","));
                    Collections.addAll(p_fow, data_Arr[5].split(","));
                    Collections.addAll(p_Status, data_Arr[6].split(","));


                    //Adding stats for an inngs


                    int index = plrId.indexOf(playerid);

                    // Innings only count when the player appears in this innings' batting list,
                    // not merely in the squad.
                    if (index > -1) {

                        inngs += 1;

                        // Each "not out" innings is taken off the dismissal count used for the
                        // average.
                        String sts = p_Status.get(index);
                        if (sts.equals("not out")) {
                            notouts += 1;


                        }

                        // The runs and balls entries must be integer text, or parseInt throws and
                        // no sheet is shown.
                        int r = Integer.parseInt(p_runs.get(index));

                        int b = Integer.parseInt(p_balls.get(index));

                        runs += r;


                        //Check HS
                        String[] hsArray = hs.split(" ");

                        // Only the numeric part before " *" is compared.
                        int currHS = Integer.parseInt(hsArray[0]);
                        if (r >= currHS) {

                            // On a tie, a plain score is upgraded to the starred form when this
                            // innings was not out. A score already starred is left alone. So "45"
                            // followed by 45 not out becomes "45 *". From the initial "0", a
                            // not-out duck gives "0 *".
                            if (r == currHS) {
                                //Draw Situation

                                if (hsArray.length == 1) {

                                    if (sts.equals("not out")) {

                                        hs = r + " " + "*";

                                    }

                                }

                            } else {

                                //Score is greater than Current HS
                                if (sts.equals("not out")) {


                                    hs = r + " " + "*";

                                } else {
                                    hs = "" + r;
                                }

                            }

                        }


                    }


                }


                //Check 2nd Inngs



                ArrayList<String> plrId2 = new ArrayList<String>();

                ArrayList<String> p_runs2 = new ArrayList<String>();
                ArrayList<String> p_balls2 = new ArrayList<String>();
                ArrayList<String> p_role2 = new ArrayList<String>();
                ArrayList<String> p_fow2 = new ArrayList<String>();
                ArrayList<String> p_Status2 = new ArrayList<String>();





                // Second innings of the same match, using the same column layout and the same
                // highest-score rules.
                String batsmanString2 = GroupActivity.completed_arr_SI_BattingData.get(i);
                //extract all batting data

                String[] data_Arr2 = batsmanString2.split("`");

                if (data_Arr2.length > 0) {

                    Collections.addAll(plrId2, data_Arr2[0].split(","));
                    Collections.addAll(p_runs2, data_Arr2[1].split(","));
                    Collections.addAll(p_balls2, data_Arr2[2].split(","));
                    Collections.addAll(p_role2, data_Arr2[4].split(","));
                    Collections.addAll(p_fow2, data_Arr2[5].split(","));
                    Collections.addAll(p_Status2, data_Arr2[6].split(","));


                    //Adding stats for 2nd inngs


                    int index2 = plrId2.indexOf(playerid);



                    if (index2 > -1) {

                        inngs += 1;
                        String sts2 = p_Status2.get(index2);

                        if (sts2.equals("not out")) {
                            notouts += 1;


                        }
                        int r2 = Integer.parseInt(p_runs2.get(index2));


                        int b2 = Integer.parseInt(p_balls2.get(index2));

                        runs += r2;


                        //Check HS
                        String[] hsArray2 = hs.split(" ");
                        int currHS2 = Integer.parseInt(hsArray2[0]);

                        if (r2 >= currHS2) {

                            if (r2 == currHS2) {
                                //Draw Situation

                                if (hsArray2.length == 1) {

                                    if (sts2.equals("not out")) {

                                        hs = r2 + " " + "*";

                                    }

                                }

                            } else {

                                //Score is greater than Current HS
                                if (sts2.equals("not out")) {


                                    hs = r2 + " " + "*";

                                } else {
                                    hs = "" + r2;
                                }

                            }

                        }


                    }


                }





            }


        }


        // Live matches are added to the same totals with the same rules, so a match still in
        // progress already counts.
        for (int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {

            ArrayList<String> plrId = new ArrayList<String>();

            ArrayList<String> p_runs = new ArrayList<String>();
            ArrayList<String> p_balls = new ArrayList<String>();
            ArrayList<String> p_role = new ArrayList<String>();
            ArrayList<String> p_fow = new ArrayList<String>();
            ArrayList<String> p_Status = new ArrayList<String>();



            String inngFormat = GroupActivity.live_arr_format.get(i);
            String type = GroupActivity.live_arr_matchTypes.get(i);
            // Live lists hold the batting side ids under different names than the completed lists.
            // The same "External Team" comparison is applied.
            String bF = GroupActivity.live_arr_BatFirstId.get(i);
            String bS = GroupActivity.live_arr_BatSecondId.get(i);


            String startDate = GroupActivity.live_arr_MatchStartDate.get(i);
            String[] arrOfStr = startDate.split(" ");
            String dateResult[] = arrOfStr[0].split("-");
            String day = dateResult[2];


            if (T_matchFormat.equals(inngFormat)) {

                //Match played or not

                if (type.equals("External Match")) {

                    ArrayList<String> squadId = new ArrayList<String>();
                    if (bF.equals("External Team")) {
                        String squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(squadId, squad.split(","));

                        int index = squadId.indexOf(playerid);

                        if (index > -1) {
                            matches += 1;
                        }

                    } else {

                        if (bS.equals("External Team")) {
                            String squad = GroupActivity.live_arr_FI_squad.get(i);
                            Collections.addAll(squadId, squad.split(","));


                            int index = squadId.indexOf(playerid);

                            if (index > -1) {
                                matches += 1;
                            }

                        }

                    }

                } else {

                    ArrayList<String> squadId = new ArrayList<String>();

                    String squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(squadId, squad.split(","));


                    int index = squadId.indexOf(playerid);


                    if (index > -1) {
                        matches += 1;
                    } else {

                        String squad2 = GroupActivity.live_arr_SI_squad.get(i);
                        squadId.clear();

                        Collections.addAll(squadId, squad2.split(","));


                        int index2 = squadId.indexOf(playerid);

                        if (index2 > -1) {
                            matches += 1;
                        }


                    }

                }

                //Match Played or not end



                String batsmanString = GroupActivity.live_FI_battingArr_data.get(i);

                // An empty string means this innings has no batting data yet and is skipped. The
                // squad check above still counts the match.
                if (!batsmanString.equals("")) {
                    //extract all batting data

                    String[] data_Arr = batsmanString.split("`");

                    if (data_Arr.length > 0) {

                        Collections.addAll(plrId, data_Arr[0].split(","));
                        Collections.addAll(p_runs, data_Arr[1].split(","));
                        Collections.addAll(p_balls, data_Arr[2].split(","));
                        Collections.addAll(p_role, data_Arr[4].split(","));
                        Collections.addAll(p_fow, data_Arr[5].split(","));
                        Collections.addAll(p_Status, data_Arr[6].split(","));


                        //Adding stats for an inngs


                        int index = plrId.indexOf(playerid);

                        if (index > -1) {

                            inngs += 1;

                            String sts = p_Status.get(index);
                            if (sts.equals("not out")) {
                                notouts += 1;


                            }

                            int r = Integer.parseInt(p_runs.get(index));

                            int b = Integer.parseInt(p_balls.get(index));

                            runs += r;


                            //Check HS
                            String[] hsArray = hs.split(" ");

                            int currHS = Integer.parseInt(hsArray[0]);
                            if (r >= currHS) {

                                if (r == currHS) {
                                    //Draw Situation

                                    if (hsArray.length == 1) {

                                        if (sts.equals("not out")) {

                                            hs = r + " " + "*";

                                        }

                                    }

                                } else {

                                    //Score is greater than Current HS
                                    if (sts.equals("not out")) {


                                        hs = r + " " + "*";

                                    } else {
                                        hs = "" + r;
                                    }

                                }

                            }


                        }


                    }

                }


                //Check 2nd Inngs



                ArrayList<String> plrId2 = new ArrayList<String>();
                ArrayList<String> p_runs2 = new ArrayList<String>();
                ArrayList<String> p_balls2 = new ArrayList<String>();
                ArrayList<String> p_role2 = new ArrayList<String>();
                ArrayList<String> p_fow2 = new ArrayList<String>();
                ArrayList<String> p_Status2 = new ArrayList<String>();


                String batsmanString2 = GroupActivity.live_SI_battingArr_data.get(i);


                //extract all batting data
                if (!batsmanString2.equals("")) {
                    // Same empty-string skip for a second innings that has not started.
                    String[] data_Arr2 = batsmanString2.split("`");

                    if (data_Arr2.length > 0) {

                        Collections.addAll(plrId2, data_Arr2[0].split(","));
                        Collections.addAll(p_runs2, data_Arr2[1].split(","));
                        Collections.addAll(p_balls2, data_Arr2[2].split(","));
                        Collections.addAll(p_role2, data_Arr2[4].split(","));
                        Collections.addAll(p_fow2, data_Arr2[5].split(","));
                        Collections.addAll(p_Status2, data_Arr2[6].split(","));


                        //Adding stats for 2nd inngs


                        int index2 = plrId2.indexOf(playerid);

                        if (index2 > -1) {

                            inngs += 1;
                            String sts2 = p_Status2.get(index2);

                            if (sts2.equals("not out")) {
                                notouts += 1;


                            }
                            int r2 = Integer.parseInt(p_runs2.get(index2));


                            int b2 = Integer.parseInt(p_balls2.get(index2));

                            runs += r2;


                            //Check HS
                            String[] hsArray2 = hs.split(" ");
                            int currHS2 = Integer.parseInt(hsArray2[0]);

                            if (r2 >= currHS2) {

                                if (r2 == currHS2) {
                                    //Draw Situation

                                    if (hsArray2.length == 1) {

                                        if (sts2.equals("not out")) {

                                            hs = r2 + " " + "*";

                                        }

                                    }

                                } else {

                                    //Score is greater than Current HS
                                    if (sts2.equals("not out")) {


                                        hs = r2 + " " + "*";

                                    } else {
                                        hs = "" + r2;
                                    }

                                }

                            }


                        }


                    }

                }





            }


        }



        //Calculating Average

        int total_dismissals = inngs-notouts;
        // Average is runs divided by dismissals (innings minus not-outs). For example, 120 runs in
        // 5 innings with 2 not out gives 120 / 3 = "40.00". With no dismissals, including no
        // innings at all, it shows "-" to avoid dividing by zero.
        if(total_dismissals>0) {
            float temp = (float) (runs) / total_dismissals;
            Avg = "" + df.format(temp);
        }else{
            //Infinity or Never Dismissed
            Avg = "-";
        }




        result = ""+matches;
        String r = ""+runs;
        String a = Avg;





        //Preparing the Custom Alert
        final View view = LayoutInflater.from(LE_EditMatchFragment.this.getContext()).inflate(R.layout.custom_bottom_career, null);

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(LE_EditMatchFragment.this.getContext());
        mBottomSheetDialog.setContentView(view);

        CircleImageView profileImg = view.findViewById(R.id.profile_image);
        TextView tvname = view.findViewById(R.id.tv_name);
        TextView tvrole = view.findViewById(R.id.tv_role);
        TextView tvh1 = view.findViewById(R.id.tv_header1);
        TextView tvv1 = view.findViewById(R.id.tv_value1);
        TextView tvh2 = view.findViewById(R.id.tv_header2);
        TextView tvv2 = view.findViewById(R.id.tv_value2);
        TextView tvh3 = view.findViewById(R.id.tv_header3);
        TextView tvv3 = view.findViewById(R.id.tv_value3);
        TextView tvh4 = view.findViewById(R.id.tv_header4);
        TextView tvv4 = view.findViewById(R.id.tv_value4);
        TextView bt_fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tvcareerType=view.findViewById(R.id.tv_career_type);


        // The name is shown in upper case. Both lookups go through grpAct.
        tvname.setText(grpAct.getPlayername(playerid).toUpperCase());
        tvrole.setText(grpAct.getPlayerRole(playerid));
        tvcareerType.setText("BATTING CAREER");


        tvh1.setText("Matches  : ");
        tvh2.setText("Runs   : ");
        tvh3.setText("HS             :");
        tvh4.setText("Avg      : ");




        tvv1.setText(result);
        tvv2.setText(r);




        tvv3.setText(hs);
        tvv4.setText(a);

        //load the profile pic, trying the offline cache first
        String imagepath = GroupActivity.getPlayerImage(playerid);
        // The NetworkPolicy.OFFLINE request is served only from Picasso's cache. On a cache miss,
        // onError retries normally.
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(profileImg, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

                // Second attempt goes to the network and shows the default image while it loads.
                Picasso.get()
                        .load(imagepath)
                        .placeholder(R.drawable.default_img)

                        .into(profileImg);

            }


        });



        // Opens the full career screen. It receives the player id and the group id under the extra
        // keys "playerid" and "groupid", which the receiving activity reads by those names.
        bt_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LE_EditMatchFragment.this.getContext(),ViewPlayerCareerActivity.class);

                i.putExtra("playerid",playerid);
                i.putExtra("groupid",grpAct.grpid);

                LE_EditMatchFragment.this.getActivity().startActivity(i);
                LE_EditMatchFragment.this.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });



        mBottomSheetDialog.show();







    }

    /*
     * Works out a player's bowling career totals from the completed and live match arrays,
     * then shows them in a bottom sheet with a button that opens the full career screen.
     */
    public void bottomsheetPlayerBowlingCareer(String playerid)
    {
        // Must not be null, since equals is called on it for every match.
        String matchformat = LimitedExternalActivity.MatchFormat;

        // These totals are never reset between the completed loop and the live loop, so the sheet
        // shows both kinds of match combined.
        int match_played = 0;
        int wickets_takeen =0;
        int balls_bowled = 0;
        int runs_conceded = 0;
        // Starts at "0/0", so the first spell with at least one wicket replaces it. A wicketless
        // spell compares runs < 0 and never replaces it.
        String best_bbi = "0/0";
        // Stays an empty string when both match lists are empty, because it is only filled on the
        // last pass of either loop.
        String average = "";
        // Both fraction-digit limits are fixed at 2, so 7.5 shows as "7.50" and 5 as "5.00".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // The completed_arr_* lists are parallel and indexed by i. Every one of them must be at
        // least as long as completed_arr_MatchId.
        for(int i=0; i< GroupActivity.completed_arr_MatchId.size(); i++)
        {
            // These lists are rebuilt for each match so one match's columns never carry into the
            // next.
            ArrayList<String>FI_bowlingArr_playerid = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_overs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_maidens = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_runs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wickets = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wides = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_noballs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_byes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_lbyes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_penalty = new ArrayList<>();

            String format = GroupActivity.completed_arr_format.get(i);
            String mtype = GroupActivity.completed_arr_mTypes.get(i);
            String BATFIRST = GroupActivity.completed_arr_BatFirst.get(i);
            String BATSECOND = GroupActivity.completed_arr_BatSecond.get(i);
            String date = GroupActivity.completed_arr_MatchStartDate.get(i);
            // Keeps the third dash-separated part of the first space-separated token, e.g. "a-b-c
            // rest" becomes "c". A value with fewer than three dash parts throws.
            date = date.split(" ")[0].split("-")[2];


            if(matchformat.equals(format))
            {
                // In an external match, only the group's own side is searched. If the external
                // side batted first, that is the second-innings squad, and otherwise the first. If
                // neither side is "External Team", nothing is counted.
                if(mtype.equals("External Match"))
                {
                    ArrayList<String> players = new ArrayList<>();
                    if (BATFIRST.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        // Squads are comma-separated ids. indexOf needs an exact match, so an id
                        // with stray spaces is not found.
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                    else if(BATSECOND.equals("External Team")) {
                        String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }

                else
                {
                    // Searches the first-innings squad, then the second, so a player counts at
                    // most once per match even if listed in both.
                    ArrayList<String> players = new ArrayList<>();
                    String squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(players, squad.split(","));
                    int x = players.indexOf(playerid);
                    if (x > -1) {
                        match_played++;
                    }
                    else
                    {
                        players.clear();
                        squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }


                // bowling data is a "`"-separated list of comma-separated columns
                String FI_BowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // Column layout: 0 ids, 1 overs, 2 maidens, 3 runs, 4 wickets, then 6 to 10 wides,
                // noballs, byes, lbyes and penalty. Column 5 is not read. Every column lists
                // bowlers in the same order, so the position of the id in column 0 selects that
                // bowler's value in the others. All eleven columns must be present or indexing
                // throws.
                String [] FI_BowlingSplit = FI_BowlingData.split("`");
                if(FI_BowlingSplit.length>0) {
                    Collections.addAll(FI_bowlingArr_playerid, FI_BowlingSplit[0].split(","));
                    Collections.addAll(FI_bowlingArr_overs, FI_BowlingSplit[1].split(","));
                    Collections.addAll(FI_bowlingArr_maidens, FI_BowlingSplit[2].split(","));
                    Collections.addAll(FI_bowlingArr_runs, FI_BowlingSplit[3].split(","));
                    Collections.addAll(FI_bowlingArr_wickets, FI_BowlingSplit[4].split(","));
                    Collections.addAll(FI_bowlingArr_wides, FI_BowlingSplit[6].split(","));
                    Collections.addAll(FI_bowlingArr_noballs, FI_BowlingSplit[7].split(","));
                    Collections.addAll(FI_bowlingArr_byes, FI_BowlingSplit[8].split(","));
                    Collections.addAll(FI_bowlingArr_lbyes, FI_BowlingSplit[9].split(","));
                    Collections.addAll(FI_bowlingArr_penalty, FI_BowlingSplit[10].split(","));

                    // Only the first entry for this id in the innings is used.
                    int x = FI_bowlingArr_playerid.indexOf(playerid);
                    if(x>-1)
                    {
                        // Overs are written "overs.balls". With 6 balls per over, "3.4" gives
                        // 3*6+4 = 22 balls. The dot is escaped because split takes a regex. A
                        // value without a dot throws.
                        String[] overs_split = FI_bowlingArr_overs.get(x).split("\\.");
                        int bb = Integer.parseInt(overs_split[0])* LimitedExternalActivity.BallsPerOver + Integer.parseInt(overs_split[1]);
                        balls_bowled+=bb;

                        int wickets = Integer.parseInt(FI_bowlingArr_wickets.get(x));
                        wickets_takeen+=wickets;
                        int runs = Integer.parseInt(FI_bowlingArr_runs.get(x));
                        runs_conceded+=runs;

                        // best figures: more wickets, or same wickets for fewer runs
                        String[] best_split = best_bbi.split("/");
                        // "-" reads as 0, because the summary below may already have rewritten
                        // best_bbi to "-/-" before the live loop parses it again.
                        int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                        int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                        // More wickets always wins, and equal wickets win only with fewer runs.
                        // 3/20 is replaced by 3/15 but not by 3/25, and 4/40 replaces 3/10.
                        if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                        else if(wickets > mw){best_bbi = wickets+"/"+runs;}
                    }
                }


                ArrayList<String> SI_bowlingArr_playerid = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_overs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_maidens = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_runs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wickets = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wides = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_noballs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_byes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_lbyes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_penalty = new ArrayList<>();


                // The second innings uses the same column layout and rules as the first.
                String SI_BowlingData = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String[] SI_bowlingData_split = SI_BowlingData.split("`");

                if(SI_bowlingData_split.length>0)
                {
                    Collections.addAll(SI_bowlingArr_playerid, SI_bowlingData_split[0].split(","));
                    Collections.addAll(SI_bowlingArr_overs, SI_bowlingData_split[1].split(","));
                    Collections.addAll(SI_bowlingArr_maidens, SI_bowlingData_split[2].split(","));
                    Collections.addAll(SI_bowlingArr_runs, SI_bowlingData_split[3].split(","));
                    Collections.addAll(SI_bowlingArr_wickets, SI_bowlingData_split[4].split(","));
                    Collections.addAll(SI_bowlingArr_wides, SI_bowlingData_split[6].split(","));
                    Collections.addAll(SI_bowlingArr_noballs, SI_bowlingData_split[7].split(","));
                    Collections.addAll(SI_bowlingArr_byes, SI_bowlingData_split[8].split(","));
                    Collections.addAll(SI_bowlingArr_lbyes, SI_bowlingData_split[9].split(","));
                    Collections.addAll(SI_bowlingArr_penalty, SI_bowlingData_split[10].split(","));

                    int x = SI_bowlingArr_playerid.indexOf(playerid);
                    if (x > -1)
                    {
                        String[] overs_split = SI_bowlingArr_overs.get(x).split("\\.");
                        int bOvers = Integer.parseInt(overs_split[0])*LimitedExternalActivity.BallsPerOver +
                                Integer.parseInt(overs_split[1]);
                        balls_bowled += bOvers;

                        int wickets = Integer.parseInt(SI_bowlingArr_wickets.get(x));
                        wickets_takeen += wickets;


                        int runs = Integer.parseInt(SI_bowlingArr_runs.get(x));
                        runs_conceded += runs;


                        String[] best_split = best_bbi.split("/");
                        int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                        int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                        if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                        else if(wickets>mw){best_bbi = wickets+"/"+runs;}
                    }
                }
            }
            // The summary is built on the last completed match. If there are no live matches, the
            // values set here are what the sheet shows.
            if(i==GroupActivity.completed_arr_MatchId.size()-1)
            {
                ArrayList<String> bowler_value = new ArrayList<>();
                ArrayList<String> bowler_header = new ArrayList<>();

                String matchesst = ""+match_played;
                String wicketst = ""+wickets_takeen;

                String[] best_split = best_bbi.split("/");
                int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                // 0/0 means no wicket-taking spell was found, so it is shown as "-/-".
                if(mw == 0 && mr == 0) best_bbi = "-/-";

                // Runs per over from balls: 45 runs off 54 balls with 6 balls per over gives
                // 45*6/54 = 5.00. The float cast keeps the fraction, and the balls_bowled check
                // avoids dividing by zero.
                if(balls_bowled > 0) average = ""+df.format((float)runs_conceded* LimitedExternalActivity.BallsPerOver/balls_bowled);
                else average = "-";
            }
        }



        // Live matches keep adding to the same totals and best figures as the completed ones.
        for(int i = 0; i< GroupActivity.live_arr_MatchId.size(); i++)
        {
            ArrayList<String>FI_bowlingArr_playerid = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_overs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_maidens = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_runs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wickets = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_wides = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_noballs = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_byes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_lbyes = new ArrayList<>();
            ArrayList<String>FI_bowlingArr_penalty = new ArrayList<>();

            String format = GroupActivity.live_arr_format.get(i);
            String mtype = GroupActivity.live_arr_matchTypes.get(i);
            String BATFIRST = GroupActivity.live_arr_BatFirstId.get(i);
            String BATSECOND = GroupActivity.live_arr_BatSecondId.get(i);
            String date = GroupActivity.live_arr_MatchStartDate.get(i);
            date = date.split(" ")[0].split("-")[2];

            if(matchformat.equals(format))
            {
                if(mtype.equals("External Match"))
                {
                    ArrayList<String> players = new ArrayList<>();
                    if (BATFIRST.equals("External Team")) {
                        String squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) { match_played++; }
                    }

                    else if(BATSECOND.equals("External Team")) {
                        String squad = GroupActivity.live_arr_FI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        int x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }

                else
                {
                    ArrayList<String> players = new ArrayList<>();
                    String squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(players, squad.split(","));
                    int x = players.indexOf(playerid);
                    if (x > -1) {
                        match_played++;
                    }
                    else
                    {
                        players.clear();
                        squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(players, squad.split(","));
                        x = players.indexOf(playerid);
                        if (x > -1) {match_played++;}
                    }
                }


                String FI_BowlingData = GroupActivity.live_FI_bowlingArr_data.get(i);
                // An innings with no bowling recorded yet has an empty string. Splitting "" yields
                // one empty field, so reading column 1 onward would throw, and the innings is
                // skipped instead.
                if(!FI_BowlingData.equals(""))
                {
                    String[] FI_bowlingData_split = FI_BowlingData.split("`");
                    if(FI_bowlingData_split.length>0)
                    {
                        Collections.addAll(FI_bowlingArr_playerid, FI_bowlingData_split[0].split(","));
                        Collections.addAll(FI_bowlingArr_overs, FI_bowlingData_split[1].split(","));
                        Collections.addAll(FI_bowlingArr_maidens, FI_bowlingData_split[2].split(","));
                        Collections.addAll(FI_bowlingArr_runs, FI_bowlingData_split[3].split(","));
                        Collections.addAll(FI_bowlingArr_wickets, FI_bowlingData_split[4].split(","));
                        Collections.addAll(FI_bowlingArr_wides, FI_bowlingData_split[6].split(","));
                        Collections.addAll(FI_bowlingArr_noballs, FI_bowlingData_split[7].split(","));
                        Collections.addAll(FI_bowlingArr_byes, FI_bowlingData_split[8].split(","));
                        Collections.addAll(FI_bowlingArr_lbyes, FI_bowlingData_split[9].split(","));
                        Collections.addAll(FI_bowlingArr_penalty, FI_bowlingData_split[10].split(","));

                        int x = FI_bowlingArr_playerid.indexOf(playerid);
                        if (x > -1)
                        {
                            String[] overs_split = FI_bowlingArr_overs.get(x).split("\\.");
                            int bb = Integer.parseInt(overs_split[0])*LimitedExternalActivity.BallsPerOver + Integer.parseInt(overs_split[1]);
                            balls_bowled+=bb;

                            int wickets = Integer.parseInt(FI_bowlingArr_wickets.get(x));
                            int runs = Integer.parseInt(FI_bowlingArr_runs.get(x));
                            runs_conceded+=runs;

                            String[] best_split = best_bbi.split("/");
                            // The wickets total is independent of the best-figures check, so its
                            // position among these steps does not change the result.
                            wickets_takeen+=wickets;
                            int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                            int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                            if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                            else if(wickets > mw){best_bbi = wickets+"/"+runs;}
                        }
                    }
                }


                ArrayList<String> SI_bowlingArr_playerid = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_overs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_maidens = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_runs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wickets = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_wides = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_noballs = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_byes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_lbyes = new ArrayList<>();
                ArrayList<String> SI_bowlingArr_penalty = new ArrayList<>();

                // Same empty-innings rule as the first innings above.
                String SI_BowlingData = GroupActivity.live_SI_bowlingArr_data.get(i);
                if(!SI_BowlingData.equals(""))
                {
                    String[] SI_bowlingData_split = SI_BowlingData.split("`");
                    if (SI_bowlingData_split.length > 0)
                    {
                        Collections.addAll(SI_bowlingArr_playerid, SI_bowlingData_split[0].split(","));
                        Collections.addAll(SI_bowlingArr_overs, SI_bowlingData_split[1].split(","));
                        Collections.addAll(SI_bowlingArr_maidens, SI_bowlingData_split[2].split(","));
                        Collections.addAll(SI_bowlingArr_runs, SI_bowlingData_split[3].split(","));
                        Collections.addAll(SI_bowlingArr_wickets, SI_bowlingData_split[4].split(","));
                        Collections.addAll(SI_bowlingArr_wides, SI_bowlingData_split[6].split(","));
                        Collections.addAll(SI_bowlingArr_noballs, SI_bowlingData_split[7].split(","));
                        Collections.addAll(SI_bowlingArr_byes, SI_bowlingData_split[8].split(","));
                        Collections.addAll(SI_bowlingArr_lbyes, SI_bowlingData_split[9].split(","));
                        Collections.addAll(SI_bowlingArr_penalty, SI_bowlingData_split[10].split(","));

                        int x = SI_bowlingArr_playerid.indexOf(playerid);
                        if (x > -1)
                        {
                            String[] overs_split = SI_bowlingArr_overs.get(x).split("\\.");
                            int bOvers = Integer.parseInt(overs_split[0])* LimitedExternalActivity.BallsPerOver +
                                    Integer.parseInt(overs_split[1]);
                            balls_bowled+=bOvers;

                            int wickets = Integer.parseInt(SI_bowlingArr_wickets.get(x));
                            wickets_takeen+=wickets;
                            int runs = Integer.parseInt(SI_bowlingArr_runs.get(x));
                            runs_conceded+=runs;

                            String[] best_split = best_bbi.split("/");
                            int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                            int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                            if(wickets == mw){if(runs<mr){best_bbi = wickets+"/"+runs;}}
                            else if(wickets> mw){best_bbi = wickets+"/"+runs;}
                        }
                    }
                }
            }
            // Recomputes the summary with live matches included. It overrides the completed-loop
            // values whenever the live list is not empty.
            if(i==GroupActivity.live_arr_MatchId.size()-1)
            {
                ArrayList<String> bowler_value = new ArrayList<>();
                ArrayList<String> bowler_header = new ArrayList<>();

                String matchesst = ""+match_played;
                String wicketst = ""+wickets_takeen;

                String[] best_split = best_bbi.split("/");
                int mw = !best_split[0].equals("-") ? Integer.parseInt(best_split[0]) : 0;
                int mr = !best_split[1].equals("-") ? Integer.parseInt(best_split[1]) : 0;

                if(mw == 0 && mr == 0) best_bbi = "-/-";

                if(balls_bowled > 0) average = ""+df.format((float)runs_conceded* LimitedExternalActivity.BallsPerOver/balls_bowled);
                else average = "-";
            }
        }


        //total player played till yet
        String matchesst = ""+match_played;
        String wicketst = ""+wickets_takeen;
        // Inflated without a parent; the dialog supplies one through setContentView.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);

        CircleImageView image = view.findViewById(R.id.profile_image);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRole = view.findViewById(R.id.tv_role);
        TextView tvHeader1 = view.findViewById(R.id.tv_header1);
        TextView tvValue1 = view.findViewById(R.id.tv_value1);
        TextView tvHeader2 = view.findViewById(R.id.tv_header2);
        TextView tvValue2 = view.findViewById(R.id.tv_value2);
        TextView tvHeader3 = view.findViewById(R.id.tv_header3);
        TextView tvValue3 = view.findViewById(R.id.tv_value3);
        TextView tvHeader4 = view.findViewById(R.id.tv_header4);
        TextView tvValue4 = view.findViewById(R.id.tv_value4);
        TextView buttonfullcareer = view.findViewById(R.id.button_fullcareer);
        TextView tvCareerType = view.findViewById(R.id.tv_career_type);

        // The name is upper-cased for display only; playerid itself is used unchanged for all
        // lookups.
        tvName.setText(GroupActivity.getPlayername(playerid).toUpperCase());
        tvRole.setText(GroupActivity.getPlayerRole(playerid));

        tvCareerType.setText("BOWLING CAREER");
        tvHeader1.setText("Matches  : ");
        tvHeader2.setText("Wkts    : ");
        tvHeader3.setText("BBI            : ");
        tvHeader4.setText("Avg : ");

        tvValue1.setText(matchesst);
        tvValue2.setText(wicketst);
        tvValue3.setText(best_bbi);
        tvValue4.setText(average);


        String imagepath = GroupActivity.getPlayerImage(playerid);

        // try the cached image first, then fall back to loading it with a placeholder
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) { String path = imagepath;
                Picasso.get().load(path).placeholder(R.drawable.default_img).into(image);
            }
        });

        // The button opens the full career screen for the same player and the current group.
        buttonfullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                // Extras are passed under plain string keys, so the receiving screen must use
                // exactly "playerid" and "groupid".
                intent.putExtra("playerid",playerid);
                intent.putExtra("groupid",GroupActivity.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Shown only after every field is filled, so the sheet never appears half-populated. The
        // image may still arrive later through the callback.
        dialog.show();
    }

    public void showOurBowlerList_dialog(){
        List<Players> bowlerList = new ArrayList<>();

        // when match in super over...Create bowlers list to select from
        if(TieState.contains("Super Over")){
            for(int i=0; i<arrList_our_squad.size(); i++){
                if(!arrList_our_squad.get(i).equals(tieCanceledBowler)) {
                    bowlerList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
            }
        }
        else {
            for(int i=0; i<arrList_our_squad.size(); i++){

                // leave out last over bowler, current bowler and canceled bowler from list to select new one
                if(!arrList_our_squad.get(i).equals(LastOverBowler) &&
                        !arrList_our_squad.get(i).equals(CurrentBowler) &&
                        !arrList_our_squad.get(i).equals(CanceledBowler)) {
                    bowlerList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
            }
        }

        // pop up showing bowler list
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView textView = view.findViewById(R.id.textview);
        SearchView edittext = view.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageView = view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        textView.setText("Select Bowler");
        imageView.setImageResource(R.mipmap.bowler);
        imageView.setVisibility(View.VISIBLE);


        //initialize recycle adapter and send bowler list to adapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // The "new Bowler" tag and empty callingFrom are passed to the adapter along with this
        // fragment as the click listener.
        CustomAlertRecyclerAdapter adapter = new CustomAlertRecyclerAdapter(getActivity(),
                bowlerList,
                this,
                "new Bowler", "");
        recyclerView.setAdapter(adapter);

        // searchview in bowler list dialog pop up
        edittext.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        //Edit squad at bowler list dialog pop up to edit players
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing the squad leaves this screen. The dialog is dismissed and the host
                // activity finished, so no selection is saved.
                Intent intent_EditSquad = new Intent(getContext(), EditSquadActivity.class);
                intent_EditSquad.putExtra("manage_team", "Team A");
                intent_EditSquad.putExtra("arrList_edit_squad", arrList_our_squad);
                intent_EditSquad.putExtra("edit_captain", our_Captain);
                intent_EditSquad.putExtra("edit_keeper", our_keeper);
                intent_EditSquad.putExtra("edit_teamname", our_teamname);
                intent_EditSquad.putExtra("opp_teamname", ext_teamname);
                // The opposing player count is sent as a String, not an int.
                intent_EditSquad.putExtra("opp_playerCount", ""+ext_plCount);
                intent_EditSquad.putExtra("matchid", MatchId);
                intent_EditSquad.putExtra("match_type", MatchType);
                intent_EditSquad.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent_EditSquad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
                // Finishing after startActivity keeps the transition animation and drops this
                // match screen from the back stack.
                getActivity().finish();
            }
        });

        // create dialog to show bowler list
        builder.setView(view);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }
    public void saveSelectedBowler(String bowlerId){

        // if dealing with super over bowlers, else normal match bowler
        if(TieState.contains("Super Over")) {
            // change Super over bowler selected
            tieCurrentBowler = bowlerId;
            // "canChange" marks the newly chosen super-over bowler as still replaceable.
            tieBowlerState = "canChange";
            tieBowlingPID_arrList.add(tieCurrentBowler);

            String recordMessage = getPlayername(tieCurrentBowler) + ", comes into the attack for super over";

            // Every commentary list gets exactly one entry per event so they stay index-aligned.
            // Stats-only entries fill the ball columns with "-" and put the bowler's id in
            // comOutBatsmen_arrList.
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(tieCurrentBowler);
            comStatsComm_arrList.add(recordMessage);
        }
        else {

            // update CurrentBowler
            CurrentBowler = bowlerId;
            // "canChange" marks the newly chosen bowler as still replaceable.
            BowlerState = "canChange";

            // save bowler details
            if (BowlingPID_arrList.indexOf(CurrentBowler) > -1) {
                int bowlerIndex = BowlingPID_arrList.indexOf(CurrentBowler);

                // Builds overs-maidens-runs-wickets from the entries at the bowler's index. For
                // example, 2.3 overs, 0 maidens, 18 runs and 1 wicket give "2.3-0-18-1".
                String BowlerStats = BowlerOvers_arrList.get(bowlerIndex)
                                            + "-" + BowlerMaiden_arrList.get(bowlerIndex)
                                            + "-" +BowlerRuns_arrList.get(bowlerIndex)
                                            + "-" + BowlerWickets_arrList.get(bowlerIndex);

                String recordMessage = getPlayername(CurrentBowler) + " [" + BowlerStats + "] is back into the attack";

                // add commentary updates
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("normalStats");
                comOutBatsmen_arrList.add(CurrentBowler);
                comStatsComm_arrList.add(recordMessage);

                // update current bowler details onto ui
                displayBowlerDetails();
            } else {

                // add bowler details to arraylist
                BowlingPID_arrList.add(CurrentBowler);
                BowlerOvers_arrList.add("0.0");
                BowlerMaiden_arrList.add("0");
                BowlerRuns_arrList.add("0");
                BowlerWickets_arrList.add("0");
                BowlerDot_arrList.add("0");
                Bowler4s_arrList.add("0");
                Bowler6s_arrList.add("0");
                BowlerEconomy_arrList.add("0.00");
                BowlerExtrasWide_arrList.add("0");
                BowlerExtrasNoBall_arrList.add("0");
                BowlerHattrickState_arrList.add("0");
                BowlerHattrickWicketIds_arrList.add("-");

                //career details
                BowlerCareerMatches_arrList.add("1");
                BowlerCareerWickets_arrList.add("0");
                latestBBI_arrList.add("0/0");
                BowlerCareerBBI_arrList.add("0/0");

                String bowlerDetails = getPlayername(CurrentBowler) + ", "
                        + getPlayerBowlingStyle(CurrentBowler) + ", comes into the attack";

                // add commentary updates
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("normalStats");
                comOutBatsmen_arrList.add(CurrentBowler);
                comStatsComm_arrList.add(bowlerDetails);
            }
        }

        // The undo snapshot is saved only after the bowler and commentary lists are fully updated,
        // so an undo restores a consistent state.
        saveUndoData_inDatabase();
        // Only the bowler path re-checks the opposing batsmen; batsman selection does not call
        // this.
        checkExternalBatsmen();
        // alertSelectPlayer must have been created by a show dialog first, or this dismiss has
        // nothing to act on.
        alertSelectPlayer.dismiss();

    }
    public void showOurBatsmenList_dialog(String callingFrom){

        LEx = new LimitedExternalActivity();

        List<Players> batsmenList = new ArrayList<>();
        if(TieState.contains("Super Over")) {
            // when match in super over...Create batsmen list to select from
            for(int i=0; i<arrList_our_squad.size(); i++){
                if(tieBattingPID_arrList.indexOf(arrList_our_squad.get(i)) == -1) {
                    batsmenList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));

                }
            }

        }
        else {
            // Create batsmen list to select from
            for(int i=0; i<arrList_our_squad.size(); i++){

                int currentBatsmenPosition = BattingPID_arrList.indexOf(arrList_our_squad.get(i));
                if(currentBatsmenPosition == -1){
                    // batsmen has not yet went to crease, can go to crease
                    batsmenList.add(new Players(arrList_our_squad.get(i),
                            getPlayername(arrList_our_squad.get(i)),
                            getPlayerRole(arrList_our_squad.get(i)),
                            getPlayerImage(arrList_our_squad.get(i)),
                            "-"));
                }
                else{
                    // A batsman already in the batting list is offered again only if his fall
                    // entry is "retiredOut". Out batsmen and those at the crease stay excluded.
                    if(FallAtScore_arrList.get(currentBatsmenPosition).equals("retiredOut")) {
                        // retired batsmen can come back to the crease
                        batsmenList.add(new Players(arrList_our_squad.get(i),
                                getPlayername(arrList_our_squad.get(i)),
                                getPlayerRole(arrList_our_squad.get(i)),
                                getPlayerImage(arrList_our_squad.get(i)),
                                "-")

                        );
                    }
                }

            }

        }

        // pop up showing batsmen list
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);
        TextView textView = view.findViewById(R.id.textview);
        SearchView edittext = view.findViewById(R.id.edittext_search);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = view.findViewById(R.id.tv_edit_squad);
        ImageView imageView = view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        textView.setText("Select New Batsman");
        imageView.setImageResource(R.mipmap.batsman);
        imageView.setVisibility(View.VISIBLE);


        //initialize recycle adapter and send batsmen list to adapter
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // callingFrom is forwarded so the adapter can report which end the chosen batsman is for.
        CustomAlertRecyclerAdapter adapter = new CustomAlertRecyclerAdapter(getActivity(),
                batsmenList,
                this,
                "new Batsmen", callingFrom);
        recyclerView.setAdapter(adapter);

        // searchview in batsmen list dialog pop up
        edittext.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        //Edit squad at batsmen list dialog pop up to edit players
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_EditSquad = new Intent(getContext(), EditSquadActivity.class);
                intent_EditSquad.putExtra("manage_team", "Team A");
                intent_EditSquad.putExtra("arrList_edit_squad", arrList_our_squad);
                intent_EditSquad.putExtra("edit_captain", our_Captain);
                intent_EditSquad.putExtra("edit_keeper", our_keeper);
                intent_EditSquad.putExtra("edit_teamname", our_teamname);
                intent_EditSquad.putExtra("opp_teamname", ext_teamname);
                intent_EditSquad.putExtra("opp_playerCount", ""+ext_plCount);
                intent_EditSquad.putExtra("matchid", MatchId);
                intent_EditSquad.putExtra("match_type", MatchType);
                intent_EditSquad.putExtra("callingFrom", "LimitedExternalActivity");
                startActivity(intent_EditSquad);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        // create dialog to show batsmen list
        builder.setView(view);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }
    public void saveSelectedBatsmen(String batsmenId, String strikerType){

        String batsmenName = getPlayername(batsmenId);

        if(TieState.contains("Super Over")) {

            // Any strikerType other than these two values leaves both ends unchanged, but the
            // batsman is still added to the super-over lists.
            if(strikerType.equals("add Striker")){
                tieStriker = batsmenId;
                // "canChange" marks this end's batsman as still replaceable.
                tieStrikerState = "canChange";
            }
            else if(strikerType.equals("add NonStriker")){
                tieNon_Striker = batsmenId;
                tieNonStrikerState = "canChange";
            }

            // Super-over batting lists are kept apart from the main innings lists, and tieInng
            // tags which super-over innings the batsman batted in.
            tieBattingPID_arrList.add(batsmenId);
            tieBattingIng_arrlist.add(tieInng);
            tieBatsmenRuns_arrList.add("0");
            tieBatsmenBalls_arrList.add("0");
            tieBatsmenOutDetails_arrList.add("not out");

            // add commentary updates
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(batsmenId);
            comStatsComm_arrList.add(batsmenName + ", comes to the crease for super over");
        }
        else {

            // update Striker or NonStriker
            if(strikerType.equals("add Striker")) {
                Striker = getPlayerId(batsmenName);
                // "canChange" marks this end's batsman as still replaceable.
                StrikerState = "canChange";
            }
            else if(strikerType.equals("add NonStriker")){
                Non_Striker = getPlayerId(batsmenName);
                NonStrikerState = "canChange";
            }

            int batsmenIndex = BattingPID_arrList.indexOf(getPlayerId(batsmenName));
            // A returning retired batsman keeps his earlier runs, balls and other stats. Only his
            // out status is reset, and no new rows are appended.
            if(batsmenIndex > -1){
                // retired batsmen returns to the crease
                BatsmenOutDetails_arrList.set(batsmenIndex, "not out");
            }
            else {
                // A new batsman's lists grow by one entry each at the same index as his id.
                // FallAtScore is "-" until he is out or retires.
                BattingPID_arrList.add(getPlayerId(batsmenName));
                BatsmenRuns_arrList.add("0");
                BatsmenBallsF_arrList.add("0");
                BatsmenSR_arrList.add("0.00");
                Batsmen4s_arrList.add("0");
                Batsmen6s_arrList.add("0");
                BatsmenOutDetails_arrList.add("not out");
                BatsmenOut_byFielder_arrList.add("-");
                BatsmenOut_byFielder2_arrList.add("-");
                BatsmenOut_byBowler_arrList.add("-");
                WicketNo_arrList.add("-");
                FallAtScore_arrList.add("-");
                FallAtOver_arrList.add("-");
                BatsmenPshipRuns_arrList.add("0");
                BatsmenPshipBalls_arrList.add("0");

                //career details
                BatsmenCareerMatches_arrList.add("1");
                BatsmenCareerRuns_arrList.add("0");
                BatsmenCareerHS_arrList.add("0");

            }

            // add commentary updates
            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(batsmenId);
            comStatsComm_arrList.add(batsmenName + ", " + getPlayerBattingStyle(batsmenId) + ", " + "comes to the crease");

        }

        // The undo snapshot is taken after the batting and commentary lists are updated.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();

    }

    /**
     * Fills an empty crease end with a generated placeholder batsman, only while the innings is
     * running and the External Team is batting. A value of "-" marks the empty end. Filled ends
     * are left as they are, and if neither end is "-" nothing changes.
     */
    public void checkExternalBatsmen() {
        // This is a contains test, so any tie state that includes "Super Over" takes the tie
        // lists. Other states fall through to the main innings lists.
        if (LEx.TieState.contains("Super Over")) {
            if (LEx.tieInngState.equals("running")) {
                // The placeholder is added only when the batting side in the current super over
                // innings is "External Team".
                if ((LEx.tieInng.equals("1st") && LEx.tieBatFirstId.equals("External Team")) || (LEx.tieInng.equals("2nd") && LEx.tieBatSecondId.equals("External Team"))) {
                    if (LEx.tieStriker.equals("-")) { //check batsmen is out than only change else not
                        int b_no = 1;
                        for (int i = 0; i < LEx.tieBattingPID_arrList.size(); i++) {
                            if (LEx.tieBattingPID_arrList.get(i).contains("Batsmen_")) {
                                b_no++;
                            }
                        }
                        // The number counts only entries containing "Batsmen_", plus one, so other
                        // IDs in the list do not shift it. With Batsmen_1 and Batsmen_2 already
                        // listed, this gives "Batsmen_3". The count covers every innings stored in
                        // the shared tie list.
                        String striker = "Batsmen_" +
                                (b_no);
                        LEx.tieStriker = striker;

                        LEx.tieStrikerState = "canChange";
                        // The tie lists stay index-aligned with tieBattingPID_arrList. The innings
                        // is stored per entry because one list holds batsmen from both super over
                        // innings.
                        LEx.tieBattingPID_arrList.add(striker);
                        LEx.tieBattingIng_arrlist.add(LEx.tieInng);
                        LEx.tieBatsmenRuns_arrList.add("0");
                        LEx.tieBatsmenBalls_arrList.add("0");
                        LEx.tieBatsmenOutDetails_arrList.add("not out");
                        // This is called once per batsman added, so filling both ends calls it
                        // twice.
                        saveUndoData_inDatabase();
                    }

                    if (LEx.tieNon_Striker.equals("-")) { //check batsmen is out than only change else not

                        int b_no = 1;
                        for (int i = 0; i < LEx.tieBattingPID_arrList.size(); i++) {
                            if (LEx.tieBattingPID_arrList.get(i).contains("Batsmen_")) {
                                b_no++;
                            }
                        }
                        // The count is taken again after the striker may have been added, so
                        // filling both ends in one call gives consecutive numbers. For example
                        // Batsmen_3 goes to the striker and Batsmen_4 to the non-striker.
                        String non_striker = "Batsmen_" +
                                (b_no);
                        LEx.tieNon_Striker = non_striker;
                        LEx.tieNonStrikerState = "canChange";
                        LEx.tieBattingPID_arrList.add(non_striker);
                        LEx.tieBattingIng_arrlist.add(LEx.tieInng);
                        LEx.tieBatsmenRuns_arrList.add("0");
                        LEx.tieBatsmenBalls_arrList.add("0");
                        LEx.tieBatsmenOutDetails_arrList.add("not out");
                        saveUndoData_inDatabase();
                    }
                }
            }
        } else {
            if (LEx.InngState.equals("running")) {
                // The placeholder is added only when the External Team bats in the current
                // innings, "1st" or "2nd". Other values match neither side.
                if ((LEx.currentInning.equals("1st") && LEx.BatFirst.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatSecond.equals("External Team"))) {
                    if (LEx.Striker.equals("-")) { //check batsmen is out than only change else not

                        // Here the number comes from the whole list size plus one, so every entry
                        // counts. With three entries the new name is "Batsmen_4".
                        String striker = "Batsmen_" +
                                (LEx.BattingPID_arrList.size() + 1);
                        LEx.Striker = striker;
                        LEx.StrikerState = "canChange";
                        // Every list below is index-aligned with BattingPID_arrList. Each added
                        // batsman must append exactly one default to each list, or later lookups
                        // by index read another batsman's figures.
                        LEx.BattingPID_arrList.add(striker);
                        LEx.BatsmenRuns_arrList.add("0");
                        LEx.BatsmenBallsF_arrList.add("0");
                        // The strike rate default keeps two decimals, unlike the other counters.
                        LEx.BatsmenSR_arrList.add("0.00");
                        LEx.Batsmen4s_arrList.add("0");
                        LEx.Batsmen6s_arrList.add("0");
                        LEx.BatsmenOutDetails_arrList.add("not out");
                        LEx.BatsmenOut_byFielder_arrList.add("-");
                        LEx.BatsmenOut_byFielder2_arrList.add("-");
                        LEx.BatsmenOut_byBowler_arrList.add("-");
                        LEx.WicketNo_arrList.add("-");
                        LEx.FallAtScore_arrList.add("-");
                        LEx.FallAtOver_arrList.add("-");

                        LEx.BatsmenPshipRuns_arrList.add("0");
                        LEx.BatsmenPshipBalls_arrList.add("0");
                        // A placeholder batsman starts with one career match and zero runs and
                        // high score.
                        LEx.BatsmenCareerMatches_arrList.add("1");
                        LEx.BatsmenCareerRuns_arrList.add("0");
                        LEx.BatsmenCareerHS_arrList.add("0");

                        saveUndoData_inDatabase();
                    }
                    if (LEx.Non_Striker.equals("-")) { //check batsmen is out than only change else not

                        // The size is read after the striker block may already have appended, so
                        // an empty striker and non-striker get consecutive numbers.
                        String non_striker = "Batsmen_" +
                                (LEx.BattingPID_arrList.size() + 1);
                        LEx.Non_Striker = non_striker;
                        LEx.NonStrikerState = "canChange";
                        LEx.BattingPID_arrList.add(non_striker);
                        LEx.BatsmenRuns_arrList.add("0");
                        LEx.BatsmenBallsF_arrList.add("0");
                        LEx.BatsmenSR_arrList.add("0.00");
                        LEx.Batsmen4s_arrList.add("0");
                        LEx.Batsmen6s_arrList.add("0");
                        LEx.BatsmenOutDetails_arrList.add("not out");
                        LEx.BatsmenOut_byFielder_arrList.add("-");
                        LEx.BatsmenOut_byFielder2_arrList.add("-");
                        LEx.BatsmenOut_byBowler_arrList.add("-");
                        LEx.WicketNo_arrList.add("-");
                        LEx.FallAtScore_arrList.add("-");
                        LEx.FallAtOver_arrList.add("-");

                        LEx.BatsmenPshipRuns_arrList.add("0");
                        LEx.BatsmenPshipBalls_arrList.add("0");
                        LEx.BatsmenCareerMatches_arrList.add("1");
                        LEx.BatsmenCareerRuns_arrList.add("0");
                        LEx.BatsmenCareerHS_arrList.add("0");

                        saveUndoData_inDatabase();

                    }
                }
            }


        }
    }

    /**
     * Each xx_Clicked only attaches a listener, so its button must already be assigned. Calling it
     * again replaces the previous listener on that button.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero never offers byes or leg byes, whatever the setting.
                addRuns_toStriker(0, "bat", "-");
            }
        });
    }

    public void one_Clicked() {
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The setting is read at click time, so changing it takes effect without
                // reattaching the listener. The popup appears only when the value is exactly "ON".
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_one);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_one_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(1, "bat", "-");
                                    break;
                                case R.id.item_dec:
                                    // Only the one-run button offers the "dec" option.
                                    addRuns_toStriker(1, "bat", "dec");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(1, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(1, "legbye", "-");
                                    break;
                            }
                            // The click is reported as handled even for an item id that matches no
                            // case. In that case nothing is scored.
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(1, "bat", "-");
                }

            }
        });
    }

    public void two_Clicked() {
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_two);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_two_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(2, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(2, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(2, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(2, "bat", "-");
                }
            }
        });
    }

    public void three_Clicked() {
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_three);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_three_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(3, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(3, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(3, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(3, "bat", "-");
                }
            }
        });
    }

    public void four_Clicked() {
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_four);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_four_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(4, "bat", "-");
                                    break;
                                case R.id.item_boundry:
                                    // Four can be recorded as plain running ("-") or as a
                                    // boundary. Only the popup offers the plain choice.
                                    addRuns_toStriker(4, "bat", "boundary");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(4, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(4, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Without the popup, four is always scored as a boundary.
                    addRuns_toStriker(4, "bat", "boundary");
                }
            }
        });
    }

    public void six_Clicked() {
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_six);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_six_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(6, "bat", "-");
                                    break;
                                case R.id.item_boundry:
                                    addRuns_toStriker(6, "bat", "boundary");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(6, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(6, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Without the popup, six is always scored as a boundary, the same as four.
                    addRuns_toStriker(6, "bat", "boundary");
                }
            }
        });
    }

    public void five_Clicked() {
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_five);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_five_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(5, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(5, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(5, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    // Five and seven have no boundary option, so their direct path uses "-".
                    addRuns_toStriker(5, "bat", "-");
                }
            }
        });
    }

    public void seven_Clicked() {
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LEx.setting_byleg.equals("ON")) {
                    //creating a popup menu
                    PopupMenu popup = new PopupMenu(getContext(), btn_seven);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.btn_seven_menu, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(7, "bat", "-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(7, "bye", "-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(7, "legbye", "-");
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                } else {
                    addRuns_toStriker(7, "bat", "-");
                }
            }
        });
    }
    /**
     * Records one delivery that scores off the bat, or as byes or leg byes, for the super over
     * when TieState mentions "Super Over", otherwise for the inning when InngState is "running".
     * isOtherExtra selects "bat", "bye" or "legbye". ballKind is "-" for a normal ball, "boundary"
     * for a four or six and "dec" for a declared run.
     */
    public void addRuns_toStriker(int runs, String isOtherExtra, String ballKind) {

        // Runs before every lookup below, because it may change the arrays that the indexOf calls
        // search.
        checkExternalBatsmen();//check for external, change arrays
        // The super-over check comes first, so a tie takes precedence over InngState.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            if (!LimitedExternalActivity.tieStriker.equals("-") && !LimitedExternalActivity.tieNon_Striker.equals("-")) {
                if (!LimitedExternalActivity.tieBowlerState.equals("not added")) {
                    if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieStrikerState = "-";
                    }
                    if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieNonStrikerState = "-";
                    }
                    // The striker must be in tieBattingPID_arrList. Otherwise indexOf gives -1 and
                    // the set calls below throw.
                    int strikerID = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //totalBalls
                    LimitedExternalActivity.superOverBalls++;
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs;
                    // The super over is one over, so the label is always "0.n"; the third ball
                    // gives "0.3". The ball counter is raised before this line, so the first ball
                    // reads "0.1".
                    LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add("-");

                    // A declared run is matched only with exactly 1 run and ballKind "dec", and it
                    // is shown as "1d".
                    if (runs == 1 && ballKind.equals("dec") && isOtherExtra.equals("bat")) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("1d");//for OverNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("1 declare");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("1d");
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        // Super-over entries are tagged "super over" here, while inning entries
                        // get "-".
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 4 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for four
                        LimitedExternalActivity.CurrentOverArray_arrList.add("FOUR");//for overNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("FOUR");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("4");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (runs == 6 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for six
                        LimitedExternalActivity.CurrentOverArray_arrList.add("SIX");//for overNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("SIX");
                        LimitedExternalActivity.comRuns_circle_arrList.add("6");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else if (isOtherExtra.equals("bat")) {
                        //regular run added by bat
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "");//for overNo and BowlChange
                        // A 4 or 6 with ballKind other than "boundary" lands here and is logged as
                        // ordinary runs.
                        if (runs == 0) {
                            LimitedExternalActivity.comRuns_arrList.add("no run");  //com_Over
                            LimitedExternalActivity.comRuns_circle_arrList.add("0");
                        } else if (runs == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs");
                            LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }

                    // In the super over only the batsman's runs and balls change. No bowler
                    // figures are kept.
                    if (isOtherExtra.equals("bat")) {
                        //update batsman runs and balls
                        LimitedExternalActivity.tieBatsmenRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(strikerID)) + runs) + "");
                        LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerID)) + 1) + "");

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }

                        checkShowSaveData();   //to show Save data Btn
                    } else if (isOtherExtra.equals("bye") || isOtherExtra.equals("legbye")) {
                        //if Bye/LegBye
                        if (isOtherExtra.equals("bye")) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add("1");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            }
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                            }
                        }

                        // A bye or leg bye counts as a ball faced but adds nothing to the
                        // batsman's runs.
                        LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerID)) + 1) + "");

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }

                        checkShowSaveData();
                    }
                } else {
                    // With no bowler set, the message depends on whether the side bowling this
                    // inning is the "External Team".
                    if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                // Asks for the striker first, and for the non-striker only once a striker exists.
                if (LimitedExternalActivity.tieStriker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            }
        } else if (LimitedExternalActivity.InngState.equals("running")) { //if any inning Status is "running"

            if (!LimitedExternalActivity.Striker.equals("-") && !LimitedExternalActivity.Non_Striker.equals("-")) {

                if (!LimitedExternalActivity.BowlerState.equals("not added")) {
                    if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                        LimitedExternalActivity.StrikerState = "-";
                    }
                    if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.NonStrikerState = "-";
                    }
                    // Both players must be in their lists. A missing one gives -1 and the first
                    // set call with that index throws.
                    int strikerID = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The bowler index is taken before any branch because the boundary, bowler-run
                    // and over updates below all need it.
                    int bowlerID = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

                    //totalBalls
                    LimitedExternalActivity.curOverBalls++;
                    LimitedExternalActivity.curPship_balls++;
                    // The team score, partnership and both over totals include byes and leg byes.
                    // Only the "bat" path charges runs to the bowler.
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;
                    // The counter is raised first, so with 3 overs done the second ball of the
                    // over is labelled "3.2".
                    LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add("-");//no wicket
                    // Called on every scoring delivery with "no wicket", before the extra type is
                    // examined.
                    checkForHattrick(bowlerID, "no wicket", "-");

                    if (runs == 1 && ballKind.equals("dec") && isOtherExtra.equals("bat")) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("1d");//for OverNo and BowlChange
                        LimitedExternalActivity.comRuns_arrList.add("1 declare");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("1d");
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 4 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for four
                        LimitedExternalActivity.CurrentOverArray_arrList.add("FOUR");//for overNo and BowlChange
                        // Fours count for both the batsman and the bowler only when ballKind is
                        // "boundary".
                        LimitedExternalActivity.Batsmen4s_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.Bowler4s_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowlerID)) + 1) + "");
                        LimitedExternalActivity.comRuns_arrList.add("FOUR");  //com_Over
                        LimitedExternalActivity.comRuns_circle_arrList.add("4");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (runs == 6 && ballKind.equals("boundary") && isOtherExtra.equals("bat")) {
                        //Hit for six
                        LimitedExternalActivity.CurrentOverArray_arrList.add("SIX");//for overNo and BowlChange
                        LimitedExternalActivity.Batsmen6s_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.Bowler6s_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowlerID)) + 1) + "");
                        LimitedExternalActivity.comRuns_arrList.add("SIX");
                        LimitedExternalActivity.comRuns_circle_arrList.add("6");
                        LimitedExternalActivity.comBallType_arrList.add("bndry");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else if (isOtherExtra.equals("bat")) {
                        //regular run added by bat
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "");//for overNo and BowlChange
                        if (runs == 0) {
                            LimitedExternalActivity.comRuns_arrList.add("no run");  //com_Over
                            LimitedExternalActivity.comRuns_circle_arrList.add("0");
                        } else if (runs == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs");
                            LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("runs");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }

                    if (isOtherExtra.equals("bat")) {
                        //update batsmanRuns, batsmanBalls, bowlerRuns, balls
                        int prevBatsmanScore = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(strikerID));
                        LimitedExternalActivity.BatsmenRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(strikerID)) + runs) + "");
                        // Career runs grow with match runs, so this ball is counted in both
                        // places.
                        LimitedExternalActivity.BatsmenCareerRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(strikerID)) + runs) + "");//career Record
                        LimitedExternalActivity.BatsmenBallsF_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(strikerID)) + 1) + "");
                        //pship
                        LimitedExternalActivity.BatsmenPshipRuns_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(strikerID)) + runs) + "");
                        LimitedExternalActivity.BatsmenPshipBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(strikerID)) + 1) + "");

                        //fastest inning
                        checkForFastestScore(strikerID, prevBatsmanScore);

                        //check for highest
                        checkBatsmen_HighestScore(strikerID);

                        // Only runs off the bat are charged to the bowler, here and in their
                        // figures.
                        LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                        LimitedExternalActivity.BowlerRuns_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerID)) + runs) + "");
                        checkBowler_BBI(bowlerID);

                        //add this ball for over(0.1), for Stats purpose
                        int prev = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID));
                        // Overs are kept as "overs.balls" text. For "2.3", prev is 2 and Div is
                        // about 0.3 with floating error, and rounding Div*10 gives 3. Casting
                        // instead could give 2. ballNumber becomes 4, so the result is "2.4".
                        double Div = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID)) - prev;
                        int Power = (int) Math.round(Div * 10);
                        int ballNumber = Power + 1;

                        // There is no rollover here, so "2.5" becomes "2.6".
                        LimitedExternalActivity.BowlerOvers_arrList.set(bowlerID, prev + "." + ballNumber);

                        // A dot ball is counted only when 0 runs come off the bat.
                        if (runs == 0) {//for dot ball
                            LimitedExternalActivity.BowlerDot_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerID)) + 1) + "");
                        }

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }
                        checkShowSaveData();  //to show Save data Btn
                    } else if (isOtherExtra.equals("bye") || isOtherExtra.equals("legbye")) {
                        //if Bye/LegBye
                        if (isOtherExtra.equals("bye")) {
                            // Byes go to the extras total rather than to any player.
                            LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add("1");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            }
                        } else {
                            LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb");//for overNo and BowlChange
                            if (runs == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye");  //com_Over
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes");
                                LimitedExternalActivity.comBallType_arrList.add("runs");
                                LimitedExternalActivity.comRuns_circle_arrList.add(runs + "");
                                LimitedExternalActivity.comStatsComm_arrList.add("-");
                            }
                        }

                        // The ball counts for the batsman and the partnership, but the byes do not
                        // enter the batsman's runs or partnership runs. curPship_runs above still
                        // includes them.
                        LimitedExternalActivity.BatsmenBallsF_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(strikerID)) + 1) + "");
                        LimitedExternalActivity.BatsmenPshipBalls_arrList.set(strikerID, (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(strikerID)) + 1) + "");

                        //add this ball for over(0.1), for Stats purpose
                        int prev = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID));
                        double Div = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerID)) - prev;
                        int Power = (int) Math.round(Div * 10);
                        int ballNumber = Power + 1;

                        LimitedExternalActivity.BowlerOvers_arrList.set(bowlerID, prev + "." + ballNumber);
                        // Counted even when runs is above 0, because these runs are never charged
                        // to the bowler.
                        LimitedExternalActivity.BowlerDot_arrList.set(bowlerID, (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerID)) + 1) + ""); //add dot ball for Bye n Leg bye

                        //change Strike, if runs = 1 3 5 7
                        if (runs == 1 || runs == 3 || runs == 5 || runs == 7) {
                            if (ballKind.equals("-")) {
                                changeStrike();
                            }
                        }
                        checkShowSaveData();
                    }
                } else {
                    // This is the same rule as the super over, using the inning's own names.
                    if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                if (LimitedExternalActivity.Striker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            }
        } else {
            // Reached for any InngState other than "running" when no super over is in progress.
            // Nothing is recorded.
            Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only attaches the click listener and scores nothing itself, so btn_penalty must already be
     * bound to its view before this is called.
     */
    public void penalty_Clicked() {
        btn_penalty.setOnClickListener(new View.OnClickListener() { //button is clicked
            @Override
            public void onClick(View v) {
                // Runs on every click, before any innings or bowler checks, so it happens even
                // when the click then ends in a Toast.
                checkExternalBatsmen();
                // A Super Over is tracked in separate tie* fields, so each branch must read its
                // own set of fields. Mixing them would check the wrong bowler or innings.
                if (LimitedExternalActivity.TieState.contains("Super Over")) {
                    // Penalty runs are allowed only once a bowler is set. Otherwise no popup opens
                    // and only a Toast explains why.
                    if (!LimitedExternalActivity.tieBowlerState.equals("not added")) { //bowler is selected
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_penalty);
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_1p: //item 1
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p: //item 2
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p: //item 3
                                        addPenaltyRuns(3);
                                        break;
                                    case R.id.item_4p:
                                        addPenaltyRuns(4);
                                        break;
                                    case R.id.item_5p:
                                        addPenaltyRuns(5);
                                        break;
                                    case R.id.item_6p:
                                        addPenaltyRuns(6);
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
                                    case R.id.item_minus6p:
                                        addPenaltyRuns(-6);
                                        break;
                                }
                                // Returning true consumes the click even when the item id matches
                                // no case, so the popup closes without scoring.
                                return true;
                            }
                        });

                        popup.show();
                    } else if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        //bowler is not selected, external team is bowling
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        //bowler is not selected
                    }

                } else {
                    // Same rule as the Super Over branch, but it reads BowlerState for the regular
                    // innings.
                    if (!LimitedExternalActivity.BowlerState.equals("not added")) { //bowler is selected
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_penalty);
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_10p:
                                        addPenaltyRuns(10);
                                        break;
                                    case R.id.item_1p: //item 1
                                        addPenaltyRuns(1);
                                        break;
                                    case R.id.item_2p: //item 2
                                        addPenaltyRuns(2);
                                        break;
                                    case R.id.item_3p: //item 3
                                        addPenaltyRuns(3);
                                        break;
                                    case R.id.item_4p:
                                        addPenaltyRuns(4);
                                        break;
                                    case R.id.item_5p:
                                        addPenaltyRuns(5);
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
                                return true;
                            }
                        });

                        popup.show();
                    } else {
                        // In the 1st innings the bowling side is BatSecond, and in the 2nd it is
                        // BatFirst. When that side is External Team, the prompt is 'Start New
                        // Over'.
                        if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                            //bowler is not selected, external team is bowling
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            //bowler is not selected
                        }
                    }
                }

            }
        });
    }

    /**
     * Adds penalty runs, which may be negative to take runs off, as a commentary entry that is not
     * a legal delivery. Ball, bowler and striker are recorded as "-" so no ball or player figures
     * change.
     */
    public void addPenaltyRuns(int penalty_runs_given) {
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A Super Over penalty changes only superOverScore. curScore, the over totals and
            // Penalty_total are left untouched.
            LimitedExternalActivity.superOverScore += penalty_runs_given;

            // The com*_arrList lists are parallel and read by index. Each call appends exactly one
            // entry to every list so they stay the same length, and skipping any one would
            // misalign every later entry.
            LimitedExternalActivity.comBalls_arrList.add("-");
            LimitedExternalActivity.comBowler_arrList.add("-");
            LimitedExternalActivity.comStriker_arrList.add("-");
            // The sign is kept in the text. For example, -2 gives "-2 penalty runs".
            LimitedExternalActivity.comRuns_arrList.add(penalty_runs_given + " penalty runs");
            LimitedExternalActivity.comRuns_circle_arrList.add("-");
            LimitedExternalActivity.comBallType_arrList.add("penalty");
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            // This marker is the only field that tells Super Over penalty entries apart from
            // regular ones, where it is "-".
            LimitedExternalActivity.comStatsComm_arrList.add("super over");
            // Shown in the current-over strip with a P suffix, so 4 gives "4P" and -3 gives "-3P".
            LimitedExternalActivity.CurrentOverArray_arrList.add(penalty_runs_given + "P");

            // Called only after every list has been appended, so whatever it saves or shows sees a
            // complete entry.
            checkShowSaveData();
        } else {
            // curOverRuns and thisOverRuns both grow with the penalty, so it counts toward the
            // over's run total even though no ball is added.
            LimitedExternalActivity.curOverRuns += penalty_runs_given;    //increase over runs and score by penalty runs
            LimitedExternalActivity.thisOverRuns += penalty_runs_given;
            LimitedExternalActivity.curScore += penalty_runs_given;
            // Penalty_total keeps a running net of all regular-innings penalties. Negative entries
            // reduce it.
            LimitedExternalActivity.Penalty_total += penalty_runs_given;

            LimitedExternalActivity.comBalls_arrList.add("-");
            LimitedExternalActivity.comBowler_arrList.add("-");
            LimitedExternalActivity.comStriker_arrList.add("-");
            LimitedExternalActivity.comRuns_arrList.add(penalty_runs_given + " penalty runs");
            LimitedExternalActivity.comRuns_circle_arrList.add("-");
            LimitedExternalActivity.comBallType_arrList.add("penalty");
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            LimitedExternalActivity.comStatsComm_arrList.add("-");
            LimitedExternalActivity.CurrentOverArray_arrList.add(penalty_runs_given + "P");

            checkShowSaveData();

        }
    }

    /**
     * Only attaches the listener, and btn_wideball must already be bound. Each click checks in a
     * fixed order: innings running, both batsmen set, bowler set. Any failed check returns before
     * a wide is recorded.
     */
    public void wideBall_Clicked() {
        btn_wideball.setOnClickListener(new View.OnClickListener() { //button is clicked
            @Override
            public void onClick(View v) {

                checkExternalBatsmen();

                if (LimitedExternalActivity.TieState.contains("Super Over")) {

                    // During a Super Over, a click while the tie innings is not running is ignored
                    // without a Toast.
                    if (!LimitedExternalActivity.tieInngState.equals("running")) { //inn is not running
                        //no run update
                        return;
                    }
                    // "-" marks an empty batsman slot. Both striker and non-striker must be filled
                    // before a wide is scored.
                    if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) { //batsmen is not selected

                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                         // The striker is filled first. Only one selection dialog opens per click,
                         // so a second click is needed when both slots are empty.
                         if(LimitedExternalActivity.tieStriker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                }else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
                        return;
                    }

                    if (LimitedExternalActivity.tieBowlerState.equals("not added")) {  //bowler is not selected

                        // When External Team is bowling, the user must start a new over rather
                        // than choose a bowler.
                        if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();


                        return;
                    }

                    // When setting_byleg is "ON", a menu lets the user choose runs taken off the
                    // wide, 0 to 7. When it is off, every click records a plain wide with no extra
                    // runs.
                    if (LimitedExternalActivity.setting_byleg.equals("ON")) { //show popup menu when setting is on
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_wideball);
                        popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_wide: //item 1
                                        // The first argument is the extra runs taken off the wide.
                                        // The second is "-" here, and "dec" only for item_wide_1d.
                                        addRuns_extras_wide(0, "-");
                                        break;
                                    case R.id.item_wide_1:
                                        addRuns_extras_wide(1, "-");
                                        break;
                                    case R.id.item_wide_1d:
                                        addRuns_extras_wide(1, "dec");
                                        break;
                                    case R.id.item_wide_2:
                                        addRuns_extras_wide(2, "-");
                                        break;
                                    case R.id.item_wide_3:
                                        addRuns_extras_wide(3, "-");
                                        break;
                                    case R.id.item_wide_4:
                                        addRuns_extras_wide(4, "-");
                                        break;
                                    case R.id.item_wide_5:
                                        addRuns_extras_wide(5, "-");
                                        break;
                                    case R.id.item_wide_6:
                                        addRuns_extras_wide(6, "-");
                                        break;
                                    case R.id.item_wide_7:
                                        addRuns_extras_wide(7, "-");
                                        break;
                                }
                                return true;
                            }
                        });

                        popup.show();
                    } else { //setting off
                        // With the setting off, there is no menu and the wide is scored at once
                        // with 0 extra runs.
                        addRuns_extras_wide(0, "-");

                    }
                } else {
                    // Unlike a Super Over, the regular innings shows a Toast here, because
                    // starting a new innings goes through the 'Innings' button.
                    if (!LimitedExternalActivity.InngState.equals("running")) { //inn is not running
                        //no run update, should show Start new innings Toast
                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    // Same batsmen rule as the Super Over branch, but it reads Striker and
                    // Non_Striker.
                    if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) { //batsmen is not selected

                        Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if(LimitedExternalActivity.Striker.equals("-")) {
                            showOurBatsmenList_dialog("add Striker");
                        }else {
                            showOurBatsmenList_dialog("add NonStriker");
                        }
                        return;
                    }

                    if (LimitedExternalActivity.BowlerState.equals("not added")) {  //bowler is not selected

                        // The same bowling-side test as in penalty_Clicked, using currentInning,
                        // BatFirst and BatSecond.
                        if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(LE_EditMatchFragment.this.getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    // Uses the same menu and the same run values as the Super Over branch. Only
                    // the state checks above differ.
                    if (LimitedExternalActivity.setting_byleg.equals("ON")) { //show popup menu when setting is on
                        PopupMenu popup = new PopupMenu(LE_EditMatchFragment.this.getContext(), btn_wideball);
                        popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_wide: //item 1
                                        addRuns_extras_wide(0, "-");
                                        break;
                                    case R.id.item_wide_1:
                                        addRuns_extras_wide(1, "-");
                                        break;
                                    case R.id.item_wide_1d:
                                        addRuns_extras_wide(1, "dec");
                                        break;
                                    case R.id.item_wide_2:
                                        addRuns_extras_wide(2, "-");
                                        break;
                                    case R.id.item_wide_3:
                                        addRuns_extras_wide(3, "-");
                                        break;
                                    case R.id.item_wide_4:
                                        addRuns_extras_wide(4, "-");
                                        break;
                                    case R.id.item_wide_5:
                                        addRuns_extras_wide(5, "-");
                                        break;
                                    case R.id.item_wide_6:
                                        addRuns_extras_wide(6, "-");
                                        break;
                                    case R.id.item_wide_7:
                                        addRuns_extras_wide(7, "-");
                                        break;
                                }
                                return true;
                            }
                        });

                        popup.show();
                    } else { //setting off
                        addRuns_extras_wide(0, "-");

                    }


                }
            }


        });
    }

    /**
     * Records one wide plus nruns further runs. decision is "dec" or "-" and only affects the over
     * entry and the strike change.
     */
    public void addRuns_extras_wide(final int nruns, final String decision){

        // A super over keeps its own striker, bowler and ball counters in the tie* fields, so this
        // branch never reads the regular innings state.
        if (LEx.TieState.contains("Super Over")){

            // Same clearing of "canChange" as the regular branch, using the tie* states.
            if (LEx.tieStrikerState.equals("canChange")){
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange")){
                LEx.tieNonStrikerState = "-";
            }

            // In a super over the score always grows by nruns + 1. setting_wide_ball is not read
            // in this branch, and no bowler figures or running totals are touched.
            LEx.superOverScore += nruns + 1;
            // The ball label uses superOverBalls + 1 but superOverBalls is not advanced here. A
            // wide is not a legal delivery, so the next ball reuses the label: with 2 balls bowled
            // this records "0.3", and the next delivery is again "0.3".
            LEx.comBalls_arrList.add( "0." + (LEx.superOverBalls + 1) );
            LEx.comBowler_arrList.add( LEx.tieCurrentBowler);
            LEx.comStriker_arrList.add( LEx.tieStriker );
            // Same one-entry-per-list rule as the regular branch. The comStatsComm entry "super
            // over" marks these rows.
            LEx.comOutBatsmen_arrList.add("-");

            if(nruns==0){
                LEx.CurrentOverArray_arrList.add("wd");
                LEx.comRuns_arrList.add("1 wide");
                LEx.comRuns_circle_arrList.add("1wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("super over");
            }
            else if (nruns==1){
                if (decision.equals("dec")){
                    LEx.CurrentOverArray_arrList.add("wd+1d");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("super over");
                }
                else{
                    LEx.CurrentOverArray_arrList.add("wd+1");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("super over");
                }
            }
            else{
                LEx.CurrentOverArray_arrList.add("wd+"+nruns);
                LEx.comRuns_arrList.add((nruns + 1) + " wides");
                LEx.comRuns_circle_arrList.add((nruns + 1) + "wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("super over");
            }

            // Same strike rule as the regular branch: odd nruns up to 7 with decision "-" swap
            // ends, and "dec" does not.
            if(nruns==1 || nruns==3 || nruns==5 || nruns==7){
                if (decision.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();
        }

        else{
            // A delivery has now been recorded, so a "canChange" state is cleared to "-". Any
            // other value is left as it is.
            if (LEx.StrikerState.equals("canChange")){
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")){
                LEx.NonStrikerState = "-";
            }

            // CurrentBowler must be present in BowlingPID_arrList. Otherwise indexOf gives -1 and
            // the set calls below throw.
            int bowlerid = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            // the wide itself adds one run unless the wide-ball setting is "0 Run"
            int wideRuns;
            if (LEx.setting_wide_ball.equals("0 Run")){
                // With "0 Run" and nruns 2, wideRuns is 2; with any other setting it is 3. The
                // comRuns and circle text below are built from nruns + 1 either way.
                wideRuns = nruns + 0;
            }
            else{
                wideRuns = nruns + 1;
            }
            // The same wideRuns goes into all five running totals, so over, partnership, score and
            // wide counts move together.
            LEx.curOverRuns += wideRuns;
            LEx.curPship_runs += wideRuns;
            LEx.thisOverRuns += wideRuns;
            LEx.curScore += wideRuns;
            LEx.Wide_total += wideRuns;

            // curOverBalls is not advanced either, so the wide shares its label with the next
            // delivery. With curOversCompleted 4 and curOverBalls 2 this records "4.3".
            LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + (LEx.curOverBalls + 1) );
            LEx.comBowler_arrList.add( LEx.CurrentBowler);
            LEx.comStriker_arrList.add( LEx.Striker );
            // Each delivery appends exactly one entry to every com*_arrList and to
            // CurrentOverArray_arrList, in every branch. Any new branch must do the same, or the
            // lists stop lining up by index.
            LEx.comOutBatsmen_arrList.add("-");
            checkForHattrick(bowlerid,"no wicket", "-");

            if(nruns==0){
                LEx.CurrentOverArray_arrList.add("wd");
                LEx.comRuns_arrList.add("1 wide");
                LEx.comRuns_circle_arrList.add("1wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("-");
            }
            else if (nruns==1){
                // "dec" and "-" add the same runs. They differ only in the "d" suffix on the over
                // entry and in whether strike changes further down.
                if (decision.equals("dec")){
                    LEx.CurrentOverArray_arrList.add("wd+1d");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("-");
                }
                else{
                    LEx.CurrentOverArray_arrList.add("wd+1");
                    LEx.comRuns_arrList.add("2 wides");
                    LEx.comRuns_circle_arrList.add("2wd");
                    LEx.comBallType_arrList.add("extras");
                    LEx.comStatsComm_arrList.add("-");
                }
            }
            else{
                // For nruns 2 this gives "wd+2", "3 wides" and "3wd".
                LEx.CurrentOverArray_arrList.add("wd+"+nruns);
                LEx.comRuns_arrList.add((nruns + 1) + " wides");
                LEx.comRuns_circle_arrList.add((nruns + 1) + "wd");
                LEx.comBallType_arrList.add("extras");
                LEx.comStatsComm_arrList.add("-");
            }

            LEx.bowlerGivenRuns = LEx.bowlerGivenRuns + wideRuns;

            // Bowler figures are stored as numeric strings, so each update parses, adds and writes
            // back. "12" plus wideRuns 3 becomes "15". A non-numeric entry throws
            // NumberFormatException.
            LEx.BowlerRuns_arrList.set(bowlerid,""+ (Integer.parseInt( LEx.BowlerRuns_arrList.get(bowlerid))+wideRuns )  );
            // Called after this bowler's run total has been updated, with the same index.
            checkBowler_BBI(bowlerid);

            // The wide total for this bowler grows by the same wideRuns as the bowler's runs, so
            // the two stay consistent.
            LEx.BowlerExtrasWide_arrList.set(bowlerid,""+ (Integer.parseInt( LEx.BowlerExtrasWide_arrList.get(bowlerid))+wideRuns)  );

            // Only odd run counts up to 7 swap ends, and only when decision is "-". A "dec" single
            // (wd+1d) leaves the batsmen where they are, as do even counts.
            if(nruns==1 || nruns==3 || nruns==5 || nruns==7){
                if (decision.equals("-")){
                    changeStrike();
                }
            }
            checkShowSaveData();
        }
    }  //addRuns_extras_wide ends.


    /**
     * Only installs the listener; nothing is recorded until the button is pressed. btn_noball must
     * already be assigned, and any earlier click listener on it is replaced.
     */
    public void noBall_Clicked(){
        btn_noball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before the guards below, which then read the striker, non-striker and
                // bowler state.
                checkExternalBatsmen();
                // When a super over's tieInngState is not "running", a press does nothing and
                // shows no message.
                if (LEx.TieState.contains("Super Over")){
                    if (LEx.tieInngState.equals("running")){
                        // A no-ball is only offered once both batsmen and a bowler are set. "-"
                        // marks an empty batting slot.
                        if (!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-")){
                            if (!LEx.tieBowlerState.equals("not added")){
                                PopupMenu popupMenu = new PopupMenu(getContext(),btn_noball);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()){

                                            case R.id.item_no:
                                                addRuns_extras_noball(0,"bat","-");
                                                break;
                                            case R.id.item_no_1:
                                                // With the bye/leg-bye setting "ON" the run type is
                                                // decided in check_noBall_RunsType. Otherwise the
                                                // runs go straight to the batsman.
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_1d:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"dec");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","dec");
                                                }
                                                break;
                                            case R.id.item_no_2:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(2,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(2,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_3:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(3,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(3,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_4:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(4,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(4,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_5:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(5,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(5,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_6:
                                                if(LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(6,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(6,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_7:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(7,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(7,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_four:
                                                // Boundaries skip the bye/leg-bye check and are
                                                // always credited as "bat" runs, tagged "boundary".
                                                addRuns_extras_noball(4,"bat","boundary");
                                                break;
                                            case R.id.item_no_six:
                                                addRuns_extras_noball(6,"bat","boundary");
                                                break;

                                        }
                                        // Returns true for every item, including ids not listed,
                                        // so the menu click is always consumed.
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            }
                            else{
                                // In the 1st innings the bowling side is the team batting second.
                                // If that side is the external team, the user is pointed to 'Start
                                // New Over' instead.
                                if (LEx.tieInng.equals("1st")){
                                    if (LEx.tieBatSecondId.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if (LEx.tieInng.equals("2nd")){
                                    if (LEx.tieBatFirstId.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    // Any innings value other than "1st" or "2nd" gets the plain
                                    // missing-bowler message.
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else{
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // The striker slot is asked for first. If the striker is set, the
                            // non-striker must be the missing one.
                            if (LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else{
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }

                else{
                    if (LEx.InngState.equals("running")){
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-")){
                            if (!LEx.BowlerState.equals("not added")){
                                PopupMenu popupMenu = new PopupMenu(getContext(),btn_noball);
                                popupMenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupMenu.getMenu());
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()){

                                            case R.id.item_no:
                                                addRuns_extras_noball(0,"bat","-");
                                                break;
                                            case R.id.item_no_1:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_1d:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(1,"dec");
                                                }
                                                else{
                                                    addRuns_extras_noball(1,"bat","dec");
                                                }
                                                break;
                                            case R.id.item_no_2:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(2,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(2,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_3:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(3,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(3,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_4:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(4,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(4,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_5:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(5,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(5,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_6:
                                                if(LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(6,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(6,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_7:
                                                if (LEx.setting_byleg.equals("ON")){
                                                    check_noBall_RunsType(7,"-");
                                                }
                                                else{
                                                    addRuns_extras_noball(7,"bat","-");
                                                }
                                                break;
                                            case R.id.item_no_four:
                                                addRuns_extras_noball(4,"bat","boundary");
                                                break;
                                            case R.id.item_no_six:
                                                addRuns_extras_noball(6,"bat","boundary");
                                                break;

                                        }
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            }
                            else{
                                // Same bowling-side rule as the super over: the 1st innings checks
                                // BatSecond, the 2nd checks BatFirst.
                                if (LEx.currentInning.equals("1st")){
                                    if (LEx.BatSecond.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if (LEx.currentInning.equals("2nd")){
                                    if (LEx.BatFirst.equals("External Team")){
                                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                    }
                                    else{
                                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else{
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        else{
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // Striker first, then non-striker, as in the super-over branch.
                            if (LEx.Striker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else{
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                    else{
                        // Only the regular innings shows this message once InngState is no longer
                        // "running".
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Asks whether the runs off a no ball came off the bat, as leg byes or as byes, then records
     * the ball.
     */
    public void check_noBall_RunsType(final int noBallRuns, final String noBall_decOrNot) {
        //check if it's hit or no type of run
        String hitOrNoHitRun = "No Ball + " + noBallRuns + " runs";
        // Only a declared single gets the declare title; every other combination shows the run
        // count.
        if (noBallRuns == 1){
            if (noBall_decOrNot.equals("dec")){
                hitOrNoHitRun = "No Ball + 1 declare run";//for no ball & declare
            }
        }

        //if it's no ball then ask for bat or leg bye or byes
        final String[] type_arr =  {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(hitOrNoHitRun);
        // Cancelling the dialog records nothing for this ball.
        builder.setCancelable(true);
        // The listener does nothing, but single-choice mode keeps track of the checked row. Row 0
        // starts checked, so OK always finds a valid position.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();//position of item last selected
                String selectedRunType = type_arr[selectedPosition];
                String run_type_intent = "";
                // These comparisons must match the labels in type_arr exactly. Anything that isn't
                // bat or leg bye is treated as a bye.
                if (selectedRunType.equals("Bat Runs")){
                    run_type_intent = "bat";
                }else  if (selectedRunType.equals("Leg-Bye Runs")){
                    run_type_intent = "legbye";
                }else {
                    run_type_intent = "bye";
                }
                addRuns_extras_noball(noBallRuns, run_type_intent, noBall_decOrNot);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * run_hitOrNoHit must be "bat", "bye" or "legbye", and noBall_decOrNot is "dec", "boundary" or
     * "-". The comment lists are parallel, with one entry per ball in each. Some entries are added
     * before the type check and the rest inside it, so any other type leaves the lists uneven.
     */
    public void addRuns_extras_noball(final int noBallRuns, final String run_hitOrNoHit, final String noBall_decOrNot){
        //check if hit or no hit (bat, legbye or bye)
        if (LimitedExternalActivity.TieState.contains("Super Over")){//super over: only the tie stats are updated
            // Once a ball is recorded, the striker and non-striker states stop being "canChange".
            if (LimitedExternalActivity.tieStrikerState.equals("canChange")){
                LimitedExternalActivity.tieStrikerState = "-";
            }
            if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")){
                LimitedExternalActivity.tieNonStrikerState = "-";
            }

            // The super over always adds the penalty run and ignores setting_no_ball. For example,
            // 2 runs off a no ball adds 3 to superOverScore.
            int no_runs_to_add = noBallRuns+1;//+1 for the no ball
            LimitedExternalActivity.superOverScore += no_runs_to_add;
            //update commentary lists
            LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
            LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
            LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");

            if (run_hitOrNoHit.equals("bat")){
                if(noBallRuns==1 && noBall_decOrNot.equals("dec")){//1 bat run on no ball + declare
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedExternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    // Super over entries are tagged "super over" in the stats comment; normal
                    // innings entries use "-".
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else if (noBallRuns==4 && noBall_decOrNot.equals("boundary")){//4 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+4");
                    LimitedExternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("4");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else if (noBallRuns==6 && noBall_decOrNot.equals("boundary")){//6 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedExternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("6");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else {//0,1,2,3,5,7
                    if (noBallRuns == 0){
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb");
                        LimitedExternalActivity.comRuns_arrList.add("no ball");
                        LimitedExternalActivity.comRuns_circle_arrList.add("nb");
                        LimitedExternalActivity.comBallType_arrList.add("extras");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + noBallRuns);
                        if (noBallRuns==1){
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }else {
                            LimitedExternalActivity.comRuns_arrList.add(noBallRuns + " runs(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns + "+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                }
                //no leg bye,bye wali not coz this is hit
                int strikerIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                //add runs to striker
                LimitedExternalActivity.tieBatsmenRuns_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(strikerIndex)) + noBallRuns) );
                //balls of bat have been faced
                LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerIndex)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                // This is called only after every list for this ball has been appended to.
                checkShowSaveData();

            }else if (run_hitOrNoHit.equals("bye")||run_hitOrNoHit.equals("legbye")){
                if (run_hitOrNoHit.equals("bye")){
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"b");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"b+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }else{
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"lb");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" leg bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"lb+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");
                }
                // For byes and leg byes in the super over, only the striker's balls faced change;
                // no bye totals are kept here.
                int strikerIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                //BATSMEN RUNS SAME(BYE NO ADDITION), BALLS_ARRLIST FACED INCREMENTED
                LimitedExternalActivity.tieBatsmenBalls_arrList.set(strikerIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(strikerIndex)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }
                checkShowSaveData();
            }
        }else {
            if (LimitedExternalActivity.StrikerState.equals("canChange")){
                LimitedExternalActivity.StrikerState = "-";
            }
            if (LimitedExternalActivity.NonStrikerState.equals("canChange")){
                LimitedExternalActivity.NonStrikerState = "-";
            }
            // With setting_no_ball "0 Run" there is no penalty run. Two runs off a no ball adds 2
            // under that setting and 3 otherwise.
            int no_runs_to_add = noBallRuns;
            if (!LimitedExternalActivity.setting_no_ball.equals("0 Run")){
                no_runs_to_add = noBallRuns+1;//+1 for the no ball penalty
            }

            // Striker and CurrentBowler must be present in their ID lists, or every later set at
            // index -1 throws.
            int strikerIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            int bowler_index = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

            // A no ball counts toward the partnership balls but not toward curOverBalls, so the
            // over still needs the same number of legal balls.
            LimitedExternalActivity.curPship_balls++;
            LimitedExternalActivity.curOverRuns += no_runs_to_add;
            LimitedExternalActivity.curPship_runs += no_runs_to_add;
            LimitedExternalActivity.thisOverRuns += no_runs_to_add;
            LimitedExternalActivity.curScore += no_runs_to_add;

            //update commentary lists
            LimitedExternalActivity.comBalls_arrList.add(""+ LimitedExternalActivity.curOversCompleted +"."+ (LimitedExternalActivity.curOverBalls+1));
            LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
            LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
            // This runs for every no ball, before the run type is known, and reports no wicket.
            checkForHattrick(bowler_index, "no wicket", "-");
            //increase no of no balls count
            LimitedExternalActivity.NoBall_total++;

            if (run_hitOrNoHit.equals("bat")){
                if(noBallRuns==1 && noBall_decOrNot.equals("dec")){//1 bat run on no ball + declare
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedExternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else if (noBallRuns==4 && noBall_decOrNot.equals("boundary")){//4 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+4");
                    // Fours are added for both batsman and bowler only when the four is flagged as
                    // a boundary.
                    LimitedExternalActivity.Batsmen4s_arrList.set(strikerIndex, ""+(Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(strikerIndex))+1));//increase batsman 4s by 1
                    LimitedExternalActivity.Bowler4s_arrList.set(bowler_index, ""+(Integer.parseInt(LimitedExternalActivity.Bowler4s_arrList.get(bowler_index)) +1));//increase bowler 4s by 1
                    LimitedExternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("4");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else if (noBallRuns==6 && noBall_decOrNot.equals("boundary")){//6 bat runs on no ball
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedExternalActivity.Batsmen6s_arrList.set(strikerIndex, ""+(Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(strikerIndex))+1));//increase batsman 6s by 1
                    LimitedExternalActivity.Bowler6s_arrList.set(bowler_index, ""+(Integer.parseInt(LimitedExternalActivity.Bowler6s_arrList.get(bowler_index)) +1));//increase bowler 6s by 1
                    LimitedExternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add("6");
                    LimitedExternalActivity.comBallType_arrList.add("bndry");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else {//0,1,2,3,5,7
                    if (noBallRuns == 0){
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb");
                        LimitedExternalActivity.comRuns_arrList.add("no ball");
                        LimitedExternalActivity.comRuns_circle_arrList.add("nb");
                        LimitedExternalActivity.comBallType_arrList.add("extras");//nb when no run
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + noBallRuns); //nb + some runs
                        if (noBallRuns==1){
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add("1+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }else {
                            LimitedExternalActivity.comRuns_arrList.add(noBallRuns + " runs(no ball)");
                            LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns + "+nb");
                            LimitedExternalActivity.comBallType_arrList.add("extras");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                }

                //no leg bye,bye wali not coz this is hit
                int batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                // The striker's runs are read before they are increased because
                // checkForFastestScore gets the score from before this ball; moving this read
                // below the update would pass the new total.
                int prevBatsmanScore = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmanIndex));
                // /add runs to batsman
                LimitedExternalActivity.BatsmenRuns_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                // /add runs to batsmen career
                LimitedExternalActivity.BatsmenCareerRuns_arrList.set(batsmanIndex,
                        ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                //balls of bat have been faced
                LimitedExternalActivity.BatsmenBallsF_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(batsmanIndex)) + 1) );
                //update partnership array runs and balls
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(batsmanIndex)) + noBallRuns) );
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(batsmanIndex)) + 1) );
                // These checks run after the batsman's runs and balls are updated, so they see
                // this ball.
                checkForFastestScore(batsmanIndex, prevBatsmanScore);
                checkBatsmen_HighestScore(batsmanIndex);

                // The bowler is charged the bat runs plus any penalty run, the same no_runs_to_add
                // that went onto the team score.
                LimitedExternalActivity.bowlerGivenRuns += no_runs_to_add;
                // /add runs to bowler (with the no ball penalty, if any)
                LimitedExternalActivity.BowlerRuns_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowler_index)) + no_runs_to_add) );
                // This runs after BowlerRuns_arrList is updated, so it sees the new figures.
                checkBowler_BBI(bowler_index);//check if BBI changed

                //add to bowler's no ball count
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowler_index)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                checkShowSaveData();

            }else if (run_hitOrNoHit.equals("bye")||run_hitOrNoHit.equals("legbye")){
                if (run_hitOrNoHit.equals("bye")){
                    // Only the byes go into Bye_total; the no ball itself is counted in
                    // NoBall_total.
                    LimitedExternalActivity.Bye_total+=noBallRuns;
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"b");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"b+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }else{
                    LimitedExternalActivity.LegBye_total+=noBallRuns;
                    LimitedExternalActivity.CurrentOverArray_arrList.add("nb+"+ noBallRuns +"lb");
                    LimitedExternalActivity.comRuns_arrList.add(noBallRuns+" leg bye(no ball)");
                    LimitedExternalActivity.comRuns_circle_arrList.add(noBallRuns+"lb+nb");
                    LimitedExternalActivity.comBallType_arrList.add("extras");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                int batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                //BATSMEN RUNS SAME(BYE NO ADDITION), BALLS F ARRLIST INCREMENTED ALONG W PSHIP BALLS
                LimitedExternalActivity.BatsmenBallsF_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(batsmanIndex)) + 1) );
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(batsmanIndex, ""+ (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(batsmanIndex)) + 1) );

                // Byes and leg byes aren't charged to the bowler; only one run for the no ball is.
                LimitedExternalActivity.bowlerGivenRuns++;
                // /only the no ball run is charged to the bowler
                LimitedExternalActivity.BowlerRuns_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowler_index)) + 1) );
                checkBowler_BBI(bowler_index);//check if BBI changed

                //add to bowler's no ball count
                LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowler_index, ""+ (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowler_index)) + 1) );
                //change strike if runs are odd
                if (noBallRuns==1 || noBallRuns==3 || noBallRuns==5 || noBallRuns==7 ){
                    if (noBall_decOrNot.equals("-")){//only when not declared
                        //change strike
                        changeStrike();//changing strike
                    }
                }

                checkShowSaveData();
            }
        }

    }

    /**
     * Each tap on out builds a new bottom sheet and points the wicket button fields at its views.
     * The wicket listeners are attached only after those fields are set.
     */
    public void out_Clicked(){
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View bottomDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out, null);
                bottomDialog = new BottomSheetDialog(getContext());
                bottomDialog.setContentView(bottomDialogView);

                btn_bowled = bottomDialogView.findViewById(R.id.button_bld);
                btn_stumped = bottomDialogView.findViewById(R.id.button_st);
                btn_caught = bottomDialogView.findViewById(R.id.button_ct);
                btn_runout = bottomDialogView.findViewById(R.id.button_ro);
                btn_hitwicket = bottomDialogView.findViewById(R.id.button_hit);
                btn_lbw = bottomDialogView.findViewById(R.id.button_lbw);
                btn_otherWkt = bottomDialogView.findViewById(R.id.button_otherWkt);
                btn_retired = bottomDialogView.findViewById(R.id.button_retired);

                //check if other teams is batting if do then exclude retired button
                String currentBattingTeam = "Our Team";//assume our team is batting
                //check if other team is batting
                if (LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team") ){
                    currentBattingTeam = "External Team";
                }else if (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team") ){
                    currentBattingTeam = "External Team";
                }
                //in a super over only the super over innings decide
                if ( LimitedExternalActivity.TieState.contains("Super Over") ){
                    if ( (LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team"))||
                            (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")) ){
                        currentBattingTeam = "External Team";
                    }else {
                        currentBattingTeam = "Our Team";
                    }
                }
                // The retired option is offered only when the external team is batting.
                if (currentBattingTeam.equals("Our Team")){
                    btn_retired.setVisibility(View.GONE);
                }else {
                    btn_retired.setVisibility(View.VISIBLE);
                }

                bottomDialog.show();

                // These calls must follow the findViewById assignments above, or the listeners
                // would go to the previous sheet's buttons.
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
            public void onClick(View v) {
                // The wicket codes passed on are "b", "lbw" and "hit-wicket".
                String wktType = "b";
                wkt_type(wktType);
            }
        });
    }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wktType = "lbw";
                wkt_type(wktType);
            }
        });
    }

    public void hitwicket_Clicked(){
        btn_hitwicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wktType = "hit-wicket";
                wkt_type(wktType);
            }
        });
    }

    // Wicket Type
    public void wkt_type(String wkt) {
        // Runs before any state check, so it happens even when the inning has already ended.
        checkExternalBatsmen();

        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            if (LimitedExternalActivity.tieInngState.equals("running")) {
                // When both batsmen are missing, the striker is asked for first.
                if (LimitedExternalActivity.tieStriker.equals("-") || LimitedExternalActivity.tieNon_Striker.equals("-")) {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LimitedExternalActivity.tieStriker.equals("-")) {
                        showOurBatsmenList_dialog("add Striker");
                    } else {
                        showOurBatsmenList_dialog("add NonStriker");
                    }
                } else if (LimitedExternalActivity.tieBowlerState.equals("not added")) {
                    // When the external team is fielding, no bowler is picked from our squad. The
                    // user starts a new over instead.
                    if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team"))
                            || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                        Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieStrikerState = "-";
                    }
                    if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                        LimitedExternalActivity.tieNonStrikerState = "-";
                    }

                    // Read before tieStriker is cleared at the end of this branch.
                    String tieOut_batman = LimitedExternalActivity.tieStriker;
                    int TieOut_BatIndex;
                    // The striker must be in tieBattingPID_arrList. If it is not, indexOf returns
                    // -1 and the set calls below throw.
                    TieOut_BatIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);

                    // In a super over only these counters and the batsman's balls and dismissal
                    // are updated. Bowler figures and partnerships are left as they are.
                    LimitedExternalActivity.superOverBalls += 1;
                    LimitedExternalActivity.superOverWickets += 1;

                    LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                    // A super over is a single over, so the ball label is always "0.n". For
                    // example, the third ball gives "0.3".
                    LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add(tieOut_batman);
                    LimitedExternalActivity.comRuns_arrList.add("OUT");
                    LimitedExternalActivity.comRuns_circle_arrList.add("W");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("super over");

                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(TieOut_BatIndex, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(TieOut_BatIndex)) + 1));

                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(TieOut_BatIndex, wkt);

                    // Clearing the striker makes the next delivery prompt for a new striker
                    // through the "-" check above.
                    LimitedExternalActivity.tieStriker = "-";

                    checkShowSaveData();
                    bottomDialog.dismiss();
                }
            }
        } else if (LimitedExternalActivity.InngState.equals("running")) {
            if (LimitedExternalActivity.Striker.equals("-") || LimitedExternalActivity.Non_Striker.equals("-")) {
                Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                if (LimitedExternalActivity.Striker.equals("-")) {
                    showOurBatsmenList_dialog("add Striker");
                } else {
                    showOurBatsmenList_dialog("add NonStriker");
                }
            } else if (LimitedExternalActivity.BowlerState.equals("not added")) {
                if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) ||
                        (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                    LimitedExternalActivity.StrikerState = "-";
                }
                if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                    LimitedExternalActivity.NonStrikerState = "-";
                }

                // Saved before Striker is cleared. The commentary, hat-trick check and
                // fall-of-wicket fields use it.
                LimitedExternalActivity.LastOutBatsmen = LimitedExternalActivity.Striker;

                int out_batsmanIndex, out_bowlerIndex;
                out_batsmanIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                // CurrentBowler must be in BowlingPID_arrList, or the bowler updates below fail on
                // index -1.
                out_bowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);

                // Incremented before the ball label and FallAtOver are built, so the wicket ball
                // itself counts. For example, 3 overs and 2 balls become "3.3".
                LimitedExternalActivity.curOverBalls += 1;
                LimitedExternalActivity.curPship_balls += 1;
                LimitedExternalActivity.curWickets += 1;
                LimitedExternalActivity.thisOverWkts += 1;

                LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_arrList.add("OUT");
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("-");

                checkForHattrick(out_bowlerIndex, "got Wicket", LimitedExternalActivity.LastOutBatsmen);

                // curPship_balls already includes the wicket ball when the partnership is closed.
                // The counters are reset only after it is stored.
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");

                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;

                // The wicket ball counts as a ball faced, with no runs added.
                LimitedExternalActivity.BatsmenBallsF_arrList.set(out_batsmanIndex, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(out_batsmanIndex)) + 1));
                // An out batsman is never shown again by displayStrikerDetails, which is what refreshes the strike
                // rate, so it is recomputed here with the wicket ball (the same in the other wicket and run-out paths).
                LimitedExternalActivity.BatsmenSR_arrList.set(out_batsmanIndex, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(out_batsmanIndex)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(out_batsmanIndex))));
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(out_batsmanIndex, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(out_batsmanIndex)) + 1));
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(out_batsmanIndex, wkt);
                LimitedExternalActivity.BatsmenOut_byBowler_arrList.set(out_batsmanIndex, LimitedExternalActivity.CurrentBowler);

                // Every wicket type passed in is credited to the current bowler.
                LimitedExternalActivity.BowlerWickets_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(out_bowlerIndex)) + 1));
                LimitedExternalActivity.BowlerCareerWickets_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerCareerWickets_arrList.get(out_bowlerIndex)) + 1));

                // Called after the wicket count is raised, so the best-figures check sees the new
                // total.
                checkBowler_BBI(out_bowlerIndex);

                LimitedExternalActivity.WicketNo_arrList.set(out_batsmanIndex, "" + LimitedExternalActivity.curWickets);
                // curScore is unchanged by this ball, so it is the score at the fall of the
                // wicket.
                LimitedExternalActivity.FallAtScore_arrList.set(out_batsmanIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(out_batsmanIndex, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);

                checkBatsmen_HighestScore(out_batsmanIndex);

                // Overs are stored as "overs.balls"; add one ball to the bowler's tally
                int overdigits = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(out_bowlerIndex));
                // Math.round is needed because "2.3" parses to 2.3, and 2.3 - 2 is slightly below
                // 0.3. Truncating 2.99… would give 2 balls instead of 3.
                double decimaldigit = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(out_bowlerIndex)) - overdigits;
                decimaldigit = Math.round(decimaldigit * 10);
                // Only adds a ball. A sixth ball is not carried into a whole over here, so "2.5"
                // becomes "2.6".
                decimaldigit += 1;
                int balldigits = (int) decimaldigit;
                LimitedExternalActivity.BowlerOvers_arrList.set(out_bowlerIndex, "" + overdigits + "." + balldigits);
                // A wicket ball also counts as a dot ball for the bowler.
                LimitedExternalActivity.BowlerDot_arrList.set(out_bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(out_bowlerIndex)) + 1));

                int index_outBat1, index_outBat2;
                // Same index as out_batsmanIndex, because Striker has not changed yet. The
                // snapshot includes the wicket ball added to BatsmenPshipBalls above.
                index_outBat1 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(index_outBat1));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(index_outBat1));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(index_outBat1, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(index_outBat1, "0");

                index_outBat2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(index_outBat2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(index_outBat2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(index_outBat2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(index_outBat2, "0");

                // Cleared last, since every lookup above depends on Striker.
                LimitedExternalActivity.Striker = "-";

                checkShowSaveData();
                // The sheet is dismissed only when a wicket was recorded. On any validation
                // message it stays open.
                bottomDialog.dismiss();
            }
        } else {
            Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                    "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
        }
    }

    // Btn Caught Clicked
    public void caught_Clicked() {
        // btn_caught must be assigned before this is called. The checks match wkt_type, but the
        // wicket is saved only after a fielder is chosen. The super-over path shows no message
        // when its inning is not running.
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkExternalBatsmen();

                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        if (LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.tieStriker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.tieBowlerState.equals("not added")) {
                            if ((LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team"))
                                    || (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team"))) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showCaughtFielder_dialog();
                        }
                    }
                } else {
                    if (LEx.InngState.equals("running")) {
                        if (LEx.Striker.equals("-") || LEx.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.BowlerState.equals("not added")) {
                            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                                    || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showCaughtFielder_dialog();
                        }
                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    // Catch : Show Caught Fielder Dialog
    public void showCaughtFielder_dialog() {
        // There is no fielder prompt in a super over, or when the external team is fielding and
        // has no squad list here. The catch is saved with "-".
        if (LEx.TieState.contains("Super Over")) {
            saveCaughtDetails("-");
        } else {
            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                    || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {
                saveCaughtDetails("-");
            } else {
                // Fielders are always taken from our squad, rebuilt each time the dialog opens.
                List<Players> caughtFielder = new ArrayList<Players>();

                for (int i = 0; i < LEx.arrList_our_squad.size(); i++) {
                    caughtFielder.add(new Players(LEx.arrList_our_squad.get(i), GroupActivity.getPlayername(LEx.arrList_our_squad.get(i)),
                            GroupActivity.getPlayerRole(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LEx.arrList_our_squad
                            .get(i)), "-"));
                }

                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                final View customLayout = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

                TextView tv_manage_squad = customLayout.findViewById(R.id.textview);
                SearchView searchView = customLayout.findViewById(R.id.edittext_search);
                RecyclerView recycler_plist = customLayout.findViewById(R.id.recycler_plist);
                TextView tv_edit_squad = customLayout.findViewById(R.id.tv_edit_squad);
                ImageView pl_role_image = customLayout.findViewById(R.id.imageview);
                tv_edit_squad.setVisibility(View.VISIBLE);

                tv_manage_squad.setText("Select Catch Taken by");
                pl_role_image.setImageResource(R.mipmap.fielder);
                pl_role_image.setVisibility(View.VISIBLE);

                recycler_plist.setHasFixedSize(true);
                recycler_plist.setLayoutManager(new LinearLayoutManager(getContext()));
                recycler_plist.addItemDecoration(new DividerItemDecoration(recycler_plist.getContext(), DividerItemDecoration.VERTICAL));

                // Passing this as listener sends the chosen fielder back to this fragment's click
                // callback.
                CustomAlertRecyclerAdapter dataAdapter = new CustomAlertRecyclerAdapter(getActivity(), caughtFielder, this, "CaughtFielder", "");

                recycler_plist.setAdapter(dataAdapter);

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        // Filters on every keystroke. Returning false leaves the SearchView's
                        // default handling in place.
                        dataAdapter.getFilter().filter(s);
                        return false;
                    }
                });

                tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening squad editing finishes the current activity. The pending catch
                        // is not recorded.
                        Intent intent = new Intent(getContext(), EditSquadActivity.class);
                        // "Team A" marks the squad being edited as our team.
                        intent.putExtra("manage_team", "Team A");
                        intent.putExtra("arrList_edit_squad", LEx.arrList_our_squad);
                        intent.putExtra("edit_captain", LEx.our_Captain);
                        intent.putExtra("edit_keeper", LEx.our_keeper);
                        intent.putExtra("edit_teamname", LEx.our_teamname);
                        intent.putExtra("opp_teamname", LEx.ext_teamname);
                        intent.putExtra("opp_playerCount", LEx.ext_plCount + "");
                        intent.putExtra("matchid", LEx.MatchId);
                        intent.putExtra("match_type", LEx.MatchType);
                        intent.putExtra("callingFrom", "LimitedExternalActivity");

                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        // Dismissed before the activity finishes so the dialog window is not left
                        // attached to a finished activity.
                        alertSelectPlayer.dismiss();
                        getActivity().finish();
                    }
                });

                builder.setView(customLayout);
                // Stored in the static field that the edit-squad handler dismisses.
                alertSelectPlayer = builder.create();
                alertSelectPlayer.show();
            }
        }
    }

    /**
     * FielderName "-" means no fielder picker was shown. The super over branch ignores FielderName
     * and always records plain "c".
     */
    public void saveCaughtDetails(String FielderName)
    {

        //-------------------------Super Over Caught-----------------------------------

        if (LEx.TieState.contains("Super Over"))
        {
            // Once a wicket is recorded, any "canChange" batsman state is reset to "-".
            if (LEx.tieStrikerState.equals("canChange"))
            {
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange"))
            {
                LEx.tieNonStrikerState = "-";
            }

            //----------------------------------------------------------------------------

            String curStrikerOut = LEx.tieStriker;

            //saving Batsman Out
            int striker_index = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);

            // indexOf returns -1 if tieStriker is not in tieBattingPID_arrList, and set(-1, ...)
            // throws. The striker must therefore be a listed batting player.
            LEx.tieBatsmenOutDetails_arrList.set(striker_index,"c");

            //saving Bowler state and record
            LEx.superOverBalls++;

            // A super over is a single over, so the ball label keeps 0 overs. For example, the
            // third ball gives "0.3".
            LEx.superOverWickets++;

            // The com*_arrList lists are parallel: every delivery appends exactly one entry to
            // each of them so their indices stay aligned.
            LEx.CurrentOverArray_arrList.add("W");

            LEx.comBalls_arrList.add("0."+LEx.superOverBalls);

            LEx.comBowler_arrList.add(LEx.tieCurrentBowler);

            LEx.comStriker_arrList.add(LEx.tieStriker);

            LEx.comOutBatsmen_arrList.add(curStrikerOut);

            LEx.comRuns_arrList.add("OUT");

            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("Wkt");

            LEx.comStatsComm_arrList.add("super over");

            // Counters are stored as strings and round-tripped through parseInt. For example, "4"
            // becomes "5".
            LEx.tieBatsmenBalls_arrList.set(striker_index, Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(striker_index))+1 + "");

            // "-" marks the slot as empty. The stumped handler then prompts for a new striker.
            LEx.tieStriker = "-";

            checkShowSaveData();


            //------------------------------------------------------------------------------------
        }

        //--------------------------Normal Inning Caught---------------------------------------
        
        else
        {
            if (LEx.StrikerState.equals("canChange"))
            {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange"))
            {
                LEx.NonStrikerState = "-";
            }

            //----------------------------------------------------------------------------

            LEx.LastOutBatsmen = LEx.Striker;

            //saving Batsman Out
            int striker_index = LEx.BattingPID_arrList.indexOf(LEx.Striker);

            int bowler_index = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            if (FielderName.equals(LEx.CurrentBowler)){
                // When the catcher is the bowler, the dismissal is recorded as "c & b" instead of
                // "c".
                LEx.BatsmenOutDetails_arrList.set(striker_index,"c & b");
            }
            else{
                LEx.BatsmenOutDetails_arrList.set(striker_index,"c");
            }


            //saving Bowler state and record
            LEx.curOverBalls++;

            LEx.curPship_balls++;

            LEx.curWickets++;

            LEx.thisOverWkts++;

            LEx.CurrentOverArray_arrList.add("W");

            // curOverBalls was already incremented, so this labels the ball just bowled. For
            // example, 3 overs completed and 4 balls gives "3.4".
            LEx.comBalls_arrList.add(LEx.curOversCompleted+"."+LEx.curOverBalls);

            LEx.comBowler_arrList.add(LEx.CurrentBowler);

            LEx.comStriker_arrList.add(LEx.Striker);

            LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);

            LEx.comRuns_arrList.add("OUT");

            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("Wkt");

            LEx.comStatsComm_arrList.add("-");

            // check for hattrick
            checkForHattrick(bowler_index, "got Wicket", LEx.LastOutBatsmen);

            //saving Batsman Data
            LEx.BatsmenBallsF_arrList.set(striker_index,Integer.parseInt(LEx.BatsmenBallsF_arrList.get(striker_index))+1 + "");
            LEx.BatsmenSR_arrList.set(striker_index, "" + df.format((float) (Integer.parseInt(LEx.BatsmenRuns_arrList.get(striker_index)) * 100) / Integer.parseInt(LEx.BatsmenBallsF_arrList.get(striker_index))));

            LEx.BatsmenPshipBalls_arrList.set(striker_index,Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(striker_index))+1 + "");

            LEx.BatsmenOut_byFielder_arrList.set(striker_index, FielderName);

            LEx.BatsmenOut_byBowler_arrList.set(striker_index, LEx.CurrentBowler);

            // curWickets is already incremented, so the first wicket stores "1".
            LEx.WicketNo_arrList.set(striker_index,LEx.curWickets + "");

            // A catch adds no runs, so curScore is the score at the fall of the wicket.
            LEx.FallAtScore_arrList.set(striker_index,LEx.curScore + "");

            LEx.FallAtOver_arrList.set(striker_index,LEx.curOversCompleted+"."+LEx.curOverBalls);

            checkBatsmen_HighestScore(striker_index);


            //saving Bowler Data

            int overs = (int) Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_index));

            // Overs are stored as an "overs.balls" decimal string. For example, "2.3" gives overs
            // 2 and balls round(0.3*10) = 3. Math.round absorbs floating error such as 0.29999 *
            // 10.
            int balls = (int) Math.round((Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_index)) - overs) * 10);

            // Only the ball digit is incremented here: "2.3" becomes "2.4". Nothing is carried
            // into the overs part.
            LEx.BowlerOvers_arrList.set(bowler_index, overs + "." + (balls + 1));


            // The wicket ball adds no runs, so it also counts as a dot ball for the bowler.
            LEx.BowlerDot_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerDot_arrList.get(bowler_index))+1 + "");

            LEx.BowlerWickets_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_index))+1 + "");

            LEx.BowlerCareerWickets_arrList.set(bowler_index, Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_index))+1 + "");

            //check for BBI
            checkBowler_BBI(bowler_index);



            // close the current partnership

            LEx.PshipPartners1_arrList.add(LEx.Striker);
            // The partnership is closed with the striker as partner 1 and the non-striker as
            // partner 2. The per-partner runs and balls below are appended in the same order.
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add(LEx.curPship_runs+"");
            LEx.PartnershipBalls_arrList.add(LEx.curPship_balls+"");
            LEx.PartnershipOutDetails_arrList.add("Out");

            //--------------------
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;


            //---------- partnership stats -----------------------------

            int strikerIndex = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            // Striker is still unchanged here, so strikerIndex equals striker_index. Each
            // batsman's partnership counters are copied into the closed partnership and then
            // zeroed. The surviving non-striker therefore starts the next partnership from 0.
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(strikerIndex));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(strikerIndex));
            LEx.BatsmenPshipRuns_arrList.set(strikerIndex,"0");
            LEx.BatsmenPshipBalls_arrList.set(strikerIndex,"0");

            int nonstrikerIndex = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(nonstrikerIndex));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(nonstrikerIndex));
            LEx.BatsmenPshipRuns_arrList.set(nonstrikerIndex,"0");
            LEx.BatsmenPshipBalls_arrList.set(nonstrikerIndex,"0");


            // Cleared last because every lookup above depends on Striker.
            LEx.Striker = "-";

            // Called only after all innings, bowler and partnership state has been updated.
            checkShowSaveData();
        }

        bottomDialog.dismiss();

        // The player picker is created only when a real fielder is chosen from our squad. With "-"
        // no picker was shown, so it is not dismissed.
        if (!FielderName.equals("-"))
        {
            alertSelectPlayer.dismiss();
        }
    }

    public void stumped_Clicked()
    {
        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                checkExternalBatsmen();

                // The super over and normal branches apply the same checks but read the tie*
                // fields instead.
                if (LEx.TieState.contains("Super Over"))
                {
                    if (LEx.tieInngState.equals("running"))
                    {

                        // A stumping needs both batsmen at the crease. The striker is asked for
                        // first, then the non-striker.
                        if ( LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-"))
                        {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            if ( LEx.tieStriker.equals("-"))
                            {
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else
                            {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LEx.tieBowlerState.equals("not added"))
                        {
                            // When the external team is fielding, the bowler is not picked from
                            // our squad. The user is pointed to 'Start New Over' instead.
                            if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            // A stumping can come off a fair ball or a wide. Only those two menu
                            // items act; any other item is consumed without effect.
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            //inflate(menu resource, popup menu)
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.item_fair)
                                    {
                                        showKeeper_dialog("No Extras");
                                    }
                                    else if (itemId == R.id.item_wide)
                                    {
                                        showKeeper_dialog("Wide Ball");
                                    }
                                    return true;
                                }
                            });

                            popup.show();
                        }
                    }
                }

                //-----------------------------------------------------------------------------

                else {
                    if (LEx.InngState.equals("running"))
                    {

                        if ( LEx.Striker.equals("-") || LEx.Non_Striker.equals("-"))
                        {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();

                            if ( LEx.Striker.equals("-"))
                            {
                                showOurBatsmenList_dialog("add Striker");
                            }
                            else
                            {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if (LEx.BowlerState.equals("not added"))
                        {
                            if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))
                            {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            //inflate(menu resource, popup menu)
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.item_fair)
                                    {
                                        showKeeper_dialog("No Extras");
                                    }
                                    else if (itemId == R.id.item_wide)
                                    {
                                        showKeeper_dialog("Wide Ball");
                                    }
                                    return true;
                                }
                            });

                            popup.show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * extras is "No Extras" or "Wide Ball". In a super over, or when the external team is
     * fielding, the stumping is saved at once with keeper "-". Otherwise the keeper is chosen from
     * our squad.
     */
    public void showKeeper_dialog(String extras) {

        if (LEx.TieState.contains("Super Over"))
        {
            saveStumpDetails(extras, "-");
        }
        else {

            if ((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))) {

                saveStumpDetails(extras, "-");

            } else {
                //*******************************************************************************************
                //preparing a blank list
                final List<Players> playerList = new ArrayList<>();

                GroupActivity.getPlayername(LEx.our_keeper);

                // adding every squad player except the current bowler
                for (int i = 0; i < LEx.arrList_our_squad.size(); i++) {
                    // The current bowler cannot also keep wicket, so he is left out of the list.
                    if (!LEx.arrList_our_squad.get(i).equals(LEx.CurrentBowler)) {
                        playerList.add(new Players(LEx.arrList_our_squad.get(i), GroupActivity.getPlayername(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerRole(LEx.arrList_our_squad.get(i)), GroupActivity.getPlayerImage(LEx.arrList_our_squad.get(i)), "-"));
                    }
                }

                AlertDialog.Builder  dialogBuilder = new AlertDialog.Builder(getContext());

                //inflate dialog layout
                View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

                //declaring all layout views
                TextView title = dialogView.findViewById(R.id.textview);
                SearchView searchView = dialogView.findViewById(R.id.edittext_search);

                RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_plist);
                TextView tv_edit_squad = dialogView.findViewById(R.id.tv_edit_squad);
                ImageView imageview =  dialogView.findViewById(R.id.imageview);

                tv_edit_squad.setVisibility(View.VISIBLE);

                title.setText("Select Keeper");
                imageview.setImageResource(R.mipmap.keeper);
                imageview.setVisibility(View.VISIBLE);

                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));


                // "Keeper" and extras are handed to the adapter so the click callback on this
                // fragment knows which dismissal and extra to save.
                final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), playerList, this, "Keeper", extras);
                recyclerView.setAdapter(recyclerAdapter);
                //*************************************************************************************

                //setActionListener for searchview
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The list is re-filtered on every keystroke. Returning false keeps the
                        // SearchView's default handling.
                        recyclerAdapter.getFilter().filter(newText);
                        return false;
                    }
                });

                dialogBuilder.setView(dialogView);

                // Stored in the static field so the save code can dismiss the picker once a player
                // is chosen.
                alertSelectPlayer = dialogBuilder.create();
                alertSelectPlayer.show();


                tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Editing the squad leaves the match screen. The current squad, captain,
                        // keeper and team names are passed along with the match id and type.
                        Intent intent = new Intent(getContext(), EditSquadActivity.class);

                        intent.putExtra("manage_team", "Team A");
                        intent.putExtra("arrList_edit_squad", LEx.arrList_our_squad);
                        intent.putExtra("edit_captain", LEx.our_Captain);
                        intent.putExtra("edit_keeper", LEx.our_keeper);

                        intent.putExtra("edit_teamname", LEx.our_teamname);
                        intent.putExtra("opp_teamname", LEx.ext_teamname);
                        intent.putExtra("opp_playerCount", LEx.ext_plCount + "");

                        intent.putExtra("matchid", LEx.MatchId);
                        intent.putExtra("match_type", LEx.MatchType);
                        intent.putExtra("callingFrom", "LimitedExternalActivity");

                        startActivity(intent);
                        // overridePendingTransition has to follow startActivity to animate that
                        // transition.
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        alertSelectPlayer.dismiss();
                        // The picker is dismissed before the host activity is finished.
                        getActivity().finish();

                    }
                });
            }
        }
    }

    /**
     * Records a stumping of the current striker. A str_wicketType of "Wide Ball" means the
     * stumping came off a wide; any other value is treated as a legal delivery. stumpedBy is "-"
     * when no fielder was picked.
     */
    public void saveStumpDetails(String str_wicketType, String stumpedBy) {
        if (LEx.TieState.contains("Super Over")) {
            // After a wicket is recorded, any "canChange" state on either end is cleared to "-".
            if (LEx.tieStrikerState.equals("canChange")) {
                LEx.tieStrikerState = "-";
            }

            if (LEx.tieNonStrikerState.equals("canChange")) {
                LEx.tieNonStrikerState = "-";
            }

            String str_outStriker = LEx.tieStriker;

            int batsmen_position = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);
            LEx.tieBatsmenOutDetails_arrList.set(batsmen_position, "st");
            // On a super-over wide, superOverBalls is not advanced, so this entry has the same
            // "0.n" ball label as the next delivery.
            if (str_wicketType.equals("Wide Ball")) {
                LEx.superOverScore = LEx.superOverScore + 1;
                LEx.superOverWickets = LEx.superOverWickets + 1;
                LEx.CurrentOverArray_arrList.add("wd+W");
                // Super-over ball labels always start with "0." and use only superOverBalls as the
                // ball number.
                LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                LEx.comStriker_arrList.add(LEx.tieStriker);
                LEx.comOutBatsmen_arrList.add(str_outStriker);
                LEx.comRuns_arrList.add("1 wide, OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                // "super over" in the stats commentary marks entries from the tie-breaker; normal
                // innings entries use "-".
                LEx.comStatsComm_arrList.add("super over");
            } else {
                LEx.superOverBalls = LEx.superOverBalls + 1;
                LEx.superOverWickets = LEx.superOverWickets + 1;
                LEx.CurrentOverArray_arrList.add("W");
                LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                LEx.comStriker_arrList.add(LEx.tieStriker);
                LEx.comOutBatsmen_arrList.add(str_outStriker);
                LEx.comRuns_arrList.add("OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("super over");
                LEx.tieBatsmenBalls_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(batsmen_position)) + 1));
            }

            LEx.tieStriker = "-";
            checkShowSaveData();

        } else {
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }
            // LastOutBatsmen keeps the dismissed striker's id, because Striker is overwritten with
            // "-" at the end of this branch.
            LEx.LastOutBatsmen = LEx.Striker;

            // The striker and the current bowler must be present in their PID lists. If not,
            // indexOf returns -1 and the following set calls throw IndexOutOfBoundsException.
            int batsmen_position = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            int bowler_position = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);

            // This runs with the bowler index and the dismissed batsman before any out details for
            // this ball are written.
            checkForHattrick(bowler_position, "got Wicket", LEx.LastOutBatsmen);

            LEx.BatsmenOutDetails_arrList.set(batsmen_position, "st");

            // A stumping off a wide counts as no ball. curOverBalls, balls faced and partnership
            // balls stay the same. The one wide run still goes to the score, the over, the
            // partnership and the bowler's runs.
            if (str_wicketType.equals("Wide Ball")) {
                LEx.Wide_total = LEx.Wide_total + 1;
                LEx.curOverRuns = LEx.curOverRuns + 1;
                LEx.curPship_runs = LEx.curPship_runs + 1;
                LEx.thisOverRuns = LEx.thisOverRuns + 1;
                LEx.curScore = LEx.curScore + 1;
                LEx.curWickets = LEx.curWickets + 1;
                LEx.thisOverWkts = LEx.thisOverWkts + 1;

                // The com*_arrList lists are parallel, one entry per delivery. Every branch
                // appends to each of them exactly once so they stay aligned by index.
                LEx.CurrentOverArray_arrList.add("wd+W");
                LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + LEx.curOverBalls);
                LEx.comBowler_arrList.add(LEx.CurrentBowler);
                LEx.comStriker_arrList.add(LEx.Striker);
                LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                LEx.comRuns_arrList.add("1 wide, OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("-");  // stats comm
                LEx.BatsmenOut_byFielder_arrList.set(batsmen_position, stumpedBy);
                LEx.BatsmenOut_byBowler_arrList.set(batsmen_position, LEx.CurrentBowler);
                // Wicket number and fall score are read after curWickets and curScore were
                // incremented, so they include this delivery. For example, 45/2 stumped off a wide
                // is recorded as wicket 3 at 46.
                LEx.WicketNo_arrList.set(batsmen_position, "" + LEx.curWickets);
                LEx.FallAtScore_arrList.set(batsmen_position, "" + LEx.curScore);
                LEx.FallAtOver_arrList.set(batsmen_position, LEx.curOversCompleted + "." + LEx.curOverBalls);
                checkBatsmen_HighestScore(batsmen_position);

                // update bowling detail
                LEx.bowlerGivenRuns = LEx.bowlerGivenRuns + 1;
                LEx.BowlerRuns_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerRuns_arrList.get(bowler_position)) + 1));
                LEx.BowlerExtrasWide_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerExtrasWide_arrList.get(bowler_position)) + 1));
                LEx.BowlerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_position)) + 1));
                LEx.BowlerCareerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_position)) + 1));
                checkBowler_BBI(bowler_position);

            } else {
                LEx.curOverBalls = LEx.curOverBalls + 1;
                LEx.curPship_balls = LEx.curPship_balls + 1;
                LEx.curWickets = LEx.curWickets + 1;
                LEx.thisOverWkts = LEx.thisOverWkts + 1;

                LEx.CurrentOverArray_arrList.add("W");
                LEx.comBalls_arrList.add(LEx.curOversCompleted + "." + LEx.curOverBalls);
                LEx.comBowler_arrList.add(LEx.CurrentBowler);
                LEx.comStriker_arrList.add(LEx.Striker);
                LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                LEx.comRuns_arrList.add("OUT");
                LEx.comRuns_circle_arrList.add("W");
                LEx.comBallType_arrList.add("Wkt");
                LEx.comStatsComm_arrList.add("-");  // stats comm

                // save batsmen data
                LEx.BatsmenBallsF_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(batsmen_position)) + 1));
                LEx.BatsmenSR_arrList.set(batsmen_position, "" + df.format((float) (Integer.parseInt(LEx.BatsmenRuns_arrList.get(batsmen_position)) * 100) / Integer.parseInt(LEx.BatsmenBallsF_arrList.get(batsmen_position))));
                LEx.BatsmenPshipBalls_arrList.set(batsmen_position, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(batsmen_position)) + 1));
                LEx.BatsmenOut_byFielder_arrList.set(batsmen_position, stumpedBy);
                LEx.BatsmenOut_byBowler_arrList.set(batsmen_position, LEx.CurrentBowler);
                LEx.WicketNo_arrList.set(batsmen_position, "" + LEx.curWickets);
                LEx.FallAtScore_arrList.set(batsmen_position, "" + LEx.curScore);
                // curOverBalls was already advanced, so the third ball of the fifth over is
                // recorded as "4.3".
                LEx.FallAtOver_arrList.set(batsmen_position, LEx.curOversCompleted + "." + LEx.curOverBalls);
                checkBatsmen_HighestScore(batsmen_position);

                // update bowling detail
                double score = Double.parseDouble(LEx.BowlerOvers_arrList.get(bowler_position));
                int sc1 = (int) score;
                // Overs are stored as "overs.balls" text, so one ball is added to the digit after
                // the point. For example, "2.3" gives sc1 = 2 and sc2 = round(0.3 * 10) + 1 = 4,
                // so the result is "2.4". Math.round is needed because 2.3 - 2 in double is
                // slightly under 0.3, and a plain cast would give 2.
                int sc2 = (int) Math.round((score - sc1) * 10) + 1;
                LEx.BowlerOvers_arrList.set(bowler_position, sc1 + "." + sc2);

                LEx.BowlerDot_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerDot_arrList.get(bowler_position)) + 1));


                LEx.BowlerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerWickets_arrList.get(bowler_position)) + 1));
                LEx.BowlerCareerWickets_arrList.set(bowler_position, "" + (Integer.parseInt(LEx.BowlerCareerWickets_arrList.get(bowler_position)) + 1));
                checkBowler_BBI(bowler_position);

            }

            // save the data of partnerships
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            LEx.PartnershipOutDetails_arrList.add("Out");
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            // Each partner's share of the partnership is copied and then zeroed. This must happen
            // before Striker is set to "-", because the index is looked up by Striker.
            int pShipPartnerPosi = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pShipPartnerPosi));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pShipPartnerPosi));
            LEx.BatsmenPshipRuns_arrList.set(pShipPartnerPosi, "0");
            LEx.BatsmenPshipBalls_arrList.set(pShipPartnerPosi, "0");

            pShipPartnerPosi = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pShipPartnerPosi));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pShipPartnerPosi));
            LEx.BatsmenPshipRuns_arrList.set(pShipPartnerPosi, "0");
            LEx.BatsmenPshipBalls_arrList.set(pShipPartnerPosi, "0");

            // "-" marks an empty crease. otherWkt_Clicked checks for it and then asks for a new
            // batsman.
            LEx.Striker = "-";
            checkShowSaveData();
        }

        bottomDialog.dismiss();
        // The player-selection dialog is dismissed only when a fielder was chosen from it;
        // stumpedBy "-" means it was not used.
        if (!stumpedBy.equals("-")) {
            alertSelectPlayer.dismiss();
        }
    }

    public void otherWkt_Clicked() {
        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This runs before any state check, on every click.
                checkExternalBatsmen();

                // In a super over the tie* fields are checked instead of the main innings fields.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        if (LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }

                        } else if (LEx.tieBowlerState.equals("not added")) {
                            // When the side not batting in this innings is "External Team", the
                            // message points to 'Start New Over' instead of asking for a bowler.
                            if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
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
                                            // Obstructing the field opens a dialog instead of
                                            // saving straight away.
                                            showDialog_obstructfield();
                                            break;

                                    }
                                    // Returning true marks every menu click as handled, even ids
                                    // not in the switch.
                                    return true;
                                }
                            });

                            popupMenu.show();
                        }

                    }
                } else {
                    if (LEx.InngState.equals("running")) {
                        if (LEx.Striker.equals("-") || LEx.Non_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }

                        } else if (LEx.BowlerState.equals("not added")) {
                            if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team")) {
                                Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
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
                        }


                    } else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Asks whether a wicket that is not credited to the bowler came off a fair delivery or a no
     * ball, then records it on LEx's shared lists. Only the OK button records anything; cancelling
     * the dialog leaves all state unchanged.
     */
    public void checkSave_OtherWkt_extras(String wktDetails) {
        String[] type_arr = {"Fair Delivery", "No Ball"};
        final String[] ballType = new String[1];
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);
        // The item listener is empty, but registering the items makes the list single-choice,
        // which is what lets OK read the checked row. Item 0 is preselected, so the checked
        // position is always 0 or 1.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                final String ball = type_arr[selectedPosition];
                if (selectedPosition == 0) {
                    ballType[0] = "Fair Delivery";
                } else {
                    ballType[0] = "No Ball";
                }


                // In a super over only the tie* fields and the super-over totals change. The
                // innings, partnership and bowler figures are left alone.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieStrikerState.equals("canChange")) {
                        LEx.tieStrikerState = "-";
                    }
                    if (LEx.tieNonStrikerState.equals("canChange")) {
                        LEx.tieNonStrikerState = "-";
                    }
                    // Keep the striker's id here, because tieStriker is cleared after the ball is
                    // logged.
                    String StrikerID = LEx.tieStriker;
                    int index = LEx.tieBattingPID_arrList.indexOf(LEx.tieStriker);
                    LEx.tieBatsmenOutDetails_arrList.set(index, wktDetails);
                    // A no ball adds one run but not a legal ball, so superOverBalls stays the
                    // same. The batter is still charged with a ball faced.
                    if (ballType[0].equals("No Ball")) {
                        LEx.superOverScore++;
                        LEx.superOverWickets++;
                        LEx.CurrentOverArray_arrList.add("nb+W");
                        // Super-over deliveries are labelled "0.n", because they never go past one
                        // over.
                        LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                        LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                        LEx.comStriker_arrList.add(LEx.tieStriker);
                        LEx.comOutBatsmen_arrList.add(StrikerID);
                        LEx.comRuns_arrList.add("no ball, OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("super over");
                        LEx.tieBatsmenBalls_arrList.set(index, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(index)) + 1));
                    } else {
                        LEx.superOverBalls++;
                        LEx.superOverWickets++;
                        LEx.CurrentOverArray_arrList.add("W");
                        LEx.comBalls_arrList.add("0." + LEx.superOverBalls);
                        LEx.comBowler_arrList.add(LEx.tieCurrentBowler);
                        LEx.comStriker_arrList.add(LEx.tieStriker);
                        LEx.comOutBatsmen_arrList.add(StrikerID);
                        LEx.comRuns_arrList.add("OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("super over");
                        LEx.tieBatsmenBalls_arrList.set(index, "" + (Integer.parseInt(LEx.tieBatsmenBalls_arrList.get(index)) + 1));
                    }
                    LEx.tieStriker = "-";
                    checkShowSaveData();

                } else {         //Not super over
                    if (LEx.StrikerState.equals("canChange")) {
                        LEx.StrikerState = "-";
                    }
                    if (LEx.NonStrikerState.equals("canChange")) {
                        LEx.NonStrikerState = "-";
                    }
                    // LastOutBatsmen must be set before Striker is cleared, since the commentary
                    // and partnership entries read it.
                    LEx.LastOutBatsmen = LEx.Striker;
                    int index = LEx.BattingPID_arrList.indexOf(LEx.Striker);
                    int bowl_index = LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
                    checkForHattrick(bowl_index, "no wicket", "-");

                    // A no ball adds one run to the score, the over, the partnership and the
                    // bowler, but does not advance curOverBalls. The commentary label therefore
                    // repeats the previous ball number.
                    if (ballType[0].equals("No Ball")) {
                        LEx.NoBall_total++;
                        LEx.curPship_balls++;
                        LEx.curOverRuns++;
                        LEx.curPship_runs++;
                        LEx.thisOverRuns++;
                        LEx.curScore++;
                        LEx.curWickets++;
                        LEx.thisOverWkts++;

                        LEx.CurrentOverArray_arrList.add("nb+W");
                        LEx.comBalls_arrList.add("" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        LEx.comBowler_arrList.add(LEx.CurrentBowler);
                        LEx.comStriker_arrList.add(LEx.Striker);
                        LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                        LEx.comRuns_arrList.add("no ball, OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("-");

                        LEx.BatsmenBallsF_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index)) + 1));
                        LEx.BatsmenSR_arrList.set(index, "" + df.format((float) (Integer.parseInt(LEx.BatsmenRuns_arrList.get(index)) * 100) / Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index))));
                        LEx.BatsmenPshipBalls_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(index)) + 1));

                        LEx.BatsmenOutDetails_arrList.set(index, wktDetails);
                        LEx.WicketNo_arrList.set(index, "" + LEx.curWickets);
                        // Fall-of-wicket score is taken after curScore++, so on a no ball it
                        // includes that run.
                        LEx.FallAtScore_arrList.set(index, "" + LEx.curScore);
                        LEx.FallAtOver_arrList.set(index, "" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        checkBatsmen_HighestScore(index);

                        LEx.bowlerGivenRuns++;
                        LEx.BowlerRuns_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerRuns_arrList.get(bowl_index)) + 1));
                        checkBowler_BBI(bowl_index);
                        LEx.BowlerExtrasNoBall_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerExtrasNoBall_arrList.get(bowl_index)) + 1));

                    } else {
                        LEx.curOverBalls++;

                        LEx.curPship_balls++;

                        LEx.curWickets++;
                        LEx.thisOverWkts++;
                        LEx.CurrentOverArray_arrList.add("W");
                        LEx.comBalls_arrList.add("" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        LEx.comBowler_arrList.add(LEx.CurrentBowler);
                        LEx.comStriker_arrList.add(LEx.Striker);
                        LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
                        LEx.comRuns_arrList.add("OUT");
                        LEx.comRuns_circle_arrList.add("W");
                        LEx.comBallType_arrList.add("Wkt");
                        LEx.comStatsComm_arrList.add("-");

                        LEx.BatsmenBallsF_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index)) + 1));
                        LEx.BatsmenSR_arrList.set(index, "" + df.format((float) (Integer.parseInt(LEx.BatsmenRuns_arrList.get(index)) * 100) / Integer.parseInt(LEx.BatsmenBallsF_arrList.get(index))));
                        LEx.BatsmenPshipBalls_arrList.set(index, "" + (Integer.parseInt(LEx.BatsmenPshipBalls_arrList.get(index)) + 1));

                        LEx.BatsmenOutDetails_arrList.set(index, wktDetails);
                        LEx.WicketNo_arrList.set(index, "" + LEx.curWickets);
                        LEx.FallAtScore_arrList.set(index, "" + LEx.curScore);
                        LEx.FallAtOver_arrList.set(index, "" + LEx.curOversCompleted + "." + LEx.curOverBalls);
                        checkBatsmen_HighestScore(index);

                        // overs are stored as "overs.balls"; add one ball to the bowler
                        double over = Double.parseDouble(LEx.BowlerOvers_arrList.get(bowl_index));
                        int ovCompleted = (int) over;
                        // Bowler overs are stored as "overs.balls". For "3.2", ovCompleted is 3,
                        // and rounding 0.2 * 10 gives 2 despite double error; adding one ball
                        // gives "3.3".
                        int balls = (int) Math.round((over - ovCompleted) * 10.0) + 1;
                        LEx.BowlerOvers_arrList.set(bowl_index, ovCompleted + "." + balls);
                        // A wicket off a fair delivery counts as a dot ball for the bowler.
                        LEx.BowlerDot_arrList.set(bowl_index, "" + (Integer.parseInt(LEx.BowlerDot_arrList.get(bowl_index)) + 1));
                    }

                    // Closes the current partnership. The pair, their totals and each partner's
                    // share are appended at the same position across the Pship lists.
                    LEx.PshipPartners1_arrList.add(LEx.Striker);
                    LEx.PshipPartners2_arrList.add(LEx.Non_Striker);

                    LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
                    LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
                    LEx.PartnershipOutDetails_arrList.add("Out");

                    index = LEx.BattingPID_arrList.indexOf(LEx.Striker);
                    LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(index));
                    LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(index));
                    // Each partner's running share is reset to "0" once it has been copied, so the
                    // next partnership starts from zero.
                    LEx.BatsmenPshipRuns_arrList.set(index, "0");
                    LEx.BatsmenPshipBalls_arrList.set(index, "0");

                    index = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
                    LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(index));
                    LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(index));
                    LEx.BatsmenPshipRuns_arrList.set(index, "0");
                    LEx.BatsmenPshipBalls_arrList.set(index, "0");

                    // These counters are cleared only after the partnership row has been written
                    // from them.
                    LEx.curPship_balls = 0;
                    LEx.curPship_runs = 0;
                    // "-" marks the striker's end as empty until a new batter is chosen.
                    LEx.Striker = "-";
                    checkShowSaveData();
                }
                // The bottom sheet is closed only from OK, and bottomDialog must already be
                // showing.
                bottomDialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows the obstructing-the-field dialog for the current innings, or for the super over when
     * TieState contains "Super Over". The out batsman, extras type, run type and runs are passed
     * to checkSave_obstruct.
     */
    public void showDialog_obstructfield() {
        // Reset the sentinel so a batsman picked in an earlier dialog is not carried into this
        // one.
        selected_outId = "-";
        String fieldingSide;
        if (!LimitedExternalActivity.TieState.contains("Super Over")) {
            // The side not batting in the current innings is the fielding side. For example, in
            // the 1st innings with External Team batting second, External Team fields.
            if ((LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")) || (LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team"))) {
                fieldingSide = "External Team";

            } else {
                fieldingSide = "Our Team";

            }
        } else {
            //for super over here below
            if ((LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")) || (LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team"))) {
                fieldingSide = "External Team";

            } else {
                fieldingSide = "Our Team";

            }
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);
        Spinner sp_extra = view.findViewById(R.id.spinner_extras);
        LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);
        Spinner sp_runstype = view.findViewById(R.id.spinner_runtype);
        EditText edit_runs = view.findViewById(R.id.edit_runs);
        TextView plus_btn = view.findViewById(R.id.plus_btn);
        TextView minus_btn = view.findViewById(R.id.minus_btn);
        Button button_save = view.findViewById(R.id.button_save);

        TextView textview_header = view.findViewById(R.id.textview_header);
        LinearLayout layoutOutBatsmen = view.findViewById(R.id.layoutOutBatsmen);
        //check external team or our team then only show out batsmen layout other wise not
        //means external team got out than only we need ask out batsmen id
        if (fieldingSide.equals("External Team")) {
            layoutOutBatsmen.setVisibility(View.VISIBLE);
            String imgUrl_Striker, imgUrl_NonStriker;
            if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                tv_batsmen1.setText(GroupActivity.getPlayername(LimitedExternalActivity.Striker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LimitedExternalActivity.Non_Striker));
                // BattingPID_arrList, BatsmenRuns_arrList and BatsmenBallsF_arrList are parallel
                // by index. If the striker is not found, the score text keeps its layout default.
                // With no break, the last match wins.
                for (int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++) {
                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Striker)) {
                        tv_score1.setText("Score  : " + LimitedExternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedExternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                    }
                }
                for (int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++) {
                    if (LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Non_Striker)) {
                        tv_score2.setText("Score  : " + LimitedExternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedExternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                    }
                }
                imgUrl_Striker = GroupActivity.getPlayerImage(LimitedExternalActivity.Striker);
                imgUrl_NonStriker = GroupActivity.getPlayerImage(LimitedExternalActivity.Non_Striker);
            } else {
                tv_batsmen1.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieStriker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LimitedExternalActivity.tieNon_Striker));

                // Assumes both tie batsmen are in tieBattingPID_arrList. indexOf returns -1
                // otherwise, and get(-1) throws. The tie runs and balls lists are indexed in step
                // with the IDs.
                tv_score1.setText("Score  : " + LimitedExternalActivity.tieBatsmenRuns_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker)) + "* (" + LimitedExternalActivity.tieBatsmenBalls_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker)) + ")");
                tv_score2.setText("Score  : " + LimitedExternalActivity.tieBatsmenRuns_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker)) + "* (" + LimitedExternalActivity.tieBatsmenBalls_arrList.get(LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker)) + ")");

                imgUrl_Striker = GroupActivity.getPlayerImage(LimitedExternalActivity.tieStriker);
                imgUrl_NonStriker = GroupActivity.getPlayerImage(LimitedExternalActivity.tieNon_Striker);
            }

            // Both batsmen start unselected. Each click below marks one with selection_border and
            // resets the other.
            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            // "default" is the marker for a player with no uploaded image, so the bundled drawable
            // is shown instead.
            if (imgUrl_Striker.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image1);
            else {
                //load from the local cache first, without network access
                Picasso.get().load(imgUrl_Striker).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get().load(imgUrl_Striker).placeholder(R.drawable.default_img).into(profile_image1);
                    }
                });
            }
            if (imgUrl_NonStriker.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image2);
            else {
                //load from the local cache first, without network access
                Picasso.get().load(imgUrl_NonStriker).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        //Try again online if cache failed
                        Picasso.get().load(imgUrl_NonStriker).placeholder(R.drawable.default_img).into(profile_image2);
                    }
                });
            }
        } else {
            layoutOutBatsmen.setVisibility(View.GONE);
        }
        textview_header.setText("Obstructing field out details");
        LinearLayout layout_fielder1 = view.findViewById(R.id.layoutfielder1);
        LinearLayout layout_fielder2 = view.findViewById(R.id.layoutfielder2);
        // The run-out layout is reused here, so its fielder rows are hidden for an
        // obstructing-field dismissal.
        layout_fielder1.setVisibility(View.GONE);
        layout_fielder2.setVisibility(View.GONE);

        //set extras spinner
        String[] extras = new String[]{"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, extras);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(spinnerArrayAdapter);

        //set runstype spinner
        String[] runstype = new String[]{"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, runstype);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(spinnerArrayAdapter);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String item = sp_extra.getItemAtPosition(position).toString();
                // The comparison is against the spinner's display string, so it must match the
                // extras array text exactly. A wide hides the run-type choice.
                if (item.equals("Wide Ball")) {
                    LL_runstype.setVisibility(View.GONE);
                } else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Holds the same value as fieldingSide for use inside the click listener.
        String finalFieldingSide = fieldingSide;
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedExternalActivity.Striker;
                } else {
                    selected_outId = LimitedExternalActivity.tieStriker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LimitedExternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedExternalActivity.Non_Striker;
                } else {
                    selected_outId = LimitedExternalActivity.tieNon_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text counts as 0. The value only increases up to 10, so pressing plus at
                // 10 does nothing.
                int plus_count = 0;
                if (!edit_runs.getText().toString().trim().equals("")) {
                    plus_count = Integer.parseInt(edit_runs.getText().toString());
                }
                if (plus_count < 10) {
                    plus_count++;
                    edit_runs.setText(plus_count + "");
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int minus_count = 0;
                if (!edit_runs.getText().toString().trim().equals("")) {
                    minus_count = Integer.parseInt(edit_runs.getText().toString());
                }
                // Empty text counts as 0. The count never goes below 0.
                if (minus_count > 0) {
                    minus_count--;
                    edit_runs.setText(minus_count + "");
                }
            }
        });

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        // Save's listener is attached after show(). This still happens before any click can be
        // delivered, since both run on the UI thread.
        alert.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the plus and minus buttons, empty text counts as 0.
                String runs = edit_runs.getText().toString().trim();
                String extras = sp_extra.getSelectedItem().toString();
                String runstype = sp_runstype.getSelectedItem().toString();
                // Our Team fielding means the external side is batting, so no batsman is picked
                // and the current striker is recorded as out. Only when External Team is fielding
                // does the save need a selection other than "-".
                if (!selected_outId.equals("-") || fieldingSide.equals("Our Team")) {
                    int runsInt = runs.equals("") ? 0 : Integer.parseInt(runs);
                    if (finalFieldingSide.equals("Our Team")) {
                        // In a super over the tie striker is used, not the main-innings striker.
                        if (LimitedExternalActivity.TieState.contains("Super Over"))
                            checkSave_obstruct(runsInt, LimitedExternalActivity.tieStriker, extras, runstype);
                        else
                            checkSave_obstruct(runsInt, LimitedExternalActivity.Striker, extras, runstype);
                    } else {
                        checkSave_obstruct(runsInt, selected_outId, extras, runstype);
                    }
                    // The dialog closes only after a save call. A missing selection leaves it open
                    // with a toast.
                    alert.dismiss();
                } else {
                    Toast.makeText(getContext(), "Please select 'Out Batsmen'.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Records a dismissal for obstructing the field, updating the static match state in
     * LimitedExternalActivity in place and then dismissing the bottom sheet. runs is the number of
     * runs completed, excluding any no-ball or wide penalty. delivery is "Fair Delivery", "No
     * Ball" or "Wide Ball". runType is "Bat Runs", "Bye Runs" or "Leg-Bye Runs" and is not read
     * for a wide. A TieState containing "Super Over" updates the tie lists; anything else updates
     * the main innings.
     */
    public void checkSave_obstruct(int runs, String outBatsman, String delivery, String runType) {
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            //super over state
            if(LimitedExternalActivity.tieStrikerState.equals("canChange")) LimitedExternalActivity.tieStrikerState = "-";
            if(LimitedExternalActivity.tieNonStrikerState.equals("canChange")) LimitedExternalActivity.tieNonStrikerState = "-";

            // indexOf gives -1 when outBatsman is not in tieBattingPID_arrList, and set then
            // throws. The out batsman must already be listed there.
            int outIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
            LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");

            // Only a fair delivery advances superOverBalls, and it is advanced before the label is
            // built, so the first legal ball reads "0.1".
            if(delivery.equals("Fair Delivery")) {
                LimitedExternalActivity.superOverBalls++;
                LimitedExternalActivity.superOverWickets++;
                LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs;
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                // The super-over branch appends to the commentary lists and changes only the tie
                // lists and the superOver counters. Bowler figures, partnerships and
                // fall-of-wicket data are left alone.
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // Each delivery appends exactly one entry to every com list and to
                // CurrentOverArray_arrList, so equal indices across these lists describe the same
                // ball. Only the three runType values fill the last four lists.
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "+W");
                        if (runs == 1) LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedExternalActivity.comRuns_arrList.add(runs + " runs, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //striker runs and balls
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    // Runs and balls are stored as strings and parsed on every update, so a
                    // non-numeric entry throws NumberFormatException.
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //leg-bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    // In the super over, byes and leg byes add a ball faced for the striker but no
                    // runs.
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }
            }else if(delivery.equals("No Ball")){
                // A no ball is not a legal delivery, so the label uses the next ball number
                // without advancing superOverBalls. The delivery that follows is labelled with the
                // same number.
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        if (runs == 1)
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs(no ball), OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    // In the super over, a no ball adds the runs plus the one-run penalty and a
                    // wicket, while superOverBalls stays put.
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //striker runs and balls
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //leg-bye runs
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    // Byes and leg byes off a no ball also add the runs plus the penalty, since
                    // the super over keeps no separate extras totals.
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs + 1;
                    LimitedExternalActivity.superOverWickets++;
                    int battingIndex;
                    battingIndex = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    int balls = Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(battingIndex, String.valueOf(balls));
                }
            }else if(delivery.equals("Wide Ball")){
                // From here on, runs includes the one-run wide penalty, so every total below that
                // adds runs counts the penalty too. A call with runs 2 carries 3 from this point.
                runs++;
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // wides is the number of runs taken on top of the penalty. With 2 runs run, the
                // over string reads "wd+2+W", while the commentary uses the penalty-inclusive
                // total and reads "3 wides, OUT".
                int wides = runs-1;
                //runs taken on top of the wide
                if(wides == 0){
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd" + "+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                }else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + wides + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(runs + " wides, OUT");
                }
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("super over");
                LimitedExternalActivity.superOverScore += runs;
                LimitedExternalActivity.superOverWickets++;
            }
            //update for the wicket taken
            if(outBatsman.equals(LimitedExternalActivity.tieStriker)){
                LimitedExternalActivity.tieStriker = "-";
                checkShowSaveData();
            }else{
                LimitedExternalActivity.tieNon_Striker = "-";
                checkShowSaveData();
            }
        } else { //NORMAL GAME
            // Once a wicket is recorded, any "canChange" state for either end is cleared to "-".
            if(LimitedExternalActivity.StrikerState.equals("canChange")) LimitedExternalActivity.StrikerState = "-";
            if(LimitedExternalActivity.NonStrikerState.equals("canChange")) LimitedExternalActivity.NonStrikerState = "-";

            // LastOutBatsmen is set first because the commentary entry for the out batsman is read
            // from it below, not from outBatsman.
            LimitedExternalActivity.LastOutBatsmen = outBatsman;
            // bowlerIndex is -1 if CurrentBowler is not in BowlingPID_arrList, and the first get
            // or set with it throws. The current bowler must be listed there.
            int bowlerIndex = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
            // This is called with "no wicket" before any counter moves. No bowler wicket count is
            // changed anywhere in this method.
            checkForHattrick(bowlerIndex,"no wicket","-");
            if(delivery.equals("Fair Delivery")) {
                LimitedExternalActivity.curOverBalls++;
                // The partnership counters take this ball before they are copied out below, so the
                // closing partnership includes the delivery on which the wicket fell. They are
                // then reset to 0 for the next pair.
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;//current inning score/wicket/over
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                // "Out" marks a partnership that was closed by a wicket.
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //current wicket data updation: setting wicket details to outBatsmen in main array_lists
                int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                // These are written after curWickets and curScore have taken this ball, so the
                // wicket number and score include it. At 45/2 with 1 run completed, this stores
                // wicket 3 at 46. The over is stored as it stands after the ball, so 4.2 becomes
                // "4.3".
                LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // The out batsman is checked here, before this ball's runs reach the striker. When
                // the striker is the one out, the later call on the striker's index sees the
                // updated total.
                checkBatsmen_HighestScore(outIndex);
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // Each delivery appends exactly one entry to every com list and to
                // CurrentOverArray_arrList, so equal indices across these lists describe the same
                // ball. Only the three runType values fill the last four lists.
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        // On a fair ball with bat runs, the bowler gets a dot only when no runs
                        // were made.
                        LimitedExternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "+W");
                        if (runs == 1) LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedExternalActivity.comRuns_arrList.add(runs + " runs, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //striker runs, career runs and balls
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // This captures the striker's score before this ball's runs are added, so both
                    // the previous and the new totals are available afterwards. For example, with
                    // runs 2 it is 48 before and 50 after.
                    int h_score = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));//used in checkForFastestScore method
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    int career_runs = Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(battingIndex));
                    career_runs = career_runs + runs;
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls    = balls+1;
                    LimitedExternalActivity.BatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(battingIndex, String.valueOf(career_runs));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    LimitedExternalActivity.BatsmenSR_arrList.set(battingIndex, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex))));
                    //PARTNERSHIP runs/balls updation
                    int nonStriking_pship_runs = Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(battingIndex));
                    nonStriking_pship_runs = nonStriking_pship_runs + runs;
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(battingIndex, String.valueOf(nonStriking_pship_runs));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //check highest Innings Score and fastest fifties/century
                    checkForFastestScore(battingIndex, h_score);
                    checkBatsmen_HighestScore(battingIndex);
                    //bowler runs
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs = given_runs + runs;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    //check for Best bowling Figures
                    checkBowler_BBI(bowlerIndex);
                    //updating overs/balls for the bowler
                    int cur_over = (int) (Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    double cur_balls_double = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - cur_over;
                    int cur_balls = (int) Math.round(cur_balls_double * 10);
                    cur_balls++;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bowlerIndex, cur_over + "." + cur_balls);
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //leg-bye runs
                        LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }

                    }
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The striker faces the ball even though the runs go to extras, so balls faced
                    // and partnership balls rise while the batsman's runs stay unchanged.
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls++;
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    LimitedExternalActivity.BatsmenSR_arrList.set(battingIndex, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex))));
                    //PARTNERSHIP balls updation
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //updating overs/balls for the bowler
                    int cur_over = (int) (Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    double cur_balls_double = Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - cur_over;
                    int cur_balls = (int) Math.round(cur_balls_double * 10);
                    cur_balls++;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bowlerIndex, cur_over + "." + cur_balls);
                    // Byes and leg byes are not added to the bowler's runs, so the ball counts as
                    // a bowler's dot even when runs are taken.
                    int bowl_dot = Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bowlerIndex));
                    bowl_dot++;
                    LimitedExternalActivity.BowlerDot_arrList.set(bowlerIndex, String.valueOf(bowl_dot));
                }
                //updating the  PARTNERSHIP
                int idx = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx, "0");
                int idx2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx2, "0");
            }else if(delivery.equals("No Ball")){
                // This counts each no ball once, whatever runs come off it; the penalty run itself
                // enters the score further down.
                LimitedExternalActivity.NoBall_total++;
                // A no ball adds one ball, plus the runs and the penalty, to the partnership, even
                // though curOverBalls is not advanced.
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs + 1;
                //ball outcome details in array_lists
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls+1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runType.equals("Bat Runs")) {
                    if (runs == 0) {//no runs
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {//runs taken
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "+W");
                        if (runs == 1)
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else
                            LimitedExternalActivity.comRuns_arrList.add(runs + " runs(no ball), OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //current score, over and partnership
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                    int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex, "Obstructing the Field");
                    LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                    // FallAtOver uses curOverBalls, which this no ball did not advance. A wicket
                    // on a no ball after 4.2 is stored at "4.2" while its commentary label reads
                    // "4.3".
                    LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    checkBatsmen_HighestScore(outIndex);
                    //updating striker runs, career runs and balls
                    int battingIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // This captures the striker's score before the no-ball's bat runs are added,
                    // so both the previous and the new totals are available afterwards.
                    int h_score = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));//used in checkForFastestScore method
                    int batsman_runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex));
                    batsman_runs = batsman_runs + runs;
                    int career_runs = Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(battingIndex));
                    career_runs = career_runs + runs;
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex));
                    balls = balls + 1;
                    LimitedExternalActivity.BatsmenRuns_arrList.set(battingIndex, String.valueOf(batsman_runs));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(battingIndex, String.valueOf(career_runs));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(battingIndex, String.valueOf(balls));
                    LimitedExternalActivity.BatsmenSR_arrList.set(battingIndex, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(battingIndex)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(battingIndex))));
                    //PARTNERSHIP runs/balls updation
                    int nonStriking_pship_runs = Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(battingIndex));
                    nonStriking_pship_runs = nonStriking_pship_runs + runs;
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(battingIndex));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(battingIndex, String.valueOf(nonStriking_pship_runs));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(battingIndex, String.valueOf(nonStriking_pship_balls));
                    //check highest Innings Score and fastest fifties/century
                    checkForFastestScore(battingIndex, h_score);
                    checkBatsmen_HighestScore(battingIndex);
                    //bowler runs
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs + 1;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs = given_runs + runs + 1;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    checkBowler_BBI(bowlerIndex);
                    int noBall = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                    noBall++;
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(noBall));
                }else if(runType.equals("Bye Runs") || runType.equals("Leg-Bye Runs")){
                    if (runType.equals("Bye Runs")) {
                        //bye runs
                        LimitedExternalActivity.Bye_total = LimitedExternalActivity.Bye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "b+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //leg-bye runs
                        LimitedExternalActivity.LegBye_total = LimitedExternalActivity.LegBye_total + runs;
                        if (runs == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs + "lb+W");
                            if (runs == 1)
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else
                                LimitedExternalActivity.comRuns_arrList.add(runs + " leg byes(no ball), OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //current score, over and partnership
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //striker balls faced
                    int bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(bat_Index));
                    balls++;
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(bat_Index, String.valueOf(balls));
                    LimitedExternalActivity.BatsmenSR_arrList.set(bat_Index, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(bat_Index)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(bat_Index))));
                    //PARTNERSHIP balls updation
                    int nonStriking_pship_balls = Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(bat_Index));
                    nonStriking_pship_balls++;
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(bat_Index, String.valueOf(nonStriking_pship_balls));
                    //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                    int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                    LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                    LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    checkBatsmen_HighestScore(outIndex);
                    //bowler is charged only the no ball
                    LimitedExternalActivity.bowlerGivenRuns++;
                    int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                    given_runs++;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                    //check for Best bowling Figures
                    checkBowler_BBI(bowlerIndex);
                    int noBall = Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                    noBall++;
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex, String.valueOf(noBall));
                }
                //updating the PARTNERSHIP
                int bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(bat_Index));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(bat_Index));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(bat_Index, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(bat_Index, "0");
                int non_bat_Index = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(non_bat_Index));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(non_bat_Index));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(non_bat_Index, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(non_bat_Index, "0");
            }else if(delivery.equals("Wide Ball")){
                    // From here on, runs includes the one-run wide penalty, so every total below
                    // that adds runs counts the penalty too. A call with runs 2 carries 3 from
                    // this point.
                    runs++;
                    // Wide_total takes the penalty-inclusive value, so a wide with 2 runs run adds
                    // 3.
                    LimitedExternalActivity.Wide_total = LimitedExternalActivity.Wide_total + runs;
                //ball outcome details in array_lists
                    LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls+1));
                    LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                    LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                    LimitedExternalActivity.comRuns_circle_arrList.add("W");
                // runs_ is the number of runs taken on top of the penalty. With 2 runs run, the
                // over string reads "wd+2+W", while the commentary uses the penalty-inclusive
                // total and reads "3 wides, OUT".
                int runs_ = runs-1;
                //runs taken on top of the wide
                if (runs_ == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd" + "+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_ + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(runs + " wides, OUT");
                }
                LimitedExternalActivity.comBallType_arrList.add("Wkt");
                LimitedExternalActivity.comStatsComm_arrList.add("-");
                //current score, over and partnership
                LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs;
                LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs;
                LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs;
                LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs;//current inning score/wicket/over
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                // A wide adds no ball to the partnership, only the penalty-inclusive runs added
                // above.
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                //updating the partnership data when wicket falls
                int idx = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx, "0");
                int idx2 = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(idx2));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(idx2));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(idx2, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(idx2, "0");
                // The reset comes after both the partnership totals and the partner shares have
                // been copied out, so nothing is lost by its later position.
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //current wicket data updation: setting wicket out details to outBatsmen in main array_lists
                int outIndex = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(outIndex,"Obstructing the Field");
                LimitedExternalActivity.WicketNo_arrList.set(outIndex, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(outIndex, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(outIndex, "" + LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                checkBatsmen_HighestScore(outIndex);
                //bowler runs
                LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs;
                int given_runs = Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerIndex));
                given_runs = given_runs + runs;
                LimitedExternalActivity.BowlerRuns_arrList.set(bowlerIndex, String.valueOf(given_runs));
                //check for Best Bowling Figures
                checkBowler_BBI(bowlerIndex);
                // The bowler's wide extras also take the penalty-inclusive value, matching what
                // was added to the bowler's runs just above.
                int wide_ = Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bowlerIndex));
                wide_ = wide_ + runs;
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bowlerIndex, String.valueOf(wide_));
            }
            //update for the wicket taken
            if (outBatsman.equals(LimitedExternalActivity.Striker)) {
                LimitedExternalActivity.Striker = "-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.Non_Striker = "-";
                checkShowSaveData();
            }
        }
        // This line is reached on every path, including a delivery string that matches no branch.
        bottomDialog.dismiss();
    }

    public void runout_clicked() {
        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExternalBatsmen();
                // A TieState containing "Super Over" switches every check to the tie* fields
                // instead of the main-innings fields.
                if (LEx.TieState.contains("Super Over")) {
                    if (LEx.tieInngState.equals("running")) {
                        // A run out is offered only when the inning is running, both ends hold a
                        // batsman (not "-"), and a bowler has been added.
                        if (!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-")) {
                            if (!LEx.tieBowlerState.equals("not added")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_runout);
                                popup.getMenuInflater().inflate(R.menu.runout_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int id = item.getItemId();
                                        // Only item_backing and item_runout act. Any other menu id
                                        // is consumed with no effect.
                                        if (id != R.id.item_backing) {
                                            if (id == R.id.item_runout) {
                                                showDialog_runout();
                                            }
                                        } else {
                                            addRunout_backingUp();
                                        }
                                        return true;
                                    }


                                });
                                popup.show();//showing popup menu
                            } else {

                                // When the external team bats in the current inning, the bowler
                                // comes from 'Start New Over' rather than a selection, so the hint
                                // differs.
                                if (LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else if (LEx.tieInng.equals("2nd") && LEx.tieBatFirstId.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // The striker is prompted for first. The non-striker is asked for only
                            // once the striker is set.
                            if (LEx.tieStriker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }else{
                    if (LEx.InngState.equals("running")) {
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-")) {
                            if (!LEx.BowlerState.equals("not added")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_runout);
                                popup.getMenuInflater().inflate(R.menu.runout_menu, popup.getMenu());
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int id = item.getItemId();
                                        if (id != R.id.item_backing) {
                                            if (id == R.id.item_runout) {
                                                showDialog_runout();
                                            }
                                        } else {
                                            addRunout_backingUp();
                                        }
                                        return true;
                                    }


                                });
                                popup.show();//showing popup menu
                            } else {
                                if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else if (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team")) {
                                    Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }

                    }else{
                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Records the non-striker as run out while backing up. No ball or run counter changes, and the
     * commentary ball slot is "-". The striker stays in and only the non-striker's end is emptied.
     */
    public void addRunout_backingUp() {
        if(LEx.TieState.contains("Super Over")){
            // A "canChange" state is cleared to "-" at both ends once a wicket falls. Any other
            // state is left as it is.
            if (LEx.tieStrikerState.equals("canChange")) {
                LEx.tieStrikerState = "-";
            }
            if (LEx.tieNonStrikerState.equals("canChange")) {
                LEx.tieNonStrikerState = "-";
            }


            String temp_player = LEx.tieNon_Striker;

            // The non-striker must be in tieBattingPID_arrList. Otherwise indexOf gives -1 and the
            // set below throws IndexOutOfBoundsException.
            int in = LEx.tieBattingPID_arrList.indexOf(temp_player);

            // A super-over wicket only bumps superOverWickets. It adds no partnership or
            // fall-of-wicket records.
            LEx.superOverWickets++;
            LEx.CurrentOverArray_arrList.add("W");
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add(LEx.tieCurrentBowler);

            LEx.comStriker_arrList.add("-");
            LEx.comOutBatsmen_arrList.add(temp_player);
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add("runout");
            LEx.comStatsComm_arrList.add("super over");

            LEx.tieBatsmenOutDetails_arrList.set(in, "run out");

            LEx.tieNon_Striker = "-";


            checkShowSaveData();
        }else{
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }

            String temp_con = "runout";
            LEx.LastOutBatsmen = LEx.Non_Striker;

            // LastOutBatsmen and the striker must both be in BattingPID_arrList. A -1 index makes
            // the set and get calls below throw.
            int in = LEx.BattingPID_arrList.indexOf(LEx.LastOutBatsmen);
            LEx.BowlingPID_arrList.indexOf(LEx.CurrentBowler);
            LEx.curWickets++;
            LEx.thisOverWkts++;
            LEx.CurrentOverArray_arrList.add("W");
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add(LEx.CurrentBowler);

            LEx.comStriker_arrList.add("-");
            LEx.comOutBatsmen_arrList.add(LEx.LastOutBatsmen);
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("W");

            LEx.comBallType_arrList.add(temp_con);
            LEx.comStatsComm_arrList.add("-");


            //updating pship scores
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            // The closing partnership keeps its current run and ball totals before they are reset
            // to 0 further down.
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            LEx.PartnershipOutDetails_arrList.add("Out");

            // Each partner's share of the partnership is copied to the Pship lists, and then that
            // batsman's running share is reset to "0". This means the next partnership starts from
            // zero for the survivor too.
            int pos = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pos));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pos));
            LEx.BatsmenPshipRuns_arrList.set(pos, "0");
            LEx.BatsmenPshipBalls_arrList.set(pos, "0");

            pos = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(pos));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(pos));
            LEx.BatsmenPshipRuns_arrList.set(pos, "0");
            LEx.BatsmenPshipBalls_arrList.set(pos, "0");

            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            //updating batting players list-batting arrays

            LEx.BatsmenOutDetails_arrList.set(in, "run out");
            // The current bowler is stored as the fielder credited with this run out.
            LEx.BatsmenOut_byFielder_arrList.set(in, LEx.CurrentBowler);

            // The wicket number uses curWickets after the increment above. For example, the third
            // wicket stores "3". The fall-at-over value is overs.balls, so 4 completed overs and 2
            // balls gives "4.2".
            LEx.WicketNo_arrList.set(in, "" + LEx.curWickets);
            LEx.FallAtScore_arrList.set(in, "" + LEx.curScore);
            LEx.FallAtOver_arrList.set(in, LEx.curOversCompleted + "." + LEx.curOverBalls);

            checkBatsmen_HighestScore(in);


            // The non-striker is cleared only after every record above has read the name. A "-"
            // end sends the next run-out click to the add-batsman prompt.
            LEx.Non_Striker = "-";
            checkShowSaveData();
        }
        // Both branches end here, so bottomDialog must be non-null even when this is reached from
        // the popup menu.
        bottomDialog.dismiss();
    }

    /**
     * Builds and shows the run-out dialog. The out batsman, fielders, extra type, run type and
     * runs are all collected here and handed to checkSave_runout only from the save button.
     */
    public void showDialog_runout() {
        // "-" means no batsman picked yet. It is reset on every call so a pick from an earlier
        // dialog is not carried over.
        selected_outId = "-";

        // The fielding side decides whether fielders or the run-out batsman are picked
        String run_out_by_team;
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            // && binds tighter than ||, so each innings is paired with its own batting side. The
            // fielding side is whichever team is not batting in the current innings.
            if(LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team") ||
                    LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")){
                run_out_by_team = "External Team";
            }else{
                run_out_by_team = "Our Team";
            }
        }
        else {
            if(LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team") ||
                    LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")){
                run_out_by_team = "External Team";
            }else {
                run_out_by_team = "Our Team";
            }
        }

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(getContext());
        mAlertDialog.setView(dialogView);
        final RelativeLayout RL_batsmen1 = (RelativeLayout)dialogView.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = (RelativeLayout)dialogView.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = (CircleImageView)dialogView.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = (CircleImageView)dialogView.findViewById(R.id.profile_image2);
        final TextView tv_batsmen1 = (TextView)dialogView.findViewById(R.id.tv_batsmen1);
        final TextView tv_batsmen2 = (TextView)dialogView.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = (TextView)dialogView.findViewById(R.id.tv_score1);
        TextView tv_score2 = (TextView)dialogView.findViewById(R.id.tv_score2);
        final Spinner sp_fielder1 = (Spinner)dialogView.findViewById(R.id.spinner_fielder1);
        final Spinner sp_fielder2 = (Spinner)dialogView.findViewById(R.id.spinner_fielder2);
        final Spinner sp_extra = (Spinner)dialogView.findViewById(R.id.spinner_extras);
        final Spinner sp_runstype = (Spinner)dialogView.findViewById(R.id.spinner_runtype);
        final EditText edit_runs = (EditText)dialogView.findViewById(R.id.edit_runs);
        TextView plus_btn = (TextView)dialogView.findViewById(R.id.plus_btn);
        TextView minus_btn = (TextView)dialogView.findViewById(R.id.minus_btn);
        Button btn_save = (Button)dialogView.findViewById(R.id.button_save);
        final LinearLayout layoutFielder1 = (LinearLayout)dialogView.findViewById(R.id.layoutfielder1);
        final LinearLayout layoutFielder2 = (LinearLayout)dialogView.findViewById(R.id.layoutfielder2);
        final LinearLayout layoutOutBatsmen = (LinearLayout)dialogView.findViewById(R.id.layoutOutBatsmen);
        final LinearLayout LL_runstype = (LinearLayout)dialogView.findViewById(R.id.LL_runstype);

        String img_striker;
        String img_non_striker;
        // When the external team fields, the batsmen are ours, so the user picks which one is out
        // instead of naming fielders. The fielder spinners only list our squad.
        if(run_out_by_team.equals("External Team")){
            layoutFielder1.setVisibility(View.GONE);
            layoutFielder2.setVisibility(View.GONE);
            layoutOutBatsmen.setVisibility(View.VISIBLE);
        }
        else {
            layoutFielder1.setVisibility(View.VISIBLE);
            layoutFielder2.setVisibility(View.VISIBLE);
            layoutOutBatsmen.setVisibility(View.GONE);
        }

        // In a Super Over the fielder rows are hidden whichever team fields, so no fielders are
        // ever recorded there.
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            tv_batsmen1.setText(grpAct.getPlayername(LimitedExternalActivity.tieStriker));
            tv_batsmen2.setText(grpAct.getPlayername(LimitedExternalActivity.tieNon_Striker));
            // The striker and non-striker must be present in tieBattingPID_arrList. The runs and
            // balls lists are read at the same index, so all three lists must stay parallel.
            int indexOfId = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
            tv_score1.setText("Score  : "+LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexOfId)+"*"+
                    " ("+LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexOfId)+")");
            int indexOfId2 = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker);
            tv_score2.setText("Score  : "+LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexOfId2)+"*"+
                    " ("+LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexOfId2)+")");

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            img_striker = grpAct.getPlayerImage(LimitedExternalActivity.tieStriker);
            img_non_striker = grpAct.getPlayerImage(LimitedExternalActivity.tieNon_Striker);

            layoutFielder1.setVisibility(View.GONE);
            layoutFielder2.setVisibility(View.GONE);
        }else {
            tv_batsmen1.setText(grpAct.getPlayername(LimitedExternalActivity.Striker));
            tv_batsmen2.setText(grpAct.getPlayername(LimitedExternalActivity.Non_Striker));

            // BattingPID_arrList, BatsmenRuns_arrList and BatsmenBallsF_arrList are parallel by
            // index. If the striker is not found, tv_score1 keeps its layout text.
            for (int i=0; i<LimitedExternalActivity.BattingPID_arrList.size(); i++){
                if(LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Striker)){
                    tv_score1.setText("Score  : "+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"*"+
                            " ("+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            for (int i=0; i<LimitedExternalActivity.BattingPID_arrList.size(); i++){
                if(LimitedExternalActivity.BattingPID_arrList.get(i).equals(LimitedExternalActivity.Non_Striker)){
                    tv_score2.setText("Score  : "+LimitedExternalActivity.BatsmenRuns_arrList.get(i)+"*"+
                            " ("+LimitedExternalActivity.BatsmenBallsF_arrList.get(i)+")");
                }
            }

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            img_striker = grpAct.getPlayerImage(LimitedExternalActivity.Striker);
            img_non_striker = grpAct.getPlayerImage(LimitedExternalActivity.Non_Striker);
        }
        String imgpath = img_striker;
        // "default" marks a player with no photo, so the bundled image is shown instead.
        if (imgpath.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }
        else
        {
            // Picasso tries its local cache first. Only if that fails does onError reload without
            // the offline policy, showing default_img meanwhile.
            Picasso.get().load(imgpath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        String imgpath2 = img_non_striker;
        if (imgpath2.equals("default"))
        {
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }
        else
        {
            Picasso.get().load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath2).placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }


        // "Select..." is added only before the first name, so it sits at index 0 and squad player
        // i appears at position i + 1. An empty squad gives an empty list with no placeholder.
        List<String> aList = new ArrayList<>();
        for(int i = 0; i < LimitedExternalActivity.arrList_our_squad.size(); i++){
            if(i==0){
                aList.add("Select...");
            }
            aList.add(grpAct.getPlayername(LimitedExternalActivity.arrList_our_squad.get(i)));
        }

        // Creating spinnerAdapter
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList);

        // Drop down layout style - list view with radio button
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to fielder spinners
        sp_fielder1.setAdapter(spinnerAdapter);
        // Both fielder spinners share one adapter, so they always offer the same names.
        sp_fielder2.setAdapter(spinnerAdapter);

        List<String> aList2 = new ArrayList<>();
        aList2.add("Fair Delivery");
        aList2.add("No Ball");
        aList2.add("Wide Ball");
        ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList2);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to extras spinner
        sp_extra.setAdapter(spinnerAdapter2);

        List<String> aList3 = new ArrayList<>();
        aList3.add("Bat Runs");
        aList3.add("Leg-Bye Runs");
        aList3.add("Bye Runs");
        ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, aList3);
        spinnerAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting dropdown to runs type spinner
        sp_runstype.setAdapter(spinnerAdapter3);

        RL_batsmen1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    selected_outId = LimitedExternalActivity.tieStriker;
                }else {
                    selected_outId = LimitedExternalActivity.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    selected_outId = LimitedExternalActivity.tieNon_Striker;
                }else {
                    selected_outId = LimitedExternalActivity.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Hiding the run-type row does not clear its selection. Save still reads
                // sp_runstype for a wide.
                if(sp_extra.getItemAtPosition(position).toString().equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }
                else {
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                if(! edit_runs.getText().toString().trim().equals("")){
                    i = Integer.parseInt(edit_runs.getText().toString());
                }else {
                    i = 0;
                }
                // The stepper keeps runs between 0 and 10. Blank text counts as 0, so a first
                // press of plus gives 1.
                if (i < 10) {
                    i = i + 1;
                    edit_runs.setText(""+i);
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i;
                if(! edit_runs.getText().toString().trim().equals("")){
                    i = Integer.parseInt(edit_runs.getText().toString());
                }else {
                    i = 0;
                }
                if (i > 0) {
                    i = i - 1;
                    edit_runs.setText(""+i);
                }
            }
        });

        mAlertDialog.setCancelable(true);
        // The save listener is attached after show(). No click can be handled before this method
        // returns on the UI thread.
        final AlertDialog mAlertDialog_final = mAlertDialog.create();
        mAlertDialog_final.show();

        btn_save.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String runs = edit_runs.getText().toString().trim();
                String extra_type = sp_extra.getSelectedItem().toString();
                String runs_type = sp_runstype.getSelectedItem().toString();
                // A batsman pick is required only when the external team fields. Otherwise the out
                // batsman is always the striker, and selected_outId is ignored.
                if(selected_outId.equals("-") && run_out_by_team.equals(("External Team"))){
                    Toast.makeText(getContext(),"Please select 'Run out Batsmen' from list.",
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    // An empty runs field counts as 0, as with the plus/minus buttons
                    int runsInt = runs.equals("") ? 0 : Integer.parseInt(runs);
                    String outbatId,fielder1_pId,fielder2_pId;
                    if(run_out_by_team.equals("Our Team")){
                        if (LimitedExternalActivity.TieState.contains("Super Over")){
                            outbatId = LimitedExternalActivity.tieStriker;
                            checkSave_runout(runsInt,outbatId,"-","-",
                                    extra_type,runs_type);
                            // The dialog is closed only after checkSave_runout is called. On any
                            // validation message it stays open for correction.
                            mAlertDialog_final.dismiss();
                        }else {
                            outbatId = LimitedExternalActivity.Striker;
                            String fielder1 = sp_fielder1.getSelectedItem().toString();
                            String fielder2 = sp_fielder2.getSelectedItem().toString();
                            // Fielder 1 is required and is checked first. Because of that, the
                            // equality test below never compares two "Select..." entries.
                            if(fielder1.equals("Select...") && run_out_by_team.equals(("Our Team"))){
                                Toast.makeText(getContext(),"Please select run out by fielder 1.",
                                        Toast.LENGTH_SHORT).show();
                            } else if (fielder1.equals(fielder2) && run_out_by_team.equals(("Our Team"))) {
                                Toast.makeText(getContext(),"Please select different player for fielder 2.",
                                        Toast.LENGTH_SHORT).show();
                                // Resets fielder 2 to the "Select..." placeholder at index 0,
                                // leaving fielder 2 unset.
                                sp_fielder2.setSelection(0);
                            } else {
                                // The spinners hold display names, so player IDs are looked up
                                // from the name.
                                fielder1_pId = grpAct.getPlayerId(fielder1);
                                if(fielder2.equals("Select...")){
                                    // "-" marks no second fielder, the same marker used for the
                                    // unset fielders in the other branches.
                                    fielder2_pId = "-";
                                }else {
                                    fielder2_pId = grpAct.getPlayerId(fielder2);
                                }
                                checkSave_runout(runsInt,outbatId,fielder1_pId,fielder2_pId,
                                        extra_type,runs_type);
                                mAlertDialog_final.dismiss();
                            }
                        }
                    }
                    else {
                        // Whichever batsman row was tapped last decides who is out. The check
                        // above guarantees it is no longer "-".
                        outbatId = selected_outId;
                        checkSave_runout(runsInt,outbatId,"-","-",
                                extra_type,runs_type);
                        mAlertDialog_final.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Records a run-out on one delivery. It branches first on whether a super over is in progress,
     * then on deliveryExtra ("Fair Delivery", "No Ball", "Wide Ball"), then on runTypeExtra ("Bat
     * Runs", "Bye Runs", "Leg-Bye Runs"). runs_no counts only the runs completed. The one-run
     * no-ball or wide penalty is added separately. Each commentary list gets exactly one entry per
     * recognised delivery, so the lists stay index-aligned. If deliveryExtra matches none of the
     * three values, no score or commentary is written, but the out batsman's slot is still cleared
     * and the dialog dismissed.
     */
    public void checkSave_runout(int runs_no, String outBatsman, String fielder1, String fielder2, String deliveryExtra, String runTypeExtra) {
        // During a super over all batting state lives in the tie* fields, kept apart from the
        // main-innings fields used in the else branch.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A wicket locks the batsman selection. "canChange" is cleared to "-" for both ends.
            if (LimitedExternalActivity.tieStrikerState.equals("canChange")) {
                LimitedExternalActivity.tieStrikerState = "-";
            }
            if (LimitedExternalActivity.tieNonStrikerState.equals("canChange")) {
                LimitedExternalActivity.tieNonStrikerState = "-";
            }
            if (deliveryExtra.equals("Fair Delivery")) {
                //Update scoreBoard
                LimitedExternalActivity.superOverBalls++;
                // In a super over only superOverScore and superOverWickets change. The
                // main-innings totals and bowler figures are left untouched.
                LimitedExternalActivity.superOverScore += runs_no;
                LimitedExternalActivity.superOverWickets++;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + LimitedExternalActivity.superOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                Log.d("shjhsg", outBatsman + " | " + LimitedExternalActivity.tieBattingPID_arrList);
                // The out batsman's ID must be present in tieBattingPID_arrList. indexOf returns
                // -1 for a missing ID, and set(-1, ...) throws IndexOutOfBoundsException.
                int sptrunsplayout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sptrunsplayout, "run out");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs, OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //MAIN_SCORES
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //Update_stats
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(tiestriker_coll)) + runs_no));
                    // The ball counts as faced by the striker even when no run is scored.
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    //MAIN_SCORES
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    // Byes and leg byes are already in superOverScore above. The striker gets the
                    // ball faced but not the runs.
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }
            } //END OF FAIR DELIVERY checkSave
            else if (deliveryExtra.equals("No Ball")) {
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs(no ball), OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("super over");
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs_no + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //FULL_SCORE_BOARD_DETAILS
                    //Died at no: index
                    int sptrunsplblts = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sptrunsplblts, "run out");
                    int tiestriker_coll = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    //Update_stats
                    LimitedExternalActivity.tieBatsmenRuns_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenRuns_arrList.get(tiestriker_coll)) + runs_no));
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(tiestriker_coll, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(tiestriker_coll)) + 1));
                }else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball/OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + runs_no + 1;
                    LimitedExternalActivity.superOverWickets++;
                    //FULL_SCORE_BOARD_DETAILS
                    int sptrunsplblts = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                    LimitedExternalActivity.tieBatsmenBalls_arrList.set(sptrunsplblts, "" + (Integer.parseInt(LimitedExternalActivity.tieBatsmenBalls_arrList.get(sptrunsplblts)) + 1));
                    //Died at no: index
                    int sprunsplout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(sprunsplout, "run out");
                }
            } //END OF NO BALL checkSave
            else if (deliveryExtra.equals("Wide Ball")) {
                // Runs plus the one-run wide penalty. Example: runs_no 1 adds 2 to the super-over
                // score.
                int widetotal = runs_no + 1;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add("0." + (LimitedExternalActivity.superOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.tieCurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.tieStriker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(outBatsman);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //CUR_OVER_INFO
                if (runs_no == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+W");
                    // With no runs taken, the penalty alone makes this "1 wide".
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_no + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(widetotal + " wides, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                //MAIN_SCORES
                LimitedExternalActivity.superOverScore = LimitedExternalActivity.superOverScore + widetotal;
                LimitedExternalActivity.superOverWickets++;
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int prunsplout = LimitedExternalActivity.tieBattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.tieBatsmenOutDetails_arrList.set(prunsplout, "run out");
            }
            // The slot of whoever was run out is cleared to "-" so a new batsman can be picked.
            // This comes last because every lookup above still needs tieStriker.
            if (outBatsman.equals(LimitedExternalActivity.tieStriker)) {
                LimitedExternalActivity.tieStriker="-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.tieNon_Striker="-";
                checkShowSaveData();
            }
        } else {
            //batting change and hattrick check
            if (LimitedExternalActivity.StrikerState.equals("canChange")) {
                LimitedExternalActivity.StrikerState = "-";
            }
            if (LimitedExternalActivity.NonStrikerState.equals("canChange")) {
                LimitedExternalActivity.NonStrikerState = "-";
            }

            // Set before any commentary entry below, because those entries read LastOutBatsmen
            // rather than outBatsman.
            LimitedExternalActivity.LastOutBatsmen = outBatsman;
            //BOWLER_STATS
            int bctnp = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
            // A run-out is reported to checkForHattrick as "no wicket". Nothing in this method
            // increments a bowler wicket count, because a run-out is not credited to the bowler.
            checkForHattrick(bctnp, "no wicket", "-");
            if (deliveryExtra.equals("Fair Delivery")) {
                //OTHER_STATS
                LimitedExternalActivity.curOverBalls++;
                LimitedExternalActivity.curPship_balls++;
                LimitedExternalActivity.curOverRuns += runs_no;
                LimitedExternalActivity.curPship_runs += runs_no;
                LimitedExternalActivity.thisOverRuns += runs_no;
                LimitedExternalActivity.curScore += runs_no;
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                //PARTNERSHIP
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int sbtp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(sbtp, "run out");
                //PLACE OF DYING
                LimitedExternalActivity.WicketNo_arrList.set(sbtp, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(sbtp, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(sbtp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // Only a run-out non-striker has the highest-score check made here. The striker's
                // check runs below in the bat-runs branch, after this ball's runs are credited.
                if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                    checkBatsmen_HighestScore(sbtp);
                }
                //Set the fielders details who ran out the batsmen
                LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(sbtp, fielder1);
                LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(sbtp, fielder2);
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO CURRENT_OVER_DELIVERY_STATUS
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                        // A dot ball for the bowler is counted only when no bat runs were scored.
                        LimitedExternalActivity.BowlerDot_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bctnp)) + 1));
                        LimitedExternalActivity.comRuns_arrList.add("OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run, OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs, OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    // The striker's total is read before this ball's runs are added and handed to
                    // checkForFastestScore, so that check sees both the old and the new total.
                    int getstrikerruns = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp));
                    LimitedExternalActivity.BatsmenRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sptrunsp, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp))));
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    checkForFastestScore(sptrunsp, getstrikerruns);
                    checkBatsmen_HighestScore(sptrunsp);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns += runs_no;
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + runs_no));
                    checkBowler_BBI(bctnp);
                    // Overs are stored as "overs.balls"; add one ball
                    int int_bc_over_f = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp));
                    // Overs are kept as a string "overs.balls". Example: "2.3" gives 2 whole overs
                    // and round(0.3 * 10) + 1 = 4 balls, so "2.4". The rounding is needed because
                    // 2.3 - 2 in double arithmetic is slightly below 0.3, and truncating it would
                    // give 2 balls instead of 3. Nothing here carries into the next over, so "2.5"
                    // becomes "2.6".
                    int bc_ball_f = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp)) - int_bc_over_f) * 10.0) + 1;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bctnp, int_bc_over_f + "." + bc_ball_f);
                } else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        //EXTRA_STAT
                        LimitedExternalActivity.Bye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        //EXTRA_STAT
                        LimitedExternalActivity.LegBye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedExternalActivity.comRuns_arrList.add("OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add(runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes, OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sptrunsp, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp))));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    //BOWLER_STAT
                    int int_bc_over_f = (int) Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp));
                    // Same "overs.balls" step as in the bat-runs branch. Byes still use up one of
                    // the bowler's legal balls even though the bowler is not charged the runs.
                    int bc_ball_f = (int) Math.round((Double.parseDouble(LimitedExternalActivity.BowlerOvers_arrList.get(bctnp)) - int_bc_over_f) * 10.0) + 1;
                    LimitedExternalActivity.BowlerOvers_arrList.set(bctnp, int_bc_over_f + "." + bc_ball_f);
                    // Byes and leg byes are not charged to the bowler, so the ball is always a dot
                    // ball in the bowler's figures, whatever runs_no is.
                    LimitedExternalActivity.BowlerDot_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerDot_arrList.get(bctnp)) + 1));

                }
                // The per-batsman partnership shares are copied into the partner run and ball
                // lists, then zeroed. This keeps them row-aligned with the PartnershipRuns entry
                // appended above. It must run while Striker and Non_Striker still hold the two
                // IDs, that is, before one of them is set to "-" at the end of the method.
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying;
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying;
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
            } //END OF FAIR DELIVERY checkSave
            else if (deliveryExtra.equals("No Ball")) {
                // Counted once per no ball, whatever the run type.
                LimitedExternalActivity.NoBall_total++;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                if (runTypeExtra.equals("Bat Runs")) {
                    //CUR_OVER_INFO
                    if (runs_no == 0) {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "+W");
                        if (runs_no == 1) {
                            LimitedExternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            LimitedExternalActivity.comRuns_arrList.add(runs_no + " runs(no ball), OUT");
                        }
                        LimitedExternalActivity.comBallType_arrList.add("Wkt");
                        LimitedExternalActivity.comStatsComm_arrList.add("-");
                    }
                    //Update score board
                    LimitedExternalActivity.curPship_balls += 1;
                    // Every team and over total takes the runs plus the one-run no-ball penalty.
                    // Example: 2 runs off a no ball adds 3.
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs_no + 1;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs_no + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs_no + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs_no + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    //PARTNERSHIP
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    //FULL_SCORE_BOARD_DETAILS
                    int bsctnp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(bsctnp, "run out");
                    //PLACE OF DYING
                    LimitedExternalActivity.WicketNo_arrList.set(bsctnp, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(bsctnp, "" + LimitedExternalActivity.curScore);
                    // curOverBalls was not advanced for the no ball, so the fall-of-wicket over
                    // shows the last legal ball. Example: "3.2" for a no ball bowled after 3.2.
                    LimitedExternalActivity.FallAtOver_arrList.set(bsctnp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                        checkBatsmen_HighestScore(bsctnp);
                    }
                    //Set the fielders details who ran out the batsmen
                    LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(bsctnp, fielder1);
                    LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(bsctnp, fielder2);
                    //MAIN_SCORES
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    int getstrikerruns = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp));
                    LimitedExternalActivity.BatsmenRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenCareerRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenCareerRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sptrunsp, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp))));
                    LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)) + runs_no));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    checkForFastestScore(sptrunsp, getstrikerruns);
                    checkBatsmen_HighestScore(sptrunsp);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns = LimitedExternalActivity.bowlerGivenRuns + runs_no + 1;
                    // With bat runs off a no ball, the bowler is charged both the runs and the
                    // penalty. Example: 4 runs adds 5 to the bowler.
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + runs_no + 1));
                    checkBowler_BBI(bctnp);
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bctnp)) + 1));
                } else if (runTypeExtra.equals("Bye Runs")|| runTypeExtra.equals("Leg-Bye Runs")) {
                    if (runTypeExtra.equals("Bye Runs")) {
                        LimitedExternalActivity.Bye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "b+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    } else {
                        LimitedExternalActivity.LegBye_total += runs_no;
                        //CUR_OVER_INFO
                        if (runs_no == 0) {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedExternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedExternalActivity.CurrentOverArray_arrList.add("nb+" + runs_no + "lb+W");
                            if (runs_no == 1) {
                                LimitedExternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                LimitedExternalActivity.comRuns_arrList.add(runs_no + " leg byes(no ball), OUT");
                            }
                            LimitedExternalActivity.comBallType_arrList.add("Wkt");
                            LimitedExternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    //MAIN_SCORES
                    LimitedExternalActivity.curOverRuns = LimitedExternalActivity.curOverRuns + runs_no + 1;
                    LimitedExternalActivity.curPship_runs = LimitedExternalActivity.curPship_runs + runs_no + 1;
                    LimitedExternalActivity.thisOverRuns = LimitedExternalActivity.thisOverRuns + runs_no + 1;
                    LimitedExternalActivity.curScore = LimitedExternalActivity.curScore + runs_no + 1;
                    LimitedExternalActivity.curWickets++;
                    LimitedExternalActivity.thisOverWkts++;
                    //PARTNERSHIP
                    LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                    LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                    LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                    LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedExternalActivity.curPship_balls = 0;
                    LimitedExternalActivity.curPship_runs = 0;
                    // The striker is charged a ball faced on a no ball even when the runs are byes
                    // or leg byes.
                    int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                    LimitedExternalActivity.BatsmenBallsF_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp)) + 1));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sptrunsp, "" + df.format((float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sptrunsp)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sptrunsp))));
                    LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "" + (Integer.parseInt(LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)) + 1));
                    int bsctnp = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                    LimitedExternalActivity.BatsmenOutDetails_arrList.set(bsctnp, "run out");
                    //PLACE OF DYING
                    LimitedExternalActivity.WicketNo_arrList.set(bsctnp, "" + LimitedExternalActivity.curWickets);
                    LimitedExternalActivity.FallAtScore_arrList.set(bsctnp, "" + LimitedExternalActivity.curScore);
                    LimitedExternalActivity.FallAtOver_arrList.set(bsctnp, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                    if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                        checkBatsmen_HighestScore(bsctnp);
                    }
                    //Set the fielders details who ran out the batsmen
                    LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(bsctnp, fielder1);
                    LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(bsctnp, fielder2);
                    //BOWLER_STAT
                    LimitedExternalActivity.bowlerGivenRuns++;
                    // With byes or leg byes off a no ball, the bowler is charged only the one-run
                    // penalty. The team score above still got runs_no + 1.
                    LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + 1));
                    checkBowler_BBI(bctnp);
                    LimitedExternalActivity.BowlerExtrasNoBall_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(bctnp)) + 1));
                }
                //PARTNERSHIP
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                //Batsmen partnership emptying
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
            } //END OF NO BALL checkSave
            else if (deliveryExtra.equals("Wide Ball")) {
                // A wide's total includes the one-run penalty. Example: 2 runs taken gives
                // "wd+2+W" in the over and "3 wides" in commentary.
                int widetotal = runs_no + 1;
                // All runs off a wide, penalty included, count as wide extras.
                LimitedExternalActivity.Wide_total += widetotal;
                //FOR_COMMENTARY
                LimitedExternalActivity.comBalls_arrList.add(LimitedExternalActivity.curOversCompleted + "." + (LimitedExternalActivity.curOverBalls + 1));
                LimitedExternalActivity.comBowler_arrList.add(LimitedExternalActivity.CurrentBowler);
                LimitedExternalActivity.comStriker_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.comOutBatsmen_arrList.add(LimitedExternalActivity.LastOutBatsmen);
                LimitedExternalActivity.comRuns_circle_arrList.add("W");
                //CUR_OVER_INFO
                if (runs_no == 0) {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedExternalActivity.comRuns_arrList.add("1 wide, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                } else {
                    LimitedExternalActivity.CurrentOverArray_arrList.add("wd+" + runs_no + "+W");
                    LimitedExternalActivity.comRuns_arrList.add(widetotal + " wides, OUT");
                    LimitedExternalActivity.comBallType_arrList.add("Wkt");
                    LimitedExternalActivity.comStatsComm_arrList.add("-");
                }
                //MAIN_SCORES
                LimitedExternalActivity.curOverRuns += widetotal;
                LimitedExternalActivity.curPship_runs += widetotal;
                LimitedExternalActivity.thisOverRuns += widetotal;
                LimitedExternalActivity.curScore += widetotal;
                LimitedExternalActivity.curWickets++;
                LimitedExternalActivity.thisOverWkts++;
                //PARTNERSHIP
                LimitedExternalActivity.PshipPartners1_arrList.add(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners2_arrList.add(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PartnershipRuns_arrList.add("" + LimitedExternalActivity.curPship_runs);
                LimitedExternalActivity.PartnershipBalls_arrList.add("" + LimitedExternalActivity.curPship_balls);
                LimitedExternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedExternalActivity.curPship_balls = 0;
                LimitedExternalActivity.curPship_runs = 0;
                // The partnership snapshot comes before the fall-of-wicket details here. Neither
                // step reads what the other writes.
                int sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
                LimitedExternalActivity.PshipPartners1_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners1_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                sptrunsp = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
                LimitedExternalActivity.PshipPartners2_runs_arrList.add((LimitedExternalActivity.BatsmenPshipRuns_arrList.get(sptrunsp)));
                LimitedExternalActivity.PshipPartners2_balls_arrList.add((LimitedExternalActivity.BatsmenPshipBalls_arrList.get(sptrunsp)));
                LimitedExternalActivity.BatsmenPshipRuns_arrList.set(sptrunsp, "0");
                LimitedExternalActivity.BatsmenPshipBalls_arrList.set(sptrunsp, "0");
                //FULL_SCORE_BOARD_DETAILS
                //Died at no: index
                int sbtp_try = LimitedExternalActivity.BattingPID_arrList.indexOf(outBatsman);
                LimitedExternalActivity.BatsmenOutDetails_arrList.set(sbtp_try, "run out");
                //PLACE OF DYING
                LimitedExternalActivity.WicketNo_arrList.set(sbtp_try, "" + LimitedExternalActivity.curWickets);
                LimitedExternalActivity.FallAtScore_arrList.set(sbtp_try, "" + LimitedExternalActivity.curScore);
                LimitedExternalActivity.FallAtOver_arrList.set(sbtp_try, LimitedExternalActivity.curOversCompleted + "." + LimitedExternalActivity.curOverBalls);
                // As in the other branches, only a run-out non-striker gets the highest-score
                // check. A wide adds no runs to either batsman.
                if (outBatsman.equals(LimitedExternalActivity.Non_Striker)) {
                    checkBatsmen_HighestScore(sbtp_try);
                }
                //Set the fielders details who ran out the batsmen
                LimitedExternalActivity.BatsmenOut_byFielder_arrList.set(sbtp_try, fielder1);
                LimitedExternalActivity.BatsmenOut_byFielder2_arrList.set(sbtp_try, fielder2);
                //BOWLER STATS
                LimitedExternalActivity.bowlerGivenRuns += widetotal;
                LimitedExternalActivity.BowlerRuns_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bctnp)) + widetotal));
                checkBowler_BBI(bctnp);
                // Wide extras for the bowler take the full wide total. No-ball extras take exactly
                // 1 per no ball, whatever runs were scored off it.
                LimitedExternalActivity.BowlerExtrasWide_arrList.set(bctnp, "" + (Integer.parseInt(LimitedExternalActivity.BowlerExtrasWide_arrList.get(bctnp)) + widetotal));
            }
            // The out batsman's slot is set to "-" only after every lookup by Striker and
            // Non_Striker above has run. Changing it earlier would make those indexOf calls return
            // -1. If outBatsman matches neither name, the non-striker slot is the one cleared.
            if (outBatsman.equals(LimitedExternalActivity.Striker)) {
                LimitedExternalActivity.Striker="-";
                checkShowSaveData();
            } else {
                LimitedExternalActivity.Non_Striker="-";
                checkShowSaveData();
            }
        }
        // bottomDialog must have been assigned before this runs, or dismiss throws
        // NullPointerException. It is dismissed on every path, including unrecognised delivery
        // types.
        bottomDialog.dismiss();
    }

    public void retired_clicked(){
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkExternalBatsmen();
                // During a super over, nothing happens unless the tie innings is running; no
                // completion message is shown.
                if(LEx.TieState.contains("Super Over")){
                    if(LEx.tieInngState.equals("running")){
                        // Retiring a batsman needs both batsmen and a bowler in place.
                        if(!LEx.tieStriker.equals("-") && !LEx.tieNon_Striker.equals("-") && !LEx.tieBowlerState.equals("not added")){
                            showDialog_retired();
                        }
                        else if((LEx.tieStriker.equals("-") || LEx.tieNon_Striker.equals("-"))){
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // If both batsmen are missing, the striker is asked for first.
                            if(LEx.tieStriker.equals("-")){
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        }
                        else if(LEx.tieInng.equals("1st") && LEx.tieBatSecondId.equals("External Team")){
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                        else if(!LEx.tieInng.equals("2nd")){
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else if(!LEx.tieBatFirstId.equals("External Team")){
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                else {
                    if (LEx.InngState.equals("running")) {
                        if (!LEx.Striker.equals("-") && !LEx.Non_Striker.equals("-") && !LEx.BowlerState.equals("not added")) {
                            showDialog_retired();
                        } else if ((LEx.Striker.equals("-") || LEx.Non_Striker.equals("-"))) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LEx.Striker.equals("-")) {
                                showOurBatsmenList_dialog("add Striker");
                            } else {
                                showOurBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        } else if (!LEx.currentInning.equals("2nd")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else if (!LEx.BatFirst.equals("External Team")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "Click on 'Start New Over'", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    public void showDialog_retired(){
        // The selection is cleared on every open, so a choice from an earlier dialog cannot be
        // saved by accident.
        selected_outId = "-";
        // The batting side is the external team when it bats second in the 1st inning's
        // opponent slot or first in the 2nd inning's.
        String teamName;
        if((LEx.currentInning.equals("1st") && LEx.BatSecond.equals("External Team")) || (LEx.currentInning.equals("2nd") && LEx.BatFirst.equals("External Team"))){
            teamName = "External Team";
        } else {
            teamName = "Our Team";
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);
        Button button_save = view.findViewById(R.id.button_save);
        LinearLayout layoutOutBatsmen = view.findViewById(R.id.layoutOutBatsmen);

        // Only the external team gets the batsman picker. For our team, the picker layout is
        // hidden.
        if(teamName.equals("External Team")){
            layoutOutBatsmen.setVisibility(View.VISIBLE);
            String imgPath1, imgPath2;
            if(LEx.TieState.contains("Super Over")){
                tv_batsmen1.setText(GroupActivity.getPlayername(LEx.tieStriker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LEx.tieNon_Striker));

                // These loops do not break, so the last matching id wins. If no id matches, the
                // score text keeps its layout value.
                for(int i = 0; i < LEx.tieBattingPID_arrList.size(); i++){
                    if(LEx.tieBattingPID_arrList.get(i).equals(LEx.tieStriker)){
                        // The "*" marks the batsman as not out, e.g. 23 runs off 15 balls shows
                        // "Score  : 23* (15)".
                        tv_score1.setText("Score  : "+LEx.tieBatsmenRuns_arrList.get(i)+"* ("+ LEx.tieBatsmenBalls_arrList.get(i)+")");
                    }
                }
                for(int i = 0; i < LEx.tieBattingPID_arrList.size(); i++){
                    if(LEx.tieBattingPID_arrList.get(i).equals(LEx.tieNon_Striker)){
                        tv_score2.setText("Score  : "+LEx.tieBatsmenRuns_arrList.get(i)+"* ("+ LEx.tieBatsmenBalls_arrList.get(i)+")");
                    }
                }

                imgPath1 = GroupActivity.getPlayerImage(LEx.tieStriker);
                imgPath2 = GroupActivity.getPlayerImage(LEx.tieNon_Striker);
            }
            else {
                tv_batsmen1.setText(GroupActivity.getPlayername(LEx.Striker));
                tv_batsmen2.setText(GroupActivity.getPlayername(LEx.Non_Striker));

                for(int i = 0; i < LEx.BattingPID_arrList.size(); i++){
                    if(LEx.BattingPID_arrList.get(i).equals(LEx.Striker)){
                        tv_score1.setText("Score  : "+LEx.BatsmenRuns_arrList.get(i)+"* ("+ LEx.BatsmenBallsF_arrList.get(i)+")");
                    }
                }
                for(int i = 0; i < LEx.BattingPID_arrList.size(); i++){
                    if(LEx.BattingPID_arrList.get(i).equals(LEx.Non_Striker)){
                        tv_score2.setText("Score  : "+LEx.BatsmenRuns_arrList.get(i)+"* ("+ LEx.BatsmenBallsF_arrList.get(i)+")");
                    }
                }

                imgPath1 = GroupActivity.getPlayerImage(LEx.Striker);
                imgPath2 = GroupActivity.getPlayerImage(LEx.Non_Striker);
            }

            RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
            RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

            // "default" means the player has no stored image, so the bundled drawable is used.
            if (imgPath1.equals("default")) {
                Picasso.get()
                        .load(R.drawable.default_img)
                        .into(profile_image1);
            } else {
                // The image is tried from the local cache first. On a miss, onError reloads it
                // with network allowed and shows the default image meanwhile.
                Picasso.get()
                        .load(imgPath1)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(profile_image1, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imgPath1)
                                        .placeholder(R.drawable.default_img)
                                        .into(profile_image1);
                            }
                        });
            }

            if (imgPath2.equals("default")) {
                Picasso.get()
                        .load(R.drawable.default_img)
                        .into(profile_image2);
            } else {
                Picasso.get()
                        .load(imgPath2)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(profile_image2, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imgPath2)
                                        .placeholder(R.drawable.default_img)
                                        .into(profile_image2);
                            }
                        });
            }
        }
        else {
            layoutOutBatsmen.setVisibility(View.GONE);
        }

        // The batsman id is read when the tile is tapped, not when the dialog opens, and only one
        // tile stays highlighted.
        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LEx.TieState.contains("Super Over")){
                    selected_outId = LEx.tieStriker;
                } else {
                    selected_outId = LEx.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LEx.TieState.contains("Super Over")){
                    selected_outId = LEx.tieNon_Striker;
                } else {
                    selected_outId = LEx.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-" means no batsman was chosen, so saving is refused and the dialog stays open.
                if(selected_outId.equals("-")){
                    Toast.makeText(getContext(), "Please select 'Retired out Batsmen'", Toast.LENGTH_SHORT).show();
                }
                else{
                    checkSave_retired(selected_outId);
                    dialog.dismiss();
                }
            }
        });
    }

    public void checkSave_retired(String outId){

        if(LEx.TieState.contains("Super Over")){
            // A "canChange" state on either batsman is reset to "-" once someone retires.
            if(LEx.tieStrikerState.equals("canChange")){
                LEx.tieStrikerState = "-";
            }
            if(LEx.tieNonStrikerState.equals("canChange")){
                LEx.tieNonStrikerState = "-";
            }

            // outId must be present in tieBattingPID_arrList; indexOf returns -1 for an unknown
            // id, and set(-1, ...) throws.
            int position = LEx.tieBattingPID_arrList.indexOf(outId);
            LEx.tieBatsmenOutDetails_arrList.set(position, "retired: out");

            // Any outId other than the striker clears the non-striker. Callers therefore pass only
            // one of the two current batsmen.
            if(outId.equals(LEx.tieStriker)){
                LEx.tieStriker = "-";
            } else {
                LEx.tieNon_Striker = "-";
            }

            // Every commentary list gets exactly one entry per event, so index i means the same
            // ball across all com*_arrList lists. A retirement adds "-" for the ball fields and
            // "retired" as its type.
            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add("-");
            LEx.comStriker_arrList.add("-");
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("-");
            LEx.comBallType_arrList.add("retired");
            LEx.comOutBatsmen_arrList.add(outId);
            // The stats column marks this entry as a super-over event, where the regular innings
            // writes "-".
            LEx.comStatsComm_arrList.add("super over");
            checkShowSaveData();
        }
        else {
            if (LEx.StrikerState.equals("canChange")) {
                LEx.StrikerState = "-";
            }
            if (LEx.NonStrikerState.equals("canChange")) {
                LEx.NonStrikerState = "-";
            }

            LEx.LastOutBatsmen = outId;
            // A retirement closes the current partnership, so it is recorded while Striker and
            // Non_Striker still hold the pair; clearing the retired batsman further down must come
            // after this.
            LEx.PshipPartners1_arrList.add(LEx.Striker);
            LEx.PshipPartners2_arrList.add(LEx.Non_Striker);
            LEx.PartnershipRuns_arrList.add("" + LEx.curPship_runs);
            LEx.PartnershipBalls_arrList.add("" + LEx.curPship_balls);
            // The closed partnership is logged as "Not Out", because it ended by retirement and
            // not by a dismissal.
            LEx.PartnershipOutDetails_arrList.add("Not Out");
            // Each batsman's partnership share is copied into the partnership lists before being
            // reset to "0", so these reads must come before the set calls below.
            int position1 = LEx.BattingPID_arrList.indexOf(LEx.Striker);
            LEx.PshipPartners1_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(position1));
            LEx.PshipPartners1_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(position1));
            LEx.BatsmenPshipRuns_arrList.set(position1, "0");
            LEx.BatsmenPshipBalls_arrList.set(position1, "0");
            int position2 = LEx.BattingPID_arrList.indexOf(LEx.Non_Striker);
            LEx.PshipPartners2_runs_arrList.add(LEx.BatsmenPshipRuns_arrList.get(position2));
            LEx.PshipPartners2_balls_arrList.add(LEx.BatsmenPshipBalls_arrList.get(position2));
            LEx.BatsmenPshipRuns_arrList.set(position2, "0");
            LEx.BatsmenPshipBalls_arrList.set(position2, "0");
            LEx.curPship_balls = 0;
            LEx.curPship_runs = 0;

            // outId must be present in BattingPID_arrList, for the same reason as the index
            // lookups above.
            int position = LEx.BattingPID_arrList.indexOf(outId);
            LEx.BatsmenOutDetails_arrList.set(position, "retired: out");
            LEx.FallAtScore_arrList.set(position, "retiredOut");

            checkBatsmen_HighestScore(position);

            if(outId.equals(LEx.Striker)){
                LEx.Striker = "-";
            } else {
                LEx.Non_Striker = "-";
            }

            LEx.comBalls_arrList.add("-");
            LEx.comBowler_arrList.add("-");
            LEx.comStriker_arrList.add("-");
            LEx.comRuns_arrList.add("-");
            LEx.comRuns_circle_arrList.add("-");
            LEx.comBallType_arrList.add("retired");
            LEx.comOutBatsmen_arrList.add(outId);
            LEx.comStatsComm_arrList.add("-");
            checkShowSaveData();
        }
        // bottomDialog is null until it has been created, so the dismiss is guarded.
        if(bottomDialog != null){
            bottomDialog.dismiss();
        }
    }

    public void endInng_clicked(){
        btn_endInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first innings and super overs are declared directly. Only a regular second
                // innings offers the choice between abandoning and declaring.
                if(LEx.currentInning.equals("1st")){
                    declareInng();
                }
                else if(LEx.TieState.contains("Super Over")){
                    declareInng();
                }
                else {

                    PopupMenu popupMenu = new PopupMenu(getContext(), btn_endInng);
                    popupMenu.getMenuInflater().inflate(R.menu.end_inng_menu, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            switch (id)
                            {
                                case R.id.item_abandone:
                                    abandonInng();
                                    break;

                                case R.id.item_declare:
                                    declareInng();
                                break;
                            }

                            return true;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }

    public void saveInning_Clicked(){
        btn_saveInng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving a first innings, regular or tie, moves on to the second one. Saving any
                // later innings saves and closes the match.
                if(LEx.TieState.contains("Super Over")){
                    if(LEx.tieInng.equals("1st")){
                        setSecondInng();
                    } else {
                        save_close_Match();
                    }
                }
                else if(LEx.currentInning.equals("1st")){
                    setSecondInng();
                } else {
                    save_close_Match();
                }
            }
        });

    }

    /**
     * Asks for confirmation first. Nothing is changed until "Yes" is pressed. Both the dialog text
     * and the chosen branch depend on whether TieState contains "Super Over".
     */
    public void setSecondInng(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (LEx.TieState.contains("Super Over")){
            builder.setTitle("Super Over : 2nd inng");
            builder.setMessage("Are you sure you want to 'start Second Inning'??");
        }else {
            builder.setTitle("Start 2nd Inning");
            builder.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\nAre you sure you want to 'start Second Inning'??");
        }
        // No negative button is set, so dismissing the dialog with back or an outside tap is the
        // only way to decline. Declining leaves all state untouched.
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // TieState is read again here, at click time, rather than reusing the
                        // result from when the dialog was built.
                        if (!LEx.TieState.contains("Super Over")) {
                            //Setting Target for 2nd inng
                            LEx.Target = LEx.curScore + 1;

                            //setting Sates for editing 1st inng
                            LEx.FIUndoBalls = LEx.UndoBalls;


                            LEx.currentInning = "2nd";
                            LEx.UndoBalls = 0;
                            LEx.InngState = "running";
                            LEx.CurrentBowler = "-";

                            // These are the values after the reset above, so the live record gets
                            // inning "2nd", undoballs 0 and the new Target.
                            Map<String, Object> reset_liveScore_Updates = new HashMap<>();
                            reset_liveScore_Updates.put("inning", LEx.currentInning);
                            reset_liveScore_Updates.put("undoballs", LEx.UndoBalls);
                            reset_liveScore_Updates.put("Target", LEx.Target);
                            reset_liveScore_Updates.put("FIballs", LEx.FIUndoBalls);
                            LEx.mGroupsDatabase.child("LiveMatches").child(LEx.MatchId).updateChildren(reset_liveScore_Updates);

                            // save 1st innning batting data for editing match
                            {

                                //store curent batting varaibles
                                {
                                    // Every FI_ snapshot below must be taken before
                                    // initialise_current_arrayList() clears the current-inning
                                    // lists.
                                    LEx.FI_TeamScore = LEx.curScore;
                                    LEx.FI_Wickets = LEx.curWickets;
                                    LEx.FI_OversCompleted = LEx.curOversCompleted;
                                    LEx.FI_CurrentOverBalls = LEx.curOverBalls;
                                    LEx.FI_thisOverRuns = LEx.thisOverRuns;
                                    LEx.FI_Bye_total = LEx.Bye_total;
                                    LEx.FI_LegBye_total = LEx.LegBye_total;
                                    LEx.FI_Wide_total = LEx.Wide_total;
                                    LEx.FI_NoBall_total = LEx.NoBall_total;
                                    LEx.FI_Penalty_total = LEx.Penalty_total;
                                    // showDialog_EditTotal rewrites int_data from FI_int_data, which is otherwise loaded only when the
                                    // screen opens in the 2nd inning: these are the 15 fields just saved under FIUndoBalls, in that order.
                                    LEx.FI_int_data = LEx.curScore + "," + LEx.curWickets + "," + LEx.curOversCompleted + "," + LEx.curOverRuns + "," + LEx.curOverBalls + "," + LEx.curPship_runs + "," + LEx.curPship_balls + "," + LEx.bowlerGivenRuns
                                            + "," + LEx.thisOverRuns + "," + LEx.Bye_total + "," + LEx.LegBye_total + "," + LEx.Wide_total + "," + LEx.NoBall_total + "," + LEx.thisOverWkts + "," + LEx.Penalty_total;
                                }

                                // add current during innng batting arrays to First_inng arrays
                                {
                                    //add current arrays data values to First_inng arrays
                                    {
                                        // addAll appends to whatever the FI_ lists already hold.
                                        // Index i in each list refers to the same batsman or
                                        // partnership, so all lists must be copied together.
                                        LEx.FI_BattingPID_arrList.addAll(LEx.BattingPID_arrList);

                                        LEx.FI_BatsmenRuns_arrList.addAll(LEx.BatsmenRuns_arrList);
                                        LEx.FI_BatsmenBallsF_arrList.addAll(LEx.BatsmenBallsF_arrList);
                                        LEx.FI_BatsmenSR_arrList.addAll(LEx.BatsmenSR_arrList);
                                        LEx.FI_Batsmen4s_arrList.addAll(LEx.Batsmen4s_arrList);
                                        LEx.FI_Batsmen6s_arrList.addAll(LEx.Batsmen6s_arrList);

                                        LEx.FI_BatsmenOutDetails_arrList.addAll(LEx.BatsmenOutDetails_arrList);
                                        LEx.FI_BatsmenOut_byFielder_arrList.addAll(LEx.BatsmenOut_byFielder_arrList);
                                        LEx.FI_BatsmenOut_byFielder2_arrList.addAll(LEx.BatsmenOut_byFielder2_arrList);
                                        LEx.FI_BatsmenOut_byBowler_arrList.addAll(LEx.BatsmenOut_byBowler_arrList);

                                        LEx.FI_BatsmenCareerMatches_arrList.addAll(LEx.BatsmenCareerMatches_arrList);
                                        LEx.FI_BatsmenCareerRuns_arrList.addAll(LEx.BatsmenCareerRuns_arrList);
                                        LEx.FI_BatsmenCareerHS_arrList.addAll(LEx.BatsmenCareerHS_arrList);

                                        LEx.FI_WicketNo_arrList.addAll(LEx.WicketNo_arrList);
                                        LEx.FI_FallAtScore_arrList.addAll(LEx.FallAtScore_arrList);
                                        LEx.FI_FallAtOver_arrList.addAll(LEx.FallAtOver_arrList);

                                        LEx.FI_PshipPartners1_arrList.addAll(LEx.PshipPartners1_arrList);
                                        LEx.FI_PshipPartners2_arrList.addAll(LEx.PshipPartners2_arrList);
                                        LEx.FI_PartnershipRuns_arrList.addAll(LEx.PartnershipRuns_arrList);
                                        LEx.FI_PartnershipBalls_arrList.addAll(LEx.PartnershipBalls_arrList);
                                        LEx.FI_PartnershipOutDetails_arrList.addAll(LEx.PartnershipOutDetails_arrList);
                                        LEx.FI_PshipPartners1_runs_arrList.addAll(LEx.PshipPartners1_runs_arrList);
                                        LEx.FI_PshipPartners2_runs_arrList.addAll(LEx.PshipPartners2_runs_arrList);
                                        LEx.FI_PshipPartners1_balls_arrList.addAll(LEx.PshipPartners1_balls_arrList);
                                        LEx.FI_PshipPartners2_balls_arrList.addAll(LEx.PshipPartners2_balls_arrList);
                                        LEx.FI_BatsmenPshipRuns_arrList.addAll(LEx.BatsmenPshipRuns_arrList);
                                        LEx.FI_BatsmenPshipBalls_arrList.addAll(LEx.BatsmenPshipBalls_arrList);
                                    }

                                    //concat First innning arrays to firstinng batting string
                                    {
                                        // Fields are separated by a backtick and values within a
                                        // field by a comma. A reader splits by position, so values
                                        // must not contain either character.
                                        String battingSep = "`";
                                        String dismissalDetails ;
                                        {
                                            String Batsmen_outDetails = TextUtils.join(",", LEx.FI_BatsmenOutDetails_arrList);
                                            String Batsmen_outByFielder = TextUtils.join(",", LEx.FI_BatsmenOut_byFielder_arrList);
                                            String Batsmen_outByFielder2 = TextUtils.join(",", LEx.FI_BatsmenOut_byFielder2_arrList);
                                            String Batsmen_outByBowler = TextUtils.join(",", LEx.FI_BatsmenOut_byBowler_arrList);

                                            // This produces four backtick-separated fields: out
                                            // details, fielder, second fielder, bowler. Together
                                            // they fill positions 7 to 10 of FI_batting_data.
                                            dismissalDetails = Batsmen_outDetails + battingSep + Batsmen_outByFielder + battingSep + Batsmen_outByFielder2 + battingSep + Batsmen_outByBowler;
                                        }


                                        //get List values(save List)
                                        String wicketNo = TextUtils.join(",", LEx.FI_WicketNo_arrList);
                                        String FallAtScore = TextUtils.join(",", LEx.FI_FallAtScore_arrList);
                                        String FallAtOver = TextUtils.join(",", LEx.FI_FallAtOver_arrList);

                                        String PshipPartners1 = TextUtils.join(",", LEx.FI_PshipPartners1_arrList);
                                        String PshipPartners2 = TextUtils.join(",", LEx.FI_PshipPartners2_arrList);
                                        String Pship_TotalRuns = TextUtils.join(",", LEx.FI_PartnershipRuns_arrList);
                                        String Pship_TotalBalls = TextUtils.join(",", LEx.FI_PartnershipBalls_arrList);
                                        String PArtnership_outDetails = TextUtils.join(",", LEx.FI_PartnershipOutDetails_arrList);
                                        String PshipPartners1_Runs = TextUtils.join(",", LEx.FI_PshipPartners1_runs_arrList);
                                        String PshipPartners2_Runs = TextUtils.join(",", LEx.FI_PshipPartners2_runs_arrList);
                                        String PshipPartners1_Balls = TextUtils.join(",", LEx.FI_PshipPartners1_balls_arrList);
                                        String PshipPartners2_Balls = TextUtils.join(",", LEx.FI_PshipPartners2_balls_arrList);
                                        String BatsmenPshipRuns = TextUtils.join(",", LEx.FI_BatsmenPshipRuns_arrList);
                                        String BatsmenPshipBalls = TextUtils.join(",", LEx.FI_BatsmenPshipBalls_arrList);

                                        //get String values(save String)
                                        String battingPID = TextUtils.join(",", LEx.FI_BattingPID_arrList);

                                        // The record has 27 fields in this fixed order: PID, runs,
                                        // balls faced, SR, 4s, 6s, the four dismissal fields, the
                                        // three career fields, wicket no, fall score, fall over,
                                        // the two partner lists, partnership runs, partnership
                                        // balls, partnership out details, partner 1 and 2 runs,
                                        // partner 1 and 2 balls, batsman partnership runs, batsman
                                        // partnership balls. Reordering or inserting a field
                                        // shifts every later position for the reader.
                                        LEx.FI_batting_data = battingPID + battingSep + TextUtils.join(",", LEx.FI_BatsmenRuns_arrList) + battingSep + TextUtils.join(",", LEx.FI_BatsmenBallsF_arrList) + battingSep
                                                + TextUtils.join(",", LEx.FI_BatsmenSR_arrList) + battingSep + TextUtils.join(",", LEx.FI_Batsmen4s_arrList) + battingSep + TextUtils.join(",", LEx.FI_Batsmen6s_arrList) + battingSep
                                                + dismissalDetails + battingSep + TextUtils.join(",", LEx.FI_BatsmenCareerMatches_arrList) + battingSep + TextUtils.join(",", LEx.FI_BatsmenCareerRuns_arrList) + battingSep
                                                + TextUtils.join(",", LEx.FI_BatsmenCareerHS_arrList) + battingSep + wicketNo + battingSep + FallAtScore + battingSep
                                                + FallAtOver + battingSep + PshipPartners1 + battingSep + PshipPartners2 + battingSep + Pship_TotalRuns + battingSep + Pship_TotalBalls + battingSep
                                                + PArtnership_outDetails + battingSep + PshipPartners1_Runs + battingSep + PshipPartners2_Runs + battingSep
                                                + PshipPartners1_Balls + battingSep + PshipPartners2_Balls + battingSep + BatsmenPshipRuns + battingSep + BatsmenPshipBalls;



                                    }

                                }

                            }
                            //save 1st innng bowling data for editing match
                            {
                                //add current during inng bowling arrays to First_inng arrays
                                {
                                    // These are parallel per-bowler lists, and index i in each
                                    // refers to the same bowler.
                                    LEx.FI_BowlingPID_arrList.addAll(LEx.BowlingPID_arrList);
                                    LEx.FI_BowlerOvers_arrList.addAll(LEx.BowlerOvers_arrList);
                                    LEx.FI_BowlerMaiden_arrList.addAll(LEx.BowlerMaiden_arrList);
                                    LEx.FI_BowlerRuns_arrList.addAll(LEx.BowlerRuns_arrList);
                                    LEx.FI_BowlerWickets_arrList.addAll(LEx.BowlerWickets_arrList);
                                    LEx.FI_BowlerEconomy_arrList.addAll(LEx.BowlerEconomy_arrList);
                                    LEx.FI_BowlerDot_arrList.addAll(LEx.BowlerDot_arrList);
                                    LEx.FI_Bowler4s_arrList.addAll(LEx.Bowler4s_arrList);
                                    LEx.FI_Bowler6s_arrList.addAll(LEx.Bowler6s_arrList);

                                    LEx.FI_BowlerCareerMatches_arrList.addAll(LEx.BowlerCareerMatches_arrList);
                                    LEx.FI_BowlerCareerWickets_arrList.addAll(LEx.BowlerCareerWickets_arrList);
                                    LEx.FI_BowlerCareerBBI_arrList.addAll(LEx.BowlerCareerBBI_arrList);

                                    LEx.FI_FastestArray_arrList.addAll(LEx.FastestArray_arrList);
                                    LEx.FI_Hattrick_arrList.addAll(LEx.Hattrick_arrList);
                                    LEx.FI_BowlerExtrasWide_arrList.addAll(LEx.BowlerExtrasWide_arrList);
                                    LEx.FI_BowlerExtrasNoBall_arrList.addAll(LEx.BowlerExtrasNoBall_arrList);

                                }
                                //concat First innning arrays to firstinng bowling string
                                {

                                    // This uses the same separators as the batting record: a
                                    // backtick between fields and a comma within a field.
                                    String valueSep = ",", ballwiseSeprator = "`";

                                    String bowlingPID,bowlerOvers,bowlerMaiden,bowlerRuns,bowlerWickets,bowlerEconomy,bowlerDot,bowler4s,bowler6s,
                                            bowlerCareerMatches,bowlerCareerWickets,bowlerCareerBBI,latestBBI,ballsOfCurrentOver, fastestArray,hattrickArray,bowlerExtrasWide,bowlerExtrasNoBall,hattrickStates;

                                    //get List values
                                    {
                                        bowlingPID = TextUtils.join(valueSep, LEx.FI_BowlingPID_arrList);
                                        bowlerOvers = TextUtils.join(valueSep, LEx.FI_BowlerOvers_arrList);
                                        bowlerMaiden = TextUtils.join(valueSep, LEx.FI_BowlerMaiden_arrList);
                                        bowlerRuns = TextUtils.join(valueSep, LEx.FI_BowlerRuns_arrList);
                                        bowlerWickets = TextUtils.join(valueSep, LEx.FI_BowlerWickets_arrList);
                                        bowlerEconomy = TextUtils.join(valueSep, LEx.FI_BowlerEconomy_arrList);
                                        bowlerDot = TextUtils.join(valueSep, LEx.FI_BowlerDot_arrList);
                                        bowler4s = TextUtils.join(valueSep, LEx.FI_Bowler4s_arrList);
                                        bowler6s = TextUtils.join(valueSep, LEx.FI_Bowler6s_arrList);
                                        bowlerCareerMatches = TextUtils.join(valueSep, LEx.FI_BowlerCareerMatches_arrList);
                                        bowlerCareerWickets = TextUtils.join(valueSep, LEx.FI_BowlerCareerWickets_arrList);
                                        bowlerCareerBBI = TextUtils.join(valueSep, LEx.FI_BowlerCareerBBI_arrList);
                                        // latestBBI, ballsOfCurrentOver, hattrickStates and the
                                        // hattrick wicket ids come from the live lists, not FI_
                                        // copies. They must therefore be read before the current
                                        // lists are reset.
                                        latestBBI = TextUtils.join(valueSep, LEx.latestBBI_arrList);
                                        ballsOfCurrentOver = TextUtils.join(valueSep, LEx.CurrentOverArray_arrList);
                                        fastestArray = TextUtils.join(valueSep, LEx.FI_FastestArray_arrList);
                                        hattrickArray = TextUtils.join(valueSep, LEx.FI_Hattrick_arrList);
                                        bowlerExtrasWide = TextUtils.join(valueSep, LEx.FI_BowlerExtrasWide_arrList);
                                        bowlerExtrasNoBall = TextUtils.join(valueSep, LEx.FI_BowlerExtrasNoBall_arrList);

                                        hattrickStates = TextUtils.join(valueSep, LEx.BowlerHattrickState_arrList);

                                    }

                                    // The record has 20 fields in order: PID, overs, maidens,
                                    // runs, wickets, economy, dots, 4s, 6s, career matches, career
                                    // wickets, career BBI, latest BBI, current-over balls,
                                    // fastest, hattrick, wides, no-balls, hattrick states,
                                    // hattrick wicket ids.
                                    LEx.FI_bowling_data = bowlingPID + ballwiseSeprator + bowlerOvers + ballwiseSeprator + bowlerMaiden + ballwiseSeprator + bowlerRuns + ballwiseSeprator + bowlerWickets + ballwiseSeprator + bowlerEconomy + ballwiseSeprator + bowlerDot + ballwiseSeprator + bowler4s + ballwiseSeprator + bowler6s + ballwiseSeprator + bowlerCareerMatches + ballwiseSeprator + bowlerCareerWickets
                                            + ballwiseSeprator + bowlerCareerBBI + ballwiseSeprator + latestBBI + ballwiseSeprator + ballsOfCurrentOver + ballwiseSeprator + fastestArray + ballwiseSeprator + hattrickArray
                                            + ballwiseSeprator + bowlerExtrasWide + ballwiseSeprator + bowlerExtrasNoBall + ballwiseSeprator + hattrickStates + ballwiseSeprator + TextUtils.join(valueSep,LEx.BowlerHattrickWicketIds_arrList);
                                }


                            }
                            //save 1st innng comm data
                            {

                                //add data into first innng comm list
                                {
                                    LEx.FI_comBalls_arrList.addAll(LEx.comBalls_arrList);
                                    LEx.FI_comBowler_arrList.addAll(LEx.comBowler_arrList);
                                    LEx.FI_comStriker_arrList.addAll(LEx.comStriker_arrList);
                                    LEx.FI_comRuns_circle_arrList.addAll(LEx.comRuns_circle_arrList);
                                    LEx.FI_comRuns_arrList.addAll(LEx.comRuns_arrList);
                                    LEx.FI_comBallType_arrList.addAll(LEx.comBallType_arrList);
                                    LEx.FI_comOutBatsmen_arrList.addAll(LEx.comOutBatsmen_arrList);
                                    // Empty stats entries are skipped here, so FI_comStats_arrList
                                    // can be shorter than comStatsComm_arrList.
                                    for (int cnt = 0; cnt < LEx.comStatsComm_arrList.size(); cnt++) {
                                        if (!LEx.comStatsComm_arrList.get(cnt).equals("")) {
                                            LEx.FI_comStats_arrList.add(LEx.comStatsComm_arrList.get(cnt));
                                        }
                                    }
                                }

                                //save first innng comm data strings
                                {

                                    String commentrySep = "`", valueSep = ",";
                                    String ballNo, bowler, striker, runsCircle, runs, ballType, outBatsmen;
                                    String stats;

                                    //get List values
                                    {
                                        // These join the live commentary lists. They hold the same
                                        // entries just appended to the FI_ lists, and must be read
                                        // before the reset.
                                        ballNo = TextUtils.join(valueSep, LEx.comBalls_arrList);
                                        bowler = TextUtils.join(valueSep, LEx.comBowler_arrList);
                                        striker = TextUtils.join(valueSep, LEx.comStriker_arrList);
                                        runsCircle = TextUtils.join(valueSep, LEx.comRuns_circle_arrList);
                                        // Runs are joined with "|" instead of ",", so a reader
                                        // must split this one field on "|".
                                        runs = TextUtils.join("|", LEx.comRuns_arrList);
                                        ballType = TextUtils.join(valueSep, LEx.comBallType_arrList);
                                        outBatsmen = TextUtils.join(valueSep, LEx.comOutBatsmen_arrList);
                                    }

                                    //get String values
                                    {
                                        // The record has seven backtick-separated fields: ball no,
                                        // bowler, striker, runs circle, runs, ball type, out
                                        // batsmen.
                                        LEx.FI_Commentry_data = ballNo + commentrySep + bowler + commentrySep + striker + commentrySep + runsCircle + commentrySep + runs + commentrySep + ballType + commentrySep + outBatsmen;

                                        // This joins the unfiltered list, empty entries included,
                                        // with a backtick. Its entry count therefore matches
                                        // comStatsComm_arrList, not FI_comStats_arrList.
                                        stats = TextUtils.join(commentrySep, LEx.comStatsComm_arrList);
                                        LEx.FI_Commentry_stats = stats;
                                    }

                                }


                            }

                            //reset current inning lists
                            LEx.initialise_current_arrayList();

                            //Send notification of complete First Inn and Target to 2nd inn
                            {
                                int runsNeeded, ballsRemaining, totalBalls, ballsCompleted;
                                String s_ballsCompleted, s_Current_ballsCompleted;
                                // This uses curScore as it stands after the current lists are
                                // reset.
                                runsNeeded = LEx.Target - LEx.curScore;

                                //calculate balls reamaining
                                {
                                    // When curOverBalls equals BallsPerOver, the full over is
                                    // already counted in curOversCompleted. For example, with 10
                                    // overs of 6 balls, 5 overs and 6 balls give 60 - 30 = 30
                                    // remaining. With 3 balls instead, 33 are completed and 27
                                    // remain.
                                    if (LEx.curOverBalls == LEx.BallsPerOver){
                                        totalBalls = (LEx.TotalOvers * LEx.BallsPerOver);
                                        ballsCompleted = (LEx.curOversCompleted * LEx.BallsPerOver) + 0;
                                    }else {
                                        totalBalls = (LEx.TotalOvers * LEx.BallsPerOver);
                                        ballsCompleted = (LEx.curOversCompleted * LEx.BallsPerOver) + LEx.curOverBalls;
                                    }
                                    ballsRemaining = totalBalls - ballsCompleted;
                                }
                                s_ballsCompleted = LEx.FI_OversCompleted + "." + LEx.FI_CurrentOverBalls;
                                // A full over is shown as "N.0" rather than "N.6". For example, 5
                                // overs with 6 balls displays as "5.0".
                                if (LEx.FI_CurrentOverBalls == LEx.BallsPerOver) {
                                    s_ballsCompleted = LEx.FI_OversCompleted + ".0";
                                }

                                s_Current_ballsCompleted = LEx.curOversCompleted + "." + LEx.curOverBalls;
                                if (LEx.curOverBalls == LEx.BallsPerOver) {
                                    s_Current_ballsCompleted = LEx.curOversCompleted + ".0";
                                }

                                // The first-inning figures come from the FI_ snapshot. The
                                // second-inning figures come from the live counters.
                                String notification = LEx.MatchType + " : " + LEx.getFormated_teamname(LEx.BatFirst) + " " + LEx.FI_TeamScore + "/" + LEx.FI_Wickets + " (" + s_ballsCompleted + ")" + " vs " + LEx.getFormated_teamname(LEx.BatSecond) + " " + LEx.curScore + "/" + LEx.curWickets + " (" + s_Current_ballsCompleted + ")\n\n'" + LEx.getFormated_teamname(LEx.BatSecond) + "' needs " + runsNeeded + " runs from " + ballsRemaining + " balls";

                                // getActivity() is null if the fragment has detached by the time
                                // "Yes" is pressed.
                                GroupActivity.sendNotification(grpAct.groupname,notification,getActivity());
                            }


                        }else {

                            // The super-over path resets only the tie state. The regular
                            // first-inning snapshots and the FI_ lists are not touched.
                            LEx.tieInng = "2nd";
                            LEx.tieInngState = "running";
                            LEx.tieCurrentBowler = "-";
                            LEx.tieStriker = "-";
                            LEx.tieNon_Striker = "-";
                            LEx.tieCanceledBowler = "-";
                            LEx.tieBowlerState = "not added";
                            LEx.tieStrikerState = "not added";
                            LEx.tieNonStrikerState = "not added";
                            //Store 1st inning score
                            {
                                // The first super-over inning must be copied before the counters
                                // are zeroed below. The notification reads FI_superOverScore.
                                LEx.FI_superOverWickets = LEx.superOverWickets;
                                LEx.FI_superOverScore = LEx.superOverScore;
                                LEx.FI_superOverBalls = LEx.superOverBalls;
                            }
                            //initialise 2nd inning score
                            {
                                LEx.superOverWickets = 0;
                                LEx.superOverScore = 0;
                                LEx.superOverBalls = 0;
                            }

                            // Clearing the over display before saveUndoData_inDatabase() means the
                            // saved undo state is the fresh second super-over inning.
                            LEx.CurrentOverArray_arrList.clear();
                            saveUndoData_inDatabase();

                            //notification
                            String notification = LEx.MatchType + " : " + LEx.getFormated_teamname(LEx.tieBatFirstId) + "  vs  " + LEx.getFormated_teamname(LEx.tieBatSecondId) + "\nMatch Tied" +
                                    "\n\n'" + LEx.getFormated_teamname(LEx.tieBatSecondId) + "' needs " + (LEx.FI_superOverScore +1) + " runs from " + LEx.BallsPerOver + " balls to win super over";
                            GroupActivity.sendNotification(grpAct.groupname,notification,getActivity());

                        }
                        // The page is refreshed after either branch, so it reflects the new inning
                        // state.
                        displayOnPage();
                            }
                        }
                );
                // The dialog is built with getContext(), so the fragment must be attached when
                // setSecondInng runs.
                builder.create().show();
            }

    public void declareInng() {
        // The check matches "Super Over started" as set below, so once a super over begins, ending
        // an innings affects only the tie innings state.
        if (LimitedExternalActivity.TieState.contains("Super Over")) {
            // A super over innings needs at least one run and one ball before it can end.
            if (LimitedExternalActivity.superOverScore > 0 && LimitedExternalActivity.superOverBalls > 0) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("Are you sure you want to end this inning??");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LimitedExternalActivity.tieInngState = "completed";
                        checkShowSaveData();
                    }
                });

                AlertDialog dialog2 = alert.create();
                dialog2.show();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 ball) must be played.");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog dialog2 = alert.create();
                dialog2.show();
            }


        } else {
            // A regular innings needs at least one run and one completed over, so a zero-score
            // innings cannot be ended from here.
            if (LimitedExternalActivity.curScore > 0 && LimitedExternalActivity.curOversCompleted > 0) {
                // There is no cancel button; backing out or tapping outside closes the dialog and
                // leaves the innings state unchanged.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("Are you sure you want to end this inning??");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LimitedExternalActivity.InngState = "completed";
                        checkShowSaveData();
                    }
                });

                AlertDialog dialog2 = alert.create();
                dialog2.show();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("End Inning");
                alert.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 over) must be played.");
                alert.setCancelable(true);
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                final AlertDialog dialog2 = alert.create();
                dialog2.show();
            }

        }

    }

    public void abandonInng() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Abandone Match");
        alert.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        alert.setCancelable(true);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // All three result fields are set before checkShowSaveData runs, so the save sees
                // the no-result outcome.
                LimitedExternalActivity.WinMargin = "No Result : Match has been abandoned";
                LimitedExternalActivity.Winner = "-";
                LimitedExternalActivity.InngState = "completed";
                checkShowSaveData();


            }
        });

        AlertDialog dialog2 = alert.create();
        dialog2.show();

    }

    /**
     * This only attaches the click handler; every tap inflates a new dialog, so radio and spinner
     * state never carries over between taps.
     */
    public void getTieWinner_Clicked() {

        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tiewinner, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(mView);
                final Spinner sp_team = (Spinner) mView.findViewById(R.id.spinner_winnerteam);
                final Button btn_save = (Button) mView.findViewById(R.id.button_save);
                final RadioButton rb_tie = (RadioButton) mView.findViewById(R.id.radio_tie);
                final RadioButton rb_winner = (RadioButton) mView.findViewById(R.id.radio_winner);
                final RadioButton rb_superOver = (RadioButton) mView.findViewById(R.id.radio_superOver);

                // a super over can only be played once
                if(LimitedExternalActivity.TieState.contains("Super Over")){
                    // Hiding the option is the only thing that stops a second super over from
                    // being started.
                    rb_superOver.setVisibility(View.GONE);
                }

                // The team spinner is active only while "winner" is chosen.
                sp_team.setEnabled(false);

                rb_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Selecting another radio fires this with false for the one being cleared,
                        // so only the newly checked button acts.
                        if (b) {
                            sp_team.setEnabled(false);
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });


                rb_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {

                            sp_team.setEnabled(true);
                            btn_save.setText("Save & Close Match");

                        }
                    }
                });



                rb_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {

                            sp_team.setEnabled(false);
                            btn_save.setText("Start Super Over");

                        }
                    }
                });


                // Index 0 is a placeholder that the save handler detects by its text.
                String[] team_array = new String[3];
                team_array[0] = "Select...";
                team_array[1] = LEx.our_teamname;
                team_array[2] = LEx.ext_teamname;

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, team_array);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter2);

                builder.setCancelable(true);
                final AlertDialog dial = builder.create();
                dial.show();

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Of the three outcomes, only the super over keeps the match open; it
                        // stores undo data instead of closing the match.
                        if (rb_superOver.isChecked()) {
                            LimitedExternalActivity.Winner = "-";
                            LimitedExternalActivity.WinMargin = "Match Tied";
                            // This value contains "Super Over", which hides the super over option
                            // and switches declareInng to the tie innings on later calls.
                            LimitedExternalActivity.TieState = "Super Over started";


                            //super over innings details: the team that batted second bats first
                            LimitedExternalActivity.tieInng = "1st";
                            LimitedExternalActivity.tieInngState = "running";
                            // The batting order is swapped, for example BatFirst A and BatSecond B
                            // gives tieBatFirstId B.
                            LimitedExternalActivity.tieBatFirstId = LimitedExternalActivity.BatSecond;
                            LimitedExternalActivity.tieBatSecondId = LimitedExternalActivity.BatFirst;

                            LimitedExternalActivity.tieStriker = "-";
                            LimitedExternalActivity.tieNon_Striker = "-";
                            LimitedExternalActivity.tieCurrentBowler = "-";
                            LimitedExternalActivity.tieCanceledBowler = "-";
                            LimitedExternalActivity.tieBowlerState = "not added";
                            LimitedExternalActivity.tieStrikerState = "not added";
                            LimitedExternalActivity.tieNonStrikerState = "not added";

                            LimitedExternalActivity.tieWinner = "-";

                            // Both sets of super over counters start at zero so that neither tie
                            // innings carries runs, balls or wickets from an earlier state.
                            LimitedExternalActivity.superOverWickets = 0;
                            LimitedExternalActivity.superOverScore = 0;
                            LimitedExternalActivity.superOverBalls = 0;

                            LimitedExternalActivity.FI_superOverWickets = 0;
                            LimitedExternalActivity.FI_superOverScore = 0;
                            LimitedExternalActivity.FI_superOverBalls = 0;

                            // One entry is added to each of the commentary lists together, so they
                            // stay aligned by index.
                            LimitedExternalActivity.CurrentOverArray_arrList.clear();
                            LimitedExternalActivity.comBalls_arrList.add("-");
                            LimitedExternalActivity.comBowler_arrList.add("-");
                            LimitedExternalActivity.comStriker_arrList.add("-");
                            LimitedExternalActivity.comRuns_arrList.add("-");
                            LimitedExternalActivity.comRuns_circle_arrList.add("-");
                            LimitedExternalActivity.comBallType_arrList.add("normalStats");
                            LimitedExternalActivity.comOutBatsmen_arrList.add("-");
                            LimitedExternalActivity.comStatsComm_arrList.add("Super Over is in progress");

                            tv_tossBar.setText("Match Tied.");

                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);


                            // The dialog closes only after the state is saved; the match stays
                            // open for the super over innings.
                            saveUndoData_inDatabase();
                            dial.dismiss();

                        } else if (rb_tie.isChecked()) {
                            // Winner and tieWinner both stay "-" for a plain tie.
                            LimitedExternalActivity.Winner = "-";
                            LimitedExternalActivity.tieWinner = "-";
                            LimitedExternalActivity.WinMargin = "Match Tied";

                            tv_tossBar.setText("Match Tied.");


                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            save_close_Match();
                            dial.dismiss();
                        } else if (rb_winner.isChecked()) {
                            // A team name is required here; without one the dialog stays open.
                            String team_name = sp_team.getSelectedItem().toString();
                            if (team_name.equals("Select...")) {
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            } else {
                                LimitedExternalActivity.tieWinner = team_name;
                                // The winner is recorded, but WinMargin still reads "Match Tied".
                                LimitedExternalActivity.Winner = LimitedExternalActivity.tieWinner;
                                LimitedExternalActivity.WinMargin = "Match Tied";

                                tv_tossBar.setText("Match Tied. Tie Winner : '" + LimitedExternalActivity.Winner + "'");


                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);

                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);

                                save_close_Match();

                                dial.dismiss();
                            }

                        } else {
                            // No radio button is checked when the dialog opens, so saving before
                            // choosing lands here and the dialog stays open.
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    /**
     * Collects every field of the finished match into one map of paths and uploads it with a
     * single updateChildren call, so the whole record goes as one multi-path update rather than
     * field by field. It then deletes the live copy, notifies the group and switches to completed
     * matches after two seconds. progressDialog, btn_saveInng and LEx must already be set, and the
     * static match state on LimitedExternalActivity must be filled, since BatFirst, TieState and
     * Winner are dereferenced without null checks.
     */
    public void save_close_Match(){

        // This method never re-enables the button, so a second tap cannot push a second record
        // under a new key.
        progressDialog.show();
        btn_saveInng.setEnabled(false);

        // push().getKey() only generates a new unique key on the client. Nothing is written until
        // updateChildren runs.
        new_matchid=LimitedExternalActivity.mGroupsDatabase.child("CompletedMatches").push().getKey();

        // Keys are paths relative to mGroupsDatabase, so every entry must start with
        // "/CompletedMatches/" plus new_matchid to land in the same record.
        Map childUpdates = new HashMap<>();
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Bat_first",LimitedExternalActivity.BatFirst);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Bat_second",LimitedExternalActivity.BatSecond);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Ground",LimitedExternalActivity.Ground);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchFormat",LimitedExternalActivity.MatchFormat);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchStartDate", LimitedExternalActivity.MatchStartDate);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchEndDate", GroupActivity.getCurrentDatetime());
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchType", LimitedExternalActivity.MatchType);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Overs", LimitedExternalActivity.TotalOvers);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/BallsPerOver", LimitedExternalActivity.BallsPerOver);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/Toss_Win",LimitedExternalActivity.TossWinTeam);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/electedTo",LimitedExternalActivity.toss_optTo);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/inning",LimitedExternalActivity.currentInning);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/Winner",LimitedExternalActivity.Winner);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Win_Margin", LimitedExternalActivity.WinMargin);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/Series","Not now");
        childUpdates.put("/CompletedMatches/" + new_matchid + "/scorer",LimitedExternalActivity.scorer);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/POM", "-");


            String firstInngTeamname, first_inng_captain, first_inng_keeper, first_inng_squad,
                    secondInngTeamname, second_inng_keeper, second_inng_squad, second_inng_captain;

            // Only the exact value "Our Team" puts our side first; any other value treats the
            // external side as batting first. The external side has no stored captain or keeper,
            // so "-" is written for both, and its squad is just its player count as text. Our side
            // stores the comma-joined squad list.
            if(LimitedExternalActivity.BatFirst.equals("Our Team")) {
                firstInngTeamname = LimitedExternalActivity.our_teamname;
                first_inng_captain = LimitedExternalActivity.our_Captain;
                first_inng_keeper = LimitedExternalActivity.our_keeper;
                first_inng_squad = TextUtils.join(",", LimitedExternalActivity.arrList_our_squad);

                secondInngTeamname = LimitedExternalActivity.ext_teamname;
                second_inng_captain = "-";
                second_inng_keeper = "-";
                second_inng_squad = LimitedExternalActivity.ext_plCount+"";
            }
            else {
                firstInngTeamname = LimitedExternalActivity.ext_teamname;
                first_inng_captain = "-";
                first_inng_keeper = "-";
                first_inng_squad = LimitedExternalActivity.ext_plCount+"";

                secondInngTeamname = LimitedExternalActivity.our_teamname;
                second_inng_captain = LimitedExternalActivity.our_Captain;
                second_inng_keeper = LimitedExternalActivity.our_keeper;
                second_inng_squad = TextUtils.join(",",LimitedExternalActivity.arrList_our_squad);
            }

            //FIRST COMPLETED INNINGS
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Teamname",firstInngTeamname);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Captain",first_inng_captain);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Keeper",first_inng_keeper);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Squad",first_inng_squad);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Score",LimitedExternalActivity.FI_TeamScore);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Wickets",LimitedExternalActivity.FI_Wickets);

            String FI_over_string;
            // Overs are written as "overs.balls". When the balls in the current over equal
            // BallsPerOver, the suffix is ".0" rather than the ball count. With 6 balls per over
            // and 4 completed overs, 6 balls gives "4.0" and 3 balls gives "4.3".
            if(LimitedExternalActivity.FI_CurrentOverBalls==LimitedExternalActivity.BallsPerOver)
                FI_over_string=LimitedExternalActivity.FI_OversCompleted+".0";
            else
                FI_over_string=LimitedExternalActivity.FI_OversCompleted+"."+LimitedExternalActivity.FI_CurrentOverBalls;

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/OversCompleted",FI_over_string);
            // Extras go in the fixed order bye, leg bye, wide, no-ball, penalty, e.g. "2,1,5,0,0",
            // and are read back by this position.
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Extras",LimitedExternalActivity.FI_Bye_total+","+LimitedExternalActivity.FI_LegBye_total+","+LimitedExternalActivity.FI_Wide_total+","+LimitedExternalActivity.FI_NoBall_total+","+LimitedExternalActivity.FI_Penalty_total);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/LastOverRuns", LimitedExternalActivity.FI_thisOverRuns);

            //SECOND COMPLETED INNINGS
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Teamname",secondInngTeamname);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Captain",second_inng_captain);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Keeper",second_inng_keeper);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Squad",second_inng_squad);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Score",LimitedExternalActivity.curScore);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Wickets",LimitedExternalActivity.curWickets);

            String SI_over_string;
            if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver)
                SI_over_string=LimitedExternalActivity.curOversCompleted+".0";
            else
                SI_over_string=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/OversCompleted",SI_over_string);
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Extras",LimitedExternalActivity.Bye_total+","+LimitedExternalActivity.LegBye_total+","+LimitedExternalActivity.Wide_total+","+LimitedExternalActivity.NoBall_total+","+LimitedExternalActivity.Penalty_total) ;
            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/LastOverRuns",LimitedExternalActivity.thisOverRuns);

        // The first innings commentary is stored as already-built values. The second innings
        // commentary is assembled below from the lists.
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Commentry_data", LimitedExternalActivity.FI_Commentry_data);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/Commentry_stats", LimitedExternalActivity.FI_Commentry_stats);

        // Seven parts separated by backticks, whose order is the read order. The runs list alone
        // is joined with "|" instead of ",", so that part must be split on "|".
        String Commentry_data = TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) + "`"
                + TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) + "`"
                + TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) + "`" + TextUtils.join(",", LimitedExternalActivity.comBallType_arrList)+ "`"
                + TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);

        // The stats entries are joined straight with backticks, with no inner list separator.
        String Commentry_stats= TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Commentry_data", Commentry_data);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/Commentry_stats", Commentry_stats);

        //battingArr_data //pshipArr_data //bowlingArr_data
        ArrayList<String> BattingPID_String = new ArrayList<>();
        ArrayList<String> BatsmenRuns_String = new ArrayList<>();
        ArrayList<String> BatsmenBalls_String = new ArrayList<>();
        ArrayList<String> BatsmenSR_String = new ArrayList<>();
        ArrayList<String> Batsmen4s_String = new ArrayList<>();
        ArrayList<String> Batsmen6s_String = new ArrayList<>();
        ArrayList<String> BatsmenOutDetails_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byFielder_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byFielder2_String = new ArrayList<>();
        ArrayList<String> BatsmenOut_byBowler_String = new ArrayList<>();
        ArrayList<String> WicketNo_String = new ArrayList<>();
        ArrayList<String> FallAtScore_String = new ArrayList<>();
        ArrayList<String> FallAtOver_String = new ArrayList<>();

        //FIRST INNG
        for( int i = 0; i < LimitedExternalActivity.FI_BattingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_BattingPID_arrList.get(i).equals(""))){
                boolean isAvl = BattingPID_String.indexOf(LimitedExternalActivity.FI_BattingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    BattingPID_String.add(LimitedExternalActivity.FI_BattingPID_arrList.get(i));
                    BatsmenRuns_String.add(LimitedExternalActivity.FI_BatsmenRuns_arrList.get(i));
                    BatsmenBalls_String.add(LimitedExternalActivity.FI_BatsmenBallsF_arrList.get(i));
                    BatsmenSR_String.add(LimitedExternalActivity.FI_BatsmenSR_arrList.get(i));
                    Batsmen4s_String.add(LimitedExternalActivity.FI_Batsmen4s_arrList.get(i));
                    Batsmen6s_String.add(LimitedExternalActivity.FI_Batsmen6s_arrList.get(i));
                    BatsmenOutDetails_String.add(LimitedExternalActivity.FI_BatsmenOutDetails_arrList.get(i));
                    BatsmenOut_byFielder_String.add(LimitedExternalActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                    BatsmenOut_byFielder2_String.add(LimitedExternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                    BatsmenOut_byBowler_String.add(LimitedExternalActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                    WicketNo_String.add(LimitedExternalActivity.FI_WicketNo_arrList.get(i));
                    FallAtScore_String.add(LimitedExternalActivity.FI_FallAtScore_arrList.get(i));
                    FallAtOver_String.add(LimitedExternalActivity.FI_FallAtOver_arrList.get(i));
                }
            }
        }

        // Thirteen comma-joined fields separated by backticks, in this order: ids, runs, balls,
        // strike rate, fours, sixes, out details, fielder, second fielder, bowler, wicket number,
        // fall score, fall over. The parts are read back by position, so the order must not
        // change, and no value may contain a comma or a backtick. With no batsmen the result is
        // twelve backticks and nothing else.
        String firstInngBatting = TextUtils.join(",", BattingPID_String) + "`" + TextUtils.join(",", BatsmenRuns_String) + "`" + TextUtils.join(",", BatsmenBalls_String) + "`"
                + TextUtils.join(",", BatsmenSR_String) + "`" + TextUtils.join(",", Batsmen4s_String) + "`" + TextUtils.join(",", Batsmen6s_String) + "`" + TextUtils.join(",", BatsmenOutDetails_String) + "`"
                + TextUtils.join(",", BatsmenOut_byFielder_String) + "`" + TextUtils.join(",", BatsmenOut_byFielder2_String) + "`" + TextUtils.join(",", BatsmenOut_byBowler_String) + "`"
                + TextUtils.join(",", WicketNo_String) + "`" + TextUtils.join(",", FallAtScore_String) + "`" + TextUtils.join(",", FallAtOver_String);

        //Partnerships
        ArrayList<String> pairIds = new ArrayList<>();
        ArrayList<String> PshipPartners1_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_String = new ArrayList<>();
        ArrayList<String> PartnershipRuns_String = new ArrayList<>();
        ArrayList<String> PartnershipBalls_String = new ArrayList<>();
        ArrayList<String> PartnershipOutDetails_String = new ArrayList<>();
        ArrayList<String> PshipPartners1_runs_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_runs_String = new ArrayList<>();
        ArrayList<String> PshipPartners1_balls_String = new ArrayList<>();
        ArrayList<String> PshipPartners2_balls_String = new ArrayList<>();

        String pairId;
        // A partnership is identified by "partner1_partner2" in that order, so the same two
        // players listed the other way round count as a different pair. Rows are skipped only when
        // partner1 is empty; an empty partner2 still yields a key such as "7_". The key is
        // recorded only when the row is kept.
        for( int i = 0; i < LimitedExternalActivity.FI_PshipPartners1_arrList.size(); i++){
            pairId = LimitedExternalActivity.FI_PshipPartners1_arrList.get(i)+"_"+LimitedExternalActivity.FI_PshipPartners2_arrList.get(i);

            boolean isAvl = pairIds.indexOf(pairId)!=-1;
            if(!(LimitedExternalActivity.FI_PshipPartners1_arrList.get(i).equals("")) && !isAvl){
                PshipPartners1_String.add(LimitedExternalActivity.FI_PshipPartners1_arrList.get(i));
                PshipPartners2_String.add(LimitedExternalActivity.FI_PshipPartners2_arrList.get(i));
                PartnershipRuns_String.add(LimitedExternalActivity.FI_PartnershipRuns_arrList.get(i));
                PartnershipBalls_String.add(LimitedExternalActivity.FI_PartnershipBalls_arrList.get(i));
                PartnershipOutDetails_String.add(LimitedExternalActivity.FI_PartnershipOutDetails_arrList.get(i));

                PshipPartners1_runs_String.add(LimitedExternalActivity.FI_PshipPartners1_runs_arrList.get(i));
                PshipPartners2_runs_String.add(LimitedExternalActivity.FI_PshipPartners2_runs_arrList.get(i));
                PshipPartners1_balls_String.add(LimitedExternalActivity.FI_PshipPartners1_balls_arrList.get(i));
                PshipPartners2_balls_String.add(LimitedExternalActivity.FI_PshipPartners2_balls_arrList.get(i));
                pairIds.add(pairId);
            }
        }

        // Nine backtick-separated fields, in the order the lists were filled above.
        String firstInngPship = TextUtils.join(",", PshipPartners1_String) + "`" + TextUtils.join(",", PshipPartners2_String) + "`" + TextUtils.join(",", PartnershipRuns_String) + "`"
                + TextUtils.join(",", PartnershipBalls_String) + "`" + TextUtils.join(",", PartnershipOutDetails_String) + "`" + TextUtils.join(",", PshipPartners1_runs_String) + "`"
                + TextUtils.join(",", PshipPartners2_runs_String) + "`" + TextUtils.join(",", PshipPartners1_balls_String) + "`" + TextUtils.join(",", PshipPartners2_balls_String);

        //Bowling
        ArrayList<String> BowlingPID_String = new ArrayList<>();
        ArrayList<String> BowlerOvers_String = new ArrayList<>();
        ArrayList<String> BowlerMaiden_String = new ArrayList<>();
        ArrayList<String> BowlerRuns_String = new ArrayList<>();
        ArrayList<String> BowlerWickets_String = new ArrayList<>();
        ArrayList<String> BowlerEconomy_String = new ArrayList<>();
        ArrayList<String> BowlerDot_String = new ArrayList<>();
        ArrayList<String> Bowler4s_String = new ArrayList<>();
        ArrayList<String> Bowler6s_String = new ArrayList<>();
        ArrayList<String> BowlerExtrasWide_String = new ArrayList<>();
        ArrayList<String> BowlerExtrasNoBall_String = new ArrayList<>();

        // Same rules as the batting loop. The lists are parallel by index, empty ids are skipped,
        // and only the first occurrence of each bowler id is kept. All eleven outputs are appended
        // together.
        for( int i = 0; i < LimitedExternalActivity.FI_BowlingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_BowlingPID_arrList.get(i).equals(""))){
                boolean isAvl = BowlingPID_String.indexOf(LimitedExternalActivity.FI_BowlingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    BowlingPID_String.add(LimitedExternalActivity.FI_BowlingPID_arrList.get(i));
                    BowlerOvers_String.add(LimitedExternalActivity.FI_BowlerOvers_arrList.get(i));
                    BowlerMaiden_String.add(LimitedExternalActivity.FI_BowlerMaiden_arrList.get(i));
                    BowlerRuns_String.add(LimitedExternalActivity.FI_BowlerRuns_arrList.get(i));
                    BowlerWickets_String.add(LimitedExternalActivity.FI_BowlerWickets_arrList.get(i));
                    BowlerEconomy_String.add(LimitedExternalActivity.FI_BowlerEconomy_arrList.get(i));
                    BowlerDot_String.add(LimitedExternalActivity.FI_BowlerDot_arrList.get(i));
                    Bowler4s_String.add(LimitedExternalActivity.FI_Bowler4s_arrList.get(i));
                    Bowler6s_String.add(LimitedExternalActivity.FI_Bowler6s_arrList.get(i));
                    BowlerExtrasWide_String.add(LimitedExternalActivity.FI_BowlerExtrasWide_arrList.get(i));
                    BowlerExtrasNoBall_String.add(LimitedExternalActivity.FI_BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        // Eleven backtick-separated fields, in the order the lists were filled above.
        String firstInngBowling = TextUtils.join(",", BowlingPID_String) + "`" + TextUtils.join(",", BowlerOvers_String) + "`" + TextUtils.join(",", BowlerMaiden_String) + "`"
                + TextUtils.join(",", BowlerRuns_String) + "`" + TextUtils.join(",", BowlerWickets_String) + "`" + TextUtils.join(",", BowlerEconomy_String) + "`"
                + TextUtils.join(",", BowlerDot_String) + "`" + TextUtils.join(",", Bowler4s_String) + "`" + TextUtils.join(",", Bowler6s_String) + "`"
                + TextUtils.join(",", BowlerExtrasWide_String) + "`" + TextUtils.join(",", BowlerExtrasNoBall_String);

        //Skip empty entries, then remove duplicates
        ArrayList<String> firstInngFastest_String = new ArrayList<>(), First_Hattrick_String = new ArrayList<>();

        // Each entry is kept whole and compared by exact text, so only identical strings collapse
        // into one.
        for( int i = 0; i < LimitedExternalActivity.FI_FastestArray_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_FastestArray_arrList.get(i).equals(""))){
                boolean isAvl = firstInngFastest_String.indexOf(LimitedExternalActivity.FI_FastestArray_arrList.get(i))!=-1;
                if(!isAvl)
                    firstInngFastest_String.add(LimitedExternalActivity.FI_FastestArray_arrList.get(i));
            }
        }
        String firstInngFastest = TextUtils.join(",",firstInngFastest_String);

        for( int i = 0; i < LimitedExternalActivity.FI_Hattrick_arrList.size(); i++){
            if(!(LimitedExternalActivity.FI_Hattrick_arrList.get(i).equals(""))){
                boolean isAvl = First_Hattrick_String.indexOf(LimitedExternalActivity.FI_Hattrick_arrList.get(i))!=-1;
                if(!isAvl)
                    First_Hattrick_String.add(LimitedExternalActivity.FI_Hattrick_arrList.get(i));
            }
        }
        String firstInngHattrick = TextUtils.join(",",First_Hattrick_String);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/battingArr_data",firstInngBatting);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/pshipArr_data",firstInngPship);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/bowlingArr_data",firstInngBowling);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/fastest30s50s100sArr_data",firstInngFastest);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/1st/hattrickArr_data",firstInngHattrick);

        //SECOND INNING
        /*ARRAYLIST FOR BATTING DATA*/
        ArrayList<String> sec_BattingPID_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenRuns_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenBalls_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenSR_String = new ArrayList<>();
        ArrayList<String> sec_Batsmen4s_String = new ArrayList<>();
        ArrayList<String> sec_Batsmen6s_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOutDetails_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byFielder_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byFielder2_String = new ArrayList<>();
        ArrayList<String> sec_BatsmenOut_byBowler_String = new ArrayList<>();
        ArrayList<String> sec_WicketNo_String = new ArrayList<>();
        ArrayList<String> sec_FallAtScore_String = new ArrayList<>();
        ArrayList<String> sec_FallAtOver_String = new ArrayList<>();

        /*ARRAYLIST FOR PARTNERSHIP DATA*/
        ArrayList<String> sec_pairIds = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipRuns_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipBalls_String = new ArrayList<>();
        ArrayList<String> sec_PartnershipOutDetails_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_runs_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_runs_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners1_balls_String = new ArrayList<>();
        ArrayList<String> sec_PshipPartners2_balls_String = new ArrayList<>();

        // The second innings uses the unprefixed lists, with the same filtering and alignment
        // rules as the first innings.
        for( int i = 0; i < LimitedExternalActivity.BattingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.BattingPID_arrList.get(i).equals(""))){
                boolean isAvl = sec_BattingPID_String.indexOf(LimitedExternalActivity.BattingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    sec_BattingPID_String.add(LimitedExternalActivity.BattingPID_arrList.get(i));
                    sec_BatsmenRuns_String.add(LimitedExternalActivity.BatsmenRuns_arrList.get(i));
                    sec_BatsmenBalls_String.add(LimitedExternalActivity.BatsmenBallsF_arrList.get(i));
                    sec_BatsmenSR_String.add(LimitedExternalActivity.BatsmenSR_arrList.get(i));
                    sec_Batsmen4s_String.add(LimitedExternalActivity.Batsmen4s_arrList.get(i));
                    sec_Batsmen6s_String.add(LimitedExternalActivity.Batsmen6s_arrList.get(i));
                    sec_BatsmenOutDetails_String.add(LimitedExternalActivity.BatsmenOutDetails_arrList.get(i));
                    sec_BatsmenOut_byFielder_String.add(LimitedExternalActivity.BatsmenOut_byFielder_arrList.get(i));
                    sec_BatsmenOut_byFielder2_String.add(LimitedExternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                    sec_BatsmenOut_byBowler_String.add(LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(i));
                    sec_WicketNo_String.add(LimitedExternalActivity.WicketNo_arrList.get(i));
                    sec_FallAtScore_String.add(LimitedExternalActivity.FallAtScore_arrList.get(i));
                    sec_FallAtOver_String.add(LimitedExternalActivity.FallAtOver_arrList.get(i));
                }
            }
        }

        String secondInngBatting = TextUtils.join(",", sec_BattingPID_String) + "`" + TextUtils.join(",", sec_BatsmenRuns_String) + "`" + TextUtils.join(",", sec_BatsmenBalls_String) + "`"
                + TextUtils.join(",", sec_BatsmenSR_String) + "`" + TextUtils.join(",", sec_Batsmen4s_String) + "`" + TextUtils.join(",", sec_Batsmen6s_String) + "`" + TextUtils.join(",", sec_BatsmenOutDetails_String) + "`"
                + TextUtils.join(",", sec_BatsmenOut_byFielder_String) + "`" + TextUtils.join(",", sec_BatsmenOut_byFielder2_String) + "`" + TextUtils.join(",", sec_BatsmenOut_byBowler_String) + "`"
                + TextUtils.join(",", sec_WicketNo_String) + "`" + TextUtils.join(",", sec_FallAtScore_String) + "`" + TextUtils.join(",", sec_FallAtOver_String);

        //Partnerships
        String sec_pairId;

        // Same pair key and skipping rules as the first innings partnerships.
        for( int i = 0; i < LimitedExternalActivity.PshipPartners1_arrList.size(); i++){
            sec_pairId = LimitedExternalActivity.PshipPartners1_arrList.get(i)+"_"+LimitedExternalActivity.PshipPartners2_arrList.get(i);

            boolean isAvl = sec_pairIds.indexOf(sec_pairId)!=-1;
            if(!(LimitedExternalActivity.PshipPartners1_arrList.get(i).equals("")) && !isAvl){
                sec_PshipPartners1_String.add(LimitedExternalActivity.PshipPartners1_arrList.get(i));
                sec_PshipPartners2_String.add(LimitedExternalActivity.PshipPartners2_arrList.get(i));
                sec_PartnershipRuns_String.add(LimitedExternalActivity.PartnershipRuns_arrList.get(i));
                sec_PartnershipBalls_String.add(LimitedExternalActivity.PartnershipBalls_arrList.get(i));
                sec_PartnershipOutDetails_String.add(LimitedExternalActivity.PartnershipOutDetails_arrList.get(i));

                sec_PshipPartners1_runs_String.add(LimitedExternalActivity.PshipPartners1_runs_arrList.get(i));
                sec_PshipPartners2_runs_String.add(LimitedExternalActivity.PshipPartners2_runs_arrList.get(i));
                sec_PshipPartners1_balls_String.add(LimitedExternalActivity.PshipPartners1_balls_arrList.get(i));
                sec_PshipPartners2_balls_String.add(LimitedExternalActivity.PshipPartners2_balls_arrList.get(i));
                sec_pairIds.add(sec_pairId);
            }
        }

        String secondInngPship = TextUtils.join(",", sec_PshipPartners1_String) + "`" + TextUtils.join(",", sec_PshipPartners2_String) + "`" + TextUtils.join(",", sec_PartnershipRuns_String) + "`"
                + TextUtils.join(",", sec_PartnershipBalls_String) + "`" + TextUtils.join(",", sec_PartnershipOutDetails_String) + "`" + TextUtils.join(",", sec_PshipPartners1_runs_String) + "`"
                + TextUtils.join(",", sec_PshipPartners2_runs_String) + "`" + TextUtils.join(",", sec_PshipPartners1_balls_String) + "`" + TextUtils.join(",", sec_PshipPartners2_balls_String);

        //Bowling
        ArrayList<String> sec_BowlingPID_String = new ArrayList<>();
        ArrayList<String> sec_BowlerOvers_String = new ArrayList<>();
        ArrayList<String> sec_BowlerMaiden_String = new ArrayList<>();
        ArrayList<String> sec_BowlerRuns_String = new ArrayList<>();
        ArrayList<String> sec_BowlerWickets_String = new ArrayList<>();
        ArrayList<String> sec_BowlerEconomy_String = new ArrayList<>();
        ArrayList<String> sec_BowlerDot_String = new ArrayList<>();
        ArrayList<String> sec_Bowler4s_String = new ArrayList<>();
        ArrayList<String> sec_Bowler6s_String = new ArrayList<>();
        ArrayList<String> sec_BowlerExtrasWide_String = new ArrayList<>();
        ArrayList<String> sec_BowlerExtrasNoBall_String = new ArrayList<>();

        // Same filtering as the first innings bowling loop.
        for( int i = 0; i < LimitedExternalActivity.BowlingPID_arrList.size(); i++){
            if(!(LimitedExternalActivity.BowlingPID_arrList.get(i).equals(""))){
                boolean isAvl = sec_BowlingPID_String.indexOf(LimitedExternalActivity.BowlingPID_arrList.get(i))!=-1;
                if(!isAvl){
                    sec_BowlingPID_String.add(LimitedExternalActivity.BowlingPID_arrList.get(i));
                    sec_BowlerOvers_String.add(LimitedExternalActivity.BowlerOvers_arrList.get(i));
                    sec_BowlerMaiden_String.add(LimitedExternalActivity.BowlerMaiden_arrList.get(i));
                    sec_BowlerRuns_String.add(LimitedExternalActivity.BowlerRuns_arrList.get(i));
                    sec_BowlerWickets_String.add(LimitedExternalActivity.BowlerWickets_arrList.get(i));
                    sec_BowlerEconomy_String.add(LimitedExternalActivity.BowlerEconomy_arrList.get(i));
                    sec_BowlerDot_String.add(LimitedExternalActivity.BowlerDot_arrList.get(i));
                    sec_Bowler4s_String.add(LimitedExternalActivity.Bowler4s_arrList.get(i));
                    sec_Bowler6s_String.add(LimitedExternalActivity.Bowler6s_arrList.get(i));
                    sec_BowlerExtrasWide_String.add(LimitedExternalActivity.BowlerExtrasWide_arrList.get(i));
                    sec_BowlerExtrasNoBall_String.add(LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        String secondInngBowling = TextUtils.join(",", sec_BowlingPID_String) + "`" + TextUtils.join(",", sec_BowlerOvers_String) + "`" + TextUtils.join(",", sec_BowlerMaiden_String) + "`"
                + TextUtils.join(",", sec_BowlerRuns_String) + "`" + TextUtils.join(",", sec_BowlerWickets_String) + "`" + TextUtils.join(",", sec_BowlerEconomy_String) + "`"
                + TextUtils.join(",", sec_BowlerDot_String) + "`" + TextUtils.join(",", sec_Bowler4s_String) + "`" + TextUtils.join(",", sec_Bowler6s_String) + "`"
                + TextUtils.join(",", sec_BowlerExtrasWide_String) + "`" + TextUtils.join(",", sec_BowlerExtrasNoBall_String);

        //Skip empty entries, then remove duplicates
        ArrayList<String> secondInngFastest_String = new ArrayList<>(), Second_Hattrick_String = new ArrayList<>();

        for(int i=0 ; i < LimitedExternalActivity.FastestArray_arrList.size(); i++){
            if(!(LimitedExternalActivity.FastestArray_arrList.get(i).equals(""))){
                boolean isAvl = secondInngFastest_String.indexOf(LimitedExternalActivity.FastestArray_arrList.get(i))!=-1;
                if(!isAvl)
                    secondInngFastest_String.add(LimitedExternalActivity.FastestArray_arrList.get(i));
            }
        }
        String secondInngFastest = TextUtils.join(",",secondInngFastest_String);

        for(int i=0 ; i < LimitedExternalActivity.Hattrick_arrList.size(); i++) {
            if (!(LimitedExternalActivity.Hattrick_arrList.get(i).equals(""))) {
                boolean isAvl = Second_Hattrick_String.indexOf(LimitedExternalActivity.Hattrick_arrList.get(i)) != -1;
                if (!isAvl)
                    Second_Hattrick_String.add(LimitedExternalActivity.Hattrick_arrList.get(i));
            }
        }

        String secondInngHattrick = TextUtils.join(",",Second_Hattrick_String);

        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/battingArr_data",secondInngBatting);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/pshipArr_data",secondInngPship);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/bowlingArr_data",secondInngBowling);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/fastest30s50s100sArr_data",secondInngFastest);
        childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/hattrickArr_data",secondInngHattrick);

        //Tie result data
        if(LimitedExternalActivity.TieState.contains("Super Over")) {

            // Written only when TieState contains "Super Over"; otherwise no tieArr_data key is
            // created. The fields, separated by backticks, are: tie state, first and second
            // batting ids, then wickets, score and balls of each super-over innings, then the
            // comma-joined batting ids, innings, runs, balls, out details and bowling ids.
            String  tie_resData= LimitedExternalActivity.TieState+"`"+LimitedExternalActivity.tieBatFirstId+"`"+LimitedExternalActivity.tieBatSecondId
                    +"`"+LimitedExternalActivity.FI_superOverWickets+"`"+LimitedExternalActivity.FI_superOverScore+"`"+LimitedExternalActivity.FI_superOverBalls+"`"
                    +LimitedExternalActivity.superOverWickets+"`"+LimitedExternalActivity.superOverScore+"`"+LimitedExternalActivity.superOverBalls+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBattingPID_arrList) +"`" +TextUtils.join(",",LimitedExternalActivity.tieBattingIng_arrlist)+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBatsmenRuns_arrList)+"`" +TextUtils.join(",",LimitedExternalActivity.tieBatsmenBalls_arrList)+"`"
                    +TextUtils.join(",",LimitedExternalActivity.tieBatsmenOutDetails_arrList)+"`" +TextUtils.join(",",LimitedExternalActivity.tieBowlingPID_arrList);

            childUpdates.put("/CompletedMatches/" + new_matchid + "/InningsDetails/2nd/tieArr_data",tie_resData);
        }

        //-------- MATCH NUMBER ---------//
        String matchName="";
        int lowerLimit=0,upperLimit=0;
        // Match numbers are counted per bracket of overs. Up to 10 overs is T10 and counts matches
        // of 1 to 10 overs. 11 to 20 is T20. Anything above 20 is OD50 and counts matches of 21 to
        // 50 overs.
        if(LimitedExternalActivity.TotalOvers<=10){
            lowerLimit=1;
            upperLimit=10;
            matchName="T10 # ";
        }
        else if(LimitedExternalActivity.TotalOvers<=20){
            lowerLimit=11;
            upperLimit=20;
            matchName="T20 # ";
        }
        else{
            lowerLimit=21;
            upperLimit=50;
            matchName="OD50 # ";
        }

        // Reset before counting, since totalMatches is a field that keeps its value between calls.
        // Only completed matches with the same MatchType and overs inside the bracket are counted,
        // and the new number is one more. Three such earlier T20 matches give "T20 # 4". The
        // completed_arr_ lists are read by the same index, and an overs entry that is not an
        // integer throws NumberFormatException.
        totalMatches=0;
        for(int t=0;t<GroupActivity.completed_arr_MatchId.size();t++){
            int totalOvers_CompletedMatch=Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(t));
            String matchType_CompletedMatch=GroupActivity.completed_arr_mTypes.get(t);
            if(matchType_CompletedMatch.equals(LimitedExternalActivity.MatchType))
                if(totalOvers_CompletedMatch>=lowerLimit && totalOvers_CompletedMatch<=upperLimit)
                    totalMatches++;
        }
        matchName+=(totalMatches+1);
        // This is the last entry. The map is uploaded next, and the live record is removed right
        // after it, without waiting for the upload to finish.
        childUpdates.put("/CompletedMatches/" + new_matchid + "/MatchNumber", matchName);

        //Firebase upload
        LimitedExternalActivity.mGroupsDatabase.updateChildren(childUpdates);

        //Remove live match data
        LimitedExternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedExternalActivity.MatchId).removeValue();

        //-------- SEND NOTIFICATION-------//
        progressDialog.dismiss();
        // Shown as soon as the writes are issued; nothing here waits for them to complete.
        Toast.makeText(getContext(), "Match Saved Succesfully",Toast.LENGTH_SHORT).show();

        String resultMsg;

        // Winner "-" marks a match with no winner, and WinMargin alone then carries the result
        // text.
        if(LimitedExternalActivity.Winner.equals("-"))
            resultMsg=LimitedExternalActivity.WinMargin;
        else
            resultMsg=LimitedExternalActivity.Winner+" "+LimitedExternalActivity.WinMargin;


        String FI_over_Caption,SI_over_Caption;
        FI_over_Caption=LimitedExternalActivity.FI_OversCompleted+"."+LimitedExternalActivity.FI_CurrentOverBalls;

        // Same ".0" rule as the stored over strings, applied over the default caption built just
        // above.
        if(LimitedExternalActivity.FI_CurrentOverBalls==LimitedExternalActivity.BallsPerOver)
            FI_over_Caption=LimitedExternalActivity.FI_OversCompleted+".0";

        SI_over_Caption=LimitedExternalActivity.curOversCompleted+"."+LimitedExternalActivity.curOverBalls;

        if(LimitedExternalActivity.curOverBalls==LimitedExternalActivity.BallsPerOver)
            SI_over_Caption=LimitedExternalActivity.curOversCompleted+".0";


        // Message layout: "<MatchType> : <first team> <score>/<wickets> (<overs>) vs <second team>
        // <score>/<wickets> (<overs>)", a blank line, then the result. The first side uses the FI_
        // totals and the second side the cur totals.
        String msg=LimitedExternalActivity.MatchType+" : "+LEx.getFormated_teamname(LimitedExternalActivity.BatFirst)+" "+LimitedExternalActivity.FI_TeamScore+"/"+LimitedExternalActivity.FI_Wickets+" ("+FI_over_Caption+") vs "
                +LEx.getFormated_teamname( LimitedExternalActivity.BatSecond)+" "+LimitedExternalActivity.curScore+"/"+LimitedExternalActivity.curWickets+" ("+SI_over_Caption+")\n\n"+resultMsg;

        GroupActivity.sendNotification(GroupActivity.groupname,msg,getActivity());

        //GROUP is now switched to COMPLETED MATCHES
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs two seconds after the save, on the thread that created the Handler, and
                // reads new_matchid at that moment.
                goToCompletedMatches(new_matchid);
            }
        }, 2000);

    }

    /**
     * Dismisses the progress dialog before leaving, then opens the completed-match editor with the
     * match and group ids. Calling finish removes this activity, so Back does not return to the
     * edit screen.
     */
    public void goToCompletedMatches(String matchId){
        progressDialog.dismiss();
        Toast.makeText(getContext(),"Match Saved Succesfully",Toast.LENGTH_SHORT).show();
        Intent intent=new Intent(getActivity(), EditCompletedMatchActivity.class);
        intent.putExtra("matchid",matchId);
        intent.putExtra("groupid", GroupActivity.grpid);
        intent.putExtra("callingFrom","ViewCompletedMatchActivity");
        getActivity().startActivity(intent);
        getActivity().finish();
    }
    /**
     * Records a 30, 50 or 100 milestone when this ball moves the batsman from below a threshold to
     * at or above it. Entries read "pid:milestone:ballsFaced:4s:6s" and are taken at the moment of
     * crossing. Because of the else-if chain, only one milestone is added per call: going from 28
     * to 52 adds only the 30 entry.
     */
    public void checkForFastestScore(int positionOfBatsmen, int prevRuns){
        // Runs are stored as text, so a non-numeric entry throws NumberFormatException.
        int runsScored=Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(positionOfBatsmen));
        if(prevRuns<30 && runsScored>=30){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+30+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
        else if(prevRuns<50 && runsScored>=50){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+50+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
        else if(prevRuns<100 && runsScored>=100){
            String item=""+LimitedExternalActivity.BattingPID_arrList.get(positionOfBatsmen)+":"+100+":"+LimitedExternalActivity.BatsmenBallsF_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen4s_arrList.get(positionOfBatsmen)+":"+LimitedExternalActivity.Batsmen6s_arrList.get(positionOfBatsmen);
            LimitedExternalActivity.FastestArray_arrList.add(item);
        }
    }
    /**
     * Tracks consecutive wicket-taking balls per bowler. The state is a count stored as a string,
     * and the ids list uses "-" for empty and "|" between ids. Any "no wicket" ball resets both.
     */
    public void checkForHattrick(int bowlerPosition,String batsmenOutMode,String wktTakerId){
        if(batsmenOutMode.equals("no wicket")){
            LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,"0");
            LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,"-");
        }
        else{
            // Example: state "2" with ids "a|b" and a new wicket by c gives wickets = 3 and ids
            // "a|b|c".
            int wickets=Integer.parseInt(LimitedExternalActivity.BowlerHattrickState_arrList.get(bowlerPosition))+1;
            String ids=LimitedExternalActivity.BowlerHattrickWicketIds_arrList.get(bowlerPosition);
            String allWktTakerIds;
            if(ids.equals("-"))
                allWktTakerIds=wktTakerId;
            else
                allWktTakerIds=ids+"|"+wktTakerId;
            LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,""+wickets);
            LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,allWktTakerIds);
            // A third consecutive wicket adds an entry to Hattrick_arrList and resets the state. A
            // fourth wicket in a row therefore starts a new count at 1 rather than counting as
            // another hat-trick.
            if(wickets==3){
                String item=""+LimitedExternalActivity.BowlingPID_arrList.get(bowlerPosition)+":"+allWktTakerIds+"|"+wktTakerId;
                LimitedExternalActivity.Hattrick_arrList.add(item);
                LimitedExternalActivity.BowlerHattrickState_arrList.set(bowlerPosition,"0");
                LimitedExternalActivity.BowlerHattrickWicketIds_arrList.set(bowlerPosition,"-");
            }
        }
    }
    /**
     * Replaces the career best when the match score is at least equal to it. On a tie, the stored
     * value is rewritten, so the "*" not-out marker follows the current innings' state. The first
     * space-separated token of the stored value must parse as an int.
     */
    public void checkBatsmen_HighestScore(int batsmenPosition){
        String cHighest[]=LimitedExternalActivity.BatsmenCareerHS_arrList.get(batsmenPosition).split(" ");
        int matchscore=Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition));
        if(matchscore>=Integer.parseInt(cHighest[0])){
            if(LimitedExternalActivity.BatsmenOutDetails_arrList.get(batsmenPosition).equals("Not Out"))
                LimitedExternalActivity.BatsmenCareerHS_arrList.set(batsmenPosition,(LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition))+"*");
            else
                LimitedExternalActivity.BatsmenCareerHS_arrList.set(batsmenPosition,LimitedExternalActivity.BatsmenRuns_arrList.get(batsmenPosition));
        }
    }
    /**
     * Compares figures in "wickets/runs" form. More wickets always win. With equal wickets, fewer
     * runs win. Example: career 3/20 against current 3/15 gives 3/15, while current 3/25 keeps
     * 3/20. With fewer wickets than the career figure, latestBBI is left untouched.
     */
    public void checkBowler_BBI(int bowlerPosition){
        String bbi[]=LimitedExternalActivity.BowlerCareerBBI_arrList.get(bowlerPosition).split("/");
        int wkts=Integer.parseInt(bbi[0]);
        int runs=Integer.parseInt(bbi[1]);
        int curWkts=Integer.parseInt(LimitedExternalActivity.BowlerWickets_arrList.get(bowlerPosition));
        int curRuns=Integer.parseInt(LimitedExternalActivity.BowlerRuns_arrList.get(bowlerPosition));
        if(curWkts>=wkts){
            if(curWkts==wkts){
                if(curRuns<runs)
                    LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,curWkts+"/"+curRuns);
                else
                    LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,LimitedExternalActivity.BowlerCareerBBI_arrList.get(bowlerPosition));
            }
            else
                LimitedExternalActivity.latestBBI_arrList.set(bowlerPosition,curWkts+"/"+curRuns);
        }
    }
    /**
     * During a super over the tie* fields hold the batting pair, so only those are swapped. Names
     * and their states are swapped together to keep each state with its batsman. Both panels are
     * then redrawn.
     */
    public void changeStrike(){
        if (LimitedExternalActivity.TieState.contains("Super Over")){
            String temp;
            temp=LimitedExternalActivity.tieStriker;
            LimitedExternalActivity.tieStriker=LimitedExternalActivity.tieNon_Striker;
            LimitedExternalActivity.tieNon_Striker=temp;
            temp=LimitedExternalActivity.tieStrikerState;
            LimitedExternalActivity.tieStrikerState=LimitedExternalActivity.tieNonStrikerState;
            LimitedExternalActivity.tieNonStrikerState=temp;
        }else {
            String temp;
            temp = LimitedExternalActivity.Striker;
            LimitedExternalActivity.Striker = LimitedExternalActivity.Non_Striker;
            LimitedExternalActivity.Non_Striker = temp;
            temp = LimitedExternalActivity.StrikerState;
            LimitedExternalActivity.StrikerState = LimitedExternalActivity.NonStrikerState;
            LimitedExternalActivity.NonStrikerState = temp;
        }
        displayStrikerDetails();
        displayNonStrikerDetails();
    }
    /**
     * Every per-batsman list must lose the same index, or the lists fall out of alignment and
     * later lookups by position read another player's data.
     */
    public void removeBatsmenFromList(int position){
        LimitedExternalActivity.BattingPID_arrList.remove(position);
        LimitedExternalActivity.BatsmenRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenBallsF_arrList.remove(position);
        LimitedExternalActivity.BatsmenSR_arrList.remove(position);
        LimitedExternalActivity.Batsmen4s_arrList.remove(position);
        LimitedExternalActivity.Batsmen6s_arrList.remove(position);
        LimitedExternalActivity.BatsmenOutDetails_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byFielder_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byFielder2_arrList.remove(position);
        LimitedExternalActivity.BatsmenOut_byBowler_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerMatches_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenCareerHS_arrList.remove(position);
        LimitedExternalActivity.WicketNo_arrList.remove(position);
        LimitedExternalActivity.FallAtScore_arrList.remove(position);
        LimitedExternalActivity.FallAtOver_arrList.remove(position);
        LimitedExternalActivity.BatsmenPshipRuns_arrList.remove(position);
        LimitedExternalActivity.BatsmenPshipBalls_arrList.remove(position);
    }
    /**
     * Same rule as for batsmen: every per-bowler list must drop the same index together to stay
     * aligned.
     */
    public void removeBowlerFromList(int position){
        LimitedExternalActivity.BowlingPID_arrList.remove(position);
        LimitedExternalActivity.BowlerOvers_arrList.remove(position);
        LimitedExternalActivity.BowlerMaiden_arrList.remove(position);
        LimitedExternalActivity.BowlerRuns_arrList.remove(position);
        LimitedExternalActivity.BowlerWickets_arrList.remove(position);
        LimitedExternalActivity.BowlerDot_arrList.remove(position);
        LimitedExternalActivity.Bowler4s_arrList.remove(position);
        LimitedExternalActivity.Bowler6s_arrList.remove(position);
        LimitedExternalActivity.BowlerEconomy_arrList.remove(position);
        LimitedExternalActivity.BowlerExtrasWide_arrList.remove(position);
        LimitedExternalActivity.BowlerExtrasNoBall_arrList.remove(position);
        LimitedExternalActivity.BowlerHattrickState_arrList.remove(position);
        LimitedExternalActivity.BowlerHattrickWicketIds_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerMatches_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerWickets_arrList.remove(position);
        LimitedExternalActivity.latestBBI_arrList.remove(position);
        LimitedExternalActivity.BowlerCareerBBI_arrList.remove(position);
    }
    // Stores a snapshot of the current match state under a new undo step in the live match data.
    public void saveUndoData_inDatabase(){
        LimitedExternalActivity.UndoBalls++;
        // Scalar fields are joined with ",". Their order is the layout that a restore reads back,
        // so add new fields only at the end and keep the reader in step.
        String string_data=LimitedExternalActivity.Striker+","+LimitedExternalActivity.Non_Striker+","+ LimitedExternalActivity.LastOverBowler+","+LimitedExternalActivity.CurrentBowler+","+
                LimitedExternalActivity.CanceledBowler+","+LimitedExternalActivity.BowlerState+","+LimitedExternalActivity.StrikerState+","+LimitedExternalActivity.NonStrikerState+","+
                LimitedExternalActivity.InngState+","+LimitedExternalActivity.LastOutBatsmen+","+LimitedExternalActivity.chgBatsmenState+","+LimitedExternalActivity.Winner+","+LimitedExternalActivity.WinMargin;
        String int_data=LimitedExternalActivity.curScore+","+LimitedExternalActivity.curWickets+","+LimitedExternalActivity.curOversCompleted+","+LimitedExternalActivity.curOverRuns+","+LimitedExternalActivity.curOverBalls+","+LimitedExternalActivity.curPship_runs
                +","+LimitedExternalActivity.curPship_balls+","+LimitedExternalActivity.bowlerGivenRuns+","+LimitedExternalActivity.thisOverRuns+","+LimitedExternalActivity.Bye_total+","+LimitedExternalActivity.LegBye_total+","+LimitedExternalActivity.Wide_total
                +","+LimitedExternalActivity.NoBall_total+","+LimitedExternalActivity.thisOverWkts+","+LimitedExternalActivity.Penalty_total;
        // Each list is joined with ",", and lists are separated by "`". List order is positional
        // in the same way as the scalar fields.
        String battingArr_data=TextUtils.join(",", LimitedExternalActivity.BattingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenBallsF_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenSR_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.Batsmen4s_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Batsmen6s_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byFielder2_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenOut_byBowler_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenCareerMatches_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenCareerRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenCareerHS_arrList)+"`"+TextUtils.join(",", LimitedExternalActivity.WicketNo_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.FallAtScore_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.FallAtOver_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners1_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners2_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PartnershipRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PartnershipBalls_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PartnershipOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners1_runs_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners2_runs_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.PshipPartners1_balls_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.PshipPartners2_balls_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BatsmenPshipRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BatsmenPshipBalls_arrList);
        String bowlingArr_data=TextUtils.join(",", LimitedExternalActivity.BowlingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerOvers_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerMaiden_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerRuns_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerWickets_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerEconomy_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerDot_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Bowler4s_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.Bowler6s_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerCareerMatches_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerCareerWickets_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerCareerBBI_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.latestBBI_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.CurrentOverArray_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.FastestArray_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.Hattrick_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerExtrasWide_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerExtrasNoBall_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.BowlerHattrickState_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.BowlerHattrickWicketIds_arrList);
        String comntryArr_data=TextUtils.join(",", LimitedExternalActivity.comBalls_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comBowler_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.comStriker_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comRuns_circle_arrList) +"`"
                +TextUtils.join("|", LimitedExternalActivity.comRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.comBallType_arrList) +"`"
                +TextUtils.join(",", LimitedExternalActivity.comOutBatsmen_arrList);
        // The stats commentary entries are separated only by "`", with no inner list separator.
        String comntryArr_stat=TextUtils.join("`", LimitedExternalActivity.comStatsComm_arrList);

        Map UndoBallMap=new HashMap();
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/string_data",string_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/int_data",int_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/battingArr_data",battingArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/bowlingArr_data",bowlingArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/comntryArr_data",comntryArr_data);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/comntryArr_stat",comntryArr_stat);
        UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undoballs", LimitedExternalActivity.UndoBalls);
        // tieArr_data is written only during a super over. A step without it was recorded in
        // normal play.
        if (LimitedExternalActivity.TieState.contains("Super Over")){
            String tieArr_data=LimitedExternalActivity.TieState+"`"+LimitedExternalActivity.tieInng+"`"+LimitedExternalActivity.tieInngState+"`"+LimitedExternalActivity.tieBatFirstId+"`"+LimitedExternalActivity.tieBatSecondId+"`"
                    +LimitedExternalActivity.tieStriker+"`"+LimitedExternalActivity.tieNon_Striker+"`"+LimitedExternalActivity.tieCurrentBowler+"`"+LimitedExternalActivity.tieCanceledBowler+"`"+LimitedExternalActivity.tieBowlerState+"`"
                    +LimitedExternalActivity.tieStrikerState+"`"+LimitedExternalActivity.tieNonStrikerState+"`"+LimitedExternalActivity.superOverWickets+"`"+LimitedExternalActivity.superOverScore+"`"+LimitedExternalActivity.superOverBalls+"`"
                    +LimitedExternalActivity.FI_superOverWickets+"`"+LimitedExternalActivity.FI_superOverScore+"`"+LimitedExternalActivity.FI_superOverBalls+"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBattingPID_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBattingIng_arrlist) +"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBatsmenRuns_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBatsmenBalls_arrList) +"`"
                    +TextUtils.join(",", LimitedExternalActivity.tieBatsmenOutDetails_arrList) +"`"+TextUtils.join(",", LimitedExternalActivity.tieBowlingPID_arrList) +"`"+LimitedExternalActivity.tieWinner;
            UndoBallMap.put("/LiveMatches/"+ LimitedExternalActivity.MatchId +"/undo_ball_data/"+ LimitedExternalActivity.currentInning +"/"+ LimitedExternalActivity.UndoBalls +"/tieArr_data",tieArr_data);

        }
        // All paths go into one updateChildren call, so the counter and every piece of the
        // snapshot are sent as a single update.
        LimitedExternalActivity.mGroupsDatabase.updateChildren(UndoBallMap);
        // The page is redrawn right after the update call, without waiting for the database write
        // to finish.
        displayOnPage();
    }

    /**
     * Runs after a ball is recorded. It updates the partnership and over displays and closes the
     * over if it is full. It writes an over or super-over summary and a "matchover" entry to the
     * commentary when the innings ends. Finally it saves undo data. The super-over path uses only
     * the tie counters and leaves the regular innings state alone.
     */
    public void checkShowSaveData() {
        //**saving stats**
        if(TieState.contains("Super Over")){
            // If balls have already been bowled in this over, the current bowler is kept rather
            // than asking for a new one.
            if(CurrentOverArray_arrList.size()>0) {
                tieBowlerState="oldbowler";
            }//if oldbowler
            displayCurrentPShip();
            displayThisOverDetails();
            if(superOverBalls==BallsPerOver) {
                String stats;
                if(tieInng.equals("1st")) {
                    stats = superOverScore+"|"+superOverWickets+"|"+tieBatFirstId;
                }else{
                    // Second super-over record: score, wickets, the chasing team id, then the
                    // first super-over score as a fourth field.
                    stats = superOverScore+"|"+superOverWickets+"|"+tieBatSecondId+"|"+FI_superOverScore+"1";
                }

                // The eight commentary lists are parallel, so every entry must be appended to all
                // of them to keep their indices aligned.
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("cSuperOver");
                comStatsComm_arrList.add(stats);

                tieBowlerState = "not added";
            }
            if(tieInng.equals("2nd")){
                // The chase ends when the score beats the first super-over score by at least one,
                // at two wickets, or when the over is used up.
                if(superOverScore>=FI_superOverScore+1){
                    tieInngState = "completed";
                }else if(superOverWickets==2){
                    tieInngState = "completed";
                }else if(superOverBalls==BallsPerOver){
                    tieInngState = "completed";
                }
            }else{
                if(superOverWickets==2){
                    tieInngState = "completed";
                }else if(superOverBalls==BallsPerOver){
                    tieInngState = "completed";
                }
            }

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            if(tieInngState.equals("completed")){
                checkShowHide_IngComplete_winner_tie();
                String match_result = "Innings Break";
                if(tieInng.equals("2nd")){
                    // Equal scores after the second super-over innings end in another tie.
                    if(superOverScore == FI_superOverScore){
                        match_result = "Super Over also tied now";
                    }else if(superOverScore>=FI_superOverScore+1){
                        match_result = "'"+ LEx.getFormated_teamname(tieBatSecondId) +"' won the super over battle";
                    }else{
                        match_result = "'"+ LEx.getFormated_teamname(tieBatFirstId) +"' won the super over battle";
                    }
                }
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("matchover");
                comStatsComm_arrList.add("Match State: " + match_result);
            }

            // Saved after the marker entries are appended, so the undo snapshot includes them.
            saveUndoData_inDatabase();
            checkExternalBatsmen();
        }else {
            // An over closed by an earlier call (its bowler already taken off) is not closed
            // again when the innings is ended or a batsman replaced before the next bowler.
            boolean overClosed = curOverBalls==BallsPerOver && BowlerState.equals("not added");
            if(CurrentOverArray_arrList.size()>0 && !overClosed) {
                BowlerState="oldbowler";
            }//if oldbowler
            displayCurrentPShip();
            displayThisOverDetails();
            if(curOverBalls==BallsPerOver && !overClosed) {
                //over completion msg here
                int lastOver_pos = CurrentOverArray_arrList.size() - 1;
                // If the last entry of the current over contains "P", the over is not counted as
                // completed, so it cannot trigger innings completion below.
                if (!CurrentOverArray_arrList.get(lastOver_pos).contains("P")) {
                    curOversCompleted = curOversCompleted + 1;
                }

                //update bowler record in arrayList
                int bowlerpos = BowlingPID_arrList.indexOf(CurrentBowler);

                // Overs are stored as "overs.balls" text, so "3.4" splits into 3 overs and 4
                // balls. Rounding avoids float error, where 0.4 may come out as 0.3999. With 25
                // runs and 6 balls per over, economy is 25*6/22 = 6.82.
                int b_ovr = (int) Double.parseDouble(BowlerOvers_arrList.get(bowlerpos));
                double odec = Double.parseDouble(BowlerOvers_arrList.get(bowlerpos)) - b_ovr;
                int b_bal = (int) Math.round(odec * 10);
                float bowler_ecoRate = 0;
                if ((BallsPerOver * b_ovr + b_bal) > 0) {
                    bowler_ecoRate = (float) ((Integer.parseInt(BowlerRuns_arrList.get(bowlerpos)) * BallsPerOver)) / (BallsPerOver * b_ovr + b_bal);
                }
                BowlerEconomy_arrList.set(bowlerpos, "" + df.format(bowler_ecoRate));//compute ECO Rate
                // The ball digit rolls over into a whole over. With 6 balls per over, "3.6"
                // becomes "4.0". Economy is computed above from the raw ball count, so it is
                // unaffected.
                if (b_bal >= BallsPerOver) {
                    int rem = b_bal % BallsPerOver;
                    BowlerOvers_arrList.set(bowlerpos, "" + (b_ovr + 1) + "." + rem);//compute overs
                }
                // An over that gives away no runs to the bowler counts as a maiden.
                if (bowlerGivenRuns == 0) {
                    //maiden
                    BowlerMaiden_arrList.set(bowlerpos, "" + (Integer.parseInt(BowlerMaiden_arrList.get(bowlerpos)) + 1));
                }

                //ADD COMMENTARY FULL OVER META
                //which team is batting
                String bat_teamname = "";
                if (currentInning.equals("1st")) {
                    bat_teamname = (BatFirst.equals("Our Team") ? our_teamname : ext_teamname);
                } else {
                    bat_teamname = (BatSecond.equals("Our Team") ? our_teamname : ext_teamname);
                }

                String score = curScore + "/" + curWickets;
                String crr = get_curIng_CRR();
                String st_id = "-", st_score = "-";
                if (!Striker.equals("-")) {
                    st_id = Striker;
                    //find its batting position
                    int sStrikerPos = BattingPID_arrList.indexOf(Striker);
                    st_score = BatsmenRuns_arrList.get(sStrikerPos) + " (" + BatsmenBallsF_arrList.get(sStrikerPos) + "b)";
                }
                String nst_id = "-", nst_score = "-";
                if (!Non_Striker.equals("-")) {
                    nst_id = Non_Striker;
                    int sNStrikerPos = BattingPID_arrList.indexOf(Non_Striker);
                    nst_score = BatsmenRuns_arrList.get(sNStrikerPos) + " (" + BatsmenBallsF_arrList.get(sNStrikerPos) + "b)";
                }
                String cb_id = "-", cb_score = "-";
                if (!CurrentBowler.equals("-")) {
                    cb_id = CurrentBowler;
                    int sCurBowlPos = BowlingPID_arrList.indexOf(CurrentBowler);
                    cb_score = BowlerOvers_arrList.get(sCurBowlPos) + "-" + BowlerMaiden_arrList.get(sCurBowlPos) + "-" + BowlerRuns_arrList.get(sCurBowlPos) + "-" + BowlerWickets_arrList.get(sCurBowlPos);
                }
                String lb_id = "-", lb_score = "-";
                if (!LastOverBowler.equals("-")) {
                    lb_id = LastOverBowler;
                    int sCurBowlPos = BowlingPID_arrList.indexOf(LastOverBowler);
                    lb_score = BowlerOvers_arrList.get(sCurBowlPos) + "-" + BowlerMaiden_arrList.get(sCurBowlPos) + "-" + BowlerRuns_arrList.get(sCurBowlPos) + "-" + BowlerWickets_arrList.get(sCurBowlPos);

                }
                String stats="";
                if(currentInning.equals("1st")){
                    stats = curOversCompleted+"|"+thisOverRuns+"|"+thisOverWkts+"|"+//first ing out
                        bat_teamname+"|"+score+"|"+crr+"|"+//scorecard
                        st_id+"|"+st_score+"|"+
                        nst_id+"|"+nst_score+"|"+
                        cb_id+"|"+cb_score+"|"+
                        lb_id+"|"+lb_score;
                }else{
                    int runs_needed = Target - curScore;
                    // This runs only at the end of an over, so completed overs give the exact
                    // balls used. With 10 overs of 6 and 4 done, 36 balls are left.
                    int balls_left = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver)+0);
                    String rrr = get_curIng_RequiredRR();
                    stats = curOversCompleted+"|"+thisOverRuns+"|"+thisOverWkts+"|"+//second ing out
                        bat_teamname+"|"+score+"|"+crr+"|"+//scorecard
                        rrr+"|"+runs_needed+"|"+balls_left+"|"+//fill in winning stats
                        st_id+"|"+st_score+"|"+
                        nst_id+"|"+nst_score+"|"+
                        cb_id+"|"+cb_score+"|"+
                        lb_id+"|"+lb_score;
                }
                // This is set only after the stats string is built, so the lb fields still
                // describe the previous over's bowler.
                LastOverBowler = CurrentBowler;//store current bowler as lastoverbowler

                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comOutBatsmen_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("cOver");
                comStatsComm_arrList.add(stats);//overstats

                //check innings completed
                if(curOversCompleted==TotalOvers){
                    InngState = "completed";
                }

                // Forces a new bowler to be chosen before the next over starts.
                BowlerState = "not added";

                //swap strikers
                changeStrike();

            }//if end of over

            if(currentInning.equals("2nd")){
                if(curScore>=Target){
                    InngState = "completed";
                }else if(curWickets==getBatTeamPlayerCount()-1){
                    InngState = "completed";
                }
            }else{
                if(curWickets==getBatTeamPlayerCount()-1){
                    InngState = "completed";
                }
            }
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();
            if(InngState.equals("completed")){
                // The unbroken partnership is recorded as "not out" only when both batters are at
                // the crease when the innings ends.
                if(!Striker.equals("-") && !Non_Striker.equals("-")){
                    //add current partnership into list as not out
                    PshipPartners1_arrList.add(Striker);
                    PshipPartners2_arrList.add(Non_Striker);

                    PartnershipRuns_arrList.add(""+curPship_runs);
                    PartnershipBalls_arrList.add(""+curPship_balls);
                    PartnershipOutDetails_arrList.add("not out");

                    int sStrikerPos = BattingPID_arrList.indexOf(Striker);
                    // Each batter's running partnership figures are copied before being reset to
                    // "0". Reversing these steps would store zeros.
                    PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(sStrikerPos));
                    PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(sStrikerPos));

                    BatsmenPshipRuns_arrList.set(sStrikerPos,"0");
                    BatsmenPshipBalls_arrList.set(sStrikerPos,"0");

                    int sNStrikerPos = BattingPID_arrList.indexOf(Non_Striker);
                    PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(sNStrikerPos));
                    PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(sNStrikerPos));

                    BatsmenPshipRuns_arrList.set(sNStrikerPos,"0");
                    BatsmenPshipBalls_arrList.set(sNStrikerPos,"0");
                }//partnership added to list
                checkShowHide_IngComplete();
                String match_result = "Innings Break";
                if (currentInning.equals("2nd")) {
                    if (WinMargin.equals("No Result : Match has been abandoned")) {
                        match_result = WinMargin;
                    } else {
                        if (curScore >= Target) {
                            //bat team wins
                            int wickets = (getBatTeamPlayerCount() - 1) - curWickets;

                            if(wickets==1){
                                match_result = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + wickets + " wicket";
                            }else{
                                match_result = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + wickets + " wickets";
                            }
                        } else {
                            // Target is one more than the first-innings score, so ending on Target
                            // - 1 means the scores are level.
                            if (curScore == Target - 1) {
                                //match tied
                                match_result = "Match Tied";
                            } else {
                                //bowl team wins
                                int score = (Target - 1) - curScore;
                                if(score==1){
                                    match_result = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + score + " run";
                                }
                                else
                                    match_result = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + score + " runs";
                            }
                        }
                    }//else win
                }
                // Same parallel append as the other markers, in a different order. Each list still
                // gets exactly one entry.
                comBalls_arrList.add("-");
                comBowler_arrList.add("-");
                comStriker_arrList.add("-");
                comRuns_arrList.add("-");
                comRuns_circle_arrList.add("-");
                comBallType_arrList.add("matchover");
                comOutBatsmen_arrList.add("-");
                comStatsComm_arrList.add("Match State: " + match_result);

                if (currentInning.equals("1st")) {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                }
            }

            saveUndoData_inDatabase();
            checkExternalBatsmen();
        }//if current ing != super over

        //**saving stats end**
    }

    /**
     * Fills the striker card from the regular innings. If a super over is running, it then
     * overwrites the same views with the tie striker.
     */
    public void displayStrikerDetails() {
        if(LimitedExternalActivity.Striker.equals("-")){
            //remove icicon of striker
            layoutBatsmen1.setVisibility(View.GONE);
            if(LimitedExternalActivity.InngState.equals("completed")){
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }else{
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }
        } else {
            //Setup Striker Icon
            String pname = GroupActivity.getPlayername(LimitedExternalActivity.Striker);
            tv_Striker.setText(LimitedExternalActivity.getShortName(pname,15));
            int sStrikerPos =LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            // A striker with no batting row cannot be shown, so the last ball is undone instead.
            if(sStrikerPos>-1){
                tv_stk_runs.setText(LimitedExternalActivity.BatsmenRuns_arrList.get(sStrikerPos));
                tv_stk_balls.setText(" ("+ LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos)+")");
                tv_stk_4s.setText(" " + LimitedExternalActivity.Batsmen4s_arrList.get(sStrikerPos) + " ");
                tv_stk_6s.setText(" " + LimitedExternalActivity.Batsmen6s_arrList.get(sStrikerPos) + " ");
                //SR
                if(Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos))==0){
                    tv_stk_SR.setText(" 0.00 ");
                }else{
                    float SRate = (float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(sStrikerPos)) * 100) / Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(sStrikerPos));
                    LimitedExternalActivity.BatsmenSR_arrList.set(sStrikerPos,""+df.format(SRate));
                    tv_stk_SR.setText(" " + df.format(SRate) + " ");
                }

                // Player photos are loaded only when the app's own team is batting.
                if(((currentInning.equals("1st") && BatFirst.equals("Our Team")) || (currentInning.equals("2nd") && BatSecond.equals("Our Team")))){
                    //form url of img and get make use of picasso to setup image
                    String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.Striker);
                    // Tries Picasso's offline cache first. On failure it loads again over the
                    // network with a default placeholder.
                    Picasso.get()
                            .load(imagepath)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .into(strikerImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get()
                                            .load(imagepath)
                                            .placeholder(R.drawable.default_img)
                                            .into(strikerImageView);
                                }
                            });
                }
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
            }
            else{
                undoBall();
            }
        }

        // Runs after the regular block, so in a super over the tie striker replaces what was just
        // shown.
        if(LimitedExternalActivity.TieState.contains("Super Over")){
            if(LimitedExternalActivity.tieStriker.equals("-")){
                //remove icicon of striker
                layoutBatsmen1.setVisibility(View.GONE);
                if(LimitedExternalActivity.tieInngState.equals("completed")){
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }else{
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }
            }else {
                //Setup Striker Icon
                String tie_str_name = GroupActivity.getPlayername(LimitedExternalActivity.tieStriker);
                this.tv_Striker.setText(LimitedExternalActivity.getShortName(tie_str_name,15));
                // The striker's index is used here without a -1 check, unlike the regular block
                // above.
                int sStrikerPos = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieStriker);
                this.tv_stk_runs.setText(LimitedExternalActivity.tieBatsmenRuns_arrList.get(sStrikerPos));
                tv_stk_balls.setText(" ("+ LimitedExternalActivity.tieBatsmenBalls_arrList.get(sStrikerPos) + ")");

                String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieStriker);
                Picasso.get()
                        .load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(imagepath)
                                        .placeholder(R.drawable.default_img)
                                        .into(strikerImageView);
                            }
                        });
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
                layoutBatsmen1.setVisibility(View.VISIBLE);
                // The tie lists hold only runs and balls, so the 4s, 6s and strike-rate row is
                // hidden.
                LL_stk_46SR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the partnership runs (balls) only when both batting slots are filled. Otherwise the
     * whole partnership layout is hidden, including the strike-change button.
     */
    public void displayCurrentPShip(){
        if( !LimitedExternalActivity.Striker.equals("-") && !LimitedExternalActivity.Non_Striker.equals("-") ) {
            int indexa = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Striker);
            int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);

            String value = LimitedExternalActivity.curPship_runs + " (" + LimitedExternalActivity.curPship_balls + ")";
            tv_partnership.setText(value);
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }else{
            layoutPship.setVisibility(View.INVISIBLE);
        }
        // In a super over the strike-change layout stays usable, but the regular-innings
        // partnership text is hidden. It would describe the main innings, not the tie.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            if( !LimitedExternalActivity.tieStriker.equals("-") && !LimitedExternalActivity.tieNon_Striker.equals("-") ) {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }else{
                layoutPship.setVisibility(View.INVISIBLE);
            }
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the non-striker card from the batting lists, or shows the pulsing add-batsman button
     * when the slot is empty.
     */
    public void displayNonStrikerDetails() {

        if( LimitedExternalActivity.Non_Striker.equals("-") ){
            layoutBatsmen2.setVisibility(View.GONE);

            // Once the innings is completed, no new batsman can be added, so the prompt and its
            // animation are removed.
            if( LimitedExternalActivity.InngState.equals("completed") ){
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
            }else{
                btn_addBatsmen2.setVisibility(View.VISIBLE);
                btn_addBatsmen2.setAnimation(animScale);
            }

        }else{

            String name = GroupActivity.getPlayername(LimitedExternalActivity.Non_Striker);
            String sName = LimitedExternalActivity.getShortName( name, 15 );

            tv_nonStriker.setText(sName);
            int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.Non_Striker);
            // The stats lists are parallel to BattingPID_arrList, so the same index reads runs,
            // balls, 4s and 6s. An id that is set but has no row shows no stats, and undoBall is
            // called instead.
            if( indexb > -1 ){

                String Stri_runs = LimitedExternalActivity.BatsmenRuns_arrList.get(indexb);
                String Stri_balls = LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb);
                String Stri_4s = LimitedExternalActivity.Batsmen4s_arrList.get(indexb);
                String Stri_6s = LimitedExternalActivity.Batsmen6s_arrList.get(indexb);

                tv_nonstk_runs.setText(Stri_runs);
                String value = " (" + Stri_balls + ")";
                tv_nonstk_balls.setText(value);

                value = " " + Stri_4s + " ";
                tv_nonstk_4s.setText(value);

                value = " " + Stri_6s + " ";
                tv_nonstk_6s.setText(value);

                String Stri_SR_t = "";

                // Zero balls faced shows "0.00" instead of dividing by zero.
                if( Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb)) == 0 ){
                    Stri_SR_t = "0.00";
                } else {
                    // Strike rate is runs per 100 balls. For example, 27 runs off 18 balls gives
                    // 2700/18 = 150.
                    float StrikeRate = (float) (Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indexb)) * 100) / (Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb)));
                    // Refreshing the display also writes the formatted strike rate back into the
                    // shared list.
                    LimitedExternalActivity.BatsmenSR_arrList.set(indexb, "" + df.format(StrikeRate));

                    Stri_SR_t = df.format(StrikeRate);
                }

                value = " " + Stri_SR_t + " ";
                tv_nonstk_SR.setText(value);

                // A player image is loaded only when our team is batting in the current innings.
                // External batsmen keep whatever image the view already has.
                if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatFirst.equals("Our Team")
                        || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatSecond.equals("Our Team")
                ) {
                    final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.Non_Striker);

                    // try the cached image first, fall back to loading it with a placeholder
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                            into(nonStkImageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                                }
                            });
                }

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
            }
            else{
                undoBall();
            }
        }

        // During a super over, this block replaces whatever the regular non-striker branch above
        // set. It reads the tie lists, which hold only runs and balls.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            if (LimitedExternalActivity.tieNon_Striker.equals("-")) {
                layoutBatsmen2.setVisibility(View.GONE);

                if( LimitedExternalActivity.tieInngState.equals("completed") ){
                    btn_addBatsmen2.setVisibility(View.GONE);
                    btn_addBatsmen2.setAnimation(null);
                }else{
                    btn_addBatsmen2.setVisibility(View.VISIBLE);
                    btn_addBatsmen2.setAnimation(animScale);
                }

            } else {
                String name = GroupActivity.getPlayername(LimitedExternalActivity.tieNon_Striker);
                String sName = LimitedExternalActivity.getShortName( name, 15 );

                tv_nonStriker.setText(sName);
                int indexb = LimitedExternalActivity.tieBattingPID_arrList.indexOf(LimitedExternalActivity.tieNon_Striker);
                String Stri_runs = LimitedExternalActivity.tieBatsmenRuns_arrList.get(indexb);
                String Stri_balls = LimitedExternalActivity.tieBatsmenBalls_arrList.get(indexb);

                tv_nonstk_runs.setText(Stri_runs);
                String value = " (" + Stri_balls + ")";
                tv_nonstk_balls.setText(value);

                final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                        into(nonStkImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                            }
                        });

                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);

                // Super over rows have no 4s, 6s or strike rate data, so that row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current bowler's figures as overs - maidens - runs - wickets, or the prompt for a
     * new over when there is no bowler or the over is full.
     */
    public void displayBowlerDetails() {

        // A full over (curOverBalls equal to BallsPerOver) is treated like having no bowler, so
        // the else branch prompts for the next over's bowler.
        if( !LimitedExternalActivity.CurrentBowler.equals("-") && LimitedExternalActivity.curOverBalls != LimitedExternalActivity.BallsPerOver ){
            // When the external team bowls in this innings, the bowler is shown through the
            // external layout with only the score line.
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")
            ){
                // External bowlers are displayed by their stored value as is, without a name
                // lookup or short-name trimming.
                tv_bowler_external.setText(LimitedExternalActivity.CurrentBowler);

                int indexb = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
                String Bol_score = LimitedExternalActivity.BowlerOvers_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerMaiden_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerRuns_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerWickets_arrList.get(indexb);
                tv_bowler_score_external.setText(Bol_score);

                // overs are stored as "overs.balls"
                int ovrs = (int)Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) );
                // Math.round is needed because the fractional part is not exact in binary. For
                // "3.4", (3.4 - 3) * 10 is about 3.9999, which a plain int cast would truncate to
                // 3 instead of 4.
                int bls = (int)Math.round( ( Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) ) - ovrs ) * 10 );
                // Zero runs or zero legal balls stores "0.00". This also keeps the divisor above
                // zero.
                if( Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) != 0 && ( ovrs != 0 || bls != 0 ) ) {
                    // The cast to float comes before the division, so the division is not integer
                    // division. For example, 30 runs off "3.4" overs with 6 balls per over gives
                    // 30*6/(3*6+4) = 180/22, about 8.18.
                    float bowlerEcon = (float)Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) *LimitedExternalActivity.BallsPerOver/(ovrs*LimitedExternalActivity.BallsPerOver + bls);
                    // Economy is stored back into the shared list even though this branch does not
                    // display it.
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, "" + df.format(bowlerEcon) );
                }else{
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, "0.00" );
                }

                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);

                tv_External_newOver.setVisibility(View.GONE);
                tv_External_newOver.setAnimation(null);
                layoutBowler_external.setVisibility(View.VISIBLE);

            }
            else{

                String name = GroupActivity.getPlayername(LimitedExternalActivity.CurrentBowler);
                String sName = LimitedExternalActivity.getShortName( name, 15 );
                tv_bowler.setText(sName);

                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);

                final String imagepath = GroupActivity.getPlayerImage(LimitedExternalActivity.CurrentBowler);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).
                        into(bowlerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView);
                            }
                        });

                int indexb = LimitedExternalActivity.BowlingPID_arrList.indexOf(LimitedExternalActivity.CurrentBowler);
                String Bol_score = LimitedExternalActivity.BowlerOvers_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerMaiden_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerRuns_arrList.get(indexb) + " - " + LimitedExternalActivity.BowlerWickets_arrList.get(indexb);
                tv_bowler_score.setText(Bol_score);

                String Bol_dot = LimitedExternalActivity.BowlerDot_arrList.get(indexb);
                String Bol_4s = LimitedExternalActivity.Bowler4s_arrList.get(indexb);
                String Bol_6s = LimitedExternalActivity.Bowler6s_arrList.get(indexb);

                tv_bowler_dots.setText(Bol_dot);
                tv_bowler_4s.setText(Bol_4s);
                tv_bowler_6s.setText(Bol_6s);

                int ovrs = (int)Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) );
                int bls = (int)Math.round( ( Double.parseDouble( LimitedExternalActivity.BowlerOvers_arrList.get(indexb) ) - ovrs ) * 10 );
                if( Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) != 0 && ( ovrs != 0 || bls != 0 ) ) {
                    float bowlerEcon = (float)Integer.parseInt( LimitedExternalActivity.BowlerRuns_arrList.get(indexb) ) *LimitedExternalActivity.BallsPerOver/(ovrs*LimitedExternalActivity.BallsPerOver + bls);
                    LimitedExternalActivity.BowlerEconomy_arrList.set(indexb, df.format(bowlerEcon) );
                    tv_bowler_econ.setText(""+df.format(bowlerEcon));
                }else{
                    tv_bowler_econ.setText("0.00");
                }

                String Bol_Extras_WD = LimitedExternalActivity.BowlerExtrasWide_arrList.get(indexb);
                String Bol_Extras_NB = LimitedExternalActivity.BowlerExtrasNoBall_arrList.get(indexb);
                int Bol_Extras_WD_t = Integer.parseInt( Bol_Extras_WD);
                int Bol_Extras_NB_t = Integer.parseInt( Bol_Extras_NB);

                String Bol_Extras = "";

                // Extras are formatted by which kinds are non-zero. For example, 2 wides and 1
                // no-ball gives "(1nb,2wd)", 2 wides alone gives "(2wd)", and none gives "0".
                if (Bol_Extras_WD_t > 0 & Bol_Extras_NB_t == 0) {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_WD_t) + "wd)";
                } else if (Bol_Extras_WD_t == 0 & Bol_Extras_NB_t > 0) {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_NB_t) + "nb)";
                } else if (Bol_Extras_NB_t == 0 & Bol_Extras_WD_t == 0) {
                    Bol_Extras = "0";
                } else {
                    Bol_Extras = "(" + Integer.toString(Bol_Extras_NB_t) + "nb," + Integer.toString(Bol_Extras_WD_t) + "wd)";
                }
                tv_bowler_extras.setText(Bol_Extras);


                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);

                layoutBowler_internal.setVisibility(View.VISIBLE);

                btn_bowlerChange.setVisibility(View.VISIBLE);
                // The bowler stays visible after the innings is completed, but it can no longer be
                // changed.
                if( LimitedExternalActivity.InngState.equals("completed") ){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }

        }else{

            // With no bowler, or a full over, the external side gets the pulsing "new over"
            // prompt. Our side gets the pulsing add-bowler text, and the change button is hidden.
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatSecond.equals("External Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatFirst.equals("External Team")
            ){
                tv_External_newOver.setVisibility(View.VISIBLE);
                tv_External_newOver.setAnimation(animScale);

                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);

                layoutBowler_external.setVisibility(View.GONE);
            }
            else{
                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);

                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);
                tv_bowler.setVisibility(View.GONE);

                layoutBowler_internal.setVisibility(View.GONE);

                btn_bowlerChange.setVisibility(View.GONE);
            }
        }


        // This block runs after the normal bowler display and overrides its visibility during a
        // super over. Keep it last, or the regular-innings views would show through.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            layoutBowler_external.setVisibility(View.GONE);
            layoutBowler_internal.setVisibility(View.GONE);

            if( LimitedExternalActivity.tieCurrentBowler.equals("-") ){
                // Super over sides are decided from tieInng and the tie batting ids, not from the
                // regular innings fields.
                if( LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")
                        || LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")
                ){
                    tv_External_newOver.setVisibility(View.VISIBLE);
                    tv_External_newOver.setAnimation(animScale);

                    LL_externalBowlers.setVisibility(View.VISIBLE);
                    LL_internalBowlers.setVisibility(View.GONE);

                }
                else{
                    LL_externalBowlers.setVisibility(View.GONE);
                    LL_internalBowlers.setVisibility(View.VISIBLE);

                    tv_AddBowler.setVisibility(View.VISIBLE);
                    tv_AddBowler.setAnimation(animScale);
                    tv_bowler.setVisibility(View.GONE);

                    btn_bowlerChange.setVisibility(View.GONE);
                }

            }else{

                // An external super over bowler is shown by its stored value only. No figures are
                // filled in for either side during the tie.
                if( LimitedExternalActivity.tieInng.equals("1st") && LimitedExternalActivity.tieBatSecondId.equals("External Team")
                        || LimitedExternalActivity.tieInng.equals("2nd") && LimitedExternalActivity.tieBatFirstId.equals("External Team")
                ){

                    tv_bowler_external.setText(LimitedExternalActivity.tieCurrentBowler);

                    LL_externalBowlers.setVisibility(View.VISIBLE);
                    LL_internalBowlers.setVisibility(View.GONE);

                    tv_External_newOver.setVisibility(View.GONE);
                    tv_External_newOver.setAnimation(null);

                }else{
                    String name = GroupActivity.getPlayername(LimitedExternalActivity.tieCurrentBowler);
                    String sName = LimitedExternalActivity.getShortName( name, 15 );
                    tv_bowler.setText(sName);

                    LL_externalBowlers.setVisibility(View.GONE);
                    LL_internalBowlers.setVisibility(View.VISIBLE);

                    tv_AddBowler.setVisibility(View.GONE);
                    tv_AddBowler.setAnimation(null);
                    tv_bowler.setVisibility(View.VISIBLE);

                    btn_bowlerChange.setVisibility(View.VISIBLE);

                    // As in the regular innings, a completed super over innings hides the
                    // change-bowler button.
                    if( LimitedExternalActivity.tieInngState.equals("completed") ){
                        btn_bowlerChange.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    public void displayThisOverDetails() {

        // getContext() is null while the fragment is detached, and the TableRow below needs a
        // context. In that case nothing is redrawn.
        if (getContext() != null) {
            // A super over shows its own running score in place of this over's runs.
            if( LimitedExternalActivity.TieState.contains("Super Over") ) {
                tv_thisOverRuns.setText(LimitedExternalActivity.superOverScore + " runs");
            }else{
                tv_thisOverRuns.setText(LimitedExternalActivity.thisOverRuns + " runs");
            }
            // The table is cleared first so that repeated refreshes do not stack old ball rows.
            tbl_overball.removeAllViews();

            final TableRow tbrowOverball = new TableRow(getContext());
            tbrowOverball.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));

            if( LimitedExternalActivity.CurrentOverArray_arrList.size() > 0 ) {
                //Displaying current over
                String cur_ball;
                for (int i = 0; i < LimitedExternalActivity.CurrentOverArray_arrList.size(); i++) {
                    cur_ball = LimitedExternalActivity.CurrentOverArray_arrList.get(i);
                    // Empty entries in the current-over list are skipped and produce no ball
                    // circle.
                    if (!cur_ball.equals("")) {
                        // The order of these checks matters. An entry containing "W" gets the
                        // wicket style even if it also mentions "wd" or "nb". Wides and no-balls
                        // share style 2. FOUR and SIX are shortened to a digit before display.
                        if (cur_ball.contains("W")) {
                            addToCircleDesign(" " + cur_ball + " ", 1);
                        } else if (cur_ball.contains("wd")) {
                            addToCircleDesign(" " + cur_ball + " ", 2);
                        } else if (cur_ball.contains("nb")) {
                            addToCircleDesign(" " + cur_ball + " ", 2);
                        } else if (cur_ball.contains("FOUR")) {
                            cur_ball = "4";
                            addToCircleDesign(" " + cur_ball + " ", 3);
                        } else if (cur_ball.contains("SIX")) {
                            cur_ball = "6";
                            addToCircleDesign(" " + cur_ball + " ", 4);
                        } else {
                            addToCircleDesign(" " + cur_ball + " ", 0);
                        }
                        // addToCircleDesign prepares the view in tv
                        tbrowOverball.addView(tv);
                    }
                }
                // The row is added only when the over has entries, so a fresh over leaves the
                // table empty.
                tbl_overball.addView(tbrowOverball);
            }
        }
    }


    /**
     * Shows the last dismissed batsman's summary only when our team is batting, because the
     * figures come from our batting lists.
     */
    public void displayLastOutBatsmen() {

        if( !LimitedExternalActivity.LastOutBatsmen.equals("-") ){
            if( LimitedExternalActivity.currentInning.equals("1st") && LimitedExternalActivity.BatFirst.equals("Our Team")
                    || LimitedExternalActivity.currentInning.equals("2nd") && LimitedExternalActivity.BatSecond.equals("Our Team")
                ) {
                int indexb = LimitedExternalActivity.BattingPID_arrList.indexOf(LimitedExternalActivity.LastOutBatsmen);
                int runs = Integer.parseInt(LimitedExternalActivity.BatsmenRuns_arrList.get(indexb));
                int balls = Integer.parseInt(LimitedExternalActivity.BatsmenBallsF_arrList.get(indexb));
                int fours = Integer.parseInt(LimitedExternalActivity.Batsmen4s_arrList.get(indexb));
                int sixes = Integer.parseInt(LimitedExternalActivity.Batsmen6s_arrList.get(indexb));

                String name = GroupActivity.getPlayername(LimitedExternalActivity.LastOutBatsmen);
                String how = LimitedExternalActivity.BatsmenOutDetails_arrList.get(indexb);
                String bowlerId = LimitedExternalActivity.BatsmenOut_byBowler_arrList.get(indexb);

                String methodOfOut = how;
                // Short dismissal codes are spelled out. "c" and "c & b" both read as caught, and
                // any other code is shown as stored.
                if( how.equals("b") ){
                    methodOfOut = "bowled";
                }else if( how.equals("c & b") || how.equals("c") ){
                    methodOfOut = "caught";
                }else if( how.equals("st") ){
                    methodOfOut = "stumped";
                }
                String SR = "0.00";
                // Zero balls faced keeps "0.00" instead of dividing by zero.
                if (balls != 0) {
                    SR = df.format((float) (runs * 100) / balls);
                }
                tv_outBatsmen.setText(name);
                tv_outDetails.setText(methodOfOut);
                tv_outBowler.setText("");

                // Example output: "34(20b 3x4 1x6) SR : " followed by df's format of 170.
                tv_outScore.setText(runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR : " + SR);

                view_out.setVisibility(View.VISIBLE );
                horizontalOut.setVisibility(View.VISIBLE);
            }else{
                view_out.setVisibility(View.GONE );
                horizontalOut.setVisibility(View.GONE);
            }
        }else{
            view_out.setVisibility(View.GONE );
            horizontalOut.setVisibility(View.GONE);
        }

        // The last-out strip is always hidden during a super over, whatever the branches above
        // set.
        if( LimitedExternalActivity.TieState.contains("Super Over") ){
            view_out.setVisibility(View.GONE );
            horizontalOut.setVisibility(View.GONE);
        }
    }

    // This builds a circular label into the field tv without attaching it. i picks the colour: 1
    // red, 2 grey, 3 green, 4 yellow with black text, and 0 keeps the default circle with black
    // text. Any other value keeps white text on the default circle.
    public void addToCircleDesign(String string, int i) {
        tv = new TextView(getContext());
        TableRow.LayoutParams layoutparams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        layoutparams.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(layoutparams);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        tv.setText(" " + string + " ");
        switch (i) {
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
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
        }

    }

    public void display_TeamScore() {
        //Set Team Names
        tv_batFirstTeam.setText(LEx.getFormated_teamname(BatFirst));
        tv_batSecTeam.setText(LEx.getFormated_teamname(BatSecond));

        tv_tossBar.setTextColor(Color.BLACK);

        if (currentInning.equals("1st")) {
            tv_FI_scoreWkt.setText(curScore + "/" + curWickets);
            // A finished over prints as ".0" instead of showing BallsPerOver as the ball count.
            // For example, 3 completed with 6 of 6 balls gives "(3.0 ov)".
            if (curOverBalls == BallsPerOver)
                tv_FI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_FI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            if (InngState.equals("completed")) {
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR());
            } else {
                // A full over (curOverBalls equal to BallsPerOver) adds no extra balls. For
                // example, with 10 overs of 6 balls, 4 overs done and 2 balls gives 26 bowled, 34
                // remaining, and overs "5.4".
                int completedBalls = (curOversCompleted * BallsPerOver) + (curOverBalls == BallsPerOver ? 0 : curOverBalls);
                int ballsRemaining = (TotalOvers * BallsPerOver) - completedBalls;
                String overs = ballsRemaining / BallsPerOver + "." + ballsRemaining % BallsPerOver;
                // get_curIng_CRR must return a numeric string, or parseFloat throws
                // NumberFormatException. The rate is rounded to a whole number before projecting.
                float eoc = Math.round(Float.parseFloat(get_curIng_CRR().replace(',', '.')));
                int projectedScore;
                // The remaining overs string is parsed as a decimal, and the cast truncates. For
                // example, "5.4" with a rounded CRR of 7 and curScore 60 gives (int)(37.8 + 60) =
                // 97.
                projectedScore = (int) ((Float.parseFloat(overs) * eoc) + curScore);
                tv_FI_CRR.setText("CRR : " + get_curIng_CRR() + ", Projected score : " + projectedScore);
            }
            tv_SI_scoreWkt.setText("");
            tv_SI_overs.setText("");
            tv_SI_CRR.setText("");
            tv_tossBar.setText("'" + TossWinTeam + "' won the toss and elected to " + toss_optTo);
            // The batsmen panel is shown only while "Our Team" is batting.
            if (BatFirst.equals("Our Team"))
                LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else LL_BatsmenDetails.setVisibility(View.GONE);
        } else {
            tv_SI_scoreWkt.setText(curScore + "/" + curWickets);
            if (curOverBalls == BallsPerOver)
                tv_SI_overs.setText("(" + curOversCompleted + ".0 ov)");
            else
                tv_SI_overs.setText("(" + curOversCompleted + "." + curOverBalls + " ov)");
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR() + "\nRequired RR : " + get_curIng_RequiredRR());
            tv_FI_scoreWkt.setText(FI_TeamScore + "/" + FI_Wickets);
            if (FI_CurrentOverBalls == BallsPerOver) {
                tv_FI_overs.setText("(" + FI_OversCompleted + ".0 ov)");
            } else {
                tv_FI_overs.setText("(" + FI_OversCompleted + "." + FI_CurrentOverBalls + " ov)");
            }
            tv_FI_CRR.setText("CRR : " + get_FI_CRR());
            int requiredRuns = Target - curScore;
            int requiredBalls;
            // Balls left are counted the same way as completedBalls, ignoring a finished over's
            // ball count.
            if (curOverBalls == BallsPerOver)
                requiredBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            else
                requiredBalls = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls);
            // The result text replaces the chase line only once the second inning is completed.
            if (InngState.equals("completed")) {
                //Result will be displayed only when Inng is complete.
                tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                String winText = "";
                // Abandonment is checked before any score comparison, so an abandoned match never
                // reports a margin.
                if (WinMargin.equals("No Result : Match has been abandoned"))
                    winText = WinMargin;
                else if (curScore >= Target) {
                    // This counts wickets in hand from the batting side's size. For example, 11
                    // players and 3 wickets down gives 7.
                    int remWkts = getBatTeamPlayerCount() - 1 - curWickets;
                    if (remWkts == 1)
                        winText = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + remWkts + " wicket";
                    else
                        winText = "'" + LEx.getFormated_teamname(BatSecond) + "' won by " + remWkts + " wickets";
                } else if (curScore == Target - 1) {
                    winText = "Match Tied";
                } else {
                    // For example, Target 151 and curScore 140 gives "won by 10 runs". The
                    // singular "run" is used only when the margin is exactly 1.
                    int remRuns = (Target - 1) - curScore;
                    if (remRuns == 1)
                        winText = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + remRuns + " run";
                    else
                        winText = "'" + LEx.getFormated_teamname(BatFirst) + "' won by " + remRuns + " runs";
                }
                tv_tossBar.setText(winText);
            } else {
                tv_tossBar.setText("'" + LEx.getFormated_teamname(BatSecond) + "' needs " + requiredRuns + " runs from " + requiredBalls + " balls");
            }
            if (BatSecond.equals("Our Team"))
                LL_BatsmenDetails.setVisibility(View.VISIBLE);
            else LL_BatsmenDetails.setVisibility(View.GONE);
        }

        //Display Super over if Tied Match
        if (TieState.contains("Super Over"))//is tied
        {
            // The CRR text is overwritten here, but both CRR views are then hidden while the super
            // over rows show.
            tv_SI_CRR.setText("CRR : " + get_curIng_CRR());
            LL_FI_tie.setVisibility(View.VISIBLE);
            LL_SI_tie.setVisibility(View.VISIBLE);
            tv_FI_CRR.setVisibility(View.GONE);
            tv_SI_CRR.setVisibility(View.GONE);

            // The row holding the live super over score depends on whether the super over's first
            // batting side also batted first in the match. That row gets the blue border.
            if (tieInng.equals("1st")) {
                if (tieBatFirstId.equals(BatFirst)) {
                    tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_FI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_SI_scorewkt_tie.setText("");
                    tv_SI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    if (BatFirst.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                } else {
                    tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_SI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_FI_scorewkt_tie.setText("");
                    tv_FI_overs_tie.setText("");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    if (BatSecond.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                }
                tv_tossBar.setText("Match Tied. Super Over : 1st inning");
            } else {
                // In the second super over inning the other row shows the first super over total
                // from the FI_superOver values.
                if (tieBatSecondId.equals(BatFirst)) {
                    tv_FI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_FI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_SI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                    tv_SI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                    if (BatFirst.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                } else {
                    tv_SI_scorewkt_tie.setText(superOverScore + "/" + superOverWickets);
                    tv_SI_overs_tie.setText("(" + superOverBalls + " b)");
                    tv_FI_scorewkt_tie.setText(FI_superOverScore + "/" + FI_superOverWickets);
                    tv_FI_overs_tie.setText("(" + FI_superOverBalls + " b)");
                    LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                    LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                    if (BatSecond.equals("Our Team"))
                        LL_BatsmenDetails.setVisibility(View.VISIBLE);
                    else LL_BatsmenDetails.setVisibility(View.GONE);
                }
                if (tieInngState.equals("completed")) {
                    tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                    String tiewinText = "";

                    // A tieWinner of "-" means the super over produced no winner.
                    if (tieWinner.equals("-"))
                        tiewinText = "Match tied. Super Over Tie winner : -";
                    else
                        tiewinText = "Match Tied. Tie Winner : '" + LEx.getFormated_teamname(tieWinner) + "'";

                    tv_tossBar.setText(tiewinText);
                } else {
                    // The chasing side needs one more than the first super over score. For
                    // example, 12 set and 8 scored gives 5. Balls left are counted within a single
                    // over.
                    int tieRequiredRuns = (FI_superOverScore + 1) - superOverScore;
                    int tieRequiredBalls = BallsPerOver - superOverBalls;
                    tv_tossBar.setText("'" + LEx.getFormated_teamname(tieBatSecondId) + "' needs " + tieRequiredRuns + " runs from " + tieRequiredBalls + " balls to win super over");
                }
            }
        } else {//hide superOver layouts
            LL_FI_tie.setVisibility(View.GONE);
            LL_SI_tie.setVisibility(View.GONE);
        }

    }

    // This sets the static Winner, WinMargin and tieWinner on LimitedExternalActivity. A plain tie
    // leaves Winner unchanged.
    public void checkWinner() {//decide winner and win margin
        if (WinMargin.equals("No Result : Match has been abandoned")) {
            LimitedExternalActivity.Winner = "-";
        } else if (curScore >= Target) {
            LimitedExternalActivity.Winner = LEx.getFormated_teamname(BatSecond);
            int ballsLeft;
            // For example, 20 overs of 6 balls, with 15 completed and 3 balls, leaves 120 - 93 =
            // 27 balls.
            if (curOverBalls == BallsPerOver)
                ballsLeft = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + 0);
            else
                ballsLeft = (TotalOvers * BallsPerOver) - ((curOversCompleted * BallsPerOver) + curOverBalls);
            int remWkts = getBatTeamPlayerCount() - 1 - curWickets;
            if (remWkts == 1)
                LimitedExternalActivity.WinMargin = "won by " + remWkts + " wicket (with " + ballsLeft + " balls remaining)";
            else
                LimitedExternalActivity.WinMargin = "won by " + remWkts + " wickets (with " + ballsLeft + " balls remaining)";
        } else if (curScore == Target - 1) {
            LimitedExternalActivity.WinMargin = "Match Tied";
            //show tie_winner_btn
            if (LimitedExternalActivity.Winner.equals("-")) {
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            }
        } else {
            LimitedExternalActivity.Winner = LEx.getFormated_teamname(BatFirst);
            int remRuns = (Target - 1) - curScore;
            if (remRuns == 1)LimitedExternalActivity.WinMargin = "won by " + remRuns + " run";
            else LimitedExternalActivity.WinMargin ="won by " + remRuns + " runs";
        }

        // The super over result runs after the main result and overwrites Winner, so the super
        // over decides a tied match.
        if (LimitedExternalActivity.TieState.contains("Super Over"))//is tied
        {
            // Equal super over scores leave no winner, so tieWinner becomes "-" and the save
            // button gives way to the tie-winner button.
            if (superOverScore == FI_superOverScore) {//no winner
                LimitedExternalActivity.tieWinner = "-";
                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);
            } else if (superOverScore >= FI_superOverScore + 1) {//bat second winner
                LimitedExternalActivity.tieWinner = LEx.getFormated_teamname(tieBatSecondId);
                LimitedExternalActivity.Winner = tieWinner;
            } else {//bat first winner
                LimitedExternalActivity.tieWinner = LEx.getFormated_teamname(tieBatFirstId);
                LimitedExternalActivity.Winner = tieWinner;
            }
        }

    }

    public void checkShowHide_IngComplete() {//incomplete->complete

        // This returns before touching any view when the fragment is detached.
        if (getContext() == null) return;

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        tv_External_newOver.setVisibility(View.GONE);
        tv_External_newOver.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        if (currentInning.equals("1st")) {
            btn_saveInng.setText("Start Second Inning");
            btn_saveInng.setAnimation(animScale);
            layoutSaveInng.setVisibility(View.VISIBLE);
        } else {
            layoutSaveInng.setVisibility(View.VISIBLE);
            btn_saveInng.setText("Save & Close Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            // The tie-winner button is hidden before checkWinner runs, so checkWinner can show it
            // again when the result is still undecided.
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();
        }

    }

    // This has no context check of its own. It is reached only from displayOnPage after that
    // method's check.
    private void checkShowHide_IngComplete_winner_tie() {

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);
        layoutSaveInng.setVisibility(View.VISIBLE);
        if (tieInng.equals("1st")) {
            btn_saveInng.setText("Start 2nd Inng");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
        } else {
            btn_saveInng.setText("Save Match");
            btn_saveInng.setAnimation(animScale);
            btn_saveInng.setVisibility(View.VISIBLE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            checkWinner();//winner : Super Over
        }
    }

    /*----------------------------------------------displayOnPage()--------------------------------------------------*/
    public void displayOnPage() {
        // This does nothing when the fragment has no context, so no views are updated.
        if (getContext() == null) return;

        // LEx is assigned before display_TeamScore, which calls LEx.getFormated_teamname.
        LEx = new LimitedExternalActivity();

        display_TeamScore();
        displayStrikerDetails();
        displayNonStrikerDetails();
        displayBowlerDetails();
        displayCurrentPShip();
        displayThisOverDetails();
        displayLastOutBatsmen();

        if (InngState.equals("completed")) checkShowHide_IngComplete();
        else {
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);
            tv_edit_total.setVisibility(View.GONE);
            // Editing the total is offered only during an incomplete second inning.
            if (currentInning.equals("2nd")) tv_edit_total.setVisibility(View.VISIBLE);
        }

        //Super over
        if (TieState.contains("Super Over"))//is tied
        {
            tv_edit_total.setVisibility(View.GONE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            btn_saveInng.setAnimation(null);
            btn_saveInng.setVisibility(View.GONE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);
            displayBowlerDetails();
            displayCurrentPShip();
            // Only a completed super over inning switches to the save or next-inning buttons.
            if (tieInngState.equals("completed"))
                checkShowHide_IngComplete_winner_tie();//winner : Super Over
            else {
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
            }
        }
    }

    /*----------------------------------------------------onItemClick------------------------------------------------*/
    @Override
    public void onItemClick(Players player, String action, String ExData) {

        // The action strings must match exactly what the adapter sends, and unknown actions are
        // ignored. "Keeper" passes ExData before the player id.
        if (action.equals("new Bowler")) saveSelectedBowler(player.getPlayerId());
        else if (action.equals("new Batsmen")) saveSelectedBatsmen(player.getPlayerId(), ExData);
        else if (action.equals("CaughtFielder")) saveCaughtDetails(player.getPlayerId());
        else if (action.equals("Keeper")) saveStumpDetails(ExData, player.getPlayerId());
        else if (action.equals("replaceBowler"))
            saveSelectedReplaceBowler(player.getPlayerId());
        else if (action.equals("replaceBatsmen"))
            saveSelectedReplaceBatsmen_new(player.getPlayerId(), ExData);
    }

    public void extras_Clicked() {}
}
