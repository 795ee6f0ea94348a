// Stand-in for MediaProfile of the com.rvirin.onvif.onvifcamera ONVIF client, which no registry
// serves. Only the member the project calls, plus the token GetStreamUri needs.
package com.rvirin.onvif.onvifcamera;

/** One media profile from GetProfiles. */
public class MediaProfile {
    private final String name;
    private final String token;

    MediaProfile(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public String getName() {
        return name;
    }

    String getToken() {
        return token;
    }
}
