package com.privilin.preventcrashtower2.constant;

/**
 * Fixed reference values for Seoul City Hall; the metre-per-second factors hold only near that
 * latitude.
 */
public class ConstValue {
    public static final double BASE_LAT_GPS = 37.5665;      // 서울시청 위도
    public static final double BASE_LOG_GPS = 126.9779;     // 서울시청 경도
    public static final double METER_SEC_LAT = 30.887;      // 위도 1초당 미터 값, 서울시청 위도기준
    public static final double METER_SEC_LOG = 24.668;      // 경도 1초당 미터 값, 서울시청 위도기준
    /**
     * Nine hours in seconds: 9 × 3600 = 32400.
     */
    public static final int UTC_TIME_ASIA_SEOUL = 32400;    // 9시간 (UTC를 서울 시간으로 바꿀 경우 더해야함)
}
