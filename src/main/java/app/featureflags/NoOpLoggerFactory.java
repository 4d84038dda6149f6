/*
 * Logging adapter that discards everything: createLogger hands back a new NoOpLogger for any name,
 * and that logger reports every level disabled and ignores each message.
 */
package app.featureflags;

import logging.LogAdapter;
import logging.LogLevel;

public final class NoOpLoggerFactory implements LogAdapter {
    @Override
    public final LogAdapter.Channel createLogger(String name) {
        return new NoOpLogger();
    }

    public static final class NoOpLogger implements LogAdapter.Channel {
        @Override
        public final boolean isEnabled(LogLevel level) {
            // Returning false lets callers that check the level first skip building their
            // messages.
            return false;
        }

        @Override
        public final void log(LogLevel level, Object message) {
        }

        @Override
        public final void logOneArg(LogLevel level, String loggerName, Object message) {
        }

        @Override
        public final void logTwoArgs(LogLevel level, String loggerName, Object message, Object object2) {
        }

        @Override
        public final void logArgs(LogLevel level, String message, Object... params) {
        }

    }
}
