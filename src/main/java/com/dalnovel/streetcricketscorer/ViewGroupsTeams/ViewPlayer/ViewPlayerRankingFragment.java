/*
 * Computes, for each chosen year, the selected player's POF, batting, bowling and fielding rank,
 * and shows one row per year. onResume either shows a pro-features button or starts
 * BackgroundTask. Its doInBackground calls retriveRankings once per year, and its onPostExecute
 * hands the years and the four rank lists to CustomMyRankingAdapter. retriveRankings reads
 * completed-match columns from static lists on GroupActivity and turns each innings into (name,
 * result code, value) triples. It prices them with GroupActivity.getPoints, then orders per-match
 * ratings to find the place of ViewPlayerCareerActivity.PlayerId. Filters come from spinners
 * reached through a ViewPlayerCareerActivity instance.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.CustomMyRankingAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fragment that owns the ranking list, its progress loader and the go-pro button. Rank rows are
 * rebuilt on every resume by a fresh BackgroundTask, unless the subscription check in onResume
 * hides the list. All point and rank work is done by retriveRankings. It keeps no cache, so each
 * resume recomputes every match for every selected year.
 */
public class ViewPlayerRankingFragment extends Fragment {
    /**
     * RecyclerView that receives a new CustomMyRankingAdapter on each finished BackgroundTask.
     * onResume hides it when the subscription state reads "not purchased".
     */
    RecyclerView rank_listview;
    /**
     * Spinner shown by onPreExecute and hidden again by onPostExecute. It stays visible until the
     * task finishes, so a task that throws in doInBackground leaves it showing.
     */
    ProgressBar loader;
    /**
     * Go-pro button, shown only when the list is hidden. Its click listener opens
     * ProFeaturesActivity.
     */
    LinearLayout btn_goPro;

    /**
     * These five lists are replaced wholesale in onPostExecute by the lists the task built. Index
     * k of each refers to the same year: years_list.get(k) pairs with the four rank strings at k.
     */
    ArrayList<String> years_list;
    ArrayList<String> pofyearRank_list;
    ArrayList<String> battingRank_list;
    ArrayList<String> bowlingRank_list;
    ArrayList<String> fieldRank_list;


    /**
     * Year chosen on the career screen, read once in onCreateView. "All" keeps every year, and any
     * other value keeps only that exact year string. A later change of the spinner is not seen
     * until the view is created again.
     */
    String filter_year;

    GroupActivity navAct;
    /**
     * Source of the year list, the year, match-type and match-format spinners that filter both
     * doInBackground and retriveRankings.
     */
    ViewPlayerCareerActivity pCareerAct;
    /**
     * Read in onResume for its subscribtion_state string, which decides between computing rankings
     * and showing the go-pro button.
     */
    NavigationActivity nav;

    /**
     * Inflates the layout, wires the RecyclerView with a vertical LinearLayoutManager, and creates
     * the helper instances. It also reads filter_year and attaches the go-pro click listener. No
     * ranking is computed here; that waits for onResume, which runs after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rv = inflater.inflate(R.layout.fragment_my_ranking, container, false);
        rank_listview = (RecyclerView) rv.findViewById(R.id.recycler_ranklist);

        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout when the adapter is swapped.
        rank_listview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        rank_listview.setLayoutManager(layoutManager);

        loader = (ProgressBar) rv.findViewById(R.id.loader);
        btn_goPro = (LinearLayout) rv.findViewById(R.id.btn_goPro);

        // These instances are created here so that later code can read nav.subscribtion_state and
        // pCareerAct's spinners and mYears_list. onResume and retriveRankings both depend on these
        // assignments having happened first.
        navAct = new GroupActivity();
        nav = new NavigationActivity();
        pCareerAct = new ViewPlayerCareerActivity();

        // The spinner must have a selection here, since getSelectedItem is dereferenced without a
        // null check. Unlike sp_matchFormat in retriveRankings, this spinner has no guard.
        filter_year = pCareerAct.sp_year.getSelectedItem().toString();


        // Opens ProFeaturesActivity with a slide transition. This is the only action offered while
        // rankings are hidden.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_pro_intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(go_pro_intent);
                // Called right after startActivity so that the new screen slides in from the right
                // and the current one slides out to the left instead of using the default
                // animation.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return rv;
    }

    /**
     * Runs on every return to the fragment. When the state is not "not purchased", it starts a new
     * BackgroundTask each time, so ranks reflect any matches added since the last visit.
     * Visibility is switched at once, before the task finishes, while the loader covers the wait.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only the exact text "not purchased" blocks the rankings. Any other value, including an
        // empty string, runs the task. A null subscribtion_state would throw here.
        if(nav.subscribtion_state.equals("not purchased")){
            rank_listview.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
        else{
            // A new task object is needed on each resume because an AsyncTask instance can be
            // executed only once.
            BackgroundTask backgroundTask = new ViewPlayerRankingFragment.BackgroundTask();
            backgroundTask.execute();
            rank_listview.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);

        }
    }

    /**
     * Inner, non-static task, so it reads the fragment's pCareerAct, filter_year, loader and
     * rank_listview directly. The four rank lists are built on a worker thread and published on
     * the main thread in onPostExecute.
     */
    public class BackgroundTask extends AsyncTask< Void, Void, Void > {
        /**
         * Per-run lists that shadow the fragment fields of the same names. They are filled only in
         * doInBackground and copied to the fragment in onPostExecute, so the worker thread never
         * writes the fragment's fields.
         */
        ArrayList<String> years_list;
        ArrayList<String> pofyearRank_list;
        ArrayList<String> battingRank_list;
        ArrayList<String> bowlingRank_list;
        ArrayList<String> fieldRank_list;

        /**
         * Runs on the main thread before doInBackground, so the loader is visible for the whole
         * computation.
         */
        @Override
        protected void onPreExecute() {
            loader.setVisibility(View.VISIBLE);
        }

        /**
         * Builds one entry per kept year, with parallel lists. For year k, years_list.get(k) is
         * the year and the other four lists hold the POF, batting, bowling and fielding rank
         * strings that retriveRankings returned for it. Example: with mYears_list
         * ["All","2020","2021"] and filter "All", years_list ends as ["2021","2020"].
         */
        @Override
        protected Void doInBackground(Void... params) {
            years_list = new ArrayList<>();
            pofyearRank_list = new ArrayList<>();
            battingRank_list = new ArrayList<>();
            bowlingRank_list = new ArrayList<>();
            fieldRank_list = new ArrayList<>();


            // Walks mYears_list from its last element to its first, so rows appear in reverse of
            // the spinner's order. An empty list gives length -1 and the loop body never runs,
            // leaving all five lists empty.
            int length = pCareerAct.mYears_list.size() - 1;
            for (int i = length; i >= 0; i--) {
                String year = pCareerAct.mYears_list.get(i);
                // The "All" entry is a filter choice, not a year with matches, so it never gets
                // its own row.
                if(!year.equals("All")) {
                    // With the filter at "All", every real year gets a row; otherwise only the one
                    // equal year does, so at most one row is produced.
                    if(filter_year.equals("All") || filter_year.equals(year)) {
                        years_list.add(year);
                        // retriveRankings always returns four fields joined by ":", so ranks has
                        // exactly four elements. Each is a 1-based position, "--" when the player
                        // earned nothing that year, or an empty string when the sorted rows never
                        // contain the player's id.
                        String[] ranks = retriveRankings(year).split(":");
                        pofyearRank_list.add(ranks[0]); //POF
                        battingRank_list.add(ranks[1]); //Batting
                        bowlingRank_list.add(ranks[2]); //Bowling
                        fieldRank_list.add(ranks[3]); //Fielding
                    }
                }
            }

            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so it is the place where views and
         * fragment fields are updated.
         */
        @Override
        protected void onPostExecute(Void result) {
            // Publishes the task's lists as the fragment's current data, replacing the previous
            // run's lists rather than merging into them.
            ViewPlayerRankingFragment.this.years_list = years_list;
            ViewPlayerRankingFragment.this.pofyearRank_list = pofyearRank_list;
            ViewPlayerRankingFragment.this.battingRank_list = battingRank_list;
            ViewPlayerRankingFragment.this.bowlingRank_list = bowlingRank_list;
            ViewPlayerRankingFragment.this.fieldRank_list = fieldRank_list;
            // A new adapter is built on each run rather than updating the old one, so the
            // RecyclerView always shows exactly the lists from this run.
            CustomMyRankingAdapter adapter = new CustomMyRankingAdapter(getActivity(), years_list,pofyearRank_list,battingRank_list,bowlingRank_list,fieldRank_list);
            rank_listview.setAdapter(adapter);

            // The loader hides only after the adapter is set, so the spinner covers the gap until
            // rows are in place.
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "POF:batting:bowling:fielding" ranks of ViewPlayerCareerActivity.PlayerId for one
     * year. It scans every completed match, keeps those whose type, format and year match the
     * filters, and turns each innings into (name, code, value) triples. It then sums each name's
     * code points from GroupActivity.getPoints times the value into per-player totals. Finally it
     * ranks each table and looks up the player's position.
     */
    public String retriveRankings(String rankYear) {
        // Parallel per-player accumulators keyed by position in players_id. Every counter is
        // stored as a decimal string and parsed, added to and written back on each update.
        // players_StumpPoints is summed but never used in a rank below.
        ArrayList<String> players_id = new ArrayList<>();
        ArrayList<String> players_Matches = new ArrayList<>();
        ArrayList<String> players_Points = new ArrayList<>();
        ArrayList<String> players_BatPoints = new ArrayList<>();
        ArrayList<String> players_BowlPoints = new ArrayList<>();
        ArrayList<String> players_StumpPoints = new ArrayList<>();
        ArrayList<String> players_FieldPoints = new ArrayList<>();

        // Count of all matches that pass the filters in this year, whatever the player. The rating
        // formulas subtract 5 for each of these matches a player missed.
        int matches = 0;

        // "Overall" matches any match type; any other choice must equal the match's type name
        // exactly.
        String mType = pCareerAct.sp_matchType.getSelectedItem().toString();
        String mFormat = "";
        // With no format selected, mFormat stays "". The filter below then keeps only matches
        // whose stored format is also "", because format has no catch-all value.
        if(pCareerAct.sp_matchFormat.getSelectedItem() != null) { mFormat = pCareerAct.sp_matchFormat.getSelectedItem().toString(); }

        int i = 0;
        // The completed_arr_* lists are read with the same index i, so they must all hold at least
        // as many items as completed_arr_MatchId.
        while (i < GroupActivity.completed_arr_MatchId.size()) {
            String FI_teamName = GroupActivity.completed_arr_BatFirst.get(i);
            String SI_teamName = GroupActivity.completed_arr_BatSecond.get(i);
            String matchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
            String mFormatName = GroupActivity.completed_arr_format.get(i);
            String mTypeName = GroupActivity.completed_arr_mTypes.get(i);
            String matchWin = GroupActivity.completed_arr_Winner.get(i);
            String matchMOM = GroupActivity.completed_arr_POM.get(i);

            // Year is the third dash-separated field of the text before the first space in the
            // start date. It is compared with rankYear as text, so the date must follow that
            // layout or the [2] access throws.
            String year = matchStartDate.split(" ")[0].split("-")[2];

            // A match counts only if all three filters pass. Matches that fail are skipped
            // entirely, but i still advances at the end of the loop.
            if ((mType.equals("Overall") || mType.equals(mTypeName)) && (mFormat.equals(mFormatName)) && rankYear.equals(year)) {
                matches = matches+1; //total number of matches played
                String FI_our = GroupActivity.completed_arr_FI_tmname.get(i);

                ArrayList<String> FI_squad = new ArrayList<>();
                // When the match type is "External Match" and this team is "External Team", the
                // squad stays empty. No one from that side then gets appearance points or a match
                // counted.
                if(!(mTypeName.equals("External Match") && FI_teamName.equals("External Team"))){
                    Collections.addAll(FI_squad, GroupActivity.completed_arr_FI_Squad.get(i).split(","));
                }
                String FI_batData = GroupActivity.completed_arr_FI_BattingData.get(i);
                String FI_pShipData = GroupActivity.completed_arr_FI_pshipData.get(i);
                String FI_bowlData = GroupActivity.completed_arr_FI_BowlingData.get(i);


                ArrayList<String> FI_batName = new ArrayList<>();
                ArrayList<String> FI_batRuns = new ArrayList<>();
                ArrayList<String> FI_batBalls = new ArrayList<>();
                ArrayList<String> FI_batStrikeRate = new ArrayList<>();
                ArrayList<String> FI_bat4s = new ArrayList<>();
                ArrayList<String> FI_bat6s = new ArrayList<>();
                ArrayList<String> FI_batDismissal = new ArrayList<>();
                ArrayList<String> FI_batFielder = new ArrayList<>();
                ArrayList<String> FI_batFielder2 = new ArrayList<>();
                ArrayList<String> FI_batBowler = new ArrayList<>();

                // Batting data is ten backtick-separated columns of comma-separated values.
                // Position p in every column refers to the same batter: name, runs, balls, strike
                // rate, fours, sixes, dismissal, fielder, second fielder, bowler. All ten columns
                // must exist, or the index reads throw.
                String[] bWise = FI_batData.split("`");
                // String.split never returns an empty array for a non-null string, so this test
                // always passes. An empty FI_batData gives one empty column, and the bWise[1] read
                // then throws.
                if(bWise.length>0) {
                    Collections.addAll(FI_batName, bWise[0].split(","));
                    Collections.addAll(FI_batRuns, bWise[1].split(","));
                    Collections.addAll(FI_batBalls, bWise[2].split(","));
                    Collections.addAll(FI_batStrikeRate, bWise[3].split(","));
                    Collections.addAll(FI_bat4s, bWise[4].split(","));
                    Collections.addAll(FI_bat6s, bWise[5].split(","));
                    Collections.addAll(FI_batDismissal, bWise[6].split(","));
                    Collections.addAll(FI_batFielder, bWise[7].split(","));
                    Collections.addAll(FI_batFielder2, bWise[8].split(","));
                    Collections.addAll(FI_batBowler, bWise[9].split(","));
                }


                // Partnership data has three backtick-separated columns: first partner, second
                // partner, runs. Entry p of each refers to the same stand.
                ArrayList<String> FI_pshipPlayer1 = new ArrayList<>();
                ArrayList<String> FI_pshipPlayer2 = new ArrayList<>();
                ArrayList<String> FI_pshipRuns = new ArrayList<>();
                String[] pWise = FI_pShipData.split("`");
                if(pWise.length>0) {
                    Collections.addAll(FI_pshipPlayer1, pWise[0].split(","));
                    Collections.addAll(FI_pshipPlayer2, pWise[1].split(","));
                    Collections.addAll(FI_pshipRuns, pWise[2].split(","));
                }


                // Bowling data is read from columns 0, 1, 2 and 4 to 8: name, overs, maidens, then
                // wickets, economy, dots, wides and no-balls. Column 3 is not read, so at least
                // nine columns must be present.
                ArrayList<String> FI_bwlName = new ArrayList<>();
                ArrayList<String> FI_bwlOvers = new ArrayList<>();
                ArrayList<String> FI_bwlMaidens = new ArrayList<>();
                ArrayList<String> FI_bwlWickets = new ArrayList<>();
                ArrayList<String> FI_bwlEconomy = new ArrayList<>();
                ArrayList<String> FI_bwlDots = new ArrayList<>();
                ArrayList<String> FI_bwlWides = new ArrayList<>();
                ArrayList<String> FI_bwlNoBalls = new ArrayList<>();
                String[] FI_bowlWise = FI_bowlData.split("`");
                if(FI_bowlWise.length>0) {
                    Collections.addAll(FI_bwlName, FI_bowlWise[0].split(","));
                    Collections.addAll(FI_bwlOvers, FI_bowlWise[1].split(","));
                    Collections.addAll(FI_bwlMaidens, FI_bowlWise[2].split(","));
                    // Wickets come from column 4, not column 3; changing the stored column order
                    // would misread every bowling figure below.
                    Collections.addAll(FI_bwlWickets, FI_bowlWise[4].split(","));
                    Collections.addAll(FI_bwlEconomy, FI_bowlWise[5].split(","));
                    Collections.addAll(FI_bwlDots, FI_bowlWise[6].split(","));
                    Collections.addAll(FI_bwlWides, FI_bowlWise[7].split(","));
                    Collections.addAll(FI_bwlNoBalls, FI_bowlWise[8].split(","));
                }


                String SI_our = GroupActivity.completed_arr_SI_tmname.get(i);

                ArrayList<String> SI_squad = new ArrayList<>();
                // Mirrors the first-innings rule: an external side in an external match
                // contributes no squad names.
                if(!(mTypeName.equals("External Match") && SI_teamName.equals("External Team"))){
                    Collections.addAll(SI_squad, GroupActivity.completed_arr_SI_Squad.get(i).split(","));
                }
                String SI_batData = GroupActivity.completed_arr_SI_BattingData.get(i);
                String SI_pShipData = GroupActivity.completed_arr_SI_pshipData.get(i);
                String SI_bowlData = GroupActivity.completed_arr_SI_BowlingData.get(i);


                ArrayList<String> SI_batName = new ArrayList<>();
                ArrayList<String> SI_batRuns = new ArrayList<>();
                ArrayList<String> SI_batBalls = new ArrayList<>();
                ArrayList<String> SI_batStrikeRate = new ArrayList<>();
                ArrayList<String> SI_bat4s = new ArrayList<>();
                ArrayList<String> SI_bat6s = new ArrayList<>();
                ArrayList<String> SI_batDismissal = new ArrayList<>();
                ArrayList<String> SI_batFielder = new ArrayList<>();
                ArrayList<String> SI_batFielder2 = new ArrayList<>();
                ArrayList<String> SI_batBowler = new ArrayList<>();


                // Unlike the first innings, an empty SI_batData is checked first. Splitting ""
                // yields one empty element and would pass the length test alone, so an innings
                // with no data is left with empty lists.
                String[] SI_batWise = SI_batData.split("`");
                if(!SI_batData.equals("") && SI_batWise.length>0) {
                    Collections.addAll(SI_batName, SI_batWise[0].split(","));
                    Collections.addAll(SI_batRuns, SI_batWise[1].split(","));
                    Collections.addAll(SI_batBalls, SI_batWise[2].split(","));
                    Collections.addAll(SI_batStrikeRate, SI_batWise[3].split(","));
                    Collections.addAll(SI_bat4s, SI_batWise[4].split(","));
                    Collections.addAll(SI_bat6s, SI_batWise[5].split(","));
                    Collections.addAll(SI_batDismissal, SI_batWise[6].split(","));
                    Collections.addAll(SI_batFielder, SI_batWise[7].split(","));
                    Collections.addAll(SI_batFielder2, SI_batWise[8].split(","));
                    Collections.addAll(SI_batBowler, SI_batWise[9].split(","));
                }


                ArrayList<String> SI_pshipPlayer1 = new ArrayList<>();
                ArrayList<String> SI_pshipPlayer2 = new ArrayList<>();
                ArrayList<String> SI_pshipRuns = new ArrayList<>();
                String[] SI_pshipWise = SI_pShipData.split("`");
                // Same empty-string guard as the batting block, so a second innings with no
                // recorded partnerships yields no partnership points.
                if(!SI_pShipData.equals("") && SI_pshipWise.length>0) {
                    Collections.addAll(SI_pshipPlayer1, SI_pshipWise[0].split(","));
                    Collections.addAll(SI_pshipPlayer2, SI_pshipWise[1].split(","));
                    Collections.addAll(SI_pshipRuns, SI_pshipWise[2].split(","));
                }


                ArrayList<String> SI_bwlName = new ArrayList<>();
                ArrayList<String> SI_bwlOvers = new ArrayList<>();
                ArrayList<String> SI_bwlMaidens = new ArrayList<>();
                ArrayList<String> SI_bwlWickets = new ArrayList<>();
                ArrayList<String> SI_bwlEconomy = new ArrayList<>();
                ArrayList<String> SI_bwlDots = new ArrayList<>();
                ArrayList<String> SI_bwlWides = new ArrayList<>();
                ArrayList<String> SI_bwlNoBalls = new ArrayList<>();
                String[] SI_bowlWise = SI_bowlData.split("`");
                // Same empty-string guard for bowling. Without it, splitting "" gives one column
                // and the [1] read would throw.
                if(!SI_bowlData.equals("") && SI_bowlWise.length>0) {
                    Collections.addAll(SI_bwlName, SI_bowlWise[0].split(","));
                    Collections.addAll(SI_bwlOvers, SI_bowlWise[1].split(","));
                    Collections.addAll(SI_bwlMaidens, SI_bowlWise[2].split(","));
                    Collections.addAll(SI_bwlWickets, SI_bowlWise[4].split(","));
                    Collections.addAll(SI_bwlEconomy, SI_bowlWise[5].split(","));
                    Collections.addAll(SI_bwlDots, SI_bowlWise[6].split(","));
                    Collections.addAll(SI_bwlWides, SI_bowlWise[7].split(","));
                    Collections.addAll(SI_bwlNoBalls, SI_bowlWise[8].split(","));
                }

                // Both thresholds depend only on the stored format name of this match, not on the
                // spinner selection. P20 is the minimum balls faced for a strike-rate band, and
                // Overs is the minimum whole overs bowled for an economy band.
                int P20; //minimum balls faced for strike rate points
                int Overs; //minimum overs bowled for economy rate points
                // Format names are matched as exact strings. Any name not listed, including "",
                // falls to the last branch and uses the same 5 balls and 1 over as T10.
                if (mFormatName.equals("T10 (1-10 Overs)")) {
                    P20 = 5;
                    Overs = 1;
                } else if (mFormatName.equals("T20 (11-20 Overs)")) {
                    P20 = 10;
                    Overs = 2;
                } else if (mFormatName.equals("OD50 (21-50 Overs)")) {
                    P20 = 20;
                    Overs = 3;
                } else if (mFormatName.equals("Test Match")) {
                    // With both limits at 0, every batter with a strike rate above 0 gets a
                    // strike-rate band. Every bowler also gets an economy band, since a truncated
                    // over count is never below 0.
                    P20 = 0;
                    Overs = 0;
                } else {
                    P20 = 5;
                    Overs = 1;
                }

                // Triples at the same index form one award: a player name, a result code as text,
                // and a multiplier value as text. Codes 1–42 are batting and partnerships, 43–68
                // bowling, 69–72 fielding, 73 an appearance, and 74 the match award added later.
                // Points are GroupActivity.getPoints(code, format) times value.
                ArrayList<String> pName = new ArrayList<>();
                ArrayList<String> pPResults = new ArrayList<>();
                ArrayList<String> pPValues = new ArrayList<>();

                //First Innings batting

                if (!FI_teamName.equals("External Team")) {
                    // Batting points for the first innings are skipped when the side batting first
                    // is "External Team", so only named sides' batters are scored.
                    int pr=0;
                    // Entries with an empty name are skipped, but pr still advances, so empty
                    // slots do not shift the pairing of columns.
                    while(pr < FI_batName.size()) {
                        if(!FI_batName.get(pr).equals("")) {
                            //Batting
                            int run = Integer.parseInt(FI_batRuns.get(pr));
                            // Code 1 carries the run count as its value, so runs are paid per run.
                            // Example: 47 runs gives ("name","1","47") and later adds 47 ×
                            // getPoints("1") to the total.
                            if (run > 0) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("1");
                                pPValues.add(run + "");
                            }
                            // Fours (code 2) and sixes (code 3) also carry their counts as values.
                            // Zero counts produce no triple.
                            if (Integer.parseInt(FI_bat4s.get(pr)) > 0) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("2");
                                pPValues.add(FI_bat4s.get(pr));
                            }
                            if (Integer.parseInt(FI_bat6s.get(pr)) > 0) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("3");
                                pPValues.add(FI_bat6s.get(pr));
                            }
                            // Code 4 goes only to a batter out for 0; a batter who is 0 not out
                            // gets code 5 below instead.
                            if (run == 0) {
                                if (!FI_batDismissal.get(pr).equals("not out")) {
                                    pName.add(FI_batName.get(pr));
                                    pPResults.add("4");
                                    pPValues.add("1");
                                }
                            }
                            // Code 5 is given for any not-out innings, whatever the score. A
                            // not-out 0 therefore gets code 5 and no code 4.
                            if (FI_batDismissal.get(pr).equals("not out")) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("5");
                                pPValues.add("1");
                            }

                            //Strike rate
                            int bBalls = Integer.parseInt(FI_batBalls.get(pr));
                            // Strike rate is read from the stored figure, not recomputed from runs
                            // and balls, so a stored value that disagrees with them is used as
                            // stored.
                            Double bStrikeRate = Double.parseDouble(FI_batStrikeRate.get(pr));
                            // At most one strike-rate band, codes 6 to 11, applies per innings,
                            // and only when balls faced reach P20. A stored rate of 0 gets no
                            // band. Example in T20, P20 = 10: 12 balls at 150.0 meets the limit
                            // and falls in [150,200), code 9.
                            if (bBalls >= P20 && (bStrikeRate > 0 && bStrikeRate < 50)) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("6");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 50 && bStrikeRate < 100)) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("7");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 100 && bStrikeRate < 150)) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("8");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 150 && bStrikeRate < 200)) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("9");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 200 && bStrikeRate < 250)) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("10");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && bStrikeRate >= 250) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("11");
                                pPValues.add("1");
                            }
                            // At most one run band, codes 12 to 30, applies per innings, on top of
                            // code 1. Scores under 10 get none. Example: 47 runs falls in [30,50),
                            // code 15; 100 runs falls in [100,125), code 18.
                            if (run >= 10 && run < 20) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("12");
                                pPValues.add("1");
                            }
                            if (run >= 20 && run < 25) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("13");
                                pPValues.add("1");
                            }
                            if (run >= 25 && run < 30) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("14");
                                pPValues.add("1");
                            }
                            if (run >= 30 && run < 50) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("15");
                                pPValues.add("1");
                            }
                            if (run >= 50 && run < 75) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("16");
                                pPValues.add("1");
                            }
                            if (run >= 75 && run < 100) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("17");
                                pPValues.add("1");
                            }
                            if (run >= 100 && run < 125) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("18");
                                pPValues.add("1");
                            }
                            if (run >= 125 && run < 150) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("19");
                                pPValues.add("1");
                            }
                            if (run >= 150 && run < 175) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("20");
                                pPValues.add("1");
                            }
                            if (run >= 175 && run < 200) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("21");
                                pPValues.add("1");
                            }
                            if (run >= 200 && run < 225) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("22");
                                pPValues.add("1");
                            }
                            if (run >= 225 && run < 250) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("23");
                                pPValues.add("1");
                            }
                            if (run >= 250 && run < 275) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("24");
                                pPValues.add("1");
                            }
                            if (run >= 275 && run < 300) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("25");
                                pPValues.add("1");
                            }
                            if (run >= 300 && run < 325) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("26");
                                pPValues.add("1");
                            }
                            if (run >= 325 && run < 350) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("27");
                                pPValues.add("1");
                            }
                            if (run >= 350 && run < 375) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("28");
                                pPValues.add("1");
                            }
                            if (run >= 375 && run < 400) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("29");
                                pPValues.add("1");
                            }
                            // Every score of 400 or more shares the top band, code 30.
                            if (run >= 400) {
                                pName.add(FI_batName.get(pr));
                                pPResults.add("30");
                                pPValues.add("1");
                            }

                        }
                        pr++;
                    }
                }
            //Second Innings batting
                if (!SI_teamName.equals("External Team")) {
                    // Same batting rules as the first innings, applied to the second-innings
                    // columns and gated on the side batting second not being "External Team".
                    for(int pr = 0; pr < SI_batName.size(); pr++) {
                        if(!SI_batName.get(pr).equals("")) {
                            //Batting
                            int run = Integer.parseInt(SI_batRuns.get(pr));
                            // Codes and values match the first-innings block exactly, so a
                            // player's totals do not depend on which innings they batted in.
                            if (run > 0) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("1");
                                pPValues.add(run + "");
                            }
                            if (Integer.parseInt(SI_bat4s.get(pr)) > 0) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("2");
                                pPValues.add(SI_bat4s.get(pr));
                            }
                            if (Integer.parseInt(SI_bat6s.get(pr)) > 0) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("3");
                                pPValues.add(SI_bat6s.get(pr));
                            }
                            if (run == 0) {
                                if (!SI_batDismissal.get(pr).equals("not out")) {
                                    pName.add(SI_batName.get(pr));
                                    pPResults.add("4");
                                    pPValues.add("1");
                                }
                            }
                            if (SI_batDismissal.get(pr).equals("not out")) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("5");
                                pPValues.add("1");
                            }

                            //Strike rate
                            int bBalls = Integer.parseInt(SI_batBalls.get(pr));
                            Double bStrikeRate = Double.parseDouble(SI_batStrikeRate.get(pr));
                            if (bBalls >= P20 && (bStrikeRate > 0 && bStrikeRate < 50)) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("6");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 50 && bStrikeRate < 100)) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("7");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 100 && bStrikeRate < 150)) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("8");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 150 && bStrikeRate < 200)) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("9");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && (bStrikeRate >= 200 && bStrikeRate < 250)) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("10");
                                pPValues.add("1");
                            }
                            if (bBalls >= P20 && bStrikeRate >= 250) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("11");
                                pPValues.add("1");
                            }
                            if (run >= 10 && run < 20) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("12");
                                pPValues.add("1");
                            }
                            if (run >= 20 && run < 25) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("13");
                                pPValues.add("1");
                            }
                            if (run >= 25 && run < 30) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("14");
                                pPValues.add("1");
                            }
                            if (run >= 30 && run < 50) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("15");
                                pPValues.add("1");
                            }
                            if (run >= 50 && run < 75) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("16");
                                pPValues.add("1");
                            }
                            if (run >= 75 && run < 100) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("17");
                                pPValues.add("1");
                            }
                            if (run >= 100 && run < 125) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("18");
                                pPValues.add("1");
                            }
                            if (run >= 125 && run < 150) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("19");
                                pPValues.add("1");
                            }
                            if (run >= 150 && run < 175) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("20");
                                pPValues.add("1");
                            }
                            if (run >= 175 && run < 200) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("21");
                                pPValues.add("1");
                            }
                            if (run >= 200 && run < 225) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("22");
                                pPValues.add("1");
                            }
                            if (run >= 225 && run < 250) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("23");
                                pPValues.add("1");
                            }
                            if (run >= 250 && run < 275) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("24");
                                pPValues.add("1");
                            }
                            if (run >= 275 && run < 300) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("25");
                                pPValues.add("1");
                            }
                            if (run >= 300 && run < 325) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("26");
                                pPValues.add("1");
                            }
                            if (run >= 325 && run < 350) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("27");
                                pPValues.add("1");
                            }
                            if (run >= 350 && run < 375) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("28");
                                pPValues.add("1");
                            }
                            if (run >= 375 && run < 400) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("29");
                                pPValues.add("1");
                            }
                            if (run >= 400) {
                                pName.add(SI_batName.get(pr));
                                pPResults.add("30");
                                pPValues.add("1");
                            }

                        }
                    }
                }

                //First Innings partnerships, points go to both partners
                if (!FI_teamName.equals("External Team")) {
                    // Each stand awards its band code to both partners with value 1, so two
                    // players gain the same points for one partnership.
                    for(int pr = 0; pr < FI_pshipPlayer1.size(); pr++) {
                        if(!FI_pshipPlayer1.get(pr).equals("")) {
                            // A trailing "*" is removed before parsing. Example: "32*" becomes 32
                            // and falls in [25,40), code 32 for both partners.
                            int pshipRuns = Integer.parseInt(FI_pshipRuns.get(pr).replace("*", ""));
                            // Stands under 15 runs earn nothing. The bands, codes 31 to 42, do not
                            // overlap, so each stand gets at most one code.
                            if (pshipRuns >= 15 && pshipRuns < 25) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("31");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("31");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 25 && pshipRuns < 40) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("32");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("32");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 40 && pshipRuns < 50) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("33");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("33");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 50 && pshipRuns < 75) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("34");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("34");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 75 && pshipRuns < 100) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("35");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("35");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 100 && pshipRuns < 150) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("36");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("36");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 150 && pshipRuns < 200) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("37");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("37");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 200 && pshipRuns < 250) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("38");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("38");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 250 && pshipRuns < 300) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("39");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("39");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 300 && pshipRuns < 350) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("40");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("40");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 350 && pshipRuns < 400) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("41");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("41");
                                pPValues.add("1");
                            }
                            // Every stand of 400 or more shares code 42.
                            if (pshipRuns >= 400) {
                                pName.add(FI_pshipPlayer1.get(pr));
                                pPResults.add("42");
                                pPValues.add("1");
                                pName.add(FI_pshipPlayer2.get(pr));
                                pPResults.add("42");
                                pPValues.add("1");
                            }
                        }
                    }
                }

                //Second Innings partnerships
                if (!SI_teamName.equals("External Team")) {
                    // Same partnership rules for the second innings, gated on the side batting
                    // second.
                    for(int pr = 0; pr < SI_pshipPlayer1.size(); pr++) {
                        if(!SI_pshipPlayer1.get(pr).equals("")) {
                            int pshipRuns = Integer.parseInt(SI_pshipRuns.get(pr).replace("*", ""));
                            if (pshipRuns >= 15 && pshipRuns < 25) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("31");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("31");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 25 && pshipRuns < 40) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("32");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("32");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 40 && pshipRuns < 50) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("33");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("33");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 50 && pshipRuns < 75) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("34");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("34");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 75 && pshipRuns < 100) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("35");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("35");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 100 && pshipRuns < 150) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("36");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("36");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 150 && pshipRuns < 200) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("37");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("37");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 200 && pshipRuns < 250) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("38");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("38");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 250 && pshipRuns < 300) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("39");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("39");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 300 && pshipRuns < 350) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("40");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("40");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 350 && pshipRuns < 400) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("41");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("41");
                                pPValues.add("1");
                            }
                            if (pshipRuns >= 400) {
                                pName.add(SI_pshipPlayer1.get(pr));
                                pPResults.add("42");
                                pPValues.add("1");
                                pName.add(SI_pshipPlayer2.get(pr));
                                pPResults.add("42");
                                pPValues.add("1");
                            }
                        }
                    }
                }

                //First Innings bowling, done by the team batting second
                if (!SI_teamName.equals("External Team")) {
                    // First-innings bowlers belong to the side batting second, so this block is
                    // gated on SI_teamName rather than FI_teamName.
                    for(int pr = 0; pr < FI_bwlName.size(); pr++) {
                        if(!FI_bwlName.get(pr).equals("")) {
                            // Wickets from column 4 feed both the per-wicket award and the haul
                            // bonus.
                            int pWickets = Integer.parseInt(FI_bwlWickets.get(pr)); //WKTS
                            // Code 43 carries the wicket count as its value, paying per wicket.
                            if (pWickets > 0) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("43");
                                pPValues.add(pWickets + "");
                            }
                            // Codes 44 to 52 are a bonus for exactly 2 to 10 wickets, each with
                            // value 1. One wicket, or more than 10, gets no haul bonus. Example: 3
                            // wickets gives code 43 with value 3 plus code 45.
                            if (pWickets == 2) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("44");
                                pPValues.add("1");
                            }
                            if (pWickets == 3) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("45");
                                pPValues.add("1");
                            }
                            if (pWickets == 4) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("46");
                                pPValues.add("1");
                            }
                            if (pWickets == 5) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("47");
                                pPValues.add("1");
                            }
                            if (pWickets == 6) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("48");
                                pPValues.add("1");
                            }
                            if (pWickets == 7) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("49");
                                pPValues.add("1");
                            }
                            if (pWickets == 8) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("50");
                                pPValues.add("1");
                            }
                            if (pWickets == 9) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("51");
                                pPValues.add("1");
                            }
                            if (pWickets == 10) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("52");
                                pPValues.add("1");
                            }
                            // Dot balls (code 53) and maidens (code 54) carry their counts as
                            // values and are awarded whatever the overs bowled.
                            if (Integer.parseInt(FI_bwlDots.get(pr)) > 0) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("53");
                                pPValues.add(FI_bwlDots.get(pr));
                            }
                            if (Integer.parseInt(FI_bwlMaidens.get(pr)) > 0) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("54");
                                pPValues.add(FI_bwlMaidens.get(pr));
                            }
                            // Overs are parsed as a decimal and truncated toward zero, so a stored
                            // "3.4" counts as 3 whole overs when tested against Overs.
                            int bOver = (int) Double.parseDouble(FI_bwlOvers.get(pr));
                            Double bEcoRate = Double.parseDouble(FI_bwlEconomy.get(pr));
                            // At most one economy band, codes 55 to 66, applies, and only when the
                            // truncated overs reach Overs. Bands are closed at the top: 2.0 falls
                            // in code 55, while 2.01 falls in code 56. Example in OD50, Overs = 3:
                            // 4 overs at 5.5 gives code 59.
                            if (bOver >= Overs && (bEcoRate >= 0 && bEcoRate <= 2)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("55");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 2 && bEcoRate <= 3)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("56");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 3 && bEcoRate <= 4)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("57");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 4 && bEcoRate <= 5)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("58");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 5 && bEcoRate <= 6)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("59");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 6 && bEcoRate <= 7)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("60");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 7 && bEcoRate <= 8)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("61");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 8 && bEcoRate <= 9)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("62");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 9 && bEcoRate <= 10)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("63");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 10 && bEcoRate <= 12)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("64");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 12 && bEcoRate <= 14)) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("65");
                                pPValues.add("1");
                            }
                            // Every economy above 14 shares code 66.
                            if (bOver >= Overs && bEcoRate > 14) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("66");
                                pPValues.add("1");
                            }
                            // Wides (code 67) and no-balls (code 68) carry their counts as values.
                            // Whether they cost or earn points depends on what getPoints returns
                            // for those codes.
                            if (Integer.parseInt(FI_bwlWides.get(pr)) > 0) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("67");
                                pPValues.add(FI_bwlWides.get(pr));
                            }
                            if (Integer.parseInt(FI_bwlNoBalls.get(pr)) > 0) {
                                pName.add(FI_bwlName.get(pr));
                                pPResults.add("68");
                                pPValues.add(FI_bwlNoBalls.get(pr));
                            }
                        }
                    }
                }


                //Second Innings bowling, done by the team batting first
                if (!FI_teamName.equals("External Team")) {
                    // Second-innings bowlers belong to the side batting first, so this block is
                    // gated on FI_teamName. The codes match the first-innings bowling block.
                    for(int pr = 0; pr < SI_bwlName.size(); pr++) {
                        if(!SI_bwlName.get(pr).equals("")) {
                            int pWickets = Integer.parseInt(SI_bwlWickets.get(pr)); //WKTS
                            if (pWickets > 0) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("43");
                                pPValues.add(pWickets + "");
                            }
                            if (pWickets == 2) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("44");
                                pPValues.add("1");
                            }
                            if (pWickets == 3) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("45");
                                pPValues.add("1");
                            }
                            if (pWickets == 4) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("46");
                                pPValues.add("1");
                            }
                            if (pWickets == 5) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("47");
                                pPValues.add("1");
                            }
                            if (pWickets == 6) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("48");
                                pPValues.add("1");
                            }
                            if (pWickets == 7) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("49");
                                pPValues.add("1");
                            }
                            if (pWickets == 8) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("50");
                                pPValues.add("1");
                            }
                            if (pWickets == 9) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("51");
                                pPValues.add("1");
                            }
                            if (pWickets == 10) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("52");
                                pPValues.add("1");
                            }
                            if (Integer.parseInt(SI_bwlDots.get(pr)) > 0) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("53");
                                pPValues.add(SI_bwlDots.get(pr));
                            }
                            if (Integer.parseInt(SI_bwlMaidens.get(pr)) > 0) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("54");
                                pPValues.add(SI_bwlMaidens.get(pr));
                            }
                            int bOver = (int) Double.parseDouble(SI_bwlOvers.get(pr));
                            Double bEcoRate = Double.parseDouble(SI_bwlEconomy.get(pr));
                            if (bOver >= Overs && (bEcoRate >= 0 && bEcoRate <= 2)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("55");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 2 && bEcoRate <= 3)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("56");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 3 && bEcoRate <= 4)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("57");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 4 && bEcoRate <= 5)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("58");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 5 && bEcoRate <= 6)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("59");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 6 && bEcoRate <= 7)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("60");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 7 && bEcoRate <= 8)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("61");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 8 && bEcoRate <= 9)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("62");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 9 && bEcoRate <= 10)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("63");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 10 && bEcoRate <= 12)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("64");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 12 && bEcoRate <= 14)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("65");
                                pPValues.add("1");
                            }
                            if (bOver >= Overs && (bEcoRate > 14)) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("66");
                                pPValues.add("1");
                            }
                            if (Integer.parseInt(SI_bwlWides.get(pr)) > 0) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("67");
                                pPValues.add(SI_bwlWides.get(pr));
                            }
                            if (Integer.parseInt(SI_bwlNoBalls.get(pr)) > 0) {
                                pName.add(SI_bwlName.get(pr));
                                pPResults.add("68");
                                pPValues.add(SI_bwlNoBalls.get(pr));
                            }
                        }
                    }
                }



                // Fielding credit from the first innings is counted unless the side batting first
                // is named "Our Team". Dismissals in this innings are credited to fielders of the
                // other side.
                if (!FI_teamName.equals("Our Team")) {
                    //Fielding
                    ArrayList<String> catches_name = new ArrayList<>();
                    ArrayList<String> catches_value = new ArrayList<>();
                    ArrayList<String> stumbs_name = new ArrayList<>();
                    ArrayList<String> stumbs_value = new ArrayList<>();
                    ArrayList<String> runouts_fielder_name = new ArrayList<>();
                    ArrayList<String> runouts_fielder_value = new ArrayList<>();
                    ArrayList<String> runouts_by_name = new ArrayList<>();
                    ArrayList<String> runouts_by_value = new ArrayList<>();


                    // Counts, per fielder name, catches, stumpings, run-outs by the first fielder
                    // and run-outs by the second fielder. Each tally is a list of names with a
                    // parallel list of string counts. A fielder with two catches gets one code 69
                    // triple with value 2, not two triples.
                    for (int j = 0; j < FI_batDismissal.size(); j++) {
                        if (FI_batDismissal.get(j).equals("c")) {//If Dismissal mode is caught
                            String pFielder = FI_batFielder.get(j);
                            // Fielder cells that are empty or "-" are skipped, so they never
                            // become a name in the tallies.
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = catches_name.indexOf(pFielder);
                                if (index == -1) {
                                    catches_name.add(pFielder);
                                    catches_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(catches_value.get(index));
                                    catches_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        // For "c & b" the catch goes to the bowler column, and it joins the same
                        // catches tally as ordinary catches.
                        if (FI_batDismissal.get(j).equals("c & b")) {//If Dismissal mode is c & b
                            String pFielder = FI_batBowler.get(j);//bowler name is fielder for this
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = catches_name.indexOf(pFielder);
                                if (index == -1) {
                                    catches_name.add(pFielder);
                                    catches_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(catches_value.get(index));
                                    catches_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        // Stumpings are kept in their own tally. They end up in
                        // players_StumpPoints, not players_FieldPoints.
                        if (FI_batDismissal.get(j).equals("st")) {//If Dismissal mode is stumps
                            String pFielder = FI_batFielder.get(j);
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = stumbs_name.indexOf(pFielder);
                                if (index == -1) {
                                    stumbs_name.add(pFielder);
                                    stumbs_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(stumbs_value.get(index));
                                    stumbs_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        // A run-out can credit two people: the fielder column into runouts_fielder
                        // and the second fielder column into runouts_by. Each is skipped on its
                        // own when its cell is empty or "-".
                        if (FI_batDismissal.get(j).equals("run out")) {//If Dismissal mode is runout
                            String pFielder = FI_batFielder.get(j);
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = runouts_fielder_name.indexOf(pFielder);
                                if (index == -1) {
                                    runouts_fielder_name.add(pFielder);
                                    runouts_fielder_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(runouts_fielder_value.get(index));
                                    runouts_fielder_value.set(index, (presentCountValue + 1) + "");
                                }
                            }

                            String pFielder1 = FI_batFielder2.get(j);
                            if (!pFielder1.equals("") && !pFielder1.equals("-") && !pFielder1.equals("-")) {
                                int index = runouts_by_name.indexOf(pFielder1);
                                if (index == -1) {
                                    runouts_by_name.add(pFielder1);
                                    runouts_by_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(runouts_by_value.get(index));
                                    runouts_by_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                    }

                    // Each tallied name is emitted once per innings with its total count as the
                    // value. Catches are code 69, stumpings 70, run-outs by the first fielder 71,
                    // and by the second 72.
                    for (int j = 0; j < catches_name.size(); j++) {
                        pName.add(catches_name.get(j));
                        pPResults.add("69");
                        pPValues.add(catches_value.get(j));
                    }
                    for (int j = 0; j < stumbs_name.size(); j++) {
                        pName.add(stumbs_name.get(j));
                        pPResults.add("70");
                        pPValues.add(stumbs_value.get(j));
                    }
                    for (int j = 0; j < runouts_fielder_name.size(); j++) {
                        pName.add(runouts_fielder_name.get(j));
                        pPResults.add("71");
                        pPValues.add(runouts_fielder_value.get(j));
                    }
                    for (int j = 0; j < runouts_by_name.size(); j++) {
                        pName.add(runouts_by_name.get(j));
                        pPResults.add("72");
                        pPValues.add(runouts_by_value.get(j));
                    }
                }


                // Second-innings fielding is counted unless the side batting second is named "Our
                // Team"; the tallies mirror the first-innings block.
                if (!SI_teamName.equals("Our Team")) {
                    //Fielding
                    ArrayList<String> catches_name = new ArrayList<>();
                    ArrayList<String> catches_value = new ArrayList<>();
                    ArrayList<String> stumbs_name = new ArrayList<>();
                    ArrayList<String> stumbs_value = new ArrayList<>();
                    ArrayList<String> runouts_fielder_name = new ArrayList<>();
                    ArrayList<String> runouts_fielder_value = new ArrayList<>();
                    ArrayList<String> runouts_by_name = new ArrayList<>();
                    ArrayList<String> runouts_by_value = new ArrayList<>();


                    // Same tallies as the first-innings block. Fielders recorded as "" or "-"
                    // receive nothing.
                    for (int j = 0; j < SI_batDismissal.size(); j++) {
                        if (SI_batDismissal.get(j).equals("c")) {//If Dismissal mode is caught
                            String pFielder = SI_batFielder.get(j);
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = catches_name.indexOf(pFielder);
                                if (index == -1) {
                                    catches_name.add(pFielder);
                                    catches_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(catches_value.get(index));
                                    catches_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        if (SI_batDismissal.get(j).equals("c & b")) {//If Dismissal mode is c & b
                            String pFielder = SI_batBowler.get(j);//bowler name is fielder for this
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = catches_name.indexOf(pFielder);
                                if (index == -1) {
                                    catches_name.add(pFielder);
                                    catches_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(catches_value.get(index));
                                    catches_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        if (SI_batDismissal.get(j).equals("st")) {//If Dismissal mode is stumps
                            String pFielder = SI_batFielder.get(j);
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = stumbs_name.indexOf(pFielder);
                                if (index == -1) {
                                    stumbs_name.add(pFielder);
                                    stumbs_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(stumbs_value.get(index));
                                    stumbs_value.set(index, (presentCountValue + 1) + "");
                                }
                            }
                        }
                        if (SI_batDismissal.get(j).equals("run out")) {//If Dismissal mode is runout
                            String pFielder = SI_batFielder.get(j);
                            if (!pFielder.equals("") && !pFielder.equals("-")) {
                                int index = runouts_fielder_name.indexOf(pFielder);
                                if (index == -1) {
                                    runouts_fielder_name.add(pFielder);
                                    runouts_fielder_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(runouts_fielder_value.get(index));
                                    runouts_fielder_value.set(index, (presentCountValue + 1) + "");
                                }
                            }

                            String pFielder1 = SI_batFielder2.get(j);
                            if (!pFielder1.equals("") && !pFielder1.equals("-")) {
                                int index1 = runouts_by_name.indexOf(pFielder1);
                                if (index1 == -1) {
                                    runouts_by_name.add(pFielder1);
                                    runouts_by_value.add("1");
                                } else {
                                    int presentCountValue = Integer.parseInt(runouts_by_value.get(index1));
                                    runouts_by_value.set(index1, (presentCountValue + 1) + "");
                                }
                            }
                        }
                    }

                    // Emits the second-innings tallies with the same codes, so catches and
                    // run-outs from both innings add into one fielding total per player.
                    for (int j = 0; j < catches_name.size(); j++) {
                        pName.add(catches_name.get(j));
                        pPResults.add("69");
                        pPValues.add(catches_value.get(j));
                    }
                    for (int j = 0; j < stumbs_name.size(); j++) {
                        pName.add(stumbs_name.get(j));
                        pPResults.add("70");
                        pPValues.add("" + stumbs_value.get(j));
                    }
                    for (int j = 0; j < runouts_fielder_name.size(); j++) {
                        pName.add(runouts_fielder_name.get(j));
                        pPResults.add("71");
                        pPValues.add("" + runouts_fielder_value.get(j));
                    }
                    for (int j = 0; j < runouts_by_name.size(); j++) {
                        pName.add(runouts_by_name.get(j));
                        pPResults.add("72");
                        pPValues.add("" + runouts_by_value.get(j));
                    }
                }


                //Points for playing in the match
                for (int j = 0; j < FI_squad.size(); j++) {
                    // Every non-empty name in the first-innings squad gets one appearance triple,
                    // code 73. This also gives each such name an entry in players_id below, even
                    // with no other award.
                    if (!FI_squad.get(j).equals("")) {
                        pName.add(FI_squad.get(j));
                        pPResults.add("73");
                        pPValues.add("1");
                    }
                }

                // A second-innings squad name also in the first-innings squad is skipped, so
                // nobody gets appearance points twice for one match.
                for (int j = 0; j < SI_squad.size(); j++) {
                    if (!SI_squad.get(j).equals("") && FI_squad.indexOf(SI_squad.get(j)) == -1) {
                        pName.add(SI_squad.get(j));
                        pPResults.add("73");
                        pPValues.add("1");
                    }
                }


                // Per-match total per name, built in the same loop that updates the year-wide
                // lists.
                ArrayList<String> matchPlayerNames = new ArrayList<>();
                ArrayList<String> matchPlayerPoints = new ArrayList<>();

                // Merges this match's triples into the year-wide lists. Each triple adds
                // getPoints(code, format) × value to the player's overall points, and to one
                // category total chosen by its code range.
                for (int j = 0; j < pName.size(); j++) {
                    int index = matchPlayerNames.indexOf(pName.get(j));//Check if the name already exist if not add
                    if (index == -1) {
                        matchPlayerNames.add(pName.get(j));
                        // The format passed to getPoints is this match's stored format, so the
                        // same code can be worth different points in different formats.
                        int presentPoint = GroupActivity.getPoints(pPResults.get(j), mFormatName) * Integer.parseInt(pPValues.get(j));
                        matchPlayerPoints.add(presentPoint + "");
                    } else {
                        int presentCountValue = Integer.parseInt(matchPlayerPoints.get(index));
                        int presentPoint = GroupActivity.getPoints(pPResults.get(j), mFormatName) * Integer.parseInt(pPValues.get(j));
                        matchPlayerPoints.set(index, (presentCountValue + presentPoint) + "");
                    }

                    // A player enters players_id the first time any triple names them, with every
                    // counter at "0". Later matches reuse the same index.
                    if (players_id.indexOf(pName.get(j)) == -1) {
                        players_id.add(pName.get(j));
                        players_Matches.add("0");
                        players_Points.add("0");
                        players_BatPoints.add("0");
                        players_BowlPoints.add("0");
                        players_StumpPoints.add("0");
                        players_FieldPoints.add("0");
                    }

                    // After the insert above, this lookup always finds the name, so the update
                    // branch runs for every triple.
                    int index1 = players_id.indexOf(pName.get(j));
                    if (index1 > -1) {

                        //Points
                        int presentCountValue = Integer.parseInt(players_Points.get(index1));
                        // Every code, including 73 appearances and fielding codes, adds to the
                        // overall points that drive the POF rank.
                        int presentPoint = GroupActivity.getPoints(pPResults.get(j), mFormatName) * Integer.parseInt(pPValues.get(j));
                        players_Points.set(index1, (presentCountValue + presentPoint) + "");

                        //Batting
                        if(Integer.parseInt(pPResults.get(j))>=1 && Integer.parseInt(pPResults.get(j))<=42){
                            // Codes 1 to 42 go to batting, so partnership bands count as batting
                            // points.
                            int presentCountValue1 = Integer.parseInt(players_BatPoints.get(index1));
                            players_BatPoints.set(index1, (presentCountValue1 + presentPoint) + "");
                        }

                        //Bowling
                        if(Integer.parseInt(pPResults.get(j))>=43 && Integer.parseInt(pPResults.get(j))<=68){
                            // Codes 43 to 68 go to bowling, including wides and no-balls.
                            int presentCountValue2 = Integer.parseInt(players_BowlPoints.get(index1));
                            players_BowlPoints.set(index1, (presentCountValue2 + presentPoint) + "");
                        }

                        //Stumpings
                        if(Integer.parseInt(pPResults.get(j))==70){
                            // Only code 70 goes to stumpings. These points are in the overall
                            // total but in no category rank.
                            int presentCountValue3 = Integer.parseInt(players_StumpPoints.get(index1));
                            players_StumpPoints.set(index1, (presentCountValue3 + presentPoint) + "");
                        }

                        //Catches and runouts
                        if(Integer.parseInt(pPResults.get(j))==69 || Integer.parseInt(pPResults.get(j))==71 || Integer.parseInt(pPResults.get(j))==72){
                            // Catches (69) and both kinds of run-out credit (71, 72) form the
                            // fielding total used by the fielding rank.
                            int presentCountValue4 = Integer.parseInt(players_FieldPoints.get(index1));
                            players_FieldPoints.set(index1, (presentCountValue4 + presentPoint) + "");
                        }


                    }

                }

                //Matches played
                for (int j = 0; j < FI_squad.size(); j++) {
                    // Adds one match to each first-innings squad member. Every non-empty squad
                    // name earned code 73 above, so each has an index here.
                    if (!FI_squad.get(j).equals("")) {
                        int index2 = players_id.indexOf(FI_squad.get(j));
                        if (index2 > -1) {
                            int presentCountValue = Integer.parseInt(players_Matches.get(index2));
                            players_Matches.set(index2, (presentCountValue + 1) + "");
                        }
                    }
                }

                // Squad members of the second side are counted only if absent from the first
                // squad, matching the appearance rule, so each player gains at most one match per
                // game.
                for (int j = 0; j < SI_squad.size(); j++) {
                    if (!SI_squad.get(j).equals("")) {
                        if (FI_squad.indexOf(SI_squad.get(j)) == -1) {
                            int index2 = players_id.indexOf(SI_squad.get(j));
                            if (index2 > -1) {
                                int presentCountValue = Integer.parseInt(players_Matches.get(index2));
                                players_Matches.set(index2, (presentCountValue + 1) + "");
                            }
                        }
                    }
                }

                // The award is skipped when it reads "Given to Opposite Team" or "-". Otherwise
                // the stored text names one or two players separated by a backtick.
                if (!matchMOM.equals("Given to Opposite Team") && !matchMOM.equals("-")){
                    String[] mom = matchMOM.split("`");
                    // With two names, each gets the full code 74 points, not half. These points go
                    // only to the overall total, not to any category.
                    if(mom.length>1) {
                        int index4 = players_id.indexOf(mom[0]);
                        players_Points.set(index4, (Integer.parseInt(players_Points.get(index4)) + GroupActivity.getPoints("74", mFormatName)) + "");
                        int index5 = players_id.indexOf(mom[1]);
                        players_Points.set(index5, (Integer.parseInt(players_Points.get(index5)) + GroupActivity.getPoints("74", mFormatName)) + "");
                    }
                    else{
                        // A single name gets code 74 points. The name is looked up in players_id,
                        // so it must already have earned some triple in this year for the lookup
                        // to find it.
                        int index4 = players_id.indexOf(mom[0]);
                        players_Points.set(index4, (Integer.parseInt(players_Points.get(index4)) + GroupActivity.getPoints("74", mFormatName)) + "");
                    }
                }
            }
            // Incremented outside the filter test, so matches that fail the filters are stepped
            // over too.
            i++;
        }

        //POF Rank Starts
        ArrayList<String> rank_POF_sort = new ArrayList<>();

        // Rating per player is ((points − (matches − played) × 5) × 10) / played, using integer
        // division. Example: 4 matches in the year, a player in 3 with 60 points gives (60 − 5) ×
        // 10 / 3 = 550 / 3 = 183. A player with 0 matches is rated 0.
        for (int k = 0; k < players_id.size(); k++) {
            int points = Integer.parseInt(players_Points.get(k));
            int match = Integer.parseInt(players_Matches.get(k));
            int rank = 0;
            if (match > 0) {
                // Multiplying by 10 before dividing keeps one more digit of the average, since
                // integer division drops the fraction.
                rank = ((points - (matches - match) * 5) * 10) / match;
            }
            rank_POF_sort.add(rank + "");//SORT BY RATING
        }

        // Stays empty if the player is listed but no sorted row carries their id; "--" marks a
        // player with no entry this year.
        String sPlayerPOFRank = "";
        // The player is ranked only if some triple named them this year. Otherwise all four ranks
        // come back as "--".
        if (players_id.indexOf(ViewPlayerCareerActivity.PlayerId) > -1) {
            // The ratings, the raw points as a second list and the ids are passed together. The
            // loop relies only on each returned row holding a player id at index 2, and the row
            // order sets the rank.
            String[][] sorted = NavigationActivity.arraySort_DescAsc(rank_POF_sort, players_Points, players_id);//Sorted LIst with Rank Details

            // The POF count includes every row it passes. The other three ranks skip rows whose id
            // is "-" when counting.
            int count = 1;//For rank counter
            for (String[] z : sorted) {
                String pt = z[2];
                if (ViewPlayerCareerActivity.PlayerId.equals(pt)) {
                    sPlayerPOFRank = count + "";
                    break;
                }
                count = count + 1;
            }
        } else {
            // "--" tells the adapter that the player earned nothing in this year under the current
            // filters.
            sPlayerPOFRank = "--";
        }
        //POF Rank Ends
        //Batting Rank
        ArrayList<String> rank_Batting_srt_test = new ArrayList<>();
        // Batting rating uses the same formula with batting points only. Example: 4 matches, 3
        // played, 35 batting points gives (35 − 5) × 10 / 3 = 100.
        for (int k = 0; k < players_id.size(); k++) {
            int batPoints = Integer.parseInt(players_BatPoints.get(k));
            int match = Integer.parseInt(players_Matches.get(k));
            int rank = 0;
            if (match > 0) {
                // The missed-match penalty is taken from batting points too, so a player with few
                // batting points who missed matches can be rated below zero.
                rank = ((batPoints - (matches - match) * 5) * 10) / match;
            }
            rank_Batting_srt_test.add(rank + "");
        }

        String sPlayerBattingRank = "";
        if (players_id.indexOf(ViewPlayerCareerActivity.PlayerId) > -1) {
            // The batting points list is passed alongside the ratings, in the same position the
            // total points take in the POF sort.
            String[][] sorted = NavigationActivity.arraySort_DescAsc(rank_Batting_srt_test, players_BatPoints, players_id);
            int count = 1;//For rank counter
            for (String[] z : sorted) {
                String pt = z[2];
                // Rows whose id is "-" do not advance the counter, so they take no place in the
                // batting order.
                if (!pt.equals("-")) {
                    if (ViewPlayerCareerActivity.PlayerId.equals(pt)) {
                        sPlayerBattingRank = count + "";
                        break;
                    }
                    count = count + 1;
                }
            }
        } else {
            // Set when the player has no entry this year, matching the POF case.
            sPlayerBattingRank = "--";
        }
        //Batting Rank Ends

        //Bowling Rank
        ArrayList<String> rank_Bowling_srt_test = new ArrayList<>();
        // Bowling rating applies the same per-match formula to bowling points, codes 43 to 68.
        for (int k = 0; k < players_id.size(); k++) {
            int bowlPoints = Integer.parseInt(players_BowlPoints.get(k));
            int match = Integer.parseInt(players_Matches.get(k));
            int rank = 0;
            if (match > 0) {
                rank = ((bowlPoints - (matches - match) * 5) * 10) / match;
            }
            rank_Bowling_srt_test.add(rank + "");
        }

        String sPlayerBowlingRank = "";
        if (players_id.indexOf(ViewPlayerCareerActivity.PlayerId) > -1) {
            String[][] sorted = NavigationActivity.arraySort_DescAsc(rank_Bowling_srt_test, players_BowlPoints, players_id);
            int count = 1;//For rank counter
            for (String[] z : sorted) {
                String pt = z[2];
                if (!pt.equals("-")) {
                    if (ViewPlayerCareerActivity.PlayerId.equals(pt)) {
                        sPlayerBowlingRank = count + "";
                        break;
                    }
                    count = count + 1;
                }
            }
        } else {
            sPlayerBowlingRank = "--";
        }
        //Bowling Rank Ends


        //Fielding Rank
        ArrayList<String> rank_Fielding_srt_test = new ArrayList<>();
        // Fielding is ranked on raw fielding points, with no division by matches and no
        // missed-match penalty. A player with more matches is not scaled down.
        for (int k = 0; k < players_id.size(); k++) {
            int fieldPoints = Integer.parseInt(players_FieldPoints.get(k));
            Integer.parseInt(players_Matches.get(k));
            // The rating list here equals players_FieldPoints, so both lists given to the sort
            // hold the same values.
            rank_Fielding_srt_test.add(fieldPoints + "");

        }

        String sPlayerFieldingRank = "";
        if (players_id.indexOf(ViewPlayerCareerActivity.PlayerId) > -1) {
            // Same lookup as batting and bowling: rows with id "-" are not counted, and the first
            // row equal to PlayerId sets the rank.
            String[][] sorted = NavigationActivity.arraySort_DescAsc(rank_Fielding_srt_test, players_FieldPoints, players_id);
            int count = 1;//For rank counter
            for (String[] z : sorted) {
                String pt = z[2];
                if (!pt.equals("-")) {
                    if (ViewPlayerCareerActivity.PlayerId.equals(pt)) {
                        sPlayerFieldingRank = count + "";
                        break;
                    }
                    count = count + 1;
                }
            }
        } else {
            sPlayerFieldingRank = "--";
        }
        //Fielding Rank Ends

        String finalRank = sPlayerPOFRank + ":" + sPlayerBattingRank + ":" + sPlayerBowlingRank + ":" + sPlayerFieldingRank;

        // Always four fields joined by ":" in the order POF, batting, bowling, fielding, matching
        // the split in doInBackground.
        return finalRank;
    }
}
