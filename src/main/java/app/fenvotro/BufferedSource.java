/*
 * Source with its own Buffer that lets callers check or demand that bytes are available, peek
 * without consuming, read strings, compare ranges, select among Options and search for bytes, and
 * be used as an InputStream or NIO channel.
 */
package app.fenvotro;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends BufferSource, ReadableByteChannel {
    Buffer buffer();

    InputStream inputStream();

    boolean request(long byteCount);

    void require(long byteCount);

    PeekSource peek();

    long readAll(Buffer buffer);

    String readString(Charset charset);

    boolean rangeEquals(long offset, ByteString byteString);

    int select(Options options);

    long indexOfByteString(ByteString byteString);

    long indexOfElement(ByteString byteString);
}
