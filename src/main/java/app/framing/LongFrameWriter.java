/*
 * Writes one frame as a header and then its payload: writeHeader fills a reused 10-byte buffer
 * with the length and flags and hands off to payloadStep, and writePayload sends the payload and
 * ends at doneStep.
 */
package app.framing;

import app.bytes.ByteBufferUtils;

import app.framing.base.FrameWriter;

import java.nio.ByteBuffer;

public final class LongFrameWriter extends FrameWriter {

    public final ByteBuffer headerBuffer;

    @Override
    public final void writeHeader() {
        // The length includes the one flags byte, so a 10-byte payload gives 11, which is written
        // as [11, flags] with limit 2.
        int header = this.frame.payloadLength() + 1;
        ByteBuffer headerBuffer = this.headerBuffer;
        headerBuffer.position(0);
        // short lengths fit in one byte, longer ones use a 255 marker and an 8-byte length
        if (header < 255) {
            headerBuffer.limit(2);
            headerBuffer.put((byte) header);
        } else {
            headerBuffer.limit(10);
            headerBuffer.put((byte) -1);
            ByteBufferUtils.writeVarInt(header, headerBuffer);
        }
        // Only bit 0 of the frame flags is sent.
        headerBuffer.put((byte) (this.frame.flags & 1));
        headerBuffer.position(0);
        write(headerBuffer, headerBuffer.limit(), this.payloadStep, false);
    }

    @Override
    public final void writePayload() {
        write(this.frame.payload.duplicate(), this.frame.payloadLength(), this.doneStep, true);
    }

    public LongFrameWriter(int ringBufferCapacity) {
        super(ringBufferCapacity);
        this.headerBuffer = ByteBuffer.allocate(10);
        pending = null;
        remaining = 0;
        next = this.doneStep;
        last = true;
    }
}
