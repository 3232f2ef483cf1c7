/*
 * Contract a plugin implements to run one action with JSON arguments.
 */
package com.zaltavo.hyb_plugin;

public interface ADIPlagin
{
	void execute(String action, String jsonargs, ADPluginResult callback);
}
