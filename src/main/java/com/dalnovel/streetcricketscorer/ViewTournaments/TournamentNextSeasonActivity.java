/*
 * Sets up a new season for an existing tournament and takes payment for it. The form is prefilled
 * from static fields of TournamentActivity, and credits and free tournaments are read from static
 * members of NavigationActivity. The create button checks the form, copies the values into fields
 * and opens a bottom sheet that works out the amount owed. A zero total goes straight to
 * subscribeToTournament. Otherwise getOrderID fetches an order, startPayment opens Razorpay
 * Checkout, and onPaymentSuccess resumes the flow with the credits and amount that startPayment
 * stored. subscribeToTournament debits credits and logs the charge, then saveNewSeason records the
 * season in Firebase.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.google.firebase.database.DatabaseReference;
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

public class TournamentNextSeasonActivity extends AppCompatActivity implements PaymentResultListener {

    /**
     * freeTournaments, available_credits and the credits history lists are static and are also
     * read through the class name, so reads through this instance see the same shared values.
     */
    NavigationActivity navAct = new NavigationActivity();
    /**
     * Used only to read TourId when reopening TournamentActivity; TourId is static and is also
     * read through the class name elsewhere.
     */
    TournamentActivity trAct = new TournamentActivity();

    TextView tv_subtitle,tv_credits,tv_credits_note;
    /**
     * Static, so it outlives this activity; onDestroy clears it only when it still points at this
     * activity's own view.
     */
    public static ImageView img_back;
    LinearLayout LL_startdate,LL_enddate,LL_create_tournament;
    TextView tv_startdate,tv_enddate,tv_plus_btn,tv_minus_btn,plus_btn_season,minus_btn_season;
    Spinner spinner_Type,spinner_squadlimit;
    EditText edit_tourname,edittext_org,edittext_place,edit_nooggroups,edit_season;
    /**
     * Set by startPayment and read back in onPaymentSuccess, because the payment callback delivers
     * only the payment id. The bottom-sheet code declares locals with the same names, which hide
     * these fields there.
     */
    int credits_Used=0,total_amount=0;
    ProgressDialog progressDialog;

    int addDays=0;
    /**
     * Held as "day-Mon-year" strings such as "5-Mar-" plus the year. They are prefilled from the
     * current season, and an empty value blocks creation.
     */
    String startDate="",endDate="";
    /**
     * Filled in when the create button passes validation, then read by the payment flow and
     * saveNewSeason.
     */
    String tournamentname="",type="",location="",Organizer="",squadlimit="11";
    /**
     * Switched to "used" when the bottom sheet applies the free-tournament offer; saveNewSeason
     * then decrements freeTournaments by one.
     */
    String freeTournamentUsedState="not used";
    /**
     * prev_season comes from TournamentActivity.curSeason; validation requires the new season to
     * be greater than it.
     */
    int noofgroups=0,prev_season=0,season=0;
    private ViewPager2 viewPager2;
    /**
     * Created while the activity is built on the main thread, so slideRunnable runs on the UI
     * thread where it can move the pager.
     */
    private Handler sliderHandler = new Handler();

    /**
     * Key id passed to Checkout.setKeyID in startPayment.
     */
    private static final String razor_API_key = "rzp_live_YOUR_KEY_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before showOnScreen reads and fills them, and the progress dialog is
        // built before any payment callback can dismiss it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_next_season);

        tv_subtitle = findViewById(R.id.toolbar_subtitle);
        tv_credits = findViewById(R.id.tv_credits);
        tv_credits_note  = findViewById(R.id.tv_note);

        edit_tourname = findViewById(R.id.edittext_tourname);
        edittext_org = findViewById(R.id.edittext_org);
        edittext_place = findViewById(R.id.edittext_place);
        edit_nooggroups = findViewById(R.id.edit_nooggroups);
        edit_season = findViewById(R.id.edit_season);
        tv_plus_btn = findViewById(R.id.plus_btn);
        tv_minus_btn = findViewById(R.id.minus_btn);
        plus_btn_season = findViewById(R.id.plus_btn_season);
        minus_btn_season = findViewById(R.id.minus_btn_season);

        tv_startdate = findViewById(R.id.tv_startdate);
        tv_enddate = findViewById(R.id.tv_enddate);

        spinner_Type = findViewById(R.id.spinner_Type);
        spinner_squadlimit = findViewById(R.id.spinner_squadlimit);
        LL_startdate = findViewById(R.id.LL_startdate);
        LL_enddate = findViewById(R.id.LL_enddate);
        LL_create_tournament = findViewById(R.id.LL_create_tournament);
        img_back = findViewById(R.id.img_back);



        //allow your app to reduce the latency it encounters when creating standard payment flow for the first time.
        Checkout.preload(getApplicationContext());

        tv_subtitle.setVisibility(View.VISIBLE);

        // Must be bound before slidingImages, which sets its adapter and transformers.
        viewPager2 = findViewById(R.id.pageImageSlider);
        // Not cancellable. It is shown when the payment button is pressed and dismissed at the end
        // of the creation, payment-error and checkout-error paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Creating");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Fills the form before the free-tournament dialog is shown over it.
        showOnScreen();
        showfreeTournamentDialog();

        slidingImages(); // invoke images on Slider
        createTournament_clicked();

    }

    /**
     * Copies the current season's settings from TournamentActivity's statics into the form and
     * attaches listeners to the date rows and the plus/minus buttons.
     */
    public void showOnScreen(){




        tv_subtitle.setText( TournamentActivity.TournamentName);

        String[] types =  {"Knockout Tournament", "League Tournament"};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Type.setAdapter(adapter);
        // Any stored type other than "League Tournament" selects Knockout at index 0.
        if(TournamentActivity.TournamentType.equals("League Tournament")){
            spinner_Type.setSelection(1);
        }
        else{
            spinner_Type.setSelection(0);
        }


        String[] limits = {"11","10","9","8","7","6","5","4","3"};
        ArrayAdapter adapter1 = new ArrayAdapter(this,android.R.layout.simple_spinner_item,limits);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_squadlimit.setAdapter(adapter1);

        // Finds the spinner index whose entry equals Squad_limit. For example, 7 matches limits[4]
        // and selects "7". A limit of 11, or any value outside 3 to 10, falls through to index 0,
        // which is "11".
        if(TournamentActivity.Squad_limit == Integer.parseInt(limits[1])){
            spinner_squadlimit.setSelection(1); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[2])) {
            spinner_squadlimit.setSelection(2); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[3])) {
            spinner_squadlimit.setSelection(3); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[4])) {
            spinner_squadlimit.setSelection(4); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[5])) {
            spinner_squadlimit.setSelection(5); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[6])) {
            spinner_squadlimit.setSelection(6); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[7])) {
            spinner_squadlimit.setSelection(7); }
        else if (TournamentActivity.Squad_limit == Integer.parseInt(limits[8])) {
            spinner_squadlimit.setSelection(8); }
        else{ spinner_squadlimit.setSelection(0); }

        // The name is locked because the new season belongs to the same tournament.
        edit_tourname.setEnabled(false);
        edit_tourname.setText(TournamentActivity.TournamentName);
        edittext_org.setText(TournamentActivity.Organiser);
        edittext_place.setText(TournamentActivity.Place);
        edit_nooggroups.setText(TournamentActivity.No_of_Groups+"");

        startDate = TournamentActivity.start_date;
        tv_startdate.setText(startDate);
        endDate = TournamentActivity.end_date;
        tv_enddate.setText(endDate);

        // A curSeason of "Season3" leaves "3" after removing "Season", so the season box starts at
        // 4. Any other characters left after the removal, such as a space, make parseInt throw.
        prev_season = Integer.parseInt(TournamentActivity.curSeason.replace("Season",""));
        edit_season.setText((prev_season+1)+"");

        // SET CREDITS
        if(NavigationActivity.freeTournaments > 0){
            tv_credits.setText(" 1 free tournament");
        }else{
            tv_credits.setText("Available Credits : "+NavigationActivity.available_credits);
        }
        tv_credits_note.setVisibility(View.GONE);
        // The note shows only while no credits log entry has "Subscription" in its description
        // field.
        if(checkForUserUsedfree50Credits().equals("not used")){
            tv_credits_note.setVisibility(View.VISIBLE);
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LL_startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker always opens on today's date, not on the prefilled start date.
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(TournamentNextSeasonActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, monthOfYear, dayOfMonth);

                                // monthOfYear is zero-based, so it indexes monthName directly:
                                // dayOfMonth 5 with monthOfYear 2 gives "5-Mar-" followed by the
                                // year.
                                String[] monthName = {"Jan", "Feb", "Mar", "Apr", "May", "Jun","Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

                                startDate = ""+dayOfMonth + "-" + monthName[monthOfYear] + "-" + year;
                                tv_startdate.setText(startDate);
                                // Clears the error left by a failed validation, now that a date
                                // has been picked.
                                tv_startdate.setError(null);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();



            }
        });

        LL_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(TournamentNextSeasonActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                Calendar cal = Calendar.getInstance();
                                cal.set(year, monthOfYear, dayOfMonth);

                                String[] monthName = {"Jan", "Feb", "Mar", "Apr", "May", "Jun","Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


                                endDate = ""+dayOfMonth + "-" + monthName[monthOfYear] + "-" + year;
                                tv_enddate.setText(endDate);
                                tv_enddate.setError(null);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });


        tv_plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current=0;
                // A blank box counts as 0, so plus gives 1. Typed text that is not an integer
                // makes parseInt throw.
                if(!edit_nooggroups.getText().toString().trim().equals("")){
                    current = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                // The plus button only steps while the value is below 15, so it never goes past
                // 15.
                if(current < 15){
                    current=current+1;
                    edit_nooggroups.setText(current+"");
                }
            }
        });
        tv_minus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current=0;
                if(!edit_nooggroups.getText().toString().trim().equals("")){
                    current = Integer.parseInt(edit_nooggroups.getText().toString());
                }
                // The minus button never goes below 1; from blank or 0 it does nothing.
                if(current > 1){
                    current = current-1;
                    edit_nooggroups.setText(current+"");
                }
            }
        });
        plus_btn_season.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current=0;
                if(!edit_season.getText().toString().trim().equals("")){
                    current = Integer.parseInt(edit_season.getText().toString());
                }
                // The same 15 cap as the group buttons applies here.
                if(current < 15){
                    current=current+1;
                    edit_season.setText(current+"");
                }
            }
        });
        minus_btn_season.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current=0;
                if(!edit_season.getText().toString().trim().equals("")){
                    current = Integer.parseInt(edit_season.getText().toString());
                }
                // The minus button stops at 1. The create button separately requires a value above
                // prev_season.
                if(current > 1){
                    current = current-1;
                    edit_season.setText(current+"");
                }
            }
        });
    }

    /**
     * Returns "used" when any credits log entry has "Subscription" in its fifth backtick-separated
     * field, which is where subscribeToTournament writes "Tournament Subscription". An entry with
     * fewer than five fields throws. The loop bound uses the ids list while it reads the details
     * list; subscribeToTournament appends to both together.
     */
    private String checkForUserUsedfree50Credits() {
        String status = "not used";
        for(int i=0; i < NavigationActivity.credits_history_logsId_list.size(); i++){
            String data = NavigationActivity.credits_history_logsDetails_list.get(i);
            String[] arr = data.split("`");
            if(arr[4].contains("Subscription")){
                status = "used";
            }
        }
        return status;
    }

    /**
     * Informational only: OK just closes the dialog, and nothing is consumed until a season is
     * saved.
     */
    private void showfreeTournamentDialog() {
        if(NavigationActivity.freeTournaments >0){

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Free Tournament")
                    .setMessage("Congratulations!!\n\nYou have 1 free tournament to create.")
                    .setCancelable(true)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });


            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    public void slidingImages(){

        // Five fixed slides from app resources; the SliderAdapter is given the "ProFeatures" mode
        // string.
        List<SliderItem> sliderItems = new ArrayList<>();
        sliderItems.add(new SliderItem("",R.mipmap.tour1,"Tournament Info" ,"",""));
        sliderItems.add(new SliderItem("",R.mipmap.tour2,"Tournament Matches (logos)" ,"",""));
        sliderItems.add(new SliderItem("",R.mipmap.tour3,"Points Table" ,"",""));
        sliderItems.add(new SliderItem("",R.mipmap.tour4,"Teams with logos" ,"",""));
        sliderItems.add(new SliderItem("",R.mipmap.tour5,"Seasonwise Stats" ,"",""));

        viewPager2.setAdapter(new SliderAdapter(getApplicationContext(),sliderItems,viewPager2,"ProFeatures"));

        // Turning off clipping and keeping three pages offscreen lets the neighbouring slides show
        // at the edges.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its internal RecyclerView, and the overscroll glow is turned
        // off on it.
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {
                // Scales the height by distance from centre: position 0 gives 1.0, position 0.5
                // gives 0.875, and ±1 gives 0.75.
                float r = 1 - Math.abs(position);
                view.setScaleY(0.75f+ r * 0.25f);
            }
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each page change, manual or automatic, restarts the 3-second timer, so a swipe
                // delays the next auto-advance.
                sliderHandler.removeCallbacks(slideRunnable);
                sliderHandler.postDelayed(slideRunnable,3000);

            }
        });

    }
    private  Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances one page; the page-change callback then schedules the next step, which
            // keeps the slideshow going.
            viewPager2.setCurrentItem(viewPager2.getCurrentItem()+1);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting ensures only one pending advance exists.
        sliderHandler.removeCallbacks(slideRunnable);
        sliderHandler.postDelayed(slideRunnable, 3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-advancing while the activity is not visible; onResume restarts it.
        sliderHandler.removeCallbacks(slideRunnable);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending advance so the runnable does not touch the pager after destruction.
        sliderHandler.removeCallbacks(slideRunnable);
        // Clears the static reference only if it still holds this activity's view, so a newer
        // instance's view is left in place.
        if (img_back != null && img_back == findViewById(R.id.img_back)) {
            img_back = null;
        }
        super.onDestroy();
    }

    /**
     * Attaches the create handler. It validates, stores the form values and builds a bottom sheet
     * that prices the season and starts either direct creation or payment.
     */
    public void createTournament_clicked(){
        LL_create_tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String entered_tourname = edit_tourname.getText().toString().trim();
                String entered_org = edittext_org.getText().toString().trim();
                String entered_place = edittext_place.getText().toString().trim();
                String entered_noOfGroups = edit_nooggroups.getText().toString();
                type = spinner_Type.getSelectedItem().toString();
                squadlimit = spinner_squadlimit.getSelectedItem().toString();
                String entered_season = edit_season.getText().toString();


                // The checks stop at the first failure, so only one field shows an error per
                // press.
                if (entered_tourname.isEmpty()) {
                    edit_tourname.setText("");
                    edit_tourname.setError("should not be empty");
                } else if (entered_org.equals("")) {
                    edittext_org.setText("");
                    edittext_org.setError("should not be empty");
                }else if (entered_org.contains("`")) {
                    edittext_org.setText("");
                    edittext_org.setError("Do not use special characters");
                } else if (entered_place.equals("")) {
                    edittext_place.setText("");
                    edittext_place.setError("should not be empty");
                }else if (entered_place.contains("`")) {
                    edittext_place.setText("");
                    edittext_place.setError("Do not use special characters");
                } else if (entered_season.equals("")) {
                    edit_season.setError("should not be empty");
                }
                else if (Integer.parseInt(entered_season) < 0) {
                    edit_season.setError("should be greater than 1");
                }
                else if (Integer.parseInt(entered_season) <= prev_season) {
                    edit_season.setError("should be greater than previous season");
                }
                else if (entered_noOfGroups.equals("")) {
                    edit_nooggroups.setError("should not be empty");
                } else if (type.equals("League Tournament") && (Integer.parseInt(entered_noOfGroups) < 1 || Integer.parseInt(entered_noOfGroups) > 15)) {
                    edit_nooggroups.setError("No of Groups should be between 1-15");
                } else if (startDate.equals("")) {

                    tv_startdate.setText("");
                    tv_startdate.setError("Select Start Date");
                } else if (endDate.equals("")) {
                    tv_enddate.setText("");
                    tv_enddate.setError("Select End Date");

                } else {

                    if (entered_noOfGroups.equals("")) {
                        noofgroups = 1;
                    } else {
                        noofgroups = Integer.parseInt(entered_noOfGroups);
                    }
                    tournamentname = entered_tourname;
                    season = Integer.parseInt(entered_season);
                    location = entered_place;
                    Organizer = entered_org;

                    // Bottom sheet summarising the fixed charge of 49, the credits and offer
                    // applied, and the total.
                    View finalview = LayoutInflater.from(TournamentNextSeasonActivity.this).inflate(R.layout.bottom_dialog_premium_payment, null);
                    final BottomSheetDialog bottomDialog = new BottomSheetDialog(TournamentNextSeasonActivity.this);
                    bottomDialog.setContentView(finalview);

                    final TextView tv_mainHeader = finalview.findViewById(R.id.tv_mainHeader);
                    final TextView tv_chargesHeader = finalview.findViewById(R.id.tv_chargesHeader);
                    final TextView tv_charges = finalview.findViewById(R.id.tv_charges);
                    final TextView tv_credits = finalview.findViewById(R.id.tv_credits);
                    final TextView tv_header_available = finalview.findViewById(R.id.tv_header_available);
                    final TextView tv_offerHeader = finalview.findViewById(R.id.tv_offerHeader);
                    final TextView tv_offerValue = finalview.findViewById(R.id.tv_offerValue);
                    final TextView tv_TotalAmount = finalview.findViewById(R.id.tv_TotalAmount);
                    final TextView tv_note = finalview.findViewById(R.id.tv_note);
                    final TextView tv_payment = finalview.findViewById(R.id.tv_payment);
                    final LinearLayout LL_payment = finalview.findViewById(R.id.LL_Payment);

                    // ADD DATA
                    tv_mainHeader.setText("Tournament Subscribtion");
                    tv_chargesHeader.setText("Tournament Creation Charges");
                    tv_charges.setText("49");

                    // available_credits is static, so this is the same balance shown on the main
                    // form.
                    tv_header_available.setText("(Available Credits : " + navAct.available_credits + ")");

                    tv_note.setVisibility(View.GONE);
                    if (checkForUserUsedfree50Credits().equals("not used")) {
                        tv_note.setVisibility(View.VISIBLE);
                    }


                    // Pricing starts from a charge of 49. A free tournament gives an offer of 49
                    // and a total of 0. With no credits the total stays 49. With credits and no
                    // earlier subscription log entry, a balance up to 49 deducts nothing, and a
                    // larger balance deducts credits minus 50: a balance of 80 deducts 30. After a
                    // subscription, a balance up to 49 is all used, and anything larger deducts
                    // 49.
                    int creditsToUse = 49;
                    int forOffer;
                    if (navAct.freeTournaments > 0) {

                        tv_offerHeader.setText("Offer : 1 free tournament");
                        // Set here, when the sheet is built, rather than after payment.
                        freeTournamentUsedState = "used";
                        forOffer = 49;
                        creditsToUse = 0;
                    } else {
                        if (navAct.available_credits > 0) {
                            if (checkForUserUsedfree50Credits().equals("not used")) {
                                if (navAct.available_credits <= 49) {
                                    forOffer = 0;
                                    creditsToUse = 0;
                                } else {
                                    creditsToUse = navAct.available_credits - 50;
                                    forOffer = 0;
                                }
                            } else {
                                if (navAct.available_credits <= 49) {
                                    creditsToUse = navAct.available_credits;
                                }
                                forOffer = 0;
                            }
                        } else {
                            forOffer = 0;
                            creditsToUse = 0;
                        }
                    }

                    if (creditsToUse <= 0) {
                        tv_credits.setText("0");
                    } else {
                        tv_credits.setText("-" + creditsToUse);
                    }

                    if (forOffer <= 0) {
                        tv_offerValue.setText("0");
                    } else {
                        tv_offerValue.setText("-" + forOffer);
                    }

                    // For example, a balance of 30 after an earlier subscription gives 49 - 30 - 0
                    // = 19. A balance of 120 without one gives 49 - 70 = -21.
                    final int total_amount = 49 - creditsToUse - forOffer;
                    tv_TotalAmount.setText(total_amount + "");


                    // A negative total only shows a toast. Zero relabels the button to create
                    // directly, and a positive total shows the INR amount.
                    if (total_amount < 0) {

                        Toast.makeText(TournamentNextSeasonActivity.this, "Total Payment should not be less than zero", Toast.LENGTH_SHORT).show();

                    } else if (total_amount == 0) tv_payment.setText("Create Tournament");
                    else tv_payment.setText("CONTINUE TO PAYMENT   (" + total_amount + " INR)  -->");

                    // Copied into a final local so the click listener can capture it.
                    final int credits_Used = creditsToUse;
                    LL_payment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            progressDialog.show();

                            // A zero total skips the order server and checkout and passes
                            // "noPaymentID" as the transaction text.
                            if (total_amount == 0) subscribeToTournament(credits_Used, total_amount, "noPaymentID");
                            else getOrderID(credits_Used, total_amount, "Tournament : " + tournamentname);
                            // The sheet closes at once; the progress dialog stays up until the
                            // chosen path ends.
                            bottomDialog.dismiss();
                        }
                    });

                    bottomDialog.show();

                }
            }
        });
    }
    /**
     * Debits tcredits from the shared balance, flooring at 0, and writes the new balance and a log
     * entry to CreditsPremium under the current user. It then mirrors both into the static lists
     * so later checks see this charge, before saving the season. The log entry is
     * backtick-separated: credits, amount, "Debited", time, "Tournament Subscription", then tour
     * id, name, season and transaction text.
     */
    public void subscribeToTournament(int tcredits, int tamount, String transactionData){

        NavigationActivity navAct = new NavigationActivity();
        int numCredits = navAct.available_credits-tcredits;

        if(numCredits < 0){
            numCredits = 0;
        }
        String current_datetime = navAct.getCurrentDatetime();

        DatabaseReference mPremiumCredits = navAct.mDatabase.child("CreditsPremium").child(navAct.mCurrent_user_id);

        // push() generates a fresh, time-ordered key locally, without a server round trip.
        String creditsLogKey =  mPremiumCredits.child("credits_logs").push().getKey();
        String credits_logDetails = tcredits+"`"+tamount+"`Debited`"+current_datetime+"`Tournament Subscription`"+ TournamentActivity.TourId+":"+ tournamentname+", Season "+season+":"+ transactionData;

        Map<String, Object> premiumdata = new HashMap<>();
        premiumdata.put("rem_credits", ""+numCredits);
        // The path is relative to mPremiumCredits, so this single updateChildren call writes both
        // the balance and the new log entry together.
        premiumdata.put("/credits_logs/" + creditsLogKey, credits_logDetails);

        mPremiumCredits.updateChildren(premiumdata);

        // The statics are updated without waiting for the write to finish, so the rest of the app
        // sees the debit at once.
        navAct.available_credits = numCredits;
        navAct.credits_history_logsId_list.add(creditsLogKey);
        navAct.credits_history_logsDetails_list.add(credits_logDetails);

        saveNewSeason();
        // Dismissed as soon as saveNewSeason returns, before the season write completes; the
        // completion listener dismisses it again.
        progressDialog.dismiss();

    }
    /**
     * Rewrites the tournament's season list, writes the user's free-tournament count, then stores
     * the new season's details. Success reopens TournamentActivity. Relies on the fields filled by
     * the create button.
     */
    public void saveNewSeason() {

        ArrayList<String> seasons = new ArrayList<>();

        // Copies the existing list so the static seasonsList itself is not changed.
        for(int i=0; i < TournamentActivity.seasonsList.size(); i++){
            seasons.add(TournamentActivity.seasonsList.get(i));
        }
        seasons.add("Season"+season);

        // Stored as a comma-joined string: [Season1, Season2] plus season 3 gives
        // "Season1,Season2,Season3".
        navAct.mDatabase.child("Groups_Details").child(TournamentActivity.TourId).child("seasons").setValue(TextUtils.join(",",seasons));

        if(freeTournamentUsedState.equals("used")){
            navAct.freeTournaments = navAct.freeTournaments-1;
        }

        Map<String, Object> tData = new HashMap<>();
        // Written on every save, even when no free tournament was used, so the stored count
        // matches the in-memory value.
        tData.put("freeTournaments", navAct.freeTournaments);
        navAct.mDatabase.child("CreditsPremium").child(navAct.mCurrent_user_id).updateChildren(tData);

        // Backtick-separated, in this order: groups, squad limit, "LIVE", type, start, end, four
        // "-" fields, location, organiser.
        String tournamentDetails = noofgroups+"`"+squadlimit+"`LIVE`"+type+"`"+startDate+"`"+endDate+"`-`-`-`-`"
                +location + "`"+Organizer;

        navAct.mDatabase.child("Tournaments").child(TournamentActivity.TourId).child("SeasonDetails").child("Season"+season).setValue(tournamentDetails)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        // On failure only the progress dialog is dismissed, and the user stays on
                        // this screen.
                        if (task.isSuccessful()) {

                            Toast.makeText(TournamentNextSeasonActivity.this, "'" + tournamentname + "' has been created successfully.", Toast.LENGTH_LONG).show();
                            // finish() is called before startActivity, so back navigation from the
                            // reopened TournamentActivity skips this form.
                            finish();
                            Intent intent = new Intent(TournamentNextSeasonActivity.this, TournamentActivity.class);
                            intent.putExtra("tourid",trAct.TourId);
                            intent.putExtra("callingFrom","MainActivity");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            Toast.makeText(TournamentNextSeasonActivity.this, "Your tournament has been created successfully.", Toast.LENGTH_SHORT).show();
                            // The notification text uses the total_amount field set by
                            // startPayment.
                            navAct.sendUser_Notification( navAct.nitesh_id, "New Tournament created : ", "Rs. " + total_amount + " by " + navAct.user_email);

                        }

                        progressDialog.dismiss();

                    }
                });
    }

    /**
     * Asks the order server for an order for the given amount, then passes the returned order_id
     * and receipt to startPayment. The JSON body is sent as the form parameter "x". Networking is
     * re-initialised on each call with 120-second connect, read and write timeouts.
     */
    public void getOrderID(int tcredits, int amount, final String tournamentname) {

        JSONObject body = new JSONObject();
        try {
            body.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String endPoint = "/pay_android.php";
        String URL = navAct.mainDomain + "/razorpay_new1feb/";

                AndroidNetworking.initialize(this, new OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .build());
                AndroidNetworking.setParserFactory(new JacksonParserFactory());
                AndroidNetworking.post(URL+endPoint)
                        .addBodyParameter("x", "" + body.toString())
                        .setContentType("application/json; charset=utf-8")
                        .setTag("test")
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    // The response must be JSON with both "order_id" and
                                    // "receipt"; if either is missing, the exception is only
                                    // printed.
                                    JSONObject object = new JSONObject(response);
                                    String orderID = object.getString("order_id");
                                    String receiptID = object.getString("receipt");

                                    startPayment(tcredits, amount, tournamentname, orderID, receiptID);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {


                                // A network or HTTP failure only shows the error message.
                                Toast.makeText(TournamentNextSeasonActivity.this, "Err : " + anError.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }

    /**
     * Stores credits and amount in fields for onPaymentSuccess, then opens Checkout with the
     * order. The result comes back through this activity's PaymentResultListener methods.
     */
    public void startPayment(final int tcredits, final int amount, final String tournamentname, String orderID, String receiptID) {

        this.credits_Used = tcredits;
        this.total_amount = amount;
        /**
         * Instantiate Checkout
         */

        final Activity activity = this;
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo);
        checkout.setKeyID(razor_API_key);

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            options.put("name", "Street Cricket Scorer Pro");
            options.put("description", tournamentname);
            options.put("order_id", orderID);
            options.put("receipt", receiptID);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // amount in paise
            options.put("amount", "" + amount * 100);

            options.put("prefill.email", navAct.user_email);
            options.put("prefill.contact", "");

            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            // Allows up to four retries within the checkout screen after a failed attempt.
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);

            checkout.open(activity, options);

        } catch (Exception e) {
            // Building the options or opening checkout failed, so the progress dialog is closed
            // here because no callback will follow.
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {

        try {

            subscribeToTournament(credits_Used, total_amount, razorpayPaymentID);

        } catch (Exception e) {
            Log.e("unsuccess", "Exception in onPaymentSuccess", e);
            progressDialog.dismiss();
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {

            JSONObject object = new JSONObject(response);
            String error_description = object.getString("description");

            Toast.makeText(TournamentNextSeasonActivity.this, "Payment failed: "+error_description, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("success", "Exception in onPaymentError", e);
        }

        progressDialog.dismiss();
    }

}
