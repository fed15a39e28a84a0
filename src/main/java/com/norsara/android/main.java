/*
 * Main screen of the app, driven by the B4A runtime. onCreate builds a layout and polls until it
 * has a size, then afterFirstLayout creates the activity BA, runs the process-wide and
 * per-activity globals, and raises activity_create and activity_resume. Those events, along with
 * key, menu and timer events, are dispatched by name to the static underscore subs below. These
 * subs build the top bar, the bottom audio bar and a hybrid menu. A one-second timer keeps the
 * audio bar in step with the audio service's play state.
 */
package com.norsara.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance that is currently in front; set in onCreate and onResume, cleared in onPause, and
	 * checked by the posted runnables before they act.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width; it stops further polling and keeps
	 * afterFirstLayout from running twice for one create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process; onCreate uses it
	 * to build processBA only once.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals run once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Non-finishing instance left behind by onPause, held weakly so the next onCreate can finish
	 * it without keeping it alive.
	 */
	public static WeakReference<Activity> previousOne;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    public static String  _appname = "";
    public static String  _appversion = "";
    public static String  _abouturl1 = "";
    public static String  _abouturl2 = "";
    public static String  _feedbackemail = "";
    public static String  _serverurl1 = "";
    public static String  _serverurl2 = "";
    public static int _linkcolor = 0;
    public static anywheresoftware.b4a.objects.Timer _audiobartimer = null;
    public Common __c = null;
    public com.norsara.android.topbar _topbar = null;
    public com.norsara.android.audiobar _audiobar = null;
    public com.norsara.android.menuhybrid _menuhybrid = null;
    public com.norsara.android.music _musicpage = null;
    public com.norsara.android.photo _photopage = null;
    public com.norsara.android.video _videopage = null;
    public com.norsara.android.websites _websitespage = null;
    public com.norsara.android.blog _blogpage = null;
    public com.norsara.android.download _downloadpage = null;
    public com.norsara.android.bio _biopage = null;
    public com.norsara.android.common _commonmodule = null;
    public com.norsara.android.downloadservice _downloadservice = null;
    public com.norsara.android.audioservice _audioservice = null;
    public com.norsara.android.ringtones _ringtonespage = null;
	/**
	 * Cached results of subExists lookups, so each key event checks for the handler only once;
	 * null means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first create the process-wide BA is built, its sub table is loaded from this
        // class, and the display density is handed to BALayout for scaling.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.norsara.android", "com.norsara.android.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance that was paused but not finished is closed, so only one main
			// activity stays alive.
			if (p != null && p != this) {
                Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        main.mostCurrent = this;
        // Clears the activity reference until afterFirstLayout publishes the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet, so create work is deferred to WaitForLayout instead of
        // running here.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured. It stops if layout already finished or
	 * no instance is current, for example after onPause. It then pins the layout params to the
	 * measured size and continues the create sequence.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the measured height and width in the layout params keeps later
			// percentage-based placement anchored to this first size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; in that case
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.norsara.android", "com.norsara.android.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering so views added by the create event start from a fresh count.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals must run before globals and before activity_create. For example,
        // _audiobartimer is created in _process_globals and initialized in _activity_create.
        initializeProcessGlobals();
        initializeGlobals();
        
        Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The event gets isFirst, which _activity_create receives as _firsttime; isFirst is
        // cleared only after the event has been raised.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler runs app code, and onPause may clear mostCurrent meanwhile; the
		// resume steps are skipped if this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (main) Resume **");
        // onResume skipped the resume event during create because activityBA was still null, so it
        // is raised here instead.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection, so the class never references the API
        // 11 method directly; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first item; with no items onCreateOptionsMenu returns
		// false and no options menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and up, items flagged addToBar are asked to appear in the action bar via
            // reflection; errors are printed and the item stays in the plain menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul because the runtime matches subs by
			// lowercase name; a click raises "<eventname>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 /**
  * Forwards a menu click to processBA as the event "<eventName>_click", passing the item title as
  * sender, and always reports the click as handled.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Returns the class so runtime code can refer to this activity by type.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// If activity_keypress exists, its result decides the key: true or null consumes the key.
		// False on Back finishes the activity. False on other keys falls through to the default
		// handling.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same scheme as onKeyDown for activity_keyup, except that a false result always falls
		// through to the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
					return true;
		}
			
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Storing the new intent makes later getIntent calls see it rather than the one that first
		// started the activity.
		this.setIntent(intent);
        }
	@Override 
	public void onPause() {
		super.onPause();
		// _activity is null until afterFirstLayout has run; a pause before that raises no event.
		if (_activity == null)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the pause handler whether the user is closing the activity, and it
        // decides whether this instance is kept in previousOne.
        Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables return
        // without acting.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, there is no previous instance left for onCreate to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised inline, so it runs after the current
        	// lifecycle call returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * Raises activity_resume later, but only if the activity it was made for is still the current
      * one; the weak reference does not keep that activity alive.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (main.mostCurrent == null || main.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (main) Resume **");
            processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results from activities started through the runtime are handed to processBA to dispatch.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" sub, which creates the per-activity helper objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
anywheresoftware.b4a.objects.ActivityWrapper _activity;
public static String  _abouturl1_click() throws Exception{
// Click handler for the first link label in the About dialog, whose event name is aboutUrl1; it
// opens _abouturl1 in a browser.
mostCurrent._commonmodule._openinbrowser(mostCurrent.activityBA,main._abouturl1);
return "";
}
public static String  _abouturl2_click() throws Exception{
mostCurrent._commonmodule._openinbrowser(mostCurrent.activityBA,main._abouturl2);
return "";
}
/**
 * A click on the activity background opens the hybrid menu.
 */
public static String  _activity_click() throws Exception{
mostCurrent._menuhybrid._show();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
// The event prefix timerAudioBar routes each one-second tick to _timeraudiobar_tick; the timer is
// only enabled later, by activity_resume.
_audiobartimer.Initialize(processBA,"timerAudioBar",(long)(1000));
// The playlist is queued and the audio service started only on the first create of the process,
// not when the activity is recreated.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_loadplaylist();};
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fg_home_sg.png").getObject()));
_b.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_b.getObject()));
mostCurrent._topbar._buildbar(mostCurrent.activityBA,"Main","tpBar1",_appname);
mostCurrent._audiobar._buildlayout(mostCurrent.activityBA);
// Top bar at (0,0) spanning full width; tpBar1 is its event name, handled by _tpbar1_click.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._topbar._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._topbar._barheight);
// Audio bar sits at the bottom: y is the full height minus the bar height, for example 800 - 60 =
// 740 px for a 60 px bar on an 800 px screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._audiobar._getbarpanel().getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._audiobar._barheight),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._audiobar._barheight);
// The menu item event names below, such as mnuMusic and mnuAbout, match the _mnu..._click subs in
// this class.
mostCurrent._menuhybrid._initialize(mostCurrent.activityBA,(java.lang.Object)(mostCurrent._activity.getObject()),"Main");
mostCurrent._menuhybrid._additemwithbitmap("Music","mnuMusic",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_music.png"));
mostCurrent._menuhybrid._additemwithbitmap("Video","mnuVideo",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_video.png"));
mostCurrent._menuhybrid._additemwithbitmap("Photo","mnuPhoto",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_photo.png"));
mostCurrent._menuhybrid._additemwithbitmap("Blog","mnuBlog",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_blog.png"));
mostCurrent._menuhybrid._additemwithbitmap("Download","mnuDownload",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon_download.png"));
mostCurrent._menuhybrid._addtwolinesitem("Ringtones","mnuRingtones");
mostCurrent._menuhybrid._addtwolinesitem("Websites","mnuSites");
mostCurrent._menuhybrid._addtwolinesitem("Biography","mnuBio");
mostCurrent._menuhybrid._addtwolinesitem("More apps","mnuMore");
mostCurrent._menuhybrid._addtwolinesitem("Feedback","mnuFeedback");
mostCurrent._menuhybrid._addtwolinesitem("About","mnuAbout");
return "";
}
/**
 * The return value feeds onKeyDown: true keeps the key (the activity stays), false lets Back
 * finish the activity and other keys reach the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// If the menu is open, Back only closes it and the key is consumed.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.True==BA.ObjectToBoolean(mostCurrent._menuhybrid._isvisible())) { 
mostCurrent._menuhybrid._hide();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else 
{ 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Msgbox2 is given only a positive button, so any response other than YES keeps the app open by
// returning true.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Exit the program ?",_appname,"Yes","","",mostCurrent._commonmodule._loadiconbitmap(mostCurrent.activityBA).getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.YES) { 
// While a download is running, a second confirmation is needed. YES stops the download service and
// goes on to exit, and any other answer keeps the app open.
if (mostCurrent._downloadservice._status==mostCurrent._downloadservice._status_working) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2("You're downloading Fly Away album, if you leave now the download will break. Exit the program ?",_appname,"Yes","","",mostCurrent._commonmodule._loadiconbitmap(mostCurrent.activityBA).getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.YES) { 
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._downloadservice.getObject()));
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Audio is stopped before returning false, which makes onKeyDown call finish().
mostCurrent._commonmodule._stopaudioservice(mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else 
{ 
// The Menu key toggles the hybrid menu, then returns false, so onKeyDown passes it to the default
// handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (BA.ObjectToBoolean(mostCurrent._menuhybrid._isvisible())) { 
mostCurrent._menuhybrid._hide();
 }else {
mostCurrent._menuhybrid._show();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }}}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When nothing is playing or streaming, the timer is left as is; tick will already have turned it
// off once playback stopped.
if (mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_playing && mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_streaming) { 
if (true) return "";
 };
_audiobartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
// Without playback the audio bar is cleared straight away and the timer stays off; with playback
// the timer is started and refreshes the bar every second.
if (mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_playing && mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_streaming) { 
_updateaudiobar(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_audiobartimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void initializeProcessGlobals() {
    
    
            // The flag is set before the calls, so if one module fails this is not retried;
            // checked exceptions are rethrown as RuntimeException.
            if (main.processGlobalsRun == false) {
	            main.processGlobalsRun = true;
	            try {
                main._process_globals();
music._process_globals();
photo._process_globals();
video._process_globals();
websites._process_globals();
blog._process_globals();
download._process_globals();
bio._process_globals();
common._process_globals();
downloadservice._process_globals();
audioservice._process_globals();
ringtones._process_globals();
        }
            catch (Exception e1) {
			throw new RuntimeException(e1);
		}}
    
}
/**
 * True while any of the listed activity classes has a current instance, since each one's
 * mostCurrent is non-null only between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (music.mostCurrent != null);
vis = vis | (photo.mostCurrent != null);
vis = vis | (video.mostCurrent != null);
vis = vis | (websites.mostCurrent != null);
vis = vis | (blog.mostCurrent != null);
vis = vis | (download.mostCurrent != null);
vis = vis | (bio.mostCurrent != null);
vis = vis | (ringtones.mostCurrent != null);
return vis;}
/**
 * Creates the per-activity helpers. It runs before activity_create raises its event, so the bar
 * and menu calls in _activity_create find them.
 */
public static String  _globals() throws Exception{
mostCurrent._topbar = new com.norsara.android.topbar();
mostCurrent._audiobar = new com.norsara.android.audiobar();
mostCurrent._menuhybrid = new com.norsara.android.menuhybrid();
return "";
}
/**
 * Builds the About dialog as a 270 dip wide panel holding four centered labels at y = 10, 40, 72
 * and 104 dip, shown in a dialog 138 dip tall.
 */
public static String  _mnuabout_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblcopyr = null;
anywheresoftware.b4a.objects.LabelWrapper _lblauthor = null;
anywheresoftware.b4a.objects.LabelWrapper _lblurl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblurl2 = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
InputDialog.CustomDialog2 _dlg = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_dlg = new InputDialog.CustomDialog2();
mostCurrent._menuhybrid._hide();
_lblcopyr = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcopyr.Initialize(mostCurrent.activityBA,"");
_lblcopyr.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblcopyr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblcopyr.setTextSize((float) (16));
_lblcopyr.setText((Object)("All rights reserved "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (169)))+" 2013"));
_lblauthor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblauthor.Initialize(mostCurrent.activityBA,"");
_lblauthor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblauthor.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblauthor.setTextSize((float) (16));
_lblauthor.setText((Object)("Alex 'sampleartist' Doe"));
_lblurl1 = new anywheresoftware.b4a.objects.LabelWrapper();
// Only the two link labels get event names, aboutUrl1 and aboutUrl2, so only they respond to
// clicks, through _abouturl1_click and _abouturl2_click.
_lblurl1.Initialize(mostCurrent.activityBA,"aboutUrl1");
_lblurl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblurl1.setTextColor(_linkcolor);
_lblurl1.setTextSize((float) (16));
_lblurl1.setText((Object)(_abouturl1));
_lblurl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblurl2.Initialize(mostCurrent.activityBA,"aboutUrl2");
_lblurl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblurl2.setTextColor(_linkcolor);
_lblurl2.setTextSize((float) (16));
_lblurl2.setText((Object)(_abouturl2));
_p.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_lblcopyr.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_p.AddView((android.view.View)(_lblauthor.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_p.AddView((android.view.View)(_lblurl1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_p.AddView((android.view.View)(_lblurl2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_dlg.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (138)));
// Dialog title is app name and version; the three button texts are empty.
_dlg.Show(_appname+" "+_appversion,"","","",mostCurrent.activityBA,mostCurrent._commonmodule._loadiconbitmap(mostCurrent.activityBA).getObject());
return "";
}
public static String  _mnubio_click() throws Exception{
// Each menu handler of this kind starts another activity of the app by its name.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("bio"));
return "";
}
public static String  _mnublog_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("blog"));
return "";
}
public static String  _mnudownload_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("download"));
return "";
}
public static String  _mnufeedback_click() throws Exception{
// Feedback and More apps are delegated to the common module, not to an activity.
mostCurrent._commonmodule._sendfeedbackemail(mostCurrent.activityBA);
return "";
}
public static String  _mnumore_click() throws Exception{
mostCurrent._commonmodule._opendeveloperstore(mostCurrent.activityBA);
return "";
}
public static String  _mnumusic_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("music"));
return "";
}
public static String  _mnuphoto_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("photo"));
return "";
}
public static String  _mnuringtones_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("ringtones"));
return "";
}
public static String  _mnusites_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("websites"));
return "";
}
public static String  _mnuvideo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("video"));
return "";
}
/**
 * Builds five song entries sharing one album and cover, puts them into the audio service queue,
 * then starts the service.
 */
public static String  _loadplaylist() throws Exception{
anywheresoftware.b4a.objects.collections.List _nnmlplaylist = null;
_nnmlplaylist = new anywheresoftware.b4a.objects.collections.List();
_nnmlplaylist.Initialize();
_nnmlplaylist.Add((Object)(mostCurrent._commonmodule._createsongtype(mostCurrent.activityBA,"A Slight Return Of Mines","Not Natural","(5:58)","preview/norsara-NotNatural-ASlightReturnOfMines.mp3",mostCurrent._musicpage._notnaturalcover)));
_nnmlplaylist.Add((Object)(mostCurrent._commonmodule._createsongtype(mostCurrent.activityBA,"Ninnananna, Bandidos","Not Natural","(3:28)","preview/norsara-NotNatural-NinnanannaBandidos.mp3",mostCurrent._musicpage._notnaturalcover)));
_nnmlplaylist.Add((Object)(mostCurrent._commonmodule._createsongtype(mostCurrent.activityBA,"Symdelia (In The Sideral Spaces)","Not Natural","(10:29)","preview/norsara-NotNatural-Symdelia.mp3",mostCurrent._musicpage._notnaturalcover)));
_nnmlplaylist.Add((Object)(mostCurrent._commonmodule._createsongtype(mostCurrent.activityBA,"Marik","Not Natural","(5:23)","preview/norsara-NotNatural-Marik.mp3",mostCurrent._musicpage._notnaturalcover)));
_nnmlplaylist.Add((Object)(mostCurrent._commonmodule._createsongtype(mostCurrent.activityBA,"Devilish","Not Natural","(4:26)","preview/norsara-NotNatural-Devilish.mp3",mostCurrent._musicpage._notnaturalcover)));
// Initialize resets the queue, so the songs replace any earlier contents instead of being
// appended.
mostCurrent._audioservice._queue.Initialize();
mostCurrent._audioservice._queue.AddAll(_nnmlplaylist);
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._audioservice.getObject()));
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The string globals are filled from
 * BA.__b calls. Links get the RGB(0,153,255) color, and the audio bar timer object is created
 * here, uninitialized.
 */
public static String  _process_globals() throws Exception{
_appname = "";
_appname = BA.__b(new byte[]{}, 640482);
_appversion = "";
_appversion = BA.__b(new byte[]{}, 328148);
_abouturl1 = "";
_abouturl1 = BA.__b(new byte[]{}, 300450);
_abouturl2 = "";
_abouturl2 = BA.__b(new byte[]{}, 627508);
_feedbackemail = "";
_feedbackemail = BA.__b(new byte[]{}, 925680);
_serverurl1 = "";
_serverurl1 = BA.__b(new byte[]{}, 768354);
_serverurl2 = "";
_serverurl2 = BA.__b(new byte[]{}, 340938);
_linkcolor = 0;
_linkcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (153),(int) (255));
_audiobartimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timeraudiobar_tick() throws Exception{
// Once playback has stopped, the bar is cleared and the timer turns itself off; while playing,
// every tick refreshes the bar from the current song.
if (mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_playing && mostCurrent._audioservice._playstate!=mostCurrent._audioservice._audio_streaming) { 
_updateaudiobar(anywheresoftware.b4a.keywords.Common.True);
_audiobartimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_updateaudiobar(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _tpbar1_click() throws Exception{
mostCurrent._menuhybrid._show();
return "";
}
/**
 * True clears the title, status and cover image, passing a wrapper around a null bitmap; false
 * copies title, album and image from the audio service's current song.
 */
public static String  _updateaudiobar(boolean _hide) throws Exception{
if (_hide==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._audiobar._settitletext("");
mostCurrent._audiobar._setstatustext("");
mostCurrent._audiobar._setcoverimage((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
 }else {
mostCurrent._audiobar._settitletext(mostCurrent._audioservice._currentsong.songTitle);
mostCurrent._audiobar._setstatustext(mostCurrent._audioservice._currentsong.songAlbum);
mostCurrent._audiobar._setcoverimage(mostCurrent._audioservice._currentsong.songImage);
 };
return "";
}
}
