/*
 * Renders a tournament points table in a list, where each position indexes a set of parallel
 * string lists. A position whose team id is "header" draws a group heading instead of a team's
 * stats row. Data rows show matches, wins, losses, ties, no-results, points and net run rate, and
 * load the team logo through Picasso. Tapping the name opens the team's profile, and tapping the
 * net run rate opens a dialog breaking it down. Every list is read by the same index, so each must
 * hold at least as many entries as the team id list.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams.ViewTeamProfileActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Points table adapter class.
 */
public class PointsTableAdapter extends ArrayAdapter
{
    /**
     * Parallel lists indexed by list position: the entry at an index in one list belongs to the
     * same team, or the same header, as the entry at that index in every other list.
     */
    private ArrayList<String> teamNames_arr,teamImgUrls_arr,teamGroup_arr,matches_arr,wins_arr,loss_arr,tie_arr,noresult_arr,points_arr,nrr_arr,FORscores_arr,FORBalls_arr,FOROv_arr,Against_scores_arr,Against_Balls_arr,Against_Ov_arr,teamIds_arr;

    /**
     * Held as an Activity rather than a plain Context because rows are inflated with its layout
     * inflater, and the name tap calls startActivity and overridePendingTransition on it.
     */
    private Activity context;
    String editState;

    /**
     * points table Adapter class constructor.
     * @param ctx the context
     * @param team_id_arr the team id array
     * @param team_arr the team names array
     * @param team_img_arr the team image arrays
     * @param group_arr the group name arrays
     * @param match_arr the matches arrays
     * @param win_arr the win arrays
     * @param loss_arr the loss arrays
     * @param tie_arr the tie arrays
     * @param noresult_arr the [no result] arrays
     * @param pts_arr the points arrays
     * @param nrr_arr the nrr arrays
     * @param forScoreArr the for score(or run score) arrays
     * @param forBallArr the for balls arrays
     * @param forOvArr the for overs arrays
     * @param againstScoreArr the against score(or run score) arrays
     * @param againstBallArr the against balls arrays
     * @param againstOvArr the against overs arrays
     */
    public PointsTableAdapter(Activity ctx, ArrayList<String> team_id_arr, ArrayList<String> team_arr, ArrayList<String> team_img_arr,
                              ArrayList<String> group_arr, ArrayList<String> match_arr, ArrayList<String> win_arr, ArrayList<String> loss_arr,
                              ArrayList<String> tie_arr, ArrayList<String> noresult_arr, ArrayList<String> pts_arr, ArrayList<String> nrr_arr,
                              ArrayList<String> forScoreArr,ArrayList<String> forBallArr,ArrayList<String> forOvArr,ArrayList<String> againstScoreArr,
                              ArrayList<String> againstBallArr,ArrayList<String> againstOvArr,String editState)
    {
        // The team id list backs the ArrayAdapter, so the row count equals its size. getView
        // inflates its own row layout, so the layout id given here does not decide how rows look.
        super(ctx,R.layout.dialog_listview,team_id_arr);
        this.context = ctx;
        this.teamIds_arr = team_id_arr;
        this.teamNames_arr = team_arr;
        this.teamImgUrls_arr = team_img_arr;
        this.teamGroup_arr = group_arr;
        this.matches_arr = match_arr;
        this.wins_arr = win_arr;
        this.loss_arr = loss_arr;
        this.tie_arr = tie_arr;
        this.noresult_arr = noresult_arr;
        this.points_arr = pts_arr;
        this.nrr_arr = nrr_arr;
        this.FORscores_arr = forScoreArr;
        this.FORBalls_arr = forBallArr;
        this.FOROv_arr = forOvArr;
        this.Against_scores_arr = againstScoreArr;
        this.Against_Balls_arr = againstBallArr;
        this.Against_Ov_arr = againstOvArr;
        this.editState = editState;
    }//PointsTableAdapter() end


    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // A fresh row is inflated on each call, so the visibilities and listeners set below always
        // start from the layout's defaults.
        final View r = context.getLayoutInflater().inflate(R.layout.expdlist_pointstable,null,true);

        final CircleImageView img_logo = (CircleImageView)r.findViewById(R.id.img_logo);

            final TextView tv_teamname,tv_matches,tv_won,tv_loss,tv_nr_header,tv_noresult,tv_pts,tv_nrr_header,tv_nrr ,tv_tie;
        final TableRow row_header,row_data;
        tv_teamname = (TextView)r.findViewById(R.id.tv_teamname);
        tv_matches = (TextView)r.findViewById(R.id.tv_matches);
        tv_won = (TextView)r.findViewById(R.id.tv_won);
        tv_loss = (TextView)r.findViewById(R.id.tv_loss);
        tv_tie = (TextView)r.findViewById(R.id.tv_tie);
        tv_nr_header = (TextView)r.findViewById(R.id.tv_nr_header);
        tv_noresult = (TextView)r.findViewById(R.id.tv_noResult);
        tv_pts = (TextView)r.findViewById(R.id.tv_pts);
        tv_nrr_header = (TextView)r.findViewById(R.id.tv_nrr_header);
        tv_nrr= (TextView)r.findViewById(R.id.tv_nrr);
        row_header = (TableRow)r.findViewById(R.id.row_header);
        row_data = (TableRow)r.findViewById(R.id.row_data);
        TextView tv_group = (TextView)r.findViewById(R.id.tv_group);
        TextView tv_header1 ;
        LinearLayout LL_group = (LinearLayout)r.findViewById(R.id.LL_group);

        r.setOnClickListener(null);
        LL_group.setVisibility(View.GONE);
        // The id "header" turns the row into a group heading, e.g. a group value "A" yields the
        // title " Teams (A)" plus the group label. At a header index only teamIds_arr and
        // teamGroup_arr are read, so the stat lists are not consulted there.
        if(teamIds_arr.get(position).equals("header")){
            row_header.setVisibility(View.VISIBLE);
            row_data.setVisibility(View.GONE);
            tv_group.setVisibility(View.VISIBLE);
            tv_header1 = (TextView)r.findViewById(R.id.tv_header1);
            tv_header1.setText(" Teams ("+teamGroup_arr.get(position)+")");

            tv_group.setText(teamGroup_arr.get(position));
        }else{//if its data row
            //data fill
            row_header.setVisibility(View.GONE);
            row_data.setVisibility(View.VISIBLE);

            tv_group.setVisibility(View.GONE);
            LL_group.setVisibility(View.GONE);

            tv_teamname.setText(teamNames_arr.get(position));
            tv_matches.setText(matches_arr.get(position));
            tv_won.setText(wins_arr.get(position));
            tv_loss.setText(loss_arr.get(position));
            tv_tie.setText(tie_arr.get(position));
            tv_noresult.setText(noresult_arr.get(position));
            tv_pts.setText(points_arr.get(position));
            tv_nrr.setText(nrr_arr.get(position));

            //////dp image
            String path = teamImgUrls_arr.get(position);
            // The literal "default" selects the bundled team image; any other value is handed to
            // Picasso as an image location.
            if (path.equals("default"))
            {
                Picasso.get().load(R.mipmap.defaultteam).into(img_logo);
            }
            else
            {
                // The first load uses the OFFLINE policy, so it is served only from Picasso's
                // cache. If that fails, onError repeats the load with normal network access and
                // shows the default team image while it loads.
                Picasso.get().load(teamImgUrls_arr.get(position)).networkPolicy(NetworkPolicy.OFFLINE).into(img_logo, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        Picasso.get().load(teamImgUrls_arr.get(position)).placeholder(R.mipmap.defaultteam).into(img_logo);
                    }
                });
            }
            /////////

            //click teamname to go to its profile
            tv_teamname.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Opens the profile for this row's team id, using the position captured when
                    // the row was built.
                    Intent intent = new Intent(context, ViewTeamProfileActivity.class);
                    intent.putExtra("teamid", teamIds_arr.get(position));
                    intent.putExtra("callingFrom","ViewTeamProfileActivity");
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }//onclickmethod() end...
            });

            //show nrr scores on click
            tv_nrr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View dialogView = inflater.inflate(R.layout.dialog_netrunrate, null);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                    dialogBuilder.setView(dialogView);

                    TextView tv_team = dialogView.findViewById(R.id.tv_team);
                    TextView tv_formula = dialogView.findViewById(R.id.tv_formula);
                    TextView tv_nrr_value = dialogView.findViewById(R.id.tv_nrr_value);

                    // Scores and balls are stored as strings and parsed only when the value is
                    // tapped. A non-integer or empty entry makes Integer.parseInt throw
                    // NumberFormatException at that moment.
                    int for_balls = Integer.parseInt(FORBalls_arr.get(position));
                    int aga_balls = Integer.parseInt(Against_Balls_arr.get(position));
                    int for_score = Integer.parseInt(FORscores_arr.get(position));
                    int aga_score = Integer.parseInt(Against_scores_arr.get(position));
                    String for_ov = FOROv_arr.get(position);
                    String aga_ov = Against_Ov_arr.get(position);

                    tv_team.setText(teamNames_arr.get(position)+" (NRR)");
                    // Shows the raw totals in formula form: for 120 scored in overs "20" and 100
                    // conceded in "20", it reads "(120 / 20)  -  (100 / 20)". Overs print exactly
                    // as stored, and the result line below shows nrr_arr's value instead of
                    // computing one from these numbers.
                    tv_formula.setText("          =  ("+(for_score)+" / "+for_ov+")  -  ("+(aga_score)+" / "+aga_ov+")");
                    tv_nrr_value.setText("          =  "+nrr_arr.get(position));

                    dialogBuilder.setCancelable(true);
                    dialogBuilder.create().show();

                }// OnClick end...............
            });
        }

            return  r;
    }

}//PointsTableAdapter class end ......
