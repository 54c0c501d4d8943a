/*
 * Turns each PlayerListItem of the list into a freshly inflated row, filling in the rank, province
 * image, name and summed score; getView reads the list by position.
 */
package com.norradex.guessthesong90s;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Row adapter of the best-player lists: rank, province image, name and summed score.
 */
class PlayerListAdapter extends ArrayAdapter {
	/**
	 * Same list reference handed to the ArrayAdapter constructor; getView casts each element to
	 * PlayerListItem, so it must hold only those.
	 */
	List items;
	final Activity activity;
	private final int resource;

	PlayerListAdapter(Activity activity, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.activity = activity;
		this.resource = resource;
		this.items = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayerListItem item = (PlayerListItem) items.get(position);
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A row is inflated from the constructor's layout resource on each call, with parent given
		// only for layout parameters; the score is turned into text first so setText does not read
		// it as a resource id.
		View rowView = inflater.inflate(resource, parent, false);
		((TextView) rowView.findViewById(R.id.tv_no)).setText(item.getNumber());
		((ImageView) rowView.findViewById(R.id.iv_province)).setImageResource(item.getProvinceImage());
		((TextView) rowView.findViewById(R.id.tv_name)).setText(item.getName());
		((TextView) rowView.findViewById(R.id.tv_score)).setText("" + item.getSumScore());
		return rowView;
	}
}
