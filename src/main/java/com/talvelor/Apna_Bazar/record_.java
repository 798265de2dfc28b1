/*
 * Defines one App Inventor screen with a web viewer, two ad banners and one interstitial ad, and
 * routes their events to handlers that Scheme code can call. Startup has two phases. First,
 * run(CallContext) builds the form and global-variable environments and either applies properties
 * and adds components at once (REPL mode) or queues them in cons lists. Then $define registers the
 * queued events, evaluates global values, forces the deferred form setup, creates and binds each
 * component, runs its property thunk and calls its Initialize. At runtime, dispatchEvent checks
 * that the sender is the component bound under its name, looks up the handler by symbol and
 * applies it, sending any failure to processException.
 */
package com.talvelor.Apna_Bazar;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.WebViewer;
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
 * Besides being the screen itself, the instance is the Runnable whose run() fills the queues that
 * $define later drains, so run must complete before $define reads them.
 */
public class record_ extends Form implements Runnable {
  /**
   * Set to FALSE in run(CallContext) and read nowhere in this class.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Promises to force after creation. Like the three lists below, it is built by consing onto the
   * front, so it is newest first until $define reverses it.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Four-element descriptors (container symbol, class name, component symbol, init thunk), as
   * added by addToComponents.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Two-element entries (symbol, value thunk). $define evaluates each thunk once and stores the
   * result in global$Mnvar$Mnenvironment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Pairs of (component symbol . event symbol). $define registers these with EventDispatcher so
   * that events reach dispatchEvent.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Maps symbols to component objects, to this form under "record", and to handler ModuleMethods
   * under names such as AdMob_Banner2$AdLoaded. It is created in run(CallContext), so lookups
   * before that fall back to their default.
   */
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * The four component fields stay null until $define writes them through SlotSet by the
   * component's symbol name. Each field name must therefore match its symbol exactly (for example
   * AdMob_Banner2).
   */
  public ThunkableAdMobBanner AdMob_Banner2;
  public WebViewer Web_Viewer1;
  public ThunkableAdMobBanner AdMob_Banner1;
  public ThunkableAdMobInterstitial AdMob_Interstitial1;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Cleared at the start of run(CallContext) and set to this only in $define, after run has
   * returned and any exception from it has been handled.
   */
  public static record_ record = null;

  /**
   * Interned in the static initializer. These symbols serve as keys in the form environment and as
   * form, component, property, method and type names passed to the runtime.
   */
  static final SimpleSymbol SYM_RECORD;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_TEXT;
  static final SimpleSymbol SYM_SIZING;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_ADMOB_BANNER2;
  static final SimpleSymbol SYM_LOAD_AD;
  static final SimpleSymbol SYM_ADMOB_BANNER1;
  static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1;
  static final SimpleSymbol SYM_RECORD_INITIALIZE;
  static final SimpleSymbol SYM_INITIALIZE;
  /**
   * Fully qualified class names as FStrings. Each *_REPL constant holds the same text as its
   * non-REPL twin; the REPL copy goes to runtime.addComponentWithinRepl and the other is queued
   * for $define.
   */
  static final FString TYPE_ADMOB_BANNER2_REPL;
  static final SimpleSymbol SYM_AD_UNIT_ID;
  static final SimpleSymbol SYM_TEST_MODE;
  static final FString TYPE_ADMOB_BANNER2;
  static final SimpleSymbol SYM_VISIBLE;
  static final SimpleSymbol SYM_ADMOB_BANNER2_AD_LOADED;
  static final SimpleSymbol SYM_AD_LOADED;
  static final FString TYPE_WEB_VIEWER_REPL;
  static final SimpleSymbol SYM_WEB_VIEWER1;
  static final SimpleSymbol SYM_HOME_URL;
  static final FString TYPE_WEB_VIEWER;
  static final FString TYPE_ADMOB_BANNER1_REPL;
  static final FString TYPE_ADMOB_BANNER1;
  static final SimpleSymbol SYM_ADMOB_BANNER1_AD_LOADED;
  static final FString TYPE_ADMOB_INTERSTITIAL_REPL;
  static final FString TYPE_ADMOB_INTERSTITIAL;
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
   * The classic-mode flag is set before super.onCreate, so it is already in place while the base
   * Form creation runs.
   */
  @Override
  public void onCreate(Bundle bundle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Each ModuleMethod field is a handle that lets Scheme code call the matching Java method. The
   * constructor builds every handle on the same frame with its own index.
   */
  public final ModuleMethod onCreate;

  public void androidLogForm(Object message) {
  }

  public final ModuleMethod android$Mnlog$Mnform;

  /**
   * Rebinding a symbol that is already present replaces the value stored for it.
   */
  public void addToFormEnvironment(Symbol var, Object val) {
    // Format's ~A directives insert the display form of the symbol, the environment and the value,
    // in that order.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.form$Mnenvironment, val));
    this.form$Mnenvironment.put(var, val);
  }

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public Object lookupInFormEnvironment(Symbol var, Object default$Mnvalue) {
    // Falls back to the default when there is no environment yet or the name is unbound
    boolean hasEnvironment = this.form$Mnenvironment != null;
    return (hasEnvironment && this.form$Mnenvironment.isBound(var)) ? this.form$Mnenvironment.get(var) : default$Mnvalue;
  }

  /**
   * The default is Boolean.FALSE, so callers such as dispatchEvent and lookupHandler get FALSE,
   * not null, for an unbound name.
   */
  public Object lookupInFormEnvironment(Symbol var) {
    return lookupInFormEnvironment(var, Boolean.FALSE);
  }

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  /**
   * Unlike lookupInFormEnvironment, this needs run(CallContext) to have created the form
   * environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol var) {
    return this.form$Mnenvironment.isBound(var);
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  public void addToGlobalVarEnvironment(Symbol var, Object val) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", var, this.global$Mnvar$Mnenvironment, val));
    this.global$Mnvar$Mnenvironment.put(var, val);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  /**
   * Pushes a dotted pair (component . event). Adding the same pair twice queues it twice, and
   * $define would register it twice.
   */
  public void addToEvents(Object component$Mnname, Object event$Mnname) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mnevents;

  /**
   * Prepends the descriptor. Creation order is restored when $define reverses this list.
   */
  public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mncomponents;

  public void addToGlobalVars(Object var, Object val$Mnthunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  /**
   * Thunks queued here run in $define, after the global variables are set and before any component
   * is created.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  /**
   * A null error is passed on as a null string instead of calling toString on it.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod send$Mnerror;

  /**
   * Shows a runtime-error dialog for any throwable. It reaches the throwable's getMessage through
   * Kawa's named-part lookup rather than a Java cast.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      // The dialog title is the YailRuntimeError's own error type when there is one, and otherwise
      // the fixed text "Runtime Error". The button reads "End Application".
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), (ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable thr) {
      // Any failure while building or showing the alert is rethrown unchecked through rethrow.
      throw rethrow(thr);
    }
  }

  public final ModuleMethod process$Mnexception;

  /**
   * Returns true only when a handler ran to completion for a component still bound under its name.
   * In every other path gotit is set to FALSE.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Symbol sym = misc.string$To$Symbol(componentName);
    Object gotit = Boolean.TRUE;
    // An unbound name means no component is known under it, so the delegation is removed and the
    // event reports unhandled.
    if (isBoundInFormEnvironment(sym)) {
      // Compares identity: a different object that happens to be bound under the same name does
      // not get its handler run.
      if (lookupInFormEnvironment(sym) == component) {
        // For example, AdMob_Banner1 with AdLoaded finds the AdMob_Banner1$AdLoaded handle that
        // run(CallContext) bound.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The Java argument array becomes a Scheme list, so handlers receive the event arguments
          // as separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A PermissionException from the form's own PermissionNeeded event goes to the error
          // dialog. Every other one is reported through PermissionDenied with the permission the
          // exception names.
          if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded")))
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          else
            processException(exception);
          gotit = Boolean.FALSE;
        } catch (Throwable exception) {
          // Any other throwable is logged, shown through processException and counted as
          // unhandled, so dispatchEvent never lets a handler failure escape.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          gotit = Boolean.FALSE;
        }

      } else
        gotit = Boolean.FALSE;
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      gotit = Boolean.FALSE;
    }
    return (gotit != Boolean.FALSE);
  }

  public final ModuleMethod dispatchEvent;

  /**
   * Builds the full event name from the two parts and looks it up in the form environment. A name
   * with no handler yields FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }

  public final ModuleMethod lookup$Mnhandler;

  /**
   * Drives the second phase of startup. It runs the queuing code, then drains the four queues in a
   * fixed order: events, globals, deferred thunks, then components (create, set properties,
   * Initialize).
   */
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is shown and then startup continues with whatever run managed to
        // queue.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      record = this;
      // Binds "record" to this form before any component is created; every queued descriptor here
      // names record as its container, and the lookup at container creation depends on this
      // binding.
      addToFormEnvironment(SYM_RECORD, this);
      // The events list is not reversed, so registration is newest first: AdMob_Banner1/AdLoaded,
      // then AdMob_Banner2/AdLoaded, then record/Initialize.
      for (Object obj = this.events$Mnto$Mnregister; obj != LList.Empty; ) {
        Pair pair;
        try {
          pair = (Pair) obj;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "arg0", -2, obj);
        }
        Object eventInfo = pair.getCar();
        obj = pair.getCdr();
        // car is the component symbol and cdr the event symbol. Both are turned into strings for
        // EventDispatcher.
        Object component$Mndb$Mnname$Mnquoted = lists.car.apply1(eventInfo);
        String componentName = (component$Mndb$Mnname$Mnquoted == null ? null : component$Mndb$Mnname$Mnquoted.toString());
        Object event$Mndb$Mnname$Mnquoted = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName, (event$Mndb$Mnname$Mnquoted == null ? null : event$Mndb$Mnname$Mnquoted.toString()));
      }
      try {
        // Pushed onto the front and then moved last by the reverse below. run queues no other
        // globals, so this is the only entry evaluated here.
        addToGlobalVars(SYM_THE_NULL_VALUE, NULL$Mnvalue$Mnthunk);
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
          // The value thunk is applied once, and its result, not the thunk, is what the global
          // environment stores.
          addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
        }
        // Reversed so the thunks run in the order they were queued. In non-REPL mode this forces
        // the form setup promise, so form properties are set before components exist.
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
        // Reversing restores declaration order. Queued as Banner2, Web_Viewer1, Banner1,
        // Interstitial1, the stored list starts with Interstitial1, and the reverse yields Banner2
        // first again. All three loops below reuse this one reversed list.
        LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // Create every component and bind it to its field and name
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
          // The container must already be bound; if it is unbound, FALSE comes back and is handed
          // to the constructor.
          Object component$Mncontainer = lookupInFormEnvironment(containerSymbol);
          // Instantiates the class named by the type string, passing the container to its
          // constructor.
          Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
          // Writes the new object into the public field whose name matches the component symbol,
          // for example AdMob_Banner2.
          SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) component$Mnname;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "add-to-form-environment", 0, component$Mnname);
          }
          addToFormEnvironment(componentSymbol, component$Mnobject);
        }
        // Run the property setup thunk of every component
        for (Object obj = component$Mndescriptors; obj != LList.Empty; ) {
          Pair pair;
          try {
            pair = (Pair) obj;
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "arg0", -2, obj);
          }
          Object componentInfo = pair.getCar();
          obj = pair.getCdr();
          // The fourth descriptor element is the property thunk; a FALSE in that slot skips
          // property setup for that component.
          Object init$Mnthunk = lists.cadddr.apply1(componentInfo);
          if (init$Mnthunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(init$Mnthunk);
        }
        // Runs only after every component exists and has its properties, so no Initialize sees an
        // unconfigured sibling. The object is read back from the field written at creation.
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
        // A YailRuntimeError in the global, deferred or component phases is shown and stops the
        // remaining steps. Any other throwable is rethrown at the outer catch.
        processException(exception);
      }
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  public final ModuleMethod $define;

  /**
   * Sets the form-level properties: action bar on, app name, fixed sizing, title, and title
   * hidden. It returns the result of the last setter; REPL mode applies the same values directly
   * in run(CallContext).
   */
  static Object form$Mnsetup() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_APP_NAME, "Apna_Bazar", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_SIZING, "Fixed", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_TITLE, "record", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod FORM$Mnsetup$Mnthunk = null;

  /**
   * Handler for the form's Initialize event: it requests an ad on both banners and then on the
   * interstitial, and returns the interstitial call's result.
   */
  public Object record$Initialize() throws Throwable {
    // Makes this form the runtime's current form before the component method calls are resolved by
    // symbol.
    runtime.setThisForm();
    runtime.callComponentMethod(SYM_ADMOB_BANNER2, SYM_LOAD_AD, LList.Empty, LList.Empty);
    runtime.callComponentMethod(SYM_ADMOB_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
  }

  public final ModuleMethod record$Initialize;

  /**
   * Each component has a REPL and a non-REPL init thunk with identical bodies. This pair sets the
   * banner's ad unit ID as text and turns test mode off.
   */
  static Object banner2$Mninit$Mnrepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod banner2$Mninit$Mnrepl$Mnthunk = null;

  static Object banner2$Mninit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod banner2$Mninit$Mnthunk = null;

  /**
   * Reveals the banner once its ad has loaded. It runs through dispatchEvent under the name
   * AdMob_Banner2$AdLoaded.
   */
  public Object AdMob_Banner2$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
  }

  public final ModuleMethod AdMob_Banner2$AdLoaded;

  /**
   * Both web viewer thunks only set the HomeUrl property, coerced as text.
   */
  static Object webViewer$Mninit$Mnrepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://www.results-board.example/p/record.html", SYM_TEXT);
  }

  static ModuleMethod webViewer$Mninit$Mnrepl$Mnthunk = null;

  static Object webViewer$Mninit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_VIEWER1, SYM_HOME_URL, "https://www.results-board.example/p/record.html", SYM_TEXT);
  }

  static ModuleMethod webViewer$Mninit$Mnthunk = null;

  /**
   * Same two settings as the Banner2 thunks, applied to AdMob_Banner1.
   */
  static Object banner1$Mninit$Mnrepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod banner1$Mninit$Mnrepl$Mnthunk = null;

  static Object banner1$Mninit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod banner1$Mninit$Mnthunk = null;

  /**
   * Same as the Banner2 handler: Banner1 becomes visible when its AdLoaded event arrives.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_VISIBLE, Boolean.TRUE, SYM_BOOLEAN);
  }

  public final ModuleMethod AdMob_Banner1$AdLoaded;

  /**
   * The interstitial gets its own ad unit ID and test mode off; its ad is requested from
   * record$Initialize.
   */
  static Object interstitial$Mninit$Mnrepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod interstitial$Mninit$Mnrepl$Mnthunk = null;

  static Object interstitial$Mninit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN);
  }

  static ModuleMethod interstitial$Mninit$Mnthunk = null;

  static {
    // All symbols and type strings are created once per class load. Any failure is rethrown
    // unchecked, which makes class initialization fail.
    try {
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      TYPE_ADMOB_INTERSTITIAL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      TYPE_ADMOB_INTERSTITIAL_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      SYM_ADMOB_BANNER1_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1$AdLoaded").readResolve();
      TYPE_ADMOB_BANNER1 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      TYPE_ADMOB_BANNER1_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      TYPE_WEB_VIEWER = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
      SYM_WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
      TYPE_WEB_VIEWER_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      SYM_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
      SYM_ADMOB_BANNER2_AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2$AdLoaded").readResolve();
      SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
      TYPE_ADMOB_BANNER2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      SYM_TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      TYPE_ADMOB_BANNER2_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_RECORD_INITIALIZE = (SimpleSymbol) new SimpleSymbol("record$Initialize").readResolve();
      SYM_ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      SYM_ADMOB_BANNER2 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_RECORD = (SimpleSymbol) new SimpleSymbol("record").readResolve();
    } catch (Throwable thr) {
      throw rethrow(thr);
    }
  }

  /**
   * Joins the names of the given symbols into one new symbol; for example, symbols foo and bar
   * give the symbol foobar.
   */
  public static SimpleSymbol symbolAppend(Object[] objs) throws Throwable {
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
        // A non-symbol argument raises WrongType naming symbol->string.
        symbol = (Symbol) arg0;
      } catch (ClassCastException classCastException) {
        throw new WrongType(classCastException, "symbol->string", 1, arg0);
      }
      // Consing builds the strings in reverse, and reverseInPlace below restores argument order
      // before they are joined.
      symbolStrings = Pair.make(misc.symbol$To$String(symbol), symbolStrings);
    }
    Object appended$Mnstring = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(symbolStrings));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended$Mnstring;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "string->symbol", 1, appended$Mnstring);
    }
    return misc.string$To$Symbol(sequence);
  }

  /**
   * The null-value thunk's result is what *the-null-value* receives in $define.
   */
  static Object nullValue() {
    return null;
  }

  static ModuleMethod NULL$Mnvalue$Mnthunk = null;

  /**
   * The static thunk fields are assigned here, so they stay null until the first instance is
   * built, and each new instance replaces them with handles on its own frame.
   */
  public record_() {
    ModuleInfo.register(this);
    // The frame's $main is pointed back at this instance, and every handle below is built on that
    // frame with a distinct index.
    record$frame frame = new record$frame();
    frame.$main = this;
    this.onCreate = new ModuleMethod(frame, 1, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, SYM_ANDROID_LOG_FORM, 4097);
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
    // Unnamed handles like this one serve as thunks. The null-value handle also carries a
    // source-location property.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 16, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime2182361957589382829.scm:581");
    NULL$Mnvalue$Mnthunk = nullValueMethod;
    this.$define = new ModuleMethod(frame, 17, "$define", 0);
    FORM$Mnsetup$Mnthunk = new ModuleMethod(frame, 18, null, 0);
    this.record$Initialize = new ModuleMethod(frame, 19, SYM_RECORD_INITIALIZE, 0);
    banner2$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 20, null, 0);
    banner2$Mninit$Mnthunk = new ModuleMethod(frame, 21, null, 0);
    this.AdMob_Banner2$AdLoaded = new ModuleMethod(frame, 22, SYM_ADMOB_BANNER2_AD_LOADED, 0);
    webViewer$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 23, null, 0);
    webViewer$Mninit$Mnthunk = new ModuleMethod(frame, 24, null, 0);
    banner1$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 25, null, 0);
    banner1$Mninit$Mnthunk = new ModuleMethod(frame, 26, null, 0);
    this.AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 27, SYM_ADMOB_BANNER1_AD_LOADED, 0);
    interstitial$Mninit$Mnrepl$Mnthunk = new ModuleMethod(frame, 28, null, 0);
    interstitial$Mninit$Mnthunk = new ModuleMethod(frame, 29, null, 0);
  }

  // Sets up the form's environments and queues its properties, components and events
  public final void run(CallContext callCtx) throws Throwable {
    // The consumer receives values written in REPL mode. Called through run(), it is VoidConsumer,
    // so those values are discarded.
    Consumer consumer = callCtx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment is named from the form symbol, and the global one appends
    // "-global-vars", giving "record-global-vars".
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_RECORD));
    FString global$Mnvars$Mnname = strings.stringAppend(misc.symbol$To$String(SYM_RECORD), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make((global$Mnvars$Mnname == null ? null : global$Mnvars$Mnname.toString()));
    // Cleared here so the static reference stays null until $define completes.
    record = null;
    this.form$Mnname$Mnsymbol = SYM_RECORD;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than FALSE counts as REPL mode. Each block below either acts on the runtime
    // at once or queues the same step for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_APP_NAME, "Apna_Bazar", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_SIZING, "Fixed", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_TITLE, "record", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_RECORD, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), consumer);
    } else {
      // The form setup is wrapped in a Promise, so it runs only when $define forces it.
      addToFormDoAfterCreation(new Promise(FORM$Mnsetup$Mnthunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_RECORD_INITIALIZE, this.record$Initialize);
    } else {
      addToFormEnvironment(SYM_RECORD_INITIALIZE, this.record$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the event is registered directly on the runtime's current form, not on this
      // instance.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "record", "Initialize");
    } else {
      addToEvents(SYM_RECORD, SYM_INITIALIZE);
    }
    // Cleared before each component is added or queued; outside REPL mode it is filled only later,
    // by $define.
    AdMob_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_RECORD, TYPE_ADMOB_BANNER2_REPL, SYM_ADMOB_BANNER2, banner2$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      // Queues the descriptor: container record, class name, component symbol and property thunk.
      addToComponents(SYM_RECORD, TYPE_ADMOB_BANNER2, SYM_ADMOB_BANNER2, banner2$Mninit$Mnthunk);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_ADMOB_BANNER2_AD_LOADED, this.AdMob_Banner2$AdLoaded);
    } else {
      addToFormEnvironment(SYM_ADMOB_BANNER2_AD_LOADED, this.AdMob_Banner2$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
    } else {
      addToEvents(SYM_ADMOB_BANNER2, SYM_AD_LOADED);
    }
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_RECORD, TYPE_WEB_VIEWER_REPL, SYM_WEB_VIEWER1, webViewer$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_RECORD, TYPE_WEB_VIEWER, SYM_WEB_VIEWER1, webViewer$Mninit$Mnthunk);
    }
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_RECORD, TYPE_ADMOB_BANNER1_REPL, SYM_ADMOB_BANNER1, banner1$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_RECORD, TYPE_ADMOB_BANNER1, SYM_ADMOB_BANNER1, banner1$Mninit$Mnthunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    } else {
      addToFormEnvironment(SYM_ADMOB_BANNER1_AD_LOADED, this.AdMob_Banner1$AdLoaded);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    } else {
      addToEvents(SYM_ADMOB_BANNER1, SYM_AD_LOADED);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Object component$Mnvalue = runtime.addComponentWithinRepl(SYM_RECORD, TYPE_ADMOB_INTERSTITIAL_REPL, SYM_ADMOB_INTERSTITIAL1, interstitial$Mninit$Mnrepl$Mnthunk);
      Values.writeValues(component$Mnvalue, consumer);
    } else {
      addToComponents(SYM_RECORD, TYPE_ADMOB_INTERSTITIAL, SYM_ADMOB_INTERSTITIAL1, interstitial$Mninit$Mnthunk);
    }

    // Called after every property, handler, event and component has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * Runs the queuing pass with output suppressed and hands any failure to Kawa cleanup.
   */
  @Override
  public void run() {
    CallContext callContext = CallContext.getInstance();
    Consumer consumer = callContext.consumer;
    // Output is swapped for VoidConsumer for the duration. The original consumer is passed to
    // runCleanup with the failure, if any.
    callContext.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(callContext);
      failure = null;
    } catch (Throwable throwable) {
      failure = throwable;
    }
    ModuleBody.runCleanup(callContext, failure, consumer);
  }

  /**
   * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
   * lets callers write throw rethrow(thr) so that Java treats the branch as ending there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
