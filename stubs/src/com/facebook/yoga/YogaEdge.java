// Stand-in for Facebook Yoga's YogaEdge (com.facebook.yoga), written for this project.
package com.facebook.yoga;

public enum YogaEdge { LEFT, TOP, RIGHT, BOTTOM, START, END, HORIZONTAL, VERTICAL, ALL }
