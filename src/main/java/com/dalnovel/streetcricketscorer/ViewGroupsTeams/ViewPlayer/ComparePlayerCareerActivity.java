/*
 * Shows batting, bowling and fielding figures for up to three players in columns, recomputed from
 * the match lists of GroupActivity or TournamentActivity as chosen by callingFrom. onCreate binds
 * views and reads the first player id; onStart fills the filter spinners, then showOnScreen draws
 * the columns through showPlayerCareer1 to 3. Each column calls the batting, bowling and fielding
 * methods, which read the current spinner selections, walk completed and live matches, and return
 * backtick-joined figures split by position. The static ids playerId1 to playerId3 hold the
 * columns, with "-" marking an empty one; add buttons open a searchable picker and remove buttons
 * reset a column.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Adapters.ComparePlayerRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nearly every field is static so that the static showPlayerCareer and retrieve methods can reach
 * the views and filters without an activity instance. Because they are static, their values
 * outlive one instance of this activity and are still there when a new instance is created in the
 * same process.
 */
public class ComparePlayerCareerActivity extends AppCompatActivity {

    /**
     * Chooses the data source for every method here: "fromTournament" reads TournamentActivity
     * lists and shows only the season filter, while any other value reads GroupActivity lists with
     * type, format and year filters. It is compared with equals in many places, so it must hold a
     * non-null value before onStart runs.
     */
    public static String callingFrom = "";

    /**
     * All three retrieve methods read these selections on every refresh. sp_matchType and
     * sp_matchFormat only get adapters in the group branch of fillDropDowns_filter, and they are
     * only read when callingFrom is not "fromTournament", so the tournament path never touches
     * them.
     */
    public static Spinner sp_matchType, sp_matchFormat, sp_year;
    /**
     * Each flag is set by its spinner's touch listener and never set back to false in this code.
     * The selection listeners redraw only when their flag is true, so selection events raised
     * while an adapter is being installed do not trigger a redraw before the user has touched that
     * spinner.
     */
    private boolean is_sp_yearTouched = false, is_sp_formatTouched = false, is_sp_typeTouched = false;
    /**
     * Containers around the three filter spinners. fillDropDowns_filter hides or shows them so
     * that a filter appears only when it offers a real choice, while the hidden spinner still
     * holds a selection that the retrieve methods read.
     */
    public static RelativeLayout RL_filterType, RL_filterFormat, RL_filterYear;
    /**
     * Rebuilt on every fillDropDowns_filter call. In tournament mode it is exactly what the year
     * spinner shows; in group mode the spinner is fed a reversed copy, so a position in this list
     * does not match a spinner position there.
     */
    public static ArrayList<String> mYears_list;
    /**
     * The player picker dialog from the latest showDialog_PlayersList call; each call replaces it
     * with a newly created dialog.
     */
    public static AlertDialog alert;
    public static ImageView btn_remove1, btn_remove2, btn_remove3, img_back;
    /**
     * One TextView per statistic per column, where the suffix 1, 2 or 3 is the column number. Each
     * showPlayerCareerN method writes only the views with its own suffix, so the three columns are
     * filled independently of each other.
     */
    public static TextView btn_add1, btn_add2, btn_add3, tv_name1, tv_name2, tv_name3, tv_role1, tv_role2, tv_role3, tv_matches1, tv_matches2, tv_matches3, tv_bat_inng1, tv_bat_inng2, tv_bat_inng3
            , tv_runs1, tv_runs2, tv_runs3, tv_balls1, tv_balls2, tv_balls3, tv_no1, tv_no2, tv_no3, tv_best1, tv_best2, tv_best3, tv_bat_avg1, tv_bat_avg2, tv_bat_avg3
            , tv_bat_sr1, tv_bat_sr2, tv_bat_sr3, tv_fours1, tv_fours2, tv_fours3, tv_six1, tv_six2, tv_six3, tv_duck1, tv_duck2, tv_duck3, tv_fifteen1, tv_fifteen2, tv_fifteen3
            , tv_thirtees1, tv_thirtees2, tv_thirtees3, tv_fiftees1, tv_fiftees2, tv_fiftees3, tv_hundreds1, tv_hundreds2, tv_hundreds3, tv_bowl_inng1, tv_bowl_inng2, tv_bowl_inng3
            , tv_wickets1, tv_wickets2, tv_wickets3, tv_bowl_balls1, tv_bowl_balls2, tv_bowl_balls3, tv_bowl_runs1, tv_bowl_runs2, tv_bowl_runs3, tv_bowl_best1, tv_bowl_best2, tv_bowl_best3
            , tv_bowl_eco1, tv_bowl_eco2, tv_bowl_eco3, tv_bowl_avg1, tv_bowl_avg2, tv_bowl_avg3, tv_bowl_sr1, tv_bowl_sr2, tv_bowl_sr3, tv_dots1, tv_dots2, tv_dots3
            , tv_twowkt1, tv_twowkt2, tv_twowkt3, tv_threewkt1, tv_threewkt2, tv_threewkt3, tv_fourwkt1, tv_fourwkt2, tv_fourwkt3, tv_fivewkt1, tv_fivewkt2, tv_fivewkt3
            , tv_ct1, tv_ct2, tv_ct3, tv_st1, tv_st2, tv_st3, tv_ro1, tv_ro2, tv_ro3, tv_assist1, tv_assist2, tv_assist3;
    /**
     * Circular profile images for the three columns, loaded through Picasso in showPlayerCareerN
     * and made INVISIBLE when a column is empty.
     */
    public static CircleImageView profile_image1, profile_image2, profile_image3;

    /**
     * Player id shown in each column, with "-" meaning the column is empty. onCreate sets only
     * playerId1 from the intent, so playerId2 and playerId3 keep whatever value they last held in
     * this process. The picker leaves out every id already in a column, so it cannot place one
     * player in two columns.
     */
    public static String playerId1 = "-";
    public static String playerId2 ="-";
    public static String playerId3 = "-";

    /**
     * Views are bound before the intent is read so that the add and remove listeners exist even
     * without extras. With no extras the method returns early: playerId1 and callingFrom keep
     * their previous static values and the back image gets no click listener. onStart still runs
     * afterwards, builds the filters and draws all columns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_player_career);

        initialiseAll();

        Bundle bundle = getIntent().getExtras();

        if(bundle == null){
            return;
        }

        // Both extras are expected here, because playerId1 and callingFrom are later compared with
        // equals; Bundle.getString returns null for a missing key. The "playerid" extra preselects
        // the first column, so the screen opens with that player already shown.
        playerId1 = bundle.getString("playerid");
        callingFrom = bundle.getString("callingFrom");

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Runs on every start, including a return from another screen, so the filter lists are rebuilt
     * from the current match data and all three columns are redrawn each time the activity becomes
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();

        fillDropDowns_filter();
    }

    /**
     * Redraws all three columns with the current filter selections. Each column recomputes its
     * figures from scratch through three methods that each walk every completed and live match, so
     * one refresh makes nine passes over the match lists.
     */
    public void showOnScreen(){
        showPlayerCareer1();
        showPlayerCareer2();
        showPlayerCareer3();
    }

    /**
     * Must run after setContentView, since each lookup searches the content view.
     * fillDropDowns_filter, the showPlayerCareer methods and the retrieve methods all use these
     * static fields, so any of them called before this method would find them unset.
     */
    public void initialiseAll(){
        sp_matchType = (Spinner) findViewById(R.id.spinner_matchType);
        sp_matchFormat = (Spinner) findViewById(R.id.spinner_format);
        sp_year=(Spinner)findViewById(R.id.spinner_year);
        RL_filterType = (RelativeLayout)findViewById(R.id.RL_filterType);
        RL_filterFormat = (RelativeLayout)findViewById(R.id.RL_filterFormat);
        RL_filterYear = (RelativeLayout)findViewById(R.id.RL_filterYear);
        img_back = (ImageView)findViewById(R.id.img_back);

        // Views for column 1; the blocks for columns 2 and 3 below repeat the same ids with their
        // own suffix, and each id must exist in activity_compare_player_career.
        btn_add1 = (TextView)findViewById(R.id.btn_add1);
        btn_remove1 = (ImageView) findViewById(R.id.btn_remove1);
        tv_name1 = (TextView)findViewById(R.id.tv_name1);
        tv_role1 = (TextView)findViewById(R.id.tv_role1);
        tv_matches1 = (TextView)findViewById(R.id.tv_matches1);
        tv_bat_inng1 = (TextView)findViewById(R.id.tv_bat_inng1);
        tv_runs1 = (TextView)findViewById(R.id.tv_runs1);
        tv_balls1 = (TextView)findViewById(R.id.tv_balls1);
        tv_no1 = (TextView)findViewById(R.id.tv_no1);
        tv_best1 = (TextView)findViewById(R.id.tv_best1);
        tv_bat_avg1 = (TextView)findViewById(R.id.tv_bat_avg1);
        tv_bat_sr1 = (TextView)findViewById(R.id.tv_bat_sr1);
        tv_fours1 = (TextView)findViewById(R.id.tv_fours1);
        tv_six1 = (TextView)findViewById(R.id.tv_six1);
        tv_duck1 = (TextView)findViewById(R.id.tv_duck1);
        tv_fifteen1 = (TextView)findViewById(R.id.tv_fifteen1);
        tv_thirtees1 = (TextView)findViewById(R.id.tv_thirtees1);
        tv_fiftees1 = (TextView)findViewById(R.id.tv_fiftees1);
        tv_hundreds1 = (TextView)findViewById(R.id.tv_hundreds1);
        tv_bowl_inng1 = (TextView)findViewById(R.id.tv_bowl_inng1);
        tv_wickets1 = (TextView)findViewById(R.id.tv_wickets1);
        tv_bowl_balls1 = (TextView)findViewById(R.id.tv_bowl_balls1);
        tv_bowl_runs1 = (TextView)findViewById(R.id.tv_bowl_runs1);
        tv_bowl_best1 = (TextView)findViewById(R.id.tv_bowl_best1);
        tv_bowl_eco1 = (TextView)findViewById(R.id.tv_bowl_eco1);
        tv_bowl_avg1 = (TextView)findViewById(R.id.tv_bowl_avg1);
        tv_bowl_sr1 = (TextView)findViewById(R.id.tv_bowl_sr1);
        tv_dots1 = (TextView)findViewById(R.id.tv_dots1);
        tv_twowkt1 = (TextView)findViewById(R.id.tv_twowkt1);
        tv_threewkt1 = (TextView)findViewById(R.id.tv_threewkt1);
        tv_fourwkt1 = (TextView)findViewById(R.id.tv_fourwkt1);
        tv_fivewkt1 = (TextView)findViewById(R.id.tv_fivewkt1);
        tv_ct1 = (TextView)findViewById(R.id.tv_ct1);
        tv_st1 = (TextView)findViewById(R.id.tv_st1);
        tv_ro1 = (TextView)findViewById(R.id.tv_ro1);
        tv_assist1 = (TextView)findViewById(R.id.tv_assist1);
        profile_image1 = (CircleImageView)findViewById(R.id.profile_image1);

        // Views for column 2, bound with the same pattern and suffix 2.
        btn_add2 = (TextView)findViewById(R.id.btn_add2);
        btn_remove2 = (ImageView) findViewById(R.id.btn_remove2);
        tv_name2 = (TextView)findViewById(R.id.tv_name2);
        tv_role2 = (TextView)findViewById(R.id.tv_role2);
        tv_matches2 = (TextView)findViewById(R.id.tv_matches2);
        tv_bat_inng2 = (TextView)findViewById(R.id.tv_bat_inng2);
        tv_runs2 = (TextView)findViewById(R.id.tv_runs2);
        tv_balls2 = (TextView)findViewById(R.id.tv_balls2);
        tv_no2 = (TextView)findViewById(R.id.tv_no2);
        tv_best2 = (TextView)findViewById(R.id.tv_best2);
        tv_bat_avg2 = (TextView)findViewById(R.id.tv_bat_avg2);
        tv_bat_sr2 = (TextView)findViewById(R.id.tv_bat_sr2);
        tv_fours2 = (TextView)findViewById(R.id.tv_fours2);
        tv_six2 = (TextView)findViewById(R.id.tv_six2);
        tv_duck2 = (TextView)findViewById(R.id.tv_duck2);
        tv_fifteen2 = (TextView)findViewById(R.id.tv_fifteen2);
        tv_thirtees2 = (TextView)findViewById(R.id.tv_thirtees2);
        tv_fiftees2 = (TextView)findViewById(R.id.tv_fiftees2);
        tv_hundreds2 = (TextView)findViewById(R.id.tv_hundreds2);
        tv_bowl_inng2 = (TextView)findViewById(R.id.tv_bowl_inng2);
        tv_wickets2 = (TextView)findViewById(R.id.tv_wickets2);
        tv_bowl_balls2 = (TextView)findViewById(R.id.tv_bowl_balls2);
        tv_bowl_runs2 = (TextView)findViewById(R.id.tv_bowl_runs2);
        tv_bowl_best2 = (TextView)findViewById(R.id.tv_bowl_best2);
        tv_bowl_eco2 = (TextView)findViewById(R.id.tv_bowl_eco2);
        tv_bowl_avg2 = (TextView)findViewById(R.id.tv_bowl_avg2);
        tv_bowl_sr2 = (TextView)findViewById(R.id.tv_bowl_sr2);
        tv_dots2 = (TextView)findViewById(R.id.tv_dots2);
        tv_twowkt2 = (TextView)findViewById(R.id.tv_twowkt2);
        tv_threewkt2 = (TextView)findViewById(R.id.tv_threewkt2);
        tv_fourwkt2 = (TextView)findViewById(R.id.tv_fourwkt2);
        tv_fivewkt2 = (TextView)findViewById(R.id.tv_fivewkt2);
        tv_ct2 = (TextView)findViewById(R.id.tv_ct2);
        tv_st2 = (TextView)findViewById(R.id.tv_st2);
        tv_ro2 = (TextView)findViewById(R.id.tv_ro2);
        tv_assist2 = (TextView)findViewById(R.id.tv_assist2);
        profile_image2 = (CircleImageView)findViewById(R.id.profile_image2);

        // Views for column 3, bound with the same pattern and suffix 3.
        btn_add3 = (TextView)findViewById(R.id.btn_add3);
        btn_remove3 = (ImageView) findViewById(R.id.btn_remove3);
        tv_name3 = (TextView)findViewById(R.id.tv_name3);
        tv_role3 = (TextView)findViewById(R.id.tv_role3);
        tv_matches3 = (TextView)findViewById(R.id.tv_matches3);
        tv_bat_inng3 = (TextView)findViewById(R.id.tv_bat_inng3);
        tv_runs3 = (TextView)findViewById(R.id.tv_runs3);
        tv_balls3 = (TextView)findViewById(R.id.tv_balls3);
        tv_no3 = (TextView)findViewById(R.id.tv_no3);
        tv_best3 = (TextView)findViewById(R.id.tv_best3);
        tv_bat_avg3 = (TextView)findViewById(R.id.tv_bat_avg3);
        tv_bat_sr3 = (TextView)findViewById(R.id.tv_bat_sr3);
        tv_fours3 = (TextView)findViewById(R.id.tv_fours3);
        tv_six3 = (TextView)findViewById(R.id.tv_six3);
        tv_duck3 = (TextView)findViewById(R.id.tv_duck3);
        tv_fifteen3 = (TextView)findViewById(R.id.tv_fifteen3);
        tv_thirtees3 = (TextView)findViewById(R.id.tv_thirtees3);
        tv_fiftees3 = (TextView)findViewById(R.id.tv_fiftees3);
        tv_hundreds3 = (TextView)findViewById(R.id.tv_hundreds3);
        tv_bowl_inng3 = (TextView)findViewById(R.id.tv_bowl_inng3);
        tv_wickets3 = (TextView)findViewById(R.id.tv_wickets3);
        tv_bowl_balls3 = (TextView)findViewById(R.id.tv_bowl_balls3);
        tv_bowl_runs3 = (TextView)findViewById(R.id.tv_bowl_runs3);
        tv_bowl_best3 = (TextView)findViewById(R.id.tv_bowl_best3);
        tv_bowl_eco3 = (TextView)findViewById(R.id.tv_bowl_eco3);
        tv_bowl_avg3 = (TextView)findViewById(R.id.tv_bowl_avg3);
        tv_bowl_sr3 = (TextView)findViewById(R.id.tv_bowl_sr3);
        tv_dots3 = (TextView)findViewById(R.id.tv_dots3);
        tv_twowkt3 = (TextView)findViewById(R.id.tv_twowkt3);
        tv_threewkt3 = (TextView)findViewById(R.id.tv_threewkt3);
        tv_fourwkt3 = (TextView)findViewById(R.id.tv_fourwkt3);
        tv_fivewkt3 = (TextView)findViewById(R.id.tv_fivewkt3);
        tv_ct3 = (TextView)findViewById(R.id.tv_ct3);
        tv_st3 = (TextView)findViewById(R.id.tv_st3);
        tv_ro3 = (TextView)findViewById(R.id.tv_ro3);
        tv_assist3 = (TextView)findViewById(R.id.tv_assist3);
        profile_image3 = (CircleImageView)findViewById(R.id.profile_image3);

        // Each add button opens the picker for its own column; the number passed here reaches
        // ComparePlayerRecyclerAdapter as selectedForCategory, which tells the adapter which
        // column the chosen player is for.
        btn_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_PlayersList(1);
            }
        });

        // Same as the first add button, but for column 2.
        btn_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_PlayersList(2);
            }
        });

        // Same as the first add button, but for column 3.
        btn_add3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog_PlayersList(3);
            }
        });

        // Removing only resets the id to "-" and redraws that one column; showPlayerCareer1 then
        // blanks every figure, hides name, role and image, and brings back the add button. The
        // other two columns are not recomputed.
        btn_remove1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerId1 = "-";
                showPlayerCareer1();
            }
        });

        // Clears column 2 in the same way; the player becomes selectable again in the picker,
        // because the picker excludes only ids still held in a column.
        btn_remove2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerId2 = "-";
                showPlayerCareer2();
            }
        });

        // Clears column 3 in the same way as the other remove buttons.
        btn_remove3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playerId3 = "-";
                showPlayerCareer3();
            }
        });
    }

    /**
     * Builds the filter spinners from the same match lists the figures come from, then draws all
     * columns once. In tournament mode only the season spinner is shown; in group mode the
     * distinct years, formats and match types of completed and live matches are collected, and
     * each filter appears only when it has more than one value. The showOnScreen at the end of
     * each branch gives the first draw, since the selection listeners wait for a touch.
     */
    public void fillDropDowns_filter() {
        mYears_list = new ArrayList<String>();
        ArrayList<String> mFormat_list = new ArrayList<String>();
        ArrayList<String> mType_list = new ArrayList<String>();

        if(callingFrom.equals("fromTournament")){
            // Tournament branch: season names are read from seasonsList and the current season
            // from curSeason through a new TournamentActivity object.
            TournamentActivity obj_tSA = new TournamentActivity();

            RL_filterType.setVisibility(View.GONE);
            RL_filterFormat.setVisibility(View.GONE);
            RL_filterYear.setVisibility(View.VISIBLE);

            mYears_list.clear();
            // "Overall" sits at position 0; the retrieve methods treat it as matching every
            // season, so selecting it sums figures across all seasons.
            mYears_list.add(0, "Overall");

            // Seasons follow the order of seasonsList; no duplicate check is made, so each entry
            // there becomes one spinner row.
            for (int i = 0; i < obj_tSA.seasonsList.size(); i++) {
                mYears_list.add(obj_tSA.seasonsList.get(i));
            }

            // spinner_item lays out the closed spinner, while simple_spinner_dropdown_item lays
            // out each row of the opened list.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, mYears_list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_year.setAdapter(dataAdapter);

            // The current season is preselected, so the first draw shows that season rather than
            // "Overall". If it is not in the list, "Overall" is selected instead.
            int spinnerPosition = mYears_list.indexOf(obj_tSA.curSeason);
            sp_year.setSelection(Math.max(spinnerPosition, 0));

            // Returning false lets the spinner handle the touch as usual, so it still opens; the
            // flag only records that the user has interacted with it.
            sp_year.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    is_sp_yearTouched = true;
                    return false;
                }
            });

            // Selections made before any touch, such as the preselection of the current season, do
            // not redraw here; the explicit showOnScreen below covers that first draw.
            sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(is_sp_yearTouched) {
                        showOnScreen();
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // First draw in tournament mode, using the preselected season.
            showOnScreen();
        }
        else{
            // Group branch: every list is read from a new GroupActivity object, and the completed
            // and live lists are indexed in parallel, so each list read in a loop must be at least
            // as long as the match id list that bounds it.
            GroupActivity obj_tSA = new GroupActivity();

            // Completed matches: each adds its year, format and match type to the three lists only
            // if not already present, so the lists keep first-seen order without duplicates.
            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strBatFirst = obj_tSA.completed_arr_BatFirst.get(i);
                String strBatSecond = obj_tSA.completed_arr_BatSecond.get(i);

                String strMDate1 = obj_tSA.completed_arr_MatchStartDate.get(i);
                String strFormat = obj_tSA.completed_arr_format.get(i);
                String strType_ = obj_tSA.completed_arr_mTypes.get(i);
                String strWin = obj_tSA.completed_arr_Winner.get(i);

                // The year is the third dash-separated piece of the text before the first space of
                // the start date, so every start date must have at least three such pieces. The
                // retrieve methods extract the year the same way, which keeps filter values and
                // match years comparable.
                String[] arr_SDate1 = strMDate1.split(" ");
                String[] arr_SDate = arr_SDate1[0].split("-");
                String strYear_ = arr_SDate[2];

                // indexOf returns -1 when the year is new; this linear check is what keeps the
                // year list free of duplicates.
                int yPos1 = mYears_list.indexOf(strYear_);

                if (yPos1 == -1) {
                    mYears_list.add(strYear_);
                }

                int fPos1 = mFormat_list.indexOf(strFormat);
                if (fPos1 == -1) {
                    mFormat_list.add(strFormat);
                }

                int tPos1 = mType_list.indexOf(strType_);
                if (tPos1 == -1) {
                    mType_list.add(strType_);
                }
            }

            // Live matches add to the same lists, so a year, format or type that appears only in
            // live matches still becomes a filter value.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strMDate1 = obj_tSA.live_arr_MatchStartDate.get(i);
                String strFormat = obj_tSA.live_arr_format.get(i);
                String strType_ = obj_tSA.live_arr_matchTypes.get(i);

                // Same year extraction as for completed matches, applied to the live start dates.
                String[] arr_SDate1 = strMDate1.split(" ");
                String[] arr_SDate = arr_SDate1[0].split("-");
                String strYear_ = arr_SDate[2];

                int yPos1 = mYears_list.indexOf(strYear_);
                if (yPos1 == -1) {
                    mYears_list.add(strYear_);
                }

                int fPos1 = mFormat_list.indexOf(strFormat);
                if (fPos1 == -1) {
                    mFormat_list.add(strFormat);
                }

                int tPos1 = mType_list.indexOf(strType_);
                if (tPos1 == -1) {
                    mType_list.add(strType_);
                }
            }

            // All filters start hidden and are revealed below only when they have more than one
            // value to choose from.
            RL_filterType.setVisibility(View.GONE);
            RL_filterFormat.setVisibility(View.GONE);
            RL_filterYear.setVisibility(View.GONE);

            // With types A and B the list becomes Overall, A, B and Overall is the default
            // selection. With only type A it becomes A, Overall, so A sits at position 0, is
            // preselected and filters the hidden spinner. With no matches the list is just
            // Overall.
            if (mType_list.size() > 1) {
                mType_list.add(0, "Overall");
                RL_filterType.setVisibility(View.VISIBLE);
            } else {
                mType_list.add("Overall");
            }

            // Formats get no "Overall" entry: the retrieve methods demand an exact format match,
            // so one format is always in force. A single format stays hidden but selected; with no
            // formats getSelectedItem returns null and the retrieve methods use an empty format,
            // which matches only a stored empty format.
            if (mFormat_list.size() > 1) {
                RL_filterFormat.setVisibility(View.VISIBLE);
            }

            // years in reverse order for the spinner
            ArrayList<String> list_t = new ArrayList<String>();

            for (int i = mYears_list.size() - 1; i >= 0; i--) {
                String strSeason = mYears_list.get(i);

                // Keeps any literal "All" out of the copy so that "All" is placed only once, by
                // the step below.
                if (!strSeason.equals("All")) {
                    list_t.add(mYears_list.get(i));
                }
            }

            // With several years "All" goes first and is the default, summing every year, and the
            // filter is shown. With one year Y1 the copy becomes Y1, All, so Y1 is preselected in
            // the hidden spinner; with no years it is just All.
            if (mYears_list.size() > 1) {
                mYears_list.add(0, "All");
                list_t.add(0, "All");
                RL_filterYear.setVisibility(View.VISIBLE);
            } else {
                mYears_list.add("All");
                list_t.add("All");
            }

            // The year spinner shows the reversed copy, not mYears_list, so its positions follow
            // the reversed order.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list_t);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_year.setAdapter(dataAdapter);


            // Format list as collected, with no added entry; position 0 is the first format seen
            // in the completed and then live matches.
            ArrayAdapter<String> dataAdapter_Format = new ArrayAdapter<String>(this, R.layout.spinner_item, mFormat_list);
            dataAdapter_Format.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_matchFormat.setAdapter(dataAdapter_Format);


            // Type list including its "Overall" entry, placed first or last according to the
            // number of types collected above.
            ArrayAdapter<String> dataAdapter_Type = new ArrayAdapter<String>(this, R.layout.spinner_item, mType_list);
            dataAdapter_Type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_matchType.setAdapter(dataAdapter_Type);

            // Touch only records interaction; returning false keeps the normal opening behaviour
            // of the spinner.
            sp_matchType.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    is_sp_typeTouched = true;
                    return false;
                }
            });

            // Redraws all columns when the user picks a match type; events before the first touch
            // are ignored.
            sp_matchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(is_sp_typeTouched){
                        showOnScreen();
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Same touch recording for the format spinner.
            sp_matchFormat.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    is_sp_formatTouched = true;
                    return false;
                }
            });

            // Redraws all columns when the user picks a format.
            sp_matchFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(is_sp_formatTouched){
                        showOnScreen();
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The year spinner gets new listeners in this branch too, since the tournament branch
            // that also sets them does not run here.
            sp_year.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    is_sp_yearTouched = true;
                    return false;
                }
            });

            // Redraws all columns when the user picks a year.
            sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if(is_sp_yearTouched){
                        showOnScreen();
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // First draw in group mode, using the default selection of each spinner as set up
            // above.
            showOnScreen();
        }
    }

    /**
     * Opens a searchable list of players not yet in any column, for column selectedForCategory (1
     * to 3). The two branches differ only in their source: tournament mode passes imgPath_arrlist
     * and "-" as status, group mode thumb_arrlist and status_arrlist. The id, name, role, image
     * and status lists are read by one index bounded by pname_arrlist, so they must be parallel
     * and at least as long as it.
     */
    public void showDialog_PlayersList(int selectedForCategory){
        if(callingFrom.equals("fromTournament")){
            TournamentActivity obj_tSA = new TournamentActivity();

            List<Players> player_list = new ArrayList<>();

            for(int i=0;i<obj_tSA.pname_arrlist.size();i++){
                String pId = obj_tSA.pid_arrlist.get(i);

                // Excluding all three current ids keeps a player out of two columns at once. An
                // empty column holds "-", which excludes only a player whose id is literally "-".
                if(!pId.equals(playerId1) && !pId.equals(playerId2) && !pId.equals(playerId3)){
                    String pName = obj_tSA.pname_arrlist.get(i);
                    String pRole = obj_tSA.role_arrlist.get(i); String pImage = obj_tSA.imgPath_arrlist.get(i);
                    // Tournament players carry "-" as their status, since no status list is read
                    // in this branch.
                    player_list.add(new Players(pId,pName,pRole,pImage,"-"));
                }
            }

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(ComparePlayerCareerActivity.this);
            // Inflated with a null parent because the dialog supplies the parent once setView
            // attaches this layout.
            View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView txtView = (TextView) mView.findViewById(R.id.textview);
            SearchView edtView = (SearchView) mView.findViewById(R.id.edittext_search);
            final RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
            // Fixed size tells the RecyclerView that adapter changes do not change its own size,
            // so filtering does not trigger a new layout of the list view itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Draws a divider line between rows in the vertical list.
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL
            ));

            // The adapter receives the activity, the filtered player list and the column number,
            // which it needs to know which column a tapped player belongs to.
            final ComparePlayerRecyclerAdapter recyclerAdapter = new ComparePlayerRecyclerAdapter(ComparePlayerCareerActivity.this,player_list,selectedForCategory);
            recyclerView.setAdapter(recyclerAdapter);

            // Filtering follows every change of the query text; submitting does nothing extra, and
            // returning false leaves the default handling to the SearchView.
            edtView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Each keystroke passes the whole current query to the adapter's filter, which
                    // runs on the list given to it above.
                    recyclerAdapter.getFilter().filter(s);
                    return false;
                }
            });

            txtView.setText("Select Players");

            mBuilder.setView(mView);
            // The dialog is kept in the static field alert, which is the only reference to it held
            // outside this method.
            alert = mBuilder.create();
            alert.show();
        }
        else{
            // Group branch: same dialog, fed from GroupActivity lists.
            GroupActivity obj_tSA = new GroupActivity();

            List<Players> player_list = new ArrayList<>();

            for(int i=0;i<obj_tSA.pname_arrlist.size();i++){
                String pId = obj_tSA.pid_arrlist.get(i);

                if(!pId.equals(playerId1) && !pId.equals(playerId2) && !pId.equals(playerId3)){
                    String pName = obj_tSA.pname_arrlist.get(i);
                    // Group players use the thumbnail list for their image and carry their own
                    // status from status_arrlist.
                    String pRole = obj_tSA.role_arrlist.get(i); String pImage = obj_tSA.thumb_arrlist.get(i);
                    String pStatus = obj_tSA.status_arrlist.get(i);
                    player_list.add(new Players(pId,pName,pRole,pImage,pStatus));
                }
            }

            // Dialog setup below matches the tournament branch step for step.
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(ComparePlayerCareerActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.custom_dialog_plist, null);

            TextView txtView = (TextView) mView.findViewById(R.id.textview);
            SearchView edtView = (SearchView) mView.findViewById(R.id.edittext_search);
            final RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_plist);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    recyclerView.getContext(),
                    DividerItemDecoration.VERTICAL
            ));

            // Same adapter setup, with the column number passed through.
            final ComparePlayerRecyclerAdapter recyclerAdapter = new ComparePlayerRecyclerAdapter(ComparePlayerCareerActivity.this,player_list,selectedForCategory);
            recyclerView.setAdapter(recyclerAdapter);

            // Same live filtering as in the tournament branch.
            edtView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    recyclerAdapter.getFilter().filter(s);
                    return false;
                }
            });

            txtView.setText("Select Players");

            mBuilder.setView(mView);
            // Replaces any previous dialog in alert with this one.
            alert = mBuilder.create();
            alert.show();
        }

    }

    /**
     * Draws column 1 from playerId1. An empty column ("-") clears every figure, hides the name and
     * shows the add button. A filled column looks up name, role and image in the source chosen by
     * callingFrom, then splits the backtick strings from the batting, bowling and fielding methods
     * by position. Static, so it reads only static fields and can be called without an activity
     * instance.
     */
    public static void showPlayerCareer1(){
        if(playerId1.equals("-")){
            btn_add1.setVisibility(View.VISIBLE);
            btn_remove1.setVisibility(View.GONE);
            tv_matches1.setText("");tv_bat_inng1.setText("");tv_runs1.setText("");tv_balls1.setText("");
            tv_no1.setText("");tv_best1.setText("");tv_bat_avg1.setText("");tv_bat_sr1.setText("");
            tv_fours1.setText("");tv_six1.setText("");tv_duck1.setText("");tv_fifteen1.setText("");
            tv_thirtees1.setText("");tv_fiftees1.setText("");tv_hundreds1.setText("");tv_bowl_inng1.setText("");
            tv_wickets1.setText("");tv_bowl_balls1.setText("");tv_bowl_runs1.setText("");tv_bowl_best1.setText("");
            tv_bowl_eco1.setText("");tv_bowl_avg1.setText("");tv_bowl_sr1.setText("");tv_dots1.setText("");
            tv_twowkt1.setText("");tv_threewkt1.setText("");tv_fourwkt1.setText("");tv_fivewkt1.setText("");
            tv_ct1.setText("");tv_st1.setText("");tv_ro1.setText("");tv_assist1.setText("");
            tv_role1.setText("");
            // The name becomes GONE, while role and image become INVISIBLE and so keep their space
            // in the layout.
            tv_name1.setVisibility(View.GONE); tv_role1.setVisibility(View.INVISIBLE); profile_image1.setVisibility(View.INVISIBLE);
        }
        else{
            btn_add1.setVisibility(View.GONE);
            btn_remove1.setVisibility(View.VISIBLE);
            // Name, role and image are made visible again before they are filled, undoing the
            // empty-column state.
            tv_name1.setVisibility(View.VISIBLE); tv_role1.setVisibility(View.VISIBLE); profile_image1.setVisibility(View.VISIBLE);

            String Name="";String strRole="";String strImage="";
            String pId = playerId1;

            // The two sources name their role lookup differently: getRolePlayer in
            // TournamentActivity and getPlayerRole in GroupActivity.
            if(callingFrom.equals("fromTournament")){
                TournamentActivity obj_TA = new TournamentActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getRolePlayer(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }
            else{
                GroupActivity obj_TA = new GroupActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getPlayerRole(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }

            tv_name1.setText(Name); tv_role1.setText(strRole);

            // cached image first, network only if not cached
            final String finalStrImage1 = strImage;
            Picasso.get().load(finalStrImage1).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image1,new Callback() {
                @Override
                public void onSuccess() {
                }

                // On a cache miss the same path is requested again without the offline policy,
                // with default_img shown while it loads; a successful cached load needs no further
                // action.
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(finalStrImage1).placeholder(R.drawable.default_img).into(profile_image1);
                }
            });

            // Positions follow the batting return string: 0 matches, 1 innings, 2 runs, 3 balls, 4
            // not outs, 5 best, 6 average, 7 strike rate, 8 fours, 9 sixes, 10 ducks, then 11 to
            // 14 the 15-29, 30-49, 50-99 and 100-plus innings counts.
            String tempBatData = retrivePlayerCareerData_Batting(pId);
            String[] arrBatData = tempBatData.split("`");
            tv_matches1.setText(arrBatData[0]);tv_bat_inng1.setText(arrBatData[1]);tv_runs1.setText(arrBatData[2]);tv_balls1.setText(arrBatData[3]);
            tv_no1.setText(arrBatData[4]);tv_best1.setText(arrBatData[5]);tv_bat_avg1.setText(arrBatData[6]);tv_bat_sr1.setText(arrBatData[7]);
            tv_fours1.setText(arrBatData[8]);tv_six1.setText(arrBatData[9]);tv_duck1.setText(arrBatData[10]);tv_fifteen1.setText(arrBatData[11]);
            tv_thirtees1.setText(arrBatData[12]);tv_fiftees1.setText(arrBatData[13]);tv_hundreds1.setText(arrBatData[14]);

            // Index 0 of the bowling string is its own match count and is skipped, since
            // tv_matches1 is already set from batting. Then 1 innings, 2 wickets, 3 balls, 4 runs,
            // 5 best, 6 economy, 7 average, 8 strike rate, 9 dots, and 10 to 13 the two-, three-,
            // four- and five-plus-wicket innings counts.
            String tempBowlData = retrivePlayerCareerData_Bowling(pId);
            String[] arrBowlData = tempBowlData.split("`");
            tv_bowl_inng1.setText(arrBowlData[1]);tv_wickets1.setText(arrBowlData[2]);tv_bowl_balls1.setText(arrBowlData[3]);tv_bowl_runs1.setText(arrBowlData[4]);
            tv_bowl_best1.setText(arrBowlData[5]);tv_bowl_eco1.setText(arrBowlData[6]);tv_bowl_avg1.setText(arrBowlData[7]);tv_bowl_sr1.setText(arrBowlData[8]);
            tv_dots1.setText(arrBowlData[9]);tv_twowkt1.setText(arrBowlData[10]);tv_threewkt1.setText(arrBowlData[11]);tv_fourwkt1.setText(arrBowlData[12]);
            tv_fivewkt1.setText(arrBowlData[13]);

            // Fielding string positions: 0 matches (skipped), 1 catches, 2 stumpings, 3 run outs,
            // 4 run-out assists.
            String tempFieldData = fillCareerData(pId);
            String[] arrFieldData = tempFieldData.split("`");
            tv_ct1.setText(arrFieldData[1]);tv_st1.setText(arrFieldData[2]);tv_ro1.setText(arrFieldData[3]);tv_assist1.setText(arrFieldData[4]);
        }
    }

    /**
     * Draws column 2 from playerId2 in the same way as column 1, writing only views with suffix 2.
     */
    public static void showPlayerCareer2(){
        if(playerId2.equals("-")){
            btn_add2.setVisibility(View.VISIBLE);
            btn_remove2.setVisibility(View.GONE);
            tv_matches2.setText("");tv_bat_inng2.setText("");tv_runs2.setText("");tv_balls2.setText("");
            tv_no2.setText("");tv_best2.setText("");tv_bat_avg2.setText("");tv_bat_sr2.setText("");
            tv_fours2.setText("");tv_six2.setText("");tv_duck2.setText("");tv_fifteen2.setText("");
            tv_thirtees2.setText("");tv_fiftees2.setText("");tv_hundreds2.setText("");tv_bowl_inng2.setText("");
            tv_wickets2.setText("");tv_bowl_balls2.setText("");tv_bowl_runs2.setText("");tv_bowl_best2.setText("");
            tv_bowl_eco2.setText("");tv_bowl_avg2.setText("");tv_bowl_sr2.setText("");tv_dots2.setText("");
            tv_twowkt2.setText("");tv_threewkt2.setText("");tv_fourwkt2.setText("");tv_fivewkt2.setText("");
            tv_ct2.setText("");tv_st2.setText("");tv_ro2.setText("");tv_assist2.setText("");
            tv_role2.setText("");
            // Same empty-column visibility as column 1: name GONE, role and image INVISIBLE.
            tv_name2.setVisibility(View.GONE); tv_role2.setVisibility(View.INVISIBLE); profile_image2.setVisibility(View.INVISIBLE);
        }
        else{
            btn_add2.setVisibility(View.GONE);
            btn_remove2.setVisibility(View.VISIBLE);
            tv_name2.setVisibility(View.VISIBLE); tv_role2.setVisibility(View.VISIBLE); profile_image2.setVisibility(View.VISIBLE);

            String Name="";String strRole="";String strImage="";
            String pId = playerId2;

            // Name, role and image come from the source chosen by callingFrom, as in column 1.
            if(callingFrom.equals("fromTournament")){
                TournamentActivity obj_TA = new TournamentActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getRolePlayer(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }
            else{
                GroupActivity obj_TA = new GroupActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getPlayerRole(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }

            tv_name2.setText(Name); tv_role2.setText(strRole);

            final String finalStrImage1 = strImage;
            // Offline-first image load, as for column 1.
            Picasso.get().load(finalStrImage1).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image2,new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // On a cache miss the image is fetched again without the offline policy, with
                    // default_img as placeholder.
                    Picasso.get().load(finalStrImage1).placeholder(R.drawable.default_img).into(profile_image2);
                }
            });

            // Same batting positions as column 1: matches through the 100-plus count.
            String tempBatData = retrivePlayerCareerData_Batting(pId);
            String[] arrBatData = tempBatData.split("`");
            tv_matches2.setText(arrBatData[0]);tv_bat_inng2.setText(arrBatData[1]);tv_runs2.setText(arrBatData[2]);tv_balls2.setText(arrBatData[3]);
            tv_no2.setText(arrBatData[4]);tv_best2.setText(arrBatData[5]);tv_bat_avg2.setText(arrBatData[6]);tv_bat_sr2.setText(arrBatData[7]);
            tv_fours2.setText(arrBatData[8]);tv_six2.setText(arrBatData[9]);tv_duck2.setText(arrBatData[10]);tv_fifteen2.setText(arrBatData[11]);
            tv_thirtees2.setText(arrBatData[12]);tv_fiftees2.setText(arrBatData[13]);tv_hundreds2.setText(arrBatData[14]);

            // Bowling positions 1 to 13; index 0 is skipped.
            String tempBowlData = retrivePlayerCareerData_Bowling(pId);
            String[] arrBowlData = tempBowlData.split("`");
            tv_bowl_inng2.setText(arrBowlData[1]);tv_wickets2.setText(arrBowlData[2]);tv_bowl_balls2.setText(arrBowlData[3]);tv_bowl_runs2.setText(arrBowlData[4]);
            tv_bowl_best2.setText(arrBowlData[5]);tv_bowl_eco2.setText(arrBowlData[6]);tv_bowl_avg2.setText(arrBowlData[7]);tv_bowl_sr2.setText(arrBowlData[8]);
            tv_dots2.setText(arrBowlData[9]);tv_twowkt2.setText(arrBowlData[10]);tv_threewkt2.setText(arrBowlData[11]);tv_fourwkt2.setText(arrBowlData[12]);
            tv_fivewkt2.setText(arrBowlData[13]);

            // Fielding positions 1 to 4; index 0 is skipped.
            String tempFieldData = fillCareerData(pId);
            String[] arrFieldData = tempFieldData.split("`");
            tv_ct2.setText(arrFieldData[1]);tv_st2.setText(arrFieldData[2]);tv_ro2.setText(arrFieldData[3]);tv_assist2.setText(arrFieldData[4]);
        }
    }

    /**
     * Draws column 3 from playerId3 in the same way as column 1, writing only views with suffix 3.
     */
    public static void showPlayerCareer3(){
        if(playerId3.equals("-")){
            btn_add3.setVisibility(View.VISIBLE);
            btn_remove3.setVisibility(View.GONE);
            tv_matches3.setText("");tv_bat_inng3.setText("");tv_runs3.setText("");tv_balls3.setText("");
            tv_no3.setText("");tv_best3.setText("");tv_bat_avg3.setText("");tv_bat_sr3.setText("");
            tv_fours3.setText("");tv_six3.setText("");tv_duck3.setText("");tv_fifteen3.setText("");
            tv_thirtees3.setText("");tv_fiftees3.setText("");tv_hundreds3.setText("");tv_bowl_inng3.setText("");
            tv_wickets3.setText("");tv_bowl_balls3.setText("");tv_bowl_runs3.setText("");tv_bowl_best3.setText("");
            tv_bowl_eco3.setText("");tv_bowl_avg3.setText("");tv_bowl_sr3.setText("");tv_dots3.setText("");
            tv_twowkt3.setText("");tv_threewkt3.setText("");tv_fourwkt3.setText("");tv_fivewkt3.setText("");
            tv_ct3.setText("");tv_st3.setText("");tv_ro3.setText("");tv_assist3.setText("");
            tv_role3.setText("");
            // Same empty-column visibility: name GONE, role and image INVISIBLE.
            tv_name3.setVisibility(View.GONE); tv_role3.setVisibility(View.INVISIBLE); profile_image3.setVisibility(View.INVISIBLE);
        }
        else{
            btn_add3.setVisibility(View.GONE);
            btn_remove3.setVisibility(View.VISIBLE);
            tv_name3.setVisibility(View.VISIBLE); tv_role3.setVisibility(View.VISIBLE); profile_image3.setVisibility(View.VISIBLE);

            String Name="";String strRole="";String strImage="";
            String pId = playerId3;

            // Name, role and image come from the source chosen by callingFrom.
            if(callingFrom.equals("fromTournament")){
                TournamentActivity obj_TA = new TournamentActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getRolePlayer(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }
            else{
                GroupActivity obj_TA = new GroupActivity();
                Name = obj_TA.getPlayername(pId);
                strRole = obj_TA.getPlayerRole(pId);
                strImage = obj_TA.getPlayerImage(pId);
            }

            tv_name3.setText(Name); tv_role3.setText(strRole);

            final String finalStrImage1 = strImage;
            // Offline-first image load, as for the other columns.
            Picasso.get().load(finalStrImage1).networkPolicy(NetworkPolicy.OFFLINE).into(profile_image3,new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Falls back to a network load with default_img as placeholder when the cache
                    // has no copy.
                    Picasso.get().load(finalStrImage1).placeholder(R.drawable.default_img).into(profile_image3);
                }
            });

            // Batting positions as in column 1.
            String tempBatData = retrivePlayerCareerData_Batting(pId);
            String[] arrBatData = tempBatData.split("`");
            tv_matches3.setText(arrBatData[0]);tv_bat_inng3.setText(arrBatData[1]);tv_runs3.setText(arrBatData[2]);tv_balls3.setText(arrBatData[3]);
            tv_no3.setText(arrBatData[4]);tv_best3.setText(arrBatData[5]);tv_bat_avg3.setText(arrBatData[6]);tv_bat_sr3.setText(arrBatData[7]);
            tv_fours3.setText(arrBatData[8]);tv_six3.setText(arrBatData[9]);tv_duck3.setText(arrBatData[10]);tv_fifteen3.setText(arrBatData[11]);
            tv_thirtees3.setText(arrBatData[12]);tv_fiftees3.setText(arrBatData[13]);tv_hundreds3.setText(arrBatData[14]);

            // Bowling positions 1 to 13; index 0 is skipped.
            String tempBowlData = retrivePlayerCareerData_Bowling(pId);
            String[] arrBowlData = tempBowlData.split("`");
            tv_bowl_inng3.setText(arrBowlData[1]);tv_wickets3.setText(arrBowlData[2]);tv_bowl_balls3.setText(arrBowlData[3]);tv_bowl_runs3.setText(arrBowlData[4]);
            tv_bowl_best3.setText(arrBowlData[5]);tv_bowl_eco3.setText(arrBowlData[6]);tv_bowl_avg3.setText(arrBowlData[7]);tv_bowl_sr3.setText(arrBowlData[8]);
            tv_dots3.setText(arrBowlData[9]);tv_twowkt3.setText(arrBowlData[10]);tv_threewkt3.setText(arrBowlData[11]);tv_fourwkt3.setText(arrBowlData[12]);
            tv_fivewkt3.setText(arrBowlData[13]);

            // Fielding positions 1 to 4; index 0 is skipped.
            String tempFieldData = fillCareerData(pId);
            String[] arrFieldData = tempFieldData.split("`");
            tv_ct3.setText(arrFieldData[1]);tv_st3.setText(arrFieldData[2]);tv_ro3.setText(arrFieldData[3]);tv_assist3.setText(arrFieldData[4]);
        }
    }

    // Batting data per innings: columns split by "`", values per batsman split by ",".
    // Column 0 ids, 1 runs, 2 balls, 4 fours, 5 sixes, 6 dismissal.
    public static String retrivePlayerCareerData_Batting(String pId){
        // Totals pId's batting over every completed and live match that passes the current
        // filters, reading the spinner selections at call time. In group mode a match must fit the
        // type (or "Overall"), match the format exactly and fit the year (or "All"); in tournament
        // mode it must fit the season (or "Overall"). Returns fifteen backtick-joined values in
        // the order the showPlayerCareer methods expect.
        String strYear = sp_year.getSelectedItem().toString();

        // Minimum and maximum of two fraction digits always give two decimals, so 55 prints as
        // 55.00. DecimalFormat uses the default locale's symbols and HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Running totals across all matching innings of both innings of every match; they are only
        // turned into averages and rates after all loops finish.
        int iMatch=0,iInnings=0,iNotOut=0,iTotalRuns=0,iTotalBalls=0,i4s=0,i6s=0,i15=0,i30=0,i50=0,i100=0,iDuck=0;
        // Best score starts as "0" and gains a " *" suffix when the best innings was not out; it
        // must always begin with an integer, because it is split on a space and parsed back on
        // every innings.
        String strBest="0";

        // Group mode; the tournament branch further down uses seasons instead of type, format and
        // year.
        if(!callingFrom.equals("fromTournament")){
            // The type list always holds at least "Overall", so getSelectedItem has a value here.
            String strType = sp_matchType.getSelectedItem().toString();
            String strFormat = "";

            // The format spinner can be empty when no matches exist; then the empty format is used
            // and matches only a stored empty format.
            if(sp_matchFormat.getSelectedItem() != null){
                strFormat = sp_matchFormat.getSelectedItem().toString();
            }

            GroupActivity obj_tSA = new GroupActivity();

            // Completed matches in group mode; every completed list is indexed by the same i, so
            // they must be parallel to completed_arr_MatchId.
            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.completed_arr_format.get(i);
                String strMTypes = obj_tSA.completed_arr_mTypes.get(i);
                String strBatFirst = obj_tSA.completed_arr_BatFirst.get(i);
                String strBatSecond = obj_tSA.completed_arr_BatSecond.get(i);
                // Year is the third dash-separated piece of the start date, exactly as
                // fillDropDowns_filter builds the year filter, so the comparison below lines up
                // with the spinner values.
                String strYear_ = obj_tSA.completed_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // A match must pass all three filters. Format has no wildcard, so a format spinner
                // holding format F counts only matches stored with F.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    if (strMTypes.equals("External Match")) {
                        // only the squad opposite the external team belongs to the group
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // Checks the first-innings squad, then the second, so a match adds at most
                        // one to the count for this player.
                        Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // Innings figures come from the player's row in the id column, independent of
                    // the squad check above. The completed first-innings string is read without an
                    // empty check, so it must carry every column indexed below.
                    String[] arrFIBat = obj_tSA.completed_arr_FI_BattingData.get(i).split("`");
                    if (arrFIBat.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                        Collections.addAll(arrPids, arrFIBat[0].split(","));
                        Collections.addAll(arrRuns, arrFIBat[1].split(","));
                        Collections.addAll(arrBalls, arrFIBat[2].split(","));
                        Collections.addAll(arrFours, arrFIBat[4].split(","));
                        Collections.addAll(arrSixes, arrFIBat[5].split(","));
                        Collections.addAll(arrStatus, arrFIBat[6].split(","));
                        // The columns are parallel lists, so ipos picks the same batter in runs,
                        // balls, fours, sixes and status; indexOf takes the first row with this
                        // id.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String strStatus = arrStatus.get(ipos);
                            // Only the exact text "not out" counts; any other status is treated as
                            // a dismissal for the average and the duck count.
                            if (strStatus.equals("not out")) {
                                iNotOut=iNotOut+1;
                            }
                            i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                            i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                            int iRuns = Integer.parseInt(arrRuns.get(ipos));
                            int iBalls = Integer.parseInt(arrBalls.get(ipos));
                            iTotalRuns = iTotalRuns + iRuns;
                            iTotalBalls = iTotalBalls + iBalls;

                            // A duck is zero runs while dismissed; 0 not out is not a duck.
                            if(iRuns==0 && !strStatus.equals("not out")){
                                iDuck=iDuck+1;
                            }

                            // Bands do not overlap: 15-29, 30-49, 50-99 and 100-plus. For example
                            // 49 counts as a 30 and 50 counts as a 50; scores under 15 count in no
                            // band.
                            if(iRuns>=15 && iRuns<30){
                                i15=i15+1;
                            }
                            else if(iRuns>=30 && iRuns<50){
                                i30=i30+1;
                            }
                            else if(iRuns>=50 && iRuns<100){
                                i50=i50+1;
                            }
                            else if(iRuns>=100){
                                i100=i100+1;
                            }

                            // Higher runs replace the best, with " *" if not out. Equal runs add
                            // the star only when the best has none and this innings is not out.
                            // Example: best "45", then 45 not out gives "45 *"; a later 45 out
                            // leaves "45 *".
                            String[] tt1 = strBest.split(" ");
                            int iBestRuns = Integer.parseInt(tt1[0]);
                            if(iRuns>=iBestRuns){
                                if(iRuns==iBestRuns){
                                    if(tt1.length==1 && strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                }
                                else if(strStatus.equals("not out")){
                                    strBest=iRuns+" *";
                                }
                                else{
                                    strBest=""+iRuns;
                                }
                            }
                        }
                    }

                    // The second innings may not have been played yet and is then stored as an
                    // empty string, so it is checked before any column is indexed.
                    String[] arrSIBat = obj_tSA.completed_arr_SI_BattingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BattingData.get(i).equals("") && arrSIBat.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                        Collections.addAll(arrPids, arrSIBat[0].split(","));
                        Collections.addAll(arrRuns, arrSIBat[1].split(","));
                        Collections.addAll(arrBalls, arrSIBat[2].split(","));
                        Collections.addAll(arrFours, arrSIBat[4].split(","));
                        Collections.addAll(arrSixes, arrSIBat[5].split(","));
                        Collections.addAll(arrStatus, arrSIBat[6].split(","));
                        // Same per-innings steps as the first innings: find the row, then add
                        // innings, not outs, fours, sixes, runs and balls.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String strStatus = arrStatus.get(ipos);
                            if (strStatus.equals("not out")) {
                                iNotOut=iNotOut+1;
                            }
                            i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                            i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                            int iRuns = Integer.parseInt(arrRuns.get(ipos));
                            int iBalls = Integer.parseInt(arrBalls.get(ipos));
                            iTotalRuns = iTotalRuns + iRuns;
                            iTotalBalls = iTotalBalls + iBalls;

                            // Duck and band rules as in the first innings.
                            if(iRuns==0 && !strStatus.equals("not out")){
                                iDuck=iDuck+1;
                            }

                            if(iRuns>=15 && iRuns<30){
                                i15=i15+1;
                            }
                            else if(iRuns>=30 && iRuns<50){
                                i30=i30+1;
                            }
                            else if(iRuns>=50 && iRuns<100){
                                i50=i50+1;
                            }
                            else if(iRuns>=100){
                                i100=i100+1;
                            }

                            // Best-score rule as in the first innings; a 0 not out on a best of
                            // "0" gives "0 *".
                            String[] tt1 = strBest.split(" ");
                            int iBestRuns = Integer.parseInt(tt1[0]);
                            if(iRuns>=iBestRuns){
                                if(iRuns==iBestRuns){
                                    if(tt1.length==1 && strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                }
                                else if(strStatus.equals("not out")){
                                    strBest=iRuns+" *";
                                }
                                else{
                                    strBest=""+iRuns;
                                }
                            }
                        }
                    }
                }
            }
            // Live matches in group mode use their own lists; team ids come from
            // live_arr_BatFirstId and live_arr_BatSecondId.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.live_arr_format.get(i);
                String strMTypes = obj_tSA.live_arr_matchTypes.get(i);
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                String strYear_ = obj_tSA.live_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // Same three filters as for completed matches.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // External match: only the squad opposite "External Team" is checked, as for
                    // completed matches.
                    if (strMTypes.equals("External Match")) {
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // Same first-then-second squad check, counting the match at most once.
                        Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // A live innings not yet started is stored as an empty string and is skipped,
                    // so partial matches add only the innings already recorded.
                    String strFIBatArr = obj_tSA.live_FI_battingArr_data.get(i);
                    if(!strFIBatArr.equals("")){
                        String[] arrFIBat = strFIBatArr.split("`");
                        if (arrFIBat.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                            Collections.addAll(arrPids, arrFIBat[0].split(","));
                            Collections.addAll(arrRuns, arrFIBat[1].split(","));
                            Collections.addAll(arrBalls, arrFIBat[2].split(","));
                            Collections.addAll(arrFours, arrFIBat[4].split(","));
                            Collections.addAll(arrSixes, arrFIBat[5].split(","));
                            Collections.addAll(arrStatus, arrFIBat[6].split(","));
                            // Figures of a live match count as they stand, so the totals change as
                            // the live innings progresses.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String strStatus = arrStatus.get(ipos);
                                if (strStatus.equals("not out")) {
                                    iNotOut=iNotOut+1;
                                }
                                i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                                i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                                int iRuns = Integer.parseInt(arrRuns.get(ipos));
                                int iBalls = Integer.parseInt(arrBalls.get(ipos));
                                iTotalRuns = iTotalRuns + iRuns;
                                iTotalBalls = iTotalBalls + iBalls;

                                // Duck, band and best rules are the same as for completed matches.
                                if(iRuns==0 && !strStatus.equals("not out")){
                                    iDuck=iDuck+1;
                                }

                                if(iRuns>=15 && iRuns<30){
                                    i15=i15+1;
                                }
                                else if(iRuns>=30 && iRuns<50){
                                    i30=i30+1;
                                }
                                else if(iRuns>=50 && iRuns<100){
                                    i50=i50+1;
                                }
                                else if(iRuns>=100){
                                    i100=i100+1;
                                }

                                // Best-score rule as above.
                                String[] tt1 = strBest.split(" ");
                                int iBestRuns = Integer.parseInt(tt1[0]);
                                if(iRuns>=iBestRuns){
                                    if(iRuns==iBestRuns){
                                        if(tt1.length==1 && strStatus.equals("not out")){
                                            strBest=iRuns+" *";
                                        }
                                    }
                                    else if(strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                    else{
                                        strBest=""+iRuns;
                                    }
                                }
                            }
                        }
                    }

                    // Second live innings, skipped while empty.
                    String strSIBatArr = obj_tSA.live_SI_battingArr_data.get(i);
                    if(!strSIBatArr.equals("")){
                        String[] arrSIBat = strSIBatArr.split("`");
                        if (arrSIBat.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                            Collections.addAll(arrPids, arrSIBat[0].split(","));
                            Collections.addAll(arrRuns, arrSIBat[1].split(","));
                            Collections.addAll(arrBalls, arrSIBat[2].split(","));
                            Collections.addAll(arrFours, arrSIBat[4].split(","));
                            Collections.addAll(arrSixes, arrSIBat[5].split(","));
                            Collections.addAll(arrStatus, arrSIBat[6].split(","));
                            // Same row lookup and additions as the first live innings.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String strStatus = arrStatus.get(ipos);
                                if (strStatus.equals("not out")) {
                                    iNotOut=iNotOut+1;
                                }
                                i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                                i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                                int iRuns = Integer.parseInt(arrRuns.get(ipos));
                                int iBalls = Integer.parseInt(arrBalls.get(ipos));
                                iTotalRuns = iTotalRuns + iRuns;
                                iTotalBalls = iTotalBalls + iBalls;

                                if(iRuns==0 && !strStatus.equals("not out")){
                                    iDuck=iDuck+1;
                                }

                                if(iRuns>=15 && iRuns<30){
                                    i15=i15+1;
                                }
                                else if(iRuns>=30 && iRuns<50){
                                    i30=i30+1;
                                }
                                else if(iRuns>=50 && iRuns<100){
                                    i50=i50+1;
                                }
                                else if(iRuns>=100){
                                    i100=i100+1;
                                }

                                // Best-score rule as above.
                                String[] tt1 = strBest.split(" ");
                                int iBestRuns = Integer.parseInt(tt1[0]);
                                if(iRuns>=iBestRuns){
                                    if(iRuns==iBestRuns){
                                        if(tt1.length==1 && strStatus.equals("not out")){
                                            strBest=iRuns+" *";
                                        }
                                    }
                                    else if(strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                    else{
                                        strBest=""+iRuns;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else{
            // Tournament mode: only the season filter applies, and "Overall" accepts every season.
            TournamentActivity obj_tSA = new TournamentActivity();

            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strSeason = obj_tSA.completed_arr_season.get(i);

                // Season is compared as stored in completed_arr_season, with no year extraction.
                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // Checks the first-innings squad, then the second, counting the match at most
                    // once; there is no external-team rule here.
                    Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Completed first-innings batting, read without an empty check as in group
                    // mode.
                    String[] arrFIBat = obj_tSA.completed_arr_FI_BattingData.get(i).split("`");
                    if (arrFIBat.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                        Collections.addAll(arrPids, arrFIBat[0].split(","));
                        Collections.addAll(arrRuns, arrFIBat[1].split(","));
                        Collections.addAll(arrBalls, arrFIBat[2].split(","));
                        Collections.addAll(arrFours, arrFIBat[4].split(","));
                        Collections.addAll(arrSixes, arrFIBat[5].split(","));
                        Collections.addAll(arrStatus, arrFIBat[6].split(","));
                        // Same per-innings additions as in group mode.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String strStatus = arrStatus.get(ipos);
                            if (strStatus.equals("not out")) {
                                iNotOut=iNotOut+1;
                            }
                            i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                            i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                            int iRuns = Integer.parseInt(arrRuns.get(ipos));
                            int iBalls = Integer.parseInt(arrBalls.get(ipos));
                            iTotalRuns = iTotalRuns + iRuns;
                            iTotalBalls = iTotalBalls + iBalls;

                            if(iRuns==0 && !strStatus.equals("not out")){
                                iDuck=iDuck+1;
                            }

                            if(iRuns>=15 && iRuns<30){
                                i15=i15+1;
                            }
                            else if(iRuns>=30 && iRuns<50){
                                i30=i30+1;
                            }
                            else if(iRuns>=50 && iRuns<100){
                                i50=i50+1;
                            }
                            else if(iRuns>=100){
                                i100=i100+1;
                            }

                            // Best-score rule as in group mode.
                            String[] tt1 = strBest.split(" ");
                            int iBestRuns = Integer.parseInt(tt1[0]);
                            if(iRuns>=iBestRuns){
                                if(iRuns==iBestRuns){
                                    if(tt1.length==1 && strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                }
                                else if(strStatus.equals("not out")){
                                    strBest=iRuns+" *";
                                }
                                else{
                                    strBest=""+iRuns;
                                }
                            }
                        }
                    }

                    // Second innings, skipped when empty.
                    String[] arrSIBat = obj_tSA.completed_arr_SI_BattingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BattingData.get(i).equals("") && arrSIBat.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                        Collections.addAll(arrPids, arrSIBat[0].split(","));
                        Collections.addAll(arrRuns, arrSIBat[1].split(","));
                        Collections.addAll(arrBalls, arrSIBat[2].split(","));
                        Collections.addAll(arrFours, arrSIBat[4].split(","));
                        Collections.addAll(arrSixes, arrSIBat[5].split(","));
                        Collections.addAll(arrStatus, arrSIBat[6].split(","));
                        // Same per-innings additions.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String strStatus = arrStatus.get(ipos);
                            if (strStatus.equals("not out")) {
                                iNotOut=iNotOut+1;
                            }
                            i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                            i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                            int iRuns = Integer.parseInt(arrRuns.get(ipos));
                            int iBalls = Integer.parseInt(arrBalls.get(ipos));
                            iTotalRuns = iTotalRuns + iRuns;
                            iTotalBalls = iTotalBalls + iBalls;

                            if(iRuns==0 && !strStatus.equals("not out")){
                                iDuck=iDuck+1;
                            }

                            if(iRuns>=15 && iRuns<30){
                                i15=i15+1;
                            }
                            else if(iRuns>=30 && iRuns<50){
                                i30=i30+1;
                            }
                            else if(iRuns>=50 && iRuns<100){
                                i50=i50+1;
                            }
                            else if(iRuns>=100){
                                i100=i100+1;
                            }

                            // Best-score rule.
                            String[] tt1 = strBest.split(" ");
                            int iBestRuns = Integer.parseInt(tt1[0]);
                            if(iRuns>=iBestRuns){
                                if(iRuns==iBestRuns){
                                    if(tt1.length==1 && strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                }
                                else{
                                    // Same choice as the if/else elsewhere: a higher score becomes
                                    // the best, starred when not out.
                                    strBest = strStatus.equals("not out") ? iRuns+" *" : ""+iRuns;
                                }
                            }
                        }
                    }
                }
            }
            // Live tournament matches: the match count uses each team's playing eleven for the
            // season instead of a stored squad.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                String strSeason = obj_tSA.live_arr_season.get(i);
                Integer.parseInt(obj_tSA.live_arr_BallsPerOver.get(i));

                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // getTeamPlaying11 returns ids joined by backticks, not commas, so the split
                    // differs from the squad splits above.
                    Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatFirst,strSeason).split("`"));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatSecond,strSeason).split("`"));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Live first innings, skipped while empty.
                    String strFIBatArr = obj_tSA.live_FI_battingArr_data.get(i);
                    if(!strFIBatArr.equals("")){
                        String[] arrFIBat = strFIBatArr.split("`");
                        if (arrFIBat.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                            Collections.addAll(arrPids, arrFIBat[0].split(","));
                            Collections.addAll(arrRuns, arrFIBat[1].split(","));
                            Collections.addAll(arrBalls, arrFIBat[2].split(","));
                            Collections.addAll(arrFours, arrFIBat[4].split(","));
                            Collections.addAll(arrSixes, arrFIBat[5].split(","));
                            Collections.addAll(arrStatus, arrFIBat[6].split(","));
                            // Same row lookup and additions as elsewhere.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String strStatus = arrStatus.get(ipos);
                                if (strStatus.equals("not out")) {
                                    iNotOut=iNotOut+1;
                                }
                                i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                                i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                                int iRuns = Integer.parseInt(arrRuns.get(ipos));
                                int iBalls = Integer.parseInt(arrBalls.get(ipos));
                                iTotalRuns = iTotalRuns + iRuns;
                                iTotalBalls = iTotalBalls + iBalls;

                                if(iRuns==0 && !strStatus.equals("not out")){
                                    iDuck=iDuck+1;
                                }

                                if(iRuns>=15 && iRuns<30){
                                    i15=i15+1;
                                }
                                else if(iRuns>=30 && iRuns<50){
                                    i30=i30+1;
                                }
                                else if(iRuns>=50 && iRuns<100){
                                    i50=i50+1;
                                }
                                else if(iRuns>=100){
                                    i100=i100+1;
                                }

                                // Best-score rule.
                                String[] tt1 = strBest.split(" ");
                                int iBestRuns = Integer.parseInt(tt1[0]);
                                if(iRuns>=iBestRuns){
                                    if(iRuns==iBestRuns){
                                        if(tt1.length==1 && strStatus.equals("not out")){
                                            strBest=iRuns+" *";
                                        }
                                    }
                                    else if(strStatus.equals("not out")){
                                        strBest=iRuns+" *";
                                    }
                                    else{
                                        strBest=""+iRuns;
                                    }
                                }
                            }
                        }
                    }

                    // Live second innings, skipped while empty.
                    String strSIBatArr = obj_tSA.live_SI_battingArr_data.get(i);
                    if(!strSIBatArr.equals("")){
                        String[] arrSIBat = strSIBatArr.split("`");
                        if (arrSIBat.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrRuns = new ArrayList<String>(), arrBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>(), arrStatus = new ArrayList<String>();
                            Collections.addAll(arrPids, arrSIBat[0].split(","));
                            Collections.addAll(arrRuns, arrSIBat[1].split(","));
                            Collections.addAll(arrBalls, arrSIBat[2].split(","));
                            Collections.addAll(arrFours, arrSIBat[4].split(","));
                            Collections.addAll(arrSixes, arrSIBat[5].split(","));
                            Collections.addAll(arrStatus, arrSIBat[6].split(","));
                            // Same row lookup and additions.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String strStatus = arrStatus.get(ipos);
                                if (strStatus.equals("not out")) {
                                    iNotOut=iNotOut+1;
                                }
                                i4s = i4s + Integer.parseInt(arrFours.get(ipos));
                                i6s = i6s + Integer.parseInt(arrSixes.get(ipos));
                                int iRuns = Integer.parseInt(arrRuns.get(ipos));
                                int iBalls = Integer.parseInt(arrBalls.get(ipos));
                                iTotalRuns = iTotalRuns + iRuns;
                                iTotalBalls = iTotalBalls + iBalls;

                                if(iRuns==0 && !strStatus.equals("not out")){
                                    iDuck=iDuck+1;
                                }

                                if(iRuns>=15 && iRuns<30){
                                    i15=i15+1;
                                }
                                else if(iRuns>=30 && iRuns<50){
                                    i30=i30+1;
                                }
                                else if(iRuns>=50 && iRuns<100){
                                    i50=i50+1;
                                }
                                else if(iRuns>=100){
                                    i100=i100+1;
                                }

                                // Best-score rule.
                                String[] tt1 = strBest.split(" ");
                                int iBestRuns = Integer.parseInt(tt1[0]);
                                if(iRuns>=iBestRuns){
                                    if(iRuns==iBestRuns){
                                        if(tt1.length==1 && strStatus.equals("not out")){
                                            strBest=iRuns+" *";
                                        }
                                    }
                                    else{
                                        // Higher score replaces the best, starred when not out.
                                        strBest = strStatus.equals("not out") ? iRuns+" *" : ""+iRuns;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Dismissals are innings minus not outs; the average divides by these, not by innings.
        int iDisms = iInnings-iNotOut;
        String strAVG;

        if(iDisms>0){
            // Example: 3 innings, 1 not out and 110 runs give 110 / 2 = 55.00. With no dismissal
            // the average is "-", avoiding a division by zero.
            strAVG = ""+df.format((float) iTotalRuns/iDisms);
        }
        else{
            strAVG = "-";
        }

        // Strike rate is runs per 100 balls; 110 runs off 88 balls give 125.00. With no balls it
        // stays 0 and prints 0.00.
        float sSR = 0f;
        if(iTotalBalls>0){
            sSR = (float) (iTotalRuns*100)/iTotalBalls;
        }

        // Fifteen values joined by backticks; the best score may contain a space and a star, which
        // does not disturb splitting on backticks.
        String resultStr = iMatch+"`"+iInnings+"`"+iTotalRuns+"`"+iTotalBalls+"`"+iNotOut+"`"+strBest+"`"+strAVG+"`"+df.format(sSR)+"`"+i4s+"`"+i6s+"`"+iDuck+"`"+i15+"`"+i30+"`"+i50+"`"+i100;

        return resultStr;
    }

    // Bowling data per innings: columns split by "`", values per bowler split by ",".
    // Column 0 ids, 1 overs ("overs.balls"), 2 maidens, 3 runs, 4 wickets, 5 economy, 6 dots.
    public static String retrivePlayerCareerData_Bowling(String pId){
        // Totals pId's bowling over the same filtered matches as the batting method. Returns
        // fourteen backtick-joined values: matches, innings, wickets, balls, runs, best, economy,
        // average, strike rate, dots and the two-, three-, four- and five-plus-wicket counts.
        String strYear = sp_year.getSelectedItem().toString();

        // Two decimals always, as in the batting method.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Sum of each innings' stored economy; it is divided by the innings count at the end.
        float sEco=0f;
        // Balls are counted in single deliveries, using each match's balls per over, so matches
        // with different over lengths add up correctly.
        int iMatch=0,iInnings=0,iBalls=0,iWickets=0,iRuns=0,iDots=0,iTwoWkts=0,iThreeWkts=0,iFourWkts=0,iFiveWkts=0;
        // Best figures are kept as "wickets/runs"; "0/0" is the start value and becomes "-/-" at
        // the end if nothing better was found.
        String strBest="0/0";

        if(!callingFrom.equals("fromTournament")){
            // Type, format and year filters work exactly as in the batting method.
            String strType = sp_matchType.getSelectedItem().toString();
            String strFormat = "";

            if(sp_matchFormat.getSelectedItem() != null){
                strFormat = sp_matchFormat.getSelectedItem().toString();
            }

            GroupActivity obj_tSA = new GroupActivity();

            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.completed_arr_format.get(i);
                String strMTypes = obj_tSA.completed_arr_mTypes.get(i);
                String strBatFirst = obj_tSA.completed_arr_BatFirst.get(i);
                String strBatSecond = obj_tSA.completed_arr_BatSecond.get(i);
                // Balls per over is parsed for every completed match before the filter, so each
                // must hold a number.
                int ibpo = Integer.parseInt(obj_tSA.completed_arr_BallsPerOver.get(i));
                String strYear_ = obj_tSA.completed_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // Same filter condition as the batting method.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // External match rule for the count, as in the batting method.
                    if (strMTypes.equals("External Match")) {
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // First-then-second squad check, counting the match at most once.
                        Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // Bowling columns 7 to 10 are also split and indexed, so every completed
                    // first-innings bowling string needs at least eleven columns.
                    String[] arrFIBowl = obj_tSA.completed_arr_FI_BowlingData.get(i).split("`");
                    if (arrFIBowl.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                        Collections.addAll(arrPids, arrFIBowl[0].split(","));
                        Collections.addAll(arrOvers, arrFIBowl[1].split(","));
                        Collections.addAll(arrMaidens, arrFIBowl[2].split(","));
                        Collections.addAll(arrRuns, arrFIBowl[3].split(","));
                        Collections.addAll(arrWickets, arrFIBowl[4].split(","));
                        Collections.addAll(arrEco, arrFIBowl[5].split(","));
                        Collections.addAll(arrDots, arrFIBowl[6].split(","));
                        Collections.addAll(arrWides, arrFIBowl[7].split(","));
                        Collections.addAll(arrNoBalls, arrFIBowl[8].split(","));
                        Collections.addAll(arrFours, arrFIBowl[9].split(","));
                        Collections.addAll(arrSixes, arrFIBowl[10].split(","));
                        // The columns are parallel, so ipos picks the same bowler in each.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            // Overs are stored as "overs.balls". With 6 balls per over, "3.4"
                            // gives 3 * 6 + 4 = 22 balls; the text must contain a dot.
                            String[] tOver = arrOvers.get(ipos).split("\\.");
                            iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                            Integer.parseInt(arrMaidens.get(ipos));
                            int iWick = Integer.parseInt(arrWickets.get(ipos));
                            iWickets=iWickets+iWick;
                            int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                            iRuns=iRuns+iRunsGiven;
                            Integer.parseInt(arrFours.get(ipos));
                            Integer.parseInt(arrSixes.get(ipos));
                            // Dots are summed across innings.
                            iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                            Integer.parseInt(arrWides.get(ipos));
                            Integer.parseInt(arrNoBalls.get(ipos));
                            // Stored per-innings economy is added as is; it is not recomputed from
                            // runs and balls.
                            sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                            // Exactly 2, exactly 3, exactly 4, or 5 and more wickets in one
                            // innings; 0 or 1 wickets count in no band.
                            if(iWick==2){
                                iTwoWkts=iTwoWkts+1;
                            }
                            else if(iWick==3){
                                iThreeWkts=iThreeWkts+1;
                            }
                            else if(iWick==4){
                                iFourWkts=iFourWkts+1;
                            }
                            else if(iWick>=5){
                                iFiveWkts=iFiveWkts+1;
                            }

                            // More wickets win; equal wickets win only with fewer runs. Example:
                            // 2/30 then 2/25 gives "2/25", then 3/40 gives "3/40". A "-" part
                            // reads as 0.
                            String[] tt1 = strBest.split("/");
                            int iBestWickets = 0, iBestRuns = 0;
                            if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                            if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                            if(iWick==iBestWickets){
                                if(iRunsGiven<iBestRuns){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                            else if(iWick>iBestWickets){
                                strBest=iWick+"/"+iRunsGiven;
                            }
                        }
                    }

                    // Second-innings bowling, skipped while stored as an empty string.
                    String[] arrSIBowl = obj_tSA.completed_arr_SI_BowlingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BowlingData.get(i).equals("") && arrSIBowl.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                        Collections.addAll(arrPids, arrSIBowl[0].split(","));
                        Collections.addAll(arrOvers, arrSIBowl[1].split(","));
                        Collections.addAll(arrMaidens, arrSIBowl[2].split(","));
                        Collections.addAll(arrRuns, arrSIBowl[3].split(","));
                        Collections.addAll(arrWickets, arrSIBowl[4].split(","));
                        Collections.addAll(arrEco, arrSIBowl[5].split(","));
                        Collections.addAll(arrDots, arrSIBowl[6].split(","));
                        Collections.addAll(arrWides, arrSIBowl[7].split(","));
                        Collections.addAll(arrNoBalls, arrSIBowl[8].split(","));
                        Collections.addAll(arrFours, arrSIBowl[9].split(","));
                        Collections.addAll(arrSixes, arrSIBowl[10].split(","));
                        // Same per-innings steps as the first innings.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String[] tOver = arrOvers.get(ipos).split("\\.");
                            // Balls from "overs.balls" as above.
                            iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                            Integer.parseInt(arrMaidens.get(ipos));
                            int iWick = Integer.parseInt(arrWickets.get(ipos));
                            iWickets=iWickets+iWick;
                            int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                            iRuns=iRuns+iRunsGiven;
                            Integer.parseInt(arrFours.get(ipos));
                            Integer.parseInt(arrSixes.get(ipos));
                            iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                            Integer.parseInt(arrWides.get(ipos));
                            Integer.parseInt(arrNoBalls.get(ipos));
                            sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                            // Wicket bands as above.
                            if(iWick==2){
                                iTwoWkts=iTwoWkts+1;
                            }
                            else if(iWick==3){
                                iThreeWkts=iThreeWkts+1;
                            }
                            else if(iWick==4){
                                iFourWkts=iFourWkts+1;
                            }
                            else if(iWick>=5){
                                iFiveWkts=iFiveWkts+1;
                            }

                            // Best-figures rule as above; a 0-wicket spell never replaces "0/0",
                            // because its runs are never below 0.
                            String[] tt1 = strBest.split("/");
                            int iBestWickets = 0, iBestRuns = 0;
                            if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                            if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                            if(iWick==iBestWickets){
                                if(iRunsGiven<iBestRuns){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                            else if(iWick>iBestWickets){
                                strBest=iWick+"/"+iRunsGiven;
                            }
                        }
                    }
                }
            }
            // Live matches in group mode, with their own balls per over.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.live_arr_format.get(i);
                String strMTypes = obj_tSA.live_arr_matchTypes.get(i);
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                // Parsed before the filter, so every live match needs a numeric balls-per-over
                // value.
                int ibpo = Integer.parseInt(obj_tSA.live_arr_BallsPerOver.get(i));
                String strYear_ = obj_tSA.live_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // Same three filters.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // External match rule for the count.
                    if (strMTypes.equals("External Match")) {
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // First-then-second squad check.
                        Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // Live first-innings bowling, skipped while empty.
                    String strFIBowlArr = obj_tSA.live_FI_bowlingArr_data.get(i);
                    if(!strFIBowlArr.equals("")){
                        String[] arrFIBowl = strFIBowlArr.split("`");
                        if (arrFIBowl.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                    arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                    arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                            Collections.addAll(arrPids, arrFIBowl[0].split(","));
                            Collections.addAll(arrOvers, arrFIBowl[1].split(","));
                            Collections.addAll(arrMaidens, arrFIBowl[2].split(","));
                            Collections.addAll(arrRuns, arrFIBowl[3].split(","));
                            Collections.addAll(arrWickets, arrFIBowl[4].split(","));
                            Collections.addAll(arrEco, arrFIBowl[5].split(","));
                            Collections.addAll(arrDots, arrFIBowl[6].split(","));
                            Collections.addAll(arrWides, arrFIBowl[7].split(","));
                            Collections.addAll(arrNoBalls, arrFIBowl[8].split(","));
                            Collections.addAll(arrFours, arrFIBowl[9].split(","));
                            Collections.addAll(arrSixes, arrFIBowl[10].split(","));
                            // Same row lookup and additions.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String[] tOver = arrOvers.get(ipos).split("\\.");
                                // Balls from "overs.balls" with this match's balls per over.
                                iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                                Integer.parseInt(arrMaidens.get(ipos));
                                int iWick = Integer.parseInt(arrWickets.get(ipos));
                                iWickets=iWickets+iWick;
                                int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                                iRuns=iRuns+iRunsGiven;
                                Integer.parseInt(arrFours.get(ipos));
                                Integer.parseInt(arrSixes.get(ipos));
                                iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                                Integer.parseInt(arrWides.get(ipos));
                                Integer.parseInt(arrNoBalls.get(ipos));
                                sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                                // Wicket bands.
                                if(iWick==2){
                                    iTwoWkts=iTwoWkts+1;
                                }
                                else if(iWick==3){
                                    iThreeWkts=iThreeWkts+1;
                                }
                                else if(iWick==4){
                                    iFourWkts=iFourWkts+1;
                                }
                                else if(iWick>=5){
                                    iFiveWkts=iFiveWkts+1;
                                }

                                // Best-figures rule.
                                String[] tt1 = strBest.split("/");
                                int iBestWickets = 0, iBestRuns = 0;
                                if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                                if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                                if(iWick==iBestWickets){
                                    if(iRunsGiven<iBestRuns){
                                        strBest=iWick+"/"+iRunsGiven;
                                    }
                                }
                                else if(iWick>iBestWickets){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                        }
                    }

                    // Live second-innings bowling, skipped while empty.
                    String strSIBowlArr = obj_tSA.live_SI_bowlingArr_data.get(i);
                    if(!strSIBowlArr.equals("")){
                        String[] arrSIBowl = strSIBowlArr.split("`");
                        if (arrSIBowl.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                    arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                    arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                            Collections.addAll(arrPids, arrSIBowl[0].split(","));
                            Collections.addAll(arrOvers, arrSIBowl[1].split(","));
                            Collections.addAll(arrMaidens, arrSIBowl[2].split(","));
                            Collections.addAll(arrRuns, arrSIBowl[3].split(","));
                            Collections.addAll(arrWickets, arrSIBowl[4].split(","));
                            Collections.addAll(arrEco, arrSIBowl[5].split(","));
                            Collections.addAll(arrDots, arrSIBowl[6].split(","));
                            Collections.addAll(arrWides, arrSIBowl[7].split(","));
                            Collections.addAll(arrNoBalls, arrSIBowl[8].split(","));
                            Collections.addAll(arrFours, arrSIBowl[9].split(","));
                            Collections.addAll(arrSixes, arrSIBowl[10].split(","));
                            // Same row lookup and additions.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String[] tOver = arrOvers.get(ipos).split("\\.");
                                // Balls from "overs.balls".
                                iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                                Integer.parseInt(arrMaidens.get(ipos));
                                int iWick = Integer.parseInt(arrWickets.get(ipos));
                                iWickets=iWickets+iWick;
                                int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                                iRuns=iRuns+iRunsGiven;
                                Integer.parseInt(arrFours.get(ipos));
                                Integer.parseInt(arrSixes.get(ipos));
                                iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                                Integer.parseInt(arrWides.get(ipos));
                                Integer.parseInt(arrNoBalls.get(ipos));
                                sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                                // Wicket bands.
                                if(iWick==2){
                                    iTwoWkts=iTwoWkts+1;
                                }
                                else if(iWick==3){
                                    iThreeWkts=iThreeWkts+1;
                                }
                                else if(iWick==4){
                                    iFourWkts=iFourWkts+1;
                                }
                                else if(iWick>=5){
                                    iFiveWkts=iFiveWkts+1;
                                }

                                // Best-figures rule.
                                String[] tt1 = strBest.split("/");
                                int iBestWickets = 0, iBestRuns = 0;
                                if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                                if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                                if(iWick==iBestWickets){
                                    if(iRunsGiven<iBestRuns){
                                        strBest=iWick+"/"+iRunsGiven;
                                    }
                                }
                                else if(iWick>iBestWickets){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                        }
                    }
                }
            }
        }
        else{
            // Tournament mode: only the season filter applies.
            TournamentActivity obj_tSA = new TournamentActivity();

            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strSeason = obj_tSA.completed_arr_season.get(i);
                // Balls per over parsed for every completed tournament match, before the season
                // check.
                int ibpo = Integer.parseInt(obj_tSA.completed_arr_BallsPerOver.get(i));

                // "Overall" accepts every season.
                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // First-then-second squad check; there is no external-team rule here.
                    Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Completed first-innings bowling with at least eleven columns, as in group
                    // mode.
                    String[] arrFIBowl = obj_tSA.completed_arr_FI_BowlingData.get(i).split("`");
                    if (arrFIBowl.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                        Collections.addAll(arrPids, arrFIBowl[0].split(","));
                        Collections.addAll(arrOvers, arrFIBowl[1].split(","));
                        Collections.addAll(arrMaidens, arrFIBowl[2].split(","));
                        Collections.addAll(arrRuns, arrFIBowl[3].split(","));
                        Collections.addAll(arrWickets, arrFIBowl[4].split(","));
                        Collections.addAll(arrEco, arrFIBowl[5].split(","));
                        Collections.addAll(arrDots, arrFIBowl[6].split(","));
                        Collections.addAll(arrWides, arrFIBowl[7].split(","));
                        Collections.addAll(arrNoBalls, arrFIBowl[8].split(","));
                        Collections.addAll(arrFours, arrFIBowl[9].split(","));
                        Collections.addAll(arrSixes, arrFIBowl[10].split(","));
                        // Same row lookup and additions.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String[] tOver = arrOvers.get(ipos).split("\\.");
                            // Balls from "overs.balls".
                            iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                            Integer.parseInt(arrMaidens.get(ipos));
                            int iWick = Integer.parseInt(arrWickets.get(ipos));
                            iWickets=iWickets+iWick;
                            int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                            iRuns=iRuns+iRunsGiven;
                            Integer.parseInt(arrFours.get(ipos));
                            Integer.parseInt(arrSixes.get(ipos));
                            iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                            Integer.parseInt(arrWides.get(ipos));
                            Integer.parseInt(arrNoBalls.get(ipos));
                            sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                            // Wicket bands.
                            if(iWick==2){
                                iTwoWkts=iTwoWkts+1;
                            }
                            else if(iWick==3){
                                iThreeWkts=iThreeWkts+1;
                            }
                            else if(iWick==4){
                                iFourWkts=iFourWkts+1;
                            }
                            else if(iWick>=5){
                                iFiveWkts=iFiveWkts+1;
                            }

                            // Best-figures rule.
                            String[] tt1 = strBest.split("/");
                            int iBestWickets = 0, iBestRuns = 0;
                            if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                            if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                            if(iWick==iBestWickets){
                                if(iRunsGiven<iBestRuns){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                            else if(iWick>iBestWickets){
                                strBest=iWick+"/"+iRunsGiven;
                            }
                        }
                    }

                    // Second-innings bowling, skipped while empty.
                    String[] arrSIBowl = obj_tSA.completed_arr_SI_BowlingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BowlingData.get(i).equals("") && arrSIBowl.length > 0) {
                        ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                        Collections.addAll(arrPids, arrSIBowl[0].split(","));
                        Collections.addAll(arrOvers, arrSIBowl[1].split(","));
                        Collections.addAll(arrMaidens, arrSIBowl[2].split(","));
                        Collections.addAll(arrRuns, arrSIBowl[3].split(","));
                        Collections.addAll(arrWickets, arrSIBowl[4].split(","));
                        Collections.addAll(arrEco, arrSIBowl[5].split(","));
                        Collections.addAll(arrDots, arrSIBowl[6].split(","));
                        Collections.addAll(arrWides, arrSIBowl[7].split(","));
                        Collections.addAll(arrNoBalls, arrSIBowl[8].split(","));
                        Collections.addAll(arrFours, arrSIBowl[9].split(","));
                        Collections.addAll(arrSixes, arrSIBowl[10].split(","));
                        // Same row lookup and additions.
                        int ipos = arrPids.indexOf(pId);
                        if (ipos > -1) {
                            iInnings=iInnings+1;
                            String[] tOver = arrOvers.get(ipos).split("\\.");
                            // Balls from "overs.balls".
                            iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                            Integer.parseInt(arrMaidens.get(ipos));
                            int iWick = Integer.parseInt(arrWickets.get(ipos));
                            iWickets=iWickets+iWick;
                            int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                            iRuns=iRuns+iRunsGiven;
                            Integer.parseInt(arrFours.get(ipos));
                            Integer.parseInt(arrSixes.get(ipos));
                            iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                            Integer.parseInt(arrWides.get(ipos));
                            Integer.parseInt(arrNoBalls.get(ipos));
                            sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                            // Wicket bands.
                            if(iWick==2){
                                iTwoWkts=iTwoWkts+1;
                            }
                            else if(iWick==3){
                                iThreeWkts=iThreeWkts+1;
                            }
                            else if(iWick==4){
                                iFourWkts=iFourWkts+1;
                            }
                            else if(iWick>=5){
                                iFiveWkts=iFiveWkts+1;
                            }

                            // Best-figures rule.
                            String[] tt1 = strBest.split("/");
                            int iBestWickets = 0, iBestRuns = 0;
                            if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                            if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                            if(iWick==iBestWickets){
                                if(iRunsGiven<iBestRuns){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                            else if(iWick>iBestWickets){
                                strBest=iWick+"/"+iRunsGiven;
                            }
                        }
                    }
                }
            }
            // Live tournament matches; the count uses each team's playing eleven for the season.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                String strSeason = obj_tSA.live_arr_season.get(i);
                // Balls per over parsed before the season check.
                int ibpo = Integer.parseInt(obj_tSA.live_arr_BallsPerOver.get(i));

                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // Playing eleven ids are joined by backticks.
                    Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatFirst,strSeason).split("`"));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatSecond,strSeason).split("`"));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Live first-innings bowling, skipped while empty.
                    String strFIBowlArr = obj_tSA.live_FI_bowlingArr_data.get(i);
                    if(!strFIBowlArr.equals("")){
                        String[] arrFIBowl = strFIBowlArr.split("`");
                        if (arrFIBowl.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                    arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                    arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                            Collections.addAll(arrPids, arrFIBowl[0].split(","));
                            Collections.addAll(arrOvers, arrFIBowl[1].split(","));
                            Collections.addAll(arrMaidens, arrFIBowl[2].split(","));
                            Collections.addAll(arrRuns, arrFIBowl[3].split(","));
                            Collections.addAll(arrWickets, arrFIBowl[4].split(","));
                            Collections.addAll(arrEco, arrFIBowl[5].split(","));
                            Collections.addAll(arrDots, arrFIBowl[6].split(","));
                            Collections.addAll(arrWides, arrFIBowl[7].split(","));
                            Collections.addAll(arrNoBalls, arrFIBowl[8].split(","));
                            Collections.addAll(arrFours, arrFIBowl[9].split(","));
                            Collections.addAll(arrSixes, arrFIBowl[10].split(","));
                            // Same row lookup and additions.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String[] tOver = arrOvers.get(ipos).split("\\.");
                                // Balls from "overs.balls".
                                iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                                Integer.parseInt(arrMaidens.get(ipos));
                                int iWick = Integer.parseInt(arrWickets.get(ipos));
                                iWickets=iWickets+iWick;
                                int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                                iRuns=iRuns+iRunsGiven;
                                Integer.parseInt(arrFours.get(ipos));
                                Integer.parseInt(arrSixes.get(ipos));
                                iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                                Integer.parseInt(arrWides.get(ipos));
                                Integer.parseInt(arrNoBalls.get(ipos));
                                sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                                // Wicket bands.
                                if(iWick==2){
                                    iTwoWkts=iTwoWkts+1;
                                }
                                else if(iWick==3){
                                    iThreeWkts=iThreeWkts+1;
                                }
                                else if(iWick==4){
                                    iFourWkts=iFourWkts+1;
                                }
                                else if(iWick>=5){
                                    iFiveWkts=iFiveWkts+1;
                                }

                                // Best-figures rule.
                                String[] tt1 = strBest.split("/");
                                int iBestWickets = 0, iBestRuns = 0;
                                if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                                if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                                if(iWick==iBestWickets){
                                    if(iRunsGiven<iBestRuns){
                                        strBest=iWick+"/"+iRunsGiven;
                                    }
                                }
                                else if(iWick>iBestWickets){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                        }
                    }

                    // Live second-innings bowling, skipped while empty.
                    String strSIBowlArr = obj_tSA.live_SI_bowlingArr_data.get(i);
                    if(!strSIBowlArr.equals("")){
                        String[] arrSIBowl = strSIBowlArr.split("`");
                        if (arrSIBowl.length > 0) {
                            ArrayList<String> arrPids = new ArrayList<String>(), arrOvers = new ArrayList<String>(), arrMaidens = new ArrayList<String>(),
                                    arrRuns = new ArrayList<String>(), arrWickets = new ArrayList<String>(), arrEco = new ArrayList<String>(),
                                    arrDots = new ArrayList<String>(), arrWides = new ArrayList<String>(), arrNoBalls = new ArrayList<String>(),
                                    arrFours = new ArrayList<String>(), arrSixes = new ArrayList<String>();
                            Collections.addAll(arrPids, arrSIBowl[0].split(","));
                            Collections.addAll(arrOvers, arrSIBowl[1].split(","));
                            Collections.addAll(arrMaidens, arrSIBowl[2].split(","));
                            Collections.addAll(arrRuns, arrSIBowl[3].split(","));
                            Collections.addAll(arrWickets, arrSIBowl[4].split(","));
                            Collections.addAll(arrEco, arrSIBowl[5].split(","));
                            Collections.addAll(arrDots, arrSIBowl[6].split(","));
                            Collections.addAll(arrWides, arrSIBowl[7].split(","));
                            Collections.addAll(arrNoBalls, arrSIBowl[8].split(","));
                            Collections.addAll(arrFours, arrSIBowl[9].split(","));
                            Collections.addAll(arrSixes, arrSIBowl[10].split(","));
                            // Same row lookup and additions.
                            int ipos = arrPids.indexOf(pId);
                            if (ipos > -1) {
                                iInnings=iInnings+1;
                                String[] tOver = arrOvers.get(ipos).split("\\.");
                                // Balls from "overs.balls".
                                iBalls=iBalls+Integer.parseInt(tOver[0])*ibpo+Integer.parseInt(tOver[1]);
                                Integer.parseInt(arrMaidens.get(ipos));
                                int iWick = Integer.parseInt(arrWickets.get(ipos));
                                iWickets=iWickets+iWick;
                                int iRunsGiven = Integer.parseInt(arrRuns.get(ipos));
                                iRuns=iRuns+iRunsGiven;
                                Integer.parseInt(arrFours.get(ipos));
                                Integer.parseInt(arrSixes.get(ipos));
                                iDots = iDots+Integer.parseInt(arrDots.get(ipos));
                                Integer.parseInt(arrWides.get(ipos));
                                Integer.parseInt(arrNoBalls.get(ipos));
                                sEco=sEco+Float.parseFloat(arrEco.get(ipos));

                                // Wicket bands.
                                if(iWick==2){
                                    iTwoWkts=iTwoWkts+1;
                                }
                                else if(iWick==3){
                                    iThreeWkts=iThreeWkts+1;
                                }
                                else if(iWick==4){
                                    iFourWkts=iFourWkts+1;
                                }
                                else if(iWick>=5){
                                    iFiveWkts=iFiveWkts+1;
                                }

                                // Best-figures rule.
                                String[] tt1 = strBest.split("/");
                                int iBestWickets = 0, iBestRuns = 0;
                                if(!tt1[0].equals("-")){iBestWickets = Integer.parseInt(tt1[0]);}
                                if(!tt1[1].equals("-")){iBestRuns = Integer.parseInt(tt1[1]);}
                                if(iWick==iBestWickets){
                                    if(iRunsGiven<iBestRuns){
                                        strBest=iWick+"/"+iRunsGiven;
                                    }
                                }
                                else if(iWick>iBestWickets){
                                    strBest=iWick+"/"+iRunsGiven;
                                }
                            }
                        }
                    }
                }
            }
        }

        // If the best is still 0 wickets for 0 runs it is shown as "-/-"; any other value, such as
        // "0/0" after no better spell, is turned into "-/-" the same way.
        String[] tt1 = strBest.split("/");
        int iBestWickets = !tt1[0].equals("-") ? Integer.parseInt(tt1[0]) : 0;
        int iBestRuns = !tt1[1].equals("-") ? Integer.parseInt(tt1[1]) : 0;
        if(iBestWickets==0 && iBestRuns==0){
            strBest="-/-";
        }

        String strEco;
        if(iInnings>0){
            // Economy is the mean of per-innings economies, so each innings weighs the same
            // whatever its overs. Example: 6.00 and 9.00 give 15 / 2 = 7.50; with no innings it is
            // "-".
            strEco = ""+df.format(sEco/Float.parseFloat(""+iInnings));
        }
        else{
            strEco = "-";
        }

        String strAVG;
        String strSR;
        if(iWickets>0){
            float fWickets = iWickets;
            // Average is runs per wicket and strike rate is balls per wicket. Example: 150 runs,
            // 60 balls and 5 wickets give 30.00 and 12.00; with no wickets both are "-".
            strAVG = ""+df.format(iRuns/fWickets);
            strSR = ""+df.format(iBalls/fWickets);
        }
        else{
            strSR = "-";
            strAVG = "-";
        }

        // Fourteen backtick-joined values; the best figures contain a slash, which does not
        // disturb splitting on backticks.
        String resultStr = iMatch+"`"+iInnings+"`"+iWickets+"`"+iBalls+"`"+iRuns+"`"+strBest+"`"+strEco+"`"+strAVG+"`"+strSR+"`"+iDots+"`"+iTwoWkts+"`"+iThreeWkts+"`"+iFourWkts+"`"+iFiveWkts;

        return resultStr;
    }

    // Fielding figures from the batting data: column 6 dismissal, 7 fielder, 8 second fielder, 9 bowler.
    public static String fillCareerData(String pId){
        // Counts catches, stumpings, run outs and run-out assists credited to pId over the same
        // filtered matches as the other methods, by reading the dismissal columns of every batter,
        // not just the player's own row. Returns matches, catches, stumpings, run outs and assists
        // joined by backticks; the match count is built the same way and is not shown.
        String strYear = sp_year.getSelectedItem().toString();

        DecimalFormat df = new DecimalFormat("#.##");
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        // Each dismissal row can credit at most one catch or stumping, but a run out can credit
        // both a run out and an assist.
        int iMatch=0,iCatch=0,iStumps=0,iRO=0,iAssist=0;

        if(!callingFrom.equals("fromTournament")){
            // Type, format and year filters as in the batting method.
            String strType = sp_matchType.getSelectedItem().toString();
            String strFormat = "";

            if(sp_matchFormat.getSelectedItem() != null){
                strFormat = sp_matchFormat.getSelectedItem().toString();
            }

            GroupActivity obj_tSA = new GroupActivity();

            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.completed_arr_format.get(i);
                String strMTypes = obj_tSA.completed_arr_mTypes.get(i);
                String strBatFirst = obj_tSA.completed_arr_BatFirst.get(i);
                String strBatSecond = obj_tSA.completed_arr_BatSecond.get(i);
                String strYear_ = obj_tSA.completed_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // Same filter condition as the batting method.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // External match rule for the count.
                    if (strMTypes.equals("External Match")) {
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // First-then-second squad check.
                        Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // Dismissal columns 6 to 9 of the completed first innings.
                    String[] arrFIBat = obj_tSA.completed_arr_FI_BattingData.get(i).split("`");
                    if (arrFIBat.length > 0) {
                        ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                        Collections.addAll(arrOut, arrFIBat[6].split(","));
                        Collections.addAll(arrFielder, arrFIBat[7].split(","));
                        Collections.addAll(arrFielder2, arrFIBat[8].split(","));
                        Collections.addAll(arrBowler, arrFIBat[9].split(","));
                        // Every batter's dismissal is examined; columns 7 to 9 must have at least
                        // as many comma-separated entries as column 6, because each is read by the
                        // same index.
                        for(int j=0;j<arrOut.size();j++){
                            String strOut = arrOut.get(j);
                            String strFi1 = arrFielder.get(j);
                            String strFi2 = arrFielder2.get(j);
                            String strBowl = arrBowler.get(j);

                            // "c" credits the first fielder; "c & b" credits the bowler, so a
                            // caught-and-bowled counts as a catch for the bowler.
                            if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                iCatch=iCatch+1;
                            }
                            else if(strOut.equals("st") && strFi1.equals(pId)){
                                iStumps=iStumps+1;
                            }
                            else if(strOut.equals("run out")){
                                if(strFi1.equals(pId)){
                                    iRO=iRO+1;
                                }
                                if(strFi2.equals(pId)){
                                    iAssist=iAssist+1;
                                }
                            }
                        }
                    }

                    // Second-innings dismissals, skipped while stored as an empty string.
                    String[] arrSIBat = obj_tSA.completed_arr_SI_BattingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BattingData.get(i).equals("") && arrSIBat.length > 0) {
                        ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                        Collections.addAll(arrOut, arrSIBat[6].split(","));
                        Collections.addAll(arrFielder, arrSIBat[7].split(","));
                        Collections.addAll(arrFielder2, arrSIBat[8].split(","));
                        Collections.addAll(arrBowler, arrSIBat[9].split(","));
                        // Same dismissal rules for each row.
                        for(int j=0;j<arrOut.size();j++){
                            String strOut = arrOut.get(j);
                            String strFi1 = arrFielder.get(j);
                            String strFi2 = arrFielder2.get(j);
                            String strBowl = arrBowler.get(j);

                            // Catch rule: first fielder on "c", bowler on "c & b".
                            if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                iCatch=iCatch+1;
                            }
                            else if(strOut.equals("st") && strFi1.equals(pId)){
                                iStumps=iStumps+1;
                            }
                            else if(strOut.equals("run out")){
                                // Run out credits the first fielder and an assist to the second.
                                if(strFi1.equals(pId)){
                                    iRO=iRO+1;
                                }
                                if(strFi2.equals(pId)){
                                    iAssist=iAssist+1;
                                }
                            }
                        }
                    }
                }
            }
            // Live matches in group mode.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strFormat_ = obj_tSA.live_arr_format.get(i);
                String strMTypes = obj_tSA.live_arr_matchTypes.get(i);
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                String strYear_ = obj_tSA.live_arr_MatchStartDate.get(i).split(" ")[0].split("-")[2];

                // Same filters.
                if ((strType.equals("Overall") || strType.equals(strMTypes)) && strFormat.equals(strFormat_) && (strYear.equals("All") || strYear.equals(strYear_))) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // External match rule for the count.
                    if (strMTypes.equals("External Match")) {
                        if (strBatFirst.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        } else if (strBatSecond.equals("External Team")) {
                            Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    } else {
                        // First-then-second squad check.
                        Collections.addAll(squad, obj_tSA.live_arr_FI_squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        } else {
                            squad.clear();
                            Collections.addAll(squad, obj_tSA.live_arr_SI_squad.get(i).split(","));
                            if (squad.indexOf(pId) > -1) {
                                iMatch=iMatch+1;
                            }
                        }
                    }

                    // Live first-innings dismissals, skipped while empty.
                    String strFIBatArr = obj_tSA.live_FI_battingArr_data.get(i);
                    if(!strFIBatArr.equals("")){
                        String[] arrFIBat = strFIBatArr.split("`");
                        if (arrFIBat.length > 0) {
                            ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                    arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                            Collections.addAll(arrOut, arrFIBat[6].split(","));
                            Collections.addAll(arrFielder, arrFIBat[7].split(","));
                            Collections.addAll(arrFielder2, arrFIBat[8].split(","));
                            Collections.addAll(arrBowler, arrFIBat[9].split(","));
                            // Same dismissal rules for each row.
                            for(int j=0;j<arrOut.size();j++){
                                String strOut = arrOut.get(j);
                                String strFi1 = arrFielder.get(j);
                                String strFi2 = arrFielder2.get(j);
                                String strBowl = arrBowler.get(j);

                                // Catch rule as above.
                                if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                    iCatch=iCatch+1;
                                }
                                else if(strOut.equals("st") && strFi1.equals(pId)){
                                    iStumps=iStumps+1;
                                }
                                else if(strOut.equals("run out")){
                                    // Run-out and assist rule as above.
                                    if(strFi1.equals(pId)){
                                        iRO=iRO+1;
                                    }
                                    if(strFi2.equals(pId)){
                                        iAssist=iAssist+1;
                                    }
                                }
                            }
                        }
                    }

                    // Live second-innings dismissals, skipped while empty.
                    String strSIBatArr = obj_tSA.live_SI_battingArr_data.get(i);
                    if(!strSIBatArr.equals("")){
                        String[] arrSIBat = strSIBatArr.split("`");
                        if (arrSIBat.length > 0) {
                            ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                    arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                            Collections.addAll(arrOut, arrSIBat[6].split(","));
                            Collections.addAll(arrFielder, arrSIBat[7].split(","));
                            Collections.addAll(arrFielder2, arrSIBat[8].split(","));
                            Collections.addAll(arrBowler, arrSIBat[9].split(","));
                            // Same dismissal rules for each row.
                            for(int j=0;j<arrOut.size();j++){
                                String strOut = arrOut.get(j);
                                String strFi1 = arrFielder.get(j);
                                String strFi2 = arrFielder2.get(j);
                                String strBowl = arrBowler.get(j);

                                // Catch rule as above.
                                if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                    iCatch=iCatch+1;
                                }
                                else if(strOut.equals("st") && strFi1.equals(pId)){
                                    iStumps=iStumps+1;
                                }
                                else if(strOut.equals("run out")){
                                    // Run-out and assist rule as above.
                                    if(strFi1.equals(pId)){
                                        iRO=iRO+1;
                                    }
                                    if(strFi2.equals(pId)){
                                        iAssist=iAssist+1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else{
            // Tournament mode with the season filter only.
            TournamentActivity obj_tSA = new TournamentActivity();

            for (int i = 0; i < obj_tSA.completed_arr_MatchId.size(); i++) {
                String strSeason = obj_tSA.completed_arr_season.get(i);

                // "Overall" accepts every season.
                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // First-then-second squad check, without the external rule.
                    Collections.addAll(squad, obj_tSA.completed_arr_FI_Squad.get(i).split(","));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.completed_arr_SI_Squad.get(i).split(","));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Completed first-innings dismissals.
                    String[] arrFIBat = obj_tSA.completed_arr_FI_BattingData.get(i).split("`");
                    if (arrFIBat.length > 0) {
                        ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                        Collections.addAll(arrOut, arrFIBat[6].split(","));
                        Collections.addAll(arrFielder, arrFIBat[7].split(","));
                        Collections.addAll(arrFielder2, arrFIBat[8].split(","));
                        Collections.addAll(arrBowler, arrFIBat[9].split(","));
                        // Same dismissal rules for each row.
                        for(int j=0;j<arrOut.size();j++){
                            String strOut = arrOut.get(j);
                            String strFi1 = arrFielder.get(j);
                            String strFi2 = arrFielder2.get(j);
                            String strBowl = arrBowler.get(j);

                            // Catch rule as above.
                            if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                iCatch=iCatch+1;
                            }
                            else if(strOut.equals("st") && strFi1.equals(pId)){
                                iStumps=iStumps+1;
                            }
                            else if(strOut.equals("run out")){
                                // Run-out and assist rule as above.
                                if(strFi1.equals(pId)){
                                    iRO=iRO+1;
                                }
                                if(strFi2.equals(pId)){
                                    iAssist=iAssist+1;
                                }
                            }
                        }
                    }

                    // Second-innings dismissals, skipped while empty.
                    String[] arrSIBat = obj_tSA.completed_arr_SI_BattingData.get(i).split("`");
                    if (!obj_tSA.completed_arr_SI_BattingData.get(i).equals("") && arrSIBat.length > 0) {
                        ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                        Collections.addAll(arrOut, arrSIBat[6].split(","));
                        Collections.addAll(arrFielder, arrSIBat[7].split(","));
                        Collections.addAll(arrFielder2, arrSIBat[8].split(","));
                        Collections.addAll(arrBowler, arrSIBat[9].split(","));
                        // Same dismissal rules for each row.
                        for(int j=0;j<arrOut.size();j++){
                            String strOut = arrOut.get(j);
                            String strFi1 = arrFielder.get(j);
                            String strFi2 = arrFielder2.get(j);
                            String strBowl = arrBowler.get(j);

                            // Catch rule as above.
                            if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                iCatch=iCatch+1;
                            }
                            else if(strOut.equals("st") && strFi1.equals(pId)){
                                iStumps=iStumps+1;
                            }
                            else if(strOut.equals("run out")){
                                // Run-out and assist rule as above.
                                if(strFi1.equals(pId)){
                                    iRO=iRO+1;
                                }
                                if(strFi2.equals(pId)){
                                    iAssist=iAssist+1;
                                }
                            }
                        }
                    }
                }
            }
            // Live tournament matches.
            for (int i = 0; i < obj_tSA.live_arr_MatchId.size(); i++) {
                String strBatFirst = obj_tSA.live_arr_BatFirstId.get(i);
                String strBatSecond = obj_tSA.live_arr_BatSecondId.get(i);
                String strSeason = obj_tSA.live_arr_season.get(i);

                if (strYear.equals("Overall") || strYear.equals(strSeason)) {
                    ArrayList<String> squad = new ArrayList<String>();
                    // Playing eleven ids joined by backticks decide the match count.
                    Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatFirst,strSeason).split("`"));
                    if (squad.indexOf(pId) > -1) {
                        iMatch=iMatch+1;
                    } else {
                        squad.clear();
                        Collections.addAll(squad, obj_tSA.getTeamPlaying11(strBatSecond,strSeason).split("`"));
                        if (squad.indexOf(pId) > -1) {
                            iMatch=iMatch+1;
                        }
                    }

                    // Live first-innings dismissals, skipped while empty.
                    String strFIBatArr = obj_tSA.live_FI_battingArr_data.get(i);
                    if(!strFIBatArr.equals("")){
                        String[] arrFIBat = strFIBatArr.split("`");
                        if (arrFIBat.length > 0) {
                            ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                    arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                            Collections.addAll(arrOut, arrFIBat[6].split(","));
                            Collections.addAll(arrFielder, arrFIBat[7].split(","));
                            Collections.addAll(arrFielder2, arrFIBat[8].split(","));
                            Collections.addAll(arrBowler, arrFIBat[9].split(","));
                            // Same dismissal rules for each row.
                            for(int j=0;j<arrOut.size();j++){
                                String strOut = arrOut.get(j);
                                String strFi1 = arrFielder.get(j);
                                String strFi2 = arrFielder2.get(j);
                                String strBowl = arrBowler.get(j);

                                // Catch rule as above.
                                if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                    iCatch=iCatch+1;
                                }
                                else if(strOut.equals("st") && strFi1.equals(pId)){
                                    iStumps=iStumps+1;
                                }
                                else if(strOut.equals("run out")){
                                    // Run-out and assist rule as above.
                                    if(strFi1.equals(pId)){
                                        iRO=iRO+1;
                                    }
                                    if(strFi2.equals(pId)){
                                        iAssist=iAssist+1;
                                    }
                                }
                            }
                        }
                    }

                    // Live second-innings dismissals, skipped while empty.
                    String strSIBatArr = obj_tSA.live_SI_battingArr_data.get(i);
                    if(!strSIBatArr.equals("")){
                        String[] arrSIBat = strSIBatArr.split("`");
                        if (arrSIBat.length > 0) {
                            ArrayList<String> arrOut = new ArrayList<String>(), arrFielder = new ArrayList<String>(),
                                    arrFielder2 = new ArrayList<String>(), arrBowler = new ArrayList<String>();
                            Collections.addAll(arrOut, arrSIBat[6].split(","));
                            Collections.addAll(arrFielder, arrSIBat[7].split(","));
                            Collections.addAll(arrFielder2, arrSIBat[8].split(","));
                            Collections.addAll(arrBowler, arrSIBat[9].split(","));
                            // Same dismissal rules for each row.
                            for(int j=0;j<arrOut.size();j++){
                                String strOut = arrOut.get(j);
                                String strFi1 = arrFielder.get(j);
                                String strFi2 = arrFielder2.get(j);
                                String strBowl = arrBowler.get(j);

                                // Catch rule as above.
                                if((strOut.equals("c") && strFi1.equals(pId)) || (strOut.equals("c & b") && strBowl.equals(pId))){
                                    iCatch=iCatch+1;
                                }
                                else if(strOut.equals("st") && strFi1.equals(pId)){
                                    iStumps=iStumps+1;
                                }
                                else if(strOut.equals("run out")){
                                    // Run-out and assist rule as above.
                                    if(strFi1.equals(pId)){
                                        iRO=iRO+1;
                                    }
                                    if(strFi2.equals(pId)){
                                        iAssist=iAssist+1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Five backtick-joined values; the showPlayerCareer methods read positions 1 to 4.
        return iMatch+"`"+iCatch+"`"+iStumps+"`"+iRO+"`"+iAssist;
    }

    /**
     * The first press of the back key closes the screen and consumes the event; repeats from a
     * held key and all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            ComparePlayerCareerActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
