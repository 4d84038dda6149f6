/*
 * Exception helpers. Causes tells whether an InterruptedException appears anywhere in a
 * throwable's cause chain.
 */
package async.tasks;

public abstract class ExceptionUtils {

    public static final class Causes {

        // Walks the cause chain looking for an InterruptedException.
        public static boolean isCausedByInterrupt(Throwable throwable) {
            if (throwable instanceof InterruptedException) {
                return true;
            }
            // A throwable that is its own cause would recurse forever, so that case stops here and
            // returns false.
            if (!throwable.equals(throwable.getCause())) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    return isCausedByInterrupt(cause);
                }
            }
            return false;
        }
    }
}
