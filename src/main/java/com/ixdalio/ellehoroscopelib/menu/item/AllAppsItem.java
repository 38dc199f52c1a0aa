/*
 * A menu entry whose tap opens a store search for the publisher name kept in a string resource,
 * through a market URI that whatever app handles the scheme opens.
 */
package com.ixdalio.ellehoroscopelib.menu.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.menu.MenuListItem;

/**
 * Opens the store's list of the publisher's apps.
 */
public class AllAppsItem extends MenuListItem {

  public AllAppsItem(Context context) {
    super(context, R.drawable.ic_all_apps, R.string.all_apps);
  }

  @Override
  public void onClick() {
    context.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://search?q=pub:" + context.getString(R.string.publisher))));
  }

}
