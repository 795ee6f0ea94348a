/*
 * Adds a list of ReportStatus entries to what GsonResponse carries; reportList stays null until it
 * is set.
 */
package com.privilin.camera;

import com.privilin.app.model.pojo.GsonResponse;

import java.util.List;

public class ReportModel extends GsonResponse {
    List<ReportStatus> reportList;

    public List<ReportStatus> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportStatus> reportList) {
        this.reportList = reportList;
    }
}
