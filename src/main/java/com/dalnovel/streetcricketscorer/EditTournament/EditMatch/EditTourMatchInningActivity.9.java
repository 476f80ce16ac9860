package com.dalnovel.streetcricketscorer.EditTournament.EditMatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.DatabaseReference;
import com.dalnovel.streetcricketscorer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class EditTourMatchInningActivity extends AppCompatActivity {

    public static String FI_int_data;
    public static int FIUndoBalls=0;

    public static int Target=0;
    public static int curScore=0;
    public static int FI_TeamScore=0;

    public static DatabaseReference liveMatchDB;

    // =================================================================================================================================

       //(////////////////////////////        Updating First Inning        \\\\\\\\\\\\\\\\\\\\\\\\\\\\\\)\\

    // =================================================================================================================================

                public static void showDialog_EditTotal( final Activity activity) {        // ------- Dialog for editing the first inning total score ----------------//
        // FI_int_data, liveMatchDB, FIUndoBalls and curScore must already be set, because the OK
        // handler reads them all. FI_int_data needs at least 15 comma-separated fields.
        View dialog_editTotal = LayoutInflater.from(activity).inflate(R.layout.custom_edit_totalscore, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialog_editTotal);

        final EditText editText_editTotal =  dialog_editTotal.findViewById(R.WideMenuIds.editext_score);
        final TextView textView_header=dialog_editTotal.findViewById(R.WideMenuIds.textView_header);
        Button button_EditTotalOK=dialog_editTotal.findViewById(R.WideMenuIds.button);

        editText_editTotal.setText(""+FI_TeamScore);
        textView_header.setText("Edit  Total  Score : "+FI_TeamScore);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        // The dialog closes only after a successful save, so on invalid input it stays open for
        // correction.
        alertDialog.show();

        button_EditTotalOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strScore = editText_editTotal.getText().toString().trim();
                if (strScore.equals("")) {
                    Toast.makeText(activity, "Score should not be empty", Toast.LENGTH_SHORT).show();
                } else {
                    int intScore = Integer.parseInt(strScore);
                    // The checks run in order: empty, then zero or negative, then not above
                    // curScore. Only the first failing check shows a toast.
                    if (intScore <= 0) {
                        Toast.makeText(activity, "Score should not be zero", Toast.LENGTH_LONG).show();

                    } else {
                        if(intScore <= curScore){
                            Toast.makeText(activity, "Score should not be less than or equals to current score (in 2nd inng)", Toast.LENGTH_LONG).show();
                        }
                        else {
                            FI_TeamScore = intScore;
                            // The target is one more than the first-inning total, e.g. a total of
                            // 120 gives a target of 121.
                            Target = FI_TeamScore + 1;
                            String[] f_indata = FI_int_data.split(",");

                            // replace the total score (first field) of the last undo-ball entry
                            String updated_int_data = FI_TeamScore + "," + f_indata[1] + "," + f_indata[2] + "," + f_indata[3] + "," + f_indata[4] + "," + f_indata[5] + "," +
                                    f_indata[6] + "," + f_indata[7] + "," + f_indata[8] + "," + f_indata[9] + "," + f_indata[10] + "," +
                                    f_indata[11] + "," + f_indata[12] + "," + f_indata[13] + "," + f_indata[14];

                            Map<String, Object> updated_edit_data = new HashMap<String, Object>();
                            updated_edit_data.put("Target", Target);
                            updated_edit_data.put("/undo_ball_data/1st/" + FIUndoBalls + "/int_data", updated_int_data);
                            // Both paths go in one updateChildren call, so Target and the undo
                            // entry are written together. The local static fields have already
                            // changed, even if the write later fails.
                            liveMatchDB.updateChildren(updated_edit_data);

                            alertDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

                /**
                 * Each row is [runs, a1, b1]. a1 and b1 need at least runs.size() entries, and
                 * columns 0 and 1 must parse as doubles. Rows sort ascending on column 0, then
                 * descending on column 1. Column 2 is only carried along. Example:
                 * (10,2),(5,1),(10,3) sorts to (5,1),(10,3),(10,2).
                 */
                public static String[][] arraySort_AscDesc(ArrayList< String > runs,ArrayList< String > a1,ArrayList< String > b1) {   // first sort of low to high, then high to low
               String[][] sorted_score = new String[runs.size()][3];
               for (int i = 0 ;i < runs.size(); ++i) {
                       for (int j = 0; j < 3; ++j) {
                              if(j==0) sorted_score[i][j] = runs.get(i);
                              else if(j==1) sorted_score[i][j] = a1.get(i);
                              else sorted_score[i][j] = b1.get(i);
                                }
                            }
                        // Setting order to -1 would reverse both sort keys at once.
                        final int order = 1;
                        // Arrays.sort on objects is stable, so rows equal in both keys keep their
                        // input order.
                        Arrays.sort(sorted_score, new Comparator< String[] >() {
                        public int compare(String[] entry1, String[] entry2) {
                             if(     ( Double.parseDouble(entry2[0]) <  Double.parseDouble(entry1[0]) )       )            return order *1  ;
                               else if (  ( Double.parseDouble(entry2[0]) >  Double.parseDouble(entry1[0])  )    )      return order * -1;  // primary sorting is on the first column
                               else if (  ( Double.parseDouble(entry2[1]) >  Double.parseDouble(entry1[1])  )    )      return order *1  ;
                               else if (  ( Double.parseDouble(entry2[1]) <  Double.parseDouble(entry1[1])  )    )      return order * -1;
                               else return 0;
                        }
                         });
               return sorted_score;
                 }

                 /**
                  * Same row layout and preconditions as arraySort_AscDesc. Rows sort descending on
                  * column 0, then descending on column 1. Example: (5,1),(10,2),(10,3) sorts to
                  * (10,3),(10,2),(5,1).
                  */
                 public static String[][] arraySort_DescDesc(ArrayList< String > score, ArrayList< String > a1, ArrayList< String > b1) {   // first sort of high to low
                   String[][] sorted_score = new String[score.size()][3];

                   for (int i = 0; i < score.size(); ++i) {
                     for (int j = 0; j < 3; ++j) {
                       if (j == 0) sorted_score[i][j] = score.get(i);
                       else if (j == 1) sorted_score[i][j] = a1.get(i);
                       else sorted_score[i][j] = b1.get(i);
                     }
                   }
                   final int order = 1;
                   Arrays.sort(sorted_score, new Comparator<String[]>() {
                             public int compare(String[] entry1, String[] entry2) {
                               if ((Double.parseDouble(entry2[0]) > Double.parseDouble(entry1[0]))) return order * 1;
                               else if ((Double.parseDouble(entry2[0]) < Double.parseDouble(entry1[0]))) return order * -1;  // primary sorting is on the first column
                               else if ((Double.parseDouble(entry2[1]) > Double.parseDouble(entry1[1]))) return order * 1;
                               else if ((Double.parseDouble(entry2[1]) < Double.parseDouble(entry1[1]))) return order * -1;
                               else return 0;
                             }
                           });
                       return sorted_score;
                     }

                         /**
                          * Same row layout and preconditions as arraySort_AscDesc. Rows sort
                          * descending on column 0, then ascending on column 1. Example:
                          * (5,1),(10,3),(10,2) sorts to (10,2),(10,3),(5,1).
                          */
                         public static String[][] arraySort_DescAsc(ArrayList< String > score, ArrayList< String > a1,ArrayList< String > b1) {   // first sort of high to low ====(sorting according to high scores)
                           String[][] sorted_score = new String[score.size()][3];
                           for (int i = 0 ;i < score.size(); ++i) {
                               for (int j = 0; j < 3; ++j) {
                                   if(j==0) sorted_score[i][j] = score.get(i);
                                   else if(j==1) sorted_score[i][j] = a1.get(i);
                                   else sorted_score[i][j] = b1.get(i);
                                }
                           }
                             final int order = 1;
                             Arrays.sort(sorted_score, new Comparator< String[] >() {
                                  public int compare(String[] entry1, String[] entry2) {
                                     if(     ( Double.parseDouble(entry2[0]) >  Double.parseDouble(entry1[0]) )       )            return order *1  ;
                                                     else if (  ( Double.parseDouble(entry2[0]) <  Double.parseDouble(entry1[0])  )    )      return order * -1;  // primary sorting is on the first column
                                                     else if (  ( Double.parseDouble(entry2[1]) < Double.parseDouble(entry1[1])  )    )      return order *1  ;
                                                     else if (  ( Double.parseDouble(entry2[1]) > Double.parseDouble(entry1[1])   )    )      return order * -1;
                                                     else return 0;
                                                    }
                                         });
                                 return sorted_score;
                                 }



          @Override
           public boolean onKeyDown(int keyCode, KeyEvent event) {
               // Only the first back press finishes the activity. Auto-repeat events from a held
               // key go to the default handling.
               if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                   finish();
                  return true;
               }
              return super.onKeyDown(keyCode, event);
           }

}
