/*
 * Builds a reusable title bar: a panel with a dark top-to-bottom gradient holding a bold white
 * title label. Clicks on the panel are forwarded to a named sub of another module. A caller calls
 * _buildbar first, which initializes the instance, then adds the panel from _getpanel using
 * _barheight as its height. Clicks reach _barpanel_click through the barPanel event name given to
 * the panel.
 */
package com.norsara.android;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

//Class module
public class topbar extends B4AClass.ImplB4AClass {
	/**
	 * Static, so it is shared by all instances: it is filled from the first instance's class and
	 * reused for every later BA.
	 */
	private static HashMap<String, Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		// The BA is made once per instance, but _class_globals below runs on every call, so
		// calling _buildbar again replaces the panel and label.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.norsara.android.topbar");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public int _barheight = 0;
public anywheresoftware.b4a.objects.PanelWrapper _barpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public String _eventtarget = "";
public String _eventname = "";
public String  _class_globals() throws Exception{
_barpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_eventtarget = "";
_eventname = "";
// common._addwebview places its view under a 40 dip bar
_barheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
return "";
}
/**
 * Builds the bar showing _title. A click on it calls <_eventname>_Click on the module named by
 * _eventtargetname.
 */
public String  _buildbar(BA _ba,Object _eventtargetname,String _eventname,String _title) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_eventtarget = String.valueOf(_eventtargetname);
this._eventname = _eventname;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
int[] _cls = new int[(int) (2)];
_cls[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (64),(int) (64),(int) (64));
_cls[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (16),(int) (16));
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cls);
_barpanel.Initialize(ba,"barPanel");
_barpanel.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
_titlelabel.Initialize(ba,"");
_titlelabel.setText((Object)(_title));
_titlelabel.setTextSize((float) (18));
_titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_titlelabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The label starts 10 dip in and is 20 dip narrower than the screen, leaving 10 dip on each side.
// At a 480 px width and scale 1.5 it starts 15 px in and is 450 px wide.
_barpanel.AddView((android.view.View)(_titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),_barheight);
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _barpanel;
}
public String  _barpanel_click() throws Exception{
// The target and name stored by _buildbar pick the sub, so a bar built with ringtones and tpBar1
// calls tpBar1_Click in that module; a missing sub is only logged.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_eventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSub(ba,_eventtarget,_eventname+"_Click");
 }else {
anywheresoftware.b4a.keywords.Common.Log("Component or Sub does not exist");
 };
return "";
}
}
