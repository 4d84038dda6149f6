package app.timing;

/**
 * Helper to measure intervals relative to the time this class was loaded.
 */
public final class ElapsedClock {
    /**
     * Set once at class initialization; only differences against it carry meaning.
     */
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
