/*
 * One device's status entry, holding its address and title, with type and status kept as
 * one-letter codes. The getters turn those codes into DeviceType and StatusType through
 * valueOfType, and the enum setters store the enum's code.
 */
package com.privilin.camera;

public class ReportStatus {
    String ip;
    String port;

    String title;
    String  type;
    String  status;

    public ReportStatus(String ip, String port, String title, String type, String status) {
        this.ip = ip;
        this.port = port;
        this.title = title;
        this.type = type;
        this.status = status;
    }

    public String getIp() {
        return ip;
    }

    public String getTitle() {
        return title;
    }

    public DeviceType getType() {
        return DeviceType.valueOfType(type);
    }

    public StatusType getStatus() {
        return StatusType.valueOfType(status);
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores only type.getType(), so a null argument throws NullPointerException; setStatus works
     * the same way.
     */
    public void setType(DeviceType type) {
        this.type = type.getType();
    }

    public void setStatus(StatusType status) {
        this.status = status.getType();
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
