// Stand-in for Facebook Yoga's YogaValue (com.facebook.yoga), written for this project.
package com.facebook.yoga;

/** A style value with its unit (points, percent, auto or undefined). */
public class YogaValue {
  static final YogaValue UNDEFINED = new YogaValue(YogaConstants.UNDEFINED, YogaUnit.UNDEFINED);
  static final YogaValue ZERO = new YogaValue(0, YogaUnit.POINT);
  static final YogaValue AUTO = new YogaValue(YogaConstants.UNDEFINED, YogaUnit.AUTO);

  public final float value;
  public final YogaUnit unit;

  public YogaValue(float value, YogaUnit unit) {
    this.value = value;
    this.unit = unit;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof YogaValue)) return false;
    YogaValue v = (YogaValue) other;
    return unit == v.unit && (unit == YogaUnit.UNDEFINED || unit == YogaUnit.AUTO || Float.compare(value, v.value) == 0);
  }

  @Override
  public int hashCode() {
    return Float.floatToIntBits(value) + unit.ordinal();
  }

  @Override
  public String toString() {
    switch (unit) {
      case POINT: return Float.toString(value);
      case PERCENT: return value + "%";
      case AUTO: return "auto";
      default: return "undefined";
    }
  }
}
