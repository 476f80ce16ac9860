/*
 * Lists career statistics as cards, one per index of two parallel lists: a header label and its
 * value, both as text. The header list sets the count, so the value list needs at least as many
 * entries. The holder's setHeader and setValue put the two strings into their text views.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.streetcricketscorer.NavigationActivity;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class ViewCareerAdapter extends RecyclerView.Adapter<ViewCareerAdapter.CareerViewHolder> {
    private Activity context;
    private ArrayList<String > headerText ;
    private ArrayList<String> valueText;


    public ViewCareerAdapter(Activity context,ArrayList<String> headerText, ArrayList<String> valueText ){
        this.context=context;
        this.headerText = headerText;
        this.valueText=valueText;
    }

    @Override
    public CareerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching it, because RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_cardcareer,parent,false);
        return  new CareerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CareerViewHolder holder, int position) {
        // Both lists are read at the same position, pairing each label with its value; for
        // example, header "Runs" at index 0 shows with value "120" at index 0.
        holder.setHeader(headerText.get(position));
        holder.setValue(valueText.get(position));



    }

    @Override
    public int getItemCount() {
        // Because the count comes from headerText, values beyond the last header are never shown.
        return headerText.size();
    }

    public static class CareerViewHolder extends RecyclerView.ViewHolder {

        public TextView textview_head;
        public TextView textview_value;
        NavigationActivity navActiivity;
        public  View mView;
        public CardView cradview;

        public CareerViewHolder(View view) {
            super(view);
            mView = view;
            textview_value = mView.findViewById(R.id.textview_value);
            textview_head = mView.findViewById(R.id.textview_head);
        }

        public void setHeader(String header){
            textview_head.setText(header);
        }


        public void setValue(String value){
            textview_value.setText(value);
        }



    }
}
