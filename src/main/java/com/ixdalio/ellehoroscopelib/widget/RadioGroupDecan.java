/*
 * Builds its buttons in enum order at construction and reads the choice back by child position, so
 * each button's index in the group is its decan ordinal.
 */
package com.ixdalio.ellehoroscopelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdalio.ellehoroscopelib.database.Person;

/**
 * One radio button per decan, labelled 1 to 3, the first checked.
 */
public class RadioGroupDecan extends RadioGroup {

  public RadioGroupDecan(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (Person.AstrologicalDecan decan : Person.AstrologicalDecan.values()) {
      RadioButton button = new RadioButton(context);
      // Generated ids let check and getCheckedRadioButtonId find these buttons, which are made in
      // code.
      button.setId(generateViewId());
      button.setText(Integer.toString(decan.ordinal() + 1));
      addView(button);
    }
    check(getChildAt(0).getId());
  }

  public Person.AstrologicalDecan getDecan() {
    return Person.AstrologicalDecan.values()[indexOfChild(findViewById(getCheckedRadioButtonId()))];
  }

}
