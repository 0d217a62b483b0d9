/*
 * Splash screen that stores an "idName" value of 12 and reads the login state from the "MyPref"
 * file, then hands control to SplashDelayRunnable after 1500 ms. showConnectionDialog routes by
 * connectivity. When Wi-Fi or mobile data is connected, it opens MainActivity for login state 1 or
 * LoginActivity otherwise and finishes the splash. When neither is connected, it shows a
 * no-internet dialog whose refresh button gets a SplashRefreshListener.
 */
package com.ralrero.spinandscratch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;

import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.SplashCancelListener;
import com.ralrero.SpinActivity.SplashDelayRunnable;
import com.ralrero.SpinActivity.SplashRefreshListener;

public class SplashActivity extends BaseActivity {
    public int loginState;
    public Button refreshButton;
    /**
     * Static, so these outlive the activity; both are reassigned in every onCreate.
     */
    public static SharedPreferences prefs;
    public Dialog dialog;
    public static SharedPreferences.Editor prefsEditor;

    @SuppressLint({"SourceLockedOrientationActivity", "MissingInflatedId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MyApplication.getInstance();


        prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putInt("idName", 12);
        prefsEditor.apply();

        // -1 when "login" was never stored, which routes to LoginActivity.
        loginState = prefs.getInt("login", -1);
        // A no-argument Handler uses the current thread's looper, so the runnable runs on the main
        // thread after 1500 ms.
        new Handler().postDelayed(new SplashDelayRunnable(this), 1500);
    }
    public static void checkConnection(SplashActivity activity) {
        activity.showConnectionDialog();
    }

    public static Dialog getDialog(SplashActivity activity) {
        return activity.dialog;
    }
    public final void showConnectionDialog() {
        // A new dialog on each call replaces the field, so getDialog returns the latest one.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, but back still cancels the dialog, which reaches
        // SplashCancelListener.
        dialog.setOnCancelListener(new SplashCancelListener(this));
        refreshButton = dialog.findViewById(R.id.refreshButton);


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Online if either network exists and is connected; a device may lack one of them
        boolean isOnline = (wifiInfo != null && wifiInfo.isConnected()) | (mobileInfo != null && mobileInfo.isConnected());
        if(isOnline){
            if (dialog.isShowing()) dialog.dismiss();

            if(loginState == 1){
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            else{
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
        else{
            dialog.show();
            refreshButton.setOnClickListener(new SplashRefreshListener(this));
        }
    }
}
