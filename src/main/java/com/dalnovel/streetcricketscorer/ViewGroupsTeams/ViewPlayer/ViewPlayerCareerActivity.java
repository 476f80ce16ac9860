/*
 * Shows one player's career screen: a header with the player's name, role, batting and bowling
 * styles and photo, a button for linking the current user to this player, and a five-tab pager of
 * career fragments. onCreate reads the player and group ids from the intent and binds every view.
 * It then calls showOnScreen, which fills the header and ends in fillDropDowns_filter. That method
 * builds the match type, format and year spinners from the completed and live match lists, then
 * builds the pager. After that, each user-touched spinner rebuilds the pager whenever its
 * selection changes. The ids, the three filter spinners and the year list are public static
 * fields, so they can be reached without an instance.
 */
package com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer;

import android.annotation.SuppressLint;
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
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewPlayerCareerActivity extends AppCompatActivity {

    TextView titleBar, subtitleBar, tv_name, tv_role,tv_batStyle,tv_bowlStyle,tv_active,tv_requestSent,btn_setMyProfile;
    /**
     * Static, so each new instance of this screen rebinds them in onCreate, replacing the spinners
     * of any earlier instance.
     */
    public static Spinner  sp_matchFormat, sp_matchType, sp_year;
    Spinner sp_group;
    /**
     * Taken from the "playerid" and "groupid" extras; each new instance overwrites the previous
     * values.
     */
    public static String PlayerId, GroupId;
    CircleImageView imgView;
    /**
     * Distinct match years in first-seen order, with "All" added either in front (more than one
     * year) or at the end; rebuilt on every fillDropDowns_filter call.
     */
    public static ArrayList<String> mYears_list;


    ImageView img_back;
    /**
     * Each flag is set by its spinner's touch listener and never reset, so the selection callback
     * fired by setAdapter does not rebuild the pager before the user touches that spinner.
     */
    private boolean is_sp_yearTouched = false,is_sp_formatTouched=false,is_sp_typeTouched=false;
    /**
     * Updated from page scroll events so that setupViewPager can reopen the same tab after a
     * rebuild; starts at the first tab.
     */
    public int tabIndex =0;
    ViewPagerAdapter vpadapter;
    /**
     * Plain instances created here; nav supplies the subscription state and the followed groups,
     * and navAct supplies player data and match lists.
     */
    NavigationActivity nav = new NavigationActivity();
    GroupActivity navAct = new GroupActivity();


    LinearLayout LL_compare;
    TabLayout tblayout;
    ViewPager vpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_player_career);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(null);
        titleBar = (TextView) findViewById(R.id.toolbar_title);
        subtitleBar = (TextView) findViewById(R.id.toolbar_subtitle);
        img_back = (ImageView) findViewById(R.id.img_back);

        //-----------------------------------ACTIVITY PARAMETERS-------------------------------------------------------->


        final Bundle p = getIntent().getExtras();
        // Without extras the method stops here, so no filters, pager or click listeners are set
        // up.
        if (p == null) return;
        PlayerId = p.getString("playerid");
        GroupId = p.getString("groupid");
        Log.d("playid", PlayerId);


        sp_matchType = (Spinner) findViewById(R.id.spinner_matchType);
        sp_matchFormat = (Spinner) findViewById(R.id.spinner_format);
        sp_year = (Spinner) findViewById(R.id.spinner_year);
        RL_filterType = findViewById(R.id.RL_filterType);
        RL_filterFormat = findViewById(R.id.RL_filterFormat);
        RL_filterYear = findViewById(R.id.RL_filterYear);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_role = (TextView) findViewById(R.id.tv_role);
        tv_batStyle = (TextView) findViewById(R.id.tv_batStyle);
        tv_bowlStyle = (TextView) findViewById(R.id.tv_bowlStyle);
        btn_setMyProfile = (TextView) findViewById(R.id.btn_setMyProfile);
        sp_group = (Spinner) findViewById(R.id.spinner_group);

        imgView = (CircleImageView) findViewById(R.id.profile_image);
        tv_requestSent = (TextView) findViewById(R.id.tv_requestSent);
        LL_compare = findViewById(R.id.LL_compare);
        tv_active = (TextView) findViewById(R.id.tv_active);
        tblayout=(TabLayout)findViewById(R.id.tablayout);
        vpager=(ViewPager)findViewById(R.id.viewpager);

        // All views must be bound before this point, because showOnScreen goes on to fill the
        // spinners and build the pager.
        requestProfileClicked();

        showOnScreen();
        imageFullScreen_Clicked();


        LL_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact value "not purchased" leads to the pro features screen; any other
                // state opens the comparison screen for this player.
                if (nav.subscribtion_state.equals("not purchased")) {
                    Intent intent = new Intent(ViewPlayerCareerActivity.this, ProFeaturesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent intent = new Intent(ViewPlayerCareerActivity.this, ComparePlayerCareerActivity.class);
                    intent.putExtra("playerid", PlayerId);
                    intent.putExtra("callingFrom", "fromGroup");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Fills the header, decides which profile-link views to show, then builds filters and pager.
     */
    public void showOnScreen() {

        showTitleBar();

        tv_name.setText((navAct.getPlayername(PlayerId)).toUpperCase());
        tv_role.setText(navAct.getPlayerRole(PlayerId));
        tv_batStyle.setText(navAct.getPlayerBattingStyle(PlayerId));
        tv_bowlStyle.setText(navAct.getPlayerBowlingStyle(PlayerId));

        final String thumbimg = navAct.getPlayerImage(PlayerId);

        // Tries Picasso's disk cache only; if that fails, onError loads the same URL again with
        // network allowed and a default placeholder.
        Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(imgView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(imgView);
            }

        });

        // "None" is kept when the current group is not followed, so the equality test below then
        // fails.
        String pid = "None";
        // FollowedGroupsIds and LinkedPlayerIds are parallel lists; e.g. followed groups
        // ["g1","g2"] with grpid "g2" gives index 1, so pid is LinkedPlayerIds[1]. This looks up
        // GroupActivity.grpid, not the GroupId extra.
        int index = nav.FollowedGroupsIds.indexOf(GroupActivity.grpid);
        if (index > -1) {
            pid = nav.LinkedPlayerIds.get(index);
        }
        // When the user is already linked to this player the link button is hidden; otherwise it
        // is offered. The request-sent label stays hidden in every branch.
        if (pid.equals(PlayerId)) {
            btn_setMyProfile.setVisibility(View.GONE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        } else {
            btn_setMyProfile.setVisibility(View.VISIBLE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        }
        // Applied last, so a group the user does not follow hides the link button even though the
        // previous branch showed it.
        if (index == -1) {
            btn_setMyProfile.setVisibility(View.GONE);
            tv_requestSent.setVisibility(View.GONE);
            tv_active.setVisibility(View.GONE);
        }

     fillDropDowns_filter();


    }



//---------------------------showTitleBar()------------------------------------>

    public void showTitleBar() {

//---------------------------TITLEBAR SEGMENT STARTED-----------------------------------

        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee scrolling needs single-line text and a focused or selected view; setSelected
        // keeps both bars scrolling even though the subtitle, requesting focus last, takes it. A
        // repeat limit of -1 scrolls without end.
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

        // Title shows the player name as returned, unlike the uppercased name in the header.
        titleBar.setText(navAct.getPlayername(PlayerId));
        subtitleBar.setText("Career");
//---------------------------TITLEBAR SEGMENT ENDED-----------------------------------
    }
//-------------------------------imageFullScreen_Clicked---------------------------------->

    public void imageFullScreen_Clicked() {
        // Opens a dialog showing the player's photo, with a close button.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Rect rect = new Rect();
                Window window = getWindow();
                View decorView = window.getDecorView();
                decorView.getWindowVisibleDisplayFrame(rect);
                //-------------------------------------------------------------------
                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(ViewPlayerCareerActivity.this, R.style.CustomAlertDialog);
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflated against the content view with attachToRoot false, so layout parameters
                // resolve but the dialog owns the view.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_fullscreen_image, viewGroup, false);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                final ImageView fullImage = (ImageView) dialogView.findViewById(R.id.iv_preview_image);
                Button okay = (Button) dialogView.findViewById(R.id.close_button);

                final String thumbimg = navAct.getPlayerImage(PlayerId);

                // Same cache-first, then network, load as the header photo.
                Picasso.get().load(thumbimg).networkPolicy(NetworkPolicy.OFFLINE).into(fullImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumbimg).placeholder(R.drawable.default_img).into(fullImage);

                    }

                });

                okay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();


            }
        });
    }

//------------------------requestProfileClicked()------------------------------------------->

    public void requestProfileClicked() {

        // Links the current user to this player within the current group.
        btn_setMyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes PlayerId under Followed_Groups, then the current user id, then the group
                // id. The views switch at once, without waiting for the write to finish.
                navAct.mDatabase.child("Followed_Groups").child(nav.mCurrent_user_id).child(GroupActivity.grpid).setValue(PlayerId);
                btn_setMyProfile.setVisibility(View.GONE);
                tv_active.setVisibility(View.VISIBLE);
            }
        });

    }



    /**
     * Each call creates a new adapter with new fragment instances, replacing the pager contents.
     * The tab titles come from the names passed here.
     */
    public void setupViewPager()
    {
         vpadapter=new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new ViewBattingCareerFragment(),"Batting");
        vpadapter.addFragments(new ViewBowlingCareerFragment(),"Bowling");
        vpadapter.addFragments(new ViewFieldingCareerFragment(),"Fielding");
        vpadapter.addFragments(new ViewPlayerRankingFragment(),"Ranking");
        vpadapter.addFragments(new ViewPlayerMatchesFragment(),"Matches");
        vpager.setAdapter(vpadapter);
        tblayout.setupWithViewPager(vpager);
        // Restores the last tab reported by the page listener, so a filter change keeps the user
        // on the same tab.
        vpager.setCurrentItem(tabIndex);

    }

    RelativeLayout RL_filterType,RL_filterFormat,RL_filterYear;
    /**
     * Collects distinct types, formats and years from the completed and live match lists, fills
     * the three spinners, attaches their listeners and finally builds the pager.
     */
    public void fillDropDowns_filter() {



        java.util.ArrayList<String> filter_matchTypes = new java.util.ArrayList<String>();
        java.util.ArrayList<String> filter_formats = new java.util.ArrayList<String>();
        mYears_list = new java.util.ArrayList<String>();

        // Reads the completed_arr lists by the same index, so each must hold at least as many
        // entries as completed_arr_MatchId.
        for (int Mi = 0; Mi < navAct.completed_arr_MatchId.size(); Mi++) {

            String mbatFirst = navAct.completed_arr_BatFirst.get(Mi);
            String mbatSecond = navAct.completed_arr_BatSecond.get(Mi);
            String mdate = navAct.completed_arr_MatchStartDate.get(Mi);
            String format = navAct.completed_arr_format.get(Mi);
            String mtype = navAct.completed_arr_mTypes.get(Mi);
            String winnerid = navAct.completed_arr_Winner.get(Mi);
            // Takes the third hyphen part of the date's first space-separated token, e.g.
            // "14-03-2021 10:30" gives "14-03-2021", then "2021". A first token with fewer than
            // two hyphens throws.
            String year = mdate.split(" ")[0].split("-")[2];

            // indexOf dedupes while keeping first-seen order.
            int yearIndex = mYears_list.indexOf(year);
            if (yearIndex == -1) {
                mYears_list.add(year);
            }
            int posFor = filter_formats.indexOf(format);
            if (posFor == -1) {
                filter_formats.add(format);
            }
            int posT = filter_matchTypes.indexOf(mtype);
            if (posT == -1) {
                filter_matchTypes.add(mtype);
            }
        }


        // Live matches add their years, formats and types to the same lists, with the same dedupe.
        for (int Mi = 0; Mi < navAct.live_arr_MatchId.size(); Mi++) {


            String mdate = navAct.live_arr_MatchStartDate.get(Mi);
            String format = navAct.live_arr_format.get(Mi);
            String mtype = navAct.live_arr_matchTypes.get(Mi);
            String year = mdate.split(" ")[0].split("-")[2];

            int yearIndex = mYears_list.indexOf(year);
            if (yearIndex == -1) {
                mYears_list.add(year);
            }
            int posFor = filter_formats.indexOf(format);
            if (posFor == -1) {
                filter_formats.add(format);
            }
            int posT = filter_matchTypes.indexOf(mtype);
            if (posT == -1) {
                filter_matchTypes.add(mtype);
            }
        }


        // All filter rows start hidden; each is shown only when it offers more than one distinct
        // value.
        RL_filterType.setVisibility(View.GONE);
        RL_filterFormat.setVisibility(View.GONE);
        RL_filterYear.setVisibility(View.GONE);

        // With several types, "Overall" goes first and becomes the default selection. Otherwise it
        // goes last, so a single type stays selected. With no matches the list is just
        // ["Overall"].
        if (filter_matchTypes.size() > 1) {
            filter_matchTypes.add(0, "Overall");
            RL_filterType.setVisibility(View.VISIBLE);

        } else {
            filter_matchTypes.add("Overall");
        }
        // Formats get no "Overall" entry, so the first format seen is the default selection.
        if (filter_formats.size() > 1) {

            RL_filterFormat.setVisibility(View.VISIBLE);
        }


        // Copies the years in reverse first-seen order, not sorted, e.g. ["2021","2023","2022"]
        // gives ["2022","2023","2021"].
        java.util.ArrayList<String> year_list = new java.util.ArrayList<String>();
        for (int yi = mYears_list.size() - 1; yi >= 0; yi--) {
            if (!mYears_list.get(yi).equals("All")) {
                year_list.add(mYears_list.get(yi));
            }
        }


        // "All" is added to both lists, in front when there are several years and at the end
        // otherwise. mYears_list keeps the unreversed order.
        if (mYears_list.size() > 1) {
            mYears_list.add(0, "All");
            year_list.add(0, "All");
            RL_filterYear.setVisibility(View.VISIBLE);
        } else {
            mYears_list.add("All");
            year_list.add("All");
        }


        // spinner_item styles the closed spinner, and the platform layout styles its drop-down
        // rows.
        ArrayAdapter<String> sp_yeardataAdapter = new ArrayAdapter<String>(ViewPlayerCareerActivity.this, R.layout.spinner_item, year_list);
        sp_yeardataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_year.setAdapter(sp_yeardataAdapter);
/*---------------------Formats-------------------------------------------------*/
        ArrayAdapter<String> sp_formatdataAdapter = new ArrayAdapter<String>(ViewPlayerCareerActivity.this, R.layout.spinner_item, filter_formats);
        sp_formatdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchFormat.setAdapter(sp_formatdataAdapter);
        /*---------------------Match Types-------------------------------------------------*/
        ArrayAdapter<String> sp_matchTypedataAdapter = new ArrayAdapter<String>(ViewPlayerCareerActivity.this, R.layout.spinner_item, filter_matchTypes);
        sp_matchTypedataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchType.setAdapter(sp_matchTypedataAdapter);

        // Returning false lets the spinner still handle the touch and open its drop-down.
        sp_matchType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                is_sp_typeTouched = true;
                return false;
            }
        });

        // setAdapter triggers an initial onItemSelected call; the touch flag keeps that call from
        // rebuilding the pager. The chosen position is not read here, only the pager is rebuilt.
        sp_matchType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (is_sp_typeTouched) {
                    setupViewPager();

                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


        // Same touch gate as the match type spinner.
        sp_matchFormat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                is_sp_formatTouched = true;
                return false;
            }
        });

        sp_matchFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (is_sp_formatTouched) {

                    setupViewPager();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });

//SP YEARS SELECT SEGMENT
        sp_year.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent motionEvent) {
                is_sp_yearTouched = true;
                return false;
            }
        });

        // Year changes also only rebuild the pager after the year spinner has been touched.
        sp_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if (is_sp_yearTouched) {
                    setupViewPager();
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });
     // Added once per fillDropDowns_filter call; it survives pager rebuilds because the pager
     // itself is kept.
     vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The first argument is the position of the leftmost visible page, so during a
                // swipe tabIndex can lag the page being reached until scrolling settles.
                tabIndex=i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // First pager build, after all listeners are attached.
        setupViewPager();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event finishes the screen; repeats from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;

        }


        return super.onKeyDown(keyCode, event);
    }
}
