/*
 * Site configuration record: name, tower count, base tower, operating window, server address,
 * display and alarm flags, per-user groups, alarm distances and anemometer setup.
 * @IgnoreExtraProperties lets Firestore skip stored fields that have no match here. getMyGroup
 * picks the group of the user held by SPCApplication, and getAlarmDistance supplies default
 * thresholds when the stored site has none.
 */
package com.privilin.preventcrashtower2.model;

import android.text.TextUtils;

import com.privilin.app.model.pojo.GsonResponse;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.List;

@IgnoreExtraProperties
public class SiteModel extends GsonResponse {
	/**
	 * firebase document id
	 */
	private String firebaseDocId;
	/**
	 * site id
	 */
	private String siteId;
	private String siteName;
	private int baseTower;
	private int towerCnt;
	private String cardinal;

	private int opstart;
	private int opend;

	private String mqtt_server;

	private int transparency;

	private List<siteGroup> group;

	private WarnningLevelMap alarmDistance;

	private anemometer_model anemometer;

	private boolean individualSiteplan;

	private boolean trolly_enable;
	private boolean trolleywithpolygon;
	private boolean monitor_blingking;
	private boolean monitor_audio_alarm;


	public int getTransparency() {
		return transparency;
	}

	public String getSiteName() {
		return siteName;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public int getBaseTower() {
		return baseTower;
	}

	public int getTowerCnt() {
		return towerCnt;
	}

	public void setBaseTower(int baseTower) {
		this.baseTower = baseTower;
	}

	public void setTowerCnt(int towerCnt) {
		this.towerCnt = towerCnt;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * Reads firebaseDocId, not siteId; the two ids live in separate fields and setId writes only
	 * the first.
	 */
	public String getId() {
		return firebaseDocId;
	}

	public void setId(String id) {
		this.firebaseDocId = id;
	}

	public String getMqtt_server() {
		return mqtt_server;
	}

	public int getOpstart() {
		return opstart;
	}

	public int getOpend() {
		return opend;
	}

	public List<siteGroup> getGroup() {
		return group;
	}

	public void setGroup(List<siteGroup> group) {
		this.group = group;
	}

	public String getCardinal() {
		return cardinal;
	}

	@Exclude
	public siteGroup getMyGroup() {

		// Checked first so the loop never compares against a missing or empty email.
		if (SPCApplication.getSpcAppInstance().getUserModel() != null
				&& !TextUtils.isEmpty(SPCApplication.getSpcAppInstance().getUserModel().getEmail())) {


			if (getGroup() != null) {

				for (siteGroup grp : getGroup()) {

					// equals is called on the group's user, so each group in the list needs a
					// non-null user.
					if (grp.getUser().equals(SPCApplication.getSpcAppInstance().getUserModel().getEmail())) {
						return grp;
					}

				}

			}

			return null;


		}

		return null;
	}

	/**
	 * On the first call for a site without stored distances, creates and keeps defaults of 20, 15,
	 * 10 and 5, so later calls return that same object.
	 */
	public WarnningLevelMap getAlarmDistance() {
		if(alarmDistance == null){
			alarmDistance = new WarnningLevelMap(20, 15 , 10, 5);
		}

		return alarmDistance;
	}

	public anemometer_model getAnemometer() {
		return anemometer;
	}

	public boolean isTrolly_enable() {
		return trolly_enable;
	}

	public boolean isTrolleyWithPolygon() {
		return trolleywithpolygon;
	}

	public void setTrolly_enable(boolean trolly_enable) {
		this.trolly_enable = trolly_enable;
	}

	public boolean isIndividualSiteplan() {
		return individualSiteplan;
	}

	public void setIndividualSiteplan(boolean individualSiteplan) {
		this.individualSiteplan = individualSiteplan;
	}

	public boolean isMonitor_blingking() {
		return monitor_blingking;
	}

	public boolean isMonitor_audio_alarm() {
		return monitor_audio_alarm;
	}
}
