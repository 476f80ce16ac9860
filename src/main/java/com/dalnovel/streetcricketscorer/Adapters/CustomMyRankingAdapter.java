/*
 * Supplies a RecyclerView with one ranking card per year, showing that year's player-of-the-year,
 * batting, bowling and fielding ranks. The five string lists are read in parallel by the same
 * position, and the row count comes from the year list alone. Each rank is shown as "--" when it
 * equals "--", and otherwise with a "#" prefix.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class CustomMyRankingAdapter extends RecyclerView.Adapter<CustomMyRankingAdapter.RankViewHolder> {

    private Activity context;
    /**
     * Parallel lists: the entries at index n all describe the year forYear_arr.get(n), so every
     * list needs at least as many entries as forYear_arr.
     */
    private ArrayList<String> rank_PlayerOfYear_arr,forYear_arr,rank_Batting_arr,rank_Bowling_arr,rank_Fielding_arr;


    public CustomMyRankingAdapter(Activity context,ArrayList<String> forYear_arr,ArrayList<String> rank_PlayerOfYear_arr,
                                  ArrayList<String> rank_Batting_arr,ArrayList<String> rank_Bowling_arr,
                                  ArrayList<String> rank_Fielding_arr) {

        this.context = context;
        this.forYear_arr = forYear_arr;
        this.rank_PlayerOfYear_arr = rank_PlayerOfYear_arr;
        this.rank_Batting_arr = rank_Batting_arr;
        this.rank_Bowling_arr = rank_Bowling_arr;
        this.rank_Fielding_arr = rank_Fielding_arr;

    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching it, so the RecyclerView can apply the
        // parent's layout params and add the view itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.custom_my_ranking, parent, false);

        return new RankViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int i) {

        final int position;
        position = i;

        holder.tv_rankHeader.setText("Ranking for " + forYear_arr.get(position));

        // "--" marks a year with no rank and is shown unchanged; any other value gets "#", so "3"
        // is shown as "#3". The same rule repeats for batting, bowling and fielding.
        if(rank_PlayerOfYear_arr.get(position).equals("--")){
            holder.tv_rankYear.setText("--");
        }else{
            holder.tv_rankYear.setText("#" + rank_PlayerOfYear_arr.get(position));
        }
        if(rank_Batting_arr.get(position).equals("--")){
            holder.tv_rankBatting.setText("--");
        }else{
            holder.tv_rankBatting.setText("#" + rank_Batting_arr.get(position));
        }
        if(rank_Bowling_arr.get(position).equals("--")){
            holder.tv_rankBowling.setText("--");
        }else{
            holder.tv_rankBowling.setText("#" + rank_Bowling_arr.get(position));
        }
        if(rank_Fielding_arr.get(position).equals("--")){
            holder.tv_rankFielding.setText("--");
        }else{
            holder.tv_rankFielding.setText("#" + rank_Fielding_arr.get(position));
        }

    }


    @Override
    public int getItemCount() {
        // The count follows forYear_arr only; if another list is shorter, binding that position
        // throws IndexOutOfBoundsException.
        return forYear_arr.size();
    }


    public static class RankViewHolder extends RecyclerView.ViewHolder{

        public View mView;
        NavigationActivity navAct;
        TextView tv_rankHeader,tv_rankYear,tv_rankBatting,tv_rankBowling,tv_rankFielding;


        public RankViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            // The five text views are looked up once per holder, so each bind only sets text and
            // does not search the view tree.
            tv_rankHeader = (TextView)mView.findViewById(R.id.tv_rankHeader);
            tv_rankYear = (TextView)mView.findViewById(R.id.tv_rankYear);
            tv_rankBatting = (TextView)mView.findViewById(R.id.tv_rankBatting);
            tv_rankBowling = (TextView)mView.findViewById(R.id.tv_rankBowling);
            tv_rankFielding = (TextView)mView.findViewById(R.id.tv_rankFielding);

        }
    }
}
