/*
 * Callback telling the host whether to switch screen orientation for full-screen.
 */
package com.privilin.nvr.Listeners;

public interface ScreenOrientationNeedChangeListener {
    void onNeedChangeScreenOrientation(boolean isFullScreen);
}
