/*
 * Feeds a media player from the stream held by a SmilesListener. It tracks the stream offset so
 * that each readAt seeks only when the requested position differs from the current one.
 */
package app.media2;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamDataSource extends MediaDataSource {
    /**
     * Current offset in the stream. It becomes -1 after end of data or an IOException, which skips
     * the reachability check and forces a seek on the next read.
     */
    public long position;
    public final SmilesListener source;

    public InputStreamDataSource(SmilesListener smilesListener) {
        this.source = smilesListener;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // Returning -1 tells the media framework that the total size is unknown.
        return -1;
    }

    @Override
    public int readAt(long requestedPosition, byte[] buffer, int offset, int size) {
        SmilesListener smilesListener = this.source;
        InputStream inputStream = smilesListener.stream;
        if (size == 0) {
            return 0;
        }
        try {
            if (requestedPosition < 0) {
                return -1;
            }
            long currentPosition = this.position;
            if (currentPosition != requestedPosition) {
                // Positions past the bytes still available cannot be reached
                if (currentPosition >= 0 && requestedPosition >= currentPosition + ((long) inputStream.available())) {
                    return -1;
                }
                smilesListener.seek(requestedPosition);
                this.position = requestedPosition;
            }
            // Reads are capped at the bytes available without blocking.
            if (size > inputStream.available()) {
                size = inputStream.available();
            }
            int read = this.source.read(buffer, offset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
            this.position = -1;
            return -1;
        } catch (IOException unused) {
            this.position = -1;
            return -1;
        }
    }
}
