/*
 * Array adapter whose rows show each object's text in the standard text1 view, with the drawable
 * from the same position in items drawn to its left.
 */
package com.norradex.guessthesong90s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class IconArrayAdapter extends ArrayAdapter {

    final MainActivity owner;
    /**
     * items supplies icons by position and must be at least as long as the objects list, or
     * getView fails with an index error.
     */
    private final SpinnerItem[] items;

    IconArrayAdapter(MainActivity owner,
                     Context context, int resourceId, int textViewResourceId,
                     SpinnerItem[] objects, SpinnerItem[] items) {
        super(context, resourceId, textViewResourceId, objects);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setCompoundDrawablesWithIntrinsicBounds(items[position].id, 0, 0, 0);
        // Padding is 5dp converted to pixels and rounded; at density 1.5, 7.5 + 0.5 gives 8
        // pixels.
        textView.setCompoundDrawablePadding(
                (int) (5 * owner.getResources().getDisplayMetrics().density + 0.5f));

        return view;
    }
}
