/*
 * Firestore holder for the two limits. Fields missing from the document stay 0.0.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Wind speed limits in m/s from document wind_threshold/config of the anemometer project. Below
 * possible work goes on, from impossible up work stops.
 */
@IgnoreExtraProperties
public class wind_threshold_model extends GsonResponse {
    private double possible;
    /**
     * Expected to be above possible. Nothing here checks that.
     */
    private double impossible;

    public double getPossible() {
        return possible;
    }

    public double getImpossible() {
        return impossible;
    }
}
