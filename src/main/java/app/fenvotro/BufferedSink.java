/*
 * Sink with its own Buffer that writes numbers, text, arrays and ByteStrings and returns itself so
 * calls chain; writeAll takes a whole source.
 */
package app.fenvotro;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends BufferSink, WritableByteChannel {
    Buffer buffer();

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeUtf8(String string);

    BufferedSink writeByteArray(byte[] source);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytesRange(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int value);

    long writeAll(BufferSource bufferSource);
}
