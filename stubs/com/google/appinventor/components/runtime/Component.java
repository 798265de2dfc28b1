// Stand-in for the App Inventor components runtime's Component: a part of a screen, which raises
// its events through the form it belongs to.
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
