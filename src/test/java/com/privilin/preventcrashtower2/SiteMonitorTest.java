/*
 * Drives the site list, tower list and MainActivity under Robolectric against seeded Firestore
 * data and a local MQTT broker reached through LocalBroker, then checks what the screens and the
 * shared SiteSystem singleton hold. Tests start from signIn, which puts a UserModel on the
 * application, and most go through pickSite or startMain, which wait until the list rows or the
 * three Pier tower views are drawn. Waits poll a condition with a time limit through
 * LocalBroker.runUntil, and helpers such as changeTower and admin push a Firestore write or an
 * admin password and idle the main looper before the test looks. The main controller, the MQTT
 * publisher and the HTTP server are kept in fields so close() can shut down whichever of them a
 * test started.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.UserModel;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.privilin.preventcrashtower2.view.CircleOuterView;
import com.privilin.preventcrashtower2.view.OverlayTransformation;
import com.privilin.preventcrashtower2.view.TowerContainerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Site and tower pick, and the crane site monitor on the main screen: towers on the site plan, live
 * tower and wind data over MQTT (mosquitto on 127.0.0.1), the admin "copy" and "update" passwords.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SiteMonitorTest {
    /**
     * Site document as the app deserializes it: document id and name "Pier", siteId site07 and the
     * broker address; tests that need another site derive it from this string.
     */
    static final String PIER = "{\"firebaseDocId\":\"Pier\",\"siteId\":\"site07\",\"siteName\":\"Pier\",\"mqtt_server\":\"127.0.0.1:1883\"}";

    /**
     * Set by startMain and torn down in close(); a test that starts the main screen twice destroys
     * the first one itself.
     */
    ActivityController<MainActivity> main;
    MqttClient publisher;
    HttpServer files;
    /**
     * The value tower.apk.url had before the update test replaced it, possibly null.
     */
    String apkUrl;

    @BeforeClass
    public static void seeds() throws Exception {
        // The seed paths are system properties set once per class, ahead of every application
        // Robolectric creates for the tests; the Firestore seed and the storage root come from the
        // sitemonitor test resources.
        LocalBroker.use();
        System.setProperty("firestore.seed", Paths.get(SiteMonitorTest.class.getResource("/sitemonitor/firestore.json").toURI()).toString());
        System.setProperty("storage.root", Paths.get(SiteMonitorTest.class.getResource("/sitemonitor/storage").toURI()).toString());
    }

    @After
    public void close() throws Exception {
        // Each resource is released only if the test created it, so tests that never open the main
        // screen or the file server pass straight through.
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (publisher != null) {
            publisher.disconnect();
            publisher.close();
        }
        if (files != null) {
            files.stop(0);
            // Only the update test starts the file server, so the URL property is given back only
            // after that test.
            LocalBroker.restore("tower.apk.url", apkUrl);
        }
    }

    static void signIn(String email, boolean superUser) {
        // The UserModel is built from a JSON string, so only the email and the super-user flag
        // vary and isadmin is always false; the email is pasted in as is.
        SPCApplication.getSpcAppInstance().setUser(new Gson().fromJson("{\"email\":\"" + email + "\",\"issuper\":" + superUser
                + ",\"isadmin\":false}", UserModel.class));
    }

    static List<String> rows(RecyclerView recycler, int textId) {
        List<String> texts = new ArrayList<>();
        // getChildCount counts the laid-out rows of the RecyclerView, not the adapter's items, so
        // this reads only what is on screen; the class's screen size leaves room for the few
        // seeded rows.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Ids of the towers SiteSystem currently holds, in its list order.
     */
    static List<String> towerIds() {
        List<String> ids = new ArrayList<>();
        for (TowerInfo tower : SiteSystem.getSiteSystemInstance().getTowerInfoList()) {
            ids.add(tower.getId());
        }
        return ids;
    }

    /** The site list: the user's sites, filtered by name; a tap keeps the site and its towers. */
    Activity pickSite(String filter, String... shown) throws Exception {
        SiteDetailActivity list = Robolectric.buildActivity(SiteDetailActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The unfiltered list must show both of the user's sites, Dune before Pier, before the
        // filter is typed.
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 2, 5000, null));
        assertEquals(Arrays.asList("Dune", "Pier"), rows(recycler, R.id.tv_site_name));

        ((EditText) list.findViewById(R.id.edittext)).setText(filter);
        // Typing the filter alone narrows the list; the row count must settle at the number of
        // expected names.
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == shown.length, 5000, null));
        assertEquals(Arrays.asList(shown), rows(recycler, R.id.tv_site_name));

        // Only the first remaining row is tapped, so callers pass a filter that leaves the wanted
        // site on top.
        recycler.getChildAt(0).findViewById(R.id.cardview).performClick();
        // The pick finishes the screen with RESULT_OK; the site and its towers are then expected
        // in SiteSystem.
        assertTrue(LocalBroker.runUntil(list::isFinishing, 5000, null));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        return list;
    }

    @Test
    public void userFiltersTheSitesByNameAndPicksOne() throws Exception {
        signIn("crew@pier.test", false);
        pickSite("pie", "Pier");

        // The pick stores the site's siteId, not its document id or name, and its towers in order.
        assertEquals("site07", SiteSystem.getSiteSystemInstance().getSiteInfo().getSiteId());
        assertEquals(Arrays.asList("p1", "p2", "p3"), towerIds());
    }

    @Test
    public void aClearedFilterThenNewResultsListEachSiteOnce() throws Exception {
        signIn("crew@pier.test", false);
        ActivityController<SiteDetailActivity> list = Robolectric.buildActivity(SiteDetailActivity.class).setup();
        RecyclerView recycler = list.get().findViewById(R.id.recyclerView);
        EditText search = list.get().findViewById(R.id.edittext);
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 2, 5000, null));
        search.setText("pie");
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 1, 5000, null));
        // Clearing the filter must bring back exactly the two sites, not the filtered one plus a
        // second copy.
        search.setText("");
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 2, 5000, null));

        // back on screen, the query's results arrive again
        list.pause().stop().start().resume();
        // After the screen stops and resumes, the count stays at two, so the redelivered results
        // replace the rows rather than adding to them.
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 2, 5000, null));
        // A new filter after the restart must narrow the fresh results to Dune alone.
        search.setText("du");
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 1, 5000, null));
        assertEquals(Arrays.asList("Dune"), rows(recycler, R.id.tv_site_name));
    }

    @Test
    public void eachPickTakesThePickedSitesTowersOnce() throws Exception {
        signIn("crew@pier.test", false);
        pickSite("du", "Dune");
        assertEquals(Arrays.asList("d1"), towerIds());
        // a tower added later does not reach the finished list screen
        FirebaseFirestore.getInstance().collection("site").document("Dune").collection("tower").document("d2")
                .set(Collections.singletonMap("towerNo", 2L));
        // Idling the main looper lets any listener callback for the write run before the tower ids
        // are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("d1"), towerIds());

        // a site without towers keeps none of the site picked before
        signIn("someone@else.test", false);
        SiteDetailActivity list = Robolectric.buildActivity(SiteDetailActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 1, 5000, null));
        recycler.getChildAt(0).findViewById(R.id.cardview).performClick();
        assertTrue(LocalBroker.runUntil(list::isFinishing, 5000, null));
        assertEquals(Collections.emptyList(), towerIds());
    }

    @Test
    public void aGroupUserGetsOnlyTheTowersOfTheGroup() throws Exception {
        signIn("east@pier.test", false);
        SiteDetailActivity list = Robolectric.buildActivity(SiteDetailActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 1, 5000, null));
        // The east group user sees only the "Pier east" entry, and picking it keeps p1 and p3 but
        // not p2.
        assertEquals(Arrays.asList("Pier east"), rows(recycler, R.id.tv_site_name));

        recycler.getChildAt(0).findViewById(R.id.cardview).performClick();
        assertTrue(LocalBroker.runUntil(list::isFinishing, 5000, null));
        assertEquals(Arrays.asList("p1", "p3"), towerIds());
    }

    @Test
    public void superUserPicksATowerOrAllTowers() throws Exception {
        signIn("crew@pier.test", true);
        // TowerDetailActivity lists the towers of the site in SiteSystem, so the site is set
        // directly instead of being picked.
        SiteSystem.getSiteSystemInstance().setSiteInfo(new Gson().fromJson(PIER, SiteModel.class));
        TowerDetailActivity list = Robolectric.buildActivity(TowerDetailActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(LocalBroker.runUntil(() -> recycler.getChildCount() == 3, 5000, null));
        // With a super user signed in, the all-towers button must be visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.all_tower).getVisibility());

        // Index 1 is the second of the three rows, p2; the click finishes the screen at once, with
        // no wait before isFinishing.
        recycler.getChildAt(1).findViewById(R.id.cardview).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("p2", SiteSystem.getSiteSystemInstance().getTower().getId());

        // A second screen shows that the all_tower button stores a tower whose id is "ALL" in
        // place of a single tower.
        TowerDetailActivity again = Robolectric.buildActivity(TowerDetailActivity.class).setup().get();
        again.findViewById(R.id.all_tower).performClick();
        assertEquals("ALL", SiteSystem.getSiteSystemInstance().getTower().getId());
    }

    /** The main screen with the picked site, once its towers are drawn. */
    TowerSystemFragment startMain(boolean superUser) throws Exception {
        signIn("crew@pier.test", superUser);
        SiteSystem.getSiteSystemInstance().setSiteInfo(new Gson().fromJson(PIER, SiteModel.class));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // mTowerFrags.get(0) is the site tile; the wait covers the time until its mTowerViewList
        // holds one view per Pier tower.
        TowerSystemFragment site = (TowerSystemFragment) main.get().mTowerFrags.get(0);
        assertTrue(LocalBroker.runUntil(() -> site.mTowerViewList != null && site.mTowerViewList.size() == 3, 5000, null));
        return site;
    }

    static float needleAngle(TowerContainerView tower) {
        try {
            // The needle angle sits in CircleOuterView's private field value, read here by
            // reflection on the view with id Outerview; a field that cannot be found fails the
            // test as an AssertionError.
            Field value = CircleOuterView.class.getDeclaredField("value");
            value.setAccessible(true);
            return value.getFloat(tower.findViewById(R.id.Outerview));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static TextView line(TowerSystemFragment site, int towerNo, int id) {
        // Rows of the left info panel are looked up by position, with towerNo used directly as the
        // index into getViews().
        return site.mTowerInfoViewLeft.getViews().get(towerNo).findViewById(id);
    }

    static int color(int id) {
        // Resolves a color resource through the application so it can be compared with the int
        // color a view reports.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void liveTowerAndWindDataTurnTheNeedlesUntilTheyFallSilent() throws Exception {
        TowerSystemFragment site = startMain(false);
        RelativeLayout plan = (RelativeLayout) site.binding.sitelayout.getChildAt(0);
        // The plan must have drawn its image before any data is sent.
        assertTrue(LocalBroker.runUntil(() -> plan.getChildAt(0) instanceof ImageView, 5000, null));
        // The tile at index 1 is the one the 07/1 message must move; its needle starts at zero.
        TowerContainerView p1 = site.mTowerViewList.get(1);
        assertEquals(0f, needleAngle(p1), 0f);

        publisher = LocalBroker.client();
        // Both publishes are passed as the wait's action, and the wait ends only when the needle
        // reads the CS value 90 and the wind text has its m/s suffix.
        assertTrue(LocalBroker.runUntil(() -> needleAngle(p1) == 90f && site.binding.windInfo.getText().toString().endsWith("m/s"), 15000, () -> {
            LocalBroker.publish(publisher, "07/1", "{\"CS\":90,\"SS\":0,\"WL\":4,\"JL\":50,\"TR\":20,\"DT\":{\"p2\":4.0,\"p3\":22.0}}");
            LocalBroker.publish(publisher, "wind/AN07", "{\"windInfo\":[\"16.2\",\"9.0\"]}");
        }));
        // A condition that never holds makes this wait the full 500 ms, so messages still in
        // flight are applied before the colors and texts are read.
        LocalBroker.runUntil(() -> false, 500, null);
        assertEquals(color(com.privilin.app.R.color.red), p1.getNeedleColor());
        // The DT distances become one line each: p2 at 4.0 m is shown in warnning_red and p3 at
        // 22.0 m in yellow, and the third line shows the fixed warning text.
        assertEquals("p2: 4.0 m", line(site, 1, R.id.attr_value).getText().toString());
        assertEquals(color(R.color.warnning_red), line(site, 1, R.id.attr_value).getCurrentTextColor());
        assertEquals("p3: 22.0 m", line(site, 1, R.id.attr_value2).getText().toString());
        assertEquals(color(com.privilin.app.R.color.yellow), line(site, 1, R.id.attr_value2).getCurrentTextColor());
        assertEquals("충돌위험", line(site, 1, R.id.attr_value3).getText().toString());
        // The first entry of windInfo, 16.2, becomes the shown speed, in red.
        assertEquals("16.2m/s", site.binding.windInfo.getText().toString());
        assertEquals(color(com.privilin.app.R.color.red), site.binding.windInfo.getCurrentTextColor());

        // getUpdate_time is compared with SystemClock.elapsedRealtime, so the two share a clock;
        // once nothing more is published, the needle must return to 0 and at least 3000 ms must
        // have passed since the last data.
        long lastData = site.mTowerInfoList.get(1).getUpdate_time();
        assertTrue(LocalBroker.runUntil(() -> needleAngle(p1) == 0f, 10000, null));
        assertTrue(SystemClock.elapsedRealtime() - lastData >= 3000);
        // A silent tower's needle is white again, no longer red.
        assertEquals(Color.WHITE, p1.getNeedleColor());
    }

    @Test
    public void adminCopyOpensTheSiteEditorForSuperUsersOnly() throws Exception {
        TowerSystemFragment site = startMain(false);
        // For a non-super user the copy password closes the admin area but starts no activity.
        admin(site, "copy");
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The first main screen is destroyed here because startMain replaces the main field and
        // close() would only see the second one.
        main.pause().stop().destroy();

        site = startMain(true);
        admin(site, "copy");
        Intent editor = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SiteConfigActivity.class.getName(), editor.getComponent().getClassName());
        // The extras are JSON: the site object with siteId site07 and an array with one entry per
        // Pier tower.
        assertEquals("site07", JsonParser.parseString(editor.getStringExtra("site_bundle")).getAsJsonObject().get("siteId").getAsString());
        assertEquals(3, JsonParser.parseString(editor.getStringExtra("tower_bundle")).getAsJsonArray().size());
        // The default of true makes the check fail if the extra is absent, not only if it is true.
        assertEquals(false, editor.getBooleanExtra("user_config", true));
    }

    @Test
    public void adminUpdateDownloadsTheApkAndOffersTheInstall() throws Exception {
        // The APK body is 300,000 bytes all set to 7, compared byte for byte with the saved file
        // at the end.
        byte[] apk = new byte[300_000];
        Arrays.fill(apk, (byte) 7);
        // Port 0 lets the OS pick a free port, read back below to build the URL; a backlog of 0
        // takes the system default.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/camviewer.apk", exchange -> {
            // The length is declared up front as apk.length, so the client gets a Content-Length
            // for the body.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        files.start();
        // System.setProperty returns the earlier value, kept in apkUrl for close() to put back.
        apkUrl = System.setProperty("tower.apk.url", "http://127.0.0.1:" + files.getAddress().getPort() + "/camviewer.apk");

        TowerSystemFragment site = startMain(true);
        admin(site, "update");
        assertEquals(View.VISIBLE, site.binding.appUpdateArea.getVisibility());
        // The one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] install = new Intent[1];
        // The install intent is polled from the application's shadow, not the activity's, so an
        // install started from the application context is found.
        assertTrue(LocalBroker.runUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000, null));

        // The progress line must read 100% by the time the install is offered.
        assertEquals("다운로드 : 100%", site.binding.tvProgress.getText().toString());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is offered through a content URI of the app's file provider, and the file is
        // saved in filesDir as camviewer.apk.
        assertEquals("com.privilin.nvr.fileprovider", install[0].getData().getAuthority());
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camviewer.apk");
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aSiteWithoutItsDocumentShowsTheEmptySiteToast() throws Exception {
        signIn("crew@pier.test", false);
        // replace changes every "Pier" in the JSON, so both the document id and the name become
        // "Gone"; with no such site document the main screen shows the empty_site toast.
        SiteSystem.getSiteSystemInstance().setSiteInfo(new Gson().fromJson(PIER.replace("Pier", "Gone"), SiteModel.class));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        String empty = main.get().getString(R.string.empty_site);
        assertTrue(LocalBroker.runUntil(() -> empty.equals(ShadowToast.getTextOfLatestToast()), 5000, null));
    }

    /** Each tower change restarts the live data in place; a stopped tile ignores changes until it starts again. */
    @Test
    public void towerChangesRestartTheLiveDataOnlyWhileTheTileRuns() throws Exception {
        TowerSystemFragment site = startMain(false);
        // mUpdateThread is the site tile's live data thread; the first one is kept to check that
        // it stops.
        assertTrue(LocalBroker.runUntil(() -> site.mUpdateThread != null, 5000, null));
        Thread first = site.mUpdateThread;
        // changeTower writes an altered tower document, which must start a new thread in place of
        // the first.
        changeTower("p2");
        assertTrue(LocalBroker.runUntil(() -> site.mUpdateThread != null && site.mUpdateThread != first, 5000, null));
        // join waits up to 1 s; the old thread must have ended rather than run alongside the new
        // one.
        first.join(1000);
        assertFalse(first.isAlive());

        changeTower("p3");
        // Idling lets the p3 change be handled while the screen still runs, before it stops.
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop();
        changeTower("p2");
        // A condition that never holds waits the full 1.5 s; the tile stopped by pause and stop
        // must neither restart for the p2 change nor keep a thread.
        LocalBroker.runUntil(() -> false, 1500, null);
        assertNull(site.mUpdateThread);

        // restart and resume bring the tile back, and a live thread must run again.
        main.restart().resume();
        assertTrue(LocalBroker.runUntil(() -> site.mUpdateThread != null && site.mUpdateThread.isAlive(), 5000, null));
    }

    /** The site plan's overlay keys Glide's cached result by its alpha, so another transparency is drawn anew. */
    @Test
    public void sitePlanOverlayCacheKeyFollowsItsAlpha() throws Exception {
        assertEquals(cacheKey(new OverlayTransformation(220)), cacheKey(new OverlayTransformation(220)));
        assertNotEquals(cacheKey(new OverlayTransformation(220)), cacheKey(new OverlayTransformation(153)));
    }

    static String cacheKey(OverlayTransformation overlay) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        overlay.updateDiskCacheKey(digest);
        // Feeds the overlay's key into a fresh SHA-256 digest; Arrays.toString turns the hash into
        // a string so assertEquals compares contents rather than array identity.
        return Arrays.toString(digest.digest());
    }

    static void changeTower(String id) {
        DocumentReference tower = SPCApplication.getAppInstance().getFirestore()
                .collection("site").document("Pier").collection("tower").document(id);
        Task<DocumentSnapshot> read = tower.get();
        // get() returns a Task that idling the main looper completes; getResult throws if the task
        // is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        TowerInfo info = read.getResult().toObject(TowerInfo.class);
        // Adding 1 to angleComp makes every call a real change of the document, even when the same
        // tower is changed twice.
        info.setAngleComp(info.getAngleComp() + 1);
        // The write is not awaited; callers wait for its effect.
        tower.set(info);
    }

    static void admin(TowerSystemFragment site, String password) {
        // The admin area must open before the password is typed, and it is closed after the check
        // whatever the password did.
        site.getView().findViewById(R.id.admin_open).performClick();
        assertEquals(View.VISIBLE, site.binding.adminArea.getVisibility());
        site.binding.adminPwdEdit.setText(password);
        site.binding.adminCheck.performClick();
        // Idling the main looper runs anything the check posted before the area is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, site.binding.adminArea.getVisibility());
    }
}
