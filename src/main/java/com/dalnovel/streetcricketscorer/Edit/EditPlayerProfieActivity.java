/*
 * Lets a user view and edit one player of a group stored in Firebase Realtime Database under
 * Groups/<group>/Players/<player>: name, role, batting and bowling style, active status and
 * profile picture. onCreate reads the group and player ids from the launching intent, builds the
 * database reference and wires every button. A persistent value listener copies each snapshot into
 * static fields and redraws the form through showOnScreen, so writes made here come back to the
 * screen through that listener. Picture changes go from gallery or camera through a crop screen
 * and a compressor to a PHP endpoint, and the new URL is then saved on the player node. Deletion
 * is offered only when the player's id is in no completed or live match squad held by
 * GroupActivity.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Screen for one player's profile; most of its state lives in static fields, so they hold the
 * values of whichever instance last wrote them.
 */
public class EditPlayerProfieActivity extends AppCompatActivity {

    /**
     * Last name read from the database, trimmed; used as the title and to let an unchanged name
     * pass the duplicate-name check on update.
     */
    public static String playername = "";
    private EditText ediText_name;
    private Spinner sp_role;
    private Button btn_update;
    private CircleImageView userImageView;
    private Spinner sp_BattingStyle;
    private Spinner sp_BowlingStyle;
    private Button button_inactive;
    private Button button_delete;
    private ImageView img_back;

    TextView subtitleBar;
    TextView titleBar;
    public static Toolbar mToolbar;
    /**
     * Reference to the single player node; every read, update and removal in this class goes
     * through it, so it must be set before any listener is registered.
     */
    private DatabaseReference pDatabase;
    /**
     * Role, batting style and bowling style as last read from the database; showOnScreen maps them
     * to spinner positions.
     */
    public static String role;
    public static String battingStyle;
    public static String bowlingStyle;
    /**
     * Either "Active" or "In-Active" as written by the toggle button; decides which write the
     * toggle makes next and the button's label.
     */
    public static String Status="Active";
    /**
     * Ids and names taken from the launching intent's extras; GroupId and PlayerId form the
     * database path and PlayerId is also the key searched for in match squads.
     */
    public static String GroupId,PlayerId,Grouptype,Groupname;
    /**
     * Which screen opened this one; "fromView" and "fromCareer" make the name read-only.
     */
    String callFrom="";
    private ImageView imageView;
    /**
     * URL of the current picture, or "default" when the player has none; the upload and delete
     * paths both derive the server-side file name from it.
     */
    String thumbimg="";
    /**
     * Kept so onDestroy can unregister the listener added in retriveDataChanged.
     */
    private ValueEventListener pListener;
    /**
     * The most recent progress dialog, dismissed in onDestroy if still shown.
     */
    private ProgressDialog shownDialog;
    /**
     * Set just before a delete so the image-removal callback does not write image fields back onto
     * a node that is being removed.
     */
    private boolean playerDeleted = false;

    /**
     * Request codes that route results back into onRequestPermissionsResult and onActivityResult.
     */
    private static final int PERMISSION_CODE = 1000;
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int GALLERY_PICK = 102;
    /**
     * Instance used only to read mainurl in the upload callback and in deleteImageFromServer.
     */
    GroupActivity grpAct = new GroupActivity();
    /**
     * Content URI created in getCameraImage where the camera app writes its full-size photo; read
     * back in onActivityResult.
     */
    Uri image_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Without extras there is no player to load, so the method returns with an empty layout
        // and no listeners attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_player_profie);

        NavigationActivity navAct=new NavigationActivity();
        Bundle b = getIntent().getExtras();
        if (b == null)
        {
            return;
        }
        else {
            GroupId=b.getString("groupid");
            PlayerId = b.getString("playerid");
            Grouptype=b.getString("grouptype");
            Groupname=b.getString("groupname");
            callFrom=b.getString("callingFrom");
            Log.d("PlayerId", PlayerId);

            // The toolbar's own title is cleared so that the custom title and subtitle views show
            // instead.
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle(null);
            titleBar = findViewById(R.id.toolbar_title);
            subtitleBar = findViewById(R.id.toolbar_subtitle);
            img_back=findViewById(R.id.img_back);
            ediText_name=findViewById(R.id.editext_name);
            sp_role=findViewById(R.id.spinner_role);
            btn_update=findViewById(R.id.button_updategroup);
            userImageView=findViewById(R.id.profile_image);
            sp_BattingStyle=findViewById(R.id.spinner_batStyle);
            sp_BowlingStyle=findViewById(R.id.spinner_bowlStyle);
            button_inactive=findViewById(R.id.button_inactive);
            button_delete=findViewById(R.id.button_delete);
            // Built only after GroupId and PlayerId are read, and before retriveDataChanged and
            // the click handlers, which all use it.
            pDatabase= FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupId).child("Players").child(PlayerId);

            // Only on this plan is the player node kept in the local cache and synced in the
            // background.
            if(navAct.getSubscriptionPlan().equals("VIP Subscription")) {
                pDatabase.keepSynced(true);
            }

            if(callFrom.equals("fromView")){
                ediText_name.setEnabled(false);
            }else if(callFrom.equals("fromCareer")){
                ediText_name.setEnabled(false);
            }

            // imageView points to the same view as userImageView.
            imageView = findViewById(R.id.profile_image);
            RelativeLayout fabgallery= findViewById(R.id.fab_gallery);
            fabgallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGalleryImage();
                }
            });
            RelativeLayout fabdelete= findViewById(R.id.fab_delete);
            fabdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteImageFromServer();
                }
            });
            RelativeLayout fabcamera= findViewById(R.id.fab_camera);
            fabcamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before API 23 permissions are granted at install time, so the camera opens
                    // straight away; from API 23 on, a missing camera or storage grant is
                    // requested first and the camera is opened from onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA)== PackageManager.PERMISSION_DENIED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                                String[] permission = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                requestPermissions(permission, PERMISSION_CODE);
                            }else{
                                getCameraImage();
                            }

                    } else {
                        getCameraImage();
                    }
                }
            });

            img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            /*--------method call functions-----*/
            inActivePlayer_clicked();
            deletePlayer_clicked();
            retriveDataChanged();
            updatePlayerData();

            /* ----------------- to check wheather user has played any matches or not  --------------------- */
            String playstatus = getMatchesPlayedState();
            if (playstatus.equals("not played")) {
                button_delete.setVisibility(View.VISIBLE);
            } else {
                button_delete.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Registers a listener that fires once with the current data and again on every later change,
     * including the ones this screen writes.
     */
    public void retriveDataChanged() {

        pDatabase.addValueEventListener(pListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A node with no children, as after removeValue in deletePlayer_clicked, is
                // skipped so the fields and the form keep their last values. The other branch
                // expects all seven children to exist.
                if(dataSnapshot.hasChildren()) {
                    playername = dataSnapshot.child("playername").getValue().toString().trim();
                    role=dataSnapshot.child("role").getValue().toString();
                    battingStyle=dataSnapshot.child("battingStyle").getValue().toString();
                    bowlingStyle=dataSnapshot.child("bowlingStyle").getValue().toString();
                    // grpimgpath is read but not used; thumbimg drives the picture shown.
                    String grpimgpath = dataSnapshot.child("imagePath").getValue().toString();
                    thumbimg = dataSnapshot.child("thumb_image").getValue().toString();
                    Status=dataSnapshot.child("status").getValue().toString();

                    showOnScreen();

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

    /**
     * Called by the listener and by the image callbacks; each call rebuilds all three spinner
     * adapters, which also throws away any unsaved spinner choice on screen.
     */
    public void showOnScreen(){

        ediText_name.setText(playername);

        String[] arraySpinnerRole = new String[] {"Batsmen", "Bowler", "All-Rounder", "Wicket-Keeper"};
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arraySpinnerRole);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_role.setAdapter(adapter1);
        // A role that matches none of the later three labels, including "Batsmen", selects
        // position 0.
        if(role.equals("Bowler")){
            sp_role.setSelection(1);
        }else if(role.equals("All-Rounder")){
            sp_role.setSelection(2);
        }else if(role.equals("Wicket-Keeper")){
            sp_role.setSelection(3);
        }else {
            sp_role.setSelection(0);
        }

        String[] arraySpinnerBat = new String[] {"Right-hand bat", "Left-hand bat"};
        ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arraySpinnerBat);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_BattingStyle.setAdapter(adapter2);
        // Anything other than "Left-hand bat" shows as "Right-hand bat".
        if(battingStyle.equals("Left-hand bat")){
            sp_BattingStyle.setSelection(1);
        }else {
            sp_BattingStyle.setSelection(0);
        }

        String[] arraySpinnerBowl = new String[] {"Right-arm fast", "Right-arm medium", "Left-arm fast", "Left-arm medium", "Spin bowler", "None"};
        ArrayAdapter adapter3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arraySpinnerBowl);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_BowlingStyle.setAdapter(adapter3);
        // Each known label selects its index in arraySpinnerBowl; an unknown value selects 5,
        // "None".
        if(bowlingStyle.equals("Right-arm fast")){
            sp_BowlingStyle.setSelection(0);
        }else if(bowlingStyle.equals("Right-arm medium")) {
            sp_BowlingStyle.setSelection(1);
        }else if(bowlingStyle.equals("Left-arm fast")) {
            sp_BowlingStyle.setSelection(2);
        }else if(bowlingStyle.equals("Left-arm medium")) {
            sp_BowlingStyle.setSelection(3);
        }else if(bowlingStyle.equals("Spin bowler")) {
            sp_BowlingStyle.setSelection(4);
        }else {
            sp_BowlingStyle.setSelection(5);
        }

        // Tries Picasso's cache only, so a cached picture shows with no network; on a cache miss
        // onError loads it normally with the default image as placeholder.
        Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(userImageView);
            }
        });

        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        // Both bars ask for focus and are also marked selected; the selected flag is what lets
        // each scroll as a marquee, since only one view can hold focus. A limit of -1 repeats the
        // marquee forever.
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);

        titleBar.setText(playername);
        subtitleBar.setText("Edit Profile");

        // Any status other than exactly "Active" gets the "Make Active" label.
        if(Status.equals("Active")){
            button_inactive.setText("Make In-active");
        }else{
            button_inactive.setText("Make Active");
        }

    }

    /**
     * Only attaches the update button's handler; the checks and the write run on each tap.
     */
    public void updatePlayerData(){

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local grpAct hides the field of the same name; checkPlayerNameExist is
                // called on it.
                GroupActivity grpAct = new GroupActivity();
                String pname = ediText_name.getText().toString().trim();
                String role = sp_role.getSelectedItem().toString();
                String batsStyle = sp_BattingStyle.getSelectedItem().toString();
                String bowlStyle = sp_BowlingStyle.getSelectedItem().toString();

                // Checks run in order and the first failure shows its toast and stops the update;
                // the name must be non-empty and free of comma, backtick, pipe and colon.
                if (pname.isEmpty()) {
                    Toast.makeText(EditPlayerProfieActivity.this, "Player name should not be empty!!", Toast.LENGTH_LONG).show();
                } else if (role.equals("")) {
                    Toast.makeText(EditPlayerProfieActivity.this, "Select Role of player", Toast.LENGTH_LONG).show();
                } else if (pname.contains(",") || pname.contains("`") || pname.contains("|") || pname.contains(":")) {
                    Toast.makeText(EditPlayerProfieActivity.this, "Please do not use special characters (,`?:|)", Toast.LENGTH_SHORT).show();
                } else {
                    NavigationActivity navAct = new NavigationActivity();
                    // The name is capitalized before both the duplicate check and the write, so a
                    // name that differs only in letter case from a stored one compares against
                    // that stored form.
                    String updatedpname=navAct.getCapitalize(pname);
                    // A name in use is refused unless it is this player's own current name, so
                    // saving without renaming passes; on refusal the field is reset to the stored
                    // name.
                    if (grpAct.checkPlayerNameExist(updatedpname) && !updatedpname.equals(playername)) {
                        Toast.makeText(EditPlayerProfieActivity.this, "'" + updatedpname + "' already exist.", Toast.LENGTH_SHORT).show();
                        ediText_name.setText(playername);
                    } else {

                        /*-----Update Player Data*-----*/
                        Map updateUser = new HashMap();
                        updateUser.put("playername", updatedpname);
                        updateUser.put("role", role);
                        updateUser.put("battingStyle", batsStyle);
                        updateUser.put("bowlingStyle", bowlStyle);

                        // The success toast waits for the server, while the listener refreshes the
                        // form when the local write lands.
                        pDatabase.updateChildren(updateUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if(task.isSuccessful()){
                                    Toast.makeText(EditPlayerProfieActivity.this, "Updated Successfully!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Shows the capitalized name at once, before the write completes.
                        ediText_name.setText(updatedpname);
                    }
                }
            }
        });
    }

    /**
     * Each tap writes the opposite of the current status; the button label only changes once the
     * listener sees the new value and calls showOnScreen.
     */
    public void inActivePlayer_clicked(){

        button_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Status.equals("Active")){

                    /*-----Update Player Status*-----*/
                    Map updateUser = new HashMap();
                    updateUser.put("status", "In-Active");
                    pDatabase.updateChildren(updateUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if(task.isSuccessful()){
                                Toast.makeText(EditPlayerProfieActivity.this, "Player is In-Active now!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }else{
                    /*-----Update Player Status*-----*/
                    Map updateUser = new HashMap();
                    updateUser.put("status", "Active");
                    pDatabase.updateChildren(updateUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if(task.isSuccessful()){
                                Toast.makeText(EditPlayerProfieActivity.this, "Player is Active now!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * Returns "played" if PlayerId is one of the comma-separated ids in any squad of a completed
     * or live match listed by GroupActivity, else "not played". Completed matches are scanned
     * first; a hit there breaks out of that loop, and the live loop can only set "played" again,
     * never reset it.
     */
    public String getMatchesPlayedState() {

        GroupActivity grpAct=new GroupActivity();

        String playstate = "not played";
        for (int i = 0; i < grpAct.completed_arr_MatchId.size(); i++) {

            String batFirst = grpAct.completed_arr_BatFirst.get(i);
            String batSecond = grpAct.completed_arr_BatSecond.get(i);

            // In a match against an outside side only the group's own squad is searched: when the
            // outside team batted first the group's squad is the second-innings one, and the
            // reverse when it batted second. Neither id being "External Team" searches nothing for
            // that match.
            if (grpAct.completed_arr_mTypes.get(i).equals("External Match")) {

                final ArrayList<String> details = new ArrayList<String>();
                if (batFirst.equals("External Team")) {
                    String FIplayers = grpAct.completed_arr_SI_Squad.get(i);
                    // Matching is on whole list items, so for squad "p1,p12" the id "p1" is found
                    // and "p2" is not. Spaces after commas stay part of the ids.
                    String[] fip = FIplayers.split(",");
                    Collections.addAll(details, fip);

                    if (details.indexOf(PlayerId) > -1) {
                        playstate = "played";
                        break;
                    }
                } else if (batSecond.equals("External Team")) {
                    String SIplayers = grpAct.completed_arr_FI_Squad.get(i);
                    String[] sip = SIplayers.split(",");
                    Collections.addAll(details, sip);

                    if (details.indexOf(PlayerId) > -1) {
                        playstate = "played";
                        break;
                    }
                }
            }else{

                // For matches between two group teams both squads are checked: first innings,
                // then, after clearing the list, second innings.
                final ArrayList<String> details = new ArrayList<String>();
                String FIplayers=grpAct.completed_arr_FI_Squad.get(i);
                String[] fip = FIplayers.split(",");
                Collections.addAll(details, fip);
                if (details.indexOf(PlayerId) > -1) {
                    playstate = "played";
                    break;
                }else {
                    details.clear();
                    String SIplayers=grpAct.completed_arr_SI_Squad.get(i);
                    String[] sip = SIplayers.split(",");
                    Collections.addAll(details, sip);
                    if (details.indexOf(PlayerId) > -1){
                        playstate = "played";
                        break;
                    }
                }

            }

        }

        // The same search over live matches, using GroupActivity's live lists, so a player in an
        // unfinished match also counts as having played.
        for (int i = 0; i < grpAct.live_arr_MatchId.size(); i++) {
            String batFirst = grpAct.live_arr_BatFirstId.get(i);
            String batSecond = grpAct.live_arr_BatSecondId.get(i);

            if (grpAct.live_arr_matchTypes.get(i).equals("External Match")) {

                final ArrayList<String> details = new ArrayList<String>();
                if (batFirst.equals("External Team")) {
                    String FIplayers = grpAct.live_arr_SI_squad.get(i);
                    String[] fip = FIplayers.split(",");
                    Collections.addAll(details, fip);
                    if (details.indexOf(PlayerId) > -1) {
                        playstate = "played";
                        break;
                    }
                } else if (batSecond.equals("External Team")) {
                    String SIplayers = grpAct.live_arr_FI_squad.get(i);
                    String[] sip = SIplayers.split(",");
                    Collections.addAll(details, sip);

                    if (details.indexOf(PlayerId) > -1) {
                        playstate = "played";
                        break;
                    }
                }
            }else{

                final ArrayList<String> details = new ArrayList<String>();
                String FIplayers=grpAct.live_arr_FI_squad.get(i);
                String[] fip = FIplayers.split(",");
                Collections.addAll(details, fip);

                if (details.indexOf(PlayerId) > -1) {
                    playstate = "played";
                    break;
                }else {
                    details.clear();
                    String SIplayers=grpAct.live_arr_SI_squad.get(i);
                    String[] sip = SIplayers.split(",");
                    Collections.addAll(details, sip);

                    if (details.indexOf(PlayerId) > -1){
                        playstate = "played";
                        break;
                    }
                }

            }

        }

        return playstate;
    }

    /**
     * Attaches the delete handler; the match check is repeated on tap because the lists it reads
     * may have changed since onCreate.
     */
    public void deletePlayer_clicked(){

        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (getMatchesPlayedState().equals("not played")){

                    // The flag is set before deleteImageFromServer starts its request, so its
                    // callback sees it and leaves the removed node alone.
                    playerDeleted = true;
                    // When the picture is "default" this only shows a toast. Otherwise the server
                    // request runs on its own and its result is not awaited.
                    deleteImageFromServer();

                    // Removal is not awaited; the toast and finish happen at once. The listener
                    // then gets an empty snapshot and skips it.
                    pDatabase.removeValue();
                    Toast.makeText(EditPlayerProfieActivity.this, "Player has been deleted permanently!!", Toast.LENGTH_SHORT).show();
                    finish();

                }else{
                    Toast.makeText(EditPlayerProfieActivity.this,"'"+playername+"' has played some matches, you can not delete player now." , Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    //----------------------- Upload Image into server----------------------------//

    public void getGalleryImage() {
        // Lets the user pick any image through a chooser; the result arrives in onActivityResult
        // with GALLERY_PICK.
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Image"), GALLERY_PICK);
    }

    /**
     * Makes an empty MediaStore entry first and passes its URI as EXTRA_OUTPUT so the camera
     * writes the full-size photo there instead of returning only a small thumbnail.
     */
    public void getCameraImage(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //Camera intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_CODE:
                // CAMERA must be granted, and before API 29 (Q) storage too, as the MediaStore
                // insert in getCameraImage needs it there.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    getCameraImage();
                } else {
                    Toast.makeText(this, "Permission denied...", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GALLERY_PICK && resultCode == RESULT_OK) {
            // An aspect ratio of 2:2 fixes the crop to a square, with a crop window of at least
            // 500 by 500 and lossless PNG output.
            CropImage.activity(data.getData())
                    .setAspectRatio(2, 2)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .setMinCropWindowSize(500, 500)
                    .setOutputCompressQuality(100)
                    .start(this);
        }else if(requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK){
            try {
                // Loads the photo the camera wrote to image_uri, saves it again as a new
                // MediaStore image and crops that copy with the same settings as a gallery pick.
                Bitmap thumbnail = MediaStore.Images.Media.getBitmap(
                        getContentResolver(), image_uri);
                String path = MediaStore.Images.Media.insertImage(
                        getContentResolver(), thumbnail, "Title", null);
                Uri uri = Uri.parse(path);
                CropImage.activity(uri)
                        .setAspectRatio(2, 2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMinCropWindowSize(500, 500)
                        .setOutputCompressQuality(100)
                        .start(this);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the captured image.", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the captured image.", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // The crop result carries either the cropped file's URI or an error; a cancelled crop
            // matches neither branch and does nothing.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();

                File thumb_filepath = new File(resultUri.getPath());
                try {

                    // Shrinks the crop to fit 500 by 500 pixels as PNG before upload; a failure
                    // shows a toast and nothing is uploaded.
                    File compressed_file = new Compressor(this)
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(500)
                            .setMaxHeight(500)
                            .setQuality(100)
                            .compressToFile(thumb_filepath);
                    uploadToServer(compressed_file);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not process the image.", Toast.LENGTH_SHORT).show();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Sends the file as a multipart upload with the player id, a new file name and the previous
     * file name, and shows a cancelable progress dialog until the server answers.
     */
    public void uploadToServer(File file){

        ProgressDialog progress = new ProgressDialog(this);
        progress.setTitle("Uploading Image...");
        progress.setMessage("Please wait while we upload and process image.");
        progress.setCancelable(true);
        progress.show();
        shownDialog = progress;

        Calendar calendar = Calendar.getInstance();
        // The new name is the player id followed by the current time in milliseconds, so uploads
        // rarely collide; for PlayerId "p12" at 5000 ms it is "p125000".
        final String imgpath=PlayerId+""+calendar.getTimeInMillis();
        String prev_imagename=thumbimg;

        if(!thumbimg.equals("default")){
            String splitImage[] = thumbimg.split("\\/");
            prev_imagename=splitImage[5];
        }

        // The library is set up again on every upload with 120-second connect, read and write
        // timeouts and the Jackson parser.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120,TimeUnit.SECONDS)
                .writeTimeout(120,TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(EditPlayerProfieActivity.this,okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        AndroidNetworking.upload(GroupActivity.mainurl + "/query_uploadPlayerPic.php")
                .addMultipartFile("fileToUpload", file)
                .addMultipartParameter("PlayerId", PlayerId)
                .addMultipartParameter("new_imagename", imgpath)
                .addMultipartParameter("prev_imagename", prev_imagename)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(EditPlayerProfieActivity.this,response,Toast.LENGTH_LONG).show();
                        progress.dismiss();
                        // The server's reply is shown as a toast; only the exact text "Uploaded
                        // Successfully" is taken as success. The URL is then built from mainurl
                        // and saved to both image fields, and the form is redrawn.
                        if(response.equals("Uploaded Successfully")){

                            thumbimg = grpAct.mainurl+"/playerpic/"+imgpath+".png";
                            Map updatePath = new HashMap();
                            updatePath.put("imagePath", thumbimg);
                            updatePath.put("thumb_image", thumbimg);
                            pDatabase.updateChildren(updatePath);

                            showOnScreen();

                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(EditPlayerProfieActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                        progress.dismiss();
                    }
                });

    }

    /**
     * Asks the server to delete the current picture file and, unless the player is being deleted,
     * resets both image fields to "default". With no picture it only shows a toast.
     */
    public void deleteImageFromServer(){

        if(thumbimg.equals("default")){
            Toast.makeText(this, "No image found to delete.", Toast.LENGTH_SHORT).show();
        }else{

            ProgressDialog progress = new ProgressDialog(this);
            progress.setTitle("Deleting Image...");
            progress.setMessage("Please wait while we delete image.");
            progress.setCancelable(true);
            progress.show();
            shownDialog = progress;

            // "-" is sent when the URL does not split into exactly six parts, for example "x.png"
            // from the six-part URL shown in uploadToServer.
            String prev_imagename="-";

            if(!thumbimg.equals("default")){
                String splitImage[] = thumbimg.split("\\/");
                if(splitImage.length==6){
                    prev_imagename=splitImage[5];
                }
            }

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120,TimeUnit.SECONDS)
                    .writeTimeout(120,TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getApplicationContext(),okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            AndroidNetworking.upload(grpAct.mainurl + "/query_deletePlayerPic.php")
                    .addMultipartParameter("prev_imagename", prev_imagename)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(EditPlayerProfieActivity.this,response,Toast.LENGTH_LONG).show();
                            progress.dismiss();
                            // Success is checked with contains rather than equals. When
                            // playerDeleted is set the write is skipped, as the node is being
                            // removed.
                            if(response.contains("Removed Successfully!!") && !playerDeleted){
                                thumbimg="default";
                                Map updatePath = new HashMap();
                                updatePath.put("imagePath", thumbimg);
                                updatePath.put("thumb_image", thumbimg);
                                pDatabase.updateChildren(updatePath);
                                showOnScreen();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(EditPlayerProfieActivity.this, anError.getMessage(), Toast.LENGTH_SHORT).show();
                            progress.dismiss();
                        }
                    });
        }

    }

    /**
     * Unregisters the database listener so later changes do not call showOnScreen on a destroyed
     * screen, and dismisses any progress dialog still open.
     */
    @Override
    protected void onDestroy() {
        if (pDatabase != null && pListener != null) {
            pDatabase.removeEventListener(pListener);
        }
        if (shownDialog != null) shownDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        // The first press of Back closes the screen at once; repeated key events from holding the
        // key are passed on to the default handling.
        switch(keycode) {
            case KeyEvent.KEYCODE_BACK:
                if (e.getRepeatCount() == 0) {
                    finish();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keycode, e);
    }
}
