/*
 * Shows a ranked table of tournament batting records inside a parent stats screen, where the
 * record kind is chosen from a spinner of 19 fixed labels. Each spinner selection calls
 * getRecords, which reads the parallel string lists held by the parent ViewTourStatsFragment,
 * orders them with the arraySort_* helpers of a NavigationActivity object, and turns at most 100
 * of the returned rows into Stats objects. Each Stats object carries a rank, a headline value,
 * backtick-joined detail tags, a match field and a team name. Match numbers and start dates come
 * from the completed and then the live match lists, read through a TournamentActivity object. The
 * new list replaces the recycler's adapter and is filtered by the current search text, and
 * onResume shows either the list or an upgrade button depending on the premium check.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Child fragment whose getRecords casts getParentFragment() to ViewTourStatsFragment and reads its
 * public lists directly, so it only works when hosted under that fragment. It also reads that
 * class's static season spinner.
 */
public class TourRecordsBattingFragment extends Fragment {

    /**
     * A TournamentActivity object created here, separate from the hosting activity. getRecords
     * uses it only to read the match id, start-date and match-number lists and to resolve a
     * player's team name for the chosen season.
     */
    TournamentActivity trAct = new TournamentActivity();
    /**
     * Replaced with a new adapter on every getRecords call. The search listener filters whichever
     * instance is current at the time of typing.
     */
    StatsRecyclerAdapter myAdapater;
    /**
     * Rows for the current record kind, added in rank order. It is recreated empty at the start of
     * each getRecords call and handed to the new adapter at the end.
     */
    List<Stats> listRecords;
    /**
     * Wait dialog shown at the start of getRecords and dismissed after the new adapter is
     * installed.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the record-kind labels. getRecords branches on the exact text of the selected label
     * with equals, so a label changed in onCreateView must also be changed in its else-if test.
     */
    Spinner sp_subtype;
    /**
     * tv_records is made visible only when a build added no rows. tv_limit is hidden at the start
     * of every build.
     */
    TextView tv_records, tv_limit;
    /**
     * Upgrade button that opens ProFeaturesActivity. onResume shows it in place of the list when
     * the premium check fails.
     */
    LinearLayout btn_goPro;
    /**
     * The ranked list; onResume toggles its visibility opposite to btn_goPro.
     */
    private RecyclerView recyclerStatsList;


    /**
     * Wires the views each time the view is created: the recycler with a linear layout and
     * vertical dividers, the wait dialog, the record-kind spinner, the search box and the upgrade
     * button. No records are built here; builds happen only in the spinner's selection callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_records_all_round, container, false);

        // Every later use of recyclerStatsList, including setAdapter in getRecords and the
        // visibility switch in onResume, relies on this lookup succeeding in this layout.
        recyclerStatsList = view.findViewById(R.id.recycler_ranklist);

        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip relayout of itself when a new list is installed.
        recyclerStatsList.setHasFixedSize(true);

        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));

        tv_records = view.findViewById(R.id.tv_records);
        tv_limit = view.findViewById(R.id.tv_limit);
        sp_subtype = view.findViewById(R.id.spinner_format);

        // Built once per view and reused by every getRecords call. setCancelable(false) keeps back
        // presses and outside touches from closing it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        //divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerStatsList.getContext(),
                DividerItemDecoration.VERTICAL
        );
        // Draws a line between consecutive record rows. It is added once here, because getRecords
        // swaps only the adapter and keeps the decoration.
        recyclerStatsList.addItemDecoration(dividerItemDecoration);


        // These strings are also the branch keys in getRecords. Their order here sets only the
        // spinner order; which branch runs depends only on the text matching an equals test.
        ArrayList<String> list = new ArrayList<>();
        list.add("Most runs in tournament");
        list.add("Most runs in an innings");
        list.add("Highest tournament batting average");
        list.add("Highest tournament strike rate");
        list.add("Highest strike rate in an innings");
        list.add("Most ducks in tournament");
        list.add("Most SIXES in tournament");
        list.add("Most FOURS in tournament");
        list.add("Most SIXES in an innings");
        list.add("Most FOURS in an innings");
        list.add("Most runs from FOURS and SIXES in an innings");
        list.add("Most 15's in a tournament");
        list.add("Most 30's in a tournament");
        list.add("Most 50's in a tournament");
        list.add("Most 100's in a tournament");
        list.add("Longest individual innings (by balls)");
        list.add("Fastest 30's");
        list.add("Fastest 50's");
        list.add("Fastest 100's");

        // spinner_item styles the closed spinner, and the platform's simple_spinner_dropdown_item
        // styles the entries of the open list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(dataAdapter);

        // Every selection rebuilds the whole list from scratch for the chosen label. The position
        // and id arguments are ignored, because getRecords reads the selected item itself.
        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                getRecords();
            }

            // Nothing is done here, so whatever list was last built stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SearchView searchView = (SearchView) view.findViewById(R.id.edittext_search);
        // Narrows the current adapter's rows as the user types. Submitting the query adds no extra
        // step.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView's default handling.
                return false;
            }

            // Runs on every text change, including clearing the box, and passes the whole current
            // text to the adapter's filter.
            @Override
            public boolean onQueryTextChange(String newText) {
                //filter the list with the query text
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });

        btn_goPro = view.findViewById(R.id.btn_goPro);
        // Opens the pro features screen with a slide from the right. overridePendingTransition is
        // called right after startActivity so that the animation applies to this transition.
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
     * Runs every time the fragment comes back to the foreground, so a premium state that changed
     * while the user was away is picked up on return. Only visibility changes here: records are
     * still built on spinner selection and are just hidden when the check fails.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Static premium check on TournamentActivity. When it returns true the list is shown, and
        // otherwise the upgrade button replaces it.
        if( TournamentActivity.checkUser_premiumSubState()  ) {
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }else{
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds listRecords for the label selected in sp_subtype and installs it in a new adapter.
     * Most branches sort three parallel lists from the parent through a NavigationActivity helper.
     * Each then reads column 2 of every returned row as a key (a player id for tournament totals,
     * a per-innings unique id otherwise) and looks up that key's index in the parent's lists. Rows
     * whose pid is "-" are skipped, and most branches also skip a zero headline value. j counts
     * only rows actually added, and each loop stops once 100 rows have been added.
     */
    public void getRecords(){

        // Shown before the synchronous build below and dismissed after the new adapter is set.
        progressDialog.show();
        // Always a new list, so rows from the previously selected label never carry over.
        listRecords = new ArrayList<>();
        // The selected label's text picks the branch below. It must equal one of the strings added
        // in onCreateView exactly.
        String subtype = sp_subtype.getSelectedItem().toString();
        // The parent fragment owns every stats list read below, and all of them are read through
        // this reference.
        ViewTourStatsFragment parent = ((ViewTourStatsFragment)getParentFragment());
        // The season text is passed to getPlayerTeamName, so each row's team is resolved for the
        // season chosen on the parent screen.
        String selSeason = ViewTourStatsFragment.sp_season.getSelectedItem().toString();
        // index is reused by every branch as the position of the current key in the parent's
        // lists. j starts at 1, so the first added row gets rank 1. After the 100th addition j
        // becomes 101 and the loop breaks.
        int index,j=1; //j: rank of the next record
        // Hidden on every build. No branch below makes it visible again.
        tv_limit.setVisibility(View.GONE);

        // Used only for its arraySort_* helpers. Each helper receives three parallel lists:
        // primary values, tie-break values and keys. Each returned row is read as a String[] whose
        // index 2 is the key, and one branch also reads index 0 as the primary value.
        NavigationActivity navact = new NavigationActivity();
        // An empty default; every branch below assigns it before looping.
        String sortList[][] = new String[][]{};

        // Tournament run totals, sorted with arraySort_DescAsc on runs and then balls faced, keyed
        // by player id. Players with zero runs are skipped and do not use up a rank.
        if(subtype.equals("Most runs in tournament")) {
            sortList = navact.arraySort_DescAsc(parent.batsmen_Runs_careerList, parent.batsmen_BallsFaced_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    // indexOf returns the first position of this player id, so the id must be
                    // present in playerId_careerList. All the career lists below are read at that
                    // same index, so they must stay aligned with it.
                    index = parent.playerId_careerList.indexOf(pid);
                    // Parsed to an int only for the zero test. A value that is not a whole number
                    // would throw NumberFormatException and stop the build.
                    int runs = Integer.parseInt(parent.batsmen_Runs_careerList.get(index));
                    if (runs > 0) {
                        // Detail tags are key:value pairs joined by backticks, for example
                        // Mat:5`Inng:4`Balls:60 and so on. Runs are left out here because they are
                        // the headline value.
                        String tags = "Mat:" + parent.playerMatchCount_careerList.get(index) +
                                "`Inng:" + parent.batsmen_innings_careerList.get(index) +
                                "`Balls:" + parent.batsmen_BallsFaced_careerList.get(index) +
                                "`Avg:" + parent.batsmen_AVG_careerList.get(index) +
                                "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`NotOut:" + parent.batsmen_NOTOUT_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        // Stats arguments in order: key, a fixed "-", rank as text, headline
                        // value, tags, match field and team name. A tournament total belongs to no
                        // single match, so the match field is the literal "No Match Number".
                        listRecords.add(new Stats(pid, "-", j + "", "Runs:" + runs, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    // The cap test sits inside the pid check but outside the runs check. Skipped
                    // zero-run players therefore never trigger it, because they leave j unchanged.
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most runs in an innings")) {
            // Single-innings runs. Each innings row has its own unique id, and that id is the key
            // because one player can appear in many rows. Sorted with arraySort_DescAsc on runs
            // and then balls faced.
            sortList = navact.arraySort_DescAsc(parent.BatsmenRuns_arrList, parent.BatsmenBallsF_arrList, parent.BattingUniqueID_arrList);
            for (String[] s : sortList) {
                String uid = s[2];
                // The unique id leads back to the innings row. The pid, innings number and match
                // id are all read from that same row before the pid check.
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                String inng = parent.BattingInng_arrList.get(index);
                String mid = parent.BattingMatchId_arrList.get(index);
                if (!pid.equals("-")) {
                    String runs = parent.BatsmenRuns_arrList.get(index);
                    // Innings with zero runs are dropped here; the string is parsed before any
                    // star is added.
                    if (Integer.parseInt(runs) > 0) {
                        String balls = parent.BatsmenBallsF_arrList.get(index);
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String fours = parent.Batsmen4s_arrList.get(index);
                        String sixes = parent.Batsmen6s_arrList.get(index);
                        String sr = parent.BatsmenSR_arrList.get(index);
                        // A not-out innings gets " *" appended to the displayed runs. This happens
                        // after the numeric test, so the parse above never sees the star.
                        if (out.equals("not out")) {
                            runs += " *";
                        }
                        // Looks the match id up among completed matches first, and among live
                        // matches only if it is not found there. If neither list holds it, the
                        // date and match number stay "-".
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        // Keeps only the text before the first space in the start date. For the
                        // "-" default the result is still "-".
                        String gotDate = date.split(" ")[0];
                        String tags = "Balls:" + balls + "`4s:" + fours + "`6s:" + sixes + "`SR:" + sr + "`Inng:" + inng;
                        // The match field has the form matchId:matchNumber::date. For example,
                        // match id m1, number 3 and date text d give m1:3::d.
                        listRecords.add(new Stats(pid, "-", j + "", "Runs:" + runs, tags, mid + ":" + mnum + "::" + gotDate, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Highest tournament batting average")) {
            // Tournament average, sorted with arraySort_DescDesc on average and then runs, keyed
            // by player id. Rows whose average text is exactly "0.00" are skipped. This is a
            // string comparison, so another spelling of zero would not be caught.
            sortList = navact.arraySort_DescDesc(parent.batsmen_AVG_careerList, parent.batsmen_Runs_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    String avg = parent.batsmen_AVG_careerList.get(index);
                    // The innings count is parsed to an int even though it is only used in the
                    // tags, so it must be a valid whole number.
                    int inngs = Integer.parseInt(parent.batsmen_innings_careerList.get(index));
                    if (!avg.equals("0.00")) {
                        String tags = "Mat:" + parent.playerMatchCount_careerList.get(index) +
                                "`Inng:" + inngs +
                                "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + parent.batsmen_BallsFaced_careerList.get(index) +
                                "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`NotOut:" + parent.batsmen_NOTOUT_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        // The headline is the average text exactly as stored, prefixed with Avg:,
                        // and the runs move into the tags.
                        listRecords.add(new Stats(pid, "-", j + "", "Avg:" + avg, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Highest tournament strike rate")) {
            // Tournament strike rate, built the same way as the average branch. It is sorted on
            // strike rate and then runs, and rows whose rate text is exactly "0.00" are skipped.
            sortList = navact.arraySort_DescDesc(parent.batsmen_StrikeRate_careerList, parent.batsmen_Runs_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    String sr = parent.batsmen_StrikeRate_careerList.get(index);
                    int inngs = Integer.parseInt(parent.batsmen_innings_careerList.get(index));
                    if (!sr.equals("0.00")) {
                        String tags = "Mat:" + parent.playerMatchCount_careerList.get(index) +
                                "`Inng:" + inngs +
                                "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + parent.batsmen_BallsFaced_careerList.get(index) +
                                "`Avg:" + parent.batsmen_AVG_careerList.get(index) +
                                "`NotOut:" + parent.batsmen_NOTOUT_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        // The headline is the stored strike-rate text, and the average moves into
                        // the tags in its place.
                        listRecords.add(new Stats(pid, "-", j + "", "SR:" + sr, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Highest strike rate in an innings")) {
            // Strike rate in a single innings, sorted with arraySort_DescDesc on innings strike
            // rate and then runs, keyed by unique id.
            sortList = navact.arraySort_DescDesc(parent.BatsmenSR_arrList, parent.BatsmenRuns_arrList, parent.BattingUniqueID_arrList);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                if (!pid.equals("-")) {
                    String sr = parent.BatsmenSR_arrList.get(index);
                    String balls = parent.BatsmenBallsF_arrList.get(index);
                    String inng = parent.BattingInng_arrList.get(index);
                    String mid = parent.BattingMatchId_arrList.get(index);
                    // Besides a rate other than "0.00", the innings must have at least 5 balls
                    // faced. For example, 12 runs off 3 balls is dropped, while 12 off 5 is kept.
                    if (!sr.equals("0.00") && Integer.parseInt(balls) >= 5) {
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String fours = parent.Batsmen4s_arrList.get(index);
                        String sixes = parent.Batsmen6s_arrList.get(index);
                        String runs = parent.BatsmenRuns_arrList.get(index);
                        // Same lookup as in the other innings branches: completed matches first,
                        // then live matches, with "-" for both fields when neither list holds the
                        // id.
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        // The star for a not-out innings is added only to the runs shown in the
                        // tags, because the headline here is the rate.
                        if (out.equals("not out")) {
                            runs += " *";
                        }
                        String got_date = date.split(" ")[0];
                        String tags = "Runs:" + runs + "`Balls:" + balls + "`4s:" + fours + "`6s:" + sixes + "`Inng:" + inng;
                        // The headline is SR:, and the match field follows the same
                        // matchId:matchNumber::date form as the runs branch.
                        listRecords.add(new Stats(pid, "-", j + "", "SR:" + sr, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most 15's in a tournament")) {
            // Per-player counts from batsmen_15s_careerList, sorted with arraySort_DescAsc on that
            // count and then innings. Players with a zero count are skipped.
            sortList = navact.arraySort_DescAsc(parent.batsmen_15s_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int fifteens = Integer.parseInt(parent.batsmen_15s_careerList.get(index));
                    if (fifteens > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_AVG_careerList.get(index);
                        // The tags carry the same career fields as the other count branches:
                        // matches, innings, runs, balls, average, strike rate and best score.
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`Avg:" + avg + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "15s:" + fifteens, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most 30's in a tournament")) {
            // Same layout as the 15s branch, using batsmen_30s_careerList for both the sort and
            // the headline.
            sortList = navact.arraySort_DescAsc(parent.batsmen_30s_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int thirties = Integer.parseInt(parent.batsmen_30s_careerList.get(index));
                    if (thirties > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_AVG_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`Avg:" + avg + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "30s:" + thirties, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most 50's in a tournament")) {
            // Same layout as the 15s branch, using batsmen_50s_careerList.
            sortList = navact.arraySort_DescAsc(parent.batsmen_50s_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int fifties = Integer.parseInt(parent.batsmen_50s_careerList.get(index));
                    if (fifties > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_AVG_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`Avg:" + avg + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "50s:" + fifties, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most 100's in a tournament")) {
            // Same layout as the 15s branch, using batsmen_100s_careerList.
            sortList = navact.arraySort_DescAsc(parent.batsmen_100s_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int hundreds = Integer.parseInt(parent.batsmen_100s_careerList.get(index));
                    if (hundreds > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_AVG_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`Avg:" + avg + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "100s:" + hundreds, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most ducks in tournament")) {
            // Same layout as the count branches, using batsmen_Duck_careerList. The headline reads
            // Ducks:n, and players with no ducks are skipped.
            sortList = navact.arraySort_DescAsc(parent.batsmen_Duck_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int ducks = Integer.parseInt(parent.batsmen_Duck_careerList.get(index));
                    if (ducks > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_AVG_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`Avg:" + avg + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "Ducks:" + ducks, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most SIXES in tournament")) {
            // Tournament sixes, sorted with arraySort_DescAsc on sixes and then innings. Unlike
            // the count branches, the tags carry the fours total instead of an average.
            sortList = navact.arraySort_DescAsc(parent.batsmen_SIX_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int sixes = Integer.parseInt(parent.batsmen_SIX_careerList.get(index));
                    if (sixes > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String fours = parent.batsmen_FOURS_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`FOURS:" + fours + "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "SIXES:" + sixes, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most FOURS in tournament")) {
            // Mirror of the tournament-sixes branch: it sorts on fours and uses the fours count as
            // the headline, and the sixes count goes into the SIXES tag. The locals named sixes
            // and avg hold the fours count and the sixes count here.
            sortList = navact.arraySort_DescAsc(parent.batsmen_FOURS_careerList, parent.batsmen_innings_careerList, parent.playerId_careerList);
            for (String[] s : sortList) {
                String pid = s[2];
                if (!pid.equals("-")) {
                    index = parent.playerId_careerList.indexOf(pid);
                    int sixes = Integer.parseInt(parent.batsmen_FOURS_careerList.get(index));
                    if (sixes > 0) {
                        String match = parent.playerMatchCount_careerList.get(index);
                        String inngs = parent.batsmen_innings_careerList.get(index);
                        String balls = parent.batsmen_BallsFaced_careerList.get(index);
                        String avg = parent.batsmen_SIX_careerList.get(index);
                        String tags = "Mat:" + match + "`Inng:" + inngs + "`Runs:" + parent.batsmen_Runs_careerList.get(index) +
                                "`Balls:" + balls + "`SR:" + parent.batsmen_StrikeRate_careerList.get(index) +
                                "`SIXES:" + avg + "`Best:" + parent.batsmen_Highest_careerList.get(index);
                        listRecords.add(new Stats(pid, "-", j + "", "FOURS:" + sixes, tags, "No Match Number", trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most SIXES in an innings")) {
            // Sixes in a single innings, sorted with arraySort_DescAsc on sixes and then balls
            // faced, keyed by unique id. Innings without a six are skipped.
            sortList = navact.arraySort_DescAsc(parent.Batsmen6s_arrList, parent.BatsmenBallsF_arrList, parent.BattingUniqueID_arrList);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                String inng = parent.BattingInng_arrList.get(index);
                String mid = parent.BattingMatchId_arrList.get(index);
                if (!pid.equals("-")) {
                    String sixes = parent.Batsmen6s_arrList.get(index);
                    if (Integer.parseInt(sixes) > 0) {
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String fours = parent.Batsmen4s_arrList.get(index);
                        String runs = parent.BatsmenRuns_arrList.get(index);
                        String balls = parent.BatsmenBallsF_arrList.get(index);
                        String sr = parent.BatsmenSR_arrList.get(index);
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        if (out.equals("not out")) {
                            runs += " *";
                        }
                        String got_date = date.split(" ")[0];
                        // The tags leave out the sixes because they are the headline, and the
                        // not-out star rides on the runs tag.
                        String tags = "Runs:" + runs + "`Balls:" + balls + "`4s:" + fours + "`SR:" + sr;
                        listRecords.add(new Stats(pid, "-", j + "", "Sixes:" + sixes, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most FOURS in an innings")) {
            // Fours in a single innings, sorted with arraySort_DescAsc on fours and then balls
            // faced, keyed by unique id. Innings without a four are skipped.
            sortList = navact.arraySort_DescAsc(parent.Batsmen4s_arrList, parent.BatsmenBallsF_arrList, parent.BattingUniqueID_arrList);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                String inng = parent.BattingInng_arrList.get(index);
                String mid = parent.BattingMatchId_arrList.get(index);
                if (!pid.equals("-")) {
                    String fours = parent.Batsmen4s_arrList.get(index);
                    if (Integer.parseInt(fours) > 0) {
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String sixes = parent.Batsmen6s_arrList.get(index);
                        String runs = parent.BatsmenRuns_arrList.get(index);
                        String balls = parent.BatsmenBallsF_arrList.get(index);
                        String sr = parent.BatsmenSR_arrList.get(index);
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        if (out.equals("not out")) {
                            runs += " *";
                        }
                        String got_date = date.split(" ")[0];
                        // The tags leave out the fours because they are the headline, and they
                        // list sixes alongside runs, balls and strike rate.
                        String tags = "Runs:" + runs + "`Balls:" + balls + "`6s:" + sixes + "`SR:" + sr;
                        listRecords.add(new Stats(pid, "-", j + "", "Fours:" + fours, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Most runs from FOURS and SIXES in an innings")) {
            // No parent list holds boundary runs, so three new parallel lists are filled: boundary
            // runs, balls faced and unique id. Each innings row with a real pid adds one entry to
            // all three.
            ArrayList<String> runsFromBoundaries_list = new ArrayList<>(); // 4s and 6s
            ArrayList<String> balls_list = new ArrayList<>();
            ArrayList<String> uid_list = new ArrayList<>();
            for (int k = 0; k < parent.BattingPID_arrList.size(); k++) {
                String pid = parent.BattingPID_arrList.get(k);
                if (!pid.equals("-")) {
                    String inng = parent.BattingInng_arrList.get(k);
                    String mid = parent.BattingMatchId_arrList.get(k);
                    // Boundary runs are fours*4 + sixes*6. For example, 3 fours and 2 sixes give
                    // 12 + 12 = 24. Runs scored in any other way are left out.
                    int runs = (Integer.parseInt(parent.Batsmen4s_arrList.get(k)) * 4) + (Integer.parseInt(parent.Batsmen6s_arrList.get(k)) * 6);
                    runsFromBoundaries_list.add(runs + "");
                    balls_list.add(parent.BatsmenBallsF_arrList.get(k));
                    uid_list.add(parent.BattingUniqueID_arrList.get(k));
                }
            }
            // Sorted with arraySort_DescAsc on boundary runs and then balls faced. The three lists
            // stay aligned because each row was appended to all three together.
            sortList = navact.arraySort_DescAsc(runsFromBoundaries_list, balls_list, uid_list);
            for (String[] s : sortList) {
                // Column 0 of the returned row is the boundary-run value computed above and
                // becomes the headline. The innings' total runs are read separately as vruns.
                String runs = s[0];
                String uid = s[2];
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                if (!pid.equals("-")) {
                    // An innings with no fours or sixes scores 0 here and is skipped.
                    if (Integer.parseInt(runs) > 0) {
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String fours = parent.Batsmen4s_arrList.get(index);
                        String sixes = parent.Batsmen6s_arrList.get(index);
                        String vruns = parent.BatsmenRuns_arrList.get(index);
                        String inng = parent.BattingInng_arrList.get(index);
                        String balls = parent.BatsmenBallsF_arrList.get(index);
                        String sr = parent.BatsmenSR_arrList.get(index);
                        String mid = parent.BattingMatchId_arrList.get(index);
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        String got_date = date.split(" ")[0];
                        if (out.equals("not out")) {
                            vruns += " *";
                        }
                        String tags = "Runs:" + vruns + "`Balls:" + balls + "`4s:" + fours + "`6s:" + sixes;
                        // The headline is the boundary total. The innings total, with a star when
                        // not out, goes into the Runs tag.
                        listRecords.add(new Stats(pid, "-", j + "", "Runs:" + runs, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Longest individual innings (by balls)")) {
            // Longest innings by balls faced, sorted with arraySort_DescDesc on balls and then
            // runs, keyed by unique id. Innings with zero balls are skipped.
            sortList = navact.arraySort_DescDesc(parent.BatsmenBallsF_arrList, parent.BatsmenRuns_arrList, parent.BattingUniqueID_arrList);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.BattingUniqueID_arrList.indexOf(uid);
                String pid = parent.BattingPID_arrList.get(index);
                String inng = parent.BattingInng_arrList.get(index);
                String mid = parent.BattingMatchId_arrList.get(index);
                if (!pid.equals("-")) {
                    String balls = parent.BatsmenBallsF_arrList.get(index);
                    if (Integer.parseInt(balls) > 0) {
                        String out = parent.BatsmenOutDetails_arrList.get(index);
                        String fours = parent.Batsmen4s_arrList.get(index);
                        String runs = parent.BatsmenRuns_arrList.get(index);
                        String sixes = parent.Batsmen6s_arrList.get(index);
                        String sr = parent.BatsmenSR_arrList.get(index);
                        int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                        String date="-", mnum = "-";
                        if (index1 > -1) {
                            date = trAct.completed_arr_MatchStartDate.get(index1);
                            mnum = trAct.completed_arr_mnum.get(index1);
                        } else {
                            int index2 = trAct.live_arr_MatchId.indexOf(mid);
                            if (index2 > -1) {
                                date = trAct.live_arr_MatchStartDate.get(index2);
                                mnum = trAct.live_arr_mnum.get(index2);
                            }
                        }
                        if (out.equals("not out")) {
                            runs += " *";
                        }
                        String got_date = date.split(" ")[0];
                        String tags = "Runs:" + runs + "`4s:" + fours + "`6s:" + sixes + "`SR:" + sr;
                        // The headline is the ball count. Runs, with the not-out star, move into
                        // the tags.
                        listRecords.add(new Stats(pid, "-", j + "", "Balls:" + balls, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                        j++;
                    }
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Fastest 30's")) {
            // Fastest 30s come from the parent's separate fastest30s50s100s lists, keyed by
            // fastestUniqueID. Only entries whose runs value is exactly 30 are copied into three
            // new parallel lists.
            ArrayList<String> runs_list = new ArrayList<>();
            ArrayList<String> balls_list = new ArrayList<>();
            ArrayList<String> uid_list = new ArrayList<>();
            for (int k = 0; k < parent.fastestUniqueID_arrList.size(); k++) {
                String runs = parent.fastest30s50s100s_runs_arrList.get(k);
                // This is an exact-equality test, so an entry stored with any other runs value is
                // never listed here.
                if (Integer.parseInt(runs) == 30) {
                    runs_list.add(runs);
                    balls_list.add(parent.fastest30s50s100s_balls_arrList.get(k));
                    uid_list.add(parent.fastestUniqueID_arrList.get(k));
                }
            }
            // Unlike the other branches, balls are the primary list here. The call uses
            // arraySort_AscDesc with runs as the second list.
            sortList = navact.arraySort_AscDesc(balls_list, runs_list, uid_list);
            for (String[] s : sortList) {
                String uid = s[2];
                // The key is looked up in fastestUniqueID_arrList, and every fastest30s50s100s
                // list is read at that index.
                index = parent.fastestUniqueID_arrList.indexOf(uid);
                String pid = parent.fastest30s50s100s_pid_arrList.get(index);
                // There is no zero-value test here. Every filtered entry with a real pid is added,
                // and the cap check sits inside the pid check.
                if (!pid.equals("-")) {
                    String balls = parent.fastest30s50s100s_balls_arrList.get(index);
                    String fours = parent.fastest30s50s100s_fours_arrList.get(index);
                    String sixes = parent.fastest30s50s100s_sixes_arrList.get(index);
                    String inng = parent.fastest30s50s100s_inng_arrList.get(index);
                    String mid = parent.fastest30s50s100s_matchId_arrList.get(index);
                    int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                    String date="-", mnum = "-";
                    if (index1 > -1) {
                        date = trAct.completed_arr_MatchStartDate.get(index1);
                        mnum = trAct.completed_arr_mnum.get(index1);
                    } else {
                        int index2 = trAct.live_arr_MatchId.indexOf(mid);
                        if (index2 > -1) {
                            date = trAct.live_arr_MatchStartDate.get(index2);
                            mnum = trAct.live_arr_mnum.get(index2);
                        }
                    }
                    String got_date = date.split(" ")[0];
                    // The tags hold only the four and six counts, and the headline is the entry's
                    // ball count.
                    String tags = "4s:" + fours + "`6s:" + sixes;
                    listRecords.add(new Stats(pid, "-", j + "", "Balls:" + balls, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                    j++;
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Fastest 50's")) {
            // Same as the fastest-30s branch, but keeps only entries whose runs value is exactly
            // 50.
            ArrayList<String> runs_list = new ArrayList<>();
            ArrayList<String> balls_list = new ArrayList<>();
            ArrayList<String> uid_list = new ArrayList<>();
            for (int k = 0; k < parent.fastestUniqueID_arrList.size(); k++) {
                String runs = parent.fastest30s50s100s_runs_arrList.get(k);
                if (Integer.parseInt(runs) == 50) {
                    runs_list.add(runs);
                    balls_list.add(parent.fastest30s50s100s_balls_arrList.get(k));
                    uid_list.add(parent.fastestUniqueID_arrList.get(k));
                }
            }
            // Sorted the same way as the 30s branch, with balls as the primary list in
            // arraySort_AscDesc.
            sortList = navact.arraySort_AscDesc(balls_list, runs_list, uid_list);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.fastestUniqueID_arrList.indexOf(uid);
                String pid = parent.fastest30s50s100s_pid_arrList.get(index);
                if (!pid.equals("-")) {
                    String balls = parent.fastest30s50s100s_balls_arrList.get(index);
                    String fours = parent.fastest30s50s100s_fours_arrList.get(index);
                    String sixes = parent.fastest30s50s100s_sixes_arrList.get(index);
                    String inng = parent.fastest30s50s100s_inng_arrList.get(index);
                    String mid = parent.fastest30s50s100s_matchId_arrList.get(index);
                    int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                    String date="-", mnum = "-";
                    if (index1 > -1) {
                        date = trAct.completed_arr_MatchStartDate.get(index1);
                        mnum = trAct.completed_arr_mnum.get(index1);
                    } else {
                        int index2 = trAct.live_arr_MatchId.indexOf(mid);
                        if (index2 > -1) {
                            date = trAct.live_arr_MatchStartDate.get(index2);
                            mnum = trAct.live_arr_mnum.get(index2);
                        }
                    }
                    String got_date = date.split(" ")[0];
                    String tags = "4s:" + fours + "`6s:" + sixes;
                    // The row has the same shape as in the 30s branch: ball count headline,
                    // boundary-count tags and the matchId:matchNumber::date field.
                    listRecords.add(new Stats(pid, "-", j + "", "Balls:" + balls, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                    j++;
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        else if(subtype.equals("Fastest 100's")) {
            // Same as the fastest-30s branch, but keeps only entries whose runs value is exactly
            // 100.
            ArrayList<String> runs_list = new ArrayList<>();
            ArrayList<String> balls_list = new ArrayList<>();
            ArrayList<String> uid_list = new ArrayList<>();
            for (int k = 0; k < parent.fastestUniqueID_arrList.size(); k++) {
                String runs = parent.fastest30s50s100s_runs_arrList.get(k);
                if (Integer.parseInt(runs) == 100) {
                    runs_list.add(runs);
                    balls_list.add(parent.fastest30s50s100s_balls_arrList.get(k));
                    uid_list.add(parent.fastestUniqueID_arrList.get(k));
                }
            }
            // Sorted with balls as the primary list, like the other two fastest branches.
            sortList = navact.arraySort_AscDesc(balls_list, runs_list, uid_list);
            for (String[] s : sortList) {
                String uid = s[2];
                index = parent.fastestUniqueID_arrList.indexOf(uid);
                String pid = parent.fastest30s50s100s_pid_arrList.get(index);
                if (!pid.equals("-")) {
                    String balls = parent.fastest30s50s100s_balls_arrList.get(index);
                    String fours = parent.fastest30s50s100s_fours_arrList.get(index);
                    String sixes = parent.fastest30s50s100s_sixes_arrList.get(index);
                    String inng = parent.fastest30s50s100s_inng_arrList.get(index);
                    String mid = parent.fastest30s50s100s_matchId_arrList.get(index);
                    int index1 = trAct.completed_arr_MatchId.indexOf(mid);
                    String date="-", mnum = "-";
                    if (index1 > -1) {
                        date = trAct.completed_arr_MatchStartDate.get(index1);
                        mnum = trAct.completed_arr_mnum.get(index1);
                    } else {
                        int index2 = trAct.live_arr_MatchId.indexOf(mid);
                        if (index2 > -1) {
                            date = trAct.live_arr_MatchStartDate.get(index2);
                            mnum = trAct.live_arr_mnum.get(index2);
                        }
                    }
                    String got_date = date.split(" ")[0];
                    String tags = "4s:" + fours + "`6s:" + sixes;
                    // The row has the same shape as in the other fastest branches.
                    listRecords.add(new Stats(pid, "-", j + "", "Balls:" + balls, tags, mid + ":" + mnum + "::" + got_date, trAct.getPlayerTeamName(pid, selSeason) ));
                    j++;
                    if (j > 100) {
                        break;
                    }
                }
            }
        }

        //display list
        if (getActivity() != null) {
            // The adapter is given the Activity as its context, so it is built only when the
            // fragment is still attached.
            myAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
            recyclerStatsList.setAdapter(myAdapater);
            // Reapplies whatever text is already in the search box, so a list rebuilt after a
            // label change stays filtered by the user's query.
            myAdapater.getFilter().filter(((SearchView) getView().findViewById(R.id.edittext_search)).getQuery());
            progressDialog.dismiss();
        }
        // j is still 1 only when no row was added. In that case tv_records is shown and nothing
        // else is listed.
        if(j>1) {
            tv_records.setVisibility(View.GONE);
        }else {
            tv_records.setVisibility(View.VISIBLE);
        }

    }

}
