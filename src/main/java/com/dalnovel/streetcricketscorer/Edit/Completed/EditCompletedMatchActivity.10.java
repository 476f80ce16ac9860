package com.dalnovel.streetcricketscorer.Edit.Completed;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

public class EditCompletedMatchActivity extends AppCompatActivity {

    public static TextView tv_POM1, tv_POM_team1;
    public static TextView tv_POM2, tv_POM_team2;
    public static TextView tv_no_POM;
    public static CircleImageView pom_ImageView1, pom_ImageView2;
    public static RelativeLayout RL_add_POM;
    public static RelativeLayout RL_POM_1;
    public static RelativeLayout RL_POM_2;

    public static String MatchType, POM;
    public static ArrayList<String> FI_squad, SI_squad;
    public static String FI_customTeamname, SI_customTeamname;


    //--------------static functions--------------------------------------------------------------------
    public static void displayPOM() {
        // This marker replaces any player ids, so both player cards are hidden.
        if (POM.equals("Given to Opposite Team")) {

            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            tv_no_POM.setVisibility(View.VISIBLE);

            if (MatchType.equals("Internal Match")) {
                tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
            } else
                tv_no_POM.setText("'PLAYER OF THE MATCH' given to Opposite team");

        } else {
            tv_no_POM.setVisibility(View.GONE);

            String firstId, secondId;
            // POM holds one or two player ids separated by a backtick. For example "a`b" gives
            // firstId "a" and secondId "b", while "a" alone gives secondId "-". A "-" in either
            // slot means no player.
            String[] pomParts = POM.split("`");
            if (pomParts.length > 1) {
                firstId = pomParts[0];
                secondId = pomParts[1];
            } else {
                firstId = pomParts[0];
                secondId = "-";
            }

            if (!firstId.equals("-")) {
                tv_POM1.setText(GroupActivity.getPlayername(firstId));
                final String imagepath = GroupActivity.getPlayerImage(firstId);
                if (imagepath.equals("default"))
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView1);
                else {
                    // Tries the cached image first without touching the network. Only if that
                    // fails does onError load it again normally, showing the default image
                    // meanwhile.
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView1, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView1);
                        }
                    });
                }

                // The first-innings squad is checked first, so an id in both squads shows
                // FI_customTeamname. An id in neither squad leaves the team label blank.
                if (FI_squad.indexOf(firstId) > -1) {
                    tv_POM_team1.setText(FI_customTeamname);
                } else if (SI_squad.indexOf(firstId) > -1) {
                    tv_POM_team1.setText(SI_customTeamname);
                } else {
                    tv_POM_team1.setText("");
                }

            }

            // The add button appears only while the second slot is empty, which caps the award at
            // two players.
            if (secondId.equals("-")) {
                //There is no second player of the match assigned
                RL_POM_2.setVisibility(View.GONE);
                RL_add_POM.setVisibility(View.VISIBLE);
            } else {
                //There are two players assigned as POM
                RL_add_POM.setVisibility(View.GONE);
                RL_POM_2.setVisibility(View.VISIBLE);
                tv_POM2.setText(GroupActivity.getPlayername(secondId));
                final String imagepath = GroupActivity.getPlayerImage(secondId);
                if (imagepath.equals("default"))
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView2);
                else {
                    Picasso.get().load(imagepath).networkPolicy(NetworkPolicy.OFFLINE).into(pom_ImageView2, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imagepath).placeholder(R.drawable.default_img).into(pom_ImageView2);
                        }
                    });
                }

                if (FI_squad.indexOf(secondId) > -1) {
                    tv_POM_team2.setText(FI_customTeamname);
                } else if (SI_squad.indexOf(secondId) > -1) {
                    tv_POM_team2.setText(SI_customTeamname);
                } else {
                    tv_POM_team2.setText("");
                }
            }
        }
    }

    //------------------------------------------------------------------------------------------

    //--------------------------back key---------------------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press finishes the screen. Auto-repeat events from a held key go to the
        // default handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
//------------------------------------------------------------------------------------------------------------
}
