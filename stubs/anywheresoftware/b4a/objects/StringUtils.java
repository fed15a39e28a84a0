// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/** Text measures. */
public class StringUtils {
    /** The height that text takes in the label, wrapped at the label's width. */
    public int MeasureMultilineTextHeight(TextView label, String text) {
        int width = label.getLayoutParams() != null && label.getLayoutParams().width > 0 ? label.getLayoutParams().width : label.getWidth();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(1, width)).build();
        return layout.getHeight();
    }
}
