/*
 * Contract for a byte origin that reads bytes into a Buffer under a timeout.
 */
package app.fenvotro;

import java.io.Closeable;

public interface BufferSource extends Closeable, AutoCloseable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
