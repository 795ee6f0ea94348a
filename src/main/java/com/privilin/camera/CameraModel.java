/*
 * Holds one camera setup: a list of camData entries, a view style, the index of the main camera
 * and a model string, plus report and wind MQTT settings, and renders itself as JSON in toString.
 * Both setConfig overloads build a camData and pass it to addConfig, which appends it. Entries
 * therefore keep the order they were added in, and that order is what updateConfig and
 * mainCameraIdx index into.
 */
package com.privilin.camera;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class CameraModel {
    /**
     * Shared by every instance for toString; Gson skips static fields by default, so these
     * constants never appear in the JSON.
     */
    public static final Gson gson = new GsonBuilder().create();
    public  static  final  int DEFAULT_MAIN_CAM_IDX = 0;

    /**
     * View-style codes for mViewStyle; setViewStyle stores any int without checking it against
     * these.
     */
    public static final int STYLE_SINGLE = 0;
    public static final int STYLE_MULTI = 1;

    public static final int  STYLE_PIP = 2;
    public static final int  STYLE_KIOSK = 3;
    public static final int  STYLE_TOWER_SI = 4;


    int mViewStyle = STYLE_SINGLE;
    /**
     * Index into config; nothing here checks it against the list size, so it holds 0 even while
     * config is empty.
     */
    int mainCameraIdx = DEFAULT_MAIN_CAM_IDX;

    /**
     * getConfig hands out this same list, so changes made through it show up here and in toString.
     */
    List<camData> config = new ArrayList<>();
    String model;

    public void setConfig(String id,String pwd,String ip,String port){
        addConfig(new camData(id,pwd,ip,port));
    }

    public  void setConfig(String id,String pwd,String ip,String port,String name,boolean isZoomEnable,boolean isPTEnable,int rtspPort,boolean isDisableShow){
        addConfig(new camData(id,pwd,ip,port,name,isZoomEnable,isPTEnable,rtspPort,isDisableShow));
    }
    /**
     * Replaces the entry at idx via List.set, which throws IndexOutOfBoundsException unless 0 <=
     * idx < config.size(), so it cannot append.
     */
    public void updateConfig(int idx ,camData _cfg){
        config.set(idx,_cfg);
    }
    public void addConfig(camData _cfg){
        config.add(_cfg);
    }


    public void setModel(String model) {
        this.model = model;
    }


    public int getMainCameraIdx() {
        return mainCameraIdx;
    }

    public void setMainCameraIdx(int mainCameraIdx) {
        this.mainCameraIdx = mainCameraIdx;
    }

    public List<camData> getConfig(){ return config;}
    public String getModel(){return model;}

    public int getViewStyle() {
        return  mViewStyle;
    }
    public void setViewStyle(int _viewStyle) {
        mViewStyle =_viewStyle;
    }

    @Override
    public String toString() {
        return gson.toJson( this ) ;
    }

    boolean isReportEnable;
    /**
     * Stays null until setReportList is called, and Gson leaves null fields out of the JSON by
     * default.
     */
    List<ReportStatus> reportList;
    String report_topic;
    String mqtt_report_host_url;

    public boolean isReportEnable() {
        return isReportEnable;
    }

    public void setReportEnable(boolean reportEnable) {
        isReportEnable = reportEnable;
    }

    public String getReport_topic() {
        return report_topic;
    }

    public void setReport_topic(String report_topic) {
        this.report_topic = report_topic;
    }

    public String getMqtt_report_host_url() {
        return mqtt_report_host_url;
    }

    public void setMqtt_report_host_url(String mqtt_report_host_url) {
        this.mqtt_report_host_url = mqtt_report_host_url;
    }

    public List<ReportStatus> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportStatus> reportList) {
        this.reportList = reportList;
    }


    boolean isWindEable;
    String wind_topic;
    String mqtt_wind_host_url;

    public boolean isWindEable() {
        return isWindEable;
    }

    public void setWindEable(boolean windEable) {
        isWindEable = windEable;
    }

    public String getWind_topic() {
        return wind_topic;
    }

    public void setWind_topic(String wind_topic) {
        this.wind_topic = wind_topic;
    }

    public String getMqtt_wind_host_url() {
        return mqtt_wind_host_url;
    }

    public void setMqtt_wind_host_url(String mqtt_wind_host_url) {
        this.mqtt_wind_host_url = mqtt_wind_host_url;
    }
}
