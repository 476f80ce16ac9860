/*
 * Renders a match scorecard as an expandable list in which each group is an innings heading and
 * each child is one scorecard row stored as a backtick-separated string. getGroupView splits the
 * group title on a colon into a name and a score. getChildView splits the child string and uses
 * its first two fields to choose which part of the one shared item layout to show: a batting
 * header or data row, extras, total, yet to bat, fall of wickets, or a bowling header or data row.
 * Player data rows open a career screen, and the type string passed to the constructor chooses
 * between the tournament and group variants. Every title in the title list needs a matching key in
 * the detail map.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;

import java.util.HashMap;
import java.util.List;

public class CustomExpandableScorecardAdapter1 extends BaseExpandableListAdapter {
    private Activity activity;
    private List<String> expandableListTitle;
    /**
     * Maps each full group title, including its ":score" part, to that group's child row strings,
     * so keys must equal the titles exactly.
     */
    private HashMap<String, List<String>> expandableListDetail;
    /**
     * Compared against "Tournament" in the click handlers to choose the career screen and where
     * the group id is read from; any other value, including a different letter case, takes the
     * group branch.
     */
    String grpType;

    public CustomExpandableScorecardAdapter1(Activity ctx, List<String> expandableListTitle, HashMap<String, List<String>> expandableListDetail,String s) {
        this.activity = ctx;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
        this.grpType=s;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Looks up the title at listPosition and then its row list; a title with no entry in the
        // map makes HashMap.get return null and this call throw a NullPointerException.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition))
                .get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are positions within their own group, so the third row of any innings gets id
        // 2.
        return expandedListPosition;
    }

    @Override
    public boolean isChildSelectable (int groupPosition, int childPosition)  {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled view is given. A recycled view keeps the
        // visibility, text and listeners from the row it last showed, so the branches below set
        // visibility explicitly.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.expdlist_item_view, parent,false);

        }

        // The one inflated layout holds every row kind, so all of its sections are looked up on
        // each call and only those that match this child are made visible.
        TableLayout tablelayoutbatting = (TableLayout) convertView.findViewById(R.id.tablelayout_batting);
        TableRow battingHeaderRow = (TableRow) convertView.findViewById(R.id.row_headerBatting);
        TableRow battingDataRow = (TableRow) convertView.findViewById(R.id.row_data_batting);
        RelativeLayout batting_dataout = (RelativeLayout) convertView.findViewById(R.id.row_data_out);
        RelativeLayout layout_extras = (RelativeLayout) convertView.findViewById(R.id.layout_extras);
        RelativeLayout layout_total = (RelativeLayout) convertView.findViewById(R.id.layout_total);
        RelativeLayout layout_yettobat = (RelativeLayout) convertView.findViewById(R.id.layout_yettobat);
        RelativeLayout layout_fallwkt = (RelativeLayout) convertView.findViewById(R.id.layout_fallwkt);

        TableLayout tablelayoutextBatting = (TableLayout) convertView.findViewById(R.id.tablelayout_extBatting);
        TableRow extbattingHeaderRow = (TableRow) convertView.findViewById(R.id.row_extHeaderBatting);
        TableRow extbattingDataRow = (TableRow) convertView.findViewById(R.id.row_data_extBatting);

        TableLayout tablelayoutBowling = (TableLayout) convertView.findViewById(R.id.tablelayout_bowling);
        TableRow bowlingHeaderRow = (TableRow) convertView.findViewById(R.id.row_headerBowling);
        TableRow bowlingDataRow = (TableRow) convertView.findViewById(R.id.row_data_bowling);


        // child entries are backtick-separated: section, row type, then the row's fields
        final String[] values = getChild(listPosition, expandedListPosition).toString().split("`");

        // values[0] picks the section. For example, "Batting`Total`120/3`6.00" gives
        // values[1]="Total", values[2]="120/3" and values[3]="6.00". A child whose first field is
        // neither Batting nor Bowling changes no visibility, so it keeps whatever the recycled
        // view last showed.
        if (values[0].equals("Batting")) {
            if (values[1].equals("Header")) {

                convertView.setOnClickListener(null);
                // External-team rows use the compact batting table with its own header. values[2]
                // is compared exactly, so any other value selects the regular table.
                if(values[2].equals("External Team")) {
                    tablelayoutextBatting.setVisibility(View.VISIBLE);
                    extbattingHeaderRow.setVisibility(View.VISIBLE);

                    tablelayoutbatting.setVisibility(View.GONE);
                    battingHeaderRow.setVisibility(View.GONE);
                    battingDataRow.setVisibility(View.GONE);
                    extbattingDataRow.setVisibility(View.GONE);
                }
                else {
                    tablelayoutbatting.setVisibility(View.VISIBLE);
                    battingHeaderRow.setVisibility(View.VISIBLE);
                    battingDataRow.setVisibility(View.GONE);

                    tablelayoutextBatting.setVisibility(View.GONE);
                    extbattingHeaderRow.setVisibility(View.GONE);
                    extbattingDataRow.setVisibility(View.GONE);

                }
                // These sections are hidden so that a recycled view that last showed one of them
                // does not keep it visible under the header.
                batting_dataout.setVisibility(View.GONE);
                layout_extras.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
                layout_yettobat.setVisibility(View.GONE);
                layout_fallwkt.setVisibility(View.GONE);
            }
            else if (values[1].equals("Data")) {
                // External rows carry no player id. values[3] is the name, values[4] and values[5]
                // go to the fall score and fall over views, values[6] is the out details, and no
                // click listener is attached.
                if(values[2].equals("External Team")) {

                    TextView tv_extbatsmen = (TextView) convertView.findViewById(R.id.tv_extBatsmen);
                    TextView tv_extoutdetails = (TextView) convertView.findViewById(R.id.tv_extOutDetails);
                    TextView tv_extfallscore = (TextView) convertView.findViewById(R.id.tv_extFallScore);
                    TextView tv_extfallover = (TextView) convertView.findViewById(R.id.tv_extFallOver);

                    tv_extbatsmen.setText(" " + values[3] + " ");
                    tv_extoutdetails.setText(" " + values[6] + " ");
                    tv_extfallscore.setText(" " + values[4] + " ");
                    tv_extfallover.setText(" " + values[5] + " ");

                    tablelayoutextBatting.setVisibility(View.VISIBLE);
                    extbattingDataRow.setVisibility(View.VISIBLE);

                    batting_dataout.setVisibility(View.GONE);
                    tablelayoutbatting.setVisibility(View.GONE);
                    battingHeaderRow.setVisibility(View.GONE);
                    battingDataRow.setVisibility(View.GONE);
                }
                else {
                    // Regular rows carry the player id at values[3], so the display fields start
                    // at values[4] and the row needs at least eleven fields. String.split drops
                    // trailing empty strings, so an empty last field shortens the array and
                    // reading values[10] throws ArrayIndexOutOfBoundsException.
                    TextView batsmen = (TextView) convertView.findViewById(R.id.tv_batsmen);
                    TextView runs = (TextView) convertView.findViewById(R.id.tv_runs);
                    TextView balls = (TextView) convertView.findViewById(R.id.tv_balls);
                    TextView fours = (TextView) convertView.findViewById(R.id.tv_fours);
                    TextView sixes = (TextView) convertView.findViewById(R.id.tv_sixes);
                    TextView SR = (TextView) convertView.findViewById(R.id.tv_SR);
                    TextView OutDetails = (TextView) convertView.findViewById(R.id.tv_outdetails);

                    batsmen.setText(" " + values[4] + " ");
                    runs.setText(" " + values[5] + " ");
                    balls.setText(" " + values[6] + " ");
                    fours.setText(" " + values[7] + " ");
                    sixes.setText(" " + values[8] + " ");
                    SR.setText(values[9]);
                    OutDetails.setText(" " + values[10]);

                    tablelayoutbatting.setVisibility(View.VISIBLE);
                    battingDataRow.setVisibility(View.VISIBLE);
                    batting_dataout.setVisibility(View.VISIBLE);

                    tablelayoutextBatting.setVisibility(View.GONE);
                    extbattingHeaderRow.setVisibility(View.GONE);
                    extbattingDataRow.setVisibility(View.GONE);

                    // Held in a final local so the anonymous listeners can capture it. Each bind
                    // replaces the listener on the recycled row, so a click opens the player that
                    // was bound most recently.
                    final String playerId=values[3];

                    // The stats row and the out-details line open the same career screen with the
                    // same extras, so a change to one handler has to be copied into the other.
                    battingDataRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            // Tournament scorecards open the tournament career screen with the id
                            // read from TournamentActivity; any other type opens the group career
                            // screen with the id read from GroupActivity. Both pass the id under
                            // the "groupid" key.
                            if(grpType.equals("Tournament")) {
                                TournamentActivity ta = new TournamentActivity();
                                Intent intent = new Intent(activity, ViewTourPlayerCareerActivity.class);
                                intent.putExtra("playerid", playerId);
                                intent.putExtra("groupid", ta.TourId);
                                activity.startActivity(intent);
                                // Slides the new screen in from the right; this call has to follow
                                // startActivity to apply to that transition.
                                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                            }
                            else
                            {
                                GroupActivity ga=new GroupActivity();
                                Intent intent = new Intent(activity, ViewPlayerCareerActivity.class);
                                intent.putExtra("playerid", playerId);
                                intent.putExtra("groupid", ga.grpid);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                            }
                        }
                    });

                    batting_dataout.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              if(grpType.equals("Tournament")) {
                                                                  TournamentActivity ta = new TournamentActivity();
                                                                  Intent intent = new Intent(activity, ViewTourPlayerCareerActivity.class);
                                                                  intent.putExtra("playerid", playerId);
                                                                  intent.putExtra("groupid", ta.TourId);
                                                                  activity.startActivity(intent);
                                                                  activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                                                              }
                                                              else
                                                              {
                                                                  GroupActivity ga=new GroupActivity();
                                                                  Intent intent = new Intent(activity, ViewPlayerCareerActivity.class);
                                                                  intent.putExtra("playerid", playerId);
                                                                  intent.putExtra("groupid", ga.grpid);
                                                                  activity.startActivity(intent);
                                                                  activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                                                              }
                                                          }
                                                      });
                }

                // Both kinds of batting header are hidden so that a view recycled from a header
                // row does not show a header above this data row.
                battingHeaderRow.setVisibility(View.GONE);
                extbattingHeaderRow.setVisibility(View.GONE);
                layout_extras.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
                layout_yettobat.setVisibility(View.GONE);
                layout_fallwkt.setVisibility(View.GONE);
            }
            else if (values[1].equals("Extras")) {
                // For Extras rows, values[2] is the extras count and values[3] is the breakdown
                // text; both are shown exactly as given.
                convertView.setOnClickListener(null);
                TextView extracount = (TextView) convertView.findViewById(R.id.textview_extracount);
                TextView extradetails = (TextView) convertView.findViewById(R.id.textview_extradetails);

                extracount.setText(values[2]);
                extradetails.setText(values[3]);

                layout_extras.setVisibility(View.VISIBLE);

                battingHeaderRow.setVisibility(View.GONE);
                battingDataRow.setVisibility(View.GONE);
                extbattingHeaderRow.setVisibility(View.GONE);
                extbattingDataRow.setVisibility(View.GONE);
                batting_dataout.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
                layout_yettobat.setVisibility(View.GONE);
                layout_fallwkt.setVisibility(View.GONE);
            }
            else if (values[1].equals("Total")) {
                // For Total rows, values[2] is the score text and values[3] is the run-rate text,
                // shown without any padding.
                convertView.setOnClickListener(null);
                TextView score = (TextView) convertView.findViewById(R.id.textview_score);
                TextView crr = (TextView) convertView.findViewById(R.id.textview_crr);

                score.setText(values[2]);
                crr.setText(values[3]);

                layout_total.setVisibility(View.VISIBLE);

                battingHeaderRow.setVisibility(View.GONE);
                battingDataRow.setVisibility(View.GONE);
                extbattingHeaderRow.setVisibility(View.GONE);
                extbattingDataRow.setVisibility(View.GONE);
                batting_dataout.setVisibility(View.GONE);
                layout_extras.setVisibility(View.GONE);
                layout_yettobat.setVisibility(View.GONE);
                layout_fallwkt.setVisibility(View.GONE);
            }
            else if (values[1].equals("Yet to bat")) {
                // For yet-to-bat rows, the whole list arrives already formatted as the single
                // string in values[2].
                convertView.setOnClickListener(null);
                TextView yet = (TextView) convertView.findViewById(R.id.textview_yettobat);
                yet.setText(values[2]);
                layout_yettobat.setVisibility(View.VISIBLE);
                battingHeaderRow.setVisibility(View.GONE);
                battingDataRow.setVisibility(View.GONE);
                extbattingHeaderRow.setVisibility(View.GONE);
                extbattingDataRow.setVisibility(View.GONE);
                batting_dataout.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
                layout_extras.setVisibility(View.GONE);
                layout_fallwkt.setVisibility(View.GONE);
            }
            else if (values[1].equals("Fall of wickets")) {
                convertView.setOnClickListener(null);
                TextView fallwickets = (TextView) convertView.findViewById(R.id.textview_fallwkt);
                // The marker "noWicketsFallen" blanks the text but leaves the fall-of-wickets
                // section visible; any other value is shown as it is.
                if(values[2].equals("noWicketsFallen")) fallwickets.setText("");
                else fallwickets.setText(values[2]);
                layout_fallwkt.setVisibility(View.VISIBLE);
                battingHeaderRow.setVisibility(View.GONE);
                battingDataRow.setVisibility(View.GONE);
                extbattingHeaderRow.setVisibility(View.GONE);
                extbattingDataRow.setVisibility(View.GONE);
                batting_dataout.setVisibility(View.GONE);
                layout_total.setVisibility(View.GONE);
                layout_extras.setVisibility(View.GONE);
                layout_yettobat.setVisibility(View.GONE);
            }
            // Every batting child hides the bowling table, including a child with a row type not
            // matched above.
            tablelayoutBowling.setVisibility(View.GONE);
        }
        else if (values[0].equals("Bowling")) {
            // The bowling table is shown and the batting sections are hidden before the header and
            // data cases split, so both bowling row kinds share this reset.
            tablelayoutBowling.setVisibility(View.VISIBLE);
            layout_total.setVisibility(View.GONE);
            battingHeaderRow.setVisibility(View.GONE);
            battingDataRow.setVisibility(View.GONE);
            extbattingHeaderRow.setVisibility(View.GONE);
            extbattingDataRow.setVisibility(View.GONE);
            batting_dataout.setVisibility(View.GONE);
            layout_extras.setVisibility(View.GONE);
            layout_yettobat.setVisibility(View.GONE);
            layout_fallwkt.setVisibility(View.GONE);

            // Only the exact value "Header" is treated as a header; any other row type is bound as
            // bowler data.
            if (values[1].equals("Header")) {

                convertView.setOnClickListener(null);
                bowlingHeaderRow.setVisibility(View.VISIBLE);
                bowlingDataRow.setVisibility(View.GONE);
            }
            else
            {
                TextView bowler = (TextView) convertView.findViewById(R.id.textview_bowler);
                TextView overs = (TextView) convertView.findViewById(R.id.textview_overs);
                TextView maiden = (TextView) convertView.findViewById(R.id.textview_maiden);
                TextView runs = (TextView) convertView.findViewById(R.id.textview_bowlerRuns);
                TextView wickets = (TextView) convertView.findViewById(R.id.textview_bowlerWkt);
                TextView econ = (TextView) convertView.findViewById(R.id.textview_econ);
                TextView dots = (TextView) convertView.findViewById(R.id.textview_dots);
                TextView NBWD = (TextView) convertView.findViewById(R.id.textview_nb);

                // External bowler rows have no player id, so every field sits one index lower: the
                // name is at values[3] and dots at values[9]. values[12] and values[13] are joined
                // into the NBWD cell, so "2" and "1" display as " 2,1 ". values[10] and values[11]
                // are not shown.
                if(values[2].equals("External Team")) {
                    bowler.setText(" " + values[3] + " ");
                    overs.setText(" " + values[4] + " ");
                    maiden.setText(" " + values[5] + " ");
                    runs.setText(" " + values[6] + " ");
                    wickets.setText(" " + values[7] + " ");
                    econ.setText(" " + values[8] + " ");
                    dots.setText(" " + values[9] + " ");
                    NBWD.setText(" " + values[12] + "," + values[13] + " ");
                    // Clears any listener left on this row by a regular bowler row that the
                    // recycled view showed earlier.
                    bowlingDataRow.setOnClickListener(null);
                }
                else {
                    // Regular bowler rows keep the player id at values[3], so they need at least
                    // fifteen fields, and the last two are joined with a comma.
                    bowler.setText(" " + values[4] + " ");
                    overs.setText(" " + values[5] + " ");
                    maiden.setText(" " + values[6] + " ");
                    runs.setText(" " + values[7] + " ");
                    wickets.setText(" " + values[8] + " ");
                    econ.setText(" " + values[9] + " ");
                    dots.setText(" " + values[10] + " ");
                    NBWD.setText(" " + values[13] + "," + values[14] + " ");

                    final String playerId=values[3];

                    bowlingDataRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            if(grpType.equals("Tournament")) {
                                TournamentActivity ta = new TournamentActivity();
                                Intent intent = new Intent(activity, ViewTourPlayerCareerActivity.class);
                                intent.putExtra("playerid", playerId);
                                intent.putExtra("groupid", ta.TourId);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                            }
                            else
                            {
                                GroupActivity ga=new GroupActivity();
                                Intent intent = new Intent(activity, ViewPlayerCareerActivity.class);
                                intent.putExtra("playerid", playerId);
                                intent.putExtra("groupid", ga.grpid);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                            }
                        }
                    });
                }


                // These visibilities are set after binding so that a view recycled from a header
                // row switches over to the data row.
                bowlingHeaderRow.setVisibility(View.GONE);
                bowlingDataRow.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Uses the same lookup as getChild; the size of the title's list is the number of
        // scorecard rows under that innings.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition)).size();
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
        // The recycled header view is reused when one is given; both text views are rewritten on
        // every call, so no old title stays on screen.
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            convertView = layoutInflater.inflate(R.layout.expdlist_groupheader, parent,false);

        }
        TextView listTitleTextView = (TextView) convertView
                .findViewById(R.id.listTitle);
        TextView listScoreTextView = (TextView) convertView
                .findViewById(R.id.listScore);

        // group titles are "title:score"
        String[] s=listTitle.split(":");

        // For example, "Team A:120/3" shows "Team A" and "120/3". Any text after a second colon is
        // dropped, and a title with no colon has no s[1], so the next line throws.
        listTitleTextView.setText(s[0]);
        listScoreTextView.setText(s[1]);
        return convertView;
    }

}
