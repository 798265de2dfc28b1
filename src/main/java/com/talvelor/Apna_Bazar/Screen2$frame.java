/*
 * Calls on the Screen2 form are dispatched by number. Each ModuleMethod carries a selector; a
 * matchN method checks the arguments for that selector, stores them in the CallContext and records
 * the procedure, and the applyN method of the same arity casts the arguments and invokes the
 * matching Screen2 member. The N is the argument count, so each selector appears only under the
 * arities it accepts, and selector 4 is handled at both one and two arguments. Static members such
 * as the component init routines are called on Screen2 directly, while event handlers and
 * form-environment operations go through the shared $main instance. Any selector not listed falls
 * through to the ModuleBody base class.
 */
package com.talvelor.Apna_Bazar;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa module method calls to the Screen2 form by selector.
public class Screen2$frame extends ModuleBody
{
    /**
     * Instance that receives every non-static call below. It is dereferenced without a null check,
     * so it must be assigned before any selector that uses it is applied.
     */
    Screen2 $main;
    
    /**
     * Runs zero-argument procedures. The cases are exactly selectors 16 through 43, the same set
     * match0 accepts, so both switches must change together when a selector is added or
     * renumbered.
     */
    public Object apply0(ModuleMethod methodname) throws Throwable {
        switch (methodname.selector) {
            case 16: {
                return Screen2.nullValue();
            }
            case 17: {
                // $define yields no value, so Values.empty is returned as the no-result object the
                // apply contract still requires.
                this.$main.$define();
                return Values.empty;
            }
            case 18: {
                return Screen2.form$Mnsetup();
            }
            case 19: {
                return this.$main.Screen2$BackPressed();
            }
            // Each component owns two consecutive selectors, first its $Mninit$Mnrepl routine and
            // then its $Mninit routine. Each button is followed by a third selector for its Click
            // handler; for example, label1 has 20 and 21, and button2 has 24, 25 and 26.
            case 20: {
                return Screen2.label1$Mninit$Mnrepl();
            }
            case 21: {
                return Screen2.label1$Mninit();
            }
            case 22: {
                return Screen2.verticalArrangement1$Mninit$Mnrepl();
            }
            case 23: {
                return Screen2.verticalArrangement1$Mninit();
            }
            case 24: {
                return Screen2.button2$Mninit$Mnrepl();
            }
            case 25: {
                return Screen2.button2$Mninit();
            }
            // Click handlers are instance methods on $main, unlike the static init routines around
            // them, so only these cases and selector 19 depend on $main here.
            case 26: {
                return this.$main.Button2$Click();
            }
            case 27: {
                return Screen2.button3$Mninit$Mnrepl();
            }
            case 28: {
                return Screen2.button3$Mninit();
            }
            case 29: {
                return this.$main.Button3$Click();
            }
            case 30: {
                return Screen2.button4$Mninit$Mnrepl();
            }
            case 31: {
                return Screen2.button4$Mninit();
            }
            case 32: {
                return this.$main.Button4$Click();
            }
            case 33: {
                return Screen2.button1$Mninit$Mnrepl();
            }
            case 34: {
                return Screen2.button1$Mninit();
            }
            case 35: {
                return this.$main.Button1$Click();
            }
            case 36: {
                return Screen2.button5$Mninit$Mnrepl();
            }
            case 37: {
                return Screen2.button5$Mninit();
            }
            case 38: {
                return this.$main.Button5$Click();
            }
            case 39: {
                return Screen2.button6$Mninit$Mnrepl();
            }
            case 40: {
                return Screen2.button6$Mninit();
            }
            case 41: {
                return this.$main.Button6$Click();
            }
            // notifier1 has only its two init routines at arity zero. Its AfterChoosing handler
            // takes one argument, so it is routed through apply1 under selector 44.
            case 42: {
                return Screen2.notifier1$Mninit$Mnrepl();
            }
            case 43: {
                return Screen2.notifier1$Mninit();
            }
            // Selectors outside 16 to 43 are handed to the ModuleBody implementation unchanged.
            default: {
                return super.apply0(methodname);
            }
        }
    }
    
    /**
     * Runs one-argument procedures for selectors 1, 2, 4, 6, 11, 12, 13 and 44, the same set
     * match1 handles.
     */
    public Object apply1(final ModuleMethod methodname, final Object arg1) throws Throwable {
        switch (methodname.selector) {
            case 1: {
                final Bundle bundle;
                try {
                    // The cast is repeated here because apply1 can be reached without match1
                    // having run. A null argument passes the cast, which agrees with match1
                    // letting null through for this selector, so onCreate may receive a null
                    // Bundle.
                    bundle = (Bundle)arg1;
                }
                catch (ClassCastException e) {
                    // The ClassCastException is wrapped in a WrongType that names the procedure
                    // and the 1-based position of the bad argument, here position 1.
                    throw new WrongType(e, "onCreate", 1, arg1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 2: {
                this.$main.androidLogForm(arg1);
                return Values.empty;
            }
            case 4: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (ClassCastException e) {
                    // The reported name is the hyphenated procedure name rather than the Java
                    // method name, so errors read in terms of the procedure the caller used.
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 6: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The primitive boolean is mapped to the shared Boolean constants because every
                // apply method returns Object.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 44: {
                // The argument is forwarded unchecked; match1 also places no type test on selector
                // 44.
                return this.$main.Notifier1$AfterChoosing(arg1);
            }
            case 11: {
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            }
            case 12: {
                // Like the other void calls in this switch, sendError is followed by Values.empty
                // so that a value is still returned.
                this.$main.sendError(arg1);
                return Values.empty;
            }
            case 13: {
                // match1 admits only a Throwable for selector 13; on this path arg1 is passed on
                // as given.
                this.$main.processException(arg1);
                return Values.empty;
            }
            default: {
                return super.apply1(methodname, arg1);
            }
        }
    }
    
    /**
     * Runs two-argument procedures. Selector 4 reappears here as the two-argument form of the
     * form-environment lookup, with arg2 passed straight through to lookupInFormEnvironment.
     */
    public Object apply2(final ModuleMethod methodname, final Object arg1, final Object arg2) throws Throwable {
        switch (methodname.selector) {
            case 8: {
                // Selectors 8, 10 and 15 take both arguments uncast, matching match2, which
                // applies no type test to them.
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            }
            case 4: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Only the first argument is cast; arg2 reaches lookupInFormEnvironment as any
                // Object, null included.
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            case 10: {
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            }
            case 7: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (ClassCastException e) {
                    // For selectors 3, 4 and 7, only the Symbol in the first position is checked,
                    // and the paired value in arg2 is stored or used as given.
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 3: {
                final Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 15: {
                // The result of lookupHandler is returned directly, so whatever object it yields
                // becomes the procedure's value.
                return this.$main.lookupHandler(arg1, arg2);
            }
            default: {
                return super.apply2(methodname, arg1, arg2);
            }
        }
    }
    
    /**
     * Runs four-argument procedures. Selector 14 dispatches an event after casting each argument,
     * and selector 9 registers a component with all four arguments left uncast.
     */
    public Object apply4(final ModuleMethod methodname, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        switch (methodname.selector) {
            case 14: {
                final Component component;
                try {
                    // Each of the four casts has its own try block, so the WrongType carries the
                    // exact failing position. For example, a non-String event name fails the third
                    // cast and reports position 3.
                    component = (Component)arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }
                final String componentName;
                try {
                    componentName = (String)arg2;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }
                final String eventName;
                try {
                    eventName = (String)arg3;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }
                final Object[] args;
                try {
                    args = (Object[])arg4;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }
                // The boolean from dispatchEvent is boxed to Boolean.TRUE or Boolean.FALSE to fit
                // the Object return.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 9: {
                // addToComponents returns nothing, so the call is completed with Values.empty.
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            }
            default: {
                return super.apply4(methodname, arg1, arg2, arg3, arg4);
            }
        }
    }
    
    /**
     * Every zero-argument selector matches without tests. Only proc is recorded, and pc is set to
     * the argument count, as in each matchN here: 0, 1, 2 or 4.
     */
    public int match0(final ModuleMethod methodname, final CallContext ctx) {
        switch (methodname.selector) {
            case 16: {
                ctx.proc = methodname;
                // No value slots are written at arity zero, so only proc and pc change in the
                // context.
                ctx.pc = 0;
                return 0;
            }
            case 17: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 18: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 19: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 20: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 21: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 22: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 23: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 24: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 25: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 26: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 27: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 28: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 29: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 30: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 31: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 32: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 33: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 34: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 35: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 36: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 37: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 38: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 39: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 40: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 41: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 42: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            case 43: {
                ctx.proc = methodname;
                ctx.pc = 0;
                return 0;
            }
            // Selectors this frame does not own are matched by ModuleBody instead.
            default: {
                return super.match0(methodname, ctx);
            }
        }
    }
    
    /**
     * Validates the single argument for each selector. A failed test returns -786431 and stores
     * nothing; on success, value1 holds the argument, pc is 1 and 0 is returned.
     */
    public int match1(final ModuleMethod methodname, final Object arg1, final CallContext ctx) {
        switch (methodname.selector) {
            case 1: {
                // Null is allowed for the Bundle, so a call with no saved state still matches. Any
                // other value that is not a Bundle is refused with -786431.
                if (arg1 != null && !(arg1 instanceof Bundle)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 2: {
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 4: {
                // instanceof is false for null, so a null Symbol is refused here, unlike the
                // Bundle of selector 1.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 6: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            // Selectors 2, 11, 12 and 44 accept any value, null included.
            case 11: {
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 44: {
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 12: {
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            case 13: {
                // Only Throwable values match selector 13; for example, passing a String returns
                // -786431 and leaves the context untouched.
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = methodname;
                ctx.pc = 1;
                return 0;
            }
            default: {
                return super.match1(methodname, arg1, ctx);
            }
        }
    }
    
    /**
     * Selectors 3, 4 and 7 require a Symbol as the first argument and leave the second untested;
     * 8, 10 and 15 accept any pair.
     */
    public int match2(final ModuleMethod methodname, final Object arg1, final Object arg2, final CallContext ctx) {
        switch (methodname.selector) {
            case 8: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            case 4: {
                // A non-Symbol first argument returns before either value slot is written.
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            case 10: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            case 7: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            case 3: {
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            // The lookupHandler selector records both values with no test, so any pair of objects
            // matches.
            case 15: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = methodname;
                ctx.pc = 2;
                return 0;
            }
            default: {
                return super.match2(methodname, arg1, arg2, ctx);
            }
        }
    }
    
    /**
     * Checks the four dispatchEvent arguments from left to right and returns a code for the first
     * failure. The code is -786431 for the first argument and rises by one per position to -786428
     * for the fourth.
     */
    public int match4(final ModuleMethod methodname, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
        switch (methodname.selector) {
            case 14: {
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                // Each value is stored before the next test, so a later failure leaves the earlier
                // slots written while proc and pc stay unset. For example, a bad arg2 leaves
                // value1 filled and returns -786430.
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    // The final test needs an actual Object array, so a list or a single value in
                    // the fourth position does not match.
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = methodname;
                ctx.pc = 4;
                return 0;
            }
            // Selector 9 matches any four values, null included, and fills all four slots.
            case 9: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = methodname;
                ctx.pc = 4;
                return 0;
            }
            default: {
                // Selectors other than 9 and 14 are passed to ModuleBody for matching.
                return super.match4(methodname, arg1, arg2, arg3, arg4, ctx);
            }
        }
    }
}
