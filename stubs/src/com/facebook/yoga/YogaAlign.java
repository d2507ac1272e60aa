// Stand-in for Facebook Yoga's YogaAlign (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaAlign { AUTO, FLEX_START, CENTER, FLEX_END, STRETCH, BASELINE, SPACE_BETWEEN, SPACE_AROUND }
