/*
 * Frame buffer whose copyFrame submits a duplicate of the source buffer, so the source's own
 * position and limit stay untouched; unsupportedOperation always throws.
 */
package app.codec.buffers;

import app.codec.core.IncidentPagingState;

public final class DirectFrameBuffer extends IncidentPagingState {
    public DirectFrameBuffer(int size) {
        super(size);
    }

    @Override
    public final void copyFrame() {
        submit(source.buffer.duplicate(), source.size(), capacity, true);
    }

    @Override
    public final void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }
}
