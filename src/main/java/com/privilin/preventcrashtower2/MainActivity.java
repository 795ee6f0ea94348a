/*
 * Sets up the inherited monitoring grid for one site before its tiles are built. intentsAction
 * sets both grid dimensions to one and makes sure SiteSystem has a site map. When a site is
 * chosen, it puts that site at index 0 and drops index 0 from the anemometer and switch maps. The
 * chosen site comes from SiteSystem, not from the intent.
 */
package com.privilin.preventcrashtower2;

import android.content.Intent;
import android.text.TextUtils;

import com.privilin.preventcrashtower2.model.SiteList;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.system.SiteSystem;

/**
 * The single-site screen that IntroActivity opens once a site (and tower) is chosen: the
 * monitoring grid with one tile, which shows SiteSystem's chosen site. Without a chosen site the
 * tile is empty and its add button picks one.
 */
public class MainActivity extends MonitoringActivity {

    /**
     * Runs in onCreate before the tiles are made, so the grid is 1 x 1 and tile 0 gets the
     * chosen site.
     */
    @Override
    void intentsAction(Intent nIntent) {
        ROW_CNT = COLUMN_CNT = 1;

        SiteSystem siteSystem = SiteSystem.getSiteSystemInstance();
        // The tiles read the site map, which must exist even when empty.
        if (siteSystem.getSiteMap() == null) {
            siteSystem.setSiteList(new SiteList());
        }

        SiteModel site = siteSystem.getSiteInfo();
        // A site with a null or empty id counts as none, so tile 0 keeps whatever the site map
        // already holds.
        if (site != null && !TextUtils.isEmpty(site.getId())) {
            // Only in memory: the stored monitoring lists stay as they were.
            siteSystem.getSiteMap().getSiteMap().put(0, site);
            if (siteSystem.getAnemometerMap() != null) {
                // Removing key 0 from the other maps keeps tile 0 from also carrying an entry from
                // them; a map that is null is skipped.
                siteSystem.getAnemometerMap().getSiteMap().remove(0);
            }
            if (siteSystem.getSwitchMap() != null) {
                siteSystem.getSwitchMap().getSiteMap().remove(0);
            }
        }
    }
}
