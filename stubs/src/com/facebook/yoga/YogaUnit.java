// Stand-in for Facebook Yoga's YogaUnit (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaUnit { UNDEFINED, POINT, PERCENT, AUTO }
