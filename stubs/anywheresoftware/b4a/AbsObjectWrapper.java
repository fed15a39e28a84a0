// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a;

/** Wraps one object; a wrapper with no object is not initialized. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }
}
