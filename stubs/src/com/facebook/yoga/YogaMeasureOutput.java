// Stand-in for Facebook Yoga's YogaMeasureOutput (com.facebook.yoga), written for this project.
package com.facebook.yoga;

/** Packs a measured width and height into one long. */
public class YogaMeasureOutput {
  public static long make(float width, float height) {
    return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
  }

  public static long make(int width, int height) {
    return make((float) width, (float) height);
  }

  public static float getWidth(long measureOutput) {
    return Float.intBitsToFloat((int) (measureOutput >>> 32));
  }

  public static float getHeight(long measureOutput) {
    return Float.intBitsToFloat((int) measureOutput);
  }
}
