package com.ralrero.SpinActivity;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.TextView;

import java.util.List;

public class WithdrawQueries
{
    // get user all withdraw history
    public static void loadWithdrawals(Activity context, List<TransactionItem> withdrawList)
    {
        // Clearing first means the list holds only rows from this query, none from earlier loads.
        ActivityHelper helper = new ActivityHelper(context);
        // select all withdraw history
        Cursor cursor = helper.getReadableDatabase().rawQuery( "select * from withdraw",null);
        // move to the first row
        cursor.moveToFirst();
        withdrawList.clear();
        // fetch data from database
        for (int i = 0; i < cursor.getCount(); i++)
        {
            TransactionItem transactionDetail = new TransactionItem();
            // Columns are read by position, so this depends on the column order of the withdraw
            // table.
            String withdrawId = cursor.getString(0);
            String amount = cursor.getString(1);
            String withdrawType = cursor.getString(2);
            String time = cursor.getString(3);
            String date = cursor.getString(4);
            Log.e("inesert", "onClick: " +withdrawId+"   "+amount+"     "+withdrawType+"   "+time+"    "+date );
            cursor.moveToNext();
            transactionDetail.id=withdrawId;
            transactionDetail.amount=amount;
            transactionDetail.type=withdrawType;
            transactionDetail.time=time;
            transactionDetail.date=date;
            withdrawList.add(transactionDetail);
        }
        cursor.close();
        helper.close();
    }

    // check For internet Connection
    public  static  boolean isNetworkAvailable(Activity activity)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only checks that an active network exists, not whether it is connected.
        return activeNetworkInfo != null;
    }
    public static String preferenceDataName="preference_data";
    public static String luckySpinName="Lucky_Spin";
    public static String scratchCardName="Scratch_Card";
    public static String dailyBonusName="Daily_Bonus";

    // show balance in the given view
    public  static void showBalance(ActivityHelper helper, TextView totalBalance)
    {
        // select Sum of all transaction of user from database
        SQLiteDatabase database = helper.getReadableDatabase();

            // SUM over an empty table yields NULL, so tranTotal is null when there are no
            // transactions.
            Cursor cursor = database.rawQuery("select SUM(amount) as Total FROM tranjection",null);
            cursor.moveToFirst();
            String tranTotal = cursor.getString(cursor.getColumnIndex("Total"));
            cursor.close();
            // The sum is the balance: a withdrawal leaves the coins that remain as the only
            // tranjection row, so the withdraw table is not read; with no row, "00" is shown.
                if (tranTotal==null)
                {
                    totalBalance.setText("00");

                }
                else {
                    // calculate total balance
                    totalBalance.setText(tranTotal);

                }
    }

}
