package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsBattingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsBowlingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsFieldingKeepingFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsPartnershipsFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Stats.TourRecordsTeamsFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every list here is static, so the values are shared by all instances of this fragment. Each
 * *_careerList is kept parallel to playerId_careerList, and each *_arrList holds one entry per
 * innings.
 */
public class ViewTourStatsFragment extends Fragment {

    //from tabs
    public static ArrayList<String> batsmen_innings_careerList,
            batsmen_NOTOUT_careerList,
            batsmen_Runs_careerList,
            batsmen_BallsFaced_careerList,
            batsmen_Duck_careerList,
            batsmen_15s_careerList,
            batsmen_30s_careerList,
            batsmen_50s_careerList,
            batsmen_100s_careerList,
            batsmen_FOURS_careerList,
            batsmen_SIX_careerList,
            batsmen_Highest_careerList,
            batsmen_AVG_careerList,
            batsmen_StrikeRate_careerList;

    public static ArrayList<String> bowler_innings_careerList,
            bowler_balls_careerList,
            bowler_maiden_careerList,
            bowler_RunsGiven_careerList,
            bowler_Wkts_careerList,
            bowler_noballs_careerList,
            bowler_wides_careerList,
            bowler_dots_careerList,
            bowler_fours_careerList,
            bowler_sixes_careerList,
            bowler_2W_careerList,
            bowler_3W_careerList,
            bowler_4W_careerList,
            bowler_5W_careerList,
            bowler_BBI_careerList,
            bowler_SR_careerList,
            bowler_Econ_careerList,
            bowler_AVG_careerList;

    public static ArrayList<String> fielder_Catch_careerList,
            fielder_Stump_careerList,
            fielder_AssistRunOuts_careerList,
            fielder_RunOuts_careerList;

    //batting arrays
    public static ArrayList<String> BatsmenRuns_arrList,
            BatsmenBallsF_arrList,
            BatsmenOutDetails_arrList,
            BatsmenOut_byFielder_arrList,
            BatsmenOut_byFielder2_arrList,
            BatsmenOut_byBowler_arrList,
            Batsmen4s_arrList,
            Batsmen6s_arrList;

    //bating
    public static ArrayList<String> BattingPID_arrList;

    //bowling
    public static ArrayList<String> BowlingPID_arrList;

    /**
     * Kept parallel to BowlingPID_arrList. It gives the match of each bowling entry so that the
     * balls-per-over for that match can be looked up.
     */
    public static ArrayList<String> BowlingMatchId_arrList;
    public static ArrayList<String> BowlerOvers_arrList,
            BowlerMaiden_arrList,
            BowlerEconomy_arrList,
            BowlerWickets_arrList,
            BowlerRuns_arrList;
    public static ArrayList<String> BowlerExtrasWide_arrList,
            BowlerExtrasNoBall_arrList,
            BowlerDot_arrList,
            Bowler4s_arrList,
            Bowler6s_arrList;

    /**
     * The position of a player id in this list is the index used into every *_careerList.
     */
    public static ArrayList<String> playerId_careerList;

    ViewPager viewPager;
    public int tabIndex = 0;

    ProgressBar loader;

    /**
     * Adds the per-innings rows into the career lists. The career lists must already be filled
     * with numeric strings, one per player id. Each call adds on top of the current values, so a
     * second run counts everything twice. Rows whose player id is not in playerId_careerList are
     * skipped.
     */
    public void retrivePlayerCareerData() {
        //batting
        for (int p_i = 0; p_i < BattingPID_arrList.size(); p_i++) {

            // indexOf returns the first match, so a duplicate id in playerId_careerList only ever
            // gets the first slot.
            int id = playerId_careerList.indexOf(BattingPID_arrList.get(p_i));
            if (id > -1) {
                String outDetail = BatsmenOutDetails_arrList.get(p_i);
                //outDetails
                if (outDetail.equals("not out")) {
                    int temp = Integer.parseInt(batsmen_NOTOUT_careerList.get(id)) + 1;
                    batsmen_NOTOUT_careerList.set(id, "" + temp);
                }

                int temp = (Integer.parseInt(batsmen_FOURS_careerList.get(id)) + Integer.parseInt(Batsmen4s_arrList.get(p_i)));
                batsmen_FOURS_careerList.set(id, "" + temp);
                //sixes
                temp = (Integer.parseInt(batsmen_SIX_careerList.get(id)) + Integer.parseInt(Batsmen6s_arrList.get(p_i)));
                batsmen_SIX_careerList.set(id, "" + temp);

                //innings built

                int runs = Integer.parseInt(BatsmenRuns_arrList.get(p_i));
                int balls = Integer.parseInt(BatsmenBallsF_arrList.get(p_i));

                temp = Integer.parseInt(batsmen_Runs_careerList.get(id)) + runs;
                batsmen_Runs_careerList.set(id, "" + temp);
                temp = Integer.parseInt(batsmen_BallsFaced_careerList.get(id)) + balls;
                batsmen_BallsFaced_careerList.set(id, "" + temp);

                //run breakups
                if (runs == 0) {
                    // A zero that is not out does not count as a duck.
                    if (!outDetail.equals("not out")) {
                        temp = Integer.parseInt(batsmen_Duck_careerList.get(id)) + 1;
                        batsmen_Duck_careerList.set(id, "" + temp);
                    }
                } else if (runs >= 15 && runs < 30) {
                    if (id <= batsmen_15s_careerList.size()) {
                        temp = Integer.parseInt(batsmen_15s_careerList.get(id)) + 1;
                        batsmen_15s_careerList.set(id, "" + temp);
                    }
                } else if (runs >= 30 && runs < 50) {
                    temp = Integer.parseInt(batsmen_30s_careerList.get(id)) + 1;
                    batsmen_30s_careerList.set(id, "" + temp);
                } else if (runs >= 50 && runs < 100) {
                    temp = Integer.parseInt(batsmen_50s_careerList.get(id)) + 1;
                    batsmen_50s_careerList.set(id, "" + temp);
                } else if (runs >= 100) {
                    temp = Integer.parseInt(batsmen_100s_careerList.get(id)) + 1;
                    batsmen_100s_careerList.set(id, "" + temp);
                }

                //highest check & update
                String[] highest = batsmen_Highest_careerList.get(id).split("\\ ");
                int tempHighI = Integer.parseInt(highest[0]);
                // A higher score always replaces the old one. An equal score only replaces it to
                // add the star, when the stored value had none and this innings is not out. For
                // example, "45" followed by a not-out 45 becomes "45 *".
                if (runs >= tempHighI) {
                    //check equality
                    if (runs == tempHighI) {
                        //check for a *
                        if (highest.length == 1) {
                            if (outDetail.equals("not out")) {
                                //replace
                                batsmen_Highest_careerList.set(id, runs + " *");
                            }
                        }
                    } else {
                        if (outDetail.equals("not out")) {
                            batsmen_Highest_careerList.set(id, runs + " *");
                        } else
                            batsmen_Highest_careerList.set(id, "" + runs);
                    }
                }
            }
        }

        //update avg and SR

        DecimalFormat df = new DecimalFormat("#.##");
        // Setting both minimum and maximum fraction digits to 2 always gives two decimals. For
        // example, 40 is formatted as "40.00".
        df.setMaximumFractionDigits(2);
        // Set the minimum number of fraction digits
        df.setMinimumFractionDigits(2);
        float avg;
        for (int i = 0; i < playerId_careerList.size(); i++) {
            int innings = Integer.parseInt(batsmen_innings_careerList.get(i));
            int notOut = Integer.parseInt(batsmen_NOTOUT_careerList.get(i));
            int runs = Integer.parseInt(batsmen_Runs_careerList.get(i));
            int ballsFaced = Integer.parseInt(batsmen_BallsFaced_careerList.get(i));

            // Batting average uses dismissals, which are innings minus not-outs. For example, 120
            // runs in 5 innings with 2 not out gives 120/3 = 40.00. With no dismissals it is
            // stored as "0.00".
            int dis = innings - notOut;
            if (dis > 0) {
                avg = (float) runs / (dis);
                batsmen_AVG_careerList.set(i, "" + df.format(avg));
            } else {
                batsmen_AVG_careerList.set(i, "0.00");
            }
            //SR
            float sr = 0;
            if (ballsFaced > 0) {
                // Strike rate is runs per 100 balls. For example, 45 runs off 30 balls gives
                // 150.00.
                sr = (float) (runs * 100) / ballsFaced;
            }
            batsmen_StrikeRate_careerList.set(i, "" + df.format(sr));
        }


        //bowling

        for (int p_i = 0; p_i < BowlingPID_arrList.size(); p_i++) {

            int id = playerId_careerList.indexOf(BowlingPID_arrList.get(p_i));

            if (id > -1) {

                int temp;
                int o;

                //need to know balls per over
                int bpo = 6;
                //default
                int index = TournamentActivity.completed_arr_MatchId.indexOf(BowlingMatchId_arrList.get(p_i));
                if (index > -1) {
                    bpo = Integer.parseInt(TournamentActivity.completed_arr_BallsPerOver.get(index));
                } else {
                    int ind = TournamentActivity.live_arr_MatchId.indexOf(BowlingMatchId_arrList.get(p_i));
                    if (ind > -1)
                        bpo = Integer.parseInt(TournamentActivity.live_arr_BallsPerOver.get(ind));
                }

                //overs built using BALLS
                String[] tempov = BowlerOvers_arrList.get(p_i).split("\\.");
                if (tempov.length == 1)
                    o = Integer.parseInt(tempov[0]) * bpo;
                else o = Integer.parseInt(tempov[0]) * bpo + Integer.parseInt(tempov[1]);

                temp = Integer.parseInt(bowler_balls_careerList.get(id)) + o;
                bowler_balls_careerList.set(id, "" + temp);

                //maiden built
                temp = Integer.parseInt(bowler_maiden_careerList.get(id)) + Integer.parseInt(BowlerMaiden_arrList.get(p_i));
                bowler_maiden_careerList.set(id, "" + temp);
                // The economy field holds a running sum of per-innings economies at this point. It
                // is divided by the innings count further down.
                float f = Float.parseFloat(bowler_Econ_careerList.get(id)) + Float.parseFloat(BowlerEconomy_arrList.get(p_i));
                bowler_Econ_careerList.set(id, "" + f);
                int wickets = Integer.parseInt(BowlerWickets_arrList.get(p_i));
                temp = Integer.parseInt(bowler_Wkts_careerList.get(id)) + wickets;
                bowler_Wkts_careerList.set(id, "" + temp);
                int runs2 = Integer.parseInt(BowlerRuns_arrList.get(p_i));
                temp = Integer.parseInt(bowler_RunsGiven_careerList.get(id)) + runs2;
                bowler_RunsGiven_careerList.set(id, "" + temp);

                //extras built
                temp = Integer.parseInt(bowler_wides_careerList.get(id)) + Integer.parseInt(BowlerExtrasWide_arrList.get(p_i));
                bowler_wides_careerList.set(id, "" + temp);
                temp = Integer.parseInt(bowler_noballs_careerList.get(id)) + Integer.parseInt(BowlerExtrasNoBall_arrList.get(p_i));
                bowler_noballs_careerList.set(id, "" + temp);
                //dot built
                temp = Integer.parseInt(bowler_dots_careerList.get(id)) + Integer.parseInt(BowlerDot_arrList.get(p_i));
                bowler_dots_careerList.set(id, "" + temp);
                //fours built
                temp = Integer.parseInt(bowler_fours_careerList.get(id)) + Integer.parseInt(Bowler4s_arrList.get(p_i));
                bowler_fours_careerList.set(id, "" + temp);
                //six built
                temp = Integer.parseInt(bowler_sixes_careerList.get(id)) + Integer.parseInt(Bowler6s_arrList.get(p_i));
                bowler_sixes_careerList.set(id, "" + temp);

                //wickets breakups
                if (wickets == 2) {
                    temp = Integer.parseInt(bowler_2W_careerList.get(id)) + 1;
                    bowler_2W_careerList.set(id, "" + temp);
                } else if (wickets == 3) {
                    temp = Integer.parseInt(bowler_3W_careerList.get(id)) + 1;
                    bowler_3W_careerList.set(id, "" + temp);
                } else if (wickets == 4) {
                    temp = Integer.parseInt(bowler_4W_careerList.get(id)) + 1;
                    bowler_4W_careerList.set(id, "" + temp);
                } else if (wickets >= 5) {
                    temp = Integer.parseInt(bowler_5W_careerList.get(id)) + 1;
                    bowler_5W_careerList.set(id, "" + temp);
                }

                //bbi check & update

                String[] bbi = bowler_BBI_careerList.get(id).split("\\/");
                int tempbbi_wkts = Integer.parseInt(bbi[0]);
                int tempbbi_runs = Integer.parseInt(bbi[1]);
                if (wickets == tempbbi_wkts) {
                    if (runs2 < tempbbi_runs) {
                        //better bowling
                        bowler_BBI_careerList.set(id, wickets + "/" + runs2);
                    }
                } else if (wickets > tempbbi_wkts) {
                    bowler_BBI_careerList.set(id, wickets + "/" + runs2);
                }
            }
        }

        //update avg and SR
        for (int i = 0; i < playerId_careerList.size(); i++) {
            int balls = Integer.parseInt(bowler_balls_careerList.get(i));
            int rungiven = Integer.parseInt(bowler_RunsGiven_careerList.get(i));
            int innings = Integer.parseInt(bowler_innings_careerList.get(i));
            // avg is reused as scratch space for economy, average and strike rate in turn.
            avg = 0.00F;
            if (innings > 0) {
                // Turns the summed economies into their mean per innings. For example, 6.0 and 8.0
                // over 2 innings gives 7.00. The innings count comes from
                // bowler_innings_careerList, which this method does not change.
                avg = Float.parseFloat(bowler_Econ_careerList.get(i)) / Float.parseFloat(bowler_innings_careerList.get(i));
                bowler_Econ_careerList.set(i, "" + df.format(avg));
            } else
                bowler_Econ_careerList.set(i, "0.00");

            int wkts = Integer.parseInt(bowler_Wkts_careerList.get(i));
            if (wkts > 0) {
                // Bowling average is runs per wicket and strike rate is balls per wicket. For
                // example, 120 runs and 90 balls for 6 wickets gives 20.00 and 15.00.
                avg = (float) rungiven / wkts;
                bowler_AVG_careerList.set(i, "" + df.format(avg));
                avg = (float) balls / wkts;
                bowler_SR_careerList.set(i, "" + df.format(avg));
            } else {
                bowler_AVG_careerList.set(i, "0.00");
                bowler_SR_careerList.set(i, "0.00");
            }
        }

        //fielding & keeping careerList
        for (int i = 0; i < BatsmenOutDetails_arrList.size(); i++) {
            int temp = 0;
            String bout = BatsmenOutDetails_arrList.get(i);

            String f = BatsmenOut_byFielder_arrList.get(i);
            String f2 = BatsmenOut_byFielder2_arrList.get(i);
            String b = BatsmenOut_byBowler_arrList.get(i);

            //check for catch / cnb/ stump & runout
            if (bout.equals("c")) {
                int id = playerId_careerList.indexOf(f);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Catch_careerList.get(id)) + 1;
                    fielder_Catch_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("c & b")) {
                // A caught-and-bowled is credited as a catch to the bowler, not to a fielder.
                int id = playerId_careerList.indexOf(b);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Catch_careerList.get(id)) + 1;
                    fielder_Catch_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("st")) {
                int id = playerId_careerList.indexOf(f);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_Stump_careerList.get(id)) + 1;
                    fielder_Stump_careerList.set(id, "" + temp);
                }
            } else if (bout.equals("run out")) {
                //check for assist and run out fielder
                //add one to each of f and f2
                int id = playerId_careerList.indexOf(f);
                // On a run out the first fielder gets the run out and the second fielder gets the
                // assist. Each is counted only if their id is known.
                if (id > -1) {
                    temp = Integer.parseInt(fielder_RunOuts_careerList.get(id)) + 1;
                    fielder_RunOuts_careerList.set(id, "" + temp);
                }
                //now f2
                id = playerId_careerList.indexOf(f2);
                if (id > -1) {
                    temp = Integer.parseInt(fielder_AssistRunOuts_careerList.get(id)) + 1;
                    fielder_AssistRunOuts_careerList.set(id, "" + temp);
                }
            }
        }
    }

      /*
        currentViewPagerIndex
        0 - batting
        1 - bowling
        2 - fielding & keeping
        3 - partnership
        4 - teams
       */

    private void setupViewPager() {
        // setupViewPager runs from onPostExecute, when the fragment may already be detached.
        // getChildFragmentManager throws if the fragment is not attached.
        if (getActivity() != null) {
            if (isAdded()) {
                Adapter adapter = new Adapter(getChildFragmentManager());
                // The order of addFragment sets the tab indices 0-4 listed above, and tabIndex
                // relies on that order.
                adapter.addFragment(new TourRecordsBattingFragment(), "Batting\nRecords");
                adapter.addFragment(new TourRecordsBowlingFragment(), "Bowling\nRecords");
                adapter.addFragment(new TourRecordsFieldingKeepingFragment(), "Keeping &\nFielding Records");
                adapter.addFragment(new TourRecordsPartnershipsFragment(), "Partnership\nRecords");
                adapter.addFragment(new TourRecordsTeamsFragment(), "Teams\nRecords");
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    /**
     * The fragment and title lists grow together in addFragment, so a position always refers to
     * the same entry in both.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        //getPageTitle needs to be set if there is a tablayout
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread. The pager stays hidden while
     * doInBackground works and is shown again afterwards.
     */
    class StatsBackground extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loader.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... arg0) {
            retriveAll_InningsData();
            return "Done";
        }

        @Override
        protected void onPostExecute(String result1) {
            // doInBackground always returns "Done", so the pager is always built once the work
            // finishes.
            if (result1.equals("Done")) {
                setupViewPager();
            }
            loader.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }
}
