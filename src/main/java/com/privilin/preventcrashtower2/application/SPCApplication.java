/*
 * Sets up process-wide state: attachBaseContext publishes the instance as a static singleton, and
 * onCreate builds the site system and then opens the two extra Firestores through openFirestore,
 * each on its own named FirebaseApp. Other code reaches all of this through getSpcAppInstance(),
 * so the Firestore getters return null until onCreate has run. The signed-in user is cached in
 * memory and mirrored in the preferences. The control number and router profile are plain fields
 * that callers set, and getRouterInfo joins the two to find this device's router entry.
 */
package com.privilin.preventcrashtower2.application;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.privilin.app.application.BaseApplication;
import com.privilin.app.helper.LibSharePreferences;
import com.privilin.preventcrashtower2.model.ControlNumberInfo;
import com.privilin.preventcrashtower2.model.RouterInfo;
import com.privilin.preventcrashtower2.model.RouterModel;
import com.privilin.preventcrashtower2.model.UserModel;
import com.privilin.preventcrashtower2.model.wind_threshold_model;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonSyntaxException;

/**
 * Application of the crane-collision monitor. Besides the main Firestore of BaseApplication it
 * opens the stores of two more Firebase projects: the anemometer project ("server",
 * "wind_threshold") and the remote-switch project ("site/{id}/device"). It keeps the signed-in
 * user (also in the preferences, so it survives a restart) and the device's control number and
 * router profile (memory only).
 */
public class SPCApplication extends BaseApplication {
    /**
     * Tag for the Log calls in this class.
     */
    static final String TAG = SPCApplication.class.getSimpleName();

    /**
     * Names of the FirebaseApps of the two other projects.
     */
    public static final String ANEMOMETER_APP_NAME = "anemometer";
    public static final String REMOTE_SWITCH_APP_NAME = "remoteswitch";

    /**
     * Set once in attachBaseContext and never cleared, so it stays valid for the whole process.
     */
    private static SPCApplication mSpcApplication;

    /**
     * Both stay null until onCreate opens them.
     */
    private FirebaseFirestore mAnemometerFirestore;
    private FirebaseFirestore mRemoteSwitchFirestore;

    /**
     * Lazy cache that getUserModel fills from the preferences and setUser overwrites.
     */
    private UserModel mUser;
    /**
     * getRouterInfo needs both this and mRouterModel to be set; either one alone gives no router.
     */
    private ControlNumberInfo mCnInfo;
    private RouterModel mRouterModel;

    /**
     * Null until the base context is attached.
     */
    public static SPCApplication getSpcAppInstance() {
        return mSpcApplication;
    }

    /**
     * The instance is there from the base context on: receivers such as AlarmBraodCastReciever
     * read it in their static initializers.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned before onCreate, so content providers, which Android creates between
        // attachBaseContext and onCreate, already see the instance.
        mSpcApplication = this;
    }

    @Override
    public void onCreate() {
        // The base setup runs before the Firestores are opened, because openFirestore can fall
        // back to getFirestore().
        super.onCreate();
        // The only place that builds the site system; getSiteSystemInstance() returns it.
        new SiteSystem();

        // Each call looks up or creates its own named app. Neither call depends on the other.
        mAnemometerFirestore = openFirestore(ANEMOMETER_APP_NAME);
        mRemoteSwitchFirestore = openFirestore(REMOTE_SWITCH_APP_NAME);
    }

    /**
     * The Firestore of a named FirebaseApp, made once from the options of the default app (or of
     * the resources). Without any options the main Firestore is used.
     */
    FirebaseFirestore openFirestore(String appName) {
        // Stays null only when no options can be found, which selects the fallback below.
        FirebaseApp app = null;
        try {
            // FirebaseApp.getInstance(name) throws IllegalStateException when no app has that
            // name, so only the first call for a name reaches the catch.
            app = FirebaseApp.getInstance(appName);
        } catch (IllegalStateException e) {
            FirebaseOptions options = null;
            try {
                // The options of the default app are copied when the default app exists.
                options = FirebaseApp.getInstance().getOptions();
            } catch (IllegalStateException noDefault) {
                // Without a default app the options come from the resources. fromResource returns
                // null when the resources hold no app id.
                options = FirebaseOptions.fromResource(this);
            }
            if (options != null) {
                // Registers the app under appName, so the next openFirestore call for the same
                // name finds it at the getInstance call above.
                app = FirebaseApp.initializeApp(this, new FirebaseOptions.Builder(options).build(), appName);
            }
        }

        // With no options, the getter for this name returns the same instance as getFirestore().
        if (app == null) {
            Log.e(TAG, "No Firebase options for " + appName + ", the main Firestore is used");
            return getFirestore();
        }
        return FirebaseFirestore.getInstance(app);
    }

    public FirebaseFirestore getAnemometerFirestore() {
        return mAnemometerFirestore;
    }

    public FirebaseFirestore getRemoteSwitchFirestore() {
        return mRemoteSwitchFirestore;
    }

    /**
     * The signed-in user, read from the preferences on first use. Null when nobody signed in.
     */
    public UserModel getUserModel() {
        // A null result, from no stored user or unreadable JSON, is read again from the
        // preferences on every call.
        if (mUser == null) {
            String userJson = LibSharePreferences.getStringShareNull(LibSharePreferences.USER_PREFS_NAME, LibSharePreferences.USER_INFO);
            if (!TextUtils.isEmpty(userJson)) {
                try {
                    mUser = getGson().fromJson(userJson, UserModel.class);
                } catch (JsonSyntaxException e) {
                    // Unparsable JSON leaves mUser null, so the user counts as signed out.
                    e.printStackTrace();
                }
            }
        }
        return mUser;
    }

    /**
     * Keeps the user and stores it in the preferences. Null signs out.
     */
    public void setUser(UserModel user) {
        mUser = user;
        if (user != null) {
            // getUserModel parses this string back with Gson, so toString() must give UserModel
            // JSON.
            LibSharePreferences.setStringShare(LibSharePreferences.USER_PREFS_NAME, LibSharePreferences.USER_INFO, user.toString());
        } else {
            // Removing the key means getUserModel also returns null after a restart.
            LibSharePreferences.removeShare(LibSharePreferences.USER_PREFS_NAME, LibSharePreferences.USER_INFO);
        }
    }

    /**
     * True on a television (UI mode television or a leanback device).
     */
    public boolean isAndroidTV() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // getSystemService can return null, hence the check before the mode test.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        // Catches televisions that do not report the television UI mode.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public ControlNumberInfo getCnInfo() {
        return mCnInfo;
    }

    public void setCnInfo(ControlNumberInfo cnInfo) {
        mCnInfo = cnInfo;
    }

    public RouterModel getRouterModel() {
        return mRouterModel;
    }

    public void setRouterModel(RouterModel routerModel) {
        mRouterModel = routerModel;
    }

    /**
     * The router of this device: the entry of the router profile whose imei or number is the
     * control number's router serial. Null when either is not loaded or nothing matches.
     */
    public RouterInfo getRouterInfo() {
        // Any missing input, including an empty router serial, ends the search before the loop.
        if (mRouterModel == null || mRouterModel.getRouterInfo() == null
                || mCnInfo == null || TextUtils.isEmpty(mCnInfo.getRouterSn())) {
            return null;
        }
        // Entries are walked as Object and anything that is not a RouterInfo is skipped. The first
        // match wins. Example: serial "A1" returns the first entry whose imei or number is "A1".
        for (Object item : mRouterModel.getRouterInfo()) {
            if (item instanceof RouterInfo) {
                RouterInfo info = (RouterInfo) item;
                // The serial is on the left of equals, so an entry with a null imei or number does
                // not throw.
                if (mCnInfo.getRouterSn().equals(info.getImei()) || mCnInfo.getRouterSn().equals(info.getNumber())) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Stores the wind limits of the anemometer project in the preferences.
     */
    public void setDefaultWindThreshold(wind_threshold_model threshold) {
        // A null threshold is ignored and the value stored earlier stays.
        if (threshold != null) {
            LibSharePreferences.setStringShare(LibSharePreferences.ENV_PREFS_NAME, LibSharePreferences.DEFAULT_WIND_THRESHOLD, threshold.toString());
        }
    }
}
