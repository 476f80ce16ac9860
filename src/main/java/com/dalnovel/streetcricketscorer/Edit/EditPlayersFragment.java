/*
 * Shows a group's players in a list and lets the user add new ones through a dialog that writes to
 * Firebase under Groups/<GroupActivity.grpid>/Players. The list is built by getPlayersData1 from
 * parallel lists held statically by GroupActivity, not from the database directly. Rows follow the
 * order returned by GroupActivity.arraySort_DescAsc on matches played, with active players before
 * inactive ones. onStart sets the static database reference that the add dialog and getPlayersData
 * need, then builds the list, and the toolbar search box filters whichever adapter getPlayersData1
 * last created. getPlayersData instead binds rows straight to the Firebase query through
 * PlayersViewHolder.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.EditPlayersRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.EditPlayers;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPlayersFragment extends Fragment
{
    private RecyclerView recyclerPlayersList;
    /**
     * Assigned in onStart, so the add dialog and getPlayersData can only use it after the fragment
     * has started.
     */
    public static DatabaseReference mPlayersDatabase;
    GroupActivity grpAct;
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Replaced by every getPlayersData1 call, and the search listener filters whichever instance
     * is current at the time.
     */
    public static EditPlayersRecyclerAdapter myAdapater;
    /**
     * The same list object is handed to the adapter, and each reload clears and refills it.
     */
    public static List<EditPlayers> listPlayers;

    public EditPlayersFragment()
    {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_players, container, false);
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);

        // This instance is used by the add dialog to check whether a player name already exists.
        grpAct=new GroupActivity();
        listPlayers=new ArrayList<>();

        recyclerPlayersList = (RecyclerView) view.getRootView().findViewById(R.id.recycler_playerlist);
        recyclerPlayersList.setHasFixedSize(true);
        recyclerPlayersList.setLayoutManager(new LinearLayoutManager(getContext()));

        // SwipeRefreshLayout
        mySwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swiperefresh);
        // Pull-to-refresh rebuilds the list from GroupActivity's lists, and getPlayersData1 turns
        // the spinner off when it finishes.
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getPlayersData1();
                    }
                }
        );
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerPlayersList.getContext(),DividerItemDecoration.VERTICAL);
        recyclerPlayersList.addItemDecoration(dividerItemDecoration);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showAddPlayer_dialog();
            }
        });

        return view;
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // GroupActivity.grpid must already be set when the fragment starts, since it names the
        // group node.
        mPlayersDatabase = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid).child("Players");
        new NavigationActivity();
        String planType = NavigationActivity.getSubscriptionPlan();
        // Only the "VIP Subscription" plan keeps this node synced offline, and getSubscriptionPlan
        // must not return null because equals is called on its result.
        if (planType.equals("VIP Subscription"))
        {
            mPlayersDatabase.keepSynced(true);
        }

        // The list is rebuilt every time the fragment starts, so it picks up changes made while it
        // was stopped.
        getPlayersData1();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.search_menu, menu);
        final MenuItem item = menu.findItem(R.id.item_search);
        final SearchView searchView = (SearchView)item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to the SearchView's default handling,
                // because filtering already happens as the user types.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // This relies on getPlayersData1 having created myAdapater first.
                myAdapater.getFilter().filter(newText);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void getPlayersData1()
    {
        // If the view has not been created yet, nothing is rebuilt and the refresh spinner is left
        // unchanged.
        if(recyclerPlayersList!=null)
        {
            listPlayers.clear();  // Prevents duplicate entry from list
            String playerID, pname, role, thumb, status;
            // The two lists are filled in step, so index i in each refers to the same player.
            ArrayList<String> playerIds = new ArrayList<>(), playersMatchesCount = new ArrayList<>();
            for (int i = 0; i < GroupActivity.pid_arrlist.size(); i++)
            {
                playerID = GroupActivity.pid_arrlist.get(i);
                String playerMatchesCount = GroupActivity.getPlayerMatchesCount(playerID);
                playerIds.add(playerID);
                playersMatchesCount.add(playerMatchesCount);
            }
            if (playerIds.size()>0) {
                // Each returned row is read with s[0] as the matches count and s[2] as the player
                // id, and the list follows the row order returned.
                String[][] sortedarrPlayerCount = GroupActivity.arraySort_DescAsc(playersMatchesCount, playersMatchesCount, playerIds);

                // The first pass adds only "Active" players and the second only "In-Active" ones,
                // so each group keeps the sorted order. For example, rows A (Active), B
                // (In-Active), C (Active) give A, C, B. A player with any other status is left
                // out.
                for (String[] s : sortedarrPlayerCount) {
                    playerID = s[2];
                    String countMatchesPlayed = s[0];
                    // The id comes from pid_arrlist, so indexOf finds it, but if an id is listed
                    // twice, its first occurrence's details are used. The other GroupActivity
                    // lists are indexed in step with pid_arrlist.
                    int i = GroupActivity.pid_arrlist.indexOf(playerID);
                    pname = GroupActivity.pname_arrlist.get(i);
                    role = GroupActivity.role_arrlist.get(i);
                    thumb = GroupActivity.thumb_arrlist.get(i);
                    status = GroupActivity.status_arrlist.get(i);
                    if (status.equals("Active"))
                    {
                        listPlayers.add(new EditPlayers(playerID, pname, role, thumb, status, countMatchesPlayed));
                    }
                }
                for (String[] s : sortedarrPlayerCount) {
                    playerID = s[2];
                    String countMatchesPlayed = s[0];
                    int i = GroupActivity.pid_arrlist.indexOf(playerID);
                    pname = GroupActivity.pname_arrlist.get(i);
                    role = GroupActivity.role_arrlist.get(i);
                    thumb = GroupActivity.thumb_arrlist.get(i);
                    status = GroupActivity.status_arrlist.get(i);
                    if (status.equals("In-Active"))
                    {
                        listPlayers.add(new EditPlayers(playerID, pname, role, thumb, status, countMatchesPlayed));
                    }
                }
            }

            // A new adapter is created on each reload, so any search text typed into the old one
            // no longer applies until the query changes.
            myAdapater = new EditPlayersRecyclerAdapter(getActivity(), listPlayers);
            recyclerPlayersList.setAdapter(myAdapater);
            // The null check covers reloads that run before the swipe layout has been found.
            if (mySwipeRefreshLayout != null)
                mySwipeRefreshLayout.setRefreshing(false);
        }
    }
    public void showAddPlayer_dialog()
    {
        // The view is inflated with no parent because the dialog supplies its own container.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.customalert_addplayer, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setView(mView);

        final AutoCompleteTextView edit_playername = (AutoCompleteTextView) mView.findViewById(R.id.editext_name);
        final Spinner spn_type = (Spinner) mView.findViewById(R.id.spinner_role);
        final Spinner spn_batting = (Spinner) mView.findViewById(R.id.spinner_batStyle);
        final Spinner spn_bowling = (Spinner) mView.findViewById(R.id.spinner_bowlStyle);
        final Button button = (Button) mView.findViewById(R.id.button);

        // These labels are stored as-is in the player's "role" field.
        String[] types = {"Batsmen","Bowler","All-Rounder"};
        ArrayAdapter<String> type_Adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,types);
        type_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_type.setAdapter(type_Adapter);

        String[] batStyle = {"Right-hand bat", "Left-hand bat"};
        ArrayAdapter<String> batting_Adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,batStyle);
        batting_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_batting.setAdapter(batting_Adapter);

        String[] bowlStyle = {"Right-arm fast","Right-arm medium","Left-arm fast","Left-arm medium","Spin bowler","None"};
        ArrayAdapter<String> bowling_Adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item,bowlStyle);
        bowling_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_bowling.setAdapter(bowling_Adapter);

        // Tapping outside or pressing back closes the dialog without saving.
        mBuilder.setCancelable(true);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();

        // Checks run in order: empty name, empty role, capitalisation, forbidden characters,
        // duplicate name, and only then the write. Any failure shows a toast and leaves the dialog
        // open.
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String playername = edit_playername.getText().toString().trim();
                String type = spn_type.getSelectedItem().toString();
                String batStyle = spn_batting.getSelectedItem().toString();
                String bowlStyle = spn_bowling.getSelectedItem().toString();
                // A name made only of spaces trims to empty, so the field is cleared and the
                // player is rejected.
                if (playername.isEmpty())
                {
                    edit_playername.setText("");
                    Toast.makeText(getContext(), "Player name should not be empty!!", Toast.LENGTH_LONG).show();
                }
                else if (type.equals("")) {
                    Toast.makeText(getContext(), "Select role of Player", Toast.LENGTH_LONG).show();
                }
                else {
                    new NavigationActivity();
                    // The name is capitalised before the character and duplicate checks, so those
                    // checks and the stored value all use the capitalised form.
                    playername = NavigationActivity.getCapitalize(playername);
                    if (playername.contains(",") || playername.contains("`") || playername.contains("|") || playername.contains(":")) {
                        Toast.makeText(getContext(), "Plaese do not use special characters (,`?:|)", Toast.LENGTH_SHORT).show();
                    } else {
                        if (grpAct.checkPlayerNameExist(playername))
                        {
                            Toast.makeText(getContext(),  "'" + playername+ "' already exist.", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Calendar c = Calendar.getInstance();
                            // The timestamp uses the day, a short month name, the year and 12-hour
                            // time with an AM/PM marker, in the device's default locale and time
                            // zone.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                            String created_date = dateFormat.format(c.getTime());

                            // A new player starts as "Active" with "default" image paths, which
                            // setPlayer_ThumbImg maps to the bundled default picture, and with no
                            // linked user.
                            Map Data = new HashMap();
                            Data.put("playername", playername);
                            Data.put("imagePath", "default");
                            Data.put("thumb_image", "default");
                            Data.put("role", type);
                            Data.put("created_date", created_date);
                            Data.put("battingStyle", batStyle);
                            Data.put("bowlingStyle", bowlStyle);
                            Data.put("linkedUserId", "None");
                            Data.put("status", "Active");

                            // Firebase push() generates a unique key on the client, and the player
                            // map is written under that key.
                            String push_key = mPlayersDatabase.push().getKey();
                            mPlayersDatabase.child(push_key).setValue(Data);


                            // Reload the list once the new player has had time to be written
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {

                                    getPlayersData1();
                                }
                            };
                            // getPlayersData1 reads GroupActivity's lists rather than the write
                            // result, so after 1500 ms the new player appears only if those lists
                            // have been updated by then.
                            handler.postDelayed(r, 1500);

                            Toast.makeText(getContext(), "'" + playername + "' added successfully.", Toast.LENGTH_SHORT).show();
                            // The dialog closes straight away, while the delayed reload still runs
                            // afterwards.
                            dialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds rows directly to the players node through a FirebaseRecyclerAdapter, in the query's
     * order and with no active/inactive grouping. Tapping a row opens the profile editor.
     */
    public void getPlayersData()
    {
        FirebaseRecyclerOptions<Players> personsOptions;
        personsOptions = new FirebaseRecyclerOptions.Builder<Players>().setQuery(mPlayersDatabase, Players.class).build();

        // This local variable shadows the static myAdapater, so the search filter never reaches
        // this adapter.
        FirebaseRecyclerAdapter<Players,PlayersViewHolder>myAdapater = new FirebaseRecyclerAdapter<Players, EditPlayersFragment.PlayersViewHolder>(personsOptions){
            @Override
            protected void onBindViewHolder(PlayersViewHolder holder, final int position, Players person)
            {
                holder.setName(person.getPlayername());
                holder.setType(person.getRole());
                holder.setPlayer_ThumbImg(person.getThumb_image());

                // The row's database key is the player id that is passed to the profile screen.
                String pid = getRef(position).getKey();
                holder.mView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent abc = new Intent(getContext(), EditPlayerProfieActivity.class);
                        abc.putExtra("playerid", pid);
                        abc.putExtra("groupid", GroupActivity.grpid);
                        abc.putExtra("grouptype", GroupActivity.grouptype);
                        abc.putExtra("groupname", GroupActivity.groupname);
                        // These extras carry the group context, which the profile activity reads
                        // from the intent.
                        abc.putExtra("callingFrom", "fromScorer");

                        startActivity(abc);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            }
            @Override
            public PlayersViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_playerlist, parent, false);
                return new PlayersViewHolder(view);

            }
        };
        // Without startListening, the adapter receives no data and the list stays empty.
        myAdapater.startListening();
        recyclerPlayersList.setAdapter(myAdapater);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerPlayersList.getContext(),DividerItemDecoration.VERTICAL);
        recyclerPlayersList.addItemDecoration(dividerItemDecoration);
    }
    /**
     * Holds one custom_playerlist row, and each setter looks up its view on every call.
     */
    public static class PlayersViewHolder extends RecyclerView.ViewHolder
    {
        public View mView;
        public PlayersViewHolder(View itemView)
        {
            super(itemView);
            mView = itemView;
        }
        public void setName(String name)
        {
            TextView textView = mView.findViewById(R.id.textview_name);
            textView.setText(name);
        }
        public void setType(String type)
        {
            TextView textView = mView.findViewById(R.id.textview_type);
            textView.setText(type);
        }
        /**
         * "default" loads the bundled picture. Any other path is tried from Picasso's cache only,
         * then from the network if that fails.
         */
        public void setPlayer_ThumbImg(String path)
        {
            final CircleImageView userImageView = mView.findViewById(R.id.profile_image);
            // A final copy is kept so the error callback can retry with the same path.
            final String thumb_image=path;

            if (path.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(userImageView);
            }
            else
            {
                // Try the cached image first, fall back to the network on failure
                Picasso.get().load(path).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }
                    @Override
                    public void onError(Exception e)
                    {
                        // On a cache miss, the image loads normally and shows the default picture
                        // until it arrives.
                        Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(userImageView);
                    }
                });
            }
        }
    }
}
