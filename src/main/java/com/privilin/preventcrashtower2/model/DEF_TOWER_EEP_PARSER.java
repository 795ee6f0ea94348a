/*
 * Fixed byte offsets, sizes and the tower limit used by eep_date_to_object to read decoded EEP
 * records.
 */
package com.privilin.preventcrashtower2.model;

public class DEF_TOWER_EEP_PARSER {
    public static final int ONE_BYTE = 1;
    public static final int TWO_BYTE = 2;
    public static final int FOUR_BYTE = 4;
    public static final int MAX_TOWER_CNT = 10;

    /**
     * Offsets index decoded byte arrays. BaseTower, TowerCnt, JibLen, CounterJibLen and the
     * distance table are read from the site record. The other offsets are read from each tower
     * record.
     */
    public static final int BaseTower_IDX = 5;
    public static final int TowerNo_IDX = 3;
    public static final int TowerType_IDX = 4;
    public static final int OpmMode_IDX = 6;
    public static final int TowerCnt_IDX = 7;
    public static final int AngleComp_IDX = 8;
    public static final int InclineComp_IDX = 10;
    /**
     * One byte per tower: jib lengths in 12..21, counter jib lengths in 22..31, which holds
     * exactly MAX_TOWER_CNT entries.
     */
    public static final int JibLen_IDX = 12;
    public static final int CounterJibLen_IDX = 22;
    /**
     * The distance table has 8 bytes per tower starting at 40, so a full site record needs at
     * least 120 bytes.
     */
    public static final int Tower_X_DistanceFromBaseTower = 40;
    public static final int Tower_Y_DistanceFromBaseTower = 44;

    /**
     * Four 2-byte angles fill 32..39 and end exactly where the distance table starts at 40.
     */
    public static final int Angle_1_Left_IDX = 32;
    public static final int Angle_1_Right_IDX = 34;
    public static final int Angle_2_Left_IDX = 36;
    public static final int Angle_2_Right_IDX = 38;
}
