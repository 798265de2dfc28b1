/*
 * Builds a launcher screen with a title label, a vertical arrangement holding six buttons that
 * each open the screen named "record", and a notifier that asks before the app exits.
 * run(CallContext) declares every component, handler and event. Outside the REPL it only queues
 * them on this form's lists and environment, and $define then replays those queues in declaration
 * order: global variables, form properties, component creation, property initialisers and finally
 * Initialize calls. Events reach handlers through dispatchEvent, which finds a handler in the form
 * environment by the component and event name. All of this shares the instance fields holding the
 * queues and the two environments.
 */
package com.talvelor.Apna_Bazar;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The launcher screen: a title and six buttons that each open the screen "record". Back asks
 * whether to exit. Built like record_: run queues components, events and properties, and $define
 * builds them, so the component symbols must spell the field names exactly.
 */
public class Screen2 extends Form implements Runnable {
  /**
   * Debug flag; run resets it to FALSE on every run.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Deferred setup thunks, newest first; $define reverses the list and forces each one once,
   * before any component is made.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Component descriptors, newest first, each a four-element list (container, type, name, init
   * thunk); $define reverses the list and walks it three times.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pending global variables, each a two-element list (symbol, value thunk), newest first.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Pending event registrations, each a pair whose car is the component symbol and whose cdr is
   * the event symbol.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Maps names to this form, its components and its event handlers; dispatchEvent and
   * lookupHandler read it, and run recreates it, so it starts empty on every run.
   */
  public Environment form$Mnenvironment;
  /**
   * Holds the values of global variables, filled by $define from the pending global-variable list.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Component fields stay null until $define creates each component and stores it here through
   * SlotSet, looking the field up by its symbol name.
   */
  public Label Label1;
  public VerticalArrangement VerticalArrangement1;
  public Button Button2;
  public Button Button3;
  public Button Button4;
  public Button Button1;
  public Button Button5;
  public Button Button6;
  public Notifier Notifier1;
  /**
   * Set by run to the same symbol that names the form environment.
   */
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Static handle to the live screen: run sets it to null and $define sets it to this instance
   * once run returns.
   */
  public static Screen2 Screen2 = null;

  static final SimpleSymbol SYM_SCREEN2;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_SIZING;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_NUMBER;
  static final SimpleSymbol SYM_SCREEN2_BACK_PRESSED;
  static final SimpleSymbol SYM_BACK_PRESSED;
  static final SimpleSymbol SYM_NOTIFIER1;
  static final SimpleSymbol SYM_SHOW_CHOOSE_DIALOG;
  static final SimpleSymbol SYM_LABEL1;
  static final SimpleSymbol SYM_TEXT_PROPERTY;
  static final SimpleSymbol SYM_VERTICAL_ARRANGEMENT1;
  static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
  static final SimpleSymbol SYM_CLICK;
  static final SimpleSymbol SYM_BUTTON2;
  static final SimpleSymbol SYM_BUTTON2_CLICK;
  static final SimpleSymbol SYM_BUTTON3;
  static final SimpleSymbol SYM_BUTTON3_CLICK;
  static final SimpleSymbol SYM_BUTTON4;
  static final SimpleSymbol SYM_BUTTON4_CLICK;
  static final SimpleSymbol SYM_BUTTON1;
  static final SimpleSymbol SYM_BUTTON1_CLICK;
  static final SimpleSymbol SYM_BUTTON5;
  static final SimpleSymbol SYM_BUTTON5_CLICK;
  static final SimpleSymbol SYM_BUTTON6;
  static final SimpleSymbol SYM_BUTTON6_CLICK;
  static final SimpleSymbol SYM_NOTIFIER_LENGTH;
  static final SimpleSymbol SYM_NOTIFIER1_AFTER_CHOOSING;
  static final SimpleSymbol SYM_AFTER_CHOOSING;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  /**
   * Class names handed to Invoke.make in $define, or to the runtime in the REPL; each
   * REPL/packaged pair spells the same class.
   */
  static final FString TYPE_LABEL_REPL;
  static final FString TYPE_LABEL;
  static final FString TYPE_VERTICAL_ARRANGEMENT_REPL;
  static final FString TYPE_VERTICAL_ARRANGEMENT;
  static final FString TYPE_BUTTON_REPL;
  static final FString TYPE_BUTTON;
  static final FString TYPE_NOTIFIER_REPL;
  static final FString TYPE_NOTIFIER;
  /**
   * Coercion types for the five ShowChooseDialog arguments, in order: four text values and one
   * boolean.
   */
  static final LList TYPES_SHOW_CHOOSE_DIALOG;

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is set before super.onCreate, so it is already in place while the base Form
    // does its creation work.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Scheme-callable wrappers for the methods of this class, built in the constructor from a
   * selector number and an argument-count code.
   */
  public final ModuleMethod onCreate;

  public void androidLogForm(Object message) {
  }

  public final ModuleMethod android$Mnlog$Mnform;

  public void addToFormEnvironment(Symbol var, Object val) {
    // The message is formatted in full before the binding is made; an existing binding under the
    // same symbol is replaced by put.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.form$Mnenvironment, val));
    this.form$Mnenvironment.put(var, val);
  }

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public Object lookupInFormEnvironment(Symbol var, Object default$Mnvalue) {
    boolean hasEnvironment = this.form$Mnenvironment != null;
    // Falls back to the default both when the environment has not been built yet and when the
    // symbol is unbound, so a missing handler or component comes back as the default rather than
    // as an exception.
    return (hasEnvironment && this.form$Mnenvironment.isBound(var)) ? this.form$Mnenvironment.get(var) : default$Mnvalue;
  }

  public Object lookupInFormEnvironment(Symbol var) {
    // The one-argument form uses FALSE as the default, the value dispatchEvent and $define test
    // against.
    return lookupInFormEnvironment(var, Boolean.FALSE);
  }

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  public boolean isBoundInFormEnvironment(Symbol var) {
    // Unlike lookupInFormEnvironment, this reads the environment without a null test, so it needs
    // run to have built form$Mnenvironment first.
    return this.form$Mnenvironment.isBound(var);
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public void addToGlobalVarEnvironment(Symbol var, Object val) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.global$Mnvar$Mnenvironment, val));
    this.global$Mnvar$Mnenvironment.put(var, val);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    // Cons puts the newest event at the front; $define walks this list as it stands and reads the
    // component with car and the event with cdr.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mnevents;

  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    // The element order fixed here (container, type, name, thunk) is the order $define reads back
    // with car, cadr, caddr and cadddr.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mncomponents;

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    // Stored as (var thunk), read back in $define with car and cadr.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public void addToFormDoAfterCreation(Object thunk) {
    // Each entry here is forced by $define with misc.force, so it may be a Promise such as the one
    // run queues for the form properties.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public void sendError(Object error) {
    // A null error is passed on as null rather than as the text "null".
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod send$Mnerror;

  public void processException(Object ex) {
    try {
      // Looks up the getMessage member of the exception and applies it with no arguments, so
      // message is the exception's own message text.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      // The dialog title is the error type for a YailRuntimeError and "Runtime Error" for any
      // other exception; the button reads "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable thr) {
      // Anything thrown while building or showing the alert leaves unchecked through rethrow,
      // because this method declares no checked exceptions.
      throw rethrow(thr);
    }
  }

  public final ModuleMethod process$Mnexception;

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Component names are matched as symbols, so "Button2" becomes the symbol Button2 that run
    // stored in the form environment.
    Symbol sym = misc.string$To$Symbol(componentName);
    Object gotit = Boolean.TRUE;
    // A name that is not bound in the form environment belongs to no component of this screen, so
    // the delegation is dropped below.
    if (isBoundInFormEnvironment(sym)) {
      // Identity check: the handler runs only for the very object bound under that name, so a
      // different object that happens to carry the same name is refused and false is returned.
      if (lookupInFormEnvironment(sym) == component) {
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The Java argument array becomes a Scheme list, e.g. the AfterChoosing choice "Yes"
          // arrives as the list ("Yes") and is passed as Notifier1$AfterChoosing's single
          // argument.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A permission failure in any event other than the form's own PermissionNeeded goes to
          // PermissionDenied; a failure inside PermissionNeeded itself is shown as a runtime error
          // instead, so it does not lead back into another permission event.
          if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded")))
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          else
            processException(exception);
          gotit = Boolean.FALSE;
        } catch (Throwable exception) {
          // Any other failure is logged, printed and shown in the runtime error dialog; the event
          // is reported as not handled.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          gotit = Boolean.FALSE;
        }

      } else
        gotit = Boolean.FALSE;
    } else {
      // Unregisters the pair so the dispatcher stops delegating this event to the screen.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      gotit = Boolean.FALSE;
    }
    // True only when a bound handler ran without throwing; every other path has set gotit to
    // FALSE.
    return (gotit != Boolean.FALSE);
  }

  public final ModuleMethod dispatchEvent;

  public Object lookupHandler(Object componentName, Object eventName) {
    // The full event name must match the symbol a handler was stored under in run, such as
    // Button2$Click, or the lookup returns FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  public final ModuleMethod lookup$Mnhandler;

  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run builds any Scheme data.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure while queueing is shown to the user and setup goes on with whatever was queued
        // before it.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The screen is published and bound under its own name only after run, which sets the static
      // field to null and rebuilds the form environment.
      Screen2 = this;
      // Components whose container is Screen2 are created by looking this binding up, so it must
      // exist before the creation loop below.
      addToFormEnvironment(SYM_SCREEN2, this);
      // Registers each queued (component . event) pair with the dispatcher, newest first, since
      // this list is not reversed.
      for (Object obj = this.events$Mnto$Mnregister; obj != LList.Empty; ) {
        Pair pair;
        try {
          pair = (Pair) obj;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, obj);
        }
        Object eventInfo = pair.getCar();
        obj = pair.getCdr();
        Object component$Mndb$Mnname$Mnquoted = lists.car.apply1(eventInfo);
        String componentName = (component$Mndb$Mnname$Mnquoted == null ? null : component$Mndb$Mnname$Mnquoted.toString());
        Object event$Mndb$Mnname$Mnquoted = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName, (event$Mndb$Mnname$Mnquoted == null ? null : event$Mndb$Mnname$Mnquoted.toString()));
      }
      try {
        // Queued last, so after the reversal it is bound last; run queues no other global
        // variables on this screen, so it is the only entry.
        addToGlobalVars(SYM_THE_NULL_VALUE, NULL$Mnvalue$Mnthunk);
        // The list was built by consing, so reversing it restores declaration order.
        LList varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        for (Object obj = varValPairs; obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object varVal = pair.getCar();
          obj = pair.getCdr();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol symbol;
          try {
            symbol = (Symbol) var;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-global-var-environment", 0, var);
          }
          // Each value thunk is called now and its result, not the thunk, is bound.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
        }
        // Forced in queue order; outside the REPL this is the form-property Promise, so the
        // screen's properties are set before any component exists.
        for (Object obj = lists.reverse(this.form$Mndo$Mnafter$Mncreation); obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object thunk = pair.getCar();
          obj = pair.getCdr();
          misc.force(thunk);
        }
        // Reversal restores declaration order: run queued Label1 first and Notifier1 last, so the
        // list holding Notifier1 at its head now starts with Label1. VerticalArrangement1
        // therefore comes before the six buttons that name it as their container.
        LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
        for (Object obj = component$Mndescriptors; obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object componentInfo = pair.getCar();
          obj = pair.getCdr();
          Object component$Mnname = lists.caddr.apply1(componentInfo);
          Object component$Mntype = lists.cadr.apply1(componentInfo);
          Object container$Mnname = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) container$Mnname;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "lookup-in-form-environment", 0, container$Mnname);
          }
          // A container must already be in the form environment: Screen2 from the binding above,
          // or VerticalArrangement1 from an earlier pass of this loop.
          Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
          // Builds the component from its class name with the container as the constructor
          // argument.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Sets the field whose name matches the component symbol, e.g. Button2 fills
          // this.Button2.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, component$Mnname);
          }
          // Binding the new object under its name is what lets dispatchEvent's identity check
          // succeed and lets later components use it as a container.
          addToFormEnvironment(componentSymbol, component$Mnobject);
        }
        // Property initialisers run only after every component exists, in the same declaration
        // order.
        for (Object obj = component$Mndescriptors; obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object componentInfo = pair.getCar();
          obj = pair.getCdr();
          Object init$Mnthunk = lists.cadddr.apply1(componentInfo);
          // A descriptor may carry FALSE for "no initialiser"; only other values are applied.
          if (init$Mnthunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(init$Mnthunk);
        }
        // Initialize is delivered last, once all components exist and have their properties set.
        for (Object obj = component$Mndescriptors; obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object componentInfo = pair.getCar();
          obj = pair.getCdr();
          Object component$Mnname = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, component$Mnname));
        }
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError is shown here; any other Throwable reaches the outer catch and is
        // rethrown.
        processException(exception);
      }
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  public final ModuleMethod $define;

  static Object form$Mnsetup() throws Throwable {
    // Sets the screen's properties one by one, each coerced to the type named by its last
    // argument; the result of the final call is returned.
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_APP_NAME, "Apna_Bazar", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_SIZING, "Fixed", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE, "Screen2", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * Null until the constructor runs; run wraps it in a Promise that $define forces.
   */
  static ModuleMethod FORM$Mnsetup$Mnthunk = null;

  public Object Screen2$BackPressed() throws Throwable {
    // Makes this the current form before the runtime looks up Notifier1.
    runtime.setThisForm();
    // The back key asks first; Notifier1$AfterChoosing acts on the answer.
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_CHOOSE_DIALOG, LList.makeList(new Object[] {"Do you want to exit?", "Exit", "Yes", "No", Boolean.FALSE}, 0), TYPES_SHOW_CHOOSE_DIALOG);
  }

  public final ModuleMethod Screen2$BackPressed;

  /**
   * The REPL and packaged initialisers set the same property; run passes one or the other
   * depending on whether the REPL is active.
   */
  static Object label1$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "Apna Bazar", SYM_TEXT);
  }

  static ModuleMethod label1$Mninit$Mnrepl$Mnthunk = null;

  static Object label1$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "Apna Bazar", SYM_TEXT);
  }

  static ModuleMethod label1$Mninit$Mnthunk = null;

  static Object verticalArrangement1$Mninit$Mnrepl() throws Throwable {
    // AlignHorizontal is coerced as a number; the same value is used by both variants.
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, Integer.valueOf(3), SYM_NUMBER);
  }

  static ModuleMethod verticalArrangement1$Mninit$Mnrepl$Mnthunk = null;

  static Object verticalArrangement1$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_ALIGN_HORIZONTAL, Integer.valueOf(3), SYM_NUMBER);
  }

  static ModuleMethod verticalArrangement1$Mninit$Mnthunk = null;

  static Object button2$Mninit$Mnrepl() throws Throwable {
    // All six buttons get the same "Record" text.
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON2, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button2$Mninit$Mnrepl$Mnthunk = null;

  static Object button2$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON2, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button2$Mninit$Mnthunk = null;

  public Object Button2$Click() throws Throwable {
    // Each Click handler makes this the current form and then opens the screen named "record"; the
    // six handlers behave the same.
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button2$Click;

  static Object button3$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button3$Mninit$Mnrepl$Mnthunk = null;

  static Object button3$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON3, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button3$Mninit$Mnthunk = null;

  public Object Button3$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button3$Click;

  static Object button4$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON4, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button4$Mninit$Mnrepl$Mnthunk = null;

  static Object button4$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON4, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button4$Mninit$Mnthunk = null;

  public Object Button4$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button4$Click;

  static Object button1$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button1$Mninit$Mnrepl$Mnthunk = null;

  static Object button1$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button1$Mninit$Mnthunk = null;

  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button1$Click;

  static Object button5$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON5, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button5$Mninit$Mnrepl$Mnthunk = null;

  static Object button5$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON5, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button5$Mninit$Mnthunk = null;

  public Object Button5$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button5$Click;

  static Object button6$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON6, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button6$Mninit$Mnrepl$Mnthunk = null;

  static Object button6$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON6, SYM_TEXT_PROPERTY, "Record", SYM_TEXT);
  }

  static ModuleMethod button6$Mninit$Mnthunk = null;

  public Object Button6$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.openAnotherScreen("record");
  }

  public final ModuleMethod Button6$Click;

  static Object notifier1$Mninit$Mnrepl() throws Throwable {
    // NotifierLength is coerced as a number, with the same value in both variants.
    return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_NOTIFIER_LENGTH, Integer.valueOf(1), SYM_NUMBER);
  }

  static ModuleMethod notifier1$Mninit$Mnrepl$Mnthunk = null;

  static Object notifier1$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_NOTIFIER_LENGTH, Integer.valueOf(1), SYM_NUMBER);
  }

  static ModuleMethod notifier1$Mninit$Mnthunk = null;

  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    // Makes this the current form before acting on the chosen button text.
    runtime.setThisForm();
    // Only "Yes" closes the app; "No" leaves the screen as it is.
    return IsEqual.apply(choice, "Yes") ? runtime.closeApplication() : Values.empty;
  }

  public final ModuleMethod Notifier1$AfterChoosing;

  static {
    try {
      // readResolve returns the interned symbol for each name, so these constants are the same
      // objects as symbols built from the same text elsewhere, such as those made by
      // string$To$Symbol in dispatchEvent.
      SYM_SCREEN2 = (SimpleSymbol) new SimpleSymbol("Screen2").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      SYM_SCREEN2_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("Screen2$BackPressed").readResolve();
      SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      SYM_SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
      SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      SYM_VERTICAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("VerticalArrangement1").readResolve();
      SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_BUTTON2 = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
      SYM_BUTTON2_CLICK = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
      SYM_BUTTON3 = (SimpleSymbol) new SimpleSymbol("Button3").readResolve();
      SYM_BUTTON3_CLICK = (SimpleSymbol) new SimpleSymbol("Button3$Click").readResolve();
      SYM_BUTTON4 = (SimpleSymbol) new SimpleSymbol("Button4").readResolve();
      SYM_BUTTON4_CLICK = (SimpleSymbol) new SimpleSymbol("Button4$Click").readResolve();
      SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      SYM_BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      SYM_BUTTON5 = (SimpleSymbol) new SimpleSymbol("Button5").readResolve();
      SYM_BUTTON5_CLICK = (SimpleSymbol) new SimpleSymbol("Button5$Click").readResolve();
      SYM_BUTTON6 = (SimpleSymbol) new SimpleSymbol("Button6").readResolve();
      SYM_BUTTON6_CLICK = (SimpleSymbol) new SimpleSymbol("Button6$Click").readResolve();
      SYM_NOTIFIER_LENGTH = (SimpleSymbol) new SimpleSymbol("NotifierLength").readResolve();
      SYM_NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
      SYM_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      TYPE_LABEL_REPL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_LABEL = new FString("com.google.appinventor.components.runtime.Label");
      TYPE_VERTICAL_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      TYPE_VERTICAL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      TYPE_BUTTON_REPL = new FString("com.google.appinventor.components.runtime.Button");
      TYPE_BUTTON = new FString("com.google.appinventor.components.runtime.Button");
      TYPE_NOTIFIER_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      TYPE_NOTIFIER = new FString("com.google.appinventor.components.runtime.Notifier");
      // One type per ShowChooseDialog argument, in call order.
      TYPES_SHOW_CHOOSE_DIALOG = LList.makeList(new Object[] {SYM_TEXT, SYM_TEXT, SYM_TEXT, SYM_TEXT, SYM_BOOLEAN}, 0);
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, e.g. symbols a and b give ab. Any
   * argument that is not a Symbol throws WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] objs) throws Throwable {
    // The Object array becomes a Scheme list so it can be walked pair by pair.
    LList lList = LList.makeList(objs, 0);
    LList symbolStrings = LList.Empty;
    Object rest = lList;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object arg0 = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) arg0;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, arg0);
      }
      // Consing builds the names in reverse: symbols a and b give the list ("b" "a").
      symbolStrings = Pair.make(misc.symbol$To$String(symbol), symbolStrings);
    }
    // reverseInPlace turns ("b" "a") back into ("a" "b") before string-append joins it into "ab".
    Object appended$Mnstring = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(symbolStrings));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended$Mnstring;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, appended$Mnstring);
    }
    // The joined text is interned, so the same name always yields the same symbol.
    return misc.string$To$Symbol(sequence);
  }

  static Object nullValue() {
    return null;
  }

  /**
   * Null until the constructor runs. $define queues it as the value of *the-null-value*.
   */
  static ModuleMethod NULL$Mnvalue$Mnthunk = null;

  /**
   * Registers this module, then builds one ModuleMethod per callable member, all sharing one frame
   * whose $main points back at this screen.
   */
  public Screen2() {
    ModuleInfo.register(this);
    Screen2$frame frame = new Screen2$frame();
    frame.$main = this;
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
    // As with 4097 below, the code is (max << 12) | min: 8194 means exactly two arguments, 16388
    // four, and 8193 one or two, matching lookupInFormEnvironment's two overloads.
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, SYM_ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, SYM_ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, SYM_SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, SYM_DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 15, SYM_LOOKUP_HANDLER, 8194);
    // These static thunks are reassigned by every constructor call, so they always belong to the
    // latest instance's frame.
    NULL$Mnvalue$Mnthunk = new ModuleMethod(frame, 16, null, 0);
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    FORM$Mnsetup$Mnthunk = new ModuleMethod(frame, 18, null, 0);
    this.Screen2$BackPressed = new ModuleMethod(frame, 19, SYM_SCREEN2_BACK_PRESSED, 0);
    label1$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 20, null, 0);
    label1$Mninit$Mnthunk = new ModuleMethod(frame, 21, null, 0);
    verticalArrangement1$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 22, null, 0);
    verticalArrangement1$Mninit$Mnthunk = new ModuleMethod(frame, 23, null, 0);
    button2$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 24, null, 0);
    button2$Mninit$Mnthunk = new ModuleMethod(frame, 25, null, 0);
    this.Button2$Click = new ModuleMethod(frame, 26, SYM_BUTTON2_CLICK, 0);
    button3$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 27, null, 0);
    button3$Mninit$Mnthunk = new ModuleMethod(frame, 28, null, 0);
    this.Button3$Click = new ModuleMethod(frame, 29, SYM_BUTTON3_CLICK, 0);
    button4$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 30, null, 0);
    button4$Mninit$Mnthunk = new ModuleMethod(frame, 31, null, 0);
    this.Button4$Click = new ModuleMethod(frame, 32, SYM_BUTTON4_CLICK, 0);
    button1$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 33, null, 0);
    button1$Mninit$Mnthunk = new ModuleMethod(frame, 34, null, 0);
    this.Button1$Click = new ModuleMethod(frame, 35, SYM_BUTTON1_CLICK, 0);
    button5$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 36, null, 0);
    button5$Mninit$Mnthunk = new ModuleMethod(frame, 37, null, 0);
    this.Button5$Click = new ModuleMethod(frame, 38, SYM_BUTTON5_CLICK, 0);
    button6$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 39, null, 0);
    button6$Mninit$Mnthunk = new ModuleMethod(frame, 40, null, 0);
    this.Button6$Click = new ModuleMethod(frame, 41, SYM_BUTTON6_CLICK, 0);
    notifier1$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 42, null, 0);
    notifier1$Mninit$Mnthunk = new ModuleMethod(frame, 43, null, 0);
    // The only handler with an argument: 4097 is (1 << 12) | 1, the choice.
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 44, SYM_NOTIFIER1_AFTER_CHOOSING, 4097);
  }

  public final void run(CallContext callCtx) throws Throwable {
    Consumer consumer = callCtx.consumer;
    runtime.$instance.run();
    // Everything set from here on is reset on each run, so a rerun starts with empty queues and
    // fresh environments.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named after the form ("Screen2") and the global-variable one after
    // that name plus "-global-vars", giving "Screen2-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN2));
    FString global$Mnvars$Mnname = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN2), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((global$Mnvars$Mnname == null ? null : global$Mnvars$Mnname.toString()));
    // Cleared here and set again only at the end of $define's queue replay.
    Screen2 = null;
    this.form$Mnname$Mnsymbol = SYM_SCREEN2;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL each declaration takes effect at once and results are written to the consumer;
    // outside it, the same declarations are only queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_APP_NAME, "Apna_Bazar", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_SIZING, "Fixed", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE, "Screen2", SYM_TEXT);
      // When called through run(), the consumer is the VoidConsumer, so this written value is
      // discarded.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN2, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), consumer);
    } else {
      // Wrapped in a Promise so the property calls are delayed until $define forces them.
      addToFormDoAfterCreation(new Promise(FORM$Mnsetup$Mnthunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each handler is bound under its full event name, the symbol lookupHandler later builds
      // from the component and event names.
      runtime.addToCurrentFormEnvironment(SYM_SCREEN2_BACK_PRESSED, this.Screen2$BackPressed);
    } else {
      addToFormEnvironment(SYM_SCREEN2_BACK_PRESSED, this.Screen2$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered at once with the runtime's current form rather than
      // queued.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen2", "BackPressed");
    } else {
      addToEvents(SYM_SCREEN2, SYM_BACK_PRESSED);
    }
    // The field is cleared first; outside the REPL it is filled later by $define's creation loop.
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Label1 and Notifier1 are placed directly in Screen2, while the six buttons below name
      // VerticalArrangement1 as their container.
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_SCREEN2, TYPE_LABEL_REPL, SYM_LABEL1, label1$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_SCREEN2, TYPE_LABEL, SYM_LABEL1, label1$Mninit$Mnthunk);
    }
    // The six buttons are made inside VerticalArrangement1, so it is their container.
    this.VerticalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_SCREEN2, TYPE_VERTICAL_ARRANGEMENT_REPL, SYM_VERTICAL_ARRANGEMENT1, verticalArrangement1$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_SCREEN2, TYPE_VERTICAL_ARRANGEMENT, SYM_VERTICAL_ARRANGEMENT1, verticalArrangement1$Mninit$Mnthunk);
    }
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON2, button2$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON2, button2$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON2_CLICK, this.Button2$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON2_CLICK, this.Button2$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(SYM_BUTTON2, SYM_CLICK);
    }
    this.Button3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON3, button3$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON3, button3$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON3_CLICK, this.Button3$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON3_CLICK, this.Button3$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button3", "Click");
    } else {
      addToEvents(SYM_BUTTON3, SYM_CLICK);
    }
    this.Button4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON4, button4$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON4, button4$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON4_CLICK, this.Button4$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON4_CLICK, this.Button4$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button4", "Click");
    } else {
      addToEvents(SYM_BUTTON4, SYM_CLICK);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON1, button1$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON1, button1$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(SYM_BUTTON1, SYM_CLICK);
    }
    this.Button5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON5, button5$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON5, button5$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON5_CLICK, this.Button5$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON5_CLICK, this.Button5$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button5", "Click");
    } else {
      addToEvents(SYM_BUTTON5, SYM_CLICK);
    }
    this.Button6 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON_REPL, SYM_BUTTON6, button6$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_VERTICAL_ARRANGEMENT1, TYPE_BUTTON, SYM_BUTTON6, button6$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON6_CLICK, this.Button6$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON6_CLICK, this.Button6$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button6", "Click");
    } else {
      addToEvents(SYM_BUTTON6, SYM_CLICK);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_SCREEN2, TYPE_NOTIFIER_REPL, SYM_NOTIFIER1, notifier1$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_SCREEN2, TYPE_NOTIFIER, SYM_NOTIFIER1, notifier1$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    } else {
      addToFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
    } else {
      addToEvents(SYM_NOTIFIER1, SYM_AFTER_CHOOSING);
    }

    // Runs once every component, handler and event has been declared or queued.
    runtime.initRuntime();
  }

  @Override
  public void run() {
    // Swaps in a VoidConsumer for the duration of run(callContext), so values written there are
    // dropped.
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      // Any Throwable is captured rather than thrown, so runCleanup always receives the caller's
      // saved consumer together with the failure.
      run(callContext);
      failure = null;
    } catch (Throwable throwable) {
      failure = throwable;
    }
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /**
   * Lets a checked Throwable escape a method that declares none, because the cast to T is erased.
   * Its RuntimeException return type lets callers write "throw rethrow(t)", though it never
   * returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // The unchecked cast to T erases to Throwable, so the original exception is thrown unchanged
    // and unwrapped.
    throw (T) throwable;
  }
}
