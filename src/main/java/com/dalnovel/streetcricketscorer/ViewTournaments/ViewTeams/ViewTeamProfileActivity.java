/*
 * Shows a tournament team's profile. The team id comes from the launching intent and is stored in
 * a static field. It is matched against lists that TournamentActivity holds in static fields.
 * retriveTeamData finds the team's name, logo and captain, loads the logo, then calls
 * showOnScreen. showOnScreen fills the title, the captain and a won/lost/tied tally from the
 * completed-match lists, and then builds the Squad and Matches tabs. Both tab fragments read
 * TeamId from this class's static field, so it must be set before the pager is built. Tapping the
 * logo opens it in a full-screen dialog.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments.ViewTeams;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewTeamProfileActivity extends AppCompatActivity {

    /*(1).Declaring & Initialization*/

    public static String TeamId, TeamName, captain = "", logopath, callFrom;
    public static Toolbar mToolbar;
    public static String group;
    TextView tv_captain, titleBar, subtitleBar, tv_pcount, tv_matches, tv_won, tv_loss, tv_tie;
    private CircleImageView userImageView;
    ProgressDialog progressDialog;
    TabLayout tblayout;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    private ImageView img_back;
    TournamentActivity trAct = new TournamentActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_team_profile);

        //.............Header..............................................................................//
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Clears the default action-bar title so only the custom title views inside the toolbar
        // show text.
        getSupportActionBar().setTitle(null);

        titleBar = (TextView)findViewById(R.id.toolbar_title);
        subtitleBar = (TextView)findViewById(R.id.toolbar_subtitle);
        tv_pcount = (TextView)findViewById(R.id.tv_pcount);
        img_back =  (ImageView)findViewById(R.id.img_back);

        /*(2).Finding view by id*/
        tv_captain = (TextView)findViewById(R.id.tv_captain);
        tv_matches = (TextView)findViewById(R.id.tv_matches);
        tv_loss = (TextView)findViewById(R.id.tv_loss);
        tv_won = (TextView)findViewById(R.id.tv_won);
        tv_tie = (TextView)findViewById(R.id.tv_tie);

        userImageView = (CircleImageView) findViewById(R.id.profile_image);
        tblayout = (TabLayout) findViewById(R.id.tablayout);
        vpager = (ViewPager) findViewById(R.id.viewpager);

        /*(3).Getting intent values*/
        Bundle extras = getIntent().getExtras();

        // Without extras the activity stays open with only the bare layout: no team id is read,
        // the back button gets no listener and nothing is loaded.
        if (extras == null) {
            return;
        }
        TeamId = extras.getString("teamid");
        callFrom = extras.getString("callingFrom");

        Log.d("teamid", TeamId);

        /*Setting up progress dialog*/
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Uploading...");
        progressDialog.setMessage("Please wait while we upload and process image.");
        progressDialog.setCancelable(true);

        img_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Loading has to follow the view lookups above, since showOnScreen and the pager setup
        // write into those views.
        retriveTeamData();
        imageFullScreen_Clicked();
    }

    /*(10).Get Team Data*/
    public void retriveTeamData()
    {
        // Linear search over teamId_arr and teamName_arr; logo and captain are the current
        // season's. If no id matches, header, tally and tabs stay empty. Every match found reruns
        // showOnScreen.
        for (int i = 0; i < TournamentActivity.teamId_arr.size() ; i++)
        {
            if (TournamentActivity.teamId_arr.get(i).equals(TeamId))
            {

                TeamName = TournamentActivity.teamName_arr.get(i);
                // Both lookups take the current season, so logo and captain can differ between
                // seasons; logopath is kept in a field because the full-screen dialog loads it
                // again.
                logopath = TournamentActivity.getTeamLogo(TeamId, TournamentActivity.curSeason);
                captain = TournamentActivity.getTeamCaptain(TeamId, TournamentActivity.curSeason);

                /*Laoding Team image*/
                Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback()
                {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {//Try again online if cache failed
                        Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(userImageView);
                    }
                });

                showOnScreen();
            }
        }
    }

    /*(11).Showing Data on screen*/
    public  void showOnScreen()
    {
        showTitleBar();

        // An empty player name, as when no captain is set, is shown as a dash.
        if(TournamentActivity.getPlayername(captain).equals(""))
            tv_captain.setText("-");
        else
            tv_captain.setText( TournamentActivity.getPlayername(captain));

        String winnerId = "", winMargin = "";
        int totalMatches = 0, win = 0, loss = 0, tie = 0;
        // Scans every completed match in the tournament, from the last index down, and counts only
        // those where this team batted first or second.
        for(int i = TournamentActivity.completed_arr_MatchId.size()-1; i >=  0; i--)
        {
            if (TournamentActivity.completed_arr_BatFirstId.get(i).equals(TeamId) || TournamentActivity.completed_arr_BatSecondId.get(i).equals(TeamId)) {
                winnerId = TournamentActivity.completed_arr_WinnerId.get(i);
                winMargin = TournamentActivity.completed_arr_WinMargin.get(i);
                totalMatches = totalMatches + 1;

                // For a tied match the stored winner is the tie winner, so the team scores a win
                // if it took the tie and a tie otherwise; e.g. one normal win, one normal loss and
                // one tie taken by the other side give matches 3, won 1, loss 1, tie 1.
                if(winMargin.equals("Match Tied")) {

                    if (winnerId.equals(TeamId))
                        win = win + 1;
                    else
                        tie = tie + 1;
                } else
                {
                    if (winnerId.equals(TeamId))
                        win = win + 1;
                    else
                        loss = loss + 1;
                }
            }
        }

        // Concatenating with an empty string turns each count into text, since setText with a bare
        // int would be taken as a string resource id.
        tv_matches.setText("" + totalMatches);
        tv_won.setText("" + win);
        tv_loss.setText("" + loss);
        tv_tie.setText("" + tie);

        // Built here, after TeamId is known, so the fragments can read it; each call creates a new
        // adapter for the pager.
        setupViewPager();
    }

    public void showTitleBar()
    {
        // Marquee scrolling only runs when the view is single-line, focusable and selected, hence
        // these settings; a repeat limit of -1 keeps it scrolling without end.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(TeamName);

        subtitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleBar.setFocusable(true);
        subtitleBar.setFocusableInTouchMode(true);
        subtitleBar.requestFocus();
        subtitleBar.setSingleLine(true);
        subtitleBar.setSelected(true);
        subtitleBar.setMarqueeRepeatLimit(-1);
        // The subtitle gets the same marquee setup but is hidden, so only the team name shows in
        // the toolbar.
        subtitleBar.setVisibility(View.GONE);
    }

    /*(3).Setting up view pager*/
    public void setupViewPager()
    {
        // Tabs appear in the order of addFragments, Squad first and Matches second, each titled by
        // the string passed with it.
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpadapter.addFragments(new ViewTourTeamSquadFragment(), "Squad");
        vpadapter.addFragments(new ViewTeamsTourMatchesFragment(), "Matches");
        vpager.setAdapter(vpadapter);
        tblayout.setupWithViewPager(vpager);
    }

    /*(2).Showing team logo in full screen dialog*/
    public void imageFullScreen_Clicked()
    {
        // The dialog is built anew on every tap, so it always loads the current logopath.
        userImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewTeamProfileActivity.this, R.style.CustomAlertDialog);
                ViewGroup viewGroup = findViewById(android.R.id.content);

                // Inflating against the content view with attachToRoot false gives the dialog view
                // its layout parameters without adding it to the activity's layout.
                View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.custom_fullscreen_image, viewGroup, false);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                final ImageView imgfull = dialogView.findViewById(R.id.iv_preview_image);
                Button close = dialogView.findViewById(R.id.close_button);
                /*Laoding Team image*/
                Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(imgfull, new Callback()
                {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {//Try again online if cache failed
                        Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(imgfull);
                    }
                });

                // alertDialog is final so this inner listener can dismiss it.
                close.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }
}
