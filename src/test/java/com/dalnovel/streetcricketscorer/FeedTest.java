/*
 * Robolectric tests of the posts feed: each one seeds the database through HomeTest's helpers,
 * starts the app, moves the home pager to the feed page and drives a post's controls. They check
 * what is written back and which activity or intent follows. storePost writes post p1, so it must
 * run before startApp for the feed to load the post.
 */
package com.dalnovel.streetcricketscorer;

import static com.dalnovel.streetcricketscorer.HomeTest.read;
import static com.dalnovel.streetcricketscorer.HomeTest.storeGroup;
import static com.dalnovel.streetcricketscorer.HomeTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The posts feed, the home screen's last tab, from the app's start. */
public class FeedTest extends AppRun {

    /** Stores post p1, an image post about group g1 (Lions), with its article link and creator. */
    static void storePost(String weburl, String creator) {
        Map<String, Object> post = new HashMap<>();
        post.put("header", "Lions win the final");
        post.put("description", "The match report");
        post.put("weburl", weburl);
        post.put("profileImg_url", "default");
        // The leading id g1 matches the group that storeGroup writes in the first test, whose name
        // and follower count the feed shows above the post.
        post.put("relatedToID", "g1`Team / Club`Lions");
        post.put("post_state", "Image");
        post.put("post_imgurl", NavigationActivity.mainDomain + "/scorer/images/screenshot_1.png");
        post.put("youtube_url", "-");
        post.put("date_time", "01-Jan-2024 10:00:00 AM");
        post.put("creator", creator);
        write("Posts/p1", post);
    }

    /** An image post with an article: the fields that ViewPostsRecyclerAdapter binds and its edit dialog writes. */
    @Test
    public void likeAPostSeeItsLikersShareItAndOpenItsArticle() {
        storeGroup("g1", "Lions", "friend");
        write("Groups_Details/g1/followCount", 3);
        // A real link here lets the image click open an article; the second test stores "-"
        // instead and checks it is never replaced.
        storePost("https://news.example/lions-final", "friend");

        NavigationActivity home = startApp();
        // Page 5 is the feed page, and idle lets the database listeners deliver the group and post
        // before the texts are read.
        home.vpager.setCurrentItem(5);
        idle();
        assertTrue(texts(home).containsAll(Arrays.asList("Lions", "3 followers", "Lions win the final", "0 likes")));

        home.findViewById(R.id.img_like_btn).performClick();
        idle();
        // The like is kept per user under the post id, so the count text changes from "0 likes" to
        // "1 likes" and the click below can find it.
        assertEquals(true, read("Likes/p1/localuser"));

        click(home, "1 likes");
        ListView likers = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals("Local User", likers.getAdapter().getItem(0));
        ShadowDialog.getLatestDialog().dismiss();

        home.findViewById(R.id.LL_likeShare).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent carrying the
        // header, a newline and the description.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND, chooser.getAction() + " " + send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Lions win the final\nThe match report"));

        home.findViewById(R.id.post_image).performClick();
        NewsArticleDetailsActivity article = next(home, NewsArticleDetailsActivity.class);
        assertEquals("https://news.example/lions-final", shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The creator of a post, following no group, presses Update on its edit dialog: asked to select a group, nothing written. */
    @Test
    public void updatingAPostWithNoGroupToChooseAsksForOne() {
        // The creator is the local user, so the edit menu is offered, and no group is stored, so
        // the edit dialog has none to choose.
        storePost("-", "localuser");

        NavigationActivity home = startApp();
        home.vpager.setCurrentItem(5);
        idle();
        home.findViewById(R.id.edit_imageview).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The menu item is clicked by calling the popup's listener directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_editPost));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        idle();
        assertEquals("Select a group", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The unchanged weburl shows that Update wrote nothing.
        assertEquals("-", read("Posts/p1/weburl"));
    }
}
