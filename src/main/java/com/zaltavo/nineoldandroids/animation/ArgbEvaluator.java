/*
 * Interpolates two packed ARGB colours channel by channel, each channel moving linearly from its
 * start to its end value by the fraction.
 */
package com.zaltavo.nineoldandroids.animation;

public class ArgbEvaluator implements TypeEvaluator {

  public Object evaluate(float fraction, Object startValue, Object endValue)
  {
    int startInt = (Integer)startValue;
    int startA = startInt >> 24 & 0xFF;
    int startR = startInt >> 16 & 0xFF;
    int startG = startInt >> 8 & 0xFF;
    int startB = startInt & 0xFF;

    int endInt = (Integer)endValue;
    int endA = endInt >> 24 & 0xFF;
    int endR = endInt >> 16 & 0xFF;
    int endG = endInt >> 8 & 0xFF;
    int endB = endInt & 0xFF;

    // For example fraction 0.5 from 0xFF000000 to 0xFFFFFFFF keeps alpha 255 and gives each colour
    // channel 0 + (int)(0.5 * 255) = 127, so 0xFF7F7F7F.
    return (startA + (int)(fraction * (endA - startA))) << 24 | (startR + (int)(fraction * (endR - startR))) << 16 | (startG + (int)(fraction * (endG - startG))) << 8 | (startB + (int)(fraction * (endB - startB)));
  }
}
