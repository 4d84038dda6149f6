/*
 * Lazy value that always counts as initialized, always yields null and prints as null.
 */
package core.lazy;

import java.io.Serializable;

public final class NullLazy<T> implements LazyValue<T>, Serializable {
    @Override
    public final T getValue() {
        return null;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return "null";
    }
}
