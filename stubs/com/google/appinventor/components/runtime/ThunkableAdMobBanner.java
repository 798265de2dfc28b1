// Stand-in for the ad banner component: ads are a service, and this one never touches a network.
// It shows nothing until made Visible, then a plain placeholder with the word "Ad"; LoadAd raises
// AdLoaded at once.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ThunkableAdMobBanner extends VisibleComponent {
  private String adUnitId;
  private boolean testMode;

  public ThunkableAdMobBanner(ComponentContainer container) {
    super(container, new TextView(container.$form()));
    TextView placeholder = (TextView) view;
    placeholder.setText("Ad");
    placeholder.setGravity(Gravity.CENTER);
    placeholder.setTextColor(Color.BLACK);
    placeholder.setBackgroundColor(Color.LTGRAY);
    Visible(false);
  }

  public void AdUnitID(String id) {
    adUnitId = id;
  }

  public void TestMode(boolean test) {
    testMode = test;
  }

  public void LoadAd() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
