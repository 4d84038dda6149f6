/*
 * Shared java.util.logging logger for this package's warnings, such as failed socket closes.
 */
package app.fenvotro;

import java.util.logging.Logger;

public final class OkioLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
