/*
 * Shows one tournament's details for the selected season: organiser, type, place, dates, prize
 * winners, creator and follower count. It also lets the user follow or unfollow, switch seasons,
 * view followers, enlarge images, start the next season and delete the tournament. Most data is
 * read from static fields on TournamentActivity and NavigationActivity, copied into this
 * fragment's string fields, and drawn by showOnScreen, which every refresh path ends in. The
 * season spinner chooses the source: the current season is copied from trAct, and any other season
 * comes from a live Firebase listener on its SeasonDetails entry. Firebase listeners added while
 * the view is built are removed again in onDestroyView.
 */
package com.dalnovel.streetcricketscorer.ViewTournaments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jacksonandroidnetworking.JacksonParserFactory;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertAdpater2;
import com.dalnovel.streetcricketscorer.EditTournament.EditActivity_Tour;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.UserActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

public class ViewTourInfoFragment extends Fragment {
  /**
   * Tournament logo; tapping it opens the full-screen preview with trAct.logopath.
   */
  ImageView grpImgview;
  private TextView tv_organiser, tv_type, tv_place, tv_season;
  private TextView tv_dates,tv_winner1,tv_winner2,tv_winner3,tv_winner4;
  private TextView tv_followers;
  /**
   * These text views act as buttons. showOnScreen hides the follow, following and creator views
   * first, then shows at most one of them.
   */
  private TextView btn_creator, btn_follow, btn_following,next_button_season;
  private LinearLayout LL_creator, LL_followers,LL_prize3,LL_prize4;
  private CircleImageView img_creator;
  private TextView tv_createdBy,tv_createdByEmail;
  Spinner spinner_season;
  /**
   * fab is the scorer layout that opens the edit screen; both showOnScreen and the scorer listener
   * toggle its visibility.
   */
  RelativeLayout fab,RL_season;
  ImageView banner_image;

  /**
   * Static, and reassigned on every onCreateView, so it always refers to the most recently
   * inflated layout.
   */
  public static SwipeRefreshLayout mySwipeRefreshLayout;

  /**
   * Source of the current season's details, the image paths and the scorer check used by the
   * spinner handler and by showOnScreen.
   */
  TournamentActivity trAct = new TournamentActivity();
  NavigationActivity navAct = new NavigationActivity();
  /**
   * Stays empty until the spinner reports a selection. While it is empty, showOnScreen hides the
   * scorer button.
   */
  String selectedSeason = "";
  String Organiser = "";
  String TournamentType = "";
  String Place = "";
  /**
   * "-" marks a missing value. For the four prize fields it also skips the team-name lookup, and
   * for prizes 3 and 4 it hides their rows.
   */
  String start_date = "-";
  String end_date = "-";
  String logopath = "-";
  String bannerPath ="-";
  String first_prize = "-";
  String second_prize = "-";
  String third_prize = "-";
  String fourth_prize = "-";
  /**
   * The references are kept next to their listeners so onDestroyView can detach them. seasonRef is
   * replaced each time a non-current season is picked.
   */
  private DatabaseReference scorerRef, followersRef, seasonRef;
  private ValueEventListener scorerListener, followersListener, seasonListener;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootview = inflater.inflate(R.layout.fragment_view_tour_info, container, false);
    grpImgview = rootview.findViewById(R.id.group_image);
    banner_image = rootview.findViewById(R.id.banner_image);
    tv_organiser = rootview.findViewById(R.id.tv_organiser);
    tv_type = rootview.findViewById(R.id.tv_type);
    tv_place = rootview.findViewById(R.id.tv_place);
    tv_season = rootview.findViewById(R.id.tv_season);
    tv_dates = rootview.findViewById(R.id.tv_dates);
    tv_winner1 =rootview.findViewById(R.id.tv_winner1);
    tv_winner2 =rootview.findViewById(R.id.tv_winner2);
    tv_winner3 =rootview.findViewById(R.id.tv_winner3);
    tv_winner4 =rootview.findViewById(R.id.tv_winner4);
    tv_followers = rootview.findViewById(R.id.tv_followers);
    next_button_season = rootview.findViewById(R.id.next_button_season);
    btn_follow = rootview.findViewById(R.id.follow);
    btn_creator = rootview.findViewById(R.id.creator);
    btn_following = rootview.findViewById(R.id.following);
    LL_followers = rootview.findViewById(R.id.LL_followers);
    LL_creator = rootview.findViewById(R.id.LL_creator);
    LL_prize3 =rootview.findViewById(R.id.LL_prize3);
    LL_prize4 =rootview.findViewById(R.id.LL_prize4);
    RL_season =rootview.findViewById(R.id.RL_season);
    spinner_season = rootview.findViewById(R.id.spinner_season);
    img_creator = rootview.findViewById(R.id.profile_creator);
    tv_createdBy = rootview.findViewById(R.id.tv_createdBy);
    tv_createdByEmail = rootview.findViewById(R.id.tv_createdByEmail);
    mySwipeRefreshLayout = rootview.findViewById(R.id.swiperefresh);

    // A pull-to-refresh redraws from the fields already held. Only the creator lookup inside
    // showOnScreen goes back to the database.
    mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        showOnScreen();
      }
    });

    fab = (RelativeLayout) rootview.findViewById(R.id.RL_scorer);
    // Opens the tournament edit screen. This layout is clickable only while it is visible under
    // the scorer rules.
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        @SuppressLint("WrongConstant") Intent intent = new Intent(getActivity(), EditActivity_Tour.class);
        getActivity().startActivity(intent);
      }
    });

    /*add refreshing animation to swipeLayout */
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mySwipeRefreshLayout.setRefreshing(true);
        showOnScreen();
      }
    }, 1500);

    // Only the tournament creator gets the button that starts the next season.
    if(TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator)){
      next_button_season.setVisibility(View.VISIBLE);
    }else{
      next_button_season.setVisibility(View.GONE);
    }

    //check if user is scorer of this tournament
    scorerRef = TournamentActivity.trnDatabase.child("Scorerss").child(NavigationActivity.mCurrent_user_id);
    // Hides the scorer button when there is no current season. Otherwise it shows the button if
    // the user has an entry under Scorerss or trAct.checkUserIsScorer() is true. showOnScreen
    // applies its own rule based on selectedSeason, so whichever runs last decides the final
    // visibility.
    scorerListener = scorerRef.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        if (TournamentActivity.curSeason.equals("")) {
          fab.setVisibility(View.GONE);
        } else {
          if (!dataSnapshot.exists() && !trAct.checkUserIsScorer()) {
            fab.setVisibility(View.GONE);
          } else {
            fab.setVisibility(View.VISIBLE);
          }
        }
      }
      @Override
      public void onCancelled(DatabaseError databaseError) {
      }
    });

    /*show number of followers */
    followersRef = TournamentActivity.trnDatabase.child("Followerss");
    followersListener = followersRef.addValueEventListener(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        // The count is the number of child keys under Followerss. For example, three followers
        // display as "3   followers".
        long numberOfusers = dataSnapshot.getChildrenCount();
        String number = numberOfusers + "";
        tv_followers.setText(number + "   followers");
      }

      @Override
      public void onCancelled(DatabaseError databaseError) {

      }
    });
    // Opens the creator's profile, passing the creator id as the "userid" extra.
    LL_creator.setOnClickListener(new View.OnClickListener() {
      @SuppressLint("WrongConstant")
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), UserActivity.class);
        intent.putExtra("userid",TournamentActivity.creator);
        startActivity(intent);
        getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
      }
    });
    // Click handlers are attached only after every view has been looked up. The spinner setup also
    // sets the initial selection, and its item-selected callback is what fills the season fields.
    followGroup();
    unfollowGroup();
    getSeasonSpinner_clicked();
    viewFollowersList_clicked();
    imageFullScreen_Clicked();
    createNextSeasonClicked();
    return rootview;
  }


  @Override
  public void onStart() {
    super.onStart();
    // Menu participation is re-enabled on every start, and the screen is redrawn from whatever the
    // season fields hold at that moment.
    setHasOptionsMenu(true);
    showOnScreen();
  }

  @Override
  public void onDestroyView() {
    // The season listener is also set to null because the spinner handler tests it for null before
    // detaching. The other two listeners are only removed.
    if (scorerListener != null) {
      scorerRef.removeEventListener(scorerListener);
    }
    if (followersListener != null) {
      followersRef.removeEventListener(followersListener);
    }
    if (seasonListener != null) {
      seasonRef.removeEventListener(seasonListener);
      seasonListener = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The delete item is visible only to the creator, to the account held in NavigationActivity's
    // id field, and to one literal user id.
    inflater.inflate(R.menu.menu_delete_match,menu);
    MenuItem item_delete = menu.findItem(R.id.item_delete_match);
    if(NavigationActivity.mCurrent_user_id.equals(TournamentActivity.creator) || NavigationActivity.mCurrent_user_id.equals(NavigationActivity.nitesh_id) || NavigationActivity.mCurrent_user_id.equals("t7ScHXlUOISFDRprS3Gb8cQwpH33")){
      item_delete.setVisible(true);
    }
    else{
      item_delete.setVisible(false);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    // The delete item opens the two-step confirmation; any other item goes to the default
    // handling.
    if(id == R.id.item_delete_match){
      deleteGroup_clicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Following writes two entries: the device token under this tournament's Followerss/<uid>, and
   * "None" under the user's Followed_Groups/<uid>/<tourId>. It then swaps the buttons and notifies
   * the creator.
   */
  public void followGroup(){
    btn_follow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NavigationActivity navAct = new NavigationActivity();
        TournamentActivity.trnDatabase.child("Followerss").child(NavigationActivity.mCurrent_user_id).setValue(NavigationActivity.deviceToken);
        TournamentActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(TournamentActivity.TourId).setValue("None");
        btn_follow.setVisibility(View.GONE);
        btn_following.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), "You started following '" + TournamentActivity.TournamentName + "'", Toast.LENGTH_LONG).show();
        String message = "'" + NavigationActivity.username + "' started following your tournament '" + TournamentActivity.TournamentName + "'";

        //sendMessage to creator
        JSONArray jsonArray = new JSONArray();
        // followerUserID_arr and followerToken_arr are parallel lists, so the matching index i
        // gives the creator's token. At most one message is sent, and none when the creator is not
        // in the follower list.
        for(int i=0;i<TournamentActivity.followerUserID_arr.size();i++){
          if(TournamentActivity.followerUserID_arr.get(i).equals(TournamentActivity.creator)){
            jsonArray.put(TournamentActivity.followerToken_arr.get(i));
            navAct.sendMessage(jsonArray, TournamentActivity.TournamentName, message, "", getActivity());
            break;
          }
        }
      }
    });
  }

  /**
   * The creator cannot unfollow. For everyone else, both entries written by followGroup are
   * removed and the buttons are swapped back.
   */
  public void unfollowGroup(){
    btn_following.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NavigationActivity navAct = new NavigationActivity();
        if(NavigationActivity.mCurrent_user_id.equals(TournamentActivity.creator)){
          Toast.makeText(getContext(),"You have created this tournament. You can not unfollow '"+TournamentActivity.TournamentName+"'", Toast.LENGTH_LONG).show();
        }else {
          TournamentActivity.trnDatabase.child("Followerss").child(NavigationActivity.mCurrent_user_id).removeValue();
          NavigationActivity.mDatabase.child("Followed_Groups").child(NavigationActivity.mCurrent_user_id).child(TournamentActivity.TourId).removeValue();
          btn_follow.setVisibility(View.VISIBLE);
          btn_following.setVisibility(View.GONE);
          Toast.makeText(getContext(), "You unfollowed '" + TournamentActivity.TournamentName + "'", Toast.LENGTH_LONG).show();
        }
      }
    });
  }


  public void showOnScreen(){
    // The scorer button needs both a selected season and a positive trAct.checkUserIsScorer();
    // otherwise it is hidden.
    if(selectedSeason.equals("")){
      fab.setVisibility(View.GONE);
    }else if(trAct.checkUserIsScorer()) {
      fab.setVisibility(View.VISIBLE);
    }else{
      fab.setVisibility(View.GONE);
    }

    tv_organiser.setText(Organiser);
    tv_type.setText(TournamentType);
    tv_place.setText(Place);
    tv_season.setText(selectedSeason);
    // With the default field values this reads "-   to   -".
    tv_dates.setText(start_date+"   to   "+end_date);

    // Loads from Picasso's cache only, and on a cache miss loads again from the network with a
    // placeholder. The same pattern is used for every image on this screen.
    Picasso.get().load(bannerPath).networkPolicy(NetworkPolicy.OFFLINE).into(banner_image, new Callback() {
      @Override
      public void onSuccess() {
      }
      @Override
      public void onError(Exception e) {
        //try again online if cache failed
        Picasso.get().load(bannerPath).placeholder(R.drawable.image_placeholder).into(banner_image);
      }
    });

    Picasso.get().load(logopath).networkPolicy(NetworkPolicy.OFFLINE).into(grpImgview, new Callback() {
      @Override
      public void onSuccess() {
      }
      @Override
      public void onError(Exception e) {
        //try again online if cache failed
        Picasso.get().load(logopath).placeholder(R.mipmap.defaultteam).into(grpImgview);
      }
    });


    String current_userstate="";
    // A user who follows and also created the tournament ends up as "creator", because the later
    // check overwrites the state.
    if(TournamentActivity.followerUserID_arr.indexOf(TournamentActivity.mCurrent_user_id)>-1){
      current_userstate="following";
    }else{
      current_userstate="not following";
    }
    if(TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator)){
      current_userstate="creator";
    }

    // All three buttons are hidden first. The branches below then show at most one; the "creator"
    // branch shows none.
    btn_follow.setVisibility(View.GONE);
    btn_creator.setVisibility(View.GONE);
    btn_following.setVisibility(View.GONE);
  if(current_userstate.equals("following")){
      btn_following.setVisibility(View.VISIBLE);
    }else if(current_userstate.equals("not following")){
      btn_follow.setVisibility(View.VISIBLE);
      }else if(current_userstate.equals("creator")){
    }

    // For the creator, the signed-in user's own name, email and photo are used without a database
    // read.
    if(TournamentActivity.mCurrent_user_id.equals(TournamentActivity.creator)) {
      tv_createdBy.setText(NavigationActivity.username);
      tv_createdByEmail.setText(NavigationActivity.user_email);
      Picasso.get().load(NavigationActivity.userPhotoUrl).networkPolicy(NetworkPolicy.OFFLINE).into(img_creator, new Callback() {
        @Override
        public void onSuccess() {
        }
        @Override
        public void onError(Exception e) {
          Picasso.get().load(NavigationActivity.userPhotoUrl).placeholder(R.mipmap.defaultteam).into(img_creator);
        }
      });
    }
    else{
      // The creator row stays hidden until the creator's Users record has loaded. Only the
      // existence of userEmail is checked before the other two fields are read.
      LL_creator.setVisibility(View.GONE);
      NavigationActivity.mDatabase.child("Users").child(TournamentActivity.creator).addListenerForSingleValueEvent(new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
          if(dataSnapshot.child("userEmail").exists()) {
            String userEmail = dataSnapshot.child("userEmail").getValue().toString();
            String userImagePath = dataSnapshot.child("userImagePath").getValue().toString();
            String username = dataSnapshot.child("username").getValue().toString();

            tv_createdBy.setText(username);
            tv_createdByEmail.setText(userEmail);

            Picasso.get().load(userImagePath).networkPolicy(NetworkPolicy.OFFLINE).into(img_creator, new Callback() {
              @Override
              public void onSuccess() {
              }
              @Override
              public void onError(Exception e) {
                Picasso.get().load(userImagePath).placeholder(R.mipmap.defaultteam).into(img_creator);
              }
            });
            LL_creator.setVisibility(View.VISIBLE);
          }else{
            // When the record has no email, dashes are shown and the creator row stays hidden.
            tv_createdBy.setText("-");
            tv_createdByEmail.setText("-");
          }
        }
        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
      });
    }

    //prize distribution
    String winner_1 = first_prize;
    // Each prize holds a team id or "-". Ids are turned into names through
    // TournamentActivity.getTeamname; "-" is shown as is. Rows 1 and 2 always stay visible, while
    // rows 3 and 4 are hidden when their prize is "-".
    if(!first_prize.equals("-")) {
      winner_1 = TournamentActivity.getTeamname(first_prize);
    }
    tv_winner1.setText(winner_1);

    String winner_2 = second_prize;
    if(!second_prize.equals("-")) {
      winner_2 = TournamentActivity.getTeamname(second_prize);
    }
    tv_winner2.setText(winner_2);

    String winner_3 = third_prize;
    if(!third_prize.equals("-")) {
      winner_3 = TournamentActivity.getTeamname(third_prize);
      LL_prize3.setVisibility(View.VISIBLE);
    }else{
      LL_prize3.setVisibility(View.GONE);
    }
    tv_winner3.setText(winner_3);

    String winner_4 = fourth_prize;
    if(!fourth_prize.equals("-")) {
      winner_4 = TournamentActivity.getTeamname(fourth_prize);
      LL_prize4.setVisibility(View.VISIBLE);
    }else{
      LL_prize4.setVisibility(View.GONE);
    }
    tv_winner4.setText(winner_4);

    // Ends the refresh animation started by a pull-to-refresh or by the delayed handler.
    mySwipeRefreshLayout.setRefreshing(false);
  }

  private void getSeasonSpinner_clicked() {
    // The spinner lists TournamentActivity.seasonsList. The initial selection is the index of
    // curSeason; indexOf returns -1 when curSeason is not in the list.
    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, TournamentActivity.seasonsList);
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_season.setAdapter(spinnerAdapter);

    int index = TournamentActivity.seasonsList.indexOf(TournamentActivity.curSeason);
    spinner_season.setSelection(index);

    spinner_season.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedSeason = spinner_season.getSelectedItem().toString();
        // Detaches the previous season's listener so that only the newly selected season can
        // update the fields.
        if (seasonListener != null) {
          seasonRef.removeEventListener(seasonListener);
          seasonListener = null;
        }
        // Logo and banner come from trAct whatever season is chosen.
        logopath = trAct.logopath;
        bannerPath = trAct.bannerPath;

        // The current season's details are copied from trAct and drawn at once, without a database
        // read.
        if(selectedSeason.equals(TournamentActivity.curSeason)){
          Organiser = trAct.Organiser;
          TournamentType = trAct.TournamentType;
          Place = trAct.Place;
          start_date = trAct.start_date;
          end_date = trAct.end_date;
          first_prize = trAct.first_prize;
          second_prize = trAct.second_prize;
          third_prize = trAct.third_prize;
          fourth_prize = trAct.fourth_prize;
          showOnScreen();
        }else {
          // This is a persistent listener, so later edits to that season redraw the screen. Each
          // selection replaces the previous one.
          seasonRef = TournamentActivity.trnDatabase.child("SeasonDetails").child(selectedSeason);
          seasonListener = seasonRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
              if (dataSnapshot.exists()) {
                // The season record is one string split on backticks. Fields 3–5 are type, start
                // and end date, 6–9 are the four prizes, 10 is the place and 11 the organiser;
                // fields 0–2 are not read here.
                String statedetails = dataSnapshot.getValue().toString();
                String[] arrDetails = statedetails.split("`");
                TournamentType = arrDetails[3];
                start_date = arrDetails[4];
                end_date = arrDetails[5];
                //prize
                first_prize = arrDetails[6];
                second_prize = arrDetails[7];
                third_prize = arrDetails[8];
                fourth_prize = arrDetails[9];
                //till prize
                Place = arrDetails[10];
                Organiser = arrDetails[11];
                showOnScreen();
              }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
          });
        }
      }
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  /**
   * Deleting takes two confirmations. It then removes this tournament from each follower's
   * Followed_Groups. Next it copies the Groups_Details and Tournaments subtrees into
   * deleted_Groups/<tourId>, removing each source only after its copy has succeeded.
   */
  public void deleteGroup_clicked(){
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("Confirm Delete");
    builder.setMessage("Are you sure you want to permanently delete this tournament '"+TournamentActivity.TournamentName+"' ??");
    builder.setCancelable(true);

    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setTitle("Confirm Delete?");
        builder1.setMessage("Note : Once group deleted you can not recover it.\n\nTo recover group mail to developer.\n(Recovering of group data will be chargeable)");
        builder1.setCancelable(true);

        builder1.setPositiveButton("Delete Tournament", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The progress dialog cannot be cancelled. Both copy callbacks dismiss it, whichever
            // finishes first.
            final ProgressDialog progress_bar_update = new ProgressDialog(getContext());
            progress_bar_update.setTitle("Deleting Tournament");
            progress_bar_update.setMessage("Please wait...");
            progress_bar_update.setCancelable(false);
            progress_bar_update.show();
            DatabaseReference db = FirebaseDatabase.getInstance().getReference();

            //remove tournament id from Followed_Groups of Users
            for(int i=0;i<TournamentActivity.followerUserID_arr.size();i++){
              db.child("Followed_Groups").child(TournamentActivity.followerUserID_arr.get(i)).child(TournamentActivity.TourId).removeValue();
            }

            //backup groupdetails
            DatabaseReference backupFrom = db.child("Groups_Details").child(TournamentActivity.TourId);
            DatabaseReference moveToTourdetails = db.child("deleted_Groups").child(TournamentActivity.TourId).child("Groups_Details");
            backupFrom.addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                // Deleting the server images and removing the source happen only when the backup
                // write reports no error, so a failed copy leaves Groups_Details in place.
                moveToTourdetails.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                  @Override
                  public void onComplete(DatabaseError databaseError, @NonNull DatabaseReference firebase) {
                    if (databaseError == null) {
                      deleteImages_fromServer();
                      backupFrom.removeValue();
                    } else {
                      Log.e("moveFailure", "onComplete: failure:" + databaseError.getMessage() + ": " + databaseError.getDetails());
                    }
                    progress_bar_update.dismiss();
                  }
                });
              }

              @Override
              public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
              }
            });

            //backup tournaments
            DatabaseReference backupFrom1 = db.child("Tournaments").child(TournamentActivity.TourId);
            DatabaseReference moveToUserdetails = db.child("deleted_Groups").child(TournamentActivity.TourId).child("Tournaments");
            backupFrom1.addListenerForSingleValueEvent(new ValueEventListener() {
              @Override
              public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // After the Tournaments backup succeeds, the source is removed, a toast is shown
                // and the host activity is closed. The Groups_Details copy runs separately and may
                // finish before or after this.
                moveToUserdetails.setValue(dataSnapshot.getValue(), new DatabaseReference.CompletionListener() {
                  @Override
                  public void onComplete(DatabaseError databaseError, @NonNull DatabaseReference firebase) {
                    if (databaseError == null) {
                      backupFrom1.removeValue();
                      Toast.makeText(getContext(),"Tournament deleted successfully!!",Toast.LENGTH_SHORT).show();
                      getActivity().finish();
                    } else {
                      Log.e("moveFailure", "onComplete: failure:" + databaseError.getMessage() + ": " + databaseError.getDetails());
                    }
                    progress_bar_update.dismiss();
                  }
                });
              }

              @Override
              public void onCancelled(@NonNull DatabaseError databaseError) {
                // Only this read's cancellation dismisses the dialog; the Groups_Details read only
                // logs its cancellation.
                progress_bar_update.dismiss();
                Log.e("CancelledRequest", "onCancelled: " + databaseError.getMessage() + ": " + databaseError.getDetails());
              }
            });
          }
        });
        //show confirm delete dialog
        builder1.create().show();
      }
    });
    //show confirm delete dialog
    builder.create().show();
  }

  public void viewFollowersList_clicked(){
    // Opens a bottom sheet that lists followers. The header uses the size of followerUserID_arr,
    // and each name is fetched with its own single-value read.
    LL_followers.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview, null);
        final BottomSheetDialog alertDialog = new BottomSheetDialog(getContext());
        alertDialog.setContentView(dialogView);
        alertDialog.show();

        final TextView textview = (TextView) dialogView.findViewById(R.id.textview);
        final ListView listview = (ListView) dialogView.findViewById(R.id.listview);

        if(TournamentActivity.followerUserID_arr.size()==0){
          textview.setText("No followers yet");
        }else{
          textview.setText(TournamentActivity.followerUserID_arr.size()+" followers");
        }
        final ArrayList<String> followeruid_arr = new ArrayList<>();
        final ArrayList<String> followername_arr = new ArrayList<>();
        final ArrayList<String> followerimage_arr = new ArrayList<>();

        for(int i=0;i<TournamentActivity.followerUserID_arr.size();i++) {
          String userId = TournamentActivity.followerUserID_arr.get(i);

          // Reads finish in any order. Each one appends to three parallel lists and rebuilds the
          // adapter, so the list grows as results arrive and its order follows arrival, not
          // followerUserID_arr.
          NavigationActivity.mDatabase.child("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
              String followerUserid = dataSnapshot.getKey().toString();
              String username;
              String userimagepath;
              // A user id with no record adds no row, so the list can end up shorter than the
              // follower count in the header.
              if(dataSnapshot.hasChildren()) {
                username = dataSnapshot.child("username").getValue().toString();
                userimagepath = dataSnapshot.child("userImagePath").getValue().toString();
                // An empty image path is stored as "-" before it goes to the adapter.
                if(userimagepath.equals("")){
                  userimagepath = "-";
                }
                followeruid_arr.add(followerUserid);
                followername_arr.add(username);
                followerimage_arr.add(userimagepath);

                //show in listview
                CustomAlertAdpater2 customAlertAdapater = new CustomAlertAdpater2(getActivity(),followername_arr,followerimage_arr);
                listview.setAdapter(customAlertAdapater);
              }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
          });
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @SuppressLint("WrongConstant")
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // followeruid_arr is filled in step with the adapter's name list, so the tapped
            // position maps to that follower's id.
            String user_id= followeruid_arr.get(position);
            Intent intent = new Intent(getContext(), UserActivity.class);
            intent.putExtra("userid",user_id);
            getContext().startActivity(intent);
          }
        });
      }
    });
  }

  public void imageFullScreen_Clicked(){
    grpImgview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both previews use trAct's paths, which are also the paths the spinner copies for every
        // season.
        showImageFullScreen(v,trAct.logopath);
      }
    });
    banner_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showImageFullScreen(v,trAct.bannerPath);
      }
    });
  }

  public void showImageFullScreen(View anchorView, String loadpath){
    Rect popupRect = new Rect();
    getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(popupRect);

    // Builds a dialog from the custom full-screen layout, loads the image cache-first, and closes
    // it from the layout's close button.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomAlertDialog);
    ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
    View dialogView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.custom_fullscreen_image, viewGroup, false);
    builder.setView(dialogView);
    final AlertDialog alertDialog = builder.create();

    final ImageView imgfull = dialogView.findViewById(R.id.iv_preview_image);
    final Button close_button = dialogView.findViewById(R.id.close_button);

    Picasso.get().load(loadpath).networkPolicy(NetworkPolicy.OFFLINE).into(imgfull, new Callback() {
      @Override
      public void onSuccess() {
      }
      @Override
      public void onError(Exception e) {
        //try again online if cache failed
        Picasso.get().load(loadpath).placeholder(R.mipmap.defaultteam).into(imgfull);
      }
    });

    close_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        alertDialog.dismiss();
      }
    });
    alertDialog.show();
  }

  /*confirm start next season*/
  private void createNextSeasonClicked() {
    next_button_season.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new season can be started only when TournamentState is exactly "Completed"; otherwise
        // only a toast is shown.
        if (!TournamentActivity.TournamentState.equals("Completed")){
          Toast.makeText(getContext(), "Tournament season must be in completed state.", Toast.LENGTH_LONG).show();
        }else {
          //confirm starting the next season
          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
          builder.setTitle("Check Previous Season");
          builder.setMessage("Note : Once you started the next season you can not do any changes in the previous season.");
          builder.setCancelable(true);

          builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // After the warning dialog is confirmed, this opens the next-season screen with the
              // slide transition.
              Intent trnact = new Intent(getContext(), TournamentNextSeasonActivity.class);
              startActivity(trnact);
              getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
          });

          //show confirm dialog
          builder.create().show();
        }
      }
    });

  }

  public void deleteImages_fromServer(){
    if(!TournamentActivity.bannerPath.equals("default")){
      String imgpath = TournamentActivity.bannerPath;
      String[] arrayStrings = TournamentActivity.bannerPath.split("\\/");
      if(arrayStrings.length==6) {
        imgpath = arrayStrings[5];
      }

      // Each request re-initialises AndroidNetworking with a new client using 120-second connect,
      // read and write timeouts, and sets the Jackson parser.
      OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
        .connectTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build();
      AndroidNetworking.initialize(getContext(), okHttpClient);
      AndroidNetworking.setParserFactory(new JacksonParserFactory());
      // The image name goes as the multipart field "prev_imagename" to a script under
      // TournamentActivity.mainurl.
      ANRequest request = AndroidNetworking.upload(TournamentActivity.mainurl+"/query_deleteTeamBanner.php")
        .addMultipartParameter("prev_imagename", imgpath)
        .setPriority(Priority.HIGH)
        .build();
      request.getAsString(new StringRequestListener() {
        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onError(ANError anError) {
        }
      });
    }

    if(!TournamentActivity.logopath.equals("default")){
      String imgpath = TournamentActivity.logopath;
      String[] arrayStrings = TournamentActivity.logopath.split("\\/");
      if(arrayStrings.length==6) {
        imgpath = arrayStrings[5];
      }

      OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
        .connectTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build();
      AndroidNetworking.initialize(getContext(), okHttpClient);
      AndroidNetworking.setParserFactory(new JacksonParserFactory());
      // The tournament logo goes to the same endpoint as the team logos below.
      ANRequest request = AndroidNetworking.upload(TournamentActivity.mainurl+"/query_deleteTeamLogo.php")
        .addMultipartParameter("prev_imagename", imgpath)
        .setPriority(Priority.HIGH)
        .build();
      request.getAsString(new StringRequestListener() {
        @Override
        public void onResponse(String response) {
        }

        @Override
        public void onError(ANError anError) {
        }
      });
    }

    // Loops over the size of teamDetailsId_arr but reads teamLogopath_arr, so the two lists must
    // have the same length.
    for(int team=0;team<TournamentActivity.teamDetailsId_arr.size();team++){
      String preTeamLogoName = TournamentActivity.teamLogopath_arr.get(team);
      if(!preTeamLogoName.equals("default")) {
        String[] preTeamLogoArray = preTeamLogoName.split("\\/");
        if (preTeamLogoArray.length == 6) {
          preTeamLogoName = preTeamLogoArray[5];
        }

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
          .connectTimeout(120, TimeUnit.SECONDS)
          .readTimeout(120, TimeUnit.SECONDS)
          .writeTimeout(120, TimeUnit.SECONDS)
          .build();
        AndroidNetworking.initialize(getContext(), okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        ANRequest request = AndroidNetworking.upload(TournamentActivity.mainurl+"/query_deleteTeamLogo.php")
          .addMultipartParameter("prev_imagename", preTeamLogoName)
          .setPriority(Priority.HIGH)
          .build();
        request.getAsString(new StringRequestListener() {
          @Override
          public void onResponse(String response) {
          }

          @Override
          public void onError(ANError anError) {
          }
        });
      }
    }

    /*delete player profile pics from server*/
    for(int pl=0;pl<TournamentActivity.pid_arrlist.size();pl++){
      // Paths are read from imgPath_arrlist by index while looping over pid_arrlist, so these two
      // lists are parallel as well.
      String preImgName = TournamentActivity.imgPath_arrlist.get(pl);
      if(!preImgName.equals("default")) {
        String[] preImgNameArray = preImgName.split("\\/");
        if (preImgNameArray.length == 6) {
          preImgName = preImgNameArray[5];
        }
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
          .connectTimeout(120, TimeUnit.SECONDS)
          .readTimeout(120, TimeUnit.SECONDS)
          .writeTimeout(120, TimeUnit.SECONDS)
          .build();
        AndroidNetworking.initialize(getContext(), okHttpClient);
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
        ANRequest request = AndroidNetworking.upload(TournamentActivity.mainurl+"/query_deletePlayerPic.php")
          .addMultipartParameter("prev_imagename", preImgName)
          .setPriority(Priority.HIGH)
          .build();
        request.getAsString(new StringRequestListener() {
          @Override
          public void onResponse(String response) {
          }

          @Override
          public void onError(ANError anError) {
          }
        });
      }
    }
  }

}
