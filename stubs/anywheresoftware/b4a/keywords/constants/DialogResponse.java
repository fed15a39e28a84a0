// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

/** What a modal dialog returns: the pressed button, or CANCEL. */
public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, YES = POSITIVE,
            NEGATIVE = DialogInterface.BUTTON_NEGATIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
