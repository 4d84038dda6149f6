package app.oneshot;

/**
 * Holds one value that take() hands out at most once.
 */
public final class OneShot<T> {
    public final T value;
    public boolean consumed;

    public OneShot(T value) {
        this.value = value;
    }

    /**
     * The first call returns value and later calls return null, so a null value looks the same as
     * an already-used one.
     */
    public final T take() {
        if (this.consumed) {
            return null;
        } else {
            this.consumed = true;
            return this.value;
        }
    }

    /** The value if it was not yet taken (taking it now), else null. */
    public final T getOrNull() {
        return take();
    }

    /** The value, whether taken or not (a screen keyed on this instance reads it once). */
    public final T get() {
        return this.value;
    }

    /** The value, whether taken or not (the tag form's one-shot tag name). */
    public final T peekContent() {
        return this.value;
    }

    /** The value if it was not yet taken (taking it now), else null (the comment writer's result). */
    public final T getContentIfNotHandled() {
        return take();
    }
}
