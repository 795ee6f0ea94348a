// Stand-in for OnvifRequest of the com.rvirin.onvif.onvifcamera ONVIF client, which no registry
// serves. Only the members the project calls.
package com.rvirin.onvif.onvifcamera;

/** One SOAP request sent by OnvifDevice: its kind and its body element. */
public class OnvifRequest {

    public enum Type {
        GetServices,
        GetDeviceInformation,
        GetProfiles,
        GetStreamURI,
        PtzZoomControll,
        PtzPantiltControll
    }

    private final Type type;
    private final String body;

    OnvifRequest(Type type, String body) {
        this.type = type;
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    /** The element that goes inside the SOAP Body. */
    String getBody() {
        return body;
    }
}
