/*
 * Drives MonitoringActivity on a 1280x800 landscape screen with an ARRAY_CNT of 2, after signIn
 * has seeded the SiteSystem singleton's site, anemometer and switch maps for a signed-in
 * managed-device user. Every test calls signIn before startWall. startWall records its controller
 * in the static WALLS list, and the @After hook pauses, stops and destroys each recorded wall.
 * Tests index the parallel siteViews and mTowerFrags lists by tile number and tap a tile's close
 * button, double-tap a tile, or follow an empty tile's add button through pick. pick runs the list
 * screen the tile started and hands its result back to the wall.
 */
package com.privilin.preventcrashtower2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.model.AnemometerList;
import com.privilin.preventcrashtower2.model.RemoteSwitchList;
import com.privilin.preventcrashtower2.model.SiteList;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.UserModel;
import com.privilin.preventcrashtower2.model.server_model;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The multi-site wall: tiles from SiteSystem's maps, closing a tile, adding to an empty one, full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MonitorWallTest {
    /**
     * The signed-in user's email, spliced into the user JSON that signIn parses.
     */
    static final String EMAIL = "tests@monitor.test";
    /**
     * Parsed into the SiteModel that signIn stores at key 0. In the add-site test the site list is
     * expected to show exactly one row, reading "Dockside", and picking it stores an entry whose
     * id is "Dockside".
     */
    static final String SITE = "{\"firebaseDocId\":\"Dockside\",\"siteId\":\"site41\",\"siteName\":\"Dockside\",\"baseTower\":1,"
            + "\"towerCnt\":2,\"cardinal\":\"u\",\"mqtt_server\":\"127.0.0.1:1883\",\"transparency\":60}";
    /**
     * Its description is the first of the two rows the anemometer list is expected to show in
     * emptyTileAddsAnAnemometerServerOfTheUsersList.
     */
    static final String ANEMOMETER = "{\"id\":\"AN-T1\",\"description\":\"Test gate anemometer\",\"serial\":\"ANT41\",\"mqttip\":\"127.0.0.1:1883\"}";
    /**
     * Parsed as a server_model, like the anemometer, and stored in the remote switch list.
     */
    static final String SWITCH_SITE = "{\"id\":\"SW-T1\",\"description\":\"Test lights\"}";

    /**
     * Runs once for the class, before any wall is built.
     */
    @BeforeClass
    public static void broker() throws Exception {
        LocalBroker.use();
    }

    /** The managed-device user as the intro screen leaves it: signed in, one map entry per given tile. */
    static void signIn(String site, String anemometer, String switchSite) {
        // Each non-null JSON goes into a new list under a tile key: site at 0, anemometer at 1 (or
        // 0 without a site), switch at 2 (or 0 when both earlier ones are null). For example,
        // signIn(SITE, null, SWITCH_SITE) still puts the switch at 2 and leaves key 1 free. A null
        // argument leaves that SiteSystem list as it already was.
        Gson gson = new Gson();
        // The JSON key is spelled manamgeddevice, as UserModel expects it.
        SPCApplication.getSpcAppInstance().setUser(gson.fromJson(
                "{\"email\":\"" + EMAIL + "\",\"manamgeddevice\":true}", UserModel.class));
        SiteSystem system = SiteSystem.getSiteSystemInstance();
        if (site != null) {
            SiteList sites = new SiteList();
            sites.getSiteMap().put(0, gson.fromJson(site, SiteModel.class));
            system.setSiteList(sites);
        }
        if (anemometer != null) {
            AnemometerList anemometers = new AnemometerList();
            anemometers.getSiteMap().put(site == null ? 0 : 1, gson.fromJson(anemometer, server_model.class));
            system.setAnemometerList(anemometers);
        }
        if (switchSite != null) {
            RemoteSwitchList switches = new RemoteSwitchList();
            switches.getSiteMap().put(site == null && anemometer == null ? 0 : 2, gson.fromJson(switchSite, server_model.class));
            system.setSwitchList(switches);
        }
    }

    /** Walls that startWall started and the test has not closed yet. */
    static final List<ActivityController<MonitoringActivity>> WALLS = new ArrayList<>();

    /** A two-by-two wall, not yet created. */
    static ActivityController<MonitoringActivity> buildWall() {
        // ARRAY_CNT 2 gives the wall two rows of two, so the first test finds four siteViews.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonitoringActivity.class)
                .putExtra(MonitoringActivity.ARRAY_CNT, 2);
        return Robolectric.buildActivity(MonitoringActivity.class, intent);
    }

    /** Runs a tile's 500 ms setup delay, its network check and its 3 s config delay. */
    static void runTheConnectDelays() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    static MonitoringActivity startWall() {
        // setup() runs create, start and resume. The controller goes into WALLS before the looper
        // is idled, so @After still closes it if the idle or a later assertion fails.
        ActivityController<MonitoringActivity> wall = buildWall().setup();
        WALLS.add(wall);
        // Runs the main-looper work posted during setup, so every tile's fragment is attached
        // before the test reads siteViews and mTowerFrags.
        shadowOf(Looper.getMainLooper()).idle();
        return wall.get();
    }

    /** Closes the walls a test left open, so that their tiles' threads do not run on into the next test. */
    static void closeWalls() {
        // pause, stop, destroy follows the lifecycle order, so each activity passes through every
        // teardown callback.
        for (ActivityController<MonitoringActivity> wall : WALLS) {
            wall.pause().stop().destroy();
        }
        // WALLS is static and outlives each test, so it is cleared to keep the next teardown from
        // destroying these walls a second time.
        WALLS.clear();
    }

    @After
    public void closeTheWalls() {
        closeWalls();
    }

    static View closeView(MonitoringActivity wall, int idx) {
        // The tile view's parent holds that tile's close control at child index 1.
        return ((ViewGroup) wall.siteViews.get(idx).getParent()).getChildAt(1);
    }

    @Test
    public void managedSitesFillTheTwoByTwoWallAndClosingATileEmptiesIt() {
        // Keys 0, 1 and 2 are filled, so tile 3 has no entry and should get an EmptyFragment.
        signIn(SITE, ANEMOMETER, SWITCH_SITE);
        MonitoringActivity wall = startWall();

        assertEquals(4, wall.siteViews.size());
        assertTrue(wall.mTowerFrags.get(0) instanceof TowerSystemFragment);
        assertTrue(wall.mTowerFrags.get(1) instanceof AnemometerFragment);
        assertTrue(wall.mTowerFrags.get(2) instanceof RemoteSwitchFragment);
        assertTrue(wall.mTowerFrags.get(3) instanceof EmptyFragment);
        // Each fragment's root view must sit directly inside the tile view of the same index.
        for (int i = 0; i < 4; i++) {
            assertSame(wall.siteViews.get(i), wall.mTowerFrags.get(i).getView().getParent());
        }

        // Closing tile 1 is expected to drop key 1 from the anemometer map and swap in an empty
        // tile that shows addAnemometerBtn.
        closeView(wall, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wall.mTowerFrags.get(1) instanceof EmptyFragment);
        assertFalse(SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().containsKey(1));
        assertNotNull(wall.siteViews.get(1).findViewById(R.id.addAnemometerBtn));

        // Closing an already empty tile must keep the same fragment instance rather than create a
        // new one.
        Fragment empty = wall.mTowerFrags.get(3);
        closeView(wall, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(empty, wall.mTowerFrags.get(3));
    }

    @Test
    public void doubleTapOnTheTowerTileTogglesItFullScreen() {
        // Only a site is given, so tile 0 holds the tower fragment.
        signIn(SITE, null, null);
        MonitoringActivity wall = startWall();
        // Full screen is checked on row 1 as a whole and on child 2 of row 0, while child 0 of row
        // 0, holding the tapped tile, must stay visible.
        ViewGroup row0 = wall.mLayouts.get(0);

        doubleTap(wall.siteViews.get(0).findViewById(R.id.sitelayout));
        assertEquals(View.GONE, wall.mLayouts.get(1).getVisibility());
        assertEquals(View.GONE, row0.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, row0.getChildAt(0).getVisibility());

        // A second double tap on the same tile must bring the hidden row and child back.
        doubleTap(wall.siteViews.get(0).findViewById(R.id.sitelayout));
        assertEquals(View.VISIBLE, wall.mLayouts.get(1).getVisibility());
        assertEquals(View.VISIBLE, row0.getChildAt(2).getVisibility());
    }

    private static void doubleTap(View view) {
        // All four events share the down time t and are stamped 0, 50, 150 and 200 ms after it.
        // That makes two 50 ms taps with 100 ms between the first up and the second down, close
        // enough to count as a double tap.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long[][] steps = {{0, MotionEvent.ACTION_DOWN}, {50, MotionEvent.ACTION_UP}, {150, MotionEvent.ACTION_DOWN}, {200, MotionEvent.ACTION_UP}};
        for (long[] step : steps) {
            // Both coordinates are the view's centre, so the touch falls inside it whatever its
            // size. The meta state is 0.
            MotionEvent e = MotionEvent.obtain(t, t + step[0], (int) step[1], x, y, 0);
            view.dispatchTouchEvent(e);
            // obtain takes events from a shared pool, so each one is returned after dispatch.
            e.recycle();
        }
        // Runs any work the gesture posted before the test checks visibility.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyTileAddsAnAnemometerServerOfTheUsersList() throws Exception {
        signIn(null, null, null);
        MonitoringActivity wall = startWall();
        // With no list entries, tile 2 must start empty and offer its add buttons.
        assertTrue(wall.mTowerFrags.get(2) instanceof EmptyFragment);

        // The rows must read gate, then yard. The yard anemometer is picked and is expected to
        // land in tile 2 with id AN-T2 and its description as the tile title.
        wall.siteViews.get(2).findViewById(R.id.addAnemometerBtn).performClick();
        Activity list = pick(wall, AnemometerSiteDetailActivity.class, R.id.tv_server_name, "Test yard anemometer",
                "Test gate anemometer", "Test yard anemometer");

        assertTrue(wall.mTowerFrags.get(2) instanceof AnemometerFragment);
        assertEquals("AN-T2", SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().get(2).getId());
        assertEquals("Test yard anemometer",
                ((TextView) wall.siteViews.get(2).findViewById(R.id.sitetitle)).getText().toString());
        // Picking a row must also finish the list screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyTileAddsACraneSite() throws Exception {
        signIn(null, null, null);
        MonitoringActivity wall = startWall();

        // The crane-site add button on empty tile 0 is expected to open SiteDetailActivity.
        wall.siteViews.get(0).findViewById(R.id.addBtn).performClick();
        pick(wall, SiteDetailActivity.class, R.id.tv_site_name, "Dockside", "Dockside");

        assertTrue(wall.mTowerFrags.get(0) instanceof TowerSystemFragment);
        assertEquals("Dockside", SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().get(0).getId());
    }

    /**
     * Runs the list screen the tile started, checks its rows' texts, picks the row with the given
     * text and hands the result back to the wall.
     */
    private static Activity pick(MonitoringActivity wall, Class<? extends Activity> screen, int textId, String choice,
                                 String... rows) throws Exception {
        // The wall starts the list for a result, so the intent is read back from its shadow, and
        // the list is built from that same intent so it sees the same extras.
        ShadowActivity.IntentForResult started = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the list screen begins loading its rows.
        Activity list = Robolectric.buildActivity(screen, started.intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // The rows can arrive after setup, so the check is handed to LocalBroker.runUntil with a
        // 5000 ms limit. texts is cleared each pass so only the rows present at that pass are
        // counted, and the check passes once the count matches.
        assertTrue(LocalBroker.runUntil(() -> {
            texts.clear();
            for (int i = 0; i < recycler.getChildCount(); i++) {
                texts.add(((TextView) recycler.getChildAt(i).findViewById(textId)).getText().toString());
            }
            return texts.size() == rows.length;
        }, 5000, null));
        // Checks the exact texts and order, not just the count.
        assertEquals(java.util.Arrays.asList(rows), texts);
        // indexOf takes the first row with that text. A choice not among the rows gives -1,
        // getChildAt returns null and the click fails.
        View row = recycler.getChildAt(texts.indexOf(choice));
        // The click goes to the row's cardview, not to the row's root view.
        row.findViewById(R.id.cardview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowList = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadowList.getResultCode());
        // Robolectric does not pass a result between separately built activities, so the list's
        // code and data are handed to the wall by hand. The original intent lets the shadow match
        // the request the wall made.
        shadowOf(wall).receiveResult(started.intent, shadowList.getResultCode(), shadowList.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
