// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/** Modal dialogs: the caller waits, running the main looper's messages, until a button or a cancel answers. */
public class Msgbox {
    public static boolean isDismissing;
    private static AlertDialog current;

    /** Shows the dialog built so far and returns the pressed button (DialogInterface.BUTTON_*), or BUTTON_NEUTRAL on cancel. */
    public static int show(BA ba, AlertDialog.Builder builder, String title, String positive, String cancel, String negative, Bitmap icon) {
        final int[] result = {Integer.MIN_VALUE};
        DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        builder.setTitle(title).setOnCancelListener(d -> result[0] = DialogInterface.BUTTON_NEUTRAL);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        if (positive.length() > 0)
            builder.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, click);
        current = builder.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (result[0] == Integer.MIN_VALUE) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            if (current.isShowing())
                current.dismiss();
            current = null;
        }
        return result[0] == Integer.MIN_VALUE ? DialogInterface.BUTTON_NEUTRAL : result[0];
    }

    /** Closes an open modal dialog as cancelled. */
    public static void dismiss(boolean closing) {
        if (current != null && current.isShowing()) {
            isDismissing = true;
            current.cancel();
        }
    }
}
