/*
 * Turns hex text back into bytes with a 128-entry lookup table that each instance builds in its
 * constructor from the digits array, which Hex also uses for encoding. decode reads the characters
 * two at a time, high nibble first, and writes one byte per pair.
 */
package u.hex;

import java.io.IOException;

public class HexDecoder {
    /**
     * Sixteen output characters indexed by nibble value 0 to 15.
     */
    public final byte[] digits = new byte[]{(byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102};
    /**
     * Maps a character code below 128 to its nibble value, or to -1 when the character is not a
     * valid digit.
     */
    public final byte[] decodeTable = new byte[128];

    public HexDecoder() {
        // Every entry starts as -1, so only characters set below decode successfully.
        for (int var1 = 0; var1 < this.decodeTable.length; ++var1) {
            this.decodeTable[var1] = -1;
        }
        for (int var2 = 0; var2 < this.digits.length; ++var2) {
            this.decodeTable[this.digits[var2]] = (byte) var2;
        }
        // Indices 65 to 70 get the values already stored at indices 97 to 102, so these six extra
        // characters decode to the same nibbles.
        this.decodeTable[65] = this.decodeTable[97];
        this.decodeTable[66] = this.decodeTable[98];
        this.decodeTable[67] = this.decodeTable[99];
        this.decodeTable[68] = this.decodeTable[100];
        this.decodeTable[69] = this.decodeTable[101];
        this.decodeTable[70] = this.decodeTable[102];
    }

    public byte[] decode(String str, int off, int length) throws IOException
    {
        // Written as off > length() - length so the check cannot overflow, as off + length could
        // for large values.
        if (off < 0
                || length < 0
                || off > str.length() - length)
        {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }

        // Two characters make one byte, so an odd count cannot be decoded.
        if ((length & 1) != 0)
        {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        }

        byte out[] = new byte[length >>> 1];

        int i = off;
        int end = off + length;
        int o = 0;

        while (i < end)
        {
            // A char code of 128 or more indexes past the table and throws
            // ArrayIndexOutOfBoundsException instead of IOException.
            int b1 = decodeTable[str.charAt(i++)];
            int b2 = decodeTable[str.charAt(i++)];

            int value = (b1 << 4) | b2;

            // A -1 from either character keeps the value negative: b1 = -1 gives -16 | b2, and b2
            // = -1 makes the result -1, so this single check covers both.
            if (value < 0)
            {
                throw new IOException("invalid characters encountered in Hex string");
            }

            out[o++] = (byte)value;
        }

        return out;
    }
}
