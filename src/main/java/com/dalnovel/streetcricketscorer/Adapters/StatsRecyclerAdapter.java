/*
 * Binds a list of Stats records to the rows of a RecyclerView leaderboard and lets the list be
 * searched by player or team name. Each row picks one of three layouts from its second player id:
 * a single player, a team record, or a pair of players. It then splits colon- and
 * backtick-delimited strings from the record into rank, headline stat, sub-stat slots, match
 * details and images. The grpState string given at construction decides, for every name and image
 * lookup and every screen opened on click, whether the tournament or the group static data is
 * used. The filter always rebuilds the shown list from a snapshot taken in the constructor, so
 * search results come from the full record set.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.Classes.Stats;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.CompletedMatch.ViewCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.ViewPlayer.ViewPlayerCareerActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.Completed.ViewTourCompletedMatchActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.ViewPlayer.ViewTourPlayerCareerActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes an Activity rather than a plain Context because the career screen is opened with a custom
 * slide transition through overridePendingTransition, which only an Activity offers.
 */
public class StatsRecyclerAdapter extends RecyclerView.Adapter<StatsRecyclerAdapter.StatsViewHolder> implements Filterable {

    /**
     * Compared with "Tournament" using equals in every branch; any other value, including one with
     * different case, falls through to the group lookups and screens. A null value would throw on
     * the first comparison.
     */
    String grpState;
    /**
     * Used to inflate rows and to start the match and career activities from click listeners.
     */
    private Activity context;
    /**
     * mData is the list the RecyclerView shows and is the caller's own list object, so the
     * filter's clear and addAll change it in place; mData_full is a separate list holding every
     * record for the filter to search.
     */
    private List<Stats> mData,mData_full;

    public StatsRecyclerAdapter(Activity context, List<Stats> mData, String grpstate) {
        this.context = context;
        this.mData = mData;
        // The copy fixes the searchable set at construction time: records added to the caller's
        // list afterwards are not searched, and clearing mData during filtering does not lose any
        // record.
        mData_full = new ArrayList<>(mData);
        this.grpState = grpstate;
    }

    @NonNull
    @Override
    public StatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row inflates the same layout that holds all three variants; onBindViewHolder shows
        // one of them by visibility, which is why viewType is not consulted.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_statslist,parent,false);
        StatsViewHolder statsViewHolder = new StatsViewHolder(v);
        return statsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull StatsViewHolder viewHolder, final int position) {

        // plid2 selects the layout: "-" means a single-player row, "Team Records" means a team
        // innings row, and any other value is taken as a second player id for a pair row.
        final String plid = mData.get(position).getPlid();
        final String plid2 = mData.get(position).getPlid2();

        // Holders are recycled, so every variant is hidden and every click listener removed before
        // binding; without this a row could keep the layout or the click target of the record it
        // showed before.
        viewHolder.RL_noPartners.setVisibility(View.GONE);
        viewHolder.RL_twoPartners.setVisibility(View.GONE);
        viewHolder.RL_team_records.setVisibility(View.GONE);
        viewHolder.mView.setOnClickListener(null);
        viewHolder.mView.setClickable(false);
        viewHolder.playerImageView.setOnClickListener(null);
        viewHolder.playerImageView.setClickable(false);

        if(plid2.equals("-")){
            viewHolder.RL_noPartners.setVisibility(View.VISIBLE);

            // Names come from static methods of the chosen activity, keyed by player id, so that
            // activity's data must already be loaded when rows bind.
            if(grpState.equals("Tournament")){
                new TournamentActivity();
                viewHolder.tv_name.setText(TournamentActivity.getPlayername(plid));
            }else{
                new GroupActivity();
                viewHolder.tv_name.setText(GroupActivity.getPlayername(plid));
            }

            // The rank is shown as "# " plus the record's rank, with bold and colour spans
            // covering the whole string; a rank of 3 gives the text "# 3".
            String rank = "# " + mData.get(position).getRank();
            SpannableStringBuilder rankStr = new SpannableStringBuilder(rank);
            rankStr.setSpan(new StyleSpan(Typeface.BOLD), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rankStr.setSpan(new ForegroundColorSpan(Color.parseColor("#0097A7")), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.tv_rank.setText(rankStr);

            // The headline stat is "label:value"; for "Runs:250" the two views show "Runs : " and
            // "250". A label of "-" hides the block, and in that case the value part is never
            // read, so "-" alone is accepted.
            String [] boldStats = mData.get(position).getBoldStats().split(":");
            if(boldStats[0].equals("-")){
                viewHolder.LL_mainStat.setVisibility(View.GONE);
            }else{
                viewHolder.LL_mainStat.setVisibility(View.VISIBLE);
                viewHolder.tv_mainStat1.setText(boldStats[0] + " : ");
                viewHolder.tv_mainStat2.setText(boldStats[1]);
            }

            // An image value of "default" loads the bundled drawable; any other value is handed to
            // Picasso as an image URI.
            String CIuri = "";
            if(grpState.equals("Tournament")){
                new TournamentActivity();
                CIuri = TournamentActivity.getPlayerImage(plid);
            }else{
                new GroupActivity();
                CIuri = GroupActivity.getPlayerImage(plid);
            }
            if(CIuri.equals("default")){
                Picasso.get().load(R.drawable.default_img).into(viewHolder.playerImageView);
            }else{
                Log.d("thumb_image", CIuri + "");
                // Copied into a final local so the anonymous callback below can capture it.
                final String thumb_image = CIuri;

                // try the offline cache first, fall back to the network
                Picasso.get().load(CIuri).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.playerImageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    // Reached when the image is not in Picasso's cache; this second request may
                    // use the network and shows the default image until it loads. A cache hit
                    // needs nothing more, which is why onSuccess is empty.
                    @Override
                    public void onError(Exception e) {
                        Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(viewHolder.playerImageView);
                    }
                });
            }

            // All four sub-stat containers start hidden; the branch below reveals only the ones
            // its style uses, either the aggregate pair or the per-match pair.
            viewHolder.LL_substats1.setVisibility(View.GONE);
            viewHolder.LL_substats2.setVisibility(View.GONE);
            viewHolder.LL_substats3.setVisibility(View.GONE);
            viewHolder.RL_substats4.setVisibility(View.GONE);

            // The match state decides the sub-stat style: if it contains "No Match Number" the
            // record is an aggregate and gets up to nine slots; otherwise it belongs to one match
            // and gets five slots plus match number, ground and date.
            String mnum_data = mData.get(position).getMnumState();
            if(mnum_data.contains("No Match Number")){
                // Every slot and divider is hidden first so that a shorter sub-stat string on a
                // recycled row leaves no stale text or stray divider behind.
                viewHolder.tv_1.setVisibility(View.GONE);
                viewHolder.tv_2.setVisibility(View.GONE);
                viewHolder.tv_3.setVisibility(View.GONE);
                viewHolder.tv_4.setVisibility(View.GONE);
                viewHolder.tv_5.setVisibility(View.GONE);
                viewHolder.tv_6.setVisibility(View.GONE);
                viewHolder.tv_7.setVisibility(View.GONE);
                viewHolder.tv_8.setVisibility(View.GONE);
                viewHolder.tv_9.setVisibility(View.GONE);
                viewHolder.vw1.setVisibility(View.GONE);
                viewHolder.vw2.setVisibility(View.GONE);
                viewHolder.vw3.setVisibility(View.GONE);
                viewHolder.vw5.setVisibility(View.GONE);
                viewHolder.vw6.setVisibility(View.GONE);
                viewHolder.vw7.setVisibility(View.GONE);
                viewHolder.vw8.setVisibility(View.GONE);
                viewHolder.LL_substats1.setVisibility(View.VISIBLE);

                // sub stats are "label:value" pairs separated by backticks
                String subStats = mData.get(position).getSubStats();
                // This path expects at least one label:value entry, and each entry needs a colon
                // followed by a non-empty value, because String.split drops trailing empty parts
                // and str[1] is read for every entry.
                String [] subStats_arr = subStats.split("`");
                for(int i=0;i<subStats_arr.length;i++){
                    String [] str = subStats_arr[i].split(":");
                    // The label is bolded through HTML markup and rendered with Html.fromHtml;
                    // text after a second colon in an entry is not shown because only str[0] and
                    // str[1] are used.
                    String text = "<b><span >"+ str[0] + "</span></b> : " + str[1];

                    // Slot 0 is shown even when its label is "-", unlike every later slot in this
                    // style.
                    if(i==0){
                        viewHolder.tv_1.setText(Html.fromHtml(text));
                        viewHolder.tv_1.setVisibility(View.VISIBLE);
                    }else if(i==1){
                        // From slot 1 on, a "-" label leaves both the slot and its leading divider
                        // hidden. For "Runs:45`-:0`SR:120" the row shows Runs in tv_1 and SR in
                        // tv_3 with vw2 before it, while tv_2 and vw1 stay hidden.
                        if(!str[0].equals("-")){
                            viewHolder.tv_2.setText(Html.fromHtml(text));
                            viewHolder.tv_2.setVisibility(View.VISIBLE);
                            viewHolder.vw1.setVisibility(View.VISIBLE);
                        }
                    }else if(i==2){
                        if(!str[0].equals("-")){
                            viewHolder.tv_3.setText(Html.fromHtml(text));
                            viewHolder.tv_3.setVisibility(View.VISIBLE);
                            viewHolder.vw2.setVisibility(View.VISIBLE);
                        }
                    }else if(i==3){
                        if(!str[0].equals("-")){
                            viewHolder.tv_4.setText(Html.fromHtml(text));
                            viewHolder.tv_4.setVisibility(View.VISIBLE);
                            viewHolder.vw3.setVisibility(View.VISIBLE);
                        }
                    }else if(i==4){
                        // Slot 4 begins a second line, so it reveals LL_substats2 instead of a
                        // divider; entries past index 8 have no slot and are skipped by the if
                        // chain.
                        if(!str[0].equals("-")){
                            viewHolder.tv_5.setText(Html.fromHtml(text));
                            viewHolder.LL_substats2.setVisibility(View.VISIBLE);
                            viewHolder.tv_5.setVisibility(View.VISIBLE);
                        }
                    }else if(i==5){
                        if(!str[0].equals("-")){
                            viewHolder.tv_6.setText(Html.fromHtml(text));
                            viewHolder.tv_6.setVisibility(View.VISIBLE);
                            viewHolder.vw5.setVisibility(View.VISIBLE);
                        }
                    }else if(i==6){
                        if(!str[0].equals("-")){
                            viewHolder.tv_7.setText(Html.fromHtml(text));
                            viewHolder.tv_7.setVisibility(View.VISIBLE);
                            viewHolder.vw6.setVisibility(View.VISIBLE);
                        }
                    }else if(i==7){
                        if(!str[0].equals("-")){
                            viewHolder.tv_8.setText(Html.fromHtml(text));
                            viewHolder.tv_8.setVisibility(View.VISIBLE);
                            viewHolder.vw7.setVisibility(View.VISIBLE);
                        }
                    }else if(i==8){
                        if(!str[0].equals("-")){
                            viewHolder.tv_9.setText(Html.fromHtml(text));
                            viewHolder.tv_9.setVisibility(View.VISIBLE);
                            viewHolder.vw8.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                // Per-match style: up to five slots and four dividers, all hidden until the loop
                // below fills them.
                viewHolder.tv_11.setVisibility(View.GONE);
                viewHolder.tv_12.setVisibility(View.GONE);
                viewHolder.tv_13.setVisibility(View.GONE);
                viewHolder.tv_14.setVisibility(View.GONE);
                viewHolder.tv_15.setVisibility(View.GONE);
                viewHolder.vw11.setVisibility(View.GONE);
                viewHolder.vw12.setVisibility(View.GONE);
                viewHolder.vw13.setVisibility(View.GONE);
                viewHolder.vw14.setVisibility(View.GONE);
                viewHolder.LL_substats3.setVisibility(View.VISIBLE);
                viewHolder.RL_substats4.setVisibility(View.VISIBLE);

                // An empty sub-stat string leaves every slot hidden while the match number, ground
                // and date below are still shown.
                if(!mData.get(position).getSubStats().equals("")){
                    String subStats = mData.get(position).getSubStats();
                    String [] subStats_arr = subStats.split("`");
                    for(int i=0;i<subStats_arr.length;i++){
                        String [] str = subStats_arr[i].split(":");
                        String text = "<b><span >"+ str[0] + "</span></b> : " + str[1];

                        if(i==0){
                            // In this style slot 0 also honours the "-" label, and entries past
                            // index 4 are skipped.
                            if(!str[0].equals("-")){
                                viewHolder.tv_11.setText(Html.fromHtml(text));
                                viewHolder.tv_11.setVisibility(View.VISIBLE);
                            }
                        }else if(i==1){
                            if(!str[0].equals("-")){
                                viewHolder.tv_12.setText(Html.fromHtml(text));
                                viewHolder.tv_12.setVisibility(View.VISIBLE);
                                viewHolder.vw11.setVisibility(View.VISIBLE);
                            }
                        }else if(i==2){
                            if(!str[0].equals("-")){
                                viewHolder.tv_13.setText(Html.fromHtml(text));
                                viewHolder.tv_13.setVisibility(View.VISIBLE);
                                viewHolder.vw12.setVisibility(View.VISIBLE);
                            }
                        }else if(i==3){
                            if(!str[0].equals("-")){
                                viewHolder.tv_14.setText(Html.fromHtml(text));
                                viewHolder.tv_14.setVisibility(View.VISIBLE);
                                viewHolder.vw13.setVisibility(View.VISIBLE);
                            }
                        }else if(i==4){
                            if(!str[0].equals("-")){
                                viewHolder.tv_15.setText(Html.fromHtml(text));
                                viewHolder.tv_15.setVisibility(View.VISIBLE);
                                viewHolder.vw14.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // match state: matchId:matchNo:ground:date
                String [] mnum_arr = mnum_data.split(":");
                Log.d("mnum_data", mnum_data);
                // Kept final so the click listener on the match number can open this match.
                final String matchID = mnum_arr[0];
                // Tournament rows prefix the number with "Match No. "; group rows show the stored
                // text as it is. The underline markup makes the number look like a link.
                if(grpState.equals("Tournament")){
                    viewHolder.tv_mnum.setText(Html.fromHtml(" <font><u>" + "Match No. " + mnum_arr[1] + "</u></font> "));
                }else{
                    viewHolder.tv_mnum.setText(Html.fromHtml(" <font><u>" + mnum_arr[1] + "</u></font> "));
                }
                viewHolder.tv_ground.setText(Html.fromHtml("<b><span >Ground</span></b> : " + mnum_arr[2]));
                viewHolder.tv_date.setText(mnum_arr[3]);

                // Only per-match rows get this listener and the image listener below; aggregate
                // rows keep the listeners cleared at the top of the method.
                viewHolder.tv_mnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoCompletedMatches(matchID);
                    }
                });

                viewHolder.playerImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoPlayerCareerActivity(plid);
                    }
                });
            }

            // The whole row opens the career screen in both sub-stat styles, so a tap outside the
            // match number still reaches the player.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPlayerCareerActivity(plid);
                }
            });
        } else {
            // Team record rows have no per-player name or image lookup; all their text comes from
            // the match state, headline stat and sub stats.
            if(plid2.equals("Team Records")){
                viewHolder.RL_team_records.setVisibility(View.VISIBLE);

                // This match state needs a fifth colon-separated field, the overs;
                // "m1:3:Park:d:10" shows "Match No. 3" in tournament mode, ground Park, date d and
                // "10 Overs".
                String mnum_data = mData.get(position).getMnumState();
                String [] mnum_arr = mnum_data.split(":");
                final String matchID = mnum_arr[0];
                String mnum = mnum_arr[1];
                String overs = mnum_arr[4];
                String state = "";
                if(grpState.equals("Tournament")){
                    state = "Match No. " + mnum;
                }else{
                    state = mnum;
                }
                viewHolder.tv_tm_mnum.setText(Html.fromHtml(" <font><u>" + state + "</u></font> "));
                viewHolder.tv_tm_ground.setText(Html.fromHtml("<b><span >Ground</span></b> : " + mnum_arr[2]));
                viewHolder.tv_tm_date.setText(mnum_arr[3]);
                viewHolder.tv_tm_overs.setText(overs+ " " + "Overs");

                // Unlike the single-player row there is no "-" check, so this headline stat always
                // needs both a label and a value.
                String [] boldStats = mData.get(position).getBoldStats().split(":");
                viewHolder.tv_tm_mainStat_header.setText(boldStats[0]);
                viewHolder.tv_tm_mainStat_value.setText(boldStats[1]);

                String rank = "# " + mData.get(position).getRank();
                SpannableStringBuilder str = new SpannableStringBuilder(rank);
                str.setSpan (new StyleSpan(Typeface.BOLD), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#0097A7")), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.tv_tm_rank.setText(str);

                // Non-empty sub stats hold nine backtick fields: batting team, runs, wickets,
                // overs, logo URI, opponent name, opponent runs, wickets and overs. For
                // "A`120`3`10`-`B`118`7`10" the row shows "120/3", " (10 ov)", "vs  B" and "118/7
                // (10 ov)" with no logo.
                if(!mData.get(position).getSubStats().equals("")){
                    String subStats = mData.get(position).getSubStats();
                    String [] subStats_arr = subStats.split("`");
                    viewHolder.tv_FI_Team.setText(subStats_arr[0]);
                    viewHolder.tv_FI_scorewkt.setText(subStats_arr[1] + "/" + subStats_arr[2]);
                    viewHolder.tv_FI_overs.setText(" (" + subStats_arr[3]+ " ov)");

                    final String thumb_image = subStats_arr[4];
                    viewHolder.tv_vs_teamname.setText("vs  "+ subStats_arr[5]);
                    viewHolder.tv_vs_score.setText(subStats_arr[6] + "/" + subStats_arr[7] + " (" + subStats_arr[8]+ " ov)");
                    // A logo field of "-" hides the logo; any other value uses the cache-first
                    // load with the team placeholder on the network retry.
                    if(thumb_image.equals("-")){
                        viewHolder.tmlogo.setVisibility(View.GONE);
                    }else{
                        viewHolder.tmlogo.setVisibility(View.VISIBLE);
                        Picasso.get().load(thumb_image).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.tmlogo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }
                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(thumb_image).placeholder(R.mipmap.defaultteam).into(viewHolder.tmlogo);
                            }
                        });
                    }
                }

                // The whole team record block opens the match the record came from.
                viewHolder.RL_team_records.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoCompletedMatches(matchID);
                    }
                });

            }else{
                // Pair rows show two players side by side, with names and images looked up for
                // both ids.
                viewHolder.RL_twoPartners.setVisibility(View.VISIBLE);

                String mnum_data = mData.get(position).getMnumState();
                String [] mnum_arr = mnum_data.split(":");
                // A first match-state field containing "Dismissals" marks a bowler and fielder
                // style pair: the text after its first comma labels the second player, and the
                // connector is " - " when the field mentions "Fielder" and " to " otherwise. For
                // "Dismissals,Fielder" the labels read "Bowler" and "Fielder" joined by " - ".
                if(mnum_arr[0].contains("Dismissals")){
                    String [] arr = mnum_arr[0].split(",");
                    viewHolder.tv_p1_name.setText("Bowler");
                    viewHolder.tv_p2_name.setText(arr[1]);
                    viewHolder.tv_p1_name.setVisibility(View.VISIBLE);
                    viewHolder.tv_p2_name.setVisibility(View.VISIBLE);
                    if(grpState.equals("Tournament")){
                        new TournamentActivity();
                        viewHolder.tv_p1name.setText(TournamentActivity.getPlayername(plid));
                        viewHolder.tv_p2name.setText(TournamentActivity.getPlayername(plid2));
                    }else{
                        new GroupActivity();
                        viewHolder.tv_p1name.setText(GroupActivity.getPlayername(plid));
                        viewHolder.tv_p2name.setText(GroupActivity.getPlayername(plid2));
                    }
                    if(mnum_arr[0].contains("Fielder")){
                        viewHolder.tv_dash.setText(" - ");
                    }else{
                        viewHolder.tv_dash.setText(" to ");
                    }
                }else{
                    // Other pairs are shown as partners joined by " & ", with both role labels
                    // cleared and hidden so a recycled dismissal row leaves none behind.
                    viewHolder.tv_p1_name.setText("");
                    viewHolder.tv_p2_name.setText("");
                    viewHolder.tv_p1_name.setVisibility(View.GONE);
                    viewHolder.tv_p2_name.setVisibility(View.GONE);

                    if(grpState.equals("Tournament")){
                        new TournamentActivity();
                        viewHolder.tv_p1name.setText(TournamentActivity.getPlayername(plid));
                        viewHolder.tv_p2name.setText(TournamentActivity.getPlayername(plid2));
                    }else{
                        new GroupActivity();
                        viewHolder.tv_p1name.setText(GroupActivity.getPlayername(plid));
                        viewHolder.tv_p2name.setText(GroupActivity.getPlayername(plid2));
                    }
                    viewHolder.tv_dash.setText(" & ");
                }

                String rank = "# " + mData.get(position).getRank();
                SpannableStringBuilder str = new SpannableStringBuilder(rank);
                str.setSpan (new StyleSpan(Typeface.BOLD), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#0097A7")), 0, rank.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.tv_p_rank.setText(str);

                // Each image value has three outcomes: "default" loads the bundled image, an empty
                // string hides the image, and anything else is loaded cache first, then from the
                // network.
                String p1_imageUri = "";
                String p2_imageUri = "";
                if(grpState.equals("Tournament")){
                    new TournamentActivity();
                    p1_imageUri = TournamentActivity.getPlayerImage(plid);
                    p2_imageUri = TournamentActivity.getPlayerImage(plid2);
                }else{
                    new GroupActivity();
                    p1_imageUri = GroupActivity.getPlayerImage(plid);
                    p2_imageUri = GroupActivity.getPlayerImage(plid2);
                }

                if(p1_imageUri.equals("default")){
                    viewHolder.player1_Image.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.default_img).into(viewHolder.player1_Image);
                } else if(p1_imageUri.equals("")){
                    viewHolder.player1_Image.setVisibility(View.GONE);
                }else{
                    viewHolder.player1_Image.setVisibility(View.VISIBLE);
                    final String thumb_image = p1_imageUri;
                    Picasso.get().load(p1_imageUri).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.player1_Image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(viewHolder.player1_Image);
                        }
                    });
                }

                if(p2_imageUri.equals("default")){
                    viewHolder.player2_Image.setVisibility(View.VISIBLE);
                    Picasso.get().load(R.drawable.default_img).into(viewHolder.player2_Image);
                } else if(p2_imageUri.equals("")){
                    viewHolder.player2_Image.setVisibility(View.GONE);
                }else{
                    viewHolder.player2_Image.setVisibility(View.VISIBLE);
                    final String thumb_image = p2_imageUri;
                    Picasso.get().load(p2_imageUri).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.player2_Image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(thumb_image).placeholder(R.drawable.default_img).into(viewHolder.player2_Image);
                        }
                    });
                }

                // Same reset as the single-player row: all pair sub-stat containers start hidden
                // and the chosen style reveals its own.
                viewHolder.LL_p_substats1.setVisibility(View.GONE);
                viewHolder.LL_p_substats2.setVisibility(View.GONE);
                viewHolder.LL_p_substats3.setVisibility(View.GONE);
                viewHolder.RL_p_substats4.setVisibility(View.GONE);

                // Aggregate pair rows get up to seven slots; slot 4 reveals the second line
                // LL_p_substats2 instead of a divider, and later entries are skipped.
                if(mnum_data.contains("No Match Number")){
                    viewHolder.tv_p_1.setVisibility(View.GONE);
                    viewHolder.tv_p_2.setVisibility(View.GONE);
                    viewHolder.tv_p_3.setVisibility(View.GONE);
                    viewHolder.tv_p_4.setVisibility(View.GONE);
                    viewHolder.tv_p_5.setVisibility(View.GONE);
                    viewHolder.tv_p_6.setVisibility(View.GONE);
                    viewHolder.tv_p_7.setVisibility(View.GONE);
                    viewHolder.vw1_p.setVisibility(View.GONE);
                    viewHolder.vw2_p.setVisibility(View.GONE);
                    viewHolder.vw3_p.setVisibility(View.GONE);
                    viewHolder.vw5_p.setVisibility(View.GONE);
                    viewHolder.vw6_p.setVisibility(View.GONE);
                    viewHolder.LL_p_substats1.setVisibility(View.VISIBLE);

                    String subStats = mData.get(position).getSubStats();
                    String [] subStats_arr = subStats.split("`");
                    for(int i=0;i<subStats_arr.length;i++){
                        String [] str1 = subStats_arr[i].split(":");
                        String text = "<b><span >"+ str1[0] + "</span></b> : " + str1[1];

                        if(i==0){
                            // Slot 0 is always shown and its value is wrapped in bold with a black
                            // colour style, setting the headline figure apart from the other
                            // slots.
                            String stat1 = "<b><span >"+ str1[0] + "</span></b> : <b><span style='color:black'>" + str1[1] + "</span></b>";
                            viewHolder.tv_p_1.setText(Html.fromHtml(stat1));
                            viewHolder.tv_p_1.setVisibility(View.VISIBLE);
                        }else if(i==1){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_2.setText(Html.fromHtml(text));
                                viewHolder.tv_p_2.setVisibility(View.VISIBLE);
                                viewHolder.vw1_p.setVisibility(View.VISIBLE);
                            }
                        }else if(i==2){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_3.setText(Html.fromHtml(text));
                                viewHolder.tv_p_3.setVisibility(View.VISIBLE);
                                viewHolder.vw2_p.setVisibility(View.VISIBLE);
                            }
                        }else if(i==3){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_4.setText(Html.fromHtml(text));
                                viewHolder.tv_p_4.setVisibility(View.VISIBLE);
                                viewHolder.vw3_p.setVisibility(View.VISIBLE);
                            }
                        }else if(i==4){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_5.setText(Html.fromHtml(text));
                                viewHolder.tv_p_5.setVisibility(View.VISIBLE);
                                viewHolder.LL_p_substats2.setVisibility(View.VISIBLE);
                            }
                        }else if(i==5){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_6.setText(Html.fromHtml(text));
                                viewHolder.tv_p_6.setVisibility(View.VISIBLE);
                                viewHolder.vw5_p.setVisibility(View.VISIBLE);
                            }
                        }else if(i==6){
                            if(!str1[0].equals("-")){
                                viewHolder.tv_p_7.setText(Html.fromHtml(text));
                                viewHolder.tv_p_7.setVisibility(View.VISIBLE);
                                viewHolder.vw6_p.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else{
                    // Per-match pair rows get up to four slots; here slot 0 also honours a "-"
                    // label and keeps the emphasised value style.
                    viewHolder.tv_p_11.setVisibility(View.GONE);
                    viewHolder.tv_p_12.setVisibility(View.GONE);
                    viewHolder.tv_p_13.setVisibility(View.GONE);
                    viewHolder.tv_p_14.setVisibility(View.GONE);
                    viewHolder.vw11_p.setVisibility(View.GONE);
                    viewHolder.vw12_p.setVisibility(View.GONE);
                    viewHolder.vw13_p.setVisibility(View.GONE);
                    viewHolder.LL_p_substats3.setVisibility(View.VISIBLE);
                    viewHolder.RL_p_substats4.setVisibility(View.VISIBLE);

                    if(!mData.get(position).getSubStats().equals("")){
                        String subStats = mData.get(position).getSubStats();
                        String [] subStats_arr = subStats.split("`");
                        for(int i=0;i<subStats_arr.length;i++){
                            String [] str1 = subStats_arr[i].split(":");
                            String text = "<b><span >"+ str1[0] + "</span></b> : " + str1[1];

                            if(i==0){
                                if(!str1[0].equals("-")){
                                    String stat1 = "<b><span >"+ str1[0] + "</span></b> : <b><span style='color:black'>" + str1[1] + "</span></b>";
                                    viewHolder.tv_p_11.setText(Html.fromHtml(stat1));
                                    viewHolder.tv_p_11.setVisibility(View.VISIBLE);
                                }
                            }else if(i==1){
                                if(!str1[0].equals("-")){
                                    viewHolder.tv_p_12.setText(Html.fromHtml(text));
                                    viewHolder.tv_p_12.setVisibility(View.VISIBLE);
                                    viewHolder.vw11_p.setVisibility(View.VISIBLE);
                                }
                            }else if(i==2){
                                if(!str1[0].equals("-")){
                                    viewHolder.tv_p_13.setText(Html.fromHtml(text));
                                    viewHolder.tv_p_13.setVisibility(View.VISIBLE);
                                    viewHolder.vw12_p.setVisibility(View.VISIBLE);
                                }
                            }else if(i==3){
                                if(!str1[0].equals("-")){
                                    viewHolder.tv_p_14.setText(Html.fromHtml(text));
                                    viewHolder.tv_p_14.setVisibility(View.VISIBLE);
                                    viewHolder.vw13_p.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // The match number is shown without a "Match No." prefix in both modes, and
                    // only number and date are set; pair rows show no ground.
                    String [] mnum_arr1 = mnum_data.split(":");
                    final String matchID = mnum_arr1[0];
                    viewHolder.tv_p_mnum.setText(Html.fromHtml(" <font><u>" + mnum_arr1[1] + "</u></font> "));
                    viewHolder.tv_p_date.setText(mnum_arr1[3]);

                    viewHolder.tv_p_mnum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gotoCompletedMatches(matchID);
                        }
                    });
                }

                // Each image opens the career of its own player; these listeners are set in both
                // sub-stat styles, even when an image was hidden for an empty value.
                viewHolder.player1_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoPlayerCareerActivity(plid);
                    }
                });

                viewHolder.player2_Image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gotoPlayerCareerActivity(plid2);
                    }
                });

            }
        }

        // Both team labels are set together, so whichever of the single or pair layout is visible
        // shows the name; an empty name or "-" hides both.
        String teamname = mData.get(position).getTeamname();
        if(teamname.equals("") || teamname.equals("-")){
            viewHolder.LL_team.setVisibility(View.GONE);
            viewHolder.LL_team_pship.setVisibility(View.GONE);
        }else{
            viewHolder.LL_team.setVisibility(View.VISIBLE);
            viewHolder.LL_team_pship.setVisibility(View.VISIBLE);
            viewHolder.tv_tmname.setText(teamname);
            viewHolder.tv_tmname_pship.setText(teamname);
        }
    }

    /**
     * Opens the completed match screen for a match id, passing the current tournament or group id
     * read from a static field of the matching activity; both branches send the same callingFrom
     * extra.
     */
    public void gotoCompletedMatches(String matchID){
        if(grpState.equals("Tournament")){
            new TournamentActivity();
            Intent intent = new Intent(context, ViewTourCompletedMatchActivity.class);
            intent.putExtra("matchid",matchID);
            intent.putExtra("tourid",TournamentActivity.TourId);
            intent.putExtra("callingFrom","ViewCompletedMatchActivity");
            context.startActivity(intent);
        }else{
            new GroupActivity();
            Intent intent = new Intent(context, ViewCompletedMatchActivity.class);
            intent.putExtra("matchid",matchID);
            intent.putExtra("groupid", GroupActivity.grpid);
            intent.putExtra("callingFrom","ViewCompletedMatchActivity");
            context.startActivity(intent);
        }
    }

    /**
     * Opens the career screen for a player id with the tournament or group id;
     * overridePendingTransition is called right after startActivity so the slide animation applies
     * to that launch.
     */
    public void gotoPlayerCareerActivity(String PlId){
        if(grpState.equals("Tournament")){
            new TournamentActivity();
            Intent intent = new Intent(context, ViewTourPlayerCareerActivity.class);
            intent.putExtra("playerid", PlId);
            intent.putExtra("tourid",TournamentActivity.TourId);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else{
            new GroupActivity();
            Intent intent = new Intent(context, ViewPlayerCareerActivity.class);
            intent.putExtra("playerid", PlId);
            intent.putExtra("groupid", GroupActivity.grpid);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return dataFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * only publishResults touches mData and notifies the adapter.
     */
    private Filter dataFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Stats> filteredList = new ArrayList<>();
            // A null or empty query brings back every record from the snapshot. Otherwise the
            // query is lowercased and trimmed and matched as a substring, so " Sam " becomes "sam"
            // and matches a name such as "Samuel".
            if(charSequence != null && charSequence.length() != 0) {
                String filterPattern = charSequence.toString().toLowerCase().trim();
                new GroupActivity();
                for(Stats item : mData_full){
                    String plid = item.getPlid();
                    String plid2 = item.getPlid2();
                    // Team records are matched only on their first sub-stat field, the batting
                    // team; a record with empty sub stats never matches a non-empty query.
                    if(plid2.equals("Team Records")){
                        // team records match on the first team's name
                        if(!item.getSubStats().equals("")){
                            String team = item.getSubStats().split("`")[0];
                            if(team.toLowerCase().contains(filterPattern)){
                                filteredList.add(item);
                            }
                        }
                    }else{
                        // Other rows match when the looked-up name for either id contains the
                        // query, so a pair row appears when searching for either partner.
                        String playername = grpState.equals("Tournament") ? TournamentActivity.getPlayername(plid) : GroupActivity.getPlayername(plid);
                        String playername2 = grpState.equals("Tournament") ? TournamentActivity.getPlayername(plid2) : GroupActivity.getPlayername(plid2);
                        if(playername.toLowerCase().contains(filterPattern) || playername2.toLowerCase().contains(filterPattern)){
                            filteredList.add(item);
                        }
                    }
                }
            }else{
                // Filled into a new list so that publishResults can clear mData without emptying
                // the snapshot.
                filteredList.addAll(mData_full);
            }
            FilterResults filteredData = new FilterResults();
            filteredData.values = filteredList;
            return filteredData;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the contents of the shared list in place and redraws every row; because
            // mData is the caller's list object, the caller sees the filtered contents too.
            mData.clear();
            mData.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Finds every view of all three row variants once per inflated row, so binding only sets text,
     * visibility and listeners.
     */
    public static class StatsViewHolder extends RecyclerView.ViewHolder{

        public View mView;
        TextView tv_name,tv_rank,tv_mainStat1,tv_mainStat2;
        /**
         * Single-player sub-stat slots filled by entry index: tv_1 to tv_9 in the aggregate style
         * and tv_11 to tv_15 in the per-match style.
         */
        TextView tv_1,tv_2,tv_3,tv_4,tv_5,tv_6,tv_7,tv_8,tv_9;
        TextView tv_11,tv_12,tv_13,tv_14,tv_15,tv_substats;
        TextView tv_ground,tv_date,tv_mnum;
        LinearLayout LL_substats1,LL_substats2,LL_substats3;
        RelativeLayout RL_substats4;
        CircleImageView playerImageView,tmlogo;
        /**
         * Dividers shown before a slot when that slot is filled; there is no vw4 because slot 4
         * reveals the second-line container instead.
         */
        View vw1,vw2,vw3,vw5,vw6,vw7,vw8,vw11,vw12,vw13,vw14;
        RelativeLayout RL_noPartners,RL_twoPartners,RL_team_records;

        LinearLayout LL_mainStat;
        LinearLayout LL_team,LL_team_pship;
        TextView tv_tmname_pship,tv_tmname;
        TextView tv_p1name,tv_p2name,tv_dash,tv_p_rank,tv_p_date,tv_p_mnum;
        LinearLayout LL_p_substats1,LL_p_substats2,LL_p_substats3;
        RelativeLayout RL_p_substats4;
        CircleImageView player1_Image,player2_Image;
        TextView tv_p1_name,tv_p2_name;
        /**
         * Pair sub-stat slots: tv_p_1 to tv_p_7 for aggregate pairs and tv_p_11 to tv_p_14 for
         * per-match pairs, with matching _p dividers.
         */
        TextView tv_p_1,tv_p_2,tv_p_3,tv_p_4,tv_p_5,tv_p_6,tv_p_7;
        TextView tv_p_11,tv_p_12,tv_p_13,tv_p_14;
        View vw1_p,vw2_p,vw3_p,vw5_p,vw6_p,vw11_p,vw12_p,vw13_p;
        /**
         * Team record views: the batting side's team, score and overs, the headline stat, and the
         * opponent's name and score.
         */
        TextView tv_tm_rank,tv_tm_mnum,tv_FI_Team,tv_FI_scorewkt,tv_FI_overs,tv_tm_mainStat_header,tv_tm_mainStat_value;
        TextView tv_tm_ground,tv_tm_date,tv_tm_overs,tv_vs_teamname,tv_vs_score;

        LinearLayout rlayout;

        public StatsViewHolder(View itemView) {
            super(itemView);

            // mView is the whole row; single-player rows attach the career click to it.
            mView = itemView;

            tv_name = (TextView)mView.findViewById(R.id.textview_name);
            tv_rank = (TextView)mView.findViewById(R.id.tv_rank);
            tv_mainStat1 = (TextView)mView.findViewById(R.id.tv_mainStat1);
            tv_mainStat2 = (TextView)mView.findViewById(R.id.tv_mainStat2);
            tv_1 = (TextView)mView.findViewById(R.id.tv_1);
            tv_2 = (TextView)mView.findViewById(R.id.tv_2);
            tv_3 = (TextView)mView.findViewById(R.id.tv_3);
            tv_4 = (TextView)mView.findViewById(R.id.tv_4);
            tv_5 = (TextView)mView.findViewById(R.id.tv_5);
            tv_6 = (TextView)mView.findViewById(R.id.tv_6);
            tv_7 = (TextView)mView.findViewById(R.id.tv_7);
            tv_8 = (TextView)mView.findViewById(R.id.tv_8);
            tv_9 = (TextView)mView.findViewById(R.id.tv_9);
            tv_11 = (TextView)mView.findViewById(R.id.tv_11);
            tv_12 = (TextView)mView.findViewById(R.id.tv_12);
            tv_13 = (TextView)mView.findViewById(R.id.tv_13);
            tv_14 = (TextView)mView.findViewById(R.id.tv_14);
            tv_15 = (TextView)mView.findViewById(R.id.tv_15);
            tv_ground = (TextView)mView.findViewById(R.id.tv_ground);
            tv_date = (TextView)mView.findViewById(R.id.tv_date);
            tv_mnum = (TextView)mView.findViewById(R.id.tv_mnum);
            LL_substats1 = (LinearLayout)mView.findViewById(R.id.LL_substats);
            LL_substats2 = (LinearLayout)mView.findViewById(R.id.LL_substats2);
            LL_substats3 = (LinearLayout)mView.findViewById(R.id.LL_substats3);
            RL_substats4 = (RelativeLayout)mView.findViewById(R.id.RL_substats4);
            playerImageView = (CircleImageView) mView.findViewById(R.id.profile_image);
            tmlogo = (CircleImageView)mView.findViewById(R.id.tmlogo);
            vw1 = mView.findViewById(R.id.vw1);
            vw2 = mView.findViewById(R.id.vw2);
            vw3 = mView.findViewById(R.id.vw3);
            vw5 = mView.findViewById(R.id.vw5);
            vw6 = mView.findViewById(R.id.vw6);
            vw7 = mView.findViewById(R.id.vw7);
            vw8 = mView.findViewById(R.id.vw8);
            vw11 = mView.findViewById(R.id.vw11);
            vw12 = mView.findViewById(R.id.vw12);
            vw13 = mView.findViewById(R.id.vw13);
            vw14 = mView.findViewById(R.id.vw14);
            RL_noPartners = (RelativeLayout)mView.findViewById(R.id.RL_noPartners);
            RL_twoPartners = (RelativeLayout)mView.findViewById(R.id.RL_twoPartners);
            RL_team_records = (RelativeLayout)mView.findViewById(R.id.RL_team_records);

            LL_mainStat = (LinearLayout)mView.findViewById(R.id.LL_mainStat);
            LL_team = (LinearLayout)mView.findViewById(R.id.LL_team);
            LL_team_pship = (LinearLayout)mView.findViewById(R.id.LL_team_pship);
            tv_tmname_pship = (TextView)mView.findViewById(R.id.textview_tmname_pship);
            tv_tmname = (TextView)mView.findViewById(R.id.textview_tmname);
            tv_p1name = (TextView)mView.findViewById(R.id.textview_p1_name);
            tv_p2name = (TextView)mView.findViewById(R.id.textview_p2_name);
            tv_dash = (TextView)mView.findViewById(R.id.textview_dash);
            tv_p_rank = (TextView)mView.findViewById(R.id.tv_p_rank);
            tv_p_date = (TextView)mView.findViewById(R.id.tv_p_date);
            tv_p_mnum = (TextView)mView.findViewById(R.id.tv_p_mnum);
            LL_p_substats1 = (LinearLayout)mView.findViewById(R.id.LL_p_substats);
            LL_p_substats2 = (LinearLayout)mView.findViewById(R.id.LL_p_substats2);
            LL_p_substats3 = (LinearLayout)mView.findViewById(R.id.LL_p_substats3);
            RL_p_substats4 = (RelativeLayout)mView.findViewById(R.id.RL_p_substats4);
            player1_Image = (CircleImageView) mView.findViewById(R.id.image1);
            player2_Image = (CircleImageView) mView.findViewById(R.id.image2);
            tv_p1_name = (TextView)mView.findViewById(R.id.tv_p1_name);
            tv_p2_name = (TextView)mView.findViewById(R.id.tv_p2_name);
            tv_p_1 = (TextView)mView.findViewById(R.id.tv_p_1);
            tv_p_2 = (TextView)mView.findViewById(R.id.tv_p_2);
            tv_p_3 = (TextView)mView.findViewById(R.id.tv_p_3);
            tv_p_4 = (TextView)mView.findViewById(R.id.tv_p_4);
            tv_p_5 = (TextView)mView.findViewById(R.id.tv_p_5);
            tv_p_6 = (TextView)mView.findViewById(R.id.tv_p_6);
            tv_p_7 = (TextView)mView.findViewById(R.id.tv_p_7);
            tv_p_11 = (TextView)mView.findViewById(R.id.tv_p_11);
            tv_p_12 = (TextView)mView.findViewById(R.id.tv_p_12);
            tv_p_13 = (TextView)mView.findViewById(R.id.tv_p_13);
            tv_p_14 = (TextView)mView.findViewById(R.id.tv_p_14);
            vw1_p = mView.findViewById(R.id.vw1_p);
            vw2_p = mView.findViewById(R.id.vw2_p);
            vw3_p = mView.findViewById(R.id.vw3_p);
            vw5_p = mView.findViewById(R.id.vw5_p);
            vw6_p = mView.findViewById(R.id.vw6_p);
            vw11_p = mView.findViewById(R.id.vw11_p);
            vw12_p = mView.findViewById(R.id.vw12_p);
            vw13_p = mView.findViewById(R.id.vw13_p);
            tv_tm_rank = (TextView)mView.findViewById(R.id.tv_tm_rank);
            tv_tm_mnum = (TextView)mView.findViewById(R.id.tv_tm_mnum);
            tv_FI_Team = (TextView)mView.findViewById(R.id.tv_FI_Team);
            tv_FI_scorewkt = (TextView)mView.findViewById(R.id.tv_FI_scorewkt);
            tv_FI_overs = (TextView)mView.findViewById(R.id.tv_FI_overs);
            tv_tm_mainStat_header = (TextView)mView.findViewById(R.id.tv_tm_mainStat_header);
            tv_tm_mainStat_value = (TextView)mView.findViewById(R.id.tv_tm_mainStat_value);
            tv_tm_ground = (TextView)mView.findViewById(R.id.tv_tm_ground);
            tv_tm_date = (TextView)mView.findViewById(R.id.tv_tm_date);
            tv_tm_overs = (TextView)mView.findViewById(R.id.tv_tm_overs);
            tv_vs_teamname = (TextView)mView.findViewById(R.id.tv_vs_teamname);
            tv_vs_score = (TextView)mView.findViewById(R.id.tv_vs_score);

            // Set once when the holder is created; the match number's click listener itself is
            // attached again on every per-match bind.
            tv_mnum.setClickable(true);

            rlayout = (LinearLayout) mView.findViewById(R.id.RL);

        }
    }
}
