/*
 * Wraps a billing-library BillingResult object, registering its no-argument getResponseCode method
 * and mapping the integer that method returns to a ResponseCode through fromCode.
 */
package app.billing;

import codes.ResponseCode;

import java.util.HashMap;

import reflect.ReflectObject;

public class BillingResultInfo extends ReflectObject {

  private final Object billingResult;

  public BillingResultInfo(Object billingResult) {
    super(new HashMap() {{
        put("getResponseCode", new Class[0]);
        }});
    this.billingResult = billingResult;
  }

  @Override
  protected String getClassName() {
    return "com.android.billingclient.api.BillingResult";
  }

  /**
   * The cast assumes the invoked method yields an Integer.
   */
  public ResponseCode getResponseCode() {
    return ResponseCode.fromCode(
            (Integer) invokeMethod("getResponseCode", this.billingResult));
  }

}
