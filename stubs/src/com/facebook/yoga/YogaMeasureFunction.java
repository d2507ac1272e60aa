// Stand-in for Facebook Yoga's YogaMeasureFunction (com.facebook.yoga), written for this project.
package com.facebook.yoga;

/** Measures a leaf node; returns YogaMeasureOutput.make(width, height). */
public interface YogaMeasureFunction {
  long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
