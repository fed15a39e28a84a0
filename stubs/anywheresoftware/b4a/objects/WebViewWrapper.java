// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

/** A WebView. */
public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new WebView(ba.context));
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }
}
