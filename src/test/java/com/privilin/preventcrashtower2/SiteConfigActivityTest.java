/*
 * Starts SiteConfigActivity with a site, its two towers as JSON and user_config false.
 * TowerConfigRig seeds the stored data once per class and signs in before each test. The test
 * picks a tower, edits it, saves the tower, then the whole site, and reads the results back with
 * TowerConfigRig.storedTower under the copied site name.
 */
package com.privilin.preventcrashtower2;

import static com.privilin.preventcrashtower2.TowerConfigRig.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The site editor the crane monitor's admin "copy" opens. */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigActivityTest {

    @BeforeClass
    public static void seed() throws Exception {
        TowerConfigRig.seed();
    }

    @Before
    public void signedIn() throws Exception {
        TowerConfigRig.signedIn();
    }

    @Test
    public void pickedTowerIsSavedUnderTheCopiedSite() throws Exception {
        TowerInfo t1 = TowerConfigRig.storedTower("Site01", "T1");
        // setId gives each tower in tower_bundle the same id as the stored document it was read
        // from.
        t1.setId("T1");
        TowerInfo t2 = TowerConfigRig.storedTower("Site01", "T2");
        t2.setId("T2");
        SiteModel site = new Gson().fromJson("{\"firebaseDocId\":\"Site01\",\"siteId\":\"site01\",\"siteName\":\"Site01\",\"towerCnt\":2,\"baseTower\":1}", SiteModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteConfigActivity.class)
                .putExtra("site_bundle", site.toString())
                .putExtra("tower_bundle", new Gson().toJson(Arrays.asList(t1, t2)))
                .putExtra("user_config", false);
        SiteConfigActivity a = Robolectric.buildActivity(SiteConfigActivity.class, intent).setup().get();
        // The editor starts with the site name plus "TEMP", and saves go under that name.
        assertEquals("Site01TEMP", TowerConfigRig.text(a, R.id.edit_siteName));

        ListView list = a.findViewById(R.id.lv_tower);
        assertFalse(TowerConfigRig.shown(a, R.id.avoid_area));
        // Selects position 1, T2, which must fill the form with its 50.0 jib and an avoid-area
        // value of 30.
        list.performItemClick(null, 1, 1);
        assertEquals("50.0", TowerConfigRig.text(a, R.id.jib_length));
        assertEquals("30", TowerConfigRig.text(a, R.id.avoid1_left));
        // T1 has no avoid areas and T2 has one: the section comes back for T2.
        assertTrue(TowerConfigRig.shown(a, R.id.avoid_area));
        assertTrue(TowerConfigRig.shown(a, R.id.avoid1));
        ((EditText) a.findViewById(R.id.jib_length)).setText("52.0");
        a.findViewById(R.id.save_tower).performClick();
        // Waits up to 10 s for the save-done toast text.
        assertTrue(runUntil(() -> "저장완료".equals(ShadowToast.getTextOfLatestToast()), 10000));

        TowerInfo saved = TowerConfigRig.storedTower("Site01TEMP", "T2");
        assertNotNull(saved);
        assertEquals(52.0, saved.getTowerValue().getJibLength(), 0.001);

        // Saving the site must also write T1 under the copy. storedTower may throw before the
        // document exists, so a throw counts as not yet.
        a.findViewById(R.id.save_site).performClick();
        assertTrue(runUntil(() -> {
            try {
                return TowerConfigRig.storedTower("Site01TEMP", "T1") != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000));

        // T1 has no avoid areas.
        list.performItemClick(null, 0, 0);
        // Clears the earlier toast so that only a new save by T1 can pass the check.
        ShadowToast.reset();
        a.findViewById(R.id.save_tower).performClick();
        assertTrue(runUntil(() -> "저장완료".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
