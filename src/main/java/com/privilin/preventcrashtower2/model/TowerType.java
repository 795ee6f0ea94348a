/*
 * Three tower kinds, each with an int code from 0 to 2 and a short label.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.utils.ValueOf;

public enum TowerType {
	T_TOWER(0, "T-Type"),
	L_TOWER(1, "L-Type"),
	DUMMY_TOWER(2, "D-Type");
	
	private int towerType;
	private String towerTypeDes;
	
	private TowerType(int towerType, String towerTypeDes) {
		this.towerType = towerType;
		this.towerTypeDes = towerTypeDes;
	}

	public int getType() {
		return towerType;
	}

	public String getTypeDes() {
		return towerTypeDes;
	}
	
	/**
	 * Takes the int code, not the label, and passes it to ValueOf with field name towerType, so 1
	 * is the code for L_TOWER.
	 */
	public static TowerType valueOfDescription(int towerType){
		return ValueOf.valueOf(TowerType.class, "towerType", towerType);
	}

}
