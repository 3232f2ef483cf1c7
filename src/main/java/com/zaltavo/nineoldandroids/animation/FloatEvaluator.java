/*
 * Linearly interpolates two numbers as floats; fraction 0.25 from 10 to 20 gives 12.5.
 */
package com.zaltavo.nineoldandroids.animation;

public class FloatEvaluator implements TypeEvaluator<Number> {

	@Override
	public Float evaluate(float fraction, Number startValue, Number endValue) {
		float startFlaot = startValue.floatValue();
		return startFlaot +  fraction * (endValue.floatValue() - startFlaot);
	}

}
