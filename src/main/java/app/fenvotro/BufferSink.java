/*
 * Contract for a byte destination that takes bytes from a Buffer, with flush, close and a timeout.
 */
package app.fenvotro;

import java.io.Closeable;
import java.io.Flushable;

public interface BufferSink extends Closeable, Flushable, AutoCloseable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
