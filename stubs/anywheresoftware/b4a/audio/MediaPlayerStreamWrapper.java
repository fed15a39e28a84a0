// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/**
 * Plays a URL: Load prepares it asynchronously, then <name>_streamready, <name>_streamerror(message, code),
 * <name>_streambuffer(percent) and <name>_complete are raised; it plays as MediaPlayerWrapper does.
 */
public class MediaPlayerStreamWrapper extends MediaPlayerWrapper {
    public void Initialize(final BA ba, String eventName) {
        final String name = eventName.toLowerCase(BA.cul);
        MediaPlayer mp = new MediaPlayer();
        mp.setOnPreparedListener(m -> ba.raiseEvent(this, name + "_streamready"));
        mp.setOnErrorListener((m, what, extra) -> {
            ba.raiseEvent(this, name + "_streamerror", "MediaPlayer error " + what, extra);
            return true;
        });
        mp.setOnBufferingUpdateListener((m, percent) -> ba.raiseEvent(this, name + "_streambuffer", percent));
        mp.setOnCompletionListener(m -> ba.raiseEvent(this, name + "_complete"));
        setObject(mp);
    }

    public void Load(BA ba, String url) throws java.io.IOException {
        getObject().reset();
        getObject().setDataSource(url);
        getObject().prepareAsync();
    }
}
