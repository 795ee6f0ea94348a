// Stand-in for MediaPlayerConfig of the veg.mediaplayer.sdk player SDK, which no registry serves.
// Only the setters the project calls, and the getters MediaPlayer and tests read.
package veg.mediaplayer.sdk;

/** Settings for one MediaPlayer.Open call. Values are kept as given. */
public class MediaPlayerConfig {
    private String connectionUrl;
    private int connectionNetworkProtocol;
    private int connectionDetectionTime;
    private int connectionBufferingTime;
    private int dataReceiveTimeout;
    private int decodingType;
    private int synchroNeedDropVideoFrames;
    private int synchroEnable;
    private int enableAspectRatio;
    private int aspectRatioMode;
    private int decoderLatency;
    private int numberOfCPUCores;
    private int enableAudio;
    private int recordFlags;
    private int recordSplitTime;
    private int recordSplitSize;
    private String recordPath;

    public MediaPlayerConfig() {
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }

    public void setConnectionUrl(String connectionUrl) {
        this.connectionUrl = connectionUrl;
    }

    public void setConnectionNetworkProtocol(int connectionNetworkProtocol) {
        this.connectionNetworkProtocol = connectionNetworkProtocol;
    }

    public void setConnectionDetectionTime(int connectionDetectionTime) {
        this.connectionDetectionTime = connectionDetectionTime;
    }

    public void setConnectionBufferingTime(int connectionBufferingTime) {
        this.connectionBufferingTime = connectionBufferingTime;
    }

    /** Milliseconds; MediaPlayer also uses it as the connect timeout. */
    public int getDataReceiveTimeout() {
        return dataReceiveTimeout;
    }

    public void setDataReceiveTimeout(int dataReceiveTimeout) {
        this.dataReceiveTimeout = dataReceiveTimeout;
    }

    public void setDecodingType(int decodingType) {
        this.decodingType = decodingType;
    }

    public void setSynchroNeedDropVideoFrames(int synchroNeedDropVideoFrames) {
        this.synchroNeedDropVideoFrames = synchroNeedDropVideoFrames;
    }

    public void setSynchroEnable(int synchroEnable) {
        this.synchroEnable = synchroEnable;
    }

    public void setEnableAspectRatio(int enableAspectRatio) {
        this.enableAspectRatio = enableAspectRatio;
    }

    public void setAspectRatioMode(int aspectRatioMode) {
        this.aspectRatioMode = aspectRatioMode;
    }

    public void setDecoderLatency(int decoderLatency) {
        this.decoderLatency = decoderLatency;
    }

    public void setNumberOfCPUCores(int numberOfCPUCores) {
        this.numberOfCPUCores = numberOfCPUCores;
    }

    public void setEnableAudio(int enableAudio) {
        this.enableAudio = enableAudio;
    }

    public void setRecordFlags(int recordFlags) {
        this.recordFlags = recordFlags;
    }

    public void setRecordSplitTime(int recordSplitTime) {
        this.recordSplitTime = recordSplitTime;
    }

    public void setRecordSplitSize(int recordSplitSize) {
        this.recordSplitSize = recordSplitSize;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }
}
