/*
 * Shows one construction site's tower cranes live: it loads the site document from Firestore,
 * listens to the site's tower collection, draws each tower as a scaled square view on a site plan,
 * and subscribes over MQTT to one topic per tower plus an optional wind topic. MQTT callbacks only
 * store the newest data per tower number and the newest wind info. Two background threads post
 * UPDATE_VIEW every 250 ms and WIND_UPDATE_VIEW every second to a weak-referenced handler, which
 * redraws needles, colours and labels on the main thread. Setup runs in this order: onStart waits
 * for the first layout pass to learn the view size, then initSiteInfo, initSiteSystem and
 * initTowerSetup, and every non-empty tower snapshot rebuilds views, geometry and the MQTT link.
 * onStop releases the tone generator, the snapshot listener, queued handler work, MQTT and both
 * threads; a hidden admin panel can also open site configuration or download and install an APK.
 */
package com.privilin.preventcrashtower2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privilin.app.Handler.IntervalHandler;
import com.privilin.app.application.BaseApplication;
import com.privilin.app.utils.Logger;
import com.privilin.app.utils.NetworkUtil;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.TowersystemLayoutBinding;
import com.privilin.preventcrashtower2.model.AvoidWarLevel;
import com.privilin.preventcrashtower2.model.DEF_TOWER_INFO;
import com.privilin.preventcrashtower2.model.DefTowerElement;
import com.privilin.preventcrashtower2.model.DegreeType;
import com.privilin.preventcrashtower2.model.DeviceModel;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerPayloadModel;
import com.privilin.preventcrashtower2.model.TowerType;
import com.privilin.preventcrashtower2.model.TowerValue;
import com.privilin.preventcrashtower2.model.WarnningLevel;
import com.privilin.preventcrashtower2.model.Windinfo;
import com.privilin.preventcrashtower2.model.anemometer_model;
import com.privilin.preventcrashtower2.model.siteGroup;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.privilin.preventcrashtower2.view.AllDistanceView;
import com.privilin.preventcrashtower2.view.OverlayTransformation;
import com.privilin.preventcrashtower2.view.TextType;
import com.privilin.preventcrashtower2.view.TowerAttributeView;
import com.privilin.preventcrashtower2.view.TowerAttributeView2Small;
import com.privilin.preventcrashtower2.view.TowerContainerView;
import com.privilin.preventcrashtower2.view.TowerInfoView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class TowerSystemFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String SIZE = "size";
    public static final String IDX = "idx";
    public static final String SITE = "site";

    /**
     * Message codes handled by NonLeakHandler: MQTT_CONFIG runs mqttClientConfig, UPDATE_VIEW runs
     * updateView, and WIND_UPDATE_VIEW passes a String in msg.obj to updateUI.
     */
    public static final int MQTT_CONFIG = 809;
    public static final int UPDATE_VIEW = 808;
    public static final int WIND_UPDATE_VIEW = 908;

    private static final String KEY_INDICATOR_ITEM_NUM = "indicator_item_num";
    private static final String KEY_INDICATOR_POSITION = "indicator_position";

    static final String TAG = "TowerSystemFragment";
    final static String MAX_JIB_LENGTH = "MAX_JIB_LENGTH";
    /**
     * Keys into mSiteRect, which CalculateSiteRect fills with the bounding box of all jib circles
     * and addSiteplanView reads to size the plan image.
     */
    final static String MIN_X_POS = "MIN_X";
    final static String MAX_X_POS = "MAX_X";
    final static String MIN_Y_POS = "MIN_Y";
    final static String MAX_Y_POS = "MAX_Y";
    /**
     * Grace period in milliseconds, multiplied by mOperationTick (1), before a tower with no new
     * data is dropped in UpdateTowerElementInfo; with the tick at 1 that is 3000 ms.
     */
    final static int VALID_DURATION = 3000;

    public static final int MIN_VOLUME_LEVEL = 1;
    public static final int MAX_VOLUME_LEVEL = 5;
    public static final int DEFAULT_VOLUME_LEVEL = 3;
    /**
     * Sentinel compared with the first field of a wind message: WindUpdateThread builds a message
     * from it when wind data is stale, and updateUI then blanks the wind label instead of parsing
     * a speed.
     */
    public static final String NO_DATA_FOR_WINDSPEED = "-1.0";
    /**
     * Panel size codes passed in through the SIZE argument; in the code shown they only pick the
     * text size dimension in getTextSize, and SIZE_S is the default.
     */
    static final int SIZE_L = 1;
    static final int SIZE_M = 2;
    static final int SIZE_S = 3;

    MonitoringActivity mActivity;
    Context context;
    SiteModel mSiteInfo;
    DocumentReference siteDocument;
    ListenerRegistration mTowerRegistration;
    CollectionReference mSiteRef;
    CollectionReference mDeviceRef;
    StorageReference mImgRef;
    TowersystemLayoutBinding binding;
    DeviceModel deviceModel;
    private int mOperationTick = 1;
    int mIdx;

    /**
     * Tower configuration documents from Firestore, ordered by towerNo; the same list instance is
     * cleared and refilled on each snapshot and is also read by the MQTT message listeners to map
     * topics back to towers.
     */
    List<TowerInfo> mTowerConfigList;
    List<TowerAttributeView> mTowerStatusAttributeViews;
    /**
     * One geometry element per configuration entry, built by arroundTowerInfo in the same order,
     * then positioned and sized by CalculateSiteRect.
     */
    List<DefTowerElement> m_TowerElementList;
    List<Boolean> mAvoidAreaList;
    List<AvoidWarLevel> m_nAvoidWarnningLevelList;

    /**
     * Topics subscribed by the last successful connect, kept so closeMqtt can unsubscribe exactly
     * those.
     */
    List<String> mSubscribeTowerTopic;
    boolean isTrolleyDistanceEnabled = false;
    /**
     * Never reassigned in this class, so updateMonitoringViews shows nearest-distance values
     * rather than compass and incline.
     */
    boolean isNewDistanceLayout = true;
    /**
     * Set by arroundTowerInfo to true when no configured tower has a negative Y distance; it
     * selects which positioning formula CalculateSiteRect uses.
     */
    boolean isDistanceYPosTopDown = false;
    AudioManager mAudioManager;
    ToneGenerator mBeepToneGen;
    private siteGroup myGroup;
    /**
     * Both values come from SystemClock.elapsedRealtime: the time the last wind message arrived,
     * and the time of the previous UpdateTowerElementInfo pass.
     */
    long mWindLatestUpdateTime = 0;
    long mLatestUpdateTime = 0;
    WarnningLevel m_nCrashWarnningLevel = WarnningLevel.WAR_LEV_0;
    private int indicatorItemNum = 7;
    int mCurrentVolumeLevel = DEFAULT_VOLUME_LEVEL;
    int mVolumeLevelIncrease;
    Thread mRingToneRepeatThread;
    /**
     * Rotation in degrees taken from the site's cardinal setting; values 0, 90 and 180 have their
     * own cases in arroundTowerInfo, and any other value takes the remaining branch.
     */
    float mLayoutDegree = 0;
    AdminUpdateThread mUpdateThread;
    WindUpdateThread mWindUpdateThread;
    int mLastCompass =0;
    IntervalHandler mIntervalHandler;
    /**
     * False right after a wind message arrives; WindUpdateThread sets it true once it has posted
     * the no-data message, so that message is sent once per gap. It starts true, so nothing is
     * posted before the first wind message.
     */
    boolean mIsNowWorking = true;
    anemometer_model mAnemometerInfo;
    Windinfo mLatestWindInfo;

    GestureDetector mDetector;
    int mSize = SIZE_S;
    /**
     * Newest live data per tower number, written by the MQTT callbacks and read and pruned by
     * UpdateTowerElementInfo.
     */
    Map<Integer, DEF_TOWER_INFO> mTowerInfoList;
    /**
     * Tower views by tower number, filled by addTower and used for every needle, colour and scale
     * update.
     */
    Map<Integer, TowerContainerView> mTowerViewList;
    Map<String, Double> mSiteRect;
    int m_BaseTowerNumber;
    DefTowerElement m_pBaseTower;


    TowerInfoView mTowerInfoViewRight;

    DownloadFileFromURL downloadFileAsyncTask;
    private View decorView;
    private int uiOptions;
    private File outputFile;
    private FirebaseFirestore mFirestore;
    private MqttAndroidClient mqttClient;
    private PopupWindow mPopupWindow;
    IMqttToken mConnection;


    static final int DEFAULT_SELF_TOWER_IDX = -1;
    /**
     * View size in pixels recorded at the first layout pass; mViewRatio is the
     * pixels-per-distance-unit scale that CalculateSiteRect derives from it.
     */
    double mViewWidth;
    double mViewHeight;
    double mViewRatio;
    double mViewVRatio;
    private int mStatusBarHeight;
    private int mNavigationBarHeight;
    TowerInfoView mTowerInfoViewLeft;

    /**
     * The site travels as its toString text, which onCreate parses with Gson into a SiteModel, so
     * that text has to be JSON that maps back onto the model.
     */
    public static TowerSystemFragment newInstance(SiteModel site, Integer idx, Integer size) {
        TowerSystemFragment f = new TowerSystemFragment();
        Bundle args = new Bundle();
        args.putString(SITE, site.toString());
        args.putInt(IDX, idx);
        args.putInt(SIZE, size);
        f.setArguments(args);
        return f;
    }

    double offsetCompass;
    double offsetIncline;

    AllDistanceView mAllDistanceView;

    public int getIdx() {
        return mIdx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arg = getArguments();
            Gson gson = new Gson();
            // Only a first copy: initSiteInfo replaces it with a freshly fetched document before
            // any tower setup runs.
            mSiteInfo = gson.fromJson(arg.getString(SITE), SiteModel.class);
            isTrolleyDistanceEnabled = mSiteInfo.isTrolly_enable();

            // Slot index of this panel; it is the key under which the site is stored in
            // SiteSystem's map and the value passed to fullScreenSite on a double tap.
            mIdx = arg.getInt(IDX);
            mSize = arg.getInt(SIZE);
        }
        mTowerConfigList = new ArrayList<>();
        mSubscribeTowerTopic = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TowersystemLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host has to be a MonitoringActivity, otherwise this cast throws.
        mActivity = (MonitoringActivity) getActivity();
        context = mActivity.getBaseContext();
        mDetector = new GestureDetector(mActivity, listener);
        // The handler is created here, so onStop, the update threads and the MQTT setup all need
        // onViewCreated to have run first.
        mHandler = new NonLeakHandler(this);
        mAvoidAreaList = new ArrayList<>();
        m_nAvoidWarnningLevelList = new ArrayList<>();
        m_TowerElementList = new ArrayList<>();
        mTowerViewList = new HashMap<>();
        mTowerInfoList = new HashMap<>();
        mSiteRect = new HashMap<>();


        mFirestore = SPCApplication.getAppInstance().getFirestore();
        mDeviceRef = mFirestore.collection("device");
        mSiteRef = mFirestore.collection("site");
        binding.adminOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.adminArea.setVisibility(View.VISIBLE);
            }
        });

        // Acts only on non-empty input while a user model exists. A super user typing one fixed
        // keyword opens SiteConfigActivity with the site and the tower list as JSON; any logged-in
        // user typing a second keyword starts the APK download. After every check the input is
        // cleared and the admin area hidden.
        binding.adminCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(binding.adminPwdEdit.getText())) {
                    if (SPCApplication.getSpcAppInstance().getUserModel() != null) {
                        if (SPCApplication.getSpcAppInstance().getUserModel().isIssuper()
                                && binding.adminPwdEdit.getText().toString().equals("copy")) {
                            Intent intent = new Intent(getActivity(), SiteConfigActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("site_bundle", mSiteInfo.toString());
                            // The TypeToken keeps the generic element type, so Gson writes the
                            // list as List<TowerInfo>.
                            Type listType = new TypeToken<List<TowerInfo>>() {
                            }.getType();
                            String gsonString = new Gson().toJson(mTowerConfigList, listType);
                            intent.putExtra("tower_bundle", gsonString);
                            intent.putExtra("user_config", false);
                            startActivity(intent);
                        } else if (binding.adminPwdEdit.getText().toString().equals("update")) {
                            DownloadAPK();
                        }
                    }
                }
                binding.adminPwdEdit.setText("");
                binding.adminArea.setVisibility(View.GONE);
            }
        });
        binding.cardinalPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Every touch is fed to the gesture detector and consumed, so the detector sees the whole
        // event stream it needs to recognise a double tap.
        binding.sitelayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                mDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * A single tap is consumed with no action; a double tap asks the activity to show this site
     * full screen by its slot index.
     */
    GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mActivity.fullScreenSite(mIdx);
            return true;
        }
    };

    /**
     * Fetches the current site document. On success it replaces mSiteInfo, restores the document
     * id, which toObject does not fill, stores the site in SiteSystem under mIdx, reads the group
     * and layout degree, and then continues to initSiteSystem. A missing document only shows a
     * toast, and a failed fetch has no listener, so in both cases no towers are set up.
     */
    public void initSiteInfo() {
        mSiteRef.document(mSiteInfo.getId()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    mSiteInfo = documentSnapshot.toObject(SiteModel.class);
                    mSiteInfo.setId(documentSnapshot.getId());
                    SiteSystem.getSiteSystemInstance().getSiteMap().getSiteMap().put(mIdx, mSiteInfo);


                    myGroup = mSiteInfo.getMyGroup();
                    try {
                        if (!TextUtils.isEmpty(mSiteInfo.getCardinal())) {
                            // An unknown cardinal value throws here; the exception is printed and
                            // mLayoutDegree keeps its previous value, which is 0 on first use,
                            // while the finally block still starts the tower setup.
                            mLayoutDegree = DegreeType.valueOfType(mSiteInfo.getCardinal()).getDegree();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        initSiteSystem();
                    }
                } else {
                    Toast.makeText(mActivity, R.string.empty_site, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBeepToneGen != null) {
            mBeepToneGen.release();
            mBeepToneGen = null;
        }
        if (mTowerRegistration != null) {
            mTowerRegistration.remove();
            mTowerRegistration = null;
        }
        // Passing null drops every queued message and runnable, including a pending MQTT_CONFIG
        // and the delayed startMqttSetup runnable.
        mHandler.removeCallbacksAndMessages(null);
        closeMqtt();
        stopAdminRequestThread();
        stopWindRequestThread();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new generator on the music stream at volume 100 for each start, matching its release
        // in onStop; RingtoneTask plays its beeps through it.
        mBeepToneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        // Site geometry needs the view size, which is only known after layout, so the site load
        // waits for the first global layout. The listener then removes itself so initSiteInfo runs
        // once per start.
        binding.sitelayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mViewWidth = binding.sitelayout.getWidth();
                        mViewHeight = binding.sitelayout.getHeight();
                        Log.e("binding.sitelayout", "width : " + mViewWidth);
                        Log.e("binding.sitelayout", "height : " + mViewHeight);
                        initSiteInfo();

                        binding.sitelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        // On a restart nothing else asks for a layout pass: ask, so the site and its tower
        // listener, removed at onStop, are set up again.
        binding.sitelayout.requestLayout();
    }


    /**
     * Interrupting breaks the thread's sleep loop; the field is cleared only when the thread was
     * still alive.
     */
    void stopAdminRequestThread() {
        if (mUpdateThread != null && mUpdateThread.isAlive()) {
            mUpdateThread.interrupt();
            mUpdateThread = null;
        }
    }

    /**
     * Any running thread is stopped first, so only one thread posts UPDATE_VIEW at a time.
     */
    void startAdminRequestThread() {
        stopAdminRequestThread();
        mUpdateThread = new AdminUpdateThread();
        mUpdateThread.start();
    }

    /**
     * Clears all state derived from the previous tower configuration before arroundTowerInfo
     * rebuilds it, and resets the site warning level to level 0.
     */
    void DeleteAllTowerElementList() {
        mAvoidAreaList.clear();
        m_TowerElementList.clear();
        mTowerViewList.clear();
        mTowerInfoList.clear();
        mSiteRect.clear();
        m_nAvoidWarnningLevelList.clear();
        m_nCrashWarnningLevel = WarnningLevel.WAR_LEV_0;
    }

    /**
     * Scales an L tower's view by the larger of its current jib and its counter jib over the
     * configured jib; for example jib 50, counter jib 15 and current jib 40 give 40 / 50 = 0.8.
     */
    void CalculateAdjustSizeOfL_Towers(DefTowerElement tower) {
        TowerContainerView towerView = mTowerViewList.get(tower.getTowerInfo().getTowerNo());

        if ((float) tower.getNewJibLength() <= (float) tower.getCounterJibLength()) {
            towerView.setScale((float) tower.getCounterJibLength() / tower.getJibLength());
        } else {
            towerView.setScale((float) tower.getNewJibLength() / tower.getJibLength());
        }

    }

    /**
     * Same rule as for L towers but applied to the inner part of the view; for example jib 60,
     * counter jib 20 and current jib 10 give 20 / 60.
     */
    void CalculateAdjustSizeOfT_Towers(DefTowerElement tower) {
        TowerContainerView towerView = mTowerViewList.get(tower.getTowerInfo().getTowerNo());

        if (tower.getNewJibLength() <= tower.getCounterJibLength()) {
            towerView.setScaleForInner(tower.getCounterJibLength() / tower.getJibLength());
        } else {
            towerView.setScaleForInner(tower.getNewJibLength() / tower.getJibLength());
        }
    }


    /**
     * Linear search returning the first element with that number, or null when none matches.
     */
    public DefTowerElement FindTowerElement(int nTowerNumber) {
        for (DefTowerElement tower : m_TowerElementList) {
            if (tower.getTowerNumber() == nTowerNumber)
                return tower;
        }
        return null;
    }



    void DeleteAllDescriptionInfo() {
    }

    /**
     * Runs about every 250 ms on the main thread. It iterates a snapshot of the live map so stale
     * entries can be removed from the real map during the loop, and so MQTT writes made during the
     * pass do not disturb the iteration.
     */
    void UpdateTowerElementInfo() {
        Map<Integer, DEF_TOWER_INFO> copyList = new HashMap<>();
        copyList.putAll(mTowerInfoList);
        updateAvoidArea();

        try {
            for (Map.Entry<Integer, DEF_TOWER_INFO> elem : copyList.entrySet()) {
                DEF_TOWER_INFO towerInfo = elem.getValue();
                long update_time = towerInfo.getUpdate_time();
                DefTowerElement element = FindTowerElement(towerInfo.getTowerNo());

                // An entry older than the previous pass has had no new message since then. For
                // example, with the previous pass at 10 000 ms, an entry stamped 6 500 ms fails 6
                // 500 + 3 000 < 10 000 and is dropped, while one stamped 8 000 ms is only skipped.
                if (update_time < mLatestUpdateTime) {
                    // Data older than the valid duration resets the tower's needle
                    if (update_time + mOperationTick * VALID_DURATION < mLatestUpdateTime) {
                        mTowerInfoList.remove(elem.getKey());
                        TowerContainerView towerView = mTowerViewList.get(towerInfo.getTowerNo());
                        towerView.setDefaultNeedleValue();
                        element.setTowerInfo(null);
                        element.setCrashWarnningLevel(WarnningLevel.WAR_LEV_0);
                    }
                    continue;
                }
                if (element != null) {
                    TowerContainerView towerView = mTowerViewList.get(towerInfo.getTowerNo());
                    element.setTowerInfo(towerInfo);
                    // Turns the tower's needle to the reported compass heading.
                    towerView.moveTo(towerInfo.getCompass());
                    if (towerInfo.getTowerType() == TowerType.L_TOWER) {
                        element.setInclination(towerInfo.getSlopeSensor());
                        double jibLength = towerInfo.getJibLength();
                        // The working length is never below the counter jib; for example jib 30
                        // with counter jib 12 gives 30, and jib 8 gives 12.
                        double newJibLen = jibLength > element.getCounterJibLength() ? jibLength : element.getCounterJibLength();
                        element.setNewJibLength(newJibLen);
                        element.setDistanceTrolly((float) element.getNewJibLength());
                        CalculateAdjustSizeOfL_Towers(element);
                    } else {
                        if (isTrolleyDistanceEnabled) {
                            element.setDistanceTrolly(towerInfo.getDistanceTrolly());
                            // The trolley marker is scaled by trolley distance over jib length;
                            // for example 25 on a 50 jib gives 0.5.
                            towerView.setTrolleyScale(element.getDistanceTrolly() / element.getJibLength());
                        }
                    }
                    int color = GetWarnningLevelColor(towerInfo.getWarninglevelType());
                    // Needle and fill colours are set only when the warning level's colour
                    // changes, not on every pass.
                    if (towerView.getNeedleColor() != color) {
                        towerView.setNeedleColor(color);
                        towerView.setFillBoundColor(GetWarnningLevelFillColor(towerInfo.getWarninglevelType()));
                    }
                    updateMonitoringViews(towerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The next pass compares entry stamps against this time to tell fresh data from stale
        // data.
        mLatestUpdateTime = SystemClock.elapsedRealtime();
    }

    /**
     * Maps a warning level to a solid colour resource, from green at level 0 to red at level 4;
     * any other value falls back to green.
     */
    int GetWarnningLevelColor(WarnningLevel warninglevel) {
        int color;
        switch (warninglevel) {
            case WAR_LEV_4:
                color = getResources().getColor(com.privilin.app.R.color.red);
                break;
            case WAR_LEV_3:
                color = getResources().getColor(com.privilin.app.R.color.orangeRed);
                break;
            case WAR_LEV_2:
                color = getResources().getColor(com.privilin.app.R.color.amber);
                break;
            case WAR_LEV_1:
                color = getResources().getColor(com.privilin.app.R.color.yellow);
                break;
            case WAR_LEV_0:
            default:
                color = getResources().getColor(com.privilin.app.R.color.green);
                break;
        }
        return color;
    }

    /**
     * Translucent fill for the tower's bound area: alpha 47 of 255 for levels 1 to 4, with levels
     * 3 and 4 sharing the same red, and alpha 63 green for level 0 and any other value.
     */
    int GetWarnningLevelFillColor(WarnningLevel warninglevel) {
        int color;
        switch (warninglevel) {
            case WAR_LEV_4:
                color = Color.argb(47, 253, 31, 31);
                break;
            case WAR_LEV_3:
                color = Color.argb(47, 253, 31, 31);
                break;
            case WAR_LEV_2:
                color = Color.argb(47, 255, 111, 16);
                break;
            case WAR_LEV_1:
                color = Color.argb(47, 240, 224, 24);
                break;
            case WAR_LEV_0:
            default:
                color = Color.argb(63, 186, 231, 175);
                break;
        }
        return color;
    }

    void updateAvoidArea() {
    }

    /**
     * Called by the handler for each UPDATE_VIEW message.
     */
    public void updateView() {
        UpdateTowerElementInfo();
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive; messages that arrive
     * after it is gone are dropped. It is created in onViewCreated, so its messages run on the
     * main thread.
     */
    private static final class NonLeakHandler extends android.os.Handler {
        private final WeakReference<TowerSystemFragment> ref;
        public NonLeakHandler(TowerSystemFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TowerSystemFragment fragment = ref.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MQTT_CONFIG:
                        try {
                            fragment.mqttClientConfig();
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                        break;

                    case UPDATE_VIEW:
                        fragment.updateView();
                        break;
                    case WIND_UPDATE_VIEW:
                        fragment.updateUI((String) msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * Needs mqttClient to have been created by connectMqtt. It connects with a persistent session
     * and automatic reconnect; on success it subscribes each configured tower at QoS 0 to the site
     * id with "site" removed, a slash, and the tower number, so site id site12 and tower 3 give
     * 12/3.
     */
    void mqttClientConfig() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(false);
        options.setAutomaticReconnect(true);
        Log.e(TAG, "Mqtt Config : " + mIdx);
        try {
            mConnection = mqttClient.connect(options);
            mConnection.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e("Connect_success", mIdx + "  : Success");
                    try {
                        mSubscribeTowerTopic.clear();
                        for (TowerInfo tower : mTowerConfigList) {
                            String topic = (mSiteInfo.getSiteId().replace("site","") + "/" + tower.getTowerNo());
                            mSubscribeTowerTopic.add(topic);

                            mConnection.getClient().subscribe(
                                    topic,
                                    0, new IMqttMessageListener() {
                                        @Override
                                        public void messageArrived(String topic, MqttMessage message) throws Exception {
                                            // Runs on the MQTT callback thread and only writes the
                                            // map: the topic's second segment is matched to a
                                            // configured tower, and a new info object stamped with
                                            // the arrival time replaces that tower's previous
                                            // entry. Messages for towers not in the list are
                                            // ignored.
                                            String payload = new String(message.getPayload(), "UTF-8");
                                            TowerPayloadModel towerpayload = SPCApplication.getSpcAppInstance().getGson().fromJson(payload, TowerPayloadModel.class);
                                            for (TowerInfo tower : mTowerConfigList) {
                                                if (tower.getTowerNo() == Integer.valueOf(topic.split("/")[1])) {
                                                    DEF_TOWER_INFO info = new DEF_TOWER_INFO();
                                                    info.setInitial(tower.getTowerNo(), tower.getTowerType(), towerpayload.getCompass(), towerpayload.getIncline(), towerpayload.getWarnningLevel(), towerpayload.getJibLength(), towerpayload.getTrolleyLength(), towerpayload.getDistanceMap(), tower.getId());
                                                    info.setUpdate_time(SystemClock.elapsedRealtime());
                                                    mTowerInfoList.put(info.getTowerNo(), info);
                                                    break;
                                                }
                                            }
                                        }
                                    });
                        }
                        // The anemometer is assigned after startMqttSetup is called, but the
                        // connect runs at least 500 ms later, so on first setup it is already
                        // known here.
                        if (mAnemometerInfo != null) {
                            mConnection.getClient().subscribe(
                                    "wind/" + mAnemometerInfo.getSerial(),
                                    0, new IMqttMessageListener() {
                                        @Override
                                        public void messageArrived(String topic, MqttMessage message) throws Exception {
                                            String payload = new String(message.getPayload(), "UTF-8");
                                            // Stamping the time and clearing the flag lets
                                            // WindUpdateThread treat the data as fresh for the
                                            // next 5 seconds.
                                            mWindLatestUpdateTime = SystemClock.elapsedRealtime();
                                            mIsNowWorking = false;
                                            mLatestWindInfo = SPCApplication.getSpcAppInstance().getGson().fromJson(payload, Windinfo.class);

                                        }
                                    });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // A failed connect is only logged; nothing here retries it.
                    Log.e("connect_fail", mIdx + " : Failure " + e.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a connection token. Otherwise it unsubscribes the recorded topics,
     * disconnects and closes the client; the token is cleared even when one of these throws, so a
     * second call does nothing.
     */
    private void closeMqtt() {
        if (mqttClient != null && mConnection != null) {
            try {
                for(String topic : mSubscribeTowerTopic) {
                    mConnection.getClient().unsubscribe(topic);
                }
                mConnection.getClient().disconnect();
                mConnection.getClient().close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mConnection = null;
            }
        }
    }

    private void connectMqtt() throws Exception {
        closeMqtt();

        NetworkUtil.isInternetAvailable(new NetworkUtil.CallbackNetStatus() {
            @Override
            public void onSuccess() {
                try {
                    mqttClient = new MqttAndroidClient(mActivity, String.format("tcp://%s",mSiteInfo.getMqtt_server()), MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                try {
                    mqttClient = new MqttAndroidClient(mActivity, String.format("tcp://%s", mSiteInfo.getMqtt_server()), MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mHandler.sendEmptyMessage(MQTT_CONFIG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private NonLeakHandler mHandler;

    /**
     * Posts UPDATE_VIEW every 250 ms, so all drawing happens on the main thread. An interrupt
     * during the sleep throws, which ends the loop through the catch.
     */
    class AdminUpdateThread extends Thread {
        Boolean isStop = false;

        public AdminUpdateThread() {

        }

        public void run() {
            try {
                while (!Thread.currentThread().isInterrupted() && !isStop) {
                    mHandler.sendEmptyMessage(UPDATE_VIEW);
                    Thread.sleep(250);
                }
            } catch (Exception e) {
                isStop = true;
                e.printStackTrace();
            } finally {
                Logger.e(TAG, "View Update 쓰레드 종료");
                mActivity.runOnUiThread(() -> {

                });
            }
        }
    }

    /**
     * With fewer than five configured towers every row is in the left panel; otherwise the tower's
     * row is looked up on the left first and then on the right, matching how initViews split them.
     */
    void updateMonitoringViews(DEF_TOWER_INFO model) {
        TowerAttributeView2Small view;
        if (mTowerConfigList.size() < 5) {
            view = (TowerAttributeView2Small) mTowerInfoViewLeft.getViews().get(model.getTowerNo());
        } else {
            if (mTowerInfoViewLeft.getViews().get(model.getTowerNo()) != null) {
                view = (TowerAttributeView2Small) mTowerInfoViewLeft.getViews().get(model.getTowerNo());
            } else {
                view = (TowerAttributeView2Small) mTowerInfoViewRight.getViews().get(model.getTowerNo());
            }
        }

        // Older layout: compass, plus incline for L towers or trolley distance for T towers when
        // trolley display is on.
        if (!isNewDistanceLayout) {
            view.setValue(getResources().getString(R.string.angle_format, model.getCompass()));
            if (model.getTowerType() == TowerType.L_TOWER) {
                view.setValue2(getResources().getString(R.string.incline_format, model.getSlopeSensor()));
            } else {
                if (model.getTowerType() == TowerType.T_TOWER) {
                    if (isTrolleyDistanceEnabled)
                        view.setValue2(getResources().getString(R.string.trolley_format, model.getDistanceTrolly()));
                }
            }
        } else {

            // Colours the nearest distance by the site alarm thresholds, which need to rise from
            // wLv_4 to wLv_1. For example, with 5, 10, 15 and 20, a distance of 3 or 8 is red, 12
            // amber, 18 yellow and 25 white.
            if (model.hasShortest_distance()) {
                int color = com.privilin.app.R.color.white;

                if (model.getShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_4()) {
                    color = R.color.warnning_red;
                } else if (model.getShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_4() && model.getShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_3()) {
                    color = R.color.warnning_red;
                } else if (model.getShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_3() && model.getShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_2()) {
                    color = com.privilin.app.R.color.amber;
                } else if (model.getShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_2() && model.getShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_1()) {
                    color = com.privilin.app.R.color.yellow;
                } else {
                    color = com.privilin.app.R.color.white;
                }
                view.setValue(getResources().getString(R.string.distance_meter_format, model.getShortest_distance_key(), model.getShortest_distance()), color);
            }
            // Same colouring for the second-nearest distance.
            if (model.hasSecondShortest_distance()) {
                int color = com.privilin.app.R.color.white;

                if (model.getSecondShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_4()) {
                    color = R.color.warnning_red;
                } else if (model.getSecondShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_4() && model.getSecondShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_3()) {
                    color = R.color.warnning_red;
                } else if (model.getSecondShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_3() && model.getSecondShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_2()) {
                    color = com.privilin.app.R.color.amber;
                } else if (model.getSecondShortest_distance() > mSiteInfo.getAlarmDistance().getwLv_2() && model.getSecondShortest_distance() <= mSiteInfo.getAlarmDistance().getwLv_1()) {
                    color = com.privilin.app.R.color.yellow;
                } else {
                    color = com.privilin.app.R.color.white;
                }

                view.setValue2(getResources().getString(R.string.distance_meter_format, model.getSecondShortest_distance_key(), model.getSecondShortest_distance()), color);
            }


        }


        // The third field shows a status text by warning level: red for levels 3 and 4, yellow for
        // levels 1 and 2, green for level 0.
        int color = com.privilin.app.R.color.white;
        switch (model.getWarninglevelType()) {
            case WAR_LEV_4:
            case WAR_LEV_3:
                view.setValue3("충돌위험", com.privilin.app.R.color.red);
                color = com.privilin.app.R.color.red;
                break;
            case WAR_LEV_2:
            case WAR_LEV_1:
                view.setValue3("충돌주의", com.privilin.app.R.color.yellow);
                color = com.privilin.app.R.color.yellow;
                break;
            case WAR_LEV_0:
                view.setValue3("정상", com.privilin.app.R.color.green);
                break;
            default:
                break;

        }
    }

    /**
     * Discards the old panels and builds new ones from the current configuration list. Dummy
     * towers get no row but still take part in the split index. For example, 7 towers give 7 / 2 =
     * 3, so orders 0 to 2 go left and 3 to 6 go right; the larger text type is only chosen from 18
     * towers up.
     */
    void initViews() {
        if (mTowerInfoViewLeft != null) {
            mTowerInfoViewLeft.removeAllViews();
            mTowerInfoViewLeft = null;
        }
        if (mAllDistanceView != null) {
            mAllDistanceView.removeAllViews();
            mAllDistanceView = null;
        }

        if (mTowerInfoViewRight != null) {
            mTowerInfoViewRight.removeAllViews();
            mTowerInfoViewRight = null;
        }


        binding.towerStatusContainer.removeAllViews();
        binding.layoutDistance.removeAllViews();
        mTowerInfoViewLeft = new TowerInfoView(mActivity);
        mTowerInfoViewRight = new TowerInfoView(mActivity);
        mAllDistanceView = new AllDistanceView(mActivity);
        int count = 0;
        for (int order = 0; order < mTowerConfigList.size(); order++) {
            TowerInfo tower = mTowerConfigList.get(order);

            if (tower.getTowerType() != TowerType.DUMMY_TOWER.getType()) {
                if (mTowerConfigList.size() < 5) {
                    mTowerInfoViewLeft.setViewSmall(tower.getTowerNo(), tower, getTextSize(), (mTowerConfigList.size() / 2) > 8 ? TextType.LOWER_SMALL : TextType.VERY_SMALL);
                } else {
                    if (order < mTowerConfigList.size() / 2)
                        mTowerInfoViewLeft.setViewSmall(tower.getTowerNo(), tower, getTextSize(), (mTowerConfigList.size() / 2) > 8 ? TextType.LOWER_SMALL : TextType.VERY_SMALL);
                    else
                        mTowerInfoViewRight.setViewSmall(tower.getTowerNo(), tower, getTextSize(), (mTowerConfigList.size() / 2) > 8 ? TextType.LOWER_SMALL : TextType.VERY_SMALL);
                }
                count++;
            }
        }

        // One distance row per four towers
        int addLength = count / 4 + (count % 4 > 0 ? 1 : 0);

        // For example, 9 non-dummy towers give 2 + 1 = 3 distance rows.
        for (int i = 0; i < addLength; i++) {
            mAllDistanceView.setView(i, TextType.LOWEST_SMALL);
        }
        // The tail height in pixels grows with the distance rows: up to 2 rows give 30, 3 rows
        // give 45 and 4 rows give 60.
        int tailSize = 0;
        if (addLength > 2)
            tailSize = (addLength * 30) / 2;
        else
            tailSize = 30;

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.tail.getLayoutParams();
        param.height = tailSize;
        binding.tail.setLayoutParams(param);
        binding.towerStatusContainer.addView(mTowerInfoViewLeft);
        binding.layoutDistance.addView(mTowerInfoViewRight);

    }

    /**
     * Returns a dimension resource id, not a pixel size: 10dp for large and medium, 5dp for small,
     * and 10dp for any other value.
     */
    int getTextSize() {
        int textSize = R.dimen.width_10dp;
        switch (mSize) {
            case SIZE_L:
                textSize = R.dimen.width_10dp;
                break;
            case SIZE_M:
                textSize = R.dimen.width_10dp;
                break;
            case SIZE_S:
                textSize = R.dimen.width_5dp;
                break;
        }
        return textSize;
    }

    void stopWindRequestThread() {
        if (mWindUpdateThread != null && mWindUpdateThread.isAlive()) {
            mWindUpdateThread.interrupt();
            mWindUpdateThread = null;
        }
    }

    /**
     * Unlike the admin thread, a running wind thread is kept rather than restarted.
     */
    void startWindRequestThread() {
        if (mWindUpdateThread == null || !mWindUpdateThread.isAlive()) {
            mWindUpdateThread = new WindUpdateThread();
            mWindUpdateThread.start();
        }
    }

    /**
     * Only the first '|' field is used, as the speed. It is compared with the anemometer
     * thresholds: below "possible" the label is white, from "possible" up to below "impossible" it
     * is yellow, and above that red; for example, thresholds 10 and 15 make 12 yellow. A parse
     * error is caught and leaves the label unchanged.
     */
    void updateUI(String message) {
        String[] windInfoSplit = message.split("\\|");

        try {
            if(windInfoSplit[0].equals(NO_DATA_FOR_WINDSPEED)) {
                binding.windInfo.setText("");
            } else {
                if(anemometer_model.getPossible() > Double.valueOf(windInfoSplit[0])) {
                    binding.windInfo.setTextColor(ContextCompat.getColor(getContext(), com.privilin.app.R.color.white));
                } else if(anemometer_model.getPossible() <= Double.valueOf(windInfoSplit[0])
                        && anemometer_model.getImpossible() > Double.valueOf(windInfoSplit[0])){
                    binding.windInfo.setTextColor(ContextCompat.getColor(getContext(), com.privilin.app.R.color.yellow));
                } else {
                    binding.windInfo.setTextColor(ContextCompat.getColor(getContext(), com.privilin.app.R.color.red));
                }
                binding.windInfo.setText(windInfoSplit[0] + "m/s");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every second, re-posts the latest wind message while one arrived within the last 5 s; for
     * example, a message at 20 000 ms is shown until 24 999 ms, and at 25 000 ms the no-data
     * message is posted once.
     */
    class WindUpdateThread extends Thread {
        Boolean isStop = false;

        public WindUpdateThread() {

        }

        public void run() {
            try {
                while (!Thread.currentThread().isInterrupted() && !isStop) {
                    if(SystemClock.elapsedRealtime() < mWindLatestUpdateTime + (1000 * 5) && !mIsNowWorking) {
                        mHandler.sendMessage(mHandler.obtainMessage(WIND_UPDATE_VIEW, mLatestWindInfo.getWindInfoMsg()));
                    } else {
                        // No recent wind data: show the no-data value once
                        if(!mIsNowWorking) {
                            List<String> windInfo = new ArrayList<>();
                            windInfo.add(NO_DATA_FOR_WINDSPEED);
                            windInfo.add(NO_DATA_FOR_WINDSPEED);
                            Windinfo info = new Windinfo();
                            info.setWindInfo(windInfo);

                            mHandler.sendMessage(mHandler.obtainMessage(WIND_UPDATE_VIEW, info.getWindInfoMsg()));
                            mIsNowWorking = true;
                        }
                    }
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                isStop = true;
                e.printStackTrace();
            } finally {
                Logger.e(TAG, "View Update 쓰레드 종료");
            }
        }
    }

    /**
     * Restarts a short beep every repeatDurationMs until interrupted; any exception, including one
     * from a generator released in onStop, ends the loop.
     */
    class RingtoneTask implements Runnable {
        Boolean isStop = false;
        int repeatDurationMs;

        RingtoneTask(int repeatDurationMs) {
            this.repeatDurationMs = repeatDurationMs;
        }

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted() && !isStop) {
                try {
                    mBeepToneGen.stopTone();
                    mBeepToneGen.startTone(ToneGenerator.TONE_PROP_BEEP);
                    Thread.sleep(repeatDurationMs);
                } catch (Exception e) {
                    isStop = true;
                }
            }
        }
    }



    /**
     * Looks up the plan image under siteplan/<siteId>, then adds the group code only when the
     * group has a non-empty name, then the cardinal folder when set, and uses the first file
     * listed. Listing errors and any exception are swallowed, leaving the site without a plan.
     */
    void addSiteplanView(RelativeLayout view) {
        try {
            StorageReference reference = BaseApplication.getAppInstance().getFirestorage().getReference("siteplan").child(mSiteInfo.getSiteId());

            if(myGroup != null) {
                if(!TextUtils.isEmpty(myGroup.getGroupname())) {
                    reference = reference.child(myGroup.getGcode());
                }
            }

            if(!TextUtils.isEmpty(mSiteInfo.getCardinal())) {
                reference = reference.child(mSiteInfo.getCardinal());
            }

            reference.listAll()
                    .addOnSuccessListener(new OnSuccessListener<ListResult>() {
                        @Override
                        public void onSuccess(ListResult listResult) {
                            if (listResult.getItems().size() > 0) {
                                mImgRef = listResult.getItems().get(0);
                                // mSiteRect has to be filled before this callback runs, which
                                // initTowerSetup ensures by calling CalculateSiteRect before
                                // addTower. The box always includes 0, so max + |min| is its span;
                                // for example minX -60, maxX 90 and ratio 2 give 300 px.
                                int siteWidth = (int) ((mSiteRect.get(MAX_X_POS) + Math.abs(mSiteRect.get(MIN_X_POS))) * mViewRatio);
                                int siteHeight = (int) ((mSiteRect.get(MAX_Y_POS) + Math.abs(mSiteRect.get(MIN_Y_POS))) * mViewRatio);

                                ImageView site = new ImageView(mActivity);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(siteWidth, siteHeight);
                                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                                site.setLayoutParams(params);
                                // Under the towers: the list arrives after addTower has added them.
                                view.addView(site, 0);

                                // A transparency of 0 means alpha 220; otherwise the percentage is
                                // mapped to 0 to 255, so 40 gives 102.
                                Glide.with(mActivity).load(mImgRef).apply(new RequestOptions().transform(new OverlayTransformation(mSiteInfo.getTransparency() == 0 ? 220 : (int) ((float) mSiteInfo.getTransparency() * 2.55F)))).into(site);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                        }
                    });

        } catch (Exception e) {

        }
    }

    /**
     * Builds a new layout for each rebuild. Each element gets a square view of side 2 × jib ×
     * ratio, placed by its computed margins; a second pass over the configuration adds avoid areas
     * to those views, and the finished layout replaces the old site view.
     */
    void addTower() {

        RelativeLayout relativeLayout = new RelativeLayout(mActivity);
        addSiteplanView(relativeLayout);
        for (DefTowerElement tower : m_TowerElementList) {
            TowerContainerView towerView = new TowerContainerView(mActivity);

            int jibRectWidth = (int) Math.ceil(tower.getWidth());
            int xPos = (int) Math.ceil(tower.getXPos());
            int yPos = (int) Math.ceil(tower.getYPos());


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(jibRectWidth, jibRectWidth);
            params.setMargins(xPos, yPos, 0, 0);
            towerView.setLayoutParams(params);

            towerView.setBackgroundColor(ContextCompat.getColor(mActivity, com.privilin.app.R.color.trans));

            // The tail length is width × counter jib / jib; for example width 200, jib 50 and
            // counter jib 15 give 60.
            towerView.setNeedleTailSize((float) (tower.getWidth() / ((float) tower.getJibLength() / tower.getCounterJibLength())));
            towerView.setDegree(mLayoutDegree);
            binding.cardinalPoints.setRotation(mLayoutDegree);
            Logger.d(TAG, "TowerNo :" + tower.getTowerNumber());
            Logger.d(TAG, "Tower Jib :" + tower.getJibLength());
            Logger.d(TAG, String.format("X-Dis:  %s ", tower.getTower_X_DistanceFromBaseTower()));
            Logger.d(TAG, String.format("Y-Dis:   %s ", tower.getTower_Y_DistanceFromBaseTower()));
            Logger.d(TAG, String.format("Layout Size :  width : %s  \t height : %s", jibRectWidth, jibRectWidth));
            Logger.d(TAG, String.format("Layout Margin :  x : %s  \t y : %s", xPos, yPos));




            towerView.setTowerText(mActivity.getString(R.string.tower_title, tower.getTowerID()));
            towerView.setTowerTextSize(22);
            if (tower.getTowerType() == TowerType.T_TOWER){
                if(isTrolleyDistanceEnabled)
                    towerView.setTrolleyEnable(true);
            }

            relativeLayout.addView(towerView);
            if (!tower.Is_operation()) {
                towerView.setBoundStyle(ContextCompat.getColor(mActivity, com.privilin.app.R.color.label_tab_color), 2);
                towerView.setTowerTextStyleLessImpress(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
            }

            // Dummy towers are still laid out and stored but kept invisible, so their space and
            // map slot remain.
            towerView.setVisibility(tower.getTowerType() != TowerType.DUMMY_TOWER ? View.VISIBLE : View.INVISIBLE);


            mTowerViewList.put(tower.getTowerNumber(), towerView);
        }
        for (TowerInfo tower : mTowerConfigList) {
            TowerContainerView towerView = mTowerViewList.get(tower.getTowerNo());
            if (tower.getAvoidAreaList() != null) {
                towerView.setAvoidAreaView(tower.getAvoidAreaList().size());
                for (int i = 0; i < tower.getAvoidAreaList().size(); i++) {
                    // An avoid area whose left and right angles add up to 0 is hidden rather than
                    // drawn.
                    if (tower.getAvoidAreaList().get(i).getAngle_Left() + tower.getAvoidAreaList().get(i).getAngle_Right() == 0) {
                        towerView.showAvoidArea(i, View.INVISIBLE);
                        continue;
                    } else {
                        towerView.setAvoidArea(i, tower.getAvoidAreaList().get(i), mLayoutDegree);
                        towerView.showAvoidArea(i, View.VISIBLE);
                    }
                }
            }
            mTowerViewList.put(tower.getTowerNo(), towerView);
        }
        binding.sitelayout.removeAllViews();
        binding.sitelayout.addView(relativeLayout);
        binding.sitelayout.setGravity(Gravity.CENTER);
        binding.sitelayout.requestLayout();


    }

    /**
     * The 500 ms delay goes through the handler, so onStop's removeCallbacksAndMessages cancels a
     * setup that has not started yet. The update thread is only started when connectMqtt does not
     * throw.
     */
    void startMqttSetup() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    connectMqtt();
                    startAdminRequestThread();
                } catch (Exception e) {
                    Toast.makeText(mActivity, "MqttConnect Error", Toast.LENGTH_SHORT).show();
                    Logger.e(TAG, "MqttConnect Error");
                }

            }
        }, 500);
    }

    /**
     * Queries the tower subcollection, filtered to the group's code when a group is set, ordered
     * by towerNo. The listener fires at once and on every change.
     */
    void initTowerSetup() {
        siteDocument = mFirestore.collection("site").document(mSiteInfo.getId());

        Query query;
        if(myGroup != null)
            query = siteDocument.collection("tower").whereArrayContains("gcode", myGroup.getGcode()).orderBy("towerNo", Query.Direction.ASCENDING);
        else
            query = siteDocument.collection("tower").orderBy("towerNo", Query.Direction.ASCENDING);

        mTowerRegistration = query.addSnapshotListener((value, error) -> {
            List<TowerInfo> configList = new ArrayList<>();
            if (value != null && value.size() > 0) {
                List<DocumentSnapshot> dataList = value.getDocuments();
                for (DocumentSnapshot document : dataList) {
                    TowerInfo info = document.toObject(TowerInfo.class);
                    info.setId(document.getId());
                    configList.add(info);
                }
            }
            // A non-empty snapshot rebuilds everything in a fixed order: panels need the new list,
            // geometry needs the elements, tower views need geometry and mSiteRect, and MQTT needs
            // the list for its topics. An empty or failed snapshot leaves the previous state in
            // place.
            if (configList.size() > 0) {
                mTowerConfigList.clear();
                mTowerConfigList.addAll(configList);
                initViews();

                closeMqtt();
                DeleteAllDescriptionInfo();
                DeleteAllTowerElementList();
                arroundTowerInfo();
                CalculateSiteRect();

                addTower();

                startMqttSetup();
                if (mSiteInfo.getAnemometer() != null) {
                    binding.anemometerArea.setVisibility(View.VISIBLE);
                    mAnemometerInfo = mSiteInfo.getAnemometer();
                    startWindRequestThread();
                } else {
                    binding.anemometerArea.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Zeroing the timestamps makes the first update pass treat all data as fresh.
     */
    void initSiteSystem() {
        mLatestUpdateTime = 0;
        mWindLatestUpdateTime = 0;

        initTowerSetup();
    }

    /**
     * Builds one element per configuration entry in list order; an entry with jib length 0 still
     * gets an element, but one left at its defaults. It also records the base tower and clears
     * isTop when any tower lies at a negative Y distance.
     */
    void arroundTowerInfo() {
        boolean isTop = true;

        for (int order = 0; order < mTowerConfigList.size(); order++) {
            DefTowerElement tower = new DefTowerElement();
            TowerValue towerValue = mTowerConfigList.get(order).getTowerValue();
            if(towerValue.getY_Distance() < 0) {
                if(isTop) {
                    isTop = false;
                }
            }

            if (towerValue.getJibLength() != 0.0f) {
                tower.setTowerNumber(mTowerConfigList.get(order).getTowerNo());
                tower.setJibLength(towerValue.getJibLength());
                tower.setNewJibLength(towerValue.getJibLength());
                tower.setCounterJibLength(towerValue.getCouterJibLength());
                tower.setTowerID(mTowerConfigList.get(order).getId());
                tower.setTowerType(TowerType.valueOfDescription(mTowerConfigList.get(order).getTowerType()));
                // Rotate the base-tower offsets to match the layout direction
                if (mLayoutDegree != 0 && mLayoutDegree != 180) {
                    double y_dist = towerValue.getY_Distance();
                    if (mLayoutDegree != 90) {
                        y_dist = -y_dist;
                    }

                    tower.setTower_X_DistanceFromBaseTower(y_dist);
                    tower.setTower_Y_DistanceFromBaseTower(mLayoutDegree == 90 ? -towerValue.getX_Distance() : towerValue.getX_Distance());
                } else {
                    double x_dist = towerValue.getX_Distance();
                    if (mLayoutDegree != 0) {
                        x_dist = -x_dist;
                    }

                    tower.setTower_X_DistanceFromBaseTower(x_dist);
                    tower.setTower_Y_DistanceFromBaseTower(mLayoutDegree == 0 ? towerValue.getY_Distance() : -towerValue.getY_Distance());
                }
                tower.set_operation(towerValue.getIs_operating());
                tower.setHeadText(" Tower " + tower.getTowerNumber());

                if(myGroup != null) {
                    if(!TextUtils.isEmpty(myGroup.getGroupname())) {
                        binding.sitename.setText(myGroup.getGroupname());
                    } else {
                        binding.sitename.setText(mSiteInfo.getSiteName());
                    }
                } else {
                    binding.sitename.setText(mSiteInfo.getSiteName());
                }

                if(mSiteInfo.getBaseTower() == tower.getTowerNumber()) {
                    m_pBaseTower = tower;
                    m_BaseTowerNumber = tower.getTowerNumber();

                }
            }
            m_TowerElementList.add(tower);
        }
        isDistanceYPosTopDown = isTop;
    }

    /**
     * Computes the box that covers every jib circle and the origin, since it starts at 0. The
     * scale is the smaller of width over X span and height over Y span, rounded down to two
     * decimals; for example a 1000 × 600 view with spans 250 and 200 gives min(4.0, 3.0) = 3.0.
     */
    void CalculateSiteRect() {
        double minX = 0, maxX = 0, minY = 0, maxY = 0;
        double siteRadius;
        for (DefTowerElement tower : m_TowerElementList) {
            double _x;
            double _y;
            siteRadius = tower.getJibLength();

            _x = tower.getTower_X_DistanceFromBaseTower();
            _y = tower.getTower_Y_DistanceFromBaseTower();
            if (minX > _x - siteRadius) minX = _x - siteRadius;
            if (maxX < _x + siteRadius) maxX = _x + siteRadius;
            if (minY > _y - siteRadius) minY = _y - siteRadius;
            if (maxY < _y + siteRadius) maxY = _y + siteRadius;
        }

        mSiteRect.clear();
        mSiteRect.put(MIN_X_POS, minX);
        mSiteRect.put(MAX_X_POS, maxX);
        mSiteRect.put(MIN_Y_POS, minY);
        mSiteRect.put(MAX_Y_POS, maxY);

        siteRadius = maxX - minX;

        double siteViewHeight = (maxY - minY);


        mViewRatio = (mViewWidth / siteRadius) > (mViewHeight / siteViewHeight) ? (mViewHeight / siteViewHeight) : (mViewWidth / siteRadius);
        mViewRatio = Math.floor(mViewRatio * 100) / 100;
        for (DefTowerElement tower : m_TowerElementList) {
            double _x;
            double _y;
            double jibLength = tower.getJibLength();
            _x = tower.getTower_X_DistanceFromBaseTower();
            _y = tower.getTower_Y_DistanceFromBaseTower();

            // In the default branch x is measured from minX and y is flipped from maxY so that
            // positive Y is drawn upward; for example minX -60, x 10 and jib 50 give (10 - 50 +
            // 60) × ratio = 20 × ratio.
            if (!isDistanceYPosTopDown) {
                tower.setXPos((_x - jibLength + Math.abs(minX)) * mViewRatio);
                tower.setYPos((Math.abs(maxY) - (_y + jibLength)) * mViewRatio);
            } else {
                if (mLayoutDegree == 0 || mLayoutDegree == 180) {
                    tower.setXPos((_x - jibLength + Math.abs(minX)) * mViewRatio);
                    tower.setYPos((_y - jibLength + Math.abs(minY)) * mViewRatio);
                } else{
                    tower.setXPos((Math.abs(maxX) - (_x + jibLength)) * mViewRatio);
                    tower.setYPos((Math.abs(maxY) - (_y + jibLength)) * mViewRatio);
                }
            }

            jibLength *= 2;
            tower.setWidth(jibLength * mViewRatio);
            tower.setHeight(jibLength * mViewRatio);
        }

    }

    void goTowerListActivity() {
    }

    void goSiteListActivity() {
    }
    /**
     * Shows the progress area and starts the download from the URL in a system property, or from
     * the built-in default when that property is not set.
     */
    public void DownloadAPK() {
        binding.appUpdateArea.setVisibility(View.VISIBLE);
        downloadFileAsyncTask = new DownloadFileFromURL();
        String url = System.getProperty("tower.apk.url", "http://updates.example/support/files/camviewer.apk");
        downloadFileAsyncTask.execute(url);

    }
    /**
     * doInBackground returns null on success and "-1" on failure or cancel; onPostExecute decides
     * only on null.
     */
    class DownloadFileFromURL extends AsyncTask<String,Integer,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setProgress(0);
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;
            OutputStream output = null;

            InputStream input = null;
            try{
                URL url = new URL(strings[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // The length can be -1 when the server does not send it; progress is then never
                // published.
                int lengthOfFile = urlConnection.getContentLength(); //파일의 크기

                // The file goes to the app's private files directory, replacing any earlier
                // download.
                File filesDir = context.getFilesDir();

                outputFile  = new File(filesDir, "camviewer.apk");
                if(outputFile.exists()){
                    outputFile.delete();
                }

                // The data is read through a new url.openStream call, separate from the connection
                // used for the length.
                input = new BufferedInputStream(url.openStream()); //읽을 때

                output = new FileOutputStream(outputFile); //파일을 기록

                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1){
                    // Cancellation is checked once per 1 KB chunk; the output stream is closed by
                    // the finally block.
                    if(isCancelled()){
                        input.close();
                        return String.valueOf(-1);
                    }
                    total += count;
                    if(lengthOfFile > 0){
                        // For example, 512 000 bytes read out of 2 048 000 publish 25.
                        publishProgress((int) (total * 100 / lengthOfFile));
                    }
                    output.write(data,0, count);
                }

                output.flush();
            }catch (Exception e){
                e.printStackTrace();
                Log.e("UpdateAPP","Update error! " + e.getMessage());
                return String.valueOf(-1);
            }finally {
                try {
                    if (input != null)
                        input.close();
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
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            binding.progressBar.setProgress(values[0]);
            binding.tvProgress.setText("다운로드 : " +values[0] + "%" );
        }

        @Override
        protected void onPostExecute(String s) {
            if (s == null) {
                binding.progressBar.setProgress(0);

                Toast.makeText(context, "다운로드 완료되었습니다.", Toast.LENGTH_LONG).show();

                String[] file_paths = new String[]{outputFile.getAbsolutePath()};

                MediaScannerConnection.scanFile(context, file_paths, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    installApk(outputFile);
                    System.out.println("SDK_INT 24 이상 ");

                }else{//파일을 저장하고 그 파일에 접근할 수 있는 uri를 추출
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);

                    System.out.println("SDK_INT 23 이하 ");
                }
            } else {
                Toast.makeText(context, "다운로드 에러", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * A cancelled download only resets the progress bar and label.
         */
        @Override
        protected void onCancelled() {
            binding.progressBar.setProgress(0);
            binding.tvProgress.setText("다운로드 진행 취소됨");
        }
    }
    /**
     * getUriForFile needs a FileProvider registered under the package name plus ".fileprovider"
     * that covers the files directory. The read grant lets the installer open the file, and
     * NEW_TASK is needed because the intent starts from a context that is not an activity.
     */
    public void installApk(File file){

        //파일을 저장하고 그 파일에 접근할 수 있는 uri를 추출
        Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".fileprovider",file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(intent);
    }
}
