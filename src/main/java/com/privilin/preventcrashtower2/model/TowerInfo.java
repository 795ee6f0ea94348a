/*
 * Per-tower configuration: number and type, angle and incline offsets, avoid areas, polygon,
 * trolley and simulation settings, and placement values in TowerValue. The public no-arg
 * constructor serves Firestore mapping, which needs one, while Builder creates towers in code from
 * a few core values. Firestore skips stored fields with no match here.
 */
package com.privilin.preventcrashtower2.model;

import com.privilin.app.model.pojo.GsonResponse;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class TowerInfo extends GsonResponse {

	public static final String DEFAULT_TOWER_ID = "ALL";
    private int towerNo;
    private int towerType;
    private int angleComp;
    private double inclineComp;
    private List<AvoidArea> avoidAreaList;

    /**
     * Fields from here on have getters only, so in code they keep whatever mapping filled in, or
     * stay null and false.
     */
    private PolygonModel polygon;
    private List<String> gcode;
    private List<diffDegree> diffDegreeList;
    private boolean issiren;
    private boolean separation;
    TrolleyConfig trolleyconfig;

    private String cardinal;
    private SimulationDegree simulationDegree;

    /**
     * Id kept apart from the numbered fields and written only through setId.
     */
    private String mId;

    private TowerValue towerValue;


	public TowerInfo() {

    }
    public TowerValue getTowerValue() {
        return towerValue;
    }

    public void setTowerValue(TowerValue towerValue) {
        this.towerValue = towerValue;
    }

	public void setAvoidAreaList(List<AvoidArea> avoidAreaList) {
		this.avoidAreaList = avoidAreaList;
	}


	public void setTowerNo(int towerNo) {
		this.towerNo = towerNo;
	}

	public void setTowerType(int towerType) {
		this.towerType = towerType;
	}
	/**
	 * Takes an int while setInclineComp takes a double, matching the two field types.
	 */
	public void setAngleComp(int angleComp) {
		this.angleComp = angleComp;
	}
	public void setInclineComp(double inclineComp) {
		this.inclineComp = inclineComp;
	}
	public int getTowerNo() {
		return towerNo;
	}
	public int getTowerType() {
		return towerType;
	}
	public int getAngleComp() {
		return angleComp;
	}
	public double getInclineComp() {
		return inclineComp;
	}
    public List<AvoidArea> getAvoidAreaList() {
        return avoidAreaList;
    }

    public PolygonModel getPolygon() {
        return polygon;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    public List<String> getGcode() {
        return gcode;
    }

    public boolean isIssiren() {
        return issiren;
    }

    public boolean isSeparation() {
        return separation;
    }

    public String getCardinal() {
        return cardinal;
    }

    public List<diffDegree> getDiffDegreeList() {
        return diffDegreeList;
    }

    public SimulationDegree getSimulationDegree() {
        return this.simulationDegree;
    }

    public TrolleyConfig getTrolleyconfig() {
        return trolleyconfig;
    }

    /**
     * Copies only number, type, angle offset, incline offset and avoid areas; every other field
     * keeps its default of null, false or zero.
     */
    private TowerInfo(Builder builder) {
        this.towerNo = builder.towerNo;
        this.towerType = builder.towerType;
        this.angleComp = builder.angleComp;
        this.inclineComp = builder.inclineComp;
        this.avoidAreaList = builder.avoidAreaList;
    }


    /**
     * Collects its values in one constructor call, then build hands itself to the private
     * TowerInfo constructor.
     */
    public static class Builder {

        private int towerNo;
        private int towerType;
        private int opmMode;
		private int angleComp;
		private double inclineComp;
		private List<AvoidArea> avoidAreaList;


        public Builder( int towerNo, int towerType, int opmMode, int angleComp,double inclineComp, List<AvoidArea> avoidAreaList){
        	this.towerNo = towerNo;
        	this.towerType = towerType;
        	this.opmMode = opmMode;
        	this.angleComp = angleComp;
        	this.inclineComp = inclineComp;
        	// The list reference is stored as given, so the built TowerInfo shares it with the
        	// caller.
        	this.avoidAreaList = avoidAreaList;
        }

        public TowerInfo build(){
        	return new TowerInfo(this);
        }

    }
}
