/*
 * Builds the rows of a credit and payment history list from seven parallel string lists that share
 * one index per entry. Each row shows signed credits coloured by state, a negative rupee amount,
 * the log date and a header worded from the log details. Credits and amount must be integer
 * strings, because each row parses them to decide which parts to hide.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class CreditHistoryAdapater extends ArrayAdapter {

    private Activity context;
    private ArrayList<String> HistoryId_arr, Credits_arr,Amount_arr,State_arr,LogDetails_arr,LogDateTime_arr,Extras_arr;

    public CreditHistoryAdapater(Activity context, ArrayList<String> HistId_arr, ArrayList<String> credits_arr, ArrayList<String> amount_arr,
                                 ArrayList<String> state_arr, ArrayList<String> LogDt_arr,ArrayList<String> LogDet_arr,ArrayList<String> extras_arr) {
        // Only the history ids go to ArrayAdapter, so their count sets the row count, and the
        // other six lists must be at least as long or getView fails with an index error.
        super(context, R.layout.dialog_listview, HistId_arr);
        this.context = context;
        HistoryId_arr = HistId_arr;
        Credits_arr = credits_arr;
        Amount_arr = amount_arr;
        State_arr = state_arr;
        LogDateTime_arr = LogDt_arr;
        LogDetails_arr = LogDet_arr;
        Extras_arr = extras_arr;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call; the recycled view argument is not reused.
        View rowView = context.getLayoutInflater().inflate(R.layout.custom_credit_history, null, true);
        TextView tv_header=(TextView)rowView.findViewById(R.id.tv_header);
        TextView tv_subheader=(TextView)rowView.findViewById(R.id.tv_subheader);
        TextView tv_credits=(TextView)rowView.findViewById(R.id.tv_credits);
        TextView tv_amount=(TextView)rowView.findViewById(R.id.tv_amount);
        TextView tv_header1=(TextView)rowView.findViewById(R.id.tv_header1);
        TextView tv_header2=(TextView)rowView.findViewById(R.id.tv_header2);
        TextView tv_date=(TextView)rowView.findViewById(R.id.tv_date);

        final String credits=Credits_arr.get(position);
        final String amount=Amount_arr.get(position);
        final String state=State_arr.get(position);
        final String date=LogDateTime_arr.get(position);
        final String logdetails=LogDetails_arr.get(position);
        final String extras=Extras_arr.get(position);

        // The amount is always shown with a minus sign and in red, as money paid out.
        tv_amount.setText("-"+amount+" Rs");
        tv_amount.setTextColor(Color.RED);
        tv_date.setText(date);
        //--------------------------credits--------------------------------------
        if(state.equals("Credited")){
            tv_credits.setText("+"+credits);
            tv_credits.setTextColor(Color.parseColor("#01C101"));
        }else if(state.equals("Debited")){
            tv_credits.setText("-"+credits);
            tv_credits.setTextColor(Color.RED);
            if(logdetails.contains("Subscription")){
                tv_credits.setText("-"+credits);
            }
        }else{
            tv_credits.setText("-");
        }

        //--------------------remove header if value is zero---------------------------
        int credit_int=Integer.parseInt(credits);
        int amount_int=Integer.parseInt(amount);

        // When credits plus amount is zero, such as both "0", the credits label reads "Free" and
        // the amount part is hidden. Otherwise each part is hidden only when its own value is
        // zero, so credits "5" with amount "0" keeps "+5" and drops the rupee amount.
        if((credit_int+amount_int)==0){
            tv_credits.setText("Free");
            tv_credits.setTextColor(Color.parseColor("#01C101"));
            tv_amount.setVisibility(View.GONE);
            tv_header1.setVisibility(View.GONE);
            tv_credits.setVisibility(View.VISIBLE);
            tv_header2.setVisibility(View.VISIBLE);
        }else{
            if(credit_int==0){
                tv_credits.setVisibility(View.GONE);
                tv_header2.setVisibility(View.GONE);
            }else{
                tv_credits.setVisibility(View.VISIBLE);
                tv_header2.setVisibility(View.VISIBLE);
            }

            if(amount_int==0){
                tv_amount.setVisibility(View.GONE);
                tv_header1.setVisibility(View.GONE);
            }else{
                tv_amount.setVisibility(View.VISIBLE);
                tv_header1.setVisibility(View.VISIBLE);
            }
        }

        // The subheader starts hidden, and only the referral and subscription branches below show
        // it.
        tv_subheader.setVisibility(View.GONE);

        // The checks run in order, so "Tournament Subscription" is matched before the broader
        // "Subscription" test, which would otherwise catch it.
        if(logdetails.equals("Free Trial")){
            tv_header.setText("Added "+credits+" credits for free trial");
        }else if(logdetails.contains("Referral Credits")){
            // Referral extras are comma-separated, and the second field is shown as "(by ...)";
            // for example, extras "a,b" gives "(by b)", and with no comma the subheader stays
            // hidden.
            String[] parts=extras.split(",");
            tv_header.setText(logdetails);
            if(parts.length>1){
                tv_subheader.setText("(by "+parts[1]+")");
                tv_subheader.setVisibility(View.VISIBLE);
            }
        }else if(logdetails.contains("Tournament Subscription")){
            tv_header.setText(logdetails);
            String[] parts=extras.split(":");
            // Extras here are expected to contain a colon; the segment between the first and
            // second colon becomes the subheader.
            tv_subheader.setText(parts[1]);
            tv_subheader.setVisibility(View.VISIBLE);
        }else if(logdetails.contains("Subscription")){
            tv_header.setText("Subscription");
            // The period uses the first space-separated token of the log date and of extras; for
            // example, date "X 10:00" and extras "Y 10:00" give "(from X to Y)".
            String[] startdate=date.split(" ");
            String[] enddate=extras.split(" ");
            tv_subheader.setText("(from "+startdate[0]+" to "+enddate[0]+")");
            tv_subheader.setVisibility(View.VISIBLE);
        }else{
            tv_header.setText(logdetails);
        }
        return rowView;
    }
}
