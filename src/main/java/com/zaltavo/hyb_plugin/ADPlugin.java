/*
 * Base plugin holding the hosting activity; its execute does nothing unless a subclass overrides
 * it.
 */
package com.zaltavo.hyb_plugin;

import com.zaltavo.hyb_core.ZaltavoHyb;

public class ADPlugin
  implements ADIPlagin
{
	public ZaltavoHyb ctx;

  public void setContext(ZaltavoHyb ctx)
  {
    this.ctx = ctx;
  }

  public void execute(String action, String jsonargs, ADPluginResult callback)
  {
  }
}
