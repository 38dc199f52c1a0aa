/*
 * A button that holds the current sex, starting at FEMALE, and shows it as the entry of the sexes
 * string array at that enum's ordinal. Each tap flips the value, relabels the button, then tells
 * the listener if one is set.
 */
package com.ixdalio.ellehoroscopelib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixdalio.ellehoroscopelib.R;
import com.ixdalio.ellehoroscopelib.database.Person;

/**
 * Shows the chosen sex as a word, female at first; a tap switches it and tells the listener.
 */
public class ButtonSex extends Button {

  public interface OnSexButtonClicked {
    void sexChanged(Person.Sex newSex);
  }

  private Person.Sex sex = Person.Sex.FEMALE;
  private OnSexButtonClicked onSexButtonClicked;

  public ButtonSex(Context context, AttributeSet attrs) {
    super(context, attrs);
    showSex();
    setOnClickListener(v -> {
      sex = sex == Person.Sex.MALE ? Person.Sex.FEMALE : Person.Sex.MALE;
      showSex();
      // Taps made before a listener is set still flip and relabel, but nothing is told of them.
      if (onSexButtonClicked != null) {
        onSexButtonClicked.sexChanged(sex);
      }
    });
  }

  private void showSex() {
    setText(getResources().getStringArray(R.array.sexes)[sex.ordinal()]);
  }

  public Person.Sex getSex() {
    return sex;
  }

  public void setOnSexButtonClicked(OnSexButtonClicked onSexButtonClicked) {
    this.onSexButtonClicked = onSexButtonClicked;
  }

}
