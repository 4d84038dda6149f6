/*
 * Ties a timeout to a socket: when the timeout fires, timedOut closes the socket so that blocked
 * I/O on it fails, and close failures are logged instead of thrown.
 */
package app.fenvotro;

import app.search.ui.ErrorUtils;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    /**
     * Wraps any cause in a SocketTimeoutException with the message "timeout"; a null cause leaves
     * it without one.
     */
    public final IOException toTimeoutException(IOException cause) {
        SocketTimeoutException synchronousTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            synchronousTimeoutException.initCause(cause);
        }
        return synchronousTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
            return;
        } catch (Exception e2) {
            OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e2);
        } catch (AssertionError e) {
            if (!ErrorUtils.isSocketError(e)) {
                throw e;
            }
            OkioLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        }
    }
}
