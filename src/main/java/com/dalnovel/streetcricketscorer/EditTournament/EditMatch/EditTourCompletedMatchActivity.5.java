package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.Adapters.CustomPlayersScoreAdapter;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Choosing and displaying the player of the match, and building a player's score summary for the match.
public class EditTourCompletedMatchActivity extends AppCompatActivity {

    // Variables
    public static RelativeLayout RL_add_POM;
    public static RelativeLayout RL_POM_1,RL_POM_2;
    public static CircleImageView pom_ImageView1,pom_ImageView2;
    public static TextView tv_POM1, tv_POM2, tv_POM_team1, tv_POM_team2, tv_no_POM;

    /**
     * Used only for player name and image lookups by id.
     */
    public static TournamentActivity trAct = new TournamentActivity();

    // Player of the match
    public static String POM;
    public static DatabaseReference matchDatabase;
    public static ProgressDialog progressDialog;

    // Function to save change in 'Player of the matche'
    public static void savePOM_database(String POM)
    {
        // updateChildren writes only the "POM" key, leaving the match's other fields as they are.
        Map map = new HashMap();
        map.put("POM", POM);
        matchDatabase.updateChildren(map);
    }

    // Function to show add/update player of the match dialog
    public void showDialog_pom(final int pom_num)
    {
        progressDialog.show();
        // Inflate/show POM dialog
        View subView = LayoutInflater.from(this).inflate(R.layout.dialog_pom,null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);

        final SearchView searchView = (SearchView) subView.findViewById(R.id.edittext_search);
        final ListView listview = (ListView) subView.findViewById(R.id.listview);

        // POM holds one player id, or two joined by a backtick as "id1`id2"; "-" means none. A
        // single id gives pom2 "-", so the checks below still compare against a value.
        String[] pom = POM.split("`");
        final String pom1, pom2;
        if(pom.length > 1)
        {
            pom1 = pom[0];
            pom2 = pom[1];
        }
        else
        {
            pom1 = pom[0];
            pom2 = "-";
        }

        // These six lists are parallel, one row per player. They must be cleared and filled
        // together so that a row index means the same player in each.
        final ArrayList<String> pidList = new ArrayList<>();
        final ArrayList<String> pnameList = new ArrayList<>();
        final ArrayList<String> imgList = new ArrayList<>();
        final ArrayList<String> scoreList = new ArrayList<>();
        final ArrayList<String> numList = new ArrayList<>();
        final ArrayList<String> teamList = new ArrayList<>();
        String pid;
        for(int i=0;i<FI_squad.size();i++)
        {
            pid = FI_squad.get(i);
            // Players already chosen as player of the match are left out so they cannot be picked
            // twice.
            if(pid.equals(pom1) || pid.equals(pom2))
            {

            }
            else
            {
                pidList.add(pid);
                pnameList.add(trAct.getPlayername(pid));
                imgList.add(trAct.getPlayerImage(pid));
                scoreList.add(getPlayerScore(pid, "1st"));
                numList.add("-");
                teamList.add(FI_customTeamname);
            }
        }
        for(int i=0;i<SI_squad.size();i++)
        {
            pid = SI_squad.get(i);
            if(pid.equals(pom1) || pid.equals(pom2))
            {

            }
            else
            {
                pidList.add(pid);
                pnameList.add(trAct.getPlayername(pid));
                imgList.add(trAct.getPlayerImage(pid));
                scoreList.add(getPlayerScore(pid, "2nd"));
                numList.add("-");
                teamList.add(SI_customTeamname);
            }
            // The progress dialog is dismissed here, on the last entry of the second squad.
            if(i == SI_squad.size()-1)
            {
                progressDialog.dismiss();
            }
        }
        final CustomPlayersScoreAdapter adapter = new CustomPlayersScoreAdapter(this, pnameList, scoreList, imgList, numList, teamList);
        listview.setAdapter(adapter);

        final AlertDialog dialog = builder.create();
        dialog.show();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                pidList.clear();
                pnameList.clear();
                imgList.clear();
                scoreList.clear();
                numList.clear();
                teamList.clear();

                for(int i=0;i<FI_squad.size();i++)
                {
                    String pid = FI_squad.get(i);
                    if(!pid.equals(pom1) && !pid.equals(pom2))
                    {
                        if (trAct.getPlayername(pid).toLowerCase().contains(query.toLowerCase())) {
                            pidList.add(pid);
                            pnameList.add(trAct.getPlayername(pid));
                            imgList.add(trAct.getPlayerImage(pid));
                            scoreList.add(getPlayerScore(pid, "1st"));
                            numList.add("-");
                            teamList.add(FI_customTeamname);
                        }
                    }
                }
                for(int i=0;i<SI_squad.size();i++)
                {
                    String pid = SI_squad.get(i);
                    if(!pid.equals(pom1) && !pid.equals(pom2))
                    {
                        if (trAct.getPlayername(pid).toLowerCase().contains(query.toLowerCase())) {
                            pidList.add(pid);
                            pnameList.add(trAct.getPlayername(pid));
                            imgList.add(trAct.getPlayerImage(pid));
                            scoreList.add(getPlayerScore(pid, "2nd"));
                            numList.add("-");
                            teamList.add(SI_customTeamname);
                        }
                    }
                }
                CustomPlayersScoreAdapter adapter = new CustomPlayersScoreAdapter(EditTourCompletedMatchActivity.this, pnameList, scoreList, imgList, numList, teamList);
                listview.setAdapter(adapter);
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // i indexes the list currently shown, which after a search is the filtered
                // pidList, not the full squad order.
                String pid = pidList.get(i);
                // This special value is replaced outright, whichever slot was tapped.
                if(POM.equals("Given to Opposite Team"))
                {
                    POM = pid;
                }
                else
                {
                    // Slot 1 replaces the first id and keeps any second id. Slot 2 keeps the first
                    // id and replaces or adds the second. For example, "A`B" with slot 2 and C
                    // gives "A`C".
                    if(pom_num == 1)
                    {
                        String[] pom1 = POM.split("`");
                        if(pom1.length > 1)
                        {
                            POM = pid + "`" + pom1[1];
                        }
                        else
                        {
                            POM = pid;
                        }

                    }
                    else
                    {
                        POM = POM.split("`")[0] + "`" + pid;
                    }
                }
                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditTourCompletedMatchActivity.this, "'" + trAct.getPlayername(pid) + "' updated as PLAYER OF THE MATCH", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /**
     * Must only be called when POM holds two ids, because pom[1] is read without a length check.
     */
    public void removePom2()
    {
        final String[] pom = POM.split("`");

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Remove 2nd POM");
        builder.setMessage("Are you want to remove second player of the match '"+trAct.getPlayername(pom[1])+"'.");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Keeps only the first id, so POM becomes a single id again and the add button
                // reappears.
                POM = POM.split("`")[0];
                savePOM_database(POM);
                displayPOM();
                Toast.makeText(EditTourCompletedMatchActivity.this, "Updated successfully", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Get player score
    public String getPlayerScore(String pid, String innings)
    {
        String runs="-", balls="-", fours="-", sixes="-", wickets="-", economy="-", scoreline;
        int catches = 0, stumpings = 0, runouts = 0;
        if(innings.equals("1st")) {
            // Only the first batting row for the player is used.
            for (int j = 0; j < FI_BattingPID_arrList.size(); j++) {
                if (pid.equals(FI_BattingPID_arrList.get(j))) {
                    runs = FI_BatsmenRuns_arrList.get(j);
                    balls = FI_BatsmenBallsF_arrList.get(j);
                    fours = FI_Batsmen4s_arrList.get(j);
                    sixes = FI_Batsmen6s_arrList.get(j);
                    break;
                }
            }
            for (int j = 0; j < SI_BattingPID_arrList.size(); j++) {
                // For "c & b" the bowler is the catcher, so the bowler column is checked instead
                // of the fielder. The else-if chain counts each dismissal in at most one category.
                if ((SI_BatsmenOutDetails_arrList.get(j).equals("c") && SI_BatsmenOut_byFielder_arrList.get(j).equals(pid))
                        || (SI_BatsmenOutDetails_arrList.get(j).equals("c & b") && SI_BatsmenOut_byBowler_arrList.get(j).equals(pid))) {
                    catches++;
                } else if (SI_BatsmenOutDetails_arrList.get(j).equals("st") && SI_BatsmenOut_byFielder_arrList.get(j).equals(pid)) {
                    stumpings++;
                } else if (SI_BatsmenOutDetails_arrList.get(j).equals("run out") && (SI_BatsmenOut_byFielder_arrList.get(j).equals(pid) || SI_BatsmenOut_byFielder2_arrList.get(j).equals(pid))) {
                    runouts++;
                }
            }
            for (int j = 0; j < SI_BowlingPID_arrList.size(); j++) {
                if (pid.equals(SI_BowlingPID_arrList.get(j))) {
                    wickets = SI_BowlerWickets_arrList.get(j);
                    economy = SI_BowlerEconomy_arrList.get(j);
                    break;
                }
            }
        }
        else
        {
            for (int j = 0; j < SI_BattingPID_arrList.size(); j++) {
                if (pid.equals(SI_BattingPID_arrList.get(j))) {
                    runs = SI_BatsmenRuns_arrList.get(j);
                    balls = SI_BatsmenBallsF_arrList.get(j);
                    fours = SI_Batsmen4s_arrList.get(j);
                    sixes = SI_Batsmen6s_arrList.get(j);
                    break;
                }
            }
            for (int j = 0; j < FI_BattingPID_arrList.size(); j++) {
                if ((FI_BatsmenOutDetails_arrList.get(j).equals("c") && FI_BatsmenOut_byFielder_arrList.get(j).equals(pid))
                        || (FI_BatsmenOutDetails_arrList.get(j).equals("c & b") && FI_BatsmenOut_byBowler_arrList.get(j).equals(pid))) {
                    catches++;
                } else if (FI_BatsmenOutDetails_arrList.get(j).equals("st") && FI_BatsmenOut_byFielder_arrList.get(j).equals(pid)) {
                    stumpings++;
                } else if (FI_BatsmenOutDetails_arrList.get(j).equals("run out") && (FI_BatsmenOut_byFielder_arrList.get(j).equals(pid) || FI_BatsmenOut_byFielder2_arrList.get(j).equals(pid))) {
                    runouts++;
                }
            }
            for (int j = 0; j < FI_BowlingPID_arrList.size(); j++) {
                if (pid.equals(FI_BowlingPID_arrList.get(j))) {
                    wickets = FI_BowlerWickets_arrList.get(j);
                    economy = FI_BowlerEconomy_arrList.get(j);
                    break;
                }
            }
        }
        // A zero count shows as "-", like missing data. Values that are not "-" must parse as
        // integers, or parseInt throws. Example: runs 23, balls 15, fours "2", sixes "0", wickets
        // "0", one catch gives "Runs:23(15)|4s:2|6s:-|Wkts:-|Ct:1|St:-|RO:-".
        wickets = (!wickets.equals("-") && Integer.parseInt(wickets) > 0) ? wickets + "" : "-";
        fours = (!fours.equals("-") && Integer.parseInt(fours) > 0) ? fours + "" : "-";
        sixes = (!sixes.equals("-") && Integer.parseInt(sixes) > 0) ? sixes + "" : "-";
        scoreline = "Runs:"+runs+"("+balls+")" +
                "|4s:"+fours+"|6s:"+sixes+"|Wkts:"+wickets +
                "|Ct:"+(catches > 0 ? catches + "" : "-")+"|St:"+(stumpings > 0 ? stumpings + "" : "-")+"|RO:"+(runouts > 0 ? runouts + "" : "-");
        return scoreline;
    }

    // Function to display 'Player of the match'
    public static void displayPOM() {
        // "-" hides both slots and shows the empty message. Any other value, including the special
        // "Given to Opposite Team" text, goes to the split below.
        if (POM.equals("-")) {
            RL_POM_1.setVisibility(View.GONE);
            RL_POM_2.setVisibility(View.GONE);
            tv_no_POM.setVisibility(View.VISIBLE);
            tv_no_POM.setText("No 'PLAYER OF THE MATCH' selected");
        } else {
            tv_no_POM.setVisibility(View.GONE);
            String[] POMs = POM.split("`");
            String pom1, pom2;
            if (POMs.length > 1) {
                pom1 = POMs[0];
                pom2 = POMs[1];
            } else {
                pom1 = POMs[0];
                pom2 = "-";
            }
            // A first entry of "-" can occur when slot 2 was filled before slot 1, as in "-`id".
            // It is skipped so no name lookup is done for "-".
            if (!pom1.equals("-")) {
                tv_POM1.setText(trAct.getPlayername(pom1));
                final String imagepath = trAct.getPlayerImage(pom1);
                if (imagepath.equals("default")) {
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView1);
                } else {
                    // The image is tried from Picasso's local cache first. Only if that fails is
                    // it loaded again over the network, with the default image as placeholder.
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
                // The team label comes from squad membership, with the first-innings squad checked
                // first. A player in neither squad gets an empty label.
                if(FI_squad.indexOf(pom1) > -1)
                {
                    tv_POM_team1.setText(FI_customTeamname);
                }
                else if(SI_squad.indexOf(pom1) > -1)
                {
                    tv_POM_team1.setText(SI_customTeamname);
                }
                else
                {
                    tv_POM_team1.setText("");
                }
            }
            // The add button shows only while the second slot is empty, which caps player of the
            // match at two.
            if (pom2.equals("-")) {
                RL_POM_2.setVisibility(View.GONE);
                RL_add_POM.setVisibility(View.VISIBLE);
            } else {
                RL_add_POM.setVisibility(View.GONE);
                RL_POM_2.setVisibility(View.VISIBLE);
                tv_POM2.setText(trAct.getPlayername(pom2));
                final String imagepath = trAct.getPlayerImage(pom2);
                if (imagepath.equals("default")) {
                    Picasso.get().load(R.drawable.default_img).into(pom_ImageView2);
                } else {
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
                if(FI_squad.indexOf(pom2) > -1)
                {
                    tv_POM_team2.setText(FI_customTeamname);
                }
                else if(SI_squad.indexOf(pom2) > -1)
                {
                    tv_POM_team2.setText(SI_customTeamname);
                }
                else
                {
                    tv_POM_team2.setText("");
                }
            }
        }
    }

    // Variables
    public static ArrayList<String> FI_squad;
    public static ArrayList<String> SI_squad;
    public static String FI_customTeamname, SI_customTeamname;
    // Second innings
    public static ArrayList<String> SI_BattingPID_arrList;
    public static ArrayList<String> SI_BatsmenRuns_arrList;
    public static ArrayList<String> SI_BatsmenBallsF_arrList;
    public static ArrayList<String> SI_Batsmen4s_arrList;
    public static ArrayList<String> SI_Batsmen6s_arrList;

    public static ArrayList<String> SI_BatsmenOutDetails_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> SI_BatsmenOut_byFielder2_arrList;
    public static ArrayList<String> SI_BatsmenOut_byBowler_arrList;

    public static ArrayList<String> SI_BowlingPID_arrList;
    public static ArrayList<String> SI_BowlerWickets_arrList;
    public static ArrayList<String> SI_BowlerEconomy_arrList;
    // First innings
    public static ArrayList<String> FI_BattingPID_arrList;
    public static ArrayList<String> FI_BatsmenRuns_arrList;
    public static ArrayList<String> FI_BatsmenBallsF_arrList;
    public static ArrayList<String> FI_Batsmen4s_arrList;
    public static ArrayList<String> FI_Batsmen6s_arrList;

    public static ArrayList<String> FI_BatsmenOutDetails_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder_arrList;
    public static ArrayList<String> FI_BatsmenOut_byFielder2_arrList;   // Second fielder in case of runouts
    public static ArrayList<String> FI_BatsmenOut_byBowler_arrList;

    public static ArrayList<String> FI_BowlingPID_arrList;
    public static ArrayList<String> FI_BowlerWickets_arrList;
    public static ArrayList<String> FI_BowlerEconomy_arrList;

}
