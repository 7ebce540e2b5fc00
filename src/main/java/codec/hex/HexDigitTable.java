/*
 * Builds a lookup table from ASCII code to hex digit value, accepting upper and lower case
 * letters.
 */
package codec.hex;

import java.util.Arrays;

public final class HexDigitTable {
    public static final byte[] hexValues = new byte['\u0080'];
    static {
        // Non-hex codes stay -1.
        Arrays.fill(hexValues, (byte)-1);

        for (int i = 0; i <= 9; i++) {
            hexValues['0' + i] = (byte)i;
        }

        for (int i = 0; i < 6; i++) {
            hexValues['A' + i] = (byte)(10 + i);
            hexValues['a' + i] = (byte)(10 + i);
        }
    }
}
