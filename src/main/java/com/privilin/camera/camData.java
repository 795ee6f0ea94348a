/*
 * One camera's connection data: credentials, address, HTTP and RTSP ports, a name and feature
 * flags. getOnvifUrl builds the ONVIF device-service URL from these fields, and toString gives the
 * JSON. The ports start at 554 and 8899, and only the full constructor overwrites httpPort from
 * the port string.
 */
package com.privilin.camera;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class camData {
    public static final int DEFAULT_RTSP_PORT = 554;
    public static final int DEFAULT_HTTP_PORT = 8899;

    public static final Gson gson = new GsonBuilder().create();

    String id;
    String pwd;
    String ip;
    String port;

    String name;

    boolean isZoomEnable;
    boolean isPTEnable;
    boolean isDisableShow = false;

    /**
     * isDefaultRtspPort compares against this, so a camera given 554 explicitly also counts as
     * default.
     */
    int rtspPort = DEFAULT_RTSP_PORT;
    int httpPort = DEFAULT_HTTP_PORT;
    /**
     * Leaves name null, the flags false and httpPort at 8899 whatever port holds, so getPort and
     * getHttpPort can disagree.
     */
    public camData(String _id,String _pwd,String _ip,String _port){
        id = _id;
        pwd = _pwd;
        ip = _ip;
        port =_port;
    }

    public camData( String _id,String _pwd,String _ip,String _port,String _name,boolean _isZoomEnable,boolean _isPTEnable,int _rtspPort,boolean _isDisableShow)
    {
        id = _id;
        pwd = _pwd;
        ip = _ip;
        port =_port;
        name =_name;
        rtspPort = _rtspPort;
        // Parses the port string, e.g. "80" gives 80; null or non-numeric text throws
        // NumberFormatException and no camData is made.
        httpPort = Integer.valueOf(port);
        isZoomEnable = _isZoomEnable;
        isPTEnable = _isPTEnable;
        isDisableShow = _isDisableShow;
    }

    public String getId() {
        return id;
    }

    public String getPwd() {
        return pwd;
    }

    public String getIp() {
        return ip;
    }

    public boolean isZoomEnable() {
        return isZoomEnable;
    }

    public String getName() {
        return name;
    }

    public boolean isPTEnable() {
        return isPTEnable;
    }

    public String getPort() {
        return port;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Changes only the string; httpPort keeps its earlier value.
     */
    public void setPort(String port) {
        this.port = port;
    }

    public void setZoomEnable(boolean zoomEnable) {
        isZoomEnable = zoomEnable;
    }

    public void setPTEnable(boolean PTEnable) {
        isPTEnable = PTEnable;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }
    public boolean isDefaultRtspPort(){
        return rtspPort == DEFAULT_RTSP_PORT;
    }

    @Override
    public String toString() {
        return  gson.toJson(this);
    }

    public boolean isDisableShow() {
        return isDisableShow;
    }

    public void setDisableShow(boolean disableShow) {
        isDisableShow = disableShow;
    }

    public String getOnvifUrl(){

        return String.format("http://%s:%s@%s:%s/onvif/device_service", getId(),getPwd(),getIp(),getPort());
    }
}
