// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

/** Puts a service in and out of the foreground state. */
public class ServiceHelper {
    private final Service service;

    /** Process-wide set-up: nothing is needed here. */
    public static void init() {
    }

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
