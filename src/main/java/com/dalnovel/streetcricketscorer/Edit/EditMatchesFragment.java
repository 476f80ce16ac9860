/*
 * Shows one group's completed and live matches in a searchable list. The list is rebuilt from
 * parallel static arrays held in GroupActivity whenever the fragment starts, the user swipes to
 * refresh, or a Firebase "LiveMatches" node changes. When the group has no completed matches, it
 * also scans a "Cric_Data" folder in external storage for "_nmd2.db" files and, after the user
 * confirms in a dialog, hands the chosen file to DatabaseHelper for import. The adapter, match
 * list and RecyclerView are static, so every instance of this fragment shares them.
 */
package com.dalnovel.streetcricketscorer.Edit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Adapters.CustomImportDBAdapter1;
import com.dalnovel.streetcricketscorer.Adapters.EditMatchesRecyclerViewAdapter;
import com.dalnovel.streetcricketscorer.Classes.EditMatches;
import com.dalnovel.streetcricketscorer.DatabaseHelper;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for browsing matches, starting a new one, and importing saved match data on first use.
 */
public class EditMatchesFragment extends Fragment
{
    /**
     * Rebuilt on every fillMatchesList call, so the search box always filters the most recent
     * list.
     */
    public  static EditMatchesRecyclerViewAdapter myAdapater;
    /**
     * Cleared and refilled in place, not replaced, after the view is created. Entries are inserted
     * at index 0, so the last array element appears first.
     */
    public static List<EditMatches> listMatches;
    /**
     * Collects the id of every listed match in array order, completed first and then live, which
     * is the reverse of listMatches.
     */
    ArrayList<String> tempMatchesList;
    RequestQueue mRequestQue;
    SwipeRefreshLayout mySwipeRefreshLayout;
    GroupActivity grpAct;
    public static RecyclerView recyclerMatchList;
    int liveMatchCount = 0;
    TextView btn_newmatch,btn_oneGroup;
    ListView listview;
    ArrayList<String> importlist;
    TextView tv_noDbFile;
    /**
     * Display name of the last matching file found by checkingGroupsforList; the single-file
     * import button uses it.
     */
    String oneGroup="";
    LinearLayout LL_import;
    NavigationActivity nav;
    /**
     * Starts as this group's node so keepSynced can be set on it, then is reassigned to the
     * "Groups" root before the live-match listener is attached.
     */
    private DatabaseReference mGroupsDatabase;
    /**
     * Kept so onDestroyView can detach the same listener that retriveChanges registered.
     */
    private ValueEventListener mLiveMatchesListener;

    Animation animScale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_edit_matches, container,false);
        setHasOptionsMenu(true);
        grpAct = new GroupActivity();
        nav = new NavigationActivity();
        // Group node under the shared GroupActivity database reference, selected by the static
        // group id.
        mGroupsDatabase = com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity.mDatabase.child("Groups").child(GroupActivity.grpid);
        // Keeps app in sync even if not on Edit matches screen !
        if(NavigationActivity.getSubscriptionPlan().equals("VIP Subscription"))
        {
            // Offline sync of the group node is turned on only for the VIP plan.
            mGroupsDatabase.keepSynced(true);
        }

        mRequestQue = Volley.newRequestQueue(getContext());
        LL_import = v.findViewById(R.id.RL_import);
        mySwipeRefreshLayout =v.findViewById(R.id.swiperefresh);
        btn_newmatch =v.findViewById(R.id.btn_NewMatch);
        recyclerMatchList =v.findViewById(R.id.recycler_matcheslist);
        recyclerMatchList.setHasFixedSize(true);
        recyclerMatchList.setLayoutManager(new LinearLayoutManager(getContext()));
        listview =v.findViewById(R.id.listview);
        tv_noDbFile =v.findViewById(R.id.tv_noDbFile);
        btn_oneGroup =v.findViewById(R.id.btn_oneGroup);
        // A fresh list for each view. fillMatchesList does nothing until both this list and the
        // swipe layout exist.
        listMatches = new ArrayList<>();
        tempMatchesList = new ArrayList<>();
        animScale = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alhpablink);
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Rebuilds from the in-memory GroupActivity arrays only. The spinner is
                        // turned off at the end of fillMatchesList.
                        fillMatchesList();
                    }
                }
        );

        btn_newmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), StartMatchSettingsActivity.class);
                // Tells StartMatchSettingsActivity that a new match is being set up.
                i.putExtra("callingFrom","from new match");
                startActivity(i);
            }
        });

        // Triggers the permission prompt early. The returned value is ignored, and
        // checkingGroupsforList checks the permission again on its own.
        isStoragePermissionGranted();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Row positions match importlist indexes because the list view's adapter is built
                // from that same list.
                importDBfile(importlist.get(position));
            }
        });
        btn_oneGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                importDBfile(oneGroup);
            }
        });



        /// show imort statements only for first use
        if (GroupActivity.completed_arr_MatchId.size() == 0)
        {
            // The import panel only appears for a group with no completed matches. It stays hidden
            // once matches exist or after an import attempt.
            LL_import.setVisibility(View.VISIBLE);
            checkingGroupsforList();
        }
        else {
            LL_import.setVisibility(View.GONE);
        }


        // From here on, the listener and its removal both use the "Groups/LiveMatches" path under
        // the database root, not the per-group node used above.
        mGroupsDatabase = FirebaseDatabase.getInstance().getReference().child("Groups");
        retriveChanges();
        return v;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater)
    {
        // Adds the search item. Typing filters the current adapter on every keystroke.
        inflater.inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.item_search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves submit handling to SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                myAdapater.getFilter().filter(text);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Refreshes the list every time the fragment becomes visible, picking up matches changed on
     * other screens.
     */
    @Override
    public void onStart() {
        super.onStart();
        fillMatchesList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLiveMatchesListener != null) {
            // Removal must use the same reference the listener was added to. This works because
            // mGroupsDatabase is not reassigned after onCreateView.
            mGroupsDatabase.child("LiveMatches").removeEventListener(mLiveMatchesListener);
            mLiveMatchesListener = null;
        }
    }

    /**
     * Firebase calls onDataChange once with the current data right after registration and again on
     * every change under "LiveMatches". Each call rebuilds the whole list, and cancellation is
     * ignored.
     */
    public void retriveChanges()
    {   mLiveMatchesListener = mGroupsDatabase.child("LiveMatches").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                fillMatchesList();
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }
    /**
     * Builds one EditMatches row per index i from the parallel GroupActivity arrays. Every
     * completed_arr_* list must be at least as long as completed_arr_MatchId, and every live_arr_*
     * list at least as long as live_arr_MatchId, or get(i) throws.
     */
    public void fillMatchesList()
    {
        if(listMatches!= null && mySwipeRefreshLayout!=null)
        {
            // Cleared in place, so the static reference stays the same list other code may already
            // hold.
            listMatches.clear();
            tempMatchesList = new ArrayList<>();
            // adding completed matches
            for (int i = 0; i < GroupActivity.completed_arr_MatchId.size(); i++)
            {
                String id = GroupActivity.completed_arr_MatchId.get(i);
                String mnum = GroupActivity.completed_arr_mnum.get(i);
                String mTypes = GroupActivity.completed_arr_mTypes.get(i);
                String TotalOvers = GroupActivity.completed_arr_TotalOvers.get(i);
                String MatchStartDate = GroupActivity.completed_arr_MatchStartDate.get(i);
                String scorer = GroupActivity.completed_arr_scorer.get(i);

                String Winner = GroupActivity.completed_arr_Winner.get(i);
                String WinMargin = GroupActivity.completed_arr_WinMargin.get(i);
                String FI_Overs = GroupActivity.completed_arr_FI_Overs.get(i);
                String FI_score = GroupActivity.completed_arr_FI_score.get(i);
                String FI_wkt = GroupActivity.completed_arr_FI_wkt.get(i);
                String FI_tmname = GroupActivity.completed_arr_FI_tmname.get(i);
                String SI_Overs = GroupActivity.completed_arr_SI_Overs.get(i);
                String SI_score = GroupActivity.completed_arr_SI_score.get(i);
                String SI_wkt = GroupActivity.completed_arr_SI_wkt.get(i);
                String SI_tmname = GroupActivity.completed_arr_SI_tmname.get(i);
                // Keeps only the first four space-separated words. For example "3 wickets, 12
                // balls remaining" splits into ["3","wickets,","12","balls","remaining"] and
                // becomes "3 wickets, 12 balls". A margin with fewer than four words would throw
                // here.
                if(WinMargin.contains(" balls remaining"))
                {
                    String str_Wincoments[] = WinMargin.split(" ");
                    WinMargin = str_Wincoments[0] + " " + str_Wincoments[1] + " "+ str_Wincoments[2] + " " + str_Wincoments[3];
                }
                String resultdetails_str ="-";
                // Three result formats: with no winner ("-") the margin alone; for a tie "Match
                // Tied. Tie Winner is 'A'."; otherwise "'A'  " followed by the margin, with two
                // spaces.
                if(Winner.equals("-"))
                {
                    resultdetails_str = WinMargin;
                }
                else if(WinMargin.equals("Match Tied"))
                {
                    resultdetails_str = WinMargin+ ". Tie Winner is '"+Winner+"'.";
                }
                else
                {
                    resultdetails_str = "'"+Winner+"'  "+WinMargin;
                }

                    // Completed rows carry the "RESULT" tag, and live rows below carry "LIVE".
                    // Both are inserted at the front, so live matches end up above completed ones.
                    tempMatchesList.add(id);// total list

                    // this is matches list
                    listMatches.add(0,new EditMatches(id,mnum,FI_tmname, SI_tmname,mTypes,TotalOvers,""+FI_score,""+FI_wkt,FI_Overs,"-",""+SI_score,""+SI_wkt,SI_Overs,"-",resultdetails_str,"RESULT", MatchStartDate,scorer));
            }
            // adding live matches
            for (int i = 0; i < GroupActivity.live_arr_MatchId.size(); i++)
            {
                String liveId = GroupActivity.live_arr_MatchId.get(i);
                String mnum = GroupActivity.live_arr_mnum.get(i);
                String firstInngs = GroupActivity.live_arr_BatFirstTeam.get(i);
                String secondInngs = GroupActivity.live_arr_BatSecondTeam.get(i);
                String matchTypes = GroupActivity.live_arr_matchTypes.get(i);
                String const_totalOvers = GroupActivity.live_arr_TotalOvers.get(i);
                String const_startDate = GroupActivity.live_arr_MatchStartDate.get(i);
                String var_fi_overs = GroupActivity.live_arr_FI_overs.get(i);
                String var_fi_score = GroupActivity.live_arr_FI_score.get(i);
                String var_fi_wkts = GroupActivity.live_arr_FI_wkt.get(i);
                String var_si_overs = GroupActivity.live_arr_SI_overs.get(i);
                String var_si_score = GroupActivity.live_arr_SI_score.get(i);
                String var_si_wkts = GroupActivity.live_arr_SI_wkt.get(i);
                String resultTeam = GroupActivity.live_arr_resultTeam.get(i);
                String resultDetails = GroupActivity.live_arr_resultDetails.get(i);
                String scorer = GroupActivity.live_arr_scorer.get(i);
                String resultStr;
                // Live results use a single space after the quoted team, unlike completed results;
                // with team "-" only the details text is shown.
                if(resultTeam.equals("-"))
                {
                    resultStr= resultDetails;
                }
                else
                {
                    resultStr = "'"+resultTeam+"' "+resultDetails;
                }

                    tempMatchesList.add(liveId);
                    // this is matches list
                    listMatches.add(0,new EditMatches(liveId, mnum, firstInngs, secondInngs, matchTypes,
                            const_totalOvers, ""+var_fi_score, ""+var_fi_wkts, var_fi_overs, "-", ""+var_si_score, ""+var_si_wkts, var_si_overs, "-", resultStr, "LIVE", const_startDate,scorer));
            }

            // A new adapter is created on each rebuild, so the menu's search filter always targets
            // the list built last.
            myAdapater = new EditMatchesRecyclerViewAdapter(getActivity(), listMatches);
            recyclerMatchList.setAdapter(myAdapater);
            // An empty list hides the RecyclerView instead of showing blank space.
            if (EditMatchesFragment.listMatches.size() == 0) {
                recyclerMatchList.setVisibility(View.GONE);
            } else {
                recyclerMatchList.setVisibility(View.VISIBLE);
            }
            // Ends the swipe refresh animation even when the refresh was triggered by Firebase or
            // onStart.
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }


/**
 * On API 23 and later, a missing permission shows a toast, requests WRITE_EXTERNAL_STORAGE with
 * request code 1 and returns false at once, without waiting for the user's answer.
 */
public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        return true;
        } else {
        Toast.makeText(getContext(), "Permission is revoked", Toast.LENGTH_SHORT).show();
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
        }
        } else { //permission is automatically granted on sdk<23 upon installation
        return true;
        }
        }

    /**
     * Lists importable files only when storage permission is already granted; otherwise it only
     * requests the permission and scans nothing in this call.
     */
    public void checkingGroupsforList()
    {
        if(ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        {
            importlist = new ArrayList<>();
            // Folder path is built from the EXTERNAL_STORAGE environment variable rather than an
            // Android storage API.
            String path = System.getenv("EXTERNAL_STORAGE") + File.separator + "Cric_Data";
            File dcim = new File(path);
            if (dcim.exists())
            {
                Log.d("djsgfhd","exits");
                // listFiles returns null if the path is not a directory or cannot be read, so the
                // loop is guarded.
                if (dcim.listFiles() != null)
                {
                    for (File file : dcim.listFiles())
                    {
                        if (file.isFile())
                        {
                            String temp = file.getName();
                            if(temp.endsWith("_nmd2.db"))
                            {
                                // Removes the 8-character "_nmd2.db" suffix and turns underscores
                                // into spaces, so "My_Group_nmd2.db" becomes "My Group".
                                temp = file.getName().substring(0, file.getName().length() - 8);
                                temp=temp.replace("_"," ");
                                importlist.add(temp);
                                // Overwritten on each match, so with several files it holds the
                                // last one listed.
                                oneGroup = temp;
                            }
                        }
                    }
                }
            }

            // Three layouts: no files shows a message; exactly one file shows a blinking
            // single-import button; several show the selectable list with a count.
            if(importlist.size()==0)
            {
                tv_noDbFile.setText("No db files found.");
                tv_noDbFile.setVisibility(View.VISIBLE);
                btn_oneGroup.setVisibility(View.GONE);
                btn_oneGroup.setAnimation(null);
                listview.setVisibility(View.GONE);
            }
            else   if(importlist.size()==1)
            {
                tv_noDbFile.setVisibility(View.GONE);
               btn_oneGroup.setVisibility(View.VISIBLE);
               btn_oneGroup.setAnimation(animScale);
              btn_oneGroup.setText("   Import    '" + oneGroup + "'   data   ");
                listview.setVisibility(View.GONE);
            }
            else {
                tv_noDbFile.setVisibility(View.VISIBLE);
                btn_oneGroup.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                btn_oneGroup.setAnimation(null);
                tv_noDbFile.setText("Select data to import : ("+importlist.size()+" files found)");
            }
            // Set even when the list is empty, so a rescan replaces any earlier contents.
            CustomImportDBAdapter1 customAdappter = new CustomImportDBAdapter1( getContext(),importlist);
            listview.setAdapter(customAdappter);
        }
        else
        {
            // Same request code as isStoragePermissionGranted. The scan is not rerun from this
            // fragment when permission is later granted.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
    /**
     * Asks for confirmation before importing the file whose display name is given. Cancelling
     * leaves everything unchanged.
     */
    public void importDBfile(final String name)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setTitle("Import data file");
        builder1.setMessage("Are you sure you want to import '" + name + "' data file to this group??");
        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "Import",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Reverses the display-name conversion: spaces become underscores and the
                        // suffix is added back, so "My Group" becomes "My_Group_nmd2.db".
                        String DB_NAME = name.replace(" ","_") + "_nmd2.db";
                        final String inFileName = System.getenv("EXTERNAL_STORAGE") + File.separator + "Cric_Data" + File.separator + DB_NAME;
                        File dbFile = getActivity().getDatabasePath(inFileName);
                        dbFile.setReadable(true);
                        // DatabaseHelper is given the full external path, and importData's boolean
                        // result chooses which toast is shown.
                        DatabaseHelper myDbHelper = new DatabaseHelper(getContext(), inFileName);
                        boolean b1 = myDbHelper.importData();
                        if (b1) {
                            Toast.makeText(getContext(), "Data imported successfully", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getContext(), "Error while importing", Toast.LENGTH_LONG).show();
                        }
                        // The import panel is hidden after both success and failure. The match
                        // list is not rebuilt here.
                        LL_import.setVisibility(View.GONE);
                    }
                });

        builder1.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    // No action is needed; the dialog closes itself.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

}
