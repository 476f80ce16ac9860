/*
 * Lets the user edit one tournament player's name, role, batting style, bowling style and profile
 * picture, and delete the player. onCreate reads the player id from the intent, pulls the current
 * name, image URL and comma-joined role string from TournamentActivity lookups into static fields,
 * fills the form through showOnScreen, and wires the buttons. Profile edits are written to the
 * Players/<PlayerId> node under TournamentActivity.trnDatabase. A new picture goes from gallery or
 * camera through a square crop and compression, is uploaded to a PHP endpoint on
 * TournamentActivity.mainurl, and its new URL is stored in imgpath. Deleting checks the player's
 * squads in completed and live matches before removing any database entries.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.Manifest;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.jacksonandroidnetworking.JacksonParserFactory;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class EditTournamentPlayerProfieActivity extends AppCompatActivity {
    /**
     * Set in onCreate from the "playerid" extra and the current-season team lookup. Being static,
     * they are shared with every callback and overwritten by each new launch.
     */
    public static String PlayerId,TeamId;
    /**
     * Current display state that showOnScreen reads. role holds "Role,BatStyle,BowlStyle" joined
     * by commas, and thumbimg is either "default" or the image URL.
     */
    public static String playername, role, thumbimg;

    private EditText ediText_name;
    private Button btn_update;
    private Spinner sp_role, sp_BattingStyle, sp_BowlingStyle;

    public static Toolbar mToolbar;
    /**
     * Constructed directly rather than launched; used only for its player and match lookup methods
     * and the lists it exposes.
     */
    TournamentActivity trAct = new TournamentActivity();
    NavigationActivity nav = new NavigationActivity();
    TextView titleBar, subtitleBar;

    private CircleImageView userImageView;

    private DatabaseReference pDatabase;

    String callFrom = "";

    private ImageView imageView,img_back;
    /**
     * Holds the most recent progress dialog so onDestroy can dismiss it if the activity closes
     * during a network request.
     */
    private ProgressDialog shownDialog;

    /**
     * Each request code routes a result to the matching branch of onActivityResult or
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST_CODE = 5;
    /**
     * MediaStore entry created by getCameraImage. The camera writes the photo here, and
     * onActivityResult reads it back.
     */
    Uri image_uri;
    private static final int GALLERY_PICK = 102;
    private static final int PERMISSION_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_tournament_player_profie);

        Bundle extras = getIntent().getExtras();
        // Without extras, onCreate returns before PlayerId is read or any view is wired, so the
        // layout shows but nothing responds.
        if (extras == null) return;
        PlayerId = extras.getString("playerid");
        callFrom = extras.getString("callingFrom");
        Log.d("editPID",PlayerId);

        //Initilization
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);

        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);

        img_back = findViewById(R.id.img_back);

        ediText_name = findViewById(R.id.editext_name);

        sp_role = findViewById(R.id.spinner_role);
        sp_BattingStyle = findViewById(R.id.spinner_batStyle);
        sp_BowlingStyle = findViewById(R.id.spinner_bowlStyle);

        btn_update = findViewById(R.id.button_updategroup);

        userImageView = findViewById(R.id.profile_image);

        // Team of this player in the current season. The duplicate-name check on save only
        // compares against players whose team equals this id.
        TeamId = TournamentActivity.getPlayerTeamId(PlayerId,TournamentActivity.curSeason);

        //Database initialization
        pDatabase = TournamentActivity.trnDatabase.child("Players").child(PlayerId);
        // Only the VIP plan keeps this node cached and synced locally.
        if(NavigationActivity.getSubscriptionPlan().equals("VIP Subscription")){
            pDatabase.keepSynced(true);
        }

        //set data to screen
        imageView = findViewById(R.id.profile_image);

        RelativeLayout fab_gallery = findViewById(R.id.fab_gallery);
        fab_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGalleryImage();
            }
        });

        RelativeLayout fab_camera = findViewById(R.id.fab_camera);
        fab_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 on, camera and storage permissions are checked at runtime. If either
                // is denied, both are requested and the result resumes in
                // onRequestPermissionsResult. Older versions have them granted at install.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(checkSelfPermission(Manifest.permission.CAMERA)== PackageManager.PERMISSION_DENIED ||
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_DENIED)
                    {
                        //permission not enabled...request it..
                        String[] permission = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        //to show popup ...request permissions
                        requestPermissions(permission,PERMISSION_CODE);
                    } else
                    {
                        //permission already granted
                        getCameraImage();
                    }
                } else
                {
                    //System os is less then marshmallow
                    getCameraImage();
                }
            }
        });

        RelativeLayout fab_delete = findViewById(R.id.fab_delete);
        fab_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the picture. With "fromDeleteLogo", deleteImageFromServer also
                // resets imgpath to "default" after the server confirms.
                deleteImageFromServer("fromDeleteLogo");
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //spinners data
        String[] items = new String[]{"Batsman", "Bowler", "All-Rounder", "Wicket-Keeper"};
        // Item order matters: showOnScreen selects by index. For example, a stored "All-Rounder"
        // maps to position 2.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_role.setAdapter(adapter);

        String[] items1 = new String[]{"Right-hand bat", "Left-hand bat"};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_BattingStyle.setAdapter(adapter1);

        // "None" sits at index 5 and is the fallback showOnScreen uses for any unrecognised
        // bowling style.
        String[] items2 = new String[]{"Right-arm fast", "Right-arm medium", "Left-arm fast", "Left-arm medium", "Spin bowler", "None"};
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items2);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_BowlingStyle.setAdapter(adapter2);


        // These statics must be filled before showOnScreen, which reads them and splits role.
        playername = trAct.getPlayername(PlayerId);
        thumbimg = trAct.getPlayerImage(PlayerId);
        role = trAct.getPlayerRoleHandArm(PlayerId);

        showOnScreen();

        // Only registers the Update button's listener; nothing is saved here.
        updatePlayerData_clicked();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete-match menu layout is reused; its item_delete_match entry starts player
        // deletion here.
        getMenuInflater().inflate(R.menu.menu_delete_match,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirmation has only a positive button and is cancelable, so dismissing it leaves
        // the player untouched.
        if(item.getItemId()==R.id.item_delete_match){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete Player ??");
            builder.setMessage("Are you sure you want to delete this player ??");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deletePlayer(PlayerId,trAct.curSeason);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides among three outcomes. If the player is in any squad of a completed or live match of
     * the given season, a toast refuses the delete. Otherwise the player is removed from every
     * team roster of that season. Then, if no match in any season lists the player, the user is
     * offered permanent deletion of the profile, image and all roster entries.
     */
    public void deletePlayer(String PlayerId, String season){
        String played="not played";

        // Squads are backtick-separated id strings. "p1`p2`p3" splits into ["p1","p2","p3"], and
        // indexOf needs an exact element match, so "p1" is not found in "p12`p3".
        for (int i=0;i<trAct.completed_arr_MatchId.size();i++){
            if(trAct.completed_arr_season.get(i).equals(season)){
                ArrayList<String> arrayList = new ArrayList<String>();
                Collections.addAll(arrayList,trAct.completed_arr_FI_Squad.get(i).split("`"));
                // The first hit ends the scan; one appearance is enough to block deletion.
                if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                // The list is emptied so the second-innings squad is checked on its own.
                arrayList.clear();
                Collections.addAll(arrayList,trAct.completed_arr_SI_Squad.get(i).split("`"));
                if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
            }
        }

        // Live matches are scanned only if no completed match of the season listed the player.
        if(played.equals("not played")){
            for(int i=0;i<trAct.live_arr_MatchId.size();i++){
                String MatchBattingFirst = trAct.live_arr_BatFirstId.get(i);
                String MatchBattingSecond = trAct.live_arr_BatSecondId.get(i);
                String MatchSeason = trAct.live_arr_season.get(i);

                if(MatchSeason.equals(season)){
                    ArrayList<String> arrayList = new ArrayList<String>();
                    // Live matches have no stored squad strings here. Each side's playing XI is
                    // looked up by team id and season instead.
                    Collections.addAll(arrayList,trAct.getTeamPlaying11(MatchBattingFirst,MatchSeason).split("`"));
                    if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                    arrayList.clear();
                    Collections.addAll(arrayList,trAct.getTeamPlaying11(MatchBattingSecond,MatchSeason).split("`"));
                    if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                }
            }
        }

        if(played.equals("not played")) {
            // playerId_arrlist, playerSeason_arrlist and playerTmid_arrlist are read at the same
            // index x as parallel lists, with the loop bounded by plyUniqueId_arrlist's size.
            for (int x = 0; x < trAct.plyUniqueId_arrlist.size(); x++) {
                if (trAct.playerId_arrlist.get(x).equals(PlayerId) &&
                        trAct.playerSeason_arrlist.get(x).equals(season)) {

                    // Drops the player from that team's roster for this season only; the player's
                    // own Players node is kept.
                    TournamentActivity.trnDatabase.child(season).child(trAct.playerTmid_arrlist.get(x))
                            .child("Players").child(PlayerId).removeValue();
                }
            }

            // Shown as soon as the removals are issued, without waiting for them to complete.
            Toast.makeText(this, "'" + trAct.getPlayername(PlayerId) + "' has been removed from team.", Toast.LENGTH_LONG).show();

            // Check whether player played in process match
            played="not played";
            for (int i=0;i<trAct.completed_arr_MatchId.size();i++){
                ArrayList<String> arrayList = new ArrayList<String>();
                Collections.addAll(arrayList,trAct.completed_arr_FI_Squad.get(i).split("`"));
                if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                arrayList.clear();
                Collections.addAll(arrayList,trAct.completed_arr_SI_Squad.get(i).split("`"));
                if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
            }
            if(played.equals("not played")){
                for(int i=0;i<trAct.live_arr_MatchId.size();i++){
                    String MatchBattingFirst = trAct.live_arr_BatFirstId.get(i);
                    String MatchBattingSecond = trAct.live_arr_BatSecondId.get(i);
                    String MatchSeason = trAct.live_arr_season.get(i);

                    ArrayList<String> arrayList = new ArrayList<String>();
                    Collections.addAll(arrayList,trAct.getTeamPlaying11(MatchBattingFirst,MatchSeason).split("`"));
                    if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                    arrayList.clear();
                    Collections.addAll(arrayList,trAct.getTeamPlaying11(MatchBattingSecond,MatchSeason).split("`"));
                    if(arrayList.indexOf(PlayerId)>-1){ played="played"; break;}
                }
            }

            // Permanent deletion is offered only when no completed or live match in any season
            // lists the player.
            if(played.equals("not played")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete Player");
                builder.setMessage("Are you sure you want to permanently delete '" + trAct.getPlayername(PlayerId) + "'??");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // "fromDeletePlayer" suppresses the "No image found" toast and the imgpath
                        // write, since the whole Players node is removed next.
                        deleteImageFromServer("fromDeletePlayer");

                        // Unlike the earlier loop, this one removes the player from team rosters
                        // in every season.
                        for (int x = 0; x < trAct.plyUniqueId_arrlist.size(); x++) {
                            if (trAct.playerId_arrlist.get(x).equals(PlayerId)) {
                                TournamentActivity.trnDatabase.child(trAct.playerSeason_arrlist.get(x))
                                        .child(trAct.playerTmid_arrlist.get(x)).child("Players").child(PlayerId).removeValue();
                            }
                        }

                        // The screen closes only when removal of the Players node succeeds; on
                        // failure it stays open with no message.
                        TournamentActivity.trnDatabase.child("Players").child(PlayerId).removeValue()
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Toast.makeText(EditTournamentPlayerProfieActivity.this, "Player deleted successfully", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }
                                });

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }

        }else {
            // Reached when the player appears in a match of the given season; nothing has been
            // removed.
            Toast.makeText(this, "'" + trAct.getPlayername(PlayerId) + "' has played some matches, you can not delete this player now.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Refreshes the form, image and toolbar from the static fields. Called at startup and after a
     * successful save, upload or image delete.
     */
    public void showOnScreen(){
        ediText_name.setText(playername);

        // role must have at least three comma-separated parts. For example, "Bowler,Left-hand
        // bat,Spin bowler" selects positions 1, 1 and 4.
        String[] parts = role.split(",");
        // Role of player
        if(parts[0].equals("Bowler")){
            sp_role.setSelection(1);
        }else if(parts[0].equals("All-Rounder")){
            sp_role.setSelection(2);
        }else if(parts[0].equals("Wicket-Keeper")){
            sp_role.setSelection(3);
        }else{
            // "Batsman" and any unrecognised role fall back to position 0.
            sp_role.setSelection(0);
        }

        // Anything other than "Left-hand bat" shows as right-hand.
        if(parts[1].equals("Left-hand bat")){
            sp_BattingStyle.setSelection(1);
        }else{  sp_BattingStyle.setSelection(0); }

        if(parts[2].equals("Right-arm fast")){
            sp_BowlingStyle.setSelection(0);
        }else if(parts[2].equals("Right-arm medium")){
            sp_BowlingStyle.setSelection(1);
        }else if(parts[2].equals("Left-arm fast")){
            sp_BowlingStyle.setSelection(2);
        }else if(parts[2].equals("Left-arm medium")){
            sp_BowlingStyle.setSelection(3);
        }else if(parts[2].equals("Spin bowler")){
            sp_BowlingStyle.setSelection(4);
        }else {
            sp_BowlingStyle.setSelection(5);
        }

        //set profile image
        //if image not null then load in circleimageview
        Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
            @Override
            public void onSuccess() {
                //don't do anything
            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(userImageView);
            }
        });

        // Title bar text marquee
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        // Subtitle bar text marquee
        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);

        titleBar.setText(playername);
        subtitleBar.setText("Edit Profile");
    }

    /**
     * Validation runs in order: non-empty name, non-empty role, capitalisation, forbidden
     * characters, then a duplicate name in the same team. Only then are name and role written.
     */
    public void updatePlayerData_clicked(){
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = ediText_name.getText().toString().trim();
                String role = sp_role.getSelectedItem().toString();
                String batstyle = sp_BattingStyle.getSelectedItem().toString();
                String bowlstyle = sp_BowlingStyle.getSelectedItem().toString();


                if (name.isEmpty()) {
                    Toast.makeText(EditTournamentPlayerProfieActivity.this, "Player name should not be empty!!", Toast.LENGTH_LONG).show();
                } else if (role.equals("")) {
                    Toast.makeText(EditTournamentPlayerProfieActivity.this, "Select Role of player", Toast.LENGTH_LONG).show();
                } else {

                    // Capitalising comes before the later checks, so the duplicate comparison uses
                    // the capitalised form.
                    name = nav.getCapitalize(name);

                    // Only these four characters are rejected.
                    if (name.contains(",") || name.contains("`") || name.contains("|") || name.contains(":")) {
                        Toast.makeText(EditTournamentPlayerProfieActivity.this, "Please do not use special characters (,`?:|)",
                                Toast.LENGTH_SHORT).show();
                    } else {

                        String check="no";
                        // The duplicate check runs only when the name changed. It needs an exact,
                        // case-sensitive match with a player whose current-season team equals
                        // TeamId.
                        if(!name.equals(playername)){
                            for(int x=0;x<trAct.pname_arrlist.size();x++){
                                String tmid = trAct.getPlayerTeamId(trAct.pid_arrlist.get(x),trAct.curSeason);
                                if(trAct.pname_arrlist.get(x).equals(name) && tmid.equals(TeamId) ){
                                    check="yes";
                                    break;
                                }
                            }
                        }

                        if(check.equals("yes")){
                            Toast.makeText(EditTournamentPlayerProfieActivity.this,"'"+name +"' already exist.",Toast.LENGTH_SHORT).show();
                        }else {

                            // The statics are updated before the write so showOnScreen, after
                            // success, displays the new values. They stay changed even if the
                            // write fails.
                            playername = name;
                            EditTournamentPlayerProfieActivity.role = role + "," + batstyle + "," + bowlstyle;

                            Map<String, Object> updateValues = new HashMap<>();
                            updateValues.put("playername", playername);
                            updateValues.put("role", EditTournamentPlayerProfieActivity.role);

                            // updateChildren touches only playername and role, leaving imgpath and
                            // other fields of the node as they are.
                            pDatabase.updateChildren(updateValues).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        showOnScreen();
                                        Toast.makeText(EditTournamentPlayerProfieActivity.this, "Updated Successfully!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Shows the capitalised name right away, before the write completes.
                            ediText_name.setText(name);
                        }
                    }
                }
            }
        });
    }


    //region GET IMAGE AND SAVE THEM TO LOCAL
    public void getGalleryImage(){
        // Any image type through a system chooser; the pick returns with GALLERY_PICK.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Image"),GALLERY_PICK);
    }

    public void getCameraImage(){
        // An empty MediaStore row is created first so the camera can write the full-size photo to
        // image_uri via EXTRA_OUTPUT.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE,"New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION,"From the Camera");
        image_uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,image_uri);
        startActivityForResult(intent,CAMERA_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the order of the array requested in the camera handler: index 0 is
        // CAMERA and index 1 is WRITE_EXTERNAL_STORAGE.
        switch (requestCode){
            case PERMISSION_CODE:
                // CAMERA must be granted, and before API 29 (Q) storage too, as the MediaStore
                // insert in getCameraImage needs it there.
                if(grantResults.length>0 && grantResults[0] ==PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q || grantResults[1] ==PackageManager.PERMISSION_GRANTED)){
                    //permission from popup granted
                    getCameraImage();
                } else
                {
                    //permission from popup denied
                    Toast.makeText(this, "Permission denied...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both feed the same crop step. The crop's own result arrives
        // later under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if(requestCode ==GALLERY_PICK && resultCode==RESULT_OK){

            Uri imageUri = data.getData();

            // A 2:2 ratio forces a square crop of at least 500x500, saved as PNG at quality 100.
            CropImage.activity(imageUri)
                    .setAspectRatio(2,2)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .setMinCropWindowSize(500,500)
                    .setOutputCompressQuality(100)
                    .start(this);
        }else if(requestCode==CAMERA_REQUEST_CODE && resultCode==RESULT_OK){

            try {
                // Reads the camera photo back as a bitmap. insertImage then stores a copy in the
                // gallery and returns its content URI string, which becomes the crop input.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),image_uri);
                String path = MediaStore.Images.Media.insertImage(getContentResolver(),bitmap,"Title",null);
                Uri imageUri = Uri.parse(path);
                CropImage.activity(imageUri)
                        .setAspectRatio(2,2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMinCropWindowSize(500,500)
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

        // Checked separately rather than as an else-if, because the crop result comes back under
        // its own request code.
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if(resultCode == RESULT_OK){
                Uri resultUri = result.getUri();
                File imagePath = new File(resultUri.getPath());
                File compressedImage = null;

                try {
                    // Scales the cropped file to fit within 500x500 as PNG; the compressed file,
                    // not the crop output, is uploaded.
                    compressedImage = new Compressor(this)
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(500)
                            .setMaxHeight(500)
                            .setQuality(100)
                            .compressToFile(imagePath);

                    uploadToServer(compressedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not process the image.", Toast.LENGTH_SHORT).show();
                }

            }else if(resultCode==CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                Exception error = result.getError();
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to makeText.
                Toast.makeText(this,""+error.getMessage(),Toast.LENGTH_SHORT).show();
            }

        }
    }

    //endregion

    public void uploadToServer(File imagePath){

        // Cancelable, so the user can hide the dialog while the upload continues.
        ProgressDialog progressDialog = new ProgressDialog(EditTournamentPlayerProfieActivity.this);
        progressDialog.setTitle("Uploading Image...");
        progressDialog.setMessage("Please wait while we upload and process image.");
        progressDialog.setCancelable(true);
        progressDialog.show();
        shownDialog = progressDialog;

        Calendar cal = Calendar.getInstance();
        long timeStamp = cal.getTimeInMillis();
        // The new image name is the player id plus the current milliseconds. For example, "p7" and
        // 1700000000000 give "p71700000000000", so each upload gets a fresh name.
        String imgpath = PlayerId + timeStamp;
        String previmgpath = thumbimg;
        if(!thumbimg.equals("default")){
            String[] parts = thumbimg.split("\\/");
            previmgpath = parts[5];
        }

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120,TimeUnit.SECONDS)
                .build();


        // The networking library is re-initialised on every upload, with 120-second connect, read
        // and write timeouts.
        AndroidNetworking.initialize(getApplicationContext(),okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());

        AndroidNetworking.upload(TournamentActivity.mainurl +"/query_uploadPlayerPic.php")
                .addMultipartFile("fileToUpload",imagePath)
                .addMultipartParameter("PlayerId",PlayerId)
                .addMultipartParameter("new_imagename",imgpath)
                .addMultipartParameter("prev_imagename",previmgpath)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(EditTournamentPlayerProfieActivity.this,response,Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();

                        // Requires an exact match of the response text. Any other reply, including
                        // server error text, is only toasted.
                        if(response.equals("Uploaded Successfully")){

                            // Rebuilt in the same shape that parts[5] later splits apart when this
                            // image is replaced or deleted.
                            thumbimg = TournamentActivity.mainurl  +"/playerpic/"+imgpath+".png";

                            Map<String, Object> user = new HashMap<>();
                            user.put("imgpath", thumbimg);
                            // The imgpath write is not awaited; showOnScreen reloads the picture
                            // from the new thumbimg at once.
                            pDatabase.updateChildren(user);

                            showOnScreen();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(EditTournamentPlayerProfieActivity.this,error.getMessage(),Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * fromState is either "fromDeleteLogo" (image only) or "fromDeletePlayer" (part of a full
     * delete). It controls the empty-image toast and whether imgpath is reset.
     */
    public void deleteImageFromServer(String fromState){

        // "default" marks a player with no uploaded image, so there is nothing to remove on the
        // server.
        if(thumbimg.equals("default")) {
            // image not found
            if(!fromState.equals("fromDeletePlayer"))
                Toast.makeText(this,"No image found to delete.",Toast.LENGTH_SHORT).show();

        }else {

            ProgressDialog progressDialog = new ProgressDialog(EditTournamentPlayerProfieActivity.this);
            progressDialog.setTitle("Deleting Image...");
            progressDialog.setMessage("Please wait while we delete image.");
            progressDialog.setCancelable(true);
            progressDialog.show();
            shownDialog = progressDialog;

            String previmgpath = thumbimg;
            if(!thumbimg.equals("default")){
                String[] parts = thumbimg.split("\\/");
                previmgpath = parts[5];
            }

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120,TimeUnit.SECONDS)
                    .build();


            AndroidNetworking.initialize(getApplicationContext(),okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());

            // Sent as a multipart POST carrying only the name of the file to remove.
            AndroidNetworking.upload(TournamentActivity.mainurl + "/query_deletePlayerPic.php")
                    .addMultipartParameter("prev_imagename", previmgpath)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {

                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(EditTournamentPlayerProfieActivity.this,response,Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            // Matched with contains, so extra text around the success phrase is
                            // accepted.
                            if(response.contains("Removed Successfully!!")){

                                // For a full player delete, imgpath is left alone because the
                                // Players node itself is removed.
                                if(!fromState.equals("fromDeletePlayer")) {
                                    thumbimg="default";
                                    Map<String, Object> user = new HashMap<>();
                                    user.put("imgpath", thumbimg);
                                    pDatabase.updateChildren(user);
                                }

                                // During a full player delete thumbimg is unchanged, so this
                                // redraws the same image.
                                showOnScreen();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(EditTournamentPlayerProfieActivity.this,error.getMessage(),Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes away avoids a leaked-window error when the activity
        // ends mid-request.
        if (shownDialog != null) shownDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first press, not on repeats from holding the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
