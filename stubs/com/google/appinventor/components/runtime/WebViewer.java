// Stand-in for the App Inventor components runtime's WebViewer: a WebView that loads HomeUrl.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends VisibleComponent {
  public WebViewer(ComponentContainer container) {
    super(container, new WebView(container.$form()));
  }

  public void HomeUrl(String url) {
    ((WebView) view).loadUrl(url);
  }
}
