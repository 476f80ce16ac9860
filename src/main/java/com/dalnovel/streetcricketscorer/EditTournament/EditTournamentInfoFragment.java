/*
 * Lets the user edit one tournament: its name, organiser, place, dates, group count, type, squad
 * limit, live state, prize placings, logo and banner. Every value is read from and written back to
 * the fields of the TournamentActivity instance trAct. showOnScreen copies those fields into the
 * views each time the fragment resumes, and the save handlers write the changes to Firebase. The
 * name and image paths go to the tournament's node under "Groups_Details", and the other values go
 * to the current season's entry under "SeasonDetails" as one string joined by backticks. An image
 * goes from the gallery or camera through onActivityResult to the cropper, then the compressor,
 * then uploadToServer, whose success reply updates the stored path. The static fields
 * imageUploadType, startDate and endDate carry state between the click handlers and these
 * callbacks.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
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

public class EditTournamentInfoFragment extends Fragment {

    /**
     * Content URI of the empty MediaStore row made by getCameraImage. The camera writes the
     * full-size photo there, and onActivityResult reads it back from this field, so it must still
     * hold the same URI when the camera result arrives.
     */
    Uri image_uri;
    /**
     * Request code for the combined camera and storage permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1000;
    /**
     * Request codes that tell onActivityResult whether a result came from the camera or from the
     * gallery chooser.
     */
    private static final int CAMERA_REQUEST_CODE = 5;
    private static final int GALLERY_PICK=102;
    private Spinner spinner_livestate,spinner_squadlimit;

    /**
     * Every tournament value this screen shows or saves is read from and written to this
     * instance's fields, including the Firebase reference trnDatabase and the current season key
     * curSeason.
     */
    TournamentActivity trAct=new TournamentActivity();

    CircleImageView userImageView;
    ImageView banner_image;

    EditText edit_tourname,edittext_org,edittext_place;
    /**
     * Dates exactly as shown in the two date views. showOnScreen resets them from trAct, the date
     * pickers overwrite them, and the save button copies them into trAct. Being static, they are
     * shared by all instances of this fragment.
     */
    public static String startDate="",endDate="";



    /**
     * Points at Groups_Details/<TourId>, the tournament's own node. The name ("groupname") and
     * image paths ("thumb_image", "imagePath") are written here, while season values go through
     * trAct.trnDatabase instead.
     */
    private DatabaseReference tourDatabase;


    /**
     * Public no-argument constructor, which the Android fragment manager needs when it re-creates
     * the fragment. All setup happens in onCreateView and onResume.
     */
    public EditTournamentInfoFragment(
    )
    {

    }


    /**
     * Inflates the layout, binds every view field and attaches all click listeners. The data
     * itself is filled in later by onResume through showOnScreen, so views appear empty until
     * then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View editTournamentInfoView = inflater.inflate(R.layout.fragment_edit_tournament_info, container, false);

        // TournamentActivity.TourId is static and must already be set when this view is built; it
        // chooses which tournament node every write below touches.
        tourDatabase= FirebaseDatabase.getInstance().getReference().child("Groups_Details").child(TournamentActivity.TourId);
        NavigationActivity navAct=new NavigationActivity();
        // Only when the plan string equals "VIP Subscription" is the node kept synced, which with
        // Firebase keeps its local copy updated even while nothing is listening.
        if(navAct.getSubscriptionPlan().equals("VIP Subscription")) {
            tourDatabase.keepSynced(true);
        }

        spinner_livestate=editTournamentInfoView.findViewById(R.id.spinner_livestate);
        userImageView = editTournamentInfoView.findViewById(R.id.profile_image);
        banner_image = editTournamentInfoView.findViewById(R.id.banner_image);

        // These lookups must all finish before updatePrizes_Clicked, updateTournamentInfo_Clicked
        // and datesClicked run at the end of this method. Those helpers attach listeners to these
        // fields and would hit null views otherwise.
        tv_minus_btn=editTournamentInfoView.findViewById(R.id.minus_btn);

        LL_enddate =editTournamentInfoView.findViewById(R.id.LL_enddate);
        tv_enddate =editTournamentInfoView.findViewById(R.id.tv_enddate);
        edit_nooggroups  =editTournamentInfoView.findViewById(R.id.edit_nooggroups);
        tv_plus_btn=editTournamentInfoView.findViewById(R.id.plus_btn);
        spinner_Type=editTournamentInfoView.findViewById(R.id.spinner_Type);
        spinner_squadlimit =editTournamentInfoView.findViewById(R.id.spinner_squadlimit);
        btnUpdateAll =editTournamentInfoView.findViewById(R.id.button_create);


        banner_gallery =editTournamentInfoView.findViewById(R.id.banner_gallery);
        banner_camera =editTournamentInfoView.findViewById(R.id.banner_camera);
        btn_updatePrize1=editTournamentInfoView.findViewById(R.id.btn_updatePrize1);
        btn_updatePrize2=editTournamentInfoView.findViewById(R.id.btn_updatePrize2);
        btn_updatePrize3=editTournamentInfoView.findViewById(R.id.btn_updatePrize3);
        btn_updatePrize4=editTournamentInfoView.findViewById(R.id.btn_updatePrize4);
        spinner_1st=editTournamentInfoView.findViewById(R.id.spinner_1st);
        spinner_2nd=editTournamentInfoView.findViewById(R.id.spinner_2nd);
        spinner_3rd=editTournamentInfoView.findViewById(R.id.spinner_3rd);
        spinner_4th=editTournamentInfoView.findViewById(R.id.spinner_4th);



        edit_tourname=editTournamentInfoView.findViewById(R.id.edittext_tourname);
        edittext_org=editTournamentInfoView.findViewById(R.id.edittext_org);
        edittext_place=editTournamentInfoView.findViewById(R.id.edittext_place);
        LL_startdate=editTournamentInfoView.findViewById(R.id.LL_startdate);
        tv_startdate =editTournamentInfoView.findViewById(R.id.tv_startdate);



        // The logo buttons set imageUploadType to "logo upload" before starting a picker.
        // onActivityResult and uploadToServer read it later to pick the crop shape, the upload
        // script and which stored path to change.
        RelativeLayout fab_gallery = editTournamentInfoView.findViewById(R.id.fab_gallery);
        fab_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUploadType="logo upload";
                getGalleryImage();
            }
        });
        RelativeLayout fab_camera = editTournamentInfoView.findViewById(R.id.fab_camera);
        fab_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageUploadType="logo upload";
                // From API 23 the camera and write-storage permissions are checked at run time.
                // The storage permission is included because getCameraImage inserts a MediaStore
                // row. If either is missing, both are requested, and onRequestPermissionsResult
                // starts the camera once they are granted.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
                {
                    if(getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        getCameraImage();
                    }
                    else
                    {
                        String[] permissions= {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions,PERMISSION_CODE);
                    }
                }
                else
                {
                    getCameraImage();
                }
            }});
        // The banner buttons mirror the logo ones but set "banner upload", which gives a
        // free-shaped crop and the banner upload script.
        banner_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageUploadType="banner upload";
                getGalleryImage();
            }
        });
        banner_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                imageUploadType="banner upload";
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
                {
                    if(getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    {
                        getCameraImage();
                    }
                    else
                    {
                        String[] permissions= {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        requestPermissions(permissions,PERMISSION_CODE);
                    }
                }
                else
                {
                    getCameraImage();
                }
            }});

        // Any tag other than "fromDeleteTournament" makes the delete methods show their "nothing
        // to delete" toast and reset the stored path after success. This one and the logo one both
        // pass "fromDeleteLogo".
        RelativeLayout fab_Delete_banner = editTournamentInfoView.findViewById(R.id.banner_delete_banner);
        fab_Delete_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImageBannerFromServer("fromDeleteLogo");
            }
        });

        RelativeLayout fab_Delete_logo = editTournamentInfoView.findViewById(R.id.fab_delete_logo);
        fab_Delete_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               deleteImageLogoFromServer("fromDeleteLogo");
            }
        });


        // Increments the group count, treating an empty field as 0 and capping at 15. For example,
        // empty becomes 1, 14 becomes 15, and 15 stays 15.
        tv_plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                if(!edit_nooggroups.getText().toString().trim().equals("")) {
                    num = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                else {
                    num =0;
                }
                if(num<15) {
                    num++;
                    edit_nooggroups.setText("" + num);
                }
            }
        });

        // Decrements the group count with a floor of 1: 2 becomes 1 and 1 stays 1. An empty field
        // is read as 0, fails the check, and so stays empty.
        tv_minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num;
                if(!edit_nooggroups.getText().toString().trim().equals("")) {
                    num = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                else {
                    num =0;
                }                if(num>1) {
                    num--;
                    edit_nooggroups.setText("" + num);
                }
            }
        });

        // Listener wiring comes last because each helper reads view fields bound above.
        updatePrizes_Clicked();
        updateTournamentInfo_Clicked();
        datesClicked();

        return editTournamentInfoView;
    }



    /**
     * Refreshing on every resume shows the latest trAct values after returning from another
     * screen. It also discards any unsaved edits in the fields and any picked dates, because
     * startDate and endDate are reset from trAct.
     */
    @Override
    public void onResume() {
        super.onResume();
        showOnScreen();
    }

    OkHttpClient mClient;
    /**
     * Holds "logo upload" or "banner upload", set by the picker buttons. Any other value makes
     * uploadToServer send "-" as the previous image name and treat a successful upload as a
     * banner.
     */
    public static String imageUploadType="";
    private Spinner spinner_1st,spinner_2nd,spinner_3rd,spinner_4th,spinner_Type;
    LinearLayout LL_enddate,LL_startdate;
    TextView btn_updatePrize1,btn_updatePrize2,btn_updatePrize3,btn_updatePrize4;
    TextView tv_minus_btn,tv_plus_btn,tv_startdate,tv_enddate;
    RelativeLayout banner_gallery,banner_camera;

    private Button btnUpdateAll;
    EditText edit_nooggroups;
    /**
     * Copies the trAct fields into every view and rebuilds all spinner adapters on each call. The
     * upload, delete and save handlers call it again after a change, so the screen matches trAct.
     */
    public void showOnScreen(){

         startDate=trAct.start_date;
         endDate=trAct.end_date;

        // Picasso first tries its disk cache only (NetworkPolicy.OFFLINE). If that misses, onError
        // loads the image again from the network, with a placeholder shown meanwhile.
        Picasso.get().load(trAct.logopath).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(trAct.logopath).placeholder(R.mipmap.defaultteam).into(userImageView);
            }});
        Picasso.get().load(trAct.bannerPath).networkPolicy(NetworkPolicy.OFFLINE).into(banner_image, new Callback() {
            @Override
            public void onSuccess() { }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(trAct.bannerPath).placeholder(R.drawable.image_placeholder).into(banner_image);
            }});
        edit_tourname.setText(trAct.TournamentName);
        edittext_org.setText(trAct.Organiser);
        edittext_place.setText(trAct.Place);

        tv_startdate.setText(startDate);


        tv_enddate.setText(endDate);
        // Prefixing "" turns the int group count into text for the EditText.
        edit_nooggroups.setText(""+trAct.No_of_Groups);



        //tournament type
        String types[] = {"Knockout Tournament","League Tournament"};
        ArrayAdapter<String> ad = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, types);
        // layout for the opened spinner options
        ad.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_Type.setAdapter(ad);
        // Only the exact string "League Tournament" selects index 1; any other stored type shows
        // as the knockout entry at index 0.
        if(trAct.TournamentType.equals("League Tournament"))
            spinner_Type.setSelection(1);
        else
            spinner_Type.setSelection(0);


        // A sorted copy is used so the prize lists appear in alphabetical order without reordering
        // trAct.teamName_arr itself.
        ArrayList<String> teamnames = new ArrayList<String>();
        teamnames.addAll(trAct.teamName_arr);
        Collections.sort(teamnames);


        //squadlimit
        String squadlimit[] = {"11","10","9","8","7","6","5","4","3"};

         ad= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, squadlimit);
        ad.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_squadlimit.setAdapter(ad);
        // Selects the entry whose number equals Squad_limit, so the index is 11 minus the limit.
        // For example, a limit of 7 matches squadlimit[4] and selects index 4. A limit of 11, or
        // any value outside 3 to 11, falls to index 0, which shows "11".
        if(trAct.Squad_limit==Integer.parseInt(squadlimit[1]))
            spinner_squadlimit.setSelection(1);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[2]))
            spinner_squadlimit.setSelection(2);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[3]))
            spinner_squadlimit.setSelection(3);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[4]))
            spinner_squadlimit.setSelection(4);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[5]))
            spinner_squadlimit.setSelection(5);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[6]))
            spinner_squadlimit.setSelection(6);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[7]))
            spinner_squadlimit.setSelection(7);
        else if(trAct.Squad_limit==Integer.parseInt(squadlimit[8]))
            spinner_squadlimit.setSelection(8);

        else
            spinner_squadlimit.setSelection(0);


        // Index 0 "Select..." means no team has this place. The prize handlers turn it into "-",
        // and team names start at index 1.
        ArrayList<String> teamnames_prize = new ArrayList<String>();
        teamnames_prize.add("Select...");

        for(int k=0;k<teamnames.size();k++) {
            String temp=teamnames.get(k);
            teamnames_prize.add(temp);
        }

        // one adapter with the team names shared by all four prize spinners
        ad
                = new ArrayAdapter<String>(
                getContext(), android.R.layout.simple_spinner_item, teamnames_prize);
        ad.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        // All four prize spinners share one adapter, so they always offer the same team list in
        // the same order.
        spinner_1st.setAdapter(ad);
        spinner_2nd.setAdapter(ad);
        spinner_3rd.setAdapter(ad);
        spinner_4th.setAdapter(ad);



        // Prize places are stored as team ids. getTeamname converts each id to a name, and indexOf
        // finds that name's position in the list built above.
        spinner_1st.setSelection(teamnames_prize.indexOf(trAct.getTeamname(trAct.first_prize)));
        spinner_2nd.setSelection(teamnames_prize.indexOf(trAct.getTeamname(trAct.second_prize)));
        spinner_3rd.setSelection(teamnames_prize.indexOf(trAct.getTeamname(trAct.third_prize)));
        spinner_4th.setSelection(teamnames_prize.indexOf(trAct.getTeamname(trAct.fourth_prize)));





        //Spinner set value
        //spinner setting with items
        String live[] = {"LIVE","Upcoming","Completed"};
        ad= new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, live);
        ad.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_livestate.setAdapter(ad);

        // "Upcoming" maps to 1 and "Completed" to 2; any other stored state, including "LIVE",
        // selects index 0.
        int which=0;
        if(trAct.TournamentState.equals("Upcoming"))
            which=1;
        else if(trAct.TournamentState.equals("Completed"))
            which=2;
            spinner_livestate.setSelection(which);

    }


    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED. The mobile
     * network is checked first, and each lookup may be null, which counts as not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo Tnetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(Tnetwork != null && Tnetwork.getState() == NetworkInfo.State.CONNECTED)
            return true;
        NetworkInfo Wnetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return Wnetwork != null && Wnetwork.getState() == NetworkInfo.State.CONNECTED;
    }


    /**
     * Opens a chooser for any app that returns an image. The LOCAL_ONLY extra asks for content
     * already on the device. The result comes back to onActivityResult with GALLERY_PICK.
     */
    public void getGalleryImage(){
        Intent ImageIntent = new Intent();
        ImageIntent.setType("image/*");
        ImageIntent.setAction(Intent.ACTION_GET_CONTENT);
        ImageIntent.putExtra("android.intent.extra.LOCAL_ONLY",true);
        startActivityForResult(Intent.createChooser(ImageIntent, "Select Image"), GALLERY_PICK);
    }
    /**
     * Inserts an empty MediaStore row and passes its URI as EXTRA_OUTPUT, so the camera writes the
     * full-size photo there. For this reason onActivityResult reads image_uri rather than the
     * returned intent.
     */
    public void getCameraImage(){
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        image_uri = getContext().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri);
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }
    /**
     * Only grantResults[0], the camera permission, decides whether the camera starts. A denial
     * shows a toast and does nothing else.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PERMISSION_CODE:{
                if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    getCameraImage();
                }
                else{
                    Toast.makeText(getContext(),"Permission denied...",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs the image chain in stages, each returning here with its own request code. A gallery or
     * camera result starts the cropper, and the cropper's result is compressed and uploaded. The
     * crop check is a separate if rather than an else-if, so it is tested on every call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Gallery image load
        if((requestCode==GALLERY_PICK && resultCode==RESULT_OK)){
            Uri imageUri=data.getData();
            // A banner crop has no fixed aspect ratio, while a logo crop is locked to 2:2, a
            // square. Both need at least a 500x500 window and produce lossless PNG output.
            if(imageUploadType.equals("banner upload")){
                CropImage.activity(imageUri)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMinCropWindowSize(500,500)
                        .setOutputCompressQuality(100)
                        .start(getContext(),EditTournamentInfoFragment .this);
            }
            else {
                CropImage.activity(imageUri)
                        .setAspectRatio(2, 2)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .setMinCropWindowSize(500,500)
                        .setOutputCompressQuality(100)
                        .start(getContext(),EditTournamentInfoFragment .this);
            }
        }




        //Camera image load
        else if(requestCode==CAMERA_REQUEST_CODE && resultCode==RESULT_OK) {
            try {
                // Loads the photo the camera wrote to image_uri, then inserts it into MediaStore
                // again to get a content URI string. That string is parsed into the Uri given to
                // the cropper.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), image_uri);
                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, "Title", null);
                Uri imageUri=Uri.parse(path);
                // Same crop settings as the gallery branch, chosen by imageUploadType.
                if(imageUploadType.equals("banner upload")){
                    CropImage.activity(imageUri)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMinCropWindowSize(500,500)
                            .setOutputCompressQuality(100)
                            .start(getContext(),EditTournamentInfoFragment .this);
                }
                else {
                    CropImage.activity(imageUri)
                            .setAspectRatio(2, 2)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMinCropWindowSize(500,500)
                            .setOutputCompressQuality(100)
                            .start(getContext(),EditTournamentInfoFragment .this);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


        //Crop image result
        if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // The cropper's result object carries either the output URI or an error, depending on
            // resultCode.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if(resultCode==RESULT_OK){

                Uri resultUri = result.getUri();
                // The cropper's output URI is read as a file path, and that file is the input to
                // the compressor.
                File thumb_filePath = new File(resultUri.getPath());
                try {
                    // Scales the crop to fit within 500x500 as a PNG at quality 100 and writes a
                    // new file, which is then uploaded. If compressing throws an IOException,
                    // nothing is uploaded.
                    File thumb_file = new Compressor(getContext())
                            .setCompressFormat(Bitmap.CompressFormat.PNG)
                            .setMaxWidth(500)
                            .setMaxHeight(500)
                            .setQuality(100)
                            .compressToFile(thumb_filePath);
                    uploadToServer(thumb_file);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }

            }
            else if(resultCode==CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE){
                Exception error = result.getError();
                Toast.makeText(getContext(),""+error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads a processed image with a progress dialog shown. On a success reply it stores the new
     * public URL in trAct and Firebase, then refreshes the screen. The previous file name is sent
     * so the server script can act on the old image.
     */
    public void uploadToServer(File file){

        final ProgressDialog progressDialog=new ProgressDialog(getContext());
        progressDialog.setTitle("Uploading Image...");
        progressDialog.setMessage("Please wait while we upload and process image.");
        progressDialog.setCancelable(true);
        progressDialog.show();
        Calendar calendar=Calendar.getInstance();

        String selectTeamid=trAct.TourId;
        // The new file's base name is the tournament id followed by the current time in
        // milliseconds, which keeps repeated uploads apart. For example, id "t7" at 123456 ms
        // gives "t7123456".
        String imgpath=selectTeamid + calendar.getTimeInMillis();
        String uploadScript="query_uploadTeamLogo.php";
        String prev_imagename="";
        // Derives the previous file name by splitting the stored path on "/". Only a path with
        // exactly 6 parts uses its last part: scheme, the empty part from the double slash, host,
        // and three path segments. "default" is sent as is. A path with any other number of parts
        // is sent whole.
        if(imageUploadType.equals("logo upload")){
            prev_imagename=trAct.logopath;
            if(!trAct.logopath.equals("default")){
                String[] tar=trAct.logopath.split("\\/");
                if(tar.length==6){
                    prev_imagename=tar[5];
                }
            }
        }
        else if(imageUploadType.equals("banner upload")){
            prev_imagename=trAct.bannerPath;
            if(!trAct.bannerPath.equals("default")){
                String[] tar=trAct.bannerPath.split("\\/");
                if(tar.length==6){
                    prev_imagename=tar[5];
                }
            }
            // Banners go to a different script than logos; the script name is chosen here and
            // joined to trAct.mainurl below.
            uploadScript="query_uploadTeamBanner.php";
        }
        else{
            // When neither upload type is set, "-" is sent as the previous name and the logo
            // script is kept.
            prev_imagename="-";
        }



        // Builds a client with 120-second connect, read and write timeouts. AndroidNetworking is
        // initialised again with it on every call, and the JSON parser factory is set each time as
        // well.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        AndroidNetworking.initialize(getContext(),client);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        // Multipart request: the file goes under "fileToUpload" together with the tournament id,
        // the new base name and the previous name, and the reply is read as a plain string.
        AndroidNetworking.upload(trAct.mainurl+"/"+uploadScript)
                .addMultipartFile("fileToUpload", file)
                .addMultipartParameter("selectTeamid",selectTeamid)
                .addMultipartParameter("new_imagename",imgpath)
                .addMultipartParameter("prev_imagename",prev_imagename)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                        // Only the exact reply "Uploaded Successfully" changes stored data; any
                        // other reply is just shown in the toast. The new URL is built as mainurl,
                        // then the folder, then the new name plus ".png", so it points at the file
                        // only if the script saves it under that name.
                        if(response.equals("Uploaded Successfully")){
                            if(imageUploadType.equals("logo upload")){
                                trAct.logopath=trAct.mainurl + "/teamlogos/" + imgpath + ".png";
                                Map<String, Object> updatemap = new HashMap<>();
                                updatemap.put("thumb_image", trAct.logopath);
                                tourDatabase.updateChildren(updatemap);
                            }
                            else {
                                trAct.bannerPath=trAct.mainurl + "/teambanner/" + imgpath + ".png";
                                Map<String, Object> updatemap = new HashMap<>();
                                updatemap.put("imagePath", trAct.bannerPath);
                                tourDatabase.updateChildren(updatemap);
                            }
                            // Refreshing reloads the image views from the new path now held in
                            // trAct.
                            showOnScreen();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getContext(), "nite : " +anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Deletes the stored banner file through the server script. fromState "fromDeleteTournament"
     * hides the "no banner" toast and skips resetting the local and Firebase path. Every other
     * value resets the path to "default" after a successful delete.
     */
    public void deleteImageBannerFromServer(final String fromState){
        // The names "img1.png" through "img10.png" are treated as built-in banners. A stored path
        // equal to one of them is mapped to "default", so no delete request is sent.
        ArrayList<String> banners =new ArrayList<>();
        for(int i=1;i<=10;i++)
            banners.add("img"+i+".png");
        String prev_imagname=trAct.bannerPath;

        if(banners.contains(trAct.bannerPath)){
            prev_imagname="default";
        }
        else{
            // Uses the same 6-part split rule as uploadToServer to reduce a full URL to its file
            // name.
            String[] tar=trAct.bannerPath.split("\\/");
            if(tar.length==6){
                prev_imagname=tar[5];
            }
        }
        // With nothing to delete, the method only shows a toast, and not even that when called
        // while deleting the tournament.
        if(prev_imagname.equals("default")){
            if(!fromState.equals("fromDeleteTournament"))
            Toast.makeText(getContext(), "No banner image found to delete.", Toast.LENGTH_SHORT).show();
        }
        else{
            final ProgressDialog progressDialog=new ProgressDialog(getContext());
            progressDialog.setTitle("Deleting Image...");
            progressDialog.setMessage("Please wait while we delete image.");
            progressDialog.setCancelable(true);
            progressDialog.show();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getContext(),client);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            AndroidNetworking.upload(trAct.mainurl+"/query_deleteTeamBanner.php")
                    .addMultipartParameter("prev_imagename",prev_imagname)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            // Success is detected by a substring match on the reply, unlike the
                            // exact match in uploadToServer.
                            if(response.contains("Removed Successfully!!")){
                                // When the whole tournament is being deleted, the node's
                                // "imagePath" is left as it is.
                                if(!fromState.equals("fromDeleteTournament")) {
                                    trAct.bannerPath = "default";
                                    Map<String, Object> updatemap = new HashMap<>();
                                    updatemap.put("imagePath", trAct.bannerPath);
                                    tourDatabase.updateChildren(updatemap);
                                    showOnScreen();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(getContext(),anError.getMessage(), Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    /**
     * Deletes the stored logo file through the server script, using the same fromState rules as
     * the banner method. A path equal to "default" sends no request. There is no list of built-in
     * logos.
     */
    public void deleteImageLogoFromServer(final String fromState){
        if(trAct.logopath.equals("default")){
            if(!fromState.equals("fromDeleteTournament"))
            Toast.makeText(getContext(), "No image found to delete.", Toast.LENGTH_SHORT).show();
        }
        else{
            final ProgressDialog progressDialog=new ProgressDialog(getContext());
            progressDialog.setTitle("Deleting Image...");
            progressDialog.setMessage("Please wait while we delete image.");
            progressDialog.setCancelable(true);
            progressDialog.show();

            String prev_imagname=trAct.logopath;
            if(!trAct.logopath.equals("default")){
                // Reduces a 6-part URL to its file name; any other shape is sent whole.
                String[] tar=trAct.logopath.split("\\/");
                if(tar.length==6){
                    prev_imagname=tar[5];
                }
            }
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
            AndroidNetworking.initialize(getContext(),client);
            AndroidNetworking.setParserFactory(new JacksonParserFactory());
            AndroidNetworking.upload(trAct.mainurl+"/query_deleteTeamLogo.php")
                    .addMultipartParameter("prev_imagename",prev_imagname)

                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Toast.makeText(getContext(), response, Toast.LENGTH_LONG).show();
                            progressDialog.dismiss();
                            // After a successful delete, the logo path goes back to "default" in
                            // trAct and in "thumb_image". showOnScreen then loads "default" as the
                            // image path, and the placeholder appears if it fails.
                            if(response.contains("Removed Successfully!!")){
                                if(!fromState.equals("fromDeleteTournament")) {
                                    trAct.logopath = "default";
                                    Map<String, Object> updatemap = new HashMap<>();
                                    updatemap.put("thumb_image", trAct.logopath);
                                    tourDatabase.updateChildren(updatemap);

                                    showOnScreen();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(getContext(), anError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Attaches four buttons, each saving one prize place. Each stores the chosen team's id, or "-"
     * for "Select...", in trAct. It then rewrites the whole current season record from trAct's
     * saved fields, so unsaved edits in the other inputs are not included.
     */
    public void updatePrizes_Clicked(){

        btn_updatePrize1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the picked name into a team id with getTeamId; the placeholder entry
                // becomes "-".
                String selected = spinner_1st.getSelectedItem().toString();
                if(selected.equals("Select..."))
                    trAct.first_prize="-";
                else
                    trAct.first_prize= trAct.getTeamId(selected);


                String first_prize="",second_prize="",third_prize="",fourth_prize="";
                int tour_no_groups=trAct.No_of_Groups;
                int tour_squad_limit=trAct.Squad_limit;
                String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                first_prize= trAct.first_prize;
                second_prize= trAct.second_prize;
                third_prize= trAct.third_prize;
                fourth_prize= trAct.fourth_prize;
                String tour_osp=""+ trAct.start_date+
                        "`"+ trAct.end_date;
                String tour_org_place= trAct.Place;
                // The season record has 12 backtick-separated fields in this order: groups, squad
                // limit, state, type, start date, end date, the four prize ids, place, organiser.
                // For example, 4`11`LIVE`League Tournament`s`e`id1`-`-`-`place`org. This is why
                // the save button rejects backticks in the organiser and place.
                String newSeasonVal=""+tour_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                        tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                        tour_org_place+"`"+ trAct.Organiser;

                Map<String, Object> updatemap = new HashMap<>();
                updatemap.put(trAct.curSeason, newSeasonVal);
                // updateChildren with the curSeason key replaces only this season's entry under
                // SeasonDetails. The toast below appears at once, without waiting for the write to
                // finish.
                trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);

                Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();

            }
        });


        // Same as the first-place button, but it saves the second place from spinner_2nd.
        btn_updatePrize2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = spinner_2nd.getSelectedItem().toString();
                if(selected.equals("Select..."))
                    trAct.second_prize="-";
                else
                    trAct.second_prize= trAct.getTeamId(selected);

                String first_prize="",second_prize="",third_prize="",fourth_prize="";
                int tour_no_groups=trAct.No_of_Groups;
                int tour_squad_limit=trAct.Squad_limit;
                String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                first_prize= trAct.first_prize;
                second_prize= trAct.second_prize;
                third_prize= trAct.third_prize;
                fourth_prize= trAct.fourth_prize;
                String tour_osp=""+ trAct.start_date+
                        "`"+ trAct.end_date;
                String tour_org_place= trAct.Place;
                String newSeasonVal=""+tour_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                        tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                        tour_org_place+"`"+ trAct.Organiser;

                Map<String, Object> updatemap = new HashMap<>();
                updatemap.put(trAct.curSeason, newSeasonVal);
                trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);

                Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();

            }
        });

        // Same as the first-place button, for the third place.
        btn_updatePrize3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = spinner_3rd.getSelectedItem().toString();
                if(selected.equals("Select..."))
                    trAct.third_prize="-";
                else
                    trAct.third_prize= trAct.getTeamId(selected);


                String first_prize="",second_prize="",third_prize="",fourth_prize="";
                int tour_no_groups=trAct.No_of_Groups;
                int tour_squad_limit=trAct.Squad_limit;
                String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                first_prize= trAct.first_prize;
                second_prize= trAct.second_prize;
                third_prize= trAct.third_prize;
                fourth_prize= trAct.fourth_prize;
                String tour_osp=""+ trAct.start_date+
                        "`"+ trAct.end_date;
                String tour_org_place= trAct.Place;
                String newSeasonVal=""+tour_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                        tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                        tour_org_place+"`"+ trAct.Organiser;

                Map<String, Object> updatemap = new HashMap<>();
                updatemap.put(trAct.curSeason, newSeasonVal);
                trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);

                Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();

            }
        });

        // Same as the first-place button, for the fourth place.
        btn_updatePrize4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selected = spinner_4th.getSelectedItem().toString();
                if(selected.equals("Select..."))
                    trAct.fourth_prize="-";
                else
                    trAct.fourth_prize= trAct.getTeamId(selected);

                String first_prize="",second_prize="",third_prize="",fourth_prize="";
                int tour_no_groups=trAct.No_of_Groups;
                int tour_squad_limit=trAct.Squad_limit;
                String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                first_prize= trAct.first_prize;
                second_prize= trAct.second_prize;
                third_prize= trAct.third_prize;
                fourth_prize= trAct.fourth_prize;
                String tour_osp=""+ trAct.start_date+
                        "`"+ trAct.end_date;
                String tour_org_place= trAct.Place;
                String newSeasonVal=""+tour_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                        tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                        tour_org_place+"`"+ trAct.Organiser;

                Map<String, Object> updatemap = new HashMap<>();
                updatemap.put(trAct.curSeason, newSeasonVal);
               trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);

                Toast.makeText(getContext(), "Updated successfully", Toast.LENGTH_SHORT).show();

                }
        });

    }


    /**
     * Attaches date pickers to the start and end rows. Each picker opens at today's date, not the
     * stored one. The picked date is written to startDate or endDate and its view, and reaches
     * trAct only when the save button is pressed.
     */
    public void datesClicked(){
        String months[] ={"Jan","Feb","Mar","Apr", "May", "Jun", "Jul","Aug", "Sep", "Oct", "Nov", "Dec"};
        LL_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal=Calendar.getInstance();
                DatePickerDialog dp=   new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        Calendar c=Calendar.getInstance();
                        c.set(year,month,day);
                        // Formats the date as day-Mon-year without zero padding. The picker's
                        // month is 0-based, which matches the months array, so day 5 with month 2
                        // gives "5-Mar-" followed by the year.
                        startDate=""+day+"-"+months[month]+"-"+year;
                        tv_startdate.setText(startDate);

                    }
                },cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DATE));
                dp.show();
            }
        });
        LL_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal=Calendar.getInstance();
                DatePickerDialog dp=   new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker v, int year, int month, int day) {
                        Calendar c=Calendar.getInstance();
                        c.set(year,month,day);
                        // Formats the end date the same way as the start date.
                        endDate=""+day+"-"+months[month]+"-"+year;
                      tv_enddate.setText(endDate);


                    }
                },cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DATE));
                dp.show();
            }
        });

    }

    /**
     * Attaches the main save button. Its checks run in order, and the first failure puts an error
     * on its field and stops. When all pass, trAct is updated. If the name changed, the name must
     * first be confirmed unused by a database query before anything is written.
     */
    public void updateTournamentInfo_Clicked(){


        btnUpdateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tname=edit_tourname.getText().toString().trim();
                String org_name=edittext_org.getText().toString().trim();
                String place_name=edittext_place.getText().toString().trim();
                String noofgroups=edit_nooggroups.getText().toString();
                String ttype=spinner_Type.getSelectedItem().toString();
                 trAct.Squad_limit= Integer.parseInt(spinner_squadlimit.getSelectedItem().toString());



                if(tname.isEmpty()){
                    edit_tourname.setText("");
                    edit_tourname.setError("should not be empty");
                    return;
                }
                else if(org_name.equals("")){
                    edittext_org.setText("");
                    edittext_org.setError("should not be empty");
                    return;
                }
                else if(org_name.contains("`")){
                    edittext_org.setText("");
                    edittext_org.setError("Do not use special characters");
                    return;
                }
                else if(place_name.equals("")) {
                    edittext_place.setText("");
                    edittext_place.setError("should not be empty");
                    return;
                }
                else if(place_name.contains("`")) {
                    edittext_place.setText("");
                    edittext_place.setError("Do not use special characters");
                    return;
                }
                else if(noofgroups.equals("")) {
                    edit_nooggroups.setText("");
                    edit_nooggroups.setError("should not be empty");
                    return;
                }
                else if(ttype.equals("League Tournament") && (Integer.parseInt(noofgroups)<1||Integer.parseInt(noofgroups)>15)) {
                    edit_nooggroups.setError("No of Groups should be between 1-15!!");
                    return;
                }



                    else {
                    int  tour_no_groups=1;
                    if(!noofgroups.equals(""))
                        tour_no_groups= Integer.parseInt(noofgroups);
                        // The previous values are kept so that the name-clash and cancelled-query
                        // paths can put them back into trAct.
                        final int prev_no_groups=trAct.No_of_Groups;
                        final String prev_org=trAct.Organiser,prev_place=trAct.Place,prev_start=trAct.start_date,prev_end=trAct.end_date;
                        // trAct is updated before the async name check, because the season string
                        // below is built from trAct's fields.
                        trAct.No_of_Groups=tour_no_groups;
                        trAct.Organiser=org_name;
                        trAct.Place=place_name;
                        trAct.start_date=startDate;
                        trAct.end_date=endDate;
                        NavigationActivity navAct=new NavigationActivity();
 

                        final ProgressDialog progressDialog;
                    progressDialog = new ProgressDialog(getContext());
                    progressDialog.setTitle("Updating");
                    progressDialog.setMessage("Please wait...");
                    // The dialog cannot be cancelled, so the user must wait until a branch below
                    // dismisses it.
                    progressDialog.setCancelable(false);
                    progressDialog.show();// show it

                    // If the name is unchanged, no uniqueness query is needed and only the season
                    // record is rewritten.
                    if(tname.equals(trAct.TournamentName)){

                                // State and type are assigned only on the two success paths, so a
                                // rejected rename leaves them as they were.
                                trAct.TournamentState=spinner_livestate.getSelectedItem().toString();
                                trAct.TournamentType=ttype;
                                String first_prize="",second_prize="",third_prize="",fourth_prize="";
                                int season_no_groups= trAct.No_of_Groups;
                                int tour_squad_limit= trAct.Squad_limit;
                                String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                                first_prize= trAct.first_prize;
                                second_prize= trAct.second_prize;
                                third_prize= trAct.third_prize;
                                fourth_prize= trAct.fourth_prize;
                                String tour_osp=""+ trAct.start_date + "`"+ trAct.end_date;
                                String tour_org_place= trAct.Place;
                                String newSeasonVal=""+season_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                                        tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                                        tour_org_place+"`"+ trAct.Organiser;

                                Map<String, Object> updatemap = new HashMap<>();
                                updatemap.put(trAct.curSeason, newSeasonVal);
                                trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);


                                Toast.makeText(getContext(), " Updated successfully.", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                                showOnScreen();


                    }
                    else {

                        // Looks up any group, across all of "Groups_Details", whose "groupname"
                        // equals the new name, reading it once through navAct.mDatabase.
                        Query queryName= navAct.mDatabase.child("Groups_Details").orderByChild("groupname").equalTo(tname);
                        queryName.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {
                                // Any existing group with the new name blocks the save. The
                                // organiser, place, dates and group count put into trAct above are
                                // restored, and nothing is written to the database.
                                if (snapshot.hasChildren() ) {
                                    trAct.No_of_Groups=prev_no_groups;
                                    trAct.Organiser=prev_org;
                                    trAct.Place=prev_place;
                                    trAct.start_date=prev_start;
                                    trAct.end_date=prev_end;
                                    edit_tourname.setError("Name already taken");
                                     progressDialog.dismiss();
                                     return;
                                }
                                else {

                                    trAct.TournamentState=spinner_livestate.getSelectedItem().toString();
                                    trAct.TournamentType=ttype;
                                    String first_prize="",second_prize="",third_prize="",fourth_prize="";
                                    int season_no_groups= trAct.No_of_Groups;
                                    int tour_squad_limit= trAct.Squad_limit;
                                    String tour_state= trAct.TournamentState,tour_type= trAct.TournamentType;
                                    first_prize= trAct.first_prize;
                                    second_prize= trAct.second_prize;
                                    third_prize= trAct.third_prize;
                                    fourth_prize= trAct.fourth_prize;
                                    String tour_osp=""+ trAct.start_date + "`"+ trAct.end_date;
                                    String tour_org_place= trAct.Place;
                                    String newSeasonVal=""+season_no_groups+"`"+tour_squad_limit+"`"+tour_state+"`"+tour_type+"`"+
                                            tour_osp+"`"+first_prize+"`"+second_prize+"`"+third_prize+"`"+fourth_prize+"`"+
                                            tour_org_place+"`"+ trAct.Organiser;

                                    Map<String, Object> updatemap = new HashMap<>();
                                    // The new name goes to the tournament node first, then
                                    // trAct.TournamentName is updated so showOnScreen shows it.
                                    // The season record is written after that as a separate
                                    // update.
                                    updatemap.put("groupname", tname);
                                    tourDatabase.updateChildren(updatemap);
                                    trAct.TournamentName=tname;
                                    updatemap = new HashMap<>();
                                    updatemap.put(trAct.curSeason, newSeasonVal);
                                    trAct.trnDatabase.child("SeasonDetails").updateChildren(updatemap);

                                    Toast.makeText(getContext(), "Updated successfully.", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                    showOnScreen();

                                }
                            }
                            // If the query fails, the same fields as in the name-clash path are
                            // restored, and nothing is written.
                            @Override
                            public void onCancelled(DatabaseError error) {
                                trAct.No_of_Groups=prev_no_groups;
                                trAct.Organiser=prev_org;
                                trAct.Place=prev_place;
                                trAct.start_date=prev_start;
                                trAct.end_date=prev_end;
                                progressDialog.dismiss();
                                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });


                    }


                }

            }
        });




    }


    /**
     * Trims the input and removes the short-link prefix, matched in lower-case or
     * capitalised-scheme form, which leaves the video id. For example, the prefix followed by
     * "abc" gives "abc". Returns "-" when neither form is present. replace removes every
     * occurrence of the prefix, not just the first.
     */
    public String getFormatedYoutubeId(String url){
        url=url.trim();
        String ans="-";
        if(url.contains("https://youtu.be/")){
            ans=url.replace("https://youtu.be/","");
        }
        else if(url.contains("Https://youtu.be/")){
            ans=url.replace("Https://youtu.be/","");
        }
        return ans;
    }



}
