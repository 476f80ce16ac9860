/*
 * Binds a list of Posts to feed cards. Each card shows a group header, then either an embedded
 * YouTube player or an image, plus a live like count and share, edit and delete actions.
 * onBindViewHolder reads a post's fields and splits relatedToID on backticks into group id, type
 * and name. It then chooses the video or image layout from post_state. Likes live under
 * "Likes/<postId>/<userId>" in Firebase: isLikes keeps one live listener per holder and tags the
 * like button so its click handler knows whether to add or remove the user's entry. The edit and
 * delete dialogs fill a group spinner from NavigationActivity's followed-group arrays and write
 * back to "Posts/<postId>" with updateChildren or removeValue.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dalnovel.streetcricketscorer.Classes.Posts;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.NewsArticleDetailsActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.dalnovel.streetcricketscorer.ViewTournaments.TournamentActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for the post feed. Every binding and every dialog reads the current user
 * id, the database reference and the special creator id through the NavigationActivity instance in
 * main.
 */
public class ViewPostsRecyclerAdapter extends RecyclerView.Adapter<ViewPostsRecyclerAdapter.ViewPostsViewHolder>  {

    /**
     * Used to inflate views, build dialogs, start activities and reach the cache directory for
     * shared images.
     */
    private Activity activity;
    /**
     * The caller's list is kept as given, not copied. getItemCount and binding always read
     * whatever that list holds at the time.
     */
    private List<Posts> mData;
    /**
     * Supplies mCurrent_user_id, mDatabase, the special creator id and deleteImagePostFromServer
     * to the rest of the adapter.
     */
    NavigationActivity main = new NavigationActivity();

    public ViewPostsRecyclerAdapter(Activity activity, List<Posts> posts) {
        this.activity = activity;
        this.mData = posts;
    }

    @NonNull
    @Override
    public ViewPostsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_posts,parent,false);
        return new ViewPostsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewPostsViewHolder viewHolder, int i) {

        // Every field is read fresh for this position, so a recycled holder shows only this post's
        // data. The final locals are captured by the click listeners created below.
        final String postId=mData.get(i).getPostId();
        final String header=mData.get(i).getHeader();
        final String profileImg_url=mData.get(i).getProfileImg_url();
        final String description=mData.get(i).getDescription();
        final String post_state=mData.get(i).getPost_state();
        final String post_imgurl=mData.get(i).getPost_imgurl();
        final String youtubeId=mData.get(i).getYoutube_url();
        final String weburl=mData.get(i).getWeburl();
        final String date_time=mData.get(i).getDate_time();
        final String creator=mData.get(i).getCreator();
        final String relatedToID=mData.get(i).getRelatedToID();
        // relatedToID must hold at least three backtick-separated parts, the shape both dialogs
        // write. For example, "g1`Tournament`Cup" gives GroupId "g1", grpType "Tournament" and
        // gruopName "Cup".
        String[] strs = relatedToID.split("`");
        final String GroupId=strs[0];
        final String grpType=strs[1];
        final String gruopName=strs[2];

        //post description
        if(description.equals("-") || description.equals("")){
            viewHolder.tv_post_desc.setVisibility(View.GONE);
        }
        else{
            viewHolder.tv_post_desc.setVisibility(View.VISIBLE);
        }

        // The card's author line shows the group the post belongs to, not the person who created
        // it.
        viewHolder.tv_post_user.setText(gruopName);

        //Load Post user image
        if(profileImg_url.equals("") || profileImg_url.equals("-")){
            NavigationActivity main = new NavigationActivity();
                if(creator.equals(main.nitesh_id)){
                    String imgUrl="https://media.example/scorer/teamlogos/-LiTCTufRKvDxb86TERe1637155774605.png";
                    // Picasso first tries its cache only (OFFLINE). If that misses, onError
                    // repeats the load over the network with the default-team placeholder, so a
                    // cached image appears without a network round trip.
                    Picasso.get().load(imgUrl).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.post_user_image,new Callback() {
                        @Override
                        public void onSuccess(){

                        }
                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(imgUrl).placeholder(R.mipmap.defaultteam).into(viewHolder.post_user_image);
                        }
                    });
                }
                else{
                    Picasso.get().load(R.drawable.profile_placeholder).into(viewHolder.post_user_image);
                }
        }
        else{
            // Same cache-first, then network-with-placeholder pattern as above, applied to the
            // post's own profile image URL.
            Picasso.get().load(profileImg_url).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.post_user_image, new Callback() {
                @Override
                public void onSuccess(){

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(profileImg_url).placeholder(R.mipmap.defaultteam).into(viewHolder.post_user_image);
                }
            });
        }

        // post_state picks the layout. "Youtube Video" shows the web player, and "Image" shows the
        // picture with an optional article link.
        if (post_state.equals("Youtube Video")) {



            // The player container is shown and the image hidden, since a recycled holder may have
            // been laid out for an image post.
            viewHolder.RL_webview.setVisibility(View.VISIBLE);
            viewHolder.post_image.setVisibility(View.GONE);
            viewHolder.tv_post_sub.setVisibility(View.VISIBLE);
            viewHolder.tv_post_header.setText(header);
            viewHolder.tv_post_sub.setText(date_time);
            viewHolder.tv_post_desc.setText(description);
            // Clears a click listener that an image post bound to this holder earlier; otherwise
            // tapping the description would open that post's article.
            viewHolder.tv_post_desc.setOnClickListener(null);

            // The id is wrapped in an iframe page and loaded straight into the holder's WebView,
            // which has JavaScript enabled in the holder constructor.
            String videoHtml = youtubeEmbedHtml(youtubeId);
            viewHolder.webview.loadData(videoHtml,"text/html","utf-8");
        }
        else if (post_state.equals("Image")) {
            // Image layout is the reverse of the video one: the player is hidden and the picture
            // shown.
            viewHolder.RL_webview.setVisibility(View.GONE);
            viewHolder.post_image.setVisibility(View.VISIBLE);
            viewHolder.tv_post_header.setText(header);
            viewHolder.tv_post_sub.setText(date_time);
            viewHolder.tv_post_desc.setText(description);

            //Hide date when it is not set
            if (date_time.equals("-"))
            {
                // A stored date of "-" means no date, so the subtitle line is removed from the
                // layout.
                viewHolder.tv_post_sub.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.tv_post_sub.setVisibility(View.VISIBLE);
            }

            //Load Post image
            if (!post_imgurl.equals("")) {
                // Cache-first load with network fallback. The image placeholder is used only once
                // the network retry starts.
                Picasso.get().load(post_imgurl).networkPolicy(NetworkPolicy.OFFLINE).into(viewHolder.post_image, new Callback() {
                        @Override
                        public void onSuccess(){

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().load(post_imgurl).placeholder(R.drawable.image_placeholder).into(viewHolder.post_image);
                        }
                    });
            }
            else{
                // An empty image URL shows the local placeholder, which also replaces any picture
                // left from a recycled binding.
                Picasso.get().load(R.drawable.image_placeholder).into(viewHolder.post_image);
            }

            //handle click to load article website
            if (!weburl.equals("-")&& !weburl.equals("")){
                // Opens NewsArticleDetailsActivity with the link in the "url" extra. The image and
                // the description both get the same behaviour.
                viewHolder.post_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d("postimgggg",weburl);
                        if (!weburl.equals("-")){
                            Intent intent = new Intent(activity, NewsArticleDetailsActivity.class);
                            intent.putExtra("url",weburl);
                            activity.startActivity(intent);
                        }
                    }
                });

                viewHolder.tv_post_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!weburl.equals("-")){
                            Intent intent = new Intent(activity, NewsArticleDetailsActivity.class);
                            intent.putExtra("url",weburl);
                            activity.startActivity(intent);
                        }
                    }
                });
            }
            else{
                // Listeners are cleared when there is no link, because a recycled holder would
                // otherwise keep opening the previous post's article.
                viewHolder.post_image.setOnClickListener(null);
                viewHolder.tv_post_desc.setOnClickListener(null);
            }
        }

        //Set Like Button
        isLikes(postId, viewHolder.img_like_btn, viewHolder.tv_post_like_count);

        //Click Likes button
        viewHolder.img_like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is set only by the listener attached in isLikes. "like" means the
                // current user has no entry yet, so a click adds one; "liked" removes it. Until
                // that listener has delivered, the tag is null and a click is ignored.
                if(viewHolder.img_like_btn.getTag() == null){
                    return;
                }
                if(viewHolder.img_like_btn.getTag().equals("like")){
                    // Writing true under the current user's id adds the like. The listener set up
                    // in isLikes then fires, switching the icon, the tag ("liked") and the count
                    // text.
                    FirebaseDatabase.getInstance().getReference().child("Likes").child(postId).child(main.mCurrent_user_id).setValue(true);
                }
                else{
                    // Removing the user's key takes the like away. The same listener turns the
                    // icon back to grey and the tag to "like".
                    FirebaseDatabase.getInstance().getReference().child("Likes").child(postId).child(main.mCurrent_user_id).removeValue();
                }
            }
        });

        //Show List of People who liked post
        viewHolder.tv_post_like_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a bottom sheet listing the users who liked this post.
                showDialog_likesList(postId);
            }
        });

        //Share Post
        viewHolder.LL_likeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Image posts share the bitmap currently displayed in the card rather than
                    // downloading the original again.
                    if (post_state.equals("Image")){
                        Drawable drawable = viewHolder.post_image.getDrawable();
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        shareImageAndText(header,description,bitmap);
                    }
                    else{
                        String vdoUrl ="https://www.youtube.com/watch?v="+youtubeId;
                        shareVideoTextOnly(header,vdoUrl,weburl);
                    }
            }
        });

        //Edit/Delete post options only for user who created the post
        if(main.mCurrent_user_id.equals(main.nitesh_id)|| main.mCurrent_user_id.equals(creator)){
            // The edit icon appears only for the special creator id or for the user who created
            // this post.
            viewHolder.edit_imageview.setVisibility(View.VISIBLE);
            viewHolder.edit_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is anchored to the tapped edit icon.
                    PopupMenu popupMenu = new PopupMenu(activity,view);
                    popupMenu.getMenuInflater().inflate(R.menu.edit_delete_post_menu,popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            // Both menu items open the same dialog for the post's type, with
                            // "Edit" or "Delete" as the mode. Any post that is not "Image" goes to
                            // the video dialog.
                            if (itemId == R.id.item_editPost) {
                                    if (post_state.equals("Image")){
                                        editDelete_ImagePost_dialog(postId,header,description,weburl,post_imgurl,GroupId,"Edit");
                                    }
                                    else{
                                        editDelete_VideoPost_dialog(postId,youtubeId,header,description,GroupId,"Edit");
                                    }
                            }
                            else if (itemId == R.id.item_deletePost) {
                                    if (post_state.equals("Image")){
                                        editDelete_ImagePost_dialog(postId,header,description,weburl,post_imgurl,GroupId,"Delete");
                                    }
                                    else{
                                        editDelete_VideoPost_dialog(postId,youtubeId,header,description,GroupId,"Delete");
                                    }
                            }
                            // Returning true marks the menu click as handled.
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
        else{
            // For other users the icon is removed from the layout, so it cannot be tapped.
            viewHolder.edit_imageview.setVisibility(View.GONE);
        }

        // The group name and the group avatar both open the post's group or tournament screen.
        viewHolder.tv_post_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToGroupActivity(GroupId,grpType);
            }
        });

        viewHolder.post_user_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToGroupActivity(GroupId,grpType);
            }
        });
    }

    /**
     * "Tournament" groups open TournamentActivity with the "tourid" extra, all other types
     * GroupActivity with "groupid".
     * An id of "-" or "" opens nothing.
     */
    private void moveToGroupActivity(String GroupId, String grpType) {

        if(grpType.equals("Tournament")){
            if (!GroupId.equals("-")&& !GroupId.equals("")){
                Intent intent =new Intent(activity, TournamentActivity.class);
                intent.putExtra("tourid",GroupId);
                intent.putExtra("callingFrom","MainActivity");
                activity.startActivity(intent);
                // overridePendingTransition is called right after startActivity so the slide
                // animation applies to this transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        }
        else {
            if (!GroupId.equals("-")&& !GroupId.equals("")){
                Intent intent =new Intent(activity, GroupActivity.class);
                intent.putExtra("groupid",GroupId);
                intent.putExtra("callingFrom","MainActivity");
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }


    private static String youtubeEmbedHtml(String youtubeId) {
        return "<iframe width=100% height=100% " +
                "src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(String.valueOf(youtubeId)) +"' frameborder=0 allowfullscreen></iframe>";
    }

    /**
     * Keeps one live Firebase listener on "Likes/<postId>" per holder. It stores that listener in
     * the like-count view's tag so the next binding can detach it. It also sets the button tag
     * that the click handler reads.
     */
    private void isLikes(String postId, ImageView img_like_btn, TextView tv_post_like_count) {
        // A recycled holder drops the listener of the post it showed before.
        Object previous = tv_post_like_count.getTag();
        if (previous instanceof Pair) {
            Pair<DatabaseReference, ValueEventListener> old = (Pair<DatabaseReference, ValueEventListener>) previous;
            old.first.removeEventListener(old.second);
        }
        // The tag is cleared so clicks are ignored until the new post's like state has arrived.
        img_like_btn.setTag(null);
        DatabaseReference likesRef = FirebaseDatabase.getInstance().getReference().child("Likes").child(postId);
        ValueEventListener likesListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The post counts as liked when the current user's id exists as a child
                        // key under this post's likes.
                        if(snapshot.child(main.mCurrent_user_id).exists()){
                            img_like_btn.setImageResource(R.drawable.ic_baseline_thumb_up_alt_24);
                            img_like_btn.setTag("liked");
                        }
                        else{
                            img_like_btn.setImageResource(R.drawable.action_like_gray);
                            img_like_btn.setTag("like");
                        }
                        // The count is the number of user keys. For example, three users gives "3
                        // likes".
                        tv_post_like_count.setText(snapshot.getChildrenCount()+" likes");
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                };
        // The reference and listener are stored together so the removal at the top of this method
        // can find both on the next bind.
        tv_post_like_count.setTag(new Pair<>(likesRef, likesListener));
        // A Firebase value listener delivers the current data once on attach and again on every
        // change. That is how the icon updates after a click.
        likesRef.addValueEventListener(likesListener);
    }

    /**
     * Shows a bottom sheet of likers. It does one single-value read of "Likes/<postId>", then a
     * separate single-value read of "Users/<uid>" for each key to get the name and picture.
     */
    public void showDialog_likesList(String postId) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_reaction_likes, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(dialogView);
        // The sheet is shown immediately. The count and list are filled in later by the database
        // callbacks.
        dialog.show();


        //View respective Views
        final TextView tv_count = dialogView.findViewById(R.id.tv_post_like_count);
        final ListView list = dialogView.findViewById(R.id.listview);
        NavigationActivity navact = new NavigationActivity();


        //Getting Data of User who Liked the post
        main.mDatabase.child("Likes").child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The header count comes from the like keys, so users skipped below still count
                // toward it.
                tv_count.setText(snapshot.getChildrenCount()+" Likes");
                final ArrayList<String> uId_arr=new ArrayList<>();
                final ArrayList<String> name_arr=new ArrayList<>();
                final ArrayList<String> imageurl_arr=new ArrayList<>();
                for(DataSnapshot keyNode : snapshot.getChildren()){
                    final String uid=keyNode.getKey();
                        //load name and image of each user who liked the post
                        main.mDatabase.child("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {

                                final String uid=snapshot.getKey().toString();
                                // A user node with no children is skipped, so the list can show
                                // fewer people than the count.
                                if (snapshot.hasChildren()){
                                    String name=snapshot.child("username").getValue().toString();
                                    String img_url=snapshot.child("userImagePath").getValue().toString();
                                    if(img_url.equals("")){
                                        // An empty image path is stored as "-", the same marker
                                        // used elsewhere for an absent value.
                                        img_url="-";
                                    }
                                    uId_arr.add(uid);
                                    name_arr.add(name);
                                    imageurl_arr.add(img_url);
                                    // A fresh adapter is set after each user arrives, so the list
                                    // grows as the lookups complete.
                                    CustomAlertAdpater2 adpater=new CustomAlertAdpater2(activity,name_arr,imageurl_arr);
                                    list.setAdapter(adpater);
                                }
                            }
                            @Override public void onCancelled(@NonNull DatabaseError error) { }
                        });

                }
            }
            @Override  public void onCancelled(@NonNull DatabaseError error) { }
        });

    }



    //-----------------------------------------------------------------------------------
    //Handle sharing post to other apps---------------------
    private void shareVideoTextOnly(String title, String deshtitle,String weburl) {

        // Share text ends with a Play Store link built from the app's package name.
        String url="https://play.google.com/store/apps/details?id="+activity.getPackageName();

        String shareTex=title+"\n"+deshtitle+"\n Install app : "+url;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTex);
        activity.startActivity(Intent.createChooser(shareIntent,"Share Via"));

    } //Closed shareVideoTextOnly

    private void shareImageAndText(String title, String txt, Bitmap bitmap) {

        String url="https://play.google.com/store/apps/details?id="+activity.getPackageName();
        String shareTex=title+"\n"+txt+"\n Install app : "+url;
        // The bitmap is written to cache and exposed through a content URI, so the receiving app
        // can read it without file permissions.
        Uri uri = saveImageToShare(bitmap);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareTex);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The MIME type matches the PNG format used in saveImageToShare.
        shareIntent.setType("image/png");
        activity.startActivity(Intent.createChooser(shareIntent,"Share Via"));

    } //Closed shareImageAndText

    private Uri saveImageToShare(Bitmap bitmap) {
        // Files go under the app cache in "images". The file name is fixed, so each share
        // overwrites the previous image.
        File imageFolder = new File(activity.getCacheDir(),"images");
        Uri uri = null;
        try {
            imageFolder.mkdirs();
            File file = new File(imageFolder,"shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG,90,outputStream);
            outputStream.flush();
            outputStream.close();
            // FileProvider needs a provider registered under the authority "<package>.provider"
            // that covers this cache folder. Otherwise getUriForFile throws and the catch below
            // runs.
            uri= FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName()+ ".provider",file);
        }catch (Exception e)
        {
            // On any failure the error is logged and null is returned.
            Log.d("dsexception",e.getMessage());
        }
        return uri;
    } //Closed saveImageToShare----------------------------------------------------------


    //---------------------------------------------------
    //Edit Delete Post Dialog
    private void editDelete_VideoPost_dialog(final String postId, final String youtubeid, final String title, final String description, final String relatedToID, final String fncString) {

        // The same dialog layout serves video and image posts; this variant keeps the video id
        // field and the player preview.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_post, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        //View respective Views
        final  EditText edit_youtubeid =view.findViewById(R.id.edit_youtubeid);
        final  EditText edit_header =view.findViewById(R.id.edit_header);
        final  EditText edit_description =view.findViewById(R.id.edit_description);
        final TextView btn_update =view.findViewById(R.id.btn_update);
        final TextView tv_header =view.findViewById(R.id.tv_header);
        final WebView webview = view.findViewById(R.id.webview);
        final Spinner spinner_groups=view.findViewById(R.id.spinner_groups);
        // JavaScript is enabled so the embedded player in the preview can run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebChromeClient(new WebChromeClient());

        //getfollowed group Id, group image, group name fromm followed group list of user
        final ArrayList<String> groupsNames_arr= new ArrayList<>();
        final ArrayList<String> groupsIds_arr= new ArrayList<>();
        final ArrayList<String > groupsImgUrls_arr=new ArrayList<>();
        final ArrayList<String> groupType_arr=new ArrayList<>();
        NavigationActivity main = new NavigationActivity();
        // Builds four parallel lists (name, id, thumbnail, type) from the user's followed group
        // ids. Ids missing from NavigationActivity's groupId_arr are skipped, so the four lists
        // stay aligned by index.
        for(int i=0;i<main.FollowedGroupsIds.size();i++){
            int gIndex=main.groupId_arr.indexOf(main.FollowedGroupsIds.get(i));
            if (gIndex >-1){

                String groupname =main.grpName_arr.get(gIndex);
                String grouptype = main.grouptype_arr.get(gIndex);
                String grp_img=main.grp_thumb_arr.get(gIndex);
                String grp_creator=main.grp_creator_arr.get(gIndex);
                groupsNames_arr.add(groupname);
                groupsIds_arr.add(main.FollowedGroupsIds.get(i));
                groupsImgUrls_arr.add(grp_img);
                groupType_arr.add(grouptype);

            }
        }
        // The spinner shows only names; the matching id, image and type are found later by the
        // name's index.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, groupsNames_arr);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_groups.setAdapter(spinnerArrayAdapter);

        //show default chosen spinner
        if (!relatedToID.equals("-")&& !relatedToID.equals("")){
            // Preselects the group the post currently belongs to; relatedToID here is the group id
            // part split in onBindViewHolder.
            spinner_groups.setSelection(groupsIds_arr.indexOf(relatedToID));
        }

        //set Values to Edit Text
        edit_youtubeid.setText(youtubeid);
        edit_header.setText(title);
        if (description.equals("-")){
            // A stored "-" means no description and is shown as an empty field.
            edit_description.setText("");
        }
        else{
            edit_description.setText(description);
        }

        //Handle Webview
        String str = youtubeEmbedHtml(youtubeid);
        // Previews the current video before any edit.
        webview.loadData(str,"text/html","utf-8");
        tv_header.setText("Video Post");

        //Show Buttons whether to Edit or Delete Post
            if(fncString.equals("Edit")){
                // In "Edit" mode the fields stay editable and the button saves.
                btn_update.setText("   Update Post   ");
                }
            else{
                    // In "Delete" mode the fields are read-only and the same button deletes.
                    btn_update.setText("   Delete Post   ");
                    edit_youtubeid.setEnabled(false);
                    edit_header.setEnabled(false);
                    edit_description.setEnabled(false);
                }
                // The dialog can be dismissed by back or by tapping outside, which changes
                // nothing.
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                //If user change url
                edit_youtubeid.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String youtubeId=editable.toString().trim();
                        if (youtubeId.contains("https://youtu.be/")){
                            youtubeId=youtubeId.replace("https://youtu.be/","");;
                        }
                        else if (youtubeId.contains("Https://youtu.be/")){
                            youtubeId=youtubeId.replace("Https://youtu.be/","");
                        }
                        String str = youtubeEmbedHtml(youtubeId);
                        webview.loadData(str,"text/html","utf-8");
                    }
                }); //closed edit text listener

                //Handle Update button
                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //Update Video Post
                        if(fncString.equals("Edit")){
                            String youtubeId=edit_youtubeid.getText().toString();
                            String header=edit_header.getText().toString();
                            String desc=edit_description.getText().toString();
                            // getSelectedItem is null when the spinner is empty, meaning no
                            // followed group was found, so the save stops.
                            if (spinner_groups.getSelectedItem() == null){
                                Toast.makeText(activity, "Select a group", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String grpName=spinner_groups.getSelectedItem().toString();
                            // Id, image and type are found by the selected name's index. If two
                            // followed groups share a name, indexOf picks the first.
                            String grp_Id=groupsIds_arr.get(groupsNames_arr.indexOf(grpName));
                            String grp_img=groupsImgUrls_arr.get(groupsNames_arr.indexOf(grpName));
                            String grpType=groupType_arr.get(groupsNames_arr.indexOf(grpName));


                            // The id is cleaned the same way as in the text watcher, so the saved
                            // value is a bare id.
                            youtubeId = youtubeId.trim();
                            if (youtubeId.contains("https://youtu.be/")){
                                youtubeId =youtubeId.replace("https://youtu.be/","");;
                            }
                            else if (youtubeId.contains("Https://youtu.be/")){
                                youtubeId =youtubeId.replace("Https://youtu.be/","");
                            }
                            header = header.trim();
                            desc = desc.trim();
                            if (youtubeId.equals("")){
                                // An empty id is stored as "-", meaning no video.
                                youtubeId="-";
                            }
                            // A header is required only when there is a video; the toast asks for
                            // one and nothing is saved.
                            if (!youtubeId.equals("-") && header.equals("")){
                                edit_header.setText("");
                                Toast.makeText(activity, "Enter video Header", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                if (youtubeId.equals("-")){
                                    // Without a video the header is stored as "-" as well.
                                    header="-";
                                }
                                //allowed posting of description
                                Map userMap=new HashMap();
                                // updateChildren changes only these keys, so post_state,
                                // date_time, creator and the image fields of the post stay as they
                                // were.
                                userMap.put("description",desc);
                                userMap.put("header",header);
                                userMap.put("youtube_url",youtubeId);
                                userMap.put("profileImg_url",grp_img);
                                // relatedToID is rebuilt in the id`type`name shape that
                                // onBindViewHolder splits. For example, "g1", "Group" and "Club"
                                // give "g1`Group`Club".
                                userMap.put("relatedToID",grp_Id+"`"+grpType+"`"+grpName);
                                // The write is not awaited; the success toast appears as soon as
                                // it is requested.
                                main.mDatabase.child("Posts").child(postId).updateChildren(userMap);
                                Toast.makeText(activity, "Post updated successfully", Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                            }
                        }

                        else{
                            //Delete Video post
                            main.mDatabase.child("Posts").child(postId).removeValue();
                            // The post's likes are removed with it, so no orphaned
                            // "Likes/<postId>" node remains.
                            main.mDatabase.child("Likes").child(postId).removeValue();
                            Toast.makeText(activity, "Post deleted successfully", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }
                });



    } //closed editDeleteVideoPostDialog



    //---------------------------------------------------
    //Edit Delete Image Post Dialog
    private void editDelete_ImagePost_dialog( final String postId, final String title, final String description,
                                              final String webUrl,final String imgurl,final String relatedToID,final String fncString) {
        // The shared dialog layout is reused; the visibility changes below turn it into the
        // image-post form.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_post, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        //View respective Views
        final TextView tv_header =view.findViewById(R.id.tv_header);
        final EditText edit_header =view.findViewById(R.id.edit_header);
        final EditText edit_description =view.findViewById(R.id.edit_description);
        final EditText edit_weburl =view.findViewById(R.id.edit_weburl);
        final ImageView imageview =view.findViewById(R.id.imageview);
        final TextView btn_update =view.findViewById(R.id.btn_update);

        final Spinner spinner_groups=view.findViewById(R.id.spinner_groups);
        final LinearLayout LL_id=view.findViewById(R.id.LL_id);
        final LinearLayout LL_url=view.findViewById(R.id.LL_url);
        final LinearLayout LL_imagebutton=view.findViewById(R.id.LL_imagebutton);
        final RelativeLayout RL_webview=view.findViewById(R.id.RL_webview);
        // Hides the video id row, the player and the image-pick button, and shows the fixed image
        // and the link field. The picture itself cannot be changed here.
        LL_id.setVisibility(View.GONE);
        RL_webview.setVisibility(View.GONE);
        imageview.setVisibility(View.VISIBLE);
        LL_imagebutton.setVisibility(View.GONE);
        LL_url.setVisibility(View.VISIBLE);
        tv_header.setText("Update Image Post");


        //getfollowed group Id, group image, group name fromm followed group list of user
        final ArrayList<String> groupsNames_arr= new ArrayList<>();
        final ArrayList<String> groupsIds_arr= new ArrayList<>();
        final ArrayList<String > groupsImgUrls_arr=new ArrayList<>();
        final ArrayList<String > groupType_arr=new ArrayList<>();
        NavigationActivity main = new NavigationActivity();
        // Same followed-group lookup as in the video dialog, giving four index-aligned lists.
        for(int i=0;i<main.FollowedGroupsIds.size();i++){
            int gIndex=main.groupId_arr.indexOf(main.FollowedGroupsIds.get(i));
            if (gIndex >-1){

                String groupname =main.grpName_arr.get(gIndex);
                String grouptype = main.grouptype_arr.get(gIndex);
                String grp_img=main.grp_thumb_arr.get(gIndex);
                String grp_creator=main.grp_creator_arr.get(gIndex);

                groupsNames_arr.add(groupname);
                groupsIds_arr.add(main.FollowedGroupsIds.get(i));
                groupsImgUrls_arr.add(grp_img);
                groupType_arr.add(grouptype);
            }
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, groupsNames_arr);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_groups.setAdapter(spinnerArrayAdapter);

        //show default chosen spinner
        if (!relatedToID.equals("-")&& !relatedToID.equals("")){
            // Preselects the post's current group by its id.
            spinner_groups.setSelection(groupsIds_arr.indexOf(relatedToID));
        }

        //set Values to Edit Text
        edit_header.setText(title);
        if (description.equals("-")){
            edit_description.setText("");
        }
        else{
            edit_description.setText(description);
        }
        if (webUrl.equals("-")){
            // A stored "-" link is shown as an empty field so the user does not have to delete the
            // marker.
            edit_weburl.setText("");
        }
        else{
            edit_weburl.setText(webUrl);
        }

        //PicassoLoad Image on imageview
        Picasso.get().load(imgurl).networkPolicy(NetworkPolicy.OFFLINE).into(imageview,new Callback() {
            @Override
            public void onSuccess(){

            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(imgurl).placeholder(R.drawable.image_placeholder).into(imageview);
            }
        });

        //Show Buttons whether to Edit or Delete Post
        if(fncString.equals("Edit")){
            btn_update.setText("   Update Post   ");
        }
        else{
            // Delete mode locks every input; the button then removes the post.
            btn_update.setText("   Delete Post   ");
            edit_weburl.setEnabled(false);
            edit_header.setEnabled(false);
            edit_description.setEnabled(false);
        }
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();


                //Handle Update button
                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //Update Image Post
                        if(fncString.equals("Edit")){
                            String header=edit_header.getText().toString();
                            String desc=edit_description.getText().toString();
                            String url=edit_weburl.getText().toString();

                            // An empty spinner leaves nothing to attach the post to, so the save
                            // stops here.
                            if (spinner_groups.getSelectedItem() == null){
                                Toast.makeText(activity, "Select a group", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String grpName=spinner_groups.getSelectedItem().toString();
                            // Lookup by the selected name's index, as in the video dialog.
                            String grp_Id=groupsIds_arr.get(groupsNames_arr.indexOf(grpName));
                            String grp_img=groupsImgUrls_arr.get(groupsNames_arr.indexOf(grpName));
                            String grpType=groupType_arr.get(groupsNames_arr.indexOf(grpName));

                            header = header.trim();
                            desc = desc.trim();
                            url = url.trim();

                            // An image post cannot be saved without a header.
                            if (header.equals("")){
                                edit_header.setText("");
                                Toast.makeText(activity, "Enter Image Header", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                if (url.equals("")){
                                // An empty link is stored as "-", which onBindViewHolder treats as
                                // no article, leaving the image unclickable.
                                url="-";
                                }
                                Map userMap=new HashMap();
                                userMap.put("description",desc);
                                userMap.put("header",header);
                                userMap.put("weburl",url);
                                userMap.put("profileImg_url",grp_img);
                                userMap.put("relatedToID",grp_Id+"`"+grpType+"`"+grpName);
                                // Only the listed keys change; the image URL, post_state and date
                                // stay as they were.
                                main.mDatabase.child("Posts").child(postId).updateChildren(userMap);
                                Toast.makeText(activity, "Post updated successfully", Toast.LENGTH_SHORT).show();
                                alertDialog.dismiss();
                                }
                        }

                        else{
                            //Delete Image post
                            main.mDatabase.child("Posts").child(postId).removeValue();
                            // Likes for the deleted post are removed as well.
                            main.mDatabase.child("Likes").child(postId).removeValue();
                            //Delete Image From server
                            if (imgurl.contains("media.example")){
                                // Uses the adapter's main field to remove the stored image, only
                                // for URLs on the host checked above.
                                ViewPostsRecyclerAdapter.this.main.deleteImagePostFromServer(postId,activity);
                            }
                            Toast.makeText(activity, "Post deleted successfully", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }
                });
    } //closed editDeleteImagePostDialog

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly.
        return mData.size();
    }

    /**
     * Looks up every card view once per holder so binding only sets values. The WebView is set up
     * here, once, for video posts.
     */
    public static class ViewPostsViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        CircleImageView post_user_image;
        ImageView post_image,img_post_share,img_like_btn,edit_imageview;
        RelativeLayout RL_webview;
        WebView webview;

        TextView  tv_post_header,tv_post_user,
                    tv_post_sub, tv_post_desc, tv_post_like_count,tv_post_share;
        LinearLayout LL_likeShare;
        public CardView cardview;


        public ViewPostsViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            post_user_image =mView.findViewById(R.id.post_user_image);
            post_image =mView.findViewById(R.id.post_image);
            img_post_share =mView.findViewById(R.id.img_post_share);
            img_like_btn =mView.findViewById(R.id.img_like_btn);
            edit_imageview =mView.findViewById(R.id.edit_imageview);
            RL_webview =mView.findViewById(R.id.RL_webview);
            webview =mView.findViewById(R.id.webview);
            tv_post_header =mView.findViewById(R.id.tv_post_header);
            tv_post_user =mView.findViewById(R.id.tv_post_user);
            tv_post_sub =mView.findViewById(R.id.tv_post_sub);
            tv_post_desc =mView.findViewById(R.id.tv_post_desc);
            tv_post_like_count =mView.findViewById(R.id.tv_post_like_count);
            tv_post_share =mView.findViewById(R.id.tv_post_share);
            LL_likeShare =mView.findViewById(R.id.LL_likeShare);
            cardview =mView.findViewById(R.id.card_blog_post);
            // JavaScript and a WebChromeClient let the embedded YouTube player run inside the
            // card.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setWebChromeClient(new WebChromeClient());
        }
    }
}
