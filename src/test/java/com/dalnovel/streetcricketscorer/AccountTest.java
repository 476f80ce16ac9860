/*
 * Robolectric tests that start the app and drive its account features: the profile page, refer
 * codes, the PREMIUM plans, the admin screen, the FAQ, user pages and push notifications. Each
 * test first seeds database paths with the shared write, storeUser and storeGroup helpers. It then
 * clicks real views, calls idle() so queued work runs, and checks both the text on screen and the
 * stored values through read. Several tests switch to another account by signing out and setting
 * the auth.uid system property before calling startApp again.
 */
package com.dalnovel.streetcricketscorer;

import static com.dalnovel.streetcricketscorer.HomeTest.later;
import static com.dalnovel.streetcricketscorer.HomeTest.read;
import static com.dalnovel.streetcricketscorer.HomeTest.storeGroup;
import static com.dalnovel.streetcricketscorer.HomeTest.storeUser;
import static com.dalnovel.streetcricketscorer.HomeTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalnovel.streetcricketscorer.Notification.MessagingService;
import com.dalnovel.streetcricketscorer.ViewGroupsTeams.GroupActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The account screens' jobs, from the app's start. */
public class AccountTest extends AppRun {

    /** CreditsPremium/<uid> as DeveloperActivity and ProFeaturesActivity write it. */
    static void storeCredits(String uid, String credits, String referBy, String referCode, String myCode, String... logs) {
        // Builds the whole credits record in one map so a single write replaces any earlier record
        // at that path. The referral and subscription fields are set to fixed starting values.
        Map<String, Object> record = new HashMap<>();
        record.put("rem_credits", credits);
        record.put("referByUser", referBy);
        record.put("referedCode", referCode);
        record.put("myReferCode", myCode);
        record.put("freeTournaments", 0);
        record.put("subscription", "not purchased");
        Map<String, Object> history = new HashMap<>();
        // Each log line is stored under a key k0, k1 and so on in argument order. With no logs the
        // history is an empty map.
        for (int i = 0; i < logs.length; i++) history.put("k" + i, logs[i]);
        record.put("credits_logs", history);
        write("CreditsPremium/" + uid, record);
    }

    /** A user who bought PREMIUM once (expired) and has 60 credits, referred by "friend". */
    static ProFeaturesActivity goPro() {
        // The referrer needs its own user and credits record, with FRIEND as its code.
        storeUser("friend", "Friend", "friend@gmail.com");
        storeCredits("friend", "5", "-", "-", "FRIEND");
        // Seeds what localuser has already earned the referrer as 9. The paid-purchase test later
        // expects this value to rise to 96.
        write("Referrals/FRIEND/UsedBy/localuser", "9");
        // Backticks split each log line into fields. The 49 debited here is the same amount a
        // monthly plan later takes from the 60 credits.
        storeCredits("localuser", "60", "friend", "FRIEND", "-",
                "0`49`Debited`01-Jan-2023 10:00:00 AM`PREMIUM Subscription`31-Jan-2023 10:00:00 AM,pay_1");
        NavigationActivity home = startApp();
        home.findViewById(R.id.btn_goPro).performClick();
        ProFeaturesActivity pro = next(home, ProFeaturesActivity.class);
        // Confirms the screen loaded the seeded record before any plan is bought.
        assertTrue(texts(pro).contains("Available Credits : 60"));
        assertEquals(View.GONE, pro.findViewById(R.id.LL_btn_freeTrial).getVisibility());
        return pro;
    }

    /** Opens a plan's bottom sheet and presses its button. */
    static String buy(ProFeaturesActivity pro, int plan) {
        pro.findViewById(plan).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Reads the button label before clicking, so callers can check the price or wording that
        // the chosen plan shows.
        String button = ((android.widget.TextView) sheet.findViewById(R.id.tv_payment)).getText().toString();
        sheet.findViewById(R.id.LL_Payment).performClick();
        idle();
        return button;
    }

    /** Opens the drawer with the toolbar's button and presses one of its links. */
    static void drawerLink(NavigationActivity home, int link) {
        home.findViewById(R.id.imgDrawer).performClick();
        idle();
        // A hidden link fails here, not later, because performClick would still fire on a view
        // that is GONE.
        assertEquals(View.VISIBLE, home.findViewById(link).getVisibility());
        home.findViewById(link).performClick();
        idle();
    }

    /** Waits for the order request to the web server stand-in and billing's answer. */
    static String awaitToast() {
        // Polls at most 200 times with a 25 ms sleep between checks, about five seconds in all.
        // idle() runs in each pass so the main looper can post the toast.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so the test fails instead of going on with
                // no answer.
                throw new RuntimeException(e);
            }
            idle();
        }
        // Returns null if no toast appeared within the time limit.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileShowsCreditsHistoryAndSharesTheReferCode() {
        storeCredits("localuser", "50", "-", "-", "LOCALU", "50`0`Credited`01-Jan-2024 10:00:00 AM`Free Trial`-");
        NavigationActivity home = startApp();
        // Page 2 of the pager is the profile. idle() lets its views bind to the seeded record.
        home.vpager.setCurrentItem(2);
        idle();
        // Searches from the root view, so any text shown on the page is found, not only text
        // inside the refer layout.
        View profile = home.findViewById(R.id.LL_refer).getRootView();
        // The last text checks that the Free Trial log line is rendered as a sentence, not as raw
        // backtick fields.
        for (String text : new String[]{"Local User", "localuser@localhost", "50", "LOCALU", "Added 50 credits for free trial"}) {
            assertNotNull(text, find(profile, text));
        }
        home.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LOCALU", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        home.findViewById(R.id.LL_shareOther).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the text is read from the inner intent in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("LOCALU"));
    }

    /** Types a refer code (or none) in the new user's free-trial dialog and presses Ok. */
    static void enterReferCode(String code) {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is the EditText itself, so it can be cast and filled directly.
        assertEquals("Free Trial Credits", shadowOf(dialog).getTitle().toString());
        ((EditText) shadowOf(dialog).getView()).setText(code);
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void newUserGetsFreeTrialCreditsWithAFriendsReferCode() {
        storeUser("friend", "Friend", "friend@gmail.com");
        storeCredits("friend", "5", "-", "-", "FRIEND");
        write("Referrals/FRIEND/userid", "friend");
        NavigationActivity home = startApp();
        enterReferCode("NOSUCH");
        // A code with no Referrals entry shows a toast, and the assert on the next line checks
        // that no credits record was created.
        assertEquals("Invalid refer code", ShadowToast.getTextOfLatestToast());
        assertNull(read("CreditsPremium/localuser"));
        enterReferCode("FRIEND");
        assertEquals("friend", read("CreditsPremium/localuser/referByUser"));
        assertEquals("FRIEND", read("CreditsPremium/localuser/referedCode"));
        // The new user's own code is the first six letters of the id in upper case, as LOCALU from
        // localuser.
        assertEquals("localuser", read("Referrals/LOCALU/userid"));
        home.vpager.setCurrentItem(2);
        idle();
        View profile = home.findViewById(R.id.LL_refer).getRootView();
        assertNotNull(find(profile, "50"));
        assertNotNull(find(profile, "LOCALU"));

        // another new user, without a code: no referrer
        FirebaseAuth.getInstance().signOut();
        // Signing out and changing auth.uid makes the next startApp see a brand-new user.
        System.setProperty("auth.uid", "otheruser");
        startApp();
        enterReferCode("");
        // An empty code still grants 50 credits and stores "-" as the referrer.
        assertEquals("50", read("CreditsPremium/otheruser/rem_credits"));
        assertEquals("-", read("CreditsPremium/otheruser/referByUser"));
        assertEquals("otheruser", read("Referrals/OTHERU/userid"));
    }

    @Test
    public void newUserWhoseFirstCodesAreTakenGetsTheLastOneOfTheirId() {
        // The code is a six-letter window of the upper-cased id, moved one letter on while the
        // code is taken. For LOCALUSER the windows are LOCALU, OCALUS, CALUSE and ALUSER. The
        // first three are taken here, so ALUSER, the last one the nine letters allow, is expected.
        for (String code : new String[]{"LOCALU", "OCALUS", "CALUSE"}) write("Referrals/" + code + "/userid", "someone");
        startApp();
        enterReferCode("");
        assertEquals("ALUSER", read("CreditsPremium/localuser/myReferCode"));
        assertEquals("localuser", read("Referrals/ALUSER/userid"));
    }

    @Test
    public void referAndEarnListsWhoUsedMyCode() {
        storeUser("friend", "Friend", "friend@gmail.com");
        storeCredits("localuser", "0", "-", "-", "LOCALU");
        write("Referrals/LOCALU/userid", "localuser");
        // The stored value 9 is what the refer-earn list shows as "9/55" for this friend.
        write("Referrals/LOCALU/UsedBy/friend", "9");
        NavigationActivity home = startApp();
        home.vpager.setCurrentItem(2);
        idle();
        home.findViewById(R.id.LL_refer).performClick();
        ReferEarnActivity refer = next(home, ReferEarnActivity.class);
        assertTrue(texts(refer).contains("1 friends referred"));
        assertTrue(texts(refer).contains("Friend"));
        assertTrue(texts(refer).contains("9/55"));
    }

    @Test
    public void goProBillingEndsUnpaidAndCreditsAloneStartAPlan() {
        ProFeaturesActivity pro = goPro();
        // In the test environment the yearly plan's billing ends in a failed payment, and the
        // credits and subscription must stay unchanged.
        assertEquals("CONTINUE TO PAYMENT   (439 INR)  -->", buy(pro, R.id.LL_btn_yearly));
        assertTrue(awaitToast().startsWith("Payment failed"));
        assertEquals("not purchased", read("CreditsPremium/localuser/subscription"));
        assertEquals("60", read("CreditsPremium/localuser/rem_credits"));

        // With enough credits the monthly button starts the plan without a payment. 60 minus 49
        // leaves the 11 checked below.
        assertEquals("Start PREMIUM subscription", buy(pro, R.id.LL_btn_monthly));
        assertTrue(((String) read("CreditsPremium/localuser/subscription")).startsWith("ongoing`"));
        assertEquals("11", read("CreditsPremium/localuser/rem_credits"));
        assertTrue(((android.widget.TextView) pro.findViewById(R.id.tv_purchased)).getText().toString().startsWith("You have subscribed to PREMIUM"));
    }

    @Test
    public void paidPurchaseAddsTheReferrersBonusToWhatIEarnedHim() {
        ProFeaturesActivity pro = goPro();
        buy(pro, R.id.LL_btn_yearly);
        awaitToast();
        // Calls the billing success callback directly, since billing here never reports success.
        pro.onPaymentSuccess("pay_test");
        idle();
        // The referrer's credits go from 5 to 92 and its earned entry from 9 to 96, so both rise
        // by the same 87. The buyer's 60 credits are used up.
        assertEquals("92", read("CreditsPremium/friend/rem_credits"));
        assertEquals("96", read("Referrals/FRIEND/UsedBy/localuser"));
        assertEquals("0", read("CreditsPremium/localuser/rem_credits"));
    }

    @Test
    public void adminGrantsCreditsAndActivatesAPackage() {
        storeUser("friend", "Friend", "friend@gmail.com");
        // Only this id is shown the developer link in the drawer. The last block of the test
        // checks that a normal user is not.
        System.setProperty("auth.uid", NavigationActivity.nitesh_id);
        NavigationActivity home = startApp();
        drawerLink(home, R.id.nav_developer);
        DeveloperActivity admin = next(home, DeveloperActivity.class);
        ((EditText) admin.findViewById(R.id.edittext_id)).setText("friend");
        ((EditText) admin.findViewById(R.id.edittext_credits)).setText("20");
        click(admin, "Send credits");
        later();
        // Sending 20 to a user with no credits record gives 70, and the send also creates that
        // user's refer code and Referrals entry.
        assertEquals("70", read("CreditsPremium/friend/rem_credits"));
        assertEquals("FRIEND", read("CreditsPremium/friend/myReferCode"));
        assertEquals("friend", read("Referrals/FRIEND/userid"));

        ((EditText) admin.findViewById(R.id.autoComplete_emailid)).setText("friend@gmail.com");
        ((EditText) admin.findViewById(R.id.edittext_days)).setText("0");
        click(admin, "Activate");
        // The second backtick field of the subscription value is the key of the matching credits
        // log entry.
        String key = ((String) read("CreditsPremium/friend/subscription")).split("`")[1];
        assertTrue(((String) read("CreditsPremium/friend/credits_logs/" + key)).startsWith("0`49`Debited`"));

        FirebaseAuth.getInstance().signOut();
        System.clearProperty("auth.uid");
        assertEquals(View.GONE, startApp().findViewById(R.id.nav_developer).getVisibility());
    }

    /**
     * The tall screen lets the recycler lay out every row, so find can reach both groups.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void adminListsTheGroupsDeletedByTheirCreatorsAndRemovesOne() {
        for (String name : new String[]{"River Side", "Hill Top"}) {
            GroupActivity group = EditGroupTest.createGroup(name);
            shadowOf(group).clickMenuItem(R.id.item_delete_match);
            // Deleting a group takes two confirmations, and each one must be pressed after the
            // dialog before it has been processed.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            GroupTest.settle();
        }
        FirebaseAuth.getInstance().signOut();
        System.setProperty("auth.uid", NavigationActivity.nitesh_id);
        NavigationActivity home = startApp();
        drawerLink(home, R.id.nav_developer);
        DeveloperActivity admin = next(home, DeveloperActivity.class);
        GroupTest.settle();
        assertNotNull(find(admin.findViewById(R.id.recycler_list), "Hill Top"));
        View row = find(admin.findViewById(R.id.recycler_list), "River Side");
        while (row.getId() != R.id.RL) row = (View) row.getParent();
        row.findViewById(R.id.follow).performClick();
        GroupTest.settle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("  : removed"));
        assertNull(find(admin.findViewById(R.id.recycler_list), "River Side"));
        assertNotNull(find(admin.findViewById(R.id.recycler_list), "Hill Top"));
        // Only the group that was not removed is left under deleted_Groups.
        assertEquals(1, ((Map<?, ?>) read("deleted_Groups")).size());
    }

    @Test
    public void faqFromTheDrawer() {
        NavigationActivity home = startApp();
        drawerLink(home, R.id.nav_faq);
        FAQActivity faq = next(home, FAQActivity.class);
        assertTrue(texts(faq).contains("How many groups can I create?"));
    }

    @Test
    public void userPageListsTheGroupsTheyFollow() {
        storeUser("friend", "Friend", "friend@gmail.com");
        storeGroup("g1", "River Side", "friend");
        storeGroup("g2", "Hill Top", "friend");
        NavigationActivity home = startApp();
        // Page 1 of the pager lists groups. The two stored groups are expected in it.
        home.vpager.setCurrentItem(1);
        idle();
        View row = find(home.findViewById(R.id.recycler_teamlist), "River Side");
        while (row.getId() != R.id.RL) row = (View) row.getParent();
        row.performClick();
        GroupActivity group = next(home, GroupActivity.class);
        group.findViewById(R.id.LL_creator).performClick();
        UserActivity user = next(group, UserActivity.class);
        assertTrue(texts(user).contains("friend@gmail.com"));
        // The count and list on the user page come from the groups stored with friend.
        assertTrue(texts(user).contains("2 groups followed"));
        assertTrue(texts(user).contains("Hill Top"));
    }

    @Test
    public void pushMessagePostsANotification() {
        Bundle data = new Bundle();
        // RemoteMessage reads the notification title and body from these gcm.n keys in the bundle.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Extra Bonus Credits");
        data.putString("gcm.n.body", "Extra 20 Bonus Credits has added to your account.");
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read back by id 0. Its content intent must open the splash screen.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Extra Bonus Credits", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }
}
