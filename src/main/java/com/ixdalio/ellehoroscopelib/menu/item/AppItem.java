/*
 * A menu entry bound to a package name. A tap asks the package manager for that package's launch
 * intent and, when there is none, falls back to viewing the package's store details page.
 */
package com.ixdalio.ellehoroscopelib.menu.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdalio.ellehoroscopelib.menu.MenuListItem;

/**
 * Starts an app when it is installed, else opens its store page.
 */
public class AppItem extends MenuListItem {

  private final String packageName;

  public AppItem(Context context, int icon, int title, String packageName) {
    super(context, icon, title);
    this.packageName = packageName;
  }

  @Override
  public void onClick() {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    // Null means the package is absent or has no launcher activity.
    if (intent == null) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }
    context.startActivity(intent);
  }

}
