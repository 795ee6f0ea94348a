/*
 * Callbacks for video lifecycle events: ready, played, paused, error and closed.
 */
package com.privilin.nvr.Listeners;

public interface VideoListener {
    void onVideoReady();

    void onVideoPlayed();

    void onVideoPaused();

    void onVideoError();

    void onVideoClosed();
}
