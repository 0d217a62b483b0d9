package com.ralrero.SpinActivity;

import android.app.Activity;

/**
 * Common base of every screen of the app.
 */
public class BaseActivity extends Activity {
}
