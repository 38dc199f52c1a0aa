/*
 * Supplies the app's resource provider and builds the menu entries that the inherited activity
 * shows, one list for each overridden getter. The static block installs ElleResourceProvider
 * before any instance exists, so sign images resolve through it. Two of the builders pick a
 * weather entry from the default locale's country and fall back to an app link. The other two
 * always use a fixed list. Each call returns a new list, so a caller may change it without
 * affecting later calls.
 */
package com.ixdalio.ellehoroscope;

import com.ixdalio.ellehoroscopelib.MainActivity;
import com.ixdalio.ellehoroscopelib.menu.MenuListItem;
import com.ixdalio.ellehoroscopelib.menu.WeatherMenuListItemProvider;
import com.ixdalio.ellehoroscopelib.menu.item.AllAppsItem;
import com.ixdalio.ellehoroscopelib.menu.item.AppItem;
import com.ixdalio.ellehoroscopelib.menu.item.UrlItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ElleHoroscope extends MainActivity {

  static {
    // Runs once, when the class is initialised, so the shared provider is set before any
    // ElleHoroscope instance, and so any of its inherited instance code, exists.
    resourceProvider = new ElleResourceProvider();
  }

  @Override
  public List<MenuListItem> getGoogleMenuItems() {
    List<MenuListItem> menuItems = new ArrayList<>();
    // getCountry gives the region part of the default locale, e.g. "FR" for fr_FR. A locale with
    // no region gives an empty string, which matches no code and takes the fallback branch.
    String user_country = Locale.getDefault().getCountry();
    String[] country_codes = {"BR", "DE", "NL", "RU", "CH", "FR", "AT", "BE", "TR", "FI", "NO", "GB", "IT",
        "LI", "DK"};
    // Exact, case-sensitive match against the 15 codes: "FR" gets the weather entry built for that
    // country, while "US" gets the fallback app link.
    if (user_country != null && Arrays.asList(country_codes).contains(user_country)) {
      menuItems.add(WeatherMenuListItemProvider.getWeatherMenuListItem(this, user_country));
    } else {
      menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_app_weather_news_pro,
              com.ixdalio.ellehoroscopelib.R.string.weather_news_pro, "com.ixdalio.meteoxxl"));
    }
    // The remaining entries are added in a fixed order after the weather slot, so the weather
    // entry is always first and the all-apps item is last, five items in all.
    menuItems.add(new AppItem(this, com.ixdalio.android.R.drawable.ic_app_my_horoscope,
            com.ixdalio.ellehoroscopelib.R.string.my_horoscope, "com.ixdalio.horoscope"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.mipmap.ic_launcher,
            com.ixdalio.ellehoroscopelib.R.string.horoscopepremium, "com.ixdalio.horoscopepremium"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_menu_app_flashlite,
            com.ixdalio.ellehoroscopelib.R.string.flashlight, "com.ixdalio.flashlight"));
    menuItems.add(new AllAppsItem(this));
    return menuItems;
  }

  @Override
  public List<MenuListItem> getAmazonMenuItems() {
    List<MenuListItem> menuItems = new ArrayList<>();
    String user_country = Locale.getDefault().getCountry();
    // Same check with 18 codes. JP, SE and AU are accepted here but not in the list above, so a
    // device with region "SE" gets the weather entry from this builder but the fallback link from
    // the first one.
    String[] country_codes = {"BR", "DE", "NL", "RU", "JP", "CH", "FR", "AT", "BE", "TR", "FI", "NO", "SE",
        "GB", "IT", "LI", "DK", "AU"};


    if (user_country != null && Arrays.asList(country_codes).contains(user_country)) {
      menuItems.add(WeatherMenuListItemProvider.getWeatherMenuListItem(this, user_country));
    } else {
      menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_app_weather_news_pro,
              com.ixdalio.ellehoroscopelib.R.string.weather_news_pro, "com.ixdalio.meteoxxl"));
    }
    menuItems.add(new AppItem(this, com.ixdalio.android.R.drawable.ic_app_my_horoscope,
            com.ixdalio.ellehoroscopelib.R.string.my_horoscope, "com.ixdalio.horoscope"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.mipmap.ic_launcher,
            com.ixdalio.ellehoroscopelib.R.string.horoscopepremium, "com.ixdalio.horoscopepremium"));
    // This list has no flashlight entry, so it holds four items.
    menuItems.add(new AllAppsItem(this));
    return menuItems;
  }

  @Override
  public List<MenuListItem> getSamsungMenuItems() {
    List<MenuListItem> menuItems = new ArrayList<>();
    // There is no country check here: the app link always takes the first slot, followed by the
    // same entries as the first builder, five in all.
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_app_weather_news_pro,
            com.ixdalio.ellehoroscopelib.R.string.weather_news_pro, "com.ixdalio.meteoxxl"));
    menuItems.add(new AppItem(this, com.ixdalio.android.R.drawable.ic_app_my_horoscope,
            com.ixdalio.ellehoroscopelib.R.string.my_horoscope, "com.ixdalio.horoscope"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.mipmap.ic_launcher,
            com.ixdalio.ellehoroscopelib.R.string.horoscopepremium, "com.ixdalio.horoscopepremium"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_menu_app_flashlite,
            com.ixdalio.ellehoroscopelib.R.string.flashlight, "com.ixdalio.flashlight"));
    menuItems.add(new AllAppsItem(this));
    return menuItems;
  }

  @Override
  public List<MenuListItem> getHuaweiMenuItems() {
    List<MenuListItem> menuItems = new ArrayList<>();
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_app_weather_news_pro,
            com.ixdalio.ellehoroscopelib.R.string.weather_news_pro, "com.ixdalio.meteoxxl"));
    menuItems.add(new AppItem(this, com.ixdalio.android.R.drawable.ic_app_my_horoscope,
            com.ixdalio.ellehoroscopelib.R.string.my_horoscope, "com.ixdalio.horoscope"));
    menuItems.add(new AppItem(this, com.ixdalio.ellehoroscopelib.R.mipmap.ic_launcher,
            com.ixdalio.ellehoroscopelib.R.string.horoscopepremium, "com.ixdalio.horoscopepremium"));
    // This list ends with a URL entry instead of the all-apps item, giving four items.
    menuItems.add(new UrlItem(this, com.ixdalio.ellehoroscopelib.R.drawable.ic_app_idmobile,
            com.ixdalio.android.R.string.idmobile, "http://appmaker.example"));
    return menuItems;
  }

}
