/*
 * Computes a points breakdown for each player in one completed cricket match and shows it as an
 * expandable list with one group per player. onCreate reads the "callingFrom" extra and takes
 * either the group path or the tournament path. That path's get method reads the match's batting,
 * partnership, bowling, dismissal, squad and player-of-the-match data, appends records to three
 * parallel static lists (player ID, rule ID, count), then calls its show method. The show method
 * prices each record with getPoints, multiplies by the count, sums per player and refills the
 * containers the adapter was built with.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalnovel.streetcricketscorer.Adapters.CustomExpandablePointsAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen works in a single pass: onCreate wires the views and adapter, fills the toolbar text,
 * then runs one get method, which ends by calling its matching show method. Nothing recomputes the
 * points afterwards, so changed match data only shows when the activity is created again. The
 * group and tournament paths repeat the same rules block for block, and each innings has its own
 * copy. A change to a point rule usually has to be made in every copy in both getPoints_fromGroups
 * and getPoints_fromTournament.
 */
public class MatchPlayerPointsActivity extends AppCompatActivity {

    /**
     * Static, so the toolbar can be reached as MatchPlayerPointsActivity.mToolbar. It is
     * reassigned on every onCreate that gets past the extras check, so it holds the toolbar of the
     * instance most recently created that way.
     */
    public static Toolbar mToolbar;
    /**
     * These three lists form the raw points ledger. Entry i of plyid_arrList is a player ID, entry
     * i of pointid_arrList is the rule ID earned, and entry i of pcount_arrList is how many times
     * it was earned, as decimal text. Every add in this class touches all three in the same order,
     * so the indexes stay aligned. A player usually appears many times, once per rule earned. Both
     * get methods replace the lists with new empty ones before filling them, and both show methods
     * read them back index by index.
     */
    public static ArrayList<String> plyid_arrList, pointid_arrList, pcount_arrList;
    /**
     * Custom title and subtitle TextViews inside the toolbar layout. showTitleBar sets how they
     * scroll and what they say.
     */
    TextView titleBar, subtitleBar;
    /**
     * Back arrow drawn inside the toolbar. Its click listener in onCreate closes the screen.
     */
    ImageView img_back;
    /**
     * Adapter for the expandable list. It is created with expandableListTitle and
     * expandableListDetail, and the show methods refill those two objects and then call
     * notifyDataSetChanged on it.
     */
    CustomExpandablePointsAdapter BAdapter;
    ExpandableListView exp_list;
    /**
     * Maps each group header string (name`team`total`image, built in the show methods) to that
     * player's child rows. Each child list starts with the literal "Header", followed by rows of
     * the form "Data`description`count`points".
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * Group headers in display order. The show methods append them in the order the sort helper's
     * rows come back, and each header is also a key in expandableListDetail.
     */
    List<String> expandableListTitle;
    NavigationActivity nav = new NavigationActivity();
    /**
     * Which caller opened the screen, read from the "callingFrom" extra. "fromTournament" selects
     * the tournament path in both onCreate and showTitleBar; any other value selects the group
     * path.
     */
    String callFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_player_points);

        Bundle extras = getIntent().getExtras();
        // With no extras, the method stops right after inflating the layout. The toolbar is not
        // installed, the list gets no adapter, the title bar is not filled and no points are
        // computed.
        if (extras == null) {
            return;
        }

        // Must be read before showTitleBar and the branch below, because both compare it with
        // "fromTournament".
        callFrom = extras.getString("callingFrom");

        // Get ListView object from xml
        exp_list = (ExpandableListView) findViewById(R.id.expandableListView);

        // Set up a Toolbar to be used in this activity
        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clearing the action bar title keeps the activity's default title from being drawn next
        // to the custom title and subtitle views inside the toolbar.
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);

        // initialize the ArrayList
        expandableListDetail = new HashMap<String, List<String>>();
        // The list and map are created empty and handed to the adapter built next. The show
        // methods later clear and refill these same objects instead of assigning new ones, then
        // call notifyDataSetChanged.
        expandableListTitle = new ArrayList<String>();

        // Initialize the Adapter
        BAdapter = new CustomExpandablePointsAdapter(this, expandableListTitle, expandableListDetail);

        // Set the Adapter to ListView
        exp_list.setAdapter(BAdapter);

        // Listen for clicks on back button in toolbar
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow closes the screen directly, as the hardware back key
                // does in onKeyDown.
                finish();
            }
        });

        // Runs after callFrom has been read, because the source of the subtitle text depends on
        // it. Runs before any points work, so the toolbar text is set before the ledger is built.
        showTitleBar();

        // Exactly one path runs. Each path fills the static ledger from its own match class and
        // finishes by rendering the list, so nothing else is needed here.
        if (callFrom.equals("fromTournament")) {
            getPoints_fromTournament();
        } else {
            getPoints_fromGroups();
        }
    }

    // Show Titlebar
    public void showTitleBar() {
        // Marquee ellipsizing only scrolls a TextView that is single-line and either focused or
        // selected. setSelected(true) below keeps the title scrolling without focus, and a repeat
        // limit of -1 makes the marquee loop indefinitely.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        // Both views request focus in turn, so the subtitle ends up holding it. The title keeps
        // scrolling because it was marked selected.
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText("Player Points");

        if (callFrom.equals("fromTournament")) {
            TournamentActivity ta = new TournamentActivity();
            ViewTourCompletedMatchActivity tm = new ViewTourCompletedMatchActivity();

            // Reads static fields of ViewTourCompletedMatchActivity and turns both team IDs into
            // names through TournamentActivity.getTeamname. The result looks like 'A vs B | number
            // (overs Overs) | state'.
            subtitleBar.setText(ta.getTeamname(ViewTourCompletedMatchActivity.BatFirstId) + " vs " + ta.getTeamname(ViewTourCompletedMatchActivity.BatSecondId) + " | " + ViewTourCompletedMatchActivity.MatchNumber + " (" + ViewTourCompletedMatchActivity.TotalOvers + " Overs) | " + ViewTourCompletedMatchActivity.MatchState);
        } else {
            ViewCompletedMatchActivity ma = new ViewCompletedMatchActivity();
            // The group path builds the same layout from ViewCompletedMatchActivity. It asks
            // getFormated_teamname for the sides keyed "BatFirst" and "BatSecond" and ends with
            // MatchType instead of a match state.
            subtitleBar.setText(ma.getFormated_teamname("BatFirst") + " vs " + ma.getFormated_teamname("BatSecond") + " | " + ViewCompletedMatchActivity.MatchNumber + " (" + ViewCompletedMatchActivity.TotalOvers + " Overs) | " + ViewCompletedMatchActivity.MatchType);
        }
    }

    // Get Player Points for matches from GROUPS
    public void getPoints_fromGroups() {
        // Instance created only to read the completed match's fields. For a given index k, every
        // first-innings batting list is read at the same k, so those lists describe one batter per
        // index.
        ViewCompletedMatchActivity m = new ViewCompletedMatchActivity();

        // Fresh lists on each call, so records from a match viewed earlier are discarded instead
        // of appended to. All three start at size zero together.
        plyid_arrList = new ArrayList<String>();
        pointid_arrList = new ArrayList<String>();
        pcount_arrList = new ArrayList<String>();

        // The two minimums only gate the strike-rate and economy buckets; runs, boundaries,
        // wickets, fielding, squad and player-of-the-match records ignore them. Example: in a "T20
        // (11-20 Overs)" match, a batter who faced 9 balls gets no strike-rate record and one who
        // faced 10 qualifies. "Test Match" sets both minimums to zero. Any format text not listed
        // falls back to the T10 values of 5 balls and 1 over.
        int minballsfaced, minoverbowled;

        // Set minimum criteria
        if (m.MatchFormat.equals("T10 (1-10 Overs)")) {
            minballsfaced = 5;
            minoverbowled = 1;
        } else if (m.MatchFormat.equals("T20 (11-20 Overs)")) {
            minballsfaced = 10;
            minoverbowled = 2;
        } else if (m.MatchFormat.equals("OD50 (21-50 Overs)")) {
            minballsfaced = 20;
            minoverbowled = 3;
        } else if (m.MatchFormat.equals("Test Match")) {
            minballsfaced = 0;
            minoverbowled = 0;
        } else {
            // any other format
            minballsfaced = 5;
            minoverbowled = 1;
        }

        // 1st Innings Batting
        if (!m.BatFirst.equals("External Team")) {
            // First-innings batting is scored unless BatFirst is "External Team". The same guard
            // covers that side's partnerships and, further down, second-innings bowling, which is
            // done by the side that batted first.
            for (int k = 0; k < m.FI_BattingPID_arrList.size(); k++) {
                // Rows with an empty player ID are skipped. All first-innings batting lists are
                // read at index k, so each must be at least as long as FI_BattingPID_arrList. Text
                // that fails Integer.parseInt or Double.parseDouble stops the whole method with a
                // NumberFormatException.
                if (!m.FI_BattingPID_arrList.get(k).equals("")) {
                    int runs = Integer.parseInt(m.FI_BatsmenRuns_arrList.get(k));

                    // Runs
                    if (runs > 0) {
                        // Rule "1" counts each run instead of once per innings. 34 runs gives the
                        // record (player, "1", "34"), so the value getPoints returns for rule "1"
                        // is later multiplied by 34. Zero runs adds nothing here.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("1");
                        pcount_arrList.add("" + runs);
                    }

                    // 4s
                    if (Integer.parseInt(m.FI_Batsmen4s_arrList.get(k)) > 0) {
                        // The boundary count text is copied as it stands once it parses to a
                        // positive number. For example, 3 fours gives (player, "2", "3"), and the
                        // show method multiplies by 3.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("2");
                        pcount_arrList.add(m.FI_Batsmen4s_arrList.get(k));
                    }

                    // 6s
                    if (Integer.parseInt(m.FI_Batsmen6s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("3");
                        pcount_arrList.add(m.FI_Batsmen6s_arrList.get(k));
                    }

                    // Batsman Duck
                    if (runs == 0 && !m.FI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                        // A duck is any zero-run row whose dismissal text is not "not out". A
                        // zero-run batter who is not out gets rule "5" below instead, never both.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }

                    // Not Out
                    if (m.FI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                        // Rule "5" does not depend on runs, so a batter unbeaten on 40 gets the
                        // not-out record as well as the per-run and milestone records.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }

                    // Strike rate is taken as stored, not recomputed from runs and balls. Balls
                    // faced is used only for the qualifying check against minballsfaced. Text such
                    // as "12.0" for balls would fail Integer.parseInt.
                    int balls = Integer.parseInt(m.FI_BatsmenBallsF_arrList.get(k));
                    Double sr = Double.parseDouble(m.FI_BatsmenSR_arrList.get(k));

                    // Strike Rate 0-49.99
                    if (balls >= minballsfaced && sr > 0 && sr < 50) {
                        // The six strike-rate buckets are touching half-open ranges, 50 wide up to
                        // 250 with an open top, and the lowest excludes 0, so a qualifying batter
                        // lands in at most one. Example with minballsfaced 10: 12 balls at 125.0
                        // gives only rule "8"; 12 balls at 0.0 gives none; 8 balls at 300.0 gives
                        // none because of the ball minimum.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 50-99.99
                    if (balls >= minballsfaced && sr >= 50 && sr < 100) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 100-149.99
                    if (balls >= minballsfaced && sr >= 100 && sr < 150) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 150-199.99
                    if (balls >= minballsfaced && sr >= 150 && sr < 200) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 200-249.99
                    if (balls >= minballsfaced && sr >= 200 && sr < 250) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 250 & above
                    if (balls >= minballsfaced && sr >= 250) {
                        // Open-ended top bucket: any qualifying strike rate of 250 or more earns
                        // rule "11" once, however high it is.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }

                    // 10-19 runs
                    if (runs >= 10 && runs < 20) {
                        // Run milestones are disjoint ranges, so each innings earns at most one of
                        // rules "12" to "30", and scores below 10 earn none. Example: 34 runs
                        // gives rule "15" once, on top of the per-run record ("1", "34"). The
                        // ranges are 10 wide, then 5, 5, 20, then 25 each from 50 up, so check the
                        // exact limits when editing.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }

                    // 20-24 runs
                    if (runs >= 20 && runs < 25) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }

                    // 25-29 runs
                    if (runs >= 25 && runs < 30) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }

                    // 30-49 runs
                    if (runs >= 30 && runs < 50) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }

                    // 50-74 runs
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }

                    // 75-99 runs
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }

                    // 100-124 runs
                    if (runs >= 100 && runs < 125) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }

                    // 125-149 runs
                    if (runs >= 125 && runs < 150) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }

                    // 150-174 runs
                    if (runs >= 150 && runs < 175) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }

                    // 175-199 runs
                    if (runs >= 175 && runs < 200) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }

                    // 200-224 runs
                    if (runs >= 200 && runs < 225) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }

                    // 225-249 runs
                    if (runs >= 225 && runs < 250) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }

                    // 250-274 runs
                    if (runs >= 250 && runs < 275) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }

                    // 275-299 runs
                    if (runs >= 275 && runs < 300) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }

                    // 300-324 runs
                    if (runs >= 300 && runs < 325) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }

                    // 325-349 runs
                    if (runs >= 325 && runs < 350) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }

                    // 350-374 runs
                    if (runs >= 350 && runs < 375) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }

                    // 375-399 runs
                    if (runs >= 375 && runs < 400) {
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }

                    // 400 & above runs
                    if (runs >= 400) {
                        // Every score of 400 or more shares rule "30", since this range has no
                        // upper limit.
                        plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        } // 1st Innings Batting

        // 2nd Innings Batting
        if (!m.BatSecond.equals("External Team")) {
            // Second-innings batting applies the first-innings rules to the SI_ lists and is
            // guarded by BatSecond, so either innings can be skipped without affecting the other.
            for (int k = 0; k < m.SI_BattingPID_arrList.size(); k++) {
                if (!m.SI_BattingPID_arrList.get(k).equals("")) {
                    // Worked example for this block with T20 thresholds: 56 runs off 40 balls, 5
                    // fours, 2 sixes, out, strike rate 140.0. The records are ("1","56"),
                    // ("2","5"), ("3","2"), ("8","1") because 40 is at least 10 and 140 is in 100
                    // to under 150, and ("16","1") because 56 is in 50 to 74.
                    int runs = Integer.parseInt(m.SI_BatsmenRuns_arrList.get(k));

                    // Runs
                    if (runs > 0) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("1");
                        pcount_arrList.add("" + runs);
                    }

                    // 4s
                    if (Integer.parseInt(m.SI_Batsmen4s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("2");
                        pcount_arrList.add(m.SI_Batsmen4s_arrList.get(k));
                    }

                    // 6s
                    if (Integer.parseInt(m.SI_Batsmen6s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("3");
                        pcount_arrList.add(m.SI_Batsmen6s_arrList.get(k));
                    }

                    // Batsman Duck
                    if (runs == 0 && !m.SI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                        // Worked example: 0 runs off 4 balls, dismissed, strike rate 0.0 gives
                        // only ("4","1"). No per-run record, no boundary records, no strike-rate
                        // bucket because the rate is not above 0, and no milestone.
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("4");
                        pcount_arrList.add("1");
                    }

                    // Not Out
                    if (m.SI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                        // Exactly one of "4" and "5" can fire for a zero-run row. For a row with
                        // runs, only "5" can fire, and only when the dismissal text is exactly
                        // "not out".
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("5");
                        pcount_arrList.add("1");
                    }

                    // Ball and strike-rate fields of the second innings must parse the same way as
                    // in the first; a decimal in the balls field stops the method.
                    int balls = Integer.parseInt(m.SI_BatsmenBallsF_arrList.get(k));
                    Double sr = Double.parseDouble(m.SI_BatsmenSR_arrList.get(k));

                    // Strike Rate 0-49.99
                    if (balls >= minballsfaced && sr > 0 && sr < 50) {
                        // Same bucket limits as the first innings. Example with minballsfaced 5: 5
                        // balls at 40.0 gives rule "6", and 4 balls at 40.0 gives nothing.
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("6");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 50-99.99
                    if (balls >= minballsfaced && sr >= 50 && sr < 100) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("7");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 100-149.99
                    if (balls >= minballsfaced && sr >= 100 && sr < 150) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("8");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 150-199.99
                    if (balls >= minballsfaced && sr >= 150 && sr < 200) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("9");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 200-249.99
                    if (balls >= minballsfaced && sr >= 200 && sr < 250) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("10");
                        pcount_arrList.add("1");
                    }

                    // Strike Rate 250 & above
                    if (balls >= minballsfaced && sr >= 250) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("11");
                        pcount_arrList.add("1");
                    }

                    // 10-19 runs
                    if (runs >= 10 && runs < 20) {
                        // The milestone check uses runs only, never balls faced, so a qualifying
                        // score earns its milestone even when the batter is below minballsfaced.
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("12");
                        pcount_arrList.add("1");
                    }

                    // 20-24 runs
                    if (runs >= 20 && runs < 25) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("13");
                        pcount_arrList.add("1");
                    }

                    // 25-29 runs
                    if (runs >= 25 && runs < 30) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("14");
                        pcount_arrList.add("1");
                    }

                    // 30-49 runs
                    if (runs >= 30 && runs < 50) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("15");
                        pcount_arrList.add("1");
                    }

                    // 50-74 runs
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("16");
                        pcount_arrList.add("1");
                    }

                    // 75-99 runs
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("17");
                        pcount_arrList.add("1");
                    }

                    // 100-124 runs
                    if (runs >= 100 && runs < 125) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("18");
                        pcount_arrList.add("1");
                    }

                    // 125-149 runs
                    if (runs >= 125 && runs < 150) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("19");
                        pcount_arrList.add("1");
                    }

                    // 150-174 runs
                    if (runs >= 150 && runs < 175) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("20");
                        pcount_arrList.add("1");
                    }

                    // 175-199 runs
                    if (runs >= 175 && runs < 200) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("21");
                        pcount_arrList.add("1");
                    }

                    // 200-224 runs
                    if (runs >= 200 && runs < 225) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("22");
                        pcount_arrList.add("1");
                    }

                    // 225-249 runs
                    if (runs >= 225 && runs < 250) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("23");
                        pcount_arrList.add("1");
                    }

                    // 250-274 runs
                    if (runs >= 250 && runs < 275) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("24");
                        pcount_arrList.add("1");
                    }

                    // 275-299 runs
                    if (runs >= 275 && runs < 300) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("25");
                        pcount_arrList.add("1");
                    }

                    // 300-324 runs
                    if (runs >= 300 && runs < 325) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("26");
                        pcount_arrList.add("1");
                    }

                    // 325-349 runs
                    if (runs >= 325 && runs < 350) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("27");
                        pcount_arrList.add("1");
                    }

                    // 350-374 runs
                    if (runs >= 350 && runs < 375) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("28");
                        pcount_arrList.add("1");
                    }

                    // 375-399 runs
                    if (runs >= 375 && runs < 400) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("29");
                        pcount_arrList.add("1");
                    }

                    // 400 & above runs
                    if (runs >= 400) {
                        plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                        pointid_arrList.add("30");
                        pcount_arrList.add("1");
                    }

                }
            }
        } // 2nd Innings Batting

        // 1st Innings Partnership
        if (!m.BatFirst.equals("External Team")) {
            // Partnerships are iterated by the first partner's list, and runs and the second
            // partner are read at the same index. Only the first partner's ID is tested for
            // emptiness; the second partner's ID is used as it stands.
            for (int k = 0; k < m.FI_PshipPartners1_arrList.size(); k++) {
                if (!m.FI_PshipPartners1_arrList.get(k).equals("")) {
                    // Partnership runs come from their own list and are independent of either
                    // batter's individual score, so a batter can earn both a batting milestone and
                    // a partnership rule in the same innings.
                    int runs = Integer.parseInt(m.FI_PartnershipRuns_arrList.get(k));

                    // 15-24 runs
                    if (runs >= 15 && runs < 25) {
                        // Both partners receive the same rule with count 1. A 30-run stand adds
                        // (p1, "32", "1") and (p2, "32", "1"). The ranges do not overlap, and
                        // stands under 15 runs earn nothing.
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }

                    // 25-39 runs
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }

                    // 40-49 runs
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }

                    // 50-74 runs
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }

                    // 75-99 runs
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }

                    // 100-149 runs
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }

                    // 150-199 runs
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }

                    // 200-249 runs
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }

                    // 250-299 runs
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }

                    // 300-349 runs
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }

                    // 350-399 runs
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }

                    // 400 & above runs
                    if (runs >= 400) {
                        // Every stand of 400 or more maps to rule "42", since this range has no
                        // upper limit.
                        plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }
                }
            }
        } // 1st Innings Partnership

        // 2nd Innings Partnership
        if (!m.BatSecond.equals("External Team")) {
            // Second-innings partnerships use the SI_ lists under the BatSecond guard, with the
            // same run ranges from 15 to 400 and over, and the same rules "31" to "42".
            for (int k = 0; k < m.SI_PshipPartners1_arrList.size(); k++) {
                if (!m.SI_PshipPartners1_arrList.get(k).equals("")) {
                    // Example: a second-innings stand of 112 gives (p1, "36", "1") and (p2, "36",
                    // "1"); a stand of 49 gives rule "33" to each partner.
                    int runs = Integer.parseInt(m.SI_PartnershipRuns_arrList.get(k));

                    // 15-24 runs
                    if (runs >= 15 && runs < 25) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("31");
                        pcount_arrList.add("1");
                    }

                    // 25-39 runs
                    if (runs >= 25 && runs < 40) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("32");
                        pcount_arrList.add("1");
                    }

                    // 40-49 runs
                    if (runs >= 40 && runs < 50) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("33");
                        pcount_arrList.add("1");
                    }

                    // 50-74 runs
                    if (runs >= 50 && runs < 75) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("34");
                        pcount_arrList.add("1");
                    }

                    // 75-99 runs
                    if (runs >= 75 && runs < 100) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("35");
                        pcount_arrList.add("1");
                    }

                    // 100-149 runs
                    if (runs >= 100 && runs < 150) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("36");
                        pcount_arrList.add("1");
                    }

                    // 150-199 runs
                    if (runs >= 150 && runs < 200) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("37");
                        pcount_arrList.add("1");
                    }

                    // 200-249 runs
                    if (runs >= 200 && runs < 250) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("38");
                        pcount_arrList.add("1");
                    }

                    // 250-299 runs
                    if (runs >= 250 && runs < 300) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("39");
                        pcount_arrList.add("1");
                    }

                    // 300-349 runs
                    if (runs >= 300 && runs < 350) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("40");
                        pcount_arrList.add("1");
                    }

                    // 350-399 runs
                    if (runs >= 350 && runs < 400) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("41");
                        pcount_arrList.add("1");
                    }

                    // 400 & above runs
                    if (runs >= 400) {
                        plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");

                        plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                        pointid_arrList.add("42");
                        pcount_arrList.add("1");
                    }
                }
            }
        } // 2nd Innings Partnership

        // 1st Innings Bowling - Bowler at 2nd innings batting
        if (!m.BatSecond.equals("External Team")) {
            // The side that batted second bowls the first innings, so this block is guarded by
            // BatSecond. The matching second-innings block is guarded by BatFirst.
            for (int k = 0; k < m.FI_BowlingPID_arrList.size(); k++) {
                if (!m.FI_BowlingPID_arrList.get(k).equals("")) {
                    // The wicket count drives two kinds of record: one per-wicket record whose
                    // count is the number of wickets, and one haul bonus for an exact number of
                    // wickets.
                    int wickets = Integer.parseInt(m.FI_BowlerWickets_arrList.get(k));

                    // Wickets
                    if (wickets > 0) {
                        // Zero wickets adds nothing. Five wickets gives (bowler, "43", "5"), and
                        // the show method multiplies the value of rule "43" by 5.
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("43");
                        pcount_arrList.add("" + wickets);
                    }

                    // 2 wickets
                    if (wickets == 2) {
                        // Haul bonuses match exact counts from 2 to 10, so a single wicket earns
                        // only the per-wicket record. Example: 3 wickets gives ("43","3") above
                        // plus ("45","1") below; the total is the value of "43" times 3 plus the
                        // value of "45".
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }

                    // 3 wickets
                    if (wickets == 3) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }

                    // 4 wickets
                    if (wickets == 4) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }

                    // 5 wickets
                    if (wickets == 5) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }

                    // 6 wickets
                    if (wickets == 6) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }

                    // 7 wickets
                    if (wickets == 7) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }

                    // 8 wickets
                    if (wickets == 8) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }

                    // 9 wickets
                    if (wickets == 9) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }

                    // 10 wickets
                    if (wickets == 10) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }

                    // Dot balls
                    if (Integer.parseInt(m.FI_BowlerDot_arrList.get(k)) > 0) {
                        // Dot balls and maidens work like runs and wickets: one record whose count
                        // is the tally. For example, 14 dots gives ("53","14").
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("53");
                        pcount_arrList.add("" + m.FI_BowlerDot_arrList.get(k));
                    }

                    // Maidens
                    if (Integer.parseInt(m.FI_BowlerMaiden_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("54");
                        pcount_arrList.add("" + m.FI_BowlerMaiden_arrList.get(k));
                    }

                    // Overs text is parsed as a decimal and cut down to whole overs, so "3.4"
                    // counts as 3 and "1.5" as 1. With the T20 minimum of 2, a bowler on "1.5"
                    // gets no economy record however low the economy is.
                    int ovrsbowled = (int) Double.parseDouble(m.FI_BowlerOvers_arrList.get(k));
                    Double eco = Double.parseDouble(m.FI_BowlerEconomy_arrList.get(k));

                    // Economy Rate 0 to 2
                    if (ovrsbowled >= minoverbowled && eco >= 00.00 && eco <= 2.00) {
                        // Economy buckets include their upper limit and exclude their lower one,
                        // except the first, which includes 0. 2.00 exactly gives "55", 2.01 gives
                        // "56", 14.00 gives "65" and 14.5 gives "66". The ranges touch without
                        // overlapping, so a qualifying bowler with an economy of zero or more
                        // earns exactly one rule; a negative value earns none.
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 2.01 to 3
                    if (ovrsbowled >= minoverbowled && eco > 2.00 && eco <= 3.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 3.01 to 4
                    if (ovrsbowled >= minoverbowled && eco > 3.00 && eco <= 4.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 4.01 to 5
                    if (ovrsbowled >= minoverbowled && eco > 4.00 && eco <= 5.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 5.01 to 6
                    if (ovrsbowled >= minoverbowled && eco > 5.00 && eco <= 6.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 6.01 to 7
                    if (ovrsbowled >= minoverbowled && eco > 6.00 && eco <= 7.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 7.01 to 8
                    if (ovrsbowled >= minoverbowled && eco > 7.00 && eco <= 8.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 8.01 to 9
                    if (ovrsbowled >= minoverbowled && eco > 8.00 && eco <= 9.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 9.01 to 10
                    if (ovrsbowled >= minoverbowled && eco > 9.00 && eco <= 10.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 10.01 to 12
                    if (ovrsbowled >= minoverbowled && eco > 10.00 && eco <= 12.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 12.01 to 14
                    if (ovrsbowled >= minoverbowled && eco > 12.00 && eco <= 14.00) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate above 14
                    if (ovrsbowled >= minoverbowled && eco > 14.00) {
                        // Anything above 14 runs per over lands here; this range has no upper
                        // limit.
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }

                    // 4s
                    if (Integer.parseInt(m.FI_Bowler4s_arrList.get(k)) > 0) {
                        // Boundaries conceded by the bowler have their own rules "67" and "68",
                        // separate from the batter's boundary rules "2" and "3", and the conceded
                        // count is the multiplier.
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("67");
                        pcount_arrList.add("" + m.FI_Bowler4s_arrList.get(k));
                    }

                    // 6s
                    if (Integer.parseInt(m.FI_Bowler6s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("68");
                        pcount_arrList.add("" + m.FI_Bowler6s_arrList.get(k));
                    }

                }
            }
        } // 1st Innings Bowling

        // 2nd Innings Bowling - Bowler at 1st innings batting
        if (!m.BatFirst.equals("External Team")) {
            // Second-innings bowlers belong to the side that batted first, hence the BatFirst
            // guard. Rules, buckets and thresholds are the same as in the first-innings bowling
            // block.
            for (int k = 0; k < m.SI_BowlingPID_arrList.size(); k++) {
                if (!m.SI_BowlingPID_arrList.get(k).equals("")) {
                    // Wicket counts above 10 still earn the per-wicket record but match no haul
                    // bonus.
                    int wickets = Integer.parseInt(m.SI_BowlerWickets_arrList.get(k));

                    // Wickets
                    if (wickets > 0) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("43");
                        pcount_arrList.add("" + wickets);
                    }

                    // 2 wickets
                    if (wickets == 2) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("44");
                        pcount_arrList.add("1");
                    }

                    // 3 wickets
                    if (wickets == 3) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("45");
                        pcount_arrList.add("1");
                    }

                    // 4 wickets
                    if (wickets == 4) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("46");
                        pcount_arrList.add("1");
                    }

                    // 5 wickets
                    if (wickets == 5) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("47");
                        pcount_arrList.add("1");
                    }

                    // 6 wickets
                    if (wickets == 6) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("48");
                        pcount_arrList.add("1");
                    }

                    // 7 wickets
                    if (wickets == 7) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("49");
                        pcount_arrList.add("1");
                    }

                    // 8 wickets
                    if (wickets == 8) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("50");
                        pcount_arrList.add("1");
                    }

                    // 9 wickets
                    if (wickets == 9) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("51");
                        pcount_arrList.add("1");
                    }

                    // 10 wickets
                    if (wickets == 10) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("52");
                        pcount_arrList.add("1");
                    }

                    // Dot balls
                    if (Integer.parseInt(m.SI_BowlerDot_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("53");
                        pcount_arrList.add("" + m.SI_BowlerDot_arrList.get(k));
                    }

                    // Maidens
                    if (Integer.parseInt(m.SI_BowlerMaiden_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("54");
                        pcount_arrList.add("" + m.SI_BowlerMaiden_arrList.get(k));
                    }

                    // Overs are cut down the same way: "2.3" becomes 2, which meets the T20
                    // minimum of 2 but not the OD50 minimum of 3.
                    int ovrsbowled = (int) Double.parseDouble(m.SI_BowlerOvers_arrList.get(k));
                    Double eco = Double.parseDouble(m.SI_BowlerEconomy_arrList.get(k));

                    // Economy Rate 0 to 2
                    if (ovrsbowled >= minoverbowled && eco >= 00.00 && eco <= 2.00) {
                        // Example with minoverbowled 2: 4 overs at economy 1.75 gives "55"; 4
                        // overs at 10.5 gives "64", because 10.5 is above 10.00 and at most 12.00.
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("55");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 2.01 to 3
                    if (ovrsbowled >= minoverbowled && eco > 2.00 && eco <= 3.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("56");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 3.01 to 4
                    if (ovrsbowled >= minoverbowled && eco > 3.00 && eco <= 4.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("57");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 4.01 to 5
                    if (ovrsbowled >= minoverbowled && eco > 4.00 && eco <= 5.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("58");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 5.01 to 6
                    if (ovrsbowled >= minoverbowled && eco > 5.00 && eco <= 6.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("59");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 6.01 to 7
                    if (ovrsbowled >= minoverbowled && eco > 6.00 && eco <= 7.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("60");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 7.01 to 8
                    if (ovrsbowled >= minoverbowled && eco > 7.00 && eco <= 8.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("61");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 8.01 to 9
                    if (ovrsbowled >= minoverbowled && eco > 8.00 && eco <= 9.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("62");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 9.01 to 10
                    if (ovrsbowled >= minoverbowled && eco > 9.00 && eco <= 10.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("63");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 10.01 to 12
                    if (ovrsbowled >= minoverbowled && eco > 10.00 && eco <= 12.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("64");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate 12.01 to 14
                    if (ovrsbowled >= minoverbowled && eco > 12.00 && eco <= 14.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("65");
                        pcount_arrList.add("1");
                    }

                    // Economy Rate above 14
                    if (ovrsbowled >= minoverbowled && eco > 14.00) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("66");
                        pcount_arrList.add("1");
                    }

                    // 4s
                    if (Integer.parseInt(m.SI_Bowler4s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("67");
                        pcount_arrList.add("" + m.SI_Bowler4s_arrList.get(k));
                    }

                    // 6s
                    if (Integer.parseInt(m.SI_Bowler6s_arrList.get(k)) > 0) {
                        plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                        pointid_arrList.add("68");
                        pcount_arrList.add("" + m.SI_Bowler6s_arrList.get(k));
                    }

                }
            }
        } // 2nd Innings Bowling

        // 1st Innings Dismissals
        if (!m.BatFirst.equals("Our Team")) {
            // First-innings fielding is tallied unless BatFirst equals "Our Team". Each name list
            // is paired by index with a count list. Counts are kept as decimal text and raised by
            // parsing and rewriting, so both lists of a pair always grow together.
            ArrayList<String> Catch_field, Catch_field_count, Stump_wk, Stump_wk_count, RunOut_field, RunOut_field_count, RunOut_field2, RunOut_field2_count;
            Catch_field = new ArrayList<String>();
            Catch_field_count = new ArrayList<String>();
            Stump_wk = new ArrayList<String>();
            Stump_wk_count = new ArrayList<String>();
            RunOut_field = new ArrayList<String>();
            RunOut_field_count = new ArrayList<String>();
            RunOut_field2 = new ArrayList<String>();
            RunOut_field2_count = new ArrayList<String>();

            // Every first-innings dismissal row is visited, including rows whose batter ID is
            // empty. Fielder, second fielder and bowler names are read at the same index as the
            // dismissal text, so those lists must be at least as long.
            for (int k = 0; k < m.FI_BatsmenOutDetails_arrList.size(); k++) {
                String out = m.FI_BatsmenOutDetails_arrList.get(k);

                // Only the exact texts "c", "c & b", "st" and "run out" credit anyone. Other
                // dismissal texts, including "not out", are passed over.
                if (out.equals("c")) {
                    String catcher = m.FI_BatsmenOut_byFielder_arrList.get(k);

                    // A blank name or "-" means no fielder was recorded and gives no credit.
                    if (!catcher.equals("") && !catcher.equals("-")) {
                        int idx = Catch_field.indexOf(catcher);

                        if (idx == -1) {
                            Catch_field.add(catcher);
                            Catch_field_count.add("1");
                        } else {
                            // The first catch by a fielder appends the name with "1". A later
                            // catch finds that name with indexOf and rewrites its count, for
                            // example from "1" to "2".
                            Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                        }
                    }
                }

                // caught & bowled counts as a catch for the bowler
                if (out.equals("c & b")) {
                    // The bowler column is used instead of the fielder column, and the credit goes
                    // into the same tally as ordinary catches. A bowler with one outfield catch
                    // and one caught-and-bowled gets a single catch record with count 2.
                    String c_and_b = m.FI_BatsmenOut_byBowler_arrList.get(k);

                    if (!c_and_b.equals("") && !c_and_b.equals("-")) {
                        int idx = Catch_field.indexOf(c_and_b);

                        if (idx == -1) {
                            Catch_field.add(c_and_b);
                            Catch_field_count.add("1");
                        } else {
                            Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                        }
                    }
                }

                if (out.equals("st")) {
                    // Stumpings are credited to the player in the fielder column and counted in
                    // their own tally, so a keeper with catches and stumpings gets one record for
                    // each.
                    String stumper = m.FI_BatsmenOut_byFielder_arrList.get(k);

                    if (!stumper.equals("") && !stumper.equals("-")) {
                        int idx = Stump_wk.indexOf(stumper);

                        if (idx == -1) {
                            Stump_wk.add(stumper);
                            Stump_wk_count.add("1");
                        } else {
                            Stump_wk_count.set(idx, "" + (Integer.parseInt(Stump_wk_count.get(idx)) + 1));
                        }
                    }
                }

                if (out.equals("run out")) {
                    // A run out can credit two players. The first fielder column feeds rule "71"
                    // and the second fielder column feeds rule "72", each in its own tally, and
                    // each column is skipped on its own when it is blank or "-".
                    String r_out = m.FI_BatsmenOut_byFielder_arrList.get(k);

                    if (!r_out.equals("") && !r_out.equals("-")) {
                        int idx = RunOut_field.indexOf(r_out);

                        if (idx == -1) {
                            RunOut_field.add(r_out);
                            RunOut_field_count.add("1");
                        } else {
                            RunOut_field_count.set(idx, "" + (Integer.parseInt(RunOut_field_count.get(idx)) + 1));
                        }
                    }

                    String r_out2 = m.FI_BatsmenOut_byFielder2_arrList.get(k);

                    if (!r_out2.equals("") && !r_out2.equals("-")) {
                        int idx = RunOut_field2.indexOf(r_out2);

                        if (idx == -1) {
                            RunOut_field2.add(r_out2);
                            RunOut_field2_count.add("1");
                        } else {
                            RunOut_field2_count.set(idx, "" + (Integer.parseInt(RunOut_field2_count.get(idx)) + 1));
                        }
                    }
                }
            }

            // Catches
            for (int k = 0; k < Catch_field.size(); k++) {
                // Records are added per category, in the order fielders were first seen. The count
                // is the tally, so a fielder with 2 catches gets (name, "69", "2").
                plyid_arrList.add(Catch_field.get(k));
                pointid_arrList.add("69");
                pcount_arrList.add("" + Catch_field_count.get(k));
            }

            // Stumpings by Wk
            for (int k = 0; k < Stump_wk.size(); k++) {
                plyid_arrList.add(Stump_wk.get(k));
                pointid_arrList.add("70");
                pcount_arrList.add("" + Stump_wk_count.get(k));
            }

            // Run Outs by 1st Fielder
            for (int k = 0; k < RunOut_field.size(); k++) {
                plyid_arrList.add(RunOut_field.get(k));
                pointid_arrList.add("71");
                pcount_arrList.add("" + RunOut_field_count.get(k));
            }

            // Run Outs by 2nd Fielder
            for (int k = 0; k < RunOut_field2.size(); k++) {
                plyid_arrList.add(RunOut_field2.get(k));
                pointid_arrList.add("72");
                pcount_arrList.add("" + RunOut_field2_count.get(k));
            }
        } // 1st Innings Dismissals

        // 2nd Innings Dismissals
        if (!m.BatSecond.equals("Our Team")) {
            // Second-innings fielding is tallied unless BatSecond equals "Our Team". The tallies
            // are new empty lists, so no first-innings counts carry over.
            ArrayList<String> Catch_field, Catch_field_count, Stump_wk, Stump_wk_count, RunOut_field, RunOut_field_count, RunOut_field2, RunOut_field2_count;
            Catch_field = new ArrayList<String>();
            Catch_field_count = new ArrayList<String>();
            Stump_wk = new ArrayList<String>();
            Stump_wk_count = new ArrayList<String>();
            RunOut_field = new ArrayList<String>();
            RunOut_field_count = new ArrayList<String>();
            RunOut_field2 = new ArrayList<String>();
            RunOut_field2_count = new ArrayList<String>();

            // Same tallying rules over the second-innings dismissal rows and the SI_ fielder and
            // bowler lists.
            for (int k = 0; k < m.SI_BatsmenOutDetails_arrList.size(); k++) {
                String out = m.SI_BatsmenOutDetails_arrList.get(k);

                if (out.equals("c")) {
                    String catcher = m.SI_BatsmenOut_byFielder_arrList.get(k);

                    if (!catcher.equals("") && !catcher.equals("-")) {
                        int idx = Catch_field.indexOf(catcher);

                        if (idx == -1) {
                            Catch_field.add(catcher);
                            Catch_field_count.add("1");
                        } else {
                            Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                        }
                    }
                }

                // caught & bowled counts as a catch for the bowler
                if (out.equals("c & b")) {
                    // As in the first innings, a caught-and-bowled credits the bowler column and
                    // adds to the same catch count as ordinary catches.
                    String c_and_b = m.SI_BatsmenOut_byBowler_arrList.get(k);

                    if (!c_and_b.equals("") && !c_and_b.equals("-")) {
                        int idx = Catch_field.indexOf(c_and_b);

                        if (idx == -1) {
                            Catch_field.add(c_and_b);
                            Catch_field_count.add("1");
                        } else {
                            Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                        }
                    }
                }

                if (out.equals("st")) {
                    String stumper = m.SI_BatsmenOut_byFielder_arrList.get(k);

                    if (!stumper.equals("") && !stumper.equals("-")) {
                        int idx = Stump_wk.indexOf(stumper);

                        if (idx == -1) {
                            Stump_wk.add(stumper);
                            Stump_wk_count.add("1");
                        } else {
                            Stump_wk_count.set(idx, "" + (Integer.parseInt(Stump_wk_count.get(idx)) + 1));
                        }
                    }
                }

                if (out.equals("run out")) {
                    // The run-out credit for the first fielder and the credit for the second
                    // fielder are counted separately, and each is skipped on its own when blank or
                    // "-".
                    String r_out = m.SI_BatsmenOut_byFielder_arrList.get(k);

                    if (!r_out.equals("") && !r_out.equals("-")) {
                        int idx = RunOut_field.indexOf(r_out);

                        if (idx == -1) {
                            RunOut_field.add(r_out);
                            RunOut_field_count.add("1");
                        } else {
                            RunOut_field_count.set(idx, "" + (Integer.parseInt(RunOut_field_count.get(idx)) + 1));
                        }
                    }

                    String r_out2 = m.SI_BatsmenOut_byFielder2_arrList.get(k);

                    if (!r_out2.equals("") && !r_out2.equals("-") && !r_out2.equals("-")) {
                        int idx = RunOut_field2.indexOf(r_out2);

                        if (idx == -1) {
                            RunOut_field2.add(r_out2);
                            RunOut_field2_count.add("1");
                        } else {
                            RunOut_field2_count.set(idx, "" + (Integer.parseInt(RunOut_field2_count.get(idx)) + 1));
                        }
                    }
                }
            }

            // Catches
            for (int k = 0; k < Catch_field.size(); k++) {
                plyid_arrList.add(Catch_field.get(k));
                pointid_arrList.add("69");
                pcount_arrList.add("" + Catch_field_count.get(k));
            }

            // Stumpings by Wk
            for (int k = 0; k < Stump_wk.size(); k++) {
                plyid_arrList.add(Stump_wk.get(k));
                pointid_arrList.add("70");
                pcount_arrList.add("" + Stump_wk_count.get(k));
            }

            // Run Outs by 1st Fielder
            for (int k = 0; k < RunOut_field.size(); k++) {
                plyid_arrList.add(RunOut_field.get(k));
                pointid_arrList.add("71");
                pcount_arrList.add("" + RunOut_field_count.get(k));
            }

            // Run Outs by 2nd Fielder
            for (int k = 0; k < RunOut_field2.size(); k++) {
                plyid_arrList.add(RunOut_field2.get(k));
                pointid_arrList.add("72");
                pcount_arrList.add("" + RunOut_field2_count.get(k));
            }
        } // 2nd Innings Dismissals

        // Players Squad
        for (int j = 0; j < m.FI_squad.size(); j++) {
            // Every non-empty first-innings squad ID gets one rule "73" record. This also gives a
            // squad player with no other record an entry in the ledger, so the show method
            // includes that player in its totals.
            if (!m.FI_squad.get(j).equals("")) {
                plyid_arrList.add(m.FI_squad.get(j));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }//if check
        }

        for (int j = 0; j < m.SI_squad.size(); j++) {
            if (!m.SI_squad.get(j).equals("")) {
                // Second-innings squad IDs are added only when they are not in FI_squad, so a
                // player listed in both squads gets the squad rule once from this pair of loops.
                if (m.FI_squad.indexOf(m.SI_squad.get(j)) == -1) {
                    plyid_arrList.add(m.SI_squad.get(j));
                    pointid_arrList.add("73");
                    pcount_arrList.add("1");
                }
            }//if check
        }

        // Player of the Match
        if (!m.POM.equals("Given to Opposite Team") && !m.POM.equals("-")) {
            // No award is given for "Given to Opposite Team" or "-". Otherwise the value is split
            // on the backtick: "id1`id2" credits both IDs, and a value with no backtick credits
            // the whole string as one ID. IDs after the second are not credited.
            String[] parts = m.POM.split("`");
            if (parts.length > 1) {
                // Player of match given to multiple players
                plyid_arrList.add(parts[0]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(parts[1]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                // Player of match given to single player
                plyid_arrList.add(parts[0]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }

        // Rendering reads the complete ledger, so it is called only after every block above has
        // added its records.
        showPoints_fromGroups();
    }

    // Show Player Points from GROUPS
    public void showPoints_fromGroups() {
        // Instances used only to reach methods and fields. The group activity supplies rule
        // values, descriptions, names, images and the sort helper; the match activity supplies
        // MatchFormat, the squads and the team names.
        ViewCompletedMatchActivity vm = new ViewCompletedMatchActivity();
        GroupActivity ga = new GroupActivity();

        // Cleared in place instead of replaced, because these are the objects passed to the
        // adapter when it was built in onCreate.
        expandableListDetail.clear();
        expandableListTitle.clear();

        // Per-player totals held as two parallel lists: IDs in the order they first appear in the
        // ledger, and totals as decimal text at the same index.
        ArrayList<String> all_PLYR_arrList = new ArrayList<String>();
        ArrayList<String> all_PLYR_points = new ArrayList<String>();

        // Find total player points
        for (int l = 0; l < plyid_arrList.size(); l++) {
            // Each ledger entry adds the value getPoints returns for its rule and MatchFormat,
            // multiplied by its count. Example: if rule "1" returned 1 and rule "2" returned 2,
            // the entries (p, "1", "34") and (p, "2", "3") would total 34 + 6 = 40 for p. A
            // negative value would lower the total the same way.
            int idx = all_PLYR_arrList.indexOf(plyid_arrList.get(l));
            if (idx == -1) {
                all_PLYR_arrList.add(plyid_arrList.get(l));
                all_PLYR_points.add("" + ga.getPoints(pointid_arrList.get(l), vm.MatchFormat) * Integer.parseInt(pcount_arrList.get(l)));

            } else {
                // The running total is parsed back from text, increased and stored as text again.
                // Only the first branch appends, so both lists keep the same length.
                int count = Integer.parseInt(all_PLYR_points.get(idx));
                all_PLYR_points.set(idx, "" + (ga.getPoints(pointid_arrList.get(l), vm.MatchFormat) * Integer.parseInt(pcount_arrList.get(l)) + count));
            }
        }

        // Sort player points
        for (String[] str : ga.arraySort_DescAsc(all_PLYR_points, all_PLYR_points, all_PLYR_arrList)) {
            // The totals list is passed twice, along with the IDs. In each returned row, element 0
            // is read as the total and element 2 as the player ID, and groups are added in the
            // order the rows come back.
            String plyr_id = str[2];
            String points = str[0];

            // Each child list starts with the literal "Header" marker before any "Data" rows.
            List<String> plyrPoints = new ArrayList<String>();
            plyrPoints.add("Header");

            // The whole ledger is scanned again for this player's entries, so each group costs one
            // pass over all records.
            for (int l = 0; l < plyid_arrList.size(); l++) {
                if (plyid_arrList.get(l).equals(plyr_id)) {
                    int point = ga.getPoints(pointid_arrList.get(l), vm.MatchFormat) * Integer.parseInt(pcount_arrList.get(l));
                    // Entries worth 0 are left out, so a player whose entries are all worth
                    // nothing gets a child list holding only "Header". Example: (p, "2", "3") with
                    // a rule value of 2 becomes "Data`description`3`6", keeping the raw count next
                    // to the points.
                    if (point != 0) {
                        plyrPoints.add("Data`" + ga.getPointsDescription(pointid_arrList.get(l)) + "`" + pcount_arrList.get(l) + "`" + point);
                    }
                }
            }

            // Get Team - FI or SI player
            String team = "";
            // The team label comes from the first squad that holds the ID, checking the
            // first-innings squad first. An ID in neither squad, such as one credited only through
            // a dismissal or player-of-the-match field, gets an empty team.
            int idx = vm.FI_squad.indexOf(plyr_id);
            if (idx > -1) {
                team = vm.FI_customTeamname;
            } else if (vm.SI_squad.indexOf(plyr_id) > -1) {
                team = vm.SI_customTeamname;
            }

            String plyrImg = ga.getPlayerImage(plyr_id);
            // The header packs name, team, total and image with backticks. The same string is the
            // map key for this player's child rows and the entry added to the title list.
            String header = ga.getPlayername(plyr_id) + "`" + team + "`" + points + "`" + plyrImg;
            expandableListDetail.put(header, plyrPoints);
            expandableListTitle.add(header);
        }

        // Asks the adapter to redraw from the refilled title list and map.
        BAdapter.notifyDataSetChanged();
    }

    // Get Player Points for matches from TOURNAMENTS
    public void getPoints_fromTournament() {
        // Tournament ledger builder. It reads ViewTourCompletedMatchActivity and uses the same
        // rules, thresholds and IDs as the group path, but no block is skipped because of BatFirst
        // or BatSecond, and the player-of-the-match award is skipped only for "-".
        ViewTourCompletedMatchActivity m = new ViewTourCompletedMatchActivity();

        // Replaces the shared static ledger, dropping records from any earlier calculation.
        plyid_arrList = new ArrayList<String>();
        pointid_arrList = new ArrayList<String>();
        pcount_arrList = new ArrayList<String>();

        // Same threshold table as the group path. In this class the tournament path uses
        // MatchFormat only for these minimums, because showPoints_fromTournament prices rules by
        // TotalOvers.
        int minballsfaced, minoverbowled;

        // Set minimum criteria
        if (m.MatchFormat.equals("T10 (1-10 Overs)")) {
            minballsfaced = 5;
            minoverbowled = 1;
        } else if (m.MatchFormat.equals("T20 (11-20 Overs)")) {
            minballsfaced = 10;
            minoverbowled = 2;
        } else if (m.MatchFormat.equals("OD50 (21-50 Overs)")) {
            minballsfaced = 20;
            minoverbowled = 3;
        } else if (m.MatchFormat.equals("Test Match")) {
            minballsfaced = 0;
            minoverbowled = 0;
        } else {
            // any other format
            minballsfaced = 5;
            minoverbowled = 1;
        }

        // 1st Innings Batting
        for (int k = 0; k < m.FI_BattingPID_arrList.size(); k++) {
            // Every first-innings batting row with a non-empty ID is scored, with no team guard.
            // All batting lists are read at index k.
            if (!m.FI_BattingPID_arrList.get(k).equals("")) {
                int runs = Integer.parseInt(m.FI_BatsmenRuns_arrList.get(k));

                // Runs
                if (runs > 0) {
                    // Worked example with T10 thresholds: 7 runs off 6 balls, out, strike rate
                    // 116.67. The records are ("1","7") and ("8","1"), because 6 is at least 5 and
                    // 116.67 is in 100 to under 150. There is no milestone since 7 is under 10,
                    // and no duck since the runs are not 0.
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("1");
                    pcount_arrList.add("" + runs);
                }

                // 4s
                if (Integer.parseInt(m.FI_Batsmen4s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("2");
                    pcount_arrList.add(m.FI_Batsmen4s_arrList.get(k));
                }

                // 6s
                if (Integer.parseInt(m.FI_Batsmen6s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("3");
                    pcount_arrList.add(m.FI_Batsmen6s_arrList.get(k));
                }

                // Batsman Duck
                if (runs == 0 && !m.FI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                    // 0 runs and dismissed gives rule "4". 0 runs and "not out" gives rule "5"
                    // only, through the next check.
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }

                // Not Out
                if (m.FI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                // Qualifying is checked with whole balls faced against minballsfaced. In a Test
                // Match the minimum is 0, so any batter with a positive strike rate gets a
                // strike-rate bucket.
                int balls = Integer.parseInt(m.FI_BatsmenBallsF_arrList.get(k));
                Double sr = Double.parseDouble(m.FI_BatsmenSR_arrList.get(k));

                // Strike Rate 0-49.99
                if (balls >= minballsfaced && sr > 0 && sr < 50) {
                    // Boundary of the lowest bucket: a strike rate of exactly 50.0 moves to rule
                    // "7", and 49.99 stays here.
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("6");
                    pcount_arrList.add("1");
                }

                // Strike Rate 50-99.99
                if (balls >= minballsfaced && sr >= 50 && sr < 100) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("7");
                    pcount_arrList.add("1");
                }

                // Strike Rate 100-149.99
                if (balls >= minballsfaced && sr >= 100 && sr < 150) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("8");
                    pcount_arrList.add("1");
                }

                // Strike Rate 150-199.99
                if (balls >= minballsfaced && sr >= 150 && sr < 200) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("9");
                    pcount_arrList.add("1");
                }

                // Strike Rate 200-249.99
                if (balls >= minballsfaced && sr >= 200 && sr < 250) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("10");
                    pcount_arrList.add("1");
                }

                // Strike Rate 250 & above
                if (balls >= minballsfaced && sr >= 250) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("11");
                    pcount_arrList.add("1");
                }

                // 10-19 runs
                if (runs >= 10 && runs < 20) {
                    // Milestones use the run total only. 99 gives rule "17", 100 gives "18" and 9
                    // gives none.
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }

                // 20-24 runs
                if (runs >= 20 && runs < 25) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }

                // 25-29 runs
                if (runs >= 25 && runs < 30) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }

                // 30-49 runs
                if (runs >= 30 && runs < 50) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }

                // 50-74 runs
                if (runs >= 50 && runs < 75) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }

                // 75-99 runs
                if (runs >= 75 && runs < 100) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }

                // 100-124 runs
                if (runs >= 100 && runs < 125) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }

                // 125-149 runs
                if (runs >= 125 && runs < 150) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }

                // 150-174 runs
                if (runs >= 150 && runs < 175) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }

                // 175-199 runs
                if (runs >= 175 && runs < 200) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }

                // 200-224 runs
                if (runs >= 200 && runs < 225) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }

                // 225-249 runs
                if (runs >= 225 && runs < 250) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }

                // 250-274 runs
                if (runs >= 250 && runs < 275) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }

                // 275-299 runs
                if (runs >= 275 && runs < 300) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                // 300-324 runs
                if (runs >= 300 && runs < 325) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }

                // 325-349 runs
                if (runs >= 325 && runs < 350) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }

                // 350-374 runs
                if (runs >= 350 && runs < 375) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }

                // 375-399 runs
                if (runs >= 375 && runs < 400) {
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }

                // 400 & above runs
                if (runs >= 400) {
                    // All scores of 400 or more share rule "30".
                    plyid_arrList.add(m.FI_BattingPID_arrList.get(k));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        } // 1st Innings Batting

        // 2nd Innings Batting
        for (int k = 0; k < m.SI_BattingPID_arrList.size(); k++) {
            // Second-innings batting repeats the block above on the SI_ lists, again with no team
            // guard.
            if (!m.SI_BattingPID_arrList.get(k).equals("")) {
                // Worked example: 0 runs off 3 balls, "not out", strike rate 0.0 records only
                // ("5","1"). Runs and boundaries are zero, a duck needs a dismissal, and
                // strike-rate buckets need a rate above 0.
                int runs = Integer.parseInt(m.SI_BatsmenRuns_arrList.get(k));

                // Runs
                if (runs > 0) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("1");
                    pcount_arrList.add("" + runs);
                }

                // 4s
                if (Integer.parseInt(m.SI_Batsmen4s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("2");
                    pcount_arrList.add(m.SI_Batsmen4s_arrList.get(k));
                }

                // 6s
                if (Integer.parseInt(m.SI_Batsmen6s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("3");
                    pcount_arrList.add(m.SI_Batsmen6s_arrList.get(k));
                }

                // Batsman Duck
                if (runs == 0 && !m.SI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("4");
                    pcount_arrList.add("1");
                }

                // Not Out
                if (m.SI_BatsmenOutDetails_arrList.get(k).equals("not out")) {
                    // A not-out record is added whatever the score, so an unbeaten 0 and an
                    // unbeaten 80 both earn rule "5" once.
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("5");
                    pcount_arrList.add("1");
                }

                // A value that fails to parse stops the whole method before rendering, so the list
                // stays empty.
                int balls = Integer.parseInt(m.SI_BatsmenBallsF_arrList.get(k));
                Double sr = Double.parseDouble(m.SI_BatsmenSR_arrList.get(k));

                // Strike Rate 0-49.99
                if (balls >= minballsfaced && sr > 0 && sr < 50) {
                    // Example with minballsfaced 5: 20 balls at 35.0 gives rule "6"; 20 balls at
                    // 260.0 would give rule "11" instead.
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("6");
                    pcount_arrList.add("1");
                }

                // Strike Rate 50-99.99
                if (balls >= minballsfaced && sr >= 50 && sr < 100) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("7");
                    pcount_arrList.add("1");
                }

                // Strike Rate 100-149.99
                if (balls >= minballsfaced && sr >= 100 && sr < 150) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("8");
                    pcount_arrList.add("1");
                }

                // Strike Rate 150-199.99
                if (balls >= minballsfaced && sr >= 150 && sr < 200) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("9");
                    pcount_arrList.add("1");
                }

                // Strike Rate 200-249.99
                if (balls >= minballsfaced && sr >= 200 && sr < 250) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("10");
                    pcount_arrList.add("1");
                }

                // Strike Rate 250 & above
                if (balls >= minballsfaced && sr >= 250) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("11");
                    pcount_arrList.add("1");
                }

                // 10-19 runs
                if (runs >= 10 && runs < 20) {
                    // Example: 18 runs gives rule "12" and 20 runs gives rule "13"; both also get
                    // the per-run record with their run count.
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("12");
                    pcount_arrList.add("1");
                }

                // 20-24 runs
                if (runs >= 20 && runs < 25) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("13");
                    pcount_arrList.add("1");
                }

                // 25-29 runs
                if (runs >= 25 && runs < 30) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("14");
                    pcount_arrList.add("1");
                }

                // 30-49 runs
                if (runs >= 30 && runs < 50) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("15");
                    pcount_arrList.add("1");
                }

                // 50-74 runs
                if (runs >= 50 && runs < 75) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("16");
                    pcount_arrList.add("1");
                }

                // 75-99 runs
                if (runs >= 75 && runs < 100) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("17");
                    pcount_arrList.add("1");
                }

                // 100-124 runs
                if (runs >= 100 && runs < 125) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("18");
                    pcount_arrList.add("1");
                }

                // 125-149 runs
                if (runs >= 125 && runs < 150) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("19");
                    pcount_arrList.add("1");
                }

                // 150-174 runs
                if (runs >= 150 && runs < 175) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("20");
                    pcount_arrList.add("1");
                }

                // 175-199 runs
                if (runs >= 175 && runs < 200) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("21");
                    pcount_arrList.add("1");
                }

                // 200-224 runs
                if (runs >= 200 && runs < 225) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("22");
                    pcount_arrList.add("1");
                }

                // 225-249 runs
                if (runs >= 225 && runs < 250) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("23");
                    pcount_arrList.add("1");
                }

                // 250-274 runs
                if (runs >= 250 && runs < 275) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("24");
                    pcount_arrList.add("1");
                }

                // 275-299 runs
                if (runs >= 275 && runs < 300) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("25");
                    pcount_arrList.add("1");
                }

                // 300-324 runs
                if (runs >= 300 && runs < 325) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("26");
                    pcount_arrList.add("1");
                }

                // 325-349 runs
                if (runs >= 325 && runs < 350) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("27");
                    pcount_arrList.add("1");
                }

                // 350-374 runs
                if (runs >= 350 && runs < 375) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("28");
                    pcount_arrList.add("1");
                }

                // 375-399 runs
                if (runs >= 375 && runs < 400) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("29");
                    pcount_arrList.add("1");
                }

                // 400 & above runs
                if (runs >= 400) {
                    plyid_arrList.add(m.SI_BattingPID_arrList.get(k));
                    pointid_arrList.add("30");
                    pcount_arrList.add("1");
                }
            }
        } // 2nd Innings Batting

        // 1st Innings Partnership
        for (int k = 0; k < m.FI_PshipPartners1_arrList.size(); k++) {
            // Partnership rules as in the group path: both partners get the range's rule with
            // count 1, and only the first partner's ID is tested for emptiness.
            if (!m.FI_PshipPartners1_arrList.get(k).equals("")) {
                // Example: a first-innings stand of 112 gives (p1, "36", "1") and (p2, "36", "1");
                // a stand of 14 gives nothing.
                int runs = Integer.parseInt(m.FI_PartnershipRuns_arrList.get(k));

                // 15-24 runs
                if (runs >= 15 && runs < 25) {
                    // A stand of exactly 15 is the smallest that earns anything, and 25 moves it
                    // up to rule "32".
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }

                // 25-39 runs
                if (runs >= 25 && runs < 40) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }

                // 40-49 runs
                if (runs >= 40 && runs < 50) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }

                // 50-74 runs
                if (runs >= 50 && runs < 75) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }

                // 75-99 runs
                if (runs >= 75 && runs < 100) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }

                // 100-149 runs
                if (runs >= 100 && runs < 150) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }

                // 150-199 runs
                if (runs >= 150 && runs < 200) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }

                // 200-249 runs
                if (runs >= 200 && runs < 250) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                // 250-299 runs
                if (runs >= 250 && runs < 300) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                // 300-349 runs
                if (runs >= 300 && runs < 350) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                // 350-399 runs
                if (runs >= 350 && runs < 400) {
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                // 400 & above runs
                if (runs >= 400) {
                    // Stands of 400 or more all share rule "42".
                    plyid_arrList.add(m.FI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.FI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        } // 1st Innings Partnership

        // 2nd Innings Partnership
        for (int k = 0; k < m.SI_PshipPartners1_arrList.size(); k++) {
            // Second-innings partnerships, with the same ranges and rules on the SI_ lists.
            if (!m.SI_PshipPartners1_arrList.get(k).equals("")) {
                // Example: a stand of 75 gives rule "35" to both partners, and 74 gives rule "34".
                int runs = Integer.parseInt(m.SI_PartnershipRuns_arrList.get(k));

                // 15-24 runs
                if (runs >= 15 && runs < 25) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("31");
                    pcount_arrList.add("1");
                }

                // 25-39 runs
                if (runs >= 25 && runs < 40) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("32");
                    pcount_arrList.add("1");
                }

                // 40-49 runs
                if (runs >= 40 && runs < 50) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("33");
                    pcount_arrList.add("1");
                }

                // 50-74 runs
                if (runs >= 50 && runs < 75) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("34");
                    pcount_arrList.add("1");
                }

                // 75-99 runs
                if (runs >= 75 && runs < 100) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("35");
                    pcount_arrList.add("1");
                }

                // 100-149 runs
                if (runs >= 100 && runs < 150) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("36");
                    pcount_arrList.add("1");
                }

                // 150-199 runs
                if (runs >= 150 && runs < 200) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("37");
                    pcount_arrList.add("1");
                }

                // 200-249 runs
                if (runs >= 200 && runs < 250) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("38");
                    pcount_arrList.add("1");
                }

                // 250-299 runs
                if (runs >= 250 && runs < 300) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("39");
                    pcount_arrList.add("1");
                }

                // 300-349 runs
                if (runs >= 300 && runs < 350) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("40");
                    pcount_arrList.add("1");
                }

                // 350-399 runs
                if (runs >= 350 && runs < 400) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("41");
                    pcount_arrList.add("1");
                }

                // 400 & above runs
                if (runs >= 400) {
                    plyid_arrList.add(m.SI_PshipPartners1_arrList.get(k));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");

                    plyid_arrList.add(m.SI_PshipPartners2_arrList.get(k));
                    pointid_arrList.add("42");
                    pcount_arrList.add("1");
                }
            }
        } // 2nd Innings Partnership

        // 1st Innings Bowling
        for (int k = 0; k < m.FI_BowlingPID_arrList.size(); k++) {
            // First-innings bowling with no team guard; every non-empty bowler row is scored.
            if (!m.FI_BowlingPID_arrList.get(k).equals("")) {
                // Worked example with T20 thresholds: 4 overs, 2 wickets, 10 dots, 0 maidens,
                // economy 6.5. The records are ("43","2"), ("44","1"), ("53","10") and ("60","1"),
                // the last because 4 is at least 2 and 6.5 is above 6.00 and at most 7.00.
                int wickets = Integer.parseInt(m.FI_BowlerWickets_arrList.get(k));

                // Wickets
                if (wickets > 0) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("43");
                    pcount_arrList.add("" + wickets);
                }

                // 2 wickets
                if (wickets == 2) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }

                // 3 wickets
                if (wickets == 3) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }

                // 4 wickets
                if (wickets == 4) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }

                // 5 wickets
                if (wickets == 5) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }

                // 6 wickets
                if (wickets == 6) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }

                // 7 wickets
                if (wickets == 7) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }

                // 8 wickets
                if (wickets == 8) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }

                // 9 wickets
                if (wickets == 9) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }

                // 10 wickets
                if (wickets == 10) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                // Dot balls
                if (Integer.parseInt(m.FI_BowlerDot_arrList.get(k)) > 0) {
                    // Dots and maidens use the stored tally as the count, so 2 maidens gives
                    // ("54","2").
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("53");
                    pcount_arrList.add("" + m.FI_BowlerDot_arrList.get(k));
                }

                // Maidens
                if (Integer.parseInt(m.FI_BowlerMaiden_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("54");
                    pcount_arrList.add("" + m.FI_BowlerMaiden_arrList.get(k));
                }

                // Overs are cut down as in the group path: "0.5" becomes 0, which qualifies only
                // when minoverbowled is 0, as for a Test Match.
                int ovrsbowled = (int) Double.parseDouble(m.FI_BowlerOvers_arrList.get(k));
                Double eco = Double.parseDouble(m.FI_BowlerEconomy_arrList.get(k));

                // Economy Rate 0 to 2
                if (ovrsbowled >= minoverbowled && eco >= 00.00 && eco <= 2.00) {
                    // An economy of exactly 0 still qualifies for rule "55", because the first
                    // bucket includes 0.
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                // Economy Rate 2.01 to 3
                if (ovrsbowled >= minoverbowled && eco > 2.00 && eco <= 3.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                // Economy Rate 3.01 to 4
                if (ovrsbowled >= minoverbowled && eco > 3.00 && eco <= 4.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                // Economy Rate 4.01 to 5
                if (ovrsbowled >= minoverbowled && eco > 4.00 && eco <= 5.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                // Economy Rate 5.01 to 6
                if (ovrsbowled >= minoverbowled && eco > 5.00 && eco <= 6.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                // Economy Rate 6.01 to 7
                if (ovrsbowled >= minoverbowled && eco > 6.00 && eco <= 7.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                // Economy Rate 7.01 to 8
                if (ovrsbowled >= minoverbowled && eco > 7.00 && eco <= 8.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                // Economy Rate 8.01 to 9
                if (ovrsbowled >= minoverbowled && eco > 8.00 && eco <= 9.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                // Economy Rate 9.01 to 10
                if (ovrsbowled >= minoverbowled && eco > 9.00 && eco <= 10.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                // Economy Rate 10.01 to 12
                if (ovrsbowled >= minoverbowled && eco > 10.00 && eco <= 12.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                // Economy Rate 12.01 to 14
                if (ovrsbowled >= minoverbowled && eco > 12.00 && eco <= 14.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                // Economy Rate above 14
                if (ovrsbowled >= minoverbowled && eco > 14.00) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }

                // 4s
                if (Integer.parseInt(m.FI_Bowler4s_arrList.get(k)) > 0) {
                    // Conceded boundaries use rules "67" and "68" with the conceded tally as the
                    // count. They are recorded whether or not the bowler met the overs minimum.
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("67");
                    pcount_arrList.add("" + m.FI_Bowler4s_arrList.get(k));
                }

                // 6s
                if (Integer.parseInt(m.FI_Bowler6s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.FI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("68");
                    pcount_arrList.add("" + m.FI_Bowler6s_arrList.get(k));
                }
            }
        } // 1st Innings Bowling

        // 2nd Innings Bowling
        for (int k = 0; k < m.SI_BowlingPID_arrList.size(); k++) {
            // Second-innings bowling repeats the block above on the SI_ lists.
            if (!m.SI_BowlingPID_arrList.get(k).equals("")) {
                // Wicket counts above 10 still earn the per-wicket record but match no haul bonus.
                int wickets = Integer.parseInt(m.SI_BowlerWickets_arrList.get(k));

                // Wickets
                if (wickets > 0) {
                    // Example: 1 wicket gives only ("43","1"); 10 wickets gives ("43","10") and
                    // ("52","1").
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("43");
                    pcount_arrList.add("" + wickets);
                }

                // 2 wickets
                if (wickets == 2) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("44");
                    pcount_arrList.add("1");
                }

                // 3 wickets
                if (wickets == 3) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("45");
                    pcount_arrList.add("1");
                }

                // 4 wickets
                if (wickets == 4) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("46");
                    pcount_arrList.add("1");
                }

                // 5 wickets
                if (wickets == 5) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("47");
                    pcount_arrList.add("1");
                }

                // 6 wickets
                if (wickets == 6) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("48");
                    pcount_arrList.add("1");
                }

                // 7 wickets
                if (wickets == 7) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("49");
                    pcount_arrList.add("1");
                }

                // 8 wickets
                if (wickets == 8) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("50");
                    pcount_arrList.add("1");
                }

                // 9 wickets
                if (wickets == 9) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("51");
                    pcount_arrList.add("1");
                }

                // 10 wickets
                if (wickets == 10) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("52");
                    pcount_arrList.add("1");
                }

                // Dot balls
                if (Integer.parseInt(m.SI_BowlerDot_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("53");
                    pcount_arrList.add("" + m.SI_BowlerDot_arrList.get(k));
                }

                // Maidens
                if (Integer.parseInt(m.SI_BowlerMaiden_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("54");
                    pcount_arrList.add("" + m.SI_BowlerMaiden_arrList.get(k));
                }

                // Limits worth checking when editing: economy 12.00 exactly earns rule "64", 12.01
                // earns "65", and the overs minimum is compared after cutting the overs down to
                // whole numbers.
                int ovrsbowled = (int) Double.parseDouble(m.SI_BowlerOvers_arrList.get(k));
                Double eco = Double.parseDouble(m.SI_BowlerEconomy_arrList.get(k));

                // Economy Rate 0 to 2
                if (ovrsbowled >= minoverbowled && eco >= 00.00 && eco <= 2.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("55");
                    pcount_arrList.add("1");
                }

                // Economy Rate 2.01 to 3
                if (ovrsbowled >= minoverbowled && eco > 2.00 && eco <= 3.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("56");
                    pcount_arrList.add("1");
                }

                // Economy Rate 3.01 to 4
                if (ovrsbowled >= minoverbowled && eco > 3.00 && eco <= 4.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("57");
                    pcount_arrList.add("1");
                }

                // Economy Rate 4.01 to 5
                if (ovrsbowled >= minoverbowled && eco > 4.00 && eco <= 5.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("58");
                    pcount_arrList.add("1");
                }

                // Economy Rate 5.01 to 6
                if (ovrsbowled >= minoverbowled && eco > 5.00 && eco <= 6.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("59");
                    pcount_arrList.add("1");
                }

                // Economy Rate 6.01 to 7
                if (ovrsbowled >= minoverbowled && eco > 6.00 && eco <= 7.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("60");
                    pcount_arrList.add("1");
                }

                // Economy Rate 7.01 to 8
                if (ovrsbowled >= minoverbowled && eco > 7.00 && eco <= 8.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("61");
                    pcount_arrList.add("1");
                }

                // Economy Rate 8.01 to 9
                if (ovrsbowled >= minoverbowled && eco > 8.00 && eco <= 9.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("62");
                    pcount_arrList.add("1");
                }

                // Economy Rate 9.01 to 10
                if (ovrsbowled >= minoverbowled && eco > 9.00 && eco <= 10.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("63");
                    pcount_arrList.add("1");
                }

                // Economy Rate 10.01 to 12
                if (ovrsbowled >= minoverbowled && eco > 10.00 && eco <= 12.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("64");
                    pcount_arrList.add("1");
                }

                // Economy Rate 12.01 to 14
                if (ovrsbowled >= minoverbowled && eco > 12.00 && eco <= 14.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("65");
                    pcount_arrList.add("1");
                }

                // Economy Rate above 14
                if (ovrsbowled >= minoverbowled && eco > 14.00) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("66");
                    pcount_arrList.add("1");
                }

                // 4s
                if (Integer.parseInt(m.SI_Bowler4s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("67");
                    pcount_arrList.add("" + m.SI_Bowler4s_arrList.get(k));
                }

                // 6s
                if (Integer.parseInt(m.SI_Bowler6s_arrList.get(k)) > 0) {
                    plyid_arrList.add(m.SI_BowlingPID_arrList.get(k));
                    pointid_arrList.add("68");
                    pcount_arrList.add("" + m.SI_Bowler6s_arrList.get(k));
                }
            }
        } // 2nd Innings Bowling

        // One set of tally variables serves both innings. They are given new lists before each
        // innings' pass, so second-innings counts start from zero.
        ArrayList<String> Catch_field, Catch_field_count, Stump_wk, Stump_wk_count, RunOut_field, RunOut_field_count, RunOut_field2, RunOut_field2_count;

        // 1st Innings Dismissals
        Catch_field = new ArrayList<String>();
        Catch_field_count = new ArrayList<String>();
        Stump_wk = new ArrayList<String>();
        Stump_wk_count = new ArrayList<String>();
        RunOut_field = new ArrayList<String>();
        RunOut_field_count = new ArrayList<String>();
        RunOut_field2 = new ArrayList<String>();
        RunOut_field2_count = new ArrayList<String>();

        // Counts every first-innings dismissal row with the same catch, caught-and-bowled,
        // stumping and run-out rules as the group path, with no team guard.
        for (int k = 0; k < m.FI_BatsmenOutDetails_arrList.size(); k++) {
            String out = m.FI_BatsmenOutDetails_arrList.get(k);

            if (out.equals("c")) {
                // A blank or "-" fielder name gives no credit; otherwise the name's catch count
                // starts at "1" or goes up by one.
                String catcher = m.FI_BatsmenOut_byFielder_arrList.get(k);

                if (!catcher.equals("") && !catcher.equals("-")) {
                    int idx = Catch_field.indexOf(catcher);

                    if (idx == -1) {
                        Catch_field.add(catcher);
                        Catch_field_count.add("1");
                    } else {
                        Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                    }
                }
            }

            // caught & bowled counts as a catch for the bowler
            if (out.equals("c & b")) {
                // The bowler column is credited here, in the same tally as ordinary catches, so an
                // ordinary catch and a caught-and-bowled by the same player add up to one count of
                // 2.
                String c_and_b = m.FI_BatsmenOut_byBowler_arrList.get(k);

                if (!c_and_b.equals("") && !c_and_b.equals("-")) {
                    int idx = Catch_field.indexOf(c_and_b);

                    if (idx == -1) {
                        Catch_field.add(c_and_b);
                        Catch_field_count.add("1");
                    } else {
                        Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                    }
                }
            }

            if (out.equals("st")) {
                // Stumpings are counted on their own, so a keeper gets separate catch and stumping
                // records.
                String stumper = m.FI_BatsmenOut_byFielder_arrList.get(k);

                if (!stumper.equals("") && !stumper.equals("-")) {
                    int idx = Stump_wk.indexOf(stumper);

                    if (idx == -1) {
                        Stump_wk.add(stumper);
                        Stump_wk_count.add("1");
                    } else {
                        Stump_wk_count.set(idx, "" + (Integer.parseInt(Stump_wk_count.get(idx)) + 1));
                    }
                }
            }

            if (out.equals("run out")) {
                // Run-out credit is split between the first and second fielder columns, each
                // counted on its own under rules "71" and "72".
                String r_out = m.FI_BatsmenOut_byFielder_arrList.get(k);

                if (!r_out.equals("") && !r_out.equals("-")) {
                    int idx = RunOut_field.indexOf(r_out);

                    if (idx == -1) {
                        RunOut_field.add(r_out);
                        RunOut_field_count.add("1");
                    } else {
                        RunOut_field_count.set(idx, "" + (Integer.parseInt(RunOut_field_count.get(idx)) + 1));
                    }
                }

                String r_out2 = m.FI_BatsmenOut_byFielder2_arrList.get(k);

                if (!r_out2.equals("") && !r_out2.equals("-")) {
                    int idx = RunOut_field2.indexOf(r_out2);

                    if (idx == -1) {
                        RunOut_field2.add(r_out2);
                        RunOut_field2_count.add("1");
                    } else {
                        RunOut_field2_count.set(idx, "" + (Integer.parseInt(RunOut_field2_count.get(idx)) + 1));
                    }
                }
            }
        }

        // Catches
        for (int k = 0; k < Catch_field.size(); k++) {
            // One record per fielder per category, with the tally as the count. For example, two
            // stumpings by one keeper give (keeper, "70", "2").
            plyid_arrList.add(Catch_field.get(k));
            pointid_arrList.add("69");
            pcount_arrList.add("" + Catch_field_count.get(k));
        }

        // Stumpings by Wk
        for (int k = 0; k < Stump_wk.size(); k++) {
            plyid_arrList.add(Stump_wk.get(k));
            pointid_arrList.add("70");
            pcount_arrList.add("" + Stump_wk_count.get(k));
        }

        // Run Outs by 1st Fielder
        for (int k = 0; k < RunOut_field.size(); k++) {
            plyid_arrList.add(RunOut_field.get(k));
            pointid_arrList.add("71");
            pcount_arrList.add("" + RunOut_field_count.get(k));
        }

        // Run Outs by 2nd Fielder
        for (int k = 0; k < RunOut_field2.size(); k++) {
            plyid_arrList.add(RunOut_field2.get(k));
            pointid_arrList.add("72");
            pcount_arrList.add("" + RunOut_field2_count.get(k));
        }

        // 2nd Innings Dismissals
        Catch_field = new ArrayList<String>();
        // New lists, so the second-innings tallies do not include first-innings counts.
        Catch_field_count = new ArrayList<String>();
        Stump_wk = new ArrayList<String>();
        Stump_wk_count = new ArrayList<String>();
        RunOut_field = new ArrayList<String>();
        RunOut_field_count = new ArrayList<String>();
        RunOut_field2 = new ArrayList<String>();
        RunOut_field2_count = new ArrayList<String>();

        // Same counting over the second-innings dismissal rows and the SI_ fielder and bowler
        // lists.
        for (int k = 0; k < m.SI_BatsmenOutDetails_arrList.size(); k++) {
            String out = m.SI_BatsmenOutDetails_arrList.get(k);

            if (out.equals("c")) {
                String catcher = m.SI_BatsmenOut_byFielder_arrList.get(k);

                if (!catcher.equals("") && !catcher.equals("-")) {
                    int idx = Catch_field.indexOf(catcher);

                    if (idx == -1) {
                        Catch_field.add(catcher);
                        Catch_field_count.add("1");
                    } else {
                        Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                    }
                }
            }

            // caught & bowled counts as a catch for the bowler
            if (out.equals("c & b")) {
                // As in the first innings, caught-and-bowled credits the bowler column into the
                // catch tally.
                String c_and_b = m.SI_BatsmenOut_byBowler_arrList.get(k);

                if (!c_and_b.equals("") && !c_and_b.equals("-")) {
                    int idx = Catch_field.indexOf(c_and_b);

                    if (idx == -1) {
                        Catch_field.add(c_and_b);
                        Catch_field_count.add("1");
                    } else {
                        Catch_field_count.set(idx, "" + (Integer.parseInt(Catch_field_count.get(idx)) + 1));
                    }
                }
            }

            if (out.equals("st")) {
                String stumper = m.SI_BatsmenOut_byFielder_arrList.get(k);

                if (!stumper.equals("") && !stumper.equals("-")) {
                    int idx = Stump_wk.indexOf(stumper);

                    if (idx == -1) {
                        Stump_wk.add(stumper);
                        Stump_wk_count.add("1");
                    } else {
                        Stump_wk_count.set(idx, "" + (Integer.parseInt(Stump_wk_count.get(idx)) + 1));
                    }
                }
            }

            if (out.equals("run out")) {
                String r_out = m.SI_BatsmenOut_byFielder_arrList.get(k);

                if (!r_out.equals("") && !r_out.equals("-")) {
                    int idx = RunOut_field.indexOf(r_out);

                    if (idx == -1) {
                        RunOut_field.add(r_out);
                        RunOut_field_count.add("1");
                    } else {
                        RunOut_field_count.set(idx, "" + (Integer.parseInt(RunOut_field_count.get(idx)) + 1));
                    }
                }

                // The second fielder in a run out has its own tally and its own rule "72". A blank
                // or "-" entry is skipped without affecting the first fielder's credit.
                String r_out2 = m.SI_BatsmenOut_byFielder2_arrList.get(k);

                if (!r_out2.equals("") && !r_out2.equals("-") && !r_out2.equals("-")) {
                    int idx = RunOut_field2.indexOf(r_out2);

                    if (idx == -1) {
                        RunOut_field2.add(r_out2);
                        RunOut_field2_count.add("1");
                    } else {
                        RunOut_field2_count.set(idx, "" + (Integer.parseInt(RunOut_field2_count.get(idx)) + 1));
                    }
                }
            }
        }

        // Catches
        for (int k = 0; k < Catch_field.size(); k++) {
            // Second-innings fielding records are added after the first-innings ones, in the order
            // fielders were first seen in this innings.
            plyid_arrList.add(Catch_field.get(k));
            pointid_arrList.add("69");
            pcount_arrList.add("" + Catch_field_count.get(k));
        }

        // Stumpings by Wk
        for (int k = 0; k < Stump_wk.size(); k++) {
            plyid_arrList.add(Stump_wk.get(k));
            pointid_arrList.add("70");
            pcount_arrList.add("" + Stump_wk_count.get(k));
        }

        // Run Outs by 1st Fielder
        for (int k = 0; k < RunOut_field.size(); k++) {
            plyid_arrList.add(RunOut_field.get(k));
            pointid_arrList.add("71");
            pcount_arrList.add("" + RunOut_field_count.get(k));
        }

        // Run Outs by 2nd Fielder
        for (int k = 0; k < RunOut_field2.size(); k++) {
            plyid_arrList.add(RunOut_field2.get(k));
            pointid_arrList.add("72");
            pcount_arrList.add("" + RunOut_field2_count.get(k));
        }

        // Players Squad
        for (int j = 0; j < m.FI_squad.size(); j++) {
            // Squad credit: one rule "73" record for each non-empty first-innings ID. This gives
            // every squad player a ledger entry even with no other record.
            if (!m.FI_squad.get(j).equals("")) {
                plyid_arrList.add(m.FI_squad.get(j));
                pointid_arrList.add("73");
                pcount_arrList.add("1");
            }//if check
        }

        for (int j = 0; j < m.SI_squad.size(); j++) {
            if (!m.SI_squad.get(j).equals("")) {
                // Second-innings IDs already in FI_squad are skipped, so a player listed in both
                // squads gets the squad rule once from this pair of loops.
                if (m.FI_squad.indexOf(m.SI_squad.get(j)) == -1) {
                    plyid_arrList.add(m.SI_squad.get(j));
                    pointid_arrList.add("73");
                    pcount_arrList.add("1");
                }
            }//if check
        }

        // Player of the Match
        if (!m.POM.equals("-")) {
            // Only "-" blocks the award here. A backtick-separated value credits its first two
            // IDs, and any other value credits the whole string as one ID.
            String[] parts = m.POM.split("`");
            if (parts.length > 1) {
                // Player of match given to multiple players
                plyid_arrList.add(parts[0]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");

                plyid_arrList.add(parts[1]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            } else {
                // Player of match given to single player
                plyid_arrList.add(parts[0]);
                pointid_arrList.add("74");
                pcount_arrList.add("1");
            }
        }

        // Rendering starts once the full ledger has been built.
        showPoints_fromTournament();

    }

    // Show Player Points from TOURNAMENTS
    public void showPoints_fromTournament() {
        // Cleared in place because the adapter was built with these exact objects in onCreate.
        expandableListDetail.clear();
        expandableListTitle.clear();

        // TournamentActivity supplies rule values, descriptions, names and images.
        // ViewTourCompletedMatchActivity supplies TotalOvers, the squads, the team names and the
        // sort helper.
        TournamentActivity ta = new TournamentActivity();
        ViewTourCompletedMatchActivity tm = new ViewTourCompletedMatchActivity();

        ArrayList<String> all_PLYR_arrList = new ArrayList<String>();
        ArrayList<String> all_PLYR_points = new ArrayList<String>();

        // Find total player points
        for (int l = 0; l < plyid_arrList.size(); l++) {
            // Totals per player, in the order IDs first appear in the ledger. Each entry adds the
            // value getPoints returns for its rule and TotalOvers, times its count, and the sum is
            // kept as text.
            int idx = all_PLYR_arrList.indexOf(plyid_arrList.get(l));
            if (idx == -1) {
                all_PLYR_arrList.add(plyid_arrList.get(l));
                all_PLYR_points.add("" + ta.getPoints(pointid_arrList.get(l), tm.TotalOvers) * Integer.parseInt(pcount_arrList.get(l)));

            } else {
                int count = Integer.parseInt(all_PLYR_points.get(idx));
                // The running total is parsed, increased and stored back as text, and only the
                // first branch appends, so both lists stay the same length.
                all_PLYR_points.set(idx, "" + (ta.getPoints(pointid_arrList.get(l), tm.TotalOvers) * Integer.parseInt(pcount_arrList.get(l)) + count));
            }
        }

        // Sort player points
        for (String[] str : tm.arraySort_DescAsc(all_PLYR_points, all_PLYR_points, all_PLYR_arrList)) {
            // Element 0 of each row is read as the total and element 2 as the player ID, and
            // groups are added in the order the rows come back.
            String plyr_id = str[2];
            String points = str[0];

            List<String> plyrPoints = new ArrayList<String>();
            plyrPoints.add("Header");

            // Child rows are rebuilt from the ledger for this player only, with one pass over all
            // records per player.
            for (int l = 0; l < plyid_arrList.size(); l++) {
                if (plyid_arrList.get(l).equals(plyr_id)) {
                    int point = ta.getPoints(pointid_arrList.get(l), tm.TotalOvers) * Integer.parseInt(pcount_arrList.get(l));
                    // Entries worth 0 are left out, so a player with only zero-value entries gets
                    // a child list holding just "Header".
                    if (point != 0) {
                        plyrPoints.add("Data`" + ta.getPointsDescription(pointid_arrList.get(l)) + "`" + pcount_arrList.get(l) + "`" + point);
                    }
                }
            }

            // Get Team - FI or SI player
            String team = "";
            // The team label comes from the first-innings squad first, then the second-innings
            // squad. An ID in neither squad gets an empty team.
            int idx = tm.FI_squad.indexOf(plyr_id);
            if (idx > -1) {
                team = tm.FI_customTeamname;
            } else if (tm.SI_squad.indexOf(plyr_id) > -1) {
                team = tm.SI_customTeamname;
            }

            String plyrImg = ta.getPlayerImage(plyr_id);
            // Header fields are joined with backticks. The same string keys the child-row map and
            // is appended to the title list.
            String header = ta.getPlayername(plyr_id) + "`" + team + "`" + points + "`" + plyrImg;
            expandableListDetail.put(header, plyrPoints);
            expandableListTitle.add(header);
        }

        // Asks the adapter to redraw from the refilled title list and map.
        BAdapter.notifyDataSetChanged();
    }

    // Hardware back button clicked
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back key press closes the screen and reports the key as
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        // Auto-repeat events of the back key and every other key go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
