/*
 * Starts the main screen under Robolectric with different intents and locales, checks the sign,
 * decan and image it shows, and checks what menu entries open. Some tests change the locale after
 * start and call the getters again, which relies on each call building a fresh list.
 */
package com.ixdalio.ellehoroscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.database.Person;
import com.ixdalio.ellehoroscopelib.menu.MenuListItem;
import com.ixdalio.ellehoroscopelib.menu.item.AllAppsItem;
import com.ixdalio.ellehoroscopelib.menu.item.UrlItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  private final Locale locale = Locale.getDefault();

  @After
  public void restoreLocale() {
    // Tests set the default locale for the whole JVM, so without this later tests would inherit
    // it.
    Locale.setDefault(locale);
  }

  static ElleHoroscope start(Intent intent) {
    // setup runs create, start and resume, so onCreate has filled the views before the activity is
    // returned.
    return Robolectric.buildActivity(ElleHoroscope.class, intent).setup().get();
  }

  static void assertScreen(Activity screen, String sign, String decan, int image) {
    assertEquals(sign, ((TextView) screen.findViewById(R.id.sign_name)).getText().toString());
    assertEquals(decan, ((TextView) screen.findViewById(R.id.sign_decan)).getText().toString());
    // Compares the resource id the shown drawable was created from, not its pixels.
    assertEquals(image, shadowOf(((ImageView) screen.findViewById(R.id.sign_image)).getDrawable())
        .getCreatedFromResId());
  }

  private static String opened(Activity screen) {
    // Takes the next started activity not yet read, so each call sees the intent of the latest
    // tap.
    return shadowOf(screen).getNextStartedActivity().getDataString();
  }

  @Test
  public void showsThePersonOfTheWidgetExtras() {
    // Decan ordinal 1 is shown plus one, hence Decan 2; MALE with LEO expects the plain leo image.
    ElleHoroscope screen = start(new Intent()
        .putExtra("state_person_sign", Person.AstrologicalSign.LEO.ordinal())
        .putExtra("state_person_decan", 1)
        .putExtra("state_person_sex", Person.Sex.MALE.ordinal()));
    assertScreen(screen, "Leo", "Decan 2", com.ixdalio.ellehoroscope.R.drawable.leo);
  }

  @Test
  public void launcherStartShowsAriesAndTheGoogleMenu() {
    Locale.setDefault(Locale.US);
    android.content.Context app = RuntimeEnvironment.getApplication();
    // A launch intent carries no person extras, so every default applies: sign 0, decan 0 and
    // FEMALE.
    ElleHoroscope screen = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    assertScreen(screen, "Aries", "Decan 1", com.ixdalio.ellehoroscope.R.drawable.aries_girl);

    ListView menu = screen.findViewById(R.id.menu_list);
    // The menu is expected to hold the first getter's list, the switch's default branch.
    assertEquals(screen.getGoogleMenuItems().size(), menu.getAdapter().getCount());
    assertEquals("Weather", ((TextView) menu.getAdapter().getView(0, null, menu)).getText().toString());
    // The generic weather app is not installed: its store page opens.
    shadowOf(menu).performItemClick(0);
    assertEquals("market://details?id=com.ixdalio.meteoxxl", opened(screen));
  }

  @Test
  public void appItemStartsAnInstalledApp() {
    ComponentName app = new ComponentName("com.ixdalio.flashlight", "com.ixdalio.flashlight.Main");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    // A launcher filter on this component makes the package manager return a launch intent for its
    // package.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
    ElleHoroscope screen = start(null);
    // Entry 3 is expected to be the app entry for this package, so the click starts the app
    // instead of a store page.
    screen.getGoogleMenuItems().get(3).onClick();
    assertEquals(app, shadowOf(screen).getNextStartedActivity().getComponent());
  }

  @Test
  public void googleWeatherEntryIsLocalizedOnlyForListedCountries() {
    ElleHoroscope screen = start(null);
    // Set after start, so the list fetched next is built with this locale.
    Locale.setDefault(Locale.GERMANY);
    MenuListItem weather = screen.getGoogleMenuItems().get(0);
    assertEquals(R.string.weather, weather.getTitle());
    weather.onClick();
    // Germany's country code DE is lowercased to de and appended to the weather package name.
    assertEquals("market://details?id=com.ixdalio.meteode", opened(screen));
    Locale.setDefault(Locale.UK);
    screen.getGoogleMenuItems().get(0).onClick();
    assertEquals("market://details?id=com.ixdalio.meteogb", opened(screen));
    Locale.setDefault(Locale.US);
    assertEquals(R.string.weather_news_pro, screen.getGoogleMenuItems().get(0).getTitle());
  }

  @Test
  public void storeMenusDiffer() {
    ElleHoroscope screen = start(null);
    Locale.setDefault(Locale.JAPAN);
    assertEquals(R.string.weather, screen.getAmazonMenuItems().get(0).getTitle());
    // Samsung never localizes the weather entry.
    assertEquals(R.string.weather_news_pro, screen.getSamsungMenuItems().get(0).getTitle());

    List<MenuListItem> google = screen.getGoogleMenuItems();
    google.get(google.size() - 1).onClick();
    // The last entry of the first list is expected to open the publisher search.
    assertEquals("market://search?q=pub:Ixdalio", opened(screen));

    List<MenuListItem> huawei = screen.getHuaweiMenuItems();
    MenuListItem last = huawei.get(huawei.size() - 1);
    assertEquals(UrlItem.class, last.getClass());
    for (MenuListItem item : huawei) {
      // The fourth list instead ends with a web link and has no publisher-search entry anywhere.
      assertFalse(item instanceof AllAppsItem);
    }
    last.onClick();
    assertEquals("http://appmaker.example", opened(screen));
  }

}
