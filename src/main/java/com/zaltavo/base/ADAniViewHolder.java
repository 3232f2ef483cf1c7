/*
 * Holds a single public needReinflate flag, initially false.
 */
package com.zaltavo.base;

public class ADAniViewHolder {

	public boolean needReinflate = false;

}
