// Stand-in for the dialog library anywheresoftware.b4a.agraham.dialogs, which no registry serves: the
// members the app calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

/** Dialogs. */
public class InputDialog {
    /** A modal dialog that shows a view of the caller's. */
    public static class CustomDialog2 {
        private View view;
        private int width, height;

        public void AddView(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        /** Returns the pressed button (a DialogResponse value), or CANCEL; a button with "" text is not shown. */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            BALayout holder = new BALayout(ba.context);
            holder.addView(view, new BALayout.LayoutParams(0, 0, width, height));
            holder.setMinimumHeight(height);
            return Msgbox.show(ba, new AlertDialog.Builder(ba.activity).setView(holder), title, positive, cancel, negative, icon);
        }
    }
}
