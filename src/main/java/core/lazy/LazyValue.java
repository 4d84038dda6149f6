/*
 * Value produced on demand, with a query for whether it exists yet.
 */
package core.lazy;

public interface LazyValue<T> {
    T getValue();

    boolean isInitialized();
}
