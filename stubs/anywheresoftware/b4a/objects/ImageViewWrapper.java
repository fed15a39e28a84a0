// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

/** An ImageView. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
