/*
 * Builds the knockout view of a tournament season as tabbed pages, one per round. onCreateView
 * walks the round names in order, asks getRoundMatches for that round's cells, pads short rounds,
 * and passes each list to a BracketsRoundFragment through its arguments. getRoundMatches reads
 * TournamentActivity's static parallel lists of completed and live matches, keeping those whose
 * season equals TournamentBracketsActivity.selectedSeason and whose match state equals the round
 * name. Every cell is made through newMatchData, so all share one height.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.BracketsUtility;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.MatchData;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.TeamsData;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;

/**
 * Knockout rounds of TournamentBracketsActivity.selectedSeason, one page per round, built from the
 * completed and live match lists of TournamentActivity. A round is padded with "TBD" cells (match
 * id "-") up to its number of matches; Quarter-Final is shown only when one was played.
 */
public class BracketsFragment extends Fragment {

    /**
     * Each name is both a tab title and the match-state value matched in getRoundMatches; the
     * array order is the tab order.
     */
    String[] rounds = {"Quarter-Final", "Semi-Final", "3rd & 4th place", "Final"};
    /**
     * Parallel to rounds: the fewest cells each round shows. A round with more matches than this
     * keeps all of them, since nothing trims the list.
     */
    int[] roundMatches = {4, 2, 1, 1};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brackets, container, false);
        ViewPager vpager = view.findViewById(R.id.brackets_viewpager);
        TabLayout tabLayout = view.findViewById(R.id.brackets_tablayout);

        // The child fragment manager is used because the round pages live inside this fragment
        // rather than directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        for (int r = 0; r < rounds.length; r++) {
            ArrayList<MatchData> list = getRoundMatches(rounds[r]);
            // Only index 0 can be dropped when empty; every later round always gets a tab, padded
            // if needed.
            if (r == 0 && list.size() == 0) {
                continue;
            }
            // One Semi-Final found gives one TBD cell, for two in all; an empty Final gets a
            // single TBD cell.
            while (list.size() < roundMatches[r]) {
                // Placeholder cells have blank score text on both sides, the round name as title,
                // an empty date and no winner.
                list.add(newMatchData(new TeamsData("TBD", "", "-"), new TeamsData("TBD", "", "-"), rounds[r], "", "-", "-"));
            }
            BracketsRoundFragment fragment = new BracketsRoundFragment();
            Bundle args = new Bundle();
            // The list crosses into the page through the Bundle as a Serializable, read back there
            // under the same "matches" key.
            args.putSerializable("matches", list);
            fragment.setArguments(args);
            adapter.addFragments(fragment, rounds[r]);
        }
        vpager.setAdapter(adapter);
        // setupWithViewPager takes each tab's text from the adapter, that is the round name given
        // to addFragments.
        tabLayout.setupWithViewPager(vpager);
        return view;
    }

    /**
     * Completed matches first, then live ones, of the selected season whose match state is round.
     * winTeam is "first" or "second" for the winning side of a completed match, otherwise "-".
     */
    public ArrayList<MatchData> getRoundMatches(String round) {
        ArrayList<MatchData> list = new ArrayList<>();
        String season = TournamentBracketsActivity.selectedSeason;

        // The completed_arr_ lists are parallel by index, so each one read here must be at least
        // as long as completed_arr_MatchId.
        for (int i = 0; i < TournamentActivity.completed_arr_MatchId.size(); i++) {
            if (TournamentActivity.completed_arr_season.get(i).equals(season) && TournamentActivity.completed_arr_matchState.get(i).equals(round)) {
                String bf = TournamentActivity.completed_arr_BatFirstId.get(i);
                String bs = TournamentActivity.completed_arr_BatSecondId.get(i);
                String winner = "-";
                // A winner id that equals neither batting id leaves winner at "-", so no side is
                // marked.
                if (TournamentActivity.completed_arr_WinnerId.get(i).equals(bf)) {
                    winner = "first";
                } else if (TournamentActivity.completed_arr_WinnerId.get(i).equals(bs)) {
                    winner = "second";
                }
                // Score text is runs/wickets (overs); 145 runs, 6 wickets and 20 overs give "145/6
                // (20)".
                TeamsData one = new TeamsData(TournamentActivity.getTeamname(bf), TournamentActivity.completed_arr_FI_score.get(i) + "/" +
                        TournamentActivity.completed_arr_FI_wkt.get(i) + " (" + TournamentActivity.completed_arr_FI_Overs.get(i) + ")",
                        TournamentActivity.getTeamLogo(bf, season));
                TeamsData two = new TeamsData(TournamentActivity.getTeamname(bs), TournamentActivity.completed_arr_SI_score.get(i) + "/" +
                        TournamentActivity.completed_arr_SI_wkt.get(i) + " (" + TournamentActivity.completed_arr_SI_Overs.get(i) + ")",
                        TournamentActivity.getTeamLogo(bs, season));
                // The date is the start-date text up to its first space; a value without a space
                // is used whole.
                list.add(newMatchData(one, two, "Match No. " + TournamentActivity.completed_arr_mnum.get(i),
                        TournamentActivity.completed_arr_MatchStartDate.get(i).split(" ")[0], TournamentActivity.completed_arr_MatchId.get(i), winner));
            }
        }
        // Live matches come after completed ones, so in a padded round they sit between finished
        // matches and the TBD cells.
        for (int i = 0; i < TournamentActivity.live_arr_MatchId.size(); i++) {
            if (TournamentActivity.live_arr_season.get(i).equals(season) && TournamentActivity.live_arr_MatchState.get(i).equals(round)) {
                String bf = TournamentActivity.live_arr_BatFirstId.get(i);
                String bs = TournamentActivity.live_arr_BatSecondId.get(i);
                TeamsData one = new TeamsData(TournamentActivity.getTeamname(bf), TournamentActivity.live_arr_FI_score.get(i) + "/" +
                        TournamentActivity.live_arr_FI_wkt.get(i) + " (" + TournamentActivity.live_arr_FI_overs.get(i) + ")",
                        TournamentActivity.getTeamLogo(bf, season));
                TeamsData two = new TeamsData(TournamentActivity.getTeamname(bs), TournamentActivity.live_arr_SI_score.get(i) + "/" +
                        TournamentActivity.live_arr_SI_wkt.get(i) + " (" + TournamentActivity.live_arr_SI_overs.get(i) + ")",
                        TournamentActivity.getTeamLogo(bs, season));
                // A live match has no completed scorecard to open yet, so its cell gets match id
                // "-" and ignores taps.
                list.add(newMatchData(one, two, "Match No. " + TournamentActivity.live_arr_mnum.get(i) + " (Live)",
                        TournamentActivity.live_arr_MatchStartDate.get(i).split(" ")[0], "-", "-"));
            }
        }
        // May be empty, which makes onCreateView skip Quarter-Final or pad the other rounds
        // entirely with TBD cells.
        return list;
    }

    /**
     * Every cell gets the same height, which BracketsCellAdapter slides the cell to.
     */
    public MatchData newMatchData(TeamsData one, TeamsData two, String title, String date, String matchId, String winTeam) {
        MatchData matchData = new MatchData(one, two, title, date, matchId, winTeam);
        // 140 dp is converted to pixels here, so the stored height depends on the device's screen
        // density.
        matchData.setHeight(BracketsUtility.dpToPx(140));
        return matchData;
    }
}
