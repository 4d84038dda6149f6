/*
 * Holds a delegate for open, warn-if-open and close checks. One implementation forwards to the
 * platform android.util.CloseGuard and another does nothing, so callers can run the checks without
 * knowing which one they hold.
 */
package app.camera.util;

import android.util.CloseGuard;

public final class CloseGuardWrapper {
    public final CloseGuardDelegate guard;

    public CloseGuardWrapper(CloseGuardDelegate guard) {
        this.guard = guard;
    }

    public interface CloseGuardDelegate {
        void open(String message);

        void warnIfOpen();

        void close();
    }

    public static final class CloseGuardImpl implements CloseGuardDelegate {
        /**
         * Each instance owns its own platform guard, so open and close must reach the same object.
         */
        public final CloseGuard closeGuard = new CloseGuard();

        @Override
        public final void open(String message) {
            closeGuard.open(message);
        }

        @Override
        public final void warnIfOpen() {
            closeGuard.warnIfOpen();
        }

        @Override
        public final void close() {
            closeGuard.close();
        }
    }

    public static final class NoOpCloseGuard implements CloseGuardDelegate {
        @Override
        public final void open(String message) {}

        @Override
        public final void warnIfOpen() {}

        @Override
        public final void close() {}
    }
}
