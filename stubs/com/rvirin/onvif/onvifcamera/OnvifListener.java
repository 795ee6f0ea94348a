// Stand-in for OnvifListener of the com.rvirin.onvif.onvifcamera ONVIF client, which no registry
// serves. Only what the project uses (a lambda target).
package com.rvirin.onvif.onvifcamera;

/** Receives the outcome of every request an OnvifDevice sends, on the main thread. */
public interface OnvifListener {
    void requestPerformed(OnvifResponse response);
}
