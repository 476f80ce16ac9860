package com.dalnovel.streetcricketscorer.ViewGroupsTeams;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.ViewPagerAdapter;
import com.dalnovel.streetcricketscorer.NavigationActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager vpager;
    ViewPagerAdapter vpadapter;
    ProgressDialog progressDialog;
    public static DatabaseReference mDatabase, grpDatabase;
    public static String grpid="",creator="";
    public static ArrayList<String> pid_arrlist,pname_arrlist,followerUserID_arr,
            scorerUserID_arr,role_arrlist,thumb_arrlist,battingStyle_arrlist,bowlingStyle_arrlist,
            pointsId_arrlist,pointsDescription_arrlist,pointsT10_arrlist,pointsT20_arrlist,pointsOD50_arrlist,pointsTest_arrlist,
            completed_arr_MatchId,completed_arr_BatFirst,completed_arr_BatSecond,completed_arr_SI_Squad,completed_arr_FI_Squad,completed_arr_mTypes;
    public static ArrayList<String> followerToken_arr;
    public static OkHttpClient mClient;
    NavigationActivity navAct;



    public void checkGroupFollowedbyCreator(){
        if(!creator.equals("") && !creator.equals("-")) {
            NavigationActivity.mDatabase.child("Followed_Groups").child(creator).child(grpid).
                    addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            if (!snapshot.exists()) {
                                navAct.mDatabase.child("Followed_Groups").child(creator).child(grpid).
                                        setValue("None");
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                        }
                    });
        }
    }



    public void savePOM_database(String completedMatchID,String playerID){
        Map pomMap=new HashMap();
        pomMap.put("POM",playerID);
        grpDatabase.child("CompletedMatches").child(completedMatchID).updateChildren(pomMap);
    }



    // group scorers and the app's admin accounts may score
    public boolean checkUserIsScorer(){
        return (scorerUserID_arr.indexOf(NavigationActivity.mCurrent_user_id)>-1 ||
                NavigationActivity.mCurrent_user_id.equals(NavigationActivity.nitesh_id)) ||
                NavigationActivity.mCurrent_user_id.equals("ADMIN_USER_ID_PLACEHOLDER");
    }

    public boolean checkPlayerNameExist(String playerName){
        boolean playerNameExist=pname_arrlist.indexOf(playerName)>-1;
        return playerNameExist;
    }

    public void setFragments(){
        vpadapter = new ViewPagerAdapter(getSupportFragmentManager());

        // add fragments
        vpadapter.addFragments(new ViewGroupInfoFragment(), "Info");
        vpadapter.addFragments(new ViewMatchesFragment(), "Matches");
        vpadapter.addFragments(new ViewPlayersFragment(), "Players");
        vpadapter.addFragments(new ViewTeamStatsFragment(), "Stats");
        vpadapter.addFragments(new ViewRankingsFragment(), "Rankings");

        //adapter setup
        vpager.setAdapter(vpadapter);
        tabLayout.setupWithViewPager(vpager);
        progressDialog.dismiss();
    }

    public static String getPlayername(String playerId){
        String playerName="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerName=pname_arrlist.get(index);
        }
        return playerName;
    }

    public static String getPlayerId(String playerName){
        String playerId="";
        int index= pname_arrlist.indexOf(playerName);
        if(index>-1){
            playerId=pid_arrlist.get(index);
        }
        return playerId;
    }

    public static String getPlayerRole(String playerId){
        String playerRole="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerRole=role_arrlist.get(index);
        }
        return playerRole;
    }

    public static String getPlayerImage(String playerId){
        String pImage="default";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            pImage=thumb_arrlist.get(index);
        }
        return pImage;
    }

    public static String getPlayerBattingStyle(String playerId){
        String playerBatStyle="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerBatStyle=battingStyle_arrlist.get(index);
        }
        return playerBatStyle;
    }

    public static String getPlayerBowlingStyle(String playerId){
        String playerBowlStyle="";
        int index= pid_arrlist.indexOf(playerId);
        if(index>-1){
            playerBowlStyle=bowlingStyle_arrlist.get(index);
        }
        return playerBowlStyle;
    }

    public static String getPointsDescription(String pid){
        String pointDescription="";
        int index= pointsId_arrlist.indexOf(pid);
        if(index>-1){
            pointDescription= pointsDescription_arrlist.get(index);
        }
        return pointDescription;
    }

    public static int getPoints(String pid,String matchType){
        int index= pointsId_arrlist.indexOf(pid);
        if(index>-1){
            if(matchType.equals("T10 (1-10 Overs)")){
                return Integer.parseInt(pointsT10_arrlist.get(index));
            }else if(matchType.equals("T20 (11-20 Overs)")){
                return Integer.parseInt(pointsT20_arrlist.get(index));
            }else if(matchType.equals("OD50 (21-50 Overs)")){
                return Integer.parseInt(pointsOD50_arrlist.get(index));
            }else if(matchType.equals("Test Match")){
                return Integer.parseInt(pointsTest_arrlist.get(index));
            }
        }
        return 0;
    }

    public static String getPlayerMatchesCount(String playerId){
        int matchCounter=0;
        new GroupActivity();
        for(int i=0;i<completed_arr_MatchId.size();i++){
            String team1_id =completed_arr_BatFirst.get(i);
            String team2_id =completed_arr_BatSecond.get(i);
            String match_type =completed_arr_mTypes.get(i);
            if(match_type.equals("External Match")){
                ArrayList<String> playerIdsList=new ArrayList<>();
                if(team1_id.equals("External Team")){
                    String externalTeamsPlayersID =completed_arr_SI_Squad.get(i);
                    Collections.addAll(playerIdsList, externalTeamsPlayersID.split(","));
                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }else if(team2_id.equals("External Team")){
                    String externalTeamsPlayersID =completed_arr_FI_Squad.get(i);
                    Collections.addAll(playerIdsList, externalTeamsPlayersID.split(","));
                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }
            }else{
                ArrayList<String> playerIdsList=new ArrayList<>();
                String team1PlayersID =completed_arr_FI_Squad.get(i);
                Collections.addAll(playerIdsList, team1PlayersID.split(","));

                if(playerIdsList.indexOf(playerId)>-1){
                    matchCounter=matchCounter+1;
                }else{
                    playerIdsList.clear();
                    String team2PlayersID =completed_arr_SI_Squad.get(i);
                    Collections.addAll(playerIdsList, team2PlayersID.split(","));

                    if(playerIdsList.indexOf(playerId)>-1){
                        matchCounter=matchCounter+1;
                    }
                }
            }
        }
        return matchCounter+"";
    }




    //notification work
    public static void sendNotification(final String notTitle, final String notMess,
                                        final Activity actInst) {
        mClient = new OkHttpClient();

        int counter=0;
        JSONArray arr=new JSONArray();
        for(int i=0;i<followerUserID_arr.size();i++){
            arr.put(followerToken_arr.get(i));
            counter=counter+1;
            if(counter==999){
                sendMessage(arr,notTitle,notMess,"",actInst);
                arr=new JSONArray();
            }else if(i==followerToken_arr.size()-1){
                sendMessage(arr,notTitle,notMess,"",actInst);
                arr=new JSONArray();
            }
        }

    }

    public static void sendMessage(final JSONArray recipients, final String notTitle,
                                   final String notMess, final String icon,
                                   final Activity actInst) {

        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {


                try {
                    JSONObject root = new JSONObject();
                    JSONObject notification=new JSONObject();
                    notification.put("body", notMess);
                    notification.put("title", notTitle);
                    notification.put("icon", icon);
                    new JSONObject();
                    root.put("notification",notification);
                    root.put("priority",10);

                    root.put("registration_ids", recipients);
                    Log.d("resultJson",root+"");

                    return postToFCM(root.toString(), actInst);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        int success, failure;
                        success = resultJson.getInt("success");
                        failure = resultJson.getInt("failure");
                        Log.d("resultJson",resultJson+"");
                        Toast.makeText(actInst, "Message Success: " + success + "Message Failed: " + failure, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("notifyerror",e.getMessage()+"");
                        Toast.makeText(actInst, "Message Failed, Unknown error occurred.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }.execute();
    }



    public static String postToFCM(String bodyString,Activity actInst) throws IOException, PackageManager.NameNotFoundException {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        PackageManager packageManager = actInst.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(actInst.getPackageName(), PackageManager.GET_META_DATA);
        String hashId = applicationInfo.metaData.getString("authKey");
        RequestBody body = RequestBody.create(JSON, bodyString);
        Request request = new Request.Builder()
                .url("https://fcm.googleapis.com/fcm/send")
                .post(body)
                .addHeader("Authorization", "key=" + hashId)
                .build();
        Response response = mClient.newCall(request).execute();
        return response.body().string();
    }



    //sorting db values codes
    public static String[][] arraySort_AscDesc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }
    public static String[][] arraySort_DescDesc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }
    public static String[][] arraySort_DescAsc(ArrayList<String> a1, ArrayList<String> a2, ArrayList<String> a3){
        String[][] sorting_arr = new String[a1.size()][3];
        for(int i=0;i<a1.size();i++) {
            for (int k = 0; k < 3; k++) {
                if (k == 0)
                    sorting_arr[i][k] = a1.get(i);
                else if (k == 1)
                    sorting_arr[i][k] = a2.get(i);
                else
                    sorting_arr[i][k] = a3.get(i);
            }
        }
        Arrays.sort(sorting_arr, new Comparator<String[]>() {
            @Override
            public int compare(String[] o1, String[] o2) {
                if(Double.parseDouble(o2[0]) > Double.parseDouble(o1[0])){
                    return 1;
                }else if(Double.parseDouble(o2[0]) < Double.parseDouble(o1[0])){
                    return -1;
                }else{
                    //1st column is same,2nd is differs
                    if(Double.parseDouble(o2[1]) < Double.parseDouble(o1[1])){
                        return 1;
                    }else if(Double.parseDouble(o2[1]) > Double.parseDouble(o1[1])){
                        return -1;
                    }else{
                        return 0;
                    }
                }
            }
        });

        return sorting_arr;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
