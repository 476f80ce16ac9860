/*
 * Shows ranked partnership records for a group in a RecyclerView. A spinner chooses among twelve
 * record types and a search box filters the rows. The data comes from parallel lists held by the
 * parent ViewTeamStatsFragment, where each position describes one partnership. Ground, start date
 * and match number come from the completed and live match lists read through a GroupActivity
 * instance. onCreateView builds the views and listeners; getRecords runs on each spinner selection
 * and on resume, rebuilds listRecords and installs a fresh StatsRecyclerAdapter. onResume then
 * shows either the list or the upgrade button, depending on NavigationActivity's subscription
 * state.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Stats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.StatsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Stats;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewTeamStatsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted as a child of ViewTeamStatsFragment, because getRecords casts getParentFragment
 * to that type and reads its lists directly without a type check.
 */
public class RecordsPartnershipsFragment extends Fragment {


    /**
     * Rows for the current record type. getRecords replaces it with a new list on every run and
     * hands it to a new adapter, so rows from an earlier selection never carry over.
     */
    List<Stats> listRecords;
    /**
     * Holds the ranked rows. onResume hides it in favour of btn_goPro when the subscription state
     * is exactly "not purchased".
     */
    private RecyclerView recyclerStatsList;
    /**
     * Adapter built from the latest listRecords. It is recreated on each getRecords run, and the
     * search listener filters whichever instance is current when the text changes.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Source of the completed and live match lists that supply ground, start date and match number
     * for each partnership's match ID.
     */
    GroupActivity navAct;
    NavigationActivity nav;
    /**
     * Non-cancelable dialog shown at the start of getRecords and dismissed only after the new
     * adapter is in place.
     */
    ProgressDialog progressDialog;
    /**
     * tv_records is shown only when a run ranks no rows; tv_limit is hidden at the start of every
     * run.
     */
    TextView tv_records, tv_limit;
    /**
     * Its selected text, not its position, picks the getRecords branch, so the strings added in
     * onCreateView must equal the ones compared there character for character.
     */
    Spinner sp_subtype;

    /**
     * Upgrade button that opens ProFeaturesActivity; it replaces the list when the subscription
     * state is "not purchased".
     */
    LinearLayout btn_goPro;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the all-round records layout, so the recycler, text views, spinner, search view
        // and button ids looked up below must all exist in it.
        View v = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        navAct = new GroupActivity();
        nav = new NavigationActivity();
        // Starts empty so the field is non-null before the first getRecords run fills it.
        listRecords = new ArrayList<>();

        recyclerStatsList = (RecyclerView) v.findViewById(R.id.recycler_ranklist);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip measuring itself again on each update.
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = (TextView) v.findViewById(R.id.tv_records);
        tv_limit = (TextView) v.findViewById(R.id.tv_limit);

        sp_subtype = (Spinner) v.findViewById(R.id.spinner_format);
        btn_goPro = (LinearLayout) v.findViewById(R.id.btn_goPro);

        // Created once per view and reused by every getRecords call; setCancelable(false) keeps
        // back presses from closing it while rows are built.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Draws a line between rows; added once here because adding it in getRecords would stack
        // another divider on every reload.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);


        // The order sets the spinner positions, but getRecords compares the text. Any wording
        // change here must be repeated in the matching equals call there, or that type would
        // produce no rows.
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("Highest partnerships for any wicket");
        spinnerArray.add("Highest overall partnership runs by a pair");
        spinnerArray.add("Highest partnership for the 1st wicket");
        spinnerArray.add("Highest partnership for the 2nd wicket");
        spinnerArray.add("Highest partnership for the 3rd wicket");
        spinnerArray.add("Highest partnership for the 4th wicket");
        spinnerArray.add("Highest partnership for the 5th wicket");
        spinnerArray.add("Highest partnership for the 6th wicket");
        spinnerArray.add("Highest partnership for the 7th wicket");
        spinnerArray.add("Highest partnership for the 8th wicket");
        spinnerArray.add("Highest partnership for the 9th wicket");
        spinnerArray.add("Highest partnership for the 10th wicket");

        // spinner_item styles the closed spinner; the platform dropdown layout styles the open
        // list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, spinnerArray);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(arrayAdapter);
        // Each selection of a record type rebuilds the ranking for that type, replacing
        // listRecords and the adapter.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getRecords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // SEARCH
        SearchView editsearch = (SearchView) v.findViewById(R.id.edittext_search);
        // Filters the displayed rows as the user types, on top of whichever ranking getRecords
        // built last.
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens on every change, so submit adds nothing. Returning
                // false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when text is changed
                String text = newText;
                // Filters the adapter from the last getRecords run. getRecords reapplies the
                // current query to each new adapter, so the filter survives a reload.
                myAdapater.getFilter().filter(text);
                return false;
            }
        });


        // Opens the upgrade screen with a slide-in-from-right transition.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(myIntent);
                // Overrides the default activity animation for this start only; the two anim
                // resources must exist.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        return v;
    }

    @Override
    public void onResume() {
        // Reloads on every resume so the list reflects the parent fragment's current lists after
        // returning from another screen.
        super.onResume();

        // Runs before the visibility switch, so rows are always built, even when the list is
        // hidden behind the upgrade button.
        getRecords();

        new NavigationActivity();
        // Exact string comparison: only "not purchased" hides the list, and any other value shows
        // it. The static field must be non-null or equals throws.
        if (NavigationActivity.subscribtion_state.equals("not purchased")) {
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);

        } else {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds listRecords for the spinner's current text and ranks at most 100 rows, then
     * installs a new adapter with the search query applied. The ten per-wicket branches and the
     * any-wicket branch walk the same sorted rows and skip zero-run rows; the per-wicket ones also
     * skip other wicket labels. The pair branch first totals runs, balls, innings and not-outs per
     * pair, then ranks the totals with an average.
     */
    public void getRecords() {
        // Shown synchronously at the start; dismissed at the end only if the fragment is still
        // attached.
        progressDialog.show();
        listRecords = new ArrayList<>();

        // i is the next rank to hand out, so after a branch it equals the number of rows added
        // plus one. It stays 1 when nothing qualifies, which later makes tv_records visible.
        int i = 1;

        // getSelectedItem must be non-null, so the spinner's adapter must already be set, as
        // onCreateView does before any call here.
        String spinnerSelectedType = sp_subtype.getSelectedItem().toString();

        // Every parent list read below is indexed in parallel: one position in each list describes
        // the same partnership.
        ViewTeamStatsFragment parentFragment = (ViewTeamStatsFragment)
                getParentFragment();


        // Hidden on every run; nothing in this class shows it again.
        tv_limit.setVisibility(View.GONE);


        // Ranks single partnerships across all wickets, with the wicket shown in the info text.
        if (spinnerSelectedType.equals("Highest partnerships for any wicket")) {


            // arraySort_DescAsc receives runs, balls and unique IDs as parallel lists. The loop
            // treats the returned row order as the ranking and reads only column 2, the unique ID,
            // from each row.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                // Column 2 carries the ID passed as the third list, which ties the sorted row back
                // to the parent lists.
                String uniqueId = sArr[2];

                // indexOf gives the first position holding this ID, so IDs should be distinct. An
                // ID not found gives -1, and get(-1) throws.
                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                // Zero-run partnerships are dropped without using a rank. The runs text must parse
                // as an integer, or NumberFormatException ends the whole run.
                if (Integer.parseInt(p_runs) > 0) {

                    String balls = parentFragment.PartnershipBalls_arrList.get(index);

                    // Names are taken as stored; this branch does not test for empty or "-" names,
                    // unlike the pair branch.
                    String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                    String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                    String innings = parentFragment.PshipInng_arrList.get(index);
                    String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                    String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                    String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                    String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                    String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                    String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                    // Key into the match lists, and also the first field of the match key built
                    // below.
                    String matchId = parentFragment.PshipMatchId_arrList.get(index);

                    // The "*" is appended only after the numeric check above, because the marked
                    // value no longer parses. It then appears in both the headline and the info
                    // text.
                    if (out_details.equals("not out")) {
                        p_runs = p_runs + "*";
                    }

                    // Placeholders stay "-" when the match ID is in neither the completed nor the
                    // live lists.
                    String ground = "-";
                    String day = "-";
                    String mnum = "-";
                    String match_date = "-";


                    // Completed matches are searched first; the live lists are consulted only when
                    // the ID is absent from the completed ones.
                    int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                    if (if_match_is_completed_index > -1) {

                        // The three completed lists are read at the same index, so they must stay
                        // parallel with completed_arr_MatchId.
                        ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                        match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                        mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                    } else {
                        // Fallback for a match still in progress, using the live lists at their
                        // own index.
                        int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                        if (if_match_is_live_index > -1) {

                            ground = navAct.live_arr_ground.get(if_match_is_live_index);
                            match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                            mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                        }

                    }

                    // Keeps the text before the first space of the start date. A value with no
                    // space is kept whole, and the "-" placeholder yields "-".
                    day = match_date.split(" ")[0];



                    // Backtick-separated label:value fields. For example, 75 runs not out from 60
                    // balls for the 3rd wicket gives "Pship Runs:75*`Balls:60`forWkt:3rd".
                    String info = "Pship Runs:" + p_runs + "`" +
                            "Balls:" + balls +"`" +
                            "forWkt:" + forWkt;

                    // Arguments in order: first partner, second partner, rank as text, headline,
                    // info, the colon-joined key matchId:mnum:ground:day, and "-". A ground
                    // containing a colon would add another field to that key.
                    Stats item = new Stats(partners1,
                            partners2,
                            i + "",
                            "Pship:" + p_runs,
                            info,
                            matchId + ":" + mnum + ":" + ground + ":" + day,
                            "-"

                    );


                    listRecords.add(item);


                    // Rank advances only when a row is added, so skipped zero-run rows leave no
                    // gaps in the numbering.
                    i++;
                }

                // After the 100th row i becomes 101 and the loop stops, capping the list at 100.
                // For a skipped row i is unchanged, so the check cannot stop the loop early.
                if (i > 100) {
                    break;
                }


            }



        } else if (spinnerSelectedType.equals("Highest overall partnership runs by a pair")) {


            // Seven parallel lists keyed by position: the pair key, the two names in the order
            // first seen, and running totals stored as decimal strings.
            ArrayList<String> pairArrList = new ArrayList<>();
            ArrayList<String> p1ArrList = new ArrayList<>();
            ArrayList<String> p2ArrList = new ArrayList<>();
            ArrayList<String> inningsArrList = new ArrayList<>();
            ArrayList<String> notoutArrList = new ArrayList<>();
            ArrayList<String> runsArrList = new ArrayList<>();
            ArrayList<String> ballsArrList = new ArrayList<>();

            // One pass over every stored partnership, including zero-run ones, which add an
            // innings (and a not-out if unbroken) but no runs.
            for (int s = 0; s < parentFragment.PshipUniqueID_arrList.size(); s++) {

                String p_runs = parentFragment.PartnershipRuns_arrList.get(s);

                String balls = parentFragment.PartnershipBalls_arrList.get(s);

                String partners1 = parentFragment.PshipPartners1_arrList.get(s);
                String partners2 = parentFragment.PshipPartners2_arrList.get(s);

                String out_details = parentFragment.PartnershipOutDetails_arrList.get(s);

                // Rows with an empty or "-" name on either side count toward no pair and add
                // nothing to any total.
                if (partners1.equals("") || partners1.equals("-") || partners2.equals("") || partners2.equals("-")) {
                    // dont add
                } else {

                    // Both name orders are looked up, so A with B and B with A are one pair. A new
                    // entry keeps the names as ordered in the first row seen.
                    int x = pairArrList.indexOf(partners1 + "_" + partners2);
                    int y = pairArrList.indexOf(partners2 + "_" + partners1);

                    if (x == -1) {
                        if (y == -1) {
                            // not exist - add both
                            pairArrList.add(partners1 + "_" + partners2);
                            p1ArrList.add(partners1);
                            p2ArrList.add(partners2);

                            // New pairs start every total at "0", so the update below can parse
                            // and add without a special first case.
                            inningsArrList.add("0");
                            notoutArrList.add("0");
                            runsArrList.add("0");
                            ballsArrList.add("0");


                        }
                    }

                    // Finds the pair's position after a possible append. The forward key matches
                    // new entries, and the reversed key covers a pair first stored the other way
                    // round.
                    int index = pairArrList.indexOf(partners1 + "_" + partners2);

                    if (index == -1) {
                        index = pairArrList.indexOf(partners2 + "_" + partners1);

                    }


                    // Totals are parsed, added and stored back as strings. Example: rows (A,B,30
                    // runs,20 balls,out) and (B,A,20,15,not out) leave one entry A_B with 50 runs,
                    // 35 balls, 2 innings and 1 not out.
                    runsArrList.set(index, Integer.parseInt(runsArrList.get(index)) + Integer.parseInt(p_runs) + "");
                    ballsArrList.set(index, Integer.parseInt(ballsArrList.get(index)) + Integer.parseInt(balls) + "");
                    // Only the exact text "not out" counts as an unbroken stand; any other value
                    // leaves the not-out total unchanged.
                    if (out_details.equals("not out")) {
                        notoutArrList.set(index, (Integer.parseInt(notoutArrList.get(index)) + 1) + "");
                    }
                    // Every counted row adds one innings, whether or not the pair was parted.
                    inningsArrList.set(index, Integer.parseInt(inningsArrList.get(index)) + 1 + "");


                }


            }


            // Ranks pairs with the same helper, passing the pair keys as the ID list so each
            // sorted row maps back through pairArrList.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(runsArrList, ballsArrList, pairArrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                // Pair keys are unique by construction, since a key is appended only when neither
                // order exists yet.
                int index = pairArrList.indexOf(uniqueId);

                String p_runs = runsArrList.get(index);


                // Pairs whose summed runs are zero are left out and take no rank.
                if (Integer.parseInt(p_runs) > 0) {

                    String balls = ballsArrList.get(index);

                    String partners1 = p1ArrList.get(index);
                    String partners2 = p2ArrList.get(index);

                    String not_out = notoutArrList.get(index);
                    String total_inngs = inningsArrList.get(index);

                    // With "#.##" plus minimum and maximum fraction digits of 2, every average
                    // prints with two decimals; for example, 50 becomes "50.00".
                    DecimalFormat twoDForm = new DecimalFormat("#.##");
                    twoDForm.setMaximumFractionDigits(2);
                    twoDForm.setMinimumFractionDigits(2);

                    // Average is total runs over innings minus not-outs. For example, 150 runs in
                    // 5 innings with 2 not out gives 150/3, shown as "50.00". When every innings
                    // was unbroken the divisor is 0 and "-" is kept, which also avoids dividing by
                    // zero.
                    String avg_str = "-";
                    if ((Integer.parseInt(total_inngs) - Integer.parseInt(not_out)) > 0) {
                        avg_str = "" + twoDForm.format(Integer.parseInt(p_runs) / (float) (Integer.parseInt(total_inngs) - Integer.parseInt(not_out)));

                    }


                    // Six backtick-separated fields in fixed order: runs, balls, innings, a "-:-"
                    // field, not-outs and average.
                    String info = "Runs:" + p_runs + "`" +
                            "Balls:" + balls + "`" +
                            "Inng:" + total_inngs + "`" +
                            "-:-" + "`" +
                            "NO:" + not_out + "`" +
                            "Avg:" + avg_str;

                    // An aggregated row spans many matches, so the fixed text "Pship:No Match
                    // Number" takes the place of the matchId:mnum:ground:day key.
                    Stats item = new Stats(partners1,
                            partners2,
                            i + "",
                            "Runs:" + p_runs,
                            info,
                            "Pship:No Match Number",
                            "-"

                    );


                    listRecords.add(item);


                    // Rank advances per added pair, so the displayed numbers run 1, 2, 3 without
                    // gaps.
                    i++;
                }

                // Same cap as the other branches: at most 100 pairs are listed.
                if (i > 100) {
                    break;
                }


            }


        } else if (spinnerSelectedType.equals("Highest partnership for the 1st wicket")) {
            // Same ranking input as the any-wicket branch. Filtering to the 1st wicket happens per
            // row below, so ranks count only rows that pass both checks.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact match on the stored wicket label "1st"; rows with any other label are
                    // skipped without taking a rank.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("1st")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // As in the other branches, the "*" is added after the numeric runs check
                        // and goes into both headline and info.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Match details come from completed matches first, then from live ones;
                        // otherwise the dashes remain.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // First space-separated token of the start date, or "-" when no match was
                        // found.
                        day = match_date.split(" ")[0];




                        // Only runs and balls, without the forWkt field, since every row here
                        // shares the same wicket. For example, "Pship Runs:40*`Balls:25".
                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        // Same argument order as the any-wicket rows, with the rank counting
                        // 1st-wicket rows only.
                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Stops once 100 first-wicket rows are ranked; the rest of the sorted rows are not
                // visited.
                if (i > 100) {
                    break;
                }


            }



        } else if (spinnerSelectedType.equals("Highest partnership for the 2nd wicket")) {

            // Ranks every partnership again. Rows not labelled "2nd" are skipped below, so the cap
            // of 100 counts only 2nd-wicket rows.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                // Maps the sorted ID back to its parent-list position; a missing ID gives -1 and
                // get throws.
                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                // Runs are checked before the wicket label, so a zero-run 2nd-wicket stand is
                // dropped regardless of its label.
                if (Integer.parseInt(p_runs) > 0) {

                    // Keeps only rows whose label is exactly "2nd".
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("2nd")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Marks an unbroken stand with "*" for display only; ranking order was
                        // already fixed by the sort.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // A match missing from the completed lists is looked up in the live lists
                        // below.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date part before the first space, or the whole value when it has no
                        // space.
                        day = match_date.split(" ")[0];




                        // Two fields only, for example "Pship Runs:55`Balls:41".
                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        // Rank counts 2nd-wicket rows added so far.
                        i++;
                    }
                }

                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 3rd wicket")) {

            // Third-wicket list built from the full sorted ranking, filtered per row by label.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "3rd"; a row labelled otherwise uses no rank and is not shown.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("3rd")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Not-out rows show "*" after the runs, for example "64*".
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Completed lists take priority when an ID is in both completed and live
                        // lists.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Keeps "-" when neither list held the match.
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        // The match key joins matchId, mnum, ground and day with colons, using "-"
                        // for any detail not found.
                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 3rd-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 4th wicket")) {

            // Fourth-wicket ranking: same sort, filtered below to the "4th" label.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                // First position holding this ID in the parent lists.
                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Only rows labelled exactly "4th" reach the list.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("4th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Not-out marker applied after the runs were confirmed positive.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Ground, date and match number come from whichever match list contains
                        // the ID, completed first.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date portion of the start date, or "-" with no match.
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        // Rank i here numbers only the 4th-wicket rows.
                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Stops after 100 fourth-wicket rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 5th wicket")) {

            // Fifth-wicket ranking over the same sorted order as the other wicket branches.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "5th"; non-matching rows are passed over without taking a rank.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("5th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Unbroken stands get "*" before the headline and info are built.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Looks up match details, completed lists first, live lists as a fallback.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Text before the first space of the start date.
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        // Same seven-argument row as the other wicket branches.
                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 5th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 6th wicket")) {

            // Sixth-wicket ranking; rows are filtered to the "6th" label inside the loop.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "6th" required.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("6th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // "*" marks a partnership still unbroken when it was recorded.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Completed matches are searched before live ones.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date token, or "-" when the match is unknown.
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 6th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 7th wicket")) {

            // Seventh-wicket ranking from the same sorted order.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "7th" required for a row to be ranked.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("7th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Not-out rows are marked with "*" for display.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Match details from completed or live lists, or dashes when absent from
                        // both.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date part before the first space.
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 7th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }


        } else if (spinnerSelectedType.equals("Highest partnership for the 8th wicket")) {

            // Eighth-wicket ranking from the same sorted order.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "8th" required.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("8th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Adds "*" for unbroken stands.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Completed lists are checked before live lists.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date token, or "-".
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 8th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 9th wicket")) {

            // Ninth-wicket ranking from the same sorted order.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "9th" required.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("9th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Adds "*" for unbroken stands.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Completed lists are checked before live lists.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date token, or "-".
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 9th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        } else if (spinnerSelectedType.equals("Highest partnership for the 10th wicket")) {

            // Tenth-wicket ranking from the same sorted order.
            String[][] sorted_arr = NavigationActivity.arraySort_DescAsc(parentFragment.PartnershipRuns_arrList, parentFragment.PartnershipBalls_arrList,
                    parentFragment.PshipUniqueID_arrList);

            i = 1;
            for (String[] sArr : sorted_arr) {

                String uniqueId = sArr[2];

                int index = parentFragment.PshipUniqueID_arrList.indexOf(uniqueId);

                String p_runs = parentFragment.PartnershipRuns_arrList.get(index);


                if (Integer.parseInt(p_runs) > 0) {

                    // Exact label "10th" required; the comparison is on the full text, so "1st"
                    // never matches here.
                    if(parentFragment.PshipForWkt_arrList.get(index).equals("10th")) {


                        String balls = parentFragment.PartnershipBalls_arrList.get(index);

                        String partners1 = parentFragment.PshipPartners1_arrList.get(index);
                        String partners2 = parentFragment.PshipPartners2_arrList.get(index);

                        String innings = parentFragment.PshipInng_arrList.get(index);
                        String forWkt = parentFragment.PshipForWkt_arrList.get(index);
                        String out_details = parentFragment.PartnershipOutDetails_arrList.get(index);
                        String p1_runs = parentFragment.PshipPartners1_runs_arrList.get(index);
                        String p2_runs = parentFragment.PshipPartners2_runs_arrList.get(index);
                        String p1_balls = parentFragment.PshipPartners1_balls_arrList.get(index);
                        String p2_balls = parentFragment.PshipPartners2_balls_arrList.get(index);

                        String matchId = parentFragment.PshipMatchId_arrList.get(index);

                        // Adds "*" for unbroken stands.
                        if (out_details.equals("not out")) {
                            p_runs = p_runs + "*";
                        }

                        String ground = "-";
                        String day = "-";
                        String mnum = "-";
                        String match_date = "-";


                        // Completed lists are checked before live lists.
                        int if_match_is_completed_index = navAct.completed_arr_MatchId.indexOf(matchId);

                        if (if_match_is_completed_index > -1) {

                            ground = navAct.completed_arr_ground.get(if_match_is_completed_index);
                            match_date = navAct.completed_arr_MatchStartDate.get(if_match_is_completed_index);
                            mnum = navAct.completed_arr_mnum.get(if_match_is_completed_index);


                        } else {
                            int if_match_is_live_index = navAct.live_arr_MatchId.indexOf(matchId);

                            if (if_match_is_live_index > -1) {

                                ground = navAct.live_arr_ground.get(if_match_is_live_index);
                                match_date = navAct.live_arr_MatchStartDate.get(if_match_is_live_index);
                                mnum = navAct.live_arr_mnum.get(if_match_is_live_index);


                            }

                        }

                        // Date token, or "-".
                        day = match_date.split(" ")[0];




                        String info = "Pship Runs:" + p_runs + "`" +
                                "Balls:" + balls;

                        Stats item = new Stats(partners1,
                                partners2,
                                i + "",
                                "Pship:" + p_runs,
                                info,
                                matchId + ":" + mnum + ":" + ground + ":" + day,
                                "-"

                        );


                        listRecords.add(item);


                        i++;
                    }
                }

                // Caps the 10th-wicket list at 100 rows.
                if (i > 100) {
                    break;
                }


            }

        }


        // The adapter is installed and the dialog dismissed only while the fragment is attached;
        // getView must also be non-null for the query lookup below.
        if (getActivity() != null) {
            // A new adapter on every run; "Group" is passed through as given.
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Group");
            recyclerStatsList.setAdapter(myAdapater);
            // Applies the search box's current text to the new adapter, so a reload after a
            // spinner change or resume keeps the user's filter.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }

        // i > 1 means at least one row was ranked. The check uses the unfiltered count, so
        // tv_records stays hidden even when the search filter hides every row.
        if (i > 1){
            tv_records.setVisibility(View.GONE);

        }else {
            tv_records.setVisibility(View.VISIBLE);
        }

    }


}
