package com.ixdalio.ellehoroscopelib.database;

/**
 * A person's sign, decan and sex. The widget stores the ordinals, so the order of each enum stays.
 */
public class Person {

  public enum AstrologicalSign {
    ARIES, TAURUS, GEMINI, CANCER, LEO, VIRGO, LIBRA, SCORPIO, SAGITTARIUS, CAPRICORN, AQUARIUS, PISCES
  }

  public enum Sex {
    MALE, FEMALE
  }

  public enum AstrologicalDecan {
    FIRST, SECOND, THIRD
  }

}
