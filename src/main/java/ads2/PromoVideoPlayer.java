/*
 * Declares what a promo ad video player must offer beyond CloseableView: playback and seek calls,
 * mute and controls toggles, state queries, and hooks for the banner, media listener and current
 * time.
 */
package ads2;

/**
 * Contract with video player for promo ads
 */
public interface PromoVideoPlayer extends CloseableView {
    void play();

    void pause();

    void stop();

    void destroy();

    void seekTo(int seekMs);

    void setAutoPlay(boolean autoPlay);

    void resume();

    PromoMediaView getPromoMediaView();

    void setBanner(PromoBanner banner);

    void setMuted(boolean muted);

    void setControlsVisible(boolean visible);

    boolean isPlaying();

    boolean isPaused();

    void setMediaListener(MediaListener listener);

    void setTimeChanged(float time);
}
