// Stand-in for Facebook Yoga's YogaWrap (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaWrap { NO_WRAP, WRAP, WRAP_REVERSE }
