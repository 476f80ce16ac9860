/*
 * Shows each name from the given list as a row of the import layout with the import button hidden,
 * which gives a list of names with nothing to tap. The same list is passed to the superclass and
 * read here, so the row count and the row text stay in step.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class CustomImportDBAdapter1  extends ArrayAdapter {

    private Context context;
    private ArrayList<String> names_arr;

    public CustomImportDBAdapter1(Context context, ArrayList<String> list) {
        super(context, R.layout.custom_importlist,list);
        this.context=context;
        this.names_arr=list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater= LayoutInflater.from(context);

        // A new row is inflated for every position; convertView is not reused.
        View mView=inflater.inflate(R.layout.custom_importlist,null,true);

        TextView tv=(TextView)mView.findViewById(R.id.tv_name);

        TextView btn_import=(TextView) mView.findViewById(R.id.btn_import);
        tv.setText(names_arr.get(position));

        btn_import.setVisibility(View.GONE);

        return mView;
    }
}
