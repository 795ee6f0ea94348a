/*
 * Reschedules one delayed empty message per code, removing any pending copy first, so repeated
 * calls restart the delay instead of stacking duplicates.
 */
package com.privilin.nvr.Views.Controls.player;

import android.os.Handler;

import androidx.annotation.Nullable;

public class IntervalHandler extends Handler {

	public IntervalHandler(@Nullable Callback callback) {
		super(callback);
	}

	public void sendTimeIntervalMessgae(int hMessage, int nInterval) {
		removeMessages(hMessage);
		sendEmptyMessageDelayed(hMessage, nInterval);
	}
}
