/*
 * Sells and activates premium subscriptions for the app: it shows a feature slider, the user's
 * credits and subscription status, and offers a free trial, a 30-day PREMIUM plan or a 365-day VIP
 * plan. Subscription, credit and log data live in static fields of NavigationActivity and are
 * mirrored to Firebase Realtime Database under CreditsPremium. A paid purchase goes from the
 * confirm sheet to getOrderID (server order), then startPayment (Razorpay Checkout), then
 * onPaymentSuccess, which calls subscribeToPremium and pays a referral bonus. Zero-cost purchases
 * skip the server and Razorpay and call subscribeToPremium directly, which writes the log entry
 * and refreshes the screen.
 */
package com.dalnovel.streetcricketscorer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.Adapters.SliderAdapter;
import com.dalnovel.streetcricketscorer.Classes.SliderItem;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as Razorpay's PaymentResultListener, so Checkout reports the outcome of co.open back
 * to onPaymentSuccess or onPaymentError on this activity.
 */
public class ProFeaturesActivity extends AppCompatActivity implements PaymentResultListener {
    /**
     * Key id handed to Checkout in startPayment; it must match the account that created the
     * server-side order.
     */
    private static final String razor_API_key = "YOUR_RAZORPAY_KEY_ID"; // razorpay API key
    private ViewPager2 viewPager2;
    /**
     * Runs slideRunnable on the main thread to auto-advance the slider; callbacks are removed on
     * pause and re-posted on resume and on every page change.
     */
    private Handler sliderHandler = new Handler();

    LinearLayout LL_btn_freeTrial, LL_btn_monthly, LL_btn_yearly, LL_premiumVIP;
    TextView tv_purchased, tv_credits, tv_credits_monthly, tv_credits_yearly;

    /**
     * Helper instance used only for getCurrentDatetime and sendUser_Notification in the payment
     * callbacks.
     */
    NavigationActivity nav = new NavigationActivity();
    /**
     * Carry the purchase details from startPayment to onPaymentSuccess, because Razorpay's success
     * callback only supplies the payment id.
     */
    int credits_Used = 0, total_amount = 0, addDays = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_features);
        // Preloads Checkout resources so the payment screen opens faster when startPayment runs
        // later.
        Checkout.preload(getApplicationContext());

        viewPager2 = findViewById(R.id.pageImageSlider);
        LL_btn_freeTrial = findViewById(R.id.LL_btn_freeTrial);
        LL_btn_monthly = findViewById(R.id.LL_btn_monthly);
        LL_btn_yearly = findViewById(R.id.LL_btn_yearly);
        LL_premiumVIP = findViewById(R.id.LL_premiumVIP);

        tv_purchased = findViewById(R.id.tv_purchased);
        tv_credits = findViewById(R.id.tv_credits);
        tv_credits_monthly = findViewById(R.id.tv_credits_monthly);
        tv_credits_yearly = findViewById(R.id.tv_credits_yearly);

        // Listeners are attached once here; the status views are filled in onStart so they refresh
        // each time the activity becomes visible again.
        slidingImages();
        freeTrial_clicked();
        premium_monthly_clicked();
        vip_yearly_clicked();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Re-reads the static credit and subscription state, which may have changed while another
        // screen was in front.
        showOnScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops auto-advancing while the activity is not in the foreground.
        sliderHandler.removeCallbacks(slideRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps a single pending slide, so returning to the screen never queues two
        // timers.
        sliderHandler.removeCallbacks(slideRunnable);
        sliderHandler.postDelayed(slideRunnable, 3000);
    }

    /**
     * Shows credits on all three plan cards and picks one of three states: never subscribed (free
     * trial card), previously subscribed but not now (PREMIUM/VIP card), or an active subscription
     * with days remaining.
     */
    public void showOnScreen(){
        tv_credits.setText("Available Credits : "+ NavigationActivity.available_credits);
        tv_credits_monthly.setText("Available Credits : "+ NavigationActivity.available_credits);
        tv_credits_yearly.setText("Available Credits : "+ NavigationActivity.available_credits);

        // Both optional cards start hidden; the branches below reveal at most one of them.
        LL_btn_freeTrial.setVisibility(View.GONE);
        LL_premiumVIP.setVisibility(View.GONE);

        // Any state other than "not purchased" or one containing "ongoing" leaves both cards
        // hidden and tv_purchased unchanged.
        if(NavigationActivity.subscribtion_state.equals("not purchased")){
            String state = "no subscription yet";
            // Log entries are backtick-separated: credits`amount`Debited/Credited`date`name`extra,
            // so field 4 holds the subscription name; referral entries carry "Bonus Referral
            // Credits" there and never match.
            for(int i = NavigationActivity.credits_history_logsId_list.size() - 1; i >= 0; i--){
                String details = NavigationActivity.credits_history_logsDetails_list.get(i);
                String[] creditDetails = details.split("`");
                // Requires at least five fields per log entry; a shorter entry would throw
                // ArrayIndexOutOfBoundsException.
                if(creditDetails[4].contains("Subscription")){
                    state = "subscribed";
                    break;
                }
            }
            // The free trial is only offered when no earlier subscription appears in the history;
            // otherwise the paid plans card is shown instead.
            if(state.equals("no subscription yet"))
                LL_btn_freeTrial.setVisibility(View.VISIBLE);
            else LL_premiumVIP.setVisibility(View.VISIBLE);

            tv_purchased.setVisibility(View.GONE);
        }
        else if(NavigationActivity.subscribtion_state.contains("ongoing")){
            // An active state is stored as "ongoing`<log key>", so index 1 is the push key of the
            // log entry that started the current subscription.
            String[] keysList = NavigationActivity.subscribtion_state.split("`");
            if(keysList.length > 1){
                String key = keysList[1];
                // Searches from the newest entry because the matching key is normally the most
                // recently added one.
                for(int i = NavigationActivity.credits_history_logsId_list.size() - 1; i >= 0; i--){
                    String tempkey = NavigationActivity.credits_history_logsId_list.get(i);
                    if(tempkey.equals(key)){
                        String details = NavigationActivity.credits_history_logsDetails_list.get(i);
                        String[] creditDetails = details.split("`");
                        String Subscription = creditDetails[4];
                        // Field 5 is the expiry written by subscribeToPremium and still carries
                        // ",paymentID" at its end; parse(String) reads from the start and stops
                        // once the pattern is matched.
                        String expireDate = creditDetails[5];

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
                        try {
                            Date d2 = new Date();
                            Date d1 = sdf.parse(expireDate);
                            long diff = d1.getTime() - d2.getTime();
                            // toDays truncates, so an expiry 29 days and 20 hours away shows "29
                            // days left"; an expiry already passed gives zero or a negative count.
                            int daysLeft = (int) TimeUnit.MILLISECONDS.toDays(diff);
                            Log.d("detailsdetailsdetails", Subscription);
                            if(Subscription.equals("VIP Subscription"))
                                tv_purchased.setText("You have subscribed to VIP (yearly) features. ("+daysLeft+" days left)");
                            else
                                tv_purchased.setText("You have subscribed to PREMIUM (monthly) features. ("+daysLeft+" days left)");
                        }
                        catch (ParseException e) {
                            // An unparsable expiry leaves the previous tv_purchased text in place,
                            // yet the view is still made visible below.
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            tv_purchased.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills the slider with eight local screenshots and titles, and sets up a peeking, scaled
     * carousel that auto-advances every three seconds.
     */
    public void slidingImages(){

        List<SliderItem> sliderItems = new ArrayList<>();
        String screenshot_1_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_1.png";
        String screenshot_2_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_2.png";
        String screenshot_3_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_3.png";
        String screenshot_4_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_4.png";
        String screenshot_5_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_5.png";
        String screenshot_6_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_6.png";
        String screenshot_7_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_7.png";
        String screenshot_8_Url = NavigationActivity.mainDomain + "/scorer/images/screenshot_8.png";


        // Each item uses the bundled mipmap image, so the slider shows content without any network
        // access.
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_1, "Stats", "All Records : Batting, Bowling, Keeping & Fielding, Partnerships, Individual", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_2, "Ranking", "Player of the Year, Batsmen Ranking, Bowler Ranking, Fielder Ranking", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_3, "Players Career", "Players batting, bowling, fielding career, Recent Performances, Yearly Ranking", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_4, "Players Comparison", "Compare players career side by side", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_5, "Analyse Players Contribution", "Players points to check how players have contributed in the match", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_6, "Graphs Analysis", "Manhattan Chart, Worm Chart, RunRate Chart", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_7, "Overs comparison", "Compare both innings overs side by side", ""));
        sliderItems.add(new SliderItem("", R.mipmap.screenshot_8, "Commentary", "Ball by ball commentary", ""));


        SliderAdapter sliderAdapter = new SliderAdapter(getApplicationContext(), sliderItems, viewPager2, "ProFeatures");
        viewPager2.setAdapter(sliderAdapter);

        // Turning off clipping lets neighbouring pages show at the edges, and an offscreen limit
        // of 3 keeps them laid out before they scroll in.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // getChildAt(0) is ViewPager2's internal RecyclerView; disabling its overscroll removes
        // the edge glow at the first and last page.
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // r is 1 for the centred page and 0 one page away, so a page at position 0 scales
                // to 1.0 and one at ±1 to 0.75, giving the shrunken neighbours.
                float r = 1 - Math.abs(position);
                page.setScaleY(0.75f + r * 0.25f);
            }
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        // Any selection, by swipe or by slideRunnable, restarts the three-second countdown so a
        // manual swipe is not followed by an immediate jump.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                sliderHandler.removeCallbacks(slideRunnable);
                sliderHandler.postDelayed(slideRunnable, 3000);
            }
        });
    }


    /**
     * Advances one page; at the last page ViewPager2 keeps the current item since the index is out
     * of range.
     */
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    };


    /**
     * Lets a first-time user spend credits on a 30-day trial without any payment.
     */
    public void freeTrial_clicked(){
        LL_btn_freeTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ProFeaturesActivity.this);
                builder.setTitle("Use available "+ NavigationActivity.available_credits +" Credits");
                builder.setMessage("You have "+ NavigationActivity.available_credits +" credits available in your account. Start a free trial by using it.");
                builder.setCancelable(true);
                builder.setPositiveButton(
                        "Ok Continue",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Debits a fixed 50 credits with amount 0; subscribeToPremium
                                // clamps the balance at zero if fewer than 50 are available.
                                subscribeToPremium(50, 0, 30, "noPaymentID");
                                Toast.makeText(ProFeaturesActivity.this, "You have successfully subscribed to premium features.", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert1 = builder.create();
                alert1.show();
            }
        });
    }

    public void premium_monthly_clicked(){
        LL_btn_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 49 INR for 30 days; the 30 also makes subscribeToPremium name it PREMIUM and set
                // freeTournaments to 0.
                showConfirmBottomdialog(49, 0, 30, "PREMIUM");
            }
        });
    }

    public void vip_yearly_clicked(){
        LL_btn_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 499 INR for 365 days; the 365 is what later marks the purchase as VIP in
                // subscribeToPremium, startPayment and onPaymentSuccess.
                showConfirmBottomdialog(499, 0, 365, "VIP");
            }
        });
    }



    /**
     * Shows a bottom sheet with the price breakdown (charges, credits applied, offer, total) and
     * on tap either activates the plan at once or starts the paid flow.
     */
    public void showConfirmBottomdialog(int amount, int discount, int addDays, String subscriptionType){
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_premium_payment, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);

        TextView tv_mainHeader, tv_chargesHeader, tv_charges, tv_credits, tv_offerHeader, tv_offerValue, tv_TotalAmount, tv_payment;
        LinearLayout LL_Payment;

        tv_mainHeader = view.findViewById(R.id.tv_mainHeader);
        tv_chargesHeader = view.findViewById(R.id.tv_chargesHeader);
        tv_charges = view.findViewById(R.id.tv_charges);
        tv_credits = view.findViewById(R.id.tv_credits);
        tv_offerHeader = view.findViewById(R.id.tv_offerHeader);
        tv_offerValue = view.findViewById(R.id.tv_offerValue);
        tv_TotalAmount = view.findViewById(R.id.tv_TotalAmount);
        tv_payment = view.findViewById(R.id.tv_payment);
        LL_Payment = view.findViewById(R.id.LL_Payment);

        if(subscriptionType.equals("PREMIUM")){
            tv_mainHeader.setText("PREMIUM  (Monthly)");
            tv_chargesHeader.setText("Premium Monthly Charges");
        }
        else if(subscriptionType.equals("VIP")){
            tv_mainHeader.setText("VIP  (Yearly)");
            tv_chargesHeader.setText("VIP Yearly Charges");
        }

        tv_charges.setText(""+amount);

        // Credits cover up to the full price: with amount 49, a balance of 30 applies 30, a
        // balance of 100 applies 49, and a zero or negative balance applies none.
        int usingCredits = 0;
        if(NavigationActivity.available_credits <= 0) usingCredits = 0;
        else if(NavigationActivity.available_credits > amount) usingCredits = amount;
        else usingCredits = NavigationActivity.available_credits;

        if (usingCredits <= 0) tv_credits.setText("0");
        else tv_credits.setText("-"+usingCredits);

        if (discount <= 0) tv_offerValue.setText("0");
        else tv_offerValue.setText("-"+discount);

        // Example: 49 - 30 - 0 = 19 INR payable; with 100 credits it becomes 49 - 49 - 0 = 0.
        int payable = amount - usingCredits - discount; //>> Rs.
        tv_TotalAmount.setText(""+payable);
        // A negative total only shows a toast; the payment button's click handler is still
        // attached below.
        if (payable < 0) Toast.makeText(this, "Total Payment should not be less than zero", Toast.LENGTH_SHORT).show();
        else if(payable == 0){
            if(subscriptionType.equals("VIP")) tv_payment.setText("Start VIP subscription");
            else if(subscriptionType.equals("PREMIUM")) tv_payment.setText("Start PREMIUM subscription");
        }
        else tv_payment.setText("CONTINUE TO PAYMENT   ("+payable+" INR)  -->");

        // Copied into a local assigned once, because usingCredits is reassigned above and cannot
        // be captured by the anonymous listener.
        int credits_Used = usingCredits;
        LL_Payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero total skips the server order and Razorpay entirely and activates straight
                // away with the placeholder payment id.
                if(payable == 0) subscribeToPremium(credits_Used, payable, addDays, "noPaymentID");
                else{
                    getOrderID(credits_Used, payable, addDays);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Activates a plan locally and remotely: lowers the credit balance, computes an expiry adddays
     * from now, writes the state and a new log entry to Firebase, then updates the static copies
     * and the screen.
     */
    public void subscribeToPremium(int Credits_Used, int amount, int adddays, String PaymentID){
        // premium 30 days => 49 continue

        NavigationActivity nav = new NavigationActivity();
        // Never stores a negative balance; e.g. 30 credits minus the trial's 50 becomes 0.
        int newCredits = NavigationActivity.available_credits - Credits_Used;
        if(newCredits < 0) newCredits = 0;
        String dateTime = nav.getCurrentDatetime();
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, adddays);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        // Unlike the parse pattern in showOnScreen, this format includes the AM/PM marker.
        String expireDate = df.format(cal.getTime());

        String subscriptionName;
        // Only a 365-day duration counts as VIP and grants a free tournament; any other duration
        // is recorded as PREMIUM.
        if(adddays == 365){
            NavigationActivity.freeTournaments = 1;
            subscriptionName = "VIP Subscription";
        }
        else {
            NavigationActivity.freeTournaments = 0;
            subscriptionName = "PREMIUM Subscription";
        }

        DatabaseReference mdbRef = NavigationActivity.mDatabase.child("CreditsPremium").child(NavigationActivity.mCurrent_user_id);
        // push() generates a unique, time-ordered key locally; it becomes both the log entry id
        // and the pointer stored in the subscription state.
        String credits_key = mdbRef.child("credits_logs").push().getKey();

        // credits log entry: credits`amount`Debited`date`subscription`expireDate,paymentID
        String creditDetails = Credits_Used+"`"+amount+"`Debited`"+dateTime+"`"+subscriptionName+"`"+expireDate+","+PaymentID;

        Map mapDetails = new HashMap<>();
        mapDetails.put("rem_credits", ""+newCredits);
        mapDetails.put("subscription", "ongoing"+"`"+credits_key);
        mapDetails.put("freeTournaments", NavigationActivity.freeTournaments);
        // The leading-slash key writes a nested path, so balance, state, tournaments and the new
        // log entry go out in one updateChildren call.
        mapDetails.put("/credits_logs/"+credits_key, creditDetails);
        mdbRef.updateChildren(mapDetails);


        // The static copies are updated right away, without waiting for the Firebase write, so
        // showOnScreen can find the new key in the history lists.
        NavigationActivity.available_credits = newCredits;
        NavigationActivity.subscribtion_state = "ongoing"+"`"+credits_key;
        NavigationActivity.credits_history_logsId_list.add(credits_key);
        NavigationActivity.credits_history_logsDetails_list.add(creditDetails);
        showOnScreen();

    }



    /**
     * Asks the app's server to create a payment order for the amount in INR; a response holding
     * order_id and receipt continues to startPayment.
     */
    public void getOrderID(int Credits_Used, int amount, int adddays){
        JSONObject json = new JSONObject();
        try {
            // put(String, int) cannot fail here, so the catch is only needed to satisfy the
            // checked exception.
            json.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String URL = NavigationActivity.mainDomain + "/razorpay_new1feb/";

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();

        // Re-initialises the networking library with 120-second timeouts on each call before
        // sending the request.
        AndroidNetworking.initialize(this, okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        // The JSON is sent as the value of a single body parameter named "x".
        AndroidNetworking.post(URL+"/pay_android.php")
                .addBodyParameter("x", json.toString())
                .setContentType("application/json; charset=utf-8")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws if either key is missing, so a response without an
                            // order only prints a stack trace and no payment screen opens.
                            String order_id = object.getString("order_id");
                            String receipt = object.getString("receipt");
                            startPayment(Credits_Used, amount, adddays, order_id, receipt);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP failures show the library's message; nothing is charged
                        // and no subscription is written.
                        Toast.makeText(ProFeaturesActivity.this, "Err : "+anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /* start payment from razorPay */
    public void startPayment(int Credits_Used, int Total_amount, int Days, String paymentID, String receipt){

        // Saved into fields because onPaymentSuccess only receives the payment id and needs these
        // to activate the plan.
        credits_Used = Credits_Used;
        total_amount = Total_amount;
        addDays = Days;

        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setImage(R.drawable.logo);
        co.setKeyID(razor_API_key);

        try {
            JSONObject options = new JSONObject();

            options.put("name", "Street Cricket Scorer Pro");
            if(addDays == 365)  options.put("description", "VIP charges");
            else options.put("description", "PREMIUM charges");
            // paymentID here holds the order_id returned by the server, which ties the Checkout
            // payment to that order.
            options.put("order_id", paymentID); // Order ID generated by Orders API
            options.put("receipt", receipt);

            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Razorpay expects the smallest currency unit, so 19 INR is sent as "1900" paise.
            options.put("amount", ""+(total_amount * 100)); // multiple rs with 100 paise i.e.. send in paisa
            options.put("prefill.email", NavigationActivity.user_email); // you use your customer's email
            options.put("prefill.contact",""); // customer's mobile number

            JSONObject retry = new JSONObject();
            retry.put("enabled", true);
            // Lets the user retry a failed payment up to four times inside the Checkout screen
            // before it reports an error.
            retry.put("max_count", 4);
            options.put("retry", retry);
            // Checkout builds its UI on the given activity and reports back through this class's
            // PaymentResultListener methods.
            co.open(activity, options);
        } catch (Exception e) {
            // Any exception while building options or opening Checkout ends the flow with a toast;
            // the saved fields are left as set above.
            Toast.makeText(activity, "Error in payment: "+ e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        // s is the Razorpay payment id, which ends up in field 5 of the new log entry after the
        // comma.
        subscribeToPremium(credits_Used, total_amount, addDays, s);

        // Integer division rounds down: 499 INR gives 99 credits, 19 INR gives 3, and an amount
        // below 5 gives 0 and skips the bonus.
        int referredBonus = ((int)(total_amount * 20)) / 100; // 20% of the amount, in credits
        if(referredBonus > 0) bonusCreditsToReferUser(referredBonus);

        try {
            View view1 = LayoutInflater.from(this).inflate(R.layout.custom_payement_successfull, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view1);
            builder.setCancelable(true);

            TextView tv_desc = (TextView) view1.findViewById(R.id.tv_desc);
            TextView tv_header = (TextView) view1.findViewById(R.id.tv_header);

            // The expiry is recomputed here for display, so it can differ from the stored one by
            // the seconds that passed since subscribeToPremium.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, addDays);
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
            String expireDate = df.format(cal.getTime());

            if(addDays == 365){
                tv_header.setText("VIP  yearly  subscription");
                tv_desc.setText("You have subscribed to VIP yearly services.\nYour Subscription will be end on " + expireDate + ".");
            } else {
                tv_header.setText("PREMIUM  monthly  subscription");
                tv_desc.setText("You have subscribed to PREMIUM monthly services.\nYour Subscription will be end on " + expireDate + ".");
            }

            AlertDialog alert1 = builder.create();
            alert1.show();        // show the alert dialog

            /* send notification to get payment data */
            nav.sendUser_Notification(NavigationActivity.nitesh_id, "New Payment Deposited ", "Rs. "+total_amount+" by "+NavigationActivity.user_email);

        } catch (Exception e) {
            Log.e("unsuccess", "Exception in onPaymentSuccess", e);
            // An error here only affects the dialog or the notification; the subscription and
            // referral bonus have already been written above.
            Toast.makeText(this, "Error : "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            // The error text from Checkout is expected to be JSON with a description; any other
            // text is only logged.
            JSONObject object = new JSONObject(s);
            String description = object.getString("description");
            Toast.makeText(this, "Payment failed: "+description, Toast.LENGTH_SHORT).show();
        }
        catch (Exception e) {
            Log.e("success", "Exception in onPaymentError", e);
        }
    }

    /**
     * Gives the user who referred this one a credit bonus, records it in that user's credit log
     * and in the referral's UsedBy tally, and notifies them.
     */
    public void bonusCreditsToReferUser(int refer_bonus){ // add bonus to Referred user Credits System

            DatabaseReference dbRef = NavigationActivity.mDatabase.child("CreditsPremium").child(NavigationActivity.referByUserId);
            // A single read of the referrer's balance, followed by a separate write of balance
            // plus bonus.
            dbRef.child("rem_credits").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // If the referrer has no rem_credits node, no bonus, log entry, referral tally
                    // or notification is written.
                    if (snapshot.exists()){
                        // The balance is stored as a string, as subscribeToPremium writes it, so
                        // it is parsed back to an int before adding.
                        int old_amount = Integer.parseInt(snapshot.getValue().toString());
                        int new_amount = old_amount + refer_bonus;

                        String push_key = dbRef.child("credits_logs").push().getKey();
                        int credits_paid = refer_bonus;
                        String date = nav.getCurrentDatetime();
                        String remarks = "Bonus Referral Credits";
                        // Same backtick layout as debit entries, with "Credited", amount 0 and the
                        // payer's user id and name in the last field.
                        String creditDetails = credits_paid + "`0`Credited`" + date + "`" + remarks +"`" + NavigationActivity.mCurrent_user_id +","+NavigationActivity.username;

                        Map credits = new HashMap<>();
                        credits.put("rem_credits", ""+new_amount);
                        credits.put("/credits_logs/"+push_key, creditDetails);
                        // Balance and log entry go out together in one multi-path update, as in
                        // subscribeToPremium.
                        dbRef.updateChildren(credits);

                        // add this bonus referral credit to a logs
                        DatabaseReference db_referrals = NavigationActivity.mDatabase.child("Referrals").child(NavigationActivity.referedCode).child("UsedBy").child(NavigationActivity.mCurrent_user_id);
                        db_referrals.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snap) {
                                Map map = new HashMap<>();
                                // The tally per referred user accumulates across purchases, e.g.
                                // an earlier 99 plus a new 3 stores "102"; a first purchase stores
                                // the bonus alone.
                                if (snap.exists()){
                                    int old = Integer.parseInt(snap.getValue().toString());
                                    int newValue = old + refer_bonus;
                                    map.put(NavigationActivity.mCurrent_user_id, ""+newValue);
                                }
                                else{
                                    map.put(NavigationActivity.mCurrent_user_id, ""+refer_bonus);
                                }

                                DatabaseReference dbref = NavigationActivity.mDatabase.child("Referrals").child(NavigationActivity.referedCode).child("UsedBy");
                                // Writing through the parent UsedBy node updates only this user's
                                // child and leaves other users' tallies untouched.
                                dbref.updateChildren(map); // update new Bonus amount for each user separately
                            }
                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {
                            }
                        });

                        // send notification to Referral Username
                        String mssg = "Congratulations!! You have received a referral bonus from '"+NavigationActivity.username+"'.";
                        // Sent right after the Firebase writes are issued, without waiting for
                        // them to finish.
                        nav.sendUser_Notification(NavigationActivity.referByUserId, "You Earned "+refer_bonus+" Credits", mssg);
                    }
                }
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // for back navigation
        // Only the first key-down of a held back key closes the screen; repeats fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
