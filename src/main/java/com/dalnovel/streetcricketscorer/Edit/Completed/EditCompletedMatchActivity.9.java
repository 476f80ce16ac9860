package com.dalnovel.streetcricketscorer.Edit.Completed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertAdpater;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits a completed match, with state for both innings kept in static fields. The FI lists hold
 * the innings batted first and the SI lists the second. Within each group, lists at the same index
 * describe the same batsman or bowler.
 */
public class EditCompletedMatchActivity extends AppCompatActivity
{
    public static String MatchNumber;
    public static GroupActivity grpAct;
    public static DecimalFormat df;
    public static int BallsPerOver = 6;
    public static String MatchId, GroupId;


    public static ArrayList<String> FI_squad;
    public static String FI_customTeamname;
    public static String POM;
    public static ArrayList<String>
            FI_BattingPID_arrList,
            FI_BatsmenRuns_arrList,
            FI_BatsmenBallsF_arrList,
            FI_Batsmen4s_arrList,
            FI_Batsmen6s_arrList,
            FI_BatsmenOutDetails_arrList,
            FI_BatsmenOut_byFielder_arrList,
            FI_BatsmenOut_byFielder2_arrList,
            FI_BatsmenOut_byBowler_arrList,
            FI_BowlingPID_arrList,
            FI_BowlerEconomy_arrList,
            FI_BowlerWickets_arrList;


    public static ArrayList<String> SI_squad;
    public static String SI_customTeamname;
    public static ArrayList<String>
            SI_BattingPID_arrList,
            SI_BatsmenRuns_arrList,
            SI_BatsmenBallsF_arrList,
            SI_Batsmen4s_arrList,
            SI_Batsmen6s_arrList,
            SI_BatsmenOutDetails_arrList,
            SI_BatsmenOut_byFielder_arrList,
            SI_BatsmenOut_byFielder2_arrList,
            SI_BatsmenOut_byBowler_arrList,
            SI_BowlingPID_arrList,
            SI_BowlerEconomy_arrList,
            SI_BowlerWickets_arrList;


    public static ProgressDialog progressDialog;

    /**
     * A name no longer than length_req comes back unchanged. Otherwise the first word and the
     * initial of the last word are used. For example, "Rahul Kumar Sharma" with 15 becomes "Rahul
     * S".
     */
    public static String getShortName(String fullname, int length_req)
    {
        String newname = fullname;
        if(fullname.length() <= length_req)return fullname;
        String[] arr = fullname.split(" ");
        int len = arr.length;
        // a single long word is kept as it is
        if (len > 1) newname = arr[0] + " " + arr[len - 1].charAt(0);
        return newname;
    }

    /**
     * A "-" in bowlname, fname or fname2 means no player was recorded, and a generic wording is
     * used instead. Dismissal types not handled here come back unchanged.
     */
    public static String getOut_description(String out_typ, String bowlname, String fname, String fname2)
    {
        String outdesc = out_typ;
        if (!out_typ.equals("not out"))
        {
            if (out_typ.equals("lbw") || out_typ.equals("hit-wicket"))
            {
                // Without a recorded bowler, lbw and hit-wicket stay as the bare type.
                if (!bowlname.equals("-")) outdesc = out_typ + "  " + "b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("b"))
            {
                if (bowlname.equals("-")) outdesc = "bowled";
                else outdesc = "b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("c & b"))
            {
                if (bowlname.equals("-")) outdesc = "caught & bowled";
                else outdesc = "c & b " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("c"))
            {
                if (bowlname.equals("-")) outdesc = "caught";
                else outdesc = out_typ + " " + getShortName(grpAct.getPlayername(fname), 15) + "  b  " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("st"))
            {
                if (bowlname.equals("-")) outdesc = "stumped";
                else outdesc = out_typ + " " + getShortName(grpAct.getPlayername(fname), 15) + "  b  " + getShortName(grpAct.getPlayername(bowlname), 15);
            } else if (out_typ.equals("run out"))
            {
                // With one fielder this reads "run out  (A)", and with two it reads "run out (A /
                // B)".
                if (fname.equals("-") && fname2.equals("-")) outdesc = "runout";
                else if (fname2.equals("-")) outdesc = out_typ + "  (" + getShortName(grpAct.getPlayername(fname), 15) + ")";
                else outdesc = out_typ + " (" + getShortName(grpAct.getPlayername(fname), 15) + " / " + getShortName(grpAct.getPlayername(fname2), 15) + ")";

            }
        }
        return outdesc;
    }
    /**
     * Turns a dismissal code into a plain word. "c" and "c & b" both become "caught". Other
     * values, such as lbw or run out, pass through unchanged.
     */
    public static String getOurOutDescription(String outdetails)
    {
        String our_out = outdetails;
        if (!outdetails.equals("not out"))
        {
            if (outdetails.equals("b"))
            {
                our_out = "bowled";
            }
            else if (outdetails.equals("c & b") || outdetails.equals("c"))
            {
                our_out = "caught";
            }
            else if (outdetails.equals("st"))
            {
                our_out = "stumped";
            }
        }
        return our_out;
    }

    public static String getFormated_teamname(String inns)
    {
        // Any value other than "BatFirst" gives the team that batted second.
        return inns.equals("BatFirst") ? FI_customTeamname : SI_customTeamname;
    }
    /**
     * Overs_str must be "overs.balls", with both parts as integers. For example, 45 runs at "7.3"
     * with 6 balls per over gives 45*6 / (7*6+3) = 270/45 = "6.00". df must be assigned before
     * this is called.
     */
    public static String getCRR(int Runs, String Overs_str)
    {
        String[] arr = Overs_str.split("\\.");
        int fover = Integer.parseInt(arr[0]);
        int bover = Integer.parseInt(arr[1]);
        String crr = "0.00";
        // At "0.0" no ball has been bowled, so this returns "0.00" before the division can run on
        // zero.
        if (fover <= 0 && bover <= 0)
            return crr;
        float crr_f;
        if (bover == BallsPerOver)
        {
            crr_f = ((float) Runs * BallsPerOver) / (((float) fover * BallsPerOver));
        } else
        {
            crr_f = ((float) Runs * BallsPerOver) / (((float) fover * BallsPerOver) + (bover));
        }
        crr = df.format(crr_f);
        return crr;
    }

    /**
     * Asks for confirmation before removing the match. Every later match number then moves down by
     * one so the numbering has no gap.
     */
    public void deleteMatch()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(EditCompletedMatchActivity.this);
        alert.setTitle("Delete Match");
        alert.setMessage("Are you sure you want to permanently delete this match??\n\n" +
                "Note : Once match deleted it will not be recovered.");
        alert.setCancelable(true);
        alert.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                progressDialog.show();
                // MatchNumber must have at least three space-separated tokens, with an integer as
                // the third. The first two are kept as the label and only the number changes.
                String[] arr = MatchNumber.split(" ");
                String mnum = arr[0] + " " + arr[1];
                int mno = Integer.parseInt(arr[2]);
                DatabaseReference dbr = FirebaseDatabase.getInstance().getReference().child("Groups").child(GroupId).child("CompletedMatches");
                // renumber the matches that come after the deleted one
                for (int j = 0; j < grpAct.completed_arr_MatchId.size(); j++)
                {
                    String mid = grpAct.completed_arr_MatchId.get(j);
                    String[] arr2 = grpAct.completed_arr_mnum.get(j).split(" ");
                    String m_str = arr2[0] + " " + arr2[1];
                    int mno2 = Integer.parseInt(arr2[2]);
                    // Only matches numbered after the deleted one change. For example, deleting 3
                    // turns 4 into 3 and 5 into 4, while 1 and 2 stay as they are.
                    if (mno2 > mno)
                    {
                        mno2--;
                        Map map = new HashMap();
                        map.put("MatchNumber", m_str + " " + mno2);
                        // Each renumbering is sent on its own and is not awaited before the
                        // removal below. Each successful one shows its own toast.
                        dbr.child(mid).updateChildren(map).addOnCompleteListener(new OnCompleteListener<Void>()
                        {
                            @Override
                            public void onComplete(Task<Void> task)
                            {
                                if (task.isSuccessful())
                                {
                                    Toast.makeText(EditCompletedMatchActivity.this, "Updated Successfully!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
                // The activity closes and the progress dialog goes away only after the removal
                // succeeds.
                dbr.child(MatchId).removeValue().addOnCompleteListener(new OnCompleteListener<Void>()
                {
                    @Override
                    public void onComplete(Task<Void> task)
                    {
                        if (task.isSuccessful())
                        {
                            Toast.makeText(EditCompletedMatchActivity.this, "Deleted Successfully!", Toast.LENGTH_SHORT).show();
                            EditCompletedMatchActivity.this.finish();
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Team 1 sets the first player of the match and any other value sets the second. POM stores
     * one or two player ids joined by a backtick.
     */
    public void showDialog_pom(int Team)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View myView = inflater.inflate(R.layout.dialog_pom, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(myView);

        SearchView editsearch = (SearchView) myView.findViewById(R.id.edittext_search);
        ListView listview = (ListView) myView.findViewById(R.id.listview);

        String player1 = "", player2 = "";
        // A POM without a backtick has only one player, so the second slot is marked "-".
        String[] playerarr = POM.split("`");
        if (playerarr.length > 1)
        {
            player1 = playerarr[0];
            player2 = playerarr[1];
        } else
        {
            player1 = playerarr[0];
            player2 = "-";
        }

        // These four lists stay index-aligned: id, "name`team", image and score line. A tapped row
        // index reads the id from the same position.
        ArrayList<String> list = new ArrayList<>(),
                optlist = new ArrayList(),
                poilist = new ArrayList(),
                posilist = new ArrayList();
        for (int i = 0; i < FI_squad.size(); i++)
        {
            String pid = FI_squad.get(i);
            // Players already named in either slot are left out of the choices.
            if (pid.equals(player1) || pid.equals(player2)) continue;
            list.add(pid);
            optlist.add(grpAct.getPlayername(pid) + "`" + FI_customTeamname);
            poilist.add(grpAct.getPlayerImage(pid));
            posilist.add(getPlayerScore(pid, "1st"));
        }
        for (int i = 0; i < SI_squad.size(); i++)
        {
            String pid = SI_squad.get(i);
            if (pid.equals(player1) || pid.equals(player2)) continue;
            list.add(pid);
            optlist.add(grpAct.getPlayername(pid) + "`" + SI_customTeamname);
            poilist.add(grpAct.getPlayerImage(pid));
            posilist.add(getPlayerScore(pid, "2nd"));
        }

        listview.setAdapter(new CustomAlertAdpater(EditCompletedMatchActivity.this, optlist, posilist, poilist, "player of the match"));


        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        final String pom1 = player1, pom2 = player2;

        // The search rebuilds these same list objects in place. The click handler therefore always
        // reads ids in the order currently shown.
        final ArrayList<String> pidList = list, pnameList = optlist, imgList = poilist, scoreList = posilist;
        editsearch.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {

            @Override
            public boolean onQueryTextSubmit(String newText)
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                pidList.clear();
                pnameList.clear();
                imgList.clear();
                scoreList.clear();
                for (int i = 0; i < FI_squad.size(); i++)
                {
                    String pid = FI_squad.get(i);
                    if (pid.equals(pom1) || pid.equals(pom2)) continue;
                    // Name matching is a case-insensitive substring check. An empty query lists
                    // everyone except the current picks.
                    if (grpAct.getPlayername(pid).toLowerCase().contains(newText.toLowerCase()))
                    {
                        pidList.add(pid);
                        pnameList.add(grpAct.getPlayername(pid) + "`" + FI_customTeamname);
                        imgList.add(grpAct.getPlayerImage(pid));
                        scoreList.add(getPlayerScore(pid, "1st"));
                    }
                }
                for (int i = 0; i < SI_squad.size(); i++)
                {
                    String pid = SI_squad.get(i);
                    if (pid.equals(pom1) || pid.equals(pom2)) continue;
                    if (grpAct.getPlayername(pid).toLowerCase().contains(newText.toLowerCase()))
                    {
                        pidList.add(pid);
                        pnameList.add(grpAct.getPlayername(pid) + "`" + SI_customTeamname);
                        imgList.add(grpAct.getPlayerImage(pid));
                        scoreList.add(getPlayerScore(pid, "2nd"));
                    }
                }

                CustomAlertAdpater cstmadp = new CustomAlertAdpater(EditCompletedMatchActivity.this, pnameList, scoreList, imgList, "player of the match");
                listview.setAdapter(cstmadp);
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                String pid = pidList.get(i);

                // This marker value is replaced outright by the chosen id, whichever slot was
                // asked for.
                if (POM.equals("Given to Opposite Team"))
                    POM = pid;
                else if (Team == 1)
                {
                    String[] arr = POM.split("`");
                    if (arr.length > 1)
                    {
                        // The first slot is replaced and an existing second slot is kept.
                        POM = pid + "`" + arr[1];
                    } else POM = pid;
                } else
                {
                    String[] arr = POM.split("`");
                    // The second slot is replaced and the first is kept. A single-player POM
                    // becomes "first`pid".
                    POM = arr[0] + "`" + pid;
                    Log.d("here2",POM);
                }

                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditCompletedMatchActivity.this, "'" + grpAct.getPlayername(pid) + "' updated as PLAYER OF THE MATCH", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Drops the second player and keeps only the id before the backtick.
     */
    public void removePom2()
    {
        String[] arr = POM.split("`");
        String player1 = arr[0];
        POM = player1;
        savePOM_database(POM);
        displayPOM();
        Toast.makeText(EditCompletedMatchActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a score line such as "Runs:23(15)|4s:2|6s:-|Wkts:-|Ct:1|St:-|RO:-". "1st" means the
     * player batted in the first innings. Any other value is taken as the second innings.
     */
    public String getPlayerScore(String pid, String initial)
    {
        String runs = "-", balls = "-", fours = "-", sixes = "-", wickets = "-", catches = "-", stumpings = "-", runouts = "-", economy = "-";

        if (initial.equals("1st"))
        {
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++)
            {
                if (pid.equals(FI_BattingPID_arrList.get(i)))
                {
                    runs = FI_BatsmenRuns_arrList.get(i);
                    balls = FI_BatsmenBallsF_arrList.get(i);
                    fours = FI_Batsmen4s_arrList.get(i);
                    sixes = FI_Batsmen6s_arrList.get(i);
                    break;
                }
            }
            // Fielding and bowling come from the other innings, when this player's side was in the
            // field.
            int c = 0, st = 0, ro = 0;
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++)
            {
                // A catch is credited to the fielder for "c" and to the bowler for "c & b".
                if ((SI_BatsmenOutDetails_arrList.get(i).equals("c") && SI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                        || (SI_BatsmenOutDetails_arrList.get(i).equals("c & b") && SI_BatsmenOut_byBowler_arrList.get(i).equals(pid)))
                    c++;
                else if (SI_BatsmenOutDetails_arrList.get(i).equals("st") && SI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                    st++;
                else if (SI_BatsmenOutDetails_arrList.get(i).equals("run out") && (SI_BatsmenOut_byFielder_arrList.get(i).equals(pid) ||
                        SI_BatsmenOut_byFielder2_arrList.get(i).equals(pid)))
                    ro++;
            }
            for (int i = 0; i < SI_BowlingPID_arrList.size(); i++)
            {
                if (pid.equals(SI_BowlingPID_arrList.get(i)))
                {
                    wickets = SI_BowlerWickets_arrList.get(i);
                    economy = SI_BowlerEconomy_arrList.get(i);
                    break;
                }
            }
            runouts = String.valueOf(ro);
            stumpings = String.valueOf(st);
            catches = String.valueOf(c);
        } else
        {
            // This mirrors the branch above, with the two innings swapped.
            for (int i = 0; i < SI_BattingPID_arrList.size(); i++)
            {
                if (pid.equals(SI_BattingPID_arrList.get(i)))
                {
                    runs = SI_BatsmenRuns_arrList.get(i);
                    balls = SI_BatsmenBallsF_arrList.get(i);
                    fours = SI_Batsmen4s_arrList.get(i);
                    sixes = SI_Batsmen6s_arrList.get(i);
                    break;
                }
            }
            int c = 0, st = 0, ro = 0;
            for (int i = 0; i < FI_BattingPID_arrList.size(); i++)
            {
                if ((FI_BatsmenOutDetails_arrList.get(i).equals("c") && FI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                        || (FI_BatsmenOutDetails_arrList.get(i).equals("c & b") && FI_BatsmenOut_byBowler_arrList.get(i).equals(pid)))
                    c++;
                else if (FI_BatsmenOutDetails_arrList.get(i).equals("st") && FI_BatsmenOut_byFielder_arrList.get(i).equals(pid))
                    st++;
                else if (FI_BatsmenOutDetails_arrList.get(i).equals("run out") && (FI_BatsmenOut_byFielder_arrList.get(i).equals(pid) ||
                        FI_BatsmenOut_byFielder2_arrList.get(i).equals(pid)))
                    ro++;
            }
            for (int i = 0; i < FI_BowlingPID_arrList.size(); i++)
            {
                if (pid.equals(FI_BowlingPID_arrList.get(i)))
                {
                    wickets = FI_BowlerWickets_arrList.get(i);
                    economy = FI_BowlerEconomy_arrList.get(i);
                    break;
                }
            }
            runouts = String.valueOf(ro);
            stumpings = String.valueOf(st);
            catches = String.valueOf(c);
        }

        // wickets
        if (!wickets.equals("-") && Integer.parseInt(wickets) > 0) wickets = "" + wickets;
        else wickets = "-";
        // fours
        if (!fours.equals("-") && Integer.parseInt(fours) > 0) fours = "" + fours;
        else fours = "-";
        // sixes
        if (!sixes.equals("-") && Integer.parseInt(sixes) > 0) sixes = "" + sixes;
        else sixes = "-";
        // catches
        if (Integer.parseInt(catches) > 0) catches = "" + catches;
        else catches = "-";
        // stumpings
        if (Integer.parseInt(stumpings) > 0) stumpings = "" + stumpings;
        else stumpings = "-";
        // runouts
        if (Integer.parseInt(runouts) > 0) runouts = "" + runouts;
        else runouts = "-";

        // Runs and balls are shown as stored. Counts of zero, and stats for a player with no
        // entry, show as "-".
        String final_str = "Runs:" + runs + "(" + balls + ")|4s:" + fours + "|6s:" + sixes + "|" + "Wkts:" + wickets + "|" +
                "Ct:" + catches + "|St:" + stumpings + "|RO:" + runouts;

        return final_str;
    }
}
