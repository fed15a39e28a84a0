/*
 * Builds a 40 dip audio control bar and passes its clicks on to the playback service. _buildlayout
 * creates the panel with a gradient background, stop and next buttons, a cover-art panel and two
 * labels. Callers fetch the panel through _getbarpanel and update it with _settitletext,
 * _setstatustext and _setcoverimage. The click handlers read and change the static state of
 * audioservice (its queue and play state) and stop or restart that service through common.
 * _buildlayout must run before any other method, because it creates the BA and the view wrappers
 * that the rest use.
 */
package com.norsara.android;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

//Class module
public class audiobar extends B4AClass.ImplB4AClass {
    /**
     * Reflection table of this class's subs, shared by every instance: the first instance fills it
     * through loadHtSubs and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance but reruns _class_globals on every
     * call, so calling it again replaces the view wrappers with fresh, uninitialized ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.norsara.android.audiobar");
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
public anywheresoftware.b4a.objects.PanelWrapper _artpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _statuslabel = null;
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
/**
 * Handles a tap on the bar panel (event name audioBarPanel). When nothing is playing or streaming
 * it does nothing. Otherwise it toasts the current song and the queue. For example, with two
 * queued songs the toast shows the now-playing line, a blank line, "# of songs in queue: 2", a
 * blank line, then one title and duration per line.
 */
public String  _audiobarpanel_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _msg = null;
int _i = 0;
com.norsara.android.music._songtype _song = null;
 // the current song and the queue are only shown while audio is playing or streaming
if ((_audioservice._playstate==_audioservice._audio_playing) || (_audioservice._playstate==_audioservice._audio_streaming)) { 
_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_msg.Initialize();
_msg.Append("now playing: ").Append(_audioservice._currentsong.songTitle).Append(" ").Append(_audioservice._currentsong.songDuration);
_msg.Append("\n").Append("\n");
_msg.Append("# of songs in queue: ").Append(BA.NumberToString(_audioservice._queue.getSize()));
if (_audioservice._queue.getSize()>0) { 
_msg.Append("\n");
{
final int step8 = 1;
// The bound is inclusive, so the loop visits indices 0 to size-1; the enclosing size check keeps
// the bound at zero or more.
final int limit8 = (int) (_audioservice._queue.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The new object is replaced at once by the queue item; the cast expects every queue entry to be a
// music._songtype.
_song = new com.norsara.android.music._songtype();
_song = (com.norsara.android.music._songtype)(_audioservice._queue.Get(_i));
_msg.Append("\n").Append(_song.songTitle).Append(" ").Append(_song.songDuration);
 }
};
 };
// True selects a long-duration toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_msg.ToString(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets the bar height and replaces every view wrapper with a new, uninitialized one that
 * _buildlayout must initialize before use.
 */
public String  _class_globals() throws Exception{
_barheight = (int) (0);
_barpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_artpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_statuslabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Converts 40 dip to device pixels, for example 80 px on a screen with density 2.
_barheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbarpanel() throws Exception{
return _barpanel;
}
public String  _buildlayout(anywheresoftware.b4a.BA _lba) throws Exception{
innerInitialize(_lba);
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
anywheresoftware.b4a.objects.ButtonWrapper _stopbutton = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bs1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bs2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state_list = null;
anywheresoftware.b4a.objects.ButtonWrapper _nextbutton = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bs1n = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bs2n = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _state_listn = null;
 // bar background: vertical gradient
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The top colour is light grey at alpha 164 of 255, so it is partly transparent; the bottom colour
// is opaque near-black. TOP_BOTTOM runs the gradient from the first array entry to the second.
int[] _cls = new int[(int) (2)];
_cls[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (164),(int) (192),(int) (192),(int) (192));
_cls[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (16),(int) (16));
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cls);
// The event name ties panel clicks to _audiobarpanel_click; stopBtn and nextBtn below do the same
// for _stopbtn_click and _nextbtn_click.
_barpanel.Initialize(ba,"audioBarPanel");
_barpanel.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
 // stop button with pressed / normal images
_stopbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_stopbutton.Initialize(ba,"stopBtn");
_bs1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bs2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_state_list = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bs1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_stop_off.png").getObject()));
_bs2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_stop_on.png").getObject()));
_state_list.Initialize();
// The pressed image must be added before the catch-all, because a state list uses the first entry
// that matches and the catch-all matches every state.
_state_list.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bs2.getObject()));
_state_list.AddCatchAllState((android.graphics.drawable.Drawable)(_bs1.getObject()));
_stopbutton.setBackground((android.graphics.drawable.Drawable)(_state_list.getObject()));
 // next button with pressed / normal images
_nextbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_nextbutton.Initialize(ba,"nextBtn");
_bs1n = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bs2n = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_state_listn = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bs1n.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_next_off.png").getObject()));
_bs2n.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"button_next_on.png").getObject()));
_state_listn.Initialize();
_state_listn.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_bs2n.getObject()));
_state_listn.AddCatchAllState((android.graphics.drawable.Drawable)(_bs1n.getObject()));
_nextbutton.setBackground((android.graphics.drawable.Drawable)(_state_listn.getObject()));
// Given no event name, the art panel and both labels raise no click events.
_artpanel.Initialize(ba,"");
_titlelabel.Initialize(ba,"");
_titlelabel.setTextSize((float) (13.0));
_titlelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_statuslabel.Initialize(ba,"");
_statuslabel.setTextSize((float) (11.0));
_statuslabel.setTextColor(_main._linkcolor);
// The stop, next and art views sit in a row at x = 4, 40 and 76 dip, each 32 by 32 at y = 4, which
// leaves 4 dip above and below within the 40 dip bar.
_barpanel.AddView((android.view.View)(_stopbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_barpanel.AddView((android.view.View)(_nextbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_barpanel.AddView((android.view.View)(_artpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// Both labels start at x = 112 dip and span the full width less 116 dip, which leaves a 4 dip
// right margin; the title sits at y = 3 (height 18) and the status below it at y = 22 (height 16).
_barpanel.AddView((android.view.View)(_titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_barpanel.AddView((android.view.View)(_statuslabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
return "";
}
/**
 * Skips to the next song by stopping the audio service and starting it again, so that the new
 * start takes the head of the queue. Does nothing when the queue is uninitialized or empty.
 */
public String  _nextbtn_click() throws Exception{
if (_audioservice._queue.IsInitialized() && _audioservice._queue.getSize()>0) { 
_common._stopaudioservice(ba);
anywheresoftware.b4a.keywords.Common.StartService(ba,(Object)(_audioservice.getObject()));
 };
return "";
}
public String  _setstatustext(String _text) throws Exception{
_statuslabel.setText(_text);
return "";
}
/**
 * An uninitialized bitmap hides the art panel instead of showing an empty image; a valid one
 * becomes the panel's background and makes it visible again.
 */
public String  _setcoverimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_image.IsInitialized())) { 
_artpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_artpanel.SetBackgroundImage((android.graphics.Bitmap)(_image.getObject()));
_artpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _settitletext(String _text) throws Exception{
_titlelabel.setText(_text);
return "";
}
public String  _stopbtn_click() throws Exception{
_common._stopaudioservice(ba);
// With the queue cleared, any later start of audioservice finds nothing to play and stops again.
_audioservice._queue.Clear();
return "";
}
}
