/*
 * Builds and shows a ranked list of fielders in a RecyclerView, with a search box that filters the
 * list and a button that opens ProFeaturesActivity. onCreateView binds the views and listeners;
 * onResume then rebuilds the list through getFieldingRanking and shows either the list or the
 * button, depending on NavigationActivity's static subscription state. getFieldingRanking reads
 * aligned static per-player lists from ViewRankingsFragment. getPlayerPoints instead tallies
 * catches, stumpings, run outs and assists itself from GroupActivity's static completed-match
 * lists, filtered by ViewRankingsFragment's type, format and year spinners. Both builders give
 * each row a running rank, write into the static listRanking and attach a new adapter through the
 * static myAdapater field, which the search listener filters.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.Ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.RankingsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Rankings;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewRankingsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The adapter and the ranking list are static fields, so every instance of this fragment and any
 * other class that reads them share one list and one adapter.
 */
public class FielderRankingFragment extends Fragment
{

    /**
     * Set in onCreateView to a directly constructed instance; the ranking code below reads
     * GroupActivity's static members rather than this field.
     */
    GroupActivity navAct;
    /**
     * Set in onCreateView the same way; the code below uses NavigationActivity's static members
     * and static sort helper.
     */
    NavigationActivity nav;
    /**
     * Bound in onCreateView; onResume and both builders use it, so they can only run after the
     * view has been created.
     */
    private RecyclerView recyclerRankingList;
    /**
     * Static, so the search listener and both builders always reach the most recently attached
     * adapter, even one attached by another instance.
     */
    public static RankingsRecyclerAdapter myAdapater;
    /**
     * Rows for the adapter; replaced with a new list on each view creation and cleared at the
     * start of each build.
     */
    public static List<Rankings> listRanking;
    /**
     * Bound to the tv_limit view; each builder hides it once it has built a list.
     */
    TextView tv_noRanking;
    /**
     * Shown instead of the list when the subscription state is "not purchased"; tapping it opens
     * ProFeaturesActivity.
     */
    LinearLayout btn_goPro;
    CardView cardview;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);
        // Only stored in the field; the rankings read GroupActivity's statics directly.
        navAct = new GroupActivity();
        nav = new NavigationActivity();
        // Because the field is static, this new list also replaces the one held by any other
        // instance of this fragment.
        listRanking = new ArrayList<>();

        // The layout must contain recycler_ranklist, tv_limit, btn_goPro, RL_filter and
        // edittext_search; each is looked up once here.
        recyclerRankingList = (RecyclerView)view.findViewById(R.id.recycler_ranklist);
        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip a full
        // re-layout when items change.
        recyclerRankingList.setHasFixedSize(true);
        // A vertical linear list; the divider added below matches this orientation.
        recyclerRankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_noRanking = (TextView) view.findViewById(R.id.tv_limit);
        btn_goPro = (LinearLayout)view.findViewById(R.id.btn_goPro);
        // The filter row is hidden here; getPlayerPoints takes its type, format and year from
        // ViewRankingsFragment's static spinners instead.
        RelativeLayout RL_filter = (RelativeLayout)view.findViewById(R.id.RL_filter);
        RL_filter.setVisibility(View.GONE);


        // The decoration takes the RecyclerView's own context so its divider follows the list's
        // theme.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerRankingList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerRankingList.addItemDecoration(dividerItemDecoration);

        // getFieldingRanking later finds this same view by id to reapply its current query to each
        // new adapter.
        SearchView editText =(SearchView) view.findViewById(R.id.edittext_search);
        editText.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already run on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Filters whichever adapter the static field holds at the moment of typing;
                // because each resume replaces the adapter, typing always reaches the latest one.
                myAdapater.getFilter().filter(newText);
                // Returning false lets the SearchView go on with its default handling of the
                // change.
                return false;
            }
        });
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An explicit intent to ProFeaturesActivity in this app.
                Intent intent = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                // Called right after startActivity so the slide animations apply to this
                // transition and not the system default.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The list stays empty until onResume runs getFieldingRanking.
        return view;
    }

    @Override
    public void onResume() {
        // The super call comes first, as the Fragment lifecycle requires, before any view work.
        super.onResume();

        // The list is rebuilt on every resume, so coming back from another screen picks up
        // whatever ViewRankingsFragment's static lists hold now.
        getFieldingRanking();
        new NavigationActivity();

        // Only the exact text "not purchased" hides the list; any other state shows it, including
        // states this fragment does not know.
        if(NavigationActivity.subscribtion_state.equals("not purchased")){
            // The list is still built above, only hidden, so it appears at once if the state
            // changes on a later resume.
            recyclerRankingList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }else{
            // The list and the button are always set opposite each other, so exactly one of them
            // is visible.
            recyclerRankingList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }

    /**
     * Tallies fielding for each player over every completed match that passes the type, format and
     * year filters. It adds up points from GroupActivity.getPoints per dismissal code, ranks
     * players by total points and fills listRanking and the adapter. Per-player results are kept
     * in parallel string lists that share one index.
     */
    public void getPlayerPoints() {
        // Cleared first so repeated calls don't append to an earlier result.
        listRanking.clear();
        // for output storage ....
        ArrayList<String> playerId_arrList = new ArrayList<>();
        // Running points per player, as decimal strings, summed over every qualifying match.
        ArrayList<String> totalPoints_arrlist = new ArrayList<>();  // total pts for formatted year
        // Filled with "0" for each player and not changed here; its value is read as pom when
        // building rows.
        ArrayList<String> points_arrlist = new ArrayList<>();
        // Qualifying matches in which the player was in a squad, as described at the squad loops
        // below.
        ArrayList<String> matchCount_arrlist = new ArrayList<>();
        // Catches, including caught-and-bowled, credited to each player.
        ArrayList<String> catch_arrlist = new ArrayList<>();
        // Stumpings credited to each player.
        ArrayList<String> stumps_arrlist = new ArrayList<>();
        // Run outs plus run-out assists credited to each player, because codes 71 and 72 both land
        // here.
        ArrayList<String> runOuts_arrlist = new ArrayList<>();

        ViewRankingsFragment fragment = (ViewRankingsFragment) getParentFragment();
        // The filters are read once per call, so changing a spinner takes effect only on the next
        // call.
        String selectedType = ViewRankingsFragment.sp_type.getSelectedItem().toString();
        String selectedFormat = ViewRankingsFragment.sp_format.getSelectedItem().toString();
        String selectedYear = ViewRankingsFragment.sp_year.getSelectedItem().toString();
        // Counts, per player id, the qualifying matches that player was in a squad for so far; it
        // seeds the match count of players first added to storage later.
        HashMap<String, Integer> squadMatchCount = new HashMap<>();

        // Index k addresses the same match in every GroupActivity completed_arr_* list, so all of
        // them must be at least as long as completed_arr_MatchId.
        for (int k = 0; k < GroupActivity.completed_arr_MatchId.size(); k++) {
            String tempBatFI = GroupActivity.completed_arr_BatFirst.get(k);
            String tempBatSI = GroupActivity.completed_arr_BatSecond.get(k);
            String tempMatchDate = GroupActivity.completed_arr_MatchStartDate.get(k);
            String mtFormat = GroupActivity.completed_arr_format.get(k);
            String mtType = GroupActivity.completed_arr_mTypes.get(k);
            String mtWinner = GroupActivity.completed_arr_Winner.get(k);

            // The start date is expected as "dd-mm-yyyy hh:mm"; the third dash part of the first
            // space-separated token is taken as the year, so a date without two dashes throws
            // ArrayIndexOutOfBoundsException.
            String[] mDate = tempMatchDate.split(" ");
            String yr = mDate[0];
            String year = yr.split("-")[2];

            // "Overall" accepts every match type; any other selection must equal the match type
            // exactly.
            if(selectedType.equals("Overall") || selectedType.equals(mtType))
            {

                // The format and year must match the spinner text exactly, so a year such as
                // "yyyy" is compared as a string, not as a number.
                if(selectedFormat.equals(mtFormat))
                {
                    if(selectedYear.equals(year))
                    {
                        String FI_tmname = GroupActivity.completed_arr_FI_tmname.get(k);
                        ArrayList<String> FI_squadIds = new ArrayList<>();
                        // The first-innings squad is read unless the match is an "External Match"
                        // and the side that batted first is the "External Team"; in that case it
                        // stays empty and adds no match counts.
                        if(!mtType.equals("External Match") || !tempBatFI.equals("External Team")) {
                            String strFIsquad = GroupActivity.completed_arr_FI_Squad.get(k);
                            // The squad is a comma-separated id list; each id becomes one entry.
                            String[] arrFI_squad = strFIsquad.split(",");
                            Collections.addAll(FI_squadIds, arrFI_squad);
                        }

                        String FI_batdata = GroupActivity.completed_arr_FI_BattingData.get(k);
                        String FI_pshipData = GroupActivity.completed_arr_FI_pshipData.get(k);
                        String FI_bowldata = GroupActivity.completed_arr_FI_BowlingData.get(k);

                        // to store batting and ball score data...
                        String[] FI_battingData_arr = FI_batdata.split("`");

                        ArrayList<String> FI_playerId_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerName_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerRuns_arrlist = new ArrayList<>();
                        ArrayList<String> FI_player4s_arrlist = new ArrayList<>();
                        ArrayList<String> FI_player6s_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerBalls_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerHowOut_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerFielder_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerAssist_arrlist = new ArrayList<>();
                        ArrayList<String> FI_playerBowler_arrlist = new ArrayList<>();

                        // Batting data is backtick-separated sections, each a comma-separated list
                        // with one entry per batsman. Section 0 holds ids, 6 how out, 7 fielder, 8
                        // assist and 9 bowler, so ten sections are needed.
                        if (FI_battingData_arr.length > 0) {
                            // Each section is split separately, so the lists line up by batsman
                            // only if every section has the same number of commas.
                            Collections.addAll(FI_playerId_arrlist, FI_battingData_arr[0].split(","));
                            Collections.addAll(FI_playerName_arrlist, FI_battingData_arr[1].split(","));
                            Collections.addAll(FI_playerRuns_arrlist, FI_battingData_arr[2].split(","));
                            Collections.addAll(FI_player4s_arrlist, FI_battingData_arr[3].split(","));
                            Collections.addAll(FI_player6s_arrlist, FI_battingData_arr[4].split(","));
                            Collections.addAll(FI_playerBalls_arrlist, FI_battingData_arr[5].split(","));
                            // How-out codes drive the tally below: "c", "c & b", "st" and "run
                            // out" are the only values that earn fielding credit.
                            Collections.addAll(FI_playerHowOut_arrlist, FI_battingData_arr[6].split(","));
                            // Fielder ids for "c", "st" and "run out"; an empty or "-" entry earns
                            // no credit.
                            Collections.addAll(FI_playerFielder_arrlist, FI_battingData_arr[7].split(","));
                            // Assist ids, read only for run outs.
                            Collections.addAll(FI_playerAssist_arrlist, FI_battingData_arr[8].split(","));
                            // Bowler ids, read only for "c & b", where the bowler takes the catch
                            // credit.
                            Collections.addAll(FI_playerBowler_arrlist, FI_battingData_arr[9].split(","));
                        }

                        String SI_tmname = GroupActivity.completed_arr_SI_tmname.get(k);
                        ArrayList<String> SI_squadIds = new ArrayList<>();
                        // Same rule as the first innings: the squad is skipped only for an
                        // "External Match" in which the side that batted second is the "External
                        // Team".
                        if(!mtType.equals("External Match") || !tempBatSI.equals("External Team"))
                        {
                            String strSIsquad = GroupActivity.completed_arr_SI_Squad.get(k);
                            // Split the same way as the first-innings squad.
                            String[] arrSI_squad = strSIsquad.split(",");
                            Collections.addAll(SI_squadIds, arrSI_squad);
                        }

                        String SI_batdata = GroupActivity.completed_arr_SI_BattingData.get(k);
                        String SI_pshipData = GroupActivity.completed_arr_SI_pshipData.get(k);
                        String SI_bowldata = GroupActivity.completed_arr_SI_BowlingData.get(k);

                        // to store batting and ball score data...
                        String[] SI_battingData_arr = SI_batdata.split("`");

                        ArrayList<String> SI_playerId_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerName_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerRuns_arrlist = new ArrayList<>();
                        ArrayList<String> SI_player4s_arrlist = new ArrayList<>();
                        ArrayList<String> SI_player6s_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerBalls_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerHowOut_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerFielder_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerAssist_arrlist = new ArrayList<>();
                        ArrayList<String> SI_playerBowler_arrlist = new ArrayList<>();

                        // Each section is turned into a list the same way as for the first
                        // innings.
                        if (SI_battingData_arr.length > 0) {
                            Collections.addAll(SI_playerId_arrlist, SI_battingData_arr[0].split(","));
                            Collections.addAll(SI_playerName_arrlist, SI_battingData_arr[1].split(","));
                            Collections.addAll(SI_playerRuns_arrlist, SI_battingData_arr[2].split(","));
                            Collections.addAll(SI_player4s_arrlist, SI_battingData_arr[3].split(","));
                            Collections.addAll(SI_player6s_arrlist, SI_battingData_arr[4].split(","));
                            Collections.addAll(SI_playerBalls_arrlist, SI_battingData_arr[5].split(","));
                            Collections.addAll(SI_playerHowOut_arrlist, SI_battingData_arr[6].split(","));
                            Collections.addAll(SI_playerFielder_arrlist, SI_battingData_arr[7].split(","));
                            Collections.addAll(SI_playerAssist_arrlist, SI_battingData_arr[8].split(","));
                            Collections.addAll(SI_playerBowler_arrlist, SI_battingData_arr[9].split(","));
                        }

                        if (mtFormat.equals("T10 (1-10 Overs)")) {

                        } else if (mtFormat.equals("T20 (11-20 Overs)")) {

                        } else if (mtFormat.equals("OD50 (21-50 Overs)")) {

                        } else if (mtFormat.equals("Test Match")) {

                        }

                        // combined fielding entries of both innings: player id, points code, count
                        ArrayList<String> newpid_arrLis = new ArrayList<>();
                        // code_arrlist holds "69" to "72" and val_arrlist a count as a string;
                        // index i of the three lists together describes one entry, and a player
                        // can have several entries.
                        ArrayList<String> val_arrlist = new ArrayList<>();
                        ArrayList<String> code_arrlist = new ArrayList<>();


                        // Bat 1st team---------------------------------fielding pts
                        if (!tempBatFI.equals("Our Team"))
                        {
                            // These lists are fresh for this innings only; a player who fields in
                            // both innings gets separate entries, which meet in main storage
                            // below.
                            ArrayList<String> catchfielder_arrlist = new ArrayList<>();
                            ArrayList<String> catchcount_arrlist = new ArrayList<>();

                            ArrayList<String> stumpfielder_arrlist = new ArrayList<>();
                            ArrayList<String> stumpcount_arrlist = new ArrayList<>();

                            ArrayList<String> runoutfielder_arrlist = new ArrayList<>();
                            ArrayList<String> runoutcount_arrlist = new ArrayList<>();

                            ArrayList<String> assistfielder_arrlist = new ArrayList<>();
                            ArrayList<String> assistcount_arrlist = new ArrayList<>();

                            // Index f walks the batsmen; the fielder, assist and bowler lists must
                            // have at least as many entries as the how-out list.
                            for (int f = 0; f < FI_playerHowOut_arrlist.size(); f++) {
                                // Comparisons are exact, so a code with different case or spacing
                                // earns nothing.
                                String howout = FI_playerHowOut_arrlist.get(f);

                                // to set catch pts to fielder............
                                if (howout.equals("c")) {
                                    // On a plain catch the fielder column gets the credit.
                                    String fielder = FI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in catch id list .............
                                        int fIndex = catchfielder_arrlist.indexOf(fielder);
                                        // Example: catches by P3, P5 and P3 leave
                                        // catchfielder_arrlist as [P3, P5] and catchcount_arrlist
                                        // as ["2", "1"]; the two lists always grow together, so
                                        // they stay aligned.
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in catchfielder_arrlist for further calculation ...
                                            catchfielder_arrlist.add(fielder);

                                            // default set catch count to '1' for further calculation ...
                                            catchcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of catch ....
                                            int count = Integer.parseInt(catchcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            catchcount_arrlist.set(fIndex, "" + count);

                                        }
                                    }
                                }

                                // to set catch pts to Bowler............
                                if (howout.equals("c & b")) {
                                    // On "c & b" the bowler column is credited, and into the same
                                    // catch list, so a bowler's own catches add to their catch
                                    // total.
                                    String fielder = FI_playerBowler_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in catch id list .............
                                        int fIndex = catchfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in catchfielder_arrlist for further calculation ...
                                            catchfielder_arrlist.add(fielder);

                                            // default set catch count to '1' for further calculation ...
                                            catchcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of catch ....
                                            int count = Integer.parseInt(catchcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            catchcount_arrlist.set(fIndex, "" + count);
                                        }
                                    }
                                }

                                // to set stump pts stump fielder............
                                if (howout.equals("st")) {
                                    // Stumpings keep their own id and count lists so they later
                                    // carry code "70".
                                    String fielder = FI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in stump id list .............
                                        int fIndex = stumpfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add fielder id to stumpfielder_arrlist for further calculation
                                            stumpfielder_arrlist.add(fielder);

                                            // default set stump count to '1' for further calculation
                                            stumpcount_arrlist.add("1");
                                        } else   // else exist
                                        {
                                            // get current stump count
                                            int count = Integer.parseInt(stumpcount_arrlist.get(fIndex)) + 1;

                                            // set stump count to existing id
                                            stumpcount_arrlist.set(fIndex, "" + count);
                                        }
                                    }
                                }

                                // to set runout pts to fielder............
                                if (howout.equals("run out")) {
                                    // The fielder who made the run out is credited here; the
                                    // assist is counted separately below.
                                    String fielder = FI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in runout id list .............
                                        int fIndex = runoutfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in runoutfielder_arrlist for further calculation ...
                                            runoutfielder_arrlist.add(fielder);

                                            // default set runout count to '1' for further calculation ...
                                            runoutcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of runout ....
                                            int count = Integer.parseInt(runoutcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            runoutcount_arrlist.set(fIndex, "" + count);
                                        }
                                    }

                                    // to set point to assist fielder ............
                                    String assist = FI_playerAssist_arrlist.get(f);
                                    // The assist is checked even when the main fielder entry was
                                    // empty, so one run out can credit two different players.
                                    if (!assist.equals("") && !assist.equals("-") && !assist.equals("-")) {
                                        // find fielder id in assist id list .............
                                        int aIndex = assistfielder_arrlist.indexOf(assist);
                                        // Assists get their own lists so they carry code "72" and
                                        // their own points later.
                                        if (aIndex == -1)    // if not exist
                                        {
                                            // add in assistfielder_arrlist for further calculation ...
                                            assistfielder_arrlist.add(assist);

                                            // default set assist count to '1' for further calculation ...
                                            assistcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of assist ....
                                            int count = Integer.parseInt(assistcount_arrlist.get(aIndex)) + 1;

                                            // set count to existing id ...
                                            assistcount_arrlist.set(aIndex, "" + count);

                                        }
                                    }
                                }

                            }

                            // now assign count , points and combine id to storage IDs --------------------

                            // for catch
                            for (int i = 0; i < catchfielder_arrlist.size(); i++) {
                                // Catches become code "69" entries, one per distinct catcher in
                                // this innings, with the count as the value.
                                newpid_arrLis.add(catchfielder_arrlist.get(i));
                                code_arrlist.add("69");
                                val_arrlist.add("" + catchcount_arrlist.get(i));
                            }

                            // for stump
                            for (int i = 0; i < stumpfielder_arrlist.size(); i++) {
                                // Stumpings become code "70" entries.
                                newpid_arrLis.add(stumpfielder_arrlist.get(i));
                                code_arrlist.add("70");
                                val_arrlist.add("" + stumpcount_arrlist.get(i));
                            }

                            // for runout
                            for (int i = 0; i < runoutfielder_arrlist.size(); i++) {
                                // Run outs become code "71" entries.
                                newpid_arrLis.add(runoutfielder_arrlist.get(i));
                                code_arrlist.add("71");
                                val_arrlist.add("" + runoutcount_arrlist.get(i));
                            }

                            // for assist
                            for (int i = 0; i < assistfielder_arrlist.size(); i++) {
                                // Assists become code "72" entries; in storage they are summed
                                // with run outs but get points under their own code.
                                newpid_arrLis.add(assistfielder_arrlist.get(i));
                                code_arrlist.add("72");
                                val_arrlist.add("" + assistcount_arrlist.get(i));
                            }
                        }


                        // Bat 2nd team---------------------------------
                        // bat 2nd team fielding pts
                        if (!tempBatSI.equals("Our Team"))
                        {
                            // Same tally as the first innings, applied to the second-innings rows
                            // when the side batting second is not "Our Team".
                            ArrayList<String> catchfielder_arrlist = new ArrayList<>();
                            ArrayList<String> catchcount_arrlist = new ArrayList<>();

                            ArrayList<String> stumpfielder_arrlist = new ArrayList<>();
                            ArrayList<String> stumpcount_arrlist = new ArrayList<>();

                            ArrayList<String> runoutfielder_arrlist = new ArrayList<>();
                            ArrayList<String> runoutcount_arrlist = new ArrayList<>();

                            ArrayList<String> assistfielder_arrlist = new ArrayList<>();
                            ArrayList<String> assistcount_arrlist = new ArrayList<>();

                            // Index f walks second-innings batsmen; the same alignment rule holds
                            // for its fielder, assist and bowler lists.
                            for (int f = 0; f < SI_playerHowOut_arrlist.size(); f++) {
                                String howout = SI_playerHowOut_arrlist.get(f);

                                // to set catch pts to fielder............
                                if (howout.equals("c")) {
                                    // Plain catch: the fielder column is credited.
                                    String fielder = SI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in catch id list .............
                                        int fIndex = catchfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in catchfielder_arrlist for further calculation ...
                                            catchfielder_arrlist.add(fielder);

                                            // default set catch count to '1' for further calculation ...
                                            catchcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of catch ....
                                            int count = Integer.parseInt(catchcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            catchcount_arrlist.set(fIndex, "" + count);

                                        }
                                    }
                                }

                                // to set catch pts to Bowler............
                                if (howout.equals("c & b")) {
                                    // Caught-and-bowled: the bowler column is credited in the
                                    // catch list.
                                    String fielder = SI_playerBowler_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in catch id list .............
                                        int fIndex = catchfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in catchfielder_arrlist for further calculation ...
                                            catchfielder_arrlist.add(fielder);

                                            // default set catch count to '1' for further calculation ...
                                            catchcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of catch ....
                                            int count = Integer.parseInt(catchcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            catchcount_arrlist.set(fIndex, "" + count);
                                        }
                                    }
                                }

                                // to set stump pts stump fielder............
                                if (howout.equals("st")) {
                                    // Stumping: the fielder column is credited in the stump list.
                                    String fielder = SI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in stump id list .............
                                        int fIndex = stumpfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add fielder id to stumpfielder_arrlist for further calculation
                                            stumpfielder_arrlist.add(fielder);

                                            // default set stump count to '1' for further calculation
                                            stumpcount_arrlist.add("1");
                                        } else   // else exist
                                        {
                                            // get current stump count
                                            int count = Integer.parseInt(stumpcount_arrlist.get(fIndex)) + 1;

                                            // set stump count to existing id
                                            stumpcount_arrlist.set(fIndex, "" + count);
                                        }
                                    }
                                }

                                // to set runout pts to fielder............
                                if (howout.equals("run out")) {
                                    // Run out: the fielder column is credited in the run-out list.
                                    String fielder = SI_playerFielder_arrlist.get(f);
                                    if (!fielder.equals("") && !fielder.equals("-")) {
                                        // find fielder id in runout id list .............
                                        int fIndex = runoutfielder_arrlist.indexOf(fielder);
                                        if (fIndex == -1)    // if not exist
                                        {
                                            // add in runoutfielder_arrlist for further calculation ...
                                            runoutfielder_arrlist.add(fielder);

                                            // default set runout count to '1' for further calculation ...
                                            runoutcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of runout ....
                                            int count = Integer.parseInt(runoutcount_arrlist.get(fIndex)) + 1;
                                            // set count to existing id ...
                                            runoutcount_arrlist.set(fIndex, "" + count);

                                        }
                                    }

                                    // to set point to assist fielder ............
                                    String assist = SI_playerAssist_arrlist.get(f);
                                    // The assist column is credited separately, as in the first
                                    // innings.
                                    if (!assist.equals("") && !assist.equals("-") && !assist.equals("-")) {
                                        // find fielder id in assist id list .............
                                        int aIndex = assistfielder_arrlist.indexOf(assist);
                                        if (aIndex == -1)    // if not exist
                                        {
                                            // add in assistfielder_arrlist for further calculation ...
                                            assistfielder_arrlist.add(assist);

                                            // default set assist count to '1' for further calculation ...
                                            assistcount_arrlist.add("1");
                                        } else   // else exist ...
                                        {
                                            // get current count of assist ....
                                            int count = Integer.parseInt(assistcount_arrlist.get(aIndex)) + 1;

                                            // set count to existing id ...
                                            assistcount_arrlist.set(aIndex, "" + count);

                                        }
                                    }
                                }

                            }

                            // now assign count , points and combine id to storage IDs --------------------
                            // for catch
                            for (int i = 0; i < catchfielder_arrlist.size(); i++) {
                                // Entries are appended after any from the first innings, so one id
                                // can appear under several codes and innings.
                                newpid_arrLis.add(catchfielder_arrlist.get(i));
                                code_arrlist.add("69");
                                val_arrlist.add("" + catchcount_arrlist.get(i));
                            }

                            // for stump
                            for (int i = 0; i < stumpfielder_arrlist.size(); i++) {
                                // Code "70" for second-innings stumpings.
                                newpid_arrLis.add(stumpfielder_arrlist.get(i));
                                code_arrlist.add("70");
                                val_arrlist.add("" + stumpcount_arrlist.get(i));
                            }

                            // for runout
                            for (int i = 0; i < runoutfielder_arrlist.size(); i++) {
                                // Code "71" for second-innings run outs.
                                newpid_arrLis.add(runoutfielder_arrlist.get(i));
                                code_arrlist.add("71");
                                val_arrlist.add("" + runoutcount_arrlist.get(i));
                            }

                            // for assist
                            for (int i = 0; i < assistfielder_arrlist.size(); i++) {
                                // Code "72" for second-innings assists.
                                newpid_arrLis.add(assistfielder_arrlist.get(i));
                                code_arrlist.add("72");
                                val_arrlist.add("" + assistcount_arrlist.get(i));
                            }
                        }

                        //------Add player points into main storage according to above code...
                        for (int i = 0; i < newpid_arrLis.size(); i++)
                        {
                            // check whether playerId exist in storage list or not...
                            if (playerId_arrList.indexOf(newpid_arrLis.get(i)) == -1)
                            {
                                // playerId not exist in storage ...so add to storage ...
                                playerId_arrList.add(newpid_arrLis.get(i));
                                // A new player gets a "0" in every main storage list except the
                                // match count, which starts from the squad matches counted so far.
                                // This keeps all seven lists aligned with playerId_arrList by index.
                                points_arrlist.add("0");
                                // Example: a player who was in the squads of three earlier
                                // qualifying matches, with no credit there, and catches in this
                                // one is added with 3; the squad loop below, which runs after this
                                // one, then raises it to 4 for this match.
                                matchCount_arrlist.add("" + (squadMatchCount.containsKey(newpid_arrLis.get(i)) ? squadMatchCount.get(newpid_arrLis.get(i)) : 0));
                                // Points start at zero and are added to just below.
                                totalPoints_arrlist.add("0");
                                catch_arrlist.add("0");
                                stumps_arrlist.add("0");
                                runOuts_arrlist.add("0");
                            }

                            // find pid in main storage
                            int pIndex = playerId_arrList.indexOf(newpid_arrLis.get(i));
                            // A missing id was added just above, so this lookup finds it.
                            if (pIndex > -1)
                            {
                                // points
                                int pts = Integer.parseInt(totalPoints_arrlist.get(pIndex));
                                // The points for one entry are the per-unit value for its code and
                                // this match's format times the count. Example: if getPoints gave
                                // 8 for "69" in this format, an entry with value "3" adds 24.
                                int p = GroupActivity.getPoints(code_arrlist.get(i), mtFormat) * Integer.parseInt(val_arrlist.get(i));
                                // Points add up across entries, innings and matches; the running
                                // total is held as a decimal string.
                                pts = pts + p;

                                // set value to main storage pointers...
                                totalPoints_arrlist.set(pIndex, "" + pts);

                                // fielding----------
                                if (code_arrlist.get(i).equals("69") )
                                {
                                    // Catch counts add the entry's count, not 1, because each
                                    // entry already sums one innings.
                                    int count = Integer.parseInt(catch_arrlist.get(pIndex));
                                    count = count + Integer.parseInt(val_arrlist.get(i));
                                    catch_arrlist.set(pIndex, "" + count);
                                }
                                else if (code_arrlist.get(i).equals("70"))
                                {
                                    // Stumping counts add up the same way.
                                    int count = Integer.parseInt(stumps_arrlist.get(pIndex));
                                    count = count + Integer.parseInt(val_arrlist.get(i));
                                    stumps_arrlist.set(pIndex, "" + count);
                                }
                                else if (code_arrlist.get(i).equals("71") || code_arrlist.get(i).equals("72"))
                                {
                                    // Codes 71 and 72 both add to this column, so it holds run
                                    // outs plus assists.
                                    int count = Integer.parseInt(runOuts_arrlist.get(pIndex));
                                    count = count + Integer.parseInt(val_arrlist.get(i));
                                    runOuts_arrlist.set(pIndex, "" + count);
                                }

                            }
                        }

                        // add match count to FI SI PLAYERS
                        for (int i = 0; i < FI_squadIds.size(); i++) {
                            // Every squad player's matches are tallied in squadMatchCount. Players
                            // already in storage also get the match counted here; a player's
                            // earlier matches are carried in when first added to storage.
                            Integer prior = squadMatchCount.get(FI_squadIds.get(i));
                            // Squad counting happens for every squad member, whether or not they
                            // earned fielding credit in this match.
                            squadMatchCount.put(FI_squadIds.get(i), prior == null ? 1 : prior + 1);
                            int pIndex = playerId_arrList.indexOf(FI_squadIds.get(i));
                            // Players not yet in storage skip this; their count arrives through
                            // squadMatchCount if they are added in a later match.
                            if (pIndex > -1) {
                                // pre-matchcount
                                int match = Integer.parseInt(matchCount_arrlist.get(pIndex));
                                // Example: a stored player with "4" matches in this match's squad
                                // becomes "5".
                                match = match + 1;
                                matchCount_arrlist.set(pIndex, "" + match);
                            }
                        }
                        // Second-innings squad members are counted the same way.
                        for (int i = 0; i < SI_squadIds.size(); i++) {
                            String pId = SI_squadIds.get(i);
                            // A player listed in both squads is counted only once per match.
                            if (FI_squadIds.indexOf(pId) == -1)  // if not exist
                            {
                                Integer prior = squadMatchCount.get(pId);
                                // Same tally as for the first-innings squad, for players only in
                                // the second squad.
                                squadMatchCount.put(pId, prior == null ? 1 : prior + 1);
                                int pIndex = playerId_arrList.indexOf(SI_squadIds.get(i));
                                if (pIndex > -1) {
                                    // pre-matchcount
                                    int match = Integer.parseInt(matchCount_arrlist.get(pIndex));
                                    match = match + 1;
                                    // Stored players get this match added here, as for the first
                                    // squad.
                                    matchCount_arrlist.set(pIndex, "" + match);
                                }
                            }
                        }


                    }
                }
            }
        }

        // sort by points.
        ArrayList<String> tempPts_arrList = new ArrayList<>();
        // Points are parsed and written back, so a value that is not an integer throws
        // NumberFormatException here.
        for (int i = 0; i < playerId_arrList.size(); i++) {
            int pts = Integer.parseInt(totalPoints_arrlist.get(i));
            int match = Integer.parseInt(matchCount_arrlist.get(i));
            tempPts_arrList.add(pts + "");
        }
        // The normalized points, the stored points and the ids go to NavigationActivity's sort;
        // each returned row's third element is read below as a player id.
        String[][] sorted_arrList = NavigationActivity.arraySort_DescAsc(tempPts_arrList, totalPoints_arrlist, playerId_arrList);

        //-------------make ready for ranking list............
        int i = 1;
        // Rows are taken in the order returned, and that order decides the rank numbers.
        for (String[] item : sorted_arrList)
        {
            // get values...
            String playerId = item[2];

            // A "-" row is skipped and does not use a rank number; example: rows A, "-", B give A
            // rank 1 and B rank 2.
            if(!playerId.equals("-"))
            {
                // Ids are unique in storage, so the first match is the player's only index in all
                // the parallel lists.
                int index = playerId_arrList.indexOf(playerId);

                String pts = totalPoints_arrlist.get(index);
                String pom = points_arrlist.get(index);
                String match = matchCount_arrlist.get(index);
                // avg is the normalized points string, so it shows the same number as pts.
                String avg = tempPts_arrList.get(index);
                // The description joins catches, stumpings and run outs with assists, using
                // backticks; example "2`0`3".
                String description = catch_arrlist.get(index) + "`" + stumps_arrlist.get(index) + "`" + runOuts_arrlist.get(index);

                // set rank according to list format...order position first...
                listRanking.add(new Rankings(playerId,
                        GroupActivity.getPlayername(playerId),
                        "-",
                        GroupActivity.getPlayerImage(playerId),
                        i + "",
                        match,
                        pts,
                        avg,
                        "Fielder of the year",
                        "-",
                        "-",
                        "-",
                        description));

                // Incremented only after a row is added, so ranks run 1, 2, 3 with no gaps.
                i++; // increase order position ..
            }
        }

        // The adapter needs the activity as its context; when detached, listRanking is still
        // filled but no adapter is attached.
        if (getActivity() != null)
        {
            // A new adapter is made on each call, and the static field is pointed at it so the
            // search listener filters this one.
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            recyclerRankingList.setAdapter(myAdapater);
        }

        // Hidden even when no player qualified, leaving an empty list.
        tv_noRanking.setVisibility(View.GONE);
    }

    /**
     * Ranks players from totals ViewRankingsFragment has already computed, instead of tallying
     * matches here. Its static lists playerId_arrList, Field_totalPoints_arrList,
     * playerMatchCount_arrlist, playerPOM_arrlist, playerCatch_arrlist, playerRunOuts_arrlist and
     * playerAssistRunOuts_arrlist must be filled and share one index per player before onResume
     * runs.
     */
    public void getFieldingRanking()
    {
        // Cleared first so each resume replaces the rows instead of adding to them.
        listRanking.clear();
        ViewRankingsFragment fragment = (ViewRankingsFragment) getParentFragment();



        // calculate string points to sorting order
        ArrayList<String> tempPts_arrList = new ArrayList<>();
        // Each list indexed here must be at least as long as playerId_arrList, or get(i) throws.
        for (int i = 0; i < ViewRankingsFragment.playerId_arrList.size(); i++) {
            // Points and match counts must be integer strings, or parsing throws
            // NumberFormatException.
            int pts = Integer.parseInt(ViewRankingsFragment.Field_totalPoints_arrList.get(i));
            int match = Integer.parseInt(ViewRankingsFragment.playerMatchCount_arrlist.get(i));
            tempPts_arrList.add(pts + "");
        }

        // Same sort call as getPlayerPoints, here over ViewRankingsFragment's field points and
        // ids; item[2] of each row is read as the id.
        String[][] sorted_arrList = NavigationActivity.arraySort_DescAsc(tempPts_arrList, ViewRankingsFragment.Field_totalPoints_arrList, ViewRankingsFragment.playerId_arrList);

        //-------------make ready for ranking list............
        int i = 1;
        // The order of the returned rows sets the rank numbers.
        for (String[] item : sorted_arrList)
        {
            // get values...
            String playerId = item[2];

            // "-" rows are skipped without using a rank number.
            if(!playerId.equals("-"))
            {
                // The first index of the id is used for every parallel list, so ids there need to
                // be unique.
                int index = ViewRankingsFragment.playerId_arrList.indexOf(playerId);

                String pts = ViewRankingsFragment.Field_totalPoints_arrList.get(index);
                String pom = ViewRankingsFragment.playerPOM_arrlist.get(index);
                String match = ViewRankingsFragment.playerMatchCount_arrlist.get(index);
                // avg is the normalized points string, the same number as pts.
                String avg = tempPts_arrList.get(index);
                // The description here is catches, run outs and assisted run outs joined by
                // backticks; this differs from getPlayerPoints, whose second part is stumpings.
                String description = ViewRankingsFragment.playerCatch_arrlist.get(index)+"`"+ViewRankingsFragment.playerRunOuts_arrlist.get(index)+"`"+ViewRankingsFragment.playerAssistRunOuts_arrlist.get(index);

                // set rank according to list format...order position first...
                listRanking.add(new Rankings(playerId,
                        GroupActivity.getPlayername(playerId),
                        "-",
                        GroupActivity.getPlayerImage(playerId),
                        i + "",
                        match,
                        pts,
                        avg,
                        "Fielder of the year",
                        "-",
                        "-",
                        "-",
                        description));

                // Only added rows raise the rank, so ranks have no gaps.
                i++; // increase order position ..
            }
        }

        // Without an activity there is no context for the adapter, so the list is built but
        // nothing is shown.
        if (getActivity() != null)
        {
            // The static field is repointed so the search listener filters this new adapter.
            myAdapater = new RankingsRecyclerAdapter(getActivity(), listRanking);
            // Drops views cached for the previous adapter before the new one is attached.
            recyclerRankingList.getRecycledViewPool().clear();
            // A new adapter is created on every call; the search text shown is applied to it.
            recyclerRankingList.setAdapter(myAdapater);
            // The query already typed is applied to the new adapter, so a list rebuilt on resume
            // stays filtered by the visible search text.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
        }

        // Hidden after every rebuild, whether or not any rows were added.
        tv_noRanking.setVisibility(View.GONE);
    }
}
