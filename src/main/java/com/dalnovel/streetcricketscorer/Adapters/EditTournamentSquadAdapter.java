/*
 * Shows a team's squad as a list of cards, each with the player's name, role and picture, and a
 * background colour taken from the player's selection state; the list can be filtered by name. The
 * constructor copies the starting list into mData_full, and the filter always searches that copy
 * and writes the matches back into mData, which is the list the adapter displays and counts. Each
 * view holder keeps the activity reference, and a tap on a card passes the tapped view and the
 * holder's adapter position to the activity's prepareSelection.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Squads;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The Context passed in must be an EditTournamentTeamProfieActivity, otherwise the constructor
 * throws ClassCastException. Card taps are forwarded to that activity.
 */
public class EditTournamentSquadAdapter extends RecyclerView.Adapter<EditTournamentSquadAdapter.SquadsViewHolder> implements Filterable {


    private Context context;
    /**
     * This is the same list object the caller passed in, so publishResults clearing and refilling
     * it also changes the caller's list.
     */
    public List<Squads> mData;
    /**
     * A snapshot taken at construction; players added to mData later are not in this copy, so a
     * filter pass leaves them out.
     */
    private List<Squads> mData_full;
    EditTournamentTeamProfieActivity squadActivity;

    public EditTournamentSquadAdapter(Context context, List<Squads> mData) {

        this.context = context;
        this.mData = mData;
        squadActivity=(EditTournamentTeamProfieActivity) context;
        mData_full=new ArrayList<>(mData);
    }

    @Override
    public SquadsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view=LayoutInflater.from(context).inflate(R.layout.custom_cardviewsquadlist,viewGroup,false);
        SquadsViewHolder viewHolder=new SquadsViewHolder(view,squadActivity);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SquadsViewHolder squadsViewHolder, final int i) {

        squadsViewHolder.tv_name.setText(mData.get(i).getPlayername());
        squadsViewHolder.tv_role.setText(mData.get(i).getRole());

        final String thumb_image=mData.get(i).getThumb_image();

        // The value "default" selects the bundled image. Any other value is loaded with
        // NetworkPolicy.OFFLINE, which lets Picasso serve only from its caches; if that fails,
        // onError loads the same address again with the network allowed and the default image as a
        // placeholder.
        if(thumb_image.equals("default")){

            Picasso.get().load(R.drawable.default_img).into(squadsViewHolder.userImageView);

        }else{

            Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(squadsViewHolder.userImageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                    Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(squadsViewHolder.userImageView);

                }
            });

        }

        String selection_state=mData.get(i).getSelection_state();

        // The color is set on every bind because recycled cards keep their old background. Green
        // marks players selected to play ("yes"), and anything else is white.
        if(selection_state.equals("yes")){

            squadsViewHolder.cardview.setCardBackgroundColor(Color.parseColor("#32CD32"));
        }else{
            squadsViewHolder.cardview.setCardBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<Squads> filteredList=new ArrayList<>();

            // A null or empty query restores the whole snapshot, which is how clearing the search
            // brings every player back.
            if(constraint==null || constraint.length()==0){

                filteredList.addAll(mData_full);
            }else{

                // Matching is a case-insensitive substring test on the trimmed query; for example
                // " RA" becomes "ra" and matches "Rahul" and "Kiran".
                String filterPattern=constraint.toString().toLowerCase().trim();
                for(Squads squads:mData_full){

                    if(squads.getPlayername().toLowerCase().contains(filterPattern)){

                        filteredList.add(squads);
                    }
                }
            }
            FilterResults results=new FilterResults();
            results.values=filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            mData.clear();
            // Refills the displayed list in place, then redraws every card because the whole list
            // may have changed.
            mData.addAll((List)results.values);
            notifyDataSetChanged();

        }
    };

    public static class SquadsViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {

        public View mView;
        CircleImageView userImageView;
        TextView tv_name,tv_role;
        CardView cardview;
        EditTournamentTeamProfieActivity squadActivity;

        public SquadsViewHolder(View itemView,EditTournamentTeamProfieActivity squadActivity) {
            super(itemView);
            mView=itemView;
            this.squadActivity=squadActivity;

            tv_name=mView.findViewById(R.id.textview_name);
            tv_role=mView.findViewById(R.id.textview_role);
            userImageView=mView.findViewById(R.id.profile_image);

            cardview=mView.findViewById(R.id.cardview);
            cardview.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The position is read at tap time, so it follows the card's current place in a
            // filtered list; RecyclerView reports NO_POSITION (-1) while the item has no current
            // position, for example during removal.
            squadActivity.prepareSelection(v,getAdapterPosition());

        }
    }
}
