/*
 * Parses frames as a chain of reads into one reused 8-byte header buffer: a length byte, an 8-byte
 * length when that byte is 255, a flags byte, then the payload. Each step sets the buffer's window
 * and names the next step to run, and reset rewinds to the length byte for the next frame.
 */
package app.framing;

import app.bytes.ByteBufferUtils;

import app.framing.base.FrameParser;
import app.framing.base.FrameReader;
import app.framing.callback.FrameCallback;
import app.framing.error.FrameErrorHandler;

import java.nio.ByteBuffer;

public final class ShortFrameReader extends FrameReader {
    public final ByteBuffer header;

    public ShortFrameReader(FrameErrorHandler errorHandler, int payloadBufferSize, long initialConverterId, FrameCallback callback) {
        super(errorHandler, payloadBufferSize, initialConverterId, callback);
        ByteBuffer byteBufferAllocate = ByteBuffer.allocate(8);
        this.header = byteBufferAllocate;
        byteBufferAllocate.limit(1);
        // Starts waiting for the single length byte as soon as the reader is built.
        read(this.header, this.shortLengthStep);
    }


    @Override
    public final FrameParser.Result.Status onLongLength() {
        ByteBuffer byteBuffer = this.header;
        byteBuffer.position(0);
        byteBuffer.limit(8);
        long length = ByteBufferUtils.readVarLong(0, byteBuffer);
        FrameParser.Result.Status status = FrameParser.Result.Status.ERROR;
        // Zero or negative lengths are rejected, because a valid length must at least cover the
        // flags byte.
        if (length <= 0) {
            errorHandler.getClass();
            FrameErrorHandler.fail(156384820);
            return status;
        }
        byteBuffer.limit(1);
        // the stored length counts the flags byte as well
        FrameParser.Result.Status frameStatus = preparePayload(length - 1);
        // A failed payload preparation queues no flags read.
        if (frameStatus != status) {
            read(byteBuffer, this.flagsStep);
        }
        return frameStatus;
    }

    @Override
    public final void onFlags() {
        // Bit 0 of the flags byte sets frame flag 1; the other bits are ignored.
        if ((this.header.get(0) & 1) > 0) {
            this.frame.setFlags(1);
        }
        read(this.frame.payload.duplicate(), this.payloadStep);
    }

    @Override
    public final void reset() {
        ByteBuffer byteBuffer = this.header;
        byteBuffer.position(0);
        byteBuffer.limit(1);
        read(byteBuffer, this.shortLengthStep);
    }

    @Override
    public final FrameParser.Result.Status onShortLength() {
        ByteBuffer byteBuffer = this.header;
        // Masked to 0..255 so that a byte such as 0x80 reads as 128, not -128.
        int i = byteBuffer.get(0) & 255;
        // 255 marks that an 8-byte length follows
        if (i == 255) {
            byteBuffer.position(0);
            byteBuffer.limit(8);
            read(byteBuffer, this.longLengthStep);
            return FrameParser.Result.Status.MORE_DATA;
        }
        FrameParser.Result.Status status = FrameParser.Result.Status.ERROR;
        if (i <= 0) {
            errorHandler.getClass();
            FrameErrorHandler.fail(156384820);
            return status;
        }
        byteBuffer.position(0);
        byteBuffer.limit(1);
        // A length byte of 5 prepares a 4-byte payload and then reads the flags byte.
        FrameParser.Result.Status frameStatus = preparePayload(i - 1);
        if (frameStatus != status) {
            read(byteBuffer, this.flagsStep);
        }
        return frameStatus;
    }
}
