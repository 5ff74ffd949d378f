/*
 * Checks Hex.encode and Hex.decoder on the bytes A3 00 7F, which encode to lowercase a3007f and
 * decode back from uppercase. Odd-length or non-hex input must give IOException, and asking two
 * bytes of a one-byte array must give IllegalStateException.
 */
package u.hex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

public class HexTest {
    @Test
    public void encodesLowerCaseAndDecodesEitherCase() throws Exception {
        byte[] data = {(byte) 0xA3, 0x00, 0x7f};
        assertEquals("a3007f", new String(Hex.encode(data, 0, 3)));
        assertArrayEquals(data, Hex.decoder.decode("A3007F", 0, 6));
    }

    @Test
    public void rejectsOddLengthAndNonHexCharacters() {
        assertThrows(IOException.class, () -> Hex.decoder.decode("abc", 0, 3));
        assertThrows(IOException.class, () -> Hex.decoder.decode("zz", 0, 2));
        assertThrows(IllegalStateException.class, () -> Hex.encode(new byte[1], 0, 2));
    }
}
