/*
 * Places widget 7 and opens its configuration dialog under Robolectric before each test, then
 * drives the dialog's controls. The tests check the result the dialog returns, the four preference
 * keys it writes, the widget it draws, and that the sex button swaps the spinner's icons.
 */
package com.ixdalio.ellehoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdalio.android.util.PreferencesUtil;
import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.database.Person;
import com.ixdalio.ellehoroscopelib.widget.SpinnerAstrologicalSign;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogTest {

  private final AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
  private final SharedPreferences preferences = PreferencesUtil.getPreferences(RuntimeEnvironment.getApplication());
  private WidgetDialogActivity dialog;

  @Before
  public void placeWidget() {
    // Binding the id to the provider makes the widget manager treat 7 as a placed widget, so the
    // dialog can draw it.
    shadowOf(widgets).bindAppWidgetId(7,
        new ComponentName(RuntimeEnvironment.getApplication(), HoroAppWidgetProvider.class));
    dialog = Robolectric.buildActivity(WidgetDialogActivity.class,
        new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)).setup().get();
  }

  private int rowImage(Person.AstrologicalSign sign) {
    SpinnerAstrologicalSign spinner = dialog.findViewById(R.id.spinnerChooseSign);
    TextView row = (TextView) spinner.getAdapter().getView(sign.ordinal(), null, spinner);
    // Index 0 of the compound drawables is the left one, where the spinner puts the sign icon.
    return shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId();
  }

  @Test
  public void okSavesDrawsAndReturnsTheWidgetId() {
    assertEquals("Choose your sign", dialog.getTitle().toString());
    ((SpinnerAstrologicalSign) dialog.findViewById(R.id.spinnerChooseSign))
        .setSelection(Person.AstrologicalSign.LEO.ordinal());
    RadioGroup decans = dialog.findViewById(R.id.radioGroupDecan);
    // Checking the third button selects decan index 2, which the widget later shows as 3.
    decans.check(decans.getChildAt(2).getId());
    // One tap flips the default FEMALE to MALE.
    dialog.findViewById(R.id.buttonSex).performClick();
    dialog.findViewById(R.id.OKButton).performClick();

    assertTrue(dialog.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
    assertEquals(7, shadowOf(dialog).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    // Sign, decan index and sex are saved as ordinals; the decan and image keys use a shorter
    // prefix than the sign and sex keys.
    assertEquals(Person.AstrologicalSign.LEO.ordinal(), preferences.getInt("my-sign-widget7", -1));
    assertEquals(2, preferences.getInt("my-decan-7", -1));
    assertEquals(Person.Sex.MALE.ordinal(), preferences.getInt("my-sex-widget7", -1));
    // The saved image is the male mini icon because the sex was flipped before OK.
    assertEquals(R.drawable.leo_my_mini, preferences.getInt("my-res-7", -1));
    TextView decan = shadowOf(widgets).getViewFor(7).findViewById(com.ixdalio.ellehoroscope.R.id.decan_widget);
    assertEquals("3", decan.getText().toString());
    shadowOf(widgets).getViewFor(7).findViewById(com.ixdalio.ellehoroscope.R.id.image_widget).performClick();
    Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // A tap on the drawn widget starts an activity in a new, cleared task.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
  }

  @Test
  public void leavingWithoutOkCancelsAndSavesNothing() {
    dialog.onBackPressed();
    assertTrue(dialog.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
    // Robolectric gives each test fresh preferences, so an empty store shows that the dialog wrote
    // nothing.
    assertTrue(preferences.getAll().isEmpty());
  }

  @Test
  public void sexButtonSwitchesTheSpinnerImages() {
    TextView sex = dialog.findViewById(R.id.buttonSex);
    assertEquals("Female", sex.getText().toString());
    // VIRGO's row shows the girl icon while the button reads Female, and the male icon after one
    // tap.
    assertEquals(R.drawable.virgo_my_mini_girl, rowImage(Person.AstrologicalSign.VIRGO));
    sex.performClick();
    assertEquals("Male", sex.getText().toString());
    assertEquals(R.drawable.virgo_my_mini, rowImage(Person.AstrologicalSign.VIRGO));
  }

}
