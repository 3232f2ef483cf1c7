package com.zaltavo.nineoldandroids.animation;

public abstract interface TypeEvaluator<T> {
	  public abstract T evaluate(float paramFloat, T paramT1, T paramT2);
}
