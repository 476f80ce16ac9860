/*
 * Builds the team-records tab of a tournament's stats screen. A spinner picks one of seven record
 * kinds, and each selection calls getRecords, which scans the parallel completed-match lists held
 * statically on TournamentActivity. It keeps matches from the season chosen in the parent
 * ViewTourStatsFragment, ranks them through NavigationActivity's sort helpers and shows at most
 * 100 rows per ranked kind. Tied matches become MatchesTournament items in an
 * EditTournamentMatchesAdapter, and every other kind becomes Stats rows in a StatsRecyclerAdapter.
 * The search box filters whichever of the two adapters matches the current spinner label, and
 * getRecords reapplies the current query after each rebuild. onResume shows the list only when
 * TournamentActivity reports a premium subscription, and otherwise shows a button leading to
 * ProFeaturesActivity.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Stats;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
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

import com.dalnovel.streetcricketscorer.Adapters.EditTournamentMatchesAdapter;
import com.dalnovel.streetcricketscorer.Adapters.StatsRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.Classes.Stats;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTourStatsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of setup matters. onCreateView must find the spinner, recycler and text views before
 * any selection runs getRecords. getRecords also reads the parent fragment's season spinner, so
 * this fragment only works when nested inside ViewTourStatsFragment.
 */
public class TourRecordsTeamsFragment extends Fragment {

    /**
     * Rows for the tied-matches view. It is static, so every instance of this fragment shares it,
     * and getRecords replaces it with a fresh list on every run rather than clearing it.
     */
    public static List<MatchesTournament> listMatches=new ArrayList<>();
    /**
     * Ranked rows for every kind except tied matches. getRecords rebuilds it from scratch, so
     * switching kinds never mixes rows from two kinds.
     */
    List<Stats> listRecords;
    /**
     * Set only by the tied-matches branch. The search listener and the end of getRecords call its
     * filter whenever the spinner shows 'Tied matches', so it must exist by then.
     */
    EditTournamentMatchesAdapter matchesAdapater;
    /**
     * Set by every other branch of getRecords. It is filtered the same way whenever the spinner
     * shows any label other than 'Tied matches'.
     */
    StatsRecyclerAdapter statsAdapater;
    private RecyclerView recyclerStatsList;
    TournamentActivity trAct=new TournamentActivity();
    NavigationActivity nav=new NavigationActivity();
    Spinner sp_subtype;
    TextView tv_records,tv_limit;
    /**
     * Created non-cancelable in onCreateView. Each branch of getRecords dismisses it once the new
     * adapter is attached.
     */
    ProgressDialog progressDialog;
    LinearLayout btn_goPro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_records_all_round, container, false);
        // One list serves all record kinds. getRecords swaps its adapter between the matches
        // adapter and the stats adapter depending on the kind selected.
        recyclerStatsList = v.findViewById(R.id.recycler_ranklist);
        recyclerStatsList.setHasFixedSize(true);
        recyclerStatsList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_records=v.findViewById(R.id.tv_records);
        tv_limit=v.findViewById(R.id.tv_limit);
        sp_subtype=v.findViewById(R.id.spinner_format);

        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Added once per view creation, so the rows of either adapter get a vertical divider.
        DividerItemDecoration emailBodydivider = new DividerItemDecoration(recyclerStatsList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerStatsList.addItemDecoration(emailBodydivider);

        // These labels double as keys. getRecords and the search listener compare the selected
        // item's text to these exact strings, so renaming one here without changing those
        // comparisons leaves that kind without a matching branch.
        List< String > list = new ArrayList();
        list.add("Highest innings totals");
        list.add("Lowest innings totals");
        list.add("Largest margin of victory (by runs)");
        list.add("Largest margin of victory (by wickets)");
        list.add("Largest margin of victory (by balls remaining)");
        list.add("Highest match aggregates");
        list.add("Tied matches");

        ArrayAdapter< String > adapter = new ArrayAdapter(getContext(), R.layout.spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_subtype.setAdapter(adapter);

        sp_subtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView< ? > adapterView, View view, int i, long l) {
                // Each selection rebuilds the list at once on the main thread. The position
                // argument is ignored because getRecords reads the label text itself.
                getRecords();
            }
            @Override
            public void onNothingSelected(AdapterView< ? > adapterView) {}
        });

        // Typing only filters the rows of the adapter already attached; the list is not rebuilt
        // from the match data.
        SearchView searchView = (SearchView) v.findViewById(R.id.edittext_search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The label is read on every keystroke, so the filter targets the adapter that
                // getRecords built for the label now selected.
                String subtype=sp_subtype.getSelectedItem().toString();
                // Only the tied matches list is shown through the matches adapter
                if (subtype.equals("Tied matches")) {
                    matchesAdapater.getFilter().filter(newText);
                }
                else{
                    statsAdapater.getFilter().filter(newText);
                }
                // Filtering is done here as the text changes. Returning false leaves the
                // SearchView's default handling in place, and submit adds nothing further.
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }
        });

        // Shown instead of the list for users without premium access (see onResume). Tapping it
        // opens ProFeaturesActivity with a slide animation.
        btn_goPro=v.findViewById(R.id.btn_goPro);
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),ProFeaturesActivity.class);
                getActivity().overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);
                startActivity(intent);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is decided on every resume rather than once, so a change in what
        // checkUser_premiumSubState returns is picked up when the user comes back to this screen,
        // for example from ProFeaturesActivity. The records themselves are built either way; only
        // their visibility is gated.
        if (TournamentActivity.checkUser_premiumSubState()){
            recyclerStatsList.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
        else{
            recyclerStatsList.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the list for the current spinner label and parent season. Each ranked branch makes
     * two passes. The first walks the TournamentActivity completed_arr_* lists, which are parallel
     * and share the index i, and collects a sort value, overs and an id per qualifying match. The
     * second sorts those, looks each id back up with indexOf to re-read the full match row, and
     * builds one display item. Every list must be at least as long as completed_arr_MatchId, or
     * get(i) throws IndexOutOfBoundsException.
     */
    public void getRecords(){

        // All Team-Record Calculations

        listRecords=new ArrayList<>();
        // Reassigning the static list means the tied-matches adapter built below receives a new
        // list instance on each run.
        listMatches=new ArrayList<>();

        String subtype=sp_subtype.getSelectedItem().toString();
        // The cast assumes this fragment is a child of ViewTourStatsFragment. Hosted anywhere else
        // it fails with ClassCastException, and with no parent at all the next line dereferences
        // null.
        ViewTourStatsFragment pFragment=(ViewTourStatsFragment)getParentFragment();
        // 'Overall' keeps matches of every season. Any other value keeps only matches whose
        // completed_arr_season entry equals it exactly.
        String season=pFragment.sp_season.getSelectedItem().toString();

        tv_limit.setVisibility(View.GONE);

        // Tied matches are listed rather than ranked. There is no sort and no 100-row cap, and the
        // items are MatchesTournament objects for the matches adapter instead of Stats rows.
        if (subtype.equals("Tied matches")) {
            for (int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++) {
                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    // Only an exact 'Match Tied' margin qualifies; margins that merely contain the
                    // word do not.
                    if (winMargin.equals("Match Tied")) {
                        String winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                        String matchId = TournamentActivity.completed_arr_MatchId.get(i);
                        String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                        String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);

                        // team1id holds the bat-second id and team2id the bat-first id. The t1_*
                        // values below are first-innings figures paired with team2id's name and
                        // logo, and the t2_* values are second-innings figures paired with
                        // team1id.
                        String team1id = TournamentActivity.completed_arr_BatSecondId.get(i);
                        String team2id = TournamentActivity.completed_arr_BatFirstId.get(i);
                        String matchState = TournamentActivity.completed_arr_matchState.get(i);
                        String group = TournamentActivity.completed_arr_Group.get(i);
                        String scorer = TournamentActivity.completed_arr_scorer.get(i);

                        String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                        String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                        String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);
                        String t1_Name = TournamentActivity.getTeamname(team2id);

                        String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                        String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                        String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);
                        String t2_Name = TournamentActivity.getTeamname(team1id);

                        // A winner id of '-' leaves just the margin text. Any other winner id,
                        // with the margin here being 'Match Tied', gives text such as "Match Tied.
                        // Tie Winner is 'Lions'." for a winner named Lions.
                        String matchresult = "";
                        if (winnerId.equals("-")) {
                            matchresult = winMargin;
                        } else {
                            if (winMargin.equals("Match Tied")) {
                                String winner = TournamentActivity.getTeamname(winnerId);
                                matchresult = winMargin + ". Tie Winner is '" + winner + "'.";
                            } else {
                                String winner = TournamentActivity.getTeamname(winnerId);
                                matchresult="'"+winner+"'  "+winMargin;
                            }
                        }

                        // The first-innings side fills the first-team slots. The literal 'RESULT'
                        // is passed in the same position for every tied match.
                        MatchesTournament recordDetails = new MatchesTournament(matchId, matchNo, t1_Name, t2_Name, tourOvers, t1_score, t1_wickets, t1_overs,
                                TournamentActivity.getTeamLogo(team2id,tourSeason), t2_score, t2_wickets, t2_overs, TournamentActivity.getTeamLogo(team1id,tourSeason), matchresult, "RESULT", group, matchState, time, scorer);
                        // Inserting at index 0 reverses the source order, so the last tied match
                        // in the completed lists appears at the top.
                        listMatches.add(0, recordDetails);
                    }
                }


            }

            // The adapter is attached only while the fragment is attached to an activity. When it
            // is detached, the list built above is not shown and the dialog is not touched.
            if (getActivity() != null) {
                matchesAdapater = new EditTournamentMatchesAdapter(getActivity(), listMatches, "View");
                recyclerStatsList.setAdapter(matchesAdapater);
                progressDialog.dismiss();
            }

        }

        else if (subtype.equals("Largest margin of victory (by runs)")) {
            // Three parallel lists for the sort helper: the margin value, the match's total overs,
            // and the match id used to find the row again.
            ArrayList<String> teamrecord_runs_margin=new ArrayList<>();
            ArrayList<String> teamrecord_runs_tourOvers=new ArrayList<>();
            ArrayList<String> teamrecord_runs_matchId=new ArrayList<>();

            for (int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++) {
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    if (winMargin.contains("runs")) {
                        // The margin value is the third space-separated word of the win-margin
                        // text. A margin containing 'runs' that has fewer than three words throws
                        // ArrayIndexOutOfBoundsException here.
                        teamrecord_runs_margin.add(winMargin.split(" ")[2]);
                        teamrecord_runs_tourOvers.add(tourOvers);
                        teamrecord_runs_matchId.add(matchId);
                    }
                }
            }

            // Returns one String[] per collected match. Only index 0 (the margin) and index 2 (the
            // match id) are read below, so the helper must keep the entries of the three lists
            // aligned when it reorders them.
            String arrayTeamRecords[][]=NavigationActivity.arraySort_DescAsc(teamrecord_runs_margin,teamrecord_runs_tourOvers,teamrecord_runs_matchId);
            // The rank shown on each row, starting at 1.
            int position=1;

            for (String []result:arrayTeamRecords){
                String margin=result[0];
                String matchId=result[2];

                // indexOf returns the first position holding this id, so each match id is expected
                // to appear only once in completed_arr_MatchId.
                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String winnerId=TournamentActivity.completed_arr_WinnerId.get(i);

                String matchId2=TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);
                String team1id=TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id=TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState=TournamentActivity.completed_arr_matchState.get(i);
                String group=TournamentActivity.completed_arr_Group.get(i);
                String tourSeason2 =TournamentActivity.completed_arr_season.get(i);
                String scorer=TournamentActivity.completed_arr_scorer.get(i);

                String t1_overs=TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score=TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets=TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name=TournamentActivity.getTeamname(team2id);

                String t2_overs=TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score=TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets=TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name=TournamentActivity.getTeamname(team1id);

                // Only the part of the start time before the first space is kept for display.
                String date=time.split(" ")[0];

                String recordDetailsTrue="";
                // The winning side is written first, with its logo. When the winner is the
                // bat-first team (team2id) the first-innings figures lead; otherwise the
                // second-innings figures lead. The result has nine backtick-separated fields:
                // name, score, wickets, overs and logo, then the other side's name, score, wickets
                // and overs.
                if (winnerId.equals(team2id)) {
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                }
                else {
                    recordDetailsTrue = t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs + "`"+TournamentActivity.getTeamLogo(team1id,tourSeason2)+"`" + t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs;
                }

                // The fourth argument labels the value, such as 'by Runs:45'. The sixth joins
                // match id, match number, a literal '-', the date and the total overs with colons,
                // so match 17, number 5, over a 20-over match gives "17:5:-:" + date + ":20".
                Stats recordDetails=new Stats("-", "Team Records", position+"", "by Runs:"+margin, recordDetailsTrue, matchId+":"+matchNo+":-:"+date+":"+tourOvers, "-");
                listRecords.add(recordDetails);
                position++;

                // position is incremented before the check, so the loop stops right after the
                // 100th row is added. With 150 qualifying matches, only the first 100 after
                // sorting are shown.
                if (position>100){
                    break;
                }
            }

            // Replacing the adapter drops the previous kind's rows. The dialog is dismissed once
            // the new list is attached.
            if (getActivity()!=null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }

        else if (subtype.equals("Largest margin of victory (by wickets)")) {
            ArrayList<String> teamrecord_wkts_margin=new ArrayList<>();
            ArrayList<String> teamrecord_wkts_tourOvers=new ArrayList<>();
            ArrayList<String> teamrecord_wkts_matchId=new ArrayList<>();

            for (int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++) {
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    // Uses the same two-pass scheme as the runs branch. It selects margins whose
                    // text contains 'wickets' and takes the third space-separated word as the
                    // value.
                    if (winMargin.contains("wickets")) {
                        teamrecord_wkts_margin.add(winMargin.split(" ")[2]);
                        teamrecord_wkts_tourOvers.add(tourOvers);
                        teamrecord_wkts_matchId.add(matchId);
                    }
                }
            }

            String arrayTeamRecords[][]=NavigationActivity.arraySort_DescAsc(teamrecord_wkts_margin,teamrecord_wkts_tourOvers,teamrecord_wkts_matchId);
            int position=1;
            for (String []result:arrayTeamRecords){
                String margin=result[0];
                String matchId=result[2];

                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String winnerId=TournamentActivity.completed_arr_WinnerId.get(i);

                String matchId2=TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);
                String team1id=TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id=TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState=TournamentActivity.completed_arr_matchState.get(i);
                String group=TournamentActivity.completed_arr_Group.get(i);
                String tourSeason2 =TournamentActivity.completed_arr_season.get(i);
                String scorer=TournamentActivity.completed_arr_scorer.get(i);

                String t1_overs=TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score=TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets=TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name=TournamentActivity.getTeamname(team2id);

                String t2_overs=TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score=TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets=TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name=TournamentActivity.getTeamname(team1id);

                String date=time.split(" ")[0];
                String recordDetailsTrue="";
                if (winnerId.equals(team2id)) {
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                }
                else {
                    recordDetailsTrue = t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs + "`"+TournamentActivity.getTeamLogo(team1id,tourSeason2)+"`" + t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs;
                }

                // Labelled 'by Wkts:', so a margin value of 9 shows as 'by Wkts:9' at its rank.
                Stats recordDetails=new Stats("-", "Team Records", position+"", "by Wkts:"+margin, recordDetailsTrue, matchId+":"+matchNo+":-:"+date+":"+tourOvers, "-");
                listRecords.add(recordDetails);
                position++;

                if (position>100){
                    break;
                }
            }

            if (getActivity()!=null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }

        else if (subtype.equals("Largest margin of victory (by balls remaining)")) {
            ArrayList<String> teamrecord_balls_margin=new ArrayList<>();
            ArrayList<String> teamrecord_balls_tourOvers=new ArrayList<>();
            ArrayList<String> teamrecord_balls_matchId=new ArrayList<>();

            for (int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++) {
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    if (winMargin.contains("balls remaining")) {
                        // Here the value is the sixth space-separated word (index 5). A qualifying
                        // margin needs at least six words, or this access throws
                        // ArrayIndexOutOfBoundsException.
                        teamrecord_balls_margin.add(winMargin.split(" ")[5]);
                        teamrecord_balls_tourOvers.add(tourOvers);
                        teamrecord_balls_matchId.add(matchId);
                    }
                }
            }

            // Ranked through the same helper as the other margins. Each row again yields the value
            // at index 0 and the match id at index 2.
            String arrayTeamRecords[][]=NavigationActivity.arraySort_DescAsc(teamrecord_balls_margin,teamrecord_balls_tourOvers,teamrecord_balls_matchId);

            int position=1;
            for (String []result:arrayTeamRecords){

                String margin=result[0];
                String matchId=result[2];

                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String matchId2=TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);
                String winnerId=TournamentActivity.completed_arr_WinnerId.get(i);

                String team1id=TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id=TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState=TournamentActivity.completed_arr_matchState.get(i);
                String group=TournamentActivity.completed_arr_Group.get(i);
                String tourSeason2 =TournamentActivity.completed_arr_season.get(i);
                String scorer=TournamentActivity.completed_arr_scorer.get(i);

                String t1_overs=TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score=TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets=TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name=TournamentActivity.getTeamname(team2id);

                String t2_overs=TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score=TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets=TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name=TournamentActivity.getTeamname(team1id);

                String date=time.split(" ")[0];
                String recordDetailsTrue="";
                if (winnerId.equals(team2id)) {
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                }
                else {
                    recordDetailsTrue = t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs + "`"+TournamentActivity.getTeamLogo(team1id,tourSeason2)+"`" + t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs;
                }

                // Apart from the 'by Balls:' label, rows are built exactly as in the runs and
                // wickets branches, with the winner listed first.
                Stats recordDetails=new Stats("-", "Team Records", position+"", "by Balls:"+margin, recordDetailsTrue, matchId+":"+matchNo+":-:"+date+":"+tourOvers, "-");
                listRecords.add(recordDetails);

                position++;
                if (position>100){
                    break;
                }
            }

            if (getActivity()!=null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }

        else if (subtype.equals("Highest innings totals")) {

            // This ranking is per innings. Each qualifying match adds two entries, one per
            // innings, so the three lists grow by two per match.
            ArrayList<String> teamrecord_totals_margin = new ArrayList<>();
            ArrayList<String> teamrecord_totals_tourOvers = new ArrayList<>();
            ArrayList<String> teamrecord_totals_list = new ArrayList<>();

            for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {

                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId = TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                    String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                    String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);

                    teamrecord_totals_margin.add(t1_score);
                    teamrecord_totals_tourOvers.add(t1_overs);
                    // The innings tag is appended to the id. A match 12 with innings of 150 and
                    // 148 adds '12:1st' with 150 and '12:2nd' with 148, so both innings of one
                    // match can rank separately.
                    teamrecord_totals_list.add(matchId+":1st");

                    String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                    String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                    String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);

                    teamrecord_totals_margin.add(t2_score);
                    teamrecord_totals_tourOvers.add(t2_overs);
                    teamrecord_totals_list.add(matchId+":2nd");
                }
            }

            // Sorted with the same helper as the victory margins, here over innings scores with
            // each innings' overs alongside.
            String[][] arrayTeamRecords = NavigationActivity.arraySort_DescAsc(teamrecord_totals_margin, teamrecord_totals_tourOvers, teamrecord_totals_list);

            int position = 1;
            for (String[] result : arrayTeamRecords) {
                String score = result[0];
                String iid = result[2];
                // Splitting on ':' recovers the match id and the innings tag. This relies on match
                // ids containing no colon; otherwise the pieces shift.
                String[] matchidAndInnings=iid.split(":");
                String matchId=matchidAndInnings[0];
                String innings=matchidAndInnings[1];

                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);

                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                String team1id = TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id = TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState = TournamentActivity.completed_arr_matchState.get(i);
                String group = TournamentActivity.completed_arr_Group.get(i);
                String matchId2 = TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);
                String tourSeason2 = TournamentActivity.completed_arr_season.get(i);
                String scorer = TournamentActivity.completed_arr_scorer.get(i);
                String time2 = TournamentActivity.completed_arr_MatchStartDate.get(i);

                String year = time.split(" ")[0];

                String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name = TournamentActivity.getTeamname(team2id);

                String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name = TournamentActivity.getTeamname(team1id);

                String recordDetailsTrue = "";
                // The innings being ranked is written first, with its team's logo. An id of
                // '12:2nd' puts the second-innings side first whichever side won.
                if (innings.equals("1st")) {
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                } else {
                    recordDetailsTrue = t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs + "`"+TournamentActivity.getTeamLogo(team1id,tourSeason2)+"`" + t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs;

                }

                // Labelled 'Score:' with the innings score, such as 'Score:150'. The local
                // variable named year holds the first word of the start time and fills the date
                // slot.
                Stats recordDetails = new Stats("-", "Team Records", position + "", "Score:" + score, recordDetailsTrue, matchId + ":" + matchNo + ":-:" + year + ":" + tourOvers, "-");
                listRecords.add(recordDetails);

                position++;
                if(position>100){
                    break;
                }
            }

            if (getActivity()!=null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }

        else if (subtype.equals("Lowest innings totals")) {

            ArrayList<String> teamrecord_totals_margin = new ArrayList<>();
            ArrayList<String> teamrecord_totals_tourOvers = new ArrayList<>();
            ArrayList<String> teamrecord_totals_list = new ArrayList<>();

            for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {

                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId = TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);

                // Same selection as the highest-totals branch, written as an early skip. A match
                // is dropped only when the chosen season is neither 'Overall' nor the match's own
                // season.
                if (!season.equals("Overall") && !season.equals(tourSeason)) {
                    continue;
                }

                String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);

                teamrecord_totals_margin.add(t1_score);
                teamrecord_totals_tourOvers.add(t1_overs);
                teamrecord_totals_list.add(matchId+":1st");

                String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);

                teamrecord_totals_margin.add(t2_score);
                teamrecord_totals_tourOvers.add(t2_overs);
                teamrecord_totals_list.add(matchId+":2nd");
            }

            // This sorts in the opposite direction from the highest-totals branch, so the smallest
            // scores rank first. Both innings of every completed match in the season are collected.
            String[][] arrayTeamRecords = NavigationActivity.arraySort_AscDesc(teamrecord_totals_margin, teamrecord_totals_tourOvers, teamrecord_totals_list);

            int position = 1;
            for (String[] result : arrayTeamRecords) {
                String score = result[0];
                String iid = result[2];
                String[] matchidAndInnings=iid.split(":");
                String matchId=matchidAndInnings[0];
                String innings=matchidAndInnings[1];

                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);

                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                String team1id = TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id = TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState = TournamentActivity.completed_arr_matchState.get(i);
                String group = TournamentActivity.completed_arr_Group.get(i);
                String matchId2 = TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);
                String tourSeason2 = TournamentActivity.completed_arr_season.get(i);
                String scorer = TournamentActivity.completed_arr_scorer.get(i);
                String time2 = TournamentActivity.completed_arr_MatchStartDate.get(i);

                String year = time.split(" ")[0];

                String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name = TournamentActivity.getTeamname(team2id);

                String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name = TournamentActivity.getTeamname(team1id);

                String recordDetailsTrue = "";
                if (innings.equals("1st")) {
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                } else {
                    recordDetailsTrue = t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs + "`"+TournamentActivity.getTeamLogo(team1id,tourSeason2)+"`" + t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs;

                }

                // Rows mirror the highest-totals branch. Only the sort helper, and therefore the
                // ranks, differ.
                Stats recordDetails = new Stats("-", "Team Records", position + "", "Score:" + score, recordDetailsTrue, matchId + ":" + matchNo + ":-:" + year + ":" + tourOvers, "-");
                listRecords.add(recordDetails);

                position++;
                if(position>100){
                    break;
                }
            }

            if (getActivity()!=null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }

        else if (subtype.equals("Highest match aggregates")) {

            ArrayList<String> aggregate_t1=new ArrayList<>();
            ArrayList<String> tourOvers_aggregate=new ArrayList<>();
            ArrayList<String> matchId_aggregate=new ArrayList<>();

            for (int i=0; i<TournamentActivity.completed_arr_MatchId.size(); i++) {
                String time=TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin=TournamentActivity.completed_arr_WinMargin.get(i);
                String tourSeason = TournamentActivity.completed_arr_season.get(i);
                String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                String tourOvers=TournamentActivity.completed_arr_TotalOvers.get(i);

                if (season.equals("Overall") || season.equals(tourSeason)) {
                    String t1_overs=TournamentActivity.completed_arr_FI_Overs.get(i);
                    String t1_score=TournamentActivity.completed_arr_FI_score.get(i);
                    String t1_wickets=TournamentActivity.completed_arr_FI_wkt.get(i);

                    String t2_overs=TournamentActivity.completed_arr_SI_Overs.get(i);
                    String t2_score=TournamentActivity.completed_arr_SI_score.get(i);
                    String t2_wickets=TournamentActivity.completed_arr_SI_wkt.get(i);

                    // One entry per match, with the two innings scores summed: 150 and 148 give
                    // 298. Each score must be an integer string, or Integer.parseInt throws
                    // NumberFormatException and aborts the whole rebuild.
                    int aggregate=Integer.parseInt(t1_score)+Integer.parseInt(t2_score);
                    // Overs of both innings are added as decimals and stored through string
                    // concatenation, so 20 and 19.5 become '39.5'.
                    double totalovers=Double.parseDouble(t1_overs)+Double.parseDouble(t2_overs);

                    aggregate_t1.add(aggregate+"");
                    tourOvers_aggregate.add(totalovers+"");
                    matchId_aggregate.add(matchId);
                }
            }

            // Sorted on the aggregate with the summed overs alongside. The match id at index 2
            // leads back to the full match row.
            String arrayTeamRecords[][]=NavigationActivity.arraySort_DescAsc(aggregate_t1,tourOvers_aggregate,matchId_aggregate);
            int position = 1;
            for (String[] result : arrayTeamRecords) {
                String total = result[0];
                String matchId = result[2];

                int i = TournamentActivity.completed_arr_MatchId.indexOf(matchId);

                String time = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                String winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                String team1id = TournamentActivity.completed_arr_BatSecondId.get(i);
                String team2id = TournamentActivity.completed_arr_BatFirstId.get(i);
                String matchState = TournamentActivity.completed_arr_matchState.get(i);
                String group = TournamentActivity.completed_arr_Group.get(i);
                String matchId2 = TournamentActivity.completed_arr_MatchId.get(i);
                String matchNo = TournamentActivity.completed_arr_mnum.get(i);
                String tourOvers = TournamentActivity.completed_arr_TotalOvers.get(i);
                String time2 = TournamentActivity.completed_arr_MatchStartDate.get(i);
                String tourSeason2 = TournamentActivity.completed_arr_season.get(i);
                String scorer = TournamentActivity.completed_arr_scorer.get(i);

                String year = time.split(" ")[0];

                String t1_overs = TournamentActivity.completed_arr_FI_Overs.get(i);
                String t1_score = TournamentActivity.completed_arr_FI_score.get(i);
                String t1_wickets = TournamentActivity.completed_arr_FI_wkt.get(i);
                String t1_Name = TournamentActivity.getTeamname(team2id);

                String t2_overs = TournamentActivity.completed_arr_SI_Overs.get(i);
                String t2_score = TournamentActivity.completed_arr_SI_score.get(i);
                String t2_wickets = TournamentActivity.completed_arr_SI_wkt.get(i);
                String t2_Name = TournamentActivity.getTeamname(team1id);

                String recordDetailsTrue = "";
                    // With no single innings or winner to lead with, the first-innings side is
                    // always written first, with its logo.
                    recordDetailsTrue = t1_Name + "`" + t1_score + "`" + t1_wickets + "`" + t1_overs + "`"+TournamentActivity.getTeamLogo(team2id,tourSeason2)+"`" + t2_Name + "`" + t2_score + "`" + t2_wickets + "`" + t2_overs;
                // Labelled 'Total:' with the aggregate, such as 'Total:298'.
                Stats recordDetails = new Stats("-", "Team Records", position + "", "Total:" + total, recordDetailsTrue, matchId + ":" + matchNo + ":-:" + year + ":" + tourOvers, "-");
                listRecords.add(recordDetails);

                position++;
                if(position>100){
                    break;
                }
            }

            if (getActivity() != null) {
                statsAdapater = new StatsRecyclerAdapter(getActivity(), listRecords, "Tournament");
                recyclerStatsList.setAdapter(statsAdapater);
                progressDialog.dismiss();
            }
        }
        // Re-applies whatever is already typed in the search box, so switching kind or season
        // keeps the new list filtered by the same text.
        CharSequence query = ((SearchView) getView().findViewById(R.id.edittext_search)).getQuery();
        // Targets the adapter the matching branch has just built. The same label test as the
        // search listener decides which one that is.
        if (subtype.equals("Tied matches")) matchesAdapater.getFilter().filter(query); else statsAdapater.getFilter().filter(query);
        tv_records.setVisibility(View.GONE);
    }

    /**
     * A background wrapper around getRecords. onPreExecute hides tv_limit, doInBackground runs the
     * rebuild and returns 'Done', and onPostExecute attaches a new matches adapter over
     * listMatches and hides tv_records.
     */
    class StatsBackground extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tv_limit.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The returned string is only handed to onPostExecute, which does not read it.
            getRecords();
            return "Done";
        }

        @Override
        protected void onPostExecute(String result) {

            // The adapter is built from listMatches, which getRecords fills only for the 'Tied
            // matches' label and leaves as a new empty list for every other label.
            EditTournamentMatchesAdapter adapter2 = new EditTournamentMatchesAdapter(getActivity(), listMatches, "View");
            recyclerStatsList.setAdapter(adapter2);
            tv_records.setVisibility(View.GONE);

        }
    }
}
