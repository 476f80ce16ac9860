/*
 * Shows a match's squads as swipeable tabs, one player list per side, built from the extras of the
 * launching Intent. onCreate copies those extras into public static fields, and ViewSquadBFragment
 * reads the second side's data straight from these statics, so they must be set before the
 * ViewPager creates its fragments. Tab 0 always holds the FI lists. A second tab for the SI lists
 * is added only when MatchType is "Internal Match". The "showSquad" extra picks which tab is shown
 * first.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class ViewSquadActivity extends AppCompatActivity {
    /**
     * Static so it outlives the instance; onDestroy clears it only while it still holds this
     * instance's toolbar.
     */
    public static Toolbar mToolbar;
    /**
     * The four SI lists are parallel: index i of ids, names, roles and thumbs describes one
     * player. They are read only for "Internal Match"; otherwise they keep whatever an earlier
     * launch stored, or null.
     */
    public static ArrayList<String> arrList_SI_squad_ids;
    public static ArrayList<String> arrList_SI_squad_names;
    public static ArrayList<String> arrList_SI_squad_roles;
    public static ArrayList<String> arrList_SI_squad_thumbs;

    /**
     * Parallel FI lists, read from the extras on every launch that has extras.
     */
    public static ArrayList<String> arrList_FI_squad_ids;
    public static ArrayList<String> arrList_FI_squad_names;
    public static ArrayList<String> arrList_FI_squad_roles;
    public static ArrayList<String> arrList_FI_squad_thumbs;

    TabLayout tabLayout;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    public static String callFrom, MatchId, MatchNumber, TotalOvers;
    public static String showSquad, MatchType;

    public static String SI_captain, SI_keeper, SI_teamname;
    public static String FI_captain, FI_keeper, FI_teamname;

    ProgressDialog progressDialog;

    TextView titleBar, subtitleBar;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_squad);

        mToolbar = (Toolbar) findViewById(R.id.customToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);

        titleBar=(TextView)findViewById(R.id.toolbar_title);
        subtitleBar=(TextView)findViewById(R.id.toolbar_subtitle);
        img_back=(ImageView) findViewById(R.id.img_back);


        // Without extras, onCreate returns before any static field or tab is set, so the screen
        // shows only the toolbar and the static fields keep their previous values.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }


        callFrom = bundle.getString("callingFrom");
        showSquad= bundle.getString("showSquad");

        FI_captain=bundle.getString("FI_captain");
        FI_keeper=bundle.getString("FI_keeper");
        FI_teamname=bundle.getString("FI_teamname");

        arrList_FI_squad_ids=bundle.getStringArrayList("arrList_FI_squad_ids");
        arrList_FI_squad_names=bundle.getStringArrayList("arrList_FI_squad_names");
        arrList_FI_squad_roles=bundle.getStringArrayList("arrList_FI_squad_roles");
        arrList_FI_squad_thumbs=bundle.getStringArrayList("arrList_FI_squad_thumbs");

        MatchType = bundle.getString("MatchType");
        MatchId=bundle.getString("matchid");
        MatchNumber=bundle.getString("MatchNum");
        TotalOvers=bundle.getString("Overs");

        // MatchType is dereferenced here, so the "MatchType" extra is required whenever extras are
        // present.
        if (MatchType.equals("Internal Match")) {
            SI_captain=bundle.getString("SI_captain");
            SI_keeper=bundle.getString("SI_keeper");
            SI_teamname=bundle.getString("SI_teamname");

            arrList_SI_squad_ids=bundle.getStringArrayList("arrList_SI_squad_ids");
            arrList_SI_squad_names=bundle.getStringArrayList("arrList_SI_squad_names");
            arrList_SI_squad_roles=bundle.getStringArrayList("arrList_SI_squad_roles");
            arrList_SI_squad_thumbs=bundle.getStringArrayList("arrList_SI_squad_thumbs");
        }


        // The dialog is shown and then dismissed later in this same onCreate call, with no
        // asynchronous work in between.
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();



        titleBar.setText("Squads");
        // For example, MatchNum "Match 5" and Overs "10" give the subtitle "Match 5 (10 Overs)".
        subtitleBar.setText(MatchNumber+" ("+TotalOvers+" Overs)");


        //setup viewpager
        tabLayout = findViewById(R.id.tablayout);
        vpager = findViewById(R.id.viewpager);

        vpadapter=new ViewPagerAdapter(getSupportFragmentManager());

        // The order of adding fixes the tab indexes: FI is 0 and SI is 1, and the setCurrentItem
        // calls below depend on this.
        vpadapter.addFragments(new ViewSquadAFragment(),FI_teamname);
        if (MatchType.equals("Internal Match")) {
            vpadapter.addFragments(new ViewSquadBFragment(), SI_teamname);
        }
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //select viewpager screen according to call
        if (showSquad.equals("BatFirst")) {
            vpager.setCurrentItem(0);
        }
        else {
            vpager.setCurrentItem(1);
        }


        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Identity comparison, so a static toolbar that now belongs to a newer instance of this
        // screen is left in place.
        if (mToolbar == findViewById(R.id.customToolbar)) {
            mToolbar = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press of back finishes the screen and consumes the event. Repeats from a
        // held key, and all other keys, go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
