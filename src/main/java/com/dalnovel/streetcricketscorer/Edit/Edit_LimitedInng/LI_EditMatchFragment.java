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
        view_out = (View) view.findViewById(R.id.view_out);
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
        LimitedInternalActivity.matchDatabase.addValueEventListener(new ValueEventListener() {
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

}
