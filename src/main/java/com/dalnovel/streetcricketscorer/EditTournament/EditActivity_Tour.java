/*
 * Shows the edit screen for the open tournament. onCreate binds the toolbar and views, points its
 * static match lists at TournamentActivity's, starts the user lookups, sets the title, then builds
 * the tabs. All static fields are assigned before the pager is attached, so they are in place
 * whenever a tab fragment is created. Info, Teams and Matches are always added, and a fourth
 * scorer tab only for the creator or admin.
 */
package com.dalnovel.streetcricketscorer.EditTournament;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import java.util.ArrayList;

/**
 * Edit mode of the open tournament (after Edit/EditActivity). Its completed-match lists are
 * TournamentActivity's own lists, so they keep the same index per match as
 * TournamentActivity.completed_arr_season. The user lists hold the tournament's followers and
 * scorers, resolved through Users/<uid>.
 */
public class EditActivity_Tour extends AppCompatActivity {
    ImageView img_back;
    TabLayout tabs;
    LinearLayout LL_noScorer;
    Toolbar toolbar;
    ViewPager viewPager;
    /**
     * These views are static, so each new instance of this screen overwrites them with its own
     * toolbar views.
     */
    public static TextView titleBar, subtitleBar;

    public static ArrayList<String> completed_arr_MatchId, completed_arr_mnum, completed_arr_matchState, completed_arr_TotalOvers,
            completed_arr_MatchStartDate, completed_arr_scorer, completed_arr_Group, completed_arr_WinnerId, completed_arr_WinMargin,
            completed_arr_FI_Overs, completed_arr_FI_score, completed_arr_FI_wkt, completed_arr_SI_Overs, completed_arr_SI_score,
            completed_arr_SI_wkt, completed_arr_BatFirstId, completed_arr_BatSecondId;

    /**
     * The four lists are parallel, so index i describes the same user in each.
     */
    public static ArrayList<String> userId_list, userName_list, userEmail_list, userImagePath_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        toolbar = findViewById(R.id.customToolbar);
        titleBar = findViewById(R.id.toolbar_title);
        subtitleBar = findViewById(R.id.toolbar_subtitle);
        img_back = findViewById(R.id.img_back);
        setSupportActionBar(toolbar);
        LL_noScorer = findViewById(R.id.LL_noScorer);
        // creating a group is not offered from a tournament
        findViewById(R.id.tv_createTeam).setVisibility(View.GONE);
        viewPager = findViewById(R.id.viewpager);
        tabs = findViewById(R.id.tablayout);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These assignments share TournamentActivity's list objects rather than copying them, so a
        // change made through either class shows in both.
        completed_arr_MatchId = TournamentActivity.completed_arr_MatchId;
        completed_arr_mnum = TournamentActivity.completed_arr_mnum;
        completed_arr_matchState = TournamentActivity.completed_arr_matchState;
        completed_arr_TotalOvers = TournamentActivity.completed_arr_TotalOvers;
        completed_arr_MatchStartDate = TournamentActivity.completed_arr_MatchStartDate;
        completed_arr_scorer = TournamentActivity.completed_arr_scorer;
        completed_arr_Group = TournamentActivity.completed_arr_Group;
        completed_arr_WinnerId = TournamentActivity.completed_arr_WinnerId;
        completed_arr_WinMargin = TournamentActivity.completed_arr_WinMargin;
        completed_arr_FI_Overs = TournamentActivity.completed_arr_FI_Overs;
        completed_arr_FI_score = TournamentActivity.completed_arr_FI_score;
        completed_arr_FI_wkt = TournamentActivity.completed_arr_FI_wkt;
        completed_arr_SI_Overs = TournamentActivity.completed_arr_SI_Overs;
        completed_arr_SI_score = TournamentActivity.completed_arr_SI_score;
        completed_arr_SI_wkt = TournamentActivity.completed_arr_SI_wkt;
        completed_arr_BatFirstId = TournamentActivity.completed_arr_BatFirstId;
        completed_arr_BatSecondId = TournamentActivity.completed_arr_BatSecondId;

        // retriveAllUsers replaces the four static user lists synchronously before any lookup
        // reply arrives. A tab that reads them early sees the "" placeholders.
        retriveAllUsers();
        showTitleBar();
        showOnScreen();
    }

    public void showTitleBar() {
        // A marquee scrolls only when the text is single-line and the view is selected. A repeat
        // limit of -1 keeps it scrolling forever.
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText(TournamentActivity.TournamentName);
        subtitleBar.setText("Edit mode");
    }

    public void showOnScreen() {
        // The scorer check only switches which views are visible. The adapter below is built and
        // set in both cases, so the hidden pager still holds its tabs.
        if (new TournamentActivity().checkUserIsScorer()) {
            tabs.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            LL_noScorer.setVisibility(View.GONE);
        } else {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            LL_noScorer.setVisibility(View.VISIBLE);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragments(new EditTournamentInfoFragment(), "Info");
        adapter.addFragments(new EditTournamentTeamsFragment(), "Teams");
        adapter.addFragments(new EditTournamentMatchesFragment(), "Matches");
        // Managing scorers is for the tournament's creator and the app's admin only.
        if (TournamentActivity.creator.equals(NavigationActivity.mCurrent_user_id) ||
                NavigationActivity.mCurrent_user_id.equals(NavigationActivity.nitesh_id)) {
            adapter.addFragments(new EditTourScorersFragment(), "Manage Scorers");
        }
        // Every page is added before setAdapter because the pager adapter sends no change
        // notification. The optional tab comes last, so the first three keep positions 0 to 2.
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's page titles.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * Followers first, then scorers who do not follow. The four lists are parallel and filled
     * with "" until each Users/<uid> record arrives.
     */
    public void retriveAllUsers() {
        userId_list = new ArrayList<>();
        userName_list = new ArrayList<>();
        userEmail_list = new ArrayList<>();
        userImagePath_list = new ArrayList<>();
        // Copying keeps the added scorers out of TournamentActivity.followerUserID_arr.
        ArrayList<String> ids = new ArrayList<>(TournamentActivity.followerUserID_arr);
        for (String scorer : TournamentActivity.scorerUserID_arr) {
            // A scorer already present is skipped. For example, followers [a, b] and scorers [b,
            // c] give [a, b, c]. Repeats inside the follower list itself are kept.
            if (ids.indexOf(scorer) == -1) ids.add(scorer);
        }
        for (final String userId : ids) {
            userId_list.add(userId);
            userName_list.add("");
            userEmail_list.add("");
            userImagePath_list.add("");
            NavigationActivity.mDatabase.child("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The slot is found again by id when the reply arrives. index > -1 skips the
                    // reply if a later call has rebuilt the lists without this id.
                    int index = userId_list.indexOf(userId);
                    // A missing user node has no children, so its entries stay "".
                    if (dataSnapshot.hasChildren() && index > -1) {
                        userName_list.set(index, TournamentActivity.val(dataSnapshot, "username", ""));
                        userEmail_list.set(index, TournamentActivity.val(dataSnapshot, "userEmail", ""));
                        userImagePath_list.set(index, TournamentActivity.val(dataSnapshot, "userImagePath", ""));
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen and is consumed. Held-key repeats and
        // other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
