/*
 * Renders the live centre of an internal match (striker, non-striker, bowler, partnership, current
 * over and ball-by-ball commentary) from static fields and parallel lists on
 * LiveMatch_InternalActivity, with names and images looked up through GroupActivity. onCreateView
 * binds the views and attaches a Firebase value listener to the match node. Each change, and each
 * onStart, calls fill_showLiveData, which redraws every panel from that static state without
 * reading the snapshot. Per-player lists are indexed by the player's position in the matching PID
 * list, and "-" marks an empty slot. Tapping a player image opens a bottom sheet of career figures
 * for matches of the same format.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds only view references and small helpers; all match data lives in static members of
 * LiveMatch_InternalActivity and GroupActivity. Every display method must therefore be run again
 * after that state changes, which the value listener and onStart both do.
 */
public class LiveInternalMatchCenterFragment extends Fragment {

    /**
     * matchDatabase is the LiveMatches/<MatchId> child of mGroupsDatabase. It is kept as a field
     * because onDestroyView must remove the listener from the same reference it was added to.
     */
    DatabaseReference mGroupsDatabase, matchDatabase;
    /**
     * The single listener instance attached in onCreateView; keeping it lets onDestroyView detach
     * exactly that instance, since Firebase removes value listeners by reference.
     */
    ValueEventListener matchListener;
    GroupActivity navAct;
    ProgressDialog progressDialog;
    /**
     * Replaced by a new instance on every fill_showLiveData call; displayCommentry then calls
     * getOut_description on whichever instance is current.
     */
    LiveMatch_InternalActivity liveAct;
    TextView btn_fullCommentry;

    /**
     * Name and partnership labels; whenever TieState contains "Super Over", the striker and
     * non-striker labels are overwritten with the super over batsmen.
     */
    TextView tv_Striker, tv_nonStriker, tv_partnership;
    /**
     * Rows holding fours, sixes and strike rate for each batsman; the super over branches hide
     * them because the tie lists supply only runs and balls.
     */
    LinearLayout LL_stk_46SR, LL_nonstk_46SR;
    /**
     * Bowler extras rows, hidden in a super over, where only the bowler's name is kept on screen.
     */
    LinearLayout LL_bow_extras1,LL_bow_extras2;
    TextView tv_stk_4s, tv_stk_6s, tv_stk_SR, tv_stk_runs,tv_stk_balls;
    TextView tv_nonstk_4s, tv_nonstk_6s, tv_nonstk_SR,tv_nonstk_runs,tv_nonstk_balls;
    TextView tv_bowler, tv_bowler_score, tv_bowler_econ, tv_bowler_dots,tv_bowler_6s,tv_bowler_4s,tv_bowler_extras, tv_thisOverRuns;
    ListView listview_comm;

    /**
     * Each image shows the player's picture and also opens that player's career sheet when tapped.
     */
    private CircleImageView strikerImageView, nonStkImageView, bowlerImageView;

    /**
     * Whole panels that are shown or hidden depending on whether the matching player slot holds
     * "-".
     */
    LinearLayout layoutBatsmen1,layoutBatsmen2,layoutPship, layoutBowler, layoutButtons;

    /**
     * Rebuilt from scratch on every commentary refresh rather than updated in place.
     */
    CustomAdapterCommentry customlist;

    Animation animScale;

    /**
     * Public static and reassigned on each onCreateView. With minimum and maximum fraction digits
     * both set to 2, it always prints two decimals, so 150.0 becomes "150.00" and 66.666 becomes
     * "66.67".
     */
    public static DecimalFormat df;
    /**
     * Holds a single TableRow of ball circles for the current over, cleared on every refresh.
     */
    TableLayout tbl_overball;
    /**
     * Output slot of addToCircleDesign. Each call leaves its new circle here, and
     * displayThisOverDetails must add it to the row before the next call overwrites it.
     */
    TextView tv;

    /**
     * Binds every view, builds the database references and wires the click handlers before
     * attaching the value listener, so the first callback finds all views ready.
     * LiveMatch_InternalActivity.GroupId and MatchId must already be set, because the database
     * path is built from them here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_internal_match_center,container, false);

        liveAct = new LiveMatch_InternalActivity();
        navAct = new GroupActivity();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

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

        // The shared formatter is configured before the listener is attached, because every
        // display path formats strike rates and economy through it, including the first listener
        // callback.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);

        // Both ids are read once, when the view is created, so a later change to GroupId or
        // MatchId only takes effect when the view is created again.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(LiveMatch_InternalActivity.GroupId);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_InternalActivity.MatchId);


        // Switches the host screen to the full commentary view through a static call on
        // LiveMatch_InternalActivity.
        btn_fullCommentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveMatch_InternalActivity.setFrgament_fullCommentry();
            }
        });

        // Opens the striker's career screen. The striker id is passed under "playerid" and
        // GroupActivity.grpid under "groupid", with a slide-in transition. The next two handlers
        // do the same for the non-striker and the current bowler.
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatch_InternalActivity.Striker);
                i.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatch_InternalActivity.Non_Striker);
                i.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ViewPlayerCareerActivity.class);
                i.putExtra("playerid", LiveMatch_InternalActivity.CurrentBowler);
                i.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        //========================Attach Listeners===========================================================
        matchListener = new ValueEventListener() {
            // Firebase fires this once with the current data soon after attaching, then again on
            // every change under the match node. The snapshot is ignored and the whole screen is
            // redrawn from the static match state.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                fill_showLiveData();
            }

            // Errors are ignored, so a cancelled listener simply leaves the last drawn state on
            // screen.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Attached only after every view is bound, because fill_showLiveData touches all of them
        // on the first delivery.
        matchDatabase.addValueEventListener(matchListener);


        // replaces the image click listeners set above
        playerImageClicked();
        return view;
    }

    /**
     * Detaching here stops database callbacks from redrawing views whose hierarchy has been torn
     * down. The next onCreateView attaches a new listener.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (matchListener != null) matchDatabase.removeEventListener(matchListener);
    }

    /**
     * Redraws whenever the fragment becomes visible again, for example after returning from the
     * career screen, so the display does not wait for the next database change. On first show this
     * runs in addition to the listener's first callback.
     */
    @Override
    public void onStart() {
        super.onStart();

        fill_showLiveData();
    }// end of onStart

    //#####################################################################################
//                              AFTER GETTING DATA
    //#####################################################################################
    public void fill_showLiveData() {

        // A fresh activity instance is created before each refresh. It is used here for the team
        // score call and later in displayCommentry for out descriptions.
        liveAct = new LiveMatch_InternalActivity();
        liveAct.display_TeamScore();
        // Panels are drawn in a fixed order and each reads static state only. The batsman methods
        // also write formatted strike rates back into BatsmenSR_arrList, and the bowler method
        // writes economy into BowlerEconomy_arrList.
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
     * Fills the striker panel in two passes: first from the regular batting lists, then, when
     * TieState contains "Super Over", by overwriting the same views with the super over striker
     * from the tie lists. Striker must be "-" or present in BattingPID_arrList, because its
     * indexOf position goes straight into get, and -1 would throw.
     */
    public void displayStrikerDetails() {

        int index_stk = 0;
        double SR = 0;

        //For Regular match
        if (!LiveMatch_InternalActivity.Striker.equals("-")) {
            // Shortened through getShortName with a limit of 15; the non-striker and the super
            // over bowler use the same limit, while the regular bowler uses 12.
            tv_Striker.setText(LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.Striker), 15));
            index_stk = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.Striker);

            // Runs, balls, fours and sixes are all read at the same index, so these lists must
            // stay aligned with BattingPID_arrList.
            tv_stk_runs.setText(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index_stk));
            tv_stk_balls.setText(" ("+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_stk)+")");
            tv_stk_4s.setText(" "+LiveMatch_InternalActivity.Batsmen4s_arrList.get(index_stk)+" ");
            tv_stk_6s.setText(" "+LiveMatch_InternalActivity.Batsmen6s_arrList.get(index_stk)+" ");

            // A batsman who has faced no balls gets a fixed " 0.00 ", so the strike rate never
            // divides by zero. BatsmenSR_arrList is left untouched in that case.
            if (Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_stk)) == 0) {
                tv_stk_SR.setText(" 0.00 ");
            } else {
                // Strike rate is runs per 100 balls: 27 runs off 18 balls gives 2700 / 18 = 150.0,
                // shown as " 150.00 ". The product runs*100 is computed as an int before the cast
                // to float.
                SR = ((float)(Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index_stk))*100)) / Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_stk));
                // The formatted value is also stored back into the shared list, so other readers
                // of BatsmenSR_arrList see the figure computed on the latest redraw.
                LiveMatch_InternalActivity.BatsmenSR_arrList.set(index_stk, "" + df.format(SR));
                tv_stk_SR.setText(" " + df.format(SR) + " ");
            }

            //to fill player profile
            final String imagepath = GroupActivity.getPlayerImage(LiveMatch_InternalActivity.Striker);
            // Tries Picasso's local cache only (NetworkPolicy.OFFLINE). If the picture is not
            // cached, the error callback loads it again normally with the default placeholder, so
            // a cached picture appears without any network request.
            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView,new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(strikerImageView);
                }
            });

            layoutBatsmen1.setVisibility(View.VISIBLE);
        } else {
            // With no striker ("-") the whole first batsman panel is removed from the layout
            // rather than left blank.
            layoutBatsmen1.setVisibility(View.GONE);
        }
        // Runs after the regular branch, so in a super over its values win. When tieStriker is
        // "-", it hides the panel even if a regular striker was just shown.
        if(LiveMatch_InternalActivity.TieState.contains("Super Over")){
            if (!LiveMatch_InternalActivity.tieStriker.equals("-")) {
                //Super Over batsmen
                tv_Striker.setText(LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.tieStriker),15));
                // The tie striker must be present in tieBattingPID_arrList. The tie lists give
                // only runs and balls, which is why the fours, sixes and strike rate row is hidden
                // below.
                index_stk = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(LiveMatch_InternalActivity.tieStriker);

                tv_stk_runs.setText(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(index_stk));
                tv_stk_balls.setText( " ("+LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(index_stk)+")");

                //to fill player profile
                final String imagepath = GroupActivity.getPlayerImage(LiveMatch_InternalActivity.tieStriker);
                Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(strikerImageView,new com.squareup.picasso.Callback() {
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

            }else{
                layoutBatsmen1.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Same two-pass scheme as displayStrikerDetails, for the second batsman: regular lists first,
     * then the super over tie lists overwrite when TieState contains "Super Over". Non_Striker
     * must be "-" or present in BattingPID_arrList.
     */
    public void displayNonStrikerDetails() {
        int index_non_stk = 0;
        double SR = 0;

        if (!LiveMatch_InternalActivity.Non_Striker.equals("-")) {
            tv_nonStriker.setText(LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.Non_Striker),15));
            index_non_stk = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.Non_Striker);

            // Debug log of the non-striker id on every redraw.
            Log.d("Non_Striker",LiveMatch_InternalActivity.Non_Striker);
            tv_nonstk_runs.setText(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index_non_stk));
            tv_nonstk_balls.setText( " ("+LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_non_stk)+")");
            tv_nonstk_4s.setText(" "+LiveMatch_InternalActivity.Batsmen4s_arrList.get(index_non_stk)+" ");
            tv_nonstk_6s.setText(" "+LiveMatch_InternalActivity.Batsmen6s_arrList.get(index_non_stk)+" ");

            // Zero balls faced shows " 0.00 ". Otherwise 5 runs off 10 balls gives 500 / 10 =
            // 50.0, shown as " 50.00 " and stored into BatsmenSR_arrList at the same index.
            if (Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_non_stk)) == 0) {
                tv_nonstk_SR.setText(" 0.00 ");
            } else {
                SR = ((float)(Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index_non_stk))*100)) / Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index_non_stk));
                LiveMatch_InternalActivity.BatsmenSR_arrList.set(index_non_stk, "" + df.format(SR));
                tv_nonstk_SR.setText(" " + df.format(SR) + " ");
            }

            //to fill player profile
            final String imagepath = GroupActivity.getPlayerImage(LiveMatch_InternalActivity.Non_Striker);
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
        } else {
            layoutBatsmen2.setVisibility(View.GONE);
        }

        // Super over override for the non-striker; a "-" tieNon_Striker hides the panel.
        if(LiveMatch_InternalActivity.TieState.contains("Super Over")){
            if (!LiveMatch_InternalActivity.tieNon_Striker.equals("-")) {
                //Super Over batsmen
                tv_nonStriker.setText(LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.tieNon_Striker),15));
                index_non_stk = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(LiveMatch_InternalActivity.tieNon_Striker);

                tv_nonstk_runs.setText(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(index_non_stk));
                tv_nonstk_balls.setText( " ("+LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(index_non_stk)+")");

                //to fill player profile
                final String imagepath = GroupActivity.getPlayerImage(LiveMatch_InternalActivity.tieNon_Striker);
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
                LL_nonstk_46SR.setVisibility(View.GONE);

            }else{
                layoutBatsmen2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the current bowler's figures from the bowling lists, indexed by the bowler's position
     * in BowlingPID_arrList. In a super over it then reduces the panel to the tie bowler's name.
     * Economy and the extras label are derived here rather than read ready-made.
     */
    public void displayBowlerDetails() {
        int index_bow = 0;
        float bow_econ = 0;

        //For regular match
        if(!LiveMatch_InternalActivity.CurrentBowler.equals("-") && LiveMatch_InternalActivity.curOverBalls != LiveMatch_InternalActivity.BallsPerOver) {
            tv_bowler.setText(LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.CurrentBowler),12));

            index_bow = LiveMatch_InternalActivity.BowlingPID_arrList.indexOf(LiveMatch_InternalActivity.CurrentBowler);

            // Score line in the order overs - maidens - runs - wickets, for example "2.3 - 0 - 18
            // - 1".
            String text_Bow_SC = LiveMatch_InternalActivity.BowlerOvers_arrList.get(index_bow) + " - "
                    + LiveMatch_InternalActivity.BowlerMaiden_arrList.get(index_bow) + " - "
                    + LiveMatch_InternalActivity.BowlerRuns_arrList.get(index_bow) + " - "
                    + LiveMatch_InternalActivity.BowlerWickets_arrList.get(index_bow);
            tv_bowler_score.setText(text_Bow_SC);

            tv_bowler_dots.setText(LiveMatch_InternalActivity.BowlerDot_arrList.get(index_bow));
            tv_bowler_4s.setText(LiveMatch_InternalActivity.Bowler4s_arrList.get(index_bow));
            tv_bowler_6s.setText(LiveMatch_InternalActivity.Bowler6s_arrList.get(index_bow));

            // Overs are stored as "O.B" with the ball count after the dot. "2.3" gives ea = 2
            // whole overs and eb = round(0.3 * 10) = 3 balls; the rounding absorbs the binary
            // error in 0.3 * 10.
            int ea = (int) Double.parseDouble(LiveMatch_InternalActivity.BowlerOvers_arrList.get(index_bow));
            int eb = (int) Math.round((Double.parseDouble(LiveMatch_InternalActivity.BowlerOvers_arrList.get(index_bow)) - ea) * 10);

            // With no runs or no balls bowled the label shows "0.00"; the ball check keeps the
            // division below from dividing by zero.
            if (Integer.parseInt(LiveMatch_InternalActivity.BowlerRuns_arrList.get(index_bow)) == 0 || (ea == 0 && eb == 0))
                tv_bowler_econ.setText("0.00");
            else {
                // Economy is runs per over, rebuilt from balls. With 6 balls per over, 18 runs
                // over 2.3 overs gives 18*6 / (2*6 + 3) = 108 / 15 = 7.2. That shows as "7.20" and
                // is stored into BowlerEconomy_arrList.
                bow_econ = ((float)(Integer.parseInt(LiveMatch_InternalActivity.BowlerRuns_arrList.get(index_bow)) * LiveMatch_InternalActivity.BallsPerOver)) /  ((float)((ea * LiveMatch_InternalActivity.BallsPerOver) + eb));

                LiveMatch_InternalActivity.BowlerEconomy_arrList.set(index_bow, "" + df.format(bow_econ));
                tv_bowler_econ.setText("" + df.format(bow_econ));
            }

            // Extras label examples: 2 wides and no no-balls gives "(2wd)", 1 no-ball alone gives
            // "(1nb)", both give "(1nb,2wd)" with no-balls first, and neither gives "0". The
            // single & operators evaluate both sides but give the same result as && on these
            // booleans.
            int wd = Integer.parseInt(LiveMatch_InternalActivity.BowlerExtrasWide_arrList.get(index_bow));
            int nb = Integer.parseInt(LiveMatch_InternalActivity.BowlerExtrasNoBall_arrList.get(index_bow));
            String extra = "";
            if(wd>0 & nb==0)
                extra = "("+Integer.toString(wd)+"wd)";
            else if(wd==0 & nb>0)
                extra ="("+Integer.toString(nb)+"nb)";
            else if(nb==0 & wd==0)
                extra ="0";
            else
                extra ="("+Integer.toString(nb)+"nb,"+Integer.toString(wd)+"wd)";

            tv_bowler_extras.setText(extra);

            // Same cache-first image load as the batsmen pictures.
            final String imagepath = GroupActivity.getPlayerImage(LiveMatch_InternalActivity.CurrentBowler);

            Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(bowlerImageView,new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(bowlerImageView);
                }
            });

            tv_bowler.setVisibility(View.VISIBLE);
            layoutBowler.setVisibility(View.VISIBLE);
        }else{
            tv_bowler.setVisibility(View.GONE);
            layoutBowler.setVisibility(View.GONE);
        }

        //For Tie State
        if(LiveMatch_InternalActivity.TieState.contains("Super Over")){

            if (!LiveMatch_InternalActivity.tieCurrentBowler.equals("-")) {
                tv_bowler.setText( LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(LiveMatch_InternalActivity.tieCurrentBowler),15));
                tv_bowler.setVisibility(View.VISIBLE);
                layoutBowler.setVisibility(View.VISIBLE);

            }else{
                tv_bowler.setVisibility(View.GONE);
                layoutBowler.setVisibility(View.GONE);
            }
            bowlerImageView.setVisibility(View.GONE);
            tv_bowler_score.setVisibility(View.GONE);
            LL_bow_extras1.setVisibility(View.GONE);
            LL_bow_extras2.setVisibility(View.GONE);

        }

    }

    /**
     * Shows the partnership as total runs and balls, so curPship_runs 34 and curPship_balls 22
     * give "34 (22)". Both batsmen must be set. INVISIBLE rather than GONE keeps the panel's
     * space, so the views below do not shift.
     */
    public void displayCurrentPShip() {
            int index_stk = 0, index_non_stk = 0;
            String p_text = "";

            if(!LiveMatch_InternalActivity.Striker.equals("-") && !LiveMatch_InternalActivity.Non_Striker.equals("-")){
            // Both ids must be present in BattingPID_arrList, since their positions index
            // BatsmenPshipRuns_arrList directly.
            index_stk = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.Striker);
            index_non_stk = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.Non_Striker);

            p_text = GroupActivity.getPlayername(LiveMatch_InternalActivity.Striker) + " " + LiveMatch_InternalActivity.BatsmenPshipRuns_arrList.get(index_stk) + ", " +
                    GroupActivity.getPlayername(LiveMatch_InternalActivity.Non_Striker) + " " + LiveMatch_InternalActivity.BatsmenPshipRuns_arrList.get(index_non_stk);

            tv_partnership.setText("" + LiveMatch_InternalActivity.curPship_runs + " (" + LiveMatch_InternalActivity.curPship_balls + ")");

            layoutPship.setVisibility(View.VISIBLE);
        } else{
            layoutPship.setVisibility(View.INVISIBLE);
        }

        // A super over always hides the partnership, whatever the regular batsmen show.
        if(LiveMatch_InternalActivity.TieState.contains("Super Over")){
            layoutPship.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Redraws the current over as a row of coloured circles plus a run total. A TableRow needs an
     * attached activity, so when the fragment is detached nothing at all is redrawn.
     */
    public void displayThisOverDetails(){

        if(getActivity() != null){

            // In a super over the total comes from superOverScore instead of thisOverRuns, shown
            // with " runs" appended.
            if(LiveMatch_InternalActivity.TieState.contains("Super Over")){
                tv_thisOverRuns.setText(LiveMatch_InternalActivity.superOverScore + " runs");
            }
            else{
                tv_thisOverRuns.setText(LiveMatch_InternalActivity.thisOverRuns+" runs");
            }

                TableRow row;

                // Cleared first, so that repeated refreshes replace the previous over's circles
                // instead of adding to them.
                tbl_overball.removeAllViews();
                row = new TableRow(getActivity());
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                row.setLayoutParams(lp);

                // An empty over leaves the table empty; empty strings inside the list are skipped
                // without drawing a circle.
                if(LiveMatch_InternalActivity.CurrentOverArray_arrList.size()>0) {
                    for (int z = 0; z < LiveMatch_InternalActivity.CurrentOverArray_arrList.size(); z++) {
                        String ball = LiveMatch_InternalActivity.CurrentOverArray_arrList.get(z);
                        if(ball.equals(""))
                            continue;
                        // The order of the tests decides the colour when a ball carries several
                        // marks. Anything containing "W" is red even if it is also a wide or
                        // no-ball; "wd" and "nb" are grey; "FOUR" becomes a green 4 and "SIX" a
                        // yellow 6. Everything else, such as "1" or "0", gets a plain circle with
                        // black text.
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
                        // Adds the TextView that the preceding addToCircleDesign call just left in
                        // the tv field; all balls go into one row.
                        row.addView(tv);
                    }

                    tbl_overball.addView(row);
                }

        }

    }

    /**
     * Builds the last dismissed batsman's out description from the regular scorecard lists. For
     * "lbw" or "hit-wicket", opt_str becomes the kind, two spaces and "b <bowler>". For "c" or
     * "st", opt_str names the fielder and name_str the bowler. For "b" or "c & b", only name_str
     * is set. LastOutBatsmen must be "-" or present in BattingPID_arrList.
     */
    public void displayLastOutBatsmen() {

        String opt_str = "";

        if(!LiveMatch_InternalActivity.LastOutBatsmen.equals("-")) {

            int index = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(LiveMatch_InternalActivity.LastOutBatsmen);
            int runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index));
            int balls = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index));
            int fours = Integer.parseInt(LiveMatch_InternalActivity.Batsmen4s_arrList.get(index));
            int sixes = Integer.parseInt(LiveMatch_InternalActivity.Batsmen6s_arrList.get(index));

            String hsr_str = "", name_str = "";

            String p_name = GroupActivity.getPlayername(LiveMatch_InternalActivity.LastOutBatsmen);
            String opt = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(index);
            String bowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(index);

            // A batsman recorded as "not out" leaves both description strings empty.
            if (!opt.equals("not out")) {
                if (opt.equals("lbw") || opt.equals("hit-wicket")) {
                    name_str = "b " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(bowler),12);
                    opt_str = opt + "  " + name_str;
                }
                else if (opt.equals("b"))
                    name_str = "b " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(bowler),12);
                else  if (opt.equals("c & b"))
                    name_str = "c & b " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(bowler),12);
                else if (opt.equals("c") || opt.equals("st")) {
                    String fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                    name_str = "  b  " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(bowler),12);
                    opt_str = opt + " " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(fielder),12);
                }
                else if (opt.equals("run out")) {
                    String fielder = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                    String fielder_str = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(fielder),12);

                    String fielder2 = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                    if(!fielder2.equals("-"))
                        opt_str = opt + "  (" + fielder_str + " / " + LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(fielder2),12) + ")";
                    else
                        opt_str = opt + "  (" + fielder_str + ")";
                }
            }//if not out

            if(balls != 0)
                hsr_str = df.format(runs * 100 / balls);

        }//if lastoutbatsmen!=-

        if(LiveMatch_InternalActivity.TieState.contains("Super Over")){
        }

    }//function

    /**
     * Builds one ball circle and stores it in the tv field instead of returning it, so a caller
     * must use tv before calling again. col picks the look: 0 gives black text on the default
     * circle, 1 red, 2 grey, 3 green, and 4 black text on yellow. Any other value keeps white text
     * on the default circle.
     */
    public void addToCircleDesign(String text, int col) {
        tv = new TextView(getContext());
        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

        // Margins and padding are raw pixel values, while setTextSize(11) is read in sp.
        lp.setMargins(5, 0, 5, 0);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(R.drawable.circle_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextColor(Color.WHITE);
        tv.setPadding(10, 10, 10, 10);
        // Callers already pad the text with one space on each side, so " 4 " ends up with two
        // spaces around the digit.
        tv.setText(" " + text + " ");

        // The white text set above is kept for red, grey and green; only col 0 and col 4 switch
        // the text to black.
        if (col == 0)
            tv.setTextColor(Color.BLACK);
        else if (col == 1)
            tv.setBackgroundResource(R.drawable.circle_shape_red);
        else if (col == 2)
            tv.setBackgroundResource(R.drawable.circle_shape_grey);
        else if (col == 3)
            tv.setBackgroundResource(R.drawable.circle_shape_green);
        else if (col == 4) {
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.circle_shape_yellow);
        }
    }

    /**
     * Turns the commentary lists into two parallel lists for CustomAdapterCommentry: list_panel
     * holds each row's kind ("extra_line", "end_of_over", "end_of_superover" or "balls") and
     * list_body its text, with multi-field rows joined by backticks. Entries whose ball label is
     * "-" are events chosen by ball type; the rest are deliveries. Each handled branch appends
     * exactly one entry to each list, which keeps them aligned for the adapter.
     */
    public void displayCommentry() {

        String CurrentInning = LiveMatch_InternalActivity.currentInning;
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

        // Shallow copies of the static lists, all indexed by the same i. comBalls, comBowler,
        // comStriker, comRuns_circle, comRuns, comBallType and comOutBatsmen must therefore have
        // equal lengths, while comStatsComm may be one longer, as the over summary below allows.
        list_comBalls = (ArrayList<String>) LiveMatch_InternalActivity.comBalls_arrList.clone();
        list_comBowler= (ArrayList<String>) LiveMatch_InternalActivity.comBowler_arrList.clone();
        list_comStriker = (ArrayList<String>) LiveMatch_InternalActivity.comStriker_arrList.clone();
        list_comRuns = (ArrayList<String>) LiveMatch_InternalActivity.comRuns_circle_arrList.clone();
        list_comExtrasRuns = (ArrayList<String>) LiveMatch_InternalActivity.comRuns_arrList.clone();
        list_comBallType = (ArrayList<String>) LiveMatch_InternalActivity.comBallType_arrList.clone();
        list_comOut = (ArrayList<String>) LiveMatch_InternalActivity.comOutBatsmen_arrList.clone();
        list_comInningInfo = (ArrayList<String>) LiveMatch_InternalActivity.comStatsComm_arrList.clone();

        if (list_comBalls.size() > 0) {

            // newest entry first
            for (int i = list_comBalls.size() - 1; i >= 0; i--) {

                // A "-" ball label marks a non-delivery event. A type that none of the branches
                // below matches adds nothing to either list.
                if (list_comBalls.get(i).equals("-")) {

                    if (list_comBallType.get(i).equals("toss")) {
                        // The winning team is wrapped in single quotes and toss_optTo is appended
                        // exactly as stored.
                        str = "'" + LiveMatch_InternalActivity.TossWinTeam + "'" + " won the toss and elected to " + LiveMatch_InternalActivity.toss_optTo;

                        list_panel.add("extra_line");
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("cOver")) {
                        String[] parts;
                        // When comStatsComm differs in length from comBalls, the summary for row i
                        // is read from entry i + 1, so with 10 balls and 11 info entries, row 9
                        // reads entry 10. Either way the entry is a record with "|" between
                        // fields.
                        if (list_comBalls.size() != list_comInningInfo.size()) {
                            parts = list_comInningInfo.get(i + 1).split("\\|");
                        } else {
                            parts = list_comInningInfo.get(i).split("\\|");
                        }

                        // Cleared for every over row, so a field that is "-" in this record does
                        // not keep a name or score from the over shown before it.
                        String teamname = "";
                        pStriker = "";
                        pRuns = "";
                        NonpSriker = "";
                        pNonRuns = "";
                        pBowler = "";
                        pBowlRuns = "";
                        sBatsman = "";
                        sBatsmanRuns = "";

                        // First innings records use field 0 for the over number, 1 for runs in the
                        // over, 2 for wickets in the over, 4 for the team score and 5 for the
                        // value shown as CRR. Then come id/value pairs: 6-7 striker, 8-9
                        // non-striker, 10-11 bowler and 12-13 a further batsman. Field 3 is not
                        // read.
                        if (CurrentInning.equals("1st")) {

                            String overnsummary = "0";
                            int overR = Integer.parseInt(parts[1]);
                            int overW = Integer.parseInt(parts[2]);

                            // Summary wording: 0 runs and 0 wickets gives "(Maiden)", 0 and 1
                            // gives "(Wicket Maiden)", 0 and 2 gives "(2 Wickets Maiden)", 1 run
                            // and no wicket gives "1 Run", 7 and 1 gives "7 Runs 1 Wkt", and 1 and
                            // 2 gives "1 Run 2 Wkts". Each nested if has its own else, so every
                            // else binds to the intended test.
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

                            teamname = LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatFirst);

                            crr = parts[5];
                            // Reads as "End of over: <over> | <summary> | <batting-first team>:
                            // <score> | CRR: <crr>".
                            str = "End of over: " + parts[0] + " | " + overnsummary + " | " + teamname + ": " + parts[4] + " | CRR: " + crr;

                            // A "-" id leaves that player's name and value empty in the summary
                            // string.
                            if(!parts[6].equals("-")) {
                                pStriker = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[6]),15);
                                pRuns = parts[7];
                            }if(!parts[8].equals("-")) {
                                NonpSriker =  LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[8]),15);
                                pNonRuns = parts[9];
                            }if(!parts[10].equals("-")) {
                                pBowler = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[10]),15);
                                pBowlRuns = parts[11];
                            }if(!parts[12].equals("-")) {
                                sBatsman = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[12]),15);
                                sBatsmanRuns = parts[13];
                            }
                        }//if 1st inning
                        else {

                            // Debug log of the raw record, read from the same shifted index as
                            // parts.
                            if (list_comBalls.size() != list_comInningInfo.size()) {
                                Log.d("Cover_ni", list_comInningInfo.get(i + 1));
                            } else {
                                Log.d("Cover_ni", list_comInningInfo.get(i));
                            }

                            String overnsummary = "0";
                            int overR = Integer.parseInt(parts[1]);
                            int overW = Integer.parseInt(parts[2]);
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

                            // Second innings records add the chase. Field 6 is shown as RRR, 7 is
                            // runs still required and 8 balls left, and the player pairs move to
                            // 9-10, 11-12, 13-14 and 15-16. Fields 0, 1, 2, 4 and 5 keep their
                            // first innings meaning.
                            teamname = LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond);
                            crr = parts[5];
                            rrr = parts[6];

                            crr = parts[5];
                            // After the same over summary, the bracket reads "<required> runs
                            // required from <balls> balls, CRR: <crr>, RRR: <rrr>".
                            str = "End of over: " + parts[0] + " | " + overnsummary + " | " + teamname + ": " + parts[4] +
                                    " (" + parts[7] + " runs required from " + parts[8] + " balls, CRR: " + crr + ", RRR: " + rrr +
                                    ")";

                            if(!parts[9].equals("-")) {
                                pStriker = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[9]),15);
                                pRuns = parts[10];

                            }if(!parts[11].equals("-")) {
                                NonpSriker = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[11]),15);
                                pNonRuns = parts[12];
                            }if(!parts[13].equals("-")) {
                                pBowler = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[13]),15);
                                pBowlRuns = parts[14];
                            }if(!parts[15].equals("-")) {
                                sBatsman = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(parts[15]),15);
                                sBatsmanRuns = parts[16];
                            }
                        }

                        list_panel.add("end_of_over");

                        // Nine backtick-separated fields: the summary text, then name and value
                        // for striker, non-striker, bowler and the further batsman, with empty
                        // strings for absent players.
                        String summary_str = str+"`"+pStriker+"`"+pRuns+"`"+NonpSriker+"`"+pNonRuns+"`"+pBowler+"`"+pBowlRuns+"`"+sBatsman+"`"+sBatsmanRuns;

                        list_body.add(summary_str);

                    } else if (list_comBallType.get(i).equals("cSuperOver")) {
                        // Uses the same index shift as the over summary. Fields 0 and 1 are runs
                        // and wickets and field 2 a team flag. A three-field record announces the
                        // target as runs + 1, so "12|1|X" gives 13. A longer record reports the
                        // winner, shown as "-" until Winner is set.
                        String[] parts;

                        if (list_comBalls.size() != list_comInningInfo.size()) {
                            parts = list_comInningInfo.get(i + 1).split("\\|");
                        } else {
                            parts = list_comInningInfo.get(i).split("\\|");
                        }
                        String str_score_1st=parts[0]+"/"+parts[1];
                        String str_flag_2nd=parts[2];

                        if(parts.length==3){
                            //Super Over Target
                            int target=Integer.parseInt(parts[0])+1;

                            list_body.add("Super Over Target : `"+target+" runs`"+LiveMatch_InternalActivity.getFormated_teamname(str_flag_2nd)+" :`"+str_score_1st);
                        }
                        else{
                            //This is Super Over summary
                            if(LiveMatch_InternalActivity.Winner.equals("-")){
                                //no winner yet
                                list_body.add("Super Over Winner : `-`"+LiveMatch_InternalActivity.getFormated_teamname(str_flag_2nd)+" :`"+str_score_1st);
                            }
                            else{
                                list_body.add("Super Over Winner : `"+LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.Winner)+"`"+LiveMatch_InternalActivity.getFormated_teamname(str_flag_2nd)+" :`"+str_score_1st);
                            }
                        }
                        // One panel entry covers either body text, which keeps the two lists
                        // aligned.
                        list_panel.add("end_of_superover");

                    } else if (list_comBallType.get(i).equals("retired")) {

                        // A retired batsman's line comes from one of three scorecards: the tie
                        // lists when the row's info is "super over" (runs and balls only),
                        // otherwise the current innings lists, otherwise the FI_ lists. The player
                        // id must be present in the chosen PID list, or get(-1) throws.
                        String opt_str = "", p_str = "";
                        int runs=0,balls=0;
                        String player_str = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(list_comOut.get(i)),15);
                        if(list_comInningInfo.get(i).equals("super over")) {
                            //Super Over Batsmen retired
                            int index = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(index);
                            // Super over descriptions pass "-" for the bowler and both fielders,
                            // so only the stored dismissal kind is described.
                            opt_str = liveAct.getOut_description(opt_str, "-", "-", "-");

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        }//super over outbatsmen
                        else if(LiveMatch_InternalActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Team -> Scorecard
                            int index = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatch_InternalActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            // With zero balls the rate stays "0.00"; otherwise 33 runs off 20
                            // balls gives 3300 / 20 = 165.0, shown as "165.00".
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            // Produces a line such as "<name> <description>  33(20b 4x4 1x6)
                            // SR:165.00".
                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        } else {
                            //Other Batting Team -> Scorecard
                            int index = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(index);
                            String sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(index);

                            String fielder_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;
                        }
                        list_panel.add("extra_line");
                        list_body.add(p_str);

                    } else if (list_comBallType.get(i).equals("runout")) {

                        // Same three-way scorecard lookup as the retired row. The player line is
                        // appended after a fixed sentence describing a run-out at the
                        // non-striker's end before the ball is delivered.
                        int index = 0;
                        String opt_str = "", p_str = "";
                        int runs=0,balls=0;
                        String player_str = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(list_comOut.get(i)),15);

                        if(list_comInningInfo.get(i).equals("super over")) {
                            //Super Over Batsmen
                            index = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(index);
                            opt_str = liveAct.getOut_description(opt_str,"-", "-", "-");

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        }//super over outbatsmen
                        else if(LiveMatch_InternalActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Team -> Scorecard
                            index = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatch_InternalActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        }
                        else{
                            //Other Batting Team -> Scorecard
                            index = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(index);
                            String sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(index);
                            String sr_str = "0.00";
                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;

                        }

                        list_panel.add("extra_line");

                        list_body.add("That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves "
                                + "the popping crease before the bowler has actually delivered the ball. \n " + p_str);

                    } else if (list_comBallType.get(i).equals("penalty")) {

                        list_panel.add("extra_line");
                        // The penalty amount is taken from comRuns_arrList at this row, followed
                        // by " given to batting team".
                        str = list_comExtrasRuns.get(i) + " given to batting team";
                        list_body.add(str);


                    } else if (list_comBallType.get(i).equals("needruns")) {

                        list_panel.add("extra_line");
                        // The ball count is TotalOvers times BallsPerOver, so a 5-over match with
                        // 6-ball overs reads "needs <Target>  runs in 30 balls". Target is shown
                        // as stored.
                        str = "Match State: '" + LiveMatch_InternalActivity.getFormated_teamname(LiveMatch_InternalActivity.BatSecond) + "'" +
                                "  needs " + LiveMatch_InternalActivity.Target + "  runs in " +
                                (LiveMatch_InternalActivity.TotalOvers * LiveMatch_InternalActivity.BallsPerOver) + " balls";
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("matchover")) {
                        list_panel.add("extra_line");
                        // Match-over and stats rows show their comStatsComm entry verbatim, read
                        // at i without the shift used for over summaries.
                        str = list_comInningInfo.get(i);
                        list_body.add(str);

                    } else if (list_comBallType.get(i).equals("normalStats")) {
                        list_panel.add("extra_line");
                        str = list_comInningInfo.get(i);
                        list_body.add(str);

                    }
                }//if for balls=="-" (Overs End/Special event)
                else {
                    // A delivery row joins seven fields with backticks: ball label, ball type,
                    // circle runs, bowler, striker, runs and wicket line. The wicket line stays
                    // empty unless the type is "Wkt".
                    list_panel.add("balls");
                    str = list_comBalls.get(i);
                    String type_str = list_comBallType.get(i);
                    String balls_str = list_comBalls.get(i);
                    // r_str comes from comRuns_circle_arrList and runs_str from comRuns_arrList,
                    // so each delivery row carries both forms of the runs.
                    String r_str = list_comRuns.get(i);
                    String bowler_str = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(list_comBowler.get(i)),15);
                    String pStrikerStr = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(list_comStriker.get(i)),15);
                    String runs_str = list_comExtrasRuns.get(i);
                    String p_str = "";

                    // Wicket rows build the dismissed batsman's line with the same three-way
                    // scorecard lookup as the retired and run-out events.
                    if(list_comBallType.get(i).equals("Wkt")) {

                        String opt_str;
                        int runs, balls;
                        String player_str = LiveMatch_InternalActivity.getShortName(GroupActivity.getPlayername(list_comOut.get(i)),15);

                        //Super Over Batsmen Details
                        if(list_comInningInfo.get(i).equals("super over")) {

                            int index = LiveMatch_InternalActivity.tieBattingPID_arrList.indexOf(list_comOut.get(i));

                            runs = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.tieBatsmenBalls_arrList.get(index));

                            opt_str = LiveMatch_InternalActivity.tieBatsmenOutDetails_arrList.get(index);
                            opt_str = liveAct.getOut_description(opt_str, "-", "-", "-");

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b)";

                        } else if(LiveMatch_InternalActivity.currentInning.equals(CurrentInning)) {
                            //Current Batting Innings
                            int index = LiveMatch_InternalActivity.BattingPID_arrList.indexOf(list_comOut.get(i));
                            runs = Integer.parseInt(LiveMatch_InternalActivity.BatsmenRuns_arrList.get(index));
                            balls = Integer.parseInt(LiveMatch_InternalActivity.BatsmenBallsF_arrList.get(index));
                            String fours = LiveMatch_InternalActivity.Batsmen4s_arrList.get(index);
                            String sixes = LiveMatch_InternalActivity.Batsmen6s_arrList.get(index);

                            String sr_str = "0.00";

                            if (balls > 0)
                                sr_str = df.format((float) (runs * 100) / balls);

                            opt_str = LiveMatch_InternalActivity.BatsmenOutDetails_arrList.get(index);
                            pBowler = LiveMatch_InternalActivity.BatsmenOut_byBowler_arrList.get(index);
                            String fielder_str = LiveMatch_InternalActivity.BatsmenOut_byFielder_arrList.get(index);
                            String fielder2_str = LiveMatch_InternalActivity.BatsmenOut_byFielder2_arrList.get(index);

                            opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;


                        } else {//for other inning

                                int index = LiveMatch_InternalActivity.FI_BattingPID_arrList.indexOf(list_comOut.get(i));
                                runs = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenRuns_arrList.get(index));
                                balls = Integer.parseInt(LiveMatch_InternalActivity.FI_BatsmenBallsF_arrList.get(index));
                                String fours = LiveMatch_InternalActivity.FI_Batsmen4s_arrList.get(index);
                                String sixes = LiveMatch_InternalActivity.FI_Batsmen6s_arrList.get(index);

                                String sr_str = "0.00";

                                if (balls > 0)
                                    sr_str = df.format((float) (runs * 100) / balls);

                            //First Batting Team ->
                                opt_str = LiveMatch_InternalActivity.FI_BatsmenOutDetails_arrList.get(index);
                                pBowler = LiveMatch_InternalActivity.FI_BatsmenOut_byBowler_arrList.get(index);
                                String fielder_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder_arrList.get(index);
                                String fielder2_str = LiveMatch_InternalActivity.FI_BatsmenOut_byFielder2_arrList.get(index);

                                opt_str = liveAct.getOut_description(opt_str, pBowler, fielder_str, fielder2_str);

                            p_str = player_str + " " + opt_str + "  " + runs + "(" + balls + "b " + fours + "x4 " + sixes + "x6) SR:" + sr_str;
                        }
                    }

                    // Bowler and striker are shortened names, while ball label, type and both run
                    // values are passed through as stored.
                    str = balls_str + "`" + type_str + "`" + r_str + "`" + bowler_str + "`" + pStrikerStr + "`" + runs_str + "`" + p_str;
                    list_body.add(str);

                }
            }//for loop

        }//list_comBall size>0


        // Skipped when detached, since the adapter needs a Context. Otherwise a new adapter
        // replaces the old one on each refresh.
        if(getContext()!=null) {
            customlist = new CustomAdapterCommentry(getContext(), list_panel, list_body);
            listview_comm.setAdapter(customlist);
            listview_comm.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }

    /**
     * The handlers choose the player when the image is tapped, not when the handler is set. In a
     * super over they use the tie striker, non-striker or bowler, otherwise the regular ones.
     */
    public void playerImageClicked(){
        strikerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LiveMatch_InternalActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBattingCareer(LiveMatch_InternalActivity.tieStriker);
                else
                    bottomsheetPlayerBattingCareer(LiveMatch_InternalActivity.Striker);

            }
        });
        nonStkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LiveMatch_InternalActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBattingCareer(LiveMatch_InternalActivity.tieNon_Striker);
                else
                    bottomsheetPlayerBattingCareer(LiveMatch_InternalActivity.Non_Striker);


            }
        });
        bowlerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LiveMatch_InternalActivity.TieState.contains("Super Over"))
                    bottomsheetPlayerBowlingCareer(LiveMatch_InternalActivity.tieCurrentBowler);
                else
                    bottomsheetPlayerBowlingCareer(LiveMatch_InternalActivity.CurrentBowler);



            }
        });
    }

    /**
     * Aggregates the player's batting over every completed and live match of the current
     * MatchFormat and shows it in a bottom sheet. P_Wickets, shown under "Matches", rises by at
     * most one per match whose relevant squad lists the player. Innings, not-outs, total runs and
     * highest score come from the per-innings batting strings.
     */
    public void bottomsheetPlayerBattingCareer(final String playerid) {//player id

        String MatchFormat = LiveMatch_InternalActivity.MatchFormat;

        // Local formatter that shadows the static df, with the same two-decimal output.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        // P_runs holds the current innings, P_Runs the running total, and P_wickets is filled only
        // at the end as dismissals.
        int P_wickets = 0, P_Wickets=0, i,
                P_inningCount=0, P_notoutCount=0,
                P_runs = 0, P_Runs=0,
                P_balls=0;

        String format,MatchTypes,BatFirst,BatSecond,F_Squad,MatchDate,year;
        // columns 4 and 5 of the batting data are read but not used
        ArrayList<String> D_batrunsA = new ArrayList<>();
        ArrayList<String> D_battingPIDA = new ArrayList<>();
        ArrayList<String> D_battingballsA = new ArrayList<>();
        ArrayList<String> D_battingCol4A = new ArrayList<>();
        ArrayList<String> D_battingCol5A = new ArrayList<>();
        ArrayList<String> D_battingplayer_outdetailsA = new ArrayList<>();

        // Highest score as text: the runs, followed by " *" when that innings was not out.
        String P_HS="0";
        int j=0;

        for (i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {


            // Fresh lists for each match, so one match's players never mix into the next lookup.
            D_battingPIDA = new ArrayList<>();
            D_batrunsA = new ArrayList<>();
            D_battingballsA = new ArrayList<>();
            D_battingCol4A = new ArrayList<>();
            D_battingCol5A = new ArrayList<>();
            D_battingplayer_outdetailsA = new ArrayList<>();


            format = GroupActivity.completed_arr_format.get(i);
            MatchTypes = GroupActivity.completed_arr_mTypes.get(i);
            BatFirst = GroupActivity.completed_arr_BatFirst.get(i);
            BatSecond = GroupActivity.completed_arr_BatSecond.get(i);

            // The first space-separated token of the start date is split on "-" and its third
            // piece taken. Each start date therefore needs at least three dash-separated pieces,
            // or indexing throws.
            MatchDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String[] parts = MatchDate.split(" ");
            String date = parts[0];
            parts = date.split("-");
            year = parts[2];

            // Matches of any other format are skipped entirely, for both squad counting and
            // scoring.
            if (MatchFormat.equals(format) ) {
                //****************** Get player from Squad
                if (MatchTypes.equals("External Match")) {
                    ArrayList<String> tempSq = new ArrayList<>();
                    if (BatFirst.equals("External Team")) {
                        F_Squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;
                        }
                    } else if (BatSecond.equals("External Team")) {
                        F_Squad = GroupActivity.completed_arr_FI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;
                        }
                    }
                } else {
                    //Regular Match
                    ArrayList<String> tempSq = new ArrayList<>();
                    // Regular match: the FI squad is checked first and the SI squad only if the
                    // player is absent there, so one match adds at most one.
                    F_Squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(tempSq, F_Squad.split(","));
                    j = tempSq.indexOf(playerid);
                    if (j > -1) {
                        P_Wickets++;
                    } else {
                        tempSq.clear();
                        F_Squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;
                        }
                    }
                }//else MatchTypes
                //****************** Get player from Scoring
                String FI_battingData =GroupActivity.completed_arr_FI_BattingData.get(i);
                // Batting data is a set of backtick-separated columns, each a comma list in player
                // order: 0 ids, 1 runs, 2 balls, 6 out details. String.split returns at least one
                // element, so the length check always passes and every completed string must carry
                // all seven columns.
                String[] parts1 = FI_battingData.split("`");
                if (parts1.length > 0) {
                    Collections.addAll(D_battingPIDA, parts1[0].split(","));
                    Collections.addAll(D_batrunsA, parts1[1].split(","));
                    Collections.addAll(D_battingballsA, parts1[2].split(","));

                    Collections.addAll(D_battingCol4A, parts1[4].split(","));
                    Collections.addAll(D_battingCol5A, parts1[5].split(","));
                    Collections.addAll(D_battingplayer_outdetailsA, parts1[6].split(","));

                    // Only the player's own entry counts: one innings, a not-out when marked "not
                    // out", and its runs added to the total.
                    j = D_battingPIDA.indexOf(playerid);
                    if (j > -1) {
                        P_inningCount++;
                        if (D_battingplayer_outdetailsA.get(j).equals("not out")) P_notoutCount++;
                        P_runs = Integer.parseInt(D_batrunsA.get(j));
                        P_balls = Integer.parseInt(D_battingballsA.get(j));
                        P_Runs += P_runs;

                        // Highest-score update. With P_HS "45", an unbeaten 45 turns it into "45
                        // *"; with "45 *", a dismissed 45 leaves it alone; any higher score
                        // replaces it, as "50" or "50 *". A lower score never changes it.
                        String[] bestRun = P_HS.split(" ");
                        int HS = Integer.parseInt(bestRun[0]);//Compare
                        if (P_runs >= HS) {
                            if (P_runs == HS) {
                                if (bestRun.length == 1) {
                                    if (D_battingplayer_outdetailsA.get(j).equals("not out"))
                                        P_HS = P_runs + " *";
                                }
                            } else {
                                if (D_battingplayer_outdetailsA.get(j).equals("not out"))
                                    P_HS = P_runs + " *";
                                else P_HS = "" + P_runs;
                            }
                        }//fi
                    } // if j
                }
                // The second innings of the same match goes through the same steps, so a player
                // who batted in both innings adds two.
                ArrayList<String> SI_D_battingPIDA = new ArrayList<>();
                ArrayList<String> SI_D_batrunsA = new ArrayList<>();
                ArrayList<String> SI_D_battingballsA = new ArrayList<>();
                ArrayList<String> SI_D_battingCol4A = new ArrayList<>();
                ArrayList<String> SI_D_battingCol5A = new ArrayList<>();
                ArrayList<String> SI_D_battingplayer_outdetailsA = new ArrayList<>();

                String SI_battingData = GroupActivity.completed_arr_SI_BattingData.get(i);
                parts1 = SI_battingData.split("`");
                if (parts1.length > 0) {
                    Collections.addAll(SI_D_battingPIDA, parts1[0].split(","));
                    Collections.addAll(SI_D_batrunsA, parts1[1].split(","));
                    Collections.addAll(SI_D_battingballsA, parts1[2].split(","));
                    Collections.addAll(SI_D_battingCol4A, parts1[4].split(","));
                    Collections.addAll(SI_D_battingCol5A, parts1[5].split(","));
                    Collections.addAll(SI_D_battingplayer_outdetailsA, parts1[6].split(","));

                    j = SI_D_battingPIDA.indexOf(playerid);
                    if (j > -1) {
                        P_inningCount++;
                        if (SI_D_battingplayer_outdetailsA.get(j).equals("not out")) P_notoutCount++;
                        P_runs = Integer.parseInt(SI_D_batrunsA.get(j));
                        P_balls = Integer.parseInt(SI_D_battingballsA.get(j));
                        P_Runs += P_runs;

                        String[] bestRun = P_HS.split(" ");
                        int HS = Integer.parseInt(bestRun[0]);//Compare
                        if (P_runs >= HS) {
                            if (P_runs == HS) {
                                if (bestRun.length == 1) {
                                    if (SI_D_battingplayer_outdetailsA.get(j).equals("not out"))
                                        P_HS = P_runs + " *";
                                }
                            } else {
                                if (SI_D_battingplayer_outdetailsA.get(j).equals("not out"))
                                    P_HS = P_runs + " *";
                                else P_HS = "" + P_runs;
                            }
                        }//fi
                    } // if j
                }
            }//if
        }//loop completed


        // Live matches are read the same way from GroupActivity's live arrays, which must all be
        // parallel with live_arr_MatchId.
        for (i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {

            D_battingPIDA = new ArrayList<>();
            D_batrunsA = new ArrayList<>();
            D_battingballsA = new ArrayList<>();
            D_battingCol4A = new ArrayList<>();
            D_battingCol5A = new ArrayList<>();
            D_battingplayer_outdetailsA = new ArrayList<>();
            // *************************   LIVE            */
            format = GroupActivity.live_arr_format.get(i);
            MatchTypes = GroupActivity.live_arr_matchTypes.get(i);
            BatFirst = GroupActivity.live_arr_BatFirstId.get(i);
            BatSecond = GroupActivity.live_arr_BatSecondId.get(i);


            MatchDate = GroupActivity.live_arr_MatchStartDate.get(i);
            String[] parts = MatchDate.split(" ");
            String date = parts[0];
            parts = date.split("-");

            year = parts[2];

            // The same format filter applies to live matches.
            if (MatchFormat.equals(format)) {
                //****************** Get player from Squad
                if (MatchTypes.equals("External Match")) {
                    ArrayList<String> tempSq = new ArrayList<>();

                    if (BatFirst.equals("External Team")) {
                        F_Squad = GroupActivity.live_arr_SI_squad.get(i);

                        Collections.addAll(tempSq, F_Squad.split(","));

                        j = tempSq.indexOf(playerid);
                        if (j > -1) P_Wickets++;
                    } else if (BatSecond.equals("External Team")) {
                        F_Squad = GroupActivity.live_arr_FI_squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) P_Wickets++;
                    }

                } else {
                    //Regular Match
                    ArrayList<String> tempSq = new ArrayList<>();
                    F_Squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(tempSq, F_Squad.split(","));
                    j = tempSq.indexOf(playerid);
                    if (j > -1) {
                        P_Wickets++;
                    } else {
                        tempSq.clear();
                        F_Squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) P_Wickets++;
                    }
                }

                //****************** Get player from Scoring
                String FI_battingData = GroupActivity.live_FI_battingArr_data.get(i);

                // An empty batting string is skipped as an innings not yet started; a non-empty
                // one still needs all seven columns.
                if (!FI_battingData.equals("")) {

                    String[] parts1 = FI_battingData.split("`");
                    if (parts1.length > 0) {
                        Collections.addAll(D_battingPIDA, parts1[0].split(","));
                        Collections.addAll(D_batrunsA, parts1[1].split(","));
                        Collections.addAll(D_battingballsA, parts1[2].split(","));
                        Collections.addAll(D_battingCol4A, parts1[4].split(","));
                        Collections.addAll(D_battingCol5A, parts1[5].split(","));
                        Collections.addAll(D_battingplayer_outdetailsA, parts1[6].split(","));

                        j = D_battingPIDA.indexOf(playerid);
                        if (j > -1) {
                            P_inningCount++;
                            if (D_battingplayer_outdetailsA.get(j).equals("not out")) P_notoutCount++;
                            P_runs = Integer.parseInt(D_batrunsA.get(j));
                            P_balls = Integer.parseInt(D_battingballsA.get(j));
                            P_Runs += P_runs;
                            String[] bestRun = P_HS.split(" ");
                            int HS = Integer.parseInt(bestRun[0]);//Compare
                            if (P_runs >= HS) {
                                if (P_runs == HS) {
                                    if (bestRun.length == 1) {
                                        if (D_battingplayer_outdetailsA.get(j).equals("not out"))
                                            P_HS = P_runs + " *";
                                    }
                                } else {
                                    if (D_battingplayer_outdetailsA.get(j).equals("not out"))
                                        P_HS = P_runs + " *";
                                    else P_HS = "" + P_runs;
                                }
                            }//fi
                        } // if j


                    }
                }//if check

                ArrayList<String> SI_D_battingPIDA = new ArrayList<>();
                ArrayList<String> SI_D_batrunsA = new ArrayList<>();
                ArrayList<String> SI_D_battingballsA = new ArrayList<>();
                ArrayList<String> SI_D_battingCol4A = new ArrayList<>();
                ArrayList<String> SI_D_battingCol5A = new ArrayList<>();
                ArrayList<String> SI_D_battingplayer_outdetailsA = new ArrayList<>();

                String SI_battingData = GroupActivity.live_SI_battingArr_data.get(i);

                if (!SI_battingData.equals("")) {

                    String[] parts1 = SI_battingData.split("`");
                    if (parts1.length > 0) {
                        Collections.addAll(SI_D_battingPIDA, parts1[0].split(","));
                        Collections.addAll(SI_D_batrunsA, parts1[1].split(","));
                        Collections.addAll(SI_D_battingballsA, parts1[2].split(","));
                        Collections.addAll(SI_D_battingCol4A, parts1[4].split(","));
                        Collections.addAll(SI_D_battingCol5A, parts1[5].split(","));
                        Collections.addAll(SI_D_battingplayer_outdetailsA, parts1[6].split(","));

                        j = SI_D_battingPIDA.indexOf(playerid);
                        if (j > -1) {
                            P_inningCount++;
                            if (SI_D_battingplayer_outdetailsA.get(j).equals("not out"))
                                P_notoutCount++;
                            P_runs = Integer.parseInt(SI_D_batrunsA.get(j));
                            P_balls = Integer.parseInt(SI_D_battingballsA.get(j));
                            P_Runs += P_runs;

                            String[] bestRun = P_HS.split(" ");
                            int HS = Integer.parseInt(bestRun[0]);//Compare
                            if (P_runs >= HS) {
                                if (P_runs == HS) {
                                    if (bestRun.length == 1) {
                                        if (SI_D_battingplayer_outdetailsA.get(j).equals("not out"))
                                            P_HS = P_runs + " *";
                                    }
                                } else {
                                    if (SI_D_battingplayer_outdetailsA.get(j).equals("not out"))
                                        P_HS = P_runs + " *";
                                    else P_HS = "" + P_runs;
                                }
                            }//fi

                        } // if j

                    }
                }//if check
            }//if format
        }//loop

        // Dismissals are innings minus not-outs, and the average is total runs over dismissals.
        // 130 runs in 5 innings with 1 not out gives 130 / 4 = 32.50; a player never out shows
        // "-".
        P_wickets = P_inningCount - P_notoutCount;
        String P_avg_str = "-";
        if (P_wickets > 0) {
            P_avg_str = "" + df.format( (float)P_Runs / P_wickets );
        }
        String str_W = ""+P_Wickets;
        String str_R = ""+P_Runs;

        // Inflated with no parent and then set as the BottomSheetDialog's content; a new sheet is
        // built on every tap.
        final View parent = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(parent);

        CircleImageView imageView = parent.findViewById(R.id.profile_image);
        TextView tv_name= parent.findViewById(R.id.tv_name);
        TextView tv_role= parent.findViewById(R.id.tv_role);


        TextView hs_header=parent.findViewById(R.id.tv_header1);
        TextView hs_value=parent.findViewById(R.id.tv_value1);
        TextView bbi_header=parent.findViewById(R.id.tv_header2);
        TextView bbi_value=parent.findViewById(R.id.tv_value2);
        TextView avg_header=parent.findViewById(R.id.tv_header3);
        TextView avg_value=parent.findViewById(R.id.tv_value3);
        TextView eco_header=parent.findViewById(R.id.tv_header4);
        TextView eco_value=parent.findViewById(R.id.tv_value4);

        TextView fullcareer=parent.findViewById(R.id.button_fullcareer);
        TextView tv_career_type=parent.findViewById(R.id.tv_career_type);

        // The name is upper-cased for the sheet header and the role is shown as GroupActivity
        // stores it.
        tv_name.setText(GroupActivity.getPlayername(playerid).toUpperCase());
        tv_role.setText(GroupActivity.getPlayerRole(playerid));

        tv_career_type.setText("BATTING CAREER");

        // The shared career layout has four generic header/value slots; for batting they hold
        // matches, runs, highest score and average.
        hs_header.setText("Matches  : ");
        bbi_header.setText("Runs   : ");
        avg_header.setText("HS             :");
        eco_header.setText("Avg      : ");

        hs_value.setText(str_W);
        bbi_value.setText(str_R);
        avg_value.setText(P_HS);
        eco_value.setText(P_avg_str);

        final String imagepath = GroupActivity.getPlayerImage(playerid);

        // Same cache-first image load as on the match screen.
        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(imageView,new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(imageView);
            }
        });

        // The sheet's button opens the full career screen with the same "playerid" and "groupid"
        // extras as the match screen's images used.
        fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //view career
                Intent i = new Intent(getContext(), ViewPlayerCareerActivity.class);
                i.putExtra("playerid",playerid);
                i.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Aggregates the player's bowling over completed and live matches of the current MatchFormat.
     * The match count comes from squads; balls bowled, runs conceded, total wickets and best
     * figures come from the per-innings bowling strings. The result goes into the same bottom
     * sheet layout as the batting career.
     */
    public void bottomsheetPlayerBowlingCareer(final String playerid) {

        String MatchFormat = LiveMatch_InternalActivity.MatchFormat;
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        float P_econ = 0;
        String format,MatchTypes,BatFirst,BatSecond;
        // Best figures start at "0/0" and are replaced only by a spell that beats them.
        String P_BBI = "0/0";

        int P_wickets = 0, P_Wickets=0, i,
                P_runs = 0, P_Runs=0,
                P_BallsF=0, P_wicketsB=0;

        String F_Squad,MatchDate,year;

        ArrayList<String> SI_D_bowlingPID = new ArrayList<>();
        ArrayList<String> SI_D_bowlingoversA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingMaidenA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingRunsA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingWicketsA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingDotBallsA = new ArrayList<>();
        ArrayList<String> SI_D_bowling4sA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingWidesA = new ArrayList<>();
        ArrayList<String> SI_D_bowlingNoBallsA = new ArrayList<>();
        ArrayList<String> SI_D_bowling6sA = new ArrayList<>();

        ArrayList<String> D_bowlingoversA =  new ArrayList<>();
        ArrayList<String> D_bowlingMaidenA = new ArrayList<>();
        ArrayList<String> D_bowlingPID = new ArrayList<>();
        ArrayList<String> D_bowlingRunsA = new ArrayList<>();
        ArrayList<String> D_bowlingWicketsA = new ArrayList<>();
        ArrayList<String> D_bowlingDotBallsA = new ArrayList<>();
        ArrayList<String> D_bowling4sA = new ArrayList<>();
        ArrayList<String> D_bowlingWidesA = new ArrayList<>();
        ArrayList<String> D_bowlingNoBallsA = new ArrayList<>();
        ArrayList<String> D_bowling6sA = new ArrayList<>();

        String P_avg_str = "";
        String[] parts1,bestBowl;
        int j=0;
        // Holds the wickets and runs of the best figures so far, parsed before each comparison.
        int[] bar;

        for (i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++) {

            // Reset for each match, so indexOf searches only this match's bowlers.
            D_bowlingPID = new ArrayList<>();
            D_bowlingoversA = new ArrayList<>();
            D_bowlingMaidenA = new ArrayList<>();
            D_bowlingRunsA = new ArrayList<>();
            D_bowlingWicketsA = new ArrayList<>();
            D_bowlingDotBallsA = new ArrayList<>();
            D_bowling4sA = new ArrayList<>();
            D_bowlingWidesA = new ArrayList<>();
            D_bowlingNoBallsA = new ArrayList<>();
            D_bowling6sA = new ArrayList<>();

            SI_D_bowlingPID = new ArrayList<>();
            SI_D_bowlingoversA = new ArrayList<>();
            SI_D_bowlingMaidenA = new ArrayList<>();
            SI_D_bowlingRunsA = new ArrayList<>();
            SI_D_bowlingWicketsA = new ArrayList<>();

            SI_D_bowlingDotBallsA = new ArrayList<>();
            SI_D_bowling4sA = new ArrayList<>();
            SI_D_bowlingWidesA = new ArrayList<>();
            SI_D_bowlingNoBallsA = new ArrayList<>();
            SI_D_bowling6sA = new ArrayList<>();

            format = GroupActivity.completed_arr_format.get(i);
            MatchTypes = GroupActivity.completed_arr_mTypes.get(i);
            BatFirst = GroupActivity.completed_arr_BatFirst.get(i);
            BatSecond = GroupActivity.completed_arr_BatSecond.get(i);


            MatchDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String[] parts = MatchDate.split(" ");
            String date = parts[0];
            parts = date.split("-");
            year = parts[2];

            if (MatchFormat.equals(format) ) {
                //****************** Get player from Squad
                if (MatchTypes.equals("External Match")) {
                    ArrayList<String> tempSq = new ArrayList<>();

                    // Squad counting follows the same rules as the batting sheet, so both sheets
                    // report the same match count for a player.
                    if (BatFirst.equals("External Team")) {
                        F_Squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;

                        }
                    }else if (BatSecond.equals("External Team")) {
                        F_Squad = GroupActivity.completed_arr_FI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;

                        }
                    }

                } else {
                    //Regular Match
                    ArrayList<String> tempSq = new ArrayList<>();
                    F_Squad = GroupActivity.completed_arr_FI_Squad.get(i);
                    Collections.addAll(tempSq, F_Squad.split(","));
                    j = tempSq.indexOf(playerid);
                    if (j > -1) {
                        P_Wickets++;

                    } else {
                        tempSq.clear();
                        F_Squad = GroupActivity.completed_arr_SI_Squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;
                        }
                    }
                }

                //****************** Get player from Scoring
                String FI_bowlingData = GroupActivity.completed_arr_FI_BowlingData.get(i);


                // Bowling data columns: 0 ids, 1 overs as O.B, 2 maidens, 3 runs, 4 wickets, 6
                // dots, 7 fours, 8 D_bowling6sA, 9 wides, 10 no-balls. Column 5 is not read. All
                // eleven columns must exist in every completed match string.
                parts1 = FI_bowlingData.split("`");

                if (parts1.length > 0) {
                    Collections.addAll(D_bowlingPID, parts1[0].split(","));
                    Collections.addAll(D_bowlingoversA, parts1[1].split(","));
                    Collections.addAll(D_bowlingMaidenA, parts1[2].split(","));
                    Collections.addAll(D_bowlingRunsA, parts1[3].split(","));
                    Collections.addAll(D_bowlingWicketsA, parts1[4].split(","));
                    Collections.addAll(D_bowlingDotBallsA, parts1[6].split(","));
                    Collections.addAll(D_bowling4sA, parts1[7].split(","));
                    Collections.addAll(D_bowling6sA, parts1[8].split(","));
                    Collections.addAll(D_bowlingWidesA, parts1[9].split(","));
                    Collections.addAll(D_bowlingNoBallsA, parts1[10].split(","));


                    j = D_bowlingPID.indexOf(playerid);

                    if (j > -1) {
                        // Overs "O.B" are split on the dot into balls: with 6 balls per over,
                        // "3.2" gives 3*6 + 2 = 20. A value with no dot has no ol[1] and throws.
                        // BallsPerOver of the current match is applied to every past match.
                        String[] ol = D_bowlingoversA.get(j).split("\\.");
                        P_BallsF += Integer.parseInt(ol[0]) * LiveMatch_InternalActivity.BallsPerOver + Integer.parseInt(ol[1]);

                        P_runs = Integer.parseInt(D_bowlingRunsA.get(j));
                        P_Runs += P_runs;
                        P_wicketsB = Integer.parseInt(D_bowlingWicketsA.get(j));
                        P_wickets += P_wicketsB;
                        bar = new int[2];
                        // best figures are stored as "wickets/runs"
                        bestBowl = P_BBI.split("/");
                        for (int z = 0; z < bestBowl.length; z++) {
                            if (bestBowl[z].equals("-")) bar[z] = 0;
                            else bar[z] = Integer.parseInt(bestBowl[z]);
                        }
                        // More wickets always win, and equal wickets win with fewer runs. From
                        // "2/15", a spell of 2/11 gives "2/11", 3/40 gives "3/40", and 1/5 changes
                        // nothing. "-" parts count as 0, and since no spell concedes fewer than 0
                        // runs, a wicketless spell never replaces "0/0".
                        if (P_wicketsB == bar[0]) {
                            if (P_runs < bar[1]) P_BBI = P_wicketsB + "/" + P_runs;
                        } else if (P_wicketsB > bar[0]) P_BBI = P_wicketsB + "/" + P_runs;

                    } // if j

                }

                //******************SI Bowling Data
                String SI_bowlingData = GroupActivity.completed_arr_SI_BowlingData.get(i);

                // The second innings bowling of the same match adds its spell through the same
                // steps.
                parts1 = SI_bowlingData.split("`");

                if (parts1.length > 0) {
                    Collections.addAll(SI_D_bowlingPID, parts1[0].split(","));
                    Collections.addAll(SI_D_bowlingoversA, parts1[1].split(","));
                    Collections.addAll(SI_D_bowlingMaidenA, parts1[2].split(","));
                    Collections.addAll(SI_D_bowlingRunsA, parts1[3].split(","));
                    Collections.addAll(SI_D_bowlingWicketsA, parts1[4].split(","));
                    Collections.addAll(SI_D_bowlingDotBallsA, parts1[6].split(","));
                    Collections.addAll(SI_D_bowling4sA, parts1[7].split(","));
                    Collections.addAll(SI_D_bowling6sA, parts1[8].split(","));
                    Collections.addAll(SI_D_bowlingWidesA, parts1[9].split(","));
                    Collections.addAll(SI_D_bowlingNoBallsA, parts1[10].split(","));


                    j = SI_D_bowlingPID.indexOf(playerid);

                    if (j > -1) {
                        String[] ol = SI_D_bowlingoversA.get(j).split("\\.");
                        P_BallsF += Integer.parseInt(ol[0]) * LiveMatch_InternalActivity.BallsPerOver + Integer.parseInt(ol[1]);

                        P_runs = Integer.parseInt(SI_D_bowlingRunsA.get(j));
                        P_Runs += P_runs;
                        P_wicketsB = Integer.parseInt(SI_D_bowlingWicketsA.get(j));
                        P_wickets += P_wicketsB;
                        bar = new int[2];
                        bestBowl = P_BBI.split("/");
                        for (int z = 0; z < bestBowl.length; z++) {
                            if (bestBowl[z].equals("-")) bar[z] = 0;
                            else bar[z] = Integer.parseInt(bestBowl[z]);
                        }
                        if (P_wicketsB == bar[0]) {
                            if (P_runs < bar[1]) P_BBI = P_wicketsB + "/" + P_runs;
                        } else if (P_wicketsB > bar[0]) P_BBI = P_wicketsB + "/" + P_runs;

                    } // if j

                }


            }//if
        }//loop completed

        // Live matches follow the same path, reading the live arrays, which must be parallel with
        // live_arr_MatchId.
        for (i = 0; i < GroupActivity.live_arr_MatchId.size(); i++) {
            D_bowlingPID = new ArrayList<>();
            D_bowlingoversA = new ArrayList<>();
            D_bowlingMaidenA = new ArrayList<>();
            D_bowlingRunsA = new ArrayList<>();
            D_bowlingWicketsA = new ArrayList<>();
            D_bowlingDotBallsA = new ArrayList<>();
            D_bowling4sA = new ArrayList<>();
            D_bowlingWidesA = new ArrayList<>();
            D_bowlingNoBallsA = new ArrayList<>();
            D_bowling6sA = new ArrayList<>();

            SI_D_bowlingPID = new ArrayList<>();
            SI_D_bowlingoversA = new ArrayList<>();
            SI_D_bowlingMaidenA = new ArrayList<>();
            SI_D_bowlingRunsA = new ArrayList<>();
            SI_D_bowlingWicketsA = new ArrayList<>();

            SI_D_bowlingDotBallsA = new ArrayList<>();
            SI_D_bowling4sA = new ArrayList<>();
            SI_D_bowlingWidesA = new ArrayList<>();
            SI_D_bowlingNoBallsA = new ArrayList<>();
            SI_D_bowling6sA = new ArrayList<>();

            format = GroupActivity.live_arr_format.get(i);
            MatchTypes = GroupActivity.live_arr_matchTypes.get(i);
            BatFirst = GroupActivity.live_arr_BatFirstId.get(i);
            BatSecond = GroupActivity.live_arr_BatSecondId.get(i);
            MatchDate = GroupActivity.live_arr_MatchStartDate.get(i);
            String[] parts = MatchDate.split(" ");
            String date = parts[0];
            parts = date.split("-");
            year = parts[2];

            if (MatchFormat.equals(format)) {
                //****************** Get player from Squad
                if (MatchTypes.equals("External Match")) {
                    ArrayList<String> tempSq = new ArrayList<>();

                    if (BatFirst.equals("External Team")) {
                        F_Squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;

                        }
                    } else if (BatSecond.equals("External Team")) {
                        F_Squad = GroupActivity.live_arr_FI_squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;

                        }
                    }

                } else {
                    //Regular Match
                    ArrayList<String> tempSq = new ArrayList<>();
                    F_Squad = GroupActivity.live_arr_FI_squad.get(i);
                    Collections.addAll(tempSq, F_Squad.split(","));
                    j = tempSq.indexOf(playerid);
                    if (j > -1) {
                        P_Wickets++;

                    } else {
                        tempSq.clear();
                        F_Squad = GroupActivity.live_arr_SI_squad.get(i);
                        Collections.addAll(tempSq, F_Squad.split(","));
                        j = tempSq.indexOf(playerid);
                        if (j > -1) {
                            P_Wickets++;
                        }
                    }
                }

                String FI_bowlingData = GroupActivity.live_FI_bowlingArr_data.get(i);

                // An empty bowling string is skipped as an innings not yet bowled; a non-empty one
                // needs all eleven columns.
                if (!FI_bowlingData.equals("")) {

                    parts1 = FI_bowlingData.split("`");

                    if (parts1.length > 0) {
                        Collections.addAll(D_bowlingPID, parts1[0].split(","));
                        Collections.addAll(D_bowlingoversA, parts1[1].split(","));
                        Collections.addAll(D_bowlingMaidenA, parts1[2].split(","));
                        Collections.addAll(D_bowlingRunsA, parts1[3].split(","));
                        Collections.addAll(D_bowlingWicketsA, parts1[4].split(","));
                        Collections.addAll(D_bowlingDotBallsA, parts1[6].split(","));
                        Collections.addAll(D_bowling4sA, parts1[7].split(","));
                        Collections.addAll(D_bowling6sA, parts1[8].split(","));
                        Collections.addAll(D_bowlingWidesA, parts1[9].split(","));
                        Collections.addAll(D_bowlingNoBallsA, parts1[10].split(","));

                        j = D_bowlingPID.indexOf(playerid);

                        if (j > -1) {
                            String[] ol = D_bowlingoversA.get(j).split("\\.");
                            P_BallsF += Integer.parseInt(ol[0]) * LiveMatch_InternalActivity.BallsPerOver + Integer.parseInt(ol[1]);

                            P_runs = Integer.parseInt(D_bowlingRunsA.get(j));
                            P_Runs += P_runs;
                            P_wicketsB = Integer.parseInt(D_bowlingWicketsA.get(j));
                            P_wickets += P_wicketsB;
                            bar = new int[2];
                            bestBowl = P_BBI.split("/");
                            for (int z = 0; z < bestBowl.length; z++) {
                                if (bestBowl[z].equals("-")) bar[z] = 0;
                                else bar[z] = Integer.parseInt(bestBowl[z]);
                            }
                            if (P_wicketsB == bar[0]) {
                                if (P_runs < bar[1]) P_BBI = P_wicketsB + "/" + P_runs;
                            } else if (P_wicketsB > bar[0]) P_BBI = P_wicketsB + "/" + P_runs;

                        } // if j

                    }
                }//if
                //****************** Get player from Scoring
                String SI_BowlingData = GroupActivity.live_SI_bowlingArr_data.get(i);
                // Same check for the second innings of a live match.
                if (!SI_BowlingData.equals("")) {

                    parts1 = SI_BowlingData.split("`");

                    if (parts1.length > 0) {
                        Collections.addAll(SI_D_bowlingPID, parts1[0].split(","));
                        Collections.addAll(SI_D_bowlingoversA, parts1[1].split(","));
                        Collections.addAll(SI_D_bowlingMaidenA, parts1[2].split(","));
                        Collections.addAll(SI_D_bowlingRunsA, parts1[3].split(","));
                        Collections.addAll(SI_D_bowlingWicketsA, parts1[4].split(","));
                        Collections.addAll(SI_D_bowlingDotBallsA, parts1[6].split(","));
                        Collections.addAll(SI_D_bowling4sA, parts1[7].split(","));
                        Collections.addAll(SI_D_bowling6sA, parts1[8].split(","));
                        Collections.addAll(SI_D_bowlingWidesA, parts1[9].split(","));
                        Collections.addAll(SI_D_bowlingNoBallsA, parts1[10].split(","));


                        j = SI_D_bowlingPID.indexOf(playerid);

                        if (j > -1) {
                            String[] ol = SI_D_bowlingoversA.get(j).split("\\.");
                            P_BallsF += Integer.parseInt(ol[0]) * LiveMatch_InternalActivity.BallsPerOver + Integer.parseInt(ol[1]);

                            P_runs = Integer.parseInt(SI_D_bowlingRunsA.get(j));
                            P_Runs += P_runs;
                            P_wicketsB = Integer.parseInt(SI_D_bowlingWicketsA.get(j));
                            P_wickets += P_wicketsB;
                            bar = new int[2];
                            bestBowl = P_BBI.split("/");
                            for (int z = 0; z < bestBowl.length; z++) {
                                if (bestBowl[z].equals("-")) bar[z] = 0;
                                else bar[z] = Integer.parseInt(bestBowl[z]);
                            }
                            if (P_wicketsB == bar[0]) {
                                if (P_runs < bar[1]) P_BBI = P_wicketsB + "/" + P_runs;
                            } else if (P_wicketsB > bar[0]) P_BBI = P_wicketsB + "/" + P_runs;

                        } // if j

                    }
                }//if
            }//if
        }//loop


        // summary is only computed when there was at least one match to look at
        if (GroupActivity.completed_arr_MatchId.size() > 0 || GroupActivity.live_arr_MatchId.size() > 0) {
            // Figures whose wickets and runs add up to 0, still "0/0", are shown as "-/-". This
            // relies on the two "/" parts that every update above produces.
            String[] bbi = P_BBI.split("/");
            int bw=0;
            if(!bbi[0].equals("-")) //check if valid
                bw = Integer.parseInt(bbi[0]);
            if(!bbi[1].equals("-")) //check if valid
                bw += Integer.parseInt(bbi[1]);
            if(bw == 0) P_BBI="-/-"; //if 0/0

            if (P_BallsF > 0) {
                // Economy over all matches is runs times BallsPerOver over balls bowled: 96 runs
                // in 80 balls with 6-ball overs gives 576 / 80 = 7.2, shown as "7.20". No balls
                // gives "-". With no matches at all, this block is skipped, P_avg_str stays "" and
                // P_BBI stays "0/0".
                P_econ = (float) (P_Runs * LiveMatch_InternalActivity.BallsPerOver) / P_BallsF;
                P_avg_str="" + df.format(P_econ);
            } else {
                P_avg_str = "-";
            }
        }

        // P_Wickets is the match count and P_wickets the total wickets taken.
        String str_W = "" + P_Wickets;
        String str_wkts = "" + P_wickets;

        final View parent = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_career, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(parent);

        CircleImageView imageView = parent.findViewById(R.id.profile_image);
        TextView tv_name= parent.findViewById(R.id.tv_name);
        TextView tv_role= parent.findViewById(R.id.tv_role);


        TextView hs_header=parent.findViewById(R.id.tv_header1);
        TextView hs_value=parent.findViewById(R.id.tv_value1);
        TextView bbi_header=parent.findViewById(R.id.tv_header2);
        TextView bbi_value=parent.findViewById(R.id.tv_value2);
        TextView avg_header=parent.findViewById(R.id.tv_header3);
        TextView avg_value=parent.findViewById(R.id.tv_value3);
        TextView eco_header=parent.findViewById(R.id.tv_header4);
        TextView eco_value=parent.findViewById(R.id.tv_value4);


        TextView fullcareer=parent.findViewById(R.id.button_fullcareer);
        TextView tv_career_type=parent.findViewById(R.id.tv_career_type);

        tv_name.setText(GroupActivity.getPlayername(playerid).toUpperCase());
        tv_role.setText(GroupActivity.getPlayerRole(playerid));

        tv_career_type.setText("BOWLING CAREER");

        // Bowling labels for the four shared slots: matches, wickets, best figures and economy,
        // the last shown under the "Avg : " header.
        hs_header.setText("Matches  : ");
        bbi_header.setText("Wkts    : ");
        avg_header.setText("BBI            : ");
        eco_header.setText("Avg : ");

        hs_value.setText(str_W);
        bbi_value.setText(str_wkts);
        avg_value.setText(P_BBI); //bbi
        eco_value.setText(P_avg_str);//avg


        final String imagepath = GroupActivity.getPlayerImage(playerid);

        Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(imageView,new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(imageView);
            }
        });
        fullcareer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //view career
                Intent i = new Intent(getContext(), ViewPlayerCareerActivity.class);
                i.putExtra("playerid",playerid);
                i.putExtra("groupid", GroupActivity.grpid);
                getActivity().startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Each tap shows a newly built sheet.
        bottomSheetDialog.show();
    }

} //Class End
