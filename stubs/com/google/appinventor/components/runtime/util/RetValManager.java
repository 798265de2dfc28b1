// Stand-in for the App Inventor components runtime's RetValManager, the companion's channel for
// results and errors; outside the companion an error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", String.valueOf(error));
  }
}
