/*
 * Fills a grid of stat cards, each pairing a heading from headerText with the value at the same
 * index in valueText. The item count comes from headerText alone, so valueText must have at least
 * as many entries or getView throws for the extra positions.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    private ArrayList<String> headerText;
    private ArrayList<String> valueText;
    private Context context;

    public GridAdapter(Context context, ArrayList<String> headerText, ArrayList<String> valueText) {
        this.context = context;
        this.headerText = headerText;
        this.valueText= valueText;
    }

    @Override
    public int getCount() {
        return headerText.size();
    }

    /**
     * No item object is exposed, and every id is 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_cardcareer, null);

        TextView value = view.findViewById(R.id.textview_value);
        TextView head = view.findViewById(R.id.textview_head);
        head.setText(headerText.get(position));
        value.setText(valueText.get(position));

        // Only the exact, case-sensitive heading "Assist Runouts" gets a text size of 12, which
        // TextView treats as scaled pixels.
        if(headerText.get(position).equals("Assist Runouts"))
            head.setTextSize(12);

        return view;
    }
}
