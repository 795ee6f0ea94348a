// Stand-in for MediaPlayer of the veg.mediaplayer.sdk player SDK, which no registry serves.
// No decoder or renderer: a plain view that takes the calls the project makes and reports the
// player states and notify codes its callers wait on. Only the members the project calls, plus
// getConfig() so tests can read the URL a player was opened with.
package veg.mediaplayer.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * A view that stands where the video would be drawn. Open() checks that the source is reachable:
 * on a background thread it makes a TCP connection to the URL's host and port (554 when an rtsp
 * URL gives none), closes it again and reports through the
 * callback CP_CONNECT_STARTING, then PLP_BUILD_SUCCESSFUL and PLP_PLAY_SUCCESSFUL (state Started),
 * or CP_CONNECT_FAILED (state Closed). Status() is called on that background thread; Play, Pause
 * and Close report on the caller's thread. No frames are decoded, so OnReceiveData is never
 * called and nothing is recorded.
 */
public class MediaPlayer extends FrameLayout {
    private static final String TAG = "MediaPlayer";
    private static final int DEFAULT_CONNECT_TIMEOUT_MS = 10000;

    /** Kept for callers that pick the surface type; the stand-in draws nothing either way. */
    public static boolean USE_TEXTUREVIEW = false;

    public enum PlayerState {
        Closed,
        /** Between Open() and the end of the reachability check. */
        Opening,
        Started,
        Paused
    }

    /** Codes passed to MediaPlayerCallback.Status, by value. */
    public enum PlayerNotifyCodes {
        CP_CONNECT_STARTING(101),
        CP_CONNECT_FAILED(102),
        CP_INTERRUPTED(103),
        CP_STOPPED(104),
        CP_ERROR_NODATA_TIMEOUT(105),
        CP_ERROR_DISCONNECTED(106),
        CP_RECORD_STARTED(107),
        CP_RECORD_STOPPED(108),
        PLP_BUILD_SUCCESSFUL(201),
        PLP_BUILD_FAILED(202),
        PLP_PLAY_SUCCESSFUL(203),
        PLP_PLAY_FAILED(204),
        PLP_PLAY_PLAY(205),
        PLP_PLAY_PAUSE(206),
        PLP_CLOSE_STARTING(207),
        PLP_CLOSE_SUCCESSFUL(208),
        PLP_CLOSE_FAILED(209),
        PLP_ERROR(210),
        PLP_EOS(211),
        PLP_TRIAL_VERSION(212),
        VDP_STOPPED(301),
        VRP_STOPPED(302),
        VRP_NEED_SURFACE(303),
        ADP_STOPPED(304),
        ARP_STOPPED(305),
        ONVIF_PTZ_IS_SUPPORTED(401);

        private final int value;

        PlayerNotifyCodes(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The code with that value, or null for a value no code has. */
        public static PlayerNotifyCodes forValue(int value) {
            for (PlayerNotifyCodes code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }

    public enum PlayerProperties {
        PP_PROPERTY_PLP_RESPONSE_TEXT,
        PP_PROPERTY_PLP_RESPONSE_CODE
    }

    public enum PlayerRecordFlags {
        PP_RECORD_AUTO_START(1),
        PP_RECORD_DISABLE_AUDIO(1 << 1),
        PP_RECORD_SPLIT_BY_TIME(1 << 2),
        PP_RECORD_SPLIT_BY_SIZE(1 << 3);

        private final int bit;

        PlayerRecordFlags(int bit) {
            this.bit = bit;
        }

        /** The flag's bit, to be OR-ed into MediaPlayerConfig.setRecordFlags. */
        public static int forType(PlayerRecordFlags flag) {
            return flag.bit;
        }
    }

    public interface MediaPlayerCallback {
        int OnReceiveData(ByteBuffer buffer, int size, long pts);

        int Status(int arg);
    }

    private volatile PlayerState state = PlayerState.Closed;
    private MediaPlayerConfig config;
    private MediaPlayerCallback callback;
    /** Raised by every Open and Close; a check that finishes for an older session reports nothing. */
    private int session;
    private Socket connecting;
    private String responseText = "";

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer(Context context, boolean isWindow) {
        super(context);
    }

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Like a video surface, the view takes all the room its parent gives it, whatever it holds. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(getDefaultSize(0, widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getDefaultSize(0, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    /** Starts a session for config.getConnectionUrl(); an open session is closed first. */
    public void Open(MediaPlayerConfig config, MediaPlayerCallback callback) {
        if (state != PlayerState.Closed) {
            Close();
        }
        final int mySession;
        synchronized (this) {
            this.config = config;
            this.callback = callback;
            this.responseText = "";
            mySession = ++session;
            state = PlayerState.Opening;
        }
        Thread thread = new Thread(() -> checkSource(mySession, config, callback), "MediaPlayer-open");
        thread.setDaemon(true);
        thread.start();
    }

    public void Close() {
        MediaPlayerCallback cb;
        boolean wasOpen;
        Socket pending;
        synchronized (this) {
            wasOpen = state != PlayerState.Closed;
            session++;
            state = PlayerState.Closed;
            cb = callback;
            pending = connecting;
            connecting = null;
        }
        closeQuietly(pending);
        if (wasOpen) {
            report(cb, PlayerNotifyCodes.PLP_CLOSE_STARTING);
            report(cb, PlayerNotifyCodes.PLP_CLOSE_SUCCESSFUL);
        }
    }

    public void Play() {
        MediaPlayerCallback cb;
        synchronized (this) {
            if (state != PlayerState.Paused) {
                return;
            }
            state = PlayerState.Started;
            cb = callback;
        }
        report(cb, PlayerNotifyCodes.PLP_PLAY_PLAY);
    }

    public void Pause() {
        MediaPlayerCallback cb;
        synchronized (this) {
            if (state != PlayerState.Started) {
                return;
            }
            state = PlayerState.Paused;
            cb = callback;
        }
        report(cb, PlayerNotifyCodes.PLP_PLAY_PAUSE);
    }

    public PlayerState getState() {
        return state;
    }

    /** The config of the last Open, or null before any. */
    public synchronized MediaPlayerConfig getConfig() {
        return config;
    }

    /**
     * RESPONSE_TEXT holds the reason the last reachability check failed; nothing else is known
     * without a streaming exchange, so every other value is empty.
     */
    public synchronized String getPropString(PlayerProperties property) {
        if (property == PlayerProperties.PP_PROPERTY_PLP_RESPONSE_TEXT) {
            return responseText;
        }
        return "";
    }

    /** Nothing is recorded, so there is no file name. */
    public String RecordGetFileName(int param) {
        return "";
    }

    // Zoom and pan act on the rendered picture; there is none.
    public void handleZoom(boolean grow) {
    }

    public void handleTouchBegin(int x, int y) {
    }

    public void handleTouchEnd(int x, int y) {
    }

    public void handleMoveContinue(int x, int y) {
    }

    /** No decoder buffers to release. */
    public void onLowMemory() {
    }

    private void checkSource(int mySession, MediaPlayerConfig config, MediaPlayerCallback cb) {
        report(cb, PlayerNotifyCodes.CP_CONNECT_STARTING);
        String failure = null;
        Socket socket = new Socket();
        try {
            synchronized (this) {
                if (mySession != session) {
                    return;
                }
                connecting = socket;
            }
            String[] hostPort = hostAndPort(config == null ? null : config.getConnectionUrl());
            int timeout = config.getDataReceiveTimeout() > 0 ? config.getDataReceiveTimeout() : DEFAULT_CONNECT_TIMEOUT_MS;
            socket.connect(new InetSocketAddress(InetAddress.getByName(hostPort[0]), Integer.parseInt(hostPort[1])), timeout);
        } catch (IOException | RuntimeException e) {
            failure = e.getMessage() != null ? e.getMessage() : e.toString();
        } finally {
            closeQuietly(socket);
        }
        synchronized (this) {
            if (connecting == socket) {
                connecting = null;
            }
            if (mySession != session) {
                return;
            }
            if (failure != null) {
                state = PlayerState.Closed;
                responseText = failure;
            } else {
                state = PlayerState.Started;
            }
        }
        if (failure != null) {
            Log.w(TAG, "source not reachable: " + failure);
            report(cb, PlayerNotifyCodes.CP_CONNECT_FAILED);
        } else {
            report(cb, PlayerNotifyCodes.PLP_BUILD_SUCCESSFUL);
            report(cb, PlayerNotifyCodes.PLP_PLAY_SUCCESSFUL);
        }
    }

    /** Host and port of scheme://[user[:password]@]host[:port][/path]. */
    static String[] hostAndPort(String url) {
        if (url == null || url.trim().isEmpty()) {
            throw new IllegalArgumentException("No connection URL");
        }
        String s = url.trim();
        int schemeEnd = s.indexOf("://");
        if (schemeEnd <= 0) {
            throw new IllegalArgumentException("No scheme in URL");
        }
        String scheme = s.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
        String rest = s.substring(schemeEnd + 3);
        int end = rest.length();
        for (char c : new char[] {'/', '?', '#'}) {
            int i = rest.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String authority = rest.substring(0, end);
        String hostPort = authority.substring(authority.lastIndexOf('@') + 1);
        String host;
        String port = null;
        if (hostPort.startsWith("[")) {
            int close = hostPort.indexOf(']');
            if (close < 0) {
                throw new IllegalArgumentException("Bad host in URL");
            }
            host = hostPort.substring(1, close);
            if (hostPort.length() > close + 1 && hostPort.charAt(close + 1) == ':') {
                port = hostPort.substring(close + 2);
            }
        } else {
            int colon = hostPort.lastIndexOf(':');
            host = colon >= 0 ? hostPort.substring(0, colon) : hostPort;
            if (colon >= 0) {
                port = hostPort.substring(colon + 1);
            }
        }
        if (host.isEmpty()) {
            throw new IllegalArgumentException("No host in URL");
        }
        if (port == null || port.isEmpty()) {
            // A URL of any other scheme without a port fails here and ends as CP_CONNECT_FAILED,
            // where a real player would use the scheme's default port, such as 80 for http.
            if (!scheme.equals("rtsp")) {
                throw new IllegalArgumentException("No port for scheme " + scheme);
            }
            port = "554";
        }
        return new String[] {host, port};
    }

    private static void report(MediaPlayerCallback cb, PlayerNotifyCodes code) {
        if (cb != null) {
            cb.Status(code.getValue());
        }
    }

    private static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
