/*
 * PlaybackException subtype whose super constructor gets null. Since the class is final, only code
 * in this package can build one.
 */
package app.player;

public final class NullPlaybackError extends PlaybackException {
    protected NullPlaybackError() {
        super(null);
    }
}
