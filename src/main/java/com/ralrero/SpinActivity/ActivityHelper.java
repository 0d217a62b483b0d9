package com.ralrero.SpinActivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's database: earned coins in tranjection, paid-out withdrawals in withdraw. The
 * constructor only keeps the context, so screens may create it in a field initializer.
 */
public class ActivityHelper extends SQLiteOpenHelper {
    public static final String databaseName = "spin_scratch.db";

    public ActivityHelper(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");
        db.execSQL("create table withdraw(id integer primary key AUTOINCREMENT,wamount integer,type text,time text,date text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Adds a row of coins earned in the given category, stamped with today's date and time.
    public void addTransaction(String category, int amount) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("main_cat", category);
        values.put("amount", amount);
        values.put("date", new SimpleDateFormat("dd-MM-yyyy").format(now));
        values.put("time", new SimpleDateFormat("hh:mm a").format(now));
        getWritableDatabase().insert("tranjection", null, values);
    }

    public void addCoins(String category, int amount) {
        addTransaction(category, amount);
    }

    // Records a withdrawal of the given type.
    public void addWithdrawal(String type, int amount) {
        Date now = new Date();
        ContentValues values = new ContentValues();
        values.put("wamount", amount);
        values.put("type", type);
        values.put("time", new SimpleDateFormat("hh:mm a").format(now));
        values.put("date", new SimpleDateFormat("dd-MM-yyyy").format(now));
        getWritableDatabase().insert("withdraw", null, values);
    }
}
