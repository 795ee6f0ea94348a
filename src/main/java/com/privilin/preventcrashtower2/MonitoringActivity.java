/*
 * Shows a square grid of monitoring cells and drives each cell with a fragment chosen from the
 * site, anemometer and switch models held by SiteSystem, filling unused cells with an
 * EmptyFragment. Cells are picked or changed through child activities whose results come back in
 * onActivityResult, cleared through a per-cell close control, and one tower cell can be toggled to
 * fill the screen. On every start it opens an MQTT connection, subscribes to the user's remote
 * topic and answers incoming commands (status, version, update, exit) on a reply topic. Messages
 * from the MQTT thread reach the main thread through a handler that holds the activity weakly, and
 * an update command downloads a package and launches the installer.
 */
package com.privilin.preventcrashtower2;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilin.app.utils.CommonUtil;
import com.privilin.app.utils.NetworkUtil;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.MonitoringActivityBinding;
import com.privilin.preventcrashtower2.model.AnemometerList;
import com.privilin.preventcrashtower2.model.RemoteCommandType;
import com.privilin.preventcrashtower2.model.RpcRspModel;
import com.privilin.preventcrashtower2.model.SiteList;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.remote_cmd;
import com.privilin.preventcrashtower2.model.server_model;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MonitoringActivity extends AppCompatActivity {
    static final String TAG = MonitoringActivity.class.getSimpleName();
    /**
     * Container ids handed out in row-major cell order; with 25 entries the grid can be at most 5
     * by 5, since initView indexes this array by cell number.
     */
    static final int[] fragsIds ={R.id.frag1, R.id.frag2, R.id.frag3,
            R.id.frag4, R.id.frag5 , R.id.frag6, R.id.frag7, R.id.frag8, R.id.frag9,
            R.id.frag10, R.id.frag11, R.id.frag12,  R.id.frag13, R.id.frag14, R.id.frag15,
            R.id.frag16, R.id.frag17, R.id.frag18,  R.id.frag19, R.id.frag20, R.id.frag21,
            R.id.frag22, R.id.frag23, R.id.frag24,  R.id.frag25};

    /**
     * Intent extra key read by intentsAction; its integer sets both ROW_CNT and COLUMN_CNT, so the
     * grid is always square.
     */
    public static final String ARRAY_CNT = "ARRAY_CNT";
    public static final int DEFAULT_MONITOR_ARRAY_CNT = 3;
    /**
     * Sentinel meaning no cell index was returned by a picker activity; onActivityResult ignores
     * results carrying it.
     */
    static final int DEFAULT_SELF_TOWER_IDX = -1;
    /*
     *********************************************************************************************
     *************  private variables
     **********************************************************************************************
     */
    MonitoringActivityBinding binding;
    FragmentManager mFragmentMgr;
    /**
     * Current fragment of each cell, keyed by cell index; addFragment updates it and the close
     * control and removeFragment read it to decide which SiteSystem list to delete from.
     */
    Map<Integer, Fragment> mTowerFrags;
    /**
     * Cell containers in row-major order, so the list position equals the cell index used
     * everywhere else.
     */
    List<FrameLayout> siteViews;
    /**
     * One horizontal row layout per grid row, kept so fullScreenSite can hide whole rows or single
     * cells.
     */
    List<LinearLayout> mLayouts;

    private View decorView;
    private int uiOptions;
    private FirebaseFirestore mFirestore;
    /*
     *********************************************************************************************
     *************  constants
     **********************************************************************************************
     */
    public static final int REMOTE_RESPONSE = 808;
    /**
     * Message codes for NonLeakHandler: REMOTE_RESPONSE carries a parsed remote_cmd as obj,
     * MQTT_CONFIG has no payload and triggers client setup.
     */
    public static final int MQTT_CONFIG = 809;
    static final int VALID_DURATION = 3000;
    /*
     *********************************************************************************************
     *************  private variables
     **********************************************************************************************
     */
    private NonLeakHandler mHandler = new NonLeakHandler(this);
    private int mOperationTick = 1;
    float mLayoutDegree = 0.0f;
    int mLastCompass = 0;
    double mViewHeight;
    double mViewRatio;
    double mViewVRatio;
    double mViewWidth;
    /**
     * True while a single cell fills the screen; fullScreenSite reads it to pick show or hide and
     * then flips it.
     */
    boolean mIsFullScreen;
    /**
     * Grid dimensions, 3 by 3 unless the launching intent supplies ARRAY_CNT.
     */
    int ROW_CNT = 3;
    int COLUMN_CNT = 3;
    /*
     *********************************************************************************************
     *************  create events
     **********************************************************************************************
     */

    int getSize(){
        // Scale level passed to each cell fragment from the number of cells: up to 4 gives 1, 5 to
        // 9 gives 2, more gives 3; the default 3 by 3 grid has 9 cells and gives 2.
        return siteViews.size() <= 4 ? 1 : siteViews.size() > 4 && siteViews.size() <= 9 ? 2 : 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView because the
        // title feature must be requested before content is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Forces full brightness for this window only, and the keep-screen-on flag above stops the
        // display from sleeping while the grid is shown.
        lp.screenBrightness = 1.0f;
        getWindow().setAttributes(lp);

        decorView = getWindow().getDecorView();
        // Set the IMMERSIVE flag.
        uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Hides the navigation and status bars with sticky immersive mode; onWindowFocusChanged
        // reapplies the same flags when they are cleared.
        decorView.setSystemUiVisibility(uiOptions);

        {
            mTowerFrags = new HashMap<>();
            mLayouts = new ArrayList<>();
            siteViews = new ArrayList<>();
        }

        mStatusBarHeight = getStatusBarHeight();
        mNavigationBarHeight = getNavigationBarHeight();

        mFirestore = SPCApplication.getAppInstance().getFirestore();
        mFragmentMgr = getSupportFragmentManager();

        binding = MonitoringActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initView, which builds the grid from ROW_CNT and COLUMN_CNT set here.
        intentsAction(getIntent());

        // Fragments can only be placed after this, because addFragment needs the container ids
        // assigned to siteViews during initView.
        initView();

        // Because and binds tighter than or, the block runs when any of the three SiteSystem maps
        // exists and is non-empty.
        if(SiteSystem.getSiteSystemInstance().getSiteMap() != null && !SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().isEmpty() || SiteSystem.getSiteSystemInstance().getAnemometerMap() != null && !SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().isEmpty() || SiteSystem.getSiteSystemInstance().getSwitchMap() != null && !SiteSystem.getSiteSystemInstance().getSwitchMap().getSiteMap().isEmpty()){
                if(SiteSystem.getSiteSystemInstance().getSiteMap() != null)
                 for (Map.Entry<Integer, SiteModel> item : SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().entrySet()){
                     // Map keys are used directly as cell indices; a key beyond the grid makes
                     // siteViews.get throw inside addFragment, which only logs it.
                     TowerSystemFragment tmpFrag = TowerSystemFragment.newInstance(item.getValue(), item.getKey(),getSize());
                     if(tmpFrag != null)
                         addFragment(item.getKey(), tmpFrag);
                 }

                if(SiteSystem.getSiteSystemInstance().getAnemometerMap() != null && SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap() != null)
                    for (Map.Entry<Integer, server_model> item : SiteSystem.getSiteSystemInstance().getAnemometerMap().getSiteMap().entrySet()){
                        // Anemometer and switch maps share the cell index space with towers, so a
                        // later map entry at the same index replaces the fragment placed by an
                        // earlier one.
                        AnemometerFragment tmpFrag = AnemometerFragment.newInstance((item.getValue()), item.getKey(),getSize());
                        if(tmpFrag != null)
                            addFragment(item.getKey(), tmpFrag);
                    }

                if(SiteSystem.getSiteSystemInstance().getSwitchMap() != null && SiteSystem.getSiteSystemInstance().getSwitchMap().getSiteMap() != null)
                    for (Map.Entry<Integer, server_model> item : SiteSystem.getSiteSystemInstance().getSwitchMap().getSiteMap().entrySet()){
                        RemoteSwitchFragment tmpFrag = RemoteSwitchFragment.newInstance((item.getValue()), item.getKey(),getSize());
                        if(tmpFrag != null)
                            addFragment(item.getKey(), tmpFrag);
                    }
        }

        // Any cell no map claimed gets an EmptyFragment, so every cell index has an entry in
        // mTowerFrags afterwards.
        for(int nLoop = 0; nLoop < siteViews.size(); nLoop ++) {
            if(!mTowerFrags.containsKey(nLoop)) {
                addFragment(nLoop, EmptyFragment.newInstance(nLoop));
            }
        }
    }
    /*
     *********************************************************************************************
     *************  private functions
     **********************************************************************************************
     */
    private void initView(){
        // Each row gets equal vertical weight and each cell equal horizontal weight, so cells
        // divide the screen evenly.
        for(int nLoop = 0; nLoop < ROW_CNT; nLoop ++){
            final LinearLayout nLay = new LinearLayout(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            lp.weight = 1.0f;
            nLay.setLayoutParams(lp);
            nLay.setOrientation(LinearLayout.HORIZONTAL);

            for(int kLoop = 0; kLoop < COLUMN_CNT; kLoop ++){
                LinearLayout.LayoutParams itemP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                itemP.weight = 1.0f;

                View itemView = getLayoutInflater().inflate( R.layout.fragment_item, nLay, false);
                itemView.setLayoutParams(itemP);

                ViewGroup item = itemView.findViewById(R.id.itemroot);
                // Child 0 of the item is the fragment container and takes the id for cell kLoop +
                // nLoop * ROW_CNT; in a 3 by 3 grid, row 1 column 2 becomes cell 5.
                item.getChildAt(0).setId(fragsIds[kLoop + nLoop * ROW_CNT]);
                // Child 1 is the close control; its tag holds the cell index as an Integer, which
                // also matches the Integer keys of mTowerFrags in the lookup below.
                item.getChildAt(1).setTag(kLoop+nLoop * ROW_CNT);
                item.getChildAt(1).setOnClickListener(view -> {
                    // Clearing an already empty cell is skipped, so no needless transaction is
                    // made.
                    if (!(mTowerFrags.get(view.getTag()) instanceof EmptyFragment))
                        removeFragment((int)view.getTag());
                });

                siteViews.add((FrameLayout)item.getChildAt(0));

                View v = new View(this);
                v.setBackgroundColor(getResources().getColor(com.privilin.app.R.color.label_tab_color));
                v.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

                nLay.addView(itemView);
                // A 1 pixel vertical divider follows every cell, so in each row the cell for
                // column j is child 2*j and its divider is child 2*j+1, which fullScreenSite
                // relies on.
                nLay.addView(v);
            }

            mLayouts.add(nLay);
        }

        for(View v : mLayouts){
            binding.rootview.addView(v);

            View v2 = new View(this);
            v2.setBackgroundColor(getResources().getColor(com.privilin.app.R.color.label_tab_color));
            v2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

            // A 1 pixel horizontal divider follows every row.
            binding.rootview.addView(v2);
        }
    }

    void intentsAction(Intent nIntent){
        if((nIntent != null) && nIntent.hasExtra(ARRAY_CNT)){
            // The fallback equals the field default, and it is only read when the extra exists.
            int cnt = nIntent.getIntExtra(ARRAY_CNT, DEFAULT_MONITOR_ARRAY_CNT);
            ROW_CNT = COLUMN_CNT = cnt;
        }
    }

    /*
     *********************************************************************************************
     *************  public functions
     **********************************************************************************************
     */
    public void addFragment(int IdxFragments, Fragment newFragment) {
        // The fragment is tagged with its cell index as a string and the map is updated only when
        // the transaction was committed without an exception.
        try{
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(siteViews.get(IdxFragments).getId(), newFragment,
                    String.valueOf(IdxFragments));
            // Committing with state loss lets this run from result and delayed callbacks even
            // after the activity state was saved, at the cost of the change not surviving a state
            // restore.
            transaction.commitAllowingStateLoss();
            mTowerFrags.put(IdxFragments, newFragment);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void removeFragment(int IdxFragments) {
        // Removes the backing model from the matching SiteSystem list before the cell is reset, so
        // the cell stays empty when the grid is rebuilt; an EmptyFragment matches no branch and
        // deletes nothing.
        if(mTowerFrags.get(IdxFragments) instanceof TowerSystemFragment)
            SiteSystem.getSiteSystemInstance().deleteSiteList(IdxFragments);
        else if(mTowerFrags.get(IdxFragments) instanceof AnemometerFragment)
            SiteSystem.getSiteSystemInstance().deleteAnemometerList(IdxFragments);
        else if(mTowerFrags.get(IdxFragments) instanceof RemoteSwitchFragment)
            SiteSystem.getSiteSystemInstance().deleteSwitchList(IdxFragments);

        addFragment(IdxFragments, EmptyFragment.newInstance(IdxFragments));
    }

    // This snippet hides the system bars.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The system clears immersive flags when bars are shown or focus is lost, so they are
        // restored each time focus returns.
        if (hasFocus) {
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /*
     * ****************************************************************************************************
     * * small Class
     * **************************************************************************************************
     */
    private static final class NonLeakHandler extends Handler{
        /**
         * Only a weak reference is held, so messages still queued after the activity is destroyed
         * are dropped instead of keeping it alive.
         */
        private final WeakReference<MonitoringActivity> ref;

        public NonLeakHandler(MonitoringActivity ref) {
            this.ref = new WeakReference<>(ref);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            MonitoringActivity outer = ref.get();
            if(outer == null)
                return;

            switch (msg.what){
                case REMOTE_RESPONSE: {
                    remote_cmd cmdMsg = (remote_cmd) msg.obj;
                    outer.remoteRsp(cmdMsg);
                    break;
                }
                case MQTT_CONFIG:
                    try {
                        // Runs client setup on the main thread after connectMqtt has created
                        // mqttClient; a failed connect is only logged.
                        outer.mqttClientConfig();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    void goSiteListActivity(int fragIndex){
        Intent nIntent = new Intent(this, SiteDetailActivity.class);
        // The picker is given the cell index and must return it as MULTIPLE_IDX so
        // onActivityResult knows which cell to fill.
        nIntent.putExtra("MULTIPLE_IDX", fragIndex);
        startActivityForResult(nIntent, RequestIntent.REQUEST_SITE_SELECT);
    }

    void goAneServerListActivity(int fragIndex){
        Intent nIntent = new Intent(this, AnemometerSiteDetailActivity.class);
        nIntent.putExtra("MULTIPLE_IDX", fragIndex);
        startActivityForResult(nIntent, RequestIntent.REQUEST_ANEMOMETER_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(resultCode == RESULT_OK){
            if (requestCode == RequestIntent.REQUEST_SITE_SELECT){
                // Both the cell index and the JSON model must be present; an empty JSON string
                // leaves selectedModel null and the result is ignored.
                if(data.hasExtra("MULTIPLE_IDX") && data.hasExtra("key_server_model")){
                    int idx = data.getIntExtra("MULTIPLE_IDX", DEFAULT_SELF_TOWER_IDX);
                    SiteModel selectedModel = null;
                    if(!TextUtils.isEmpty(data.getStringExtra("key_server_model")))
                        selectedModel = new Gson().fromJson(data.getStringExtra("key_server_model"), SiteModel.class);

                    if(idx != DEFAULT_SELF_TOWER_IDX && selectedModel != null){
                        // Creates an empty site list first so addSiteList has something to add to.
                        if(SiteSystem.getSiteSystemInstance().getSiteMap() == null){ SiteSystem.getSiteSystemInstance().setSiteList(new SiteList()); }
                        SiteSystem.getSiteSystemInstance().addSiteList(idx, selectedModel);
                        final TowerSystemFragment fragToChange = TowerSystemFragment.newInstance(selectedModel, idx,getSize());
                        // A zero-delay post runs the fragment replace on a later turn of the main
                        // looper instead of inside this callback.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addFragment(idx, fragToChange);
                            }
                        }, 0);
                    }
                }
            }
            else if (requestCode == RequestIntent.REQUEST_ANEMOMETER_SELECT){
                if(data.hasExtra("MULTIPLE_IDX") && data.hasExtra("key_server_model")){
                    int idx = data.getIntExtra("MULTIPLE_IDX", DEFAULT_SELF_TOWER_IDX);
                    server_model selectedModel = null;
                    if(!TextUtils.isEmpty(data.getStringExtra("key_server_model")))
                        selectedModel = new Gson().fromJson(data.getStringExtra("key_server_model"), server_model.class);

                    if(idx != DEFAULT_SELF_TOWER_IDX && selectedModel != null){
                        // Same flow as the site branch, but for anemometer models and fragments.
                        if(SiteSystem.getSiteSystemInstance().getAnemometerMap() == null){ SiteSystem.getSiteSystemInstance().setAnemometerList(new AnemometerList()); }
                        SiteSystem.getSiteSystemInstance().addAnemometerList(idx, selectedModel);
                        final AnemometerFragment fragToChange = AnemometerFragment.newInstance(selectedModel, idx, getSize());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addFragment(idx, fragToChange);
                            }
                        }, 0);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the download task, which writes it in the background, and onPostExecute, which
     * reads it to install.
     */
    private File outputFile;

    private int mStatusBarHeight;
    private int mNavigationBarHeight;
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; if the resource is not found the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);

        return result;
    }

    public int getNavigationBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    void fullScreenSite(int idxPosition){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        mFragmentMgr.getFragments();
        for (int i = 0; i < ROW_CNT; i ++){
            // The cell's row is idxPosition / ROW_CNT and its column idxPosition % COLUMN_CNT; for
            // idx 5 in a 3 by 3 grid, rows 0 and 2 are hidden and in row 1 children 0 to 3 (cells
            // 0 and 1 with their dividers) are hidden.
            if (i == idxPosition / ROW_CNT){
                for(int j = 0; j < COLUMN_CNT; j++ ){
                    if(j != idxPosition % COLUMN_CNT){
                        // Going full screen (flag still false) hides the other cells, and coming
                        // back (flag true) shows them again.
                        mLayouts.get(i).getChildAt(2*j).setVisibility(mIsFullScreen ? View.VISIBLE : View.GONE);
                        mLayouts.get(i).getChildAt(2*j+1).setVisibility(mIsFullScreen ? View.VISIBLE : View.GONE);
                    }
                }
            }else {
                mLayouts.get(i).setVisibility(mIsFullScreen ? View.VISIBLE : View.GONE);
            }
        }

        // The cell is rebuilt from the site map at that index with scale 1 when enlarging and the
        // grid scale when restoring.
        Fragment fragToChange = TowerSystemFragment.newInstance(
                SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().get(idxPosition),idxPosition,
                        mIsFullScreen ? getSize() : 1);
        transaction.replace(siteViews.get(idxPosition).getId(), fragToChange, String.valueOf(idxPosition));
        transaction.commit();

        // Flipped last so the visibility and scale choices above see the state before the toggle.
        mIsFullScreen = !mIsFullScreen;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    private MqttClient mqttClient;
    /**
     * Needs mqttClient already created by connectMqtt; a clean session keeps no subscriptions
     * between connections, which is why connectComplete subscribes again.
     */
    void mqttClientConfig() throws MqttException {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setCleanSession(true);
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttClient.setCallback( new MqttCallbackExtended() {
            @Override
            public void connectionLost(Throwable cause) {
                Log.e(TAG, "Mqtt Lost");
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                try {
                    String payloadString = new String(message.getPayload(), "UTF-8");
                    // Only topics containing remote are parsed; anything else is dropped, and bad
                    // JSON is caught and logged.
                    if (topic.contains("remote")) {
                        remote_cmd cmdMsg = SPCApplication.getSpcAppInstance().getGson().fromJson(payloadString, remote_cmd.class);
                        mHandler.sendMessage(mHandler.obtainMessage(REMOTE_RESPONSE, cmdMsg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                try {
                    mqttClient.subscribe(String.format("%s/%s", SPCApplication.getSpcAppInstance().getUserModel().getEmail(), "remote"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // MqttClient is the blocking client, so this call waits until the connection succeeds or
        // throws.
        mqttClient.connect(mqttConnectOptions);
    }

    private void closeMqtt() {
        // Only a connected client is unsubscribed and closed; the finally block clears the
        // reference even when one of those steps fails.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.unsubscribe(String.format("%s/%s", SPCApplication.getSpcAppInstance().getUserModel().getEmail(), "remote"));
                mqttClient.disconnect();
                mqttClient.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mqttClient = null;
            }
        }
    }

    private void connectMqtt() throws Exception {
        // Any earlier connection is dropped first, since onStart calls this every time the
        // activity comes to the foreground.
        closeMqtt();

        NetworkUtil.isInternetAvailable(new NetworkUtil.CallbackNetStatus() {
            @Override
            public void onSuccess() {
                try {
                    // The broker comes from a system property with a built-in fallback; each
                    // client gets a fresh random id and no persistence store.
                    String broker = String.format("tcp://%s", System.getProperty("monitor.mqtt.broker", "203.0.113.10:1883"));
                    mqttClient = new MqttClient(broker, MqttClient.generateClientId(), null);

                    // Setup is posted to the main looper instead of being done in this network
                    // callback.
                    mHandler.sendEmptyMessage(MQTT_CONFIG);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                try {
                    String broker = String.format("tcp://%s", System.getProperty("monitor.mqtt.broker", "203.0.113.10:1883"));
                    mqttClient = new MqttClient(broker, MqttClient.generateClientId(), null);

                    // The failure path builds the client the same way, so a connection is tried
                    // whatever the network check reports.
                    mHandler.sendEmptyMessage(MQTT_CONFIG);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public byte[] makePayloadForRPC(RpcRspModel msgItem) {
        // Payload is the model's toString text encoded with the platform default charset.
        return msgItem.toString().getBytes();
    }

    void remoteRsp(remote_cmd command){
        if (command == null ) return;
        try{
            // Maps the command text to a RemoteCommandType; text with no match throws and is
            // caught at the end, so no reply is sent.
            RemoteCommandType requestCommand = RemoteCommandType.valueOfDescription(command.getCommand());
            // Replies go to a topic built from the user email and the command, and each reply
            // carries the request's sequence so the sender can match it.
            String topic = SPCApplication.getSpcAppInstance().getUserModel().getEmail() + "/" + requestCommand.getCommand();
            switch (requestCommand){
                case GET_STATUS: {
                    // This method runs on the main thread through mHandler, so a new Handler here
                    // posts to the main looper and the reply is published on a later turn.
                    new Handler().post(()->{
                        SimpleDateFormat nSDF = new SimpleDateFormat("yyyy년 MM월dd일 HH시mm분ss초");
                        RpcRspModel responseMsg = new RpcRspModel(command.getSequence(), nSDF.format(new Date()));
                        try {
                            // Published with QoS 0 and no retain flag, so a reply lost in transit
                            // is not redelivered.
                            mqttClient.publish(topic, makePayloadForRPC(responseMsg), 0, false);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                    break;
                }
                case GET_APP_VERSION: {
                    new Handler().post(()->{
                        RpcRspModel responseMsg = new RpcRspModel(command.getSequence(), String.format(CommonUtil.getAppVersion(this)));
                        try {
                            mqttClient.publish(topic, makePayloadForRPC(responseMsg), 0, false);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                    break;
                }
                case APK_UPDATE: {
                    new Handler().post(()->{
                        RpcRspModel responseMsg = new RpcRspModel(command.getSequence(), "success");
                        try {
                            mqttClient.publish(topic, makePayloadForRPC(responseMsg), 0, false);
                            // The reply is sent before the download starts, so the sender learns
                            // of acceptance, not of the result of the update.
                            DownloadAPK();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                    break;
                }
                case EXIT:
                    new Handler().post(()->{
                        RpcRspModel responseMsg = new RpcRspModel(command.getSequence(), "success");
                        try {
                            mqttClient.publish(topic, makePayloadForRPC(responseMsg), 0, false);
                            // The reply is published first; exit then waits 200 ms before
                            // finishing the task and ending the process.
                            exit();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    DownloadFileFromURL downloadFileAsyncTask;
    private void DownloadAPK() {

        downloadFileAsyncTask = new DownloadFileFromURL();
        // The package URL comes from a system property with a built-in fallback.
        downloadFileAsyncTask.execute(new String[] { System.getProperty("monitor.apk.url", "http://files.example/support/files/camviewer.apk") });
    }

    void exit(){
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            moveTaskToBack(true);
            finishAndRemoveTask();
            // Finishing alone would leave the process running, so the process is killed after the
            // task is removed.
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 200);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Called on every start; connectMqtt closes any earlier client before building a new
            // one.
            connectMqtt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // Content length is read from a first connection and the data from a second stream
                // on the same URL; a length of 0 or less just turns off progress reports.
                int lengthOfFile = connection.getContentLength();
                File files = getFilesDir();

                outputFile = new File(files, "camviewer.apk");
                // Any earlier download is deleted so the new file starts empty.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    if (isCancelled()) {
                        input.close();
                        return String.valueOf(-1);
                    }
                    total += count;
                    if (lengthOfFile > 0) {
                        // Percent done uses long math, so large files don't overflow; 512 KB of a
                        // 2048 KB file reports 25.
                        publishProgress((int) (total * 100 / lengthOfFile));
                    }
                    output.write(data, 0, count);
                }

                output.flush();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("UpdateAPP", "Update error! " + e.getMessage());
                return String.valueOf(-1);
            } finally {

                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }

                try {
                    if (output != null)
                        output.close();
                } catch (IOException ignored) {
                }

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the file is scanned and handed to the package installer, and this
            // activity is finished in both install paths.
            if (result == null) {
                Toast.makeText(getApplicationContext(), "다운로드 완료되었습니다.", Toast.LENGTH_LONG).show();
                System.out.println("getPackageName : " + getPackageName());
                System.out.println("outputFile Path : " + outputFile.getAbsolutePath());
                System.out.println("Fie getPath : " + outputFile.getPath());
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

                // From Android N on, a file URI given to another app throws, so a FileProvider
                // content URI is used instead; older versions get the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installApk(outputFile);
                    System.out.println("SDK_INT 24 이상 ");
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri
                            .fromFile( outputFile), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                    System.out.println("SDK_INT 23 이하 ");
                    finish();

                }

            }else{
                Toast.makeText(getApplicationContext(), "다운로드 에러", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onCancelled() {
        }
    }

    public void installApk(File file) {
        // The authority is the package name plus .fileprovider, so it must match a provider
        // declared by the app that covers the internal files directory.
        Uri apkUri = FileProvider.getUriForFile(MonitoringActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the installer read access to the content URI; without it the installer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        startActivity(intent);
        finish();
    }

    /**
     * Left empty so the back key does nothing and the monitoring screen can only be left by other
     * means, such as the remote exit command.
     */
    @Override
    public void onBackPressed() {
    }
}
