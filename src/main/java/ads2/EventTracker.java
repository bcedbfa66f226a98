/*
 * Either reports ad events as LogMessages or follows an event list for an EventSource; each
 * constructor fills the same untyped fields with different objects. reportEvent casts those fields
 * to the first constructor's types, so it needs an object built that way.
 */
package ads2;

import android.content.Context;

import androidx.emoji2.text.t_2;

import java.util.ArrayList;

public final class EventTracker implements TrackerListener, TrackerCallback {

    public final Object source;
    public final Object callback;
    public final Object trackEvents;
    public final Object firedFlags;
    public final Object progresses;

    public EventTracker(AdSection section, Banner banner, AdConfig config, Context context) {
        this.source = section;
        this.callback = banner;
        this.firedFlags = config;
        this.progresses = context;
        this.trackEvents = new t_2(banner, config, context);
    }

    @Override
    public final void reportEvent(String eventType, String payload) {
        Banner banner = (Banner) callback;
        String id = banner.id;
        LogMessage message = new LogMessage(eventType);
        message.message = payload;
        message.slotId = ((AdConfig) firedFlags).slotId;
        // A null banner id falls back to fallbackId.
        message.bannerId = id == null ? banner.fallbackId : id;
        message.send((Context) progresses);
    }

    public EventTracker(EventSource source, ArrayList events, EventCallback callback) {
        this.source = source;
        this.callback = callback;
        this.trackEvents = new ArrayList<>(events);
        this.firedFlags = new boolean[events.size()];
        this.progresses = new ArrayList<>();

        // Registers only after every field is set, so callbacks see a complete tracker.
        source.setListener(this);
    }

}
