// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** A status bar notification with the drawable named by setIcon; a tap opens the activity given to SetInfo. */
public class NotificationWrapper {
    private static final String CHANNEL = "b4a";
    private int icon;
    private boolean vibrate, sound, autoCancel;
    private String title = "", body = "";
    private PendingIntent tap;

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize() {
        manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_LOW));
        // Sound and vibration start off here, unlike the B4A library, whose Initialize turns
        // sound, vibration and the light on by default.
        vibrate = sound = autoCancel = false;
        title = body = "";
        tap = null;
    }

    public void setIcon(String name) {
        icon = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void SetInfo(BA ba, String title, String body, Object activity) {
        this.title = title;
        this.body = body;
        Intent intent = new Intent(BA.applicationContext, (Class<?>) activity);
        tap = PendingIntent.getActivity(BA.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Notification getObject() {
        return new Notification.Builder(BA.applicationContext, CHANNEL).setSmallIcon(icon).setContentTitle(title)
                .setContentText(body).setContentIntent(tap).setAutoCancel(autoCancel)
                .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)).build();
    }

    public void Notify(int id) {
        manager().notify(id, getObject());
    }
}
