/*
 * Per-tower telemetry payload whose short fields hold compass, incline, warning level, jib length,
 * trolley length, distances and trolley data, with getters giving readable names. The two
 * constructors differ only in how trolley data is carried.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;

import java.util.List;
import java.util.Map;

public class TowerPayloadModel extends GsonResponse {
	int CS;
	float SS;
	int WL;
	int JL;
	float TR;
	int TRCNT;
	Map<String, Double> DT;
	List<MqttDistanceModel> DT_Detail;

	/**
	 * Sets the trolley count, leaving DT_Detail null.
	 */
	public TowerPayloadModel(int compass, float inc, int warlevel, int jiblength, float trlength,
			Map<String, Double> distance, int trolleycount) {
		this.CS = compass;
		this.SS = inc;
		this.WL = warlevel;
		this.JL = jiblength;
		this.DT = distance;
		this.TR = trlength;
		this.TRCNT = trolleycount;

	}


	/**
	 * Sets the per-trolley detail list instead, leaving TRCNT at 0; the raw List is assigned
	 * unchecked to the MqttDistanceModel list.
	 */
	public TowerPayloadModel(int compass, float inc, int warlevel, int jiblength, float trlength,
			Map<String, Double> distance, List trolley) {
		this.CS = compass;
		this.SS = inc;
		this.WL = warlevel;
		this.JL = jiblength;
		this.DT = distance;
		this.DT_Detail = trolley;
		this.TR = trlength;
	}


	public int getCompass() {
		return CS;
	}

	public float getIncline() {
		return SS;
	}

	public int getWarnningLevel() {
		return WL;
	}
	
	public int getJibLength() {
		return JL;
	}

	public float getTrolleyLength() {
		return TR;
	}
	public int getTrolleyCount() {
		return TRCNT;
	}

	public Map<String, Double> getDistanceMap() {
		return DT;
	}

	public List<MqttDistanceModel> getDT_Detail() {
		return DT_Detail;
	}

}
