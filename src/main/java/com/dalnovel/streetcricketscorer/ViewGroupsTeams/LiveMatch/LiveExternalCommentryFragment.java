/*
 * Shows the ball-by-ball commentary of a live match between the group's own side and an external
 * side. The data comes from commentary and scorecard lists held by LiveMatch_ExternalActivity, and
 * a Firebase Realtime Database listener triggers each refresh. Any change at the match node, and
 * any user-made choice in either spinner, runs fill_Show_CommentryData. That method reads the
 * innings and the filter from the two spinners, copies the matching parallel lists, walks them
 * from the last entry to the first, and builds two lockstep lists of row types and backtick-joined
 * row texts for CustomAdapterCommentry. Super-over rows read the tie lists, with the super-over
 * innings tracked during the walk. onStart hides the list behind a button to ProFeaturesActivity
 * when the subscription state reads "not purchased", and onDestroyView detaches the listener.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomAdapterCommentry;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * All live match state is read from fields of LiveMatch_ExternalActivity and GroupActivity.
 * onCreateView reads grpid, MatchId, BatFirst, BatSecond and currentInning straight away, so these
 * must already be set before this fragment's view is created.
 */
public class LiveExternalCommentryFragment extends Fragment {

    /**
     * This field is replaced by a fresh LiveMatch_ExternalActivity at the start of every fill. The
     * per-batsman scorecard lists and the two out-description helpers are reached through it, and
     * so are the tie team ids used by the super-over helpers.
     */
    LiveMatch_ExternalActivity liveAct;
    GroupActivity navAct;
    /**
     * mGroupsDatabase points at Groups/<grpid> and matchDatabase points at LiveMatches/<MatchId>
     * under it. Only matchDatabase gets a listener, so a change anywhere under that match node
     * triggers a full rebuild of the list.
     */
    DatabaseReference mGroupsDatabase, matchDatabase;
    /**
     * The same listener object is kept here so onDestroyView can detach exactly what onCreateView
     * attached. It is set back to null once removed, so a second removal is skipped.
     */
    private ValueEventListener matchListener;

    Spinner spinner_teams, spinner_comm;
    /**
     * Each flag is set by a touch on its spinner and cleared after the refresh finishes. Android
     * also calls onItemSelected when an adapter is set or setSelection runs, and without these
     * flags those calls would also start a refresh.
     */
    private boolean is_spinner_teams_Touched = false;
    private boolean is_spinner_comm_Touched = false;

    // add an adapter of custom list
    CustomAdapterCommentry customlist;

    // add a listview
    ListView listview;
    LinearLayout LL_list, btn_goPro;
    /**
     * This strike-rate formatter is static and shared, and it is rebuilt on every onCreateView.
     * With both minimum and maximum fraction digits set to 2, it always prints exactly two
     * decimals: 233.333 becomes "233.33" and 125.0 becomes "125.00".
     */
    public static DecimalFormat df;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, as onCreateView requires.
        // The fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_le__commentry, container, false);

        liveAct = new LiveMatch_ExternalActivity();
        navAct = new GroupActivity();

        //list view=========================
        listview = view.findViewById(R.id.overslistview);
        spinner_teams = view.findViewById(R.id.spinner_inng);
        spinner_comm = view.findViewById(R.id.spinner_comm);
        LL_list = view.findViewById(R.id.LL_list);
        btn_goPro = view.findViewById(R.id.btn_goPro);
        // The no-data panel is hidden here and never shown again, so an empty commentary appears
        // as an empty list.
        LinearLayout LL_nodata = view.findViewById(R.id.LL_nodata);
        LL_nodata.setVisibility(View.GONE);


        // The group id and the match id are read from other classes at view creation. A match
        // opened later needs a new view for these references to point at it.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid);
        matchDatabase = mGroupsDatabase.child("LiveMatches").child(LiveMatch_ExternalActivity.MatchId);

        // The formatter is set up before the listener is registered, because every fill formats
        // strike rates with df.
        df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

//===============> Spinner for the innings (batting team)
        String[] teams_array = {LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.BatFirst),
                LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.BatSecond)};
        // Position 0 holds the BatFirst side and position 1 the BatSecond side.
        // fill_Show_CommentryData maps position 0 to "1st" and any other position to "2nd", so
        // this order must stay as it is.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, teams_array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_teams.setAdapter(adapter);
        // The spinner starts on the live innings: "1st" selects position 0 and any other value
        // selects position 1. This selection fires onItemSelected, but the touch flag is still
        // false, so it causes no refresh here.
        if (LiveMatch_ExternalActivity.currentInning.equals("1st")) {
            spinner_teams.setSelection(0);
        } else {
            spinner_teams.setSelection(1);
        }

        spinner_teams.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only a selection that follows a real touch refreshes the list. Programmatic and
                // initial selection events fall through and do nothing.
                if (is_spinner_teams_Touched) {
                    // The refresh goes through BackgroundTask, whose onPostExecute rebuilds the
                    // list on the main thread and then clears both touch flags.
                    new BackgroundTask().execute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_teams.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                is_spinner_teams_Touched = true;
                return false;
            }
        });

//===============> Spinner for the commentary type
        String[] comm_array = {"Full Commentary", "Wickets", "Boundary"};
        // The three labels are compared verbatim with the strings in fill_Show_CommentryData. A
        // label changed here but not there would match none of the three branches, and the list
        // would stay empty.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(getContext(), R.layout.spinner_item, comm_array);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_comm.setAdapter(adapter2);

        spinner_comm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (is_spinner_comm_Touched) {
                    // Changing the filter rebuilds from the same cached lists; nothing new is read
                    // from the database.
                    new BackgroundTask().execute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_comm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                is_spinner_comm_Touched = true;
                return false;
            }
        });

//-------------------- add value event listener to database to update commentry data -------------

        matchListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot itself is not read. Each change just rebuilds the whole list from
                // the lists held in LiveMatch_ExternalActivity and the current spinner choices.
                fill_Show_CommentryData();
            }

            // A cancelled listener does nothing here, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // The listener is registered after both spinners have adapters and selections, because
        // every fill reads spinner_teams' position and spinner_comm's selected item.
        matchDatabase.addValueEventListener(matchListener);


        // This button is only visible when onStart finds the subscription state "not purchased".
        // It opens ProFeaturesActivity.
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go_advFeatureAct = new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(go_advFeatureAct);
                // The slide animations are applied to the host activity right after the new
                // activity is started.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (matchListener != null) {
            // Detaching the listener here stops database callbacks from reaching spinners and a
            // ListView that belong to a destroyed view.
            matchDatabase.removeEventListener(matchListener);
            matchListener = null;
        }
    }

    @Override
    public void onStart() {
        // The subscription check runs on every start, so coming back from ProFeaturesActivity
        // shows the state again.
        super.onStart();

        NavigationActivity navAct = new NavigationActivity();
        // Only the exact string "not purchased" hides the list. Any other value, including an
        // empty string, shows the list and hides the button.
        if (navAct.subscribtion_state.equals("not purchased")) {
            LL_list.setVisibility(View.GONE);
            btn_goPro.setVisibility(View.VISIBLE);
        } else {
            LL_list.setVisibility(View.VISIBLE);
            btn_goPro.setVisibility(View.GONE);
        }
    }


    // show data in list view
    public void fill_Show_CommentryData() {

        // Each call works on a fresh LiveMatch_ExternalActivity and on fresh local lists, so
        // nothing from a previous build carries over. The method must run on the main thread
        // because it finishes by setting the ListView adapter.
        liveAct = new LiveMatch_ExternalActivity();
        String currentInning, TheInngNow;
        currentInning = LiveMatch_ExternalActivity.currentInning;
        // Position 0 means "1st"; every other position means "2nd". TheInngNow is then compared
        // with currentInning to choose between live lists and FI_ lists.
        if (spinner_teams.getSelectedItemPosition() == 0) {
            TheInngNow = "1st";
        } else {
            TheInngNow = "2nd";
        }

        // The selected item is never null once the adapter is set, and its text picks one of the
        // three fill branches below.
        String TheCommNow = spinner_comm.getSelectedItem().toString();
        display_TeamScore();

        // type_arrList and text_arrList are the output pair. Every branch below adds exactly one
        // entry to each, or none to either, so both always have the same size when handed to the
        // adapter. The other eight lists are parallel inputs read at the same index i.
        ArrayList<String> type_arrList = new ArrayList<>();
        ArrayList<String> text_arrList = new ArrayList<>();
        ArrayList<String> comBalls_arrList = new ArrayList<>();
        ArrayList<String> comBowler_arrList = new ArrayList<>();
        ArrayList<String> comStriker_arrList = new ArrayList<>();
        ArrayList<String> comRuns_circle_arrList = new ArrayList<>();
        ArrayList<String> comRuns_arrList = new ArrayList<>();
        ArrayList<String> comBallType_arrList = new ArrayList<>();
        ArrayList<String> comOutBatsmen_arrList = new ArrayList<>();
        ArrayList<String> comStats_arrList = new ArrayList<>();

        //=====for super over commentry
        String Tiinngfollow = LiveMatch_ExternalActivity.tieInng;


        //------------ assign commentry values to the temparory arraylists for filling them in list --------
        if (LiveMatch_ExternalActivity.currentInning.equals(TheInngNow)) {
            // When the selected innings is the live one, the live lists are copied.
            // ArrayList.clone makes a shallow copy: a new list holding the same String elements.
            // Reassigning or reading these copies therefore never changes the activity's own
            // lists.
            comBalls_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBalls_arrList.clone();
            comBowler_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBowler_arrList.clone();
            comStriker_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStriker_arrList.clone();
            comRuns_circle_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_circle_arrList.clone();
            comRuns_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comRuns_arrList.clone();
            comBallType_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comBallType_arrList.clone();
            comOutBatsmen_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comOutBatsmen_arrList.clone();
            comStats_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.comStatsComm_arrList.clone();

        } else {

            // The live innings is the 1st but the 2nd was selected, so there is no commentary for
            // it yet. The local lists stay empty, every fill loop is skipped, the adapter gets
            // empty lists, and a toast is shown only while the fragment is attached.
            if (LiveMatch_ExternalActivity.currentInning.equals("1st") && TheInngNow.equals("2nd")) {
                comBalls_arrList.clear();
                comBowler_arrList.clear();
                comStriker_arrList.clear();
                comRuns_circle_arrList.clear();
                comRuns_arrList.clear();
                comBallType_arrList.clear();
                comOutBatsmen_arrList.clear();
                comStats_arrList.clear();
                if (getContext() != null) Toast.makeText(getContext(), "2nd Inning is not started yet.", Toast.LENGTH_SHORT).show();
            } else {
                // Every other mismatch, for example live "2nd" with "1st" selected, reads the FI_
                // lists. These are the copies used for the innings that is not the live one.
                comBalls_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBalls_arrList.clone();
                comBowler_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBowler_arrList.clone();
                comStriker_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comStriker_arrList.clone();
                comRuns_circle_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comRuns_circle_arrList.clone();
                comRuns_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comRuns_arrList.clone();
                comBallType_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comBallType_arrList.clone();
                comOutBatsmen_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comOutBatsmen_arrList.clone();
                comStats_arrList = (ArrayList<String>) LiveMatch_ExternalActivity.FI_comStats_arrList.clone();

            }
        }


        //----------- bowling and batting team of the selected innings ----------------
        String TheBowlingTeamNow, TheBattingTeamNow;
        // The labels come from BatSecond for the 1st innings and from BatFirst for the 2nd. When
        // that value equals "Our Team", the bowling label is "External Team" and the batting label
        // is "Our Team"; otherwise the labels are reversed. Name resolution and description style
        // below both depend on these labels.
        if (TheInngNow.equals("1st")) {
            if (LiveMatch_ExternalActivity.BatSecond.equals("Our Team")) {
                TheBowlingTeamNow = "External Team";
                TheBattingTeamNow = "Our Team";
            } else {
                TheBowlingTeamNow = "Our Team";
                TheBattingTeamNow = "External Team";
            }
        } else {
            if (LiveMatch_ExternalActivity.BatFirst.equals("Our Team")) {
                TheBowlingTeamNow = "External Team";
                TheBattingTeamNow = "Our Team";
            } else {
                TheBowlingTeamNow = "Our Team";
                TheBattingTeamNow = "External Team";
            }
        }

//------------------------ here begins the CommentryArrayList Fill ----------------------------

        if (comBalls_arrList.size() > 0) {
            // With no commentary entries, none of the filters adds rows, and the adapter below is
            // given two empty lists.
            if (TheCommNow.equals("Full Commentary")) {
                // The walk runs from the last index down to 0, and each row is appended in that
                // order. So the entry at the end of the source lists becomes the first row shown.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    // A "-" in the balls list marks a non-delivery entry, and its kind is read
                    // from comBallType_arrList at the same index. Any other value is treated as a
                    // delivery row. An unknown kind with "-" adds nothing to either output list.
                    if (comBalls_arrList.get(i).equals("-")) {

                        String[] combine_data;
                        String display_txt;
                        // A toss entry uses only TossWinTeam and toss_optTo from the activity; the
                        // parallel lists at this index are not read.
                        if (comBallType_arrList.get(i).equals("toss")) {
                            display_txt = "'" + LiveMatch_ExternalActivity.TossWinTeam + "' won the toss and elected to " + LiveMatch_ExternalActivity.toss_optTo;

                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);
                        } else if (comBallType_arrList.get(i).equals("cOver")) {

                            // When the stats list is not the same length as the balls list, the
                            // stats entry one position further on is read. Example: balls size 10,
                            // stats size 11, i = 4 reads stats index 5. In that case i + 1 must be
                            // a valid stats index.
                            if (comBalls_arrList.size() != comStats_arrList.size()) {
                                // The pipe is escaped because split takes a regex. A bare "|" is
                                // an empty alternation and would split the string between every
                                // character.
                                combine_data = comStats_arrList.get(i + 1).split("\\|");
                            } else {
                                combine_data = comStats_arrList.get(i).split("\\|");
                            }

                            String ET_info1 = "", ET_info2 = "", ET_info3 = "", ET_info4 = "";
                            String Ou_info1 = "", Ou_info2 = "", Ou_info3 = "", Ou_info4 = "";


                            if (TheInngNow.equals("1st")) {
                                //------- write the text msg combination -------------
                                // 1st innings text comment code
                                String overNum = combine_data[0];
                                // In the 1st-innings layout, fields 0 to 2 are the over number,
                                // runs and wickets, and fields 1 and 2 must parse as integers.
                                // Fields 10 to 13 are always read, so the record needs at least 14
                                // fields or an ArrayIndexOutOfBoundsException is thrown.
                                int runs_rO = Integer.parseInt(combine_data[1]);
                                int wkt_rO = Integer.parseInt(combine_data[2]);
                                String display_runs_WktpOver = "";
                                // The over's runs and wickets pick the wording. Runs 0 with
                                // wickets 0 gives "(Maiden)", and runs 0 with 2 wickets gives "(2
                                // Wickets Maiden)". Runs 1 with no wicket gives "1 Run", and 7
                                // runs with 2 wickets gives "7 Runs 2 Wkts".
                                if (runs_rO == 0) {
                                    if (wkt_rO == 0) {
                                        display_runs_WktpOver = "(Maiden)";
                                    } else if (wkt_rO == 1) {
                                        display_runs_WktpOver = "(Wicket Maiden)";
                                    } else {
                                        display_runs_WktpOver = "(" + wkt_rO + " Wickets Maiden)";
                                    }
                                } else {
                                    if (wkt_rO == 0) {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs";
                                        }
                                    } else if (wkt_rO == 1) {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run 1 Wkt";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run " + wkt_rO + " Wkts";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs " + wkt_rO + " Wkts";
                                        }
                                    }
                                }
                                // The 1st-innings summary always names the BatFirst side,
                                // whichever way the labels above were assigned.
                                String Teamname_ing1 = LiveMatch_ExternalActivity.
                                        getFormated_teamname(LiveMatch_ExternalActivity.BatFirst);
                                String teamWkt_rO = combine_data[4];
                                String runRate = combine_data[5];

                                // Example result: "End of over: 5 | 7 Runs 2 Wkts | <team>: <field
                                // 4> | CRR: <field 5>". Fields 4 and 5 are copied as text, without
                                // parsing.
                                display_txt = "End of over: " + overNum + " | " + display_runs_WktpOver +
                                        " | " + Teamname_ing1 + ": " + teamWkt_rO + " | CRR: " + runRate;

                                // The first four extra pieces are filled only when the bowling
                                // label is "Our Team". Otherwise they stay empty strings, and
                                // those slots remain in the joined text.
                                if (TheBowlingTeamNow.equals("Our Team")) {
                                    //---------  display Otherdata ---------
                                    int data_Start_r = 6;
                                    // A "-" in an id slot means there is nothing to show there.
                                    // Both pieces of that pair then stay empty. Otherwise the id
                                    // goes through GroupActivity.getPlayername and getShortName,
                                    // and the next field is copied as it is.
                                    if (!combine_data[data_Start_r].equals("-")) {
                                        //--------- bowler 1
                                        ET_info1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[data_Start_r]), 15);
                                        ET_info2 = combine_data[data_Start_r + 1];
                                    }
                                    if (!combine_data[data_Start_r + 2].equals("-")) {
                                        //--------- bowler 2
                                        ET_info3 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[data_Start_r + 2])
                                                , 15);
                                        ET_info4 = combine_data[data_Start_r + 3];
                                    }
                                }

                                // Fields 10 to 13 are read whatever the bowling label is, with the
                                // same "-" rule for each pair.
                                if (!combine_data[10].equals("-")) {
                                    Ou_info1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[10]), 15);
                                    Ou_info2 = combine_data[11];
                                }
                                if (!combine_data[12].equals("-")) {
                                    Ou_info3 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[12]), 15);
                                    Ou_info4 = combine_data[13];
                                }

                            } else {
                                // 2nd innings text comment code
                                String overNum = combine_data[0];
                                // In the 2nd-innings layout, field 5 is shown as CRR, field 6 as
                                // RRR, field 7 as runs needed and field 8 as balls left. Pairs are
                                // read at 9 to 12 and 13 to 16, so the record needs at least 17
                                // fields.
                                int runs_rO = Integer.parseInt(combine_data[1]);
                                int wkt_rO = Integer.parseInt(combine_data[2]);
                                String display_runs_WktpOver = "";
                                if (runs_rO == 0) {
                                    if (wkt_rO == 0) {
                                        display_runs_WktpOver = "(Maiden)";
                                    } else if (wkt_rO == 1) {
                                        display_runs_WktpOver = "(Wicket Maiden)";
                                    } else {
                                        display_runs_WktpOver = "(" + wkt_rO + " Wickets Maiden)";
                                    }
                                } else {
                                    if (wkt_rO == 0) {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs";
                                        }
                                    } else if (wkt_rO == 1) {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run 1 Wkt";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs 1 Wkt";
                                        }
                                    } else {
                                        if (runs_rO == 1) {
                                            display_runs_WktpOver = "1 Run " + wkt_rO + " Wkts";
                                        } else {
                                            display_runs_WktpOver = runs_rO + " Runs " + wkt_rO + " Wkts";
                                        }
                                    }
                                }

                                String Teamname_ing2 = LiveMatch_ExternalActivity.
                                        getFormated_teamname(LiveMatch_ExternalActivity.BatSecond);
                                String teamWkt_rO = combine_data[4];
                                // Fields 7 and 8 must parse as integers. They decide between the
                                // chase wording and the "(Match Over)" wording below.
                                int D = Integer.parseInt(combine_data[7]);
                                int x = Integer.parseInt(combine_data[8]);

                                // Both the runs needed and the balls left must be positive for the
                                // chase text. Example: fields 7 = 12 and 8 = 18 give "(12 runs
                                // required from 18 balls, CRR: <5>, RRR: <6>)".
                                if (D > 0 && x > 0) {
                                    String needRuns = combine_data[7];
                                    String ballRem_t = needRuns + " runs required from ";
                                    String ballRem = combine_data[8];
                                    String curr_RR = combine_data[5];
                                    String rr_req = combine_data[6];
                                    display_txt = "End of over: " + overNum + " | " + display_runs_WktpOver + " | " + Teamname_ing2 +
                                            ": " + teamWkt_rO + " (" + ballRem_t + ballRem + " balls, CRR: " + curr_RR + ", RRR: " + rr_req + ")";

                                } else {
                                    // If either value is 0 or negative, for instance when no runs
                                    // are needed or no balls remain, the text ends with "(Match
                                    // Over)" instead.
                                    display_txt = "End of over: " + overNum + " | " + display_runs_WktpOver + " | " + Teamname_ing2 +
                                            ": " + teamWkt_rO + " (Match Over)";

                                }

                                if (TheBowlingTeamNow.equals("Our Team")) {
                                    //---------  display Otherdata ---------
                                    int data_Start_r = 9;
                                    if (!combine_data[data_Start_r].equals("-")) {
                                        //--------- bowler 1
                                        ET_info1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[data_Start_r]), 15);
                                        ET_info2 = combine_data[data_Start_r + 1];
                                    }
                                    if (!combine_data[data_Start_r + 2].equals("-")) {
                                        //--------- bowler 2
                                        ET_info3 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[data_Start_r + 2]), 15);
                                        ET_info4 = combine_data[data_Start_r + 3];
                                    }
                                }

                                if (!combine_data[13].equals("-")) {
                                    Ou_info1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[13]), 15);
                                    Ou_info2 = combine_data[14];
                                }
                                if (!combine_data[15].equals("-")) {
                                    Ou_info3 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(combine_data[15]), 15);
                                    Ou_info4 = combine_data[16];
                                }
                            }

                            //-----------send rearranged data for end of over display
                            type_arrList.add("end_of_over");
                            // The end-of-over text is always nine pieces joined by eight
                            // backticks: the summary, four bowling-side pieces and four more.
                            // Empty pieces are kept, so each piece keeps a fixed position whatever
                            // data is missing.
                            text_arrList.add(display_txt + "`"
                                    + ET_info1 + "`"
                                    + ET_info2 + "`"
                                    + ET_info3 + "`"
                                    + ET_info4 + "`"
                                    + Ou_info1 + "`"
                                    + Ou_info2 + "`"
                                    + Ou_info3 + "`"
                                    + Ou_info4);


                        } else if (comBallType_arrList.get(i).equals("cSuperOver")) {

                            // This uses the same offset rule as the end-of-over case: the stats
                            // entry at i + 1 is read when the two lists differ in length.
                            if (comBalls_arrList.size() != comStats_arrList.size()) {
                                combine_data = comStats_arrList.get(i + 1).split("\\|");
                            } else {
                                combine_data = comStats_arrList.get(i).split("\\|");
                            }

                            // Fields 0 and 1 are joined with a slash for display. Field 2 is a
                            // team id that goes through getFormated_teamname.
                            String display_runs_playrOver = combine_data[0] + "/" + combine_data[1];


                            String teamnm_play = combine_data[2];

                            type_arrList.add("end_of_superover");
                            // A three-field record gives the target line: field 0 plus one, so "9"
                            // becomes "10 runs". Any other length gives the winner line, which
                            // shows "-" while Winner is still "-". Field 0 must parse as an
                            // integer in the three-field case.
                            if (combine_data.length == 3) {
                                display_txt = "Super Over Target : `" + (Integer.parseInt(combine_data[0]) + 1) + " runs`"
                                        + LiveMatch_ExternalActivity.getFormated_teamname(teamnm_play) + " :`" + display_runs_playrOver;
                            } else {
                                if (LiveMatch_ExternalActivity.Winner.equals("-")) {
                                    display_txt = "Super Over Winner : `-"
                                            + "`" + LiveMatch_ExternalActivity.getFormated_teamname(teamnm_play) + " :`" + display_runs_playrOver;
                                } else {
                                    display_txt = "Super Over Winner : `" + LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.Winner)
                                            + "`" + LiveMatch_ExternalActivity.getFormated_teamname(teamnm_play) + " :`" + display_runs_playrOver;
                                }
                            }

                            text_arrList.add(display_txt);

                            // Tiinngfollow starts as tieInng and is passed to the two super-over
                            // helpers. Because the walk runs backwards, once a three-field
                            // super-over summary is passed while it is "2nd", every older
                            // super-over entry is treated as the "1st" super-over innings.
                            if (Tiinngfollow.equals("2nd") && combine_data.length == 3) {
                                Tiinngfollow = "1st";
                            }

                        } else if (comBallType_arrList.get(i).equals("retired")) {
                            //---------------------------- batsman retired ----------------------

                            String display_txt_player = "";
                            int indx = 0, t_r = 0, t_b = 0;
                            // A stats value of "super over" marks an entry from the tie-break, so
                            // its batsman is looked up in the tie lists. Other entries are looked
                            // up in the live or FI_ scorecard lists.
                            if (comStats_arrList.get(i).equals("super over")) {
                                // The out batsman's id must be present in the list. indexOf
                                // returns -1 for a missing id, and get(-1) throws
                                // IndexOutOfBoundsException.
                                indx = liveAct.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                t_r = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(indx));
                                t_b = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(indx));

                                // For the super over, the bowling label of the tracked innings
                                // picks the format. "External Team" gives the resolved short name,
                                // getOurOutDescription and "runs(ballsb)". Otherwise the raw id is
                                // shown with getExternalOutDescription and "-" for the bowler and
                                // both fielders.
                                String SuperOverBowlTeam = getSuperOver_BowlingTeam(Tiinngfollow);
                                if (SuperOverBowlTeam.equals("External Team")) {
                                    display_txt_player = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15)
                                            + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + t_r + "(" + t_b + "b)";
                                } else {
                                    display_txt_player = comOutBatsmen_arrList.get(i) + " "
                                            + liveAct.getExternalOutDescription(
                                            liveAct.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");
                                }

                            } else {

                                // This repeats the list choice made when copying the commentary.
                                // The live innings reads the live scorecard lists; anything else
                                // reads the FI_ lists, so the same index lines up in both.
                                if (currentInning.equals(TheInngNow)) {
                                    indx = liveAct.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "";
                                    if (t_b > 0) {
                                        // The cast applies to t_r * 100 before dividing, so the
                                        // division is in float. Example: 7 runs off 3 balls gives
                                        // 700 / 3 = 233.33. The t_b > 0 check shows a batsman with
                                        // zero balls as "0.00" instead of formatting a float
                                        // division by zero.
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    } else {
                                        strikerate = "0.00";
                                    }
                                    // When the batting label is "External Team", the id is
                                    // resolved to a short name and followed by
                                    // getOurOutDescription, runs, balls, fours, sixes and strike
                                    // rate. Otherwise the raw id is followed by
                                    // getExternalOutDescription with the bowler and fielder values
                                    // and the fall-at-score value.
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = liveAct.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "0.00";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                            }

                            // A retirement row is only the player line, shown as an extra line.
                            display_txt = display_txt_player;
                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);

                        } else if (comBallType_arrList.get(i).equals("runout")) {
                            // A run out at the non-striker's end uses the same lookups and formats
                            // as a retirement. Only the fixed prefix added below is different.
                            String display_txt_player = "";
                            int indx = 0, t_r = 0, t_b = 0;
                            if (comStats_arrList.get(i).equals("super over")) {
                                indx = liveAct.tieBattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                t_r = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(indx));
                                t_b = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(indx));

                                String SuperOverBowlTeam = getSuperOver_BowlingTeam(Tiinngfollow);
                                if (SuperOverBowlTeam.equals("External Team")) {
                                    display_txt_player = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15)
                                            + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + t_r + "(" + t_b + "b)";
                                } else {
                                    display_txt_player = comOutBatsmen_arrList.get(i) + " "
                                            + liveAct.getExternalOutDescription(
                                            liveAct.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");
                                }
                            } else {

                                if (currentInning.equals(TheInngNow)) {
                                    indx = liveAct.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    } else {
                                        strikerate = "0.00";
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = liveAct.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "0.00";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }
                            }

                            // The fixed explanation comes first, followed by a newline and then
                            // the player line built above.
                            display_txt = "That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + display_txt_player;
                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);

                        } else if (comBallType_arrList.get(i).equals("penalty")) {
                            // For a penalty, the runs value at this index is shown followed by
                            // fixed text. The stats list is not read here.
                            display_txt = comRuns_arrList.get(i) + " given to batting team";

                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);

                        } else if (comBallType_arrList.get(i).equals("needruns")) {

                            String nm = LiveMatch_ExternalActivity.getFormated_teamname(LiveMatch_ExternalActivity.BatSecond);
                            // The ball count is TotalOvers times six; for example, 5 overs gives
                            // 30 balls. Target is shown as stored, without any arithmetic.
                            int balls = LiveMatch_ExternalActivity.TotalOvers * 6;
                            display_txt = "Match State: '" + nm + "'  needs " + LiveMatch_ExternalActivity.Target + "  runs in " + balls + " balls";

                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);

                        } else if (comBallType_arrList.get(i).equals("matchover")) {
                            // For a match-over entry, the stats string at this index is shown
                            // exactly as stored.
                            display_txt = comStats_arrList.get(i);

                            type_arrList.add("extra_line");
                            text_arrList.add(display_txt);

                        } else if (comBallType_arrList.get(i).equals("normalStats")) {

                            // For these entries the out-batsman list holds the id of the player
                            // named in the message. "-" there means no id, and the raw stats text
                            // is shown instead.
                            String superOverPlayer_pid = comOutBatsmen_arrList.get(i);
                            // The order of checks matters. Each super-over phrase contains the
                            // plainer phrase that follows it. If the plain checks came first,
                            // super-over entries would pick up a batting or bowling style that the
                            // super-over wording leaves out.
                            if (comStats_arrList.get(i).contains("comes to the crease for super over") &&
                                    !superOverPlayer_pid.equals("-")) {

                                String newBat_txt = GroupActivity.getPlayername(superOverPlayer_pid) + ", " +
                                        "comes to the crease for super over";

                                type_arrList.add("extra_line");
                                text_arrList.add(newBat_txt);

                            } else if (comStats_arrList.get(i).contains("comes into the attack for super over")
                                    && !superOverPlayer_pid.equals("-")) {

                                String newBat_txt = GroupActivity.getPlayername(superOverPlayer_pid) + ", " +
                                        "comes into the attack for super over";

                                type_arrList.add("extra_line");
                                text_arrList.add(newBat_txt);

                            } else if (comStats_arrList.get(i).contains("comes to the crease") && !superOverPlayer_pid.equals("-")) {

                                // The player's style is fetched from GroupActivity by id and
                                // placed between the name and the fixed phrase.
                                String newBat_txt = GroupActivity.getPlayername(superOverPlayer_pid) + ", " +
                                        GroupActivity.getPlayerBattingStyle(superOverPlayer_pid) + ", " +
                                        "comes to the crease";

                                type_arrList.add("extra_line");
                                text_arrList.add(newBat_txt);


                            } else if (comStats_arrList.get(i).contains("comes into the attack") && !superOverPlayer_pid.equals("-")) {

                                String newBat_txt = GroupActivity.getPlayername(superOverPlayer_pid) + ", " +
                                        GroupActivity.getPlayerBowlingStyle(superOverPlayer_pid) + ", " +
                                        "comes into the attack";

                                type_arrList.add("extra_line");
                                text_arrList.add(newBat_txt);


                            } else {

                                // This fallback also covers entries whose id is "-". The stored
                                // sentence is then shown unchanged.
                                display_txt = comStats_arrList.get(i);

                                type_arrList.add("extra_line");
                                text_arrList.add(display_txt);
                            }

                        }

                    } else {

//----------------------- here begins the filing for a balls data -----------------

                        type_arrList.add("balls");
                        //combine data of balls to display them in list
                        String ball_counts = comBalls_arrList.get(i);
                        // A delivery row holds six pieces, each followed by a backtick: ball
                        // count, ball type, circle value, bowler, striker and runs. Stats text is
                        // appended after that and is empty unless the ball is a wicket.
                        String nature_ball = comBallType_arrList.get(i);
                        String runs_in_balls = comRuns_circle_arrList.get(i);
                        String Ball_bowler = "";
                        String Ball_striker = "";
                        // For a super-over ball, the batting label of the tracked innings decides
                        // the names. With "Our Team", the bowler is shown raw and the striker is
                        // resolved through getPlayername; otherwise the bowler is resolved and the
                        // striker is shown raw.
                        if (comStats_arrList.get(i).equals("super over")) {
                            String SuperOverBowlTeam = getSuperOver_BattingTeam(Tiinngfollow);
                            if (SuperOverBowlTeam.equals("Our Team")) {
                                String nmbowler = comBowler_arrList.get(i);
                                String nmbatsman = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comStriker_arrList.get(i)), 15);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            } else {
                                String nmbowler = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comBowler_arrList.get(i)), 15);
                                String nmbatsman = comStriker_arrList.get(i);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            }
                        } else {
                            // For a main-innings ball, the bowling label of the selected innings
                            // applies. "Our Team" shows the bowler raw and resolves the striker,
                            // and any other label does the opposite.
                            if (TheBowlingTeamNow.equals("Our Team")) {
                                String nmbowler = comBowler_arrList.get(i);
                                String nmbatsman = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comStriker_arrList.get(i)), 15);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            } else {
                                String nmbowler = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comBowler_arrList.get(i)), 15);
                                String nmbatsman = comStriker_arrList.get(i);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            }
                        }

                        String Runs_combine = comRuns_arrList.get(i);

                        // Because each piece ends with a backtick, the stats text appended below
                        // becomes the seventh piece. For a non-wicket ball that piece is empty, so
                        // the row text ends with a backtick.
                        String display_runs_circle_Bowl_Str_Rns_OwnBall = ball_counts + "`"
                                + nature_ball + "`"
                                + runs_in_balls + "`"
                                + Ball_bowler + "`"
                                + Ball_striker + "`"
                                + Runs_combine + "`";

                        //stats data for these balls
                        String Ou_batmanPid = "";
                        String display_txt_instats = "";
                        int indx = 0, t_r = 0, t_b = 0;

                        // Only deliveries of type "Wkt" get a dismissal line appended. Every other
                        // delivery keeps an empty seventh piece.
                        if (comBallType_arrList.get(i).equals("Wkt")) {
                            // A super-over wicket uses the tie lists and the short "runs(ballsb)"
                            // form, with no fours, sixes or strike rate.
                            if (comStats_arrList.get(i).equals("super over")) {

                                Ou_batmanPid = comOutBatsmen_arrList.get(i);
                                indx = liveAct.tieBattingPID_arrList.indexOf(Ou_batmanPid);
                                t_r = Integer.parseInt(liveAct.tieBatsmenRuns_arrList.get(indx));
                                t_b = Integer.parseInt(liveAct.tieBatsmenBalls_arrList.get(indx));

                                String SuperOverBowlTeam = getSuperOver_BowlingTeam(Tiinngfollow);
                                if (SuperOverBowlTeam.equals("External Team")) {
                                    display_txt_instats = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Ou_batmanPid), 15)
                                            + " " + liveAct.getOurOutDescription(liveAct.tieBatsmenOutDetails_arrList.get(indx))
                                            + "  " + t_r + "(" + t_b + "b)";
                                } else {
                                    display_txt_instats = Ou_batmanPid + " "
                                            + liveAct.getExternalOutDescription(
                                            liveAct.tieBatsmenOutDetails_arrList.get(indx), "-", "-", "-");

                                }

                            } else {
                                //---- wicket is there
                                Ou_batmanPid = comOutBatsmen_arrList.get(i);


                                // A main-innings wicket looks the batsman up in the live or FI_
                                // lists, matching how the commentary was chosen. The id must be
                                // present in that list.
                                if (currentInning.equals(TheInngNow)) {
                                    indx = liveAct.BattingPID_arrList.indexOf(Ou_batmanPid);
                                    t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    } else {
                                        strikerate = "0.00";
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Ou_batmanPid), 15);
                                        display_txt_instats = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        display_txt_instats = Ou_batmanPid + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = liveAct.FI_BattingPID_arrList.indexOf(Ou_batmanPid);
                                    t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "0.00";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Ou_batmanPid), 15);
                                        display_txt_instats = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx) + "x6)" +
                                                "" + " SR:" + strikerate;
                                    } else {
                                        display_txt_instats = Ou_batmanPid + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }

                            }
                        }
                        // The ball pieces and the dismissal text are joined into one row. Its
                        // matching "balls" type was already added at the top of this branch.
                        String display_data = display_runs_circle_Bowl_Str_Rns_OwnBall + display_txt_instats;
                        text_arrList.add(display_data);

                    }
                }

            } else if (TheCommNow.equals("Wickets")) {
                // The Wickets filter keeps only retirements, non-striker run outs and "Wkt"
                // deliveries, and it skips super-over entries of each. Every other entry adds
                // nothing, so both output lists stay the same length.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (comBalls_arrList.get(i).equals("-")) {
                        String display_txt;
                        if (comBallType_arrList.get(i).equals("retired")) {
                            //---------------------------- batsman retired ----------------------
                            if (!comStats_arrList.get(i).equals("super over")) {
                                // Unlike the full commentary, this filter builds no line for a
                                // super-over retirement, so none of the tie lists is read here.
                                String display_txt_player = "";
                                int indx = 0, t_r = 0, t_b = 0;

                                if (currentInning.equals(TheInngNow)) {
                                    indx = liveAct.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    } else {
                                        strikerate = "0.00";
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = liveAct.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "0.00";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byFielder_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }

                                display_txt = display_txt_player;
                                type_arrList.add("extra_line");
                                text_arrList.add(display_txt);
                            }
                        } else if (comBallType_arrList.get(i).equals("runout")) {
                            //---------------------------- batsman run out at non-striker end ----------------------
                            if (!comStats_arrList.get(i).equals("super over")) {
                                // A non-striker run out is built here exactly as in the full
                                // commentary, again only outside the super over.
                                String display_txt_player = "";
                                int indx = 0, t_r = 0, t_b = 0;

                                if (currentInning.equals(TheInngNow)) {
                                    indx = liveAct.BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    } else {
                                        strikerate = "0.00";
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                                    }
                                } else {
                                    indx = liveAct.FI_BattingPID_arrList.indexOf(comOutBatsmen_arrList.get(i));
                                    t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                                    t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                                    String strikerate = "0.00";
                                    if (t_b > 0) {
                                        strikerate = df.format((float) (t_r * 100) / t_b);
                                    }
                                    if (TheBattingTeamNow.equals("External Team")) {
                                        String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comOutBatsmen_arrList.get(i)), 15);
                                        display_txt_player = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                                + "  " + t_r + "(" + t_b + "b "
                                                + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx)
                                                + "x6) SR:" + strikerate;
                                    } else {
                                        String nm2 = comOutBatsmen_arrList.get(i);
                                        display_txt_player = nm2 + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder_arrList.get(indx)
                                                , liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                                + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                                    }
                                }

                                // The prefix is the same as in the full commentary, so a run out
                                // reads the same under either filter.
                                display_txt = "That's OUT!! Bowler dissmissed the bells at non-striker end before delivering a ball. Non-striker batsmen whilst backing up, leaves the popping crease before the bowler has actually delivered the ball. \n " + display_txt_player;
                                type_arrList.add("extra_line");
                                text_arrList.add(display_txt);
                            }
                        }
                    } else if (comBallType_arrList.get(i).equals("Wkt") && !comStats_arrList.get(i).equals("super over")) {
                        // Super-over wickets never reach this branch, so the bowler and striker
                        // below use only the main-innings bowling label.
                        type_arrList.add("balls");
                        //combine data of balls to display them in list
                        String ball_counts = comBalls_arrList.get(i);
                        String nature_ball = comBallType_arrList.get(i);
                        String runs_in_balls = comRuns_circle_arrList.get(i);
                        String Ball_bowler = "";
                        String Ball_striker = "";
                        // Same name rule as for main-innings deliveries: a bowling label of "Our
                        // Team" shows the bowler raw and resolves the striker.
                        if (TheBowlingTeamNow.equals("Our Team")) {
                            String nmbowler = comBowler_arrList.get(i);
                            String nmbatsman = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comStriker_arrList.get(i)), 15);
                            Ball_bowler = nmbowler;
                            Ball_striker = nmbatsman;
                        } else {
                            String nmbowler = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comBowler_arrList.get(i)), 15);
                            String nmbatsman = comStriker_arrList.get(i);
                            Ball_bowler = nmbowler;
                            Ball_striker = nmbatsman;
                        }
                        String Runs_combine = comRuns_arrList.get(i);

                        //stats data for these balls
                        String Ou_batmanPid = "";
                        String display_txt_instats = "";
                        int indx = 0, t_r = 0, t_b = 0;

                        String display_runs_circle_Bowl_Str_Rns_OwnBall = ball_counts + "`"
                                + nature_ball + "`"
                                + runs_in_balls + "`"
                                + Ball_bowler + "`"
                                + Ball_striker + "`"
                                + Runs_combine + "`";

                        //---- wicket is there
                        Ou_batmanPid = comOutBatsmen_arrList.get(i);

                        // The live or FI_ scorecard lists are chosen exactly as in the full
                        // commentary, so the same batsman gets the same line under either filter.
                        if (currentInning.equals(TheInngNow)) {
                            indx = liveAct.BattingPID_arrList.indexOf(Ou_batmanPid);
                            t_r = Integer.parseInt(liveAct.BatsmenRuns_arrList.get(indx));
                            t_b = Integer.parseInt(liveAct.BatsmenBallsF_arrList.get(indx));

                            String strikerate = "";
                            if (t_b > 0) {
                                strikerate = df.format((float) (t_r * 100) / t_b);
                            } else {
                                strikerate = "0.00";
                            }
                            if (TheBattingTeamNow.equals("External Team")) {
                                String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Ou_batmanPid), 15);
                                display_txt_instats = nm1 + " " + liveAct.getOurOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx))
                                        + "  " + t_r + "(" + t_b + "b "
                                        + liveAct.Batsmen4s_arrList.get(indx) + "x4 " + liveAct.Batsmen6s_arrList.get(indx)
                                        + "x6) SR:" + strikerate;
                            } else {
                                display_txt_instats = Ou_batmanPid + " " + liveAct.getExternalOutDescription(liveAct.BatsmenOutDetails_arrList.get(indx)
                                        , liveAct.BatsmenOut_byBowler_arrList.get(indx), liveAct.BatsmenOut_byFielder_arrList.get(indx)
                                        , liveAct.BatsmenOut_byFielder2_arrList.get(indx))
                                        + " (fall at score : " + liveAct.FallAtScore_arrList.get(indx) + ")";
                            }
                        } else {
                            indx = liveAct.FI_BattingPID_arrList.indexOf(Ou_batmanPid);
                            t_r = Integer.parseInt(liveAct.FI_BatsmenRuns_arrList.get(indx));
                            t_b = Integer.parseInt(liveAct.FI_BatsmenBallsF_arrList.get(indx));

                            String strikerate = "0.00";
                            if (t_b > 0) {
                                strikerate = df.format((float) (t_r * 100) / t_b);
                            }
                            if (TheBattingTeamNow.equals("External Team")) {
                                String nm1 = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(Ou_batmanPid), 15);
                                display_txt_instats = nm1 + " " + liveAct.getOurOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx))
                                        + "  " + t_r + "(" + t_b + "b "
                                        + liveAct.FI_Batsmen4s_arrList.get(indx) + "x4 " + liveAct.FI_Batsmen6s_arrList.get(indx)
                                        + "x6) SR:" + strikerate;
                            } else {
                                display_txt_instats = Ou_batmanPid + " " + liveAct.getExternalOutDescription(liveAct.FI_BatsmenOutDetails_arrList.get(indx)
                                        , liveAct.FI_BatsmenOut_byBowler_arrList.get(indx), liveAct.FI_BatsmenOut_byFielder_arrList.get(indx)
                                        , liveAct.FI_BatsmenOut_byFielder2_arrList.get(indx))
                                        + " (fall at score : " + liveAct.FI_FallAtScore_arrList.get(indx) + ")";
                            }
                        }

                        // As in the full commentary, the dismissal line becomes the seventh
                        // backtick-separated piece of the row.
                        String display_data = display_runs_circle_Bowl_Str_Rns_OwnBall + display_txt_instats;
                        text_arrList.add(display_data);
                    }
                }
            } else if (TheCommNow.equals("Boundary")) {
                // The Boundary filter skips every "-" entry, so it adds no extra lines, only
                // deliveries.
                for (int i = comBalls_arrList.size() - 1; i >= 0; i--) {
                    if (!comBalls_arrList.get(i).equals("-")) {
                        // Only the ball type "bndry" counts as a boundary here. Other delivery
                        // types add nothing to either output list.
                        if (comBallType_arrList.get(i).equals("bndry")) {
                            type_arrList.add("balls");
                            //combine data of balls to display them in list
                            String ball_counts = comBalls_arrList.get(i);
                            String nature_ball = comBallType_arrList.get(i);
                            String runs_in_balls = comRuns_circle_arrList.get(i);
                            String Ball_bowler = "";
                            String Ball_striker = "";
                            if (TheBowlingTeamNow.equals("Our Team")) {
                                String nmbowler = comBowler_arrList.get(i);
                                String nmbatsman = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comStriker_arrList.get(i)), 15);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            } else {
                                String nmbowler = LiveMatch_ExternalActivity.getShortName(GroupActivity.getPlayername(comBowler_arrList.get(i)), 15);
                                String nmbatsman = comStriker_arrList.get(i);
                                Ball_bowler = nmbowler;
                                Ball_striker = nmbatsman;
                            }
                            String Runs_combine = comRuns_arrList.get(i);

                            String display_runs_circle_Bowl_Str_Rns_OwnBall = ball_counts + "`"
                                    + nature_ball + "`"
                                    + runs_in_balls + "`"
                                    + Ball_bowler + "`"
                                    + Ball_striker + "`"
                                    + Runs_combine + "`";

                            // No stats text follows, so a boundary row always ends with its sixth
                            // backtick.
                            text_arrList.add(display_runs_circle_Bowl_Str_Rns_OwnBall);
                        }
                    }
                }
            }
        }


        // getContext() is null when the fragment is not attached, for example when a refresh lands
        // during a transition. In that case the built lists are dropped and the ListView is left
        // as it was.
        if (getContext() != null) {
            customlist = new CustomAdapterCommentry(getContext(), type_arrList, text_arrList);
            listview.setAdapter(customlist);
            // A new adapter is built on every fill from the freshly built lists, and the ListView
            // is set to single-choice mode each time.
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
    }

//------------------ end of display data in list ----------------------------------

    private String getSuperOver_BowlingTeam(String Tiinngfollow) {
        // This maps the tracked super-over innings to a bowling label. For "1st", the label is
        // "Our Team" when tieBatSecondId equals "Our Team". For any other value it is "Our Team"
        // when tieBatFirstId equals "Our Team". Both fall back to "External Team".
        if (Tiinngfollow.equals("1st")) {
            if (liveAct.tieBatSecondId.equals("Our Team")) {
                return "Our Team";
            } else {
                return "External Team";
            }
        } else {
            if (liveAct.tieBatFirstId.equals("Our Team")) {
                return "Our Team";
            } else {
                return "External Team";
            }
        }
    }

    private String getSuperOver_BattingTeam(String Tiinngfollow) {
        // This mirrors getSuperOver_BowlingTeam with the results swapped. For any input the two
        // helpers return opposite labels; for example, "1st" with tieBatSecondId "Our Team" gives
        // "External Team" here.
        if (Tiinngfollow.equals("1st")) {
            if (liveAct.tieBatSecondId.equals("Our Team")) {
                return "External Team";
            } else {
                return "Our Team";
            }
        } else {
            if (liveAct.tieBatFirstId.equals("Our Team")) {
                return "External Team";
            } else {
                return "Our Team";
            }
        }
    }


    /**
     * This task does no work off the main thread. It exists so a spinner-driven refresh happens
     * after the current selection callback returns, through onPostExecute.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... voids) {

            // The background step returns at once; the result string is not read.
            return "Done";
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, which the ListView update at the end of the
            // fill requires.
            fill_Show_CommentryData();
            // The flags are cleared only after the rebuild. A later selection event then causes no
            // refresh until the user touches a spinner again.
            is_spinner_teams_Touched = false;
            is_spinner_comm_Touched = false;
        }
    }

    public void display_TeamScore() {
    }


}
