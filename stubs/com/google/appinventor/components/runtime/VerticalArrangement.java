// Stand-in for the App Inventor components runtime's VerticalArrangement: a column holding the
// components made in it.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

public class VerticalArrangement extends VisibleComponent implements ComponentContainer {
  public VerticalArrangement(ComponentContainer container) {
    super(container, Form.newColumn(container.$form()));
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(VisibleComponent component) {
    ((LinearLayout) view).addView(component.view);
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment) {
    ((LinearLayout) view).setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
  }
}
