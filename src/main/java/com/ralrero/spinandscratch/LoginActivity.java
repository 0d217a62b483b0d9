/*
 * Shows the login form and gives the submit button an EmailSubmitListener only when
 * WithdrawQueries reports a network connection. Without one it shows a non-cancelable no-internet
 * dialog whose refresh button gets a LoginRetryListener, and submitButton is left without any
 * listener.
 */
package com.ralrero.spinandscratch;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralrero.SpinActivity.BaseActivity;
import com.ralrero.SpinActivity.EmailSubmitListener;
import com.ralrero.SpinActivity.LoginRetryListener;
import com.ralrero.SpinActivity.WithdrawQueries;

public class LoginActivity extends BaseActivity {
    public EditText emailEditText,passwordEditText;
    public Button submitButton, refreshButton;

    /**
     * The static getters give other classes the two input fields.
     */
    public static EditText getEmailEditText(LoginActivity activity) {
        return activity.emailEditText;
    }

    public static EditText getPasswordEditText(LoginActivity activity) {
        return activity.passwordEditText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        emailEditText = findViewById(R.id.EmilEdittext);
        passwordEditText = findViewById(R.id.PasswordEditText);
        submitButton=findViewById(R.id.SubmitButton);

        // Checked once, in onCreate; nothing in this class checks again.
        if(WithdrawQueries.isNetworkAvailable(this))
        {
            submitButton.setOnClickListener(new EmailSubmitListener(this));
        }else{
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogLayout =layoutInflater.inflate(R.layout.dialog_no_internet,null,false);
            Dialog noInternetDialog = new Dialog(LoginActivity.this);
            noInternetDialog.setContentView(dialogLayout);
            // Non-cancelable, so back or an outside tap does not dismiss it; the retry listener
            // receives this dialog as well as the activity.
            noInternetDialog.setCancelable(false);
            refreshButton = dialogLayout.findViewById(R.id.refreshButton);
            refreshButton.setOnClickListener(new LoginRetryListener(this, noInternetDialog));
            noInternetDialog.show();

        }
    }
}
