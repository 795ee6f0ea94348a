/*
 * Map of SiteModel entries keyed by integer, wrapped so it travels as one response object.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

public class SiteList extends GsonResponse {

	/**
	 * Gson's LinkedTreeMap iterates in insertion order; setSiteMap replaces this map outright
	 * instead of merging into it.
	 */
	private Map<Integer, SiteModel> siteMap = new LinkedTreeMap<Integer, SiteModel>();
	

	public Map<Integer, SiteModel> getSiteMap() {
		return siteMap;
	}

	public void setSiteMap(Map<Integer, SiteModel> siteMap) {
		this.siteMap = siteMap;
	}
	
}
