/*
 * Lists squads as rows, each with a name and a players text taken from two parallel lists at the
 * same position. The names list sets the row count through the superclass, so the players list
 * needs at least as many entries or getView throws.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

public class CustomImportDeleteSquad extends ArrayAdapter{

    private Activity context;
    private ArrayList<String> playername_arr;
    private ArrayList<String> players_arr;

    public CustomImportDeleteSquad(Activity context, ArrayList<String> names, ArrayList<String> players) {
        super(context, R.layout.dialog_listview, names);
        this.context=context;
        this.playername_arr=names;
        this.players_arr=players;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater= context.getLayoutInflater();

        // A new row is inflated for every position with no parent attached, so convertView is
        // never reused.
        View v=inflater.inflate(R.layout.custom_importsquad,null,true);

        TextView name=(TextView)v.findViewById(R.id.textview_name);
        TextView players=(TextView)v.findViewById(R.id.textview_players);


        name.setText(playername_arr.get(position));
        players.setText(players_arr.get(position));

        return v;
    }
}
