/*
 * Shows the user's referral code and builds a list of the friends who used it. onCreate wires the
 * views, creates four empty parallel lists, hands them to the adapter and then calls
 * retriveReferrals. That method reads Referrals/<code>/UsedBy once and starts a second single read
 * of Users/<uid> for each child. Each user read appends one entry to all four lists, refreshes the
 * count and redraws the adapter, so rows appear in the order those reads return rather than the
 * order of the UsedBy keys.
 */
package com.dalnovel.streetcricketscorer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ReferralEarnAdapter;

import java.util.ArrayList;

/**
 * The user's referral code and the friends who used it, with the bonus credits each has earned
 * the user (Referrals/<myReferCode>/UsedBy/<uid>, written by ProFeaturesActivity).
 */
public class ReferEarnActivity extends AppCompatActivity {

    Toolbar mToolbar;
    ImageView img_back;
    TextView titleBar, tv_refer_code, tv_count;
    RecyclerView recyclerView;
    /**
     * Holds the same four list objects created in onCreate, so appending to those lists and
     * calling notifyDataSetChanged is how rows reach the screen.
     */
    ReferralEarnAdapter adapter;

    // parallel, one entry per referred user
    ArrayList<String> uid_list, name_list, img_list, earn_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);

        mToolbar = findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        // Blanks the action bar's own title; the visible title is the custom titleBar text set
        // below.
        getSupportActionBar().setTitle(null);
        img_back = findViewById(R.id.img_back);
        titleBar = findViewById(R.id.toolbar_title);
        tv_refer_code = findViewById(R.id.tv_refer_code);
        tv_count = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        titleBar.setText("Refer & Earn");
        tv_refer_code.setText(NavigationActivity.myReferCode);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        uid_list = new ArrayList<String>();
        name_list = new ArrayList<String>();
        img_list = new ArrayList<String>();
        earn_list = new ArrayList<String>();
        // The adapter must get the lists before retriveReferrals runs, because the callbacks
        // append to these same objects instead of replacing them.
        adapter = new ReferralEarnAdapter(ReferEarnActivity.this, uid_list, name_list, img_list, earn_list);
        recyclerView.setAdapter(adapter);
        // Stays at zero when retriveReferrals returns early or UsedBy has no children.
        tv_count.setText("0 friends referred");

        retriveReferrals();
    }

    public void retriveReferrals() {
        // "-" means the user has no code yet
        if (NavigationActivity.myReferCode.equals("-") || NavigationActivity.myReferCode.equals("")) return;
        // A single read, so later uses of the code do not change this screen while it is open.
        NavigationActivity.mDatabase.child("Referrals").child(NavigationActivity.myReferCode).child("UsedBy").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // UsedBy children are keyed by the friend's uid, and each value is the credit
                // earned from that friend, kept here as text.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    final String uid = ds.getKey();
                    final String earned = ds.getValue().toString();
                    // The nested reads finish independently, so a friend whose read is cancelled
                    // adds no row and is left out of the count.
                    NavigationActivity.mDatabase.child("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot userSnapshot) {
                            uid_list.add(uid);
                            // String.valueOf turns a missing username or image path into the text
                            // "null" instead of throwing.
                            name_list.add(String.valueOf(userSnapshot.child("username").getValue()));
                            img_list.add(String.valueOf(userSnapshot.child("userImagePath").getValue()));
                            earn_list.add(earned);
                            // Counting uid_list after the append keeps the label equal to the
                            // number of rows; the third read to return shows "3 friends referred".
                            tv_count.setText(uid_list.size() + " friends referred");
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }
}
