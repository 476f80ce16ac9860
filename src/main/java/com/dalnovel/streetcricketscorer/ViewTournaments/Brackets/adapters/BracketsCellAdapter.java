/*
 * Binds a list of MatchData into bracket match cells, each showing both teams' names, scores and
 * logos, the match title and the date. The winner is given by the strings "first" or "second", and
 * that side's name and score turn green. Each bind also posts a delayed SlideAnimation toward the
 * item's height. A tap opens ViewTourCompletedMatchActivity unless the match id is "-". Logos
 * equal to "-" hide the image. Other logos are tried from Picasso's cache first and fetched from
 * the network only if that fails.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.BracketsRoundFragment;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.MatchData;
import com.dalnovel.streetcricketscorer.ViewTournaments.Brackets.models.SlideAnimation;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BracketsCellAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, and replaced only through setList; every getter result is
     * read from it again on each call.
     */
    private ArrayList<MatchData> list ;
    private Context context;
    private BracketsRoundFragment fragment;

    public BracketsCellAdapter(BracketsRoundFragment fragment,Context context,ArrayList<MatchData> list ){
        this.fragment = fragment;
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cell_brackets,parent,false);
        RecyclerView.ViewHolder viewHolder = new BracketsCellViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever makes BracketsCellViewHolder, so the cast always runs here.
        if(holder instanceof BracketsCellViewHolder) {
            setFields((BracketsCellViewHolder) holder, position);
        }

    }

    private void setFields(final BracketsCellViewHolder viewHolder, final int position){

        // The 100 ms delay means the layout's current height is read when the runnable runs, not
        // at bind time, and the item's height is looked up by the position captured now.
        final Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.setAnimation(list.get(position).getHeight());

            }
        },100);

        // Both name setters get the same winner string: "first" greens team one and "second"
        // greens team two, so at most one side is highlighted and any other value leaves both
        // white.
        viewHolder.setTeamOneName_tv(list.get(position).getCompetitorOne().getName()
                ,list.get(position).getWinnerTeam());
        viewHolder.setTeamTwoName_tv(list.get(position).getCompetitorTwo().getName()
                ,list.get(position).getWinnerTeam());
        viewHolder.setTeamOneScore_tv(list.get(position).getCompetitorOne().getScore(),
                list.get(position).getWinnerTeam());
        viewHolder.setTeamTwoScore_tv(list.get(position).getCompetitorTwo().getScore(),
                list.get(position).getWinnerTeam());
        viewHolder.setMatchNumber_tv(list.get(position).getMatchTitle());
        viewHolder.setMatchDate_tv(list.get(position).getMatchDate());
        viewHolder.setTeamlogos(list.get(position).getCompetitorOne().getLogo(),
                list.get(position).getCompetitorTwo().getLogo());

        // The listener captures the position at bind time; a recycled holder gets a new listener
        // on its next bind.
        viewHolder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A match id of "-" marks a cell with no match to open, so the tap does nothing.
                if(!list.get(position).getMatchId().equals("-")) {
                    Intent intent = new Intent(context, ViewTourCompletedMatchActivity.class);
                    intent.putExtra("matchid", list.get(position).getMatchId());
                    intent.putExtra("callingFrom", "ViewCompletedMatchActivity");
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the whole backing list and redraws every row, which rebinds each cell and restarts its
     * slide animation.
     */
    public void setList(ArrayList<MatchData> list){
       this.list = list;
       notifyDataSetChanged();
    }

    /**
     * Holds the cell's views and applies text, colours, logos and the height animation for one
     * match.
     */
    public class BracketsCellViewHolder extends RecyclerView.ViewHolder{

        private View mView;
        private TextView tv_matchnumber,tv_matchdate,tv_teamOneName,tv_teamTwoName,tv_teamOneScore,
                tv_teamTwoScore;
        private RelativeLayout rootLayout;
        private Animation animation;
        private CircleImageView img_teamOne,img_teamTwo;


        public BracketsCellViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_teamOneName = itemView.findViewById(R.id.team_one_name);
            tv_teamTwoName = itemView.findViewById(R.id.team_two_name);
            tv_teamOneScore = itemView.findViewById(R.id.team_one_score);
            tv_teamTwoScore = itemView.findViewById(R.id.team_two_score);
            tv_matchnumber = itemView.findViewById(R.id.team_title);
            tv_matchdate = itemView.findViewById(R.id.play_date);
            rootLayout = itemView.findViewById(R.id.layout_root);
            img_teamOne = itemView.findViewById(R.id.team_one_logo);
            img_teamTwo = itemView.findViewById(R.id.team_two_logo);
            mView = itemView;
        }

        /**
         * A new SlideAnimation is built on every call from the root layout, its height right now
         * and the target height, and runs linearly over 200 ms.
         */
        public void setAnimation(int height){
            animation = new SlideAnimation(rootLayout,rootLayout.getHeight(), height);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(200);
            rootLayout.setAnimation(animation);
            rootLayout.startAnimation(animation);
        }

        public void setTeamOneName_tv(String teamName,String winner){
            tv_teamOneName.setText(teamName);

            // Team one's name and score check for "first", while team two's setters check for
            // "second".
            if(winner.equals("first")) {
                tv_teamOneName.setTextColor(Color.GREEN);
            } else{
                tv_teamOneName.setTextColor(Color.WHITE);
            }

        }
        public void setTeamOneScore_tv(String score,String winner){
            tv_teamOneScore.setText(score);

            if(winner.equals("first")) {
                tv_teamOneScore.setTextColor(Color.GREEN);
            } else{
                tv_teamOneScore.setTextColor(Color.WHITE);
            }
        }
        public void setTeamTwoName_tv(String teamName,String winner){
            tv_teamTwoName.setText(teamName);

            if(winner.equals("second")) {
                tv_teamTwoName.setTextColor(Color.GREEN);
            } else{
                tv_teamTwoName.setTextColor(Color.WHITE);
            }
        }
        public void setTeamTwoScore_tv(String score,String winner){
            tv_teamTwoScore.setText(score);

            if(winner.equals("second")) {
                tv_teamTwoScore.setTextColor(Color.GREEN);
            } else{
                tv_teamTwoScore.setTextColor(Color.WHITE);
            }
        }

        public void setMatchNumber_tv(String matchNumber){
            tv_matchnumber.setText(matchNumber);
        }

        public void setMatchDate_tv(String date){
            tv_matchdate.setText(date);
        }

        public View getView(){
            return mView;
        }

        /**
         * Each logo is handled on its own, so one team can show a logo while the other's image
         * view is gone.
         */
        public void setTeamlogos(final String logoone, final String logotwo){

            //teamOne logos
            if(logoone.equals("-")){
                img_teamOne.setVisibility(View.GONE);
            } else{
                img_teamOne.setVisibility(View.VISIBLE);

                if(logoone.equals("-")) {
                    Picasso.get()
                            .load(R.mipmap.defaultteam)
                            .into(img_teamOne);
                }
                else {

                    // Tries Picasso's cache first with the OFFLINE policy, so a logo already
                    // stored locally appears without a network request.
                    Picasso.get().load(logoone).networkPolicy(NetworkPolicy.OFFLINE)
                            .into(img_teamOne, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    // On a cache miss the same URL is loaded again without the
                                    // offline policy, and the default team image shows until it
                                    // arrives.
                                    Picasso.get()
                                            .load(logoone)
                                            .placeholder(R.mipmap.defaultteam)
                                            .into(img_teamOne);
                                }
                            });
                }
            }

            //teamTwo logos
            if(logotwo.equals("-")){
                // A "-" logo removes the image view from the layout with GONE rather than leaving
                // a blank circle.
                img_teamTwo.setVisibility(View.GONE);
            } else{
                img_teamTwo.setVisibility(View.VISIBLE);

                if(logotwo.equals("-")) {
                    Picasso.get()
                            .load(R.mipmap.defaultteam)
                            .into(img_teamTwo);
                }
                else {

                    // Team two follows the same pattern: cache first, then network.
                    Picasso.get().load(logotwo).networkPolicy(NetworkPolicy.OFFLINE)
                            .into(img_teamTwo, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    // The network retry shows the default team image while it
                                    // loads.
                                    Picasso.get()
                                            .load(logotwo)
                                            .placeholder(R.mipmap.defaultteam)
                                            .into(img_teamTwo);
                                }
                            });
                }
            }

        }

    }
}
