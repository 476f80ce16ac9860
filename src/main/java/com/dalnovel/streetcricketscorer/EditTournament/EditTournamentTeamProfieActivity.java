/*
 * Shows and edits one team of the current tournament season: its logo, name, group, squad, playing
 * selection and captain. onCreate reads the team id and calling screen from the intent, binds the
 * views and attaches a Firebase child listener to the team's Players node. Each listener event
 * updates five parallel static lists plus listPlayers, all kept aligned by index, and then calls
 * displayOnScreen to rebuild the header, logo, player count and captain spinner from them. Player
 * names, roles, season memberships and match data are read through TournamentActivity instances,
 * and team or player deletion updates both Firebase and those lookup lists. A new logo goes
 * through gallery or camera, then crop, compression and a multipart upload, and its resulting URL
 * is stored under TeamDetails.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertAdpater;
import com.dalnovel.streetcricketscorer.Adapters.EditTournamentSquadAdapter;
import com.dalnovel.streetcricketscorer.Classes.Squads;
import com.dalnovel.streetcricketscorer.EditTournament.EditMatch.EditTourMatchInningActivity;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class EditTournamentTeamProfieActivity extends AppCompatActivity {
    public static Toolbar mToolbar;
    /**
     * Parallel lists for the squad on screen: the same index refers to the same player in all five
     * and in listPlayers. The child listener fills them; a player whose status contains "yes" is
     * inserted at the front and any other is appended. The static scope lets
     * getSelectedPlayingCount and deletePlayer read them without an instance.
     */
    public static ArrayList<String> pid_arrlist,pname_arrlist,role_arrlist,imgPath_arrlist,status_arrlist;
    /**
     * callFrom comes from the "callingFrom" extra and picks the contribution check in
     * prepareSelection. captain holds the captain's player id, or "-" when no captain is set.
     */
    public static String callFrom,captain="";
    /**
     * Adapter over listPlayers; it is notified after every change to the parallel lists so the
     * rows stay in step with them.
     */
    public static EditTournamentSquadAdapter myAdapater;
    DatabaseReference mDatabase,tmDatabase;
    /**
     * The listener is kept in this field so onDestroy can detach the same instance from the
     * Players node.
     */
    private ChildEventListener playersListener;
    public static RecyclerView recyclerPlayersList;
    public static TextView titleBar,  subtitleBar,tv_pcount,tv_addPlayers,tv_update_keepr_cap;
    public static SwipeRefreshLayout mySwipeRefreshLayout;
    public static Spinner spinner_captain;
    public static ImageView img_back;
    /**
     * Row data for the RecyclerView, kept in the same order as pid_arrlist. prepareSelection
     * indexes it by the adapter position.
     */
    public static List<Squads> listPlayers;
    /**
     * TeamId is read from the "callTeamid" extra and keys every Firebase path this screen writes.
     */
    public static String TeamId;
    public static String TeamName;
    public static String TeamGroup;
    /**
     * Either "default" when the team has no logo, or a URL whose last '/'-separated piece is the
     * file name that the PHP endpoints expect.
     */
    public static String logopath;
    /**
     * Created with new and not started as a screen; it is used only to reach tournament data and
     * lookup helpers such as getTeamname, getPlayername and the membership and match lists.
     */
    TournamentActivity trAct=new TournamentActivity();
    NavigationActivity navAct=new NavigationActivity();
    private CircleImageView userImageView;
    /**
     * Request codes let onActivityResult and onRequestPermissionsResult tell the gallery pick,
     * camera capture and permission prompt apart.
     */
    private static final int GALLERY_PICK = 102;
    Uri image_uri;
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int PERMISSION_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tournament_team_profie);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Clearing the built-in title leaves the custom title and subtitle TextViews as the only
        // text in the toolbar.
        getSupportActionBar().setTitle(null);

        mDatabase = FirebaseDatabase.getInstance().getReference();

        listPlayers = new ArrayList<>();

        //for customize toolbar
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        tv_pcount = (TextView) findViewById(R.id.tv_pcount);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_addPlayers=(TextView) findViewById(R.id.btn_addPlayers);
        spinner_captain=(Spinner)findViewById(R.id.spinner_captain);
        tv_update_keepr_cap=(TextView) findViewById(R.id.tv_update_keepr_cap);
        userImageView = (CircleImageView)findViewById(R.id.profile_image);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no team id, so the method returns after binding views:
        // tmDatabase, the adapter, the click handlers and the listener are never set up.
        if (extras == null) {
            return;
        }
        TeamId=extras.getString("callTeamid");
        callFrom=extras.getString("callingFrom");

        // Node <season>/<TeamId> under the tournament root. Its Players child maps each player id
        // to "yes" or "no" for playing selection, and its TeamDetails child holds group, captain
        // and logopath.
        tmDatabase=TournamentActivity.trnDatabase.child(TournamentActivity.curSeason).child(TeamId);
        // Offline sync of this team node is enabled only for the "VIP Subscription" plan; other
        // plans read it without keepSynced.
        if(NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            tmDatabase.keepSynced(true);
        }

        //starts displaying data on screen
        recyclerPlayersList=(RecyclerView)findViewById(R.id.recycler_playerlist);
        recyclerPlayersList.setHasFixedSize(true);
        recyclerPlayersList.setLayoutManager(new LinearLayoutManager(this));

        mySwipeRefreshLayout=(SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull to refresh only hides the spinner; the squad list stays current
                        // through the child listener, not through a reload here.
                        if (mySwipeRefreshLayout != null) {
                            mySwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
        );


        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerPlayersList.getContext(), DividerItemDecoration.VERTICAL);
        recyclerPlayersList.addItemDecoration(itemDecorator);

        // Built over listPlayers before retriveTeamData runs, because the listener callbacks call
        // notifyDataSetChanged on this adapter.
        myAdapater=new EditTournamentSquadAdapter(EditTournamentTeamProfieActivity.this,listPlayers);
        recyclerPlayersList.setAdapter(myAdapater);

        RelativeLayout fab1_gal = (RelativeLayout) findViewById(R.id.fab_gallery);
        fab1_gal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGalleryImage();
            }
        });

        RelativeLayout fab2_cam = (RelativeLayout) findViewById(R.id.fab_camera);
        fab2_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From Android M (API 23) permissions are granted at runtime. Both camera and
                // storage must be granted because getCameraImage inserts a MediaStore entry for
                // the camera to write into. If either one is denied, both are requested and the
                // flow continues in onRequestPermissionsResult.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M)
                {
                    if(checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
                    {
                        String[] permission={Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permission,PERMISSION_CODE);
                    }
                    else
                    {
                        getCameraImage();
                    }
                }
                else
                {
                    getCameraImage();
                }
            }
        });
        RelativeLayout fab3_delete = (RelativeLayout) findViewById(R.id.fab_delete);
        fab3_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "fromDeleteLogo" state makes deleteImageFromServer show a toast when there
                // is no logo, and reset logopath to "default" in TeamDetails after the server
                // confirms removal.
                deleteImageFromServer("fromDeleteLogo");
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Needs tmDatabase and myAdapater to be set first, because it attaches the Players
        // listener whose callbacks use both.
        retriveTeamData();

        tv_addPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPlayer_dialog();
            }
        });

        // Only attaches the click handler; the captain is written to Firebase when the update text
        // is tapped.
        updateCaptainKeeper_clicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each return to the screen. On first start it runs before the listener has
        // delivered any children, so it can briefly show zero players.
        displayOnScreen();
    }

    @Override
    protected void onDestroy() {
        // playersListener stays null when onCreate returned early for missing extras, so
        // tmDatabase is touched only when the listener was attached. Detaching it stops callbacks
        // from updating the static lists and views after this screen is gone.
        if (playersListener != null) {
            tmDatabase.child("Players").removeEventListener(playersListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_delete_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.edit:
                showEditTeam_dialog();
                break;
            case R.id.delete:
                // Deletion needs confirmation. There is no negative button, so the dialog is
                // closed by cancelling it (back or outside tap).
                AlertDialog.Builder builder = new AlertDialog.Builder(EditTournamentTeamProfieActivity.this);
                // Set the message show for the Alert time
                builder.setTitle("Delete Team ??");
                builder.setMessage("Are you sure you want to delete this team??");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTeam();
                            }
                        });
                builder.create().show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("WrongConstant")
    public void showTitleBar(){
        // A marquee scrolls only when the TextView is single-line, focused and selected; a repeat
        // limit of -1 scrolls without end.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(TeamName);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        // The subtitle gets the same marquee setup but is hidden, so only the team name shows.
        subtitleBar.setVisibility(View.GONE);
    }

    //loads team details and listens for changes in the team's player list
    public void retriveTeamData(){
        // Team name, group, logo and captain are read once from the lookup lists for the current
        // season. Later edits on this screen change these statics directly.
        TeamName=trAct.getTeamname(TeamId);
        TeamGroup = trAct.getTeamGroup(TeamId,trAct.curSeason);
        logopath = trAct.getTeamLogo(TeamId,trAct.curSeason);
        captain = trAct.getTeamCaptain(TeamId,trAct.curSeason);
        // The lists are recreated here, but listPlayers is created in onCreate. Both start empty
        // on a first call, so they begin aligned.
        pid_arrlist=new ArrayList<String>();
        pname_arrlist=new ArrayList<String>();
        role_arrlist=new ArrayList<String>();
        imgPath_arrlist=new ArrayList<String>();
        status_arrlist=new ArrayList<String>();

        // Firebase calls onChildAdded once for each existing child and then for each new one, so
        // this listener both loads the squad and tracks later changes.
        playersListener = tmDatabase.child("Players").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String pid=dataSnapshot.getKey();
                // The child value is the selection state, "yes" or "no", as written by this
                // screen.
                String status=dataSnapshot.getValue().toString();
                String pname=trAct.getPlayername(pid);
                String prole=trAct.getRolePlayer(pid);
                String pimg=trAct.getPlayerImage(pid);

                int index=pid_arrlist.indexOf(pid);
                // Skips a player already in the lists, so a repeated add event creates no
                // duplicate row. Example: lists [A(no)]; B(yes) arrives and goes in front → [B,
                // A]; C(no) arrives and is appended → [B, A, C].
                if(index==-1) {
                    if(status.contains("yes")){
                        pid_arrlist.add(0,pid);
                        pname_arrlist.add(0,pname);
                        role_arrlist.add(0,prole);
                        imgPath_arrlist.add(0,pimg);
                        status_arrlist.add(0,status);
                        listPlayers.add(0, new Squads(pid, pname, prole,pimg,status));
                    }
                    else {
                        pid_arrlist.add(pid);
                        pname_arrlist.add(pname);
                        role_arrlist.add(prole);
                        imgPath_arrlist.add(pimg);
                        status_arrlist.add(status);
                        listPlayers.add(new Squads(pid, pname, prole,pimg,status));
                    }
                    myAdapater.notifyDataSetChanged();
                    displayOnScreen();
                }

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                String pid=dataSnapshot.getKey();
                String status=dataSnapshot.getValue().toString();
                String pname=trAct.getPlayername(pid);
                String prole=trAct.getRolePlayer(pid);
                String pimg=trAct.getPlayerImage(pid);

                int index=pid_arrlist.indexOf(pid);
                // The entry is replaced in place, so a player whose state changes keeps his
                // position and is not moved to the front. A change for an id not in the lists is
                // ignored.
                if(index>-1) {
                    pid_arrlist.set(index,pid);
                    pname_arrlist.set(index,pname);
                    role_arrlist.set(index,prole);
                    imgPath_arrlist.set(index,pimg);
                    status_arrlist.set(index,status);
                    listPlayers.set(index, new Squads(pid, pname, prole,pimg,status));
                    myAdapater.notifyDataSetChanged();
                    displayOnScreen();
                }
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                String pid=dataSnapshot.getKey().toString();
                int index=pid_arrlist.indexOf(pid);
                // The same index is removed from all six lists so they stay aligned; an unknown id
                // is ignored.
                if(index>-1) {
                    pid_arrlist.remove(index);
                    pname_arrlist.remove(index);
                    role_arrlist.remove(index);
                    imgPath_arrlist.remove(index);
                    status_arrlist.remove(index);
                    listPlayers.remove(index);
                    myAdapater.notifyDataSetChanged();
                    displayOnScreen();
                }
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    //fills the squad list from the locally loaded player lists
    private void fillShowSquadList(){
        //display squad list on screen
        for(int r=0;r<trAct.playerId_arrlist.size();r++){
            // Membership rows are parallel lists in trAct (player id, team id, season, status);
            // only rows for this team in the current season are taken.
            if(TeamId.equals(trAct.playerTmid_arrlist.get(r))&&trAct.curSeason.equals(trAct.playerSeason_arrlist.get(r))) {
                String pid=trAct.playerId_arrlist.get(r);
                String status=trAct.playerStatus_arrlist.get(r);
                String pname=trAct.getPlayername(pid);
                String prole=trAct.getRolePlayer(pid);
                String pimg=trAct.getPlayerImage(pid);

                // Same insertion rule as onChildAdded: a player not yet listed goes to the front
                // when selected and to the end otherwise, so entries from both sources merge
                // without duplicates.
                int index=pid_arrlist.indexOf(pid);
                if(index==-1) {
                    if(status.contains("yes")){
                        pid_arrlist.add(0,pid);
                        pname_arrlist.add(0,pname);
                        role_arrlist.add(0,prole);
                        imgPath_arrlist.add(0,pimg);
                        status_arrlist.add(0,status);
                        listPlayers.add(0, new Squads(pid, pname, prole,pimg,status));
                    }
                    else {
                        pid_arrlist.add(pid);
                        pname_arrlist.add(pname);
                        role_arrlist.add(prole);
                        imgPath_arrlist.add(pimg);
                        status_arrlist.add(status);
                        listPlayers.add(new Squads(pid, pname, prole,pimg,status));
                    }
                    myAdapater.notifyDataSetChanged();
                    displayOnScreen();
                }
            }
        }

        //refreshing list
        if (mySwipeRefreshLayout != null) {
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }

    //shows team title, logo, player count and captain selection
    public void displayOnScreen(){
        // recyclerPlayersList is set in onCreate; this check keeps the method from touching views
        // before they are bound.
        if(recyclerPlayersList!=null) {
            showTitleBar();//header title bar show
            // Tries the disk cache only, so a cached logo shows without network. On a cache miss
            // the error callback loads it again normally, with the default team image as
            // placeholder.
            Picasso.get()
                    .load(logopath)
                    .networkPolicy(NetworkPolicy.OFFLINE) // Only go to the disk cache
                    .into(userImageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(userImageView);
                        }
                    });
            ArrayList<String> captainlist_name = new ArrayList<>();
            ArrayList<String> captainlist_id = new ArrayList<>();
            // Both spinner lists begin with the "Select..." placeholder, so spinner index i+1
            // matches player index i. Example: pid_arrlist [p7, p3] with captain p3 gives
            // captainlist_id ["Select...", p7, p3], and selection 2.
            captainlist_name.add("Select...");
            captainlist_id.add("Select...");

            for (int i = 0; i < pname_arrlist.size(); i++) {
                captainlist_name.add(pname_arrlist.get(i));
                captainlist_id.add(pid_arrlist.get(i));
            }
            // The total counts every squad player; the selected part counts entries whose status
            // is exactly "yes".
            tv_pcount.setText("Total : "+pid_arrlist.size()+" players [ "+getSelectedPlayingCount()+" selected ]");

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, captainlist_name);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_captain.setAdapter(adapter);
            // "-" is the stored value for no captain and maps to the placeholder row.
            if(captain.equals("-")){
                spinner_captain.setSelection(0);
            }
            else {
                int capn_index = captainlist_id.indexOf(captain);
                spinner_captain.setSelection(capn_index);
            }

            //refreshing list
            if (mySwipeRefreshLayout != null) {
                mySwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void showAddPlayer_dialog(){
        //creating list of season player
        ArrayList<String> seasonPlayerId = new ArrayList<>();
        //adding player id of current season by checking season
        for (int j = 0; j < trAct.playerTmid_arrlist.size(); j++) {
            // Collects every player id that belongs to any team in the current season; these
            // players cannot be offered again.
            if (trAct.curSeason.equals(trAct.playerSeason_arrlist.get(j))) {
                seasonPlayerId.add(trAct.playerId_arrlist.get(j));
            }
        }
        ArrayList<String> pname = new ArrayList<>();
        ArrayList<String> plyid = new ArrayList<>();
        ArrayList<String> prole = new ArrayList<>();
        ArrayList<String> pimg = new ArrayList<>();
        ArrayList<String> status=new ArrayList<>();

        //keep only players that are not in any team of the current season
        for (int ind = 0; ind < trAct.pid_arrlist.size(); ind++) {
            String c_id = trAct.pid_arrlist.get(ind);
            int index = seasonPlayerId.indexOf(c_id);
            //if index<0 this mean it does not exist in seasonPlayerId
            if (index < 0) {
                plyid.add(c_id);
                pname.add(trAct.getPlayername(c_id));
                prole.add(trAct.getRolePlayer(c_id));
                pimg.add(trAct.getPlayerImage(c_id));
                status.add("-");
            }
        }

        //adding new player in team
        LayoutInflater inflater = LayoutInflater.from(EditTournamentTeamProfieActivity.this);
        final View formElementsView = inflater.inflate(R.layout.custom_tour_addplayer, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(EditTournamentTeamProfieActivity.this);
        builder.setView(formElementsView);

        AutoCompleteTextView edit_playername = (AutoCompleteTextView) formElementsView.findViewById(R.id.editext_name);
        TextView button_create = (TextView) formElementsView.findViewById(R.id.button_create);
        ListView listView = (ListView) formElementsView.findViewById(R.id.listview);

        //for autocomplete text
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this, android.R.layout.simple_dropdown_item_1line, pname);
        // Autocomplete suggests only the free candidates, but a typed name is matched against all
        // players below, so players already in a team are caught by the later checks.
        edit_playername.setAdapter(adapter);
        edit_playername.setThreshold(1);

        CustomAlertAdpater myAdp=new CustomAlertAdpater(EditTournamentTeamProfieActivity.this, pname, prole, pimg, "");
        listView.setAdapter(myAdp);

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String rslt = edit_playername.getText().toString().trim();
                if (rslt.isEmpty()) {
                    edit_playername.setError("must not be empty");
                } else if (rslt.contains(",") || rslt.contains("`") || rslt.contains("|") || rslt.contains(":")) {
                    edit_playername.setError("Please do not use special characters (,`?:|)");
                } else {
                    // Exact, case-sensitive name match against all tournament players; when names
                    // repeat, the first match is used.
                    final int index = trAct.pname_arrlist.indexOf(rslt);
                    if (index == -1) {
                        //create new player
                        int selectedPcount=getSelectedPlayingCount();
                        String playingState="";
                        // A new member is marked as playing only while the selected count is below
                        // Squad_limit. Example: with a limit of 11, 10 selected gives "yes" and 11
                        // selected gives "no".
                        if(selectedPcount<trAct.Squad_limit){
                            playingState="yes";
                        }
                        else {
                            playingState="no";
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("playername", rslt);
                        map.put("imgpath", "default");
                        map.put("role", "Batsman" + "," + "Right-hand bat" + "," + "Right-arm fast");

                        // push() creates a new unique key on the client, which becomes the player
                        // id for both the global player record and the team membership.
                        String pid = trAct.trnDatabase.child("Players").push().getKey();
                        trAct.trnDatabase.child("Players").child(pid).updateChildren(map);

                        //add this player to team
                        tmDatabase.child("Players").child(pid).setValue(playingState).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    displayOnScreen();
                                    Toast.makeText(EditTournamentTeamProfieActivity.this, "'"+rslt+"' added successfully.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // The add dialog closes right away, before the write completes; the
                        // success toast appears later.
                        dialog.dismiss();
                    } else {
                        //fetching data for existing player
                        final String exist_PID = trAct.pid_arrlist.get(index);

                        //also store unique id based on season+team+pid
                        String unique=trAct.curSeason+"_"+TeamId+"_"+exist_PID;

                        //checking for player exist in current team(of current season for selected team)
                        int pu_index=trAct.plyUniqueId_arrlist.indexOf(unique);
                        if(pu_index>-1){
                            edit_playername.setError("Already exist in this team.");
                        }
                        else {
                            //checking for player exist in any other team (of current season)
                            String status="not exist",tmname="-";
                            // Stops at the first current-season membership and names that team in
                            // the error.
                            for(int t=0;t<trAct.playerId_arrlist.size();t++){
                                if(exist_PID.equals(trAct.playerId_arrlist.get(t))&&trAct.curSeason.equals(trAct.playerSeason_arrlist.get(t))){
                                    status="exist";
                                    tmname=trAct.getTeamname(trAct.playerTmid_arrlist.get(t));
                                    break;
                                }
                            }
                            if(status.equals("exist")){
                                edit_playername.setError("Already exist in team (current season) '"+tmname+"'.");
                            }
                            else {
                                //checking for player exist in previous season
                                int pr_index=trAct.playerId_arrlist.indexOf(exist_PID);
                                AlertDialog.Builder builder = new AlertDialog.Builder(EditTournamentTeamProfieActivity.this);

                                // Set the message to show for the Alert time
                                if(pr_index>-1){
                                    String pr_tmname=trAct.getTeamname(trAct.playerTmid_arrlist.get(pr_index));
                                    builder.setTitle("Player exist in previous seasons");
                                    builder.setMessage("Are you want to import player '"+rslt+"' (Team : "+pr_tmname+") from previous season.");
                                }
                                else {
                                    builder.setTitle("Player exist");
                                    builder.setMessage("Are you want to import player '"+rslt+"'.");
                                }
                                builder.setCancelable(true);
                                builder.setPositiveButton(
                                        "YES IMPORT",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                int selectedPcount=getSelectedPlayingCount();
                                                String playingState="";
                                                if(selectedPcount<trAct.Squad_limit){
                                                    playingState="yes";
                                                }
                                                else {
                                                    playingState="no";
                                                }

                                                // Importing only adds a membership under this team's
                                                // Players node; the player's global record is left
                                                // as it is.
                                                tmDatabase.child("Players").child(exist_PID).setValue(playingState).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        if(task.isSuccessful()){
                                                            displayOnScreen();
                                                            Toast.makeText(EditTournamentTeamProfieActivity.this, "Imported Successfully!", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });

                                                // Closes the outer add-player dialog; the
                                                // confirmation dialog closes on its own when its
                                                // button is pressed.
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            }
                        }
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The selection state is worked out at tap time with the same Squad_limit rule as
                // for typed names.
                int selectedPcount=getSelectedPlayingCount();
                String playingState="";
                if(selectedPcount<trAct.Squad_limit){
                    playingState="yes";
                }
                else {
                    playingState="no";
                }
                // plyid has the same order as the pname list behind the adapter, so the tapped
                // position selects the right id.
                tmDatabase.child("Players").child(plyid.get(position)).setValue(playingState).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task.isSuccessful()){
                            displayOnScreen();
                            Toast.makeText(EditTournamentTeamProfieActivity.this, "Imported Successfully!", Toast.LENGTH_SHORT).show();
                            // The dialog is dismissed only when the write succeeds, so a failed
                            // import leaves it open.
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    //start delete team operation
    public void deleteTeam(){
        String status="not played";
        //first check any match for this team and current season is played or not
        for(int i=0;i<trAct.completed_arr_MatchId.size();i++) {
            //fetching data
            String fi_id = trAct.completed_arr_BatFirstId.get(i);
            String si_id = trAct.completed_arr_BatSecondId.get(i);
            String season = trAct.completed_arr_season.get(i);

            if ((fi_id.equals(TeamId) || si_id.equals(TeamId)) && season.equals(trAct.curSeason)) {
                status = "played";
                break;
            }
        }
        if(status.equals("not played")){
            for(int i=0;i<trAct.live_arr_MatchId.size();i++) {
                //fetching data
                String fi_id = trAct.live_arr_BatFirstId.get(i);
                String si_id = trAct.live_arr_BatSecondId.get(i);
                String season = trAct.live_arr_season.get(i);

                if ((fi_id.equals(TeamId) || si_id.equals(TeamId)) && season.equals(trAct.curSeason)) {
                    status = "played";
                    break;
                }
            }
        }

        if(status.equals("not played")){
            //first delete players of team
            for(int i=0;i<pid_arrlist.size();i++){
                deletePlayer(EditTournamentTeamProfieActivity.this,pid_arrlist.get(i),TeamId,trAct.curSeason);
            }

            //check is team played another season match,if yes do not deleted entire team
            String status2="not played";
            // The same check as above, repeated over every season; a team that has played in any
            // season keeps its global record and logo.
            for(int i=0;i<trAct.completed_arr_MatchId.size();i++) {
                //fetching data
                String fi_id = trAct.completed_arr_BatFirstId.get(i);
                String si_id = trAct.completed_arr_BatSecondId.get(i);

                if ((fi_id.equals(TeamId) || si_id.equals(TeamId))) {
                    status2 = "played";
                    break;
                }
            }
            if(status2.equals("not played")){
                for(int i=0;i<trAct.live_arr_MatchId.size();i++) {
                    //fetching data
                    String fi_id = trAct.live_arr_BatFirstId.get(i);
                    String si_id = trAct.live_arr_BatSecondId.get(i);

                    if ((fi_id.equals(TeamId) || si_id.equals(TeamId)) ) {
                        status2 = "played";
                        break;
                    }
                }
            }

            //no match played for this team(not played in current season also), we can delete entire team
            if(status2.equals("not played")){
                // For each team-details row with this id, every membership row of the team in any
                // season is collected first and then deleted, so the deletions do not change the
                // list being scanned.
                for (int j=0;j<trAct.teamDetailsId_arr.size();j++){
                    if(trAct.teamDetailsId_arr.get(j).equals(TeamId)){
                        ArrayList<String> delPids=new ArrayList<>();
                        ArrayList<String> delSeasons=new ArrayList<>();
                        for(int i=0;i<trAct.playerTmid_arrlist.size();i++){
                            if(trAct.playerTmid_arrlist.get(i).equals(TeamId)){
                                delPids.add(trAct.playerId_arrlist.get(i));
                                delSeasons.add(trAct.playerSeason_arrlist.get(i));
                            }
                        }
                        for(int i=0;i<delPids.size();i++){
                            deletePlayer(EditTournamentTeamProfieActivity.this,delPids.get(i),TeamId,delSeasons.get(i));
                        }
                        // Removes the current-season node for this team each time a matching
                        // team-details row is found.
                        trAct.trnDatabase.child(trAct.curSeason).child(TeamId).removeValue();
                    }
                }
                // "fromDeleteTeam" suppresses the no-logo toast and skips writing logopath back
                // into the node that is being removed.
                deleteImageFromServer("fromDeleteTeam");

                trAct.trnDatabase.child("Teams").child(TeamId).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task.isSuccessful()){
                            Toast.makeText(EditTournamentTeamProfieActivity.this, "Team deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            //delete team from current season node
            tmDatabase.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if(task.isSuccessful()){
                        //removing locally
                        String SeasonTeamKey=trAct.curSeason+"_"+TeamId;
                        int index=trAct.teamUniqueId_arr.indexOf(SeasonTeamKey);
                        if(index>-1){
                            trAct.teamUniqueId_arr.remove(index);
                            trAct.teamDetailsId_arr.remove(index);
                            trAct.teamSeason_arr.remove(index);
                            trAct.teamGroup_arr.remove(index);
                            trAct.teamLogopath_arr.remove(index);
                            trAct.teamCaptain_arr.remove(index);
                        }

                        for(int i=0;i<trAct.plyUniqueId_arrlist.size();i++){
                            String season=trAct.playerSeason_arrlist.get(i);
                            if(season.equals(trAct.curSeason)){
                                if(trAct.playerTmid_arrlist.get(i).equals(TeamId)){
                                    trAct.plyUniqueId_arrlist.remove(i);
                                    trAct.playerTmid_arrlist.remove(i);
                                    trAct.playerId_arrlist.remove(i);
                                    trAct.playerSeason_arrlist.remove(i);
                                    trAct.playerStatus_arrlist.remove(i);
                                    //stay on the same index, the next entry moved here
                                    i--;
                                }
                            }
                        }

                        Toast.makeText(EditTournamentTeamProfieActivity.this, "Team removed successfully", Toast.LENGTH_SHORT).show();
                        // Closes the screen only after the season node removal succeeds; on
                        // failure the user stays here without a message.
                        EditTournamentTeamProfieActivity.this.finish();
                    }
                }
            });
        }
        else {
            Toast.makeText(this, "Team '"+TeamName+"' has played some matches, you can not delete this team now.", Toast.LENGTH_LONG).show();
        }
    }

    //removes the player from the team; if he never played any match, removes him globally too
    public static void deletePlayer(Activity activity,String pid,String tmid, String season) {
        TournamentActivity ta=new TournamentActivity();

        //first check player played a match or not
        String played = "not played";

        //search in completed basis for player id match in both team squad
        for (int i = 0; i < ta.completed_arr_MatchId.size(); i++) {
            //checking for season
            if (ta.completed_arr_season.get(i).equals(season)) {
                //fetching squad
                String fi_squad = ta.completed_arr_FI_Squad.get(i);
                String si_squad = ta.completed_arr_SI_Squad.get(i);

                //getting playerplaying id list
                ArrayList<String> squad = new ArrayList<String>();
                Collections.addAll(squad, fi_squad.split("`"));
                int index = squad.indexOf(pid);
                if (index > -1) {
                    played = "played";
                    break;
                } else {
                    //getting playerplaying id list
                    squad.clear();
                    Collections.addAll(squad, si_squad.split("`"));
                    index = squad.indexOf(pid);
                    if (index > -1) {
                        played = "played";
                        break;
                    }
                }
            }
        }

        //search in live basis for player id match in both team squad
        if (played.equals("not played")) {
            // Live matches have no stored squad, so each side's current playing eleven is fetched
            // with getTeamPlaying11 and split the same way.
            for (int i = 0; i < ta.live_arr_MatchId.size(); i++) {
                //fetching data
                String fi_id = ta.live_arr_BatFirstId.get(i);
                String si_id = ta.live_arr_BatSecondId.get(i);
                String season2 = ta.live_arr_season.get(i);
                if (season2.equals(season)) {
                    //fetching current squad of both team
                    ArrayList<String> squad = new ArrayList<String>();
                    String fi_squad = ta.getTeamPlaying11(fi_id, season2);
                    Collections.addAll(squad, fi_squad.split("`"));
                    int score_index = squad.indexOf(pid);
                    if (score_index > -1) {
                        played = "played";
                        break;
                    } else {
                        //fetching current squad of both team
                        squad.clear();
                        String si_squad = ta.getTeamPlaying11(si_id, season2);
                        Collections.addAll(squad, si_squad.split("`"));
                        score_index = squad.indexOf(pid);
                        if (score_index > -1) {
                            played = "played";
                            break;
                        }
                    }
                }
            }
        }
        if (played.equals("not played")) {
            //removing locally from plyUniqueId_arr, playerTmid_arr, playerId_arr, playerSeason_arr, playerStatus_arr
            for (int k = 0; k < ta.plyUniqueId_arrlist.size(); k++) {
                if (ta.playerId_arrlist.get(k).equals(pid)&&ta.playerTmid_arrlist.get(k).equals(tmid)&&ta.playerSeason_arrlist.get(k).equals(season)) {
                    //deleting player from team
                    String seasonName=ta.playerSeason_arrlist.get(k);
                    String teamId=ta.playerTmid_arrlist.get(k);
                    ta.trnDatabase.child(seasonName).child(teamId).child("Players").child(pid).removeValue();

                    ta.plyUniqueId_arrlist.remove(k); ta.playerTmid_arrlist.remove(k); ta.playerId_arrlist.remove(k); ta.playerSeason_arrlist.remove(k); ta.playerStatus_arrlist.remove(k);
                    break;
                }
            }

            String status="not played";
            //then check whether player is played any other season match,if yes do not delete globally
            for (int i = 0; i < ta.completed_arr_MatchId.size(); i++) {
                //fetching squad
                String fi_squad = ta.completed_arr_FI_Squad.get(i);
                String si_squad = ta.completed_arr_SI_Squad.get(i);

                //getting playerplaying id list
                ArrayList<String> squad = new ArrayList<String>();
                Collections.addAll(squad, fi_squad.split("`"));
                int index = squad.indexOf(pid);
                if (index > -1) {
                    status = "played";
                    break;
                } else {
                    //getting playerplaying id list
                    squad.clear();
                    Collections.addAll(squad, si_squad.split("`"));
                    index = squad.indexOf(pid);
                    if (index > -1) {
                        status = "played";
                        break;
                    }
                }
            }
            if (status.equals("not played")) {
                //search in live basis for player id match in both team squad
                for (int i = 0; i < ta.live_arr_MatchId.size(); i++) {
                    //fetching data
                    String fi_id = ta.live_arr_BatFirstId.get(i);
                    String si_id = ta.live_arr_BatSecondId.get(i);
                    String season2 = ta.live_arr_season.get(i);

                    //fetching current squad of both team
                    ArrayList<String> squad = new ArrayList<String>();
                    String fi_squad = ta.getTeamPlaying11(fi_id, season2);
                    Collections.addAll(squad, fi_squad.split("`"));
                    int score_index = squad.indexOf(pid);
                    if (score_index > -1) {
                        status = "played";
                        break;
                    } else {
                        //fetching current squad of both team
                        squad.clear();
                        String si_squad = ta.getTeamPlaying11(si_id, season2);
                        Collections.addAll(squad, si_squad.split("`"));
                        score_index = squad.indexOf(pid);
                        if (score_index > -1) {
                            status = "played";
                            break;
                        }
                    }

                }
            }

            if (status.equals("not played")) {
                //removing locally from plyUniqueId_arr, playerTmid_arr, playerId_arr, playerSeason_arr, playerStatus_arr
                for (int k = 0; k < ta.plyUniqueId_arrlist.size(); k++) {
                    if (ta.playerId_arrlist.get(k).equals(pid)) {
                        //deleting player from team
                        String seasonName=ta.playerSeason_arrlist.get(k);
                        String teamId=ta.playerTmid_arrlist.get(k);
                        ta.trnDatabase.child(seasonName).child(teamId).child("Players").child(pid).removeValue();

                        ta.plyUniqueId_arrlist.remove(k);
                        ta.playerTmid_arrlist.remove(k);
                        ta.playerId_arrlist.remove(k);
                        ta.playerSeason_arrlist.remove(k);
                        ta.playerStatus_arrlist.remove(k);
                        //stay on the same index, the next entry moved here
                        k--;
                    }
                }

                //checking for image path and delete image from server if it has
                int pl_index=pid_arrlist.indexOf(pid);
                if(pl_index>-1){
                    String imgpath = imgPath_arrlist.get(pl_index);
                    if (!imgpath.equals("default")) {
                        // The sixth '/'-separated piece of the URL is taken as the image file name
                        // sent to the server.
                        String[] split = imgpath.split("\\/");
                        String imgName = split[5];

                        OkHttpClient okHttpClient = new OkHttpClient()
                                .newBuilder()
                                .connectTimeout(120, TimeUnit.SECONDS)
                                .readTimeout(120, TimeUnit.SECONDS)
                                .writeTimeout(120, TimeUnit.SECONDS)
                                .build();
                        // Networking is set up again with 120-second timeouts before each request;
                        // the server response and any error are ignored.
                        AndroidNetworking.initialize(activity, okHttpClient);
                        AndroidNetworking.setParserFactory(new JacksonParserFactory());

                        //for multipart form data uploading
                        AndroidNetworking.upload(ta.mainurl+"/query_deletePlayerPic.php")
                                .addMultipartParameter("prev_imagename",imgName)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                    }
                                });
                    }
                }

                //removing from playerdetails node
                ta.trnDatabase.child("Players").child(pid).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if(task.isSuccessful()){
                            Toast.makeText(activity, "Player deleted successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    public void showEditTeam_dialog() {
        LayoutInflater inflater = LayoutInflater.from(EditTournamentTeamProfieActivity.this);
        final View formElementsView = inflater.inflate(R.layout.custom_dialog_team, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(EditTournamentTeamProfieActivity.this);
        builder.setView(formElementsView);

        final EditText edit_teamname = (EditText) formElementsView.findViewById(R.id.editext_name);
        TextView textView_header = (TextView) formElementsView.findViewById(R.id.textView_header);
        final Spinner spn_group = (Spinner) formElementsView.findViewById(R.id.spinner_group);
        TextView button_create = (TextView) formElementsView.findViewById(R.id.button_create);
        LinearLayout ll_group = (LinearLayout) formElementsView.findViewById(R.id.RL_group);
        LinearLayout ll_importteam = (LinearLayout) formElementsView.findViewById(R.id.LL_importTeams);
        // The shared team dialog layout is reused for editing; its import-teams section is hidden
        // here.
        ll_importteam.setVisibility(View.GONE);

        textView_header.setText("Update Team");
        button_create.setText("   Update   ");

        //setting data from arraylist into spinner
        ArrayList<String> arrgroup = new ArrayList<String>();
        // Groups are numbered from 1 and labelled A to O, so at most 15 groups get a label.
        // Example: No_of_Groups 3 gives [Group A, Group B, Group C].
        for (int i = 1; i <= trAct.No_of_Groups; i++) {
            if (i == 1) {
                arrgroup.add("Group A");
            } else if (i == 2) {
                arrgroup.add("Group B");
            } else if (i == 3) {
                arrgroup.add("Group C");
            } else if (i == 4) {
                arrgroup.add("Group D");
            } else if (i == 5) {
                arrgroup.add("Group E");
            } else if (i == 6) {
                arrgroup.add("Group F");
            } else if (i == 7) {
                arrgroup.add("Group G");
            } else if (i == 8) {
                arrgroup.add("Group H");
            } else if (i == 9) {
                arrgroup.add("Group I");
            } else if (i == 10) {
                arrgroup.add("Group J");
            } else if (i == 11) {
                arrgroup.add("Group K");
            } else if (i == 12) {
                arrgroup.add("Group L");
            } else if (i == 13) {
                arrgroup.add("Group M");
            } else if (i == 14) {
                arrgroup.add("Group N");
            } else if (i == 15) {
                arrgroup.add("Group O");
            }
        }
        //setting data into team group spinner
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrgroup);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_group.setAdapter(adapter1);
        // Preselects the team's current group by matching its label in the list.
        int ii=arrgroup.indexOf(TeamGroup);
        spn_group.setSelection(ii);

        // Groups matter only in a "League Tournament"; in other types the row is hidden and the
        // group saved is "Group A".
        if(trAct.TournamentType.equals("League Tournament")){
            ll_group.setVisibility(View.VISIBLE);
        }
        else {
            ll_group.setVisibility(View.GONE);
        }

        edit_teamname.setText(TeamName);

        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.show();

        button_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String rslt = edit_teamname.getText().toString().trim();

                String group="";
                if(trAct.TournamentType.equals("League Tournament")){
                    group=spn_group.getSelectedItem().toString();
                }
                else {
                    group="Group A";
                }

                if (rslt.isEmpty()) {
                    edit_teamname.setError("Team name should not be empty!!");
                } else {
                    // The new name must not match any other team's name exactly. The
                    // special-character check runs only after that.
                    int index = trAct.teamName_arr.indexOf(rslt);
                    // Keeping the team's own unchanged name is allowed, even though that name is
                    // found in teamName_arr.
                    if (index == -1 || rslt.equals(TeamName)) {
                        if (rslt.contains(",") || rslt.contains("`") || rslt.contains("|") || rslt.contains(":")) {
                            edit_teamname.setError("Please do not use special characters (,`?:|)");
                        } else {
                            //update team name locally
                            TeamName=rslt;
                            TeamGroup=group;

                            //update team name on server
                            trAct.trnDatabase.child("Teams").child(TeamId).setValue(TeamName);

                            Map<String, Object> map = new HashMap<>();
                            map.put("group", TeamGroup);
                            tmDatabase.child("TeamDetails").updateChildren(map);

                            Toast.makeText(EditTournamentTeamProfieActivity.this, "Updated successfully.", Toast.LENGTH_LONG).show();

                            edit_teamname.setText(rslt);
                            // Refreshes the toolbar with the new name; the lookup lists in trAct
                            // are not changed here.
                            showTitleBar();

                            dialog.dismiss();
                        }
                    } else {
                        edit_teamname.setError("'" + rslt + "' already exist");
                    }
                }
            }
        });

    }

    public void updateCaptainKeeper_clicked() {
        tv_update_keepr_cap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A player name from the spinner is mapped back to its id by position in
                // pname_arrlist; with duplicate names the first player is chosen.
                String item=spinner_captain.getSelectedItem().toString();
                String cpid="-";
                if(item.equals("Select...")){
                    cpid="-";
                }
                else {
                    int index=pname_arrlist.indexOf(item);
                    cpid=pid_arrlist.get(index);
                }
                // The placeholder row is stored as "-", which displayOnScreen reads as no captain.
                captain=cpid;

                //updating on server
                Map<String,Object> map=new HashMap<>();
                map.put("captain",captain);
                tmDatabase.child("TeamDetails").updateChildren(map);

                Toast.makeText(EditTournamentTeamProfieActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Counts squad entries whose status is exactly "yes". The result is compared with Squad_limit
     * to cap how many players are marked as playing.
     */
    public static int getSelectedPlayingCount(){
        int count=0;
        for(int i=0;i<pid_arrlist.size();i++){
            if(status_arrlist.get(i).equals("yes")){
                count=count+1;
            }
        }
        return count;
    }

    //toggles the playing selection of the player at the given position
    public void prepareSelection(View view, int position) {
        // position is the adapter row, which indexes listPlayers directly.
        String plyid=listPlayers.get(position).getPlayerid();
        new TournamentActivity();

        // From the match-inning editor, a player counts as contributing if his id appears in any
        // batting, bowling or run-out fielder list of either innings of the match being edited.
        if(callFrom.equals("EditMatchInningActivity")) {
            //check whether selected player contributed in current match or not
            EditTourMatchInningActivity et=new EditTourMatchInningActivity();
            int bat_i=et.BattingPID_arrList.indexOf(plyid);
            int bowl_i=et.BowlingPID_arrList.indexOf(plyid);
            int runout_i=et.BatsmenOut_byFielder_arrList.indexOf(plyid);
            int runout2_i=et.BatsmenOut_byFielder2_arrList.indexOf(plyid);
            int fi_bat_i=et.FI_BattingPID_arrList.indexOf(plyid);
            int fi_bowl_i=et.FI_BowlingPID_arrList.indexOf(plyid);
            int fi_runout_i=et.FI_BatsmenOut_byFielder_arrList.indexOf(plyid);
            int fi_runout2_i=et.FI_BatsmenOut_byFielder2_arrList.indexOf(plyid);

            if(bat_i>-1||bowl_i>-1||runout_i>-1||runout2_i>-1||fi_bat_i>-1||fi_bowl_i>-1||fi_runout_i>-1||fi_runout2_i>-1){
                Toast.makeText(this, "'"+trAct.getPlayername(plyid)+"' has some contribution in current match. He will not be removed.", Toast.LENGTH_LONG).show();
            }
            else {
                //update matchplayers_squad status
                if(listPlayers.get(position).getSelection_state().equals("yes")){
                    // In this branch only Firebase and the row model change; status_arrlist is
                    // updated when the listener's onChildChanged receives the new value.
                    tmDatabase.child("Players").child(plyid).setValue("no");
                    listPlayers.get(position).setSelection_state("no");
                    myAdapater.notifyDataSetChanged();
                }
                else {
                    int selectedPcount=getSelectedPlayingCount();
                    // A player can be selected only while fewer than Squad_limit players are
                    // marked as playing.
                    if(selectedPcount<trAct.Squad_limit){
                        tmDatabase.child("Players").child(plyid).setValue("yes");
                        listPlayers.get(position).setSelection_state("yes");
                        myAdapater.notifyDataSetChanged();
                    }
                    else {
                        Toast.makeText(this, "You have already selected "+selectedPcount+" players", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
        else {
            //get contribution state
            boolean cont= trAct.getPlayerContributionState(TeamId,plyid);
            if(cont){
                Toast.makeText(this, "'"+trAct.getPlayername(plyid)+"' has some contribution in live match. Can not remove.", Toast.LENGTH_LONG).show();
            }
            else {
                //update matchplayers_squad status
                if(listPlayers.get(position).getSelection_state().equals("yes")){
                    tmDatabase.child("Players").child(plyid).setValue("no");
                    listPlayers.get(position).setSelection_state("no");
                    myAdapater.notifyDataSetChanged();

                    // status_arrlist is also updated at once so that the count shown below, and
                    // getSelectedPlayingCount, reflect the toggle before Firebase answers.
                    int index=pid_arrlist.indexOf(plyid);
                    if(index>-1){
                        status_arrlist.set(index,"no");
                    }
                }
                else {
                    int selectedPcount=getSelectedPlayingCount();
                    if(selectedPcount<trAct.Squad_limit){
                        tmDatabase.child("Players").child(plyid).setValue("yes");
                        listPlayers.get(position).setSelection_state("yes");
                        myAdapater.notifyDataSetChanged();

                        int index=pid_arrlist.indexOf(plyid);
                        if(index>-1){
                            status_arrlist.set(index,"yes");
                        }
                    }
                    else {
                        Toast.makeText(this, "You have already selected "+selectedPcount+" players", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        tv_pcount.setText("Total : "+pname_arrlist.size()+" players [ "+getSelectedPlayingCount()+" selected ]");
    }

    public void getGalleryImage(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Returns through onActivityResult with GALLERY_PICK, where the picked image is sent to
        // the cropper.
        startActivityForResult(Intent.createChooser(intent, "Select Image"), GALLERY_PICK);
    }
    public void getCameraImage(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        // An empty MediaStore entry is created first, and its URI is passed as EXTRA_OUTPUT so the
        // camera writes the full-size photo there. image_uri is kept for onActivityResult.
        image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case PERMISSION_CODE:
                // Only grantResults[0], the camera permission, decides whether the camera opens.
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
                {
                    getCameraImage();
                }
                else
                {
                    Toast.makeText(this, "Permission denied...", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == GALLERY_PICK) && (resultCode == RESULT_OK) ) {

            // Crops to a square (2:2 ratio) PNG with a minimum window of 500x500; the cropper
            // returns with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(data.getData())
                    .setAspectRatio(2, 2)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .setMinCropWindowSize(500,500)
                    .setOutputCompressQuality(100)
                    .start(this);

        }
        else if(requestCode==CAMERA_REQUEST_CODE&&resultCode==RESULT_OK)
        {
            try {
                // The photo is read back from image_uri and inserted into MediaStore again, which
                // yields a content URI that the cropper can open.
                Bitmap bitmap=android.provider.MediaStore.Images.Media.getBitmap(this.getContentResolver(),image_uri);

                // CALL THIS METHOD TO GET THE URI FROM THE BITMAP
                Uri tempUri = null;
                String path = android.provider.MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "Title", null);
                tempUri=Uri.parse(path);
                CropImage.activity(tempUri)
                        .setAspectRatio(2, 2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMinCropWindowSize(500,500)
                        .setOutputCompressQuality(100)
                        .start(this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(EditTournamentTeamProfieActivity.this, "Unable to load image.", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(EditTournamentTeamProfieActivity.this, "Unable to load image.", Toast.LENGTH_SHORT).show();
            }

        }

        // A separate if, not an else branch, because the crop result comes back as its own
        // activity result after either source.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri imageUri = result.getUri();

                //now start uploading
                File imgFilePath = new File(imageUri.getPath());

                File compressedImageFile = null;
                try {
                    // Scales the cropped image to at most 500x500 as PNG before upload; an IO
                    // failure shows a toast and nothing is uploaded.
                    compressedImageFile = new Compressor(EditTournamentTeamProfieActivity.this)
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(500)
                            .setMaxHeight(500)
                            .setQuality(100)
                            .compressToFile(imgFilePath);

                    uploadToServer(compressedImageFile);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(EditTournamentTeamProfieActivity.this, "Unable to process image.", Toast.LENGTH_SHORT).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(EditTournamentTeamProfieActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public void uploadToServer(File compressedImageFile) {
        final ProgressDialog processbar = new ProgressDialog(this);
        processbar.setTitle("Uploading Image...");
        processbar.setMessage("Please wait while we upload and process image.");
        processbar.setCancelable(true);
        processbar.show();

        //first generate imagename
        Calendar cal1 = Calendar.getInstance();
        // The new file name is the team id followed by the current time in milliseconds. Example:
        // team t1 at 123456 ms gives "t1123456".
        String imgpath = TeamId + cal1.getTimeInMillis();

        String searchimgpath=logopath;
        // The server gets the old file name so it can replace the old logo. When logopath is
        // "default" or does not split into six pieces, the whole logopath is sent as is.
        if(!logopath.equals("default")){
            String[] split = logopath.split("\\/");
            if(split.length==6){
                searchimgpath = split[5];
            }
        }

        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());

        final String finalImgpath = searchimgpath;
        AndroidNetworking.upload(trAct.mainurl + "/query_uploadTeamLogo.php")
                .addMultipartFile("fileToUpload", compressedImageFile)
                .addMultipartParameter("selectTeamid", trAct.TourId)
                .addMultipartParameter("new_imagename", imgpath)
                .addMultipartParameter("prev_imagename", finalImgpath)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The server's raw reply is shown to the user, and only the exact text
                        // "Uploaded Successfully" counts as success.
                        Toast.makeText(EditTournamentTeamProfieActivity.this, response, Toast.LENGTH_LONG).show();

                        processbar.dismiss();
                        if(response.equals("Uploaded Successfully")){
                            // The stored URL assumes the server saves the file under teamlogos
                            // with a .png extension, matching the PNG compression above.
                            logopath=trAct.mainurl+"/teamlogos/"+imgpath+".png";
                            Map<String,Object> map=new HashMap<>();
                            map.put("logopath",logopath);
                            tmDatabase.child("TeamDetails").updateChildren(map);

                            displayOnScreen();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        processbar.dismiss();
                        Toast.makeText(EditTournamentTeamProfieActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void deleteImageFromServer(String fromState) {
        // With no logo no request is made; the toast is suppressed during team deletion, where a
        // missing logo is normal.
        if(logopath.equals("default")){
            if(!fromState.equals("fromDeleteTeam")) {
                Toast.makeText(this, "No image found to delete.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            final ProgressDialog processbar = new ProgressDialog(this);
            processbar.setTitle("Deleting Image...");
            processbar.setMessage("Please wait while we delete image.");
            processbar.setCancelable(true);
            processbar.show();

            String searchimagename=logopath;
            if(!logopath.equals("default")){
                String[] split = logopath.split("\\/");
                if(split.length==6){
                    searchimagename = split[5];
                }
            }

            OkHttpClient okHttpClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());

            AndroidNetworking.upload(trAct.mainurl+"/query_deleteTeamLogo.php")
                    .addMultipartParameter("prev_imagename",searchimagename)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(EditTournamentTeamProfieActivity.this, response, Toast.LENGTH_LONG).show();
                            processbar.dismiss();

                            // On success logopath is reset to "default" and written to
                            // TeamDetails, except during team deletion, whose node is being
                            // removed.
                            if(response.contains("Removed Successfully!!")){
                                if(!fromState.equals("fromDeleteTeam")) {
                                    logopath = "default";
                                    Map<String,Object> map=new HashMap<>();
                                    map.put("logopath",logopath);
                                    tmDatabase.child("TeamDetails").updateChildren(map);
                                }
                            }
                            displayOnScreen();
                        }

                        @Override
                        public void onError(ANError anError) {
                            processbar.dismiss();
                            Toast.makeText(EditTournamentTeamProfieActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen directly; the check on repeat count makes a held key act only
        // once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
