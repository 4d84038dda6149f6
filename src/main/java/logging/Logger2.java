/*
 * Logging contract with debug, info, warn and error methods, plus error and warning variants that
 * carry an Exception; each takes a tag, a message template and format arguments.
 */
package logging;

public interface Logger2 {
    void debug(String str, String str2, Object... objArr);

    void error(String str, String str2, Object... objArr);

    void errorException(Exception exc, String str, String str2, Object... objArr);

    void info(String str, String str2, Object... objArr);

    void warn(String str, String str2, Object... objArr);

    void warnException(Exception exc, String str, String str2, Object... objArr);
}
