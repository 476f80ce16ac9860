/*
 * Collects a new tournament's details, works out its price from the user's free-tournament
 * allowance and stored credits, takes any remaining payment through Razorpay Checkout, and then
 * writes the tournament to Firebase. onCreate wires up the form and an auto-advancing image
 * slider. The create button runs validation, then a duplicate-name query, then a price sheet. With
 * nothing left to pay, the sheet calls subscribeToTournament directly; otherwise the flow goes
 * getOrderID, startPayment, onPaymentSuccess, then subscribeToTournament, which debits credits and
 * calls saveNewTournament. State shared across these steps lives in this activity's fields and in
 * NavigationActivity's static user, credit and database fields, which this class both reads and
 * updates.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.Adapters.SliderAdapter;
import com.dalnovel.streetcricketscorer.Classes.SliderItem;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Checkout opened with this activity in startPayment
 * reports its outcome through onPaymentSuccess and onPaymentError.
 */
public class TournamentManagementActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * Used only to call sendUser_Notification once a tournament has been saved successfully.
     */
    NavigationActivity navAct = new NavigationActivity();
    /**
     * Non-cancellable dialog shown when the price sheet's pay button is tapped. It is dismissed in
     * subscribeToTournament, when the group write completes, when startPayment fails to open
     * Checkout, and in onPaymentError.
     */
    ProgressDialog progressDialog;
    TextView tv_credits, tv_credits_note;
    EditText edit_tourname, edittext_org, edittext_place, edit_nooggroups, edit_season;
    Spinner spinner_Type, spinner_squadlimit;
    TextView tv_plus_btn, tv_minus_btn, plus_btn_season, minus_btn_season, tv_startdate, tv_enddate;
    LinearLayout LL_startdate, LL_enddate, LL_create_tournament;
    /**
     * Static so other code can reach it; onDestroy clears it only while it still points at this
     * activity's own view.
     */
    public static ImageView img_back;

    private ViewPager2 viewPager2;
    /**
     * Passed to Checkout.setKeyID in startPayment before the payment sheet is opened.
     */
    private static final String razor_API_key = "YOUR_RAZORPAY_KEY_ID";

    /**
     * credits_Used and total_amount carry the chosen split from startPayment to onPaymentSuccess,
     * because that callback only receives the payment ID.
     */
    int credits_Used = 0, total_amount = 0, addDays = 0;
    /**
     * Empty startDate/endDate mean "not picked yet" to the validation chain.
     * freeTournamentUsedState becomes "used" when the price sheet applies the free tournament, and
     * saveNewTournament reads it to decide whether to decrement the free count.
     */
    String startDate = "", endDate = "", tournamentname = "", type = "", location = "", Organizer = "", squadlimit = "11", freeTournamentUsedState = "not used";
    int noofgroups = 0, season = 0;

    /**
     * Every view must be looked up before the setup calls below run, because they dereference
     * these fields. The progress dialog is built first for the same reason, so
     * createTournament_clicked's handlers can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_management);

        //initialization
        tv_credits = (TextView) findViewById(R.id.tv_credits);
        tv_credits_note = (TextView) findViewById(R.id.tv_note);
        edit_tourname = (EditText) findViewById(R.id.edittext_tourname);
        edittext_org = (EditText) findViewById(R.id.edittext_org);
        edittext_place = (EditText) findViewById(R.id.edittext_place);
        edit_nooggroups = (EditText) findViewById(R.id.edit_nooggroups);
        edit_season = (EditText) findViewById(R.id.edit_season);
        tv_plus_btn = (TextView) findViewById(R.id.plus_btn);
        tv_minus_btn = (TextView) findViewById(R.id.minus_btn);
        plus_btn_season = (TextView) findViewById(R.id.plus_btn_season);
        minus_btn_season = (TextView) findViewById(R.id.minus_btn_season);
        tv_startdate = (TextView) findViewById(R.id.tv_startdate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);
        spinner_Type = (Spinner) findViewById(R.id.spinner_Type);
        spinner_squadlimit = (Spinner) findViewById(R.id.spinner_squadlimit);
        Button button_create = (Button) findViewById(R.id.button_create);

        LL_startdate = (LinearLayout) findViewById(R.id.LL_startdate);
        LL_enddate = (LinearLayout) findViewById(R.id.LL_enddate);
        LL_create_tournament = (LinearLayout) findViewById(R.id.LL_create_tournament);
        TournamentManagementActivity.img_back = (ImageView) findViewById(R.id.img_back);

        // Loads Checkout's resources ahead of time so the first payment sheet opens without that
        // delay.
        Checkout.preload(getApplicationContext());
        viewPager2 = findViewById(R.id.pageImageSlider);

        progressDialog = new ProgressDialog(TournamentManagementActivity.this);
        progressDialog.setTitle("Creating");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Sets up the spinners and listeners, shows the free-tournament popup when one is
        // available, starts the slider, and finally arms the create button.
        showOnScreen();
        showfreeTournamentDialog();
        slidingImages();
        createTournament_clicked();
    }

    /**
     * Fills both spinners, sets the credits banner and note, and attaches listeners for back, the
     * two date pickers and the two number steppers.
     */
    public void showOnScreen(){

        //Spinner dropdown elements
        String[] tournamentTypes = {"Knockout Tournament","League Tournament"};
        //Creating adapter for spinner
        ArrayAdapter<String> tournamenttypes_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tournamentTypes);
        //Drop down layout style - list view with radio button
        tournamenttypes_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //attaching data adapter to spinner
        spinner_Type.setAdapter(tournamenttypes_adapter);

        //Spinner dropdown elements
        String[] squadLimits = {"11","10","9","8","7","6","5","4","3"};
        //Creating adapter for spinner
        ArrayAdapter<String> squadlimits_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, squadLimits);
        //Drop down layout style - list view with radio button
        squadlimits_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //attaching data adapter to spinner
        spinner_squadlimit.setAdapter(squadlimits_adapter);

        // A remaining free tournament takes priority in the banner over the credit balance,
        // matching the order used by the price sheet.
        if (NavigationActivity.freeTournaments > 0){
            tv_credits.setText(" 1 free tournament");
        }else {
            tv_credits.setText("Available Credits : "+ NavigationActivity.available_credits);
        }

        // The note stays hidden unless no cached credit log entry mentions "Subscription" yet.
        tv_credits_note.setVisibility(View.GONE);
        if (checkForUserUsedfree50Credits().equals("not used")){
            tv_credits_note.setVisibility(View.VISIBLE);
        }

        //Back button clicked
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TournamentManagementActivity.this.finish();
            }
        });

        //Start date clicked
        LL_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date; there is no minimum or maximum, and nothing
                // checks that the end date falls after the start date.
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(TournamentManagementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // selectedmonth is zero-based, so it indexes the months array directly: index
                    // 2 gives "Mar", and day 5 produces "5-Mar-" followed by the year. Days are
                    // not zero-padded.
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);

                        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                        String monthname = months[selectedmonth];

                        startDate = selectedday + "-" + monthname + "-" + selectedyear;
                        tv_startdate.setText(startDate);
                        // Clears the "Select Start Date" error that validation puts on this field.
                        tv_startdate.setError(null);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        //End date clicked
        LL_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(TournamentManagementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        Calendar myCalendar = Calendar.getInstance();
                        myCalendar.set(Calendar.YEAR, selectedyear);
                        myCalendar.set(Calendar.MONTH, selectedmonth);
                        myCalendar.set(Calendar.DAY_OF_MONTH, selectedday);

                        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                        String monthname = months[selectedmonth];

                        // Same day-Mon-year format as the start date; stored in endDate for
                        // validation and for the season details string.
                        endDate = selectedday + "-" + monthname + "-" + selectedyear;
                        tv_enddate.setText(endDate);
                        tv_enddate.setError(null);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });

        //number of groups plus button clicked
        tv_plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0, so the first tap sets it to 1. The plus button stops
                // at 15 and the minus button at 1, matching the 1–15 range that league validation
                // enforces.
                int placeHolder = 0;
                if (!edit_nooggroups.getText().toString().trim().equals("")) {
                    placeHolder = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                if (placeHolder < 15) {
                    placeHolder++;
                    edit_nooggroups.setText("" + placeHolder);
                }
            }
        });

        //number of groups minus button clicked
        tv_minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int placeHolder = 0;
                if (!edit_nooggroups.getText().toString().trim().equals("")) {
                    placeHolder = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                if (placeHolder > 1) {
                    placeHolder--;
                    edit_nooggroups.setText("" + placeHolder);
                }
            }
        });

        //season plus button clicked
        plus_btn_season.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The season stepper follows the same rules: empty counts as 0, plus is capped at
                // 15, and minus stops at 1. Typing directly into the field can still go beyond 15,
                // because validation only requires at least 1.
                int placeHolder = 0;
                if (!edit_season.getText().toString().trim().equals("")) {
                    placeHolder = Integer.parseInt(edit_season.getText().toString());
                }
                if (placeHolder < 15) {
                    placeHolder++;
                    edit_season.setText("" + placeHolder);
                }
            }
        });

        //season minus button clicked
        minus_btn_season.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int placeHolder = 0;
                if (!edit_season.getText().toString().trim().equals("")) {
                    placeHolder = Integer.parseInt(edit_season.getText().toString());
                }
                if (placeHolder > 1) {
                    placeHolder--;
                    edit_season.setText("" + placeHolder);
                }
            }
        });
    }

    //has user used 50 credits free
    private String checkForUserUsedfree50Credits() {
        // Scans the cached credit log entries and returns "used" if any description field (index 4
        // after splitting on backticks) contains "Subscription", otherwise "not used".
        // subscribeToTournament writes "Tournament Subscription" into that position, so the result
        // flips to "used" after the first creation. The loop runs to the size of the id list but
        // reads the details list; the two lists are appended together in subscribeToTournament.
        // Each entry must have at least five fields.
        String getusedOrNot = "not used";
        for (int i = 0; i < NavigationActivity.credits_history_logsId_list.size(); i++) {
            String getvalue = NavigationActivity.credits_history_logsDetails_list.get(i);
            String[] value = getvalue.split("`");
            if (value[4].contains("Subscription")){
                getusedOrNot = "used";
            }
        }
        return getusedOrNot;
    }

    //show free tournament dialog
    private void showfreeTournamentDialog() {

        // The popup appears only while a free tournament remains. Its OK handler is empty, so
        // tapping it just closes the dialog.
        if (NavigationActivity.freeTournaments > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TournamentManagementActivity.this);
            builder.setTitle("Free Tournament");
            builder.setMessage("Congratulations!!" + "\n\n" + "You have 1 free tournament to create.");
            builder.setCancelable(true);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    //slidingImages
    public void slidingImages() {
        //Slider images
        List<SliderItem> sliderItems = new ArrayList<>();
        // Five fixed slides, each with a drawable and a caption; the other constructor arguments
        // are left empty.
        sliderItems.add(new SliderItem("", R.mipmap.tour1, "Tournament Info", "", ""));
        sliderItems.add(new SliderItem("", R.mipmap.tour2, "Tournament Matches (logos)", "", ""));
        sliderItems.add(new SliderItem("", R.mipmap.tour3, "Points Table", "", ""));
        sliderItems.add(new SliderItem("", R.mipmap.tour4, "Teams with logos", "", ""));
        sliderItems.add(new SliderItem("", R.mipmap.tour5, "Seasonwise Stats", "", ""));

        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), sliderItems, viewPager2,"ProFeatures");
        viewPager2.setAdapter(sliderAdapter);
        // Turning off clipping and keeping three pages off-screen lets neighbouring pages show at
        // the sides. Child 0 of a ViewPager2 is its internal RecyclerView, whose overscroll glow
        // is switched off here.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // r is 1 for the centred page and 0 for a page one slot away, so the height scale
                // runs from 1.0 down to 0.75. A page halfway out (position 0.5) is scaled to
                // 0.875.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.75f + r * 0.25f);
            }
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        // Every page change cancels any pending advance and schedules a new one. The slider
        // therefore moves three seconds after the last change, whether that change was manual or
        // automatic.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                sliderHandler.removeCallbacks(slideRunnable);
                sliderHandler.postDelayed(slideRunnable, 3000);
            }
        });
    }

    /**
     * Created on the main thread during field initialisation, so its runnable can touch the
     * ViewPager2 safely. The runnable moves the slider forward by one page.
     */
    private Handler sliderHandler = new Handler();
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1) ;
        }
    };

    @Override
    protected void onResume() {
        // Restarts auto-advance whenever the screen returns. removeCallbacks first prevents two
        // advances being queued at once.
        super.onResume();
        sliderHandler.removeCallbacks(slideRunnable);
        sliderHandler.postDelayed(slideRunnable, 3000);
    }

    @Override
    protected void onPause() {
        // Stops auto-advance while the activity is not visible.
        super.onPause();
        sliderHandler.removeCallbacks(slideRunnable);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending slides so the runnable cannot touch the pager after destruction.
        // img_back is cleared only if it still refers to this instance's view, so a newer
        // instance's reference is left in place.
        sliderHandler.removeCallbacks(slideRunnable);
        if (img_back != null && img_back == findViewById(R.id.img_back)) {
            img_back = null;
        }
        super.onDestroy();
    }

    //create Tournament clicked
    public void createTournament_clicked() {

        // Validates the form, checks the name is unused, then shows the price sheet that leads to
        // creation.
        LL_create_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name, organizer and place are trimmed; the group and season counts are read as
                // typed.
                final String getname = edit_tourname.getText().toString().trim();
                final String getorg = edittext_org.getText().toString().trim();
                final String getplace = edittext_place.getText().toString().trim();
                final String getnoogroups = edit_nooggroups.getText().toString();

                type = spinner_Type.getSelectedItem().toString();
                squadlimit = spinner_squadlimit.getSelectedItem().toString();
                String getseason = edit_season.getText().toString();

                // Checks run in this order, and the first failure marks its field and returns, so
                // only one error is shown per tap.
                if (getname.isEmpty()) {
                    edit_tourname.setText("");
                    edit_tourname.setError("should not be empty");
                    return;
                }else if (getname.contains("`")) {
                    edit_tourname.setError("Name should not contain special characters (`)");
                    return;
                }else if (getorg.equals("")) {
                    edittext_org.setText("");
                    edittext_org.setError("should not be empty");
                    return;
                }else if (getorg.contains("`")) {
                    edittext_org.setText("");
                    edittext_org.setError("Do not use special characters");
                    return;
                }else if (getplace.equals("")) {
                    edittext_place.setText("");
                    edittext_place.setError("should not be empty");
                    return;
                }else if (getplace.contains("`")) {
                    edittext_place.setText("");
                    edittext_place.setError("Do not use special characters");
                    return;
                }else if (getseason.equals("")) {
                    edit_season.setText("");
                    edit_season.setError("should not be empty");
                    return;
                }else if (Integer.parseInt(getseason) < 1){
                    edit_season.setText("");
                    edit_season.setError("should be greater than 1");
                    return;
                }else if (getnoogroups.equals("")) {
                    edit_nooggroups.setText("");
                    edit_nooggroups.setError("should not be empty");
                    return;
                }else if (type.equals("League Tournament") && (Integer.parseInt(getnoogroups) < 1 || Integer.parseInt(getnoogroups) > 15)) {
                    edit_nooggroups.setError("No of Groups should be between 1-15");
                    return;
                }else if (startDate.equals("")) {
                    tv_startdate.setText("");
                    tv_startdate.setError("Select Start Date");
                    return;
                }else if (endDate.equals("")) {
                    tv_enddate.setText("");
                    tv_enddate.setError("Select End Date");
                    return;
                }

                // By this point the field is known to be non-empty, so the value is taken from
                // parseInt.
                if (getnoogroups.equals("")) {
                    noofgroups = 1;
                } else {
                    noofgroups = Integer.parseInt(getnoogroups);
                }
                // Copies the validated values into fields, because subscribeToTournament and
                // saveNewTournament run later from callbacks and read them from there.
                tournamentname = getname;
                season = Integer.parseInt(getseason);
                location = getplace;
                Organizer = getorg;

                // Single read of every group with the same name. Only a match whose grouptype is
                // "Tournament" blocks creation, so other group types may share the name.
                Query myQuery1 = NavigationActivity.mDatabase.child("Groups_Details").orderByChild("groupname").equalTo(tournamentname);
                myQuery1.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ArrayList<String> arrlist_gameresultsmanage = new ArrayList<String>();
                        for (DataSnapshot postsnapshot : dataSnapshot.getChildren()) {
                            arrlist_gameresultsmanage.add(postsnapshot.child("grouptype").getValue().toString());
                        }

                        if (arrlist_gameresultsmanage.contains("Tournament")){
                            edit_tourname.setError("Name already taken");
                            LL_create_tournament.setEnabled(true);
                        }else {
                            //show to user payment dialog bottom sheet
                            final View dialogView = LayoutInflater.from(TournamentManagementActivity.this).inflate(R.layout.bottom_dialog_premium_payment, null);
                            final BottomSheetDialog bottomDialog = new BottomSheetDialog(TournamentManagementActivity.this);
                            bottomDialog.setContentView(dialogView);

                            TextView tv_mainHeader = (TextView) dialogView.findViewById(R.id.tv_mainHeader);
                            TextView tv_chargesHeader = (TextView) dialogView.findViewById(R.id.tv_chargesHeader);
                            TextView tv_credits = (TextView) dialogView.findViewById(R.id.tv_credits);
                            TextView tv_TotalAmount = (TextView) dialogView.findViewById(R.id.tv_TotalAmount);
                            TextView tv_payment = (TextView) dialogView.findViewById(R.id.tv_payment);
                            LinearLayout LL_Payment = (LinearLayout) dialogView.findViewById(R.id.LL_Payment);

                            TextView tv_header_available = (TextView) dialogView.findViewById(R.id.tv_header_available);
                            TextView tv_note = (TextView) dialogView.findViewById(R.id.tv_note);
                            TextView tv_offerHeader = (TextView) dialogView.findViewById(R.id.tv_offerHeader);
                            TextView tv_charges = (TextView) dialogView.findViewById(R.id.tv_charges);
                            TextView tv_offerValue = (TextView) dialogView.findViewById(R.id.tv_offerValue);

                            tv_mainHeader.setText("Tournament Subscribtion");
                            tv_chargesHeader.setText("Tournament Creation Charges");
                            // The creation charge is fixed at 49, and the same constant is used in
                            // the arithmetic below.
                            tv_charges.setText("49");
                            tv_header_available.setText("(Available Credits : "+ NavigationActivity.available_credits+")");

                            tv_note.setVisibility(View.GONE);
                            if (checkForUserUsedfree50Credits().equals("not used")){
                                tv_note.setVisibility(View.VISIBLE);
                            }

                            //payPrice: credits used, offerPrice: offer discount
                            final int payPrice, offerPrice, freeTournaments = NavigationActivity.freeTournaments, availableCredits = NavigationActivity.available_credits;
                            if (freeTournaments > 0){
                                tv_offerHeader.setText("Offer : 1 free tournament");
                                payPrice = 0;
                                offerPrice = 49;
                                freeTournamentUsedState = "used";
                            }else if (availableCredits > 0){
                                if (checkForUserUsedfree50Credits().equals("not used")){
                                    if (NavigationActivity.available_credits <= 49){
                                        offerPrice = 0;
                                        payPrice = 0;
                                    }else {
                                        offerPrice = 0;
                                        payPrice = NavigationActivity.available_credits - 50;
                                    }
                                }else {
                                    if (NavigationActivity.available_credits <= 49){
                                        offerPrice = 0;
                                        payPrice = NavigationActivity.available_credits;
                                    }else {
                                        offerPrice = 0;
                                        payPrice = 49;
                                    }
                                }
                            }else {
                                offerPrice = 0;
                                payPrice = 0;
                            }

                            // Credits and offer are shown as negatives, or as "0" when nothing
                            // applies.
                            if (payPrice <= 0){
                                tv_credits.setText("0");
                            }else {
                                tv_credits.setText("-" + payPrice);
                            }

                            if (offerPrice <= 0){
                                tv_offerValue.setText("0");
                            }else {
                                tv_offerValue.setText("-" + offerPrice);
                            }

                            // The amount left to pay: with 30 credits, 49 − 0 − 30 = 19, shown as
                            // "(19 INR)". A free tournament gives 0, which switches the button
                            // text to "Create Tournament".
                            int val = 49 - offerPrice - payPrice;
                            tv_TotalAmount.setText(""+val);
                            if (val < 0){
                                Toast.makeText(TournamentManagementActivity.this, "Total Payment should not be less than zero", Toast.LENGTH_SHORT).show();
                            }else if (val == 0){
                                tv_payment.setText("Create Tournament");
                            }else {
                                tv_payment.setText("CONTINUE TO PAYMENT   ("+val+" INR)  -->");
                            }

                            // Final copies let the click listener capture this sheet's values.
                            final int total_amount2 = val, credits_Used2 = payPrice;
                            LL_Payment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    progressDialog.show();
                                    // When nothing is owed, the payment gateway is skipped and
                                    // "noPaymentID" is recorded in the credit log. Otherwise an
                                    // order is requested first, and creation waits for
                                    // onPaymentSuccess.
                                    if (total_amount2 == 0){
                                        subscribeToTournament(credits_Used2,total_amount2,"noPaymentID");
                                    }else {
                                        getOrderID(credits_Used2,total_amount2,"Tournament : "+tournamentname);
                                    }
                                    bottomDialog.dismiss();
                                }
                            });

                            bottomDialog.show();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

            }
        });
    }

    /**
     * Debits the credits spent, appends a log entry both remotely and in the cached lists, then
     * hands off to saveNewTournament using a freshly generated id.
     */
    public void subscribeToTournament(int credits_Used, int total_amount, String payment_ID) {

        NavigationActivity navigationActivity = new NavigationActivity();
        // Clamped so the stored balance never goes below 0; for example, 30 credits minus 30 used
        // gives 0.
        int new_available_credits = NavigationActivity.available_credits - credits_Used;
        if (new_available_credits < 0){
            new_available_credits = 0;
        }

        String currenttime = NavigationActivity.getCurrentDatetime();
        // A push key generated under Groups_Details becomes the tournament id used for every later
        // path in saveNewTournament.
        String tournament_id = NavigationActivity.mDatabase.child("Groups_Details").push().getKey();

        DatabaseReference mDatabase_credits = NavigationActivity.mDatabase.child("CreditsPremium").child(NavigationActivity.mCurrent_user_id);
        String creditsLog_key = mDatabase_credits.child("credits_logs").push().getKey();
        // Backtick-separated fields: credits, amount, "Debited", time, "Tournament Subscription",
        // then id:name, season and payment id. Field 4 is what checkForUserUsedfree50Credits
        // inspects.
        String debitLog_data = ""+credits_Used+"`"+total_amount+"`Debited`"+currenttime+"`Tournament Subscription`"+tournament_id+":"+tournamentname+", Season "+season+":"+payment_ID;

        // One multi-path update writes the new balance and the log entry together.
        Map<String, Object> post_values = new HashMap<>();
        post_values.put("rem_credits", ""+new_available_credits);
        post_values.put("/credits_logs/"+creditsLog_key, debitLog_data);
        mDatabase_credits.updateChildren(post_values);
        // Updates the cached static values so the banner, the note and later price calculations in
        // this session see the debit without reloading.
        NavigationActivity.available_credits = new_available_credits;
        NavigationActivity.credits_history_logsId_list.add(creditsLog_key);
        NavigationActivity.credits_history_logsDetails_list.add(debitLog_data);

        saveNewTournament(tournament_id);
        progressDialog.dismiss();
    }

    /**
     * Writes the default match settings, then the group record. Once the group write succeeds, it
     * adds the creator as scorer and follower, records the season details and the followed-groups
     * entry, and finally opens the new tournament.
     */
    public void saveNewTournament(String new_groupid) {

        Map<String,Object> addValues = new HashMap<>();
        //Default values of additional match settings
        addValues.put("/AdditionalMatchSettings/wideBallRuns", "1 Run");
        addValues.put("/AdditionalMatchSettings/noBallRuns", "1 Run");
        addValues.put("/AdditionalMatchSettings/bye_LegBye", "ON");
        addValues.put("/AdditionalMatchSettings/oneDeclareRuns", "OFF");
        addValues.put("/AdditionalMatchSettings/singleBatting", "OFF");
        addValues.put("/AdditionalMatchSettings/lastManBatting", "OFF");
        NavigationActivity.mDatabase.child("Tournaments").child(new_groupid).updateChildren(addValues);
        // The map is cleared so it can be reused for the group record without carrying the
        // settings keys along.
        addValues.clear();

        // Twelve backtick-separated fields: group count, squad limit, "LIVE", type, start and end
        // dates, four "-" fields, location and organizer.
        final String getFullDetails = noofgroups+"`"+squadlimit+"`LIVE`"+type+"`"+startDate+"`"+endDate+"`-`-`-`-`"+location+"`"+Organizer;
        //create group
        addValues.put("groupname", tournamentname);
        addValues.put("imagePath", "default");
        addValues.put("thumb_image", "default");
        // grouptype "Tournament" is the value the duplicate-name check in createTournament_clicked
        // looks for.
        addValues.put("grouptype", "Tournament");
        addValues.put("created_date", NavigationActivity.getCurrentDatetime());
        addValues.put("creator", NavigationActivity.mCurrent_user_id);
        addValues.put("seasons", "Season"+season);
        NavigationActivity.mDatabase.child("Groups_Details").child(new_groupid).updateChildren(addValues)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Nothing after the group record is written if that write fails; only the
                        // progress dialog is dismissed.
                        if (task.isSuccessful()) {
                            // Decrements the free allowance only if the price sheet applied it,
                            // then writes the current count back either way.
                            if (freeTournamentUsedState.equals("used")){
                                NavigationActivity.freeTournaments -= 1;
                            }
                            Map<String,Object> addValues1 = new HashMap<>();
                            addValues1.put("freeTournaments", NavigationActivity.freeTournaments);
                            NavigationActivity.mDatabase.child("CreditsPremium").child(NavigationActivity.mCurrent_user_id).updateChildren(addValues1);
                            //add scorer as admin in new group
                            NavigationActivity.mDatabase.child("Tournaments").child(new_groupid).child("Scorerss").child(NavigationActivity.mCurrent_user_id).setValue(true);
                            //followers of group
                            NavigationActivity.mDatabase.child("Tournaments").child(new_groupid).child("Followerss").child(NavigationActivity.mCurrent_user_id).setValue(NavigationActivity.deviceToken);
                            //details of the season
                            NavigationActivity.mDatabase.child("Tournaments").child(new_groupid).child("SeasonDetails").child("Season"+season).setValue(getFullDetails);
                            //maintain list of Followed tournaments
                            NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(new_groupid).setValue("None")
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            // The new tournament opens only after the
                                            // followed-groups write succeeds. This activity
                                            // finishes first, so back navigation skips the
                                            // creation form.
                                            if (task.isSuccessful()) {
                                                Toast.makeText(TournamentManagementActivity.this, "'"+tournamentname+"' has been created successfully.", Toast.LENGTH_LONG).show();
                                                TournamentManagementActivity.this.finish();
                                                Intent intent = new Intent(TournamentManagementActivity.this, TournamentActivity.class);
                                                intent.putExtra("tourid", new_groupid);
                                                intent.putExtra("callingFrom", "MainActivity");
                                                startActivity(intent);
                                                TournamentManagementActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                            }
                                        }
                                    });
                            //tournament created toast
                            Toast.makeText(TournamentManagementActivity.this, "Your tournament has been created successfully.", Toast.LENGTH_SHORT).show();
                            navAct.sendUser_Notification(NavigationActivity.nitesh_id,"New Tournament created : ", "Rs. "+total_amount+" by "+NavigationActivity.user_email);

                        }
                        // Runs whether or not the group write succeeded, so the dialog never stays
                        // up after this callback.
                        progressDialog.dismiss();
                    }
                });
    }

    //get order ID from hosted url
    public void getOrderID(final int credits_Used, final int amount, final String tourname) {

        // Asks the app's server for a payment order for amount, then passes the returned order id
        // and receipt to startPayment; credits_Used and tourname are simply carried through.
        JSONObject myObject = new JSONObject();
        try {
            myObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = NavigationActivity.mainDomain + "/razorpay_new1feb/";
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        // The networking client is re-initialised on every call, with 120-second connect, read and
        // write timeouts.
        AndroidNetworking.initialize(TournamentManagementActivity.this, okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        // The JSON amount is sent as the form parameter "x", not as the raw request body.
        AndroidNetworking.post(url+"/pay_android.php")
                .addBodyParameter("x", myObject.toString())
                .setContentType("application/json; charset=utf-8")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response must be JSON containing "order_id" and "receipt"; if
                            // either is missing, the exception is only printed and no payment
                            // sheet opens.
                            JSONObject obj = new JSONObject(response);
                            String ORDERID = obj.getString("order_id");
                            String RECEIPT = obj.getString("receipt");
                            startPayment(credits_Used,amount,tourname,ORDERID,RECEIPT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network or server failure only shows a toast.
                        Toast.makeText(TournamentManagementActivity.this, "Err : "+ anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Opens Razorpay Checkout for the given order. The outcome arrives later in onPaymentSuccess
     * or onPaymentError on this activity.
     */
    public void startPayment(int credits, int amount, String tourname, String orderId, String receiptNo) {
        /**
         * Instantiate Checkout
         */
        credits_Used = credits;
        // Saved to fields because onPaymentSuccess receives only the payment ID and needs these
        // values to record the debit.
        total_amount = amount;
        Checkout checkout = new Checkout();

        /**
         * Set your logo here
         */
        checkout.setImage(R.drawable.logo);

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        checkout.setKeyID(razor_API_key);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Street Cricket Scorer Pro");
            options.put("description", tourname);
            options.put("order_id", orderId);
            options.put("receipt",receiptNo);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // Amount goes in paise as a string: 19 INR becomes "1900".
            options.put("currency", "INR");
            //pass amount in currency subunits
            options.put("amount", ""+amount*100);
            options.put("prefill.email", NavigationActivity.user_email);
            options.put("prefill.contact", "");
            // Lets the user retry a failed payment up to 4 times inside Checkout before the error
            // callback is raised.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            // Passing this activity routes the result to its PaymentResultListener methods.
            checkout.open(this, options);

        } catch(Exception e) {
            // If options cannot be built or Checkout cannot open, the user sees a toast and the
            // progress dialog is dismissed.
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    /**
     * Records the debit and creates the tournament using the split stored by startPayment, with
     * the Razorpay payment ID written into the credit log.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        subscribeToTournament(credits_Used,total_amount,razorpayPaymentID);
        try {
            Toast.makeText(this, "Payment successfull" , Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("unsuccess", "Exception in onPaymentSuccess", e);
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the "description" field from the JSON error response when it can be parsed; the
     * progress dialog is dismissed either way.
     */
    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            String errorDesc = respObj.getString("description");
            Toast.makeText(this, "Payment failed: " + errorDesc, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("success", "Exception in onPaymentError", e);
        }
        progressDialog.dismiss();
    }

}
