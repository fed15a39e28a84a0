/*
 * An Android screen that shows a full-screen list of videos, each with a thumbnail, a title and a
 * description read from asset text files. A tap stops audio and opens the item's URL; a long tap
 * lays a detail panel over the list. onCreate creates the process-wide BA only once and installs a
 * BALayout. It then polls until that layout has a width, and afterFirstLayout builds the activity
 * BA, runs both globals initialisers and raises activity_create and activity_resume. The static
 * mostCurrent is the shared state: the static handlers read every view through it, onResume sets
 * it and onPause clears it.
 */
package com.norsara.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class video extends Activity implements B4AActivity{
	/**
	 * The instance currently in front; set in onCreate and onResume and cleared in onPause. Every
	 * static handler below dereferences it, so they depend on an instance being current.
	 */
	public static video mostCurrent;
	/**
	 * Static and reset on each onCreate; once set by WaitForLayout it stops further polls from
	 * running creation a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it decides whether onCreate builds
	 * processBA and is passed on as the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it if it
     * is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	public static BA processBA;
    /**
     * Null means not looked up yet; the result of subExists is cached here on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation builds processBA and loads this class's subs; later creations
        // reuse it and instead close a stale paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norsara.android", "com.norsara.android.video");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (video).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, otherwise Android throws, so
        // these run before the layout is installed.
        if (!includeTitle)
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
		// Drops the reference to the previous instance's BA so nothing reaches it until
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout, posted 5 ms later, runs the creation steps again for this
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);
	}
	// Polls until the layout has been measured, then finishes the creation.
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the check is re-posted
			// every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
			}
			else {
				// Pins the layout params to the measured pixel size so later layouts keep the size
				// that percentage-based positioning was computed from.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; only that one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.norsara.android", "com.norsara.android.video");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before any views of this activity are created.
        ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Process globals from main run before this activity's globals, which raise the globals
        // event that loads the descriptions used by activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        Common.Log("** Activity (video) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent may have changed while activity_create ran; in that
		// case resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (video) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later, so menu
        // items added during activity_create get rebuilt; failures are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created lazily; while it stays null no menu is shown, because onCreateOptionsMenu
		// returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged addToBar are passed to setShowAsAction through
            // reflection; a failure only prints the stack trace and the item stays in the menu.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    public static Class<?> getObject() {
		return video.class;
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// A keypress handler returning true or nothing consumes the key. One returning false lets
		// Back finish the activity, and any other key falls through to the default handling.
		if (onKeySubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Same rule as onKeyDown, but with no special case for Back.
		if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout ran, and then no
        // events are raised.
        if (_activity == null)
			return;
        Msgbox.dismiss(true);
        Common.Log("** Activity (video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userClosed argument of activity_pause.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first resume, because afterFirstLayout raises resume itself;
        // otherwise resume is raised later by a posted message.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
    }
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			// Skips the event if the activity was paused again, or another instance became
			// current, before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (video) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls main.initializeProcessGlobals by reflection; any failure, including a missing
			// class or method, is rethrown as a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


public Common __c = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Builds the screen, with top bar, intro label and list stacked vertically. The list starts 80 dip
// below the bar and fills the rest of the height. With a 1000 px screen, a 100 px bar and 80 dip
// equal to 160 px, it sits at y 260 and is 740 px tall.
mostCurrent._activity.setColor(Common.Colors.Black);
mostCurrent._topbar._buildbar(mostCurrent.activityBA,"video","tpBar1",mostCurrent._mainpage._appname +" video");
mostCurrent._introlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._introlabel.setText("My videos currently published on YouTube (click to watch, longclick for complete description)");
mostCurrent._introlabel.setGravity((int) (Common.Gravity.LEFT+Common.Gravity.TOP));
mostCurrent._introlabel.setTextColor(Common.Colors.White);
mostCurrent._introlabel.setTextSize((float) (14));
mostCurrent._videolist.Initialize(mostCurrent.activityBA,"listView1");
mostCurrent._videolist.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (120)));
mostCurrent._videolist.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._mainpage._linkcolor);
mostCurrent._videolist.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._videolist.getTwoLinesAndBitmap().SecondLabel.setTextColor(Common.Colors.White);
mostCurrent._videolist.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
// The second line is 60 dip narrower than the screen, leaving room for the bitmap on its left.
mostCurrent._videolist.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))));
mostCurrent._videolist.getTwoLinesAndBitmap().SecondLabel.setHeight(Common.DipToCurrent((int) (80)));
// The last argument is the value handed to the list's click handlers as _value, which they open as
// a URL. The order of these five rows must match the indexes in _listview1_itemlongclick.
mostCurrent._videolist.AddTwoLinesAndBitmap2("Two To Tango (Al Di Meola)",mostCurrent._twototangodesc,Common.LoadBitmap(Common.File.getDirAssets(),"fg_video_twototango.png").getObject(),"http://www.youtube.com/watch?v=Kufj-xoTSdk");
mostCurrent._videolist.AddTwoLinesAndBitmap2("A Night Away (Pat Metheny)",mostCurrent._anightawaydesc,Common.LoadBitmap(Common.File.getDirAssets(),"fg_video_anightaway.png").getObject(),"http://www.youtube.com/watch?v=XPskpwpbPCo");
mostCurrent._videolist.AddTwoLinesAndBitmap2("Circles (Joe Satriani)",mostCurrent._circlesdesc,Common.LoadBitmap(Common.File.getDirAssets(),"fg_video_circles.png").getObject(),"http://www.youtube.com/watch?v=LEfnvFQDLTk");
mostCurrent._videolist.AddTwoLinesAndBitmap2("Santa Caf\u00e9 (Acoustic Alchemy)",mostCurrent._santacafedesc,Common.LoadBitmap(Common.File.getDirAssets(),"fg_video_santacafe.png").getObject(),"http://www.youtube.com/watch?v=zTpDrKgPCDs");
mostCurrent._videolist.AddTwoLinesAndBitmap2("Mood For A Day (Yes)",mostCurrent._moodfordaydesc,Common.LoadBitmap(Common.File.getDirAssets(),"fg_video_moodforaday.png").getObject(),"http://www.youtube.com/watch?v=wbCQFc-pxpQ");
mostCurrent._activity.AddView(mostCurrent._topbar._getpanel().getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._topbar._barheight);
// The intro label is 20 dip narrower than the screen, 10 dip in from the left and 10 dip below the
// bar, so its 60 dip height ends 70 dip below the bar, 10 dip above the list.
mostCurrent._activity.AddView(mostCurrent._introlabel.getObject(),Common.DipToCurrent((int) (10)),(int) (mostCurrent._topbar._barheight+Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (60)));
mostCurrent._activity.AddView(mostCurrent._videolist.getObject(),(int) (0),(int) (mostCurrent._topbar._barheight+Common.DipToCurrent((int) (80))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight-Common.DipToCurrent((int) (80))));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public LabelWrapper  _introlabel = null;
public ListViewWrapper  _videolist = null;
public PanelWrapper  _detailpanel = null;
/**
 * Fills and shows _detailpanel over the list. The title is on top, the scrollable description in
 * the middle and the hint pinned to the bottom; the URL is stored as the panel's tag for the
 * long-click handlers.
 */
public static String  _showvideodetails(String _title,String _playingtime,String _url,String _description) throws Exception{
LabelWrapper _lbltitle = null;
LabelWrapper _lbldesc = null;
LabelWrapper _lblhint = null;
ScrollViewWrapper _sv = null;
StringUtils _su = null;
_lbltitle = new LabelWrapper();
_lbldesc = new LabelWrapper();
_lblhint = new LabelWrapper();
_sv = new ScrollViewWrapper();
_su = new StringUtils();
_lbltitle.Initialize(mostCurrent.activityBA,"lblTitle");
_lbltitle.setTextColor(mostCurrent._mainpage._linkcolor);
_lbltitle.setTextSize((float) (18));
_lbltitle.setGravity(Common.Gravity.CENTER_HORIZONTAL);
_lbltitle.setText(_title);
_lbldesc.Initialize(mostCurrent.activityBA,"lblDesc");
_lbldesc.setTextColor(Common.Colors.White);
_lbldesc.setTextSize((float) (16));
// The description text is the playing time, the URL and the description, separated by blank lines.
_lbldesc.setText("playing time: ["+_playingtime+"]"+Common.CRLF+Common.CRLF+_url+Common.CRLF+Common.CRLF+_description+Common.CRLF);
_lblhint.Initialize(mostCurrent.activityBA,"lblHint");
_lblhint.setTextColor(Common.Colors.White);
_lblhint.setTextSize((float) (12));
_lblhint.setGravity(Common.Gravity.CENTER_HORIZONTAL);
_lblhint.setText("(click to close, longclick to watch)");
_sv.Initialize(mostCurrent.activityBA,(int) (10));
// The label first gets the full screen height, then is shrunk to the measured text height, and the
// scroll panel is set to the same height so the scroll view covers exactly the whole text.
_sv.getPanel().AddView(_lbldesc.getObject(),Common.DipToCurrent((int) (10)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_lbldesc.setHeight(_su.MeasureMultilineTextHeight(_lbldesc.getObject(),_lbldesc.getText()));
_sv.getPanel().setHeight(_lbldesc.getHeight());
mostCurrent._detailpanel.Initialize(mostCurrent.activityBA,"pnl");
// The long-click handlers read the URL back from this tag.
mostCurrent._detailpanel.setTag(_url);
mostCurrent._detailpanel.setColor(Common.Colors.Black);
// Title and hint are added with a 1 dip placeholder height and resized below to their measured
// text heights.
mostCurrent._detailpanel.AddView(_lbltitle.getObject(),(int) (0),Common.DipToCurrent((int) (10)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
mostCurrent._detailpanel.AddView(_lblhint.getObject(),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (1)));
_lbltitle.setHeight(_su.MeasureMultilineTextHeight(_lbltitle.getObject(),_lbltitle.getText()));
_lblhint.setHeight(_su.MeasureMultilineTextHeight(_lblhint.getObject(),_lblhint.getText()));
// The hint's top is 100%y minus its height minus the bar height, so it ends at the panel's bottom
// edge. With 1000 px, a 30 px hint and a 100 px bar, it spans y 870 to 900, and the panel is 900
// px tall.
_lblhint.SetLayout((int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_lblhint.getHeight()-mostCurrent._topbar._barheight),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_lblhint.getHeight());
// The scroll view starts 20 dip plus the title height from the top and ends 10 dip above the hint.
mostCurrent._detailpanel.AddView(_sv.getObject(),(int) (0),(int) (Common.DipToCurrent((int) (20))+_lbltitle.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight-Common.DipToCurrent((int) (20))-_lbltitle.getHeight()-_lblhint.getHeight()-Common.DipToCurrent((int) (10))));
// The detail panel covers everything below the top bar.
mostCurrent._activity.AddView(mostCurrent._detailpanel.getObject(),(int) (0),mostCurrent._topbar._barheight,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _lbldesc_click() throws Exception{
// A click on the panel or any of its labels removes the detail panel and returns to the list.
mostCurrent._detailpanel.RemoveView();
return "";
}
public static String  _lbldesc_longclick() throws Exception{
// A long click stops the audio service first, then opens the URL kept in the panel's tag.
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(mostCurrent._detailpanel.getTag()));
return "";
}
public static String  _lblhint_click() throws Exception{
mostCurrent._detailpanel.RemoveView();
return "";
}
public static String  _lblhint_longclick() throws Exception{
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(mostCurrent._detailpanel.getTag()));
return "";
}
public static String  _lbltitle_click() throws Exception{
mostCurrent._detailpanel.RemoveView();
return "";
}
public static String  _lbltitle_longclick() throws Exception{
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(mostCurrent._detailpanel.getTag()));
return "";
}
public static String  _listview1_itemclick(int _index,Object _value) throws Exception{
// Audio is stopped before the item's URL is opened.
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(_value));
return "";
}
public static String  _listview1_itemlongclick(int _index,Object _value) throws Exception{
// The index selects the title, playing time and description for the row at that position in
// _activity_create; any other index shows nothing.
switch (_index) {
case 0: {
_showvideodetails("Two To Tango (Al Di Meola)","2:23",String.valueOf(_value),mostCurrent._twototangodesc);
 break; }
case 1: {
_showvideodetails("A Night Away (Pat Metheny)","1:27",String.valueOf(_value),mostCurrent._anightawaydesc);
 break; }
case 2: {
_showvideodetails("Circles (Joe Satriani)","3:03",String.valueOf(_value),mostCurrent._circlesdesc);
 break; }
case 3: {
_showvideodetails("Santa Caf\u00e9 (Acoustic Alchemy)","1:59",String.valueOf(_value),mostCurrent._santacafedesc);
 break; }
case 4: {
_showvideodetails("Mood For A Day (Yes)","3:15",String.valueOf(_value),mostCurrent._moodfordaydesc);
 break; }
default:
 break;
}
return "";
}
public static String  _pnl_click() throws Exception{
mostCurrent._detailpanel.RemoveView();
return "";
}
public static String  _pnl_longclick() throws Exception{
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(mostCurrent._detailpanel.getTag()));
return "";
}
public static String  _globals() throws Exception{
// Runs on each creation before activity_create, so each creation gets a fresh top bar, fresh
// wrappers and descriptions freshly read from assets.
mostCurrent._topbar = new topbar();
mostCurrent._twototangodesc = "";
mostCurrent._twototangodesc = Common.File.ReadString(Common.File.getDirAssets(),"fg_video_twototango.txt");
mostCurrent._anightawaydesc = "";
mostCurrent._anightawaydesc = Common.File.ReadString(Common.File.getDirAssets(),"fg_video_anightaway.txt");
mostCurrent._circlesdesc = "";
mostCurrent._circlesdesc = Common.File.ReadString(Common.File.getDirAssets(),"fg_video_circles.txt");
mostCurrent._santacafedesc = "";
mostCurrent._santacafedesc = Common.File.ReadString(Common.File.getDirAssets(),"fg_video_santacafe.txt");
mostCurrent._moodfordaydesc = "";
mostCurrent._moodfordaydesc = Common.File.ReadString(Common.File.getDirAssets(),"fg_video_moodforaday.txt");
mostCurrent._introlabel = new LabelWrapper();
mostCurrent._videolist = new ListViewWrapper();
mostCurrent._detailpanel = new PanelWrapper();
return "";
}
public static String  _tpbar1_click() throws Exception{
// The top bar was built with the event name tpBar1; a click on it closes this screen.
mostCurrent._activity.Finish();
return "";
}
public topbar  _topbar = null;
public static String  _twototangodesc = "";
public static String  _anightawaydesc = "";
public static String  _circlesdesc = "";
public static String  _santacafedesc = "";
public static String  _moodfordaydesc = "";
public main  _mainpage = null;
public music  _musicpage = null;
public photo  _photopage = null;
public websites  _websitespage = null;
public blog  _blogpage = null;
public download  _downloadpage = null;
public bio  _biopage = null;
public common  _common = null;
public downloadservice  _downloadservice = null;
public audioservice  _audioservice = null;
public ringtones  _ringtonespage = null;
}
