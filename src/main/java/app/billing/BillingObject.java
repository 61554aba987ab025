/*
 * Base for wrappers that call methods on an untyped billing object through ReflectObject. The
 * constructor adds a no-argument getOriginalJson entry to whatever method map the subclass passes.
 * getOriginalJsonObject then calls that method on the target and parses the returned string.
 */
package app.billing;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import reflect.ReflectObject;

public abstract class BillingObject extends ReflectObject {

  private final Object target;

  protected BillingObject(Object target, Map methodMap) {
    super(addRequiredMethods(methodMap));
    this.target = target;
  }

  /**
   * This is static because it runs inside the super(...) call, before the instance exists. It
   * mutates the caller's map and returns that same map.
   */
  private static Map addRequiredMethods(Map methodMap) {
    methodMap.putAll(new HashMap() {{
        put("getOriginalJson", new Class[0]);
        }});
    return methodMap;
  }

  public JSONObject getOriginalJsonObject() {
    String json = (String) invokeMethod("getOriginalJson", target);
    try {
      return new JSONObject(json);
    } catch (JSONException exception) {
      logging.Logger.error("Couldn't parse BillingResponse JSON : %s", exception.getMessage());
      // A parse failure is logged and returned as null, so callers must check for it.
      return null;
    }
  }
}
