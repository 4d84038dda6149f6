/*
 * Builds hex lookup tables once, at class load, and publishes only the lowercase digit-pair table.
 */
package hex;

import java.util.Arrays;

public final class HexCodec {
    // Each entry packs the two lowercase hex digits of a byte: high digit in bits 8-15, low digit in bits 0-7.
    public static final int[] lowerHexPairs;
    static {
        int[] tmp = new int[256];
        for (int i = 0; i < 256; i++) {
            // For example, i = 171 (0xAB) gives the high digit 'a' (0x61) and the low digit 'b'
            // (0x62), so the entry is 0x6162.
            tmp[i] = ("0123456789abcdef".charAt(i >> 4) << 8) | ("0123456789abcdef".charAt(i & 0xF));
        }
        lowerHexPairs = tmp;

        tmp = new int[256];
        for (int i = 0; i < 256; i++) {
            tmp[i] = ("0123456789ABCDEF".charAt(i >> 4) << 8) | ("0123456789ABCDEF".charAt(i & 0xF));
        }

        int[] tmp2 = new int[256];
        // Every slot starts at -1, so a character that is not a hex digit maps to -1; the loops
        // below give '0'-'9', 'a'-'f' and 'A'-'F' their values 0 to 15.
        Arrays.fill(tmp2, -1);
        for (int i = 0, byteToHex = 0; i < "0123456789abcdef".length(); i++, byteToHex++) {
            tmp2["0123456789abcdef".charAt(i)] = byteToHex;
        }
        for (int i = 0; i < "0123456789ABCDEF".length(); i++) {
            tmp2["0123456789ABCDEF".charAt(i)] = i;
        }

        long[] tmp3 = new long[256];
        Arrays.fill(tmp3, -1);
        for (int i = 0, byteToHex = 0; i < "0123456789abcdef".length(); i++, byteToHex++) {
            tmp3["0123456789abcdef".charAt(i)] = byteToHex;
        }
        for (int i = 0, byteToHex = 0; i < "0123456789ABCDEF".length(); i++, byteToHex++) {
            tmp3["0123456789ABCDEF".charAt(i)] = byteToHex;
        }
    }
}
