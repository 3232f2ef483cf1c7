/*
 * Package prefix ADPluginManager prepends to plugin names before loading them reflectively.
 */
package com.zaltavo.hyb_plugin;

public class ADPluginConfig
{
  public static String PLUGIN_PACKAGE = "";
}
