package com.norradex.guessthesong90s;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped song of the list is stored as the one to play, then the player opens.
 */
class YoutubeListItemClickListener implements AdapterView.OnItemClickListener {
	final YoutubeListActivity activity;

	YoutubeListItemClickListener(YoutubeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions index activity.items directly, so it must hold ScoreSummary objects in the
		// order shown.
		ScoreSummary item = (ScoreSummary) activity.items.get(position);
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("YouTube", item.getVideoId());
		editor.putString("SongTitle", item.getTitle());
		editor.putString("Artist", item.getArtist());
		// commit writes at once, so the player finds these three keys as soon as it starts.
		editor.commit();
		activity.startActivity(new Intent(activity, PlayerActivity.class));
	}
}
