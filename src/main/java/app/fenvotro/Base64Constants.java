/*
 * Holds the standard Base64 alphabet as raw bytes in BASE64, built once from a ByteString when the
 * class is first initialised.
 */
package app.fenvotro;

public final class Base64Constants {
    public static final byte[] BASE64;

    static {
        ByteString byteStringOfString = ByteString.DEFAULT;
        BASE64 = ByteString.Companion.ofString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.Companion.ofString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
