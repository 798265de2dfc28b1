// Stand-in for the App Inventor components runtime's ComponentContainer: what a component is made
// in, the form or an arrangement.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
  Form $form();

  void $add(VisibleComponent component);
}
