/*
 * Shows a full-screen list of fixed website entries under a title bar and opens the tapped entry's
 * address through the common module. The Android lifecycle drives it. onCreate builds the process
 * BA once, plus a BALayout. WaitForLayout polls until the layout is sized, and afterFirstLayout
 * then makes the activity BA and raises globals, activity_create and activity_resume by name
 * through processBA. The static event methods reach the instance only via mostCurrent, which is
 * set in onCreate and onResume and cleared in onPause. Menu, key and activity-result callbacks
 * become events on processBA.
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
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class websites extends Activity implements B4AActivity{
	/**
	 * Target of every static event method. It is null between onPause and the next onResume or
	 * onCreate, so those methods must not run then.
	 */
	public static websites mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Process-wide flag, true only until the first activity_create is raised; onCreate uses it to
	 * choose between building processBA and finishing an old instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private static final boolean fullScreen = true;
    private static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing; a later onCreate finishes it, and
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Tri-state cache: null until the first key press, then whether activity_keypress exists.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public topbar _topbar = null;
public ListViewWrapper _lvlsites = null;
public main _main = null;
public common _common = null;
public downloadservice _downloadservice = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.Black);
// The bar must be built here before its panel and _barheight are used on the next line; before
// _buildbar the height is still 0.
mostCurrent._topbar._buildbar(mostCurrent.activityBA,"websites","tpBar1",mostCurrent._main._appname+" websites");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._topbar._getpanel().getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),mostCurrent._topbar._barheight);
mostCurrent._lvlsites.Initialize(mostCurrent.activityBA,"listView1");
mostCurrent._lvlsites.getTwoLinesLayout().Label.setTextColor(mostCurrent._main._linkcolor);
mostCurrent._lvlsites.getTwoLinesLayout().SecondLabel.setTextColor(Colors.White);
// each item's value is the site's address
mostCurrent._lvlsites.AddTwoLines2("Official site","http://www.example.com/","http://www.example.com/");
mostCurrent._lvlsites.AddTwoLines2("Music","http://www.example.com/music","http://www.example.com/music");
mostCurrent._lvlsites.AddTwoLines2("News","http://www.example.com/news","http://www.example.com/news");
// Placed under the bar with the remaining height: on a 1280 px tall screen with a 60 px bar the
// list is 1220 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvlsites.getObject()),(int) (0),(int) (mostCurrent._topbar._barheight),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Runs on the globals event before activity_create, giving each new instance its own bar and list
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._topbar = new topbar();
mostCurrent._lvlsites = new ListViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
// The row's stored value is turned into a string and passed on; a null value becomes the text
// null.
mostCurrent._common._openinbrowser(mostCurrent.activityBA,String.valueOf(_value));
return "";
}
/**
 * Reached through the bar's click forwarding with target websites and name tpBar1.
 */
public static String  _tpbar1_click() throws Exception{
// close
mostCurrent._activity.Finish();
return "";
}
@Override
			public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance of the process builds processBA and loads the sub table. Later
        // ones finish the paused instance kept in previousOne, if it is still alive and not this
        // one.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norsara.android", "com.norsara.android.websites");
			processBA.loadHtSubs(this.getClass());
            	float density = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(density);
        
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (websites).");
				p.finish();
			}
		}        
        // Must come before setContentView, which Android requires for window features.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mostCurrent = this;
        
		// Left empty until afterFirstLayout stores this instance's activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // Creation is finished later by WaitForLayout, because the layout has no size yet at this
        // point.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Polls every 5 ms until the layout has a width, pins the layout params to that size, then
     * runs afterFirstLayout once. It gives up if no instance is current or the flag is already
     * set.
     */
    private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A replaced instance does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.norsara.android", "com.norsara.android.websites");
        processBA.sharedProcessBA.activityBA =new WeakReference< BA>( activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The process globals and the globals event must come before activity_create, which uses
        // _topbar and _lvlsites.
        initializeProcessGlobals();		
        initializeGlobals();
        
        
        Common.Log("** Activity (websites) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handlers during activity_create made another instance current, this one raises no
		// resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (websites) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call off devices below API 11; on 11 and above the menu is rebuilt
        // to show items added during create.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// No collected items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the lower-cased event name plus _click when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   

	public static Class<?> getObject() {
		return websites.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Only when activity_keypress exists: a null or true result consumes the key, while false
		// finishes the activity on Back and otherwise falls through to super.
		if (onKeySubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}


	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No pause event if the layout never finished, since _activity is only set in
        // afterFirstLayout.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (websites) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **"); 
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not remembered, so the next onCreate has nothing to finish.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Skipped while activityBA is null, because afterFirstLayout raises the first resume
        	// itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was posted for is still the current one when
     * it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            Common.Log("** Activity (websites) Resume **");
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

/**
 * Turns a menu tap into the item's _click event, with the item title as sender, and always reports
 * the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEvent(item.getTitle(), eventName + "_click");
        return true; 
    }
}
}
