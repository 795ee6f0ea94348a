/*
 * Shows the switches of one site in a grid and keeps their status in step with MQTT messages.
 * onStart loads the site's device documents from Firestore; a non-empty list goes into the
 * adapter, and after 500 ms an MQTT client is built and a deferred MQTT_CONFIG message connects
 * it. On connect it subscribes to one topic per switch IMEI, and the listeners record each status
 * with its arrival time in mMsgMap. A background thread scans that map every 10 s and posts status
 * changes to the UI thread; onStop cancels queued work, closes MQTT and stops the thread.
 */
package com.privilin.preventcrashtower2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.app.recyclerview.decoration.SpacesItemDecoration;
import com.privilin.app.utils.Logger;
import com.privilin.app.utils.NetworkUtil;
import com.privilin.preventcrashtower2.adapter.DeviceAdapter;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.RemoteSwitchFragBinding;
import com.privilin.preventcrashtower2.model.RemoteSwitchMsgModel;
import com.privilin.preventcrashtower2.model.SwitchModel;
import com.privilin.preventcrashtower2.model.server_model;
import com.privilin.preventcrashtower2.model.status_type;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class RemoteSwitchFragment extends Fragment {
    public static final String IDX = "idx";
    /**
     * Bundle keys for the site JSON, the slot index and the size class, all read back in onCreate.
     */
    public static final String SITE = "site";
    public static final String SIZE = "size";
    static final String TAG = "RemoteSwitchFragment";
    /**
     * Message codes handled by NonLeakHandler: UPDATE_VIEW passes a String to updateUI,
     * MQTT_CONFIG runs mqttClientConfig.
     */
    public static final int UPDATE_VIEW = 808;
    public static final int MQTT_CONFIG = 809;

    RemoteSwitchFragBinding binding;
    MonitoringActivity mActivity;
    server_model mSiteInfo;
    /**
     * Token of the current connect; its client is what CloseMqtt unsubscribes, disconnects and
     * closes, and it is null when no connect is open.
     */
    IMqttToken mMqttConnection;

    private FirebaseFirestore mFirestore;
    boolean mIsNowWorking = true;
    List<String> mSubscribeTopics;
    IntervalHandler mIntervalHandler;
    List<SwitchModel> mSwitches;
    UpdateThread mUpdateThread;
    /**
     * Size class from the arguments; 1, 2 and 3 pick the text size, height and column count below,
     * and the value also goes to DeviceAdapter.
     */
    int mSize = 3;
    public RemoteSwitchFragment() {
        // Required empty public constructor
    }

    private MqttAndroidClient mMqttClient;
    /**
     * Latest status and arrival time per IMEI, seeded on connect, overwritten by the MQTT
     * listeners and read by UpdateThread.
     */
    Map<String, RemoteSwitchMsgModel> mMsgMap;
    GridLayoutManager mGridLayoutManager;

    public static RemoteSwitchFragment newInstance(server_model site, Integer idx, Integer size) {
        RemoteSwitchFragment fragment = new RemoteSwitchFragment();
        Bundle args = new Bundle();
        // The site travels in its toString form, which onCreate parses with Gson into a
        // server_model, so toString has to produce JSON that Gson can read.
        args.putString(SITE, site.toString());
        args.putInt(IDX, idx);
        args.putInt(SIZE, size);

        fragment.setArguments(args);
        return fragment;
    }

    public int getIdx() {
        return mIdx;
    }

    int mIdx;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            mSiteInfo = new Gson().fromJson(args.getString(SITE), server_model.class);
            mIdx = args.getInt(IDX);
            mSize = args.getInt(SIZE);
        }

        mSwitches = new ArrayList<>();
        mSubscribeTopics = new ArrayList<>();
        // Written on the main thread while the update thread reads it.
        mMsgMap = Collections.synchronizedMap(new HashMap<>());
        // The adapter is built here, before any view exists, so it lives as long as the fragment
        // and is set on the RecyclerView again after each device load.
        mDeviceAdapter = new DeviceAdapter(mSize);
    }

    private NonLeakHandler mHandler;
    DeviceAdapter mDeviceAdapter;

    long mLatestUpdateTime = 0;

    /**
     * Created in onViewCreated on the main thread, so its messages and posted runnables run there;
     * it holds the fragment only weakly, and messages that arrive after the fragment is collected
     * are dropped.
     */
    private static final class NonLeakHandler extends Handler {
        private final WeakReference<RemoteSwitchFragment> ref;

        public NonLeakHandler(RemoteSwitchFragment fragment) {
            this.ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RemoteSwitchFragment fragment = ref.get();

            if (fragment != null) {
                switch (msg.what) {
                    case UPDATE_VIEW:
                        fragment.updateUI((String) msg.obj);
                        break;
                    case MQTT_CONFIG:
                        try {
                            // Runs on the main thread; an MqttException here is only printed.
                            fragment.mqttClientConfig();
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    int getTextSize(){
        // Pixel text size for the site name: size 1 gives 30, 2 gives 25, 3 gives 20, and any
        // other value keeps 25.
        int textSize = 25;
        switch (mSize) {
            case 1:
                textSize = 30;
                break;
            case 2:
                textSize = 25;
                break;
            case 3:
                textSize = 20;
                break;
        }

        return textSize;
    }

    int getHeight(){
        // Sizes 1, 2 and 3 give 600, 400 and 300; any other size returns the initial value
        // unchanged.
        int height = R.dimen.width_12dp;

        switch (mSize) {
            case 1:
                height = 600;
                break;
            case 2:
                height = 400;
                break;
            case 3:
                height = 300;
                break;
        }

        return height;
    }

    int getColumnCount(){
        // Grid columns: size 3 gives 5, every other size gives 4.
        int columnCount = 4;
        switch (mSize) {
            case 1:
                columnCount = 4;
                break;
            case 2:
                columnCount = 4;
                break;
            case 3:
                columnCount = 5;
                break;
        }

        return columnCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RemoteSwitchFragBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    void getFirestoreDevices() {
        // Name and text size are set on every start, before the device query answers.
        binding.siteName.setText(mSiteInfo.getDescription());
        binding.siteName.setTextSize(TypedValue.COMPLEX_UNIT_PX ,getTextSize());
        // Only a success listener is attached, so a failed query leaves the grid and MQTT
        // untouched; at most 200 device documents are read.
        mFirestore.collection("site").document(mSiteInfo.getId()).collection("device").limit(200).get().addOnSuccessListener(snapshot -> {
            List<SwitchModel> switches = new ArrayList<>();
            if (snapshot != null && snapshot.size() > 0) {
                for (DocumentSnapshot documentSnapshot : snapshot.getDocuments()) {
                    SwitchModel switchModel = documentSnapshot.toObject(SwitchModel.class);
                    switchModel.setId(documentSnapshot.getId());
                    switches.add(switchModel);
                }
            }
            // The list is replaced as a whole only when the query found devices, so an empty
            // result keeps the switches of an earlier load and just shows a toast.
            if (switches.size() > 0) {
                mSwitches.clear();
                mSwitches.addAll(switches);
                mDeviceAdapter.setList(mSwitches);
                binding.recyclerView.setAdapter(mDeviceAdapter);
                // MQTT setup starts only after the switches are known, since the subscriptions are
                // built from mSwitches.
                startMqttSetup();
            } else {
                Toast.makeText(getActivity(), R.string.empty_towers, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (MonitoringActivity) getActivity();
        // The handler and Firestore instance are set here, so onStart, which follows
        // onViewCreated, can use them.
        mHandler = new NonLeakHandler(this);
        mFirestore = SPCApplication.getSpcAppInstance().getRemoteSwitchFirestore();

        mGridLayoutManager = new GridLayoutManager(getActivity(), getColumnCount());
        binding.recyclerView.setLayoutManager(mGridLayoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(1));

    }


    @Override
    public void onStop() {
        super.onStop();
        // A deferred connect or config still queued would otherwise connect after the stop.
        mHandler.removeCallbacksAndMessages(null);
        CloseMqtt();
       // Interrupting the thread wakes it from its sleep and ends its loop.
       stopUpdateThread();
    }


    @Override
    public void onStart() {
        super.onStart();
        mLatestUpdateTime = 0;
        mIsNowWorking = true;
        // Each start begins a fresh load, so the switches reach MQTT again after every stop.
        getFirestoreDevices();
    }

    void startMqttSetup() {
        // The connect is deferred 500 ms through mHandler, so onStop can still cancel it; a
        // failure to start it shows a toast.
        mHandler.postDelayed(() -> {
            try {
                ConnectMqtt();
            } catch (Exception e) {
                Toast.makeText(mActivity, "MqttConnect Error", Toast.LENGTH_SHORT).show();
                Logger.e(TAG, "MqttConnect Error");
            }
        }, 500);
    }

    private DisconnectedBufferOptions getDisconnectedBufferOptions() {
        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
        disconnectedBufferOptions.setBufferEnabled(true);
        disconnectedBufferOptions.setBufferSize(100);
        disconnectedBufferOptions.setPersistBuffer(true);
        disconnectedBufferOptions.setDeleteOldestMessages(false);
        return disconnectedBufferOptions;
    }

    void mqttClientConfig() throws MqttException {
        // A device query or network check that completes after onStop must not connect.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        MqttConnectOptions options = new MqttConnectOptions();
        // With a persistent session and automatic reconnect, a dropped link is restored by the
        // client library without going through this method again.
        options.setCleanSession(false);
        options.setAutomaticReconnect(true);
        Log.e(TAG, "Mqtt Config : " + mIdx);
        try {
            // An exception thrown by connect itself is only printed, with no retry; the retry
            // below covers only a connect that reports failure.
            mMqttConnection = mMqttClient.connect(options);
            mMqttConnection.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Log.e("Connect_success", mIdx + "  : Success");
                    try {
                        // Topics and the map are rebuilt from mSwitches on each successful connect
                        // made here, so a later connect does not pile up stale entries.
                        mSubscribeTopics.clear();
                        mMsgMap.clear();
                        for (SwitchModel switchModel : mSwitches) {
                            mSubscribeTopics.add(String.format("%s/%s", "light", switchModel.getImei()));
                            // Every switch starts as OFF stamped with the current time, so it
                            // counts as live for three minutes before a silent one turns NO_LINK.
                            RemoteSwitchMsgModel model = new RemoteSwitchMsgModel(status_type.OFF.getStatus(), SystemClock.elapsedRealtime());
                            mMsgMap.put(switchModel.getImei(), model);

                            // QoS 0 subscription; the listener keys each update by the IMEI of the
                            // captured switch, not by the topic it arrived on.
                            mMqttConnection.getClient().subscribe(String.format("%s/%s", "light",
                                    switchModel.getImei()),
                                    0, new IMqttMessageListener() {
                                        @Override
                                        public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                                            String jsonString = new String(mqttMessage.getPayload(),"UTF-8");
                                            // The payload must be JSON with an integer status
                                            // field; anything else throws out of messageArrived
                                            // and no status is recorded.
                                            JSONObject  jsonObject = new JSONObject(jsonString);
                                           RemoteSwitchMsgModel model = new RemoteSwitchMsgModel( jsonObject.getInt("status"), SystemClock.elapsedRealtime());
                                            mMsgMap.put(switchModel.getImei(), model);
                                        }
                                    });
                            // Called once per switch, but it starts a thread only when none is
                            // alive, so one thread serves them all.
                            startUpdateThread();
                        }
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    Log.e("connect_fail", mIdx + " : Failure " + throwable.toString());
                    // Automatic reconnect does not cover a first connect, so it is tried again.
                    mHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 10000);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void CloseMqtt() {
        if (mMqttClient != null && mMqttConnection != null) {
            try {
                // The unsubscribe goes out before the disconnect, which ends sending.
                mMqttConnection.getClient().unsubscribe(
                        mSubscribeTopics.toArray(new String[mSubscribeTopics.size()])
                );
                mMqttConnection.getClient().disconnect();
                mMqttConnection.getClient().close();
                mMqttConnection = null;
                Log.e(TAG, "closeMqtt : " + mIdx);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "closeMqtt Exception : " + mIdx);
            } finally {
                // The finally clears the token even when unsubscribe or disconnect throws, so the
                // next close does not reuse it.
                mMqttConnection = null;
            }
        } else if (mMqttClient != null) {
            // A client that never connected is closed alone.
            try {
                mMqttClient.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void ConnectMqtt() throws Exception {
        // Any earlier client is closed before a new one replaces mMqttClient.
        CloseMqtt();
        NetworkUtil.isInternetAvailable(new NetworkUtil.CallbackNetStatus() {
            @Override
            public void onSuccess() {
                try {
                    // Each client gets a fresh random client id and a broker from the
                    // switch.mqtt.broker system property or its default; with the network up,
                    // configuration follows after 3 s.
                    mMqttClient =
                            new MqttAndroidClient(mActivity, String.format("tcp://%s", System.getProperty("switch.mqtt.broker", "203.0.113.20:1883")),
                                    MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                try {
                    // Without a network the client is still built, and the connect waits 10 s
                    // instead.
                    mMqttClient =
                            new MqttAndroidClient(mActivity, String.format("tcp://%s", System.getProperty("switch.mqtt.broker", "203.0.113.20:1883")),
                                    MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    void updateUI(String jsonData) {
    }



    void stopUpdateThread() {
        // The reference is dropped so startUpdateThread makes a new thread on the next connect.
        if (mUpdateThread != null && mUpdateThread.isAlive()) {
            mUpdateThread.interrupt();
            mUpdateThread = null;
        }
    }

    void startUpdateThread() {
        // A thread that is still alive is reused rather than doubled.
        if (mUpdateThread == null || !mUpdateThread.isAlive()) {
            mUpdateThread = new UpdateThread();
            mUpdateThread.start();
        }
    }

    class UpdateThread extends Thread {
        /**
         * Set when the loop ends by an exception, interrupts included.
         */
        Boolean isStop = false;

        public UpdateThread() {
        }

        @Override
        public void run() {
            try {
                while (!Thread.currentThread().isInterrupted()&& !isStop) {
                    long elapsed = SystemClock.elapsedRealtime();
                    // The keys are copied first because iterating a synchronized map's key set
                    // while MQTT listeners write to it could throw
                    // ConcurrentModificationException.
                    List<String> keys = new ArrayList<>(mMsgMap.keySet());
                    for (String key : keys) {
                        RemoteSwitchMsgModel value = mMsgMap.get(key);
                        // A reconnect may clear the map since the keys were copied.
                        if (value == null) continue;
                        // Messages older than three minutes mark the switch as unlinked
                        if (elapsed < (value.getLatestTime() + 180000)) {
                            // A fresh value is applied only when it maps to a different status,
                            // which saves an adapter refresh on each 10 s pass.
                            for (int index = 0; index < mSwitches.size(); index++) {
                                SwitchModel switchModel = mSwitches.get(index);
                                if (switchModel.getImei().equalsIgnoreCase(key)) {
                                    Log.e(TAG, "update : " + switchModel.getImei() + "/" + switchModel.getDescription() + " , status : " + value.getStatus());
                                    if (mSwitches.get(index).getStatus() != status_type.valueOfDescription(value.getStatus())) {
                                        int switchIndex = index;
                                        // The change and notifyItemChanged run together on the UI
                                        // thread, where the adapter has to be updated.
                                        getActivity().runOnUiThread(() -> {
                                            mSwitches.get(switchIndex).setStatus(status_type.valueOfDescription(value.getStatus()));
                                            mDeviceAdapter.notifyItemChanged(switchIndex);
                                        });

                                    }
                                    // Only the first switch whose IMEI matches, compared without
                                    // case, is updated.
                                    break;
                                }
                            }
                        } else {
                            // Worked timing: with the last message at 1,000,000 ms elapsed
                            // realtime, a pass at 1,180,000 or later marks NO_LINK; with passes
                            // every 10 s, that happens 180 to 190 s after the message.
                            for (int index = 0; index < mSwitches.size(); index++) {
                                SwitchModel switchModel = mSwitches.get(index);
                                if (switchModel.getImei().equalsIgnoreCase(key)) {
                                    Log.e(TAG, "update : " + switchModel.getImei() + "/" + switchModel.getDescription() + " , status : " + value.getStatus());
                                    // A switch in Error keeps that state even when its messages
                                    // stop.
                                    if (mSwitches.get(index).getStatus() != status_type.Error) {
                                        int switchIndex = index;
                                        getActivity().runOnUiThread(() -> {
                                            mSwitches.get(switchIndex).setStatus(status_type.NO_LINK);
                                            mDeviceAdapter.notifyItemChanged(switchIndex);
                                        });
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // 10 s between passes; an interrupt during the sleep throws and ends the
                    // thread.
                    Thread.sleep(10 * 1000);
                }
            } catch (Exception e) {
                isStop = true;
                e.printStackTrace();
            } finally {
                Logger.e(TAG, "View Update 쓰레드 종료");
            }
        }
    }
}
