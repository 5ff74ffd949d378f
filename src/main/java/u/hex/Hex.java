/*
 * Encodes a byte range as hex text and returns the digit characters as bytes, not as a String. It
 * borrows the digit table of the shared HexDecoder instance, so encoding and decoding use the same
 * sixteen characters.
 */
package u.hex;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.encoders.EncoderException;

public class Hex {
    public static final HexDecoder decoder = new HexDecoder();

    public static byte[] encode(byte[] data, int off, int length) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        try {
            // each byte becomes two lower-case hex digits, high nibble first
            for (int i = off; i < off + length; i++) {
                // The & 0xff mask maps negative bytes into 0 to 255, e.g. (byte)-1 gives 255, so v
                // >>> 4 is 15 and v & 0xf is 15.
                int v = data[i] & 0xff;
                out.write(decoder.digits[v >>> 4]);
                out.write(decoder.digits[v & 0xf]);
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Any exception, such as an off or length that runs past data, is rethrown as
            // IllegalStateException.
            throw new IllegalStateException("exception encoding Hex string: " + e.getMessage(), e);
        }
    }
}
