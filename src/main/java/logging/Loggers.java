/*
 * Holds one shared debug logger and one shared Android logger, both built with 7; LogFacade starts
 * with the Android one.
 */
package logging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class Loggers {
    public static final DebugLogger debugLogger = new DebugLogger(7);
    public static final AndroidLogger androidLogger = new AndroidLogger(7);

    static {
        new ArrayList<>();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }
}
