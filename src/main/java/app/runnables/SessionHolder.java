/*
 * Mutable box for a single SessionHandle, null until something assigns it.
 */
package app.runnables;

import camera2impl.SessionHandle;

public final class SessionHolder {
    public SessionHandle session;
}
