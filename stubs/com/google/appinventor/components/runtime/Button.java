// Stand-in for the App Inventor components runtime's Button: raises Click when clicked.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Button extends VisibleComponent {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }
}
