/*
 * Provides an admin screen that writes to the Firebase Realtime Database through
 * NavigationActivity.mDatabase. A credit grant goes from the send button to checkUserExist. That
 * method either tops up an existing CreditsPremium record or creates one through
 * showDialog_freeTrialCredits. It then calls check_myReferCode, which with the recursive
 * check_referCodeExist gives the user a six-letter referral code. The activate button looks a user
 * up by email and records a subscription, with its expiry date, in the credit log. These steps
 * share mCurrent_user_id and uDatabase, set and read inside asynchronous callbacks, while a
 * RecyclerView mirrors deleted_Groups until onDestroy detaches its listener.
 */
package com.dalnovel.streetcricketscorer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.SearchTeamAdapter;
import com.dalnovel.streetcricketscorer.Classes.Groups;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeveloperActivity extends AppCompatActivity {
    /**
     * Built with new rather than started as an activity, and used here only for getCurrentDatetime
     * and sendUser_Notification.
     */
    NavigationActivity nav = new NavigationActivity();

    EditText edittext_id, edittext_credits,edittext_days;
    TextView tv_count;
    Button button_sendCredits,button_activate;

    /**
     * Target user shared by the credit, referral and subscription callbacks; each callback reads
     * the field when it runs, not the value it held when the callback was registered.
     */
    String mCurrent_user_id = "";
    /**
     * Points at CreditsPremium/<mCurrent_user_id>; set by checkUserExist and activatePackage_user
     * and used by the later writes to that record.
     */
    DatabaseReference uDatabase;
    int counter = 1;

    ProgressDialog progressDialog;
    AutoCompleteTextView autoComplete_emailid;
    /**
     * Filled by getAllUsers in matching order, so index i in each list refers to the same user.
     */
    public ArrayList<String> uniqueId_arr,userId_arr,userEmail_arr;
    Spinner spinner_package;

    public static RecyclerView recyclerView;
    public static List<Groups> listTeams;
    /**
     * Parallel lists kept in the same order as listTeams; onChildRemoved relies on that to use one
     * index for all of them.
     */
    public ArrayList<String> grpid_list, name_list, type_list,thumb_list,followCount_list;
    SearchTeamAdapter searchAdapter;
    /**
     * Kept so onDestroy can detach the deleted_Groups listener.
     */
    ChildEventListener deletedGroupsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);

        edittext_id = (EditText)findViewById(R.id.edittext_id);
        edittext_credits= (EditText)findViewById(R.id.edittext_credits);

        button_sendCredits = (Button)findViewById(R.id.button_sendCredits);
        tv_count = (TextView)findViewById(R.id.tv_count);

        autoComplete_emailid = (AutoCompleteTextView)findViewById(R.id.autoComplete_emailid);
        edittext_days = (EditText) findViewById(R.id.edittext_days);
        spinner_package = (Spinner)findViewById(R.id.spinner_package);
        button_activate = (Button) findViewById(R.id.button_activate);

        // activatePackage_user matches this text: an item containing VIP selects the 365-day plan,
        // any other item the 30-day plan.
        String[] items = new String[]{"PREMIUM (monthly)", "VIP (yearly)"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_package.setAdapter(adapter);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Needs only recyclerView, which is set up just above, so it can run before the progress
        // dialog exists.
        getDeletedGroups();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays up until the lookup callback in activatePackage_user
        // dismisses it.
        progressDialog.setCancelable(false);


        button_sendCredits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String user_id = edittext_id.getText().toString();
                String credits_txt = edittext_credits.getText().toString();

                // Both fields must be non-empty; credits_txt must also hold an int, since parseInt
                // throws on other text.
                if (user_id.equals("") || credits_txt.equals("")) {
                    Toast.makeText(DeveloperActivity.this, "not empty", Toast.LENGTH_SHORT).show();
                } else {
                    // This local shadows the field of the same name; checkUserExist copies it into
                    // the field.
                    String mCurrent_user_id = user_id.trim();
                    int credits = Integer.parseInt(credits_txt);

                    checkUserExist(mCurrent_user_id,credits);

                    // The inputs are cleared straight away, before the asynchronous database read
                    // completes.
                    edittext_id.setText("");
                    edittext_credits.setText("");
                }
            }
        });

        button_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activatePackage_user();
            }
        });

    }

    /**
     * Reads every child of Users once and gives the email autocomplete entries of the form
     * email|key; a user without userEmail yields |key. A threshold of 1 shows suggestions after
     * one typed character.
     */
    public void getAllUsers(){
        NavigationActivity.mDatabase.child("Users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                uniqueId_arr = new ArrayList<>();
                userId_arr = new ArrayList<>();
                userEmail_arr = new ArrayList<>();

                for (DataSnapshot ds:snapshot.getChildren()){

                    String key = ds.getKey().toString();
                    String emailId = "";

                    if(ds.child("userEmail").exists()){
                        emailId = ds.child("userEmail").getValue().toString();
                    }

                    uniqueId_arr.add(emailId + "|" + key);
                    userId_arr.add(key);
                    userEmail_arr.add(emailId);
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(DeveloperActivity.this, android.R.layout.simple_spinner_item, uniqueId_arr);
                autoComplete_emailid.setThreshold(1);
                autoComplete_emailid.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Reads CreditsPremium/<user_id> once. An existing record gets newCredits added to
     * rem_credits, which is stored as a string: with rem_credits "20" and newCredits 30 the new
     * value is "50". A missing record is created with trial credits instead. In both cases
     * check_myReferCode runs afterwards. An existing rem_credits must hold an integer string, or
     * parseInt throws.
     */
    public void checkUserExist(String user_id, final int newCredits){

        mCurrent_user_id = user_id;
        // Set before the read so the callback and the methods it calls all reach this user's
        // record.
        uDatabase = NavigationActivity.mDatabase.child("CreditsPremium").child(mCurrent_user_id);
        uDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if(snapshot.exists()){

                    //old credits
                    int old_credit = Integer.parseInt(snapshot.child("rem_credits").getValue().toString());

                    //add new credits
                    String credits_push = uDatabase.child("credits_logs").push().getKey();

                    //send new credits logs
                    String credits_data = newCredits + "`0`Credited`" + nav.getCurrentDatetime() + "`Bonus Credits`For your Donation";
                    // Balance and log entry go in one updateChildren call, so both are written
                    // together; the key starting with a slash addresses a nested path under
                    // uDatabase.
                    Map upd_creditsData = new HashMap();
                    upd_creditsData.put("rem_credits", "" + (old_credit + newCredits));
                    // Log entries are backtick-separated fields: credited amount, debited amount,
                    // kind, time, title and note.
                    upd_creditsData.put("/credits_logs/" + credits_push, credits_data);
                    uDatabase.updateChildren(upd_creditsData);

                    //send notification
                    String title = "Extra Bonus Credits";
                    String message = "Extra " + newCredits + " Bonus Credits has added to your account.";
                    nav.sendUser_Notification(mCurrent_user_id,title,message);

                    Toast.makeText(DeveloperActivity.this, "Credits added to Users Account", Toast.LENGTH_SHORT).show();

                } else {
                    String referredByUser = "-";
                    String referedCodeUsed = "-";

                    showDialog_freeTrialCredits(referedCodeUsed,referredByUser,newCredits);
                }

                // Runs after either branch; when myReferCode is absent or "-", a referral code is
                // assigned.
                check_myReferCode();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Creates the record in one write with 50 trial credits, "-" referral fields, zero free
     * tournaments and no subscription, then notifies the user. After 3000 ms it writes a bonus log
     * entry and sets rem_credits outright to 50 + newCredits, for example "80" for newCredits 30,
     * instead of adding to the stored value.
     */
    public void showDialog_freeTrialCredits(String referedCodeUsed, String referredByUser, final int newCredits){
        //add new credits
        String credits_push = uDatabase.child("credits_logs").push().getKey();

        //send new credits logs
        String credits_data = "50`0`Credited`" + nav.getCurrentDatetime() + "`Free Trial`-";
        Map upd_creditsData = new HashMap();
        upd_creditsData.put("rem_credits", "" + 50);
        upd_creditsData.put("referByUser", referredByUser);
        upd_creditsData.put("referedCode", referedCodeUsed);
        upd_creditsData.put("myReferCode", "-");
        upd_creditsData.put("freeTournaments", 0);
        upd_creditsData.put("subscription", "not purchased");
        upd_creditsData.put("/credits_logs/" + credits_push, credits_data);
        uDatabase.updateChildren(upd_creditsData);

        //send notification
        String title = "Free Trial Credits";
        String message = "Free 50 credits has been added to your account";
        nav.sendUser_Notification(mCurrent_user_id,title,message);

        Toast.makeText(this, "Free 50 Credits has been added to users account", Toast.LENGTH_SHORT).show();

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the delayed Toast runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //add new credits
                String credits_push = uDatabase.child("credits_logs").push().getKey();

                //send new credits logs
                String credits_data = newCredits + "`0`Credited`" + nav.getCurrentDatetime() + "`Bonus Credits`For your Donation";
                Map upd_creditsData = new HashMap();
                upd_creditsData.put("/credits_logs/" + credits_push, credits_data);
                upd_creditsData.put("rem_credits", "" + (50 + newCredits));
                uDatabase.updateChildren(upd_creditsData);

                //send notification
                String title = "Extra Bonus Credits";
                String message = "Extra " + newCredits + " Bonus Credits has added to your account. Thank you for your donation.";
                nav.sendUser_Notification(mCurrent_user_id,title,message);

                Toast.makeText(DeveloperActivity.this, "Credits added to Users Account", Toast.LENGTH_SHORT).show();
            }
        },3000);
    }

    /**
     * Reads myReferCode once; a value other than "-" is kept as is, otherwise the first six
     * characters of mCurrent_user_id, upper-cased, are tried as a new code.
     */
    public void check_myReferCode(){
        uDatabase.child("myReferCode").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists() && !snapshot.getValue().toString().equals("-")){

                } else {
                    // mCurrent_user_id needs at least six characters here, since substring throws
                    // otherwise.
                    String str = mCurrent_user_id.substring(0,6);

                    //check referrals (if code exist or not); if exist then othercode
                    check_referCodeExist(str.toUpperCase(),0,6);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Slides a six-character window along mCurrent_user_id until it finds a code not yet listed
     * under Referrals. For the id abcdefgh it tries ABCDEF, then BCDEFG, then CDEFGH. After that
     * next_last would be 9, past the length 8, so the recursion stops without writing a code.
     */
    public void check_referCodeExist(String code, int start, int last){
        NavigationActivity.mDatabase.child("Referrals").child(code).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if(snapshot.exists()){
                    int next_start = start + 1;
                    int next_last = last + 1;

                    // Keeps the window inside the id so substring stays in range.
                    if(next_last <= mCurrent_user_id.length()) {
                        String str = mCurrent_user_id.substring(next_start,next_last);
                        check_referCodeExist(str.toUpperCase(),next_start,next_last);
                    }
                } else {
                    //add in users referCode
                    Map upd_data = new HashMap();
                    upd_data.put("myReferCode", code);
                    uDatabase.updateChildren(upd_data);

                    //add in Referrals
                    upd_data.clear();
                    upd_data.put("userid", mCurrent_user_id);
                    NavigationActivity.mDatabase.child("Referrals").child(code).updateChildren(upd_data);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Looks up users whose userEmail equals the typed text exactly, works out an expiry date from
     * the chosen plan plus extra days, and writes a subscription marker and a debit log entry to
     * CreditsPremium for each match.
     */
    public void activatePackage_user(){
        String userInfo = autoComplete_emailid.getText().toString();
        String daysFor = edittext_days.getText().toString();
        String pack_name = spinner_package.getSelectedItem().toString();

        if(userInfo.equals("") || daysFor.equals("")){
            Toast.makeText(this, "Fill all details", Toast.LENGTH_SHORT).show();
        } else {
            // daysFor must hold an int; it is added to the plan length.
            int add_days = Integer.parseInt(daysFor);
            String email = userInfo.trim();

            // Only text containing this suffix goes to the lookup; any other input shows a toast
            // instead.
            if(email.contains("@gmail.com")) {

                progressDialog.show();
                //find the user by email
                NavigationActivity.mDatabase.child("Users").orderByChild("userEmail").equalTo(email).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                // Reassigned for each match, so when several users share an email
                                // each one gets its own package write, notification and toast.
                                mCurrent_user_id = ds.getKey().toString();

                                uDatabase = NavigationActivity.mDatabase.child("CreditsPremium").child(mCurrent_user_id);
                                int total_days = 0, credit = 0;
                                String package_id;
                                String packageName = "";

                                //set package
                                if (pack_name.contains("VIP")) {
                                    total_days = 365;
                                    credit = 499;
                                    packageName = "VIP Subscription";
                                } else {
                                    total_days = 30;
                                    credit = 49;
                                    packageName = "PREMIUM Subscription";
                                }

                                // Example: VIP with 10 extra days gives 375, so the expiry falls
                                // 375 days from now.
                                total_days = total_days + add_days;

                                Calendar cal_act = null;
                                String date = null;
                                String currentdatetime = nav.getCurrentDatetime();
                                cal_act = Calendar.getInstance();
                                cal_act.add(Calendar.DATE, total_days);
                                // hh with aa gives 12-hour time with an AM/PM marker.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                                date = sdf.format(cal_act.getTime());

                                //add credits logs
                                String credits_log_push = uDatabase.child("credits_logs").push().getKey();

                                // Debit entry: 0 credited, the plan price debited, then time, plan
                                // name, and the expiry date joined to noPaymentID with a comma.
                                String packaging_credits_log = "0" + "`" + credit + "`Debited`" + currentdatetime + "`" + packageName + "`" + date + "," + "noPaymentID";
                                // subscription holds "ongoing" plus the log key, linking the
                                // record to the entry that carries its expiry date.
                                package_id = "ongoing" + "`" + credits_log_push;
                                Map upd_data = new HashMap();
                                upd_data.put("subscription", package_id);

                                upd_data.put("/credits_logs/" + credits_log_push, packaging_credits_log);
                                uDatabase.updateChildren(upd_data);

                //send notification
                String message = packageName + " activated successfully";
                nav.sendUser_Notification(mCurrent_user_id, packageName, message);

                Toast.makeText(DeveloperActivity.this, packageName + " activated successfully", Toast.LENGTH_SHORT).show();
                autoComplete_emailid.setText("");
                edittext_days.setText("");
                progressDialog.dismiss();
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(DeveloperActivity.this, "user not found in Users list", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
});


}else {
Toast.makeText(DeveloperActivity.this, "Select proper email id", Toast.LENGTH_SHORT).show();
}
}
}

    /**
     * Resets all lists and the adapter, then attaches a child listener to deleted_Groups. Each
     * added child appends its details and each removed child is dropped by index. Children already
     * present also arrive through onChildAdded when the listener attaches.
     */
    public void getDeletedGroups() {

        grpid_list = new ArrayList<>();
        name_list = new ArrayList<>();
        type_list = new ArrayList<>();
        thumb_list = new ArrayList<>();
        followCount_list = new ArrayList<>();

        listTeams = new ArrayList<>();
        searchAdapter = new SearchTeamAdapter(this, listTeams);
        recyclerView.setAdapter(searchAdapter);


        deletedGroupsListener = NavigationActivity.mDatabase.child("deleted_Groups").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                String group_id = dataSnapshot.getKey().toString();

                String group_name = "", group_type = "", group_thumb = "";

                // Reads only groupname, grouptype and thumb_image; a missing one stays an empty
                // string.
                for (DataSnapshot ds : dataSnapshot.child("Groups_Details").getChildren()) {
                    if (ds.getKey().equals("groupname")) {
                        group_name = ds.getValue().toString();
                    }
                    if (ds.getKey().equals("grouptype")) {
                        group_type = ds.getValue().toString();
                    }
                    if (ds.getKey().equals("thumb_image")) {
                        group_thumb = ds.getValue().toString();
                    }
                }

                grpid_list.add(group_id);
                name_list.add(group_name);
                type_list.add(group_type);
                thumb_list.add(group_thumb);
                // Follower count is not read for these groups and is set to "0".
                followCount_list.add(0 + "");

                listTeams.add(new Groups(group_id, group_name, group_type, group_thumb, 0 + ""));
                searchAdapter.notifyDataSetChanged();

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                String group_id = dataSnapshot.getKey().toString();

                // grpid_list and listTeams gain entries in the same order, so this index is valid
                // for both; -1 means the id was never listed.
                int pos = grpid_list.indexOf(group_id);

                if (pos > -1) {
                    listTeams.remove(pos);

                    grpid_list.remove(pos);
                    name_list.remove(pos);
                    type_list.remove(pos);
                    thumb_list.remove(pos);
                    followCount_list.remove(pos);

                    searchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d("databaseError", databaseError.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener from getDeletedGroups so it no longer updates this activity's
        // lists after destruction.
        if (deletedGroupsListener != null) {
            NavigationActivity.mDatabase.child("deleted_Groups").removeEventListener(deletedGroupsListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first Back event finishes the activity; repeat events from a held key go to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();

            return true;
        }

        // If it wasn't the Back key or there's no event, let the
        // super class handle it.
        return super.onKeyDown(keyCode, event);
    }

}
