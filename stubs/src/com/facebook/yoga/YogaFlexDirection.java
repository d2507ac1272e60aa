// Stand-in for Facebook Yoga's YogaFlexDirection (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaFlexDirection { COLUMN, COLUMN_REVERSE, ROW, ROW_REVERSE }
