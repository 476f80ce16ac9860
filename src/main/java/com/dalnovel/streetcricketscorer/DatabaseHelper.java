/*
 * Copies every row of a local SQLite scoring database into the Firebase Realtime Database node of
 * the group whose id is held in GroupActivity.grpid. importData runs its stages in a fixed order:
 * grounds, saved squads, players, then one pass per match that also reads that match's batting,
 * bowling, partnership and fastest-milestone rows. Grounds are skipped when their name is already
 * in GroupActivity's ground list, and players are skipped when their name already appeared earlier
 * in the same run. Each match is built into one map of slash-separated paths and sent with a
 * single updateChildren call. The helper does not create or upgrade any schema, so it reads
 * whatever tables the database file at the given path already holds.
 */
package com.dalnovel.streetcricketscorer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * An SQLiteOpenHelper over a database file given by full path, used only as the source for a
 * one-way upload to Firebase. Nothing here writes back to SQLite.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    DecimalFormat df;

    /**
     * The path is passed to SQLiteOpenHelper as the database name, with no cursor factory and
     * schema version 1. openOrCreateDatabase creates the file if it is missing and is closed
     * straight away, so the handle is not left open. Later getWritableDatabase calls then open
     * that same file through the helper.
     */
    public DatabaseHelper(Context context, String DATABASE_PATH) {
        super(context, DATABASE_PATH, null, 1);
        SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH,null).close();

    }

    /**
     * Uploads the whole local database and returns true when every loop has finished. No exception
     * is caught. A row in an unexpected format throws, for example from Integer.parseInt or an
     * array index, and that ends the import part way through. Writes already issued for earlier
     * rows, grounds, squads or players are not undone.
     */
    public boolean importData()
    {
        // This one handle serves every query in the method. Each Cursor taken from it is closed
        // after its loop.
        SQLiteDatabase database1 = this.getWritableDatabase();
        GroupActivity groupActivity = new GroupActivity();
        NavigationActivity navigationActivity = new NavigationActivity();
        // Every write below is relative to Groups/<grpid>. GroupActivity.grpid is a static field
        // and must hold the target group id before this method is called. Otherwise the data lands
        // under whatever value it holds at that moment.
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupActivity.grpid);
        // Holds the ground names already known to the group. New names are appended here during
        // the import, and the static GroupActivity.groundName_arrlist is not changed.
        ArrayList<String> GroundsName = new ArrayList<>();
        // Nothing in this method changes this value, so LastOverRuns is written as 0 for both
        // innings of every match.
        int lastOverRuns = 0;
        // Copies the names one by one, so the duplicate check below sees both the existing names
        // and the names added during this run.
        for(int i = 0;i<GroupActivity.groundName_arrlist.size();i++)
        {
            GroundsName.add(GroupActivity.groundName_arrlist.get(i));
        }
        // Import grounds
        Cursor c = database1.rawQuery("SELECT * from Grounds",null);
        // A do/while reads a row before it tests for the next one. With an empty result
        // moveToFirst would find no row and getString would fail, so the whole loop is guarded by
        // this count check. The same guard is used before every cursor loop in this method.
        if(c.getCount()!=0)
        {
            c.moveToFirst();
            do{
                // Column 0 of Grounds is taken as the ground name.
                String ground_name = c.getString(0);
                // indexOf compares with equals, so the match is exact and case-sensitive. "Park"
                // and "park" upload as two grounds.
                int g1 = GroundsName.indexOf(ground_name);
                if(g1 == -1)
                {
                    // push().getKey() creates a new unique child key on the client. The ground
                    // name is stored as the plain value under that key.
                    String ground_key = myRef.child("Grounds").push().getKey();
                    myRef.child("Grounds").child(ground_key).setValue(ground_name);
                    // Recording the name here means that if the Grounds table holds the same name
                    // twice, it is uploaded only once.
                    GroundsName.add(ground_name);
                }
            }while(c.moveToNext());
        }
        c.close();

        // Import squads
        c = database1.rawQuery("SELECT * from SavedSquad",null);
        // Each saved squad is keyed by its name under Squads. Its captain and player list come
        // from columns 1 and 2.
        if(c.getCount()!=0)
        {
            c.moveToFirst();
            do{
                String squadName = c.getString(0);
                String squadCaptain = c.getString(1);
                String squadList = c.getString(2);
                // A multi-path update sets only these three children. Any other child already
                // under the squad is kept. A second row with the same squad name overwrites the
                // same three fields, and the last row read wins.
                Map updateData = new HashMap();
                updateData.put("/Squads/"+squadName+"/playerlist",squadList);
                updateData.put("/Squads/"+squadName+"/captain",squadCaptain);
                // The local table gives no keeper, so "-" is stored as a placeholder.
                updateData.put("/Squads/"+squadName+"/keeper","-");
                myRef.updateChildren(updateData);
            }while(c.moveToNext());
        }
        c.close();

        // Import players
        ArrayList<String> playerNames = new ArrayList<>();
        c = database1.rawQuery("SELECT * from Players",null);
        if(c.getCount()!=0)
        {
            c.moveToFirst();
            do{
                // Column 0 is used as the Firebase child key, column 1 as the name and column 2 as
                // the status.
                String playerKey = c.getString(0);
                String playerName_db = c.getString(1);
                String dbplayerStatus = c.getString(2);
                // A second row with a name already seen is skipped even when its key differs. Only
                // the first key read for that name is uploaded.
                int p = playerNames.indexOf(playerName_db);
                if(p == -1) {
                    Calendar calForDate = Calendar.getInstance();
                    // The pattern gives day, short month name, four-digit year, 12-hour time and
                    // an AM/PM marker. It uses the device's default locale, so month names and
                    // markers follow that locale.
                    SimpleDateFormat currentDate = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
                    String saveCurrentDate = currentDate.format(calForDate.getTime());

                    // Fields the local table does not hold get fixed default values. Only the name
                    // and status come from the row.
                    HashMap<String, String> userMap = new HashMap<>();
                    userMap.put("playername", playerName_db);
                    userMap.put("imagePath", "default");
                    userMap.put("thumb_image", "default");
                    userMap.put("role", "Batsmen");
                    userMap.put("created_date", saveCurrentDate);
                    userMap.put("battingStyle", "Right-hand bat");
                    userMap.put("bowlingStyle", "Right-arm fast");
                    userMap.put("linkedUserId", "None");
                    userMap.put("status",dbplayerStatus);
                    // setValue replaces the whole node at Players/<key>. Importing again rewrites
                    // the same player node with a fresh created_date and resets any profile fields
                    // edited remotely back to these defaults.
                    myRef.child("Players").child(playerKey).setValue(userMap);
                    playerNames.add(playerName_db);
                }
            }while(c.moveToNext());
        }
        c.close();

        // Import matches
        c = database1.rawQuery("SELECT * from Match_Details",null);
        // Each Match_Details row becomes one CompletedMatches entry. All further per-match lookups
        // filter on this row's match number and match type together.
        if(c.getCount()!=0) {
            c.moveToFirst();
            do {
                // Columns are read by position. The innings team and score columns 2 to 5 are read
                // after the other fields but sit earlier in the row. The code relies on this
                // column order exactly.
                String matchNumber = c.getString(0);
                String matchtype = c.getString(1);
                String Toss_Winner_team = c.getString(6);
                String Winner_team = c.getString(7);
                String Win_Result = c.getString(8);
                String Match_Date = c.getString(9);
                String Bat_first = c.getString(10);
                String Ballsperover = c.getString(11);
                String Ground = c.getString(12);
                String matchFormat = c.getString(22);
                String teamA_External = c.getString(23);
                String teamB_External = c.getString(24);
                String inning1_Team = c.getString(2);
                String inning2_Team = c.getString(3);
                String inning1_score = c.getString(4);
                String inning2_score = c.getString(5);
                String ScoreCard = c.getString(13);
                String ScoreCard_bowler = c.getString(14);
                String squadInning1 = c.getString(15);
                String squadInning2 = c.getString(16);
                c.getString(17);
                c.getString(18);

                // Every "/" in the stored date becomes "-". The same value is written as both the
                // start date and the end date.
                String Match_Date_new = Match_Date.replace("/", "-");

                // Empty team names fall back to "Team A" and "Team B". These display names are
                // what the toss, winner and innings fields below carry.
                if (teamA_External.equals("")) {
                    teamA_External = "Team A";
                }
                if (teamB_External.equals("")) {
                    teamB_External = "Team B";
                }
                // Bat_second is the opposite of Bat_first. For an internal match, "Team A" gives
                // "Team B", and any other value gives "Team A". For an external match, "External
                // Team" gives "Our Team", and anything else gives "External Team". For any other
                // match type it stays "", and every later branch that tests the match type is then
                // skipped as well.
                String Bat_second = "";
                if (matchtype.equals("Internal Match")) {
                    if (Bat_first.equals("Team A")) {
                        Bat_second = "Team B";
                    } else {
                        Bat_second = "Team A";
                    }
                } else if (matchtype.equals("External Match")) {
                    if (Bat_first.equals("External Team")) {
                        Bat_second = "Our Team";
                    } else {
                        Bat_second = "External Team";
                    }
                }
                // Tosswom gets the display name of the toss winner, and ElectedTo records "bat"
                // when that same side batted first, otherwise "field". Example: an internal match
                // with toss winner "Team B" and Bat_first "Team A" gives teamB_External and
                // "field". For an external match, "Our Team" maps to teamA_External and any other
                // toss value maps to teamB_External.
                String ElectedTo = "";
                String Tosswom = "";
                if (matchtype.equals("Internal Match")) {
                    if (Toss_Winner_team.equals("Team A")) {
                        Tosswom = teamA_External;
                        if (Bat_first.equals("Team A")) {
                            ElectedTo = "bat";
                        } else {
                            ElectedTo = "field";
                        }
                    } else {
                        Tosswom = teamB_External;
                        if (Bat_first.equals("Team B")) {
                            ElectedTo = "bat";
                        } else {
                            ElectedTo = "field";
                        }
                    }
                } else if (matchtype.equals("External Match")) {
                    if (Toss_Winner_team.equals("Our Team")) {
                        Tosswom = teamA_External;
                        if (Bat_first.equals("Our Team")) {
                            ElectedTo = "bat";
                        } else {
                            ElectedTo = "field";
                        }
                    } else {
                        Tosswom = teamB_External;
                        if (Bat_first.equals("External Team")) {
                            ElectedTo = "bat";
                        } else {
                            ElectedTo = "field";
                        }
                    }
                }

                // The result text is lowercased before anything else, so margins without
                // "wickets", such as run margins, are uploaded in lower case. After the replace,
                // the text is split on single spaces, and token 2 is read as the wicket count and
                // token 5 as the ball count. Example: "won by 3 wickets with 12 balls" gives 3 and
                // 12, and is rewritten as "won by 3 wickets (with 12 balls remaining)". Text with
                // fewer tokens or non-numeric tokens at those positions throws.
                String Win_Margin = Win_Result.toLowerCase().replace("wicketsfallen", "wickets");
                if (Win_Margin.contains("wickets")) {
                    String winMarginParts[] = Win_Margin.split(" ");
                    int wickets = Integer.parseInt(winMarginParts[2]);
                    int Balls = Integer.parseInt(winMarginParts[5]);
                    // A parsed wicket count of 0 or less is written as 1 in the rebuilt text.
                    if (wickets < 1) {
                        Win_Margin = "won by 1 wickets (with " + Balls + " balls remaining)";
                    } else {
                        Win_Margin = "won by " + wickets + " wickets (with " + Balls + " balls remaining)";
                    }

                }
                // Only the exact lowercased text "match tied" is given capitals again. Any other
                // text is left as the lowercased form above.
                if (Win_Margin.equals("match tied")) {
                    Win_Margin = "Match Tied";
                }
                // The stored winner code is turned into the team's display name, and "--" becomes
                // "-". Any value that matches none of these cases is uploaded unchanged.
                if (matchtype.equals("Internal Match")) {
                    if (Winner_team.equals("Team A")) {
                        Winner_team = teamA_External;
                    } else if (Winner_team.equals("Team B")) {
                        Winner_team = teamB_External;
                    } else if (Winner_team.equals("--")) {
                        Winner_team = "-";
                    }
                } else if (matchtype.equals("External Match")) {
                    if (Winner_team.equals("Our Team")) {
                        Winner_team = teamA_External;
                    } else if (Winner_team.equals("External Team")) {
                        Winner_team = teamB_External;
                    } else if (Winner_team.equals("--")) {
                        Winner_team = "-";
                    }
                }

                // A new push key is made for every match row. Running the import twice therefore
                // adds each match a second time under a different key rather than overwriting the
                // first.
                String matchKey = myRef.child("CompletedMatches").push().getKey();
                // Every field of this match, including both innings and their scorecards, is
                // collected in this map. It is sent in one call at the end of the loop body.
                Map updateData = new HashMap();
                updateData.put("/CompletedMatches/" + matchKey + "/MatchNumber", matchNumber);
                updateData.put("/CompletedMatches/" + matchKey + "/Bat_first", Bat_first);
                updateData.put("/CompletedMatches/" + matchKey + "/Bat_second", Bat_second);
                updateData.put("/CompletedMatches/" + matchKey + "/Ground", Ground);
                updateData.put("/CompletedMatches/" + matchKey + "/MatchFormat", matchFormat);
                updateData.put("/CompletedMatches/" + matchKey + "/MatchStartDate", Match_Date_new);
                updateData.put("/CompletedMatches/" + matchKey + "/MatchEndDate", Match_Date_new);
                updateData.put("/CompletedMatches/" + matchKey + "/MatchType", matchtype);

                // The value read from column 11 is stored under the Overs key.
                updateData.put("/CompletedMatches/" + matchKey + "/Overs", Ballsperover);
                updateData.put("/CompletedMatches/" + matchKey + "/Toss_Win", Tosswom);
                updateData.put("/CompletedMatches/" + matchKey + "/electedTo", ElectedTo);
                // Every imported match is marked with inning "2nd" and the fixed Series text "Not
                // now".
                updateData.put("/CompletedMatches/" + matchKey + "/inning", "2nd");
                updateData.put("/CompletedMatches/" + matchKey + "/Winner", Winner_team);

                updateData.put("/CompletedMatches/" + matchKey + "/Win_Margin", Win_Margin);
                updateData.put("/CompletedMatches/" + matchKey + "/Series", "Not now");
                // The scorer id is read from mCurrent_user_id through the NavigationActivity
                // instance created at the start of the method.
                updateData.put("/CompletedMatches/" + matchKey + "/scorer", navigationActivity.mCurrent_user_id);

                // These two lists collect the distinct player names on the side that batted in
                // each innings. They are filled from the squad strings, the captains, the batting
                // rows and the bowling rows. They then become the Squad fields and decide which
                // innings each fastest-milestone record belongs to.
                ArrayList<String> inning1Players = new ArrayList<>();
                ArrayList<String> inning2Players = new ArrayList<>();

                // These defaults are what get uploaded when the match type is neither "Internal
                // Match" nor "External Match": empty names, 0 scores and empty extras.
                String captaingroup = "";
                String captainPlayer = "";
                String keeper_1st = "";
                String keeper_2nd = "";
                String teamName_1st = "";
                String teamName_2nd = "";
                int team1_score = 0;
                int team1_wickets = 0;
                int team2_score = 0;
                int team2_wickets = 0;
                String team1_overs = "";
                String team2_overs = "";
                String oneInning_scorelist = "";
                String twoInning_scorelist = "";
                // For an internal match where Team A batted first, the first innings takes the
                // inning1 columns and the extras from ScoreCard. The second innings takes the
                // inning2 columns and the extras from ScoreCard_bowler. In the else branch every
                // one of these sources is swapped.
                if (matchtype.equals("Internal Match")) {
                    if (Bat_first.equals("Team A")) {
                        captaingroup = inning1_Team;
                        captainPlayer = inning2_Team;
                        keeper_1st = "-";
                        keeper_2nd = "-";
                        teamName_1st = teamA_External;
                        teamName_2nd = teamB_External;
                        // The score text is split on spaces. Its first token splits on "/" into
                        // runs and wickets. The second token has its first character dropped,
                        // which leaves the overs. Example: "120/5 (10/10)" gives score 120,
                        // wickets 5 and overs "10".
                        String[] score = inning1_score.split(" ");
                        String[] scoreCount = score[0].split("/");
                        team1_score = Integer.parseInt(scoreCount[0]);
                        team1_wickets = Integer.parseInt(scoreCount[1]);
                        String[] overCount = score[1].split("/");
                        team1_overs = overCount[0].substring(1);

                        // The text after the first "/" has its first and last characters removed,
                        // is split on commas and must yield at least four entries. From each
                        // entry, the token after the first space is kept. Example: "(x 3, y 2, z
                        // 1, q 0)" gives "3,2,1,0", and a fixed fifth "0" is appended, giving
                        // "3,2,1,0,0".
                        String[] parts = ScoreCard.split("/");
                        String extraRuns = parts[1].substring(1, parts[1].length() - 1);
                        String[] ExtrasList = extraRuns.split(",");
                        ExtrasList[0] = ExtrasList[0].trim();
                        ExtrasList[1] = ExtrasList[1].trim();
                        ExtrasList[2] = ExtrasList[2].trim();
                        ExtrasList[3] = ExtrasList[3].trim();

                        String totalExtras1 = ExtrasList[0];
                        String totalExtras2 = ExtrasList[1];
                        String totalExtras3 = ExtrasList[2];
                        String totalExtras4 = ExtrasList[3];
                        String[] extra1 = totalExtras1.split(" ");
                        String[] extra2 = totalExtras2.split(" ");
                        String[] extra3 = totalExtras3.split(" ");
                        String[] extra4 = totalExtras4.split(" ");
                        oneInning_scorelist = extra1[1] + "," + extra2[1] + "," + extra3[1] + "," + extra4[1] + "," + "0";

                        // The second innings score is parsed in the same way as the first, from
                        // the inning2 column.
                        String[] score1 = inning2_score.split(" ");
                        String[] scoreCount1 = score1[0].split("/");
                        team2_score = Integer.parseInt(scoreCount1[0]);
                        team2_wickets = Integer.parseInt(scoreCount1[1]);
                        String[] overCount1 = score1[1].split("/");
                        team2_overs = overCount1[0].substring(1);

                        // Same extras parse, taken from ScoreCard_bowler for the second innings.
                        String[] parts1 = ScoreCard_bowler.split("/");
                        String extraRuns1 = parts1[1].substring(1, parts1[1].length() - 1);
                        String[] ExtrasList1 = extraRuns1.split(",");
                        ExtrasList1[0] = ExtrasList1[0].trim();
                        ExtrasList1[1] = ExtrasList1[1].trim();
                        ExtrasList1[2] = ExtrasList1[2].trim();
                        ExtrasList1[3] = ExtrasList1[3].trim();
                        String totalExtras_second_1 = ExtrasList1[0];
                        String totalExtras_second_2 = ExtrasList1[1];
                        String totalExtras_second_3 = ExtrasList1[2];
                        String totalExtras_second_4 = ExtrasList1[3];
                        String[] secondList1 = totalExtras_second_1.split(" ");
                        String[] secondList2 = totalExtras_second_2.split(" ");
                        String[] secondList3 = totalExtras_second_3.split(" ");
                        String[] secondList4 = totalExtras_second_4.split(" ");
                        twoInning_scorelist = secondList1[1] + "," + secondList2[1] + "," + secondList3[1] + "," + secondList4[1] + "," + "0";

                    } else {
                        // Team B batted first, so the first innings uses the inning2 score and
                        // ScoreCard_bowler. Captains and display names are swapped to match.
                        captaingroup = inning2_Team;
                        captainPlayer = inning1_Team;
                        keeper_1st = "-";
                        keeper_2nd = "-";
                        teamName_1st = teamB_External;
                        teamName_2nd = teamA_External;
                        String[] score = inning2_score.split(" ");
                        String[] scoreCount = score[0].split("/");
                        team1_score = Integer.parseInt(scoreCount[0]);
                        team1_wickets = Integer.parseInt(scoreCount[1]);
                        String[] overCount = score[1].split("/");
                        team1_overs = overCount[0].substring(1);

                        String[] parts = ScoreCard_bowler.split("/");
                        String extraRuns = parts[1].substring(1, parts[1].length() - 1);
                        String[] ExtrasList = extraRuns.split(",");
                        ExtrasList[0] = ExtrasList[0].trim();
                        ExtrasList[1] = ExtrasList[1].trim();
                        ExtrasList[2] = ExtrasList[2].trim();
                        ExtrasList[3] = ExtrasList[3].trim();

                        String totalExtras1 = ExtrasList[0];
                        String totalExtras2 = ExtrasList[1];
                        String totalExtras3 = ExtrasList[2];
                        String totalExtras4 = ExtrasList[3];
                        String[] extra1 = totalExtras1.split(" ");
                        String[] extra2 = totalExtras2.split(" ");
                        String[] extra3 = totalExtras3.split(" ");
                        String[] extra4 = totalExtras4.split(" ");
                        oneInning_scorelist = extra1[1] + "," + extra2[1] + "," + extra3[1] + "," + extra4[1] + "," + "0";

                        // The second innings (Team A) takes the inning1 score and the ScoreCard
                        // extras.
                        String[] score1 = inning1_score.split(" ");
                        String[] scoreCount1 = score1[0].split("/");
                        team2_score = Integer.parseInt(scoreCount1[0]);
                        team2_wickets = Integer.parseInt(scoreCount1[1]);
                        String[] overCount1 = score1[1].split("/");
                        team2_overs = overCount1[0].substring(1);

                        String[] parts1 = ScoreCard.split("/");
                        String extraRuns1 = parts1[1].substring(1, parts1[1].length() - 1);
                        String[] ExtrasList1 = extraRuns1.split(",");
                        ExtrasList1[0] = ExtrasList1[0].trim();
                        ExtrasList1[1] = ExtrasList1[1].trim();
                        ExtrasList1[2] = ExtrasList1[2].trim();
                        ExtrasList1[3] = ExtrasList1[3].trim();
                        String totalExtras_second_1 = ExtrasList1[0];
                        String totalExtras_second_2 = ExtrasList1[1];
                        String totalExtras_second_3 = ExtrasList1[2];
                        String totalExtras_second_4 = ExtrasList1[3];
                        String[] secondList1 = totalExtras_second_1.split(" ");
                        String[] secondList2 = totalExtras_second_2.split(" ");
                        String[] secondList3 = totalExtras_second_3.split(" ");
                        String[] secondList4 = totalExtras_second_4.split(" ");
                        twoInning_scorelist = secondList1[1] + "," + secondList2[1] + "," + secondList3[1] + "," + secondList4[1] + "," + "0";
                    }
                } else if (matchtype.equals("External Match")) {
                    // For external matches, real extras are parsed only from ScoreCard_bowler, and
                    // only for the innings "Our Team" batted in. The other innings gets
                    // "0,0,0,0,0". The captain of the external side is "-", and the inning1_Team
                    // column is used as the captain of our side.
                    if (Bat_first.equals("Our Team")) {
                        String[] score = inning1_score.split(" ");
                        String[] scoreCount = score[0].split("/");
                        team1_score = Integer.parseInt(scoreCount[0]);
                        team1_wickets = Integer.parseInt(scoreCount[1]);
                        String[] overCount = score[1].split("/");
                        team1_overs = overCount[0].substring(1);

                        String[] parts = ScoreCard_bowler.split("/");
                        String extraRuns = parts[1].substring(1, parts[1].length() - 1);
                        String[] ExtrasList = extraRuns.split(",");
                        ExtrasList[0] = ExtrasList[0].trim();
                        ExtrasList[1] = ExtrasList[1].trim();
                        ExtrasList[2] = ExtrasList[2].trim();
                        ExtrasList[3] = ExtrasList[3].trim();

                        String totalExtras1 = ExtrasList[0];
                        String totalExtras2 = ExtrasList[1];
                        String totalExtras3 = ExtrasList[2];
                        String totalExtras4 = ExtrasList[3];
                        String[] extra1 = totalExtras1.split(" ");
                        String[] extra2 = totalExtras2.split(" ");
                        String[] extra3 = totalExtras3.split(" ");
                        String[] extra4 = totalExtras4.split(" ");
                        oneInning_scorelist = extra1[1] + "," + extra2[1] + "," + extra3[1] + "," + extra4[1] + "," + "0";

                        String[] score1 = inning2_score.split(" ");
                        String[] scoreCount1 = score1[0].split("/");
                        team2_score = Integer.parseInt(scoreCount1[0]);
                        team2_wickets = Integer.parseInt(scoreCount1[1]);
                        String[] overCount1 = score1[1].split("/");
                        team2_overs = overCount1[0].substring(1);
                        twoInning_scorelist = "0,0,0,0,0";

                        captaingroup = inning1_Team;
                        teamName_1st = teamA_External;
                        teamName_2nd = teamB_External;
                        keeper_1st = "-";
                        captainPlayer = "-";
                        keeper_2nd = "-";
                    } else {
                        // "External Team" batted first, so the first innings score comes from
                        // inning2_score and the second from inning1_score. The first innings
                        // extras are all zeros, and the second innings gets the parsed
                        // ScoreCard_bowler extras.
                        String[] score = inning2_score.split(" ");
                        String[] scoreCount = score[0].split("/");
                        team1_score = Integer.parseInt(scoreCount[0]);
                        team1_wickets = Integer.parseInt(scoreCount[1]);
                        String[] overCount = score[1].split("/");
                        team1_overs = overCount[0].substring(1);

                        String[] score1 = inning1_score.split(" ");
                        String[] scoreCount1 = score1[0].split("/");
                        team2_score = Integer.parseInt(scoreCount1[0]);
                        team2_wickets = Integer.parseInt(scoreCount1[1]);
                        String[] overCount1 = score1[1].split("/");
                        team2_overs = overCount1[0].substring(1);

                        String[] parts1 = ScoreCard_bowler.split("/");
                        String extraRuns1 = parts1[1].substring(1, parts1[1].length() - 1);
                        String[] ExtrasList1 = extraRuns1.split(",");
                        ExtrasList1[0] = ExtrasList1[0].trim();
                        ExtrasList1[1] = ExtrasList1[1].trim();
                        ExtrasList1[2] = ExtrasList1[2].trim();
                        ExtrasList1[3] = ExtrasList1[3].trim();
                        String totalExtras_second_1 = ExtrasList1[0];
                        String totalExtras_second_2 = ExtrasList1[1];
                        String totalExtras_second_3 = ExtrasList1[2];
                        String totalExtras_second_4 = ExtrasList1[3];
                        String[] secondList1 = totalExtras_second_1.split(" ");
                        String[] secondList2 = totalExtras_second_2.split(" ");
                        String[] secondList3 = totalExtras_second_3.split(" ");
                        String[] secondList4 = totalExtras_second_4.split(" ");
                        twoInning_scorelist = secondList1[1] + "," + secondList2[1] + "," + secondList3[1] + "," + secondList4[1] + "," + "0";

                        teamName_1st = teamB_External;
                        teamName_2nd = teamA_External;
                        keeper_1st = "-";
                        captaingroup = "-";
                        oneInning_scorelist = "0,0,0,0,0";
                        captainPlayer = inning1_Team;
                        keeper_2nd = "-";
                    }
                }

                // Collect the squad of each innings
                if (matchtype.equals("Internal Match")) {
                    // An empty squad string is skipped, because splitting "" yields one empty
                    // entry that would add a blank name. Each name is trimmed and added only once.
                    if (!squadInning1.equals("")) {
                        String[] squad = squadInning1.split(",");
                        for (int i = 0; i < squad.length; i++) {
                            if (inning1Players.indexOf(squad[i].trim()) == -1) {
                                inning1Players.add(squad[i].trim());
                            }
                        }
                    }
                    // The captain joins that innings' list if the squad text did not already
                    // include them.
                    if (!captaingroup.equals("") && inning1Players.indexOf(captaingroup) == -1) {
                        inning1Players.add(captaingroup);
                    }
                    if (!squadInning2.equals("")) {
                        String[] squad = squadInning2.split(",");
                        for (int i = 0; i < squad.length; i++) {
                            if (inning2Players.indexOf(squad[i].trim()) == -1) {
                                inning2Players.add(squad[i].trim());
                            }
                        }
                    }
                    if (!captainPlayer.equals("") && inning2Players.indexOf(captainPlayer) == -1) {
                        inning2Players.add(captainPlayer);
                    }
                } else if (matchtype.equals("External Match")) {
                    // For an external match only our own side's list is seeded. The opponent's
                    // list stays empty here. inning1_Team is added as our captain on whichever
                    // side we batted.
                    if (Bat_first.equals("Our Team")) {
                        if (!squadInning1.equals("")) {
                            String[] squad = squadInning1.split(",");
                            for (int i = 0; i < squad.length; i++) {
                                if (inning1Players.indexOf(squad[i].trim()) == -1) {
                                    inning1Players.add(squad[i].trim());
                                }
                            }
                        }
                        if (!inning1_Team.equals("") && inning1Players.indexOf(inning1_Team) == -1) {
                            inning1Players.add(inning1_Team);
                        }
                    } else {
                        if (!squadInning2.equals("")) {
                            String[] squad = squadInning2.split(",");
                            for (int i = 0; i < squad.length; i++) {
                                if (inning2Players.indexOf(squad[i].trim()) == -1) {
                                    inning2Players.add(squad[i].trim());
                                }
                            }
                        }
                        if (!inning1_Team.equals("") && inning2Players.indexOf(inning1_Team) == -1) {
                            inning2Players.add(inning1_Team);
                        }
                    }
                }

                // 1st innings batting
                ArrayList<String> bat1Names = new ArrayList<>();
                // These thirteen lists run in parallel: each batting row adds exactly one entry to
                // every list, so index i in each list describes the same batsman. Blank1 and
                // Blank2 are filled only with "-" placeholders.
                ArrayList<String> bat1Col8 = new ArrayList<>();
                ArrayList<String> bat1Col9 = new ArrayList<>();
                ArrayList<String> bat1Col12 = new ArrayList<>();
                ArrayList<String> bat1Col10 = new ArrayList<>();
                ArrayList<String> bat1Col11 = new ArrayList<>();
                ArrayList<String> bat1OutTypes = new ArrayList<>();
                ArrayList<String> bat1Col6 = new ArrayList<>();
                ArrayList<String> bat1Blank1 = new ArrayList<>();
                ArrayList<String> bat1Col7 = new ArrayList<>();
                ArrayList<String> bat1ExternalCol3 = new ArrayList<>();
                ArrayList<String> bat1Blank2 = new ArrayList<>();
                ArrayList<String> bat1ExternalCol12 = new ArrayList<>();
                // Selects this match's first-innings batting rows. The match number and type are
                // bound as parameters.
                Cursor batting1 = database1.rawQuery("SELECT * FROM Match_Batting_Innings where Match_number=? and Match_Inns='1st' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (batting1.getCount() != 0) {
                    batting1.moveToFirst();
                    do {
                        String batCol3 = batting1.getString(3);
                        String batsmanName = batting1.getString(4);
                        String outType = batting1.getString(5);
                        String batCol6 = batting1.getString(6);
                        String batCol7 = batting1.getString(7);
                        String batCol8 = batting1.getString(8);
                        String batCol9 = batting1.getString(9);
                        String batCol10 = batting1.getString(10);
                        String batCol11 = batting1.getString(11);
                        String batCol12 = batting1.getString(12);
                        // When the external team batted first, "Wicket" in the batsman's name text
                        // is replaced with "Batsmen".
                        if (matchtype.equals("External Match") && Bat_first.equals("External Team")) {
                            batsmanName = batsmanName.replace("Wicket", "Batsmen");
                        }
                        // Four out types are shortened. Example: "bowled" becomes "b" and "Not
                        // Out" becomes "not out". Comparison is exact and case-sensitive, so any
                        // other text is stored as read.
                        if (outType.equals("bowled")) {
                            outType = "b";
                        }
                        if (outType.equals("stumped")) {
                            outType = "st";
                        }
                        if (outType.equals("caught")) {
                            outType = "c";
                        }
                        if (outType.equals("Not Out")) {
                            outType = "not out";
                        }
                        bat1Names.add(batsmanName);
                        bat1Col8.add(batCol8);
                        bat1Col9.add(batCol9);
                        bat1Col12.add(batCol12);
                        bat1Col10.add(batCol10);
                        bat1Col11.add(batCol11);
                        bat1OutTypes.add(outType);
                        // Empty values in columns 6 and 7 become "-". This keeps a visible
                        // placeholder at that position once the list is joined with commas.
                        if (batCol6.equals("")) {
                            bat1Col6.add("-");
                        } else {
                            bat1Col6.add(batCol6);
                        }
                        bat1Blank1.add("-");
                        if (batCol7.equals("")) {
                            bat1Col7.add("-");
                        } else {
                            bat1Col7.add(batCol7);
                        }
                        bat1Blank2.add("-");
                        // Columns 3 and 12 are kept in the external columns only when the external
                        // team batted first. Otherwise "-" is stored so the lists keep the same
                        // length.
                        if (matchtype.equals("External Match") && Bat_first.equals("External Team")) {
                            bat1ExternalCol3.add(batCol3);
                            bat1ExternalCol12.add(batCol12);
                        } else {
                            bat1ExternalCol3.add("-");
                            bat1ExternalCol12.add("-");
                        }
                        // For an internal match, the batsman joins the first-innings side, and the
                        // names in columns 6 and 7 join the side that fielded, which is the
                        // second-innings list. For an external match, only names belonging to our
                        // side are recorded, depending on whether we batted or fielded first.
                        if (matchtype.equals("Internal Match")) {
                            if (!batsmanName.equals("") && inning1Players.indexOf(batsmanName) == -1) {
                                inning1Players.add(batsmanName);
                            }
                            if (!batCol6.equals("") && inning2Players.indexOf(batCol6) == -1) {
                                inning2Players.add(batCol6);
                            }
                            if (!batCol7.equals("") && inning2Players.indexOf(batCol7) == -1) {
                                inning2Players.add(batCol7);
                            }
                        } else if (matchtype.equals("External Match")) {
                            if (Bat_first.equals("Our Team")) {
                                if (!batsmanName.equals("") && inning1Players.indexOf(batsmanName) == -1) {
                                    inning1Players.add(batsmanName);
                                }
                            } else {
                                if (!batCol6.equals("") && inning2Players.indexOf(batCol6) == -1) {
                                    inning2Players.add(batCol6);
                                }
                                if (!batCol7.equals("") && inning2Players.indexOf(batCol7) == -1) {
                                    inning2Players.add(batCol7);
                                }
                            }
                        }
                    } while (batting1.moveToNext());
                }
                batting1.close();

                // 1st innings bowling
                ArrayList<String> bowl1Names = new ArrayList<>();
                ArrayList<String> bowl1Col4 = new ArrayList<>();
                ArrayList<String> bowl1Col5 = new ArrayList<>();
                ArrayList<String> bowl1Col6 = new ArrayList<>();
                ArrayList<String> bowl1Col7 = new ArrayList<>();
                ArrayList<String> bowl1Col8 = new ArrayList<>();
                ArrayList<String> bowl1Col9 = new ArrayList<>();
                ArrayList<String> bowl1Col10 = new ArrayList<>();
                ArrayList<String> bowl1Col11 = new ArrayList<>();
                ArrayList<String> bowl1Wides = new ArrayList<>();
                ArrayList<String> bowl1NoBalls = new ArrayList<>();
                // Selects this match's first-innings bowling rows. They are read by position, with
                // the bowler name in column 3 and the extras text in column 12.
                Cursor bowling1 = database1.rawQuery("SELECT * FROM Match_Bowling_Innings where Match_number=? and Match_Inns='1st' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (bowling1.getCount() != 0) {
                    bowling1.moveToFirst();
                    do {
                        String bowlerName = bowling1.getString(3);
                        String bowlCol4 = bowling1.getString(4);
                        String bowlCol5 = bowling1.getString(5);
                        String bowlCol6 = bowling1.getString(6);
                        String bowlCol7 = bowling1.getString(7);
                        String bowlCol8 = bowling1.getString(8);
                        String bowlCol9 = bowling1.getString(9);
                        String bowlCol10 = bowling1.getString(10);
                        String bowlCol11 = bowling1.getString(11);
                        String bowlExtras = bowling1.getString(12);
                        // Every "-" in column 9 becomes "0", not just a value that is "-" alone.
                        String bowlCol9Value = bowlCol9.replace("-", "0");
                        String noBalls;
                        String wides;
                        // Extras are stored as "(Xnb,Yw)", "(Yw)" or "(Xnb)"
                        if (!bowlExtras.equals("0") && !bowlExtras.equals("-")) {
                            // Example: "(2nb,3w)" gives 2 no-balls and 3 wides. The parse expects
                            // the no-ball part to come first inside the brackets. "(3w)" gives 3
                            // wides and "0" no-balls. "(2nb)" gives "0" wides and 2 no-balls.
                            if (bowlExtras.contains("w") && bowlExtras.contains("nb")) {
                                String[] extrasParts = bowlExtras.substring(1, bowlExtras.length() - 1).split(",");
                                noBalls = extrasParts[0].replace("nb", "");
                                wides = extrasParts[1].replace("w", "");
                            } else if (bowlExtras.contains("w")) {
                                wides = bowlExtras.substring(1, bowlExtras.length() - 1).replace("w", "");
                                noBalls = "0";
                            } else if (bowlExtras.contains("nb")) {
                                noBalls = bowlExtras.substring(1, bowlExtras.length() - 1).replace("nb", "");
                                wides = "0";
                            } else {
                                wides = "";
                                noBalls = wides;
                            }
                        } else {
                            wides = "0";
                            noBalls = wides;
                        }
                        bowl1Names.add(bowlerName);
                        bowl1Col4.add(bowlCol4);
                        bowl1Col5.add(bowlCol5);
                        bowl1Col6.add(bowlCol6);
                        bowl1Col7.add(bowlCol7);
                        bowl1Col8.add(bowlCol8);
                        bowl1Col9.add(bowlCol9Value);
                        bowl1Col10.add(bowlCol10);
                        bowl1Col11.add(bowlCol11);
                        bowl1Wides.add(wides);
                        bowl1NoBalls.add(noBalls);
                        // First-innings bowlers belong to the side batting second. For an internal
                        // match they always join that list. For an external match they join only
                        // when the side batting second is "Our Team".
                        if (matchtype.equals("Internal Match")) {
                            if (inning2Players.indexOf(bowlerName) == -1) {
                                inning2Players.add(bowlerName);
                            }
                        } else if (matchtype.equals("External Match")
                                && (Bat_second.equals("Our Team") && inning2Players.indexOf(bowlerName) == -1)) {
                            inning2Players.add(bowlerName);
                        }
                    } while (bowling1.moveToNext());
                }
                bowling1.close();

                // 1st innings partnerships
                ArrayList<String> pship1Col6 = new ArrayList<>();
                // Nine parallel lists, one entry per partnership row. The four Blank lists hold
                // only "-" placeholders.
                ArrayList<String> pship1Col7 = new ArrayList<>();
                ArrayList<String> pship1Col4 = new ArrayList<>();
                ArrayList<String> pship1Col5 = new ArrayList<>();
                ArrayList<String> pship1Status = new ArrayList<>();
                ArrayList<String> pship1Blank1 = new ArrayList<>();
                ArrayList<String> pship1Blank2 = new ArrayList<>();
                ArrayList<String> pship1Blank3 = new ArrayList<>();
                ArrayList<String> pship1Blank4 = new ArrayList<>();
                Cursor pship1 = database1.rawQuery("SELECT * FROM Partnerships where Match_number=? and Match_Inns='1st' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (pship1.getCount() != 0) {
                    pship1.moveToFirst();
                    do {
                        String pshipCol4 = pship1.getString(4);
                        String pshipCol5 = pship1.getString(5);
                        String pshipCol6 = pship1.getString(6);
                        String pshipCol7 = pship1.getString(7);
                        // A "*" marks a partnership that was not broken
                        String pshipStatus = pshipCol4.contains("*") ? "not out" : "Out";
                        // Only the text before the first space is stored. Example: "45 (30)" is
                        // stored as "45".
                        String pshipCol4Value = pshipCol4.split(" ")[0];
                        pship1Col6.add(pshipCol6);
                        pship1Col7.add(pshipCol7);
                        pship1Col4.add(pshipCol4Value);
                        pship1Col5.add(pshipCol5);
                        pship1Status.add(pshipStatus);
                        pship1Blank1.add("-");
                        pship1Blank2.add("-");
                        pship1Blank3.add("-");
                        pship1Blank4.add("-");
                    } while (pship1.moveToNext());
                }
                pship1.close();

                // 2nd innings batting
                ArrayList<String> bat2Names = new ArrayList<>();
                // This second-innings block mirrors the first-innings batting block, but the
                // external checks use Bat_second instead of Bat_first.
                ArrayList<String> bat2Col8 = new ArrayList<>();
                ArrayList<String> bat2Col9 = new ArrayList<>();
                ArrayList<String> bat2Col12 = new ArrayList<>();
                ArrayList<String> bat2Col10 = new ArrayList<>();
                ArrayList<String> bat2Col11 = new ArrayList<>();
                ArrayList<String> bat2OutTypes = new ArrayList<>();
                ArrayList<String> bat2Col6 = new ArrayList<>();
                ArrayList<String> bat2Blank1 = new ArrayList<>();
                ArrayList<String> bat2Col7 = new ArrayList<>();
                ArrayList<String> bat2ExternalCol3 = new ArrayList<>();
                ArrayList<String> bat2Blank2 = new ArrayList<>();
                ArrayList<String> bat2ExternalCol12 = new ArrayList<>();
                Cursor batting2 = database1.rawQuery("SELECT * FROM Match_Batting_Innings where Match_number=? and Match_Inns='2nd' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (batting2.getCount() != 0) {
                    batting2.moveToFirst();
                    do {
                        String batCol3 = batting2.getString(3);
                        String batsmanName = batting2.getString(4);
                        String outType = batting2.getString(5);
                        String batCol6 = batting2.getString(6);
                        String batCol7 = batting2.getString(7);
                        String batCol8 = batting2.getString(8);
                        String batCol9 = batting2.getString(9);
                        String batCol10 = batting2.getString(10);
                        String batCol11 = batting2.getString(11);
                        String batCol12 = batting2.getString(12);
                        // The name replacement runs when the external team batted second.
                        if (matchtype.equals("External Match") && Bat_second.equals("External Team")) {
                            batsmanName = batsmanName.replace("Wicket", "Batsmen");
                        }
                        if (outType.equals("bowled")) {
                            outType = "b";
                        }
                        if (outType.equals("stumped")) {
                            outType = "st";
                        }
                        if (outType.equals("caught")) {
                            outType = "c";
                        }
                        if (outType.equals("Not Out")) {
                            outType = "not out";
                        }
                        bat2Names.add(batsmanName);
                        bat2Col8.add(batCol8);
                        bat2Col9.add(batCol9);
                        bat2Col12.add(batCol12);
                        bat2Col10.add(batCol10);
                        bat2Col11.add(batCol11);
                        bat2OutTypes.add(outType);
                        if (batCol6.equals("")) {
                            bat2Col6.add("-");
                        } else {
                            bat2Col6.add(batCol6);
                        }
                        bat2Blank1.add("-");
                        if (batCol7.equals("")) {
                            bat2Col7.add("-");
                        } else {
                            bat2Col7.add(batCol7);
                        }
                        bat2Blank2.add("-");
                        if (matchtype.equals("External Match") && Bat_second.equals("External Team")) {
                            bat2ExternalCol3.add(batCol3);
                            bat2ExternalCol12.add(batCol12);
                        } else {
                            bat2ExternalCol3.add("-");
                            bat2ExternalCol12.add("-");
                        }
                        // For an internal match, second-innings batsmen join inning2Players, and
                        // the fielders in columns 6 and 7 join inning1Players. For an external
                        // match this applies only to our side.
                        if (matchtype.equals("Internal Match")) {
                            if (!batsmanName.equals("") && inning2Players.indexOf(batsmanName) == -1) {
                                inning2Players.add(batsmanName);
                            }
                            if (!batCol6.equals("") && inning1Players.indexOf(batCol6) == -1) {
                                inning1Players.add(batCol6);
                            }
                            if (!batCol7.equals("") && inning1Players.indexOf(batCol7) == -1) {
                                inning1Players.add(batCol7);
                            }
                        } else if (matchtype.equals("External Match")) {
                            if (Bat_second.equals("Our Team")) {
                                if (!batsmanName.equals("") && inning2Players.indexOf(batsmanName) == -1) {
                                    inning2Players.add(batsmanName);
                                }
                            } else {
                                if (!batCol6.equals("") && inning1Players.indexOf(batCol6) == -1) {
                                    inning1Players.add(batCol6);
                                }
                                if (!batCol7.equals("") && inning1Players.indexOf(batCol7) == -1) {
                                    inning1Players.add(batCol7);
                                }
                            }
                        }
                    } while (batting2.moveToNext());
                }
                batting2.close();

                // 2nd innings bowling
                ArrayList<String> bowl2Names = new ArrayList<>();
                ArrayList<String> bowl2Col4 = new ArrayList<>();
                ArrayList<String> bowl2Col5 = new ArrayList<>();
                ArrayList<String> bowl2Col6 = new ArrayList<>();
                ArrayList<String> bowl2Col7 = new ArrayList<>();
                ArrayList<String> bowl2Col8 = new ArrayList<>();
                ArrayList<String> bowl2Col9 = new ArrayList<>();
                ArrayList<String> bowl2Col10 = new ArrayList<>();
                ArrayList<String> bowl2Col11 = new ArrayList<>();
                ArrayList<String> bowl2Wides = new ArrayList<>();
                ArrayList<String> bowl2NoBalls = new ArrayList<>();
                // Second-innings bowling rows are parsed exactly like the first-innings rows,
                // including the same extras formats.
                Cursor bowling2 = database1.rawQuery("SELECT * FROM Match_Bowling_Innings where Match_number=? and Match_Inns='2nd' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (bowling2.getCount() != 0) {
                    bowling2.moveToFirst();
                    do {
                        String bowlerName = bowling2.getString(3);
                        String bowlCol4 = bowling2.getString(4);
                        String bowlCol5 = bowling2.getString(5);
                        String bowlCol6 = bowling2.getString(6);
                        String bowlCol7 = bowling2.getString(7);
                        String bowlCol8 = bowling2.getString(8);
                        String bowlCol9 = bowling2.getString(9);
                        String bowlCol10 = bowling2.getString(10);
                        String bowlCol11 = bowling2.getString(11);
                        String bowlExtras = bowling2.getString(12);
                        String bowlCol9Value = bowlCol9.replace("-", "0");
                        String noBalls;
                        String wides;
                        if (!bowlExtras.equals("0") && !bowlExtras.equals("-")) {
                            if (bowlExtras.contains("w") && bowlExtras.contains("nb")) {
                                String[] extrasParts = bowlExtras.substring(1, bowlExtras.length() - 1).split(",");
                                noBalls = extrasParts[0].replace("nb", "");
                                wides = extrasParts[1].replace("w", "");
                            } else if (bowlExtras.contains("w")) {
                                wides = bowlExtras.substring(1, bowlExtras.length() - 1).replace("w", "");
                                noBalls = "0";
                            } else if (bowlExtras.contains("nb")) {
                                noBalls = bowlExtras.substring(1, bowlExtras.length() - 1).replace("nb", "");
                                wides = "0";
                            } else {
                                wides = "";
                                noBalls = wides;
                            }
                        } else {
                            wides = "0";
                            noBalls = wides;
                        }
                        bowl2Names.add(bowlerName);
                        bowl2Col4.add(bowlCol4);
                        bowl2Col5.add(bowlCol5);
                        bowl2Col6.add(bowlCol6);
                        bowl2Col7.add(bowlCol7);
                        bowl2Col8.add(bowlCol8);
                        bowl2Col9.add(bowlCol9Value);
                        bowl2Col10.add(bowlCol10);
                        bowl2Col11.add(bowlCol11);
                        bowl2Wides.add(wides);
                        bowl2NoBalls.add(noBalls);
                        // Second-innings bowlers are added to the first-innings side's list. For
                        // external matches they are added only when "Our Team" batted first.
                        if (matchtype.equals("Internal Match")) {
                            if (inning1Players.indexOf(bowlerName) == -1) {
                                inning1Players.add(bowlerName);
                            }
                        } else if (matchtype.equals("External Match") && Bat_first.equals("Our Team")
                                && inning1Players.indexOf(bowlerName) == -1) {
                            inning1Players.add(bowlerName);
                        }
                    } while (bowling2.moveToNext());
                }
                bowling2.close();

                // 2nd innings partnerships
                ArrayList<String> pship2Col6 = new ArrayList<>();
                ArrayList<String> pship2Col7 = new ArrayList<>();
                ArrayList<String> pship2Col4 = new ArrayList<>();
                ArrayList<String> pship2Col5 = new ArrayList<>();
                ArrayList<String> pship2Status = new ArrayList<>();
                ArrayList<String> pship2Blank1 = new ArrayList<>();
                ArrayList<String> pship2Blank2 = new ArrayList<>();
                ArrayList<String> pship2Blank3 = new ArrayList<>();
                ArrayList<String> pship2Blank4 = new ArrayList<>();
                // Second-innings partnerships, handled the same way as the first-innings ones,
                // including the "*" status rule.
                Cursor pship2 = database1.rawQuery("SELECT * FROM Partnerships where Match_number=? and Match_Inns='2nd' and Type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (pship2.getCount() != 0) {
                    pship2.moveToFirst();
                    do {
                        String pshipCol4 = pship2.getString(4);
                        String pshipCol5 = pship2.getString(5);
                        String pshipCol6 = pship2.getString(6);
                        String pshipCol7 = pship2.getString(7);
                        String pshipStatus = pshipCol4.contains("*") ? "not out" : "Out";
                        String pshipCol4Value = pshipCol4.split(" ")[0];
                        pship2Col6.add(pshipCol6);
                        pship2Col7.add(pshipCol7);
                        pship2Col4.add(pshipCol4Value);
                        pship2Col5.add(pshipCol5);
                        pship2Status.add(pshipStatus);
                        pship2Blank1.add("-");
                        pship2Blank2.add("-");
                        pship2Blank3.add("-");
                        pship2Blank4.add("-");
                    } while (pship2.moveToNext());
                }
                pship2.close();

                //1st inning
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Teamname", teamName_1st);
                // Captain and keeper values come from the branch chosen earlier by match type and
                // batting order.
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Captain", captaingroup);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Keeper", keeper_1st);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Score", team1_score);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Wickets", team1_wickets);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/OversCompleted", team1_overs);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Extras", oneInning_scorelist);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/LastOverRuns", lastOverRuns);
                // The Squad field is the comma-joined list for an internal match, and for an
                // external match only when our side batted this innings. When the external side
                // batted, "0" is stored instead.
                if (matchtype.equals("Internal Match")) {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Squad", TextUtils.join(",", inning1Players));
                } else if (Bat_first.equals("Our Team")) {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Squad", TextUtils.join(",", inning1Players));
                } else {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Squad", "0");
                }
                // No commentary or hat-trick data exists locally, so fixed placeholder values are
                // written.
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Commentry_data", "No Commentry");
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/Commentry_stats", "No Commentry");
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/hattrickArr_data", "");

                //2nd inning
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Teamname", teamName_2nd);
                // Second-innings fields mirror the first-innings set and use the team2 values and
                // inning2Players.
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Captain", captainPlayer);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Keeper", keeper_2nd);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Score", team2_score);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Wickets", team2_wickets);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/OversCompleted", team2_overs);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Extras", twoInning_scorelist);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/LastOverRuns", lastOverRuns);
                // Same Squad rule as the first innings: "0" is stored when the external side
                // batted second.
                if (matchtype.equals("Internal Match")) {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Squad", TextUtils.join(",", inning2Players));
                } else if (Bat_second.equals("Our Team")) {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Squad", TextUtils.join(",", inning2Players));
                } else {
                    updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Squad", "0");
                }
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Commentry_data", "No Commentry");
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/Commentry_stats", "No Commentry");
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/hattrickArr_data", "");

                // Each scorecard is stored as comma-joined columns separated by "`"
                String battingArr1 = TextUtils.join(",", bat1Names) + "`" + TextUtils.join(",", bat1Col8) + "`"
                        + TextUtils.join(",", bat1Col9) + "`" + TextUtils.join(",", bat1Col12) + "`"
                        + TextUtils.join(",", bat1Col10) + "`" + TextUtils.join(",", bat1Col11) + "`"
                        + TextUtils.join(",", bat1OutTypes) + "`" + TextUtils.join(",", bat1Col6) + "`"
                        + TextUtils.join(",", bat1Blank1) + "`" + TextUtils.join(",", bat1Col7) + "`"
                        + TextUtils.join(",", bat1ExternalCol3) + "`" + TextUtils.join(",", bat1Blank2) + "`"
                        + TextUtils.join(",", bat1ExternalCol12);
                // Segment order: col6, col7, partnership value, col5, status, then four "-"
                // segments, giving nine segments joined by eight backticks. With no rows, each
                // segment is an empty string.
                String pshipArr1 = TextUtils.join(",", pship1Col6) + "`" + TextUtils.join(",", pship1Col7) + "`"
                        + TextUtils.join(",", pship1Col4) + "`" + TextUtils.join(",", pship1Col5) + "`"
                        + TextUtils.join(",", pship1Status) + "`" + TextUtils.join(",", pship1Blank1) + "`"
                        + TextUtils.join(",", pship1Blank2) + "`" + TextUtils.join(",", pship1Blank3) + "`"
                        + TextUtils.join(",", pship1Blank4);
                // Segment order: bowler names, columns 4 to 11, wides, no-balls, giving eleven
                // segments. Because each row adds to every list, the same index lines up across
                // all segments.
                String bowlingArr1 = TextUtils.join(",", bowl1Names) + "`" + TextUtils.join(",", bowl1Col4) + "`"
                        + TextUtils.join(",", bowl1Col5) + "`" + TextUtils.join(",", bowl1Col6) + "`"
                        + TextUtils.join(",", bowl1Col7) + "`" + TextUtils.join(",", bowl1Col8) + "`"
                        + TextUtils.join(",", bowl1Col9) + "`" + TextUtils.join(",", bowl1Col10) + "`"
                        + TextUtils.join(",", bowl1Col11) + "`" + TextUtils.join(",", bowl1Wides) + "`"
                        + TextUtils.join(",", bowl1NoBalls);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/battingArr_data", battingArr1);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/pshipArr_data", pshipArr1);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/bowlingArr_data", bowlingArr1);
                // Built the same way as battingArr1: thirteen segments from the second-innings
                // batting lists.
                String battingArr2 = TextUtils.join(",", bat2Names) + "`" + TextUtils.join(",", bat2Col8) + "`"
                        + TextUtils.join(",", bat2Col9) + "`" + TextUtils.join(",", bat2Col12) + "`"
                        + TextUtils.join(",", bat2Col10) + "`" + TextUtils.join(",", bat2Col11) + "`"
                        + TextUtils.join(",", bat2OutTypes) + "`" + TextUtils.join(",", bat2Col6) + "`"
                        + TextUtils.join(",", bat2Blank1) + "`" + TextUtils.join(",", bat2Col7) + "`"
                        + TextUtils.join(",", bat2ExternalCol3) + "`" + TextUtils.join(",", bat2Blank2) + "`"
                        + TextUtils.join(",", bat2ExternalCol12);
                String pshipArr2 = TextUtils.join(",", pship2Col6) + "`" + TextUtils.join(",", pship2Col7) + "`"
                        + TextUtils.join(",", pship2Col4) + "`" + TextUtils.join(",", pship2Col5) + "`"
                        + TextUtils.join(",", pship2Status) + "`" + TextUtils.join(",", pship2Blank1) + "`"
                        + TextUtils.join(",", pship2Blank2) + "`" + TextUtils.join(",", pship2Blank3) + "`"
                        + TextUtils.join(",", pship2Blank4);
                // Built the same way as bowlingArr1, from the second-innings bowling lists.
                String bowlingArr2 = TextUtils.join(",", bowl2Names) + "`" + TextUtils.join(",", bowl2Col4) + "`"
                        + TextUtils.join(",", bowl2Col5) + "`" + TextUtils.join(",", bowl2Col6) + "`"
                        + TextUtils.join(",", bowl2Col7) + "`" + TextUtils.join(",", bowl2Col8) + "`"
                        + TextUtils.join(",", bowl2Col9) + "`" + TextUtils.join(",", bowl2Col10) + "`"
                        + TextUtils.join(",", bowl2Col11) + "`" + TextUtils.join(",", bowl2Wides) + "`"
                        + TextUtils.join(",", bowl2NoBalls);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/battingArr_data", battingArr2);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/pshipArr_data", pshipArr2);
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/bowlingArr_data", bowlingArr2);

                // Fastest 30s/50s/100s, split by the innings of the player
                ArrayList<String> fastest1st = new ArrayList<>();
                ArrayList<String> fastest2nd = new ArrayList<>();
                // Milestone rows are matched on match number and type. Columns 0 to 4 are read,
                // with column 0 used as the player name.
                Cursor fastest = database1.rawQuery("SELECT * FROM Fastest50100 where match_number=?  and type=?",
                        new String[]{String.valueOf(matchNumber), String.valueOf(matchtype)});
                if (fastest.getCount() != 0) {
                    fastest.moveToFirst();
                    do {
                        String fastestPlayer = fastest.getString(0);
                        String fastestCol1 = fastest.getString(1);
                        String fastestCol2 = fastest.getString(2);
                        String fastestCol3 = fastest.getString(3);
                        String fastestCol4 = fastest.getString(4);
                        // A record goes to the first innings only when its player name is in
                        // inning1Players. Every other record, including names found in neither
                        // list, goes to the second innings. This depends on the lists already
                        // being complete, so this step must stay after the batting and bowling
                        // passes.
                        if (inning1Players.indexOf(fastestPlayer) > -1) {
                            // Each record is stored as five values joined by ":". The records are
                            // then joined by commas into one string per innings.
                            fastest1st.add(fastestPlayer + ":" + fastestCol1 + ":" + fastestCol2 + ":" + fastestCol3 + ":" + fastestCol4);
                        } else {
                            fastest2nd.add(fastestPlayer + ":" + fastestCol1 + ":" + fastestCol2 + ":" + fastestCol3 + ":" + fastestCol4);
                        }
                    } while (fastest.moveToNext());
                }
                fastest.close();
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/1st/fastest30s50s100sArr_data",
                        TextUtils.join(",", fastest1st));
                updateData.put("/CompletedMatches/" + matchKey + "/InningsDetails/2nd/fastest30s50s100sArr_data",
                        TextUtils.join(",", fastest2nd));

                // All the paths collected for this match go out in one multi-path updateChildren
                // call, which Firebase applies together. The call is not awaited before the next
                // match row is read.
                myRef.updateChildren(updateData);
            }while(c.moveToNext());
        }
        c.close();
        // True is returned once every update has been handed to Firebase. It does not wait for the
        // writes to reach the server.
        return true;
    }

    /**
     * Left empty, so the helper never creates tables. The queries above assume the file already
     * holds Grounds, SavedSquad, Players, Match_Details and the innings tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    /**
     * Left empty, and the helper's schema version is fixed at 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
