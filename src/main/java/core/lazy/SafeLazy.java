/*
 * Thread-safe lazy value. The result lives in the volatile field b, which holds the Uninitialized
 * sentinel until a value is published with compareAndSet. The initializer is dropped once a
 * publish succeeds.
 */
package core.lazy;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy<T> implements LazyValue<T>, Serializable {

    public static final AtomicReferenceFieldUpdater<SafeLazy<?>, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater((Class) SafeLazy.class, Object.class, "b");

    public volatile Function0<? extends T> initializer;

    // Named b because valueUpdater looks the field up by that name.
    public volatile Object b;

    public SafeLazy() {
        throw null;
    }

    @Override
    public final T getValue() {
        Uninitialized uninitialized = Uninitialized.INSTANCE;
        Object value = this.b;
        if (value != uninitialized) {
            return (T) value;
        }
        Function0<? extends T> initializer = this.initializer;
        if (initializer != null) {
            // Several threads may run the initializer at once, but only the first compareAndSet
            // stores its result. The loop ends as soon as another thread's value is seen, and that
            // value is returned below.
            T newValue = initializer.invoke();
            AtomicReferenceFieldUpdater<SafeLazy<?>, Object> updater = valueUpdater;
            do {
                if (updater.compareAndSet(this, uninitialized, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
            } while (updater.get(this) == uninitialized);
        }
        return (T) this.b;
    }

    @Override
    public final boolean isInitialized() {
        return this.b != Uninitialized.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks first so that printing never runs the initializer.
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public SafeLazy(int flag) {
        this.b = Uninitialized.INSTANCE;
    }
}
