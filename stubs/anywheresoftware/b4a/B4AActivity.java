// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a;

/** An activity that can hold menu items. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
