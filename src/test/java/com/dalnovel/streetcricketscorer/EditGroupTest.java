package com.dalnovel.streetcricketscorer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.dalnovel.streetcricketscorer.Edit.EditActivity;
import com.dalnovel.streetcricketscorer.Edit.EditPlayerProfieActivity;
import com.dalnovel.streetcricketscorer.Edit.EditSquadActivity;
import com.dalnovel.streetcricketscorer.Edit.Edit_LimitedInng.LimitedInternalActivity;
import com.dalnovel.streetcricketscorer.Edit.StartMatchSettingsActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Editing a group from its edit screen: players, profile, scorers, a ground, squads, the toss and the start of a match, import. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditGroupTest extends AppRun {

    @Test
    public void playersAreAddedEditedInactivatedDeletedAndGetAPhoto() {
        EditActivity edit = createGroupWithPlayers("Lions", "Amit", "Bala", "Chetan");
        addPlayer(edit, "  ");
        assertEquals("Player name should not be empty!!", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(edit).containsAll(java.util.Arrays.asList("Amit", "Bala", "Chetan")));

        // Edit Amit: a new name and role.
        tap(edit, "Amit");
        EditPlayerProfieActivity profile = next(edit, EditPlayerProfieActivity.class);
        ((EditText) profile.findViewById(R.id.editext_name)).setText("amit kumar");
        ((android.widget.Spinner) profile.findViewById(R.id.spinner_role)).setSelection(1);
        tap(profile, "Update");
        assertEquals("Amit Kumar", player("playername"));
        assertEquals("Bowler", player("role"));

        // His photo: the gallery's pick goes through the cropper and the compressor to the web server.
        tap(profile, "Gallery");
        pickImage(profile);
        assertTrue(player("thumb_image").matches(".*/scorer/playerpic/.*\\.png"));

        // Make him in-active, then delete Bala, who has played no match.
        tap(profile, "Make In-active");
        assertEquals("In-Active", player("status"));
        profile.finish();
        backToEdit();
        assertTrue(texts(edit).containsAll(java.util.Arrays.asList("Amit Kumar", "In-Active")));
        tap(edit, "Bala");
        profile = next(edit, EditPlayerProfieActivity.class);
        tap(profile, "Delete");
        assertTrue(profile.isFinishing());
        backToEdit();
        assertFalse(texts(edit).contains("Bala"));

        // Delete Amit too, with his photo: the photo's delete answer must not write the player back.
        tap(edit, "Amit Kumar");
        ActivityController<EditPlayerProfieActivity> screen = Robolectric.buildActivity(EditPlayerProfieActivity.class, shadowOf(edit).getNextStartedActivity()).setup();
        idle();
        screen.get().findViewById(R.id.button_delete).performClick();
        // The closed screen goes before the photo's delete is answered: its "Deleting Image..." dialog goes with it.
        screen.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        wait(3);
        assertEquals("null", stored("Groups/" + GroupActivity.grpid + "/Players/" + EditPlayerProfieActivity.PlayerId));
    }

    @Test
    public void groupNameAndLogoAreEdited() {
        EditActivity edit = createGroupWithPlayers("Lions");
        tap(edit, "Team Profile");
        ((EditText) edit.findViewById(R.id.editext_name)).setText("tigers club");
        tap(edit, "Update");
        assertEquals("Tigers Club", stored("Groups_Details/" + GroupActivity.grpid + "/groupname"));
        assertEquals("Tigers Club", ((android.widget.TextView) edit.findViewById(R.id.toolbar_title)).getText().toString());

        // The logo, from the gallery through the cropper to the web server.
        tap(edit, "Gallery");
        pickImage(edit);
        assertTrue(stored("Groups_Details/" + GroupActivity.grpid + "/thumb_image").matches(".*/scorer/teamlogos/.*\\.png"));
    }

    @Test
    public void aFollowerIsMadeScorerThenRemoved() {
        createGroup("Lions");
        signIn("friend", "Ravi");
        follow(GroupActivity.grpid);
        signIn("localuser", "Local User");
        EditActivity edit = openEditScreen(openGroup(startApp(), "Lions"));
        tap(edit, "Manage Scorers");
        assertTrue(texts(edit).contains("friend@localhost"));

        tap(edit, "Make scorer");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("true", stored("Groups/" + GroupActivity.grpid + "/Scorerss/friend"));

        tap(edit, "Remove");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("null", stored("Groups/" + GroupActivity.grpid + "/Scorerss/friend"));
        assertNotNull(find(edit.getWindow().getDecorView(), "Make scorer"));
    }

    @Test
    public void aGroundSquadsAndTossStartAMatch() {
        EditActivity edit = createGroupWithPlayers("Lions", "Amit", "Bala", "Chetan", "Dev");
        Intent scoring = startMatch(edit, "Reds", new String[]{"Amit", "Bala"}, "Blues", new String[]{"Chetan", "Dev"}, 2);

        assertEquals(LimitedInternalActivity.class.getName(), scoring.getComponent().getClassName());
        String match = "Groups/" + GroupActivity.grpid + "/LiveMatches/" + scoring.getStringExtra("matchid");
        assertEquals("Internal Match", stored(match + "/MatchType"));
        assertEquals("2", stored(match + "/Overs"));
        assertEquals("City Park", stored(match + "/Ground"));
        assertTrue(stored("Groups/" + GroupActivity.grpid + "/Grounds").contains("City Park"));
        assertEquals("Reds", stored(match + "/Toss_Win"));
        assertEquals("Team A", stored(match + "/Bat_first"));
        assertEquals(GroupActivity.getPlayerId("Amit"), stored(match + "/Team_A_Captain"));
        assertEquals(GroupActivity.getPlayerId("Bala"), stored(match + "/Team_A_Keeper"));
        assertEquals(GroupActivity.getPlayerId("Chetan") + "," + GroupActivity.getPlayerId("Dev"), sorted(stored(match + "/Team_B_Players")));
        assertEquals("T10 # 1", stored(match + "/MatchNumber"));
    }

    @Test
    public void aLocalSQLiteFileIsImportedIntoTheNewGroup() {
        String storage = System.getenv("EXTERNAL_STORAGE");
        assertNotNull("EXTERNAL_STORAGE, the device's shared storage, must name a folder", storage);
        File file = new File(storage + "/Cric_Data/Old_Lions_nmd2.db");
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE Grounds(name TEXT)");
        db.execSQL("INSERT INTO Grounds VALUES(?)", new Object[]{"Old Ground"});
        db.execSQL("CREATE TABLE SavedSquad(name TEXT, captain TEXT, list TEXT)");
        db.execSQL("INSERT INTO SavedSquad VALUES(?,?,?)", new Object[]{"Reds", "Amit", "Amit,Bala"});
        db.execSQL("CREATE TABLE Players(id TEXT, name TEXT, status TEXT)");
        db.execSQL("INSERT INTO Players VALUES(?,?,?)", new Object[]{"p1", "Amit", "Active"});
        db.execSQL("INSERT INTO Players VALUES(?,?,?)", new Object[]{"p2", "Bala", "Active"});
        StringBuilder columns = new StringBuilder("c0 TEXT");
        for (int i = 1; i < 25; i++) columns.append(", c").append(i).append(" TEXT");
        db.execSQL("CREATE TABLE Match_Details(" + columns + ")");
        db.execSQL("INSERT INTO Match_Details VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                "1", "Internal Match", "Amit", "Bala", "40/2 (5/5)", "30/4 (5/5)", "Team A", "Team A", "won by 10 runs",
                "12/03/2020", "Team A", "5", "Old Ground", "Extras/(w 1, nb 0, b 0, lb 1)", "Extras/(w 2, nb 1, b 0, lb 0)",
                "Amit", "Bala", "", "", "", "", "", "T10 (1-10 Overs)", "Reds", "Blues"});
        db.execSQL("CREATE TABLE Match_Batting_Innings(Match_number TEXT, Match_Inns TEXT, Type TEXT, c3 TEXT, name TEXT,"
                + " out TEXT, c6 TEXT, c7 TEXT, c8 TEXT, c9 TEXT, c10 TEXT, c11 TEXT, c12 TEXT)");
        db.execSQL("INSERT INTO Match_Batting_Innings VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{"1", "1st", "Internal Match", "1", "Amit", "Not Out", "", "", "40", "30", "4", "1", "133.3"});
        db.execSQL("CREATE TABLE Match_Bowling_Innings(Match_number TEXT, Match_Inns TEXT, Type TEXT, name TEXT,"
                + " c4 TEXT, c5 TEXT, c6 TEXT, c7 TEXT, c8 TEXT, c9 TEXT, c10 TEXT, c11 TEXT, extras TEXT)");
        db.execSQL("INSERT INTO Match_Bowling_Innings VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[]{"1", "1st", "Internal Match", "Bala", "5", "0", "40", "2", "8.0", "-", "0", "0", "(1w)"});
        db.execSQL("CREATE TABLE Partnerships(Match_number TEXT, Match_Inns TEXT, Type TEXT, c3 TEXT, c4 TEXT, c5 TEXT, c6 TEXT, c7 TEXT)");
        db.execSQL("CREATE TABLE Fastest50100(player TEXT, c1 TEXT, c2 TEXT, c3 TEXT, c4 TEXT, match_number TEXT, type TEXT)");
        db.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        EditActivity edit = createGroupWithPlayers("Lions");
        tap(edit, "Edit Match");
        tap(edit, "   Import    'Old Lions'   data   ");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        wait(2);
        assertEquals("Data imported successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("Groups/" + GroupActivity.grpid + "/Grounds").contains("Old Ground"));
        assertEquals("Amit,Bala", stored("Groups/" + GroupActivity.grpid + "/Squads/Reds/playerlist"));

        edit = backToEdit();
        assertTrue(texts(edit).containsAll(java.util.Arrays.asList("Amit", "Bala", "Reds", "Blues")));
        file.delete();
    }

    static String sorted(String list) {
        String[] ids = list.split(",");
        java.util.Arrays.sort(ids);
        return String.join(",", ids);
    }

    /**
     * Edit Match -> New match: an internal match of `overs` overs at a new ground "City Park"; each team's squad picked
     * on its squad screen (the first player captain, the second keeper); the coin tossed; team A wins the toss and
     * bats; Submit and Start. Returns the intent of the scoring screen that opens (LimitedInternalActivity).
     */
    public static Intent startMatch(EditActivity edit, String teamA, String[] playersA, String teamB, String[] playersB, int overs) {
        StartMatchSettingsActivity settings = newMatch(edit, "Internal Match");
        settings = pickSquad(settings, R.id.button_teamA, teamA, playersA);
        settings = pickSquad(settings, R.id.button_teamB, teamB, playersB);
        return tossAndStart(settings, overs, teamA);
    }

    /**
     * As startMatch, an external match: the group's squad of `players` against `opponent` with `opponents` players; the
     * group wins the toss and bats. Returns the intent of the scoring screen that opens (LimitedExternalActivity).
     */
    public static Intent startExternalMatch(EditActivity edit, String[] players, String opponent, int opponents, int overs) {
        return startExternalMatch(edit, players, opponent, opponents, overs, GroupActivity.groupname);
    }

    /** The same, with the toss won (and batting chosen) by `tossWinner`. */
    static Intent startExternalMatch(EditActivity edit, String[] players, String opponent, int opponents, int overs, String tossWinner) {
        StartMatchSettingsActivity settings = newMatch(edit, "External Match");
        ((EditText) settings.findViewById(R.id.edittext_oppTeam)).setText(opponent);
        ((EditText) settings.findViewById(R.id.opp_pcount)).setText("" + opponents);
        settings = pickSquad(settings, R.id.button_teamA, GroupActivity.groupname, players);
        return tossAndStart(settings, overs, tossWinner);
    }

    /** Edit Match -> New match, and the match type picked. */
    static StartMatchSettingsActivity newMatch(EditActivity edit, String type) {
        tap(edit, "Edit Match");
        tap(edit, "New match");
        StartMatchSettingsActivity settings = next(edit, StartMatchSettingsActivity.class);
        select(settings, R.id.spinner_type, type);
        return settings;
    }

    /** A new ground "City Park", the overs, the coin tossed, Submit; the toss won by `winner`, who bats; Start. */
    static Intent tossAndStart(StartMatchSettingsActivity settings, int overs, String winner) {
        tap(settings, "Add ground");
        AlertDialog ground = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ground.findViewById(R.id.edit_player)).setText("City Park");
        ground.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        select(settings, R.id.spinner_ground, "City Park");
        for (int i = 0; i < overs; i++) settings.findViewById(R.id.plus_btn).performClick();

        // The coin: it spins in place of the toss button, to its sound (a second of it, on this host's player).
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        settings.findViewById(R.id.imgtossCoin).performClick();
        idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.imgFrontCoin).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.imgtossCoin).getVisibility());
        wait(1);

        tap(settings, "Submit");
        View toss = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        tap(toss, winner);
        tap(toss, "Bat");
        tap(toss, "Start");
        wait(3);
        Intent scoring = shadowOf(settings).getNextStartedActivity();
        assertNotNull("no scoring screen started", scoring);
        return scoring;
    }

    /** A team's button -> "Edit squad" -> its squad screen: the players tapped, the name typed, captain and keeper picked, Save. */
    static StartMatchSettingsActivity pickSquad(StartMatchSettingsActivity settings, int teamButton, String team, String[] players) {
        settings.findViewById(teamButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_edit));
        idle();
        EditSquadActivity squad = next(settings, EditSquadActivity.class);
        for (String player : players) tap(squad, player);
        ((EditText) squad.findViewById(R.id.autotv_teamname)).setText(team);
        select(squad, R.id.spinner_captain, players[0]);
        select(squad, R.id.spinner_keeper, players[1]);
        shadowOf(squad).clickMenuItem(0);
        idle();
        return next(squad, StartMatchSettingsActivity.class);
    }

    /** Picks an entry of a spinner, as from its drop-down list. */
    public static void select(Activity screen, int spinner, String entry) {
        android.widget.Spinner view = screen.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).toString().equals(entry)) {
                view.setSelection(i);
                idle();
                return;
            }
        }
        fail("no " + entry + " in the spinner");
    }

    /** The value stored at a path of the database, as text. */
    public static String stored(String path) {
        return String.valueOf(read(path));
    }

    /** A field of the player that EditPlayerProfieActivity shows, as stored. */
    static String player(String field) {
        return stored("Groups/" + GroupActivity.grpid + "/Players/" + EditPlayerProfieActivity.PlayerId + "/" + field);
    }

    // ---- steps other tests reuse ----

    /** The edit screen that createGroupWithPlayers opened, to bring it back to the front. */
    public static ActivityController<EditActivity> editScreen;

    /** The edit screen comes back to the front (another screen over it closed), as the system would do it. */
    public static EditActivity backToEdit() {
        editScreen.pause().stop().restart().resume();
        wait(2);
        return editScreen.get();
    }

    /** Home -> "Create group" and its dialog -> the new group's screen. */
    public static GroupActivity createGroup(String name) {
        NavigationActivity home = startApp();
        click(home, "Create group");
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) create.findViewById(R.id.editext_name)).setText(name);
        create.findViewById(R.id.button).performClick();
        idle();
        GroupActivity group = next(home, GroupActivity.class);
        wait(3);
        return group;
    }

    /** A followed group, tapped in the home screen's grid. */
    public static GroupActivity openGroup(NavigationActivity home, String name) {
        wait(3);
        tap(home, name);
        GroupActivity group = next(home, GroupActivity.class);
        wait(3);
        return group;
    }

    /** The group info tab's Edit -> EditActivity (kept in editScreen). */
    public static EditActivity openEditScreen(GroupActivity group) {
        tap(group, "Edit");
        Intent intent = shadowOf(group).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        editScreen = Robolectric.buildActivity(EditActivity.class, intent).setup();
        wait(1);
        return editScreen.get();
    }

    /** A group made from the home screen, its edit screen open on the Players tab, these players added there. */
    public static EditActivity createGroupWithPlayers(String group, String... players) {
        EditActivity edit = openEditScreen(createGroup(group));
        tap(edit, "Players");
        for (String player : players) addPlayer(edit, player);
        wait(2);
        return edit;
    }

    /** Another account signs in (the app is launched again later by startApp). */
    public static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().signOut();
        System.setProperty("auth.uid", uid);
        System.setProperty("auth.name", name);
        System.setProperty("auth.email", uid + "@localhost");
    }

    /** The signed-in account launches the app, opens the group (as a search result would) and taps Follow. */
    public static void follow(String groupId) {
        NavigationActivity home = startApp();
        Intent intent = new Intent(home, GroupActivity.class).putExtra("groupid", groupId).putExtra("callingFrom", "MainActivity");
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class, intent).setup().get();
        wait(3);
        tap(group, "Follow");
    }

    /** The Players tab's + button and its dialog. */
    public static void addPlayer(EditActivity edit, String name) {
        edit.findViewById(R.id.fab).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editext_name)).setText(name);
        dialog.findViewById(R.id.button).performClick();
        idle();
    }

    /** Answers the gallery chooser that `screen` opened with a picture, and the cropper with its crop; waits for the upload. */
    public static void pickImage(Activity screen) {
        try {
            File png = File.createTempFile("pick", ".png");
            Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            idle();
            Intent cropping = shadowOf(screen).getNextStartedActivityForResult().intent;
            CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
            shadowOf(screen).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            wait(3);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the text a person sees: the first clickable view holding it, or around it. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Lets the app's delayed steps (Handler.postDelayed) and network answers run. */
    public static void wait(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
