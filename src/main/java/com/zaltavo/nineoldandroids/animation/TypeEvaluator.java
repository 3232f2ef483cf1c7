/*
 * Contract for computing the value a fraction between start and end.
 */
package com.zaltavo.nineoldandroids.animation;

public interface TypeEvaluator<T> {
	  public T evaluate(float fraction, T startValue, T endValue);
}
