/*
 * Renders an innings scorecard as an expandable list. Each group title is a "label:score" string
 * shown in two text views, and each child is a backtick-separated string whose first field picks
 * the batting or bowling section and whose second field picks the kind of row. Every child uses
 * the one expdlist_item layout, which holds all the tables and blocks; getChildView shows only the
 * parts that row needs and hides the rest. This matters because a recycled view keeps whatever
 * visibility its previous row left behind. Taps on player rows and on the total's edit link call
 * static dialog methods on one of the two edit activities, chosen by the state given to the
 * constructor.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.R;

import java.util.HashMap;
import java.util.List;

public class EditTournamentScorecardAdapter extends BaseExpandableListAdapter {
    /**
     * Starts empty and is replaced by the constructor argument; it is compared with "Completed" at
     * bind time for the Total row and again at tap time inside each click listener.
     */
    String activityState = "";
    private Activity activity;
    private List<String> expandableListTitle;
    /**
     * Maps each group title to its child row strings. getChild and getChildrenCount look children
     * up through the title at a position, so every title in expandableListTitle needs an entry
     * here, or the lookup returns null and the following get or size call throws
     * NullPointerException.
     */
    private HashMap<String, List<String>> expandableListDetail;

    /**
     * activity_state "Completed" sends every edit tap to EditTourCompletedMatchActivity; any other
     * state sends it to EditTourMatchInningActivity.
     */
    public EditTournamentScorecardAdapter(Activity context, List<String> expandableListTitle,
                                          HashMap<String, List<String>> expandableListDetail, String activity_state) {
        this.activity = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
        this.activityState = activity_state;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {

        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {

        // The id is only the index within its group, so the same id appears once in every group.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view = null;

        // A recycled view arrives with the visibility and listeners of whatever row it last
        // showed, so every branch below sets each block it relies on rather than trusting the
        // layout defaults.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            view = inflater.inflate(R.layout.expdlist_item, parent, false);
        } else {
            view = convertView;
        }

        // Batting table and its rows
        TableLayout batting_table = (TableLayout) view.findViewById(R.id.tablelayout_batting);
        TableRow batting_header_row = (TableRow) view.findViewById(R.id.row_headerBatting);
        TableRow batting_table_row = (TableRow) view.findViewById(R.id.row_data_batting);
        RelativeLayout out_row = (RelativeLayout) view.findViewById(R.id.row_data_out);
        RelativeLayout extras_layout = (RelativeLayout) view.findViewById(R.id.layout_extras);
        RelativeLayout scoreline_layout = (RelativeLayout) view.findViewById(R.id.layout_total);
        RelativeLayout yettobat_layout = (RelativeLayout) view.findViewById(R.id.layout_yettobat);
        RelativeLayout fallWickets_layout = (RelativeLayout) view.findViewById(R.id.layout_fallwkt);

        // Ext Batting table and its rows
        TableLayout Extbatting_table = (TableLayout) view.findViewById(R.id.tablelayout_extBatting);
        TableRow Extbatting_header_row = (TableRow) view.findViewById(R.id.row_extHeaderBatting);
        TableRow Extbatting_table_row = (TableRow) view.findViewById(R.id.row_data_extBatting);

        // Bowling table and its rows
        TableLayout bowling_table = (TableLayout) view.findViewById(R.id.tablelayout_bowling);
        TableRow bowling_header_row = (TableRow) view.findViewById(R.id.row_headerBowling);
        TableRow bowling_table_row = (TableRow) view.findViewById(R.id.row_data_bowling);

        TextView tv_editBat_header = (TextView) view.findViewById(R.id.tv_editBat_header);
        TextView tv_edit_batsmen = (TextView) view.findViewById(R.id.tv_edit_batsmen);
        TextView tv_editBowl_header = (TextView) view.findViewById(R.id.tv_editBowl_header);
        TextView tv_edit_bowler = (TextView) view.findViewById(R.id.tv_edit_bowler);

        // All four edit labels are reset to visible on every bind, because only the external-team
        // bowling branch hides them and a recycled view would otherwise keep them hidden.
        tv_editBat_header.setVisibility(View.VISIBLE);
        tv_edit_batsmen.setVisibility(View.VISIBLE);
        tv_editBowl_header.setVisibility(View.VISIBLE);
        tv_edit_bowler.setVisibility(View.VISIBLE);

        final String data = (String) getChild(listPosition, expandedListPosition);
        // No split limit is given, so trailing empty fields are dropped; each row string must
        // therefore hold at least as many fields as the highest index its branch reads, or that
        // read throws ArrayIndexOutOfBoundsException.
        String[] data_items = data.split("`");

        // Batting rows branch on field 1 (Header, Data, Extras, Total, Yet to bat, Fall of
        // wickets); once the matching branch is done, the bowling table is hidden for every
        // batting row.
        if (data_items[0].equals("Batting")) {

            if (data_items[1].equals("Header")) {

                // Header rows clear the item-level listener; the listeners on batting_table_row
                // and out_row are left as they are, but both of those rows are hidden in this
                // branch.
                view.setOnClickListener(null);

                // Show External Batting header layout

                if (data_items[2].equals("External Team")) {
                    // For an external team, only the external table and its header row show; both
                    // data rows stay hidden because a header row carries no player fields.
                    Extbatting_table.setVisibility(View.VISIBLE);
                    Extbatting_header_row.setVisibility(View.VISIBLE);

                    batting_table.setVisibility(View.GONE);
                    batting_header_row.setVisibility(View.GONE);

                    batting_table_row.setVisibility(View.GONE);
                    Extbatting_table_row.setVisibility(View.GONE);
                } else {

                    // For other teams, the normal table shows with its header row alone, and every
                    // external-table part is hidden.
                    batting_table.setVisibility(View.VISIBLE);
                    batting_header_row.setVisibility(View.VISIBLE);

                    batting_table_row.setVisibility(View.GONE);

                    Extbatting_table.setVisibility(View.GONE);
                    Extbatting_header_row.setVisibility(View.GONE);
                    Extbatting_table_row.setVisibility(View.GONE);
                }

                // The per-innings summary blocks belong to their own row kinds and are hidden on a
                // header row.
                out_row.setVisibility(View.GONE);
                extras_layout.setVisibility(View.GONE);
                scoreline_layout.setVisibility(View.GONE);
                yettobat_layout.setVisibility(View.GONE);
                fallWickets_layout.setVisibility(View.GONE);

            } else if (data_items[1].equals("Data")) {

                // Show External Batting row (middle row)
                if (data_items[2].equals("External Team")) {

                    // External-team data rows read name at 3, fall score at 4, fall over at 5 and
                    // out details at 6, and no click listener is registered in this branch.
                    TextView tv_extBatsmen = (TextView) view.findViewById(R.id.tv_extBatsmen);
                    TextView tv_extOutDetails = (TextView) view.findViewById(R.id.tv_extOutDetails);
                    TextView tv_extFallScore = (TextView) view.findViewById(R.id.tv_extFallScore);
                    TextView tv_extFallOver = (TextView) view.findViewById(R.id.tv_extFallOver);

                    tv_extBatsmen.setText(" " + data_items[3] + " ");//batsman
                    tv_extOutDetails.setText(" " + data_items[6] + " ");//outdetails
                    tv_extFallScore.setText(" " + data_items[4] + " ");//fallscore
                    tv_extFallOver.setText(" " + data_items[5] + " ");//fallover

                    Extbatting_table.setVisibility(View.VISIBLE);
                    Extbatting_table_row.setVisibility(View.VISIBLE);
                    out_row.setVisibility(View.GONE);

                    batting_table.setVisibility(View.GONE);
                    batting_header_row.setVisibility(View.GONE);
                    batting_table_row.setVisibility(View.GONE);
                } else {

                    // Normal data rows carry the player id at index 3, so the display fields start
                    // at 4; for example "Batting`Data`Home`p7`Ravi`34`20`3`2`170.00`not out`1st"
                    // shows Ravi with 34 runs off 20 balls and opens dialogs for player p7 in
                    // innings 1st.
                    TextView tv_batsmen = (TextView) view.findViewById(R.id.tv_batsmen);
                    TextView tv_runs = (TextView) view.findViewById(R.id.tv_runs);
                    TextView tv_balls = (TextView) view.findViewById(R.id.tv_balls);
                    TextView tv_fours = (TextView) view.findViewById(R.id.tv_fours);
                    TextView tv_sixes = (TextView) view.findViewById(R.id.tv_sixes);
                    TextView tv_SR = (TextView) view.findViewById(R.id.tv_SR);
                    TextView tv_outdetails = (TextView) view.findViewById(R.id.tv_outdetails);

                    tv_batsmen.setText(" " + data_items[4] + " ");//batsman
                    tv_runs.setText(" " + data_items[5] + " ");//runs
                    tv_balls.setText(" " + data_items[6] + " ");//balls
                    tv_fours.setText(" " + data_items[7] + " ");//fours
                    tv_sixes.setText(" " + data_items[8] + " ");//sixes
                    // The strike rate is written without the padding spaces used in the other
                    // cells, and the out detail gets only a leading space.
                    tv_SR.setText("" + data_items[9]); //SR
                    tv_outdetails.setText(" " + data_items[10]); // out detail
                    // Index 11 names the innings group; together with the player id it is captured
                    // in a final local so each listener carries this row's own values.
                    final String inng = data_items[11];
                    // Show normal batting row
                    batting_table.setVisibility(View.VISIBLE);
                    // The out row sits below the stats row and is shown only for normal-team
                    // batsmen.
                    batting_table_row.setVisibility(View.VISIBLE);
                    out_row.setVisibility(View.VISIBLE);
                    // Hide External Batting row
                    Extbatting_table.setVisibility(View.GONE);
                    Extbatting_header_row.setVisibility(View.GONE);
                    Extbatting_table_row.setVisibility(View.GONE);
                    final String plid1 = data_items[3];

                    // The dialog owner is chosen when the tap happens, from the state given to
                    // the constructor.
                    batting_table_row.setOnClickListener(new View.OnClickListener() {
                        // The activity state is read when the tap happens, not when the listener
                        // is created.
                        @Override
                        public void onClick(View v) {

                            if (activityState.equals("Completed")) {

                                EditTourCompletedMatchActivity.showBattingDialog(inng, plid1, activity);
                            } else { // not completed
                                EditTourMatchInningActivity.showBattingDialog(inng, plid1, activity);
                            }
                        }
                    });


                    // Tapping the out-detail line opens the same batting dialog, with the same
                    // innings and player id, as tapping the stats row.
                    out_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activityState.equals("Completed")) {

                                EditTourCompletedMatchActivity.showBattingDialog(inng, plid1, activity);
                            } else { // not completed
                                EditTourMatchInningActivity.showBattingDialog(inng, plid1, activity);
                            }
                        }
                    });

                }
                // hide everything else
                batting_header_row.setVisibility(View.GONE);
                // Both data variants end up with both header rows and all summary blocks hidden,
                // whichever of them was shown for the previous row in this view.
                Extbatting_header_row.setVisibility(View.GONE);
                extras_layout.setVisibility(View.GONE);
                scoreline_layout.setVisibility(View.GONE);
                yettobat_layout.setVisibility(View.GONE);
                fallWickets_layout.setVisibility(View.GONE);


            }
            // Batting extras
            else if (data_items[1].equals("Extras")) {

                // Extras rows read the count at index 2 and the breakdown text at index 3.
                view.setOnClickListener(null);
                TextView tv_extracount = (TextView) view.findViewById(R.id.textview_extracount);
                TextView tv_extradetails = (TextView) view.findViewById(R.id.textview_extradetails);
                tv_extracount.setText(data_items[2]);// extra count
                tv_extradetails.setText(data_items[3]);//extra details

                //Show extraslayout
                extras_layout.setVisibility(View.VISIBLE);

                batting_header_row.setVisibility(View.GONE);
                batting_table_row.setVisibility(View.GONE);

                Extbatting_header_row.setVisibility(View.GONE);
                Extbatting_table_row.setVisibility(View.GONE);
                out_row.setVisibility(View.GONE);
                scoreline_layout.setVisibility(View.GONE);
                yettobat_layout.setVisibility(View.GONE);
                fallWickets_layout.setVisibility(View.GONE);

            }
            // Batting Total
            else if (data_items[1].equals("Total")) {

                // Total rows read the score at 2 and the run rate at 3; index 4, the innings
                // group, is read only when the state is not "Completed".
                view.setOnClickListener(null);
                final TextView tv_score = (TextView) view.findViewById(R.id.textview_score);
                TextView tv_crr = (TextView) view.findViewById(R.id.textview_crr);
                tv_score.setText(data_items[2]); // score
                tv_crr.setText(data_items[3]); //CRR

                //Show scoreline layout
                scoreline_layout.setVisibility(View.VISIBLE);

                batting_header_row.setVisibility(View.GONE);
                batting_table_row.setVisibility(View.GONE);

                Extbatting_header_row.setVisibility(View.GONE);
                Extbatting_table_row.setVisibility(View.GONE);
                out_row.setVisibility(View.GONE);
                extras_layout.setVisibility(View.GONE);
                yettobat_layout.setVisibility(View.GONE);
                fallWickets_layout.setVisibility(View.GONE);

                // The edit-total link is hidden first so a recycled view never keeps it visible
                // from an earlier bind; it is shown again only when the conditions below hold.
                final TextView tv_edit_total = (TextView) view.findViewById(R.id.tv_edit_total);
                tv_edit_total.setVisibility(View.GONE);

                // if completed, no need to see this
                if (!activityState.equals("Completed")) {
                    // These are static fields of EditTourMatchInningActivity, so that activity
                    // must have set both before a Total row binds in a non-completed state, or
                    // equals is called on null and throws NullPointerException.
                    String curr_inng = EditTourMatchInningActivity.currentInning, inng_stat = EditTourMatchInningActivity.InngState;
                    // For example, currentInning "2nd", a row group of "1st" and InngState
                    // "ongoing" show the link, while InngState "completed" or a row group of "2nd"
                    // keep it hidden; the InngState check is case-sensitive against lowercase
                    // "completed".
                    if (curr_inng.equals("2nd") && data_items[4].equals("1st") && !inng_stat.equals("completed")) { // show total option when 2nd innings is going on and inning group is 1st innings and the match is not completed

                        // Only if Match is not completed, change option must be visible
                        tv_edit_total.setVisibility(View.VISIBLE);


                        // Only EditTourMatchInningActivity is called here, because this listener
                        // is set only when the state is not "Completed".
                        tv_edit_total.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Match is not completed since this option is only for non-completed match
                                EditTourMatchInningActivity.showDialog_EditTotal(activity);
                            }
                        });
                    }
                }

            }
            // Batting Yet to bat
            else if (data_items[1].equals("Yet to bat")) {
                view.setOnClickListener(null);
                // The yet-to-bat list arrives as one prebuilt string at index 2 and is shown as it
                // is.
                TextView tv_yettobat = (TextView) view.findViewById(R.id.textview_yettobat);
                tv_yettobat.setText(data_items[2]);

                // Show Yet to bat layout
                yettobat_layout.setVisibility(View.VISIBLE);

                batting_header_row.setVisibility(View.GONE);
                batting_table_row.setVisibility(View.GONE);

                Extbatting_header_row.setVisibility(View.GONE);
                Extbatting_table_row.setVisibility(View.GONE);
                out_row.setVisibility(View.GONE);
                extras_layout.setVisibility(View.GONE);
                scoreline_layout.setVisibility(View.GONE);
                fallWickets_layout.setVisibility(View.GONE);

            } else if (data_items[1].equals("Fall of wickets")) {
                view.setOnClickListener(null);
                TextView tv_fallwkt = (TextView) view.findViewById(R.id.textview_fallwkt);
                // The marker "noWicketsFallen" shows as a blank line instead of the marker text.
                if (data_items[2].equals("noWicketsFallen")) {
                    tv_fallwkt.setText("");
                } else {
                    tv_fallwkt.setText(data_items[2]);
                }


                // Show layout Fall of wickets
                fallWickets_layout.setVisibility(View.VISIBLE);

                batting_header_row.setVisibility(View.GONE);
                batting_table_row.setVisibility(View.GONE);

                Extbatting_header_row.setVisibility(View.GONE);
                Extbatting_table_row.setVisibility(View.GONE);
                out_row.setVisibility(View.GONE);
                extras_layout.setVisibility(View.GONE);
                scoreline_layout.setVisibility(View.GONE);
                yettobat_layout.setVisibility(View.GONE);

            }

            // Reached after any batting branch, including a row kind that none of the branches
            // matched, so the bowling table never shows under a batting row.
            bowling_table.setVisibility(View.GONE);

        } else if (data_items[0].equals("Bowling")) {
            // Bowling rows show the bowling table and hide every batting block up front; field 1
            // then picks either the header row or a bowler line.
            bowling_table.setVisibility(View.VISIBLE);

            scoreline_layout.setVisibility(View.GONE);
            batting_header_row.setVisibility(View.GONE);
            batting_table_row.setVisibility(View.GONE);

            Extbatting_header_row.setVisibility(View.GONE);
            Extbatting_table_row.setVisibility(View.GONE);
            out_row.setVisibility(View.GONE);
            extras_layout.setVisibility(View.GONE);
            yettobat_layout.setVisibility(View.GONE);
            fallWickets_layout.setVisibility(View.GONE);

            // Any value other than "Header" in field 1 is treated as a bowler data row.
            if (data_items[1].equals("Header")) {

                view.setOnClickListener(null);
                bowling_header_row.setVisibility(View.VISIBLE);
                bowling_table_row.setVisibility(View.GONE);
            } else {
                TextView tv_bowler = (TextView) view.findViewById(R.id.textview_bowler);
                TextView tv_overs = (TextView) view.findViewById(R.id.textview_overs);
                TextView tv_maiden = (TextView) view.findViewById(R.id.textview_maiden);
                TextView tv_runs = (TextView) view.findViewById(R.id.textview_bowlerRuns);
                TextView tv_wkt = (TextView) view.findViewById(R.id.textview_bowlerWkt);
                TextView tv_econ = (TextView) view.findViewById(R.id.textview_econ);
                TextView tv_dots = (TextView) view.findViewById(R.id.textview_dots);
                TextView tv_nb = (TextView) view.findViewById(R.id.textview_nb);

                // External-team bowler rows read 3 to 9 and then 12 and 13 for the no-ball cell,
                // and indices 10 and 11 are not read; normal rows shift every field by one because
                // the player id sits at 3.
                if (data_items[2].equals("External Team")) {
                    tv_bowler.setText(" " + data_items[3] + " ");
                    tv_overs.setText(" " + data_items[4] + " ");
                    tv_maiden.setText(" " + data_items[5] + " ");
                    tv_runs.setText(" " + data_items[6] + " ");
                    tv_wkt.setText(" " + data_items[7] + " ");
                    tv_econ.setText(" " + data_items[8] + " ");
                    tv_dots.setText(" " + data_items[9] + " ");
                    tv_nb.setText(" " + data_items[12] + "," + data_items[13] + " ");
                    // The edit header is removed from the layout (GONE), but the per-bowler edit
                    // cell is only INVISIBLE, so it still takes up its column width and the cells
                    // stay aligned.
                    tv_editBowl_header.setVisibility(View.GONE);
                    tv_edit_bowler.setVisibility(View.INVISIBLE);
                    // Clearing the listener stops a view recycled from a normal bowler's row from
                    // opening that bowler's dialog when this external row is tapped.
                    bowling_table_row.setOnClickListener(null);
                } else {
                    tv_bowler.setText(" " + data_items[4] + " ");
                    tv_overs.setText(" " + data_items[5] + " ");
                    tv_maiden.setText(" " + data_items[6] + " ");
                    tv_runs.setText(" " + data_items[7] + " ");
                    tv_wkt.setText(" " + data_items[8] + " ");
                    tv_econ.setText(" " + data_items[9] + " ");
                    tv_dots.setText(" " + data_items[10] + " ");
                    // The no-ball cell joins two fields with a comma; for example fields "2" and
                    // "1" show as " 2,1 ".
                    tv_nb.setText(" " + data_items[13] + "," + data_items[14] + " ");

                    // Data for opening bowler dialog
                    final String inng = data_items[15];
                    // Innings at 15 and player id at 3 are captured in finals for the dialog call,
                    // following the same routing rule as the batting rows.
                    final String plid2 = data_items[3];

                    // Same routing as the batting rows.
                    bowling_table_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activityState.equals("Completed")) {

                                EditTourCompletedMatchActivity.showBowlingDialog(inng, plid2, activity);
                            } else { // not completed
                                EditTourMatchInningActivity.showBowlingDialog(inng, plid2, activity);
                            }
                        }
                    });

                    // Show the edit options for this bowler
                    tv_editBowl_header.setVisibility(View.VISIBLE);
                    tv_edit_bowler.setVisibility(View.VISIBLE);
                }

                // Data rows hide the bowling header row, so each bowler item shows exactly one
                // table row.
                bowling_header_row.setVisibility(View.GONE);
                bowling_table_row.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListTitle.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String listTitle = (String) getGroup(listPosition);

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            convertView = inflater.inflate(R.layout.expdlist_groupheader,
                    parent, false);
        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);
        TextView scoreTextView = (TextView) convertView
                .findViewById(R.id.listScore);

        // The title must contain a colon: "Home:120/4" shows "Home" and "120/4", a title with no
        // colon throws ArrayIndexOutOfBoundsException at scores[1], and any text after a second
        // colon is not shown.
        String[] scores = listTitle.split(":");
        listTitleTextView.setText(scores[0]);
        scoreTextView.setText(scores[1]);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Returns true even though child ids, being indexes within a group, repeat from group to
        // group.
        return true;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }
}
