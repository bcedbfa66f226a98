/*
 * Playback values defaulting to full volume, half fade, zero offset.
 */
package ads2;

public final class PlaybackSettings
{
  public float volume;
  public float fadeLevel;
  public float offset;

  public PlaybackSettings()
  { this.volume = 1f;
    this.fadeLevel = 0.5f;
    this.offset = 0.0f; }
 }
