/*
 * A menu entry holding a fixed address; each tap parses it into a URI and starts a view intent,
 * leaving the choice of app to the system.
 */
package com.ixdalio.ellehoroscopelib.menu.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdalio.ellehoroscopelib.menu.MenuListItem;

/**
 * Opens a web address.
 */
public class UrlItem extends MenuListItem {

  private final String url;

  public UrlItem(Context context, int icon, int title, String url) {
    super(context, icon, title);
    this.url = url;
  }

  @Override
  public void onClick() {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

}
