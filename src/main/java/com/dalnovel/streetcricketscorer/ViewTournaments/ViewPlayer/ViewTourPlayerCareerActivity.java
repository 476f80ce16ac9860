/*
 * Shows one tournament player's career: a header with name, role, batting and bowling style and
 * photo, a season spinner, and a tabbed pager of batting, bowling, fielding and matches fragments.
 * The player id and the spinner are static fields that those fragments read when they load, so the
 * pager is built only after both are set. onCreate reads the id from the intent, wires the views
 * and calls showOnScreen. That fills the header and profile-link controls, then fills the spinner,
 * which builds the pager. Choosing a season by touch rebuilds the pager with new fragments,
 * keeping the last tab.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ComparePlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewTourPlayerCareerActivity extends AppCompatActivity {
    TextView tv_name,tv_role,tv_batStyle,tv_bowlStyle,btn_setMyProfile,tv_requestSent,tv_active;
    CircleImageView imgView;
    LinearLayout LL_compare;
    /**
     * Static so the career fragments can read it; each screen that opens overwrites it with its
     * own player.
     */
    public static String PlayerId;
    /**
     * Static and shared with the fragments, which read its selected season when loading.
     */
    public static Spinner sp_season;
    /**
     * Static list backing the spinner; rebuilt from scratch each time the spinner is filled.
     */
    public static ArrayList<String> mSeason_list = new ArrayList<String>();
    TabLayout tblayout;
    ImageView img_back;
    /**
     * Becomes true on the first touch; until then, selection callbacks do not rebuild the pager.
     */
    private boolean is_sp_seasonTouched = false;
    /**
     * Page to restore when the pager is rebuilt; kept current by the page-change listener.
     */
    public int tabIndex=0;
    TextView titleBar;
    TextView subtitleBar;
    TournamentActivity trAct=new TournamentActivity();
    ViewPagerAdapter vpadapter;
    /**
     * Supplies the current user's id for the profile-link write.
     */
    NavigationActivity nav=new NavigationActivity();
    ViewPager vpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_player_career);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        titleBar=(TextView)findViewById(R.id.toolbar_title);
        subtitleBar=(TextView)findViewById(R.id.toolbar_subtitle);
        img_back=(ImageView)findViewById(R.id.img_back);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // Without extras, nothing below runs: no player id, spinner, header or pager is set
            // up.
            return;
        }
        // Must be set before showOnScreen and the pager, since both read it.
        PlayerId=extras.getString("playerid");

        Log.d("playid",PlayerId);

        sp_season = (Spinner) findViewById(R.id.spinner_year);
        RelativeLayout RL_filterYear = (RelativeLayout) findViewById(R.id.RL_filterYear);
        RelativeLayout RL_filterFormat = (RelativeLayout) findViewById(R.id.RL_filterFormat);
        RelativeLayout RL_filterType = (RelativeLayout) findViewById(R.id.RL_filterType);

        // Only the season filter applies to tournament careers; the other two filters are hidden.
        RL_filterFormat.setVisibility(View.GONE);
        RL_filterType.setVisibility(View.GONE);
        RL_filterYear.setVisibility(View.VISIBLE);

        TextView tv_year=(TextView) findViewById(R.id.tv_year);
        tv_year.setText("Season  : ");

        //Back button closes this screen
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_role=(TextView)findViewById(R.id.tv_role);
        tv_batStyle=(TextView)findViewById(R.id.tv_batStyle);
        tv_bowlStyle=(TextView)findViewById(R.id.tv_bowlStyle);
        btn_setMyProfile=(TextView)findViewById(R.id.btn_setMyProfile);
        imgView=(CircleImageView) findViewById(R.id.profile_image);
        tv_requestSent=(TextView)findViewById(R.id.tv_requestSent);
        LL_compare=(LinearLayout)findViewById(R.id.LL_compare);
        tv_active=(TextView)findViewById(R.id.tv_active);

        tblayout=(TabLayout)findViewById(R.id.tablayout);
        vpager=(ViewPager)findViewById(R.id.viewpager);

        requestProfileClicked();
        // Fills the header, then the spinner and pager through fillDropDowns_filter.
        showOnScreen();
        imageFullScreen_Clicked();
        LL_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationActivity nav=new NavigationActivity();
                // Only the exact state "not purchased" sends the user to the pro-features screen.
                // Any other state opens the comparison with this player and a "fromTournament"
                // marker.
                if(nav.subscribtion_state.equals("not purchased")) {
                    Intent i = new Intent(ViewTourPlayerCareerActivity.this, ProFeaturesActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else {
                    Intent i = new Intent(ViewTourPlayerCareerActivity.this, ComparePlayerCareerActivity.class);
                    i.putExtra("playerid", PlayerId);
                    i.putExtra("callingFrom","fromTournament");
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onStart() {
        // The career fragments read the shared spinner, so this screen takes it back when shown again.
        sp_season = (Spinner) findViewById(R.id.spinner_year);
        // super.onStart comes after the reassignment because it starts the fragments, whose
        // onStart reads the spinner.
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the shared spinner only if it still belongs to this screen.
        if (sp_season != null && sp_season == findViewById(R.id.spinner_year)) {
            sp_season = null;
        }
    }

    public void showOnScreen(){
        showTitleBar();
        String roleHandArm=trAct.getPlayerRoleHandArm(PlayerId);
        // Expects at least three comma-separated parts, e.g. "Batsman,Right Hand,Right Arm Fast"
        // gives role, batting style and bowling style; fewer parts throw an index error.
        String []role_hand_arm_str=roleHandArm.split(",");

        tv_name.setText(trAct.getPlayername(PlayerId).toUpperCase());
        tv_role.setText(role_hand_arm_str[0]);
        tv_batStyle.setText(role_hand_arm_str[1]);
        tv_bowlStyle.setText(role_hand_arm_str[2]);

        final  String thumbimg= trAct.getPlayerImage(PlayerId);
        // Tries the local cache only; on a cache miss the error callback loads again from the
        // network with a placeholder.
        Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(imgView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(imgView);
            }
        });

        //Check if its my Profile or not and then based on that show/hide the layouts


        //If is followed?
        int index=NavigationActivity.FollowedGroupsIds.indexOf(trAct.TourId);
        // The two lists are parallel, e.g. followed ids ["t1","t2"] with linked players
        // ["p9","p4"] and TourId "t2" gives "p4". An unfollowed tournament gives "None".
        String profile=index >-1?NavigationActivity.LinkedPlayerIds.get(index):"None";

        // The button is hidden when this player is already the user's linked profile and shown
        // when another player is linked.
        if(profile.equals(PlayerId)){
            btn_setMyProfile.setVisibility(View.GONE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        }else {
            btn_setMyProfile.setVisibility(View.VISIBLE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        }
        // An unfollowed tournament overrides the branch above and hides every link control.
        if (index==-1) {
            btn_setMyProfile.setVisibility(View.GONE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        }
        // Must come last, because it builds the pager whose fragments need the header data set up.
        fillDropDowns_filter();//FILTER RELATED
    }

    public void showTitleBar(){
        // A marquee only scrolls when the view is single-line, focused and selected; -1 repeats it
        // indefinitely.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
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

        titleBar.setText(trAct.getPlayername(PlayerId));
        subtitleBar.setText("Career");
    }

    public void imageFullScreen_Clicked(){
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                AlertDialog.Builder builder = new AlertDialog.Builder(ViewTourPlayerCareerActivity.this, R.style.CustomAlertDialog);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflated with the content view as parent but not attached, so layout parameters
                // resolve while the dialog takes the view.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_fullscreen_image, viewGroup, false);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();

                final ImageView imgfull=(ImageView) dialogView.findViewById(R.id.iv_preview_image);
                Button dialogButton = (Button) dialogView.findViewById(R.id.close_button);

                //Load player image
                final  String thumbimg= trAct.getPlayerImage(PlayerId);
                // Same cache-first, then network fallback as the header photo.
                Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(imgfull, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(imgfull);
                    }
                });

                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss(); }
                });
                alertDialog.show();
            }
        });
    }

    public void requestProfileClicked() {
        btn_setMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Link this player as the current user's profile in this tournament
                trAct.mDatabase.child("Followed_Groups").child(nav.mCurrent_user_id).child(trAct.TourId).setValue(PlayerId);
                btn_setMyProfile.setVisibility(View.GONE);
                tv_active.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setupViewPager(){
        // New fragment instances on each call, so every tab reloads with the season now selected.
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new ViewBattingTourCareerFragment(),"Batting");
        vpadapter.addFragments(new ViewBowlingTourCareerFragment(),"Bowling");
        vpadapter.addFragments(new ViewFieldingTourCareerFragment(),"Fielding");
        vpadapter.addFragments(new ViewMatchesTourCareerFragment(),"Matches");
        vpager.setAdapter(vpadapter);
        tblayout.setupWithViewPager(vpager);
        // Returns to the tab last recorded by the page listener instead of the first tab.
        vpager.setCurrentItem(tabIndex);

    }

    public void fillDropDowns_filter() {
        // The list is static and survives earlier calls, so it is cleared before rebuilding.
        mSeason_list.clear();
        // "Overall" at position 0 is the value the fragments treat as "no season filter".
        mSeason_list.add(0,"Overall");
        for(int i=0;i<trAct.seasonsList.size();i++){
            mSeason_list.add(trAct.seasonsList.get(i));
        }
        ArrayAdapter<String> seasonAdapter =new ArrayAdapter<String>(this,R.layout.spinner_item, mSeason_list);
        seasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_season.setAdapter(seasonAdapter);

        // Defaults the selection to the tournament's current season.
        int curSeason_index=mSeason_list.indexOf(trAct.curSeason);
        sp_season.setSelection(curSeason_index);

        sp_season.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                is_sp_seasonTouched = true;
                // Returning false lets the spinner still handle the touch and open its drop-down.
                return false;
            }
        });
        sp_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selections made in code, or on first layout, arrive before any touch and are
                // ignored, leaving the single build at the end of this method.
                if (is_sp_seasonTouched) {
                    setupViewPager();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Records the position reported while scrolling, so a rebuild after a season
                // change reopens this tab.
                tabIndex=i;
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
         // Initial pager build, done once the spinner has its adapter and selection.
         setupViewPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event closes the screen and is consumed; repeated events go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
