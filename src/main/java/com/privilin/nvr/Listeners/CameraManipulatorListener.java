/*
 * Callback set for camera movement commands: up, down, left, right, zoom and stop.
 */
package com.privilin.nvr.Listeners;

public interface CameraManipulatorListener {
    void onUp();

    void onRight();

    void onLeft();

    void onDown();

    void onZoomIn();

    void onZoomOut();

    void onStop();
}
