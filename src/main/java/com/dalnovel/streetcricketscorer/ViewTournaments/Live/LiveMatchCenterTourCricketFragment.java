/*
 * Subscribes to the shared match node in onCreateView and removes that subscription in
 * onDestroyView. It also renders once more in onStart, and every render goes through
 * fill_showLiveData. That method fills the striker, non-striker, bowler, partnership and this-over
 * panels, then rebuilds the commentary adapter from cloned static lists. A TieState containing
 * "Super Over" switches each of those panels to the tie* values. Strike rates and economies
 * computed here are written back into LiveMatchTourActivity's lists. Tapping a player image opens
 * a bottom sheet that totals that player's batting or bowling across TournamentActivity's
 * completed and live match records.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Live;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Live match centre for a tournament match. It shows the current batsmen, bowler, partnership,
 * this over's balls and the commentary list. Everything is read from static state on
 * LiveMatchTourActivity and TournamentActivity, and the whole screen is redrawn on every change
 * under the match node.
 */
public class LiveMatchCenterTourCricketFragment extends Fragment {

    /**
     * Taken from LiveMatchTourActivity.matchDatabase in onCreateView, so that static must be set
     * before this fragment's view is created. The same reference is used to remove the listener in
     * onDestroyView.
     */
    DatabaseReference matchDatabase;
    /**
     * Kept as a field so onDestroyView can pass the exact instance that was added back to
     * removeEventListener. Firebase matches listeners by instance, so a new anonymous listener
     * would not detach this one.
     */
    ValueEventListener matchListener;
    TournamentActivity trAct;
    ProgressDialog progressDialog;
    /**
     * Reassigned to a fresh instance on every fill_showLiveData call. displayCommentry uses it
     * only to call getOut_description when building dismissal text.
     */
    LiveMatchTourActivity liveAct;
    TextView btn_fullCommentry;

    /**
     * Text views for the two batsmen rows and the partnership line. They are bound once in
     * onCreateView and overwritten on every render.
     */
    TextView tv_Striker, tv_nonStriker, tv_partnership;
    /**
     * Rows holding the fours, sixes and strike-rate figures. The super-over branches hide them
     * because the tie lists carry only runs and balls.
     */
    LinearLayout LL_stk_46SR, LL_nonstk_46SR;
    /**
     * Extra bowler-stat rows, hidden in super-over state where only the bowler's name is shown.
     */
    LinearLayout LL_bow_extras1,LL_bow_extras2;
    TextView tv_stk_4s, tv_stk_6s, tv_stk_SR, tv_stk_runs,tv_stk_balls;
    TextView tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR,tv_nonstk_runs,tv_nonstk_balls;
    TextView tv_bowler, tv_bowler_score, tv_bowler_econ, tv_bowler_dots,tv_bowler_6s,tv_bowler_4s,tv_bowler_extras, tv_thisOverRuns;
    ListView listview_comm;

    /**
     * Click targets for the career bottom sheets. They also receive the player photos loaded
     * through Picasso.
     */
    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView;

    /**
     * Containers whose visibility is switched between VISIBLE, GONE and INVISIBLE depending on
     * whether a striker, non-striker or bowler id is set.
     */
    LinearLayout layoutBatsmen1,layoutBatsmen2,layoutPship, layoutBowler, layoutButtons;

    /**
     * Rebuilt from scratch on every displayCommentry call and set as the list view's adapter. The
     * previous adapter is discarded each time.
     */
    CustomAdapterCommentry customlist;

    Animation animScale;

    /**
     * Static, so it is shared by every instance of this fragment and by any other code that reads
     * it. It is recreated in each onCreateView. With both fraction limits set to 2 it always
     * prints two decimals: 5 becomes "5.00" and 133.333 becomes "133.33".
     */
    public static DecimalFormat df;
    /**
     * Holds a single row of ball chips for the current over. It is cleared and refilled on every
     * displayThisOverDetails call.
     */
    TableLayout tbl_overball;
    /**
     * Scratch view: addToCircleDesign assigns a newly built chip here, and displayThisOverDetails
     * adds it to the row right after that call. The two calls must stay paired in that order.
     */
    TextView tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Passing true would add the view to the container twice.
        View view = inflater.inflate(R.layout.fragment_live_internal_match_center,container, false);

        liveAct = new LiveMatchTourActivity();
        trAct = new TournamentActivity();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Every view field is bound here, before the listener is added below. fill_showLiveData
        // writes to all of them from the first callback onward, so a view bound later would be
        // null on that first render.
        listview_comm = view.findViewById(R.id.overslistview);
        tv_partnership = view.findViewById(R.id.textview_partnership);
        tv_Striker = view.findViewById(R.id.textview_striker);
        tv_nonStriker = view.findViewById(R.id.textview_nonstriker);
        tv_stk_runs = view.findViewById(R.id.tv_striker_runs);
        tv_nonstk_runs = view.findViewById(R.id.tv_nonstk_runs);
        tv_stk_balls = view.findViewById(R.id.tv_striker_balls);
        tv_nonstk_balls = view.findViewById(R.id.tv_nonstk_balls);
        tv_stk_4s = view.findViewById(R.id.textview_4s);
        tv_stk_6s = view.findViewById(R.id.textview_6s);
        tv_stk_SR = view.findViewById(R.id.textview_sr);

        tv_nonstk_4s = view.findViewById(R.id.textview_nonstk_4s);
        tv_nonstk_6s = view.findViewById(R.id.textview_nonstk_6s);
        tv_nonstk_SR = view.findViewById(R.id.textview_nonstk_sr);

        tv_bowler = view.findViewById(R.id.tv_bowler);
        tv_bowler_score = view.findViewById(R.id.bowler_score);
        tv_bowler_econ = view.findViewById(R.id.textview_econ);
        tv_bowler_dots = view.findViewById(R.id.textview_dots);
        tv_bowler_4s = view.findViewById(R.id.textview_fours);
        tv_bowler_6s = view.findViewById(R.id.textview_sixes);
        tv_bowler_extras = view.findViewById(R.id.textview_extras);
        tv_thisOverRuns = view.findViewById(R.id.thisoverRuns);

        LL_stk_46SR = view.findViewById(R.id.LL_stk_46SR);
        LL_nonstk_46SR = view.findViewById(R.id.LL_nonstk_46SR);

        LL_bow_extras1 = view.findViewById(R.id.LL_bow_extras1);
        LL_bow_extras2 = view.findViewById(R.id.LL_bow_extras2);

        strikerImageView = view.findViewById(R.id.profile_striker);
        nonStkImageView = view.findViewById(R.id.profile_nonstk);
        bowlerImageView = view.findViewById(R.id.profile_bowler);

        layoutBatsmen1 = view.findViewById(R.id.layout_batsmen1);
        layoutBatsmen2 = view.findViewById(R.id.layout_batsmen2);
        layoutPship = view.findViewById(R.id.layout_partnership);
        layoutBowler = view.findViewById(R.id.layoutBowler);
        layoutButtons = view.findViewById(R.id.layout_buttons);

        tbl_overball = view.findViewById(R.id.tbl_overball);

        btn_fullCommentry = view.findViewById(R.id.button_commentry);

        // Both fraction limits are 2, so the "#.##" pattern's optional digits are always filled.
        // For example, 148 prints as "148.00" rather than "148".
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        // The match node is the one LiveMatchTourActivity set up in onCreate.
        matchDatabase = LiveMatchTourActivity.matchDatabase;


        // Switching to the full commentary is delegated to a static method on
        // LiveMatchTourActivity, so this fragment does not manage that fragment swap itself.
        btn_fullCommentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveMatchTourActivity.setFrgament_fullCommentry();
            }
        });

        // These handlers read the player id from the static field at tap time, not when they are
        // bound. They stay in place only until playerImageClicked runs at the end of this method.
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatchTourActivity.Striker);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatchTourActivity.Non_Striker);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewTourPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatchTourActivity.CurrentBowler);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //========================Attach Listeners===========================================================
        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot is not read. Rendering uses the static lists on
                // LiveMatchTourActivity, so it only shows what those lists hold at the moment
                // it runs.
                fill_showLiveData();
            }

            // A cancelled read is not handled here, so the screen keeps whatever it last drew and
            // no further updates arrive from this listener.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Firebase calls onDataChange once with the node's current value and again after every
        // change under it. Both calls arrive on the main thread, so the view writes in
        // fill_showLiveData need no thread switch.
        matchDatabase.addValueEventListener(matchListener);


        // replaces the image click listeners set above
        playerImageClicked();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops callbacks from writing into views of a destroyed hierarchy. A new
        // listener is attached when onCreateView runs again.
        if (matchListener != null) matchDatabase.removeEventListener(matchListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Renders from the static state as soon as the fragment starts, without waiting for a
        // database change. Together with the listener's first callback, the screen can be drawn
        // twice in a row, which is harmless because each pass fully rewrites the views.
        fill_showLiveData();
    }// end of onStart

    //#####################################################################################
//                              AFTER GETTING DATA
    //#####################################################################################
    public void fill_showLiveData() {

        // The team score is drawn first through the activity. Each panel method then reads the
        // static state on its own; none depends on another's output. The only shared writes are
        // the strike-rate and economy values stored back into BatsmenSR_arrList and
        // BowlerEconomy_arrList.
        liveAct = new LiveMatchTourActivity();
        liveAct.display_TeamScore();
        displayStrikerDetails();
        displayNonStrikerDetails();
        displayBowlerDetails();
        displayCurrentPShip();
        displayThisOverDetails();
        displayCommentry();

    }

    //#####################################################################################
//                               HELPER FUNCTIONS
    //#####################################################################################
    public void display_TeamScore() {
    }

    /**
     * Fills the striker row in two passes. First come the regular-innings figures, looked up by
     * the striker's position in BattingPID_arrList. If TieState contains "Super Over", the tie*
     * lists then overwrite the same views. A striker id of "-" means no striker and hides the row.
     * Every lookup needs the id to be present in its PID list, because indexOf returns -1 and
     * get(-1) throws.
     */
    public void displayStrikerDetails() {

        int index_stk = 0;
        double SR = 0;

        //For Regular match
        if (!LiveMatchTourActivity.Striker.equals("-")) {
            tv_Striker.setText(LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.Striker), 15));
            // One index serves all the Batsmen*_arrList lists, which are kept parallel to
            // BattingPID_arrList.
            index_stk = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Striker);

            // Runs, balls, fours and sixes are stored as strings and shown as-is. Balls are
            // wrapped as " (25)", and fours and sixes are padded with spaces for the chip layout.
            tv_stk_runs.setText(LiveMatchTourActivity.BatsmenRuns_arrList.get(index_stk));
            tv_stk_balls.setText(" ("+LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_stk)+")");
            tv_stk_4s.setText(" "+LiveMatchTourActivity.Batsmen4s_arrList.get(index_stk)+" ");
            tv_stk_6s.setText(" "+LiveMatchTourActivity.Batsmen6s_arrList.get(index_stk)+" ");

            // With zero balls faced the strike rate is shown as 0.00 without dividing. The stored
            // BatsmenSR_arrList entry is left unchanged in that case.
            if (Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_stk)) == 0) {
                tv_stk_SR.setText(" 0.00 ");
            } else {
                // The cast to float happens before the division, so the decimals are kept. For
                // example, 37 runs off 25 balls gives 3700/25 = 148.0, shown as "148.00".
                SR = ((float)(Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index_stk))*100)) / Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_stk));
                // The formatted rate is also stored back into the shared list, so other readers of
                // BatsmenSR_arrList see the same value this screen shows.
                LiveMatchTourActivity.BatsmenSR_arrList.set(index_stk, "" + df.format(SR));
                tv_stk_SR.setText(" " + df.format(SR) + " ");
            }

            //to fill player profile
            final String imagepath = TournamentActivity.getPlayerImage(LiveMatchTourActivity.Striker);
            // The photo is tried from Picasso's local cache only. onError then retries with the
            // default network policy and a placeholder, so a cache miss still ends with either the
            // real photo or default_img.
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView,new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                }
            });

            // Made visible again here because an earlier render or the super-over branch may have
            // hidden it.
            layoutBatsmen1.setVisibility(View.VISIBLE);
        } else {
            layoutBatsmen1.setVisibility(View.GONE);
        }
        // This runs after the regular block, so in super-over state it decides the final content
        // and visibility of the same striker views.
        if(LiveMatchTourActivity.TieState.contains("Super Over")){
            // A tie striker of "-" hides the row even if the regular block has just shown it.
            if (!LiveMatchTourActivity.tieStriker.equals("-")) {
                //Super Over batsmen
                tv_Striker.setText(LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.tieStriker),15));
                // The tie lists are indexed by position in tieBattingPID_arrList, which is
                // separate from the regular BattingPID_arrList.
                index_stk = LiveMatchTourActivity.tieBattingPID_arrList.indexOf(LiveMatchTourActivity.tieStriker);

                tv_stk_runs.setText(LiveMatchTourActivity.tieBatsmenRuns_arrList.get(index_stk));
                tv_stk_balls.setText( " ("+LiveMatchTourActivity.tieBatsmenBalls_arrList.get(index_stk)+")");

                //to fill player profile
                final String imagepath = TournamentActivity.getPlayerImage(LiveMatchTourActivity.tieStriker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView,new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                    }
                });

                // The tie lists have no fours, sixes or strike-rate data, so that row is hidden
                // and only runs and balls are shown.
                LL_stk_46SR.setVisibility(View.GONE);
                layoutBatsmen1.setVisibility(View.VISIBLE);

            }else{
                layoutBatsmen1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Mirrors displayStrikerDetails for the non-striker. The regular pass reads BattingPID_arrList
     * and the parallel Batsmen lists. The super-over pass then overwrites the row from the tie*
     * lists. A "-" id hides layoutBatsmen2.
     */
    public void displayNonStrikerDetails() {
        int index_non_stk = 0;
        double SR = 0;

        if (!LiveMatchTourActivity.Non_Striker.equals("-")) {
            tv_nonStriker.setText(LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.Non_Striker),15));
            // The non-striker is looked up in the same list as the striker. Both must be present
            // for the gets below to succeed.
            index_non_stk = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Non_Striker);

            // Debug log of the non-striker id written on every render.
            Log.d("Non_Striker",LiveMatchTourActivity.Non_Striker);
            tv_nonstk_runs.setText(LiveMatchTourActivity.BatsmenRuns_arrList.get(index_non_stk));
            tv_nonstk_balls.setText( " ("+LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_non_stk)+")");
            tv_nonstk_4s.setText(" "+LiveMatchTourActivity.Batsmen4s_arrList.get(index_non_stk)+" ");
            tv_nonstk_6s.setText(" "+LiveMatchTourActivity.Batsmen6s_arrList.get(index_non_stk)+" ");

            // A batsman with zero balls faced shows 0.00, and the division is skipped.
            if (Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_non_stk)) == 0) {
                tv_nonstk_SR.setText(" 0.00 ");
            } else {
                // For example, 9 runs off 12 balls gives 900/12 = 75.0, shown as "75.00". The
                // float cast keeps fractions such as 10 off 3 = 333.33.
                SR = ((float)(Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index_non_stk))*100)) / Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index_non_stk));
                // Stored back into the shared list at the non-striker's index, just as the
                // striker's rate is.
                LiveMatchTourActivity.BatsmenSR_arrList.set(index_non_stk, "" + df.format(SR));
                tv_nonstk_SR.setText(" " + df.format(SR) + " ");
            }

            //to fill player profile
            final String imagepath = TournamentActivity.getPlayerImage(LiveMatchTourActivity.Non_Striker);
            // The same cache-first, then network-with-placeholder photo load as the striker row.
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView,new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                }
            });
            // Shown again here because a previous render may have set it to GONE.
            layoutBatsmen2.setVisibility(View.VISIBLE);
        } else {
            layoutBatsmen2.setVisibility(View.GONE);
        }

        // Super-over override for the non-striker. It is applied after the regular pass, so it
        // wins whenever TieState contains "Super Over".
        if(LiveMatchTourActivity.TieState.contains("Super Over")){
            if (!LiveMatchTourActivity.tieNon_Striker.equals("-")) {
                //Super Over batsmen
                tv_nonStriker.setText(LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.tieNon_Striker),15));
                // Looked up in the tie list, which is indexed separately from the regular batting
                // list.
                index_non_stk = LiveMatchTourActivity.tieBattingPID_arrList.indexOf(LiveMatchTourActivity.tieNon_Striker);

                tv_nonstk_runs.setText(LiveMatchTourActivity.tieBatsmenRuns_arrList.get(index_non_stk));
                tv_nonstk_balls.setText( " ("+LiveMatchTourActivity.tieBatsmenBalls_arrList.get(index_non_stk)+")");

                //to fill player profile
                final String imagepath = TournamentActivity.getPlayerImage(LiveMatchTourActivity.tieNon_Striker);
                // The photo for the tie non-striker uses the same two-step Picasso load.
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(nonStkImageView,new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(nonStkImageView);
                    }
                });

                layoutBatsmen2.setVisibility(View.VISIBLE);
                // Only runs and balls exist for super-over batsmen, so the fours, sixes and
                // strike-rate row is hidden.
                LL_nonstk_46SR.setVisibility(View.GONE);

            }else{
                layoutBatsmen2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the bowler only when CurrentBowler is set and curOverBalls differs from BallsPerOver.
     * With BallsPerOver 6 and curOverBalls 6, the panel hides once an over is complete and stays
     * hidden until the count changes. In super-over state only the tie bowler's name is kept, and
     * the photo, figures and extras rows are hidden.
     */
    public void displayBowlerDetails() {
        int index_bow = 0;
        float bow_econ = 0;

        //For regular match
        if(!LiveMatchTourActivity.CurrentBowler.equals("-") && LiveMatchTourActivity.curOverBalls != LiveMatchTourActivity.BallsPerOver) {
            // Bowler names are shortened to 12 characters here, while batsmen names use 15.
            tv_bowler.setText(LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.CurrentBowler),12));

            // All Bowler*_arrList lists are parallel to BowlingPID_arrList, so the bowler must be
            // present there.
            index_bow = LiveMatchTourActivity.BowlingPID_arrList.indexOf(LiveMatchTourActivity.CurrentBowler);

            // Figures read overs, maidens, runs and wickets, for example "3.2 - 0 - 21 - 1".
            String text_Bow_SC = LiveMatchTourActivity.BowlerOvers_arrList.get(index_bow) + " - "
                    + LiveMatchTourActivity.BowlerMaiden_arrList.get(index_bow) + " - "
                    + LiveMatchTourActivity.BowlerRuns_arrList.get(index_bow) + " - "
                    + LiveMatchTourActivity.BowlerWickets_arrList.get(index_bow);
            tv_bowler_score.setText(text_Bow_SC);

            tv_bowler_dots.setText(LiveMatchTourActivity.BowlerDot_arrList.get(index_bow));
            tv_bowler_4s.setText(LiveMatchTourActivity.Bowler4s_arrList.get(index_bow));
            tv_bowler_6s.setText(LiveMatchTourActivity.Bowler6s_arrList.get(index_bow));

            // ea is the whole overs. Overs such as "3.2" mean 3 overs and 2 balls, not a decimal
            // fraction.
            int ea = (int) Double.parseDouble(LiveMatchTourActivity.BowlerOvers_arrList.get(index_bow));
            // eb is the balls into the current over. round is needed because 3.2 - 3 is 0.19999...
            // in double, which gives 1.9999... times 10. Plain truncation would give 1, while
            // round gives 2.
            int eb = (int) Math.round((Double.parseDouble(LiveMatchTourActivity.BowlerOvers_arrList.get(index_bow)) - ea) * 10);

            // Zero runs or zero balls bowled shows 0.00. This also keeps the division below from
            // ever using a zero denominator.
            if (Integer.parseInt(LiveMatchTourActivity.BowlerRuns_arrList.get(index_bow)) == 0 || (ea == 0 && eb == 0))
                tv_bowler_econ.setText("0.00");
            else {
                // Economy is runs per BallsPerOver legal balls. For example, 21 runs from 3.2
                // overs with BallsPerOver 6 gives 3*6+2 = 20 balls, and 21*6/20 = 6.3, shown as
                // "6.30".
                bow_econ = ((float)(Integer.parseInt(LiveMatchTourActivity.BowlerRuns_arrList.get(index_bow)) * LiveMatchTourActivity.BallsPerOver)) /  ((float)((ea * LiveMatchTourActivity.BallsPerOver) + eb));

                // Written back into the shared BowlerEconomy_arrList at the bowler's index.
                LiveMatchTourActivity.BowlerEconomy_arrList.set(index_bow, "" + df.format(bow_econ));
                tv_bowler_econ.setText("" + df.format(bow_econ));
            }

            // Wides and no-balls are stored as integer strings in their own parallel lists.
            int wd = Integer.parseInt(LiveMatchTourActivity.BowlerExtrasWide_arrList.get(index_bow));
            int nb = Integer.parseInt(LiveMatchTourActivity.BowlerExtrasNoBall_arrList.get(index_bow));
            String extra = "";
            // The single & operator evaluates both sides, which is harmless for int comparisons.
            // wd=2, nb=0 gives "(2wd)"; wd=0, nb=1 gives "(1nb)"; both zero gives "0"; wd=2, nb=1
            // gives "(1nb,2wd)".
            if(wd>0 & nb==0)
                extra = "("+Integer.toString(wd)+"wd)";
            else if(wd==0 & nb>0)
                extra ="("+Integer.toString(nb)+"nb)";
            else if(nb==0 & wd==0)
                extra ="0";
            else
                extra ="("+Integer.toString(nb)+"nb,"+Integer.toString(wd)+"wd)";

            // The extras string is the only bowler value built from two lists rather than read
            // directly.
            tv_bowler_extras.setText(extra);

            // The bowler photo uses the same cache-first load as the batsmen.
            final String imagepath = TournamentActivity.getPlayerImage(LiveMatchTourActivity.CurrentBowler);

            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView,new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView);
                }
            });

            // The name and the panel are shown or hidden together in both branches.
            tv_bowler.setVisibility(View.VISIBLE);
            layoutBowler.setVisibility(View.VISIBLE);
        }else{
            // Reached when no bowler is set or the over just completed.
            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
        }

        //For Tie State
        if(LiveMatchTourActivity.TieState.contains("Super Over")){

            // Super-over state shows the tie bowler's name at 15 characters. The panel shows even
            // when the regular-innings condition above has hidden it.
            if (!LiveMatchTourActivity.tieCurrentBowler.equals("-")) {
                tv_bowler.setText( LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(LiveMatchTourActivity.tieCurrentBowler),15));
                tv_bowler.setVisibility(View.VISIBLE);
                layoutBowler.setVisibility(View.VISIBLE);

            }else{
                tv_bowler.setVisibility(View.GONE);
                layoutBowler.setVisibility(View.GONE);
            }
            // These four hides run whenever TieState contains "Super Over", whether or not a tie
            // bowler is set, so only the name remains visible.
            bowlerImageView.setVisibility(View.GONE);
            tv_bowler_score.setVisibility(View.GONE);
            LL_bow_extras1.setVisibility(View.GONE);
            LL_bow_extras2.setVisibility(View.GONE);

        }

    }

    /**
     * The partnership line needs both the striker and the non-striker set. Otherwise the layout
     * becomes INVISIBLE, which keeps its space, unlike the GONE used by the other panels.
     * Super-over state always hides it.
     */
    public void displayCurrentPShip() {
            int index_stk = 0, index_non_stk = 0;
            String p_text = "";

            if(!LiveMatchTourActivity.Striker.equals("-") && !LiveMatchTourActivity.Non_Striker.equals("-")){
            index_stk = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Striker);
            index_non_stk = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.Non_Striker);

            p_text = TournamentActivity.getPlayername(LiveMatchTourActivity.Striker) + " " + LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(index_stk) + ", " +
                    TournamentActivity.getPlayername(LiveMatchTourActivity.Non_Striker) + " " + LiveMatchTourActivity.BatsmenPshipRuns_arrList.get(index_non_stk);

            // For example, curPship_runs 34 and curPship_balls 22 display as "34 (22)".
            tv_partnership.setText("" + LiveMatchTourActivity.curPship_runs + " (" + LiveMatchTourActivity.curPship_balls + ")");

            layoutPship.setVisibility(View.VISIBLE);
        } else{
            // INVISIBLE keeps the layout's height, so the panels below do not move when a batsman
            // is out.
            layoutPship.setVisibility(View.INVISIBLE);
        }

        if(LiveMatchTourActivity.TieState.contains("Super Over")){
            // Checked after the regular branch, so super-over state hides the line even when both
            // regular batsmen are set.
            layoutPship.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Shows the runs scored in the current over and one coloured chip per ball, rebuilt from
     * CurrentOverArray_arrList on every call.
     */
    public void displayThisOverDetails(){

        // The chips are built with the activity as their context. When the fragment is detached,
        // getActivity() is null and the whole update is skipped.
        if(getActivity() != null){

            // In a super over the label shows superOverScore instead of thisOverRuns.
            if(LiveMatchTourActivity.TieState.contains("Super Over")){
                tv_thisOverRuns.setText(LiveMatchTourActivity.superOverScore + " runs");
            }
            else{
                tv_thisOverRuns.setText(LiveMatchTourActivity.thisOverRuns+" runs");
            }

                TableRow row;

                // Clearing first makes each render replace the chips rather than append a second
                // row.
                tbl_overball.removeAllViews();
                // All balls of the over go into this single row, in list order.
                row = new TableRow(getActivity());
                // Built but never set on the row; setLayoutParams uses it. Each chip gets its own
                // params in addToCircleDesign.
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                row.setLayoutParams(lp);

                // With an empty over list no row is added, so after the clear above the table is
                // left empty.
                if(LiveMatchTourActivity.CurrentOverArray_arrList.size()>0) {
                    for (int z = 0; z < LiveMatchTourActivity.CurrentOverArray_arrList.size(); z++) {
                        // Ball strings are labels from the shared list, such as "1", "1wd" or
                        // "FOUR". The tests below only look for substrings.
                        String ball = LiveMatchTourActivity.CurrentOverArray_arrList.get(z);
                        // Empty entries produce no chip.
                        if(ball.equals(""))
                            continue;
                        // The order decides the colour. Anything containing "W" is red (1), even
                        // if it also contains "nb". Then "wd" and "nb" are grey (2), FOUR is green
                        // (3) with text " 4 ", SIX is yellow (4) with text " 6 ", and everything
                        // else uses colour 0. Only uppercase "W" matches here, so "wd" does not
                        // take the first branch.
                        if(ball.contains("W"))
                            addToCircleDesign(" "+ball+" ",1);
                        else if(ball.contains("wd"))
                            addToCircleDesign(" "+ball+" ",2);
                        else if(ball.contains("nb"))
                            addToCircleDesign(" "+ball+" ",2);
                        else if(ball.contains("FOUR"))
                            addToCircleDesign(" 4 ",3);
                        else if(ball.contains("SIX"))
                            addToCircleDesign(" 6 ",4);
                        else
                            addToCircleDesign(" "+ball+" ",0);
                        // tv was just replaced by the addToCircleDesign call above, so each chip
                        // is a new view and none is added to the row twice.
                        row.addView(tv);
                    }

                    // The row is added once, after all chips are placed in it.
                    tbl_overball.addView(row);
                }

        }

    }

    public void displayLastOutBatsmen() {

        String opt_str = "";

        if(!LiveMatchTourActivity.LastOutBatsmen.equals("-")) {

            int index = LiveMatchTourActivity.BattingPID_arrList.indexOf(LiveMatchTourActivity.LastOutBatsmen);
            int runs = Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index));
            int balls = Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index));
            int fours = Integer.parseInt(LiveMatchTourActivity.Batsmen4s_arrList.get(index));
            int sixes = Integer.parseInt(LiveMatchTourActivity.Batsmen6s_arrList.get(index));

            String hsr_str = "", name_str = "";

            String p_name = TournamentActivity.getPlayername(LiveMatchTourActivity.LastOutBatsmen);
            String opt = LiveMatchTourActivity.BatsmenOutDetails_arrList.get(index);
            String bowler = LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(index);

            if (!opt.equals("not out")) {
                if (opt.equals("lbw") || opt.equals("hit-wicket")) {
                    name_str = "b " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(bowler),12);
                    opt_str = opt + "  " + name_str;
                }
                else if (opt.equals("b"))
                    name_str = "b " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(bowler),12);
                else  if (opt.equals("c & b"))
                    name_str = "c & b " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(bowler),12);
                else if (opt.equals("c") || opt.equals("st")) {
                    String fielder = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                    name_str = "  b  " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(bowler),12);
                    opt_str = opt + " " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(fielder),12);
                }
                else if (opt.equals("run out")) {
                    String fielder = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                    String fielder_str = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(fielder),12);

                    String fielder2 = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                    if(!fielder2.equals("-"))
                        opt_str = opt + "  (" + fielder_str + " / " + LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(fielder2),12) + ")";
                    else
                        opt_str = opt + "  (" + fielder_str + ")";
                }
            }//if not out

            if(balls != 0)
                hsr_str = df.format(runs * 100 / balls);

        }//if lastoutbatsmen!=-

        if(LiveMatchTourActivity.TieState.contains("Super Over")){
        }

    }//function

    /**
     * Builds one ball chip and stores it in the tv field for the caller to attach. It does not add
     * the chip to any parent itself. The text arrives already padded, and this method pads it
     * again, so " 4 " shows as "  4  ".
     */
    public void addToCircleDesign(String text, int col) {
        // A new TextView on every call, so earlier chips already in the row are not altered.
        tv = new TextView(getContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

        // These margin values are in pixels, so chip spacing varies with screen density.
        lp.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(lp);
        // The default background. Colour codes 1 to 3 replace it, and 0 keeps it with black text.
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        // setTextSize above uses scaled pixels, while margins and padding are raw pixels.
        tv.setText(" " + text + " ");

        // col 0 gives black text on the base circle, 1 red, 2 grey, 3 green, and 4 black text on
        // yellow. Any other value keeps white text on the base circle.
        if (col == 0)
            tv.setTextColor(Color.BLACK);
        else if (col == 1)
            tv.setBackgroundResource(R.drawable.circle_shape_red);
        else if (col == 2)
            tv.setBackgroundResource(R.drawable.circle_shape_grey);
        else if (col == 3)
            tv.setBackgroundResource(R.drawable.circle_shape_green);
        else if (col == 4) {
            // Yellow gets black text, as colour 0 does; the other colours keep the white text.
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.circle_shape_yellow);
        }
    }

    /**
     * Builds the commentary list newest entry first from eight parallel static lists. It produces
     * two aligned lists: list_panel names the row kind ("balls", "extra_line", "end_of_over",
     * "end_of_superover") and list_body holds the text, often several fields joined by backticks
     * for CustomAdapterCommentry. Each branch adds exactly one entry to each list, so the two stay
     * aligned. A ball type that no branch recognises adds nothing to either list.
     */
    public void displayCommentry() {

        // The current innings is read once here and reused for every entry in the loop.
        String CurrentInning = LiveMatchTourActivity.currentInning;
        // Parallel to list_body: entry k of one describes entry k of the other.
        ArrayList<String> list_panel = new ArrayList<>();
        ArrayList<String> list_body = new ArrayList<>();

        ArrayList<String> list_comBalls = new ArrayList<>();
        ArrayList<String> list_comBowler = new ArrayList<>();
        ArrayList<String> list_comStriker = new ArrayList<>();
        ArrayList<String> list_comRuns = new ArrayList<>();
        ArrayList<String> list_comExtrasRuns = new ArrayList<>();
        ArrayList<String> list_comBallType = new ArrayList<>();
        ArrayList<String> list_comOut = new ArrayList<>();
        ArrayList<String> list_comInningInfo = new ArrayList<>();

        String str = "", crr = "", rrr = "", pStriker = "", pRuns = "", NonpSriker = "", pNonRuns = "", pBowler = "", pBowlRuns = "",
                sBatsman = "", sBatsmanRuns = "";

        // clone gives shallow copies, so the loop indexes a fixed snapshot of the static lists
        // taken here. The unchecked casts are needed because ArrayList.clone returns Object. Note
        // the mapping: list_comRuns comes from comRuns_circle_arrList and list_comExtrasRuns from
        // comRuns_arrList.
        list_comBalls = (ArrayList<String>) LiveMatchTourActivity.comBalls_arrList.clone();
        list_comBowler= (ArrayList<String>) LiveMatchTourActivity.comBowler_arrList.clone();
        list_comStriker = (ArrayList<String>) LiveMatchTourActivity.comStriker_arrList.clone();
        list_comRuns = (ArrayList<String>) LiveMatchTourActivity.comRuns_circle_arrList.clone();
        list_comExtrasRuns = (ArrayList<String>) LiveMatchTourActivity.comRuns_arrList.clone();
        list_comBallType = (ArrayList<String>) LiveMatchTourActivity.comBallType_arrList.clone();
        list_comOut = (ArrayList<String>) LiveMatchTourActivity.comOutBatsmen_arrList.clone();
        list_comInningInfo = (ArrayList<String>) LiveMatchTourActivity.comStatsComm_arrList.clone();

        // With no commentary the adapter below is still built, from two empty lists, which clears
        // the list view.
        if (list_comBalls.size() > 0) {

            // newest entry first
            for (int i = list_comBalls.size() - 1; i >= 0; i--) {

                // A ball label of "-" marks a non-delivery event such as the toss, an over summary
                // or a dismissal note. The event kind is then taken from the ball-type list at the
                // same index.
                if (list_comBalls.get(i).equals("-")) {

                    // The toss line is built from the static toss winner and choice, not from the
                    // commentary lists.
                    if (list_comBallType.get(i).equals("toss")) {
                        // For example: 'Team A' won the toss and elected to bat, with toss_optTo
                        // supplying the last word.
                        str = "'" + TournamentActivity.getTeamname(LiveMatchTourActivity.TossWinTeamId) + "'" + " won the toss and elected to " + LiveMatchTourActivity.toss_optTo;

                        // Plain single-line rows all use the "extra_line" panel kind.
                        list_panel.add("extra_line");
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("cOver")) {
                        String[] parts;
                        // When comStatsComm_arrList has a different length from the ball list, the
                        // over record for entry i is taken from index i+1. Otherwise the same
                        // index is used. Records are pipe-separated, hence the escaped split.
                        if (list_comBalls.size() != list_comInningInfo.size()) {
                            parts = list_comInningInfo.get(i + 1).split("\\|");
                        } else {
                            parts = list_comInningInfo.get(i).split("\\|");
                        }

                        // All player fields are reset for each over record, so a slot left at "-"
                        // in this record cannot show a name carried over from an earlier one.
                        String teamname = "";
                        pStriker = "";
                        pRuns = "";
                        NonpSriker = "";
                        pNonRuns = "";
                        pBowler = "";
                        pBowlRuns = "";
                        sBatsman = "";
                        sBatsmanRuns = "";

                        // First-innings record fields as read here: [0] the over label, [1] runs
                        // in the over, [2] wickets in the over, [4] team score, [5] current run
                        // rate. Then come four id/figure pairs at [6]/[7], [8]/[9], [10]/[11] and
                        // [12]/[13]. Fewer than 14 fields would throw below.
                        if (CurrentInning.equals("1st")) {

                            String overnsummary = "0";
                            // Both counts must be integer strings; any other text throws
                            // NumberFormatException.
                            int overR = Integer.parseInt(parts[1]);
                            int overW = Integer.parseInt(parts[2]);

                            // The unbraced chain pairs correctly: each inner if already has its
                            // else, so the last else belongs to overR == 0. Examples: 0 runs, 0
                            // wickets gives "(Maiden)"; 0 runs, 2 wickets gives "(2 Wickets
                            // Maiden)"; 1 run, 0 wickets gives "1 Run"; 7 runs, 2 wickets gives "7
                            // Runs 2 Wkts". Adding or removing an else here would change the
                            // pairing.
                            if(overR == 0)
                                if(overW == 0)
                                    overnsummary = "(Maiden)";
                                else if(overW == 1)
                                    overnsummary = "(Wicket Maiden)";
                                else
                                    overnsummary = "(" + overW + " Wickets Maiden)";
                            else // if overr>0
                                if(overW == 0)
                                    if(overR == 1)
                                        overnsummary = "1 Run";
                                    else
                                        overnsummary = overR+" Runs";
                                else if(overW ==1)
                                    if(overR ==1)
                                        overnsummary = "1 Run 1 Wkt";
                                    else
                                        overnsummary = overR+" Runs 1 Wkt";
                                else //if overW > 1
                                    if(overR==1)
                                        overnsummary = "1 Run " + overW + " Wkts";
                                    else
                                        overnsummary = overR+" Runs "+overW+" Wkts";

                            // In the first innings the batting side is always BatFirstId.
                            teamname = TournamentActivity.getTeamname(LiveMatchTourActivity.BatFirstId);

                            // crr is kept in the outer variable, but only the value just read is
                            // used in the string.
                            crr = parts[5];
                            // For example: "End of over: 5 | 8 Runs | TeamName: 42/1 | CRR: 8.40".
                            str = "End of over: " + parts[0] + " | " + overnsummary + " | " + teamname + ": " + parts[4] + " | CRR: " + crr;

                            // A "-" id leaves both the name and the figure empty, so the adapter
                            // receives empty fields in that slot.
                            if(!parts[6].equals("-")) {
                                pStriker = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[6]),15);
                                pRuns = parts[7];
                            }if(!parts[8].equals("-")) {
                                NonpSriker =  LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[8]),15);
                                pNonRuns = parts[9];
                            }if(!parts[10].equals("-")) {
                                pBowler = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[10]),15);
                                pBowlRuns = parts[11];
                            }if(!parts[12].equals("-")) {
                                sBatsman = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[12]),15);
                                sBatsmanRuns = parts[13];
                            }
                        }//if 1st inning
                        else {

                            // Logs the raw record, picking the same index rule used to read parts.
                            if (list_comBalls.size() != list_comInningInfo.size()) {
                                Log.d("Cover_ni", list_comInningInfo.get(i + 1));
                            } else {
                                Log.d("Cover_ni", list_comInningInfo.get(i));
                            }

                            String overnsummary = "0";
                            // The same over summary as the first innings; only the record layout
                            // after [5] differs.
                            int overR = Integer.parseInt(parts[1]);
                            int overW = Integer.parseInt(parts[2]);
                            // Same unbraced pairing as above: the final else belongs to overR ==
                            // 0.
                            if(overR == 0)
                                if(overW == 0)
                                    overnsummary = "(Maiden)";
                                else if(overW == 1)
                                    overnsummary = "(Wicket Maiden)";
                                else
                                    overnsummary = "(" + overW + " Wickets Maiden)";
                            else // if overr>0
                            if(overW == 0)
                                if(overR == 1)
                                    overnsummary = "1 Run";
                                else
                                    overnsummary = overR+" Runs";
                            else if(overW ==1)
                                if(overR ==1)
                                    overnsummary = "1 Run 1 Wkt";
                                else
                                    overnsummary = overR+" Runs 1 Wkt";
                            else //if overW > 1
                                if(overR==1)
                                    overnsummary = "1 Run " + overW + " Wkts";
                                else
                                    overnsummary = overR+" Runs "+overW+" Wkts";

                            // In the second innings the batting side is BatSecondId, and the
                            // record has three more fields: [6] required rate, [7] runs required,
                            // [8] balls remaining. The four player pairs move to [9] through [16].
                            teamname = TournamentActivity.getTeamname(LiveMatchTourActivity.BatSecondId);
                            crr = parts[5];
                            // rrr is only set in this branch. The first-innings text never uses
                            // it.
                            rrr = parts[6];

                            crr = parts[5];
                            // For example: "End of over: 12 | 8 Runs | TeamName: 95/3 (40 runs
                            // required from 48 balls, CRR: 7.92, RRR: 5.00)".
                            str = "End of over: " + parts[0] + " | " + overnsummary + " | " + teamname + ": " + parts[4] +
                                    " (" + parts[7] + " runs required from " + parts[8] + " balls, CRR: " + crr + ", RRR: " + rrr +
                                    ")";

                            // The same "-" rule as the first innings, applied to the shifted
                            // indexes.
                            if(!parts[9].equals("-")) {
                                pStriker = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[9]),15);
                                pRuns = parts[10];

                            }if(!parts[11].equals("-")) {
                                NonpSriker = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[11]),15);
                                pNonRuns = parts[12];
                            }if(!parts[13].equals("-")) {
                                pBowler = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[13]),15);
                                pBowlRuns = parts[14];
                            }if(!parts[15].equals("-")) {
                                sBatsman = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(parts[15]),15);
                                sBatsmanRuns = parts[16];
                            }
                        }

                        // Added before the body so both lists grow by one for this entry.
                        list_panel.add("end_of_over");

                        // Nine backtick-separated fields: summary text, striker and runs,
                        // non-striker and runs, bowler and figure, then the other batsman and
                        // runs. Empty strings keep every field in its position.
                        String summary_str = str+"`"+pStriker+"`"+pRuns+"`"+NonpSriker+"`"+pNonRuns+"`"+pBowler+"`"+pBowlRuns+"`"+sBatsman+"`"+sBatsmanRuns;

                        // One body entry pairs with the "end_of_over" panel added above.
                        list_body.add(summary_str);

                    } else if (list_comBallType.get(i).equals("cSuperOver")) {
                        String[] parts;

                        if (list_comBalls.size() != list_comInningInfo.size()) {
                            parts = list_comInningInfo.get(i + 1).split("\\|");
                        } else {
                            parts = list_comInningInfo.get(i).split("\\|");
                        }
                        // Super-over record fields: parts[0] runs, parts[1] wickets, parts[2] the
                        // team id passed to getTeamname. It needs at least three fields. A
                        // three-field record is the target, and a longer one is the result.
                        String str_score_1st=parts[0]+"/"+parts[1];
                        // The team id whose name is shown next to the super-over score.
                        String str_flag_2nd=parts[2];

                        // For example, record "12|1|teamId" gives the body "Super Over Target :
                        // `13 runs`TeamName :`12/1".
                        if(parts.length==3){
                            //Super Over Target
                            int target=Integer.parseInt(parts[0])+1;

                            // The target is one more than the runs in parts[0].
                            list_body.add("Super Over Target : `"+target+" runs`"+TournamentActivity.getTeamname(str_flag_2nd)+" :`"+str_score_1st);
                        }
                        else{
                            //This is Super Over summary
                            if(LiveMatchTourActivity.Winner.equals("-")){
                                //no winner yet
                                list_body.add("Super Over Winner : `-`"+TournamentActivity.getTeamname(str_flag_2nd)+" :`"+str_score_1st);
                            }
                            else{
                                // With a winner recorded, the winner's team name replaces "-" in
                                // the first field; the rest of the format matches the no-winner
                                // case.
                                list_body.add("Super Over Winner : `"+TournamentActivity.getTeamname(LiveMatchTourActivity.Winner)+"`"+TournamentActivity.getTeamname(str_flag_2nd)+" :`"+str_score_1st);
                            }
                        }
                        // The panel is added after the body here, but both lists still grow by
                        // exactly one for this entry.
                        list_panel.add("end_of_superover");

                    } else if (list_comBallType.get(i).equals("retired")) {

                        // Retired batsmen take their figures from one of three scorecards: the tie
                        // lists for a super-over entry, the current innings lists, or the FI_
                        // lists. The comStatsComm entry at the same index tells the first case
                        // apart.
                        String opt_str = "", p_str = "";
                        int runs=0,balls=0;
                        // The out batsman id comes from comOutBatsmen_arrList at the same index.
                        String player_str = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(list_comOut.get(i)),15);
                        // A comStatsComm value of "super over" flags a super-over entry. Unlike
                        // the over summaries, this branch reads index i with no offset.
                        if(list_comInningInfo.get(i).equals("super over")) {
                            //Super Over Batsmen retired
                            int index = LiveMatchTourActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            // The tie lists have runs and balls only, so the text omits fours,
                            // sixes and strike rate.
                            runs = Integer.parseInt(LiveMatchTourActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatchTourActivity.tieBatsmenOutDetails_arrList.get(index);
                            // No bowler or fielder is passed; getOut_description receives "-" for
                            // all three.
                            opt_str = liveAct.getOut_description(opt_str, "-", "-", "-");

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        }//super over outbatsmen
                        else if(LiveMatchTourActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Team -> Scorecard
                            int index = LiveMatchTourActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            // The current innings figures share the BattingPID_arrList index.
                            runs = Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatchTourActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatchTourActivity.Batsmen6s_arrList.get(index);
                            // The default is used when no balls were faced, so the division below
                            // never sees zero.
                            String sr_str = "0.00";
                            // For example, 25 runs off 20 balls gives 2500/20 = 125.0, shown as
                            // "125.00".
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            // The raw dismissal type is combined with bowler and fielder ids into
                            // a readable description.
                            opt_str = LiveMatchTourActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatchTourActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            // For example: "Name <description>  25(20b 3x4 1x6) SR:125.00".
                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        } else {
                            //Other Batting Team -> Scorecard
                            int index = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));

                            // The other innings reads the FI_ lists, which are indexed by
                            // FI_BattingPID_arrList.
                            runs = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatchTourActivity.FI_Batsmen4s_arrList.get(index);
                            String sixes = LiveMatchTourActivity.FI_Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatchTourActivity.FI_BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatchTourActivity.FI_BatsmenOut_byBowler_arrList.get(index);

                            String fielder_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                            // The same description call as the current-innings branch, fed from
                            // the FI_ lists.
                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;
                        }
                        // One panel and one body per retired entry.
                        list_panel.add("extra_line");
                        list_body.add(p_str);

                    } else if (list_comBallType.get(i).equals("runout")) {

                        // The same three-way lookup as the retired case: tie lists, current
                        // innings, or FI_ lists.
                        int index = 0;
                        String opt_str = "", p_str = "";
                        int runs=0,balls=0;
                        String player_str = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(list_comOut.get(i)),15);

                        // The super-over check again uses index i directly.
                        if(list_comInningInfo.get(i).equals("super over")) {
                            //Super Over Batsmen
                            index = LiveMatchTourActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatchTourActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatchTourActivity.tieBatsmenOutDetails_arrList.get(index);
                            opt_str = liveAct.getOut_description(opt_str,"-", "-", "-");

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        }//super over outbatsmen
                        else if(LiveMatchTourActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Team -> Scorecard
                            index = LiveMatchTourActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            runs = Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatchTourActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatchTourActivity.Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatchTourActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatchTourActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        }
                        else{
                            //Other Batting Team -> Scorecard
                            index = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatchTourActivity.FI_Batsmen4s_arrList.get(index);
                            String sixes = LiveMatchTourActivity.FI_Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatchTourActivity.FI_BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatchTourActivity.FI_BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        }

                        list_panel.add("extra_line");

                        // The fixed explanation is followed by a newline and the batsman's line
                        // built above.
                        list_body.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves "
                                + "the popping crease before the bowler has actually delivered the ball. \n " + p_str);

                    } else if (list_comBallType.get(i).equals("penalty")) {

                        // A penalty is a single line built from the matching comRuns_arrList
                        // entry.
                        list_panel.add("extra_line");
                        // For example, "5 given to batting team" when that entry is "5".
                        str = list_comExtrasRuns.get(i) + " given to batting team";
                        list_body.add(str);


                    } else if (list_comBallType.get(i).equals("needruns")) {

                        // Built from static match fields rather than the commentary lists.
                        list_panel.add("extra_line");
                        // The ball count is TotalOvers times BallsPerOver, so 20 overs of 6 balls
                        // shows 120 balls.
                        str = "Match State: '" + TournamentActivity.getTeamname(LiveMatchTourActivity.BatSecondId) + "'" +
                                "  needs " + LiveMatchTourActivity.Target + "  runs in " +
                                (LiveMatchTourActivity.TotalOvers * LiveMatchTourActivity.BallsPerOver) + " balls";
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("matchover")) {
                        // The match-over text is copied verbatim from comStatsComm at the same
                        // index.
                        list_panel.add("extra_line");
                        str = list_comInningInfo.get(i);
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("normalStats")) {
                        // General stats lines are also copied verbatim from comStatsComm.
                        list_panel.add("extra_line");
                        str = list_comInningInfo.get(i);
                        list_body.add(str);

                    }
                }//if for balls=="-" (Overs End/Special event)
                else {
                    // Deliveries use the "balls" panel kind and a seven-field backtick body.
                    list_panel.add("balls");
                    // Assigned here but overwritten below when the body string is built.
                    str = list_comBalls.get(i);
                    String type_str = list_comBallType.get(i);
                    String balls_str = list_comBalls.get(i);
                    // The run value for the ball chip comes from comRuns_circle_arrList, while
                    // runs_str below comes from comRuns_arrList.
                    String r_str = list_comRuns.get(i);
                    // Bowler and striker ids are turned into names shortened to 15 characters.
                    String bowler_str = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(list_comBowler.get(i)),15);
                    String pStrikerStr = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(list_comStriker.get(i)),15);
                    // The second run value, taken from the same list the penalty line uses.
                    String runs_str = list_comExtrasRuns.get(i);
                    String p_str = "";

                    // Only a "Wkt" delivery fills p_str. Every other ball leaves it empty, so the
                    // last body field is blank.
                    if(list_comBallType.get(i).equals("Wkt")) {

                        String opt_str;
                        int runs, balls;
                        // The same three-way scorecard choice as the retired and runout events.
                        String player_str = LiveMatchTourActivity.getShortName(TournamentActivity.getPlayername(list_comOut.get(i)),15);

                        //Super Over Batsmen Details
                        if(list_comInningInfo.get(i).equals("super over")) {

                            // Super-over dismissals use the tie lists with no bowler or fielder
                            // details.
                            int index = LiveMatchTourActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatchTourActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatchTourActivity.tieBatsmenOutDetails_arrList.get(index);
                            opt_str = liveAct.getOut_description(opt_str, "-", "-", "-");

                            // For example: "Name <description>  3(2b)".
                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        } else if(LiveMatchTourActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Innings
                            int index = LiveMatchTourActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            // The current-innings dismissal reads the same parallel lists as the
                            // striker panel.
                            runs = Integer.parseInt(LiveMatchTourActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatchTourActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatchTourActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatchTourActivity.Batsmen6s_arrList.get(index);

                            String sr_str = "0.00";

                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatchTourActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatchTourActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatchTourActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatchTourActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            // The full dismissal line, including fours, sixes and strike rate.
                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;


                        } else {//for other inning

                                // The other innings dismissal reads the FI_ lists at the
                                // FI_BattingPID_arrList index.
                                int index = LiveMatchTourActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));
                                runs = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenRuns_arrList.get(index));
                                balls = Integer.parseInt(LiveMatchTourActivity.FI_BatsmenBallsF_arrList.get(index));
                                String fours = LiveMatchTourActivity.FI_Batsmen4s_arrList.get(index);
                                String sixes = LiveMatchTourActivity.FI_Batsmen6s_arrList.get(index);

                                String sr_str = "0.00";

                                if (balls > 0)
                                    sr_str = df.format((float) (runs * 100) / balls);

                            //First Batting Team ->
                                opt_str = LiveMatchTourActivity.FI_BatsmenOutDetails_arrList.get(index);
                                pBowler = LiveMatchTourActivity.FI_BatsmenOut_byBowler_arrList.get(index);
                                String fielder_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                                String fielder2_str = LiveMatchTourActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                                opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            // The same format as the current-innings line.
                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;
                        }
                    }

                    // Fields in order: ball label, ball type, chip runs, bowler, striker, runs,
                    // dismissal text. For example: "3.4`Wkt`W`Bowler`Striker`0`Name <description>
                    // 12(9b 1x4 0x6) SR:133.33".
                    str = balls_str + "`" + type_str + "`" + r_str + "`" + bowler_str + "`" + pStrikerStr + "`" + runs_str + "`" + p_str;
                    // Exactly one body per delivery, paired with the "balls" panel added at the
                    // start of this branch.
                    list_body.add(str);

                }
            }//for loop

        }//list_comBall size>0


        // Without a context the adapter cannot be built; the lists are then discarded and the old
        // adapter stays on screen.
        if(getContext()!=null) {
            // A new adapter replaces the previous one each time, so the list shows only this
            // snapshot.
            customlist = new CustomAdapterCommentry(getContext(), list_panel, list_body);
            listview_comm.setAdapter(customlist);
            // Single choice mode lets one row at a time be marked as selected.
            listview_comm.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }

    /**
     * Replaces the activity-launching click handlers set in onCreateView with handlers that open a
     * career bottom sheet. The player id is chosen at tap time: the tie* id in super-over state,
     * the regular id otherwise.
     */
    public void playerImageClicked(){
        // Both batsmen images open the batting sheet.
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TieState is checked on each tap, so the sheet follows the state at that moment.
                if (LiveMatchTourActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBattingCareer(LiveMatchTourActivity.tieStriker);
                else
                    bottomsheetPlayerBattingCareer(LiveMatchTourActivity.Striker);

            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LiveMatchTourActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBattingCareer(LiveMatchTourActivity.tieNon_Striker);
                else
                    bottomsheetPlayerBattingCareer(LiveMatchTourActivity.Non_Striker);


            }
        });
        // The bowler image opens the bowling sheet.
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LiveMatchTourActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBowlingCareer(LiveMatchTourActivity.tieCurrentBowler);
                else
                    bottomsheetPlayerBowlingCareer(LiveMatchTourActivity.CurrentBowler);



            }
        });
    }

    /**
     * Totals a player's batting over every match in TournamentActivity's completed_ and live_
     * lists and shows matches, runs, highest score and average in a bottom sheet. Each innings
     * record is backtick-separated, and fields [0] ids, [1] runs, [2] balls and [6] status are
     * comma lists aligned by index. Fields [4] and [5] are also split into lists.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid){

        /************************************   STORE THE STATS IN STRING     **************************/

        DecimalFormat df = new DecimalFormat("#.##");
        // This local df has the same settings as the static field it shadows, always two decimals.
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Kept as text: plain runs such as "45", or runs plus " *" such as "45 *" for a not-out
        // score. Starts at "0".
        String highestScore = "0";

        // Running totals across both loops. A match is counted once, even if the id appears in
        // both squads.
        int matches=0;
        int runs=0;
        int inns=0;
        int notouts=0;
        int outs=0;


        /**************************************    COMPLETED MATCHES   ****************************************/
        for(int i=0; i< TournamentActivity.completed_arr_MatchId.size(); i++){

            // Fresh lists for each match, so one match's ids never leak into the next.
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
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            // The first-innings squad is checked first; the second-innings squad only if the
            // player is not found there.
            Collections.addAll(playerSquadList, TournamentActivity.completed_arr_FI_Squad.get(i).split("`"));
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
            // Precondition: each completed first-innings record has at least seven backtick
            // fields, since [0] through [6] are read.
            String[] battingTeamArr = battingArr.split("`");
            // String.split always returns at least one element, so this test alone does not skip
            // an empty record.
            if(battingTeamArr.length>0){

                // All six lists come from the same record and share positions, so one playerIndex
                // serves them all.
                Collections.addAll(batterids, battingTeamArr[0].split(","));
                Collections.addAll(batterruns, battingTeamArr[1].split(","));
                Collections.addAll(batterballs, battingTeamArr[2].split(","));
                Collections.addAll(batter4s, battingTeamArr[4].split(","));
                Collections.addAll(batter6s, battingTeamArr[5].split(","));
                Collections.addAll(batterstatus, battingTeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids.indexOf(playerid);
                // Players who did not bat in this innings add nothing.
                if(playerIndex>-1){

                    // Each appearance in a batting list counts as an innings.
                    inns = inns+1;
                    String status=batterstatus.get(playerIndex);
                    if(status.equals("not out")){ notouts = notouts+1; }
                    int r=Integer.parseInt(batterruns.get(playerIndex));
                    int b=Integer.parseInt(batterballs.get(playerIndex));
                    runs = runs+r;
                    // Compares against the numeric part of the current best. For example, "45 *"
                    // splits into "45" and "*".
                    String[] hs_check = highestScore.split(" ");
                    // If the score is higher it replaces the best, with " *" when not out. If it
                    // equals the best, a plain score is upgraded to not out. For example, best
                    // "45" and a new 45 not out gives "45 *". Best "45 *" and a new 45 out keeps
                    // "45 *". A new 50 out gives "50".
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

            // The second innings may still be empty for a completed match record.
            String batting2Arr=TournamentActivity.completed_arr_SI_BattingData.get(i);
            String[] batting2TeamArr = batting2Arr.split("`");
            // The empty-string check is what protects the fixed indexes below, because splitting
            // "" yields one empty element and length > 0 alone is always true.
            if(!batting2Arr.equals("") && batting2TeamArr.length>0){

                Collections.addAll(batterids2, batting2TeamArr[0].split(","));
                Collections.addAll(batterruns2, batting2TeamArr[1].split(","));
                Collections.addAll(batterballs2, batting2TeamArr[2].split(","));
                Collections.addAll(batter4s2, batting2TeamArr[4].split(","));
                Collections.addAll(batter6s2, batting2TeamArr[5].split(","));
                Collections.addAll(batterstatus2, batting2TeamArr[6].split(","));

                /******   CAREER STATS OF CURRENT PLAYER   *********/

                int playerIndex = batterids2.indexOf(playerid);
                // The same innings, not-out, run and highest-score updates as the first innings.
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

            // Live matches count appearances from the team's playing eleven for the current season
            // rather than from stored squads.
            String batFirst = TournamentActivity.live_arr_BatFirstId.get(i);
            String batSecond = TournamentActivity.live_arr_BatSecondId.get(i);
            String Date = TournamentActivity.live_arr_MatchStartDate.get(i);
            String date = Date.split(" ")[0];
            String day1 = date.split("-")[2];

            ArrayList<String> playerSquadList = new ArrayList<>();
            // The first batting side's eleven is checked first, then the second side's eleven.
            Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batFirst, LiveMatchTourActivity.season).split("`"));
            if(playerSquadList.indexOf(playerid)>-1){
                matches = matches+1;
            }else{
                playerSquadList.clear();
                Collections.addAll(playerSquadList, TournamentActivity.getTeamPlaying11(batSecond, LiveMatchTourActivity.season).split("`"));
                if(playerSquadList.indexOf(playerid)>-1){
                    matches = matches+1;
                }
            }

            /****    FIRST INNINGS        ****/
            String battingArr=TournamentActivity.live_FI_battingArr_data.get(i);

            // Live innings not yet started are stored as empty strings and skipped.
            if(!battingArr.equals("")) {
                // The same field layout as the completed records: ids, runs, balls, then [4] to
                // [6].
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
            // The second innings of a live match is often still empty and is skipped the same way.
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


        // Dismissals are innings minus not-outs.
        outs = inns-notouts;
        String avg="-";
        // For example, 250 runs in 8 innings with 2 not-outs gives 6 outs and 41.666..., shown as
        // "41.67". With no outs the average stays "-".
        if(outs>0){ avg=""+df.format(((float)runs/(float)outs)); }

        String mat=""+matches;
        String run=""+runs;

        /*****    SHOW COMPACT CAREER IN BOTTOM SHEET         *********/

        View bottomView= LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career,null);
        // A new dialog is built on every tap, so each sheet shows freshly computed totals.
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
        // The name is shown in upper case.
        tv_name.setText(playername.toUpperCase());

        // The role line comes straight from TournamentActivity.
        String role = TournamentActivity.getRolePlayer(playerid);
        tv_role.setText(role);

        tv_career_type.setText("BATTING CAREER");

        tv_stat1.setText("Matches : ");
        tv_stat2.setText("Runs : ");
        tv_stat3.setText("HS : ");
        tv_stat4.setText("Avg : ");

        // Values pair with the headers above: matches, total runs, highest score text, average.
        tv_val1.setText(mat);
        tv_val2.setText(run);
        tv_val3.setText(highestScore);
        tv_val4.setText(avg);

        String imagepath = TournamentActivity.getPlayerImage(playerid);
        // Cache-only first; on failure, retried with network access and default_img as the
        // placeholder.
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
                // The full-career screen receives the player id and a fixed callingFrom value.
                next.putExtra("playerid",playerid);
                next.putExtra("callingFrom","ViewPlayerCareerActivity");
                getActivity().startActivity(next);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
            }
        });

        // Shown only after all values and listeners are set.
        bottomSheetDialog.show();

    }

    /**
     * Totals a player's bowling across completed and live matches: matches played, wickets, best
     * figures in result as "wickets/runs", and in result2 the runs per BallsPerOver balls. Bowling
     * records are backtick-separated with [0] ids, [1] overs as "O.B", [3] runs and [4] wickets.
     * Indexes [2] and [6] to [10] are also split into lists.
     */
    public void bottomsheetPlayerBowlingCareer(String playerid) {

        // Formats result2 with exactly two decimals.
        DecimalFormat temp = new DecimalFormat("#.##");
        temp.setMaximumFractionDigits(2);
        temp.setMinimumFractionDigits(2);
        // Only the name, overs, runs and wickets lists feed the totals below.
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

        // result starts at "0/0", and any match with at least one wicket replaces it. result2
        // starts empty and stays empty if neither match list has entries.
        String result="0/0", result2="";
        // Running totals shared by the completed and live loops.
        int Matches = 0;
        int ballsBowled = 0;
        int Wickets = 0;
        int TotalRuns = 0;

        /* ===================================================== COMPLETED MATCHES ====================================================== *** */

        int temp123 = 0;
        // Walks the completed matches in list order; the final-figure formatting happens only on
        // the last iteration.
        while(temp123 < TournamentActivity.completed_arr_MatchId.size())
        {
            // only the last match keeps what it sets in result2
            String previousResult2 = result2;

            // Fresh lists for each match so earlier matches' bowlers do not carry over.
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

            // The squad is read from the stored first-innings eleven, and the second is checked
            // only if the player is missing.
            Collections.addAll(completed_singleMatch_Playing11, TournamentActivity.completed_arr_FI_Squad.get(temp123).split("`"));

            // Each match counts at most once.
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



            // Precondition: at least eleven backtick fields, since indexes up to [10] are read.
            String FI_bowlingArr_data = TournamentActivity.completed_arr_FI_BowlingData.get(temp123);
            String[] FI_bowlingArr = FI_bowlingArr_data.split("`");
            // Always true after split, so an empty first-innings record would reach the fixed
            // indexes.
            if (FI_bowlingArr.length > 0)
            {

                // All ten lists share the bowler's position from the names list.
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

                // Bowlers absent from this innings add nothing to the totals.
                if (completed_arr_singleMatchBowlingFI_Names.indexOf(playerid) > -1)
                {
                    // Overs must contain a dot with a ball count after it, such as "4.0". A bare
                    // "4" has no [1] element.
                    String[] runs=completed_arr_singleMatchBowlingFI_Overs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                    // For example, "3.2" with BallsPerOver 6 adds 3*6 + 2 = 20 balls.
                    ballsBowled+=Integer.parseInt(runs[0])*LiveMatchTourActivity.BallsPerOver;
                    ballsBowled+=Integer.parseInt(runs[1]);

                    // Wickets and runs are parsed as integers and added to the running totals.
                    int playerWickets = Integer.parseInt(completed_arr_singleMatchBowlingFI_Wickets.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    Wickets+=playerWickets;
                    int playerRuns = Integer.parseInt(completed_arr_singleMatchBowlingFI_Runs.get(completed_arr_singleMatchBowlingFI_Names.indexOf(playerid)));
                    TotalRuns+=playerRuns;

                    // result may already be "-/-" from the last-match step, which is why "-" parts
                    // are read as zero below.
                    String[] Temp = result.split("/");

                    int bestWickets = 0;
                    int bestRuns = 0;
                    // Either side can be "-"; it then counts as zero.
                    if(!Temp[0].equals("-")) { bestWickets = Integer.parseInt(Temp[0]); }
                    if(!Temp[1].equals("-")) { bestRuns = Integer.parseInt(Temp[1]); }

                    // More wickets always wins; equal wickets win only with fewer runs. For
                    // example, best "2/30" with 2/25 gives "2/25"; with 3/40 gives "3/40"; with
                    // 1/10 stays "2/30". A 0/5 spell against the initial "0/0" leaves it
                    // unchanged.
                    if (playerWickets == bestWickets)
                    {
                        if (playerRuns < bestRuns)
                        {
                            result = playerWickets + "/" + playerRuns;
                        }
                    } else if (playerWickets > bestWickets)
                    {
                        // The match's own wickets and runs become the new best.
                        result = playerWickets + "/" + playerRuns;
                    }
                }
            }

            // The second-innings bowling record for the same match.
            String SI_bowlingArr_data = TournamentActivity.completed_arr_SI_BowlingData.get(temp123);
            String[] SI_bowlingArr = SI_bowlingArr_data.split("`");
            // The empty check guards the fixed indexes for matches whose second innings has no
            // data.
            if (!SI_bowlingArr_data.equals("") && SI_bowlingArr.length > 0)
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
                    ballsBowled+=Integer.parseInt(runs[0])*LiveMatchTourActivity.BallsPerOver;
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
                // result2 becomes "-" whether or not the second innings had data; the block below
                // then decides what it keeps.
                result2 = "-";
            }else{ result2 = "-"; }

            // Only the final completed match formats the totals. Every earlier match restores
            // result2 to its value before the loop body.
            if(temp123 == TournamentActivity.completed_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                String wickets = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                // Reads the best figures back, with "-" counted as zero.
                String[] Temp2 = result.split("/");
                if (!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if (!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                // Best figures of 0 wickets and 0 runs are shown as "-/-".
                if(temp5==0 && temp6==0) { result= "-/-"; }

                // For example, 60 runs over 45 balls with BallsPerOver 6 gives 360/45 = 8.0, shown
                // as "8.00". With no balls bowled, result2 keeps the "-" set above.
                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * LiveMatchTourActivity.BallsPerOver / ballsBowled);
            }
            else { result2 = previousResult2; }

            // Counter for the while loop; each completed match is visited once.
            temp123++;
        }

        /* ===================================================== LIVE MATCHES ====================================================== *** */

        int temp124 = 0;
        // The live loop adds to the same totals. It has no restore step, so result2 changes only
        // on the final live match.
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

            // Live appearances come from the current season's playing eleven of each side.
            Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingFIID, LiveMatchTourActivity.season)).split("`")));

            if (live_singleMatch_Playing11.indexOf(playerid) > -1)
            {
                Matches++;
            }
            else
            {
                live_singleMatch_Playing11.clear();
                Collections.addAll(live_singleMatch_Playing11, ((TournamentActivity.getTeamPlaying11(live_BattingSIID, LiveMatchTourActivity.season)).split("`")));
                if (live_singleMatch_Playing11.indexOf(playerid) > -1)
                {
                    Matches++;
                }
            }

            // Empty strings mark live innings with no bowling yet; they are skipped.
            String FI_bowlingArr_data = TournamentActivity.live_FI_bowlingArr_data.get(temp124);

            String[] arraySI_data, arrayFI_data;
            // This check, not the length test below, keeps an empty record away from the fixed
            // indexes.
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
                        // The same "O.B" overs parsing as the completed loop, so a value without a
                        // dot would fail here too.
                        String[] runs=live_arr_singleMatchBowlingFI_Overs.get(live_arr_singleMatchBowlingFI_Names.indexOf(playerid)).split("\\.");
                        ballsBowled+=Integer.parseInt(runs[0])*LiveMatchTourActivity.BallsPerOver;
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
                        ballsBowled+=Integer.parseInt(runs[0])*LiveMatchTourActivity.BallsPerOver;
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

            // The totals already include every completed match, so the figures formatted here
            // cover both loops. Unlike the completed loop, no balls bowled sets result2 to "-".
            if(temp124 == TournamentActivity.live_arr_MatchId.size()-1) {  // do stuff ONLY at last

                ArrayList<String> temp1 = new ArrayList<>();
                ArrayList<String> temp2 = new ArrayList<>();

                String matches = Matches + "";
                // This variable holds the wicket total despite its name.
                String runs = Wickets + "";

                int temp5 = 0;
                int temp6 = 0;
                String[] Temp2 = result.split("/");
                if(!Temp2[0].equals("-")) { temp5 = Integer.parseInt(Temp2[0]); }
                if(!Temp2[1].equals("-")) { temp6 = Integer.parseInt(Temp2[1]); }

                // Zero wickets and zero runs again become "-/-".
                if(temp5==0 && temp6==0) { result= "-/-"; }

                // For example, 84 runs over 72 balls with BallsPerOver 6 gives 504/72 = 7.0, shown
                // as "7.00".
                if(ballsBowled>0)
                result2 = temp.format((float) TotalRuns * LiveMatchTourActivity.BallsPerOver / ballsBowled);
                else result2 = "-";
            }

            temp124++;
        }

        // Built from the totals after both loops, so they are correct even when one of the loops
        // had no matches.
        String matches = Matches + "";
        // runs holds the wicket count shown under "Wkts : ".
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
        // The wicket total goes under the "Wkts" header.
        tv_value2.setText(runs);
        // Best figures, such as "3/21", or "-/-" when the best is 0/0.
        tv_value3.setText(result);
        // Either a two-decimal runs-per-over value, "-", or empty when both match lists are empty.
        tv_value4.setText(result2);

        final String imagePath = TournamentActivity.getPlayerImage(playerid);

        // The photo load tries the cache first, then retries with network access and a
        // placeholder.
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

        // Opens the full career screen with the same extras as the batting sheet.
        button_fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        /*Calling another activity with a value*/
                Intent page = new Intent(getContext(), ViewTourPlayerCareerActivity.class);
                page.putExtra("playerid", playerid);
                page.putExtra("callingFrom", "ViewPlayerCareerActivity");
                getActivity().startActivity(page);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Shown only after every value and listener is set.
        dialog.show();
    }

} //Class End
