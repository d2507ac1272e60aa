// Stand-in for Facebook Yoga's YogaConstants (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public class YogaConstants {
  public static final float UNDEFINED = Float.NaN;

  public static boolean isUndefined(float value) {
    return Float.isNaN(value);
  }

  public static boolean isUndefined(YogaValue value) {
    return value.unit == YogaUnit.UNDEFINED;
  }
}
