/*
 * Read-only description of a tablet by product, description and model strings, with no setters or
 * constructor taking them.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TabletModel extends GsonResponse {
	private String product;
    private String description;
    private String model;


	public String getProduct() {
		return product;
	}


	public String getDescription() {
		return description;
	}

	public String getModel() {
		return model;
	}
}
