package com.zaltavo.hyb_plugin;

public interface ADIPlagin
{
	abstract void execute(String aService, String aAction, ADPluginResult result);
}
