/*
 * A sign picker whose rows come from the signs string array, each with a left icon taken from one
 * of two drawable tables by the current sex. Spinner positions, table indexes and enum ordinals
 * are used for one another, so all three must line up. Changing the sex refreshes the rows, and
 * the lookup methods also give an icon id or bitmap for any sign.
 */
package com.ixdalio.ellehoroscopelib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.database.Person;

/**
 * The twelve signs, each row the sign's small image for the chosen sex beside its name.
 */
public class SpinnerAstrologicalSign extends Spinner {

  /**
   * Both tables hold twelve ids in enum order, ARIES first, so a sign's ordinal indexes them.
   */
  private static final int[] MINI = {R.drawable.aries_my_mini, R.drawable.taurus_my_mini,
      R.drawable.gemini_my_mini, R.drawable.cancer_my_mini, R.drawable.leo_my_mini,
      R.drawable.virgo_my_mini, R.drawable.libra_my_mini, R.drawable.scorpio_my_mini,
      R.drawable.sagitarus_my_mini, R.drawable.capricorn_my_mini, R.drawable.aquarius_my_mini,
      R.drawable.pisces_my_mini};
  private static final int[] MINI_GIRL = {R.drawable.aries_my_mini_girl,
      R.drawable.taurus_my_mini_girl, R.drawable.gemini_my_mini_girl, R.drawable.cancer_my_mini_girl,
      R.drawable.leo_my_mini_girl, R.drawable.virgo_my_mini_girl, R.drawable.libra_my_mini_girl,
      R.drawable.scorpio_my_mini_girl, R.drawable.sagitarus_my_mini_girl,
      R.drawable.capricorn_my_mini_girl, R.drawable.aquarius_my_mini_girl,
      R.drawable.pisces_my_mini_girl};

  private Person.Sex sex = Person.Sex.FEMALE;
  private final ArrayAdapter<String> adapter;

  public SpinnerAstrologicalSign(Context context, AttributeSet attrs) {
    super(context, attrs);
    adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item,
        getResources().getStringArray(R.array.signs)) {
      // The closed view and the open list rows both get the icon, so the selected sign shows its
      // picture too.
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        return withImage(super.getView(position, convertView, parent), position);
      }

      @Override
      public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withImage(super.getDropDownView(position, convertView, parent), position);
      }
    };
    setAdapter(adapter);
  }

  /**
   * The cast holds because the dropdown item layout is a text view. The sex is read when the row
   * is bound and is not stored per row.
   */
  private View withImage(View row, int position) {
    ((TextView) row).setCompoundDrawablesWithIntrinsicBounds(
        getResourceIDForSignAndSex(Person.AstrologicalSign.values()[position], sex), 0, 0, 0);
    return row;
  }

  public void setImageForSex(Person.Sex sex) {
    this.sex = sex;
    // Makes the visible rows rebind with the new sex's icons.
    adapter.notifyDataSetChanged();
  }

  public Person.AstrologicalSign getSign() {
    return Person.AstrologicalSign.values()[getSelectedItemPosition()];
  }

  public int getResourceIDForSignAndSex(Person.AstrologicalSign sign, Person.Sex sex) {
    // MALE takes MINI and any other value MINI_GIRL; for example VIRGO, ordinal 5, with FEMALE
    // gives MINI_GIRL[5].
    return (sex == Person.Sex.MALE ? MINI : MINI_GIRL)[sign.ordinal()];
  }

  public Bitmap getImageForSignAndSex(Person.AstrologicalSign sign, Person.Sex sex) {
    return BitmapFactory.decodeResource(getResources(), getResourceIDForSignAndSex(sign, sex));
  }

}
