package com.privilin.preventcrashtower2.UsbInterface.DataFrame;

/**
 * Field indices of the tower info record. Its header declares an 8-byte body, covering indices 0
 * to 7.
 */
public class CDC_TowerInfo_Structure {

    public static final int NUMBER = 0;
    public static final int TYPE = 1;

    public static final int COMPASS_UPPER = 2;	/* 크레인 상부 방향센서 */
    public static final int COMPASS_LOWER = 3;  /* 크레인 하부 방향센서 */
    public static final int SlopeSensor_UPPER = 4; /* Crane 상부 기울기(각도) */
    public static final int SlopeSensor_LOWER = 5; /* Crane 하부 기울기(각도) */
    public static final int SlopeSensor_UNDER = 6; /* Crane 밑의 기울기(각도) */

    public static final int DISTANCE_TROLLY = 7; /* Trolley Distance */

}
