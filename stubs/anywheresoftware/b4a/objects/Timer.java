// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <name>_tick every interval while enabled. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        generation++;
        if (enabled && ba != null)
            schedule(generation);
    }

    public boolean getEnabled() {
        return enabled;
    }

    private void schedule(final int forGeneration) {
        BA.handler.postDelayed(() -> {
            if (!enabled || forGeneration != generation)
                return;
            schedule(forGeneration);
            ba.raiseEvent(this, eventName);
        }, interval);
    }
}
