/*
 * Callback that receives each player notification code from the media player SDK.
 */
package com.privilin.nvr.Listeners;

import veg.mediaplayer.sdk.MediaPlayer;

public interface NotifyCodeListener {
    void onMessage(MediaPlayer.PlayerNotifyCodes status);
}
