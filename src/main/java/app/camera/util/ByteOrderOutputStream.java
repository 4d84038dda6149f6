/*
 * Writes ints and shorts to a wrapped stream one byte at a time, most significant byte first or
 * last depending on the mutable byteOrder field, which starts as big-endian. Byte arrays go to the
 * wrapped stream unchanged.
 */
package app.camera.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderOutputStream extends FilterOutputStream {
    public final OutputStream out;
    /**
     * Read again on every writeInt and writeShort call, so changing it between calls affects only
     * later values.
     */
    public ByteOrder byteOrder;

    public ByteOrderOutputStream(OutputStream out) {
        super(out);
        ByteOrder order = ByteOrder.BIG_ENDIAN;
        this.out = out;
        byteOrder = order;
    }

    /**
     * Overridden so the whole array reaches the wrapped stream in one call instead of byte by
     * byte.
     */
    @Override
    public final void write(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }

    /**
     * Example: for 0x12345678, little-endian emits 78 56 34 12 and big-endian emits 12 34 56 78.
     */
    public final void writeInt(int value) throws IOException {
        ByteOrder current = byteOrder;
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        OutputStream stream = out;
        if (current == order) {
            stream.write(value & 0xff);
            stream.write(value >>> 8 & 0xff);
            stream.write(value >>> 16 & 0xff);
            stream.write(value >>> 24 & 0xff);
            return;
        }
        if (current == ByteOrder.BIG_ENDIAN) {
            stream.write(value >>> 24 & 0xff);
            stream.write(value >>> 16 & 0xff);
            stream.write(value >>> 8 & 0xff);
            stream.write(value & 0xff);
        }
    }

    /**
     * The short is widened with its sign, but the masks keep only its two low bytes, so (short)
     * -2, which is 0xFFFE, goes out as FF FE in big-endian.
     */
    public final void writeShort(short value) throws IOException {
        ByteOrder current = byteOrder;
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        OutputStream stream = out;
        if (current == order) {
            stream.write(value & 0xff);
            stream.write(value >>> 8 & 0xff);
            return;
        }
        if (current == ByteOrder.BIG_ENDIAN) {
            stream.write(value >>> 8 & 0xff);
            stream.write(value & 0xff);
        }
    }
}
