package com.ixdalio.ellehoroscopelib.menu;

import android.content.Context;

import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.menu.item.AppItem;

import java.util.Locale;

/**
 * Gives the menu entry of the weather app made for a country.
 */
public class WeatherMenuListItemProvider {

  public static MenuListItem getWeatherMenuListItem(Context context, String country) {
    return new AppItem(context, R.drawable.ic_app_weather, R.string.weather,
        "com.ixdalio.meteo" + country.toLowerCase(Locale.ROOT));
  }

}
