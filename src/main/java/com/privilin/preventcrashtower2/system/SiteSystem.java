/*
 * Keeps the selected site, the tower, the tower list, the monitor count and three index-keyed maps
 * (sites, anemometers, remote switches) in memory, and mirrors each into stored preferences under
 * the SITE_PREF group through LibSharePreferences. Getters are lazy: they return the cached field
 * if set, otherwise parse the stored string with Gson and cache it, and return null when nothing
 * is stored. Setters replace the field, remove the old key and then write the new value. The three
 * maps share one index space, so adding an index to one map deletes that index from the other two.
 */
package com.privilin.preventcrashtower2.system;

import android.text.TextUtils;

import com.privilin.app.helper.LibSharePreferences;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.eep_adapter.eep_date_to_object;
import com.privilin.preventcrashtower2.firebase.WriteFirebase;
import com.privilin.preventcrashtower2.model.AnemometerList;
import com.privilin.preventcrashtower2.model.EepDefaultSet;
import com.privilin.preventcrashtower2.model.RemoteSwitchList;
import com.privilin.preventcrashtower2.model.SiteList;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.server_model;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SiteSystem {
    static final String TAG = SPCApplication.class.getSimpleName();

    /**
     * Set by the constructor, so it stays null until a SiteSystem is built, and each later
     * construction replaces it.
     */
    private static SiteSystem sSiteSystemInstance;

    private SiteModel mSite;
    /**
     * Held only in memory and never persisted, so it starts at 0 for every new instance.
     */
    private int mCurrentTowerIndex;
    private SiteList mSiteList;
    private RemoteSwitchList mSwitchList;
    private AnemometerList mAnemometerList;

    /**
     * -1 means the count has not been read yet; getMonitorCnt fills it from storage on first use.
     */
    private int mMonitorCnt = -1;//모니터링 개수

    private List<TowerInfo> mTowerInfoList;

    private TowerInfo mTower;

    public interface onSiteInfo{
        void onCompleted(String code);
    }

    public SiteSystem() {
        sSiteSystemInstance = this;//생성자 호출
    }

    public static SiteSystem getSiteSystemInstance(){//인스턴스 받기
        return sSiteSystemInstance;
    }

    /**
     * Writes the built-in default sites to Firebase through setDefaultSitesWrite.
     */
    public void initDefaultSite(onSiteInfo listener) {
        setDefaultSitesWrite();
    }

    public static final String SITE_PREF = "SITE_PREF";
    public static final String SITE_MAP = "SITE_MAP"; //site 정보를 저장, 선택하는 Map;
    public static final String CURRENT_SITE_IDX = "CURRENT_SITE_IDX"; //site 정보를 저장, 선택하는 Map;
    public static final String CURRENT_TOWER_IDX = "CURRENT_TOWER_IDX"; //tower 정보를 저장, 선택하는 Map;

    public static final String SWITCH_MAP_LIST = "SWITCH_MAP_LIST";
    public static final String SITE_MAP_LIST = "SITE_MAP_LIST";
    public static final String TOWER_INFO_LIST = "TOWER_INFO_LIST";
    public static final String ANEMOMETER_MAP_LIST = "ANEMOMETER_MAP_LIST";
    public static final String ANEMOMETER_PREF = "ANEMOMETER_PREF";
    public static final String TOWER_INFO = "TOWER_INFO";
    public static final int DEFAULT_SITE_IDX = 0;
    public static final String MONITOR_COUNT = "MONITOR_COUNT";

    public SiteModel getSiteInfo() {
        return LoadSiteMap();
    }

    /**
     * A null argument clears both the cache and the stored SITE_MAP entry, so a following
     * getSiteInfo returns null.
     */
    public void setSiteInfo(SiteModel info) {
        if (info != null) {
            this.mSite = info;
            SiteMapSave(info);
        } else {
            this.mSite = null;
            LibSharePreferences.removeShare(SITE_PREF, SITE_MAP);
        }
    }

    /**
     * Lookup order is the cached field, then the stored value, then a fallback of 3.
     * Integer.MIN_VALUE is treated as getIntShare's "not stored" result. The fallback is neither
     * cached nor saved, so with nothing stored every call reads storage again and returns 3.
     */
    public int getMonitorCnt ()
    {
        if (mMonitorCnt != -1){
            return mMonitorCnt;
        }
        else if(LibSharePreferences.getIntShare(SITE_PREF, MONITOR_COUNT) != Integer.MIN_VALUE) {
            mMonitorCnt = LibSharePreferences.getIntShare(SITE_PREF, MONITOR_COUNT);
            return mMonitorCnt;
        }
        else {
            return 3;
        }
    }

    public void setMonitorCnt(int value){
        mMonitorCnt = value;
        LibSharePreferences.removeShare(SITE_PREF, MONITOR_COUNT);
        LibSharePreferences.setIntShare(SITE_PREF, MONITOR_COUNT, mMonitorCnt);
    }

    /**
     * Once a stored list has been parsed, it is cached and storage is not read again until the
     * field changes.
     */
    public SiteList getSiteMap() {

        if (mSiteList != null) {
            return mSiteList;
        } else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, SITE_MAP_LIST))) {
            Gson gson = new Gson();
            mSiteList = gson.fromJson(LibSharePreferences.getStringShare(SITE_PREF, SITE_MAP_LIST), SiteList.class);
            return mSiteList;
        }
        return null;
    }

    /**
     * The argument must be non-null, because toString() is called on it. Its text is what
     * getSiteMap later parses with Gson, so that text has to be JSON that matches SiteList.
     */
    public void setSiteList(SiteList map) {
        mSiteList = map;
        LibSharePreferences.removeShare(SITE_PREF, SITE_MAP_LIST);
        LibSharePreferences.setStringShare(SITE_PREF, SITE_MAP_LIST, mSiteList.toString());
    }

    /**
     * Expects mSiteList to be loaded already, because it is dereferenced without a check. For
     * example, addSiteList(5, m) when the switch map holds key 5 stores m, rewrites the site list,
     * and then removes switch 5 and rewrites the switch list.
     */
    public void addSiteList(int idx, SiteModel model) {
        mSiteList.getSiteMap().put(idx, model);
        setSiteList(mSiteList);

        //풍속계, 스위치 제거
        deleteAnemometerList(idx);
        deleteSwitchList(idx);
    }

    /**
     * A missing list, a missing map or an absent key leaves storage untouched. Any exception is
     * printed and swallowed.
     */
    public void deleteSiteList(int idx) {
        try {
            if (mSiteList != null) {
                if (mSiteList.getSiteMap() != null) {
                    if (mSiteList.getSiteMap().containsKey(idx)) {
                        mSiteList.getSiteMap().remove(idx);
                        setSiteList(mSiteList);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same lazy pattern as getSiteMap, for the anemometer map stored under ANEMOMETER_MAP_LIST.
     */
    public AnemometerList getAnemometerMap() {
        if (mAnemometerList != null) {
            return mAnemometerList;
        } else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, ANEMOMETER_MAP_LIST))) {
            Gson gson = new Gson();
            mAnemometerList = gson.fromJson(LibSharePreferences.getStringShare(SITE_PREF, ANEMOMETER_MAP_LIST), AnemometerList.class);
            return mAnemometerList;
        }
        return null;
    }

    public void setAnemometerList(AnemometerList map) {
        mAnemometerList = map;
        LibSharePreferences.removeShare(SITE_PREF, ANEMOMETER_MAP_LIST);
        LibSharePreferences.setStringShare(SITE_PREF, ANEMOMETER_MAP_LIST, mAnemometerList.toString());
    }

    /**
     * Does nothing unless mAnemometerList is already in memory. That field is set only by
     * getAnemometerMap or setAnemometerList, so one of those has to run before this call.
     */
    public void addAnemometerList(int idx, server_model model) {
        if (mAnemometerList != null && mAnemometerList.getSiteMap() != null) {
            mAnemometerList.getSiteMap().put(idx, model);
            setAnemometerList(mAnemometerList);

            //기상대, 스위치 제거
            deleteSiteList(idx);
            deleteSwitchList(idx);
        }
    }

    public void deleteAnemometerList(int idx) {
        try {
            if (mAnemometerList != null) {
                if (mAnemometerList.getSiteMap() != null) {
                    if (mAnemometerList.getSiteMap().containsKey(idx)) {
                        mAnemometerList.getSiteMap().remove(idx);
                        setAnemometerList(mAnemometerList);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public RemoteSwitchList getSwitchMap() {
        if (mSwitchList != null) {
            return mSwitchList;
        } else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, SWITCH_MAP_LIST))) {
            Gson gson = new Gson();
            mSwitchList = gson.fromJson(LibSharePreferences.getStringShare(SITE_PREF, SWITCH_MAP_LIST), RemoteSwitchList.class);
            return mSwitchList;
        }
        return null;
    }

    public void setSwitchList(RemoteSwitchList map) {
        mSwitchList = map;
        LibSharePreferences.removeShare(SITE_PREF, SWITCH_MAP_LIST);
        LibSharePreferences.setStringShare(SITE_PREF, SWITCH_MAP_LIST, mSwitchList.toString());
    }

    /**
     * Like addAnemometerList, this silently skips the insert and the cross-deletes when the switch
     * list has not been loaded.
     */
    public void addSwitchList(int idx, server_model model) {
        if (mSwitchList != null && mSwitchList.getSiteMap() != null) {
            mSwitchList.getSiteMap().put(idx, model);
            setSwitchList(mSwitchList);

            //기상대, 풍속계 제거
            deleteSiteList(idx);
            deleteAnemometerList(idx);
        }
    }

    /**
     * Unlike the other two delete methods, exceptions here are not caught and reach the caller.
     */
    public void deleteSwitchList(int idx) {
        if (mSwitchList != null) {
            if (mSwitchList.getSiteMap() != null) {
                if (mSwitchList.getSiteMap().containsKey(idx)) {
                    mSwitchList.getSiteMap().remove(idx);
                    setSwitchList(mSwitchList);
                }
            }
        }
    }

    /**
     * Turns every EepDefaultSet constant into a site object through
     * eep_date_to_object.toObjectList, which fills the domain list. It then writes each result to
     * Firebase one at a time.
     */
    void setDefaultSitesWrite() {
        List<EepDefaultSet> source = new ArrayList<>();
        List<eep_date_to_object.siteMap> domain = new ArrayList<>();
        for (EepDefaultSet defaultSite : EepDefaultSet.values()) {
            source.add(defaultSite);
        }
        eep_date_to_object.toObjectList(source, domain);
        for(eep_date_to_object.siteMap site : domain)
            WriteFirebase.writeSite(site);
    }

    public int getCurrentTowerIndex() {
        return mCurrentTowerIndex;
    }

    /**
     * Only updates the in-memory index; nothing is written to storage.
     */
    public void setCurrentTowerIndex(int index) {
        mCurrentTowerIndex = index;
    }

    public TowerInfo getTower(){
        return LoadTowerInfo();
    }

    /**
     * A null value is ignored here, whereas setSiteInfo treats null as a request to clear.
     */
    public void setTower(TowerInfo value){
        if(value != null) {
            this.mTower = value;
            TowerInfoSave(value);
        }
    }

    public List<TowerInfo> getTowerInfoList(){
        return LoadTowerInfoList();
    }

    public void setTowerInfoList(List<TowerInfo> value){
        if(value != null) {
            this.mTowerInfoList = value;
            TowerInfoListSave(value);
        }
    }

    /**
     * Stores info.toString(), which LoadSiteMap parses back as SiteModel JSON.
     */
    public void SiteMapSave(SiteModel info) {
        LibSharePreferences.removeShare(SITE_PREF, SITE_MAP);
        LibSharePreferences.setStringShare(SITE_PREF, SITE_MAP, info.toString());
    }

    /**
     * Returns the cached site first. Otherwise it parses SITE_MAP, caches the result and returns
     * it, or returns null when nothing is stored.
     */
    public SiteModel LoadSiteMap() {
        if (mSite != null)
            return mSite;
        else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, SITE_MAP))) {
            mSite = new Gson().fromJson(LibSharePreferences.getStringShare(SITE_PREF, SITE_MAP), SiteModel.class);
            return mSite;
        }
        return null;
    }

    public void SiteListMapSave(SiteList info){

    }

    public void TowerInfoSave(TowerInfo info) {
        LibSharePreferences.removeShare(SITE_PREF, TOWER_INFO);
        LibSharePreferences.setStringShare(SITE_PREF, TOWER_INFO, info.toString());
    }

    /**
     * Same cache-then-storage order as LoadSiteMap, reading the TOWER_INFO key.
     */
    public TowerInfo LoadTowerInfo() {
        if (mTower != null)
            return mTower;
        else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, TOWER_INFO))) {
            mTower = new Gson().fromJson(LibSharePreferences.getStringShare(SITE_PREF, TOWER_INFO), TowerInfo.class);

            return mTower;
        }
        return null;
    }

    /**
     * Serializes the list with the application's shared Gson, while LoadTowerInfoList parses it
     * with a fresh Gson and a List<TowerInfo> TypeToken.
     */
    public void TowerInfoListSave(List<TowerInfo> value) {
        LibSharePreferences.removeShare(SITE_PREF, TOWER_INFO_LIST);
        LibSharePreferences.setStringShare(SITE_PREF, TOWER_INFO_LIST, SPCApplication.getSpcAppInstance().getGson().toJson(value));
    }

    /**
     * An empty cached list counts as not loaded, so storage is read again. A parse failure is
     * swallowed and leaves the previous field as the result, so the return value can be null or
     * empty.
     */
    public List<TowerInfo> LoadTowerInfoList() {
        if (mTowerInfoList != null && mTowerInfoList.size() > 0)
            return mTowerInfoList;
        else if (!TextUtils.isEmpty(LibSharePreferences.getStringShare(SITE_PREF, TOWER_INFO_LIST))) {
            try {
                Type type = new TypeToken<List<TowerInfo>>(){}.getType();
                mTowerInfoList = new Gson().fromJson(LibSharePreferences.getStringShare(SITE_PREF, TOWER_INFO_LIST), type);

            } catch (Exception ex) {

            }
        }

        return mTowerInfoList;
    }
}
