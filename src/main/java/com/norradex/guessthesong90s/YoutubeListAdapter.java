/*
 * Fills a list with one row per ScoreSummary. Each row shows the level number and the title
 * followed by the artist in brackets, and both are drawn with a centred black shadow sized by the
 * activity's shadowRadius.
 */
package com.norradex.guessthesong90s;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class YoutubeListAdapter extends ArrayAdapter{
	/**
	 * This is the same list handed to the superclass, and getView reads rows from it by position.
	 */
	List items;
	final YoutubeListActivity activity;
	
	public YoutubeListAdapter(YoutubeListActivity activity, Context context, int resource, 
							   int textViewResourceId, List objects) {
		super(context, resource, textViewResourceId, objects);
		this.activity = activity;
		this.items = objects;
	}
	
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // Every element must be a ScoreSummary, or this cast fails.
        ScoreSummary item = (ScoreSummary) items.get(position);
                
    	LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	View rowView = inflater.inflate(R.layout.youtube_item_adapter, parent, false);
    	
    	TextView tvNo = (TextView) rowView.findViewById(R.id.tv_no);
    	TextView tvTitle = (TextView) rowView.findViewById(R.id.tv_title);
    	
		final int shadowColor = Color.BLACK;
		

		// Zero offsets spread the shadow evenly around the text, giving a halo rather than a drop
		// shadow.
		tvNo.setShadowLayer(activity.shadowRadius, 0.0f, 0.0f, shadowColor);
		tvTitle.setShadowLayer(activity.shadowRadius, 0.0f, 0.0f, shadowColor);
		
		
    	// Concatenating with an empty string turns the level into text; setText with a bare
    	// int would be read as a resource id.
    	tvNo.setText("" + item.getLevel());    	
    	// For example, a title X with artist Y appears as "X (Y)".
    	tvTitle.setText(item.getTitle() + " (" + item.getArtist() + ")");
       
        return rowView;
    }
}
