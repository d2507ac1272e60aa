// Stand-in for Facebook Yoga's YogaJustify (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaJustify { FLEX_START, CENTER, FLEX_END, SPACE_BETWEEN, SPACE_AROUND, SPACE_EVENLY }
