/*
 * Holds an event name and value; zza casts its argument to xk0, so any other type throws, and
 * passes both strings to its onAppEvent.
 */
package app.events;

import com.google.android.gms.internal.ads.a50;
import com.google.android.gms.internal.ads.xk0;

public final class AppEventForwarder implements a50 {

    public String name;
    public String value;

    public AppEventForwarder(String eventName, String eventValue) {
        super();
        this.name = eventName;
        this.value = eventValue;
    }

    @Override
    public void zza(Object target) {
        ((xk0) target).onAppEvent(this.name, this.value);
    }
}
