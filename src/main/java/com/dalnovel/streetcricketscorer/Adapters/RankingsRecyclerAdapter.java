/*
 * Displays a searchable player ranking list. Each bind fills name, team, rank, rating and points,
 * loads the player photo, and then fills two stat lines. What those lines mean depends on the
 * item's state string. The name filter searches a snapshot taken at construction and rewrites the
 * shown list in place. Tapping a row opens that player's career screen.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Rankings;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingsRecyclerAdapter extends RecyclerView.Adapter<RankingsRecyclerAdapter.RankingViewHolder> implements Filterable {


    /**
     * mData is the caller's own list, cleared and refilled by the filter. mData_full is a copy
     * made once in the constructor, so items added to the caller's list later are never searched.
     */
    private List<Rankings> mData,mData_full;
    private Activity context;

    public RankingsRecyclerAdapter(Activity ctx, List<Rankings> data) {
        this.context = ctx;
        this.mData = data;
        mData_full = new ArrayList<>(data);
    }//constructor end

    @Override
    public RankingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_rankinglist, parent, false);
        return new RankingViewHolder(layout);
    }//onCreateViewHolder () end
    @Override
    public void onBindViewHolder(final RankingViewHolder vh, final int position)
    {

        String tmname = mData.get(position).getTeamname();
        vh.tv_name.setText(mData.get(position).getPname());
        // A team name of "-" hides the team line. Both branches set visibility because the holder
        // may be reused from a row in the other case.
        vh.tv_tmname.setText("Team : "+tmname); if(tmname.equals("-")){vh.tv_tmname.setVisibility(View.GONE);}else{vh.tv_tmname.setVisibility(View.VISIBLE);}

        // The rank reads e.g. "# 3" and is made bold and given the parsed colour across its whole
        // length.
        String rank = "# "+mData.get(position).getRank();
        Spannable span = new SpannableStringBuilder(rank);
        span.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,rank.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#0097A7")), 0, rank.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_rank.setText(span);

        // Only the rating value sits inside the bold tags, so after Html.fromHtml the "Ratings : "
        // label stays plain.
        String rr = "Ratings : <b><span style='color:black'>"+mData.get(position).getRatings()+"</span></b>";
        vh.tv_ratings.setText(Html.fromHtml(rr));

        vh.tv_points.setText("Points : "+mData.get(position).getPoints());
        // Points and its divider v3 are made visible on every bind because the fielder case hides
        // them and holders are recycled.
        vh.tv_points.setVisibility(View.VISIBLE);
        vh.v3.setVisibility(View.VISIBLE);


        //load user dp image
        final String thumb_image = mData.get(position).getThumbImage();
        // A "default" thumbnail uses the bundled image. Otherwise a cache-only load is tried
        // first, and on error the image is fetched again with the default image as a placeholder.
        if (thumb_image.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(vh.playerImageView);
        }else{
            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE)
                    .into(vh.playerImageView, new Callback() {
                        @Override
                        public void onSuccess() { }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(vh.playerImageView);
                        }
                    });
        }

        // fill data According to state
        String state = mData.get(position).getState();
        // The state picks what tv_pom and tv_matches show. For player of the year only the first
        // backtick field is used, e.g. "4`x" shows "POM : 4".
        if(state.equals("Player of the year")){
            String pomVal = mData.get(position).getPlayerOfYear_data();
            pomVal = pomVal.split("`")[0];

            vh.tv_pom.setText("POM : "+pomVal);
            vh.tv_matches.setText("Matches : "+mData.get(position).getMatches());
        }
        else if(state.equals("Batsmen of the year")){
            // For example, "120`5" shows "Runs : 120" and "Inng : 5". A value with no backtick has
            // no index 1 and throws ArrayIndexOutOfBoundsException.
            String batVal = mData.get(position).getBatting_data();//runs`inngs
            batVal = batVal.split("`")[0];
            vh.tv_pom.setText("Runs : "+batVal);
            batVal = mData.get(position).getBatting_data().split("`")[1];
            vh.tv_matches.setText("Inng : "+batVal);
        }
        else if(state.equals("Bowler of the year")){
            // Same two-field layout, e.g. "7`4" gives "Wkts : 7" and "Inng : 4".
            String bowlVal = mData.get(position).getBowling_data();//wkts`inngs
            bowlVal = bowlVal.split("`")[0];
            vh.tv_pom.setText("Wkts : "+bowlVal);
            bowlVal = mData.get(position).getBowling_data().split("`")[1];
            vh.tv_matches.setText("Inng : "+bowlVal);
        }
        else if(state.equals("Fielder of the year")){
            // Needs three backtick fields, e.g. "3`1`2" reads "Ct : 3 | Ro : 1 | AssRo : 2".
            // Points and its divider are then hidden for this row only.
            String fldrVal = mData.get(position).getFielding_data();//ct`ro`assro
            String ct = fldrVal.split("`")[0];
            String ro = fldrVal.split("`")[1];
            String assro = fldrVal.split("`")[2];
            vh.tv_pom.setText("Ct : "+ct+" | Ro : "+ro+" | AssRo : "+assro);

            vh.tv_matches.setText("Matches : "+mData.get(position).getMatches());
            vh.tv_points.setVisibility(View.GONE);
            vh.v3.setVisibility(View.GONE);

        }


        //open the player's career
        vh.rlayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(context, ViewTourPlayerCareerActivity.class);
                    intent.putExtra("playerid", mData.get(position).getPlid());
                    context.startActivity(intent);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

    }//onBindViewHolder() end

    @Override
    public int getItemCount()
    {
        return mData.size();
    }//getItemCount() end

    @Override
    public Filter getFilter() {
        return dataFilter;
    }//getFilter() method end ....


    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Rankings> filteredList = new ArrayList<>();

            // A null or empty query restores every row. Otherwise the query is lowercased and
            // trimmed and matched as a substring of each lowercased player name, so "ra" keeps
            // names containing "Ra" or "ra". A query of only spaces trims to "" and matches every
            // name.
            if(constraint == null || constraint.length() == 0){
                filteredList.addAll(mData_full);
            }
            else{
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(Rankings item : mData_full){
                    if(item.getPname().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            // Runs on the UI thread after performFiltering. mData is cleared and refilled instead
            // of replaced, so the caller's list now holds the filtered rows.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };



    //ViewHolder Class
    public static class RankingViewHolder extends RecyclerView.ViewHolder{

        public View mView;
        TextView tv_name,tv_tmname,tv_matches,tv_rank,tv_ratings,tv_points,tv_pom;
        CircleImageView playerImageView;
        RelativeLayout rlayout;
        View v3;

        public RankingViewHolder(View itemView) {
            super(itemView);
            mView= itemView;

            tv_name = (TextView)mView.findViewById(R.id.textview_name);
            tv_tmname = (TextView)mView.findViewById(R.id.textview_tmname);

            tv_rank = (TextView) mView.findViewById(R.id.tv_rank);
            tv_matches = (TextView) mView.findViewById(R.id.tv_matches);
            tv_ratings = (TextView) mView.findViewById(R.id.tv_ratings);
            tv_points = (TextView) mView.findViewById(R.id.tv_points);
            tv_pom = (TextView) mView.findViewById(R.id.tv_pom);

            playerImageView = (CircleImageView)mView.findViewById(R.id.profile_image);

            rlayout = (RelativeLayout)mView.findViewById(R.id.RL);
            v3 = mView.findViewById(R.id.v3);

        }//Constructor end
    }//ViewHolder class end

}// RankingsRecyclerAdapter Class end .........
