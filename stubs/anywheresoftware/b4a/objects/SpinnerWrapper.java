// Stand-in for B4A's SpinnerWrapper (outside code, written from this app's callers): a drop-down list
// of strings. Choosing an item raises <event>_itemclick(position, value); the spinner's own first
// selection, made when items are added, raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * B4A's Spinner also has SelectedIndex, SelectedItem, GetItem, AddAll and Size, none of which this
 * stub provides.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        float textSize = 16;
        SpinnerWrapper owner;
        final ArrayAdapter<String> adapter;

        public B4ASpinner(Context c) {
            super(c);
            adapter = new ArrayAdapter<String>(c, android.R.layout.simple_spinner_item) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return sized(super.getView(position, convertView, parent));
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    return sized(super.getDropDownView(position, convertView, parent));
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }

        private View sized(View v) {
            if (v instanceof TextView)
                ((TextView) v).setTextSize(textSize);
            return v;
        }

        /** Called when the user picks an item from the spinner's list. */
        @Override
        public void setSelection(int position) {
            super.setSelection(position);
            if (owner != null && position >= 0 && position < adapter.getCount())
                owner.raise("_itemclick", position, adapter.getItem(position));
        }
    }

    @Override
    protected B4ASpinner createView(Context c) {
        return new B4ASpinner(c);
    }

    @Override
    protected void wire(B4ASpinner v) {
        v.owner = this;
    }

    public void Add(String item) { getObject().adapter.add(item); }
    public void Clear() { getObject().adapter.clear(); }
    public float getTextSize() { return getObject().textSize; }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }
}
