// Stand-in for App Inventor's compiled YAIL runtime: the primitives that the compiled screens call
// to set properties, call component methods, make components in the REPL and switch screens.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import kawa.standard.Scheme;

public class runtime implements Runnable {
  public static final runtime $instance = new runtime();
  /** TRUE only in the companion (the REPL); this app is not the companion. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
  /** The form the blocks run on. */
  public static Object $Stthis$Mnform$St;
  private boolean ready;

  /** Readies the module's globals, once. */
  @Override
  public void run() {
    if (!ready) {
      ready = true;
      $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  private static Form form() {
    return (Form) $Stthis$Mnform$St;
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    form().addToFormEnvironment(name, value);
  }

  /** Makes a component in the current form at once, binds its field and name, then runs its init thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, form().lookupInFormEnvironment((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3(form(), componentName, component);
    form().addToFormEnvironment((Symbol) componentName, component);
    return Scheme.applyToArgs.apply1(initThunk);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return call(component, property, coerce(value, type));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    Object[] values = ((LList) args).toArray();
    Object[] valueTypes = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++)
      values[i] = coerce(values[i], valueTypes[i]);
    return call(component, method, values);
  }

  /** Calls the member of that name on the component bound to the symbol in the current form. */
  private static Object call(Object componentName, Object member, Object... args) throws Throwable {
    Object component = form().lookupInFormEnvironment((Symbol) componentName);
    return ((Procedure) GetNamedPart.getNamedPart.apply2(component, member)).applyN(args);
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        return String.valueOf(value);
      case "boolean":
        if (value instanceof Boolean)
          return value;
        break;
      case "number":
        if (value instanceof Number)
          return value;
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not of the type " + type, "Bad Value");
  }

  public static Object openAnotherScreen(Object screenName) {
    form().switchForm(screenName.toString());
    return null;
  }

  public static Object closeApplication() {
    form().finishApplication();
    return null;
  }
}
