/*
 * Shows live wind readings for one anemometer site. Each start loads the wind thresholds from
 * Firestore, waits briefly, checks the network and creates an MQTT client for the site's broker. A
 * handler message then connects it and subscribes to the site's wind topic. Arriving messages only
 * store the latest reading and its time; a background thread turns them into UPDATE_VIEW messages
 * once a second, and the handler applies them to the views on the main thread. onStop clears the
 * views, drops queued handler work, closes the connection and interrupts the thread, so every
 * onStart repeats the whole chain from the threshold load onward.
 */
package com.privilin.preventcrashtower2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.app.utils.Logger;
import com.privilin.app.utils.NetworkUtil;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.AnemometerLayoutBinding;
import com.privilin.preventcrashtower2.databinding.WindAvgReportBinding;
import com.privilin.preventcrashtower2.databinding.WindReportBinding;
import com.privilin.preventcrashtower2.firebase.ConstValue;
import com.privilin.preventcrashtower2.model.Windinfo;
import com.privilin.preventcrashtower2.model.server_model;
import com.privilin.preventcrashtower2.model.wind_threshold_model;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class AnemometerFragment extends Fragment {

    /**
     * Size codes passed through newInstance; a smaller number means a larger view, SIZE_L = 1
     * giving the tallest layout and the largest text.
     */
    public static final int SIZE_S = 3, SIZE_M = 2, SIZE_L = 1;

    AnemometerLayoutBinding binding;
    WindReportBinding windBinding;
    WindAvgReportBinding windAvgReportBinding;

    server_model mAnemometerInfo;
    static final String TAG = AnemometerFragment.class.getSimpleName();
    wind_threshold_model windThreshold;

    /**
     * Compared as an exact string with the first field of a reading, so only the text "-1.0"
     * selects the no-data display; the update thread builds its no-data reading from this same
     * value.
     */
    public static final String NO_DATA_FOR_WINDSPEED = "-1.0";

    public static final String SITE = "site";
    public static final String IDX = "idx";

    public static final String SIZE = "size";

    /** view 업데이트를 위한 메시지 번호 */
    public static final int UPDATE_VIEW = 808;

    /** mqtt config 메시지를 전송하기 위한 메시지 번호 */
    public static final int MQTT_CONFIG = 809;

    /**
     * Created in onViewCreated on the main thread, so the messages it handles, view updates and
     * MQTT connects alike, run on the main looper.
     */
    private NonLeakHandler mWindHandler;

    private MqttAndroidClient mWindmqttClient;

    private FirebaseFirestore mFirestore;
    private CollectionReference mServerRef;

    IMqttToken mWindMqttConnection;
    UpdateThread mWindUpdateThread;
    IntervalHandler mIntervalHandler;
    int mIdx;

    int mSize = SIZE_S;

    MonitoringActivity mActivity;
    /**
     * mLatestWindInfo and mLatestUpdateTime are written by the MQTT listener and read by the
     * update thread; mIsNowWorking is true while no fresh reading is pending, which keeps the
     * thread silent until a message arrives.
     */
    Windinfo mLatestWindInfo;
    long mLatestUpdateTime = 0;
    volatile boolean mIsNowWorking = true;

    public AnemometerFragment() {
        // Required empty public constructor
    }


    /**
     * The server is stored as its string form and parsed back with Gson in onCreate, so that
     * string must be JSON that maps to server_model; idx and size are unboxed by putInt, so a null
     * for either throws.
     */
    public static AnemometerFragment newInstance(server_model server, Integer idx, Integer size) {
        AnemometerFragment fragment = new AnemometerFragment();
        Bundle args = new Bundle();
        args.putString(SITE, server.toString());
        args.putInt(IDX, idx);
        args.putInt(SIZE, size);
        fragment.setArguments(args);
        return fragment;
    }

    public int getIdx() {
        return mIdx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: mSize stays SIZE_S and mIdx stays 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mAnemometerInfo = new Gson().fromJson(bundle.getString(SITE), server_model.class);
            mIdx = bundle.getInt(IDX);
            mSize = bundle.getInt(SIZE);
        }
    }

    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX: 30 for SIZE_L, 25 for SIZE_M, 20 for
     * SIZE_S, and 25 for any other code.
     */
    int getTextSize(){
        int size = 25;
        switch(mSize){
            case SIZE_L:
                size = 30;
                break;
            case SIZE_M:
                size = 25;
                break;
            case SIZE_S:
                size = 20;
                break;
        }
        return size;
    }

    /**
     * Height in pixels for the root view: 600, 400 or 300 for SIZE_L, SIZE_M and SIZE_S.
     */
    int getHeight(){
        int height = R.dimen.width_12dp;
        switch(mSize){
            case SIZE_L:
                height = 600;
                break;
            case SIZE_M:
                height = 400;
                break;
            case SIZE_S:
                height = 300;
                break;
        }
        return height;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = AnemometerLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be MonitoringActivity or this cast throws; the activity is kept as the
        // context for colors, toasts and the MQTT client.
        mActivity = (MonitoringActivity) getActivity();

        mWindHandler = new NonLeakHandler(this);

        mFirestore = SPCApplication.getSpcAppInstance().getAnemometerFirestore();
        mServerRef = mFirestore.collection("server");

        // The wind report is bound from a view found inside the root, and the average report from
        // a view inside the wind report, so both ids must exist in those nested layouts.
        windBinding = WindReportBinding.bind(binding.getRoot().findViewById(R.id.windreport));
        windAvgReportBinding =  WindAvgReportBinding.bind(windBinding.getRoot().findViewById(R.id.windavgreport));

        windBinding.sitetitle.setText(mAnemometerInfo.getDescription());
        // Example: SIZE_M gives a root view 400 px tall, with its width matching the parent.
        binding.rootview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight()));
        binding.rootview.requestLayout();
        windBinding.tvCurrentWindSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        windAvgReportBinding.tvAvgWindSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
    }

    /**
     * Only a successful read continues to the MQTT setup; no failure listener is attached, so
     * after a failed read nothing connects until the next onStart.
     */
    void getFirestoreWindThreshold(){
        mFirestore.collection("wind_threshold")
                .document("config").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        windThreshold = documentSnapshot.toObject(wind_threshold_model.class);
                        SPCApplication.getSpcAppInstance().setDefaultWindThreshold(windThreshold);
                        startWindMqttSetup();
                    }
                });
    }

    /**
     * Expects a reading shaped as current and average speed separated by '|'; the pipe is escaped
     * because split takes a regex, in which a bare pipe would split between every character. Any
     * parse, index or null error is caught and printed, leaving the views and the update time as
     * they were.
     */
    void updateUI(String windmsg){
        String[] windinfo = windmsg.split("\\|");
        try {
            if (windinfo[0].equals(NO_DATA_FOR_WINDSPEED)) {
                windBinding.workState.setVisibility(View.GONE);
                windBinding.connetionStatus.setVisibility(View.VISIBLE);
                windBinding.connetionStatus.setTextColor(
                        ContextCompat.getColor(mActivity, com.privilin.app.R.color.yellow));
                windBinding.connetionStatus.setText(R.string.no_data_for_windspeed);
                windBinding.tvCurrentWindSpeed.setText("__");
                windAvgReportBinding.tvAvgWindSpeed.setText("__");
            } else {
                // A speed below the possible threshold gives level 0, from possible up to but
                // excluding impossible gives level 1, and anything higher gives level 2; e.g. with
                // possible 10 and impossible 15, a speed of 12.3 maps to level 1 and 15.0 to level
                // 2.
                if (windThreshold.getPossible() > (Double.valueOf(windinfo[0]))) {
                    windBinding.workState.setImageLevel(0);
                    windBinding.workState.setVisibility(View.VISIBLE);
                    windBinding.connetionStatus.setVisibility(View.GONE);
                } else if (windThreshold.getPossible() <= (Double.valueOf(windinfo[0])) && windThreshold.getImpossible() > (Double.valueOf(windinfo[0]))) {
                    windBinding.workState.setImageLevel(1);
                    windBinding.workState.setVisibility(View.VISIBLE);
                    windBinding.connetionStatus.setVisibility(View.GONE);
                } else {
                    windBinding.workState.setImageLevel(2);
                    windBinding.workState.setVisibility(View.VISIBLE);
                    windBinding.connetionStatus.setVisibility(View.GONE);
                }
                windBinding.connetionStatus.setTextColor(ContextCompat.getColor(mActivity, com.privilin.app.R.color.green));
                windBinding.connetionStatus.setText(com.privilin.app.R.string.connection_success);
                windBinding.tvCurrentWindSpeed.setText(windinfo[0]);
                // Both gauge bars take the integer part of their speed, capped at level 20: "7.9"
                // gives level 7 and "23.7" gives level 20.
                windBinding.gageBar.setImageLevel((int)Double.parseDouble(windinfo[0]) > 20 ? 20 : (int)Double.parseDouble(windinfo[0]));
                windAvgReportBinding.avgGageBar.setImageLevel((int)Double.parseDouble(windinfo[1]) > 20 ? 20 : (int)Double.parseDouble(windinfo[1]));
                windAvgReportBinding.tvAvgWindSpeed.setText(windinfo[1]);
            }
            // Stamped after either branch, for real and no-data readings alike, but skipped when
            // an error jumps to the catch.
            windBinding.updatetime.setText(ConstValue.TIME_FORMAT.format(new Date()));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Blanking the views means a restarted fragment shows nothing from before the stop until
        // new data or the no-data state is drawn.
        windBinding.workState.setVisibility(View.GONE);
        windBinding.tvCurrentWindSpeed.setText("");
        windAvgReportBinding.tvAvgWindSpeed.setText("");
        windBinding.connetionStatus.setText("");
        windBinding.gageBar.setImageLevel(0);
        windAvgReportBinding.avgGageBar.setImageLevel(0);
        // A deferred connect or config still queued would otherwise connect after the stop.
        mWindHandler.removeCallbacksAndMessages(null);
        windCloseMqtt();
        // Interrupting ends the update thread: its sleep throws InterruptedException, which run
        // catches outside its loop.
        stopWindRequestThread();
    }

    @Override
    public void onStart() {
        super.onStart();
        // With mIsNowWorking true and the time reset, the update thread sends nothing, neither an
        // old reading nor the no-data state, until a new message arrives after this start.
        mLatestUpdateTime = 0;
        mIsNowWorking = true;
        getFirestoreWindThreshold();
    }

    void startWindMqttSetup(){
        // Runs on the main looper after 500 ms, through mWindHandler so that onStop can cancel it.
        // Only exceptions thrown synchronously by windConnectMqtt reach the toast.
        mWindHandler.postDelayed(() -> {
            try {
                windConnectMqtt();
            } catch (Exception e) {
                Toast.makeText(mActivity, "MqttConnect Error", Toast.LENGTH_SHORT).show();
                Logger.e(TAG, "MqttConnect Error");
            }
        }, 500);
    }

    /**
     * Configures up to 100 outgoing messages to be kept while disconnected, persisted, and with
     * deleting of the oldest turned off, so a full buffer refuses new messages rather than
     * dropping old ones.
     */
    private DisconnectedBufferOptions getDisconnectedBufferOptions() {
        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
        disconnectedBufferOptions.setBufferEnabled(true);
        disconnectedBufferOptions.setBufferSize(100);
        disconnectedBufferOptions.setPersistBuffer(true);
        disconnectedBufferOptions.setDeleteOldestMessages(false);
        return disconnectedBufferOptions;
    }


    void mqttWindClientConfig() throws MqttException {
        // A threshold load or network check that completes after onStop must not connect.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        MqttConnectOptions options = new MqttConnectOptions();
        // Clean session off asks the broker to keep this client id's subscription across the
        // automatic reconnects that follow a first successful connect.
        options.setCleanSession(false);
        options.setAutomaticReconnect(true);
        Log.e(TAG, "Mqtt Config : " + mIdx);
        try {
            // connect is asynchronous; success or failure is reported through the listener
            // attached to the returned token.
            mWindMqttConnection = mWindmqttClient.connect(options);
            mWindMqttConnection.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e("Connect_success", mIdx + "  : Success");
                    try {
                        // Without a serial there is no topic: nothing is subscribed and the update
                        // thread is not started, so no readings are shown.
                        if(TextUtils.isEmpty(mAnemometerInfo.getSerial())) return;
                        // Subscribes at QoS 0, so a reading lost in transit is not resent; e.g. a
                        // serial of A1 gives the topic wind/A1.
                        mWindMqttConnection.getClient().subscribe("wind/" +
                                mAnemometerInfo.getSerial(), 0, new IMqttMessageListener() {
                            @Override
                            public void messageArrived(String topic, MqttMessage message) throws Exception {
                                String msg = new String(message.getPayload(), "UTF-8");
                                // The reading is set before the flags, which let the update thread read it.
                                mLatestWindInfo = SPCApplication.getSpcAppInstance().getGson()
                                        .fromJson(msg, Windinfo.class);
                                mLatestUpdateTime = SystemClock.elapsedRealtime();
                                mIsNowWorking = false;
                            }
                        });
                        // startWindRequestThread does nothing when a live update thread already
                        // exists, so at most one thread polls the readings.
                        startWindRequestThread();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // The retry is a handler message, so retries repeat every 10 s until a connect
                    // succeeds or onStop clears the queue; the lifecycle check at the top of
                    // mqttWindClientConfig also stops one that runs after the stop.
                    Log.e("connect_fail", mIdx + " : Failure " + exception.toString());
                    //연결에 실패할경우 호출된다.
                    // Automatic reconnect does not cover a first connect, so it is tried again.
                    mWindHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 10000L);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before each new connect and from onStop, so it meets clients that were never
     * connected or were already closed; every failure is caught and printed rather than thrown.
     */
    private void windCloseMqtt() {
        if (mWindmqttClient != null) {
            // Before the first config only the client is closed. The connection is cleared in
            // finally so that a failed close never blocks a later connect. The unsubscribe goes
            // out before the disconnect, which ends sending.
            if(mWindMqttConnection != null) {
                try {
                    mWindMqttConnection.getClient().unsubscribe("wind/" + mAnemometerInfo.getSerial());
                    mWindMqttConnection.getClient().disconnect();
                    mWindMqttConnection.getClient().close();
                    mWindMqttConnection = null;
                    Log.e(TAG, "closeMqtt : " + mIdx);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "closeMqtt Exception : " + mIdx);
                }finally {
                    mWindMqttConnection = null;
                }
            } else {
                try {
                    mWindmqttClient.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Closes any previous client first, then lets NetworkUtil pick the delay: with the network
     * available the MQTT_CONFIG message follows in 3 s, otherwise in 10 s. Either way a new client
     * with a freshly generated id replaces mWindmqttClient before the connect.
     */
    private void windConnectMqtt() throws Exception {
        windCloseMqtt();
        NetworkUtil.CallbackNetStatus callbackNetStatus = new NetworkUtil.CallbackNetStatus() {
            @Override
            public void onSuccess() {
                try {
                    mWindmqttClient = new MqttAndroidClient(mActivity, String.format("tcp://%s"
                            , mAnemometerInfo.getMqttip()), MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mWindHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 3000L);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed() {
                try {
                    mWindmqttClient = new MqttAndroidClient(mActivity, String.format("tcp://%s"
                            , mAnemometerInfo.getMqttip()), MqttClient.generateClientId(), Ack.AUTO_ACK, null);
                    mWindHandler.sendEmptyMessageDelayed(MQTT_CONFIG, 10000L);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
        NetworkUtil.isInternetAvailable(callbackNetStatus);
    }

    /**
     * Drops the reference only for a live thread; a finished thread stays referenced until
     * startWindRequestThread, which checks isAlive, replaces it.
     */
    void stopWindRequestThread(){
        if(mWindUpdateThread != null && mWindUpdateThread.isAlive()){
            mWindUpdateThread.interrupt();
            mWindUpdateThread = null;
        }
    }

    void startWindRequestThread(){
        if(mWindUpdateThread == null || !mWindUpdateThread.isAlive()){
            mWindUpdateThread = new UpdateThread();
            mWindUpdateThread.start();
        }
    }

    /**
     * Runs off the main thread, so it never touches views itself: it reads the shared reading once
     * a second and posts display strings to the handler.
     */
    class UpdateThread extends Thread{
        Boolean isStop = false;
        @Override
        public void run() {
            try {
                while (!currentThread().isInterrupted() && !isStop) {
                    // For 5000 ms after the last message, the latest reading is re-sent every
                    // second. Once that window passes, one no-data reading is sent, built from two
                    // NO_DATA_FOR_WINDSPEED values. mIsNowWorking then becomes true so the
                    // no-data reading is not repeated until new data arrives.
                    if(SystemClock.elapsedRealtime() < (mLatestUpdateTime + 5000) && !mIsNowWorking) {
                        // Example: a message at elapsed time 100000 ms is re-sent on every tick
                        // before 105000 ms; the first tick at or after 105000 ms sends the no-data
                        // reading instead.
                        mWindHandler.sendMessage(mWindHandler.obtainMessage(UPDATE_VIEW, mLatestWindInfo.getWindInfoMsg()));
                    }else {
                        if(!mIsNowWorking) {
                            List<String> list = new ArrayList<>();
                            list.add(NO_DATA_FOR_WINDSPEED);
                            list.add(NO_DATA_FOR_WINDSPEED);
                            Windinfo windinfo = new Windinfo();
                            windinfo.setWindInfo(list);
                            mWindHandler.sendMessage(mWindHandler.obtainMessage(UPDATE_VIEW, windinfo.getWindInfoMsg()));
                            mIsNowWorking = true;
                        }
                    }
                    Thread.sleep(1000);
                }
            }catch(Exception e){
                isStop = true;
                e.printStackTrace();
            }finally{
                Logger.e(TAG, "View Update 쓰레드 종료");
            }
        }
    }

    /**
     * Static, with only a weak reference, so queued messages do not keep the fragment alive;
     * messages for a fragment already collected are ignored.
     */
    private static final class NonLeakHandler extends Handler {

        private final WeakReference<AnemometerFragment> ref;

        public NonLeakHandler(final AnemometerFragment reference) {
            ref = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            final AnemometerFragment fragment = ref.get();

            if (fragment != null) {
                switch (msg.what) {
                    case UPDATE_VIEW:
                        // UPDATE_VIEW carries in obj the display string built by the update
                        // thread.
                        fragment.updateUI((String)msg.obj);
                        return;
                    case MQTT_CONFIG:
                        try {
                            // MQTT_CONFIG runs the connect step; a message that arrives after
                            // onStop returns there without connecting, because of its lifecycle
                            // check.
                            fragment.mqttWindClientConfig();
                        } catch (MqttException e) {
                            e.printStackTrace();
                        }
                    default:
                        break;
                }
            }
        }
    }
}
