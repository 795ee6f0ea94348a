/*
 * Process-wide store for the site list, the camera model and the monitor count. Each is cached in
 * a field and backed by shared preferences. Getters return the cached value first; otherwise they
 * read or parse the stored value and cache it. Setters replace the field and rewrite the stored
 * entry. The most recently constructed instance is reachable through the static getter.
 */
package com.privilin.nvr;

import android.text.TextUtils;

import com.privilin.camera.CameraModel;
import com.privilin.camera.camData;
import com.privilin.app.helper.LibSharePreferences;
import com.privilin.nvr.Views.SiteList;
import com.google.gson.Gson;

public class SiteSystem {
    static final String TAG = "SiteSystem";
    public final static String SYSTEM_PREFS_NAME = "SYSTEM_PREF";
    /**
     * Set by the constructor, so it is null until a SiteSystem is created and then points to the
     * latest one.
     */
    private static SiteSystem sSiteSystemInstance;

    public interface onSiteInfo {
        void onCompleted(String msg);
    }

    private SiteList mSiteList;
    public static final String SITE_PREF = "SITE_PREF";
    public static final String CURRENT_TOWER_IDX = "CURRENT_TOWER_IDX";
    public static final String CURRENT_SITE_IDX = "CURRENT_SITE_IDX";
    public static final String CAM_SITE_MAP_LIST = "CAM_SITE_MAP_LIST";
    public static final int DEFAULT_SITE_IDX = 0;
    /**
     * -1 means the count has not been loaded from preferences yet.
     */
    private int mMonitorCnt = -1;

    public int getMonitorCnt() {
        if(mMonitorCnt != -1) return mMonitorCnt;
        // Integer.MIN_VALUE is read as "nothing stored". In that case 3 is returned without being
        // cached, so a value stored later is still picked up.
        if( LibSharePreferences.getIntShare(SITE_PREF, MONITOR_COUNT) != Integer.MIN_VALUE ) {
            mMonitorCnt = LibSharePreferences.getIntShare(SITE_PREF, MONITOR_COUNT);
            return mMonitorCnt;
        }
        return 3;
    }
    public void setMonitorCnt(int value) {
        mMonitorCnt = value;
        LibSharePreferences.removeShare(SITE_PREF, MONITOR_COUNT);
        LibSharePreferences.setIntShare(SITE_PREF, MONITOR_COUNT, mMonitorCnt);
    }

    public static final String SITE_MAP = "SITE_MAP";
    public static final String MONITOR_COUNT = "MONITOR_COUNT";
    public static final String CAMERA_INFO = "camera_info";

    private CameraModel mCameraModel;

    public SiteSystem(){
        sSiteSystemInstance = this;
    }

    public static SiteSystem getSiteSystemInstance() {
        return sSiteSystemInstance;
    }

    /**
     * The cached list wins. Otherwise the stored string is parsed with Gson and cached; null is
     * returned when nothing is stored.
     */
    public SiteList getSiteMap(){
        if(mSiteList != null) return mSiteList;
        if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, CAM_SITE_MAP_LIST))) {
            Gson gson= new Gson();
            mSiteList = gson.fromJson(LibSharePreferences.getStringShare(SITE_PREF, CAM_SITE_MAP_LIST),SiteList.class);
            return mSiteList;
        }
        return null;
    }

    public void setSiteList(SiteList siteList){
        // Stores the list's toString() text, which getSiteMap later parses as SiteList JSON, so
        // that text must be valid JSON for SiteList.
        mSiteList = siteList;
        LibSharePreferences.removeShare(SITE_PREF, CAM_SITE_MAP_LIST);
        LibSharePreferences.setStringShare(SITE_PREF, CAM_SITE_MAP_LIST, mSiteList.toString());
    }

    public void addSiteList(int nSiteIdx, camData sitepref){
        // Works on the list in memory, so getSiteMap or setSiteList must have filled it first.
        // Putting an existing index replaces that site, and then the whole list is saved again.
        mSiteList.getSiteMap().put(nSiteIdx, sitepref);
        setSiteList(mSiteList);
    }

    public void deleteSiteList(int nSiteIdx){
        // The boxed index makes this a removal by key. An index that is not present leaves the map
        // unchanged, but the list is still saved.
        mSiteList.getSiteMap().remove(Integer.valueOf(nSiteIdx));
        setSiteList(mSiteList);
    }

    /**
     * Uses the same cache-then-preferences pattern as the site list. Any failure while reading or
     * parsing ends in the catch, so the next call finds nothing stored and returns null.
     */
    public CameraModel getCameraModel(){
        try {
            if (mCameraModel != null) {
                return mCameraModel;
            }
            if( TextUtils.isEmpty(LibSharePreferences.getStringShare(SYSTEM_PREFS_NAME, CAMERA_INFO)) )
                return null;
            Gson gson= new Gson();
            mCameraModel = gson.fromJson(LibSharePreferences.getStringShare(SYSTEM_PREFS_NAME, CAMERA_INFO), CameraModel.class);
            return mCameraModel;
        } catch (Exception e) {
            // Stored camera info could not be parsed; drop it
            LibSharePreferences.removeShare(SYSTEM_PREFS_NAME, CAMERA_INFO);
            return null;
        }
    }

    public void setCameraModel(CameraModel cameraModel){
        mCameraModel = cameraModel;
        // A null model clears the cache but leaves the stored entry, so the next getCameraModel
        // call parses that entry again.
        if (mCameraModel != null)
            LibSharePreferences.setStringShare(SYSTEM_PREFS_NAME, CAMERA_INFO, mCameraModel.toString());
    }
}
