package com.ixdalio.ellehoroscopelib.util;

import com.ixdalio.ellehoroscopelib.database.Person;

/**
 * Gives the app's own drawable for a sign and sex.
 */
public interface ResourceProvider {

  int getSign(Person.AstrologicalSign sign, Person.Sex sex);

}
