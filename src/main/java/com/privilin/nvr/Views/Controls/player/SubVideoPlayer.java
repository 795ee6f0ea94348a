/*
 * Wraps a native streaming player view in a layout and shows a full-size "No Link" label over it
 * when a stream fails. The order of calls is: construct, then setGestureListener, which builds the
 * child views through initView, then setVideoSource, which needs the label that initView creates,
 * then play or open. Once the player is opened, it reports status codes through playerCallback.
 * The callback posts each code to handler, which updates playerState, swaps visibility between the
 * player and the label, and notifies the VideoListener. playerState is Busy or ReadyForUse and
 * decides whether stop and end notifications call close().
 */
package com.privilin.nvr.Views.Controls.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privilin.nvr.Listeners.VideoListener;
import com.privilin.nvr.Utils.OnSwipeTouchListener;

import java.nio.ByteBuffer;

import veg.mediaplayer.sdk.DebugGuard;
import veg.mediaplayer.sdk.MediaPlayer;
import veg.mediaplayer.sdk.MediaPlayerConfig;

@SuppressWarnings("deprecation")
public class SubVideoPlayer extends RelativeLayout {
    /**
     * NONE is the value until the first notification or close(). After that the field holds Busy
     * or ReadyForUse. Busy stops the handler's stop and end cases from calling close().
     */
    private enum PlayerStates {Busy, ReadyForUse,NONE}
    private final String TAG = "SubVideoPlayer";
    private MediaPlayer mediaPlayer;
    private VideoListener mVideoListener = null;
    private Context context;
    private GestureDetector.SimpleOnGestureListener mListener;
    private PlayerStates playerState = PlayerStates.NONE;
    /**
     * Read only inside configureMediaPlayer, so a new value takes effect at the next
     * setVideoSource call.
     */
    int mProtocolType=1;
    private MediaPlayerConfig conf;
    private String url;
    private int mTag,mWidth;
    TextView noLinkView;

    /**
     * Unlike the other constructors, this one keeps the given tag. initView later applies it with
     * setTag. The player is created here but not added to the layout until initView runs.
     */
    public SubVideoPlayer(Context context, int width, int tag) {
        super(context);
        this.context = context;
        // The flag is static, so setting it here affects every MediaPlayer built afterwards, not
        // just this one. It is set before the player below is constructed.
        MediaPlayer.USE_TEXTUREVIEW = true;
        mediaPlayer = new MediaPlayer(context,true);
        mWidth = width;
        mTag = tag;
        conf = new MediaPlayerConfig();
    }
    public SubVideoPlayer(Context context) {
        super(context);
        this.context = context;
        InitPlayer();
    }
    /**
     * In the two constructors that call this, mTag has not been assigned, so setTag receives the
     * int default 0.
     */
    void InitPlayer(){
        MediaPlayer.USE_TEXTUREVIEW = true;
        mediaPlayer = new MediaPlayer(context,true);
        conf = new MediaPlayerConfig();
        setTag(mTag);
    }
    public SubVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        InitPlayer();
    }
    /**
     * Builds the child views as well as storing the listener, so call it exactly once. A second
     * call would add the same player view to a parent twice.
     */
    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener){
        this.mListener = listener;
        initView();
    }
    public void movePosition(float x, float y){
        this.setX(x);
        this.setY(y);
    }
    /**
     * Each call adds another label inside the player view and none is ever removed. Repeated
     * setVideoSource calls therefore stack labels at the bottom.
     */
    public void setUrlView(){
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.BOTTOM;
        TextView infoTxt = new TextView(context);
        infoTxt.setTextColor(Color.parseColor("#ffffff"));
        infoTxt.setTextSize(16);
        infoTxt.setText(url);
        mediaPlayer.addView(infoTxt, lp);
    }
    void initView(){
        final GestureDetector detector = new GestureDetector(context,mListener);
        mediaPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the gesture detector first, so its state stays consistent
                // across the full down-to-up sequence.
                boolean result = detector.onTouchEvent(event);
                // Returning false on ACTION_UP lets the player view's own onTouchEvent handle the
                // release, even when the detector consumed it.
                if (event.getAction() == MotionEvent.ACTION_UP) return false;
                return result;
            }
        });

        this.addView(mediaPlayer);
        this.setTag(this.mTag);
        noLinkView = new TextView(context);
        noLinkView.setTextColor(Color.parseColor("#ffffff"));
        noLinkView.setTextSize(20);
        noLinkView.setText("No Link");
        noLinkView.setBackgroundColor(Color.argb(255,0,0,0));
        noLinkView.setVisibility(GONE);
        // The label is added after the player, so it draws on top of it. Its opaque black
        // background hides the video area completely while it is visible.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT );
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(noLinkView, lp);
        noLinkView.setGravity(Gravity.CENTER);
    }
    public void setVideoListener( VideoListener videoListener ) {
        this.mVideoListener = videoListener;
    }

    /**
     * Runs on the handler's thread for PLP_PLAY_PLAY and PLP_PLAY_SUCCESSFUL. It undoes the
     * visibility swap made by onVideoError.
     */
    private void onVideoPlayed() {
        if( mVideoListener != null )
            mVideoListener.onVideoPlayed();
        mediaPlayer.setVisibility(View.VISIBLE);
        noLinkView.setVisibility(GONE);
    }

    private void onVideoPaused() {
        if( mVideoListener != null )
            mVideoListener.onVideoPaused();
    }

    private void onVideoResumed() {
    }

    /**
     * Hides the player and shows the label. A later play notification reverses this.
     */
    private void onVideoError() {
        if( mVideoListener != null )
            mVideoListener.onVideoError();
        mediaPlayer.setVisibility(GONE);
        noLinkView.setVisibility(View.VISIBLE);
    }

    /**
     * Status does not act on a code itself. It posts the code to handler, so the visibility and
     * listener work happens on the thread whose looper handler was created with.
     */
    private MediaPlayer.MediaPlayerCallback playerCallback = new MediaPlayer.MediaPlayerCallback(){
        @Override
        public int OnReceiveData(ByteBuffer buffer, int size, long pts) {
            Log.i(TAG, "Form Native Player OnReceiveData: size: "+size+", pts: "+pts);
            return 0;
        }

        @Override
        public int Status(int arg) {
            MediaPlayer.PlayerNotifyCodes code = MediaPlayer.PlayerNotifyCodes.forValue(arg);
            // Codes that forValue cannot map come back as null and are dropped.
            // ONVIF_PTZ_IS_SUPPORTED is dropped too, so the handler's switch never receives a null
            // code.
            if (handler != null && code != null) {
                Log.d(TAG,"From Native Player status: "+arg);
                switch (code) {
                    case ONVIF_PTZ_IS_SUPPORTED:
                        break;
                    default:
                        Message message = new Message();
                        message.obj = code;
                        handler.sendMessage(message);
                        break;
                }
            }
            return 0;
        }
    };
    /**
     * Writes fixed values plus the current protocol type into conf. Only the next Open sees them.
     * Audio is turned off with 0.
     */
    private void configureMediaPlayer() {
        conf.setConnectionNetworkProtocol(mProtocolType);
        conf.setConnectionDetectionTime(500);
        conf.setConnectionBufferingTime(500);
        conf.setDataReceiveTimeout(10000);
        conf.setDecodingType(1);
        conf.setSynchroEnable(0);
        conf.setEnableAspectRatio(0);
        conf.setAspectRatioMode(0);
        conf.setSynchroNeedDropVideoFrames(0);
        conf.setDecoderLatency(1);
        conf.setNumberOfCPUCores(1);
        conf.setEnableAudio(0);
    }
    /**
     * The URL is stored before setUrlView because the label reads this.url. These settings are
     * used only at the next open(). The no-link overlay is hidden, not removed, so a later error
     * shows it again.
     */
    public void setVideoSource( String url ) {
        noLinkView.setVisibility(GONE);
        this.url = url;
        this.setUrlView();
        conf.setConnectionUrl( url );
        configureMediaPlayer();
    }

    public void open() {
        // Closing first means open() also restarts a player that is already open, using whatever
        // conf currently holds.
        mediaPlayer.Close();
        mediaPlayer.Open(conf, playerCallback);
    }

    public void play() {
        // A closed player is reopened from the stored conf rather than resumed. Any other state,
        // such as Paused, goes straight to Play.
        if( mediaPlayer.getState() == MediaPlayer.PlayerState.Closed )
            open();
        else
            mediaPlayer.Play();
    }

    public void pause() {
        // Requests in any state other than Started are ignored, so calling pause twice is
        // harmless.
        if( mediaPlayer.getState() == MediaPlayer.PlayerState.Started )
            mediaPlayer.Pause();
    }

    public boolean isPaused() {
        if( mediaPlayer != null && mediaPlayer.getState() == MediaPlayer.PlayerState.Paused )
            return true;
        return false;
    }

    public boolean isPlayed() {
        if( mediaPlayer != null && mediaPlayer.getState() == MediaPlayer.PlayerState.Started )
            return true;
        return false;
    }


    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }


    public void close() {
        Log.i(TAG,"close");
        // The state is Busy only while Close runs. It returns to ReadyForUse once Close returns.
        playerState = PlayerStates.Busy;
        mediaPlayer.Close();
        playerState = PlayerStates.ReadyForUse;
    }
    private void onPrepared(){

    }
    private void onPrepareFailed(){

    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view. sText
     * and sCode keep the last response read by the build cases.
     */
    private Handler handler = new Handler(){
        String sCode=null, sText=null;
        String strText = "Connecting";
        @Override
        public void handleMessage(Message msg) {
            MediaPlayer.PlayerNotifyCodes code = (MediaPlayer.PlayerNotifyCodes) msg.obj;
            Log.e(TAG, "PlayerNotifyCodes_Sub :" + code);
            switch (code) {
                case PLP_PLAY_PAUSE: {
                    playerState = PlayerStates.ReadyForUse;
                    onVideoPaused();
                }
                break;
                case PLP_PLAY_PLAY: {
                    playerState = PlayerStates.ReadyForUse;
                    onVideoPlayed();
                }
                break;

                case CP_CONNECT_STARTING: {
                    playerState = PlayerStates.ReadyForUse;
                }
                break;
                case PLP_BUILD_SUCCESSFUL: {
                    playerState = PlayerStates.ReadyForUse;

                    sText = mediaPlayer.getPropString(MediaPlayer.PlayerProperties.PP_PROPERTY_PLP_RESPONSE_TEXT);
                    sCode = mediaPlayer.getPropString(MediaPlayer.PlayerProperties.PP_PROPERTY_PLP_RESPONSE_CODE);
                    Log.i(TAG, "=Status PLP_BUILD_SUCCESSFUL: Response sText=" + sText + " sCode=" + sCode);
                }
                break;

                case VRP_NEED_SURFACE: {
                    playerState = PlayerStates.ReadyForUse;
                }
                break;
                // Leaves the state Busy after a successful start. Stop notifications that arrive
                // afterwards therefore skip the close() call.
                case PLP_PLAY_SUCCESSFUL: {
                    playerState = PlayerStates.Busy;

                    onVideoPlayed();
                }
                break;
                case PLP_CLOSE_STARTING:
                    playerState = PlayerStates.Busy;

                    break;
                case PLP_CLOSE_SUCCESSFUL: {
                    playerState = PlayerStates.Busy;

                    // Asks for a garbage collection after the native close succeeds. The state
                    // stays Busy.
                    System.gc();
                }
                break;
                case PLP_CLOSE_FAILED:
                    playerState = PlayerStates.Busy;

                    break;
                // Marks Busy before showing the label. A CP_STOPPED that follows the failed
                // connect then does not call close() again.
                case CP_CONNECT_FAILED:
                    playerState = PlayerStates.Busy;
                    onVideoError();
                    break;
                case PLP_BUILD_FAILED:
                    playerState = PlayerStates.Busy;
                    sText = mediaPlayer.getPropString(MediaPlayer.PlayerProperties.PP_PROPERTY_PLP_RESPONSE_TEXT);
                    sCode = mediaPlayer.getPropString(MediaPlayer.PlayerProperties.PP_PROPERTY_PLP_RESPONSE_CODE);
                    Log.i(TAG, "=Status PLP_BUILD_FAILED: Response sText=" + sText + " sCode=" + sCode);
                    break;
                case PLP_PLAY_FAILED: {
                    playerState = PlayerStates.ReadyForUse;
                }
                break;
                case PLP_ERROR: {
                    playerState = PlayerStates.ReadyForUse;
                }
                break;

                case CP_INTERRUPTED:
                    playerState = PlayerStates.ReadyForUse;
                    break;
                // Any component stop triggers a close unless the state is already Busy. For
                // example, after PLP_CLOSE_STARTING the later stop codes are ignored.
                case CP_STOPPED:
                case VDP_STOPPED:
                case VRP_STOPPED:
                case ADP_STOPPED:
                case ARP_STOPPED:
                    if (playerState != PlayerStates.Busy) {
                        close();
                    }
                    break;
                // Shows the label without closing the player or changing playerState.
                case CP_ERROR_NODATA_TIMEOUT:
                    onVideoError();
                    break;
                // All three codes close unless Busy. Only a disconnect also shows the error label;
                // end of stream and the trial notice close silently.
                case PLP_TRIAL_VERSION:
                case PLP_EOS:
                case CP_ERROR_DISCONNECTED:
                    if (playerState != PlayerStates.Busy) {
                        close();
                    }
                    if (code == MediaPlayer.PlayerNotifyCodes.CP_ERROR_DISCONNECTED)
                        onVideoError();

                    break;
                case CP_RECORD_STARTED:
                    Log.v(TAG, "=handleMessage CP_RECORD_STARTED");
                    mediaPlayer.RecordGetFileName(1);
                    break;
                case CP_RECORD_STOPPED:
                    Log.v(TAG, "=handleMessage CP_RECORD_STOPPED");
                    mediaPlayer.RecordGetFileName(0);
                    break;
            }
        }
    };
    /**
     * Forwards pinch and touch callbacks to the player's zoom and pan handlers. The real
     * coordinates are sent to the player, while the logs print the other pair.
     */
    private OnSwipeTouchListener swipeTouchListener = new OnSwipeTouchListener(this.context){
        public void pinchMove(boolean grow) {
            if (DebugGuard.LOG)
                Log.i("OnSwipeTouchListener", "=pinchMove grow:" + grow);
            mediaPlayer.handleZoom(grow);
        }

        public void touchDown(int x, int y, int x_real, int y_real) {
            if (DebugGuard.LOG)
                Log.i("OnSwipeTouchListener", "=touchDown x:" + x + " y:" + y);

            mediaPlayer.handleTouchBegin(x_real, y_real);
        }

        public void touchUp(int x, int y, int x_real, int y_real) {
            if (DebugGuard.LOG)
                Log.i("OnSwipeTouchListener", "=touchUp x:" + x + " y:" + y);

            mediaPlayer.handleTouchEnd(x_real, y_real);
        }

        public void touchMove(int x, int y, int x_real, int y_real) {
            if (DebugGuard.LOG)
                Log.i("OnSwipeTouchListener", "=touchMove x:" + x + " y:" + y);

            mediaPlayer.handleMoveContinue(x_real, y_real);
        }
    };

    /**
     * Has no effect on a stream that is already configured. Call it before setVideoSource so
     * configureMediaPlayer picks up the value.
     */
    public void setProtocolType(int mProtocolType) {
        this.mProtocolType = mProtocolType;
    }
}
