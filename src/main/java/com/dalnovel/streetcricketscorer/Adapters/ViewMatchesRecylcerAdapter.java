/*
 * Binds a list of matches into RecyclerView rows and opens a match screen when a row is tapped.
 * Each row shows a header, both innings' scores, a live badge and optional team logos. The adapter
 * displays mData, which is the caller's own list, while mData_full is a copy taken at construction
 * that the filter searches. Filtering builds a result list from that copy and then overwrites
 * mData in place before refreshing every row, so the caller's list changes too. Row views are
 * looked up once in the view holder and reused on each bind.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.ViewMatches;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_ExternalActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.LiveMatch.LiveMatch_InternalActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ViewMatchesRecylcerAdapter extends RecyclerView.Adapter<ViewMatchesRecylcerAdapter.ViewMatchesViewHolder> implements Filterable {

    /**
     * Used both to inflate rows and as the starting point for every match-screen intent.
     */
    private Activity activity;
    /**
     * The caller's list, kept by reference: it is what the rows show, and the filter clears and
     * refills it.
     */
    private List<ViewMatches> mData;
    /**
     * Copied once here, so items the caller adds to its list later are never searched by the
     * filter.
     */
    private List<ViewMatches> mData_full;

    public ViewMatchesRecylcerAdapter(Activity activity, List<ViewMatches> mData){
        this.activity = activity;
        this.mData = mData;
        mData_full = new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public ViewMatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        // Inflated against parent with attachToRoot false, because RecyclerView attaches the row
        // itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.custom_matcheslist,parent,false);
        return new ViewMatchesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewMatchesViewHolder holder, final int position) {
        // Only the text before the first space of the start date is shown; with no space, element
        // 0 is the whole string.
        String[] split_date=mData.get(position).getMatchStartDate().split(" ");
        // Header reads number | type | overs Overs | date part, joined in that order.
        holder.tv_mnum.setText(mData.get(position).getMatchnum()+" | "+mData.get(position).getMatchType()+" | "+mData.get(position).getTotalOvers()+" Overs | "+split_date[0]);
        holder.tv_FI_Team.setText(mData.get(position).getBatFirst());
        holder.tv_SI_Team.setText(mData.get(position).getBatSecond());
        holder.tv_FI_scorewkt.setText(mData.get(position).getBatFirst_score()+"/"+mData.get(position).getBatFirst_wkts());
        holder.tv_FI_overs.setText("("+mData.get(position).getBatFirst_overs()+" ov)");
        // An empty second-innings overs value blanks both the second score and its overs, so the
        // row shows neither a bare "/" nor "( ov)".
        if(mData.get(position).getBatSec_overs().equals(""))
        {
            // Both fields are reset even when blank, because a recycled holder may still carry
            // text from another match.
            holder.tv_SI_overs.setText("");
            holder.tv_SI_scorewkt.setText("");
        }
        else
        {
            holder.tv_SI_overs.setText("("+mData.get(position).getBatSec_overs()+" ov)");
            holder.tv_SI_scorewkt.setText(mData.get(position).getBatSec_score()+"/"+mData.get(position).getBatSec_wkts());
        }

        final String match_state= mData.get(position).getMatch_state();
        final String match_type= mData.get(position).getMatchType();
        holder.tv_state.setText(match_state);
        holder.tv_result.setText(mData.get(position).getResult());
        // Only the exact state "LIVE" shows the badge; every other state hides it with GONE so it
        // takes no space.
        if(match_state.equals("LIVE"))
        {
            holder.tv_state.setBackgroundResource(R.drawable.border_live);
            holder.tv_state.setVisibility(View.VISIBLE);
        }
        else{
            holder.tv_state.setVisibility(View.GONE);
        }
        // Only the type "External Match" gets the tinted background; all others are reset to
        // white, which recycled rows need so they don't keep an earlier colour.
        if(match_type.equals("External Match"))
        {
            holder.mView.setBackgroundColor(Color.parseColor("#F4FEFE"));
        }
        else
        {
            holder.mView.setBackgroundColor(Color.WHITE);
        }

        final String FI_logourl = mData.get(position).getBatFirst_logo();
        final String SI_logourl = mData.get(position).getBatSec_logo();
        // A first-team logo of "-" hides both logos, whatever the second team's value is.
        if (FI_logourl.equals("-"))
        {
            holder.FI_teamlogo.setVisibility(View.GONE);
            holder.SI_teamlogo.setVisibility(View.GONE);
        }
        else {
            holder.FI_teamlogo.setVisibility(View.VISIBLE);
            holder.SI_teamlogo.setVisibility(View.VISIBLE);
            // "default" loads the bundled image; any other value is passed to Picasso as an image
            // address.
            if (FI_logourl.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(holder.FI_teamlogo);
            }
            else
            {
                // The first attempt reads only from Picasso's cache (OFFLINE). On a miss, onError
                // retries with a normal load that shows the default image until the real one
                // arrives.
                Picasso.get().load(FI_logourl).networkPolicy(NetworkPolicy.OFFLINE).into(holder.FI_teamlogo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(FI_logourl).placeholder(R.drawable.default_img).into(holder.FI_teamlogo);
                    }
                });
            }

            if (SI_logourl.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(holder.SI_teamlogo);
            }
            else
            {
                Picasso.get().load(SI_logourl).networkPolicy(NetworkPolicy.OFFLINE).into(holder.SI_teamlogo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(SI_logourl).placeholder(R.drawable.default_img).into(holder.SI_teamlogo);
                    }
                });
            }
        }

        // The listener captures this bind's position and both state strings, and uses them when
        // the row is tapped.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationActivity activity1 = new NavigationActivity();
                // Builds a colon-separated trail: an empty trail becomes "Matches", and a trail
                // "X" becomes "X:Matches".
                if (activity1.subFragment.equals(""))
                {
                    activity1.subFragment="Matches";
                }
                else
                {
                    activity1.subFragment = activity1.subFragment+":Matches";
                }
                // A LIVE match opens the internal screen only when its type is exactly "Internal
                // Match"; any other type, including "External Match", opens the external one.
                // Every non-live match opens the completed-match view. All three intents carry the
                // same matchid, groupid and callingFrom extras.
                if(match_state.equals("LIVE"))
                {
                    if(match_type.equals("Internal Match"))
                    {
                        Intent intent = new Intent(activity, LiveMatch_InternalActivity.class);
                        intent.putExtra("matchid", mData.get(position).getMatchId());
                        intent.putExtra("groupid", mData.get(position).getGroupId());
                        intent.putExtra("callingFrom","ViewMatches");
                        activity.startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(activity, LiveMatch_ExternalActivity.class);
                        intent.putExtra("matchid", mData.get(position).getMatchId());
                        intent.putExtra("groupid", mData.get(position).getGroupId());
                        intent.putExtra("callingFrom","ViewMatches");
                        activity.startActivity(intent);
                    }
                }
                else
                {
                    Intent intent = new Intent(activity, ViewCompletedMatchActivity.class);
                    intent.putExtra("matchid",mData.get(position).getMatchId());
                    intent.putExtra("groupid",mData.get(position).getGroupId());
                    intent.putExtra("callingFrom","ViewMatches");
                    activity.startActivity(intent);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count shrinks after filtering and grows back when the
        // query is cleared.
        return mData.size();
    }

    /**
     * Holds one row's views, found by id once when the row is created so that binding avoids
     * repeated lookups.
     */
    public static class ViewMatchesViewHolder extends RecyclerView.ViewHolder {
        TextView tv_mnum,tv_state;
        TextView tv_FI_Team, tv_SI_Team, tv_FI_scorewkt, tv_SI_scorewkt, tv_FI_overs, tv_SI_overs,tv_result;
        public View mView;
        CircleImageView FI_teamlogo,SI_teamlogo;
        public ViewMatchesViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            tv_mnum = mView.findViewById(R.id.textView_mnum);
            tv_state = mView.findViewById(R.id.textview_matchstate);
            tv_FI_Team = mView.findViewById(R.id.tv_FI_Team);
            tv_SI_Team=mView.findViewById(R.id.tv_SI_Team);
            tv_FI_scorewkt=mView.findViewById(R.id.tv_FI_scorewkt);
            tv_SI_scorewkt=mView.findViewById(R.id.tv_SI_scorewkt);
            tv_FI_overs=mView.findViewById(R.id.tv_FI_overs);
            tv_SI_overs=mView.findViewById(R.id.tv_SI_overs);
            tv_result=mView.findViewById(R.id.textView_result);
            FI_teamlogo=mView.findViewById(R.id.teamlogo1);
            SI_teamlogo=mView.findViewById(R.id.teamlogo2);
        }
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so only publishResults touches mData.
     */
    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ViewMatches> filterlist = new ArrayList<>();
            // A null or empty query restores every item from the construction-time copy.
            if(constraint == null || constraint.length() == 0){
                filterlist.addAll(mData_full);
            }
            else {
                // The query is lowercased and trimmed after the empty check. A query of only
                // spaces therefore becomes "", and since every string contains "", it still keeps
                // every match.
                String filterpattern = constraint.toString().toLowerCase().trim();
                for(ViewMatches matches : mData_full){
                    // A match is kept if any one field contains the query. Team names and match
                    // type are lowercased first; the match number is compared as stored.
                    if(matches.getBatFirst().toLowerCase().contains(filterpattern)||
                            matches.getBatSecond().toLowerCase().contains(filterpattern)||
                            matches.matchnum.contains(filterpattern)||
                            matches.matchType.toLowerCase().contains(filterpattern))
                    {
                        filterlist.add(matches);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterlist;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the contents of the shared list rather than swapping references, then
            // redraws all rows.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };
}
