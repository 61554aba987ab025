/*
 * Answers whether the ad in the first list element has a custom end card enabled, returning the
 * boolean boxed as an Object.
 */
package app.adapters;

import com.smaato.sdk.ng.models.Ad_2;

import java.util.ArrayList;

public final class CustomEndCardCheck implements ArgFunction {
    public final AdOwner owner;

    public CustomEndCardCheck(AdOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList list, InvokeContext context) {
        AdOwner owner = this.owner;
        Ad_2 ad = (Ad_2) list.get(0);
        // This dereference throws on a null owner before the ad is queried.
        owner.getClass();
        return ad.isCustomEndCardEnabled();
    }
}
