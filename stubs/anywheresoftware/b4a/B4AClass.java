// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a;

/** A class module: an object with its own BA. */
public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public BA getBA() {
            return ba;
        }
    }
}
