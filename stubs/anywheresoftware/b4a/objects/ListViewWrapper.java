// Stand-in for B4A's ListViewWrapper (outside code, written from this app's callers): a ListView of
// single-line items; a click raises <event>_itemclick(position, value), the value being the item's text.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView createView(Context c) {
        ListView lv = new ListView(c);
        lv.setAdapter(new ArrayAdapter<CharSequence>(c, android.R.layout.simple_list_item_1));
        return lv;
    }

    @Override
    protected void wire(ListView v) {
        v.setOnItemClickListener((p, view, position, id) -> raise("_itemclick", position, adapter().getItem(position)));
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<CharSequence> adapter() {
        return (ArrayAdapter<CharSequence>) getObject().getAdapter();
    }

    public void AddSingleLine(CharSequence text) { adapter().add(text); }
    public void Clear() { adapter().clear(); }
    public int getSize() { return adapter().getCount(); }
}
