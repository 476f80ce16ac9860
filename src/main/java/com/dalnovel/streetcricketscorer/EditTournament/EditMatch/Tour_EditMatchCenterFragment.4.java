package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnovel.streetcricketscorer.Adapters.CustomAlertRecyclerAdapter;
import com.dalnovel.streetcricketscorer.Classes.Players;
import com.dalnovel.streetcricketscorer.EditTournament.EditTournamentTeamProfieActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that handles a bowler leaving mid-match in the edit-match flow. It also receives the
 * row clicks from the replacement-bowler list, because it passes itself to the adapter as the
 * ItemClickListner.
 */
public class Tour_EditMatchCenterFragment extends Fragment implements CustomAlertRecyclerAdapter.ItemClickListner
{
    /**
     * Static so the dialog can be reached and dismissed outside the method that shows it.
     */
    public static AlertDialog alertSelectPlayer;
    EditTourMatchInningActivity LIA=new EditTourMatchInningActivity();

    public void bowlerRetired()
    {
        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            // The eight com*_arrList lists are parallel, one commentary row per index. Scanning
            // from the end removes only the most recent "normalStats" row whose comOutBatsmen slot
            // holds this bowler's id; break stops after that one row. On an empty list the loop
            // does not run.
            int canceledBallIndex=EditTourMatchInningActivity.comStatsComm_arrList.size()-1;//removing stats of canceled bowler from commentarybox
            for(int i=canceledBallIndex;i>=0;i--)
            {
                if(EditTourMatchInningActivity.comBallType_arrList.get(i).equals("normalStats") && EditTourMatchInningActivity.comOutBatsmen_arrList.get(i).equals(EditTourMatchInningActivity.tieCurrentBowler))
                {
                    // Remove the same index from all eight lists so the rows stay aligned; leaving
                    // one out would shift every later row in that list.
                    EditTourMatchInningActivity.comBalls_arrList.remove(i);
                    EditTourMatchInningActivity.comBowler_arrList.remove(i);
                    EditTourMatchInningActivity.comStriker_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_circle_arrList.remove(i);
                    EditTourMatchInningActivity.comBallType_arrList.remove(i);
                    EditTourMatchInningActivity.comOutBatsmen_arrList.remove(i);
                    EditTourMatchInningActivity.comStatsComm_arrList.remove(i);
                    break;
                }
            }

            // The over counts as finished when its ball count has reached BallsPerOver or no ball
            // of it has been recorded; only a bowler leaving mid-over is remembered as cancelled.
            if(EditTourMatchInningActivity.superOverBalls==EditTourMatchInningActivity.BallsPerOver || EditTourMatchInningActivity.CurrentOverArray_arrList.size()==0)
            {
                EditTourMatchInningActivity.tieBowlerState="not added";//over is complete so nothing to remove
            }
            else
            {
                EditTourMatchInningActivity.tieBowlerState="over cancelled";//canceled bowler retired in between an over
                // tieCanceledBowler is left out of the replacement list built in
                // showReplaceBowlerDialog, so the same player cannot be picked to finish this
                // over.
                EditTourMatchInningActivity.tieCanceledBowler=EditTourMatchInningActivity.tieCurrentBowler;

                int lastballIndex=EditTourMatchInningActivity.comBallType_arrList.size()-1;

                // The last row is checked so that retiring again before a ball is bowled does not
                // add a second "Bowler has been changed now" row.
                if(EditTourMatchInningActivity.comBallType_arrList.get(lastballIndex).equals("normalStats") && EditTourMatchInningActivity.comStatsComm_arrList.get(lastballIndex).equals("Bowler has been changed now"))
                {
                    //already commented change player so dont comment again
                }
                else
                {
                    //commentary
                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    // Entries are appended in the same order to every list so the new stats row
                    // has one index across all of them.
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("normalStats");//means stats
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("Bowler has been changed now");
                }
            }
            // Cleared only after it has been copied into tieCanceledBowler and matched by the scan
            // above, both of which read it.
            EditTourMatchInningActivity.tieCurrentBowler="-";
        }
        else
        {
            // Same backward scan as the super over branch, matched against CurrentBowler instead
            // of tieCurrentBowler.
            int canceledBallIndex=EditTourMatchInningActivity.comStatsComm_arrList.size()-1;//removing stats of canceled bowler from commentarybox
            for(int i=canceledBallIndex;i>=0;i--)
            {
                if(EditTourMatchInningActivity.comBallType_arrList.get(i).equals("normalStats") && EditTourMatchInningActivity.comOutBatsmen_arrList.get(i).equals(EditTourMatchInningActivity.CurrentBowler))
                {
                    EditTourMatchInningActivity.comBalls_arrList.remove(i);
                    EditTourMatchInningActivity.comBowler_arrList.remove(i);
                    EditTourMatchInningActivity.comStriker_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_arrList.remove(i);
                    EditTourMatchInningActivity.comRuns_circle_arrList.remove(i);
                    EditTourMatchInningActivity.comBallType_arrList.remove(i);
                    EditTourMatchInningActivity.comOutBatsmen_arrList.remove(i);
                    EditTourMatchInningActivity.comStatsComm_arrList.remove(i);
                    break;
                }
            }

            if(EditTourMatchInningActivity.curOverBalls==EditTourMatchInningActivity.BallsPerOver || EditTourMatchInningActivity.CurrentOverArray_arrList.size()==0)
            {
                EditTourMatchInningActivity.BowlerState="not added";//over is complete so nothing to remove
            }
            else
            {
                EditTourMatchInningActivity.BowlerState="over cancelled";//canceled bowler retired in between an over
                // CanceledBowler is left out of the normal-innings replacement list, together with
                // LastOverBowler and CurrentBowler.
                EditTourMatchInningActivity.CanceledBowler=EditTourMatchInningActivity.CurrentBowler;

                int lastballIndex=EditTourMatchInningActivity.comBallType_arrList.size()-1;

                if(EditTourMatchInningActivity.comBallType_arrList.get(lastballIndex).equals("normalStats") && EditTourMatchInningActivity.comStatsComm_arrList.get(lastballIndex).equals("Bowler has been changed now"))
                {
                    //already commented change player so dont comment again
                }
                else
                {
                    //commentary
                    EditTourMatchInningActivity.comBalls_arrList.add("-");
                    EditTourMatchInningActivity.comBowler_arrList.add("-");
                    EditTourMatchInningActivity.comStriker_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_arrList.add("-");
                    EditTourMatchInningActivity.comRuns_circle_arrList.add("-");
                    EditTourMatchInningActivity.comBallType_arrList.add("normalStats");//means stats
                    EditTourMatchInningActivity.comOutBatsmen_arrList.add("-");
                    EditTourMatchInningActivity.comStatsComm_arrList.add("Bowler has been changed now");
                }
            }

            //remove from bowler list if he has no overs, wides or no balls
            int bowlerIndex=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            if(bowlerIndex>-1)
            {
                // Figures are stored as strings. Overs such as "0.0" parse to 0, so a bowler with
                // no legal balls, wides or no-balls is dropped from the bowling list. A
                // non-numeric string makes the parse throw.
                float oversbowled=Float.parseFloat(EditTourMatchInningActivity.BowlerOvers_arrList.get(bowlerIndex));
                int noballs=Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasNoBall_arrList.get(bowlerIndex));
                int wides=Integer.parseInt(EditTourMatchInningActivity.BowlerExtrasWide_arrList.get(bowlerIndex));

                if(oversbowled<=0 && wides==0 && noballs==0)
                {
                    removeBowlerFromList(bowlerIndex);
                }
            }

            // Reset last, after every use of the retiring bowler's id in this branch.
            EditTourMatchInningActivity.CurrentBowler="-";

        }

        displayBowlerDetails();
        showBowlerList_dialog();

    }//end of bowler retired method

    public void showReplaceBowlerDialog()
    {
        LayoutInflater inflater=LayoutInflater.from(getContext());
        View view=inflater.inflate(R.layout.dialog_replace_player,null);

        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
        builder.setView(view);

        RecyclerView recycler_list=view.findViewById(R.id.recycler_plist);
        TextView tv_header=view.findViewById(R.id.tv_header),tv_pname=view.findViewById(R.id.tv_pname),tv_score=view.findViewById(R.id.tv_score),tv_nobowler=view.findViewById(R.id.tv_nobowler);
        CircleImageView circlePlayerimage=view.findViewById(R.id.profile_image);
        SearchView edittext_search=view.findViewById(R.id.edittext_search);
        TextView tv_edit_squad=view.findViewById(R.id.tv_edit_squad);
        ImageView imageview=view.findViewById(R.id.imageview);

        tv_header.setText("Select Replaced Bowler");
        tv_nobowler.setText("No extra bowlers found");
        // Hidden until the candidate list is known to be empty.
        tv_nobowler.setVisibility(View.GONE);

        imageview.setImageResource(R.mipmap.bowler);

        List<Players> list=new ArrayList<>();

        if(EditTourMatchInningActivity.TieState.contains("Super Over"))
        {
            tv_pname.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.tieCurrentBowler));//replaced bowler name
            String imgpath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.tieCurrentBowler);
            // "default" means the player has no stored image path, so the bundled drawable is
            // used.
            if(imgpath.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(circlePlayerimage);
            }
            else
            {
                // The cache is tried first with OFFLINE. Only on failure does onError load the
                // same path again with the network allowed, showing the default image while it
                // waits.
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circlePlayerimage, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError(Exception e)
                    {
                        //Try again online if cache failed
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circlePlayerimage);
                    }
                });
            }
            tv_score.setText("-");

            ArrayList<String> team_squad=new ArrayList<>();

            //to get current bowling team squad
            if(EditTourMatchInningActivity.tieInng.equals("1st"))//for super over teamid is saved in backup places
            {
                // In the super over's first innings the bowling side is tieBatSecondId. Comparing
                // it with BatFirstId picks which stored squad list belongs to that team.
                if(EditTourMatchInningActivity.tieBatSecondId.equals(EditTourMatchInningActivity.BatFirstId))//tieBatSecondId is previously canceled batting team id ie current bowling team id
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                }
                else
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }
            else
            {
                // In the second super over innings the bowling side is tieBatFirstId, matched
                // against BatFirstId the same way.
                if(EditTourMatchInningActivity.tieBatFirstId.equals(EditTourMatchInningActivity.BatFirstId))//tieBatFirstId is previously canceled batting team id ie current bowling team id
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batFirst_squad);
                }
                else
                {
                    team_squad.addAll(EditTourMatchInningActivity.arrList_batSec_squad);
                }
            }

            //to get all bowlers of current bowling team
            for(int i=0;i<team_squad.size();i++)
            {
                // Only the cancelled super over bowler is left out here.
                if(!team_squad.get(i).equals(EditTourMatchInningActivity.tieCanceledBowler))//removed canceled bowler
                {
                    String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                    pid=team_squad.get(i);
                    pname=TournamentActivity.getPlayername(team_squad.get(i));
                    prole=TournamentActivity.getRolePlayer(team_squad.get(i));
                    pimage=TournamentActivity.getPlayerImage(team_squad.get(i));
                    // Super over candidates show "-" instead of figures.
                    pscore="-";

                    list.add(new Players(pid,pname,prole,pimage,pscore));
                }
            }
        }
        else
        {
            tv_pname.setText(TournamentActivity.getPlayername(EditTourMatchInningActivity.CurrentBowler));//replaced bowler name
            String imgpath=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.CurrentBowler);
            if(imgpath.equals("default"))
            {
                Picasso.get().load(R.drawable.default_img).into(circlePlayerimage);
            }
            else
            {
                Picasso.get().load(imgpath).networkPolicy(NetworkPolicy.OFFLINE).into(circlePlayerimage, new Callback()
                {
                    @Override
                    public void onSuccess()
                    {

                    }

                    @Override
                    public void onError(Exception e)
                    {
                        //Try again online if cache failed
                        Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(circlePlayerimage);
                    }
                });
            }
            int index=EditTourMatchInningActivity.BowlingPID_arrList.indexOf(EditTourMatchInningActivity.CurrentBowler);
            // Shown as overs - maidens - runs - wickets from the parallel bowler lists at the same
            // index.
            tv_score.setText(EditTourMatchInningActivity.BowlerOvers_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerMaiden_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerRuns_arrList.get(index)+" - "+EditTourMatchInningActivity.BowlerWickets_arrList.get(index));

            //to get all bowlers of current bowling team
            if(EditTourMatchInningActivity.currentInning.equals("1st"))//for normal innings
            {
                for(int i=0;i<EditTourMatchInningActivity.arrList_batSec_squad.size();i++)
                {
                    // The last over's bowler, the bowler being replaced and any cancelled bowler
                    // are left out.
                    if(!EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler) && !EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler) && !EditTourMatchInningActivity.arrList_batSec_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler))
                    {
                        String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                        pid=EditTourMatchInningActivity.arrList_batSec_squad.get(i);
                        pname=TournamentActivity.getPlayername(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        prole=TournamentActivity.getRolePlayer(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        pimage=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.arrList_batSec_squad.get(i));
                        pscore="-";

                        list.add(new Players(pid,pname,prole,pimage,pscore));
                    }
                }
            }

            else
            {
                for(int i=0;i<EditTourMatchInningActivity.arrList_batFirst_squad.size();i++)
                {
                    if(!EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.LastOverBowler) && !EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.CurrentBowler) && !EditTourMatchInningActivity.arrList_batFirst_squad.get(i).equals(EditTourMatchInningActivity.CanceledBowler))
                    {
                        String pid,pname,prole,pimage,pscore="";//to show all stats of a bowler
                        pid=EditTourMatchInningActivity.arrList_batFirst_squad.get(i);
                        pname=TournamentActivity.getPlayername(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        prole=TournamentActivity.getRolePlayer(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        pimage=TournamentActivity.getPlayerImage(EditTourMatchInningActivity.arrList_batFirst_squad.get(i));
                        pscore="-";

                        list.add(new Players(pid,pname,prole,pimage,pscore));
                    }
                }
            }
        }

        if(list.size()==0)
        {
            tv_nobowler.setVisibility(View.VISIBLE);
        }

        recycler_list.setHasFixedSize(true);
        recycler_list.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recycler_list.getContext(),DividerItemDecoration.VERTICAL);
        recycler_list.addItemDecoration(itemDecorator);

        // The "replaceBowler" mode string is passed to the adapter with this fragment as the click
        // listener.
        CustomAlertRecyclerAdapter adapter=new CustomAlertRecyclerAdapter(getActivity(),list,this,"replaceBowler","");//context,list,clicklistner
        recycler_list.setAdapter(adapter);

        edittext_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                // The list is filtered on every keystroke. Returning false leaves the SearchView's
                // own handling in place.
                adapter.getFilter().filter(s);
                return false;
            }
        });

        builder.setView(view);

        alertSelectPlayer=builder.create();

        alertSelectPlayer.show();

        tv_edit_squad.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //open the squad of the current bowling team
                String callteamid="";
                // The squad opened is the current bowling team, worked out the same way as when
                // the candidate list was built: second batting side in a 1st innings, first
                // batting side otherwise, using the tie ids during a super over.
                if(EditTourMatchInningActivity.TieState.contains("Super Over"))
                {
                    if(EditTourMatchInningActivity.tieInng.equals("1st"))
                    {
                        callteamid=EditTourMatchInningActivity.tieBatSecondId;
                    }
                    else
                    {
                        callteamid=EditTourMatchInningActivity.tieBatFirstId;
                    }
                }
                else
                {
                    if(EditTourMatchInningActivity.currentInning.equals("1st"))
                    {
                        callteamid=EditTourMatchInningActivity.BatSecondId;
                    }
                    else
                    {
                        callteamid=EditTourMatchInningActivity.BatFirstId;
                    }
                }

                Intent i=new Intent(getContext(), EditTournamentTeamProfieActivity.class);

                i.putExtra("callTeamid",callteamid);
                // Lets the team profile screen know which screen opened it.
                i.putExtra("callingFrom","EditMatchInningActivity");
                getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                startActivity(i);
                // Dismissed once the squad screen is started, so the dialog is not still showing
                // over it.
                alertSelectPlayer.dismiss();
            }
        });
    }

}//end of main class
