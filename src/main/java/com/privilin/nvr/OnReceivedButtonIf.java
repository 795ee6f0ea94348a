/*
 * Callbacks for pan left and right, and zoom in, out and stop.
 */
package com.privilin.nvr;

public interface OnReceivedButtonIf {
    void ptzRight();

    void ptzLeft();

    void zoomIn();

    void zoomOut();

    void zoomStop();
}
