/*
 * Shows a list of matches as cards, each with match number, type, overs, start date, both innings'
 * scores, team logos and result. A tap on a card first checks access. The user passes if they are
 * the match's scorer, the group creator, or if checkUserIsScorer reports true. The tap then opens
 * the scoring screen for LIVE matches, or the completed-match editor for any other state. LIVE
 * cards also carry undo and delete icons, which read or write the LiveMatches node under
 * GroupActivity.grpDatabase after a confirmation dialog. The search filter narrows mData from the
 * mData_full snapshot and redraws the list.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Classes.EditMatches;
import com.dalnovel.streetcricketscorer.Edit.Completed.EditCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedExternalActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditMatchesRecyclerViewAdapter extends RecyclerView.Adapter<EditMatchesRecyclerViewAdapter.EditMatchesViewHolder> implements Filterable {
    private Context context;
    /**
     * This is the same list object the caller passed in; publishResults clears and refills it, so
     * filtering also changes the caller's list.
     */
    private List<EditMatches> mData;
    /**
     * Unfiltered snapshot that every filter pass searches; only the constructor writes it.
     */
    private List<EditMatches> mData_full;
    /**
     * The context cast to Activity, used to start the scoring and edit screens; the cast throws
     * ClassCastException if the context passed in is not an Activity.
     */
    Activity navAct;

    /**
     * The context is the hosting Activity: EditActivity, or NavigationActivity for the Scorer tab.
     * mData_full copies the list as it is now, so items added to
     * the caller's list later are never found by the filter.
     */
    public EditMatchesRecyclerViewAdapter(Context context, List<EditMatches> mData) {
        this.context = context;
        this.mData = mData;
        mData_full= new ArrayList<>(mData);
        navAct = (Activity) context;
    }

    @NonNull
    @Override
    public EditMatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.custom_matcheslist,parent,false);
        return new EditMatchesRecyclerViewAdapter.EditMatchesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final EditMatchesRecyclerViewAdapter.EditMatchesViewHolder viewHolder, final int position) {

        // Only the text before the first space of the start date is shown, so a stored value with
        // a time part after a space shows just its first part; a value with no space is shown
        // whole.
        final String[] date=mData.get(position).getMatchStartDate().split(" ");
        // Example header: match number 5, type Internal Match and 10 overs give "5 | Internal
        // Match | 10 Overs | " followed by that first part of the date.
        viewHolder.tv_mnum.setText(mData.get(position).getMatchnum() + " | " + mData.get(position).getMatchType() + " | " + mData.get(position).getTotalOvers() + " Overs | " + date[0]);
        viewHolder.tv_FI_Team.setText(mData.get(position).getBatFirst());
        viewHolder.tv_SI_Team.setText(mData.get(position).getBatSecond());

        viewHolder.tv_FI_scorewkt.setText(mData.get(position).getBatFirst_score() + "/" + mData.get(position).getBatFirst_wkts());
        viewHolder.tv_FI_overs.setText("(" + mData.get(position).getBatFirst_overs() + " ov)");
        // An empty second-innings overs string blanks both second-innings fields; they are set to
        // empty text rather than left alone because a recycled holder may still show another
        // match's score.
        if(mData.get(position).getBatSec_overs().equals(""))
        {
            viewHolder.tv_SI_overs.setText("");
            viewHolder.tv_SI_scorewkt.setText("");
        }
        else
        {
            viewHolder.tv_SI_overs.setText("(" + mData.get(position).getBatSec_overs() + " ov)");
            viewHolder.tv_SI_scorewkt.setText(mData.get(position).getBatSec_score() + "/" + mData.get(position).getBatSec_wkts());
        }

        // State and type are captured as finals so the click listeners below can test them without
        // reading the list again.
        final String matchState=mData.get(position).getMatch_state();
        final String match_type=mData.get(position).getMatchType();


        viewHolder.tv_state.setText(matchState);

        viewHolder.tv_result.setText(mData.get(position).getResult());


        // Each branch sets all four visibilities, because a holder reused from a LIVE card would
        // otherwise keep its badge, undo and delete icons, and one from a finished card its edit
        // icon.
        if(matchState.equals("LIVE")){
            viewHolder.tv_state.setBackgroundResource(R.drawable.border_live);
            viewHolder.tv_state.setVisibility(View.VISIBLE);
            viewHolder.imageEdit.setVisibility(View.GONE);

            viewHolder.img_undo.setVisibility(View.VISIBLE);
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.tv_state.setVisibility(View.GONE);
            viewHolder.imageEdit.setVisibility(View.VISIBLE);

            viewHolder.img_undo.setVisibility(View.GONE);
            viewHolder.img_delete.setVisibility(View.GONE);
        }

        // External matches get a tinted card; the white in the else branch resets holders that
        // last showed an external match.
        if(match_type.equals("External Match")){
            viewHolder.mView.setBackgroundColor(Color.parseColor("#F4FEFE"));
        }else{
            viewHolder.mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        final String FI_logourl =mData.get(position).getBatFirst_logo();
        final String SI_logourl =mData.get(position).getBatSec_logo();


        // A first-innings logo of "-" hides both logos; the second logo value is not looked at in
        // that case.
        if(FI_logourl.equals("-"))
        {
            viewHolder.FI_teamlogo.setVisibility(View.GONE);
            viewHolder.SI_teamlogo.setVisibility(View.GONE);
        }
        else {
            viewHolder.FI_teamlogo.setVisibility(View.VISIBLE);
            viewHolder.SI_teamlogo.setVisibility(View.VISIBLE);
            // The value "default" loads the bundled default image; any other value is treated as
            // an image URL.
            if(FI_logourl.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(viewHolder.FI_teamlogo);
            }
            else{
                // Try the cached image first, load from the network if it is not cached
                Picasso.get().load(FI_logourl).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.FI_teamlogo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // Runs when the offline-only load fails; this second request may use the
                        // network and shows the default image until the logo arrives.
                        Picasso.get().load(FI_logourl).placeholder(R.drawable.default_img).into(viewHolder.FI_teamlogo);
                    }
                });
            }

            // Same handling as the first logo: "default" gives the bundled image, anything else
            // the cache-then-network load.
            if(SI_logourl.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(viewHolder.SI_teamlogo);
            }
            else{
                Picasso.get().load(SI_logourl).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.SI_teamlogo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(SI_logourl).placeholder(R.drawable.default_img).into(viewHolder.SI_teamlogo);
                    }
                });
            }

        }

        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupActivity grpAct = new GroupActivity();
                new NavigationActivity();
                // The tap goes ahead if the current user id equals this match's scorer id or the
                // creator id held in GroupActivity, or if checkUserIsScorer on a new GroupActivity
                // returns true; otherwise only a toast is shown.
                if (NavigationActivity.mCurrent_user_id.equals(mData.get(position).getScorer()) || (NavigationActivity.mCurrent_user_id.equals(GroupActivity.creator)) || grpAct.checkUserIsScorer()) {
                    if(matchState.equals("LIVE")){
                        // LIVE matches open the scoring screen for their type: "Internal Match"
                        // goes to LimitedInternalActivity and every other type to
                        // LimitedExternalActivity, each given the match id and a callingFrom of
                        // "MatchSettingsActivity".
                        if(match_type.equals("Internal Match")) {
                            Intent intent = new Intent(navAct, LimitedInternalActivity.class);
                            intent.putExtra("matchid", mData.get(position).getMatchId());
                            intent.putExtra("callingFrom", "MatchSettingsActivity");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            navAct.startActivity(intent);
                        }
                        else{
                            Intent intent=new Intent(navAct,LimitedExternalActivity.class);
                            intent.putExtra("matchid",mData.get(position).getMatchId());
                            intent.putExtra("callingFrom","MatchSettingsActivity");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            navAct.startActivity(intent);
                        }
                    }
                    else{
                        // Matches in any other state open EditCompletedMatchActivity with
                        // callingFrom "EditGroupActivity"; both branches build the same intent.
                        if(match_type.equals("Internal Match")){

                            Intent intent=new Intent(navAct,EditCompletedMatchActivity.class);
                            intent.putExtra("matchid",mData.get(position).getMatchId());
                            intent.putExtra("callingFrom","EditGroupActivity");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            navAct.startActivity(intent);
                        }
                        else{

                            Intent intent=new Intent(navAct,EditCompletedMatchActivity.class);
                            intent.putExtra("matchid",mData.get(position).getMatchId());
                            intent.putExtra("callingFrom","EditGroupActivity");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            navAct.startActivity(intent);
                        }
                    }
                }
                else{
                    Toast.makeText(context,"Your are not scorer of this match.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        viewHolder.img_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The undo icon is only visible on LIVE cards, and the handler checks the state
                // again together with the same access rule as a card tap.
                if(matchState.equals("LIVE")) {
                    GroupActivity grpAct = new GroupActivity();
                    new NavigationActivity();
                    if (NavigationActivity.mCurrent_user_id.equals(mData.get(position).getScorer()) || (NavigationActivity.mCurrent_user_id.equals(GroupActivity.creator)) || grpAct.checkUserIsScorer()) {

                        final String matchId = mData.get(position).getMatchId();
                        final DatabaseReference liveMatchDB = GroupActivity.grpDatabase.child("LiveMatches").child(matchId);
                        // A single read of the live match node; no listener stays attached after
                        // it returns.
                        liveMatchDB.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // A node with no children leads to no action at all.
                                if (dataSnapshot.hasChildren()) {
                                    String currentInning = dataSnapshot.child("inning").getValue().toString();
                                    final int UndoBalls = Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());
                                    // At zero or below no dialog appears and nothing is written.
                                    if (UndoBalls > 0) {
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                        dialog.setTitle("Undo last changes");
                                        dialog.setMessage("Are you sure, you want to undo the last changes you have done in match?");
                                        dialog.setCancelable(true);
                                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Drop the latest saved ball of the current inning
                                                liveMatchDB.child("undoballs").setValue(UndoBalls - 1);
                                                // Worked example: with undoballs 3 and inning "1",
                                                // the count becomes 2 and the child
                                                // undo_ball_data/1/3 is removed, since UndoBalls - 1
                                                // + 1 evaluates back to UndoBalls.
                                                liveMatchDB.child("undo_ball_data").child(currentInning).child("" + (UndoBalls - 1 + 1)).removeValue();
                                                Toast.makeText(context, "Undo Clicked", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                        dialog.create().show();
                                    }
                                }
                            }

                            // Read errors are ignored, so a failed read shows nothing to the user.
                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {
                            }
                        });
                    }

                }
            }
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(matchState.equals("LIVE")) {
                    GroupActivity grpAct = new GroupActivity();
                    new NavigationActivity();
                    // Same LIVE and access checks as undo; the delete only happens after the user
                    // confirms in the dialog.
                    if (NavigationActivity.mCurrent_user_id.equals(mData.get(position).getScorer()) || (NavigationActivity.mCurrent_user_id.equals(GroupActivity.creator)) || grpAct.checkUserIsScorer()) {

                        AlertDialog.Builder dialog=new AlertDialog.Builder(context);
                        dialog.setTitle("Delete Match");
                        dialog.setMessage("Note : If you delete this match, data related to this match will not be saved!!\n\nAre you sure you want to delete this match??.");

                        dialog.setCancelable(true);
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String matchId = mData.get(position).getMatchId();
                                // Removes the whole LiveMatches entry for this match id; nothing
                                // else is written here.
                                GroupActivity.grpDatabase.child("LiveMatches").child(matchId).removeValue();
                                Toast.makeText(context,"Match Deleted",Toast.LENGTH_SHORT).show();
                            }
                        });
                        dialog.create().show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list rather than the full snapshot.
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }
    private Filter dataFilter=new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EditMatches> filteredList=new ArrayList<>();

            // A null or empty query restores every match from the snapshot.
            if(constraint==null||constraint.length()==0){
                filteredList.addAll(mData_full);
            }
            else{
                // The query is lowercased and trimmed; team names and match type are lowercased
                // before matching, while the match number is compared as stored. For example, "
                // tigers " keeps a team named "Royal Tigers", and "1" keeps match numbers 1, 10 or
                // 21.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(EditMatches item:mData_full){
                    if(item.getBatFirst().toLowerCase().contains(filterPattern)||item.getBatSecond().toLowerCase().contains(filterPattern)||
                            item.matchnum.contains(filterPattern)||item.matchType.toLowerCase().contains(filterPattern)){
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
            // Refills the shared list in place, then redraws every row, since the filtered list
            // can differ at any position.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };
    /**
     * Looks up every row view once when the row is inflated, so onBindViewHolder only sets values.
     */
    public static class EditMatchesViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        TextView tv_mnum, tv_state,tv_FI_Team,tv_SI_Team,tv_FI_scorewkt,tv_SI_scorewkt,tv_FI_overs,tv_SI_overs,tv_result;
        ImageView imageEdit;

        CircleImageView FI_teamlogo,SI_teamlogo;

        ImageView img_undo,img_delete;
        public EditMatchesViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            tv_mnum = (TextView) mView.findViewById(R.id.textView_mnum);
            tv_state = (TextView) mView.findViewById(R.id.textview_matchstate);

            tv_FI_Team = (TextView) mView.findViewById(R.id.tv_FI_Team);
            tv_SI_Team = (TextView) mView.findViewById(R.id.tv_SI_Team);
            tv_FI_scorewkt = (TextView) mView.findViewById(R.id.tv_FI_scorewkt);
            tv_SI_scorewkt = (TextView) mView.findViewById(R.id.tv_SI_scorewkt);
            tv_FI_overs = (TextView) mView.findViewById(R.id.tv_FI_overs);
            tv_SI_overs = (TextView) mView.findViewById(R.id.tv_SI_overs);
            tv_result = (TextView) mView.findViewById(R.id.textView_result);
            imageEdit=(ImageView) mView.findViewById(R.id.imageEdit);

            FI_teamlogo=(CircleImageView) mView.findViewById(R.id.teamlogo1);
            SI_teamlogo=(CircleImageView) mView.findViewById(R.id.teamlogo2);

            img_undo = (ImageView) mView.findViewById(R.id.img_undo);
            img_delete = (ImageView) mView.findViewById(R.id.img_delete);
        }
    }
}
