// Stand-in for OnvifResponse of the com.rvirin.onvif.onvifcamera ONVIF client, which no registry
// serves. Only the members the project calls.
package com.rvirin.onvif.onvifcamera;

/** The outcome of one OnvifRequest: success, or the error that stopped it. */
public class OnvifResponse {
    private final OnvifRequest request;
    private final boolean success;
    private final String error;

    OnvifResponse(OnvifRequest request, boolean success, String error) {
        this.request = request;
        this.success = success;
        this.error = error;
    }

    public boolean getSuccess() {
        return success;
    }

    public OnvifRequest getRequest() {
        return request;
    }

    /** Why the request failed (HTTP status, SOAP fault reason or I/O error); null on success. */
    public String getError() {
        return error;
    }
}
