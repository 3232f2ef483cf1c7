/*
 * Dispatches page calls to plugins: exec loads the named class by reflection, parses the JSON
 * argument object, and calls execute with its adparams string and, when a non-empty adcallback is
 * present, a result carrying that callback name. Any exception is caught and printed, so a failed
 * call has no effect beyond the log.
 */
package com.zaltavo.hyb_plugin;

import android.webkit.WebView;

import com.zaltavo.hyb_core.ZaltavoHyb;
import com.zaltavo.utils.ADDebugger;

import org.json.JSONObject;

public class ADPluginManager
{
  private final ZaltavoHyb ctx;
  private final WebView app;

  public ADPluginManager(ZaltavoHyb ctx, WebView app)
  {
    this.ctx = ctx;
    this.app = app;
  }

  public void exec(String pluginName, String action, String jsonArgs)
  {
    try {
      ADPlugin plugin = getPlugin(pluginName);
      // Stays empty when the JSON has no adparams key.
      String paramsArgs = "";
      ADDebugger.LogDeb("jsonArgs--" + jsonArgs);

      // For example {"adparams":"x","adcallback":"onDone"} gives paramsArgs "x" and a result
      // holding {"adcallback":"onDone"}.
      JSONObject jObj = new JSONObject(jsonArgs);

      if (jObj.has("adparams")) {
        paramsArgs = jObj.getString("adparams");
      }

      if (jObj.has("adcallback")) {
        String callback = jObj.getString("adcallback");
        // An empty callback name is treated like a missing one and execute gets null.
        if (!callback.equals("")) {
          JSONObject resultObj = new JSONObject();
          resultObj.put("adcallback", callback);

          ADPluginResult result = new ADPluginResult();
          result.setPluginResult(resultObj);

          plugin.execute(action, paramsArgs, result);
        } else {
          plugin.execute(action, paramsArgs, null);
        }
      } else
        plugin.execute(action, paramsArgs, null);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private Class getClassByName(String clazz) throws ClassNotFoundException {
    Class c = Class.forName(clazz);
    ADDebugger.LogDeb("PluginName--" + c.getSimpleName());
    return c;
  }

  private ADPlugin getPlugin(String clazz)
  {
    ADPlugin plugin = null;
    try
    {
      ADDebugger.LogDeb("packagename-->" + ADPluginConfig.PLUGIN_PACKAGE);

      String packagename = ADPluginConfig.PLUGIN_PACKAGE;
      // For example prefix "com.example.plugins" and name "Camera" load
      // "com.example.plugins.Camera".
      Class claz = getClassByName(packagename + "." + clazz);
      // The class needs a no-argument constructor and must extend ADPlugin; otherwise null is
      // returned and exec's call on it throws, which exec catches.
      plugin = (ADPlugin)claz.newInstance();
      plugin.setContext(this.ctx);
    } catch (Exception e) {
      e.printStackTrace();
      plugin = null;
    }
    return plugin;
  }
}
