/*
 * Builds a popup menu anchored to the bottom of the screen: a semi-transparent overlay covering
 * the parent layout holds a bordered panel with a ListView of two-line items. _initialize must run
 * first to create the views and draw the border. Items are then added, each storing a sub name as
 * its value. _show attaches the overlay to the parent and _hide removes it, with _visible tracking
 * the current state. A tap outside the menu hides it; picking an item hides it and calls that name
 * plus _Click on the event target.
 */
package com.norsara.android;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Method;
import java.util.HashMap;

public class menuhybrid extends B4AClass.ImplB4AClass {
	private static HashMap<String, Method> htSubs;

	/**
	 * Creates this instance's BA only once, but resets every class global on each call, so a
	 * repeated _initialize builds fresh views.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.norsara.android.menuhybrid");
			// the sub lookup table is shared by all instances of this class
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		_class_globals();
	}
	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Pixel sizes set in _class_globals: the height is 90% of the screen height and the width is 250
 * dip.
 */
public int _menu_height = 0;
public int _menu_width = 0;
public int _menu_border_color = 0;
public int _menu_border_width = 0;
/**
 * Must hold a BALayout, because _issmallscreen and _show cast it.
 */
public Object _parentlayout = null;
/**
 * Module name passed to SubExists and CallSub when an item is picked.
 */
public String _eventtarget = "";
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _menulistview = null;
public boolean _visible = false;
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
public com.norsara.android.audioservice _audioservice = null;
public com.norsara.android.ringtones _ringtones = null;

public String  _addtwolinesitem(String _title,String _subtext) throws Exception{
// The second line is left blank; _subtext becomes the item's value, which _menulistview_itemclick
// treats as a sub name.
_menulistview.AddTwoLines2(_title,"",(Object)(_subtext));
return "";
}
public String  _additemwithbitmap(String _title,String _subtext,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
_menulistview.AddTwoLinesAndBitmap2(_title,"",(Object)(_image.getObject()),(Object)(_subtext));
return "";
}
public String  _class_globals() throws Exception{
_menu_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba);
_menu_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250));
_menu_border_color = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_menu_border_width = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_parentlayout = new Object();
_eventtarget = "";
_overlaypanel = new anywheresoftware.b4a.objects.PanelWrapper();
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_menulistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_visible = false;
return "";
}
public String  _hide() throws Exception{
_overlaypanel.RemoveView();
_visible = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _initialize(BA _ba,Object _layout,Object _eventtargetname) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
int _offset = 0;
_parentlayout = _layout;
_eventtarget = String.valueOf(_eventtargetname);
// The event name invisiblePanel routes overlay clicks to _invisiblepanel_click, so a tap anywhere
// outside the menu closes it; alpha 125 dims the screen behind.
_overlaypanel.Initialize(ba,"invisiblePanel");
_overlaypanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (0)));
_menupanel.Initialize(ba,"");
_menupanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (240),(int) (24),(int) (24),(int) (24)));
// menuListView routes item clicks to _menulistview_itemclick.
_menulistview.Initialize(ba,"menuListView");
_menulistview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_menulistview.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Bitmap rows get a 48 dip icon in a 58 dip row, with the text starting at 58 dip just past the
// icon; plain two-line rows are 42 dip high.
_menulistview.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_menulistview.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
_menulistview.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_menulistview.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_menulistview.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_menulistview.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_menulistview.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_menulistview.getTwoLinesLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The list fills the menu panel exactly. On a 720x1280 px screen at density 2, the panel is 500 by
// 1152 px, placed at left (720 - 500) / 2 = 110 and top 1280 - 1152 = 128.
_menupanel.AddView((android.view.View)(_menulistview.getObject()),(int) (0),(int) (0),_menu_width,_menu_height);
// menu is centered horizontally and anchored to the bottom of the screen
_overlaypanel.AddView((android.view.View)(_menupanel.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_menu_width)/(double)2)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_menu_height,_menu_width,_menu_height);
// The right border gets 3 extra dip on parents 240 px wide or narrower and 1 extra dip otherwise,
// on top of its 1 dip width.
_offset = 0;
if (_issmallscreen()) { 
_offset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));}
else {
_offset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));};
// Draws on the menu panel's background: the top, left and right edges, with no bottom line.
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_menupanel.getObject()));
_canvas.DrawLine((float) (0),(float) (0),_menu_width,(float) (0),_menu_border_color,_menu_border_width);
_canvas.DrawLine((float) (0),(float) (0),(float) (0),_menu_height,_menu_border_color,_menu_border_width);
_canvas.DrawLine((float) (_menu_width),(float) (0),_menu_width,_menu_height,_menu_border_color,_menu_border_width+_offset);
return "";
}
public String  _invisiblepanel_click() throws Exception{
_hide();
return "";
}
public boolean  _issmallscreen() throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _a = null;
_a = new anywheresoftware.b4a.objects.ActivityWrapper();
// Compares the parent's width in pixels, not dip.
_a.setObject((BALayout)(_parentlayout));
if (true) return (_a.getWidth()<=240);
return false;
}
public String  _isvisible() throws Exception{
// Returns the flag as the string "true" or "false".
if (true) return String.valueOf(_visible);
return "";
}
public String  _menulistview_itemclick(int _index,Object _value) throws Exception{
String _sub = "";
_hide();
_sub = String.valueOf(_value);
// the item value names the sub to call on the event target
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_eventtarget,_sub+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSub(ba,_eventtarget,_sub+"_Click");
 }else {
// A missing sub is only logged; the menu has already been hidden.
anywheresoftware.b4a.keywords.Common.Log("Component or Sub does not exist");
 };
return "";
}
public String  _show() throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _a = null;
_a = new anywheresoftware.b4a.objects.ActivityWrapper();
_a.setObject((BALayout)(_parentlayout));
_a.AddView((android.view.View)(_overlaypanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The selection is reset to the first item each time the menu opens.
_menulistview.SetSelection((int) (0));
_visible = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
