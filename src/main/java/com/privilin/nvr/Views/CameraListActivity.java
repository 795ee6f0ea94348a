/*
 * Declares an activity with no members, inheriting all its behaviour from Activity.
 */
package com.privilin.nvr.Views;

import android.app.Activity;

public class CameraListActivity extends Activity {
}
