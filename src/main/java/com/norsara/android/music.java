/*
 * Builds the music screen: a list of three albums which, when one is tapped, opens a full-screen
 * panel with the album title, a scrollable description read from an asset file and a list of the
 * album's songs. Tapping a song fills the audio service queue with that song, or with the whole
 * album for the first entry, starts the service and finishes this activity. All code reaches the
 * live screen through the static mostCurrent, so the lifecycle code sets it in onCreate and
 * onResume and clears it in onPause. Views exist only after the deferred first layout runs the
 * process globals, globals and activity_create in that order.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class music extends Activity implements B4AActivity{
	/**
	 * Instance that is currently shown; set in onCreate and onResume and cleared in onPause, so
	 * any code using it must run while the activity is in the foreground.
	 */
	public static music mostCurrent;
	/**
	 * False until WaitForLayout has seen a laid-out view; stops the delayed runnable from running
	 * the create sequence twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create is raised; it decides whether onCreate builds
	 * processBA or closes a leftover earlier instance.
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
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that old
     * instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static CanvasWrapper.BitmapWrapper _notnaturalcover = null;
    public static CanvasWrapper.BitmapWrapper _flyawaycover = null;
    public static CanvasWrapper.BitmapWrapper _orderandchaoscover = null;
/**
 * Cached results of subExists, looked up on the first key event so the lookup is not repeated on
 * every key.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
public topbar _topbar = null;
public LabelWrapper _lblintro = null;
public ListViewWrapper _lvlalbums = null;
public ListViewWrapper _lvlsongs = null;
public PanelWrapper _pnlsong = null;
public main _main = null;
public photo _photo = null;
public video _video = null;
public websites _websites = null;
public blog _blog = null;
public download _download = null;
public bio _bio = null;
public common _common = null;
public downloadservice _downloadservice = null;
public audioservice _audioservice = null;
public ringtones _ringtones = null;

/**
 * Song record stored as the value of each song row and handed to the audio service queue.
 */
public static class _songtype{
public boolean IsInitialized;
public String songTitle;
public String songAlbum;
public String songDuration;
public String songLocation;
public CanvasWrapper.BitmapWrapper songImage;
/**
 * Sets every text field to an empty string and gives the record a fresh, empty bitmap wrapper, so
 * fields read before assignment are never null.
 */
public void Initialize() {
IsInitialized = true;
songTitle = "";
songAlbum = "";
songDuration = "";
songLocation = "";
songImage = new CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Appends one song row per list entry after the play-all row, so the song at list index i appears
 * at list view position i + 1; the limit is size - 1, so an empty list gives a limit of -1 and
 * adds nothing, and five songs run i from 0 to 4.
 */
public static String  _addsongs(List _songs) throws Exception{
double _i = 0;
_songtype _cursong = null;
{
final double step2 = 1;
final double limit2 = (double) (_songs.getSize()-1);
for (_i = 0 ; _i <= limit2 ; _i += step2) {
_cursong = new _songtype();
_cursong = (_songtype)(_songs.Get((int) (_i)));
// The record itself is the row value, which _listview2_itemclick later queues for playback.
mostCurrent._lvlsongs.AddTwoLinesAndBitmap2(_cursong.songTitle,_cursong.songDuration,_cursong.songImage.getObject(),(Object)(_cursong));
 }
};
return "";
}
/**
 * Builds the album panel for album type 0, 1 or 2, as chosen by _listview1_itemclick; any other
 * type leaves the song list empty. The panel is a fresh view each time and is taken off screen by
 * any of the click handlers that call RemoveView.
 */
public static String  _showalbum(int _albumtype,String _title,String _desctext) throws Exception{
LabelWrapper _lbltitle = null;
LabelWrapper _lbldesc = null;
LabelWrapper _lblhint = null;
ScrollViewWrapper _scv = null;
List _songs = null;
StringUtils _su = null;
_lbltitle = new LabelWrapper();
_lbldesc = new LabelWrapper();
_lblhint = new LabelWrapper();
_scv = new ScrollViewWrapper();
_songs = new List();
_su = new StringUtils();
_lbltitle.Initialize(mostCurrent.activityBA,"lblTitle");
_lbltitle.setTextColor(mostCurrent._main._linkcolor);
_lbltitle.setTextSize((float) (18));
_lbltitle.setGravity(Gravity.CENTER_HORIZONTAL);
_lbltitle.setText(_title);
_lbldesc.Initialize(mostCurrent.activityBA,"lblDesc");
_lbldesc.setTextColor(Colors.White);
_lbldesc.setTextSize((float) (14));
// The description text comes from the named asset file, so that file must exist in the assets
// folder or the read fails.
_lbldesc.setText(File.ReadString(File.getDirAssets(),_desctext));
_lblhint.Initialize(mostCurrent.activityBA,"lblHint");
_lblhint.setTextColor(Colors.White);
_lblhint.setTextSize((float) (12));
_lblhint.setGravity(Gravity.CENTER_HORIZONTAL);
_lblhint.setText("(click text to close, click songs to play)");
// Re-initialising the shared song list view starts it empty for each album, so rows from a
// previously opened album do not remain.
mostCurrent._lvlsongs.Initialize(mostCurrent.activityBA,"listView2");
mostCurrent._lvlsongs.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._main._linkcolor);
mostCurrent._lvlsongs.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._lvlsongs.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.White);
mostCurrent._lvlsongs.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
_songs.Initialize();
// each album lists a "play all" entry holding the whole song list, followed by its single songs
switch (_albumtype) {
case 0: {
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Devilish",_title,"(4:26)","preview/norsara-NotNatural-Devilish.mp3",_notnaturalcover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Marik",_title,"(5:23)","preview/norsara-NotNatural-Marik.mp3",_notnaturalcover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Symdelia (In The Sideral Spaces)",_title,"(10:29)","preview/norsara-NotNatural-Symdelia.mp3",_notnaturalcover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Ninnananna, Bandidos",_title,"(3:28)","preview/norsara-NotNatural-NinnanannaBandidos.mp3",_notnaturalcover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"A Slight Return Of Mines",_title,"(5:58)","preview/norsara-NotNatural-ASlightReturnOfMines.mp3",_notnaturalcover)));
// Row 0 carries the underlying java.util.List of all songs as its value rather than a single
// record; its total time is a fixed string and is not computed from the song durations.
mostCurrent._lvlsongs.AddTwoLinesAndBitmap2("","PLAY ALL SONGS (29:44)",_notnaturalcover.getObject(),(Object)(_songs.getObject()));
_addsongs(_songs);
 break; }
case 1: {
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Anger n.357",_title,"(4:09)","norsara-FlyAway-1-AngerN357.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Tullio's Funk",_title,"(5:36)","norsara-FlyAway-2-TullioSFunk.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Darkest Era",_title,"(5:03)","norsara-FlyAway-3-DarkestEra.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Complex To Say",_title,"(6:41)","norsara-FlyAway-4-ComplexToSay.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Punk Way",_title,"(3:01)","norsara-FlyAway-5-PunkWay.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Wrong World",_title,"(3:19)","norsara-FlyAway-6-WrongWorld.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"One Day",_title,"(4:27)","norsara-FlyAway-7-OneDay.mp3",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"",_title,"(4:06)","",_flyawaycover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Low Level",_title,"(1:59)","norsara-FlyAway-9-LowLevel.mp3",_flyawaycover)));
mostCurrent._lvlsongs.AddTwoLinesAndBitmap2("","PLAY ALL SONGS (38:21)",_flyawaycover.getObject(),(Object)(_songs.getObject()));
_addsongs(_songs);
 break; }
case 2: {
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"When The Summer Comes",_title,"(4:50)","1-NorsaRa-Order&Chaos-WhenTheSummerComes.mp3",_orderandchaoscover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Alpha State",_title,"(2:26)","2-NorsaRa-Order&Chaos-AlphaState.mp3",_orderandchaoscover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Injustice House",_title,"(2:51)","3-NorsaRa-Order&Chaos-InjusticeHouse.mp3",_orderandchaoscover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Monikalimera",_title,"(1:39)","4-NorsaRa-Order&Chaos-Monikalimera.mp3",_orderandchaoscover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Dancing On Your Face / N.P.S.D.",_title,"(5:39)","5-NorsaRa-Order&Chaos-DancingOnYourFace-NPSD.mp3",_orderandchaoscover)));
_songs.Add((Object)(mostCurrent._common._createsongtype(mostCurrent.activityBA,"Watchers",_title,"(0:59)","6-NorsaRa-Order&Chaos-Watchers.mp3",_orderandchaoscover)));
mostCurrent._lvlsongs.AddTwoLinesAndBitmap2("","PLAY ALL SONGS (18:24)",_orderandchaoscover.getObject(),(Object)(_songs.getObject()));
_addsongs(_songs);
 break; }
}
;
// The scroll view's inner panel is sized below to the measured description height, so longer
// descriptions scroll inside the fixed 120 dip box added to the panel further down.
_scv.Initialize(mostCurrent.activityBA,(int) (10));
_scv.getPanel().AddView((android.view.View)(_lbldesc.getObject()),Common.DipToCurrent((int) (10)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
_scv.getPanel().setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbldesc.getObject()),_lbldesc.getText()));
mostCurrent._pnlsong.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._pnlsong.setColor(Colors.Black);
// Title and hint are added with a 1 dip placeholder height and resized right after, once their
// text can be measured inside the view tree.
mostCurrent._pnlsong.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),Common.DipToCurrent((int) (10)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),Common.DipToCurrent((int) (1)));
mostCurrent._pnlsong.AddView((android.view.View)(_lblhint.getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),Common.DipToCurrent((int) (1)));
_lbltitle.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbltitle.getObject()),_lbltitle.getText()));
_lblhint.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lblhint.getObject()),_lblhint.getText()));
// the hint sits at the bottom of the panel
_lblhint.SetLayout((int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight-_lblhint.getHeight()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),_lblhint.getHeight());
mostCurrent._pnlsong.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (Common.DipToCurrent((int) (20))+_lbltitle.getHeight()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),Common.DipToCurrent((int) (120)));
// The song list fills what is left: starting at 20 dip + title height + scroll height, its height
// subtracts bar, 20 dip, title, scroll, hint and a 10 dip gap; with 800 px, bar 50, title 30,
// scroll 120, hint 20 at density 1 this gives 800 - 50 - 20 - 30 - 120 - 20 - 10 = 550 px.
mostCurrent._pnlsong.AddView((android.view.View)(mostCurrent._lvlsongs.getObject()),(int) (0),(int) (Common.DipToCurrent((int) (20))+_lbltitle.getHeight()+_scv.getHeight()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight-Common.DipToCurrent((int) (20))-_lbltitle.getHeight()-_scv.getHeight()-_lblhint.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsong.getObject()),(int) (0),(int) (mostCurrent._topbar._barheight),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight));
return "";
}
/**
 * Builds the album list under the top bar and intro label; the cover bitmaps used here must
 * already be loaded by _process_globals, which afterFirstLayout runs first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(Colors.Black);
mostCurrent._topbar._buildbar(mostCurrent.activityBA,"music","tpBar1",mostCurrent._main._appname+" music");
// An empty event name is given, so this label raises no click events.
mostCurrent._lblintro.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblintro.setText("Songs are grouped by album (click an album to play/stream its songs)");
mostCurrent._lblintro.setGravity((int) (Gravity.LEFT+Gravity.TOP));
mostCurrent._lblintro.setTextColor(Colors.White);
mostCurrent._lblintro.setTextSize((float) (14));
mostCurrent._lvlalbums.Initialize(mostCurrent.activityBA,"listView1");
// Rows are 160 dip high around a 140 dip cover, and both labels start at 155 dip so they sit right
// of the image with a 15 dip gap.
mostCurrent._lvlalbums.getTwoLinesAndBitmap().setItemHeight(Common.DipToCurrent((int) (160)));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().ImageView.setHeight(Common.DipToCurrent((int) (140)));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().ImageView.setWidth(Common.DipToCurrent((int) (140)));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._main._linkcolor);
mostCurrent._lvlalbums.getTwoLinesAndBitmap().Label.setTextSize((float) (18));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().Label.setLeft(Common.DipToCurrent((int) (155)));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().SecondLabel.setTextColor(Colors.White);
mostCurrent._lvlalbums.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().SecondLabel.setLeft(Common.DipToCurrent((int) (155)));
mostCurrent._lvlalbums.getTwoLinesAndBitmap().SecondLabel.setHeight(Common.DipToCurrent((int) (60)));
// Row order defines the album type: position 0, 1 and 2 here are the same numbers that
// _listview1_itemclick and _showalbum switch on, so reordering these rows requires changing both
// switches.
mostCurrent._lvlalbums.AddTwoLinesAndBitmap("Not Natural","in progress/not published",_notnaturalcover.getObject());
mostCurrent._lvlalbums.AddTwoLinesAndBitmap("Fly Away","year: 2010"+"\n"+"tracks: 9"+"\n"+"time: 38:21",_flyawaycover.getObject());
mostCurrent._lvlalbums.AddTwoLinesAndBitmap("Order & Chaos","year: 2000"+"\n"+"tracks: 6"+"\n"+"time: 18:24",_orderandchaoscover.getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._topbar._getpanel().getObject()),(int) (0),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),mostCurrent._topbar._barheight);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblintro.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._topbar._barheight+Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
// The album list starts 60 dip below the bar, after the intro label's 10 dip margin and 40 dip
// height, and fills the rest; with 800 px height, a 50 px bar and density 1 its height is 800 - 50
// - 60 = 690 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvlalbums.getObject()),(int) (0),(int) (mostCurrent._topbar._barheight+Common.DipToCurrent((int) (60))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._topbar._barheight-Common.DipToCurrent((int) (60))));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs the process globals of the app's main class by reflection on its name; any failure there is
 * rethrown unchecked and stops the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Creates new, uninitialised wrappers for the views on each activity creation; each is initialised
 * later in _activity_create or _showalbum.
 */
public static String  _globals() throws Exception{
mostCurrent._topbar = new topbar();
mostCurrent._lblintro = new LabelWrapper();
mostCurrent._lvlalbums = new ListViewWrapper();
mostCurrent._lvlsongs = new ListViewWrapper();
mostCurrent._pnlsong = new PanelWrapper();
return "";
}
/**
 * The title, description, hint and panel handlers all close the album panel the same way, so a tap
 * anywhere on it returns to the album list.
 */
public static String  _lbldesc_click() throws Exception{
mostCurrent._pnlsong.RemoveView();
return "";
}
public static String  _lblhint_click() throws Exception{
mostCurrent._pnlsong.RemoveView();
return "";
}
public static String  _lbltitle_click() throws Exception{
mostCurrent._pnlsong.RemoveView();
return "";
}
/**
 * Position picks both the album type and its description asset; positions outside 0 to 2 are
 * ignored, and the row value turned into text becomes the panel title.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
switch (_position) {
case 0: {
_showalbum(_position,String.valueOf(_value),"fg_album_notnatural.txt");
 break; }
case 1: {
_showalbum(_position,String.valueOf(_value),"fg_album_flyaway.txt");
 break; }
case 2: {
_showalbum(_position,String.valueOf(_value),"fg_album_orderandchaos.txt");
 break; }
}
;
return "";
}
/**
 * Replaces whatever was queued or playing: the service is stopped and the queue emptied before the
 * new songs are added.
 */
public static String  _listview2_itemclick(int _position,Object _selectedsong) throws Exception{
mostCurrent._common._stopaudioservice(mostCurrent.activityBA);
mostCurrent._audioservice._queue.Initialize();
// position 0 is the "play all" entry, whose value is the whole song list
if (_position==0) { 
// The play-all value is a raw java.util.List, so it is wrapped in a B4A List before its items, the
// song records, are added one by one.
mostCurrent._audioservice._queue.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_selectedsong)));
 }else {
mostCurrent._audioservice._queue.Add(_selectedsong);
 };
Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._audioservice.getObject()));
// go back to the main screen
mostCurrent._activity.Finish();
return "";
}
public static String  _pnl_click() throws Exception{
mostCurrent._pnlsong.RemoveView();
return "";
}
/**
 * Loads the three album cover bitmaps from the assets folder once per process; _activity_create
 * and _showalbum read them, so a missing asset fails here before any view is built.
 */
public static String  _process_globals() throws Exception{
_notnaturalcover = new CanvasWrapper.BitmapWrapper();
_flyawaycover = new CanvasWrapper.BitmapWrapper();
_orderandchaoscover = new CanvasWrapper.BitmapWrapper();
_notnaturalcover = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.__b(new byte[]{}, 278280));
_flyawaycover = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.__b(new byte[]{}, 239408));
_orderandchaoscover = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.__b(new byte[]{}, 235001));
return "";
}
public static String  _tpbar1_click() throws Exception{
// close
mostCurrent._activity.Finish();
return "";
}
/**
 * On the first creation builds the process-wide BA and sets the layout scale from the display
 * density; later creations instead finish an older instance kept in previousOne that is not this
 * one.
 */
@Override
			public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.norsara.android", "com.norsara.android.music");
			processBA.loadHtSubs(this.getClass());
            	float density = getApplicationContext().getResources().getDisplayMetrics().density;
	    BALayout.setDeviceScale(density);
        
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (music).");
				p.finish();
			}
		}        
        // Window features must be requested before setContentView, which is why the title and
        // full-screen flags come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mostCurrent = this;
        
		// The activity BA is cleared until afterFirstLayout builds a new one, since views do not
		// exist yet.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // Event code needs real view sizes, so creation continues only after the layout has been
        // measured.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width, then fixes its layout params to
     * the measured size so later percentage sizes stay stable, and continues creation; it gives up
     * if the activity was paused in the meantime.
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
	/**
	 * Runs the create sequence in the required order: new activity BA, process globals, globals,
	 * activity_create, then resume. The second mostCurrent check skips the resume if create ended
	 * with another instance in front.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.norsara.android", "com.norsara.android.music");
        processBA.sharedProcessBA.activityBA =new WeakReference< BA>( activityBA);
        // Restarting view ids at zero gives each new activity the same id sequence for its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        
        
        Common.Log("** Activity (music) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (music) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection so the menu
        // is rebuilt with items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are collected here and only turned into real menu entries in onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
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
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction exists only from API 11, so items marked for the action bar
                    // are set through reflection.
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   

	public static Class<?> getObject() {
		return music.class;
	}

	/**
	 * When an activity_keypress handler exists, a null or true result consumes the key; a false
	 * result on Back finishes the activity, and any other key falls through to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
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
	/**
	 * Same rule as onKeyDown for activity_keyup, without the special Back case.
	 */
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
		// Storing the intent makes getIntent return the latest one rather than the launch intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (music) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **"); 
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted resume that is dropped if another instance became current or this one was paused
     * before it ran; it holds the activity weakly so a pending message does not keep it alive.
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
            Common.Log("** Activity (music) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals to create the fresh view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Passes menu clicks on as the event name plus _click, with the item title as the sender.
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
