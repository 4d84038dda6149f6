/*
 * A singleton marker holding one static enabled flag shared across the process; equality treats
 * any instance of the class as equal, and hashCode returns one fixed constant to match.
 */
package app.tabroot;

public final class GlobalTabSignalController {
    public static boolean enabled;
    public static final GlobalTabSignalController INSTANCE = new GlobalTabSignalController();

    @Override
    public boolean equals(final Object obj) {
        return this == obj || obj instanceof GlobalTabSignalController;
    }

    @Override
    public int hashCode() {
        return -326370215;
    }

    @Override
    public String toString() {
        return "GlobalTabSignalController";
    }
}
