/*
 * Checked exception whose message carries the byte count an AudioTrack write returned.
 */
package unnamed;

public final class AudioWriteException
        extends Exception {
    public AudioWriteException(int bytesWritten) {
        super("AudioTrack write failed: " + bytesWritten);
    }
}
