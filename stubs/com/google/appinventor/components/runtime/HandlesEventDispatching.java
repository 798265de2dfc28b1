// Stand-in for the App Inventor components runtime's HandlesEventDispatching: the form, which runs
// the handler of an event that one of its components raised.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
