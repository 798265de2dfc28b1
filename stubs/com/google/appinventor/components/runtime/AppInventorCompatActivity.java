// Stand-in for the App Inventor components runtime's AppInventorCompatActivity: the activity that
// a form is.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  /** Whether the screens keep the classic look, as the compiled screens say. */
  private static boolean classicMode;

  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
