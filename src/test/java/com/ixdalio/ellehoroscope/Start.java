/*
 * Builds whichever activity class the launch intent names, found by reflection, then prints the
 * shown sign, decan, image resource name and the text of every menu row, one line each.
 */
package com.ixdalio.ellehoroscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdalio.ellehoroscopelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's part, with Robolectric as the host: starts the app by its launch intent and
 * prints what the main screen shows. Run with `mvn -B -q test -Dtest=Start`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class comes from the launch component, so the run follows whatever activity the manifest
    // marks as the launcher.
    Activity screen = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
        .setup().get();
    System.out.println("Sign:  " + ((TextView) screen.findViewById(R.id.sign_name)).getText());
    System.out.println("Decan: " + ((TextView) screen.findViewById(R.id.sign_decan)).getText());
    // The drawable records only the resource id it came from; its entry name is looked up to give
    // a readable line.
    int image = shadowOf(((ImageView) screen.findViewById(R.id.sign_image)).getDrawable())
        .getCreatedFromResId();
    System.out.println("Image: " + context.getResources().getResourceEntryName(image));
    ListView menu = screen.findViewById(R.id.menu_list);
    ListAdapter rows = menu.getAdapter();
    for (int i = 0; i < rows.getCount(); i++) {
      // Rows are built straight from the adapter with no recycled view, so rows off the screen
      // print too.
      System.out.println("Menu:  " + ((TextView) rows.getView(i, null, menu)).getText());
    }
  }

}
