/*
 * Feeds a list of ScreenElement items to a ListView, one built-in single-line row per element
 * showing its name. The list is held by reference, so later changes to it show up on the next
 * refresh.
 */
package com.quamelia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quamelia.entity.ScreenElement;

import java.util.List;

public class ScreenAdapter extends BaseAdapter {

    private final Context context;
    private final List<ScreenElement> elements;

    public ScreenAdapter(Context context, List<ScreenElement> elements) {
        this.context = context;
        this.elements = elements;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, as NavigationTest passes it to performItemClick.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the list is reused. The cast holds because the root of
        // simple_list_item_1 is a TextView.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) convertView).setText(elements.get(position).getName());
        return convertView;
    }
}
