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


}
