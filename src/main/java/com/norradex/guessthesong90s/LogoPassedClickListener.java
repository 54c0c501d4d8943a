package com.norradex.guessthesong90s;

import android.view.View;

/**
 * The passed label tapped: the passed song counts as done and the way on is shown.
 */
class LogoPassedClickListener implements View.OnClickListener {
	final LogoActivity activity;

	LogoPassedClickListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// passed is left as it is; when it is set, no coins are added and no score is posted.
		activity.solved();
	}
}
