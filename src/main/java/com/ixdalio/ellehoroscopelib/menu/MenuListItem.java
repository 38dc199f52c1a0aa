package com.ixdalio.ellehoroscopelib.menu;

import android.content.Context;

/**
 * An entry of the side menu: its icon, its title and what a tap on it does.
 */
public abstract class MenuListItem {

  protected final Context context;
  private final int icon;
  private final int title;

  protected MenuListItem(Context context, int icon, int title) {
    this.context = context;
    this.icon = icon;
    this.title = title;
  }

  public int getIcon() {
    return icon;
  }

  public int getTitle() {
    return title;
  }

  public abstract void onClick();

}
