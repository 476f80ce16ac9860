/*
 * Fills a list of notification rows, each showing the requesting user's image, a player's image
 * and a sentence built from the user's email and the player's name. All lists are read in parallel
 * by the row position. For each image, the value "default" selects a bundled drawable. Any other
 * path is first loaded from Picasso's cache only, and on failure it is loaded again with the
 * network allowed and the default image as a placeholder. The accept and cancel buttons are always
 * hidden.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CustomNotifications extends ArrayAdapter {

    private Context context;
    private ArrayList<String> notiKey_arrlist, grpid_arrlist, plid_arrlist, state_arrlist, userId_arrlist, userimg_arrlist,
                              playerimg_arrlist, pnames_arrlist,usernames_arrlist, date_arrlist, extraData_arrlist, useremail_arrlist;


    public CustomNotifications(Context mcontext,ArrayList<String> notiKey_arrlist, ArrayList<String> grpid_arrlist,
                               ArrayList<String> plid_arrlist, ArrayList<String> state_arrlist, ArrayList<String> userId_arrlist,
                               ArrayList<String> userimg_arrlist,ArrayList<String> playerimg_arrlist, ArrayList<String> useremail_arrlist,
                               ArrayList<String> usernames_arrlist,ArrayList<String> pnames_arrlist,ArrayList<String> date_arrlist,
                               ArrayList<String> extraData_arrlist) {

        // The superclass receives grpid_arrlist, so the row count is its size and every other list
        // must be at least that long; the layout id given here is not used for rows because
        // getView is overridden.
        super(mcontext, R.layout.dialog_listview, grpid_arrlist);

        this.context = mcontext;
        this.notiKey_arrlist = notiKey_arrlist;
        this.grpid_arrlist = grpid_arrlist;
        this.plid_arrlist = plid_arrlist;
        this.state_arrlist = state_arrlist;
        this.userId_arrlist = userId_arrlist;
        this.userimg_arrlist = userimg_arrlist;
        this.playerimg_arrlist = playerimg_arrlist;
        this.useremail_arrlist = useremail_arrlist;
        this.usernames_arrlist = usernames_arrlist;
        this.pnames_arrlist = pnames_arrlist;
        this.date_arrlist = date_arrlist;
        this.extraData_arrlist = extraData_arrlist;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // A new row is inflated on every call and the recycled view argument is ignored; with a
        // null root, the attach flag has no effect.
        View listViewItem = LayoutInflater.from(context).inflate(R.layout.custom_notification, null, true);
        final CircleImageView user_image,profile_image;
        TextView notifyContent,acceptButton,cancelButton;

        user_image = (CircleImageView) listViewItem.findViewById(R.id.user_image);
        profile_image = (CircleImageView) listViewItem.findViewById(R.id.profile_image);
        notifyContent = (TextView)listViewItem.findViewById(R.id.tv_notifycontent);
        acceptButton = (TextView)listViewItem.findViewById(R.id.btn_accept);
        cancelButton = (TextView)listViewItem.findViewById(R.id.btn_cancel);

        // Declared final because the error callback below reads it again for the retry.
        final String imgpath = userimg_arrlist.get(position);
        if(imgpath.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(user_image);
        }else{
            // NetworkPolicy.OFFLINE keeps this first attempt to Picasso's disk cache, so a cached
            // image shows without a network request.
            Picasso.get().load(imgpath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(user_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        // Runs when the image is not cached (or fails to load); the second request
                        // has no offline restriction, so it can fetch from the network while the
                        // placeholder is shown.
                        @Override
                        public void onError(Exception e) {
                            //TRY AGAIN IF ERROR
                            Picasso.get().load(imgpath).placeholder(R.drawable.default_img).into(user_image);
                        }
                    });
        }

        final String profilePath = playerimg_arrlist.get(position);
        if(profilePath.equals("default")){
            Picasso.get().load(R.drawable.default_img).into(profile_image);
        }else{
            // Same cache-first, then network retry sequence as the user image, applied to the
            // player's image.
            Picasso.get().load(profilePath)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(profile_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(Exception e) {
                            //TRY AGAIN IF ERROR
                            Picasso.get().load(profilePath).placeholder(R.drawable.default_img).into(profile_image);
                        }
                    });
        }

        // Both buttons are hidden in every row, so this list only displays requests and has no
        // accept or cancel action.
        acceptButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        notifyContent.setText("'" + useremail_arrlist.get(position) + "' is requesting to set his default career profile of player '" + pnames_arrlist.get(position) + "'");

        return listViewItem;
    }

}
