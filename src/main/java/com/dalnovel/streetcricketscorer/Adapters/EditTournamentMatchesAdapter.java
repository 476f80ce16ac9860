/*
 * Shows a tournament's matches as RecyclerView cards, each with a header line (match number,
 * state, overs, start date), both teams' names, scores and logos, a live badge and the result
 * text. The adapter holds two lists: mData is what the RecyclerView shows, and mData_full is a
 * copy taken at construction that the team-name filter searches before refilling mData. The
 * viewState string switches behaviour. With "Edit", tapping a card opens an editing screen for
 * permitted users, and live cards offer undo and delete icons. Any other value makes taps open
 * read-only live or completed views. Undo and delete write directly to the "LiveMatches" node
 * under TournamentActivity.trnDatabase, using TournamentActivity's static user and creator ids for
 * the permission check.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Classes.MatchesTournament;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Live.LiveMatchTourActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EditTournamentMatchesAdapter extends RecyclerView.Adapter<EditTournamentMatchesAdapter.EditMatchesViewHolder> implements Filterable {

    /**
     * Kept as an Activity rather than a plain Context because it is used to inflate rows, build
     * AlertDialogs, show toasts and start activities.
     */
    private Activity context;
    /**
     * Same list object the caller passed in, so when publishResults clears and refills it, the
     * caller's list changes too.
     */
    private List<MatchesTournament> mData;
    /**
     * Separate ArrayList copied once in the constructor; every filter pass reads from this copy,
     * so items added to the caller's list afterwards are not searched.
     */
    private List<MatchesTournament> mData_full;
    /**
     * Compared with equals on every bind and click, so it must be non-null; only the exact value
     * "Edit" enables editing behaviour.
     */
    String viewState;

    public EditTournamentMatchesAdapter(Activity c , List<MatchesTournament> data ,String state)
    {
        context = c;
        mData = data;
        mData_full = new ArrayList<>(data);
        viewState = state;
    }



    /**
     * Inflates one custom_matcheslist row per holder; attachToRoot is false because RecyclerView
     * adds the view to the parent itself.
     */
    @NonNull
    @Override
    public EditTournamentMatchesAdapter.EditMatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        LayoutInflater mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.custom_matcheslist, parent, false);

        return new EditMatchesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull EditTournamentMatchesAdapter.EditMatchesViewHolder viewHolder,
                                 final int position) {

        // Splits the start date on spaces and keeps only the first token, so anything after the
        // first space (such as a time part) is dropped; a value with no space is shown whole.
        final String[] dateVal = mData.get(position).getMatchStartDate().split(" ");
        // Produces a header such as "Match No. 3 | <state> | 10 Overs | <date part>", with each
        // piece taken straight from the MatchesTournament getters.
        viewHolder.tv_mnum.setText("Match No. "+ mData.get(position).getMatchnum() +
                " | " + mData.get(position).getMatch_state() +
                " | " + mData.get(position).getTotalOvers()  + " Overs"+
                " | " + dateVal[0]);


        viewHolder.tv_FI_Team.setText(mData.get(position).getBatFirst());
        viewHolder.tv_SI_Team.setText(mData.get(position).getBatSecond());


        viewHolder.tv_FI_scorewkt.setText(mData.get(position).getBatFirst_score() + "/"+mData.get(position).getBatFirst_wkts());
        viewHolder.tv_FI_overs.setText("("+mData.get(position).getBatFirst_overs()+" ov)");



        // Both second-innings fields are written in either branch, so a recycled row never keeps
        // another match's text; an empty overs value blanks the score as well, instead of
        // rendering a bare "/".
        if(mData.get(position).getBatSec_overs().equals(""))
        {
            viewHolder.tv_SI_overs.setText("");
            viewHolder.tv_SI_scorewkt.setText("");
        }
        else
        {
            viewHolder.tv_SI_overs.setText("("+mData.get(position).getBatSec_overs()+" ov)");
            viewHolder.tv_SI_scorewkt.setText(mData.get(position).getBatSec_score() + "/"+mData.get(position).getBatSec_wkts());
        }

        // Held in a final local so the click listeners created below can read it after this method
        // returns.
        final String liveState=mData.get(position).getLiveState();
        viewHolder.tv_state.setText(liveState);
        viewHolder.tv_result.setText(mData.get(position).getResult());

        // for live matches
        if(liveState.equals("LIVE"))
        {
            // Live rows show the badge and hide the edit icon; undo and delete are made visible
            // only in Edit mode.
            viewHolder.tv_state.setBackgroundResource(R.drawable.border_live);
            viewHolder.tv_state.setVisibility(View.VISIBLE);
            viewHolder.imageEdit. setVisibility(View.GONE);

            if(viewState.equals("Edit")) {
                viewHolder.img_undo.setVisibility(View.VISIBLE);
                viewHolder.img_delete.setVisibility(View.VISIBLE);
            }
        }
        else // for finished matches
        {
            // Finished rows hide the badge, undo and delete; the edit icon's final visibility is
            // decided by viewState just below.
            viewHolder.tv_state.setVisibility(View.GONE);
            viewHolder.imageEdit.setVisibility(View.VISIBLE);
            viewHolder.img_undo.setVisibility(View.GONE);
            viewHolder.img_delete.setVisibility(View.GONE);

            if (viewState.equals("Edit"))
                viewHolder.imageEdit.setVisibility(View.VISIBLE);
            else
                viewHolder.imageEdit.setVisibility(View.GONE);
        }


        // setting logo for first batting team
        {
            // The literal "default" marks a team without an uploaded logo, which loads the bundled
            // defaultteam image.
            final String logopath = mData.get(position).getBatFirst_logo();
            if (logopath.equals("default")) {
                Picasso.get()
                        .load(R.mipmap.defaultteam)
                        .into(viewHolder.img_teamlogo1);
            } else {
                // First tries Picasso's local cache only (OFFLINE), so a cached logo appears
                // without a network request. If that fails, onError loads the same path again
                // without the offline policy, showing the default image as a placeholder
                // meanwhile.
                Picasso.get()
                        .load(logopath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(viewHolder.img_teamlogo1, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(logopath)
                                        .placeholder(R.mipmap.defaultteam)
                                        .into(viewHolder.img_teamlogo1);
                            }
                        });
            }
        }

        // setting logo for second batting team
        {
            // Same cache-first logo loading as above, applied to the second batting team's image
            // view.
            final String logopath = mData.get(position).getBatSec_logo();
            if (logopath.equals("default")) {
                Picasso.get()
                        .load(R.mipmap.defaultteam)
                        .into(viewHolder.img_teamlogo2);
            } else {
                Picasso.get()
                        .load(logopath)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(viewHolder.img_teamlogo2, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(logopath)
                                        .placeholder(R.mipmap.defaultteam)
                                        .into(viewHolder.img_teamlogo2);
                            }
                        });
            }
        }

        // A tap leads to one of four screens, chosen by viewState (edit or view) and liveState
        // (live or finished). Each intent carries the match id under "matchid".
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This instance is used only to call checkUserIsScorer in the permission test.
                TournamentActivity obj = new TournamentActivity();

                if (viewState.equals("Edit")) {
                        // Access is granted when the current user is this match's scorer, is the
                        // tournament creator, or checkUserIsScorer returns true. The checks run
                        // left to right and stop at the first that passes.
                        if((TournamentActivity.mCurrent_user_id.equals(mData.get(position).getScorer()))
                                || (TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator))
                                || (obj.checkUserIsScorer()))
                        {
                            if(liveState.equals("LIVE"))
                            {
                                // A live match opens the innings editor.
                                Intent intent = new Intent(context, EditTourMatchInningActivity.class);
                                intent.putExtra("matchid", mData.get(position).getMatchId());
                                intent.putExtra("callingFrom", "MatchSettingsActivity");

                                // The same pair of flags is added in all four tap branches.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                context.startActivity(intent);
                            }
                            else
                            {
                                // A finished match opens the completed-match editor instead.
                                Intent intent = new Intent(context, EditTourCompletedMatchActivity.class);
                                intent.putExtra("matchid", mData.get(position).getMatchId());
                                intent.putExtra("callingFrom", "MatchSettingsActivity");

                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                context.startActivity(intent);
                            }


                        }
                        else
                        {
                            // Users who fail the permission test stay on this screen and only see
                            // this toast.
                            Toast.makeText(context, "You are not scorer for this match!!",Toast.LENGTH_LONG).show();
                        }
                }
                else
                {
                    if(liveState.equals("LIVE"))
                    {
                        // View mode for a live match opens the live viewer with the same extras as
                        // the edit paths.
                        Intent intent = new Intent(context, LiveMatchTourActivity.class);

                        intent.putExtra("matchid", mData.get(position).getMatchId());
                        intent.putExtra("callingFrom","MatchSettingsActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        context.startActivity(intent);

                    }
                    else
                    {

                        // View mode for a finished match opens the completed-match viewer.
                        Intent intent = new Intent(context, ViewTourCompletedMatchActivity.class);
                        intent.putExtra("matchid", mData.get(position).getMatchId());

                        intent.putExtra("callingFrom","MatchSettingsActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        context.startActivity(intent);

                    }

                }


            }
        });



        // handling click event on undo image (for undoing the last change)
        // but only for live match
        viewHolder.img_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live state and permission are checked again here because the listener is
                // attached to every row, whatever the icon's visibility.
                if(liveState.equals("LIVE")){
                    TournamentActivity obj = new TournamentActivity();

                    if((TournamentActivity.mCurrent_user_id.equals(mData.get(position).getScorer()))
                            || (TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator))
                            || (obj.checkUserIsScorer()))
                    {
                        final String matchId = mData.get(position).getMatchId();


                        // Points at LiveMatches/<matchId>, which holds the current inning, the
                        // undo counter and the stored undo_ball_data.
                        final DatabaseReference liveMatchDB = TournamentActivity.trnDatabase.child("LiveMatches").child(matchId);


                        // A single read rather than a continuous listener, so each tap shows at
                        // most one dialog.
                        liveMatchDB.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                                // When the live node no longer exists (for example, after a
                                // delete), hasChildren is false and the tap does nothing.
                                if(dataSnapshot.hasChildren())
                                {
                                    // Both values are read as strings; undoballs must hold an
                                    // integer string for parseInt to succeed.
                                    String currentInning = dataSnapshot.child("inning").getValue().toString();
                                    final int UndoBalls = Integer.parseInt(dataSnapshot.child("undoballs").getValue().toString());


                                    // A counter of zero means there is nothing left to undo, so no
                                    // dialog appears.
                                    if(UndoBalls > 0)
                                    {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle("Undo last changes");
                                        builder.setMessage("Are you sure, you want to undo the last changes you have done in match?");
                                        builder.setCancelable(true);
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Worked example: with undoballs at 3, the counter
                                                // is set to 2 and undo_ball_data/<inning>/3 is
                                                // removed, which is the highest-numbered entry.
                                                // These are two separate writes, not one atomic
                                                // update.
                                                int undoBallsLeft = UndoBalls - 1;
                                                liveMatchDB.child("undoballs").setValue(undoBallsLeft);
                                                liveMatchDB.child("undo_ball_data").child(currentInning).child("" + (undoBallsLeft + 1)).removeValue();
                                                Toast.makeText(context, "Undo Clicked", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // The dialog has only a "Yes" button; since it is
                                        // cancelable, the user can back out by dismissing it.
                                        builder.create().show();
                                    }
                                }



                            }

                            // A failed read is ignored, so the user gets no feedback.
                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
                    }
                }

            }
        });


        // handling click event on delete image, only for live match
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is guarded by the same live-state and three-way permission test as undo.
                if(liveState.equals("LIVE")){

                    TournamentActivity trAct = new TournamentActivity();
                    if((TournamentActivity.mCurrent_user_id.equals(mData.get(position).getScorer()))
                            || (TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator))
                            || (trAct.checkUserIsScorer())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Delete Match");
                        builder.setMessage("Note : If you delete this match, data related to this match will not be saved!!\n\nAre you sure you want to delete this match??.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The match id is read when "Yes" is pressed, using the position
                                // captured at bind time.
                                String matchId = mData.get(position).getMatchId();
                                // Removes the whole live-match node, including its undo data;
                                // nothing here keeps a copy.
                                TournamentActivity.trnDatabase.child("LiveMatches").child(matchId).removeValue();
                                Toast.makeText(context, "Match Deleted", Toast.LENGTH_SHORT).show();
                            }
                        });
                        builder.create().show();

                    }
                }
            }
        });


    }



    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering only the matching matches are displayed.
        return mData.size();
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values and listeners.
     */
    public static class EditMatchesViewHolder extends RecyclerView.ViewHolder{

        TextView tv_mnum,tv_state,tv_FI_Team,tv_SI_Team,tv_FI_scorewkt,tv_SI_scorewkt,tv_FI_overs,tv_SI_overs,tv_result;
        CardView rlayout;
        CircleImageView img_teamlogo1,img_teamlogo2;
        ImageView imageEdit,img_undo,img_delete;

        /**
         * The row's root view, which receives the card tap listener in onBindViewHolder.
         */
        public View mView;

        public EditMatchesViewHolder(View itemView) {
            super(itemView);

            mView = itemView;

            // Text view

            tv_mnum=mView.findViewById(R.id.textView_mnum);
            tv_state=mView.findViewById(R.id.textview_matchstate);
            tv_FI_Team=mView.findViewById(R.id.tv_FI_Team);
            tv_SI_Team=mView.findViewById(R.id.tv_SI_Team);

            tv_FI_scorewkt=mView.findViewById(R.id.tv_FI_scorewkt);
            tv_SI_scorewkt=mView.findViewById(R.id.tv_SI_scorewkt);

            tv_FI_overs=mView.findViewById(R.id.tv_FI_overs);
            tv_SI_overs=mView.findViewById(R.id.tv_SI_overs);

            tv_result=mView.findViewById(R.id.textView_result);

            rlayout=mView.findViewById(R.id.RL_container);

            img_teamlogo1=mView.findViewById(R.id.teamlogo1);
            img_teamlogo2=mView.findViewById(R.id.teamlogo2);

            imageEdit = mView.findViewById(R.id.imageEdit);

            img_undo = mView.findViewById(R.id.img_undo);
            img_delete=mView.findViewById(R.id.img_delete);

        }

    }

    /**
     * Returns the same Filter instance on every call, so repeated filtering reuses dataFilter.
     */
    @Override
    public Filter getFilter() {

        return dataFilter;
    }

    /**
     * Following Android's Filter contract, performFiltering runs on a worker thread and returns a
     * new list, and publishResults then applies it on the UI thread.
     */
    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<MatchesTournament> filtered_data_list = new ArrayList<>();

            // A null or empty query restores every match from the construction-time copy.
            if(constraint == null || constraint.length() == 0)
            {
                filtered_data_list.addAll(mData_full);
            }
            else
            {
                // The match is a case-insensitive substring test against either team name, with
                // the query trimmed. For example, "  kings " becomes "kings" and matches a team
                // named "Royal Kings".
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(MatchesTournament data : mData_full)
                {
                    if(data.getBatFirst().toLowerCase().contains(filterPattern) || data.getBatSecond().toLowerCase().contains(filterPattern))
                    {
                        filtered_data_list.add(data);
                    }

                }
            }

            // Only values is set; count is left at its default.
            FilterResults result = new FilterResults();
            result.values = filtered_data_list;
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Refills the list object that onBindViewHolder and getItemCount read, then rebinds
            // every row, since any number of items may have changed.
            mData.clear();
            mData.addAll((List)results.values);
            notifyDataSetChanged();
        }
    };





}
