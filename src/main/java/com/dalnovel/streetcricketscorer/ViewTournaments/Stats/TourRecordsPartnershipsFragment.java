/*
 * Builds ranked lists of batting partnerships for a tournament stats screen. The data comes from
 * parallel partnership lists held statically by ViewTourStatsFragment, and match numbers and start
 * dates are looked up in TournamentActivity's completed and live match lists. A spinner offers
 * twelve modes, and every selection runs getRecords. getRecords rebuilds listRecords, wraps it in
 * a new StatsRecyclerAdapter and reapplies the search box text as a filter. Eleven modes rank
 * single partnerships, either all of them or only those for one wicket; the remaining mode adds up
 * runs, balls, innings and not-outs for each unordered pair of batters. onResume shows either the
 * list or the upgrade button, depending on TournamentActivity's premium check.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Stats;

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
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTourStatsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted as a child of ViewTourStatsFragment, because getRecords casts getParentFragment
 * to that type and reads its season spinner. Nothing is cached between selections: every spinner
 * change rebuilds the whole ranking from the shared static lists.
 */
public class TourRecordsPartnershipsFragment extends Fragment {

    /**
     * Holds the ranked rows. onResume switches its visibility from the premium check, whether or
     * not getRecords has filled it yet.
     */
    private RecyclerView recyclerStatsList;
    /**
     * The selected label's text doubles as the mode key that getRecords compares with equals. The
     * labels added in onCreateView and the string constants in getRecords must stay identical, or
     * a mode silently produces an empty list.
     */
    Spinner sp_subtype;
    /**
     * tv_records is made visible only when getRecords added no row and hidden otherwise. tv_limit
     * is hidden at the start of every load.
     */
    TextView tv_records, tv_limit;
    /**
     * Replaced with a new instance on each getRecords call rather than updated in place. It is
     * assigned only inside getRecords, and the search listener always filters through whichever
     * instance is current.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Rows for the current mode in rank order. getRecords assigns a fresh list each run, so the
     * adapter from the previous run keeps its own old list untouched.
     */
    List<com.dalnovel.streetcricketscorer.Classes.Stats> listRecords;
    TournamentActivity trAct = new TournamentActivity();
    /**
     * Shown at the start of getRecords and dismissed in the same call once the new adapter has
     * been set, since the list is built synchronously on the calling thread.
     */
    ProgressDialog progressDialog;
    /**
     * Upgrade entry point that opens ProFeaturesActivity. onResume shows it in place of the list
     * when the premium check fails.
     */
    LinearLayout btn_goPro;

    public TourRecordsPartnershipsFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, finds the views, fills the mode spinner and attaches the spinner,
     * search and upgrade listeners. It loads no data itself: the first list comes from the
     * spinner's selection callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);
        listRecords = new ArrayList<>();
        recyclerStatsList = (RecyclerView) view.findViewById(R.id.recycler_ranklist);
        // setHasFixedSize tells RecyclerView that adapter content changes never alter its own
        // size, so it can skip re-measuring itself when items change.
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_records = (TextView) view.findViewById(R.id.tv_records);
        tv_limit = (TextView) view.findViewById(R.id.tv_limit);
        sp_subtype = (Spinner) view.findViewById(R.id.spinner_format);
        // setCancelable(false) blocks dismissal by back press or outside touch, so the dialog
        // stays until getRecords dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(dividerItemDecoration);

        // Insertion order is the spinner order. Position 0 is selected by default, so the
        // any-wicket ranking is the first list shown. Each label must match one of the equals
        // checks in getRecords exactly.
        List<String> subtype_Array = new ArrayList<>();
        subtype_Array.add("Highest partnerships for any wicket");
        subtype_Array.add("Highest overall partnership runs by a pair");
        subtype_Array.add("Highest partnership for the 1st wicket");
        subtype_Array.add("Highest partnership for the 2nd wicket");
        subtype_Array.add("Highest partnership for the 3rd wicket");
        subtype_Array.add("Highest partnership for the 4th wicket");
        subtype_Array.add("Highest partnership for the 5th wicket");
        subtype_Array.add("Highest partnership for the 6th wicket");
        subtype_Array.add("Highest partnership for the 7th wicket");
        subtype_Array.add("Highest partnership for the 8th wicket");
        subtype_Array.add("Highest partnership for the 9th wicket");
        subtype_Array.add("Highest partnership for the 10th wicket");

        ArrayAdapter<String> subtype_Adapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, subtype_Array);
        subtype_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_subtype.setAdapter(subtype_Adapter);
        // Android's Spinner also reports its initial selection after the adapter is attached, so
        // the first load happens without user action. The position arguments are ignored because
        // getRecords reads the selected label itself.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                getRecords();
            }

            // No selection leaves the current list and adapter as they are.
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        SearchView searchView = (SearchView) view.findViewById(R.id.edittext_search);
        // Filtering runs on every text change rather than on submit. Both callbacks return false,
        // so SearchView keeps its default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Delegates the matching rules to StatsRecyclerAdapter's Filter. getRecords
                // reapplies the same query to each new adapter, so the search text keeps working
                // across mode changes.
                myAdapater.getFilter().filter(newText); // call filter in adapter
                return false;
            }
        });




        btn_goPro = view.findViewById(R.id.btn_goPro);
        // overridePendingTransition is called right after startActivity, so the slide animations
        // apply to this transition.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return view;
    }

    /**
     * Runs on every return to the fragment, including coming back from ProFeaturesActivity, so a
     * premium state that changed there is reflected at once. Only visibility changes here; the
     * list data is not reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Premium state shows the list and removes the upgrade button; otherwise the list is
        // hidden and the button shown. The spinner and search box stay usable in both cases.
        if(TournamentActivity.checkUser_premiumSubState()) {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        } else {
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds listRecords for the spinner's current label. Each single-partnership mode maps rows
     * returned by NavigationActivity.arraySort_DescAsc back to indexes in ViewTourStatsFragment's
     * parallel lists, enriches them with match data from TournamentActivity, and stops after 100
     * rows. The overall-pair mode first adds up totals into local parallel lists. Afterwards the
     * adapter is swapped in and tv_records is toggled.
     */
    public void getRecords() {
        progressDialog.show();
        String stype;
        // A fresh list, so rows from the previous mode never mix with the new ones, and the
        // previous adapter's list is left as it was.
        listRecords = new ArrayList<>();
        // rankno is both the displayed rank of the next row and the stop counter. It starts at 1
        // and grows by one per added row, and each loop breaks once it passes 100, so at most 100
        // rows are listed. After the loops, a value of 1 means nothing was added.
        int rankno=1;
        stype=sp_subtype.getSelectedItem().toString();

        // Requires the parent fragment to be ViewTourStatsFragment. The season label read from its
        // spinner is passed to getPlayerTeamName so that each row shows a team for that season.
        ViewTourStatsFragment viewTourStatsFragment = (ViewTourStatsFragment) getParentFragment();
        String season = viewTourStatsFragment.sp_season.getSelectedItem().toString();

        tv_limit.setVisibility(View.GONE);


        // Any-wicket mode: each partnership with positive runs becomes its own row, whatever
        // wicket it was for.
        if(stype.equals("Highest partnerships for any wicket")) {
            NavigationActivity navAct = new NavigationActivity();
            // The helper receives the runs, balls and unique-ID lists, and each returned row
            // carries the partnership id at index 2. The order of returned rows sets the rank
            // order. The same call on the full static lists is repeated in every
            // single-partnership mode.
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                // Maps the id back to a position in the static lists. All the Pship lists in
                // ViewTourStatsFragment are parallel, so this one index reads every field of the
                // same partnership. indexOf returns the first match, so a repeated id would read
                // the first occurrence's fields each time.
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                // Zero-run partnerships are skipped without using a rank number. Runs must be
                // plain integer text, otherwise parseInt throws NumberFormatException.
                if(Integer.parseInt(pship_runs) > 0) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    // A not-out partnership gets a trailing star: runs "45" with out_details "not
                    // out" becomes "45*". Any other out_details text leaves the figure plain.
                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs + "*";
                    }

                    String matchno="",date="";
                    // The match number and start date come from completed matches first, then live
                    // ones, each matched by id in TournamentActivity's parallel lists. A match
                    // found in neither list gets "-" for both values.
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date = TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno = TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date = TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno = TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            matchno = "-";
                            date = "-";
                        }
                    }
                    // Keeps the text before the first space of the start date. "-" stays "-", and
                    // a value without a space is kept whole.
                    String date1 = date.split(" ")[0];

                    // Backtick-separated label:value pairs. Only this single-partnership mode adds
                    // forWkt, because its rows can come from any wicket.
                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls + "`forWkt:" + forWkt;

                    // Stats receives both partners, the rank as text, a headline "Pship:" plus
                    // runs, the detail string, a match string made of id, colon, match number, two
                    // colons and date, and the team of partner1 in the selected season.
                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season) ));
                    ++rankno;
                }

                // Checked after every returned row, including skipped ones. After the 100th added
                // row, rankno becomes 101 and the loop ends, so no 101st row is built.
                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest overall partnership runs by a pair")) {
            // Overall-pair mode. These seven lists are parallel with one entry per unordered pair
            // of batters. Counts are stored as decimal strings and updated by parsing, adding and
            // writing back.
            ArrayList<String> ship_uniqueIds = new ArrayList<>();
            ArrayList<String> ship_PshipPartners1 = new ArrayList<>();
            ArrayList<String> ship_PshipPartners2 = new ArrayList<>();
            ArrayList<String> ship_totinngs = new ArrayList<>();
            ArrayList<String> ship_notouts = new ArrayList<>();
            ArrayList<String> ship_totruns = new ArrayList<>();
            ArrayList<String> ship_totballs = new ArrayList<>();

            for (int i=0; i<ViewTourStatsFragment.PshipUniqueID_arrList.size(); i++) {
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(i);
                String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(i);
                String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(i);
                String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(i);
                String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(i);

                // Rows with an empty or "-" partner are left out of the pair totals. The
                // single-partnership modes do no such name check.
                if(partner1.equals("") || partner1.equals("-") || partner2.equals("") || partner2.equals("-")) {
                    continue;
                }

                // A pair counts as new only when neither "A_B" nor "B_A" is present, so the order
                // in which partners were recorded never splits one pair into two entries. The key
                // keeps the order of first sight.
                if((ship_uniqueIds.indexOf(partner1 + "_" + partner2) == -1) &&
                        (ship_uniqueIds.indexOf(partner2 + "_" + partner1) == -1) ) {
                    ship_uniqueIds.add(partner1 + "_" + partner2);
                    ship_PshipPartners1.add(partner1);
                    ship_PshipPartners2.add(partner2);
                    ship_totinngs.add("0");
                    ship_notouts.add("0");
                    ship_totruns.add("0");
                    ship_totballs.add("0");
                }

                // The lookup tries both orders because the stored key may be the reverse of this
                // row's order. Example: rows (A, B, 30 runs, 20 balls, out) and (B, A, 12 runs, 10
                // balls, not out) both land on "A_B", giving 42 runs, 30 balls, 2 innings and 1
                // not-out.
                int index = ship_uniqueIds.indexOf(partner1 + "_" + partner2);
                if(index == -1) {
                    index = ship_uniqueIds.indexOf(partner2 + "_" + partner1);
                }

                // Runs and balls are added whatever their values. Every accepted row also counts
                // as one innings below, including a zero-run stand.
                int total_run = Integer.parseInt(ship_totruns.get(index)) + Integer.parseInt(pship_runs);
                String total_run_str = "" + total_run;
                ship_totruns.set(index, total_run_str);

                int total_balls = Integer.parseInt(ship_totballs.get(index)) + Integer.parseInt(pship_balls);
                String total_balls_str = "" + total_balls;
                ship_totballs.set(index, total_balls_str);

                // Only the exact text "not out" raises the not-out count, the same test that adds
                // the star in the single modes.
                if(out_details.equals("not out")) {
                    int total_notout = Integer.parseInt(ship_notouts.get(index)) + 1;
                    String total_notout_str = "" + total_notout;
                    ship_notouts.set(index, total_notout_str);
                }

                int total_innings = Integer.parseInt(ship_totinngs.get(index)) + 1;
                String total_innings_str = "" + total_innings;
                ship_totinngs.set(index, total_innings_str);
            }

            NavigationActivity navAct = new NavigationActivity();
            // The same helper as in the single modes, now applied to per-pair totals. Index 2 of
            // each returned row is the composite pair key, which is looked up in ship_uniqueIds.
            String[][] result = navAct.arraySort_DescAsc(ship_totruns, ship_totballs, ship_uniqueIds);

            for (String[] arrayStr : result) {
                String pshipuniquId = arrayStr[2];
                int idx = ship_uniqueIds.indexOf(pshipuniquId);

                String total_runs = ship_totruns.get(idx);
                // Pairs whose total is zero take no rank. The 100-row cap below still ends the
                // loop.
                if(Integer.parseInt(total_runs) > 0) {
                    String total_balls = ship_totballs.get(idx);
                    String partner1 = ship_PshipPartners1.get(idx);
                    String partner2 = ship_PshipPartners2.get(idx);
                    String total_notouts = ship_notouts.get(idx);
                    String total_innings = ship_totinngs.get(idx);

                    String notout_str = "";

                    // With minimum and maximum fraction digits both set to 2, exactly two decimals
                    // are always printed: 100 runs over 3 dismissals gives "33.33", and 150 over 3
                    // gives "50.00". DecimalFormat rounds HALF_EVEN by default.
                    DecimalFormat df = new DecimalFormat("#.##");
                    df.setMaximumFractionDigits(2);
                    df.setMinimumFractionDigits(2);

                    // The average divides total runs by dismissals, that is innings minus
                    // not-outs. Example: 42 runs, 2 innings and 1 not-out give 42 / 1 = "42.00".
                    // When every innings ended not out, denom is 0 and "-" is shown instead of the
                    // Infinity a float division would give.
                    int denom = (Integer.parseInt(total_innings)-Integer.parseInt(total_notouts));
                    if(denom > 0) {
                        notout_str = "" + df.format((float) Integer.parseInt(total_runs) / (Integer.parseInt(total_innings) - Integer.parseInt(total_notouts)));
                    } else {
                        notout_str = "-";
                    }

                    // Backtick-separated label:value pairs in this order: Runs, Balls, Inng, a
                    // literal "-:-" entry, NO and Avg.
                    String dataStr = "Runs:" + total_runs + "`Balls:" + total_balls + "`Inng:" + total_innings + "`-:-`NO:" + total_notouts + "`Avg:" + notout_str;
                    String matchstr = "";
                    // A pair's total spans several matches, so no id, number or date is attached.
                    // The match string is the fixed text "Pship:No Match Number" instead of the
                    // id:number::date form used by the single modes.
                    String m_partners_t = "Pship" + ":" + "No Match Number";
                    matchstr = m_partners_t;

                    // The headline is "Runs:" plus the total. The team is looked up for the
                    // partner stored first when the pair was first seen.
                    listRecords.add(new Stats(partner1, partner2, "" + rankno, "Runs:"+total_runs, dataStr,
                            matchstr,
                            TournamentActivity.getPlayerTeamName(partner1, season) ));
                    ++rankno;
                }

                // Same 100-row cap as the other modes, counted only on added pairs.
                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 1st wicket")) {
            // 1st-wicket mode: the same sort and lookups as the any-wicket mode, plus a wicket
            // filter. The detail string leaves out forWkt because every row shares the wicket.
            // Ranks count only matching rows, so the top 1st-wicket stand is rank 1 even if other
            // wickets' stands come earlier in the result.
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                // The runs check is parsed for every row before the wicket test. The wicket is
                // compared to "1st" as exact text, so any other spelling in the stored data is
                // excluded.
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("1st")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    // Same not-out star rule as the any-wicket mode, so "60" not out appears as
                    // "60*" in both the headline and the detail string.
                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            matchno = "-";
                            date = "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 2nd wicket")) {
            // 2nd-wicket mode. It matches the 1st-wicket branch except for the filter text "2nd",
            // and it calls the helper again on the full static lists.
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                // Rows for other wickets advance the loop without raising rankno, so the 100-row
                // cap counts only 2nd-wicket rows, and the loop may scan the whole result when
                // fewer exist.
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("2nd")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    // If one match id is in both the completed and live lists, the completed
                    // list's number and date win because it is checked first.
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            matchno = "-";
                            date = "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 3rd wicket")) {
            // 3rd-wicket mode, which differs from the other per-wicket branches only in the text
            // "3rd".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                // Zero-run stands for this wicket are dropped as in every mode, so a wicket with
                // only zero-run stands yields an empty list and tv_records is shown.
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("3rd")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 4th wicket")) {
            // 4th-wicket mode, filtering on the exact text "4th"; everything else follows the
            // per-wicket pattern.
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("4th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    // matchno and date start empty, but each of the three lookup paths overwrites
                    // both before the date is split.
                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno = "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 5th wicket")) {
            // 5th-wicket mode, filtering on the exact text "5th".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("5th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno = "-";
                        }
                    }
                    // If a stored start date is empty, split yields one empty element, so date1
                    // becomes empty instead of the call failing.
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 6th wicket")) {
            // 6th-wicket mode, filtering on the exact text "6th".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("6th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    // The team column comes from partner1 alone. Swapping the partner order in the
                    // stored data changes which player's team is shown.
                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 7th wicket")) {
            // 7th-wicket mode, filtering on the exact text "7th".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("7th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                // The cap check sits outside the filter, so it runs for every scanned row, but it
                // can trigger only after an added row has pushed rankno past 100.
                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 8th wicket")) {
            // 8th-wicket mode, filtering on the exact text "8th".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("8th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    // The rank is passed as text built from rankno before the increment, so the
                    // first matching row shows "1".
                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 9th wicket")) {
            // 9th-wicket mode, filtering on the exact text "9th".
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("9th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                // Same cap: at most 100 9th-wicket rows.
                if(rankno > 100)
                    break;
            }
        }

        else if(stype.equals("Highest partnership for the 10th wicket")) {
            // 10th-wicket mode, the last branch. A selected label that matches none of the twelve
            // checks leaves listRecords empty, so the empty-state text is shown.
            NavigationActivity navAct = new NavigationActivity();
            String[][] result = navAct.arraySort_DescAsc(ViewTourStatsFragment.PartnershipRuns_arrList, ViewTourStatsFragment.PartnershipBalls_arrList,
                    ViewTourStatsFragment.PshipUniqueID_arrList);

            for (String[] arrayStr : result) {
                String pshipId = arrayStr[2];
                int index_pship = ViewTourStatsFragment.PshipUniqueID_arrList.indexOf(pshipId);
                String pship_runs = ViewTourStatsFragment.PartnershipRuns_arrList.get(index_pship);
                // Filters on the exact text "10th", so only stands recorded with that label
                // qualify.
                if(Integer.parseInt(pship_runs) > 0 && ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship).equals("10th")) {
                    String pship_balls = ViewTourStatsFragment.PartnershipBalls_arrList.get(index_pship);
                    String partner1 = ViewTourStatsFragment.PshipPartners1_arrList.get(index_pship);
                    String partner2 = ViewTourStatsFragment.PshipPartners2_arrList.get(index_pship);
                    String innings = ViewTourStatsFragment.PshipInng_arrList.get(index_pship);
                    String forWkt = ViewTourStatsFragment.PshipForWkt_arrList.get(index_pship);
                    String out_details = ViewTourStatsFragment.PartnershipOutDetails_arrList.get(index_pship);
                    String pship_runs_partner1 = ViewTourStatsFragment.PshipPartners1_runs_arrList.get(index_pship);
                    String pship_runs_partner2 = ViewTourStatsFragment.PshipPartners2_runs_arrList.get(index_pship);
                    String pship_balls_partner1 = ViewTourStatsFragment.PshipPartners1_balls_arrList.get(index_pship);
                    String pship_balls_partner2 = ViewTourStatsFragment.PshipPartners2_balls_arrList.get(index_pship);
                    String matchid = ViewTourStatsFragment.PshipMatchId_arrList.get(index_pship);

                    String pship_runs_notout = pship_runs;
                    if(out_details.equals("not out")) {
                        pship_runs_notout = pship_runs+"*";
                    }

                    String matchno="",date="";
                    int index_completedMatch = TournamentActivity.completed_arr_MatchId.indexOf(matchid);
                    if(index_completedMatch>-1) {
                        date= TournamentActivity.completed_arr_MatchStartDate.get(index_completedMatch);
                        matchno= TournamentActivity.completed_arr_mnum.get(index_completedMatch);
                    } else {
                        int index_LiveMatch = TournamentActivity.live_arr_MatchId.indexOf(matchid);
                        if(index_LiveMatch>-1) {
                            date= TournamentActivity.live_arr_MatchStartDate.get(index_LiveMatch);
                            matchno= TournamentActivity.live_arr_mnum.get(index_LiveMatch);
                        } else {
                            date= "-";
                            matchno= "-";
                        }
                    }
                    String date1 = date.split(" ")[0];

                    String dataStr = "Pship Runs:" + pship_runs_notout + "`Balls:" + pship_balls;

                    listRecords.add(new Stats(partner1,partner2, "" + rankno, "Pship:" + pship_runs_notout, dataStr,
                            matchid+":"+matchno+"::"+date1,
                            TournamentActivity.getPlayerTeamName(partner1, season)));
                    ++rankno;
                }

                if(rankno > 100)
                    break;
            }
        }




        // The adapter is replaced only while the fragment is attached. getActivity returns null
        // after detachment, and in that case the old adapter stays in place.
        if(getActivity() !=null) {
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies the current search text to the new adapter, so a mode change keeps the
            // user's filter instead of showing the unfiltered ranking.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }

        // A rankno above 1 means at least one row was added, so the empty-state text is hidden;
        // otherwise it is shown.
        if(rankno>1)
            tv_records.setVisibility(View.GONE);
        else {
            tv_records.setVisibility(View.VISIBLE);
        }
    }

}
