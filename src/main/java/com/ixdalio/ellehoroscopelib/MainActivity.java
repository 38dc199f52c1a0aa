/*
 * Fills the main screen from the launching intent. Sign, decan and sex arrive as enum ordinals,
 * the image comes from the static resource provider, and the build's store value picks which
 * abstract getter supplies the menu. Subclasses provide the provider and the four menu lists, and
 * each row's click goes back to the same item object.
 */
package com.ixdalio.ellehoroscopelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdalio.ellehoroscope.BuildConfig;
import com.ixdalio.ellehoroscopelib.database.Person;
import com.ixdalio.ellehoroscopelib.menu.MenuListItem;
import com.ixdalio.ellehoroscopelib.util.ResourceProvider;

import java.util.List;

/**
 * Shows the person's sign, picture and decan, and below them the side menu of the store that
 * this build is for. The person comes from the extras that the widget puts in its intent.
 */
public abstract class MainActivity extends Activity {

  /**
   * Read in onCreate, so it must be assigned before the activity is created.
   */
  public static ResourceProvider resourceProvider;

  public abstract List<MenuListItem> getGoogleMenuItems();

  public abstract List<MenuListItem> getAmazonMenuItems();

  public abstract List<MenuListItem> getSamsungMenuItems();

  public abstract List<MenuListItem> getHuaweiMenuItems();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    Intent intent = getIntent();
    // Missing extras fall back to ordinal 0, so a bare launch shows the first sign and the first
    // decan; sex falls back to FEMALE.
    Person.AstrologicalSign sign =
        Person.AstrologicalSign.values()[intent.getIntExtra("state_person_sign", 0)];
    Person.AstrologicalDecan decan =
        Person.AstrologicalDecan.values()[intent.getIntExtra("state_person_decan", 0)];
    Person.Sex sex =
        Person.Sex.values()[intent.getIntExtra("state_person_sex", Person.Sex.FEMALE.ordinal())];

    ((ImageView) findViewById(R.id.sign_image)).setImageResource(resourceProvider.getSign(sign, sex));
    ((TextView) findViewById(R.id.sign_name))
        .setText(getResources().getStringArray(R.array.signs)[sign.ordinal()]);
    ((TextView) findViewById(R.id.sign_decan)).setText(getString(R.string.decan, decan.ordinal() + 1));

    // Store values 1, 2 and 3 choose the second, third and fourth getters; 0 and any other value
    // take the first.
    final List<MenuListItem> items;
    switch (BuildConfig.STORE) {
      case 1:
        items = getAmazonMenuItems();
        break;
      case 2:
        items = getSamsungMenuItems();
        break;
      case 3:
        items = getHuaweiMenuItems();
        break;
      default:
        items = getGoogleMenuItems();
    }
    ListView menu = findViewById(R.id.menu_list);
    // The stock row is a TextView filled from the item's toString, so its text and left icon are
    // replaced with the item's own resource ids.
    menu.setAdapter(new ArrayAdapter<MenuListItem>(this, android.R.layout.simple_list_item_1, items) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), 0, 0, 0);
        return row;
      }
    });
    // The same list backs the adapter, so a row's position indexes its item directly.
    menu.setOnItemClickListener((parent, view, position, id) -> items.get(position).onClick());
  }

}
