/*
 * Shared setup for the editor tests: the seed path goes into a system property before the
 * application exists, the preferences file is copied into SharedPreferences, and a SensorStandIn
 * is given fixed readings and installed. storedTower reads a tower document back through the app's
 * own Firestore instance, and towerIntent turns T2 into the JSON extra the editors start from.
 * runUntil, text and shown give the tests one way to wait and to read the screen.
 */
package com.privilin.preventcrashtower2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilin.app.application.BaseApplication;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.start.SensorStandIn;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the site/tower/trolley editors: the seed (towerconfig/firestore.json, one site
 * with two towers), the signed-in super user and the chosen site (towerconfig/prefs.json), and
 * the USB sensor stand-in.
 */
final class TowerConfigRig {

    /**
     * Only static helpers; no instances.
     */
    private TowerConfigRig() {
    }

    /** From @BeforeClass, before the application is created. */
    static void seed() throws Exception {
        System.setProperty("firestore.seed",
                Paths.get(TowerConfigRig.class.getClassLoader().getResource("towerconfig/firestore.json").toURI()).toString());
    }

    /** The site and the user of towerconfig/prefs.json, as the intro screen leaves them. */
    static void signedIn() throws Exception {
        JsonObject all = JsonParser.parseReader(new InputStreamReader(
                TowerConfigRig.class.getClassLoader().getResourceAsStream("towerconfig/prefs.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // prefs.json maps a preferences file name to its keys; every value is written as a string,
        // and commit is synchronous so the values are there before the next activity reads them.
        for (String file : all.keySet()) {
            for (String key : all.getAsJsonObject(file).keySet()) {
                RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit()
                        .putString(key, all.getAsJsonObject(file).get(key).getAsString()).commit();
            }
        }
    }

    static SensorStandIn sensor(double compass, double incline) {
        // values sets the readings before install, and the caller must uninstall the returned
        // sensor.
        return new SensorStandIn(RuntimeEnvironment.getApplication()).values(compass, incline).install();
    }

    /** The stored tower document site/Site01/tower/<id> as the app reads it. */
    static TowerInfo storedTower(String site, String id) throws Exception {
        com.google.android.gms.tasks.Task<DocumentSnapshot> task = BaseApplication.getAppInstance().getFirestore()
                .collection("site").document(site).collection("tower").document(id).get();
        // If the read is not done within 5 s, getResult throws; an absent document gives null
        // rather than an empty tower.
        runUntil(task::isComplete, 5000);
        return task.getResult().exists() ? task.getResult().toObject(TowerInfo.class) : null;
    }

    /** The tower_bundle extra the tower list hands over for tower T2. */
    static Intent towerIntent(Class<? extends Activity> screen) throws Exception {
        TowerInfo t2 = storedTower("Site01", "T2");
        // The id is set on the object after reading, and the tower goes into tower_bundle as JSON.
        t2.setId("T2");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tower_bundle", new Gson().toJson(t2));
    }

    /** Runs the main looper while the USB threads work, until the condition holds. */
    static boolean runUntil(BooleanSupplier condition, long maxMillis) throws Exception {
        // Passes no action to LocalBroker.runUntil and returns its result.
        return LocalBroker.runUntil(condition, maxMillis, null);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
