/*
 * Builds one list row per group or tournament from parallel lists of ids, names, types, image
 * paths and creator states, all read at the same position. The id list passed to the superclass
 * sets the row count, so the other lists must be at least as long. Each row loads its image
 * through Picasso and starts a one-time Firebase read of that entry's LiveMatches node. The result
 * of that read shows or hides the live label after getView has already returned.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomGroupsAdapter extends ArrayAdapter {

    private Activity context;
    private ArrayList<String> grpId_arrlist;
    private ArrayList<String> grpName_arrlist;
    private ArrayList<String> grpType_arrlist;
    private ArrayList<String> grpImage_arrlist;
    /**
     * A value of "-" means no state label is shown; any other value is shown as the label text.
     */
    private ArrayList<String> grpCreatorState_arrlist;

    public CustomGroupsAdapter(Activity context, ArrayList<String> id, ArrayList<String> name, ArrayList<String> type, ArrayList<String> image, ArrayList<String> state) {
        super(context, R.layout.dialog_listview, id);
        this.context = context;
        this.grpId_arrlist = id;
        this.grpName_arrlist = name;
        this.grpType_arrlist = type;
        this.grpImage_arrlist = image;
        this.grpCreatorState_arrlist = state;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // A new row is inflated on every call and convertView is not used, so no state from an
        // earlier position carries over.
        View v = inflater.inflate(R.layout.custom_grouplist, null, true);

        ImageView profile_image = (ImageView) v.findViewById(R.id.profile_image);
        TextView tv_name = (TextView) v.findViewById(R.id.textview_groupname);
        TextView tv_type = (TextView) v.findViewById(R.id.textview_type);
        TextView tv_live = (TextView) v.findViewById(R.id.textview_live);
        TextView tv_state = (TextView) v.findViewById(R.id.textview_followstate);

        tv_name.setText(grpName_arrlist.get(position));
        tv_type.setText(grpType_arrlist.get(position));

        String creatorState=grpCreatorState_arrlist.get(position);

        // The label is hidden first and shown only when the state is not the "-" marker.
        tv_state.setVisibility(View.GONE);
        if(!creatorState.equals("-")) {
            tv_state.setText(grpCreatorState_arrlist.get(position));
            tv_state.setVisibility(View.VISIBLE);
        }

        final String imgpath = grpImage_arrlist.get(position);

        // The literal "default" selects the bundled team image instead of a path to load.
        if (imgpath.equals("default")) {
            Picasso.get()
                    .load(R.mipmap.defaultteam)
                    .into(profile_image);
        } else {
            // try the cached image first, fall back to loading from the network
            Picasso.get()
                    .load(imgpath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // Runs when the offline-only load fails, for example when the image is
                            // not cached yet. It reloads the same path with network access and
                            // shows the default team image while loading.
                            Picasso.get()
                                    .load(imgpath).placeholder(R.mipmap.defaultteam)
                                    .into(profile_image);
                        }
                    });
        }

        final String groupId=grpId_arrlist.get(position);

        // Tournaments and groups keep their live matches under different top-level nodes,
        // Tournaments/<id>/LiveMatches and Groups/<id>/LiveMatches. The type has to equal
        // "Tournament" exactly to use the first.
        if (grpType_arrlist.get(position).equals("Tournament")) {
            DatabaseReference ref= FirebaseDatabase.getInstance().getReference().child("Tournaments").child(groupId)
                    .child("LiveMatches");

            // addListenerForSingleValueEvent reads the node once and then detaches, so the label
            // reflects live matches at bind time and is not updated later.
            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    long c=dataSnapshot.getChildrenCount();

                    // One or more children under LiveMatches make the live label visible; an empty
                    // or missing node hides it.
                    if(c>0)
                        tv_live.setVisibility(View.VISIBLE);
                    else
                        tv_live.setVisibility(View.GONE);
                }



                // When the read is cancelled nothing changes, so the label keeps the visibility it
                // has in the inflated layout.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
        else
        {
            DatabaseReference ref= FirebaseDatabase.getInstance().getReference().child("Groups").child(groupId)
                    .child("LiveMatches");

            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    long c=dataSnapshot.getChildrenCount();

                    if(c>0)
                        tv_live.setVisibility(View.VISIBLE);
                    else
                        tv_live.setVisibility(View.GONE);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }

        return v;
    }
}
