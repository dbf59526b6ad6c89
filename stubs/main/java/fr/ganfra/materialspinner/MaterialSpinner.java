/*
 * Stand-in for Material Spinner's MaterialSpinner (not served by any registry here): a Spinner
 * whose row 0 is a hint (android:hint in the layout) that the adapter given to setAdapter does not
 * hold, so item i of that adapter sits at position i + 1. setError shows the message in place of
 * the hint until an item is chosen.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class MaterialSpinner extends Spinner {
    private final CharSequence hint;
    private CharSequence error;
    private HintAdapter hintAdapter;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = array.getText(0);
        array.recycle();
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        hintAdapter = new HintAdapter(adapter);
        super.setAdapter(hintAdapter);
    }

    @Override
    public void setSelection(int position) {
        if (position > 0) {
            error = null;
        }
        super.setSelection(position);
    }

    /**
     * The Material Spinner library's view draws the error text below the spinner; this stub puts
     * it in place of the hint in row 0.
     */
    public void setError(CharSequence error) {
        this.error = error;
        hintAdapter.notifyDataSetChanged();
    }

    private class HintAdapter extends BaseAdapter {
        private final SpinnerAdapter adapter;

        HintAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? hint : adapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : adapter.getItemId(position - 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getView(position - 1, null, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent) : adapter.getDropDownView(position - 1, null, parent);
        }

        private View hintView(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(16, 16, 16, 16);
            view.setText(error != null ? error : hint);
            view.setTextColor(error != null ? Color.RED : Color.GRAY);
            return view;
        }
    }
}
