// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** A view; one initialized with an event name raises <name>_click and <name>_longclick where those subs exist. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected void innerInitialize(final BA ba, String eventName, T view) {
        setObject(view);
        final String name = eventName.toLowerCase(BA.cul);
        if (name.length() == 0)
            return;
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
        if (ba.subExists(name + "_longclick"))
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, name + "_longclick");
                return true;
            });
    }

    protected BALayout.LayoutParams layoutParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams bl = new BALayout.LayoutParams(0, 0, lp == null ? -1 : lp.width, lp == null ? -1 : lp.height);
        getObject().setLayoutParams(bl);
        return bl;
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = layoutParams();
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        getObject().requestLayout();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = layoutParams();
        SetLayout(left, lp.top, lp.width, lp.height);
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = layoutParams();
        SetLayout(lp.left, top, lp.width, lp.height);
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams() == null ? layoutParams() : getObject().getLayoutParams();
        lp.width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams() == null ? layoutParams() : getObject().getLayoutParams();
        lp.height = height;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /** Takes the view out of its parent. */
    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
