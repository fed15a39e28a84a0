// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * A ListView of two-line items, with or without a bitmap. Each item is built from the layout template of
 * its kind (Label, SecondLabel, ImageView, item height) and carries a value; a click raises
 * <name>_itemclick(position, value), a long click <name>_itemlongclick(position, value).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    /** The template of a two-line item. */
    public static class TwoLinesLayout {
        public LabelWrapper Label = new LabelWrapper();
        public LabelWrapper SecondLabel = new LabelWrapper();
        int itemHeight;

        TwoLinesLayout(BA ba, int textLeft) {
            itemHeight = Common.DipToCurrent(60);
            template(ba, Label, textLeft, 2, 35, 18, Common.Colors.White);
            template(ba, SecondLabel, textLeft, 37, 20, 14, Common.Colors.Gray);
        }

        private static void template(BA ba, LabelWrapper label, int left, int top, int height, float size, int color) {
            label.Initialize(ba, "");
            label.SetLayout(Common.DipToCurrent(left), Common.DipToCurrent(top), -1, Common.DipToCurrent(height));
            label.setTextSize(size);
            label.setTextColor(color);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }

    /** The template of a two-line item with a bitmap on its left. */
    public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
        public ImageViewWrapper ImageView = new ImageViewWrapper();

        TwoLinesAndBitmapLayout(BA ba) {
            super(ba, 60);
            ImageView.setObject(new ImageView(ba.context));
            ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50));
        }
    }

    private static class Item {
        TwoLinesLayout layout;
        String text1, text2;
        Bitmap bitmap;
        Object value;
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private TwoLinesLayout twoLines;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    public void Initialize(final BA ba, String eventName) {
        items.clear();
        twoLines = new TwoLinesLayout(ba, 5);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba);
        ListView lv = new ListView(ba.context);
        innerInitialize(ba, "", lv);
        lv.setAdapter(adapter);
        final String name = eventName.toLowerCase(BA.cul);
        if (name.length() == 0)
            return;
        lv.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(lv, name + "_itemclick", position, items.get(position).value));
        lv.setOnItemLongClickListener((parent, view, position, id) -> {
            ba.raiseEvent(lv, name + "_itemlongclick", position, items.get(position).value);
            return true;
        });
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    private void add(TwoLinesLayout layout, String text1, String text2, Object bitmap, Object value) {
        Item item = new Item();
        item.layout = layout;
        item.text1 = text1;
        item.text2 = text2;
        item.bitmap = (Bitmap) bitmap;
        item.value = value;
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines2(String text1, String text2, Object value) {
        add(twoLines, text1, text2, null, value);
    }

    /** The item's value is its first text. */
    public void AddTwoLinesAndBitmap(String text1, String text2, Object bitmap) {
        add(twoLinesAndBitmap, text1, text2, bitmap, text1);
    }

    public void AddTwoLinesAndBitmap2(String text1, String text2, Object bitmap, Object value) {
        add(twoLinesAndBitmap, text1, text2, bitmap, value);
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }

    private static TextView copy(LabelWrapper template, String text) {
        TextView t = template.getObject(), tv = new TextView(t.getContext());
        tv.setTextColor(t.getCurrentTextColor());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        tv.setGravity(t.getGravity());
        tv.setTypeface(t.getTypeface());
        tv.setText(text);
        return tv;
    }

    private static BALayout.LayoutParams copy(ViewWrapper<?> template) {
        BALayout.LayoutParams lp = template.layoutParams();
        return new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        // This getView ignores convertView, so every call builds a fresh row and fresh views
        // copied from the item's templates. The adapter behind the B4A ListView reuses the
        // recycled row instead.
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = items.get(position);
            BALayout row = new BALayout(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, item.layout.itemHeight));
            if (item.layout instanceof TwoLinesAndBitmapLayout) {
                ImageView iv = new ImageView(parent.getContext());
                iv.setImageBitmap(item.bitmap);
                row.addView(iv, copy(((TwoLinesAndBitmapLayout) item.layout).ImageView));
            }
            row.addView(copy(item.layout.Label, item.text1), copy(item.layout.Label));
            row.addView(copy(item.layout.SecondLabel, item.text2), copy(item.layout.SecondLabel));
            return row;
        }
    };
}
