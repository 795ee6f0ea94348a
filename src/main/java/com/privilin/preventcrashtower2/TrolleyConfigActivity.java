/*
 * A trolley calibration screen that writes framed six-byte commands to the USB serial service and
 * logs each frame on screen with a timestamp. The buttons queue message codes on an
 * IntervalHandler, whose callback builds the calibration-start, set-origin and distance-request
 * frames with make_payload_native and writes them. A background SensorRequestThread instead polls
 * using the shared static mTrolleyCmdPayload filled in by make_payload. The tower arrives as JSON
 * in the "tower_bundle" extra, which also triggers an MQTT connection to the site's server. Save
 * writes the tower back to the matching document taken from a Firestore snapshot listener, and
 * incoming USB messages are parsed as SensorResponse and only logged.
 */
package com.privilin.preventcrashtower2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.privilin.app.Handler.IntervalHandler;
import com.privilin.app.utils.ValueOf;
import com.privilin.preventcrashtower2.UsbInterface.MsgHandler.OnReceivedusbStatusIf;
import com.privilin.preventcrashtower2.UsbInterface.service.UsbService;
import com.privilin.preventcrashtower2.application.SPCApplication;
import com.privilin.preventcrashtower2.databinding.TrolleyConfigBinding;
import com.privilin.preventcrashtower2.model.SensorResponse;
import com.privilin.preventcrashtower2.model.SiteModel;
import com.privilin.preventcrashtower2.model.TowerInfo;
import com.privilin.preventcrashtower2.model.TowerValue;
import com.privilin.preventcrashtower2.system.SiteSystem;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class TrolleyConfigActivity extends UsbListenerActivity implements OnReceivedusbStatusIf {

    private static final String TAG = TrolleyConfigActivity.class.getSimpleName();
    public static final String TOWER_INFO_BUNDLE = "tower_bundle";
    public static final String IS_USB_READY = "is_usb_ready";
    /**
     * These are message codes for the IntervalHandler callback in onCreate; each one selects which
     * frame the callback builds and writes.
     */
    static final int TROLLEY_CALIBRATION_START = 750;
    static final int TROLLEY_SET_ORIGIN = 751;
    static final int TROLLEY_CALIBRATION_COMPLETED = 752;
    static final int TROLLEY_REQUEST_DISTANCE = 753;
    TrolleyConfigBinding binding;
    TowerInfo mTowerInfo;
    TowerValue mTowerValue;

    private MqttClient mqttClient;
    private SensorRequestThread mSensorRequestThread;
    SiteModel mSiteModel;
    IntervalHandler mIntervalHandler;

    private FirebaseFirestore mFirestore;
    CollectionReference mSiteCollectionRef;
    DocumentReference mSiteDocRef;
    List<DocumentSnapshot> mTowerDocs;
    boolean mIsUsbReady;
    int mLatestCount = -99;
    /**
     * Frame layout: byte 0 is START_CODE, byte 1 is a length byte (5), byte 2 is the address, byte
     * 3 the command, byte 4 the parameter and byte 5 the checksum of bytes 1 to 4.
     */
    public static final byte START_CODE = 0x1c;
    public static final byte ADDRESS_CODE = 0x2;
    static final int mPayloadDataStart = 1;
    static final int mCmdPos = 3;
    static final int mDataPos = 4;
    static final int mCheckSumPos = 5;
    /**
     * This buffer is static and is shared by every instance and by the polling thread.
     * make_payload overwrites bytes 3 to 5 in place, and byte 1 stays mCheckSumPos, which is 5.
     */
    static byte[] mTrolleyCmdPayload = {START_CODE, mCheckSumPos, ADDRESS_CODE, 0x00, 0, 0};
    /**
     * Each constant holds the byte written at frame position 3.
     */
    public enum CommandCode {

        SET_ORIGIN(0x00),
        CAL_START(0x01),
        RESET(0x02),
        REQ_TROLLEY_DISTANCE(0x04),
        SET_OFFSET(0x06),
        SET_JIB(0x07),
        SET_JIB_AND_OFFSET(0x08);
        final byte command;
        CommandCode(int command) {
            this.command = (byte) command;
        }
        public byte getCmd() { return command; }
        /**
         * This is the reverse lookup from a received command byte to its constant, matched on the
         * "command" field through ValueOf.
         */
        public static CommandCode valueOfDescription(byte description) {
            return (CommandCode) ValueOf.valueOf(CommandCode.class, "command", description);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPCApplication.getSpcAppInstance().getIsTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The window resizes when the keyboard opens, so the input fields and the log stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = TrolleyConfigBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        mSiteModel = SiteSystem.getSiteSystemInstance().getSiteInfo();

        // This runs after the binding is inflated and mSiteModel is loaded, because updateView
        // uses the binding and connectMqtt reads the site's MQTT server.
        intentsAction(getIntent());

        mIntervalHandler = new IntervalHandler(msg -> {
            String message = "";
            if (msg.what == TROLLEY_CALIBRATION_START) {
                // bit0: 역방향, bit4: 최대 카운트 입력 여부
                int direction = (binding.dirBackward.isChecked()) ?  0x01 : 0x00;
                boolean setOffset = !TextUtils.isEmpty(binding.editMaxCount.getText()) && !binding.editMaxCount.getText().toString().equals("0");
                if (setOffset) direction |= (0x01 << 4);
                // Example: CAL_START with 0x11 gives the payload {5, 2, 1, 0x11}. Its checksum is
                // 5+2+1+17 = 25 = 0x19, so the frame is 1c 05 02 01 11 19.
                byte [] cmd = make_payload_native(CommandCode.CAL_START, (byte) (direction & 0xff));
                for (byte d : cmd) message += String.format("0x%x ", d);
                addLog(message, com.privilin.app.R.color.orangeRed);

                getUsbService().write(cmd);
                return true;
            } else if (msg.what == TROLLEY_SET_ORIGIN) {
                byte [] cmd = make_payload_native(CommandCode.SET_ORIGIN, (byte) (0x00 & 0xff));
                for (byte d : cmd) message += String.format("0x%x ", d);
                addLog(message, com.privilin.app.R.color.orangeRed);

                getUsbService().write(cmd);
                return true;
            } else if (msg.what == TROLLEY_CALIBRATION_COMPLETED) {
                // The set-end button sends REQ_TROLLEY_DISTANCE with parameter 0; there is no
                // separate completion command.
                byte [] cmd = make_payload_native(CommandCode.REQ_TROLLEY_DISTANCE, (byte) (0x00 & 0xff));
                for (byte d : cmd) message += String.format("0x%x ", d);
                addLog(message, com.privilin.app.R.color.orangeRed);
                getUsbService().write(cmd);
                return true;
            } else if (msg.what == TROLLEY_REQUEST_DISTANCE) {

                return true;
            }
            return false;
        });

        mFirestore = SPCApplication.getAppInstance().getFirestore();
        mSiteCollectionRef = mFirestore.collection("site");
        // The site is found by its "siteId" field rather than by document id, and the first match
        // is used. The snapshot listener then keeps mTowerDocs current in towerNo order for Save.
        // Until the first snapshot arrives, mTowerDocs stays null.
        mSiteCollectionRef.whereEqualTo("siteId", mSiteModel.getSiteId())
                .get()
                .addOnSuccessListener(snapshot -> {
                    mSiteDocRef = snapshot.getDocuments().get(0).getReference();
                    mSiteDocRef.collection("tower")
                            .orderBy("towerNo", Query.Direction.ASCENDING)
                            .addSnapshotListener((value, error) -> {
                                if (value != null)
                                    mTowerDocs = value.getDocuments();
                            });
                });

        // The keyboard is hidden before finishing so it does not stay up over the previous screen.
        binding.exit.setOnClickListener( v -> {
            hideKeyboard();
            finish();
        });
    }

    /**
     * The signed bytes are summed into an int and only the low 8 bits are kept, which equals the
     * unsigned sum modulo 256. For example, {5, 2, 4, 3} sums to 14, giving 0x0e.
     */
    byte checksum(byte[] payload_bytes) {
        int checksum = 0x0;

        for (int i = 0; i < payload_bytes.length; i++) {
            checksum += payload_bytes[i];
        }
        return (byte) (checksum & 0xff);
    }
    /*
    payload[3] = command;
    payload[4] = param;
    payload[5] = checksum (payload[1] ~ payload[4]);
     */
    void make_payload(CommandCode command, byte param) {
        // This fills the shared static frame in place and uses the same checksum rule as
        // make_payload_native over indices 1 to 4. Example: REQ_TROLLEY_DISTANCE with count 3
        // gives 5+2+4+3 = 14, so the frame is 1c 05 02 04 03 0e.
        mTrolleyCmdPayload[mCmdPos] = command.getCmd();
        mTrolleyCmdPayload[mDataPos] = param;

        int checksum = 0x0;

        for (int i = mPayloadDataStart; i < mCheckSumPos; i++) {
            checksum += mTrolleyCmdPayload[i];
        }
        mTrolleyCmdPayload[mCheckSumPos] = (byte) (checksum & 0xff);
    }
    byte[] make_payload_native(CommandCode command, byte param) {
        // The length byte is mTrolleyCmdPayload.length - 1, which is 5. Each call builds a new
        // array, so frames from the handler never touch the polling thread's shared buffer.
        byte [] payload = { (byte) (mTrolleyCmdPayload.length - 1) , ADDRESS_CODE, command.getCmd() , param};
        byte checksum = checksum(payload);
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put(START_CODE);
        byteBuffer.put(payload);
        byteBuffer.put(checksum);
        byte[] cmd = byteBuffer.array();
        byteBuffer.clear();
        return cmd;
    }
    void intentsAction(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra(IS_USB_READY) && intent.getBooleanExtra(IS_USB_READY, false))  {
                mIsUsbReady = true;
            }

            if (intent.hasExtra(TOWER_INFO_BUNDLE)) {
                // An empty extra leaves mTowerInfo null, so updateView returns without wiring any
                // button. The MQTT connection is still attempted.
                if (!TextUtils.isEmpty(intent.getStringExtra(TOWER_INFO_BUNDLE))) {
                    mTowerInfo = new Gson().fromJson(intent.getStringExtra(TOWER_INFO_BUNDLE), TowerInfo.class);
                    mTowerValue = mTowerInfo.getTowerValue();
                }
                updateView();
                try {
                    // Connection errors are caught and printed, so the screen still opens when the
                    // MQTT server cannot be reached.
                    connectMqtt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The USB service is bound in onStart and unbound here, so USB writes only work while the
        // screen is visible.
        serviceUnbind();
    }

    @Override
    protected void onStart() {
        super.onStart();
        serviceBind();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The polling thread writes to USB and holds this screen, so it ends with the screen.
        stopRequestThread();
    }

    void updateView() {
        // Without both a tower and a site, none of the buttons get listeners.
        if (mTowerInfo == null || mSiteModel == null) return;

        binding.towername.setText(getString(R.string.tower_format, mTowerInfo.getId(), getString(R.string.trolley_config)));

        binding.calStart.setOnClickListener( v -> {
            // The button only queues the code with an interval of 100; the handler callback in
            // onCreate builds and writes the frame.
            mIntervalHandler.sendTimeIntervalMessgae(TROLLEY_CALIBRATION_START, 100);
        });

        binding.setOrgin.setOnClickListener(v -> {
            mIntervalHandler.sendTimeIntervalMessgae(TROLLEY_SET_ORIGIN, 100);
        });

        binding.setEnd.setOnClickListener( v -> {
            mIntervalHandler.sendTimeIntervalMessgae(TROLLEY_CALIBRATION_COMPLETED, 100);
        });

        binding.reqDistanceStart.setOnClickListener( v -> {
            startRequestThread();
        });
        binding.reqDistanceStop.setOnClickListener( v -> {
           stopRequestThread();
        });
        binding.clearText.setOnClickListener( v -> {
            binding.content.removeAllViews();
        });

        binding.dirForward.setOnClickListener(radioButtonClickListener);
        binding.dirBackward.setOnClickListener(radioButtonClickListener);

        binding.save.setOnClickListener(v -> {
            // The document is matched on the tower's towerNo. A null result, because snapshots
            // have not loaded or nothing matched, shows the failure toast.
            DocumentReference towerDocRef = getFindTowerDocReference(mTowerInfo.getTowerNo());
            if (towerDocRef == null) {
                Toast.makeText(TrolleyConfigActivity.this, "저장실패 ", Toast.LENGTH_SHORT).show();
                return;
            }
            // set() replaces the whole tower document with the fields of mTowerInfo, and the toast
            // reports the task outcome.
            towerDocRef.set(mTowerInfo).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    runOnUiThread(() -> Toast.makeText(TrolleyConfigActivity.this, "저장완료", Toast.LENGTH_SHORT).show());
                } else {
                    runOnUiThread(() -> Toast.makeText(TrolleyConfigActivity.this, "저장실패 ", Toast.LENGTH_SHORT).show());
                }
            });
        });

    }
    /**
     * Compares with the numeric towerNo field of the documents loaded from the snapshot listener.
     * Returns null when no document matches or no snapshot has arrived yet.
     */
    public DocumentReference getFindTowerDocReference (int towerNo) {
        if (mTowerDocs == null)
            return null;
        for (DocumentSnapshot doc : mTowerDocs) {
            // getLong returns a Long, which is unboxed here to compare with the int towerNo.
            if (towerNo == doc.getLong("towerNo")) {
                return doc.getReference();
            }
        }
        return null;
    }
    View.OnClickListener radioButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
        }
    };

    /**
     * This listener forces exactly one of the two direction buttons to be checked, matching the
     * chosen id.
     */
    RadioGroup.OnCheckedChangeListener radioGroupButtonChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.dirForward) {
                binding.dirForward .setChecked(true);
                binding.dirBackward.setChecked(false);
            } else  if (checkedId == R.id.dirBackward) {
                binding.dirForward .setChecked(false);
                binding.dirBackward.setChecked(true);
            }
        }
    };
    @Override
    protected OnReceivedusbStatusIf getUsbCallback() {
        // Returning this routes the USB callbacks of UsbListenerActivity to this screen.
        return this;
    }

    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();

        if (view != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    @Override
    public void onUpdateMsg(String msg) {
        try {
            // msg is expected to be SensorResponse JSON. The address, command and each response
            // value are logged in hex, and parse errors are caught and printed.
            SensorResponse sensorResponse = SPCApplication.getAppInstance().getGson().fromJson(msg, SensorResponse.class);
            List<Integer> sensorData = sensorResponse.getResponse();
            String message = "";
            Log.e(TAG, String.format("Address Code : 0x%x, Command : 0x%x", sensorResponse.getAddrss_code(), sensorResponse.getCommand()));
            for (int d : sensorData) {
                message += String.format("0x%x ", d);
            }
            Log.e(TAG, String.format("Response Data : %s", message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void stopRequestThread() {
        // interrupt() ends the loop either through its interrupted check or through sleep
        // throwing, which the outer catch handles. Clearing the field lets startRequestThread
        // create a fresh thread.
        if (mSensorRequestThread != null && mSensorRequestThread.isAlive()) {
            mSensorRequestThread.interrupt();
            mSensorRequestThread = null;
        }
    }

    void startRequestThread() {
        // Any earlier poller is stopped first, so only one thread writes distance requests at a
        // time.
        if (mSensorRequestThread != null)
            stopRequestThread();

        mSensorRequestThread = new SensorRequestThread();
        mSensorRequestThread.start();
    }
    @Override
    public void usb_permission(boolean usb_permission) {
        // When permission is denied, the service is asked to search for a serial device again.
        if (!usb_permission) {
            getUsbService().findSerialPortDevice();
        }
    }
    @Override
    public void usb_ready() {
    }
    @Override
    public void usb_diconnected() {
    }
    class SensorRequestThread extends Thread {
        UsbService usbService;
        List<byte[]> CmdList;
        Boolean isStop = false;
        public SensorRequestThread() {
            // The service is captured once, when the thread is constructed.
            this.usbService = getUsbService();
        }
        @Override
        public void run() {
            int sendCount = 1;
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    if (isStop) {
                        return;
                    }
                    if (usbService != null) {
                        try {
                            // sendCount is sent as the request parameter and cycles from 1 to 127,
                            // then back to 1, so it always stays a positive signed byte.
                            make_payload(CommandCode.REQ_TROLLEY_DISTANCE, (byte) sendCount);
                            runOnUiThread(() -> {
                                String message = "";
                                for (byte d : mTrolleyCmdPayload) message += String.format("0x%x ", d);
                                addLog(message, com.privilin.app.R.color.orangeRed);
                            });


                            // The same shared static buffer that make_payload just filled is
                            // written.
                            usbService.write(mTrolleyCmdPayload);
                            if (sendCount < 127) sendCount++; else sendCount = 1;

                        } catch (Exception e) {
                        }

                        // The sleep time in milliseconds comes from editPeriodPolling, with 500
                        // when the field is empty. Text that is not a number throws, and the outer
                        // catch then ends the thread.
                        Thread.sleep(TextUtils.isEmpty(binding.editPeriodPolling.getText()) ? 500 : Integer.valueOf(binding.editPeriodPolling.getText().toString()));
                    }

                }

            } catch (Exception e) {
                // Any escaping exception, including the InterruptedException from sleep, marks the
                // thread stopped and ends the loop.
                isStop = true;
                e.printStackTrace();
            } finally {
                Log.e(TAG, "센서 조회 쓰레드 종료");
            }
        }
    }
    void addLog(String log, int color) {
        try {
            // Each log entry is a new TextView appended to the content layout, prefixed with an
            // HH:mm:ss time. Errors are swallowed, so logging never interrupts a send.
            TextView textView = new TextView(this, null, 0, com.privilin.app.R.style.AppTheme_Body2);
            textView.setTextColor(ContextCompat.getColor(this, color));
            String timeStr = new SimpleDateFormat("HH:mm:ss",  Locale.KOREA).format(new Date());
            textView.setText(timeStr + ":   " + log);
            binding.content.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Scrolling is posted so it runs after the new line is laid out and the newest entry
            // is visible.
            binding.logScrollview.post(() -> {
                binding.logScrollview.fullScroll(View.FOCUS_DOWN);
            });
        } catch (Exception e) {}
    }

    void mqttClientConfig() throws MqttException {
        // The session is clean, the client reconnects automatically and the connection timeout is
        // 5 seconds. connectWithResult blocks until the broker answers or the timeout is reached.
        MqttConnectOptions conOpt = new MqttConnectOptions();
        conOpt.setCleanSession(true);
        conOpt.setAutomaticReconnect(true);
        conOpt.setConnectionTimeout(5);
        mqttClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {

            }
            @Override
            public void connectionLost(Throwable throwable) {
                Log.e(TAG, "Mqtt Lost");
            }
            @Override
            public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
                final String payload = new String(mqttMessage.getPayload(), "UTF-8");


            }


            @Override
            public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            }
        });
        mqttClient.connectWithResult(conOpt);
    }
    private void closeMqtt() {
        // Only a connected client is disconnected and closed. The reference is cleared in finally
        // even when closing fails.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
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
        // Any previous client is closed first, so a repeated intentsAction never leaves two
        // connections open.
        closeMqtt();
        String protocol = "tcp";
        String url = String.format("%s://%s", protocol, mSiteModel.getMqtt_server());
        String clientId = MqttClient.generateClientId();
        mqttClient = new MqttClient(url, clientId, null);
        mqttClientConfig();
    }
    /**
     * Back is ignored, so the screen can only be left through the exit button, which also hides
     * the keyboard.
     */
    @Override
    public void onBackPressed() {

    }
}
