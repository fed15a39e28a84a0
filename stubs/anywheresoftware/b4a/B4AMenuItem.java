// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** One options-menu item: its title, icon and the event it raises. */
public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public String eventName;
    public boolean addToBar;
}
