/*
 * Maps a zodiac sign and a sex to one of the app's drawable ids, and is used through the
 * ResourceProvider interface that ElleHoroscope installs. Each sign has a plain image and a _girl
 * image.
 */
package com.ixdalio.ellehoroscope;

import com.ixdalio.ellehoroscopelib.database.Person;
import com.ixdalio.ellehoroscopelib.util.ResourceProvider;

public class ElleResourceProvider implements ResourceProvider {

  @Override
  public int getSign(Person.AstrologicalSign sign, Person.Sex sex) {
    // Only MALE selects the plain image, while FEMALE and any other value, null included, get the
    // _girl one, so (LEO, FEMALE) yields R.drawable.leo_girl. A null sign throws
    // NullPointerException at the switch.
    switch (sign) {
      case ARIES:
        return sex == Person.Sex.MALE ? R.drawable.aries : R.drawable.aries_girl;
      case TAURUS:
        return sex == Person.Sex.MALE ? R.drawable.taurus : R.drawable.taurus_girl;
      case GEMINI:
        return sex == Person.Sex.MALE ? R.drawable.gemini : R.drawable.gemini_girl;
      case CANCER:
        return sex == Person.Sex.MALE ? R.drawable.cancer : R.drawable.cancer_girl;
      case LEO:
        return sex == Person.Sex.MALE ? R.drawable.leo : R.drawable.leo_girl;
      case VIRGO:
        return sex == Person.Sex.MALE ? R.drawable.virgo : R.drawable.virgo_girl;
      case LIBRA:
        return sex == Person.Sex.MALE ? R.drawable.libra : R.drawable.libra_girl;
      case SCORPIO:
        return sex == Person.Sex.MALE ? R.drawable.scorpio : R.drawable.scorpio_girl;
      case SAGITTARIUS:
        return sex == Person.Sex.MALE ? R.drawable.sagitarus : R.drawable.sagitarus_girl;
      case CAPRICORN:
        return sex == Person.Sex.MALE ? R.drawable.capricorn : R.drawable.capricorn_girl;
      case AQUARIUS:
        return sex == Person.Sex.MALE ? R.drawable.aquarius : R.drawable.aquarius_girl;
      case PISCES:
        return sex == Person.Sex.MALE ? R.drawable.pisces : R.drawable.pisces_girl;
      // Reached only by a sign constant not listed above, which gets 0 instead of a drawable id.
      default:
        return 0;
    }
  }

}
