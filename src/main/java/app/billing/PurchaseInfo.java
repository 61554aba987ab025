/*
 * Wraps a billing-library Purchase object, registering getSignature alongside the getOriginalJson
 * entry that BillingObject adds, and returns that method's result cast to String.
 */
package app.billing;

import java.util.HashMap;

public class PurchaseInfo extends BillingObject {

  private final Object purchase;

  public PurchaseInfo(Object purchase) {
    super(purchase, new HashMap() {{
        put("getSignature", new Class[0]);
        }});
    this.purchase = purchase;
  }

  @Override
  protected String getClassName() {
    return "com.android.billingclient.api.Purchase";
  }

  public String getSignature() {
    return (String) invokeMethod("getSignature", purchase);
  }
}
