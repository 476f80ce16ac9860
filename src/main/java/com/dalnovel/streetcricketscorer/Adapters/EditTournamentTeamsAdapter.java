/*
 * Shows a tournament's teams in a RecyclerView with name, group, player count and logo, and lets a
 * name search narrow the list. The constructor keeps a copy of the incoming list. The filter
 * searches that copy and writes its matches back into the shown list, which getItemCount and
 * onBindViewHolder read. The editState string decides whether each row shows an edit icon and
 * which team screen a tap opens. Logos load through Picasso from the cache first and fall back to
 * a normal load on error.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Teams;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams.ViewTeamProfileActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditTournamentTeamsAdapter extends RecyclerView.Adapter<EditTournamentTeamsAdapter.TeamsViewHolder> implements Filterable {
    /**
     * The list the rows are drawn from; it is the caller's own list object, and publishResults
     * clears and refills it in place.
     */
    private List<Teams> mData;
    private Activity context;
    /**
     * Copy of the list as it was at construction. Every search runs against this copy, so clearing
     * mData never loses teams for later searches.
     */
    private List<Teams> mData_full;
    /**
     * The exact value "View" means read-only: no edit icon, and a tap opens the view profile
     * screen. Any other value enables editing.
     */
    String editState;
    public EditTournamentTeamsAdapter(Activity context , List<Teams> mData, String editState) {
        this.context = context;
        this.mData = mData;
        mData_full = new ArrayList<>(mData);
        this.editState=editState;
    }

    private Filter dataFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Teams> filteredList = new ArrayList<>();
            // A null or empty query restores the full copy, so clearing the search box brings back
            // every team.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mData_full);
            }else {
                // The query is lowercased and then trimmed before matching, so " Kings " becomes
                // "kings" and matches a team named "Royal Kings".
                String filter_pattern = constraint.toString().toLowerCase().trim();
                for (Teams item:mData_full){
                    if(item.getTeamname().toLowerCase().contains(filter_pattern))
                        filteredList.add(item);
                }

            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread after performFiltering. The shown list is cleared and refilled
            // rather than reassigned, so the adapter and the caller keep pointing at the same
            // list.
            mData.clear();
            mData.addAll((List) results.values);

            notifyDataSetChanged();

        }
    };

    @Override
    public EditTournamentTeamsAdapter.TeamsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(context).inflate(R.layout.custom_teamlist, parent, false);
        EditTournamentTeamsAdapter.TeamsViewHolder viewHolder = new EditTournamentTeamsAdapter.TeamsViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EditTournamentTeamsAdapter.TeamsViewHolder holder, final int position) {

        holder.tv_name.setText(mData.get(position).getTeamname());
        TournamentActivity tournamentActivity = new TournamentActivity();
        // The group label appears only when TournamentType equals "League Tournament"; for any
        // other type it is hidden.
        if(tournamentActivity.TournamentType.equals("League Tournament"))
            holder.tv_group.setText(mData.get(position).getGroup());
        else
            holder.tv_group.setVisibility(View.GONE);
        holder.tv_pcount.setText(mData.get(position).getPcount()+" players");
        final String thumb_image = mData.get(position).getLogopath();
        // A logo path of "default" uses the bundled team image instead of a network load.
        if(thumb_image.equals("default"))
            Picasso.get().load(R.mipmap.defaultteam).into(holder.playerImageView);
        else
            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(holder.playerImageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // The offline attempt only reads Picasso's cache, so a cache miss lands here.
                    // The logo is then fetched again normally, with the default image shown
                    // meanwhile.
                    Picasso.get().load(thumb_image).placeholder(R.mipmap.defaultteam).into(holder.playerImageView);
                }
            });

        if(editState.equals("View")) {
            holder.editImage.setVisibility(View.GONE);

        }
        else
            holder.editImage.setVisibility(View.VISIBLE);

        // Both branches pass the tapped row's team id and the same callingFrom value, but under
        // different extra keys: "teamid" for the view screen and "callTeamid" for the edit screen.
        // Each target activity must read its matching key.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TournamentActivity tournamentActivity = new TournamentActivity();
                if(editState.equals("View")){
                    Intent edit_team = new Intent(context, ViewTeamProfileActivity.class);
                    edit_team.putExtra("teamid",mData.get(position).getTeamid());
                    edit_team.putExtra("callingFrom","EditTeamProfileActivity");
                    context.startActivity(edit_team);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                else {
                    Intent edit_team = new Intent(context, EditTournamentTeamProfieActivity.class);
                    edit_team.putExtra("callTeamid",mData.get(position).getTeamid());
                    edit_team.putExtra("callingFrom","EditTeamProfileActivity");
                    context.startActivity(edit_team);
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }


            }
        });

    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }


    /**
     * Holds the row's views, looked up once per inflated row; tv_group is the view with id
     * textview_owner.
     */
    public static class TeamsViewHolder extends RecyclerView.ViewHolder {
        public  View mView;
        TextView tv_name;
        TextView tv_group;
        TextView tv_pcount;
        CircleImageView playerImageView;
        ImageView editImage;
        RelativeLayout rlayout;
        public TeamsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            tv_name = mView.findViewById(R.id.textview_teamname);
            tv_group = mView.findViewById(R.id.textview_owner);
            tv_pcount = mView.findViewById(R.id.tv_pcount);
            playerImageView = mView.findViewById(R.id.profile_image);
            editImage = mView.findViewById(R.id.editImage);
            rlayout = mView.findViewById(R.id.RL);
        }

    }
}
