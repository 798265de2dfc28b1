/*
 * Drives the record_ screen under Robolectric and checks what it builds and how it handles events,
 * through its views, its form environment and its dispatchEvent. The helpers build the activity,
 * reach the single column that Form.onCreate lays out, and bind Procedure objects under symbols
 * named component$event, where the form finds the handlers these tests call. Each test opens its
 * own form. The REPL test sets a static runtime flag and clears it in a finally block, so the
 * tests that run after it never see the flag set.
 */
package com.talvelor.Apna_Bazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
  /**
   * The assertSame calls at 224 and elsewhere rely on string->symbol giving the same Symbol for
   * the same name.
   */
  static Symbol sym(String name) {
    return misc.string$To$Symbol(name);
  }

  static record_ open() {
    // setup() takes the activity through onCreate, so $define has run and Initialize has been
    // raised before the form is returned.
    return Robolectric.buildActivity(record_.class).setup().get();
  }

  /** The views of the screen's column, in the order they were made. */
  static ViewGroup column(android.app.Activity form) {
    // Child 0 of the content view is the LinearLayout that Form.onCreate passes to setContentView,
    // and every VisibleComponent is added to it through $add.
    return (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
  }

  /** A handler that fails as given, bound where the form looks up AdMob_Banner2's AdLoaded. */
  static void failingHandler(record_ form, RuntimeException failure) {
    // Callers call form.dispatchEvent themselves, so this binding needs no
    // registerEventForDelegation.
    form.addToFormEnvironment(sym("AdMob_Banner2$AdLoaded"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw failure;
      }
    });
  }

  /** A handler that notes that it ran. */
  static Procedure recorder(boolean[] ran) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        return ran[0] = true;
      }
    };
  }

  @Test
  public void openingRecordShowsThePageAndItsAds() throws Throwable {
    record_ form = open();
    ViewGroup column = column(form);
    assertEquals(3, column.getChildCount());
    WebView page = (WebView) column.getChildAt(1);
    assertEquals("https://www.results-board.example/p/record.html", shadowOf(page).getLastLoadedUrl());
    assertEquals("record", form.getTitle().toString());
    assertFalse(form.getActionBar().isShowing());
    for (int banner : new int[] {0, 2})
      assertEquals(View.VISIBLE, column.getChildAt(banner).getVisibility());
    // Initialize loads the interstitial too: a handler bound for its AdLoaded sees it.
    boolean[] loaded = {false};
    // Without this registration EventDispatcher would never list AdMob_Interstitial1 for AdLoaded,
    // and the bound handler would not be reached.
    EventDispatcher.registerEventForDelegation(form, "AdMob_Interstitial1", "AdLoaded");
    form.addToFormEnvironment(sym("AdMob_Interstitial1$AdLoaded"), recorder(loaded));
    // Initialize already ran during setup, before the handler was bound, so loaded only turns true
    // on this second call.
    form.record$Initialize();
    assertTrue(loaded[0]);
    assertSame(form, record_.record);
  }

  @Test
  public void dispatchEventRules() {
    record_ form = open();
    View banner2 = column(form).getChildAt(0);

    // A name bound to another object: refused, but its delegation stays.
    banner2.setVisibility(View.GONE);
    // The name is bound to AdMob_Banner2, not to AdMob_Banner1, so dispatch returns false. Banner2
    // staying GONE, and then turning VISIBLE after LoadAd, shows that its own AdLoaded delegation
    // still works.
    assertFalse(form.dispatchEvent(form.AdMob_Banner1, "AdMob_Banner2", "AdLoaded", new Object[0]));
    assertEquals(View.GONE, banner2.getVisibility());
    form.AdMob_Banner2.LoadAd();
    assertEquals(View.VISIBLE, banner2.getVisibility());

    // A name no longer bound: refused and unregistered, so binding it later brings nothing.
    EventDispatcher.registerEventForDelegation(form, "Ghost", "AdLoaded");
    // Ghost is registered but unbound, so dispatch refuses it and unregisters it. After that,
    // binding Ghost and its handler and raising AdLoaded through EventDispatcher leaves ran false.
    assertFalse(form.dispatchEvent(form.AdMob_Banner1, "Ghost", "AdLoaded", new Object[0]));
    boolean[] ran = {false};
    form.addToFormEnvironment(sym("Ghost"), form.AdMob_Banner1);
    form.addToFormEnvironment(sym("Ghost$AdLoaded"), recorder(ran));
    form.AdMob_Banner1.LoadAd();
    assertFalse(ran[0]);

    // A handler that throws: the runtime-error alert, and false.
    failingHandler(form, new YailRuntimeError("no such page", "Bad Page"));
    assertFalse(form.dispatchEvent(form.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0]));
    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad Page", shadowOf(alert).getTitle().toString());
    assertEquals("no such page", shadowOf(alert).getMessage().toString());
    // Any other exception gets the generic "Runtime Error" alert. Its neutral End Application
    // button finishes the activity once the main looper runs the work that the click posted.
    failingHandler(form, new IllegalStateException("broken"));
    assertFalse(form.dispatchEvent(form.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0]));
    alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());

    // A missing permission goes to PermissionDenied, which shows it.
    failingHandler(form, new PermissionException("android.permission.CAMERA"));
    assertFalse(form.dispatchEvent(form.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0]));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("android.permission.CAMERA"));
  }

  @Test
  public void inTheReplRunningTheModuleBuildsItInTheLiveForm() {
    record_ live = open();
    WebViewer oldViewer = live.Web_Viewer1;
    // The module is built without setup, so its onCreate never runs. run() in REPL mode builds the
    // components into live instead, the form that open() made active.
    record_ module = Robolectric.buildActivity(record_.class).get();
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    // The flag is static, and the finally block resets it even when run() throws.
    try {
      module.run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertNotSame(oldViewer, live.Web_Viewer1);
    Object[] made = {live.AdMob_Banner2, live.Web_Viewer1, live.AdMob_Banner1, live.AdMob_Interstitial1};
    String[] names = {"AdMob_Banner2", "Web_Viewer1", "AdMob_Banner1", "AdMob_Interstitial1"};
    for (int i = 0; i < names.length; i++)
      assertSame(made[i], live.lookupInFormEnvironment(sym(names[i])));
    assertEquals(3 + 3, column(live).getChildCount());
    assertSame(module.record$Initialize, live.lookupInFormEnvironment(sym("record$Initialize")));
    assertEquals(View.GONE, column(live).getChildAt(3).getVisibility());
    // The module's own environment gets no component bindings; they all go to live.
    assertFalse(module.isBoundInFormEnvironment(sym("AdMob_Banner2")));
  }

  @Test
  public void theFrameChecksArgumentsBeforeRunning() throws Throwable {
    record_ form = open();
    // With one argument the lookup returns the binding. With two, the second argument is returned
    // for an unbound name, as "none" shows.
    assertSame(form.Web_Viewer1, form.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("Web_Viewer1")));
    assertEquals("none", form.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("Nothing"), "none"));
    // A String instead of a Symbol raises WrongType, and three arguments raise
    // IllegalArgumentException before anything runs.
    assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Web_Viewer1"));
    assertThrows(IllegalArgumentException.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply3(sym("a"), 1, 2));

    // The form's own procedures take what their callers hand them.
    record_ built = Robolectric.buildActivity(record_.class).get();
    // A null bundle is enough for this form, which was never set up, to lay out its three views.
    built.onCreate.apply1(null);
    assertEquals(3, column(built).getChildCount());
    boolean[] ran = {false};
    form.addToFormEnvironment(sym("AdMob_Banner2$AdLoaded"), recorder(ran));
    // apply4 passes the four arguments through to dispatchEvent, and the boolean result comes back
    // as Boolean.TRUE.
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.AdMob_Banner2, "AdMob_Banner2", "AdLoaded", new Object[0]));
    assertTrue(ran[0]);
    form.process$Mnexception.apply1(new IllegalStateException("broken"));
    assertEquals("broken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void symbolAppendJoinsSymbolNames() throws Throwable {
    // The names of the Symbol arguments are concatenated, so AdMob_Banner1 and $AdLoaded give
    // AdMob_Banner1$AdLoaded. A plain String argument raises WrongType.
    assertSame(sym("AdMob_Banner1$AdLoaded"), record_.symbolAppend(new Object[] {sym("AdMob_Banner1"), sym("$AdLoaded")}));
    assertThrows(WrongType.class, () -> record_.symbolAppend(new Object[] {sym("AdMob_Banner1"), "$AdLoaded"}));
  }
}
