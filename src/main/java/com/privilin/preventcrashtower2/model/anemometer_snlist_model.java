/*
 * Name and serial pair for one anemometer, which toJson writes as JSON with Gson and fromJson
 * reads back into an instance.
 */
package com.privilin.preventcrashtower2.model;

import com.google.gson.Gson;

public class anemometer_snlist_model {

	private String name;
	private String sn;

	public String getName() {
		return name;
	}

	public String getSn() {
		return sn;
	}


	public anemometer_snlist_model() {
		
	}

	public anemometer_snlist_model(String name, String sn){
		this.name = name;
		this.sn = sn;
	}
	/**
	 * Makes a new Gson for each call; by Gson's default, null fields are left out of the output.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}

	public static anemometer_snlist_model fromJson(String gsonString) {
		return new Gson().fromJson(gsonString, anemometer_snlist_model.class);
	}
}
