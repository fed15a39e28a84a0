/*
 * Prints the view tree of the app's main screen, and then that of its hybrid menu, as one indented
 * line per visible view. run gets the activity from startMain, dumps its decor view, calls _show
 * on _menuhybrid, and then dumps that menu's list view. print recurses through every ViewGroup,
 * but it prints a ListView through its adapter's rows rather than through its child views.
 */
package com.norsara.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app as the system would (the host's part only) and prints what its main screen shows. */
public class RunMain extends AppTest {
    @Test
    public void run() throws Exception {
        main m = startMain();
        print(m.getWindow().getDecorView(), "");
        m._menuhybrid._show();
        System.out.println("menu:");
        print(m._menuhybrid._menulistview.getObject(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped, and so is its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // A ListView holds child views only for the rows on screen, so every row is built from the
        // adapter instead. Each row becomes one item line holding the quoted texts of its direct
        // TextView children, and nested views inside a row are not visited.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // A null convertView makes the adapter build a fresh row, and the cast assumes
                // every row is a ViewGroup.
                ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
                StringBuilder texts = new StringBuilder();
                for (int j = 0; j < row.getChildCount(); j++)
                    if (row.getChildAt(j) instanceof TextView)
                        texts.append(" \"").append(((TextView) row.getChildAt(j)).getText()).append("\"");
                System.out.println(indent + "  item" + texts);
            }
            return;
        }
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view instanceof TextView)
            line += " \"" + ((TextView) view).getText() + "\"";
        System.out.println(line);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
