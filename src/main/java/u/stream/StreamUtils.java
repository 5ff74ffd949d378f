/*
 * Reads until the requested number of bytes is stored or the stream ends, because a single
 * InputStream.read call may return fewer bytes than asked for.
 */
package u.stream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    public static int readFully(
            InputStream inputStream,
            byte[] target,
            int offset,
            int length
    ) throws IOException {

        int charsReadTotal = 0;
        while (charsReadTotal < length) {
            final int charsRead = inputStream.read(target, offset + charsReadTotal, length - charsReadTotal);
            // A negative count means end of stream. The partial total is returned, so callers must
            // compare it with length to detect short input.
            if (charsRead < 0) {
                break;
            }
            charsReadTotal += charsRead;
        }
        return charsReadTotal;
    }
}
