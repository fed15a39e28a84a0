/*
 * Shared static helpers for the app's activities: building a song record, slicing strings,
 * formatting durations, opening a browser, store or mail app, adding a WebView and stopping the
 * audio service. The browser and mail helpers catch any launch failure, record it as the last
 * exception on the process BA when there is one, and show an OK dialog carrying the icon loaded
 * from assets. Dialog titles and mail text come from static fields of main, and _stopaudioservice
 * reads the play state held in audioservice.
 */
package com.norsara.android;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

public class common {
    private static common mostCurrent = new common();
    public Common commonLib = null;
public main mainActivity=null;
public music musicActivity=null;
public photo photoActivity=null;
public video videoActivity=null;
public websites websitesActivity=null;
public blog blogActivity=null;
public download downloadActivity=null;
public bio bioActivity=null;
public downloadservice downloadService=null;
public audioservice audioService=null;
public ringtones ringtonesActivity=null;
public static Object getObject() {
  // Always throws, so this module never hands out an instance object.
  throw new RuntimeException("Code module does not support this method.");}
public static music._songtype  _createsongtype(BA _ba,String _titolo,String _album,String _durata,String _indirizzo,CanvasWrapper.BitmapWrapper _immagine) throws Exception{
// Copies the five arguments into a fresh music._songtype after calling Initialize on it.
music._songtype _song = new music._songtype();
_song.Initialize();
_song.songTitle = _titolo;
_song.songAlbum = _album;
_song.songDuration = _durata;
_song.songLocation = _indirizzo;
_song.songImage = _immagine;
return _song;
}
// Returns the text after the n-th occurrence of divisor; if msk is set, the part from the last "." on is cut off.
public static String  _getnthsegment(BA _ba,String _text,String _divisor,int _n,boolean _msk) throws Exception{
double _i = 0;
String _thispart = "";
int _pos = 0;
{
final double limit3 = _n;
// If n is zero or less the loop never runs and the result is the empty string.
for (_i = 1 ; _i <= limit3 ; _i = _i + 1) {
// Each search starts just past the previous hit, so pos ends one beyond the n-th divisor; for
// "a/b/c.mp3" with "/" and n 2 this gives "c.mp3", or "c" with msk set. A missing divisor makes
// indexOf return -1, so pos falls back to 0 and the whole text is taken.
_pos = _text.indexOf(_divisor,_pos)+1;
_thispart = _text.substring(_pos);
 }
};
if (_msk) { 
return _thispart.substring(0,_thispart.lastIndexOf("."));};
return _thispart;
}
public static String  _process_globals() throws Exception{
return "";
}
public static CanvasWrapper.BitmapWrapper  _loadiconbitmap(BA _ba) throws Exception{
return Common.LoadBitmap(Common.File.getDirAssets(),"icon.png");
}
public static String  _openinbrowser(BA _ba,String _indirizzo) throws Exception{
try {
Common.StartActivity(_ba,Phone.PhoneIntents.OpenBrowser(_indirizzo));
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
Common.Msgbox2("Sorry, it seems not possible to execute that action...",main._appname,"OK","","",_loadiconbitmap(_ba).getObject(),_ba);
 };
return "";
}
public static String  _opendeveloperstore(BA _ba) throws Exception{
// Goes through _openinbrowser with a market: URI, so a failure shows that method's dialog.
_openinbrowser(_ba,"market://search?q=pub:Example+Developer");
return "";
}
public static String  _sendfeedbackemail(BA _ba) throws Exception{
IntentWrapper _i = null;
_i = new IntentWrapper();
try {
// The subject is the app name and version followed by " feedback", and the body holds a
// placeholder prompt.
_i.Initialize("android.intent.action.VIEW","mailto:"+main._feedbackemail+"?subject="+main._appname+" "+main._appversion+" feedback&body=[write here your comment]");
Common.StartActivity(_ba,_i.getObject());
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.Msgbox2("Sorry, it seems not possible to send message...",main._appname,"OK","","",_loadiconbitmap(_ba).getObject(),_ba);
 };
return "";
}
// Adds a WebView below a 40dip top bar, filling the rest of the activity.
public static String  _addwebview(BA _ba,ActivityWrapper _activity,String _indirizzo) throws Exception{
WebViewWrapper _wv = null;
_wv = new WebViewWrapper();
_wv.Initialize(_ba,"");
_wv.LoadUrl(_indirizzo);
_activity.AddView(_wv.getObject(),0,Common.DipToCurrent(40),Common.PerXToCurrent(100.0F,_ba),Common.PerYToCurrent(100.0F,_ba)-Common.DipToCurrent(40));
return "";
}
public static String  _stopaudioservice(BA _ba) throws Exception{
// Only a playing or streaming state stops the service; any other state leaves it running.
if (audioservice._playstate==audioservice._audio_playing || audioservice._playstate==audioservice._audio_streaming) { 
Common.StopService(_ba,audioservice.getObject());
 };
return "";
}
// Formats milliseconds as m:ss.
public static String  _formatduration(BA _ba,int _millisecond) throws Exception{
double _min = 0;
double _sec = 0;
String _thistime = "";
// Zero or negative input skips the arithmetic and yields "0:00".
if (_millisecond>0) { 
_min = _millisecond/60000.0;
// For 90000 ms, min is 1.5, so sec is 0.5 × 60 = 30 and the result is "1:30"; NumberFormat pads
// seconds to two digits, so 5 s becomes "05".
_sec = (_min-Common.Floor(_min))*60.0;
_thistime = BA.NumberToString(Common.Floor(_min))+":"+Common.NumberFormat(Common.Floor(_sec),2,0);
 }else {
_thistime = "0:00";
 };
return _thistime;
}
}
