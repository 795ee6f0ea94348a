/*
 * Live state of one tower: type, compass, slope, trolley distance, jib length, warning level and
 * update time. The widest setInitial overload also takes a map of distances to other towers. From
 * it, it finds the nearest and second-nearest non-zero distances and their keys, and -1 marks
 * "none found". Type and warning level are kept as ints and turned into enums on read.
 */
package com.privilin.preventcrashtower2.model;

import android.text.TextUtils;

import com.privilin.app.model.pojo.GsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DEF_TOWER_INFO extends GsonResponse {
    /**
     * Package-private, so same-package code and Gson set these directly.
     */
    int towerNo;
    int towerType;
    int compass;
    float slopeSensor;
    float distanceTrolly;
    int warninglevel;
    String towerName;
    long update_time;

    int jibLength;

    /**
     * -1 means not computed; the has...() methods test for it.
     */
    double shortest_distance = -1;
    double second_shortest_distance = -1;
    String shortest_distance_key;
    String second_shortest_distance_key;
    /**
     * Holds distances by key, as passed to setInitial; it is not copied.
     */
    Map<String, Double> distancesMap;

    /**
     * Leaves warninglevel, name and the distance fields at their previous values.
     */
    public void setInitial(int towerNo, int towerType, int compass, float slopeSensor, int jibLength, float distanceTrolly){
        this.towerNo = towerNo;
        this.towerType = towerType;
        this.compass = compass;
        this.slopeSensor = slopeSensor;
        this.jibLength = jibLength;
        this.distanceTrolly = distanceTrolly;
    }

    public void setInitial(int towerNo, int towerType, int compass, float slopeSensor, int warninglevel, int jibLength, float distanceTrolly){
        this.towerNo = towerNo;
        this.towerType = towerType;
        this.compass = compass;
        this.slopeSensor = slopeSensor;
        this.jibLength = jibLength;
        this.distanceTrolly = distanceTrolly;
        this.warninglevel = warninglevel;
    }

    /**
     * The raw Map must hold Double values. A null value throws NullPointerException when unboxed,
     * and any other type throws ClassCastException.
     */
    public void setInitial(int towerNo, int towerType, int compass, float slopeSensor, int warninglevel, int jibLength, float distanceTrolly, Map distancesMap, String towerName){
        this.towerNo = towerNo;
        this.towerType = towerType;
        this.compass = compass;
        this.slopeSensor = slopeSensor;
        this.jibLength = jibLength;
        this.distanceTrolly = distanceTrolly;
        this.warninglevel = warninglevel;
        this.distancesMap = distancesMap;
        this.towerName = towerName;

        if(distancesMap != null && distancesMap.size() > 0){

            List<String> keys = new ArrayList<>(distancesMap.keySet());
            String shortestKey = null;
            String secondShortestKey = null;
            double shortestValue = -1;
            for (String key: keys) {
                double distanceValue = this.distancesMap.get(key);
                // Zero distances are skipped, and on a tie the first key seen wins. Example: {A:
                // 12.5, B: 0.0, C: 7.0} gives shortest C at 7.0.
                if(distanceValue != 0.0 && (shortestValue == -1 || shortestValue > distanceValue)){
                    shortestValue = distanceValue;
                    shortestKey = key;
                }
            }
            // If every distance is 0.0, nothing is assigned, so values from an earlier call
            // remain.
            if(!TextUtils.isEmpty(shortestKey)){
                shortest_distance = shortestValue;
                shortest_distance_key = shortestKey;
            }

            double secondShortestValue = -1;
            for (String key: keys) {
                // The reference comparison works because keys come from the same key set. In the
                // example, A is left and becomes second at 12.5.
                if(key == shortestKey) continue;
                double distanceValue = this.distancesMap.get(key);
                if(distanceValue != 0.0 && (secondShortestValue == -1 || secondShortestValue > distanceValue)){
                    secondShortestValue = distanceValue;
                    secondShortestKey = key;
                }
            }
            // With only one non-zero distance, the second-nearest fields stay unchanged.
            if(!TextUtils.isEmpty(secondShortestKey)){
                second_shortest_distance = secondShortestValue;
                second_shortest_distance_key = secondShortestKey;
            }
        }
    }

    public void setTowerNo(int towerNo){
        this.towerNo = towerNo;
    }

    public void setTowerType(int towerType){
        this.towerType = towerType;
    }

    public int getTowerNo(){
        return towerNo;
    }

    public void setTowerName(String towerName){
        this.towerName = towerName;
    }

    public String getTowerName(){
        return towerName;
    }

    /**
     * Converts the stored int on every call; unknown codes behave as TowerType.valueOfDescription
     * does.
     */
    public TowerType getTowerType(){
        return TowerType.valueOfDescription(towerType);
    }

    /**
     * 데이터 필드 갯수
     */
    public static int getSize(){
        // Counts every field declared in this class through reflection, including the computed
        // distance fields but not inherited ones, so adding a field changes the result.
        return DEF_TOWER_INFO.class.getDeclaredFields().length;
    }

    public int getCompass() {
        return compass;
    }

    public float getSlopeSensor() {
        return slopeSensor;
    }

    public float getDistanceTrolly() {
        return distanceTrolly;
    }

    public void setDistanceTrolly(float distanceTrolly) {
        this.distanceTrolly = distanceTrolly;
    }

    public int getJibLength() {
        return jibLength;
    }

    public void setJibLength(int jibLength) {
        this.jibLength = jibLength;
    }

    public void setCompass(int compass) {
        this.compass = compass;
    }

    public void setSlopeSensor(float slopeSensor) {
        this.slopeSensor = slopeSensor;
    }

    public int getWarninglevel() {
        return warninglevel;
    }

    /**
     * Same on-read conversion as getTowerType, using WarnningLevel.
     */
    public WarnningLevel getWarninglevelType() {
        return WarnningLevel.valueOfDescription(warninglevel);
    }

    public void setWarninglevel(int warninglevel) {
        this.warninglevel = warninglevel;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * True only after the map overload found a non-zero distance.
     */
    public boolean hasShortest_distance(){
        return shortest_distance != -1;
    }

    public String getShortest_distance_key() {
        return shortest_distance_key;
    }

    public double getShortest_distance() {
        return shortest_distance;
    }

    public boolean hasSecondShortest_distance(){
        return second_shortest_distance != -1;
    }

    public String getSecondShortest_distance_key() {
        return second_shortest_distance_key;
    }

    public double getSecondShortest_distance() {
        return second_shortest_distance;
    }

    public Map<String, Double> getDistancesMap() {
        return distancesMap;
    }


}
