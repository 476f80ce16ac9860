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
import android.widget.Toast;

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
import androidx.annotation.NonNull;
import com.google.firebase.database.DatabaseReference;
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
import java.util.HashMap;
import java.util.Map;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import java.util.regex.Pattern;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.*;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.BatFirst;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.BatSecond;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.arrList_TeamA_squad;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.arrList_TeamB_squad;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBallType_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBalls_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comBowler_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comOutBatsmen_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comRuns_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comRuns_circle_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comStatsComm_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.comStriker_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.currentInning;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenBalls_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenOutDetails_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBatsmenRuns_arrList;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieBattingIng_arrlist;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.tieInng;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerBattingStyle;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerImage;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayerRole;
import static com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.getPlayername;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import static com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity.*;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.os.Handler;
import static android.text.TextUtils.join;
import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TableRow;

/**
 * Match-scoring screen of {@link LimitedInternalActivity}.
 * Draws the scoreboards, partnership, batsmen/bowler panels and the scoring keypad,
 * and refreshes the page whenever the match data in Firebase changes.
 */
public class LI_EditMatchFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner {

    int totalMatches = 0;
    String new_matchid;

    String selected_outId = "-";

    public static DecimalFormat df;

    Animation animScale;
    TextView tv, tv_AddBowler;
    LinearLayout LL_undo, LL_undo1;


    /*
     * declaring views
     */
    TextView tv_batSecTeam,tv_batFirstTeam;

    TickerView tv_FI_scoreWkt, tv_SI_scoreWkt;
    TickerView tv_FI_overs, tv_SI_overs;
    TextView tv_FI_CRR, tv_SI_CRR;
    TextView tv_tossBar;
    TextView tv_Striker, tv_nonStriker;
    TextView tv_stk_runs, tv_stk_balls, tv_stk_4s, tv_stk_6s, tv_stk_SR;
    TextView tv_nonstk_runs, tv_nonstk_balls, tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR;
    TextView tv_bowler, tv_bowler_score, tv_bowler_econ,tv_bowler_dots,
            tv_bowler_4s,tv_bowler_6s,tv_bowler_extras;
    TextView tv_thisOverRuns,tv_partnership,tv_pshipText;
    private CircleImageView strikerImageView,nonStkImageView,bowlerImageView;

    TextView tv_outBatsmen, tv_outScore, tv_outDetails, tv_outBowler;
    View view_out;
    HorizontalScrollView horizontalOut;
    LinearLayout LL_stk_46SR, LL_nonstk_46SR;
    LinearLayout LL_FI_tie, LL_SI_tie;
    TickerView tv_FI_scorewkt_tie, tv_SI_scorewkt_tie;
    TickerView tv_FI_overs_tie, tv_SI_overs_tie;
    Button btn_zero, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven;
    Button btn_wideball, btn_noball, btn_penalty;
    Button btn_out, btn_endInng, btn_saveInng;
    LinearLayout btn_addBatsmen1,btn_addBatsmen2;
    ImageButton btn_bowlerChange, btn_StrikerChange, btn_nonStkChange;
    TableLayout tbl_overball;
    RelativeLayout layoutSaveInng;

    TextView tv_edit_total;

    LinearLayout layoutBatsmen1,layoutBatsmen2,layoutPship,layoutBowler;
    LinearLayout layoutButtons;

    BottomSheetDialog bottomDialog;
    Button btn_retired,btn_bowled,btn_caught,
            btn_stumped,btn_runout,btn_hitwicket,
            btn_lbw,btn_otherWkt,btn_tieWinner;
    ImageButton btn_strikeChange;

    public static GroupActivity grpAct = new GroupActivity();
    public static AlertDialog alertSelectPlayer;

    ProgressDialog progressDialog;

    public static LimitedInternalActivity LIA = new LimitedInternalActivity();

    ValueEventListener matchListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LimitedInternalActivity.matchDatabase.removeEventListener(matchListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_li__edit_match, container, false);
        /**These are settings to set appbar for this page*/
        setHasOptionsMenu(true);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed with back, so whoever shows it must also dismiss it.
        progressDialog.setCancelable(false);

        tv_batFirstTeam = (TextView)view.findViewById(R.id.tv_FI_Team);
        tv_batSecTeam = (TextView)view.findViewById(R.id.tv_SI_Team);
        tv_FI_scoreWkt = (TickerView) view.findViewById(R.id.tv_FI_scorewkt);
        tv_SI_scoreWkt = (TickerView) view.findViewById(R.id.tv_SI_scorewkt);
        tv_FI_overs = (TickerView) view.findViewById(R.id.tv_FI_overs);
        tv_SI_overs = (TickerView) view.findViewById(R.id.tv_SI_overs);
        tv_FI_CRR = (TextView) view.findViewById(R.id.textview_FI_crr);
        tv_SI_CRR = (TextView) view.findViewById(R.id.textview_SI_crr);
        tv_pshipText = (TextView) view.findViewById(R.id.tv_pshipText);
        tv_partnership = (TextView) view.findViewById(R.id.textview_partnership);
        tv_tossBar = (TextView) view.findViewById(R.id.textview_tossbar);
        tv_Striker = (TextView) view.findViewById(R.id.textview_striker);
        tv_nonStriker = (TextView) view.findViewById(R.id.textview_nonstriker);
        tv_stk_runs = (TextView) view.findViewById(R.id.tv_striker_runs);
        tv_nonstk_runs = (TextView) view.findViewById(R.id.tv_nonstk_runs);
        tv_stk_balls = (TextView) view.findViewById(R.id.tv_striker_balls);
        tv_nonstk_balls = (TextView) view.findViewById(R.id.tv_nonstk_balls);
        tv_stk_4s = (TextView) view.findViewById(R.id.textview_4s);
        tv_stk_6s = (TextView) view.findViewById(R.id.textview_6s);
        tv_stk_SR = (TextView) view.findViewById(R.id.textview_sr);
        tv_nonstk_4s = (TextView) view.findViewById(R.id.textview_nonstk_4s);
        tv_nonstk_6s = (TextView) view.findViewById(R.id.textview_nonstk_6s);
        tv_nonstk_SR = (TextView) view.findViewById(R.id.textview_nonstk_sr);
        tv_bowler = (TextView) view.findViewById(R.id.tv_bowler);
        tv_bowler_score = (TextView) view.findViewById(R.id.bowler_score);
        tv_bowler_econ = (TextView) view.findViewById(R.id.textview_econ);
        tv_bowler_dots = (TextView) view.findViewById(R.id.textview_dots);
        tv_bowler_4s = (TextView) view.findViewById(R.id.textview_fours);
        tv_bowler_6s = (TextView) view.findViewById(R.id.textview_sixes);
        tv_bowler_extras = (TextView) view.findViewById(R.id.textview_extras);
        tv_thisOverRuns = (TextView) view.findViewById(R.id.thisoverRuns);
        btn_bowlerChange = (ImageButton) view.findViewById(R.id.changeBowler_button);
        btn_StrikerChange = (ImageButton) view.findViewById(R.id.changeBatsmen1_button);
        btn_nonStkChange = (ImageButton) view.findViewById(R.id.changeBatsmen2_button);
        tv_AddBowler = (TextView) view.findViewById(R.id.tv_addbowler);
        LL_undo = (LinearLayout) view.findViewById(R.id.LL_undo);
        LL_undo1 = (LinearLayout) view.findViewById(R.id.LL_undo1);
        tv_edit_total = (TextView) view.findViewById(R.id.tv_edit_total);
        tv_outBatsmen = (TextView) view.findViewById(R.id.tv_outBatsmen);
        tv_outDetails = (TextView) view.findViewById(R.id.tv_outDetails);
        tv_outScore = (TextView) view.findViewById(R.id.tv_outScore);
        tv_outBowler = (TextView) view.findViewById(R.id.tv_outBowler);
        view_out = view.findViewById(R.id.view_out);
        horizontalOut = (HorizontalScrollView) view.findViewById(R.id.horizontalOut);
        LL_stk_46SR = (LinearLayout) view.findViewById(R.id.LL_stk_46SR);
        LL_nonstk_46SR = (LinearLayout) view.findViewById(R.id.LL_nonstk_46SR);
        LL_FI_tie = (LinearLayout) view.findViewById(R.id.LL_FI_tie);
        LL_SI_tie = (LinearLayout) view.findViewById(R.id.LL_SI_tie);
        tv_FI_scorewkt_tie = (TickerView) view.findViewById(R.id.tv_FI_scorewkt_tie);
        tv_SI_scorewkt_tie = (TickerView) view.findViewById(R.id.tv_SI_scorewkt_tie);
        tv_FI_overs_tie = (TickerView) view.findViewById(R.id.tv_FI_overs_tie);
        tv_SI_overs_tie = (TickerView) view.findViewById(R.id.tv_SI_overs_tie);
        btn_zero = (Button) view.findViewById(R.id.button_dot);
        btn_one = (Button) view.findViewById(R.id.button_one);
        btn_two = (Button) view.findViewById(R.id.button_two);
        btn_three = (Button) view.findViewById(R.id.button_three);
        btn_four = (Button) view.findViewById(R.id.button_four);
        btn_six = (Button) view.findViewById(R.id.button_six);
        btn_seven = (Button) view.findViewById(R.id.button_seven);
        btn_five = (Button) view.findViewById(R.id.button_five);
        btn_wideball = (Button) view.findViewById(R.id.button_wide);
        btn_noball = (Button) view.findViewById(R.id.button_Noball);
        btn_penalty = (Button) view.findViewById(R.id.button_penalty);
        btn_out = (Button) view.findViewById(R.id.button_out);
        btn_endInng = (Button) view.findViewById(R.id.button_endIng);
        btn_saveInng = (Button) view.findViewById(R.id.button_saveInng);
        btn_tieWinner = (Button) view.findViewById(R.id.button_tiewinner);
        btn_strikeChange = (ImageButton) view.findViewById(R.id.button_strikechange);

        strikerImageView = (CircleImageView) view.findViewById(R.id.profile_striker);
        nonStkImageView = (CircleImageView) view.findViewById(R.id.profile_nonstk);
        bowlerImageView = (CircleImageView) view.findViewById(R.id.profile_bowler);

        btn_addBatsmen1 = (LinearLayout) view.findViewById(R.id.layout_AddBatsmen1);
        btn_addBatsmen2 = (LinearLayout) view.findViewById(R.id.layout_AddBatsmen2);
        layoutBatsmen1 = (LinearLayout) view.findViewById(R.id.layout_batsmen1);

        layoutBatsmen2 = (LinearLayout) view.findViewById(R.id.layout_batsmen2);
        layoutPship = (LinearLayout) view.findViewById(R.id.layout_partnership);
        layoutBowler = (LinearLayout) view.findViewById(R.id.layoutBowler);
        layoutButtons = (LinearLayout) view.findViewById(R.id.layout_buttons);
        layoutSaveInng = (RelativeLayout) view.findViewById(R.id.layout_saveInng);
        tbl_overball = (TableLayout) view.findViewById(R.id.tbl_overball);

        // This must run after the ticker views are bound above, since it configures them.
        setTickerAnimation();

        /**displaying decimal places*/
        df = new DecimalFormat("#.##");
        // Setting both the minimum and maximum to 2 forces exactly two decimals, overriding the
        // optional digits in "#.##". For example, 7.5 shows as "7.50" and 7.456 as "7.46". df is
        // static, so every instance shares it and each onCreateView replaces it.
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        btn_addBatsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both add buttons open the same list dialog, and only the passed text differs
                // between the striker and non-striker slots.
                showBatsmenList_dialog("add Striker");
            }
        });

        btn_addBatsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBatsmenList_dialog("add NonStriker");
            }
        });

        /*
        check for data changes in firebase
         */
        matchListener = LimitedInternalActivity.matchDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This runs once with the current data right after the listener is registered, and
                // again on every later change under matchDatabase, so every score update is drawn
                // here.
                displayOnPage();
            }

            // A cancelled listen does nothing, so the page stays as it was last drawn.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // All the click wiring runs after every view has been bound, because each handler is
        // attached to a field set above and would fail if it were still null.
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
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This redraws every time the fragment becomes visible again, not only when the Firebase
        // listener fires.
        displayOnPage();
    }

    /**
     * Undo button clicked
     */
    public void undoClicked() {
        LL_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                undoBall();
            }
        });
        LL_undo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                undoBall();
            }
        });
    }

    /**
     * Removes the last stored undo ball of the current inning and restores the previous state
     */
    public void undoBall() {
        // The guard keeps the undo counter from going negative; with nothing stored, only a toast
        // is shown and Firebase is not touched.
        if (LimitedInternalActivity.UndoBalls > 0) {
            // The counter is decremented before the key is built, so the key below uses UndoBalls
            // + 1, which is the count before this undo. For example, a count of 3 becomes 2 and
            // entry "3" of the current inning is removed.
            LimitedInternalActivity.UndoBalls = LimitedInternalActivity.UndoBalls - 1;
            // The new count is written back so the stored "undoballs" value stays in step with the
            // number of entries left under "undo_ball_data".
            LimitedInternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedInternalActivity.MatchId).child("undoballs").setValue(LimitedInternalActivity.UndoBalls);
            // Entries are kept per inning, so only the current inning's latest entry is removed;
            // the other inning's entries stay.
            LimitedInternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedInternalActivity.MatchId).child("undo_ball_data")
                    .child(LimitedInternalActivity.currentInning).child((LimitedInternalActivity.UndoBalls + 1) + "").removeValue();
            // The state is rebuilt from the remaining undo entries, so this must run after the
            // counter and the removal above.
            retriveUndoBallData();
            // At zero there is no stored entry left to rebuild from, so the current lists are
            // re-initialised and the page is redrawn directly.
            if (LimitedInternalActivity.UndoBalls == 0) {
                LimitedInternalActivity.initialise_current_arrayList();
                displayOnPage();
            }
        } else {
            Toast.makeText(getContext(), "No data for undo", Toast.LENGTH_SHORT).show();
        }
    }


    // Loads the saved undo-ball data for the current innings and restores the match state from it.
    public void retriveUndoBallData(){

        // Undo snapshots are stored per innings, and each one is keyed by the value of UndoBalls
        // (read on the next line).
        DatabaseReference ub_ref = LIA.mGroupsDatabase.child("LiveMatches").child(LIA.MatchId).child("undo_ball_data").child(LIA.currentInning);

        ub_ref.child(LIA.UndoBalls+"").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The restore runs only when the snapshot for this undo step has children.
                // Otherwise no state changes and the page is not redrawn.
                if (dataSnapshot.hasChildren()){
                    // This must run before any of the Collections.addAll calls below. Those calls
                    // only append to the lists, so anything left in a list would stay in front of
                    // the restored entries.
                    LIA.initialise_current_arrayList();
                    // These six children must all be present. Firebase's getValue() returns null
                    // for a missing child, and toString() on it would throw. Only tieArr_data is
                    // optional.
                    String string_data_string = dataSnapshot.child("string_data").getValue().toString();
                    String int_data_string = dataSnapshot.child("int_data").getValue().toString();
                    String battingArr_data_string = dataSnapshot.child("battingArr_data").getValue().toString();
                    String bowlingArr_data_string = dataSnapshot.child("bowlingArr_data").getValue().toString();
                    String comntryArr_data_string = dataSnapshot.child("comntryArr_data").getValue().toString();
                    String comntryArr_stat_string = dataSnapshot.child("comntryArr_stat").getValue().toString();
                    // "-" marks that no tie data was stored. The check before the tie restore
                    // below tests for exactly this value.
                    String tieArr_data_string = "-";
                    if (dataSnapshot.child("tieArr_data").exists()){
                        tieArr_data_string =dataSnapshot.child("tieArr_data").getValue().toString();
                    }

                    //getting String variable data from database

                    String[] string_data =string_data_string.split(",");

                    LIA.Striker = string_data[0];
                    LIA.Non_Striker = string_data[1];
                    LIA.LastOverBowler = string_data[2];
                    LIA.CurrentBowler = string_data[3];
                    LIA.CanceledBowler = string_data[4];
                    LIA.BowlerState = string_data[5];
                    LIA.StrikerState = string_data[6];
                    LIA.NonStrikerState = string_data[7];
                    LIA.InngState = string_data[8];
                    LIA.LastOutBatsmen = string_data[9];
                    LIA.chgBatsmenState = string_data[10];
                    LIA.Winner = string_data[11];
                    LIA.WinMargin = string_data[12];


                    //getting int variable data from database

                    String[] int_data =int_data_string.split(",");

                    LIA.curScore = Integer.parseInt(int_data[0]);
                    LIA.curWickets = Integer.parseInt(int_data[1]);
                    LIA.curOversCompleted = Integer.parseInt(int_data[2]);
                    LIA.curOverRuns = Integer.parseInt(int_data[3]);
                    LIA.curOverBalls = Integer.parseInt(int_data[4]);
                    LIA.curPship_runs = Integer.parseInt(int_data[5]);
                    LIA.curPship_balls = Integer.parseInt(int_data[6]);
                    LIA.bowlerGivenRuns = Integer.parseInt(int_data[7]);
                    LIA.thisOverRuns = Integer.parseInt(int_data[8]);
                    LIA.Bye_total = Integer.parseInt(int_data[9]);
                    LIA.LegBye_total = Integer.parseInt(int_data[10]);
                    LIA.Wide_total = Integer.parseInt(int_data[11]);
                    LIA.NoBall_total = Integer.parseInt(int_data[12]);
                    LIA.thisOverWkts = Integer.parseInt(int_data[13]);
                    LIA.Penalty_total = Integer.parseInt(int_data[14]);

                    //getting batting array data from database

                    String[] battingArr =battingArr_data_string.split("`");

                    if (battingArr.length > 0) {

                        String[] str1 = battingArr[0].split(",");
                        Collections.addAll(LIA.BattingPID_arrList, str1);

                        String[] str2 = battingArr[1].split(",");
                        Collections.addAll(LIA.BatsmenRuns_arrList, str2);

                        String[] str3 = battingArr[2].split(",");
                        Collections.addAll(LIA.BatsmenBallsF_arrList, str3);

                        String[] str4 = battingArr[3].split(",");
                        Collections.addAll(LIA.BatsmenSR_arrList, str4);

                        String[] str5 = battingArr[4].split(",");
                        Collections.addAll(LIA.Batsmen4s_arrList, str5);

                        String[] str6 = battingArr[5].split(",");
                        Collections.addAll(LIA.Batsmen6s_arrList, str6);

                        String[] str7 = battingArr[6].split(",");
                        Collections.addAll(LIA.BatsmenOutDetails_arrList, str7);

                        String[] str8 = battingArr[7].split(",");
                        Collections.addAll(LIA.BatsmenOut_byFielder_arrList, str8);

                        String[] str9 = battingArr[8].split(",");
                        Collections.addAll(LIA.BatsmenOut_byFielder2_arrList, str9);

                        String[] str10 = battingArr[9].split(",");
                        Collections.addAll(LIA.BatsmenOut_byBowler_arrList, str10);

                        String[] str11 = battingArr[10].split(",");
                        Collections.addAll(LIA.BatsmenCareerMatches_arrList, str11);

                        String[] str12 = battingArr[11].split(",");
                        Collections.addAll(LIA.BatsmenCareerRuns_arrList, str12);

                        String[] str13 = battingArr[12].split(",");
                        Collections.addAll(LIA.BatsmenCareerHS_arrList, str13);


                        String[] str14 = battingArr[13].split(",");
                        Collections.addAll(LIA.WicketNo_arrList, str14);

                        String[] str15 = battingArr[14].split(",");
                        Collections.addAll(LIA.FallAtScore_arrList, str15);

                        String[] str16 = battingArr[15].split(",");
                        Collections.addAll(LIA.FallAtOver_arrList, str16);

                        String[] str17 = battingArr[16].split(",");
                        Collections.addAll(LIA.PshipPartners1_arrList, str17);

                        String[] str18 = battingArr[17].split(",");
                        Collections.addAll(LIA.PshipPartners2_arrList, str18);

                        String[] str19 = battingArr[18].split(",");
                        Collections.addAll(LIA.PartnershipRuns_arrList, str19);

                        String[] str20 = battingArr[19].split(",");
                        Collections.addAll(LIA.PartnershipBalls_arrList, str20);

                        String[] str21 = battingArr[20].split(",");
                        Collections.addAll(LIA.PartnershipOutDetails_arrList, str21);

                        String[] str22 = battingArr[21].split(",");
                        Collections.addAll(LIA.PshipPartners1_runs_arrList, str22);

                        String[] str23 = battingArr[22].split(",");
                        Collections.addAll(LIA.PshipPartners2_runs_arrList, str23);

                        String[] str24 = battingArr[23].split(",");
                        Collections.addAll(LIA.PshipPartners1_balls_arrList, str24);

                        String[] str25 = battingArr[24].split(",");
                        Collections.addAll(LIA.PshipPartners2_balls_arrList, str25);

                        String[] str26 = battingArr[25].split(",");
                        Collections.addAll(LIA.BatsmenPshipRuns_arrList, str26);

                        String[] str27 = battingArr[26].split(",");
                        Collections.addAll(LIA.BatsmenPshipBalls_arrList, str27);
                    }

                    //getting bowling array data form database

                    String[] bowlingArr =bowlingArr_data_string.split("`");


                    if (bowlingArr.length > 0) {
                        String[] str1 = bowlingArr[0].split(",");
                        Collections.addAll(LIA.BowlingPID_arrList, str1);

                        String[] str2 = bowlingArr[1].split(",");
                        Collections.addAll(LIA.BowlerOvers_arrList, str2);

                        String[] str3 = bowlingArr[2].split(",");
                        Collections.addAll(LIA.BowlerMaiden_arrList, str3);

                        String[] str4 = bowlingArr[3].split(",");
                        Collections.addAll(LIA.BowlerRuns_arrList, str4);

                        String[] str5 = bowlingArr[4].split(",");
                        Collections.addAll(LIA.BowlerWickets_arrList, str5);

                        String[] str6 = bowlingArr[5].split(",");
                        Collections.addAll(LIA.BowlerEconomy_arrList, str6);

                        String[] str7 = bowlingArr[6].split(",");
                        Collections.addAll(LIA.BowlerDot_arrList, str7);

                        String[] str8 = bowlingArr[7].split(",");
                        Collections.addAll(LIA.Bowler4s_arrList, str8);

                        String[] str9 = bowlingArr[8].split(",");
                        Collections.addAll(LIA.Bowler6s_arrList, str9);

                        String[] str10 = bowlingArr[9].split(",");
                        Collections.addAll(LIA.BowlerCareerMatches_arrList, str10);

                        String[] str11 = bowlingArr[10].split(",");
                        Collections.addAll(LIA.BowlerCareerWickets_arrList, str11);

                        String[] str12 = bowlingArr[11].split(",");
                        Collections.addAll(LIA.BowlerCareerBBI_arrList, str12);

                        String[] str13 = bowlingArr[12].split(",");
                        Collections.addAll(LIA.latestBBI_arrList, str13);

                        String[] str14 = bowlingArr[13].split(",");
                        Collections.addAll(LIA.CurrentOverArray_arrList, str14);

                        String[] str15 = bowlingArr[14].split(",");
                        Collections.addAll(LIA.FastestArray_arrList, str15);

                        String[] str16 = bowlingArr[15].split(",");
                        Collections.addAll(LIA.Hattrick_arrList, str16);

                        String[] str17 = bowlingArr[16].split(",");
                        Collections.addAll(LIA.BowlerExtrasWide_arrList, str17);

                        String[] str18 = bowlingArr[17].split(",");
                        Collections.addAll(LIA.BowlerExtrasNoBall_arrList, str18);

                        String[] str19 = bowlingArr[18].split(",");
                        Collections.addAll(LIA.BowlerHattrickState_arrList, str19);

                        String[] str20 = bowlingArr[19].split(",");
                        Collections.addAll(LIA.BowlerHattrickWicketIds_arrList, str20);
                    }

                    //getting commentary array data from database

                    String[] comntryArr = comntryArr_data_string.split("`");

                    if (comntryArr.length > 0){

                        String[] str1 = comntryArr[0].split(",");
                        Collections.addAll(LIA.comBalls_arrList,str1);

                        String[] str2 = comntryArr[1].split(",");
                        Collections.addAll(LIA.comBowler_arrList,str2);

                        String[] str3 = comntryArr[2].split(",");
                        Collections.addAll(LIA.comStriker_arrList,str3);

                        String[] str4 = comntryArr[3].split(",");
                        Collections.addAll(LIA.comRuns_circle_arrList,str4);

                        // Runs entries are separated by "|" rather than ",", so a single entry may
                        // contain commas. The pipe is escaped because split takes a regular
                        // expression.
                        String[] str5 = comntryArr[4].split("\\|");
                        Collections.addAll(LIA.comRuns_arrList,str5);

                        String[] str6 = comntryArr[5].split(",");
                        Collections.addAll(LIA.comBallType_arrList,str6);

                        String[] str7 = comntryArr[6].split(",");
                        Collections.addAll(LIA.comOutBatsmen_arrList,str7);
                    }

                    // Unlike the lists above, empty pieces are skipped here. For example, "a``b"
                    // restores two entries, not three.
                    String[] comntryArr1 = comntryArr_stat_string.split("`");

                    for (int i=0;i<comntryArr1.length;i++){
                        if (!comntryArr1[i].equals("")){
                            LIA.comStatsComm_arrList.add(comntryArr1[i]);
                        }
                    }

                    // This is reset before the optional tie restore. Without the reset, a tie
                    // state from earlier in the session would survive an undo to a point with no
                    // tie data.
                    LIA.TieState = "-";
                    //getting tie declare data from database
                    if (!tieArr_data_string.equals("-")){

                        // There are 25 backtick-separated sections, indices 0 to 24. Sections 12
                        // to 17 must be integers, sections 18 to 23 are comma-separated lists, and
                        // sections 0 to 11 and 24 are taken as plain strings.
                        String[] str_arr = tieArr_data_string.split("`");

                        LIA.TieState = str_arr[0];
                        LIA.tieInng = str_arr[1];
                        LIA.tieInngState = str_arr[2];
                        LIA.tieBatFirstId = str_arr[3];
                        LIA.tieBatSecondId = str_arr[4];
                        LIA.tieStriker = str_arr[5];
                        LIA.tieNon_Striker = str_arr[6];
                        LIA.tieCurrentBowler = str_arr[7];
                        LIA.tieCanceledBowler = str_arr[8];
                        LIA.tieBowlerState = str_arr[9];
                        LIA.tieStrikerState = str_arr[10];
                        LIA.tieNonStrikerState = str_arr[11];
                        LIA.superOverWickets= Integer.parseInt(str_arr[12]);
                        LIA.superOverScore = Integer.parseInt(str_arr[13]);
                        LIA.superOverBalls = Integer.parseInt(str_arr[14]);
                        LIA.FI_superOverWickets= Integer.parseInt(str_arr[15]);
                        LIA.FI_superOverScore = Integer.parseInt(str_arr[16]);
                        LIA.FI_superOverBalls = Integer.parseInt(str_arr[17]);

                        String[] str18 = str_arr[18].split(",");
                        Collections.addAll(LIA.tieBattingPID_arrList,str18);

                        String[] str19 = str_arr[19].split(",");
                        Collections.addAll(LIA.tieBattingIng_arrlist,str19);

                        String[] str20 = str_arr[20].split(",");
                        Collections.addAll(LIA.tieBatsmenRuns_arrList,str20);

                        String[] str21 = str_arr[21].split(",");
                        Collections.addAll(LIA.tieBatsmenBalls_arrList,str21);

                        String[] str22 = str_arr[22].split(",");
                        Collections.addAll(LIA.tieBatsmenOutDetails_arrList,str22);

                        String[] str23 = str_arr[23].split(",");
                        Collections.addAll(LIA.tieBowlingPID_arrList,str23);

                        LIA.tieWinner = str_arr[24];

                    }

                    // An empty current over with no bowler yet, with UndoBalls above 2, triggers
                    // changeStrike before the page is drawn (as the activity's own load does).
                    if (LIA.BowlerState.equals("not added") && LIA.CurrentOverArray_arrList.size() == 0 && LIA.UndoBalls > 2){
                        changeStrike();
                    }
                    else if (LIA.CurrentOverArray_arrList.size() == 1 && LIA.InngState.equals("running")){
                        if (LIA.CurrentOverArray_arrList.get(0).equals("")){
                            // The "" entry is removed so the over counts as having no balls. Then
                            // the same strike rule as the branch above applies.
                            LIA.CurrentOverArray_arrList.clear();
                            if (LIA.BowlerState.equals("not added") && LIA.UndoBalls > 2){
                                changeStrike();
                            }
                        }
                    }

                    // This runs only after every field and list has been restored, so the page
                    // shows one consistent snapshot.
                    displayOnPage();

                }

            }

            // Read failures are ignored. No state is changed and nothing is displayed.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });



    }

    /**
     * Each ticker gets the digit list, so score and over changes scroll through digits.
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

    public void addBowler_Clicked(){

        tv_AddBowler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In a super over the per-over tallies are never reset here.
                if(!LIA.TieState.contains("Super Over")){
                    // Once the over is complete (for example 6 of 6 balls), the per-over tallies
                    // are cleared before the next bowler is chosen.
                    if(LIA.curOverBalls == LIA.BallsPerOver){
                        LIA.bowlerGivenRuns=0;
                        LIA.curOverBalls=0;
                        LIA.CurrentBowler = "-";
                        LIA.thisOverRuns=0;
                        LIA.thisOverWkts=0;
                        LIA.CanceledBowler="-";
                        LIA.CurrentOverArray_arrList.clear();
                    }
                }

                showBowlerList_dialog();
            }
        });

    }

    public void changeBowler_Clicked(){

        btn_bowlerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupMenu menu = new PopupMenu(getContext(), btn_bowlerChange);
                menu.getMenuInflater().inflate(R.menu.edit_bowler_menu,menu.getMenu());

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()){
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                // The super over keeps its bowler in tieCurrentBowler, separate
                                // from CurrentBowler.
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieCurrentBowler);
                                else
                                    intent.putExtra("playerid", LIA.CurrentBowler);

                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);

                                intent.putExtra("callingFrom", "fromMatch");
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                break;
                            case R.id.item_replace:
                                showReplaceBowlerDialog();
                                break;
                            case R.id.item_retired:
                                bowlerRetired();
                                break;
                        }

                        // Every click is reported as handled, including ids that no case matches.
                        return true;
                    }
                });
                menu.show();
            }
        });

    }

    /**
     * Takes the current bowler off, either in the super over or in normal play. The display is
     * refreshed, then the picker opens for a replacement.
     */
    public void bowlerRetired() {

        int k;
        if(LIA.TieState.contains("Super Over")){

            //To remove this current Bowler, This over's previus ball records, which were added from
            //"comStatsobj" of "normalStats" ball type.
            for (k = LIA.comStatsComm_arrList.size() - 1; k >= 0; k--) {

                if (LIA.comBallType_arrList.get(k).equals("normalStats")) {

                    if ( (LIA.comOutBatsmen_arrList.get(k).equals(LIA.tieCurrentBowler)) ) {

                        // The same index is removed from all eight lists to keep them aligned. The
                        // break means only the newest matching entry is removed.
                        LIA.comBalls_arrList.remove(k);
                        LIA.comBowler_arrList.remove(k);
                        LIA.comStriker_arrList.remove(k);
                        LIA.comRuns_arrList.remove(k);
                        LIA.comRuns_circle_arrList.remove(k);
                        LIA.comBallType_arrList.remove(k);
                        LIA.comOutBatsmen_arrList.remove(k);
                        LIA.comStatsComm_arrList.remove(k);
                        break;
                    }
                }
            }

            //If the over is still in progress, it is cancelled for this bowler.
            if(LIA.superOverBalls != LIA.BallsPerOver && !(LIA.CurrentOverArray_arrList.size() == 0)){

                //Over has been canceled
                LIA.tieBowlerState = "over cancelled";
                LIA.tieCanceledBowler = LIA.tieCurrentBowler;

                // The commentary lists must not be empty here, since the last entry is read. The
                // marker is added only if the newest entry is not already this same marker, so
                // retiring bowlers one after another leaves a single marker.
                if ( !(LIA.comBallType_arrList.get(LIA.comBallType_arrList.size()-1).equals("normalStats")) ||
                        !(LIA.comStatsComm_arrList.get(LIA.comStatsComm_arrList.size()-1).equals("Bowler has been changed now")) ) {

                    // One entry goes into each of the eight parallel commentary lists, so an index
                    // still points to the same ball in every list.
                    LIA.comBalls_arrList.add("-");
                    LIA.comBowler_arrList.add("-");
                    LIA.comStriker_arrList.add("-");
                    LIA.comRuns_arrList.add("-");
                    LIA.comRuns_circle_arrList.add("-");
                    LIA.comBallType_arrList.add("normalStats");
                    LIA.comOutBatsmen_arrList.add("-");
                    LIA.comStatsComm_arrList.add("Bowler has been changed now");
                }

            }
            else
                LIA.tieBowlerState = "not added";

            // "-" means no bowler is set.
            LIA.tieCurrentBowler = "-";
        }

        else{

            //To remove this current Bowler, This over's previus ball records, which were added from
            //"comStatsobj" of "normalStats" ball type.
            for (k = LIA.comStatsComm_arrList.size() - 1; k >= 0; k--) {

                if (LIA.comBallType_arrList.get(k).equals("normalStats")) {

                    if ( (LIA.comOutBatsmen_arrList.get(k).equals(LIA.CurrentBowler)) ) {

                        LIA.comBalls_arrList.remove(k);
                        LIA.comBowler_arrList.remove(k);
                        LIA.comStriker_arrList.remove(k);
                        LIA.comRuns_arrList.remove(k);
                        LIA.comRuns_circle_arrList.remove(k);
                        LIA.comBallType_arrList.remove(k);
                        LIA.comOutBatsmen_arrList.remove(k);
                        LIA.comStatsComm_arrList.remove(k);
                        break;
                    }
                }
            }

            //If the over is still in progress, it is cancelled for this bowler.
            if(LIA.curOverBalls != LIA.BallsPerOver && !(LIA.CurrentOverArray_arrList.size() == 0)){

                //Over has been canceled
                LIA.BowlerState = "over cancelled";
                LIA.CanceledBowler = LIA.CurrentBowler;
                if ( !(LIA.comBallType_arrList.get(LIA.comBallType_arrList.size()-1).equals("normalStats")) ||
                        !(LIA.comStatsComm_arrList.get(LIA.comStatsComm_arrList.size()-1).equals("Bowler has been changed now")) ) {

                    LIA.comBalls_arrList.add("-");
                    LIA.comBowler_arrList.add("-");
                    LIA.comStriker_arrList.add("-");
                    LIA.comRuns_arrList.add("-");
                    LIA.comRuns_circle_arrList.add("-");
                    LIA.comBallType_arrList.add("normalStats");
                    LIA.comOutBatsmen_arrList.add("-");
                    LIA.comStatsComm_arrList.add("Bowler has been changed now");
                }

            }
            else
                LIA.BowlerState = "not added";


            //A bowler who has not bowled anything yet is dropped from the bowling list
            int bIndex = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);
            // indexOf gives -1 when the bowler is not in the list, for example when it holds "-".
            if(bIndex > -1){
                float bOv = Float.parseFloat(LIA.BowlerOvers_arrList.get(bIndex));
                int wdes = Integer.parseInt(LIA.BowlerExtrasWide_arrList.get(bIndex));
                int ndes = Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(bIndex));

                // The bowler is dropped only if nothing was charged to them. For example, overs
                // "0.0" with 0 wides and 0 no-balls is removed, but "0.0" with 1 wide stays.
                // Non-numeric strings make the parse calls throw.
                if((bOv <= 0.0F) && (wdes == 0) && (ndes == 0)){
                    removeBowlerFromList(bIndex);
                }
            }


            // "-" means no bowler is set. The list dialog below picks the next one.
            LIA.CurrentBowler = "-";

        }

        displayBowlerDetails();
        showBowlerList_dialog();
    }

    /**
     * Builds and shows the replace-bowler dialog. During a super over it uses the tie* fields;
     * otherwise it uses the regular innings fields. The bowling side is the team not batting in
     * the current innings.
     */
    public void showReplaceBowlerDialog()
    {
        View alertViewSelectBatsman = LayoutInflater.from(getContext()).inflate(R.layout.dialog_replace_player, null);
        AlertDialog.Builder alertSelectPlayerBuilder = new AlertDialog.Builder(getContext());
        alertSelectPlayerBuilder.setView(alertViewSelectBatsman);
        RecyclerView recicler_list =  alertViewSelectBatsman.findViewById(R.id.recycler_plist);
        TextView tv_header = alertViewSelectBatsman.findViewById(R.id.tv_header);
        TextView tv_pname = alertViewSelectBatsman.findViewById(R.id.tv_pname);
        TextView tv_score = alertViewSelectBatsman.findViewById(R.id.tv_score);
        TextView tv_nobowler = alertViewSelectBatsman.findViewById(R.id.tv_nobowler);
        final CircleImageView profile_image = alertViewSelectBatsman.findViewById(R.id.profile_image);
        SearchView edittext_search = alertViewSelectBatsman.findViewById(R.id.edittext_search);
        TextView tv_edit_squad =  alertViewSelectBatsman.findViewById(R.id.tv_edit_squad);
        ImageView imageview =  alertViewSelectBatsman.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        tv_nobowler.setVisibility(View.GONE);
        imageview.setImageResource(R.mipmap.bowler);

        List<Players> replace_bowler_arr = new ArrayList<>();
        final CustomAlertRecyclerAdapter recyclerView_adapter;

        if(LimitedInternalActivity.TieState.contains("Super Over"))
        {
            tv_pname.setText(GroupActivity.getPlayername(LimitedInternalActivity.tieCurrentBowler));
            final String imgpath = GroupActivity.getPlayerImage(LimitedInternalActivity.tieCurrentBowler);
            // "default" marks a player without a stored photo, so the bundled image is used.
            if(imgpath.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image);
            else
            {
                // Tries the image cache first with no network. Only if that fails does onError
                // fetch from the network, showing the default image meanwhile.
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });
            }
            // Super-over bowlers get no figures line, only a dash.
            tv_score.setText("-");
            ArrayList<String> bowling_squad = new ArrayList<>();
            // In the 1st innings the side batting second is fielding, so its squad supplies the
            // bowlers. In the 2nd innings the side that batted first supplies them.
            if (LimitedInternalActivity.tieInng.equals("1st")) {

                if (LimitedInternalActivity.tieBatSecondId.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);

            } else {

                if (LimitedInternalActivity.tieBatFirstId.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);
            }


            for (int i = 0; i < bowling_squad.size(); i++) {
                // In a super over only the cancelled bowler is excluded, so the current super-over
                // bowler still shows in the list.
                if(!bowling_squad.get(i).equals(LimitedInternalActivity.tieCanceledBowler))
                {
                    Players data = new Players(bowling_squad.get(i),GroupActivity.getPlayername(bowling_squad.get(i)),GroupActivity.getPlayerRole(bowling_squad.get(i)),GroupActivity.getPlayerImage(bowling_squad.get(i)),"-");
                    replace_bowler_arr.add(data);
                }
            }
        }
        else {
            tv_pname.setText(GroupActivity.getPlayername(LimitedInternalActivity.CurrentBowler));

            final String imgpath = GroupActivity.getPlayerImage(LimitedInternalActivity.CurrentBowler);
            if(imgpath.equals("default"))
                Picasso.get().load(R.drawable.default_img).into(profile_image);
            else
            {
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(profile_image);
                    }
                });
            }

            // The figure lists are parallel to BowlingPID_arrList, so one index reads all four.
            // The current bowler must already be in BowlingPID_arrList, because indexOf gives -1
            // otherwise and get(-1) throws.
            int index2 = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
            // Figures read overs - maidens - runs - wickets, for example "3.2 - 0 - 24 - 1".
            tv_score.setText(LimitedInternalActivity.BowlerOvers_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerMaiden_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerRuns_arrList.get(index2) + " - " + LimitedInternalActivity.BowlerWickets_arrList.get(index2));
            ArrayList<String> bowling_squad = new ArrayList<>();
            if (LimitedInternalActivity.currentInning.equals("1st")) {
                if (LimitedInternalActivity.BatSecond.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);

            } else {
                if (LimitedInternalActivity.BatFirst.equals("Team A"))
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamA_squad);
                else
                    bowling_squad.addAll(LimitedInternalActivity.arrList_TeamB_squad);
            }

            for (int i = 0; i < bowling_squad.size(); i++) {
                final String player = bowling_squad.get(i);

                // The last-over bowler, the current bowler and the cancelled bowler are all left
                // out of the choices. A player matching any of them never appears.
                if (!player.equals(LimitedInternalActivity.LastOverBowler) && !player.equals(LimitedInternalActivity.CurrentBowler) && !player.equals(LimitedInternalActivity.CanceledBowler)) {
                    Players data = new Players(bowling_squad.get(i),GroupActivity.getPlayername(bowling_squad.get(i)),GroupActivity.getPlayerRole(bowling_squad.get(i)),GroupActivity.getPlayerImage(bowling_squad.get(i)),"-");
                    replace_bowler_arr.add(data);
                }

            }
        }

        // With nobody eligible, the message is shown and the list stays empty.
        if(replace_bowler_arr.size()==0)
            tv_nobowler.setVisibility(View.VISIBLE);

        recicler_list.setHasFixedSize(true);
        recicler_list.setLayoutManager(new LinearLayoutManager(getContext()));

        //Adding a horizontal line between adapter items
        recicler_list.addItemDecoration(new DividerItemDecoration(recicler_list.getContext(), DividerItemDecoration.VERTICAL));

        // "replaceBowler" tells the shared adapter which dialog it serves. Row taps are sent to
        // this fragment.
        recyclerView_adapter = new CustomAlertRecyclerAdapter(getActivity(),replace_bowler_arr,LI_EditMatchFragment.this,"replaceBowler","");
        recicler_list.setAdapter(recyclerView_adapter);
        //SearchView
        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on every keystroke. Returning false keeps the SearchView's default
                // handling.
                recyclerView_adapter.getFilter().filter(s);
                return false;
            }
        });
        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent mIntent;
                mIntent = new Intent(LI_EditMatchFragment.this.getContext(),EditSquadActivity.class);
                String manage_team;
                // Picks the same bowling side as the list above, so the squad being edited is the
                // one the replacement comes from.
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInng.equals("1st"))
                        manage_team = LIA.tieBatSecondId;
                    else
                        manage_team = LIA.tieBatFirstId;
                }
                else
                {
                    if(LIA.currentInning.equals("1st"))
                        manage_team = LIA.BatSecond;
                    else
                        manage_team = LIA.BatFirst;
                }

                // Any value other than "Team A" is treated as Team B.
                if(manage_team.equals("Team A"))
                {
                    mIntent.putExtra("arrList_edit_squad",LIA.arrList_TeamA_squad);
                    mIntent.putExtra("edit_captain",LIA.Team_A_Captain);
                    mIntent.putExtra("edit_keeper",LIA.Team_A_keeper);
                    mIntent.putExtra("edit_teamname",LIA.Team_A_name);

                    mIntent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    mIntent.putExtra("opp_captain", LIA.Team_B_Captain);
                    mIntent.putExtra("opp_keeper", LIA.Team_B_keeper);
                    mIntent.putExtra("opp_teamname", LIA.Team_B_name);
                }
                else
                {
                    mIntent.putExtra("arrList_edit_squad",LIA.arrList_TeamB_squad);
                    mIntent.putExtra("edit_captain",LIA.Team_B_Captain);
                    mIntent.putExtra("edit_keeper",LIA.Team_B_keeper);
                    mIntent.putExtra("edit_teamname",LIA.Team_B_name);

                    mIntent.putExtra("arrList_opp_squad",LIA.arrList_TeamA_squad);
                    mIntent.putExtra("opp_captain",LIA.Team_A_Captain);
                    mIntent.putExtra("opp_keeper",LIA.Team_A_keeper);
                    mIntent.putExtra("opp_teamname",LIA.Team_A_name);
                }
                mIntent.putExtra("manage_team",manage_team);
                mIntent.putExtra("matchid",LIA.MatchId);
                mIntent.putExtra("match_type",LIA.MatchType);
                mIntent.putExtra("callingFrom", "LimitedInternalActivity");
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the activity finishes so its window does not
                // outlive the activity.
                alertSelectPlayer.dismiss();
                // The activity is closed because the squad editor takes over. Returning to the
                // match goes through EditSquadActivity using "callingFrom".
                getActivity().finish();
            }
        });
        alertSelectPlayerBuilder.setView(alertViewSelectBatsman);
        alertSelectPlayer = alertSelectPlayerBuilder.create();
        alertSelectPlayer.show();
    }

    /**
     * Puts player pid in place of the current bowler on the balls he has bowled in the current
     * over, or in the super over when TieState mentions "Super Over". It then saves the edited
     * state under the current undo entry and closes the player dialog. In the normal case, the old
     * bowler's figures for those balls move to the new bowler's scorecard row.
     */
    public void saveSelectedReplaceBowler(String pid){
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            String newBowler = pid;
            String oldBowler = LimitedInternalActivity.tieCurrentBowler;
            //replace the current bowler name
            int o = LimitedInternalActivity.tieBowlingPID_arrList.indexOf(oldBowler);
            // A bowler missing from tieBowlingPID_arrList is not added to it; the commentary is
            // still renamed.
            if(o>-1) {
                LimitedInternalActivity.tieBowlingPID_arrList.set(o, newBowler);
            }
            //replace the bowler in all balls of the super over, walking back from the latest ball
            for(int l=LimitedInternalActivity.comBalls_arrList.size()-1; l>=0; l--){
                if(LimitedInternalActivity.comBalls_arrList.get(l).equals("-")) {
                    if (LimitedInternalActivity.comBallType_arrList.get(l).equals("cOver") || LimitedInternalActivity.comBallType_arrList.get(l).equals("matchover")) {
                        break;
                    } else if (LimitedInternalActivity.comBallType_arrList.get(l).equals("normalStats")) {
                        String outBatName = LimitedInternalActivity.comOutBatsmen_arrList.get(l);
                        if (outBatName.equals(oldBowler)) {//previous bowler was the one who comes into the attack
                            LimitedInternalActivity.comOutBatsmen_arrList.set(l, newBowler);
                        }
                        //just update the bowler name in the "comes into the attack" comment
                        if (LimitedInternalActivity.comStatsComm_arrList.get(l).contains("into the attack for super over")) {
                            // outBatName was read before the rename above. "-" means no bowler is
                            // recorded, so the comment is kept.
                            if (!outBatName.equals("-")) {
                                String comments = GroupActivity.getPlayername(newBowler) + ", comes into the attack for super over";
                                LimitedInternalActivity.comStatsComm_arrList.set(l, comments);
                            }
                        }
                    }
                }
                else if (LimitedInternalActivity.comBowler_arrList.get(l).equals(oldBowler)) {
                    //only the balls of the super over are replaced
                    if(LimitedInternalActivity.comStatsComm_arrList.get(l).contains("super over")) {
                        LimitedInternalActivity.comBowler_arrList.set(l, newBowler);
                    }
                }
            }

            //save data to firebase
            Map updateData2go = new HashMap();

            // Set before tieArr is built, so the saved tie state names the new bowler.
            LimitedInternalActivity.tieCurrentBowler = newBowler;

            String comBalls = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList);
            String comBowler = TextUtils.join(",", LimitedInternalActivity.comBowler_arrList);
            String comStriker = TextUtils.join(",", LimitedInternalActivity.comStriker_arrList);
            String comRDegree = TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList);
            String comRuns = TextUtils.join("|", LimitedInternalActivity.comRuns_arrList);
            String comBallType = TextUtils.join(",", LimitedInternalActivity.comBallType_arrList);
            String comOutBatsmen = TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);

            String comStatsComm = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);

            // Fields are joined with a backtick and the entries of each list with "," ("|" for
            // runs; stats comments use a backtick). No entry may contain its separator, or the
            // saved string no longer splits back into the same lists.
            String comData = comBalls + "`" + comBowler + "`" + comStriker + "`" + comRDegree + "`" + comRuns + "`" + comBallType + "`" + comOutBatsmen;
            String commntry_stats = comStatsComm;

            //tie state, tie batting and tie bowling data
            String tieArr = LimitedInternalActivity.TieState + "`" + LimitedInternalActivity.tieInng + "`" + LimitedInternalActivity.tieInngState + "`" + LimitedInternalActivity.tieBatFirstId + "`" + LimitedInternalActivity.tieBatSecondId + "`" + LimitedInternalActivity.tieStriker + "`" + LimitedInternalActivity.tieNon_Striker + "`" + LimitedInternalActivity.tieCurrentBowler + "`" + LimitedInternalActivity.tieCanceledBowler + "`" + LimitedInternalActivity.tieBowlerState + "`" + LimitedInternalActivity.tieStrikerState + "`" + LimitedInternalActivity.tieNonStrikerState + "`" + LimitedInternalActivity.superOverWickets + "`" + LimitedInternalActivity.superOverScore + "`" + LimitedInternalActivity.superOverBalls + "`" + LimitedInternalActivity.FI_superOverWickets + "`" + LimitedInternalActivity.FI_superOverScore + "`" + LimitedInternalActivity.FI_superOverBalls + "`" + TextUtils.join(",", LimitedInternalActivity.tieBattingPID_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBattingIng_arrlist) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenBalls_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LimitedInternalActivity.tieBowlingPID_arrList) + "`" + LimitedInternalActivity.tieWinner;

            // tieArr has 25 positional backtick fields, lists comma-joined inside. Their order and
            // count must match whatever reads it back. The super over writes only tie and
            // commentary data; the main scorecards are left untouched.
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/tieArr_data", tieArr);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_data", comData);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_stat", commntry_stats);

            //update the changes in firebase
            LimitedInternalActivity.matchDatabase.updateChildren(updateData2go);
            checkShowSaveData();

        }
        else {
            //replace the previous bowler with newBowler
            String oldBowler = LimitedInternalActivity.CurrentBowler;
            String newBowler = pid;
            //check if the new bowler is in the bowling scorecard, if not do the following -
            int newBowlerIndex_Scorecard = LimitedInternalActivity.BowlingPID_arrList.indexOf(newBowler);
            if (newBowlerIndex_Scorecard <= -1) {
                // Every Bowler* list and both BBI lists are parallel rows of one scorecard. A new
                // bowler must be appended to each of them, or later indices point at another
                // bowler's figures.
                LimitedInternalActivity.BowlingPID_arrList.add(newBowler);
                LimitedInternalActivity.BowlerOvers_arrList.add("0.0");
                LimitedInternalActivity.BowlerMaiden_arrList.add("0");
                LimitedInternalActivity.BowlerRuns_arrList.add("0");
                LimitedInternalActivity.BowlerWickets_arrList.add("0");
                LimitedInternalActivity.BowlerDot_arrList.add("0");
                LimitedInternalActivity.Bowler4s_arrList.add("0");
                LimitedInternalActivity.Bowler6s_arrList.add("0");
                LimitedInternalActivity.BowlerEconomy_arrList.add("0.00");
                LimitedInternalActivity.BowlerExtrasWide_arrList.add("0");
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.add("0");
                LimitedInternalActivity.BowlerHattrickState_arrList.add("0");
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.add("-");
                LimitedInternalActivity.BowlerCareerMatches_arrList.add("1");
                LimitedInternalActivity.BowlerCareerWickets_arrList.add("0");
                LimitedInternalActivity.latestBBI_arrList.add("0/0");//default latest bowling performance for new bowler
                LimitedInternalActivity.BowlerCareerBBI_arrList.add("0/0");
            }
            // Looked up again because the first lookup is -1 when the row was just appended; the
            // new row is then the last index.
            int newBowlerIndex_Scorecard2 = LimitedInternalActivity.BowlingPID_arrList.indexOf(newBowler);
            //replace the old bowler name with current bowler name in every ball of the current over
            int newBBOvers = 0;//legal balls moved to the new bowler
            int newBBWickets = 0;
            int newBBRuns = 0;
            int newBBDots = 0;
            int newBB4 = 0;
            int newBB6 = 0;
            int newBBwd = 0;
            int newBBnb = 0;
            // Walks back from the latest entry and stops at the first "cOver" separator, so only
            // the current over is reassigned. All com* lists are parallel and indexed by j, so
            // they must keep the same length.
            for(int j=LimitedInternalActivity.comBalls_arrList.size()-1; j>=0; j--){
                //check if the ball is seperator
                if(LimitedInternalActivity.comBalls_arrList.get(j).equals("-")){
                    //check if the ball type is cOver - if yes- exit the loop right there
                    if(LimitedInternalActivity.comBallType_arrList.get(j).equals("cOver")){
                        break;
                    }
                    else if(LimitedInternalActivity.comBallType_arrList.get(j).equals("runout")){//only the fielder and bowler ids are replaced, the bowling scorecard stays unchanged
                        //retreive the out batter index
                        int outBatIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.comOutBatsmen_arrList.get(j));
                        // The run-out batter is looked up in the batting scorecard, and the bowler
                        // or fielder credited there is renamed. The bowling figures stay as they
                        // are.
                        String wktPlayerID = LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(outBatIndex);
                        if(wktPlayerID.equals(oldBowler)){
                            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(outBatIndex, newBowler);
                        }
                        wktPlayerID = LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(outBatIndex);
                        if(wktPlayerID.equals(oldBowler)){
                            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(outBatIndex, newBowler);
                        }
                    }
                    else if (LimitedInternalActivity.comBallType_arrList.get(j).equals("normalStats")){
                        //get the out batsman id
                        String outBatID = LimitedInternalActivity.comOutBatsmen_arrList.get(j);
                        if(outBatID.equals(oldBowler)){//previous bowler was the one who comes into the attack
                            LimitedInternalActivity.comOutBatsmen_arrList.set(j, newBowler);
                        }
                        //get stats comment
                        String statsComment = LimitedInternalActivity.comStatsComm_arrList.get(j);
                        //rewrite the "into the attack" comment for the new bowler
                        if(statsComment.contains("into the attack")) {
                            // "-" marks a separator with no bowler, and then the comment is left
                            // alone. outBatID was read before the rename above, so a match on
                            // oldBowler still rewrites it.
                            if(!outBatID.equals("-")){
                                //check if the new bowler is bowling his first over or not
                                float newBowlerOvers = Float.parseFloat(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2));
                                if (newBowlerOvers <= 0) {//bowler is doing his first over
                                    String comments = GroupActivity.getPlayername(newBowler) + ", " + GroupActivity.getPlayerBowlingStyle(newBowler) + ", comes into the attack";
                                    LimitedInternalActivity.comStatsComm_arrList.set(j, comments);
                                } else {//returning into the attack
                                    String scores = LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerMaiden_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerRuns_arrList.get(newBowlerIndex_Scorecard2) + "-" +
                                            LimitedInternalActivity.BowlerWickets_arrList.get(newBowlerIndex_Scorecard2);
                                    String comments = GroupActivity.getPlayername(newBowler) + " [" + scores + "] is back into the attack";
                                    LimitedInternalActivity.comStatsComm_arrList.set(j, comments);
                                }
                            }
                        }
                    }
                }
                else{
                    // Only balls credited to oldBowler move. Each counts as one legal ball until a
                    // wide or no ball takes it back. For example, "no run", "2 runs", a wide whose
                    // text starts "1 " and a FOUR give newBBOvers 4-1 = 3, newBBRuns 0+2+1+4 = 7,
                    // one dot, one wide and one four.
                    if(LimitedInternalActivity.comBowler_arrList.get(j).equals(oldBowler)){
                        newBBOvers++;
                        LimitedInternalActivity.comBowler_arrList.set(j, newBowler);//important to update
                        //if the ball is a wicket ball, just replace the newBowler in bbwicketid also
                        if(LimitedInternalActivity.comBallType_arrList.get(j).equals("Wkt")) {
                            int batterOutIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.comOutBatsmen_arrList.get(j));
                            //replace old name
                            String wktPlayerID = LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(batterOutIndex);
                            if (wktPlayerID.equals(oldBowler)) {
                                LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batterOutIndex, newBowler);
                                newBBWickets++;
                            }
                            if(LimitedInternalActivity.comRuns_arrList.get(j).contains("wide")){
                                String [] comSplitRuns=LimitedInternalActivity.comRuns_arrList.get(j).split(" ");
                                // The first word of the wide text is the run count. A text
                                // starting "2 " adds 2 runs and 2 wides, and all of them go to the
                                // bowler.
                                int wdRuns=Integer.parseInt(comSplitRuns[0]);
                                newBBRuns += wdRuns;//total bowler runs
                                newBBwd += Integer.parseInt(comSplitRuns[0]);//sum of wides
                                newBBOvers--;//because only legal balls are counted in the overs
                            }
                            else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                // A no ball costs the bowler 1 run plus any runs scored off it.
                                // Those runs are taken from the first word when the text holds
                                // "run".
                                newBBRuns += 1;
                                newBBnb++;
                                //check whether run was added with no ball
                                if(LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                    int nbRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);
                                    newBBRuns += nbRuns;//runs added with no ball
                                }
                                newBBOvers--;//because only legal balls are counted in the overs
                            }
                            else if(LimitedInternalActivity.comRuns_arrList.get(j).equals("OUT")){
                                // A wicket whose run text is just "OUT" counts as a dot.
                                newBBDots++;
                            }
                        }
                        //only the runs which are attributed to the bowler - incl - extras
                        else if(!LimitedInternalActivity.comBallType_arrList.get(j).equals("Wkt")){
                            if(LimitedInternalActivity.comBallType_arrList.get(j).equals("extras")) {
                                // Every "extras" entry is taken off the legal ball count, whatever
                                // its kind.
                                newBBOvers--;//because only legal balls are counted in the overs
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("wide")) {
                                    String[] splitRuns = LimitedInternalActivity.comRuns_arrList.get(j).split(" ");
                                    newBBRuns += Integer.parseInt(splitRuns[0]);//total bowler runs
                                    newBBwd += Integer.parseInt(splitRuns[0]);//sum of wides
                                }
                                else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    // "1 declare" is tested first. Such a no ball costs 2 runs in
                                    // all, and its text is not parsed for a number.
                                    if(LimitedInternalActivity.comRuns_arrList.get(j).contains("1 declare")){
                                        newBBRuns += 1;
                                    }
                                    //check whether run was added with no ball
                                    else if(LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                        int nbRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);
                                        newBBRuns += nbRuns;//runs added with no ball
                                    }
                                }
                            }
                            //check only the boundaries which can affect the bowler
                            else if(LimitedInternalActivity.comBallType_arrList.get(j).equals("bndry") && LimitedInternalActivity.comRuns_arrList.get(j).contains("FOUR")){
                                newBB4++;
                                newBBRuns+=4;//add 4 runs
                                // A boundary off a no ball adds the no-ball run and does not count
                                // as a legal ball.
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    newBBOvers--;//because only legal balls are counted in the overs
                                }
                            }
                            else if (LimitedInternalActivity.comBallType_arrList.get(j).equals("bndry") && LimitedInternalActivity.comRuns_arrList.get(j).contains("SIX")){
                                newBB6++;
                                newBBRuns+=6;//add the six runs
                                if (LimitedInternalActivity.comRuns_arrList.get(j).contains("no ball")){
                                    newBBRuns += 1;
                                    newBBnb++;
                                    newBBOvers--;//because only legal balls are counted in the overs
                                }
                            }
                            else {
                                //check only the dot balls, 1 declare balls and balls with runs
                                if(LimitedInternalActivity.comRuns_arrList.get(j).equals("1 declare")){
                                    newBBRuns += 1;
                                }
                                else if(LimitedInternalActivity.comRuns_arrList.get(j).equals("no run")){
                                    newBBDots++;
                                }
                                else if (LimitedInternalActivity.comRuns_arrList.get(j).contains("run")){
                                    int balRuns = Integer.parseInt(LimitedInternalActivity.comRuns_arrList.get(j).split(" ")[0]);//takes digit before the run text
                                    newBBRuns += balRuns;//add the balRuns
                                }
                            }
                        }
                    }
                }
            }
            // When oldBowler has no scorecard row, the counts gathered above are not applied. Only
            // the IDs in the commentary, out details, hattrick list and bowler state are replaced.
            int prevBowlerIndex_scoreCard = LimitedInternalActivity.BowlingPID_arrList.indexOf(oldBowler);
            if(prevBowlerIndex_scoreCard>-1){
                //add the moved stats to the new bowler
                //set the new wickets
                int newBowlerWickets = Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(newBowlerIndex_Scorecard2)) + newBBWickets;
                LimitedInternalActivity.BowlerWickets_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerWickets));
                //set the new runs
                int newBowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(newBowlerIndex_Scorecard2)) + newBBRuns;
                LimitedInternalActivity.BowlerRuns_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerRuns));
                //set the new dots
                int newBowlerDots = Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(newBowlerIndex_Scorecard2)) + newBBDots;
                LimitedInternalActivity.BowlerDot_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerDots));
                //set the new 4s
                int newBowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(newBowlerIndex_Scorecard2)) + newBB4;
                LimitedInternalActivity.Bowler4s_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowler4s));
                //set the new 6s
                int newBowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(newBowlerIndex_Scorecard2)) + newBB6;
                LimitedInternalActivity.Bowler6s_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowler6s));
                //set the new wds
                int newBowlerWides = Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(newBowlerIndex_Scorecard2)) + newBBwd;
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerWides));
                //set the new no balls
                int newBowlerNoBalls = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(newBowlerIndex_Scorecard2)) + newBBnb;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(newBowlerIndex_Scorecard2, String.valueOf(newBowlerNoBalls));
                //set the hattrick state and wicket IDs to new Bowler
                LimitedInternalActivity.BowlerHattrickState_arrList.set(newBowlerIndex_Scorecard2, LimitedInternalActivity.BowlerHattrickState_arrList.get(prevBowlerIndex_scoreCard));
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.set(newBowlerIndex_Scorecard2, LimitedInternalActivity.BowlerHattrickWicketIds_arrList.get(prevBowlerIndex_scoreCard));
                //set the newBowler's overs
                int uOI = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2));
                double uOD = Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(newBowlerIndex_Scorecard2)) - uOI;
                int uO = (int) Math.round(uOD * 10);
                int overs2Balls = (uOI * LimitedInternalActivity.BallsPerOver) + uO;
                // Each moved ball adds 1 to newBBOvers and at most one branch takes it back, so
                // the count is never negative. Continuing the example, 15 + 3 moved legal balls =
                // 18 balls, written below as "3.0".
                overs2Balls += newBBOvers;
                //set the current economy for newBowler
                float cER = 0.0f;
                // Without this guard, a bowler with no legal balls would get a float division by
                // zero (Infinity or NaN); he keeps 0 instead. For example, 20 runs in 18 balls at
                // 6 per over gives 120/18, about 6.67, before df formats it.
                if(overs2Balls > 0){
                    cER=(float) (newBowlerRuns * LimitedInternalActivity.BallsPerOver)/overs2Balls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(newBowlerIndex_Scorecard2, (df.format(cER) + ""));
                //set the new overs string
                int overs = overs2Balls / LimitedInternalActivity.BallsPerOver;
                int balls = overs2Balls - (LimitedInternalActivity.BallsPerOver * overs);
                LimitedInternalActivity.BowlerOvers_arrList.set(newBowlerIndex_Scorecard2, (overs + "." + balls));

                //remove the moved stats from the old bowler
                //set the new wickets
                int oldBowlerWickets = Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(prevBowlerIndex_scoreCard)) - newBBWickets;
                LimitedInternalActivity.BowlerWickets_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerWickets));
                //set the new runs
                int oldBowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(prevBowlerIndex_scoreCard)) - newBBRuns;
                LimitedInternalActivity.BowlerRuns_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerRuns));
                //set the new dots
                int oldBowlerDots = Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(prevBowlerIndex_scoreCard)) - newBBDots;
                LimitedInternalActivity.BowlerDot_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerDots));
                //set the new 4s
                int oldBowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(prevBowlerIndex_scoreCard)) - newBB4;
                LimitedInternalActivity.Bowler4s_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowler4s));
                //set the new 6s
                int oldBowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(prevBowlerIndex_scoreCard)) - newBB6;
                LimitedInternalActivity.Bowler6s_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowler6s));
                //set the new wds
                int oldBowlerWides = Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(prevBowlerIndex_scoreCard)) - newBBwd;
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerWides));
                //set the new no balls
                int oldBowlerNoBalls = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(prevBowlerIndex_scoreCard)) - newBBnb;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(prevBowlerIndex_scoreCard, String.valueOf(oldBowlerNoBalls));
                //reset the hattrick state and wicket IDs of the old bowler
                LimitedInternalActivity.BowlerHattrickState_arrList.set(prevBowlerIndex_scoreCard, "0");//0 means no hattrick
                LimitedInternalActivity.BowlerHattrickWicketIds_arrList.set(prevBowlerIndex_scoreCard, "-");//no wicketIDs
                //set the oldBowler's overs
                int oOI = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard));
                double oOD = Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard)) - oOI;
                int oO = (int) Math.round(oOD * 10);
                // The moved legal balls come off the old bowler. From "3.4" with 3 moved at 6 per
                // over: 3*6+4 = 22, then 22-3 = 19 balls, written as "3.1".
                overs2Balls = (oOI * LimitedInternalActivity.BallsPerOver) + oO;
                overs2Balls -= newBBOvers;
                //set the current economy for oldBowler
                cER = 0.0f;
                if(overs2Balls > 0){
                    cER=(float) (oldBowlerRuns * LimitedInternalActivity.BallsPerOver)/overs2Balls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(prevBowlerIndex_scoreCard, (df.format(cER) + ""));
                //set the new overs string
                overs = overs2Balls/LimitedInternalActivity.BallsPerOver;
                balls = overs2Balls - (LimitedInternalActivity.BallsPerOver * overs);
                LimitedInternalActivity.BowlerOvers_arrList.set(prevBowlerIndex_scoreCard, (overs + "." + balls));
                //remove the oldBowler from the bowling scorecard if nothing is left for him
                if(Float.parseFloat(LimitedInternalActivity.BowlerOvers_arrList.get(prevBowlerIndex_scoreCard))<=0 && oldBowlerWides==0 && oldBowlerNoBalls==0){
                    removeBowlerFromList(prevBowlerIndex_scoreCard);
                }
            }
            //replace the hattrick ballers arraylist
            for(int hi=0; hi<LimitedInternalActivity.Hattrick_arrList.size(); hi++){
                String htk = LimitedInternalActivity.Hattrick_arrList.get(hi);
                if(!htk.equals("")){
                    String[] field = htk.split(":");
                    String bowler = field[0];
                    if(bowler.equals(oldBowler)){
                        //replace the name
                        htk = newBowler + ":" +field[1];
                        LimitedInternalActivity.Hattrick_arrList.set(hi, htk);
                    }
                }
            }
            //save data to firebase
            Map updateData2go = new HashMap();

            //bowling scorecard data
            String bwlrNames = TextUtils.join(",", LimitedInternalActivity.BowlingPID_arrList);
            String bwlrOvers = TextUtils.join(",", LimitedInternalActivity.BowlerOvers_arrList);
            String bwlrMaidens = TextUtils.join(",", LimitedInternalActivity.BowlerMaiden_arrList);
            String bwlrRuns = TextUtils.join(",", LimitedInternalActivity.BowlerRuns_arrList);
            String bwlrWkts = TextUtils.join(",", LimitedInternalActivity.BowlerWickets_arrList);
            String bwlrER = TextUtils.join(",", LimitedInternalActivity.BowlerEconomy_arrList);
            String bwlrDots = TextUtils.join(",", LimitedInternalActivity.BowlerDot_arrList);
            String bwlr4s = TextUtils.join(",", LimitedInternalActivity.Bowler4s_arrList);
            String bwlr6s = TextUtils.join(",", LimitedInternalActivity.Bowler6s_arrList);
            String bwlr_CareerMatches = TextUtils.join(",", LimitedInternalActivity.BowlerCareerMatches_arrList);
            String bwlr_CareerWickets = TextUtils.join(",", LimitedInternalActivity.BowlerCareerWickets_arrList);
            String bwlr_CareerBBI = TextUtils.join(",", LimitedInternalActivity.BowlerCareerBBI_arrList);
            String icBBI = TextUtils.join(",", LimitedInternalActivity.latestBBI_arrList);
            String currentOverArray = TextUtils.join(",", LimitedInternalActivity.CurrentOverArray_arrList);
            String fastestArray = TextUtils.join(",", LimitedInternalActivity.FastestArray_arrList);
            String hattrickArray = TextUtils.join(",", LimitedInternalActivity.Hattrick_arrList);

            String wides = TextUtils.join(",", LimitedInternalActivity.BowlerExtrasWide_arrList);
            String noballs = TextUtils.join(",", LimitedInternalActivity.BowlerExtrasNoBall_arrList);
            String bwlr_hatState = TextUtils.join(",", LimitedInternalActivity.BowlerHattrickState_arrList);
            String bwlr_wktIDs = TextUtils.join(",", LimitedInternalActivity.BowlerHattrickWicketIds_arrList);

            // 20 positional fields in a fixed order. A new bowler list must be added here and
            // wherever this string is read.
            String bowling_all_scorecard = bwlrNames + "`" + bwlrOvers + "`" + bwlrMaidens + "`" + bwlrRuns + "`" + bwlrWkts + "`" + bwlrER + "`" + bwlrDots + "`" + bwlr4s + "`" + bwlr6s + "`" + bwlr_CareerMatches + "`" + bwlr_CareerWickets + "`" + bwlr_CareerBBI + "`" + icBBI + "`" + currentOverArray + "`" + fastestArray + "`" + hattrickArray + "`" + wides + "`" + noballs + "`" + bwlr_hatState + "`" + bwlr_wktIDs;

            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/bowlingArr_data", bowling_all_scorecard);

            //replace the old bowler in the bowler state variables
            if(LimitedInternalActivity.LastOverBowler.equals(oldBowler)){
                LimitedInternalActivity.LastOverBowler = newBowler;
            }
            if(LimitedInternalActivity.CurrentBowler.equals(oldBowler)){
                LimitedInternalActivity.CurrentBowler = newBowler;
            }
            if(LimitedInternalActivity.CanceledBowler.equals(oldBowler)){
                LimitedInternalActivity.CanceledBowler = newBowler;
            }
            // 13 positional comma fields, built after the bowler state renames above. No field may
            // contain a comma.
            String string_data = LimitedInternalActivity.Striker + "," + LimitedInternalActivity.Non_Striker + "," + LimitedInternalActivity.LastOverBowler + "," + LimitedInternalActivity.CurrentBowler + "," + LimitedInternalActivity.CanceledBowler + "," + LimitedInternalActivity.BowlerState + "," + LimitedInternalActivity.StrikerState + "," + LimitedInternalActivity.NonStrikerState + "," + LimitedInternalActivity.InngState + "," + LimitedInternalActivity.LastOutBatsmen + "," + LimitedInternalActivity.chgBatsmenState + "," + LimitedInternalActivity.Winner + "," + LimitedInternalActivity.WinMargin;
            //batting scorecard data
            String batNames = TextUtils.join(",", LimitedInternalActivity.BattingPID_arrList);
            String batRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenRuns_arrList);
            String batBalls = TextUtils.join(",", LimitedInternalActivity.BatsmenBallsF_arrList);
            String batSRs = TextUtils.join(",", LimitedInternalActivity.BatsmenSR_arrList);
            String bat4s = TextUtils.join(",", LimitedInternalActivity.Batsmen4s_arrList);
            String bat6s = TextUtils.join(",", LimitedInternalActivity.Batsmen6s_arrList);
            String batOutDetails = TextUtils.join(",", LimitedInternalActivity.BatsmenOutDetails_arrList);
            String bat_outByFielder = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byFielder_arrList);
            String bat_outByFielder2 = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byFielder2_arrList);
            String bat_outByBowler = TextUtils.join(",", LimitedInternalActivity.BatsmenOut_byBowler_arrList);

            String bat_CareerMatches = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerMatches_arrList);
            String bat_CareerRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerRuns_arrList);
            String bat_CareerHS = TextUtils.join(",", LimitedInternalActivity.BatsmenCareerHS_arrList);

            String bat_WktNo = TextUtils.join(",", LimitedInternalActivity.WicketNo_arrList);
            String bat_Fow_atScore = TextUtils.join(",", LimitedInternalActivity.FallAtScore_arrList);
            String bat_Fow_atOver = TextUtils.join(",", LimitedInternalActivity.FallAtOver_arrList);

            //partnership scorecard data
            String pshipP1 = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_arrList);
            String pshipP2 = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_arrList);
            String pshipRuns = TextUtils.join(",", LimitedInternalActivity.PartnershipRuns_arrList);
            String pshipBalls = TextUtils.join(",", LimitedInternalActivity.PartnershipBalls_arrList);
            String pshipOutBatsman = TextUtils.join(",", LimitedInternalActivity.PartnershipOutDetails_arrList);

            //partnertships playerwise data
            String p1_psRuns = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_runs_arrList);
            String p2_psRuns = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_runs_arrList);
            String p1_psBalls = TextUtils.join(",", LimitedInternalActivity.PshipPartners1_balls_arrList);
            String p2_psBalls = TextUtils.join(",", LimitedInternalActivity.PshipPartners2_balls_arrList);

            String batsmenPshipRuns = TextUtils.join(",", LimitedInternalActivity.BatsmenPshipRuns_arrList);
            String batsmenPshipBalls = TextUtils.join(",", LimitedInternalActivity.BatsmenPshipBalls_arrList);

            // 27 positional fields. It is saved because the wicket and run-out credits in
            // BatsmenOut_byBowler and BatsmenOut_byFielder may have changed.
            String batting_all_scorecard = batNames + "`" + batRuns + "`" + batBalls + "`" + batSRs + "`" + bat4s + "`" + bat6s + "`" + batOutDetails + "`" + bat_outByFielder + "`" + bat_outByFielder2 + "`" + bat_outByBowler + "`" + bat_CareerMatches + "`" + bat_CareerRuns + "`" + bat_CareerHS + "`" + bat_WktNo + "`" + bat_Fow_atScore + "`" + bat_Fow_atOver + "`" + pshipP1 + "`" + pshipP2 + "`" + pshipRuns + "`" + pshipBalls + "`" + pshipOutBatsman + "`" + p1_psRuns + "`" + p2_psRuns + "`" + p1_psBalls + "`" + p2_psBalls + "`" + batsmenPshipRuns + "`" + batsmenPshipBalls;

            //comm data
            String comBalls = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList);
            String comBowler = TextUtils.join(",", LimitedInternalActivity.comBowler_arrList);
            String comStriker = TextUtils.join(",", LimitedInternalActivity.comStriker_arrList);
            String comRDegree = TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList);
            String comRuns = TextUtils.join("|", LimitedInternalActivity.comRuns_arrList);
            String comBallType = TextUtils.join(",", LimitedInternalActivity.comBallType_arrList);
            String comOutBatsmen = TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);

            String comStatsComm = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);

            String comData = comBalls + "`" + comBowler + "`" + comStriker + "`" + comRDegree + "`" + comRuns + "`" + comBallType + "`" + comOutBatsmen;
            String commntry_stats = comStatsComm;

            // All paths in updateData2go go in one updateChildren call, which the Realtime
            // Database applies together. They sit under the current UndoBalls key, which this
            // method does not change.
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/string_data", string_data);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/battingArr_data", batting_all_scorecard);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_data", comData);
            updateData2go.put("/undo_ball_data/" + LimitedInternalActivity.currentInning + "/" + LimitedInternalActivity.UndoBalls + "/comntryArr_stat", commntry_stats);

            //update the changes in firebase
            LimitedInternalActivity.matchDatabase.updateChildren(updateData2go);
            checkShowSaveData();
        }
        // Runs in both branches as soon as the update is started, without waiting for it to
        // finish. alertSelectPlayer must still be set here.
        Toast.makeText(getContext(),"Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }


    /* popup menu with Striker change options */
    public void changeStriker_Clicked()
    {
        // Only attaches the listener, so btn_StrikerChange must already be assigned before this is
        // called. The popup itself is built fresh on each click.
        btn_StrikerChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(getContext(), btn_StrikerChange);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popup.getMenu());

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                // Edits the profile of whoever currently holds the striker
                                // position, chosen by the Super Over check.
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieStriker);
                                else
                                    intent.putExtra("playerid", LIA.Striker);
                                // The group extras come from grpAct so the profile screen opens in
                                // the same group. "callingFrom" marks that it was opened from a
                                // match.
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                //START THE NEXT ACTIVITY WITH THIS ANIMATION
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_replace:
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieStriker);
                                else
                                    showReplaceBatsmenDialog(LIA.Striker);
                                break;
                            // Retiring is allowed only while the innings is running, both batsmen
                            // are set (not "-") and a bowler has been added. Otherwise a toast
                            // explains which condition failed.
                            case R.id.item_retired:
                                if(LIA.TieState.contains("Super Over")){
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && (!LIA.tieNon_Striker.equals("-"))) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                checkSave_retired(LIA.tieStriker);
                                            }else{
                                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            // With a batsman missing, the striker picker is opened
                                            // so the gap can be filled right away.
                                            showBatsmenList_dialog("add Striker");
                                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'End Innings/Save Innings' button to Start new Inning!!", Toast.LENGTH_LONG).show();
                                    }

                                }else {
                                    if(LIA.InngState.equals("running")){
                                        if(!LIA.Striker.equals("-") && (!LIA.Non_Striker.equals("-"))) {
                                            if(!LIA.BowlerState.equals("not added")) {
                                                checkSave_retired(LIA.Striker);
                                            }else{
                                                Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                                            showBatsmenList_dialog("add Striker");
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                        }
                        // Returns true for every item, including ids not listed above, so the
                        // click is always treated as handled.
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
    }

    /**
     * Same as changeNonStriker's striker counterpart, but every action targets the non-striker.
     * btn_nonStkChange must be assigned before this is called.
     */
    public void changeNonStriker_Clicked()
    {
        btn_nonStkChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(getContext(), btn_nonStkChange);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.edit_batsmen_menu, popup.getMenu());


                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                Intent intent = new Intent(getContext(), EditPlayerProfieActivity.class);
                                if(LIA.TieState.contains("Super Over"))
                                    intent.putExtra("playerid", LIA.tieNon_Striker);
                                else
                                    intent.putExtra("playerid", LIA.Non_Striker);
                                intent.putExtra("groupid", grpAct.grpid);
                                intent.putExtra("grouptype", grpAct.grouptype);
                                intent.putExtra("groupname", grpAct.groupname);
                                intent.putExtra("callingFrom", "fromMatch");
                                //START THE NEXT ACTIVITY WITH THIS ANIMATION
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_replace:
                                // During a Super Over the tie non-striker is replaced, never the
                                // main-innings one.
                                if(LIA.TieState.contains("Super Over"))
                                    showReplaceBatsmenDialog(LIA.tieNon_Striker);
                                else
                                    showReplaceBatsmenDialog(LIA.Non_Striker);
                                break;
                            case R.id.item_retired:

                                // The same three checks as for the striker guard retiring the
                                // non-striker, using tie* fields during a Super Over.
                                if(LIA.TieState.contains("Super Over")){
                                    if(LIA.tieInngState.equals("running")){
                                        if(!LIA.tieStriker.equals("-") && (!LIA.tieNon_Striker.equals("-"))) {
                                            if(!LIA.tieBowlerState.equals("not added")) {
                                                checkSave_retired(LIA.tieNon_Striker);
                                            }else{
                                                showBatsmenList_dialog("add NonStriker");
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    if(LIA.InngState.equals("running")){
                                        if(!LIA.Striker.equals("-") && (!LIA.Non_Striker.equals("-"))) {
                                            if(!LIA.BowlerState.equals("not added")) {
                                                checkSave_retired(LIA.Non_Striker);
                                            }else{
                                                Toast.makeText(getContext(), "Select Batsman first !!", Toast.LENGTH_SHORT).show();
                                                showBatsmenList_dialog("add NonStriker");
                                            }
                                        }else{
                                            Toast.makeText(getContext(), "Select Bowler first !!", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(getContext(), "Inning has been completed!!" +
                                                "\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();

            }
        });
    }

    /**
     * Takes a batsman off the crease at the given position ("Striker" or otherwise non-striker).
     * It then reopens the matching picker so a replacement can be chosen.
     */
    public void replaceBatsmen(String batsmenPID,String position){

        // clear the batsman's position and remove his latest "normalStats" commentary entry

        int inListAt = LIA.BattingPID_arrList.indexOf(batsmenPID);

        // indexOf gives -1 when the player is not in the batting list. Then neither position is
        // cleared, but the commentary removal and the picker dialog below still run.
        if(inListAt > -1)
        {
            // set as retired out
            if(LIA.FallAtScore_arrList.get(inListAt).equals("retiredOut"))
            {
                // A batsman whose fall-at-score is "retiredOut" keeps his batting entry and is
                // only marked "retired out". Any other batsman is removed from the list entirely.
                LIA.BatsmenOutDetails_arrList.set(inListAt,"retired out");
            }
            else
            {
                removeBatsmenFromList(inListAt);
            }

            // Only the exact string "Striker" clears the striker. Any other position value clears
            // the non-striker.
            if (position.equals("Striker")) {
                LIA.Striker = "-";
                LIA.StrikerState = "not added";
            }
            else {
                LIA.Non_Striker = "-";
                LIA.NonStrikerState = "not added";
            }
        }

        // Walks backwards so a removal at i cannot shift entries not yet checked. The break means
        // only the latest matching entry goes. The eight com lists are parallel, so the same index
        // must be removed from every one of them, or later entries stop lining up.
        for(int i=LIA.comStatsComm_arrList.size()-1;i>=0;i--)
        {
            // An entry matches only if it is a "normalStats" entry whose out batsman is this
            // player. Other ball types for the same player stay.
            if(LIA.comBallType_arrList.get(i).equals("normalStats") &&  LIA.comOutBatsmen_arrList.get(i).equals(batsmenPID))
            {
                LIA.comBalls_arrList.remove(i);
                LIA.comBowler_arrList.remove(i);
                LIA.comStriker_arrList.remove(i);
                LIA.comRuns_arrList.remove(i);
                LIA.comRuns_circle_arrList.remove(i);
                LIA.comBallType_arrList.remove(i);
                LIA.comOutBatsmen_arrList.remove(i);
                LIA.comStatsComm_arrList.remove(i);
                break;
            }
        }

        // Refreshes the now-empty position before opening the picker for the same position.
        if (position.equals("Striker")) {
            displayStrikerDetails();
            showBatsmenList_dialog("add Striker");

        }
        else {
            displayNonStrikerDetails();
            showBatsmenList_dialog("add NonStriker");
        }

    }


    // Shows a dialog that lets the user choose a replacement batsman for a wrongly selected player,
    // with the list of squad players who have not batted yet, a search box and a button that opens the squad editor.
    public void showReplaceBatsmenDialog(final String playerId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_replace_player, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);

        final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_plist);
        TextView tvHeader = (TextView) dialogView.findViewById(R.id.tv_header);
        TextView tvPlayername = (TextView) dialogView.findViewById(R.id.tv_pname);
        final TextView tvBattingRole = (TextView) dialogView.findViewById(R.id.tv_score);
        TextView tvNoBowlers = (TextView) dialogView.findViewById(R.id.tv_nobowler);
        final CircleImageView profile_image = (CircleImageView) dialogView.findViewById(R.id.profile_image);
        SearchView simpleSearchView = (SearchView) dialogView.findViewById(R.id.edittext_search);
        TextView tvEditSquad = (TextView) dialogView.findViewById(R.id.tv_edit_squad);
        ImageView imgView=(ImageView)dialogView.findViewById(R.id.imageview);

        tvHeader.setText("Wrongly selected batsman");
        tvPlayername.setText(GroupActivity.getPlayername(playerId));
        tvNoBowlers.setText("No extra Batsmens found");
        // This stays hidden unless the candidate list turns out empty.
        tvNoBowlers.setVisibility(View.GONE);
        imgView.setImageResource(R.mipmap.batsman);


        final String imgpath = GroupActivity.getPlayerImage(playerId);
        // "default" marks a player without an uploaded picture, so the bundled image is used.
        if(imgpath.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // Try the cached image first, fall back to a network load on failure
            Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback()
            {
                @Override
                public void onSuccess()
                {
                }

                // The offline cache missed, so the image is fetched over the network with the
                // default picture shown while loading.
                @Override
                public void onError(Exception e)
                {
                    Picasso.get()
                            .load(imgpath)
                            .placeholder(R.drawable.default_img)
                            .into(profile_image);
                }
            });
        }

        final List<Players> players = new ArrayList();
        // During a super over, the tie-specific lists and innings fields are used instead of the
        // main-match ones.
        if(LIA.TieState.contains("Super Over")){
            // playerId must already be in tieBattingPID_arrList, because a missing id gives -1 and
            // the get calls below would throw. The runs and balls lists share the same index as
            // the id list.
            int posn = LIA.tieBattingPID_arrList.indexOf(playerId);
            String score = LIA.tieBatsmenRuns_arrList.get(posn) + " (" + LIA.tieBatsmenBalls_arrList.get(posn) + ")";
            tvBattingRole.setText(score);

            List<String> teamplayers = new ArrayList<>();
            // In the first tie innings the tie batting-first side bats. Any id other than "Team A"
            // is treated as Team B.
            if (LIA.tieInng.equals("1st")){
                if (LIA.tieBatFirstId.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }else{
                if (LIA.tieBatSecondId.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }

            // Only squad members absent from the super-over batting list are offered. The replaced
            // player is in that list, so he never appears. Order follows the squad list.
            for(int i = 0; i<teamplayers.size(); i++){
                int position = LIA.tieBattingPID_arrList.indexOf(teamplayers.get(i));
                if(position == -1){
                    Players player = new Players(
                            teamplayers.get(i),
                            GroupActivity.getPlayername(teamplayers.get(i)),
                            GroupActivity.getPlayerRole(teamplayers.get(i)),
                            GroupActivity.getPlayerImage(teamplayers.get(i)),
                            "-");
                    players.add(player);
                }
            }


        }else{

            // playerId must already be in BattingPID_arrList, because a missing id gives -1 and
            // get would throw. Runs and balls-faced lists are read at the same index.
            int posn = LIA.BattingPID_arrList.indexOf(playerId);
            String score = LIA.BatsmenRuns_arrList.get(posn) + " (" + LIA.BatsmenBallsF_arrList.get(posn) + ")";
            tvBattingRole.setText(score);

            List<String> teamplayers = new ArrayList<>();
            // Any BatFirst or BatSecond value other than "Team A" selects Team B's squad.
            if (LIA.currentInning.equals("1st")){
                if (LIA.BatFirst.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }else{
                if (LIA.BatSecond.equals("Team A")){
                    teamplayers.addAll(LIA.arrList_TeamA_squad);
                }else{
                    teamplayers.addAll(LIA.arrList_TeamB_squad);
                }
            }

            // Only squad members who have not yet batted in this match are offered, in squad
            // order. The replaced player is excluded because his id is already in
            // BattingPID_arrList.
            for(int i = 0; i<teamplayers.size(); i++){
                int position = LIA.BattingPID_arrList.indexOf(teamplayers.get(i));
                if(position == -1){
                    Players player = new Players(
                            teamplayers.get(i),
                            GroupActivity.getPlayername(teamplayers.get(i)),
                            GroupActivity.getPlayerRole(teamplayers.get(i)),
                            GroupActivity.getPlayerImage(teamplayers.get(i)),
                            "-");
                    players.add(player);
                }
            }


        }


        // With no candidates the message is shown, and the adapter is still attached with an empty
        // list.
        if (players.size() == 0){
            tvNoBowlers.setVisibility(View.VISIBLE);
        }

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The "replaceBatsmen" mode and the replaced player's id go to the adapter. Item clicks
        // come back to this fragment as the listener.
        final CustomAlertRecyclerAdapter recyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(), players, this, "replaceBatsmen", playerId);
        recyclerView.setAdapter(recyclerAdapter);


        simpleSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit does nothing extra, because filtering already happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                recyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });


        tvEditSquad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EditSquadActivity.class);

                // This picks the batting side with the same rule as the candidate list, so the
                // squad being edited is the one shown in the dialog.
                String manage_team = "";
                if(LIA.TieState.contains("Super Over")){
                    if(LIA.tieInng.equals("1st")){
                        manage_team = LIA.tieBatFirstId;
                    }else{
                        manage_team = LIA.tieBatSecondId;
                    }
                } else{
                    if (LIA.currentInning.equals("1st")){
                        manage_team = LIA.BatFirst;
                    }else{
                        manage_team = LIA.BatSecond;
                    }
                }

                // The batting side is sent as the edited team and the other side as the
                // opposition.
                if (manage_team.equals("Team A")){
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("edit_captain", LIA.Team_A_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_A_name);
                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("opp_captain", LIA.Team_B_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_B_name);
                }else{
                    intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                    intent.putExtra("edit_captain", LIA.Team_B_Captain);
                    intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                    intent.putExtra("edit_teamname", LIA.Team_B_name);
                    intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                    intent.putExtra("opp_captain", LIA.Team_A_Captain);
                    intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                    intent.putExtra("opp_teamname", LIA.Team_A_name);
                }

                intent.putExtra("manage_team", manage_team);
                intent.putExtra("matchid", LIA.MatchId);
                intent.putExtra("match_type", LIA.MatchType);
                intent.putExtra("callingFrom", "LimitedInternalActivity");

                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the hosting activity finishes, so the dialog
                // window is not left attached to a finished activity.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        builder.setView(dialogView);
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();
    }

    public void saveSelectedReplaceBatsmen_new(String tieStriker, String oldBatsman) {
        if (LIA.TieState.contains("Super Over")) {
            // indexOf gives -1 when oldBatsman is not listed, and set(-1, ...) throws, so the old
            // player must be in the list.
            int pid_position = LIA.tieBattingPID_arrList.indexOf(oldBatsman);
            LIA.tieBattingPID_arrList.set(pid_position, tieStriker);

            // When the same player is picked again, nothing is written to the database in this
            // branch.
            if (!oldBatsman.equals(tieStriker)) {
                Map<String, Object> taskMap = new HashMap<>();
                if (LIA.tieStriker.equals(oldBatsman)) {
                    LIA.tieStriker = tieStriker;
                } else {
                    LIA.tieNon_Striker = tieStriker;
                }

                // Walks backwards from the latest entry and stops at the first over or match
                // marker, so only the current super over's entries are rewritten.
                for (int j = LIA.comBalls_arrList.size() - 1; j >= 0; j--) {
                    // "-" in comBalls marks a stats entry rather than a delivered ball.
                    if (LIA.comBalls_arrList.get(j).equals("-")) {
                        if (LIA.comBallType_arrList.get(j).equals("cOver") || LIA.comBallType_arrList.get(j).equals("matchover"))
                            break;

                        if (LIA.comBallType_arrList.get(j).equals("normalStats")) {
                            String out_batsman = LIA.comOutBatsmen_arrList.get(j);
                            if (out_batsman.equals(oldBatsman)) {
                                LIA.comOutBatsmen_arrList.set(j, tieStriker);
                            }

                            if (LIA.comStatsComm_arrList.get(j).contains("comes to the crease for super over")) {
                                // The crease line is rewritten only when the entry records a
                                // batsman, not "-".
                                if (!out_batsman.equals("-")) {
                                    String str = GroupActivity.getPlayername(tieStriker) + ", comes to the crease for super over";
                                    LIA.comStatsComm_arrList.set(j, str);
                                }
                            }
                        }
                    } else {
                        if (LIA.comStriker_arrList.get(j).equals(oldBatsman)) {
                            // Ball entries are renamed only when their commentary mentions the
                            // super over, leaving main-innings balls by the same player untouched.
                            if (LIA.comStatsComm_arrList.get(j).contains("super over")) {
                                LIA.comStriker_arrList.set(j, tieStriker);
                            }
                        }
                    }
                }

                String str1 = "", str2 = "";
                // Lists are comma-joined and separated by backticks, except comRuns which is
                // pipe-joined. Field order and separators are the stored format, so keep them in
                // step with whatever parses it.
                str1 = TextUtils.join(",", LIA.comBalls_arrList) + "`" + TextUtils.join(",", LIA.comBowler_arrList) + "`"
                        + TextUtils.join(",", LIA.comStriker_arrList) + "`" + TextUtils.join(",", LIA.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", LIA.comRuns_arrList) + "`" + TextUtils.join(",", LIA.comBallType_arrList) + "`"
                        + TextUtils.join(",", LIA.comOutBatsmen_arrList);

                // Backtick-joined, so a commentary line containing a backtick would split into two
                // entries.
                str2 = TextUtils.join("`", LIA.comStatsComm_arrList);

                String tieArr = LIA.TieState + "`" + LIA.tieInng + "`" + LIA.tieInngState + "`" + LIA.tieBatFirstId + "`"
                        + LIA.tieBatSecondId + "`" + LIA.tieStriker + "`" + LIA.tieNon_Striker + "`" + LIA.tieCurrentBowler + "`"
                        + LIA.tieCanceledBowler + "`" + LIA.tieBowlerState + "`" + LIA.tieStrikerState + "`" + LIA.tieNonStrikerState + "`"
                        + LIA.superOverWickets + "`" + LIA.superOverScore + "`" + LIA.superOverBalls + "`"
                        + LIA.FI_superOverWickets + "`" + LIA.FI_superOverScore + "`" + LIA.FI_superOverBalls + "`"
                        + TextUtils.join(",", LIA.tieBattingPID_arrList) + "`" + TextUtils.join(",", LIA.tieBattingIng_arrlist) + "`"
                        + TextUtils.join(",", LIA.tieBatsmenRuns_arrList) + "`" + TextUtils.join(",", LIA.tieBatsmenBalls_arrList) + "`"
                        + TextUtils.join(",", LIA.tieBatsmenOutDetails_arrList) + "`"
                        + TextUtils.join(",", LIA.tieBowlingPID_arrList) + "`"
                        + LIA.tieWinner;

                // Keyed by the current inning and UndoBalls, so the edit overwrites that undo
                // step's snapshot. updateChildren changes only these paths and leaves sibling data
                // alone.
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/tieArr_data", tieArr);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_data", str1);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_stat", str2);

                LIA.matchDatabase.updateChildren(taskMap);
            }

            checkShowSaveData();
        } else {
            // Same precondition as above: oldBatsman must be in BattingPID_arrList.
            int pid_position = LIA.BattingPID_arrList.indexOf(oldBatsman);
            LIA.BattingPID_arrList.set(pid_position, tieStriker);

            // The new player keeps the replaced player's runs and balls; only the strike rate is
            // recomputed. df must be set before this runs.
            int runs = Integer.parseInt(LIA.BatsmenRuns_arrList.get(pid_position));
            int balls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(pid_position));
            //Updating Strike rate
            float sr_batsmen = (float) (runs * 100) / balls;
            LIA.BatsmenSR_arrList.set(pid_position, "" + df.format(sr_batsmen));

            for (int i = 0; i < LIA.PshipPartners1_arrList.size(); i++) {
                if (LIA.PshipPartners1_arrList.get(i).equals(oldBatsman)) {
                    LIA.PshipPartners1_arrList.set(i, tieStriker);
                }
            }

            for (int i = 0; i < LIA.PshipPartners2_arrList.size(); i++) {
                if (LIA.PshipPartners2_arrList.get(i).equals(oldBatsman)) {
                    LIA.PshipPartners2_arrList.set(i, tieStriker);
                }
            }

            Map<String, Object> taskMap = new HashMap<>();
            String battingArr = TextUtils.join(",", LIA.BattingPID_arrList) + "`" + TextUtils.join(",", LIA.BatsmenRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenBallsF_arrList) + "`" + TextUtils.join(",", LIA.BatsmenSR_arrList) + "`"
                    + TextUtils.join(",", LIA.Batsmen4s_arrList) + "`" + TextUtils.join(",", LIA.Batsmen6s_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", LIA.BatsmenOut_byFielder_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", LIA.BatsmenOut_byBowler_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", LIA.BatsmenCareerRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", LIA.WicketNo_arrList) + "`"
                    + TextUtils.join(",", LIA.FallAtScore_arrList) + "`" + TextUtils.join(",", LIA.FallAtOver_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners1_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners2_arrList) + "`"
                    + TextUtils.join(",", LIA.PartnershipRuns_arrList) + "`" + TextUtils.join(",", LIA.PartnershipBalls_arrList) + "`"
                    + TextUtils.join(",", LIA.PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners1_runs_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", LIA.PshipPartners1_balls_arrList) + "`"
                    + TextUtils.join(",", LIA.PshipPartners2_balls_arrList) + "`" + TextUtils.join(",", LIA.BatsmenPshipRuns_arrList) + "`"
                    + TextUtils.join(",", LIA.BatsmenPshipBalls_arrList);

            // Written even when the player is unchanged, because the strike rate above is always
            // recomputed.
            taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/battingArr_data", battingArr);

            if (!oldBatsman.equals(tieStriker)) {
                // Checked separately, so whichever end holds the old player is updated.
                if (LIA.Striker.equals(oldBatsman))
                    LIA.Striker = tieStriker;
                if (LIA.Non_Striker.equals(oldBatsman))
                    LIA.Non_Striker = tieStriker;

                // Thirteen comma-separated fields in a fixed order; a value containing a comma
                // would shift the rest.
                String Strings = LIA.Striker + "," + LIA.Non_Striker + "," + LIA.LastOverBowler + "," + LIA.CurrentBowler + "," + LIA.CanceledBowler + ","
                        + LIA.BowlerState + "," + LIA.StrikerState + "," + LIA.NonStrikerState + "," + LIA.InngState + ","
                        + LIA.LastOutBatsmen + "," + LIA.chgBatsmenState + "," + LIA.Winner + "," + LIA.WinMargin;

                // Entries are colon-separated and only the first part is compared and replaced.
                // Empty entries are skipped. Any other entry needs at least five parts, or the
                // rebuild throws.
                for (int i = 0; i < LIA.FastestArray_arrList.size(); i++) {
                    String FastStr = LIA.FastestArray_arrList.get(i);
                    if (!FastStr.equals("")) {
                        String[] FastStr_split = FastStr.split(":");
                        String fastBowler = FastStr_split[0];
                        if (fastBowler.equals(oldBatsman)) {
                            String FastStr_new = tieStriker + ":" + FastStr_split[1] + ":" + FastStr_split[2] + ":" + FastStr_split[3] + ":" + FastStr_split[4];
                            LIA.FastestArray_arrList.set(i, FastStr_new);
                        }
                    }
                }

                // Built after the FastestArray loop so the snapshot includes the renamed entries.
                String bowlingArr = TextUtils.join(",", LIA.BowlingPID_arrList) + "`" + TextUtils.join(",", LIA.BowlerOvers_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerMaiden_arrList) + "`" + TextUtils.join(",", LIA.BowlerRuns_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerWickets_arrList) + "`" + TextUtils.join(",", LIA.BowlerEconomy_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerDot_arrList) + "`" + TextUtils.join(",", LIA.Bowler4s_arrList) + "`"
                        + TextUtils.join(",", LIA.Bowler6s_arrList) + "`" + TextUtils.join(",", LIA.BowlerCareerMatches_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", LIA.BowlerCareerBBI_arrList) + "`"
                        + TextUtils.join(",", LIA.latestBBI_arrList) + "`" + TextUtils.join(",", LIA.CurrentOverArray_arrList) + "`"
                        + TextUtils.join(",", LIA.FastestArray_arrList) + "`" + TextUtils.join(",", LIA.Hattrick_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerExtrasWide_arrList) + "`" + TextUtils.join(",", LIA.BowlerExtrasNoBall_arrList) + "`"
                        + TextUtils.join(",", LIA.BowlerHattrickState_arrList) + "`" + TextUtils.join(",", LIA.BowlerHattrickWicketIds_arrList);

                // Unlike the super over walk, this never breaks. Every commentary entry naming the
                // old player as striker or out batsman is updated.
                for (int i = LIA.comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (LIA.comStriker_arrList.get(i).equals(oldBatsman)) {
                        LIA.comStriker_arrList.set(i, tieStriker);
                    }

                    if (LIA.comOutBatsmen_arrList.get(i).equals(oldBatsman)) {
                        LIA.comOutBatsmen_arrList.set(i, tieStriker);
                    }

                    if (LIA.comBalls_arrList.get(i).equals("-")) {
                        if (LIA.comBallType_arrList.get(i).equals("cOver")) {
                            String[] cOverStats = null;
                            // When the two commentary lists differ in length, the stats list is
                            // taken to run one entry ahead, so the over summary is read from i + 1
                            // instead of i.
                            if (LIA.comBalls_arrList.size() != LIA.comStatsComm_arrList.size()) {
                                cOverStats = LIA.comStatsComm_arrList.get(i + 1).split("\\|");
                            } else {
                                cOverStats = LIA.comStatsComm_arrList.get(i).split("\\|");
                            }

                            String str = "";
                            // First-innings over summaries have 14 pipe-separated fields, with
                            // striker at 6 and non-striker at 8. Later innings have 17, with
                            // striker at 9 and non-striker at 11. Every other field is copied
                            // unchanged, so a summary with fewer fields throws.
                            if (LIA.currentInning.equals("1st")) {
                                String s = cOverStats[6], ns = cOverStats[8];
                                if (s.equals(oldBatsman))
                                    s = tieStriker;

                                if (ns.equals(oldBatsman))
                                    ns = tieStriker;

                                str = cOverStats[0] + "|" + cOverStats[1] + "|" + cOverStats[2] + "|" + cOverStats[3] + "|" + cOverStats[4] + "|" + cOverStats[5] + "|"
                                        + s + "|" + cOverStats[7] + "|"
                                        + ns + "|" + cOverStats[9] + "|"
                                        + cOverStats[10] + "|" + cOverStats[11] + "|" + cOverStats[12] + "|" + cOverStats[13];

                                LIA.comStatsComm_arrList.set(i, str);
                            } else {
                                String s = cOverStats[9], ns = cOverStats[11];
                                if (s.equals(oldBatsman))
                                    s = tieStriker;

                                if (ns.equals(oldBatsman))
                                    ns = tieStriker;

                                str = cOverStats[0] + "|" + cOverStats[1] + "|" + cOverStats[2] + "|" + cOverStats[3] + "|" + cOverStats[4] + "|" + cOverStats[5] + "|"
                                        + cOverStats[6] + "|" + cOverStats[7] + "|"
                                        + cOverStats[8] + "|" + s + "|"
                                        + cOverStats[10] + "|" + ns + "|" + cOverStats[12] + "|" + cOverStats[13] + "|" + cOverStats[14] + "|" + cOverStats[15] + "|" + cOverStats[16];

                                LIA.comStatsComm_arrList.set(i, str);
                            }

                        } else if (LIA.comBallType_arrList.get(i).equals("normalStats")) {
                            String out_batsman = LIA.comOutBatsmen_arrList.get(i);
                            // out_batsman was already replaced above, so the rebuilt crease line
                            // takes the new player's name and batting style.
                            if (LIA.comStatsComm_arrList.get(i).contains("comes to the crease")) {
                                if (!out_batsman.equals("-")) {
                                    String str = GroupActivity.getPlayername(out_batsman) + ", " + GroupActivity.getPlayerBattingStyle(out_batsman) + ", comes to the crease";
                                    LIA.comStatsComm_arrList.set(i, str);
                                }
                            }
                        }
                    }
                }

                String str1 = "", str2 = "";
                str1 = TextUtils.join(",", LIA.comBalls_arrList) + "`" + TextUtils.join(",", LIA.comBowler_arrList) + "`"
                        + TextUtils.join(",", LIA.comStriker_arrList) + "`" + TextUtils.join(",", LIA.comRuns_circle_arrList) + "`"
                        + TextUtils.join("|", LIA.comRuns_arrList) + "`" + TextUtils.join(",", LIA.comBallType_arrList) + "`"
                        + TextUtils.join(",", LIA.comOutBatsmen_arrList);

                str2 = TextUtils.join("`", LIA.comStatsComm_arrList);

                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/string_data", Strings);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/bowlingArr_data", bowlingArr);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_data", str1);
                taskMap.put("/undo_ball_data/" + LIA.currentInning + "/" + LIA.UndoBalls + "/comntryArr_stat", str2);
            }

            // Sends either the batting snapshot alone, or the batting snapshot plus strings,
            // bowling and commentary when the player changed.
            LIA.matchDatabase.updateChildren(taskMap);
            checkShowSaveData();
        }

        // Runs in both branches, including when nothing was written, and needs alertSelectPlayer
        // to be showing.
        Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();
        alertSelectPlayer.dismiss();
    }

    public void strikeChange_Clicked() {
        // Only registers the listener; btn_strikeChange must already be assigned.
        btn_strikeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strike is swapped before saving, so the undo snapshot holds the new ends; the
                // displays are refreshed last to show them.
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
            public void onClick(View v) {
                LIA.showDialog_EditTotal(getActivity());
            }
        });
    }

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
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        bottomSheet.show();

    }

    // Builds and shows the bowling career bottom sheet for one player,
    // totalling figures from completed and live matches of the current format.
    public void bottomsheetPlayerBowlingCareer(String playerid) {
        String currentformat = LimitedInternalActivity.MatchFormat;
        String cmp_value;
        int matches=0,inns=0,wkts=0;
        String bbi="0/0",sr="",avg="";
        int run2 = 0,ball2 = 0;
        DecimalFormat df2 = new DecimalFormat("#.##");
        df2.setMaximumFractionDigits(2);
        df2.setMinimumFractionDigits(2);

        /**************** COMPLETED MATCHES ************************/
        for(int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {
            ArrayList<String> playerlist = new ArrayList<String>();
            ArrayList<String> player_ov_list = new ArrayList<String>();
            ArrayList<String> player_md_list = new ArrayList<String>();
            ArrayList<String> player_rn_list = new ArrayList<String>();
            ArrayList<String> player_wkt_list = new ArrayList<String>();
            ArrayList<String> player_5_list = new ArrayList<String>();
            ArrayList<String> player_6_list = new ArrayList<String>();
            ArrayList<String> player_7_list = new ArrayList<String>();
            ArrayList<String> player_8_list = new ArrayList<String>();
            ArrayList<String> player_9_list = new ArrayList<String>();

            /*****check format is same as match format********/
            String matchformat = GroupActivity.completed_arr_format.get(i);
            String mtype = GroupActivity.completed_arr_mTypes.get(i);
            String battingTeam1 = GroupActivity.completed_arr_BatFirst.get(i);
            String battingTeam2 = GroupActivity.completed_arr_BatSecond.get(i);
            // The start date must have a space-separated first part with at least three "-"
            // separated fields, or index 2 throws. This runs for every match, including matches of
            // other formats.
            String date = GroupActivity.completed_arr_MatchStartDate.get(i).split(" ")[0];
            String[] date_arr = date.split("-");
            String onlydate = date_arr[2];
            // Matches of other formats add nothing to any total.
            if (currentformat.equals(matchformat)) {

                /*****check match type is external match******/
                if (mtype.equals("External Match")) {
                    ArrayList<String> teamv= new ArrayList<String>();
                    if (battingTeam1.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                    else if(battingTeam2.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                }
                /*****this General match****/
                else {
                    // The first-innings squad is tried first and the second only when the player
                    // is absent from it, so a player listed in both squads counts once.
                    ArrayList<String> teamv= new ArrayList<String>();
                    Collections.addAll(teamv, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                    int flag0 = teamv.indexOf(playerid);
                    if(flag0 > -1) {
                        matches++;
                    }
                    else {
                        teamv.clear();
                        Collections.addAll(teamv, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                        int flag1 = teamv.indexOf(playerid);
                        if(flag1 > -1) {
                            matches++;
                        }
                    }
                }

                /********** CALCULATE FIRST INNINGS BOWLING STATS*********************/

                String bowl_FI_data = GroupActivity.completed_arr_FI_BowlingData.get(i);
                // Bowling records are backtick-separated fields, and each field is a comma list
                // aligned by position: 0 player ids, 1 overs, 2 maidens, 3 runs, 4 wickets, and 6
                // to 10 further per-bowler values. Field 5 is not read. All eleven fields must be
                // present, or the indexing below throws.
                String bowl_FI_arr[] = bowl_FI_data.split("`");
                if(bowl_FI_arr.length > 0) {

                    Collections.addAll(playerlist, bowl_FI_arr[0].split(","));
                    Collections.addAll(player_ov_list, bowl_FI_arr[1].split(","));
                    Collections.addAll(player_md_list, bowl_FI_arr[2].split(","));
                    Collections.addAll(player_rn_list, bowl_FI_arr[3].split(","));
                    Collections.addAll(player_wkt_list, bowl_FI_arr[4].split(","));
                    Collections.addAll(player_5_list, bowl_FI_arr[6].split(","));
                    Collections.addAll(player_6_list, bowl_FI_arr[7].split(","));
                    Collections.addAll(player_7_list, bowl_FI_arr[8].split(","));
                    Collections.addAll(player_8_list, bowl_FI_arr[9].split(","));
                    Collections.addAll(player_9_list, bowl_FI_arr[10].split(","));

                    // One index is used for every list, so all lists must keep the same bowler
                    // order. indexOf compares whole strings, so an id with surrounding spaces is
                    // not found and that innings adds nothing.
                    int ind = playerlist.indexOf(playerid);

                    if (ind > -1) {
                        String over = player_ov_list.get(ind);
                        String[] over_arr = over.split("\\.");
                        // Overs are stored as "overs.balls". For example, "3.2" with BallsPerOver
                        // 6 adds 3*6+2 = 20 balls. The entry must contain a dot ("4.0", not "4"),
                        // or over_arr[1] does not exist.
                        ball2 += (Integer.parseInt(over_arr[0]) * LimitedInternalActivity.BallsPerOver) + Integer.parseInt(over_arr[1]);
                        int wicket_per_over = Integer.parseInt(player_wkt_list.get(ind));
                        wkts += wicket_per_over;
                        int run_per_over = Integer.parseInt(player_rn_list.get(ind));
                        run2 += run_per_over;
                        cmp_value = bbi;

                        // A "-" on either side of the stored best figures counts as 0, so "-/-"
                        // compares like "0/0".
                        String bbi_arr[] = cmp_value.split("/");
                        int cmp_w = 0, cmp_r = 0;
                        if (!bbi_arr[0].equals("-")) {
                            cmp_w = Integer.parseInt(bbi_arr[0]);
                        }
                        if (!bbi_arr[1].equals("-")) {
                            cmp_r = Integer.parseInt(bbi_arr[1]);
                        }


                        // Best figures rule: more wickets always wins, and with equal wickets
                        // fewer runs wins. For example, best "2/30" is replaced by 2/25 and by
                        // 3/50, but not by 2/31. Starting from "0/0", a wicketless spell never
                        // replaces it, because runs cannot go below 0.
                        if (wicket_per_over == cmp_w) {
                            if (run_per_over < cmp_r) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        } else if (wicket_per_over > cmp_w) {

                            bbi = wicket_per_over + "/" + run_per_over;
                        }

                    }
                }

                /*****SECOND INNINGS BOWLING STATS*************/
                ArrayList<String> s_playerlist = new ArrayList<String>();
                ArrayList<String> s_player_ov_list = new ArrayList<String>();
                ArrayList<String> s_player_md_list = new ArrayList<String>();
                ArrayList<String> s_player_rn_list = new ArrayList<String>();
                ArrayList<String> s_player_wkt_list = new ArrayList<String>();
                ArrayList<String> s_player_5_list = new ArrayList<String>();
                ArrayList<String> s_player_6_list = new ArrayList<String>();
                ArrayList<String> s_player_7_list = new ArrayList<String>();
                ArrayList<String> s_player_8_list = new ArrayList<String>();
                ArrayList<String> s_player_9_list = new ArrayList<String>();
                String bowl_SI_data = GroupActivity.completed_arr_SI_BowlingData.get(i);
                String bowl_SI_Arr[] = bowl_SI_data.split("`");
                if(bowl_SI_Arr.length > 0) {

                    Collections.addAll(s_playerlist, bowl_SI_Arr[0].split(","));
                    Collections.addAll(s_player_ov_list, bowl_SI_Arr[1].split(","));
                    Collections.addAll(s_player_md_list, bowl_SI_Arr[2].split(","));
                    Collections.addAll(s_player_rn_list, bowl_SI_Arr[3].split(","));
                    Collections.addAll(s_player_wkt_list, bowl_SI_Arr[4].split(","));
                    Collections.addAll(s_player_5_list, bowl_SI_Arr[6].split(","));
                    Collections.addAll(s_player_6_list, bowl_SI_Arr[7].split(","));
                    Collections.addAll(s_player_7_list, bowl_SI_Arr[8].split(","));
                    Collections.addAll(s_player_8_list, bowl_SI_Arr[9].split(","));
                    Collections.addAll(s_player_9_list, bowl_SI_Arr[10].split(","));

                    int ind = s_playerlist.indexOf(playerid);

                    if (ind > -1) {
                        String over = s_player_ov_list.get(ind);
                        String[] over_arr = over.split("\\.");

                        ball2 += (Integer.parseInt(over_arr[0])) * LimitedInternalActivity.BallsPerOver + Integer.parseInt(over_arr[1]);
                        int wicket_per_over = Integer.parseInt(s_player_wkt_list.get(ind));
                        wkts += wicket_per_over;
                        int run_per_over = Integer.parseInt(s_player_rn_list.get(ind));
                        run2 += run_per_over;
                        cmp_value = bbi;

                        String bbi_arr[] = cmp_value.split("/");
                        int cmp_w = 0, cmp_r = 0;
                        if (!bbi_arr[0].equals("-")) {
                            cmp_w = Integer.parseInt(bbi_arr[0]);
                        }
                        if (!bbi_arr[1].equals("-")) {
                            cmp_r = Integer.parseInt(bbi_arr[1]);
                        }

                        if (wicket_per_over == cmp_w) {
                            if (run_per_over < cmp_r) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        } else if (wicket_per_over > cmp_w) {
                            bbi = wicket_per_over + "/" + run_per_over;
                        }

                    }
                }
            }
            // This summary runs only on the last iteration and sits outside the format check. It
            // therefore uses the totals from every matching match, even when the final match has
            // another format. Totals are cumulative and the live loop repeats this block, so its
            // result overwrites this one whenever live matches exist.
            if (i == GroupActivity.completed_arr_MatchId.size() - 1) {
                ArrayList<String> run_list = new ArrayList<String>();
                ArrayList<String> ball_list = new ArrayList<String>();
                // Innings equal the match count. A match counts when the player is in a squad,
                // whether or not they bowled in it.
                inns=matches;
                // The wicket total is kept as text in sr and shown under "Wkts".
                sr=""+wkts;
                String bbi_arr[] = bbi.split("/");
                int cmp_w=0,cmp_r=0;
                if(!bbi_arr[0].equals("-")) {
                    cmp_w = Integer.parseInt(bbi_arr[0]);
                }
                if(!bbi_arr[1].equals("-")) {
                    cmp_r = Integer.parseInt(bbi_arr[1]);
                }

                // Figures still at 0/0 after all matches are shown as "-/-".
                if(cmp_w == 0 && cmp_r == 0) {
                    bbi = "-/-";
                }
                if (ball2 > 0) {
                    // Runs conceded per BallsPerOver balls. The float cast avoids integer
                    // division. For example, 45 runs off 40 balls with 6 balls per over gives
                    // 45*6/40 = 6.75. df2 forces two decimals, so 7 shows as "7.00". With no balls
                    // bowled, "-" is shown instead of dividing by zero.
                    avg = "" + df2.format((((float) run2 *LimitedInternalActivity.BallsPerOver)/ball2));
                }
                else {
                    avg = "-";
                }
            }

        }

        /**************** LIVE MATCHES ************************/
        for(int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {
            ArrayList<String> playerlist = new ArrayList<String>();
            ArrayList<String> player_ov_list = new ArrayList<String>();
            ArrayList<String> player_md_list = new ArrayList<String>();
            ArrayList<String> player_rn_list = new ArrayList<String>();
            ArrayList<String> player_wkt_list = new ArrayList<String>();
            ArrayList<String> player_5_list = new ArrayList<String>();
            ArrayList<String> player_6_list = new ArrayList<String>();
            ArrayList<String> player_7_list = new ArrayList<String>();
            ArrayList<String> player_8_list = new ArrayList<String>();
            ArrayList<String> player_9_list = new ArrayList<String>();

            /*****check format is same as match format********/
            String matchformat = GroupActivity.live_arr_format.get(i);
            String mtype = GroupActivity.live_arr_matchTypes.get(i);
            String battingTeam1 = GroupActivity.live_arr_BatFirstId.get(i);
            String battingTeam2 = GroupActivity.live_arr_BatSecondId.get(i);
            String date = GroupActivity.live_arr_MatchStartDate.get(i).split(" ")[0];
            String[] date_arr = date.split("-");
            String onlydate = date_arr[2];
            if (currentformat.equals(matchformat)) {

                /*****check match type is external match******/
                if (mtype.equals("External Match")) {
                    ArrayList<String> teamv= new ArrayList<String>();
                    if (battingTeam1.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.live_arr_SI_squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                    else if(battingTeam2.equals("External Team")) {
                        Collections.addAll(teamv, GroupActivity.live_arr_FI_squad.get(i).split(","));
                        int flag0 = teamv.indexOf(playerid);
                        if(flag0 > -1) {
                            matches++;
                        }
                    }
                }
                /*****this General match****/
                else {
                    ArrayList<String> teamv= new ArrayList<String>();
                    Collections.addAll(teamv, GroupActivity.live_arr_FI_squad.get(i).split(","));
                    int flag0 = teamv.indexOf(playerid);
                    if(flag0 > -1) {
                        matches++;
                    }
                    else {
                        teamv.clear();
                        Collections.addAll(teamv, GroupActivity.live_arr_SI_squad.get(i).split(","));
                        int flag1 = teamv.indexOf(playerid);
                        if(flag1 > -1) {
                            matches++;
                        }
                    }
                }

                /********** CALCULATE FIRST INNINGS BOWLING STATS*********************/

                String bowl_FI_data = GroupActivity.live_FI_bowlingArr_data.get(i);

                // Live innings that have not started hold an empty record. They are skipped here
                // so the field indexing below is not attempted.
                if(!bowl_FI_data.equals("")) {
                    String bowl_FI_arr[] = bowl_FI_data.split("`");
                    if(bowl_FI_arr.length > 0) {

                        Collections.addAll(playerlist, bowl_FI_arr[0].split(","));
                        Collections.addAll(player_ov_list, bowl_FI_arr[1].split(","));
                        Collections.addAll(player_md_list, bowl_FI_arr[2].split(","));
                        Collections.addAll(player_rn_list, bowl_FI_arr[3].split(","));
                        Collections.addAll(player_wkt_list, bowl_FI_arr[4].split(","));
                        Collections.addAll(player_5_list, bowl_FI_arr[6].split(","));
                        Collections.addAll(player_6_list, bowl_FI_arr[7].split(","));
                        Collections.addAll(player_7_list, bowl_FI_arr[8].split(","));
                        Collections.addAll(player_8_list, bowl_FI_arr[9].split(","));
                        Collections.addAll(player_9_list, bowl_FI_arr[10].split(","));

                        int ind = playerlist.indexOf(playerid);

                        if (ind > -1) {
                            String over = player_ov_list.get(ind);
                            String[] over_arr = over.split("\\.");
                            ball2 += (Integer.parseInt(over_arr[0]) * LimitedInternalActivity.BallsPerOver) + Integer.parseInt(over_arr[1]);
                            int wicket_per_over = Integer.parseInt(player_wkt_list.get(ind));
                            int run_per_over = Integer.parseInt(player_rn_list.get(ind));
                            run2 += run_per_over;

                            String bbi_arr[] = bbi.split("/");
                            int cmp_w = 0, cmp_r = 0;
                            if (!bbi_arr[0].equals("-")) {
                                cmp_w = Integer.parseInt(bbi_arr[0]);
                            }
                            if (!bbi_arr[1].equals("-")) {
                                cmp_r = Integer.parseInt(bbi_arr[1]);
                            }
                            wkts += wicket_per_over;

                            if (wicket_per_over == cmp_w) {
                                if (run_per_over < cmp_r) {
                                    bbi = wicket_per_over + "/" + run_per_over;
                                }

                            } else if (wicket_per_over > cmp_w) {

                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        }
                    }
                }

                /*****SECOND INNINGS BOWLING STATS, IF DATA AVAILABLE*************/
                ArrayList<String> s_playerlist = new ArrayList<String>();
                ArrayList<String> s_player_ov_list = new ArrayList<String>();
                ArrayList<String> s_player_md_list = new ArrayList<String>();
                ArrayList<String> s_player_rn_list = new ArrayList<String>();
                ArrayList<String> s_player_wkt_list = new ArrayList<String>();
                ArrayList<String> s_player_5_list = new ArrayList<String>();
                ArrayList<String> s_player_6_list = new ArrayList<String>();
                ArrayList<String> s_player_7_list = new ArrayList<String>();
                ArrayList<String> s_player_8_list = new ArrayList<String>();
                ArrayList<String> s_player_9_list = new ArrayList<String>();

                String bowl_SI_data = GroupActivity.live_SI_bowlingArr_data.get(i);
                // Same rule for the second innings, which stays empty until it begins.
                if(!bowl_SI_data.equals("")) {
                    String bowl_SI_Arr[] = bowl_SI_data.split("`");
                    if(bowl_SI_Arr.length > 0) {

                        Collections.addAll(s_playerlist, bowl_SI_Arr[0].split(","));
                        Collections.addAll(s_player_ov_list, bowl_SI_Arr[1].split(","));
                        Collections.addAll(s_player_md_list, bowl_SI_Arr[2].split(","));
                        Collections.addAll(s_player_rn_list, bowl_SI_Arr[3].split(","));
                        Collections.addAll(s_player_wkt_list, bowl_SI_Arr[4].split(","));
                        Collections.addAll(s_player_5_list, bowl_SI_Arr[6].split(","));
                        Collections.addAll(s_player_6_list, bowl_SI_Arr[7].split(","));
                        Collections.addAll(s_player_7_list, bowl_SI_Arr[8].split(","));
                        Collections.addAll(s_player_8_list, bowl_SI_Arr[9].split(","));
                        Collections.addAll(s_player_9_list, bowl_SI_Arr[10].split(","));

                        int ind = s_playerlist.indexOf(playerid);

                        if (ind > -1) {
                            String over = s_player_ov_list.get(ind);
                            String[] over_arr = over.split("\\.");

                            ball2 += (Integer.parseInt(over_arr[0])) * LimitedInternalActivity.BallsPerOver + Integer.parseInt(over_arr[1]);
                            int wicket_per_over = Integer.parseInt(s_player_wkt_list.get(ind));
                            wkts += wicket_per_over;
                            int run_per_over = Integer.parseInt(s_player_rn_list.get(ind));
                            run2 += run_per_over;

                            String bbi_arr[] = bbi.split("/");
                            int cmp_w = 0, cmp_r = 0;
                            if (!bbi_arr[0].equals("-")) {
                                cmp_w = Integer.parseInt(bbi_arr[0]);
                            }
                            if (!bbi_arr[1].equals("-")) {
                                cmp_r = Integer.parseInt(bbi_arr[1]);
                            }

                            if (wicket_per_over == cmp_w) {
                                if (run_per_over < cmp_r) {
                                    bbi = wicket_per_over + "/" + run_per_over;
                                }

                            } else if (wicket_per_over > cmp_w) {
                                bbi = wicket_per_over + "/" + run_per_over;
                            }

                        }
                    }
                }
            }
            if (i == GroupActivity.live_arr_MatchId.size() - 1) {
                ArrayList<String> run_list = new ArrayList<String>();
                ArrayList<String> ball_list = new ArrayList<String>();
                inns=matches;
                sr=""+wkts;
                String bbi_arr[] = bbi.split("/");
                int cmp_w=0,cmp_r=0;
                if(!bbi_arr[0].equals("-")) {
                    cmp_w = Integer.parseInt(bbi_arr[0]);
                }
                if(!bbi_arr[1].equals("-")) {
                    cmp_r = Integer.parseInt(bbi_arr[1]);
                }

                if(cmp_w == 0 && cmp_r == 0) {
                    bbi = "-/-";
                }
                if (ball2 > 0) {
                    avg = "" + df2.format((((float) run2 *LimitedInternalActivity.BallsPerOver) / ball2));
                }
                else {
                    avg = "-";
                }


            }


        }




        // When both match lists are empty, the last-iteration blocks never run. These lines still
        // set the shown values, and in that case bbi stays "0/0" and avg stays empty.
        inns=matches;
        sr=""+wkts;
        // getContext() must be non-null, so call this method only while the fragment is attached.
        LayoutInflater inflater2= LayoutInflater.from(getContext()) ;
        View  view = inflater2.inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);

        CircleImageView profile_image = view.findViewById(R.id.profile_image);
        TextView t_name =  view.findViewById(R.id.tv_name);
        TextView t_role =  view.findViewById(R.id.tv_role);
        TextView t_header8 =  view.findViewById(R.id.tv_header1);
        TextView t_value8 =  view.findViewById(R.id.tv_value1);
        TextView t_header9 =  view.findViewById(R.id.tv_header2);
        TextView t_value9 =  view.findViewById(R.id.tv_value2);
        TextView t_header10 =  view.findViewById(R.id.tv_header3);
        TextView t_value10 =  view.findViewById(R.id.tv_value3);
        TextView t_header11 =  view.findViewById(R.id.tv_header4);
        TextView t_value11 =  view.findViewById(R.id.tv_value4);
        TextView fullcareer = view.findViewById(R.id.button_fullcareer);
        TextView career_type = view.findViewById(R.id.tv_career_type);

        String playername = GroupActivity.getPlayername(playerid);
        t_name.setText(playername.toUpperCase());
        t_role.setText(GroupActivity.getPlayerRole(playerid));
        career_type.setText("BOWLING CAREER");
        t_header8.setText("Matches  : ");
        t_header9.setText("Wkts    : ");
        t_header10.setText("BBI            : ");
        t_header11.setText("Avg : ");

        t_value8.setText(inns+"");
        t_value9.setText(sr+"");
        t_value10.setText(bbi);
        t_value11.setText(""+avg);

        final String s = GroupActivity.getPlayerImage(playerid);
        // First try the image from the local cache only. On failure, load it normally with the
        // default picture as placeholder.
        Picasso.get().load(s).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
            @Override public void onSuccess() {
            }
            @Override public void onError(Exception e) {
                Picasso.get().load(s).placeholder(R.drawable.default_img).into(profile_image);
            }
        });


        fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                // The career screen reads the player and group ids from these extras.
                intent.putExtra("playerid", playerid);
                intent.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );

            }
        });

        dialog.show();
    }



    /**
     * Shows a searchable list of the players eligible to bowl next, with a link to edit the
     * bowling side's squad.
     */
    public void showBowlerList_dialog(){
       //Adding players to list who are not the current bowler, last over bowler or canceled bowler
        List<Players> arrList = new ArrayList<>();
        // str is also read inside the squad click listener, so it must stay effectively final.
        String str= "Super Over";
        if(LIA.TieState.contains(str)){
            ArrayList<String> tieBowlingPID_arrListb = new ArrayList<>();
            if(LIA.tieInng.equals("1st")){
                // In the first innings the bowling side is the one batting second. In the second
                // innings it is the one batting first.
                if(LIA.tieBatSecondId.equals("Team A")) tieBowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else tieBowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }else{
                if(LIA.tieBatFirstId.equals("Team A")) tieBowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else tieBowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }
            for(int u=0;u<tieBowlingPID_arrListb.size();u++){
                // In a super over, only the canceled bowler is left out.
                if(!tieBowlingPID_arrListb.get(u).equals(LIA.tieCanceledBowler)){
                    arrList.add(new Players(tieBowlingPID_arrListb.get(u),GroupActivity.getPlayername(tieBowlingPID_arrListb.get(u)),GroupActivity.getPlayerRole(tieBowlingPID_arrListb.get(u)),GroupActivity.getPlayerImage(tieBowlingPID_arrListb.get(u)),"-"));
                }
            }
        }else {
            ArrayList<String> BowlingPID_arrListb = new ArrayList<>();
            if(LIA.currentInning.equals("1st")){
                if(LIA.BatSecond.equals("Team A")) BowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else BowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }else{
                if(LIA.BatFirst.equals("Team A")) BowlingPID_arrListb.addAll(LIA.arrList_TeamA_squad);
                else BowlingPID_arrListb.addAll(LIA.arrList_TeamB_squad);
            }
            for(int u=0;u<BowlingPID_arrListb.size();u++){
                // In a normal innings, the last over's bowler, the current bowler and the canceled
                // bowler are left out, so none of them can be picked.
                if(!BowlingPID_arrListb.get(u).equals(LIA.LastOverBowler) && !BowlingPID_arrListb.get(u).equals(LIA.CurrentBowler) && !BowlingPID_arrListb.get(u).equals(LIA.CanceledBowler)){
                    arrList.add(new Players(BowlingPID_arrListb.get(u),GroupActivity.getPlayername(BowlingPID_arrListb.get(u)),GroupActivity.getPlayerRole(BowlingPID_arrListb.get(u)),GroupActivity.getPlayerImage(BowlingPID_arrListb.get(u)),"-"));
                }
            }
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialog_plist, null);

        TextView edit_head = (TextView) dialogView.findViewById(R.id.textview);
        SearchView sv_version = dialogView.findViewById(R.id.edittext_search);

        RecyclerView rv_versions = (RecyclerView) dialogView.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = (TextView) dialogView.findViewById(R.id.tv_edit_squad);
        ImageView iv_edit_image = (ImageView) dialogView.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);

        edit_head.setText("Select Bowler");
        iv_edit_image.setImageResource(R.mipmap.bowler);
        iv_edit_image.setVisibility(View.VISIBLE);

        rv_versions.setHasFixedSize(true);
        rv_versions.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_versions.addItemDecoration(new DividerItemDecoration(rv_versions.getContext(),DividerItemDecoration.VERTICAL));

        // This fragment receives the item clicks. "new Bowler" tells the adapter which selection
        // this list is for.
        final CustomAlertRecyclerAdapter customAlertPlist = new CustomAlertRecyclerAdapter(getActivity(),arrList,this,"new Bowler", "");
        rv_versions.setAdapter(customAlertPlist);

        sv_version.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                customAlertPlist.getFilter().filter(s);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String manage_team="";
                Intent i = new Intent(getContext(), EditSquadActivity.class);
                if(LIA.TieState.contains(str)){
                    if(LIA.tieInng.equals("1st")) manage_team = LIA.tieBatSecondId;
                    else manage_team = LIA.tieBatFirstId;
                }else {
                    if(LIA.currentInning.equals("1st")) manage_team = LIA.BatSecond;
                    else manage_team = LIA.BatFirst;
                }
                // Any value other than "Team A" is treated as Team B. The opposing squad is sent
                // as well.
                if(manage_team.equals("Team A")){
                    i.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                    i.putExtra("edit_captain",LIA.Team_A_Captain);
                    i.putExtra("edit_keeper",LIA.Team_A_keeper);
                    i.putExtra("edit_teamname",LIA.Team_A_name);
                    i.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                    i.putExtra("opp_captain",LIA.Team_B_Captain);
                    i.putExtra("opp_keeper",LIA.Team_B_keeper);
                    i.putExtra("opp_teamname",LIA.Team_B_name);
                }else{
                    i.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                    i.putExtra("edit_captain",LIA.Team_B_Captain);
                    i.putExtra("edit_keeper",LIA.Team_B_keeper);
                    i.putExtra("edit_teamname",LIA.Team_B_name);
                    i.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                    i.putExtra("opp_captain",LIA.Team_A_Captain);
                    i.putExtra("opp_keeper",LIA.Team_A_keeper);
                    i.putExtra("opp_teamname",LIA.Team_A_name);
                }

                i.putExtra("manage_team", manage_team);
                i.putExtra("matchid", LIA.MatchId);
                i.putExtra("match_type", LIA.MatchType);
                i.putExtra("callingFrom", "LimitedInternalActivity");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                //dismiss alert
                alertSelectPlayer.dismiss();
                // The dialog is dismissed before the host activity is finished so it is not left
                // attached to a closing window. Squad changes are made in EditSquadActivity, so
                // this screen is not kept around.
                getActivity().finish();
            }
        });


        dialogBuilder.setView(dialogView);
        alertSelectPlayer = dialogBuilder.create();

        alertSelectPlayer.show();
    }
    /**
     * Records the chosen bowler and adds a commentary row announcing him, then saves undo data.
     */
    public void saveSelectedBowler(String SelectedBowlerId) {

        // The super over path only records the bowler id in tieBowlingPID_arrList. No per-bowler
        // figures are created or updated here.
        if(LIA.TieState.contains("Super Over")){
            LIA.tieCurrentBowler = SelectedBowlerId;
            LIA.tieBowlingPID_arrList.add(LIA.tieCurrentBowler);
            LIA.tieBowlerState = "canChange";
            String Commtext = GroupActivity.getPlayername(LIA.tieCurrentBowler)+", comes into the attack for super over";

            // Every commentary list gets exactly one entry per event so that one index refers to
            // the same event in all eight lists. The "-" values fill ball, bowler, striker and
            // runs slots that a bowler change does not have.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("normalStats");
            // For a "normalStats" row, this list holds the incoming bowler's id, not a dismissed
            // batsman.
            LIA.comOutBatsmen_arrList.add(LIA.tieCurrentBowler);
            LIA.comStatsComm_arrList.add(Commtext);
        }else {
            LIA.CurrentBowler = SelectedBowlerId;
            LIA.BowlerState = "canChange";
            String BowlerStat, Commtext;
            //if bowler was in the attack & again came into the attack then show his previous details else add new
            if(LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler)>-1) {
                int u = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);
                // Builds figures in overs-maidens-runs-wickets order from the entries at the
                // shared index, for example "3.2-0-24-1".
                BowlerStat = LIA.BowlerOvers_arrList.get(u) + "-" + LIA.BowlerMaiden_arrList.get(u) + "-" + LIA.BowlerRuns_arrList.get(u) + "-" + LIA.BowlerWickets_arrList.get(u);
                Commtext = GroupActivity.getPlayername(LIA.CurrentBowler) + " [" + BowlerStat + "] is back into the attack";
                LIA.comBalls_arrList.add("-");
                LIA.comBowler_arrList.add("-");
                LIA.comStriker_arrList.add("-");
                LIA.comRuns_arrList.add("-");
                LIA.comRuns_circle_arrList.add("-");
                LIA.comBallType_arrList.add("normalStats");
                LIA.comOutBatsmen_arrList.add(LIA.CurrentBowler);
                LIA.comStatsComm_arrList.add(Commtext);
                displayBowlerDetails();
            }else{
                //adding bowler details to array
                LIA.BowlingPID_arrList.add(LIA.CurrentBowler);
                LIA.BowlerOvers_arrList.add("0.0");
                LIA.BowlerMaiden_arrList.add("0");
                LIA.BowlerRuns_arrList.add("0");
                LIA.BowlerWickets_arrList.add("0");
                LIA.BowlerDot_arrList.add("0");
                LIA.Bowler4s_arrList.add("0");
                LIA.Bowler6s_arrList.add("0");
                LIA.BowlerEconomy_arrList.add("0.00");
                LIA.BowlerExtrasWide_arrList.add("0");
                LIA.BowlerExtrasNoBall_arrList.add("0");
                LIA.BowlerHattrickState_arrList.add("0");
                LIA.BowlerHattrickWicketIds_arrList.add("-");
                // Career matches start at "1" because this match counts as one.
                LIA.BowlerCareerMatches_arrList.add("1");
                LIA.BowlerCareerWickets_arrList.add("0");
                LIA.latestBBI_arrList.add("0/0");
                LIA.BowlerCareerBBI_arrList.add("0/0");
                Commtext = GroupActivity.getPlayername(LIA.CurrentBowler) + ", "+ GroupActivity.getPlayerBowlingStyle(LIA.CurrentBowler) + ", comes into the attack";
                LIA.comBalls_arrList.add("-");
                LIA.comBowler_arrList.add("-");
                LIA.comStriker_arrList.add("-");
                LIA.comRuns_arrList.add("-");
                LIA.comRuns_circle_arrList.add("-");
                LIA.comBallType_arrList.add("normalStats");
                LIA.comOutBatsmen_arrList.add(LIA.CurrentBowler);
                LIA.comStatsComm_arrList.add(Commtext);
            }
        }

        // The undo snapshot is taken only after all lists are updated. This relies on
        // alertSelectPlayer having been created by showBowlerList_dialog.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();
    }



    /**
     * Builds and shows the new-batsman picker for the side batting in the current innings or
     * super-over innings. If no player qualifies, the list is empty, but the dialog and its
     * edit-squad link still appear.
     */
    public void showBatsmenList_dialog(String dialogFor){

        List<Players> squad_list = new ArrayList<>();
        // A fresh LimitedInternalActivity is assigned on every call, and the later reads through
        // LIA go through this instance.
        LIA = new LimitedInternalActivity();


        // In a super over the candidate squad belongs to the side batting in the current tie
        // innings, not the side batting in the main innings. Only players absent from
        // tieBattingPID_arrList are offered, so a retired-out player is not offered again in a
        // super over.
        if (LIA.TieState.contains("Super Over")){
            ArrayList <String> tieSquad = new ArrayList<>();

            if (LimitedInternalActivity.tieInng.equals("1st")){
                if (LimitedInternalActivity.tieBatFirstId.equals("Team A"))
                    tieSquad.addAll(arrList_TeamA_squad);
                else tieSquad.addAll(arrList_TeamB_squad);
            } else{
                if (LimitedInternalActivity.tieBatSecondId.equals("Team A"))
                    tieSquad.addAll(arrList_TeamA_squad);
                else tieSquad.addAll(arrList_TeamB_squad);
            }
            for (int i=0;i<tieSquad.size();i++){
                int batPlayerIndex = LimitedInternalActivity.tieBattingPID_arrList.indexOf(tieSquad.get(i));
                if (batPlayerIndex==-1){
                    squad_list.add(new Players(tieSquad.get(i),getPlayername(tieSquad.get(i)),getPlayerRole(tieSquad.get(i)),getPlayerImage(tieSquad.get(i)),"-"));
                }
            }

        } else {

            if (currentInning.equals("1st")){
                // for Bat First team
                if (BatFirst.equals("Team A")){
                    for (int i=0;i<arrList_TeamA_squad.size();i++){
                        // A player is offered if they have not batted yet (index -1), or if their
                        // FallAtScore entry is "retiredOut", which lets a retired batsman come
                        // back. Every other dismissed player is left out.
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamA_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        }
                    }
                } else{
                    for (int i=0;i<arrList_TeamB_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamB_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        }
                    }
                }

            } else{
                // for Bat second team
                if (BatSecond.equals("Team A")){
                    for (int i=0;i<arrList_TeamA_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamA_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamA_squad.get(i),getPlayername(arrList_TeamA_squad.get(i)),getPlayerRole(arrList_TeamA_squad.get(i)),getPlayerImage(arrList_TeamA_squad.get(i)),"-"));
                        }
                    }
                } else{
                    for (int i=0;i<arrList_TeamB_squad.size();i++){
                        int batPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(arrList_TeamB_squad.get(i));
                        if (batPlayerIndex==-1){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        } else if (LimitedInternalActivity.FallAtScore_arrList.get(batPlayerIndex).equals("retiredOut")){
                            squad_list.add(new Players(arrList_TeamB_squad.get(i),getPlayername(arrList_TeamB_squad.get(i)),getPlayerRole(arrList_TeamB_squad.get(i)),getPlayerImage(arrList_TeamB_squad.get(i)),"-"));
                        }
                    }
                }

            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflate the dialog layout
        final View dialog_view = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

        TextView tv_title = dialog_view.findViewById(R.id.textview);
        SearchView searchView = dialog_view.findViewById(R.id.edittext_search);
        final RecyclerView plistRecyclerView = dialog_view.findViewById(R.id.recycler_plist);
        TextView tv_edit_squad = dialog_view.findViewById(R.id.tv_edit_squad);
        ImageView dialog_imageview = dialog_view.findViewById(R.id.imageview);

        tv_edit_squad.setVisibility(View.VISIBLE);
        tv_title.setText("Select New Batsman");
        dialog_imageview.setImageResource(R.mipmap.batsman);
        dialog_imageview.setVisibility(View.VISIBLE);
        plistRecyclerView.setHasFixedSize(true);
        plistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        plistRecyclerView.addItemDecoration(new DividerItemDecoration(plistRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // dialogFor is handed to the adapter unchanged. The "add Striker" or "add NonStriker"
        // value that saveSelectedBatsmen expects comes from here.
        final CustomAlertRecyclerAdapter customRecyclerAdapter = new CustomAlertRecyclerAdapter(getActivity(),squad_list,LI_EditMatchFragment.this,"new Batsmen",dialogFor );
        plistRecyclerView.setAdapter(customRecyclerAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing extra is done on submit, because the list is already filtered as the
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                customRecyclerAdapter.getFilter().filter(newText);
                return false;
            }
        });

        tv_edit_squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open the squad editor for the batting team
                Intent intent = new Intent(getContext(), EditSquadActivity.class);

                String batting_team = null;
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInng.equals("1st"))
                        batting_team = LIA.tieBatFirstId;
                    else batting_team = LIA.tieBatSecondId;
                } else {
                    if (LIA.currentInning.equals("1st"))
                        batting_team = LIA.BatFirst;
                    else batting_team = LIA.BatSecond;
                }

                // Any value other than "Team A" is treated as Team B. The team shown in the squad
                // editor must be worked out the same way as the squad list above, so the same
                // player pool is edited.
                if (batting_team.equals("Team A")){

                    intent.putExtra("arrList_edit_squad",LIA.arrList_TeamA_squad);
                    intent.putExtra("edit_captain",LIA.Team_A_Captain);
                    intent.putExtra("edit_keeper",LIA.Team_A_keeper);
                    intent.putExtra("edit_teamname",LIA.Team_A_name);

                    // The opposing squad, captain and keeper go along too, so the editor has both
                    // sides.
                    intent.putExtra("arrList_opp_squad",LIA.arrList_TeamB_squad);
                    intent.putExtra("opp_captain",LIA.Team_B_Captain);
                    intent.putExtra("opp_keeper",LIA.Team_B_keeper);
                    intent.putExtra("opp_teamname",LIA.Team_B_name);

                } else {
                    intent.putExtra("arrList_edit_squad",LIA.arrList_TeamB_squad);
                    intent.putExtra("edit_captain",LIA.Team_B_Captain);
                    intent.putExtra("edit_keeper",LIA.Team_B_keeper);
                    intent.putExtra("edit_teamname",LIA.Team_B_name);

                    intent.putExtra("arrList_opp_squad",LIA.arrList_TeamA_squad);
                    intent.putExtra("opp_captain",LIA.Team_A_Captain);
                    intent.putExtra("opp_keeper",LIA.Team_A_keeper);
                    intent.putExtra("opp_teamname",LIA.Team_A_name);
                }

                intent.putExtra("manage_team",batting_team);
                intent.putExtra("matchid",LIA.MatchId);
                intent.putExtra("match_type",LIA.MatchType);
                // This marks LimitedInternalActivity as the caller for EditSquadActivity. This
                // activity then finishes, so returning relies on the editor.
                intent.putExtra("callingFrom","LimitedInternalActivity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // The dialog is dismissed before the activity finishes, so the shown window is not
                // left attached to a finishing activity.
                alertSelectPlayer.dismiss();
                getActivity().finish();
            }
        });

        builder.setView(dialog_view);

        // Kept static so saveSelectedBatsmen and the edit-squad handler can close it. Each call
        // replaces it with the newly built dialog.
        alertSelectPlayer = builder.create();
        alertSelectPlayer.show();

    }

    /**
     * Only "add Striker" and "add NonStriker" set a crease position and mark it "canChange". Any
     * other value still records the batsman and the commentary row, but sets neither end.
     */
    public void saveSelectedBatsmen(String player_id,String selectBatsmenFor) {

        String playername = getPlayername(player_id);

        if (LIA.TieState.contains("Super Over")) {

            if (selectBatsmenFor.equals("add Striker")) {
                LIA.tieStriker = player_id;
                LIA.tieStrikerState = "canChange";
            } else if (selectBatsmenFor.equals("add NonStriker")) {
                LIA.tieNon_Striker = player_id;
                LIA.tieNonStrikerState = "canChange";
            }

            // No duplicate check is done here, because the dialog lists only players missing from
            // tieBattingPID_arrList. All five tie lists grow together and must stay the same
            // length.
            LIA.tieBattingPID_arrList.add(player_id);
            tieBattingIng_arrlist.add(tieInng);
            tieBatsmenRuns_arrList.add("0");
            tieBatsmenBalls_arrList.add("0");
            tieBatsmenOutDetails_arrList.add("not out");

            comBalls_arrList.add("-");
            comBowler_arrList.add("-");
            comStriker_arrList.add("-");
            comRuns_arrList.add("-");
            comRuns_circle_arrList.add("-");
            comBallType_arrList.add("normalStats");
            comOutBatsmen_arrList.add(player_id);
            comStatsComm_arrList.add(playername + ", comes to the crease for super over");

        } else{

            if (selectBatsmenFor.equals("add Striker")) {
                LIA.Striker = player_id;
                LIA.StrikerState = "canChange";

            } else if (selectBatsmenFor.equals("add NonStriker")) {
                LIA.Non_Striker = player_id;
                LIA.NonStrikerState = "canChange";
            }

            // A returning retired-out batsman keeps their existing index, and only their out
            // details go back to "not out". Their runs, balls and other entries carry over. A new
            // batsman appends one entry to every per-batsman list, so all those lists stay
            // index-aligned with BattingPID_arrList.
            int batPlayerIndex = LIA.BattingPID_arrList.indexOf(player_id);
            if (batPlayerIndex > -1) {
                LIA.BatsmenOutDetails_arrList.set(batPlayerIndex,"not out");
            } else {
                LIA.BattingPID_arrList.add(player_id);
                LIA.BatsmenRuns_arrList.add("0");
                LIA.BatsmenBallsF_arrList.add("0");
                LIA.BatsmenSR_arrList.add("0.00");
                LIA.Batsmen4s_arrList.add("0");
                LIA.Batsmen6s_arrList.add("0");
                LIA.BatsmenOutDetails_arrList.add("not out");
                LIA.BatsmenOut_byFielder_arrList.add("-");
                LIA.BatsmenOut_byFielder2_arrList.add("-");
                LIA.BatsmenOut_byBowler_arrList.add("-");
                LIA.WicketNo_arrList.add("-");
                LIA.FallAtScore_arrList.add("-");
                LIA.FallAtOver_arrList.add("-");
                LIA.BatsmenPshipRuns_arrList.add("0");
                LIA.BatsmenPshipBalls_arrList.add("0");

                // A new batsman starts at career matches "1", counting this match, with career
                // runs and high score at "0".
                LIA.BatsmenCareerMatches_arrList.add("1");
                LIA.BatsmenCareerRuns_arrList.add("0");
                LIA.BatsmenCareerHS_arrList.add("0");
            }

            // A commentary row is added for both new and returning batsmen. The "-" placeholders
            // and the "normalStats" ball type mark a non-delivery event, and the out-batsman
            // column holds the arriving player id. Every commentary list gets exactly one entry,
            // so they stay aligned.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("normalStats");
            LIA.comOutBatsmen_arrList.add(player_id);
            LIA.comStatsComm_arrList.add(playername + ", " + getPlayerBattingStyle(player_id) + ", comes to the crease");

        }

        // The undo snapshot is saved before the dialog closes, so it already includes the new
        // batsman.
        saveUndoData_inDatabase();
        alertSelectPlayer.dismiss();

    }


    /**
     * btn_zero must be assigned before this is called, or setting the listener throws a
     * NullPointerException. Zero is recorded as a dot ball off the bat.
     */
    public void zero_Clicked() {
        btn_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRuns_toStriker(0, "bat","-");
            }
        });
    }

    /**
     * btn_one must be assigned before this is called. The popup is anchored to it.
     */
    public void one_Clicked(){
        btn_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When setting_byleg is "ON", a single can be scored as a bat run, a bye, a leg
                // bye, or a bat run with the "dec" flag. Otherwise one run always goes to the bat.
                if(LIA.setting_byleg.equals("ON")){

                    PopupMenu popupOneMenu = new PopupMenu(getContext(), btn_one);
                    popupOneMenu.getMenuInflater().inflate(R.menu.btn_one_menu, popupOneMenu.getMenu());
                    popupOneMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.item_bat:
                                    addRuns_toStriker(1, "bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(1, "bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(1, "legbye","-");
                                    break;
                                case R.id.item_dec:
                                    addRuns_toStriker(1, "bat","dec");
                                    break;

                                default:
                                    break;
                            }
                            // True is returned for every item, including unknown ones, so the
                            // click is always consumed.
                            return true;
                        }
                    });
                    popupOneMenu.show();
                } else {
                    addRuns_toStriker(1, "bat","-");
                }

            }
        });
    }

    // When byes/leg byes are enabled, a popup asks how the runs were scored
    public void two_Clicked(){
        // Attaching a listener replaces any earlier one on the button. btn_two must already be
        // bound to its view before this is called, or it throws a NullPointerException.
        btn_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact, case-sensitive string "ON" opens the popup. Any other value
                // records the runs straight off the bat, and a null setting throws when the button
                // is clicked.
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_two);
                    // Every menu resource reuses the ids item_bat, item_bye and item_legbye, so
                    // the cases below must match those ids in each menu.
                    popupMenu.getMenuInflater().inflate(R.menu.btn_two_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(2,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(2,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(2,"legbye","-");
                                    break;
                            }
                            // Returns true even when no case matched, so an unexpected item is
                            // consumed and records nothing.
                            return true;
                        }
                    });
                    popupMenu.show();
                } else{
                    addRuns_toStriker(2,"bat","-");
                }
            }
        });
    }

    public void three_Clicked(){
        btn_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_three);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_three_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(3,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(3,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(3,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    addRuns_toStriker(3,"bat","-");
                }

            }
        });
    }
    public void four_Clicked(){
        btn_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_four);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_four_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(4,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(4,"bye","-");
                                    break;
                                // This extra item separates a hit boundary from four runs actually
                                // run. Choosing item_bat records the same 4 runs with "-", so it
                                // is not counted as a boundary.
                                case R.id.item_boundry:
                                    addRuns_toStriker(4,"bat","boundary");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(4,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // With the popup off, a 4 is always recorded as a boundary, unlike the popup's
                    // item_bat choice.
                    addRuns_toStriker(4,"bat","boundary");
                }

            }
        });
    }
    public void six_Clicked(){
        btn_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_six);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_six_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(6,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(6,"bye","-");
                                    break;
                                // Same split as for four: item_boundry records "boundary" and
                                // item_bat records 6 run with "-".
                                case R.id.item_boundry:
                                    addRuns_toStriker(6,"bat","boundary");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(6,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // With the popup off, a 6 is always recorded as a boundary.
                    addRuns_toStriker(6,"bat","boundary");
                }
            }
        });
    }
    public void five_Clicked(){
        btn_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_five);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_five_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Five has no boundary item, so it is never recorded as a boundary
                            // whether the popup is on or off.
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(5,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(5,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(5,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    // Five falls back to "-", not "boundary", unlike four and six.
                    addRuns_toStriker(5,"bat","-");
                }
            }
        });
    }
    public void seven_Clicked(){
        btn_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.setting_byleg.equals("ON")){
                    PopupMenu popupMenu = new PopupMenu(getContext(),btn_seven);
                    popupMenu.getMenuInflater().inflate(R.menu.btn_seven_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // Like five, seven offers no boundary choice, so every path passes
                            // "-".
                            switch (menuItem.getItemId()){
                                case R.id.item_bat:
                                    addRuns_toStriker(7,"bat","-");
                                    break;
                                case R.id.item_bye:
                                    addRuns_toStriker(7,"bye","-");
                                    break;
                                case R.id.item_legbye:
                                    addRuns_toStriker(7,"legbye","-");
                                    break;
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                }else{
                    addRuns_toStriker(7,"bat","-");
                }
            }
        });
    }

// ---------------- add runs to striker --------------
    // Records a single delivery, either in a super over or in a running innings, and updates
    // the batsmen, bowler and commentary lists accordingly.
    public void addRuns_toStriker(int run, String ballType, String fourSixType) {
        // The super over test comes first and does not look at InngState, so super over balls are
        // still accepted after the innings is over.
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            //if super over is going on
            if(LimitedInternalActivity.tieStriker.equals("-") || LimitedInternalActivity.tieNon_Striker.equals("-")){
                //if batsmen are not added
                Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                // Only one dialog is opened. If both batsmen are missing, the striker is asked for
                // first.
                if(LimitedInternalActivity.tieStriker.equals("-")){
                    showBatsmenList_dialog("add Striker");
                }else{
                    showBatsmenList_dialog("add NonStriker");
                }
            }else {
                //if batsmen are added
                if(LimitedInternalActivity.tieBowlerState.equals("not added")){
                    //if bowler not added
                    Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                }else{
                    //if bowler also added
                    // do normal process for adding runs

                    if(LimitedInternalActivity.tieStrikerState.equals("canChange")){
                        // Once any ball has been recorded, the striker no longer reads
                        // "canChange". The same applies to the non-striker below.
                        LimitedInternalActivity.tieStrikerState="-";
                    }
                    if(LimitedInternalActivity.tieNonStrikerState.equals("canChange")){
                        LimitedInternalActivity.tieNonStrikerState="-";
                    }


                    //for batting
                    int striker_index=LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    //striker_index gives the index of the striker in the batsmen data array lists

                    //for Super Over

                    //match data
                    LimitedInternalActivity.superOverBalls = LimitedInternalActivity.superOverBalls+1;
                    // Added before the ball type is checked, so byes and leg byes count towards
                    // the super over score even though the batsman gets no runs for them.
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore+run;

                    //commentry data
                    LimitedInternalActivity.comBalls_arrList.add("0."+LimitedInternalActivity.superOverBalls);
                    LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                    LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                    // "-" means no batsman was out on this ball.
                    LimitedInternalActivity.comOutBatsmen_arrList.add("-");

                    //adding runs and other things accordingly
                    if(ballType.equals("bat")){
                        if(run==1 && fourSixType.equals("dec")){
                            //declare
                            LimitedInternalActivity.CurrentOverArray_arrList.add("1d");
                            LimitedInternalActivity.comRuns_arrList.add("1 declare");
                            LimitedInternalActivity.comRuns_circle_arrList.add("1d");
                            LimitedInternalActivity.comBallType_arrList.add("runs");
                            // The "super over" tag in comStatsComm marks the ball as a super over
                            // ball. The running innings branch stores "-" there instead.
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(run==4 && fourSixType.equals("boundary")){
                            //four
                            LimitedInternalActivity.CurrentOverArray_arrList.add("FOUR");
                            LimitedInternalActivity.comRuns_arrList.add("FOUR");
                            LimitedInternalActivity.comRuns_circle_arrList.add("4");
                            LimitedInternalActivity.comBallType_arrList.add("bndry");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else if(run==6 && fourSixType.equals("boundary")){
                            //six
                            LimitedInternalActivity.CurrentOverArray_arrList.add("SIX");
                            LimitedInternalActivity.comRuns_arrList.add("SIX");
                            LimitedInternalActivity.comRuns_circle_arrList.add("6");
                            LimitedInternalActivity.comBallType_arrList.add("bndry");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                        else {
                            //any other run
                            LimitedInternalActivity.CurrentOverArray_arrList.add(String.valueOf(run));
                            if(run==0){
                                LimitedInternalActivity.comRuns_arrList.add("no run");
                                LimitedInternalActivity.comRuns_circle_arrList.add("0");
                            }else if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 run");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" runs");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                            }
                            LimitedInternalActivity.comBallType_arrList.add("runs");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }

                        // Counts are kept as decimal text, so each update parses, adds and writes
                        // back. A non-numeric entry throws NumberFormatException.
                        LimitedInternalActivity.tieBatsmenRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(striker_index))+run));
                        LimitedInternalActivity.tieBatsmenBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(striker_index))+1));

                        //changing strike after 1,3,5,7 runs

                        if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                            changeStrike();
                        }
                        // Runs after changeStrike, so the data it shows or saves already has the
                        // batsmen swapped.
                        checkShowSaveData();
                    } else if (ballType.equals("bye") || ballType.equals("legbye")) {

                        if(ballType.equals("bye")){
                            LimitedInternalActivity.CurrentOverArray_arrList.add(run+"b");
                            if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 bye");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" byes");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }

                        }else{
                            LimitedInternalActivity.CurrentOverArray_arrList.add(run+"lb");
                            if(run==1){
                                LimitedInternalActivity.comRuns_arrList.add("1 leg bye");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }else{
                                LimitedInternalActivity.comRuns_arrList.add(run+" leg byes");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                LimitedInternalActivity.comStatsComm_arrList.add("super over");
                            }
                        }
                        // A bye or leg bye counts as a ball faced by the striker, but it adds
                        // nothing to the striker's runs.
                        LimitedInternalActivity.tieBatsmenBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(striker_index))+1));
                        //changing strike after 1,3,5,7 runs
                        if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                            changeStrike();
                        }
                        checkShowSaveData();
                    }

                }
            }
        } else {
            //if running match
            if(LimitedInternalActivity.InngState.equals("running")){
                //if inning running
                if(LimitedInternalActivity.Striker.equals("-") || LimitedInternalActivity.Non_Striker.equals("-")){
                    //if batsmen are not added
                    Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                    // Same order as the super over: striker first, then non-striker.
                    if(LimitedInternalActivity.Striker.equals("-")){
                        showBatsmenList_dialog("add Striker");
                    }else{
                        showBatsmenList_dialog("add NonStriker");
                    }
                }else {
                    //if batsmen are added
                    if(LimitedInternalActivity.BowlerState.equals("not added")){
                        //if bowler not added
                        Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }else{
                        //if bowler also added
                        // do normal process for adding runs

                        if(LimitedInternalActivity.StrikerState.equals("canChange")){
                            LimitedInternalActivity.StrikerState="-";
                        }
                        if(LimitedInternalActivity.NonStrikerState.equals("canChange")){
                            LimitedInternalActivity.NonStrikerState="-";
                        }

                        //for batting
                        int striker_index=LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                        //striker_index gives the index of the striker in the batsmen data array lists

                        //for bowling
                        int bowler_index=LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
                        //bowler_index gives the index of the current bowler in the bowler data array lists


                        //Match Data
                        LimitedInternalActivity.curOverBalls=LimitedInternalActivity.curOverBalls+1;
                        LimitedInternalActivity.curPship_balls=LimitedInternalActivity.curPship_balls+1;
                        // Added before the ball type is checked, so byes and leg byes also count
                        // towards the over, the partnership, thisOverRuns and the team score.
                        LimitedInternalActivity.curOverRuns= LimitedInternalActivity.curOverRuns+run;
                        LimitedInternalActivity.curPship_runs=LimitedInternalActivity.curPship_runs+run;
                        LimitedInternalActivity.thisOverRuns=LimitedInternalActivity.thisOverRuns+run;
                        LimitedInternalActivity.curScore=LimitedInternalActivity.curScore+run;


                        //commentry data
                        LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls);
                        LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                        LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                        LimitedInternalActivity.comOutBatsmen_arrList.add("-");

                        //for hatrick
                        checkForHattrick(bowler_index,"no wicket","-");

                        //adding runs and other things accordingly
                        if(ballType.equals("bat")){
                            // A declared 1 is shown as "1d" but still adds one run to the striker
                            // and the bowler like any other bat run.
                            if(run==1 && fourSixType.equals("dec")){
                                //Declare
                                LimitedInternalActivity.CurrentOverArray_arrList.add("1d");
                                LimitedInternalActivity.comRuns_arrList.add("1 declare");
                                LimitedInternalActivity.comRuns_circle_arrList.add("1d");
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else if(run==4 && fourSixType.equals("boundary")){
                                //Four
                                LimitedInternalActivity.CurrentOverArray_arrList.add("FOUR");
                                // A boundary adds to both the striker's and the bowler's boundary
                                // counts. The super over branch keeps neither count.
                                LimitedInternalActivity.Batsmen4s_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Batsmen4s_arrList.get(striker_index))+1));
                                LimitedInternalActivity.Bowler4s_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(bowler_index))+1));
                                LimitedInternalActivity.comRuns_arrList.add("FOUR");
                                LimitedInternalActivity.comRuns_circle_arrList.add("4");
                                LimitedInternalActivity.comBallType_arrList.add("bndry");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else if(run==6 && fourSixType.equals("boundary")){
                                //Six
                                LimitedInternalActivity.CurrentOverArray_arrList.add("SIX");
                                LimitedInternalActivity.Batsmen6s_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Batsmen6s_arrList.get(striker_index))+1));
                                LimitedInternalActivity.Bowler6s_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(bowler_index))+1));
                                LimitedInternalActivity.comRuns_arrList.add("SIX");
                                LimitedInternalActivity.comRuns_circle_arrList.add("6");
                                LimitedInternalActivity.comBallType_arrList.add("bndry");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }
                            else {
                                //Any other run
                                LimitedInternalActivity.CurrentOverArray_arrList.add(String.valueOf(run));
                                if(run==0){
                                    LimitedInternalActivity.comRuns_arrList.add("no run");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("0");
                                }else if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 run");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" runs");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                }
                                LimitedInternalActivity.comBallType_arrList.add("runs");
                                LimitedInternalActivity.comStatsComm_arrList.add("-");
                            }

                            //batsmen Data
                            int batsRun_old = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(striker_index));

                            LimitedInternalActivity.BatsmenRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(striker_index))+run));
                            // Career runs change together with innings runs, so every run here
                            // also lands in the career total.
                            LimitedInternalActivity.BatsmenCareerRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(striker_index))+run));
                            LimitedInternalActivity.BatsmenBallsF_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(striker_index))+1));
                            // Partnership figures are kept per batsman. curPship_runs and
                            // curPship_balls above hold the same partnership's totals.
                            LimitedInternalActivity.BatsmenPshipRuns_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(striker_index))+run));
                            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(striker_index))+1));

                            //for fastest
                            checkForFastestScore(striker_index,batsRun_old);
                            //for highest
                            checkBatsmen_HighestScore(striker_index);

                            //bowler data
                            LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns+run;
                            LimitedInternalActivity.BowlerRuns_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_index))+run));
                            //for BBI
                            checkBowler_BBI(bowler_index);

                            // BowlerOvers_arrList holds overs as "overs.balls" text. Whole overs
                            // come from the integer part and balls from the first decimal digit.
                            // For "2.3": ov_no=2, balls_double is about 0.29999 (not exactly 0.3),
                            // and Math.round(2.9999) gives 3, so +1 stores "2.4". A plain int cast
                            // would give 2 and store "2.3" again. This step only adds one ball and
                            // never carries into the over number.
                            int ov_no = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
                            double balls_double=Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index))-ov_no;
                            int balls_no = (int) (Math.round(balls_double* 10))+1;
                            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index,ov_no+"."+balls_no);
                            // For the bowler, only a bat ball with run 0 is a dot. Declared,
                            // boundary and other scoring balls are not.
                            if(run==0){
                                LimitedInternalActivity.BowlerDot_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index))+1));
                            }

                            //changing strike after 1,3,5,7 runs
                            if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                                changeStrike();
                            }
                            checkShowSaveData();
                        } else if (ballType.equals("bye") || ballType.equals("legbye")) {
                            if(ballType.equals("bye")){
                                // Byes and leg byes have separate innings totals. Neither is added
                                // to the bowler's runs.
                                LimitedInternalActivity.Bye_total=LimitedInternalActivity.Bye_total+run;
                                LimitedInternalActivity.CurrentOverArray_arrList.add(run+"b");
                                if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 bye");
                                    LimitedInternalActivity.comRuns_circle_arrList.add("1");
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" byes");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }

                            }else{
                                LimitedInternalActivity.LegBye_total=LimitedInternalActivity.LegBye_total+run;
                                LimitedInternalActivity.CurrentOverArray_arrList.add(run+"lb");
                                if(run==1){
                                    LimitedInternalActivity.comRuns_arrList.add("1 leg bye");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }else{
                                    LimitedInternalActivity.comRuns_arrList.add(run+" leg byes");
                                    LimitedInternalActivity.comBallType_arrList.add("runs");
                                    LimitedInternalActivity.comRuns_circle_arrList.add(String.valueOf(run));
                                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                                }
                            }
                            //Batsmen Data
                            LimitedInternalActivity.BatsmenBallsF_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(striker_index))+1));
                            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(striker_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(striker_index))+1));
                            //bowler Data
                            int ov_no = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
                            double balls_double=Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index))-ov_no;
                            int balls_no = (int) (Math.round(balls_double* 10))+1;
                            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index,ov_no+"."+balls_no);
                            // Byes and leg byes always count as a dot for the bowler, whatever run
                            // is. The runs go to Bye_total/LegBye_total and never to
                            // BowlerRuns_arrList.
                            LimitedInternalActivity.BowlerDot_arrList.set(bowler_index,String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index))+1));

                            //changing strike after 1,3,5,7 runs
                            if((run==1 || run==3 || run==5 || run==7) && fourSixType.equals("-")){
                                changeStrike();
                            }
                            checkShowSaveData();
                        }
                    }
                }
            } else {
                //if innings have completed
                Toast.makeText(getContext(),"Inning has been completed!!" +
                        "\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
            }
        }
    }
// ---------------- add runs to striker end --------------

    /**
     * Attaches the penalty menu to btn_penalty, so btn_penalty must be assigned before this is
     * called. The popup is built anew on every tap, using the super over or the regular bowler
     * state.
     */
    public void penalty_Clicked() {
        btn_penalty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //  --------------POP-UP MENU--------------

                if (LIA.TieState.contains("Super Over")) {
                    // Penalties need only a chosen bowler. Unlike wides, they do not require both
                    // batsmen or a running innings.
                    if (!LIA.tieBowlerState.equals("not added")) {
                        PopupMenu popup = new PopupMenu(getContext(), btn_penalty);
                        //Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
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
                                    case R.id.item_6p:
                                        addPenaltyRuns(6);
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
                                    case R.id.item_minus6p:
                                        addPenaltyRuns(-6);
                                        break;
                                }
                                // Returning true marks the click as handled even when the id
                                // matches no case.
                                return true;
                            }
                        });
                        popup.show(); //showing popup menu
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!LIA.BowlerState.equals("not added")) {
                        PopupMenu popup = new PopupMenu(getContext(), btn_penalty);
                        //Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.btn_penalty_menu, popup.getMenu());
                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // This handler has no case for item_6p or item_minus6p, so
                                // choosing those items here closes the menu without changing the
                                // score.
                                switch (item.getItemId()) {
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
                                return true;
                            }
                        });
                        popup.show(); //showing popup menu
                    } else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }//end penalty else
            }
        });
    }


    /**
     * Records a penalty of penaltyRuns, which may be negative, as a commentary entry and an over
     * entry without a ball, then calls checkShowSaveData.
     */
    public void addPenaltyRuns(int penaltyRuns) {

        if (LIA.TieState.contains("Super Over")) {
            // In a super over, penalty runs change only superOverScore; Penalty_total and curScore
            // stay as they are. Negative values subtract.
            LIA.superOverScore += penaltyRuns;

            // Each com*_arrList gets exactly one entry per event, so index i in every list
            // describes the same event. A penalty has no ball, bowler or striker, so "-" fills
            // those slots.
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add(penaltyRuns + " penalty runs");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("penalty");
            LIA.comOutBatsmen_arrList.add("-");
            LIA.comStatsComm_arrList.add("super over");

            // The over display shows the signed amount followed by "P", for example "5P" or "-2P".
            LIA.CurrentOverArray_arrList.add(penaltyRuns + "P");
            checkShowSaveData();
        } else {
            //add current over runs
            LIA.curOverRuns += penaltyRuns;
            // Penalty runs update the over totals, the score and Penalty_total, but not the
            // partnership or the bowler's figures. A negative amount lowers each of these; for
            // example, -2 takes 2 off each.
            LIA.thisOverRuns += penaltyRuns;

            //add current score
            LIA.curScore += penaltyRuns;

            //add penalty runs total
            LIA.Penalty_total += penaltyRuns;

            // Same rule as the super over branch: add one entry to every com*_arrList, using "-"
            // where a penalty has no value.
            LIA.comBalls_arrList.add("-");

            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add(penaltyRuns + " penalty runs");
            LIA.comRuns_circle_arrList.add("-");

            LIA.comBallType_arrList.add("penalty");
            LIA.comOutBatsmen_arrList.add("-");
            LIA.comStatsComm_arrList.add("-");

            LIA.CurrentOverArray_arrList.add(penaltyRuns + "P");
            checkShowSaveData();
        }
    }


    /**
     * Attaches the wide handling to btn_wideball, so btn_wideball must be assigned before this is
     * called. A wide needs a striker, a non-striker and a bowler; in the regular innings it also
     * needs InngState "running".
     */
    public void wideBall_Clicked() {
        btn_wideball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //  --------------POP-UP MENU--------------


                if (LIA.TieState.contains("Super Over")) {
                    if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {

                        if (!LIA.tieBowlerState.equals("not added")) {
                            // When setting_byleg is not "ON", no menu is shown and a plain wide
                            // with no runs is recorded straight away.
                            if (LIA.setting_byleg.equals("ON")) {
                                PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                //Inflating the Popup using xml file
                                popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                //registering popup with OnMenuItemClickListener
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.item_wide:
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

                                popup.show(); //showing popup menu
                            } else {
                                addRuns_extras_wide(0, "-");
                            }
                        } else {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        // If both batsmen are missing, the striker is asked for first.
                        if (LIA.tieStriker.equals("-")) {
                            showBatsmenList_dialog("add Striker");
                        } else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    }
                } else {
                    // Only the regular branch checks InngState. The super over branch accepts a
                    // wide without it.
                    if (LIA.InngState.equals("running")) {
                        if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {

                            if (!LIA.BowlerState.equals("not added")) {
                                // Without the "ON" setting, a tap records a plain wide of 0 runs
                                // directly instead of offering the run choices.
                                if (LIA.setting_byleg.equals("ON")) {
                                    PopupMenu popup = new PopupMenu(getContext(), btn_wideball);
                                    //Inflating the Popup using xml file
                                    popup.getMenuInflater().inflate(R.menu.btn_wide_menu, popup.getMenu());
                                    //registering popup with OnMenuItemClickListener
                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item) {
                                            switch (item.getItemId()) {
                                                case R.id.item_wide:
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

                                    popup.show(); //showing popup menu
                                } else {
                                    addRuns_extras_wide(0, "-");
                                }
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
                        Toast.makeText(getContext(), "Inning has been completed!!\n\n" +
                                "Please click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }//end wide else
            }
        });
    }

    /**
     * Records one wide. wideRuns counts only the runs taken off the wide, not the wide itself, and
     * is 0 to 7 from the menu. byewide_state is "dec" or "-" and changes only the over label and
     * the strike swap.
     */
    public void addRuns_extras_wide(int wideRuns, String byewide_state) {

        if (LIA.TieState.contains("Super Over")) {
            if (LIA.tieStrikerState.equals("canChange"))
                LIA.tieStrikerState = "-";

            if (LIA.tieNonStrikerState.equals("canChange"))
                LIA.tieNonStrikerState = "-";

            //addruns current score
            int wide_runs = 1 + wideRuns;
            // In a super over the wide always counts 1 + wideRuns, and only superOverScore
            // changes. Bowler figures, Wide_total and the partnership are not touched.
            LIA.superOverScore += wide_runs;

            // superOverBalls is not advanced here, so this wide shares its "0.n" label with the
            // delivery that follows it.
            LIA.comBalls_arrList.add("0" + "." + (LIA.superOverBalls + 1));

            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            // Every branch below adds one entry to each remaining com*_arrList, keeping all of
            // them the same length.
            LIA.comOutBatsmen_arrList.add("-");

            //record wide runs
            if (wideRuns == 0) {
                LIA.CurrentOverArray_arrList.add("wd");

                LIA.comRuns_arrList.add("1 wide");
                LIA.comRuns_circle_arrList.add("1wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("super over");

            } else if (wideRuns == 1) {
                if (byewide_state.equals("dec")) {
                    LIA.CurrentOverArray_arrList.add("wd+1d");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("super over");
                } else {
                    LIA.CurrentOverArray_arrList.add("wd+1");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("super over");
                }
            } else {
                LIA.CurrentOverArray_arrList.add("wd" + "+" + wideRuns);

                LIA.comRuns_arrList.add(wide_runs + " wides");
                LIA.comRuns_circle_arrList.add(wide_runs + "wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("super over");
            }

            // Strike swaps only on an odd run count with state "-". The "dec" wide of 1 and even
            // counts keep the same striker.
            if ((wideRuns == 1 || wideRuns == 3 || wideRuns == 5 || wideRuns == 7) && byewide_state.equals("-")) {
                changeStrike();
            }

            checkShowSaveData();
        } else {
            // Recording a wide clears any "canChange" batsman state to "-"; other states are left
            // as they are.
            if (LIA.StrikerState.equals("canChange"))
                LIA.StrikerState = "-";

            if (LIA.NonStrikerState.equals("canChange"))
                LIA.NonStrikerState = "-";

            // The same index addresses BowlerRuns_arrList and BowlerExtrasWide_arrList below.
            // CurrentBowler must therefore be present in BowlingPID_arrList, and those lists must
            // stay parallel to it.
            int bowler_index = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

            int wide_runs = 0;
            // With the "0 Run" setting the wide itself adds nothing; with any other value it adds
            // one. For example, a wide with 2 runs taken adds 2 under "0 Run" and 3 otherwise.
            if (LIA.setting_wide_ball.equals("0 Run"))
                wide_runs = wideRuns;
            else
                wide_runs = 1 + wideRuns;

            //add current and batting partnership runs
            LIA.curOverRuns += wide_runs;
            LIA.curPship_runs += wide_runs;
            LIA.thisOverRuns += wide_runs;

            //add current score
            LIA.curScore += wide_runs;

            //add wide runs total
            LIA.Wide_total += wide_runs;

            // curOverBalls is not advanced in this method, so the wide does not use up a ball of
            // the over. The next delivery gets the same ball label.
            LIA.comBalls_arrList.add(LIA.curOversCompleted + "." + (LIA.curOverBalls + 1));

            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add(LIA.Striker);
            LIA.comOutBatsmen_arrList.add("-");
            // The wide is passed to the hat-trick check as a delivery without a wicket.
            checkForHattrick(bowler_index, "no wicket", "-");

            //record wide runs
            if (wideRuns == 0) {
                LIA.CurrentOverArray_arrList.add("wd");

                LIA.comRuns_arrList.add("1 wide");
                LIA.comRuns_circle_arrList.add("1wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("-");

            } else if (wideRuns == 1) {
                if (byewide_state.equals("dec")) {
                    LIA.CurrentOverArray_arrList.add("wd+1d");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("-");
                } else {
                    LIA.CurrentOverArray_arrList.add("wd+1");

                    LIA.comRuns_arrList.add("2 wides");
                    LIA.comRuns_circle_arrList.add("2wd");
                    LIA.comBallType_arrList.add("extras");
                    LIA.comStatsComm_arrList.add("-");
                }
            } else {
                LIA.CurrentOverArray_arrList.add("wd" + "+" + wideRuns);

                // The commentary counts the wide plus the runs whatever setting_wide_ball says.
                // For example, wideRuns 4 gives "wd+4" in the over and "5 wides" here.
                LIA.comRuns_arrList.add((wideRuns + 1) + " wides");
                LIA.comRuns_circle_arrList.add((wideRuns + 1) + "wd");
                LIA.comBallType_arrList.add("extras");
                LIA.comStatsComm_arrList.add("-");
            }

            //Add to Bowlers Dataset
            //runs
            LIA.bowlerGivenRuns += wide_runs;
            // Bowler runs and wides are stored as text, so each entry must parse as an int or
            // parseInt throws NumberFormatException. Wide runs are added to both the runs and the
            // wides figures; for example, 3 wide runs raise each by 3.
            LIA.BowlerRuns_arrList.set(bowler_index, "" + (Integer.parseInt(LIA.BowlerRuns_arrList.get(bowler_index)) + wide_runs));
            //check bowler's best bowling figures
            checkBowler_BBI(bowler_index);

            //wides
            LIA.BowlerExtrasWide_arrList.set(bowler_index, "" + (Integer.parseInt(LIA.BowlerExtrasWide_arrList.get(bowler_index)) + wide_runs));

            // Strike swaps only when the batsmen ran an odd number (1, 3, 5 or 7) and the state is
            // "-". The "dec" wide of 1 and all even counts leave the strike unchanged.
            if ((wideRuns == 1 || wideRuns == 3 || wideRuns == 5 || wideRuns == 7) && byewide_state.equals("-")) {
                changeStrike();
            }

            checkShowSaveData();
        }//else
    }


    /**
     * Attaches the no ball handler to btn_noball, so btn_noball must be assigned before this is
     * called. Each call replaces the previous listener.
     */
    public void noBall_Clicked()
    {
        btn_noball.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tie state containing "Super Over" is checked before InngState, so during a
                // super over the tie batsmen and tie bowler fields are used instead of the regular
                // ones, whatever InngState holds.
                if (LIA.TieState.contains("Super Over"))
                {
                    // "-" marks an empty batsman slot; both slots must be filled before a no ball
                    // can be recorded.
                    if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-"))
                    {
                        if (!LIA.tieBowlerState.equals("not added"))
                        {
                            PopupMenu popupmenu = new PopupMenu(getContext(), btn_noball);
                            popupmenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupmenu.getMenu());

                            popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                            {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    switch (item.getItemId())
                                    {
                                        case R.id.item_no:
                                            addRuns_extras_noball(0,"bat","-");
                                            break;
                                        case R.id.item_no_1:
                                            // In a super over, runs 1 to 7 always open the run
                                            // type choice, with no check of setting_byleg.
                                            check_noBall_RunsType(1,"-");
                                            break;
                                        case R.id.item_no_2:
                                            check_noBall_RunsType(2,"-");
                                            break;
                                        case R.id.item_no_3:
                                            check_noBall_RunsType(3,"-");
                                            break;
                                        case R.id.item_no_4:
                                            check_noBall_RunsType(4,"-");
                                            break;
                                        case R.id.item_no_5:
                                            check_noBall_RunsType(5,"-");
                                            break;
                                        case R.id.item_no_6:
                                            check_noBall_RunsType(6,"-");
                                            break;
                                        case R.id.item_no_7:
                                            check_noBall_RunsType(7,"-");
                                            break;
                                        case R.id.item_no_four:
                                            addRuns_extras_noball(4,"bat","boundary");
                                            break;
                                        case R.id.item_no_six:
                                            addRuns_extras_noball(6,"bat","boundary");
                                            break;
                                        case R.id.item_no_1d:
                                            check_noBall_RunsType(1,"dec");
                                            break;
                                    }
                                    return true;
                                }
                            });
                            popupmenu.show();
                        }
                        else
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                        // The striker is asked for first; only when the striker is set and the
                        // non-striker is still "-" does the dialog ask for the non-striker.
                        if (LIA.tieStriker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    }
                }
                else if (LIA.InngState.equals("running"))
                {
                    if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-"))
                    {
                        if (!LIA.BowlerState.equals("not added"))
                        {
                            PopupMenu popupmenu = new PopupMenu(getContext(), btn_noball);
                            popupmenu.getMenuInflater().inflate(R.menu.btn_noball_menu, popupmenu.getMenu());

                            popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                            {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    switch (item.getItemId())
                                    {
                                        // A plain no ball with nothing scored off it adds 0 bat
                                        // runs with tag "-".
                                        case R.id.item_no:
                                            addRuns_extras_noball(0,"bat","-");
                                            break;
                                        case R.id.item_no_1:
                                            // With setting_byleg "ON" the scorer picks bat,
                                            // leg-bye or bye runs; otherwise the runs go straight
                                            // to the batsman as "bat".
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(1,"-");
                                            else
                                                addRuns_extras_noball(1,"bat","-");
                                            break;
                                        case R.id.item_no_2:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(2,"-");
                                            else
                                                addRuns_extras_noball(2,"bat","-");
                                            break;
                                        case R.id.item_no_3:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(3,"-");
                                            else
                                                addRuns_extras_noball(3,"bat","-");
                                            break;
                                        case R.id.item_no_4:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(4,"-");
                                            else
                                                addRuns_extras_noball(4,"bat","-");
                                            break;
                                        case R.id.item_no_5:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(5,"-");
                                            else
                                                addRuns_extras_noball(5,"bat","-");
                                            break;
                                        case R.id.item_no_6:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(6,"-");
                                            else
                                                addRuns_extras_noball(6,"bat","-");
                                            break;
                                        case R.id.item_no_7:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(7,"-");
                                            else
                                                addRuns_extras_noball(7,"bat","-");
                                            break;
                                        // item_no_four and item_no_six are hit boundaries: always
                                        // bat runs tagged "boundary" and never asked about.
                                        // item_no_4 and item_no_6 are run 4 and 6, tagged "-".
                                        case R.id.item_no_four:
                                            addRuns_extras_noball(4,"bat","boundary");
                                            break;
                                        case R.id.item_no_six:
                                            addRuns_extras_noball(6,"bat","boundary");
                                            break;
                                        // A single declared run is passed on as "dec" so it is
                                        // kept apart from an ordinary single.
                                        case R.id.item_no_1d:
                                            if (LIA.setting_byleg.equals("ON"))
                                                check_noBall_RunsType(1,"dec");
                                            else
                                                addRuns_extras_noball(1,"bat","dec");

                                            break;
                                    }
                                    // Returns true for every id, so the click is consumed even
                                    // when no case matched and nothing was recorded.
                                    return true;
                                }
                            });
                            popupmenu.show();
                        }
                        else
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();
                        if (LIA.Striker.equals("-"))
                            showBatsmenList_dialog("add Striker");
                        else
                            showBatsmenList_dialog("add NonStriker");
                    }
                }
                else
                    Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks whether the no ball runs came off the bat, as leg-byes or as byes, then records them
     * with dec_type passed through unchanged.
     */
    public void check_noBall_RunsType(int noRuns,String dec_type)
    {
        // For example, noRuns 3 gives "No Ball + 3 runs", and noRuns 1 with "dec" gives "No Ball +
        // 1 declare run".
        String title = "No Ball + "+noRuns+" runs";
        if (noRuns == 1 && dec_type.equals("dec"))
            title = "No Ball + 1 declare run";

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        // Dismissing the dialog without OK records nothing.
        builder.setCancelable(true);
        String[] type_arr = {"Bat Runs","Leg-Bye Runs","Bye Runs"};
        // Row 0, "Bat Runs", starts checked, so a position is set when OK is pressed. The empty
        // listener is there because the choice is read only on OK.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {}
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos)
            {
                ListView lw = ((AlertDialog)dialogInterface).getListView();
                int checkedItem_pos = lw.getCheckedItemPosition();
                // The checked position indexes type_arr directly, so the list order must match the
                // labels compared below.
                String chose_type = type_arr[checkedItem_pos];
                String runs_type="";
                // Any label other than the first two falls through to "bye", so a new label added
                // to type_arr would be recorded as byes unless it is handled here.
                if (chose_type.equals("Bat Runs"))
                    runs_type = "bat";
                else if(chose_type.equals("Leg-Bye Runs"))
                    runs_type = "legbye";
                else
                    runs_type = "bye";

                addRuns_extras_noball(noRuns,runs_type,dec_type);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    // ------------------------------------else  run & extras(no ball)-------------------------------------
    public void addRuns_extras_noball(int run, String choice_btn, String boundary){

        // Super over deliveries only touch the tie fields and superOverScore. Team score,
        // partnership, bowler figures, extras totals and boundary counts are left alone.
        if (LimitedInternalActivity.TieState.contains("Super Over")){

            // Once a delivery is recorded, the option to swap the tie striker or non-striker is
            // closed.
            if (LimitedInternalActivity.tieStrikerState.equals("canChange")){
                LimitedInternalActivity.tieStrikerState = "-";
            }
            if (LimitedInternalActivity.tieNonStrikerState.equals("canChange")){
                LimitedInternalActivity.tieNonStrikerState = "-";
            }


            // In a super over a no ball always costs one penalty run on top of the runs taken,
            // whatever setting_no_ball says. For example, 2 runs off a no ball adds 3 to
            // superOverScore.
            int ex_run = run+1;
            LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + ex_run;

            // superOverBalls is not advanced here, because a no ball is not a legal delivery. The
            // label repeats on the next ball, e.g. "0.3" twice.
            LimitedInternalActivity.comBalls_arrList.add("0."+(LimitedInternalActivity.superOverBalls+1));
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
            // The com*_arrList lists are parallel, one entry per delivery. Each branch below must
            // add exactly one entry to each of the remaining four lists so that the indices stay
            // aligned.
            LimitedInternalActivity.comOutBatsmen_arrList.add("-");

            if (choice_btn.equals("bat")){
                // run declaration
                if (run == 1 && boundary.equals("dec")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedInternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                // four boundary
                else if (run == 4 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+4");
                    LimitedInternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("4");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }
                // six boundary
                else if (run == 6 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+6");
                    LimitedInternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("6");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");

                }
                // no run
                else if (run == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb");
                    LimitedInternalActivity.comRuns_arrList.add("no ball");
                    LimitedInternalActivity.comRuns_circle_arrList.add("nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }
                // other runs
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run);
                    if (run == 1){
                        LimitedInternalActivity.comRuns_arrList.add("1 run(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add("1+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }else {
                        LimitedInternalActivity.comRuns_arrList.add(run+" runs(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add(run+"+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }
                }

                // The tie lists are indexed by the striker's position in tieBattingPID_arrList. If
                // the striker is missing, indexOf gives -1 and get() throws.
                int Striker_Pos = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                // update batsmen run & balls
                // update batsmen run
                int BatsmenRuns = Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(Striker_Pos));
                // The batsman is credited only with the runs taken, never the no ball penalty run.
                int AddBatsmenRuns =  BatsmenRuns + run;
                LimitedInternalActivity.tieBatsmenRuns_arrList.set(Striker_Pos,""+AddBatsmenRuns);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(Striker_Pos));
                // A no ball still counts as a ball faced by the batsman.
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.tieBatsmenBalls_arrList.set(Striker_Pos,""+AddBatsmenBalls);

                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }
                // Called last so it sees the score, ball and strike updates made above.
                checkShowSaveData();
            }
            else if (choice_btn.equals("bye") || choice_btn.equals("legbye")){

                if (choice_btn.equals("bye")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"b");
                    LimitedInternalActivity.comRuns_arrList.add(run+" bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"b+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"lb");
                    LimitedInternalActivity.comRuns_arrList.add(run+" leg bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"lb+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("super over");
                }

                // Byes and leg byes off a no ball add a ball faced but no runs to the batsman.
                int Striker_Pos = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(Striker_Pos));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.tieBatsmenBalls_arrList.set(Striker_Pos,""+AddBatsmenBalls);

                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }

                checkShowSaveData();

            }

        }

        // for normal innings
        else {
            // change striker -
            if (LimitedInternalActivity.StrikerState.equals("canChange")){
                LimitedInternalActivity.StrikerState = "-";
            }
            if (LimitedInternalActivity.NonStrikerState.equals("canChange")){
                LimitedInternalActivity.NonStrikerState = "-";
            }

            String no_shw = LimitedInternalActivity.setting_no_ball;
            int ex_run;
            // With the "0 Run" setting a no ball adds no penalty run. Otherwise one is added, e.g.
            // 4 runs becomes ex_run 5.
            if (no_shw.equals("0 Run")){ ex_run = run;}else {ex_run = run+1;}

            // Both positions are looked up before any list is changed. The striker and bowler must
            // already be present in their PID lists.
            int Striker_Pos = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
            int bowler_Pos = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);

            // for runs
            LimitedInternalActivity.curPship_balls = LimitedInternalActivity.curPship_balls + 1;
            LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + ex_run;
            LimitedInternalActivity.curPship_runs = LimitedInternalActivity.curPship_runs + ex_run;
            LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + ex_run;
            // Team score, over and partnership totals get ex_run, which includes any penalty run.
            LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + ex_run;

            // The label uses the next legal ball number. Because curOverBalls is not incremented,
            // the following delivery reuses it.
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+(LimitedInternalActivity.curOverBalls+1));
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add("-");

            String saveComm_type = "no wicket";
            // Every no ball is passed to the hat-trick check as "no wicket".
            checkForHattrick(bowler_Pos,saveComm_type,"-");
            // NoBall_total counts no ball deliveries, one per call, not the runs scored off them.
            LimitedInternalActivity.NoBall_total++;

            if (choice_btn.equals("bat")){

                // run declaration
                if (run == 1 && boundary.equals("dec")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+1d");
                    LimitedInternalActivity.comRuns_arrList.add("1 declare(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("1d+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }

                // four boundary
                else if (run == 4 && boundary.equals("boundary")){
                    // Boundaries off a no ball still count toward both the batsman's and the
                    // bowler's 4s or 6s.
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+4");
                    // update batsmen 4s & bowler 4s
                    int Batsmen4s = Integer.parseInt(LimitedInternalActivity.Batsmen4s_arrList.get(Striker_Pos));
                    int AddBatsmen4s = Batsmen4s + 1;
                    LimitedInternalActivity.Batsmen4s_arrList.set(Striker_Pos,""+AddBatsmen4s);

                    int Bowler4s = Integer.parseInt(LimitedInternalActivity.Bowler4s_arrList.get(bowler_Pos));
                    int AddBowler4s = Bowler4s +1;
                    LimitedInternalActivity.Bowler4s_arrList.set(bowler_Pos,""+AddBowler4s);

                    LimitedInternalActivity.comRuns_arrList.add("FOUR (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("4");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // six boundary
                else if (run == 6 && boundary.equals("boundary")){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+6");
                    // update batsmen 6s & bowler 6s
                    int Batsmen6s = Integer.parseInt(LimitedInternalActivity.Batsmen6s_arrList.get(Striker_Pos));
                    int AddBatsmen6s= Batsmen6s + 1;
                    LimitedInternalActivity.Batsmen6s_arrList.set(Striker_Pos,""+AddBatsmen6s);

                    int Bowler6s = Integer.parseInt(LimitedInternalActivity.Bowler6s_arrList.get(bowler_Pos));
                    int AddBowler6s = Bowler6s +1;
                    LimitedInternalActivity.Bowler6s_arrList.set(bowler_Pos,""+AddBowler6s);

                    LimitedInternalActivity.comRuns_arrList.add("SIX (no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add("6");
                    LimitedInternalActivity.comBallType_arrList.add("bndry");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // no run
                else if (run == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb");
                    LimitedInternalActivity.comRuns_arrList.add("no ball");
                    LimitedInternalActivity.comRuns_circle_arrList.add("nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                // other runs
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run);
                    if (run == 1){
                        LimitedInternalActivity.comRuns_arrList.add("1 run(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add("1+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }else {
                        LimitedInternalActivity.comRuns_arrList.add(run+" runs(no ball)");
                        LimitedInternalActivity.comRuns_circle_arrList.add(run+"+nb");
                        LimitedInternalActivity.comBallType_arrList.add("extras");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }
                }

                // Same lookup as Striker_Pos, repeated after the shared updates above.
                int Striker_Pos_lt = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                // update batsmen run & balls
                // update batsmen run
                int BatsmenRuns = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenRuns =  BatsmenRuns + run;
                LimitedInternalActivity.BatsmenRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenRuns);

                // for career run update
                int BatsmenCareerRuns = Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenCareerRuns =  BatsmenCareerRuns + run;
                LimitedInternalActivity.BatsmenCareerRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenCareerRuns);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(Striker_Pos_lt));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.BatsmenBallsF_arrList.set(Striker_Pos_lt,""+AddBatsmenBalls);

                // update partnership runs
                int BatsmenPshipRuns = Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipRuns= BatsmenPshipRuns + run;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipRuns);

                // update partnership ball
                int BatsmenPshipBalls = Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipBalls =  BatsmenPshipBalls + 1;
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipBalls);

                // check for fastest score (runs before this ball)
                checkForFastestScore(Striker_Pos_lt,BatsmenRuns);
                // check for batsmen highest score
                checkBatsmen_HighestScore(Striker_Pos_lt);

                // update bowler given run
                LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns +ex_run;

                // update bowler runs
                int BowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_Pos));
                int AddBowlerRuns = BowlerRuns + ex_run;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowler_Pos,""+AddBowlerRuns);

                // check for BBI
                checkBowler_BBI(bowler_Pos);

                // update extras(nb) of bowler
                int BowlerExtrasNo = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowler_Pos));
                int AddBowlerExtrasNo = BowlerExtrasNo + 1;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowler_Pos,""+AddBowlerExtrasNo);


                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }
                checkShowSaveData();
            }

            else if (choice_btn.equals("bye") || choice_btn.equals("legbye")){
                if (choice_btn.equals("bye")){
                    // Byes and leg byes go to their own totals and are never charged to the
                    // bowler.
                    LimitedInternalActivity.Bye_total = LimitedInternalActivity.Bye_total + run;
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"b");
                    LimitedInternalActivity.comRuns_arrList.add(run+" bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"b+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }
                else {
                    LimitedInternalActivity.LegBye_total = LimitedInternalActivity.LegBye_total + run;
                    LimitedInternalActivity.CurrentOverArray_arrList.add("nb+"+run+"lb");
                    LimitedInternalActivity.comRuns_arrList.add(run+" leg bye(no ball)");
                    LimitedInternalActivity.comRuns_circle_arrList.add(run+"lb+nb");
                    LimitedInternalActivity.comBallType_arrList.add("extras");
                    LimitedInternalActivity.comStatsComm_arrList.add("-");
                }

                int Striker_Pos_lt = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                // update batsmen ball
                int BatsmenBalls = Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(Striker_Pos_lt));
                int AddBatsmenBalls =  BatsmenBalls + 1;
                LimitedInternalActivity.BatsmenBallsF_arrList.set(Striker_Pos_lt,""+AddBatsmenBalls);

                // update partnership ball
                int BatsmenPshipBalls = Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(Striker_Pos_lt));
                int AddBatsmenPshipBalls =  BatsmenPshipBalls + 1;
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(Striker_Pos_lt,""+AddBatsmenPshipBalls);

                // update bowler given run
                LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns + 1;

                // update bowler runs
                int BowlerRuns = Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_Pos));
                int AddBowlerRuns = BowlerRuns + 1;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowler_Pos,""+AddBowlerRuns);

                // check for BBI
                checkBowler_BBI(bowler_Pos);

                // update extras(nb) of bowler
                int BowlerExtrasNo = Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowler_Pos));
                int AddBowlerExtrasNo = BowlerExtrasNo + 1;
                LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowler_Pos,""+AddBowlerExtrasNo);


                // for change strike
                if (run == 1 || run == 3 || run == 5 || run == 7 ){
                    if (boundary.equals("-")){
                        changeStrike();
                    }
                }

                checkShowSaveData();
            }
        }


    }
    // ----------------------------------OUT BTN CLICK---------------------------

    public void out_Clicked() {
        // Each click inflates a fresh dialog and reassigns the button fields, so the previous
        // dialog's buttons are no longer referenced.
        btn_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_out,null);
                bottomDialog = new BottomSheetDialog(getContext());
                bottomDialog.setContentView(view1);

                // initialize the dialog buttons
                btn_bowled = view1.findViewById(R.id.button_bld);
                btn_stumped = view1.findViewById(R.id.button_st);
                btn_caught = view1.findViewById(R.id.button_ct);
                btn_runout = view1.findViewById(R.id.button_ro);
                btn_hitwicket = view1.findViewById(R.id.button_hit);
                btn_lbw = view1.findViewById(R.id.button_lbw);
                btn_otherWkt = view1.findViewById(R.id.button_otherWkt);
                btn_retired = view1.findViewById(R.id.button_retired);

                bottomDialog.show();


                // button method call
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

    // --------------------------------- WKT METHOD---------------------------
    public void bowled_Clicked(){
        btn_bowled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wicket button passes a fixed code to wkt_type: "b", "lbw" or "hit-wicket".
                wkt_type("b");
            }
        });
    }

    public void lbw_Clicked(){
        btn_lbw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wkt_type("lbw");
            }
        });
    }

    public void hitwicket_Clicked(){
        btn_hitwicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wkt_type("hit-wicket");
            }
        });
    }
    /**
     * Records a wicket for the current striker, with details as the out description. In a super
     * over only the tie lists are updated. Partnership, bowler and fall-of-wicket stats are
     * touched only in a normal innings.
     */
    public void wkt_type(String details) {
        // Any TieState containing "Super Over" switches every read and write to the tie* fields.
        if (LIA.TieState.contains("Super Over")) {
            if (LIA.tieInngState.equals("running")) {
                if (!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")) {
                    if (!LIA.tieBowlerState.equals("not added")) {
                        if (LIA.tieStrikerState.equals("canChange")) {
                            LIA.tieStrikerState = "-";
                        }
                        if (LIA.tieNonStrikerState.equals("canChange")) {
                            LIA.tieNonStrikerState = "-";
                        }
                        // Keep the dismissed batsman before tieStriker is reset to "-" further
                        // down.
                        String LastOutBatsmen = LIA.tieStriker;
                        // tieStriker must be in tieBattingPID_arrList. Otherwise indexOf returns
                        // -1 and the set calls below throw.
                        int BattingOrder = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);

                        LIA.superOverBalls++;
                        LIA.superOverWickets++;
                        // update CurrentOverArray
                        LIA.CurrentOverArray_arrList.add("W");
                        // update comentary details
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        // The com* lists are parallel and each gets exactly one entry per ball.
                        // Skipping one would misalign the commentary rows.
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        // update batsmens details
                        // update tieBatsmenBalls_arrList
                        LIA.tieBatsmenBalls_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(BattingOrder)) + 1));
                        // update tieBatsmenOutDetails_arrList
                        LIA.tieBatsmenOutDetails_arrList.set(BattingOrder, details);

                        // With no striker, the next delivery is refused until a new batsman is
                        // picked.
                        LIA.tieStriker = "-";
                        checkShowSaveData();
                        // bottomDialog must already be assigned when a wicket is recorded, or this
                        // throws.
                        bottomDialog.dismiss();
                    }
                    else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    // If both batsmen are missing, the striker is asked for first.
                    if (LIA.tieStriker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    }
                    else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            if (LIA.InngState.equals("running")) {
                if (!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")) {
                    if (!LIA.BowlerState.equals("not added")) {
                        if (LIA.StrikerState.equals("canChange")) {
                            LIA.StrikerState = "-";
                        }
                        if (LIA.NonStrikerState.equals("canChange")) {
                            LIA.NonStrikerState = "-";
                        }
                        // Stored on LIA rather than locally, because the hattrick check and the
                        // commentary both use it after Striker is cleared.
                        LIA.LastOutBatsmen = LIA.Striker;
                        // Both Striker and CurrentBowler must be present in their PID lists, or
                        // the list updates below fail with index -1.
                        int BattingOrder = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        int BowlingOrder = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                        // These increments happen before the commentary label and FallAtOver are
                        // built, so both include this ball. For example, after 4 overs and 2 balls
                        // the wicket shows as "4.3".
                        LIA.curOverBalls++;
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;
                        // update CurrentOverArray
                        LIA.CurrentOverArray_arrList.add("W");
                        // update comentary details
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");
                        // update Partnership details
                        LIA.PshipPartners1_arrList.add(LIA.Striker);
                        LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
                        LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
                        LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
                        LIA.PartnershipOutDetails_arrList.add("Out");
                        LIA.curPship_balls = 0;
                        LIA.curPship_runs = 0;
                        // check for Hattrick
                        checkForHattrick(BowlingOrder, "got Wicket", LIA.LastOutBatsmen);
                        // update batsmens details
                        // update BatsmenBallsF_arrList
                        LIA.BatsmenBallsF_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.BatsmenBallsF_arrList.get(BattingOrder)) + 1));
                        // An out batsman is never displayed again, so displayStrikerDetails would not recompute
                        // his strike rate: it is recomputed here with this ball (same formula and df).
                        LIA.BatsmenSR_arrList.set(BattingOrder, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(BattingOrder)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(BattingOrder))) + "");
                        // update BatsmenPshipBalls_arrList
                        LIA.BatsmenPshipBalls_arrList.set(BattingOrder, "" + (Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(BattingOrder)) + 1));
                        // update BatsmenOutDetails_arrList
                        LIA.BatsmenOutDetails_arrList.set(BattingOrder, details);
                        // update BatsmenOut_byBowler_arrList
                        LIA.BatsmenOut_byBowler_arrList.set(BattingOrder, LIA.CurrentBowler);

                        // update Bowlers details
                        // update BowlerWickets_arrList
                        LIA.BowlerWickets_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerWickets_arrList.get(BowlingOrder)) + 1));
                        // update BowlerCareerWickets_arrList
                        LIA.BowlerCareerWickets_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerCareerWickets_arrList.get(BowlingOrder)) + 1));
                        // check BBI
                        checkBowler_BBI(BowlingOrder);

                        // update Bat Details
                        // update WicketNo_arrList
                        LIA.WicketNo_arrList.set(BattingOrder, "" + LIA.curWickets);
                        // update FallAtScore_arrList
                        LIA.FallAtScore_arrList.set(BattingOrder, "" + LIA.curScore);
                        // update FallAtOver_arrList
                        LIA.FallAtOver_arrList.set(BattingOrder, "" + LIA.curOversCompleted+"."+LIA.curOverBalls);
                        // check Batsmen Highest Score
                        checkBatsmen_HighestScore(BattingOrder);

                        // update bowling details
                        // find overs bowled by the bowler
                        int thisov = (int)Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlingOrder));
                        // Bowler overs are stored as "overs.balls". Math.round removes floating
                        // error before adding this ball. For example, "3.4" gives 3 and (0.4 × 10)
                        // = 4, so the result is "3.5". The next lines also count the wicket as a
                        // dot ball.
                        int ball = (int)Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(BowlingOrder)) - thisov) * 10) + 1;
                        LIA.BowlerOvers_arrList.set(BowlingOrder, thisov +"."+ball);
                        // update Dot Ball
                        LIA.BowlerDot_arrList.set(BowlingOrder, "" + (Integer.parseInt(LIA.BowlerDot_arrList.get(BowlingOrder)) + 1));

                        // for Batsmen Pship details
                        // for striker
                        int sIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                        // sIndex is the same as BattingOrder, so the striker's partnership balls
                        // here already include the +1 above. Their share is archived and zeroed.
                        LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(sIndex));
                        LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(sIndex));
                        LIA.BatsmenPshipRuns_arrList.set(sIndex, "0");
                        LIA.BatsmenPshipBalls_arrList.set(sIndex, "0");

                        // for non striker
                        int nsIndex = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
                        // The non-striker's share is archived too and reset, so their next
                        // partnership starts from 0.
                        LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(nsIndex));
                        LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(nsIndex));
                        LIA.BatsmenPshipRuns_arrList.set(nsIndex, "0");
                        LIA.BatsmenPshipBalls_arrList.set(nsIndex, "0");

                        LIA.Striker = "-";
                        // Save happens before the dialog closes, after every list has been
                        // updated.
                        checkShowSaveData();
                        bottomDialog.dismiss();
                    }
                    else {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                    if (LIA.Striker.equals("-")) {
                        showBatsmenList_dialog("add Striker");
                    }
                    else {
                        showBatsmenList_dialog("add NonStriker");
                    }
                }
            }
            else {
                Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs the same checks as wkt_type before opening the fielder dialog, but tests batsmen before
     * the bowler. If the checks fail, nothing is recorded.
     */
    public void caught_Clicked() {
        btn_caught.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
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
                            showCaughtFielder_dialog();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (LIA.InngState.equals("running")) {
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
                            showCaughtFielder_dialog();
                        }
                    }
                    else {
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    public void showCaughtFielder_dialog()
    {
        // In a super over the catch is recorded immediately with no fielder prompt. Only "c" is
        // stored.
        if(LIA.TieState.contains("Super Over")){

            if(LIA.tieStrikerState.equals("canChange")) LIA.tieStrikerState = "-";
            if(LIA.tieNonStrikerState.equals("canChange")) LIA.tieNonStrikerState = "-";

            // This keeps the dismissed striker's id, because tieStriker is reset to "-" below.
            String OutBatsmen = LIA.tieStriker;

            // tieStriker must be in tieBattingPID_arrList, or set(-1, …) throws.
            int f = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
            LIA.tieBatsmenOutDetails_arrList.set(f,"c");

            LIA.superOverBalls = LIA.superOverBalls + 1;
            LIA.superOverWickets = LIA.superOverWickets + 1;

            LIA.CurrentOverArray_arrList.add("W");
            // Super over labels always use 0 completed overs. For example, the third ball reads
            // "0.3".
            LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add(LIA.tieStriker);
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comRuns_arrList.add("OUT");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("Wkt");
            LIA.comStatsComm_arrList.add("super over");

            int b = Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(f));
            b = b + 1;
            LIA.tieBatsmenBalls_arrList.set(f, String.valueOf(b));

            LIA.tieStriker = "-";
            // Save and refresh run before the bottom sheet is closed.
            checkShowSaveData();
            bottomDialog.dismiss();

        }else{
            // The catcher comes from the fielding side. That is the team batting second in the 1st
            // innings and the team batting first otherwise.
            List<Players> playersArray = new ArrayList<>();


            if(LIA.currentInning.equals("1st")){

                if(LIA.BatSecond.equals("Team A")) {

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        Players p = new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-");
                        playersArray.add(p);
                    }
                }
                else{

                    for(int i = 0; i < LIA.arrList_TeamB_squad.size(); i++){
                        Players p = new Players(LIA.arrList_TeamB_squad.get(i),GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)),"-");
                        playersArray.add(p);
                    }
                }
            }
            else{

                if(LIA.BatFirst.equals("Team A")) {

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        Players p = new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-");
                        playersArray.add(p);
                    }
                }
                else{

                    for(int i = 0; i < LIA.arrList_TeamB_squad.size(); i++){
                        Players p = new Players(LIA.arrList_TeamB_squad.get(i),GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)),GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)),"-");
                        playersArray.add(p);
                    }
                }
            }


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            View convertView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView tvtitle = (TextView)convertView.findViewById(R.id.textview);
            SearchView editsearch = (SearchView) convertView.findViewById(R.id.edittext_search);

            RecyclerView mRecyclerView =  (RecyclerView) convertView.findViewById(R.id.recycler_plist);
            TextView tvEditSquad = (TextView)convertView.findViewById(R.id.tv_edit_squad);
            ImageView ivPlistIcon = (ImageView) convertView.findViewById(R.id.imageview);

            tvEditSquad.setVisibility(View.VISIBLE);
            tvtitle.setText("Select Catch Taken by");

            ivPlistIcon.setImageResource(R.mipmap.fielder);
            ivPlistIcon.setVisibility(View.VISIBLE);

            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

            // "this" receives item clicks through ItemClickListner.
            CustomAlertRecyclerAdapter mAdapter = new CustomAlertRecyclerAdapter(getActivity(), playersArray,this,"CaughtFielder","");
            mRecyclerView.setAdapter(mAdapter);

            editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false leaves submit handling to SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // filter recycler view when text is changed

                    mAdapter.getFilter().filter(newText);

                    return false;
                }
            });

            tvEditSquad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EditSquadActivity.class);

                    // The squad to edit is the fielding side. Super over innings use the tie ids.
                    String manage_team = "";
                    if(LIA.TieState.contains("Super Over")){
                        if(LIA.tieInng.equals("1st")) {
                            manage_team = LIA.tieBatSecondId;
                        }
                        else{
                            manage_team = LIA.tieBatFirstId;
                        }
                    }
                    else{
                        if(LIA.currentInning.equals("1st")){
                            manage_team = LIA.BatSecond;
                        }
                        else{
                            manage_team = LIA.BatFirst;
                        }
                    }


                    // Any value other than "Team A" is treated as Team B.
                    if(manage_team.equals("Team A")) {

                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("edit_captain", LIA.Team_A_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_A_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("opp_captain", LIA.Team_B_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_B_name);

                    }
                    else{
                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("edit_captain", LIA.Team_B_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_B_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("opp_captain", LIA.Team_A_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_A_name);


                    }
                    intent.putExtra("manage_team", manage_team);

                    intent.putExtra("matchid", LimitedInternalActivity.MatchId);
                    intent.putExtra("match_type", LIA.MatchType);

                    intent.putExtra("callingFrom", "LimitedInternalActivity");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The dialog is dismissed before the activity finishes, so the window is not
                    // leaked.
                    alertSelectPlayer.dismiss();
                    // The current activity is closed after launching the squad editor.
                    getActivity().finish();

                }
            });

            alertDialogBuilder.setView(convertView);
            alertSelectPlayer = alertDialogBuilder.create();
            alertSelectPlayer.show();
        }
    }

    /**
     * Striker must be in BattingPID_arrList and CurrentBowler in BowlingPID_arrList. Otherwise
     * indexOf returns -1 and set throws. All per-player lists share these indices.
     */
    public void saveSelectedCaughtFielder(String fielder)
    {
        // Once a dismissal is recorded, the batsmen flagged "canChange" can no longer be swapped.
        if(LIA.StrikerState.equals("canChange")) LIA.StrikerState = "-";
        if(LIA.NonStrikerState.equals("canChange")) LIA.NonStrikerState = "-";

        LIA.LastOutBatsmen = LIA.Striker;

        int f = LIA.BattingPID_arrList.indexOf(LIA.Striker);
        int b = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

        // A catch taken by the bowler is recorded as "c & b". Any other fielder gives "c".
        if(fielder.equals(LIA.CurrentBowler))
            LIA.BatsmenOutDetails_arrList.set(f,"c & b");
        else
            LIA.BatsmenOutDetails_arrList.set(f,"c");

        // A caught dismissal is a legal delivery, so it counts toward the over and the partnership
        // as well as the wicket tally.
        LIA.curOverBalls = LIA.curOverBalls + 1;
        LIA.curPship_balls = LIA.curPship_balls + 1;
        LIA.curWickets = LIA.curWickets + 1;
        LIA.thisOverWkts = LIA.thisOverWkts + 1;
        LIA.CurrentOverArray_arrList.add("W");

        // The ball label is built after the increment. For example, 4 completed overs and a third
        // ball gives "4.3".
        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
        LIA.comBowler_arrList.add(LIA.CurrentBowler);
        LIA.comStriker_arrList.add(LIA.Striker);
        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
        LIA.comRuns_arrList.add("OUT");
        LIA.comRuns_circle_arrList.add("W");
        LIA.comBallType_arrList.add("Wkt");
        LIA.comStatsComm_arrList.add("-");

        checkForHattrick(b, "got Wicket", LIA.LastOutBatsmen);

        int tempBalls = Integer.parseInt(LIA.BatsmenBallsF_arrList.get(f));
        tempBalls = tempBalls + 1;
        LIA.BatsmenBallsF_arrList.set(f,String.valueOf(tempBalls));
        LIA.BatsmenSR_arrList.set(f, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(f)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(f))) + "");

        tempBalls = Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(f));
        tempBalls = tempBalls + 1;
        LIA.BatsmenPshipBalls_arrList.set(f,String.valueOf(tempBalls));

        LIA.BatsmenOut_byFielder_arrList.set(f,fielder);
        LIA.BatsmenOut_byBowler_arrList.set(f,LIA.CurrentBowler);
        // The fall of wicket uses the incremented wicket count and the score before any change.
        LIA.WicketNo_arrList.set(f,String.valueOf(LIA.curWickets));
        LIA.FallAtScore_arrList.set(f,String.valueOf(LIA.curScore));
        LIA.FallAtOver_arrList.set(f,LIA.curOversCompleted+"."+LIA.curOverBalls);

        checkBatsmen_HighestScore(f);

        // BowlerOvers is stored as "overs.balls", so split it and add one ball. For example, "3.4"
        // gives bo=3 and obdb≈0.4. Rounding turns 0.4×10 into 4, so ab becomes "3.5". A plain cast
        // could truncate 3.999… to 3.
        int bo = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(b)); // Overs completed
        double obdb = Double.parseDouble(LIA.BowlerOvers_arrList.get(b));  // Over.balls
        obdb = obdb - (double) bo;          // balls part of the over
        int obb = (int) Math.round(obdb * 10);  // balls in int
        String ab = bo +"."+ (obb + 1);

        LIA.BowlerOvers_arrList.set(b,ab);

        // A wicket ball concedes no runs, so it also counts as a dot for the bowler.
        ab = LIA.BowlerDot_arrList.get(b);
        int tempDots = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempDots);
        LIA.BowlerDot_arrList.set(b,ab);

        ab = LIA.BowlerWickets_arrList.get(b);
        int tempBWkts = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempBWkts);
        LIA.BowlerWickets_arrList.set(b,ab);

        ab = LIA.BowlerCareerWickets_arrList.get(b);
        int tempBCWkts = Integer.parseInt(ab) + 1;
        ab = String.valueOf(tempBCWkts);
        LIA.BowlerCareerWickets_arrList.set(b,ab);

        checkBowler_BBI(b);

        LIA.PshipPartners1_arrList.add(LIA.Striker);
        LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
        LIA.PartnershipRuns_arrList.add(String.valueOf(LIA.curPship_runs));
        // curPship_balls already includes this wicket ball from the earlier increment, so the
        // closed partnership counts it.
        LIA.PartnershipBalls_arrList.add(String.valueOf(LIA.curPship_balls));
        LIA.PartnershipOutDetails_arrList.add("Out");

        // The next partnership starts from zero. This reset has to follow the record above.
        LIA.curPship_balls = 0;
        LIA.curPship_runs = 0;

        // Striker has not been cleared yet, so this is still the dismissed batsman's row. Its
        // partnership balls include this ball.
        f = LIA.BattingPID_arrList.indexOf(LIA.Striker);
        LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(f));
        LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(f));

        LIA.BatsmenPshipRuns_arrList.set(f,"0");
        LIA.BatsmenPshipBalls_arrList.set(f,"0");

        f = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
        LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(f));
        LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(f));

        LIA.BatsmenPshipRuns_arrList.set(f,"0");
        LIA.BatsmenPshipBalls_arrList.set(f,"0");

        // "-" marks the striker slot as empty. It must be cleared only after every lookup by
        // Striker above.
        LIA.Striker = "-";

        checkShowSaveData();
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();

    }

    public void stumped_Clicked() {

        btn_stumped.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A super over keeps its own innings, batsmen and bowler fields (tie*), so it
                // repeats the checks below against those fields instead of the main-innings ones.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        // A stumping needs both batsmen and a bowler in place. A missing striker
                        // is asked for before a missing non-striker.
                        if (LIA.tieStriker.equals("-") || LIA.tieNon_Striker.equals("-")) {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.tieStriker.equals("-"))
                                showBatsmenList_dialog("add Striker");
                            else
                                showBatsmenList_dialog("add NonStriker");
                        } else if (LIA.tieBowlerState.equals("not added")) {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {

                            // The menu decides whether the stumping came off a wide or a fair
                            // delivery, and that choice is passed on as the status string.
                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    int id = item.getItemId();
                                    if (id == R.id.item_wide) {
                                        showKeeper_dialog("Wide Ball");
                                    } else if (id == R.id.item_fair) {
                                        showKeeper_dialog("No Extras");
                                    }

                                    // Returning true marks the menu click as handled.
                                    return true;
                                }
                            });
                            popup.show();
                        }
                    } else {

                        // Any state other than "running" is treated as a finished innings, so no
                        // wicket is recorded.
                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to " +
                                "Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (LIA.InngState.equals("running")) {
                        if (LIA.Striker.equals("-") || LIA.Non_Striker.equals("-")) {

                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LIA.Striker.equals("-"))
                                showBatsmenList_dialog("add Striker");
                            else
                                showBatsmenList_dialog("add NonStriker");
                        } else if (LIA.BowlerState.equals("not added")) {

                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {

                            PopupMenu popup = new PopupMenu(getContext(), btn_stumped);
                            popup.getMenuInflater().inflate(R.menu.btn_stump_extras_menu, popup.getMenu());

                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {

                                    int id = item.getItemId();
                                    if (id == R.id.item_wide) {
                                        showKeeper_dialog("Wide Ball");
                                    } else if (id == R.id.item_fair) {
                                        showKeeper_dialog("No Extras");
                                    }

                                    return true;
                                }
                            });
                            popup.show();
                        }
                    } else {

                        Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to " +
                                "Start new Inning!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * Records a stumping. In a super over the wicket is applied at once to the striker. Otherwise
     * a keeper must be picked first from the fielding side, and the status ("Wide Ball" or "No
     * Extras") goes to the adapter along with the choice.
     */
    public void showKeeper_dialog(String status) {


        if (LIA.TieState.contains("Super Over")) {

            // The "canChange" flags are cleared once a wicket falls in the over.
            if (LIA.tieStrikerState.equals("canChange"))
                LIA.tieStrikerState = "-";
            if (LIA.tieNonStrikerState.equals("canChange"))
                LIA.tieNonStrikerState = "-";

            // The out batsman is captured here because tieStriker is reset to "-" further down.
            String OutBatsmen = LIA.tieStriker;

            // changing out batsmen how_out status array to stumped
            int str_indx = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
            // tieStriker must be present in tieBattingPID_arrList. If it is not, indexOf returns
            // -1 and set throws.
            LIA.tieBatsmenOutDetails_arrList.set(str_indx, "st");

            // A stumping off a wide adds the one wide run and the wicket but does not count a
            // ball. The commentary ball label therefore repeats the current count, e.g. "0.2"
            // after two legal balls.
            if (status.equals("Wide Ball")) {
                LIA.superOverScore += 1;
                LIA.superOverWickets += 1;

                LIA.CurrentOverArray_arrList.add("wd+W");
                // The super over is a single over, so the label is always "0." plus the ball
                // count.
                String temp = "0." + LIA.superOverBalls;
                LIA.comBalls_arrList.add(temp);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("1 wide, OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");
            } else {

                // A fair delivery counts as a ball before the label is built. For example, after
                // two legal balls this stumping is logged as "0.3".
                LIA.superOverBalls += 1;
                LIA.superOverWickets += 1;

                LIA.CurrentOverArray_arrList.add("W");
                String temp = "0." + LIA.superOverBalls;
                LIA.comBalls_arrList.add(temp);
                LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                LIA.comStriker_arrList.add(LIA.tieStriker);
                LIA.comOutBatsmen_arrList.add(OutBatsmen);
                LIA.comRuns_arrList.add("OUT");
                LIA.comRuns_circle_arrList.add("W");
                LIA.comBallType_arrList.add("Wkt");
                LIA.comStatsComm_arrList.add("super over");

                // change status of batsmen ball faced
                int indx = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
                String ball_faced = LIA.tieBatsmenBalls_arrList.get(indx);
                int temp_ball_faced = Integer.parseInt(ball_faced) + 1;
                LIA.tieBatsmenBalls_arrList.set(indx, "" + temp_ball_faced);
            }


            // Leaving the striker empty makes the next scoring action ask for a new batsman.
            LIA.tieStriker = "-";
            checkShowSaveData();

            bottomDialog.dismiss();

        } else {

            List<Players> keeperList = new ArrayList<>();

            // The keeper comes from the fielding side. That is the side batting second in the 1st
            // innings and the side batting first in the 2nd.
            if (LIA.currentInning.equals("1st")) {

                if (LIA.BatSecond.equals("Team A")) {

                    GroupActivity.getPlayername(LIA.Team_A_keeper);

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        // The current bowler cannot also keep wicket, so he is left out of the
                        // list.
                        if (!LIA.arrList_TeamA_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-"));
                    }

                } else {

                    GroupActivity.getPlayername(LIA.Team_B_keeper);

                    for (int i = 0; i < LIA.arrList_TeamB_squad.size(); i++) {
                        if (!LIA.arrList_TeamB_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamB_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)), "-"));
                    }
                }
            } else {

                if (LIA.BatFirst.equals("Team A")) {

                    GroupActivity.getPlayername(LIA.Team_A_keeper);

                    for (int i = 0; i < LIA.arrList_TeamA_squad.size(); i++) {
                        if (!LIA.arrList_TeamA_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamA_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamA_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamA_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamA_squad.get(i)), "-"));
                    }

                } else {

                    GroupActivity.getPlayername(LIA.Team_B_keeper);

                    for (int i = 0; i < LIA.arrList_TeamB_squad.size(); i++) {
                        if (!LIA.arrList_TeamB_squad.get(i).equals(LIA.CurrentBowler))
                            keeperList.add(new Players(LIA.arrList_TeamB_squad.get(i), GroupActivity.getPlayername(LIA.arrList_TeamB_squad.get(i)),
                                    GroupActivity.getPlayerRole(LIA.arrList_TeamB_squad.get(i)), GroupActivity.getPlayerImage(LIA.arrList_TeamB_squad.get(i)), "-"));
                    }
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View customLayout = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView textview = customLayout.findViewById(R.id.textview);
            SearchView searchview = customLayout.findViewById(R.id.edittext_search);
            RecyclerView batsmenRecyclerView = customLayout.findViewById(R.id.recycler_plist);
            TextView tv_edit_squad = customLayout.findViewById(R.id.tv_edit_squad);
            ImageView imageview = customLayout.findViewById(R.id.imageview);

            tv_edit_squad.setVisibility(View.VISIBLE);


            textview.setText("Select Keeper");
            imageview.setImageResource(R.mipmap.keeper);
            imageview.setVisibility(View.VISIBLE);

            batsmenRecyclerView.setHasFixedSize(true);
            batsmenRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            batsmenRecyclerView.addItemDecoration(new DividerItemDecoration(batsmenRecyclerView.getContext(), DividerItemDecoration.VERTICAL));

            // "Keeper" tells the adapter what is being picked. The status is passed along so the
            // stumping type is still known once a keeper is chosen.
            CustomAlertRecyclerAdapter mAdapter = new CustomAlertRecyclerAdapter(getActivity(), keeperList, LI_EditMatchFragment.this, "Keeper", status);
            batsmenRecyclerView.setAdapter(mAdapter);

            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // The list is filtered on every keystroke. Returning false leaves the
                    // SearchView's default handling in place.
                    mAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            builder.setView(customLayout);

            alertSelectPlayer = builder.create();
            alertSelectPlayer.show();


            tv_edit_squad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), EditSquadActivity.class);

                    String manageTeam;

                    // The team being edited is the fielding team, chosen the same way as the
                    // keeper list. The super over uses its own batting-order ids.
                    if (LIA.TieState.contains("Super Over")) {
                        if (LIA.tieInng.equals("1st"))
                            manageTeam = LIA.tieBatSecondId;
                        else manageTeam = LIA.tieBatFirstId;
                    } else {
                        if (LIA.currentInning.equals("1st"))
                            manageTeam = LIA.BatSecond;
                        else manageTeam = LIA.BatFirst;
                    }

                    if (manageTeam.equals("Team A")) {

                        // Both squads, captains, keepers and names are sent so the edit screen has
                        // the opposing side as well.
                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("edit_captain", LIA.Team_A_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_A_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_A_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("opp_captain", LIA.Team_B_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_B_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_B_name);

                    } else {

                        intent.putExtra("arrList_edit_squad", LIA.arrList_TeamB_squad);
                        intent.putExtra("edit_captain", LIA.Team_B_Captain);
                        intent.putExtra("edit_keeper", LIA.Team_B_keeper);
                        intent.putExtra("edit_teamname", LIA.Team_B_name);

                        intent.putExtra("arrList_opp_squad", LIA.arrList_TeamA_squad);
                        intent.putExtra("opp_captain", LIA.Team_A_Captain);
                        intent.putExtra("opp_keeper", LIA.Team_A_keeper);
                        intent.putExtra("opp_teamname", LIA.Team_A_name);
                    }
                    intent.putExtra("manage_team", manageTeam);
                    intent.putExtra("matchid", LIA.MatchId);
                    intent.putExtra("match_type", LIA.MatchType);
                    // Names this activity as the caller of the squad editor.
                    intent.putExtra("callingFrom", "LimitedInternalActivity");

                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    // The dialog is dismissed and the host activity finished after the editor
                    // starts. Match state lives only in LIA and the extras sent above.
                    alertSelectPlayer.dismiss();
                    getActivity().finish();
                }
            });
        }
    }

    // Records the striker as stumped by the given keeper; on a wide the ball is not counted.
    public void saveSelectedKeeper(String keeperName, String otherState) {
        // A wicket clears any "canChange" marker on either batsman so it does not carry over to
        // the next pair.
        if (LimitedInternalActivity.StrikerState.equals("canChange")) LimitedInternalActivity.StrikerState = "-";
        if (LimitedInternalActivity.NonStrikerState.equals("canChange")) LimitedInternalActivity.NonStrikerState = "-";

        // This must be captured before Striker is reset to "-" below, because the hat-trick check
        // and the commentary both read it.
        LimitedInternalActivity.LastOutBatsmen = LimitedInternalActivity.Striker;
        // Precondition: Striker is in BattingPID_arrList and CurrentBowler is in
        // BowlingPID_arrList. Otherwise indexOf returns -1 and the set calls below throw.
        // otherWkt_Clicked only opens this path when neither is "-" and a bowler is added.
        int batsmen_index = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
        int bowler_index = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
        checkForHattrick(bowler_index, "got Wicket", LimitedInternalActivity.LastOutBatsmen);
        LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmen_index, "st");

        // On a wide the run counts but the ball does not. curOverBalls, the batsman's balls faced
        // and the bowler's overs stay unchanged.
        if (otherState.equals("Wide Ball")) {
            LimitedInternalActivity.Wide_total += 1;
            LimitedInternalActivity.curOverRuns += 1;
            LimitedInternalActivity.curPship_runs += 1;
            LimitedInternalActivity.thisOverRuns += 1;
            LimitedInternalActivity.curScore += 1;
            // curWickets is raised before WicketNo is written, so the stored number is the new
            // count. For example, the third wicket raises it from 2 to 3 and stores "3".
            LimitedInternalActivity.curWickets += 1;
            LimitedInternalActivity.thisOverWkts += 1;

            LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
            // The ball is not counted, so this label repeats the position of the previous
            // delivery.
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
            LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
            LimitedInternalActivity.comRuns_circle_arrList.add("W");
            LimitedInternalActivity.comBallType_arrList.add("Wkt");
            LimitedInternalActivity.comStatsComm_arrList.add("-");

            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(batsmen_index, keeperName);
            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batsmen_index, LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.WicketNo_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curWickets));
            // curScore already includes the wide run here, so the fall of wicket counts it.
            LimitedInternalActivity.FallAtScore_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curScore));
            LimitedInternalActivity.FallAtOver_arrList.set(batsmen_index, LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            checkBatsmen_HighestScore(batsmen_index);

            LimitedInternalActivity.bowlerGivenRuns += 1;
            // The wide run is charged to the bowler as both runs conceded and a wide extra.
            LimitedInternalActivity.BowlerRuns_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerExtrasWide_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerCareerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerCareerWickets_arrList.get(bowler_index)) + 1));
            checkBowler_BBI(bowler_index);
        } else {
            // The legal ball is counted first, so the commentary and fall-at-over labels show the
            // wicket ball itself. After 3 overs and 2 balls the label reads "3.3".
            LimitedInternalActivity.curOverBalls += 1;
            LimitedInternalActivity.curPship_balls += 1;
            LimitedInternalActivity.curWickets += 1;
            LimitedInternalActivity.thisOverWkts += 1;

            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
            LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
            LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
            LimitedInternalActivity.comRuns_arrList.add("OUT");
            LimitedInternalActivity.comRuns_circle_arrList.add("W");
            LimitedInternalActivity.comBallType_arrList.add("Wkt");
            LimitedInternalActivity.comStatsComm_arrList.add("-");

            LimitedInternalActivity.BatsmenBallsF_arrList.set(batsmen_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(batsmen_index)) + 1));
            LimitedInternalActivity.BatsmenSR_arrList.set(batsmen_index, df.format((float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(batsmen_index)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(batsmen_index))) + "");
            LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmen_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmen_index)) + 1));

            LimitedInternalActivity.BatsmenOut_byFielder_arrList.set(batsmen_index, keeperName);
            LimitedInternalActivity.BatsmenOut_byBowler_arrList.set(batsmen_index, LimitedInternalActivity.CurrentBowler);
            LimitedInternalActivity.WicketNo_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curWickets));
            LimitedInternalActivity.FallAtScore_arrList.set(batsmen_index, String.valueOf(LimitedInternalActivity.curScore));
            LimitedInternalActivity.FallAtOver_arrList.set(batsmen_index, LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
            checkBatsmen_HighestScore(batsmen_index);

            // The overs string "O.B" is advanced by one ball. From "2.3", temp is 2 and temp1 is
            // round(0.3 * 10) + 1 = 4, giving "2.4". Math.round absorbs the floating error in 2.3
            // - 2.
            int temp = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index));
            int temp1 = (int) Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowler_index)) - temp) * 10) + 1;
            LimitedInternalActivity.BowlerOvers_arrList.set(bowler_index, temp + "." + temp1);
            // A stumping off a legal ball concedes no runs, so it is counted as a dot for the
            // bowler.
            LimitedInternalActivity.BowlerDot_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerWickets_arrList.get(bowler_index)) + 1));
            LimitedInternalActivity.BowlerCareerWickets_arrList.set(bowler_index, String.valueOf(Integer.parseInt(LimitedInternalActivity.BowlerCareerWickets_arrList.get(bowler_index)) + 1));
            checkBowler_BBI(bowler_index);
        }

        // The current partnership is closed as "Out" only after this ball's runs and balls are
        // added, so a wide run belongs to the broken partnership. The counters are then zeroed for
        // the next pair.
        LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
        LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
        LimitedInternalActivity.PartnershipRuns_arrList.add(String.valueOf(LimitedInternalActivity.curPship_runs));
        LimitedInternalActivity.PartnershipBalls_arrList.add(String.valueOf(LimitedInternalActivity.curPship_balls));
        LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
        LimitedInternalActivity.curPship_balls = 0;
        LimitedInternalActivity.curPship_runs = 0;

        // Striker has not been cleared yet, so this resolves to the same index as batsmen_index.
        int indNo = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
        LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(indNo));
        LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(indNo));
        LimitedInternalActivity.BatsmenPshipRuns_arrList.set(indNo, "0");
        LimitedInternalActivity.BatsmenPshipBalls_arrList.set(indNo, "0");

        // The non-striker's share is stored and reset too, so their next partnership starts from
        // zero.
        indNo = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
        LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(indNo));
        LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(indNo));
        LimitedInternalActivity.BatsmenPshipRuns_arrList.set(indNo, "0");
        LimitedInternalActivity.BatsmenPshipBalls_arrList.set(indNo, "0");

        // "-" marks an empty crease. otherWkt_Clicked checks for it and prompts for a new striker.
        LimitedInternalActivity.Striker = "-";
        checkShowSaveData();

        // Both dialogs must exist when this runs, because dismiss on a null reference throws.
        alertSelectPlayer.dismiss();
        bottomDialog.dismiss();
    }

    /**
     * This only attaches the listener. btn_otherWkt must already be bound before it is called.
     */
    public void otherWkt_Clicked() {
        btn_otherWkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a super over, only the tie* fields are checked. If the super-over innings
                // is not running, the click does nothing and shows no message.
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    if (LimitedInternalActivity.tieInngState.equals("running")) {
                        // A missing striker is prompted before a missing non-striker. Only one
                        // selection dialog opens per click.
                        if (LimitedInternalActivity.tieStriker.equals("-") || LimitedInternalActivity.tieNon_Striker.equals("-")) {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if (LimitedInternalActivity.tieStriker.equals("-")) {
                                showBatsmenList_dialog("add Striker");
                            } else {
                                showBatsmenList_dialog("add NonStriker");
                            }
                        } else if (LimitedInternalActivity.tieBowlerState.equals("not added")) {
                            Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
                        } else {
                            PopupMenu popupMenu = new PopupMenu(getContext(), btn_otherWkt);
                            popupMenu.getMenuInflater().inflate(R.menu.otherwkt_menu, popupMenu.getMenu());
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Obstructing the field opens a further dialog first. The
                                    // other two dismissals are passed straight on with their
                                    // description text.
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
                                    // True is returned for every item, including ones with no
                                    // case, so the click is always marked as handled.
                                    return true;
                                }
                            });
                            popupMenu.show();
                        }
                    }
                } else if (LimitedInternalActivity.InngState.equals("running")) {
                    // Same checks as the super-over branch, but against the main innings fields.
                    if (LimitedInternalActivity.Striker.equals("-") || LimitedInternalActivity.Non_Striker.equals("-")) {
                        Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                        if (LimitedInternalActivity.Striker.equals("-")) {
                            showBatsmenList_dialog("add Striker");
                        } else {
                            showBatsmenList_dialog("add NonStriker");
                        }
                    } else if (LimitedInternalActivity.BowlerState.equals("not added")) {
                        Toast.makeText(getContext(), "You have not selected Bowler!!", Toast.LENGTH_SHORT).show();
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
                    // This is reached whenever the main innings is not running and no super over
                    // is in progress.
                    Toast.makeText(getContext(), "Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks whether a non-bowler wicket fell on a fair delivery or a no ball, then records it in
     * the super-over tallies or the main-innings tallies.
     */
    public void checkSave_OtherWkt_extras(String wktDetails){

        //checks 'no ball' for other wickets

        final String[] type_arr = {"Fair Delivery", "No Ball"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(wktDetails);
        builder.setCancelable(true);

        // Item 0 starts checked, so the position read on OK is always 0 or 1.
        builder.setSingleChoiceItems(type_arr, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AlertDialog alert = (AlertDialog) dialog;

                int btn_position = alert.getListView().getCheckedItemPosition();
                String deliveryType = type_arr[btn_position];
                String wktType;
                if(btn_position == 0) wktType = "Fair Delivery";
                else wktType = "No Ball";

                // Super-over wickets only update the tie lists and counters; no fall-of-wicket,
                // partnership or bowler figures are written here.
                if (LIA.TieState.contains("Super Over")){

                    if (LIA.tieStrikerState.equals("canChange")) LIA.tieStrikerState = "-";
                    if (LIA.tieNonStrikerState.equals("canChange")) LIA.tieNonStrikerState = "-";

                    //Batsmen Stats
                    String LastOutBatsmen = LIA.tieStriker;
                    // The striker must be in tieBattingPID_arrList; indexOf gives -1 otherwise and
                    // set() throws.
                    int position_BatPID = LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker);
                    LIA.tieBatsmenOutDetails_arrList.set(position_BatPID, wktDetails);

                    //=============Match Commentary==============//
                    if (wktType.equals("No Ball")){

                        // On a no ball the legal-ball count stays put, so the commentary label
                        // repeats the current ball, yet the batsman is still charged a ball.
                        LIA.superOverScore++;
                        LIA.superOverWickets++;
                        LIA.CurrentOverArray_arrList.add("nb+W");
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("no ball, OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        LIA.tieBatsmenBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(position_BatPID))+1));

                    } else {

                        // The ball count rises before the label is built, so the third legal ball
                        // is labelled "0.3".
                        LIA.superOverBalls++;
                        LIA.superOverWickets++;
                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add("0."+LIA.superOverBalls);
                        LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
                        LIA.comStriker_arrList.add(LIA.tieStriker);
                        LIA.comOutBatsmen_arrList.add(LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("super over");

                        LIA.tieBatsmenBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.tieBatsmenBalls_arrList.get(position_BatPID))+1));

                    }

                    LIA.tieStriker = "-";
                    checkShowSaveData();

                } else {

                    if (LIA.StrikerState.equals("canChange")) LIA.StrikerState = "-";
                    if (LIA.NonStrikerState.equals("canChange")) LIA.NonStrikerState = "-";

                    //Batsmen Stats
                    LIA.LastOutBatsmen = LIA.Striker;
                    int position_BatPID = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                    int position_BowlPID = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

                    // This ball goes to the hat-trick check as "no wicket", and the bowler's
                    // wicket count is never raised in either branch below.
                    checkForHattrick(position_BowlPID, "no wicket", "-");

                    //=============Match Commentary==============//
                    if (wktType.equals("No Ball")){

                        // A no ball adds one run to the score, over, partnership and bowler, but
                        // curOverBalls does not advance; partnership balls still count it.
                        LIA.NoBall_total++;
                        LIA.curPship_balls++;
                        LIA.curOverRuns++;
                        LIA.curPship_runs++;
                        LIA.thisOverRuns++;
                        LIA.curScore++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("nb+W");
                        // Uses the ball count as it stands: 3 overs and 2 balls gives "3.2".
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("no ball, OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        LIA.BatsmenBallsF_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))+1));
                        LIA.BatsmenSR_arrList.set(position_BatPID, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(position_BatPID)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))) + "");
                        LIA.BatsmenPshipBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(position_BatPID))+1));

                        // These run after curWickets and curScore are raised, so 45/2 with a
                        // no-ball wicket records wicket 3 at 46.
                        LIA.BatsmenOutDetails_arrList.set(position_BatPID, wktDetails);
                        LIA.WicketNo_arrList.set(position_BatPID, ""+LIA.curWickets);
                        LIA.FallAtScore_arrList.set(position_BatPID, ""+LIA.curScore);
                        LIA.FallAtOver_arrList.set(position_BatPID, ""+LIA.curOversCompleted+"."+LIA.curOverBalls);
                        checkBatsmen_HighestScore(position_BatPID);

                        //Bowler Stats
                        LIA.bowlerGivenRuns++;
                        // The bowler's runs are raised before checkBowler_BBI so that check sees
                        // the no-ball run.
                        LIA.BowlerRuns_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerRuns_arrList.get(position_BowlPID))+1));
                        checkBowler_BBI (position_BowlPID);
                        LIA.BowlerExtrasNoBall_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerExtrasNoBall_arrList.get(position_BowlPID))+1));

                    } else {

                        LIA.curOverBalls++;
                        LIA.curPship_balls++;
                        LIA.curWickets++;
                        LIA.thisOverWkts++;

                        LIA.CurrentOverArray_arrList.add("W");
                        LIA.comBalls_arrList.add(LIA.curOversCompleted+"."+LIA.curOverBalls);
                        LIA.comBowler_arrList.add(LIA.CurrentBowler);
                        LIA.comStriker_arrList.add(LIA.Striker);
                        LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
                        LIA.comRuns_arrList.add("OUT");
                        LIA.comRuns_circle_arrList.add("W");
                        LIA.comBallType_arrList.add("Wkt");
                        LIA.comStatsComm_arrList.add("-");

                        LIA.BatsmenBallsF_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))+1));
                        LIA.BatsmenSR_arrList.set(position_BatPID, df.format((float) (Integer.parseInt(LIA.BatsmenRuns_arrList.get(position_BatPID)) * 100) / Integer.parseInt(LIA.BatsmenBallsF_arrList.get(position_BatPID))) + "");
                        LIA.BatsmenPshipBalls_arrList.set(position_BatPID, ""+(Integer.parseInt(LIA.BatsmenPshipBalls_arrList.get(position_BatPID))+1));

                        LIA.BatsmenOutDetails_arrList.set(position_BatPID, wktDetails);
                        LIA.WicketNo_arrList.set(position_BatPID, ""+LIA.curWickets);
                        LIA.FallAtScore_arrList.set(position_BatPID, ""+LIA.curScore);
                        LIA.FallAtOver_arrList.set(position_BatPID, ""+LIA.curOversCompleted+"."+LIA.curOverBalls);
                        checkBatsmen_HighestScore(position_BatPID);

                        //Bowler Stats
                        int bowl_over = (int) Double.parseDouble(LIA.BowlerOvers_arrList.get(position_BowlPID));
                        int bowl_ball = (int) Math.round((Double.parseDouble(LIA.BowlerOvers_arrList.get(position_BowlPID)) - bowl_over) * 10);
                        bowl_ball++;
                        LIA.BowlerOvers_arrList.set(position_BowlPID, bowl_over+"."+bowl_ball);

                        // A fair-ball dismissal counts as a dot ball for the bowler.
                        LIA.BowlerDot_arrList.set(position_BowlPID, ""+(Integer.parseInt(LIA.BowlerDot_arrList.get(position_BowlPID))+1));

                    }

                    // Every wicket closes the current partnership, and its partners and totals are
                    // stored side by side in these lists.
                    LIA.PshipPartners1_arrList.add(LIA.Striker);
                    LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
                    LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
                    LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
                    LIA.PartnershipOutDetails_arrList.add("Out");

                    // This must run before Striker is reset to "-", or indexOf returns -1.
                    int position_BatPID1 = LIA.BattingPID_arrList.indexOf(LIA.Striker);
                    LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(position_BatPID1));
                    LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(position_BatPID1));
                    // Per-batsman partnership tallies are zeroed so the surviving batsman starts
                    // the next partnership from 0.
                    LIA.BatsmenPshipRuns_arrList.set(position_BatPID1, "0");
                    LIA.BatsmenPshipBalls_arrList.set(position_BatPID1, "0");

                    int position_BatPID2 = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
                    LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(position_BatPID2));
                    LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(position_BatPID2));
                    LIA.BatsmenPshipRuns_arrList.set(position_BatPID2, "0");
                    LIA.BatsmenPshipBalls_arrList.set(position_BatPID2, "0");

                    //initialize for next partnership
                    LIA.curPship_balls=0;
                    LIA.curPship_runs=0;

                    // Clearing the striker marks the slot empty before checkShowSaveData runs.
                    LIA.Striker = "-";
                    checkShowSaveData();

                }

                // bottomDialog must already be assigned; it is dismissed on both branches.
                bottomDialog.dismiss();

            }

        });

        AlertDialog alert = builder.create();
        alert.show();

    }
    /**
     * Shows the obstructing-the-field dialog: the user picks which batsman is out, the delivery
     * type and the runs, and the values are handed to checkSave_obstruct.
     */
    public void showDialog_obstructfield(){
        // Reset on each opening so a choice from an earlier dialog is not carried over.
        selected_outId="-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);
        AlertDialog.Builder alertdialog=new AlertDialog.Builder(getContext());
        alertdialog.setView(view);
        final RelativeLayout RL_batsmen1=view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2=view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1=view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2=view.findViewById(R.id.profile_image2);
        final TextView tv_batsmen1=view.findViewById(R.id.tv_batsmen1);
        final TextView tv_batsmen2=view.findViewById(R.id.tv_batsmen2);
        final TextView tv_score1=view.findViewById(R.id.tv_score1);
        final TextView tv_score2=view.findViewById(R.id.tv_score2);
        final Spinner sp_extra=view.findViewById(R.id.spinner_extras);
        final LinearLayout LL_runstype=view.findViewById(R.id.LL_runstype);
        final Spinner sp_runstype=view.findViewById(R.id.spinner_runtype);
        final EditText edit_runs=view.findViewById(R.id.edit_runs);
        TextView plus_btn=view.findViewById(R.id.plus_btn);
        TextView minus_btn=view.findViewById(R.id.minus_btn);


        Button button_save=view.findViewById(R.id.button_save);

        TextView textview_header=view.findViewById(R.id.textview_header);
        textview_header.setText("Obstructing field out details");

        String image1, image2;
        // In a Super Over the tie* fields hold the current batsmen and their figures, so every
        // lookup in this dialog branches on TieState.
        if(LIA.TieState.contains("Super Over")){
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.tieNon_Striker));

            // The runs and balls lists are read at the index the striker has in
            // tieBattingPID_arrList, so the three lists must stay in step and the striker must be
            // in that list.
            tv_score1.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+"* ("
                    +LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieStriker))+")");

            tv_score2.setText("Score  : "+LIA.tieBatsmenRuns_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+"* ("
                    +LIA.tieBatsmenBalls_arrList.get(LIA.tieBattingPID_arrList.indexOf(LIA.tieNon_Striker))+")");

            image1=GroupActivity.getPlayerImage(LIA.tieStriker);
            image2=GroupActivity.getPlayerImage(LIA.tieNon_Striker);
        }
        else{
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.Non_Striker));

            // The batsman is found by scanning the batting list; if neither id is present, the
            // score text keeps its layout default.
            for(int i=0;i<LIA.BattingPID_arrList.size();i++)
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Striker))
                    tv_score1.setText("Score  : "+LIA.BatsmenRuns_arrList.get(i)+"* ("
                            +LIA.BatsmenBallsF_arrList.get(i)+")");
            for(int i=0;i<LIA.BattingPID_arrList.size();i++)
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Non_Striker))
                    tv_score2.setText("Score  : "+LIA.BatsmenRuns_arrList.get(i)+"* ("
                            +LIA.BatsmenBallsF_arrList.get(i)+")");
            image1=GroupActivity.getPlayerImage(LIA.Striker);
            image2=GroupActivity.getPlayerImage(LIA.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // The "default" marker means the player has no picture, so the bundled image is shown
        // without any lookup.
        if(image1.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }
        else {
            // Final copy so the anonymous callback can capture it.
            final String imagePath=image1;
            // The cached copy is tried first; on a cache miss onError loads the same path again
            // over the network, with the bundled image as placeholder.
            Picasso.get().load(image1).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagePath).placeholder(R.drawable.default_img).into(profile_image1);
                }
            });
        }

        if(image2.equals("default"))
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        else {
            final String imagePath=image2;
            Picasso.get().load(image2).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagePath).placeholder(R.drawable.default_img).into(profile_image2);
                }
            });
        }


        //hide fielder layout
        LinearLayout fielder1=view.findViewById(R.id.layoutfielder1);
        LinearLayout fielder2=view.findViewById(R.id.layoutfielder2);
        // This dialog reuses the run-out layout; obstruction credits no fielder, so both fielder
        // rows are hidden.
        fielder1.setVisibility(View.GONE);
        fielder2.setVisibility(View.GONE);

        //Spinner extras...
        String[] arr_extras={
                "Fair Delivery",
                "No Ball",
                "Wide Ball"
        };
        ArrayAdapter<String> ad1= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, arr_extras);
        ad1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_extra.setAdapter(ad1);

        //Spinner Runs Type...
        String[] runsType={
                "Bat Runs",
                "Leg-Bye Runs",
                "Bye Runs"
        };
        ArrayAdapter<String> ad2= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, runsType);
        ad2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_runstype.setAdapter(ad2);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The runs-type row is hidden for a wide; save still reads the runs-type spinner,
                // so its last selection is passed on. The match is on the label text, so it must
                // equal the entry in arr_extras.
                if(sp_extra.getItemAtPosition(position).toString().equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }
                else
                    LL_runstype.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TieState is read at tap time, so the stored id follows whichever innings is
                // active then.
                if(LIA.TieState.contains("Super Over"))
                    selected_outId = LIA.tieStriker;
                else
                    selected_outId = LIA.Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });
        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LIA.TieState.contains("Super Over"))
                    selected_outId = LIA.tieNon_Striker;
                else
                    selected_outId = LIA.Non_Striker;
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });
        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals(""))
                    runs=Integer.parseInt(edit_runs.getText().toString());
                // The buttons keep the value between 0 and 10, e.g. 9 becomes 10 and 10 stays 10;
                // a typed value is not limited here.
                if(runs<10)
                    edit_runs.setText(""+(runs+1));
            }
        });
        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs=0;
                if(!edit_runs.getText().toString().trim().equals(""))
                    runs=Integer.parseInt(edit_runs.getText().toString());
                if(runs>0)
                    edit_runs.setText(""+(runs-1));
            }
        });



        alertdialog.setCancelable(true);

        final AlertDialog dialog=alertdialog.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String runs=edit_runs.getText().toString().trim();
                String extras=sp_extra.getSelectedItem().toString();
                String runstype=sp_runstype.getSelectedItem().toString();
                // The dialog stays open until a batsman is chosen.
                if(selected_outId.equals("-"))
                    Toast.makeText(getContext(), "Please select 'Out Batsmen'.", Toast.LENGTH_SHORT).show();

                else {
                    int Runs=runs.equals("") ? 0 : Integer.parseInt(runs);
                    // The batsman id and the spinner labels are passed on exactly as shown, so
                    // checkSave_obstruct depends on these label strings.
                    checkSave_obstruct(Runs,selected_outId,extras,runstype);

                    dialog.dismiss();
                }
            }
        });

    }

    /*
       Records an "Obstructing the Field" wicket on the current delivery,
       either in a super over or in the normal innings.
        */

    public void checkSave_obstruct(int saveRun_obstruct, String outbatsman_obstruct, String dtype, String rtype){
       //WE REQUIRE- run,outbatsmen,deliverytype,runstype

        if (LimitedInternalActivity.TieState.contains("Super Over")){

            // Any "canChange" state is cleared once a wicket falls in the super over. States
            // holding other values are left as they are.
            if (LimitedInternalActivity.tieStrikerState.equals("canChange")) LimitedInternalActivity.tieStrikerState = "-";
            if (LimitedInternalActivity.tieNonStrikerState.equals("canChange")) LimitedInternalActivity.tieNonStrikerState = "-";
            //incrementing and adding arraylist for same

            int strikerIndex = LimitedInternalActivity.tieBattingPID_arrList.indexOf(outbatsman_obstruct);
            // indexOf gives -1 when the out batsman is not in tieBattingPID_arrList, and set(-1,
            // ...) then throws IndexOutOfBoundsException. The caller must pass a name that is in
            // the list.
            LimitedInternalActivity.tieBatsmenOutDetails_arrList.set(strikerIndex,"Obstructing the Field");

            // Only a fair delivery raises superOverBalls, so the label "0." + balls gives "0.1"
            // for the first legal ball. No balls and wides label the next ball without counting
            // it.
            if (dtype.equals("Fair Delivery")) {                //fairdeliver //bat //

                LimitedInternalActivity.superOverBalls++;
                LimitedInternalActivity.superOverWickets++;
                LimitedInternalActivity.superOverScore += saveRun_obstruct;

                //add details to ComArrays like over,runs,out batsman
                LimitedInternalActivity.comBalls_arrList.add("0." + LimitedInternalActivity.superOverBalls);
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");


                //normal deliver ,if run=0,then "out" otherwise just ,say "3+W "...
                if (rtype.equals("Bat Runs")) {

                    // With no runs the over strip shows "W" alone. Otherwise the runs come first,
                    // e.g. "3+W", and the text is singular only for exactly 1.
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                        LimitedInternalActivity.comRuns_arrList.add("OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        // "super over" marks the row as belonging to the super over. Normal
                        // innings rows use "-".
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }

                    //incrementing striker's runs and balls
                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    // The run is credited to the current striker, who need not be the out batsman.
                    // Counts are kept as decimal strings, so a value that is not a number makes
                    // parseInt throw.
                    LimitedInternalActivity.tieBatsmenRuns_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(temp)) + saveRun_obstruct));
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));


                }

                //leg bye or bye run

                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    //incrementing striker's balls faced
                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    // Byes and leg byes count as a ball faced but add nothing to the batsman's
                    // runs.
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));

                }
            }

            //no ball
            else if (dtype.equals("No Ball")) {
                // along with wicket  "number of run" with no ball there....

                LimitedInternalActivity.comBalls_arrList.add("0." + (LimitedInternalActivity.superOverBalls +1));// as here "+1" not "++" as the delivery is no ball
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");


                //same as above.....
                if (rtype.equals("Bat Runs")) {
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs(no ball), OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("super over");
                    }

                    //incrementing score, wickets and striker's runs and balls
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.superOverWickets++;

                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    LimitedInternalActivity.tieBatsmenRuns_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenRuns_arrList.get(temp)) + saveRun_obstruct));
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));
                }

                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }
                    else {
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("super over");
                        }
                    }

                    //incrementing score, wickets and striker's balls faced
                    LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.superOverWickets++;

                    int temp = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);
                    LimitedInternalActivity.tieBatsmenBalls_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.tieBatsmenBalls_arrList.get(temp)) + 1));

                }

            }

            //wide ball
            else if (dtype.equals("Wide Ball")) {
                // along with wicket "number of run" with wide there....
                int saveRun = saveRun_obstruct + 1;

                // A wide does not use up a legal ball, so the label shows the next ball while
                // superOverBalls stays as it is.
                LimitedInternalActivity.comBalls_arrList.add("0." + (LimitedInternalActivity.superOverBalls +1) );
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.tieCurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.tieStriker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(outbatsman_obstruct);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                // The text counts the penalty run, so with no extra runs it reads "1 wide", and
                // with 2 run it reads "3 wides".
                if (saveRun_obstruct == 0) {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
                }
                else {
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+" + saveRun_obstruct + "+W");
                    LimitedInternalActivity.comRuns_arrList.add(saveRun + " wides, OUT");
                }
                LimitedInternalActivity.comBallType_arrList.add("Wkt");
                LimitedInternalActivity.comStatsComm_arrList.add("super over");

                //incrementing runs and score
                LimitedInternalActivity.superOverScore = LimitedInternalActivity.superOverScore + saveRun;
                LimitedInternalActivity.superOverWickets++;

            }

            //common to all to remove pointer
            if (outbatsman_obstruct.equals(LimitedInternalActivity.tieStriker)) {
                // The pointer is cleared before checkShowSaveData runs, so that call sees "-" for
                // the dismissed end.
                LimitedInternalActivity.tieStriker = "-";
               checkShowSaveData();
            }
            else {
                LimitedInternalActivity.tieNon_Striker = "-";
               checkShowSaveData();
            }
        }

        else {

            // Same clearing of "canChange" as in the super over branch, for the normal innings
            // states.
            if (LimitedInternalActivity.StrikerState.equals("canChange")) LimitedInternalActivity.StrikerState = "-";
            if (LimitedInternalActivity.NonStrikerState.equals("canChange")) LimitedInternalActivity.NonStrikerState = "-";
            // This must be set before the commentary rows are added, because every branch below
            // writes LastOutBatsmen into comOutBatsmen_arrList.
            LimitedInternalActivity.LastOutBatsmen = outbatsman_obstruct;
            //incrementing and adding arraylist for same
            int bowlerIndex = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);

            //obstruction is not credited to the bowler
            checkForHattrick(bowlerIndex, "no wicket", "-");

            // dtype must be exactly "Fair Delivery", "No Ball" or "Wide Ball", and rtype "Bat
            // Runs", "Bye Runs" or "Leg-Bye Runs". Any other value records no score, but the
            // striker or non-striker is still cleared below.
            if (dtype.equals("Fair Delivery")) {                //fairdeliver //bat //

                // The ball count rises before the commentary label and fall-of-wicket over are
                // built, so the first ball of an over reads ".1" rather than ".0".
                LimitedInternalActivity.curOverBalls++;
                LimitedInternalActivity.curPship_balls++;
                LimitedInternalActivity.curOverRuns += saveRun_obstruct;
                LimitedInternalActivity.curPship_runs += saveRun_obstruct;
                LimitedInternalActivity.thisOverRuns += saveRun_obstruct;
                LimitedInternalActivity.curScore += saveRun_obstruct;
                LimitedInternalActivity.curWickets++;
                LimitedInternalActivity.thisOverWkts++;

                //adding arrlist of pshipPartners

                LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                LimitedInternalActivity.PartnershipBalls_arrList.add("" + LimitedInternalActivity.curPship_balls);
                LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                LimitedInternalActivity.curPship_balls = 0;
                LimitedInternalActivity.curPship_runs = 0;


                // Same precondition as in the super over: the out batsman must be in
                // BattingPID_arrList, or set(-1, ...) throws.
                int batsmenfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmenfirst,"Obstructing the Field");
                // Wicket number and score are taken after this ball's runs and the wicket count
                // are added, so the entry includes this delivery. At 45/2 with 3 runs taken it
                // reads wicket 3 at 48.
                LimitedInternalActivity.WicketNo_arrList.set(batsmenfirst, "" + LimitedInternalActivity.curWickets);
                LimitedInternalActivity.FallAtScore_arrList.set(batsmenfirst, "" + LimitedInternalActivity.curScore);
                // curOverBalls was raised above, so the third ball after 4 overs reads "4.3".
                LimitedInternalActivity.FallAtOver_arrList.set(batsmenfirst, ("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));

                checkBatsmen_HighestScore(batsmenfirst);

                //add details to ComArrays like over,runs,out batsman
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls);
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                //incrementing batsman runs and balls faced arraylist
                //normal deliver ,if run=0,then "out" otherwise just ,say "3+W "...
                if (rtype.equals("Bat Runs")) {

                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("W");

                        //INCREMENTING BOWLER DOTS
                        LimitedInternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));

                        LimitedInternalActivity.comRuns_arrList.add("OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");

                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run, OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }

                    //incrementing striker's details
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                    //previous runs, used by the fastest score check
                    int prevRun = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str));


                    LimitedInternalActivity.BatsmenRuns_arrList.set(str, "" + (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) + saveRun_obstruct));

                    //career runs
                    LimitedInternalActivity.BatsmenCareerRuns_arrList.set(str, "" + (Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(str)) + saveRun_obstruct));

                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1)));
                    LimitedInternalActivity.BatsmenSR_arrList.set(str, df.format((float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str))) + "");

                    //INCREMENTING BATSMEN PTNSHIP RUNS AND BALLS
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(str)) + saveRun_obstruct)));
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1)));


               checkForFastestScore(str,prevRun);
               checkBatsmen_HighestScore(str);

                    //bowler, this is normal run so total ko run se hi inc.
                    LimitedInternalActivity.bowlerGivenRuns += saveRun_obstruct;
                    // Only bat runs reach the bowler on a fair ball. The bye and leg-bye branch
                    // leaves BowlerRuns_arrList unchanged.
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex, ("" + (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun_obstruct)));
                    //checking bowler's best bowling figures

               checkBowler_BBI(bowlerIndex);

                    //incrementing balls
                    int oversToBeIncre = (int)(Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    // Overs are stored as "overs.balls", so the ball count is the fractional digit
                    // times ten. Math.round is needed because the subtraction is inexact: for
                    // "3.4", 3.4 - 3 is 0.3999999999999999, and times ten that truncates to 3
                    // where rounding gives 4. With the +1, "3.4" becomes "3.5". No carry into the
                    // next over happens here.
                    int balsInOver = (int) (Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - (int) (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)))) * 10)) + 1;
                    LimitedInternalActivity.BowlerOvers_arrList.set(bowlerIndex, ("" + oversToBeIncre + "." + balsInOver));

                }
                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {

                    //byes
                    if (rtype.equals("Bye Runs")) {
                        LimitedInternalActivity.Bye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    else {
                        LimitedInternalActivity.LegBye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("W");
                            LimitedInternalActivity.comRuns_arrList.add("OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add(saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye, OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    //incrementing balls faced by the batsmen,And bowler runs not to be incremented , and dots
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1)));
                    LimitedInternalActivity.BatsmenSR_arrList.set(str, df.format((float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str))) + "");

                    //INCREMENTING BATSMEN PTNSHIP BALLS WHEN LEGBYE OR BYE
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1)));

                    //bowler- bowled one legal ball without giving bat runs.
                    int oversToBeIncre = (int)(Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)));
                    // Same "overs.balls" step as for bat runs. Byes and leg byes still use up a
                    // legal ball of the bowler, so "2.0" becomes "2.1".
                    int balsInOver = (int) (Math.round((Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)) - (int) (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(bowlerIndex)))) * 10)) + 1;
                    LimitedInternalActivity.BowlerOvers_arrList.set(bowlerIndex, ("" + oversToBeIncre + "." + balsInOver));
                    //INCREMENTING BOWLER DOTS
                    LimitedInternalActivity.BowlerDot_arrList.set(bowlerIndex, "" + (Integer.parseInt(LimitedInternalActivity.BowlerDot_arrList.get(bowlerIndex)) + 1));
                }

                //now transfering the partner ship balls as this was a wicket
                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                // Must run before Striker is reset to "-" at the end, since this looks the striker
                // up by name. The striker's share goes to Partners1 and the non-striker's to
                // Partners2, matching the order used in PshipPartners1/2_arrList. Both shares are
                // then zeroed so the next partnership starts from nothing.
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                // Used to reset both batsmen's partnership runs and balls to "0" once their shares
                // are saved.
                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,"" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,"" + zer);


                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);

                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,"" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,"" + zer);

            }

            //no ball
            else if (dtype.equals("No Ball")) {
                // along with wicket  "number of run" with no ball there....
                LimitedInternalActivity.NoBall_total++;
                // partnership balls and runs
                LimitedInternalActivity.curPship_balls++;
                // A no ball counts as a partnership ball here, and its penalty run is part of the
                // partnership runs.
                LimitedInternalActivity.curPship_runs = LimitedInternalActivity.curPship_runs + saveRun_obstruct + 1;

                // Commentary shows the ball this no ball would have been, but the fall-of-wicket
                // entries below use the count as it stands. With 4 overs done and 2 legal balls
                // gone, commentary reads "4.3" and FallAtOver reads "4.2".
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted + "." + (LimitedInternalActivity.curOverBalls +1));// as here "+1" not "++" as the delivery is no ball
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                //same as above.....
                if (rtype.equals("Bat Runs")) {
                    if (saveRun_obstruct == 0) {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                        LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    } else {
                        LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "+W");
                        if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 run(no ball), OUT");
                        else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " runs(no ball), OUT");
                        LimitedInternalActivity.comBallType_arrList.add("Wkt");
                        LimitedInternalActivity.comStatsComm_arrList.add("-");
                    }

                    //incrementing runs, score and wickets
                    LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + saveRun_obstruct + 1;
                    LimitedInternalActivity.curWickets++;
                    LimitedInternalActivity.thisOverWkts++;

                    //adding arrlist of pshipPartners for partnership
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                    LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedInternalActivity.curPship_balls = 0;
                    LimitedInternalActivity.curPship_runs = 0;


                    // The no ball is not counted in curOverBalls, so the fall-of-wicket over shows
                    // the last legal ball.
                    int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                    LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                    LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                    LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                    LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));

                    checkBatsmen_HighestScore(batsmfirst);

                    //incrementing striker's runs and balls faced
                    int str = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);

                    //previous runs, used by the fastest score check
                    int prevRun = Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str));


                    LimitedInternalActivity.BatsmenRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) + saveRun_obstruct));

                    LimitedInternalActivity.BatsmenCareerRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenCareerRuns_arrList.get(str)) + saveRun_obstruct));
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str)) + 1));
                    LimitedInternalActivity.BatsmenSR_arrList.set(str, df.format((float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(str)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(str))) + "");

                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(str)) + saveRun_obstruct));
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(str,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(str)) + 1));

                    checkForFastestScore(str,prevRun);
                    checkBatsmen_HighestScore(str);

                    //bowler, this is other run with no ball +1 so total ko " saveRun_obstruct +1 "
                    LimitedInternalActivity.bowlerGivenRuns = LimitedInternalActivity.bowlerGivenRuns + saveRun_obstruct + 1;
                    // On a no ball off the bat, the bowler is charged the bat runs plus the one
                    // no-ball run: 2 off the bat gives 3.
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun_obstruct + 1));


                    //checking bowler's best bowling figures
                    checkBowler_BBI(bowlerIndex);

                    //INC BOWLER NO BALL TOTAL COUNT
                    LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));
                }


                //leg bye or bye run
                else if (rtype.equals("Bye Runs") || rtype.equals("Leg-Bye Runs")) {
                    if (rtype.equals("Bye Runs")) {
                        LimitedInternalActivity.Bye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "b+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }
                    else {
                        LimitedInternalActivity.LegBye_total+= saveRun_obstruct;
                        if (saveRun_obstruct == 0) {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+W");
                            LimitedInternalActivity.comRuns_arrList.add("no ball, OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        } else {
                            LimitedInternalActivity.CurrentOverArray_arrList.add("nb+" + saveRun_obstruct + "lb+W");
                            if (saveRun_obstruct == 1) LimitedInternalActivity.comRuns_arrList.add("1 leg bye(no ball), OUT");
                            else LimitedInternalActivity.comRuns_arrList.add(saveRun_obstruct + " leg byes(no ball), OUT");
                            LimitedInternalActivity.comBallType_arrList.add("Wkt");
                            LimitedInternalActivity.comStatsComm_arrList.add("-");
                        }
                    }

                    //incrementing runs, score and wickets
                    LimitedInternalActivity.curOverRuns = LimitedInternalActivity.curOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.thisOverRuns = LimitedInternalActivity.thisOverRuns + saveRun_obstruct + 1;
                    LimitedInternalActivity.curScore = LimitedInternalActivity.curScore + saveRun_obstruct +1;
                    LimitedInternalActivity.curWickets++;
                    LimitedInternalActivity.thisOverWkts++;

                    //adding arrlist of pshipPartners for partnership
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add("" + LimitedInternalActivity.curPship_runs);
                    LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");
                    LimitedInternalActivity.curPship_balls = 0;
                    LimitedInternalActivity.curPship_runs = 0;


                    //incrementing striker's balls faced
                    int temp = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.BatsmenBallsF_arrList.set(temp,""+ (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(temp)) + 1));
                    LimitedInternalActivity.BatsmenSR_arrList.set(temp, df.format((float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(temp)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(temp))) + "");

                    //INCREMENTING BATSMEN PTNSHIP BALLS WHEN LEGBYE OR BYE
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(temp, ("" + (Integer.parseInt(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(temp)) + 1)));

                    int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);
                    LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                    LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                    LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                    LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));
                    checkBatsmen_HighestScore(batsmfirst);

                    //bowler, this is other run with no ball +1
                    LimitedInternalActivity.bowlerGivenRuns+=1;
                    LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + 1));
                    //checking bowler's best bowling figures
                    checkBowler_BBI(bowlerIndex);
                    //INC BOWLER NO BALL TOTAL COUNT
                    LimitedInternalActivity.BowlerExtrasNoBall_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex)) + 1));
                }

                //now transfering the partner ship balls as this was a wicket
                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);


                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);

            }

            //wide ball
            else if (dtype.equals("Wide Ball")) {
                // A wide always carries one penalty run, so 2 run on a wide gives saveRun 3. That
                // shows as "wd+2+W" and "3 wides, OUT".
                int saveRun = saveRun_obstruct + 1;
                // Wide_total takes the whole wide run count, penalty included.
                LimitedInternalActivity.Wide_total+=saveRun;

                // A wide does not advance curOverBalls, so the commentary labels the next ball
                // number in the same way as a no ball.
                LimitedInternalActivity.comBalls_arrList.add(LimitedInternalActivity.curOversCompleted+"."+ (LimitedInternalActivity.curOverBalls +1));
                LimitedInternalActivity.comBowler_arrList.add(LimitedInternalActivity.CurrentBowler);
                LimitedInternalActivity.comStriker_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.comOutBatsmen_arrList.add(LimitedInternalActivity.LastOutBatsmen);
                LimitedInternalActivity.comRuns_circle_arrList.add("W");

                if (saveRun_obstruct == 0){
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+W");
                    LimitedInternalActivity.comRuns_arrList.add("1 wide, OUT");
                }
                else{
                    LimitedInternalActivity.CurrentOverArray_arrList.add("wd+"+saveRun_obstruct+"+W");
                    LimitedInternalActivity.comRuns_arrList.add(saveRun + " wides, OUT");
                }
                LimitedInternalActivity.comBallType_arrList.add("Wkt");
                LimitedInternalActivity.comStatsComm_arrList.add("-");

                //NOW inc
                LimitedInternalActivity.curOverRuns += saveRun;
                // A wide adds runs to the partnership but no partnership ball, and the striker's
                // balls faced are not raised.
                LimitedInternalActivity.curPship_runs += saveRun;
                LimitedInternalActivity.thisOverRuns += saveRun;
                LimitedInternalActivity.curScore += saveRun;
                LimitedInternalActivity.curWickets++;
                LimitedInternalActivity.thisOverWkts++;

                //adding arrlist of pshipPartners for partnership
                LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PartnershipRuns_arrList.add(""+ LimitedInternalActivity.curPship_runs);
                LimitedInternalActivity.PartnershipBalls_arrList.add(""+ LimitedInternalActivity.curPship_balls);
                LimitedInternalActivity.PartnershipOutDetails_arrList.add("Out");

                int batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));

                int zer = 0;
                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship,""+ zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship,""+ zer);

                batsmenpship = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(batsmenpship));
                LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(batsmenpship));

                LimitedInternalActivity.BatsmenPshipRuns_arrList.set(batsmenpship, "" + zer);
                LimitedInternalActivity.BatsmenPshipBalls_arrList.set(batsmenpship, "" + zer);

                // The partnership counters are reset only after the closed partnership and both
                // partners' shares have been appended above.
                LimitedInternalActivity.curPship_balls=0;
                LimitedInternalActivity.curPship_runs=0;


                int batsmfirst = LimitedInternalActivity.BattingPID_arrList.indexOf(outbatsman_obstruct);

                LimitedInternalActivity.BatsmenOutDetails_arrList.set(batsmfirst,"Obstructing the Field");
                LimitedInternalActivity.WicketNo_arrList.set(batsmfirst,"" + LimitedInternalActivity.curWickets);
                LimitedInternalActivity.FallAtScore_arrList.set(batsmfirst,"" + LimitedInternalActivity.curScore);
                LimitedInternalActivity.FallAtOver_arrList.set(batsmfirst,("" + LimitedInternalActivity.curOversCompleted + "." + LimitedInternalActivity.curOverBalls));
                checkBatsmen_HighestScore(batsmfirst);

                // bowler - all wide runs are added to the bowler's runs
                LimitedInternalActivity.bowlerGivenRuns += saveRun;
                LimitedInternalActivity.BowlerRuns_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(bowlerIndex)) + saveRun));
                //checking bowler's best bowling figures
                checkBowler_BBI(bowlerIndex);
                //INC BOWLER WIDE BALL TOTAL COUNT
                LimitedInternalActivity.BowlerExtrasWide_arrList.set(bowlerIndex,""+ (Integer.parseInt(LimitedInternalActivity.BowlerExtrasWide_arrList.get(bowlerIndex)) + saveRun));

            }


            //common to all to remove pointer
            if (outbatsman_obstruct.equals(LimitedInternalActivity.Striker)) {
                LimitedInternalActivity.Striker = "-";
               checkShowSaveData();
            }
            else {
                LimitedInternalActivity.Non_Striker = "-";
               checkShowSaveData();
            }
        }

        // This runs after the score is recorded and checkShowSaveData has been called, whichever
        // branch was taken.
        bottomDialog.dismiss();


    }

    /**
     * btn_runout must be assigned before this is called, or the listener cannot be attached.
     */
    public void runout_clicked(){

        btn_runout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A tie state containing "Super Over" routes everything to the tie* fields.
                // Otherwise the normal innings fields are used.
                if(LIA.TieState.contains("Super Over")){

                    // When the super over is not running, the click does nothing and shows no
                    // message, unlike the normal-innings branch.
                    if(LIA.tieInngState.equals("running")){

                        // "-" marks an empty batting slot. The striker is asked for first, and the
                        // return keeps the menu closed until both ends are filled.
                        if((LIA.tieStriker.equals("-")) || (LIA.tieNon_Striker.equals("-"))){
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();

                            if(LIA.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                            return;
                        }
                        else if(LIA.tieBowlerState.equals("not added")){
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        PopupMenu popupMenu = new PopupMenu(getContext(),btn_runout);
                        popupMenu.getMenuInflater().inflate(R.menu.runout_menu,popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                switch(menuItem.getItemId()){
                                    case R.id.item_backing:
                                        addRunout_backingUp();
                                        break;

                                    case R.id.item_runout:
                                        showDialog_runout();
                                        break;
                                }
                                // Returning true consumes every menu click, including ids not
                                // matched above.
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                }
                else{
                    if(LIA.InngState.equals("running")){

                        if((LIA.Striker.equals("-")) || (LIA.Non_Striker.equals("-"))){
                            Toast.makeText(getContext(),"You have not added Batsmens!!",Toast.LENGTH_SHORT).show();

                            if(LIA.Striker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }
                            else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                            return;
                        }
                        else if(LIA.BowlerState.equals("not added")){
                            Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        PopupMenu popupMenu = new PopupMenu(getContext(),btn_runout);
                        popupMenu.getMenuInflater().inflate(R.menu.runout_menu,popupMenu.getMenu());

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {

                                switch(menuItem.getItemId()){
                                    case R.id.item_backing:
                                        addRunout_backingUp();
                                        break;

                                    case R.id.item_runout:
                                        showDialog_runout();
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                    else{
                        Toast.makeText(getContext(),"Inning has been completed!!\n\nPlease click on 'Innings' button to Start new Inning!!",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Records a backing-up run out of the non-striker. No ball is counted, so "-" is stored in the
     * ball column.
     */
    public void addRunout_backingUp(){

        if(LIA.TieState.contains("Super Over")){

            // The "canChange" flags are reset to "-" once a wicket falls.
            if(LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState = "-";
            }
            if(LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState="-";
            }

            String lastOutBatsmen = LIA.tieNon_Striker;
            // The non-striker must be present in tieBattingPID_arrList. An index of -1 would make
            // the set call below throw.
            int indexB = LIA.tieBattingPID_arrList.indexOf(lastOutBatsmen);

            LIA.superOverWickets++;
            LIA.CurrentOverArray_arrList.add("W");

            //to save scoreCard details
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.tieCurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(lastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("super over");

            //to save player stats details
            LIA.tieBatsmenOutDetails_arrList.set(indexB,"run out");

            // Clearing the non-striker makes the next run-out click prompt "add NonStriker".
            LIA.tieNon_Striker = "-";

            checkShowSaveData();
        }
        else{   //if normal match inning running

            if(LIA.StrikerState.equals("canChange")){
                LIA.StrikerState = "-";
            }
            if(LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState = "-";
            }

            LIA.LastOutBatsmen = LIA.Non_Striker;
            int indexB = LIA.BattingPID_arrList.indexOf(LIA.LastOutBatsmen);
            int indexBwlr = LIA.BowlingPID_arrList.indexOf(LIA.CurrentBowler);

            LIA.curWickets++;
            LIA.thisOverWkts++;

            LIA.CurrentOverArray_arrList.add("W");

            //to save scoreCard details
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add(LIA.CurrentBowler);
            LIA.comStriker_arrList.add("-");
            LIA.comOutBatsmen_arrList.add(LIA.LastOutBatsmen);
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("W");
            LIA.comBallType_arrList.add("runout");
            LIA.comStatsComm_arrList.add("-");


            // The partnership is recorded before Non_Striker is cleared below, so both partners
            // are still known here.
            LIA.PshipPartners1_arrList.add(LIA.Striker);
            LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
            LIA.PartnershipRuns_arrList.add(""+LIA.curPship_runs);
            LIA.PartnershipBalls_arrList.add(""+LIA.curPship_balls);
            LIA.PartnershipOutDetails_arrList.add("Out");


            //.................to save batsmenDetailsOfCurPartnership during partnership broken...............
            int indexStr = LIA.BattingPID_arrList.indexOf(LIA.Striker);

            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(indexStr));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(indexStr));

            LIA.BatsmenPshipRuns_arrList.set(indexStr,"0");
            LIA.BatsmenPshipBalls_arrList.set(indexStr,"0");

            int indexNonStr = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);

            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(indexNonStr));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(indexNonStr));
            LIA.BatsmenPshipRuns_arrList.set(indexNonStr,"0");
            LIA.BatsmenPshipBalls_arrList.set(indexNonStr,"0");



            //to save player stats details
            LIA.curPship_balls=0;
            LIA.curPship_runs=0;

            LIA.BatsmenOutDetails_arrList.set(indexB,"run out");
            LIA.BatsmenOut_byFielder_arrList.set(indexB,LIA.CurrentBowler);
            // The wicket count was already incremented above, so the second wicket stores "2".
            LIA.WicketNo_arrList.set(indexB,""+LIA.curWickets);
            LIA.FallAtScore_arrList.set(indexB,""+LIA.curScore);
            // With 3 overs completed and 4 balls into the current over, this stores "3.4".
            LIA.FallAtOver_arrList.set(indexB,""+LIA.curOversCompleted+"."+LIA.curOverBalls);

            checkBatsmen_HighestScore(indexB);

            LIA.Non_Striker = "-";

            checkShowSaveData();
        }

        // Runs after either branch, so bottomDialog must be non-null.
        bottomDialog.dismiss();
    }

    /**
     * Shows the run-out dialog. The user taps the batsman who is out and sets the extra type, run
     * type and runs. Outside a Super Over they may also pick up to two fielders. The result goes
     * to checkSave_runout.
     */
    public void showDialog_runout() {
        // Reset so a batsman picked in an earlier dialog is not carried over. "-" means no batsman
        // is selected.
        selected_outId = "-";

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_runout, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        final RelativeLayout RL_bat1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_bat2 = view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        final TextView tv_bat1 = view.findViewById(R.id.tv_batsmen1);
        final TextView tv_bat2 = view.findViewById(R.id.tv_batsmen2);
        final TextView tv_score1 = view.findViewById(R.id.tv_score1);
        final TextView tv_score2 = view.findViewById(R.id.tv_score2);
        final Spinner sp_fielder1 = view.findViewById(R.id.spinner_fielder1);
        final Spinner sp_fielder2 = view.findViewById(R.id.spinner_fielder2);
        final Spinner sp_extra = view.findViewById(R.id.spinner_extras);
        final Spinner sp_runstype = view.findViewById(R.id.spinner_runtype);
        final EditText edit_runs = view.findViewById(R.id.edit_runs);
        final TextView plus_btn = view.findViewById(R.id.plus_btn);
        final TextView minus_btn = view.findViewById(R.id.minus_btn);
        final Button button_save = view.findViewById(R.id.button_save);
        final LinearLayout LL_runstype = view.findViewById(R.id.LL_runstype);

        String imgpath1 = "";
        String imgpath2 = "";
        final ArrayList<String> Fielder_arr = new ArrayList<>();
        final ArrayList<String> FielderId_arr = new ArrayList<>();

        //Show both batsmen
        if(LimitedInternalActivity.TieState.contains("Super Over")) {
            tv_bat1.setText( GroupActivity.getPlayername(LimitedInternalActivity.tieStriker) );
            tv_bat2.setText( GroupActivity.getPlayername(LimitedInternalActivity.tieNon_Striker) );

            // Requires tieStriker and tieNon_Striker to be in tieBattingPID_arrList, since an
            // indexOf of -1 would make get() throw. For 12 runs off 9 balls the text reads "Score
            // : 12* (9)".
            tv_score1.setText("Score " + " : " + LimitedInternalActivity.tieBatsmenRuns_arrList.get( LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker)) + "* (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker)) + ")");
            tv_score2.setText("Score " + " : " + LimitedInternalActivity.tieBatsmenRuns_arrList.get( LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieNon_Striker)) + "* (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieNon_Striker)) + ")");

            RL_bat1.setBackgroundResource(R.drawable.spinner_border);
            RL_bat2.setBackgroundResource(R.drawable.spinner_border);

            imgpath1 = GroupActivity.getPlayerImage(LimitedInternalActivity.tieStriker);
            imgpath2 = GroupActivity.getPlayerImage(LimitedInternalActivity.tieNon_Striker);


            //Hide Fielders
            LinearLayout layoutfielder1 = view.findViewById(R.id.layoutfielder1);
            LinearLayout layoutfielder2 = view.findViewById(R.id.layoutfielder2);
            layoutfielder1.setVisibility(View.GONE);
            layoutfielder2.setVisibility(View.GONE);
        }
        else{
            tv_bat1.setText( GroupActivity.getPlayername(LimitedInternalActivity.Striker) );
            tv_bat2.setText( GroupActivity.getPlayername(LimitedInternalActivity.Non_Striker) );
            // If the striker is not in BattingPID_arrList, tv_score1 keeps the text from the
            // layout.
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Striker)) {
                    tv_score1.setText("Score " + " : " + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                }
            }
            for (int i = 0; i < LimitedInternalActivity.BattingPID_arrList.size(); i++) {
                if (LimitedInternalActivity.BattingPID_arrList.get(i).equals(LimitedInternalActivity.Non_Striker)) {
                    tv_score2.setText("Score " + " : " + LimitedInternalActivity.BatsmenRuns_arrList.get(i) + "* (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(i) + ")");
                }
            }

            imgpath1 = GroupActivity.getPlayerImage(LimitedInternalActivity.Striker);
            imgpath2 = GroupActivity.getPlayerImage(LimitedInternalActivity.Non_Striker);

            //Create Fielder List
            if (LimitedInternalActivity.currentInning.equals("1st")) {
                if (LimitedInternalActivity.BatSecond.equals("Team A")) {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                        // Fielder_arr and FielderId_arr stay parallel. Index 0 is "Select..." with
                        // an empty id, and it is added only when the squad has at least one
                        // player, so an empty squad leaves both lists empty.
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                    }
                } else {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                    }
                }
            } else {
                if (LimitedInternalActivity.BatFirst.equals("Team A")) {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamA_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamA_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamA_squad.get(i));
                    }
                } else {
                    for (int i = 0; i < LimitedInternalActivity.arrList_TeamB_squad.size(); i++) {
                        if (i == 0) {
                            Fielder_arr.add("Select...");
                            FielderId_arr.add("");
                        }
                        Fielder_arr.add( GroupActivity.getPlayername(LimitedInternalActivity.arrList_TeamB_squad.get(i)) );
                        FielderId_arr.add(LimitedInternalActivity.arrList_TeamB_squad.get(i));
                    }
                }
            }
        }
        //For Both
        RL_bat1.setBackgroundResource(R.drawable.spinner_border);
        RL_bat2.setBackgroundResource(R.drawable.spinner_border);

        // "default" marks a player without a stored image, so the bundled drawable is shown
        // instead.
        if (imgpath1.equals("default")) {
            Picasso.get().load(R.drawable.default_img)
                    .into(profile_image1);
        } else {
            // Copied to a final local because imgpath1 is reassigned above, and the callback can
            // only capture an effectively final variable.
            final String imgpath = imgpath1;
            // The cached image is tried first. It is fetched over the network only if the cache
            // load fails.
            Picasso.get().load(imgpath1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        if (imgpath2.equals("default")) {
            Picasso.get().load(R.drawable.default_img)
                    .into(profile_image2);
        } else {
            final String imgpath = imgpath2;
            Picasso.get().load(imgpath2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            //Try again online if cache failed
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }

        ArrayAdapter<String> Fielderadapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, Fielder_arr);
        Fielderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Both spinners share one adapter and so offer the same list. Nothing stops the same
        // fielder being picked in both.
        sp_fielder1.setAdapter(Fielderadapter);
        sp_fielder2.setAdapter(Fielderadapter);

        String[] extra_arrlist = {"Fair Delivery", "No Ball", "Wide Ball"};
        ArrayAdapter<String> extra_adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, extra_arrlist);
        extra_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_extra.setAdapter(extra_adapter);

        String[] runstype_arrlist = {"Bat Runs", "Leg-Bye Runs", "Bye Runs"};
        ArrayAdapter<String> runstype_adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, runstype_arrlist);
        runstype_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_runstype.setAdapter(runstype_adapter);

        sp_extra.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                String extra = sp_extra.getItemAtPosition(position).toString();
                // A wide takes no run type, so the row is hidden. The hidden spinner keeps its
                // selection, and that value is still read on save.
                if(extra.equals("Wide Ball")){
                    LL_runstype.setVisibility(View.GONE);
                }else{
                    LL_runstype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        RL_bat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same TieState check as the score display, so the id stored matches the
                // name shown in this row.
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedInternalActivity.tieStriker;
                } else {
                    selected_outId = LimitedInternalActivity.Striker;
                }

                //Update selection on screen
                RL_bat1.setBackgroundResource(R.drawable.selection_border);
                RL_bat2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_bat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LimitedInternalActivity.TieState.contains("Super Over")) {
                    selected_outId = LimitedInternalActivity.tieNon_Striker;
                } else {
                    selected_outId = LimitedInternalActivity.Non_Striker;
                }

                //Update selection on screen
                RL_bat1.setBackgroundResource(R.drawable.spinner_border);
                RL_bat2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs = 0;
                String edit_runs_n = edit_runs.getText().toString().trim();
                if (!edit_runs_n.equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }

                // The plus and minus buttons keep the count between 0 and 10, and an empty field
                // counts as 0. A typed value is not limited by these checks.
                if (runs < 10) {
                    runs = runs + 1;
                    edit_runs.setText(runs + "");
                }
            }
        });

        minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int runs = 0;
                String edit_runs_n = edit_runs.getText().toString().trim();
                if (!edit_runs_n.equals("")) {
                    runs = Integer.parseInt(edit_runs.getText().toString());
                }

                if (runs > 0) {
                    runs = runs - 1;
                    edit_runs.setText(runs + "");
                }
            }
        });

        builder.setCancelable(true);
        // The dialog is created before the save listener is attached because that listener closes
        // over it to dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edit_runs_n = edit_runs.getText().toString().trim();
                String extra_n = sp_extra.getSelectedItem().toString();
                String runstype_n = sp_runstype.getSelectedItem().toString();

                // The dialog stays open with a toast until a batsman row has been tapped.
                if (selected_outId.equals("-")) {
                    Toast.makeText(getContext(), "Please select 'Run out Batsmen'", Toast.LENGTH_SHORT).show();
                } else {
                    int runs = edit_runs_n.equals("") ? 0 : Integer.parseInt(edit_runs_n);

                    // In a Super Over the fielder rows are hidden, so both fielder ids go through
                    // as "-".
                    if (LimitedInternalActivity.TieState.contains("Super Over")) {
                        checkSave_runout(runs, selected_outId, "-", "-", extra_n, runstype_n);
                    } else {
                        String fielder1 = sp_fielder1.getSelectedItem().toString();
                        String fielder2 = sp_fielder2.getSelectedItem().toString();
                        String fielder1id = "-";
                        String fielder2id = "-";

                        // A fielder left on "Select..." is saved as "-", the same value used when
                        // fielders are hidden.
                        if(!fielder1.equals("Select...")){
                            // The id is looked up by the shown name, so the first position of that
                            // name in Fielder_arr decides which id is saved.
                            int inx = Fielder_arr.indexOf(fielder1);
                            fielder1id = FielderId_arr.get(inx);
                        }

                        if(!fielder2.equals("Select...")){
                            int inx = Fielder_arr.indexOf(fielder2);
                            fielder2id = FielderId_arr.get(inx);
                        }

                        checkSave_runout(runs, selected_outId, fielder1id, fielder2id, extra_n, runstype_n);
                    }
                    // Reached only after checkSave_runout has been called. The no-batsman path
                    // above leaves the dialog open.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Records a run out on one ball. totalRuns is the runs completed, not counting the automatic
     * no-ball or wide penalty. whatTypeBall is "Fair Delivery", "No Ball" or "Wide Ball", and
     * runsType is "Bat Runs", "Bye Runs" or "Leg-Bye Runs". RunOutBatsmen, the striker, the
     * non-striker and the bowler must all be in their PID lists: indexOf returns -1 for a missing
     * id, and set(-1, ...) throws IndexOutOfBoundsException. Counts are decimal strings, and
     * Integer.parseInt throws NumberFormatException on anything else. Any other whatTypeBall
     * records no ball entry, but it still clears a batter slot and dismisses the dialog.
     */
    public void checkSave_runout(int totalRuns, String RunOutBatsmen, String runOutByFielder_1, String runOutByFielder_2, String whatTypeBall, String runsType) {

        // In a super over only the tie lists and superOver counters change. The main innings
        // scorecard, partnerships, extras and bowler figures stay as they are.
        if (TieState.contains("Super Over")){             //if in tie

            // After this ball, neither super-over batter slot stays in "canChange".
            if (tieStrikerState.equals("canChange")) tieStrikerState = "-";
            if (tieNonStrikerState.equals("canChange")) tieNonStrikerState = "-";

            if (whatTypeBall.equals("Fair Delivery")) {
                superOverBalls++;
                superOverScore += totalRuns;
                superOverWickets++;

                // A super over is a single over, so the label is always "0." plus the legal-ball
                // count; the third legal ball gives "0.3".
                comBalls_arrList.add("0." + superOverBalls);
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("W");
                        comRuns_arrList.add("OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    } else {
                        CurrentOverArray_arrList.add(totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run, OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs, OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    }

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);
                    tieBatsmenRuns_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenRuns_arrList.get(tieIndexSearch)) + totalRuns));
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                } else if (runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    }

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);                     //byes count as a ball faced, not as runs
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                }
            } else if (whatTypeBall.equals("No Ball")) {

                // The no ball is not added to superOverBalls, so the label uses the number the
                // next legal ball would take.
                comBalls_arrList.add("0."+(superOverBalls+1));
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("nb+W");
                        comRuns_arrList.add("no ball, OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    } else {
                        CurrentOverArray_arrList.add("nb+" + totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs(no ball), OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("super over");
                    }

                    // The no-ball penalty goes to superOverScore but not to the striker, who is
                    // credited only totalRuns.
                    superOverScore = superOverScore + totalRuns + 1;
                    superOverWickets++;

                    int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                    tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);
                    tieBatsmenRuns_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenRuns_arrList.get(tieIndexSearch)) + totalRuns));   //the no ball run is not credited to the batsman
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                } else if(runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball, OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    } else {
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball/OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("super over");
                        }
                    }

                    superOverScore = superOverScore + totalRuns + 1;
                    superOverWickets++;

                    int tieIndexSearch = tieBattingPID_arrList.indexOf(tieStriker);                     //byes count as a ball faced, not as runs
                    tieBatsmenBalls_arrList.set(tieIndexSearch, String.valueOf(Integer.parseInt(tieBatsmenBalls_arrList.get(tieIndexSearch)) + 1));

                    int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                    tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

                }
            } else if (whatTypeBall.equals("Wide Ball")) {
                // The super-over wide adds the penalty to the completed runs, so 1 run adds 2 to
                // superOverScore.
                int new_Runs = totalRuns + 1;

                comBalls_arrList.add("0." + (superOverBalls+1));
                comBowler_arrList.add(tieCurrentBowler);
                comStriker_arrList.add(tieStriker);
                comOutBatsmen_arrList.add(RunOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (totalRuns == 0) {
                    CurrentOverArray_arrList.add("wd+W");
                    comRuns_arrList.add("1 wide, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                } else {
                    CurrentOverArray_arrList.add("wd+" + totalRuns + "+W");
                    comRuns_arrList.add(new_Runs + " wides, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                }

                superOverScore = superOverScore + new_Runs;
                superOverWickets++;

                int tieIndexSearch_outBatsmen = tieBattingPID_arrList.indexOf(RunOutBatsmen);
                tieBatsmenOutDetails_arrList.set(tieIndexSearch_outBatsmen, "run out");

            }

            // The run-out batter's slot is set to "-". Any id other than tieStriker clears the
            // non-striker. checkShowSaveData runs only after the slot is cleared.
            if (RunOutBatsmen.equals(tieStriker)) {
                tieStriker = "-";
                checkShowSaveData();
            } else {
                tieNon_Striker = "-";
                checkShowSaveData();
            }
        }
        else {

            if (StrikerState.equals("canChange")) StrikerState = "-";
            if (NonStrikerState.equals("canChange")) NonStrikerState = "-";

            // LastOutBatsmen is set before any branch, so every commentary entry below records the
            // run-out batter, who may be the non-striker.
            LastOutBatsmen = RunOutBatsmen;
            int indexSearch_Bowler = BowlingPID_arrList.indexOf(CurrentBowler);

            // The run out is passed on as "no wicket"; no branch of this method adds to the
            // bowler's wicket tally.
            checkForHattrick(indexSearch_Bowler, "no wicket", "-");

            if (whatTypeBall.equals("Fair Delivery")) {

                curOverBalls++;
                curPship_balls++;
                curOverRuns = curOverRuns + totalRuns;
                curPship_runs = curPship_runs + totalRuns;
                thisOverRuns = thisOverRuns + totalRuns;
                curScore = curScore + totalRuns;
                curWickets++;
                thisOverWkts++;

                // The partnership is closed only after this ball's runs and ball are added, so its
                // stored total includes them. The running counters are then zeroed for the next
                // pair.
                PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                PshipPartners2_arrList.add(Non_Striker);
                PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                PartnershipOutDetails_arrList.add("Out");

                curPship_balls = 0;
                curPship_runs = 0;

                // The label is taken after curOverBalls was raised, so it names this ball: the
                // first ball of the fifth over gives "4.1".
                comBalls_arrList.add(curOversCompleted + "." + curOverBalls);
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");


                int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                // curWickets and curScore were raised above, so the fall-of-wicket fields include
                // this ball. At 45/2, a run out after 1 run is stored as wicket 3 at 46.
                WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                // A run-out non-striker's runs do not change on this ball, but they are now out,
                // so their highest-score check is made here. In the bat-runs branch the striker is
                // checked after their runs are added.
                if (RunOutBatsmen.equals(Non_Striker)) {
                    checkBatsmen_HighestScore(indexSearch_outBatsmen);
                }

                BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("W");
                        // With bat runs, a dot is credited only when no run was completed. The
                        // wicket on its own does not stop the ball counting as a dot.
                        BowlerDot_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerDot_arrList.get(indexSearch_Bowler)) + 1));
                        comRuns_arrList.add("OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    } else {
                        CurrentOverArray_arrList.add(totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run, OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs, OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    }

                    // The striker's runs, career runs, balls faced and partnership share all
                    // change together, at the same index.
                    int indexSearch = BattingPID_arrList.indexOf(Striker);

                    // Prev_Runs must be read before the runs are added below; checkForFastestScore
                    // is given the score from before this ball.
                    int Prev_Runs = Integer.parseInt(BatsmenRuns_arrList.get(indexSearch));

                    BatsmenRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenCareerRuns_arrList.set(indexSearch, String.valueOf((Integer.parseInt(BatsmenCareerRuns_arrList.get(indexSearch)) + totalRuns)));
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenSR_arrList.set(indexSearch, df.format((float) (Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch))) + "");
                    BatsmenPshipRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    checkForFastestScore(indexSearch, Prev_Runs);

                    checkBatsmen_HighestScore(indexSearch);


                    // Bat runs off a fair ball are all charged to the bowler; byes and leg byes
                    // are not.
                    bowlerGivenRuns = bowlerGivenRuns + totalRuns;
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + totalRuns));

                    checkBowler_BBI(indexSearch_Bowler);

                    // Bowler overs are stored as "overs.balls" text, so the ball count is rebuilt
                    // from the fraction. Math.round absorbs floating-point error: "3.4" gives (3.4
                    // - 3) * 10 = 3.999..., which rounds to 4, and the entry becomes "3.5". Only
                    // the ball digit is raised.
                    double overs = Double.parseDouble(BowlerOvers_arrList.get(indexSearch_Bowler));
                    int unsorted_overs = (int) overs;
                    int balls = (int) Math.round((overs - unsorted_overs) * 10);
                    balls = balls + 1;                                                                    //add 1 more ball
                    BowlerOvers_arrList.set(indexSearch_Bowler, unsorted_overs + "." + balls);


                } else if (runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {

                    if (runsType.equals("Bye Runs")) {
                        // Byes and leg byes were already added to curScore above; these totals
                        // track only the extras breakdown.
                        Bye_total = Bye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    } else {
                        LegBye_total = LegBye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("W");
                            comRuns_arrList.add("OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add(totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye, OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes, OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    }

                    int indexSearch = BattingPID_arrList.indexOf(Striker);                     //byes count as a ball faced, not as runs
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenSR_arrList.set(indexSearch, df.format((float) (Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch))) + "");
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    // Same overs.balls arithmetic as the bat-runs branch, e.g. "0.2" becomes
                    // "0.3"; byes still use up one of the bowler's legal balls.
                    double overs = Double.parseDouble(BowlerOvers_arrList.get(indexSearch_Bowler));
                    int unsorted_overs = (int) overs;
                    int balls = (int) Math.round((overs - unsorted_overs) * 10);
                    balls = balls + 1;                                                                    //add 1 more ball
                    BowlerOvers_arrList.set(indexSearch_Bowler, unsorted_overs + "." + balls);

                    // On a fair ball off byes or leg byes the bowler is charged nothing, so it
                    // counts as a dot for them whatever totalRuns is.
                    BowlerDot_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerDot_arrList.get(indexSearch_Bowler)) + 1));

                }

                // The per-batter partnership shares are read after the runs-type branch has
                // updated the striker, so the striker's share includes this ball. Both shares are
                // then reset to "0".
                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");

            } else if (whatTypeBall.equals("No Ball")) {

                // NoBall_total counts no-ball deliveries, not runs. The penalty run goes into the
                // score in the branches below.
                NoBall_total++;

                // A no ball is not a legal delivery, so curOverBalls is not raised. The label uses
                // the number the next legal ball would take: 4 overs done and 2 balls bowled gives
                // "4.3".
                comBalls_arrList.add(curOversCompleted + "." + (curOverBalls + 1));
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");


                if (runsType.equals("Bat Runs")) {
                    if (totalRuns == 0) {
                        CurrentOverArray_arrList.add("nb+W");
                        comRuns_arrList.add("no ball, OUT");
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    } else {
                        CurrentOverArray_arrList.add("nb+" + totalRuns + "+W");
                        if (totalRuns == 1) {
                            comRuns_arrList.add("1 run(no ball), OUT");
                        } else {
                            comRuns_arrList.add(totalRuns + " runs(no ball), OUT");
                        }
                        comBallType_arrList.add("Wkt");
                        comStatsComm_arrList.add("-");
                    }

                    // The batter faced this no ball, so the partnership ball count goes up even
                    // though curOverBalls does not.
                    curPship_balls++;
                    curOverRuns = curOverRuns + totalRuns + 1;
                    curPship_runs = curPship_runs + totalRuns + 1;
                    thisOverRuns = thisOverRuns + totalRuns + 1;
                    curScore = curScore + totalRuns + 1;                          //add runs and 1 for NO BALL
                    curWickets++;
                    thisOverWkts++;

                    PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                    PshipPartners2_arrList.add(Non_Striker);
                    PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                    PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                    PartnershipOutDetails_arrList.add("Out");

                    curPship_balls = 0;
                    curPship_runs = 0;

                    int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                    BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                    WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                    FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                    // Fall of wicket uses the legal-ball count as it stands, unlike the commentary
                    // label above, because the no ball did not advance it.
                    FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                    if (RunOutBatsmen.equals(Non_Striker)) {
                        checkBatsmen_HighestScore(indexSearch_outBatsmen);
                    }

                    BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                    BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                    // The striker is credited with totalRuns and one ball faced; the no-ball
                    // penalty is kept out of the batter's figures.
                    int indexSearch = BattingPID_arrList.indexOf(Striker);

                    // Read before the update below, for the same reason as in the fair-delivery
                    // branch.
                    int Prev_Runs = Integer.parseInt(BatsmenRuns_arrList.get(indexSearch));

                    BatsmenRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenCareerRuns_arrList.set(indexSearch, String.valueOf((Integer.parseInt(BatsmenCareerRuns_arrList.get(indexSearch)) + totalRuns)));
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenSR_arrList.set(indexSearch, df.format((float) (Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch))) + "");
                    BatsmenPshipRuns_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipRuns_arrList.get(indexSearch)) + totalRuns));
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    checkForFastestScore(indexSearch, Prev_Runs);

                    checkBatsmen_HighestScore(indexSearch);



                    bowlerGivenRuns = bowlerGivenRuns + totalRuns + 1;                            //+1 for no ball
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + totalRuns + 1));
                    checkBowler_BBI(indexSearch_Bowler);

                    // The no-ball column goes up by one per delivery, whatever runs came off it.
                    BowlerExtrasNoBall_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasNoBall_arrList.get(indexSearch_Bowler)) + 1));



                } else if(runsType.equals("Bye Runs") || runsType.equals("Leg-Bye Runs")) {
                    if (runsType.equals("Bye Runs")) {
                        Bye_total = Bye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball, OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "b+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    } else {
                        LegBye_total = LegBye_total + totalRuns;
                        if (totalRuns == 0) {
                            CurrentOverArray_arrList.add("nb+W");
                            comRuns_arrList.add("no ball/OUT");
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        } else {
                            CurrentOverArray_arrList.add("nb+" + totalRuns + "lb+W");
                            if (totalRuns == 1) {
                                comRuns_arrList.add("1 leg bye(no ball), OUT");
                            } else {
                                comRuns_arrList.add(totalRuns + " leg byes(no ball), OUT");
                            }
                            comBallType_arrList.add("Wkt");
                            comStatsComm_arrList.add("-");
                        }
                    }

                    // Byes off a no ball reach the team score together with the 1-run penalty, so
                    // 2 byes adds 3. Only the penalty run is charged to the bowler below.
                    curOverRuns = curOverRuns + totalRuns + 1;
                    curPship_runs = curPship_runs + totalRuns + 1;
                    thisOverRuns = thisOverRuns + totalRuns + 1;
                    curScore = curScore + totalRuns + 1;                          //add runs and 1 for NO BALL
                    curWickets++;
                    thisOverWkts++;

                    PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                    PshipPartners2_arrList.add(Non_Striker);
                    PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                    PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                    PartnershipOutDetails_arrList.add("Out");

                    curPship_balls = 0;
                    curPship_runs = 0;

                    int indexSearch = BattingPID_arrList.indexOf(Striker);                     //byes count as a ball faced, not as runs
                    BatsmenBallsF_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch)) + 1));
                    BatsmenSR_arrList.set(indexSearch, df.format((float) (Integer.parseInt(BatsmenRuns_arrList.get(indexSearch)) * 100) / Integer.parseInt(BatsmenBallsF_arrList.get(indexSearch))) + "");
                    BatsmenPshipBalls_arrList.set(indexSearch, String.valueOf(Integer.parseInt(BatsmenPshipBalls_arrList.get(indexSearch)) + 1));

                    int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);
                    BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                    WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                    FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                    FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                    if (RunOutBatsmen.equals(Non_Striker)) {
                        checkBatsmen_HighestScore(indexSearch_outBatsmen);
                    }

                    BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                    BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                    bowlerGivenRuns = bowlerGivenRuns + 1;                            //0+1 for no ball
                    BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + 1));

                    checkBowler_BBI(indexSearch_Bowler);

                    BowlerExtrasNoBall_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasNoBall_arrList.get(indexSearch_Bowler)) + 1));

                }

                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");

            } else if (whatTypeBall.equals("Wide Ball")) {

                // A wide carries a 1-run penalty on top of the runs completed. 2 runs off a wide
                // makes 3, recorded as "3 wides, OUT"; with 0 runs the entry reads "1 wide, OUT".
                int new_wide_Runs = totalRuns + 1;

                // Wide_total takes the penalty plus the runs. Bye_total and LegBye_total take only
                // the completed runs.
                Wide_total = Wide_total + new_wide_Runs;

                comBalls_arrList.add(curOversCompleted + "." + (curOverBalls + 1));
                comBowler_arrList.add(CurrentBowler);
                comStriker_arrList.add(Striker);
                comOutBatsmen_arrList.add(LastOutBatsmen);
                comRuns_circle_arrList.add("W");

                if (totalRuns == 0) {
                    CurrentOverArray_arrList.add("wd+W");
                    comRuns_arrList.add("1 wide, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                } else {
                    CurrentOverArray_arrList.add("wd+" + totalRuns + "+W");
                    comRuns_arrList.add(new_wide_Runs + " wides, OUT");
                    comBallType_arrList.add("Wkt");
                    comStatsComm_arrList.add("-");
                }

                curOverRuns = curOverRuns + new_wide_Runs;
                curPship_runs = curPship_runs + new_wide_Runs;
                thisOverRuns = thisOverRuns + new_wide_Runs;
                curScore = curScore + new_wide_Runs;                          //add runs and 1 for WIDE
                curWickets++;
                thisOverWkts++;

                // curPship_balls is not raised before the partnership is saved, because a wide is
                // not a ball faced.
                PshipPartners1_arrList.add(Striker);                        //save partnership details of out batsman
                PshipPartners2_arrList.add(Non_Striker);
                PartnershipRuns_arrList.add(String.valueOf(curPship_runs));
                PartnershipBalls_arrList.add(String.valueOf(curPship_balls));
                PartnershipOutDetails_arrList.add("Out");


                curPship_balls = 0;
                curPship_runs = 0;


                // The striker's ball count is not raised on a wide, so the per-batter shares are
                // saved as they stand.
                int indexSearch = BattingPID_arrList.indexOf(Striker);                  //add partnership details of out batsman striker
                PshipPartners1_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch));
                PshipPartners1_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch));
                BatsmenPshipRuns_arrList.set(indexSearch, "0");
                BatsmenPshipBalls_arrList.set(indexSearch, "0");

                int indexSearch2 = BattingPID_arrList.indexOf(Non_Striker);                  //add partnership details of out batsman Non-striker
                PshipPartners2_runs_arrList.add(BatsmenPshipRuns_arrList.get(indexSearch2));
                PshipPartners2_balls_arrList.add(BatsmenPshipBalls_arrList.get(indexSearch2));
                BatsmenPshipRuns_arrList.set(indexSearch2, "0");
                BatsmenPshipBalls_arrList.set(indexSearch2, "0");


                int indexSearch_outBatsmen = BattingPID_arrList.indexOf(RunOutBatsmen);

                BatsmenOutDetails_arrList.set(indexSearch_outBatsmen, "run out");
                WicketNo_arrList.set(indexSearch_outBatsmen, String.valueOf(curWickets));
                FallAtScore_arrList.set(indexSearch_outBatsmen, String.valueOf(curScore));
                FallAtOver_arrList.set(indexSearch_outBatsmen, curOversCompleted + "." + curOverBalls);

                if (RunOutBatsmen.equals(Non_Striker)) {
                    checkBatsmen_HighestScore(indexSearch_outBatsmen);
                }

                BatsmenOut_byFielder_arrList.set(indexSearch_outBatsmen, runOutByFielder_1);
                BatsmenOut_byFielder2_arrList.set(indexSearch_outBatsmen, runOutByFielder_2);


                bowlerGivenRuns = bowlerGivenRuns + new_wide_Runs;                            //runs +1 for wide
                BowlerRuns_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerRuns_arrList.get(indexSearch_Bowler)) + new_wide_Runs));

                checkBowler_BBI(indexSearch_Bowler);

                // The bowler's wide extras include the completed runs as well as the penalty,
                // while the no-ball column counts deliveries.
                BowlerExtrasWide_arrList.set(indexSearch_Bowler, String.valueOf(Integer.parseInt(BowlerExtrasWide_arrList.get(indexSearch_Bowler)) + new_wide_Runs));

            }

            // The run-out batter's slot is set to "-". Any id other than Striker clears
            // Non_Striker. checkShowSaveData runs only after the slot is cleared.
            if (RunOutBatsmen.equals(Striker)) {
                Striker = "-";
                checkShowSaveData();
            } else {
                Non_Striker = "-";
                checkShowSaveData();
            }

        }

        // The dialog is dismissed on every path, so bottomDialog must already be set when this is
        // called.
        bottomDialog.dismiss();
    }

    public void retired_clicked(){
        btn_retired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Super Over play keeps its own tie* state, so every check and write in this
                // handler goes to the tie fields when TieState mentions it. Outside a Super Over,
                // retiring is blocked with a message once the inning is no longer running.
                if (LIA.TieState.contains("Super Over")) {
                    if (LIA.tieInngState.equals("running")) {
                        if(!LIA.tieStriker.equals("-") && !LIA.tieNon_Striker.equals("-")){
                            if(!LIA.tieBowlerState.equals("not added")){
                                showDialog_retired();
                            }else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            // "-" marks an empty end. The striker end is asked for first, and the
                            // non-striker end only once a striker exists.
                            if(LIA.tieStriker.equals("-")){
                                showBatsmenList_dialog("add Striker");
                            }else{
                                showBatsmenList_dialog("add NonStriker");
                            }
                        }
                    }
                }else{
                    if (LIA.InngState.equals("running")) {
                        if(!LIA.Striker.equals("-") && !LIA.Non_Striker.equals("-")){
                            if(!LIA.BowlerState.equals("not added")){
                                showDialog_retired();
                            }else{
                                Toast.makeText(getContext(),"You have not selected Bowler!!",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "You have not added Batsmens!!", Toast.LENGTH_SHORT).show();
                            if(LIA.Striker.equals("-")){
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
    public void showDialog_retired(){
        // The selection is cleared every time the dialog opens, so an earlier pick cannot carry
        // over.
        selected_outId = "-";
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_retired,null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        final RelativeLayout RL_batsmen1 = view.findViewById(R.id.RL_batsmen1);
        final RelativeLayout RL_batsmen2 = view.findViewById(R.id.RL_batsmen2);
        final CircleImageView profile_image1 = view.findViewById(R.id.profile_image1);
        final CircleImageView profile_image2 = view.findViewById(R.id.profile_image2);
        TextView tv_batsmen1 = view.findViewById(R.id.tv_batsmen1);
        TextView tv_batsmen2 = view.findViewById(R.id.tv_batsmen2);
        TextView tv_score1 = view.findViewById(R.id.tv_score1);
        TextView tv_score2 = view.findViewById(R.id.tv_score2);
        final Button button_save = view.findViewById(R.id.button_save);
        String image1,image2;
        if (LIA.TieState.contains("Super Over")) {
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.tieStriker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.tieNon_Striker));
            // The runs and balls lists share indexes with the batting PID list. If the player is
            // missing, the layout's text stays. The "*" marks the batsman as not out.
            for(int i=0;i<LIA.tieBattingPID_arrList.size();i++) {
                if(LIA.tieBattingPID_arrList.get(i).equals(LIA.tieStriker)) {
                    tv_score1.setText("Score  : " +LIA.tieBatsmenRuns_arrList.get(i) +"* (" + LIA.tieBatsmenBalls_arrList.get(i)+')');
                }
            }

            for(int i=0;i<LIA.tieBattingPID_arrList.size();i++) {
                if(LIA.tieBattingPID_arrList.get(i).equals(LIA.tieNon_Striker)) {
                    tv_score2.setText("Score  : " +LIA.tieBatsmenRuns_arrList.get(i) +"* (" + LIA.tieBatsmenBalls_arrList.get(i)+')');
                }
            }

            image1 = GroupActivity.getPlayerImage(LIA.tieStriker);
            image2 = GroupActivity.getPlayerImage(LIA.tieNon_Striker);
        }else{
            tv_batsmen1.setText(GroupActivity.getPlayername(LIA.Striker));
            tv_batsmen2.setText(GroupActivity.getPlayername(LIA.Non_Striker));
            for(int i=0;i<LIA.BattingPID_arrList.size();i++) {
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Striker)) {
                    tv_score1.setText("Score  : " +LIA.BatsmenRuns_arrList.get(i) +"* (" +LIA.BatsmenBallsF_arrList.get(i)+')');
                }
            }

            for(int i=0;i<LIA.BattingPID_arrList.size();i++) {
                if(LIA.BattingPID_arrList.get(i).equals(LIA.Non_Striker)) {
                    tv_score2.setText("Score  : " +LIA.BatsmenRuns_arrList.get(i) +"* (" +LIA.BatsmenBallsF_arrList.get(i)+')');
                }
            }

            image1 = GroupActivity.getPlayerImage(LIA.Striker);
            image2 = GroupActivity.getPlayerImage(LIA.Non_Striker);
        }

        RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
        RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);

        // "default" means the bundled image. Otherwise the loader reads from the offline cache
        // first, and only on a miss loads again with its default network policy, showing the
        // placeholder until that load ends.
        if(image1.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image1);
        }else{
            final String imgpath = image1;
            Picasso.get().load(image1)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image1, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image1);
                        }
                    });
        }

        if(image2.equals("default")) {
            Picasso.get().load(R.drawable.default_img).into(profile_image2);
        }else{
            final String imgpath = image2;
            Picasso.get().load(image2)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image2, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgpath)
                                    .placeholder(R.drawable.default_img)
                                    .into(profile_image2);
                        }
                    });
        }

        RL_batsmen1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    selected_outId = LIA.tieStriker;
                }else{
                    selected_outId = LIA.Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.selection_border);
                RL_batsmen2.setBackgroundResource(R.drawable.spinner_border);
            }
        });

        RL_batsmen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LIA.TieState.contains("Super Over")) {
                    selected_outId = LIA.tieNon_Striker;
                }else{
                    selected_outId = LIA.Non_Striker;
                }
                RL_batsmen1.setBackgroundResource(R.drawable.spinner_border);
                RL_batsmen2.setBackgroundResource(R.drawable.selection_border);
            }
        });

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-" means no batsman was tapped, so the dialog stays open until one is chosen.
                if(selected_outId.equals("-")){
                    Toast.makeText(getContext(),"Please select 'Retired out Batsmen'",Toast.LENGTH_SHORT).show();
                }else{
                    checkSave_retired(selected_outId);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Records OutBatsmen as retired out and frees that end. In a Super Over only the out details
     * and commentary change. Otherwise the partnership is closed and the fall-of-wicket data is
     * also updated.
     */
    public void checkSave_retired(String OutBatsmen){
        if (LIA.TieState.contains("Super Over")) {
            // Any end still marked "canChange" is fixed to "-" once a retirement is saved.
            if(LIA.tieStrikerState.equals("canChange")){
                LIA.tieStrikerState ="-";
            }
            if(LIA.tieNonStrikerState.equals("canChange")){
                LIA.tieNonStrikerState ="-";
            }

            // OutBatsmen must be in the batting list, because indexOf returns -1 otherwise and set
            // would then throw.
            int btIndex = LIA.tieBattingPID_arrList.indexOf(OutBatsmen);
            LIA.tieBatsmenOutDetails_arrList.set(btIndex,"retired: out" );

            // Anyone other than the striker is treated as the non-striker, so OutBatsmen must be
            // one of the two batsmen at the crease.
            if(OutBatsmen.equals(LIA.tieStriker)){
                LIA.tieStriker = "-";
            }else{
                LIA.tieNon_Striker = "-";
            }

            // The commentary lists are parallel and indexed together, so every event must add
            // exactly one entry to each list. A retirement has no ball, bowler, striker or runs,
            // so those slots get "-".
            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("retired");
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comStatsComm_arrList.add("super over");
            checkShowSaveData();
        }else{
            if(LIA.StrikerState.equals("canChange")){
                LIA.StrikerState ="-";
            }
            if(LIA.NonStrikerState.equals("canChange")){
                LIA.NonStrikerState ="-";
            }
            LIA.LastOutBatsmen = OutBatsmen;

            // A retirement ends the current partnership, so it is recorded as "Not Out" before the
            // crease is changed.
            LIA.PshipPartners1_arrList.add(LIA.Striker);
            LIA.PshipPartners2_arrList.add(LIA.Non_Striker);
            LIA.PartnershipRuns_arrList.add(LIA.curPship_runs+"");
            LIA.PartnershipBalls_arrList.add(LIA.curPship_balls+"");
            LIA.PartnershipOutDetails_arrList.add("Not Out");

            // Each partner's share is copied into the partnership lists before being reset to "0".
            // Swapping these steps would store zeros.
            int btIndex = LIA.BattingPID_arrList.indexOf(LIA.Striker);
            LIA.PshipPartners1_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(btIndex));
            LIA.PshipPartners1_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(btIndex));
            LIA.BatsmenPshipRuns_arrList.set(btIndex,"0");
            LIA.BatsmenPshipBalls_arrList.set(btIndex,"0");

            btIndex = LIA.BattingPID_arrList.indexOf(LIA.Non_Striker);
            LIA.PshipPartners2_runs_arrList.add(LIA.BatsmenPshipRuns_arrList.get(btIndex));
            LIA.PshipPartners2_balls_arrList.add(LIA.BatsmenPshipBalls_arrList.get(btIndex));
            LIA.BatsmenPshipRuns_arrList.set(btIndex,"0");
            LIA.BatsmenPshipBalls_arrList.set(btIndex,"0");

            // This reset comes after the totals are stored above, so the next partnership starts
            // from 0 runs and 0 balls.
            LIA.curPship_balls = 0;
            LIA.curPship_runs = 0;

            btIndex = LIA.BattingPID_arrList.indexOf(OutBatsmen);
            LIA.BatsmenOutDetails_arrList.set(btIndex,"retired: out" );
            // The fall-of-wicket slot gets the marker "retiredOut" instead of a score.
            LIA.FallAtScore_arrList.set(btIndex,"retiredOut");
            checkBatsmen_HighestScore(btIndex);

            if(OutBatsmen.equals(LIA.Striker)){
                LIA.Striker = "-";
            }else{
                LIA.Non_Striker = "-";
            }

            LIA.comBalls_arrList.add("-");
            LIA.comBowler_arrList.add("-");
            LIA.comStriker_arrList.add("-");
            LIA.comRuns_arrList.add("-");
            LIA.comRuns_circle_arrList.add("-");
            LIA.comBallType_arrList.add("retired");
            LIA.comOutBatsmen_arrList.add(OutBatsmen);
            LIA.comStatsComm_arrList.add("-");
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
                // The first innings and Super Over innings can only be declared. A normal second
                // innings offers either declare or abandon.
                if (LIA.currentInning.equals("1st")) {
                    declareInng();
                }else {
                    if (LIA.TieState.contains("Super Over")) {
                        declareInng();
                    }else{
                        PopupMenu popup = new PopupMenu(getContext(), btn_endInng);
                        // Inflating the Popup using xml file
                        popup.getMenuInflater().inflate(R.menu.end_inng_menu, popup.getMenu());

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.item_declare:
                                        declareInng();
                                        break;
                                    case R.id.item_abandone:
                                        abandonInng();
                                        break;
                                }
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
                if(LIA.TieState.contains("Super Over")){
                    // A Super Over is tracked by tieInng, and a normal match by currentInning. A
                    // first innings moves on to the second, and any later inning saves and closes
                    // the match.
                    if(LIA.tieInng.equals("1st")){
                        setSecondInng();
                    }else{
                        save_close_Match();
                    }
                }else{
                    if(LIA.currentInning.equals("1st")){
                        setSecondInng();
                    }else{
                        save_close_Match();
                    }
                }
            }
        });
    }
    //=======================================
    public void setSecondInng(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // The super-over check decides the dialog text here and is checked again when Yes is
        // pressed.
        if(LIA.TieState.contains("Super Over")){
            builder.setTitle("Super Over : 2nd inng");
            builder.setMessage("Are you sure you want to 'start Second Inning'??");
        }else{
            builder.setTitle("Start 2nd Inning");
            builder.setMessage("Note : Once Second inning started you can not undo/edit '1st Inning'!!\n\n\n" +
                    "Are you sure you want to 'start Second Inning'??");
        }

        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                //super over 2nd inning : inning = 2nd, state = running, bowler, striker, non striker and canceled bowler reset, all states not added
                if(LIA.TieState.contains("Super Over")){
                    LIA.tieInng="2nd"; LIA.tieInngState= "running";
                    LIA.tieCurrentBowler="-";LIA.tieStriker="-";LIA.tieNon_Striker="-";
                    LIA.tieCanceledBowler="-"; LIA.tieBowlerState="not added";
                    LIA.tieStrikerState="not added";LIA.tieNonStrikerState="not added";

                //save first super over inning data
                    LIA.FI_superOverWickets = LIA.superOverWickets;
                    LIA.FI_superOverScore = LIA.superOverScore;
                    LIA.FI_superOverBalls = LIA.superOverBalls;

                    LIA.superOverWickets=0;
                    LIA.superOverScore =0;
                    LIA.superOverBalls=0;
                    LIA.CurrentOverArray_arrList.clear();
                    // Called after the counters and current over are reset, so it runs on the
                    // second super over's starting state.
                    saveUndoData_inDatabase();


                    //notification : team batting second needs (super over score + 1) runs to win super over
                    String messageNotification = LIA.MatchType +" : "+ LIA.getFormated_teamname(LIA.tieBatFirstId) + "  vs  "+
                            LIA.getFormated_teamname(LIA.tieBatSecondId)+"\n"+ "Match Tied\n\n'"+
                            LIA.getFormated_teamname(LIA.tieBatSecondId)+"' needs "+(LIA.FI_superOverScore +1)+" runs from "+LIA.BallsPerOver+" balls to win super over";
                    // The chase is first super over score + 1 from one over: a score of 12 needs
                    // 13 from BallsPerOver balls.
                    grpAct.sendNotification(grpAct.groupname,messageNotification,getActivity());
                }else {
                    //if inning is 1st then edit data and go to 2nd innings
                    //start 2nd inning - change state and inning
                    //set target for 2nd inning - 1st inning  score + 1
                    LIA.Target = LIA.curScore + 1;

                //first inning data save
                    LIA.FIUndoBalls = LIA.UndoBalls;

                //innning change into second
                    LIA.currentInning="2nd";
                    LIA.UndoBalls=0;
                    LIA.InngState="running";
                    LIA.CurrentBowler="-";

                //push firebase values in databse
                    Map<String, Object> data = new HashMap<>();
                    data.put("inning",LIA.currentInning);
                    data.put("undoballs",LIA.UndoBalls);
                    data.put("Target",LIA.Target);
                    data.put("FIballs",LIA.FIUndoBalls);
                    DatabaseReference liveMatchesRef = LIA.mGroupsDatabase.child("LiveMatches");
                    // updateChildren writes only these four keys and leaves the other fields of
                    // the live match node in place.
                    liveMatchesRef.child(LIA.MatchId).updateChildren(data);

                    //prepare to save in 1st inning database
                    LIA.FI_TeamScore = LIA.curScore;LIA.FI_Wickets=LIA.curWickets;LIA.FI_OversCompleted=LIA.curOversCompleted;
                    LIA.FI_CurrentOverBalls=LIA.curOverBalls;LIA.FI_thisOverRuns=LIA.thisOverRuns;

                    //extras
                    LIA.FI_Bye_total=LIA.Bye_total;LIA.FI_LegBye_total=LIA.LegBye_total;LIA.FI_Wide_total=LIA.Wide_total;LIA.FI_NoBall_total=LIA.NoBall_total;
                    LIA.FI_Penalty_total=LIA.Penalty_total;
                    // The int_data just saved for the 1st inning, which showDialog_EditTotal rewrites
                    // (retrieve_FirstInning sets it only when the screen opens in the 2nd inning).
                    LIA.FI_int_data = LIA.curScore + "," + LIA.curWickets + "," + LIA.curOversCompleted + "," + LIA.curOverRuns + "," + LIA.curOverBalls + "," + LIA.curPship_runs + "," + LIA.curPship_balls + "," + LIA.bowlerGivenRuns + "," + LIA.thisOverRuns + "," + LIA.Bye_total + "," + LIA.LegBye_total + "," + LIA.Wide_total + "," + LIA.NoBall_total + "," + LIA.thisOverWkts + "," + LIA.Penalty_total;

                    //batting
                    LIA.FI_BattingPID_arrList.addAll(LIA.BattingPID_arrList);
                    LIA.FI_BatsmenRuns_arrList.addAll(LIA.BatsmenRuns_arrList);LIA.FI_BatsmenBallsF_arrList.addAll(LIA.BatsmenBallsF_arrList);LIA.FI_BatsmenSR_arrList.addAll(LIA.BatsmenSR_arrList);
                    LIA.FI_Batsmen4s_arrList.addAll(LIA.Batsmen4s_arrList);LIA.FI_Batsmen6s_arrList.addAll(LIA.Batsmen6s_arrList);
                    LIA.FI_BatsmenOutDetails_arrList.addAll(LIA.BatsmenOutDetails_arrList);LIA.FI_BatsmenOut_byFielder_arrList.addAll(LIA.BatsmenOut_byFielder_arrList);
                    LIA.FI_BatsmenOut_byFielder2_arrList.addAll(LIA.BatsmenOut_byFielder2_arrList);
                    LIA.FI_BatsmenOut_byBowler_arrList.addAll(LIA.BatsmenOut_byBowler_arrList);

                    LIA.FI_BatsmenCareerMatches_arrList.addAll(LIA.BatsmenCareerMatches_arrList);
                    LIA.FI_BatsmenCareerRuns_arrList.addAll(LIA.BatsmenCareerRuns_arrList);
                    LIA.FI_BatsmenCareerHS_arrList.addAll(LIA.BatsmenCareerHS_arrList);

                    LIA.FI_WicketNo_arrList.addAll(LIA.WicketNo_arrList);LIA.FI_FallAtScore_arrList.addAll(LIA.FallAtScore_arrList);
                    LIA.FI_FallAtOver_arrList.addAll(LIA.FallAtOver_arrList);

                    LIA.FI_PshipPartners1_arrList.addAll(LIA.PshipPartners1_arrList);LIA.FI_PshipPartners2_arrList.addAll(LIA.PshipPartners2_arrList);
                    LIA.FI_PartnershipRuns_arrList.addAll(LIA.PartnershipRuns_arrList);LIA.FI_PartnershipBalls_arrList.addAll(LIA.PartnershipBalls_arrList);
                    LIA.FI_PartnershipOutDetails_arrList.addAll(LIA.PartnershipOutDetails_arrList);

                    LIA.FI_PshipPartners1_runs_arrList.addAll(LIA.PshipPartners1_runs_arrList);LIA.FI_PshipPartners2_runs_arrList.addAll(LIA.PshipPartners2_runs_arrList);
                    LIA.FI_PshipPartners1_balls_arrList.addAll(LIA.PshipPartners1_balls_arrList);LIA.FI_PshipPartners2_balls_arrList.addAll(LIA.PshipPartners2_balls_arrList);
                    LIA.FI_BatsmenPshipRuns_arrList.addAll(LIA.BatsmenPshipRuns_arrList);LIA.FI_BatsmenPshipBalls_arrList.addAll(LIA.BatsmenPshipBalls_arrList);

                    // Each list is joined with "," and segments are separated by "`". The segment
                    // order is the stored format, so reading code must use the same order. A value
                    // holding "," or "`" would shift the fields.
                    LIA.FI_batting_data=TextUtils.join(",",LIA.FI_BattingPID_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenBallsF_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenSR_arrList)+"`"+TextUtils.join(",",LIA.FI_Batsmen4s_arrList)+"`"+TextUtils.join(",",LIA.FI_Batsmen6s_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenOutDetails_arrList)+"`"+ TextUtils.join(",",LIA.FI_BatsmenOut_byFielder_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenOut_byFielder2_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenOut_byBowler_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenCareerMatches_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenCareerRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenCareerHS_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_WicketNo_arrList)+"`"+TextUtils.join(",",LIA.FI_FallAtScore_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_FallAtOver_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners1_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners2_arrList)+"`"+TextUtils.join(",",LIA.FI_PartnershipRuns_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PartnershipBalls_arrList)+"`"+TextUtils.join(",",LIA.FI_PartnershipOutDetails_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners1_runs_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners2_runs_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_PshipPartners1_balls_arrList)+"`"+TextUtils.join(",",LIA.FI_PshipPartners2_balls_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BatsmenPshipRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BatsmenPshipBalls_arrList);
                    //Bowling
                    LIA.FI_BowlingPID_arrList.addAll(LIA.BowlingPID_arrList);
                    LIA.FI_BowlerOvers_arrList.addAll(LIA.BowlerOvers_arrList);LIA.FI_BowlerMaiden_arrList.addAll(LIA.BowlerMaiden_arrList);
                    LIA.FI_BowlerRuns_arrList.addAll(LIA.BowlerRuns_arrList);LIA.FI_BowlerWickets_arrList.addAll(LIA.BowlerWickets_arrList);LIA.FI_BowlerEconomy_arrList.addAll(LIA.BowlerEconomy_arrList);
                    LIA.FI_BowlerDot_arrList.addAll(LIA.BowlerDot_arrList);LIA.FI_Bowler4s_arrList.addAll(LIA.Bowler4s_arrList);LIA.FI_Bowler6s_arrList.addAll(LIA.Bowler6s_arrList);

                    LIA.FI_BowlerCareerMatches_arrList.addAll(LIA.BowlerCareerMatches_arrList);
                    LIA.FI_BowlerCareerWickets_arrList.addAll(LIA.BowlerCareerWickets_arrList);
                    LIA.FI_BowlerCareerBBI_arrList.addAll(LIA.BowlerCareerBBI_arrList);

                    LIA.FI_FastestArray_arrList.addAll(LIA.FastestArray_arrList);LIA.FI_Hattrick_arrList.addAll(LIA.Hattrick_arrList);
                    LIA.FI_BowlerExtrasWide_arrList.addAll(LIA.BowlerExtrasWide_arrList);LIA.FI_BowlerExtrasNoBall_arrList.addAll(LIA.BowlerExtrasNoBall_arrList);

                    // Unlike the other segments, latestBBI, CurrentOverArray, BowlerHattrickState
                    // and BowlerHattrickWicketIds are read from the live lists, not FI_ copies, so
                    // this line must stay above initialise_current_arrayList().
                    LIA.FI_bowling_data=TextUtils.join(",",LIA.FI_BowlingPID_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerOvers_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerMaiden_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerRuns_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerWickets_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerEconomy_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerDot_arrList)+"`"+TextUtils.join(",",LIA.FI_Bowler4s_arrList)+"`"+TextUtils.join(",",LIA.FI_Bowler6s_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerCareerMatches_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerCareerWickets_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerCareerBBI_arrList)+"`"+
                            TextUtils.join(",",LIA.latestBBI_arrList)+"`"+TextUtils.join(",",LIA.CurrentOverArray_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_FastestArray_arrList)+"`"+TextUtils.join(",",LIA.FI_Hattrick_arrList)+"`"+
                            TextUtils.join(",",LIA.FI_BowlerExtrasWide_arrList)+"`"+TextUtils.join(",",LIA.FI_BowlerExtrasNoBall_arrList)+"`"+
                            TextUtils.join(",",LIA.BowlerHattrickState_arrList)+"`"+TextUtils.join(",",LIA.BowlerHattrickWicketIds_arrList);

                    //Commentry data
                    LIA.FI_comBalls_arrList.addAll(LIA.comBalls_arrList);LIA.FI_comBowler_arrList.addAll(LIA.comBowler_arrList);LIA.FI_comStriker_arrList.addAll(LIA.comStriker_arrList);
                    LIA.FI_comRuns_circle_arrList.addAll(LIA.comRuns_circle_arrList);LIA.FI_comRuns_arrList.addAll(LIA.comRuns_arrList);LIA.FI_comBallType_arrList.addAll(LIA.comBallType_arrList);
                    LIA.FI_comOutBatsmen_arrList.addAll(LIA.comOutBatsmen_arrList);
                    // Only non-empty stats entries are copied into FI_comStats.
                    for(int i=0;i<LIA.comStatsComm_arrList.size();i++){
                        if(!LIA.comStatsComm_arrList.get(i).equals("")) {
                            LIA.FI_comStats_arrList.add(LIA.comStatsComm_arrList.get(i));
                        }
                    }

                    // Built from the live commentary lists, not the FI_ copies. comRuns is joined
                    // with "|" while the rest use ",". Keep it above
                    // initialise_current_arrayList().
                    LIA.FI_Commentry_data=TextUtils.join(",",LIA.comBalls_arrList)+"`"+ TextUtils.join(",",LIA.comBowler_arrList)+"`"+TextUtils.join(",",LIA.comStriker_arrList)+
                            "`"+TextUtils.join(",",LIA.comRuns_circle_arrList)+"`"+TextUtils.join("|",LIA.comRuns_arrList)+"`"+TextUtils.join(",",LIA.comBallType_arrList)+"`"+
                            TextUtils.join(",",LIA.comOutBatsmen_arrList);
                    // Joins the whole stats list, empty entries included, unlike FI_comStats
                    // above.
                    LIA.FI_Commentry_stats = TextUtils.join("`",LIA.comStatsComm_arrList);

                    // Resets the current-inning lists. Everything that reads the live lists has to
                    // run before this.
                    LIA.initialise_current_arrayList();
                    //Get remaining balls (remaining overs and balls of this over)
                    int runs_needed= LIA.Target-LIA.curScore;
                    // Worked example: TotalOvers 5, BallsPerOver 6, curOversCompleted 2,
                    // curOverBalls 4 gives 30 - (12 + 4) = 14 balls. When curOverBalls equals
                    // BallsPerOver, that over adds 0, so only completed overs count. This reads
                    // the counters as left by initialise_current_arrayList().
                    int remaining_balls = LIA.curOverBalls==LIA.BallsPerOver? (((LIA.TotalOvers*LIA.BallsPerOver)) - (((LIA.curOversCompleted)*LIA.BallsPerOver)+0)) : (((LIA.TotalOvers*LIA.BallsPerOver)) - (((LIA.curOversCompleted)*LIA.BallsPerOver)+LIA.curOverBalls)) ;

                    // A finished over shows as "N.0", not "N.6": 3 completed with 6 balls in the
                    // current over gives "3.0", with 4 balls gives "3.4".
                    String firstInng_overs = LIA.FI_CurrentOverBalls==LIA.BallsPerOver? (LIA.FI_OversCompleted+".0"):(LIA.FI_OversCompleted+"."+LIA.FI_CurrentOverBalls);
                    String secondInng_overs = LIA.curOverBalls==LIA.BallsPerOver? (LIA.curOversCompleted+".0"):(LIA.curOversCompleted+"."+LIA.curOverBalls);

                    String messageNotification = LIA.MatchType +" : "+ LIA.getFormated_teamname(LIA.BatFirst)+" "+ LIA.FI_TeamScore+"/"+LIA.FI_Wickets+" ("+firstInng_overs+") vs "+
                            LIA.getFormated_teamname(LIA.BatSecond)+ " "+LIA.curScore+"/"+ LIA.curWickets+" ("+secondInng_overs+")"+
                            "\n\n'"+LIA.getFormated_teamname(LIA.BatSecond)+"' needs "+runs_needed+" runs from "+remaining_balls+" balls";
                    grpAct.sendNotification(grpAct.groupname,messageNotification,getActivity());
                }

                // Runs in both branches, after the state change, to redraw the page.
                displayOnPage();
            }
        });
        builder.create().show();
    }

    /**
     * Ends the current innings after confirmation. Whether this is the super over or the regular
     * innings is decided by TieState.
     */
    public void declareInng() {

        // In a super over the end condition is runs > 0 and balls > 0. Otherwise it is runs > 0
        // and at least one completed over, so a regular innings cannot end mid-way through its
        // first over.
        if (LIA.TieState.contains("Super Over")) {

            if (LIA.superOverScore>0 && LIA.superOverBalls>0) {


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the super over innings state is marked completed here. InngState is
                        // left unchanged.
                        LIA.tieInngState = "completed";
                        checkShowSaveData();
                    }
                });

                builder.create().show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 ball) must be played.");
                builder.setCancelable(true);
                final AlertDialog dialog3 = builder.create();
                dialog3.show();
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog3.dismiss();
                    }
                });

            }





        } else {

            if (LIA.curScore>0 && LIA.curOversCompleted>0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("Are you sure you want to end this inning??");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Marks the regular innings completed before checkShowSaveData runs, so
                        // that call sees the new state.
                        LIA.InngState = "completed";
                        checkShowSaveData();
                    }
                });

                builder.create().show();
            }


            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("End Inning");
                builder.setMessage("You can not end inning at this stage. \n\nPlease check team score (greter than zero) and check overs (min 1 over) must be played.");
                builder.setCancelable(true);
                final AlertDialog dialog3 = builder.create();
                dialog3.show();
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog3.dismiss();
                    }
                });

            }

        }


    }

    /**
     * Unlike declareInng, abandoning has no score or overs precondition and can be confirmed at
     * any stage.
     */
    public void abandonInng() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Abandone Match");
        builder.setMessage("Are you sure you want to 'Abandone' this match??\n\nNote : Match will be saved as 'No Result'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The result fields are set before InngState is marked completed and
                // checkShowSaveData runs. Winner "-" records that there is no winner.
                LIA.WinMargin = "No Result : Match has been abandoned";
                LIA.Winner = "-";
                LIA.InngState = "completed";
                checkShowSaveData();

            }
        });

        builder.create().show();


    }


    //let the user decide a tied match: tie, tie winner or super over
    public void getTieWinner_Clicked() {

        // Only attaches the click listener. Each click inflates a fresh dialog, so the radio
        // choice and spinner selection never carry over between clicks.
        btn_tieWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //inflate custom dialog view
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tiewinner, null);


                AlertDialog.Builder builder = new AlertDialog.Builder(getContext()); //create alert dilaog
                builder.setView(view);//set custom view

                //find custom view elements
                final Spinner sp_team = view.findViewById(R.id.spinner_winnerteam);
                final Button btn_save = view.findViewById(R.id.button_save);

                //radio buttons
                final RadioButton rb_tie = view.findViewById(R.id.radio_tie);
                final RadioButton rb_winner = view.findViewById(R.id.radio_winner);
                final RadioButton rb_superOver = view.findViewById(R.id.radio_superOver);

                //hide radio super over if already tied and super over started
                if (LIA.TieState.contains("Super Over")) {
                    //hide super over radio button
                    rb_superOver.setVisibility(View.GONE);
                }

                //default: disable spinner
                sp_team.setEnabled(false);

                //radio button listihng
                rb_tie.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp_team.setEnabled(false); //if tie then no need to select winner team

                            //change button text
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });

                rb_winner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp_team.setEnabled(true); //if winner then need to select winner team

                            //change button text
                            btn_save.setText("Save & Close Match");
                        }
                    }
                });

                rb_superOver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            //disable spinner
                            sp_team.setEnabled(false);

                            //change button text
                            btn_save.setText("Start Super Over");
                        }
                    }
                });


                //set team name to spinner
                String[] spinnerArrayString = new String[]{
                        "Select...",
                        LIA.Team_A_name,
                        LIA.Team_B_name,
                };

                //spinner adapter
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayString);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp_team.setAdapter(adapter);



                //show custom alert dilaog
                builder.setCancelable(true);
                // Kept final so that the save listener can dismiss this dialog once a branch
                // succeeds.
                final AlertDialog d = builder.create();
                d.show();




                //save button clicked
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // Only one radio can be checked, so the order of these checks does not
                        // matter. With none checked, a toast is shown and the dialog stays open.
                        if (rb_superOver.isChecked()) {

                            //no winner yet
                            LIA.Winner = "-";

                            //update win margin
                            LIA.WinMargin = "Match Tied";

                            // TieState now contains "Super Over". This sends declareInng down the
                            // super over path and hides the super over radio on later tie dialogs.
                            LIA.TieState = "Super Over started";

                            //set super over data
                            LIA.tieInng= "1st";
                            LIA.tieInngState = "running";
                            // The super over reverses the batting order: the side that batted
                            // second in the match bats first in the super over.
                            LIA.tieBatFirstId = LIA.BatSecond; //team batting wise
                            LIA.tieBatSecondId = LIA.BatFirst; //team batting wise
                            LIA.tieStriker = "-"; //team batting wise
                            LIA.tieNon_Striker = "-"; //team batting wise
                            LIA.tieCurrentBowler = "-"; //team bowling wise
                            LIA.tieCanceledBowler = "-"; //team bowling wise

                            //added wise
                            LIA.tieBowlerState = "not added";
                            LIA.tieStrikerState = "not added";
                            LIA.tieNonStrikerState = "not added";

                            LIA.tieWinner = "-";
                            // The super over counters restart at zero, so declareInng refuses to
                            // end the super over innings until at least one run and one ball are
                            // recorded.
                            LIA.superOverWickets = 0;
                            LIA.superOverScore = 0;
                            LIA.superOverBalls = 0;

                            //first inng super over data
                            LIA.FI_superOverWickets = 0;
                            LIA.FI_superOverScore = 0;
                            LIA.FI_superOverBalls = 0;

                            //clear current over
                            LIA.CurrentOverArray_arrList.clear();

                            //commentary entry for super over start
                            LIA.comBalls_arrList.add("-");
                            LIA.comBowler_arrList.add("-");
                            LIA.comStriker_arrList.add("-");
                            LIA.comRuns_arrList.add("-");
                            LIA.comRuns_circle_arrList.add("-");
                            LIA.comBallType_arrList.add("normalStats");
                            LIA.comOutBatsmen_arrList.add("-");
                            LIA.comStatsComm_arrList.add("Super Over is in progress");


                            //update ui
                            tv_tossBar.setText("Match Tied.");

                            //show save innings button
                            btn_saveInng.setAnimation(animScale);
                            // After a tie decision, the save innings button replaces the tie
                            // winner button, so the tie cannot be decided twice from this screen.
                            btn_saveInng.setVisibility(View.VISIBLE);

                            //remove tie winner button
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            //save all data in database for taking backup
                            saveUndoData_inDatabase();

                            //dimiss alert
                            d.dismiss();


                        } else if (rb_tie.isChecked()) {

                            // A plain tie leaves both the match winner and the tie winner empty
                            // ("-").
                            LIA.Winner = "-";
                            LIA.tieWinner = "-"; // due to tie
                            LIA.WinMargin = "Match Tied";

                            //update ui
                            tv_tossBar.setText("Match Tied.");

                            //show save innings button
                            btn_saveInng.setAnimation(animScale);
                            btn_saveInng.setVisibility(View.VISIBLE);

                            //remove tie winner button
                            btn_tieWinner.setAnimation(null);
                            btn_tieWinner.setVisibility(View.GONE);

                            //save and close the match
                            save_close_Match();
                            d.dismiss(); //close alert box

                        } else if (rb_winner.isChecked()) {


                            //get winner team name from spinner
                            String s = sp_team.getSelectedItem().toString();

                            // "Select..." is the placeholder in position 0 of the spinner.
                            // Choosing it leaves the dialog open and changes no match data.
                            if (s.equals("Select...")) {
                                Toast.makeText(getContext(), "Please select Tie winner team.", Toast.LENGTH_SHORT).show();
                            }

                            //if team selected
                            else {

                                //set tie winner and match winner
                                LIA.tieWinner = s;
                                // Winner holds the team name shown in the spinner (Team_A_name or
                                // Team_B_name), not a batting id like BatFirst or BatSecond.
                                LIA.Winner = LIA.tieWinner;

                                //update win margin
                                LIA.WinMargin = "Match Tied";


                                //update ui
                                tv_tossBar.setText("Match Tied. Tie Winner : '" + LIA.getFormated_teamname(LIA.Winner) + "'");

                                //show save innings button
                                btn_saveInng.setAnimation(animScale);
                                btn_saveInng.setVisibility(View.VISIBLE);

                                //remove tie winner button
                                btn_tieWinner.setAnimation(null);
                                btn_tieWinner.setVisibility(View.GONE);

                                //save and close the match
                                save_close_Match();
                                d.dismiss(); //close alert box

                            }


                        } else {
                            Toast.makeText(getContext(), "Select any one from above", Toast.LENGTH_SHORT).show();
                        }


                    }
                });


            }
        });


    }

    /**
     * Writes the whole match, both innings, player stats, an optional tie record and a match
     * number, in one update. It then deletes the live match, sends a group notification and opens
     * the new record. Before this is called, progressDialog and btn_saveInng must be set, and the
     * LimitedInternalActivity state must be filled in.
     */
    public void save_close_Match() {
        progressDialog.show();
        // The button is disabled so a second tap cannot push a second record. Nothing in this
        // method enables it again.
        btn_saveInng.setEnabled(false);

        // push().getKey() only generates a unique key on the client and writes nothing. Every path
        // below shares this key, so the whole record lands under one node.
        new_matchid = LimitedInternalActivity.mGroupsDatabase.child("CompletedMatches").push().getKey();
        // Every key is a path relative to mGroupsDatabase, and all of them go into one
        // updateChildren call. Firebase applies a multi-path update as a single write, so the
        // stored match record is never left half-filled.
        Map childUpdate = new HashMap();
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Bat_first",LimitedInternalActivity.BatFirst);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Bat_second",LimitedInternalActivity.BatSecond);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Ground",LimitedInternalActivity.Ground);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchFormat",LimitedInternalActivity.MatchFormat);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchStartDate",LimitedInternalActivity.MatchStartDate);
        // The end time is taken at the moment of saving, not from the match state.
        String curDateIs = GroupActivity.getCurrentDatetime();
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchEndDate",curDateIs);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/MatchType",LimitedInternalActivity.MatchType);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Overs",LimitedInternalActivity.TotalOvers);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/BallsPerOver",LimitedInternalActivity.BallsPerOver);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Toss_Win",LimitedInternalActivity.TossWinTeam);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/electedTo",LimitedInternalActivity.toss_optTo);
        // Records the inning that was in progress when the match was closed.
        childUpdate.put("/CompletedMatches/" + new_matchid + "/inning",LimitedInternalActivity.currentInning);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Winner",LimitedInternalActivity.Winner);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Win_Margin",LimitedInternalActivity.WinMargin);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/Series","Not now");
        childUpdate.put("/CompletedMatches/" + new_matchid + "/scorer",LimitedInternalActivity.scorer);
        childUpdate.put("/CompletedMatches/" + new_matchid + "/POM","-");



        String BATTEAM_name= "";
        String BATTEAM_captain= "";
        String BATTEAM_keeper= "";
        String BATTEAM_squad= "";

        String BOWLTEAM_name= "";
        String BOWLTEAM_captain= "";
        String BOWLTEAM_keeper= "";
        String BOWLTEAM_squad= "";

        // Any BatFirst value other than "Team A" is treated as Team B batting first. The 1st
        // innings always takes the batting-first team's name, captain, keeper and squad, and the
        // 2nd innings takes the other team's.
        if(LimitedInternalActivity.BatFirst.equals("Team A")){
            BATTEAM_name = LimitedInternalActivity.Team_A_name;
            BATTEAM_captain = LimitedInternalActivity.Team_A_Captain;
            BATTEAM_keeper = LimitedInternalActivity.Team_A_keeper;
            BATTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamA_squad);

            BOWLTEAM_name = LimitedInternalActivity.Team_B_name;
            BOWLTEAM_captain = LimitedInternalActivity.Team_B_Captain;
            BOWLTEAM_keeper = LimitedInternalActivity.Team_B_keeper;
            BOWLTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamB_squad);
        }
        else {
            BATTEAM_name = LimitedInternalActivity.Team_B_name;
            BATTEAM_captain = LimitedInternalActivity.Team_B_Captain;
            BATTEAM_keeper = LimitedInternalActivity.Team_B_keeper;
            BATTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamB_squad);

            BOWLTEAM_name = LimitedInternalActivity.Team_A_name;
            BOWLTEAM_captain = LimitedInternalActivity.Team_A_Captain;
            BOWLTEAM_keeper = LimitedInternalActivity.Team_A_keeper;
            BOWLTEAM_squad = join(",",LimitedInternalActivity.arrList_TeamA_squad);
        }
        // The 1st innings block reads only FI_ fields. The 2nd innings block below reads the cur
        // and unprefixed fields that hold the innings in progress when the match is closed.
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Teamname",BATTEAM_name);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Captain",BATTEAM_captain);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Keeper",BATTEAM_keeper);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Squad",BATTEAM_squad);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Score",LimitedInternalActivity.FI_TeamScore);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Wickets",LimitedInternalActivity.FI_Wickets);
        // Overs are written as "completed.balls", for example 3 completed and 4 balls gives "3.4".
        // When the current over's ball count equals BallsPerOver, the balls part is written as "0"
        // rather than as that count. With 6 balls per over, 5 completed and 6 balls gives "5.0".
        String overCompleted = LimitedInternalActivity.FI_OversCompleted+"."+LimitedInternalActivity.FI_CurrentOverBalls;
        if(LimitedInternalActivity.FI_CurrentOverBalls == LimitedInternalActivity.BallsPerOver){overCompleted = LimitedInternalActivity.FI_OversCompleted+".0";}
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/OversCompleted",overCompleted);
        // Extras are stored as five comma-separated numbers in the order bye, leg bye, wide, no
        // ball, penalty. For example "1,0,3,2,0" means 1 bye, 3 wides and 2 no balls.
        String extras = LimitedInternalActivity.FI_Bye_total+","+LimitedInternalActivity.FI_LegBye_total+","+LimitedInternalActivity.FI_Wide_total+","+LimitedInternalActivity.FI_NoBall_total+","+ LimitedInternalActivity.FI_Penalty_total;
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Extras",extras);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/LastOverRuns",LimitedInternalActivity.FI_thisOverRuns);

        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Teamname",BOWLTEAM_name);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Captain",BOWLTEAM_captain);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Keeper",BOWLTEAM_keeper);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Squad",BOWLTEAM_squad);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Score",LimitedInternalActivity.curScore);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Wickets",LimitedInternalActivity.curWickets);
        String overCompleted2 = LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls;
        if(LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver){overCompleted2 = LimitedInternalActivity.curOversCompleted+".0";}
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/OversCompleted",overCompleted2);
        String extras2 = LimitedInternalActivity.Bye_total+","+LimitedInternalActivity.LegBye_total+","+LimitedInternalActivity.Wide_total+","+LimitedInternalActivity.NoBall_total+","+LimitedInternalActivity.Penalty_total;
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Extras",extras2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/LastOverRuns",LimitedInternalActivity.thisOverRuns);

        //===============saving commentary of batting first team ======================
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Commentry_data",LimitedInternalActivity.FI_Commentry_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/Commentry_stats",LimitedInternalActivity.FI_Commentry_stats);

        //===============saving commentary of batting second team ======================
        String comData = TextUtils.join(",", LimitedInternalActivity.comBalls_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comBowler_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comStriker_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comRuns_circle_arrList)+"`"+
                TextUtils.join("|", LimitedInternalActivity.comRuns_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comBallType_arrList)+"`"+
                TextUtils.join(",", LimitedInternalActivity.comOutBatsmen_arrList);
        // Each stats entry becomes its own backtick-separated field, so an entry must not itself
        // contain a backtick.
        String comStats = TextUtils.join("`", LimitedInternalActivity.comStatsComm_arrList);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Commentry_data",comData);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/Commentry_stats",comStats);



        //=================Player Stats of Batting first team ===========================

        //Batting
        ArrayList<String> fi_battingPID_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenRuns_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenBallsF_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenSR_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmen4s_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmen6s_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_details_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Fielder_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Fielder2_arrList = new ArrayList<>();
        ArrayList<String> fi_batsmenOut_Bowler_arrList = new ArrayList<>();
        ArrayList<String> fi_wickets_arrList = new ArrayList<>();
        ArrayList<String> fi_falls_score_arrList = new ArrayList<>();
        ArrayList<String> fi_falls_overs_arrList = new ArrayList<>();


        // Rows with an empty batting PID are skipped, and a PID seen before is dropped, so the
        // first row for each batter wins. Every FI_ batting list is read at the same index i, so
        // each must be at least as long as FI_BattingPID_arrList, or get(i) throws
        // IndexOutOfBoundsException. Copying all fields from one index keeps the output lists
        // aligned row by row.
        for(int i=0;i<LimitedInternalActivity.FI_BattingPID_arrList.size();i++){
              if(!LimitedInternalActivity.FI_BattingPID_arrList.get(i).equals("")){
                    if(fi_battingPID_arrList.indexOf(LimitedInternalActivity.FI_BattingPID_arrList.get(i))== -1){
                        fi_battingPID_arrList.add(LimitedInternalActivity.FI_BattingPID_arrList.get(i));
                        fi_batsmenRuns_arrList.add(LimitedInternalActivity.FI_BatsmenRuns_arrList.get(i));
                        fi_batsmenBallsF_arrList.add(LimitedInternalActivity.FI_BatsmenBallsF_arrList.get(i));
                        fi_batsmenSR_arrList.add(LimitedInternalActivity.FI_BatsmenSR_arrList.get(i));
                        fi_batsmen4s_arrList.add(LimitedInternalActivity.FI_Batsmen4s_arrList.get(i));
                        fi_batsmen6s_arrList.add(LimitedInternalActivity.FI_Batsmen6s_arrList.get(i));
                        fi_batsmenOut_details_arrList.add(LimitedInternalActivity.FI_BatsmenOutDetails_arrList.get(i));
                        fi_batsmenOut_Fielder_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byFielder_arrList.get(i));
                        fi_batsmenOut_Fielder2_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byFielder2_arrList.get(i));
                        fi_batsmenOut_Bowler_arrList.add(LimitedInternalActivity.FI_BatsmenOut_byBowler_arrList.get(i));
                        fi_wickets_arrList.add(LimitedInternalActivity.FI_WicketNo_arrList.get(i));
                        fi_falls_score_arrList.add(LimitedInternalActivity.FI_FallAtScore_arrList.get(i));
                        fi_falls_overs_arrList.add(LimitedInternalActivity.FI_FallAtOver_arrList.get(i));
                    }
              }
        }
        // Thirteen fields, in a fixed order, separated by backticks, and each field is a
        // comma-joined list. Readers split by position, so the order must not change. An entry
        // that holds a comma or a backtick would shift every later field. With PIDs [p1, p2] and
        // runs [12, 30], the record starts "p1,p2`12,30`".
        String battingArr_data = join(",",fi_battingPID_arrList) + "`"+
                join(",",fi_batsmenRuns_arrList) + "`" +
                join(",",fi_batsmenBallsF_arrList) + "`" +
                join(",",fi_batsmenSR_arrList) + "`" +
                join(",",fi_batsmen4s_arrList) + "`" +
                join(",",fi_batsmen6s_arrList) + "`" +
                join(",",fi_batsmenOut_details_arrList) + "`" +
                join(",",fi_batsmenOut_Fielder_arrList) + "`" +
                join(",",fi_batsmenOut_Fielder2_arrList) + "`" +
                join(",",fi_batsmenOut_Bowler_arrList) + "`" +
                join(",",fi_wickets_arrList)+ "`" +
                join(",",fi_falls_score_arrList)+ "`" +
                join(",",fi_falls_overs_arrList);

        //pshipArr
        ArrayList<String> fi_Pship_part1_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_balls_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part1_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part1_balls_arrList = new ArrayList<>();
        ArrayList<String> fi_Pship_part2_balls_arrList = new ArrayList<>();

        ArrayList<String> tempCheckArr = new ArrayList<>();
        // A partnership is identified by the ordered pair "partner1_partner2", so "A_B" and "B_A"
        // count as different pairs. The key is built before the empty check, but only an empty
        // partner1 causes a skip. The first row for each pair is kept, and all nine source lists
        // are read at index i.
        for(int i=0;i<LimitedInternalActivity.FI_PshipPartners1_arrList.size();i++){
            String c1 = LimitedInternalActivity.FI_PshipPartners1_arrList.get(i)+"_"+LimitedInternalActivity.FI_PshipPartners2_arrList.get(i);
            if(!LimitedInternalActivity.FI_PshipPartners1_arrList.get(i).equals("")){
                if(tempCheckArr.indexOf(c1) == -1){
                    fi_Pship_part1_arrList.add(LimitedInternalActivity.FI_PshipPartners1_arrList.get(i));
                            fi_Pship_part2_arrList.add(LimitedInternalActivity.FI_PshipPartners2_arrList.get(i));
                            fi_Pship_runs_arrList.add(LimitedInternalActivity.FI_PartnershipRuns_arrList.get(i));
                            fi_Pship_balls_arrList.add(LimitedInternalActivity.FI_PartnershipBalls_arrList.get(i));
                            fi_Pship_OutDetails_arrList.add(LimitedInternalActivity.FI_PartnershipOutDetails_arrList.get(i));
                            fi_Pship_part1_runs_arrList.add(LimitedInternalActivity.FI_PshipPartners1_runs_arrList.get(i));
                            fi_Pship_part2_runs_arrList.add(LimitedInternalActivity.FI_PshipPartners2_runs_arrList.get(i));
                            fi_Pship_part1_balls_arrList.add(LimitedInternalActivity.FI_PshipPartners1_balls_arrList.get(i));
                            fi_Pship_part2_balls_arrList.add(LimitedInternalActivity.FI_PshipPartners2_balls_arrList.get(i));
                            tempCheckArr.add(c1);
                }
            }
        }
        String pshipArr_data =  join(",",fi_Pship_part1_arrList) + "`"+
                join(",",fi_Pship_part2_arrList) + "`" +
                join(",",fi_Pship_runs_arrList) + "`" +
                join(",",fi_Pship_balls_arrList) + "`" +
                join(",",fi_Pship_OutDetails_arrList) + "`" +
                join(",",fi_Pship_part1_runs_arrList) + "`" +
                join(",",fi_Pship_part2_runs_arrList) + "`" +
                join(",",fi_Pship_part1_balls_arrList) + "`" +
                join(",",fi_Pship_part2_balls_arrList);
        //bowlingArr
        ArrayList<String> fi_bowlingPID_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_overs_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_maiden_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_runs_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_wickets_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_economy_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_dotBalls_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_4s_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_6s_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_wides_arrList = new ArrayList<>();
        ArrayList<String> fi_bowler_noBalls_arrList = new ArrayList<>();

        // Bowling works the same way: empty PIDs are skipped and the first row for each bowler is
        // kept. All eleven FI_ bowling lists must be at least as long as the PID list.
        for(int i=0;i<LimitedInternalActivity.FI_BowlingPID_arrList.size();i++){
            if(!LimitedInternalActivity.FI_BowlingPID_arrList.get(i).equals("")){
                if(fi_bowlingPID_arrList.indexOf(LimitedInternalActivity.FI_BowlingPID_arrList.get(i))== -1) {
                    fi_bowlingPID_arrList.add(LimitedInternalActivity.FI_BowlingPID_arrList.get(i));
                    fi_bowler_overs_arrList.add(LimitedInternalActivity.FI_BowlerOvers_arrList.get(i));
                    fi_bowler_maiden_arrList.add(LimitedInternalActivity.FI_BowlerMaiden_arrList.get(i));
                    fi_bowler_runs_arrList.add(LimitedInternalActivity.FI_BowlerRuns_arrList.get(i));
                    fi_bowler_wickets_arrList.add(LimitedInternalActivity.FI_BowlerWickets_arrList.get(i));
                    fi_bowler_economy_arrList.add(LimitedInternalActivity.FI_BowlerEconomy_arrList.get(i));
                    fi_bowler_dotBalls_arrList.add(LimitedInternalActivity.FI_BowlerDot_arrList.get(i));
                    fi_bowler_4s_arrList.add(LimitedInternalActivity.FI_Bowler4s_arrList.get(i));
                    fi_bowler_6s_arrList.add(LimitedInternalActivity.FI_Bowler6s_arrList.get(i));
                    fi_bowler_wides_arrList.add(LimitedInternalActivity.FI_BowlerExtrasWide_arrList.get(i));
                    fi_bowler_noBalls_arrList.add(LimitedInternalActivity.FI_BowlerExtrasNoBall_arrList.get(i));
                }
            }
        }

        // Eleven backtick-separated fields, starting with the bowler PIDs, in this fixed order.
        String bowlingArr_data = join(",",fi_bowlingPID_arrList) + "`"+
                join(",",fi_bowler_overs_arrList) + "`" +
                join(",",fi_bowler_maiden_arrList) + "`" +
                join(",",fi_bowler_runs_arrList) + "`" +
                join(",",fi_bowler_wickets_arrList) + "`" +
                join(",",fi_bowler_economy_arrList) + "`" +
                join(",",fi_bowler_dotBalls_arrList) + "`" +
                join(",",fi_bowler_4s_arrList) + "`" +
                join(",",fi_bowler_6s_arrList) + "`" +
                join(",",fi_bowler_wides_arrList) + "`" +
                join(",",fi_bowler_noBalls_arrList);

        //fastest30s50s100sArr
        ArrayList<String> fi_fastest30s50s100s_arrList = new ArrayList<>();
        // Keeps each distinct, non-empty entry once, in first-seen order, as one comma-joined
        // field.
        for(int i=0;i<LimitedInternalActivity.FI_FastestArray_arrList.size();i++){
            if(!LimitedInternalActivity.FI_FastestArray_arrList.get(i).equals("")){
                if(fi_fastest30s50s100s_arrList.indexOf(LimitedInternalActivity.FI_FastestArray_arrList.get(i))== -1){
                    fi_fastest30s50s100s_arrList.add(LimitedInternalActivity.FI_FastestArray_arrList.get(i));
                }
            }
        }
        String fastest30s50s100sArr_data = join(",",fi_fastest30s50s100s_arrList);

        //hattrickArr
        ArrayList<String> fi_hattrick_arrList = new ArrayList<>();
        // The same distinct, non-empty, first-seen rule applies to hat-tricks.
        for(int i=0;i<LimitedInternalActivity.FI_Hattrick_arrList.size();i++){
            if(!LimitedInternalActivity.FI_Hattrick_arrList.get(i).equals("")){
                if(fi_hattrick_arrList.indexOf(LimitedInternalActivity.FI_Hattrick_arrList.get(i))== -1){
                    fi_hattrick_arrList.add(LimitedInternalActivity.FI_Hattrick_arrList.get(i));
                }
            }
        }
        String hattrickArr_data = join(",",fi_hattrick_arrList);

        //end of player stats FI
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/battingArr_data",battingArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/pshipArr_data",pshipArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/bowlingArr_data",bowlingArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/fastest30s50s100sArr_data",fastest30s50s100sArr_data);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/1st/hattrickArr_data",hattrickArr_data);


        //=================Player Stats of Batting second team ===========================

        //battingArr
        ArrayList<String> battingPID_arrList = new ArrayList<>();
        ArrayList<String> batsmenRuns_arrList = new ArrayList<>();
        ArrayList<String>  batsmenBallsF_arrList = new ArrayList<>();
        ArrayList<String> batsmenSR_arrList = new ArrayList<>();
        ArrayList<String> batsmen4s_arrList = new ArrayList<>();
        ArrayList<String> batsmen6s_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_details_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Fielder_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Fielder2_arrList = new ArrayList<>();
        ArrayList<String> batsmenOut_Bowler_arrList = new ArrayList<>();
        ArrayList<String> wickets_arrList = new ArrayList<>();
        ArrayList<String> falls_score_arrList = new ArrayList<>();
        ArrayList<String> falls_overs_arrList = new ArrayList<>();


        // This is the same dedup rule as the 1st innings batting loop, applied to the unprefixed
        // lists, which must be as long as BattingPID_arrList.
        for(int i=0;i<LimitedInternalActivity.BattingPID_arrList.size();i++){
            if(!LimitedInternalActivity.BattingPID_arrList.get(i).equals("")){
                if(battingPID_arrList.indexOf(LimitedInternalActivity.BattingPID_arrList.get(i))== -1){
                    battingPID_arrList.add(LimitedInternalActivity.BattingPID_arrList.get(i));
                    batsmenRuns_arrList.add(LimitedInternalActivity.BatsmenRuns_arrList.get(i));
                    batsmenBallsF_arrList.add( LimitedInternalActivity.BatsmenBallsF_arrList.get(i));
                    batsmenSR_arrList.add(LimitedInternalActivity.BatsmenSR_arrList.get(i));
                    batsmen4s_arrList.add(LimitedInternalActivity.Batsmen4s_arrList.get(i));
                    batsmen6s_arrList.add(LimitedInternalActivity.Batsmen6s_arrList.get(i));
                    batsmenOut_details_arrList.add(LimitedInternalActivity.BatsmenOutDetails_arrList.get(i));
                    batsmenOut_Fielder_arrList.add(LimitedInternalActivity.BatsmenOut_byFielder_arrList.get(i));
                    batsmenOut_Fielder2_arrList.add(LimitedInternalActivity.BatsmenOut_byFielder2_arrList.get(i));
                    batsmenOut_Bowler_arrList.add(LimitedInternalActivity.BatsmenOut_byBowler_arrList.get(i));
                    wickets_arrList.add(LimitedInternalActivity.WicketNo_arrList.get(i));
                    falls_score_arrList.add(LimitedInternalActivity.FallAtScore_arrList.get(i));
                    falls_overs_arrList.add(LimitedInternalActivity.FallAtOver_arrList.get(i));
                }
            }
        }
        String battingArr_data2 =  join(",",battingPID_arrList) + "`"+
                join(",",batsmenRuns_arrList) + "`" +
                join(",",batsmenBallsF_arrList ) + "`" +
                join(",",batsmenSR_arrList) + "`" +
                join(",",batsmen4s_arrList ) + "`" +
                join(",",batsmen6s_arrList ) + "`" +
                join(",",batsmenOut_details_arrList ) + "`" +
                join(",",batsmenOut_Fielder_arrList ) + "`" +
                join(",",batsmenOut_Fielder2_arrList) + "`" +
                join(",",batsmenOut_Bowler_arrList) + "`" +
                join(",",wickets_arrList)+ "`" +
                join(",",falls_score_arrList)+ "`" +
                join(",",falls_overs_arrList);

        //pshipArr
        ArrayList<String> Pship_part1_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_arrList = new ArrayList<>();
        ArrayList<String> Pship_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_balls_arrList = new ArrayList<>();
        ArrayList<String> Pship_OutDetails_arrList = new ArrayList<>();
        ArrayList<String> Pship_part1_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_runs_arrList = new ArrayList<>();
        ArrayList<String> Pship_part1_balls_arrList = new ArrayList<>();
        ArrayList<String> Pship_part2_balls_arrList = new ArrayList<>();
        ArrayList<String> tempCheckingArr = new ArrayList<>();
        // Same ordered-pair rule as the 1st innings partnerships, with its own seen-pairs list.
        for(int i=0;i<LimitedInternalActivity.PshipPartners1_arrList.size();i++){
            String c2 = LimitedInternalActivity.PshipPartners1_arrList.get(i)+"_"+LimitedInternalActivity.PshipPartners2_arrList.get(i);
            if(!LimitedInternalActivity.PshipPartners1_arrList.get(i).equals("")){
                if(tempCheckingArr.indexOf(c2) == -1){
                    Pship_part1_arrList.add(LimitedInternalActivity.PshipPartners1_arrList.get(i) );
                            Pship_part2_arrList.add(LimitedInternalActivity.PshipPartners2_arrList.get(i));
                            Pship_runs_arrList.add(LimitedInternalActivity.PartnershipRuns_arrList.get(i));
                            Pship_balls_arrList.add(LimitedInternalActivity.PartnershipBalls_arrList.get(i));
                            Pship_OutDetails_arrList.add(LimitedInternalActivity.PartnershipOutDetails_arrList.get(i));
                            Pship_part1_runs_arrList.add(LimitedInternalActivity.PshipPartners1_runs_arrList.get(i));
                            Pship_part2_runs_arrList.add(LimitedInternalActivity.PshipPartners2_runs_arrList.get(i));
                            Pship_part1_balls_arrList.add(LimitedInternalActivity.PshipPartners1_balls_arrList.get(i));
                            Pship_part2_balls_arrList.add(LimitedInternalActivity.PshipPartners2_balls_arrList.get(i));
                    tempCheckingArr.add(c2);
                }
            }
        }
        String pshipArr_data2 =  join(",",Pship_part1_arrList) + "`"+
                join(",",Pship_part2_arrList) + "`" +
                join(",",Pship_runs_arrList) + "`" +
                join(",",Pship_balls_arrList) + "`" +
                join(",",Pship_OutDetails_arrList) + "`" +
                join(",",Pship_part1_runs_arrList) + "`" +
                join(",",Pship_part2_runs_arrList) + "`" +
                join(",",Pship_part1_balls_arrList) + "`" +
                join(",",Pship_part2_balls_arrList);
        //bowlingArr
        ArrayList<String> bowlingPID_arrList = new ArrayList<>();
        ArrayList<String> bowler_overs_arrList = new ArrayList<>();
        ArrayList<String> bowler_maiden_arrList = new ArrayList<>();
        ArrayList<String> bowler_runs_arrList = new ArrayList<>();
        ArrayList<String> bowler_wickets_arrList = new ArrayList<>();
        ArrayList<String> bowler_economy_arrList = new ArrayList<>();
        ArrayList<String> bowler_dotBalls_arrList = new ArrayList<>();
        ArrayList<String> bowler_4s_arrList = new ArrayList<>();
        ArrayList<String> bowler_6s_arrList = new ArrayList<>();
        ArrayList<String> bowler_wides_arrList = new ArrayList<>();
        ArrayList<String> bowler_noBalls_arrList = new ArrayList<>();

        // Same first-row-per-bowler rule, applied to the unprefixed bowling lists.
        for(int i=0;i<LimitedInternalActivity.BowlingPID_arrList.size();i++){
              if(!LimitedInternalActivity.BowlingPID_arrList.get(i).equals("")){
                  if(bowlingPID_arrList.indexOf(LimitedInternalActivity.BowlingPID_arrList.get(i))== -1){
                      bowlingPID_arrList.add( LimitedInternalActivity.BowlingPID_arrList.get(i));
                      bowler_overs_arrList.add( LimitedInternalActivity.BowlerOvers_arrList.get(i));
                      bowler_maiden_arrList.add( LimitedInternalActivity.BowlerMaiden_arrList.get(i));
                      bowler_runs_arrList.add(  LimitedInternalActivity.BowlerRuns_arrList.get(i));
                      bowler_wickets_arrList.add( LimitedInternalActivity.BowlerWickets_arrList.get(i));
                      bowler_economy_arrList.add( LimitedInternalActivity.BowlerEconomy_arrList.get(i));
                      bowler_dotBalls_arrList.add( LimitedInternalActivity.BowlerDot_arrList.get(i));
                      bowler_4s_arrList.add( LimitedInternalActivity.Bowler4s_arrList.get(i));
                      bowler_6s_arrList.add(LimitedInternalActivity.Bowler6s_arrList.get(i));
                      bowler_wides_arrList.add( LimitedInternalActivity.BowlerExtrasWide_arrList.get(i));
                      bowler_noBalls_arrList.add(  LimitedInternalActivity.BowlerExtrasNoBall_arrList.get(i));
                  }
              }
        }

        String bowlingArr_data2 = join(",",bowlingPID_arrList) + "`"+
                join(",",bowler_overs_arrList) + "`" +
                join(",",bowler_maiden_arrList) + "`" +
                join(",",bowler_runs_arrList) + "`" +
                join(",",bowler_wickets_arrList) + "`" +
                join(",",bowler_economy_arrList) + "`" +
                join(",",bowler_dotBalls_arrList) + "`" +
                join(",",bowler_4s_arrList ) + "`" +
                join(",",bowler_6s_arrList )+ "`" +
                join(",",bowler_wides_arrList) + "`" +
                join(",",bowler_noBalls_arrList);

        //fastest30s50s100sArr
        ArrayList<String> fastest30s50s100s_arrList = new ArrayList<>();
        for(int i=0;i<LimitedInternalActivity.FastestArray_arrList.size();i++){
            if(!LimitedInternalActivity.FastestArray_arrList.get(i).equals("")){
                if(fastest30s50s100s_arrList.indexOf(LimitedInternalActivity.FastestArray_arrList.get(i))== -1){
                    fastest30s50s100s_arrList.add(LimitedInternalActivity.FastestArray_arrList.get(i));
                }
            }
        }
        String fastest30s50s100sArr_data2 = join(",",fastest30s50s100s_arrList);

        //hattrickArr
        ArrayList<String> hattrick_arrList = new ArrayList<>();
        for(int i=0;i<LimitedInternalActivity.Hattrick_arrList.size();i++){
            if(!LimitedInternalActivity.Hattrick_arrList.get(i).equals("")){
                if(hattrick_arrList.indexOf(LimitedInternalActivity.Hattrick_arrList.get(i))== -1){
                    hattrick_arrList.add(LimitedInternalActivity.Hattrick_arrList.get(i));
                }
            }
        }
        String hattrickArr_data2 = join(",",hattrick_arrList);

        //end of player stats 2nd

        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/battingArr_data",battingArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/pshipArr_data",pshipArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/bowlingArr_data",bowlingArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/fastest30s50s100sArr_data",fastest30s50s100sArr_data2);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/hattrickArr_data",hattrickArr_data2);

        // A tie record is written only when TieState contains the text "Super Over". It has
        // fifteen backtick-separated fields: state, the two tie team ids, then the first side's
        // wickets, score and balls, then the second side's, then five comma-joined player lists.
        // The wickets come before the score here, unlike the main innings fields.
        if(LimitedInternalActivity.TieState.contains("Super Over")){
            //for super over storing in db
            String tieArr_data = LimitedInternalActivity.TieState+"`"+ LimitedInternalActivity.tieBatFirstId+"`"+LimitedInternalActivity.tieBatSecondId+"`"+
                    LimitedInternalActivity.FI_superOverWickets+"`"+LimitedInternalActivity.FI_superOverScore+"`"+LimitedInternalActivity.FI_superOverBalls+"`"+
                    LimitedInternalActivity.superOverWickets+"`"+LimitedInternalActivity.superOverScore+"`"+LimitedInternalActivity.superOverBalls+"`"+
                    join(",",LimitedInternalActivity.tieBattingPID_arrList)+"`"+join(",",LimitedInternalActivity.tieBattingIng_arrlist)+"`"+join(",",LimitedInternalActivity.tieBatsmenRuns_arrList)+"`"+
                    join(",",LimitedInternalActivity.tieBatsmenBalls_arrList)+"`"+join(",",LimitedInternalActivity.tieBatsmenOutDetails_arrList)+"`"+
                    join(",",LimitedInternalActivity.tieBowlingPID_arrList);

            // The tie record is stored only under the 2nd innings.
            childUpdate.put("/CompletedMatches/"+new_matchid+"/InningsDetails/2nd/tieArr_data",tieArr_data);
        }

        // Setting match number
        String matchNumberPrefix = "";
        int min_overs=0,max_overs= 0;

        // Overs brackets: up to 10 is T10, 11 to 20 is T20, anything above is OD50. A match with 0
        // or fewer overs lands in the T10 bracket. A match above 50 overs still gets the OD50
        // prefix, but earlier matches above 50 overs are not counted, because the range stops at
        // 50.
        if(LimitedInternalActivity.TotalOvers<=10){
            min_overs =1;
            max_overs = 10;
            matchNumberPrefix = "T10 # ";
        }else if(LimitedInternalActivity.TotalOvers<=20){
            min_overs =11;
            max_overs = 20;
            matchNumberPrefix = "T20 # ";
        }
        else{
            min_overs=21;
            max_overs = 50;
            matchNumberPrefix = "OD50 # ";
        }
        // Reset here because the field keeps its value from any earlier call.
        totalMatches = 0;
        // This counts earlier completed matches that have the same MatchType and whose overs fall
        // in the current bracket. The new number is that count plus one, so three earlier
        // T20-range matches of this type give "T20 # 4". completed_arr_TotalOvers and
        // completed_arr_mTypes are read at the same index as completed_arr_MatchId. A stored overs
        // value that is not an integer makes parseInt throw NumberFormatException.
        for(int i=0;i<GroupActivity.completed_arr_MatchId.size();i++){
            int intOvers = Integer.parseInt(GroupActivity.completed_arr_TotalOvers.get(i));
            if(!GroupActivity.completed_arr_mTypes.get(i).equals(LimitedInternalActivity.MatchType)) continue;
            if(intOvers>= min_overs && intOvers<= max_overs){
                totalMatches++;
            }
        }
        // The match number is the prefix plus a count, for example "OD50 # 1" when no earlier
        // match is in range.
        String matchNumber = matchNumberPrefix + (totalMatches + 1);
        childUpdate.put("/CompletedMatches/"+new_matchid+"/MatchNumber",matchNumber);

        //updating data in db
        LimitedInternalActivity.mGroupsDatabase.updateChildren(childUpdate);
        //removing live match
        LimitedInternalActivity.mGroupsDatabase.child("LiveMatches").child(LimitedInternalActivity.MatchId).removeValue();
        //Sending message to notify
        String notifyWinMsg = "";
        // A Winner of "-" means there is no winning team, so only WinMargin is sent.
        if(LimitedInternalActivity.Winner.equals("-")) notifyWinMsg=LimitedInternalActivity.WinMargin;
        else notifyWinMsg = LIA.getFormated_teamname(LimitedInternalActivity.Winner)+" "+LimitedInternalActivity.WinMargin;
        // Same overs formatting as the stored values, so the notification matches the record.
        String overs1st = LimitedInternalActivity.FI_OversCompleted+"."+LimitedInternalActivity.FI_CurrentOverBalls;
        if(LimitedInternalActivity.FI_CurrentOverBalls == LimitedInternalActivity.BallsPerOver){ overs1st = LimitedInternalActivity.FI_OversCompleted+".0";}
        String overs2nd = LimitedInternalActivity.curOversCompleted+"."+LimitedInternalActivity.curOverBalls;
        if(LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver){ overs2nd = LimitedInternalActivity.curOversCompleted+".0";}
        String body = LimitedInternalActivity.MatchType+" : "+LIA.getFormated_teamname(LimitedInternalActivity.BatFirst)+" "+LimitedInternalActivity.FI_TeamScore+"/"+LimitedInternalActivity.FI_Wickets+" (" +overs1st+")"+
                " vs "+LIA.getFormated_teamname(LimitedInternalActivity.BatSecond)+" "+LimitedInternalActivity.curScore+"/"+LimitedInternalActivity.curWickets+" (" +overs2nd+")"
                +"\n\n"+notifyWinMsg;
        GroupActivity.sendNotification(GroupActivity.groupname,body,getActivity());
        // Navigation to the new match runs 2000 ms later on this thread's looper. The Runnable
        // reads the new_matchid field when it runs, not when it is scheduled. If this method runs
        // again within those two seconds, the later key is the one used.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goToCompletedMatches(new_matchid);
            }
        },2000);
    }

    public void goToCompletedMatches(String matchID){
        // The dialog must already have been created and shown before this is called.
        progressDialog.dismiss();
        Toast.makeText(getContext(),"Match Saved Succesfully",Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), EditCompletedMatchActivity.class);
        intent.putExtra("matchid", matchID);
        intent.putExtra("groupid", GroupActivity.grpid);
        intent.putExtra("callingFrom","ViewCompletedMatchActivity");
        // finish() takes the edit screen off the back stack once the completed match opens.
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    // check for 'FASTEST-SCORE' = 30 runs, 50 runs, 100 runs
    public void checkForFastestScore(int index, int previousRuns){
        int curRuns = Integer.parseInt(BatsmenRuns_arrList.get(index));

        // The branches are exclusive, so each call records at most the lowest milestone crossed.
        // For example, 28 to 32 adds "pid:30:balls:4s:6s", with balls, 4s and 6s taken at the
        // current ball rather than at the exact milestone.
        if (previousRuns < 30 && curRuns >= 30){
            String obj_array = BattingPID_arrList.get(index)+":"+30+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);

        } else if(previousRuns < 50 && curRuns >= 50){
            String obj_array = BattingPID_arrList.get(index)+":"+50+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);

        } else if(previousRuns < 100 && curRuns >= 100){
            String obj_array = BattingPID_arrList.get(index)+":"+100+":"+ BatsmenBallsF_arrList.get(index)+":"+Batsmen4s_arrList.get(index)+":"+Batsmen6s_arrList.get(index);

            FastestArray_arrList.add(obj_array);
        }
    }

    public void checkForHattrick(int bowlerPosd, String wicketType, String outId){

        if (bowlerPosd >-1){
            // Any wicket type other than the exact string "no wicket" counts toward the streak. A
            // bowlerPosd of -1 means no bowler is tracked, and nothing changes.
            if(wicketType.equals("no wicket")){
                BowlerHattrickState_arrList.set(bowlerPosd, "0");
                BowlerHattrickWicketIds_arrList.set(bowlerPosd, "-");
            } else {
                int bowlerHatrickCount = Integer.parseInt(BowlerHattrickState_arrList.get(bowlerPosd)) + 1;
                String bowlerA = BowlerHattrickWicketIds_arrList.get(bowlerPosd);
                // "-" marks an empty id list, so the first id replaces it and later ids are
                // appended after "|".
                if (bowlerA.equals("-")) {
                    bowlerA = outId;
                } else{
                    bowlerA = bowlerA+"|"+outId;
                }
                BowlerHattrickState_arrList.set(bowlerPosd, bowlerHatrickCount+"");
                BowlerHattrickWicketIds_arrList.set(bowlerPosd, bowlerA);

                // The third straight wicket records the hat-trick and resets the streak, so a
                // fourth straight wicket counts from 1 again.
                if (bowlerHatrickCount == 3) {
                    // Add to HATTRICK_ARRAY_LIST
                    String hattrickObj = BowlingPID_arrList.get(bowlerPosd) + ":" + bowlerA+"|"+outId;
                    Hattrick_arrList.add(hattrickObj);

                    BowlerHattrickState_arrList.set(bowlerPosd, "0");
                    BowlerHattrickWicketIds_arrList.set(bowlerPosd, "-");
                }
            }
        }
    }

    public void checkBatsmen_HighestScore(int index){
        String hs = BatsmenCareerHS_arrList.get(index);
        String[] hsa = hs.split(" ");

        int checkRuns = Integer.parseInt(BatsmenRuns_arrList.get(index));
        int intHS = Integer.parseInt(hsa[0]);

        // ">=" means an equal score also rewrites the best, so the "*" for not out follows the
        // latest innings. For example, a best of "40" and 40 not out becomes "40*". The first
        // space-separated token of the stored best must parse as an int.
        if (checkRuns >= intHS){
            String outD = BatsmenOutDetails_arrList.get(index);
            if (outD.equals("Not Out"))
                BatsmenCareerHS_arrList.set(index, BatsmenRuns_arrList.get(index)+"*");
            else
                BatsmenCareerHS_arrList.set(index, BatsmenRuns_arrList.get(index));
        }
    }

    public void checkBowler_BBI(int index){
        String hs = BowlerCareerBBI_arrList.get(index);
        String[] hsa = hs.split("/");
        int hs_wickets = Integer.parseInt(hsa[0]);
        int hs_runs = Integer.parseInt(hsa[1]);

        int currentWickets = Integer.parseInt(BowlerWickets_arrList.get(index));
        int currentRuns = Integer.parseInt(BowlerRuns_arrList.get(index));

        // The best figures are stored as "wickets/runs". More wickets always wins, and equal
        // wickets win only on fewer runs. With a career best of "3/20": 3/15 gives "3/15", 3/25
        // gives "3/20", and 4/40 gives "4/40". With fewer wickets, latestBBI is left as it is.
        if (currentWickets >= hs_wickets){
            if (currentWickets == hs_wickets){
                if (currentRuns < hs_runs)
                    latestBBI_arrList.set(index, currentWickets+"/"+currentRuns);
                else
                    latestBBI_arrList.set(index, BowlerCareerBBI_arrList.get(index));
            } else
                latestBBI_arrList.set(index, currentWickets+"/"+currentRuns);
        }
    }

    public void changeStrike(){
        // During a Super Over, only the tie batsmen swap. Each state moves with its batsman so the
        // state stays matched to the player.
        if(TieState.contains("Super Over")){
            String tieBackUpBatsman;
            tieBackUpBatsman = tieStriker;
            tieStriker = tieNon_Striker;
            tieNon_Striker = tieBackUpBatsman;
            tieBackUpBatsman = tieStrikerState;
            tieStrikerState = tieNonStrikerState;
            tieNonStrikerState = tieBackUpBatsman;
        } else {
            String tempStriker;
            tempStriker = Striker;
            Striker = Non_Striker;
            Non_Striker = tempStriker;

            tempStriker = StrikerState;
            StrikerState = NonStrikerState;
            NonStrikerState = tempStriker;
        }
        displayStrikerDetails();
        displayNonStrikerDetails();
    }

    public void removeBatsmenFromList(int position){
        // All per-batsman lists are parallel and share one index. Every list removed from here
        // must lose the same position, or later rows pair with the wrong player.
        BattingPID_arrList.remove(position);
        BatsmenRuns_arrList.remove(position);
        BatsmenBallsF_arrList.remove(position);
        BatsmenSR_arrList.remove(position);
        Batsmen4s_arrList.remove(position);
        Batsmen6s_arrList.remove(position);
        BatsmenOutDetails_arrList.remove(position);
        BatsmenOut_byFielder_arrList.remove(position);
        BatsmenOut_byFielder2_arrList.remove(position);
        BatsmenOut_byBowler_arrList.remove(position);
        BatsmenCareerMatches_arrList.remove(position);
        BatsmenCareerRuns_arrList.remove(position);
        BatsmenCareerHS_arrList.remove(position);
        WicketNo_arrList.remove(position);
        FallAtScore_arrList.remove(position);
        FallAtOver_arrList.remove(position);
        BatsmenPshipRuns_arrList.remove(position);
        BatsmenPshipBalls_arrList.remove(position);
    }

    public void removeBowlerFromList(int position){
        // The per-bowler lists are parallel in the same way. Remove from all of them together to
        // keep them aligned.
        BowlingPID_arrList.remove(position);
        BowlerOvers_arrList.remove(position);
        BowlerMaiden_arrList.remove(position);
        BowlerRuns_arrList.remove(position);
        BowlerWickets_arrList.remove(position);
        BowlerDot_arrList.remove(position);
        Bowler4s_arrList.remove(position);
        Bowler6s_arrList.remove(position);
        BowlerEconomy_arrList.remove(position);
        BowlerExtrasWide_arrList.remove(position);
        BowlerExtrasNoBall_arrList.remove(position);
        BowlerHattrickState_arrList.remove(position);
        BowlerHattrickWicketIds_arrList.remove(position);
        BowlerCareerMatches_arrList.remove(position);
        BowlerCareerWickets_arrList.remove(position);
        latestBBI_arrList.remove(position);
        BowlerCareerBBI_arrList.remove(position);
    }

    public void saveUndoData_inDatabase(){

            // Bump the counter before building the paths so each snapshot lands in a new numbered
            // slot and "undoballs" names the latest one. Undo reads slot N to restore the state
            // saved by the Nth call.
            UndoBalls++;

            // Field order is the storage format. Scalars are joined with ",", lists with ",", and
            // list groups with "`", so no value may contain "," or "`". Reordering or inserting a
            // field here means changing the code that splits these strings in the same way.
            String stringData = Striker + "," + Non_Striker + "," + LastOverBowler + "," + CurrentBowler + "," + CanceledBowler + "," + BowlerState + "," + StrikerState + "," + NonStrikerState + "," + InngState + "," + LastOutBatsmen +","+ chgBatsmenState +","+ Winner+","+WinMargin;
            String intData = curScore + "," + curWickets + "," + curOversCompleted + "," + curOverRuns + "," + curOverBalls + "," + curPship_runs + "," + curPship_balls + "," + bowlerGivenRuns + "," + thisOverRuns + "," + Bye_total + "," + LegBye_total + "," + Wide_total + "," + NoBall_total+","+thisOverWkts+","+Penalty_total;

            // convert the arrlist into csv and then join them with `
            String battingArr_data = TextUtils.join(",", BattingPID_arrList) + "`" + TextUtils.join(",", BatsmenRuns_arrList) + "`" + TextUtils.join(",", BatsmenBallsF_arrList) + "`" + TextUtils.join(",", BatsmenSR_arrList) + "`" + TextUtils.join(",", Batsmen4s_arrList) + "`" + TextUtils.join(",", Batsmen6s_arrList) + "`" + TextUtils.join(",", BatsmenOutDetails_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder_arrList) + "`" + TextUtils.join(",", BatsmenOut_byFielder2_arrList) + "`" + TextUtils.join(",", BatsmenOut_byBowler_arrList) + "`" + TextUtils.join(",", BatsmenCareerMatches_arrList) + "`" + TextUtils.join(",", BatsmenCareerRuns_arrList) + "`" + TextUtils.join(",", BatsmenCareerHS_arrList) + "`" + TextUtils.join(",", WicketNo_arrList) + "`" + TextUtils.join(",", FallAtScore_arrList) + "`" + TextUtils.join(",", FallAtOver_arrList) + "`" + TextUtils.join(",", PshipPartners1_arrList) + "`" + TextUtils.join(",", PshipPartners2_arrList) + "`" + TextUtils.join(",", PartnershipRuns_arrList) + "`" + TextUtils.join(",", PartnershipBalls_arrList) + "`" + TextUtils.join(",", PartnershipOutDetails_arrList) + "`" + TextUtils.join(",", PshipPartners1_runs_arrList) + "`" + TextUtils.join(",", PshipPartners2_runs_arrList) + "`" + TextUtils.join(",", PshipPartners1_balls_arrList) + "`" + TextUtils.join(",", PshipPartners2_balls_arrList) + "`" +TextUtils.join(",", BatsmenPshipRuns_arrList) +"`"+ TextUtils.join(",", BatsmenPshipBalls_arrList);
            String bowlingArr_data = TextUtils.join(",", BowlingPID_arrList) + "`" + TextUtils.join(",", BowlerOvers_arrList) + "`" + TextUtils.join(",", BowlerMaiden_arrList) + "`" + TextUtils.join(",", BowlerRuns_arrList) +"`" + TextUtils.join(",", BowlerWickets_arrList) + "`" + TextUtils.join(",", BowlerEconomy_arrList) + "`" + TextUtils.join(",", BowlerDot_arrList) + "`" + TextUtils.join(",", Bowler4s_arrList) + "`" + TextUtils.join(",", Bowler6s_arrList) + "`" + TextUtils.join(",", BowlerCareerMatches_arrList) + "`" + TextUtils.join(",", BowlerCareerWickets_arrList) + "`" + TextUtils.join(",", BowlerCareerBBI_arrList) + "`" + TextUtils.join(",", latestBBI_arrList) + "`" + TextUtils.join(",", CurrentOverArray_arrList) + "`" + TextUtils.join(",", FastestArray_arrList) + "`" + TextUtils.join(",", Hattrick_arrList)+"`" + TextUtils.join(",", BowlerExtrasWide_arrList)+"`" + TextUtils.join(",", BowlerExtrasNoBall_arrList)+"`" + TextUtils.join(",", BowlerHattrickState_arrList)+"`" + TextUtils.join(",", BowlerHattrickWicketIds_arrList);
            // comRuns is joined with "|" rather than ",", so this group alone has to be split on
            // "|" when restored.
            String comntryArr_data = TextUtils.join(",", comBalls_arrList) + "`" + TextUtils.join(",", comBowler_arrList) + "`" + TextUtils.join(",", comStriker_arrList) + "`" + TextUtils.join(",", comRuns_circle_arrList) + "`" + TextUtils.join("|", comRuns_arrList) + "`" + TextUtils.join(",", comBallType_arrList) + "`" + TextUtils.join(",", comOutBatsmen_arrList);
            // Stats entries are joined straight with "`", so one entry containing "`" would shift
            // every later entry.
            String comntryArr_stat = TextUtils.join("`", comStatsComm_arrList);

            // Every snapshot path and the counter go in one map so they are written by a single
            // updateChildren call.
            Map commentaryData = new HashMap();
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls+ "/string_data", stringData);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/int_data", intData);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/battingArr_data", battingArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/bowlingArr_data", bowlingArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" +  UndoBalls + "/comntryArr_data", comntryArr_data);
            commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" + UndoBalls + "/comntryArr_stat", comntryArr_stat);
            commentaryData.put("/LiveMatches/" + MatchId + "/undoballs", UndoBalls);

            // Super Over state is saved only while a tie is being played. A snapshot without
            // tieArr_data means there was no Super Over at that ball.
            if(TieState.contains("Super Over")) {
                // convert the arrlist into csv and then join them with `
                String tieArrData = TieState + "`"+ tieInng + "`"+ tieInngState + "`"+ tieBatFirstId + "`"+ tieBatSecondId + "`"+ tieStriker + "`"+ tieNon_Striker + "`"+ tieCurrentBowler + "`"+ tieCanceledBowler + "`"+tieBowlerState + "`"+ tieStrikerState + "`"+ tieNonStrikerState + "`"+ superOverWickets + "`"+ superOverScore + "`"+ superOverBalls+"`"+ FI_superOverWickets + "`"+ FI_superOverScore + "`"+ FI_superOverBalls +"`"+TextUtils.join(",",tieBattingPID_arrList )+"`"+ TextUtils.join(",",tieBattingIng_arrlist)+"`"+ TextUtils.join(",",tieBatsmenRuns_arrList)+"`"+ TextUtils.join(",",tieBatsmenBalls_arrList)+"`"+ TextUtils.join(",",tieBatsmenOutDetails_arrList) +"`"+ TextUtils.join(",",tieBowlingPID_arrList)+"`"+tieWinner;
                commentaryData.put("/LiveMatches/" + MatchId + "/undo_ball_data/" + currentInning + "/" + UndoBalls + "/tieArr_data", tieArrData);
            }
            mGroupsDatabase.updateChildren(commentaryData);
            displayOnPage();
    }

    /**
     * Re-derives over and innings state from the static fields of LimitedInternalActivity, appends
     * summary rows to the commentary lists, refreshes the score views and always ends by saving
     * undo data. The first branch handles a running super over and the second handles a regular
     * innings.
     */
    public void checkShowSaveData() {


        //  Is It Super Over ------------------------------------- Going on
        if (LimitedInternalActivity.TieState.contains("Super Over")) {
            // Once the current over holds at least one ball the state becomes "oldbowler". It
            // returns to "not added" only when all BallsPerOver balls of the over are in.
            if (LimitedInternalActivity.CurrentOverArray_arrList.size() > 0) {
                LimitedInternalActivity.tieBowlerState = "oldbowler";
            }

            displayCurrentPShip();
            displayThisOverDetails();

            if (LimitedInternalActivity.superOverBalls == LimitedInternalActivity.BallsPerOver) {
                String Stats_Str = "";
                // The second super-over innings also records its target, one more than the first
                // innings score. A first score of 11 gives "…|12".
                if (LimitedInternalActivity.tieInng.equals("1st"))
                    Stats_Str = LimitedInternalActivity.superOverScore + "|" + LimitedInternalActivity.superOverWickets + "|" + LimitedInternalActivity.tieBatFirstId;
                else
                    Stats_Str = LimitedInternalActivity.superOverScore + "|" + LimitedInternalActivity.superOverWickets + "|" + LimitedInternalActivity.tieBatSecondId + "|" + (LimitedInternalActivity.FI_superOverScore + 1);


                // The com* lists are parallel, one row per commentary entry, so every list must
                // get exactly one value here or later indices shift.
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("cSuperOver");
                LimitedInternalActivity.comStatsComm_arrList.add(Stats_Str);

                LimitedInternalActivity.tieBowlerState = "not added";

            }

            // The chase check comes first, so a target reached on the last ball counts as a chase.
            // The innings also ends at 2 wickets or when all BallsPerOver balls are bowled.
            if (LimitedInternalActivity.tieInng.equals("2nd") && LimitedInternalActivity.superOverScore >= (LimitedInternalActivity.FI_superOverScore + 1))
                LimitedInternalActivity.tieInngState = "completed";
            else if (LimitedInternalActivity.superOverWickets == 2)
                LimitedInternalActivity.tieInngState = "completed";
            else if (LimitedInternalActivity.superOverBalls == LimitedInternalActivity.BallsPerOver)
                LimitedInternalActivity.tieInngState = "completed";

            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();

            if (LimitedInternalActivity.tieInngState.equals("completed")) {
                checkShowHide_IngComplete_winner_tie();
                String matchState = "Innings Break";
                if (LimitedInternalActivity.tieInng.equals("2nd")) {
                    // With equal scores the super over is tied again. Reaching the first score
                    // plus one means the second team won, and anything lower means the first team
                    // won.
                    if (LimitedInternalActivity.superOverScore == LimitedInternalActivity.FI_superOverScore) {
                        matchState = "Super Over also tied now";
                    } else if (LimitedInternalActivity.superOverScore >= (LimitedInternalActivity.FI_superOverScore + 1)) {
                        matchState = "'" + LIA.getFormated_teamname(LimitedInternalActivity.tieBatSecondId) + "' won the super over battle";
                    } else {
                        matchState = "'" + LIA.getFormated_teamname(LimitedInternalActivity.tieBatFirstId) + "' won the super over battle";
                    }
                }

                //  Saving Match State in arrayList
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("matchover");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comStatsComm_arrList.add("Match State: " + matchState);


            }

            //  Saving Last state of Undo button
            saveUndoData_inDatabase();
        }

        else {

            // An over closed by an earlier call (its bowler already taken off) is not closed
            // again when the innings is ended or a batsman replaced before the next bowler.
            boolean overClosed = LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver && LimitedInternalActivity.BowlerState.equals("not added");
            if (LimitedInternalActivity.CurrentOverArray_arrList.size() > 0 && !overClosed) {
                LimitedInternalActivity.BowlerState = "oldbowler";
            }

            displayCurrentPShip();
            displayThisOverDetails();


            //  -------- if curOverBalls = BallsPerOver (If over is complete)
            if (LimitedInternalActivity.curOverBalls == LimitedInternalActivity.BallsPerOver && !overClosed) {

                // This needs at least one ball in the current over, because get(size - 1) throws
                // on an empty list. An over whose last entry contains "P" does not add to
                // curOversCompleted.
                int B_position = LimitedInternalActivity.CurrentOverArray_arrList.size() - 1;
                //  If last ball of the over is not a penalty
                if (!LimitedInternalActivity.CurrentOverArray_arrList.get(B_position).contains("P"))
                    LimitedInternalActivity.curOversCompleted++;


                //------------------------ Changing Bowlers Stats ---------------------------

                //Recalculating current bowller economy
                int currentBowlerOver = LimitedInternalActivity.BowlingPID_arrList.indexOf(LimitedInternalActivity.CurrentBowler);
                // BowlerOvers_arrList holds "overs.balls" strings. "3.4" gives set_Overs 3 and
                // set_Balls 4, using round because 3.4 - 3 is not exactly 0.4 as a double. This
                // reading expects the ball count to be a single digit.
                int set_Overs = (int) Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(currentBowlerOver));
                int set_Balls = (int) Math.round(
                        (Double.parseDouble(LimitedInternalActivity.BowlerOvers_arrList.get(currentBowlerOver)) - set_Overs) * 10
                );

                // Example with BallsPerOver 6: "3.4" gives 6 * 3 + 4 = 22 balls.
                int totalBalls = LimitedInternalActivity.BallsPerOver * set_Overs + set_Balls;

                // Calculating economy
                float cEcon = 0;
                // A bowler with no balls keeps economy 0 instead of dividing by zero. Otherwise it
                // is runs per over: 30 runs over 22 balls gives 30 * 6 / 22 ≈ 8.18, shown through
                // df.
                if (totalBalls > 0) {
                    cEcon = (float) Integer.parseInt(LimitedInternalActivity.BowlerRuns_arrList.get(currentBowlerOver)) * LimitedInternalActivity.BallsPerOver / totalBalls;
                }
                LimitedInternalActivity.BowlerEconomy_arrList.set(currentBowlerOver, "" + df.format(cEcon));


                //Adding 1 overcompleted
                if (set_Balls >= LimitedInternalActivity.BallsPerOver) {
                    set_Balls = set_Balls % LimitedInternalActivity.BallsPerOver;
                    LimitedInternalActivity.BowlerOvers_arrList.set(currentBowlerOver, (set_Overs + 1) + "." + set_Balls);
                }

                //  Checking maiden over
                if (LimitedInternalActivity.bowlerGivenRuns == 0) {
                    LimitedInternalActivity.BowlerMaiden_arrList.set(currentBowlerOver, "" +
                            (Integer.parseInt(LimitedInternalActivity.BowlerMaiden_arrList.get(currentBowlerOver)) + 1));
                }


                //  ------------------------ Saving Match State in arrayList ---------------------------

                String currMatchState = null;

                // This is the score as "runs/wickets", for example "45/2".
                String teamScore = LimitedInternalActivity.curScore + "/" + LimitedInternalActivity.curWickets;
                String teamRR = LimitedInternalActivity.get_curIng_CRR();
                String str_str = "-", nstr_str = "-", bow_str = "-", lbow_str = "-";

                // Checking if Striker is available or not
                String thisBattingPlayer_ID = "-";
                // "-" means nobody is at that end. Any other ID must be present in
                // BattingPID_arrList, since get(-1) would throw.
                if (!LimitedInternalActivity.Striker.equals("-")) {
                    thisBattingPlayer_ID = LimitedInternalActivity.Striker;
                    int 	BattingPlayerIndex = LimitedInternalActivity.BattingPID_arrList.indexOf(thisBattingPlayer_ID);
                    String bat_runs = LimitedInternalActivity.BatsmenRuns_arrList.get(BattingPlayerIndex);
                    String bat_balls = LimitedInternalActivity.BatsmenBallsF_arrList.get(BattingPlayerIndex);
                    str_str = bat_runs + " (" + bat_balls + "b)";
                }

                // Checking if Non-Striker is available or not
                String thisBattingPlayer_ID2 = "-";
                if (!LimitedInternalActivity.Non_Striker.equals("-")) {
                    thisBattingPlayer_ID2 = LimitedInternalActivity.Non_Striker;
                    int nstr_position = LimitedInternalActivity.BattingPID_arrList.indexOf(thisBattingPlayer_ID2);
                    String non_str_runs = LimitedInternalActivity.BatsmenRuns_arrList.get(nstr_position);
                    String non_str_balls = LimitedInternalActivity.BatsmenBallsF_arrList.get(nstr_position);
                    nstr_str = non_str_runs + " (" + non_str_balls + "b)";
                }


                // Checking if Bowler is available or not
                String thisBowlingPlayer_ID = "-";
                if (!LimitedInternalActivity.CurrentBowler.equals("-")) {
                    thisBowlingPlayer_ID = LimitedInternalActivity.CurrentBowler;
                    int bow_position = LimitedInternalActivity.BowlingPID_arrList.indexOf(thisBowlingPlayer_ID);
                    String bow_overs = LimitedInternalActivity.BowlerOvers_arrList.get(bow_position);
                    String bow_maidens = LimitedInternalActivity.BowlerMaiden_arrList.get(bow_position);
                    String bow_runs = LimitedInternalActivity.BowlerRuns_arrList.get(bow_position);
                    String bow_wickets = LimitedInternalActivity.BowlerWickets_arrList.get(bow_position);
                    bow_str = bow_overs + "-" + bow_maidens + "-" + bow_runs + "-" + bow_wickets;
                }

                // Checking if Last Over Bowler is available or not
                String thisLastBowlingPlayer_ID = "-";
                if (!LimitedInternalActivity.LastOverBowler.equals("-")) {
                    thisLastBowlingPlayer_ID = LimitedInternalActivity.LastOverBowler;
                    int l_bow_position = LimitedInternalActivity.BowlingPID_arrList.indexOf(thisLastBowlingPlayer_ID);
                    String lbow_overs = LimitedInternalActivity.BowlerOvers_arrList.get(l_bow_position);
                    String lbow_maidens = LimitedInternalActivity.BowlerMaiden_arrList.get(l_bow_position);
                    String lbow_runs = LimitedInternalActivity.BowlerRuns_arrList.get(l_bow_position);
                    String lbow_wickets = LimitedInternalActivity.BowlerWickets_arrList.get(l_bow_position);
                    lbow_str = lbow_overs + "-" + lbow_maidens + "-" + lbow_runs + "-" + lbow_wickets;
                }

                // First Innings
                if (LimitedInternalActivity.currentInning.equals("1st")) {
                    // Getting teams Names
                    String bat_team = "";
                    // BatFirst holds the side's id ("Team A" or "Team B").
                    if (LimitedInternalActivity.BatFirst.equals("Team A"))
                        bat_team = LimitedInternalActivity.Team_A_name;
                    else
                        bat_team = LimitedInternalActivity.Team_B_name;
                    // This is a pipe-separated over summary with 14 fields. Readers split by
                    // position, so the order is fixed. The second-innings form adds three fields
                    // after the run rate.
                    currMatchState = LimitedInternalActivity.curOversCompleted + "|" +
                            LimitedInternalActivity.thisOverRuns + "|" +
                            LimitedInternalActivity.thisOverWkts + "|" +
                            bat_team + "|" +
                            teamScore + "|" +
                            teamRR + "|" +
                            thisBattingPlayer_ID + "|" +
                            str_str + "|" +
                            thisBattingPlayer_ID2 + "|" +
                            nstr_str + "|" +
                            thisBowlingPlayer_ID + "|" +
                            bow_str + "|" +
                            thisLastBowlingPlayer_ID + "|" +
                            lbow_str;
                }
                // Second Innings
                else {

                    // Getting teams Names
                    String bat_team = "";
                    if (LimitedInternalActivity.BatFirst.equals("Team A"))
                        bat_team = LimitedInternalActivity.Team_B_name;
                    else
                        bat_team = LimitedInternalActivity.Team_A_name;

                    // Runs still needed and balls left, counted in whole overs because this runs
                    // at the end of an over. With 20 overs, 12 completed and 6 balls per over: (20
                    // - 12) * 6 = 48.
                    int remain_runs = LimitedInternalActivity.Target - LimitedInternalActivity.curScore;
                    int remain_ovBalls = (LimitedInternalActivity.TotalOvers * LimitedInternalActivity.BallsPerOver - ((LimitedInternalActivity.curOversCompleted * LimitedInternalActivity.BallsPerOver) + 0));
                    String teamRRR = LimitedInternalActivity.get_curIng_RequiredRR();

                    currMatchState = LimitedInternalActivity.curOversCompleted + "|" +
                            LimitedInternalActivity.thisOverRuns + "|" +
                            LimitedInternalActivity.thisOverWkts + "|" +
                            bat_team + "|" +
                            teamScore + "|" +
                            teamRR + "|" +
                            teamRRR + "|" +
                            remain_runs + "|" +
                            remain_ovBalls + "|" +
                            thisBattingPlayer_ID + "|" +
                            str_str + "|" +
                            thisBattingPlayer_ID2 + "|" +
                            nstr_str + "|" +
                            thisBowlingPlayer_ID + "|" +
                            bow_str + "|" +
                            thisLastBowlingPlayer_ID + "|" +
                            lbow_str;
                }


                //  Save data in array list
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("cOver");
                LimitedInternalActivity.comStatsComm_arrList.add(currMatchState);

                //  Current bowler becomes last over bowler
                LimitedInternalActivity.LastOverBowler = LimitedInternalActivity.CurrentBowler;

                //  Check Innings State
                if (LimitedInternalActivity.curOversCompleted == LimitedInternalActivity.TotalOvers)
                    LimitedInternalActivity.InngState = "completed";

                //  Resetting BowlerState to not_added
                LimitedInternalActivity.BowlerState = "not added";

                //  ------------------- Change Strike
                changeStrike();

            }


            // Checking if inning completed
            if (LimitedInternalActivity.currentInning.equals("2nd") && LimitedInternalActivity.curScore >= LimitedInternalActivity.Target)
                LimitedInternalActivity.InngState = "completed";

            else if (LimitedInternalActivity.curWickets == (LimitedInternalActivity.getBatTeamPlayerCount() - 1))
                LimitedInternalActivity.InngState = "completed";


            // Displays are refreshed after InngState is settled, because displayStrikerDetails
            // hides the add-batsman button once the innings is completed.
            displayStrikerDetails();
            displayNonStrikerDetails();
            displayBowlerDetails();
            display_TeamScore();


            if (LimitedInternalActivity.InngState.equals("completed")) {


                //  --------------- Update Partnership details of pending batsmen partnership
                if (!LimitedInternalActivity.Striker.equals("-") && !LimitedInternalActivity.Non_Striker.equals("-")) {

                    //  Add partnership details of "not out" batsmen
                    LimitedInternalActivity.PshipPartners1_arrList.add(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners2_arrList.add(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PartnershipRuns_arrList.add(LimitedInternalActivity.curPship_runs + "");
                    LimitedInternalActivity.PartnershipBalls_arrList.add(LimitedInternalActivity.curPship_balls + "");
                    LimitedInternalActivity.PartnershipOutDetails_arrList.add("not out");

                    //  Add batsmen individual stats
                    int position_1 = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
                    LimitedInternalActivity.PshipPartners1_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(position_1));
                    LimitedInternalActivity.PshipPartners1_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(position_1));
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(position_1, "0");
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(position_1, "0");

                    int position_2 = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Non_Striker);
                    LimitedInternalActivity.PshipPartners2_runs_arrList.add(LimitedInternalActivity.BatsmenPshipRuns_arrList.get(position_2));
                    LimitedInternalActivity.PshipPartners2_balls_arrList.add(LimitedInternalActivity.BatsmenPshipBalls_arrList.get(position_2));
                    LimitedInternalActivity.BatsmenPshipRuns_arrList.set(position_2, "0");
                    LimitedInternalActivity.BatsmenPshipBalls_arrList.set(position_2, "0");
                }


                //  Get margin
                checkShowHide_IngComplete();

                String margin = "Innings Break";
                if (LimitedInternalActivity.currentInning.equals("2nd")) {
                    margin = "";

                    //  No Result
                    if (LimitedInternalActivity.WinMargin.equals("No Result : Match has been abandoned")) {
                        margin = LimitedInternalActivity.WinMargin;
                    }

                    //  2nd innings team won via wickets
                    else if (LimitedInternalActivity.curScore >= LimitedInternalActivity.Target) {
                        // Wickets in hand are the players minus one, minus the wickets lost. With
                        // 11 players and 4 down the result is "won by 6 wickets".
                        int wkts = LimitedInternalActivity.getBatTeamPlayerCount() - 1 - LimitedInternalActivity.curWickets;
                        if (wkts == 1) margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + "' won by " + wkts + " wicket";
                        else margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatSecond) + "' won by " + wkts + " wickets";
                    }


                    //  Tied, or 1st innings team won via runs
                    else {
                        //  if score is equals to 1 less than target then match is tied
                        if (LimitedInternalActivity.curScore == LimitedInternalActivity.Target-1) {
                            margin = "Match Tied";
                        }

                        //  1st innings team won via runs
                        else {
                            // For example, with target 151 and a score of 140, the margin is 151 -
                            // 1 - 140 = 10 runs.
                            int runs = LimitedInternalActivity.Target - 1 - LimitedInternalActivity.curScore;
                            if (runs == 1) margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + "' won by " + runs + " run";
                            else margin = "'" + LIA.getFormated_teamname(LimitedInternalActivity.BatFirst) + "' won by " + runs + " runs";
                        }

                    }
                }

                //  ----------- Save innings completed data in arraylist
                LimitedInternalActivity.comBalls_arrList.add("-");
                LimitedInternalActivity.comBowler_arrList.add("-");
                LimitedInternalActivity.comStriker_arrList.add("-");
                LimitedInternalActivity.comRuns_arrList.add("-");
                LimitedInternalActivity.comRuns_circle_arrList.add("-");
                LimitedInternalActivity.comBallType_arrList.add("matchover");
                LimitedInternalActivity.comOutBatsmen_arrList.add("-");
                LimitedInternalActivity.comStatsComm_arrList.add("Match State: " + margin);


                // Inning completed
                if (LimitedInternalActivity.currentInning.equals("1st")) {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), "Inning Completed.", Toast.LENGTH_LONG).show();
                }

            }

            //  Saving last state for undo button
            saveUndoData_inDatabase();
        }

    }


    /**
     * Shows the striker's card, or the add-batsman button when no striker is set. In a super over
     * the second block runs afterwards and overwrites the same views with the tie fields.
     */
    public void displayStrikerDetails() {

        if (LimitedInternalActivity.Striker.equals("-")) {

            // The add button pulses with animScale only while the innings can still take a
            // batsman.
            layoutBatsmen1.setVisibility(View.GONE);
            if (LimitedInternalActivity.InngState.equals("completed")) {
                btn_addBatsmen1.setVisibility(View.GONE);
                btn_addBatsmen1.setAnimation(null);
            }
            else {
                btn_addBatsmen1.setVisibility(View.VISIBLE);
                btn_addBatsmen1.setAnimation(animScale);
            }
        }

        else {
            String strikerName = GroupActivity.getPlayername(LimitedInternalActivity.Striker);
            tv_Striker.setText(LimitedInternalActivity.getShortName(strikerName , 15));


            // Getting Pimary position from 'BattingPID_arrList' ArrayList
            int position = LimitedInternalActivity.BattingPID_arrList.indexOf(LimitedInternalActivity.Striker);
            // A striker ID that is not in BattingPID_arrList makes this roll back the last ball
            // through undoBall instead of showing stats.
            if (position > -1) {
                tv_stk_runs.setText(LimitedInternalActivity.BatsmenRuns_arrList.get(position));
                tv_stk_balls.setText(" (" + LimitedInternalActivity.BatsmenBallsF_arrList.get(position) + ")");
                tv_stk_4s.setText(" " + LimitedInternalActivity.Batsmen4s_arrList.get(position) + " ");
                tv_stk_6s.setText(" " + LimitedInternalActivity.Batsmen6s_arrList.get(position) + " ");

                // Zero balls faced shows 0.00 to avoid dividing by zero. Only the non-zero case
                // writes the strike rate back into BatsmenSR_arrList.
                if (Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(position)) == 0)
                    tv_stk_SR.setText(" 0.00 ");
                else {
                    // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150.
                    float x = (float) (Integer.parseInt(LimitedInternalActivity.BatsmenRuns_arrList.get(position)) * 100) / Integer.parseInt(LimitedInternalActivity.BatsmenBallsF_arrList.get(position));
                    LimitedInternalActivity.BatsmenSR_arrList.set(position, df.format(x) + "");
                    tv_stk_SR.setText(" " + df.format(x) + " ");
                }

                // Loading an image of Player
                String imagepath = GroupActivity.getPlayerImage(LimitedInternalActivity.Striker);

                // The first attempt reads only Picasso's cache. On failure it loads again without
                // the offline policy and shows default_img as a placeholder.
                Picasso.get()
                        .load(imagepath)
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
            }
            else {
                undoBall();
            }
        }


        // Super Over ----
        if (LimitedInternalActivity.TieState.contains("Super Over")) {
            // The super over uses its own striker, stats lists and innings state, separate from
            // the regular innings.
            if (LimitedInternalActivity.tieStriker.equals("-")) {

                layoutBatsmen1.setVisibility(View.GONE);
                if (LimitedInternalActivity.tieInngState.equals("completed")) {
                    btn_addBatsmen1.setVisibility(View.GONE);
                    btn_addBatsmen1.setAnimation(null);
                }
                else {
                    btn_addBatsmen1.setVisibility(View.VISIBLE);
                    btn_addBatsmen1.setAnimation(animScale);
                }


            }
            else {
                tv_Striker.setText(LimitedInternalActivity.getShortName(GroupActivity.getPlayername(LimitedInternalActivity.tieStriker), 15));

                // Getting Pimary position from 'tieBattingPID_arrList' ArrayList
                int position = LimitedInternalActivity.tieBattingPID_arrList.indexOf(LimitedInternalActivity.tieStriker);

                tv_stk_runs.setText(LimitedInternalActivity.tieBatsmenRuns_arrList.get(position));
                tv_stk_balls.setText(" (" + LimitedInternalActivity.tieBatsmenBalls_arrList.get(position) + ")");

                // Loading an image of Player
                String imagepath = GroupActivity.getPlayerImage(LimitedInternalActivity.tieStriker);

                Picasso.get()
                        .load(imagepath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(strikerImageView, new Callback(){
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
                // The super-over card shows only runs and balls, so the fours, sixes and
                // strike-rate row is hidden.
                LL_stk_46SR.setVisibility(View.GONE);

            }
        }



    }


  public void displayNonStrikerDetails() {
        // "-" marks a position with no player assigned.
        if (Non_Striker.equals("-")){
            layoutBatsmen2.setVisibility(View.GONE);
            // Once the innings is completed, the add-batsman prompt is hidden instead of animated.
            if(InngState.equals("completed")){
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
            }
            else{
                btn_addBatsmen2.setVisibility(View.VISIBLE);
                btn_addBatsmen2.setAnimation(animScale);
            }
        }
        else{
            tv_nonStriker.setText(getShortName(GroupActivity.getPlayername(Non_Striker), 15));
            // A non-striker missing from BattingPID_arrList sends the flow to undoBall() instead
            // of displaying stats.
            int arrayIndex = BattingPID_arrList.indexOf(Non_Striker);
            if(arrayIndex > -1) {
                tv_nonstk_runs.setText(BatsmenRuns_arrList.get(arrayIndex));
                tv_nonstk_balls.setText(" (" + BatsmenBallsF_arrList.get(arrayIndex) + ")");
                tv_nonstk_4s.setText(" " + Batsmen4s_arrList.get(arrayIndex) + " ");
                tv_nonstk_6s.setText(" " + Batsmen6s_arrList.get(arrayIndex) + " ");
                // With no balls faced the text reads 0.00 and BatsmenSR_arrList is not updated.
                // This keeps a float division by zero from ever showing Infinity or NaN.
                if (Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex)) == 0) {
                    tv_nonstk_SR.setText(" 0.00 ");
                } else {
                    // The runs * 100 product is stored in a float, so the next division keeps
                    // decimals. For example, 7 runs off 3 balls gives 233.33 rather than 233.
                    float player_SR = Integer.parseInt(BatsmenRuns_arrList.get(arrayIndex)) * 100;
                    player_SR /= Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex));
                    BatsmenSR_arrList.set(arrayIndex,"" + df.format(player_SR));
                    tv_nonstk_SR.setText(" "+df.format(player_SR)+" ");
                }
                String imagepath = GroupActivity.getPlayerImage(Non_Striker);
                // try the cached image first, fall back to a network load with a placeholder
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView); }
                });
                btn_addBatsmen2.setVisibility(View.GONE);
                btn_addBatsmen2.setAnimation(null);
                layoutBatsmen2.setVisibility(View.VISIBLE);
            }
            else {
                undoBall();
            }
        }

        // This block runs after the main-innings block and writes to the same views, so during a
        // super over the tie values overwrite what was just shown.
        if (TieState.contains("Super Over")) {
            if (tieNon_Striker.equals("-")) {
                layoutBatsmen2.setVisibility(View.GONE);
                if(tieInngState.equals("completed")){
                    btn_addBatsmen2.setVisibility(View.GONE);
                    btn_addBatsmen2.setAnimation(null);
                }
                else{
                    btn_addBatsmen2.setVisibility(View.VISIBLE);
                    btn_addBatsmen2.setAnimation(animScale);
                }
            }
            else{
                tv_nonStriker.setText(getShortName(GroupActivity.getPlayername(tieNon_Striker), 15));
                int arrayIndex = tieBattingPID_arrList.indexOf(tieNon_Striker);
                tv_nonstk_runs.setText(tieBatsmenRuns_arrList.get(arrayIndex));
                tv_nonstk_balls.setText(" ("+tieBatsmenBalls_arrList.get(arrayIndex)+")");
                String imagepath = GroupActivity.getPlayerImage(tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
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
                // In a super over only runs and balls are shown for the non-striker. The fours,
                // sixes and strike-rate row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);
            }

        }

    }

        public void displayBowlerDetails() {
        // The add-bowler prompt also appears once curOverBalls reaches BallsPerOver, so a bowler
        // has to be chosen before the next over starts.
        if (CurrentBowler.equals("-") || curOverBalls == BallsPerOver) {
            tv_AddBowler.setVisibility(View.VISIBLE);
            tv_AddBowler.setAnimation(animScale);
            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
            btn_bowlerChange.setVisibility(View.GONE);
        }
        else{
            tv_bowler.setText(getShortName(GroupActivity.getPlayername(CurrentBowler),15));

            int arrayIndex = BowlingPID_arrList.indexOf(CurrentBowler);
            if(arrayIndex > -1) {
                String txt_Overs = BowlerOvers_arrList.get(arrayIndex) + " - " + BowlerMaiden_arrList.get(arrayIndex) + " - "
                        + BowlerRuns_arrList.get(arrayIndex) + " - " + BowlerWickets_arrList.get(arrayIndex);
                tv_bowler_score.setText(txt_Overs);
                tv_bowler_dots.setText(BowlerDot_arrList.get(arrayIndex));
                tv_bowler_4s.setText(Bowler4s_arrList.get(arrayIndex));
                tv_bowler_6s.setText(Bowler6s_arrList.get(arrayIndex));

                // overs are stored as "overs.balls"
                int overs = (int) Double.parseDouble(BowlerOvers_arrList.get(arrayIndex));
                // Overs are stored as "overs.balls", so "3.4" gives 3 overs and 4 balls. The
                // rounding matters because 3.4 - 3 is just under 0.4 as a double, and truncating
                // would give 3 balls.
                int balls = (int) Math.round((Double.parseDouble(BowlerOvers_arrList.get(arrayIndex)) - overs) * 10);

                // With no runs or no balls the text reads 0.00 and BowlerEconomy_arrList is left
                // as it was. Only the else branch writes to the list.
                if (Integer.parseInt(BowlerRuns_arrList.get(arrayIndex)) == 0 || (overs == 0 && balls == 0))
                    tv_bowler_econ.setText("0.00");
                else {
                    float bowlerEconomy = 0;
                    // Economy is runs per full over. For example, 3.4 overs at 6 balls per over is
                    // 22 balls, and 20 runs * 6 / 22 gives about 5.45.
                    int totalBalls = overs * BallsPerOver + balls;
                    if (totalBalls > 0)
                        bowlerEconomy = (Integer.parseInt(BowlerRuns_arrList.get(arrayIndex)) * BallsPerOver) / (float) totalBalls;

                    BowlerEconomy_arrList.set(arrayIndex,""+df.format(bowlerEconomy));
                    tv_bowler_econ.setText(""+df.format(bowlerEconomy));
                }

                int btn_wd = Integer.parseInt(BowlerExtrasWide_arrList.get(arrayIndex));
                int btn_nb = Integer.parseInt(BowlerExtrasNoBall_arrList.get(arrayIndex));
                String msg_extras;
                // Builds the extras label. For example, 2 wides and 1 no-ball give "(1nb,2wd)",
                // and none gives "0".
                if (btn_wd > 0 & btn_nb == 0)
                    msg_extras = "(" + Integer.toString(btn_wd) + "wd)";
                else if (btn_wd == 0 & btn_nb > 0)
                    msg_extras = "(" + Integer.toString(btn_nb) + "nb)";
                else if ((btn_nb == 0 & btn_wd == 0))
                    msg_extras = "0";
                else
                    msg_extras = "(" + Integer.toString(btn_nb) + "nb," + Integer.toString(btn_wd) + "wd)";
                tv_bowler_extras.setText(msg_extras);

                String imagepath = GroupActivity.getPlayerImage(CurrentBowler);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView, new Callback() {
                    @Override
                    public void onSuccess() { }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView); }
                });
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                layoutBowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                // In a completed innings the bowler stays visible but cannot be changed.
                if(InngState.equals("completed")){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }
            else{
                undoBall();
            }

        }
        if (TieState.contains("Super Over")) {
            if (tieCurrentBowler.equals("-")) {
                tv_AddBowler.setVisibility(View.VISIBLE);
                tv_AddBowler.setAnimation(animScale);
                tv_bowler.setVisibility(View.GONE);
                btn_bowlerChange.setVisibility(View.GONE);
            } else {
                tv_bowler.setText(getShortName(GroupActivity.getPlayername(tieCurrentBowler),15));
                tv_AddBowler.setVisibility(View.GONE);
                tv_AddBowler.setAnimation(null);
                tv_bowler.setVisibility(View.VISIBLE);
                btn_bowlerChange.setVisibility(View.VISIBLE);
                if(tieInngState.equals("completed")){
                    btn_bowlerChange.setVisibility(View.GONE);
                }
            }
            // In a super over only the bowler's name is shown. The figures row is always hidden.
            layoutBowler.setVisibility(View.GONE);
        }
    }

    public void displayCurrentPShip() {
        // INVISIBLE rather than GONE keeps the layout's space reserved while either batsman is
        // unset.
        if (Striker.equals("-") || Non_Striker.equals("-")) {
            layoutPship.setVisibility(View.INVISIBLE);
        } else {
            int batsmanArraIndex1 = BattingPID_arrList.indexOf(Striker);
            int batsmanArraIndex2 = BattingPID_arrList.indexOf(Non_Striker);

            String partnershipDesc = GroupActivity.getPlayername(Striker) + " "+BatsmenPshipRuns_arrList.get(batsmanArraIndex1) + ", "
                    + GroupActivity.getPlayername(Non_Striker) + " "+BatsmenPshipRuns_arrList.get(batsmanArraIndex2);
            // Shows partnership runs with balls in brackets, for example "34 (21)".
            tv_partnership.setText(curPship_runs +" ("+curPship_balls+")");
            layoutPship.setVisibility(View.VISIBLE);
            btn_strikeChange.setVisibility(View.VISIBLE);
        }
        if (TieState.contains("Super Over")) {
            if (tieStriker.equals("-") || tieNon_Striker.equals("-")) {
                layoutPship.setVisibility(View.INVISIBLE);
            } else {
                layoutPship.setVisibility(View.VISIBLE);
                btn_strikeChange.setVisibility(View.VISIBLE);
            }
            // In a super over the layout and the strike-change button stay usable, but the
            // partnership text is hidden.
            tv_pshipText.setVisibility(View.INVISIBLE);
            tv_partnership.setVisibility(View.INVISIBLE);
        }
    }

     public void displayThisOverDetails() {
        // Without a context (fragment not attached) no TextViews can be built, so nothing in this
        // over is redrawn.
        if (getContext() != null) {
            if(TieState.contains("Super Over")) {
                tv_thisOverRuns.setText(superOverScore+" runs");
            }
            else{
                tv_thisOverRuns.setText(thisOverRuns+" runs");
            }

            // The table is cleared on every call so that redrawing does not duplicate earlier
            // balls.
            tbl_overball.removeAllViews();
            TableRow tblRow = new TableRow(getContext());
            tblRow.setLayoutParams(new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.MATCH_PARENT));

            // An empty list adds no row, and blank entries are skipped.
            if(CurrentOverArray_arrList.size() > 0){
                for(int i = 0; i < CurrentOverArray_arrList.size(); i++) {
                    String ball_detail = CurrentOverArray_arrList.get(i);
                    if(!ball_detail.equals("")) {
                        // The order of checks decides the colour. "W" is tested first so a wicket
                        // on a wide or no-ball shows red, and "wd"/"nb" come before FOUR/SIX so
                        // extras stay grey. contains() is case-sensitive, so "wd" does not match
                        // "W".
                        if (ball_detail.contains("W"))
                            addToCircleDesign(" "+ball_detail+" ", 1);
                        else if (ball_detail.contains("wd"))
                            addToCircleDesign(" " + ball_detail + " ", 2);
                        else if (ball_detail.contains("nb"))
                            addToCircleDesign(" " + ball_detail + " ", 2);
                        else if (ball_detail.contains("FOUR"))
                            addToCircleDesign(" 4 ", 3);
                        else if (ball_detail.contains("SIX"))
                            addToCircleDesign(" 6 ", 4);
                         else
                            addToCircleDesign(" " + ball_detail + " ", 0);

                        // addToCircleDesign leaves the new ball view in tv
                        tblRow.addView(tv);
                    }
                }
                tbl_overball.addView(tblRow);
            }
        }
    }

    /**
     * Fills the last-dismissal row with name, dismissal text, bowler and score. The row is hidden
     * when LastOutBatsmen is "-" or a super over is in progress.
     */
    public void displayLastOutBatsmen() {
        if (!LastOutBatsmen.equals("-")) {
            String batsman_name = "";
            String batsman_outDetails = "";
            String batsman_outName_b = "";
            String batsman_score = "";
            String batsman_NotOut = "";

            int arrayIndex = BattingPID_arrList.indexOf(LastOutBatsmen);
            int runs = Integer.parseInt(BatsmenRuns_arrList.get(arrayIndex));
            int balls = Integer.parseInt(BatsmenBallsF_arrList.get(arrayIndex));
            int x4s = Integer.parseInt(Batsmen4s_arrList.get(arrayIndex));
            int x6s = Integer.parseInt(Batsmen6s_arrList.get(arrayIndex));
            batsman_name = GroupActivity.getPlayername(LastOutBatsmen);

            batsman_outDetails = BatsmenOutDetails_arrList.get(arrayIndex);

            String byBowlerPID = BatsmenOut_byBowler_arrList.get(arrayIndex);
            batsman_outName_b ="";

            // A "not out" entry is shown as empty text.
            if (batsman_outDetails.equals("not out"))
                batsman_outDetails = batsman_NotOut;
            else if (batsman_outDetails.equals("lbw") || batsman_outDetails.equals("hit-wicket"))
                batsman_outDetails += "  b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("b"))
                    batsman_outDetails = "b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("c & b"))
                    batsman_outDetails = "c & b " + getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
            else if (batsman_outDetails.equals("c") || batsman_outDetails.equals("st")) {
                    String shortName_byFielder = getShortName(GroupActivity.getPlayername(
                            BatsmenOut_byFielder_arrList.get(arrayIndex)), 12);
                    batsman_outName_b = "  b  "+getShortName(GroupActivity.getPlayername(byBowlerPID), 12);
                    batsman_outDetails += " "+shortName_byFielder;
            } else if (batsman_outDetails.equals("run out")) {
                    String byFielderShortName = getShortName(GroupActivity.getPlayername(
                            BatsmenOut_byFielder_arrList.get(arrayIndex)), 12);
                    String byFielderPID = BatsmenOut_byFielder_arrList.get(arrayIndex);
                    if (!byFielderPID.equals("-"))
                        batsman_outDetails += "  (" + byFielderShortName + " / "
                                + getShortName(GroupActivity.getPlayername(byFielderPID), 12) + ")";
                    else
                        batsman_outDetails += "  (" + byFielderShortName + ")";
            }

            String SR = "0.00";
            if (balls != 0) {
                // For example, 45 runs off 30 balls gives 150.00. With 0 balls the text stays
                // "0.00".
                double strike_rate = (runs * 100);
                strike_rate /= balls;
                SR = df.format(strike_rate);
            }

            batsman_score = runs+"("+balls+"b "+x4s+"x4 "+x6s+"x6) SR : "+SR;

            tv_outBatsmen.setText(batsman_name);
            tv_outDetails.setText(batsman_outDetails);
            tv_outBowler.setText(batsman_outName_b);
            tv_outScore.setText(batsman_score);

            view_out.setVisibility(View.VISIBLE);
            horizontalOut.setVisibility(View.VISIBLE);
        }
        else{
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }

        // Checked last so it hides the row even when a last-out batsman exists.
        if(TieState.contains("Super Over")) {
            view_out.setVisibility(View.GONE);
            horizontalOut.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new circled ball view and leaves it in the field tv. Each call replaces tv, so the
     * caller has to add the previous view first.
     */
    public void addToCircleDesign(String Text, int ColorOption){
        tv= new TextView(getContext());
        TableRow.LayoutParams tmp_param = new TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        tmp_param.setMargins(5, 0, 5 , 0);
        tv.setLayoutParams(tmp_param);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10,10,10,10);
        // Callers already pad Text with one space on each side, so the shown text ends up with two
        // on each side.
        tv.setText(" "+Text+" ");

        // 1 is red (wicket), 2 is grey (extras), 3 is green (four) and 4 is yellow with black text
        // (six). 0 keeps circle_shape with black text. Any other value keeps circle_shape with
        // white text.
        switch (ColorOption) {
            case 1: tv.setBackgroundResource(R.drawable.circle_shape_red);
                break;
            case 2: tv.setBackgroundResource(R.drawable.circle_shape_grey);
                break;
            case 3: tv.setBackgroundResource(R.drawable.circle_shape_green);
                break;
            case 4:  tv.setTextColor(Color.BLACK);
                tv.setBackgroundResource(R.drawable.circle_shape_yellow);
                break;
            case 0:
                tv.setTextColor(Color.BLACK);
                break;
        }
    }

    /**
     * Redraws both innings panels, the status bar and, during a super over, the tie panels from
     * the shared state. It changes visibility only for the tie panels and the CRR lines.
     */
    public void display_TeamScore(){

                tv_batFirstTeam.setText(LIA.getFormated_teamname(BatFirst));
                tv_batSecTeam.setText(LIA.getFormated_teamname(BatSecond));
                tv_tossBar.setTextColor(Color.BLACK);

                if(currentInning.equals("1st")){
                    tv_FI_scoreWkt.setText(curScore+"/"+curWickets );
                    // A full over (curOverBalls equal to BallsPerOver) is shown as "N.0" from
                    // curOversCompleted alone, and its balls are not added to the ball count
                    // below.
                    if(curOverBalls == BallsPerOver){
                        tv_FI_overs.setText("("+curOversCompleted+".0 ov)");
                    }else {
                        tv_FI_overs.setText("("+curOversCompleted+"."+curOverBalls+" ov)");
                    }
                    if(InngState.equals("completed")){
                        tv_FI_CRR.setText("CRR : "+get_curIng_CRR());
                    }else{
                        int totalCompletedBalls_firstInning = 0;
                        if(curOverBalls == BallsPerOver){
                            totalCompletedBalls_firstInning = (curOversCompleted * BallsPerOver + 0);
                        }else{
                            totalCompletedBalls_firstInning = (curOversCompleted * BallsPerOver + curOverBalls);
                        }



                        // Example: 20 overs of 6 balls with 17.3 bowled gives 120 - 105 = 15 balls
                        // left.
                        int remaining = (TotalOvers * BallsPerOver) - (totalCompletedBalls_firstInning);
                        // Remaining balls written as overs.balls text, so 15 balls with 6 per over
                        // gives "2.3". That text is then parsed as the decimal 2.3.
                        String rem_overs = remaining/BallsPerOver +  "." + remaining%BallsPerOver;

                        // get_curIng_CRR must return numeric text, or parseFloat throws.
                        float curCRR = Float.parseFloat(get_curIng_CRR().replace(',', '.'));
                        int rounded_CRR = Math.round(curCRR);

                        // The result is truncated. Example: CRR 7.4 rounds to 7, and 2.3 * 7 + 50
                        // = 66.1, shown as 66.
                        int Projected_Score = (int) ((Float.parseFloat(rem_overs) * rounded_CRR) + curScore);
                        tv_FI_CRR.setText("CRR : "+get_curIng_CRR() + "\nProjected score : " + Projected_Score);
                    }
                    tv_SI_scoreWkt.setText("");
                    tv_SI_overs.setText("");
                    tv_SI_CRR.setText("");

                    tv_tossBar.setText("'"+TossWinTeam+"' won the toss and elected to " + toss_optTo);


                }else{
                    tv_SI_scoreWkt.setText(curScore+"/"+curWickets );
                    if(curOverBalls == BallsPerOver){
                        tv_SI_overs.setText("("+curOversCompleted+".0 ov)");
                    }else {
                        tv_SI_overs.setText("("+curOversCompleted+"."+curOverBalls+" ov)");
                    }

                    tv_SI_CRR.setText("CRR : "+get_curIng_CRR() + "\nRequired RR : "+get_curIng_RequiredRR());

                    tv_FI_scoreWkt.setText(FI_TeamScore + "/"+FI_Wickets);
                    if(FI_CurrentOverBalls == BallsPerOver){
                        tv_FI_overs.setText("("+FI_OversCompleted+".0 ov)");
                    }else {
                        tv_FI_overs.setText("("+FI_OversCompleted+"."+FI_CurrentOverBalls+" ov)");
                    }
                    tv_FI_CRR.setText("CRR : "+get_FI_CRR() );


                    // Target is one more than the first-innings score. A second-innings score of
                    // Target - 1 is therefore a tie.
                    int runs_needed = Target - curScore;
                    int totalCompletedBalls_secondInning = 0;
                    int remaining = 0;

                    if(curOverBalls == BallsPerOver){
                        totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + 0);
                        remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                    }else{
                        totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + curOverBalls);
                        remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                    }

                    if(InngState.equals("completed")){
                        tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                        String res = "";
                        // Must match the abandoned-match text exactly, or a normal result is
                        // worked out instead.
                        if(WinMargin.equals("No Result : Match has been abandoned")){
                             res = WinMargin;
                        }else {
                            if (curScore >= Target) {

                                // Wickets left is one fewer than the batting side's player count,
                                // minus wickets fallen. Example: 11 players and 4 down gives 6.
                                int wicketLeft = getBatTeamPlayerCount() - 1 - curWickets;
                                if (wicketLeft == 1) {
                                    res = "'" + LIA.getFormated_teamname(BatSecond) + "' won by " + wicketLeft + " wicket";
                                } else {
                                    res = "'" + LIA.getFormated_teamname(BatSecond) + "' won by " + wicketLeft + " wickets";
                                }

                            } else if (curScore == Target - 1) {
                                res = "Match Tied";
                            } else {
                                // Example: Target 101 and a score of 90 gives a margin of 10 runs.
                                // A margin of exactly 1 uses the singular "run".
                                int run_margin = (Target - 1) - curScore;
                                if (run_margin == 1) {
                                    res = "'" + LIA.getFormated_teamname(BatFirst) + "' won by " + run_margin + " run";
                                } else {
                                    res = "'" + LIA.getFormated_teamname(BatFirst) + "' won by " + run_margin + " runs";
                                }
                            }
                        }

                        tv_tossBar.setText(res);

                    }else{
                        tv_tossBar.setText("'"+LIA.getFormated_teamname(BatSecond)+"' needs " + runs_needed + " runs from " + remaining + " balls");
                    }

                }


                // Runs after the normal-innings text, so during a super over the status bar shows
                // the tie state instead. The blue border marks the side whose super-over score is
                // the current one.
                if(TieState.contains("Super Over")){

                    tv_SI_CRR.setText("CRR : "+get_curIng_CRR());
                    LL_FI_tie.setVisibility(View.VISIBLE);
                    LL_SI_tie.setVisibility(View.VISIBLE);


                    tv_FI_CRR.setVisibility(View.GONE);
                    tv_SI_CRR.setVisibility(View.GONE);


                    if(tieInng.equals("1st")){

                        if(tieBatFirstId.equals(BatFirst)){
                            tv_FI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_FI_overs_tie.setText("("+superOverBalls+" b)");
                            tv_SI_scorewkt_tie.setText("");
                            tv_SI_overs_tie.setText("");
                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                        }else{
                            tv_SI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_SI_overs_tie.setText("("+superOverBalls+" b)");
                            tv_FI_scorewkt_tie.setText("");
                            tv_FI_overs_tie.setText("");
                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        }

                        tv_tossBar.setText("Match Tied. Super Over : 1st inning");

                    }else{

                        // Which panel gets the live score depends on whether the side batting
                        // second in the super over batted first in the match. The other panel
                        // shows the finished first super-over innings.
                        if(tieBatSecondId.equals(BatFirst)){
                            tv_FI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_FI_overs_tie.setText("("+superOverBalls+" b)");

                            tv_SI_scorewkt_tie.setText(FI_superOverScore + "/"+FI_superOverWickets);
                            tv_SI_overs_tie.setText("("+FI_superOverBalls+" b)");

                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border);
                        }else{
                            tv_SI_scorewkt_tie.setText(superOverScore + "/"+superOverWickets);
                            tv_SI_overs_tie.setText("("+superOverBalls+" b)");

                            tv_FI_scorewkt_tie.setText(FI_superOverScore + "/"+FI_superOverWickets);
                            tv_FI_overs_tie.setText("("+FI_superOverBalls+" b)");

                            LL_FI_tie.setBackgroundResource(R.drawable.spinner_border);
                            LL_SI_tie.setBackgroundResource(R.drawable.spinner_border_blue);
                        }


                        if(tieInngState.equals("completed")){
                            tv_tossBar.setTextColor(Color.parseColor("#28B702"));
                            String res = "";
                            if(tieWinner.equals("-")){
                                res = "Match tied. Super Over Tie winner : -";
                            }else{
                                res = "Match Tied. Tie Winner : '" + LIA.getFormated_teamname(tieWinner) + "'";
                            }
                            tv_tossBar.setText(res);
                        }else{
                            // The side chasing needs one more than the first super-over score. A
                            // super over is a single over, so balls left are counted against
                            // BallsPerOver.
                            int runs_needed = FI_superOverScore + 1 - superOverScore;
                            int remaining = BallsPerOver - superOverBalls;

                            tv_tossBar.setText("'"+LIA.getFormated_teamname(tieBatSecondId)+"' needs " + runs_needed + " runs from " + remaining + " balls to win super over");
                        }

                    }

                }else{

                    LL_FI_tie.setVisibility(View.GONE);
                    LL_SI_tie.setVisibility(View.GONE);

                }

    }

    /**
     * Sets Winner, WinMargin and tieWinner from the final scores. Callers must make the save
     * button visible first, because a tie here hides it again in favour of the tie-winner button.
     */
    public void checkWinner(){

        if(WinMargin.equals("No Result : Match has been abandoned")){
            Winner = "-";
        }else {
            if (curScore >= Target) {
                Winner = LIA.getFormated_teamname(BatSecond);

                int totalCompletedBalls_secondInning = 0;
                int remaining = 0;
                if (curOverBalls == BallsPerOver) {
                    totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + 0);
                    remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                } else {
                    totalCompletedBalls_secondInning = (curOversCompleted * BallsPerOver + curOverBalls);
                    remaining = (TotalOvers * BallsPerOver) - totalCompletedBalls_secondInning;
                }

                int wicketLeft = getBatTeamPlayerCount() - 1 - curWickets;

                if (wicketLeft == 1) {
                    WinMargin = "won by " + wicketLeft + " wicket (with " + remaining + " balls remaining)";
                } else {
                    WinMargin = "won by " + wicketLeft + " wickets (with " + remaining + " balls remaining)";
                }


            } else if (curScore == Target - 1) {
                WinMargin = "Match Tied";
                // no winner yet: offer the tie winner selection
                if (Winner.equals("-")) {
                    btn_tieWinner.setAnimation(animScale);
                    btn_tieWinner.setVisibility(View.VISIBLE);
                    btn_saveInng.setAnimation(null);
                    btn_saveInng.setVisibility(View.GONE);
                }

            } else {
                Winner = LIA.getFormated_teamname(BatFirst);

                int run_margin = (Target - 1) - curScore;
                if (run_margin == 1) {
                    WinMargin = "won by " + run_margin + " run";
                } else {
                    WinMargin = "won by " + run_margin + " runs";
                }
            }
        }

        if(TieState.contains("Super Over")){

            // Level super-over scores leave tieWinner as "-" and ask for a tie winner to be
            // chosen. Any higher score by the chasing side wins, and any lower score gives the win
            // to the side that batted first.
            if(superOverScore == FI_superOverScore){
                tieWinner = "-";

                btn_tieWinner.setAnimation(animScale);
                btn_tieWinner.setVisibility(View.VISIBLE);
                btn_saveInng.setAnimation(null);
                btn_saveInng.setVisibility(View.GONE);

            }else if(superOverScore>=FI_superOverScore+1){
                tieWinner = LIA.getFormated_teamname(tieBatSecondId);
                Winner = tieWinner;
            }else{
                tieWinner = LIA.getFormated_teamname(tieBatFirstId);
                Winner = tieWinner;
            }

        }

    }


    /**
     * Hides the scoring controls once an innings is complete. After the first innings it offers to
     * start the second. After the second it offers to save, then decides the result.
     */
    public void checkShowHide_IngComplete(){

        layoutButtons.setVisibility(View.GONE);
        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);

        if(currentInning.equals("1st")){

            btn_saveInng.setText("Start Second Inning");
            btn_saveInng.setAnimation(animScale);
            layoutSaveInng.setVisibility(View.VISIBLE);

        }else{

                layoutSaveInng.setVisibility(View.VISIBLE);
                btn_saveInng.setText("Save & Close Match");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);

                // Must come after the button reset above so that a tie can swap in the tie-winner
                // button.
                checkWinner();

        }
    }

    /**
     * Same as checkShowHide_IngComplete, but for the two super-over innings.
     */
    private void checkShowHide_IngComplete_winner_tie(){

        layoutButtons.setVisibility(View.GONE);

        tv_AddBowler.setVisibility(View.GONE);
        tv_AddBowler.setAnimation(null);
        btn_strikeChange.setVisibility(View.INVISIBLE);

        layoutSaveInng.setVisibility(View.VISIBLE);

            if(tieInng.equals("1st")){

                btn_saveInng.setText("Start 2nd Inng");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

            }else{
                // 2nd inning of the tie complete: update winner

                btn_saveInng.setText("Save Match");
                btn_saveInng.setAnimation(animScale);
                btn_saveInng.setVisibility(View.VISIBLE);

                btn_tieWinner.setAnimation(null);
                btn_tieWinner.setVisibility(View.GONE);

                // Kept last for the same reason: a level super over must be able to replace the
                // save button.
                checkWinner();
            }



    }


    /**
     * Does nothing while the fragment has no context.
     */
    public void displayOnPage(){

        if(getContext() != null){
            LIA = new LimitedInternalActivity();

            display_TeamScore();            

        displayStrikerDetails();
        displayNonStrikerDetails();
        displayBowlerDetails();
        displayCurrentPShip();
        displayThisOverDetails();
        displayLastOutBatsmen();

        if(InngState.equals("completed")){
            checkShowHide_IngComplete();
        }else{

            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);

            tv_edit_total.setVisibility(View.GONE);
            // Editing the total is offered only while the second innings is in progress.
            if(currentInning.equals("2nd")){
            tv_edit_total.setVisibility(View.VISIBLE);
            }
        }

        // Kept after the normal-innings branch because it overrides the visibility that branch
        // just set.
        if(TieState.contains("Super Over")){

            tv_edit_total.setVisibility(View.GONE);
            btn_tieWinner.setAnimation(null);
            btn_tieWinner.setVisibility(View.GONE);
            btn_saveInng.setAnimation(null);
            btn_saveInng.setVisibility(View.GONE);
            layoutButtons.setVisibility(View.VISIBLE);
            layoutSaveInng.setVisibility(View.GONE);

            displayBowlerDetails();
            displayCurrentPShip();

            if(tieInngState.equals("completed")){
                // hide the scoring buttons and show the save inning button
                checkShowHide_IngComplete_winner_tie();


            }else{
                layoutButtons.setVisibility(View.VISIBLE);
                layoutSaveInng.setVisibility(View.GONE);
            }

        }

        }

    }
    @Override
    public void onItemClick(Players player, String action, String itemPosition) {

        if(action.equals("new Bowler")){
            String bowler_id = player.getPlayerId();
            saveSelectedBowler(bowler_id);
        }else if(action.equals("new Batsmen")){
            String bat_id = player.getPlayerId();
            saveSelectedBatsmen(bat_id,itemPosition);

        }else if(action.equals("CaughtFielder")){
            String fielder_id = player.getPlayerId();
            saveSelectedCaughtFielder(fielder_id);

        }else if(action.equals("Keeper")){
            String keeper_id = player.getPlayerId();
            saveSelectedKeeper(keeper_id,itemPosition);

        }
        else if(action.equals("replaceBowler")){
            String bowler_id = player.getPlayerId();
            saveSelectedReplaceBowler(bowler_id);
        }
        else if(action.equals("replaceBatsmen")){
            String bat_id = player.getPlayerId();
            saveSelectedReplaceBatsmen_new(bat_id,itemPosition);

        }

    }

    public void extras_Clicked(){

    }
}
