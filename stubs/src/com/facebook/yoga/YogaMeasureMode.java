// Stand-in for Facebook Yoga's YogaMeasureMode (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaMeasureMode { UNDEFINED, EXACTLY, AT_MOST }
