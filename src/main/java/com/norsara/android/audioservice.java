/*
 * Plays songs from a shared static queue, one per service run, and shows a foreground notification
 * while it plays. Each start removes the head of _queue into _currentsong and either plays it from
 * the assets or streams it from main's server address. When a song finishes, the service stops
 * itself and starts again if songs remain; destroying the service releases the active player.
 * audiobar also reads and changes the static fields _queue, _currentsong and _playstate. Android
 * lifecycle callbacks reach the underscore-prefixed subs by name through processBA.raiseEvent.
 */
package com.norsara.android;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

//Service module
public class audioservice extends android.app.Service{
	/** 
	 * This object is the Service class itself. It can be set to null when the service is destroyed.
     */
	static audioservice mostCurrent;
	/**
	 * Created once per process on the first onCreate and kept, together with its table of subs,
	 * across later service instances.
	 */
	public static BA processBA;
    private ServiceHelper _service_helper;
    public Common __c = null;

	public static Class<?> getObject() {
		return audioservice.class;
	}

	@Override 
	public void onCreate() {
         //mostCurrent is always the same as "this"
         mostCurrent = this;
         // Only the first creation in the process builds processBA and runs main's
         // initializeProcessGlobals by reflection; any failure there is rethrown unchecked and
         // aborts creation.
         if (processBA == null) {
			processBA = new BA(this, null, null, "com.norsara.android", "com.norsara.android.audioservice");
			try {
				Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
				c.getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Must follow creation of the BA, because raiseEvent looks up subs in the table loaded
			// here.
			processBA.loadHtSubs(getClass());
			ServiceHelper.init();
         }
         // A new helper for each service instance; _service_start and _stopplayback reach it
         // through mostCurrent to enter and leave the foreground.
         _service_helper = new ServiceHelper(this);
        processBA.service = this;
		processBA.setActivityPaused(false);
        Common.Log("** Service (audioservice) Create **");
        processBA.raiseEvent(null, "service_create");
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}
	
	@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		handleStart(intent);
		// The system does not recreate the service after killing it, so an interrupted queue does
		// not resume on its own.
		return android.app.Service.START_NOT_STICKY;
	}
	/**
	 * Passes the start intent to service_start only when that sub declares a parameter. An intent
	 * forwarded by audioservice_BR is unwrapped from its b4a_internal_intent extra; a null intent
	 * leaves the wrapper empty.
	 */
	private void handleStart(android.content.Intent intent) {
		Common.Log("** Service (audioservice) Start **");
		java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0) {
				anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
				if (intent != null) {
					if (intent.hasExtra("b4a_internal_intent"))
						iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
					else
						iw.setObject(intent);
				}
				processBA.raiseEvent(null, "service_start", iw);
			}
			else
				processBA.raiseEvent(null, "service_start");
        }
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
		Common.Log("** Service (audioservice) Destroy **");
		// Raised before mostCurrent is cleared, because _service_destroy calls _stopplayback,
		// which needs mostCurrent._service_helper.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
 public static class audioservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// starts the service, passing the received intent along
			Intent starter = new Intent(context, audioservice.class);
			if (intent != null) {
				starter.putExtra("b4a_internal_intent", intent);
			}
			context.startService(starter);
		}
	}
	
public com.norsara.android.main _main = null;
public com.norsara.android.music _music = null;
public com.norsara.android.photo _photo = null;
public com.norsara.android.video _video = null;
public com.norsara.android.websites _websites = null;
public com.norsara.android.blog _blog = null;
public com.norsara.android.download _download = null;
public com.norsara.android.bio _bio = null;
public com.norsara.android.common _common = null;
public com.norsara.android.downloadservice _downloadservice = null;
public com.norsara.android.ringtones _ringtones = null;
public static List _queue = null;
public static music._songtype _currentsong = null;
public static boolean _isstreaming = false;
public static anywheresoftware.b4a.audio.MediaPlayerStreamWrapper _streamplayer = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _fileplayer = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
/**
 * Holds one of the _audio_* codes, which _process_globals sets to 0 none, 1 playing, 2 streaming
 * and 3 stopped.
 */
public static int _playstate = 0;
public static int _audio_none = 0;
public static int _audio_playing = 0;
public static int _audio_streaming = 0;
public static int _audio_stopped = 0;
public static int _as_notification_id = 0;
/**
 * Handles completion of the local file player (event prefix mp). Stopping runs _service_destroy
 * and so releases the player; the restart then plays the next queued song. With an empty or
 * uninitialized queue the service stays stopped.
 */
public static String  _mp_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 // restart the service to play the next queued song
if (_queue.IsInitialized()) { 
if (_queue.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,"");
 };
 };
return "";
}
/**
 * Works the same way as _mp_complete, for the stream player (prefix mps).
 */
public static String  _mps_complete() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 // restart the service to play the next queued song
if (_queue.IsInitialized()) { 
if (_queue.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,"");
 };
 };
return "";
}
public static String  _mps_streambuffer(int _percent) throws Exception{
return "";
}
/**
 * The queue is cleared before the stop so that no further song is started; the toast shows both
 * the message and the numeric error code.
 */
public static String  _mps_streamerror(String _errormessage,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("error streaming audio, check internet connection: "+_errormessage+", "+BA.NumberToString(_errorcode),anywheresoftware.b4a.keywords.Common.True);
_queue.Clear();
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * The stream's duration is known only once it is ready, so this replaces the notification that
 * _service_start posted with a duration of 0, under the same id, and then starts playback.
 */
public static String  _mps_streamready() throws Exception{
int _d = 0;
_d = _streamplayer.getDuration();
_notification.SetInfo(processBA,"album: "+_currentsong.songAlbum,_currentsong.songTitle+" ("+mostCurrent._common._formatduration(processBA,_d)+") is streaming...",mostCurrent._main.getObject());
_notification.Notify(_as_notification_id);
_streamplayer.Play();
return "";
}
/**
 * The constants are first zeroed and then given their real values; the later assignments are the
 * ones that take effect.
 */
public static String  _process_globals() throws Exception{
_queue = new List();
_currentsong = new music._songtype();
_isstreaming = false;
_streamplayer = new anywheresoftware.b4a.audio.MediaPlayerStreamWrapper();
_fileplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_playstate = (int) (0);
_audio_none = (int) (0);
_audio_playing = (int) (0);
_audio_streaming = (int) (0);
_audio_stopped = (int) (0);
_as_notification_id = (int) (0);
_audio_none = (int) (0);
_audio_playing = (int) (1);
_audio_streaming = (int) (2);
_audio_stopped = (int) (3);
_as_notification_id = (int) (2);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
_stopplayback();
return "";
}
/**
 * With an empty queue it only toasts and stops the service. Otherwise the head song is removed
 * before playback, so the queue holds only songs still to come.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _action = "";
int _duration = 0;
if (_queue.IsInitialized() && _queue.getSize()>0) { 
_currentsong = (music._songtype)(_queue.Get((int) (0)));
_queue.RemoveAt((int) (0));
 // songs bundled in the assets are played locally, all others are streamed
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentsong.songLocation)) { 
_isstreaming = anywheresoftware.b4a.keywords.Common.False;
_fileplayer.Initialize2(processBA,"mp");
 }else {
_isstreaming = anywheresoftware.b4a.keywords.Common.True;
_streamplayer.Initialize(processBA,"mps");
 };
_notification.Initialize();
_notification.setIcon("icon");
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
if (_isstreaming) { 
_playstate = _audio_streaming;
// The address is main's _serverurl1 and _serverurl2 followed by songLocation, joined with no
// separator. Playback starts in _mps_streamready.
_streamplayer.Load(processBA,mostCurrent._main._serverurl1+mostCurrent._main._serverurl2+_currentsong.songLocation);
_action = "streaming";
// The streamed duration is unknown until _mps_streamready, so the first notification shows 0.
_duration = 0;
 }else {
_playstate = _audio_playing;
_fileplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_currentsong.songLocation);
_duration = _fileplayer.getDuration();
_fileplayer.Play();
_action = "playing";
 };
_notification.SetInfo(processBA,"album: "+_currentsong.songAlbum,_currentsong.songTitle+" ("+mostCurrent._common._formatduration(processBA,_duration)+") is "+_action+"...",mostCurrent._main.getObject());
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
// Enters the foreground with notification id 2, the same id that _mps_streamready later updates.
mostCurrent._service_helper.StartForeground(_as_notification_id,(android.app.Notification)(_notification.getObject()));
// Enables main's _audiobartimer now that something is playing.
mostCurrent._main._audiobartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("no songs in the queue to play...",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 };
return "";
}
/**
 * Stops and releases only the player that matches the current state, then marks the state stopped,
 * so a second call touches neither player; leaving the foreground happens on every call.
 */
public static String  _stopplayback() throws Exception{
if (_playstate==_audio_streaming) { 
_streamplayer.Stop();
_streamplayer.Release();
 };
if (_playstate==_audio_playing) { 
_fileplayer.Stop();
_fileplayer.Release();
 };
_playstate = _audio_stopped;
mostCurrent._service_helper.StopForeground(_as_notification_id);
return "";
}
}
