/*
 * Shows the signed-in user's profile page: name, email, credit balance, referral code,
 * subscription status and credit transaction history. It reads all of these from static fields on
 * NavigationActivity and fetches nothing itself. onCreateView finds the views, wires the click
 * handlers and may start a first-run guided tour. onStart sets the title and then calls
 * showOnPage, which fills the views and builds the share message. The copy and share handlers read
 * msg and the referral code, so they rely on showOnPage having run. Subscription and history
 * records are backtick-separated strings, read by field position.
 */
package com.dalnovel.streetcricketscorer.MainFront;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.dalnovel.streetcricketscorer.Adapters.CreditHistoryAdapater;
import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.PrefrenceManager;
import com.dalnovel.streetcricketscorer.ProFeaturesActivity;
import com.dalnovel.streetcricketscorer.R;
import com.dalnovel.streetcricketscorer.ReferEarnActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class MainProfileFragment extends Fragment {

    ListView listview;
    Toolbar toolbar;
    TextView titleBar,subtitle;
    ImageView imgDrawer,img_copy;
    NavigationActivity navAct;
    LinearLayout LL_shreWhats,LL_shareOther,LL_refer,LL_premium,btn_goPro;
    /**
     * Stays empty until showOnPage builds the share text.
     */
    String msg="";
    TextView tv_daysleft;

    private CircleImageView userImageView;
    TextView tv_referCode,tv_credits;

    public MainProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_main_profile, container, false);

        navAct = new NavigationActivity();
        toolbar = (Toolbar) rootView.findViewById(R.id.customToolbar);
        titleBar = rootView.findViewById(R.id.toolbar_title);
        subtitle = rootView.findViewById(R.id.toolbar_subtitle);
        imgDrawer = rootView.findViewById(R.id.imgDrawer);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        userImageView = rootView.findViewById(R.id.profile_image);
        tv_referCode = (TextView)rootView.findViewById(R.id.tv_referCode);
        img_copy=(ImageView)rootView.findViewById(R.id.img_copy);
        LL_shreWhats= (LinearLayout) rootView.findViewById(R.id.LL_shreWhats);
        LL_shareOther=(LinearLayout)rootView.findViewById(R.id.LL_shareOther);
        tv_credits= (TextView) rootView.findViewById(R.id.textview_credits);
        tv_daysleft= (TextView) rootView.findViewById(R.id.tv_daysleft);
        LL_refer= (LinearLayout) rootView.findViewById(R.id.LL_refer);
        LL_premium= (LinearLayout) rootView.findViewById(R.id.LL_premium);
        btn_goPro= (LinearLayout) rootView.findViewById(R.id.btn_goPro);
        listview = (ListView) rootView.findViewById(R.id.listview);

        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity.drawer.openDrawer(GravityCompat.START);
            }
        });
        LL_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), ReferEarnActivity.class);
                startActivity(intent);
            }
        });
        btn_goPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), ProFeaturesActivity.class);
                startActivity(intent);
                // Runs after startActivity so the slide animations apply to the opening
                // transition.
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        showTourGuideView();
        copy_clicked();
        shareWhatsApp();
        shate_to_other();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // showTitleBar sets the marquee and a placeholder title, and showOnPage then replaces the
        // text with the username; the marquee settings remain.
        showTitleBar();
        showOnPage();
   }

    public void showTitleBar(){
        titleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleBar.setFocusable(true);
        titleBar.setFocusableInTouchMode(true);
        titleBar.requestFocus();
        titleBar.setSingleLine(true);
        titleBar.setSelected(true);
        titleBar.setMarqueeRepeatLimit(-1);
        titleBar.setText("My Profile");
    }

    public void showOnPage(){
        titleBar.setText(NavigationActivity.username);
        subtitle.setText(NavigationActivity.user_email);
        // Concatenating with an empty string turns the credit value into text for setText.
        tv_credits.setText(""+NavigationActivity.available_credits);
        tv_referCode.setText(NavigationActivity.myReferCode);
        // The message embeds the referral code and a store link built from this app's own package
        // name.
        msg = "Use my refer code " + NavigationActivity.myReferCode + " in Street Cricket Scorer: https://play.google.com/store/apps/details?id=" + getContext().getPackageName();
        // The go-pro button starts hidden and is shown again only in the not-purchased branch.
        btn_goPro.setVisibility(View.GONE);
       // Any state other than the exact text "not purchased" counts as a subscription, and the
       // premium panel is shown.
       if(!NavigationActivity.subscribtion_state.equals("not purchased")){
           Log.d("jhfhsgh",NavigationActivity.subscribtion_state);
            // The second backtick field is the payment id; for "x`abc", for instance, the id is
            // "abc". It is matched against the transaction history ids.
            String payment_id =  NavigationActivity.subscribtion_state.split("`")[1];
            for(int i = 0 ; i<NavigationActivity.credits_history_logsId_list.size();i++){
                if (NavigationActivity.credits_history_logsId_list.get(i).equals(payment_id)) {

                    // In the matching history record, field 5 is a timestamp in the form
                    // "dd-MMM-yyyy hh:mm:ss".
                    String[] splitArray = NavigationActivity.credits_history_logsDetails_list.get(i).split("`");
                    String amt = splitArray[3];
                    String time = splitArray[5];
                    String[] timesplit = time.split(" ")[1].split(":");

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss");
                        try {
                            Date currentDate = new Date();
                            Date milliDate = simpleDateFormat.parse(time);
                            // The gap from now to the stored time in milliseconds. Integer
                            // division by 86,400,000 truncates, so a time 2.5 days ahead shows "(2
                            // days left)".
                            long diff = milliDate.getTime() - currentDate.getTime();
                            long days = diff / (24 * 60 * 60 * 1000);
                            tv_daysleft.setText("("+days + " days left)");
                        }catch (ParseException e){
                            e.printStackTrace();
                        }


                    // Only the first matching history entry is used.
                    break;
                }
            }
           LL_premium.setVisibility(View.VISIBLE);
        }else{
           LL_premium.setVisibility(View.GONE);
           btn_goPro.setVisibility(View.VISIBLE);
        }

        // Same cache-first, then network, photo load as elsewhere; the default image shows while
        // the network load runs.
        Picasso.get().load(NavigationActivity.userPhotoUrl).networkPolicy(NetworkPolicy.OFFLINE).into(userImageView, new Callback() {
            @Override
            public void onSuccess() {
            }
            @Override
            public void onError(Exception e) {
                Picasso.get().load(NavigationActivity.userPhotoUrl).placeholder(R.drawable.default_img).into(userImageView);
            }
        });
        ArrayList<String>trans_ids = new ArrayList<>();
        ArrayList<String>trans_amts = new ArrayList<>();
        ArrayList<String>trans_types = new ArrayList<>();
        ArrayList<String>trans_descriptions = new ArrayList<>();
        ArrayList<String>trans_ref_nos = new ArrayList<>();
        ArrayList<String>trans_dates = new ArrayList<>();
        ArrayList<String>trans_extra_info = new ArrayList<>();
        // Builds the adapter's lists from the history. indexOf skips an id already added, so the
        // first occurrence wins. add(0, …) prepends, so stored entries A, B, C are shown as C, B,
        // A.
        for(int i = 0 ; i<NavigationActivity.credits_history_logsId_list.size();i++){
            int pos = trans_ids.indexOf(NavigationActivity.credits_history_logsId_list.get(i));
            if(pos == -1){
                // Field order is amount, type, description, reference number, extra info, then
                // date; every list receives exactly one value per id.
                String[] splitArray = NavigationActivity.credits_history_logsDetails_list.get(i).split("`");
                trans_ids.add(0,NavigationActivity.credits_history_logsId_list.get(i));
                trans_amts.add(0,splitArray[0]);
                trans_types.add(0,splitArray[1]);
                trans_descriptions.add(0,splitArray[2]);
                trans_ref_nos.add(0,splitArray[3]);
                trans_extra_info.add(0,splitArray[4]);
                trans_dates.add(0,splitArray[5]);
            }

        }

        // getActivity() is null when the fragment is detached, and no adapter is built then.
        if (getActivity() != null) {
            CreditHistoryAdapater adapter = new CreditHistoryAdapater(getActivity(),trans_ids,trans_amts,trans_types,trans_descriptions,
                    trans_ref_nos,trans_extra_info,trans_dates);
            listview.setAdapter(adapter);
        }

    }

    private GuideView.Builder builder;
    private GuideView mGuideView;
    /**
     * Runs only while the first-launch flag is set. The tour has two steps, the refer row and then
     * the transaction list. Dismissing the list step clears the flag, so the tour does not return;
     * dismissing any other target rebuilds and reshows the current step.
     */
    public void showTourGuideView() {
        final PrefrenceManager prefManager= new PrefrenceManager(getContext());
        if (prefManager.isFirstTimeLaunch_GuidView_MyTeams()) {
            builder = new GuideView.Builder(getContext())
                    .setTitle("Refer & Earn")
                    .setContentSpan((Spannable) Html.fromHtml("<font color='#0097A7'>Click here to view Refered friends & Referal code</p>"))
                    .setGravity(Gravity.center)
                    .setDismissType(DismissType.anywhere)
                    .setTargetView((View) LL_refer)
                    .setGuideListener(new GuideListener() {
                        @Override
                        public void onDismiss(View view) {
                            switch (view.getId()) {
                                case R.id.LL_refer:
                                    // Reuses the same builder, changing its title, text and target
                                    // for the second step.
                                    builder.setTitle("Transaction History");
                                    builder.setContentText("List of all transactions");
                                    builder.setTargetView(listview).build();
                                    mGuideView = builder.build();
                                    mGuideView.show();
                                    break;
                                case R.id.listview:
                                    prefManager.setFirstTimeLaunch_GuidView_MyTeams(false);
                                    break;
                                default:
                                    mGuideView = builder.build();
                                    mGuideView.show();
                                    break;
                            }
                        }
                    });
            mGuideView = builder.build();
            mGuideView.show();
        }

    }

    public void copy_clicked(){
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)
                        getActivity().getSystemService(Context.CLIPBOARD_SERVICE);


                // Copies the referral code as plain text with no label.
                ClipData clip = ClipData.newPlainText(null,NavigationActivity.myReferCode);

                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void shareWhatsApp(){
        LL_shreWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the fixed messaging package is installed, the share text goes straight to it;
                // otherwise a toast appears and that package's store page opens through a market:
                // URI.
                if(appInstalledOrNot("com.whatsapp")){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    startActivity(sendIntent);
                }else{
                    Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    Uri uri = Uri.parse("market://details?id=" + "com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                    startActivity(goToMarket);
                }

            }
        });
    }
    /**
     * The argument is used as a package name. getPackageInfo throws NameNotFoundException when no
     * such package is installed, and that yields false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    /**
     * The chooser lets the user pick any app that accepts text/plain; a subject extra is added for
     * apps that use one.
     */
    public void shate_to_other(){
        LL_shareOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Cricket Scoring App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
    }

}
