/*
 * Returns the shared DependencyHolder.INSTANCE for any call; the argument list and context are not
 * read.
 */
package app.adapters;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DependencyHolderProvider implements ArgFunction {
    public final DependencyOwner owner;

    public DependencyHolderProvider(DependencyOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(ArrayList list, InvokeContext context) {
        // The only use of the owner is this dereference, which throws NullPointerException if the
        // owner is null.
        this.owner.getClass();
        return DependencyHolder.INSTANCE;
    }
}
