/*
 * Runs one HTTP file download as an Android foreground service, driven by the B4A runtime through
 * events raised on processBA. onCreate builds the process BA and raises service_create, which sets
 * up the HTTP client and the notification. Each start raises service_start, which sends a GET for
 * _url and starts a timer that rewrites the notification with the percent of _filename written so
 * far. The HTTP callbacks stream the body into _outputstream, and every end path (HTTP error,
 * stream finish or service destroy) goes through _finishdownload. All state sits in static fields,
 * so _url, _filename, _filetitle and an opened _outputstream need values before the service
 * starts.
 */
package com.norsara.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class downloadservice extends Service {
	/**
	 * Forwards a broadcast to the service by wrapping the received intent in the
	 * b4a_internal_intent extra, which handleStart unwraps so that service_start sees the
	 * broadcast intent rather than this forwarding one.
	 */
	public static class downloadservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, downloadservice.class);
			// A null intent still starts the service, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs dereference it to reach _service,
     * _main and _download.
     */
    static downloadservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
		return downloadservice.class;
	}
	
    @Override
	public void onCreate() {
    	mostCurrent = this;
		// The process BA is created once per process and reused by later service instances, so
		// process globals and the sub table load only on the first create.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.norsara.android", "com.norsara.android.downloadservice");
            try {
                // Process globals are initialized through the main class, found by reflection; any
                // failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        processBA.setActivityPaused(false);
        Common.Log("** Service (downloadservice) Create **");
        processBA.raiseEvent(null, "service_create");
        
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
    }
   @Override 
   public int onStartCommand(android.content.Intent intent, int flags, int startId) {
	   handleStart(intent);
       // START_NOT_STICKY means the system does not restart the service after killing the process,
       // so an interrupted download is not resumed.
       return android.app.Service.START_NOT_STICKY;
   }
    private void handleStart(android.content.Intent intent) {
    	Common.Log("** Service (downloadservice) Start **");
    	// If no service_start sub exists, no event is raised. A sub that takes a parameter gets an
    	// IntentWrapper holding the forwarded broadcast intent, or else the start intent itself;
    	// if the intent is null, the wrapper is left empty.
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
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    	
    }
	
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        Common.Log("** Service (downloadservice) Destroy **");
    	// service_destroy runs _finishdownload before mostCurrent is cleared, because
    	// _finishdownload reads mostCurrent._download and mostCurrent._service.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.http.HttpClientWrapper _httpclient = null;
public static String _url = "";
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
public static String _filetitle = "";
public static String _filename = "";
public static long _totalbytes = 0L;
public static int _status = 0;
public static int _progresspercent = 0;
public static anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outputstream = null;
public static boolean _downloadsucceeded = false;
public static anywheresoftware.b4a.objects.Timer _progresstimer = null;
public static int _status_none = 0;
public static int _status_working = 0;
public static int _status_done = 0;
public static int _task_id = 0;
public static int _notification_id = 0;
public com.norsara.android.main _main = null;
public com.norsara.android.music _music = null;
public com.norsara.android.photo _photo = null;
public com.norsara.android.video _video = null;
public com.norsara.android.websites _websites = null;
public com.norsara.android.blog _blog = null;
public com.norsara.android.download _download = null;
public com.norsara.android.bio _bio = null;
public com.norsara.android.common _common = null;
public com.norsara.android.audioservice _audioservice = null;
public com.norsara.android.ringtones _ringtones = null;
/**
 * Common end path for every outcome; it never reads _downloadsucceeded. It stops progress ticks,
 * calls FinishDownload on the download module, leaves foreground mode and, only while that module
 * is paused, posts a completion notice under the same id.
 */
public static String  _finishdownload() throws Exception{
_progresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_status = _status_done;
anywheresoftware.b4a.keywords.Common.CallSub(processBA,(Object)(mostCurrent._download.getObject()),"FinishDownload");
mostCurrent._service.StopForeground(_notification_id);
// notify only when the download screen is not in the foreground
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._download.getObject())) { 
_notification.setSound(anywheresoftware.b4a.keywords.Common.True);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.True);
// Tapping the notice opens the main module, and auto-cancel removes the notice once it is tapped.
_notification.SetInfo(processBA,_filetitle,"Download complete",(Object)(mostCurrent._main.getObject()));
_notification.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_notification.Notify(_notification_id);
 };
return "";
}
/**
 * Raised for a failed HTTP response; shows the response text in a toast and ends the download as
 * failed.
 */
public static String  _httpclt_responseerror(String _response,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("error downloading "+_filetitle+", check internet connection: "+_response,anywheresoftware.b4a.keywords.Common.True);
_downloadsucceeded = anywheresoftware.b4a.keywords.Common.False;
_finishdownload();
return "";
}
public static String  _httpclt_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// Copies the body into _outputstream asynchronously; the True argument closes the stream when
// copying ends, and the result arrives as Response_StreamFinish with the same task id.
_response.GetAsynchronously(processBA,"Response", (java.io.OutputStream)(_outputstream.getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
public static String  _process_globals() throws Exception{
_httpclient = new anywheresoftware.b4a.http.HttpClientWrapper();
_url = "";
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_filetitle = "";
_filename = "";
_totalbytes = 0L;
_status = 0;
_progresspercent = 0;
_outputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_downloadsucceeded = false;
_progresstimer = new anywheresoftware.b4a.objects.Timer();
// The status constants are zeroed and then reassigned, so their final values are none 0, working 1
// and done 2; _task_id 98 tags the request sent in service_start.
_status_none = (int) (0);
_status_working = (int) (0);
_status_done = (int) (0);
_task_id = (int) (98);
_notification_id = (int) (1);
_status_none = (int) (0);
_status_working = (int) (1);
_status_done = (int) (2);
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
// On failure, the message comes from LastException. On success, the toast shows the path under the
// external storage root, the same file that _timer1_tick measures.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("error downloading "+_filetitle+", check internet connection: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("downloaded "+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_filename)+" successfully",anywheresoftware.b4a.keywords.Common.True);
 };
_downloadsucceeded = _success;
_finishdownload();
return "";
}
public static String  _service_create() throws Exception{
// The event prefix httpClt routes this client's callbacks to the _httpclt_ subs.
_httpclient.Initialize("httpClt");
_notification.Initialize();
_notification.setIcon("icon");
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_destroy() throws Exception{
_finishdownload();
return "";
}
public static String  _service_start() throws Exception{
 anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _req = null;
_req = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_req.InitializeGet(_url);
// Execute returns before any response arrives, so the status becomes working at once and the
// notification moves the service into foreground mode.
_httpclient.Execute(processBA,_req,_task_id);
_status = _status_working;
_notification.SetInfo(processBA,_filetitle,"Downloading "+_filename,(Object)(mostCurrent._main.getObject()));
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._service.StartForeground(_notification_id,_notification.getObject());
// periodically updates the progress shown in the notification
_progresstimer.Initialize(processBA,"timer1",(long) (1100));
// Ticks keep firing _timer1_tick until _finishdownload disables the timer.
_progresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("starting download (see notification area)",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timer1_tick() throws Exception{
// The percent is the current file size divided by _totalbytes, floored. For example, 5,242,880
// bytes written of 10,485,760 gives 50, and the total shows as Floor(10485760 / 1024 / 1024) = 10
// MB.
_progresspercent = (int) (anywheresoftware.b4a.keywords.Common.Floor((double) (100*anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_filename))/(double)_totalbytes));
_notification.SetInfo(processBA,_filetitle,"downloaded "+BA.NumberToString(_progresspercent)+"% of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_totalbytes/(double)1024/(double)1024))+" MB",(Object)(mostCurrent._main.getObject()));
_notification.Notify(_notification_id);
return "";
}
}
