/*
 * Lets a user edit a group's name, logo and banner, reading current values from fields on a
 * GroupActivity instance and writing changes to the group's Groups_Details node in Firebase. An
 * image change runs from a gallery or camera intent into onActivityResult, on to the CropImage
 * cropper, and back into onActivityResult. From there it goes through Compressor into
 * uploadToServer, which posts the file to a PHP endpoint and, on a success reply, stores the new
 * URL in navAct and Firebase and redraws through showOnScreen. The static imageUploadType, set by
 * whichever button was tapped, is the shared state that picks the crop ratio, the endpoint and the
 * field written, so it must be set before any pick starts. Deletes call their own endpoints and
 * reset the field to "default", and an exit handler either hands the group to another member or
 * deletes it.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import static android.app.Activity.RESULT_OK;

public class EditGroupProfileFragment extends Fragment {
    /**
     * NavigationActivity instance made in onCreateView; it supplies the subscription plan, the
     * database root mDatabase, the current user id and the name capitalisation used on save.
     */
    NavigationActivity nav;
    private View mMainView;

    RelativeLayout banner_gallery,banner_camera;
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell replies
     * apart; they must stay distinct from each other and from the cropper's own request code.
     */
    private final static int GALLERY_PICK = 102;
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int PERMISSION_CODE= 1000;
    /**
     * Content URI made in getCameraImage for the camera app to write into; onActivityResult reads
     * the photo back from it, so it has to hold its value between those two calls.
     */
    Uri image_uri;
    /**
     * Holds "logo upload" or "banner upload" across the picker, camera and cropper round trips. It
     * is empty until a button is tapped, and uploadToServer then treats the image as a logo.
     */
    public static String imageUploadType="";

    ImageView userImageView,banner_image;
    private EditText ediText_name;
    private Button btn_update,btn_exit;
    private TextView tv_type;
    /**
     * Points at Groups_Details/<group id>; the name, thumb_image and imagePath updates below all
     * merge into this one node.
     */
    private DatabaseReference mGroupsDatabase;
    /**
     * Source of the group id, name, type, image URLs, member lists and server base URL; uploads
     * and deletes write new image URLs back into it so showOnScreen shows them.
     */
    GroupActivity navAct;

    /**
     * Inflates the layout, finds the views and attaches every listener; the values themselves are
     * filled in later by onResume.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,final ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_edit_group_profile, container, false);
        navAct=new GroupActivity();
        nav=new NavigationActivity();
        // Reads navAct.grpid when the view is built, so the group id must already be set when this
        // fragment is shown.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups_Details").child(navAct.grpid);
        // For "VIP Subscription" only, the group node is kept synced in the local cache.
        if(nav.getSubscriptionPlan().equals("VIP Subscription"))
            mGroupsDatabase.keepSynced(true);

        ediText_name=(EditText)mMainView.findViewById(R.id.editext_name);
        banner_image=(ImageView)mMainView.findViewById(R.id.banner_image);
        banner_gallery=(RelativeLayout) mMainView.findViewById(R.id.banner_gallery);
        banner_camera=(RelativeLayout)mMainView.findViewById(R.id.banner_camera);
        tv_type=mMainView.findViewById(R.id.tv_type);
        btn_update=(Button)mMainView.findViewById(R.id.button_updategroup);
        btn_exit=(Button)mMainView.findViewById(R.id.button_deletegroup);
        userImageView = (ImageView)mMainView.findViewById(R.id.profile_image);
        final RelativeLayout uploadLogoGalleryFab=(RelativeLayout)mMainView.findViewById(R.id.fab_gallery);
        // The logo and banner buttons share the same picker code; they differ only in the
        // imageUploadType they set first, and that value steers every later step.
        uploadLogoGalleryFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUploadType ="logo upload";
                getGalleryImage();
            }
        });
        final RelativeLayout uploadLogoCameraFab=(RelativeLayout)mMainView.findViewById(R.id.fab_camera);
        uploadLogoCameraFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUploadType ="logo upload";
                // From Android 6.0 on, permissions are asked at run time. If camera or storage is
                // denied, both are requested and the camera opens from onRequestPermissionsResult
                // instead of here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                            getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                        String[] permission = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permission, PERMISSION_CODE);
                    }
                    else {
                        //permission already granted
                        getCameraImage();
                    }
                }
                else {
                    // Below Android 6.0 the permissions come with the install, so the camera opens
                    // at once.
                    getCameraImage();
                }
            }
        });

        banner_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUploadType ="banner upload";
                getGalleryImage();
            }
        });
        banner_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same permission flow as the logo camera button, with the banner type set first.
                imageUploadType ="banner upload";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                            getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                        String[] permission = {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permission, PERMISSION_CODE);
                    }
                    else {
                        //permission already granted
                        getCameraImage();
                    }
                }
                else {
                    getCameraImage();
                }
            }
        });

        // Each delete button works on its own field; neither one changes imageUploadType.
        RelativeLayout deleteImage=(RelativeLayout) mMainView.findViewById(R.id.banner_delete_banner);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageBannerFromServer();
            }
        });
        RelativeLayout deleteImageBtn=(RelativeLayout)mMainView.findViewById(R.id.fab_delete_logo);
        deleteImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageLogoFromServer();
            }
        });

        // Both helpers only attach click listeners, so they must run after btn_update and btn_exit
        // are found above.
        exitGroup_clicked();
        updateGroupData_clicked();

        btn_exit.setVisibility(View.GONE);

        return mMainView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here puts navAct's values on screen every time the fragment comes back,
        // including after the picker and cropper activities return.
        showOnScreen();
    }

    /**
     * Copies the name, type and both images from navAct into the views; it is called after each
     * successful change so the screen matches the new values.
     */
    public void showOnScreen(){
        ediText_name.setText(navAct.groupname);
        tv_type.setText(navAct.grouptype);

        // First tries Picasso's cache only (NetworkPolicy.OFFLINE); on a miss onError loads the
        // same URL again normally, with defaultteam as the placeholder.
        Picasso.get().load(navAct.thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(navAct.thumb_image).placeholder(R.mipmap.defaultteam).into(userImageView);
            }
        });
        // Banner loads with the same cache-first, then normal fallback as the logo.
        Picasso.get().load(navAct.bannerPath).networkPolicy(NetworkPolicy.OFFLINE).into(banner_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(navAct.bannerPath).placeholder(R.mipmap.defaultteam).into(banner_image);
            }
        });
    }

    public void updateGroupData_clicked(){
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a name made only of spaces counts as empty and nothing
                // is sent.
                final String strname = ediText_name.getText().toString().trim().trim();
                if(strname.isEmpty()){
                    Toast.makeText(getContext(),"teams name should not be empty!!",Toast.LENGTH_LONG).show();    }
                else {
                    // A comma, backtick, pipe or colon anywhere rejects the name; for example
                    // "Team:A" stops here and no database call is made.
                    if(strname.contains(",")||strname.contains("`")||strname.contains("|")||strname.contains(":")){
                        Toast.makeText(getContext(),"Please do not use special characters (,`?:|)",Toast.LENGTH_SHORT).show(); }
                    else {
                        // Not cancelable, so the user can't start another save until a callback
                        // below dismisses it; every branch of both callbacks does.
                        final ProgressDialog progress=new ProgressDialog(getContext());
                        progress.setTitle("Updating");
                        progress.setMessage("Please wait...");
                        progress.setCancelable(false);
                        progress.show();
                        //check if group name is already taken or not

                        nav.mDatabase.child("Groups_Details").orderByChild("groupname").equalTo(strname).addListenerForSingleValueEvent(
                                new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Any existing group whose groupname equals the input
                                        // exactly, this group included, makes the name count as
                                        // taken.
                                        if (snapshot.hasChildren()){
                                            ediText_name.setError("name already taken");
                                            progress.dismiss();
                                        }
                                        else{
                                            Map<String, Object> updateMap = new HashMap<>();
                                            // The stored name is the capitalised form from
                                            // nav.getCapitalize, while the lookup above used the
                                            // trimmed input as typed.
                                            updateMap.put("groupname", nav.getCapitalize(strname));

                                            // updateChildren merges, so the group's other fields
                                            // stay as they are.
                                            mGroupsDatabase.updateChildren(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {

                                                    if(task.isSuccessful()) {
                                                        new EditActivity().showTitleBar();
                                                        Toast.makeText(getContext(), "Updated Successfully!", Toast.LENGTH_SHORT).show();
                                                        showOnScreen();
                                                        progress.dismiss();
                                                    }
                                                    else {
                                                        progress.dismiss();
                                                        Toast.makeText(getContext(), "Update failed, please try again", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                        }
                                    }
                                    // Runs when the read is refused; the database's own message is
                                    // shown.
                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {
                                        progress.dismiss();
                                        Toast.makeText(getContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * Counts only mobile and Wi-Fi connections; any other transport, or both disconnected, gives
     * false. getNetworkInfo can return null for a radio the device lacks, hence the null checks.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm =(ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    public void exitGroup_clicked(){
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked once, before the dialog; the writes in the Yes handler
                // are neither checked again nor awaited.
                if(isNetworkAvailable()) {

                    String groupname=navAct.groupname;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Exit Group");
                    builder.setMessage("Are you want to exit '"+groupname+"'??\n\n" +
                            "Note : You are a creator of this group. If you exit, you will never been creator for this group.\n\n" +
                            "Then creator for this group will be choosen randomely from followers of this group. If there is no follower found, " +
                            "then group will be deleted permanently and it will not be recover again.");
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stays empty when nobody else is left; that decides below
                                    // between deleting the group and handing it over.
                                    String newCreator="";
                                    ArrayList<String> allFollwerUserID_arr=new ArrayList<String>();
                                    // Copies the followers except the current user, so the group
                                    // is never handed back to the one leaving; scorers are
                                    // filtered the same way next.
                                    for(int i=0;i<navAct.followerUserID_arr.size();i++){
                                        if(!nav.mCurrent_user_id.equals(navAct.followerUserID_arr.get(i))){
                                            allFollwerUserID_arr.add(navAct.followerUserID_arr.get(i));
                                        }
                                    }
                                    ArrayList<String> allScorerUserID_arr=new ArrayList<String>();
                                    for(int i=0;i<navAct.scorerUserID_arr.size();i++){
                                        if(!nav.mCurrent_user_id.equals(navAct.scorerUserID_arr.get(i))){
                                            allScorerUserID_arr.add(navAct.scorerUserID_arr.get(i));
                                        }
                                    }

                                    // Scorers come before followers, and the first in list order
                                    // is chosen. Example: scorers [me, s2], followers [f1] gives
                                    // s2; scorers [me], followers [f1, f2] gives f1; both lists
                                    // holding only me gives "".
                                    if(allScorerUserID_arr.size()>0){
                                        newCreator=allScorerUserID_arr.get(0);
                                    }
                                    else if(allFollwerUserID_arr.size()>0){
                                        newCreator=allFollwerUserID_arr.get(0);
                                    }

                                    DatabaseReference update=FirebaseDatabase.getInstance().getReference();
                                    // With no successor, the user's followed entry is removed,
                                    // primaryGroup is set to "None", and both the Groups and
                                    // Groups_Details nodes for the group are deleted.
                                    if(newCreator.equals("")){
                                        update.child("Users").child(nav.mCurrent_user_id).child("Followed_Groups").child(navAct.grpid).removeValue();
                                        update.child("Users").child(nav.mCurrent_user_id).child("primaryGroup").setValue("None");
                                        
                                        update.child("Groups").child(navAct.grpid).removeValue();
                                        update.child("Groups_Details").child(navAct.grpid).removeValue();

                                    }
                                    else {
                                        update.child("Groups_Details").child(navAct.grpid).child("creator").setValue(newCreator);

                                        // When newCreator came from the scorer list it is found
                                        // there. So only a follower picked as creator is pushed
                                        // into Scorers, under a generated key.
                                        if (allScorerUserID_arr.indexOf(newCreator)==-1){ //new creator is not a scorer yet, so also make him a scorer
                                            update.child("Groups").child(navAct.grpid).child("Scorers").push().setValue(newCreator);
                                        }

                                        // The leaving user's followed entry and primaryGroup are
                                        // cleared in both branches.
                                        update.child("Users").child(nav.mCurrent_user_id).child("Followed_Groups").child(navAct.grpid).removeValue();
                                        update.child("Users").child(nav.mCurrent_user_id).child("primaryGroup").setValue("None");

                                    }

                                }
                            });

                    // "No" closes the dialog and changes nothing.
                    builder.setNeutralButton(
                            "No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    builder.show();
                }
                else {
                    Toast.makeText(getContext(),"No internet connection available",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    //pick image from gallery
    public void getGalleryImage(){
        Intent galleryIntent=new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // EXTRA_LOCAL_ONLY asks pickers for images already on the device; the chooser's reply
        // returns to onActivityResult under GALLERY_PICK.
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Image"), GALLERY_PICK);
    }
    /**
     * Inserts an empty MediaStore image entry first so the camera app has a URI to write the
     * full-size photo to; that URI is kept in image_uri for onActivityResult.
     */
    public void getCameraImage(){
        ContentValues values=new ContentValues();
        values.put(MediaStore.Images.Media.TITLE,"New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION,"From the Camera");
        image_uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,image_uri);
        startActivityForResult(cameraIntent,CAMERA_REQUEST_CODE);
    }
    /**
     * Only the first grant result, CAMERA in the order requested, decides whether the camera
     * opens; imageUploadType was already set by the tap that asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:{
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission from popup granted
                    getCameraImage();
                }
                else{
                    //permission from popup denied
                    Toast.makeText(getContext(),"Permission denied...",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Handles three replies: a gallery pick or camera photo is sent to the cropper, and the
     * cropper's own reply is compressed and uploaded. The crop check is a separate if because its
     * result arrives in a later call under the cropper's request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode==GALLERY_PICK && resultCode == RESULT_OK) {
            // Content URI of the image chosen in the picker.
            Uri imageUri = data.getData();     //imageUri-->uri of image

            // Banner crops are 3:2, and anything else, logo included, is square (2:2). Both keep a
            // crop window of at least 500 by 500 and write PNG at quality 100.
            if (imageUploadType.equals("banner upload")) {
                CropImage.activity(imageUri)
                        .setAspectRatio(3, 2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)  //compress
                        .setMinCropWindowSize(500, 500)
                        .setOutputCompressQuality(100)
                        .start(getContext(), EditGroupProfileFragment.this);
            } else {
                CropImage.activity(imageUri)
                        .setAspectRatio(2, 2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)  //compress
                        .setMinCropWindowSize(500, 500)
                        .setOutputCompressQuality(100)
                        .start(getContext(), EditGroupProfileFragment.this);
            }
        }
        else if(requestCode==CAMERA_REQUEST_CODE && resultCode == RESULT_OK){

            try {
                // Reads the photo the camera wrote to image_uri, then inserts it into MediaStore
                // again to get a URI string for the cropper. A null path means that insert failed,
                // and it is turned into the IOException handled below.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), image_uri );
                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "Title", null);
                if (path == null) throw new IOException("Unable to save image");
                Uri imageUri_ = Uri.parse(path);     //imageUri-->uri of image

                if (imageUploadType.equals("banner upload")) {
                    CropImage.activity(imageUri_)
                            .setAspectRatio(3, 2)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)  //compress
                            .setMinCropWindowSize(500, 500)
                            .setOutputCompressQuality(100)
                            .start(getContext(), EditGroupProfileFragment.this);
                } else {
                    CropImage.activity(imageUri_)
                            .setAspectRatio(2, 2)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)  //compress
                            .setMinCropWindowSize(500, 500)
                            .setOutputCompressQuality(100)
                            .start(getContext(), EditGroupProfileFragment.this);
                }
            }
            catch (FileNotFoundException e) {
                // Both read failures show the same message and start no crop.
                e.printStackTrace();
                Toast.makeText(getContext(),"Unable to load image",Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getContext(),"Unable to load image",Toast.LENGTH_SHORT).show();
            }
        }

        // The cropper's result is read before resultCode is checked because both branches below
        // use it.
        if(requestCode== CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result=CropImage.getActivityResult(data);

            if(resultCode==RESULT_OK){
                Uri resultUri=result.getUri();   //uri

                // Treats the path of the cropper's output URI as a local file for Compressor.
                File fileUri=new File(resultUri.getPath());

                try {
                    // Limits width and height to 500 pixels and writes PNG at quality 100 to a new
                    // file, which is what gets uploaded.
                    File compressImageBitmap = new Compressor(getContext())
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(500)
                            .setMaxHeight(500)
                            .setQuality(100)
                            .compressToFile(fileUri);

                    uploadToServer(compressImageBitmap);     //here input is file

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(),"Unable to process image",Toast.LENGTH_SHORT).show();
                }

            }
            else if(resultCode==CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                // On a crop failure the library's error message is shown and nothing is uploaded.
                Exception error=result.getError();
                Toast.makeText(getContext(),"err : "+error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

    }//--------Cropping image and upload logo-------

    /**
     * Sends the compressed image with the group id, a new base name and the name of the file it
     * replaces. imageUploadType picks the endpoint and, on success, which field of navAct and
     * Firebase gets the new URL.
     */
    public void uploadToServer(File file){
        final ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setTitle("Uploading Image...");
        progressDialog.setMessage("Please wait while we upload and process image.");
        progressDialog.setCancelable(true);
        progressDialog.show();

        Calendar c = Calendar.getInstance();
        // The new base name is the group id followed by the current time in milliseconds; for
        // example group g1 at 12345 ms gives g112345. The server gets no extension, and the client
        // adds .png when it builds the URL.
        String imgpath= navAct.grpid+c.getTimeInMillis();

        final String prev_imgname;
        String filename="-";
        final String fileURL;

        if(imageUploadType.equals("logo upload")){
            filename=navAct.thumb_image;
            if(!navAct.thumb_image.equals("default")){
                String[] tokens = navAct.thumb_image.split("\\/");
                if(tokens.length==6){
                    filename=tokens[5];
                }
            }
            fileURL="query_uploadTeamLogo.php";
        }
        else if(imageUploadType.equals("banner upload")){
            filename=navAct.bannerPath;
            if(!navAct.bannerPath.equals("default")){
                String[] tokens = navAct.bannerPath.split("\\/");
                if(tokens.length==6){
                    filename=tokens[5];
                }
            }
            fileURL="query_uploadTeamBanner.php";
        }
        else{
            // With no type set, the logo endpoint is used and prev_imagename is "-".
            fileURL="query_uploadTeamLogo.php";
        }
        prev_imgname=filename;
        
        //long timeouts for slow uploads
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        // The shared AndroidNetworking client is set up again on each call with 120-second
        // connect, read and write timeouts before the request is built.
        AndroidNetworking.initialize(getContext(), okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());

        // Multipart upload of the file and three form fields; the reply is read as plain text and
        // compared below.
        AndroidNetworking.upload(navAct.mainurl+"/"+fileURL)
                            .addMultipartFile("fileToUpload",file)
                            .addMultipartParameter("selectTeamid", navAct.grpid)
                            .addMultipartParameter("new_imagename",imgpath)
                            .addMultipartParameter("prev_imagename",prev_imgname)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    // The server's reply text is shown whether or not it reports
                                    // success.
                                    Toast.makeText(getContext(),response,Toast.LENGTH_LONG).show();
                                    progressDialog.dismiss();

                                    // Only the exact reply "Uploaded Successfully" changes state;
                                    // any other text leaves navAct and Firebase as they were.
                                    if(response.equals("Uploaded Successfully")) {
                                        if (imageUploadType.equals("logo upload")) {
                                            // The link is built from the same imgpath sent to the
                                            // server and points at teamlogos/<imgpath>.png under
                                            // mainurl.
                                            navAct.thumb_image=navAct.mainurl+"/teamlogos/" + imgpath + ".png";
                                            Map<String, Object> updateMap = new HashMap<>();
                                            updateMap.put("thumb_image", navAct.thumb_image);

                                            // navAct is set before the Firebase write, so
                                            // showOnScreen below shows the new image without
                                            // waiting for that write.
                                            mGroupsDatabase.updateChildren(updateMap);
                                        } else {
                                            // Banners follow the same scheme under teambanner and
                                            // are stored in the imagePath field.
                                            navAct.bannerPath=navAct.mainurl+"/teambanner/" + imgpath + ".png";
                                            Map<String, Object> updateMap = new HashMap<>();
                                            updateMap.put("imagePath", navAct.bannerPath);

                                        mGroupsDatabase.updateChildren(updateMap);
                                        }
                                        showOnScreen();
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    // Network or server errors show only the library's message;
                                    // navAct and Firebase are untouched.
                                    Toast.makeText(getContext(),anError.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            });


    }
    //deleting banner
    public void deleteImageBannerFromServer(){
        // "default" means no banner is set, so no request is sent.
        if(navAct.bannerPath.equals("default")){
            Toast.makeText(getContext(),"No banner image found to delete.",Toast.LENGTH_SHORT).show();
        }
        else {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("Deleting Image...");
            progressDialog.setMessage("Please wait while we delete image.");
            progressDialog.setCancelable(true);
            progressDialog.show();

            final String prev_imgname;
            String filename;

            filename = navAct.bannerPath;
            if (!navAct.bannerPath.equals("default")) {
                // Same six-part split rule as in uploadToServer, so a well-formed banner URL
                // reduces to its file name.
                String[] tokens = navAct.bannerPath.split("\\/");
                if (tokens.length == 6) {
                    filename = tokens[5];
                }
            }
            prev_imgname = filename;

            //long timeouts for slow requests
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getContext(), okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            // Only prev_imagename is sent, as a multipart field through the upload builder.
            AndroidNetworking.upload(navAct.mainurl + "/query_deleteTeamBanner.php")
                    .addMultipartParameter("prev_imagename", prev_imgname)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            // Unlike the upload reply, this text is matched anywhere in the
                            // response. On success the banner goes back to "default" in both
                            // navAct and imagePath, and showOnScreen reloads it.
                            if (response.contains("Removed Successfully!!")) {
                                navAct.bannerPath = "default";
                                Map<String, Object> updateMap = new HashMap<>();
                                updateMap.put("imagePath", navAct.bannerPath);

                                mGroupsDatabase.updateChildren(updateMap);

                                showOnScreen();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(getContext(), anError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }
    //deleting logo picture
    public void deleteImageLogoFromServer(){
        // Same flow as the banner delete, aimed at the logo endpoint and the thumb_image field.
        if(navAct.thumb_image.equals("default")){
            Toast.makeText(getContext(),"No image found to delete.",Toast.LENGTH_SHORT).show();
        }
        else {
            final ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("Deleting Image...");
            progressDialog.setMessage("Please wait while we delete image.");
            progressDialog.setCancelable(true);
            progressDialog.show();

            final String prev_imgname;
            String filename;

            filename = navAct.thumb_image;
            if (!navAct.thumb_image.equals("default")) {
                String[] tokens = navAct.thumb_image.split("\\/");
                if (tokens.length == 6) {
                    filename = tokens[5];
                }
            }
            prev_imgname = filename;

            //long timeouts for slow requests
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getContext(), okHttpClient);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            // Sends the logo's file name from the same six-part split.
            AndroidNetworking.upload(navAct.mainurl + "/query_deleteTeamLogo.php")
                    .addMultipartParameter("prev_imagename", prev_imgname)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();

                            if (response.contains("Removed Successfully!!")) {
                                // After a removal, "default" marks the logo as unset, so a second
                                // delete stops at the check above without a request.
                                navAct.thumb_image = "default";
                                Map<String, Object> updateMap = new HashMap<>();
                                updateMap.put("thumb_image", navAct.thumb_image);

                                mGroupsDatabase.updateChildren(updateMap);

                                showOnScreen();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(getContext(), anError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }

}
