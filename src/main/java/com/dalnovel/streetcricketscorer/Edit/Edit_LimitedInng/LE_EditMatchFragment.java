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

/**
 * Fragment for editing a limited-innings match. It binds the scoring views, wires the scoring and
 * undo controls, and redraws from the match data. It also receives item clicks from
 * CustomAlertRecyclerAdapter.
 */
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
        view_out = (View) rootView.findViewById(R.id.view_out);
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
        LimitedExternalActivity.matchDatabase.addValueEventListener(new ValueEventListener() {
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

}
