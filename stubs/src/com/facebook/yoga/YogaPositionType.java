// Stand-in for Facebook Yoga's YogaPositionType (com.facebook.yoga), written for this project.
package com.facebook.yoga;

// STATIC lays out like RELATIVE but ignores its position offsets.
public enum YogaPositionType { STATIC, RELATIVE, ABSOLUTE }
