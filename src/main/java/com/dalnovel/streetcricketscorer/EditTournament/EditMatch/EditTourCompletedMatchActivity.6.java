package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class EditTourCompletedMatchActivity extends AppCompatActivity
{
    public static TournamentActivity trAct=new TournamentActivity();

    public static DatabaseReference matchDatabase;
    public static String youtubeId="",youtubeHeader="";
    public static int BallsPerOver=6;

    private static String getVideoHtml(CharSequence videoId)
    {
        // htmlEncode keeps quotes and angle brackets in the typed id from closing the src
        // attribute or the iframe tag.
        return "<iframe width=100% height=100% src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(String.valueOf(videoId)) + "' frameborder=0 allowfullscreen></iframe>";
    }

//show youtube video dialog
    public void updateYoutubeId_dialog()
    {
        final View dialogView = LayoutInflater.from(EditTourCompletedMatchActivity.this).inflate(R.layout.dialog_update_youtubeid, null);
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialogbuilder.setView(dialogView);

        final EditText edit_youtubeid = (EditText) dialogView.findViewById(R.id.edit_youtubeid);
        final EditText edit_header = (EditText) dialogView.findViewById(R.id.edit_header);
        final TextView btn_update = (TextView) dialogView.findViewById(R.id.btn_update);
        final WebView webview = (WebView) dialogView.findViewById(R.id.webview);

        //output in webview
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());
        // "-" is the stored marker for "no video". In that case both fields start empty and no
        // preview is loaded.
        if(!youtubeId.equals("-"))//if youtubeid exist, load database value
        {
            edit_youtubeid.setText(youtubeId);
            edit_header.setText(youtubeHeader);
            webview.loadDataWithBaseURL(null, getVideoHtml(youtubeId), "text/html", "utf-8", null);
        }

        dialogbuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogbuilder.create();
        alertDialog.show();

        edit_youtubeid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //output in webview
                String video=getVideoHtml(s);
                // The preview reloads on every change to the id field, not only when the dialog
                // opens.
                webview.loadDataWithBaseURL(null, video, "text/html", "utf-8", null);
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String youtube_link=edit_youtubeid.getText().toString();
                String header=edit_header.getText().toString();

                youtube_link=youtube_link.trim();
                header=header.trim();

                // An empty link is stored as "-". A real link requires a description, and without
                // a link the description is forced to "-". So both values are either set together
                // or both "-".
                if(youtube_link.equals(""))//if user leaves it empty, make it "-"
                    youtube_link="-";
                if(!youtube_link.equals("-"))//if youtube link is not empty..
                {
                    if(header.equals(""))
                    {
                        Toast.makeText(EditTourCompletedMatchActivity.this,"Enter video description",Toast.LENGTH_SHORT).show();
                        edit_header.setText("");
                        return;
                    }
                }

                if(youtube_link.equals("-")) {
                    header = "-";
                }

                // The static fields change before the write is sent. The success message appears
                // without waiting for the database.
                youtubeId=youtube_link;
                youtubeHeader=header;

                //update youtube id and header for match in database
                Map postMap = new HashMap<>();
                postMap.put("youtubeId", youtubeId);
                postMap.put("youtubeHeader", youtubeHeader);
                matchDatabase.updateChildren(postMap);

                Toast.makeText(EditTourCompletedMatchActivity.this,"Updated Successfully",Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }

    public static String MatchState,WinnerId,BatFirstId,BatSecondId,MatchNumber,curSeason;

    public void deleteMatch()
    {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialog.setTitle("Delete Match");
        dialog.setMessage("Are you sure you want to permanently delete this match??\n\nNote : Once match deleted it will not be recovered.");
        dialog.setCancelable(true);
        dialog.setPositiveButton("Yes, Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // MatchNumber must hold a plain integer, or parseInt throws before anything is
                // written.
                int curMatchNum=Integer.parseInt(MatchNumber);

                //shift down the numbers of later matches of the same season
                DatabaseReference completedScheduleDatabase=TournamentActivity.trnDatabase.child("CompletedMatches");
                // The three completed_arr lists are read at the same index, so they must keep
                // equal length and matching order. Only matches of curSeason that come after the
                // deleted one are renumbered. Deleting match 3 turns 4 and 5 into 3 and 4, leaving
                // no gap.
                for(int i=0;i<TournamentActivity.completed_arr_MatchId.size();i++)
                {
                    String matchId=TournamentActivity.completed_arr_MatchId.get(i);
                    String mSeason=TournamentActivity.completed_arr_season.get(i);
                    if(mSeason.equals(curSeason))
                    {
                        int mNum=Integer.parseInt(TournamentActivity.completed_arr_mnum.get(i));
                        if(mNum>curMatchNum)
                        {
                            mNum--;

                            Map updateMap = new HashMap<>();
                            updateMap.put("MatchNumber", ""+mNum);
                            // Renumbering writes are sent without waiting. The match removal below
                            // runs alongside them, and the result of each write is not acted on.
                            completedScheduleDatabase.child(matchId).updateChildren(updateMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    task.isSuccessful();
                                }
                            });
                        }
                    }
                }

                matchDatabase.removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The screen closes only when the removal succeeds. On failure it stays
                        // open and shows no message.
                        if (task.isSuccessful()) {

                            Toast.makeText(EditTourCompletedMatchActivity.this,"Deleted Successfully!",Toast.LENGTH_SHORT).show();
                            finish();//close current activity
                        }
                    }
                });

            }
        });
        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });
        dialog.create().show();
    }

    //update match state and match number..
    public void showDialog_editMatch()
    {
        final View dialogView = LayoutInflater.from(EditTourCompletedMatchActivity.this).inflate(R.layout.dialog_edit_mnum_state, null);
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(EditTourCompletedMatchActivity.this);
        dialogbuilder.setView(dialogView);

        final Spinner sp_matchState = (Spinner) dialogView.findViewById(R.id.spinner_matchstate);
        final EditText editMnum = (EditText) dialogView.findViewById(R.id.edit_mnum);
        final TextView btn_update = (TextView) dialogView.findViewById(R.id.btn_update);

        //show existing value
        editMnum.setText(MatchNumber);

        //add match states in spinner
        String mod[] = {"Group Match", "Quarter-Final","Semi-Final","3rd & 4th place","Final"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditTourCompletedMatchActivity.this, android.R.layout.simple_spinner_item, mod);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_matchState.setAdapter(adapter);

        // A state that is not in the list leaves the spinner on its first entry, "Group Match".
        // That entry is then what gets saved on update.
        if(MatchState.equals("Group Match"))
            sp_matchState.setSelection(0);
        else if(MatchState.equals("Quarter-Final"))
            sp_matchState.setSelection(1);
        else if(MatchState.equals("Semi-Final"))
            sp_matchState.setSelection(2);
        else if(MatchState.equals("3rd & 4th place"))
            sp_matchState.setSelection(3);
        else if(MatchState.equals("Final"))
            sp_matchState.setSelection(4);

        dialogbuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogbuilder.create();
        alertDialog.show();

        btn_update.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                MatchState=sp_matchState.getSelectedItem().toString();
                String num = editMnum.getText().toString();

                if(num.equals("")) {
                    Toast.makeText(EditTourCompletedMatchActivity.this, "Enter Match Number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The text must be a whole number within int range for parseInt. Zero and
                // negatives are rejected, and the previous number is put back in the field.
                int x=Integer.parseInt(num);
                if(x<=0) {
                    Toast.makeText(EditTourCompletedMatchActivity.this, "Match number should be greater than zero.", Toast.LENGTH_SHORT).show();
                    editMnum.setText(MatchNumber);
                    return;
                }

                MatchNumber=num;

                //update match state and match number for match in database
                Map postMap = new HashMap<>();
                postMap.put("MatchState", MatchState);
                postMap.put("MatchNumber", MatchNumber);
                matchDatabase.updateChildren(postMap);


                if(MatchState.equals("Final"))
                {
                    // update winner and runner-up in season details and mark tournament completed

                    String team1,team2;
                    // If WinnerId matches neither batting side, BatSecondId is treated as the
                    // winner.
                    if(WinnerId.equals(BatFirstId))
                    {
                        team1=BatFirstId;
                        team2=BatSecondId;
                    }
                    else
                    {
                        team1=BatSecondId;
                        team2=BatFirstId;
                    }
                    // postMap still holds MatchState and MatchNumber from the match update.
                    // Clearing it keeps those keys out of SeasonDetails.
                    postMap.clear();

                    // This is set before the value is built, so the stored season carries
                    // "Completed" in its third field.
                    TournamentActivity.TournamentState="Completed";

                    // SeasonDetails holds one backtick-joined string of 12 fields, read by
                    // position, so the field order must stay as it is. In a Final, the winner and
                    // loser take the 7th and 8th slots, where first_prize and second_prize sit
                    // otherwise.
                    String value=TournamentActivity.No_of_Groups+"`"+TournamentActivity.Squad_limit+"`"
                            +TournamentActivity.TournamentState+"`"+TournamentActivity.TournamentType+"`"
                            +TournamentActivity.start_date+"`"+TournamentActivity.end_date+"`"
                            +team1+"`"+team2+"`"
                            +TournamentActivity.third_prize+"`"+TournamentActivity.fourth_prize+"`"
                            +TournamentActivity.Place+"`"+TournamentActivity.Organiser;
                    postMap.put(curSeason, value);
                    TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(postMap);

                }
                else if(MatchState.equals("3rd & 4th place"))
                {
                    // update third and fourth placed teams in season details

                    String team1,team2;
                    if(WinnerId.equals(BatFirstId))
                    {
                        team1=BatFirstId;
                        team2=BatSecondId;
                    }
                    else
                    {
                        team1=BatSecondId;
                        team2=BatFirstId;
                    }
                    postMap.clear();

                    // For the 3rd & 4th place match, the winner and loser take the 9th and 10th
                    // slots, where third_prize and fourth_prize sit otherwise.
                    String value=TournamentActivity.No_of_Groups+"`"+TournamentActivity.Squad_limit+"`"
                            +TournamentActivity.TournamentState+"`"+TournamentActivity.TournamentType+"`"
                            +TournamentActivity.start_date+"`"+TournamentActivity.end_date+"`"
                            +TournamentActivity.first_prize+"`"+TournamentActivity.second_prize+"`"
                            +team1+"`"+team2+"`"
                            +TournamentActivity.Place+"`"+TournamentActivity.Organiser;
                    postMap.put(curSeason, value);
                    TournamentActivity.trnDatabase.child("SeasonDetails").updateChildren(postMap);

                }

                showTitleBar();

                Toast.makeText(EditTourCompletedMatchActivity.this,"Updated Successfully",Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
    }

    public static DecimalFormat df;
    public static String getShortName(String playername,int cond)
    {
        String ans=playername;
        if(ans.length()>cond)//if length is more than cond
        {
            String arr[]=ans.split(" ");
            if(arr.length>1)//if name consists second word
            {
                // A long single-word name is returned unchanged. With cond 15, "Rahul Kumar
                // Sharma" (18 characters) becomes "Rahul S".
                ans=arr[0]+" "+arr[arr.length-1].charAt(0);//first word of name, then first character of last word
            }
        }
        return ans;
    }
    public static String getOut_description(String out_by, String bowler_id, String fielderId, String fielderId1)
    {
        String out_des=out_by;
        // "not out", and any kind not listed below, returns out_by as it was given.
        if(out_by.equals("not out"));
        else if(out_by.equals("lbw") || out_by.equals("hit-wicket"))//lbw, hit-wicket
        {
            // Throughout this method, "-" means no player was picked for that role.
            if(!bowler_id.equals("-"))//if bowler_id exist
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="b "+bowlername;

                out_des+="  "+bowl_desc;
            }
        }
        else if(out_by.equals("b"))//if bowlers_id not null, then OUT as b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="bowled";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);

                out_des="b "+bowlername;
            }
        }
        else if(out_by.equals("c & b"))//if bowlers_id not null, then OUT as c & b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="caught & bowled";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);

                out_des="c & b "+bowlername;
            }
        }
        else if(out_by.equals("c"))//if bowler_id not null, then OUT as c fielder_player_name b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="caught";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="  b  "+bowlername;

                String fielder1;

                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);

                out_des+=" "+fielder1+bowl_desc;
            }
        }
        else if(out_by.equals("st"))//if bowler_id not null, then OUT as st fielder_player_name b bowler_player_name
        {
            if(bowler_id.equals("-"))//no bowler chosen
                out_des="stumped";
            else
            {
                String bowlername=getShortName(TournamentActivity.getPlayername(bowler_id),15);
                String bowl_desc="  b  "+bowlername;

                String fielder1;

                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);

                out_des+=" "+fielder1+bowl_desc;
            }
        }
        else if(out_by.equals("run out"))//OUT as run out (fielder_player_name / fielder_player_name)

        {
            String fielder1,fielder2;
            // When two fielders are given, fielderId is printed before the slash and fielderId1
            // after it.
            if(fielderId.equals("-") && fielderId1.equals("-"))//no fielder chosen
                out_des="runout";
            else if(fielderId1.equals("-"))//if single fielder chosen
            {
                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);
                out_des+="  ("+fielder1+")";
            }
            else//double fielders chosen
            {
                fielder1=getShortName(TournamentActivity.getPlayername(fielderId),15);
                fielder2=getShortName(TournamentActivity.getPlayername(fielderId1),15);
                out_des+=" ("+fielder1+" / "+fielder2+")";
            }
        }

        return out_des;
    }
    public static String getCRR(int runs,String overs)
    {
        String CRR_text;
        String arr[]=overs.split("\\.");
        int ove= Integer.parseInt(arr[0]);
        int bol= Integer.parseInt(arr[1]);

        if(ove<=0 && bol<=0)//no overs played
            CRR_text="0.00";
        else
        {
            float curRR;
            // The overs text must have the form "whole.balls", such as "7.3". A value with no dot
            // has no arr[1], and parsing it throws.
            if(bol==BallsPerOver)
                curRR=((float)runs*BallsPerOver)/((float)ove*BallsPerOver);
            else
                curRR=((float)runs*BallsPerOver)/((float)ove*BallsPerOver+bol);

            // df is never assigned in this class, so a caller must set it before any innings with
            // balls bowled reaches this line.
            CRR_text=df.format(curRR);
        }
        return CRR_text;
    }
    public static void showPlayerMenu(final String plId, final String inng, String pDetails, View view, final Activity activity) {

        showDialog_PlayerProfile_vmix(plId, inng, activity);
    }
}
