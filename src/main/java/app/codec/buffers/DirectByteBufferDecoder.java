/*
 * Owns one direct byte buffer for filling and a decoder that is replaced on each frame.
 * rewindBuffer hands out the cleared buffer. decodeFrame records the size, decodes the given
 * buffer with a new MonitorDao built for that size and reports DECODED. getDecoder then returns
 * the latest frame's decoder.
 */
package app.codec.buffers;

import app.codec.frames.MonitorDao;
import app.codec.core.ActivePeriod;
import app.codec.info.FrameInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DirectByteBufferDecoder implements ActivePeriod {
    public final ByteBuffer buffer;
    public MonitorDao decoder;

    public DirectByteBufferDecoder(int capacity) {
        buffer = ByteBuffer.allocateDirect(capacity);
        decoder = new MonitorDao();
    }

    @Override
    public final ByteBuffer rewindBuffer() {
        // Clearing resets position to 0 and limit to capacity; the old bytes stay until they are
        // overwritten.
        ByteBuffer buffer = this.buffer;
        ((Buffer) buffer).clear();
        return buffer;
    }

    @Override
    public final ActivePeriod.ContentDataSourceContract.DecodeResult decodeFrame(ByteBuffer buffer, int size, FrameInfo info) {
        info.size = size;
        decoder = new MonitorDao(size);
        decoder.decode(buffer);
        return ActivePeriod.ContentDataSourceContract.DecodeResult.DECODED;
    }

    @Override
    public final MonitorDao getDecoder() {
        return decoder;
    }
}
