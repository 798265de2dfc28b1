/*
 * Checks the Screen2 launcher screen: that the manifest makes it the launcher activity, that it
 * shows a title label and six Record buttons, that every button opens the record screen, that Back
 * asks before exiting, and that its procedures accept the arguments their callers pass. launch()
 * resolves the launcher intent the way a phone does and fails early unless the intent resolves to
 * Screen2. Only then does it build and set up the activity.
 */
package com.talvelor.Apna_Bazar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {
  static Screen2 launch() throws Exception {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.talvelor.Apna_Bazar");
    String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
    // Comparing the resolved name with the class name catches a manifest whose launcher is another
    // screen.
    assertEquals(Screen2.class.getName(), name);
    return Robolectric.buildActivity(Screen2.class, launcher).setup().get();
  }

  static LinearLayout buttons(Screen2 screen) {
    return (LinearLayout) RecordTest.column(screen).getChildAt(1);
  }

  @Test
  public void theLauncherShowsTheTitleAndSixButtons() throws Exception {
    Screen2 screen = launch();
    assertEquals("Apna Bazar", ((TextView) RecordTest.column(screen).getChildAt(0)).getText().toString());
    LinearLayout arrangement = buttons(screen);
    assertEquals(6, arrangement.getChildCount());
    for (int i = 0; i < 6; i++)
      assertEquals("Record", ((TextView) arrangement.getChildAt(i)).getText().toString());
    // The mask keeps only the horizontal bits, so a vertical gravity set on the arrangement does
    // not break the check.
    assertEquals(Gravity.CENTER_HORIZONTAL, arrangement.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals("Screen2", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
  }

  @Test
  public void everyButtonOpensTheRecordScreen() throws Exception {
    Screen2 screen = launch();
    PackageManager packages = screen.getPackageManager();
    for (int i = 0; i < 6; i++) {
      // getNextStartedActivity removes the intent it returns, so each pass sees only the activity
      // its own click started.
      buttons(screen).getChildAt(i).performClick();
      Intent opened = shadowOf(screen).getNextStartedActivity();
      // switchForm builds the package name plus "." plus the screen name, here "record". The
      // PackageManager resolves that name to an entry whose targetActivity is record_.
      assertEquals("com.talvelor.Apna_Bazar.record", opened.getComponent().getClassName());
      assertEquals(record_.class.getName(), packages.resolveActivity(opened, 0).activityInfo.targetActivity);
    }
  }

  @Test
  public void backAsksBeforeClosingTheApp() throws Exception {
    Screen2 screen = launch();
    // Back raises BackPressed, and the question is shown instead of the screen closing.
    screen.onBackPressed();
    AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Do you want to exit?", shadowOf(question).getMessage().toString());
    assertEquals("Exit", shadowOf(question).getTitle().toString());
    // The negative button only dismisses the question. idle runs what the click posted, and the
    // screen is still open.
    question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(screen.isFinishing());

    screen.onBackPressed();
    question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Yes", question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    // The positive "Yes" button finishes the screen once the looper has run the posted work.
    question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theFormsProceduresTakeTheirCallersArguments() throws Throwable {
    Screen2 built = Robolectric.buildActivity(Screen2.class).get();
    // The screen is built without setup, and a null bundle lets onCreate lay out the title label.
    built.onCreate.apply1(null);
    assertEquals("Apna Bazar", ((TextView) RecordTest.column(built).getChildAt(0)).getText().toString());

    Screen2 screen = launch();
    // Raising Button2's Click through the procedure returns TRUE and starts the record screen, as
    // a real click does.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Button2, "Button2", "Click", new Object[0]));
    assertEquals("com.talvelor.Apna_Bazar.record", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    screen.process$Mnexception.apply1(new IllegalStateException("broken"));
    assertEquals("broken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }
}
