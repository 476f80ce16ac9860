/*
 * Lays out an overs comparison list in which each row pairs one over of the first innings with the
 * over of the same number in the second. The constructor keeps fourteen parallel lists and builds
 * rowOrder, a sorted index permutation, so each list position maps to a first-innings index.
 * getView then looks up the second-innings index by over text and fills both halves through
 * fillInning. fillInning rebuilds the ball circles on each call and styles each one with
 * CustomAdapterCommentry.setBallCircle, which the commentary rows also use. Every getView call
 * inflates a fresh row and never reuses the recycled view.
 */
package com.dalnovel.streetcricketscorer.Adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * One row per over number, first innings on the left and second innings on the right. Each side
 * shows the over's runs, bowlers, batsmen and its balls as circles. The seven lists of an innings
 * are parallel; the balls of an over are comma-joined, and "-" marks an over that innings did not
 * bowl.
 */
public class CustomAdapterOversTab extends ArrayAdapter {

    private Activity context;
    /**
     * getView reads each of these seven lists at the same first-innings index, so every one must
     * be at least as long as FI_overNum.
     */
    private ArrayList<String> FI_overNum, FI_overRuns, FI_overBowlers, FI_overBatsmens, FI_overBalls_BallType, FI_overBalls_comRuns, FI_overBalls_circle;
    /**
     * These lists are read at the index found in SI_overNum, so each must be at least as long as
     * SI_overNum.
     */
    private ArrayList<String> SI_overNum, SI_overRuns, SI_overBowlers, SI_overBatsmens, SI_overBalls_BallType, SI_overBalls_comRuns, SI_overBalls_circle;
    /**
     * Indexes into the FI_ lists, ordered by over number.
     */
    private ArrayList<Integer> rowOrder = new ArrayList<>();

    public CustomAdapterOversTab(Activity context,
                                 ArrayList<String> FI_overNum, ArrayList<String> FI_overRuns, ArrayList<String> FI_overBowlers, ArrayList<String> FI_overBatsmens,
                                 ArrayList<String> FI_overBalls_BallType, ArrayList<String> FI_overBalls_comRuns, ArrayList<String> FI_overBalls_circle,
                                 ArrayList<String> SI_overNum, ArrayList<String> SI_overRuns, ArrayList<String> SI_overBowlers, ArrayList<String> SI_overBatsmens,
                                 ArrayList<String> SI_overBalls_BallType, ArrayList<String> SI_overBalls_comRuns, ArrayList<String> SI_overBalls_circle) {

        // The count comes from FI_overNum; the callers pad both innings to the same over numbers.
        super(context, R.layout.dialog_listview, FI_overNum);

        this.context = context;
        this.FI_overNum = FI_overNum;
        this.FI_overRuns = FI_overRuns;
        this.FI_overBowlers = FI_overBowlers;
        this.FI_overBatsmens = FI_overBatsmens;
        this.FI_overBalls_BallType = FI_overBalls_BallType;
        this.FI_overBalls_comRuns = FI_overBalls_comRuns;
        this.FI_overBalls_circle = FI_overBalls_circle;
        this.SI_overNum = SI_overNum;
        this.SI_overRuns = SI_overRuns;
        this.SI_overBowlers = SI_overBowlers;
        this.SI_overBatsmens = SI_overBatsmens;
        this.SI_overBalls_BallType = SI_overBalls_BallType;
        this.SI_overBalls_comRuns = SI_overBalls_comRuns;
        this.SI_overBalls_circle = SI_overBalls_circle;

        // Padding appends missing overs at the end, so rows are sorted by over number here.
        for (int i = 0; i < FI_overNum.size(); i++) {
            rowOrder.add(i);
        }
        // Collections.sort is stable, so overs with the same number keep their insertion order.
        // For example, FI_overNum ["1","2","4","3"] gives rowOrder [0,1,3,2].
        Collections.sort(rowOrder, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Integer.compare(overNumber(CustomAdapterOversTab.this.FI_overNum.get(a)), overNumber(CustomAdapterOversTab.this.FI_overNum.get(b)));
            }
        });
    }

    /**
     * Surrounding spaces are trimmed. Text that does not parse, such as "" or "1a", maps to
     * MAX_VALUE, so it sorts last instead of throwing.
     */
    private static int overNumber(String over) {
        try {
            return Integer.parseInt(over.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        View listViewItem = inflater.inflate(R.layout.row_overs_tab, null, true);

        int fi = rowOrder.get(position);
        String over = FI_overNum.get(fi);
        // The second innings row is matched by over number, not by position.
        int si = SI_overNum.indexOf(over);

        TextView tv_overNum = listViewItem.findViewById(R.id.tv_overNum);
        tv_overNum.setText("Over " + over);

        fillInning(listViewItem.findViewById(R.id.tv_FI_runs), listViewItem.findViewById(R.id.tv_FI_bowlers),
                listViewItem.findViewById(R.id.tv_FI_batsmen), listViewItem.findViewById(R.id.LL_FI_balls),
                FI_overRuns.get(fi), FI_overBowlers.get(fi), FI_overBatsmens.get(fi), FI_overBalls_BallType.get(fi), FI_overBalls_circle.get(fi));
        // Over numbers are matched here as exact strings, unlike the trimmed parse used for
        // sorting. So " 3" and "3" do not match, and the right half shows dashes.
        if (si > -1) {
            fillInning(listViewItem.findViewById(R.id.tv_SI_runs), listViewItem.findViewById(R.id.tv_SI_bowlers),
                    listViewItem.findViewById(R.id.tv_SI_batsmen), listViewItem.findViewById(R.id.LL_SI_balls),
                    SI_overRuns.get(si), SI_overBowlers.get(si), SI_overBatsmens.get(si), SI_overBalls_BallType.get(si), SI_overBalls_circle.get(si));
        } else {
            // Passing "-" as runs triggers the early return in fillInning, so the other four
            // values are never read.
            fillInning(listViewItem.findViewById(R.id.tv_SI_runs), listViewItem.findViewById(R.id.tv_SI_bowlers),
                    listViewItem.findViewById(R.id.tv_SI_batsmen), listViewItem.findViewById(R.id.LL_SI_balls),
                    "-", "-", "-", "-", "-");
        }

        return listViewItem;
    }

    private void fillInning(TextView tv_runs, TextView tv_bowlers, TextView tv_batsmen, LinearLayout LL_balls,
                            String runs, String bowlers, String batsmen, String ballTypes, String circles) {
        // Clearing first means the container holds only the circles added below.
        LL_balls.removeAllViews();
        // Only the runs value is tested for the marker. A first-innings over whose runs is "-"
        // also shows dashes and no balls.
        if (runs.equals("-")) {
            tv_runs.setText("-");
            tv_bowlers.setText("");
            tv_batsmen.setText("");
            return;
        }
        tv_runs.setText(runs + " runs");
        tv_bowlers.setText(bowlers);
        tv_batsmen.setText(batsmen);

        // String.split drops trailing empty strings but keeps inner ones, so "1,,W" gives three
        // entries. The empty middle one is skipped below while k still advances, which keeps types
        // and circles aligned by index.
        String[] arrType = ballTypes.split(",");
        String[] arrCircle = circles.split(",");
        for (int k = 0; k < arrCircle.length; k++) {
            if (arrCircle[k].equals("")) {
                continue;
            }
            TextView tv = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are in raw pixels, while setTextSize(float) takes scaled pixels.
            // So the spacing does not grow with screen density, but the text does.
            lp.setMargins(2, 2, 2, 2);
            tv.setLayoutParams(lp);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(9);
            tv.setPadding(6, 6, 6, 6);
            // When the type list is shorter than the circle list, the missing type is "". That
            // draws the plain black circle unless the circle text contains "W", which turns it
            // red.
            CustomAdapterCommentry.setBallCircle(tv, k < arrType.length ? arrType[k] : "", arrCircle[k]);
            LL_balls.addView(tv);
        }
    }
}
