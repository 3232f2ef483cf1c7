/*
 * Checks two evaluators at one fraction each. ARGB blends alpha as well: halfway to 0xFF gives
 * 0x7F. The float one gives 2 + 0.25 × (6 − 2) = 3.
 */
package com.zaltavo.nineoldandroids.animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EvaluatorsTest {

	@Test
	public void argbFadesEveryChannelIncludingAlpha() {
		assertEquals(0x7F102030, new ArgbEvaluator().evaluate(0.5f, 0x00000000, 0xFF204060));
	}

	@Test
	public void floatEvaluator() {
		assertEquals(3f, new FloatEvaluator().evaluate(0.25f, 2, 6), 0f);
	}
}
