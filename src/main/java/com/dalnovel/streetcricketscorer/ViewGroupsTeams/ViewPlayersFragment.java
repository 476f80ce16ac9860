/*
 * Lists the current group's players, active ones before inactive ones, with search,
 * swipe-to-refresh and a shortcut to the career page of the player linked to the user's followed
 * group. getPlayersData reads parallel player lists through a GroupActivity instance and orders
 * them with arraySort_DescAsc, using each player's getPlayerMatchesCount value. The result is
 * shown with a fresh ViewPlayersRecyclerAdapter. checkDefaultCareer runs on every onStart; it
 * decides whether the shortcut shows and stores the linked player ID that the click handler sends.
 * getSearchData is a separate path that binds a FirebaseRecyclerAdapter directly to the group's
 * Players node.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.dalnovel.streetcricketscorer.Adapters.ViewPlayersRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.EditPlayers;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ViewPlayersFragment extends Fragment
{
    private RecyclerView recyclerPlayersList;
    /**
     * Points at Groups/<grpid>/Players in the Realtime Database; public static, so the reference
     * from the last created fragment is shared.
     */
    public static DatabaseReference mPlayersDatabase;
    public static List<EditPlayers> listPlayers;
    SwipeRefreshLayout mySwipeRefreshLayout;
    TextView tv_noplayer,tv_teamcount;
    public static ViewPlayersRecyclerAdapter myAdapater;
    GroupActivity grpAct;
    CircleImageView fabCareerImg;
    LinearLayout LL_defaultCareerProfile;
    /**
     * Set by checkDefaultCareer and read when the shortcut is tapped; stays null until a linked
     * player is found.
     */
    String linkedPlayerID;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recyclerview_list,container,false);
        setHasOptionsMenu(true);
        grpAct=new GroupActivity();
        listPlayers=new ArrayList<>();

        recyclerPlayersList=view.findViewById(R.id.recycler_list);
        recyclerPlayersList.setHasFixedSize(true);
        recyclerPlayersList.setLayoutManager(new LinearLayoutManager(getContext()));
        tv_noplayer= view.findViewById(R.id.tv_nomatch);
        LL_defaultCareerProfile=view.findViewById(R.id.LL_defaultCareerProfile);
        tv_teamcount = view.findViewById(R.id.tv_teamcount);
        mySwipeRefreshLayout=view.findViewById(R.id.swiperefresh);
        fabCareerImg=view.findViewById(R.id.careerProfile);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerPlayersList.getContext(),
                        DividerItemDecoration.VERTICAL);
        recyclerPlayersList.addItemDecoration(dividerItemDecoration);

        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPlayersData();

            }
        });


        mPlayersDatabase  = FirebaseDatabase.getInstance().getReference().child("Groups").child(grpAct.grpid).child("Players");
        NavigationActivity navAct=new NavigationActivity();
        String SubscriptionPlan=navAct.getSubscriptionPlan();
        // keepSynced keeps this node's local cache current even with no listeners, and only the
        // "VIP Subscription" plan gets it; getSubscriptionPlan must not return null here.
        if(SubscriptionPlan.equals("VIP Subscription"))
        {
            mPlayersDatabase.keepSynced(true);
        }


        fabCareerImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the linked player ID and group ID to ViewPlayerCareerActivity with a slide
                // transition.
                Intent intent=new Intent(getActivity(),ViewPlayerCareerActivity.class);
                intent.putExtra("playerid",linkedPlayerID);
                intent.putExtra("groupid",grpAct.grpid);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            }
        });



       return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume, so changes made on other screens show up when the user returns.
        getPlayersData();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.search_menu,menu);
        final MenuItem item=menu.findItem(R.id.item_search);

        SearchView searchView=(SearchView)item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters on each keystroke; myAdapater must already be set by getPlayersData,
                // which runs from onResume.
                myAdapater.getFilter().filter(s);

                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }



    @Override
    public void onStart() {
        super.onStart();

        // Rerun on each start, so the shortcut follows changes to followed groups and linked
        // players.
        checkDefaultCareer();

    }




    /**
     * Builds a live Firebase-backed list instead of the local-list adapter; an empty string shows
     * the whole Players node.
     */
    public void getSearchData(String mySearchData)
    {


        Query query;
        if(mySearchData.equals(""))
        {
            query = mPlayersDatabase;
        }
        else
        {
            query = mPlayersDatabase.orderByChild("playername").startAt(mySearchData).endAt(mySearchData+"\uf8ff");
        }

        FirebaseRecyclerOptions<Players> options =
                new FirebaseRecyclerOptions.Builder<Players>()
                        .setQuery(query, Players.class).build();

        FirebaseRecyclerAdapter<Players, PlayersViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Players, PlayersViewHolder>(
                options
        )
        {
            @Override
            protected void onBindViewHolder(@NonNull PlayersViewHolder holder, int i, @NonNull Players model) {


                holder.setName(model.getPlayername());
                holder.setType(model.getRole());
                holder.setPlayer_ThumbImg(model.getThumb_image());
            }


            @NonNull
            @Override
            public PlayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
            {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_playerlist,parent,false);

                return new PlayersViewHolder(view);
            }
        };
        // The adapter receives data only after startListening, and keeps its listener until
        // stopListening is called.
        firebaseRecyclerAdapter.startListening();
        recyclerPlayersList.setAdapter(firebaseRecyclerAdapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerPlayersList.getContext(),
                        DividerItemDecoration.VERTICAL);
        recyclerPlayersList.addItemDecoration(dividerItemDecoration);



    }

    /**
     * Looks up each child view on every bind rather than caching it.
     */
    public static class PlayersViewHolder extends RecyclerView.ViewHolder
    {

        public View mView;

        public PlayersViewHolder(View itemView)
        {

            super(itemView);
            mView=itemView;
        }
        public void setName(String text)
        {
            TextView textView=(TextView) mView.findViewById(R.id.textview_name);
            textView.setText(text);
        }
        public void setType(String text)
        {
            TextView textView=(TextView) mView.findViewById(R.id.textview_type);
            textView.setText(text);
        }

        public void setPlayer_ThumbImg(final String thumb_image)
        {
            final CircleImageView userImageView=(CircleImageView) mView.findViewById(R.id.profile_image);

            // thumb_image must be non-null; "default" loads the bundled image instead of a URL.
            if(thumb_image.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(userImageView);
            }
            else
            {
                // Tries Picasso's cache first with no network; only on a miss does onError fetch
                // the image online, showing the default image meanwhile.
                Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(userImageView);
                    }
                });
            }

        }

    }


    public void checkDefaultCareer()
    {
        // With no followers of this group the shortcut is hidden without consulting the
        // followed-group lists.
        if(grpAct.followerUserID_arr.size()==0)
        {
            LL_defaultCareerProfile.setVisibility(View.GONE);

        }
        else
        {
            new GroupActivity();
            NavigationActivity navAct=new NavigationActivity();
            // FollowedGroupsIds and LinkedPlayerIds are parallel, so the group's index gives its
            // linked player; -1 means the group is not followed.
            int index=navAct.FollowedGroupsIds.indexOf(grpAct.grpid);
            if(index>-1)
            {
                linkedPlayerID=navAct.LinkedPlayerIds.get(index);
                // "None" means the followed group has no linked player.
                if(linkedPlayerID.equals("None"))
                {
                    LL_defaultCareerProfile.setVisibility(View.GONE);
                }
                else
                {
                    LL_defaultCareerProfile.setVisibility(View.VISIBLE);
                    // Same cache-first, then network, image load as setPlayer_ThumbImg.
                    String thumbImage=grpAct.getPlayerImage(linkedPlayerID);
                    Picasso.get().load(thumbImage).networkPolicy(NetworkPolicy.OFFLINE).into(fabCareerImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumbImage).placeholder(R.drawable.default_img).into(fabCareerImg);
                        }
                    });

                }

            }
            else
            {
                LL_defaultCareerProfile.setVisibility(View.GONE);
            }

        }


    }


    public void getPlayersData()
    {
        // Does nothing until onCreateView has set up the views.
        if(recyclerPlayersList!=null)
        {
            listPlayers.clear();
            ArrayList<String> templist= new ArrayList<>();
            ArrayList<String> tempAverageList=new ArrayList<>();

            for(int i=0;i<grpAct.pid_arrlist.size();i++)
            {
                String tempid=grpAct.pid_arrlist.get(i);
                String average=grpAct.getPlayerMatchesCount(tempid);
                templist.add(tempid);
                tempAverageList.add(average);

            }

            if(templist.size()>0)
            {
                // Each returned row holds the value at index 0 and the player ID at index 2; the
                // row order sets the display order within each status.
                String[][] myMatrixPlayer=grpAct.arraySort_DescAsc(tempAverageList,tempAverageList,templist);

                for(String[] curPlayer:myMatrixPlayer)
                {
                    String tempid=curPlayer[2];
                    String average=curPlayer[0];

                    // indexOf finds the first matching ID, so a duplicate ID would reuse the first
                    // player's details.
                    int position=grpAct.pid_arrlist.indexOf(tempid);

                    String pname=grpAct.pname_arrlist.get(position);
                    String role=grpAct.role_arrlist.get(position);
                    String thumb=grpAct.thumb_arrlist.get(position);
                    String status=grpAct.status_arrlist.get(position);

                    // Two passes over the same ordering put every "Active" player before every
                    // "In-Active" one; players with any other status are left out of the list.
                    if(status.equals("Active"))
                    {
                        listPlayers.add(new EditPlayers(tempid,pname,role,thumb,status,average));
                        Log.d("dhsgfdsfhd",role);


                    }

                }

                for(String[] curPlayer:myMatrixPlayer)
                {
                    String tempid=curPlayer[2];
                    String average=curPlayer[0];

                    int position=grpAct.pid_arrlist.indexOf(tempid);

                    String pname=grpAct.pname_arrlist.get(position);
                    String role=grpAct.role_arrlist.get(position);
                    String thumb=grpAct.thumb_arrlist.get(position);
                    String status=grpAct.status_arrlist.get(position);



                    if(status.equals("In-Active"))
                    {
                        listPlayers.add(new EditPlayers(tempid,pname,role,thumb,status,average));

                    }

                }

            }


            myAdapater = new ViewPlayersRecyclerAdapter(getActivity(), listPlayers);
            recyclerPlayersList.setAdapter(myAdapater);
            // Counts every player ID, not only listed rows: e.g. 5 players with 3 Active, 1
            // In-Active and 1 other status show 4 rows under "5 players"; the empty view appears
            // only when the group has no players at all.
            tv_teamcount.setText(templist.size()+" "+"players");

            if (templist.size()==0)
            {
                tv_noplayer.setVisibility(View.VISIBLE);
                recyclerPlayersList.setVisibility(View.GONE);
            }
            else
            {
                tv_noplayer.setVisibility(View.GONE);
                recyclerPlayersList.setVisibility(View.VISIBLE);
            }


            // Ends the swipe spinner once the list is rebuilt, whether or not the user started a
            // refresh.
            mySwipeRefreshLayout.setRefreshing(false);


        }




    }




}
