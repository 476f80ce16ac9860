/*
 * Shows the live state of a group's match against an outside side. It covers the current batters,
 * the bowler, the partnership, the balls of the current over and a ball-by-ball commentary with
 * the newest entry first, and it opens career bottom sheets when a player picture is tapped. A
 * Firebase value listener on the match node calls fill_showLiveData on every change, and onStart
 * calls it once more. That method calls display_TeamScore on a new LiveMatch_ExternalActivity and
 * then runs the display methods one after another, each reading that object's parallel lists and
 * fields. Strike rates and economies worked out here are written back into liveAct's lists.
 * Whether a player gets a name lookup and a picture depends on whether "Our Team" or "External
 * Team" is batting in the current inning or super over.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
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

public class LiveExternalMatchCenterFragment extends Fragment {

    /**
     * Static view references assigned in onCreateView. Being static, they point into the most
     * recently inflated layout of this fragment and are shared by every instance of it.
     */
    public static TextView tv_partnership, tv_thisOverRuns, tv_bowler, tv_bowler_4s, tv_bowler_6s, tv_bowler_extras;
    public static TextView tv_stk_runs, tv_nonstk_runs, tv_stk_balls, tv_nonstk_balls, tv_stk_4s, tv_stk_6s, tv_stk_SR, tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR;
    public static TextView tv_bowler_score, tv_bowler_external, tv_bowler_score_external, tv_bowler_econ, tv_bowler_dots;
    public static LinearLayout layoutBowler_internal, LL_BatsmenDetails, LL_stk_46SR, LL_nonstk_46SR, LL_bow_extras1, LL_bow_extras2;

    public static LinearLayout LL_internalBowlers, LL_externalBowlers;
    public static LinearLayout layoutBowler_external;
    public static RelativeLayout layoutSaveInng;

    public static TextView tv_Striker, tv_nonStriker;
    public static CircleImageView strikerImageView, nonStkImageView, bowlerImageView;

    public static LinearLayout layoutBatsmen1, layoutBatsmen2, layoutPship, layoutButtons;
    public static TextView btn_fullCommentry;

    /**
     * liveAct is the only source of match data read by the display methods, and fill_showLiveData
     * replaces it with a new instance on every refresh. navAct supplies player names, pictures,
     * roles and grpid for the career screens.
     */
    LiveMatch_ExternalActivity liveAct;
    GroupActivity navAct;
    ProgressDialog progressDialog;
    /**
     * mGroupsDatabase is the group node. matchDatabase is its LiveMatches child for the current
     * match, and it is the node matchListener is attached to and later removed from.
     */
    private DatabaseReference mGroupsDatabase, matchDatabase;
    private ValueEventListener matchListener;

    /**
     * Holds the last circle label built by addToCircleDesign. displayThisOverDetails adds it to
     * the over row right after each call, so the call and the addView must stay paired in that
     * order.
     */
    public static TextView tv;

    public static TableLayout tbl_overball;

    /**
     * Shared two-decimal format used for strike rates and economies in the live cards and the
     * commentary. The bottom-sheet methods declare their own local copy with the same settings.
     */
    public static DecimalFormat df;

    Animation animScale;

    /**
     * The commentary list. displayCommentry gives it a new CustomAdapterCommentry on every refresh
     * instead of updating the existing one.
     */
    ListView listview_comm;
    CustomAdapterCommentry customlist;

    int totalMatches = 0;


    /**
     * Inflates the layout, binds every static view, builds the shared number format, wires the
     * click handlers and starts listening to the match node. LiveMatch_ExternalActivity.GroupId
     * and MatchId must already be set when this runs, because the database path is built from them
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_live_external_match_center, container, false);

        liveAct = new LiveMatch_ExternalActivity();
        navAct = new GroupActivity();

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Every findViewById below must match an id in fragment_live_external_match_center. A
        // missing id leaves the static field null, and the display methods then fail when they
        // touch it.
        listview_comm = (ListView) v.findViewById(R.id.overslistview);
        tv_partnership = (TextView) v.findViewById(R.id.textview_partnership);

        tv_Striker = (TextView) v.findViewById(R.id.textview_striker);
        tv_nonStriker = (TextView) v.findViewById(R.id.textview_nonstriker);
        tv_stk_runs = (TextView) v.findViewById(R.id.tv_striker_runs);
        tv_nonstk_runs = (TextView) v.findViewById(R.id.tv_nonstk_runs);
        tv_stk_balls = (TextView) v.findViewById(R.id.tv_striker_balls);
        tv_nonstk_balls = (TextView) v.findViewById(R.id.tv_nonstk_balls);
        tv_stk_4s = (TextView) v.findViewById(R.id.textview_4s);
        tv_stk_6s = (TextView) v.findViewById(R.id.textview_6s);
        tv_stk_SR = (TextView) v.findViewById(R.id.textview_sr);
        tv_nonstk_4s = (TextView) v.findViewById(R.id.textview_nonstk_4s);
        tv_nonstk_6s = (TextView) v.findViewById(R.id.textview_nonstk_6s);
        tv_nonstk_SR = (TextView) v.findViewById(R.id.textview_nonstk_sr);


        tv_bowler = (TextView) v.findViewById(R.id.tv_bowler);
        tv_bowler_score = (TextView) v.findViewById(R.id.bowler_score);
        tv_bowler_econ = (TextView) v.findViewById(R.id.textview_econ);
        tv_bowler_dots = (TextView) v.findViewById(R.id.textview_dots);
        tv_bowler_4s = (TextView) v.findViewById(R.id.textview_fours);
        tv_bowler_6s = (TextView) v.findViewById(R.id.textview_sixes);
        tv_bowler_extras = (TextView) v.findViewById(R.id.textview_extras);
        tv_thisOverRuns = (TextView) v.findViewById(R.id.thisoverRuns);

        tv_bowler_external = (TextView) v.findViewById(R.id.tv_bowler_external);
        tv_bowler_score_external = (TextView) v.findViewById(R.id.tv_bowler_score_external);

        strikerImageView = (CircleImageView) v.findViewById(R.id.profile_striker);
        nonStkImageView = (CircleImageView) v.findViewById(R.id.profile_nonstk);
        bowlerImageView = (CircleImageView) v.findViewById(R.id.profile_bowler);

        layoutBatsmen1 = (LinearLayout) v.findViewById(R.id.layout_batsmen1);
        layoutBatsmen2 = (LinearLayout) v.findViewById(R.id.layout_batsmen2);
        layoutPship = (LinearLayout) v.findViewById(R.id.layout_partnership);
        layoutBowler_internal = (LinearLayout) v.findViewById(R.id.layoutBowler_internal);
        layoutButtons = (LinearLayout) v.findViewById(R.id.layout_buttons);
        layoutSaveInng = (RelativeLayout) v.findViewById(R.id.layout_saveInng);


        LL_internalBowlers = (LinearLayout) v.findViewById(R.id.LL_internalBowlers);
        LL_externalBowlers = (LinearLayout) v.findViewById(R.id.LL_externalBowlers);
        layoutBowler_external = (LinearLayout) v.findViewById(R.id.layoutBowler_external);
        LL_BatsmenDetails = (LinearLayout) v.findViewById(R.id.LL_BatsmenDetails);
        LL_stk_46SR = (LinearLayout) v.findViewById(R.id.LL_stk_46SR);
        LL_nonstk_46SR = (LinearLayout) v.findViewById(R.id.LL_nonstk_46SR);
        LL_bow_extras1 = (LinearLayout) v.findViewById(R.id.LL_bow_extras1);
        LL_bow_extras2 = (LinearLayout) v.findViewById(R.id.LL_bow_extras2);

        tbl_overball = (TableLayout) v.findViewById(R.id.tbl_overball);
        btn_fullCommentry = (TextView) v.findViewById(R.id.button_commentry);


        //Format for displaying
        df = new DecimalFormat("#.##");
        // With both the minimum and maximum fraction digits set to 2, the pattern's optional
        // digits are overridden. Whole numbers still print two decimals (7 becomes "7.00"), and
        // 5.4545 becomes "5.45".
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        //firebase
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(LiveMatch_ExternalActivity.GroupId);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_ExternalActivity.MatchId);

        // The full-commentary button calls setFrgament_fullCommentry on the liveAct object held at
        // tap time.
        btn_fullCommentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveAct.setFrgament_fullCommentry();
            }
        });

        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",liveAct.Striker);
                intent.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",liveAct.Non_Striker);
                intent.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",liveAct.CurrentBowler);
                intent.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Every change anywhere under the match node redraws everything. The snapshot itself is
        // never read, because fill_showLiveData takes all of its data from liveAct. Firebase also
        // delivers the current value once as soon as the listener is added.
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fill_showLiveData();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // The listener stays registered until onDestroyView, so a redraw can arrive at any time
        // while the view exists.
        matchDatabase.addValueEventListener(matchListener);

        // Attaches the career bottom-sheet handlers to the striker, non-striker and bowler
        // pictures.
        playerImageClicked();

        return v;
    }


    /**
     * Removes the listener together with the view, so database updates stop writing into the
     * static views of a destroyed layout. The listener is removed from the same matchDatabase
     * reference it was added to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        matchDatabase.removeEventListener(matchListener);
    }

    /**
     * Draws once from the current state each time the fragment starts, without waiting for the
     * next database event.
     */
    @Override
    public void onStart() {
        super.onStart();
        fill_showLiveData();
    }

    /**
     * Creates a fresh LiveMatch_ExternalActivity and calls its display_TeamScore, then runs the
     * six display methods in a fixed order. Each display method reads only liveAct and the static
     * views. Inside each one, the super-over check runs after the normal branch, so during a super
     * over it overwrites or hides what the normal branch drew.
     */
    public void fill_showLiveData() {
        liveAct = new LiveMatch_ExternalActivity();
        liveAct.display_TeamScore();


        displayStrikerDetails();            //display details of striker
        displayNonStrikerDetails();        //display details of non-striker
        displayBowlerDetails();                //display bowler details

        displayCurrentPShip();
        displayThisOverDetails();
        displayCommentry();

    }

    public void display_TeamScore() {
    }

    /**
     * Fills the striker card from the batting lists at the striker's position in
     * BattingPID_arrList, and hides the card when Striker is "-". A striker id missing from that
     * list gives index -1, and get(-1) throws. When TieState contains "Super Over", the tie lists
     * are read afterwards: they overwrite the name, runs and balls and hide the fours, sixes and
     * strike-rate row.
     */
    public void displayStrikerDetails() {

        if (liveAct.Striker.equals("-")) {
            layoutBatsmen1.setVisibility(View.GONE);
        } else {

            // Only "Our Team" players are resolved through getPlayername here. The striker name
            // goes through that lookup whichever side bats.
            tv_Striker.setText(liveAct.getShortName(navAct.getPlayername(liveAct.Striker), 15));
            int StrikerIndex = liveAct.BattingPID_arrList.indexOf(liveAct.Striker);

            tv_stk_runs.setText(liveAct.BatsmenRuns_arrList.get(StrikerIndex));
            tv_stk_balls.setText(" (" + liveAct.BatsmenBallsF_arrList.get(StrikerIndex) + ")");

            tv_stk_4s.setText(" " + liveAct.Batsmen4s_arrList.get(StrikerIndex) + " ");
            tv_stk_6s.setText(" " + liveAct.Batsmen6s_arrList.get(StrikerIndex) + " ");

            // Zero balls faced shows 0.00 instead of dividing by zero. In that case
            // BatsmenSR_arrList keeps whatever it held.
            if (Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(StrikerIndex)) == 0) {
                tv_stk_SR.setText(" 0.00 ");
            } else {
                // Strike rate is runs per 100 balls. For 45 runs off 30 balls: 45 × 100 = 4500,
                // and 4500 / 30 = 150.0, shown as "150.00". The formatted value is also stored
                // back into liveAct's BatsmenSR_arrList at the same index.
                float stkSR = (float) (Integer.parseInt(liveAct.BatsmenRuns_arrList.get(StrikerIndex)) * 100) / Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(StrikerIndex));
                liveAct.BatsmenSR_arrList.set(StrikerIndex, "" + df.format(stkSR));
                tv_stk_SR.setText(" " + df.format(stkSR) + " ");
            }

            // Pictures load only when our side is batting: first inning with BatFirst "Our Team",
            // or second inning with BatSecond "Our Team". Otherwise the picture is left as it was.
            if ((liveAct.currentInning.equals("1st") && liveAct.BatFirst.equals("Our Team")) || (liveAct.currentInning.equals("2nd") && liveAct.BatSecond.equals("Our Team"))) {
                final String imagepath = navAct.getPlayerImage(liveAct.Striker);
                // The first load uses Picasso's OFFLINE policy, so it reads only the cache. On a
                // miss, onError loads the same path again with the default policy and the
                // default_img placeholder.
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                    }
                });
            }

            layoutBatsmen1.setVisibility(View.VISIBLE);
        }

        // Super-over branch. It reads tieStriker and the tie lists, which hold only runs and
        // balls, so the fours, sixes and strike-rate row is hidden.
        if (liveAct.TieState.contains("Super Over")) {
            if (liveAct.tieStriker.equals("-")) {
                layoutBatsmen1.setVisibility(View.GONE);
            } else {
                tv_Striker.setText(liveAct.getShortName(navAct.getPlayername(liveAct.tieStriker), 15));
                // As in the normal branch, tieStriker must be present in tieBattingPID_arrList, or
                // the list lookups throw.
                int StrikerIndex = liveAct.tieBattingPID_arrList.indexOf(liveAct.tieStriker);

                tv_stk_runs.setText(liveAct.tieBatsmenRuns_arrList.get(StrikerIndex));
                tv_stk_balls.setText(" (" + liveAct.tieBatsmenBalls_arrList.get(StrikerIndex) + ")");
                final String imagepath = navAct.getPlayerImage(liveAct.tieStriker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                    }
                });

                LL_stk_46SR.setVisibility(View.GONE);
                layoutBatsmen1.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Mirrors displayStrikerDetails for Non_Striker: it uses the same lists, strike-rate rule,
     * picture rule and super-over override. The super-over branch here also makes
     * LL_BatsmenDetails visible.
     */
    public void displayNonStrikerDetails() {

        if (liveAct.Non_Striker.equals("-")) {
            layoutBatsmen2.setVisibility(View.GONE);
        } else {
            tv_nonStriker.setText(liveAct.getShortName(navAct.getPlayername(liveAct.Non_Striker), 15));
            // Non_Striker must be in BattingPID_arrList. Both batters index the same parallel
            // lists, so the runs, balls, fours and sixes shown all come from one position.
            int nonStrikerIndex = liveAct.BattingPID_arrList.indexOf(liveAct.Non_Striker);

            tv_nonstk_runs.setText(liveAct.BatsmenRuns_arrList.get(nonStrikerIndex));
            tv_nonstk_balls.setText(" (" + liveAct.BatsmenBallsF_arrList.get(nonStrikerIndex) + ")");

            tv_nonstk_4s.setText(" " + liveAct.Batsmen4s_arrList.get(nonStrikerIndex) + " ");
            tv_nonstk_6s.setText(" " + liveAct.Batsmen6s_arrList.get(nonStrikerIndex) + " ");

            // Same zero-ball guard as the striker. For example, 12 runs off 16 balls gives 1200 /
            // 16 = 75.0, shown as "75.00" and stored in BatsmenSR_arrList.
            if (Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(nonStrikerIndex)) == 0) {
                tv_nonstk_SR.setText(" 0.00 ");
            } else {
                float stkSR = (float) (Integer.parseInt(liveAct.BatsmenRuns_arrList.get(nonStrikerIndex)) * 100) / Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(nonStrikerIndex));
                liveAct.BatsmenSR_arrList.set(nonStrikerIndex, "" + df.format(stkSR));
                tv_nonstk_SR.setText(" " + df.format(stkSR) + " ");
            }

            if ((liveAct.currentInning.equals("1st") && liveAct.BatFirst.equals("Our Team")) || (liveAct.currentInning.equals("2nd") && liveAct.BatSecond.equals("Our Team"))) {
                final String imagepath = navAct.getPlayerImage(liveAct.Non_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                    }
                });
            }

            layoutBatsmen2.setVisibility(View.VISIBLE);
        }

        // Super-over override for the non-striker. It uses tieNon_Striker and the tie lists, and
        // hides the fours, sixes and strike-rate row.
        if (liveAct.TieState.contains("Super Over")) {
            if (liveAct.tieNon_Striker.equals("-")) {
                layoutBatsmen2.setVisibility(View.GONE);
            } else {

                tv_nonStriker.setText(liveAct.getShortName(navAct.getPlayername(liveAct.tieNon_Striker), 15));
                int nonStrikerIndex = liveAct.tieBattingPID_arrList.indexOf(liveAct.tieNon_Striker);

                tv_nonstk_runs.setText(liveAct.tieBatsmenRuns_arrList.get(nonStrikerIndex));
                tv_nonstk_balls.setText(" (" + liveAct.tieBatsmenBalls_arrList.get(nonStrikerIndex) + ")");
                final String imagepath = navAct.getPlayerImage(liveAct.tieNon_Striker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                    }
                });

                layoutBatsmen2.setVisibility(View.VISIBLE);
                LL_BatsmenDetails.setVisibility(View.VISIBLE);
                LL_nonstk_46SR.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows either the outside-bowler strip or our bowler's full card, depending on which side
     * bowls. "External Team" bowls in the first inning when it bats second, and in the second
     * inning when it bats first. When CurrentBowler is "-" or curOverBalls equals 6, the detail
     * cards are hidden and only the container for the bowling side stays visible. && binds tighter
     * than ||, so each inning test pairs correctly without extra brackets.
     */
    public void displayBowlerDetails() {

        if (liveAct.CurrentBowler.equals("-")||liveAct.curOverBalls == 6) {
            if((liveAct.currentInning.equals("1st") && liveAct.BatSecond.equals("External Team"))||
                    liveAct.currentInning.equals("2nd") && liveAct.BatFirst.equals("External Team")){
                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);
                layoutBowler_external.setVisibility(View.GONE);
            }
            else {
                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);
                tv_bowler.setVisibility(View.GONE);
                layoutBowler_internal.setVisibility(View.GONE);
            }
        }else {

            // Same side test as above. It must stay in step with the earlier one so that the
            // hidden and shown containers match.
            if ((liveAct.currentInning.equals("1st") && liveAct.BatSecond.equals("External Team")) ||
                    liveAct.currentInning.equals("2nd") && liveAct.BatFirst.equals("External Team")) {
                // Outside bowlers are shown by their raw id string, with no name lookup or
                // picture. Only the figures line is shown, built as overs - maidens - runs -
                // wickets, for example "3.4 - 0 - 20 - 1".
                tv_bowler_external.setText(liveAct.CurrentBowler);
                // CurrentBowler must be in BowlingPID_arrList, since index -1 makes every get
                // below throw.
                int index = liveAct.BowlingPID_arrList.indexOf(liveAct.CurrentBowler);
                String bowlingDetail = liveAct.BowlerOvers_arrList.get(index) + " - " + liveAct.BowlerMaiden_arrList.get(index) + " - " + liveAct
                        .BowlerRuns_arrList.get(index) + " - " + liveAct.BowlerWickets_arrList.get(index);
                tv_bowler_score_external.setText(bowlingDetail);
                
                // Overs are stored as "overs.balls". "3.4" gives 3 overs, and 0.4 × 10 rounded
                // gives 4 balls, 22 balls in all. Rounding absorbs the binary error left by 3.4 −
                // 3.
                int overs = (int) Double.parseDouble(liveAct.BowlerOvers_arrList.get(index));
                double tmp =Double.parseDouble(liveAct.BowlerOvers_arrList.get(index)) - overs;
                int balls = (int) Math.round(tmp*10);
                // Zero runs, or zero overs and zero balls, store "0.00". This also keeps the
                // divisor overs*6+balls from being zero.
                if (Integer.parseInt(liveAct.BowlerRuns_arrList.get(index)) == 0 || (overs == 0 && balls == 0)) {
                    liveAct.BowlerEconomy_arrList.set(index, "0.00");
                } else {
                    // Economy is runs per six balls. For 20 runs in 22 balls: 20 × 6 = 120, and
                    // 120 / 22 = 5.4545…, stored as "5.45". In this branch the value is only
                    // stored, not shown.
                    float Bowler_Economy = (float) (Integer.parseInt(liveAct.BowlerRuns_arrList.get(index))*6) / (overs*6+balls);
                    String sBowler_Economy = df.format(Bowler_Economy);
                    liveAct.BowlerEconomy_arrList.set(index, sBowler_Economy + "");
                }
                LL_externalBowlers.setVisibility(View.VISIBLE);
                LL_internalBowlers.setVisibility(View.GONE);
                layoutBowler_external.setVisibility(View.VISIBLE);
            }else {
                // Our bowler's card. The name is looked up and the picture is loaded with the same
                // cache-first fallback, then figures, dots, fours, sixes, economy and extras are
                // filled.
                tv_bowler.setText(liveAct.getShortName(navAct.getPlayername(liveAct.CurrentBowler), 15));

                LL_externalBowlers.setVisibility(View.GONE);
                LL_internalBowlers.setVisibility(View.VISIBLE);

                final String imagepath = navAct.getPlayerImage(liveAct.CurrentBowler);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView);
                    }
                });
                // Same index rule as the outside branch. The index comes from BowlingPID_arrList
                // and is applied to every bowler list.
                int index = liveAct.BowlingPID_arrList.indexOf(liveAct.CurrentBowler);
                String bowlingDetail = liveAct.BowlerOvers_arrList.get(index) + " - " + liveAct.BowlerMaiden_arrList.get(index) + " - " + liveAct
                        .BowlerRuns_arrList.get(index) + " - " + liveAct.BowlerWickets_arrList.get(index);
                tv_bowler_score.setText(bowlingDetail);

                tv_bowler_dots.setText(liveAct.BowlerDot_arrList.get(index));
                tv_bowler_4s.setText(liveAct.Bowler4s_arrList.get(index));
                tv_bowler_6s.setText(liveAct.Bowler6s_arrList.get(index));

                int overs = (int) Double.parseDouble(liveAct.BowlerOvers_arrList.get(index));
                double tmp =Double.parseDouble(liveAct.BowlerOvers_arrList.get(index)) - overs;
                int balls = (int) Math.round(tmp*10);
                // The zero case here only sets the text to 0.00 and leaves BowlerEconomy_arrList
                // unchanged. The other case both stores and shows the formatted economy.
                if (Integer.parseInt(liveAct.BowlerRuns_arrList.get(index)) == 0 || (overs == 0 && balls == 0)) {
                    tv_bowler_econ.setText("0.00");
                } else {
                    float Bowler_Economy = (float) (Integer.parseInt(liveAct.BowlerRuns_arrList.get(index))*6) / (overs*6+balls);
                    liveAct.BowlerEconomy_arrList.set(index, df.format(Bowler_Economy));
                    tv_bowler_econ.setText(df.format(Bowler_Economy) + "");
                }

                // Wide and no-ball counts are parsed as integers, so both lists must hold numeric
                // strings at this index.
                int wide = Integer.parseInt(liveAct.BowlerExtrasWide_arrList.get(index));
                int nb = Integer.parseInt(liveAct.BowlerExtrasNoBall_arrList.get(index));

                String extras = "";
                // Extras text by case. 2 wides and no no-balls gives "(2wd)". 3 no-balls and no
                // wides gives "(3nb)". Both zero gives "0". 1 wide with 3 no-balls gives
                // "(3nb,1wd)", with no-balls first. The single & works as a plain boolean and here
                // gives the same result as &&.
                if ((wide > 0 & nb == 0))
                    extras = "(" + Integer.toString(wide) + "wd)";
                else if (wide == 0 & nb > 0)
                    extras = "(" + Integer.toString(nb) + "nb)";
                else if ((nb == 0 & wide == 0))
                    extras = "0";
                else
                    extras = "(" + Integer.toString(nb) + "nb," + Integer.toString(wide) + "wd)";

                tv_bowler_extras.setText(extras);

                tv_bowler.setVisibility(View.VISIBLE);
                layoutBowler_internal.setVisibility(View.VISIBLE);
            }
        }


        // Super-over override. It names tieCurrentBowler through getPlayername and hides the
        // picture, figures line and both extras rows. The name line shows alone, or is hidden when
        // tieCurrentBowler is "-".
        if (liveAct.TieState.contains("Super Over")) {
            if (liveAct.tieCurrentBowler.equals("-")) {
                tv_bowler.setVisibility(View.GONE);

            } else {
                tv_bowler.setText(liveAct.getShortName(navAct.getPlayername(liveAct.tieCurrentBowler), 15));
                tv_bowler.setVisibility(View.VISIBLE);
            }

            bowlerImageView.setVisibility(View.GONE);
            tv_bowler_score.setVisibility(View.GONE);

            LL_bow_extras1.setVisibility(View.GONE);
            LL_bow_extras2.setVisibility(View.GONE);
            bowlerImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the current stand as runs and balls, for example "34 (22)", taken from curPship_runs
     * and curPship_balls. The row is hidden while either batter slot is "-" and always during a
     * super over. INVISIBLE keeps the row's space in the layout, so the cards below do not shift.
     */
    public void displayCurrentPShip() {
        if (liveAct.Striker.equals("-") || liveAct.Non_Striker.equals("-")) {
            layoutPship.setVisibility(View.INVISIBLE);
        } else {
            int strikerIndex = liveAct.BattingPID_arrList.indexOf(liveAct.Striker);
            int nonStrikerIndex = liveAct.BattingPID_arrList.indexOf(liveAct.Non_Striker);

            tv_partnership.setText(liveAct.curPship_runs + " (" + liveAct.curPship_balls + ")");
            layoutPship.setVisibility(View.VISIBLE);
        }

        if (liveAct.TieState.contains("Super Over")) {
            layoutPship.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the runs of this over and rebuilds the row of ball circles from
     * CurrentOverArray_arrList. During a super over, superOverScore replaces thisOverRuns in the
     * runs text.
     */
    public void displayThisOverDetails() {

        if (liveAct.TieState.contains("Super Over")) {
            tv_thisOverRuns.setText(liveAct.superOverScore + " runs");
        } else {
            tv_thisOverRuns.setText(liveAct.thisOverRuns + " runs");
        }
        // Clearing first makes each refresh replace the row instead of adding another below it.
        tbl_overball.removeAllViews();
        // New views need an Activity context. After the fragment detaches, getActivity() is null
        // and the table is left empty.
        if(getActivity()!= null) {

            TableRow tb_row = new TableRow(getActivity());
            tb_row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT));

            // Each non-empty ball string gets one circle, in list order. The checks run in a fixed
            // order: "W", then "wd", then "nb", then "FOUR", then "SIX". A value containing more
            // than one of these takes the colour of the first match, so a string with both "W" and
            // "nb" is drawn red. "FOUR" and "SIX" are shown as the digits 4 and 6.
            if (liveAct.CurrentOverArray_arrList.size() > 0) {
                for (int r = 0; r < liveAct.CurrentOverArray_arrList.size(); r++) {

                    String value = liveAct.CurrentOverArray_arrList.get(r);

                    if (!value.equals("")) {
                        if (value.contains("W")) { //wkt
                            addToCircleDesign(" " + value + " ", 1);
                        } else if (value.contains("wd")) {  //wide
                            addToCircleDesign(" " + value + " ", 2);
                        } else if (value.contains("nb")) {  //no ball
                            addToCircleDesign(" " + value + " ", 2);
                        } else if (value.contains("FOUR")) {
                            addToCircleDesign(" " + "4" + " ", 3);
                        } else if (value.contains("SIX")) {
                            addToCircleDesign(" " + "6" + " ", 4);
                        } else {
                            addToCircleDesign(" " + value + " ", 0);
                        }

                        // tv was set by the addToCircleDesign call just made in this iteration.
                        tb_row.addView(tv);
                    }
                }
                // All balls of the over go into one row. The row is added only when the list has
                // entries, and it can still be empty if every value is an empty string.
                tbl_overball.addView(tb_row);
            } //end of if

        } // end of getactivity()
    }


    /**
     * Builds one circle label and leaves it in the field tv instead of returning it. The text gets
     * a second pair of spaces on top of the ones the caller adds, so "4" becomes "  4  ". Mode 0
     * is black text on the default circle, 1 red, 2 grey, 3 green, and 4 yellow with black text.
     * Any other mode keeps white text on the default circle.
     */
    public void addToCircleDesign(String value, int mode) {
        tv = new TextView(getContext());
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
        // setMargins and setPadding take raw pixels, not density-independent units, so the spacing
        // between circles varies with screen density.
        layoutParams.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(layoutParams);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);//left,top,right,bottom
        tv.setText(" " + value + " ");
        switch (mode) {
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

    /**
     * Builds two parallel lists, a header and a text for each entry, from liveAct's commentary
     * lists with the newest entry first, and hands them to CustomAdapterCommentry. Each recognised
     * entry adds exactly one header and one text, which keeps the two lists aligned. A non-ball
     * entry whose type matches none of the cases adds neither. Headers are "extra_line",
     * "end_of_over", "end_of_superover" or "balls", and the text fields inside an entry are joined
     * with backticks.
     */
    public void displayCommentry() {
        String tmpInning = liveAct.currentInning;
        ArrayList<String> tmp_header = new ArrayList<>();
        ArrayList<String> tmp_commentry = new ArrayList<>();

        // The loop indexes shallow copies of the eight lists taken here. Every list must be at
        // least as long as arrBalls, since each is read at the same index i.
        ArrayList<String> arrBalls = (ArrayList<String>) liveAct.comBalls_arrList.clone();
        ArrayList<String> arrBowler = (ArrayList<String>) liveAct.comBowler_arrList.clone();
        ArrayList<String> arrStriker = (ArrayList<String>) liveAct.comStriker_arrList.clone();
        ArrayList<String> arrRuns_inCircle = (ArrayList<String>) liveAct.comRuns_circle_arrList.clone();
        ArrayList<String> arrRuns = (ArrayList<String>) liveAct.comRuns_arrList.clone();
        ArrayList<String> arrBallType = (ArrayList<String>) liveAct.comBallType_arrList.clone();
        ArrayList<String> arrOutBatsmen = (ArrayList<String>) liveAct.comOutBatsmen_arrList.clone();
        ArrayList<String> arrStatsComm = (ArrayList<String>) liveAct.comStatsComm_arrList.clone();

        // firstBowlingTeam is the side bowling in the current inning and secondBowlingTeam the
        // side batting. In the first inning the side batting second bowls, and in the second
        // inning the side that batted first bowls.
        String firstBowlingTeam, secondBowlingTeam;
        if (tmpInning.equals("1st")) {
            if (liveAct.BatSecond.equals("Our Team")) {
                firstBowlingTeam = "Our Team";
                secondBowlingTeam = "External Team";
            } else {
                firstBowlingTeam = "External Team";
                secondBowlingTeam = "Our Team";
            }
        } else {
            if (liveAct.BatFirst.equals("Our Team")) {
                firstBowlingTeam = "Our Team";
                secondBowlingTeam = "External Team";
            } else {
                firstBowlingTeam = "External Team";
                secondBowlingTeam = "Our Team";
            }
        }

        // Starts at liveAct.tieInng and can switch to "1st" during the backward walk. It is only
        // read by the super-over branches, through the two super-over side helpers.
        String superOverInning = liveAct.tieInng;

        if (arrBalls.size() > 0) {
            // Walks from the last entry to the first, so the most recent event lands at the top of
            // the list.
            for (int i = arrBalls.size() - 1; i >= 0; i--) {
                //initialize the variables
                String wicket_String = "";
                // A ball value of "-" marks a non-delivery event, and its kind is taken from
                // arrBallType.
                if (arrBalls.get(i).equals("-")) {   //not a ball entry
                    if (arrBallType.get(i).equals("toss")) {
                        // The toss line is built from liveAct's current fields rather than from
                        // anything stored in the entry.
                        String toss = "'" + liveAct.TossWinTeam + "' won the toss and elected to " + liveAct.toss_optTo;
                        tmp_header.add("extra_line");
                        tmp_commentry.add(toss);
                    } else if (arrBallType.get(i).equals("cOver")) {
                        String overDetails[];
                        // When the stats list is not the same length as the balls list, the over
                        // summary is read from position i+1 instead of i. The other event types
                        // always read position i.
                        if (arrBalls.size() != arrStatsComm.size()) {
                            overDetails = arrStatsComm.get(i + 1).split("\\|");
                        } else {
                            overDetails = arrStatsComm.get(i).split("\\|");
                        }
                        String BLS = "", STKS = "", STKS_stats = "", NONSTKS = "", NONSTKS_stats = "", BL_Name = "", BL_stats = "", Bwl_Name = "", Bwl_stats = "";
                        // First-inning over summary, split on "|". The fields are: [0] over, [1]
                        // runs in the over, [2] wickets in it, [4] team score, [5] current run
                        // rate, [6]/[7] striker id and stats, [8]/[9] non-striker, and [10]/[11]
                        // and [12]/[13] two bowler ids and stats. A "-" id marks an empty slot.
                        if (tmpInning.equals("1st")) {
                            int runs = Integer.parseInt(overDetails[1]);
                            int wkts = Integer.parseInt(overDetails[2]);
                            String mStats;
                            // Over label by case. 0 runs and 0 wickets gives "(Maiden)". 0 runs
                            // and 2 wickets gives "(2 Wickets Maiden)". 1 run and 0 wickets gives
                            // "1 Run". 7 runs and 1 wicket gives "7 Runs 1 Wkt". 1 run and 3
                            // wickets gives "1 Run 3 Wkts".
                            if (runs == 0) {
                                if (wkts == 0) {
                                    mStats = "(Maiden)";
                                } else if (wkts == 1) {
                                    mStats = "(Wicket Maiden)";
                                } else {
                                    mStats = "(" + wkts + " Wickets Maiden)";
                                }
                            } else if (wkts == 0) {
                                if (runs == 1) {
                                    mStats = "1 Run";
                                } else {
                                    mStats = runs + " Runs";
                                }
                            } else if (wkts == 1) {
                                if (runs == 1) {
                                    mStats = "1 Run 1 Wkt";
                                } else {
                                    mStats = runs + " Runs 1 Wkt";
                                }
                            } else {
                                if (runs == 1) {
                                    mStats = "1 Run " + wkts + " Wkts";
                                } else {
                                    mStats = runs + " Runs " + wkts + " Wkts";
                                }
                            }

                            // Example: over "5", 7 runs and 1 wicket, score "42/2" and CRR "8.40"
                            // give "End of over: 5 | 7 Runs 1 Wkt | <team>: 42/2 | CRR: 8.40". The
                            // team is BatFirst as formatted by getFormated_teamname.
                            BLS = "End of over: " + overDetails[0] + " | " + mStats + " | " + liveAct.getFormated_teamname(liveAct.BatFirst) + ": " +
                                    overDetails[4] + " | CRR: " + overDetails[5];

                            // Batter names are looked up only when our side bats. Outside batters
                            // leave both name fields empty, though bowler slots are always
                            // resolved through getPlayername.
                            if (secondBowlingTeam.equals("Our Team")) {
                                if (!overDetails[6].equals("-")) {
                                    STKS = liveAct.getShortName(navAct.getPlayername(overDetails[6]), 15);
                                    STKS_stats = overDetails[7];
                                }
                                if (!overDetails[8].equals("-")) {
                                    NONSTKS = liveAct.getShortName(navAct.getPlayername(overDetails[8]), 15);
                                    NONSTKS_stats = overDetails[9];
                                }
                            } else {
                                STKS = "";
                                NONSTKS = "";
                            }

                            if (!overDetails[10].equals("-")) {
                                BL_Name = liveAct.getShortName(navAct.getPlayername(overDetails[10]), 15);
                                BL_stats = overDetails[11];
                            }

                            if (!overDetails[12].equals("-")) {
                                Bwl_Name = liveAct.getShortName(navAct.getPlayername(overDetails[12]), 15);
                                Bwl_stats = overDetails[13];
                            }

                        } else {
                            // Second-inning summary. Fields [0]–[5] are as in the first inning,
                            // then [6] required rate, [7] runs still needed, [8] balls left,
                            // [9]–[12] the two batters with stats, and [13]–[16] the two bowlers
                            // with stats.
                            int runs = Integer.parseInt(overDetails[1]);
                            int wkts = Integer.parseInt(overDetails[2]);
                            String mStats;
                            if (runs == 0) {
                                if (wkts == 0) {
                                    mStats = "(Maiden)";
                                } else if (wkts == 1) {
                                    mStats = "(Wicket Maiden)";
                                } else {
                                    mStats = "(" + wkts + " Wickets Maiden)";
                                }
                            } else if (wkts == 0) {
                                if (runs == 1) {
                                    mStats = "1 Run";
                                } else {
                                    mStats = runs + " Runs";
                                }
                            } else if (wkts == 1) {
                                if (runs == 1) {
                                    mStats = "1 Run 1 Wkt";
                                } else {
                                    mStats = runs + " Runs 1 Wkt";
                                }
                            } else {
                                if (runs == 1) {
                                    mStats = "1 Run " + wkts + " Wkts";
                                } else {
                                    mStats = runs + " Runs " + wkts + " Wkts";
                                }
                            }
                            // The chase line adds the runs needed, balls left, CRR and RRR. For
                            // example: "<team>: 80/3 (25 runs required from 18 balls, CRR: 8.00,
                            // RRR: 8.33)".
                            BLS = "End of over: " + overDetails[0] + " | " + mStats + " | " + liveAct.getFormated_teamname(liveAct.BatSecond) + ": " +
                                    overDetails[4] + " (" + overDetails[7] + " runs required from " + overDetails[8] + " balls, CRR: " +
                                    overDetails[5] + ", RRR: " + overDetails[6] + ")";

                            if (secondBowlingTeam.equals("Our Team")) {
                                if (!overDetails[9].equals("-")) {
                                    STKS = liveAct.getShortName(navAct.getPlayername(overDetails[9]), 15);
                                    STKS_stats = overDetails[10];
                                }
                                if (!overDetails[11].equals("-")) {
                                    NONSTKS = liveAct.getShortName(navAct.getPlayername(overDetails[11]), 15);
                                    NONSTKS_stats = overDetails[12];
                                }
                            } else {
                                STKS = "";
                                NONSTKS = "";
                            }

                            if (!overDetails[13].equals("-")) {
                                BL_Name = liveAct.getShortName(navAct.getPlayername(overDetails[13]), 15);
                                BL_stats = overDetails[14];
                            }

                            if (!overDetails[15].equals("-")) {
                                Bwl_Name = liveAct.getShortName(navAct.getPlayername(overDetails[15]), 15);
                                Bwl_stats = overDetails[16];
                            }
                        }

                        tmp_header.add("end_of_over");
                        // Nine fields joined by backticks: the over line, striker name and stats,
                        // non-striker name and stats, then two bowler names with stats. Slots that
                        // are not filled stay as empty strings, so the field count is always nine.
                        tmp_commentry.add(BLS + "`" + STKS + "`" + STKS_stats + "`" + NONSTKS + "`" + NONSTKS_stats + "`" + BL_Name + "`" + BL_stats + "`" + Bwl_Name + "`" + Bwl_stats);
                    } else if (arrBallType.get(i).equals("cSuperOver")) {
                        String overDetails[];
                        if (arrBalls.size() != arrStatsComm.size()) {
                            overDetails = arrStatsComm.get(i + 1).split("\\|");
                        } else {
                            overDetails = arrStatsComm.get(i).split("\\|");
                        }

                        // Super-over summary fields: [0] runs, [1] wickets, [2] the side that
                        // batted in that super-over innings.
                        String scoreT1 = overDetails[0] + "/" + overDetails[1];
                        String T1Name = overDetails[2]; //first inning team

                        // Exactly three fields means the first super-over innings has ended, and a
                        // target of its runs plus one is shown, so 11 runs gives a target of 12.
                        // Any other length gives the winner line, with "-" while liveAct.Winner is
                        // still "-".
                        if(overDetails.length==3){
                            String superOverTarget = "Super Over Target : `" + (Integer.parseInt(overDetails[0]) + 1) + " runs`" +
                                    liveAct.getFormated_teamname(T1Name) + " :`" + scoreT1;
                            tmp_commentry.add(superOverTarget);
                        }else{
                            if(liveAct.Winner.equals("-")){
                                String superOverWinner = "Super Over Winner : `" +"-`"+
                                        liveAct.getFormated_teamname(T1Name) + " :`" + scoreT1 ;
                                tmp_commentry.add(superOverWinner);
                            }else {
                                String superOverWinner = "Super Over Winner : `" + liveAct.getFormated_teamname(liveAct.Winner) + "`" +
                                        liveAct.getFormated_teamname(T1Name) + " :`" + scoreT1;
                                tmp_commentry.add(superOverWinner);
                            }
                        }


                        // The header is added after the text here, unlike the other branches, but
                        // each list still gains one item, so they stay aligned.
                        tmp_header.add("end_of_superover");

                        // Because the walk runs from newest to oldest, entries older than this
                        // target marker belong to the first super-over innings. From here on, the
                        // side lookups for them use "1st".
                        if(superOverInning.equals("2nd") && overDetails.length==3){
                            superOverInning = "1st";
                        }

                    } else if (arrBallType.get(i).equals("retired")) {
                        // Retired batter line. A stats value of "super over" selects the tie
                        // lists. Otherwise the main or FI_ batting lists are used, and the ways of
                        // reporting ours and theirs differ.
                        String outDetails = "";

                        if (arrStatsComm.get(i).equals("super over")) {
                            // The out batter must be in tieBattingPID_arrList, or the list lookups
                            // below throw.
                            int Bpos = liveAct.tieBattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                            int sRuns = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(Bpos));
                            int sBalls = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(Bpos));

                            String SuperOverBowlingTeam = getSuperOver_BowlingTeam(superOverInning);
                            // If the outside side bowls, the batter is ours: a looked-up name,
                            // getOurOutDescription and runs(balls). Otherwise the raw id is used
                            // with getExternalOutDescription, and "-" is passed for bowler and
                            // fielders because the tie lists carry none.
                            if (SuperOverBowlingTeam.equals("External Team")) {
                                outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos)) + "  "
                                        + sRuns + "(" + sBalls + "b)";
                            } else {
                                outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos), "-", "-", "-");
                            }//end of else for external bowling team

                        } else { //standard commentry
                            // While the inning read at the start of this method still equals
                            // liveAct.currentInning, the current-innings lists are used. Otherwise
                            // the FI_ lists are used.
                            if (liveAct.currentInning.equals(tmpInning)) {  //normal iinnings
                                int Bpos = liveAct.BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                // Zero balls keeps "0.00". For example, 23 runs off 20 balls gives
                                // 2300 / 20 = 115.0, shown as "115.00".
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }
                                if (firstBowlingTeam.equals("External Team")) {
                                    outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR;
                                } else {
                                    // An outside batter shows the raw id, the out description
                                    // built from bowler and fielder ids, and "(fall at score : X)"
                                    // taken from FallAtScore_arrList.
                                    outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos), liveAct.BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.BatsmenOut_byFielder_arrList.get(Bpos), liveAct.BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FallAtScore_arrList.get(Bpos) + ")";
                                }
                            } else {  //normal follow on inning
                                int Bpos = liveAct.FI_BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }

                                if (firstBowlingTeam.equals("External Team")) {
                                    outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.FI_Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR ;
                                } else {
                                    outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos), liveAct.FI_BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.FI_BatsmenOut_byFielder_arrList.get(Bpos), liveAct.FI_BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(Bpos) + ")";
                                }

                            }

                        } //end of else for normall retired commentry

                        tmp_header.add("extra_line");
                        tmp_commentry.add(outDetails);

                    } else if (arrBallType.get(i).equals("runout")) {
                        // Run-out entry. The details are built with the same branches and lists as
                        // the retired case, and only the text placed in front differs.
                        String outDetails = "";

                        if (arrStatsComm.get(i).equals("super over")) {
                            int Bpos = liveAct.tieBattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                            int sRuns = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(Bpos));
                            int sBalls = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(Bpos));

                            String SuperOverBowlingTeam = getSuperOver_BowlingTeam(superOverInning);
                            if (SuperOverBowlingTeam.equals("External Team")) {
                                outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos)) + "  "
                                        + sRuns + "(" + sBalls + "b)";
                            } else {
                                outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos), "-", "-", "-");
                            }//end of else for external bowling team

                        } else {    ////standard commentry
                            if (liveAct.currentInning.equals(tmpInning)) {  //normal iinnings
                                int Bpos = liveAct.BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }
                                if (firstBowlingTeam.equals("External Team")) {
                                    outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR;
                                } else {
                                    outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos), liveAct.BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.BatsmenOut_byFielder_arrList.get(Bpos), liveAct.BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FallAtScore_arrList.get(Bpos) + ")";
                                }
                            } else {  //normal follow on inning
                                int Bpos = liveAct.FI_BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }

                                if (firstBowlingTeam.equals("External Team")) {
                                    outDetails = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.FI_Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR;
                                } else {
                                    outDetails = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos), liveAct.FI_BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.FI_BatsmenOut_byFielder_arrList.get(Bpos), liveAct.FI_BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(Bpos) + ")";
                                }

                            }

                        } //end of else for standard runout commentry

                        tmp_header.add("extra_line");
                        // A fixed explanation comes first, then the batter details on a new line.
                        tmp_commentry.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + outDetails);

                    } else if (arrBallType.get(i).equals("penalty")) {
                        // The penalty text is the stored runs value followed by " given to batting
                        // team".
                        String penalty_details = arrRuns.get(i) + " given to batting team";
                        tmp_header.add("extra_line");
                        tmp_commentry.add(penalty_details);
                    } else if (arrBallType.get(i).equals("needruns")) {
                        // Uses the full TotalOvers × 6, not the balls left. For example, a Target
                        // of 81 with 10 overs gives "needs 81 runs in 60 balls".
                        String infoBa = "Match State: '" + liveAct.getFormated_teamname(liveAct.BatSecond) + "'  needs " + liveAct.Target + "  runs in " + liveAct.TotalOvers * 6 + " balls";
                        tmp_header.add("extra_line");
                        tmp_commentry.add(infoBa);
                    } else if (arrBallType.get(i).equals("matchover")) {
                        // Match-over and normalStats entries show their stats text unchanged.
                        tmp_header.add("extra_line");
                        tmp_commentry.add(arrStatsComm.get(i));
                    }else if (arrBallType.get(i).equals("normalStats")) {
                        tmp_header.add("extra_line");
                        tmp_commentry.add(arrStatsComm.get(i));
                    }

                } else {  //ball entry
                    // A real delivery. One "balls" header is added, and one backtick-joined text
                    // follows after the wicket check.
                    tmp_header.add("balls");
                    String currentBall = arrBalls.get(i);
                    String ballType = arrBallType.get(i);
                    String circ_runs = arrRuns_inCircle.get(i);
                    String currentBowler = "", currentStriker = "";
                    // In a super over, the batting side comes from getSuperOver_BattingTeam for
                    // the super-over innings being walked. In normal play, secondBowlingTeam (the
                    // current batting side) decides. When ours bats, the bowler stays a raw id and
                    // the striker is looked up; otherwise the reverse.
                    if(arrStatsComm.get(i).equals("super over")){  //Super Over commentry
                        if(getSuperOver_BattingTeam(superOverInning).equals("Our Team")){
                            currentBowler = arrBowler.get(i);
                            currentStriker = liveAct.getShortName(navAct.getPlayername(arrStriker.get(i)),15);
                        }else{
                            currentBowler = liveAct.getShortName(navAct.getPlayername(arrBowler.get(i)),15);
                            currentStriker = arrStriker.get(i);
                        }
                    }else {       //standard commentry
                        if (secondBowlingTeam.equals("Our Team")) {
                            currentBowler = arrBowler.get(i);
                            currentStriker = liveAct.getShortName(navAct.getPlayername(arrStriker.get(i)), 15);
                        } else {
                            currentBowler = liveAct.getShortName(navAct.getPlayername(arrBowler.get(i)), 15);
                            currentStriker = arrStriker.get(i);
                        }
                    }

                    String bls_runs = arrRuns.get(i);

                     // Only "Wkt" deliveries build wicket_String, using the same list and side
                     // rules as the retired case. Every other delivery gets an empty wicket field.
                     if (arrBallType.get(i).equals("Wkt")) {
                        if(arrStatsComm.get(i).equals("super over")){     //Super Over commentry
                            int Bpos = liveAct.tieBattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                            int sRuns = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(Bpos));
                            int sBalls = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(Bpos));

                            String SuperOverBowlingTeam = getSuperOver_BowlingTeam(superOverInning);
                            if (SuperOverBowlingTeam.equals("External Team")) {
                                wicket_String = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos)) + "  "
                                        + sRuns + "(" + sBalls + "b)";
                            } else {
                                wicket_String = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(Bpos), "-", "-", "-");
                            }//end of else for external bowling team

                        }else { //standard commentry

                            if (liveAct.currentInning.equals(tmpInning)) {  //normal iinnings
                                int Bpos = liveAct.BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }
                                if (firstBowlingTeam.equals("External Team")) {
                                    wicket_String = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR + "";
                                } else {
                                    wicket_String = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(Bpos), liveAct.BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.BatsmenOut_byFielder_arrList.get(Bpos), liveAct.BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FallAtScore_arrList.get(Bpos) + ")";
                                }
                            } else {  //normal follow on inning
                                int Bpos = liveAct.FI_BattingPID_arrList.indexOf(arrOutBatsmen.get(i));
                                int sRuns = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(Bpos));
                                int sBalls = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(Bpos));

                                String My_SR = "0.00";
                                if (sBalls > 0) {
                                    float SR = (float) (sRuns * 100) / sBalls;
                                    My_SR = df.format(SR);
                                }

                                if (firstBowlingTeam.equals("External Team")) {
                                    wicket_String = liveAct.getShortName(navAct.getPlayername(arrOutBatsmen.get(i)), 15) + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos)) + "  "
                                            + sRuns + "(" + sBalls + "b " + liveAct.FI_Batsmen4s_arrList.get(Bpos) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(Bpos) + "x6) SR:" + My_SR + "";
                                } else {
                                    wicket_String = arrOutBatsmen.get(i) + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(Bpos), liveAct.FI_BatsmenOut_byBowler_arrList.get(Bpos),
                                            liveAct.FI_BatsmenOut_byFielder_arrList.get(Bpos), liveAct.FI_BatsmenOut_byFielder2_arrList.get(Bpos)) + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(Bpos) + ")";
                                }

                            }
                        }    //end of normal commentry

                    } else {
                        wicket_String = "";
                    }

                    //updating arraylist
                    String mDetails = currentBall + "`" + ballType + "`" + circ_runs + "`" + currentBowler + "`" + currentStriker + "`" + bls_runs + "`" + wicket_String;
                    // Seven backtick-joined fields: ball, type, circle text, bowler, striker, runs
                    // text and wicket text. A non-wicket ball ends with an empty seventh field.
                    tmp_commentry.add(mDetails);

                }  //end of else ball entry

            }  // end of for loop
        }          //end of if outer

        // Skipped when the fragment is detached, since getContext() is then null. The list keeps
        // its previous adapter in that case.
        if(getContext() != null) {
            customlist = new CustomAdapterCommentry(getContext(), tmp_header, tmp_commentry);
            listview_comm.setAdapter(customlist);
            listview_comm.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }


    /**
     * Each picture opens a career summary for whoever fills that slot. During a super over the tie
     * ids are used, otherwise the normal ones. The handlers read liveAct when tapped, so they
     * follow the latest refresh.
     */
    public void playerImageClicked(){
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(liveAct.TieState.contains("Super Over")) {
                    bottomsheetPlayerBattingCareer(liveAct.tieStriker);
                }else {
                    bottomsheetPlayerBattingCareer(liveAct.Striker);
                }
            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(liveAct.TieState.contains("Super Over")) {
                    bottomsheetPlayerBattingCareer(liveAct.tieNon_Striker);
                }else {
                    bottomsheetPlayerBattingCareer(liveAct.Non_Striker);
                }
            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(liveAct.TieState.contains("Super Over")) {
                    bottomsheetPlayerBowlingCareer(liveAct.tieCurrentBowler);
                }else {
                    bottomsheetPlayerBowlingCareer(liveAct.CurrentBowler);
                }
            }
        });
    }


    /**
     * Totals a player's batting over every completed and live match in GroupActivity's static
     * parallel lists that share liveAct.MatchFormat. It then shows matches, runs, highest score
     * and average in a new bottom sheet. Every list indexed by a must be at least as long as the
     * id list that bounds its loop.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid) {


        String matchformat = liveAct.MatchFormat;

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        String imagepath;
        String matches, Runs, Avg;
        int  BallsF = 0, NotOuts =0, totalScored = 0;

        // Counts matches where the player is in our side's squad, at most once per match.
        int inningsPlayed = 0;

        // high_score holds "N" or "N *", where the star marks a not-out innings. my_HS is
        // re-parsed from it before each comparison.
        String high_score = "0";  int my_HS = 0;
        for (int a = 0; a < GroupActivity.completed_arr_MatchId.size(); a++) {
            //first innings
            ArrayList<String> tmp_SIBatsmen = new ArrayList<>(); ArrayList<String> tmp_SIRuns = new ArrayList<>(); ArrayList<String> tmp_SIBalls = new ArrayList<>();
            ArrayList<String> tmp_SIBowlers = new ArrayList<>(); ArrayList<String> tmp_SIOvers = new ArrayList<>(); ArrayList<String> tmp_SIRunsConceded = new ArrayList<>();

            String matchFormat = GroupActivity.completed_arr_format.get(a);
            String matchTypes = GroupActivity.completed_arr_mTypes.get(a);
            String BatFirst = GroupActivity.completed_arr_BatFirst.get(a);
            String BatSecond = GroupActivity.completed_arr_BatSecond.get(a);
            String year = GroupActivity.completed_arr_MatchStartDate.get(a).split(" ")[0].split("-")[2];
            if (matchformat.equals(matchFormat)) {    //matching format
                // In an external match, only our side's squad is searched: the SI squad when the
                // outside side bats first, the FI squad when it bats second. In other matches the
                // FI squad is tried first and the SI squad only when the player is absent from it,
                // so each match adds at most one.
                if (matchTypes.equals("External Match")) {
                    ArrayList<String> xyzTeam = new ArrayList<>();
                    if (BatFirst.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_SI_Squad.get(a).split(","));

                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    } else if (BatSecond.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_FI_Squad.get(a).split(","));
                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    }

                } else {
                    ArrayList<String> xyzTeam = new ArrayList<>();// from our team
                    Collections.addAll(xyzTeam, GroupActivity.completed_arr_FI_Squad.get(a).split(","));
                    int pindex = xyzTeam.indexOf(playerid);
                    if(pindex > -1){ //player found
                        inningsPlayed++;
                    }else {
                        xyzTeam.clear();
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_SI_Squad.get(a).split(","));
                        pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) { //player found in second inning
                            inningsPlayed++;
                        }
                    }
                }


                //for first batting innings data
                String[] mSIBattingData = GroupActivity.completed_arr_FI_BattingData.get(a).split("`");
                // The batting block is split on backticks: [0] player ids, [1] runs, [2] balls,
                // and [6] a status per batter, where "not out" marks an unbeaten innings. Each
                // field is a comma list aligned by position. A string always splits into at least
                // one part, so a block with fewer than seven fields throws at the higher indexes.
                if (mSIBattingData.length > 0) {
                    Collections.addAll(tmp_SIBatsmen, mSIBattingData[0].split(","));
                    Collections.addAll(tmp_SIRuns, mSIBattingData[1].split(","));
                    Collections.addAll(tmp_SIBalls, mSIBattingData[2].split(","));

                    Collections.addAll(tmp_SIBowlers, mSIBattingData[4].split(","));
                    Collections.addAll(tmp_SIOvers, mSIBattingData[5].split(","));
                    Collections.addAll(tmp_SIRunsConceded, mSIBattingData[6].split(","));

                    int styrikeridx = tmp_SIBatsmen.indexOf(playerid);
                    if (styrikeridx > -1) {
                        // BallsF is incremented once per innings in which the player appears in a
                        // batting list, and it is used as the innings count for the average.
                        BallsF = BallsF + 1;

                        String isStriker_out = tmp_SIRunsConceded.get(styrikeridx);
                        if(isStriker_out.equals("not out")){
                            NotOuts = NotOuts + 1;
                        }

                        int batsmanRuns = Integer.parseInt(tmp_SIRuns.get(styrikeridx));
                        int batsmanBalls = Integer.parseInt(tmp_SIBalls.get(styrikeridx));
                        totalScored = totalScored + batsmanRuns;

                        // High score example: starting from "0", 50 out gives "50". Then 50 not
                        // out upgrades it to "50 *", and 62 out replaces it with "62". A lower
                        // score never changes it.
                        String[] arrhighestScore = high_score.split(" ");
                        my_HS = Integer.parseInt(arrhighestScore[0]);
                        //for highest score
                        if(batsmanRuns >= my_HS ){
                            // On a tie, the star is added only if the current best has none and
                            // this innings was not out. A starred best is never downgraded.
                            if(batsmanRuns == my_HS ){ //equal
                                if(arrhighestScore.length == 1 && isStriker_out.equals("not out")){
                                    high_score = batsmanRuns + " *";
                                }
                            }else {

                                if (isStriker_out.equals("not out")) {
                                    high_score = batsmanRuns + " *";
                                } else {
                                    high_score = batsmanRuns + "";
                                }
                            }
                        }
                    }
                }

                // The second-innings block uses the same layout and the same update rules as the
                // first.
                int non_styrikeridx;
                //for second inning data
                ArrayList<String> tmp_SIBatsmen2 = new ArrayList<>(); ArrayList<String> tmp_SIRuns2 = new ArrayList<>(); ArrayList<String> tmp_SIBalls2 = new ArrayList<>();
                ArrayList<String> tmp_SIBowlers2 = new ArrayList<>(); ArrayList<String> tmp_SIOvers2 = new ArrayList<>(); ArrayList<String> tmp_SIRunsConceded2 = new ArrayList<>();
                String[] mSIBattingData2 = GroupActivity.completed_arr_SI_BattingData.get(a).split("`");
                if (mSIBattingData2.length > 0) {
                    Collections.addAll(tmp_SIBatsmen2, mSIBattingData2[0].split(","));
                    Collections.addAll(tmp_SIRuns2, mSIBattingData2[1].split(","));
                    Collections.addAll(tmp_SIBalls2, mSIBattingData2[2].split(","));

                    Collections.addAll(tmp_SIBowlers2, mSIBattingData2[4].split(","));
                    Collections.addAll(tmp_SIOvers2, mSIBattingData2[5].split(","));
                    Collections.addAll(tmp_SIRunsConceded2, mSIBattingData2[6].split(","));

                    non_styrikeridx = tmp_SIBatsmen2.indexOf(playerid);
                    if (non_styrikeridx > -1) {
                        BallsF = BallsF + 1;

                        String isStriker_out = tmp_SIRunsConceded2.get(non_styrikeridx);
                        if(isStriker_out.equals("not out")){
                            NotOuts = NotOuts + 1;
                        }

                        int batsmanRuns = Integer.parseInt(tmp_SIRuns2.get(non_styrikeridx));
                        int batsmanBalls = Integer.parseInt(tmp_SIBalls2.get(non_styrikeridx));
                        totalScored = totalScored + batsmanRuns;

                        String[] arrhighestScore = high_score.split(" ");
                        my_HS = Integer.parseInt(arrhighestScore[0]);
                        //for highest score
                        if(batsmanRuns >= my_HS ){
                            if(batsmanRuns == my_HS){ //equal
                                if(arrhighestScore.length == 1 && isStriker_out.equals("not out")){
                                    high_score = batsmanRuns + " *";
                                }
                            }else {
                                if (isStriker_out.equals("not out")) {
                                    high_score = batsmanRuns + " *";
                                } else {
                                    high_score = batsmanRuns + "";
                                }
                            }
                        }
                    }
                }
            } //end of matching format
        } //end of completed arr data


        // for LIVE ARRAY
        for (int a = 0; a < GroupActivity.live_arr_MatchId.size(); a++) {
            //first innings
            ArrayList<String> tmp_SIBatsmen = new ArrayList<>();
            ArrayList<String> tmp_SIRuns = new ArrayList<>();
            ArrayList<String> tmp_SIBalls = new ArrayList<>();
            ArrayList<String> tmp_SIBowlers = new ArrayList<>();
            ArrayList<String> tmp_SIOvers = new ArrayList<>();
            ArrayList<String> tmp_SIRunsConceded = new ArrayList<>();

            // The live loop repeats the completed-match counting over the live lists, which use
            // their own names for the same roles.
            String matchFormat = GroupActivity.live_arr_format.get(a);
            String matchType = GroupActivity.live_arr_matchTypes.get(a);
            String BatFirst = GroupActivity.live_arr_BatFirstId.get(a);
            String BatSecond = GroupActivity.live_arr_BatSecondId.get(a);
            String year = GroupActivity.live_arr_MatchStartDate.get(a).split(" ")[0].split("-")[2];
            if (matchformat.equals(matchFormat)) {
                if (matchType.equals("External Match")) {
                    ArrayList<String> xyzTeam = new ArrayList<>();
                    if (BatFirst.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_SI_squad.get(a).split(","));

                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }

                    } else if (BatSecond.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_FI_squad.get(a).split(","));
                        int pindex = xyzTeam.indexOf(playerid);

                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    }
                } else {
                    ArrayList<String> xyzTeam = new ArrayList<>();// from our team
                    Collections.addAll(xyzTeam, GroupActivity.live_arr_FI_squad.get(a).split(","));
                    int pindex = xyzTeam.indexOf(playerid);
                    if(pindex > -1){ //player found
                        inningsPlayed++;
                    }else {
                        xyzTeam.clear();
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_SI_squad.get(a).split(","));
                        pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) { //player found in second inning
                            inningsPlayed++;
                        }
                    }
                }

                String FI_Bdata = GroupActivity.live_FI_battingArr_data.get(a);
                // Empty live batting strings are skipped, so a live match with only one innings
                // contributes only that innings.
                if (!FI_Bdata.equals("")) {
                    String[] mSIBattingData = FI_Bdata.split("`");
                    if (mSIBattingData.length > 0) {
                        Collections.addAll(tmp_SIBatsmen, mSIBattingData[0].split(","));
                        Collections.addAll(tmp_SIRuns, mSIBattingData[1].split(","));
                        Collections.addAll(tmp_SIBalls, mSIBattingData[2].split(","));

                        Collections.addAll(tmp_SIBowlers, mSIBattingData[4].split(","));
                        Collections.addAll(tmp_SIOvers, mSIBattingData[5].split(","));
                        Collections.addAll(tmp_SIRunsConceded, mSIBattingData[6].split(","));


                        int styrikeridx = tmp_SIBatsmen.indexOf(playerid);
                        if (styrikeridx > -1) {
                            BallsF = BallsF + 1;

                            String isStriker_out = tmp_SIRunsConceded.get(styrikeridx);
                            if(isStriker_out.equals("not out")){
                                NotOuts = NotOuts + 1;
                            }

                            int batsmanRuns = Integer.parseInt(tmp_SIRuns.get(styrikeridx));
                            int batsmanBalls = Integer.parseInt(tmp_SIBalls.get(styrikeridx));
                            totalScored = totalScored + batsmanRuns;

                            String[] arrhighestScore = high_score.split(" ");
                            my_HS = Integer.parseInt(arrhighestScore[0]);
                            //for highest score
                            if(batsmanRuns >= my_HS ){
                                if(batsmanRuns == my_HS){ //equal
                                    if(arrhighestScore.length == 1 && isStriker_out.equals("not out")){
                                        high_score = batsmanRuns + " *";
                                    }
                                }else {
                                    if (isStriker_out.equals("not out")) {
                                        high_score = batsmanRuns + " *";
                                    } else {
                                        high_score = batsmanRuns + "";
                                    }
                                }
                            }

                        }
                    }
                }

                //for second inning data
                ArrayList<String> tmp_SIBatsmen2 = new ArrayList<>();
                ArrayList<String> tmp_SIRuns2 = new ArrayList<>();
                ArrayList<String> tmp_SIBalls2 = new ArrayList<>();
                ArrayList<String> tmp_SIBowlers2 = new ArrayList<>();
                ArrayList<String> tmp_SIOvers2 = new ArrayList<>();
                ArrayList<String> tmp_SIRunsConceded2 = new ArrayList<>();

                String SI_Bdata = GroupActivity.live_SI_battingArr_data.get(a);
                if (!SI_Bdata.equals("")) {
                    String[] mSIBattingData2 = SI_Bdata.split("`");
                    if (mSIBattingData2.length > 0) {
                        Collections.addAll(tmp_SIBatsmen2, mSIBattingData2[0].split(","));
                        Collections.addAll(tmp_SIRuns2, mSIBattingData2[1].split(","));
                        Collections.addAll(tmp_SIBalls2, mSIBattingData2[2].split(","));

                        Collections.addAll(tmp_SIBowlers2, mSIBattingData2[4].split(","));
                        Collections.addAll(tmp_SIOvers2, mSIBattingData2[5].split(","));
                        Collections.addAll(tmp_SIRunsConceded2, mSIBattingData2[6].split(","));

                        int non_styrikeridx = tmp_SIBatsmen2.indexOf(playerid);
                        if (non_styrikeridx > -1) {
                            BallsF = BallsF + 1;

                            String isStriker_out = tmp_SIRunsConceded2.get(non_styrikeridx);
                            if(isStriker_out.equals("not out")){
                                NotOuts = NotOuts + 1;
                            }

                            int batsmanRuns = Integer.parseInt(tmp_SIRuns2.get(non_styrikeridx));
                            int batsmanBalls = Integer.parseInt(tmp_SIBalls2.get(non_styrikeridx));
                            totalScored = totalScored + batsmanRuns;

                            String[] arrhighestScore = high_score.split(" ");
                            my_HS = Integer.parseInt(arrhighestScore[0]);
                            //for higest score
                            if(batsmanRuns >= my_HS ){
                                if(batsmanRuns == my_HS){ //equal
                                    if(arrhighestScore.length == 1 && isStriker_out.equals("not out")){
                                        high_score = batsmanRuns + " *";
                                    }
                                }else {

                                    if (isStriker_out.equals("not out")) {
                                        high_score = batsmanRuns + " *";
                                    } else {
                                        high_score = batsmanRuns + "";
                                    }
                                }
                            }

                        }
                    }

                }

            } //end of matching format


        } //end of live arr data



        // Average is runs divided by dismissals. For example, 120 runs in 3 innings with 1 not out
        // gives 120 / 2 = 60.00. With no dismissals, "-" is shown.
        int ballDismissed= BallsF - NotOuts;
        if(ballDismissed > 0) {
            Avg = df.format((float) totalScored / ballDismissed);
        }else{
            Avg = "-";
        }
        // The Matches value is inningsPlayed, the squad-based count, not the number of innings
        // batted.
        matches = inningsPlayed+"";
        Runs = totalScored+"";



        // A new sheet is inflated and shown on every tap. It is inflated with no parent, so the
        // layout params of its root are not applied until the dialog sets them.
        final View bottomsheetCareer = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(bottomsheetCareer);


        final CircleImageView profile_image = (CircleImageView) bottomsheetCareer.findViewById(R.id.profile_image);
        TextView tv_name = (TextView) bottomsheetCareer.findViewById(R.id.tv_name);
        TextView tv_role = (TextView) bottomsheetCareer.findViewById(R.id.tv_role);

        TextView tv_header1 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header1);
        TextView tv_value1 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value1);
        TextView tv_header2 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header2);
        TextView tv_value2 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value2);

        TextView tv_header3 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header3);
        TextView tv_value3 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value3);
        TextView tv_header4 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header4);
        TextView tv_value4 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value4);
        TextView button_fullcareer = (TextView) bottomsheetCareer.findViewById(R.id.button_fullcareer);

        final TextView tv_career_type= (TextView) bottomsheetCareer.findViewById(R.id.tv_career_type);

        // getPlayername must return non-null for this id, since toUpperCase is called on the
        // result.
        tv_name.setText(navAct.getPlayername(playerid).toUpperCase());
        tv_role.setText(navAct.getPlayerRole(playerid));
        tv_career_type.setText("BATTING CAREER");
        tv_header1.setText("Matches  : ");
        tv_header2.setText("Runs   : ");
        tv_header3.setText("HS             :");
        tv_header4.setText("Avg      : ");

        tv_value1.setText(matches);
        tv_value2.setText(Runs);
        tv_value3.setText(high_score);
        tv_value4.setText(Avg);
        
        // Same cache-first load as the live cards, then a network load with the default_img
        // placeholder on a miss.
        imagepath = navAct.getPlayerImage(playerid);
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(profile_image);

            }
        });

        // Opens the full career screen for this player, passing the player id and navAct.grpid.
        button_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",playerid);
                intent.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        dialog.show();

    }



    /**
     * Totals a player's bowling over every completed and live match with the same format. It shows
     * matches, total wickets, best figures and economy in a new bottom sheet. Squad counting
     * follows the batting version.
     */
    public void bottomsheetPlayerBowlingCareer(final String playerid) {

        String matchformat = liveAct.MatchFormat;

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        String imagepath;
        String economy = "";
        int  TotalBalls = 0, TotalRunsGiven = 0, TotalWickets = 0;

        int inningsPlayed = 0;

        // Best figures are kept as "wickets/runs", starting at "0/0". A "-" in either part is read
        // as 0, which lets the "-/-" written at the end of the completed loop flow into the live
        // loop.
        String best_bowl = "0/0";
        for (int a = 0; a < GroupActivity.completed_arr_MatchId.size(); a++) {
            //first innings
            ArrayList<String> tmp_SIBatsmen = new ArrayList<>(); ArrayList<String> tmp_SIRuns = new ArrayList<>(); ArrayList<String> tmp_SIBalls = new ArrayList<>();
            ArrayList<String> tmp_SIBowlers = new ArrayList<>(); ArrayList<String> tmp_SIOvers = new ArrayList<>(); ArrayList<String> tmp_SIRunsConceded = new ArrayList<>();
            ArrayList<String> tmp_SIFours = new ArrayList<>(); ArrayList<String> tmp_SISixes = new ArrayList<>();
            ArrayList<String> tmp_SIMaiden = new ArrayList<>(); ArrayList<String> tmp_SINoBalls = new ArrayList<>();

            String matchFormat = GroupActivity.completed_arr_format.get(a);
            String matchTypes = GroupActivity.completed_arr_mTypes.get(a);
            String BatFirst = GroupActivity.completed_arr_BatFirst.get(a);
            String BatSecond = GroupActivity.completed_arr_BatSecond.get(a);
            String year = GroupActivity.completed_arr_MatchStartDate.get(a).split(" ")[0].split("-")[2];
            if (matchformat.equals(matchFormat)) {    //matching format
                if (matchTypes.equals("External Match")) {
                    ArrayList<String> xyzTeam = new ArrayList<>();
                    if (BatFirst.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_SI_Squad.get(a).split(","));

                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    } else if (BatSecond.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_FI_Squad.get(a).split(","));
                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    }

                } else {
                    ArrayList<String> xyzTeam = new ArrayList<>();// from our team
                    Collections.addAll(xyzTeam, GroupActivity.completed_arr_FI_Squad.get(a).split(","));
                    int pindex = xyzTeam.indexOf(playerid);
                    if(pindex > -1){ //player found
                       inningsPlayed++;
                    }else {
                        xyzTeam.clear();
                        Collections.addAll(xyzTeam, GroupActivity.completed_arr_SI_Squad.get(a).split(","));
                        pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) { //player found in second inning
                           inningsPlayed++;
                        }
                    }
                }


                //for first innings bowling data
                String[] mSIBowlingData = GroupActivity.completed_arr_FI_BowlingData.get(a).split("`");
                // The bowling block is split on backticks: [0] ids, [1] overs as "O.B", [3] runs
                // and [4] wickets, as the inline notes say. The local list names do not match
                // these roles. Fields 6 to 10 must exist, because they are split even though
                // unused here.
                if (mSIBowlingData.length > 0) {
                    Collections.addAll(tmp_SIBatsmen, mSIBowlingData[0].split(","));    //names
                    Collections.addAll(tmp_SIBowlers, mSIBowlingData[1].split(","));    //overs
                    Collections.addAll(tmp_SIOvers, mSIBowlingData[2].split(","));
                    Collections.addAll(tmp_SIRuns, mSIBowlingData[3].split(","));      //runs
                    Collections.addAll(tmp_SIBalls, mSIBowlingData[4].split(","));    //wickets
                    Collections.addAll(tmp_SIFours, mSIBowlingData[6].split(","));
                    Collections.addAll(tmp_SIMaiden, mSIBowlingData[7].split(","));
                    Collections.addAll(tmp_SINoBalls, mSIBowlingData[8].split(","));
                    Collections.addAll(tmp_SISixes, mSIBowlingData[9].split(","));
                    Collections.addAll(tmp_SIRunsConceded, mSIBowlingData[10].split(","));

                    int bowlerIndex = tmp_SIBatsmen.indexOf(playerid);
                    if (bowlerIndex > -1) {
                        // Overs become balls. For example, "3.4" splits into 3 and 4, giving 3×6+4
                        // = 22. Each overs value must contain a dot, or SI_Overs[1] throws.
                        String[] SI_Overs = tmp_SIBowlers.get(bowlerIndex).split("\\.");
                        TotalBalls = TotalBalls + Integer.parseInt(SI_Overs[0])*6 + Integer.parseInt(SI_Overs[1]);

                        int bowl_wkts = Integer.parseInt(tmp_SIBalls.get(bowlerIndex));
                        TotalWickets = TotalWickets + bowl_wkts;

                        int bowl_runs = Integer.parseInt(tmp_SIRuns.get(bowlerIndex));
                        TotalRunsGiven = TotalRunsGiven + bowl_runs;

                        // More wickets always replace the best. Equal wickets replace it only with
                        // fewer runs. Starting from "0/0", a spell of 2/30 gives "2/30", then 2/25
                        // gives "2/25", and 2/40 leaves it. A 0-wicket spell never replaces "0/0",
                        // because no run count is below 0.
                        String[] arrBBW = best_bowl.split("/");
                        int bestWicket = 0, bestRun = 0;
                        if(!arrBBW[0].equals("-")){
                             bestWicket = Integer.parseInt(arrBBW[0]);
                        }
                        if(!arrBBW[1].equals("-")){
                            bestRun = Integer.parseInt(arrBBW[1]);
                        }

                        if(bowl_wkts == bestWicket){
                            if(bowl_runs < bestRun ){
                                best_bowl = bowl_wkts + "/" + bowl_runs;
                            }
                        }else {
                            if(bowl_wkts > bestWicket){
                                best_bowl = bowl_wkts + "/" + bowl_runs;
                            }
                        }
                    }

                }

                //for second inning data
                ArrayList<String> tmp_FIBatsmen1 = new ArrayList<>(); ArrayList<String> tmp_FIRuns1 = new ArrayList<>(); ArrayList<String> tmp_FIBalls1 = new ArrayList<>();
                ArrayList<String> tmp_FIBowlers1 = new ArrayList<>(); ArrayList<String> tmp_FIOvers1 = new ArrayList<>(); ArrayList<String> tmp_FIRunsConceded1 = new ArrayList<>();
                ArrayList<String> tmp_FIFours1 = new ArrayList<>(); ArrayList<String> tmp_FISixes1 = new ArrayList<>();
                ArrayList<String> tmp_FIMaiden1 = new ArrayList<>(); ArrayList<String> tmp_FINoBalls1 = new ArrayList<>();

                String[] mSIBattingData2 = GroupActivity.completed_arr_SI_BowlingData.get(a).split("`");
                if (mSIBattingData2.length > 0) {
                    Collections.addAll(tmp_FIBatsmen1, mSIBattingData2[0].split(","));    //names
                    Collections.addAll(tmp_FIBowlers1, mSIBattingData2[1].split(","));    //overs
                    Collections.addAll(tmp_FIOvers1, mSIBattingData2[2].split(","));
                    Collections.addAll(tmp_FIRuns1, mSIBattingData2[3].split(","));      //runs
                    Collections.addAll(tmp_FIBalls1, mSIBattingData2[4].split(","));    //wickets
                    Collections.addAll(tmp_FIFours1, mSIBattingData2[6].split(","));
                    Collections.addAll(tmp_FIMaiden1, mSIBattingData2[7].split(","));
                    Collections.addAll(tmp_FINoBalls1, mSIBattingData2[8].split(","));
                    Collections.addAll(tmp_FISixes1, mSIBattingData2[9].split(","));
                    Collections.addAll(tmp_FIRunsConceded1, mSIBattingData2[10].split(","));

                    int non_styrikeridx = tmp_FIBatsmen1.indexOf(playerid);
                    if (non_styrikeridx > -1) {
                        String[] SI_Overs = tmp_FIBowlers1.get(non_styrikeridx).split("\\.");
                        TotalBalls = TotalBalls + Integer.parseInt(SI_Overs[0])*6 + Integer.parseInt(SI_Overs[1]);

                        int bowl_wkts = Integer.parseInt(tmp_FIBalls1.get(non_styrikeridx));
                        TotalWickets = TotalWickets + bowl_wkts;

                        int bowl_runs = Integer.parseInt(tmp_FIRuns1.get(non_styrikeridx));
                        TotalRunsGiven = TotalRunsGiven + bowl_runs;

                        String[] arrBBW = best_bowl.split("/");
                        int bestWicket = 0, bestRun = 0;
                        if(!arrBBW[0].equals("-")){
                            bestWicket = Integer.parseInt(arrBBW[0]);
                        }
                        if(!arrBBW[1].equals("-")){
                            bestRun = Integer.parseInt(arrBBW[1]);
                        }
                        if(bowl_wkts == bestWicket){
                            if(bowl_runs < bestRun ){
                                best_bowl = bowl_wkts + "/" + bowl_runs;
                            }
                        }else {
                            if(bowl_wkts > bestWicket){
                                best_bowl = bowl_wkts + "/" + bowl_runs;
                            }
                        }
                    }
                }

               } //end of matching format

            // After the last completed match, best figures still at 0/0 become "-/-", and economy
            // is 6 × runs / balls. For example, 44 runs in 60 balls gives 264 / 60 = 4.40. Both
            // lists empty leave economy as "" and best as "0/0".
            if(a == GroupActivity.completed_arr_MatchId.size()-1){
                String[] arrBBW = best_bowl.split("/");
                int my_bestWkt = !arrBBW[0].equals("-") ? Integer.parseInt(arrBBW[0]) : 0;
                int my_bestRun = !arrBBW[1].equals("-") ? Integer.parseInt(arrBBW[1]) : 0;
                if(my_bestWkt == 0 && my_bestRun == 0){
                    best_bowl = "-/-";
                }

                if(TotalBalls > 0) {
                    float ECO = (float) (6*TotalRunsGiven) / TotalBalls;
                    economy = df.format(ECO);
                }else{
                    economy = "-";
                }
            }

        } //end of completed arr data


        // for LIVE ARRAY
        for (int a = 0; a < GroupActivity.live_arr_MatchId.size(); a++) {
            //first innings
            ArrayList<String> tmp_SIBatsmen = new ArrayList<>();
            ArrayList<String> tmp_SIRuns = new ArrayList<>();
            ArrayList<String> tmp_SIBalls = new ArrayList<>();
            ArrayList<String> tmp_SIBowlers = new ArrayList<>();
            ArrayList<String> tmp_SIOvers = new ArrayList<>();
            ArrayList<String> tmp_SIRunsConceded = new ArrayList<>();

            ArrayList<String> tmp_SIFours = new ArrayList<>(); ArrayList<String> tmp_SISixes = new ArrayList<>();
            ArrayList<String> tmp_SIMaiden = new ArrayList<>(); ArrayList<String> tmp_SINoBalls = new ArrayList<>();

            String matchFormat = GroupActivity.live_arr_format.get(a);
            String matchType = GroupActivity.live_arr_matchTypes.get(a);
            String BatFirst = GroupActivity.live_arr_BatFirstId.get(a);
            String BatSecond = GroupActivity.live_arr_BatSecondId.get(a);
            // Same counting as the completed loop over the live lists, with empty bowling strings
            // skipped.
            String year = GroupActivity.live_arr_MatchStartDate.get(a).split(" ")[0].split("-")[2];
            if (matchformat.equals(matchFormat)) {
                if (matchType.equals("External Match")) {
                    ArrayList<String> xyzTeam = new ArrayList<>();
                    if (BatFirst.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_SI_squad.get(a).split(","));

                        int pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) {
                            inningsPlayed++;
                        }

                    } else if (BatSecond.equals("External Team")) {
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_FI_squad.get(a).split(","));
                        int pindex = xyzTeam.indexOf(playerid);

                        if(pindex > -1) {
                            inningsPlayed++;
                        }
                    }
                } else {
                    ArrayList<String> xyzTeam = new ArrayList<>();// from our team
                    Collections.addAll(xyzTeam, GroupActivity.live_arr_FI_squad.get(a).split(","));
                    int pindex = xyzTeam.indexOf(playerid);
                    if(pindex > -1){ //player found
                       inningsPlayed++;
                    }else {
                        xyzTeam.clear();
                        Collections.addAll(xyzTeam, GroupActivity.live_arr_SI_squad.get(a).split(","));
                        pindex = xyzTeam.indexOf(playerid);
                        if(pindex > -1) { //player found in second inning
                            inningsPlayed++;
                        }
                    }
                }

                String FI_Bdata = GroupActivity.live_FI_bowlingArr_data.get(a);
                if (!FI_Bdata.equals("")) {
                    String[] mSIBowlingData = FI_Bdata.split("`");
                    if (mSIBowlingData.length > 0) {
                        Collections.addAll(tmp_SIBatsmen, mSIBowlingData[0].split(","));
                        Collections.addAll(tmp_SIBowlers, mSIBowlingData[1].split(","));
                        Collections.addAll(tmp_SIOvers, mSIBowlingData[2].split(","));
                        Collections.addAll(tmp_SIRuns, mSIBowlingData[3].split(","));
                        Collections.addAll(tmp_SIBalls, mSIBowlingData[4].split(","));

                        Collections.addAll(tmp_SIFours, mSIBowlingData[6].split(","));
                        Collections.addAll(tmp_SIMaiden, mSIBowlingData[7].split(","));
                        Collections.addAll(tmp_SINoBalls, mSIBowlingData[8].split(","));
                        Collections.addAll(tmp_SISixes, mSIBowlingData[9].split(","));
                        Collections.addAll(tmp_SIRunsConceded, mSIBowlingData[10].split(","));


                        int styrikeridx = tmp_SIBatsmen.indexOf(playerid);
                        if (styrikeridx > -1) {

                            String[] SI_Overs = tmp_SIBowlers.get(styrikeridx).split("\\.");
                            TotalBalls = TotalBalls + Integer.parseInt(SI_Overs[0])*6 + Integer.parseInt(SI_Overs[1]);

                            int bowl_wkts = Integer.parseInt(tmp_SIBalls.get(styrikeridx));
                            int bowl_runs = Integer.parseInt(tmp_SIRuns.get(styrikeridx));
                            TotalRunsGiven = TotalRunsGiven + bowl_runs;

                            String[] arrBBW = best_bowl.split("/");
                            TotalWickets = TotalWickets + bowl_wkts;
                            int bestWicket = 0, bestRun = 0;
                            if(!arrBBW[0].equals("-")){
                                bestWicket = Integer.parseInt(arrBBW[0]);
                            }
                            if(!arrBBW[1].equals("-")){
                                bestRun = Integer.parseInt(arrBBW[1]);
                            }
                            if(bowl_wkts == bestWicket){
                                if(bowl_runs < bestRun ){
                                    best_bowl = bowl_wkts + "/" + bowl_runs;
                                }
                            }else {
                                if(bowl_wkts > bestWicket){
                                    best_bowl = bowl_wkts + "/" + bowl_runs;
                                }
                            }
                        }

                    }
                }

                //for second inning data
                ArrayList<String> tmp_FIBatsmen1 = new ArrayList<>();
                ArrayList<String> tmp_FIRuns1 = new ArrayList<>();
                ArrayList<String> tmp_FIBalls1 = new ArrayList<>();
                ArrayList<String> tmp_FIBowlers1 = new ArrayList<>();
                ArrayList<String> tmp_FIOvers1 = new ArrayList<>();
                ArrayList<String> tmp_FIRunsConceded1 = new ArrayList<>();

                ArrayList<String> tmp_FIFours1 = new ArrayList<>(); ArrayList<String> tmp_FISixes1 = new ArrayList<>();
                ArrayList<String> tmp_FIMaiden1 = new ArrayList<>(); ArrayList<String> tmp_FINoBalls1 = new ArrayList<>();

                String SI_Bdata = GroupActivity.live_SI_bowlingArr_data.get(a);
                if (!SI_Bdata.equals("")) {
                    String[] mSIBattingData2 = SI_Bdata.split("`");
                    if (mSIBattingData2.length > 0) {
                        Collections.addAll(tmp_FIBatsmen1, mSIBattingData2[0].split(","));
                        Collections.addAll(tmp_FIBowlers1, mSIBattingData2[1].split(","));
                        Collections.addAll(tmp_FIOvers1, mSIBattingData2[2].split(","));
                        Collections.addAll(tmp_FIRuns1, mSIBattingData2[3].split(","));
                        Collections.addAll(tmp_FIBalls1, mSIBattingData2[4].split(","));

                        Collections.addAll(tmp_FIFours1, mSIBattingData2[6].split(","));
                        Collections.addAll(tmp_FIMaiden1, mSIBattingData2[7].split(","));
                        Collections.addAll(tmp_FINoBalls1, mSIBattingData2[8].split(","));
                        Collections.addAll(tmp_FISixes1, mSIBattingData2[9].split(","));
                        Collections.addAll(tmp_FIRunsConceded1, mSIBattingData2[10].split(","));

                        int non_styrikeridx = tmp_FIBatsmen1.indexOf(playerid);
                        if (non_styrikeridx > -1) {

                            String[] SI_Overs = tmp_FIBowlers1.get(non_styrikeridx).split("\\.");
                            TotalBalls = TotalBalls + Integer.parseInt(SI_Overs[0])*6 + Integer.parseInt(SI_Overs[1]);

                            int bowl_wkts = Integer.parseInt(tmp_FIBalls1.get(non_styrikeridx));
                            TotalWickets = TotalWickets + bowl_wkts;

                            int bowl_runs = Integer.parseInt(tmp_FIRuns1.get(non_styrikeridx));
                            TotalRunsGiven = TotalRunsGiven + bowl_runs;

                            String[] arrBBW = best_bowl.split("/");
                            int bestWicket = 0, bestRun = 0;
                            if(!arrBBW[0].equals("-")){
                                bestWicket = Integer.parseInt(arrBBW[0]);
                            }
                            if(!arrBBW[1].equals("-")){
                                bestRun = Integer.parseInt(arrBBW[1]);
                            }
                            if(bowl_wkts == bestWicket){
                                if(bowl_runs < bestRun ){
                                    best_bowl = bowl_wkts + "/" + bowl_runs;
                                }
                            }else {
                                if(bowl_wkts > bestWicket){
                                    best_bowl = bowl_wkts + "/" + bowl_runs;
                                }
                            }
                        }
                    }
                }
            } //end of matching format


            // Repeated after the last live match, so when live matches exist the shown economy
            // covers completed and live totals together.
            if(a == GroupActivity.live_arr_MatchId.size()-1){
                String[] arrBBW = best_bowl.split("/");
                int my_bestWkt = !arrBBW[0].equals("-") ? Integer.parseInt(arrBBW[0]) : 0;
                int my_bestRun = !arrBBW[1].equals("-") ? Integer.parseInt(arrBBW[1]) : 0;
                if(my_bestWkt == 0 && my_bestRun == 0){
                    best_bowl = "-/-";
                }

                if(TotalBalls > 0) {
                    float ECO =  (float) (6*TotalRunsGiven) / TotalBalls;
                    economy = df.format(ECO);
                }else{
                    economy = "-";
                }
            }

        } //end of live arr data

        final View bottomsheetCareer = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(bottomsheetCareer);


        final CircleImageView profile_image = (CircleImageView) bottomsheetCareer.findViewById(R.id.profile_image);
        TextView tv_name = (TextView) bottomsheetCareer.findViewById(R.id.tv_name);
        TextView tv_role = (TextView) bottomsheetCareer.findViewById(R.id.tv_role);

        TextView tv_header1 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header1);
        TextView tv_value1 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value1);
        TextView tv_header2 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header2);
        TextView tv_value2 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value2);

        TextView tv_header3 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header3);
        TextView tv_value3 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value3);
        TextView tv_header4 = (TextView) bottomsheetCareer.findViewById(R.id.tv_header4);
        TextView tv_value4 = (TextView) bottomsheetCareer.findViewById(R.id.tv_value4);
        TextView button_fullcareer = (TextView) bottomsheetCareer.findViewById(R.id.button_fullcareer);

        final TextView tv_career_type= (TextView) bottomsheetCareer.findViewById(R.id.tv_career_type);

        tv_name.setText(navAct.getPlayername(playerid).toUpperCase());
        tv_role.setText(navAct.getPlayerRole(playerid));
        tv_career_type.setText("BOWLING CAREER");
        tv_header1.setText("Matches  : ");
        tv_header2.setText("Wkts    : ");
        tv_header3.setText("BBI            : ");
        // The fourth value shown is the economy worked out above.
        tv_header4.setText("Avg : ");

        tv_value1.setText(inningsPlayed+"");
        tv_value2.setText(TotalWickets+"");
        tv_value3.setText(best_bowl);
        tv_value4.setText(economy);

        imagepath = navAct.getPlayerImage(playerid);
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(profile_image);

            }
        });

        button_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",playerid);
                intent.putExtra("groupid",navAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        dialog.show();

    }


    /**
     * Returns the side bowling in the given super-over innings. In the first, the side that bats
     * second bowls, so "Our Team" when tieBatSecondId is "Our Team". In the second, the side that
     * batted first bowls.
     */
    private String getSuperOver_BowlingTeam(String superOverInning) {
        String bowlingTeam = "";
        if(superOverInning.equals("1st")){
            if(liveAct.tieBatSecondId.equals("Our Team")){
                bowlingTeam = "Our Team";
            }else {
                bowlingTeam = "External Team";
            }
        }else {
            if(liveAct.tieBatFirstId.equals("Our Team")){
                bowlingTeam = "Our Team";
            }else {
                bowlingTeam = "External Team";
            }
        }
        return bowlingTeam;
    }
    /**
     * Returns the other side from getSuperOver_BowlingTeam for the same innings. For example, in
     * the first innings with tieBatSecondId "Our Team", this returns "External Team".
     */
    private String getSuperOver_BattingTeam(String superOverInning) {
        String bowlingTeam = "";
        if(superOverInning.equals("1st")){
            if(liveAct.tieBatSecondId.equals("Our Team")){
                bowlingTeam = "External Team";
            }else {
                bowlingTeam = "Our Team";
            }
        }else {
            if(liveAct.tieBatFirstId.equals("Our Team")){
                bowlingTeam = "External Team";
            }else {
                bowlingTeam = "Our Team";
            }
        }
        return bowlingTeam;
    }

}
