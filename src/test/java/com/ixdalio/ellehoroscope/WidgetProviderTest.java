/*
 * Places widgets 5 to 8 but saves choices only for 5 and 8, then sends update and delete
 * broadcasts straight to the provider. The tests check that an update draws only widgets with
 * saved choices, that a drawn widget's tap opens the saved person, and that a delete removes only
 * that widget's keys.
 */
package com.ixdalio.ellehoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdalio.android.util.PreferencesUtil;
import com.ixdalio.ellehoroscopelib.database.Person;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final AppWidgetManager widgets = AppWidgetManager.getInstance(context);
  private final SharedPreferences preferences = PreferencesUtil.getPreferences(context);

  @Before
  public void placeWidgets() {
    ComponentName provider = new ComponentName(context, HoroAppWidgetProvider.class);
    for (int id = 5; id <= 8; id++) {
      shadowOf(widgets).bindAppWidgetId(id, provider);
    }
    save(5, Person.AstrologicalSign.LEO, com.ixdalio.ellehoroscopelib.R.drawable.leo_my_mini);
    save(8, Person.AstrologicalSign.PISCES, com.ixdalio.ellehoroscopelib.R.drawable.pisces_my_mini);
  }

  /** Saves a widget's choices as the dialog does: decan index 2, MALE. */
  private void save(int id, Person.AstrologicalSign sign, int image) {
    // Writes the same four prefixed keys as the dialog, with commit so they are stored before any
    // broadcast.
    preferences.edit()
        .putInt(WidgetDialogActivity.PREFIX_PREFERENCES_SIGN + id, sign.ordinal())
        .putInt(WidgetDialogActivity.PREFIX_PREFERENCES_DECAN + id, 2)
        .putInt(WidgetDialogActivity.PREFIX_PREFERENCES_SEX + id, Person.Sex.MALE.ordinal())
        .putInt(WidgetDialogActivity.PREFIX_PREFERENCES_IDRESOURCE + id, image)
        .commit();
  }

  private void broadcast(Intent intent) {
    // The explicit component delivers the broadcast to this provider only.
    context.sendBroadcast(intent.setComponent(new ComponentName(context, HoroAppWidgetProvider.class)));
    // Idling the main looper runs the receiver before the test goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void update() {
    broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {5, 6}));
  }

  @Test
  public void updateRedrawsConfiguredWidgetsOnly() {
    update();
    View widget = shadowOf(widgets).getViewFor(5);
    // The stored decan index 2 is drawn as 3.
    assertEquals("3", ((TextView) widget.findViewById(R.id.decan_widget)).getText().toString());
    ImageView image = widget.findViewById(R.id.image_widget);
    // The widget holds a bitmap rather than a resource id, so its pixels are compared with a fresh
    // decode of the saved icon.
    assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(
        context.getResources(), com.ixdalio.ellehoroscopelib.R.drawable.leo_my_mini)));
    // No view means the provider drew nothing for 6.
    assertNull(shadowOf(widgets).getViewFor(6));
  }

  @Test
  public void tapOnRedrawnWidgetOpensTheSavedPerson() {
    update();
    shadowOf(widgets).getViewFor(5).findViewById(R.id.image_widget).performClick();
    Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ElleHoroscope.class.getName(), tap.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
    // The tap intent alone must rebuild the saved person: Leo, index 2 shown as Decan 3, and MALE
    // giving the plain leo image.
    MainScreenTest.assertScreen(MainScreenTest.start(tap), "Leo", "Decan 3", R.drawable.leo);
  }

  @Test
  public void deleteForgetsOnlyThatWidget() {
    broadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5));
    for (String key : preferences.getAll().keySet()) {
      // Widget 8's keys end in 8, so a key ending in 5 could only be left over from the deleted
      // widget.
      assertFalse(key, key.endsWith("5"));
    }
    // Eight keys were saved, four per widget, and widget 8's four remain.
    assertEquals(4, preferences.getAll().size());
  }

}
