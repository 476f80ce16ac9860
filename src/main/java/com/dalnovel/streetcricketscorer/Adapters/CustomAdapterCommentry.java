package com.dalnovel.streetcricketscorer.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;

/**
 * One commentary row per entry of rowData, laid out by the row type at the same index of rowType:
 * "balls" (ball`ball type`circle`bowler`striker`runs`dismissal line), "end_of_over" (summary`
 * batsman 1`score`batsman 2`score`bowler 1`score`bowler 2`score), "end_of_superover"
 * (label`value`team`score) and "extra_line" (plain text).
 */
public class CustomAdapterCommentry extends ArrayAdapter {

    private Context context;
    private ArrayList<String> rowType, rowData;

    public CustomAdapterCommentry(Context context, ArrayList<String> rowType, ArrayList<String> rowData) {
        // The count comes from rowData, so rowType must be at least as long.
        super(context, R.layout.dialog_listview, rowData);

        this.context = context;
        this.rowType = rowType;
        this.rowData = rowData;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View listViewItem;
        // The -1 limit keeps trailing empty fields, such as the empty dismissal line of a ball.
        String[] data = rowData.get(position).split("`", -1);

        if (rowType.get(position).equals("balls")) {
            listViewItem = inflater.inflate(R.layout.row_commentry_balls, null, true);
            TextView tv_ball = listViewItem.findViewById(R.id.tv_ball);
            TextView tv_circle = listViewItem.findViewById(R.id.tv_circle);
            TextView tv_text = listViewItem.findViewById(R.id.tv_text);
            TextView tv_out = listViewItem.findViewById(R.id.tv_out);

            tv_ball.setText(data[0]);
            setBallCircle(tv_circle, data[1], data[2]);
            tv_text.setText(data[3] + " to " + data[4] + ", " + data[5]);
            if (data.length > 6 && !data[6].equals("")) {
                tv_out.setText(data[6]);
                tv_out.setVisibility(View.VISIBLE);
            } else {
                tv_out.setVisibility(View.GONE);
            }
        } else if (rowType.get(position).equals("end_of_over")) {
            listViewItem = inflater.inflate(R.layout.row_commentry_over, null, true);
            TextView tv_summary = listViewItem.findViewById(R.id.tv_summary);
            TextView tv_batsmen = listViewItem.findViewById(R.id.tv_batsmen);
            TextView tv_bowlers = listViewItem.findViewById(R.id.tv_bowlers);

            tv_summary.setText(data[0]);
            tv_batsmen.setText(joinPlayers(data, 1));
            tv_bowlers.setText(joinPlayers(data, 5));
        } else if (rowType.get(position).equals("end_of_superover")) {
            listViewItem = inflater.inflate(R.layout.row_commentry_over, null, true);
            TextView tv_summary = listViewItem.findViewById(R.id.tv_summary);
            TextView tv_batsmen = listViewItem.findViewById(R.id.tv_batsmen);
            TextView tv_bowlers = listViewItem.findViewById(R.id.tv_bowlers);

            tv_summary.setText(data[0] + data[1]);
            tv_batsmen.setText(data[2] + " " + data[3]);
            tv_bowlers.setVisibility(View.GONE);
        } else {
            // "extra_line" and any other type: the whole entry as one line of text.
            listViewItem = inflater.inflate(R.layout.row_commentry_line, null, true);
            TextView tv_text = listViewItem.findViewById(R.id.tv_text);
            tv_text.setText(rowData.get(position));
        }

        return listViewItem;
    }

    /**
     * Joins the two name`score pairs that start at index from, leaving out a pair with no name.
     */
    private String joinPlayers(String[] data, int from) {
        String text = "";
        for (int i = from; i < from + 4 && i + 1 < data.length; i += 2) {
            if (!data[i].equals("")) {
                if (!text.equals("")) {
                    text = text + "     ";
                }
                text = text + data[i] + "  " + data[i + 1];
            }
        }
        return text;
    }

    /**
     * Shows a ball as a coloured circle: wicket red, extras and penalty grey, a four green, a six
     * yellow, anything else the plain circle with black text.
     */
    public static void setBallCircle(TextView tv, String ballType, String circle) {
        tv.setText(" " + circle + " ");
        tv.setTextColor(Color.WHITE);
        if (ballType.equals("Wkt") || circle.contains("W")) {
            tv.setBackgroundResource(R.drawable.circle_shape_red);
        } else if (ballType.equals("extras") || ballType.equals("penalty")) {
            tv.setBackgroundResource(R.drawable.circle_shape_grey);
        } else if (ballType.equals("bndry") && circle.contains("6")) {
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.circle_shape_yellow);
        } else if (ballType.equals("bndry")) {
            tv.setBackgroundResource(R.drawable.circle_shape_green);
        } else {
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundResource(R.drawable.circle_shape);
        }
    }
}
