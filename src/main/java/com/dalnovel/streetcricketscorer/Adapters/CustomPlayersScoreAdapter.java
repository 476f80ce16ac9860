/*
 * Builds one list row per player, showing the name, the team, a thumbnail and up to eight "label :
 * value" score pairs parsed from a packed string. The lists are parallel by position, and the row
 * count comes from playername_arr. Each row begins with every score slot, divider and sub-row
 * hidden. The parser then reveals only as many slots as there are usable pairs, in order.
 * Thumbnails use the same cache-first then network-retry loading as the other adapters.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomPlayersScoreAdapter extends ArrayAdapter {

    private Activity context;
    private ArrayList<String> playername_arr, score_arr, thumbpath_arr, number_arr, teamname_arr;


    public CustomPlayersScoreAdapter(Activity context, ArrayList<String> playername_arr, ArrayList<String> score_arr,
                                     ArrayList<String> thumbpath_arr, ArrayList<String> number_arr, ArrayList<String> teamname_arr) {

        // Passing playername_arr makes its size the row count; score_arr, thumbpath_arr,
        // number_arr and teamname_arr need at least as many entries.
        super(context, R.layout.dialog_listview, playername_arr);

        this.context = context;
        this.playername_arr = playername_arr;
        this.score_arr = score_arr;
        this.thumbpath_arr = thumbpath_arr;
        this.number_arr = number_arr;
        this.teamname_arr = teamname_arr;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // A fresh row is inflated on every call and no view is reused, so every visibility below
        // starts from the layout's own state.
        View listViewItem = inflater.inflate(R.layout.custom_playerscore_list, null, true);


        final TextView tvname,tvteam,tv_header1,tv_header2,tv_header3,tv_header4,tv_header5,tv_header6,tv_header7,tv_header8,
                       tv_value1,tv_value2,tv_value3,tv_value4,tv_value5,tv_value6,tv_value7,tv_value8;
        final View view1,view2,view3,view4,view5,view6;
        final LinearLayout LL_1,LL_2;
        tvname = listViewItem.findViewById(R.id.textview_name);
        tvteam = listViewItem.findViewById(R.id.textview_tmname);

        final CircleImageView profile_image = listViewItem.findViewById(R.id.profile_image);

        LL_1 = listViewItem.findViewById(R.id.LL_pom1);
        LL_2 = listViewItem.findViewById(R.id.LL_pom2);

        tv_header1 = listViewItem.findViewById(R.id.tv_header1);
        tv_header2 = listViewItem.findViewById(R.id.tv_header2);
        tv_header3 = listViewItem.findViewById(R.id.tv_header3);
        tv_header4 = listViewItem.findViewById(R.id.tv_header4);
        tv_header5 = listViewItem.findViewById(R.id.tv_header5);
        tv_header6 = listViewItem.findViewById(R.id.tv_header6);
        tv_header7 = listViewItem.findViewById(R.id.tv_header7);
        tv_header8 = listViewItem.findViewById(R.id.tv_header8);

        tv_value1 = listViewItem.findViewById(R.id.tv_value1);
        tv_value2 = listViewItem.findViewById(R.id.tv_value2);
        tv_value3 = listViewItem.findViewById(R.id.tv_value3);
        tv_value4 = listViewItem.findViewById(R.id.tv_value4);
        tv_value5 = listViewItem.findViewById(R.id.tv_value5);
        tv_value6 = listViewItem.findViewById(R.id.tv_value6);
        tv_value7 = listViewItem.findViewById(R.id.tv_value7);
        tv_value8 = listViewItem.findViewById(R.id.tv_value8);

        view1 = listViewItem.findViewById(R.id.view1);
        view2 = listViewItem.findViewById(R.id.view2);
        view3 = listViewItem.findViewById(R.id.view3);
        view4 = listViewItem.findViewById(R.id.view4);
        view5 = listViewItem.findViewById(R.id.view5);
        view6 = listViewItem.findViewById(R.id.view6);


        // Every header, value and divider is hidden first so that a player with few stats shows no
        // empty slots; the loop below turns on only the slots it fills.
        tv_header1.setVisibility(View.GONE);
        tv_header2.setVisibility(View.GONE);
        tv_header3.setVisibility(View.GONE);
        tv_header4.setVisibility(View.GONE);
        tv_header5.setVisibility(View.GONE);
        tv_header6.setVisibility(View.GONE);
        tv_header7.setVisibility(View.GONE);
        tv_header8.setVisibility(View.GONE);

        tv_value1.setVisibility(View.GONE);
        tv_value2.setVisibility(View.GONE);
        tv_value3.setVisibility(View.GONE);
        tv_value4.setVisibility(View.GONE);
        tv_value5.setVisibility(View.GONE);
        tv_value6.setVisibility(View.GONE);
        tv_value7.setVisibility(View.GONE);
        tv_value8.setVisibility(View.GONE);

        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view6.setVisibility(View.GONE);

        tvname.setText(playername_arr.get(position));
        tvteam.setText(teamname_arr.get(position));

        // "default" selects the bundled image; any other value is treated as a loadable path or
        // URL.
        if(thumbpath_arr.get(position).equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // This first load reads only from Picasso's cache; the error callback retries the same
            // path with network access and a default placeholder.
            Picasso.get().load(thumbpath_arr.get(position))
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            //TRY AGAIN IF ERROR
                            Picasso.get().load(thumbpath_arr.get(position)).placeholder(R.drawable.default_img).into(profile_image);
                        }
                    });
        }

        // Both sub-rows start hidden: the first is shown only when slot 1 is filled, and the
        // second only when slot 5 is filled.
        LL_1.setVisibility(View.GONE);
        LL_2.setVisibility(View.GONE);

        // score_arr entries have the form "label:value|label:value|...". The pipe is escaped
        // because split takes a regex. For example, "Runs:45|Balls:30|4s:-|6s:2" gives four parts.
        String[] searr = score_arr.get(position).split("\\|");
        // Holds the next free display slot, 1 to 8, and advances only when a pair is shown.
        // Skipped pairs therefore leave no gaps, and any usable pairs beyond the eighth are
        // dropped because no branch matches them.
        int attribute = 1;
        for(int i=0;i<searr.length;i++){
            // Each part must contain a ":" followed by a non-empty value. "Runs:" or "Runs" yields
            // a one-element array, and reading sarr[1] then throws ArrayIndexOutOfBoundsException.
            String[] sarr = searr[i].split(":");
            // A value containing "-" anywhere, such as "-" or "--", is not shown and does not use
            // a slot. In the example, "4s:-" is skipped, so "6s:2" goes into slot 3.
            if(!sarr[1].contains("-")) {
                // Slots 1–4 sit in the first sub-row and slots 5–8 in the second. The first slot
                // of each sub-row shows that sub-row. Every later slot shows the divider before
                // it: view1–view3 for slots 2–4 and view4–view6 for slots 6–8.
                if(attribute==1){
                    // The header gets " : " appended, so "Runs" is shown as "Runs : " beside its
                    // value "45".
                    tv_header1.setText(sarr[0] + " : ");
                    tv_value1.setText(sarr[1]);
                    tv_header1.setVisibility(View.VISIBLE);
                    tv_value1.setVisibility(View.VISIBLE);
                    LL_1.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==2){
                    tv_header2.setText(sarr[0] + " : ");
                    tv_value2.setText(sarr[1]);
                    tv_header2.setVisibility(View.VISIBLE);
                    tv_value2.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==3){
                    tv_header3.setText(sarr[0] + " : ");
                    tv_value3.setText(sarr[1]);
                    tv_header3.setVisibility(View.VISIBLE);
                    tv_value3.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==4){
                    tv_header4.setText(sarr[0] + " : ");
                    tv_value4.setText(sarr[1]);
                    tv_header4.setVisibility(View.VISIBLE);
                    tv_value4.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==5){
                    tv_header5.setText(sarr[0] + " : ");
                    tv_value5.setText(sarr[1]);
                    tv_header5.setVisibility(View.VISIBLE);
                    tv_value5.setVisibility(View.VISIBLE);
                    // The second sub-row appears only once a fifth usable pair exists. With four
                    // or fewer pairs it stays hidden.
                    LL_2.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==6){
                    tv_header6.setText(sarr[0] + " : ");
                    tv_value6.setText(sarr[1]);
                    tv_header6.setVisibility(View.VISIBLE);
                    tv_value6.setVisibility(View.VISIBLE);
                    view4.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==7){
                    tv_header7.setText(sarr[0] + " : ");
                    tv_value7.setText(sarr[1]);
                    tv_header7.setVisibility(View.VISIBLE);
                    tv_value7.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.VISIBLE);
                    attribute++;
                }else if (attribute==8){
                    tv_header8.setText(sarr[0] + " : ");
                    tv_value8.setText(sarr[1]);
                    tv_header8.setVisibility(View.VISIBLE);
                    tv_value8.setVisibility(View.VISIBLE);
                    view6.setVisibility(View.VISIBLE);
                    attribute++;
                }
            }
        }


        return listViewItem;
    }

}
