package com.ralrero.SpinActivity;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.ralrero.spinandscratch.LoginActivity;
import com.ralrero.spinandscratch.MainActivity;

/**
 * Submit on the login screen. The first failing field gets an error; a valid email and a password
 * store login = 1 in the MyPref preferences that SplashActivity reads, open MainActivity and close
 * the login screen.
 */
public class EmailSubmitListener implements View.OnClickListener {
    public final LoginActivity activity;

    public EmailSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText emailInput = LoginActivity.getEmailEditText(activity);
        EditText passwordInput = LoginActivity.getPasswordEditText(activity);
        String email = emailInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (email.isEmpty()) {
            emailInput.setError("Enter Email");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailInput.setError("Invalid Email");
        } else if (password.isEmpty()) {
            passwordInput.setError("Enter Password");
        } else {
            activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("login", 1).commit();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
