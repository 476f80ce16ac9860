/*
 * Robolectric tests that drive the tournament edit screens by clicks, spinner picks and dialog
 * buttons, then check the stored values and the screens' texts. Most tests first build a
 * tournament with the teams Tigers and Lions through shared helpers. They then read stored values
 * by path under "Tournaments/<TourId>/", where TourId is static state on TournamentActivity.
 * Player ids are looked up through the parallel static lists pid_arrlist and pname_arrlist, which
 * those helpers must have filled first. The "auth.name" system property is cleared after every
 * test, so a value set during one test does not reach the next.
 */
package com.dalnovel.streetcricketscorer;

import static com.dalnovel.streetcricketscorer.TournamentTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.dalnovel.streetcricketscorer.EditTournament.EditActivity_Tour;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// a tall screen, so that whole lists are laid out
@Config(qualifiers = "w411dp-h2400dp")
public class EditTournamentTest extends AppRun {

    /**
     * Runs after every test, including failed ones, so the next test starts with no "auth.name"
     * property.
     */
    @After
    public void clearName() {
        System.clearProperty("auth.name");
    }

    /**
     * Starts a match from the edit screen and checks the live match record: Tigers bat first,
     * Lions second, a group match of 2 overs in Season1.
     */
    @Test
    public void startMatchBetweenTwoTeams() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        EditActivity_Tour edit = addTeamsAndPlayers(tour);
        Intent scoring = startTourMatch(edit);
        String id = scoring.getStringExtra("matchid");
        // The match id comes from the "matchid" extra of the Intent that opens the scoring screen.
        // It keys the live record, which is read back as a map of its fields.
        java.util.Map<?, ?> live = (java.util.Map<?, ?>) read("Tournaments/" + TournamentActivity.TourId + "/LiveMatches/" + id);
        assertEquals(TournamentActivity.getTeamId("Tigers"), live.get("Bat_firstId"));
        assertEquals(TournamentActivity.getTeamId("Lions"), live.get("Bat_secondId"));
        assertEquals("Group Match", live.get("MatchState"));
        assertEquals("2", live.get("Overs"));
        assertEquals("Season1", live.get("season"));
        // the tournament's Matches tab lists it as live
        assertEquals(id, TournamentActivity.live_arr_MatchId.get(0));
        // The screen's whole text list is the failure message, so a mismatch shows what was on
        // screen.
        assertTrue(texts(tour).toString(), texts(tour).contains("1 matches"));
    }

    @Test
    public void editInfoAndPrizes() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        EditActivity_Tour edit = addTeamsAndPlayers(tour);
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(0);
        idle();
        ((EditText) edit.findViewById(R.id.edittext_tourname)).setText("Street Cup 2");
        ((EditText) edit.findViewById(R.id.edittext_place)).setText("Nashik");
        select(edit.findViewById(R.id.spinner_livestate), "Completed");
        // Saves name, place and state first; the first prize is then set and saved with its own
        // button.
        edit.findViewById(R.id.button_create).performClick();
        idle();
        select(edit.findViewById(R.id.spinner_1st), "Lions");
        edit.findViewById(R.id.btn_updatePrize1).performClick();
        idle();
        String lions = TournamentActivity.getTeamId("Lions");
        assertEquals("Street Cup 2", read("Groups_Details/" + TournamentActivity.TourId + "/groupname"));
        String season = read("Tournaments/" + TournamentActivity.TourId + "/SeasonDetails/Season1").toString();
        // The season record is one backtick-separated string. The pattern pins the new state, the
        // first-prize team id, the place and the surrounding fields, and lets two fields match any
        // non-empty value.
        assertTrue(season, season.matches("1`3`Completed`League Tournament`[^`]+`[^`]+`" + lions + "`-`-`-`Nashik`Lane Club"));
        // The new name is stored under Groups_Details and not as a groupname key inside
        // SeasonDetails.
        assertNull(read("Tournaments/" + TournamentActivity.TourId + "/SeasonDetails/groupname"));
        // the tournament screen shows the change
        edit.finish();
        idle();
        assertTrue(texts(tour).containsAll(java.util.Arrays.asList("Street Cup 2", "Nashik", "Lions")));
    }

    @Test
    public void editAndDeleteAPlayer() {
        addTeamsAndPlayers(createTournament(true, "League Tournament"));
        // The same index in pname_arrlist and pid_arrlist gives a player's id from his name.
        String pid = TournamentActivity.pid_arrlist.get(TournamentActivity.pname_arrlist.indexOf("Tigers 1"));
        String tigers = TournamentActivity.getTeamId("Tigers"), t = "Tournaments/" + TournamentActivity.TourId + "/";
        // the player card's Edit (the scoring screen's) opens the profile
        Intent card = new Intent(RuntimeEnvironment.getApplication(), EditTournamentPlayerProfieActivity.class)
                .putExtra("playerid", pid).putExtra("callingFrom", "Li_EditMatchFragment_Cricket");
        // The controller is kept so the screen can be destroyed mid-delete further down.
        ActivityController<EditTournamentPlayerProfieActivity> screen = Robolectric.buildActivity(EditTournamentPlayerProfieActivity.class, card).setup();
        EditTournamentPlayerProfieActivity player = screen.get();
        idle();
        ((EditText) player.findViewById(R.id.editext_name)).setText("tiger keeper");
        select(player.findViewById(R.id.spinner_role), "Wicket-Keeper");
        select(player.findViewById(R.id.spinner_batStyle), "Left-hand bat");
        player.findViewById(R.id.button_updategroup).performClick();
        idle();
        // "tiger keeper" is stored as "Tiger Keeper": each word is capitalized.
        assertEquals("Tiger Keeper", read(t + "Players/" + pid + "/playername"));
        // The role is stored as role, bat style and bowling style joined by commas; the bowling
        // style was not touched, so it stays "Right-arm fast".
        assertEquals("Wicket-Keeper,Left-hand bat,Right-arm fast", read(t + "Players/" + pid + "/role"));
        // a photo, which the delete for good also deletes
        player.findViewById(R.id.fab_gallery).performClick();
        EditGroupTest.pickImage(player);
        // delete: out of the team, then for good
        shadowOf(player).clickMenuItem(R.id.item_delete_match);
        // The first confirmation only takes the player out of his team for the season.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read(t + "Season1/" + tigers + "/Players/" + pid));
        // The second confirmation deletes the player for good. A single main looper task starts
        // that delete without running it to the end.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.runMainLooperOneTask();
        // the screen goes before the photo's delete is answered: its "Deleting Image..." dialog goes with it
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The rest of the delete then runs: the player's record is gone and the screen is
        // finishing.
        idle();
        assertNull(read(t + "Players/" + pid));
        assertTrue(player.isFinishing());
    }

    @Test
    public void manageScorers() {
        // The tournament's creator is "localuser", shown as "Local User". A second user, "fan",
        // follows it, and the tournament is then reopened as the creator.
        createTournament(true, "League Tournament");
        click(openAs("fan", "Fan"), "Follow");
        TournamentActivity tour = openAs("localuser", "Local User");
        tour.findViewById(R.id.RL_scorer).performClick();
        idle();
        EditActivity_Tour edit = next(tour, EditActivity_Tour.class);
        ((ViewPager) edit.findViewById(R.id.viewpager)).setCurrentItem(3);
        idle();
        assertTrue(texts(edit).containsAll(java.util.Arrays.asList("Local User", "Creator", "Fan", "Make scorer")));
        click(edit, "Make scorer");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A scorer is stored as true under the key "Scorerss", with that spelling. Removing the
        // scorer deletes the key and brings back the "Make scorer" button.
        assertEquals(true, read("Tournaments/" + TournamentActivity.TourId + "/Scorerss/fan"));
        click(edit, "Remove");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read("Tournaments/" + TournamentActivity.TourId + "/Scorerss/fan"));
        assertTrue(texts(edit).contains("Make scorer"));
    }

    @Test
    public void teamsPlayersCaptainPlayingElevenDelete() {
        TournamentActivity tour = createTournament(true, "League Tournament");
        EditActivity_Tour edit = addTeamsAndPlayers(tour);
        String t = "Tournaments/" + TournamentActivity.TourId + "/";
        // an empty name and a name already in the season are refused
        edit.findViewById(R.id.btn_addTeam).performClick();
        idle();
        // A name of only spaces is refused, then one already used in the season. The second
        // refusal leaves its error on the dialog's name field.
        dialogCreate("  ");
        dialogCreate("Tigers");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Team already exist in current season.", ((EditText) dialog.findViewById(R.id.editext_name)).getError().toString());
        dialog.dismiss();
        // Neither refused name added a team; only Tigers and Lions are stored.
        assertEquals(2, ((java.util.Map<?, ?>) read(t + "Teams")).size());

        clickRow(edit.getWindow().getDecorView(), R.id.recycler_teamslist, "Tigers");
        EditTournamentTeamProfieActivity team = next(edit, EditTournamentTeamProfieActivity.class);
        // The team screen keeps the opened team's id in a static field.
        String tigers = EditTournamentTeamProfieActivity.TeamId;
        // a fourth player is added to the squad but not to the playing three
        team.findViewById(R.id.btn_addPlayers).performClick();
        idle();
        dialogCreate("Tigers 4");
        // The added player joins the squad of 4 but not the 3 selected, and is stored with "no".
        assertTrue(texts(team).contains("Total : 4 players [ 3 selected ]"));
        String p4 = TournamentActivity.pid_arrlist.get(TournamentActivity.pname_arrlist.indexOf("Tigers 4"));
        assertEquals("no", read(t + "Season1/" + tigers + "/Players/" + p4));
        // playing XI: take "Tigers 1" out, put "Tigers 4" in
        clickRow(team.getWindow().getDecorView(), R.id.recycler_playerlist, "Tigers 1");
        clickRow(team.getWindow().getDecorView(), R.id.recycler_playerlist, "Tigers 4");
        assertEquals("yes", read(t + "Season1/" + tigers + "/Players/" + p4));
        assertTrue(texts(team).contains("Total : 4 players [ 3 selected ]"));
        // captain
        select((Spinner) team.findViewById(R.id.spinner_captain), "Tigers 2");
        // The captain spinner's choice is saved only by this button, as the player's id.
        team.findViewById(R.id.tv_update_keepr_cap).performClick();
        idle();
        assertEquals(TournamentActivity.pid_arrlist.get(TournamentActivity.pname_arrlist.indexOf("Tigers 2")),
                read(t + "Season1/" + tigers + "/TeamDetails/captain"));
        // delete the team
        shadowOf(team).clickMenuItem(R.id.delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(read(t + "Teams/" + tigers));
        assertNull(read(t + "Season1/" + tigers));
        assertNull(read(t + "Players/" + p4));
        assertTrue(team.isFinishing());
    }
}
