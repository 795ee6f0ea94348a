/*
 * Shows one camera tile. On resume, a background thread keeps trying a TCP connect to the camera
 * host and port taken from its ONVIF URL. On the first success it posts INIT_PLAYER to a handler,
 * which hides the error view and starts an ONVIF request chain (services, device information,
 * profiles, stream URI) whose listener plays the resolved RTSP URI in a SubVideoPlayer. A playback
 * error closes the player and restarts the probe, so the tile keeps retrying. Double tap and long
 * press go to the host activity with the tile index, and onPause stops the probe, drops a pending
 * start and closes the player.
 */
package com.privilin.nvr.Views;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privilin.camera.camData;
import com.privilin.nvr.Listeners.VideoListener;
import com.privilin.nvr.R;
import com.privilin.nvr.Views.Controls.player.SubVideoPlayer;
import com.privilin.nvr.databinding.SubFragmentPlayerBinding;
import com.google.gson.Gson;
import com.rvirin.onvif.onvifcamera.MediaProfile;
import com.rvirin.onvif.onvifcamera.OnvifDevice;
import com.rvirin.onvif.onvifcamera.OnvifRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import veg.mediaplayer.sdk.MediaPlayer;
import veg.mediaplayer.sdk.MediaPlayerConfig;

public class SubPlayerFragment extends Fragment {
    public static final String IDX = "idx";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String _CAM_INFO = "cam_ifo";
    public static final String _PLAY_URL = "play_url";
    public static final String _IS_SUB_STREAM = "is_substream";
    public static final String _PLAY_URL_LIST = "play_url_list";
    public static final int UPDATE_VIEW = 808;
    SubFragmentPlayerBinding binding;
    SubVideoPlayer mPlayer;
    /**
     * Tile index given to newInstance; it is the value the host activity receives on double tap
     * and long press.
     */
    int mIdx;
    /**
     * Chooses which ONVIF media profile InitPtz asks the stream URI for; see the profile choice
     * there.
     */
    boolean isSubStream = false;
    /**
     * Set when InitPtz starts the ONVIF chain and null until then, which is why ptzMove and
     * ptzStop check it.
     */
    private OnvifDevice mOnvifDevice;
    private camData mCaminfo;
    /**
     * Created in onViewCreated, before onResume starts a probe thread that posts to it.
     */
    private NonLeakHandler mHandler;
    private Activity mActivity;


    /**
     * The camera is stored as its string form, and onCreate parses that string back with Gson, so
     * camData's toString must yield JSON that Gson can read as a camData.
     */
    public static SubPlayerFragment newInstance(camData cam, Integer idx, boolean substream) {
        SubPlayerFragment fragment = new SubPlayerFragment();
        Bundle args = new Bundle();
        args.putString(_CAM_INFO, cam.toString());
        args.putInt(IDX, idx);
        args.putBoolean(_IS_SUB_STREAM, substream);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();

            Gson gson = new Gson();
            mCaminfo = gson.fromJson(args.getString(_CAM_INFO), camData.class);
            mIdx = args.getInt(IDX);
            isSubStream = args.getBoolean(_IS_SUB_STREAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubFragmentPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        // Handler() binds to the current thread's Looper, here the main thread, so the INIT_PLAYER
        // message from the probe thread is handled where views may be changed.
        mHandler = new NonLeakHandler(this);
        mPlayer = new SubVideoPlayer(mActivity, 0, mIdx);
        mPlayer.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // The tile takes the touch, so the rest of the gesture (the second tap, the
                        // long press) comes to it too.
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // Double tap asks the host activity to swap this tile with its main
                        // player; any other host activity gets nothing.
                        if (mActivity instanceof PlayerActivity)
                            ((PlayerActivity) mActivity).swapMainPlayer(mIdx);
                        else if (mActivity instanceof TotalPlayerActivity)
                            ((TotalPlayerActivity) mActivity).swapMainPlayer(mIdx);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);

                        // Long press is passed on in the same way, with the tile index.
                        if (mActivity instanceof PlayerActivity)
                            ((PlayerActivity) mActivity).eventLongClicked(mIdx);
                        else if (mActivity instanceof TotalPlayerActivity)
                            ((TotalPlayerActivity) mActivity).eventLongClicked(mIdx);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Single taps are consumed and do nothing.
                        return true;
                    }
                }

        );
        binding.player.addView(mPlayer);
    }

    /**
     * A finished thread keeps its reference, and startPortScanThread replaces it later.
     * Socket.connect does not react to interrupt, so the flag is only seen once the current
     * attempt ends.
     */
    void stopPortScanThread() {
        if (null != mPortScanThread && mPortScanThread.isAlive()) {
            mPortScanThread.interrupt();
            mPortScanThread = null;
        }
    }

    /**
     * Any earlier probe is interrupted, not joined, and a new one is built from the current mUrl,
     * so initCamInfo must set mUrl first.
     */
    void startPortScanThread() {
        if (null != mPortScanThread) {
            mPortScanThread.interrupt();
            mPortScanThread = null;
        }
        mPortScanThread = new PortScanThread(mUrl);
        mPortScanThread.start();
    }

    /**
     * Moves the tile's parent view to the given position and then restarts playback of the
     * resolved stream.
     */
    void moveView(float x, float y) {
        ((View) getView().getParent()).setX(x);
        ((View) getView().getParent()).setY(y);
        // Plays the stream URI ONVIF resolved for the requested profile (main or sub-stream);
        // before it is resolved there is nothing to play.
        if (!TextUtils.isEmpty(mSubStream)) playVideo(mSubStream);
    }

    /**
     * Opens the resolved stream again; it does nothing until the ONVIF chain has set mSubStream.
     */
    void replay() {
        if (!TextUtils.isEmpty(mSubStream)) playVideo(mSubStream);
    }

    /**
     * Closes only the player; the probe thread and any queued INIT_PLAYER are left as they are.
     */
    void playClose() {
        mPlayer.close();
    }

    void InitPtz() {
        String url = mUrl;

        if (!TextUtils.isEmpty(url)) {
            url = url.replace("http://", "");

            String[] userAndHost = url.split("@");
            // A URL without "@" creates no device and leaves mOnvifDevice as it was.
            if (userAndHost.length > 1) {
                String[] id_pw = userAndHost[0].split(":");
                String[] ip_port = userAndHost[1].split("/");
                // A camera without a password has none after the colon.
                OnvifDevice device = new OnvifDevice(ip_port[0], id_pw[0], id_pw.length > 1 ? id_pw[1] : "");
                device.setListener(response -> {
                    if (!response.getSuccess()) {
                        Log.e("ERROR", "request failed:" + response.getRequest().getType() + " Response: " + response.getError());
                    } else {
                        //first things first, we request the device Services
                        if (response.getRequest().getType() == OnvifRequest.Type.GetServices) {
                            //then when we get the response, we request Device Information
                            device.getDeviceInformation();
                        } else if (response.getRequest().getType() == OnvifRequest.Type.GetDeviceInformation) {
                            //Once we received the device infos, we request the media profiles
                            device.getProfiles();
                        } else if (response.getRequest().getType() == OnvifRequest.Type.GetStreamURI) {
                            Log.d("url", device.getRtspUrl());

                            // An empty URI leaves any earlier mSubStream in place, and that stream
                            // plays again.
                            if (!TextUtils.isEmpty(device.getRtspUrl()))
                                mSubStream = device.getRtspUrl();

                            // When the camera uses a non-default RTSP port, every occurrence of
                            // the default port number's text in the URI is replaced with the
                            // configured port.
                            if (!mCaminfo.isDefaultRtspPort() && !TextUtils.isEmpty(mSubStream))
                                mSubStream = mSubStream.replace(String.valueOf(camData.DEFAULT_RTSP_PORT), String.valueOf(mCaminfo.getRtspPort()));

                            //finally when we have the stream uri, we play it
                            if (!TextUtils.isEmpty(mSubStream)) playVideo(mSubStream);
                        } else if (response.getRequest().getType() == OnvifRequest.Type.GetProfiles) {
                            //once we got the profiles, we will use one of them to get the stream uri
                            List<MediaProfile> profiles = device.getMediaProfile();
                            if (null != profiles && profiles.size() > 0) {

                                // The main stream takes profile 0. The sub-stream takes profile 1,
                                // or the second-to-last profile when the last one is named "jpeg";
                                // a camera with a single profile plays it in both places.
                                if (isSubStream && profiles.size() > 1) {
                                    if (profiles.get(profiles.size() - 1).getName().contains("jpeg"))
                                        device.getStreamURI(profiles.get(profiles.size() - 2));
                                    else
                                        device.getStreamURI(profiles.get(1));
                                } else
                                    device.getStreamURI(profiles.get(0));
                            }
                        } else if (response.getRequest().getType() == OnvifRequest.Type.PtzZoomControll) {
                            Log.d(TAG, "Zoom Control");
                        } else if (response.getRequest().getType() == OnvifRequest.Type.PtzPantiltControll) {
                            Log.d(TAG, "PanTilt Control");
                        }
                    }
                });
                // Starts the chain. The device is stored right after, so PTZ calls reach it even
                // before the first response arrives.
                device.getServices();

                mOnvifDevice = device;
            }
        }
    }

    void InitAndPrepare() {
        InitPtz();
    }

    /**
     * Moves this tile's camera through ONVIF PTZ at the given speeds (-1..1; pan right and zoom
     * in are positive), on the profile that is playing. Nothing happens before the ONVIF chain has
     * started or for what the camera's settings do not enable. The responses arrive in the
     * listener of InitPtz.
     */
    void ptzMove(float pan, float zoom) {
        if (mOnvifDevice == null) return;
        // Only pan is sent; tilt stays 0.
        if (pan != 0 && mCaminfo.isPTEnable()) mOnvifDevice.ptzPanTilt(pan, 0);
        if (zoom != 0 && mCaminfo.isZoomEnable()) mOnvifDevice.ptzZoom(zoom);
    }

    /**
     * Stops the pan/tilt and the zoom that ptzMove started.
     */
    void ptzStop() {
        if (mOnvifDevice == null) return;
        if (mCaminfo.isPTEnable()) mOnvifDevice.ptzPanTilt(0, 0);
        if (mCaminfo.isZoomEnable()) mOnvifDevice.ptzZoom(0);
    }

    public void playVideo(String url) {
        // credentials in the url are not logged
        Log.e("url", url.replaceAll("//[^/@]*@", "//"));
        // Each call sets the source and opens again, and the listener is replaced with a new one
        // every time.
        mPlayer.setVideoSource(url);
        mPlayer.open();
        mPlayer.setVideoListener(new VideoListener() {
            @Override
            public void onVideoReady() {
            }

            @Override
            public void onVideoPlayed() {
                Log.d(TAG, "onVideoPlayed : black_pause");
            }

            @Override
            public void onVideoPaused() {
                Log.d(TAG, "onVideoPaused : black_play");
            }

            @Override
            public void onVideoClosed() {
                Log.d(TAG, "onVideoClosed : black_play");
            }

            @Override
            public void onVideoError() {
                // On error the tile shows the message and goes back to probing; a successful probe
                // then runs the whole ONVIF chain again before anything plays.
                mPlayer.close();
                binding.errorView.setVisibility(View.VISIBLE);
                binding.noLink.setText("No Link & No Data");
                startPortScanThread();
            }
        });
    }

    MediaPlayer recordPlayer;

    /**
     * Opens a second library player inside the tile that connects to mUrl and records to
     * getRecordPath(). Audio is left out and files are split, and the data and status callbacks
     * ignore their input and return 0.
     */
    void recordplay() {
        recordPlayer = new MediaPlayer(mActivity);

//Configure player
        MediaPlayerConfig config = new MediaPlayerConfig();

//Source url
        config.setConnectionUrl(mUrl);

//Network protocol
        config.setConnectionNetworkProtocol(0);

//Video connection detection timeout in milliseconds
        config.setConnectionDetectionTime(2000);

//Video buffering time in milliseconds
        config.setConnectionBufferingTime(2000);

//Data receive timeout in milliseconds
        config.setDataReceiveTimeout(30000);

//Video decoding type
        config.setDecodingType(0);

//Synchronization off, dropping video frames instead
        config.setSynchroNeedDropVideoFrames(1);
        config.setSynchroEnable(0);

//Enable aspect ratio
        config.setEnableAspectRatio(0);

//Aspect ratio mode
        config.setAspectRatioMode(0);

//Record flags
        config.setRecordFlags(MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_AUTO_START) |
                MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_DISABLE_AUDIO) |
                MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_SPLIT_BY_TIME) |
                MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_SPLIT_BY_SIZE));

//Split record files: by time
        config.setRecordSplitTime(5);
//Split record files: by size
        config.setRecordSplitSize(0);

//Path to directory for recording output files
        config.setRecordPath(getRecordPath());

        // The recording player is added to the tile's view tree at 300 by 300 px and then hidden,
        // so only the SubVideoPlayer picture shows.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(300, 300);
        mPlayer.addView(recordPlayer, params);
        recordPlayer.setVisibility(View.INVISIBLE);
        recordPlayer.Open(config, new MediaPlayer.MediaPlayerCallback() {
            @Override
            public int OnReceiveData(ByteBuffer buffer, int size, long pts) {
                return 0;
            }

            @Override
            public int Status(int state) {
                return 0;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a fresh probe, since onPause stops the previous one and closes the
        // player.
        initCamInfo();

    }

    private String mUrl;
    String mSubStream;

    static final String TAG = "SubPlayerFragment";

    void initCamInfo() {
        try {
            mUrl = mCaminfo.getOnvifUrl();
            // A bad URL leaves the tile on the error view and starts no probe.
            if (mUrl == null || mUrl.isEmpty() || !mUrl.contains("@")) {
                Log.e(TAG, "Invalid URL: " + mUrl);
                binding.errorView.setVisibility(View.VISIBLE);
                binding.noLink.setText(getString(R.string.invalid_url_format));
                return;
            }
            
            String[] userAndHost = mUrl.split("@");
            if (userAndHost.length < 2) {
                Log.e(TAG, "Invalid URL split result: " + Arrays.toString(userAndHost));
                binding.errorView.setVisibility(View.VISIBLE);
                binding.noLink.setText(getString(R.string.invalid_url_format));
                return;
            }
            
            String[] ip_port = userAndHost[1].split("/");
            binding.noLink.setText(getString(R.string.find_cam_format, ip_port[0]));
            binding.errorView.setVisibility(View.VISIBLE);
            startPortScanThread();
        } catch (Exception e) {
            Log.e(TAG, "Error in initCamInfo", e);
            binding.errorView.setVisibility(View.VISIBLE);
            binding.noLink.setText(getString(R.string.error_initializing));
        }
    }

    /**
     * Reuses the tile for another camera: initCamInfo starts a new probe, and startPortScanThread
     * interrupts the old one.
     */
    void changeCamInfo(camData data) {
        mPlayer.close();
        mCaminfo = data;
        initCamInfo();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPortScanThread();
        // A probe that succeeded just before the pause starts no player; onResume probes again.
        mHandler.removeMessages(INIT_PLAYER);
        mPlayer.close();
    }

    /**
     * Message code posted by PortScanThread and matched in NonLeakHandler.
     */
    static final int INIT_PLAYER = 858;

    /**
     * Probes the camera host and port with TCP connects until one succeeds. The constructor parses
     * the URL and sets isStop on any format error, so run() then exits at once without connecting.
     */
    class PortScanThread extends Thread {

        String ip;
        /**
         * Used when the host part has no port or its port is not a number.
         */
        int port = 80;
        Boolean isStop = false;
        Socket socket;

        public PortScanThread(String url) {
            try {
                if (url == null || url.isEmpty()) {
                    Log.e(TAG, "URL is null or empty");
                    isStop = true;
                    return;
                }
                
                if (!url.contains("@")) {
                    Log.e(TAG, "Invalid URL format: " + url);
                    isStop = true;
                    return;
                }
                
                String[] userAndHost = url.split("@");
                if (userAndHost.length < 2) {
                    Log.e(TAG, "Invalid URL split result: " + Arrays.toString(userAndHost));
                    isStop = true;
                    return;
                }
                
                String[] ip_port = userAndHost[1].split("/");
                if (ip_port.length == 0 || ip_port[0].isEmpty()) {
                    Log.e(TAG, "Invalid CMD split result: " + Arrays.toString(ip_port));
                    isStop = true;
                    return;
                }
                
                String[] hostAndPort = ip_port[0].split(":");
                if (hostAndPort.length == 0 || hostAndPort[0].isEmpty()) {
                    Log.e(TAG, "Invalid IP_PORT split result: " + Arrays.toString(hostAndPort));
                    isStop = true;
                    return;
                }
                
                ip = hostAndPort[0];
                if (!isValidIpAddress(ip)) {
                    Log.e(TAG, "Invalid IP address format: " + ip);
                    isStop = true;
                    return;
                }
                
                if (hostAndPort.length > 1) {
                    try {
                        port = Integer.valueOf(hostAndPort[1]);
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Invalid port number: " + hostAndPort[1]);
                        port = 80; // 기본 포트 사용
                    }
                }
                
                Log.d(TAG, "Port scan thread initialized - IP: " + ip + ", Port: " + port);
            } catch (Exception e) {
                Log.e(TAG, "Error initializing PortScanThread", e);
                isStop = true;
            }
        }

        private boolean isValidIpAddress(String ip) {
            if (ip == null || ip.isEmpty()) return false;
            
            String[] parts = ip.split("\\.");
            if (parts.length != 4) return false;
            
            for (String part : parts) {
                try {
                    int num = Integer.parseInt(part);
                    if (num < 0 || num > 255) return false;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void run() {
            try {
                // A failed attempt loops straight back to a new connect. Only a success, an
                // interrupt seen here, or an exception outside the inner catch ends the loop.
                while (!Thread.currentThread().isInterrupted() && !isStop) {

                    try {
                        socket = new Socket();
                        SocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName(ip), port);
                        //creates a stream socket and connects it to the specified port number on the named host
                        socket.connect(socketAddress, 10000);

                        // Success ends the loop. Any pending INIT_PLAYER is removed first, so only
                        // one start is queued, and it fires 2 s later.
                        isStop = true;

                        mHandler.removeMessages(INIT_PLAYER);
                        mHandler.sendEmptyMessageDelayed(INIT_PLAYER, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // If close itself throws, the outer catch ends the thread.
                        socket.close(); //always clean your connections
                    }

                }

            } catch (Exception e) {
                isStop = true;
                e.printStackTrace();
            } finally {
                Log.e(TAG, "Port Scan 쓰레드 종료");
            }
        }//end of run

    }//end of PortScanThread class


    /**
     * Holds the fragment only weakly, so a queued INIT_PLAYER does not keep a destroyed fragment
     * alive; a message arriving after the fragment is collected is dropped.
     */
    private static final class NonLeakHandler extends Handler {
        private final WeakReference<SubPlayerFragment> ref;

        public NonLeakHandler(SubPlayerFragment fragment) {
            ref = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SubPlayerFragment fragment = ref.get();
            if (fragment != null) {
                switch (msg.what) {
                    case INIT_PLAYER:
                        fragment.binding.errorView.setVisibility(View.GONE);

                        // Starts the ONVIF chain, which plays once the stream URI arrives.
                        fragment.InitAndPrepare();
                        break;

                }
            }
        }
    }

    PortScanThread mPortScanThread;

    /**
     * Uses DCIM/RecordsMediaPlayer in public external storage. If mkdirs reports failure but the
     * directory exists anyway, its path is still returned; otherwise the empty string is returned.
     */
    public String getRecordPath() {
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "RecordsMediaPlayer");
        if (!dir.exists()) {
            if (!dir.mkdirs())
                if (!dir.isDirectory()) {
                    Log.e(TAG, "<=getRecordPath() failed to create directory path=" + dir.getPath());
                    return "";
                }
        }
        return dir.getPath();
    }

    /**
     * Runs the start-up again for the current camera: it stops the probe, closes the player and
     * probes anew.
     */
    public void changeStream() {
        stopPortScanThread();
        mPlayer.close();
        initCamInfo();
    }

    /**
     * The same record flags as recordplay, except splitting by size.
     */
    int get_record_flags() {
        return MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_AUTO_START) |
                MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_SPLIT_BY_TIME) |
                MediaPlayer.PlayerRecordFlags.forType(MediaPlayer.PlayerRecordFlags.PP_RECORD_DISABLE_AUDIO);
    }

    @Override
    public void onLowMemory() {
        Log.e(TAG, "onLowMemory()");
        super.onLowMemory();
        // Passes the low-memory signal on to the MediaPlayer that SubVideoPlayer returns.
        mPlayer.getMediaPlayer().onLowMemory();
    }

}
