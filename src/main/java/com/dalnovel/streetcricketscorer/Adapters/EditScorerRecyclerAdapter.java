/*
 * Shows a searchable list of followers, each row with a name, an email, a thumbnail and at most
 * one scorer-status label picked by the follower's scorer_state. Tapping the make or remove label
 * opens a confirmation dialog. Its Yes button writes or deletes the follower's key under
 * "Scorerss" in the group or tournament database node, chosen by fromActivity, and then updates
 * the row's state and labels in place. Filtering searches mData_full, a snapshot taken at
 * construction, and refills mData in place, so the list the caller passed in is changed by every
 * filter run.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Followers;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditScorerRecyclerAdapter extends RecyclerView.Adapter<EditScorerRecyclerAdapter.SearchListViewHolder> implements Filterable {

    /**
     * mData is the caller's own list object and is what gets displayed; mData_full holds a copy of
     * its elements and is the only source the filter reads.
     */
    private Activity context;
    private List<Followers> mData,mData_full;
    /**
     * The value "GroupActivity" sends writes to the group node, and any other value sends them to
     * the tournament node; it must not be null because equals is called on it.
     */
    String fromActivity;

    public EditScorerRecyclerAdapter(Activity context, List<Followers> mData,String fromActivity){

        this.context=context;
        this.mData=mData;
        // A separate copy is needed because publishResults clears mData; without it a narrowing
        // search would lose the rest of the followers. Followers added to the caller's list after
        // construction never reach this copy, so a filter run drops them.
        mData_full=new ArrayList<>(mData);
        this.fromActivity=fromActivity;
    }

    @Override
    public SearchListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view=LayoutInflater.from(context).inflate(R.layout.customlist_followers,viewGroup,false);
        SearchListViewHolder viewHolder=new SearchListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SearchListViewHolder viewHolder, final int position) {

        final String userid= mData.get(position).getFollowerId();
        final String name=mData.get(position).getFollowerName();
        final String followerEmail=mData.get(position).getFollowerEmail();
        final String thumbImg=mData.get(position).getThumb_image();
        final String scorer_state=mData.get(position).getScorer_state();

        viewHolder.tv_name.setText(name);
        viewHolder.tv_email.setText(followerEmail);

        // The literal "default" selects the bundled image; any other value is handed to Picasso as
        // an image location.
        if(thumbImg.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(viewHolder.userImageView);
        }else{

            // The first attempt reads only Picasso's cache (NetworkPolicy.OFFLINE); if the image
            // is not cached, onError retries with a normal load and shows default_img until it
            // arrives.
            Picasso.get().load(thumbImg).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.userImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                    Picasso.get().load(thumbImg).placeholder(R.drawable.default_img).into(viewHolder.userImageView);

                }
            });

        }

        // All three labels are hidden first because holders are recycled; otherwise a row reused
        // from another follower could keep its old label. A scorer_state other than the three
        // known strings leaves every label hidden.
        viewHolder.tv_makeScorer.setVisibility(View.GONE);
        viewHolder.tv_removeScorer.setVisibility(View.GONE);
        viewHolder.tv_creator.setVisibility(View.GONE);

        if(scorer_state.equals("creator")){

            viewHolder.tv_creator.setVisibility(View.VISIBLE);
        }else if(scorer_state.equals("scorer")){
            viewHolder.tv_removeScorer.setVisibility(View.VISIBLE);
        }else if(scorer_state.equals("not scorer")){
            viewHolder.tv_makeScorer.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind, so userid, name and position always come from the
        // current binding of this holder.
        viewHolder.tv_makeScorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);

                alertDialog.setTitle("Make Scorer");
                alertDialog.setMessage("Are you want to make '"+name+"' as a scorer.");
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Yes stores true under Scorerss/userid, which marks the follower as a
                        // scorer in the chosen node.
                        if(fromActivity.equals("GroupActivity")) {
                            new GroupActivity();
                            GroupActivity.grpDatabase.child("Scorerss").child(userid).setValue(true);

                        }else{
                            new TournamentActivity();
                            TournamentActivity.trnDatabase.child("Scorerss").child(userid).setValue(true);
                        }

                        // mData and mData_full share the same Followers objects
                        mData.get(position).setScorer_state("scorer");

                        // The labels are switched directly instead of notifying the adapter. The
                        // new state stored on the Followers object makes a later rebind show the
                        // same label.
                        viewHolder.tv_makeScorer.setVisibility(View.GONE);
                        viewHolder.tv_removeScorer.setVisibility(View.VISIBLE);
                    }
                });
                // No does nothing; because the dialog is cancelable, back or an outside tap also
                // closes it without changes.
                alertDialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();
            }
        });
        viewHolder.tv_removeScorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                new GroupActivity();

                AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);

                alertDialog.setTitle("Remove Scorer");
                alertDialog.setMessage("Are you want to remove '"+name+"' as a scorer.");
                alertDialog.setCancelable(true);
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(fromActivity.equals("GroupActivity")) {

                            new GroupActivity();
                            // removeValue deletes the Scorerss/userid key, the reverse of the true
                            // written by the make-scorer path.
                            GroupActivity.grpDatabase.child("Scorerss").child(userid).removeValue();
                        }else{
                            new TournamentActivity();
                            TournamentActivity.trnDatabase.child("Scorerss").child(userid).removeValue();
                        }

                        // mData and mData_full share the same Followers objects
                        mData.get(position).setScorer_state("not scorer");
                        viewHolder.tv_makeScorer.setVisibility(View.VISIBLE);
                        viewHolder.tv_removeScorer.setVisibility(View.GONE);
                    }
                });
                alertDialog.setNeutralButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows mData, so it shrinks and grows with each filter result.
        return mData.size();
    }

    @Override
    public Filter getFilter() {

        return dataFilter;
    }

    /**
     * performFiltering runs off the main thread and publishResults runs on it, so only
     * publishResults touches mData and the views.
     */
    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<Followers> filteredList=new ArrayList<>();

            // A null or empty query restores every follower from the snapshot.
            if(constraint==null || constraint.length()==0){

                filteredList.addAll(mData_full);
            }else{

                String filterPattern=constraint.toString().toLowerCase().trim();

                for(Followers item:mData_full){

                    if(item.getFollowerName().toLowerCase().contains(filterPattern) || item.getFollowerEmail().toLowerCase().contains(filterPattern)){
                        filteredList.add(item);

                    }
                }
            }
            FilterResults results=new FilterResults();
            results.values=filteredList;
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clearing and refilling keeps the same list object that getItemCount and
            // onBindViewHolder read.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();

        }
    };

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public static class SearchListViewHolder extends  RecyclerView.ViewHolder{

        public View mView;
        CircleImageView userImageView;
        TextView tv_name,tv_email,tv_makeScorer,tv_removeScorer,tv_creator;
        LinearLayout LL;

        public SearchListViewHolder(View itemView) {
            super(itemView);

            mView=itemView;

            tv_name=(TextView)mView.findViewById(R.id.textview_name);
            tv_email=(TextView)mView.findViewById(R.id.textview_email);
            tv_makeScorer=(TextView)mView.findViewById(R.id.makeScorer);
            tv_removeScorer=(TextView)mView.findViewById(R.id.removeScorer);
            tv_creator=(TextView)mView.findViewById(R.id.creator);
            userImageView=(CircleImageView)mView.findViewById(R.id.profile_image);
            LL=(LinearLayout) mView.findViewById(R.id.LL);

        }
    }
}
