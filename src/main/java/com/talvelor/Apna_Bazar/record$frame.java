/*
 * Calls on the record form, whose class is record_, are dispatched by selector number using the
 * same match-then-apply scheme as Screen2$frame. Each matchN method tests and stores the arguments
 * in the CallContext, and the applyN method of the same arity casts them and calls record_. Init
 * routines for the two banners, the web viewer and the interstitial are static, while Initialize,
 * the banner AdLoaded handlers and the form-environment operations run on the $main instance.
 * Unlisted selectors fall through to ModuleBody.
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

// Routes Kawa module method calls to the record form by selector.
public class record$frame extends ModuleBody
{
    /**
     * The record_ instance behind every non-static call here. It must be set before those
     * selectors are applied, because it is used without a null check.
     */
    record_ $main;
    
    /**
     * Handles selectors 16 through 29, the same range match0 accepts, so the two switches must
     * stay aligned.
     */
    public Object apply0(final ModuleMethod methodname) throws Throwable {
        switch (methodname.selector) {
            case 16: {
                return record_.nullValue();
            }
            case 17: {
                // $define has no result, so Values.empty is returned in its place.
                this.$main.$define();
                return Values.empty;
            }
            case 18: {
                return record_.form$Mnsetup();
            }
            // Initialize is an instance call on $main, unlike the static setup routine just before
            // it.
            case 19: {
                return this.$main.record$Initialize();
            }
            // banner2, webViewer, banner1 and interstitial each own a pair of consecutive init
            // selectors, the $Mninit$Mnrepl routine first. The two banners also have an AdLoaded
            // handler on $main, at 22 and 27.
            case 20: {
                return record_.banner2$Mninit$Mnrepl();
            }
            case 21: {
                return record_.banner2$Mninit();
            }
            case 22: {
                return this.$main.AdMob_Banner2$AdLoaded();
            }
            case 23: {
                return record_.webViewer$Mninit$Mnrepl();
            }
            case 24: {
                return record_.webViewer$Mninit();
            }
            case 25: {
                return record_.banner1$Mninit$Mnrepl();
            }
            case 26: {
                return record_.banner1$Mninit();
            }
            case 27: {
                return this.$main.AdMob_Banner1$AdLoaded();
            }
            case 28: {
                return record_.interstitial$Mninit$Mnrepl();
            }
            case 29: {
                return record_.interstitial$Mninit();
            }
            // Selectors outside 16 to 29 are resolved by ModuleBody.
            default: {
                return super.apply0(methodname);
            }
        }
    }
    
    /**
     * Runs one-argument procedures for selectors 1, 2, 4, 6, 11, 12 and 13. Unlike Screen2$frame,
     * no one-argument event handler is routed here.
     */
    public Object apply1(final ModuleMethod methodname, final Object arg1) throws Throwable {
        switch (methodname.selector) {
            case 1: {
                final Bundle bundle;
                try {
                    // A null Bundle passes this cast, consistent with match1, which accepts null
                    // for selector 1.
                    bundle = (Bundle)arg1;
                }
                catch (ClassCastException e) {
                    // A failed cast becomes a WrongType that names the procedure and argument
                    // position 1 and wraps the original exception.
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
                // The boolean result is turned into a shared Boolean constant, since apply1 must
                // return an Object.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11: {
                this.$main.addToFormDoAfterCreation(arg1);
                // Void form operations finish with Values.empty so the call still yields an
                // object.
                return Values.empty;
            }
            case 12: {
                this.$main.sendError(arg1);
                return Values.empty;
            }
            case 13: {
                // match1 restricts selector 13 to Throwable values; this path hands arg1 on as
                // received.
                this.$main.processException(arg1);
                return Values.empty;
            }
            default: {
                return super.apply1(methodname, arg1);
            }
        }
    }
    
    /**
     * Runs two-argument procedures. Selector 4 is the two-argument variant of the one-argument
     * lookup in apply1 and passes arg2 through unchanged.
     */
    public Object apply2(final ModuleMethod methodname, final Object arg1, final Object arg2) throws Throwable {
        switch (methodname.selector) {
            case 8: {
                // No casts are applied to selectors 8, 10 and 15, which match2 likewise leaves
                // untested.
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
                    // Only the key in the first position must be a Symbol; the value in arg2 may
                    // be any object.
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
                // lookupHandler's result is returned as it stands.
                return this.$main.lookupHandler(arg1, arg2);
            }
            default: {
                return super.apply2(methodname, arg1, arg2);
            }
        }
    }
    
    /**
     * Runs four-argument procedures. Selector 14 casts each dispatchEvent argument in turn, and
     * selector 9 passes its four values through without casts.
     */
    public Object apply4(final ModuleMethod methodname, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
        switch (methodname.selector) {
            case 14: {
                final Component component;
                try {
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
                    // A separate try per argument makes the WrongType report the exact position.
                    // For example, a non-String eventName reports 3.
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
                // The boolean result of dispatchEvent is mapped to Boolean.TRUE or Boolean.FALSE.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 9: {
                // Values.empty is returned because addToComponents produces no result.
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            }
            default: {
                return super.apply4(methodname, arg1, arg2, arg3, arg4);
            }
        }
    }
    
    /**
     * Each zero-argument selector from 16 to 29 matches unconditionally, recording the procedure
     * with pc 0 and no stored values.
     */
    public int match0(final ModuleMethod methodname, final CallContext ctx) {
        switch (methodname.selector) {
            case 16: {
                ctx.proc = methodname;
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
            default: {
                return super.match0(methodname, ctx);
            }
        }
    }
    
    /**
     * Tests and stores the single argument. A rejected argument returns -786431 without touching
     * the context; an accepted one fills value1, sets pc to 1 and returns 0.
     */
    public int match1(final ModuleMethod methodname, final Object arg1, final CallContext ctx) {
        switch (methodname.selector) {
            case 1: {
                // Null counts as an acceptable Bundle here; any other object that is not a Bundle
                // is rejected.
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
                // Because instanceof is false for null, a null argument fails this Symbol test.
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
            // Selectors 2, 11 and 12 match any single value, null included.
            case 11: {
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
                // Only a Throwable satisfies selector 13; for example, an Integer argument yields
                // -786431.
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
     * Selectors 3, 4 and 7 require a Symbol first and leave the second value untested; 8, 10 and
     * 15 match any two values.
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
                // On a non-Symbol first argument, the method returns before value1 or value2 is
                // written.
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
     * Tests the dispatchEvent arguments in order and returns a code for the first one that fails,
     * from -786431 for the first up to -786428 for the fourth.
     */
    public int match4(final ModuleMethod methodname, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final CallContext ctx) {
        switch (methodname.selector) {
            case 14: {
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                // Storing each value before testing the next means a later failure leaves earlier
                // slots filled while proc and pc stay unset. For example, a non-String third
                // argument leaves value1 and value2 set and returns -786429.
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
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = methodname;
                ctx.pc = 4;
                return 0;
            }
            // Selector 9 performs no tests and fills all four value slots with pc 4.
            case 9: {
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = methodname;
                ctx.pc = 4;
                return 0;
            }
            // Other four-argument selectors are matched by ModuleBody.
            default: {
                return super.match4(methodname, arg1, arg2, arg3, arg4, ctx);
            }
        }
    }
}
